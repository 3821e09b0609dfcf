/*
 * Character-set union of left and right; it adds no state to CharBinary and only keeps format
 * routed through D2d.toFormat.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

/** The characters in either set. */
public class CharJoin extends CharBinary {

  public CharJoin(Location<XMLDocumentIdentifier> location, CharExpr left, CharExpr right) {
    super(location, left, right);
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
