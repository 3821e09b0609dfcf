/*
 * Walks a typed element tree depth first, visiting each element's children in field order and
 * doing nothing else, so a subclass can override only the overloads it needs and inherit the
 * descent for the rest. Overloads for concrete element classes recurse straight into fields and
 * arrays, skipping single fields that are null. The remaining overloads pass the object to its
 * host method with this visitor, so the object itself drives the next step. Text content of leaf
 * elements such as Element_id goes item by item to the TypedElement.UnmixedContent overload, while
 * character data reaching visit(TypedPCData) is dropped.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

@User
public class Visitor extends BaseVisitor implements PCDataVisitor {

    /**
     * Character data has no children, so the default ignores it; overriding this is how a subclass
     * sees text.
     */
    @Override
    public void visit(TypedPCData x) {
    }


    /**
     * Lets any Visitable not named by a more specific overload run its own host method against
     * this visitor.
     */
    @SuppressWarnings("unchecked")
    public void visit(Visitable<? super Visitor> x) {
        x.host(this);
    }


    @User
    public void visit(Element_unit e) {
        // The array length is read once before the loop; only single optional fields are
        // null-checked here, so a null array would throw NullPointerException.
        int i_SIZE = e.elems_1_toplevel.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_toplevel[i]);
        }
    }


    /**
     * Order is id, paramsDecl, contextDecl, block; the first two are visited unguarded and must be
     * non-null, while contextDecl and block are skipped when absent.
     */
    @User
    public void visit(Element_ruleDef e) {
        visit(e.elem_1_id);
        visit(e.elem_1_paramsDecl);
        if (e.elem_1_contextDecl != null) {
            visit(e.elem_1_contextDecl);
        }
        if (e.elem_1_block != null) {
            visit(e.elem_1_block);
        }
    }


    @User
    public void visit(Element_paramsDecl e) {
        int i_SIZE = e.elems_1_paramDecl.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_paramDecl[i]);
        }
    }


    /**
     * Same loop shape as paramsDecl, reading the same elems_1_paramDecl field name on the context
     * element.
     */
    @User
    public void visit(Element_contextDecl e) {
        int i_SIZE = e.elems_1_paramDecl.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_paramDecl[i]);
        }
    }


    @User
    public void visit(Element_paramDecl e) {
        visit(e.elem_1_id);
    }


    @User
    public void visit(Element_astTypeDef e) {
        visit(e.elem_1_astNode);
    }


    /**
     * The id is required; astParams and astMore are each optional and visited only when set,
     * params before more.
     */
    @User
    public void visit(Element_astNode e) {
        visit(e.elem_1_id);
        if (e.elem_1_astParams != null) {
            visit(e.elem_1_astParams);
        }
        if (e.elem_1_astMore != null) {
            visit(e.elem_1_astMore);
        }
    }


    @User
    public void visit(Element_astBranches e) {
        int i_SIZE = e.elems_1_astNode.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_astNode[i]);
        }
    }


    @User
    public void visit(Element_astParams e) {
        int i_SIZE = e.elems_1_astParam.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_astParam[i]);
        }
    }


    /**
     * The type is always visited; the id may be missing, in which case only the type is walked.
     */
    @User
    public void visit(Element_astParam e) {
        visit(e.elem_1_type);
        if (e.elem_1_id != null) {
            visit(e.elem_1_id);
        }
    }


    /**
     * The simple type comes first; the optional marker is visited after it only when present.
     */
    @User
    public void visit(Element_type e) {
        visit(e.elem_1_simpleType);
        if (e.elem_1_optMarker != null) {
            visit(e.elem_1_optMarker);
        }
    }


    /**
     * Leaf elements with no fields to descend into get empty bodies, giving subclasses a hook
     * without forcing traversal.
     */
    @User
    public void visit(Element_intType e) {
    }


    @User
    public void visit(Element_booleanType e) {
    }


    @User
    public void visit(Element_stringType e) {
    }


    @User
    public void visit(Element_astType e) {
        visit(e.elem_1_id);
    }


    @User
    public void visit(Element_optMarker e) {
    }


    @User
    public void visit(Element_block e) {
        int i_SIZE = e.elems_1_statement.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_statement[i]);
        }
    }


    /**
     * All target ids are visited before the operator and then the expression, so with targets a
     * and b the order is a, b, operator, expression.
     */
    @User
    public void visit(Element_assignment e) {
        int i_SIZE = e.elems_1_id.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_id[i]);
        }
        visit(e.elem_1_assignOp);
        visit(e.elem_1_expr);
    }


    @User
    public void visit(Element_assign e) {
    }


    @User
    public void visit(Element_append e) {
    }


    @User
    public void visit(Element_eval e) {
        visit(e.elem_1_expr);
    }


    @User
    public void visit(Element_expr e) {
        visit(e.elem_1_ebnf);
    }


    @User
    public void visit(Element_ebnf e) {
        visit(e.elem_1_choice);
    }


    /**
     * The leading sequence is visited first, then each tail in array order; an element with no
     * tails visits only that sequence.
     */
    @User
    public void visit(Element_choice e) {
        visit(e.elem_1_seq);
        int i_SIZE = e.elems_1_choiceTail.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_choiceTail[i]);
        }
    }


    @User
    public void visit(Element_barTail e) {
        visit(e.elem_1_seq);
    }


    @User
    public void visit(Element_slashTail e) {
        visit(e.elem_1_seq);
    }


    @User
    public void visit(Element_seq e) {
        int i_SIZE = e.elems_1_modified.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_modified[i]);
        }
    }


    /**
     * The simple part is visited before its modifiers, and the modifiers keep their array order.
     */
    @User
    public void visit(Element_modified e) {
        visit(e.elem_1_simple);
        int i_SIZE = e.elems_1_modifier.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_modifier[i]);
        }
    }


    @User
    public void visit(Element_star e) {
    }


    @User
    public void visit(Element_plus e) {
    }


    @User
    public void visit(Element_optional e) {
    }


    @User
    public void visit(Element_tuple e) {
        int i_SIZE = e.elems_1_ebnf.length;
        for (int i = 0; i < i_SIZE; ++i) {
            visit(e.elems_1_ebnf[i]);
        }
    }


    /**
     * Each content item is cast so the call binds to the TypedElement.UnmixedContent overload; an
     * item of any other type throws ClassCastException.
     */
    @User
    public void visit(Element_id e) {
        int i_SIZE = e.content.size();
        for (int i = 0; i < i_SIZE; ++i) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }


    @User
    public void visit(Element_number e) {
        int i_SIZE = e.content.size();
        for (int i = 0; i < i_SIZE; ++i) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }


    @User
    public void visit(Element_terminal e) {
        int i_SIZE = e.content.size();
        for (int i = 0; i < i_SIZE; ++i) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }


    @User
    public void visit(Element_string e) {
        int i_SIZE = e.content.size();
        for (int i = 0; i < i_SIZE; ++i) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }


    @User
    public void visit(Element_constant e) {
        int i_SIZE = e.content.size();
        for (int i = 0; i < i_SIZE; ++i) {
            visit((TypedElement.UnmixedContent) e.content.get(i));
        }
    }


    /**
     * The cast is needed: without it, overload resolution would pick this same method and it would
     * recurse without end.
     */
    public void visit(Element.UnmixedContent e) {
        visit((TypedElement.UnmixedContent) e);
    }


    /**
     * No concrete traversal is written for this parameter type, so the element's own host method
     * is given this visitor to take the next step.
     */
    public void visit(Element_assignOp e) {
        e.host(this);
    }


    public void visit(Element_modifier e) {
        e.host(this);
    }


    public void visit(Element_simple e) {
        e.host(this);
    }


    public void visit(Element_toplevel e) {
        e.host(this);
    }


    public void visit(Element_statement e) {
        e.host(this);
    }


    public void visit(Element_simpleType e) {
        e.host(this);
    }


    /**
     * Starts the walk at the document element; which overload runs is fixed by the static return
     * type of getDocumentElement.
     */
    @User
    public void visit(Document_unit d) {
        visit(d.getDocumentElement());
    }


    public void visit(Element_astMore e) {
        e.host(this);
    }


    public void visit(Element_choiceTail e) {
        e.host(this);
    }


    /**
     * Catch-all for any Element: control goes to its host method instead of a fixed traversal.
     */
    public void visit(Element e) {
        e.host(this);
    }


    /**
     * Unlike visit(Document_unit), this hands the whole document to its host method instead of
     * reaching for the document element.
     */
    @User
    public void visit(Document d) {
        d.host(this);
    }

}
