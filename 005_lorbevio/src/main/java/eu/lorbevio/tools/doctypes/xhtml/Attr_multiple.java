/*
 * Models an optional enumerated attribute named "multiple" whose only legal value is the string
 * "multiple", built on EnumerationAttribute. The two from methods look the attribute up by
 * namespaceName on a DOM element or a SAX attribute list, then either wrap the found string in a
 * new instance or return the single shared unspecified instance. valueMap and getValueClass are
 * protected overrides for the superclass to call. Visitors and matchers reach the object through
 * host and identify.
 */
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

@User
public class Attr_multiple
    extends EnumerationAttribute<Attr_multiple.Value>
    implements Visitable<Visitor>, 
               Matchable<Matcher>,
               ImpliedAttribute {

  /**
   * Implemented by element types that carry this attribute; both of its accessors return this
   * class.
   */
  public static interface Owner {
    @User
    Attr_multiple getAttr_multiple();
    @User
    Attr_multiple readAttr_multiple();
  }

  
  // **************************************************************************
  // NAMESPACENAME
  // **************************************************************************

  @User
  public static final NamespaceName namespaceName;


  // **************************************************************************
  // VALUES
  // **************************************************************************

  public static enum Value implements EnumerationValue {
    /**
     * Sole constant, so the enumeration has exactly one legal value; its string form equals the
     * only valueMap key.
     */
    Value_multiple("multiple");
    private final String value;
    Value(String value) {
      this.value = value;
    }
    @Override
    public final String getStringValue() {
      return this.value;
    }
  }
  
  
  /**
   * Maps each legal string to its constant. With one entry, looking up "multiple" gives
   * Value_multiple, and any other key, "Multiple" included, gives null, because HashMap keys match
   * exactly.
   */
  private static final HashMap<String, Value> valueMap;
  static {
    valueMap = new HashMap<String, Value>();
    valueMap.put("multiple", Value.Value_multiple);
  }

  private static final Value[] values = Value.values();

  // **************************************************************************
  // UNSPECIFIED VALUE
  // **************************************************************************

  static final Value defaultValue = null;


  // **************************************************************************
  // CONSTRUCTORS
  // **************************************************************************

  Attr_multiple() {
    super();
  }


  /**
   * Creates a new instance of the attribute with the specified value.
   *
   * @param value one of the legal values of this attribute
   */
  Attr_multiple(@Opt Value value) throws TdomAttributeSyntaxException {
    super(value);
  }


  /**
   * Creates a new instance of the attribute from a String.
   *
   * @param value the value as a String
   * @exception TdomAttributeSyntaxException if the value is not a legal value for this attribute
   */
  Attr_multiple(@Opt String value) throws TdomAttributeSyntaxException {
    super(value);
  }

  
  // **************************************************************************
  // VISITING / MATCHING
  // **************************************************************************
  
  
  @Override
  public void host(Visitor s) {
    // Double dispatch: calling visit with this static type picks the Visitor overload for this
    // attribute class.
    s.visit(this);
  }
  
  
  @Override
  public void identify(Matcher s) {
    // Same dispatch for matchers, selecting the action overload for this class.
    s.action(this);
  }

  
  // **************************************************************************
  // GETTER
  // **************************************************************************

  @Override
  public final NamespaceName getNamespaceName() {
    return namespaceName;
  }


  // **************************************************************************
  // SETTER  
  // **************************************************************************


  @Override
  public void setValue(Value p) {
    // Routes through the superclass's two-argument setter, passing the inherited safeValues.
    setValue(p, safeValues);
  }

  
  /**
   * Left empty because isOptional returns true, so an absent value is not an error.
   */
  @Override
  public void checkRequired() { 
   // nothing to do
  }


  // **************************************************************************
  // FACTORY METHODS
  // **************************************************************************

  
  public static final Attr_multiple unspecified;


  @User
  public static Attr_multiple from(org.w3c.dom.Element element)
      throws TdomAttributeSyntaxException {
    // find gives null when the element lacks the attribute, and that case returns the shared
    // unspecified object, so callers never receive null. An element with multiple="multiple"
    // instead gives a new instance built from that string, and a string outside valueMap makes the
    // constructor throw TdomAttributeSyntaxException, per its contract.
    @Opt String s = find(element, namespaceName);
    return s != null ? new Attr_multiple(s) : unspecified;
  }


  @User
  public static Attr_multiple from(Attributes atts)
      throws TdomAttributeSyntaxException {
    // Same rule as the element overload, read from a SAX attribute list.
    @Opt String s = find(atts, namespaceName);
    return s != null ? new Attr_multiple(s) : unspecified;
  }



  @Override
  public final boolean isOptional() {
    // With isFixed false and a null default, this makes the attribute implied: it may be absent
    // and has no preset value.
    return true;
  }



  @Override
  public final boolean isFixed() {
    return false;
  }



  @Override
  protected final HashMap<String, ? extends Value> getValueMap() {
    return valueMap;
  }



  @Override
  protected final Class<Value> getValueClass() {
    // Supplies the runtime enum type, which the type parameter Value cannot give at run time
    // because of erasure.
    return Value.class;
  }

  
  @Override
  public final Value getDefaultValue() {
    return defaultValue;
  }
  
  
  
  public static TypedDTD.AttributeInfo getInterfaceInfo() {
    // Builds a new descriptor on each call, pairing the attribute's name with this class.
    return new TypedDTD.AttributeInfo(namespaceName, Attr_multiple.class);
  }
  
  
  static {
    // Runs after the earlier static initializers, so valueMap is already filled. namespaceName is
    // set here before unspecified is created, and both final fields are assigned only in this
    // block.
    namespaceName = new NamespaceName("", "", "multiple");
    unspecified = new Attr_multiple();
    // Every absent lookup returns this same object, so changing it through setValue would affect
    // every holder of it.
    unspecified.makeUnspecified();
  }
}
