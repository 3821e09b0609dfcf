/*
 * Typed tree node for an element whose only content is a single or-expression child. It offers the
 * same construction paths as the other element types: from the child directly, from a DOM element
 * through a content mapping, from a SAX event stream, from a loose list of child elements and from
 * a binary decoding stream. encode and decode handle just the one child, and the static lookahead,
 * star, plus and optional helpers let enclosing types parse sequences of this element. Lazily
 * cached static closures expose parse and decode to generic runtime code.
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
public class Element_expr
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Required child; set and setElem_1_orExpr pass it through checkStrict, while the DOM
   * constructor assigns it directly.
   */
  Element_orExpr                            elem_1_orExpr;



  /**
   * lookahead and semiparse compare against this value and then cast, so it must differ from every
   * other element type's index.
   */
  public static final int                         TAG_INDEX                        =
    35;

  // names and namespaces
  public static final String                   TAG_NAME         = "expr";

  public static final String                   namespaceURI     = "";

  static final String                          prefix           = "";

  static final String                          localName        = "";

  /**
   * Built from TAG_NAME alone, with no namespace; the SAX lookahead and the start and end tag
   * matching use it.
   */
  public static final NamespaceName                            name           =
    new NamespaceName(TAG_NAME);

  /**
   * Filled on the first call to getParseClosure and reused afterwards.
   */
  private static
    TypedContent.ParsingConstructor<
         ? extends eu.lorbevio.tools.tpath.tdom.Element_expr,
         Element,Extension,TDOMException
      >
    parseClosure;

  private static
    TypedContent.DecodingConstructor<
         ? extends eu.lorbevio.tools.tpath.tdom.Element_expr,
         Extension,TdomContentException
      >
    decodeClosure;



  /**
   * This is for constructing an <code>Element_expr</code> instance from
   * scratch, i.e. with all sub-<code>Element</code>s explicitly specified
   * programmatically.
   * 
   */
  public Element_expr(
    Element_orExpr  elem_1_orExpr
    )
  {
    // set applies checkStrict to the given child.
    super(name);
    set(elem_1_orExpr);
  }



  private Element_expr(
    org.w3c.dom.Element __element,
    Extension __context,
    TypedNode.ParseListener<Element> __listener
    )
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Unlike the explicit step, which picks numbered groups out of the mapping, this passes the
    // whole mapping to Element_orExpr.parse, so the or-expression is parsed from the full content
    // of this element.
    super(__element);
    ContentMapping __cm = DTD.dtd.parseContent(__element);
    this.elem_1_orExpr = Element_orExpr.parse(__cm, __context, __listener);
  }


  Element_expr(
    ContentMapping __cm,
    Extension __context,
    TypedNode.ParseListener<Element> __listener
    )
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement recovers the DOM element behind the mapping, which the DOM constructor then
    // parses.
    this(extractElement(__cm), __context, __listener);
  }


  /**
   * The dummy parameter only separates this overload from the public varargs constructors.
   */
  @SafeVarargs
  private Element_expr(
    TypedAttribute.__PreAtts dummy,
    Element ... __content
    )
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super(name);
    LookaheadIterator<? extends Element> ci =
      new LookaheadIterator<>(__content);
    // Exactly one leading or-expression is required; an empty list raises TdomContentEndException
    // and a different first element raises TdomContentException.
    set
      (
        Element_orExpr.semiparse(ci)
        );
    // all given content must have been consumed
    if (ci.hasNext())
      throw new TdomContentException(null, ci.next().getName());
  }


  /**
   * This is for constructing an <code>Element_expr</code> instance
   * programmatically.
   * <p>
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_expr(@Opt Attributes atts, Element ... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Content is parsed first; attributes are applied only when atts is not null.
    this(TypedAttribute.__preAtts, content);

    if (atts != null)
 initAttrsSafe(null, null, atts);

  }


  /**
   * This is for constructing an <code>Element_expr</code> instance
   * programmatically.
   */
  @SafeVarargs
  public Element_expr(Element ... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Same as the constructor with attributes, minus the attribute step.
    this(TypedAttribute.__preAtts, content);
  }


  public void set(
    Element_orExpr  elem_1_orExpr
    )
  {
    // Every path through set or the setter checks the child with checkStrict.
    this.elem_1_orExpr = checkStrict("elem_1_orExpr", elem_1_orExpr);
  }


  @Override
  public final
    void encode(EncodingOutputStream __stream, Extension __context)
      throws IOException
  {
    // The child is encoded with false, where the explicit step passes true for its axis specifier
    // and node test.
    this.elem_1_orExpr.encode(false, __stream, __context);
  }


  static Element_expr decode
    (DecodingInputStream __stream,
     Extension __context)
    throws IOException,
    TdomContentException
  {
    // Reads exactly what encode wrote: one or-expression and nothing else.
    return new Element_expr(
      Element_orExpr.decode(__stream, __context)
    );
  }



  @Override
  public void __dumpElementSnapshot
      (List<TypedSubstantial<Extension>> __target)
  {
    // The snapshot holds only the single or-expression child.
    __target.add(elem_1_orExpr);
  }


  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }


  @Undocumented
  public Element_orExpr getElem_1_orExpr()
  {
    return this.elem_1_orExpr;
  }



  @Undocumented
  public Element_orExpr setElem_1_orExpr
    (
    Element_orExpr newElem_1_orExpr
    )
  {
    // The replaced child is returned to the caller.
    Element_orExpr old = this.getElem_1_orExpr();
    this.elem_1_orExpr =
      checkStrict("newElem_1_orExpr", newElem_1_orExpr);
    return old;
  }



  /**
   * Parse the namespace-aware DOM tree for
   * <code>eu.lorbevio.tools.tpath.tdom.Element_expr</code>.
   */
  static Element_expr parse(
    org.w3c.dom.Element __element,
    Extension __context,
    TypedNode.ParseListener<Element> __listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_expr(__element, __context, __listener);
  }


  /**
   * Parse the content of mapped nodes for
   * <code>eu.lorbevio.tools.tpath.tdom.Element_expr</code>.
   */
  static Element_expr parse(
    ContentMapping __cm,
    Extension __context,
    TypedNode.ParseListener<Element> __listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_expr(__cm, __context, __listener);
  }

  static TypedContent.ParsingConstructor
    <
    ? extends eu.lorbevio.tools.tpath.tdom.Element_expr,
    Element,Extension,TDOMException
    >
    getParseClosure()
  {
    // The closure methods only forward to the static parse overloads of this class.
    if (Element_expr.parseClosure == null)
      Element_expr.parseClosure =
        new TypedContent.ParsingConstructor
            <Element_expr,Element,Extension,TDOMException>()
        {
        
        @Override
        public Element_expr newInstance
            (
            ContentMapping __cm, Extension __context,
                TypedNode.ParseListener<Element> __listener)
          throws eu.lorbevio.tools.tdom.runtime.TDOMException
        {
          return Element_expr.parse(__cm, __context, __listener);
        }

        @Override
        public Element_expr newInstance
            (SAXEventStream __stream, Extension __context,
             TypedNode.ParseListener<Element> __listener)
          throws eu.lorbevio.tools.tdom.runtime.TDOMException
        {
          return Element_expr.parse(__stream, __context, __listener);
        }
        
      };
    return Element_expr.parseClosure;
  }

  static TypedContent.DecodingConstructor<
      ? extends Element_expr, Extension,
      TdomContentException
    >
    getDecodeClosure()
  {
    // Filled on the first call and then reused; the closure forwards to decode.
    if (Element_expr.decodeClosure == null)
      Element_expr.decodeClosure =
        new TypedContent.DecodingConstructor
            <Element_expr, Extension,TdomContentException>()
        {
          @Override
          public Element_expr newInstance
            (DecodingInputStream stream, Extension context)
            throws IOException, TdomContentException
          {
            return Element_expr.decode(stream, context);
          }
        };
    return Element_expr.decodeClosure;
  }

  static
    Element_expr[] parseStar
    (SAXEventStream __stream,
     Extension __context,
     TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_expr> result = new ArrayList<>();
    // Stops at the first event that is not this element's start tag; with none present the result
    // is an empty array.
    while (lookahead(__stream, __context, false))
      result.add(Element_expr.parse(__stream, __context, __listener));
    return result.toArray(new Element_expr[result.size()]);
  }

  static Element_expr[] parsePlus(SAXEventStream __stream,
      Extension __context,
      TypedNode.ParseListener<Element> __listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_expr> result = new ArrayList<>();
    // Parses one element unconditionally before looking ahead, so at least one is required.
    do
      result.add(Element_expr.parse(__stream, __context, __listener));
    while (lookahead(__stream, __context, false));
    return result.toArray(new Element_expr[result.size()]);
  }

  static Element_expr parseOptional
    (SAXEventStream __stream,
     Extension __context,
         TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Returns null, not an exception, when the next start element has a different name.
    return lookahead(__stream, __context, false)
        ? Element_expr.parse(__stream, __context, __listener)
        : null;
  }


  static boolean lookahead(SAXEventStream s, Extension c, boolean ethereals)
  {
    // The result depends only on whether the next start element has this element's name.
    if (s.lookaheadStartElement(Element_expr.name))
      return true;
    return false;
  }

  public static
    Element_expr parse
        (SAXEventStream __stream,
         Extension __context,
         TypedNode.ParseListener<Element> __listener)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span covers both tags.
    Location __start = __stream.getLocation();
    matchStartElement(__stream, Element_expr.name);
    // Items collected right after the start tag are attached to the result as preceding ethereals.
    List __precedingEthereals =
      extractEthereals(__stream);
    Element_orExpr elem_1_orExpr =
      Element_orExpr.parse(__stream, __context, __listener);

    Location __end = __stream.getLocation();
    matchEndElement(__stream, Element_expr.name);
    // Building through the public constructor applies checkStrict to the parsed child.
    Element_expr __result = new Element_expr(
    elem_1_orExpr
    );
    __result.setLocation(__start, __end);

    if (!__precedingEthereals.isEmpty())
      __result.getPrecedingEthereals().addAll(__precedingEthereals);
    // Items after the end tag become trailing ethereals of this element.
    List __trailing = extractEthereals(__stream);

    if (!__trailing.isEmpty())
      __result.getEtherealContainer().getTrailingEthereals().addAll(__trailing);
    // The listener is told only once the element is complete, with its location and ethereals set.
    if (__listener != null)
      __listener.element(__result);
    return __result;
  }


  static
    Element_expr[] semiparseStar(LookaheadIterator<? extends Element> ci)
      throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_expr> result = new ArrayList<>();
    // Takes entries while the next one carries this tag index; an empty or non-matching list
    // yields an empty array.
    while (lookahead(ci, false))
      result.add(semiparse(ci));
    return result.toArray(new Element_expr[result.size()]);
  }

  static Element_expr[] semiparsePlus
      (LookaheadIterator<? extends Element> ci) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_expr> result = new ArrayList<>();
    // The first semiparse call runs unconditionally, so an empty list or a wrong leading element
    // throws.
    do
      result.add(semiparse(ci));
    while (lookahead(ci, false));
    return result.toArray(new Element_expr[result.size()]);
  }

  @Opt
  static Element_expr semiparseOptional
      (LookaheadIterator<? extends Element> ci) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return lookahead(ci, false)
        ? semiparse(ci)
        : null;
  }

  static boolean lookahead
      (LookaheadIterator<? extends Element> ci, boolean forgiving)
  {
    // An exhausted iterator means no match rather than an error.
    if (!ci.hasNext())
      return false;
    final Element candidate = ci.lookahead(0);
    if (candidate.getTagIndex() == Element_expr.TAG_INDEX)
      return true;
    return false;
  }

  static Element_expr semiparse
      (LookaheadIterator<? extends Element> ci)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The end of the list and a wrong tag index raise different exceptions, and only a matching
    // entry is consumed and cast.
    if (!ci.hasNext()) throw new TdomContentEndException(null);
    final Element candidate = ci.lookahead(0);
    if (candidate.getTagIndex() == Element_expr.TAG_INDEX)
      return (Element_expr) ci.next();
    throw new TdomContentException(null, candidate.getName());
  }

  @Override
  public void host(Visitor v)
  {
    // Double dispatch: the visitor's overload for this exact class is chosen.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m)
  {
    // The matcher's action overload for this class is chosen by the static type of this.
    m.action(this);
  }



  public final Element_expr checkRequiredAttrs()
  {
    // No checks are made here; the element itself is returned so calls can be chained.
    return this;

  }



  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // A new ElementInfo pairing the element name with this class is created on each call.
    return new TypedDTD.ElementInfo(name, Element_expr.class);
  }
}
