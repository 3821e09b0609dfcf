package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

//##########################################################################
//# ######          G E N E R A T E D    C O D E                     ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  None                           ######
//##########################################################################


@SuppressWarnings("all")
public class None extends Expression {
  /**
   * Derived from the Class object's identity hash, so it is the same for all instances within one
   * run but may differ between JVM runs; do not persist it.
   */
  protected final static int BASE_HASH = None.class.hashCode();
  
  /**
   * 
   * Construct {@link None} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public None(
      Location<XMLDocumentIdentifier> location) {
    super(location);
  }
  
  public None() {
    super();
  }
  
  
  /**
   * Shallow copy: the clone shares every referenced object with this one. The catch is empty, so
   * null would be returned only if the class stopped being Cloneable.
   */
  public None doclone() {
    None clone = null;
    try {
      clone = (None) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    return "'#none'";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public boolean equals(Object other) {
    if (other == this) { // same object
      return true;
    }
    // Any None equals any other None, because the class adds no fields of its own and the location
    // is not compared.
    if (other instanceof None) {
      return x_equals((None) other);
    }
    return false;
  }
  
  
  /**
   * Always true because None carries no compared state; keep this consistent with hashCode, which
   * returns a constant.
   */
  public boolean x_equals(None other) {
    return true;
  }
  
  
  @Override
  public int hashCode() {
    // Constant hash, matching equals, under which all None instances are equal.
    return BASE_HASH;
  }
  
  
  @Override
  public None initFrom(Object other) {
    
    super.initFrom(other);
    return this;
  }
}
