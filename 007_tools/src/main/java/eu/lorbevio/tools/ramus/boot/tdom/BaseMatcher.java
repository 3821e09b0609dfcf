/*
 * Supplies a no-op action overload for character data, for the general Element type, for each
 * Element_ type of this grammar and for the three choice types nested in Element_ruleDef, so a
 * subclass overrides only the cases it needs. Java picks among these overloads by the static type
 * of the argument at the call site, not by its runtime class. A call made with an Element-typed
 * argument therefore reaches action(Element) even when the object is an Element_unit.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedPCData;

public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{

  /**
   * Overrides the runtime base class's hook for character data; the body is empty, so text is
   * ignored unless a subclass overrides it.
   */
  @Override
  protected void action(TypedPCData data)
  {}

  /**
   * Catch-all overload for arguments whose static type is Element; it does not forward to the
   * specific overloads below.
   */
  protected void action(Element element)
  {}

  protected void action(Element_toplevel element_toplevel)
  {}

  protected void action(Element_decl element_decl)
  {}

  protected void action(Element_choiceTail element_choiceTail)
  {}

  protected void action(Element_atom element_atom)
  {}

  protected void action(Element_modifier element_modifier)
  {}

  protected void action(Element_simpleType element_simpleType)
  {}

  protected void action(Element_unit element_unit)
  {}

  protected void action(Element_module element_module)
  {}

  protected void action(Element_enumDef element_enumDef)
  {}

  protected void action(Element_enumItems element_enumItems)
  {}

  protected void action(Element_enumItem element_enumItem)
  {}

  protected void action(Element_importDecl element_importDecl)
  {}

  protected void action(Element_importWhitelist element_importWhitelist)
  {}

  protected void action(Element_startDecl element_startDecl)
  {}

  protected void action(Element_tokenDecl element_tokenDecl)
  {}

  /**
   * Element_ruleDef also has three nested-choice hooks at the end of this class; they are separate
   * overloads and are not called from here.
   */
  protected void action(Element_ruleDef element_ruleDef)
  {}

  protected void action(Element_extendModifier element_extendModifier)
  {}

  protected void action(Element_overrideModifier element_overrideModifier)
  {}

  protected void action(Element_specialModifier element_specialModifier)
  {}

  protected void action(Element_ebnf element_ebnf)
  {}

  protected void action(Element_choice element_choice)
  {}

  protected void action(Element_barTail element_barTail)
  {}

  protected void action(Element_slashTail element_slashTail)
  {}

  protected void action(Element_guarded element_guarded)
  {}

  protected void action(Element_seq element_seq)
  {}

  protected void action(Element_particle element_particle)
  {}

  protected void action(Element_star element_star)
  {}

  protected void action(Element_plus element_plus)
  {}

  protected void action(Element_optional element_optional)
  {}

  protected void action(Element_ref element_ref)
  {}

  protected void action(Element_sub element_sub)
  {}

  protected void action(Element_fail element_fail)
  {}

  protected void action(Element_leftrec element_leftrec)
  {}

  protected void action(Element_symbol element_symbol)
  {}

  protected void action(Element_actualParams element_actualParams)
  {}

  protected void action(Element_formalParams element_formalParams)
  {}

  protected void action(Element_formalParam element_formalParam)
  {}

  protected void action(Element_type element_type)
  {}

  protected void action(Element_typeParams element_typeParams)
  {}

  protected void action(Element_numberType element_numberType)
  {}

  protected void action(Element_ruleType element_ruleType)
  {}

  protected void action(Element_enumType element_enumType)
  {}

  protected void action(Element_id element_id)
  {}

  protected void action(Element_number element_number)
  {}

  /**
   * Hooks for the nested choice of Element_ruleDef and its two alternatives; like the others, each
   * does nothing by default.
   */
  protected void action(Element_ruleDef.Choice_1 choice)
  {}

  protected void action(Element_ruleDef.Choice_1_Alt_1 choice)
  {}

  protected void action(Element_ruleDef.Choice_1_Alt_2 choice)
  {}
}
