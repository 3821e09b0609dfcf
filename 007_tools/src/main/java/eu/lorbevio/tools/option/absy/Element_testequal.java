/*
 * Models a testequal element whose content is exactly two ordered parts, each either a constant or
 * an optarg element. It can be built from four sources: a DOM element through a content mapping, a
 * SAX event stream, a list of already built child elements, or a compact binary stream. Choice_1
 * and Choice_2 hold the first and second part; each is abstract, and its two subclasses carry the
 * chosen child, with altIndex 0 for constant and 1 for optarg. Parsing and semiparsing try
 * constant before optarg, and encoding writes the first part's alternative index and child before
 * the second's, which decoding reads back in the same order. Cached closure objects route generic
 * construction to the static parse and decode methods, and host and identify dispatch each node to
 * a Visitor or BaseMatcher.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
 * Representation of &lt;testequal&gt; nodes.
 *
 * {@content <!ELEMENT testequal ((constant | optarg), (constant | optarg))>}
 */
@User
public class Element_testequal
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Fixed tag number for testequal. getTagIndex returns it, and the iterator-based lookahead and
   * semiparse compare child elements against it. Another element class with the same number would
   * pass those checks as a testequal.
   */
  public static final int TAG_INDEX = 26;

  public static final String TAG_NAME = "testequal";

  static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

  static final String prefix = "";

  static final String localName = "testequal";

  /**
   * Qualified name built from the namespace URI, the empty prefix and the local name. The SAX
   * lookahead, matchStartElement and matchEndElement test against it, and the semiparse error
   * messages print it.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

  /**
   * The choice ((constant | optarg)) of Element_testequal; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * altIndex is kept by TypedChoice. The two subclasses pass fixed values, 0 for the constant
     * alternative and 1 for optarg, and isAlt_1, isAlt_2, toAlt_1 and toAlt_2 test those values.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // Reads an integer limited to 0..1, the same value an alternative's encode writes first,
      // then lets the matching subclass decode the child that follows. For example, a read value
      // of 1 means the next bytes hold an optarg element.
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    static Choice_1 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping's index tells which alternative the DOM content matched. getAlt yields the
      // nested mapping that is handed to that alternative's constructor, which parses its single
      // child from it.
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
      // True when this object is the constant alternative, index 0.
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      // Narrowing view for callers that have not checked isAlt_1. Returns this cast to the
      // constant alternative, or null when the choice holds an optarg.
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
    public static Choice_1 alt_1(Element_constant elem_1_constant)
    {
      // Factories that build a choice without naming the subclass. The subclass constructor passes
      // the child through set, so the same checkStrict rule applies as for a later replacement.
      return new Choice_1_Alt_1(elem_1_constant);
    }

    @User
    public static Choice_1 alt_2(Element_optarg elem_1_optarg)
    {
      return new Choice_1_Alt_2(elem_1_optarg);
    }


    /**
     * Cached adapter objects, created on the first call to the matching getter and reused
     * afterwards. They let generic content code construct a Choice_1 without calling its static
     * methods by name.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      // Built lazily on first use. Both newInstance overloads forward to the static parse methods,
      // one for a DOM content mapping and one for a SAX stream.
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

    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        // The decoding adapter forwards to decode, which reads the alternative index and then the
        // child.
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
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
      // Collects zero or more choices. The loop stops at the first event that starts neither a
      // constant nor an optarg, so an empty array comes back if the very first event doesn't.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // Requires at least one choice. The first parse runs without a lookahead check, so a stream
      // that starts with neither alternative throws TDOMException; further items are taken only
      // while lookahead still matches.
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Returns null rather than throwing when the next event starts neither alternative.
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // The same zero-or-more loop as parseStar, but over already built Element objects taken from
      // the iterator instead of SAX events.
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      // At least one item is required. semiparse is called before any lookahead, so an iterator
      // that is empty or starts with another element throws.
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
      // Consumes one choice if the next element is a constant or optarg; otherwise returns null
      // without calling semiparse.
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // With allow_eof set, the parent's end-element event also counts as a match. Every call
      // shown here passes false, so only a starting constant or optarg element qualifies.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Constant is tested before optarg, the same order in which parse tries the alternatives.
      if (Element_constant.lookahead(strm, ext, false))
        return true;
      if (Element_optarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Picks the first alternative whose lookahead matches the next event and lets it parse the
      // child.
      if (Choice_1_Alt_1.lookahead(strm, ext, false))
        return Choice_1_Alt_1.parse(strm, ext, listener);
      if (Choice_1_Alt_2.lookahead(strm, ext, false))
        return Choice_1_Alt_2.parse(strm, ext, listener);
      // Neither alternative starts here, so the exception text is the stream's description of the
      // event at its head.
      throw new TDOMException(strm.headToString());
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      // Iterator version of lookahead. With allow_eof, an exhausted iterator counts as a match;
      // otherwise the next element must be a constant or an optarg.
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_constant.lookahead(iterator, false))
        return true;
      if (Element_optarg.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Same constant-then-optarg order as the SAX parse. The chosen alternative takes its child
      // from the shared iterator.
      if (Choice_1_Alt_1.lookahead(iterator, false))
        return Choice_1_Alt_1.semiparse(iterator);
      if (Choice_1_Alt_2.lookahead(iterator, false))
        return Choice_1_Alt_2.semiparse(iterator);
      // The message names the element that matched neither alternative, or reads (end of content)
      // when nothing is left. For children [optarg] alone, Choice_1 succeeds and Choice_2 then
      // fails with (end of content).
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    @Override
    public void host(Visitor v)
    {
      // Double dispatch. This picks the Visitor overload for Choice_1 itself; the alternative
      // subclasses override it with their own types.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      // The same double dispatch for BaseMatcher, selecting its action overload for Choice_1.
      m.action(this);
    }
  }


  /**
   * Alternative 1: (constant).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the altIndex this class passes to super and the first value its encode writes.
     * Choice_1.decode and Choice_1.parse map 0 back to this class.
     */
    public static final int ALT_INDEX = 0;

    /**
     * The wrapped constant child. set and setElem_1_constant pass it through checkStrict, while
     * the ContentMapping constructor assigns it directly.
     */
    Element_constant elem_1_constant;

    public Choice_1_Alt_1(Element_constant elem_1_constant)
    {
      // Routes the argument through set, so a directly built alternative gets the same checkStrict
      // treatment as a later replacement.
      super(0);
      set(elem_1_constant);
    }

    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      // Parses the single constant child from the alternative's nested mapping and hands on the
      // listener.
      elem_1_constant = Element_constant.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_constant elem_1_constant)
    {
      // checkStrict receives the field name as a label, and its return value is what gets stored.
      this.elem_1_constant = checkStrict("elem_1_constant", elem_1_constant);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes alternative index 0 within the range 0..1, then the constant child. Choice_1.decode
      // reads these two parts back in this order, so swapping them would break the round trip.
      out.writeInt(0, 0, 1);
      elem_1_constant.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // By the time this runs, Choice_1.decode has already consumed the index, so the stream is
      // positioned at the encoded constant element.
      return new Choice_1_Alt_1(Element_constant.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the one child element to the list. Element_testequal calls this for both choices, so
      // the list receives them in content order.
      list.add(elem_1_constant);
    }

    @User
    public Element_constant getElem_1_constant()
    {
      return elem_1_constant;
    }

    @User
    public Element_constant setElem_1_constant(Element_constant replacement)
    {
      // The old child is read first and returned. If checkStrict throws, the assignment is skipped
      // and the old child stays in place.
      Element_constant old = elem_1_constant;
      this.elem_1_constant = checkStrict("newElem_1_constant", replacement);
      return old;
    }

    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Builds the object through Choice_1.parse and narrows the result. The mapping's index must
      // select alternative 0; otherwise the cast throws ClassCastException.
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> decodeClosure;

    /**
     * Cached adapter like Choice_1's, but typed to this alternative. Its ContentMapping route goes
     * through the narrowing parse above.
     */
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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_1_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Matches only a starting constant element. The choice-level lookahead combines this test with
     * the optarg one.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_constant.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The alternative was already chosen by lookahead in Choice_1.parse, so this only parses the
      // constant child and wraps it.
      Element_constant elem_1_constant = Element_constant.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_constant);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_constant.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes the constant child from the iterator and wraps it through the public constructor, so
      // set applies.
      Element_constant elem_1_constant = Element_constant.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_constant);
    }

    @Override
    public void host(Visitor v)
    {
      // Dispatches to the Visitor overload for this alternative, so visitors can tell the constant
      // case from the optarg case without isAlt checks.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (optarg).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the altIndex passed to super and the first value encode writes; decode and parse map
     * 1 back to this class.
     */
    public static final int ALT_INDEX = 1;

    /**
     * The wrapped optarg child, checked by set and setElem_1_optarg but assigned directly by the
     * ContentMapping constructor.
     */
    Element_optarg elem_1_optarg;

    public Choice_1_Alt_2(Element_optarg elem_1_optarg)
    {
      super(1);
      set(elem_1_optarg);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      // Parses the single optarg child from the nested mapping selected by Choice_1.parse.
      elem_1_optarg = Element_optarg.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_optarg elem_1_optarg)
    {
      this.elem_1_optarg = checkStrict("elem_1_optarg", elem_1_optarg);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes index 1 within 0..1, then the optarg child, in the order Choice_1.decode expects.
      out.writeInt(1, 0, 1);
      elem_1_optarg.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // The index has already been read by Choice_1.decode, so the stream starts at the encoded
      // optarg element.
      return new Choice_1_Alt_2(Element_optarg.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_optarg);
    }

    @User
    public Element_optarg getElem_1_optarg()
    {
      return elem_1_optarg;
    }

    @User
    public Element_optarg setElem_1_optarg(Element_optarg replacement)
    {
      Element_optarg old = elem_1_optarg;
      // Returns the previous child; if checkStrict throws, the field keeps its old value.
      this.elem_1_optarg = checkStrict("newElem_1_optarg", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select alternative 1, or the cast of Choice_1.parse's result throws
      // ClassCastException.
      return (Choice_1_Alt_2)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> decodeClosure;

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

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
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
      // Matches only a starting optarg element.
      if (Element_optarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Lookahead in Choice_1.parse has already chosen this alternative; only the optarg child is
      // parsed here.
      Element_optarg elem_1_optarg = Element_optarg.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_optarg);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_optarg.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes the optarg child from the shared iterator and wraps it through the checking
      // constructor.
      Element_optarg elem_1_optarg = Element_optarg.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_optarg);
    }

    @Override
    public void host(Visitor v)
    {
      // Visitor overload for the optarg alternative.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * The choice ((constant | optarg)) of Element_testequal; altIndex 0 .. 1 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_2 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Holds the second part of the content. Apart from its types it behaves exactly like Choice_1,
     * with altIndex 0 for constant and 1 for optarg.
     */
    public Choice_2(int altIndex)
    {
      super(altIndex);
    }

    static Choice_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // Reads the second part's alternative index, 0 or 1, which encode writes after the whole
      // first part.
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_2_Alt_1.decode(in, ext);
      case 1:
        return Choice_2_Alt_2.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    static Choice_2 parse(ContentMapping mapping, Extension ext,
                          TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Dispatches on the index of the second mapping entry that the DOM constructor hands over.
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_2_Alt_1(mapping.getAlt(), ext, listener);
      case 1:
        return new Choice_2_Alt_2(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    @User
    public final boolean isAlt_1()
    {
      // True when the second part is a constant.
      return altIndex == 0;
    }

    @User
    @Opt
    public final Choice_2_Alt_1 toAlt_1()
    {
      if (altIndex == 0)
        return (Choice_2_Alt_1)this;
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
    public final Choice_2_Alt_2 toAlt_2()
    {
      // Returns this as the optarg alternative, or null when the second part is a constant.
      if (altIndex == 1)
        return (Choice_2_Alt_2)this;
      else
        return null;
    }

    @User
    public static Choice_2 alt_1(Element_constant elem_1_constant)
    {
      return new Choice_2_Alt_1(elem_1_constant);
    }

    @User
    public static Choice_2 alt_2(Element_optarg elem_1_optarg)
    {
      // Builds the second part directly; the subclass constructor applies checkStrict through set.
      return new Choice_2_Alt_2(elem_1_optarg);
    }


    /**
     * Lazily created adapters for constructing a Choice_2, reused after the first getter call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_2, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_2, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_2 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2.parse(mapping, ext, listener);
          }

          @Override
          public Choice_2 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_2, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }


    static Choice_2[] parseStar(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_2> content = new ArrayList<Choice_2>();
      // Zero or more choices; stops at the first event that is neither a constant nor an optarg.
      while (lookahead(strm, ext, false))
        content.add(parse(strm, ext, listener));
      return content.toArray(new Choice_2[content.size()]);
    }

    static Choice_2[] parsePlus(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      List<Choice_2> content = new ArrayList<Choice_2>();
      // The first parse is unconditional, so at least one choice must be present or TDOMException
      // is thrown.
      do
      {
        content.add(parse(strm, ext, listener));
      }
      while (lookahead(strm, ext, false));
      return content.toArray(new Choice_2[content.size()]);
    }

    static Choice_2 parseOptional(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Null when the next event starts neither alternative.
      if (lookahead(strm, ext, false))
        return parse(strm, ext, listener);
      else
        return null;
    }

    static Choice_2[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_2> content = new ArrayList<Choice_2>();
      // Zero or more choices from the element iterator.
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_2[content.size()]);
    }

    static Choice_2[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_2> content = new ArrayList<Choice_2>();
      // One mandatory choice, then more while lookahead matches.
      do
      {
        content.add(semiparse(iterator));
      }
      while (lookahead(iterator, false));
      return content.toArray(new Choice_2[content.size()]);
    }

    @Opt
    static Choice_2 semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Consumes a choice only if one is next; otherwise returns null.
      if (lookahead(iterator, false))
        return semiparse(iterator);
      else
        return null;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      // allow_eof lets an end-element event count as a match; the shown callers pass false.
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_constant.lookahead(strm, ext, false))
        return true;
      if (Element_optarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_2 parse(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Constant is tried first, then optarg, as in Choice_1.parse.
      if (Choice_2_Alt_1.lookahead(strm, ext, false))
        return Choice_2_Alt_1.parse(strm, ext, listener);
      if (Choice_2_Alt_2.lookahead(strm, ext, false))
        return Choice_2_Alt_2.parse(strm, ext, listener);
      // Reached only when neither alternative starts at the stream head; the message describes
      // that head.
      throw new TDOMException(strm.headToString());
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      // With allow_eof, an empty iterator matches; otherwise the next element must be constant or
      // optarg.
      if (Element_constant.lookahead(iterator, false))
        return true;
      if (Element_optarg.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Same order as the SAX parse, taking the child from the shared iterator.
      if (Choice_2_Alt_1.lookahead(iterator, false))
        return Choice_2_Alt_1.semiparse(iterator);
      if (Choice_2_Alt_2.lookahead(iterator, false))
        return Choice_2_Alt_2.semiparse(iterator);
      // The message names the unexpected element, or reads (end of content); children [constant]
      // alone fail here with (end of content).
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    @Override
    public void host(Visitor v)
    {
      // Visitor overload for Choice_2 itself.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (constant).
   */
  @User
  public static class Choice_2_Alt_1 extends Choice_2
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches the altIndex passed to super and the value encode writes first.
     */
    public static final int ALT_INDEX = 0;

    Element_constant elem_1_constant;

    public Choice_2_Alt_1(Element_constant elem_1_constant)
    {
      // Goes through set so checkStrict applies to the constant child.
      super(0);
      set(elem_1_constant);
    }

    Choice_2_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      // Parses the constant child from the nested mapping, assigning it without set.
      elem_1_constant = Element_constant.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_constant elem_1_constant)
    {
      this.elem_1_constant = checkStrict("elem_1_constant", elem_1_constant);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Index 0, then the constant child; Choice_2.decode reads them in that order.
      out.writeInt(0, 0, 1);
      elem_1_constant.encode(false, out, ext);
    }

    static Choice_2_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // The stream is already past the index that Choice_2.decode consumed.
      return new Choice_2_Alt_1(Element_constant.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Contributes the second part's child to the parent's snapshot list.
      list.add(elem_1_constant);
    }

    @User
    public Element_constant getElem_1_constant()
    {
      return elem_1_constant;
    }

    @User
    public Element_constant setElem_1_constant(Element_constant replacement)
    {
      Element_constant old = elem_1_constant;
      // Returns the old child; on a checkStrict failure the field is unchanged.
      this.elem_1_constant = checkStrict("newElem_1_constant", replacement);
      return old;
    }

    static Choice_2_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select alternative 0, or the cast fails.
      return (Choice_2_Alt_1)Choice_2.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_1, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_2_Alt_1 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2_Alt_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_2_Alt_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2_Alt_1.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_1, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_2_Alt_1 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_2_Alt_1.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Matches a starting constant element only.
      if (Element_constant.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_2_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Lookahead in Choice_2.parse has already made the choice, so only the constant child is
      // parsed here.
      Element_constant elem_1_constant = Element_constant.parse(strm, ext, listener);
      return new Choice_2_Alt_1(elem_1_constant);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_constant.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_2_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes the constant child from the iterator and wraps it through the checking constructor.
      Element_constant elem_1_constant = Element_constant.semiparse(iterator);
      return new Choice_2_Alt_1(elem_1_constant);
    }

    @Override
    public void host(Visitor v)
    {
      // Visitor overload for the constant case of the second part.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 2: (optarg).
   */
  @User
  public static class Choice_2_Alt_2 extends Choice_2
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Matches the altIndex passed to super and the value encode writes first.
     */
    public static final int ALT_INDEX = 1;

    Element_optarg elem_1_optarg;

    public Choice_2_Alt_2(Element_optarg elem_1_optarg)
    {
      // Goes through set so checkStrict applies to the optarg child.
      super(1);
      set(elem_1_optarg);
    }

    Choice_2_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      // Parses the optarg child from the nested mapping, assigning it without set.
      elem_1_optarg = Element_optarg.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_optarg elem_1_optarg)
    {
      this.elem_1_optarg = checkStrict("elem_1_optarg", elem_1_optarg);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(1, 0, 1);
      // Index 1, then the optarg child, as Choice_2.decode expects.
      elem_1_optarg.encode(false, out, ext);
    }

    static Choice_2_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
    {
      // The stream is already past the index that Choice_2.decode consumed.
      return new Choice_2_Alt_2(Element_optarg.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_optarg);
    }

    @User
    public Element_optarg getElem_1_optarg()
    {
      return elem_1_optarg;
    }

    @User
    public Element_optarg setElem_1_optarg(Element_optarg replacement)
    {
      Element_optarg old = elem_1_optarg;
      this.elem_1_optarg = checkStrict("newElem_1_optarg", replacement);
      // Returns the old child; on a checkStrict failure the field is unchanged.
      return old;
    }

    static Choice_2_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select alternative 1, or the cast fails.
      return (Choice_2_Alt_2)Choice_2.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_2, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_2_Alt_2 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2_Alt_2.parse(mapping, ext, listener);
          }

          @Override
          public Choice_2_Alt_2 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_2_Alt_2.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, TdomAttributeException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_2, Extension, TdomAttributeException>()
        {
          @Override
          public Choice_2_Alt_2 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
          {
            return Choice_2_Alt_2.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      // Matches a starting optarg element only.
      if (Element_optarg.lookahead(strm, ext, false))
        return true;
      return false;
    }

    public static Choice_2_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // Only the optarg child is parsed here; the alternative was chosen by lookahead in
      // Choice_2.parse.
      Element_optarg elem_1_optarg = Element_optarg.parse(strm, ext, listener);
      return new Choice_2_Alt_2(elem_1_optarg);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_optarg.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_2_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      // Takes the optarg child from the iterator and wraps it through the checking constructor.
      Element_optarg elem_1_optarg = Element_optarg.semiparse(iterator);
      return new Choice_2_Alt_2(elem_1_optarg);
    }

    @Override
    public void host(Visitor v)
    {
      // Visitor overload for the optarg case of the second part.
      v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * First and second content part, in document order. Both are set through checkStrict, except in
   * the DOM constructor, which assigns the parse results directly.
   */
  Choice_1 choice_1;
  Choice_2 choice_2;

  /**
   * Calls initAttrs() before set. The SAX parse relies on this order: it overrides initAttrs() in
   * an anonymous subclass to feed in the start tag's attributes during construction.
   */
  public Element_testequal(Choice_1 choice_1, Choice_2 choice_2) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
  {
    super(name);
    initAttrs();
    set(choice_1, choice_2);
  }

  private Element_testequal(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // super(dom) takes the DOM element; DTD.dtd.parseContent then matches its children against the
    // content model, giving one mapping entry per choice.
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    // index++ advances after each read, so entry 0 feeds Choice_1 and entry 1 feeds Choice_2;
    // swapping these two lines would swap the parts.
    this.choice_1 = Choice_1.parse(mapping.getElem(index++), ext, listener);
    this.choice_2 = Choice_2.parse(mapping.getElem(index++), ext, listener);
  }

  Element_testequal(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Pulls the DOM element out of the mapping with extractElement, then continues in the DOM
    // constructor, which derives the content mapping again from that element.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_testequal(Element... elements) throws TDOMException
  {
    // Semiparses with no attributes. The varargs array is the ordered child list, for example one
    // constant followed by one optarg.
    this(null, elements);
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_testequal(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // Given attributes are applied first; initAttrs() runs in either case.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    // Both choices are taken from the same iterator in order. With children [constant, optarg],
    // choice_1 becomes Choice_1_Alt_1 and choice_2 becomes Choice_2_Alt_2.
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    Choice_1 choice_1 = Choice_1.semiparse(iterator);
    Choice_2 choice_2 = Choice_2.semiparse(iterator);
    set(choice_1, choice_2);
    // Anything left after the second part is an error. With [constant, optarg, constant], the
    // message names the third element.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Choice_1 choice_1, Choice_2 choice_2)
  {
    // choice_1 is checked and stored before choice_2, so if the second check throws, the first
    // assignment has already taken effect.
    this.choice_1 = checkStrict("choice_1", choice_1);
    this.choice_2 = checkStrict("choice_2", choice_2);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes only the two parts, each with its own alternative index, and no tag or attribute
    // data. For a constant then an optarg, the stream holds 0, the constant, 1, the optarg.
    choice_1.encode(false, out, ext);
    choice_2.encode(false, out, ext);
  }

  static Element_testequal decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
  {
    // Java evaluates arguments left to right, so Choice_1 reads its part before Choice_2, matching
    // the order of encode.
    return new Element_testequal(Choice_1.decode(in, ext), Choice_2.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Flattens to the two child elements in content order, through each alternative's own snapshot
    // method.
    choice_1.__dumpElementSnapshot(list);
    choice_2.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    // Lets the iterator-based lookahead and semiparse recognise a testequal by number rather than
    // by name.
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
    // Returns the previous first part; nothing changes if checkStrict throws.
    Choice_1 old = choice_1;
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  @User
  public Choice_2 getChoice_2()
  {
    return choice_2;
  }

  @User
  public Choice_2 setChoice_2(Choice_2 replacement)
  {
    // Returns the previous second part under the same rule as setChoice_1.
    Choice_2 old = choice_2;
    this.choice_2 = checkStrict("newChoice_2", replacement);
    return old;
  }

  static Element_testequal parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // DOM entry point; the private constructor does all the work, including parsing both parts.
    return new Element_testequal(dom, ext, listener);
  }

  static Element_testequal parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_testequal(content, ext, listener);
  }

  private static TypedContent.ParsingConstructor<? extends Element_testequal, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_testequal, Extension, TdomAttributeException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_testequal, Element, Extension, TDOMException> getParseClosure()
  {
    // Lazily created adapter for the whole element. Its two overloads forward to the
    // ContentMapping parse and the SAX parse.
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_testequal, Element, Extension, TDOMException>()
      {
        @Override
        public Element_testequal newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_testequal.parse(mapping, ext, listener);
        }

        @Override
        public Element_testequal newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_testequal.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_testequal, Extension, TdomAttributeException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      // Decode adapter forwarding to decode, which expects both parts encoded back to back.
      decodeClosure = new TypedContent.DecodingConstructor<Element_testequal, Extension, TdomAttributeException>()
      {
        @Override
        public Element_testequal newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException, TdomAttributeException
        {
          return Element_testequal.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * testequal declares no attributes, so attributes passed in from a start tag or the semiparsing
   * constructor are accepted and dropped here.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  static Element_testequal[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_testequal> content = new ArrayList<Element_testequal>();
    // Zero or more consecutive testequal elements. lookahead tests only for the start tag, so a
    // testequal with wrong content is reported by parse rather than skipped.
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_testequal[content.size()]);
  }

  static Element_testequal[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_testequal> content = new ArrayList<Element_testequal>();
    // The first parse runs without a lookahead check, so at least one testequal is required.
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_testequal[content.size()]);
  }

  static Element_testequal parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Null when the next event is not a testequal start tag.
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  static Element_testequal[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_testequal> content = new ArrayList<Element_testequal>();
    // Collects already built testequal elements for as long as the next one carries TAG_INDEX.
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_testequal[content.size()]);
  }

  static Element_testequal[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_testequal> content = new ArrayList<Element_testequal>();
    // One mandatory element: semiparse runs before any lookahead and throws on an empty iterator
    // or on a different element.
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_testequal[content.size()]);
  }

  @Opt
  static Element_testequal semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Returns the next element only if it is a testequal; otherwise returns null.
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    // Checks only for a start tag with this namespace name. ext and allow_eof are not consulted,
    // so an end-element event never counts as a match here.
    return strm.lookaheadStartElement(name);
  }

  public static Element_testequal parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location after the
    // content but before the end tag; both are attached to the result.
    Location start = strm.getLocation();
    // Consumes the start tag and keeps its attributes. The variable is final so that the anonymous
    // subclass below can capture it.
    final Attributes attrs = matchStartElement(strm, name);
    // The parts come in order: the first from the next child, the second from the one after. Each
    // parse throws TDOMException if neither a constant nor an optarg starts there.
    Choice_1 choice_1 = Choice_1.parse(strm, ext, listener);
    Choice_2 choice_2 = Choice_2.parse(strm, ext, listener);
    Location end = strm.getLocation();
    // The end tag is expected straight after the second part.
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs(), so the constructor's call applies the captured
    // start-tag attributes. The result is therefore an instance of an anonymous subclass of
    // Element_testequal.
    Element_testequal result = new Element_testequal(choice_1, choice_2)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional. It hears about this element only after both parts, which received
    // the same listener, are fully built.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // True only if an element remains and its tag index equals TAG_INDEX.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  static Element_testequal semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    // Unlike parse, this builds nothing: it checks the next already built element and returns it
    // cast, or throws naming what was found or the end.
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_testequal)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  @Override
  public void host(Visitor v)
  {
    // Visitor overload for the whole testequal element.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    m.action(this);
  }

  public final Element_testequal checkRequiredAttrs()
  {
    // testequal has no required attributes, so there is nothing to check.
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a new ElementInfo on each call, pairing the namespace name with this class.
    return new TypedDTD.ElementInfo(name, Element_testequal.class);
  }
}
