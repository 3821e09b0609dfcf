/*
 * Models doubleSlash, a separator element of the typed tree that carries no child content, and
 * supplies the constructors and static entry points that produce it from children, DOM or content
 * mappings, SAX event streams and binary data. Two recognition schemes coexist: the SAX lookahead
 * compares the start-tag name, while the iterator-based semiparse family compares TAG_INDEX.
 * getParseClosure and getDecodeClosure wrap the static parse and decode methods in lazily cached
 * objects for generic runtime callers. host and identify hand this instance to visitors and
 * matchers for type-specific dispatch.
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
public class Element_doubleSlash extends Element_separator
  implements Visitable<Visitor>, Matchable<BaseMatcher> {
  
  
  /**
   * Identity used by the iterator-based lookahead and semiparse; semiparse casts any element
   * reporting 5 to this class, so the value has to belong to doubleSlash alone.
   */
  public static final int TAG_INDEX = 5;
  
  /** The actual element name (without namespace prefix) as a constant string */
  public static final String TAG_NAME = "doubleSlash";
  
  /**
   * The namespace name below is built only from TAG_NAME; these three strings are not read by the
   * shown code.
   */
  public static final String namespaceURI = "";
  
  static final String prefix = "";
  
  static final String localName = "";
  
  /**
   * Compared with start and end tags during SAX parsing and lookahead, and handed to the
   * superclass by the constructors that take no DOM element.
   */
  public static final NamespaceName name;
  
  static {
    // The static initialiser fixes name once, before any constructor or parse method can use it.
    name = new NamespaceName(TAG_NAME);
  }
  
  /**
   * Stays null until getParseClosure first runs and then holds the shared factory.
   */
  private static TypedContent.ParsingConstructor<? extends Element_doubleSlash, Element, Extension, RuntimeException> parseClosure;
  
  /**
   * Stays null until getDecodeClosure first runs and then holds the shared decoding factory.
   */
  private static TypedContent.DecodingConstructor<? extends Element_doubleSlash, Extension, RuntimeException> decodeClosure;
  
  // ========================================================================
  /** CONSTRUCTOR for internally created instance without content */
  public Element_doubleSlash() {
    // The SAX parse and decode also start from this constructor and fill in locations and
    // ethereals afterwards.
    super(name);
    // The set() hook runs on this path and on the semiparsing path; the DOM parsing constructor
    // skips it.
    this.set();
  }
  
  // ------------------------------------------------------------------------
  /** PARSING MODE */
  private Element_doubleSlash(org.w3c.dom.Element element,
      Extension notExistingIdentificationBasis, TypedNode.ParseListener<Element> notExistingParseListener) throws TdomContentException {
    // Everything comes from the DOM element through the superclass; the extra arguments are
    // ignored and set() is never reached on this path.
    super(element);
  }
  
  // ------------------------------------------------------------------------
  Element_doubleSlash(ContentMapping element,
      Extension notExistingIdentificationBasis, TypedNode.ParseListener<Element> notExistingParseListener) throws TdomContentException {
    // The content mapping is reduced to its DOM element by extractElement, then the DOM
    // constructor takes over.
    this(extractElement(element), notExistingIdentificationBasis, notExistingParseListener);
  }
  
  // ------------------------------------------------------------------------
  /** SEMIPARSING MODE */
  @SafeVarargs
  private Element_doubleSlash(@SuppressWarnings("unused") TypedAttribute.__PreAtts dummy,
      final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    super(name);
    // The children go through semiparseEmpty first, and only then does set() run.
    this.semiparseEmpty(children);
    this.set();
  }
  
  // ========================================================================
  /** Mode switcher PUBLIC API */
  /** The short version of the constructor, to be used for semiparsing. */
  @SemiparsingConstructor
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_doubleSlash(@Opt Attributes attrs,
      final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    // The __preAtts marker exists only to pick the private semiparsing constructor; the cast gives
    // the varargs array back its generic element type.
    this(TypedAttribute.__preAtts, (TypedSubstantial<Extension>[])children);
    // Attributes are applied after the children have been semiparsed, and only when attrs is not
    // null.
    if ( attrs != null ) this.initAttrsSafe(null, null, attrs);
  }
  
  // ------------------------------------------------------------------------
  /** Mode switcher PUBLIC API */
  /** The short version of the constructor, to be used for semiparsing. */
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public Element_doubleSlash(
      final TypedSubstantial<Extension>... children)
      throws TdomContentException {
    // Equivalent to the attribute form with attrs null, so no attributes are initialised.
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
  static Element_doubleSlash decode(DecodingInputStream in,
      Extension notExistingIdentificationBasis) throws IOException,
      TdomContentException {
    // Neither encode nor decode touches the stream for this element, so reading consumes exactly
    // what writing produced: nothing; the result is a fresh instance.
    return new Element_doubleSlash();
  }
  
  // ========================================================================
  @Override
  public void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> buffer) {}
  
  // ========================================================================
  @Override
  public final int getTagIndex() {
    // The iterator-based lookahead and semiparse compare an element's getTagIndex result against
    // TAG_INDEX to recognise this type.
    return TAG_INDEX;
  }
  
  // ========================================================================
  static Element_doubleSlash parse(org.w3c.dom.Element element,
      Extension identificationBasis, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    // The DOM route goes straight to the private constructor; the identification basis and
    // listener are carried along but not used there, so no listener event fires on this path.
    return new Element_doubleSlash(element, identificationBasis, listener);
  }
  
  // ------------------------------------------------------------------------
  static Element_doubleSlash parse(ContentMapping content,
      Extension identificationBasis, TypedNode.ParseListener<Element> listener)
      throws TdomContentException {
    return new Element_doubleSlash(content, identificationBasis, listener);
  }
  
  // ------------------------------------------------------------------------
  static TypedContent.ParsingConstructor<? extends Element_doubleSlash, Element, Extension, RuntimeException> getParseClosure() {
    // Built on the first call and reused afterwards.
    if ( parseClosure == null ) {
      parseClosure = new TypedContent.ParsingConstructor<Element_doubleSlash, Element, Extension, RuntimeException>() {
        public Element_doubleSlash newInstance(
            ContentMapping content, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomContentException {
          // Delegates content mappings to the constructor-based parse.
          return Element_doubleSlash.parse(content,
              identificationBasis, listener);
        }
        
        public Element_doubleSlash newInstance(
            SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
          // Delegates event streams to the public SAX parse, which also sets locations, collects
          // ethereals and notifies the listener.
          return Element_doubleSlash.parse(stream,
              identificationBasis, listener);
        }
      };
    }
    return parseClosure;
  }
  
  // ------------------------------------------------------------------------
  static TypedContent.DecodingConstructor<? extends Element_doubleSlash, Extension, RuntimeException> getDecodeClosure() {
    if ( decodeClosure == null ) {
      // The decoding factory forwards to decode, which reads nothing from the stream.
      decodeClosure = new TypedContent.DecodingConstructor<Element_doubleSlash, Extension, RuntimeException>() {
        public Element_doubleSlash newInstance(
            DecodingInputStream stream, Extension identificationBasis)
            throws IOException, TdomContentException {
          return Element_doubleSlash.decode(stream,
              identificationBasis);
        }
      };
    }
    return decodeClosure;
  }
  
  // ========================================================================
  static Element_doubleSlash[] parseStar(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_doubleSlash> array = new ArrayList<Element_doubleSlash>();
    // Collects consecutive doubleSlash elements; a stream whose next event is some other start tag
    // yields an empty array.
    while (lookahead(stream, identificationBasis, false)) {
      array.add(parse(stream, identificationBasis, listener));
    }
    return array.toArray(new Element_doubleSlash[array.size()]);
    
  }
  
  // ------------------------------------------------------------------------
  static Element_doubleSlash[] parsePlus(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    ArrayList<Element_doubleSlash> array = new ArrayList<Element_doubleSlash>();
    // Requires at least one element: parse is called once before any lookahead, so parse must
    // reject a stream that lacks one.
    do {
      array.add(parse(stream, identificationBasis, listener));
    } while (lookahead(stream, identificationBasis, false));
    return array.toArray(new Element_doubleSlash[array.size()]);
    
  }
  
  // ------------------------------------------------------------------------
  static Element_doubleSlash parseOptional(
      SAXEventStream stream, Extension identificationBasis, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
    // Gives null instead of parsing when the next event is not a doubleSlash start tag.
    if (lookahead(stream, identificationBasis, false)) return parse(stream, identificationBasis, listener);
    else return null;
  }
  
  // ------------------------------------------------------------------------
  static boolean lookahead(final SAXEventStream in,
      final Extension notExistingIdentificationBasis, final boolean notExistingSignificanceFlag) {
    // Decided by the element name alone; the other two parameters play no part.
    if (in.lookaheadStartElement(name)) return true;
    else return false;
  }
  
  // ------------------------------------------------------------------------
  public static Element_doubleSlash
      parse(SAXEventStream stream, Extension notExistingIdentificationBasis,
          TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
    // loc is taken before the start tag and loc2 just before the end tag, so together they span
    // the whole element.
    final Location loc = stream.getLocation();
    matchStartElement(stream, name);
    // Because the element has no content, only ethereals can lie between its tags; they become
    // preceding ethereals of the result.
    final List<Element> eth1 = extractEthereals(stream);
    final Location loc2 = stream.getLocation();
    matchEndElement(stream, name);
    // Constructed only once both tags have matched.
    Element_doubleSlash result = new Element_doubleSlash();
    result.setLocation(loc, loc2);
    if (!eth1.isEmpty()) result.getPrecedingEthereals().addAll(eth1);
    // A second call picks up ethereals after the end tag, which are kept as trailing ethereals of
    // this element.
    final List<Element> eth2 = extractEthereals(stream);
    if (eth2.isEmpty() == false) {
      result.getEtherealContainer().getTrailingEthereals().addAll(eth2);
    }
    // The listener, if any, sees the element only once it is complete.
    if (parseListener != null) parseListener.element(result);
    return result;
  }
  
  // ========================================================================
  static Element_doubleSlash[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    // Keeps consuming while the next element reports TAG_INDEX; an empty iterator or a different
    // element ends the loop with whatever has been gathered, possibly nothing.
    ArrayList<Element_doubleSlash> array = new ArrayList<Element_doubleSlash>();
    while (lookahead(it, false)) array.add(semiparse(it));
    return array.toArray(new Element_doubleSlash[array.size()]);
  }
  
  // ------------------------------------------------------------------------
  static Element_doubleSlash[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    ArrayList<Element_doubleSlash> array = new ArrayList<Element_doubleSlash>();
    // The first element is taken without a lookahead check, so an empty iterator or a wrong
    // element throws from semiparse.
    do {
      array.add(semiparse(it));
    } while (lookahead(it, false));
    return array.toArray(new Element_doubleSlash[array.size()]);
  }
  
  // ------------------------------------------------------------------------
  @Opt
  static Element_doubleSlash semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
    // Yields null when nothing matching is next.
    if (lookahead(it, false)) return semiparse(it);
    else return null;
  }
  
  // ------------------------------------------------------------------------
  static boolean
      lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean significanceFlag) {
    // The hasNext guard keeps lookahead(0) from being called past the end; significanceFlag is
    // ignored.
    if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    else return false;
  }
  
  // ------------------------------------------------------------------------
  static Element_doubleSlash semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
      throws TdomContentException {
    // Running out of elements is reported as a content-end error, not as a wrong-element error.
    if (it.hasNext() == false) throw new TdomContentEndException(null);
    // Peeking first means the element is consumed only when it matches.
    Element e = it.lookahead(0);
    if (e.getTagIndex() == TAG_INDEX) {
      // The cast holds because only this class reports TAG_INDEX 5.
      return (Element_doubleSlash)it.next();
    } else {
      // Includes the offending element's name in the error.
      throw new TdomContentException(null, e.getName());
    }
  }
  
  // ========================================================================
  /** Accept and handle an Element_doubleSlash . */
  @Override
  public void host(Visitor guest) {
    // Passing this makes the visitor run its Element_doubleSlash overload.
    guest.visit(this);
  }
  
  // ========================================================================
  /** Accept and handle an Element_doubleSlash . */
  @Override
  public void identify(BaseMatcher matcher) {
    // Matchers are dispatched the same way, reaching their doubleSlash action.
    matcher.action(this);
  }
  
  // ========================================================================
  /** convenience: apply checkRequiredAttributes to a newly created instance */
  public final Element_doubleSlash checkRequiredAttrs() {
    // Performs no check and returns this unchanged, so it can be chained after a constructor.
    return this;
  }
  
  // ========================================================================
  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Returns a new ElementInfo on every call, linking the element name to this class.
    return new TypedDTD.ElementInfo(name,
        Element_doubleSlash.class);
  }
}
