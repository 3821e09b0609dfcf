/*
 * A character-set constant made of the characters of one string, which is stored unchanged in
 * chars; format goes through D2d.toFormat.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** A constant set of characters: those of a string. */
public class CharSetConst extends CharExpr {

  protected String chars;

  public CharSetConst(Location<XMLDocumentIdentifier> location, String chars) {
    super(location);
    this.chars = chars;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
