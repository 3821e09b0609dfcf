/*
 * Typed tree node for the t_object element, whose content is one ref followed by any number of
 * items that are each a t_seq or a t_alt. A node can be built four ways: from a DOM element
 * through a DTD content mapping, from a SAX event stream, by semiparsing a list of already built
 * child elements, or by decoding a binary stream. Encoding writes the same order that decoding
 * reads back: the ref, then the star group, where each Choice_1 first writes its alternative
 * number and then its child. Choice_1 is abstract, and its two subclasses carry altIndex 0 and 1.
 * Lookahead methods test the next input without consuming it, and parse and semiparse consume it.
 * Lazily created static closures let generic helpers build instances of these classes.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
 * Representation of &lt;t_object&gt; nodes.
 *
 * {@content <!ELEMENT t_object (ref, (t_seq | t_alt)*)>}
 */
@User
public class Element_t_object
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * The iterator lookahead and semiparse recognise a t_object child by comparing getTagIndex
   * against this number, and semiparse then casts to Element_t_object, so no other element class
   * may report the same index.
   */
  public static final int TAG_INDEX = 2;

  public static final String TAG_NAME = "t_object";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Used as the superclass name, for matching SAX start and end tags, in the SAX lookahead, and in
   * error messages.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((t_seq | t_alt)) of Element_t_object; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * altIndex is stored by TypedChoice, and the isAlt and toAlt methods below read it. In this
     * file Choice_1_Alt_1 passes 0 and Choice_1_Alt_2 passes 1.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative number in the range 0..1 that Choice_1_Alt_1.encode or
     * Choice_1_Alt_2.encode wrote, then lets that subclass decode the child that follows it.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * DOM path: the content mapping tells which alternative matched, and getAlt hands the mapping
     * of that alternative's own content to the subclass constructor.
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
      }
      return null; /* Should never happen */
    }

    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      // Within this file only Choice_1_Alt_1 sets altIndex 0, so the cast matches that subclass.
      // For the t_alt alternative the result is null.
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
      // Same rule as toAlt_1, but for altIndex 1, which within this file only Choice_1_Alt_2 sets.
      if (altIndex == 1)
        return (Choice_1_Alt_2)this;
      else
        return null;
    }

    /**
     * These factories wrap a child in the matching alternative, so callers can build a choices
     * array without naming the subclasses.
     */
    @User
    public static Choice_1 alt_1(Element_t_seq elem_1_t_seq)
    {
      return new Choice_1_Alt_1(elem_1_t_seq);
    }

    @User
    public static Choice_1 alt_2(Element_t_alt elem_1_t_alt)
    {
      return new Choice_1_Alt_2(elem_1_t_alt);
    }


    /**
     * Created on the first call to getParseClosure and reused on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    /**
     * Adapter through which generic helpers such as TypedElement.parseStar in the DOM constructor
     * build choices, from either a content mapping or a SAX stream.
     */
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
     * Used by decodeStar in Element_t_object.decode to read each item of the star group.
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
     * Parses items only while the next start tag is t_seq or t_alt. The first other event, usually
     * the closing t_object tag, is left for the caller. If no item is present the result is an
     * empty array.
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
     * The first item is parsed without a lookahead check, so when none is present parse throws a
     * TDOMException that describes the stream head.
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
     * Gives null instead of throwing when the next event starts neither alternative.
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
     * The semiparsing constructor uses this to take t_seq and t_alt elements from the iterator
     * until one of another kind, or the end, is reached.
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
     * With allow_eof true, an end tag also counts as a match. Every caller in this file passes
     * false.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      if (Element_t_alt.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Asks each alternative in turn whether it can start here. If neither can, the TDOMException
     * message is the text of the stream head.
     */
    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * With allow_eof true, an exhausted iterator also counts as a match. Every caller in this file
     * passes false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      if (Element_t_alt.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * The error message names the element that fits neither alternative, or "(end of content)"
     * when the iterator is empty.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Double dispatch: the visitor's overload for Choice_1 is chosen by the static type of this.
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
   * Alternative 1: (t_seq).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 0;

    /**
     * The public constructor and the setters store this value through checkStrict. The DOM
     * constructor assigns it directly from Element_t_seq.parse.
     */
    Element_t_seq elem_1_t_seq;

    public Choice_1_Alt_1(Element_t_seq elem_1_t_seq)
    {
      super(0);
      set(elem_1_t_seq);
    }

    /**
     * Reached only through Choice_1.parse(ContentMapping, ...) after the mapping index selected
     * alternative 0.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_t_seq = Element_t_seq.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_t_seq elem_1_t_seq)
    {
      this.elem_1_t_seq = checkStrict("elem_1_t_seq", elem_1_t_seq);
    }

    /**
     * Writes the alternative number 0 with the range 0..1, which Choice_1.decode reads to choose
     * this subclass, then writes the wrapped t_seq.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 1);
      elem_1_t_seq.encode(false, out, ext);
    }

    /**
     * The alternative number has already been read by Choice_1.decode, so only the t_seq child
     * remains in the stream.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_1(Element_t_seq.decode(in, ext));
    }

    /**
     * Adds the wrapped element itself rather than this wrapper, so a snapshot of a t_object lists
     * the t_seq and t_alt elements directly.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_seq);
    }

    @User
    public Element_t_seq getElem_1_t_seq()
    {
      return elem_1_t_seq;
    }

    /**
     * Returns the element it replaced, so a caller can swap children and keep the old one.
     */
    @User
    public Element_t_seq setElem_1_t_seq(Element_t_seq replacement)
    {
      Element_t_seq old = elem_1_t_seq;
      this.elem_1_t_seq = checkStrict("newElem_1_t_seq", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts. If the mapping selects alternative 1, the cast throws
     * ClassCastException, so use it only for mappings of alternative 0.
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
     * Matches only when the next start tag is a t_seq.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one complete t_seq with no lookahead of its own. Element_t_seq.parse decides
     * whether the input fits.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_t_seq);
    }

    /**
     * Iterator counterpart of the SAX lookahead above. It tests only the head element and consumes
     * nothing.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes exactly one element from the iterator, which Element_t_seq.semiparse must accept.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_t_seq);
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
   * Alternative 2: (t_alt).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;

    /**
     * The public constructor and the setters store this value through checkStrict. The DOM
     * constructor assigns it directly from Element_t_alt.parse.
     */
    Element_t_alt elem_1_t_alt;

    public Choice_1_Alt_2(Element_t_alt elem_1_t_alt)
    {
      super(1);
      set(elem_1_t_alt);
    }

    /**
     * Reached only through Choice_1.parse(ContentMapping, ...) after the mapping index selected
     * alternative 1.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_t_alt = Element_t_alt.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_t_alt elem_1_t_alt)
    {
      this.elem_1_t_alt = checkStrict("elem_1_t_alt", elem_1_t_alt);
    }

    /**
     * Writes the alternative number 1 with the range 0..1, so Choice_1.decode chooses this
     * subclass, then writes the wrapped t_alt.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 1);
      elem_1_t_alt.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_t_alt.decode(in, ext));
    }

    /**
     * As in Choice_1_Alt_1, the snapshot gets the wrapped t_alt and not the wrapper.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_alt);
    }

    @User
    public Element_t_alt getElem_1_t_alt()
    {
      return elem_1_t_alt;
    }

    /**
     * Returns the element it replaced.
     */
    @User
    public Element_t_alt setElem_1_t_alt(Element_t_alt replacement)
    {
      Element_t_alt old = elem_1_t_alt;
      this.elem_1_t_alt = checkStrict("newElem_1_t_alt", replacement);
      return old;
    }

    /**
     * Delegates to Choice_1.parse and casts. A mapping for alternative 0 makes the cast throw
     * ClassCastException.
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
     * Matches only when the next start tag is a t_alt.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_alt.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one complete t_alt. Element_t_alt.parse decides whether the input fits.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_alt elem_1_t_alt = Element_t_alt.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_t_alt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_alt.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Takes exactly one element from the iterator, which Element_t_alt.semiparse must accept.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_alt elem_1_t_alt = Element_t_alt.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_t_alt);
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
   * The mandatory first child from the content model, written first by encode and listed first in
   * snapshots.
   */
  Element_ref elem_1_ref;
  /**
   * The star group in document order. It may be empty, and set and setChoices_1 store a copy of
   * the caller's array.
   */
  Choice_1[] choices_1;

  /**
   * Calls initAttrs() before set. The SAX parse path overrides initAttrs() in an anonymous
   * subclass, and this call is where that path applies the captured attributes.
   */
  public Element_t_object(Element_ref elem_1_ref, Choice_1[] choices_1)
  {
    super(name);
    initAttrs();
    set(elem_1_ref, choices_1);
  }

  /**
   * The DTD content mapping holds one entry per part of the model in order: entry 0 is the ref and
   * entry 1 the star group. Because index counts up, the two reads must stay in model order. The
   * fields are assigned directly here, not through set.
   */
  private Element_t_object(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.elem_1_ref = Element_ref.parse(mapping.getElem(index++), ext, listener);
    this.choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), mapping.getElem(index++), ext, listener, Choice_1.class);
  }

  /**
   * extractElement takes the DOM element out of the parent's content mapping, and then the DOM
   * constructor does the work.
   */
  Element_t_object(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_t_object(Element... elements) throws TDOMException
  {
    this(null, elements);
  }

  /**
   * Attributes are applied first, then initAttrs(). Next one ref is consumed, then every following
   * t_seq or t_alt. For the elements (ref, t_seq, t_alt) the result is a ref and two choices. For
   * (ref, ref) the star group is empty and the leftover ref causes "expected end, found <ref>".
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_t_object(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Element_ref elem_1_ref = Element_ref.semiparse(iterator);
    Choice_1[] choices_1 = Choice_1.semiparseStar(iterator);
    set(elem_1_ref, choices_1);
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  /**
   * The array is cloned before checkStar, so later changes to the caller's array do not reach this
   * node. A null array fails with NullPointerException at clone.
   */
  public void set(Element_ref elem_1_ref, Choice_1[] choices_1)
  {
    this.elem_1_ref = checkStrict("elem_1_ref", elem_1_ref);
    this.choices_1 = checkStar("choices_1", choices_1.clone());
  }

  /**
   * Writes no tag and no attributes, only the content in model order. Element_t_object.decode
   * reads it back in that order.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    elem_1_ref.encode(false, out, ext);
    encodeStar(false, choices_1, out, ext);
  }

  /**
   * Reads the ref, then the star group through the Choice_1 decode closure, matching the order
   * used by encode.
   */
  static Element_t_object decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_t_object(Element_ref.decode(in, ext), decodeStar(Choice_1.getDecodeClosure(), in, ext, Choice_1.class));
  }

  /**
   * Order is the ref, then each choice's child. For ref, t_seq, t_alt the list gains three
   * elements.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    list.add(elem_1_ref);
    for (Choice_1 x : choices_1) x.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Element_ref getElem_1_ref()
  {
    return elem_1_ref;
  }

  @User
  public Element_ref setElem_1_ref(Element_ref replacement)
  {
    Element_ref old = elem_1_ref;
    this.elem_1_ref = checkStrict("newElem_1_ref", replacement);
    return old;
  }

  /**
   * Returns the stored array itself. Writing into it changes this node without the checkStrict
   * that setChoice_1 applies.
   */
  @User
  public Choice_1[] getChoices_1()
  {
    return choices_1;
  }

  /**
   * An index outside 0..countChoices_1()-1 throws ArrayIndexOutOfBoundsException.
   */
  @User
  public Choice_1 getChoice_1(int i)
  {
    return choices_1[i];
  }

  public int countChoices_1()
  {
    return choices_1.length;
  }

  /**
   * Writes into this node's own copy of the array, so an array passed earlier to set or
   * setChoices_1 is not changed.
   */
  @User
  public Choice_1 setChoice_1(int i, Choice_1 replacement)
  {
    Choice_1 old = choices_1[i];
    this.choices_1[i] = checkStrict("newChoice_1", replacement);
    return old;
  }

  /**
   * Varargs are cloned like in set, so a caller that reuses its array cannot alter the stored
   * group.
   */
  @User
  public Choice_1[] setChoices_1(Choice_1... replacement)
  {
    Choice_1[] old = choices_1;
    this.choices_1 = checkStar("newChoices_1", replacement.clone());
    return old;
  }

  static Element_t_object parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_t_object(dom, ext, listener);
  }

  static Element_t_object parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_t_object(content, ext, listener);
  }

  /**
   * The closures are created on the first call to their getters and reused after that. Parent
   * elements use them to build t_object children.
   */
  private static TypedContent.ParsingConstructor<? extends Element_t_object, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_t_object, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_t_object, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_t_object, Element, Extension, TDOMException>()
      {
        @Override
        public Element_t_object newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_t_object.parse(mapping, ext, listener);
        }

        @Override
        public Element_t_object newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_t_object.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_t_object, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_t_object, Extension, TdomContentException>()
      {
        @Override
        public Element_t_object newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_t_object.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Receives attributes but stores nothing, so attributes given to the semiparsing constructor or
   * captured during SAX parsing leave no trace on the node.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Lets a parent parse a run of t_object siblings. It stops at the first event that is not a
   * t_object start tag and returns an empty array if there is none.
   */
  static Element_t_object[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_t_object> content = new ArrayList<Element_t_object>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_t_object[content.size()]);
  }

  /**
   * Parses the first t_object without checking first, so a missing one surfaces as the exception
   * from matchStartElement.
   */
  static Element_t_object[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_t_object> content = new ArrayList<Element_t_object>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_t_object[content.size()]);
  }

  /**
   * Gives null when the next event is not a t_object start tag.
   */
  static Element_t_object parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Takes t_object elements from a parent's iterator while the head has this tag index.
   */
  static Element_t_object[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_t_object> content = new ArrayList<Element_t_object>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_t_object[content.size()]);
  }

  /**
   * The first semiparse runs without a lookahead, so an empty iterator or a wrong head throws from
   * semiparse.
   */
  static Element_t_object[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_t_object> content = new ArrayList<Element_t_object>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_t_object[content.size()]);
  }

  @Opt
  static Element_t_object semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * Only the name of the next start tag is checked. allow_eof is ignored.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  /**
   * The start location is taken before the start tag is matched, and the end location before the
   * end tag is matched. Children are parsed, and reported to the listener, before this node, so
   * the listener sees elements children first. The anonymous subclass routes the captured SAX
   * attributes into initAttrs when the public constructor calls initAttrs().
   */
  public static Element_t_object parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Element_ref elem_1_ref = Element_ref.parse(strm, ext, listener);
    Choice_1[] choices_1 = Choice_1.parseStar(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    Element_t_object result = new Element_t_object(elem_1_ref, choices_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Compares the tag index instead of the name, so the cast in semiparse matches what was tested.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Consumes exactly one element. An empty iterator and a head of another kind give different
   * messages, for example "expected <t_object>, found <ref>".
   */
  static Element_t_object semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_t_object)iterator.next();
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
   * No attribute is checked, so this returns the node unchanged and allows call chaining.
   */
  public final Element_t_object checkRequiredAttrs()
  {
    return this;
  }

  /**
   * Builds a new descriptor on each call, pairing the element name with this class.
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_t_object.class);
  }
}
