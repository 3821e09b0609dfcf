/*
 * Represents a bracedExpr element whose content is exactly one Element_expr child, held in
 * elem_1_expr. It supplies static entry points that build the element from a SAX event stream, a
 * DOM element or content mapping, a sequence of already built elements, or a binary stream. Each
 * path gets the single child by delegating to the matching Element_expr method (parse, semiparse
 * or decode) and then wraps it. Parent classes call lookahead to test for a bracedExpr before
 * calling parse or semiparse, with Star, Plus and Optional variants for repetition. The binary
 * form is just the encoded child, and visitors and matchers reach the node through host and
 * identify.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
public class Element_bracedExpr

extends Element

implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{

  /**
   * getTagIndex returns this value.
   */
  public static final int TAG_INDEX = 67;

  /**
   * The tag-name of Element_bracedExpr. This usually is <code>"bracedExpr"</code>.
   */
  public static final String TAG_NAME = "bracedExpr";

  /**
   * The namespace URI of Element_bracedExpr. This usually is the empty
   * String <code>""</code>.
   */
  public final static String namespaceURI = "";

  static final String prefix = "", localName = "";

  /**
   * The NamespaceName of Element_bracedExpr.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /* ***** constructor ***************************************************** */

  public Element_bracedExpr(Element_expr elem_1_expr)
  {
    // set passes the child through checkStrict before storing it.
    super(name);
    set(elem_1_expr);
  }

  /* ***** dynamic parsing ************************************************* */

  private Element_bracedExpr(org.w3c.dom.Element elem,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(elem);
    // The DOM element's children are first mapped against the DTD, then the single expr child is
    // parsed from that mapping. The field is assigned directly here rather than through set.
    ContentMapping cmap = DTD.dtd.parseContent(elem);
    elem_1_expr = Element_expr.parse(cmap, ctx, parseListener);
  }

  Element_bracedExpr(ContentMapping map, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement takes the DOM element out of the mapping for the DOM constructor above.
    this(extractElement(map), ctx, parseListener);
  }

  /* ***** semiparsing ***************************************************** */

  @SafeVarargs
  private Element_bracedExpr(TypedAttribute.__PreAtts P, Element... _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    // The content array is wrapped in a LookaheadIterator so that Element_expr.semiparse can
    // consume its first element. An empty array raises TdomContentEndException, and a first
    // element that is not an expr raises TdomContentException.
    LookaheadIterator<? extends Element> __content =
        new LookaheadIterator<>(_content);
    set(Element_expr.semiparse(__content));
    // Anything left after the one expr is rejected. For content (expr, expr), the second expr is
    // the one named in the TdomContentException.
    if (__content.hasNext()) throw new TdomContentException(null, __content.next().getName());
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_bracedExpr(
        @Opt Attributes _attributes, Element... _content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The child is semiparsed first. Attributes are applied only when _attributes is not null.
    this(TypedAttribute.__preAtts, _content);
    if (_attributes != null) initAttrsSafe(null, null, _attributes);
  }

  @SafeVarargs
  public Element_bracedExpr(Element... _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException { this(TypedAttribute.__preAtts, _content); }

  /* ***** interface declaration *********/

  public void set(Element_expr elem_1_expr)
  {
    // The label given to checkStrict names this field; setElem_1_expr passes a different label.
    this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
  }

  /* ***** encoding and decoding ******* */

  @Override
  public final void encode(EncodingOutputStream out, Extension ctx)
  throws IOException { elem_1_expr.encode(false, out, ctx); }

  /**
   * Mirrors encode, which writes only the child's encoding with false as its first argument.
   * Decoding reads one Element_expr and wraps it, so the wrapper adds no bytes of its own.
   */
  static Element_bracedExpr decode(DecodingInputStream in, Extension ctx)
  throws IOException, TdomContentException
  {
    Element_expr elem_1_expr = Element_expr.decode(in, ctx);
    return new Element_bracedExpr(elem_1_expr);
  }

  /* ***** dumping ********************* */

  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> _destination)
  { /* list all fields */
    // The single child is the only entry added to the snapshot.
    _destination.add(elem_1_expr);
  }

  /* ***** member access *************** */
  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  /* ***** manipulation **************** */

  Element_expr elem_1_expr;

  @Undocumented
  public Element_expr getElem_1_expr() { return elem_1_expr; }

  /**
   * Returns the child held before the call. The new value goes through checkStrict before it is
   * stored.
   */
  @Undocumented
  public Element_expr setElem_1_expr(Element_expr elem_1_expr)
  {
    Element_expr oldElem_1_expr = getElem_1_expr();
    this.elem_1_expr = checkStrict("newElem_1_expr", elem_1_expr);
    return oldElem_1_expr;
  }

  /* ***** the factory pattern ********************************************* */

  static Element_bracedExpr parse(
      org.w3c.dom.Element elem,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { return new Element_bracedExpr(elem, ctx, parseListener); }

  static Element_bracedExpr parse(ContentMapping map, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { return new Element_bracedExpr(map, ctx, parseListener); }

  private static TypedContent.ParsingConstructor<? extends Element_bracedExpr,Element,Extension,TDOMException>
    parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_bracedExpr,Element,Extension,TDOMException>
    getParseClosure()
  {
    // The closure is created on first use and cached, so later calls share one instance that
    // forwards to the static parse methods.
    if (parseClosure == null) parseClosure =
        new TypedContent.ParsingConstructor<Element_bracedExpr,Element,Extension,
          TDOMException>()
    {

      @Override
      public Element_bracedExpr newInstance(
          ContentMapping map, Extension ctx,
          TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException { return Element_bracedExpr.parse(map, ctx, parseListener); }

      @Override
      public Element_bracedExpr newInstance(SAXEventStream xmlStream, Extension ctx,
          TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_bracedExpr.parse(xmlStream, ctx, parseListener);
      }
    };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_bracedExpr,Extension,TdomContentException>
    decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_bracedExpr,Extension,TdomContentException>
    getDecodeClosure()
  {
    // The closure is cached the same way and forwards to decode.
    if (decodeClosure == null) decodeClosure =
        new TypedContent.DecodingConstructor<Element_bracedExpr,Extension,
          TdomContentException>()
    {

      @Override
      public Element_bracedExpr newInstance(DecodingInputStream byIn, Extension ctx)
          throws IOException, TdomContentException {
        return Element_bracedExpr.decode(byIn, ctx);
      }
    };
    return decodeClosure;
  }

  static Element_bracedExpr[] parseStar(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Parses zero or more occurrences and returns an empty array, not null, when the next event is
    // not a bracedExpr start tag.
    List<Element_bracedExpr> prod = new ArrayList<>();
    while (lookahead(q, ctx, false)) prod.add(parse(q, ctx, parseListener));
    return prod.toArray(new Element_bracedExpr[prod.size()]);
  }

  static Element_bracedExpr[] parsePlus(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_bracedExpr> prod = new ArrayList<>();
    // At least one bracedExpr is parsed without a prior lookahead, so a missing one is reported by
    // matchStartElement inside parse.
    do { prod.add(parse(q, ctx, parseListener)); }
    while (lookahead(q, ctx, false));
    return prod.toArray(new Element_bracedExpr[prod.size()]);
  }

  static Element_bracedExpr parseOptional(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null and consumes nothing when no bracedExpr start tag comes next.
    if (lookahead(q, ctx, false)) return parse(q, ctx, parseListener);
    return null;
  }

  static boolean lookahead(SAXEventStream q, Extension ctx,
      boolean tagMatch)
  {
    // Only the start-element test against name decides the result; ctx and tagMatch do not affect
    // it.
    if (q.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_bracedExpr parse(SAXEventStream q,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { /* ***** start element */

    Location loc1 = q.getLocation();
    matchStartElement(q, name);
    // Ethereals right after the start tag become preceding ethereals of the result, and those
    // after the end tag become trailing ones.
    List ethereals = extractEthereals(q);

    /* ***** content */
    Element_expr elem_1_expr = Element_expr.parse(q, ctx, parseListener);

    /* ***** end element */
    Location loc2 = q.getLocation();
    // Element_expr.parse has consumed the whole child by now, so the next event must be the
    // bracedExpr end tag. loc2 was taken after the child and marks the end tag's position.
    matchEndElement(q, name);
    // Building the result through the public constructor sends the parsed child through set and
    // checkStrict.
    final Element_bracedExpr result = new Element_bracedExpr(elem_1_expr);
    result.setLocation(loc1, loc2);
    if (!ethereals.isEmpty()) result.getPrecedingEthereals().addAll(ethereals);
    ethereals = extractEthereals(q);
    if (!ethereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals()
                                    .addAll(ethereals);
    // The listener receives the node only after its location and ethereals are in place.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  static Element_bracedExpr[] semiparseStar(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Collects consecutive bracedExpr elements and stops at the first element of another type or
    // at the end of the iterator.
    ArrayList<Element_bracedExpr> prod = new ArrayList<>();
    while (lookahead(_content, false)) prod.add(semiparse(_content));
    return prod.toArray(new Element_bracedExpr[prod.size()]);
  }

  static Element_bracedExpr[] semiparsePlus(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_bracedExpr> prod = new ArrayList<>();
    // Requires at least one element, because semiparse throws on an empty iterator or a mismatched
    // next element.
    do { prod.add(semiparse(_content)); }
    while (lookahead(_content, false));
    return prod.toArray(new Element_bracedExpr[prod.size()]);
  }

  @Opt
  static Element_bracedExpr semiparseOptional(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (lookahead(_content, false)) return semiparse(_content);
    return null;
  }

  static boolean lookahead(
      LookaheadIterator<? extends Element> _content, boolean tagMatch)
  {
    // hasNext guards lookahead(0). Matching uses the tag index 67 rather than the name.
    if (_content.hasNext() && _content.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;

  }

  static Element_bracedExpr semiparse(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // End of content raises TdomContentEndException. A mismatched element raises
    // TdomContentException and stays unconsumed. The cast depends on tag index 67 belonging to
    // this class alone.
    if (!_content.hasNext()) throw new TdomContentEndException(null);
    Element e = _content.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) return (Element_bracedExpr) _content.next();
    throw new TdomContentException(null, e.getName());
  }

  // This is the 'interface' declaration
  // ========================================

  @Override
  public void host(Visitor v) {
    // Double dispatch selects the visitor's overload for Element_bracedExpr.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m) {
    m.action(this);
  }

  public final Element_bracedExpr checkRequiredAttrs ()
  { /* No attributes. */
    // Returns the same instance without checks, since no attributes are declared.
    return this;
  }

  /**
   * Returns the DTD info for this element.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call creates a new ElementInfo that pairs the NamespaceName with this class.
    return new TypedDTD.ElementInfo (
        name,
        Element_bracedExpr.class);
  }

}
