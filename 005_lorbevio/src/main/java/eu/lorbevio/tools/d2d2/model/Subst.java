/*
 * Models a substitution with two sub-expressions, on and mul, both set once by the constructor; no
 * getters are declared here, and formatting goes through D2d.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** A substitution: the expression "on" with "mul" put in. */
public class Subst extends Expression {

  protected Expression on;
  protected Expression mul;

  public Subst(Location<XMLDocumentIdentifier> location, Expression on, Expression mul) {
    super(location);
    this.on = on;
    this.mul = mul;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
