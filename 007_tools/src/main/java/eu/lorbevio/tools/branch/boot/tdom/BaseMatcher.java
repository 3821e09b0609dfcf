/*
 * Gives every element kind of the branch-boot typed tree its own empty action hook, plus an empty
 * override of the runtime matcher's text hook, so a subclass overrides only the kinds it handles.
 * Each hook is a separate overload, so the one that runs is picked at compile time from the
 * argument's static type.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedPCData;

public abstract class BaseMatcher
extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{
  /**
   * Only this hook overrides the runtime matcher. Its empty body means character data is ignored
   * unless a subclass overrides it.
   */
  @Override
  protected void action(TypedPCData pcdata)
  {}

  /**
   * This is the most general overload. A call whose argument has static type Element binds here
   * even when the object is, for instance, an Element_ruleDef.
   */
  protected void action(Element elem)
  {}

  /**
   * Kinds such as Element_toplevel, Element_decl, Element_alt and Element_expr have hooks here,
   * but DTD registers no content model for them and Dumper has no tag-writing visit for them.
   */
  protected void action(Element_toplevel elem)
  {}

  protected void action(Element_decl elem)
  {}

  protected void action(Element_choiceTail elem)
  {}

  protected void action(Element_alt elem)
  {}

  protected void action(Element_simpleExpr elem)
  {}

  protected void action(Element_expr elem)
  {}

  protected void action(Element_atom elem)
  {}

  protected void action(Element_modifier elem)
  {}

  protected void action(Element_relOp elem)
  {}

  protected void action(Element_sumTail elem)
  {}

  protected void action(Element_simpleType elem)
  {}

  protected void action(Element_unit elem)
  {}

  protected void action(Element_module elem)
  {}

  protected void action(Element_enumDef elem)
  {}

  protected void action(Element_enumItems elem)
  {}

  protected void action(Element_enumItem elem)
  {}

  protected void action(Element_importDecl elem)
  {}

  protected void action(Element_startDecl elem)
  {}

  protected void action(Element_tokenDecl elem)
  {}

  protected void action(Element_ruleDef elem)
  {}

  protected void action(Element_ebnf elem)
  {}

  protected void action(Element_choice elem)
  {}

  protected void action(Element_barTail elem)
  {}

  protected void action(Element_slashTail elem)
  {}

  protected void action(Element_ifThenElse elem)
  {}

  protected void action(Element_switchCase elem)
  {}

  protected void action(Element_labelledCase elem)
  {}

  protected void action(Element_defaultCase elem)
  {}

  protected void action(Element_seq elem)
  {}

  protected void action(Element_particle elem)
  {}

  protected void action(Element_star elem)
  {}

  protected void action(Element_plus elem)
  {}

  protected void action(Element_optional elem)
  {}

  protected void action(Element_ref elem)
  {}

  protected void action(Element_fail elem)
  {}

  protected void action(Element_rel elem)
  {}

  protected void action(Element_relTail elem)
  {}

  /**
   * A call whose argument has static type Element_eqOp binds to this exact overload, so overriding
   * only the Element_relOp hook does not catch it.
   */
  protected void action(Element_eqOp elem)
  {}

  protected void action(Element_ltOp elem)
  {}

  protected void action(Element_gtOp elem)
  {}

  protected void action(Element_neqOp elem)
  {}

  protected void action(Element_leqOp elem)
  {}

  protected void action(Element_geqOp elem)
  {}

  protected void action(Element_sum elem)
  {}

  protected void action(Element_plusTail elem)
  {}

  protected void action(Element_minusTail elem)
  {}

  protected void action(Element_symbol elem)
  {}

  protected void action(Element_actualParams elem)
  {}

  protected void action(Element_formalParams elem)
  {}

  protected void action(Element_formalParam elem)
  {}

  protected void action(Element_type elem)
  {}

  protected void action(Element_typeParams elem)
  {}

  protected void action(Element_numberType elem)
  {}

  protected void action(Element_ruleType elem)
  {}

  protected void action(Element_enumType elem)
  {}

  protected void action(Element_id elem)
  {}

  protected void action(Element_number elem)
  {}

}
