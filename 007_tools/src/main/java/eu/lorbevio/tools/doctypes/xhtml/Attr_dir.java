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
 * Class representing the possessor attribute <b>'dir'</b>.
 */
@User
@SuppressWarnings("serial")
public class Attr_dir
    extends EnumerationAttribute<Attr_dir.Value>
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
  // ------------------------ types ----------------------
  static public enum Value implements EnumerationValue
  {
    /**
     * Two constants, each holding the exact text that getStringValue returns when the value is
     * written back out.
     */
    Value_ltr("ltr"),Value_rtl("rtl");
    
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
     * @see   #readAttr_dir()
     */
    @User
    Attr_dir getAttr_dir();
    
    /**
     * Reads the possessed attribute.
     *
     * @return
     *         (non-throwing) <b>read-only</b> access to the possessed attribute,
     *         or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #getAttr_dir()
     */
    @User
    Attr_dir readAttr_dir();
  }
  
  // ------------------------ constants ----------------------
  @User
  static public final NamespaceName name = new NamespaceName("", "", "dir");
  
  /**
   * Maps attribute text to its constant for parsing; lookup is case-sensitive, so "LTR" has no
   * entry.
   */
  static private final HashMap<String, Value> valueMap = new HashMap<String, Value>();
  
  static private final Value[]                values   = Value.values();
  
  static {
    // Keys must equal each constant's own string; a new constant needs a matching entry here or it
    // can never be parsed.
    valueMap.put("ltr", Value.Value_ltr);
    valueMap.put("rtl", Value.Value_rtl);
    
  }
  
  static final Value defaultValue = null;
  
  static public TypedDTD.AttributeInfo getInterfaceInfo()
  {
    return new TypedDTD.AttributeInfo(name, Attr_dir.class);
  }
  
  // ----------------------- singletons ----------------------
  
  /**
   * An instance of the class with missing value (one for each class).
   */
  static public final Attr_dir unspecified = new Attr_dir();
  
  static {
    // Runs after the value map is filled because static initializers execute in source order.
    unspecified.makeUnspecified();
  }
  
  // ------------- constructor/accessor methods --------------
  public Attr_dir()
  {
    super(name, defaultValue);
  }
  
  public Attr_dir(Value val)
  {
    super(name, val);
  }
  
  Attr_dir(String ss)
  {
    // Package-private string form: the superclass resolves the text through getValueMap, which
    // needs valueMap filled first.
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
  static public Attr_dir from(Attributes atts)
  {
    String value = find(atts, name);
    // Only a null lookup falls back to the shared unspecified instance; any other text goes to the
    // string constructor.
    return value != null ? new Attr_dir(value) : unspecified;
  }
  
  /**
   * Creates a new attribute object from a container.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_dir from(org.w3c.dom.Element node)
  {
    String value = find(node, name);
    return value != null ? new Attr_dir(value) : unspecified;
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
    // Maps the attribute text straight to a constant through valueMap, without building an
    // attribute object.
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
