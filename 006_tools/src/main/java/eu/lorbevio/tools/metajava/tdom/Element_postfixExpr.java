/*
 * Represents a postfix expression in the typed tree: one primaryExpr child followed by zero or
 * more postfixOp children, kept in that order. Instances come from four routes: a DOM element
 * mapped through the DTD, a SAX event stream, a binary stream via decode, or already built
 * elements checked in order by the semiparsing constructors. The cached static closures let
 * generic runtime helpers such as parseStar and decodeStar build this type without naming it.
 * encode writes the primary child and then the operators, and decode reads them back in the same
 * order. The lookahead methods decide whether an instance is next, by start-tag name on a stream
 * and by TAG_INDEX in a list of elements.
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
public class Element_postfixExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

  /**
   * lookahead(LookaheadIterator) and semiparse compare getTagIndex() with this value to recognise
   * instances of this class among already built elements.
   */
  public final static int TAG_INDEX = 241;

  final static String prefix = "";

  final static String localName = "";

  public final static String namespaceURI = "";

  public final static String TAG_NAME = "postfixExpr";

  /**
   * Passed to super in the name-based constructors, and used to match the start and end tags when
   * parsing from a SAX stream.
   */
  public final static NamespaceName name = new NamespaceName("postfixExpr");

  /* SUBELEMENTS */

  Element_primaryExpr elem_1_primaryExpr;

  /**
   * Holds the operators in document order after the primary expression; the loops and length reads
   * below use it without a null check.
   */
  Element_postfixOp[] elems_1_postfixOp;

  /* FACTORY METHODS FOR INTERNAL USE */

  private static TypedContent.ParsingConstructor<? extends Element_postfixExpr, Element, Extension, RuntimeException> parseClosure = null;

  /**
   * Built on the first call and reused afterwards; each of its two methods forwards to the static
   * parse overload for its input kind, content mapping or SAX stream.
   */
  static TypedContent.ParsingConstructor<? extends Element_postfixExpr, Element, Extension, RuntimeException> getParseClosure()
  {
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_postfixExpr, Element, Extension, RuntimeException>() {

        @Override
        public Element_postfixExpr newInstance(ContentMapping content,
            Extension extension,
            TypedNode.ParseListener<Element> notifier)

            throws TdomContentException {
          return Element_postfixExpr.parse(content, extension, notifier);
        }

        @Override
        public Element_postfixExpr newInstance(SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> notifier)

            throws TdomXmlException, TdomContentException {
          return Element_postfixExpr.parse(stream, extension, notifier);
        }
      };
    }
    return parseClosure;
  }

  /* FACTORY METHODS FOR INTERNAL USE */

  private static TypedContent.DecodingConstructor<? extends Element_postfixExpr, Extension, RuntimeException> decodeClosure = null;

  /**
   * Same caching pattern for the binary codec: the closure only forwards to decode, so helpers
   * that take a DecodingConstructor can read instances of this type.
   */
  static TypedContent.DecodingConstructor<? extends Element_postfixExpr, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_postfixExpr, Extension, RuntimeException>() {

        @Override
        public Element_postfixExpr newInstance(DecodingInputStream in, Extension extension)

            throws IOException, TdomContentException {
          return Element_postfixExpr.decode(in, extension);
        }
      };
    }
    return decodeClosure;
  }

  /**
   * DOM route: the DTD maps the child nodes into content slots, slot 0 holding the primary
   * expression and slot 1 the repeated operators, so __index must advance in exactly that order.
   */
  private Element_postfixExpr(org.w3c.dom.Element xmlElement, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    super(xmlElement);
    ContentMapping content = DTD.dtd.parseContent(xmlElement);
    int __index = 0;
    this.elem_1_primaryExpr = Element_primaryExpr.parse(content.getElem(__index++), extension, listener);
    this.elems_1_postfixOp = TypedElement.parseStar(Element_postfixOp.getParseClosure(), content
        .getElem(__index++), extension, listener, Element_postfixOp.class);
  }

  /**
   * Unwraps the DOM element from the content mapping and reuses the DOM constructor.
   */
  Element_postfixExpr(ContentMapping content, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    this(extractElement(content), extension, listener);
  }

  /**
   * Bridging constructor: creates the element by name and validates the given
   * subelements against the content model. Any subelement left over is
   * reported as a content error.
   */
  @SafeVarargs
  private Element_postfixExpr(TypedAttribute.__PreAtts atts, Element... __e)

      throws TdomContentException {
    super(name);
    // Children are consumed greedily: semiparse takes one primaryExpr, then semiparseStar takes
    // postfixOp instances while its lookahead matches; for (primaryExpr, postIncrOp, postDecrOp)
    // all three are taken.
    LookaheadIterator<Element> __i = new LookaheadIterator<Element>(__e);
    set(Element_primaryExpr.semiparse(__i), Element_postfixOp.semiparseStar(__i));
    // Anything left once the operator loop stops, such as a second primaryExpr, does not fit the
    // content model, so the name of the first unconsumed element is reported.
    if (__i.hasNext())
      throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, __i.next()
          .getName());
  }

  /**
   * This constructor is <b>semiparsing</b>.
   * 
   * @param atts
   *          The attributes of this element; may be <code>null</code>, in
   *          which case no attributes are initialised.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_postfixExpr(Attributes atts, Element... elems)

      throws TdomContentException {
    // Children are validated by the bridging constructor first; attributes are applied afterwards
    // and only when given.
    this(TypedAttribute.__preAtts, elems);
    if (atts != null) {
      this.initAttrsSafe(null, null, atts);
    }
  }

  /**
   * Typed constructor used by the SAX parse and by decode; its children pass through set, so they
   * get the same checks as any later call to set.
   */
  @Undocumented
  public Element_postfixExpr(Element_primaryExpr elem_1_primaryExpr, Element_postfixOp... elems_1_postfixOp)
  {
    super(name);
    set(elem_1_primaryExpr, elems_1_postfixOp);
  }

  /**
   * Same as the semiparsing constructor without attributes; a TdomContentException is thrown when
   * the elements do not fit primaryExpr followed by postfixOps.
   */
  @SafeVarargs
  public Element_postfixExpr(Element... elems)

      throws TdomContentException {
    this(TypedAttribute.__preAtts, elems);
  }

  /* accessors */

  /**
   * BEWARE: A check against the dtd content is performed. This is incomplete,
   * but as much as possible.
   */
  public void set(Element_primaryExpr elem_1_primaryExpr, Element_postfixOp... elems_1_postfixOp)
  {
    // The varargs array is cloned before it is stored, so a caller that keeps its array cannot
    // later change this element's children through it.
    this.elem_1_primaryExpr = checkStrict("elem_1_primaryExpr", elem_1_primaryExpr);
    this.elems_1_postfixOp = checkStar("elems_1_postfixOp", elems_1_postfixOp.clone());
  }

  /* codec methods */

  @Override
  public final void encode(EncodingOutputStream out, Extension extension)

      throws IOException {
    // Writes the primary child first and then the operator array; decode reads them back in this
    // order, so the two methods must change together.
    this.elem_1_primaryExpr.encode(false, out, extension);
    encodeStar(false, this.elems_1_postfixOp, out, extension);
  }

  static Element_postfixExpr decode(DecodingInputStream in, Extension extension)

      throws IOException, TdomContentException {
    // Reads the primary expression first, then the operator sequence through the abstract
    // postfixOp decode closure, which picks the concrete subclass for each entry.
    return new Element_postfixExpr(Element_primaryExpr.decode(in, extension), decodeStar(Element_postfixOp
        .getDecodeClosure(), in, extension, Element_postfixOp.class));
  }

  /* subelements iterator and others for debugging */

  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __l)
  {
    // Adds the direct children in document order, the primary expression first and then each
    // operator.
    __l.add(this.elem_1_primaryExpr);
    for (Element_postfixOp x : this.elems_1_postfixOp)
      __l.add(x);
  }

  /**
   * Returns the unique tag index of this element type among the non-abstract
   * elements of the DTD.
   */
  @Override
  public final int getTagIndex()
  {
    return TAG_INDEX;
  }

  /* accessors for the content of sub-elements with focus on #REQUIRED elements */

  @Undocumented
  public Element_primaryExpr getElem_1_primaryExpr()
  {
    return this.elem_1_primaryExpr;
  }

  @Undocumented
  public Element_primaryExpr setElem_1_primaryExpr(Element_primaryExpr newElem_1_primaryExpr)
  {
    Element_primaryExpr oldElem_1_primaryExpr = getElem_1_primaryExpr();
    // The replaced child is returned to the caller; the new value goes through the same strict
    // check that set applies.
    this.elem_1_primaryExpr = checkStrict("newElem_1_primaryExpr", newElem_1_primaryExpr);
    return oldElem_1_primaryExpr;
  }

  /* accessors for the content of #REPEAT subelements */

  /**
   * Returns the internal array of subelement instances.
   * 
   * BE WARNED: the array returned by reference - but you MAY NOT CHANGE IT!
   */
  @Undocumented
  public Element_postfixOp[] getElems_1_postfixOp()
  {
    // Returned without copying, so a write into it would skip the check done by
    // setElem_1_postfixOp.
    return this.elems_1_postfixOp;
  }

  @Undocumented
  public Element_postfixOp getElem_1_postfixOp(int index)
  {
    // An index outside 0 to countElems_1_postfixOp() - 1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_postfixOp[index];
  }

  public int countElems_1_postfixOp()
  {
    return this.elems_1_postfixOp.length;
  }

  @Undocumented
  public void visitElems_1_postfixOp(Visitor visitor)
  {
    // Only the operators are visited, in array order; the primary expression is not passed to the
    // visitor here.
    for (int i = 0; i < this.elems_1_postfixOp.length; i++)
      visitor.visit(this.elems_1_postfixOp[i]);
  }

  @Undocumented
  public Element_postfixOp setElem_1_postfixOp(int index, Element_postfixOp newElem_1_postfixOp)
  {
    // Reading the previous value first makes an out-of-range index throw before anything is
    // written.
    Element_postfixOp prev = this.getElem_1_postfixOp(index);
    this.elems_1_postfixOp[index] = checkStrict("newElem_1_postfixOp", newElem_1_postfixOp);
    return prev;
  }

  @Undocumented
  public Element_postfixOp[] setElems_1_postfixOp(Element_postfixOp... elems)
  {
    Element_postfixOp[] prev = this.elems_1_postfixOp;
    // The argument is cloned so the caller's array stays separate; the old array is returned as it
    // was.
    this.elems_1_postfixOp = checkStar("newElems_1_postfixOp", elems.clone());
    return prev;
  }

  static Element_postfixExpr parse(org.w3c.dom.Element xmlElement, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    return new Element_postfixExpr(xmlElement, extension, listener);
  }

  static Element_postfixExpr parse(ContentMapping content, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomContentException {
    return new Element_postfixExpr(content, extension, listener);
  }

  static Element_postfixExpr[] parseStar(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    ArrayList<Element_postfixExpr> xs = new ArrayList<Element_postfixExpr>();
    // Parses consecutive postfixExpr start tags and stops at the first other event, giving an
    // empty array when none is next.
    while (lookahead(stream, extension, false))
      xs.add(parse(stream, extension, listener));
    return (Element_postfixExpr[]) xs.toArray(new Element_postfixExpr[xs.size()]);

  }

  static Element_postfixExpr[] parsePlus(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    ArrayList<Element_postfixExpr> xs = new ArrayList<Element_postfixExpr>();
    // The first element is parsed without a lookahead check, so at least one element is always
    // attempted.
    do {
      xs.add(parse(stream, extension, listener));
    } while (lookahead(stream, extension, false));
    return (Element_postfixExpr[]) xs.toArray(new Element_postfixExpr[xs.size()]);

  }

  /*
   * "[...]" (NT_OPT) chunks can be omitted on EXIT based on the fact that they
   * match the empty string (or contain only #OPTIONAL nonterminals).
   */
  static Element_postfixExpr parseOptional(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    // Returns null, not an empty value, when the next event is not a postfixExpr start tag.
    if (lookahead(stream, extension, false))
      return parse(stream, extension, listener);
    else
      return null;
  }

  static boolean lookahead(SAXEventStream stream, Extension extension, boolean attDefaults)
  {
    // Only the start-tag name is compared; extension and attDefaults play no part.
    if (stream.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static Element_postfixExpr parse(SAXEventStream stream, Extension extension,
      TypedNode.ParseListener<Element> listener)

      throws TdomXmlException, TdomContentException {
    // The start location is taken before the start tag is consumed and the end location before the
    // end tag, so the recorded range runs from the opening tag to the closing tag.
    Location startLoc = stream.getLocation();
    matchStartElement(stream, name);
    // Ethereals found right after the start tag are attached below as preceding ethereals of the
    // result, and those found after the end tag as trailing ones.
    List __precedingEthereals = extractEthereals(stream);
    // Children are read in content-model order: exactly one primaryExpr, then any number of
    // postfixOp.
    Element_primaryExpr elem_1_primaryExpr = Element_primaryExpr.parse(stream, extension, listener);
    Element_postfixOp[] elems_1_postfixOp = Element_postfixOp.parseStar(stream, extension, listener);
    Location endLoc = stream.getLocation();
    matchEndElement(stream, name);
    Element_postfixExpr result = new Element_postfixExpr(elem_1_primaryExpr, elems_1_postfixOp);
    result.setLocation(startLoc, endLoc);
    if (!__precedingEthereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(__precedingEthereals);
    }
    List __trailingEthereals = extractEthereals(stream);
    if (!__trailingEthereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(__trailingEthereals);
    }
    // The listener, if any, receives the element only once its location and ethereals have been
    // set.
    if (listener != null)
      listener.element(result);
    return result;
  }

  static Element_postfixExpr[] semiparseStar(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    ArrayList<Element_postfixExpr> __x = new ArrayList<Element_postfixExpr>();
    // Takes consecutive elements whose tag index equals TAG_INDEX and leaves the first
    // non-matching one in the iterator.
    while (lookahead(__i, false))
      __x.add(semiparse(__i));
    return __x.toArray(new Element_postfixExpr[__x.size()]);
  }

  static Element_postfixExpr[] semiparsePlus(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    ArrayList<Element_postfixExpr> __x = new ArrayList<Element_postfixExpr>();
    do {
      __x.add(semiparse(__i));
    } while (lookahead(__i, false));
    return __x.toArray(new Element_postfixExpr[__x.size()]);
  }

  /*
   * "[...]" (NT_OPT) chunks can be omitted on EXIT based on the fact that they
   * match the empty string (or contain only #OPTIONAL nonterminals).
   */
  @Opt
  static Element_postfixExpr semiparseOptional(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {
    if (lookahead(__i, false))
      return semiparse(__i);
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> __i, boolean attDefaults)
  {
    // Matches by tag index rather than by name; an exhausted iterator yields false instead of
    // throwing.
    if (__i.hasNext() && __i.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static Element_postfixExpr semiparse(LookaheadIterator<? extends Element> __i)

      throws TdomContentException {

    // Running out of elements is reported as TdomContentEndException, separate from the
    // TdomContentException thrown for a wrong element.
    if (!__i.hasNext())
      throw new TdomContentEndException(null);

    Element n = __i.lookahead(0);
    // The element is consumed only when its tag index matches; otherwise the iterator is left as
    // it was and the unexpected name is reported.
    if (n.getTagIndex() == TAG_INDEX) {
      return (Element_postfixExpr) (__i.next());
    }
    else
      throw new TdomContentException(null, n.getName());
  }

  /* iterator methods */

  @Override
  public void host(Visitor visitor)
  {
    // Calls the Visitor overload for this concrete type.
    visitor.visit(this);
  }

  /* matcher methods */

  @Override
  public void identify(BaseMatcher matcher)
  {
    // Calls the BaseMatcher action overload for this concrete type.
    matcher.action(this);
  }

  /* required attribute check */

  /**
   * Checks that all #REQUIRED and #FIXED attributes are given values - does
   * nothing else.
   */
  public final Element_postfixExpr checkRequiredAttrs()
  {
    // Nothing needs checking here, so it only returns this for chaining.
    return this;
  }

  /* interface info */

  /**
   * This methods supports {@link TypedDocument#getInterfaceInfo()} (and TDOM
   * framework client software in general). It is <i>not</i> intended for direct
   * use by DTD-related code (rather, it indirectly collects relevant
   * information from there)
   */
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Describes this element by its name and class for interface info collection.
    return new TypedDTD.ElementInfo(name, Element_postfixExpr.class);
  }
}
