package eu.lorbevio.tools.doctypes.xhtml;

/**
 * Typed representation of the optional CDATA attribute "title" in namespace "".
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Attr_title extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
    implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
               eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
               eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
  // typed interface:
  /**
   * This interface provides a typed accessor method for the attribute ( which
   * may be {@link Attr_title#unspecified} ).
   */
  public static interface Owner {
    /**
     * Gets the attribute of this element ( which may be {@link Attr_title#unspecified}
     * ).
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_title getAttr_title();

    /**
     * Reads the attribute of this element.
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_title readAttr_title();
  } // interface Owner

  // Runtime name:
  /**
   * TDOM generated namespaceName object: <br>
   * <em>Namespace:</em>&nbsp;""<br>
   * <em>URI:</em>&nbsp;""<br>
   * <em>Prefix:</em>&nbsp;""<br>
   * <em>Local Name:</em>&nbsp;"title"<br>
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static final eu.lorbevio.tools.util.NamespaceName namespaceName =
      new eu.lorbevio.tools.util.NamespaceName("", "", "title");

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
  public static final Attr_title unspecified = new Attr_title();

  static {
    // The singleton is flagged after construction, so any instance built by the no-argument
    // constructor is not unspecified unless this call is made.
    unspecified.makeUnspecified();
  } // static

  // Package-private constructor:
  /**
   * Constructor for the {@link #unspecified} singleton.
   */
  Attr_title() {
    // No value is stored here; the unspecified state comes only from the static block above.
    super();
    // the unspecified instance is marked explicitly
  } // constructor

  /**
   * Public constructor for user-created instances.
   */
  public Attr_title(final @eu.lorbevio.tools.annotations.Opt String value) {
    // Passes the class's value filter together with the string; null is accepted per the Opt
    // annotation.
    super(safeValues, value);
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
    // Always the shared static name, so all instances compare equal by name regardless of value.
    return namespaceName;
  } // getNamespaceName()

  /* ===========================================================================
   * Setter */
  @Override
  public void setValue(final String value) {
    // Routes through the same value filter used by the public constructor, so set and construct
    // treat input alike.
    setValue(value, safeValues);
  }

  /* ===========================================================================
   * checkRequired(): an implied attribute has nothing to check */
  @Override
  public void checkRequired() {
  } // checkRequired()

  /* ===========================================================================
   * Static "factory methods": */
  /**
   * Delivers an Attr_title object corresponding to this element
   * by looking up the attribute in the given DOM element.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * DOM Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_title from(final org.w3c.dom.Element element) {
    // A null result means the attribute is absent; an empty string is present and yields a new
    // instance, not the singleton.
    final String value = find(element, namespaceName);
    return
        ( value != null ) ?
        new Attr_title(value) :
        unspecified;
  } // from(..)

  /**
   * Delivers an Attr_title object corresponding to this element
   * by looking up the attribute in the given SAX attributes.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * SAX Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_title from(final org.xml.sax.Attributes attributes) {
    // Same rule as the DOM variant: only an absent attribute maps to the shared unspecified
    // instance.
    final String value = find(attributes, namespaceName);
    return
        ( value != null ) ?
        new Attr_title(value) :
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
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_title.class);
  }
  
} // class Attr_title
