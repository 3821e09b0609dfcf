package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * Typed enumeration attribute "valign"; only the four listed tokens are accepted, and absence is
 * the shared unspecified instance.
 */
@User
public class Attr_valign
extends EnumerationAttribute<Attr_valign.Value>
  implements Visitable<Visitor>,
             Matchable<Matcher>,
             ImpliedAttribute
{

  /**
   * The interface supposed to be implemented by some {@link Element}
   * classes as a mark of owning this kind of attribute.
   */
  public static interface Owner {
    /** @return The attribute belonging to this Owner, or
     *  {@link Attr_valign#unspecified} */
    public @User Attr_valign getAttr_valign();

    /** Like {@link #getAttr_valign()}, but {@code null} if not specified. */
    public @User Attr_valign readAttr_valign();
  }

  /**
   * This enumeration reflects the allowed values of the attribute.
   */
  public static enum Value implements EnumerationValue {
    /**
     * The string passed here must match the key used for the same constant in valueMap, or parsing
     * and output disagree.
     */
    Value_top("top"),
    Value_middle("middle"),
    Value_bottom("bottom"),
    Value_baseline("baseline"),
    ;

    private final String value;

    private Value(String theValue) { value = theValue; }

    public final String getStringValue() { return value; }
  }

  /**
   * The {@link eu.lorbevio.tools.util.NamespaceName NamespaceName} of the XML
   * attribute represented by this class.
   *
   * @see #getNamespaceName()
   */
  public final static @User NamespaceName namespaceName = new NamespaceName("", "", "valign");

  // Map string -> value
  private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();
  static {
    // Keys must match each constant's getStringValue exactly, since string parsing looks values up
    // here; adding a constant without a map entry leaves it unparseable.
    valueMap.put ("top", Value.Value_top);
    valueMap.put ("middle", Value.Value_middle);
    valueMap.put ("bottom", Value.Value_bottom);
    valueMap.put ("baseline", Value.Value_baseline);
  }
  /**
   * Cached copy of Value.values() so the array is built once rather than cloned on each call.
   */
  private static final Value[] values = Value.values();


  // (The default value is null anyway. Nevertheless, advanced attributes might
  // have a value different from their Java initialization value.)

  static final Value defaultValue = (Value) null;

  /**
   * Shared absent-value instance returned by both factories, so absence can be tested by identity.
   */
  public static final Attr_valign unspecified = new Attr_valign();

  static {
    // Marked in static init right after creation, before any factory can return it.
    unspecified.makeUnspecified();
  }

  /** Constructs an `unspecified` (i.e. without any content)
   *  version of this attribute. */
  Attr_valign()
  {
  }

  /** Construct from enumeration value. */
  Attr_valign(@Opt Value theValue) throws TdomAttributeSyntaxException {
    super(theValue);
  }

  /** Construct from plain string. */
  Attr_valign(@Opt final String theValue) throws TdomAttributeSyntaxException
  {
    // Parses the string through the enumeration machinery; a string not in valueMap is expected to
    // raise TdomAttributeSyntaxException.
    super(theValue);
  }

  @Override
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  @Override
  public void identify(Matcher matcher) {
    matcher.action(this);
  }

  @Override
  public final NamespaceName getNamespaceName() {
    return namespaceName;
  }

  @Override
  public void setValue(Value value) {
    // Uses the same safeValues checker as the other attribute classes so typed assignment follows
    // one rule.
    setValue(value, safeValues);
  }

  @Override
  public void checkRequired() {
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  public static @User Attr_valign from(final org.w3c.dom.Element from) throws TdomAttributeSyntaxException {
    // Null means absent and maps to unspecified without any parsing.
    final @Opt String attributeValue = find(from, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      // Unlike the CDATA attributes, a present but unknown value such as "center" throws here
      // instead of producing an instance.
      return new Attr_valign(attributeValue);
    }
  }

  /** Factory method. No attribute -> {@link #unspecified}. */
  public static @User Attr_valign from(final Attributes sax) throws TdomAttributeSyntaxException {
    final @Opt String attributeValue = find(sax, namespaceName);
    if(attributeValue == null) {
      return unspecified;
    } else {
      return new Attr_valign(attributeValue);
    }
  }

  /**
   * Supplies the string-to-constant table used when parsing text values.
   */
  @Override
  protected final HashMap<String,? extends Value> getValueMap() { return valueMap; }

  @Override
  protected final Class<Value> getValueClass() { return Value.class; }

  @Override
  public final boolean isOptional() {
    return true;
  }

  @Override
  public final boolean isFixed() {
    return false;
  }

  @Override
  public final Value getDefaultValue() {
    return defaultValue;
  }

  /**
   * Only for internal API use.
   *
   * @return A representation of the attribute declaration.
   */
  public static TypedDTD.AttributeInfo getInterfaceInfo() {
    return new TypedDTD.AttributeInfo(namespaceName, Attr_valign.class);
  }

}
