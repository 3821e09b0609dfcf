/*
 * Models a sequence expression as an ordered CheckedList of sub-expressions; the model visitor
 * descends into it by matching each element of get_on in turn.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

/** Sequence: the sub-expressions one after the other. */
public class Seq extends GrMult {

  protected CheckedList<Expression> on = new CheckedList<Expression>();

  public Seq(Location<XMLDocumentIdentifier> location) {
    super(location);
  }

  public Seq(Location<XMLDocumentIdentifier> location, CheckedList<Expression> on) {
    super(location);
    StrictnessException.nullcheck(on, "Seq$on");
    // The caller's list is stored itself, so the caller's later changes to it show in this Seq.
    this.on = on;
  }

  Seq() {
    super();
  }

  @Override
  public Seq doclone() { return (Seq) super.doclone(); }

  @Override
  public Seq initFrom(Object obj) {
    if (obj instanceof Seq) {
      // Shares the other Seq's list instead of copying it.
      this.on = ((Seq) obj).on;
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
      // b starts as "(", so its length passes 1 only after the first element; [x, y] gives "(x,
      // y)", and an empty list gives "()".
      b.append(b.length() > 1 ? ", " : "").append(e);
    }
    return b.append(")").toString();
  }
}
