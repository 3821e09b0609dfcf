/*
 * Represents an element whose content is a required first name part followed by an optional second
 * one. It builds that element from a W3C DOM element, a content mapping, a SAX event stream or an
 * already-built sequence of elements. The SAX route matches the start and end tags around the
 * children and records locations and ethereals. The sequence route peeks at tag indices on a
 * lookahead iterator instead. encode writes the two parts in the same order that decode reads them
 * back. Lazily created static closures let other element classes parse or decode this one, and
 * host and identify dispatch to visitors and matchers.
 */
package eu.lorbevio.tools.tpath.tdom;

import java.io.IOException;

/**
 * Rooted class for element <CODE>nameTest</CODE>.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_nameTest extends Element_nodeTest
implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.tpath.tdom.Visitor>,
  eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.tpath.tdom.BaseMatcher>
{
  /*
   * =====================
   * Basic static declarations
   * =====================
   */

  /** TAG_INDEX */
  public static final int TAG_INDEX = 25;
  /** first name part */
  Element_namePart elem_1_namePart;
  /** optional second name part */
  Element_namePart elem_2_namePart;
  /** NAME */
  public static final java.lang.String TAG_NAME = "nameTest";
  /** NAMESPACE */
  public static final java.lang.String namespaceURI = "";
  /** namespace prefix */
  static final java.lang.String prefix = "";
  /** local name */
  static final java.lang.String localName = "";

  /** qualified name */
  public static final eu.lorbevio.tools.util.xml.NamespaceName name =
    new eu.lorbevio.tools.util.xml.NamespaceName("nameTest");

  /*
   * =====================
   * CONSTRUCTORS
   * =====================
   */

  /** Simple constructor delegates to superclass */
  public Element_nameTest(
                Element_namePart p_elem_1_namePart
              , Element_namePart p_elem_2_namePart
          )
  {
    // The content goes through set, so the first part gets the same checkStrict check as in
    // setElem_1_namePart, while the second part may be null to mean absent.
    super(name);
    set(p_elem_1_namePart
      , p_elem_2_namePart
      );
  }

  /**
   * Internal canonic constructor: W3C DOM tree -> memory tree.
   * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
   *   if delegate constructors or parsing methods fail.
   */
  private Element_nameTest(org.w3c.dom.Element e_,
    Extension extension,
   eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element>autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The DOM element goes to the superclass first; the DTD then maps its children into positional
    // slots, slot 0 holding the required first part and slot 1 the optional second one.
    super(e_);
    /* *** extract substructures and initialize the semantic fields: ***
     * *** */
    /* map the content: */
    eu.lorbevio.tools.tdom.runtime.ContentMapping contentMapping =
      eu.lorbevio.tools.tpath.tdom.DTD.dtd.parseContent(e_);
    /* start with index 0, get chidren and increment that index after each child */
    int p = 0;
    // The post-increment reads slot 0 and leaves p at 1, so the following call reads slot 1
    // without another explicit index.
    elem_1_namePart = Element_namePart.parse(
      contentMapping.getElem(p++), extension, autoBuilder);
    // The optional slot is handed to parseOptional together with Element_namePart's shared parse
    // closure, so an absent second part is handled by the runtime rather than by this constructor.
    elem_2_namePart = eu.lorbevio.tools.tdom.runtime.TypedElement.parseOptional(
                        Element_namePart.getParseClosure(),
                        contentMapping.getElem(p++),
                        extension, autoBuilder);
  }

  /** Internal content mapping (-> root note) constructor.
    * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    *     if  delegate constructors or parsing methods fail.
    */
  Element_nameTest(
      eu.lorbevio.tools.tdom.runtime.ContentMapping contentMapping,
      Extension extension,
      eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element>autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The element is extracted from the mapping and handed to the DOM constructor, so both routes
    // build the content by the same steps.
    this(extractElement(contentMapping),
         extension, autoBuilder);
  }

  /**
   * Private canonic constructor: sequential array -> memory tree.
   */
  @SafeVarargs
  private Element_nameTest(
    eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __preAtts
    , eu.lorbevio.tools.tpath.tdom.Element... elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    super(name);
    // Java evaluates the two arguments to set from left to right, so semiparse consumes the
    // required first part before semiparseOptional looks at what follows it.
    final eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<eu.lorbevio.tools.tpath.tdom.Element> elementWrapper =
      new eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<eu.lorbevio.tools.tpath.tdom.Element>(elements);
    set(
      Element_namePart.semiparse(elementWrapper)
      , Element_namePart.semiparseOptional(elementWrapper)
      );
    // Anything still left after both parts is rejected, using the name of the first surplus
    // element; for example, three name parts leave the third unread, and that third part's name
    // goes into the exception.
    if (elementWrapper.hasNext()) {
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, elementWrapper.next().getName());
    }
  }

  /** External DAG Constructor */
  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_nameTest(
    @eu.lorbevio.tools.annotations.Opt
    org.xml.sax.Attributes attributes_
    , eu.lorbevio.tools.tpath.tdom.Element... elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The content is parsed and checked before the attributes are applied; a null attributes
    // argument skips attribute initialisation entirely.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
    if (attributes_ != null) {
      initAttrsSafe(null, null, attributes_);
    }
  }

  /** External DAG constructor with indefinite attributes. */
  @SafeVarargs
  public Element_nameTest(

    eu.lorbevio.tools.tpath.tdom.Element... elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Same as the attribute-taking constructor with no attributes, so only the content sequence is
    // parsed.
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);

  }

  /*
   * =====================
   * SETTERS
   * =====================
   */

  /**
   * Re-initializes the content from the supplied members.
   */
    public void set(
                 Element_namePart p_elem_1_namePart
               , Element_namePart p_elem_2_namePart
             )
  {
    // Only the first part is passed through checkStrict; the second is stored as given, and null
    // then means it is absent.
    this.elem_1_namePart = checkStrict("elem_1_namePart", p_elem_1_namePart);

    this.elem_2_namePart = p_elem_2_namePart;

  }

  /*
   * =====================
   * ENCODINGS
   * =====================
   */

  /** pre-order content encoding walk */
  @Override
  public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension extension) throws IOException {

    // The first part is written unconditionally and the second through encodeOptional, the same
    // order decode reads them, so changing one order without the other would misalign the stream.
    elem_1_namePart.encode(true, out, extension);
    encodeOptional(true, elem_2_namePart, out, extension);

  }

  /** decoding; */
  static Element_nameTest decode(
        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
    throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Arguments are evaluated left to right, so the required first part is read from the stream
    // before the optional second one, mirroring encode.
    return new Element_nameTest(
        Element_namePart.decode(in, extension)
      , decodeOptional(Element_namePart.getDecodeClosure(), in, extension)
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
    // The list receives one entry, or two when the optional second part is present.
    subtrees.add(elem_1_namePart);
    if (elem_2_namePart != null) subtrees.add(elem_2_namePart);
  }

  /* =========
   * Upward Outs
   * =========
   */

  @Override
  public final int getTagIndex() {
    // semiparse and the iterator-based lookahead compare against this value to recognise this
    // element in a sequence.
    return TAG_INDEX;
  }

  /*
   * =====================
   * GETTERS
   * =====================
   */

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_namePart getElem_1_namePart() {
    return elem_1_namePart;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_namePart setElem_1_namePart(Element_namePart newElem_1_namePart) {
    // Returns the part being replaced, so a caller can restore it.
    Element_namePart old = getElem_1_namePart();
    this.elem_1_namePart = checkStrict("newElem_1_namePart", newElem_1_namePart);
    return old;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public boolean hasElem_2_namePart() {
    // True only when the optional second part is present; getElem_2_namePart returns null
    // otherwise.
    return elem_2_namePart != null;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  @eu.lorbevio.tools.annotations.Opt
  public Element_namePart getElem_2_namePart() {
    return elem_2_namePart;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public Element_namePart setElem_2_namePart(@eu.lorbevio.tools.annotations.Opt Element_namePart newElem_2_namePart) {
    // Returns the replaced part; the new value is passed through checkStrict, as in the first
    // part's setter.
    Element_namePart old = getElem_2_namePart();
    this.elem_2_namePart = checkStrict("newElem_2_namePart", newElem_2_namePart);
    return old;
  }

  /*
   * =====================
   * PARSERS
   * =====================
   */

  /** XML content callback from builder. */
  /* package */ static Element_nameTest parse(org.w3c.dom.Element node,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    return new Element_nameTest(node, extension, autoBuilder);
  }

  /** Struct content callback from builder. */
  /* package */ static Element_nameTest parse(
    eu.lorbevio.tools.tdom.runtime.ContentMapping contentMapping,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    return new Element_nameTest(contentMapping, extension, autoBuilder);
  }

  /** An instance of the associated ParsingConstructor. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
    <? extends Element_nameTest, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException> getParseClosure()
  {
    // The closure is created on the first call and the same instance is returned on every later
    // call.
    if (parseClosure==null) {
      parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
        <Element_nameTest, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException>(){
      @Override
      public Element_nameTest newInstance(
              eu.lorbevio.tools.tdom.runtime.ContentMapping contentMap,
              Extension extension,
              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        // Content-mapping route, delegating to the static parse that goes through the DOM
        // constructor.
        return
          Element_nameTest.parse(contentMap, extension, autoBuilder);
      }
      @Override
      public Element_nameTest newInstance(
              eu.lorbevio.tools.util.xml.SAXEventStream event,
              Extension extension,
              eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        // SAX route, delegating to the event-stream parse that matches the tags itself.
        return
          Element_nameTest.parse(event, extension, autoBuilder);
      }
      };
    }
    return parseClosure;
  }
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
    <? extends Element_nameTest, eu.lorbevio.tools.tpath.tdom.Element, Extension, RuntimeException> parseClosure = null;

  /** An instance of the associated Decode-Constructor. */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
    <? extends Element_nameTest, Extension, RuntimeException> getDecodeClosure()
  {
    // Created on first use and then reused, like the parse closure.
    if (decodeClosure==null) {
      decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
        <Element_nameTest, Extension, RuntimeException>(){
      @Override
      public Element_nameTest newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension extension)
        throws IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
      {
        return Element_nameTest.decode(in, extension);
      }};
    }
    return decodeClosure;
  }
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor
    <? extends Element_nameTest, Extension, RuntimeException> decodeClosure = null;

  /** ssequential parsing builder */
  /* package */ static Element_nameTest[] parseStar(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_nameTest> resultBuffer =
      new java.util.ArrayList<Element_nameTest>();
    // Zero or more occurrences: the loop stops at the first event that is not a start tag with
    // this element's name, and an empty array results if the first one already fails.
    while (lookahead(events, extension, false)) {
      Element_nameTest nextChild =
        Element_nameTest.parse(events, extension, autoBuilder);
      resultBuffer.add(nextChild);
    }
    return resultBuffer.toArray
      (new Element_nameTest[resultBuffer.size()]);
  }

  /** ssequential parsing builder */
  /* package */ static Element_nameTest[] parsePlus(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_nameTest> resultBuffer =
      new java.util.ArrayList<Element_nameTest>();
    // At least one occurrence: the first parse runs without a lookahead, and only the later
    // iterations are guarded by it.
    do {
      Element_nameTest nextChild =
        Element_nameTest.parse(events, extension, autoBuilder);
      resultBuffer.add(nextChild);
    } while (lookahead(events, extension, false));
    return resultBuffer.toArray
      (new Element_nameTest[resultBuffer.size()]);
  }

  /** parses optional element. */
  /* package */ static Element_nameTest parseOptional(
    eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // The stream is only consumed when the lookahead sees this element's start tag; otherwise null
    // is returned and the events stay untouched.
    if (lookahead(events, extension, false)) {
      return Element_nameTest.parse(events, extension, autoBuilder);
    } else {
      return null;
    }
  }

  /** One-Token Lookahead */
  /* package */ static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream events,
      Extension extension, boolean skipEthereals) {
    // Only a start tag carrying this element's name counts; the extension and skipEthereals
    // arguments are not consulted.
    if (events.lookaheadStartElement(name)) {
      return true;
    } else {
      return false;
    }
  }

  /** XMLSAX builder implementation. */
  public static Element_nameTest parse(eu.lorbevio.tools.util.xml.SAXEventStream events,
    Extension extension,
    eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> autoBuilder)
    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
  {

    /*  xml-begin  */
    eu.lorbevio.tools.location.Location begin = events.getLocation();
    // The begin location is taken before the start tag is consumed, so it marks where the element
    // opens.
    matchStartElement(events, name);
    // Ethereals right after the start tag are kept and later attached as preceding ethereals of
    // the new instance.
    java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> beginEthereals = extractEthereals(events);

    // The children must appear in this order: a required first name part, then an optional second
    // one.
    Element_namePart p_elem_1_namePart =
      Element_namePart.parse(events, extension, autoBuilder);
    Element_namePart p_elem_2_namePart =
      Element_namePart.parseOptional(events, extension, autoBuilder);

    /*  xml-end  */

    eu.lorbevio.tools.location.Location end = events.getLocation();
    // The end location is taken before the end tag is consumed, so the recorded range covers the
    // start tag and the content.
    matchEndElement(events, name);

    // Building through the public constructor applies the same checks as set.
    Element_nameTest newIns = new Element_nameTest(
          p_elem_1_namePart, p_elem_2_namePart);
    newIns.setLocation(begin, end);
    if (!beginEthereals.isEmpty())
       newIns.getPrecedingEthereals().addAll(beginEthereals);
    // Ethereals after the end tag are extracted only once the instance exists, and they become its
    // trailing ethereals.
    java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> endEthereals = extractEthereals(events);
    if (!endEthereals.isEmpty())
       newIns.getEtherealContainer().getTrailingEthereals().addAll(endEthereals);

    // The listener is told about this element only after its children were parsed with the same
    // listener, and only when one was supplied.
    if (autoBuilder!=null) autoBuilder.element(newIns);

    return newIns;

  }

  /** ssequential parsing builder */
  /* package */ static Element_nameTest[] semiparseStar(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_nameTest> resultBuffer =
      new java.util.ArrayList<Element_nameTest>();
    // Zero or more instances, each recognised by tag index; the loop ends at the first
    // non-matching element or at the end of the iterator.
    while (lookahead(elements, false)) {
      Element_nameTest nextChild =
        Element_nameTest.semiparse(elements);
      resultBuffer.add(nextChild);
    }
    return resultBuffer.toArray
      (new Element_nameTest[resultBuffer.size()]);
  }

  /** ssequential parsing builder */
  /* package */ static Element_nameTest[] semiparsePlus(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    java.util.ArrayList<Element_nameTest> resultBuffer =
      new java.util.ArrayList<Element_nameTest>();
    // The first semiparse runs unguarded, so an empty or non-matching sequence makes it throw
    // rather than return an empty array.
    do {
      Element_nameTest nextChild =
        Element_nameTest.semiparse(elements);
      resultBuffer.add(nextChild);
    } while (lookahead(elements, false));
    return resultBuffer.toArray
      (new Element_nameTest[resultBuffer.size()]);
  }

  /** parses optional element. */
  /* package */ static @eu.lorbevio.tools.annotations.Opt Element_nameTest semiparseOptional(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // Returns null and consumes nothing when the next element is missing or of another type.
    if (lookahead(elements, false)) {
      return Element_nameTest.semiparse(elements);
    } else {
      return null;
    }
  }

  /** One-Token Lookahead */
  /* package */ static boolean lookahead(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements, boolean skipEthereals) {
    // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
    return elements.hasNext() && elements.lookahead(0).getTagIndex()==TAG_INDEX;
  }

  /** Semiparsing builder implementation. */
  /* package */ static Element_nameTest semiparse(
    eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> elements)
    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
  {
    // An exhausted iterator throws the end-specific exception, which is distinct from the one for
    // a wrong element.
    if (!elements.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    eu.lorbevio.tools.tpath.tdom.Element aNext = elements.lookahead(0);
    int nextIndex = aNext.getTagIndex();
    // The element is peeked at offset 0 and consumed with next() only when its tag index matches;
    // the cast is reached only in that case.
    if (nextIndex==TAG_INDEX) {
      return (Element_nameTest)elements.next();
    } else {
      // For example, an element whose tag index is 20 instead of 25 is left unconsumed, and its
      // name goes into the exception.
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, aNext.getName());
    }

  }

  @Override
  public void host(Visitor visitor) {
    // Double dispatch: the visitor's overload for this exact class is chosen.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    // Same dispatch for matchers, selecting the action overload for this class.
    matcher.action(this);
  }

  /*
   * =====================
   * CONSISTENCY
   * =====================
   */

  public final Element_nameTest checkRequiredAttrs() {
    // No required attributes are checked, so the instance is returned as is.
    return this;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo
    getInterfaceInfo()
  {
    // Pairs the qualified name with this class for the DTD's element table.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
                  name, Element_nameTest.class);
  }
}
