/*
 * Represents an element that has no content, with construction routes from a DOM element, a
 * content mapping, a SAX event stream and a sequence of substantials. Each route only fixes the
 * tag, location, ethereals and optional attributes. The SAX parse matches the start tag and then
 * the end tag directly, so the element can only appear empty. Encoding writes nothing and decoding
 * reads nothing, so an instance round-trips as a bare new object. Lazily created static closures
 * expose parsing and decoding to other element classes, and host and identify dispatch to visitors
 * and matchers.
 */
package eu.lorbevio.tools.tpath.tdom;

import java.io.IOException;

/**
 * Rooted class for element <CODE>namespace</CODE>.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_namespace extends Element_axisName
implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.tpath.tdom.Visitor>,
  eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.tpath.tdom.BaseMatcher>
{
  /*
   * =====================
   * Basic static declarations
   * =====================
   */

  /** TAG_INDEX */
  public static final int TAG_INDEX = 20;
  /** NAME */
  public static final java.lang.String TAG_NAME = "namespace";
  /** NAMESPACE */
  public static final java.lang.String namespaceURI = "";
  /** namespace prefix */
  static final java.lang.String prefix = "";
  /** local name */
  static final java.lang.String localName = "";

  /** qualified name */
  public static final eu.lorbevio.tools.util.xml.NamespaceName name =
    new eu.lorbevio.tools.util.xml.NamespaceName("namespace");

  /*
   * =====================
   * CONSTRUCTORS
   * =====================
   */

  /** Simple constructor delegates to superclass */
  public Element_namespace()
  {
    // The name passed to the superclass fixes the tag; set takes no arguments because there is no
    // content to store.
    super(name);
    set(
      );
  }

  /**
   * Internal canonic constructor: W3C DOM tree -> memory tree.
   * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
   *   if delegate constructors or parsing methods fail.
   */
  private Element_namespace(org.w3c.dom.Element e_,
    Extension extension,
   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element>autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Only the DOM element is handed to the superclass; no children are read here.
    super(e_);
  }

  /** Internal content mapping (-> root note) constructor.
    * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    *     if  delegate constructors or parsing methods fail.
    */
  Element_namespace(
      eu.lorbevio.tools.tdom.runtime.ContentMapping contentMapping,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element>autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The element is extracted from the mapping and handed to the DOM constructor, so both routes
    // behave alike.
    this(extractElement(contentMapping),
         extension, autoBuilder);
  }

  /**
   * Private canonic constructor: sequential array -> memory tree.
   */
  @SafeVarargs
  private Element_namespace(
    eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __preAtts
    , eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials
    )
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    super(name);
    // The supplied substantials go to semiparseEmpty before set() runs; the constructor itself
    // stores none of them.
    semiparseEmpty(substantials);
    set();
  }

  /** External DAG Constructor */
  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_namespace(
    @eu.lorbevio.tools.annotations.Opt
    org.xml.sax.Attributes attributes_
    , eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>...substantials)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts
      , substantials);
    if (attributes_ != null) {
      // A null attributes argument skips attribute initialisation; otherwise the attributes are
      // applied after the content step.
      initAttrsSafe(null, null, attributes_);
    }
  }

  /** External DAG constructor with indefinite attributes. */
  @SafeVarargs
  public Element_namespace(

    eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Same as the attribute-taking constructor, with no attributes given.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts
      , substantials);

  }

  /*
   * =====================
   * SETTERS
   * =====================
   */

  /**
   * Re-initializes the (empty) content.
   */
    public void set(

             )
  {

  }

  /*
   * =====================
   * ENCODINGS
   * =====================
   */

  /** pre-order content encoding walk */
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension extension) throws IOException {


  }

  /** decoding; */
  static Element_namespace decode(
        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
    throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Nothing is read from the stream, matching encode, which writes nothing for this element.
    return new Element_namespace(
      );

  }

  /*
   * =========
   * Downward Semantics
   * <BR> TypedSubstantial API
   * =========
   */

  /** for internal Downward-Semantics (TypedSubstantial API) */
  @Override
  public void __dumpElementSnapshot(
    java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> subtrees)
  {
  }

  /* =========
   * Upward Outs
   * =========
   */

  @Override
  public final int getTagIndex() {
    // The iterator-based lookahead and semiparse compare against this value to recognise the
    // element.
    return TAG_INDEX;
  }

  /*
   * =====================
   * PARSERS
   * =====================
   */

  /** XML content callback from builder. */
  /* package */ static Element_namespace parse(org.w3c.dom.Element node,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    return new Element_namespace(node, extension, autoBuilder);
  }

  /** Struct content callback from builder. */
  /* package */ static Element_namespace parse(
    eu.lorbevio.tools.tdom.runtime.ContentMapping contentMapping,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    return new Element_namespace(contentMapping, extension, autoBuilder);
  }

  /** An instance of the associated ParsingConstructor. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
    <? extends Element_namespace, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is built on the first call and the same instance is returned afterwards.
    if (parseClosure==null) {
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
        <Element_namespace, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException>(){
      @Override
      public Element_namespace newInstance(
              eu.lorbevio.tools.tdom.runtime.ContentMapping contentMap,
              Extension extension,
              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        // Content-mapping route through the DOM constructor.
        return
          Element_namespace.parse(contentMap, extension, autoBuilder);
      }
      @Override
      public Element_namespace newInstance(
              eu.lorbevio.tools.util.xml.SAXEventStream event,
              Extension extension,
              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        // SAX route through the event-stream parse.
        return
          Element_namespace.parse(event, extension, autoBuilder);
      }
      };
    }
    return parseClosure;
  }
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
    <? extends Element_namespace, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException> parseClosure = null;

  /** An instance of the associated Decode-Constructor. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
    <? extends Element_namespace, Extension, RuntimeException> getDecodeClosure()
  {
    // Created on first use and then reused.
    if (decodeClosure==null) {
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
        <Element_namespace, Extension, RuntimeException>(){
      @Override
      public Element_namespace newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
        throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        // Delegates to decode, which consumes no input.
        return Element_namespace.decode(in, extension);
      }};
    }
    return decodeClosure;
  }
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
    <? extends Element_namespace, Extension, RuntimeException> decodeClosure = null;

  /** ssequential parsing builder */
  /* package */ static Element_namespace[] parseStar(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_namespace> resultBuffer =
      new java.util.ArrayList<Element_namespace>();
    // Collects zero or more consecutive elements of this kind; no match gives an empty array.
    while (lookahead(events, extension, false)) {
      Element_namespace nextChild =
        Element_namespace.parse(events, extension, autoBuilder);
      resultBuffer.add(nextChild);
    }
    return resultBuffer.toArray
      (new Element_namespace[resultBuffer.size()]);
  }

  /** ssequential parsing builder */
  /* package */ static Element_namespace[] parsePlus(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_namespace> resultBuffer =
      new java.util.ArrayList<Element_namespace>();
    // The first parse is unguarded, so at least one element is expected.
    do {
      Element_namespace nextChild =
        Element_namespace.parse(events, extension, autoBuilder);
      resultBuffer.add(nextChild);
    } while (lookahead(events, extension, false));
    return resultBuffer.toArray
      (new Element_namespace[resultBuffer.size()]);
  }

  /** parses optional element. */
  /* package */ static Element_namespace parseOptional(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Returns null, leaving the stream untouched, when the next event is not this element's start
    // tag.
    if (lookahead(events, extension, false)) {
      return Element_namespace.parse(events, extension, autoBuilder);
    } else {
      return null;
    }
  }

  /** One-Token Lookahead */
  /* package */ static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream events,
      Extension extension, boolean skipEthereals) {
    // Only the start tag name is checked; the extension and skipEthereals arguments are ignored.
    if (events.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  }

  /** XMLSAX builder implementation. */
  public static Element_namespace parse(eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {

    /*  xml-begin  */
    eu.lorbevio.tools.location.Location begin = events.getLocation();
    // Consumes the start tag after the begin location has been recorded.
    matchStartElement(events, name);
    // Ethereals right after the start tag become the preceding ethereals of the instance.
    java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> beginEthereals = extractEthereals(events);

    /*  xml-end  */

    eu.lorbevio.tools.location.Location end = events.getLocation();
    // The end tag must follow directly, since no child is parsed between the two tags.
    matchEndElement(events, name);

    Element_namespace newIns = new Element_namespace(
        );
    // The recorded range runs from before the start tag to before the end tag.
    newIns.setLocation(begin, end);
    if (!beginEthereals.isEmpty())
       newIns.getPrecedingEthereals().addAll(beginEthereals);
    // Ethereals after the end tag are extracted once the instance exists and stored as its
    // trailing ethereals.
    java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> endEthereals = extractEthereals(events);
    if (!endEthereals.isEmpty())
       newIns.getEtherealContainer().getTrailingEthereals().addAll(endEthereals);

    // The listener is notified only when one was supplied.
    if (autoBuilder!=null) autoBuilder.element(newIns);

    return newIns;

  }

  /** ssequential parsing builder */
  /* package */ static Element_namespace[] semiparseStar(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_namespace> resultBuffer =
      new java.util.ArrayList<Element_namespace>();
    // Consumes consecutive elements whose tag index matches and stops at the first that differs or
    // at the end of the sequence.
    while (lookahead(elements, false)) {
      Element_namespace nextChild =
        Element_namespace.semiparse(elements);
      resultBuffer.add(nextChild);
    }
    return resultBuffer.toArray
      (new Element_namespace[resultBuffer.size()]);
  }

  /** ssequential parsing builder */
  /* package */ static Element_namespace[] semiparsePlus(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_namespace> resultBuffer =
      new java.util.ArrayList<Element_namespace>();
    // The first semiparse is not guarded by a lookahead, so an empty or non-matching sequence
    // throws instead of yielding an empty array.
    do {
      Element_namespace nextChild =
        Element_namespace.semiparse(elements);
      resultBuffer.add(nextChild);
    } while (lookahead(elements, false));
    return resultBuffer.toArray
      (new Element_namespace[resultBuffer.size()]);
  }

  /** parses optional element. */
  /* package */ static @eu.lorbevio.tools.annotations.Opt Element_namespace semiparseOptional(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Nothing is consumed when the next element is missing or of another type.
    if (lookahead(elements, false)) {
      return Element_namespace.semiparse(elements);
    } else {
      return null;
    }
  }

  /** One-Token Lookahead */
  /* package */ static boolean lookahead(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements, boolean skipEthereals) {
    // hasNext guards lookahead(0), so an exhausted iterator simply yields false.
    return elements.hasNext() && elements.lookahead(0).getTagIndex()==TAG_INDEX;
  }

  /** Semiparsing builder implementation. */
  /* package */ static Element_namespace semiparse(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Running out of elements throws the end exception, which is kept apart from the wrong-element
    // case.
    if (!elements.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    eu.lorbevio.tools.tpath.tdom.Element aNext = elements.lookahead(0);
    int nextIndex = aNext.getTagIndex();
    // The element is peeked before next() consumes it, so it is consumed only when its tag index
    // matches.
    if (nextIndex==TAG_INDEX) {
      return (Element_namespace)elements.next();
    } else {
      // For example, an element with tag index 25 instead of 20 is left unconsumed, and its name
      // is reported.
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, aNext.getName());
    }

  }

  @Override
  public void host(Visitor visitor) {
    // Double dispatch to the visitor overload for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Matcher dispatch to the action overload for this class.
    matcher.action(this);
  }

  /*
   * =====================
   * CONSISTENCY
   * =====================
   */

  public final Element_namespace checkRequiredAttrs() {
    // Nothing is checked, and the instance itself is returned.
    return this;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo
    getInterfaceInfo()
  {
    // Registers the qualified name together with this class for DTD lookups.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
                  name, Element_namespace.class);
  }
}
