package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

//##########################################################################
//# ######          G E N E R A T E D    C O D E                     ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  Plus                           ######
//##########################################################################


@SuppressWarnings("all")
public class Plus extends GrUnary {
  /**
   * Per-class seed for hashCode; it may differ between runs.
   */
  protected final static int BASE_HASH = Plus.class.hashCode();
  
  /**
   * 
   * Construct {@link Plus} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public Plus(
      Location<XMLDocumentIdentifier> location,
      Expression on,
      boolean istight) {
    super(location, on, istight);
  }
  
  public Plus(
      Location<XMLDocumentIdentifier> location,
      Expression on) {
    super(location, on);
  }
  
  
  public Plus(
      Expression on) {
    super(on);
  }
  
  /**
   * Default constructor is only available for deriving classes
   * or for the class that implements the matcher interface.
   * 
   */
  Plus(
  ) {
    super();
  }
  
  /**
   * Shallow copy: the operand expression is shared.
   */
  public Plus doclone() {
    Plus clone = null;
    try {
      clone = (Plus) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    // Priority 100 as for Opt, with a '~' printed before '+' when istight is set.
    return "$prior 100 (on$switch istight{true:'~'}'+') ('('on')'$switch istight{true:'~'}'+') ";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public String toString() {
    // The '~' marks a tight repetition. For example, a tight Plus over a prints as "(a)~+".
    return "(" + on + ")" + (istight ? '~' : "") + "+";
  }
  
  
  @Override
  public boolean equals(Object other) {
    if (other == this) { // same object
      return true;
    }
    if (other instanceof Plus) {
      return x_equals((Plus) other);
    }
    return false;
  }
  
  
  /**
   * Unlike toString, equality does take istight into account, so a tight and a loose Plus over the
   * same operand are not equal.
   */
  public boolean x_equals(Plus other) {
    if (this.istight != other.istight) {
      return false;
    }
    if (this.on != other.on) { // same object
      if (this.on == null || other.on == null) {
        return false;
      }
      if (!this.on.equals(other.on)) {
        return false;
      }
    }
    return true;
  }
  
  
  @Override
  public int hashCode() {
    // XORs in 1 for a tight Plus, so tight and loose variants hash differently.
    return BASE_HASH
    ^ (this.istight ? 1 : 0)
    ^ (this.on == null ? 0 : this.on.hashCode());
  }
  
  
  /**
   * 
   * The assignment <tt>this = init_from</tt>.
   * This initializes <tt>this</tt> with the value
   * that <tt>init_from</tt> has.
   * 
   * Note that <tt>init_from</tt> must be of class
   * {@link Plus}
   * in order to initialize <tt>this</tt>.
   * If <tt>init_from</tt> is of a class, which is
   * extending {@link Plus},
   * only the <tt>{@link Plus}</tt> properties are
   * initialized.
   * 
   * See also method {@link #clone()}, which
   * creates a new object configured from
   * <tt>this</tt>.
   * 
   */
  @Override
  public Plus initFrom(Object other) {
    
    // Plus has no fields of its own; everything is copied by the superclass.
    super.initFrom(other);
    return this;
  }
}
