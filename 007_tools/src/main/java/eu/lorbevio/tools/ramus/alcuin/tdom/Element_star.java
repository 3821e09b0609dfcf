package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import org.xml.sax.Attributes;

/**
 * An element with no children and no attributes. Its whole meaning is its tag, which is why encode
 * and decode carry no data.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_star extends Element_modifier implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.ramus.alcuin.tdom.Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher> {

  /**
   * TAG_INDEX (28) is the only thing the iterator-based lookahead and semiparse test. It must stay
   * unique among element classes so the cast in semiparse holds.
   */
  public final static int TAG_INDEX = 28;



  /* ========================================================================
   * Qualified name
   */

  public final static String TAG_NAME = "star";
  /**
   * The namespace URI of the XML element represented by me, viz. {@code ""}
   */
  final static String namespaceURI = "";
  /**
   * The namespace prefix of the XML element represented by me, viz. {@code ""}
   */
  final static String prefix = "";
  /**
   * The local name of the XML element represented by me, viz. {@code ""}
   */
  final static String localName = "";

  /**
   * The namespace-qualified name of the XML element represented by me, viz. {@code "star"}, in class {@link eu.lorbevio.tools.util.NamespaceName}.
   */
  public final static eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName("star");

  /**
   * initAttrs() runs inside the constructor. In the anonymous subclass made by parse, that is
   * where the parsed attributes are applied.
   */
  public Element_star() {
    super(name);
    initAttrs();
    set();
  }

  /**
   * DOM path. Nothing below the element is read, and initAttrs() is not called.
   */
  private Element_star(org.w3c.dom.Element domElement, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(domElement);
  }

  /**
   * Extracts the DOM element from the mapping and follows the DOM path.
   */
  Element_star(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(extractElement(cmap), ext, parseListener);
  }

  /**
   * Shorthand for semiparsing without attributes.
   */
  @java.lang.SafeVarargs
  public Element_star(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    this(null, content);
  }

  /**
   * Semiparsing constructor. The content is handed to semiparseEmpty, since this element admits no
   * children.
   */
  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @java.lang.SafeVarargs
  public Element_star(@Opt Attributes attrs, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... content) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    super(name);
    /* 1. set attributes */
    if (attrs != null) initAttrs(attrs);
    // Runs after initAttrs(attrs), so an overriding initAttrs() gets the last word.
    initAttrs();
    /* 3. set content by delegating to named type */
    semiparseEmpty(content);
    set();
  }


  /**
   * There is no child to store. The method keeps the same set(...) shape that the constructors
   * call on other elements.
   */
  public void set() {
  }

  /**
   * Writes nothing. decode likewise reads nothing, so the two stay symmetric at zero bytes.
   */
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream str, Extension ext) throws java.io.IOException {
  }

  static Element_star decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream str, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Consumes nothing from the stream. The result has default attributes and no source location.
    return new Element_star();
  }

  /**
   * Adds nothing because there are no children.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.ramus.alcuin.tdom.Extension>> result) {
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }


  /*
   * XML/SAX Parsers
   */


  /**
   * Parses a <i>new</i> instance from the given DOM element.
   * <p>
   * This operation parses an instance of the class named by the root element
   * from the element.
   */
  static Element_star parse(org.w3c.dom.Element domElement,
      Extension ext,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_star(domElement, ext, parseListener);
  }

  static Element_star parse(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    return new Element_star(cmap, ext, parseListener);
  }

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  parseClosure;

  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  getParseClosure() {
    // Lazy, unlocked creation. Duplicate instances from racing callers behave the same because the
    // closure only forwards.
    if (parseClosure == null) {
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<
          Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Element, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

        @Override
        public Element_star newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping cmap, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          // Forwards to the content-mapping parse.
          return parse(cmap, ext, parseListener);
        }

        @Override
        public Element_star newInstance(SAXEventStream saxstr, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
          // Forwards to the SAX parse, which records locations and notifies the listener.
          return parse(saxstr, ext, parseListener);
        }

      };
    }
    return parseClosure;
  }

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  decodeClosure;

  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>
  getDecodeClosure() {
    // Same lazy pattern as getParseClosure. The closure is stateless.
    if (decodeClosure == null) {
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<
          Element_star, eu.lorbevio.tools.ramus.alcuin.tdom.Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

        @Override
        public Element_star newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream str, eu.lorbevio.tools.ramus.alcuin.tdom.Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
          return decode(str, ext);
        }

      };
    }
    return decodeClosure;
  }


  /* ========================================================================
   * Stub for attribute initialization
   */

  /**
   * A stub for initializing defaulted attributes from the content
   * of the {@link Attributes} object.
   */
  @Override
  protected void initAttrs(Attributes attrs) {
  }


  /* ========================================================================
   * XML/SAX parsers
   */

  /* ************************************************************************
   * star
   */

  /**
   * Scans for a star-repetition sequence of elements of
   * the class described by me and delivers them in an array,
   * be it possibly empty.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_star[] parseStar(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Stops at the first event that is not a star start. No matches gives an empty array, never
    // null.
    java.util.ArrayList<Element_star> list = new java.util.ArrayList<Element_star>();
    while (lookahead(
        str, ext, false)) {
      list.add(parse(
          str, ext, parseListener));
    }
    return list.toArray(new Element_star[list.size()]);
  }

  /**
   * Scans for a plus-repetition sequence of elements of
   * the class described by me and delivers them in an array,
   * which is never empty.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_star[] parsePlus(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_star> list = new java.util.ArrayList<Element_star>();
    // The first element is parsed without lookahead. A mismatch surfaces from matchStartElement
    // instead of giving an empty result.
    do {
      list.add(parse(
          str, ext, parseListener));
    } while (lookahead(
        str, ext, false));
    return list.toArray(new Element_star[list.size()]);
  }

  /**
   * Scans for an optional repetition sequence of elements of
   * the class described by me and delivers it, which may be
   * {@code null}.
   * <p>
   * Leaves the stream in the state before the first unmatched element of this
   * type.
   *
   */
  static Element_star parseOptional(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Yields null and leaves the stream in place when no star start is next.
    return lookahead(
        str, ext, false) ? parse(
        str, ext, parseListener) : null;
  }

  /* ************************************************************************
   * base
   */

  /**
   * Checks whether the next "event" on the stream represents a start of an element
   * described by me. The flag {@code strict} is ignored.
   */
  static boolean lookahead(SAXEventStream str, Extension ext, boolean strict) {
    /* try start of element - false if no match - otherwise return the result */
    if (str.lookaheadStartElement(name)) return true;
    // Only a start-element event named "star" returns true.
    return false;
  }

  /**
   * Parses the <em>next</em> element as described by me from the
   * stream, updates the stream to reflect the parse.
   * The parsed element must occur exactly at the current stream position.
   */
  public static Element_star parse(SAXEventStream str, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.ramus.alcuin.tdom.Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    /* store start location for setting later */
    final eu.lorbevio.tools.message.Location startLocation = str.getLocation();
    /* 1. Read attributes from element and make fitting field settings */
    final Attributes attrs = matchStartElement(str, name);
    /* 3. check end of element (start-end sequence from above). */
    final eu.lorbevio.tools.message.Location endLocation = str.getLocation();
    // endLocation is taken before this call, so it marks the start of the closing tag, or the
    // empty-element tag itself.
    matchEndElement(str, name);
    /* 4. build an anonymous succedent of Super, taking the attributes and elements */
    Element_star result = new Element_star() {
      // The override exists only to apply the captured attributes during construction. getTagIndex
      // is final and still returns 28.
      @Override
      protected void initAttrs() {
        initAttrs(attrs);
      }
    };
    /* set source-location of reconstructed node */
    result.setLocation(startLocation, endLocation);
    // The listener is called once, after the location is set.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  /* ************************************************************************
   * star
   */

  /**
   * Scans for a star-repetition sequence of Elements of
   * the class described by me and delivers them in an array,
   * be it possibly empty.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_star[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_star> list = new java.util.ArrayList<Element_star>();
    // Tests tag index 28 only. The first non-matching node is left unconsumed.
    while (lookahead(iter, false)) {
      list.add(semiparse(iter));
    }
    return list.toArray(new Element_star[list.size()]);
  }

  /**
   * Scans for a plus-repetition sequence of Elements of
   * the class described by me and delivers them in an array,
   * which is never empty.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_star[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    java.util.ArrayList<Element_star> list = new java.util.ArrayList<Element_star>();
    // The first node is taken unconditionally. An empty iterator or a mismatch raises a
    // TDOMException.
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_star[list.size()]);
  }

  /**
   * Scans for an optional repetition sequence of Elements of
   * the class described by me and delivers it, which may be
   * {@code null}.
   * <p>
   * Leaves the stream in the state before the first unmatched Element of this
   * type.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static @Opt Element_star semiparseOptional(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // Returns null without consuming when the next node is not a star.
    return lookahead(iter, false) ? semiparse(iter) : null;
  }

  /* ************************************************************************
   * base
   */

  /**
   * Checks whether the next "element" on the stream represents a start of an element
   * described by me. The flag {@code strict} is ignored.
   */
  static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter, boolean strict) {
    // An exhausted iterator gives false, not an exception.
    boolean result = iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    return result;
  }

  /**
   * Parses the <em>next</em> element as described by me from the
   * stream, updates the stream to reflect the parse.
   * The parsed element must occur exactly at the current stream position.
   * @throws eu.lorbevio.tools.tdom.runtime.TDOMException forwards any detected exception
   *         on <em>subveniant</em> children.
   */
  static Element_star semiparse(LookaheadIterator<? extends eu.lorbevio.tools.ramus.alcuin.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
    // "found end" distinguishes an exhausted iterator from a wrong node.
    if (!iter.hasNext()) {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found end");
    }
    // This only peeks. Consumption happens in iter.next() after the tag index check.
    eu.lorbevio.tools.ramus.alcuin.tdom.Element elem = iter.lookahead(0);
    if (elem.getTagIndex() != TAG_INDEX) {
      throw new eu.lorbevio.tools.tdom.runtime.TDOMException( "expected <" + name + ">, found <" + elem.getName() + ">");
    }
    // The cast depends on tag index 28 belonging to Element_star alone.
    return (Element_star)iter.next();
  }


  /* ========================================================================
   * Visitor support
   */

  @Override
  public void host(eu.lorbevio.tools.ramus.alcuin.tdom.Visitor visitor) {
    visitor.visit(this);
  }


  /* ========================================================================
   * Matcher support
   */

  @Override
  public void identify(eu.lorbevio.tools.ramus.alcuin.tdom.BaseMatcher matcher) {
    // Dispatches to the matcher's action overload for Element_star.
    matcher.action(this);
  }


  /* ========================================================================
   * Accessors
   */

  /**
   * Checks the attributes marked as &quot;required&quot; in the DTD.
   * This element has no such attributes, so the check always succeeds.
   *
   * @return <code>this</code> (usually method chaining).
   */
  public final Element_star checkRequiredAttrs() {
    // There are no required attributes, so this always returns the receiver without checks.
    return this;
  }


  /* ========================================================================
   * Self Description
   */


  /**
   * Provides the class-level meta-information about class <code>Element_star</code>, i.e., one
   * that associates it with its qualified name and naming convention.
   * <p>
   * The result may be useful for some applications using the interface.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a fresh ElementInfo on every call from the static name and this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(Element_star.name, Element_star.class);
  }

}
