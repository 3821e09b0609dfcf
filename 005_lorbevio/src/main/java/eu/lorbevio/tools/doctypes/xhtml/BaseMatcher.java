/*
 * Provides one empty `action` hook for each node type of this package's XHTML document model, plus
 * one for typed character data, on top of the runtime matcher base class. A transformation extends
 * it and overrides only the hooks for the nodes it cares about. Every other hook keeps its empty
 * body, so those nodes are left untouched. The hooks share no state and return nothing, so
 * anything a subclass collects has to live in that subclass's own fields. The overloads are told
 * apart only by parameter type, so every parameter type here must stay distinct.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * This is the base class for transformations referring to the
 * DOM types of this package. Please read the documentation of
 * ..tdom/runtime/BaseMatcher for details about the intended use
 * of this class.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {


  @Override
  @User protected void action(TypedPCData n) {}



  /**
   * `Element` and the other group-named types from here down to `Element_blocktext` each have
   * their own hook, separate from the concrete element hooks further down. Each hook has its own
   * empty body, so overriding this one does not change what `action(Element_p)` or any other
   * overload does.
   */
  @User protected void action(Element n) {}



  @User protected void action(Element_inline n) {}



  @User protected void action(Element_special n) {}



  @User protected void action(Element_special_pre n) {}



  @User protected void action(Element_fontstyle n) {}



  @User protected void action(Element_phrase n) {}



  @User protected void action(Element_inline_forms n) {}



  @User protected void action(Element_block_content n) {}



  @User protected void action(Element_form_content n) {}



  @User protected void action(Element_misc n) {}



  @User protected void action(Element_misc_inline n) {}



  @User protected void action(Element_block n) {}



  @User protected void action(Element_heading n) {}



  @User protected void action(Element_lists n) {}



  @User protected void action(Element_blocktext n) {}



  /**
   * Attributes shared by many elements, from `Attr_id` down to `Attr_name`, are top-level types.
   * Attributes tied to one element are nested types such as `Element_map.Attr_id`. These are
   * different parameter types, so overriding this hook does not reach the nested ones.
   */
  @User protected void action(Attr_id n) {}



  @User protected void action(Attr_class n) {}



  @User protected void action(Attr_style n) {}



  @User protected void action(Attr_title n) {}



  @User protected void action(Attr_lang n) {}



  @User protected void action(Attr_xml_lang n) {}



  @User protected void action(Attr_dir n) {}



  @User protected void action(Attr_onclick n) {}



  @User protected void action(Attr_ondblclick n) {}



  @User protected void action(Attr_onmousedown n) {}



  @User protected void action(Attr_onmouseup n) {}



  @User protected void action(Attr_onmouseover n) {}



  @User protected void action(Attr_onmousemove n) {}



  @User protected void action(Attr_onmouseout n) {}



  @User protected void action(Attr_onkeypress n) {}



  @User protected void action(Attr_onkeydown n) {}



  @User protected void action(Attr_onkeyup n) {}



  @User protected void action(Attr_accesskey n) {}



  @User protected void action(Attr_tabindex n) {}



  @User protected void action(Attr_onfocus n) {}



  @User protected void action(Attr_onblur n) {}



  @User protected void action(Attr_align n) {}



  @User protected void action(Attr_char n) {}



  @User protected void action(Attr_charoff n) {}



  @User protected void action(Attr_valign n) {}



  @User protected void action(Attr_charset n) {}



  /**
   * Overriding this covers only the top-level `Attr_href` type. `Element_base.Attr_href` has its
   * own overload further down and stays a no-op unless it is overridden as well.
   */
  @User protected void action(Attr_href n) {}



  @User protected void action(Attr_hreflang n) {}



  /**
   * The same split applies to `type`: `Element_style`, `Element_script`, `Element_input` and
   * `Element_button` each declare a nested `Attr_type` with its own hook. None of those hooks
   * calls this one, so a subclass reacting to every `type` attribute must override all five.
   */
  @User protected void action(Attr_type n) {}



  @User protected void action(Attr_rel n) {}



  @User protected void action(Attr_rev n) {}



  @User protected void action(Attr_checked n) {}



  @User protected void action(Attr_disabled n) {}



  @User protected void action(Attr_readonly n) {}



  @User protected void action(Attr_multiple n) {}



  @User protected void action(Attr_selected n) {}



  /**
   * `Element_a`, `Element_object` and `Element_map` each declare a nested `Attr_name` whose hook
   * is separate from this one. Overriding only this hook leaves those three names unhandled.
   */
  @User protected void action(Attr_name n) {}



  /**
   * The hooks for concrete element types start here and follow no alphabetical order. Find the one
   * to override by its type name rather than by its position. Because they are `protected`, a
   * subclass can override them but outside code cannot call them directly.
   */
  @User protected void action(Element_dd n) {}



  @User protected void action(Element_tt n) {}



  @User protected void action(Element_small n) {}



  @User protected void action(Element_big n) {}



  @User protected void action(Element_col n) {}



  @User protected void action(Element_select n) {}



  @User protected void action(Element_optgroup n) {}



  @User protected void action(Element_legend n) {}



  @User protected void action(Element_tbody n) {}



  @User protected void action(Element_dl n) {}



  @User protected void action(Element_fieldset n) {}



  @User protected void action(Element_textarea n) {}



  @User protected void action(Element_caption n) {}



  @User protected void action(Element_hr n) {}



  @User protected void action(Element_del n) {}



  @User protected void action(Element_body n) {}



  @User protected void action(Element_div n) {}



  @User protected void action(Element_dt n) {}



  @User protected void action(Element_ul n) {}



  /**
   * Its nested `Attr_xmlns` type has its own hook further down. Overriding this one does not cover
   * it.
   */
  @User protected void action(Element_html n) {}



  @User protected void action(Element_abbr n) {}



  @User protected void action(Element_area n) {}



  @User protected void action(Element_pre n) {}



  @User protected void action(Element_blockquote n) {}



  @User protected void action(Element_var n) {}



  @User protected void action(Element_em n) {}



  @User protected void action(Element_dfn n) {}



  @User protected void action(Element_script n) {}



  @User protected void action(Element_input n) {}



  @User protected void action(Element_meta n) {}



  @User protected void action(Element_noscript n) {}



  @User protected void action(Element_style n) {}



  @User protected void action(Element_object n) {}



  @User protected void action(Element_option n) {}



  @User protected void action(Element_sub n) {}



  @User protected void action(Element_strong n) {}



  @User protected void action(Element_img n) {}



  @User protected void action(Element_code n) {}



  @User protected void action(Element_samp n) {}



  @User protected void action(Element_thead n) {}



  @User protected void action(Element_link n) {}



  @User protected void action(Element_h1 n) {}



  @User protected void action(Element_h2 n) {}



  @User protected void action(Element_h3 n) {}



  @User protected void action(Element_title n) {}



  @User protected void action(Element_h4 n) {}



  @User protected void action(Element_h5 n) {}



  @User protected void action(Element_h6 n) {}



  @User protected void action(Element_sup n) {}



  /**
   * `Element_head` has the most nested types in this class: `Attr_profile`, `Choice_1` with five
   * `Alt` types, and `Choice_2` with two deep branches. Each of these has its own empty hook
   * below, and overriding this one reaches none of them.
   */
  @User protected void action(Element_head n) {}



  @User protected void action(Element_br n) {}



  @User protected void action(Element_button n) {}



  @User protected void action(Element_param n) {}



  @User protected void action(Element_ol n) {}



  @User protected void action(Element_map n) {}



  @User protected void action(Element_table n) {}



  @User protected void action(Element_a n) {}



  @User protected void action(Element_b n) {}



  @User protected void action(Element_address n) {}



  @User protected void action(Element_acronym n) {}



  @User protected void action(Element_i n) {}



  @User protected void action(Element_label n) {}



  @User protected void action(Element_colgroup n) {}



  @User protected void action(Element_bdo n) {}



  @User protected void action(Element_kbd n) {}



  @User protected void action(Element_ins n) {}



  @User protected void action(Element_p n) {}



  @User protected void action(Element_tfoot n) {}



  @User protected void action(Element_td n) {}



  @User protected void action(Element_q n) {}



  @User protected void action(Element_form n) {}



  @User protected void action(Element_th n) {}



  @User protected void action(Element_cite n) {}



  @User protected void action(Element_li n) {}



  @User protected void action(Element_tr n) {}



  @User protected void action(Element_base n) {}



  @User protected void action(Element_span n) {}



  /**
   * Nested types are written qualified by their enclosing element type. The subclass's method must
   * use the same qualified name, or it declares a new unrelated method instead of overriding this
   * one.
   */
  @User protected void action(Element_html.Attr_xmlns n) {}



  @User protected void action(Element_head.Attr_profile n) {}



  /**
   * `Element_head.Choice_1`, `Element_dl.Choice_1`, `Element_map.Choice_1`,
   * `Element_select.Choice_1`, `Element_table.Choice_1` and `Element_tr.Choice_1` are six
   * unrelated parameter types. Overriding one of them does nothing for the others.
   */
  @User protected void action(Element_head.Choice_1 n) {}



  /**
   * The choice hook and each of its `Alt` hooks are independent empty methods. A subclass that
   * wants to act on whichever alternative is present overrides all five `Alt` hooks.
   */
  @User protected void action(Element_head.Choice_1_Alt_1 n) {}



  @User protected void action(Element_head.Choice_1_Alt_2 n) {}



  @User protected void action(Element_head.Choice_1_Alt_3 n) {}



  @User protected void action(Element_head.Choice_1_Alt_4 n) {}



  @User protected void action(Element_head.Choice_1_Alt_5 n) {}



  @User protected void action(Element_head.Choice_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1 n) {}



  /**
   * The `Choice_2_Alt_1` and `Choice_2_Alt_2` branches have the same shape. Each has a `Choice_1`
   * with five `Alt` types and a `Seq_1` whose `Choice_1` also has five. Overriding a hook in one
   * branch leaves its twin in the other branch a no-op.
   */
  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_3 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_4 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Choice_1_Alt_5 n) {}



  /**
   * The `Seq_1` hook and the hook of the choice inside it are separate from
   * `Choice_2_Alt_1_Choice_1`, even though their `Alt` sub-types are numbered the same way.
   */
  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_3 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_4 n) {}



  @User protected void action(Element_head.Choice_2_Alt_1_Seq_1_Choice_1_Alt_5 n) {}



  /**
   * This is the second branch of `Choice_2`. It mirrors the `Choice_2_Alt_1` hooks above one for
   * one, with fourteen hooks per branch counting this one.
   */
  @User protected void action(Element_head.Choice_2_Alt_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_3 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_4 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Choice_1_Alt_5 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_1 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_2 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_3 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_4 n) {}



  @User protected void action(Element_head.Choice_2_Alt_2_Seq_1_Choice_1_Alt_5 n) {}



  /**
   * This is the nested `href` of `Element_base`, distinct from the top-level `Attr_href` hook. A
   * subclass that rewrites every link target has to override both.
   */
  @User protected void action(Element_base.Attr_href n) {}



  @User protected void action(Element_meta.Attr_http_equiv n) {}



  @User protected void action(Element_meta.Attr_content n) {}



  @User protected void action(Element_meta.Attr_scheme n) {}



  @User protected void action(Element_link.Attr_media n) {}



  /**
   * `Element_style.Attr_media` below and `Element_link.Attr_media` above are separate types as
   * well, each with its own hook.
   */
  @User protected void action(Element_style.Attr_type n) {}



  @User protected void action(Element_style.Attr_media n) {}



  @User protected void action(Element_style.Attr_xml_space n) {}



  @User protected void action(Element_script.Attr_type n) {}



  @User protected void action(Element_script.Attr_src n) {}



  @User protected void action(Element_script.Attr_defer n) {}



  @User protected void action(Element_script.Attr_xml_space n) {}



  @User protected void action(Element_body.Attr_onload n) {}



  @User protected void action(Element_body.Attr_onunload n) {}



  /**
   * This follows the same pattern as `Element_head`: one hook for the choice and one for each of
   * its two `Alt` types, all independent.
   */
  @User protected void action(Element_dl.Choice_1 n) {}



  @User protected void action(Element_dl.Choice_1_Alt_1 n) {}



  @User protected void action(Element_dl.Choice_1_Alt_2 n) {}



  @User protected void action(Element_pre.Attr_xml_space n) {}



  @User protected void action(Element_blockquote.Attr_cite n) {}



  @User protected void action(Element_ins.Attr_cite n) {}



  @User protected void action(Element_ins.Attr_datetime n) {}



  @User protected void action(Element_del.Attr_cite n) {}



  @User protected void action(Element_del.Attr_datetime n) {}



  /**
   * This is distinct from the top-level `Attr_name`, `Element_object.Attr_name` and
   * `Element_map.Attr_name` hooks.
   */
  @User protected void action(Element_a.Attr_name n) {}



  @User protected void action(Element_a.Attr_shape n) {}



  @User protected void action(Element_a.Attr_coords n) {}



  @User protected void action(Element_bdo.Attr_dir n) {}



  @User protected void action(Element_q.Attr_cite n) {}



  @User protected void action(Element_object.Attr_declare n) {}



  @User protected void action(Element_object.Attr_classid n) {}



  @User protected void action(Element_object.Attr_codebase n) {}



  @User protected void action(Element_object.Attr_data n) {}



  @User protected void action(Element_object.Attr_codetype n) {}



  @User protected void action(Element_object.Attr_archive n) {}



  @User protected void action(Element_object.Attr_standby n) {}



  @User protected void action(Element_object.Attr_height n) {}



  @User protected void action(Element_object.Attr_width n) {}



  @User protected void action(Element_object.Attr_usemap n) {}



  @User protected void action(Element_object.Attr_name n) {}



  @User protected void action(Element_param.Attr_value n) {}



  @User protected void action(Element_param.Attr_valuetype n) {}



  @User protected void action(Element_img.Attr_src n) {}



  @User protected void action(Element_img.Attr_alt n) {}



  @User protected void action(Element_img.Attr_longdesc n) {}



  @User protected void action(Element_img.Attr_height n) {}



  @User protected void action(Element_img.Attr_width n) {}



  @User protected void action(Element_img.Attr_usemap n) {}



  @User protected void action(Element_img.Attr_ismap n) {}



  /**
   * This is distinct from the top-level `Attr_id` hook. A subclass that collects every id in the
   * document has to override both.
   */
  @User protected void action(Element_map.Attr_id n) {}



  @User protected void action(Element_map.Attr_name n) {}



  @User protected void action(Element_map.Choice_1 n) {}



  @User protected void action(Element_map.Choice_1_Alt_1 n) {}



  @User protected void action(Element_map.Choice_1_Alt_2 n) {}



  @User protected void action(Element_area.Attr_shape n) {}



  @User protected void action(Element_area.Attr_coords n) {}



  @User protected void action(Element_area.Attr_nohref n) {}



  @User protected void action(Element_area.Attr_alt n) {}



  @User protected void action(Element_form.Attr_action n) {}



  @User protected void action(Element_form.Attr_method n) {}



  @User protected void action(Element_form.Attr_enctype n) {}



  @User protected void action(Element_form.Attr_onsubmit n) {}



  @User protected void action(Element_form.Attr_onreset n) {}



  @User protected void action(Element_form.Attr_accept n) {}



  @User protected void action(Element_form.Attr_accept_charset n) {}



  @User protected void action(Element_label.Attr_for n) {}



  @User protected void action(Element_input.Attr_type n) {}



  @User protected void action(Element_input.Attr_value n) {}



  @User protected void action(Element_input.Attr_size n) {}



  @User protected void action(Element_input.Attr_maxlength n) {}



  @User protected void action(Element_input.Attr_src n) {}



  @User protected void action(Element_input.Attr_alt n) {}



  @User protected void action(Element_input.Attr_usemap n) {}



  @User protected void action(Element_input.Attr_onselect n) {}



  @User protected void action(Element_input.Attr_onchange n) {}



  @User protected void action(Element_input.Attr_accept n) {}



  @User protected void action(Element_select.Attr_size n) {}



  @User protected void action(Element_select.Attr_onchange n) {}



  /**
   * `Element_select` has one choice with two `Alt` types, each with its own hook. Overriding
   * `action(Element_select)` reaches none of them.
   */
  @User protected void action(Element_select.Choice_1 n) {}



  @User protected void action(Element_select.Choice_1_Alt_1 n) {}



  @User protected void action(Element_select.Choice_1_Alt_2 n) {}



  @User protected void action(Element_optgroup.Attr_label n) {}



  @User protected void action(Element_option.Attr_label n) {}



  @User protected void action(Element_option.Attr_value n) {}



  @User protected void action(Element_textarea.Attr_rows n) {}



  @User protected void action(Element_textarea.Attr_cols n) {}



  @User protected void action(Element_textarea.Attr_onselect n) {}



  @User protected void action(Element_textarea.Attr_onchange n) {}



  @User protected void action(Element_button.Attr_value n) {}



  @User protected void action(Element_button.Attr_type n) {}



  @User protected void action(Element_table.Attr_summary n) {}



  @User protected void action(Element_table.Attr_width n) {}



  @User protected void action(Element_table.Attr_border n) {}



  @User protected void action(Element_table.Attr_frame n) {}



  @User protected void action(Element_table.Attr_rules n) {}



  @User protected void action(Element_table.Attr_cellspacing n) {}



  @User protected void action(Element_table.Attr_cellpadding n) {}



  /**
   * `Element_table` has two choice groups, `Choice_1` and `Choice_2`, each with two `Alt` types.
   * That makes six independent hooks from here to `Choice_2_Alt_2`.
   */
  @User protected void action(Element_table.Choice_1 n) {}



  @User protected void action(Element_table.Choice_1_Alt_1 n) {}



  @User protected void action(Element_table.Choice_1_Alt_2 n) {}



  @User protected void action(Element_table.Choice_2 n) {}



  @User protected void action(Element_table.Choice_2_Alt_1 n) {}



  @User protected void action(Element_table.Choice_2_Alt_2 n) {}



  @User protected void action(Element_colgroup.Attr_span n) {}



  @User protected void action(Element_colgroup.Attr_width n) {}



  @User protected void action(Element_col.Attr_span n) {}



  @User protected void action(Element_col.Attr_width n) {}



  /**
   * `Element_tr` has a single choice with two `Alt` types. These hooks are separate from the row's
   * own hook and from the `Element_th` and `Element_td` hooks.
   */
  @User protected void action(Element_tr.Choice_1 n) {}



  @User protected void action(Element_tr.Choice_1_Alt_1 n) {}



  @User protected void action(Element_tr.Choice_1_Alt_2 n) {}



  /**
   * The six cell attributes of `Element_th`, from `Attr_abbr` to `Attr_colspan`, appear again
   * under `Element_td` below. They are separate types, so handling both kinds of cell means
   * overriding both sets.
   */
  @User protected void action(Element_th.Attr_abbr n) {}



  @User protected void action(Element_th.Attr_axis n) {}



  @User protected void action(Element_th.Attr_headers n) {}



  @User protected void action(Element_th.Attr_scope n) {}



  @User protected void action(Element_th.Attr_rowspan n) {}



  @User protected void action(Element_th.Attr_colspan n) {}



  /**
   * These are the `Element_td` counterparts of the `Element_th` attribute hooks above. Overriding
   * one set leaves the other set empty.
   */
  @User protected void action(Element_td.Attr_abbr n) {}



  @User protected void action(Element_td.Attr_axis n) {}



  @User protected void action(Element_td.Attr_headers n) {}



  @User protected void action(Element_td.Attr_scope n) {}



  @User protected void action(Element_td.Attr_rowspan n) {}



  /**
   * Like every hook in this class, this one returns `void` and has an empty body. A subclass that
   * needs this attribute must read it from `n` and keep the result in its own state.
   */
  @User protected void action(Element_td.Attr_colspan n) {}



}
