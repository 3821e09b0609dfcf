package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

// *********************************************************************
// Class BaseMatcher                                                   *
// *********************************************************************

// All actions do nothing by default; subclasses override the ones they need.
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

  /**
   * Overrides the runtime hook for character data; like every action here it does nothing unless a
   * subclass overrides it.
   */
  @User
  @Override
  protected void action(TypedPCData node) {
  }

  /**
   * Element is the common type of the element classes. Java picks an overload by the static type
   * at the call site, so a node held only as Element reaches this method, not its specific one.
   */
  @User
  protected void action(Element node) {
  }

  /**
   * From here on there is one empty hook per element class, so a subclass overrides only the
   * classes it reacts to and ignores the rest.
   */
  @User
  protected void action(Element_atom node) {
  }

  /**
   * The name is used exactly as the element class is declared.
   */
  @User
  protected void action(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE node) {
  }

  @User
  protected void action(Element_fold node) {
  }

  @User
  protected void action(Element_listOp node) {
  }

  @User
  protected void action(Element_beneathOp node) {
  }

  @User
  protected void action(Element_escapeToJava node) {
  }

  @User
  protected void action(Element_indent_op node) {
  }

  @User
  protected void action(Element_t_LSeq node) {
  }

  @User
  protected void action(Element_mode node) {
  }

  @User
  protected void action(Element_number node) {
  }

  /**
   * This element has its own Choice_1 hooks further down; they are separate overloads and are not
   * called by this one.
   */
  @User
  protected void action(Element_t_object node) {
  }

  @User
  protected void action(Element_ref node) {
  }

  @User
  protected void action(Element_thiz node) {
  }

  @User
  protected void action(Element_prior node) {
  }

  @User
  protected void action(Element_catchcase node) {
  }

  @User
  protected void action(Element_t_choice node) {
  }

  @User
  protected void action(Element_from node) {
  }

  @User
  protected void action(Element_beside node) {
  }

  @User
  protected void action(Element_block node) {
  }

  @User
  protected void action(Element_t_seq node) {
  }

  @User
  protected void action(Element_text node) {
  }

  @User
  protected void action(Element_beneath node) {
  }

  @User
  protected void action(Element_numberedref node) {
  }

  @User
  protected void action(Element_emptylistrepr node) {
  }

  @User
  protected void action(Element_clss node) {
  }

  @User
  protected void action(Element_besideOp node) {
  }

  @User
  protected void action(Element_lineOp node) {
  }

  @User
  protected void action(Element_nullException node) {
  }

  /**
   * The child and swtch elements have nested choices. Each nested alternative has its own hook,
   * further down, and overriding this one does not cover them.
   */
  @User
  protected void action(Element_child node) {
  }

  @User
  protected void action(Element_instanceTest node) {
  }

  @User
  protected void action(Element_code node) {
  }

  @User
  protected void action(Element_indent node) {
  }

  /**
   * All three document root types listed in DTD besides pattern and t_object (tdomRules, top,
   * tdomRule) have hooks here too. This is the one for line.
   */
  @User
  protected void action(Element_line node) {
  }

  @User
  protected void action(Element_pattern node) {
  }

  @User
  protected void action(Element_tdomRules node) {
  }

  @User
  protected void action(Element_literal node) {
  }

  @User
  protected void action(Element_t_alt node) {
  }

  @User
  protected void action(Element_supr node) {
  }

  @User
  protected void action(Element_top node) {
  }

  @User
  protected void action(Element_cas node) {
  }

  @User
  protected void action(Element_too node) {
  }

  @User
  protected void action(Element_extensible node) {
  }

  @User
  protected void action(Element_tdomRule node) {
  }

  @User
  protected void action(Element_cases node) {
  }

  @User
  protected void action(Element_alternative node) {
  }

  @User
  protected void action(Element_tabular node) {
  }

  @User
  protected void action(Element_listdescr node) {
  }

  @User
  protected void action(Element_t_LChoice node) {
  }

  @User
  protected void action(Element_t_pcdata node) {
  }

  @User
  protected void action(Element_blockOp node) {
  }

  @User
  protected void action(Element_appendOp node) {
  }

  @User
  protected void action(Element_clssUPCASE node) {
  }

  @User
  protected void action(Element_t_LAlt node) {
  }

  /**
   * swtch has the widest nested choice, nine alternatives, each with its own overload below.
   */
  @User
  protected void action(Element_swtch node) {
  }

  @User
  protected void action(Element_whitespace node) {
  }

  @User
  protected void action(Element_patternsequence node) {
  }

  @User
  protected void action(Element_append node) {
  }

  // *******************
  // Choice_1
  // (inside t_object)
  // ******************
  @User
  protected void action(Element_t_object.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside t_object)
  // ******************
  @User
  protected void action(Element_t_object.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside t_object)
  // ******************
  @User
  protected void action(Element_t_object.Choice_1_Alt_2 node) {
  }

  // *******************
  // Choice_1
  // (inside extensible)
  // ******************
  @User
  protected void action(Element_extensible.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside extensible)
  // ******************
  @User
  protected void action(Element_extensible.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside extensible)
  // ******************
  @User
  protected void action(Element_extensible.Choice_1_Alt_2 node) {
  }

  // *******************
  // Choice_1
  // (inside child)
  // ******************
  @User
  protected void action(Element_child.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside child)
  // ******************
  @User
  protected void action(Element_child.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside child)
  // ******************
  @User
  protected void action(Element_child.Choice_1_Alt_2 node) {
  }

  // *********************************
  // Choice_1
  // (inside Choice_1_Alt_2 of Choice_1)
  // (inside child)
  // ********************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1 node) {
  }

  // *******************************
  // CASE 1st ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_1 node) {
  }

  // *******************************
  // CASE 2nd ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_2 node) {
  }

  // *******************************
  // CASE 3rd ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_3 node) {
  }

  // *******************************
  // CASE 4th ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_4 node) {
  }

  // *******************************
  // CASE 5th ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_5 node) {
  }

  // *******************************
  // CASE 6th ALT in Choice_1_Alt_2_Choice_1
  // (inside child)
  // *******************************
  @User
  protected void action(Element_child.Choice_1_Alt_2_Choice_1_Alt_6 node) {
  }

  // *******************
  // Choice_1
  // (inside swtch)
  // ******************
  @User
  protected void action(Element_swtch.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside swtch)
  // ******************
  @User
  protected void action(Element_swtch.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside swtch)
  // ******************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2 node) {
  }

  // *********************************
  // Choice_1
  // (inside Choice_1_Alt_2 of Choice_1)
  // (inside swtch)
  // ********************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1 node) {
  }

  // *******************************
  // CASE 1st ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 node) {
  }

  // *******************************
  // CASE 2nd ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 node) {
  }

  // *******************************
  // CASE 3rd ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 node) {
  }

  // *******************************
  // CASE 4th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 node) {
  }

  // *******************************
  // CASE 5th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 node) {
  }

  // *******************************
  // CASE 6th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 node) {
  }

  // *******************************
  // CASE 7th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 node) {
  }

  // *******************************
  // CASE 8th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 node) {
  }

  // *******************************
  // CASE 9th ALT in Choice_1_Alt_2_Choice_1
  // (inside swtch)
  // *******************************
  @User
  protected void action(Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 node) {
  }

  // *******************
  // Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_2 node) {
  }

  // *****************
  // CASE 3rd ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_3 node) {
  }

  // *****************
  // CASE 4th ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_4 node) {
  }

  // *****************
  // CASE 5th ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_5 node) {
  }

  // *****************
  // CASE 6th ALT in Choice_1
  // (inside text)
  // ******************
  @User
  protected void action(Element_text.Choice_1_Alt_6 node) {
  }

  // *******************
  // Choice_1
  // (inside cas)
  // ******************
  @User
  protected void action(Element_cas.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside cas)
  // ******************
  @User
  protected void action(Element_cas.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside cas)
  // ******************
  @User
  protected void action(Element_cas.Choice_1_Alt_2 node) {
  }

  // *****************
  // CASE 3rd ALT in Choice_1
  // (inside cas)
  // ******************
  @User
  protected void action(Element_cas.Choice_1_Alt_3 node) {
  }

  // *******************
  // Choice_1
  // (inside prior)
  // ******************
  @User
  protected void action(Element_prior.Choice_1 node) {
  }

  // *****************
  // CASE 1st ALT in Choice_1
  // (inside prior)
  // ******************
  @User
  protected void action(Element_prior.Choice_1_Alt_1 node) {
  }

  // *****************
  // CASE 2nd ALT in Choice_1
  // (inside prior)
  // ******************
  @User
  protected void action(Element_prior.Choice_1_Alt_2 node) {
  }
}
