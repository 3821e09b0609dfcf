/*
 * Represents an empty element named barOp that has no attributes and no child content. It provides
 * static entry points that build the element from a SAX event stream, a DOM element or content
 * mapping, a list of already built elements, or a binary stream. Parent element classes call
 * lookahead to test whether the next item is a barOp, then call parse or semiparse to consume it,
 * using the Star, Plus and Optional variants for repeated or optional occurrences. Encoding writes
 * nothing and decoding reads nothing, so the binary form of this element is empty. Visitors and
 * matchers reach it through host and identify.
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

/**
 * Every lookahead and semiparse check in this class compares against either the tag index 63 or
 * the NamespaceName built from TAG_NAME.
 */
@Undocumented
public class Element_barOp

extends Element

implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{

  /**
   * getTagIndex returns this value.
   */
  public static final int TAG_INDEX = 63;

  /**
   * The tag-name of Element_barOp. This usually is <code>"barOp"</code>.
   */
  public static final String TAG_NAME = "barOp";

  /**
   * The namespace URI of Element_barOp. This usually is the empty
   * String <code>""</code>.
   */
  public final static String namespaceURI = "";

  /**
   * Both prefix and localName are empty strings here, whatever TAG_NAME holds.
   */
  static final String prefix = "", localName = "";

  /**
   * The NamespaceName of Element_barOp.
   */
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /* ***** constructor ***************************************************** */

  public Element_barOp()
  {
    // set() has nothing to store for this element, so the instance is complete once super(name)
    // has run.
    super(name);
    set();
  }

  /* ***** dynamic parsing ************************************************* */

  private Element_barOp(org.w3c.dom.Element elem,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Builds the node from the DOM element through the superclass only. ctx and parseListener are
    // not consulted, so this path makes no listener callback, unlike parse(SAXEventStream).
    super(elem);
  }

  Element_barOp(ContentMapping map, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement takes the DOM element out of the mapping, which then goes through the DOM
    // constructor above.
    this(extractElement(map), ctx, parseListener);
  }

  /* ***** semiparsing ***************************************************** */

