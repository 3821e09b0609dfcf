/*
 * Represents a patternsequence element whose content is one or more append children, held in a
 * single array. Instances come from four routes: children passed directly, a DOM element split by
 * the DTD content mapping, a SAX event stream read by parse, or a binary stream read by decode.
 * The static parse and semiparse families and the cached closures let enclosing elements read
 * zero, one or many patternsequence elements. They look ahead by start-tag name on SAX streams and
 * by TAG_INDEX on elements that are already built. encode, __dumpElementSnapshot and the visitor
 * helper walk the children in stored order.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * AUTOMATICALLY GENERATED.<br>
 * &lt;!ELEMENT patternsequence ({append})+&gt;
 */
@Undocumented
public class Element_patternsequence
  extends Element
  implements
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{

  /**
   * Lookahead and semiparse compare each candidate's getTagIndex() against this value, so an
   * element reporting 40 (a ref) is rejected here.
   */
  public static final int TAG_INDEX = 34;
  /**
   * Append children in document order. set and setElems_1_append store a clone of the caller's
   * array that checkPlus has checked, while the DOM constructor stores the parsePlus result as
   * returned.
   */
  Element_append[] elems_1_append;

  // declaration of tag name strings:
  public final static String TAG_NAME     = "patternsequence";
  public final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  /**
   * Qualified name with an empty namespace; SAX lookahead and the start and end tag matching in
   * parse compare against it.
   */
  public final static NamespaceName name =
    new NamespaceName("patternsequence");

  /**
   * set clones the array, so later writes to the caller's array do not reach this element.
   */
  public Element_patternsequence(Element_append ... elems_1_append) {
    super(name);
    // setting elems_1_append
    this.set(elems_1_append);
  }

  /**
   * DOM route: the DTD maps the element's children into a ContentMapping, and parsePlus turns the
   * mapped append children into typed objects, passing extension and listener down to each one.
   */
  private Element_patternsequence(org.w3c.dom.Element __elem,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    super(__elem);
    ContentMapping __mapping = DTD.dtd.parseContent(__elem);
    // setting elems_1_append
    this.elems_1_append =
      TypedElement.parsePlus(
        Element_append.getParseClosure(),
        __mapping,
        extension,
        listener,
        Element_append.class
      );

  }

  /**
   * Constructs a new {@link Element_patternsequence} from the
   * {@link org.w3c.dom.Element} held by the given {@link ContentMapping}.
   */
  Element_patternsequence(ContentMapping mapping,
                          Extension extension,
                          TypedNode.ParseListener<Element> listener)
    throws TdomContentException
  {
    // extractElement takes the DOM element out of the mapping, and the private DOM constructor
    // then maps its content again from scratch.
    this(Element_patternsequence.extractElement(mapping), extension, listener);
  }

  /**
   * Shared argument for the no-argument constructor, which resolves to the Element_append varargs
   * constructor; set clones it, so this constant is never stored.
   */
  private static final Element_append[] ZERO_CONSTRUCTOR_ARG = {
  };

  /**
   * ZERO Argument Constructor
   *
   */
  public Element_patternsequence() {
    this(ZERO_CONSTRUCTOR_ARG);
  }

  /**
   * The __PreAtts parameter only selects this overload. semiparsePlus consumes append elements
   * while lookahead matches, and anything left afterwards is rejected. Example: children [append,
   * append] are both consumed and the iterator ends empty; with [append, ref] the ref remains, and
   * its name goes into the TdomContentException.
   */
  @SafeVarargs
  private Element_patternsequence(TypedAttribute.__PreAtts preAtts,
                                  Element ... elems_1)
    throws TdomContentException
  {
    // Constructor for usage with the generated parse()-methods.
    super(name);
    // setting elems_1_append
    Iterators.MultipleLookaheadIterator<? extends Element> $it =
      new Iterators.MultipleLookaheadIterator<>(elems_1);
    this.set(Element_append.semiparsePlus($it));
    if ($it.hasNext())
      throw new TdomContentException(null, $it.next().getName());
  }

  /**
   * Semi-parsing Constructor
   *
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_patternsequence(Attributes attrs, Element ... elems_1)
    throws TdomContentException
  {
    // Content is checked before attributes are read, and a null attrs skips attribute
    // initialization.
    this(TypedAttribute.__preAtts, elems_1);
    // initializing attributes from given attrs
    if (attrs != null)
      this.initAttrsSafe(null, null, attrs);

  }

  /**
   * Standard Constructor
   *
   */
  @SafeVarargs
  public Element_patternsequence(Element ... elems_1)
    throws TdomContentException
  {
    // Same path as the semiparsing constructor, minus the attribute step.
    this(TypedAttribute.__preAtts, elems_1);
  }

  /**
   * Initializes {@link #elems_1_append} with the given contents.
   * The contents are checked for
   * compatibility as specified in the DTD.
   */
  public void set(Element_append ... elems_1_append) {
    // setting elems_1_append
    this.elems_1_append = checkPlus("elems_1_append", elems_1_append.clone());
  }

  // binary encoding of the content
  public final void encode(EncodingOutputStream __out, Extension extension)
    throws IOException
  {
    // for each element, call the static encodePlus()-method
    encodePlus(false, this.elems_1_append, __out, extension);
  }

  // decoding from a DecodingInputStream:
  static Element_patternsequence decode(DecodingInputStream __in,
                                        Extension extension)
    throws IOException, TdomContentException
  {
    // decodePlus reads the append children through their decode closure, and the array it returns
    // is passed to the checked varargs constructor.
    return new Element_patternsequence(
      decodePlus(
        Element_append.getDecodeClosure(),
        __in,
        extension,
        Element_append.class
      )
    );
  }

  // dumping the contained snapshot () of an element
  public void __dumpElementSnapshot(
    final List<TypedSubstantial<Extension>> __snapshotList)
  {
    // Appends only the direct children, in stored order, to the caller's list, which is not
    // cleared first.
    for (Element_append ch: elems_1_append)
      __snapshotList.add(ch);
  } // __dumpElementSnapshot

  // get tag index:
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  /** Getter for elems_1 */

  @Undocumented
  public Element_append[] getElems_1_append() {
    // Returns the stored array itself, so writes into it change this element without the checks
    // the setters apply.
    return this.elems_1_append;
  }

  /** Getter for a single element of elems_1 */

  @Undocumented
  public Element_append getElem_1_append(int i) {
    // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
    return this.elems_1_append[i];
  }

  /** The cardinality (number of sub-elements) of elems_1 is: */

  public int countElems_1_append() {
    return this.elems_1_append.length;
  }

  /** Applies iteratively the given visitor, given as {@link Visitor} */

  @Undocumented
  public void visitElems_1_append(Visitor visitor) {
    // Each child is visited in order, and the element itself is not passed to the visitor.
    for (int i = 0; i < this.elems_1_append.length; i++)
      visitor.visit(this.elems_1_append[i]);
  }

  /**
   * Runtime-checked setter for a single element of elems_1.
   * Returns the old value of this sub-element.
   */

  @Undocumented
  public Element_append setElem_1_append(
    int i,
    Element_append newElem_1_append) {
    // The old value is read first, so an out-of-range index fails before anything is written;
    // checkStrict then validates the single replacement.
    Element_append old = getElem_1_append(i);
    this.elems_1_append[i] = checkStrict("newElem_1_append", newElem_1_append);
    return old;
  }

  /**
   * Runtime-checked setter for elems_1.
   * Returns the old sub-list of elems_1_append.
   */

  @Undocumented
  public Element_append[] setElems_1_append(Element_append ... newElems_1) {
    // The previous array object is returned, not a copy, and it is replaced by a checked clone of
    // the argument.
    Element_append[] old = this.elems_1_append;
    this.elems_1_append = checkPlus("newElems_1_append", newElems_1.clone());
    return old;
  }

  static Element_patternsequence parse(
    org.w3c.dom.Element __elem,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
    return new Element_patternsequence(__elem, extension, listener);
  }

  static Element_patternsequence parse(
    ContentMapping mapping,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomContentException {
    return new Element_patternsequence(mapping, extension, listener);
  }

  private static TypedContent.ParsingConstructor<
    ? extends Element_patternsequence, Element, Extension,
    RuntimeException> parseClosure;

  /**
   * The closure is created on the first call and reused after that. Its two newInstance variants
   * delegate to the matching static parse overload, so generic code can build this element from
   * either a ContentMapping or a SAX stream.
   */
  static TypedContent.ParsingConstructor<
    ? extends Element_patternsequence, Element, Extension, RuntimeException>
  getParseClosure() {
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<
          Element_patternsequence, Element, Extension, RuntimeException>() {

          @Override
          public Element_patternsequence newInstance(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
            return Element_patternsequence.parse(mapping, extension, listener);
          }

          @Override
          public Element_patternsequence newInstance(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
            return Element_patternsequence.parse(stream, extension, listener);
          }

        };
    }
    return parseClosure;
  }

  private static TypedContent.DecodingConstructor<
    ? extends Element_patternsequence, Extension,
    RuntimeException> decodeClosure;

  /**
   * Created lazily and cached like the parse closure; its only newInstance delegates to decode.
   */
  static TypedContent.DecodingConstructor<
    ? extends Element_patternsequence, Extension, RuntimeException>
  getDecodeClosure() {
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<
          Element_patternsequence, Extension, RuntimeException>() {

          @Override
          public Element_patternsequence newInstance(
            DecodingInputStream in,
            Extension extension)
            throws IOException, TdomContentException {
            return Element_patternsequence.decode(in, extension);
          }

        };
    }
    return decodeClosure;
  }

  /**
   * Zero or more: loops while the next start tag is patternsequence, and returns an empty array if
   * the first one is not.
   */
  static Element_patternsequence[] parseStar(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_patternsequence> mseq = new ArrayList<>();
    while (Element_patternsequence.lookahead(stream, extension, false))
      mseq.add(Element_patternsequence.parse(stream, extension, listener));
    return mseq.toArray(new Element_patternsequence[mseq.size()]);
  }

  /**
   * One or more: the first element is parsed without lookahead, so a missing start tag surfaces as
   * the exception from matchStartElement; parsing then continues while lookahead matches.
   */
  static Element_patternsequence[] parsePlus(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_patternsequence> mseq = new ArrayList<>();
    do
      mseq.add(Element_patternsequence.parse(stream, extension, listener));
    while (Element_patternsequence.lookahead(stream, extension, false));
    return mseq.toArray(new Element_patternsequence[mseq.size()]);
  }

  /**
   * Returns null instead of throwing when the next start tag is something else, and consumes
   * nothing in that case.
   */
  static Element_patternsequence parseOptional(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    if (Element_patternsequence.lookahead(stream, extension, false))
      return Element_patternsequence.parse(stream, extension, listener);
    else
      return null;
  }

  // lookahead function:
  static boolean lookahead(
    SAXEventStream stream,
    Extension extension,
    boolean dummy)
  {
    // currently, we fail, if there are no lookahead tokens
    return (stream.lookaheadStartElement(name));
  }

  // Parsing method, taking a SAXEventStream
  public static Element_patternsequence parse(
    SAXEventStream stream,
    Extension extension,
    TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException {
    // reading start-element, throws exception, if missing
    Location startStart = stream.getLocation();
    // startStart is taken before the start tag is consumed and endEnd before the end tag, and
    // together they form the span given to setLocation.
    matchStartElement(stream, name);
    // assign preceeding comments
    List<Ethereal> comments = Element.extractEthereals(stream);
    // reading subcomponent: "elems_1"
    // for each element, call the static parse-Method
    Element_append[] elems_1 =
      Element_append.parsePlus(stream, extension, listener);
    // reading end element, should match name, otherwise throws an exception:
    Location endEnd = stream.getLocation();
    matchEndElement(stream, name);
    // create result object
    Element_patternsequence result =
      new Element_patternsequence(elems_1);
    result.setLocation(startStart, endEnd);
    // copy preceding comments
    if (!comments.isEmpty())
      result.getPrecedingEthereals().addAll(comments);
    // Ethereals read after the end tag become trailing ethereals of the result, while those read
    // right after the start tag were attached above as preceding ones.
    List<Ethereal> comment2 = Element.extractEthereals(stream);
    // copy following comments
    if (!comment2.isEmpty())
      result.getEtherealContainer().getTrailingEthereals().addAll(comment2);
    // The listener is told only once the element is complete. The children parsed above got the
    // same listener first, so notifications arrive children before parent.
    if (listener != null)
      listener.element(result);
    return result;
  }

  /**
   * Collects consecutive patternsequence elements from an iterator of built elements and stops at
   * the first other tag or at the end.
   */
  static Element_patternsequence[] semiparseStar(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_patternsequence> mseq = new ArrayList<>();
    while (Element_patternsequence.lookahead($it, false))
      mseq.add(Element_patternsequence.semiparse($it));
    return mseq.toArray(new Element_patternsequence[mseq.size()]);
  }

  /**
   * The first element is taken unconditionally, so an empty iterator or a different tag throws
   * from semiparse.
   */
  static Element_patternsequence[] semiparsePlus(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    // liberal: stop as soon as lookahead rejects
    ArrayList<Element_patternsequence> mseq = new ArrayList<>();
    do
      mseq.add(Element_patternsequence.semiparse($it));
    while (Element_patternsequence.lookahead($it, false));
    return mseq.toArray(new Element_patternsequence[mseq.size()]);
  }

  @Opt
  static Element_patternsequence semiparseOptional(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    if (Element_patternsequence.lookahead($it, false))
      return Element_patternsequence.semiparse($it);
    else
      return null;
  }

  // lookahead function for semiparsing:
  static boolean lookahead(
    Iterators.MultipleLookaheadIterator<? extends Element> $it,
    boolean dummy)
  {
    // currently, we fail, if there are no lookahead tokens
    return ($it.hasNext() && ($it.lookahead(0).getTagIndex() == TAG_INDEX));
  }

  /**
   * Only lookahead(0) is inspected, and next() consumes it only on a match. A ref (tag 40) throws
   * TdomContentException carrying its name without being consumed, and an exhausted iterator
   * throws TdomContentEndException.
   */
  static Element_patternsequence semiparse(
    Iterators.MultipleLookaheadIterator<? extends Element> $it)
    throws TdomContentException
  {
    if ($it.hasNext()) {
      Element $elem = $it.lookahead(0);
      if ($elem.getTagIndex() == TAG_INDEX)
        return (Element_patternsequence) $it.next();
      else
        throw new TdomContentException(null, $elem.getName());
    }
    else
      // iterator is empty
      throw new TdomContentEndException(null);
  }

  // Visitable<> interface methods:
  @Override
  public void host(Visitor visitor) {
    // Dispatches to the visitor's overload for this element type.
    visitor.visit(this);
  }

  // Matchable<> interface method:
  @Override
  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  // Substantial<> interface methods:
  // check required attributes:
  public final Element_patternsequence checkRequiredAttrs() {
    // Nothing is checked, and the method returns this element unchanged.
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new ElementInfo, pairing the element name with this class, on every call.
    return new TypedDTD.ElementInfo(name, Element_patternsequence.class);
  }

}
