/*
 * Typed model of the atom element, whose content is exactly one of ten alternatives, each held in
 * its own subclass of Choice_1. An atom can be built four ways: from a DOM element through a
 * ContentMapping, from a SAX event stream by lookahead and recursive descent, by semiparsing an
 * array of already-built child elements, or by decoding a stream in which every alternative is
 * prefixed with its index 0..9. Encoding mirrors decoding: the element writes only its choice, and
 * the choice writes its index and then its children in document order. Visitors and matchers reach
 * the concrete alternative by double dispatch through host and identify. Lazily cached parse and
 * decode closures let generic runtime code, such as TypedElement.parseOptional, call the static
 * parse and decode methods.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * Elementclass.
 * <p>
 * {@link Visitor} and {@link Matcher} are applicable
 * <p>
 * DTD: <code>
 * &lt;!ELEMENT atom (
 *   (hIMPLICIT?, reference)|
 *    insertion            |
 *    greedyAtom           |
 *    gwrapper             |
 *    stringconst          |
 *    deznum               |
 *    hexnum               |
 *    charset              |
 *    hCHARS               |
 *    grammarexpr)
 * &gt;
 * </code>
 */
@Undocumented
public class Element_atom
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /** index of this element class within its module. */
  public static final int TAG_INDEX = 49;

  /**
   * The single content child. The public constructor and both setters pass it through checkStrict,
   * while the DOM constructor assigns the parse result directly.
   */
  Choice_1 choice_1;

  public static final String TAG_NAME = "atom";

  public static final String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * Choice with anonymous alternatives:
   * <code>(hIMPLICIT?, reference)|insertion|greedyAtom|gwrapper|stringconst|deznum|hexnum|charset|hCHARS|grammarexpr</code>
   */
  @Undocumented
  public static abstract class Choice_1
    extends TypedChoice<Extension>
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    /**
     * Stores the alternative index in TypedChoice and then calls the no-argument set(), which does
     * nothing here. Each alternative's constructor assigns its own fields only after this returns,
     * so those fields are still unset while the base constructor runs.
     */
    public Choice_1(int alt)
    {
      super(alt);
      set();
    }

    /**
     * Hook called by the base constructor. The alternatives declare set overloads with parameters
     * rather than overriding this method, so the call has no effect on their fields.
     */
    public void set()
    {
    }

    /**
     * Builds the alternative that the mapping names. cm.getIndex() selects the subclass, and
     * cm.getAlt() is handed to that subclass's mapping constructor, which reads the children.
     * Index order matches ALT_INDEX, so index 5 yields a Choice_1_Alt_6 holding a deznum.
     */
    static Choice_1 parse(
      ContentMapping cm,
      Extension extension,
      ParseListener<Element> pl
    )
      throws TdomContentException
    {
      switch (cm.getIndex()) {
      // choice branches
      case 0:
        return new Choice_1_Alt_1(cm.getAlt(), extension, pl);
      case 1:
        return new Choice_1_Alt_2(cm.getAlt(), extension, pl);
      case 2:
        return new Choice_1_Alt_3(cm.getAlt(), extension, pl);
      case 3:
        return new Choice_1_Alt_4(cm.getAlt(), extension, pl);
      case 4:
        return new Choice_1_Alt_5(cm.getAlt(), extension, pl);
      case 5:
        return new Choice_1_Alt_6(cm.getAlt(), extension, pl);
      case 6:
        return new Choice_1_Alt_7(cm.getAlt(), extension, pl);
      case 7:
        return new Choice_1_Alt_8(cm.getAlt(), extension, pl);
      case 8:
        return new Choice_1_Alt_9(cm.getAlt(), extension, pl);
      case 9:
        return new Choice_1_Alt_10(cm.getAlt(), extension, pl);
      // An index outside 0..9 yields null rather than an exception, and callers that store the
      // result directly keep that null.
      default:
        return null;
      }
    }

    /**
     * Reverses encode. The first value on the stream is the alternative index, which the
     * alternative's encode writes with range 0..9, and the matching subclass then reads its
     * children. A stream produced by Choice_1_Alt_7.encode starts with 6 and is routed to
     * Choice_1_Alt_7.decode.
     */
    static Choice_1 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // The bounds 0 and 9 here match the bounds each alternative passes to writeInt. Adding or
      // removing an alternative means changing both sides together, or the index read back would
      // no longer select the right class.
      switch(dis.readInt(0, 9))
      {
        case 0:
          return Choice_1_Alt_1.decode(dis, extension);
        case 1:
          return Choice_1_Alt_2.decode(dis, extension);
        case 2:
          return Choice_1_Alt_3.decode(dis, extension);
        case 3:
          return Choice_1_Alt_4.decode(dis, extension);
        case 4:
          return Choice_1_Alt_5.decode(dis, extension);
        case 5:
          return Choice_1_Alt_6.decode(dis, extension);
        case 6:
          return Choice_1_Alt_7.decode(dis, extension);
        case 7:
          return Choice_1_Alt_8.decode(dis, extension);
        case 8:
          return Choice_1_Alt_9.decode(dis, extension);
        case 9:
          return Choice_1_Alt_10.decode(dis, extension);
      }
      // Reached only when the value read falls outside 0..9, in which case null is returned.
      return null;
    }

    /**
     * The base version adds nothing. Every alternative overrides it to append its own child
     * elements to out, in document order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      // overridden by each alternative
    }

    /**
     * Built on the first getParseClosure call and reused afterwards. The decodeClosure field below
     * follows the same pattern for getDecodeClosure.
     */
    private static ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure()
    {
      // Created on the first request, and later calls return the cached instance. Its newInstance
      // forwards straight to the static decode of Choice_1, so the index is read first.
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>()
        {

          @Override
          public Choice_1 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure()
    {
      // Created on the first request. The closure offers both construction paths, a ContentMapping
      // taken from a DOM element and a SAX event stream, and each forwards to the matching static
      // parse overload.
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Parses one or more consecutive choices from the SAX stream. The first is parsed without a
     * lookahead check, so input with no matching start throws from parse. Further items are taken
     * while lookahead still sees a start that can begin an alternative.
     */
    static Choice_1[] parsePlus(
      SAXEventStream saxes,
      Extension extension,
      ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      // first one
      java.util.List<Choice_1> resultList = new java.util.ArrayList<>();
      resultList.add(parse(saxes, extension, pl));
      // test for more
      while (lookahead(saxes, extension, false))
        resultList.add(parse(saxes, extension, pl));
      // retrieve result
      return resultList.toArray(new Choice_1[resultList.size()]);
    }

    /**
     * Zero or more choices. Returns an empty array when the next event begins none of the ten
     * alternatives.
     */
    static Choice_1[] parseStar(
      SAXEventStream saxes,
      Extension extension,
      ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      // possibly repeated only if lookahead is ok
      java.util.List<Choice_1> resultList = new java.util.ArrayList<>();
      while (lookahead(saxes, extension, false))
        resultList.add(parse(saxes, extension, pl));
      // retrieve result
      return resultList.toArray(new Choice_1[resultList.size()]);
    }

    /**
     * Zero or one choice. Returns null when lookahead rejects the next event, so the caller can
     * test for an absent atom content.
     */
    static Choice_1 parseOptional(
      SAXEventStream saxes,
      Extension extension,
      ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      // possibly omitted if lookahead is not ok
      if (lookahead(saxes, extension, false))
        return parse(saxes, extension, pl);
      else
        return null;
    }

    /**
     * True when the next event could begin any alternative, that is, the union of the leading
     * elements of all ten. Both hIMPLICIT and reference can begin the first alternative because
     * hIMPLICIT is optional there. Any single hit returns true, so the order of the checks affects
     * only how many tests run.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (Element_reference.lookahead(saxes, extension, false))
        return true;
      if (Element_deznum.lookahead(saxes, extension, false))
        return true;
      // With allowEnd set, an end-element event also counts as acceptable. Every caller in this
      // file passes false.
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_charset.lookahead(saxes, extension, false))
        return true;
      if (Element_stringconst.lookahead(saxes, extension, false))
        return true;
      if (Element_hexnum.lookahead(saxes, extension, false))
        return true;
      if (Element_grammarexpr.lookahead(saxes, extension, false))
        return true;
      if (Element_hIMPLICIT.lookahead(saxes, extension, false))
        return true;
      if (Element_insertion.lookahead(saxes, extension, false))
        return true;
      if (Element_hCHARS.lookahead(saxes, extension, false))
        return true;
      if (Element_greedyAtom.lookahead(saxes, extension, false))
        return true;
      if (Element_gwrapper.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    /**
     * Recursive-descent dispatch that parses the first alternative whose lookahead accepts the
     * next event. The tests run from the tenth alternative down to the first, so if two leading
     * sets ever overlapped, the higher-numbered alternative would take the input.
     */
    public static Choice_1 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      if (Choice_1_Alt_10.lookahead(saxes, extension, false))
        return Choice_1_Alt_10.parse(saxes, extension, pl);
      if (Choice_1_Alt_9.lookahead(saxes, extension, false))
        return Choice_1_Alt_9.parse(saxes, extension, pl);
      if (Choice_1_Alt_8.lookahead(saxes, extension, false))
        return Choice_1_Alt_8.parse(saxes, extension, pl);
      if (Choice_1_Alt_7.lookahead(saxes, extension, false))
        return Choice_1_Alt_7.parse(saxes, extension, pl);
      if (Choice_1_Alt_6.lookahead(saxes, extension, false))
        return Choice_1_Alt_6.parse(saxes, extension, pl);
      if (Choice_1_Alt_5.lookahead(saxes, extension, false))
        return Choice_1_Alt_5.parse(saxes, extension, pl);
      if (Choice_1_Alt_4.lookahead(saxes, extension, false))
        return Choice_1_Alt_4.parse(saxes, extension, pl);
      if (Choice_1_Alt_3.lookahead(saxes, extension, false))
        return Choice_1_Alt_3.parse(saxes, extension, pl);
      if (Choice_1_Alt_2.lookahead(saxes, extension, false))
        return Choice_1_Alt_2.parse(saxes, extension, pl);
      // The first alternative is tried last. Its lookahead accepts either an hIMPLICIT start or a
      // reference start, so input consisting of hIMPLICIT followed by reference lands here.
      if (Choice_1_Alt_1.lookahead(saxes, extension, false))
        return Choice_1_Alt_1.parse(saxes, extension, pl);
      // No alternative matched. The exception carries the namespace name that the stream reports
      // for its current event.
      throw new TdomContentException(null, saxes.getNamespaceName());
    }

    /**
     * Semiparsing counterpart of parsePlus, working over already-built child elements. The first
     * choice is mandatory, so semiparse throws if none can be formed.
     */
    static Choice_1[] semiparsePlus(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      // first one
      java.util.List<Choice_1> resultList = new java.util.ArrayList<>();
      resultList.add(semiparse(mli));
      // test for more
      while (lookahead(mli, false))
        resultList.add(semiparse(mli));
      // retrieve result
      return resultList.toArray(new Choice_1[resultList.size()]);
    }

    /**
     * Collects choices while the next element can begin one. It stops at the first element that
     * cannot, and that element stays in the iterator for the caller.
     */
    static Choice_1[] semiparseStar(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      // possibly repeated only if lookahead is ok
      java.util.List<Choice_1> resultList = new java.util.ArrayList<>();
      while (lookahead(mli, false))
        resultList.add(semiparse(mli));
      // retrieve result
      return resultList.toArray(new Choice_1[resultList.size()]);
    }

    /**
     * Returns null when the next element, or the end of the iterator, cannot begin a choice.
     */
    static @Opt Choice_1 semiparseOptional(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      // possibly omitted if lookahead is not ok
      if (lookahead(mli, false))
        return semiparse(mli);
      else
        return null;
    }

    /**
     * Applies the same leading-element union as the SAX lookahead, but tests the next element of
     * the iterator instead of the next SAX event.
     */
    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (Element_reference.lookahead(mli, false))
        return true;
      if (Element_deznum.lookahead(mli, false))
        return true;
      // An exhausted iterator plays the part of the end-element event here. With allowEnd set,
      // having no remaining elements counts as acceptable.
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_charset.lookahead(mli, false))
        return true;
      if (Element_stringconst.lookahead(mli, false))
        return true;
      if (Element_hexnum.lookahead(mli, false))
        return true;
      if (Element_grammarexpr.lookahead(mli, false))
        return true;
      if (Element_hIMPLICIT.lookahead(mli, false))
        return true;
      if (Element_insertion.lookahead(mli, false))
        return true;
      if (Element_hCHARS.lookahead(mli, false))
        return true;
      if (Element_greedyAtom.lookahead(mli, false))
        return true;
      if (Element_gwrapper.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Picks an alternative in the same descending order as the SAX parse and lets it take its
     * elements from mli. Given elements [hexnum], only Choice_1_Alt_7.lookahead accepts, so the
     * result is a Choice_1_Alt_7.
     */
    static Choice_1 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      if (Choice_1_Alt_10.lookahead(mli, false))
        return Choice_1_Alt_10.semiparse(mli);
      if (Choice_1_Alt_9.lookahead(mli, false))
        return Choice_1_Alt_9.semiparse(mli);
      if (Choice_1_Alt_8.lookahead(mli, false))
        return Choice_1_Alt_8.semiparse(mli);
      if (Choice_1_Alt_7.lookahead(mli, false))
        return Choice_1_Alt_7.semiparse(mli);
      if (Choice_1_Alt_6.lookahead(mli, false))
        return Choice_1_Alt_6.semiparse(mli);
      if (Choice_1_Alt_5.lookahead(mli, false))
        return Choice_1_Alt_5.semiparse(mli);
      if (Choice_1_Alt_4.lookahead(mli, false))
        return Choice_1_Alt_4.semiparse(mli);
      if (Choice_1_Alt_3.lookahead(mli, false))
        return Choice_1_Alt_3.semiparse(mli);
      if (Choice_1_Alt_2.lookahead(mli, false))
        return Choice_1_Alt_2.semiparse(mli);
      if (Choice_1_Alt_1.lookahead(mli, false))
        return Choice_1_Alt_1.semiparse(mli);
      // There are two failure kinds. A remaining element that begins no alternative is reported by
      // its name, while an empty iterator raises TdomContentEndException, so callers can tell
      // missing content from wrong content.
      if (mli.hasNext()) {
        throw new TdomContentException(null, mli.lookahead(0).getName());
      } else {
        throw new TdomContentEndException(null);
      }
    }

    /**
     * Double dispatch for visitors. Each alternative overrides this, so visit receives the
     * concrete alternative type rather than Choice_1.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    /**
     * Matcher counterpart of host. The action overload is chosen by the static type of this, and
     * the alternatives narrow that type by overriding.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
    /**
     * Alternatives are told apart by the index stored in TypedChoice. isAlt_n tests for n minus
     * one, which is the ALT_INDEX of Choice_1_Alt_n.
     */
    @Undocumented
    public final boolean isAlt_1()
    {
      return altIndex == 0;
    }
    /**
     * Checked downcast. Returns this as the first alternative when the index is 0, and null
     * otherwise instead of throwing.
     */
    @Undocumented
    public final @Opt Choice_1_Alt_1 toAlt_1() {
      if(altIndex == 0) return (Choice_1_Alt_1) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_2()
    {
      return altIndex == 1;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_2 toAlt_2() {
      if(altIndex == 1) return (Choice_1_Alt_2) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_3()
    {
      return altIndex == 2;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_3 toAlt_3() {
      if(altIndex == 2) return (Choice_1_Alt_3) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_4()
    {
      return altIndex == 3;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_4 toAlt_4() {
      if(altIndex == 3) return (Choice_1_Alt_4) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_5()
    {
      return altIndex == 4;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_5 toAlt_5() {
      if(altIndex == 4) return (Choice_1_Alt_5) this;
      return null;
    }
    /**
     * Example: a choice built by alt(deznum) has index 5, so isAlt_6 is true and every other
     * isAlt_n is false.
     */
    @Undocumented
    public final boolean isAlt_6()
    {
      return altIndex == 5;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_6 toAlt_6() {
      if(altIndex == 5) return (Choice_1_Alt_6) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_7()
    {
      return altIndex == 6;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_7 toAlt_7() {
      if(altIndex == 6) return (Choice_1_Alt_7) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_8()
    {
      return altIndex == 7;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_8 toAlt_8() {
      if(altIndex == 7) return (Choice_1_Alt_8) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_9()
    {
      return altIndex == 8;
    }
    @Undocumented
    public final @Opt Choice_1_Alt_9 toAlt_9() {
      if(altIndex == 8) return (Choice_1_Alt_9) this;
      return null;
    }
    @Undocumented
    public final boolean isAlt_10()
    {
      return altIndex == 9;
    }
    /**
     * Index 9 belongs to the grammarexpr alternative, and toAlt_10 returns null for any other
     * index.
     */
    @Undocumented
    public final @Opt Choice_1_Alt_10 toAlt_10() {
      if(altIndex == 9) return (Choice_1_Alt_10) this;
      return null;
    }
    /**
     * Factories, one per alternative, chosen by the argument types. This is the only one that
     * takes two arguments. The hIMPLICIT argument may be null because set stores it unchecked,
     * while the reference goes through checkStrict.
     */
    @Undocumented
    public static Choice_1 alt(Element_hIMPLICIT elem_1_hIMPLICIT,Element_reference elem_1_reference) {
        return new Choice_1_Alt_1(elem_1_hIMPLICIT,elem_1_reference);
    }
    /**
     * Single-child factory. Like the remaining overloads, it wraps one element in its alternative
     * and routes it through that alternative's set.
     */
    @Undocumented
    public static Choice_1 alt(Element_insertion elem_1_insertion) {
        return new Choice_1_Alt_2(elem_1_insertion);
    }
    @Undocumented
    public static Choice_1 alt(Element_greedyAtom elem_1_greedyAtom) {
        return new Choice_1_Alt_3(elem_1_greedyAtom);
    }
    @Undocumented
    public static Choice_1 alt(Element_gwrapper elem_1_gwrapper) {
        return new Choice_1_Alt_4(elem_1_gwrapper);
    }
    @Undocumented
    public static Choice_1 alt(Element_stringconst elem_1_stringconst) {
        return new Choice_1_Alt_5(elem_1_stringconst);
    }
    /**
     * alt(deznum) yields a Choice_1_Alt_6, whose ALT_INDEX is 5, so its encode writes 5 before the
     * deznum.
     */
    @Undocumented
    public static Choice_1 alt(Element_deznum elem_1_deznum) {
        return new Choice_1_Alt_6(elem_1_deznum);
    }
    @Undocumented
    public static Choice_1 alt(Element_hexnum elem_1_hexnum) {
        return new Choice_1_Alt_7(elem_1_hexnum);
    }
    @Undocumented
    public static Choice_1 alt(Element_charset elem_1_charset) {
        return new Choice_1_Alt_8(elem_1_charset);
    }
    @Undocumented
    public static Choice_1 alt(Element_hCHARS elem_1_hCHARS) {
        return new Choice_1_Alt_9(elem_1_hCHARS);
    }
    @Undocumented
    public static Choice_1 alt(Element_grammarexpr elem_1_grammarexpr) {
        return new Choice_1_Alt_10(elem_1_grammarexpr);
    }

  }

  /**
   * First alternative: an optional hIMPLICIT followed by a mandatory reference. It is the only
   * alternative with more than one child or with an optional part.
   */
  @Undocumented
  public static class Choice_1_Alt_1
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    /**
     * Stored as altIndex and written first by encode. It must stay equal to the case label that
     * routes to this class in Choice_1.parse and Choice_1.decode.
     */
    public static final int ALT_INDEX = 0;

    /** adjustable: ONE(x?) means ZERO or ONE. */
    Element_hIMPLICIT elem_1_hIMPLICIT;

    /**
     * Mandatory second child. Every set and setter path passes it through checkStrict.
     */
    Element_reference elem_1_reference;

    /**
     * super stores index 0 and runs the empty set(). The two-argument set then fills both fields.
     */
    public Choice_1_Alt_1(
      Element_hIMPLICIT elem_1_hIMPLICIT,Element_reference elem_1_reference
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_hIMPLICIT,elem_1_reference);
    }

    /**
     * Builds this alternative from the mapping that Choice_1.parse hands over, reading its
     * children by position.
     */
    Choice_1_Alt_1(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      // Position counter over the mapping's children. Position 0 is the slot for the optional
      // hIMPLICIT and position 1 is the reference, so the reads below must stay in this order.
      int i = 0;
      // The optional child is built through hIMPLICIT's parse closure, which lets the generic
      // TypedElement.parseOptional construct it.
      this.elem_1_hIMPLICIT = (Element_hIMPLICIT) TypedElement.parseOptional(
        Element_hIMPLICIT.getParseClosure(), cm.getElem(i++), extension, pl
      );

      // The second slot, the reference, is parsed directly because it is mandatory.
      this.elem_1_reference = Element_reference.parse(
        cm.getElem(i++), extension, pl
      );

    }

    /**
     * Replaces both children at once; the public constructor calls it.
     */
    @Undocumented
    public void set(
      Element_hIMPLICIT elem_1_hIMPLICIT,Element_reference elem_1_reference
    )
    {
      // Stored without checkStrict, so null is accepted and means the optional hIMPLICIT is
      // absent.
      this.elem_1_hIMPLICIT = elem_1_hIMPLICIT;
      this.elem_1_reference = checkStrict(
        "elem_1_reference", elem_1_reference
      );
    }

    /**
     * Writes the alternative index, then the optional hIMPLICIT through encodeOptional, then the
     * reference. decode reads them back in exactly this order.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 0 in the range 0..9; Choice_1.decode reads it back to select this class.
      eos.writeInt(0, 0, 9);

      encodeOptional(false, elem_1_hIMPLICIT, eos, extension);

      elem_1_reference.encode(false, eos, extension);

    }

    /**
     * Reads the optional hIMPLICIT and then the reference, mirroring encode. It builds through the
     * public constructor, so the reference passes checkStrict.
     */
    static Choice_1_Alt_1 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_1(
        TypedElement.decodeOptional(
          Element_hIMPLICIT.getDecodeClosure(), dis, extension
        ),
        Element_reference.decode(dis, extension)
      );
    }

    /**
     * Appends one or two entries: the hIMPLICIT only when present, then the reference, in document
     * order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      if (elem_1_hIMPLICIT != null) {
        out.add(elem_1_hIMPLICIT);
      }
      out.add(elem_1_reference);
    }

    /**
     * True when the optional hIMPLICIT is set; the same test as getElem_1_hIMPLICIT() != null.
     */
    @Undocumented
    public boolean hasElem_1_hIMPLICIT()
    {
      return elem_1_hIMPLICIT != null;
    }

    @Undocumented
    public @Opt Element_hIMPLICIT getElem_1_hIMPLICIT()
    {
      return elem_1_hIMPLICIT;
    }

    /**
     * Returns the previous value so callers can restore it. Unlike set, this path passes the new
     * value through checkStrict.
     */
    @Undocumented
    public Element_hIMPLICIT setElem_1_hIMPLICIT(@Opt Element_hIMPLICIT elem)
    {
      Element_hIMPLICIT old = getElem_1_hIMPLICIT();
      elem_1_hIMPLICIT = checkStrict("newElem_1_hIMPLICIT", elem);
      return old;
    }

    @Undocumented
    public Element_reference getElem_1_reference()
    {
      return elem_1_reference;
    }

    /**
     * Swaps in a new reference and returns the old one.
     */
    @Undocumented
    public Element_reference setElem_1_reference(Element_reference elem)
    {
      Element_reference old = getElem_1_reference();
      elem_1_reference = checkStrict("newElem_1_reference", elem);
      return old;
    }

    /**
     * Re-dispatches on the mapping's index and casts the result. The cast holds only when that
     * index is 0.
     */
    static Choice_1_Alt_1 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_1) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> getDecodeClosure()
    {
      // Cached decode closure, built on the first call. Its newInstance forwards to this class's
      // decode, which reads the children but not the index.
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_1 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> getParseClosure()
    {
      // Cached parse closure offering both the mapping path and the SAX path, each forwarding to
      // this class's parse overloads.
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_1, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_1 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_1 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Either leading element is enough: a reference when hIMPLICIT is omitted, or an hIMPLICIT
     * start when it is present.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (Element_reference.lookahead(saxes, extension, false))
        return true;
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_hIMPLICIT.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    /**
     * Consumes the optional hIMPLICIT first, then requires a reference. For the events hIMPLICIT
     * then reference, both fields are set. For a lone reference, parseOptional returns null and
     * only the reference is read.
     */
    public static Choice_1_Alt_1 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_hIMPLICIT elem_1_hIMPLICIT_optional = Element_hIMPLICIT
        .parseOptional(saxes, extension, pl);
      final Element_reference elem_1_reference = Element_reference.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_1(elem_1_hIMPLICIT_optional,elem_1_reference);
    }

    /**
     * Iterator form of the same test: the next element must begin a reference or an hIMPLICIT.
     */
    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (Element_reference.lookahead(mli, false))
        return true;
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_hIMPLICIT.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Same two-step sequence over built elements. An hIMPLICIT is taken if it comes next, and then
     * a reference is required from Element_reference.semiparse.
     */
    static Choice_1_Alt_1 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_hIMPLICIT elem_1_hIMPLICIT_optional = Element_hIMPLICIT
        .semiparseOptional(mli);
      final Element_reference elem_1_reference = Element_reference.semiparse(mli);
      return new Choice_1_Alt_1(elem_1_hIMPLICIT_optional,elem_1_reference);
    }

    /**
     * Hands the visitor this alternative as a Choice_1_Alt_1, so visit overloads can tell the
     * alternatives apart.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Second alternative: a single insertion element at index 1. Every alternative from here through
   * the tenth wraps exactly one mandatory child in this same shape.
   */
  @Undocumented
  public static class Choice_1_Alt_2
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 1;

    Element_insertion elem_1_insertion;

    public Choice_1_Alt_2(
      Element_insertion elem_1_insertion
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_insertion);
    }

    /**
     * Mapping constructor. The whole mapping received from Choice_1.parse is passed to
     * Element_insertion.parse.
     */
    Choice_1_Alt_2(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_insertion = Element_insertion.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_insertion elem_1_insertion
    )
    {
      this.elem_1_insertion = checkStrict(
        "elem_1_insertion", elem_1_insertion
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Index 1 tells Choice_1.decode which alternative follows; the insertion is written after
      // it.
      eos.writeInt(1, 0, 9);

      elem_1_insertion.encode(false, eos, extension);
    }

    /**
     * Reads just the insertion and builds through the public constructor, so the child passes
     * checkStrict.
     */
    static Choice_1_Alt_2 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_2(
        Element_insertion.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_insertion);
    }

    @Undocumented
    public Element_insertion getElem_1_insertion()
    {
      return elem_1_insertion;
    }

    @Undocumented
    public Element_insertion setElem_1_insertion(Element_insertion elem)
    {
      Element_insertion old = getElem_1_insertion();
      elem_1_insertion = checkStrict("newElem_1_insertion", elem);
      return old;
    }

    static Choice_1_Alt_2 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      // The cast holds only when the mapping's index is 1.
      return (Choice_1_Alt_2) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_2 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_2, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_2 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_2 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts an insertion start, or an end-element event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_insertion.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_2 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_insertion elem_1_insertion = Element_insertion.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_2(elem_1_insertion);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_insertion.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Takes one insertion from the iterator and wraps it.
     */
    static Choice_1_Alt_2 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_insertion elem_1_insertion = Element_insertion.semiparse(mli);
      return new Choice_1_Alt_2(elem_1_insertion);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Third alternative, wrapping one greedyAtom at index 2.
   */
  @Undocumented
  public static class Choice_1_Alt_3
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 2;

    Element_greedyAtom elem_1_greedyAtom;

    public Choice_1_Alt_3(
      Element_greedyAtom elem_1_greedyAtom
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_greedyAtom);
    }

    Choice_1_Alt_3(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_greedyAtom = Element_greedyAtom.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_greedyAtom elem_1_greedyAtom
    )
    {
      this.elem_1_greedyAtom = checkStrict(
        "elem_1_greedyAtom", elem_1_greedyAtom
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // A greedyAtom alternative is encoded as 2 followed by the child's own encoding.
      eos.writeInt(2, 0, 9);

      elem_1_greedyAtom.encode(false, eos, extension);
    }

    static Choice_1_Alt_3 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_3(
        Element_greedyAtom.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_greedyAtom);
    }

    @Undocumented
    public Element_greedyAtom getElem_1_greedyAtom()
    {
      return elem_1_greedyAtom;
    }

    @Undocumented
    public Element_greedyAtom setElem_1_greedyAtom(Element_greedyAtom elem)
    {
      Element_greedyAtom old = getElem_1_greedyAtom();
      elem_1_greedyAtom = checkStrict("newElem_1_greedyAtom", elem);
      return old;
    }

    static Choice_1_Alt_3 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      // Example: a mapping whose getIndex() is 2 yields a Choice_1_Alt_3 and the cast succeeds.
      // Index 4 would yield a Choice_1_Alt_5, and the cast would throw ClassCastException.
      return (Choice_1_Alt_3) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_3 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_3, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_3 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_3 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Leading-element test for this alternative alone. Choice_1.parse consults it after the fourth
     * alternative's test and before the second's.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_greedyAtom.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_3 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_greedyAtom elem_1_greedyAtom = Element_greedyAtom.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_3(elem_1_greedyAtom);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_greedyAtom.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Delegates the next element to Element_greedyAtom.semiparse and wraps the result.
     */
    static Choice_1_Alt_3 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_greedyAtom elem_1_greedyAtom = Element_greedyAtom.semiparse(
        mli
      );
      return new Choice_1_Alt_3(elem_1_greedyAtom);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Fourth alternative, one gwrapper at index 3.
   */
  @Undocumented
  public static class Choice_1_Alt_4
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 3;

    Element_gwrapper elem_1_gwrapper;

    public Choice_1_Alt_4(
      Element_gwrapper elem_1_gwrapper
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_gwrapper);
    }

    Choice_1_Alt_4(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_gwrapper = Element_gwrapper.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_gwrapper elem_1_gwrapper
    )
    {
      this.elem_1_gwrapper = checkStrict(
        "elem_1_gwrapper", elem_1_gwrapper
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 3, then the gwrapper.
      eos.writeInt(3, 0, 9);

      elem_1_gwrapper.encode(false, eos, extension);
    }

    static Choice_1_Alt_4 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_4(
        Element_gwrapper.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_gwrapper);
    }

    @Undocumented
    public Element_gwrapper getElem_1_gwrapper()
    {
      return elem_1_gwrapper;
    }

    /**
     * Replaces the child and returns the previous one. The new value goes through checkStrict, as
     * it does in the constructor.
     */
    @Undocumented
    public Element_gwrapper setElem_1_gwrapper(Element_gwrapper elem)
    {
      Element_gwrapper old = getElem_1_gwrapper();
      elem_1_gwrapper = checkStrict("newElem_1_gwrapper", elem);
      return old;
    }

    static Choice_1_Alt_4 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_4) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_4 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_4, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_4 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_4 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * True on a gwrapper start, or on an end event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_gwrapper.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    /**
     * The listener pl is passed down to Element_gwrapper.parse; this method itself only wraps the
     * parsed child.
     */
    public static Choice_1_Alt_4 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_gwrapper elem_1_gwrapper = Element_gwrapper.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_4(elem_1_gwrapper);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_gwrapper.lookahead(mli, false))
        return true;
      return false;
    }

    static Choice_1_Alt_4 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_gwrapper elem_1_gwrapper = Element_gwrapper.semiparse(mli);
      return new Choice_1_Alt_4(elem_1_gwrapper);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Fifth alternative, one stringconst at index 4.
   */
  @Undocumented
  public static class Choice_1_Alt_5
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 4;

    Element_stringconst elem_1_stringconst;

    public Choice_1_Alt_5(
      Element_stringconst elem_1_stringconst
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_stringconst);
    }

    Choice_1_Alt_5(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_stringconst = Element_stringconst.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_stringconst elem_1_stringconst
    )
    {
      this.elem_1_stringconst = checkStrict(
        "elem_1_stringconst", elem_1_stringconst
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 4 before the stringconst.
      eos.writeInt(4, 0, 9);

      elem_1_stringconst.encode(false, eos, extension);
    }

    static Choice_1_Alt_5 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_5(
        Element_stringconst.decode(dis, extension)
      );
    }

    /**
     * Appends exactly one entry, the stringconst.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_stringconst);
    }

    @Undocumented
    public Element_stringconst getElem_1_stringconst()
    {
      return elem_1_stringconst;
    }

    @Undocumented
    public Element_stringconst setElem_1_stringconst(Element_stringconst elem)
    {
      Element_stringconst old = getElem_1_stringconst();
      elem_1_stringconst = checkStrict("newElem_1_stringconst", elem);
      return old;
    }

    static Choice_1_Alt_5 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_5) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_5 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_5, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_5 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_5 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts a stringconst start or, with allowEnd, an end event.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_stringconst.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    /**
     * Parses one stringconst and wraps it. Failures propagate from Element_stringconst.parse
     * unchanged.
     */
    public static Choice_1_Alt_5 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_stringconst elem_1_stringconst = Element_stringconst.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_5(elem_1_stringconst);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_stringconst.lookahead(mli, false))
        return true;
      return false;
    }

    static Choice_1_Alt_5 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_stringconst elem_1_stringconst = Element_stringconst.semiparse(
        mli
      );
      return new Choice_1_Alt_5(elem_1_stringconst);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Sixth alternative, one deznum at index 5.
   */
  @Undocumented
  public static class Choice_1_Alt_6
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 5;

    Element_deznum elem_1_deznum;

    public Choice_1_Alt_6(
      Element_deznum elem_1_deznum
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_deznum);
    }

    Choice_1_Alt_6(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_deznum = Element_deznum.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_deznum elem_1_deznum
    )
    {
      this.elem_1_deznum = checkStrict(
        "elem_1_deznum", elem_1_deznum
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 5, then the deznum.
      eos.writeInt(5, 0, 9);

      elem_1_deznum.encode(false, eos, extension);
    }

    static Choice_1_Alt_6 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_6(
        Element_deznum.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_deznum);
    }

    @Undocumented
    public Element_deznum getElem_1_deznum()
    {
      return elem_1_deznum;
    }

    @Undocumented
    public Element_deznum setElem_1_deznum(Element_deznum elem)
    {
      Element_deznum old = getElem_1_deznum();
      elem_1_deznum = checkStrict("newElem_1_deznum", elem);
      return old;
    }

    static Choice_1_Alt_6 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_6) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_6 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_6, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_6 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_6 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Tests the deznum start before the end event, the reverse of most alternatives. Because each
     * test returns as soon as it succeeds, the result is the same in either order.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (Element_deznum.lookahead(saxes, extension, false))
        return true;
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      return false;
    }

    public static Choice_1_Alt_6 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_deznum elem_1_deznum = Element_deznum.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_6(elem_1_deznum);
    }

    /**
     * Same order in the iterator form. An exhausted iterator counts only when allowEnd is set.
     */
    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (Element_deznum.lookahead(mli, false))
        return true;
      if (allowEnd && ! mli.hasNext())
        return true;
      return false;
    }

    /**
     * Takes one deznum from the iterator and wraps it.
     */
    static Choice_1_Alt_6 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_deznum elem_1_deznum = Element_deznum.semiparse(mli);
      return new Choice_1_Alt_6(elem_1_deznum);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Seventh alternative, one hexnum at index 6.
   */
  @Undocumented
  public static class Choice_1_Alt_7
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 6;

    Element_hexnum elem_1_hexnum;

    public Choice_1_Alt_7(
      Element_hexnum elem_1_hexnum
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_hexnum);
    }

    Choice_1_Alt_7(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_hexnum = Element_hexnum.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_hexnum elem_1_hexnum
    )
    {
      this.elem_1_hexnum = checkStrict(
        "elem_1_hexnum", elem_1_hexnum
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 6, then the hexnum.
      eos.writeInt(6, 0, 9);

      elem_1_hexnum.encode(false, eos, extension);
    }

    /**
     * Reads only the hexnum; the public constructor then routes it through checkStrict.
     */
    static Choice_1_Alt_7 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_7(
        Element_hexnum.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_hexnum);
    }

    @Undocumented
    public Element_hexnum getElem_1_hexnum()
    {
      return elem_1_hexnum;
    }

    @Undocumented
    public Element_hexnum setElem_1_hexnum(Element_hexnum elem)
    {
      Element_hexnum old = getElem_1_hexnum();
      elem_1_hexnum = checkStrict("newElem_1_hexnum", elem);
      return old;
    }

    static Choice_1_Alt_7 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_7) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_7 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_7, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_7 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_7 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts a hexnum start, or an end event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_hexnum.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_7 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_hexnum elem_1_hexnum = Element_hexnum.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_7(elem_1_hexnum);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_hexnum.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Takes one hexnum from the iterator and wraps it.
     */
    static Choice_1_Alt_7 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_hexnum elem_1_hexnum = Element_hexnum.semiparse(mli);
      return new Choice_1_Alt_7(elem_1_hexnum);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Eighth alternative, one charset at index 7.
   */
  @Undocumented
  public static class Choice_1_Alt_8
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 7;

    Element_charset elem_1_charset;

    public Choice_1_Alt_8(
      Element_charset elem_1_charset
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_charset);
    }

    Choice_1_Alt_8(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_charset = Element_charset.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_charset elem_1_charset
    )
    {
      this.elem_1_charset = checkStrict(
        "elem_1_charset", elem_1_charset
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 7, then the charset.
      eos.writeInt(7, 0, 9);

      elem_1_charset.encode(false, eos, extension);
    }

    static Choice_1_Alt_8 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_8(
        Element_charset.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_charset);
    }

    @Undocumented
    public Element_charset getElem_1_charset()
    {
      return elem_1_charset;
    }

    /**
     * Swaps the charset and returns the one it replaced.
     */
    @Undocumented
    public Element_charset setElem_1_charset(Element_charset elem)
    {
      Element_charset old = getElem_1_charset();
      elem_1_charset = checkStrict("newElem_1_charset", elem);
      return old;
    }

    static Choice_1_Alt_8 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_8) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_8 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_8, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_8 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_8 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts a charset start, or an end event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_charset.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_8 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_charset elem_1_charset = Element_charset.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_8(elem_1_charset);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_charset.lookahead(mli, false))
        return true;
      return false;
    }

    /**
     * Takes one charset from the iterator and wraps it.
     */
    static Choice_1_Alt_8 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_charset elem_1_charset = Element_charset.semiparse(mli);
      return new Choice_1_Alt_8(elem_1_charset);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Ninth alternative, one hCHARS at index 8.
   */
  @Undocumented
  public static class Choice_1_Alt_9
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 8;

    Element_hCHARS elem_1_hCHARS;

    public Choice_1_Alt_9(
      Element_hCHARS elem_1_hCHARS
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_hCHARS);
    }

    Choice_1_Alt_9(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_hCHARS = Element_hCHARS.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_hCHARS elem_1_hCHARS
    )
    {
      this.elem_1_hCHARS = checkStrict(
        "elem_1_hCHARS", elem_1_hCHARS
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 8, then the hCHARS.
      eos.writeInt(8, 0, 9);

      elem_1_hCHARS.encode(false, eos, extension);
    }

    /**
     * Reads only the hCHARS and builds through the public constructor.
     */
    static Choice_1_Alt_9 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_9(
        Element_hCHARS.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_hCHARS);
    }

    @Undocumented
    public Element_hCHARS getElem_1_hCHARS()
    {
      return elem_1_hCHARS;
    }

    @Undocumented
    public Element_hCHARS setElem_1_hCHARS(Element_hCHARS elem)
    {
      Element_hCHARS old = getElem_1_hCHARS();
      elem_1_hCHARS = checkStrict("newElem_1_hCHARS", elem);
      return old;
    }

    static Choice_1_Alt_9 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_9) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_9 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_9, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_9 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_9 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts an hCHARS start, or an end event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_hCHARS.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    public static Choice_1_Alt_9 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_hCHARS elem_1_hCHARS = Element_hCHARS.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_9(elem_1_hCHARS);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_hCHARS.lookahead(mli, false))
        return true;
      return false;
    }

    static Choice_1_Alt_9 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      // Takes one hCHARS from the iterator; the wrapping constructor passes it through
      // checkStrict.
      final Element_hCHARS elem_1_hCHARS = Element_hCHARS.semiparse(mli);
      return new Choice_1_Alt_9(elem_1_hCHARS);
    }

    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Tenth alternative, one grammarexpr at index 9, the upper bound of the encoded range.
   */
  @Undocumented
  public static class Choice_1_Alt_10
    extends Choice_1
    implements Visitable<Visitor>, Matchable<BaseMatcher>
  {

    public static final int ALT_INDEX = 9;

    Element_grammarexpr elem_1_grammarexpr;

    public Choice_1_Alt_10(
      Element_grammarexpr elem_1_grammarexpr
    )
    {
      super(ALT_INDEX);
      // REMARK: Base constructor calls set()
      set(elem_1_grammarexpr);
    }

    Choice_1_Alt_10(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      super(ALT_INDEX);
      int i = 0;
      this.elem_1_grammarexpr = Element_grammarexpr.parse(cm, extension, pl);
    }

    @Undocumented
    public void set(
      Element_grammarexpr elem_1_grammarexpr
    )
    {
      this.elem_1_grammarexpr = checkStrict(
        "elem_1_grammarexpr", elem_1_grammarexpr
      );
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
      throws java.io.IOException
    {
      // Writes index 9, the largest value the range 0..9 allows, then the grammarexpr.
      eos.writeInt(9, 0, 9);

      elem_1_grammarexpr.encode(false, eos, extension);
    }

    /**
     * Reads only the grammarexpr and builds through the public constructor.
     */
    static Choice_1_Alt_10 decode(
      eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
      Extension extension
    )
      throws java.io.IOException, TdomContentException
    {
      // the alternative index has already been read by Choice_1.decode
      return new Choice_1_Alt_10(
        Element_grammarexpr.decode(dis, extension)
      );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
      out.add(elem_1_grammarexpr);
    }

    @Undocumented
    public Element_grammarexpr getElem_1_grammarexpr()
    {
      return elem_1_grammarexpr;
    }

    @Undocumented
    public Element_grammarexpr setElem_1_grammarexpr(Element_grammarexpr elem)
    {
      Element_grammarexpr old = getElem_1_grammarexpr();
      elem_1_grammarexpr = checkStrict("newElem_1_grammarexpr", elem);
      return old;
    }

    static Choice_1_Alt_10 parse(
      ContentMapping cm, Extension extension, ParseListener<Element> pl
    )
      throws TdomContentException
    {
      return (Choice_1_Alt_10) Choice_1.parse(cm, extension, pl);
    }

    private static ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, RuntimeException> parseClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, RuntimeException> decodeClosure;

    /**
     * Closure for use in deocoding. Please notice - even after calling this method
     * - that the static member variable is private, and that external access must
     * be through a getter method.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, RuntimeException> getDecodeClosure()
    {
      if (decodeClosure == null) {
        decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Choice_1_Alt_10, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_10 newInstance(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis, Extension extension
          )
            throws java.io.IOException, TdomContentException
          {
            return decode(dis, extension);
          }
        };
      }
      return decodeClosure;
    }

    /**
     * Closure for use in parsing. Please notice - even after calling this method -
     * that the static member variable is private, and that external access must be
     * through a getter method.
     */
    static ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, RuntimeException> getParseClosure()
    {
      if (parseClosure == null) {
        parseClosure = new ParsingConstructor<Choice_1_Alt_10, Element, Extension, RuntimeException>()
        {

          @Override
          public Choice_1_Alt_10 newInstance(
            ContentMapping cm, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException
          {
            return parse(cm, extension, pl);
          }

          @Override
          public Choice_1_Alt_10 newInstance(
            SAXEventStream saxes, Extension extension, ParseListener<Element> pl
          )
            throws TdomContentException, TdomXmlException
          {
            return parse(saxes, extension, pl);
          }
        };
      }
      return parseClosure;
    }

    /**
     * Accepts a grammarexpr start, or an end event when allowEnd is set.
     */
    static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
    {
      if (allowEnd && saxes.lookaheadEndElement())
        return true;
      if (Element_grammarexpr.lookahead(saxes, extension, false))
        return true;
      return false;
    }

    /**
     * This is the first alternative Choice_1.parse tries. It parses one grammarexpr and wraps it.
     */
    public static Choice_1_Alt_10 parse(
      final SAXEventStream saxes,
      final Extension extension,
      final ParseListener<Element> pl
    )
      throws TdomContentException, TdomXmlException
    {
      final Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.parse(
        saxes, extension, pl
      );
      return new Choice_1_Alt_10(elem_1_grammarexpr);
    }

    static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
    {
      if (allowEnd && ! mli.hasNext())
        return true;
      if (Element_grammarexpr.lookahead(mli, false))
        return true;
      return false;
    }

    static Choice_1_Alt_10 semiparse(
      final MultipleLookaheadIterator<? extends Element> mli
    )
      throws TdomContentException
    {
      final Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr
        .semiparse(mli);
      return new Choice_1_Alt_10(elem_1_grammarexpr);
    }

    /**
     * Visitor double dispatch with the concrete type Choice_1_Alt_10.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.action(this);
    }
  }

  /**
   * Tag name that the SAX lookahead and parse match against. The constructors that do not wrap a
   * DOM element also pass it to the base class.
   */
  public final static NamespaceName name = new NamespaceName(
    "atom"
  );

  /**
   * Builds the element around an existing choice, passing it through set and checkStrict.
   */
  public Element_atom(Choice_1 choice_1)
  {
    super(name);
    set(choice_1);
  }

  /**
   * Wraps a DOM element. The DTD turns its children into a ContentMapping, and Choice_1.parse
   * picks the alternative from that mapping's index.
   */
  private Element_atom(
    final org.w3c.dom.Element delegate,
    final Extension extension,
    final ParseListener<Element> pl
  )
    throws TdomContentException
  {
    super(delegate);
    // Assigned directly, without set and its checkStrict call.
    choice_1 = Choice_1.parse(
      DTD.dtd.parseContent(delegate),extension,pl
    );
  }

  /** internal cast of parse(element) to ContentMapping */
  Element_atom(ContentMapping cm, Extension extension, ParseListener<Element> pl)
    throws TdomContentException
  {
    // Recovers the DOM element from the mapping with extractElement and continues in the DOM
    // constructor.
    this(extractElement(cm),extension,pl);
  }

  /**
   * Shared semiparsing body. The leading preAtts parameter gives this constructor a signature
   * distinct from the public Element... constructor, so that constructor can delegate here with
   * this(...) instead of calling itself.
   */
  @SafeVarargs
  private Element_atom(
    TypedAttribute.__PreAtts preAtts,
    final Element ... elements
  )
    throws TdomContentException
  {
    super(name);
    // Iterator over the supplied children. Choice_1.semiparse takes from it whatever one
    // alternative needs.
    final MultipleLookaheadIterator< ? extends Element > mli = new MultipleLookaheadIterator<>(elements);
    set(Choice_1.semiparse(mli));
    // The content must be exactly one alternative, so any element left over is reported by name.
    // With elements [deznum, hexnum], the deznum forms a Choice_1_Alt_6 and the hexnum triggers
    // this exception.
    if (mli.hasNext()) {
      throw new TdomContentException(null, mli.next().getName());
    }
  }

  /**
   * may be called with <code>null</code>-attributlist and no elements.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_atom(
      final @Opt Attributes atts,
      final Element ... elements)
      throws TdomContentException {
    // The content is checked first; attributes are applied only after the children have been
    // accepted.
    this(TypedAttribute.__preAtts, elements);
    // A null attribute list skips attribute handling entirely.
    if (atts != null)
      initAttrsSafe(null, null, atts);
  }

  /**
   * may be called with no attributes (these may or may not be favoured).
   */
  @SafeVarargs
  public Element_atom(final Element ... elements)
      throws TdomContentException {
    // Same as the constructor above, but with no attribute list.
    this(TypedAttribute.__preAtts, elements);
  }

  /**
   * Replaces the choice, passing it through checkStrict. The public and decoding constructors both
   * go through here.
   */
  public void set(Choice_1 choice_1) {
    this.choice_1 = checkStrict("choice_1", choice_1);
  }

  /**
   * Writes only the choice, which begins with its alternative index. Nothing for the element
   * itself is written here, so decode reads back only the choice.
   */
  @Override
  public final void encode(EncodingOutputStream eos, Extension extension)
    throws java.io.IOException
  {
    choice_1.encode(false, eos, extension);
  }
  /**
   * Rebuilds through the public constructor, so the decoded choice passes checkStrict.
   */
  static Element_atom decode(
    eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
    Extension extension
  )
    throws java.io.IOException, TdomContentException
  {
    return new Element_atom(
      Choice_1.decode(dis, extension)
    );
  }

  /**
   * Delegates to the choice, so the list receives the atom's child elements: one or two for the
   * first alternative, and exactly one for any other.
   */
  @Override
  public void __dumpElementSnapshot(
    List<TypedSubstantial<Extension>> out
  )
  {
    choice_1.__dumpElementSnapshot(out);
  }

  /**
   * Returns 49, the value that the iterator lookahead and semiparse compare against.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /**
   * Returns the current choice. Its isAlt_n and toAlt_n methods tell which alternative it holds.
   */
  @Undocumented
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  /**
   * Replaces the choice through checkStrict and returns the one it replaced.
   */
  @Undocumented
  public Choice_1 setChoice_1(Choice_1 choice_1)
  {
    Choice_1 old = getChoice_1();
    this.choice_1 = checkStrict("newChoice_1", choice_1);
    return old;
  }

  /**
   * Static entry used by the generic runtime for DOM input; the matching constructor is private.
   */
  static Element_atom parse(
    final org.w3c.dom.Element delegate,
    Extension extension,
    final ParseListener<Element> pl
  )
    throws TdomContentException
  {
    // public Constructor does not exist
    return new Element_atom(delegate,extension,pl);
  }

  /** internal cast of parse(element) to ContentMapping */
  static Element_atom parse(ContentMapping cm, Extension extension, ParseListener<Element> pl)
    throws TdomContentException
  {
    // public Constructor does not exist
    return new Element_atom(cm,extension,pl);
  }

  /**
   * Cached closures for generic parsing and decoding, each created on first use by its getter.
   */
  private static ParsingConstructor<? extends Element_atom, Element, Extension, RuntimeException > parseClosure;

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor< ? extends Element_atom, Extension, RuntimeException > decodeClosure;

  /**
   * Closure for use in deocoding.
   * Please notice - even after calling this method - that the
   * static member variable is private, and that external access must be through a getter method.
   */
   static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor< ? extends Element_atom, Extension, RuntimeException > getDecodeClosure() {
    // Built once and then reused; its newInstance forwards to decode.
    if(decodeClosure == null)
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_atom, Extension, RuntimeException>() {

        @Override
        public Element_atom newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension
 extension) throws java.io.IOException, TdomContentException {
          return decode(is, extension);
        }
      };
    return decodeClosure;
  }

  /**
   * Closure for use in parsing.
   * Please notice - even after calling this method - that the
   * static member variable is private, and that external access must be through a getter method.
   */
  static ParsingConstructor< ? extends Element_atom, Element, Extension, RuntimeException > getParseClosure() {
    // Built once. Its two newInstance methods forward to the mapping and SAX parse overloads.
    if(parseClosure == null)
      parseClosure = new ParsingConstructor<Element_atom, Element, Extension, RuntimeException>() {

        @Override
        public Element_atom newInstance(ContentMapping cm, Extension extension,
            ParseListener<Element> pl) throws TdomContentException {
          return parse(cm, extension,pl);
        }

        @Override
          public Element_atom newInstance(SAXEventStream saxes, Extension extension,
              ParseListener<Element> pl) throws TdomContentException, TdomXmlException {
            return parse(saxes, extension,pl);
          }
      };
    return parseClosure;
  }

  /**
   * One or more consecutive atom elements. The first is parsed unconditionally, so parse throws
   * when the next event is not an atom start.
   */
  static Element_atom[] parsePlus(
    SAXEventStream saxes,
    Extension extension,
    ParseListener<Element> pl
  )
    throws TdomContentException, TdomXmlException
  {
    // first one
    java.util.List<Element_atom> resultList = new java.util.ArrayList<>();
    resultList.add(parse(saxes, extension, pl));
    // test for more
    while (lookahead(saxes, extension, false))
      resultList.add(parse(saxes, extension, pl));
    // retrieve result
    return resultList.toArray(new Element_atom[resultList.size()]);
  }

  /**
   * Zero or more atoms, gathered while the next event is an atom start.
   */
  static Element_atom[] parseStar(
    SAXEventStream saxes,
    Extension extension,
    ParseListener<Element> pl
  )
    throws TdomContentException, TdomXmlException
  {
    // possibly repeated only if lookahead is ok
    java.util.List<Element_atom> resultList = new java.util.ArrayList<>();
    while (lookahead(saxes, extension, false))
      resultList.add(parse(saxes, extension, pl));
    // retrieve result
    return resultList.toArray(new Element_atom[resultList.size()]);
  }

  /**
   * Returns null when the next event is not an atom start.
   */
  static Element_atom parseOptional(
    SAXEventStream saxes,
    Extension extension,
    ParseListener<Element> pl
  )
    throws TdomContentException, TdomXmlException
  {
    // possibly omitted if lookahead is not ok
    if (lookahead(saxes, extension, false))
      return parse(saxes, extension, pl);
    else
      return null;
  }

  /**
   * Only a start element named atom qualifies. allowEnd is ignored here, unlike in the choice
   * lookahead.
   */
  static boolean lookahead(SAXEventStream saxes, Extension extension, boolean allowEnd)
  {
    if (saxes.lookaheadStartElement(name))
      return true;
    return false;
  }

  /**
   * Parses one complete atom element from the SAX stream: start tag, the choice, end tag. It then
   * attaches locations and ethereals and notifies the listener.
   */
  public static Element_atom parse(
    final SAXEventStream saxes,
    final Extension extension,
    final ParseListener<Element> pl
  )
    throws TdomContentException, TdomXmlException
  {
    // recognize
    final eu.lorbevio.tools.location.Location startLocation = saxes.getLocation();
    // The start location was captured before this call consumes the start tag; matchStartElement
    // then requires an atom start.
    matchStartElement(saxes, name);
    // Ethereals found right after the start tag are collected before the choice is parsed. They
    // later become the element's preceding ethereals.
    final List etherealsInFront = extractEthereals(saxes);
    // interior
    final Choice_1 choice_1_mandatory = Choice_1.parse(
      saxes, extension, pl);
    // close
    final eu.lorbevio.tools.location.Location endLocation = saxes
        .getLocation();
    // The end location was captured just before this match, so both recorded locations refer to
    // positions before a tag is consumed.
    matchEndElement(saxes, name);

    // Built through the public constructor, so the parsed choice passes set and checkStrict.
    final Element_atom matchedElement = new Element_atom(
      choice_1_mandatory);
    // Locations and ethereals are attached after construction because the constructor takes only
    // the choice.
    matchedElement.setLocation(startLocation, endLocation);

    // Empty lists are skipped, so the preceding-ethereal list is touched only when something was
    // found.
    if (! etherealsInFront.isEmpty())
      matchedElement.getPrecedingEthereals().addAll(etherealsInFront);
    // Ethereals after the end tag go to the trailing list of the element's ethereal container.
    final List etherealsToClose = extractEthereals(saxes);
    if (! etherealsToClose.isEmpty())
      matchedElement.getEtherealContainer().getTrailingEthereals()
          .addAll(etherealsToClose);

    // The listener is optional. It is told about the element only once the element is complete,
    // with locations and ethereals attached.
    if (pl != null)
      pl.element(matchedElement);
    return matchedElement;
  }

  /**
   * Semiparsing counterpart of parsePlus over built elements; the first atom is mandatory.
   */
  static Element_atom[] semiparsePlus(
    final MultipleLookaheadIterator<? extends Element> mli
  )
    throws TdomContentException
  {
    // first one
    java.util.List<Element_atom> resultList = new java.util.ArrayList<>();
    resultList.add(semiparse(mli));
    // test for more
    while (lookahead(mli, false))
      resultList.add(semiparse(mli));
    // retrieve result
    return resultList.toArray(new Element_atom[resultList.size()]);
  }

  /**
   * Takes atoms while the next element carries tag index 49.
   */
  static Element_atom[] semiparseStar(
    final MultipleLookaheadIterator<? extends Element> mli
  )
    throws TdomContentException
  {
    // possibly repeated only if lookahead is ok
    java.util.List<Element_atom> resultList = new java.util.ArrayList<>();
    while (lookahead(mli, false))
      resultList.add(semiparse(mli));
    // retrieve result
    return resultList.toArray(new Element_atom[resultList.size()]);
  }

  /**
   * Returns null when the next element is absent or is not an atom.
   */
  static @Opt Element_atom semiparseOptional(
    final MultipleLookaheadIterator<? extends Element> mli
  )
    throws TdomContentException
  {
    // possibly omitted if lookahead is not ok
    if (lookahead(mli, false))
      return semiparse(mli);
    else
      return null;
  }

  /**
   * Recognises an atom by tag index rather than by name. Returns false on an exhausted iterator,
   * and allowEnd is ignored.
   */
  static boolean lookahead(MultipleLookaheadIterator<? extends Element> mli, boolean allowEnd)
  {
    if (mli.hasNext()
        && mli.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  /**
   * Takes the next element if it is an atom and throws otherwise. The element is inspected with
   * lookahead(0) and taken with next() only after its tag index matches.
   */
  static Element_atom semiparse(
    final MultipleLookaheadIterator<? extends Element> mli
  )
    throws TdomContentException
  {
    // An empty iterator raises TdomContentEndException, which callers can tell apart from a wrong
    // element.
    if (! mli.hasNext())
      throw new TdomContentEndException(null);
    Element elm = mli.lookahead(0);
    if (elm.getTagIndex() == TAG_INDEX) {
      // The cast relies on tag index 49 belonging to this class within its module.
      Element_atom result = (Element_atom) mli.next();
      return result;
    } else {
      // A wrong element is reported by its name.
      throw new TdomContentException(null, elm.getName());
    }
  }

  /**
   * Visitor double dispatch on Element_atom.
   */
  @Override
  public void host(Visitor visitor)
  {
    visitor.visit(this);
  }

  /**
   * Matcher double dispatch on Element_atom.
   */
  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }
  /**
   * Performs no check and returns this, so callers can chain it after construction.
   */
  public final Element_atom checkRequiredAttrs()
  {
    return this; // always allowed
  }

  /**
   * Element info describing this element class.
   */
  public static @Undocumented ElementInfo getInterfaceInfo() {
      // Creates a new descriptor on each call, pairing the tag name with this class.
      return new ElementInfo(name, Element_atom.class);
  }
}
