/*
 * Models a constant string within an expression, set once by the constructor; toString wraps it in
 * double quotes, so the value ab prints as "ab".
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** A constant string. */
public class StringConst extends Expression {

  protected String value;

  public StringConst(Location<XMLDocumentIdentifier> location, String value) {
    super(location);
    this.value = value;
  }

  public String get_value() { return value; }

  @Override
  public Format format() { return D2d.toFormat(this); }

  @Override
  public String toString() { return "\"" + value + "\""; }
}
