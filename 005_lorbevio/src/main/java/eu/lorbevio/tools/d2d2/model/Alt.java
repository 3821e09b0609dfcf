/*
 * Models an alternative in the definition grammar: a list of sub-expressions of which one applies,
 * shown in source form as (a | b | c).
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

/** Alternative: one of the sub-expressions. */
public class Alt extends GrMult {

  /**
   * Starts as an empty list, so toString of an Alt built with only a location gives ().
   */
  protected CheckedList<Expression> on = new CheckedList<Expression>();

  public Alt(Location<XMLDocumentIdentifier> location) {
    super(location);
  }

  public Alt(Location<XMLDocumentIdentifier> location, CheckedList<Expression> on) {
    super(location);
    StrictnessException.nullcheck(on, "Alt$on");
    this.on = on;
  }

  Alt() {
    super();
  }

  @Override
  public Alt doclone() { return (Alt) super.doclone(); }

  /**
   * Takes over the other Alt's list object rather than copying it, so later changes to either list
   * show in both.
   */
  @Override
  public Alt initFrom(Object obj) {
    if (obj instanceof Alt) {
      this.on = ((Alt) obj).on;
    }
    super.initFrom(obj);
    return this;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }

  public CheckedList<Expression> get_on() { return on; }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder("(");
    for (Expression e : on) {
      // The separator is added only once something follows the opening parenthesis, so for a and b
      // the text becomes (a | b).
      b.append(b.length() > 1 ? " | " : "").append(e);
    }
    return b.append(")").toString();
  }
}
