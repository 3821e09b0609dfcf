package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

//##########################################################################
//# ######          G E N E R A T E D    C O D E                     ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  Reference                      ######
//##########################################################################


/**
 * 
 * A reference from within an expression, for instance a call
 * of a symbol. The name of the symbol is given by
 * {@link #sourceText}. There can be implicit references as well, which
 * are not visible on the surface syntax.
 * 
 * The field {@link #resolved} is initialized only during the
 * resolution phase.
 * 
 * Note that the field {@link #isImplicit} cannot be set from the
 * surface syntax. Rather, this is set when implicit references are
 * generated, for instance when embedding a submodule.
 * 
 */

@SuppressWarnings("all")
public class Reference extends Expression {
  /**
   * 
   * getter for the bean property {@link #sourceText}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<Reference, String> get_sourceText =
      new Function<Reference, String>() {
        @Override
        public String apply(Reference value) {
          return value.get_sourceText();
        }
      };
  /**
   * 
   * getter for the bean property {@link #isImplicit}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<Reference, Boolean> get_isImplicit =
      new Function<Reference, Boolean>() {
        @Override
        public Boolean apply(Reference value) {
          return value.get_isImplicit();
        }
      };
  /**
   * 
   * getter for the bean property {@link #resolved}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<Reference, Definition> get_resolved =
      new Function<Reference, Definition>() {
        @Override
        public Definition apply(Reference value) {
          return value.get_resolved();
        }
      };
  
  /**
   * 
   * Construct {@link Reference} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public Reference(
      Location<XMLDocumentIdentifier> location,
      String sourceText) {
    // sourceText is mandatory. isImplicit defaults to false and resolved defaults to null until
    // resolution.
    super(location);
    StrictnessException.nullcheck(sourceText, "Reference$sourceText");
    this.sourceText = sourceText;
  }
  
  public Reference(
      String sourceText) {
    super();
    StrictnessException.nullcheck(sourceText, "Reference$sourceText");
    this.sourceText = sourceText;
  }
  
  /**
   * Default constructor is only available for deriving classes
   * or for the class that implements the matcher interface.
   * 
   */
  Reference(
  ) {
    super();
  }
  
  
  /**
   * Shallow copy. The clone keeps the same resolved definition, so it compares equal to the
   * original once that definition is set.
   */
  public Reference doclone() {
    Reference clone = null;
    try {
      clone = (Reference) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    // Mode 0 prints only the name; mode 1 also appends the resolved definition. Implicit
    // references are prefixed with "#implicit".
    return "$switch isImplicit{true:'#implicit' }$switch $mode{0:sourceText,1:sourceText'(='resolved')'}";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public boolean equals(Object other) {
    // Equality ignores sourceText. Two references are equal only when they resolved to the very
    // same definition object, or when they are the same object.
    if (!(other instanceof Reference)) {
      return false;
    }
    final Reference that = (Reference) other;
    // An unresolved reference equals only itself, even if another reference has identical text.
    // Setting resolved later can therefore change equality for an instance already stored in a
    // collection.
    if (this.resolved != null && this.resolved == that.resolved) {
      return true;
    }
    return (this == that);
  }
  
  @Override
  public int hashCode() {
    // Consistent with equals: identity of the resolved definition, or of this object if unresolved.
    return System.identityHashCode(this.resolved != null ? this.resolved : this);
  }
  
  
  /**
   * 
   * The assignment <tt>this = init_from</tt>.
   * This initializes <tt>this</tt> with the value
   * that <tt>init_from</tt> has.
   * 
   * Note that <tt>init_from</tt> must be of class
   * {@link Reference}
   * in order to initialize <tt>this</tt>.
   * If <tt>init_from</tt> is of a class, which is
   * extending {@link Reference},
   * only the <tt>{@link Reference}</tt> properties are
   * initialized.
   * 
   * See also method {@link #clone()}, which
   * creates a new object configured from
   * <tt>this</tt>.
   * 
   */
  @Override
  public Reference initFrom(Object other) {
    
    // Copies all three fields, including resolved, so the target then compares equal to the source
    // whenever the source is resolved.
    if (other instanceof Reference) {
      Reference that = (Reference) other;
      this.sourceText = that.sourceText;
      this.isImplicit = that.isImplicit;
      this.resolved = that.resolved;
    }
    super.initFrom(other);
    return this;
  }
  
  /**
   * {@link #get_sourceText get_sourceText()}
   * @see Reference#sourceText
   */
  protected String sourceText;
  
  /**
   * {@link #get_sourceText get_sourceText()}
   * @see Reference#sourceText
   */
  @SuppressWarnings("all")
  public String get_sourceText() {
    return this.sourceText;
  }
  
  /**
   * {@link #get_sourceText get_sourceText()}
   * @see Reference#sourceText
   */
  public boolean set_sourceText(String value) {
    // Rejects null; the change report is by reference, not by string content.
    if (value == null) {
      throw new StrictnessException("Reference$sourceText");
    }
    boolean isChanged = (value != this.sourceText);
    this.sourceText = value;
    return isChanged;
  }
  
  /**
   * {@link #get_isImplicit get_isImplicit()}
   * @see Reference
   */
  protected boolean isImplicit = false;
  
  /**
   * {@link #get_isImplicit get_isImplicit()}
   * @see Reference
   */
  @SuppressWarnings("all")
  public boolean get_isImplicit() {
    return this.isImplicit;
  }
  
  /**
   * {@link #get_isImplicit get_isImplicit()}
   * @see Reference
   */
  public boolean set_isImplicit(boolean value) {
    // This flag is set by code, not by the surface syntax, as the class comment states.
    boolean isChanged = (value != this.isImplicit);
    this.isImplicit = value;
    return isChanged;
  }
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see Reference
   */
  protected Definition resolved = null;
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see Reference#resolved
   */
  @SuppressWarnings("all")
  public Definition get_resolved() {
    return this.resolved;
  }
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see Reference#resolved
   */
  public boolean set_resolved(Definition value) {
    // Null is accepted and makes this reference unresolved again, so it then equals only itself.
    boolean isChanged = (value != this.resolved);
    this.resolved = value;
    return isChanged;
  }
}
