/*
 * Models a repetition of one sub-expression, none or more times; the constructors hand on the
 * sub-expression, and optionally a location and tightness flag, to GrUnary.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** Repetition: the sub-expression any number of times, also none. */
public class Star extends GrUnary {

  public Star(Location<XMLDocumentIdentifier> location, Expression on, boolean istight) {
    super(location, on, istight);
  }

  public Star(Location<XMLDocumentIdentifier> location, Expression on) {
    super(location, on);
  }

  public Star(Expression on) {
    super(on);
  }

  Star() {
    super();
  }

  @Override
  public Star doclone() { return (Star) super.doclone(); }

  @Override
  public Format format() { return D2d.toFormat(this); }

  /**
   * A sub-expression that prints as x gives "(x)*".
   */
  @Override
  public String toString() { return "(" + on + ")*"; }
}
