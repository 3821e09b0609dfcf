/*
 * Marks its operand as greedy, taking as much input as it can; it has the same constructors and
 * state as GrUnary.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** The sub-expression, taking as much input as it can. */
public class Greedy extends GrUnary {

  public Greedy(Location<XMLDocumentIdentifier> location, Expression on, boolean istight) {
    super(location, on, istight);
  }

  public Greedy(Location<XMLDocumentIdentifier> location, Expression on) {
    super(location, on);
  }

  public Greedy(Expression on) {
    super(on);
  }

  Greedy() {
    super();
  }

  @Override
  public Greedy doclone() { return (Greedy) super.doclone(); }

  @Override
  public Format format() { return D2d.toFormat(this); }

  /**
   * toString wraps the operand as greedy(...), while format, through D2d.show, writes the operand
   * with no operator sign.
   */
  @Override
  public String toString() { return "greedy(" + on + ")"; }
}
