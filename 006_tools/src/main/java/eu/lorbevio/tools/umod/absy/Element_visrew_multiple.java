package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.location.Location;

import java.util.List;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_visrew_multiple extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  /**
   * Compared against getTagIndex() of the next element by the iterator-based lookahead and
   * semiparse; getTagIndex() here returns it unchanged.
   */
  public static final int TAG_INDEX = 5;

  public static final String TAG_NAME = "visrew_multiple";

  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final eu.lorbevio.tools.util.xml.NamespaceName name;

  static {
    // Only TAG_NAME goes into the qualified name, so the three empty string fields above play no
    // part; matchStartElement, matchEndElement and the stream lookahead all compare against this
    // name.
    name = new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);

  }

  /**
   * Starts out null and is filled by the first getParseClosure call; later calls return the same
   * object.
   */
  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visrew_multiple, Element, Extension, RuntimeException> parseClosure;

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visrew_multiple, Extension, RuntimeException> decodeClosure;

  /**
   * Constructs the element with the shared name; set() has an empty body, so nothing more is
   * initialised.
   */
  public Element_visrew_multiple() {
    super(Element_visrew_multiple.name);
    this.set();
  }

  /**
   * Delegates the DOM node to the superclass; extension and listener are accepted but not read.
   */
  private Element_visrew_multiple(org.w3c.dom.Element node, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(node);
  }

  /**
   * The inherited extractElement turns the mapping into a DOM element before the DOM constructor
   * runs.
   */
  Element_visrew_multiple(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(Element_visrew_multiple.extractElement(mapping), extension, listener);
  }

  /**
   * Shared by both public varargs constructors; __PreAtts exists only to pick this overload, and
   * the optional children are passed to the inherited semiparseEmpty before set() runs.
   */
  @SuppressWarnings("unused")
  @SafeVarargs
  private Element_visrew_multiple(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts atts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(Element_visrew_multiple.name);
    this.semiparseEmpty(substantialsOptional);
    this.set();
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_visrew_multiple(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes atts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantialsOptional);
    // A null attribute set is accepted, and in that case initAttrsSafe is not called.
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_visrew_multiple(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantialsOptional);
  }

  public void set() {
  }

  /**
   * Nothing is written, and decode reads nothing back, so a stream holding this element stays
   * positioned correctly for its neighbours.
   */
  @Override
  public final void encode(final eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, final Extension extension) throws java.io.IOException {
  }

  static Element_visrew_multiple decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
    return new Element_visrew_multiple();
  }

  /**
   * The children list is left unchanged, since this element contributes no children.
   */
  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> children) {
  }

  @Override
  public final int getTagIndex() {
    return Element_visrew_multiple.TAG_INDEX;
  }

  static Element_visrew_multiple parse(org.w3c.dom.Element node, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_visrew_multiple(node, extension, listener);
  }

  static Element_visrew_multiple parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_visrew_multiple(mapping, extension, listener);
  }

  /**
   * Lazily builds one ParsingConstructor whose two newInstance methods forward to the mapping and
   * SAX stream parse overloads.
   */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visrew_multiple, Element, Extension, RuntimeException> getParseClosure() {
    if (Element_visrew_multiple.parseClosure == null) {
      Element_visrew_multiple.parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_visrew_multiple, Element, Extension, RuntimeException>() {

        public Element_visrew_multiple newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
          return Element_visrew_multiple.parse(mapping, extension, listener);
        }

        @Override
        public Element_visrew_multiple newInstance(eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
          return Element_visrew_multiple.parse(stream, extension, listener);
        }

      };
    }
    return Element_visrew_multiple.parseClosure;
  }

  /**
   * Follows the same lazy pattern, but the closure forwards to decode.
   */
  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visrew_multiple, Extension, RuntimeException> getDecodeClosure() {
    if (Element_visrew_multiple.decodeClosure == null) {
      Element_visrew_multiple.decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_visrew_multiple, Extension, RuntimeException>() {

        public Element_visrew_multiple newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
          return Element_visrew_multiple.decode(stream, extension);
        }

      };
    }
    return Element_visrew_multiple.decodeClosure;
  }

  /**
   * Zero or more occurrences: loops while the next event starts a visrew_multiple, so with none in
   * front it returns an empty array.
   */
  static Element_visrew_multiple[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    java.util.ArrayList<Element_visrew_multiple> __temp = new java.util.ArrayList<Element_visrew_multiple>();
    while (lookahead(parentStream, extension, false)) {
      __temp.add(parse(parentStream, extension, listener));
    }
    return __temp.toArray(new Element_visrew_multiple[__temp.size()]);
  }

  /**
   * One or more occurrences: the first parse runs without a lookahead, so a missing first element
   * is left to matchStartElement, and further ones are read while lookahead holds.
   */
  static Element_visrew_multiple[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    java.util.ArrayList<Element_visrew_multiple> __temp = new java.util.ArrayList<Element_visrew_multiple>();
    do {
      __temp.add(parse(parentStream, extension, listener));
    }
 while (lookahead(parentStream, extension, false));
    return __temp.toArray(new Element_visrew_multiple[__temp.size()]);
  }

  static Element_visrew_multiple parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    return lookahead(parentStream, extension, false) ? parse(parentStream, extension, listener) : null;
  }

  /**
   * Neither the extension nor the strict flag changes the result; only the name of the next start
   * element does.
   */
  static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, boolean strict) {
    if (parentStream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  /**
   * Reads one empty visrew_multiple element, with its source span and surrounding ethereals.
   */
  public static Element_visrew_multiple parse(final eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    final List<Ethereal> preEthereals;
    final Location loc1;
    final Location loc2;
    // Captured before the start tag is matched, so the span begins at the opening tag.
    loc1 = stream.getLocation();
    matchStartElement(stream, name);
    preEthereals = extractEthereals(stream);
    // Captured after the inner ethereals are consumed, so the span's end marks where the closing
    // tag starts.
    loc2 = stream.getLocation();
    matchEndElement(stream, name);
    final Element_visrew_multiple element = new Element_visrew_multiple();
    element.setLocation(loc1, loc2);
    // Ethereals between the start and end tags become the element's preceding ethereals.
    if (!preEthereals.isEmpty()) {
      element.getPrecedingEthereals().addAll(preEthereals);
    }
    // Ethereals after the end tag are collected only once the element exists and go to its
    // trailing list.
    final List<Ethereal> postEthereals = extractEthereals(stream);
    if (!postEthereals.isEmpty()) {
      element.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
    }
    // The listener is notified last, after location and ethereals are set; it may be null.
    if (listener != null) {
      listener.element(element);
    }
    return element;
  }

  static Element_visrew_multiple[] semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    java.util.ArrayList<Element_visrew_multiple> __temp = new java.util.ArrayList<Element_visrew_multiple>();
    // Iterator counterpart of parseStar, consuming elements while the next one reports tag index
    // 5.
    while (lookahead(iter, false)) {
      __temp.add(semiparse(iter));
    }
    return __temp.toArray(new Element_visrew_multiple[__temp.size()]);
  }

  static Element_visrew_multiple[] semiparsePlus(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    java.util.ArrayList<Element_visrew_multiple> __temp = new java.util.ArrayList<Element_visrew_multiple>();
    // An empty iterator makes the first semiparse throw TdomContentEndException, and a first
    // element with another tag index makes it throw TdomContentException.
    do {
      __temp.add(semiparse(iter));
    }
 while (lookahead(iter, false));
    return __temp.toArray(new Element_visrew_multiple[__temp.size()]);
  }

  @eu.lorbevio.tools.annotations.Opt
  static Element_visrew_multiple semiparseOptional(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    // Gives null when the iterator is exhausted or the next element has another tag index.
    return lookahead(iter, false) ? semiparse(iter) : null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean strict) {
    if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == Element_visrew_multiple.TAG_INDEX)) {
      return true;
    }
    return false;
  }

  static Element_visrew_multiple semiparse(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    if (!iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    // Peeking first leaves the iterator untouched on a mismatch; next() consumes the element only
    // when its tag index is 5, and the cast depends on that check.
    Element node = iter.lookahead(0);
    if (node.getTagIndex() == Element_visrew_multiple.TAG_INDEX) return (Element_visrew_multiple) iter.next();
    // The error names the element actually found in place of this one.
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, node.getName());
  }

  @Override
  public void host(Visitor visitor) {
    // Because this has the static type Element_visrew_multiple, overload resolution selects the
    // Visitor method for this class.
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * No required attributes are checked, so the element itself is returned for chaining.
   */
  public final Element_visrew_multiple checkRequiredAttrs() {
    return this;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    // A new descriptor pairing the element name with this class is created on every call.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_visrew_multiple.class);
  }

}
