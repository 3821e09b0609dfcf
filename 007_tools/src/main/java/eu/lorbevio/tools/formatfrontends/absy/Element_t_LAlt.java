/*
 * Models the "t_LAlt" element, an EMPTY element with no attributes that extends Element directly.
 * parse matches its start and end tags in a SAX event stream, stores their location and tells an
 * optional listener. semiparse takes an already-built instance from a lookahead iterator once its
 * tag index matches. decode reads nothing and creates a fresh instance. The constructors pass
 * constituents to semiparseEmpty before the set() hook runs. Lazily cached closures give generic
 * content code access to parse and decode, and host and identify dispatch to visitors and
 * matchers.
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
public class Element_t_LAlt
    extends
    /* state */ Element
    implements
    /* results processing */Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare against
   * it before casting a peeked element to Element_t_LAlt.
   */
  public static final int TAG_INDEX = 16;

  public static final String TAG_NAME = "t_LAlt";

  static final java.lang.String namespaceURI = "";
  static final java.lang.String prefix = "";
  static final java.lang.String localName = "";

  /**
   * Used as the element name for construction, SAX start/end tag matching and semiparse error
   * messages.
   */
  public static final NamespaceName name =
    new NamespaceName(TAG_NAME);

  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_t_LAlt.class);
  }

  /**
   * Pseudo-constructor for DOM parser
   */
  private Element_t_LAlt(org.w3c.dom.Element el, Extension pos, TypedNode.ParseListener<Element> l)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(el);
  }

  /**
   * Package-private constructor for parsing from a content mapping.
   */
  Element_t_LAlt(ContentMapping m_conten, Extension pos, TypedNode.ParseListener<Element> l)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Unwraps the DOM element from the content mapping and forwards it to the private DOM
    // constructor, which ignores pos and l.
    this(extractElement(m_conten), pos, l);
  }

  /**
   * Construction constructor, content-oriented, without attribute
   */
  @SafeVarargs
  @SuppressWarnings("null")
  public Element_t_LAlt(
      eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ts)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // With null attributes, only the overridable initAttrs() hook supplies attributes.
    this(/* attributes => */null, ts);
  }

  /**
   * Construction constructor, content-oriented, with attribute
   */
  @SafeVarargs
  @SemiparsingConstructor
  public Element_t_LAlt(
      Attributes atts,
      eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... ts)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    // Attributes are applied before the initAttrs() hook, constituents are checked after both, and
    // set() runs only once the object is complete.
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
  public Element_t_LAlt() {
    // decode and the anonymous subclass in parse both come through here; calling initAttrs() at
    // this point is what lets parse inject its SAX attributes.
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
   * Reads nothing from the stream, mirroring encode, which writes nothing for an element with no
   * children.
   */
  static Element_t_LAlt decode(
      DecodingInputStream in,
      final Extension pos)
      throws java.io.IOException, TdomContentException {
    // no children
    return new Element_t_LAlt();
  }

  /**
   * Leaves propertiesDest unchanged because the element has no children.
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

  static Element_t_LAlt parse(
      org.w3c.dom.Element el,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_t_LAlt(el, pos, l);
  }

  static Element_t_LAlt parse(
      ContentMapping m_conten,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_t_LAlt(m_conten, pos, l);
  }

  /**
   * Cached in this static field after getParseClosure first builds it.
   */
  private static TypedContent.ParsingConstructor<? extends Element_t_LAlt, Element, Extension, TDOMException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_t_LAlt, Element, Extension, TDOMException>
      getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_t_LAlt, Element, Extension, TDOMException>() {
        @Override
        public Element_t_LAlt newInstance(
            ContentMapping m_conten,
            Extension pos,
            TypedNode.ParseListener<Element> l)
            throws TDOMException {
          // Delegates content-mapping parsing to the ContentMapping overload of parse.
          return parse(m_conten, pos, l);
        }

        @Override
        public Element_t_LAlt newInstance(
            SAXEventStream ss,
            Extension pos,
            TypedNode.ParseListener<Element> l)
            throws TDOMException {
          // Delegates SAX-stream parsing to the public event-stream parse.
          return parse(ss, pos, l);
        }
      };
    return parseClosure;
  };

  private static TypedContent.DecodingConstructor<? extends Element_t_LAlt, Extension, TdomContentException>
      decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_t_LAlt, Extension, TdomContentException>
      getDecodeClosure() {
    // Built on the first call and then reused.
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_t_LAlt, Extension, TdomContentException>() {
        @Override
        public Element_t_LAlt newInstance(DecodingInputStream in, Extension pos)
            throws java.io.IOException, TdomContentException {
          return decode(in, pos);
        }
      };
    return decodeClosure;
  };

  // no attributes for Element_t_LAlt

  // the set() method is user-implemented
  public void set() {
  }

  /**
   * Attribute initializer
   */
  protected void initAttrs(Attributes atts) {
    // no attributes for Element_t_LAlt
  }

  /*
   * Static parsing from SAX events in subordinate component content.
   */

  static Element_t_LAlt[] parseStar(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Zero or more matches: it loops while the next start tag is "t_LAlt" and yields an empty
    // array when none is there.
    List<Element_t_LAlt> r = new java.util.ArrayList<>();
    while (lookahead(ss, pos, false))
      r.add(parse(ss, pos, l));
    return r.toArray(new Element_t_LAlt[r.size()]);
  }

  static Element_t_LAlt[] parsePlus(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    List<Element_t_LAlt> r = new java.util.ArrayList<>();
    do {
      // Parses once before any lookahead, so one element is mandatory, and a missing one is
      // reported by matchStartElement.
      r.add(parse(ss, pos, l));
    } while (lookahead(ss, pos, false));
    return r.toArray(new Element_t_LAlt[r.size()]);
  }

  static Element_t_LAlt parseOptional(
      SAXEventStream ss,
      Extension pos,
      TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null, consuming nothing, when no "t_LAlt" start tag comes next.
    return lookahead(ss, pos, false) ? parse(ss, pos, l) : null;
  }

  static boolean lookahead(
      SAXEventStream ss,
      Extension pos,
      boolean exhaustive) {
    // The decision rests only on the name of the next start tag; pos and exhaustive are unused.
    return ss.lookaheadStartElement(name);
  }

  /**
   * Static parse-event-stream-driven constructor: matches an empty element
   * from the SAX event stream.
   *
   * @param l - if not null, is notified of the parsed element.
   */
  public static Element_t_LAlt parse(
      final SAXEventStream ss,
      Extension pos,
      final TypedNode.ParseListener<Element> l) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    Location lB = ss.getLocation();
    final Attributes localatts = matchStartElement(ss, name);
    // Because lE is read after the start tag is matched, the location ends just after the start
    // tag rather than after the end tag.
    Location lE = ss.getLocation();
    // No content is allowed, so the end tag has to come right after the start tag.
    matchEndElement(ss, name);
    // Overriding initAttrs() in this anonymous subclass routes the captured start-tag attributes
    // into the completion constructor.
    Element_t_LAlt result = new Element_t_LAlt() { // <- empty content
          @Override
          protected void initAttrs() {
            initAttrs(localatts);
          }
        };
    result.setLocation(lB, lE);
    // Notification happens after setLocation, so listeners always see a positioned element.
    if (l != null)
      l.element(result);
    return result;
  }

  /*
   * Static parsing from stream-aware objects.
   */

  @SuppressWarnings("null")
  static Element_t_LAlt[] semiparseStar(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_t_LAlt> r = new java.util.ArrayList<>();
    // Takes as many leading "t_LAlt" elements as are available, possibly none, and stops at the
    // end or at another tag index.
    while (lookahead(iter, /* exhaustive= */false))
      r.add(semiparse(iter));
    return r.toArray(new Element_t_LAlt[r.size()]);
  }

  @SuppressWarnings("null")
  static Element_t_LAlt[] semiparsePlus(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    List<Element_t_LAlt> r = new java.util.ArrayList<>();
    do {
      // No lookahead guards the first call, so an empty iterator or a non-matching first element
      // makes this throw.
      r.add(semiparse(iter));
    } while (lookahead(iter, /* exhaustive= */false));
    return r.toArray(new Element_t_LAlt[r.size()]);
  }

  @Opt
  @SuppressWarnings("null")
  static Element_t_LAlt semiparseOptional(
      LookaheadIterator<? extends Element> iter) throws TDOMException {
    // Returns null and leaves the iterator where it was when the next element does not match.
    return lookahead(iter, /* exhaustive= */false) ? semiparse(iter) : null;
  }

  // A specific lookahead implementation
  static boolean lookahead(
      LookaheadIterator<? extends Element> iter,
      boolean exhaustive) {
    // The hasNext guard keeps lookahead(0) from peeking past the last element.
    return iter.hasNext()
        && iter.lookahead(0).getTagIndex() == Element_t_LAlt.TAG_INDEX;
  }

  // Primitive for parsing implementations
  static Element_t_LAlt semiparse(LookaheadIterator<? extends Element> iter)
      throws TDOMException {
    // The end-of-input and tag-index checks run before next(), so a failed match leaves the
    // iterator unmoved.
    if (!iter.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    Element el = iter.lookahead(0);
    if (el.getTagIndex() != Element_t_LAlt.TAG_INDEX)
      throw new TDOMException(
          "expected <" + name + ">, found <" + el.getName() + ">");
    // Safe to cast because the peeked element's tag index equals TAG_INDEX.
    return (Element_t_LAlt) iter.next();
  }

  public void host(Visitor ele) {
    // Visitor double dispatch to the overload for Element_t_LAlt.
    ele.visit(this);
  }

  public void identify(BaseMatcher id) {
    // Matcher double dispatch to the action for Element_t_LAlt.
    id.action(this);
  }

  public final Element_t_LAlt checkRequiredAttrs() {
    // Nothing is required, so the element itself is returned for chaining.
    return this;
  }
}
