package eu.lorbevio.tools.doctypes.xhtml;

/**
 * Typed representation of the optional enumerated attribute "valign" in namespace "".
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Attr_valign extends eu.lorbevio.tools.tdom.runtime.EnumerationAttribute<Attr_valign.Value>
    implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
               eu.lorbevio.tools.tdom.runtime.Matchable<Matcher>,
               eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {
  // typed interface:
  public static interface Owner {
    /**
     * Gets the attribute of this element, which may be the unspecified singleton.
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_valign getAttr_valign();

    /**
     * Reads the attribute of this element.
     */
    @eu.lorbevio.tools.tdom.doclet.User Attr_valign readAttr_valign();
  } // interface Owner

  // Runtime name:
  /**
   * TDOM generated namespaceName object: <br>
   * <em>Namespace:</em>&nbsp;""<br>
   * <em>URI:</em>&nbsp;""<br>
   * <em>Prefix:</em>&nbsp;""<br>
   * <em>Local Name:</em>&nbsp;"valign"<br>
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static final eu.lorbevio.tools.util.NamespaceName namespaceName =
      new eu.lorbevio.tools.util.NamespaceName("", "", "valign");

  // Enumeration:
  /**
   * Enumeration of all possible attribute values.
   */
  public enum Value implements eu.lorbevio.tools.tdom.runtime.EnumerationValue {
    // possible values:
    Value_top("top"),
    /**
     * Each constant's string must match its key in valueMap exactly, since parsing goes through
     * that map.
     */
    Value_middle("middle"),
    Value_bottom("bottom"),
    Value_baseline("baseline");

    // auxiliary definitions to support Enumerations:
    private final String v;

    /**
     * The stored string is what getStringValue returns when the value is written back out.
     */
    private Value(final String v) {
      this.v = v;
    }

    /**
     * Returns the literal document spelling, for example "top" for Value_top.
     */
    @Override
    public final String getStringValue() {
      return v;
    }
  }; // enum Value

  // map from strings to enumeration values:
  private static final java.util.HashMap<String, Value> valueMap =
    new java.util.HashMap<String, Value>();

  static {
    // Keys are case-sensitive, so "Top" is not found; adding a constant without adding its key
    // here makes it unparseable.
    valueMap.put("top", Value.Value_top);
    valueMap.put("middle", Value.Value_middle);
    valueMap.put("bottom", Value.Value_bottom);
    valueMap.put("baseline", Value.Value_baseline);
  } // static

  // cached array of all values
  private static final Value[] values = Value.values();

  // Default value:
  /**
   * The default - none, since it is an implied attribute.
   */
  static final Value defaultValue = null;

  // Unspecified attribute:
  /**
   * If no instance of this attribute is found in the input document, this singleton instance
   * is used by the {@link Owner typed element interface}.
   * This is possible because it is implied.
   * It does not represent any data.
   */
  public static final Attr_valign unspecified = new Attr_valign();

  static {
    // The singleton is flagged after construction, so any instance built by the no-argument
    // constructor is not unspecified unless this call is made.
    unspecified.makeUnspecified();
  } // static

  // Package-private constructor:
  /**
   * Constructor for the {@link #unspecified} singleton.
   */
  Attr_valign() {
    // No value is stored here; the unspecified state comes only from the static block above.
    super();
    // the unspecified instance is marked explicitly
  } // constructor

  /**
   * Public constructor for user-created instances.
   */
  public Attr_valign(final @eu.lorbevio.tools.annotations.Opt Value v) {
    // Takes an already typed constant, so no string parsing or syntax exception occurs here.
    super(safeValues, v);
  }

  /**
   * String form used by the factories; a string outside the four keys makes it throw the syntax
   * exception.
   */
  Attr_valign(final @eu.lorbevio.tools.annotations.Opt String v)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    super(v);
  }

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
  public void setValue(final Value value) {
    // Typed setter; strings are only converted through the package-private constructor.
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
   * Delivers an Attr_valign object corresponding to this element
   * by looking up the attribute in the given DOM element.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * DOM Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_valign from(final org.w3c.dom.Element element)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    // Absent attribute gives the singleton; a present but unknown value throws instead of falling
    // back.
    final String value = find(element, namespaceName);
    return
        ( value != null ) ?
        new Attr_valign(value) :
        unspecified;
  } // from(..)

  /**
   * Delivers an Attr_valign object corresponding to this element
   * by looking up the attribute in the given SAX attributes.
   * If no such attribute is present in the input document,
   * this method returns the {@link #unspecified} instance.
   * <p>
   * SAX Dependency!
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static Attr_valign from(final org.xml.sax.Attributes attributes)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    // Same rule as the DOM variant, including the exception on an unknown value.
    final String value = find(attributes, namespaceName);
    return
        ( value != null ) ?
        new Attr_valign(value) :
        unspecified;
  } // from(..)

  /* ===========================================================================
   * [Implementation of abstract methods] */
  @Override
  public final boolean isOptional() {
    // True because the attribute is implied; checkRequired therefore does nothing.
    return true;
  } // isOptional()

  @Override
  public final boolean isFixed() {
    return false;
  } // isFixed()

  /**
   * Exposes the lookup table the superclass uses to turn strings into constants.
   */
  @Override
  protected final java.util.HashMap<String, ? extends Value>
      getValueMap() {
    return valueMap;
  } // getValueMap()

  /**
   * Lets the superclass work with the enum type without knowing this class.
   */
  @Override
  protected final Class<Value> getValueClass() {
    return Value.class;
  } // getValueClass()

  /**
   * Reads the constant directly from SAX attributes without building an attribute object.
   */
  static Value takeValue(final org.xml.sax.Attributes attributes)
      throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    return find(valueMap, attributes, namespaceName);
  } // takeValue(..)

  /* ===========================================================================
   * Static meta-information:                                                */
  /**
   * @return Default value, or null if none specified.
   */
  @Override
  public final Value getDefaultValue() {
    // Always null, since an implied attribute has no default.
    return defaultValue;
  } // getDefaultValue()

  /* ===========================================================================
   * Support of reflective interface: */
  public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
    // A fresh info object per call, pairing the runtime name with this class.
    return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_valign.class);
  }
  
} // class Attr_valign
