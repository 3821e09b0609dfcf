/*
 * Represents divOp, an empty multiplicative-operator element of the typed tree with no child
 * content, and offers every way to obtain one: direct construction, semiparsing from children, DOM
 * or content-mapping parsing, SAX event-stream parsing and binary decoding. The SAX-based methods
 * recognise the element by its start-tag name, while the iterator-based semiparse family compares
 * TAG_INDEX. The lazily cached closures let generic runtime code reach parse and decode without
 * naming this class. Visitors and matchers reach the type-specific overload through host and
 * identify.
 */
package eu.lorbevio.tools.tpath.tdom;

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

@SuppressWarnings("all")
@Undocumented
public class Element_divOp extends Element_multiplicativeOp
  implements Visitable<Visitor>, Matchable<BaseMatcher> {
  
  
  /**
   * Compared by the iterator-based lookahead and semiparse, which identify elements by getTagIndex
   * rather than by name; the cast in semiparse relies on no other element class reporting 58.
   */
  public static final int TAG_INDEX = 58;
  
  /** The actual element name (without namespace prefix) as a constant string */
  public static final String TAG_NAME = "divOp";
  
  /**
   * name is built from TAG_NAME alone in the static block below, not from namespaceURI, prefix or
   * localName.
   */
  public static final String namespaceURI = "";
  
  static final String prefix = "";
  
  static final String localName = "";
  
  /**
   * Matched against the start and end tags in the SAX parse and lookahead, and passed to the
   * superclass by the constructors that build an instance without a DOM element.
   */
  public static final NamespaceName name;
  
  static {
    // Runs once at class initialisation, so name is set before any constructor or static parse
    // method reads it.
    name = new NamespaceName(TAG_NAME);
  }
  
  /**
   * Cached factory handed out by getParseClosure; it stays null until the first call creates it.
   */
  private static TypedContent.ParsingConstructor<? extends Element_divOp, Element, Extension, RuntimeException> parseClosure;
  
  /**
   * Cached factory for binary decoding, created on the first getDecodeClosure call.
   */
  private static TypedContent.DecodingConstructor<? extends Element_divOp, Extension, RuntimeException> decodeClosure;
  
  // ========================================================================
  /** CONSTRUCTOR for internally created instance without content */
  public Element_divOp() {
    // Also used by the SAX parse and by decode, which attach locations and ethereals only after
    // this constructor returns.
    super(name);
    // set() is the mix-in hook; it runs here and in the semiparsing constructor, but not in the
    // DOM parsing constructor.
    this.set();
  }
  
  // ------------------------------------------------------------------------
  /** PARSING MODE */
  private Element_divOp(org.w3c.dom.Element element,
      Extension notExistingIdentificationBasis, TypedNode.ParseListener<Element> notExistingParseListener) throws TdomContentException {
    // The identification basis and listener are not used; the superclass builds the instance from
    // the DOM element, and set() is not called on this path.
    super(element);
  }
  
  // ------------------------------------------------------------------------
  Element_divOp(ContentMapping element,
      Extension notExistingIdentificationBasis, TypedNode.ParseListener<Element> notExistingParseListener) throws TdomContentException {
    // extractElement turns the content mapping into a DOM element, so the private DOM constructor
    // does the real work.
    this(extractElement(element), notExistingIdentificationBasis, notExistingParseListener);
  }
  
  // ------------------------------------------------------------------------
  /** SEMIPARSING MODE */
  @SafeVarargs
  private Element_divOp(@SuppressWarnings("unused") TypedAttribute.__PreAtts dummy,
      final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    super(name);
    // The children are passed to semiparseEmpty before set() runs, so the hook sees an instance
    // whose content has already been processed.
    this.semiparseEmpty(children);
    this.set();
  }
  
  // ========================================================================
  /** Mode switcher PUBLIC API */
  /** The short version of the constructor, to be used for semiparsing. */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_divOp(@Opt Attributes attrs,
      final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    // The cast restores the generic element type of the varargs array; the __preAtts marker only
    // selects the private semiparsing constructor.
    this(TypedAttribute.__preAtts, (TypedSubstantial<Extension>[])children);
    // A null attrs skips attribute initialisation, so the @Opt argument may be omitted; attributes
    // are applied only after the children have been semiparsed.
    if ( attrs != null ) this.initAttrsSafe(null, null, attrs);
  }
  
  // ------------------------------------------------------------------------
  /** Mode switcher PUBLIC API */
  /** The short version of the constructor, to be used for semiparsing. */
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_divOp(final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    // Behaves like the attribute form called with attrs null: no attribute initialisation happens.
    this(TypedAttribute.__preAtts, (TypedSubstantial<Extension>[])children);
  }
  
  // ========================================================================
  /** Internal initialization method. Mix in functionality by implementing and
   *  calling this function from the constructors. */
  public void set() {}
  
  // ========================================================================
  @Override
  public final void encode(EncodingOutputStream out,
      Extension notExistingReverseIdentificationBasis) throws IOException {}
  
  // ------------------------------------------------------------------------
  static Element_divOp decode(DecodingInputStream in,
      Extension notExistingIdentificationBasis) throws IOException,
      TdomContentException {
    // encode writes nothing, so decode reads nothing from the stream and returns a fresh instance;
    // the two stay in step because neither side consumes bytes for this element.
    return new Element_divOp();
  }
  
  // ========================================================================
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> buffer) {}
  
  // ========================================================================
  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }
  
  // ========================================================================
  static Element_divOp parse(org.w3c.dom.Element element,
      Extension identificationBasis, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // The DOM route goes straight to the private constructor, which ignores the identification
    // basis and listener, so no listener event fires here.
    return new Element_divOp(element, identificationBasis, listener);
  }
  
  // ------------------------------------------------------------------------
  static Element_divOp parse(ContentMapping content,
      Extension identificationBasis, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    return new Element_divOp(content, identificationBasis, listener);
  }
  
  // ------------------------------------------------------------------------
  static TypedContent.ParsingConstructor<? extends Element_divOp, Element, Extension, RuntimeException> getParseClosure() {
    // Created on first use; every later call returns the same object.
    if ( parseClosure == null ) {
      parseClosure = new TypedContent.ParsingConstructor<Element_divOp, Element, Extension, RuntimeException>() {
        public Element_divOp newInstance(
            ContentMapping content, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomContentException {
          // Content-mapping variant, delegating to the constructor-based parse.
          return Element_divOp.parse(content,
              identificationBasis, listener);
        }
        
        public Element_divOp newInstance(
            SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
          // SAX variant, delegating to the public stream parse that records locations and
          // ethereals and notifies the listener.
          return Element_divOp.parse(stream,
              identificationBasis, listener);
        }
      };
    }
    return parseClosure;
  }
  
  // ------------------------------------------------------------------------
  static TypedContent.DecodingConstructor<? extends Element_divOp, Extension, RuntimeException> getDecodeClosure() {
    if ( decodeClosure == null ) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_divOp, Extension, RuntimeException>() {
        public Element_divOp newInstance(
            DecodingInputStream stream, Extension identificationBasis)
            throws IOException, TdomContentException {
          // Consumes nothing from the stream; see decode.
          return Element_divOp.decode(stream,
              identificationBasis);
        }
      };
    }
    return decodeClosure;
  }
  
  // ========================================================================
  static Element_divOp[] parseStar(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_divOp> array = new ArrayList<Element_divOp>();
    // Zero or more: stops at the first event that is not a divOp start tag, so an empty array
    // results when none is present.
    while (lookahead(stream, identificationBasis, false)) {
      array.add(parse(stream, identificationBasis, listener));
    }
    return array.toArray(new Element_divOp[array.size()]);
    
  }
  
  // ------------------------------------------------------------------------
  static Element_divOp[] parsePlus(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_divOp> array = new ArrayList<Element_divOp>();
    // One or more: the first parse runs without a lookahead check, so a stream that does not start
    // with this element is left for parse to reject.
    do {
      array.add(parse(stream, identificationBasis, listener));
    } while (lookahead(stream, identificationBasis, false));
    return array.toArray(new Element_divOp[array.size()]);
    
  }
  
  // ------------------------------------------------------------------------
  static Element_divOp parseOptional(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    // Returns null when the next event is not a divOp start tag.
    if (lookahead(stream, identificationBasis, false)) return parse(stream, identificationBasis, listener);
    else return null;
  }
  
  // ------------------------------------------------------------------------
  static boolean lookahead(final SAXEventStream in,
      final Extension notExistingIdentificationBasis, final boolean notExistingSignificanceFlag) {
    // Only the element name is checked; the identification basis and significance flag are
    // ignored.
    if (in.lookaheadStartElement(name)) return true;
    else return false;
  }
  
  // ------------------------------------------------------------------------
  public static Element_divOp
      parse(SAXEventStream stream, Extension notExistingIdentificationBasis,
          TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
    // The location before the start tag marks where the element begins; loc2, taken after the
    // inner ethereals, marks where the end tag begins.
    final Location loc = stream.getLocation();
    matchStartElement(stream, name);
    // divOp has no content, so whatever extractEthereals collects between the start and end tags
    // is kept and later attached as preceding ethereals of the result.
    final List<Element> eth1 = extractEthereals(stream);
    final Location loc2 = stream.getLocation();
    matchEndElement(stream, name);
    // The instance is built only after the end tag has matched, so a mismatch creates no partly
    // filled object.
    Element_divOp result = new Element_divOp();
    result.setLocation(loc, loc2);
    if (!eth1.isEmpty()) result.getPrecedingEthereals().addAll(eth1);
    // Ethereals that follow the end tag are stored as trailing ethereals in this element's
    // ethereal container.
    final List<Element> eth2 = extractEthereals(stream);
    if (eth2.isEmpty() == false) {
      result.getEtherealContainer().getTrailingEthereals().addAll(eth2);
    }
    // The listener is told only after locations and ethereals are attached; a null listener is
    // allowed.
    if (parseListener != null) parseListener.element(result);
    return result;
  }
  
  // ========================================================================
  static Element_divOp[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    // The loop peeks by tag index and consumes matching elements until the iterator is empty or a
    // different element comes next.
    ArrayList<Element_divOp> array = new ArrayList<Element_divOp>();
    while (lookahead(it, false)) array.add(semiparse(it));
    return array.toArray(new Element_divOp[array.size()]);
  }
  
  // ------------------------------------------------------------------------
  static Element_divOp[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_divOp> array = new ArrayList<Element_divOp>();
    // At least one element: semiparse throws if the iterator is empty or the first element has
    // another tag index.
    do {
      array.add(semiparse(it));
    } while (lookahead(it, false));
    return array.toArray(new Element_divOp[array.size()]);
  }
  
  // ------------------------------------------------------------------------
  @Opt
  static Element_divOp semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    // Null when the iterator is exhausted or the next element is not a divOp.
    if (lookahead(it, false)) return semiparse(it);
    else return null;
  }
  
  // ------------------------------------------------------------------------
  static boolean
      lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean significanceFlag) {
    // hasNext is tested first, so lookahead(0) is never asked for an element that does not exist;
    // the flag is ignored.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    else return false;
  }
  
  // ------------------------------------------------------------------------
  static Element_divOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    // An exhausted iterator raises the content-end variant, kept distinct from the wrong-element
    // error below.
    if (it.hasNext() == false) throw new TdomContentEndException(null);
    Element e = it.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) {
      // next() is called only on a match, so this method does not advance the iterator on a
      // mismatch; the cast relies on TAG_INDEX identifying this class.
      return (Element_divOp)it.next();
    } else {
      // Reports the name of the unexpected element.
      throw new TdomContentException(null, e.getName());
    }
  }
  
  // ========================================================================
  /** Accept and handle an Element_divOp . */
  @Override
  public void host(Visitor guest) {
    // Double dispatch: passing this selects the Visitor overload for Element_divOp.
    guest.visit(this);
  }
  
  // ========================================================================
  /** Accept and handle an Element_divOp . */
  @Override
  public void identify(BaseMatcher matcher) {
    // The same double dispatch for matchers, choosing the divOp action overload.
    matcher.action(this);
  }
  
  // ========================================================================
  /** convenience: apply checkRequiredAttributes to a newly created instance */
  public final Element_divOp checkRequiredAttrs() {
    // No attribute is checked; the same instance is returned so the call can be chained after
    // construction.
    return this;
  }
  
  // ========================================================================
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Each call builds a new info object that pairs the element name with this class.
    return new TypedDTD.ElementInfo(name,
        Element_divOp.class);
  }
}
