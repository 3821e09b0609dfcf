package eu.lorbevio.tools.doctypes.xhtml;

/**
 * Typed representation of the optional name token attribute "xml:lang"
 * in namespace "http://www.w3.org/XML/1998/namespace".
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Attr_xml_lang extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
               eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
               eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
  // typed interface:
  /**
   * This interface provides a typed accessor method for the attribute ( which
   * may be {@link Attr_xml_lang#unspecified} ).
   */
  public static interface Owner {
    /**
     * Gets the attribute of this element ( which may be {@link Attr_xml_lang#unspecified}
     * ).
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_xml_lang getAttr_xml_lang();

    /**
     * Reads the attribute of this element.
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_xml_lang readAttr_xml_lang();
  } // interface Owner

  // Runtime name:
  /**
   * TDOM generated namespaceName object: <br>
   * <em>Namespace:</em>&nbsp;"http://www.w3.org/XML/1998/namespace"<br>
   * <em>URI:</em>&nbsp;"http://www.w3.org/XML/1998/namespace"<br>
   * <em>Prefix:</em>&nbsp;"xml"<br>
   * <em>Local Name:</em>&nbsp;"lang"<br>
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static final eu.lorbevio.tools.util.NamespaceName namespaceName =
      new eu.lorbevio.tools.util.NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "lang");

  // Default value:
  /**
   * The default - none, since it is an implied attribute.
   */
  static final String defaultValue = null;

  // Unspecified attribute:
  /**
   * If no instance of this attribute is found in the input document, this singleton instance
   * is used by the {@link Owner typed element interface}.
   * This is possible because it is implied.
   * It does not represent any data.
   */
  public static final Attr_xml_lang unspecified = new Attr_xml_lang();

  static {
    // The singleton is flagged after construction, so any instance built by the no-argument
    // constructor is not unspecified unless this call is made.
    unspecified.makeUnspecified();
  } // static

  // Package-private constructor:
  /**
   * Constructor for the {@link #unspecified} singleton.
   */
  Attr_xml_lang() {
    // No value is stored here; the unspecified state comes only from the static block above.
    super();
    // the unspecified instance is marked explicitly
  } // constructor

  /**
   * Public constructor for user-created instances.
   */
  public Attr_xml_lang(final @eu.lorbevio.tools.annotations.Opt String value)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    // Unlike the CDATA attributes, this constructor can throw a syntax exception, declared for a
    // string that is not a valid name token.
    super(value);
  } // constructor(String)

  /* ===========================================================================
   * [Implementation of Visitable] */
  @Override
  public void host(final Visitor visitor) {
    // Double dispatch: the visitor's overload for this exact type is chosen, so renaming the class
    // breaks the matching visit method.
    visitor.visit(this);
  }

  /**
   * Same double dispatch as host, routed to the matcher's action overload for this type.
   */
  @Override
  public void identify(final Matcher identifier) {
    identifier.action(this);
  }
  
  /* ===========================================================================
   * Attribute name */
  @Override
  public final eu.lorbevio.tools.util.NamespaceName
      getNamespaceName() {
    // The name carries the xml prefix and its namespace URI, so lookups match the prefixed
    // attribute rather than a plain "lang".
    return namespaceName;
  } // getNamespaceName()

  /* ===========================================================================
   * checkRequired(): an implied attribute has nothing to check */
  @Override
  public void checkRequired() {
  } // checkRequired()

  /* ===========================================================================
   * Static "factory methods": */
  /**
   * Delivers an Attr_xml_lang object corresponding to this element
   * by looking up the attribute in the given DOM element.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * DOM Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_xml_lang from(final org.w3c.dom.Element element)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    // Absent attribute gives the singleton; a present value that is not a valid token throws.
    final String value = find(element, namespaceName);
    return
        ( value != null ) ?
        new Attr_xml_lang(value) :
        unspecified;
  } // from(..)

  /**
   * Delivers an Attr_xml_lang object corresponding to this element
   * by looking up the attribute in the given SAX attributes.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * SAX Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_xml_lang from(final org.xml.sax.Attributes attributes)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    // Same rule as the DOM variant, including the possible syntax exception.
    final String value = find(attributes, namespaceName);
    return
        ( value != null ) ?
        new Attr_xml_lang(value) :
        unspecified;
  } // from(..)

  /* ===========================================================================
   * Static meta-information:                                                */
  /**
   * @return Flag whether this attribute declaration is optional.
   */
  @Override
  public final boolean isOptional() {
    // True because the attribute is implied; checkRequired therefore does nothing.
    return true;
  } // isOptional()

  /**
   * @return Flag whether this attribute declaration is fixed.
   */
  @Override
  public final boolean isFixed() {
    return false;
  } // isFixed()

  /**
   * @return Default String value, or null if none specified.
   */
  @Override
  public final String getDefaultValue() {
    // Always null, since an implied attribute has no default.
    return defaultValue;
  } // getDefaultValue()

  /* ===========================================================================
   * Support of reflective interface: */
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
    // A fresh info object per call, pairing the runtime name with this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_xml_lang.class);
  }
  
} // class Attr_xml_lang
