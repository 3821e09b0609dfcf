package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.format.Formattable;

/**
 * An item of a definition source text: a module, an import or a definition, with its name,
 * the item that contains it and its place in the text.
 */
public class SourceItem implements Cloneable, Formattable {

  /**
   * Null for an item built without a parent, such as one from the two-argument constructor.
   */
  protected SourceItem parent = null;
  protected String name;
  protected Location<XMLDocumentIdentifier> location;

  public SourceItem(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc) {
    this.parent = parent;
    this.name = name;
    this.location = loc;
  }

  public SourceItem(String name, Location<XMLDocumentIdentifier> loc) {
    this(null, name, loc);
  }

  SourceItem() {
  }

  /**
   * Shallow copy: parent and location are shared with the original. The class implements
   * Cloneable, so the catch never runs.
   */
  public SourceItem doclone() {
    try {
      return (SourceItem) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
      return null;
    }
  }

  /**
   * Copies references, not objects. An obj of another type leaves this item unchanged.
   */
  public SourceItem initFrom(Object obj) {
    if (obj instanceof SourceItem) {
      SourceItem other = (SourceItem) obj;
      this.parent = other.parent;
      this.name = other.name;
      this.location = other.location;
    }
    return this;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }

  public String get_name() { return name; }
  public Location<XMLDocumentIdentifier> get_location() { return location; }

  @Override
  public String toString() { return name; }
}
