/*
 * Walks a typed tree of XSLT stylesheet elements depth-first without acting on any node, so a
 * subclass can override only the overloads it needs. Element overloads hand their attributes, in a
 * fixed order, to attribute overloads that are empty, then walk child arrays or content lists by
 * index, null-checking only optional single children. Content items, choice groups, plain elements
 * and documents are sent back through host(this), so the node's own runtime type picks the next
 * overload. Choice alternatives unwrap the one element they hold, and the typed document overloads
 * forward to the root element.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Declares no fields of its own, so what a walk does comes only from which visit overload is
 * chosen: by the compiler from a static type, or by a host callback from a runtime type.
 */
@User
public class Visitor extends BaseVisitor implements PCDataVisitor {
    /**
     * Character data ends the descent: text is accepted and ignored, so a walk that reaches it
     * simply returns.
     */
    public void visit(TypedPCData data) {}

	/**
	 * Double-dispatch for {@link Visitable}. Delegate to {@link Visitable#host}.
	 */
	public void visit(Visitable<? super Visitor> visitable) {
		// The ? super Visitor bound also admits nodes whose host takes BaseVisitor or another
		// supertype, since this visitor can be passed to any of them.
		visitable.host(this);
	}

	
	@User
	public void visit(Element_xsl_key e) {
		// Attribute values go out in name, match, use order; their overloads are empty, so
		// overriding one of them is how a subclass sees that value.
		visit(e.readAttr_name());
		visit(e.readAttr_match());
		visit(e.readAttr_use());
	}

	@User
	public void visit(Element_xsl_result_elements e) {
		// The single child is visited with no null check, so it must be set before the walk, or
		// reading its number attribute fails.
		visit(e.elem_1_xsl_result_node_sequence);
	}

	@User
	public void visit(Element_xsl_result_node_sequence e) {
		visit(e.readAttr_number());
	}

	@User
	public void visit(Element_xsl_preserve_space e) {
		visit(e.readAttr_elements());
	}

	@User
	public void visit(Element_xsl_tag e) {
		// content is read by index, so it must not be null; an empty list gives zero iterations
		// and no visits. The cast fixes at compile time which visit overload handles each item,
		// and an item of another type would throw ClassCastException.
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}
	
	@User
	public void visit(Element_xsl_variable e) {
		visit(e.readAttr_name());
		visit(e.readAttr_select());
		// Here the items go out uncast, so the overload is chosen from the list's static element
		// type rather than TypedElement.UnmixedContent.
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}


	@User
	public void visit(Element_xsl_param e) {
		visit(e.readAttr_name());
		visit(e.readAttr_select());
		
		// Same shape as the variable walk: name and select first, then each content item in list
		// order.
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_call_template e) {
		visit(e.readAttr_name());
		
		// with-param children sit in an array; a length of 0 skips the loop, but a null array
		// would fail on .length.
		int _num = e.elems_1_xsl_with_param.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.elems_1_xsl_with_param[i_]);
		
