package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.CheckedSet;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.Map;
import java.util.function.Function;

//##########################################################################
//# ######          G E N E R A T E D      C O D E                    ######
//# ######          =============================                    ######
//# ######             VALUE CLASS :  ResolvedModule                 ######
//##########################################################################


/**
 * 
 * A {@link Module} that is generated from one or more source modules
 * by performing certain transformations.
 * 
 * A {@link ResolvedModule} combines a single
 * <em>raw</em> base {@link Module}
 * with a set of {@link ResolvedModule}s that have been
 * <em>embedded</em> into it.
 * 
 * 
 * During creation of the {@link ResolvedModule} and resolving the
 * <em>dag</em> of modules, the {@link #raw base module} will not
 * change, but it is
 * <ul>
 * <li>
 * extended with <em>implicit definitions</em>,
 * in order to handle embedded modules that do not
 * export all definitions explicitly;
 * </li>
 * <li>
 * linked with the "real" <em>defining</em> instances of {@link Definition}
 * objects through the property {@link #defInstances}.
 * </li>
 * </ul>
 * 
 * In addition, mappings from  {@link Reference}s in the tree to
 * their intended {@link Definition} are established. Two
 * mappings are used:
 * <ol>
 * <li>
 * The mapping {@link #sources} connects all {@link Reference}s
 * with the {@link Definition} with which they are
 * <em>syntactically</em> connected,
 * choosing those that are <em>embedded</em> when they occur in both,
 * the embedding and the embedded portion.
 * </li>
 * <li>
 * The second level {@link #resolved} uses the mapping
 * {@link #sources} and additionally substitutes
 * <em>local identifiers</em> in local definitions with given
 * <em>flat identifiers</em> in embedded modules.
 * </li>
 * </ol>
 * 
 */

@SuppressWarnings("all")
public class ResolvedModule extends Module {
  /**
   * 
   * getter for the bean property {@link #raw}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ResolvedModule, Module> get_raw =
      new Function<ResolvedModule, Module>() {
        @Override
        public Module apply(ResolvedModule value) {
          return value.get_raw();
        }
      };
  /**
   * 
   * getter for the bean property {@link #defInstances}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ResolvedModule, CheckedMap_RD<Definition, DefInstance>> get_defInstances =
      new Function<ResolvedModule, CheckedMap_RD<Definition, DefInstance>>() {
        @Override
        public CheckedMap_RD<Definition, DefInstance> apply(ResolvedModule value) {
          return value.get_defInstances();
        }
      };
  /**
   * 
   * getter for the bean property {@link #sources}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ResolvedModule, CheckedMap_RD<Reference, Definition>> get_sources =
      new Function<ResolvedModule, CheckedMap_RD<Reference, Definition>>() {
        @Override
        public CheckedMap_RD<Reference, Definition> apply(ResolvedModule value) {
          return value.get_sources();
        }
      };
  /**
   * 
   * getter for the bean property {@link #resolved}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ResolvedModule, CheckedMap_RD<Reference, Definition>> get_resolved =
      new Function<ResolvedModule, CheckedMap_RD<Reference, Definition>>() {
        @Override
        public CheckedMap_RD<Reference, Definition> apply(ResolvedModule value) {
          return value.get_resolved();
        }
      };
  /**
   * 
   * getter for the bean property {@link #allRawModules}
   * to be used in second-order functions.
   * 
   */
  @Deprecated
  public final static Function<ResolvedModule, CheckedSet<Module>> get_allRawModules =
      new Function<ResolvedModule, CheckedSet<Module>>() {
        @Override
        public CheckedSet<Module> apply(ResolvedModule value) {
          return value.get_allRawModules();
        }
      };
  
  /**
   * 
   * Construct {@link ResolvedModule} with all attributes, including those of
   * super-classes and derived classes
   * 
   */
  public ResolvedModule(
      SourceItem sourceItem,
      String moduleName,
      Location<XMLDocumentIdentifier> location,
      Module raw) {
    // raw is mandatory and is stored by reference. The four maps and sets start empty.
    super(sourceItem, moduleName, location);
    StrictnessException.nullcheck(raw, "ResolvedModule$raw");
    this.raw = raw;
  }
  
