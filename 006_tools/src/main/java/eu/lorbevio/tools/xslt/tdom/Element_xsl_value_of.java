package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
 * Describes the element <i>xsl:value-of</i>.
 * 
 */
@Undocumented
public class Element_xsl_value_of
extends
  Element
implements
  Visitable<Visitor>,
  Matchable<BaseMatcher>
{

  /**
   * Semiparsing identifies instances by this index alone and casts on a match, so it must be
   * unique among the element classes of this DTD.
   */
  public static final int TAG_INDEX = 24;

  /**
   * Describes the attribute <i>disable-output-escaping</i>.
   * 
   */
  @Undocumented
  public
  static class Attr_disable_output_escaping
  extends
    CDataAttribute
  implements
    Visitable<Visitor>,
    Matchable<Matcher>,
    ImpliedAttribute
  {

    /**
     * The qualified name of <i>Attr_disable_output_escaping</i> (static part)
     */
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "disable-output-escaping");

    /**
     * No default value: this attribute is optional.
     */
    static final String defaultValue = null;

    /**
     * Constant for an unspecified attribute
     */
    public static final Attr_disable_output_escaping unspecified;
    static {
      // A single shared instance marks absence. from() returns it whenever the attribute is
      // missing, and fields compare against it by identity.
      unspecified = new Attr_disable_output_escaping();
      unspecified.makeUnspecified();
    }

    // CONSTRUCTORS:

    /**
     * Create an UNSPECIFIED <i>Attr_disable_output_escaping</i>
     */
    Attr_disable_output_escaping()
    {
      // none (this initializes an unspecified attribute)
    }

    /**
     * Constructs a new specified attribute, applying the
     * <code>safeValues</code> to the <code>value</code>.
     * @param value
     */
    Attr_disable_output_escaping(
        @Opt String value)
    {
      super(safeValues, value);
    }

    // HOSTING:

    @Override
    public
    void host(
        Visitor visitor)
    {
      // The cast selects the visitor overload for this attribute type.
      visitor.visit((Element_xsl_value_of.Attr_disable_output_escaping) this);
    }

    @Override
    public
    void identify(
        Matcher matcher)
    {
      // The cast selects the matcher overload for this attribute type.
      matcher.action((Element_xsl_value_of.Attr_disable_output_escaping) this);
    }

    // ACCESSORS:

    @Override
    public final
    NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    // MUTATORS:

    /**
     * Sets the value of this attribute, applying the
     * <code>safeValues</code> to the <code>value</code>.
     * @param value
     */
    @Override
    public
    void setValue(String value)
    {
      // Values set later go through safeValues, like values given to the constructor.
      setValue(value, safeValues);
    }

    // DELAYED PHASE:

    @Override
    public
    void checkRequired()
    {
      // none: this attribute is not required
    }

    // STATIC METHODS:

    /**
     * Constructs a new instance of <i>Attr_disable_output_escaping</i>.
     * @param element
     * @return the specified attribute, or {@link #unspecified} if absent
     */
    @Undocumented
    public static
    Element_xsl_value_of.Attr_disable_output_escaping from(
        org.w3c.dom.Element element)
    {
      // get the attribute value from the element
      @Opt
      String value = find(element, namespaceName);
      // value found?
      return (value != null)
        ? new Element_xsl_value_of.Attr_disable_output_escaping(value) // value is specified
        : (Element_xsl_value_of.Attr_disable_output_escaping) unspecified // unspecified instance
        ;
    }

    /**
     * Constructs a new instance of <i>Attr_disable_output_escaping</i>.
     * @param attributes
     * @return the specified attribute, or {@link #unspecified} if absent
     */
    @Undocumented
    public static
    Element_xsl_value_of.Attr_disable_output_escaping from(
        Attributes attributes)
    {
      // get the attribute value from attributes
      @Opt
      String value = find(attributes, namespaceName);
      // value found?
      return (value != null)
        ? new Element_xsl_value_of.Attr_disable_output_escaping(value) // value is specified
        : (Element_xsl_value_of.Attr_disable_output_escaping) unspecified // unspecified instance
        ;
    }

    // META-INFORMATION:

    @Override
    public final
    boolean isOptional()
    {
      // disable-output-escaping may be omitted. getDefaultValue() then yields null.
      return true;
    }

    @Override
    public final
    boolean isFixed()
    {
      return false;
    }

    @Override
    public final
    String getDefaultValue()
    {
      return defaultValue;
    }
    
    
    public static
    TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_disable_output_escaping.class);
    }

  } // Attr_disable_output_escaping


  /**
   * Describes the attribute <i>select</i>.
   * 
   */
  @Undocumented
  public
  static class Attr_select
  extends
    CDataAttribute
  implements
    Visitable<Visitor>,
    Matchable<Matcher>
  {

    /**
     * The qualified name of <i>Attr_select</i> (static part)
     */
    @Undocumented
    public static final NamespaceName namespaceName = new NamespaceName("", "", "select");

    /**
     * Null means there is no default. select must be given explicitly.
     */
    static final String defaultValue = null;

    /**
     * Constant for an unspecified attribute
     */
    public static final Attr_select unspecified;
    static {
      // Shared absence marker for select, compared by identity in getAttr_select().
      unspecified = new Attr_select();
      unspecified.makeUnspecified();
    }

    // CONSTRUCTORS:

    /**
     * Create an UNSPECIFIED <i>Attr_select</i>
     */
    Attr_select()
    {
      // none (this initializes an unspecified attribute)
    }

    /**
     * Constructs a new specified attribute, applying the
     * <code>safeValues</code> to the <code>value</code>.
     * @param value
     */
    Attr_select(
        String value)
    {
      super(safeValues, value);
    }

    // HOSTING:

    @Override
    public
    void host(
        Visitor visitor)
    {
      visitor.visit((Element_xsl_value_of.Attr_select) this);
    }

    @Override
    public
    void identify(
        Matcher matcher)
    {
      matcher.action((Element_xsl_value_of.Attr_select) this);
    }

    // ACCESSORS:

    @Override
    public final
    NamespaceName getNamespaceName()
    {
      return namespaceName;
    }

    // DELAYED PHASE:

    @Override
    public
    void checkRequired()
    throws TdomAttributeMissingException
    {
      // An unspecified select is an error. The location is null here and is filled in by whichever
      // caller catches the exception.
      if (!isSpecified())
        throw new TdomAttributeMissingException((Location) null, this);
    }

    // STATIC METHODS:

    /**
     * Constructs a new instance of <i>Attr_select</i>.
     * @param element
     * @return the specified attribute, or {@link #unspecified} if absent
     */
    @Undocumented
    public static
    Element_xsl_value_of.Attr_select from(
        org.w3c.dom.Element element)
    {
      // get the attribute value from the element
      @Opt
      String value = find(element, namespaceName);
      // value found?
      return (value != null)
        ? new Element_xsl_value_of.Attr_select(value) // value is specified
        : (Element_xsl_value_of.Attr_select) unspecified // unspecified instance
        ;
    }

    /**
     * Constructs a new instance of <i>Attr_select</i>.
     * @param attributes
     * @return the specified attribute, or {@link #unspecified} if absent
     */
    @Undocumented
    public static
    Element_xsl_value_of.Attr_select from(
        Attributes attributes)
    {
      // get the attribute value from attributes
      @Opt
      String value = find(attributes, namespaceName);
      // value found?
      return (value != null)
        ? new Element_xsl_value_of.Attr_select(value) // value is specified
        : (Element_xsl_value_of.Attr_select) unspecified // unspecified instance
        ;
    }

    // META-INFORMATION:

    @Override
    public final
    boolean isOptional()
    {
      // select is mandatory, and checkRequired() enforces this.
      return false;
    }

    @Override
    public final
    boolean isFixed()
    {
      return false;
    }

    @Override
    public final
    String getDefaultValue()
    {
      return defaultValue;
    }
    
    
    public static
    TypedDTD.AttributeInfo getInterfaceInfo()
    {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
    }

  } // Attr_select


  // ATTRIBUTES:
  private Element_xsl_value_of.
  Attr_disable_output_escaping
  attr_disable_output_escaping = Attr_disable_output_escaping.unspecified;

  /**
   * Both fields start as the shared unspecified constants, never null.
   */
  private Element_xsl_value_of.
  Attr_select
  attr_select = Attr_select.unspecified;

  // NAMES:

  /** Normalized element name (as found in DTD) */
  public static final String TAG_NAME = "xsl:value-of";

  /** The namespace URI of <i>Element_xsl_value_of</i> */
  public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
  /**
   * Together with namespaceURI this forms the qualified name that lookahead() matches on.
   */
  static final String prefix = "xsl";
  static final String localName = "value-of";
  /** The qualified name of <i>Element_xsl_value_of</i> */
  public static final NamespaceName
  name = new NamespaceName(namespaceURI, prefix, localName);

  // SPECIAL FORMS:

  private static
  TypedContent.ParsingConstructor
  <? extends Element_xsl_value_of,
    Element,
    Extension,
    TdomAttributeException>
  parseClosure;

  private static
  TypedContent.DecodingConstructor
  <? extends Element_xsl_value_of,
    Extension,
    TdomAttributeException>
  decodeClosure;

  // CONSTRUCTORS:

  /**
   * Creates an empty <i>Element_xsl_value_of</i> with all attributes
   * unspecified
   * @throws TdomAttributeException 
   */
  @Undocumented
  public
  Element_xsl_value_of()
  throws TdomAttributeMissingException, TdomAttributeSyntaxException
  {
    // Order matters: initAttrs() may be overridden to load the parsed attributes, initAttrsSafe()
    // and set() come next, and only then is select validated.
    super(name);
    // parse attributes - except safe values
    try {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      // The element is attached as context before rethrowing, so the error names the element that
      // held the malformed attribute.
      e.setContext(this);
      throw e;
    }
    // parse "safe" attributes
    initAttrsSafe();
    set();
    // check validity of attributes
    checkRequiredAttrs();
  }

  /**
   * Creates a new <i>Element_xsl_value_of</i> from the attributes and
   * substantials contained in <code>element</code>
   * @param element
   * @throws TdomAttributeException 
   */
  private
  Element_xsl_value_of(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomContentException,
    TdomAttributeException
  {
    // Attributes are taken directly from the DOM element. An absent one becomes the shared
    // unspecified constant, so a missing select fails in the check below.
    super(element);
    // attributes
    attr_disable_output_escaping = Attr_disable_output_escaping.from(element);
    attr_select = Attr_select.from(element);
    // check validity of attributes
    checkRequiredAttrs();
  }

  /**
   * Creates a new <i>Element_xsl_value_of</i> from the element extracted
   * from <code>mapping</code>.
   * @param mapping
   * @throws TdomAttributeException 
   */
  Element_xsl_value_of(
      ContentMapping mapping,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomContentException,
    TdomAttributeMissingException,
    TdomAttributeSyntaxException,
    TdomAttributeException
  {
    this(extractElement(mapping), extension, listener);
  }

  /** Constructor to be used in subclasses */
  public
  Element_xsl_value_of(
      TypedAttribute.SafeValues safeValues)
  throws TdomAttributeMissingException
  {
    // No initAttrs() call: attributes stay unspecified unless initAttrsSafe() or set() in a
    // subclass specifies them. Otherwise the check for select throws.
    super(name);
    // parse "safe" attributes
    initAttrsSafe();
    set();
    // check validity of attributes
    checkRequiredAttrs();
  }

  /**
   * Service constructor for parsing.
   */
  @SafeVarargs
  private
  Element_xsl_value_of(
      TypedAttribute.__PreAtts preAtts,
      TypedSubstantial<Extension> ... substantials)
  throws TdomContentException
  {
    super(name);
    // Passes the substantials to semiparseEmpty, because this element has no substantial content.
    // Attributes are left unchecked on this path.
    semiparseEmpty(substantials);
    // don't check validity of attributes: this part is the "safe" part
    set();
  }

  @SemiparsingConstructor
  @SafeVarargs
  @Undocumented
  public Element_xsl_value_of(
      @Opt
      Attributes attributes,
      TypedSubstantial<Extension> ... substantials
      )
  throws TdomContentException,
   TdomAttributeMissingException,
   TdomAttributeSyntaxException
  {
    // A null attributes argument is allowed. Both attributes then stay unspecified, and the check
    // below throws for the missing select.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes != null)
      initAttrsSafe(null, null, attributes);
    // parse attributes - except safe values
    try {
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    initAttrsSafe();
    // check validity of attributes
    checkRequiredAttrs();
  }

  /** Constructor for the abstract syntax */
  @SafeVarargs
  public
  Element_xsl_value_of(
      TypedSubstantial<Extension> ... substantials
      )
  throws TdomContentException,
     TdomAttributeMissingException,
     TdomAttributeSyntaxException
  {
    // No attributes are supplied on this path. Unless a subclass specifies select, for example
    // from set(), construction always ends in TdomAttributeMissingException.
    this(TypedAttribute.__preAtts, substantials);
    // check validity of attributes
    checkRequiredAttrs();
  }

  // WORK:

  public
  void set()
  {
    // empty: only to be used in subclasses
  }

  // CODING:

  /**
   * Writes a coded version of this node to <i>out</i>, consisting of the
   * attributes and substantials of this node.
   * @param out 
   * @param extension 
   */
  @Override
  public final
  void encode(
      EncodingOutputStream out,
      Extension extension)
  throws IOException
  {
    // Attributes are written in fixed order: disable-output-escaping first, then select. No
    // substantials follow.
    TypedElement.AttributeEncoder attrs = new TypedElement.AttributeEncoder(out);
    // 1. attributes
    attrs.encode(attr_disable_output_escaping, extension);
    attrs.encode(attr_select, extension);
    // 2. substantials
    // none
  }

  /**
   * Reads an instance of <i>Element_xsl_value_of</i> from the
   * <i>DecodingInputStream</i> given by <code>in</code>.
   * @param in 
   * @param extension 
   * @return reference to the new instance
   */
  static
  Element_xsl_value_of decode(
      DecodingInputStream in,
      Extension extension)
  throws TdomContentException,
    IOException,
    TdomAttributeException
  {
    // The no-argument constructor runs the required-attribute check after initAttrs(); this
    // override applies the attributes read from the stream before that check.
    // 1. attributes
    final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(2);
    Element_xsl_value_of result = new Element_xsl_value_of()
    {
      @Override
      protected void initAttrs() {
        initAttrsSafe(null, null, attrs);
      }
    };
    // 2. substantials
    // none
    return result;
  }

  @Override
  public
  void __dumpElementSnapshot(
      List<TypedSubstantial<Extension>> substantials)
  {
    // no substantial
  }

  // INTERFACE

  @Override
  public final
  int getTagIndex()
  {
    return TAG_INDEX;
  }

  // GETTERS:

  @Undocumented
  public final
  Element_xsl_value_of.Attr_disable_output_escaping
  getAttr_disable_output_escaping()
  {
    // Swaps the shared unspecified singleton for a fresh, also unspecified, instance before
    // handing it out. Callers may then set a value without changing the constant that every other
    // element and from() share.
    if (attr_disable_output_escaping ==
        Attr_disable_output_escaping.unspecified)
      attr_disable_output_escaping = new Element_xsl_value_of.Attr_disable_output_escaping();
    return attr_disable_output_escaping;
  }

  /**
   * Returns the stored instance unchanged, which may be the shared unspecified singleton. Values
   * must not be set through this reference; use getAttr_disable_output_escaping() for that.
   */
  @Undocumented
  public final
  Element_xsl_value_of.Attr_disable_output_escaping
  readAttr_disable_output_escaping()
  {
    return attr_disable_output_escaping;
  }

  /**
   * Same copy-on-access rule as getAttr_disable_output_escaping(): the shared unspecified constant
   * is never returned here, so setting select cannot leak into other elements.
   */
  @Undocumented
  public final
  Element_xsl_value_of.Attr_select
  getAttr_select()
  {
    if (attr_select ==
        Attr_select.unspecified)
      attr_select = new Element_xsl_value_of.Attr_select();
    return attr_select;
  }

  /**
   * May return the shared Attr_select.unspecified. Read only.
   */
  @Undocumented
  public final
  Element_xsl_value_of.Attr_select
  readAttr_select()
  {
    return attr_select;
  }

  @Override
  protected
  TypedAttribute[] __getAllAttrs()
  {
    // Same order as in encode() and getInterfaceInfo(): disable-output-escaping, then select.
    return new TypedAttribute[] {
        attr_disable_output_escaping,
        attr_select
    };
  }

  // PARSING:

  static
  Element_xsl_value_of
  parse(
      org.w3c.dom.Element element,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomContentException,
    TdomAttributeException
  {
    return new Element_xsl_value_of(element, extension, listener);
  }

  static
  Element_xsl_value_of
  parse(
      ContentMapping mapping,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomContentException,
    TdomAttributeException
  {
    return new Element_xsl_value_of(mapping, extension, listener);
  }

  static
  TypedContent.ParsingConstructor
  <? extends Element_xsl_value_of,
    Element,
    Extension,
    TdomAttributeException>
  getParseClosure()
  {
    // Created on first call and cached in a static field. The null check is not synchronized.
    if (parseClosure == null) {
      parseClosure =
          new TypedContent.ParsingConstructor<Element_xsl_value_of, Element, Extension, TdomAttributeException>() {
            @Override
            public Element_xsl_value_of newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
              return Element_xsl_value_of.parse(mapping, extension, listener);
            }
            @Override
            public Element_xsl_value_of newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
              // Delegates to the SAX stream parser. The mapping variant above goes through the
              // DOM-based constructor.
              return Element_xsl_value_of.parse(stream, extension, listener);
            }
          };
    }
    return parseClosure;
  }

  static
  TypedContent.DecodingConstructor
  <? extends Element_xsl_value_of,
    Extension,
    TdomAttributeException>
  getDecodeClosure()
  {
    // Lazily created and cached like the parse closure.
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_xsl_value_of, Extension, TdomAttributeException>() {
            @Override
            public Element_xsl_value_of newInstance(DecodingInputStream stream, Extension extension) throws TdomContentException, IOException, TdomAttributeException {
              // Reads the two attributes from the stream and returns an element built from them by
              // the no-argument constructor.
              return Element_xsl_value_of.decode(stream, extension);
            }
          };
    }
    return decodeClosure;
  }

  @Override
  protected
  void initAttrs(
      Attributes attrs)
  {
    // attributes
    attr_disable_output_escaping = Attr_disable_output_escaping.from(attrs);
    attr_select = Attr_select.from(attrs);
  }

  // STREAM PARSING:

  /**
   * Extracts a sequence of zero or more {@link Element_xsl_value_of}s from a
   * prefetched SAXEventStream and returns an array of all
   * {@link Element_xsl_value_of}s that have been found.
   * 
   * @param stream reference to the prefetched SAXEventStream
   */
  static
  Element_xsl_value_of[] parseStar(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,
    TdomContentException,
    TdomAttributeException
  {
    final ArrayList<Element_xsl_value_of> temp = new ArrayList<Element_xsl_value_of>();
    // Zero or more: stops at the first start tag that is not xsl:value-of. If there is none at
    // all, the result is a zero-length array.
    while (lookahead(stream, extension, false)) {
      Element_xsl_value_of elem = parse(stream, extension, listener);
      temp.add(elem);
    }
    // Sizing the target array exactly lets toArray fill it rather than allocate a new one.
    return temp.toArray(new Element_xsl_value_of[temp.size()]);
  }

  /**
   * Extracts a sequence of one or more {@link Element_xsl_value_of}s from
   * a prefetched SAXEventStream and returns an array of all found
   * {@link Element_xsl_value_of}s.
   */
  static
  Element_xsl_value_of[] parsePlus(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,
    TdomContentException,
    TdomAttributeException
  {
    final ArrayList<Element_xsl_value_of> temp = new ArrayList<Element_xsl_value_of>();
    // Parses before looking ahead, so at least one element is required. If the first tag is
    // anything else, parse() fails rather than an empty array being returned.
    do { // at least one parse!
      Element_xsl_value_of elem = parse(stream, extension, listener);
      temp.add(elem);
    } while (lookahead(stream, extension, false));
    return temp.toArray(new Element_xsl_value_of[temp.size()]);
  }

  /**
   * Tries to extract a single {@link Element_xsl_value_of} from a
   * prefetched SAXEventStream. If the next XML-substantial in
   * <code>stream</code> is no start tag for an instance of
   * {@link Element_xsl_value_of}, the method assumes that the next
   * substantial belongs to someone else in the caller's context and doesn't
   * try to extract anything, then returns <i>null</i>.
   * @param stream reference to the prefetched SAXEventStream
   * @return a single instance of {@link Element_xsl_value_of} if
   *         <code>stream</code> starts an element that includes a complete
   *         {@link Element_xsl_value_of},
   *         or <code>null</code> otherwise.
   */
  static
  Element_xsl_value_of parseOptional(
      SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,
    TdomContentException,
    TdomAttributeException
  {
    // Returns null without consuming anything when the next start tag belongs to another element.
    Element_xsl_value_of result = null;
    if (lookahead(stream, extension, false))
      result = parse(stream, extension, listener);
    return result;
  }

  /**
   * Checks whether the prefetched SAXEventStream starts a
   * {@link Element_xsl_value_of}.
   * @param stream reference to the prefetched SAXEventStream
   * @return <code>true</code> if <code>stream</code> starts an element
   *         {@link Element_xsl_value_of},
   *         or <code>false</code> otherwise.
   */
  static
  boolean lookahead(
      SAXEventStream stream,
      Extension extension,
      boolean onCommit)
  {
    // The match is on the qualified name, namespace URI included. A value-of element in another
    // namespace is not accepted.
    if (stream.lookaheadStartElement(name))
      return true;
    return false;
  }

  public static
  Element_xsl_value_of parse(
      final SAXEventStream stream,
      Extension extension,
      TypedNode.ParseListener<Element> listener)
  throws TdomXmlException,
    TdomContentException,
    TdomAttributeException
  {
    // 1. start element
    final Location begin = stream.getLocation();
    // The start tag's attributes and locations go into final locals so the anonymous subclass
    // below can capture them for its initAttrs() override.
    final Attributes attrs = matchStartElement(stream, name);
    // 2. match ethereals
    List precedingEthereals = extractEthereals(stream);
    // 3. end element (element has been processed until here!)
    final Location end = stream.getLocation();
    // The end tag must follow directly, with only ethereals after the start tag, because
    // xsl:value-of carries no substantial content.
    matchEndElement(stream, name);
    // 4. create the node
    final Element_xsl_value_of elem = new Element_xsl_value_of()
    {
      // The no-argument constructor calls initAttrs() before checkRequiredAttrs(). This override
      // makes the captured SAX attributes, with their begin/end locations, available during
      // construction.
      @Override
      protected void initAttrs() {
        initAttrsSafe(begin, end, attrs);
      }
    };
    // 5. check the attributes which have not been calculated in (1)
    try {
      // Repeats the required-attribute check so that a missing select is reported with this
      // element and its start location attached.
      elem.checkRequiredAttrs();
    }
    catch (TdomAttributeMissingException e) {
      e.setContextAndLocation(elem, begin);
      throw e;
    }
    // 6. put preceding ethereals
    if (!precedingEthereals.isEmpty())
      elem.getPrecedingEthereals().addAll(precedingEthereals);
    // 7. match tailing ethereals
    List trailingEthereals = extractEthereals(stream);
    // Ethereals after the end tag are kept on this element's trailing container rather than passed
    // on to the next sibling.
    if (!trailingEthereals.isEmpty())
      elem.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    // 8. notify listener (if any)
    if (listener != null) listener.element(elem);
    // 9. return the element
    return elem;
  }

  // SEMIPARSING:

  /**
   * Extracts a sequence of zero or more {@link Element_xsl_value_of}s from an
   * Iterator.MultipleLookaheadIterator<? extends Element> and returns an
   * array of all {@link Element_xsl_value_of}s that have been found.
   * 
   * @param iterator reference to the prefetched
   *          Iterator.MultipleLookaheadIterator<? extends Element>
   */
  static
  Element_xsl_value_of[] semiparseStar(
      Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    final ArrayList<Element_xsl_value_of> temp = new ArrayList<Element_xsl_value_of>();
    while (lookahead(iterator, false)) {
      Element_xsl_value_of elem = semiparse(iterator);
      temp.add(elem);
    }
    return temp.toArray(new Element_xsl_value_of[temp.size()]);
  }

  /**
   * Extracts a sequence of one or more {@link Element_xsl_value_of}s from
   * a prefetched Iterator.MultipleLookaheadIterator<? extends Element> and
   * returns an array of all found
   * {@link Element_xsl_value_of}s.
   */
  static
  Element_xsl_value_of[] semiparsePlus(
      Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    final ArrayList<Element_xsl_value_of> temp = new ArrayList<Element_xsl_value_of>();
    do { // at least one parse!
      Element_xsl_value_of elem = semiparse(iterator);
      temp.add(elem);
    } while (lookahead(iterator, false));
    return temp.toArray(new Element_xsl_value_of[temp.size()]);
  }

  /**
   * Tries to extract a single {@link Element_xsl_value_of} from an
   * Iterator.MultipleLookaheadIterator<? extends Element>. If the head of
   * <code>iterator</code> is no xml:element for an instance of
   * {@link Element_xsl_value_of}, the method assumes that the next
   * substantial belongs to someone else in the caller's context and doesn't
   * try to extract anything, then returns <i>null</i>.
   * @param iterator reference to the prefetched
   *          Iterator.MultipleLookaheadIterator<? extends Element>
   * @return a single instance of {@link Element_xsl_value_of} if
   *         <code>iterator</code>'s head is an xml:element that includes a
   *         complete {@link Element_xsl_value_of},
   *         or <code>null</code> otherwise.
   */
  @Opt
  static
  Element_xsl_value_of semiparseOptional(
      Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    Element_xsl_value_of result = null;
    if (lookahead(iterator, false))
      result = semiparse(iterator);
    return result;
  }

  /**
   * Checks whether the head of an
   * Iterator.MultipleLookaheadIterator<? extends Element> is a
   * {@link Element_xsl_value_of}.
   * @param iterator reference to the prefetched
   *          Iterator.MultipleLookaheadIterator<? extends Element>
   * @return <code>true</code> if <code>iterator</code>'s head is a
   *         {@link Element_xsl_value_of},
   *         or <code>false</code> otherwise.
   */
  static
  boolean lookahead(
      Iterators.MultipleLookaheadIterator<? extends Element> iterator, boolean onCommit)
  {
    // 1. exhausted iterator?
    if (!iterator.hasNext()) return false;
    // 2. start element
    if (iterator.lookahead(0).getTagIndex() == TAG_INDEX)
      return true;
    return false;
  }

  static
  Element_xsl_value_of semiparse(
      Iterators.MultipleLookaheadIterator<? extends Element> iterator)
  throws TdomContentException
  {
    // 1. exhausted iterator?
    if (!iterator.hasNext()) {
      // An empty iterator is an error here, unlike lookahead(), which returns false. semiparsePlus
      // therefore fails on empty input instead of returning an empty array.
      throw new TdomContentEndException((Location) null);
    }
    // 2. start element
    final Element elem = iterator.lookahead(0);
    // The cast relies on TAG_INDEX identifying this class only. A head with any other index is
    // left in the iterator and reported as unexpected.
    if (elem.getTagIndex() == TAG_INDEX)
      return (Element_xsl_value_of) iterator.next();
    // 3. any other element is not accepted
    throw new TdomContentException((Location) null, elem.getName());
  }

  // HOSTING:

  @Override
  public
  void host(
      Visitor visitor)
  {
    visitor.visit(this);
  }

  @Override
  public
  void identify(
      BaseMatcher matcher)
  {
    matcher.action(this);
  }

  // STATE VALIDATION METHODS:
  protected
  void initAttrs()
  throws TdomAttributeSyntaxException
  {
    // empty
  }

  // default method is empty:
  protected
  void initAttrsSafe()
  {
    // empty
  }

  public final
  Element_xsl_value_of checkRequiredAttrs()
  throws TdomAttributeMissingException
  {
    try {
      // Only select is checked. disable-output-escaping is implied and may stay unspecified.
      attr_select.checkRequired();

      return this;
    }
    catch (TdomAttributeMissingException e) {
      // The element is attached as context so the missing-attribute error can be traced to it.
      e.setContext(this);
      throw e;
    }
  }

  // META-INFORMATION:

  @Undocumented
  public static
  TypedDTD.ElementInfo getInterfaceInfo()
  {
    // Lists both attributes in declaration order for DTD meta-queries.
    return new TypedDTD.ElementInfo(
        name,
        Element_xsl_value_of.class,
        Attr_disable_output_escaping.getInterfaceInfo(),
        Attr_select.getInterfaceInfo()
    );
  }

}
