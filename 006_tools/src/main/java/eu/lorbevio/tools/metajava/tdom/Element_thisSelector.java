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

/***************************************************************************************************
 * An {@code Element_thisSelector} represents an element of type {@code thisSelector}.
 *__________________________________________________________________________________________________
 */
@Undocumented
public class Element_thisSelector extends Element_primaryOp implements Visitable<Visitor>,
                                                                       Matchable<BaseMatcher>
{

  /** Global index of this element type. */
  public static final int            TAG_INDEX        = 158;

  /** Tag name of this element type. */
  public static final String         TAG_NAME         = "thisSelector";

  /** Pre-computed name of the element type. */
  public static final NamespaceName  name             = new NamespaceName(Element_thisSelector.TAG_NAME);

  /** The namespace URI of this element type. */
  public static final String         namespaceURI  = "";

  /** The canonic prefix of this element type. */
  static final String                prefix        = "";

  /** The local name of this element type. */
  static final String                localName     = "";

  /** A reusable closure for parsing this element type. */
  private static TypedContent.ParsingConstructor<? extends Element_thisSelector, Element, Extension, RuntimeException> parseClosure;

  /** A reusable closure for decoding this element type. */
  private static TypedContent.DecodingConstructor<? extends Element_thisSelector, Extension, RuntimeException> decodeClosure;


  /**
   * Create an empty {@link Element_thisSelector}.
   * 
   */
  public Element_thisSelector() {
    // Every public path that builds a thisSelector goes through the no-argument constructor or the
    // varargs one below, so set() runs on both; it takes no arguments because this element type
    // carries no content.
    super(name);
    this.set();
  }


  /**
   * Private constructor for {@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}.
   * 
   */
  private Element_thisSelector(org.w3c.dom.Element e,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    // No content is read from the DOM element here: thisSelector has empty content, so only the
    // base-class state from the element is kept.
    super(e);
  }


  /**
   * Constructor for {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}.
   * 
   * @throws TdomContentException
   */
  Element_thisSelector(ContentMapping cm,
                       Extension extension,
                       TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    // extractElement pulls the single DOM element out of the mapping; parsing then goes the same
    // way as the DOM-based parse.
    this(extractElement(cm), extension, parseListener);
  }


  /**
   * Private constructor for {@link #Element_thisSelector(Attributes, TypedSubstantial[])} and
   * {@link #Element_thisSelector(TypedSubstantial[])}.
   * 
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_thisSelector(TypedAttribute.__PreAtts preAtts,
                                 TypedSubstantial<Extension> ... substantials)
    throws TdomContentException {
    super(name);
    // Rejects any substantial content with a TdomContentException, since this element type must be
    // empty; set() is never reached when that happens.
    semiparseEmpty(substantials);
    this.set();
  }


  /**
   * Construct an {@link Element_thisSelector} from the constituents of its element content and
   * optionally its attributes.
   * 
   * @param attributes
   *          {@code null} or SAX {@link Attributes}.
   * @param substantials
   *          substantial constituents of the content of this {@code Element}
   * @throws TdomContentException
   *           in case of mismatching content
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_thisSelector(Attributes attributes,
                                 TypedSubstantial<Extension> ... substantials)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, substantials);
    // Attributes are applied only after the content has been checked, so a content mismatch throws
    // before any attribute is set. A null value skips attribute handling entirely.
    if (attributes != null) initAttrsSafe(null, null, attributes);
  }


  /**
   * Construct an {@link Element_thisSelector} from the constituents of its element content.
   * 
   * @param substantials
   *          substantial constituents of the content of this {@code Element}
   * @throws TdomContentException
   *           in case of mismatching content
   */
  @SafeVarargs
  public Element_thisSelector(TypedSubstantial<Extension> ... substantials)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, substantials);
  }


  public void set() {
    // do nothing
  }


  // /////////////////////////
  // metadata-encoding
  // ///////////////////////
  // /////////////////////////


  /**
   * Encoder for metadata.
   * <p>
   * Implementation follows the hierarchical structure of the DTD.
   * 
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension api) throws IOException {
  }


  /**
   * No bytes are read from the stream because encode writes none for this type; the two must stay
   * symmetric or every later element in the stream would be read from the wrong offset.
   */
  static Element_thisSelector decode(DecodingInputStream in,
                                        Extension api) throws IOException, TdomContentException {

    // create own instance
    Element_thisSelector value = new Element_thisSelector();

    return value;
  }


  // /////////////////////////
  // dumping
  // ///////////////////////
  // /////////////////////////


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into) {
  }


  // /////////////////////////
  // XOM-mapping
  // ///////////////////////
  // /////////////////////////


  /**
   * Gets the index of the element type ({@link #TAG_INDEX}).
   */

  @Override
  public final int getTagIndex() {
    // Compared against peek.getTagIndex() in lookahead and semiparse, so this value must be unique
    // among element types or the wrong class would be cast in semiparse.
    return TAG_INDEX;
  }


  /**
   * Internal typed parser for this element type.
   * 
   * @param e
   *          the element that represents the pattern to be extracted.
   * @param parseListener
   *          optional listener
   * @return the new element
   */
  static Element_thisSelector parse(org.w3c.dom.Element e,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    return new Element_thisSelector(e, extension, parseListener);
  }


  /**
   * Internal typed parser for this element type that is called by {@link #getParseClosure()} with a
   * {@link ContentMapping}.
   * 
   * @throws TdomContentException
   */
  static Element_thisSelector parse(ContentMapping cm,
                                      Extension context,
                                      TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    return new Element_thisSelector(cm, context, parseListener);
  }


  /** Get a parser for this element type. */
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_thisSelector, Element, Extension, RuntimeException> getParseClosure() {
    // Lazy creation without synchronization: concurrent first calls may each build a closure, and
    // one wins. The closure holds no state, so any of them works the same.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_thisSelector, Element, Extension, RuntimeException>() {
        @Override
        public Element_thisSelector newInstance(ContentMapping cm,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException {
          return Element_thisSelector.parse(cm, extension, parseListener);
        }


        @Override
        public Element_thisSelector newInstance(SAXEventStream source,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException, TdomContentException {
          // Delegates to the SAX-stream parse, which matches start and end tags itself, rather
          // than the ContentMapping path used by the other overload.
          return Element_thisSelector.parse(source, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }


  /** Get a decoder closure for this element type. */
  @SuppressWarnings("unchecked")
  static TypedContent.DecodingConstructor<? extends Element_thisSelector, Extension, RuntimeException> getDecodeClosure() {
    // Lazy creation, as for parseClosure; the closure holds no state, so a duplicate built by a
    // race is harmless.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_thisSelector, Extension, RuntimeException>() {
        @Override
        public Element_thisSelector newInstance(DecodingInputStream source, Extension extension)
          throws IOException, TdomContentException {
          return Element_thisSelector.decode(source, extension);
        }
      };
    }
    return decodeClosure;
  }


  /**
   * Parse a maximum-munch star of elements of this type.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to gather new Elements of this type
   * @return the matching {@link Element_thisSelector}s
   */
  static Element_thisSelector[] parseStar(SAXEventStream in,
                                             Extension api,
                                             TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    ArrayList<Element_thisSelector> _list_ = new ArrayList<Element_thisSelector>();
    // Maximum munch: keeps parsing as long as the next start tag is thisSelector. Zero matches
    // give an empty array, not null.
    while (lookahead(in, api, false)) {
      _list_.add(parse(in, api, parseListener));
    }
    return _list_.toArray(new Element_thisSelector[_list_.size()]);
  }


  /**
   * Parse a maximum-munch plus of elements of this type.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to gather new Elements of this type
   * @return the matching {@link Element_thisSelector}s
   */
  static Element_thisSelector[] parsePlus(SAXEventStream in,
                                             Extension api,
                                             TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    ArrayList<Element_thisSelector> _list_ = new ArrayList<Element_thisSelector>();
    // Parses once before any lookahead, so at least one element is required; if none is present,
    // parse throws from matchStartElement.
    do {
      _list_.add(parse(in, api, parseListener));
    } while (lookahead(in, api, false));
    return _list_.toArray(new Element_thisSelector[_list_.size()]);
  }


  /**
   * Optionally parse a maximum-munch option of elements of this type.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to gather a new Element of this type
   * @return the matching {@link Element_thisSelector} or {@code null} if not present
   */
  static Element_thisSelector parseOptional(SAXEventStream in,
                                               Extension api,
                                               TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    if (lookahead(in, api, false)) {
      return parse(in, api, parseListener);
    }
    else {
      return null;
    }
  }


  /** Checks whether the stream starts with an element of this type. */
  static boolean lookahead(SAXEventStream in, Extension env, boolean onStack) {
    // Only the element name is compared; the env and onStack arguments do not affect the result.
    if (in.lookaheadStartElement(name)) {
      return true;
    }
    else {
      return false;
    }
  }


  /**
   * Parse the element.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to be notified of the new element
   * @return the new element
   * @throws TdomXmlException
   *           in case of file-related problems (no match, missing close-tag, unexpected EOF...)
   * @throws TdomContentException
   */
  @SuppressWarnings("unchecked")
  public static Element_thisSelector parse(SAXEventStream in,
                                                Extension api,
                                                TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    // Location is taken before the start tag is consumed, so the element's range begins at its
    // opening tag.
    eu.lorbevio.tools.message.Location L0 = in.getLocation();
    matchStartElement(in, name);
    // Ethereals between the start and end tag go in front of the element, because it has no child
    // to carry them.
    List lastEthereals = extractEthereals(in);

    // Taken before the end tag is consumed, so L1 marks the position where the closing tag begins.
    Location L1 = in.getLocation();
    matchEndElement(in, name);

    // create own instance
    Element_thisSelector value = new Element_thisSelector();
    value.setLocation(L0, L1);

    // assign ethereals
    if (!lastEthereals.isEmpty())
      value.getPrecedingEthereals().addAll(lastEthereals);
    // Ethereals after the closing tag are taken here, so the next sibling's parse does not pick
    // them up as its own preceding ones.
    List trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty())
      value.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

    // call listener
    if (parseListener != null)
      parseListener.element(value);

    return value;
  }


  /**
   * Semi-parse a maximum-munch star of elements of this type.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_thisSelector}s
   * @throws TdomContentException
   */
  static Element_thisSelector[] semiparseStar(LookaheadIterator<? extends Element> in)
    throws TdomContentException {
    ArrayList<Element_thisSelector> _list_ = new ArrayList<Element_thisSelector>();
    // Zero matches give an empty array rather than an exception.
    while (lookahead(in, false)) {
      _list_.add(semiparse(in));
    }
    return _list_.toArray(new Element_thisSelector[_list_.size()]);
  }


  /**
   * Semi-parse a maximum-munch plus of elements of this type.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_thisSelector}s
   * @throws TdomContentException
   */
  static Element_thisSelector[] semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TdomContentException {
    ArrayList<Element_thisSelector> _list_ = new ArrayList<Element_thisSelector>();
    // The first semiparse runs without a lookahead, so an empty or mismatching sequence throws
    // instead of returning an empty array.
    do {
      _list_.add(semiparse(in));
    } while (lookahead(in, false));

    return _list_.toArray(new Element_thisSelector[_list_.size()]);
  }


  /**
   * Semi-parse a maximum-munch optional of elements of this type, or {@code null} if missing.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_thisSelector} or {@code null}
   * @throws TdomContentException
   */
  @Opt
  static Element_thisSelector semiparseOptional(LookaheadIterator<? extends Element> in)
    throws TdomContentException {
    if (lookahead(in, false)) {
      return semiparse(in);
    }
    return null;
  }


  /**
   * Checks if a sequence starts (by lookahead only) with an element of this type.
   * 
   * @param in
   *          the processing element sequence
   * @return true if the sequence starts with this type, false otherwise
   */
  static boolean lookahead(LookaheadIterator<? extends Element> in,
                           boolean onStack) {
    // Peeks without consuming, so a false result leaves the iterator where it was for the next
    // alternative.
    if (in.hasNext()) {
      Element peek = in.lookahead(0);
      if (peek.getTagIndex() == TAG_INDEX) return true;
    }

    // all other cases
    return false;
  }


  /**
   * Internal matcher function that parses a single {@link Element_thisSelector} from a flat sequence of
   * {@link Element} instances.
   * 
   * @param in
   *          the processing element sequence
   * @return the {@link Element_thisSelector}
   * @throws TdomContentException
   *           in case of a content issue (missing element, element of wrong type)
   */
  static Element_thisSelector semiparse(LookaheadIterator<? extends Element> in)
    throws TdomContentException {

    // Distinguishes running out of input (TdomContentEndException) from finding the wrong element
    // type, which the next check reports.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    Element peek = in.lookahead(0);
    if (peek.getTagIndex() != TAG_INDEX) {
      throw new TdomContentException(null, peek.getName());
    }
    // The cast cannot fail once the tag index matched, given that each index belongs to exactly
    // one class.
    return (Element_thisSelector) in.next();
  }


  // //////////////////////////
  // traversal
  // /////////////////////////
  // //////////////////////////

  /** Callback for the visitor pattern. */
  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }


  /** Callback for the matching framework; double-dispatch to {@link BaseMatcher#action(Element_thisSelector)}. */
  @Override
  public void identify(BaseMatcher ident) {
    ident.action(this);
  }


  /**
   * Returns {@code this} - after verifying at runtime that all (required) attributes are properly
   * assigned.
   * 
   * @return this {@link Element_thisSelector}
   */
  public final Element_thisSelector checkRequiredAttrs() {
    return this;
  }


  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_thisSelector.class);
  }

}
