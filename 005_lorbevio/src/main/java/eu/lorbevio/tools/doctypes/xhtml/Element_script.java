/*
 * Represents an XHTML script element as a typed node: a list of character-data content items plus
 * six attribute fields, each starting as its attribute class's shared unspecified instance.
 * Instances come from several routes: public constructors for code that builds documents, a DOM
 * parsing constructor, a SAX stream parser, a binary decoder paired with encode, and semiparse
 * methods that pick already-built elements off a lookahead iterator. The SAX and decode routes
 * build through the public content constructor. They use an anonymous subclass whose initAttrs
 * override applies attributes captured before construction. The public constructors and the
 * parsing routes end with checkRequiredAttrs, which tests only the type attribute.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Declaration from DTD:
 * 
 * <pre>
 * &lt;!ELEMENT script (#PCDATA)&gt;
 * </pre>
 */
@User
public class Element_script
        extends Element_misc_inline
        implements Attr_id.Owner, Attr_charset.Owner, TypedElement.PCDataContainer, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {
  /**
   * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare each
   * candidate's tag index against it before consuming or casting.
   */
  public static final int TAG_INDEX = 7;

  /**
   * Optional enumerated defer attribute whose only legal value is the string "defer". When the
   * attribute is absent from the source, the from methods return the shared unspecified instance
   * rather than a new object. It has no default, and checkRequired never complains.
   */
  @User
  public static class Attr_defer
          extends EnumerationAttribute<Attr_defer.Value>
          implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
    /**
     * Single-constant enumeration; getStringValue gives the literal as written in the document.
     */
    public static enum Value implements EnumerationValue {
      Value_defer("defer"),
      ;

      private final String value;

      private Value(String value) {
        this.value = value;
      }

      public final String getStringValue() {
        return value;
      }

    }

    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "defer");

    /**
     * Lookup from attribute text to constant, exposed through getValueMap; it holds exactly one
     * entry, filled by the static block below.
     */
    private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();
    private static final Value[] values = Value.values();

    static {
      valueMap.put("defer", Value.Value_defer);
    }

    /**
     * Null means the attribute has no default, and getDefaultValue returns it as-is.
     */
    static final Value defaultValue = null;

    /**
     * Shared marker for an absent defer attribute, made unspecified once in the static block. The
     * enclosing element's getAttr_defer swaps it for a fresh instance before returning, so callers
     * of that getter never receive this shared object.
     */
    public static final Attr_defer unspecified = new Attr_defer();
    static {
      unspecified.makeUnspecified();
    }

    /**
     * Constructor for "unspecified"
     */
    Attr_defer() {
    }

    /**
     * @param value
     */
    Attr_defer(@Opt Value value)
            throws TdomAttributeSyntaxException {
      super(value);
    }

    /**
     * @param value
     */
    Attr_defer(@Opt String value)
            throws TdomAttributeSyntaxException {
      super(value);
    }

    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    /**
     * Routes through the two-argument inherited setter with the safeValues token, since a Value
     * constant is one of the declared values by construction.
     */
    public void setValue(Value value) {
      setValue(value, safeValues);
    }

    /**
     * Empty because defer is implied: its absence is never an error.
     */
    public void checkRequired() {
    }

    @User
    public static Attr_defer from(org.w3c.dom.Element e)
            throws TdomAttributeSyntaxException {
      // find yields null when the attribute is missing. A present value goes through the String
      // constructor, which declares a syntax exception.
      String value = find(e, namespaceName);
      return (value != null) ? new Attr_defer(value) : unspecified;
    }

    @User
    public static Attr_defer from(Attributes attributes)
            throws TdomAttributeSyntaxException {
      String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_defer(value) : unspecified;
    }

    public final boolean isOptional() {
      return true;
    }

    public final boolean isFixed() {
      return false;
    }

    protected final HashMap<String, ? extends Value> getValueMap() {
      return valueMap;
    }

    protected final Class<Value> getValueClass() {
      return Value.class;
    }

    public final Value getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_defer.class);
    }

  }

  /**
   * Optional CDATA src attribute. Its constructors and from methods declare no syntax exception,
   * and absence maps to the shared unspecified instance.
   */
  @User
  public static class Attr_src
          extends CDataAttribute
          implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "src");

    static final String defaultValue = null;

    public static final Attr_src unspecified = new Attr_src();
    static {
      unspecified.makeUnspecified();
    }

    /**
     * Constructor for "unspecified"
     */
    Attr_src() {
    }

    /**
     * @safe Unchecked constructor for CDATA attribute.
     * @param value
     */
    Attr_src(@Opt String value) {
      super(safeValues, value);
    }

    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    public void setValue(String value) {
      setValue(value, safeValues);
    }

    public void checkRequired() {
    }

    @User
    public static Attr_src from(org.w3c.dom.Element e) {
      String value = find(e, namespaceName);
      return (value != null) ? new Attr_src(value) : unspecified;
    }

    @User
    public static Attr_src from(Attributes attributes) {
      String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_src(value) : unspecified;
    }

    public final boolean isOptional() {
      return true;
    }

    public final boolean isFixed() {
      return false;
    }

    public final String getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_src.class);
    }

  }

  /**
   * Required CDATA type attribute; its checkRequired is the only one among the nested attribute
   * classes that can throw.
   */
  @User
  public static class Attr_type
          extends CDataAttribute
          implements Visitable<Visitor>, Matchable<Matcher> {
    @User
    public static final NamespaceName namespaceName = new NamespaceName("", "", "type");

    static final String defaultValue = null;

    public static final Attr_type unspecified = new Attr_type();
    static {
      unspecified.makeUnspecified();
    }

    /**
     * Constructor for "unspecified"
     */
    Attr_type() {
    }

    /**
     * @safe Unchecked constructor for CDATA attribute.
     * @param value
     */
    Attr_type(String value) {
      super(safeValues, value);
    }

    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    public void checkRequired()
            throws TdomAttributeMissingException {
      // The owning element is attached afterwards: Element_script.checkRequiredAttrs catches this
      // exception, calls setContext with itself and rethrows.
      if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
    }

    @User
    public static Attr_type from(org.w3c.dom.Element e) {
      // An absent type yields the shared unspecified instance, so from itself never throws; the
      // required rule is enforced separately through checkRequired.
      String value = find(e, namespaceName);
      return (value != null) ? new Attr_type(value) : unspecified;
    }

    @User
    public static Attr_type from(Attributes attributes) {
      String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_type(value) : unspecified;
    }

    public final boolean isOptional() {
      return false;
    }

    public final boolean isFixed() {
      return false;
    }

    public final String getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_type.class);
    }

  }

  /**
   * The xml:space attribute in the XML namespace, declared fixed with the single value preserve,
   * which is also its default. isOptional is false, yet checkRequired is empty and never throws.
   */
  @User
  public static class Attr_xml_space
          extends EnumerationAttribute<Attr_xml_space.Value>
          implements Visitable<Visitor>, Matchable<Matcher> {
    public static enum Value implements EnumerationValue {
      Value_preserve("preserve"),
      ;

      private final String value;

      private Value(String value) {
        this.value = value;
      }

      public final String getStringValue() {
        return value;
      }

    }

    @User
    public static final NamespaceName namespaceName = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

    private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();
    private static final Value[] values = Value.values();

    static {
      valueMap.put("preserve", Value.Value_preserve);
    }

    /**
     * The default is the one legal constant, so getDefaultValue returns preserve for every
     * instance, including the unspecified one.
     */
    static final Value defaultValue = Value.Value_preserve;

    public static final Attr_xml_space unspecified = new Attr_xml_space();
    static {
      unspecified.makeUnspecified();
    }

    /**
     * Constructor for "unspecified"
     */
    Attr_xml_space() {
    }

    /**
     * @param value
     */
    Attr_xml_space(Value value)
            throws TdomAttributeSyntaxException {
      super(value);
    }

    /**
     * @param value
     */
    Attr_xml_space(String value)
            throws TdomAttributeSyntaxException {
      super(value);
    }

    public void host(Visitor visitor) {
      visitor.visit(this);
    }

    public void identify(Matcher matcher) {
      matcher.action(this);
    }

    public final NamespaceName getNamespaceName() {
      return namespaceName;
    }

    public void setValue(Value value) {
      setValue(value, safeValues);
    }

    public void checkRequired() {
    }

    @User
    public static Attr_xml_space from(org.w3c.dom.Element e)
            throws TdomAttributeSyntaxException {
      String value = find(e, namespaceName);
      // A present value goes through the String constructor, which declares a syntax exception; an
      // absent one gives the shared unspecified instance.
      return (value != null) ? new Attr_xml_space(value) : unspecified;
    }

    @User
    public static Attr_xml_space from(Attributes attributes)
            throws TdomAttributeSyntaxException {
      String value = find(attributes, namespaceName);
      return (value != null) ? new Attr_xml_space(value) : unspecified;
    }

    public final boolean isOptional() {
      return false;
    }

    public final boolean isFixed() {
      return true;
    }

    protected final HashMap<String, ? extends Value> getValueMap() {
      return valueMap;
    }

    protected final Class<Value> getValueClass() {
      return Value.class;
    }

    public final Value getDefaultValue() {
      return defaultValue;
    }

    public static TypedDTD.AttributeInfo getInterfaceInfo() {
      return new TypedDTD.AttributeInfo(namespaceName, Attr_xml_space.class);
    }

  }

  /**
   * Factory handed to the inherited mixed-content parse, semiparse and decode helpers;
   * createContent(String) wraps each run of character data in an UnmixedContent.
   */
  private static class ContentFactory
          extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
    private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
            new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
    private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
            new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    ContentFactory() {
      super(true);
    }

    public Element.UnmixedContent createContent(String data) {
      return new Element.UnmixedContent(data);
    }

    /**
     * The declaration allows only #PCDATA, so element children do not belong here; with assertions
     * enabled this fails, otherwise it returns null.
     */
    public Element.UnmixedContent createContent(int tagIndex, TypedElement content) {
      assert false : false;
      return null;
    }

    public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex) {
      return parseClosures.get(tagIndex);
    }

    public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
      return decodeClosures.get(tagIndex);
    }

  }

  // ATTRIBUTES
  private Attr_id attr_id = Attr_id.unspecified;
  /**
   * Each attribute field starts as its class's shared unspecified instance. The get methods
   * replace it on first access, and the parse routes assign values read from the source.
   */
  private Attr_charset attr_charset = Attr_charset.unspecified;
  private Attr_type attr_type = Attr_type.unspecified;
  private Attr_src attr_src = Attr_src.unspecified;
  private Attr_defer attr_defer = Attr_defer.unspecified;
  private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
  // CONTENT
  private static ContentFactory factory;
  /**
   * The field is final, so setContent and the constructors fill this same list in place rather
   * than replacing it.
   */
  @User
  public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
  /**
   * Shared zero-length array, used as the no-argument constructor's content and as the initial
   * array passed to the SAX parseMixed call.
   */
  @User
  public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];
  // ELEMENT SPECIFIC
  /** Tag name of the xhtml DOCTYPE element "script" */
  public static final String TAG_NAME = "script";
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  static final String prefix = "";
  static final String localName = TAG_NAME;
  /**
   * Qualified element name in the XHTML namespace with an empty prefix; the SAX lookahead and the
   * start and end tag matching in parse compare against it.
   */
  public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
  /**
   * Singletons created lazily by getParseClosure and getDecodeClosure and then reused.
   */
  private static TypedContent.ParsingConstructor<? extends Element_script, Element, Extension, TdomAttributeException> parseClosure;
  private static TypedContent.DecodingConstructor<? extends Element_script, Extension, TdomAttributeException> decodeClosure;

  /**
   * Regular constructor, not intended for parser.
   * @param uc
   */
  public Element_script(Element.UnmixedContent... uc)
          throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    super(name);
    this.content.addAll(Arrays.asList(uc));
    try {
      // initAttrs is empty in this class. The anonymous subclasses created by parse and decode
      // override it to load their captured attributes, and those overrides run here, during
      // construction.
      initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      // The syntax exception is given this element as context before it is rethrown, so the report
      // points at the element being built.
      e.setContext(this);
      throw e;
    }
    // The remaining order is fixed: safe defaults, then the set hook, then the required-attribute
    // check last.
    initAttrsSafe();
    set();
    checkRequiredAttrs();
  }

  /**
   * Parsing constructor.
   * @param e
   * @param extension
   * @param pl
   * @throws TdomAttributeException
   * @throws TdomContentException
   */
  private Element_script(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    super(e);
    // The DOM route reads all six attributes, including xml:space, straight from the element. It
    // then parses the child nodes into content through the shared factory.
    attr_id = Attr_id.from(e);
    attr_charset = Attr_charset.from(e);
    attr_type = Attr_type.from(e);
    attr_src = Attr_src.from(e);
    attr_defer = Attr_defer.from(e);
    attr_xml_space = Attr_xml_space.from(e);
    parseMixed(factory(), extension, pl, e, this.content);
    // Runs after attributes and content are in place; only a missing type can make it throw.
    checkRequiredAttrs();
  }

  /**
   * Parsing constructor.
   * @param mapping
   * @param extension
   * @param pl
   * @throws TdomAttributeException
   */
  // package accessibility
  Element_script(ContentMapping mapping, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // extractElement obtains the DOM element from the mapping, and construction then continues in
    // the DOM parsing constructor.
    this(extractElement(mapping), extension, pl);
  }

  /**
   * @safe
   * @param uc
   */
  public Element_script(TypedAttribute.SafeValues sv, Element.UnmixedContent... uc) throws TdomAttributeMissingException {
    // This route never calls initAttrs, so it declares no syntax exception; the sv argument only
    // selects the overload and is not read.
    super(name);
    this.initAttrsSafe();
    this.content.addAll(Arrays.asList(uc));
    this.set();
    this.checkRequiredAttrs();
  }

  /**
   * Convenience constructor for contents only containing PCDATA neither having
   * embedded elements, there can be only one such content.
   * @param pcdata
   */
  @User
  public Element_script(String pcdata)
          throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // Wraps the string as the single content item and goes through the checked regular
    // constructor.
    this(new Element.UnmixedContent(pcdata));
  }

  /**
   * Convenience safe constructor for contents only containing PCDATA neither
   * having embedded elements, there can be only one such content.
   * @param pcdata
   */
  @User
  public Element_script(TypedAttribute.SafeValues sv, String pcdata)
          throws TdomAttributeMissingException {
    this(sv, new Element.UnmixedContent(pcdata));
  }

  /**
   * Semiparsing constructor.
   * @param substantials
   * @throws TdomContentException
   */
  @SafeVarargs
  private Element_script(TypedAttribute.__PreAtts _ignore, TypedSubstantial<Extension>... substantials)
          throws TdomContentException {
    // Fills content from the substantial tokens but sets no attributes and checks nothing. The
    // marker parameter keeps this signature apart from the public varargs constructor, and both
    // public callers run the required check afterwards.
    super(name);
    semiparseMixed(factory(), substantials, content);
    set();
  }

  /**
   * Semiparsing ethereal constructor for ethereal substantial tokens, must check attributes
   * in the content of this element.
   * @param attributes
   * @param substantials
   * @throws TdomAttributeMissingException
   * @throws TdomContentException
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_script(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
          throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // The order is: the SAX attributes first, then the initAttrs hook, then safe defaults, then
    // the required check. Passing null skips only the first step.
    this(TypedAttribute.__preAtts, substantials);
    if (attributes != null) this.initAttrs(attributes);
    try {
      this.initAttrs();
    }
    catch (TdomAttributeSyntaxException e) {
      e.setContext(this);
      throw e;
    }
    this.initAttrsSafe();
    this.checkRequiredAttrs();
  }

  /**
   * Semiparsing regular constructor, must check attributes in the content of this element.
   * @param substantials
   * @throws TdomAttributeMissingException
   * @throws TdomContentException
   */
  @SafeVarargs
  public Element_script(TypedSubstantial<Extension>... substantials)
          throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
    // No attribute source is consulted, so the fields keep their initial unspecified instances
    // when the required check runs.
    this(TypedAttribute.__preAtts, substantials);
    this.checkRequiredAttrs();
  }

  /**
   * Initializes a new instance with empty content.
   */
  @User
  public Element_script() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
    // Delegates with the shared empty array, so content starts empty and attribute handling is the
    // regular constructor's.
    this(EMPTY_CONTENT);
  }

  /**
   * Hook called by every constructor except the DOM and mapping parsing ones; it does nothing for
   * this element.
   */
  public void set() {}

  public final void encode(EncodingOutputStream out, Extension extension)
          throws IOException {
    // Writes id, charset, type, src and defer in that order, then the content items with their
    // count. decode reads exactly five attributes back, so the two methods must change together.
    TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(out);
    ae.encode(attr_id, extension);
    ae.encode(attr_charset, extension);
    ae.encode(attr_type, extension);
    ae.encode(attr_src, extension);
    ae.encode(attr_defer, extension);
    encodeMixed(out, extension, content.size(), content.iterator());
  }

  static Element_script decode(DecodingInputStream in, Extension extension)
          throws TdomAttributeException, IOException, TdomContentException {
    // Five matches the number of attributes encode writes, and they are read before the content,
    // the same order encode uses.
    final Attributes startAtts = new TypedElement.AttributeDecoder(in).decode(5);
    // The decoded attributes reach the element through an anonymous subclass whose initAttrs
    // override runs inside the regular constructor, after the content is added.
    return new Element_script(decodeMixed(factory(), in, extension, Element.UnmixedContent.class, -1)) {
      protected void initAttrs() throws TdomAttributeSyntaxException {
        super.initAttrs(startAtts);
      }

    };
  }

  /**
   * Appends each content item's token in list order after whatever tokenlist already holds.
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tokenlist) {
    for (Element.UnmixedContent c : content)
      tokenlist.add(c.getContent());
  }

  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @User
  public final Attr_id getAttr_id() {
    // The shared unspecified instance is swapped for a fresh one on the first call, so the
    // returned object belongs to this element alone; the same pattern repeats in the getters
    // below.
    if (attr_id == Attr_id.unspecified) attr_id = new Attr_id();
    return attr_id;
  }

  @User
  public final Attr_id readAttr_id() {
    // Returns the field without the swap, so it may return the shared static unspecified instance
    // that every element without an id also holds.
    return attr_id;
  }

  @User
  public final Attr_charset getAttr_charset() {
    if (attr_charset == Attr_charset.unspecified) attr_charset = new Attr_charset();
    return attr_charset;
  }

  @User
  public final Attr_charset readAttr_charset() {
    return attr_charset;
  }

  @User
  public final Attr_type getAttr_type() {
    if (attr_type == Attr_type.unspecified) attr_type = new Attr_type();
    return attr_type;
  }

  @User
  public final Attr_type readAttr_type() {
    return attr_type;
  }

  @User
  public final Attr_src getAttr_src() {
    if (attr_src == Attr_src.unspecified) attr_src = new Attr_src();
    return attr_src;
  }

  @User
  public final Attr_src readAttr_src() {
    return attr_src;
  }

  @User
  public final Attr_defer getAttr_defer() {
    if (attr_defer == Attr_defer.unspecified) attr_defer = new Attr_defer();
    return attr_defer;
  }

  @User
  public final Attr_defer readAttr_defer() {
    return attr_defer;
  }

  @User
  public final Attr_xml_space getAttr_xml_space() {
    if (attr_xml_space == Attr_xml_space.unspecified) attr_xml_space = new Attr_xml_space();
    return attr_xml_space;
  }

  @User
  public final Attr_xml_space readAttr_xml_space() {
    return attr_xml_space;
  }

  // SIMPLE GETTERS

  protected TypedAttribute[] __getAllAttrs() {
    // Returns the current field values in a fixed order, possibly the shared unspecified
    // instances; a new array is built on each call.
    return new TypedAttribute[] {
      attr_id,
      attr_charset,
      attr_type,
      attr_src,
      attr_defer,
      attr_xml_space
    };
  }

  // other stuff

  public String getPCData() {
    // Delegates to the inherited static helper, passing this element.
    return getPCData(this);
  }

  /**
   * Created on first use and then reused by every parse, semiparse and decode call in this class.
   */
  private static ContentFactory factory() {
    if (factory == null) factory = new ContentFactory();
    return factory;
  }

  @User
  public void setContent(Element.UnmixedContent... uc) {
    // Clears first, so the call replaces rather than appends; the list object itself stays the
    // same.
    content.clear();
    content.addAll(Arrays.asList(uc));
  }

  @User
  public List<Element.UnmixedContent> getContent() {
    // Returns the live list itself, so changes made through it change this element.
    return content;
  }

  // INTERFACE

  /**
   * @package
   */
  static Element_script parse(
          org.w3c.dom.Element element,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    // Package entry for DOM parsing; goes through the private DOM constructor.
    return new Element_script(element, extension, pl);
  }

  /**
   * @package
   */
  static Element_script parse(
          ContentMapping mapping,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException {
    return new Element_script(mapping, extension, pl);
  }

  /** Implements {@link Identifiable} */
  @User
  public String getId() {
    // Goes through getAttr_id, so reading the id of an element without one also replaces its
    // unspecified attribute with a fresh instance.
    return getAttr_id().getValue();
  }

  /** Implements {@link Identifiable} */
  @User
  public IdAttribute getIdAttribute() {
    return getAttr_id();
  }

  static TypedContent.ParsingConstructor<? extends Element_script, Element, Extension, TdomAttributeException> getParseClosure() {
    // Built once on first request. The two newInstance overloads forward to the matching static
    // parse method, one for a content mapping and one for a SAX event stream.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_script, Element, Extension, TdomAttributeException>() {
        public Element_script newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
                throws TdomAttributeException, TdomContentException {
          return Element_script.parse(mapping, extension, pl);
        }

        public Element_script newInstance(SAXEventStream events, Extension extension, TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
                throws TdomAttributeException, TdomContentException, TdomXmlException {
          return Element_script.parse(events, extension, pl);
        }

      };
    }
    return parseClosure;
  }

  static TypedContent.DecodingConstructor<? extends Element_script, Extension, TdomAttributeException> getDecodeClosure() {
    if (decodeClosure == null) {
      // Same lazy pattern; the single newInstance forwards to decode.
      decodeClosure = new TypedContent.DecodingConstructor<Element_script, Extension, TdomAttributeException>() {
        public Element_script newInstance(DecodingInputStream in, Extension extension)
                throws TdomAttributeException, IOException, TdomContentException {
          return Element_script.decode(in, extension);
        }

      };
    }
    return decodeClosure;
  }

  /**
   * @semiparse
   * @see {@link #initAttrs()}
   */
  protected void initAttrs(Attributes events)
          throws TdomAttributeSyntaxException {
    // Reads five attributes from the SAX set; xml:space is not read here and keeps its current
    // value.
    attr_id = Attr_id.from(events);
    attr_charset = Attr_charset.from(events);
    attr_type = Attr_type.from(events);
    attr_src = Attr_src.from(events);
    attr_defer = Attr_defer.from(events);
  }

  static Element_script[] parseStar(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    // Zero or more: loops while the next event starts a script element, and returns an empty array
    // when none does.
    ArrayList<Element_script> appearance = new ArrayList<Element_script>();
    while (lookahead(events, extension, false)) {
      appearance.add(parse(events, extension, pl));
    }
    return appearance.toArray(new Element_script[appearance.size()]);
  }

  static Element_script[] parsePlus(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    ArrayList<Element_script> appearance = new ArrayList<Element_script>();
    // One or more: the first element is parsed without a lookahead check, so the stream must
    // already be at a script start tag.
    do {
      appearance.add(parse(events, extension, pl));
    } while (lookahead(events, extension, false));
    return appearance.toArray(new Element_script[appearance.size()]);
  }

  static Element_script parseOptional(
          SAXEventStream events,
          Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomXmlException, TdomContentException {
    // Returns null, not an empty result, when the next event is not a script start tag.
    if (lookahead(events, extension, false)) {
      return parse(events, extension, pl);
    }
    return null;
  }

  static boolean lookahead(SAXEventStream events, Extension extension, boolean skipEthereals) {
    // Only the start-element name is tested; extension and skipEthereals do not affect the result.
    if (events.lookaheadStartElement(name)) return true;
    return false;
  }

  public static Element_script parse(SAXEventStream events, Extension extension,
          TypedNode.ParseListener<eu.lorbevio.tools.doctypes.xhtml.Element> pl)
          throws TdomAttributeException, TdomContentException, TdomXmlException {
    // The location is taken before the start tag is consumed, so it marks where the element
    // begins; it is used in the attribute initializer and in the missing-attribute report.
    final Location start = events.getLocation();
    final Attributes startAtts = matchStartElement(events, name);
    // Ethereals between the start tag and the content are pulled out here and later attached as
    // the new element's preceding ethereals.
    List leadingEthereals = extractEthereals(events);
    final Element.UnmixedContent[] content
            = parseMixed(factory(), events, extension, pl, EMPTY_CONTENT);
    // The end location is recorded before the end tag is matched. Both locations go to the
    // attribute initializer together with the start-tag attributes.
    final Location end = events.getLocation();
    matchEndElement(events, name);
    // Building through the regular constructor runs the anonymous initAttrs override, which
    // applies the captured start-tag attributes with their locations.
    final Element_script parsed = new Element_script(content) {
      protected void initAttrs() throws TdomAttributeSyntaxException {
        super.initAttrs(start, end, startAtts);
      }

    };
    try {
      // Re-runs the required check. On failure it attaches both this element and the start
      // location before rethrowing.
      parsed.checkRequiredAttrs();
    }
    catch (TdomAttributeMissingException e) {
      e.setContextAndLocation(parsed, start);
      throw e;
    }
    if (!leadingEthereals.isEmpty())
      parsed.getPrecedingEthereals().addAll(leadingEthereals);
    // Ethereals after the end tag become the element's trailing ethereals.
    List trailingEthereals = extractEthereals(events);
    if (!trailingEthereals.isEmpty())
      parsed.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    // The listener, if given, is called only after the element is complete and its ethereals are
    // attached.
    if (pl != null) pl.element(parsed);
    return parsed;
  }

  /**
   * @semiparse
   */
  static Element_script[] semiparseStar(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    // Zero or more from the iterator; each loop step consumes one already-built element.
    final ArrayList<Element_script> appearance = new ArrayList<Element_script>();
    while (lookahead(iter, false)) {
      appearance.add(semiparse(iter));
    }
    return appearance.toArray(new Element_script[appearance.size()]);
  }

  /**
   * @semiparse
   */
  static Element_script[] semiparsePlus(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    final ArrayList<Element_script> appearance = new ArrayList<Element_script>();
    // At least one: semiparse throws if the iterator is empty or if its next element is not a
    // script.
    do {
      appearance.add(semiparse(iter));
    } while (lookahead(iter, false));
    return appearance.toArray(new Element_script[appearance.size()]);
  }

  /**
   * @semiparse
   */
  @Opt
  static Element_script semiparseOptional(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    // Returns null without consuming anything when the next element is not a script.
    if (lookahead(iter, false)) return semiparse(iter);
    else return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean skipEthereals) {
    // Peeks without consuming; an exhausted iterator yields false.
    if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) return true;
    return false;
  }

  /**
   * @semiparse
   */
  static Element_script semiparse(LookaheadIterator<? extends Element> iter)
          throws TdomContentException {
    // An exhausted iterator raises a content-end exception. A wrong next element raises a content
    // exception naming that element and is not consumed; the iterator advances and casts only
    // after the tag index matches.
    if (!iter.hasNext()) throw new TdomContentEndException(null);
    Element adp = iter.lookahead(0);
    if (adp.getTagIndex() == TAG_INDEX) return (Element_script) iter.next();
    else throw new TdomContentException(null, adp.getName());
  }

  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  public void identify(BaseMatcher matcher) {
    matcher.action(this);
  }

  /**
   * Empty here. The anonymous subclasses in parse and decode override it, and the regular and
   * ethereal constructors call it.
   */
  protected void initAttrs()
          throws TdomAttributeSyntaxException {
  }

  /**
   * Empty hook. The regular and ethereal constructors call it after initAttrs, and the safe
   * constructor calls it before adding content.
   */
  protected void initAttrsSafe() {
  }

  public final Element_script checkRequiredAttrs()
          throws TdomAttributeMissingException {
    try {
      // Only type is checked because it is the one required attribute. A failure gets this element
      // as context and is rethrown; on success the method returns this, so calls can be chained.
      attr_type.checkRequired();
    }
    catch (TdomAttributeMissingException e) {
      e.setContext(this);
      throw e;
    }
    return this;
  }

  /**
   * returns name, type, and attribute information, to be used in a TdomInterface
   */
  @User
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Lists the four attribute classes nested in this class; id and charset are not included.
    return new TypedDTD.ElementInfo(
      name,
      Element_script.class,
      Attr_type.getInterfaceInfo(),
      Attr_src.getInterfaceInfo(),
      Attr_defer.getInterfaceInfo(),
      Attr_xml_space.getInterfaceInfo()
    );
  }

}
