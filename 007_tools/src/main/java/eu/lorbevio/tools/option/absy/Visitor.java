/*
 * Walks an option-list document tree depth-first. At each node it visits the attributes first and
 * then the child elements in document order, and it does nothing at the leaves, so a subclass can
 * override only the nodes it cares about. A walk starts at visit(Document) or
 * visit(Document_optionlist) and moves down through one overload per element, attribute or choice
 * type. Each choice wrapper calls host(this), so the overload for the concrete alternative is
 * picked at run time; that alternative then visits the single element it wraps. Text and v
 * elements pass their content lists on to the UnmixedContent overloads. The class declares no
 * fields, so a walk's path depends only on the tree and on any overrides.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * The recursive descent visitor of a document fragment. Every
 * element is automatically visited by the implementation of
 * {@link Visitable#host}.
 *
 * <p>
 * --- Subclass of {@link BaseVisitor}. ---
 */
@User
public class Visitor
    extends BaseVisitor
    implements PCDataVisitor
{
    /**
     * Character data has no children, so descent stops here; a subclass that needs the text itself
     * overrides this method.
     */
    public void visit(TypedPCData data)
    {
        // nothing to do (element-agnostic action on PCDATA)
    }

    /***************************************
     * The recursive call.
     */
    public void visit(Visitable<? super Visitor> element)
    {
        // host(this) lets the element choose the visit overload for its own runtime type, so
        // attribute and child objects typed only as Visitable still reach their specific method.
        element.host(this);
    }

    /**
     * The attributes setterFunctions, fragmentedLists and defaultSorting are visited before the
     * title and the entries, so a subclass that records events sees an option list's settings
     * before any of its entries.
     */
    @User public void visit(Element_optionlist arg)
    {
        visit(arg.readAttr_setterFunctions());
        visit(arg.readAttr_fragmentedLists());
        visit(arg.readAttr_defaultSorting());
        // The title is optional and null when absent. choices_1 below has no null check, so a list
        // with no entries must carry an empty array rather than null.
        if(arg.elem_1_printout_title != null)
        {
            visit(arg.elem_1_printout_title);
        }
        int idx_elem_1 = 0;
        // The length is read once; with zero entries the loop body never runs.
        int __len_elem_1 = arg.choices_1.length;
        while(idx_elem_1<__len_elem_1)
        {
            // Each entry is an Element_optionlist.Choice_1 wrapper. Its visit calls host, which
            // routes it to the Alt_1, Alt_2 or Alt_3 overload; those descend into an enumeration,
            // an option or a comment.
            visit(arg.choices_1[idx_elem_1]);
            idx_elem_1+=1;
        }
    }

    @User public void visit(Element_printout_title arg)
    {
        int idx_elems_1 = 0;
        // A printout title has no attributes of its own to visit, only its text children in array
        // order.
        int __len_elems_1 = arg.elems_1_text.length;
        while(idx_elems_1<__len_elems_1)
        {
            visit(arg.elems_1_text[idx_elems_1]);
            idx_elems_1+=1;
        }
    }

    @User public void visit(Element_text arg)
    {
        // The lang attribute is visited before any content, matching the attributes-first order
        // used throughout.
        visit(arg.readAttr_lang());
        int idx_content = 0;
        // The size is taken once before the loop, so items that a visit adds to or removes from
        // the list during the walk are not reflected in the count.
        int __len_content = arg.content.size();
        while(idx_content<__len_content)
        {
            // The cast selects the TypedElement.UnmixedContent overload for each item. For a text
            // with three content items, this runs for indices 0, 1 and 2.
            visit((TypedElement.UnmixedContent)arg.content.get(idx_content));
            idx_content+=1;
        }
    }

    @User public void visit(Element_desc arg)
    {
        // A description has the same shape as a printout title: a sequence of text children and no
        // attributes.
        int idx_elems_1 = 0;
        int __len_elems_1 = arg.elems_1_text.length;
        while(idx_elems_1<__len_elems_1)
        {
            visit(arg.elems_1_text[idx_elems_1]);
            idx_elems_1+=1;
        }
    }

    @User public void visit(Element_enumeration arg)
    {
        // The order is the name attribute, then the optional description, then each enumitem in
        // document order.
        visit(arg.readAttr_name());
        if(arg.elem_1_desc != null)
        {
            visit(arg.elem_1_desc);
        }
        int idx_elems_1 = 0;
        int __len_elems_1 = arg.elems_1_enumitem.length;
        while(idx_elems_1<__len_elems_1)
        {
            visit(arg.elems_1_enumitem[idx_elems_1]);
            idx_elems_1+=1;
        }
    }

    @User public void visit(Element_enumitem arg)
    {
        // compilable is visited before value, and then the description if one is present.
        visit(arg.readAttr_compilable());
        visit(arg.readAttr_value());
        if(arg.elem_1_desc != null)
        {
            visit(arg.elem_1_desc);
        }
    }

    @User public void visit(Element_comment arg)
    {
        // The name attribute comes before the text children.
        visit(arg.readAttr_name());
        int idx_elems_1 = 0;
        int __len_elems_1 = arg.elems_1_text.length;
        while(idx_elems_1<__len_elems_1)
        {
            visit(arg.elems_1_text[idx_elems_1]);
            idx_elems_1+=1;
        }
    }

    @User public void visit(Element_option arg)
    {
        // The attributes required, abbrev and name are visited before the children.
        visit(arg.readAttr_required());
        visit(arg.readAttr_abbrev());
        visit(arg.readAttr_name());
        // desc and type are visited without a null check. A null desc would go to
        // visit(Element_desc), which reads elems_1_text and throws a NullPointerException, so an
        // option must carry both; only condition is optional.
        visit(arg.elem_1_desc);
        visit(arg.elem_1_type);
        if(arg.elem_1_condition != null)
        {
            visit(arg.elem_1_condition);
        }
    }

    @User public void visit(Element_simpletypes arg)
    {
        // A simpletypes element holds exactly one choice, whereas type below holds an array of
        // them.
        visit(arg.choice_1);
    }

    @User public void visit(Element_type arg)
    {
        // Every type alternative is visited in order before the optional rep element.
        int idx_choices_1 = 0;
        int __len_choices_1 = arg.choices_1.length;
        while(idx_choices_1<__len_choices_1)
        {
            visit(arg.choices_1[idx_choices_1]);
            idx_choices_1+=1;
        }
        if(arg.elem_1_rep != null)
        {
            visit(arg.elem_1_rep);
        }
    }

    @User public void visit(Element_int arg)
    {
        // The six scalar type elements (int, float, bool, char, string and uri) each carry only a
        // default attribute, so their visits end once that attribute is visited.
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_float arg)
    {
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_bool arg)
    {
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_char arg)
    {
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_string arg)
    {
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_uri arg)
    {
        visit(arg.readAttr_default());
    }

    @User public void visit(Element_rep arg)
    {
        // The kind attribute comes first, then each alternative in order, then the optional
        // defaults list.
        visit(arg.readAttr_kind());
        int idx_choices_1 = 0;
        int __len_choices_1 = arg.choices_1.length;
        while(idx_choices_1<__len_choices_1)
        {
            visit(arg.choices_1[idx_choices_1]);
            idx_choices_1+=1;
        }
        if(arg.elem_1_defaults != null)
        {
            visit(arg.elem_1_defaults);
        }
    }

    @User public void visit(Element_defaults arg)
    {
        // Each v child is visited in array order; an empty array visits nothing.
        int idx_elems_1 = 0;
        int __len_elems_1 = arg.elems_1_v.length;
        while(idx_elems_1<__len_elems_1)
        {
            visit(arg.elems_1_v[idx_elems_1]);
            idx_elems_1+=1;
        }
    }

    @User public void visit(Element_v arg)
    {
        // This is the same content walk as for Element_text, but without a lang attribute before
        // it.
        int idx_content = 0;
        int __len_content = arg.content.size();
        while(idx_content<__len_content)
        {
            visit((TypedElement.UnmixedContent)arg.content.get(idx_content));
            idx_content+=1;
        }
    }

    @User public void visit(Element_enum arg)
    {
        // The default attribute is visited before name, here and in Element_enumset.
        visit(arg.readAttr_default());
        visit(arg.readAttr_name());
    }

    @User public void visit(Element_enumset arg)
    {
        visit(arg.readAttr_default());
        visit(arg.readAttr_name());
    }

    @User public void visit(Element_action arg)
    {
        visit(arg.readAttr_name());
    }

    @User public void visit(Element_condition arg)
    {
        // Trace for a condition holding not(testequal(optarg, constant)): this calls the Choice_1
        // visit, whose host lands in Alt_4, which visits Element_not. That visits its Choice_1,
        // whose host lands in Alt_1, then the nested Alt_1_Choice_1, whose host lands in Alt_1 and
        // visits Element_testequal. That element visits the optarg's number and option attributes,
        // then the constant's value.
        visit(arg.choice_1);
    }

    @User public void visit(Element_and arg)
    {
        // The operands in choices_1 are visited left to right; an empty array visits nothing.
        int idx_choices_1 = 0;
        int __len_choices_1 = arg.choices_1.length;
        while(idx_choices_1<__len_choices_1)
        {
            visit(arg.choices_1[idx_choices_1]);
            idx_choices_1+=1;
        }
    }

    @User public void visit(Element_or arg)
    {
        // The operands are visited left to right, the same way as for Element_and.
        int idx_choices_1 = 0;
        int __len_choices_1 = arg.choices_1.length;
        while(idx_choices_1<__len_choices_1)
        {
            visit(arg.choices_1[idx_choices_1]);
            idx_choices_1+=1;
        }
    }

    @User public void visit(Element_not arg)
    {
        // not wraps a single operand rather than an array.
        visit(arg.choice_1);
    }

    @User public void visit(Element_testequal arg)
    {
        // The left operand choice_1 is visited before the right operand choice_2; each one is
        // either a constant or an optarg.
        visit(arg.choice_1);
        visit(arg.choice_2);
    }

    @User public void visit(Element_testgreater arg)
    {
        visit(arg.choice_1);
        visit(arg.choice_2);
    }

    @User public void visit(Element_constant arg)
    {
        visit(arg.readAttr_value());
    }

    @User public void visit(Element_optarg arg)
    {
        // number is visited before option.
        visit(arg.readAttr_number());
        visit(arg.readAttr_option());
    }

    /**
     * This visit and the following six are empty, so the walk ends at these elements unless a
     * subclass overrides them.
     */
    @User public void visit(Element_rat arg)
    {
    }

    @User public void visit(Element_writable arg)
    {
    }

    @User public void visit(Element_isMeta arg)
    {
    }

    @User public void visit(Element_noGui arg)
    {
    }

    @User public void visit(Element_dirOnly arg)
    {
    }

    @User public void visit(Element_notDir arg)
    {
    }

    @User public void visit(Element_enumSetContains arg)
    {
    }

    @User public void visit(Element_optionlist.Choice_1 arg)
    {
        // host(this) sends control to the overload of the concrete alternative. Every Choice_*
        // visit below follows this same pattern.
        arg.host(this);
    }

    @User public void visit(Element_optionlist.Choice_1_Alt_1 arg)
    {
        // Each alternative holds exactly one element and passes it on to that element's visit.
        visit(arg.elem_1_enumeration);
    }

    @User public void visit(Element_optionlist.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_option);
    }

    @User public void visit(Element_optionlist.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_comment);
    }

    @User public void visit(Element_optionlist.Attr_defaultSorting arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_optionlist.Attr_fragmentedLists arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_optionlist.Attr_setterFunctions arg)
    {
        // nothing to do (data without children)
    }

    public void visit(Element.UnmixedContent arg)
    {
        // The cast steers overload resolution to the TypedElement.UnmixedContent overload. If the
        // static type stayed Element.UnmixedContent, this call would select this same method again
        // and recurse without end.
        visit((TypedElement.UnmixedContent)arg);
    }

    @User public void visit(Element_text.Attr_lang arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enumeration.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enumitem.Attr_value arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enumitem.Attr_compilable arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_comment.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_option.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_option.Attr_abbrev arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_option.Attr_required arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_simpletypes.Choice_1 arg)
    {
        // simpletypes, type and rep share the same nine alternatives: int, float, bool, char,
        // string, uri, enum, enumset and action.
        arg.host(this);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_int);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_float);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_bool);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_char);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_5 arg)
    {
        visit(arg.elem_1_string);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_6 arg)
    {
        visit(arg.elem_1_uri);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_7 arg)
    {
        visit(arg.elem_1_enum);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_8 arg)
    {
        visit(arg.elem_1_enumset);
    }

    @User public void visit(Element_simpletypes.Choice_1_Alt_9 arg)
    {
        visit(arg.elem_1_action);
    }

    @User public void visit(Element_type.Choice_1 arg)
    {
        // This is the same nine-way dispatch as for simpletypes, applied to each entry of the
        // type's choices_1 array.
        arg.host(this);
    }

    @User public void visit(Element_type.Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_int);
    }

    @User public void visit(Element_type.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_float);
    }

    @User public void visit(Element_type.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_bool);
    }

    @User public void visit(Element_type.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_char);
    }

    @User public void visit(Element_type.Choice_1_Alt_5 arg)
    {
        visit(arg.elem_1_string);
    }

    @User public void visit(Element_type.Choice_1_Alt_6 arg)
    {
        visit(arg.elem_1_uri);
    }

    @User public void visit(Element_type.Choice_1_Alt_7 arg)
    {
        visit(arg.elem_1_enum);
    }

    @User public void visit(Element_type.Choice_1_Alt_8 arg)
    {
        visit(arg.elem_1_enumset);
    }

    @User public void visit(Element_type.Choice_1_Alt_9 arg)
    {
        visit(arg.elem_1_action);
    }

    @User public void visit(Element_int.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_float.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_bool.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_char.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_string.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_uri.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_rep.Choice_1 arg)
    {
        // This is the same nine-way dispatch again, applied to the alternatives of a rep element.
        arg.host(this);
    }

    @User public void visit(Element_rep.Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_int);
    }

    @User public void visit(Element_rep.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_float);
    }

    @User public void visit(Element_rep.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_bool);
    }

    @User public void visit(Element_rep.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_char);
    }

    @User public void visit(Element_rep.Choice_1_Alt_5 arg)
    {
        visit(arg.elem_1_string);
    }

    @User public void visit(Element_rep.Choice_1_Alt_6 arg)
    {
        visit(arg.elem_1_uri);
    }

    @User public void visit(Element_rep.Choice_1_Alt_7 arg)
    {
        visit(arg.elem_1_enum);
    }

    @User public void visit(Element_rep.Choice_1_Alt_8 arg)
    {
        visit(arg.elem_1_enumset);
    }

    @User public void visit(Element_rep.Choice_1_Alt_9 arg)
    {
        visit(arg.elem_1_action);
    }

    @User public void visit(Element_rep.Attr_kind arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enum.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enum.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enumset.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_enumset.Attr_default arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_action.Attr_name arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_condition.Choice_1 arg)
    {
        // A condition has four alternatives. The first wraps a nested choice between testequal and
        // testgreater, so a comparison takes two host dispatches to reach its element.
        arg.host(this);
    }

    @User public void visit(Element_condition.Choice_1_Alt_1 arg)
    {
        visit(arg.choice_1);
    }

    @User public void visit(Element_condition.Choice_1_Alt_1_Choice_1 arg)
    {
        // The nested choice dispatches again through host, to Alt_1 for testequal or Alt_2 for
        // testgreater.
        arg.host(this);
    }

    @User public void visit(Element_condition.Choice_1_Alt_1_Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_testequal);
    }

    @User public void visit(Element_condition.Choice_1_Alt_1_Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_testgreater);
    }

    @User public void visit(Element_condition.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_and);
    }

    @User public void visit(Element_condition.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_or);
    }

    @User public void visit(Element_condition.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_not);
    }

    @User public void visit(Element_and.Choice_1 arg)
    {
        // The choices of and, or and not repeat the alternatives of condition, so these elements
        // can nest inside one another to any depth, and the recursion grows one level per nesting.
        arg.host(this);
    }

    @User public void visit(Element_and.Choice_1_Alt_1 arg)
    {
        visit(arg.choice_1);
    }

    @User public void visit(Element_and.Choice_1_Alt_1_Choice_1 arg)
    {
        arg.host(this);
    }

    @User public void visit(Element_and.Choice_1_Alt_1_Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_testequal);
    }

    @User public void visit(Element_and.Choice_1_Alt_1_Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_testgreater);
    }

    @User public void visit(Element_and.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_and);
    }

    @User public void visit(Element_and.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_or);
    }

    @User public void visit(Element_and.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_not);
    }

    @User public void visit(Element_or.Choice_1 arg)
    {
        // This mirrors Element_and's dispatch for each operand of an or.
        arg.host(this);
    }

    @User public void visit(Element_or.Choice_1_Alt_1 arg)
    {
        visit(arg.choice_1);
    }

    @User public void visit(Element_or.Choice_1_Alt_1_Choice_1 arg)
    {
        arg.host(this);
    }

    @User public void visit(Element_or.Choice_1_Alt_1_Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_testequal);
    }

    @User public void visit(Element_or.Choice_1_Alt_1_Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_testgreater);
    }

    @User public void visit(Element_or.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_and);
    }

    @User public void visit(Element_or.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_or);
    }

    @User public void visit(Element_or.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_not);
    }

    @User public void visit(Element_not.Choice_1 arg)
    {
        // This mirrors the same dispatch for the single operand of a not.
        arg.host(this);
    }

    @User public void visit(Element_not.Choice_1_Alt_1 arg)
    {
        visit(arg.choice_1);
    }

    @User public void visit(Element_not.Choice_1_Alt_1_Choice_1 arg)
    {
        arg.host(this);
    }

    @User public void visit(Element_not.Choice_1_Alt_1_Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_testequal);
    }

    @User public void visit(Element_not.Choice_1_Alt_1_Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_testgreater);
    }

    @User public void visit(Element_not.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_and);
    }

    @User public void visit(Element_not.Choice_1_Alt_3 arg)
    {
        visit(arg.elem_1_or);
    }

    @User public void visit(Element_not.Choice_1_Alt_4 arg)
    {
        visit(arg.elem_1_not);
    }

    @User public void visit(Element_testequal.Choice_1 arg)
    {
        // Choice_1 and Choice_2 offer the same two alternatives, constant or optarg, for the left
        // and right operand.
        arg.host(this);
    }

    @User public void visit(Element_testequal.Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_constant);
    }

    @User public void visit(Element_testequal.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_optarg);
    }

    @User public void visit(Element_testequal.Choice_2 arg)
    {
        arg.host(this);
    }

    @User public void visit(Element_testequal.Choice_2_Alt_1 arg)
    {
        visit(arg.elem_1_constant);
    }

    @User public void visit(Element_testequal.Choice_2_Alt_2 arg)
    {
        visit(arg.elem_1_optarg);
    }

    @User public void visit(Element_testgreater.Choice_1 arg)
    {
        // testgreater uses the same operand dispatch as testequal.
        arg.host(this);
    }

    @User public void visit(Element_testgreater.Choice_1_Alt_1 arg)
    {
        visit(arg.elem_1_constant);
    }

    @User public void visit(Element_testgreater.Choice_1_Alt_2 arg)
    {
        visit(arg.elem_1_optarg);
    }

    @User public void visit(Element_testgreater.Choice_2 arg)
    {
        arg.host(this);
    }

    @User public void visit(Element_testgreater.Choice_2_Alt_1 arg)
    {
        visit(arg.elem_1_constant);
    }

    @User public void visit(Element_testgreater.Choice_2_Alt_2 arg)
    {
        visit(arg.elem_1_optarg);
    }

    @User public void visit(Element_constant.Attr_value arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_optarg.Attr_option arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Element_optarg.Attr_number arg)
    {
        // nothing to do (data without children)
    }

    @User public void visit(Document_optionlist doc)
    {
        // This is the entry point for a parsed option-list document: it descends into the document
        // element, where the walk over the option list begins.
        visit(doc.getDocumentElement());
    }

    public void visit(Element arg)
    {
        // host(this) resolves an element known only as Element to its specific overload at run
        // time.
        arg.host(this);
    }

    @User public void visit(Document doc)
    {
        // This hands control to the document's own host method, which chooses the overload to run.
        doc.host(this);
    }
}
