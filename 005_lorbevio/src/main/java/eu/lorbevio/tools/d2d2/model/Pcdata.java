/*
 * Models an expression node that carries no data of its own and is printed through D2d with the
 * format hint '#chars'. Every instance equals every other Pcdata, so equals, x_equals and hashCode
 * agree on a single class-wide value.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

//##########################################################################
//# ######          G E N E R A T E D    C O D E                     ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  Pcdata                         ######
//##########################################################################


@SuppressWarnings("all")
public class Pcdata extends Expression {
  protected final static int BASE_HASH = Pcdata.class.hashCode();
  
  /**
   * 
   * Construct {@link Pcdata} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public Pcdata(
      Location<XMLDocumentIdentifier> location) {
    super(location);
  }
  
  public Pcdata() {
    super();
  }
  
  
  public Pcdata doclone() {
    Pcdata clone = null;
    try {
      clone = (Pcdata) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    return "'#chars'";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public boolean equals(Object other) {
    if (other == this) { // same object
      return true;
    }
    if (other instanceof Pcdata) {
      return x_equals((Pcdata) other);
    }
    return false;
  }
  
  
  /**
   * Pcdata has no fields of its own to compare, and super-class state such as location is ignored,
   * so two Pcdata nodes from different source positions count as equal.
   */
  public boolean x_equals(Pcdata other) {
    return true;
  }
  
  
  @Override
  public int hashCode() {
    // A constant hash keeps hashCode consistent with equals, which treats all instances as one
    // value.
    return BASE_HASH;
  }
  
  
  @Override
  public Pcdata initFrom(Object other) {
    
    super.initFrom(other);
    return this;
  }
}
