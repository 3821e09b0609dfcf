package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** A definition whose value is a regular expression over characters. */
public class CharsRegExp extends XRegExp {

  public CharsRegExp(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc, Expression value) {
    // D2d.show writes this as "chars name = value", and every other XRegExp with "tags".
    super(parent, name, loc, value);
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
