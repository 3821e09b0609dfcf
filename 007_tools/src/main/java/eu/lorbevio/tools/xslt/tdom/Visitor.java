/*
 * Walks a typed XSLT stylesheet tree depth-first, and by default does nothing at the leaves. Each
 * element overload visits that element's attributes in a fixed order and then its children.
 * Children come as a content list, as arrays of child elements, or as single optional children
 * that are skipped when null. Wrapper nodes (document, element, content items and choice groups)
 * call host(this), so the concrete node, not the static type, decides which overload runs next.
 * The attribute overloads and the text overload are empty, so a subclass overrides only the leaves
 * or elements it cares about and inherits the rest of the walk.
 */
package eu.lorbevio.tools.xslt.tdom;

/**
 * Keeps no fields, so an instance carries no state between walks. A subclass that overrides an
 * element overload takes over that element's descent: unless it calls the inherited method or
 * visits the children itself, nothing below that element is reached. Java chooses among these
 * visit overloads at compile time from the declared type of each argument, so every call site
 * below depends on the declared types of the accessor results and collection items.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Visitor extends eu.lorbevio.tools.tdom.runtime.BaseVisitor implements eu.lorbevio.tools.tdom.runtime.PCDataVisitor {
    /**
     * Character data is ignored by the default walk; a subclass overrides this to act on text.
     */
    @Override
    public void visit(eu.lorbevio.tools.tdom.runtime.TypedPCData arg) {
    }

    /**
     * Fallback for a node that is only known as a generic visitable: it hands this visitor to the
     * node's host method, which picks the concrete callback. Because overload choice is static,
     * this is used only when no more specific visit overload matches the argument's declared type.
     */
    public void visit(eu.lorbevio.tools.tdom.runtime.Visitable<? super Visitor> visitable) {
        visitable.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_key arg) {
        // Visits match, name and use in that order; the key has no children here, so the walk ends
        // after the third attribute leaf.
        visit(arg.readAttr_match());
        visit(arg.readAttr_name());
        visit(arg.readAttr_use());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_result_node_sequence arg) {
        // Only the number attribute is visited, so the node sequence ends at that leaf.
        visit(arg.readAttr_number());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_preserve_space arg) {
        // Only the elements attribute is visited; no children are walked.
        visit(arg.readAttr_elements());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_variable arg) {
        // Name and select come before the body items; since their leaves are empty by default, the
        // order matters only to subclasses that record what they see.
        visit(arg.readAttr_name());
        visit(arg.readAttr_select());
        // The length is read once before the loop, so items appended while the walk is inside this
        // element are not visited, and items removed meanwhile would make a later get index past
        // the end.
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            // Each item goes to the overload matching the list's declared item type, such as a
            // Content overload that defers to host, so the item's real kind decides the next step.
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_tag arg) {
        // A tag has no attributes visited, only its content items.
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            // The cast sends each item to the overload for the runtime library's unmixed-content
            // type instead of the local Element.UnmixedContent overload.
            visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent) arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_param arg) {
        // Same shape as the variable walk: name, select, then each body item in list order.
        visit(arg.readAttr_name());
        visit(arg.readAttr_select());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_call_template arg) {
        // The name is visited before the parameters, and every with-param child before the
        // optional covers block, so a subclass sees them in that order.
        visit(arg.readAttr_name());
        {
            // Child arrays are read with no null check, so they must be present, and empty when
            // there are no children; only the single optional children are tested for null.
            final int t_length_0 = arg.elems_1_xsl_with_param.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.elems_1_xsl_with_param[i]);
            }
        }
        // A null covers reference means absent and is skipped; passing null on would fail inside
        // the covers overload when it reads its first tag.
        if (arg.elem_1_xsl_covers != null)
            visit(arg.elem_1_xsl_covers);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort arg) {
        // Five attribute leaves and no children: case-order, select, lang, data-type, then order.
        visit(arg.readAttr_case_order());
        visit(arg.readAttr_select());
        visit(arg.readAttr_lang());
        visit(arg.readAttr_data_type());
        visit(arg.readAttr_order());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_comment arg) {
        // The xml:space leaf precedes the content items; most template-body elements below follow
        // this same attribute-then-content pattern.
        visit(arg.readAttr_xml_space());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_value_of arg) {
        // Two attribute leaves and no children.
        visit(arg.readAttr_disable_output_escaping());
        visit(arg.readAttr_select());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_strip_space arg) {
        visit(arg.readAttr_elements());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute_set arg) {
        // Name and use-attribute-sets come first, then each contained attribute element in array
        // order; a set with an empty array ends after its two leaves.
        visit(arg.readAttr_name());
        visit(arg.readAttr_use_attribute_sets());
        {
            final int t_length_0 = arg.elems_1_xsl_attribute.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.elems_1_xsl_attribute[i]);
            }
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_choose arg) {
        visit(arg.readAttr_xml_space());
        {
            // Every when branch is visited in array order, since this walk only follows structure
            // and evaluates no test.
            final int t_length_0 = arg.elems_1_xsl_when.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.elems_1_xsl_when[i]);
            }
        }
        // Otherwise comes after all whens and may be absent; covers, also optional, is visited
        // last.
        if (arg.elem_1_xsl_otherwise != null)
            visit(arg.elem_1_xsl_otherwise);
        if (arg.elem_1_xsl_covers != null)
            visit(arg.elem_1_xsl_covers);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet arg) {
        // Five root attributes are visited before any child, from extension-element-prefixes
        // through version.
        visit(arg.readAttr_extension_element_prefixes());
        visit(arg.readAttr_exclude_result_prefixes());
        visit(arg.readAttr_xml_id());
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_version());
        {
            // Imports sit in their own array and are walked before every other top-level child, so
            // a subclass sees all imports first.
            final int t_length_0 = arg.elems_1_xsl_import.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.elems_1_xsl_import[i]);
            }
        }
        {
            // Each remaining top-level child is a choice wrapper; its overload calls host, so the
            // wrapper's concrete alternative picks one of the eleven Alt overloads, each of which
            // visits one declaration element.
            final int t_length_0 = arg.choices_1.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.choices_1[i]);
            }
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_import arg) {
        // Only the href leaf is visited; the referenced stylesheet is not loaded or walked by this
        // method.
        visit(arg.readAttr_href());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_text arg) {
        // The disable-output-escaping leaf is visited before the text items.
        visit(arg.readAttr_disable_output_escaping());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            // Same cast as in the tag walk, so items go to the library's unmixed-content overload
            // rather than the local one.
            visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent) arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_copy arg) {
        // xml:space, then use-attribute-sets, then the body items.
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_use_attribute_sets());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates arg) {
        // Select and mode come first; the choice items after them each wrap either a sort or a
        // with-param and are unwrapped by their Alt overloads.
        visit(arg.readAttr_select());
        visit(arg.readAttr_mode());
        {
            final int t_length_0 = arg.choices_1.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.choices_1[i]);
            }
        }
        // Covers, when present, is visited after every sort and parameter.
        if (arg.elem_1_xsl_covers != null)
            visit(arg.elem_1_xsl_covers);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_otherwise arg) {
        // xml:space, then the branch body.
        visit(arg.readAttr_xml_space());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_message arg) {
        // xml:space is visited before terminate, then the message body.
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_terminate());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_include arg) {
        // Like import, only the href leaf is visited.
        visit(arg.readAttr_href());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_namespace_alias arg) {
        // Stylesheet prefix, then result prefix; no children.
        visit(arg.readAttr_stylesheet_prefix());
        visit(arg.readAttr_result_prefix());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_processing_instruction arg) {
        // Name, then xml:space, then the instruction body.
        visit(arg.readAttr_name());
        visit(arg.readAttr_xml_space());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_element arg) {
        // Four attribute leaves in name, xml:space, namespace, use-attribute-sets order, then the
        // body.
        visit(arg.readAttr_name());
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_namespace());
        visit(arg.readAttr_use_attribute_sets());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_if arg) {
        // The test is only visited as a leaf, not evaluated, so the body is walked every time.
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_test());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute arg) {
        // Namespace, xml:space, name, then the body.
        visit(arg.readAttr_namespace());
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_name());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_when arg) {
        // Like the if walk: the test is a leaf and the body is walked every time.
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_test());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output arg) {
        // Ten output attribute leaves and no children.
        visit(arg.readAttr_doctype_public());
        visit(arg.readAttr_cdata_section_elements());
        visit(arg.readAttr_method());
        visit(arg.readAttr_version());
        visit(arg.readAttr_omit_xml_declaration());
        visit(arg.readAttr_media_type());
        visit(arg.readAttr_indent());
        visit(arg.readAttr_encoding());
        visit(arg.readAttr_standalone());
        visit(arg.readAttr_doctype_system());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_copy_of arg) {
        // Only the select leaf; no children.
        visit(arg.readAttr_select());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_for_each arg) {
        // The body is walked once, not once per selected node, because nothing is evaluated here.
        visit(arg.readAttr_xml_space());
        visit(arg.readAttr_select());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_covers arg) {
        // The first tag is visited with no null check, so a covers block needs at least one tag; a
        // null one would fail in the tag overload when it reads content. Further tags follow from
        // the second array.
        visit(arg.elem_1_xsl_tag);
        {
            final int t_length_0 = arg.elems_2_xsl_tag.length;
            for (int i = 0; i < t_length_0; i++) {
                visit(arg.elems_2_xsl_tag[i]);
            }
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_with_param arg) {
        // Name, select, then the parameter body items.
        visit(arg.readAttr_name());
        visit(arg.readAttr_select());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format arg) {
        // Eleven format attribute leaves and no children.
        visit(arg.readAttr_digit());
        visit(arg.readAttr_minus_sign());
        visit(arg.readAttr_grouping_separator());
        visit(arg.readAttr_per_mille());
        visit(arg.readAttr_percent());
        visit(arg.readAttr_zero_digit());
        visit(arg.readAttr_decimal_separator());
        visit(arg.readAttr_name());
        visit(arg.readAttr_pattern_separator());
        visit(arg.readAttr_NaN());
        visit(arg.readAttr_infinity());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_fallback arg) {
        // xml:space, then the fallback body.
        visit(arg.readAttr_xml_space());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_result_elements arg) {
        // The node sequence is visited with no null check, so it must be set.
        visit(arg.elem_1_xsl_result_node_sequence);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template arg) {
        // Priority, match, name, mode and xml:space, then the body items.
        visit(arg.readAttr_priority());
        visit(arg.readAttr_match());
        visit(arg.readAttr_name());
        visit(arg.readAttr_mode());
        visit(arg.readAttr_xml_space());
        final int size_0 = arg.content.size();
        for (int i = 0; i < size_0; i++) {
            visit(arg.content.get(i));
        }
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number arg) {
        // Nine numbering attribute leaves and no children.
        visit(arg.readAttr_from());
        visit(arg.readAttr_value());
        visit(arg.readAttr_grouping_size());
        visit(arg.readAttr_format());
        visit(arg.readAttr_lang());
        visit(arg.readAttr_level());
        visit(arg.readAttr_letter_value());
        visit(arg.readAttr_grouping_separator());
        visit(arg.readAttr_count());
    }

    /**
     * No attributes or children are walked, so by default this does nothing at all.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_imports arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1 arg) {
        // Defers to the wrapper's host, so its concrete alternative decides which Alt overload
        // runs.
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_1 arg) {
        // Each Alt overload visits its single element field with no null check, so that field must
        // be set.
        visit(arg.elem_1_xsl_namespace_alias);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_2 arg) {
        visit(arg.elem_1_xsl_include);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_3 arg) {
        visit(arg.elem_1_xsl_output);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_4 arg) {
        visit(arg.elem_1_xsl_preserve_space);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_5 arg) {
        visit(arg.elem_1_xsl_param);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_6 arg) {
        visit(arg.elem_1_xsl_strip_space);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_7 arg) {
        visit(arg.elem_1_xsl_template);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_8 arg) {
        visit(arg.elem_1_xsl_decimal_format);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_9 arg) {
        visit(arg.elem_1_xsl_key);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_10 arg) {
        visit(arg.elem_1_xsl_attribute_set);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Choice_1_Alt_11 arg) {
        visit(arg.elem_1_xsl_variable);
    }

    /**
     * Attribute overloads from here on are empty hooks. Each owning element has its own attribute
     * types even when names match, as with the several xml:space types, so a subclass must
     * override the overload for the exact element and attribute pair.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Attr_version arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Attr_xml_id arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Attr_exclude_result_prefixes arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_stylesheet.Attr_extension_element_prefixes arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_namespace_alias.Attr_result_prefix arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_namespace_alias.Attr_stylesheet_prefix arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_key.Attr_use arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_key.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_key.Attr_match arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_strip_space.Attr_elements arg) {
    }

    public void visit(Element_xsl_template.Content arg) {
        // Content items of body-bearing elements are not handled here; host picks the overload for
        // the item's real kind.
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template.Attr_mode arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template.Attr_match arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_template.Attr_priority arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_import.Attr_href arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute_set.Attr_use_attribute_sets arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute_set.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_choose.Attr_xml_space arg) {
    }

    public void visit(Element_xsl_otherwise.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_otherwise.Attr_xml_space arg) {
    }

    public void visit(Element_xsl_attribute.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_attribute.Attr_namespace arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_call_template.Attr_name arg) {
    }

    public void visit(Element_xsl_comment.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_comment.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates.Choice_1 arg) {
        // Same wrapper dispatch as the stylesheet choice, over two alternatives: sort and
        // with-param.
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates.Choice_1_Alt_1 arg) {
        visit(arg.elem_1_xsl_sort);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates.Choice_1_Alt_2 arg) {
        visit(arg.elem_1_xsl_with_param);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates.Attr_mode arg) {
    }

    /**
     * The select leaf is empty, so no node set is computed during the walk.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_apply_templates.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort.Attr_order arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort.Attr_data_type arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort.Attr_lang arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_sort.Attr_case_order arg) {
    }

    public void visit(Element.UnmixedContent arg) {
        // The cast is what stops recursion: without it, this call resolves to this same overload
        // and recurses until the stack overflows.
        visit((eu.lorbevio.tools.tdom.runtime.TypedElement.UnmixedContent) arg);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_text.Attr_disable_output_escaping arg) {
    }

    public void visit(Element_xsl_processing_instruction.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_processing_instruction.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_processing_instruction.Attr_name arg) {
    }

    public void visit(Element_xsl_if.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_if.Attr_test arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_if.Attr_xml_space arg) {
    }

    public void visit(Element_xsl_for_each.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_for_each.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_for_each.Attr_xml_space arg) {
    }

    public void visit(Element_xsl_param.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_param.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_param.Attr_name arg) {
    }

    public void visit(Element_xsl_variable.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_variable.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_variable.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_doctype_system arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_standalone arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_encoding arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_indent arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_media_type arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_omit_xml_declaration arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_version arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_method arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_cdata_section_elements arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_output.Attr_doctype_public arg) {
    }

    public void visit(Element_xsl_when.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_when.Attr_test arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_when.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_preserve_space.Attr_elements arg) {
    }

    public void visit(Element_xsl_fallback.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_fallback.Attr_xml_space arg) {
    }

    public void visit(Element_xsl_message.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_message.Attr_terminate arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_message.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_result_node_sequence.Attr_number arg) {
    }

    public void visit(Element_xsl_with_param.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_with_param.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_with_param.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_copy_of.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_count arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_grouping_separator arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_letter_value arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_level arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_lang arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_format arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_grouping_size arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_value arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_number.Attr_from arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_include.Attr_href arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_infinity arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_NaN arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_pattern_separator arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_decimal_separator arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_zero_digit arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_percent arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_per_mille arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_grouping_separator arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_minus_sign arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_decimal_format.Attr_digit arg) {
    }

    public void visit(Element_xsl_element.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_element.Attr_use_attribute_sets arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_element.Attr_namespace arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_element.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_element.Attr_name arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_value_of.Attr_select arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_value_of.Attr_disable_output_escaping arg) {
    }

    public void visit(Element_xsl_copy.Content arg) {
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_copy.Attr_use_attribute_sets arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Element_xsl_copy.Attr_xml_space arg) {
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Document_xsl_stylesheet arg) {
        // The document adds no visits of its own, so starting from the document or from its root
        // gives the same walk.
        visit(arg.getDocumentElement());
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Document_xsl_template arg) {
        // Same as for the stylesheet document: the walk begins at the root element.
        visit(arg.getDocumentElement());
    }

    public void visit(Element arg) {
        // Generic element entry point: host routes to the concrete element overload, so a caller
        // holding only an Element still gets the full walk.
        arg.host(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visit(Document arg) {
        // Generic document entry point, routed the same way through host.
        arg.host(this);
    }
}
