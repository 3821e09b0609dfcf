/*
 * Represents an element with the tag name in TAG_NAME, as a subclass of Element_assOp, that has no
 * child content: encode writes nothing, decode reads nothing, and the snapshot adds nothing.
 * Instances come from the public constructors, from a DOM element or ContentMapping, from a SAX
 * event stream through parse, from a list of already built elements through semiparse, or from
 * decode. The parse and decode closures are created on first use and cached in static fields, so
 * generic content code can build this type through them.
 */
package eu.lorbevio.tools.metajava.tdom;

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
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Undocumented
public class Element_slashAssOp extends eu.lorbevio.tools.metajava.tdom.Element_assOp implements Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * Identifies this element type in getTagIndex and in the iterator-based lookahead and semiparse,
   * which compare tag indexes rather than names.
   */
  public final static int TAG_INDEX = 105;
  final static transient public java.lang.String TAG_NAME = "slashAssOp";
  final static transient public java.lang.String namespaceURI = "";
  final static transient java.lang.String prefix = "";
  final static transient java.lang.String localName = "";

  /**
   * Builds an element with no content; the static name field is already set when this runs,
   * because static initialisation finishes before any instance is constructed.
   */
  public Element_slashAssOp() {
    super(name);
    this.set();
  }


  /**
   * Only the DOM element reaches the superclass; no child content is read here, and ext and
   * listener are not used.
   */
  private Element_slashAssOp(org.w3c.dom.Element el, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    super(el);
  }


  /**
   * Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
   */
  Element_slashAssOp(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    this(extractElement(ent), ext, listener);
  }


  /**
   * Common target of the public content constructors: the content array goes through
   * semiparseEmpty, since this element stores no children, and the __pre marker argument only
   * selects this overload.
   */
  @SafeVarargs
  private Element_slashAssOp(TypedAttribute.__PreAtts __pre, TypedSubstantial<Extension>... content) throws TdomContentException {
    super(Element_slashAssOp.name);
    semiparseEmpty(content);
    this.set();
  }


  /**
   * Attributes are applied only when attrs is non-null, and only after the content check in the
   * delegated constructor has passed.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_slashAssOp(org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
    if(attrs != null) {
      this.initAttrsSafe(null, null, attrs);
    }
  }


  // implicitely Empty
  @SafeVarargs
  public Element_slashAssOp(TypedSubstantial<Extension>... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }


  public void set() {
  }


  /**
   * Writes nothing, since there are no attributes or children to write; decode matches this by
   * reading nothing back from the stream.
   */
  @Override
  public final void encode(EncodingOutputStream oStream, Extension ext) throws IOException {
  }


  static Element_slashAssOp decode(DecodingInputStream iStream, Extension ext) throws IOException, TdomContentException {
    Element_slashAssOp result = new Element_slashAssOp(
    );
    return result;
  }


  /**
   * Adds nothing to target, as there is no child content to snapshot.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
  }


  @Override
  public final int getTagIndex() {
    return Element_slashAssOp.TAG_INDEX;
  }


  static Element_slashAssOp parse(org.w3c.dom.Element el, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_slashAssOp(el, ext, listener);
  }


  static Element_slashAssOp parse(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_slashAssOp(ent, ext, listener);
  }


  private static TypedContent.ParsingConstructor<? extends Element_slashAssOp, Element, Extension, RuntimeException> parseClosure;


  static TypedContent.ParsingConstructor<? extends Element_slashAssOp, Element, Extension, RuntimeException> getParseClosure() {
    // The closure is created on the first call and the same instance is returned afterwards; both
    // newInstance variants forward to the matching static parse overload.
    if(parseClosure == null) parseClosure =
       new TypedContent.ParsingConstructor<Element_slashAssOp, Element, Extension, RuntimeException>() {
         @Override
         public Element_slashAssOp newInstance(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
           return Element_slashAssOp.parse(ent, ext, listener);
         }


         @Override
         public Element_slashAssOp newInstance(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
           return Element_slashAssOp.parse(xmlStream, ext, listener);
         }
       };
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_slashAssOp, Extension, RuntimeException> decodeClosure;


  static TypedContent.DecodingConstructor<? extends Element_slashAssOp, Extension, RuntimeException> getDecodeClosure() {
    if(decodeClosure == null) decodeClosure =
       new TypedContent.DecodingConstructor<Element_slashAssOp, Extension, RuntimeException>() {
         @Override
         public Element_slashAssOp newInstance(DecodingInputStream iStream, Extension ext) throws IOException, TdomContentException {
           return Element_slashAssOp.decode(iStream, ext);
         }
       };
    return decodeClosure;
  }


  /**
   * Collects zero or more consecutive elements of this type and returns an empty array when the
   * next event is not this start tag.
   */
  static Element_slashAssOp[] parseStar(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    List<Element_slashAssOp> parsed = new ArrayList<Element_slashAssOp>();
    while(lookahead(xmlStream, ext, false)) {
      parsed.add(parse(xmlStream, ext, listener));
    }
    return parsed.toArray(new Element_slashAssOp[parsed.size()]);
  }


  /**
   * The first element is parsed without a lookahead, so an absent element fails inside parse at
   * matchStartElement instead of yielding an empty array.
   */
  static Element_slashAssOp[] parsePlus(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    List<Element_slashAssOp> parsed = new ArrayList<Element_slashAssOp>();
    do {
      parsed.add(parse(xmlStream, ext, listener));
    }
    while(lookahead(xmlStream, ext, false));
    return parsed.toArray(new Element_slashAssOp[parsed.size()]);
  }


  /**
   * Returns null rather than throwing when the next event is not this start tag.
   */
  static Element_slashAssOp parseOptional(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    if(lookahead(xmlStream, ext, false)) {
      return parse(xmlStream, ext, listener);
    }
    return null;
  }


  /**
   * Only the name of the next start element is checked; ext and ignoreEthereals have no effect.
   */
  static boolean lookahead(SAXEventStream xmlStream, @SuppressWarnings("unused") Extension ext, boolean ignoreEthereals) {
    if(xmlStream.lookaheadStartElement(name)) return true;
    return false;
  }


  /**
   * Step order matters: the start location is taken before the start tag is consumed, and
   * ethereals right after the start tag become preceding ethereals. The end location is taken
   * before the end tag, and ethereals after the end tag become trailing ethereals. The listener
   * sees the element only once all of these are attached.
   */
  public static Element_slashAssOp parse(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    Location startLocation = xmlStream.getLocation();
    matchStartElement(xmlStream, name);
    List preEthereals = extractEthereals(xmlStream);
    Location endLocation = xmlStream.getLocation();
    matchEndElement(xmlStream, name);
    Element_slashAssOp result = new Element_slashAssOp(
    );
    result.setLocation(startLocation, endLocation);
    if(!preEthereals.isEmpty()) result.getPrecedingEthereals().addAll(preEthereals);
    List postEthereals = extractEthereals(xmlStream);
    if(!postEthereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
    if(listener != null) listener.element(result);
    return result;
  }


  /**
   * Takes consecutive elements whose tag index matches and leaves the first non-matching one in
   * the iterator.
   */
  static Element_slashAssOp[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    List<Element_slashAssOp> parsed = new ArrayList<Element_slashAssOp>();
    while(lookahead(iterator, false)) {
      parsed.add(semiparse(iterator));
    }
    return parsed.toArray(new Element_slashAssOp[parsed.size()]);
  }


  /**
   * The first semiparse call runs unconditionally, so an empty or non-matching iterator throws
   * instead of yielding an empty array.
   */
  static Element_slashAssOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    List<Element_slashAssOp> parsed = new ArrayList<Element_slashAssOp>();
    do {
      parsed.add(semiparse(iterator));
    }
    while(lookahead(iterator, false));
    return parsed.toArray(new Element_slashAssOp[parsed.size()]);
  }


  @Opt
  static Element_slashAssOp semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    if(lookahead(iterator, false)) {
      return semiparse(iterator);
    }
    return null;
  }


  /**
   * The hasNext check keeps lookahead(0) from being called on an exhausted iterator;
   * ignoreEthereals is not used.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, @SuppressWarnings("unused") boolean ignoreEthereals) {
    if(iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }


  static Element_slashAssOp semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    // End of input throws TdomContentEndException; an element with another tag index throws
    // TdomContentException carrying that element's name and is left unconsumed. The cast assumes
    // that only this class reports TAG_INDEX.
    if(!iterator.hasNext()) throw new TdomContentEndException(null);
    Element next = iterator.lookahead(0);
    if(next.getTagIndex() == TAG_INDEX) return (Element_slashAssOp) iterator.next();
    throw new TdomContentException(null, next.getName());
  }


  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }


  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }


  /**
   * Nothing is checked here; the element itself is returned so calls can be chained.
   */
  @SuppressWarnings("unused")
  public final Element_slashAssOp checkRequiredAttrs() {
    return this;
  }


  /**
   * Built from TAG_NAME alone, and used by the constructors and by the tag matching in parse and
   * lookahead.
   */
  public final static transient eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

  /**
   * Returns a new ElementInfo on each call, pairing the name with this class.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_slashAssOp.class);
  }

}
