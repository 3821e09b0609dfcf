package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;

/**
 * Class representing the possessor attribute <b>'class'</b>.
 */
@User
@SuppressWarnings("serial")
public class Attr_class
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
  // ------------------------ constants ----------------------
  @User
  static public final NamespaceName name = new NamespaceName("", "", "class");
  
  /**
   * A null default means an absent attribute has no value to fall back on; the no-argument
   * constructor and getDefaultValue both use it.
   */
  static final String defaultValue = null;
  
  // ----------------------- interfaces ----------------------
  public interface Owner
  {
    /**
     * Gets the possessed attribute.
     *
     * @return
     *         The possessed attribute, or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #readAttr_class()
     */
    @User
    Attr_class getAttr_class();
    
    /**
     * Reads the possessed attribute.
     *
     * @return
     *         (non-throwing) <b>read-only</b> access to the possessed attribute,
     *         or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #getAttr_class()
     */
    @User
    Attr_class readAttr_class();
  }
  
  // ----------------------- singletons ----------------------
  
  /**
   * An instance of the class with the <i>unspecified</i> attribute
   * (one for each class).
   */
  static public final Attr_class unspecified = new Attr_class();
  
  static {
    // Marks the shared instance as unspecified once, at class load, so every lookup that misses
    // this attribute gets the same object.
    unspecified.makeUnspecified();
  }
  
  // --------------------- static methods --------------------
  /**
   * Creates a new attribute object from an attributes list.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_class from(Attributes atts)
  {
    String value = find(atts, name);
    // A missing attribute yields the shared unspecified singleton, so callers must not modify it
    // in place; an empty string still makes a new instance.
    return value != null ? new Attr_class(value) : unspecified;
  }
  
  /**
   * Creates a new attribute object from a container.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_class from(org.w3c.dom.Element node)
  {
    String value = find(node, name);
    // Same rule as the SAX variant: only a null lookup result falls back to the shared unspecified
    // instance.
    return value != null ? new Attr_class(value) : unspecified;
  }
  
  
  // ------------- constructor/accessor methods --------------
  /**
   * Constructs a new instance, initialized with the given value.
   */
  public Attr_class(String val)
  {
    super(name, val);
  }
  
  public Attr_class()
  {
    super(name, defaultValue);
  }
  
  
  public final boolean isOptional()
  {
    // The attribute is implied, so its absence is legal and checkRequired has nothing to check.
    return true;
  }
  
  public final String getDefaultValue()
  {
    return defaultValue;
  }
  
  public final boolean isFixed()
  {
    return false;
  }
  
  static public TypedDTD.AttributeInfo getInterfaceInfo()
  {
    return new TypedDTD.AttributeInfo(name, Attr_class.class);
  }
  
  @User
  @Override
  public void clearValue()
  {
    super.clearValue();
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
