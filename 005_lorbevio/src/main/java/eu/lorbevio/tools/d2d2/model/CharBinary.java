/*
 * Base for character-set operators with two operands; it stores both as given, the subclasses only
 * fix the operation, and format goes through D2d.toFormat.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** An operator on two character set expressions. */
public abstract class CharBinary extends CharExpr {

  protected CharExpr left;
  protected CharExpr right;

  public CharBinary(Location<XMLDocumentIdentifier> location, CharExpr left, CharExpr right) {
    super(location);
    this.left = left;
    this.right = right;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
