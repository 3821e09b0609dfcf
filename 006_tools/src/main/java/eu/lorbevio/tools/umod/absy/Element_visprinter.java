/*
 * Models the empty visrew_multiple element, which keeps no state of its own, and builds instances
 * from a DOM node, a content mapping, a SAX event stream or an iterator over elements that already
 * exist. Stream parsing records where the element spans in the source, attaches the ethereals
 * found inside and after the tag, and reports the finished element to an optional listener. The
 * iterator path recognises the element by tag index 5 rather than by name. Static fields hold
 * lazily created parse and decode closures, and visitors and matchers reach the element through
 * double dispatch.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.location.Location;

import java.util.List;

@eu.lorbevio.tools.annotations.Undocumented
public class Element_visprinter extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

  public static final int TAG_INDEX = 7;

  public static final String TAG_NAME = "visprinter";

  public static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  public static final eu.lorbevio.tools.util.xml.NamespaceName name;

  static {
    name = new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);

  }

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visprinter, Element, Extension, RuntimeException> parseClosure;

  private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visprinter, Extension, RuntimeException> decodeClosure;

  public Element_visprinter() {
    super(Element_visprinter.name);
    this.set();
  }

  private Element_visprinter(org.w3c.dom.Element node, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(node);
  }

  Element_visprinter(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(Element_visprinter.extractElement(mapping), extension, listener);
  }

  @SuppressWarnings("unused")
  @SafeVarargs
  private Element_visprinter(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts atts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    super(Element_visprinter.name);
    this.semiparseEmpty(substantialsOptional);
    this.set();
  }

  @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
  @SafeVarargs
  public Element_visprinter(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes atts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantialsOptional);
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_visprinter(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... substantialsOptional) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantialsOptional);
  }

  public void set() {
  }

  @Override
  public final void encode(final eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, final Extension extension) throws java.io.IOException {
  }

  static Element_visprinter decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
    return new Element_visprinter();
  }

  @Override
  public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> children) {
  }

  @Override
  public final int getTagIndex() {
    return Element_visprinter.TAG_INDEX;
  }

  static Element_visprinter parse(org.w3c.dom.Element node, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_visprinter(node, extension, listener);
  }

  static Element_visprinter parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return new Element_visprinter(mapping, extension, listener);
  }

  static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_visprinter, Element, Extension, RuntimeException> getParseClosure() {
    if (Element_visprinter.parseClosure == null) {
      Element_visprinter.parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_visprinter, Element, Extension, RuntimeException>() {

        public Element_visprinter newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
          return Element_visprinter.parse(mapping, extension, listener);
        }

        @Override
        public Element_visprinter newInstance(eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
          return Element_visprinter.parse(stream, extension, listener);
        }

      };
    }
    return Element_visprinter.parseClosure;
  }

  static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_visprinter, Extension, RuntimeException> getDecodeClosure() {
    if (Element_visprinter.decodeClosure == null) {
      Element_visprinter.decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_visprinter, Extension, RuntimeException>() {

        public Element_visprinter newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension extension) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, java.io.IOException {
          return Element_visprinter.decode(stream, extension);
        }

      };
    }
    return Element_visprinter.decodeClosure;
  }

  static Element_visprinter[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    java.util.ArrayList<Element_visprinter> __temp = new java.util.ArrayList<Element_visprinter>();
    while (lookahead(parentStream, extension, false)) {
      __temp.add(parse(parentStream, extension, listener));
    }
    return __temp.toArray(new Element_visprinter[__temp.size()]);
  }

  static Element_visprinter[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    java.util.ArrayList<Element_visprinter> __temp = new java.util.ArrayList<Element_visprinter>();
    do {
      __temp.add(parse(parentStream, extension, listener));
    }
 while (lookahead(parentStream, extension, false));
    return __temp.toArray(new Element_visprinter[__temp.size()]);
  }

  static Element_visprinter parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    return lookahead(parentStream, extension, false) ? parse(parentStream, extension, listener) : null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream parentStream, Extension extension, boolean strict) {
    if (parentStream.lookaheadStartElement(name)) {
      return true;
    }
    return false;
  }

  public static Element_visprinter parse(final eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
    final List<Ethereal> preEthereals;
    final Location loc1;
    final Location loc2;
    loc1 = stream.getLocation();
    matchStartElement(stream, name);
    preEthereals = extractEthereals(stream);
    loc2 = stream.getLocation();
    matchEndElement(stream, name);
    final Element_visprinter element = new Element_visprinter();
    element.setLocation(loc1, loc2);
    if (!preEthereals.isEmpty()) {
      element.getPrecedingEthereals().addAll(preEthereals);
    }
    final List<Ethereal> postEthereals = extractEthereals(stream);
    if (!postEthereals.isEmpty()) {
      element.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
    }
    if (listener != null) {
      listener.element(element);
    }
    return element;
  }

  static Element_visprinter[] semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    java.util.ArrayList<Element_visprinter> __temp = new java.util.ArrayList<Element_visprinter>();
    while (lookahead(iter, false)) {
      __temp.add(semiparse(iter));
    }
    return __temp.toArray(new Element_visprinter[__temp.size()]);
  }

  static Element_visprinter[] semiparsePlus(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    java.util.ArrayList<Element_visprinter> __temp = new java.util.ArrayList<Element_visprinter>();
    do {
      __temp.add(semiparse(iter));
    }
 while (lookahead(iter, false));
    return __temp.toArray(new Element_visprinter[__temp.size()]);
  }

  @eu.lorbevio.tools.annotations.Opt
  static Element_visprinter semiparseOptional(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    return lookahead(iter, false) ? semiparse(iter) : null;
  }

  static boolean lookahead(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean strict) {
    if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == Element_visprinter.TAG_INDEX)) {
      return true;
    }
    return false;
  }

  static Element_visprinter semiparse(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
    if (!iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    Element node = iter.lookahead(0);
    if (node.getTagIndex() == Element_visprinter.TAG_INDEX) return (Element_visprinter) iter.next();
    throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, node.getName());
  }

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  public final Element_visprinter checkRequiredAttrs() {
    return this;
  }

  @eu.lorbevio.tools.annotations.Undocumented
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_visprinter.class);
  }

}
