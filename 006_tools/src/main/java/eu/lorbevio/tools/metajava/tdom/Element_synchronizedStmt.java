/*
 * Models a synchronized statement as a typed XML element with exactly two children, an expression
 * followed by a block, and builds it from several sources: the two children directly, a DOM
 * element through the DTD's content mapping, a flat array of already built elements (semiparsing),
 * a SAX event stream, or a binary stream. encode writes the children in the same order that decode
 * reads them back. The static parse and semiparse families with star, plus and optional forms call
 * lookahead to decide whether another instance follows, either by start-tag name or by TAG_INDEX.
 * The lazily cached closures expose parsing and decoding to callers that hold only a constructor
 * object.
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
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_synchronizedStmt extends Element_stmt implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * semiparse and the iterator form of lookahead recognise instances of this class by comparing an
   * element's getTagIndex() with this value, not by class or name.
   */
  public static final int TAG_INDEX = 82;

  public final static String TAG_NAME = "synchronizedStmt";

  public final static String namespaceURI = "";

  final static String prefix = "";

  final static String localName = "";

  /**
   * The name carries only TAG_NAME; the SAX methods match start and end tags against it, and the
   * content-building constructors pass it to super.
   */
  public final static NamespaceName name = new NamespaceName(
      Element_synchronizedStmt.TAG_NAME);

  // created lazily by getParseClosure() and getDecodeClosure()
  private static TypedContent.ParsingConstructor<? extends Element_synchronizedStmt, Element, Extension, RuntimeException> parseClosure;

  /**
   * Both closure fields are null until the first request and are then reused for every later call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_synchronizedStmt, Extension, RuntimeException> decodeClosure;

  /**
   * Set by set(), by its setter, or directly by the DOM constructor; set() and the setter pass the
   * value through checkStrict.
   */
  Element_expr elem_1_expr;

  Element_block elem_1_block;

  public Element_synchronizedStmt(Element_expr expr, Element_block block)
  {
    super(name);
    set(expr, block);
  }

  /**
   * DTD.dtd.parseContent maps the DOM children into content order, so index 0 is read as the
   * expression and index 1 as the block; i is advanced after each read, and swapping the two lines
   * would hand the block element to the expression parser.
   */
  private Element_synchronizedStmt(org.w3c.dom.Element e, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    super(e);
    ContentMapping mapping = DTD.dtd.parseContent(e);

    int i = 0;
    this.elem_1_expr = Element_expr.parse(mapping.getElem(i++), dwc, listener);
    this.elem_1_block = Element_block.parse(mapping.getElem(i++), dwc, listener);

  }

  /**
   * Delegates to the DOM constructor, which computes a fresh content mapping from the extracted
   * element instead of reusing the one passed in.
   */
  Element_synchronizedStmt(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    this(extractElement(mapping), dwc, listener);
  }

  @SuppressWarnings("unused")
  @SafeVarargs
  private Element_synchronizedStmt(TypedAttribute.__PreAtts dummy, Element... elements) throws TdomContentException
  {
    super(name);
    LookaheadIterator<Element> iterator = new LookaheadIterator<>(elements);

    // parse everything that is parseable
    Element_expr expr = Element_expr.semiparse(iterator);
    Element_block block = Element_block.semiparse(iterator);

    set(expr, block);

    // check that everything has been parsed
    if (iterator.hasNext())
      throw new TdomContentException(null, iterator.next().getName());
  }

  /**
   Builds the element from the given content elements, which must appear in
   content order.

   @param atts
     Optional attributes; the object itself (and not a copy) is used for
     initialization.
   @param elements
     The content elements.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_synchronizedStmt(Attributes atts, Element... elements) throws TdomContentException
  {
    // Content is checked and stored first; attributes are applied only afterwards and only when
    // atts is not null.
    this(TypedAttribute.__preAtts, elements);
    if (atts != null)
    {
      initAttrsSafe(null, null, atts);
    }
  }

  @SafeVarargs
  public Element_synchronizedStmt(Element... elements) throws TdomContentException
  {
    this(TypedAttribute.__preAtts, elements);
  }

  /**
   * Replaces both children at once; the names given to checkStrict are the field names, while the
   * single setters pass their parameter names.
   */
  public void set(Element_expr expr, Element_block block)
  {
    this.elem_1_expr = checkStrict("elem_1_expr", expr);
    this.elem_1_block = checkStrict("elem_1_block", block);

  }

  /**
   * Both children are encoded with false as the first argument, expression first; decode depends
   * on exactly this order.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension dwc) throws IOException
  {
    this.elem_1_expr.encode(false, out, dwc);
    this.elem_1_block.encode(false, out, dwc);

  }

  /**
   * Reads no tag or count of its own, so the stream must already be positioned at the expression's
   * encoding; the result goes through the public constructor and therefore through checkStrict.
   */
  static Element_synchronizedStmt decode(DecodingInputStream in, Extension dwc) throws IOException, TdomContentException
  {
    Element_expr expr = Element_expr.decode(in, dwc);
    Element_block block = Element_block.decode(in, dwc);

    return new Element_synchronizedStmt(expr, block);
  }

  /**
   * Adds the children in content order: expression, then block.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
  {
    target.add(this.elem_1_expr);
    target.add(this.elem_1_block);
  }

  @Override
  public final int getTagIndex()
  {
    return Element_synchronizedStmt.TAG_INDEX;
  }

  @Undocumented
  public Element_expr getElem_1_expr()
  {
    return this.elem_1_expr;
  }

  /**
   * Returns the child that was replaced, so a caller can restore it or detach it.
   */
  @Undocumented
  public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
  {
    Element_expr stored = getElem_1_expr();
    this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
    return stored;
  }

  @Undocumented
  public Element_block getElem_1_block()
  {
    return this.elem_1_block;
  }

  @Undocumented
  public Element_block setElem_1_block(Element_block newElem_1_block)
  {
    Element_block stored = getElem_1_block();
    this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
    return stored;
  }

  static Element_synchronizedStmt parse(org.w3c.dom.Element e, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_synchronizedStmt(e, dwc, listener);
  }

  static Element_synchronizedStmt parse(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomContentException
  {
    return new Element_synchronizedStmt(mapping, dwc, listener);
  }

  /**
   * Both newInstance overloads forward to the static parse methods, one for a content mapping and
   * one for a SAX stream. The cached instance is shared by every caller.
   */
  static TypedContent.ParsingConstructor<? extends Element_synchronizedStmt, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null)
      parseClosure = new TypedContent.ParsingConstructor<Element_synchronizedStmt, Element, Extension, RuntimeException>()
        {
          @Override
          public Element_synchronizedStmt newInstance(ContentMapping mapping, Extension dwc, TypedNode.ParseListener<Element> listener)
              throws TdomContentException
          {
            return Element_synchronizedStmt.parse(mapping, dwc, listener);
          }

          @Override
          public Element_synchronizedStmt newInstance(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener)
              throws TdomXmlException, TdomContentException
          {
            return Element_synchronizedStmt.parse(in, dwc, listener);
          }
        };
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_synchronizedStmt, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null)
      decodeClosure = new TypedContent.DecodingConstructor<Element_synchronizedStmt, Extension, RuntimeException>()
        {
          @Override
          public Element_synchronizedStmt newInstance(DecodingInputStream in, Extension dwc) throws IOException, TdomContentException
          {
            return Element_synchronizedStmt.decode(in, dwc);
          }
        };
    return decodeClosure;
  }

  /**
   * Returns an empty array when the next event is not this element's start tag; it stops at the
   * first start tag with a different name.
   */
  static Element_synchronizedStmt[] parseStar(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_synchronizedStmt> result = new ArrayList<>();
    while (lookahead(in, dwc, false))
      result.add(parse(in, dwc, listener));

    return result.toArray(new Element_synchronizedStmt[result.size()]);
  }

  /**
   * The first parse runs without lookahead, so at least one instance is required, and a missing
   * one fails inside matchStartElement.
   */
  static Element_synchronizedStmt[] parsePlus(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    List<Element_synchronizedStmt> result = new ArrayList<>();
    do
    {
      result.add(parse(in, dwc, listener));
    }
    while (lookahead(in, dwc, false));

    return result.toArray(new Element_synchronizedStmt[result.size()]);
  }

  /**
   * Returns null instead of throwing when the next start tag is not this element.
   */
  static Element_synchronizedStmt parseOptional(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    if (lookahead(in, dwc, false))
      return parse(in, dwc, listener);
    else
      return null;
  }

  /**
   * dwc and flag do not affect the result; only the name of the next start tag is checked.
   */
  static boolean lookahead(SAXEventStream in, Extension dwc, boolean flag)
  {
    if (in.lookaheadStartElement(Element_synchronizedStmt.name))
      return true;
    return false;
  }

  /**
   * loc_begin is taken before the start tag is consumed and loc_end just before the end tag, so
   * the location spans the whole element. Ethereal items right after the start tag are stored as
   * preceding ethereals, and those after the end tag as trailing ethereals. The listener is called
   * only after locations and ethereals are attached.
   */
  public static Element_synchronizedStmt parse(SAXEventStream in, Extension dwc, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
  {
    Location loc_begin = in.getLocation();

    // match the start element of the original tag
    matchStartElement(in, Element_synchronizedStmt.name);

    // extract the ethereal elements that follow the start tag
    List preceding_ethereals = extractEthereals(in);

    Element_expr expr = Element_expr.parse(in, dwc, listener);
    Element_block block = Element_block.parse(in, dwc, listener);

    // match the end element of the original tag
    Location loc_end = in.getLocation();
    matchEndElement(in, Element_synchronizedStmt.name);

    // create a new instance of the original tag
    Element_synchronizedStmt result = new Element_synchronizedStmt(expr, block);
    result.setLocation(loc_begin, loc_end);

    if (!preceding_ethereals.isEmpty())
      result.getPrecedingEthereals().addAll(preceding_ethereals);

    // extract the ethereal elements that follow the end tag
    List trailing_ethereals = extractEthereals(in);

    if (!trailing_ethereals.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);

    if (listener != null)
      listener.element(result);
    return result;
  }
  /**
   * Consumes consecutive elements that carry this TAG_INDEX; an empty array results when the first
   * one differs or the iterator is empty.
   */
  static Element_synchronizedStmt[] semiparseStar(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    List<Element_synchronizedStmt> result = new ArrayList<>();
    while (lookahead(in, false))
      result.add(semiparse(in));

    return result.toArray(new Element_synchronizedStmt[result.size()]);
  }

  /**
   * At least one instance is required: semiparse throws TdomContentEndException on an empty
   * iterator, or TdomContentException naming the element that is found instead.
   */
  static Element_synchronizedStmt[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    List<Element_synchronizedStmt> result = new ArrayList<>();
    do
    {
      result.add(semiparse(in));
    }
    while (lookahead(in, false));

    return result.toArray(new Element_synchronizedStmt[result.size()]);
  }

  @Opt
  static Element_synchronizedStmt semiparseOptional(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if (lookahead(in, false))
      return semiparse(in);
    else
      return null;
  }

  /**
   * An empty iterator yields false rather than an exception; flag is ignored.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in, boolean flag)
  {
    if (!in.hasNext())
      return false;

    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == Element_synchronizedStmt.TAG_INDEX)
      return true;

    return false;
  }

  /**
   * The element is only peeked before the tag check, so a mismatch leaves the iterator unchanged;
   * the cast is guarded by the TAG_INDEX comparison.
   */
  static Element_synchronizedStmt semiparse(LookaheadIterator<? extends Element> in) throws TdomContentException
  {
    if (!in.hasNext())
      throw new TdomContentEndException(null);

    Element elem = in.lookahead(0);
    if (elem.getTagIndex() == Element_synchronizedStmt.TAG_INDEX)
      return (Element_synchronizedStmt) in.next();

    throw new TdomContentException(null, elem.getName());
  }

  /**
   * Double dispatch: calls the visitor overload for this concrete type.
   */
  @Override
  public void host(Visitor v)
  {
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher matcher)
  {
    matcher.action(this);
  }

  /**
   * Has no attributes to check and returns itself so the call can be chained.
   */
  public final Element_synchronizedStmt checkRequiredAttrs()
  {
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_synchronizedStmt.class);
  }

}
