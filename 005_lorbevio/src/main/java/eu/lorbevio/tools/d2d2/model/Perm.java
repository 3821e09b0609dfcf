/*
 * Models a grammar expression that combines an ordered list of sub-expressions, on, with a set of
 * expressions, obligates, and prints the list joined by ' & ' through D2d. Equality and hashing
 * compare both collections by value. The with_ methods return changed copies made by doclone and
 * leave the receiver as it was, while initFrom copies collection references, so objects
 * initialised from one another share them.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.CheckedSet;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

//##########################################################################
//# ######          G E N E R A T E D     C O D E                    ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  Perm                           ######
//##########################################################################


@SuppressWarnings("all")
public class Perm extends GrMult {
  protected final static int BASE_HASH = Perm.class.hashCode();
  
  /**
   * 
   * Construct {@link Perm} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public Perm(
      Location<XMLDocumentIdentifier> location) {
    super(location);
  }
  
  public Perm(
      Location<XMLDocumentIdentifier> location,
      CheckedList<Expression> on) {
    super(location);
    // The field initializer has already run at this point, so the default empty list is replaced
    // here; a null list is rejected by nullcheck rather than stored.
    StrictnessException.nullcheck(on, "Perm$on");
    this.on = on;
  }
  
  public Perm(
  ) {
    super();
  }
  
  
  public Perm doclone() {
    Perm clone = null;
    try {
      clone = (Perm) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  public static String getFormatHint() {
    return "$prior 30 2 (on[,' & ',]) ('('on[,' & ',]')')";
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  @Override
  public boolean equals(Object other) {
    if (other == this) { // same object
      return true;
    }
    if (other instanceof Perm) {
      return x_equals((Perm) other);
    }
    return false;
  }
  
  
  /**
   * Each collection matches when both sides hold the same object, or when both are non-null and
   * equal; a null on only one side fails. Location and other super-class fields take no part in
   * the comparison.
   */
  public boolean x_equals(Perm other) {
    if (this.on != other.on) { // same object
      if (this.on == null || other.on == null) {
        return false;
      }
      if (!this.on.equals(other.on)) {
        return false;
      }
    }
    if (this.obligates != other.obligates) { // same object
      if (this.obligates == null || other.obligates == null) {
        return false;
      }
      if (!this.obligates.equals(other.obligates)) {
        return false;
      }
    }
    return true;
  }
  
  
  @Override
  public int hashCode() {
    // A null collection contributes 0, so a Perm whose collections are both null hashes to
    // BASE_HASH alone.
    return BASE_HASH
    ^ (this.on == null ? 0 : this.on.hashCode())
    ^ (this.obligates == null ? 0 : this.obligates.hashCode());
  }
  
  
  @Override
  public Perm initFrom(Object other) {
    
    // References are copied, not contents: afterwards this and other share the same list and set,
    // so a change to either collection shows through both objects.
    if (other instanceof Perm) {
      Perm that = (Perm) other;
      this.on = that.on;
      this.obligates = that.obligates;
    }
    super.initFrom(other);
    return this;
  }
  
  /**
   * 
   * getter for the bean property {@link #on}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<Perm, CheckedList<Expression>> get_on =
      new Function<Perm, CheckedList<Expression>>() {
        @Override
        public CheckedList<Expression> apply(Perm value) {
          return value.get_on();
        }
      };
  
  protected CheckedList<Expression> on = new CheckedList<Expression>();
  
  @SuppressWarnings("all")
  public CheckedList<Expression> get_on() {
    return this.on;
  }
  
  public Perm with_on(CheckedList<Expression> value) {
    if (value == null) {
      throw new StrictnessException("Perm$on");
    }
    // The receiver keeps its own list; the copy gets value, and its remaining fields are whatever
    // doclone carried over.
    Perm that = this.doclone();
    that.on = value;
    return that;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_on(MATCH_ONLY_00 matcher) {
    // Entries are visited in list order, with one match call per element, duplicates included.
    for (Expression entry : this.on) {
      matcher.match(entry);
    }
  }
  
  
  
  /**
   * 
   * getter for the bean property {@link #obligates}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<Perm, CheckedSet<Expression>> get_obligates =
      new Function<Perm, CheckedSet<Expression>>() {
        @Override
        public CheckedSet<Expression> apply(Perm value) {
          return value.get_obligates();
        }
      };
  
  /**
   * No constructor assigns this field, so every new Perm starts with an empty set.
   */
  protected CheckedSet<Expression> obligates = new CheckedSet<Expression>();
  
  @SuppressWarnings("all")
  public CheckedSet<Expression> get_obligates() {
    return this.obligates;
  }
  
  public Perm with_obligates(CheckedSet<Expression> value) {
    if (value == null) {
      throw new StrictnessException("Perm$obligates");
    }
    // Follows the same copy-then-replace pattern as with_on, so this Perm keeps its original set.
    Perm that = this.doclone();
    that.obligates = value;
    return that;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_obligates(MATCH_ONLY_00 matcher) {
    for (Expression entry : this.obligates) {
      matcher.match(entry);
    }
  }
}
