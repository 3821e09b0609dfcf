package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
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

/** Interface of the element <code>&lt;xsl:result_node_sequence&gt;</code>.
 */
@User
@SuppressWarnings({"unused","null"})
public class Element_xsl_result_node_sequence
  extends Element
  implements Visitable<Visitor>, Matchable<BaseMatcher>
{
  // =========== //
  // = METHODS = //
  // =========== //
  // --------------------------------------------------------------------------
  // set()
  // --------------------------------------------------------------------------

  /**
   * This method is called from the constructor, or after
   * the initialization of the common attributes and
   * required children.
   *
   * Default implementation is empty. Override it to do something else.
   */
  public void set() {
    // empty
  }

  // --------------------------------------------------------------------------
  // ENCODE / DECODE
  // --------------------------------------------------------------------------

  @Override
  public final void encode(EncodingOutputStream stream, Extension ext)
      throws IOException
  {
    // Only the number attribute is written, because the element has no child content to encode.
    new TypedElement.AttributeEncoder(stream).encode(attr_number, ext);
  }

  // can't be part of Element base-class because it is static
  static Element_xsl_result_node_sequence decode(DecodingInputStream stream,
                                                 Extension ext) throws IOException {
    final org.xml.sax.Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(1);
    return new Element_xsl_result_node_sequence() {
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
  }

  // The element has no children, so nothing is appended to the snapshot.
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    // empty element: no children to append to 'snapshot'
  }

  // ========================== //
  // = BASICS / SPECIFIC PART = //
  // ========================== //

  /** The numeric constant value for the tag, corresponding to the
   * field {@link #name}.
   */
  public static final int TAG_INDEX = 28;

  /**
   * Getter method for integer representation of
   * element's tag.
   */
  @Override
  public final int getTagIndex() {
    // lookahead and semiparse compare against this value instead of the element name.
    return TAG_INDEX;
  }

  // ================================================================
  // = attributes =
  // ================================================================
  /**
   * Interface of the attribute <code>number</code>.
   */
  @User
  public static class Attr_number
    extends CDataAttribute
    implements
    Visitable<Visitor>,
    Matchable<Matcher>
  {
    // ===========================================
    // = fields
    // ===========================================
    /**
     * The name item denoting the attribute <code>number</code>.
     */
    @User
    final static public NamespaceName name
      = new NamespaceName("", // namespace
                          "", // prefix
                          "number");
    /**
     * The default value declared for the attribute
     * <code>number</code>,
     * or <code>null</code> if unspecified.
     */
    static final String defaultValue =
      null;
    // see XmlAttribute.unspecified()
    final static public Attr_number unspecified;

    // ===========================================
    // = initialization
    // ===========================================
    static {
      // set up the instance 'unspecified' as specifically created
      // for the containing Element contained this attribute
      unspecified
        = new Attr_number   ();
      // This marks the shared sentinel so that isSpecified() reports false for it. Every element
      // without a number attribute starts out pointing at this one object.
      unspecified.makeUnspecified();
    }

    // ===========================================
    // = construction
    // ===========================================
    // for attribute object 'unspecified' only
    Attr_number() {
      // Used for the sentinel and by getAttr_number(). It carries only the name, not a value.
      super(name);
    }

    /**
     * Constructor.
     * @param value
     */
    public Attr_number(String value) {
      super(name, value);
    }

    /**
     * This is double dispatch, so the visitor's visit overload for Attr_number is selected.
     */
    @Override
    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    @Override
    public void identify(Matcher identifier) {
      identifier.action(this);
    }

    /**
     * Throws an exception if the this attribute is not
     * specified, but required.
     * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute
     */
    @Override
    public void checkRequired() throws TDOMException {
      // The attribute is mandatory, as isOptional() returning false declares. Both the sentinel
      // and any instance that is not specified fail here.
      if (!this.isSpecified()) {
        throw new TDOMException(
          "missing required attribute: " + this
            .getNamespaceName());
      }
    }

    // ===========================================
    // = CollectionParse access
    // ===========================================
    /**
     * Return an instance of
     * this class whose value is set to the value of
     * the attribute <code>number</code> in specified
     * DOM <code>element</code>,
     * or returns <code>unspecified</code>.
     */
    @User
    public static Attr_number
      from(org.w3c.dom.Element element)
    {
      // A null result from find means the attribute is absent, and then the shared unspecified
      // instance is returned. Any non-null value, even an empty string, yields a new specified
      // attribute.
      final String value = find(element, name);
      return ((value != null) ? new Attr_number(value) : unspecified);
    }

    /**
     * Return an instance of
     * this class whose value is set to the value of
     * the attribute <code>number</code> in specified
     * SAX <code>attributes</code>,
     * or returns <code>unspecified</code>.
     */
    @User
    public static Attr_number
      from(org.xml.sax.Attributes attributes)
    {
      // This works the same way as the DOM variant: absent gives the shared unspecified instance,
      // and present gives a fresh instance.
      final String value = find(attributes, name);
      return ((value != null) ? new Attr_number(value) : unspecified);
    }

    // ===========================================
    // = info
    // ===========================================
    @Override
    final public boolean isOptional() {
      // Kept consistent with checkRequired(), which rejects an unspecified value.
      return false;
    }

    @Override
    final public boolean isFixed() {
      return false;
    }

    @Override
    final public String getDefaultValue() {
      // This is always null, since no default value is declared for number.
      return defaultValue;
    }

    /** Construct a new attribute information object for
     * an attribute of this name and type.
     */
    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(name,
        /* CLASS */ Attr_number.class);
    }
  } // end class
  // ===========================================
  // = instance
  // ===========================================
  private Attr_number attr_number = Attr_number.unspecified;

  // ===================== //
  // = ACCESS - INTERFACE = //
  // ===================== //

  // ---------------------------------------------------------------------------
  // Access - specific for this class
  // ---------------------------------------------------------------------------

  /**
   * Getter method for {@link #attr_number}.
   * @return the current value; never
   * <code>null</code>.
   */
  @User
  public final Attr_number getAttr_number() {
    // The static unspecified sentinel is shared by every element that lacks the attribute. It is
    // replaced by an instance owned by this element, so the value returned is never that shared
    // object. readAttr_number below returns the field unchanged.
    if (attr_number
      == Attr_number.unspecified) {
      attr_number
        = new Attr_number();
    }
    return this.attr_number;
  }

  /**
   * Getter method for {@link #attr_number}.
   * @return the current value,
   * possibly {@link Attr_number#unspecified}
   */
  @User
  public final Attr_number readAttr_number() {
    return this.attr_number;
  }

  // --------------------------------------------------------------------------
  // ALL - ACCESS
  // --------------------------------------------------------------------------

  @Override
  protected TypedAttribute[] __getAllAttrs() {
    // The array may contain the shared unspecified sentinel when the attribute was never set.
    return new TypedAttribute[] {
      attr_number
    };
  }

  // ============================================================
  // = CollectionParse =
  // ============================================================
  // ============================================================
  // - PARSE constructors (TagNode, ContentMapping)
  // ============================================================
  /**
   * Parse-Constructor for already prepared element (TagNode)
   * @param element
   * @throws TDOMException
   */
  static Element_xsl_result_node_sequence parse(org.w3c.dom.Element element,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener) throws
                                                                                           TDOMException {
    return new Element_xsl_result_node_sequence(element,
                                                ext,
                                                listener);
  }

  /**
   * Parse-Constructor for ContentMapping
   */
  static Element_xsl_result_node_sequence parse(ContentMapping cmap,
                                                Extension ext,
                                                TypedNode.ParseListener<Element> listener) throws
                                                                                           TDOMException {
    return new Element_xsl_result_node_sequence(cmap,
                                                ext,
                                                listener);
  }

  // ============================================================
  // - ::getParseClosure()
  // - ::getDecodeClosure()
  // ============================================================
  // closure object
  static TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence, Element, Extension>
    getParseClosure()
  {
    // The closure is created on the first call and the same object is returned afterwards.
    if (parseClosure == null) {
      parseClosure =
        new TypedContent.ParsingConstructor<Element_xsl_result_node_sequence, Element, Extension>()
        {
          // overrides:
          @Override
          public Element_xsl_result_node_sequence
            newInstance(ContentMapping contentMapping,
                        Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
            return Element_xsl_result_node_sequence
              .parse(contentMapping,
                     ext,
                     listener);
          }

          @Override
          public Element_xsl_result_node_sequence
            newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws
                                                                                                          TDOMException {
            return Element_xsl_result_node_sequence
              .parse(stream,
                     ext,
                     listener);
          }
        };
    }
    return parseClosure;
  }

  // closure object
  static TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence, Extension> getDecodeClosure()
  {
    // The closure is created lazily, as the parse closure is, and then reused.
    if (decodeClosure == null) {
      decodeClosure =
        new TypedContent.DecodingConstructor<Element_xsl_result_node_sequence, Extension>()
        {
          // overrides:
          @Override
          public Element_xsl_result_node_sequence
            newInstance(DecodingInputStream stream,
                        Extension ext) throws IOException {
            return Element_xsl_result_node_sequence
              .decode(stream,
                      ext);
          }
        };
    }
    return decodeClosure;
  }

  // ============================================================
  // - initAttrs(Attributes)
  // ============================================================
  @Override
  protected void initAttrs(org.xml.sax.Attributes attributes)
  {
    // parse all attributes
    attr_number
      = Attr_number
        .from(attributes); // may be unspecified
  }

  // ==========================================================
  // = non-static sub-parse methods for delegation from mixed =
  // = content model parse-constructor                        =
  // ==========================================================
  // ============================================================
  // - parseStar
  // ============================================================
  /** Parse a (possibly empty) list of {@link Element_xsl_result_node_sequence}. */
  static Element_xsl_result_node_sequence[] parseStar(SAXEventStream stream,
                                                      Extension ext,
                                                      TypedNode.ParseListener<Element> listener) throws
                                                                                                 TDOMException
  {
    ArrayList<Element_xsl_result_node_sequence> elems =
      new ArrayList<Element_xsl_result_node_sequence>();
    // The loop stops at the first event that is not this element's start tag. No match gives an
    // empty array, not an exception.
    while (lookahead(stream, ext, false)) {
      elems
        .add(parse(stream, ext, listener));
    }
    return elems
      .toArray(new Element_xsl_result_node_sequence[elems
        .size()]);
  }

  // ============================================================
  // - parsePlus
  // ============================================================
  /** Parse a non-empty list of {@link Element_xsl_result_node_sequence}. */
  static Element_xsl_result_node_sequence[] parsePlus(SAXEventStream stream,
                                                      Extension ext,
                                                      TypedNode.ParseListener<Element> listener) throws
                                                                                                 TDOMException
  {
    final ArrayList<Element_xsl_result_node_sequence> elems
      = new ArrayList<Element_xsl_result_node_sequence>();
    // The first element is parsed without a lookahead, so at least one is demanded. If it is
    // absent, the failure comes from parse instead of an empty array being returned.
    do {
      elems
        .add(parse(stream, ext, listener));
    } while (lookahead(stream, ext, false));
    return elems
      .toArray(new Element_xsl_result_node_sequence[elems
        .size()]);
  }

  // ============================================================
  // - parseOptional
  // ============================================================
  /** Parse a (possibly) one {@link Element_xsl_result_node_sequence}. */
  static Element_xsl_result_node_sequence parseOptional(SAXEventStream stream,
                                                        Extension ext,
                                                        TypedNode.ParseListener<Element> listener) throws
                                                                                                   TDOMException
  {
    // Returns null, not an exception, when the next event is not this element.
    if (lookahead(stream, ext, false)) {
      return parse(stream, ext, listener);
    }
    return null;
  }

  // ============================================================
  // - lookahead
  // ============================================================
  /**
   * Look ahead to check if this element can be parsed.
   * @param trace ignored here
   */
  static boolean lookahead(SAXEventStream stream,
                           Extension ext,
                           boolean trace) {
    // Only the element name is checked. The trace flag and the extension are not used.
    if (stream.lookaheadStartElement(name)) {
      return true; // ok
    }
    return false;
  }

  // ============================================================
  // - SAX parse-constructor
  // ============================================================
  /**
   * Parse of a given SAX event sequence obtained from a
   * file. Note, that attributes must be evaluated here, while SAX
   * attributes can only be evaluated by
   * directly interfering to the SAX stream.
   * @param stream
   * @throws TDOMException
   */
  public static Element_xsl_result_node_sequence parse(SAXEventStream stream,
                                                       Extension ext,
                                                       TypedNode.ParseListener<Element> listener) throws
                                                                                                  TDOMException
  {
    // extract information required to set up the element
    final Location location_begin = stream.getLocation();
    final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
    // The end location is taken right after the start tag, so the recorded span covers only the
    // start tag.
    final Location location_end = stream.getLocation();
    // The end tag is matched immediately after the start tag, with nothing parsed in between, so
    // this element takes no content here.
    matchEndElement(stream, name);
    // since the concrete attribute data is stored here, we need to
    // define the following method explicitly which would else be
    // inherited from Element_xsl_result_node_sequence:
    // automatically called after no-arg Constructor
    final Element_xsl_result_node_sequence result =
      new Element_xsl_result_node_sequence() {
      // This override runs from inside the no-arg constructor, before checkRequiredAttrs(), so the
      // parsed number attribute is in place when the required check runs. Without it the
      // constructor would see the shared unspecified value and throw TDOMRequiredException.
      @Override
      protected void initAttrs()
      {
        initAttrs(attrs);
      }
    };
    result
      .setLocation(location_begin, location_end);
    // A null listener is allowed. The listener is told about the element only after its location
    // has been set.
    if (listener != null) {
      listener
        .element(result);
    }
    return result;
  }

  /** Parse a (possibly empty) list of {@link Element_xsl_result_node_sequence}. */
  static Element_xsl_result_node_sequence[] semiparseStar(LookaheadIterator<? extends Element> nodes) throws
                                                                                                     TDOMException
  {
    ArrayList<Element_xsl_result_node_sequence> elems =
      new ArrayList<Element_xsl_result_node_sequence>();
    while (lookahead(nodes, false)) {
      elems.add(semiparse(nodes));
    }
    return elems.toArray(new Element_xsl_result_node_sequence[elems.size()]);
  }

  /** Parse a non-empty list of {@link Element_xsl_result_node_sequence}. */
  static Element_xsl_result_node_sequence[] semiparsePlus(LookaheadIterator<? extends Element> nodes) throws
                                                                                                      TDOMException
  {
    final ArrayList<Element_xsl_result_node_sequence> elems = new ArrayList<Element_xsl_result_node_sequence>();
    // At least one node is consumed without a lookahead. An empty or mismatching sequence makes
    // semiparse throw, which enforces the one-or-more rule.
    do {
      elems.add(semiparse(nodes));
    } while (lookahead(nodes, false));
    return elems.toArray(new Element_xsl_result_node_sequence[elems.size()]);
  }

  /** Parse a (possibly) one {@link Element_xsl_result_node_sequence}. */
  @Opt
  static Element_xsl_result_node_sequence semiparseOptional(LookaheadIterator<? extends Element> nodes) throws
                                                                                                        TDOMException
  {
    if (lookahead(nodes, false)) {
      return semiparse(nodes);
    } else {
      return null;
    }
  }

  /**
   * Look ahead to check if this element can be parsed.
   * @param trace ignored here
   */
  static boolean lookahead(LookaheadIterator<? extends Element> nodes,
                           boolean trace) {
    // hasNext() is tested first so that an exhausted iterator yields false instead of reaching
    // lookahead(0). Matching is by TAG_INDEX alone, not by name.
    if (nodes.hasNext() && nodes.lookahead(0).getTagIndex() == TAG_INDEX) {
      return true; // ok
    } else {
      return false;
    }
  }

  /**
   * Semi-parse
   * ({@link SemiparsingConstructor})
   * of the next element from a sequence of already
   * constructed elements.
   * @param nodes
   * @throws TDOMException
   */
  static Element_xsl_result_node_sequence semiparse(LookaheadIterator<? extends Element> nodes) throws
                                                                                                TDOMException
  {
    // Running out of nodes and meeting a different element both raise TDOMException. The failing
    // node is not consumed, because it was only peeked with lookahead(0).
    if (!nodes.hasNext()) {
      throw new TDOMException("expected <" + name + ">, found end");
    }
    Element snode = nodes.lookahead(0);
    if (snode.getTagIndex() == TAG_INDEX) {
      // The cast relies only on the tag-index check above, so no other element class may report
      // TAG_INDEX from getTagIndex().
      return (Element_xsl_result_node_sequence) nodes.next();
    } else {
      throw new TDOMException("expected <" + name + ">, found <" + snode
        .getName() + ">");
    }
  }

  // ==================== //
  // = DELEGATION  (END)= //
  // ==================== //

  @Override
  public void host(Visitor v) {
    // This is double dispatch on the element, so the Visitor overload for this element type is
    // chosen.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher i) {
    i.action(this);
  }

  /**
   * @see eu.lorbevio.tools.tdom.runtime.TypedElement
   */
  public final Element_xsl_result_node_sequence checkRequiredAttrs()
    throws TDOMException
  {
    // number is the element's only attribute, so this is the whole required check. The element
    // itself is returned so the call can be chained.
    attr_number
      .checkRequired();
    return this;
  }

  /** Construct a new element information object for this element type. */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // The element info lists number as its only attribute.
    return new TypedDTD.ElementInfo(name,
      Element_xsl_result_node_sequence.class,
      Attr_number.getInterfaceInfo());
  }

  // ======================== //
  // = PARSING (CONSTRUCTOR) = //
  // ======================== //

  //
  // the no-args constructor:
  //
  // explicitly set the name
  public Element_xsl_result_node_sequence() {
    super(name);
    // The order matters. initAttrs() and set() are the hooks that can supply the required number
    // attribute, and both must run before checkRequiredAttrs(); otherwise construction fails.
    initAttrs();
    set();
    try {
      checkRequiredAttrs();
    } catch (TDOMException ex) {
      // The no-arg constructor declares no checked exceptions, so the TDOMException is wrapped in
      // TDOMRequiredException, which is not checked. Plain new Element_xsl_result_node_sequence()
      // throws this unless a subclass supplies the attribute in initAttrs() or set().
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }
  //
  // the parsing constructor
  private Element_xsl_result_node_sequence(org.w3c.dom.Element element_para,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> listener) throws
                                                                                      TDOMException
  {
    // Unlike the no-arg and semiparsing constructors, this path calls neither initAttrs() nor
    // set(). The attribute comes only from the DOM element, and overriding those hooks has no
    // effect here.
    super(element_para);
    attr_number
      = Attr_number
        .from(element_para);
    try {
      checkRequiredAttrs();
    } catch (TDOMException ex) {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  //
  // the parsing constructor
  Element_xsl_result_node_sequence(ContentMapping cmap,
                                   Extension ext,
                                   TypedNode.ParseListener<Element> listener) throws
                                                                              TDOMException
  {
    // The ContentMapping is reduced to its DOM element, and the DOM parsing constructor does the
    // rest.
    this(extractElement(cmap), ext, listener);
  }

  //
  // the semiparsing constructor
  @SemiparsingConstructor
  @SafeVarargs
  public Element_xsl_result_node_sequence(@Opt Attributes attrs,
                                          TypedSubstantial<Extension>... children) throws
                                                                                   TDOMException
  {
    super(name);
    // initialize (overridable) attributes
    if (attrs != null) {
      // Explicit SAX attributes are applied first. The overridable initAttrs() then runs and may
      // overwrite them, and set() runs last before the required check.
      initAttrs(attrs);
    }
    initAttrs();
    // The children are passed to semiparseEmpty before set() and the required-attribute check run.
    semiparseEmpty(children);
    set();
    try {
      checkRequiredAttrs();
    } catch (TDOMException ex) {
      throw new TDOMRequiredException("<" + name + ">", ex);
    }
  }

  @SafeVarargs
  public Element_xsl_result_node_sequence(TypedSubstantial<Extension>... children) throws
                                                                                  TDOMException
  {
    // With null attrs nothing is read from SAX attributes, so the number attribute stays
    // unspecified unless initAttrs() or set() is overridden. The required check then throws
    // TDOMRequiredException.
    this(null, children);
  }

  // ================================================================
  // - Our private closure object for the constructor
  // ================================================================
  // space for storing the closure object
  private static TypedContent.ParsingConstructor<? extends Element_xsl_result_node_sequence, Element, Extension>
    parseClosure = null;
  private static TypedContent.DecodingConstructor<? extends Element_xsl_result_node_sequence, Extension> decodeClosure =
    null;

  // ==================================================================
  // = CONSTANT DATA / definitions for this element
  // ==================================================================

  /**  The tag of the element this class implements. */
  public static final String TAG_NAME = "xsl:result_node_sequence";

  // ------------------------------------------------------------
  // name fields
  // ------------------------------------------------------------
  /**
   * The namespace name of this element:
   * {@value}.
   * Note that how this name maps to a qualified tag
   * name depends on the prefix context.
   */
  static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  /**
   * The prefix name of this element: {@value}
   */
  static final String prefix = "xsl";
  /**
   * The local name (element name without prefix): {@value}
   */
  static final String localName = "result_node_sequence";

  /**
   * Name item denoting the &lt;xsl:result_node_sequence&gt;
   * element type in full qualifed form.
   */
  final public static NamespaceName name
    = new NamespaceName(namespaceURI,
                        prefix,
                        localName);

}
