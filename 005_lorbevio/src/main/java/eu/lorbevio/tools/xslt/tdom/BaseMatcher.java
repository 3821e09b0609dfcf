/*
 * Supplies empty action hooks for the typed nodes of the XSLT document model: PCDATA, the Element
 * supertype, element classes, and the attribute and choice classes nested in them. The class is
 * abstract, so a caller subclasses it and overrides only the overloads for the nodes it cares
 * about, and every hook it leaves alone does nothing. The hooks keep no state and need no call
 * order.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * The TDOM base class <code>eu.lorbevio.tools.xslt.tdom.BaseMatcher</code>.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher {

	/**
	 * Action for PCDATA nodes; does nothing by default.
	 */
	@Override
	@User
	protected void action(TypedPCData p) {}

	/**
	 * Every hook in this class is empty, so a subclass overrides only the node types it wants to
	 * handle and all other types are skipped. This overload takes the common supertype Element,
	 * and none of the specific overloads below forward to it.
	 */
	@User protected void action(Element e) {}
	/**
	 * Java picks an overload from the argument's static type at compile time. Code that holds an
	 * Element_xsl_key in a variable typed Element therefore calls action(Element), not this hook,
	 * unless the dispatching code has the specific type.
	 */
	@User protected void action(Element_xsl_key e) {}
	@User protected void action(Element_xsl_result_node_sequence e) {}
	@User protected void action(Element_xsl_preserve_space e) {}
	@User protected void action(Element_xsl_tag e) {}
	@User protected void action(Element_xsl_variable e) {}
	@User protected void action(Element_xsl_param e) {}
	@User protected void action(Element_xsl_call_template e) {}
	@User protected void action(Element_xsl_sort e) {}
	@User protected void action(Element_xsl_comment e) {}
	@User protected void action(Element_xsl_value_of e) {}
	@User protected void action(Element_xsl_strip_space e) {}
	@User protected void action(Element_xsl_attribute_set e) {}
	@User protected void action(Element_xsl_choose e) {}
	@User protected void action(Element_xsl_stylesheet e) {}
	/**
	 * Hooks for non-xsl node classes such as Element_a_ascii_upper, Element_xml_nameStartChar and
	 * Element_a_decimalDigit stand among the xsl ones. Their place in the class has no effect on
	 * which overload is chosen.
	 */
	@User protected void action(Element_a_ascii_upper e) {}
	@User protected void action(Element_xsl_text e) {}
	@User protected void action(Element_xsl_import e) {}
	@User protected void action(Element_xsl_copy e) {}
	@User protected void action(Element_xsl_apply_templates e) {}
	@User protected void action(Element_xsl_otherwise e) {}
	@User protected void action(Element_xsl_message e) {}
	@User protected void action(Element_xsl_include e) {}
	@User protected void action(Element_xsl_processing_instruction e) {}
	@User protected void action(Element_xsl_namespace_alias e) {}
	@User protected void action(Element_xsl_element e) {}
	@User protected void action(Element_xml_nameStartChar e) {}
	@User protected void action(Element_xsl_if e) {}
	@User protected void action(Element_xsl_attribute e) {}
	@User protected void action(Element_xsl_when e) {}
	@User protected void action(Element_xsl_output e) {}
	@User protected void action(Element_xsl_copy_of e) {}
	@User protected void action(Element_a_decimalDigit e) {}
	@User protected void action(Element_xsl_for_each e) {}
	@User protected void action(Element_xsl_with_param e) {}
	@User protected void action(Element_xsl_decimal_format e) {}
	@User protected void action(Element_xsl_covers e) {}
	@User protected void action(Element_xsl_fallback e) {}
	@User protected void action(Element_a_ascii_lower e) {}
	@User protected void action(Element_a_alpha e) {}
	@User protected void action(Element_xsl_template e) {}
	@User protected void action(Element_xsl_number e) {}
	@User protected void action(Element_xsl_apply_imports e) {}
	/**
	 * Attribute hooks take classes nested in their element class, so the outer class is part of
	 * the signature. Overriding action(Element_xsl_element.Attr_name) leaves
	 * action(Element_xsl_attribute.Attr_name) and every other Attr_name hook empty.
	 */
	@User protected void action(Element_xsl_element.Attr_namespace e) {}
	@User protected void action(Element_xsl_element.Attr_xml_space e) {}
	@User protected void action(Element_xsl_element.Attr_use_attribute_sets e) {}
	@User protected void action(Element_xsl_element.Attr_name e) {}
	/**
	 * Attr_xml_space is nested in many elements, among them fallback, if, when, stylesheet,
	 * template, for_each and choose. No hook here takes a type common to them, so handling every
	 * xml:space attribute means overriding each of these methods.
	 */
	@User protected void action(Element_xsl_fallback.Attr_xml_space e) {}
	@User protected void action(Element_xsl_param.Attr_select e) {}
	@User protected void action(Element_xsl_param.Attr_name e) {}
	@User protected void action(Element_xsl_with_param.Attr_select e) {}
	@User protected void action(Element_xsl_with_param.Attr_name e) {}
	@User protected void action(Element_xsl_include.Attr_href e) {}
	@User protected void action(Element_xsl_processing_instruction.Attr_name e) {}
	@User protected void action(Element_xsl_processing_instruction.Attr_xml_space e) {}
	@User protected void action(Element_xsl_output.Attr_omit_xml_declaration e) {}
	@User protected void action(Element_xsl_output.Attr_indent e) {}
	@User protected void action(Element_xsl_output.Attr_cdata_section_elements e) {}
	@User protected void action(Element_xsl_output.Attr_doctype_public e) {}
	@User protected void action(Element_xsl_output.Attr_media_type e) {}
	@User protected void action(Element_xsl_output.Attr_doctype_system e) {}
	@User protected void action(Element_xsl_output.Attr_encoding e) {}
	@User protected void action(Element_xsl_output.Attr_standalone e) {}
	@User protected void action(Element_xsl_output.Attr_version e) {}
	@User protected void action(Element_xsl_output.Attr_method e) {}
	@User protected void action(Element_xsl_if.Attr_xml_space e) {}
	@User protected void action(Element_xsl_if.Attr_test e) {}
	@User protected void action(Element_xsl_call_template.Attr_name e) {}
	@User protected void action(Element_xsl_copy_of.Attr_select e) {}
	@User protected void action(Element_xsl_text.Attr_disable_output_escaping e) {}
	@User protected void action(Element_xsl_when.Attr_xml_space e) {}
	@User protected void action(Element_xsl_when.Attr_test e) {}
	@User protected void action(Element_xsl_comment.Attr_xml_space e) {}
	@User protected void action(Element_xsl_apply_templates.Attr_select e) {}
	@User protected void action(Element_xsl_apply_templates.Attr_mode e) {}
	/**
	 * These three choice hooks belong to Element_xsl_apply_templates only. They are separate from
	 * the element's own hook and from the same-named nested types of Element_xsl_stylesheet.
	 */
	@User protected void action(Element_xsl_apply_templates.Choice_1 e) {}
	@User protected void action(Element_xsl_apply_templates.Choice_1_Alt_1 e) {}
	@User protected void action(Element_xsl_apply_templates.Choice_1_Alt_2 e) {}
	@User protected void action(Element_xsl_strip_space.Attr_elements e) {}
	@User protected void action(Element_xsl_result_node_sequence.Attr_number e) {}
	@User protected void action(Element_xsl_stylesheet.Attr_version e) {}
	@User protected void action(Element_xsl_stylesheet.Attr_exclude_result_prefixes e) {}
	@User protected void action(Element_xsl_stylesheet.Attr_xml_id e) {}
	@User protected void action(Element_xsl_stylesheet.Attr_xml_space e) {}
	@User protected void action(Element_xsl_stylesheet.Attr_extension_element_prefixes e) {}
	/**
	 * Element_xsl_stylesheet has Choice_1 and eleven alternatives, Choice_1_Alt_1 to
	 * Choice_1_Alt_11. Each has its own empty hook, so covering all of them takes up to twelve
	 * overrides.
	 */
	@User protected void action(Element_xsl_stylesheet.Choice_1 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_1 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_2 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_3 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_4 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_5 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_6 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_7 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_8 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_9 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_10 e) {}
	@User protected void action(Element_xsl_stylesheet.Choice_1_Alt_11 e) {}
	@User protected void action(Element_xsl_otherwise.Attr_xml_space e) {}
	@User protected void action(Element_xsl_copy.Attr_xml_space e) {}
	@User protected void action(Element_xsl_copy.Attr_use_attribute_sets e) {}
	@User protected void action(Element_xsl_variable.Attr_select e) {}
	@User protected void action(Element_xsl_variable.Attr_name e) {}
	@User protected void action(Element_xsl_message.Attr_terminate e) {}
	@User protected void action(Element_xsl_message.Attr_xml_space e) {}
	@User protected void action(Element_xsl_key.Attr_use e) {}
	@User protected void action(Element_xsl_key.Attr_match e) {}
	@User protected void action(Element_xsl_key.Attr_name e) {}
	@User protected void action(Element_xsl_import.Attr_href e) {}
	/**
	 * Element_xsl_decimal_format has eleven attribute hooks here, from Attr_name to Attr_digit.
	 * Overriding one leaves the other ten as no-ops.
	 */
	@User protected void action(Element_xsl_decimal_format.Attr_name e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_decimal_separator e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_percent e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_pattern_separator e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_minus_sign e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_grouping_separator e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_NaN e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_per_mille e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_infinity e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_zero_digit e) {}
	@User protected void action(Element_xsl_decimal_format.Attr_digit e) {}
	@User protected void action(Element_xsl_number.Attr_value e) {}
	@User protected void action(Element_xsl_number.Attr_format e) {}
	@User protected void action(Element_xsl_number.Attr_level e) {}
	/**
	 * This is the number element's grouping separator. It is a different type from
	 * Element_xsl_decimal_format.Attr_grouping_separator, and overriding one does not catch the
	 * other.
	 */
	@User protected void action(Element_xsl_number.Attr_grouping_separator e) {}
	@User protected void action(Element_xsl_number.Attr_from e) {}
	@User protected void action(Element_xsl_number.Attr_grouping_size e) {}
	@User protected void action(Element_xsl_number.Attr_letter_value e) {}
	@User protected void action(Element_xsl_number.Attr_count e) {}
	@User protected void action(Element_xsl_number.Attr_lang e) {}
	@User protected void action(Element_xsl_attribute.Attr_namespace e) {}
	@User protected void action(Element_xsl_attribute.Attr_name e) {}
	@User protected void action(Element_xsl_attribute.Attr_xml_space e) {}
	@User protected void action(Element_xsl_value_of.Attr_select e) {}
	@User protected void action(Element_xsl_value_of.Attr_disable_output_escaping e) {}
	/**
	 * Template attributes have five separate hooks: match, priority, name, xml_space and mode. A
	 * subclass that inspects a template through its attribute hooks must override each one it
	 * needs.
	 */
	@User protected void action(Element_xsl_template.Attr_match e) {}
	@User protected void action(Element_xsl_template.Attr_priority e) {}
	@User protected void action(Element_xsl_template.Attr_name e) {}
	@User protected void action(Element_xsl_template.Attr_xml_space e) {}
	@User protected void action(Element_xsl_template.Attr_mode e) {}
	@User protected void action(Element_xsl_preserve_space.Attr_elements e) {}
	@User protected void action(Element_xsl_for_each.Attr_xml_space e) {}
	@User protected void action(Element_xsl_for_each.Attr_select e) {}
	@User protected void action(Element_xsl_namespace_alias.Attr_stylesheet_prefix e) {}
	@User protected void action(Element_xsl_namespace_alias.Attr_result_prefix e) {}
	@User protected void action(Element_xsl_sort.Attr_select e) {}
	@User protected void action(Element_xsl_sort.Attr_order e) {}
	@User protected void action(Element_xsl_sort.Attr_case_order e) {}
	@User protected void action(Element_xsl_sort.Attr_lang e) {}
	@User protected void action(Element_xsl_sort.Attr_data_type e) {}
	@User protected void action(Element_xsl_choose.Attr_xml_space e) {}
	@User protected void action(Element_xsl_attribute_set.Attr_use_attribute_sets e) {}
	/**
	 * A hook added to this class with an empty body keeps existing subclasses compiling and
	 * behaving the same, since they override only the methods they name.
	 */
	@User protected void action(Element_xsl_attribute_set.Attr_name e) {}
}
