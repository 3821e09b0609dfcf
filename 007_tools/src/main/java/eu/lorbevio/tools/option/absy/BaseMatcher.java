/*
 * Supplies the callback side of a double dispatch over the option list tree: a node's identify
 * method calls m.action(this), and Java chooses the overload at compile time from the static type
 * of this in the class that declares identify. In Element_and, the element and each concrete
 * choice alternative declare their own identify. So an and node lands on the Element_and overload,
 * and a Choice_1_Alt_3, for instance, lands on its own overload rather than on the one for
 * Element_and.Choice_1. A matcher reacts to a node kind by overriding the overload for that class.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Every action overload here has an empty body, so a subclass overrides only the cases it needs and all others do nothing. There is one overload per element class, per nested choice or alternative class and per attribute class.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

  /**
   * Overrides the runtime BaseMatcher hook for character data; with the empty body here, text
   * nodes pass through a matcher unnoticed unless a subclass overrides this overload.
   */
  @Override
  @User protected void action ( TypedPCData that ) {
  }

  /**
   * Takes the shared base class Element. A node reaches it only through a call whose argument has
   * static type Element, since Element_and.identify passes its own class and so selects the
   * Element_and overload.
   */
  @User protected void action ( Element that) {
  }
  @User protected void action ( Element_action that) {
  }
  /**
   * Element_and.identify calls this for the and node itself and nothing else. The choices in
   * getChoices_1 are not handed to the matcher by that call, so a matcher that needs them must
   * reach them on its own.
   */
  @User protected void action ( Element_and that) {
  }
  @User protected void action ( Element_bool that) {
  }
  @User protected void action ( Element_char that) {
  }
  @User protected void action ( Element_comment that) {
  }
  @User protected void action ( Element_condition that) {
  }
  @User protected void action ( Element_constant that) {
  }
  @User protected void action ( Element_defaults that) {
  }
  @User protected void action ( Element_desc that) {
  }
  @User protected void action ( Element_dirOnly that) {
  }
  @User protected void action ( Element_enum that) {
  }
  @User protected void action ( Element_enumSetContains that) {
  }
  @User protected void action ( Element_enumeration that) {
  }
  @User protected void action ( Element_enumitem that) {
  }
  @User protected void action ( Element_enumset that) {
  }
  @User protected void action ( Element_float that) {
  }
  @User protected void action ( Element_int that) {
  }
  @User protected void action ( Element_isMeta that) {
  }
  @User protected void action ( Element_noGui that) {
  }
  @User protected void action ( Element_not that) {
  }
  @User protected void action ( Element_notDir that) {
  }
  @User protected void action ( Element_optarg that) {
  }
  @User protected void action ( Element_option that) {
  }
  @User protected void action ( Element_optionlist that) {
  }
  @User protected void action ( Element_or that) {
  }
  @User protected void action ( Element_printout_title that) {
  }
  @User protected void action ( Element_rat that) {
  }
  @User protected void action ( Element_rep that) {
  }
  @User protected void action ( Element_simpletypes that) {
  }
  @User protected void action ( Element_string that) {
  }
  @User protected void action ( Element_testequal that) {
  }
  @User protected void action ( Element_testgreater that) {
  }
  @User protected void action ( Element_text that) {
  }
  @User protected void action ( Element_type that) {
  }
  @User protected void action ( Element_uri that) {
  }
  @User protected void action ( Element_v that) {
  }
  @User protected void action ( Element_writable that) {
  }
  /**
   * Attribute classes are nested in their element classes, so repeated names still get one
   * overload each. Attr_name, for example, appears under Element_action, Element_comment,
   * Element_enum, Element_enumeration, Element_enumset and Element_option.
   */
  @User protected void action ( Element_action.Attr_name that) {
  }
  /**
   * Reached only by a call whose argument has static type Element_and.Choice_1. The abstract
   * class's identify does call this, but the four alternative classes override identify, so a
   * parsed or built choice arrives at its alternative's overload instead.
   */
  @User protected void action ( Element_and.Choice_1 that) {
  }
  /**
   * An Alt_1 node wraps a nested choice rather than an element. The nested choice and its
   * testequal or testgreater alternatives have the overloads that follow, and each is reached
   * through its own identify.
   */
  @User protected void action ( Element_and.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_and.Choice_1_Alt_1_Choice_1 that) {
  }
  @User protected void action ( Element_and.Choice_1_Alt_1_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_and.Choice_1_Alt_1_Choice_1_Alt_2 that) {
  }
  /**
   * Alt_2, Alt_3 and Alt_4 of Element_and hold a nested and, or and not element respectively.
   * Identify on the alternative reports only the wrapper, not the element inside.
   */
  @User protected void action ( Element_and.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_and.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_and.Choice_1_Alt_4 that) {
  }
  /**
   * Each Attr_default class is a separate type: bool, char, enum, enumset, float, int, rat, string
   * and uri each have one. Overriding one of these overloads leaves the others doing nothing.
   */
  @User protected void action ( Element_bool.Attr_default that) {
  }
  @User protected void action ( Element_char.Attr_default that) {
  }
  @User protected void action ( Element_comment.Attr_name that) {
  }
  /**
   * The overloads for Element_condition, Element_not and Element_or have the same layout as those
   * for Element_and: a Choice_1 with Alt_1 to Alt_4, where Alt_1 nests a choice with two
   * alternatives.
   */
  @User protected void action ( Element_condition.Choice_1 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_1_Choice_1 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_1_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_1_Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_condition.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_constant.Attr_value that) {
  }
  @User protected void action ( Element_enum.Attr_default that) {
  }
  @User protected void action ( Element_enum.Attr_name that) {
  }
  /**
   * Element_enumSetContains has three attribute overloads: number, option and value.
   * Element_optarg has its own number and option pair, which are distinct types from these.
   */
  @User protected void action ( Element_enumSetContains.Attr_number that) {
  }
  @User protected void action ( Element_enumSetContains.Attr_option that) {
  }
  @User protected void action ( Element_enumSetContains.Attr_value that) {
  }
  @User protected void action ( Element_enumeration.Attr_name that) {
  }
  @User protected void action ( Element_enumitem.Attr_compilable that) {
  }
  @User protected void action ( Element_enumitem.Attr_value that) {
  }
  @User protected void action ( Element_enumset.Attr_default that) {
  }
  @User protected void action ( Element_enumset.Attr_name that) {
  }
  @User protected void action ( Element_float.Attr_default that) {
  }
  @User protected void action ( Element_int.Attr_default that) {
  }
  @User protected void action ( Element_int.Attr_format that) {
  }
  @User protected void action ( Element_not.Choice_1 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_1_Choice_1 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_1_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_1_Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_not.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_optarg.Attr_number that) {
  }
  @User protected void action ( Element_optarg.Attr_option that) {
  }
  @User protected void action ( Element_option.Attr_abbrev that) {
  }
  @User protected void action ( Element_option.Attr_name that) {
  }
  @User protected void action ( Element_option.Attr_required that) {
  }
  /**
   * Element_optionlist has three attribute overloads and a Choice_1 with three alternatives, one
   * overload each.
   */
  @User protected void action ( Element_optionlist.Attr_defaultSorting that) {
  }
  @User protected void action ( Element_optionlist.Attr_fragmentedLists that) {
  }
  @User protected void action ( Element_optionlist.Attr_setterFunctions that) {
  }
  @User protected void action ( Element_optionlist.Choice_1 that) {
  }
  @User protected void action ( Element_optionlist.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_optionlist.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_optionlist.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_or.Choice_1 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_1_Choice_1 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_1_Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_1_Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_or.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_rat.Attr_default that) {
  }
  /**
   * Element_rep has an attribute overload next to a Choice_1 with nine alternatives.
   * Element_simpletypes and Element_type also have choices of nine alternatives, and each
   * alternative class has its own overload.
   */
  @User protected void action ( Element_rep.Attr_kind that) {
  }
  @User protected void action ( Element_rep.Choice_1 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_8 that) {
  }
  @User protected void action ( Element_rep.Choice_1_Alt_9 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_8 that) {
  }
  @User protected void action ( Element_simpletypes.Choice_1_Alt_9 that) {
  }
  @User protected void action ( Element_string.Attr_default that) {
  }
  /**
   * Element_testequal, like Element_testgreater, has two separate choices, Choice_1 and Choice_2,
   * each with two alternatives. A matcher can tell the two choices apart by overload.
   */
  @User protected void action ( Element_testequal.Choice_1 that) {
  }
  @User protected void action ( Element_testequal.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_testequal.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_testequal.Choice_2 that) {
  }
  @User protected void action ( Element_testequal.Choice_2_Alt_1 that) {
  }
  @User protected void action ( Element_testequal.Choice_2_Alt_2 that) {
  }
  @User protected void action ( Element_testgreater.Choice_1 that) {
  }
  @User protected void action ( Element_testgreater.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_testgreater.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_testgreater.Choice_2 that) {
  }
  @User protected void action ( Element_testgreater.Choice_2_Alt_1 that) {
  }
  @User protected void action ( Element_testgreater.Choice_2_Alt_2 that) {
  }
  @User protected void action ( Element_text.Attr_lang that) {
  }
  @User protected void action ( Element_type.Choice_1 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_1 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_2 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_3 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_4 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_5 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_6 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_7 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_8 that) {
  }
  @User protected void action ( Element_type.Choice_1_Alt_9 that) {
  }
  /**
   * Without an overload of its own, a new class's identify would resolve m.action(this) to the
   * overload of a supertype, such as Element, if one applies.
   */
  @User protected void action ( Element_uri.Attr_default that) {
  }
}
