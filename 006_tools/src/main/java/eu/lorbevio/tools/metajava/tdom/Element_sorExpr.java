/*
 * Represents an element whose content is a sequence of Element_sandExpr children, kept in order in
 * elems_1_sandExpr. It is built from a DOM element through the DTD content mapping, from a SAX
 * event stream, from a list of already built elements, from a binary stream through decode, or
 * directly from an array of children. Encode and decode write and read the children as one
 * sequence, in the same order. The array setters store checked clones of what they receive, while
 * the getters hand out the stored array and elements. Parse and decode closures are created on
 * first use and cached in static fields.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Undocumented
public class Element_sorExpr extends eu.lorbevio.tools.metajava.tdom.Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
  public final static int TAG_INDEX = 116;
  final static transient public java.lang.String TAG_NAME = "sorExpr";
  final static transient public java.lang.String namespaceURI = "";
  final static transient java.lang.String prefix = "";
  final static transient java.lang.String localName = "";

  /*            sandExpr+ */
  eu.lorbevio.tools.metajava.tdom.Element_sandExpr[] elems_1_sandExpr;

  /**
   * The no-argument constructor hands over this empty array; overload resolution picks the
   * Element_sandExpr varargs constructor, so set receives zero children, and checkPlus decides how
   * that case is treated.
   */
  private final static transient Element_sandExpr[] ZERO_CONSTRUCTOR_ARG = new Element_sandExpr[]{};

  /**
   * Stores the children through set, which clones the array before checking it.
   */
  public Element_sorExpr(Element_sandExpr... elems_1_sandExpr) {
    super(name);
    this.set(elems_1_sandExpr);
  }


  /**
   * The DTD turns the DOM children into a content mapping, and TypedElement.parsePlus builds the
   * children from it with the Element_sandExpr parse closure, passing ext and listener along.
   */
  private Element_sorExpr(org.w3c.dom.Element el, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    super(el);
    ContentMapping ent = DTD.dtd.parseContent(el);
    this.elems_1_sandExpr = TypedElement.parsePlus(Element_sandExpr.getParseClosure(), ent, ext, listener, Element_sandExpr.class);
  }


  Element_sorExpr(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    this(extractElement(ent), ext, listener);
  }


  public Element_sorExpr() {
    this(ZERO_CONSTRUCTOR_ARG);
  }


  /**
   * Takes the leading Element_sandExpr entries of the content list and rejects anything left after
   * them. For content (sandExpr, sandExpr, X), two children are stored and the exception carries
   * X's name.
   */
  @SafeVarargs
  private Element_sorExpr(TypedAttribute.__PreAtts __pre, Element... content) throws TdomContentException {
    super(Element_sorExpr.name);
    eu.lorbevio.tools.util.LookaheadIterator<Element> i = new eu.lorbevio.tools.util.LookaheadIterator<Element>((content));
    this.set(Element_sandExpr.semiparsePlus(i));
    if(i.hasNext()) throw new TdomContentException(null, i.next().getName());
  }


  /**
   * Performs the same content check as the plain content constructor; attributes are applied
   * afterwards, and only when attrs is non-null.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_sorExpr(org.xml.sax.Attributes attrs, Element... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
    if(attrs != null) {
      this.initAttrsSafe(null, null, attrs);
    }
  }


  // implicitely Empty ->

  @SafeVarargs
  public Element_sorExpr(Element... content) throws TdomContentException {
    this(TypedAttribute.__preAtts, content);
  }


  /**
   * The argument is cloned first, so later writes to the caller's array do not reach this element;
   * the clone is then passed through checkPlus.
   */
  public void set(Element_sandExpr... elems1) {
    this.elems_1_sandExpr = checkPlus("elems_1_sandExpr", elems1.clone());
  }


  /**
   * Writes the children in array order; decode reads them back in that order through the
   * Element_sandExpr decode closure.
   */
  @Override
  public final void encode(EncodingOutputStream oStream, Extension ext) throws IOException {
    encodePlus(false, this.elems_1_sandExpr, oStream, ext);
  }


  static Element_sorExpr decode(DecodingInputStream iStream, Extension ext) throws IOException, TdomContentException {
    Element_sorExpr result = new Element_sorExpr(
      decodePlus(Element_sandExpr.getDecodeClosure(), iStream, ext, Element_sandExpr.class));
    return result;
  }


  /**
   * Appends the children to target in stored order.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
    for(Element_sandExpr x: this.elems_1_sandExpr) target.add(x);
  }


  @Override
  public final int getTagIndex() {
    return Element_sorExpr.TAG_INDEX;
  }


  /**
   * Returns the stored array itself rather than a copy, so writes into it change this element's
   * children.
   */
  @Undocumented
  public Element_sandExpr[] getElems_1_sandExpr() {
    return this.elems_1_sandExpr;
  }


  /**
   * An index outside 0 to countElems_1_sandExpr() minus one throws ArrayIndexOutOfBoundsException.
   */
  @Undocumented
  public Element_sandExpr getElem_1_sandExpr(int i) {
    return this.elems_1_sandExpr[i];
  }


  public int countElems_1_sandExpr() {
    return this.elems_1_sandExpr.length;
  }


  @Undocumented
  public void visitElems_1_sandExpr(Visitor visitor) {
    for(int i = 0; i < this.elems_1_sandExpr.length; i++) {
      visitor.visit(this.elems_1_sandExpr[i]);
    }
  }


  /**
   * The old child is read before the write, so an out-of-range index throws before the new value
   * is checked. With three children and index 1, the middle child is returned and replaced, and
   * the other two stay.
   */
  @Undocumented
  public Element_sandExpr setElem_1_sandExpr(int i, Element_sandExpr newElem_1_sandExpr) {
    Element_sandExpr result = this.getElem_1_sandExpr(i);
    this.elems_1_sandExpr[i] = checkStrict("newElem_1_sandExpr", newElem_1_sandExpr);
    return result;
  }


  /**
   * Returns the previous array unchanged and stores a checked clone of the new one.
   */
  @Undocumented
  public Element_sandExpr[] setElems_1_sandExpr(Element_sandExpr... newElems_1_sandExpr) {
    Element_sandExpr[] result = this.elems_1_sandExpr;
    this.elems_1_sandExpr = checkPlus("newElems_1_sandExpr", newElems_1_sandExpr.clone());
    return result;
  }


  static Element_sorExpr parse(org.w3c.dom.Element el, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_sorExpr(el, ext, listener);
  }


  static Element_sorExpr parse(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
    return new Element_sorExpr(ent, ext, listener);
  }


  private static TypedContent.ParsingConstructor<? extends Element_sorExpr, Element, Extension, RuntimeException> parseClosure;


  static TypedContent.ParsingConstructor<? extends Element_sorExpr, Element, Extension, RuntimeException> getParseClosure() {
    // The closure is created on the first call and reused after that; each newInstance variant
    // forwards to the matching static parse overload.
    if(parseClosure == null) parseClosure =
       new TypedContent.ParsingConstructor<Element_sorExpr, Element, Extension, RuntimeException>() {
         @Override
         public Element_sorExpr newInstance(ContentMapping ent, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
           return Element_sorExpr.parse(ent, ext, listener);
         }


         @Override
         public Element_sorExpr newInstance(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
           return Element_sorExpr.parse(xmlStream, ext, listener);
         }
       };
    return parseClosure;
  }


  private static TypedContent.DecodingConstructor<? extends Element_sorExpr, Extension, RuntimeException> decodeClosure;


  static TypedContent.DecodingConstructor<? extends Element_sorExpr, Extension, RuntimeException> getDecodeClosure() {
    if(decodeClosure == null) decodeClosure =
       new TypedContent.DecodingConstructor<Element_sorExpr, Extension, RuntimeException>() {
         @Override
         public Element_sorExpr newInstance(DecodingInputStream iStream, Extension ext) throws IOException, TdomContentException {
           return Element_sorExpr.decode(iStream, ext);
         }
       };
    return decodeClosure;
  }


  /**
   * Collects zero or more consecutive elements of this type and returns an empty array when the
   * next event is not this start tag.
   */
  static Element_sorExpr[] parseStar(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    List<Element_sorExpr> parsed = new ArrayList<Element_sorExpr>();
    while(lookahead(xmlStream, ext, false)) {
      parsed.add(parse(xmlStream, ext, listener));
    }
    return parsed.toArray(new Element_sorExpr[parsed.size()]);
  }


  /**
   * The first element is parsed without a lookahead, so a missing element fails inside parse
   * rather than yielding an empty array.
   */
  static Element_sorExpr[] parsePlus(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    List<Element_sorExpr> parsed = new ArrayList<Element_sorExpr>();
    do {
      parsed.add(parse(xmlStream, ext, listener));
    }
    while(lookahead(xmlStream, ext, false));
    return parsed.toArray(new Element_sorExpr[parsed.size()]);
  }


  static Element_sorExpr parseOptional(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    if(lookahead(xmlStream, ext, false)) {
      return parse(xmlStream, ext, listener);
    }
    return null;
  }


  /**
   * Only the name of the next start tag is checked; ext and ignoreEthereals have no effect.
   */
  static boolean lookahead(SAXEventStream xmlStream, @SuppressWarnings("unused") Extension ext, boolean ignoreEthereals) {
    if(xmlStream.lookaheadStartElement(name)) return true;
    return false;
  }


  /**
   * Consumes the start tag, the ethereals directly after it, the sandExpr children, and then the
   * end tag, with the locations spanning from before the start tag to before the end tag. The
   * listener is also handed to Element_sandExpr.parsePlus, and this element is reported only after
   * that call and the ethereal handling finish.
   */
  public static Element_sorExpr parse(SAXEventStream xmlStream, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    eu.lorbevio.tools.message.Location startLocation = xmlStream.getLocation();
    matchStartElement(xmlStream, name);
    List preEthereals = extractEthereals(xmlStream);
    Element_sandExpr[] elems_1 = Element_sandExpr.parsePlus(xmlStream, ext, listener);
    eu.lorbevio.tools.message.Location endLocation = xmlStream.getLocation();
    matchEndElement(xmlStream, name);
    Element_sorExpr result = new Element_sorExpr(
      elems_1);
    result.setLocation(startLocation, endLocation);
    if(!preEthereals.isEmpty()) result.getPrecedingEthereals().addAll(preEthereals);
    List postEthereals = extractEthereals(xmlStream);
    if(!postEthereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
    if(listener != null) listener.element(result);
    return result;
  }


  /**
   * Takes consecutive matching elements and leaves the first non-matching one in the iterator.
   */
  static Element_sorExpr[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    List<Element_sorExpr> parsed = new ArrayList<Element_sorExpr>();
    while(lookahead(iterator, false)) {
      parsed.add(semiparse(iterator));
    }
    return parsed.toArray(new Element_sorExpr[parsed.size()]);
  }


  /**
   * The first semiparse call runs unconditionally, so an empty or non-matching iterator throws
   * instead of yielding an empty array.
   */
  static Element_sorExpr[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    List<Element_sorExpr> parsed = new ArrayList<Element_sorExpr>();
    do {
      parsed.add(semiparse(iterator));
    }
    while(lookahead(iterator, false));
    return parsed.toArray(new Element_sorExpr[parsed.size()]);
  }


  @Opt
  static Element_sorExpr semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    if(lookahead(iterator, false)) {
      return semiparse(iterator);
    }
    return null;
  }


  /**
   * The hasNext check keeps lookahead(0) from being called on an exhausted iterator.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iterator, @SuppressWarnings("unused") boolean ignoreEthereals) {
    if(iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }


  static Element_sorExpr semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
    // End of input throws TdomContentEndException; any other tag index throws TdomContentException
    // with that element's name, and the element is not consumed.
    if(!iterator.hasNext()) throw new TdomContentEndException(null);
    Element next = iterator.lookahead(0);
    if(next.getTagIndex() == TAG_INDEX) return (Element_sorExpr) iterator.next();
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
  public final Element_sorExpr checkRequiredAttrs() {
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
    return new TypedDTD.ElementInfo(name, Element_sorExpr.class);
  }

}
