package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * Class representing the possessor attribute <b>'align'</b>.
 */
@User
@SuppressWarnings("serial")
public class Attr_align
    extends EnumerationAttribute<Attr_align.Value>
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
  // ------------------------ types ----------------------
  static public enum Value implements EnumerationValue
  {
    /**
     * Each constant carries the exact attribute text it stands for; getStringValue returns it
     * unchanged when the value is written back out.
     */
    Value_left("left"),Value_center("center"),Value_right("right"),Value_justify("justify"),Value_char("char");
    
    private final String value;
    
    Value(String s)
    {
      this.value = s;
    }
    
    public final String getStringValue()
    {
      return this.value;
    }
  }
  
  public interface Owner
  {
    /**
     * Gets the possessed attribute.
     *
     * @return
     *         The possessed attribute, or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #readAttr_align()
     */
    @User
    Attr_align getAttr_align();
    
    /**
     * Reads the possessed attribute.
     *
     * @return
     *         (non-throwing) <b>read-only</b> access to the possessed attribute,
     *         or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #getAttr_align()
     */
    @User
    Attr_align readAttr_align();
  }
  
  // ------------------------ constants ----------------------
  @User
  static public final NamespaceName name = new NamespaceName("", "", "align");
  
  /**
   * Maps attribute text to its constant for parsing; lookup is case-sensitive, so "Left" matches
   * no entry.
   */
  static private final HashMap<String, Value> valueMap = new HashMap<String, Value>();
  
  static private final Value[]                values   = Value.values();
  
  static {
    // Keys must equal each constant's own string, otherwise parsing and writing back would
    // disagree; a new constant needs its entry here too.
    valueMap.put("left", Value.Value_left);
    valueMap.put("center", Value.Value_center);
    valueMap.put("right", Value.Value_right);
    valueMap.put("justify", Value.Value_justify);
    valueMap.put("char", Value.Value_char);
    
  }
  
  static final Value defaultValue = null;
  
  static public TypedDTD.AttributeInfo getInterfaceInfo()
  {
    return new TypedDTD.AttributeInfo(name, Attr_align.class);
  }
  
  // ----------------------- singletons ----------------------
  
  /**
   * An instance of the class with missing value (one for each class).
   */
  static public final Attr_align unspecified = new Attr_align();
  
  static {
    // Runs after the value map is filled because static initializers execute in source order.
    unspecified.makeUnspecified();
  }
  
  // ------------- constructor/accessor methods --------------
  public Attr_align()
  {
    super(name, defaultValue);
  }
  
  public Attr_align(Value val)
  {
    super(name, val);
  }
  
  Attr_align(String ss)
  {
    // Package-private string form: the superclass resolves the text through getValueMap, so it
    // depends on valueMap being filled first.
    super(name, ss);
  }
  
  // --------------------- static methods --------------------
  /**
   * Creates a new attribute object from an attributes list.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_align from(Attributes atts)
  {
    String value = find(atts, name);
    // Only a null lookup falls back to the shared unspecified instance; any text, even one not in
    // the value map, goes to the string constructor.
    return value != null ? new Attr_align(value) : unspecified;
  }
  
  /**
   * Creates a new attribute object from a container.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_align from(org.w3c.dom.Element node)
  {
    String value = find(node, name);
    return value != null ? new Attr_align(value) : unspecified;
  }
  
  // ---------------------- top-down value check/assignment
  
  @User
  @Override
  public void clearValue()
  {
    super.clearValue();
  }
  
  // ---------------------- accessors --------------------
  
  @Override
  protected final HashMap<String, ? extends Value> getValueMap()
  {
    return valueMap;
  }
  
  @Override
  protected final Class<Value> getValueClass()
  {
    return Value.class;
  }
  
  static Value takeValue(Attributes sa)
  {
    // Looks the attribute up and maps its text straight to a constant through valueMap, without
    // building an attribute object.
    return EnumerationAttribute.find(valueMap, sa, name);
  }
  
  public final boolean isOptional()
  {
    // Implied attribute: its absence is legal, so checkRequired stays empty.
    return true;
  }
  
  public final Value getDefaultValue()
  {
    return defaultValue;
  }
  
  public final boolean isFixed()
  {
    return false;
  }
  
  // ------------------------- XJafax -----------------------
  
  public void checkRequired()
  {}
  
  // ------------------- Visitable<Visitor> -----------------
  
  public void host(Visitor v)
  {
    v.visit(this);
  }
  
  // ------------------- Matchable<Matcher> -----------------
  
  public void identify(Matcher m)
  {
    m.action(this);
  }
}
