package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

/**
 * A definition whose value is a regular expression over tags: an element with that content.
 * localdefs holds the definitions made inside it.
 */
public class TagsRegExp extends XRegExp {

  /**
   * The keys are raw Comparable, hence the suppression. The map starts empty, and the constructor
   * leaves it so.
   */
  @SuppressWarnings("rawtypes")
  protected CheckedMap_RD<Comparable, Definition> localdefs = new CheckedMap_RD<Comparable, Definition>();

  public TagsRegExp(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc, Expression value) {
    super(parent, name, loc, value);
  }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
