/*
 * Represents one visitordecl node of a typed XML tree and converts it between four forms: a DOM
 * element read through the DTD content mapping, a SAX event stream, a list of ready-made child
 * elements (semiparsing), and a compact binary stream. Every path fills the same four children in
 * content order: a required smallpositive and ident_upper, an optional Choice_1 holding one of
 * four alternatives, and an optional doctext. Choice_1 and its subclasses Choice_1_Alt_1 to
 * Choice_1_Alt_4 pick the alternative by peeking at its first child and record it as altIndex 0 to
 * 3, which encode writes and decode reads back. Lookahead methods test what comes next, while
 * parse and semiparse take it; lazily built closures wrap the static factories so generic helpers
 * can build optional parts.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Representation of &lt;visitordecl&gt; nodes.
 *
 * {@content <!ELEMENT visitordecl (smallpositive, ident_upper, (visrewriter, visrew_multiple? | viscorewriter | visprinter | vismultiphase)?, doctext?)>}
 */
@User
public class Element_visitordecl
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Tag number that getTagIndex reports; the iterator-based lookahead and semiparse compare the
   * next element against this value instead of comparing names.
   */
  public static final int TAG_INDEX = 2;

  public static final String TAG_NAME = "visitordecl";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified name matched against SAX start and end tags and quoted in the semiparse error
   * messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((visrewriter, visrew_multiple? | viscorewriter | visprinter | vismultiphase)) of Element_visitordecl; altIndex 0 .. 3 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Each alternative subclass passes its fixed index 0 to 3 here, and isAlt_N, toAlt_N and the
     * alternatives' encode methods all rely on that value.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative number written by an alternative's encode, range 0 to 3, then lets
     * that alternative read its own children; for example a stored 2 yields a Choice_1_Alt_3
     * holding a decoded visprinter.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 3))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      case 2:
        return Choice_1_Alt_3.decode(in, ext);
      case 3:
        return Choice_1_Alt_4.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Builds the alternative chosen by the DTD content mapping, whose getIndex uses the same 0 to
     * 3 numbering as altIndex, and gives that alternative the mapping returned by getAlt.
     */
    static Choice_1 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_1(mapping.getAlt(), ext, listener);
      case 1:
        return new Choice_1_Alt_2(mapping.getAlt(), ext, listener);
      case 2:
        return new Choice_1_Alt_3(mapping.getAlt(), ext, listener);
      case 3:
        return new Choice_1_Alt_4(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * toAlt_N is a checked downcast: it returns this typed as the alternative when altIndex
     * matches and null otherwise, so callers can branch without instanceof; the cast holds because
     * each subclass sets its own index in its constructor.
     */
    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      if (altIndex == 0)
        return (Choice_1_Alt_1)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }

    @User
    @Opt
    public final Choice_1_Alt_2 toAlt_2()
    {
      if (altIndex == 1)
        return (Choice_1_Alt_2)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_3()
    {
      return altIndex == 2;
    }

    @User
    @Opt
    public final Choice_1_Alt_3 toAlt_3()
    {
      if (altIndex == 2)
        return (Choice_1_Alt_3)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_4()
    {
      return altIndex == 3;
    }

    @User
    @Opt
    public final Choice_1_Alt_4 toAlt_4()
    {
      if (altIndex == 3)
        return (Choice_1_Alt_4)this;
      else
        return null;
    }

    /**
     * Factories for building a choice by hand; each goes through the alternative's public
     * constructor, so the required child passes through set and its checkStrict call.
     */
    @User
    public static Choice_1 alt_1(Element_visrewriter elem_1_visrewriter, Element_visrew_multiple elem_1_visrew_multiple)
    {
      return new Choice_1_Alt_1(elem_1_visrewriter, elem_1_visrew_multiple);
    }

    @User
    public static Choice_1 alt_2(Element_viscorewriter elem_1_viscorewriter)
    {
      return new Choice_1_Alt_2(elem_1_viscorewriter);
    }

    @User
    public static Choice_1 alt_3(Element_visprinter elem_1_visprinter)
    {
      return new Choice_1_Alt_3(elem_1_visprinter);
    }

    @User
    public static Choice_1 alt_4(Element_vismultiphase elem_1_vismultiphase)
    {
      return new Choice_1_Alt_4(elem_1_vismultiphase);
    }


    /**
     * Created on the first getParseClosure call and reused afterwards; TypedElement.parseOptional
     * in the enclosing element's DOM constructor takes it to build a Choice_1 without naming the
     * concrete class.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Same lazy pattern for the binary form; decodeOptional in the enclosing element's decode
     * takes this closure.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomContentException>()
        {
          @Override
          public Choice_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }


    /**
     * Collects zero or more choices while the next start tag begins some alternative; the array is
     * empty when the first tag matches none.
     */
    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * Parses the first choice without a lookahead check, then continues while lookahead succeeds,
     * so the result has at least one entry or parse throws.
     */
    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * Returns null rather than throwing when no alternative fits, which is how the optional choice
     * inside visitordecl ends up absent after SAX parsing.
     */
    static Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    /**
     * Same three shapes over an iterator of already-built elements instead of SAX events; the loop
     * conditions use the iterator lookahead below.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(semiparse(iterator));
      }
      while (lookahead(iterator, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    @Opt
    static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    /**
     * True when the next start tag is visrewriter, viscorewriter, visprinter or vismultiphase, the
     * first child of alternatives 1 to 4; with allow_eof an upcoming end tag also counts as a
     * match.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_visrewriter.lookahead(strm, ext, false))
        return true;
      if (Element_viscorewriter.lookahead(strm, ext, false))
        return true;
      if (Element_visprinter.lookahead(strm, ext, false))
        return true;
      if (Element_vismultiphase.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tries alternatives 1 to 4 in order and parses the first whose lookahead matches, so order
     * decides only if two alternatives could start alike; when none matches, the exception carries
     * the stream's description of its head.
     */
    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      if (Choice_1_Alt_3.lookahead(strm, ext, false))
        return Choice_1_Alt_3.parse(strm, ext, listener);
      if (Choice_1_Alt_4.lookahead(strm, ext, false))
        return Choice_1_Alt_4.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of the SAX lookahead; with allow_eof an exhausted iterator counts as a
     * match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_visrewriter.lookahead(iterator, false))
        return true;
      if (Element_viscorewriter.lookahead(iterator, false))
        return true;
      if (Element_visprinter.lookahead(iterator, false))
        return true;
      if (Element_vismultiphase.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Iterator counterpart of parse; the error message names the element that fits no alternative,
     * or reports the end of content when the iterator is exhausted.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      if (Choice_1_Alt_3.lookahead(iterator, false))
        return Choice_1_Alt_3.semiparse(iterator);
      if (Choice_1_Alt_4.lookahead(iterator, false))
        return Choice_1_Alt_4.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Double dispatch: passing this to visit selects the visitor overload for the static type
     * Choice_1, and each alternative overrides host so its own overload is chosen instead.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (visrewriter, visrew_multiple?).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the value this class passes to super and the first argument its encode writes.
     */
    public static final int ALT_INDEX = 0;

    /**
     * visrewriter is required; visrew_multiple is null when the optional element is absent.
     */
    Element_visrewriter elem_1_visrewriter;
    Element_visrew_multiple elem_1_visrew_multiple;

    public Choice_1_Alt_1(Element_visrewriter elem_1_visrewriter, Element_visrew_multiple elem_1_visrew_multiple)
    {
      super(0);
      set(elem_1_visrewriter, elem_1_visrew_multiple);
    }

    /**
     * Reads the alternative's slots in content order: slot 0 holds visrewriter and slot 1 goes to
     * parseOptional for the optional visrew_multiple; fields are assigned directly rather than
     * through set.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      int index = 0;
      this.elem_1_visrewriter = Element_visrewriter.parse(mapping.getElem(index++), ext, listener);
      this.elem_1_visrew_multiple = TypedElement.parseOptional(Element_visrew_multiple.getParseClosure(), mapping.getElem(index++), ext, listener);
    }

    /**
     * visrewriter goes through checkStrict as the required child, while visrew_multiple is stored
     * as given, so null marks it absent.
     */
    @User
    public void set(Element_visrewriter elem_1_visrewriter, Element_visrew_multiple elem_1_visrew_multiple)
    {
      this.elem_1_visrewriter = checkStrict("elem_1_visrewriter", elem_1_visrewriter);
      this.elem_1_visrew_multiple = elem_1_visrew_multiple;
    }

    /**
     * Writes alternative number 0 within range 0 to 3 before the children, because Choice_1.decode
     * reads that number first to choose which decode to call; the child order must match decode
     * below.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 3);
      elem_1_visrewriter.encode(false, out, ext);
      encodeOptional(false, elem_1_visrew_multiple, out, ext);
    }

    /**
     * Reads the children in the order encode wrote them: visrewriter first, then the optional
     * visrew_multiple through its decode closure.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_visrewriter.decode(in, ext), decodeOptional(Element_visrew_multiple.getDecodeClosure(), in, ext));
    }

    /**
     * Appends present children in content order; an absent visrew_multiple is skipped rather than
     * added as null.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_visrewriter);
      if (elem_1_visrew_multiple != null) list.add(elem_1_visrew_multiple);
    }

    @User
    public Element_visrewriter getElem_1_visrewriter()
    {
      return elem_1_visrewriter;
    }

    /**
     * Returns the child it replaced so the caller can reattach or inspect it.
     */
    @User
    public Element_visrewriter setElem_1_visrewriter(Element_visrewriter replacement)
    {
      Element_visrewriter old = elem_1_visrewriter;
      this.elem_1_visrewriter = checkStrict("newElem_1_visrewriter", replacement);
      return old;
    }

    @User
    public boolean hasElem_1_visrew_multiple()
    {
      return elem_1_visrew_multiple != null;
    }

    @User
    @Opt
    public Element_visrew_multiple getElem_1_visrew_multiple()
    {
      return elem_1_visrew_multiple;
    }

    /**
     * The optional child is replaced through checkStrict here, and the previous value, possibly
     * null, is returned.
     */
    @User
    public Element_visrew_multiple setElem_1_visrew_multiple(Element_visrew_multiple replacement)
    {
      Element_visrew_multiple old = elem_1_visrew_multiple;
      this.elem_1_visrew_multiple = checkStrict("newElem_1_visrew_multiple", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts the result, so the cast holds only when the mapping's
     * index is 0.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * This alternative is recognised by its first child alone; the optional visrew_multiple takes
     * no part in the test.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_visrewriter.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Reads visrewriter, then lets parseOptional decide from the next tag whether visrew_multiple
     * follows; a following doctext, for example, leaves it null.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_visrewriter elem_1_visrewriter = Element_visrewriter.parse(strm, ext, listener);
      Element_visrew_multiple elem_1_visrew_multiple = Element_visrew_multiple.parseOptional(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_visrewriter, elem_1_visrew_multiple);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_visrewriter.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes visrewriter from the iterator, then the optional visrew_multiple if the next element
     * is one.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_visrewriter elem_1_visrewriter = Element_visrewriter.semiparse(iterator);
      Element_visrew_multiple elem_1_visrew_multiple = Element_visrew_multiple.semiparseOptional(iterator);
      return new Choice_1_Alt_1(elem_1_visrewriter, elem_1_visrew_multiple);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (viscorewriter).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the value this class passes to super and writes in encode.
     */
    public static final int ALT_INDEX = 1;

    Element_viscorewriter elem_1_viscorewriter;

    /**
     * The only child is required and goes through set, which applies checkStrict.
     */
    public Choice_1_Alt_2(Element_viscorewriter elem_1_viscorewriter)
    {
      super(1);
      set(elem_1_viscorewriter);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_viscorewriter = Element_viscorewriter.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_viscorewriter elem_1_viscorewriter)
    {
      this.elem_1_viscorewriter = checkStrict("elem_1_viscorewriter", elem_1_viscorewriter);
    }

    /**
     * Writes alternative number 1 within range 0 to 3, then the single child; Choice_1.decode
     * reads the number and then calls decode below.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 3);
      elem_1_viscorewriter.encode(false, out, ext);
    }

    /**
     * Reads only the child; the alternative number was already taken by Choice_1.decode.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_viscorewriter.decode(in, ext));
    }

    /**
     * Adds the single required child, which lets the enclosing element flatten the choice into
     * plain elements.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_viscorewriter);
    }

    @User
    public Element_viscorewriter getElem_1_viscorewriter()
    {
      return elem_1_viscorewriter;
    }

    /**
     * Replaces the required child through checkStrict and returns the old one.
     */
    @User
    public Element_viscorewriter setElem_1_viscorewriter(Element_viscorewriter replacement)
    {
      Element_viscorewriter old = elem_1_viscorewriter;
      this.elem_1_viscorewriter = checkStrict("newElem_1_viscorewriter", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts, so the cast holds only when the mapping's index is 1.
     */
    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_2)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_2.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_2 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_2.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Recognised when the next start tag belongs to viscorewriter, or with allow_eof when an end
     * tag comes next.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_viscorewriter.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_viscorewriter elem_1_viscorewriter = Element_viscorewriter.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_viscorewriter);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_viscorewriter.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes the viscorewriter from the iterator and wraps it in this alternative.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_viscorewriter elem_1_viscorewriter = Element_viscorewriter.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_viscorewriter);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 3: (visprinter).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the value this class passes to super and writes in encode.
     */
    public static final int ALT_INDEX = 2;

    Element_visprinter elem_1_visprinter;

    public Choice_1_Alt_3(Element_visprinter elem_1_visprinter)
    {
      super(2);
      set(elem_1_visprinter);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      elem_1_visprinter = Element_visprinter.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_visprinter elem_1_visprinter)
    {
      this.elem_1_visprinter = checkStrict("elem_1_visprinter", elem_1_visprinter);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // For instance, a visitordecl whose choice is a visprinter emits 2 here, followed by the
      // visprinter's own encoding.
      out.writeInt(2, 0, 3);
      elem_1_visprinter.encode(false, out, ext);
    }

    /**
     * Reads only the visprinter; Choice_1.decode has already consumed the number 2.
     */
    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_3(Element_visprinter.decode(in, ext));
    }

    /**
     * Adds the visprinter so the snapshot of the enclosing element lists it in place of the
     * choice.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_visprinter);
    }

    @User
    public Element_visprinter getElem_1_visprinter()
    {
      return elem_1_visprinter;
    }

    /**
     * Replaces the visprinter through checkStrict and returns the previous one.
     */
    @User
    public Element_visprinter setElem_1_visprinter(Element_visprinter replacement)
    {
      Element_visprinter old = elem_1_visprinter;
      this.elem_1_visprinter = checkStrict("newElem_1_visprinter", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts, so the cast holds only when the mapping's index is 2.
     */
    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_3)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_3 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_3.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_3 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_3.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_3.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Recognised when the next start tag belongs to visprinter, or with allow_eof when an end tag
     * comes next.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_visprinter.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_visprinter elem_1_visprinter = Element_visprinter.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_visprinter);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_visprinter.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_visprinter elem_1_visprinter = Element_visprinter.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_visprinter);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 4: (vismultiphase).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the value this class passes to super and writes in encode.
     */
    public static final int ALT_INDEX = 3;

    Element_vismultiphase elem_1_vismultiphase;

    public Choice_1_Alt_4(Element_vismultiphase elem_1_vismultiphase)
    {
      super(3);
      set(elem_1_vismultiphase);
    }

    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_vismultiphase = Element_vismultiphase.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_vismultiphase elem_1_vismultiphase)
    {
      this.elem_1_vismultiphase = checkStrict("elem_1_vismultiphase", elem_1_vismultiphase);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes alternative number 3, the upper end of range 0 to 3, then the vismultiphase child.
      out.writeInt(3, 0, 3);
      elem_1_vismultiphase.encode(false, out, ext);
    }

    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Reads only the vismultiphase; the number 3 was already consumed by Choice_1.decode.
      return new Choice_1_Alt_4(Element_vismultiphase.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_vismultiphase);
    }

    @User
    public Element_vismultiphase getElem_1_vismultiphase()
    {
      return elem_1_vismultiphase;
    }

    /**
     * Replaces the vismultiphase through checkStrict and returns the previous one.
     */
    @User
    public Element_vismultiphase setElem_1_vismultiphase(Element_vismultiphase replacement)
    {
      Element_vismultiphase old = elem_1_vismultiphase;
      this.elem_1_vismultiphase = checkStrict("newElem_1_vismultiphase", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts, so the cast holds only when the mapping's index is 3.
     */
    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_4)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_4 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_4.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_4 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_4.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_4.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Recognised when the next start tag belongs to vismultiphase, or with allow_eof when an end
     * tag comes next.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_vismultiphase.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_vismultiphase elem_1_vismultiphase = Element_vismultiphase.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_vismultiphase);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_vismultiphase.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_vismultiphase elem_1_vismultiphase = Element_vismultiphase.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_vismultiphase);
    }

    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Children in DTD content order; smallpositive and ident_upper are required, while choice_1 and
   * doctext are null when absent.
   */
  Element_smallpositive elem_1_smallpositive;
  Element_ident_upper elem_1_ident_upper;
  Choice_1 choice_1;
  Element_doctext elem_1_doctext;

  /**
   * initAttrs runs before set; in the SAX parse path an anonymous subclass overrides initAttrs so
   * the start tag's attributes are applied during this very call.
   */
  public Element_visitordecl(Element_smallpositive elem_1_smallpositive, Element_ident_upper elem_1_ident_upper, Choice_1 choice_1, Element_doctext elem_1_doctext)
  {
    super(name);
    initAttrs();
    set(elem_1_smallpositive, elem_1_ident_upper, choice_1, elem_1_doctext);
  }

  /**
   * Takes the content mapping for the DOM element from the DTD and reads slots 0 to 3 in content
   * order; index advances on every read, absent optional parts included, so later slots stay
   * aligned. Fields are assigned directly rather than through set.
   */
  private Element_visitordecl(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_smallpositive = Element_smallpositive.parse(mapping.getElem(index++), ext, listener);
    this.elem_1_ident_upper = Element_ident_upper.parse(mapping.getElem(index++), ext, listener);
    this.choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener);
    this.elem_1_doctext = TypedElement.parseOptional(Element_doctext.getParseClosure(), mapping.getElem(index++), ext, listener);
  }

  /**
   * Pulls the DOM element out of a content mapping and continues with the DOM constructor.
   */
  Element_visitordecl(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  /**
   * Form without attributes; passes null attributes on to the semiparsing constructor.
   */
  @SafeVarargs
  public Element_visitordecl(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Matches the given elements against the content model in order; for example [smallpositive,
   * ident_upper, visprinter] yields a Choice_1_Alt_3 and a null doctext, because semiparseOptional
   * returns null once the iterator is exhausted.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_visitordecl(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Supplied attributes are applied before the no-argument initAttrs, which subclasses may
    // override.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_smallpositive elem_1_smallpositive = Element_smallpositive.semiparse(iterator);
    Element_ident_upper elem_1_ident_upper = Element_ident_upper.semiparse(iterator);
    Choice_1 choice_1 = Choice_1.semiparseOptional(iterator);
    Element_doctext elem_1_doctext = Element_doctext.semiparseOptional(iterator);
    set(elem_1_smallpositive, elem_1_ident_upper, choice_1, elem_1_doctext);
    // Anything left after the optional doctext does not fit the content model, so leftovers are
    // rejected with the first extra element named.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * The required children pass through checkStrict, while the optional choice and doctext are
   * stored as given, so null marks them absent.
   */
  public void set(Element_smallpositive elem_1_smallpositive, Element_ident_upper elem_1_ident_upper, Choice_1 choice_1, Element_doctext elem_1_doctext)
  {
    this.elem_1_smallpositive = checkStrict("elem_1_smallpositive", elem_1_smallpositive);
    this.elem_1_ident_upper = checkStrict("elem_1_ident_upper", elem_1_ident_upper);
    this.choice_1 = choice_1;
    this.elem_1_doctext = elem_1_doctext;
  }

  /**
   * Writes no tag or alternative number of its own, only the four children in content order;
   * encodeOptional handles the optional parts and is mirrored by decodeOptional in decode.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    elem_1_smallpositive.encode(false, out, ext);
    elem_1_ident_upper.encode(false, out, ext);
    encodeOptional(false, choice_1, out, ext);
    encodeOptional(false, elem_1_doctext, out, ext);
  }

  /**
   * Java evaluates arguments left to right, so the children are read in exactly the order encode
   * wrote them; reordering these calls would misread the stream.
   */
  static Element_visitordecl decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_visitordecl(Element_smallpositive.decode(in, ext), Element_ident_upper.decode(in, ext), decodeOptional(Choice_1.getDecodeClosure(), in, ext), decodeOptional(Element_doctext.getDecodeClosure(), in, ext));
  }

  /**
   * Flattens the choice into its own elements instead of adding the choice object; for alternative
   * 1 with visrew_multiple and doctext absent, the list gains smallpositive, ident_upper and
   * visrewriter.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_smallpositive);
    list.add(elem_1_ident_upper);
    if (choice_1 != null) choice_1.__dumpElementSnapshot(list);
    if (elem_1_doctext != null) list.add(elem_1_doctext);
  }

  /**
   * Returns 2, the value the iterator lookahead and semiparse compare against.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_smallpositive getElem_1_smallpositive()
  {
    return elem_1_smallpositive;
  }

  @User
  public Element_smallpositive setElem_1_smallpositive(Element_smallpositive replacement)
  {
    Element_smallpositive old = elem_1_smallpositive;
    this.elem_1_smallpositive = checkStrict("newElem_1_smallpositive", replacement);
    return old;
  }

  @User
  public Element_ident_upper getElem_1_ident_upper()
  {
    return elem_1_ident_upper;
  }

  @User
  public Element_ident_upper setElem_1_ident_upper(Element_ident_upper replacement)
  {
    Element_ident_upper old = elem_1_ident_upper;
    this.elem_1_ident_upper = checkStrict("newElem_1_ident_upper", replacement);
    return old;
  }

  /**
   * True when a choice is present; getChoice_1 then returns non-null, and toAlt_N on it gives the
   * concrete alternative.
   */
  @User
  public boolean hasChoice_1()
  {
    return choice_1 != null;
  }

  @User
  @Opt
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  /**
   * Returns the replaced choice, which is null if none was present before.
   */
  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public boolean hasElem_1_doctext()
  {
    return elem_1_doctext != null;
  }

  @User
  @Opt
  public Element_doctext getElem_1_doctext()
  {
    return elem_1_doctext;
  }

  @User
  public Element_doctext setElem_1_doctext(Element_doctext replacement)
  {
    Element_doctext old = elem_1_doctext;
    this.elem_1_doctext = checkStrict("newElem_1_doctext", replacement);
    return old;
  }

  /**
   * Entry point for DOM input; the private constructor does the slot-by-slot reading.
   */
  static Element_visitordecl parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_visitordecl(dom, ext, listener);
  }

  static Element_visitordecl parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_visitordecl(content, ext, listener);
  }

  /**
   * Created on the first getter call and reused afterwards, so enclosing elements can parse or
   * decode a visitordecl through generic helpers.
   */
  private static TypedContent.ParsingConstructor<? extends Element_visitordecl, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_visitordecl, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_visitordecl, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_visitordecl, Element, Extension, TDOMException>()
      {
        @Override
        public Element_visitordecl newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_visitordecl.parse(mapping, ext, listener);
        }

        @Override
        public Element_visitordecl newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_visitordecl.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_visitordecl, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_visitordecl, Extension, TdomContentException>()
      {
        @Override
        public Element_visitordecl newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_visitordecl.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty body: visitordecl reads no attributes here, so the attributes passed in are dropped.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Collects zero or more visitordecl elements while the next start tag is visitordecl; the array
   * is empty when it is not.
   */
  static Element_visitordecl[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_visitordecl> content = new ArrayList<Element_visitordecl>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_visitordecl[content.size()]);
  }

  /**
   * The first element is parsed without a lookahead check, so the result has at least one entry or
   * parse throws.
   */
  static Element_visitordecl[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_visitordecl> content = new ArrayList<Element_visitordecl>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_visitordecl[content.size()]);
  }

  /**
   * Returns null instead of throwing when the next tag is not visitordecl.
   */
  static Element_visitordecl parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Iterator versions of the star, plus and optional shapes, driven by the tag-index lookahead.
   */
  static Element_visitordecl[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_visitordecl> content = new ArrayList<Element_visitordecl>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_visitordecl[content.size()]);
  }

  static Element_visitordecl[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_visitordecl> content = new ArrayList<Element_visitordecl>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_visitordecl[content.size()]);
  }

  @Opt
  static Element_visitordecl semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Only checks for a visitordecl start tag; ext and allow_eof are not consulted.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * Records the location before taking the start tag and again before the end tag, parses the
   * children in content order between them, then builds the node, so children are handled with the
   * same listener before the parent is reported.
   */
  public static Element_visitordecl parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_smallpositive elem_1_smallpositive = Element_smallpositive.parse(strm, ext, listener);
    Element_ident_upper elem_1_ident_upper = Element_ident_upper.parse(strm, ext, listener);
    Choice_1 choice_1 = Choice_1.parseOptional(strm, ext, listener);
    Element_doctext elem_1_doctext = Element_doctext.parseOptional(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The attributes from the start tag reach the new node through this anonymous subclass, whose
    // initAttrs override runs inside the constructor; attrs is final so it can be captured.
    Element_visitordecl result = new Element_visitordecl(elem_1_smallpositive, elem_1_ident_upper, choice_1, elem_1_doctext)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is told about the node only after its location is set; a null listener means
    // nothing is reported.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Compares tag indices rather than names, and returns false at the end of the iterator whatever
   * allow_eof says.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Takes the next element only when its tag index is 2 and casts it; otherwise the message names
   * the expected and found element, or reports the end.
   */
  static Element_visitordecl semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_visitordecl)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  /**
   * The body checks nothing and returns the node itself, so calls can be chained.
   */
  public final Element_visitordecl checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Creates a fresh descriptor pairing the element name with this class on each call.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_visitordecl.class);
  }
}
