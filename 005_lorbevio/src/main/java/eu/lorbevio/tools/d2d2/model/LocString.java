package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.format.Formattable;

/** A text with the place in the source where it was written (documentation of an item). */
public class LocString implements Formattable {

  protected final String text;
  protected final Location<XMLDocumentIdentifier> location;

  public LocString(String text, Location<XMLDocumentIdentifier> location) {
    this.text = text;
    this.location = location;
  }

  /**
   * Only the text is formatted. The location is part of neither this nor toString.
   */
  @Override
  public Format format() { return Format.text(text); }

  @Override
  public String toString() { return text; }
}
