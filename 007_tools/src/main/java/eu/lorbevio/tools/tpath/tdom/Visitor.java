/*
 * Walks a typed tree of path-expression elements by overload resolution, with three kinds of
 * method working together. Composite nodes call visit on their non-null single children and on
 * every entry of their child arrays. Leaf nodes have empty bodies. Abstract element types, and the
 * generic Visitable, Element and Document parameters, call host(this) so that the overload for the
 * runtime type runs. Traversal starts from a document wrapper's root element or from any element.
 * Nothing is stored between calls, so one instance carries no state from a walk into the next.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Depth-first walker over the typed tree of path expressions: each visit method descends into the element's children in declaration order and does nothing else, so a subclass overrides only the node types it cares about.
 */
@User
public class Visitor
    extends BaseVisitor
    implements PCDataVisitor
{

    /**
     * Character data is a leaf with no children, so the default walk ignores it; a subclass that
     * needs the text overrides this overload.
     */
    @Override
    public void visit(TypedPCData h)
    {
        // do nothing
    }

    public void visit(Visitable<? super Visitor> v)
    {
        // Double dispatch: the visitable passes itself back to this visitor, and that selects the
        // overload for its concrete type, which the static parameter type here cannot do.
        v.host(this);
    }

    public void visit(Element.UnmixedContent arg)
    {
        // The cast widens the static type, so overload resolution picks the method for the runtime
        // library's content type instead of calling this one again. Without the cast the call
        // would recurse into itself.
        visit((TypedElement.UnmixedContent) arg);
    }

    /**
     * Leaf node with no child elements: the body is empty and only serves as a hook for
     * subclasses, as for the other empty overloads below.
     */
    @User
    public void visit(Element_abbreviatedAttributeSpecifier arg)
    {
    }

    @User
    public void visit(Element_abbreviatedChildSpecifier arg)
    {
    }

    @User
    public void visit(Element_absoluteLocationPath arg)
    {
        // Optional children are tested for null before the call, so a missing separator or
        // relative path is skipped and does not reach an overload with a null argument.
        if (arg.elem_1_separator != null)
            visit(arg.elem_1_separator);
        if (arg.elem_1_relativeLocationPath != null)
            visit(arg.elem_1_relativeLocationPath);
    }

    @User
    public void visit(Element_additiveExpr arg)
    {
        // The leading operand is visited before the operator/operand pairs, which keeps source
        // order.
        if (arg.elem_1_multiplicativeExpr != null)
            visit(arg.elem_1_multiplicativeExpr);
        // Each Seq_1 holds one operator and the operand after it. With two entries the visit order
        // is leading operand, first operator, first operand, second operator, second operand. With
        // an empty array only the leading operand is visited.
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_additiveExpr.Seq_1 arg)
    {
        // The operator comes before its right operand, so a subclass sees the operator before the
        // operand it applies to.
        if (arg.elem_1_additiveOp != null)
            visit(arg.elem_1_additiveOp);
        if (arg.elem_1_multiplicativeExpr != null)
            visit(arg.elem_1_multiplicativeExpr);
    }

    @User
    public void visit(Element_ancestor arg)
    {
    }

    @User
    public void visit(Element_ancestorOrSelf arg)
    {
    }

    @User
    public void visit(Element_andExpr arg)
    {
        if (arg.elem_1_equalityExpr != null)
            visit(arg.elem_1_equalityExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_andExpr.Seq_1 arg)
    {
        if (arg.elem_1_andOp != null)
            visit(arg.elem_1_andOp);
        if (arg.elem_1_equalityExpr != null)
            visit(arg.elem_1_equalityExpr);
    }

    @User
    public void visit(Element_andOp arg)
    {
    }

    @User
    public void visit(Element_attribute arg)
    {
    }

    @User
    public void visit(Element_barOp arg)
    {
    }

    @User
    public void visit(Element_bracedExpr arg)
    {
        if (arg.elem_1_expr != null)
            visit(arg.elem_1_expr);
    }

    @User
    public void visit(Element_child arg)
    {
    }

    @User
    public void visit(Element_comment arg)
    {
    }

    @User
    public void visit(Element_descendant arg)
    {
    }

    @User
    public void visit(Element_descendantOrSelf arg)
    {
    }

    @User
    public void visit(Element_divOp arg)
    {
    }

    @User
    public void visit(Element_doubleSlash arg)
    {
    }

    @User
    public void visit(Element_eqOp arg)
    {
    }

    @User
    public void visit(Element_equalityExpr arg)
    {
        if (arg.elem_1_relationalExpr != null)
            visit(arg.elem_1_relationalExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_equalityExpr.Seq_1 arg)
    {
        if (arg.elem_1_equalityOp != null)
            visit(arg.elem_1_equalityOp);
        if (arg.elem_1_relationalExpr != null)
            visit(arg.elem_1_relationalExpr);
    }

    @User
    public void visit(Element_explicitAxisSpecifier arg)
    {
        if (arg.elem_1_axisName != null)
            visit(arg.elem_1_axisName);
    }

    @User
    public void visit(Element_explicitStep arg)
    {
        // The axis specifier and the node test are visited first, then every predicate in array
        // order.
        if (arg.elem_1_axisSpecifier != null)
            visit(arg.elem_1_axisSpecifier);
        if (arg.elem_1_nodeTest != null)
            visit(arg.elem_1_nodeTest);
        for (int i = 0; i < arg.elems_1_predicate.length; i++)
            visit(arg.elems_1_predicate[i]);
    }

    @User
    public void visit(Element_expr arg)
    {
        if (arg.elem_1_orExpr != null)
            visit(arg.elem_1_orExpr);
    }

    @User
    public void visit(Element_filterExpr arg)
    {
        // All predicates are visited before any relative step, whatever their mutual position in
        // the source, because the two arrays are walked one after the other.
        if (arg.elem_1_primaryExpr != null)
            visit(arg.elem_1_primaryExpr);
        for (int i = 0; i < arg.elems_1_predicate.length; i++)
            visit(arg.elems_1_predicate[i]);
        for (int i = 0; i < arg.elems_1_relativeStep.length; i++)
            visit(arg.elems_1_relativeStep[i]);
    }

    @User
    public void visit(Element_following arg)
    {
    }

    @User
    public void visit(Element_followingSibling arg)
    {
    }

    @User
    public void visit(Element_functionCall arg)
    {
        if (arg.elem_1_functionName != null)
            visit(arg.elem_1_functionName);
        for (int i = 0; i < arg.elems_1_expr.length; i++)
            visit(arg.elems_1_expr[i]);
    }

    @User
    public void visit(Element_functionName arg)
    {
        // Text-bearing elements keep their children in a content list and not in typed fields.
        // Each item is routed through the widening cast so the runtime library's content overload
        // handles it. The size is read once before the loop.
        for (int i = 0, size = arg.content.size(); i < size; i++)
            visit((TypedElement.UnmixedContent) arg.content.get(i));
    }

    @User
    public void visit(Element_geqOp arg)
    {
    }

    @User
    public void visit(Element_gtOp arg)
    {
    }

    @User
    public void visit(Element_leqOp arg)
    {
    }

    @User
    public void visit(Element_literal arg)
    {
        for (int i = 0, size = arg.content.size(); i < size; i++)
            visit((TypedElement.UnmixedContent) arg.content.get(i));
    }

    @User
    public void visit(Element_ltOp arg)
    {
    }

    @User
    public void visit(Element_minusOp arg)
    {
    }

    @User
    public void visit(Element_modOp arg)
    {
    }

    @User
    public void visit(Element_multOp arg)
    {
    }

    @User
    public void visit(Element_multiplicativeExpr arg)
    {
        if (arg.elem_1_unaryExpr != null)
            visit(arg.elem_1_unaryExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_multiplicativeExpr.Seq_1 arg)
    {
        if (arg.elem_1_multiplicativeOp != null)
            visit(arg.elem_1_multiplicativeOp);
        if (arg.elem_1_unaryExpr != null)
            visit(arg.elem_1_unaryExpr);
    }

    @User
    public void visit(Element_nameTest arg)
    {
        // Both name parts are optional and visited in field order: the first, then the second if
        // present.
        if (arg.elem_1_namePart != null)
            visit(arg.elem_1_namePart);
        if (arg.elem_2_namePart != null)
            visit(arg.elem_2_namePart);
    }

    @User
    public void visit(Element_namespace arg)
    {
    }

    @User
    public void visit(Element_ncname arg)
    {
        for (int i = 0, size = arg.content.size(); i < size; i++)
            visit((TypedElement.UnmixedContent) arg.content.get(i));
    }

    @User
    public void visit(Element_negOp arg)
    {
    }

    @User
    public void visit(Element_neqOp arg)
    {
    }

    @User
    public void visit(Element_node arg)
    {
    }

    @User
    public void visit(Element_number arg)
    {
        for (int i = 0, size = arg.content.size(); i < size; i++)
            visit((TypedElement.UnmixedContent) arg.content.get(i));
    }

    @User
    public void visit(Element_orExpr arg)
    {
        if (arg.elem_1_andExpr != null)
            visit(arg.elem_1_andExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_orExpr.Seq_1 arg)
    {
        if (arg.elem_1_orOp != null)
            visit(arg.elem_1_orOp);
        if (arg.elem_1_andExpr != null)
            visit(arg.elem_1_andExpr);
    }

    @User
    public void visit(Element_orOp arg)
    {
    }

    @User
    public void visit(Element_parenExpr arg)
    {
        if (arg.elem_1_expr != null)
            visit(arg.elem_1_expr);
    }

    @User
    public void visit(Element_parent arg)
    {
    }

    @User
    public void visit(Element_parentStep arg)
    {
    }

    @User
    public void visit(Element_plusOp arg)
    {
    }

    @User
    public void visit(Element_preceding arg)
    {
    }

    @User
    public void visit(Element_precedingSibling arg)
    {
    }

    @User
    public void visit(Element_predicate arg)
    {
        if (arg.elem_1_expr != null)
            visit(arg.elem_1_expr);
    }

    @User
    public void visit(Element_processingInstruction arg)
    {
    }

    @User
    public void visit(Element_qname arg)
    {
        if (arg.elem_1_ncname != null)
            visit(arg.elem_1_ncname);
        if (arg.elem_2_ncname != null)
            visit(arg.elem_2_ncname);
    }

    @User
    public void visit(Element_relationalExpr arg)
    {
        if (arg.elem_1_additiveExpr != null)
            visit(arg.elem_1_additiveExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_relationalExpr.Seq_1 arg)
    {
        if (arg.elem_1_relationalOp != null)
            visit(arg.elem_1_relationalOp);
        if (arg.elem_1_additiveExpr != null)
            visit(arg.elem_1_additiveExpr);
    }

    @User
    public void visit(Element_relativeLocationPath arg)
    {
        if (arg.elem_1_step != null)
            visit(arg.elem_1_step);
        for (int i = 0; i < arg.elems_1_relativeStep.length; i++)
            visit(arg.elems_1_relativeStep[i]);
    }

    @User
    public void visit(Element_relativeStep arg)
    {
        if (arg.elem_1_separator != null)
            visit(arg.elem_1_separator);
        if (arg.elem_1_step != null)
            visit(arg.elem_1_step);
    }

    @User
    public void visit(Element_self arg)
    {
    }

    @User
    public void visit(Element_selfStep arg)
    {
    }

    @User
    public void visit(Element_slash arg)
    {
    }

    @User
    public void visit(Element_star arg)
    {
    }

    @User
    public void visit(Element_text arg)
    {
    }

    @User
    public void visit(Element_typeTest arg)
    {
        if (arg.elem_1_nodeType != null)
            visit(arg.elem_1_nodeType);
        if (arg.elem_1_literal != null)
            visit(arg.elem_1_literal);
    }

    @User
    public void visit(Element_unaryExpr arg)
    {
        if (arg.elem_1_unaryOp != null)
            visit(arg.elem_1_unaryOp);
        if (arg.elem_1_unionExpr != null)
            visit(arg.elem_1_unionExpr);
    }

    @User
    public void visit(Element_unaryOp arg)
    {
        // The operator is represented only by its array of negation elements. An empty array
        // visits nothing, and each entry is visited in turn.
        for (int i = 0; i < arg.elems_1_negOp.length; i++)
            visit(arg.elems_1_negOp[i]);
    }

    @User
    public void visit(Element_unionExpr arg)
    {
        if (arg.elem_1_pathExpr != null)
            visit(arg.elem_1_pathExpr);
        for (int i = 0; i < arg.seqs_1.length; i++)
            visit(arg.seqs_1[i]);
    }

    @User
    public void visit(Element_unionExpr.Seq_1 arg)
    {
        if (arg.elem_1_barOp != null)
            visit(arg.elem_1_barOp);
        if (arg.elem_1_pathExpr != null)
            visit(arg.elem_1_pathExpr);
    }

    @User
    public void visit(Element_variableReference arg)
    {
        if (arg.elem_1_qname != null)
            visit(arg.elem_1_qname);
    }

    @User
    public void visit(Element_xpath arg)
    {
        if (arg.elem_1_expr != null)
            visit(arg.elem_1_expr);
    }

    public void visit(Element_abbreviatedAxisSpecifier arg)
    {
        // Abstract element type: host(this) hands control back to the element, which calls the
        // overload for its concrete subclass, in the same way as the generic Element fallback.
        arg.host(this);
    }

    public void visit(Element_abbreviatedStep arg)
    {
        arg.host(this);
    }

    public void visit(Element_additiveOp arg)
    {
        arg.host(this);
    }

    public void visit(Element_axisName arg)
    {
        arg.host(this);
    }

    public void visit(Element_axisSpecifier arg)
    {
        arg.host(this);
    }

    public void visit(Element_equalityOp arg)
    {
        arg.host(this);
    }

    public void visit(Element_locationPath arg)
    {
        arg.host(this);
    }

    public void visit(Element_multiplicativeOp arg)
    {
        arg.host(this);
    }

    public void visit(Element_namePart arg)
    {
        arg.host(this);
    }

    public void visit(Element_nodeTest arg)
    {
        arg.host(this);
    }

    public void visit(Element_nodeType arg)
    {
        arg.host(this);
    }

    public void visit(Element_pathExpr arg)
    {
        arg.host(this);
    }

    public void visit(Element_primaryExpr arg)
    {
        arg.host(this);
    }

    public void visit(Element_relationalOp arg)
    {
        arg.host(this);
    }

    public void visit(Element_separator arg)
    {
        arg.host(this);
    }

    public void visit(Element_step arg)
    {
        arg.host(this);
    }

    @User
    public void visit(Document_xpath doc)
    {
        // A document wrapper is not walked itself; the traversal starts at its root element, whose
        // static type selects the matching element overload.
        visit(doc.getDocumentElement());
    }

    @User
    public void visit(Document_bracedExpr doc)
    {
        visit(doc.getDocumentElement());
    }

    /**
     * Fallback for the generic element type: host re-dispatches to the concrete element's
     * overload.
     */
    public void visit(Element e)
    {
        e.host(this);
    }

    @User
    public void visit(Document doc)
    {
        // The generic Document parameter cannot pick a typed overload, so the document dispatches
        // itself through host.
        doc.host(this);
    }

}