  public ResolvedModule(
      String moduleName,
      Location<XMLDocumentIdentifier> location,
      Module raw) {
    super(moduleName, location);
    StrictnessException.nullcheck(raw, "ResolvedModule$raw");
    this.raw = raw;
  }
  
  /**
   * Default constructor is only available for deriving classes
   * or for the class that implements the matcher interface.
   * 
   */
  ResolvedModule(
  ) {
    super();
  }
  
  /**
   * Shallow copy: the clone shares raw and all four maps and sets with the original, so filling
   * one through the clone also fills the original.
   */
  public ResolvedModule doclone() {
    ResolvedModule clone = null;
    try {
      clone = (ResolvedModule) super.clone();
    } catch (CloneNotSupportedException e) { /* impossible */
    }
    return clone;
  }
  
  @Override
  public Format format() { return D2d.toFormat(this); }
  
  
  
  @Override
  public ResolvedModule initFrom(Object other) {
    
    // Shares every map and set with the source instead of copying it.
    if (other instanceof ResolvedModule) {
      ResolvedModule that = (ResolvedModule) other;
      this.raw = that.raw;
      this.defInstances = that.defInstances;
      this.sources = that.sources;
      this.resolved = that.resolved;
      this.allRawModules = that.allRawModules;
    }
    super.initFrom(other);
    return this;
  }
  
  /**
   * The raw base module.
   * 
   * {@link #get_raw get_raw()}
   * @see ResolvedModule
   */
  protected Module raw;
  
  /**
   * {@link #get_raw get_raw()}
   * @see ResolvedModule
   */
  @SuppressWarnings("all")
  public Module get_raw() {
    return this.raw;
  }
  
  /**
   * {@link #get_raw get_raw()}
   * @see ResolvedModule
   */
  public boolean set_raw(Module value) {
    // raw must never be null; the constructors enforce the same rule.
    if (value == null) {
      throw new StrictnessException("ResolvedModule$raw");
    }
    boolean isChanged = (value != this.raw);
    this.raw = value;
    return isChanged;
  }
  
  /**
   * {@link #get_defInstances get_defInstances()}
   * @see ResolvedModule
   */
  protected CheckedMap_RD<Definition, DefInstance> defInstances = new CheckedMap_RD<Definition, DefInstance>();
  
  /**
   * {@link #get_defInstances get_defInstances()}
   * @see ResolvedModule
   */
  @SuppressWarnings("all")
  public CheckedMap_RD<Definition, DefInstance> get_defInstances() {
    return this.defInstances;
  }
  
  /**
   * {@link #get_defInstances get_defInstances()}
   * @see ResolvedModule
   */
  public boolean set_defInstances(CheckedMap_RD<Definition, DefInstance> value) {
    // Replaces the map wholesale. Null is rejected so the field always holds a map and
    // put_defInstances can never dereference null.
    if (value == null) {
      throw new StrictnessException("ResolvedModule$defInstances");
    }
    boolean isChanged = (value != this.defInstances);
    this.defInstances = value;
    return isChanged;
  }
  
  /**
   * {@link #get_defInstances get_defInstances()}
   * @see ResolvedModule
   */
  public void put_defInstances(Definition key, DefInstance value) {
    // Writes into the current map, which may be shared with clones or with objects filled by
    // initFrom.
    this.defInstances.put(key, value);
  }
  
