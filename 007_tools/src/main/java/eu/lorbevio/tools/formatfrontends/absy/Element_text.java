/*
 * Models the text element, whose content is exactly one child out of from, too, numberedref,
 * t_seq, t_alt and t_choice. The abstract Choice_1 holds that child through six subclasses, and
 * each subclass wraps one child kind under a fixed altIndex from 0 to 5. An Element_text can be
 * built in four ways: from a DOM element through a ContentMapping, from a SAX event stream by
 * peeking at the next start tag, by semiparsing a list of already-built elements, or by decoding a
 * binary stream. Encoding writes the alternative index, bounded to 0..5, and then the child, and
 * decoding reads them back in the same order. Statically cached closures expose the parse and
 * decode entry points to generic runtime code.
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
 * Representation of &lt;text&gt; nodes.
 *
 * {@content <!ELEMENT text ((from | too | numberedref | t_seq | t_alt | t_choice))>}
 */
@User
public class Element_text
  extends Element_atom
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * getTagIndex reports this number. Iterator lookahead and semiparse compare it against the next
   * element, so they can recognise an already-built text element without comparing names.
   */
  public static final int TAG_INDEX = 36;

  public static final String TAG_NAME = "text";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * This qualified name is built once from TAG_NAME. SAX lookahead, matchStartElement,
   * matchEndElement and the semiparse error messages all use it.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * The choice ((from | too | numberedref | t_seq | t_alt | t_choice)) of Element_text; altIndex 0 .. 5 names the
   * alternative class.
   */
  @User
  public abstract static class Choice_1 extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Each subclass constructor passes its own fixed value: 0 for Alt_1 up to 5 for Alt_6. That is
     * why, for the six subclasses here, the isAlt_k and toAlt_k tests on altIndex always agree
     * with the concrete class.
     */
    public Choice_1(int altIndex)
    {
      super(altIndex);
    }

    /**
     * Reads the alternative index with the same 0..5 bounds that the alternatives' encode methods
     * use, then lets that alternative read the child that follows. For example, a stream written
     * by Choice_1_Alt_4.encode starts with 3, so case 3 runs and Element_t_seq.decode reads the
     * t_seq. The index and the child are read back to back, so the stream must be positioned
     * exactly where encode began.
     */
    static Choice_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 5))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, ext);
      case 1:
        return Choice_1_Alt_2.decode(in, ext);
      case 2:
        return Choice_1_Alt_3.decode(in, ext);
      case 3:
        return Choice_1_Alt_4.decode(in, ext);
      case 4:
        return Choice_1_Alt_5.decode(in, ext);
      case 5:
        return Choice_1_Alt_6.decode(in, ext);
      }
      return null; /* Should never happen */
    }

    /**
     * Builds the choice from a DOM content mapping. getIndex says which of the six alternatives
     * matched, and getAlt supplies the nested mapping for that alternative's mapping constructor.
     * For example, index 2 constructs Choice_1_Alt_3, which parses an Element_numberedref from
     * getAlt().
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
      case 4:
        return new Choice_1_Alt_5(mapping.getAlt(), ext, listener);
      case 5:
        return new Choice_1_Alt_6(mapping.getAlt(), ext, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * Tests altIndex rather than the class. For example, on a Choice_1_Alt_5 (altIndex 4) only
     * isAlt_5 returns true.
     */
    @User
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }

    /**
     * Returns this, cast to the alternative class, when altIndex is 0. Otherwise it returns null
     * rather than throwing, so callers can branch on the result without instanceof.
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

    /**
     * Same pattern as isAlt_1 with index 1. On a Choice_1_Alt_2, toAlt_2 succeeds and every other
     * toAlt_k returns null.
     */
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

    @User
    public final boolean isAlt_5()
    {
      return altIndex == 4;
    }

    @User
    @Opt
    public final Choice_1_Alt_5 toAlt_5()
    {
      if (altIndex == 4)
        return (Choice_1_Alt_5)this;
      else
        return null;
    }

    @User
    public final boolean isAlt_6()
    {
      return altIndex == 5;
    }

    @User
    @Opt
    public final Choice_1_Alt_6 toAlt_6()
    {
      if (altIndex == 5)
        return (Choice_1_Alt_6)this;
      else
        return null;
    }

    /**
     * These factories return the base type Choice_1, so content can be written as new
     * Element_text(Choice_1.alt_1(fromElem)) without naming the subclass. Each one goes through a
     * public alternative constructor, so the child passes through checkStrict before it is stored.
     */
    @User
    public static Choice_1 alt_1(Element_from elem_1_from)
    {
      return new Choice_1_Alt_1(elem_1_from);
    }

    @User
    public static Choice_1 alt_2(Element_too elem_1_too)
    {
      return new Choice_1_Alt_2(elem_1_too);
    }

    @User
    public static Choice_1 alt_3(Element_numberedref elem_1_numberedref)
    {
      return new Choice_1_Alt_3(elem_1_numberedref);
    }

    @User
    public static Choice_1 alt_4(Element_t_seq elem_1_t_seq)
    {
      return new Choice_1_Alt_4(elem_1_t_seq);
    }

    @User
    public static Choice_1 alt_5(Element_t_alt elem_1_t_alt)
    {
      return new Choice_1_Alt_5(elem_1_t_alt);
    }

    @User
    public static Choice_1 alt_6(Element_t_choice elem_1_t_choice)
    {
      return new Choice_1_Alt_6(elem_1_t_choice);
    }


    /**
     * The two closures are created on their first request and kept in these static fields, and
     * later calls return the same object. They adapt the static parse and decode methods to the
     * ParsingConstructor and DecodingConstructor interfaces, so runtime code can create Choice_1
     * values without knowing this class.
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
            // Routes to the mapping-based parse, which dispatches on mapping.getIndex().
            return Choice_1.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            // Routes to the event-stream parse, which tries each alternative's lookahead in order.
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


    /**
     * Collects choices for as long as the next event starts one of the six child kinds. When the
     * first event matches none of them, the result is a zero-length array, not null.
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
     * The first parse runs without a lookahead. If the head starts none of the six kinds, the
     * TDOMException from parse propagates, so a returned array always has at least one entry.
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
     * Returns null, and consumes nothing, when the head does not start an alternative.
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
     * Same zero-or-more shape over already-built elements: lookahead only peeks at the iterator,
     * and semiparse consumes one element per round.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(iterator, false))
        content.add(semiparse(iterator));
      return content.toArray(new Choice_1[content.size()]);
    }

    /**
     * The first semiparse is unconditional, so an iterator that is empty or starts with a foreign
     * element fails with a TDOMException instead of producing an empty array.
     */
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
     * True when the next start element is any of the six child kinds. When allow_eof is set, an
     * end element at the head also counts, which lets a caller treat the choice as finished. The
     * child classes are always asked with false, so for them only a real start element counts.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_from.lookahead(strm, ext, false))
        return true;
      if (Element_too.lookahead(strm, ext, false))
        return true;
      if (Element_numberedref.lookahead(strm, ext, false))
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      if (Element_t_alt.lookahead(strm, ext, false))
        return true;
      if (Element_t_choice.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Tries Alt_1 through Alt_6 in a fixed order, and the first alternative whose lookahead
     * matches parses the child. For example, with <t_alt> at the head, the lookaheads of Alt_1 to
     * Alt_4 fail, Alt_5 matches, and Element_t_alt.parse consumes the element. If nothing matches,
     * the TDOMException carries strm.headToString() so the message shows what was found.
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
      if (Choice_1_Alt_5.lookahead(strm, ext, false))
        return Choice_1_Alt_5.parse(strm, ext, listener);
      if (Choice_1_Alt_6.lookahead(strm, ext, false))
        return Choice_1_Alt_6.parse(strm, ext, listener);
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator form of the stream lookahead. When allow_eof is set, an exhausted iterator counts
     * as a match. Otherwise each child class's own iterator lookahead judges the next element.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_from.lookahead(iterator, false))
        return true;
      if (Element_too.lookahead(iterator, false))
        return true;
      if (Element_numberedref.lookahead(iterator, false))
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      if (Element_t_alt.lookahead(iterator, false))
        return true;
      if (Element_t_choice.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Picks an alternative by peeking and then lets it consume exactly one element. When nothing
     * matches, the error names the next element, or reads "(end of content)" when the iterator is
     * empty. Semiparsing an empty element list therefore fails here.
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
      if (Choice_1_Alt_5.lookahead(iterator, false))
        return Choice_1_Alt_5.semiparse(iterator);
      if (Choice_1_Alt_6.lookahead(iterator, false))
        return Choice_1_Alt_6.semiparse(iterator);
      throw new TDOMException(iterator.hasNext()
                              ? iterator.lookahead(0).getName().toString()
                              : "(end of content)");
    }

    /**
     * Overload resolution picks the visit overload for the static type Choice_1. Each alternative
     * overrides host, so a visitor normally sees the concrete subclass instead.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Same double dispatch for matchers. The alternatives override this as well, so the matcher's
     * action overload for the concrete subclass is chosen.
     */
    @Override
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Alternative 1: (from).
   */
  @User
  public static class Choice_1_Alt_1 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Equals the value this class passes to super and the index its encode writes.
     */
    public static final int ALT_INDEX = 0;

    /**
     * Package-private, so the mapping constructor can assign it directly. Public code changes it
     * through set or setElem_1_from.
     */
    Element_from elem_1_from;

    /**
     * Stores the child through set, so it goes through checkStrict under the name "elem_1_from"
     * before it is kept.
     */
    public Choice_1_Alt_1(Element_from elem_1_from)
    {
      super(0);
      set(elem_1_from);
    }

    /**
     * Choice_1.parse reaches this constructor once getIndex has chosen 0. It stores the parsed
     * child directly, without calling set.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(0);
      elem_1_from = Element_from.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_from elem_1_from)
    {
      this.elem_1_from = checkStrict("elem_1_from", elem_1_from);
    }

    /**
     * Writes the alternative index 0 with bounds 0..5 and then the child. Choice_1.decode reads
     * the index with the same bounds, so changing the index or the bounds on only one side would
     * make later reads misinterpret the stream.
     */
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      out.writeInt(0, 0, 5);
      elem_1_from.encode(false, out, ext);
    }

    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      // Choice_1.decode has already consumed the index, so this reads only the from element that
      // follows it.
      return new Choice_1_Alt_1(Element_from.decode(in, ext));
    }

    /**
     * Appends the single child, so a text holding this alternative contributes exactly one entry
     * to a snapshot list.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_from);
    }

    @User
    public Element_from getElem_1_from()
    {
      return elem_1_from;
    }

    /**
     * Returns the previous child. The old value is read before checkStrict runs, and if
     * checkStrict throws, the assignment is skipped and the field keeps its old value.
     */
    @User
    public Element_from setElem_1_from(Element_from replacement)
    {
      Element_from old = elem_1_from;
      this.elem_1_from = checkStrict("newElem_1_from", replacement);
      return old;
    }

    /**
     * Dispatches through Choice_1 and casts the result. The mapping must select index 0, otherwise
     * the cast throws ClassCastException.
     */
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      return (Choice_1_Alt_1)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

    /**
     * Cached like the Choice_1 closures, but these yield Choice_1_Alt_1 values directly.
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
     * Only a from start element, or an end element when allow_eof is set, satisfies this check.
     */
    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_from.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Performs no lookahead of its own. A head that is not a from element surfaces as whatever
     * Element_from.parse reports.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_from elem_1_from = Element_from.parse(strm, ext, listener);
      return new Choice_1_Alt_1(elem_1_from);
    }

    /**
     * Peeks at the iterator without consuming. When allow_eof is set, an empty iterator counts as
     * a match.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_from.lookahead(iterator, false))
        return true;
      return false;
    }

    /**
     * Consumes exactly one element through Element_from.semiparse and wraps it.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_from elem_1_from = Element_from.semiparse(iterator);
      return new Choice_1_Alt_1(elem_1_from);
    }

    /**
     * Overridden so visitors receive the Choice_1_Alt_1 overload instead of the Choice_1 one.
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
   * Alternative 2: (too).
   */
  @User
  public static class Choice_1_Alt_2 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;

    Element_too elem_1_too;

    public Choice_1_Alt_2(Element_too elem_1_too)
    {
      // Passes altIndex 1, so isAlt_2 and toAlt_2 are the tests that succeed on this class.
      super(1);
      set(elem_1_too);
    }

    Choice_1_Alt_2(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(1);
      elem_1_too = Element_too.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_too elem_1_too)
    {
      this.elem_1_too = checkStrict("elem_1_too", elem_1_too);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes index 1 within 0..5 before the too child, and case 1 of Choice_1.decode routes the
      // stream back to this class's decode.
      out.writeInt(1, 0, 5);
      elem_1_too.encode(false, out, ext);
    }

    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_2(Element_too.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_too);
    }

    @User
    public Element_too getElem_1_too()
    {
      return elem_1_too;
    }

    /**
     * Returns the replaced too element. If checkStrict rejects the replacement, the old child
     * stays in place.
     */
    @User
    public Element_too setElem_1_too(Element_too replacement)
    {
      Element_too old = elem_1_too;
      this.elem_1_too = checkStrict("newElem_1_too", replacement);
      return old;
    }

    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 1 for this cast to succeed.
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
      if (Element_too.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one too element from the stream and wraps it as alternative index 1.
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_too elem_1_too = Element_too.parse(strm, ext, listener);
      return new Choice_1_Alt_2(elem_1_too);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_too.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_too elem_1_too = Element_too.semiparse(iterator);
      return new Choice_1_Alt_2(elem_1_too);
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
   * Alternative 3: (numberedref).
   */
  @User
  public static class Choice_1_Alt_3 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 2;

    Element_numberedref elem_1_numberedref;

    /**
     * Stores the child through set, so it goes through checkStrict before it is kept.
     */
    public Choice_1_Alt_3(Element_numberedref elem_1_numberedref)
    {
      super(2);
      set(elem_1_numberedref);
    }

    Choice_1_Alt_3(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(2);
      elem_1_numberedref = Element_numberedref.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_numberedref elem_1_numberedref)
    {
      this.elem_1_numberedref = checkStrict("elem_1_numberedref", elem_1_numberedref);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes index 2 within 0..5 before the numberedref child, and case 2 of Choice_1.decode
      // reads it back.
      out.writeInt(2, 0, 5);
      elem_1_numberedref.encode(false, out, ext);
    }

    static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_3(Element_numberedref.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_numberedref);
    }

    @User
    public Element_numberedref getElem_1_numberedref()
    {
      return elem_1_numberedref;
    }

    @User
    public Element_numberedref setElem_1_numberedref(Element_numberedref replacement)
    {
      Element_numberedref old = elem_1_numberedref;
      this.elem_1_numberedref = checkStrict("newElem_1_numberedref", replacement);
      return old;
    }

    static Choice_1_Alt_3 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 2 for this cast to succeed.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_numberedref.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one numberedref element from the stream. Choice_1.parse only reaches this method
     * after the lookahead of Alt_1 and Alt_2 has failed.
     */
    public static Choice_1_Alt_3 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_numberedref elem_1_numberedref = Element_numberedref.parse(strm, ext, listener);
      return new Choice_1_Alt_3(elem_1_numberedref);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_numberedref.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_numberedref elem_1_numberedref = Element_numberedref.semiparse(iterator);
      return new Choice_1_Alt_3(elem_1_numberedref);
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
   * Alternative 4: (t_seq).
   */
  @User
  public static class Choice_1_Alt_4 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 3;

    Element_t_seq elem_1_t_seq;

    public Choice_1_Alt_4(Element_t_seq elem_1_t_seq)
    {
      super(3);
      set(elem_1_t_seq);
    }

    Choice_1_Alt_4(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(3);
      elem_1_t_seq = Element_t_seq.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_t_seq elem_1_t_seq)
    {
      this.elem_1_t_seq = checkStrict("elem_1_t_seq", elem_1_t_seq);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes index 3 within 0..5 before the t_seq child, and case 3 of Choice_1.decode reads it
      // back.
      out.writeInt(3, 0, 5);
      elem_1_t_seq.encode(false, out, ext);
    }

    static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_4(Element_t_seq.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_seq);
    }

    @User
    public Element_t_seq getElem_1_t_seq()
    {
      return elem_1_t_seq;
    }

    @User
    public Element_t_seq setElem_1_t_seq(Element_t_seq replacement)
    {
      Element_t_seq old = elem_1_t_seq;
      this.elem_1_t_seq = checkStrict("newElem_1_t_seq", replacement);
      return old;
    }

    static Choice_1_Alt_4 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 3 for this cast to succeed.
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

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_seq.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one t_seq element from the stream and wraps it as alternative index 3.
     */
    public static Choice_1_Alt_4 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.parse(strm, ext, listener);
      return new Choice_1_Alt_4(elem_1_t_seq);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_seq.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_seq elem_1_t_seq = Element_t_seq.semiparse(iterator);
      return new Choice_1_Alt_4(elem_1_t_seq);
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
   * Alternative 5: (t_alt).
   */
  @User
  public static class Choice_1_Alt_5 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 4;

    Element_t_alt elem_1_t_alt;

    public Choice_1_Alt_5(Element_t_alt elem_1_t_alt)
    {
      super(4);
      set(elem_1_t_alt);
    }

    Choice_1_Alt_5(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(4);
      elem_1_t_alt = Element_t_alt.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_t_alt elem_1_t_alt)
    {
      this.elem_1_t_alt = checkStrict("elem_1_t_alt", elem_1_t_alt);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Writes index 4 within 0..5 before the t_alt child, and case 4 of Choice_1.decode reads it
      // back.
      out.writeInt(4, 0, 5);
      elem_1_t_alt.encode(false, out, ext);
    }

    static Choice_1_Alt_5 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_5(Element_t_alt.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_alt);
    }

    @User
    public Element_t_alt getElem_1_t_alt()
    {
      return elem_1_t_alt;
    }

    @User
    public Element_t_alt setElem_1_t_alt(Element_t_alt replacement)
    {
      Element_t_alt old = elem_1_t_alt;
      this.elem_1_t_alt = checkStrict("newElem_1_t_alt", replacement);
      return old;
    }

    static Choice_1_Alt_5 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 4 for this cast to succeed.
      return (Choice_1_Alt_5)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_5 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_5.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_5 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_5.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_5.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_alt.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one t_alt element from the stream and wraps it as alternative index 4.
     */
    public static Choice_1_Alt_5 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_alt elem_1_t_alt = Element_t_alt.parse(strm, ext, listener);
      return new Choice_1_Alt_5(elem_1_t_alt);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_alt.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_alt elem_1_t_alt = Element_t_alt.semiparse(iterator);
      return new Choice_1_Alt_5(elem_1_t_alt);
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
   * Alternative 6: (t_choice).
   */
  @User
  public static class Choice_1_Alt_6 extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 5;

    Element_t_choice elem_1_t_choice;

    public Choice_1_Alt_6(Element_t_choice elem_1_t_choice)
    {
      super(5);
      set(elem_1_t_choice);
    }

    Choice_1_Alt_6(ContentMapping mapping, Extension ext,
         TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      super(5);
      elem_1_t_choice = Element_t_choice.parse(mapping, ext, listener);
    }

    @User
    public void set(Element_t_choice elem_1_t_choice)
    {
      this.elem_1_t_choice = checkStrict("elem_1_t_choice", elem_1_t_choice);
    }

    public final void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
      // Index 5 equals the upper bound, so this is the highest index the stream holds for this
      // choice, and case 5 of Choice_1.decode reads it back.
      out.writeInt(5, 0, 5);
      elem_1_t_choice.encode(false, out, ext);
    }

    static Choice_1_Alt_6 decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
    {
      return new Choice_1_Alt_6(Element_t_choice.decode(in, ext));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      list.add(elem_1_t_choice);
    }

    @User
    public Element_t_choice getElem_1_t_choice()
    {
      return elem_1_t_choice;
    }

    @User
    public Element_t_choice setElem_1_t_choice(Element_t_choice replacement)
    {
      Element_t_choice old = elem_1_t_choice;
      this.elem_1_t_choice = checkStrict("newElem_1_t_choice", replacement);
      return old;
    }

    static Choice_1_Alt_6 parse(ContentMapping mapping, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      // The mapping must select index 5 for this cast to succeed.
      return (Choice_1_Alt_6)Choice_1.parse(mapping, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, TDOMException>()
        {
          @Override
          public Choice_1_Alt_6 newInstance(ContentMapping mapping, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_6.parse(mapping, ext, listener);
          }

          @Override
          public Choice_1_Alt_6 newInstance(SAXEventStream strm, Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws TDOMException
          {
            return Choice_1_Alt_6.parse(strm, ext, listener);
          }
        };
      }
      return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomContentException>()
        {
          @Override
          public Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
          {
            return Choice_1_Alt_6.decode(in, ext);
          }
        };
      }
      return decodeClosure;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_choice.lookahead(strm, ext, false))
        return true;
      return false;
    }

    /**
     * Consumes one t_choice element from the stream. It is tried last in Choice_1.parse, so it
     * runs only when no earlier alternative matched.
     */
    public static Choice_1_Alt_6 parse(SAXEventStream strm, Extension ext,
                               TypedNode.ParseListener<Element> listener) throws TDOMException
    {
      Element_t_choice elem_1_t_choice = Element_t_choice.parse(strm, ext, listener);
      return new Choice_1_Alt_6(elem_1_t_choice);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
    {
      if (allow_eof && !iterator.hasNext())
        return true;
      if (Element_t_choice.lookahead(iterator, false))
        return true;
      return false;
    }

    static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
      Element_t_choice elem_1_t_choice = Element_t_choice.semiparse(iterator);
      return new Choice_1_Alt_6(elem_1_t_choice);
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
   * The single content particle. The public paths store it through checkStrict, while the DOM
   * constructor assigns it directly.
   */
  Choice_1 choice_1;

  /**
   * Calls initAttrs() before set, so an initAttrs override in a subclass runs during construction.
   * The SAX parse relies on this with its anonymous subclass.
   */
  public Element_text(Choice_1 choice_1)
  {
    super(name);
    initAttrs();
    set(choice_1);
  }

  /**
   * DTD.dtd.parseContent matches the DOM children against the content model, and getElem(0) is the
   * mapping for the one choice particle. The index counter moves past each consumed particle. For
   * example, a text whose only child is too yields a mapping with getIndex 1, so Choice_1_Alt_2 is
   * built.
   */
  private Element_text(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    super(dom);
    ContentMapping mapping = DTD.dtd.parseContent(dom);
    int index = 0;
    this.choice_1 = Choice_1.parse(mapping.getElem(index++), ext, listener);
  }

  Element_text(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // Uses extractElement to get the DOM element for the mapping, then parses its content through
    // the DOM constructor.
    this(extractElement(content), ext, listener);
  }

  @SafeVarargs
  public Element_text(Element... elements) throws TDOMException
  {
    // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
    this(null, elements);
  }

  /**
   * Builds a text from already-constructed children, and the list must hold exactly one child of
   * the six kinds. For example, (fromElem) yields Alt_1. An empty list fails in semiparse with
   * "(end of content)". (fromElem, tooElem) takes the from element, then rejects the leftover too
   * as an unexpected element.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_text(@Opt Attributes attributes, Element... elements) throws TDOMException
  {
    super(name);
    // initAttrs(Attributes) runs before initAttrs(). In this class it has an empty body, because
    // text declares no attributes.
    if (attributes != null)
      initAttrs(attributes);
    initAttrs();
    LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elements);
    // Consumes at most one element. What remains in the iterator is checked right after the choice
    // is stored.
    Choice_1 choice_1 = Choice_1.semiparse(iterator);
    set(choice_1);
    // Fails when elements remain, so a successfully constructed text has consumed every element it
    // was given.
    if (iterator.hasNext())
      throw new TDOMException("expected end, found <" + iterator.next().getName() + ">");
  }

  public void set(Choice_1 choice_1)
  {
    this.choice_1 = checkStrict("choice_1", choice_1);
  }

  @Override
  public final void encode(EncodingOutputStream out, Extension ext) throws IOException
  {
    // Writes only the choice content, the alternative index followed by the child, with no marker
    // for text itself. A reader must already know that a text comes next, as decode assumes.
    choice_1.encode(false, out, ext);
  }

  static Element_text decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
  {
    // Mirrors encode: it reads the choice and wraps it through the public constructor, so the
    // value goes through checkStrict again.
    return new Element_text(Choice_1.decode(in, ext));
  }

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    // Delegates, so the snapshot receives the chosen child element itself rather than the choice
    // wrapper. For a text holding a from element, the list gains that Element_from.
    choice_1.__dumpElementSnapshot(list);
  }

  @Override
  public final int getTagIndex()
  {
    // Fixed at 36, and final, so subclasses such as the anonymous one built by the SAX parse are
    // still recognised by tag index.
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
    this.choice_1 = checkStrict("newChoice_1", replacement);
    return old;
  }

  static Element_text parse(org.w3c.dom.Element dom, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_text(dom, ext, listener);
  }

  static Element_text parse(ContentMapping content, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    return new Element_text(content, ext, listener);
  }

  /**
   * Cached like the Choice_1 closures, but these yield whole Element_text values for runtime code
   * that builds elements by kind.
   */
  private static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension, TDOMException> parseClosure;

  private static TypedContent.DecodingConstructor<? extends Element_text, Extension, TdomContentException> decodeClosure;

  static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_text, Element, Extension, TDOMException>()
      {
        @Override
        public Element_text newInstance(ContentMapping mapping, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_text.parse(mapping, ext, listener);
        }

        @Override
        public Element_text newInstance(SAXEventStream strm, Extension ext,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return Element_text.parse(strm, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_text, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_text, Extension, TdomContentException>()
      {
        @Override
        public Element_text newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException
        {
          return Element_text.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * Empty, because text declares no attributes. Attributes passed in by the SAX parse or the
   * semiparsing constructor are therefore not stored by this class.
   */
  @Override
  protected void initAttrs(Attributes attributes)
  {
  }

  /**
   * Collects text elements for as long as the next event starts one. Lookahead checks only the
   * start tag name, so an invalid inner choice is reported by parse, not skipped.
   */
  static Element_text[] parseStar(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_text> content = new ArrayList<Element_text>();
    while (lookahead(strm, ext, false))
      content.add(parse(strm, ext, listener));
    return content.toArray(new Element_text[content.size()]);
  }

  /**
   * The first element is parsed without lookahead, so a missing text fails in matchStartElement
   * instead of producing an empty array.
   */
  static Element_text[] parsePlus(SAXEventStream strm, Extension ext,
                           TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    List<Element_text> content = new ArrayList<Element_text>();
    do
    {
      content.add(parse(strm, ext, listener));
    }
    while (lookahead(strm, ext, false));
    return content.toArray(new Element_text[content.size()]);
  }

  static Element_text parseOptional(SAXEventStream strm, Extension ext,
                             TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    if (lookahead(strm, ext, false))
      return parse(strm, ext, listener);
    else
      return null;
  }

  /**
   * Uses the tag-index lookahead on already-built elements. An empty or non-matching head yields a
   * zero-length array.
   */
  static Element_text[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_text> content = new ArrayList<Element_text>();
    while (lookahead(iterator, false))
      content.add(semiparse(iterator));
    return content.toArray(new Element_text[content.size()]);
  }

  static Element_text[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    List<Element_text> content = new ArrayList<Element_text>();
    do
    {
      content.add(semiparse(iterator));
    }
    while (lookahead(iterator, false));
    return content.toArray(new Element_text[content.size()]);
  }

  @Opt
  static Element_text semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (lookahead(iterator, false))
      return semiparse(iterator);
    else
      return null;
  }

  /**
   * The result depends only on whether the next event is a start element named text.
   */
  static boolean lookahead(SAXEventStream strm, Extension ext, boolean allow_eof)
  {
    return strm.lookaheadStartElement(name);
  }

  public static Element_text parse(SAXEventStream strm, Extension ext,
      TypedNode.ParseListener<Element> listener) throws TDOMException
  {
    // The start location is taken before the start tag is matched. The end location is taken after
    // the content but before the end tag, so the recorded span ends where the end tag begins.
    Location start = strm.getLocation();
    // Consumes the start tag and returns its attributes. The variable is final so the anonymous
    // subclass below can read it.
    final Attributes attrs = matchStartElement(strm, name);
    // Parses the one required choice. If the head starts none of the six kinds, the TDOMException
    // from Choice_1.parse ends the parse before the end tag is matched.
    Choice_1 choice_1 = Choice_1.parse(strm, ext, listener);
    Location end = strm.getLocation();
    matchEndElement(strm, name);
    // The anonymous subclass overrides initAttrs() so that the constructor's call to it applies
    // the attributes read from the start tag. getTagIndex still returns 36 for the subclass.
    Element_text result = new Element_text(choice_1)
    {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result.setLocation(start, end);
    // The listener is optional. It is called only after the choice content and the location are
    // set, so it receives a complete element.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allow_eof)
  {
    // Identifies a text element by its tag index rather than by class or name, and returns false
    // on an empty iterator.
    return iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
  }

  /**
   * Unlike the SAX path, nothing is parsed here: the next element must already be a text element
   * and is consumed as is. Errors name the expected tag and either the tag found or the end of the
   * list.
   */
  static Element_text semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
  {
    if (!iterator.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element next = iterator.lookahead(0);
    // The cast relies on tag index 36 identifying an Element_text, which getTagIndex guarantees
    // for this class and its subclasses.
    if (next.getTagIndex() == TAG_INDEX)
      return (Element_text)iterator.next();
    else
      throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
  }

  /**
   * Overload resolution picks the visitor's visit overload for Element_text.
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

  /**
   * Returns this unchanged, because text has no required attributes. This lets the call be chained
   * after construction.
   */
  public final Element_text checkRequiredAttrs()
  {
    return this;
  }

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Creates a new ElementInfo on each call, pairing the qualified name text with this class.
    return new TypedDTD.ElementInfo(name, Element_text.class);
  }
}
