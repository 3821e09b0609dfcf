/*
 * Base of the definitions whose content is an expression, held in value; it passes parent, name
 * and location to Definition, and doclone keeps the XRegExp type.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** A definition by a regular expression, its "value". */
public abstract class XRegExp extends Definition {

  protected Expression value;

  public XRegExp(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc, Expression value) {
    super(parent, name, loc);
    // Stored as given, with no null check here.
    this.value = value;
  }

  @Override
  public XRegExp doclone() { return (XRegExp) super.doclone(); }

  @Override
  public Format format() { return D2d.toFormat(this); }

  public Expression get_value() { return value; }
}
