/*
 * Represents an element named t_map that has no attributes and no child content, and builds
 * instances of it along four routes: from a SAX event stream, from a DOM element or content
 * mapping, from a list of already built element nodes (semiparsing), and from a decoding stream.
 * The Star, Plus and Optional variants are loops around lookahead and the single-item parse or
 * semiparse, so the occurrence rule is set by the loop shape while the tag test stays in
 * lookahead. Parsing and decoding factories are created on first request and cached in static
 * fields. Visitors and matchers reach an instance through double dispatch in host and identify.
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
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_t_map extends Element
                           implements Visitable<Visitor>,
                                      Matchable<BaseMatcher> {

  /**
   * Compared with getTagIndex in both semiparsing lookahead and semiparse, so it must differ from
   * the index of any other element class that can share a node list; Element_t_power uses 51.
   */
  public final static int TAG_INDEX = 52;

  public final static String TAG_NAME = "t_map";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Qualified name without a namespace; it is passed to super by the constructors and used to
   * match the start and end tags during SAX parsing.
   */
  public final static NamespaceName name = new NamespaceName("t_map");

  /**
   * Parse on a SAX stream and decode both create their result through this constructor, and parse
   * then adds the location and ethereals.
   */
  public Element_t_map() {
    super(name);
    set();
  }

  /**
   * Runs at the end of the no-argument and content constructors; with an empty body it sets
   * nothing.
   */
  public void set() {

  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     E N C O D E     +     D E C O D E                           ***
   * ***                                                                 ***
   * *********************************************************************** */

  public final void encode(EncodingOutputStream stream, Extension ext) throws IOException {
  }

  /**
   * Reads nothing from the stream, matching encode, which writes nothing, so this element adds no
   * bytes of its own and decoding yields a fresh empty instance.
   */
  static Element_t_map decode(DecodingInputStream stream, Extension ext)
                                  throws TdomContentException, IOException {
    Element_t_map result;
    {
      result = new Element_t_map();
    }
    return result;
  }

  /**
   * The element has no children, so there is nothing to append to the snapshot list.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
  }

  /**
   * Returns 52 for every instance; semiparsing decides whether a node is a t_map from this value,
   * not from the runtime class.
   */
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     C O N S T R U C T O R S                                     ***
   * ***                                                                 ***
   * *********************************************************************** */

  public final Element_t_map checkRequiredAttrs() {
    // No attribute is required for t_map, so nothing is checked and the same instance is returned
    // for chaining.
    return this;
  }

  /**
   * The __PreAtts parameter only sets this signature apart from the public constructor taking
   * content alone, so the public constructors can delegate here without calling themselves.
   */
  @SafeVarargs
  private Element_t_map(TypedAttribute.__PreAtts x,
                        TypedSubstantial<Extension>... content)
                                 throws TdomContentException {
    super(name);
    // Content goes to the inherited semiparseEmpty before set runs, so any content it rejects
    // stops construction with TdomContentException.
    semiparseEmpty(content);
    set();
  }

  /**
   * Content is checked first by the delegated constructor, and the optional SAX attributes are
   * applied only afterwards.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_t_map(@Opt Attributes attrs,
                       TypedSubstantial<Extension>... content)
                                 throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
    // A null attrs argument is accepted and just skips attribute initialisation, giving the same
    // result as the content-only constructor.
    if (attrs != null) {
      initAttrsSafe(null, null, attrs);
    }
  }

  /**
   * Delegates through the marker constructor so content is checked the same way; a call with no
   * arguments at all resolves to the no-argument constructor instead.
   */
  @SafeVarargs
  public Element_t_map(TypedSubstantial<Extension>... content)
                                 throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * Builds from a DOM element through the inherited DOM constructor; reached from parse(dom) and
   * from the ContentMapping constructor.
   */
  private Element_t_map(org.w3c.dom.Element dom, Extension ext, TypedNode.ParseListener<Element> listener)
                                 throws TdomContentException {
    super(dom);
  }

  Element_t_map(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
                                 throws TdomContentException {
    // The mapping is first reduced to its DOM element by extractElement, then handled exactly like
    // a direct DOM parse.
    this(extractElement(mapping), ext, listener);
  }

  /**
   * Static factory over the private DOM constructor, used by code that builds elements from a DOM
   * tree.
   */
  static Element_t_map parse(org.w3c.dom.Element dom, Extension ext,
                             TypedNode.ParseListener<Element> listener)
                                 throws TdomContentException {
    return new Element_t_map(dom, ext, listener);
  }

  static Element_t_map parse(ContentMapping mapping, Extension ext,
                             TypedNode.ParseListener<Element> listener)
                                 throws TdomContentException {
    return new Element_t_map(mapping, ext, listener);
  }

  /**
   * Stays null until getParseClosure is first called.
   */
  private static TypedContent.ParsingConstructor<? extends Element_t_map, Element, Extension, RuntimeException> parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_t_map, Element, Extension, RuntimeException> getParseClosure() {
    // Created once on the first call; every later call returns the same object.
    if (parseClosure == null) {
      // Both newInstance methods forward to the static parse overloads, so generic parsing code
      // can build a t_map through this factory.
      parseClosure = new TypedContent.ParsingConstructor<Element_t_map, Element, Extension, RuntimeException>() {
        @Override
        public Element_t_map newInstance(ContentMapping mapping, Extension ext,
                                         TypedNode.ParseListener<Element> listener)
                                             throws TdomContentException {
          return Element_t_map.parse(mapping, ext, listener);
        }
        @Override
        public Element_t_map newInstance(SAXEventStream events, Extension ext,
                                         TypedNode.ParseListener<Element> listener)
                                             throws TdomXmlException,
                                                    TdomContentException {
          return Element_t_map.parse(events, ext, listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Cached decode factory, created on the first getDecodeClosure call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_t_map, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_t_map, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_t_map, Extension, RuntimeException>() {
        @Override
        public Element_t_map newInstance(DecodingInputStream in, Extension ext)
                                             throws TdomContentException, IOException {
          // Forwards to decode, which consumes nothing from the stream for this element.
          return Element_t_map.decode(in, ext);
        }
      };
    }
    return decodeClosure;
  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     S T A X    S U P P O R T                                    ***
   * ***                                                                 ***
   * *********************************************************************** */

  /**
   * Zero-or-more times occurring variant of parse.
   * 
   * @throws TdomXmlException
   *           if the element is semantically correct, but contains substantial
   *           of tags that are not expected here
   * @throws TdomContentException
   *           if the element is invalid (general case)
   */
  static Element_t_map[] parseStar(SAXEventStream stream, Extension ext,
                                   TypedNode.ParseListener<Element> listener)
                                       throws TdomXmlException, TdomContentException {
    List<Element_t_map> result = new ArrayList<Element_t_map>();
    // Lookahead runs before each parse, so when no t_map comes first the result is a zero-length
    // array, not an error.
    while (lookahead(stream, ext, false)) {
      result.add(parse(stream, ext, listener));
    }
    return result.toArray(new Element_t_map[result.size()]);
  }

  /**
   * One-or-more times occurring variant of parse.
   * 
   * @throws TdomXmlException
   *           if the element is semantically correct, but contains substantial
   *           of tags that are not expected here
   * @throws TdomContentException
   *           if the element is invalid (general case)
   */
  static Element_t_map[] parsePlus(SAXEventStream stream, Extension ext,
                                   TypedNode.ParseListener<Element> listener)
                                       throws TdomXmlException, TdomContentException {
    List<Element_t_map> result = new ArrayList<Element_t_map>();
    // The first element is parsed without lookahead, so a missing t_map is left to parse to
    // report; otherwise at least one element is returned.
    do {
      result.add(parse(stream, ext, listener));
    }
    while (lookahead(stream, ext, false));
    return result.toArray(new Element_t_map[result.size()]);
  }

  /**
   * Optional occurring variant of parse.
   * 
   * @throws TdomXmlException
   *           if the element is semantically correct, but contains substantial
   *           of tags that are not expected here
   * @throws TdomContentException
   *           if the element is invalid (general case)
   */
  static Element_t_map parseOptional(SAXEventStream stream, Extension ext,
                                     TypedNode.ParseListener<Element> listener)
                                         throws TdomXmlException, TdomContentException {
    // Returns null instead of throwing when the next event is not a t_map start tag.
    if (lookahead(stream, ext, false)) {
      return parse(stream, ext, listener);
    }
    else {
      return null;
    }
  }

  static boolean lookahead(SAXEventStream stream, Extension ext, boolean soft) {
    // Peeks at the next start tag by name without consuming it.
    if (stream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /**
   * Consumes one whole t_map element: start tag, any ethereals inside it, end tag, then the
   * ethereals after it.
   */
  public static Element_t_map parse(SAXEventStream stream, Extension ext,
                                    TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException, TdomContentException {
    // Taken before the start tag is matched, so it marks where the element begins.
    Location startLocation = stream.getLocation();
    matchStartElement(stream, name);
    // Since t_map has no children, whatever ethereals sit between the start and end tags are
    // stored as preceding ethereals of the result.
    List precedingEthereals = extractEthereals(stream);
    // Records the stream position just before the end tag is consumed.
    Location endLocation = stream.getLocation();
    matchEndElement(stream, name);
    Element_t_map __result = new Element_t_map();
    // Locations are set only after both tags have matched, so a failed match leaves no partly
    // built element.
    __result.setLocation(startLocation, endLocation);
    if (!precedingEthereals.isEmpty()) {
      __result.getPrecedingEthereals().addAll(precedingEthereals);
    }
    //following ethereals.
    List remainingEthereals = extractEthereals(stream);
    // Ethereals found after the end tag are attached to this element as trailing ethereals.
    if (!remainingEthereals.isEmpty()) {
      __result.getEtherealContainer().getTrailingEthereals().addAll(remainingEthereals);
    }
    // The listener is told about the element only after its location and ethereals are set; a null
    // listener is allowed.
    if (listener != null) {
      listener.element(__result);
    }
    return __result;
  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     S E M I P A R S I N G   S U P P O R T                       ***
   * ***                                                                 ***
   * *********************************************************************** */

  /**
   * Zero-or-more times occurring variant of semiparse.
   */
  static Element_t_map[] semiparseStar(LookaheadIterator<? extends Element> nodes)
                                           throws TdomContentException {
    List<Element_t_map> result = new ArrayList<Element_t_map>();
    // Stops at the first node whose tag index is not 52, or when the iterator runs out; that node
    // is left unconsumed.
    while (lookahead(nodes, false)) {
      result.add(semiparse(nodes));
    }
    return result.toArray(new Element_t_map[result.size()]);
  }

  /**
   * One-or-more times occurring variant of semiparse.
   */
  static Element_t_map[] semiparsePlus(LookaheadIterator<? extends Element> nodes)
                                           throws TdomContentException {
    List<Element_t_map> result = new ArrayList<Element_t_map>();
    // The first node goes to semiparse unchecked, so an empty iterator raises
    // TdomContentEndException and a wrong node raises TdomContentException.
    do {
      result.add(semiparse(nodes));
    }
    while (lookahead(nodes, false));
    return result.toArray(new Element_t_map[result.size()]);
  }

  /**
   * Optional occurring variant of semiparse.
   */
  @Opt
  static Element_t_map semiparseOptional(
                                         LookaheadIterator<? extends Element> nodes)
                                             throws TdomContentException {
    // Yields null when no t_map is next, leaving the iterator where it was.
    if (lookahead(nodes, false)) {
      return semiparse(nodes);
    }
    else {
      return null;
    }
  }

  static boolean lookahead(LookaheadIterator<? extends Element> nodes,
                           boolean soft) {
    // An exhausted iterator is a non-match here, whereas semiparse treats it as an error.
    if (!nodes.hasNext()) {
      return false;
    }

    // lookahead(0) inspects the next node without advancing the iterator.
    Element node = nodes.lookahead(0);
    if (node.getTagIndex() != TAG_INDEX) {
      return false;
    }

    return true;
  }

  static Element_t_map semiparse(
                                 LookaheadIterator<? extends Element> nodes)
                                     throws TdomContentException {
    // Running out of nodes is signalled with TdomContentEndException, distinct from the wrong-tag
    // case below.
    if (!nodes.hasNext()) {
      throw new TdomContentEndException(null);
    }

    Element node = nodes.lookahead(0);
    // Example: a node whose getTagIndex returns 51, a t_power, is rejected here with its name, and
    // the iterator is not advanced.
    if (node.getTagIndex() != TAG_INDEX) {
      throw new TdomContentException(null, node.getName());
    }

    // Only here is the node consumed; the cast relies on tag index 52 belonging to this class.
    return (Element_t_map) nodes.next();
  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     V I S I T I N G                                             ***
   * ***                                                                 ***
   * *********************************************************************** */

  @Override
  public void host(Visitor v) {
    // Double dispatch: the visit overload for Element_t_map is selected at compile time here.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Same pattern for matchers, selecting the action overload for this type.
    matcher.action(this);
  }

  /* ***********************************************************************
   * ***                                                                 ***
   * ***     D T D                                                       ***
   * ***                                                                 ***
   * *********************************************************************** */

  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo on each call, pairing the t_map name with this class.
    return new TypedDTD.ElementInfo(name,Element_t_map.class);
  }

}
