package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** An insertion: the result of "on" is put into the output without being read from the input. */
public class Insertion extends Expression {

  protected Expression on;

  public Insertion(Location<XMLDocumentIdentifier> location, Expression on) {
    super(location);
    // Not checked against null. D2d.show has no case for Insertion, so formatting uses toString.
    this.on = on;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
