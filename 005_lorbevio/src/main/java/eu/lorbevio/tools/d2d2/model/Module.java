/*
 * Holds one module of the definition model: three name-keyed maps for its definitions, sub-modules
 * and imports, plus the parent, name and location kept by SourceItem. Copies come from doclone, a
 * shallow clone, or from initFrom, which takes over another module's maps and then its SourceItem
 * fields.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.MapProxy;

/**
 * A module of definitions as read from its source: its definitions, sub-modules and imports,
 * each by name.
 */
public class Module extends SourceItem {

  protected CheckedMap_RD<String, Definition> definitions =
      new CheckedMap_RD<String, Definition>(MapProxy.implementations.tree);
  protected CheckedMap_RD<String, Module> modules =
      new CheckedMap_RD<String, Module>(MapProxy.implementations.tree);
  protected CheckedMap_RD<String, ImportItem> imports =
      new CheckedMap_RD<String, ImportItem>(MapProxy.implementations.tree);

  public Module(SourceItem parent, String moduleName, Location<XMLDocumentIdentifier> location) {
    super(parent, moduleName, location);
  }

  public Module(String moduleName, Location<XMLDocumentIdentifier> location) {
    super(moduleName, location);
  }

  Module() {
    super();
  }

  @Override
  public Module doclone() { return (Module) super.doclone(); }

  @Override
  public Module initFrom(Object obj) {
    if (obj instanceof Module) {
      Module other = (Module) obj;
      // The maps are shared, not copied, so an entry added through either module shows in both.
      this.definitions = other.definitions;
      this.modules = other.modules;
      this.imports = other.imports;
    }
    // Runs after the maps so that parent, name and location also come from obj; for an obj that is
    // not a Module only these fields are taken.
    super.initFrom(obj);
    return this;
  }

  @Override
  public Format format() { return D2d.toFormat(this); }

  public CheckedMap_RD<String, Definition> get_definitions() { return definitions; }
  public CheckedMap_RD<String, Module> get_modules() { return modules; }
  public CheckedMap_RD<String, ImportItem> get_imports() { return imports; }
}
