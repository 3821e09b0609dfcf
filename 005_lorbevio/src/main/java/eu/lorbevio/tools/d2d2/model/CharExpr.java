/*
 * Common base of character-set expressions; it holds only the source location passed to Expression
 * and formats through D2d.toFormat.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** An expression over sets of characters. */
public abstract class CharExpr extends Expression {

  public CharExpr(Location<XMLDocumentIdentifier> location) {
    super(location);
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
