/*
 * Walks a typed tree of an XSL stylesheet document, with one visit overload for each element,
 * attribute, content holder and choice type. A walk starts at a document, goes to its root
 * element, and each element overload then visits its attributes in a fixed order and afterwards
 * its children in stored order. Attribute overloads and text do nothing. Where the static type is
 * too general, host(this) hands the object back so that its runtime type picks the next overload.
 * The class has no fields, so one instance can be reused across trees unless a subclass adds
 * state.
 */
package eu.lorbevio.tools.xslt.tdom;

/** 
 * Visitor runtime class.
 * 
 * This is the visitor class for the visitor pattern over the tree
 * representation
 * by TDOM. It has a Visitor.visit() method for all Elements and for each
 * attribute of each Element. The attribute-specific "visit()" methods do
 * nothing by default; the Element-specific ones descend into the attributes
 * and the content of the Element. Derived classes may override each of the
 * Element-specific or attribute-specific methods.
 */

@eu.lorbevio.tools.annotations.Undocumented
public class Visitor extends eu.lorbevio.tools.tdom.runtime.BaseVisitor
                     implements eu.lorbevio.tools.tdom.runtime.PCDataVisitor {

	/**
	 * Text leaves stop the descent here. A subclass that needs character data must override this
	 * overload, since no other method in this class reads it.
	 */
	@Override
	public void visit(eu.lorbevio.tools.tdom.runtime.TypedPCData pcdata) {
		//do nothing
	}

	/**
	 * Overload for anything known only to be visitable. host(this) receives this visitor, so the
	 * object's own class, not the static type at the call site, decides which visit runs next. The
	 * wildcard bound lets this be passed, including when it is a subclass instance.
	 */
	public void visit(eu.lorbevio.tools.tdom.runtime.Visitable<? super Visitor> visitable) {
		visitable.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_key elem) {

		// Each readAttr call binds at compile time to the attribute overload that matches its
		// return type, so the hooks for use, match and name run in this order. Overriding this
		// method and reordering or dropping a line changes what those hooks see.
		visit(elem.readAttr_use());
		visit(elem.readAttr_match());
		visit(elem.readAttr_name());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_result_node_sequence elem) {

		visit(elem.readAttr_number());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_preserve_space elem) {

		visit(elem.readAttr_elements());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_tag elem) {

		// The size is read once, before the loop. Children appended during the walk are therefore
		// not reached, and children removed during it can push the index past the end. Indices run
		// upward from 0, which keeps the stored order of the content.
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			// The cast binds the call by the general unmixed content type, so the overload that
			// runs is chosen by that type rather than by this element.
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_variable elem) {

		// Attributes come before content. For a variable with a select and two children, the calls
		// go select, name, child 0, child 1.
		visit(elem.readAttr_select());
		visit(elem.readAttr_name());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			// When the child's static type is this element's Content type, the call binds to the
			// matching Content overload further down. That overload calls host(this), so the
			// child's concrete type picks the next step.
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_param elem) {

		visit(elem.readAttr_select());
		visit(elem.readAttr_name());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort elem) {

		visit(elem.readAttr_lang());
		visit(elem.readAttr_case_order());
		visit(elem.readAttr_data_type());
		visit(elem.readAttr_order());
		visit(elem.readAttr_select());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_call_template elem) {

		visit(elem.readAttr_name());
		// Parameters are held in an array, not a list. An empty array skips the loop, and every
		// with-param child is visited before the optional covers element.
		int celems_1_xsl_with_param = elem.elems_1_xsl_with_param.length;
		for (int i = 0;   i < celems_1_xsl_with_param;   ++i) {
			visit(elem.elems_1_xsl_with_param[i]);
		}
		// The covers child may be null. The guard matters because the covers overload reads fields
		// of its argument at once and would throw on null.
		if (elem.elem_1_xsl_covers != null) visit(elem.elem_1_xsl_covers);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_comment elem) {

		// Same pattern as variable and param: attributes first, then each entry of the content
		// list in stored order.
		visit(elem.readAttr_xml_space());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_value_of elem) {

		visit(elem.readAttr_select());
		visit(elem.readAttr_disable_output_escaping());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute_set elem) {

		visit(elem.readAttr_use_attribute_sets());
		visit(elem.readAttr_name());
		// For an attribute set, only the xsl:attribute children are descended into. Their own
		// overload then visits name, xml_space and namespace before their content.
		int celems_1_xsl_attribute = elem.elems_1_xsl_attribute.length;
		for (int i = 0;   i < celems_1_xsl_attribute;   ++i) {
			visit(elem.elems_1_xsl_attribute[i]);
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_strip_space elem) {

		visit(elem.readAttr_elements());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_choose elem) {

		visit(elem.readAttr_xml_space());
		// The when branches come first in array order, then the single otherwise, then covers.
		// Both optional children are skipped when null, so a choose with no otherwise still visits
		// all its when branches.
		int celems_1_xsl_when = elem.elems_1_xsl_when.length;
		for (int i = 0;   i < celems_1_xsl_when;   ++i) {
			visit(elem.elems_1_xsl_when[i]);
		}
		if (elem.elem_1_xsl_otherwise != null) visit(elem.elem_1_xsl_otherwise);
		if (elem.elem_1_xsl_covers != null) visit(elem.elem_1_xsl_covers);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet elem) {

		// The five stylesheet attributes are visited before any child, in the order written here.
		// A subclass collecting them has therefore seen all five before the first import arrives.
		visit(elem.readAttr_version());
		visit(elem.readAttr_exclude_result_prefixes());
		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_xml_id());
		visit(elem.readAttr_extension_element_prefixes());
		// Imports sit in their own array ahead of choices_1, so all of them are visited before any
		// other top-level child.
		int celems_1_xsl_import = elem.elems_1_xsl_import.length;
		for (int i = 0;   i < celems_1_xsl_import;   ++i) {
			visit(elem.elems_1_xsl_import[i]);
		}
		// Every other top-level entry is a Choice_1 wrapper. Visiting it calls host(this), and the
		// wrapper decides which alternative overload runs; that overload forwards to the single
		// element it holds. For example, an entry holding a template reaches
		// visit(Element_xsl_template) through Choice_1_Alt_10.
		int celems_1 = elem.choices_1.length;
		for (int i = 0;   i < celems_1;   ++i) {
			visit(elem.choices_1[i]);
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_a_ascii_upper elem) {

		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_text elem) {

		visit(elem.readAttr_disable_output_escaping());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_import elem) {

		visit(elem.readAttr_href());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_copy elem) {

		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_use_attribute_sets());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates elem) {

		visit(elem.readAttr_mode());
		visit(elem.readAttr_select());
		// The children of apply-templates form one array that mixes with-param and sort entries in
		// stored order. Each wrapper dispatches through host, to Choice_1_Alt_1 for with-param or
		// Choice_1_Alt_2 for sort.
		int celems_1 = elem.choices_1.length;
		for (int i = 0;   i < celems_1;   ++i) {
			visit(elem.choices_1[i]);
		}
		// Visited last, after every with-param and sort entry.
		if (elem.elem_1_xsl_covers != null) visit(elem.elem_1_xsl_covers);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_otherwise elem) {

		visit(elem.readAttr_xml_space());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_message elem) {

		visit(elem.readAttr_terminate());
		visit(elem.readAttr_xml_space());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_include elem) {

		visit(elem.readAttr_href());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_namespace_alias elem) {

		visit(elem.readAttr_result_prefix());
		visit(elem.readAttr_stylesheet_prefix());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_processing_instruction elem) {

		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_name());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_element elem) {

		visit(elem.readAttr_namespace());
		visit(elem.readAttr_name());
		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_use_attribute_sets());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xml_nameStartChar elem) {

		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_if elem) {

		// The test attribute is visited before any child, so a subclass can record the condition
		// before the branch body is walked.
		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_test());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute elem) {

		visit(elem.readAttr_name());
		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_namespace());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_when elem) {

		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_test());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output elem) {

		// Output has no children, so the whole default visit is these ten attribute hooks in this
		// fixed order, from doctype_public to omit_xml_declaration.
		visit(elem.readAttr_doctype_public());
		visit(elem.readAttr_method());
		visit(elem.readAttr_version());
		visit(elem.readAttr_encoding());
		visit(elem.readAttr_cdata_section_elements());
		visit(elem.readAttr_media_type());
		visit(elem.readAttr_indent());
		visit(elem.readAttr_doctype_system());
		visit(elem.readAttr_standalone());
		visit(elem.readAttr_omit_xml_declaration());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_copy_of elem) {

		visit(elem.readAttr_select());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_for_each elem) {

		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_select());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_a_decimalDigit elem) {

		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format elem) {

		// Same shape as output: eleven attribute hooks and no descent. Overriding this element
		// overload therefore replaces the whole default walk of a decimal format.
		visit(elem.readAttr_percent());
		visit(elem.readAttr_infinity());
		visit(elem.readAttr_name());
		visit(elem.readAttr_decimal_separator());
		visit(elem.readAttr_pattern_separator());
		visit(elem.readAttr_NaN());
		visit(elem.readAttr_zero_digit());
		visit(elem.readAttr_minus_sign());
		visit(elem.readAttr_grouping_separator());
		visit(elem.readAttr_digit());
		visit(elem.readAttr_per_mille());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_covers elem) {

		// The first tag is visited without a null check, unlike the optional children elsewhere,
		// so it must be present; a null here would throw at elem.content inside
		// visit(Element_xsl_tag). The remaining tags in elems_2_xsl_tag follow in array order.
		visit(elem.elem_1_xsl_tag);
		int celems_2_xsl_tag = elem.elems_2_xsl_tag.length;
		for (int i = 0;   i < celems_2_xsl_tag;   ++i) {
			visit(elem.elems_2_xsl_tag[i]);
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_with_param elem) {

		visit(elem.readAttr_select());
		visit(elem.readAttr_name());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_fallback elem) {

		visit(elem.readAttr_xml_space());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_a_ascii_lower elem) {

		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template elem) {

		// Five attribute hooks run before the body. Match is visited before name, so a hook for
		// match cannot rely on name having been seen yet.
		visit(elem.readAttr_mode());
		visit(elem.readAttr_match());
		visit(elem.readAttr_name());
		visit(elem.readAttr_xml_space());
		visit(elem.readAttr_priority());
		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit(elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_a_alpha elem) {

		int celems = elem.content.size();
		for (int i = 0;   i < celems;   ++i) {
			visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)elem.content.get(i));
		}
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number elem) {

		// Number is a leaf in this walk: nine attribute hooks run and no children are visited.
		visit(elem.readAttr_value());
		visit(elem.readAttr_from());
		visit(elem.readAttr_grouping_separator());
		visit(elem.readAttr_grouping_size());
		visit(elem.readAttr_lang());
		visit(elem.readAttr_count());
		visit(elem.readAttr_level());
		visit(elem.readAttr_letter_value());
		visit(elem.readAttr_format());
	}

	/**
	 * The body is empty, so apply-imports produces no callbacks at all unless a subclass overrides
	 * this overload.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_imports elem) {

	}

	/**
	 * The cast re-types the argument to the typed-runtime unmixed content type. Without it, the
	 * call would bind to this same overload again and recurse until the stack overflows.
	 */
	public void visit(Element.UnmixedContent content) {
    	visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent)content);
	}
	/**
	 * Attribute hooks like this one are empty, and the element overloads call them. A subclass can
	 * therefore react to one attribute by overriding only its hook, while the element walk stays
	 * unchanged.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort.Attr_select attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort.Attr_order attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort.Attr_data_type attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort.Attr_case_order attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_sort.Attr_lang attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_for_each.Attr_select attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_for_each.Attr_xml_space attr) {}

	/**
	 * A content holder does not fix its child's concrete type statically, so host(this) lets the
	 * held child choose its own visit overload. The same step repeats below for each element whose
	 * children sit in a content list.
	 */
	public void visit(Element_xsl_for_each.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template.Attr_priority attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template.Attr_match attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_template.Attr_mode attr) {}

	public void visit(Element_xsl_template.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_key.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_key.Attr_match attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_key.Attr_use attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_namespace_alias.Attr_stylesheet_prefix attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_namespace_alias.Attr_result_prefix attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates.Attr_select attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates.Attr_mode attr) {}

	/**
	 * The choice object decides which alternative it holds, so this overload needs no type test of
	 * its own.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates.Choice_1 choice) {
    	choice.host(this);
	}

	/**
	 * Each alternative wraps exactly one child, so forwarding is a single call bound by that
	 * field's type. The sort alternative below works the same way.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates.Choice_1_Alt_1 alt) {
		visit(alt.elem_1_xsl_with_param);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_apply_templates.Choice_1_Alt_2 alt) {
		visit(alt.elem_1_xsl_sort);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_processing_instruction.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_processing_instruction.Attr_xml_space attr) {}

	public void visit(Element_xsl_processing_instruction.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_when.Attr_test attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_when.Attr_xml_space attr) {}

	public void visit(Element_xsl_when.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_copy_of.Attr_select attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Attr_extension_element_prefixes attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Attr_xml_id attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Attr_exclude_result_prefixes attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Attr_version attr) {}

	/**
	 * Same dispatch as the apply-templates choice, here covering the eleven top-level alternatives
	 * that follow.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1 choice) {
    	choice.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_1 alt) {
		visit(alt.elem_1_xsl_include);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_2 alt) {
		visit(alt.elem_1_xsl_strip_space);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_3 alt) {
		visit(alt.elem_1_xsl_preserve_space);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_4 alt) {
		visit(alt.elem_1_xsl_output);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_5 alt) {
		visit(alt.elem_1_xsl_key);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_6 alt) {
		visit(alt.elem_1_xsl_decimal_format);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_7 alt) {
		visit(alt.elem_1_xsl_attribute_set);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_8 alt) {
		visit(alt.elem_1_xsl_variable);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_9 alt) {
		visit(alt.elem_1_xsl_param);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_10 alt) {
		// Templates reached from a stylesheet come through this alternative.
		visit(alt.elem_1_xsl_template);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_11 alt) {
		visit(alt.elem_1_xsl_namespace_alias);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute_set.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute_set.Attr_use_attribute_sets attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_comment.Attr_xml_space attr) {}

	public void visit(Element_xsl_comment.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_result_node_sequence.Attr_number attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_include.Attr_href attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_text.Attr_disable_output_escaping attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_per_mille attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_digit attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_grouping_separator attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_minus_sign attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_zero_digit attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_NaN attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_pattern_separator attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_decimal_separator attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_infinity attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_decimal_format.Attr_percent attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute.Attr_namespace attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_attribute.Attr_name attr) {}

	public void visit(Element_xsl_attribute.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_message.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_message.Attr_terminate attr) {}

	public void visit(Element_xsl_message.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_omit_xml_declaration attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_standalone attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_doctype_system attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_indent attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_media_type attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_cdata_section_elements attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_encoding attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_version attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_method attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_output.Attr_doctype_public attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_call_template.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_choose.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_fallback.Attr_xml_space attr) {}

	public void visit(Element_xsl_fallback.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_copy.Attr_use_attribute_sets attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_copy.Attr_xml_space attr) {}

	public void visit(Element_xsl_copy.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_value_of.Attr_disable_output_escaping attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_value_of.Attr_select attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_import.Attr_href attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_variable.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_variable.Attr_select attr) {}

	public void visit(Element_xsl_variable.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_if.Attr_test attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_if.Attr_xml_space attr) {}

	public void visit(Element_xsl_if.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_strip_space.Attr_elements attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_element.Attr_use_attribute_sets attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_element.Attr_xml_space attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_element.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_element.Attr_namespace attr) {}

	public void visit(Element_xsl_element.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_with_param.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_with_param.Attr_select attr) {}

	public void visit(Element_xsl_with_param.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_format attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_letter_value attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_level attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_count attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_lang attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_grouping_size attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_grouping_separator attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_from attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_number.Attr_value attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_param.Attr_name attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_param.Attr_select attr) {}

	public void visit(Element_xsl_param.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_preserve_space.Attr_elements attr) {}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Element_xsl_otherwise.Attr_xml_space attr) {}

	public void visit(Element_xsl_otherwise.Content content) {
    	content.host(this);
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Document_xsl_stylesheet document) {
		// The overload is chosen from the static type that getDocumentElement returns. A walk from
		// a parsed stylesheet document therefore starts at the root element overload, and all
		// attributes and children follow from there.
		visit(document.getDocumentElement());
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Document_xsl_template document) {
		// Same entry pattern as the stylesheet document, starting from this document's own root
		// element.
		visit(document.getDocumentElement());
	}

	public void visit(Element element) {
    	// Fallback for an element held only by its general type. host(this) lets the element pick
    	// its specific overload, so a subclass's element overrides are still reached from here.
    	element.host(this);
	}
	
	@eu.lorbevio.tools.annotations.Undocumented
	public void visit(Document document) {
    	// Documents known only by the general type route back the same way, and each
    	// document-specific overload then starts at its root element.
    	document.host(this);
	}
}
