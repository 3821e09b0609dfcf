/*
 * Typed tree node for an element whose content is one axis specifier, one node test and zero or
 * more predicates, always in that order. Instances can be built from the three parts directly,
 * from a DOM element through a content mapping, from a SAX event stream, from a loose list of
 * child elements (semiparsing) or from a binary decoding stream. Each path fills the same three
 * fields, and encode writes them in the order that decode reads them back. Static lookahead
 * methods decide whether the next stream event or list entry belongs to this type, and the star,
 * plus and optional helpers loop on them. Two lazily created static closures let generic runtime
 * code build instances without naming this class.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
public class Element_explicitStep
  extends
  Element_step
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Required child; the constructors from parts, set and its setter all pass it through
   * checkStrict, but the DOM constructor assigns it directly.
   */
  Element_axisSpecifier     elem_1_axisSpecifier;

  Element_nodeTest          elem_1_nodeTest;

  /**
   * Zero or more predicates in document order, possibly an empty array; set and
   * setElems_1_predicate pass checkStar a clone of the caller's array, while getElems_1_predicate
   * hands out the stored array itself.
   */
  Element_predicate[]       elems_1_predicate;



  /**
   * lookahead and semiparse compare against this value and then cast, so another element type
   * sharing it would make that cast fail.
   */
  public static final int   TAG_INDEX                        = 6;

  // names and namespaces
  public static final String   TAG_NAME         = "explicitStep";

  public static final String   namespaceURI     = "";

  static final String          prefix           = "";

  static final String          localName        = "";

  /**
   * Built from TAG_NAME alone, with no namespace; matchStartElement, matchEndElement and the SAX
   * lookahead test against it.
   */
  public static final NamespaceName name           =
    new NamespaceName(TAG_NAME);

  /**
   * Created on first use by getParseClosure and then reused for the life of the class.
   */
  private static
    TypedContent.ParsingConstructor<? extends Element_explicitStep,Element,Extension,TDOMException>
    parseClosure;

  private static
    TypedContent.DecodingConstructor<? extends Element_explicitStep,Extension,TdomContentException>
    decodeClosure;

  /**
   * This is for constructing an <code>Element_explicitStep</code> instance
   * from scratch, i.e. with all sub-<code>Element</code>s explicitly specified
   * programmatically.
   * 
   */
  public Element_explicitStep (
    Element_axisSpecifier elem_1_axisSpecifier,
    Element_nodeTest elem_1_nodeTest,
    Element_predicate... elems_1_predicate)
  {
    super (name);
    // Going through set makes construction from parts apply the same checkStrict and checkStar
    // calls as the setters.
    set (elem_1_axisSpecifier, elem_1_nodeTest, elems_1_predicate);
  }


  /**
   * parseContent maps the element's children onto the content model, and i walks the resulting
   * groups in declaration order: group 0 is the axis specifier, 1 the node test and 2 the
   * predicate group handed to parseStar; the fields are assigned directly rather than through set.
   */
  private Element_explicitStep (
    org.w3c.dom.Element __element,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super (__element);
    ContentMapping __cm = DTD.dtd.parseContent (__element);
    int i = 0;
    this.elem_1_axisSpecifier =
      Element_axisSpecifier.parse (__cm.getElem (i++), __context, __listener);
    this.elem_1_nodeTest =
      Element_nodeTest.parse (__cm.getElem (i++), __context, __listener);
    this.elems_1_predicate =
      TypedElement.parseStar (
        Element_predicate.getParseClosure (),
        __cm.getElem (i++),
        __context,
        __listener,
        Element_predicate.class);

  }


  Element_explicitStep (
    ContentMapping __cm,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // extractElement recovers the DOM element behind the mapping, and the DOM constructor then
    // parses that element's content itself.
    this (extractElement (__cm), __context, __listener);
  }


  /**
   * The dummy parameter only separates this overload from the public varargs constructors. Content
   * is consumed left to right: for [axis, test, pred, pred] semiparseStar takes both predicates
   * and nothing is left over; for [axis, test, axis] the star stops at the second axis, which
   * stays unread and is named in the TdomContentException.
   */
  @SafeVarargs
  private Element_explicitStep (
    TypedAttribute.__PreAtts dummy,
    Element... __content) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    super (name);
    LookaheadIterator<? extends Element> ci =
      new LookaheadIterator<Element> (__content);
    set (
      Element_axisSpecifier.semiparse (ci),
      Element_nodeTest.semiparse (ci),
      Element_predicate.semiparseStar (ci));
    // all given content must have been consumed
    if (ci.hasNext ())
      throw new TdomContentException (null, ci.next ().getName ());
  }


  /**
   * This is for constructing an <code>Element_explicitStep</code> instance
   * programmatically.
   * <p>
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_explicitStep (@Opt Attributes atts, Element... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // Content is parsed first; attributes are applied afterwards, and only when atts is not null.
    this (TypedAttribute.__preAtts, content);

    if (atts != null)
      initAttrsSafe (null, null, atts);
  }


  /**
   * This is for constructing an <code>Element_explicitStep</code> instance
   * programmatically.
   */
  @SafeVarargs
  public Element_explicitStep (Element... content)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    this (TypedAttribute.__preAtts, content);
  }


  public void set (
    Element_axisSpecifier elem_1_axisSpecifier,
    Element_nodeTest elem_1_nodeTest,
    Element_predicate... elems_1_predicate)
  {
    this.elem_1_axisSpecifier = checkStrict ("elem_1_axisSpecifier",
      elem_1_axisSpecifier);
    this.elem_1_nodeTest = checkStrict ("elem_1_nodeTest", elem_1_nodeTest);
    this.elems_1_predicate = checkStar (
      "elems_1_predicate",
      elems_1_predicate.clone ());
  }


  @Override
  public final void encode (
    EncodingOutputStream __stream,
    Extension __context) throws IOException
  {
    // The order of these writes must match the order in which decode reads, or decoding would
    // assign parts to the wrong fields.
    this.elem_1_axisSpecifier.encode (true, __stream, __context);
    this.elem_1_nodeTest.encode (true, __stream, __context);
    // Axis specifier and node test are groups, written with their tag index; predicates are not.
    encodeStar (false, this.elems_1_predicate, __stream, __context);
  }


  static Element_explicitStep decode (
    DecodingInputStream __stream,
    Extension __context) throws IOException, TdomContentException
  {
    // Java evaluates arguments left to right, so the stream is read as axis specifier, then node
    // test, then the predicate sequence, which mirrors encode.
    return new Element_explicitStep (
      Element_axisSpecifier.decode (__stream, __context),
      Element_nodeTest.decode (__stream, __context),
      decodeStar (
        Element_predicate.getDecodeClosure (),
        __stream,
        __context,
        Element_predicate.class));
  }


  @Override
  public void __dumpElementSnapshot (List<TypedSubstantial<Extension>> __target)
  {
    // Children are appended in document order, with predicates last.
    __target.add (elem_1_axisSpecifier);
    __target.add (elem_1_nodeTest);
    for (Element_predicate r : elems_1_predicate)
      __target.add (r);
  }


  @Override
  public final int getTagIndex ()
  {
    return TAG_INDEX;
  }


  @Undocumented
  public Element_axisSpecifier getElem_1_axisSpecifier ()
  {
    return this.elem_1_axisSpecifier;
  }


  @Undocumented
  public Element_axisSpecifier setElem_1_axisSpecifier (
    Element_axisSpecifier newElem_1_axisSpecifier)
  {
    // The previous value is returned so the caller can keep or reattach the replaced child.
    Element_axisSpecifier old = this.getElem_1_axisSpecifier ();
    this.elem_1_axisSpecifier =
      checkStrict ("newElem_1_axisSpecifier", newElem_1_axisSpecifier);
    return old;
  }


  @Undocumented
  public Element_nodeTest getElem_1_nodeTest ()
  {
    return this.elem_1_nodeTest;
  }


  @Undocumented
  public Element_nodeTest setElem_1_nodeTest (
    Element_nodeTest newElem_1_nodeTest)
  {
    Element_nodeTest old = this.getElem_1_nodeTest ();
    this.elem_1_nodeTest =
      checkStrict ("newElem_1_nodeTest", newElem_1_nodeTest);
    return old;
  }


  @Undocumented
  public Element_predicate[] getElems_1_predicate ()
  {
    return this.elems_1_predicate;
  }


  @Undocumented
  public Element_predicate getElem_1_predicate (int index)
  {
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    return this.elems_1_predicate[index];
  }


  public int countElems_1_predicate ()
  {
    return this.elems_1_predicate.length;
  }


  @Undocumented
  public void visitElems_1_predicate (Visitor visitor)
  {
    // The visitor sees each predicate once, in array order.
    for (int i = 0; i < this.elems_1_predicate.length; ++i)
      visitor.visit (this.elems_1_predicate[i]);
  }


  @Undocumented
  public Element_predicate setElem_1_predicate (
    int index,
    Element_predicate newElem_1_predicate)
  {
    // Reading the old value first means an out-of-range index throws before anything changes; the
    // new value is then written into the existing array, so a caller holding the array from
    // getElems_1_predicate sees it.
    Element_predicate old = this.getElem_1_predicate (index);
    this.elems_1_predicate[index] =
      checkStrict ("newElem_1_predicate", newElem_1_predicate);
    return old;
  }


  @Undocumented
  public Element_predicate[] setElems_1_predicate (
    Element_predicate... newElems_1_predicate)
  {
    // The old array itself is returned, and the stored array is replaced by a checked clone of the
    // argument.
    Element_predicate[] old = this.elems_1_predicate;
    this.elems_1_predicate =
      checkStar ("newElems_1_predicate", newElems_1_predicate.clone ());
    return old;
  }


  /**
   * Parse the namespace-aware DOM tree for <code>eu.lorbevio.tools.tpath.tdom.Element_explicitStep</code>.
   */
  static Element_explicitStep parse (
    org.w3c.dom.Element __element,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_explicitStep (__element, __context, __listener);
  }


  /**
   * Parse the content of mapped nodes for <code>eu.lorbevio.tools.tpath.tdom.Element_explicitStep</code>.
   */
  static Element_explicitStep parse (
    ContentMapping __cm,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return new Element_explicitStep (__cm, __context, __listener);
  }


  static
    TypedContent.ParsingConstructor<? extends Element_explicitStep,Element,Extension,TDOMException>
    getParseClosure ()
  {
    // Both closure methods just forward to the static parse overloads of this class.
    if (Element_explicitStep.parseClosure == null)
      Element_explicitStep.parseClosure =
        new TypedContent.ParsingConstructor<Element_explicitStep,Element,Extension,TDOMException> ()
        {
          @Override
          public Element_explicitStep newInstance (
            ContentMapping __cm,
            Extension __context,
            TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return Element_explicitStep.parse (__cm, __context, __listener);
          }


          @Override
          public Element_explicitStep newInstance (
            SAXEventStream __stream,
            Extension __context,
            TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
          {
            return Element_explicitStep.parse (
              __stream,
              __context,
              __listener);
          }

        };
    return Element_explicitStep.parseClosure;
  }


  static
    TypedContent.DecodingConstructor<? extends Element_explicitStep,Extension,TdomContentException>
    getDecodeClosure ()
  {
    if (Element_explicitStep.decodeClosure == null)
      Element_explicitStep.decodeClosure =
        new TypedContent.DecodingConstructor<Element_explicitStep,Extension,TdomContentException> ()
        {
          @Override
          public Element_explicitStep newInstance (
            DecodingInputStream __stream,
            Extension __context) throws IOException, TdomContentException
          {
            return Element_explicitStep.decode (__stream, __context);
          }

        };
    return Element_explicitStep.decodeClosure;
  }


  static Element_explicitStep[] parseStar (
    SAXEventStream __stream,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_explicitStep> result = new ArrayList<> ();
    // Stops at the first event that is not this element's start tag; with none present the result
    // is an empty array.
    while (lookahead (__stream, __context, false))
      result.add (Element_explicitStep.parse (__stream, __context, __listener));
    return result.toArray (new Element_explicitStep[result.size ()]);
  }


  static Element_explicitStep[] parsePlus (
    SAXEventStream __stream,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_explicitStep> result = new ArrayList<> ();
    // The first element is parsed without a lookahead, so at least one is required and a mismatch
    // is reported by matchStartElement inside parse.
    do
      result.add (Element_explicitStep.parse (__stream, __context, __listener));
    while (lookahead (__stream, __context, false));
    return result.toArray (new Element_explicitStep[result.size ()]);
  }


  static Element_explicitStep parseOptional (
    SAXEventStream __stream,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return lookahead (__stream, __context, false) ? Element_explicitStep.parse (
      __stream,
      __context,
      __listener) : null;
  }


  static boolean lookahead (
    SAXEventStream __stream,
    Extension __context,
    boolean __forgiving)
  {
    // The result depends only on whether the next start element has this element's name.
    if (__stream.lookaheadStartElement (name))
      return true;

    return false;
  }


  public static Element_explicitStep parse (
    SAXEventStream __stream,
    Extension __context,
    TypedNode.ParseListener<Element> __listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded span covers both tags.
    Location __start = __stream.getLocation ();
    matchStartElement (__stream, name);

    // Whatever extractEthereals collects between the start tag and the first child is attached to
    // the result as preceding ethereals.
    List __precedingEthereals =
      extractEthereals (__stream);
    Element_axisSpecifier elem_1_axisSpecifier =
      Element_axisSpecifier.parse (__stream, __context, __listener);

    Element_nodeTest elem_1_nodeTest =
      Element_nodeTest.parse (__stream, __context, __listener);

    Element_predicate[] elems_1_predicate =
      Element_predicate.parseStar (__stream, __context, __listener);

    Location __end = __stream.getLocation ();
    matchEndElement (__stream, name);
    // Building through the public constructor runs the checks in set on the parsed parts.
    Element_explicitStep __result =
      new Element_explicitStep (
        elem_1_axisSpecifier,
        elem_1_nodeTest,
        elems_1_predicate);

    __result.setLocation (__start, __end);
    if (!__precedingEthereals.isEmpty ())
      __result.getPrecedingEthereals ().addAll (__precedingEthereals);

    // Items found after the end tag are stored as trailing ethereals of this element.
    List __trailing =
      extractEthereals (__stream);
    if (!__trailing.isEmpty ())
      __result.getEtherealContainer ().getTrailingEthereals ().addAll (__trailing);
    // The listener is told only once the element is complete, with its location and ethereals set.
    if (__listener != null)
      __listener.element (__result);
    return __result;
  }


  static Element_explicitStep[] semiparseStar (
    LookaheadIterator<? extends Element> ci)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_explicitStep> result = new ArrayList<> ();
    // Takes entries while the next one carries this tag index; an empty or non-matching list
    // yields an empty array.
    while (lookahead (ci, false))
      result.add (semiparse (ci));
    return result.toArray (new Element_explicitStep[result.size ()]);
  }


  static Element_explicitStep[] semiparsePlus (
    LookaheadIterator<? extends Element> ci)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    ArrayList<Element_explicitStep> result = new ArrayList<> ();
    // The first semiparse call runs unconditionally, so an empty list or a different leading
    // element throws.
    do
      result.add (semiparse (ci));
    while (lookahead (ci, false));
    return result.toArray (new Element_explicitStep[result.size ()]);
  }


  @Opt
  static Element_explicitStep semiparseOptional (
    LookaheadIterator<? extends Element> ci)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    return lookahead (ci, false) ? semiparse (ci) : null;
  }


  static boolean lookahead (
    LookaheadIterator<? extends Element> ci,
    boolean forgiving)
  {
    // An exhausted iterator means no match rather than an error.
    if (!ci.hasNext ())
      return false;
    final Element candidate = ci.lookahead (0);
    if (candidate.getTagIndex () == Element_explicitStep.TAG_INDEX)
      return true;

    return false;
  }


  static Element_explicitStep semiparse (
    LookaheadIterator<? extends Element> ci)
    throws eu.lorbevio.tools.tdom.runtime.TDOMException
  {
    // An empty list raises TdomContentEndException, a wrong tag index raises TdomContentException
    // naming the element found, and a matching entry is consumed and cast.
    if (!ci.hasNext ())
      throw new TdomContentEndException (null);
    final Element candidate = ci.lookahead (0);
    if (candidate.getTagIndex () == Element_explicitStep.TAG_INDEX)
      return (Element_explicitStep) ci.next ();

    throw new TdomContentException (null, candidate.getName ());
  }


  @Override
  public void host (Visitor __visitor)
  {
    // Double dispatch: the visitor's overload for this exact class is chosen at compile time.
    __visitor.visit (this);
  }


  @Override
  public void identify (BaseMatcher __visitor)
  {
    __visitor.action (this);
  }


  public final Element_explicitStep checkRequiredAttrs ()
  {
    // No checks are made here; the element itself is returned so calls can be chained.
    return this;

  }


  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo ()
  {
    // A new ElementInfo pairing the element name with this class is created on each call.
    return new TypedDTD.ElementInfo (name, Element_explicitStep.class);
  }


}
