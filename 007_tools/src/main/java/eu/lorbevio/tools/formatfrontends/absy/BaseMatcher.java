/*
 * Gives this document model a matcher base in which each element type gets its own empty action
 * hook. The nested Choice_1 and Alt types of some elements get hooks too. A subclass overrides
 * only the hooks it needs and inherits do-nothing behaviour for the rest. The one method with real
 * logic is match on unmixed content. It turns that content into character data and, when there is
 * any, passes it on to match again; the hook for character data is likewise empty here.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Extends the runtime's generic BaseMatcher under the same simple name, so inside this class that
 * runtime type has to be written fully qualified. The class is abstract although it declares no
 * abstract method itself, so it can only be used through a subclass.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

  /**
   * Overrides the runtime's character-data hook with an empty body, so plain text reaching this
   * matcher is ignored unless a subclass overrides it again.
   */
  @Override
  @User protected void action ( TypedPCData that ) {
  }

  /**
   * Hook for the Element type. Java picks overloads by the argument's compile-time type, so a call
   * whose argument is typed as Element reaches this hook, not the one for the element's concrete
   * class.
   */
  @User protected void action ( Element that) {
  }
  @User protected void action ( Element_atom that) {
  }
  @User protected void action ( Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE that) {
  }
  @User protected void action ( Element_fold that) {
  }
  @User protected void action ( Element_listOp that) {
  }
  @User protected void action ( Element_tdomRules that) {
  }
  @User protected void action ( Element_tdomRule that) {
  }
  @User protected void action ( Element_t_object that) {
  }
  @User protected void action ( Element_top that) {
  }
  @User protected void action ( Element_supr that) {
  }
  @User protected void action ( Element_clss that) {
  }
  @User protected void action ( Element_clssUPCASE that) {
  }
  @User protected void action ( Element_from that) {
  }
  @User protected void action ( Element_too that) {
  }
  @User protected void action ( Element_instanceTest that) {
  }
  @User protected void action ( Element_numberedref that) {
  }
  @User protected void action ( Element_t_seq that) {
  }
  @User protected void action ( Element_t_choice that) {
  }
  @User protected void action ( Element_t_alt that) {
  }
  @User protected void action ( Element_t_LSeq that) {
  }
  @User protected void action ( Element_t_LChoice that) {
  }
  @User protected void action ( Element_t_LAlt that) {
  }
  @User protected void action ( Element_t_pcdata that) {
  }
  @User protected void action ( Element_pattern that) {
  }
  @User protected void action ( Element_alternative that) {
  }
  @User protected void action ( Element_catchcase that) {
  }
  @User protected void action ( Element_beneath that) {
  }
  @User protected void action ( Element_beside that) {
  }
  @User protected void action ( Element_line that) {
  }
  @User protected void action ( Element_block that) {
  }
  @User protected void action ( Element_extensible that) {
  }
  @User protected void action ( Element_append that) {
  }
  @User protected void action ( Element_indent that) {
  }
  @User protected void action ( Element_indent_op that) {
  }
  @User protected void action ( Element_child that) {
  }
  @User protected void action ( Element_code that) {
  }
  @User protected void action ( Element_listdescr that) {
  }
  @User protected void action ( Element_emptylistrepr that) {
  }
  @User protected void action ( Element_tabular that) {
  }
  @User protected void action ( Element_patternsequence that) {
  }
  @User protected void action ( Element_swtch that) {
  }
  @User protected void action ( Element_text that) {
  }
  @User protected void action ( Element_mode that) {
  }
  @User protected void action ( Element_cases that) {
  }
  @User protected void action ( Element_cas that) {
  }
  @User protected void action ( Element_ref that) {
  }
  @User protected void action ( Element_beneathOp that) {
  }
  @User protected void action ( Element_besideOp that) {
  }
  @User protected void action ( Element_lineOp that) {
  }
  @User protected void action ( Element_blockOp that) {
  }
  @User protected void action ( Element_appendOp that) {
  }
  @User protected void action ( Element_literal that) {
  }
  @User protected void action ( Element_number that) {
  }
  @User protected void action ( Element_whitespace that) {
  }
  @User protected void action ( Element_nullException that) {
  }
  @User protected void action ( Element_prior that) {
  }
  @User protected void action ( Element_thiz that) {
  }
  @User protected void action ( Element_escapeToJava that) {
  }
  /**
   * Hooks for Element_t_object.Choice_1 and its Alt types start here. The group type and each Alt
   * type are separate overloads, so overriding the group hook leaves the Alt hooks empty, and the
   * reverse holds too.
   */
  @User protected void action ( Element_t_object.Choice_1 that) {
  }
  @User protected void action ( Element_t_object.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_t_object.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_extensible.Choice_1 that) {
  }
  @User protected void action ( Element_extensible.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_extensible.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_child.Choice_1 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2 that) {
  }
  /**
   * The second Alt of child nests a further Choice_1 with six Alt types, each with its own empty
   * hook.
   */
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_child.Choice_1_Alt_2_Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_swtch.Choice_1 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2 that) {
  }
  /**
   * Likewise the second Alt of swtch nests a Choice_1, here with nine Alt hooks, Alt_1 to Alt_9.
   */
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 that) {
  }
  @User protected void action ( Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 that) {
  }
  /**
   * The Choice_1 of text has six Alt hooks, the one of cas three and the one of prior two, with no
   * deeper nesting.
   */
  @User protected void action ( Element_text.Choice_1 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_text.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_cas.Choice_1 that) {
  }
  @User protected void action ( Element_cas.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_cas.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_cas.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_prior.Choice_1 that) {
  }
  @User protected void action ( Element_prior.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_prior.Choice_1_Alt_2 that) {
  }

  /**
   * Character content of an element is matched as its character data.
   */
  public void match(TypedElement.UnmixedContent<?, ?> content) {
    // toPCData may return null, and the check below treats that as nothing to match, so the method
    // then returns without any further call.
    TypedPCData data = content.toPCData();
    // The argument's static type is TypedPCData, so overload resolution picks the match overload
    // that best fits character data rather than the content form taken by this method.
    if (data != null)
      match(data);
  }
}
