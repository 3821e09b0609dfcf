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
 * Class representing the possessor attribute <b>'charoff'</b>.
 */
@User
@SuppressWarnings("serial")
public class Attr_charoff
    extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
{
  // ------------------------ constants ----------------------
  @User
  static public final NamespaceName name = new NamespaceName("", "", "charoff");
  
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
     * @see   #readAttr_charoff()
     */
    @User
    Attr_charoff getAttr_charoff();
    
    /**
     * Reads the possessed attribute.
     *
     * @return
     *         (non-throwing) <b>read-only</b> access to the possessed attribute,
     *         or the special 'unspecified' instance if not present.
     *
     * @see   #isSpecified()
     * @see   #getAttr_charoff()
     */
    @User
    Attr_charoff readAttr_charoff();
  }
  
  // ----------------------- singletons ----------------------
  
  /**
   * An instance of the class with the <i>unspecified</i> attribute
   * (one for each class).
   */
  static public final Attr_charoff unspecified = new Attr_charoff();
  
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
  static public Attr_charoff from(Attributes atts)
  {
    String value = find(atts, name);
    // A missing attribute yields the shared unspecified singleton, so callers must not modify it
    // in place; an empty string still makes a new instance.
    return value != null ? new Attr_charoff(value) : unspecified;
  }
  
  /**
   * Creates a new attribute object from a container.
   *
   * @return
   *         the new instance, or the 'unspecified' instance if not present
   */
  @User
  static public Attr_charoff from(org.w3c.dom.Element node)
  {
    String value = find(node, name);
    // Same rule as the SAX variant: only a null lookup result falls back to the shared unspecified
    // instance.
    return value != null ? new Attr_charoff(value) : unspecified;
  }
  
  
  // ------------- constructor/accessor methods --------------
  /**
   * Constructs a new instance, initialized with the given value.
   */
  public Attr_charoff(String val)
  {
    super(name, val);
  }
  
  public Attr_charoff()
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
    return new TypedDTD.AttributeInfo(name, Attr_charoff.class);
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
