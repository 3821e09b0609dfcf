package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

//##########################################################################
//# ######          G E N E R A T E D     C O D E                    ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  ParseParticle                  ######
//##########################################################################


@SuppressWarnings("all")
public class ParseParticle extends Expression {
  /**
   * 
   * getter for the bean property {@link #ident}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ParseParticle, String> get_ident =
      new Function<ParseParticle, String>() {
        @Override
        public String apply(ParseParticle value) {
          return value.get_ident();
        }
      };
  /**
   * 
   * getter for the bean property {@link #on}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ParseParticle, Expression> get_on =
      new Function<ParseParticle, Expression>() {
        @Override
        public Expression apply(ParseParticle value) {
          return value.get_on();
        }
      };
  /**
   * 
   * getter for the bean property {@link #collector}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ParseParticle, CharsRegExp> get_collector =
      new Function<ParseParticle, CharsRegExp>() {
        @Override
        public CharsRegExp apply(ParseParticle value) {
          return value.get_collector();
        }
      };
  
  /**
   * 
   * Construct {@link ParseParticle} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public ParseParticle(
      Location<XMLDocumentIdentifier> location,
      String ident,
      Expression on) {
    // Both ident and on are mandatory; a null for either is rejected here before it can be stored.
    // collector starts null and is optional.
    super(location);
    StrictnessException.nullcheck(ident, "ParseParticle$ident");
    this.ident = ident;
    StrictnessException.nullcheck(on, "ParseParticle$on");
    this.on = on;
  }
  
  public ParseParticle(
      String ident,
      Expression on) {
    super();
    StrictnessException.nullcheck(ident, "ParseParticle$ident");
    this.ident = ident;
    StrictnessException.nullcheck(on, "ParseParticle$on");
    this.on = on;
  }
  
  /**
   * Default constructor is only available for deriving classes
   * or for the class that implements the matcher interface.
   * 
   */
  ParseParticle(
  ) {
    super();
  }
  
  
  /**
   * Shallow copy: ident, on and collector are shared with the original.
   */
  public ParseParticle doclone() {
    ParseParticle clone = null;
    try {
      clone = (ParseParticle) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    return "'[' ident, on']'";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public String toString() {
    // Prints the operand with Expression's own toString, and omits collector.
    return "[" + ident + " " + on + "]";
  }
  
  
  @Override
  public ParseParticle initFrom(Object other) {
    
    // Copies only when the source is a ParseParticle; otherwise just the superclass part is taken.
    // References are shared, not copied.
    if (other instanceof ParseParticle) {
      ParseParticle that = (ParseParticle) other;
      this.ident = that.ident;
      this.on = that.on;
      this.collector = that.collector;
    }
    super.initFrom(other);
    return this;
  }
  
  protected String ident;
  
  @SuppressWarnings("all")
  public String get_ident() {
    return this.ident;
  }
  
  /**
   * Rejects null to keep ident mandatory. The result reports a change of reference, so an equal
   * but distinct string still counts as changed.
   */
  public boolean set_ident(String value) {
    if (value == null) {
      throw new StrictnessException("ParseParticle$ident");
    }
    boolean isChanged = (value != this.ident);
    this.ident = value;
    return isChanged;
  }
  
  protected Expression on;
  
  @SuppressWarnings("all")
  public Expression get_on() {
    return this.on;
  }
  
  /**
   * Same null rule and reference-based change report as set_ident.
   */
  public boolean set_on(Expression value) {
    if (value == null) {
      throw new StrictnessException("ParseParticle$on");
    }
    boolean isChanged = (value != this.on);
    this.on = value;
    return isChanged;
  }
  
  protected CharsRegExp collector = null;
  
  @SuppressWarnings("all")
  public CharsRegExp get_collector() {
    return this.collector;
  }
  
  /**
   * Unlike ident and on, null is accepted here and clears the collector.
   */
  public boolean set_collector(CharsRegExp value) {
    boolean isChanged = (value != this.collector);
    this.collector = value;
    return isChanged;
  }
}
