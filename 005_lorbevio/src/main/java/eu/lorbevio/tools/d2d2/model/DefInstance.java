package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * A definition as it is used in a resolved module: its content expression with every
 * reference resolved to its definition.
 */
public class DefInstance implements Cloneable, Formattable {

  protected Definition definition;
  protected Expression rule;

  public DefInstance(Definition definition, Expression rule) {
    // Both parts are checked against null before either is stored.
    StrictnessException.nullcheck(definition, "DefInstance$definition");
    StrictnessException.nullcheck(rule, "DefInstance$rule");
    this.definition = definition;
    this.rule = rule;
  }

  public Definition get_definition() { return definition; }
  public Expression get_rule() { return rule; }

  /**
   * D2d.show has no case for DefInstance, so this formats its toString.
   */
  @Override
  public Format format() { return D2d.toFormat(this); }
}
