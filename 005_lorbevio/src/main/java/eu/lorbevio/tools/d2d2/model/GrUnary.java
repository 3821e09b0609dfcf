/*
 * Base for grammar operators with one operand, holding the operand and the tight flag; D2d.show
 * writes it as the operand followed by ?, + or *, or by no sign for other subclasses.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/**
 * A grammar operator on one sub-expression (optional, repetition). "tight" means that no
 * white space may stand between the repetitions.
 */
public abstract class GrUnary extends Expression {

  protected Expression on;
  protected boolean istight = false;

  public GrUnary(Location<XMLDocumentIdentifier> location, Expression on, boolean istight) {
    super(location);
    this.on = on;
    this.istight = istight;
  }

  /**
   * Both shorter constructors set istight to false; the one-argument form also leaves the location
   * null.
   */
  public GrUnary(Location<XMLDocumentIdentifier> location, Expression on) {
    this(location, on, false);
  }

  public GrUnary(Expression on) {
    this(null, on, false);
  }

  GrUnary() {
    super();
  }

  @Override
  public GrUnary doclone() { return (GrUnary) super.doclone(); }

  @Override
  public GrUnary initFrom(Object obj) {
    // Copies the operand and the flag only from another GrUnary; for any other object only the
    // superclass copy runs, and it runs in both cases.
    if (obj instanceof GrUnary) {
      GrUnary other = (GrUnary) obj;
      this.on = other.on;
      this.istight = other.istight;
    }
    super.initFrom(obj);
    return this;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }

  public Expression get_on() { return on; }
}
