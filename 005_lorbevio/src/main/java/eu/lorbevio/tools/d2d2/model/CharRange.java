package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** The characters from the left one to the right one. */
public class CharRange extends CharBinary {

  public CharRange(Location<XMLDocumentIdentifier> location, CharExpr left, CharExpr right) {
    // Order matters: left gives where the range starts and right where it ends.
    super(location, left, right);
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
