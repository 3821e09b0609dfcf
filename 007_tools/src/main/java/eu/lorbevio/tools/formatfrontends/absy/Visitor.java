/*
 * Walks a tree of typed element nodes depth first, going from a document to its root element and
 * from each element into its child fields, without building any result. Each overload reads the
 * fields of one element type and calls visit on each child, so Java overload resolution on the
 * child's static type picks the next method. Choice nodes and general element types call
 * host(this) instead, so the node itself calls back with its concrete type. Children guarded by a
 * null check are optional and skipped when absent. Leaf and operator overloads have empty bodies
 * and character data is ignored, so a subclass overrides the overloads it wants to act on and
 * inherits the traversal for the rest.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Extending BaseVisitor and implementing PCDataVisitor lets this class be passed to any node's
 * host method, including text nodes, which end at visit(TypedPCData).
 */
@User
public class Visitor
    extends BaseVisitor
    implements PCDataVisitor
{

    /**
     * Text nodes are dropped here, so the content loops in ref, literal, number and whitespace
     * reach no text unless a subclass overrides this method.
     */
    @Override
    public void visit(
        TypedPCData h
        )
    {
        // do nothing
    }

    /**
     * Double dispatch entry point: the node's host method calls back the overload for its own
     * concrete type. The lower-bounded wildcard accepts nodes that host any supertype of Visitor.
     */
    public void visit(
        Visitable<? super Visitor> v
        )
    {
        v.host(this);
    }

    @User
    public void visit(
        Element_tdomRules e
        )
    {
        // Rules are visited in array index order; a zero-length array visits nothing, while a null
        // array would throw NullPointerException on length.
        for (int i = 0; i < e.elems_1_tdomRule.length; i++) {
            visit(e.elems_1_tdomRule[i]);
        }
    }

    @User
    public void visit(
        Element_tdomRule e
        )
    {
        // The object description is visited before its pattern, so a subclass that collects state
        // sees the type first.
        visit(e.elem_1_t_object);
        visit(e.elem_1_pattern);
    }

    @User
    public void visit(
        Element_t_object e
        )
    {
        // The ref comes before every entry of choices_1, in index order.
        visit(e.elem_1_ref);
        for (int i = 0; i < e.choices_1.length; i++) {
            visit(e.choices_1[i]);
        }
    }

    @User
    public void visit(
        Element_top e
        )
    {
        visit(e.elem_1_pattern);
    }

    /**
     * No child fields are read for supr and the leaf elements that follow it; these empty bodies
     * are hooks for subclasses.
     */
    @User
    public void visit(
        Element_supr e
        )
    {
    }

    @User
    public void visit(
        Element_clss e
        )
    {
    }

    @User
    public void visit(
        Element_clssUPCASE e
        )
    {
    }

    @User
    public void visit(
        Element_from e
        )
    {
    }

    @User
    public void visit(
        Element_too e
        )
    {
    }

    @User
    public void visit(
        Element_instanceTest e
        )
    {
        visit(e.elem_1_ref);
        // The second ref is optional and skipped when null; the first is visited without a check.
        if (e.elem_2_ref != null) {
            visit(e.elem_2_ref);
        }
    }

    @User
    public void visit(
        Element_numberedref e
        )
    {
        visit(e.elem_1_ref);
        // Here the number is optional, unlike in t_seq and t_choice, where it is visited without a
        // null check.
        if (e.elem_1_number != null) {
            visit(e.elem_1_number);
        }
    }

    @User
    public void visit(
        Element_t_seq e
        )
    {
        visit(e.elem_1_t_LSeq);
        visit(e.elem_1_number);
    }

    @User
    public void visit(
        Element_t_choice e
        )
    {
        visit(e.elem_1_t_LChoice);
        visit(e.elem_1_number);
    }

    @User
    public void visit(
        Element_t_alt e
        )
    {
        // All four parts are visited in field order: choice label, number, alternative label,
        // second number.
        visit(e.elem_1_t_LChoice);
        visit(e.elem_1_number);
        visit(e.elem_1_t_LAlt);
        visit(e.elem_2_number);
    }

    @User
    public void visit(
        Element_t_LSeq e
        )
    {
    }

    @User
    public void visit(
        Element_t_LChoice e
        )
    {
    }

    @User
    public void visit(
        Element_t_LAlt e
        )
    {
    }

    @User
    public void visit(
        Element_t_pcdata e
        )
    {
    }

    @User
    public void visit(
        Element_pattern e
        )
    {
        visit(e.elem_1_alternative);
    }

    @User
    public void visit(
        Element_alternative e
        )
    {
        // The catchcase branch visits another alternative, so alternative and catchcase recurse
        // into each other until an alternative has a null catchcase.
        visit(e.elem_1_beneath);
        if (e.elem_1_catchcase != null) {
            visit(e.elem_1_catchcase);
        }
    }

    @User
    public void visit(
        Element_catchcase e
        )
    {
        visit(e.elem_1_alternative);
    }

    @User
    public void visit(
        Element_beneath e
        )
    {
        // beneath, beside, line and block each hold an array of the next level down, so a layout
        // nests beneath > beside > line > block > extensible, each level visited in index order.
        for (int i = 0; i < e.elems_1_beside.length; i++) {
            visit(e.elems_1_beside[i]);
        }
    }

    @User
    public void visit(
        Element_beside e
        )
    {
        for (int i = 0; i < e.elems_1_line.length; i++) {
            visit(e.elems_1_line[i]);
        }
    }

    @User
    public void visit(
        Element_line e
        )
    {
        for (int i = 0; i < e.elems_1_block.length; i++) {
            visit(e.elems_1_block[i]);
        }
    }

    @User
    public void visit(
        Element_block e
        )
    {
        for (int i = 0; i < e.elems_1_extensible.length; i++) {
            visit(e.elems_1_extensible[i]);
        }
    }

    @User
    public void visit(
        Element_extensible e
        )
    {
        // choice_1 has static type Element_extensible.Choice_1, so this resolves to that overload,
        // which calls host to reach the append or escapeToJava alternative.
        visit(e.choice_1);
    }

    @User
    public void visit(
        Element_append e
        )
    {
        for (int i = 0; i < e.elems_1_indent.length; i++) {
            visit(e.elems_1_indent[i]);
        }
    }

    @User
    public void visit(
        Element_indent e
        )
    {
        // The indent operator is optional and visited before the atom when present.
        if (e.elem_1_indent_op != null) {
            visit(e.elem_1_indent_op);
        }
        visit(e.elem_1_atom);
    }

    @User
    public void visit(
        Element_indent_op e
        )
    {
        if (e.elem_1_number != null) {
            visit(e.elem_1_number);
        }
    }

    @User
    public void visit(
        Element_child e
        )
    {
        // The selected alternative is visited first, then the optional code and fold parts, each
        // only when non-null.
        visit(e.choice_1);
        if (e.elem_1_code != null) {
            visit(e.elem_1_code);
        }
        if (e.elem_1_fold != null) {
            visit(e.elem_1_fold);
        }
    }

    @User
    public void visit(
        Element_code e
        )
    {
        visit(e.elem_1_pattern);
    }

    @User
    public void visit(
        Element_listdescr e
        )
    {
        // Appends and list operators alternate: append, op, append, op, append, with the
        // empty-list representation last and only when present.
        visit(e.elem_1_append);
        visit(e.elem_1_listOp);
        visit(e.elem_2_append);
        visit(e.elem_2_listOp);
        visit(e.elem_3_append);
        if (e.elem_1_emptylistrepr != null) {
            visit(e.elem_1_emptylistrepr);
        }
    }

    @User
    public void visit(
        Element_emptylistrepr e
        )
    {
        visit(e.elem_1_append);
    }

    @User
    public void visit(
        Element_tabular e
        )
    {
        visit(e.elem_1_patternsequence);
    }

    @User
    public void visit(
        Element_patternsequence e
        )
    {
        for (int i = 0; i < e.elems_1_append.length; i++) {
            visit(e.elems_1_append[i]);
        }
    }

    @User
    public void visit(
        Element_swtch e
        )
    {
        visit(e.choice_1);
        visit(e.elem_1_cases);
    }

    @User
    public void visit(
        Element_text e
        )
    {
        visit(e.choice_1);
    }

    @User
    public void visit(
        Element_mode e
        )
    {
    }

    @User
    public void visit(
        Element_cases e
        )
    {
        // Every case is visited before the optional trailing append.
        for (int i = 0; i < e.elems_1_cas.length; i++) {
            visit(e.elems_1_cas[i]);
        }
        if (e.elem_1_append != null) {
            visit(e.elem_1_append);
        }
    }

    @User
    public void visit(
        Element_cas e
        )
    {
        visit(e.choice_1);
        visit(e.elem_1_append);
    }

    @User
    public void visit(
        Element_ref e
        )
    {
        // Content items come from a list; size is read once before the loop. Each item is cast so
        // the call resolves to the TypedElement.UnmixedContent overload, which this class does not
        // declare; an item of another type throws ClassCastException.
        for (int i = 0, size = e.content.size(); i < size; i++) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }

    @User
    public void visit(
        Element_beneathOp e
        )
    {
    }

    @User
    public void visit(
        Element_besideOp e
        )
    {
    }

    @User
    public void visit(
        Element_lineOp e
        )
    {
    }

    @User
    public void visit(
        Element_blockOp e
        )
    {
    }

    @User
    public void visit(
        Element_appendOp e
        )
    {
    }

    @User
    public void visit(
        Element_literal e
        )
    {
        for (int i = 0, size = e.content.size(); i < size; i++) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }

    @User
    public void visit(
        Element_number e
        )
    {
        for (int i = 0, size = e.content.size(); i < size; i++) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }

    @User
    public void visit(
        Element_whitespace e
        )
    {
        for (int i = 0, size = e.content.size(); i < size; i++) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }

    @User
    public void visit(
        Element_nullException e
        )
    {
    }

    @User
    public void visit(
        Element_prior e
        )
    {
        // Order is number, optional choice, then the two patterns, so the choice is seen between
        // the number and the patterns.
        visit(e.elem_1_number);
        if (e.choice_1 != null) {
            visit(e.choice_1);
        }
        visit(e.elem_1_pattern);
        visit(e.elem_2_pattern);
    }

    @User
    public void visit(
        Element_thiz e
        )
    {
    }

    @User
    public void visit(
        Element_escapeToJava e
        )
    {
        // The literal is always visited; the block only when present.
        visit(e.elem_1_literal);
        if (e.elem_1_block != null) {
            visit(e.elem_1_block);
        }
    }

    @User
    public void visit(
        Element_t_object.Choice_1 e
        )
    {
        // Calling host on the choice node hands dispatch to the node, which calls back the
        // overload for whichever alternative it holds.
        e.host(this);
    }

    @User
    public void visit(
        Element_t_object.Choice_1_Alt_1 a
        )
    {
        // Each alternative overload visits only the single child that alternative holds.
        visit(a.elem_1_t_seq);
    }

    @User
    public void visit(
        Element_t_object.Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_t_alt);
    }

    @User
    public void visit(
        Element_extensible.Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_extensible.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_append);
    }

    @User
    public void visit(
        Element_extensible.Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_escapeToJava);
    }

    @User
    public void visit(
        Element_child.Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_thiz);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2 a
        )
    {
        // This alternative holds a nested choice, which again dispatches through host to one of
        // six inner alternatives.
        visit(a.choice_1);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_from);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_too);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_3 a
        )
    {
        visit(a.elem_1_numberedref);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_4 a
        )
    {
        visit(a.elem_1_t_seq);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_5 a
        )
    {
        visit(a.elem_1_t_alt);
    }

    @User
    public void visit(
        Element_child.Choice_1_Alt_2_Choice_1_Alt_6 a
        )
    {
        visit(a.elem_1_t_choice);
    }

    @User
    public void visit(
        Element_swtch.Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_mode);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2 a
        )
    {
        // Like the child choice, the switch choice nests a second choice, here with nine
        // alternatives.
        visit(a.choice_1);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_from);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_too);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 a
        )
    {
        visit(a.elem_1_thiz);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 a
        )
    {
        visit(a.elem_1_clss);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 a
        )
    {
        visit(a.elem_1_clssUPCASE);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 a
        )
    {
        visit(a.elem_1_numberedref);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 a
        )
    {
        visit(a.elem_1_t_seq);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 a
        )
    {
        visit(a.elem_1_t_alt);
    }

    @User
    public void visit(
        Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 a
        )
    {
        visit(a.elem_1_t_choice);
    }

    @User
    public void visit(
        Element_text.Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_from);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_too);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_3 a
        )
    {
        visit(a.elem_1_numberedref);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_4 a
        )
    {
        visit(a.elem_1_t_seq);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_5 a
        )
    {
        visit(a.elem_1_t_alt);
    }

    @User
    public void visit(
        Element_text.Choice_1_Alt_6 a
        )
    {
        visit(a.elem_1_t_choice);
    }

    @User
    public void visit(
        Element_cas.Choice_1 e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Element_cas.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_number);
    }

    @User
    public void visit(
        Element_cas.Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_ref);
    }

    @User
    public void visit(
        Element_cas.Choice_1_Alt_3 a
        )
    {
        visit(a.elem_1_literal);
    }

    public void visit(
        Element.UnmixedContent h
        )
    {
        // Re-enters through the TypedElement.UnmixedContent overload, the same path the content
        // loops take.
        visit((TypedElement.UnmixedContent) h);
    }

    @User
    public void visit(
        Element_prior.Choice_1 e
        )
    {
        // The prior choice selects either a number or an append operator.
        e.host(this);
    }

    @User
    public void visit(
        Element_prior.Choice_1_Alt_1 a
        )
    {
        visit(a.elem_1_number);
    }

    @User
    public void visit(
        Element_prior.Choice_1_Alt_2 a
        )
    {
        visit(a.elem_1_appendOp);
    }

    @User
    public void visit(
        Document_t_object doc
        )
    {
        // Each document overload descends to its root element; the static type returned by
        // getDocumentElement picks the element overload.
        visit(doc.getDocumentElement());
    }

    public void visit(
        Element_fold e
        )
    {
        // fold, the generic selector, listOp and atom are resolved by the node through host rather
        // than by reading fields here.
        e.host(this);
    }

    public void visit(
        Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE a
        )
    {
        a.host(this);
    }

    @User
    public void visit(
        Document_pattern doc
        )
    {
        visit(doc.getDocumentElement());
    }

    @User
    public void visit(
        Document_tdomRules doc
        )
    {
        visit(doc.getDocumentElement());
    }

    @User
    public void visit(
        Document_top doc
        )
    {
        visit(doc.getDocumentElement());
    }

    public void visit(
        Element_listOp e
        )
    {
        e.host(this);
    }

    @User
    public void visit(
        Document_tdomRule doc
        )
    {
        visit(doc.getDocumentElement());
    }

    public void visit(
        Element_atom e
        )
    {
        e.host(this);
    }

    public void visit(
        Element e
        )
    {
        // General fallback for an element whose static type is only Element; host routes it to its
        // concrete overload.
        e.host(this);
    }

    @User
    public void visit(
        Document doc
        )
    {
        // A document of unknown kind is handed to its own host method for dispatch.
        doc.host(this);
    }

}
