/*
 * Supplies a do-nothing action hook for character data and for many element classes of the absy
 * tree and their nested Choice and Alt types, on top of the runtime BaseMatcher of the tdom
 * package. A concrete matcher subclasses it and overrides only the overloads for the node kinds it
 * reacts to. Every other call lands in an empty body and returns without effect. Because all hooks
 * share the name action, Java picks the overload from the argument's compile-time type, so a
 * caller that holds a node through a more general static type reaches the more general hook. The
 * class has no fields, so it shares no state and needs no call order.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Declared abstract although it defines no abstract method, so it is used only through a subclass.
 * It reuses the simple name of its superclass, so the superclass must be written fully qualified
 * here, and code in this package that says BaseMatcher means this class.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{
  @Override
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(TypedPCData data)
  {
  }

  /**
   * Hook for the common Element type. Overloads are chosen at compile time, so a call whose
   * argument is declared as Element lands here even when the object is of a more specific element
   * class, provided that class extends Element. A subclass that overrides only the specific hooks
   * will then not see such a call.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_atom element)
  {
  }

  /**
   * An override in a subclass must match the parameter type exactly, here
   * Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE. A subclass method with a different but
   * related parameter type becomes a new overload instead of an override, and only callers whose
   * static argument type selects it will reach it.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_fold element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_listOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_beneathOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_escapeToJava element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_indent_op element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_LSeq element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_mode element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_number element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_object element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_ref element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_thiz element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_prior element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_catchcase element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_choice element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_from element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_beside element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_block element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_seq element)
  {
  }

  /**
   * Element_text itself and its nested Choice_1 and Alt types each have a separate hook further
   * down, so reacting to both the element and its alternatives takes one override per type.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_beneath element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_numberedref element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_emptylistrepr element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_clss element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_besideOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_lineOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_nullException element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_instanceTest element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_code element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_indent element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_line element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_pattern element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_tdomRules element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_literal element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_alt element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_supr element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_top element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cas element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_too element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_extensible element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_tdomRule element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cases element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_alternative element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_tabular element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_listdescr element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_LChoice element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_pcdata element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_blockOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_appendOp element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_clssUPCASE element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_LAlt element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_whitespace element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_patternsequence element)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_append element)
  {
  }

  /**
   * From here on the parameters are types nested inside element classes, not element classes
   * themselves. They are written qualified by their enclosing class, for example
   * Element_t_object.Choice_1, and the parameter names change to choice and alt.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_object.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_object.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_t_object.Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_extensible.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_extensible.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_extensible.Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2 alt)
  {
  }

  /**
   * Element_child.Choice_1_Alt_2_Choice_1 and its six Alt types each get their own hook, in
   * addition to the Choice_1 and Alt hooks just above. A subclass that handles this part of
   * Element_child may need to override several of them.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_3 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_4 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_5 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_6 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2 alt)
  {
  }

  /**
   * Element_swtch follows the same layout with nine Alt types under Choice_1_Alt_2_Choice_1. The
   * hooks are listed Choice first, then Alt_1 to Alt_9.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_3 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_4 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_5 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_text.Choice_1_Alt_6 alt)
  {
  }

  /**
   * Element_cas.Choice_1 has three Alt hooks, while Element_prior.Choice_1 below has two.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cas.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cas.Choice_1_Alt_1 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cas.Choice_1_Alt_2 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_cas.Choice_1_Alt_3 alt)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_prior.Choice_1 choice)
  {
  }

  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_prior.Choice_1_Alt_1 alt)
  {
  }

  /**
   * Last hook. Like the rest, it returns at once, so a subclass that leaves it alone sees no
   * effect when it is called with this alternative.
   */
  @Undocumented
  @SuppressWarnings("unused")
  protected void action(Element_prior.Choice_1_Alt_2 alt)
  {
  }
}
