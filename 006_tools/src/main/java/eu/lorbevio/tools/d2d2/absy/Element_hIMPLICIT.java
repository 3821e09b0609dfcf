/*
 * Represents one element, tagged "hIMPLICIT", in a typed tree built from XML; it declares no
 * attribute or child fields, and constructor content is handed to semiparseEmpty. Instances are
 * made by constructors, by parse on a SAX event stream, by semiparse on an iterator of already
 * built elements, or by decode. The star, plus and optional variants put a lookahead around the
 * single parse or semiparse to read zero or more, one or more, or an optional occurrence. The
 * lazily cached closures expose parse and decode through generic constructor interfaces, and host
 * and identify dispatch to the Visitor or BaseMatcher overload for this type.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

@Undocumented
public class Element_hIMPLICIT
  extends
    Element
  implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

  /**
   * Checked against getTagIndex of the next element in lookahead and semiparse; an element of
   * another class returning 50 would pass the check and then fail the cast in semiparse.
   */
  public static final int TAG_INDEX = 50;
  public static final String TAG_NAME = "hIMPLICIT";
  public static final String namespaceURI = "";
  static final String prefix = "";
  static final String localName = "";
  /**
   * Made from TAG_NAME alone; it is given to the superclass constructor and used by the SAX parse
   * to match the start and end tags.
   */
  public final static NamespaceName name = new NamespaceName(TAG_NAME);

  /**
   * Used by decode and by the SAX parse, which set location and ethereals afterwards.
   */
  public Element_hIMPLICIT() {
    super(name);
    set();
  }

  /**
   * Passes only the DOM element to the superclass, and set() is not called on this path.
   */
  private Element_hIMPLICIT(org.w3c.dom.Element element, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    super(element);
  }

  /**
   * Turns the mapping into its DOM element through extractElement, then delegates to the DOM
   * constructor.
   */
  Element_hIMPLICIT(ContentMapping mapping, Extension extension,
      TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
    this(extractElement(mapping), extension, parseListener);
  }

  /**
   * Goes through the private constructor first, then applies attributes with initAttrsSafe only if
   * attrs is non-null.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_hIMPLICIT(@Opt Attributes attrs,
      TypedSubstantial<Extension>... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
    if (attrs != null)
      initAttrsSafe(null, null, attrs);
  }

  /**
   * The __PreAtts argument separates this overload from the public varargs constructor; the
   * content goes to semiparseEmpty before set() is called.
   */
  @SafeVarargs
  private Element_hIMPLICIT(TypedAttribute.__PreAtts atts,
      TypedSubstantial<Extension>... content) throws TdomContentException {
    super(name);
    semiparseEmpty(content);
    set();
  }

  @SafeVarargs
  public Element_hIMPLICIT(TypedSubstantial<Extension>... contentList)
      throws TdomContentException {
    this(TypedAttribute.__preAtts, contentList);
  }

  /**
   * Empty hook run at the end of the constructors that build from the name.
   */
  public void set() {}

  /**
   * Writes nothing, in line with decode, which reads nothing.
   */
  final public void encode(EncodingOutputStream encodingOutputStream,
      Extension extension) throws IOException {
  }

  /**
   * Leaves the stream unread and returns a fresh default instance, so an encode and decode round
   * trip gives back only the tag.
   */
  static Element_hIMPLICIT decode(DecodingInputStream decodingInputStream,
      Extension extension) throws IOException, TdomContentException {
    Element_hIMPLICIT element = new Element_hIMPLICIT();
    return element;
  }

  /**
   * Puts nothing into dumpHere.
   */
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> dumpHere) {
  }

  @Override
  final public int getTagIndex() {
    return TAG_INDEX;
  }

  static Element_hIMPLICIT parse(org.w3c.dom.Element element,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException {
    return new Element_hIMPLICIT(element, extension, parseListener);
  }

  static Element_hIMPLICIT parse(ContentMapping contentMapping,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException {
    return new Element_hIMPLICIT(contentMapping, extension, parseListener);
  }

  /**
   * Filled on the first getParseClosure call and returned unchanged afterwards.
   */
  private static TypedContent.ParsingConstructor<? extends Element_hIMPLICIT, Element, Extension, RuntimeException> parseClosure;

  /**
   * Each newInstance overload forwards to the matching static parse, one for a ContentMapping and
   * one for a SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_hIMPLICIT, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_hIMPLICIT, Element, Extension, RuntimeException>() {
        public Element_hIMPLICIT newInstance(ContentMapping contentMapping,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
          return Element_hIMPLICIT.parse(contentMapping, extension, parseListener);
        }

        public Element_hIMPLICIT newInstance(SAXEventStream saxEventStream,
            Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException {
          return Element_hIMPLICIT.parse(saxEventStream, extension, parseListener);
        }
      };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_hIMPLICIT, Extension, RuntimeException> decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_hIMPLICIT, Extension, RuntimeException> getDecodeClosure() {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_hIMPLICIT, Extension, RuntimeException>() {
        public Element_hIMPLICIT newInstance(
            DecodingInputStream decodingInputStream, Extension extension)
            throws IOException, TdomContentException {
          return Element_hIMPLICIT.decode(decodingInputStream, extension);
        }
      };
    return decodeClosure;
  }

  /**
   * Repeats while the next start tag is hIMPLICIT; no match gives an empty array, and three in a
   * row give length 3.
   */
  static Element_hIMPLICIT[] parseStar(SAXEventStream tdomStream,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomXmlException {
    ArrayList<Element_hIMPLICIT> instanceList = new ArrayList<Element_hIMPLICIT>();
    while (lookahead(tdomStream, extension, false)) {
      instanceList.add(parse(tdomStream, extension, parseListener));
    }
    return instanceList.toArray(new Element_hIMPLICIT[instanceList.size()]);
  }

  /**
   * Parses once before any lookahead, so an absent element fails in matchStartElement; only
   * further elements are optional.
   */
  static Element_hIMPLICIT[] parsePlus(SAXEventStream tdomStream,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomXmlException {
    ArrayList<Element_hIMPLICIT> instanceList = new ArrayList<Element_hIMPLICIT>();
    do {
      instanceList.add(parse(tdomStream, extension, parseListener));
    }
    while (lookahead(tdomStream, extension, false));
    return instanceList.toArray(new Element_hIMPLICIT[instanceList.size()]);
  }

  static Element_hIMPLICIT parseOptional(SAXEventStream tdomStream,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomXmlException {
    // Null means the next start tag was not this element, and nothing was consumed.
    if (lookahead(tdomStream, extension, false))
      return parse(tdomStream, extension, parseListener);
    return null;
  }

  /**
   * Decides by the start tag name only; extension and emptyIsWhitespace are not consulted.
   */
  static boolean lookahead(SAXEventStream tdomStream, Extension extension,
      boolean emptyIsWhitespace) {
    return tdomStream.lookaheadStartElement(name);
  }

  public static Element_hIMPLICIT parse(SAXEventStream tdomStream,
      Extension extension, TypedNode.ParseListener<Element> parseListener)
      throws TdomContentException, TdomXmlException {
    // The start location is taken before the start tag is matched, and the end location before the
    // end tag is matched, so the span covers the element.
    Location startLocation = tdomStream.getLocation();
    matchStartElement(tdomStream, name);
    // Ethereals found between the start and end tags are stored as the instance's preceding
    // ethereals.
    List precedingEthereals = extractEthereals(tdomStream);
    Location endLocation = tdomStream.getLocation();
    matchEndElement(tdomStream, name);
    final Element_hIMPLICIT instance = new Element_hIMPLICIT();
    instance.setLocation(startLocation, endLocation);
    if (!precedingEthereals.isEmpty())
      instance.getPrecedingEthereals().addAll(precedingEthereals);
    // Ethereals directly after the end tag become this element's trailing ethereals, so the next
    // sibling does not receive them.
    List trailingEthereals = extractEthereals(tdomStream);
    if (!trailingEthereals.isEmpty())
      instance.getEtherealContainer().getTrailingEthereals()
          .addAll(trailingEthereals);
    // The listener is called once the instance is complete; it may be null.
    if (parseListener != null)
      parseListener.element(instance);
    return instance;
  }

  static Element_hIMPLICIT[] semiparseStar(LookaheadIterator<?
      extends Element> tdomStream) throws TdomContentException {
    ArrayList<Element_hIMPLICIT> instanceList = new ArrayList<Element_hIMPLICIT>();
    // Ends at an empty iterator or at the first element with a different tag index, which it does
    // not consume.
    while (lookahead(tdomStream, false)) {
      instanceList.add(semiparse(tdomStream));
    }
    return instanceList.toArray(new Element_hIMPLICIT[instanceList.size()]);
  }

  static Element_hIMPLICIT[] semiparsePlus(LookaheadIterator<?
      extends Element> tdomStream) throws TdomContentException {
    ArrayList<Element_hIMPLICIT> instanceList = new ArrayList<Element_hIMPLICIT>();
    // The first semiparse is unconditional and throws on an empty iterator or a wrong element
    // type.
    do {
      instanceList.add(semiparse(tdomStream));
    }
    while (lookahead(tdomStream, false));
    return instanceList.toArray(new Element_hIMPLICIT[instanceList.size()]);
  }

  @Opt
  static Element_hIMPLICIT semiparseOptional(LookaheadIterator<?
      extends Element> tdomStream) throws TdomContentException {
    if (lookahead(tdomStream, false))
      return semiparse(tdomStream);
    return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> tdomStream,
      boolean emptyIsWhitespace) {
    // Looks at lookahead(0) without advancing, and returns false when nothing remains.
    if (tdomStream.hasNext()) {
      Element next = tdomStream.lookahead(0);
      if (next.getTagIndex() == TAG_INDEX)
        return true;
    }
    return false;
  }

  static Element_hIMPLICIT semiparse(LookaheadIterator<?
      extends Element> tdomStream) throws TdomContentException {
    // Throws TdomContentEndException if nothing remains, and TdomContentException carrying the
    // next element's name if its type differs; otherwise it consumes the element and casts it.
    if (!tdomStream.hasNext())
      throw new TdomContentEndException(null);
    else {
      Element next = tdomStream.lookahead(0);
      if (next.getTagIndex() != TAG_INDEX)
        throw new TdomContentException(null, next.getName());
      else
        return (Element_hIMPLICIT) tdomStream.next();
    }
  }

  /**
   * No attributes are required, so it returns this unchanged for chaining.
   */
  public final Element_hIMPLICIT checkRequiredAttrs() {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Links the element name to this class for TypedDTD.
    return new TypedDTD.ElementInfo(name, Element_hIMPLICIT.class);
  }

  /**
   * Double dispatch selects the visit overload for this type.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }
}