		// covers is optional and the only null-checked child, so a call-template without it visits
		// just its name and its with-params.
		if (null != e.elem_1_xsl_covers)
			visit(e.elem_1_xsl_covers);
	}
	
	
	@User
	public void visit(Element_xsl_sort e) {
		// Sort has attributes only; all five go to empty overloads, so without an override this
		// visit has no effect.
		visit(e.readAttr_data_type());
		visit(e.readAttr_lang());
		visit(e.readAttr_case_order());
		visit(e.readAttr_order());
		visit(e.readAttr_select());
	}
	

	@User
	public void visit(Element_xsl_comment e) {
		visit(e.readAttr_xml_space());
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_value_of e) {
		// Two attributes and no children; disable-output-escaping is passed before select.
		visit(e.readAttr_disable_output_escaping());
		visit(e.readAttr_select());
	}

	
	@User
	public void visit(Element_xsl_strip_space e) {
		visit(e.readAttr_elements());
	}

	
	@User
	public void visit(Element_xsl_attribute_set e) {
		visit(e.readAttr_name());
		// Both attributes precede the attribute children, which are visited in array order; an
		// empty array means only the two attributes are seen.
		visit(e.readAttr_use_attribute_sets());

		int _num = e.elems_1_xsl_attribute.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.elems_1_xsl_attribute[i_]);
	}
	
	@User
	public void visit(Element_xsl_choose e) {
		visit(e.readAttr_xml_space());

		// When branches are walked in array order, then the optional otherwise and covers; with 2
		// whens and an otherwise, two when visits happen before the single otherwise visit.
		int _num = e.elems_1_xsl_when.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.elems_1_xsl_when[i_]);
		
		if (null != e.elem_1_xsl_otherwise)
			visit(e.elem_1_xsl_otherwise);
		
		if (null != e.elem_1_xsl_covers)
			visit(e.elem_1_xsl_covers);
	}
	

	@User
	public void visit(Element_xsl_stylesheet e) {
		// All five stylesheet attributes are visited before any child.
		visit(e.readAttr_extension_element_prefixes());
		visit(e.readAttr_xml_space());
		visit(e.readAttr_xml_id());
		visit(e.readAttr_exclude_result_prefixes());
		visit(e.readAttr_version());
		
		// Imports live in their own array and are walked before choices_1, so an overriding
		// visitor sees every import before any other top-level declaration.
		int _num = e.elems_1_xsl_import.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.elems_1_xsl_import[i_]);

		// _num is reused for the second array; each entry goes to the Choice_1 overload, whose
		// host call hands it on by runtime type to an alternative overload that unwraps its
		// element.
		_num = e.choices_1.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.choices_1[i_]);
	}
	

	@User
	public void visit(Element_a_ascii_upper e) {
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}

	
	@User
	public void visit(Element_xsl_text e) {
		visit(e.readAttr_disable_output_escaping());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_import e) {
		// Import has only its href attribute, passed to an empty overload; nothing here loads or
		// walks the referenced stylesheet.
		visit(e.readAttr_href());
	}

	
	@User
	public void visit(Element_xsl_copy e) {
		visit(e.readAttr_use_attribute_sets());
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_apply_templates e) {
		// mode and select come first, then each choice entry, then the optional covers.
		visit(e.readAttr_mode());
		visit(e.readAttr_select());
		
		// Entries go through the Choice_1 overload, which hosts the entry so that its alternative
		// overload unwraps the with-param or sort inside.
		int _num = e.choices_1.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.choices_1[i_]);

		if (null != e.elem_1_xsl_covers)
			visit(e.elem_1_xsl_covers);
	}

	
	@User
	public void visit(Element_xsl_otherwise e) {
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_message e) {
		visit(e.readAttr_xml_space());
		visit(e.readAttr_terminate());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_include e) {
		visit(e.readAttr_href());
	}

	
	@User
	public void visit(Element_xsl_processing_instruction e) {
		visit(e.readAttr_xml_space());
		visit(e.readAttr_name());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_namespace_alias e) {
		visit(e.readAttr_result_prefix());
		visit(e.readAttr_stylesheet_prefix());
	}
	

	@User
	public void visit(Element_xsl_element e) {
		// Four attributes, then content; the items are not cast, so each goes to the overload for
		// the list's declared item type, which hosts it.
		visit(e.readAttr_name());
		visit(e.readAttr_use_attribute_sets());
		visit(e.readAttr_xml_space());
		visit(e.readAttr_namespace());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xml_nameStartChar esc) {
		// Same cast-and-walk as the tag overload; only the parameter name differs.
		int _num = esc.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)esc.content.get(i_));
	}

	
	@User
	public void visit(Element_xsl_if e) {
		// test is passed before xml_space; the order matters only to a subclass that overrides
		// both hooks and relies on seeing them in sequence.
		visit(e.readAttr_test());
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	
	
	@User
	public void visit(Element_xsl_attribute e) {
		visit(e.readAttr_xml_space());
		visit(e.readAttr_name());
		visit(e.readAttr_namespace());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_when e) {
		visit(e.readAttr_test());
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}

	
	@User
	public void visit(Element_xsl_output e) {
		// Ten attributes go to empty overloads and there are no children, so this visit only calls
		// hooks.
		visit(e.readAttr_method());
		visit(e.readAttr_version());
		visit(e.readAttr_standalone());
		visit(e.readAttr_encoding());
		visit(e.readAttr_doctype_system());
		visit(e.readAttr_media_type());
		visit(e.readAttr_doctype_public());
		visit(e.readAttr_cdata_section_elements());
		visit(e.readAttr_indent());
		visit(e.readAttr_omit_xml_declaration());
	}
	
	
	@User
	public void visit(Element_xsl_copy_of e) {
		visit(e.readAttr_select());
	}

	
	@User
	public void visit(Element_a_decimalDigit e) {
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_for_each e) {
		// select, then xml_space, then the body items in list order.
		visit(e.readAttr_select());
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_with_param e) {
		visit(e.readAttr_name());
		visit(e.readAttr_select());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}

	
	@User
	public void visit(Element_xsl_decimal_format e) {
		// Eleven attributes are visited, with name last; this element has no children.
		visit(e.readAttr_digit());
		visit(e.readAttr_zero_digit());
		visit(e.readAttr_infinity());
		visit(e.readAttr_per_mille());
		visit(e.readAttr_NaN());
		visit(e.readAttr_grouping_separator());
		visit(e.readAttr_minus_sign());
		visit(e.readAttr_pattern_separator());
		visit(e.readAttr_percent());
		visit(e.readAttr_decimal_separator());
		visit(e.readAttr_name());
	}
	

	@User
	public void visit(Element_xsl_covers e) {
		// The first tag is visited unconditionally and must be set, then the rest follow in array
		// order; a covers with 3 tags holds 1 in elem_1_xsl_tag and 2 in elems_2_xsl_tag, giving
		// three tag visits.
		visit(e.elem_1_xsl_tag);
	
		int _num = e.elems_2_xsl_tag.length;
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.elems_2_xsl_tag[i_]);
	}
		

	@User
	public void visit(Element_xsl_fallback e) {
		visit(e.readAttr_xml_space());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_a_ascii_lower e) {
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}

	
	@User
	public void visit(Element_a_alpha e) {
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit((TypedElement.UnmixedContent)e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_template e) {
		// Five attributes, mode first and match last, then the template body in list order.
		visit(e.readAttr_mode());
		visit(e.readAttr_xml_space());
		visit(e.readAttr_name());
		visit(e.readAttr_priority());
		visit(e.readAttr_match());
		
		int _num = e.content.size();
		for (int i_ = 0; i_ < _num; ++i_)
			visit(e.content.get(i_));
	}
	

	@User
	public void visit(Element_xsl_number e) {
		// Nine attributes and no children.
		visit(e.readAttr_lang());
		visit(e.readAttr_count());
		visit(e.readAttr_letter_value());
		visit(e.readAttr_grouping_size());
		visit(e.readAttr_from());
		visit(e.readAttr_grouping_separator());
		visit(e.readAttr_level());
		visit(e.readAttr_format());
		visit(e.readAttr_value());
	}

	
	/**
	 * Nothing is visited: no attributes or children are read, so the walk stops at this element.
	 */
	@User
	public void visit(Element_xsl_apply_imports e) {
	}
	

	/**
	 * Attribute overloads are empty hooks. Because the argument is never read, even a null
	 * returned by a readAttr call passes through without error; a subclass overrides a hook to act
	 * on that attribute.
	 */
	@User
	public void visit(Element_xsl_element.Attr_namespace a) {
		}

	@User
	public void visit(Element_xsl_element.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_element.Attr_use_attribute_sets a) {
		}

	@User
	public void visit(Element_xsl_element.Attr_name a) {
		}

	/**
	 * Content items are not resolved by static type here: host(this) lets the item call back the
	 * overload for its own runtime type.
	 */
	public void visit(Element_xsl_element.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_fallback.Attr_xml_space a) {
		}

	public void visit(Element_xsl_fallback.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_param.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_param.Attr_name a) {
		}

	public void visit(Element_xsl_param.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_with_param.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_with_param.Attr_name a) {
		}

	public void visit(Element_xsl_with_param.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_include.Attr_href a) {
		}

	@User
	public void visit(Element_xsl_processing_instruction.Attr_name a) {
		}

	@User
	public void visit(Element_xsl_processing_instruction.Attr_xml_space a) {
		}

	public void visit(Element_xsl_processing_instruction.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_output.Attr_omit_xml_declaration a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_indent a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_cdata_section_elements a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_doctype_public a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_media_type a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_doctype_system a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_encoding a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_standalone a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_version a) {
		}

	@User
	public void visit(Element_xsl_output.Attr_method a) {
		}

	@User
	public void visit(Element_xsl_if.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_if.Attr_test a) {
		}

	public void visit(Element_xsl_if.Content c) {
		c.host(this);
	}
	

	/**
	 * The cast sends the item to the overload for TypedElement.UnmixedContent; without it this
	 * call would pick this same overload and recurse until the stack overflows.
	 */
	public void visit(Element.UnmixedContent c_1) {
		visit((TypedElement.UnmixedContent)c_1);
	}
	

	@User
	public void visit(Element_xsl_call_template.Attr_name a) {
		}
	

	@User
	public void visit(Element_xsl_copy_of.Attr_select a) {
		}

	
	@User
	public void visit(Element_xsl_text.Attr_disable_output_escaping a) {
		}

	
	@User
	public void visit(Element_xsl_when.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_when.Attr_test a) {
		}

	public void visit(Element_xsl_when.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_comment.Attr_xml_space a) {
		}

	public void visit(Element_xsl_comment.Content c) {
		c.host(this);
	}

	
	@User
	public void visit(Element_xsl_apply_templates.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_apply_templates.Attr_mode a) {
		}

	@User
	public void visit(Element_xsl_apply_templates.Choice_1 c) {
		// The choice wrapper does not name its alternative statically; host picks the alternative
		// overload by runtime type.
		c.host(this);
	}

	@User
	public void visit(Element_xsl_apply_templates.Choice_1_Alt_1 a) {
		// Each alternative holds one element and forwards it with no null check, so that field
		// must be set.
		visit(a.elem_1_xsl_with_param);}

	@User
	public void visit(Element_xsl_apply_templates.Choice_1_Alt_2 a) {
		visit(a.elem_1_xsl_sort);}

	
	@User
	public void visit(Element_xsl_strip_space.Attr_elements a) {
		}

	
	@User
	public void visit(Element_xsl_result_node_sequence.Attr_number a) {
		}

	
	@User
	public void visit(Element_xsl_stylesheet.Attr_version a) {
		}

	@User
	public void visit(Element_xsl_stylesheet.Attr_exclude_result_prefixes a) {
		}

	@User
	public void visit(Element_xsl_stylesheet.Attr_xml_id a) {
		}

	@User
	public void visit(Element_xsl_stylesheet.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_stylesheet.Attr_extension_element_prefixes a) {
		}

	@User
	public void visit(Element_xsl_stylesheet.Choice_1 c) {
		// Same host dispatch as the apply-templates choice.
		c.host(this);
	}
	
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_1 a) {
		// Eleven alternatives cover the top-level declarations; none of them is an import, since
		// imports are walked from their own array.
		visit(a.elem_1_xsl_include);}

	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_2 a) {
		visit(a.elem_1_xsl_strip_space);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_3 a) {
		visit(a.elem_1_xsl_preserve_space);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_4 a) {
		visit(a.elem_1_xsl_output);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_5 a) {
		visit(a.elem_1_xsl_key);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_6 a) {
		visit(a.elem_1_xsl_decimal_format);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_7 a) {
		visit(a.elem_1_xsl_attribute_set);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_8 a) {
		visit(a.elem_1_xsl_variable);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_9 a) {
		visit(a.elem_1_xsl_param);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_10 a) {
		visit(a.elem_1_xsl_template);}
	@User
	public void visit(Element_xsl_stylesheet.Choice_1_Alt_11 a) {
		visit(a.elem_1_xsl_namespace_alias);}

	@User
	public void visit(Element_xsl_otherwise.Attr_xml_space a) {
		}

	public void visit(Element_xsl_otherwise.Content c) {
		c.host(this);
	}

	
	@User
	public void visit(Element_xsl_copy.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_copy.Attr_use_attribute_sets a) {
		}

	public void visit(Element_xsl_copy.Content c) {
		c.host(this);
	}

	@User
	public void visit(Element_xsl_variable.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_variable.Attr_name a) {
		}

	public void visit(Element_xsl_variable.Content c) {
		c.host(this);
	}
	

	@User
	public void visit(Element_xsl_message.Attr_terminate a) {
		}

	@User
	public void visit(Element_xsl_message.Attr_xml_space a) {
		}

	public void visit(Element_xsl_message.Content c) {
		c.host(this);
	}
	

	/**
	 * These hooks are listed in the reverse of the name, match, use order in which the key
	 * overload calls them; declaration order has no effect on call order.
	 */
	@User
	public void visit(Element_xsl_key.Attr_use a) {
		}

	@User
	public void visit(Element_xsl_key.Attr_match a) {
		}

	@User
	public void visit(Element_xsl_key.Attr_name a) {
		}
	

	@User
	public void visit(Element_xsl_import.Attr_href a) {
		}

	
	/**
	 * As with the output and number hooks, the decimal-format overload calls these in the reverse
	 * of their listed order, from digit to name.
	 */
	@User
	public void visit(Element_xsl_decimal_format.Attr_name a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_decimal_separator a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_percent a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_pattern_separator a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_minus_sign a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_grouping_separator a) {
		}


	@User
	public void visit(Element_xsl_decimal_format.Attr_NaN a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_per_mille a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_infinity a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_zero_digit a) {
		}

	@User
	public void visit(Element_xsl_decimal_format.Attr_digit a) {
		}

	
	/**
	 * The number overload calls these from lang to value, the reverse of how they are listed here.
	 */
	@User
	public void visit(Element_xsl_number.Attr_value a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_format a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_level a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_grouping_separator a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_from a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_grouping_size a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_letter_value a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_count a) {
		}

	@User
	public void visit(Element_xsl_number.Attr_lang a) {
		}
	

	@User
	public void visit(Element_xsl_attribute.Attr_namespace a) {
		}

	@User
	public void visit(Element_xsl_attribute.Attr_name a) {
		}

	@User
	public void visit(Element_xsl_attribute.Attr_xml_space a) {
		}

	public void visit(Element_xsl_attribute.Content c) {
		c.host(this);
	}
	
	
	@User
	public void visit(Element_xsl_value_of.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_value_of.Attr_disable_output_escaping a) {
		}

	
	/**
	 * match and priority are separate hooks, so either can be overridden without the other.
	 */
	@User
	public void visit(Element_xsl_template.Attr_match a) {
		}

	@User
	public void visit(Element_xsl_template.Attr_priority a) {
		}

	@User
	public void visit(Element_xsl_template.Attr_name a) {
		}

	@User
	public void visit(Element_xsl_template.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_template.Attr_mode a) {
		}

	/**
	 * Template body items dispatch through host like every other Content overload.
	 */
	public void visit(Element_xsl_template.Content c) {
		c.host(this);
	}


	@User
	public void visit(Element_xsl_preserve_space.Attr_elements a) {
		}

	
	@User
	public void visit(Element_xsl_for_each.Attr_xml_space a) {
		}

	@User
	public void visit(Element_xsl_for_each.Attr_select a) {
		}

	public void visit(Element_xsl_for_each.Content c) {
		c.host(this);
	}

	
	@User
	public void visit(Element_xsl_namespace_alias.Attr_stylesheet_prefix a) {
		}

	@User
	public void visit(Element_xsl_namespace_alias.Attr_result_prefix a) {
		}

	
	@User
	public void visit(Element_xsl_sort.Attr_select a) {
		}

	@User
	public void visit(Element_xsl_sort.Attr_order a) {
		}

	@User
	public void visit(Element_xsl_sort.Attr_case_order a) {
		}

	@User
	public void visit(Element_xsl_sort.Attr_lang a) {
		}

	@User
	public void visit(Element_xsl_sort.Attr_data_type a) {
		}
	

	@User
	public void visit(Element_xsl_choose.Attr_xml_space a) {
		}
	

	@User
	public void visit(Element_xsl_attribute_set.Attr_use_attribute_sets a) {
		}

	@User
	public void visit(Element_xsl_attribute_set.Attr_name a) {
		}
	
	//shortcut for document root
	@User
	public void visit(Document_xsl_stylesheet document) {
		// The static type returned by getDocumentElement decides which visit overload runs next
		// for the root.
		visit(document.getDocumentElement());
	}

	//shortcut for document root
	@User
	public void visit(Document_xsl_template document) {
		// Same forwarding for a document whose root is a template.
		visit(document.getDocumentElement());
	}

	public void visit(Element element) {
		// Fallback for a node known only as Element: host(this) calls back with its runtime type,
		// so the typed overloads above still run.
		element.host(this);
	}

	@User
	public void visit(Document element) {
		// Documents without a typed overload are dispatched the same way through host.
		element.host(this);
	}
	
}
