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

/***************************************************************************************************
 * An {@code Element_throwStmt} represents an element of type {@code throwStmt}.
 *__________________________________________________________________________________________________
 */
@Undocumented
public class Element_throwStmt extends Element_stmt implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /** Global index of this element type. */
  public static final int            TAG_INDEX        = 78;

  /** Tag name of this element type. */
  public static final String         TAG_NAME         = "throwStmt";

  /** Pre-computed name of the element type. */
  public static final NamespaceName  name             = new NamespaceName(Element_throwStmt.TAG_NAME);

  /** The namespace URI of this element type. */
  public static final String         namespaceURI  = "";

  /** The canonic prefix of this element type. */
  static final String                prefix        = "";

  /** The local name of this element type. */
  static final String                localName     = "";

  /** A reusable closure for parsing this element type. */
  private static TypedContent.ParsingConstructor<? extends Element_throwStmt, Element, Extension, RuntimeException> parseClosure;

  /** A reusable closure for decoding this element type. */
  private static TypedContent.DecodingConstructor<? extends Element_throwStmt, Extension, RuntimeException> decodeClosure;


  /**
   * element
   */
  Element_expr       elem_1_expr;


  /**
   * Create an {@link Element_throwStmt} with the given content.
   * 
   */
  public Element_throwStmt(Element_expr p_elem_1_expr) {
    // The content here is built without any check, so null is accepted, which matches the optional
    // child; setElem_1_expr applies checkStrict instead.
    super(name);
    this.set(p_elem_1_expr);
  }


  /**
   * Private constructor for {@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}.
   * 
   */
  private Element_throwStmt(org.w3c.dom.Element e,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    super(e);
    // The DOM content is turned into a mapping, and the optional expr child is taken from it; its
    // absence leaves elem_1_expr null.
    ContentMapping cm = DTD.dtd.parseContent(e);
    // set elements from content
    this.elem_1_expr = TypedElement.parseOptional(Element_expr.getParseClosure(), cm, extension, parseListener);
  }


  /**
   * Constructor for {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}.
   * 
   * @throws TdomContentException
   */
  Element_throwStmt(ContentMapping cm,
                    Extension extension,
                    TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    this(extractElement(cm), extension, parseListener);
  }


  /**
   * Private constructor for {@link #Element_throwStmt(Attributes, Element[])} and
   * {@link #Element_throwStmt(Element[])}.
   * 
   * @param elements
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_throwStmt(TypedAttribute.__PreAtts preAtts,
                               Element ... elements)
    throws TdomContentException {
    super(name);
    // Elements are matched in order against the content model: at most one expr.
    LookaheadIterator<Element> iter = new LookaheadIterator<Element>(
                                                                                                           elements);
    set(Element_expr.semiparseOptional(iter));
    // Anything left after the optional expr, whether a second expr or another type, is rejected
    // and named in the exception.
    if (iter.hasNext()) {
      throw new TdomContentException(null, iter.next().getName());
    }
  }


  /**
   * Construct an {@link Element_throwStmt} from the constituents of its element content and optionally
   * its attributes.
   * 
   * @param attributes
   *          {@code null} or SAX {@link Attributes}.
   * @param elements
   *          constituents of the content of this {@code Element}
   * @throws TdomContentException
   *           in case of mismatching content
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_throwStmt(Attributes attributes,
                               Element ... elements)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, elements);
    // Attributes are applied only after the content has been accepted; a null value skips this
    // step.
    if (attributes != null) initAttrsSafe(null, null, attributes);
  }


  /**
   * Construct an {@link Element_throwStmt} from the constituents of its element content.
   * 
   * @param elements
   *          constituents of the content of this {@code Element}
   * @throws TdomContentException
   *           in case of mismatching content
   */
  @SafeVarargs
  public Element_throwStmt(Element ... elements)
    throws TdomContentException {
    this(TypedAttribute.__preAtts, elements);
  }


  public void set(Element_expr p_elem_1_expr) {
    // Plain assignment with no null check, so callers rely on this to store an absent child.
    this.elem_1_expr = p_elem_1_expr;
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

    // own elements
    encodeOptional(false, this.elem_1_expr, out, api);
  }


  /**
   * Must read in the same order encode writes: one optional expr, read by decodeOptional through
   * the expr decoder. A null result means absent.
   */
  static Element_throwStmt decode(DecodingInputStream in,
                                       Extension api) throws IOException, TdomContentException {

    // create own instance
    Element_throwStmt value = new Element_throwStmt((Element_expr) decodeOptional(
                                                                                  Element_expr.getDecodeClosure(),
                                                                                  in,
                                                                                  api));

    return value;
  }


  // /////////////////////////
  // dumping
  // ///////////////////////
  // /////////////////////////


  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into) {
    // own elements
    if (this.elem_1_expr != null) into.add(elem_1_expr);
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
    return TAG_INDEX;
  }


  /**
   * Check whether the optional element {@code elem_1} ({@link Element_expr}) is present.
   */
  @Undocumented
  public boolean hasElem_1_expr() {
    // A null field means the optional expr child is absent, for example from a bare "throw" with
    // no expression in the source.
    return (this.elem_1_expr != null);
  }


  /**
   * Get the optional element {@code elem_1} ({@link Element_expr}).
   */
  @Undocumented
  @Opt
  public Element_expr getElem_1_expr() {
    return this.elem_1_expr;
  }


  /**
   * Set the optional element {@code elem_1} ({@link Element_expr}).
   * 
   * @param newElem_1_expr
   *          new value
   * @return the previous value.
   */
  @Undocumented
  public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
    Element_expr old = getElem_1_expr();
    // checkStrict validates the new value under the name "newElem_1_expr" before assigning; the
    // old value comes back even when it was null.
    this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
    return old;
  }


  /**
   * Internal typed parser for this element type.
   * 
   * @param e
   *          the element that represents the pattern to be extracted.
   * @param parseListener
   *          optional listener, passed on to the parsing of sub-elements
   * @return the new element
   */
  static Element_throwStmt parse(org.w3c.dom.Element e,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    return new Element_throwStmt(e, extension, parseListener);
  }


  /**
   * Internal typed parser for this element type that is called by {@link #getParseClosure()} with a
   * {@link ContentMapping}.
   * 
   * @throws TdomContentException
   */
  static Element_throwStmt parse(ContentMapping cm,
                                     Extension context,
                                     TypedNode.ParseListener<Element> parseListener)
    throws TdomContentException {
    return new Element_throwStmt(cm, context, parseListener);
  }


  /** Get a parser for this element type. */
  @SuppressWarnings("unchecked")
  static TypedContent.ParsingConstructor<? extends Element_throwStmt, Element, Extension, RuntimeException> getParseClosure() {
    // Lazy creation without synchronization; a race builds equal stateless closures, so it is
    // harmless.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_throwStmt, Element, Extension, RuntimeException>() {
        @Override
        public Element_throwStmt newInstance(ContentMapping cm,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> parseListener)
          throws TdomContentException {
          return Element_throwStmt.parse(cm, extension, parseListener);
        }


        @Override
        public Element_throwStmt newInstance(SAXEventStream source,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> parseListener)
          throws TdomXmlException, TdomContentException {
          return Element_throwStmt.parse(source, extension, parseListener);
        }
      };
    }
    return parseClosure;
  }


  /** Get a decoder closure for this element type. */
  @SuppressWarnings("unchecked")
  static TypedContent.DecodingConstructor<? extends Element_throwStmt, Extension, RuntimeException> getDecodeClosure() {
    // Lazy creation, as for parseClosure.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_throwStmt, Extension, RuntimeException>() {
        @Override
        public Element_throwStmt newInstance(DecodingInputStream source, Extension extension)
          throws IOException, TdomContentException {
          return Element_throwStmt.decode(source, extension);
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
   * @return the matching {@link Element_throwStmt}s
   */
  static Element_throwStmt[] parseStar(SAXEventStream in,
                                           Extension api,
                                           TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    ArrayList<Element_throwStmt> _list_ = new ArrayList<Element_throwStmt>();
    // Maximum munch: zero throwStmt elements give an empty array.
    while (lookahead(in, api, false)) {
      _list_.add(parse(in, api, parseListener));
    }
    return _list_.toArray(new Element_throwStmt[_list_.size()]);
  }


  /**
   * Parse a maximum-munch plus of elements of this type.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to gather new Elements of this type
   * @return the matching {@link Element_throwStmt}s
   */
  static Element_throwStmt[] parsePlus(SAXEventStream in,
                                           Extension api,
                                           TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    ArrayList<Element_throwStmt> _list_ = new ArrayList<Element_throwStmt>();
    // Requires at least one element; parse throws when the stream does not start with throwStmt.
    do {
      _list_.add(parse(in, api, parseListener));
    } while (lookahead(in, api, false));
    return _list_.toArray(new Element_throwStmt[_list_.size()]);
  }


  /**
   * Optionally parse a maximum-munch option of elements of this type.
   * 
   * @param in
   *          the processing SAX event stream
   * @param parseListener
   *          an optional listener to gather a new Element of this type
   * @return the matching {@link Element_throwStmt} or {@code null} if not present
   */
  static Element_throwStmt parseOptional(SAXEventStream in,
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
    // Only the start-tag name decides the match; env and onStack are unused.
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
   *          an optional listener to be notified of the new elements
   * @return the new element
   * @throws TdomXmlException
   *           in case of file-related problems (no match, missing close-tag, unexpected EOF...)
   * @throws TdomContentException
   */
  @SuppressWarnings("unchecked")
  public static Element_throwStmt parse(SAXEventStream in,
                                               Extension api,
                                               TypedNode.ParseListener<Element> parseListener)
    throws TdomXmlException, TdomContentException {
    // Captured before the start tag, so the recorded range includes the opening tag.
    eu.lorbevio.tools.message.Location L0 = in.getLocation();
    matchStartElement(in, name);
    // Ethereals right after the start tag become preceding ethereals of this element, not of the
    // expr child.
    List lastEthereals = extractEthereals(in);

    // parse all sub-elements
    Element_expr elem_1 = Element_expr.parseOptional(in, api, parseListener);

    // Taken after the child is parsed, so the range covers the whole content up to the closing
    // tag.
    Location L1 = in.getLocation();
    matchEndElement(in, name);

    // create own instance and pass it the extracted components
    Element_throwStmt value = new Element_throwStmt(elem_1);
    value.setLocation(L0, L1);

    // assign ethereals
    if (!lastEthereals.isEmpty()) value.getPrecedingEthereals().addAll(lastEthereals);
    // Trailing ethereals are consumed here so the following sibling does not claim them.
    List trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty()) value.getEtherealContainer().getTrailingEthereals().addAll(
                                                                                                trailingEthereals);

    // call listener
    if (parseListener != null) parseListener.element(value);

    return value;
  }


  /**
   * Semi-parse a maximum-munch star of elements of this type.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_throwStmt}s
   * @throws TdomContentException
   */
  static Element_throwStmt[] semiparseStar(LookaheadIterator<? extends Element> in)
    throws TdomContentException {
    ArrayList<Element_throwStmt> _list_ = new ArrayList<Element_throwStmt>();
    // Zero matches give an empty array.
    while (lookahead(in, false)) {
      _list_.add(semiparse(in));
    }
    return _list_.toArray(new Element_throwStmt[_list_.size()]);
  }


  /**
   * Semi-parse a maximum-munch plus of elements of this type.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_throwStmt}s
   * @throws TdomContentException
   */
  static Element_throwStmt[] semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TdomContentException {
    ArrayList<Element_throwStmt> _list_ = new ArrayList<Element_throwStmt>();
    // The first element is required; an empty or mismatching sequence throws.
    do {
      _list_.add(semiparse(in));
    } while (lookahead(in, false));

    return _list_.toArray(new Element_throwStmt[_list_.size()]);
  }


  /**
   * Semi-parse a maximum-munch optional of elements of this type, or {@code null} if missing.
   * 
   * @param in
   *          the processing element sequence
   * @return the matching {@link Element_throwStmt} or {@code null}
   * @throws TdomContentException
   */
  @Opt
  static Element_throwStmt semiparseOptional(LookaheadIterator<? extends Element> in)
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
    // Peeks without consuming, so a false result leaves the sequence unchanged.
    if (in.hasNext()) {
      Element peek = in.lookahead(0);
      if (peek.getTagIndex() == TAG_INDEX) return true;
    }

    // all other cases
    return false;
  }


  /**
   * Internal matcher function that parses a single {@link Element_throwStmt} from a flat sequence of
   * {@link Element} instances.
   * 
   * @param in
   *          the processing element sequence
   * @return the {@link Element_throwStmt}
   * @throws TdomContentException
   *           in case of a content issue (missing element, element of wrong type)
   */
  static Element_throwStmt semiparse(LookaheadIterator<? extends Element> in)
    throws TdomContentException {

    // End of input and a wrong type raise different exceptions, so callers can tell missing
    // content from mismatching content.
    if (!in.hasNext()) {
      throw new TdomContentEndException(null);
    }
    Element peek = in.lookahead(0);
    if (peek.getTagIndex() != TAG_INDEX) {
      throw new TdomContentException(null, peek.getName());
    }
    // The cast holds because the tag index has just matched.
    return (Element_throwStmt) in.next();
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


  /** Callback for the matching framework; double-dispatch to {@link BaseMatcher#action(Element_throwStmt)}. */
  @Override
  public void identify(BaseMatcher ident) {
    ident.action(this);
  }


  /**
   * Returns {@code this} - after verifying at runtime that all (required) attributes are properly
   * assigned.
   * 
   * @return this {@link Element_throwStmt}
   */
  public final Element_throwStmt checkRequiredAttrs() {
    return this;
  }


  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    return new TypedDTD.ElementInfo(name, Element_throwStmt.class);
  }

}
