package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

//##########################################################################
//# ######          G E N E R A T E D     C O D E                    ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  Opt                            ######
//##########################################################################


@SuppressWarnings("all")
public class Opt extends GrUnary {
  /**
   * Used as the seed that hashCode XORs the field hashes into, so Opt and Plus with the same
   * fields still tend to hash differently.
   */
  protected final static int BASE_HASH = Opt.class.hashCode();
  
  /**
   * 
   * Construct {@link Opt} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public Opt(
      Location<XMLDocumentIdentifier> location,
      Expression on,
      boolean istight) {
    super(location, on, istight);
  }
  
  public Opt(
      Location<XMLDocumentIdentifier> location,
      Expression on) {
    super(location, on);
  }
  
  
  public Opt(
      Expression on) {
    super(on);
  }
  
  /**
   * Default constructor is only available for deriving classes
   * or for the class that implements the matcher interface.
   * 
   */
  Opt(
  ) {
    super();
  }
  
  
  /**
   * Shallow copy: the clone shares the same "on" expression object.
   */
  public Opt doclone() {
    Opt clone = null;
    try {
      clone = (Opt) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    // Priority 100 means the operand is printed bare when it binds tighter, and in parentheses
    // otherwise.
    return "$prior 100 (on'?') ('('on')?')";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public String toString() {
    // Always parenthesises the operand and ignores istight, so two Opts that differ only in
    // tightness print the same.
    return "(" + on + ")?";
  }
  
  
  @Override
  public boolean equals(Object other) {
    if (other == this) { // same object
      return true;
    }
    if (other instanceof Opt) {
      return x_equals((Opt) other);
    }
    return false;
  }
  
  
  /**
   * Equal when tightness matches and the operands are both null, the same object, or equal by
   * equals; the location is not compared.
   */
  public boolean x_equals(Opt other) {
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
    // XOR combination. For example, istight=true with a null operand gives BASE_HASH ^ 1. Any
    // field compared in x_equals must also feed into this hash.
    return BASE_HASH
    ^ (this.istight ? 1 : 0)
    ^ (this.on == null ? 0 : this.on.hashCode());
  }
  
  
  @Override
  public Opt initFrom(Object other) {
    
    super.initFrom(other);
    return this;
  }
}
