/*
 * Models a formatdef element whose content is either one or more stringconst elements or a single
 * javablock, held as one Choice_1 value. Instances come from a DOM element through a content
 * mapping, from a SAX event stream read with lookahead, from a list of already-built child
 * elements, or from a binary stream through decode; encode writes that same binary form. Choice_1
 * picks the alternative by an index of 0 or 1, and Choice_1_Alt_1 and Choice_1_Alt_2 hold the
 * children. At each level a lookahead decides which parse branch runs. Static closures are created
 * lazily so that generic helpers can build these types, and host and identify give visitor and
 * matcher dispatch.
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
 * Representation of &lt;formatdef&gt; nodes.
 *
 * {@content <!ELEMENT formatdef ((stringconst+ | javablock))>}
 */
@User
public class Element_formatdef
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Compared with getTagIndex() of a child in the iterator-based lookahead and semiparse, so a
   * formatdef is recognised by number rather than by comparing names.
   */
  public static final int TAG_INDEX = 34;

  public static final String TAG_NAME = "formatdef";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Built from TAG_NAME alone, so it has no namespace; the SAX lookahead, matchStartElement,
   * matchEndElement and the error messages all use it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((stringconst+ | javablock)) of Element_formatdef; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index, limited to the range 0..1, before anything else and then hands
     * the rest of the stream to that alternative; it mirrors the writeInt(index, 0, 1) call at the
     * start of each alternative's encode.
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
     * mapping.getIndex() picks the alternative, and mapping.getAlt() supplies the sub-mapping that
     * the chosen alternative's constructor reads its children from.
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
      // altIndex is fixed by the subclass constructors: Choice_1_Alt_1 passes 0 and Choice_1_Alt_2
      // passes 1, so this test tells the runtime class.
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      // The cast holds because altIndex 0 comes only from Choice_1_Alt_1's constructors; for any
      // other alternative this returns null instead of throwing ClassCastException.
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
    public static Choice_1 alt_1(Element_stringconst[] elems_1_stringconst)
    {
      // Goes through the public constructor, so the array is cloned and passed through checkPlus
      // before it is stored.
      return new Choice_1_Alt_1(elems_1_stringconst);
    }

    @User
    public static Choice_1 alt_2(Element_javablock elem_1_javablock)
    {
      return new Choice_1_Alt_2(elem_1_javablock);
    }


    /**
     * Both closures are created on their first request and then reused; each one only forwards to
     * the static parse or decode methods of Choice_1.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      // The closure wraps both parse entry points, one from a content mapping and one from a SAX
      // stream, so generic helpers can build a Choice_1 without naming its alternatives.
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


    static Choice_1[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Loops while either alternative's first element is next; with no match it returns a
      // zero-length array and consumes nothing.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        // The first item is parsed without a lookahead, so when no alternative matches, parse
        // throws TDOMException instead of returning an empty array.
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Returns null, not an exception, when neither a stringconst nor a javablock start element
      // is next.
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Works like parseStar, but over child elements that are already built rather than over SAX
      // events.
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // As in parsePlus, the first semiparse runs without a lookahead, so an empty or mismatched
      // iterator throws.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // With allow_eof set, a pending end element also counts as a match; after that, the
      // stringconst start is tested before the javablock start.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_stringconst.lookahead(strm, ext, false))
        return true;
      if (Element_javablock.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Alternatives are tried in declaration order. For example, if the next event is the start
      // of a javablock, Alt_1's stringconst lookahead fails, Alt_2's succeeds, and
      // Choice_1_Alt_2.parse consumes it.
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      // Reached when neither alternative's first element is next; the message carries a
      // description of the current stream head.
      throw new TDOMException(strm.headToString());
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_stringconst.lookahead(iterator, false))
        return true;
      if (Element_javablock.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      // The message names the offending element, or uses "(end of content)" when the iterator is
      // already exhausted.
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    @Override
    public void host(Visitor v)
    {
      // Double dispatch: this picks the visit overload for Choice_1 on the given visitor.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (stringconst+).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equal to the value passed to super and to the index written first by encode.
     */
    public static final int ALT_INDEX = 0;

    /**
     * Package-private, so the mapping constructor assigns it directly, skipping the clone and
     * checkPlus that set applies.
     */
    Element_stringconst[] elems_1_stringconst;

    public Choice_1_Alt_1(Element_stringconst[] elems_1_stringconst)
    {
      super(0);
      set(elems_1_stringconst);
    }

    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      // Only slot 0 of the mapping is read; the post-increment leaves index at 1, and nothing uses
      // it afterwards.
      int index = 0;
      this.elems_1_stringconst = TypedElement.parsePlus(Element_stringconst.getParseClosure(), mapping.getElem(index++), ext, listener, Element_stringconst.class);
    }

    @User
    public void set(Element_stringconst[] elems_1_stringconst)
    {
      // Cloning the array means later writes to the caller's array do not reach this node, but the
      // clone is shallow and the stringconst objects are still shared; a null array fails with
      // NullPointerException at clone().
      this.elems_1_stringconst = checkPlus("elems_1_stringconst", elems_1_stringconst.clone());
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes alternative index 0 in the range 0..1, which Choice_1.decode reads back to choose
      // Choice_1_Alt_1.decode.
      out.writeInt(0, 0, 1);
      encodePlus(false, elems_1_stringconst, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // The decoded array goes through the public constructor, so it is cloned and checked like
      // any caller-supplied array.
      return new Choice_1_Alt_1(decodePlus(Element_stringconst.getDecodeClosure(), in, ext, Element_stringconst.class));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Appends the children to the snapshot list in document order.
      for (Element_stringconst x : elems_1_stringconst) list.add(x);
    }

    @User
    public Element_stringconst[] getElems_1_stringconst()
    {
      // Returns the internal array without copying, so writes into it change this node directly
      // and bypass checkPlus and checkStrict.
      return elems_1_stringconst;
    }

    @User
    public Element_stringconst getElem_1_stringconst(int i)
    {
      return elems_1_stringconst[i];
    }

    public int countElems_1_stringconst()
    {
      return elems_1_stringconst.length;
    }

    @User
    public Element_stringconst setElem_1_stringconst(int i, Element_stringconst replacement)
    {
      // The old value is read first, so an out-of-range index throws
      // ArrayIndexOutOfBoundsException before anything changes.
      Element_stringconst old = elems_1_stringconst[i];
      this.elems_1_stringconst[i] = checkStrict("newElem_1_stringconst", replacement);
      return old;
    }

    @User
    public Element_stringconst[] setElems_1_stringconst(Element_stringconst... replacement)
    {
      Element_stringconst[] old = elems_1_stringconst;
      // Replaces the whole array with a checked clone and returns the previous array object; the
      // array the caller passed is not kept.
      this.elems_1_stringconst = checkPlus("newElems_1_stringconst", replacement.clone());
      return old;
    }

    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Delegates to Choice_1.parse and casts the result; a mapping whose index selects
      // alternative 1 makes this cast throw ClassCastException.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Alternative 1 can start only with a stringconst, so a stringconst start element is the
      // only case besides the allow_eof end element that returns true.
      if (Element_stringconst.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Consumes every consecutive stringconst, at least one; a javablock after them is left in
      // the stream for the caller.
      Element_stringconst[] elems_1_stringconst = Element_stringconst.parsePlus(strm, ext, listener);
      return new Choice_1_Alt_1(elems_1_stringconst);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_stringconst.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes all leading stringconst children from the iterator and leaves any other element for
      // the caller.
      Element_stringconst[] elems_1_stringconst = Element_stringconst.semiparsePlus(iterator);
      return new Choice_1_Alt_1(elems_1_stringconst);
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
   * Alternative 2: (javablock).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;

    /**
     * Package-private, so the mapping constructor assigns it without going through checkStrict.
     */
    Element_javablock elem_1_javablock;

    public Choice_1_Alt_2(Element_javablock elem_1_javablock)
    {
      super(1);
      set(elem_1_javablock);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      // Unlike Alt_1, which parses slot 0 of the mapping, this passes the whole mapping to
      // Element_javablock.parse.
      elem_1_javablock = Element_javablock.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_javablock elem_1_javablock)
    {
      this.elem_1_javablock = checkStrict("elem_1_javablock", elem_1_javablock);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes alternative index 1, so Choice_1.decode sends the stream on to
      // Choice_1_Alt_2.decode.
      out.writeInt(1, 0, 1);
      elem_1_javablock.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_javablock.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the single javablock child to the snapshot list.
      list.add(elem_1_javablock);
    }

    @User
    public Element_javablock getElem_1_javablock()
    {
      return elem_1_javablock;
    }

    @User
    public Element_javablock setElem_1_javablock(Element_javablock replacement)
    {
      Element_javablock old = elem_1_javablock;
      // Checks the replacement before storing it and returns the previous child.
      this.elem_1_javablock = checkStrict("newElem_1_javablock", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // As in Alt_1, the cast throws ClassCastException if the mapping selects alternative 0.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_javablock.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Element_javablock.parse consumes exactly one javablock; whatever follows is left to the
      // caller.
      Element_javablock elem_1_javablock = Element_javablock.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_javablock);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_javablock.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_javablock elem_1_javablock = Element_javablock.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_javablock);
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
   * Holds the whole content of the element. The public constructors set it through checkStrict;
   * the DOM constructor assigns it directly.
   */
  Choice_1 choice_1;

  public Element_formatdef(Choice_1 choice_1)
  {
    super(name);
    // initAttrs() runs before the content is set; parse(SAXEventStream) overrides it in an
    // anonymous subclass so the parsed attributes are applied at this point.
    initAttrs();
    set(choice_1);
  }

  private Element_formatdef(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    // DTD.dtd.parseContent maps the DOM children onto the content model, and slot 0 of that
    // mapping holds the choice.
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choice_1 = Choice_1.parse(mapping.getElem(index++), ext, listener);
  }

  Element_formatdef(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Pulls the DOM element out of the content mapping and reuses the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_formatdef(Element... elements) throws TDOMException
  {
    // The same as the semiparsing constructor called with no attributes.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_formatdef(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Attributes given by the caller are applied first, and then initAttrs() runs as in the other
    // public constructor.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1 choice_1 = Choice_1.semiparse(iterator);
    set(choice_1);
    // Every element must be consumed by the choice. For example, with elements stringconst,
    // stringconst, javablock, Alt_1 takes both stringconst elements and the leftover javablock
    // causes "expected end, found <javablock>".
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Choice_1 choice_1)
  {
    // The field name given to checkStrict identifies this value when the check reports a problem.
    this.choice_1 = checkStrict("choice_1", choice_1);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Only the content is encoded: initAttrs(Attributes) below discards its input, so there is no
    // attribute data to write, and decode mirrors this by reading only a Choice_1.
    choice_1.encode(false, out, ext);
  }

  static Element_formatdef decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    return new Element_formatdef(Choice_1.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Delegates to the chosen alternative, which adds its own children.
    choice_1.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  @User
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  @User
  public Choice_1 setChoice_1(Choice_1 replacement)
  {
    Choice_1 old = choice_1;
    // The replacement is checked before the old value is overwritten, and the previous choice is
    // returned to the caller.
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  static Element_formatdef parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_formatdef(dom, ext, listener);
  }

  static Element_formatdef parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_formatdef(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_formatdef, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_formatdef, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_formatdef, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_formatdef, Element, Extension, TDOMException>()
      {
        @Override
        public Element_formatdef newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_formatdef.parse(mapping, ext, listener);
        }

        @Override
        public Element_formatdef newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_formatdef.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_formatdef, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_formatdef, Extension, TdomContentException>()
      {
        @Override
        public Element_formatdef newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_formatdef.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * formatdef has no attributes, so any attributes passed in are ignored.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_formatdef[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_formatdef> content = new ArrayList<Element_formatdef>();
    // Stops at the first event that is not a formatdef start element; it may return a zero-length
    // array.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_formatdef[content.size()]);
  }

  static Element_formatdef[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_formatdef> content = new ArrayList<Element_formatdef>();
    do
    {
      // The first parse runs without a lookahead, so input without a formatdef fails inside
      // matchStartElement instead of returning an empty array.
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_formatdef[content.size()]);
  }

  static Element_formatdef parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_formatdef[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_formatdef> content = new ArrayList<Element_formatdef>();
    // Takes formatdef elements from the iterator for as long as the next one has TAG_INDEX.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_formatdef[content.size()]);
  }

  static Element_formatdef[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_formatdef> content = new ArrayList<Element_formatdef>();
    do
    {
      // The first semiparse runs without a check, so an empty or mismatched iterator throws with
      // an "expected <formatdef>" message.
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_formatdef[content.size()]);
  }

  @Opt
  static Element_formatdef semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Only the start element name is checked; ext and allow_eof are not used here.
    return strm.lookaheadStartElement(name);
  }

  public static Element_formatdef parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location after the
    // content but before the end tag, which together give the range passed to setLocation.
    Location start = strm.getLocation();
    final Attributes attrs = matchStartElement(strm, name);
    Choice_1 choice_1 = Choice_1.parse(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass keeps the parsed attributes so that the initAttrs() call in the base
    // constructor can apply them during construction; the content has already been parsed at this
    // point.
    Element_formatdef result = new Element_formatdef(choice_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is called only after the location has been set, so it sees a finished element;
    // a null listener is allowed.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Returns false on an empty iterator; otherwise it compares tag indexes without consuming
    // anything.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_formatdef semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    // Semiparsing does not rebuild children: an already-built formatdef is taken from the iterator
    // as it is, once its tag index confirms its type.
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_formatdef)iterator.next();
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

  public final Element_formatdef checkRequiredAttrs()
  {
    // Returns the element unchanged because formatdef declares no attributes to require.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Builds a new descriptor that pairs the element name with this class on every call.
    return new TypedDTD.ElementInfo(name, Element_formatdef.class);
  }
}