  /**
   * {@link #get_defInstances get_defInstances()}
   * @see ResolvedModule
   */
  public boolean containsKey_defInstances(Definition key) {
    // Key lookup uses Definition's equals and hashCode.
    if (!this.defInstances.containsKey(key)) {
      return false;
    }
    return true;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_defInstances(MATCH_ONLY_00 matcher) {
    // Visits each key before its value, in the map's iteration order.
    for (Map.Entry<Definition, DefInstance> entry : this.defInstances.entrySet()) {
      matcher.match(entry.getKey());
      matcher.match(entry.getValue());
    }
  }
  
  
  /**
   * {@link #get_sources get_sources()}
   * @see ResolvedModule
   */
  protected CheckedMap_RD<Reference, Definition> sources = new CheckedMap_RD<Reference, Definition>();
  
  /**
   * {@link #get_sources get_sources()}
   * @see ResolvedModule
   */
  @SuppressWarnings("all")
  public CheckedMap_RD<Reference, Definition> get_sources() {
    return this.sources;
  }
  
  /**
   * {@link #get_sources get_sources()}
   * @see ResolvedModule
   */
  public boolean set_sources(CheckedMap_RD<Reference, Definition> value) {
    if (value == null) {
      throw new StrictnessException("ResolvedModule$sources");
    }
    boolean isChanged = (value != this.sources);
    this.sources = value;
    return isChanged;
  }
  
  /**
   * {@link #get_sources get_sources()}
   * @see ResolvedModule
   */
  public void put_sources(Reference key, Definition value) {
    // Keys are References, whose equals is identity unless both are resolved to the same
    // definition. Two unresolved references with the same text therefore get separate entries.
    this.sources.put(key, value);
  }
  
  /**
   * {@link #get_sources get_sources()}
   * @see ResolvedModule
   */
  public boolean containsKey_sources(Reference key) {
    // Finds an unresolved key only by the same object, because of Reference.equals.
    if (!this.sources.containsKey(key)) {
      return false;
    }
    return true;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_sources(MATCH_ONLY_00 matcher) {
    // Visits the Reference before its Definition for each entry.
    for (Map.Entry<Reference, Definition> entry : this.sources.entrySet()) {
      matcher.match(entry.getKey());
      matcher.match(entry.getValue());
    }
  }
  
  
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see ResolvedModule
   */
  protected CheckedMap_RD<Reference, Definition> resolved = new CheckedMap_RD<Reference, Definition>();
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see ResolvedModule
   */
  @SuppressWarnings("all")
  public CheckedMap_RD<Reference, Definition> get_resolved() {
    return this.resolved;
  }
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see ResolvedModule
   */
  public boolean set_resolved(CheckedMap_RD<Reference, Definition> value) {
    if (value == null) {
      throw new StrictnessException("ResolvedModule$resolved");
    }
    boolean isChanged = (value != this.resolved);
    this.resolved = value;
    return isChanged;
  }
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see ResolvedModule
   */
  public void put_resolved(Reference key, Definition value) {
    // The same key rules apply as for sources, since the keys are References.
    this.resolved.put(key, value);
  }
  
  /**
   * {@link #get_resolved get_resolved()}
   * @see ResolvedModule
   */
  public boolean containsKey_resolved(Reference key) {
    // Finds an unresolved key only by the same object, as with sources.
    if (!this.resolved.containsKey(key)) {
      return false;
    }
    return true;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_resolved(MATCH_ONLY_00 matcher) {
    // Visits the Reference before its Definition for each entry.
    for (Map.Entry<Reference, Definition> entry : this.resolved.entrySet()) {
      matcher.match(entry.getKey());
      matcher.match(entry.getValue());
    }
  }
  
  
  /**
   * {@link #get_allRawModules get_allRawModules()}
   * @see ResolvedModule
   */
  protected CheckedSet<Module> allRawModules = new CheckedSet<Module>();
  
  /**
   * {@link #get_allRawModules get_allRawModules()}
   * @see ResolvedModule
   */
  @SuppressWarnings("all")
  public CheckedSet<Module> get_allRawModules() {
    return this.allRawModules;
  }
  
  /**
   * {@link #get_allRawModules get_allRawModules()}
   * @see ResolvedModule
   */
  public boolean set_allRawModules(CheckedSet<Module> value) {
    // Null is rejected so the field always holds a set.
    if (value == null) {
      throw new StrictnessException("ResolvedModule$allRawModules");
    }
    boolean isChanged = (value != this.allRawModules);
    this.allRawModules = value;
    return isChanged;
  }
  
  @SuppressWarnings("all")
  @Deprecated
  public void descend_allRawModules(MATCH_ONLY_00 matcher) {
    // Visits the modules in the set's iteration order.
    for (Module entry : this.allRawModules) {
      matcher.match(entry);
    }
  }
}