  @SafeVarargs
  private Element_barOp(TypedAttribute.__PreAtts P, TypedSubstantial<Extension>... _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    // The content array is handed to semiparseEmpty from the superclass, since this element
    // declares no child elements.
    semiparseEmpty(_content);
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_barOp(
        @Opt Attributes _attributes, TypedSubstantial<Extension>... _content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The content is processed first. Attributes, when supplied, are applied afterwards through
    // initAttrsSafe, and a null _attributes skips that step.
    this(TypedAttribute.__preAtts, _content);
    if (_attributes != null) initAttrsSafe(null, null, _attributes);
  }

  /**
   * Same result as passing null attributes to the semiparsing constructor, because both forms run
   * this(__preAtts, _content) and nothing else.
   */
  @SafeVarargs
  public Element_barOp(TypedSubstantial<Extension>... _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException { this(TypedAttribute.__preAtts, _content); }

  /* ***** interface declaration *********/

  public void set() { /* no content to set */
  }

  /* ***** encoding and decoding ******* */

  @Override
  public final void encode(EncodingOutputStream out, Extension ctx)
  throws IOException { /* empty */
  }

  /**
   * Reads nothing from the stream. Because encode writes no bytes for this element, decoding only
   * creates a fresh instance and leaves in and ctx untouched.
   */
  static Element_barOp decode(DecodingInputStream in, Extension ctx)
  throws IOException, TdomContentException
  {
    return new Element_barOp();
  }

  /* ***** dumping ********************* */

  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> _destination)
  { /* empty: no fields */
  }

  /* ***** member access *************** */
  @Override
  public final int getTagIndex() { return TAG_INDEX; }

  /* ***** the factory pattern ********************************************* */

  static Element_barOp parse(
      org.w3c.dom.Element elem,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { return new Element_barOp(elem, ctx, parseListener); }

  static Element_barOp parse(ContentMapping map, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { return new Element_barOp(map, ctx, parseListener); }

  private static TypedContent.ParsingConstructor<? extends Element_barOp,Element,Extension,TDOMException>
    parseClosure;

  static TypedContent.ParsingConstructor<? extends Element_barOp,Element,Extension,TDOMException>
    getParseClosure()
  {
    // The closure is created on the first call and kept in the static field, so later calls return
    // the same object. Both newInstance overloads forward to the matching static parse method.
    if (parseClosure == null) parseClosure =
        new TypedContent.ParsingConstructor<Element_barOp,Element,Extension,
          TDOMException>()
    {

      @Override
      public Element_barOp newInstance(
          ContentMapping map, Extension ctx,
          TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException { return Element_barOp.parse(map, ctx, parseListener); }

      @Override
      public Element_barOp newInstance(SAXEventStream xmlStream, Extension ctx,
          TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return Element_barOp.parse(xmlStream, ctx, parseListener);
      }
    };
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<? extends Element_barOp,Extension,TdomContentException>
    decodeClosure;

  static TypedContent.DecodingConstructor<? extends Element_barOp,Extension,TdomContentException>
    getDecodeClosure()
  {
    // The closure is cached the same way as parseClosure, and it forwards to decode.
    if (decodeClosure == null) decodeClosure =
        new TypedContent.DecodingConstructor<Element_barOp,Extension,
          TdomContentException>()
    {

      @Override
      public Element_barOp newInstance(DecodingInputStream byIn, Extension ctx)
          throws IOException, TdomContentException {
        return Element_barOp.decode(byIn, ctx);
      }
    };
    return decodeClosure;
  }

  /**
   * Parses zero or more occurrences. The loop stops at the first event that is not a barOp start
   * tag, so a stream without one yields an empty array, not null.
   */
  static Element_barOp[] parseStar(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_barOp> prod = new ArrayList<>();
    while (lookahead(q, ctx, false)) prod.add(parse(q, ctx, parseListener));
    return prod.toArray(new Element_barOp[prod.size()]);
  }

  static Element_barOp[] parsePlus(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    List<Element_barOp> prod = new ArrayList<>();
    // The first element is parsed before any lookahead, so at least one barOp is required. If the
    // stream does not start with one, the mismatch surfaces in matchStartElement inside parse.
    do { prod.add(parse(q, ctx, parseListener)); }
    while (lookahead(q, ctx, false));
    return prod.toArray(new Element_barOp[prod.size()]);
  }

  static Element_barOp parseOptional(SAXEventStream q, Extension ctx,
      TypedNode.ParseListener<Element> parseListener)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null when the next event is not a barOp start tag, and consumes nothing in that
    // case.
    if (lookahead(q, ctx, false)) return parse(q, ctx, parseListener);
    return null;
  }

  static boolean lookahead(SAXEventStream q, Extension ctx,
      boolean tagMatch)
  {
    // Only the start-element test against name decides the result; ctx and tagMatch do not affect
    // it here.
    if (q.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_barOp parse(SAXEventStream q,
      Extension ctx, TypedNode.ParseListener<Element> parseListener)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  { /* ***** start element */

    // loc1 is taken before the start tag is consumed and loc2 before the end tag, so setLocation
    // spans from the start tag to the end tag.
    Location loc1 = q.getLocation();
    matchStartElement(q, name);
    // Ethereals found right after the start tag are attached as preceding ethereals of the result.
    // A second extraction after the end tag collects the trailing ones.
    List ethereals = extractEthereals(q);

    /* ***** end element */

    Location loc2 = q.getLocation();
    matchEndElement(q, name);
    final Element_barOp result = new Element_barOp();
    result.setLocation(loc1, loc2);
    if (!ethereals.isEmpty()) result.getPrecedingEthereals().addAll(ethereals);
    ethereals = extractEthereals(q);
    if (!ethereals.isEmpty()) result.getEtherealContainer().getTrailingEthereals()
                                    .addAll(ethereals);
    // The listener is notified only after location and ethereals are set, so it sees the finished
    // node.
    if (parseListener != null) parseListener.element(result);
    return result;
  }

  static Element_barOp[] semiparseStar(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Works like parseStar, but over already built elements: an iterator whose next element is not
    // a barOp yields an empty array.
    ArrayList<Element_barOp> prod = new ArrayList<>();
    while (lookahead(_content, false)) prod.add(semiparse(_content));
    return prod.toArray(new Element_barOp[prod.size()]);
  }

  static Element_barOp[] semiparsePlus(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_barOp> prod = new ArrayList<>();
    // At least one element is required. semiparse throws if the iterator is empty or its next
    // element is of another type.
    do { prod.add(semiparse(_content)); }
    while (lookahead(_content, false));
    return prod.toArray(new Element_barOp[prod.size()]);
  }

  @Opt
  static Element_barOp semiparseOptional(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    if (lookahead(_content, false)) return semiparse(_content);
    return null;
  }

  static boolean lookahead(
      LookaheadIterator<? extends Element> _content, boolean tagMatch)
  {
    // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator. Elements
    // are matched by tag index, not by name.
    if (_content.hasNext() && _content.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;

  }

  static Element_barOp semiparse(
      LookaheadIterator<? extends Element> _content)
  throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // An exhausted iterator raises TdomContentEndException. A different next element raises
    // TdomContentException naming that element and stays unconsumed, since only lookahead(0) has
    // read it. The cast holds as long as tag index 63 belongs to this class alone.
    if (!_content.hasNext()) throw new TdomContentEndException(null);
    Element e = _content.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) return (Element_barOp) _content.next();
    throw new TdomContentException(null, e.getName());
  }

  // This is the 'interface' declaration
  // ========================================

  @Override
  public void host(Visitor v) {
    // Double dispatch: the visitor's overload for Element_barOp is chosen at compile time here.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m) {
    m.action(this);
  }

  /**
   * Returns the same instance without any check because the element has no attributes, which keeps
   * calls chainable.
   */
  public final Element_barOp checkRequiredAttrs ()
  { /* No attributes. */
    return this;
  }

  /**
   * Returns the DTD info for this element.
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Each call builds a new ElementInfo that pairs the NamespaceName with this class.
    return new TypedDTD.ElementInfo (
        name,
        Element_barOp.class);
  }

}
