package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

/**
 * The import of a module into another, with the substitutions of definitions it makes: local
 * ones (per imported name) and global ones.
 */
public class ImportItem extends SourceItem {

  /**
   * Keyed by imported name. Each inner map gives, per definition, the expression that replaces it
   * for that name only.
   */
  protected CheckedMap_RD<String, CheckedMap_RD<Definition, Expression>> localSubsts =
      new CheckedMap_RD<String, CheckedMap_RD<Definition, Expression>>();
  /**
   * Substitutions that apply to every name of the import.
   */
  protected CheckedMap_RD<Definition, Expression> globalSubsts =
      new CheckedMap_RD<Definition, Expression>();

  public ImportItem(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc) {
    super(parent, name, loc);
  }

  ImportItem() {
    super();
  }

  @Override
  public ImportItem doclone() { return (ImportItem) super.doclone(); }

  @Override
  public Format format() { return D2d.toFormat(this); }
}
