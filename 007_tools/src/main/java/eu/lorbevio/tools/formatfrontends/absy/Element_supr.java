/*
 * Models the "supr" element, which has no content and no attributes. It is built in one of four
 * ways. parse reads its start and end tags from a SAX event stream, records where it was found and
 * notifies an optional listener. semiparse takes an already-built instance from a lookahead
 * iterator after checking its tag index. decode reads nothing from a binary stream and returns a
 * fresh instance. The content-oriented constructors hand their constituents to the inherited
 * semiparseEmpty. The cached closures expose parse and decode to generic content code, and host
 * and identify dispatch to a visitor or matcher.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * Implementation of the content condition:
 * 
 * <pre>
 * EMPTY
 * </pre>
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_supr
    extends
    /* state */ Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE
    implements
    /* results processing */Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * lookahead(iter, …) and semiparse compare this value, via getTagIndex, against the next
   * element, and semiparse casts to Element_supr only after it matches.
   */
  public static final int TAG_INDEX = 4;

  public static final String TAG_NAME = "supr";

  static final java.lang.String namespaceURI = "";
  static final java.lang.String prefix = "";
  static final java.lang.String localName = "";

  /**
   * Shared by the constructors, the SAX lookahead, the matchStartElement/matchEndElement calls and
   * the error messages in semiparse.
   */
  public static final NamespaceName name =
    new NamespaceName(TAG_NAME);

  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_supr.class);
  }

  /**
   * Pseudo-constructor for DOM parser
   */
  private Element_supr(org.w3c.dom.Element el, Extension pos, TypedNode.ParseListener<Element> l)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(el);
  }

  /**
   * Package-private constructor for parsing from a content mapping.
   */
  Element_supr(ContentMapping m_conten, Extension pos, TypedNode.ParseListener<Element> l)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Extracts a DOM element from the mapping and delegates to the private DOM constructor, which
    // uses neither pos nor l.
    this(extractElement(m_conten), pos, l);
  }

  /**
   * Construction constructor, content-oriented, without attribute
   */
  @SafeVarargs
  @SuppressWarnings("null")
  public Element_supr(
      eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ts)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Passing null attributes makes the next constructor skip initAttrs(atts) and run only the
    // initAttrs() hook.
    this(/* attributes => */null, ts);
  }

  /**
   * Construction constructor, content-oriented, with attribute
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_supr(
      Attributes atts,
      eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ts)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    // Order matters: explicit attributes are applied first, then the initAttrs() hook, then the
    // constituents are handed to semiparseEmpty, and set() runs last on the finished object.
    if (atts != null)
      initAttrs(atts);
    initAttrs();
    /* The element's constituents(s): */
    semiparseEmpty(ts);
    set();
  }

  /**
   * Completion constructor from attributes
   */
  public Element_supr() {
    // Used by decode and by parse's anonymous subclass; because initAttrs() is called here, that
    // subclass's override receives the SAX attributes during construction.
    super(name);
    initAttrs();
    set();
  }

  /*
   * Abstract precondition: (EMPTY)
   */
  public final void encode(EncodingOutputStream out, Extension pos)
      throws java.io.IOException {
    // no children
  }

  /**
   * Consumes nothing from in, matching encode, which writes nothing; pos is ignored by both.
   */
  static Element_supr decode(
      DecodingInputStream in,
      final Extension pos)
      throws java.io.IOException, TdomContentException {
    // no children
    return new Element_supr();
  }

  /**
   * Adds nothing to propertiesDest, since there are no children to report.
   */
  public void
      __dumpElementSnapshot(List<TypedSubstantial<Extension>> propertiesDest) {
    // no children
  }

  /** Implementation of {@link eu.lorbevio.tools.tdom.runtime.TypedNode} */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_supr parse(
      org.w3c.dom.Element el,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_supr(el, pos, l);
  }

  static Element_supr parse(
      ContentMapping m_conten,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_supr(m_conten, pos, l);
  }

  /**
   * Created on the first getParseClosure call and returned from then on.
   */
  private static TypedContent.ParsingConstructor<? extends Element_supr, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_supr, Element, Extension, TDOMException>
      getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_supr, Element, Extension, TDOMException>() {
        @Override
        public Element_supr newInstance(
            ContentMapping m_conten,
            Extension pos,
            TypedNode.ParseListener<Element> l)
            throws TDOMException {
          // Routes content-mapping input to the ContentMapping parse overload.
          return parse(m_conten, pos, l);
        }

        @Override
        public Element_supr newInstance(
            SAXEventStream ss,
            Extension pos,
            TypedNode.ParseListener<Element> l)
            throws TDOMException {
          // Routes SAX input to the public event-stream parse below.
          return parse(ss, pos, l);
        }
      };
    return parseClosure;
  };

  private static TypedContent.DecodingConstructor<? extends Element_supr, Extension, TdomContentException>
      decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_supr, Extension, TdomContentException>
      getDecodeClosure() {
    // Created on the first call and reused afterwards, like parseClosure.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_supr, Extension, TdomContentException>() {
        @Override
        public Element_supr newInstance(DecodingInputStream in, Extension pos)
            throws java.io.IOException, TdomContentException {
          return decode(in, pos);
        }
      };
    return decodeClosure;
  };

  // no attributes for Element_supr

  // the set() method is user-implemented
  public void set() {
  }

  /**
   * Attribute initializer
   */
  protected void initAttrs(Attributes atts) {
    // no attributes for Element_supr
  }

  /*
   * Static parsing from SAX events in subordinate component content.
   */

  static Element_supr[] parseStar(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Collects zero or more consecutive "supr" elements; if the next event is not a matching start
    // tag, it returns an empty array without consuming anything.
    List<Element_supr> r = new java.util.ArrayList<>();
    while (lookahead(ss, pos, false))
      r.add(parse(ss, pos, l));
    return r.toArray(new Element_supr[r.size()]);
  }

  static Element_supr[] parsePlus(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    List<Element_supr> r = new java.util.ArrayList<>();
    do {
      // The first parse runs without a lookahead, so at least one element is required, and
      // reporting an absent one is left to matchStartElement.
      r.add(parse(ss, pos, l));
    } while (lookahead(ss, pos, false));
    return r.toArray(new Element_supr[r.size()]);
  }

  static Element_supr parseOptional(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null instead of failing when the next start tag is not "supr".
    return lookahead(ss, pos, false) ? parse(ss, pos, l) : null;
  }

  static boolean lookahead(
      SAXEventStream ss,
      Extension pos,
      boolean exhaustive) {
    // Only the name of the next start tag is checked; pos and exhaustive do not affect the result.
    return ss.lookaheadStartElement(name);
  }

  /**
   * Static parse-event-stream-driven constructor: matches an empty element
   * from the SAX event stream.
   *
   * @param l - if not null, is notified of the parsed element.
   */
  public static Element_supr parse(
      final SAXEventStream ss,
      Extension pos,
      final TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    Location lB = ss.getLocation();
    final Attributes localatts = matchStartElement(ss, name);
    // lE is taken after the start tag is consumed, so the recorded location spans from before the
    // start tag to just after it.
    Location lE = ss.getLocation();
    // The end tag must follow the start tag directly, since the content is EMPTY.
    matchEndElement(ss, name);
    // The anonymous subclass overrides the initAttrs() hook so that the completion constructor
    // applies the attributes read from the start tag.
    Element_supr result = new Element_supr() { // <- empty content
          @Override
          protected void initAttrs() {
            initAttrs(localatts);
          }
        };
    result.setLocation(lB, lE);
    // The listener sees the element only after its location has been set.
    if (l != null)
      l.element(result);
    return result;
  }

  /*
   * Static parsing from stream-aware objects.
   */

  @SuppressWarnings("null")
  static Element_supr[] semiparseStar(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_supr> r = new java.util.ArrayList<>();
    // Gathers zero or more leading "supr" elements from the iterator and stops at the first
    // element with another tag index or at the end.
    while (lookahead(iter, /* exhaustive= */false))
      r.add(semiparse(iter));
    return r.toArray(new Element_supr[r.size()]);
  }

  @SuppressWarnings("null")
  static Element_supr[] semiparsePlus(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_supr> r = new java.util.ArrayList<>();
    do {
      // The first semiparse is unconditional, so an empty iterator or a different first element
      // throws a TDOMException.
      r.add(semiparse(iter));
    } while (lookahead(iter, /* exhaustive= */false));
    return r.toArray(new Element_supr[r.size()]);
  }

  @Opt
  @SuppressWarnings("null")
  static Element_supr semiparseOptional(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    // Yields null without advancing the iterator when the next element is absent or of another
    // kind.
    return lookahead(iter, /* exhaustive= */false) ? semiparse(iter) : null;
  }

  // A specific lookahead implementation
  static boolean lookahead(
      LookaheadIterator<? extends Element> iter,
      boolean exhaustive) {
    // hasNext is checked first so that lookahead(0) is never asked for an element beyond the end.
    return iter.hasNext()
        && iter.lookahead(0).getTagIndex() == Element_supr.TAG_INDEX;
  }

  // Primitive for parsing implementations
  static Element_supr semiparse(LookaheadIterator<? extends Element> iter)
      throws TDOMException {
    // Both checks inspect without consuming, so the iterator is not advanced when an exception is
    // thrown.
    if (!iter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element el = iter.lookahead(0);
    if (el.getTagIndex() != Element_supr.TAG_INDEX)
      throw new TDOMException(
          "expected <" + name + ">, found <" + el.getName() + ">");
    // The cast is valid because the tag index of the peeked element was just confirmed.
    return (Element_supr) iter.next();
  }

  public void host(Visitor ele) {
    // Double dispatch selects the visitor's overload for this exact type.
    ele.visit(this);
  }

  public void identify(BaseMatcher id) {
    // Lets a matcher pick its action for this exact type.
    id.action(this);
  }

  public final Element_supr checkRequiredAttrs() {
    // There are no required attributes to check, so it returns this, which allows the call to be
    // chained.
    return this;
  }
}
