/*
 * Walks a typed element tree in configurable phases. Each element's action runs every phase in
 * index order. In each phase the element can be passed up to the phase overload of its supertype,
 * and only in the phase whose index equals descendAt are its children passed to match. The phase
 * bodies for Element and TypedPCData are empty, so real work comes from overrides of whichever
 * phase overloads a caller needs. The phase layout set by setPhases is the one piece of state, and
 * every action loop reads it; by default there is a single phase that both generalizes and
 * descends.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Overrides one action hook of BaseMatcher per element type; each hook only loops over the phases,
 * and all per-type behaviour lives in the matching phase overload.
 */
public class Matcher
extends BaseMatcher
{
    // index of the phase in which children are visited
    private int descendAt = 0;

    // per phase: whether the element is also passed on as its supertype
    private boolean[] generalize = {true};

    @Override
    protected void action (TypedPCData e) {
        int i = 0;
        // Phases run in index order, so phases before descendAt act before the children are
        // matched and later ones act after. For example, with generalize {false, true, true} and
        // descendAt 1: phase 0 sees only the exact type, phase 1 generalizes and then matches
        // children, and phase 2 generalizes again after the children.
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    /**
     * TypedPCData has no supertype overload here to forward to, so the body is empty and serves
     * only as a point to override.
     */
    protected void phase (
        int     i,
        boolean generalize,
        boolean descend,
        TypedPCData e)
    {
    }

    /**
     * Every child visit in the phase overloads goes through this method. The item's identify
     * receives this matcher, and the wildcard lets items that accept any supertype of Matcher be
     * passed.
     */
    public void match (Matchable<? super Matcher> item) {
        item.identify(this);
    }

    /**
     * descendAt picks the phase that visits children, and the varargs give one generalize flag per
     * phase; their count becomes the number of phases. For example, setPhases(1, true, false)
     * makes two phases: phase 0 forwards to supertypes without descending, and phase 1 only
     * descends.
     */
    protected void setPhases (int descendAt, boolean ... generalize) {
        // fails early if descendAt is not a valid phase index
        boolean descendPhase = generalize[descendAt];
        this.descendAt = descendAt;
        // The copy keeps the phase layout from changing if the caller later edits the array passed
        // in.
        this.generalize = generalize.clone();
    }

    /**
     * Element is the root of every generalization chain in this class, so every forwarding chain
     * started by a subtype ends in its phase.
     */
    @Override
    protected void action (Element e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    /**
     * The body is empty. Whatever happens for every element, whatever its type, is done by
     * overriding this overload.
     */
    protected void phase (
        int     i,
        boolean generalize,
        boolean descend,
        Element e)
    {
    }

    @Override
    protected void action (Element_toplevel e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    /**
     * Element_toplevel is reached directly from its own action and also as the middle link when
     * Element_ruleDef or Element_astTypeDef generalize. It has no children of its own to visit.
     */
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_toplevel e)
    {
        // The incoming generalize flag is passed on unchanged, so a true flag carries the call
        // through every supertype overload up to Element.
        if (generalize) {
            // The cast selects the Element overload at compile time. Without it, the call would
            // resolve to this same method and recurse without end.
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astMore e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    /**
     * Element_astMore is the supertype that Element_astNode and Element_astBranches generalize to.
     * It forwards only to Element.
     */
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_astMore e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_simpleType e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_simpleType e)
    {
        // Element_intType, Element_booleanType, Element_stringType and Element_astType all pass
        // through this overload on their way to Element.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_statement e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_statement e)
    {
        // Element_assignment and Element_eval reach Element through here.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_assignOp e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                           i,
        boolean                       generalize,
        boolean                       descend,
        Element_assignOp e)
    {
        // Both assignment operators, Element_assign and Element_append, generalize through this
        // overload.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_choiceTail e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_choiceTail e)
    {
        // Element_barTail and Element_slashTail share this link to Element, so code common to both
        // tail kinds can override this overload.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_simple e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_simple e)
    {
        // Element_block, Element_tuple and the text-bearing leaves (id, number, terminal, string,
        // constant) all generalize through this overload.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_modifier e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_modifier e)
    {
        // Element_star, Element_plus and Element_optional pass through here.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_unit e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                        i,
        boolean                    generalize,
        boolean                    descend,
        Element_unit e)
    {
        // Generalizing comes before descending in each phase, so supertype overloads see the unit
        // before any of its toplevel children are matched.
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // Children are matched in array order; an empty array visits nothing.
        for (int j = 0, max_j = e.elems_1_toplevel.length; j < max_j; j++) match(e.elems_1_toplevel[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_ruleDef e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_ruleDef e)
    {
        // This call goes through Element_toplevel and then on to Element, so three overloads run
        // for one phase when generalizing.
        if (generalize) {
            phase(i, generalize, descend, (Element_toplevel)e);
        } else {
            // nothing
        }
        if (descend) {
        // Children are matched in declaration order. contextDecl and block are skipped when null,
        // while id and paramsDecl are passed to match without a check.
        match(e.elem_1_id); match(e.elem_1_paramsDecl); if (e.elem_1_contextDecl!=null) match(e.elem_1_contextDecl); if (e.elem_1_block!=null) match(e.elem_1_block);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_paramsDecl e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_paramsDecl e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // Each parameter declaration is matched in array order; with no parameters nothing is
        // visited.
        for (int j = 0, max_j = e.elems_1_paramDecl.length; j < max_j; j++) match(e.elems_1_paramDecl[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_contextDecl e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_contextDecl e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The children have the same element type as those of Element_paramsDecl, so a
        // Element_paramDecl override handles both lists.
        for (int j = 0, max_j = e.elems_1_paramDecl.length; j < max_j; j++) match(e.elems_1_paramDecl[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_paramDecl e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_paramDecl e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The id is the only child visited, and it is passed without a null check.
        match(e.elem_1_id);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astTypeDef e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_astTypeDef e)
    {
        if (generalize) {
            // Element_astTypeDef generalizes through Element_toplevel, which then forwards on to
            // Element.
            phase(i, generalize, descend, (Element_toplevel)e);
        } else {
            // nothing
        }
        if (descend) {
        // The single astNode child is matched whether or not generalizing happened in this phase.
        match(e.elem_1_astNode);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astNode e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_astNode e)
    {
        if (generalize) {
            // The cast goes to Element_astMore, not Element, so that link of the chain also sees
            // each node.
            phase(i, generalize, descend, (Element_astMore)e);
        } else {
            // nothing
        }
        if (descend) {
        // The id is always matched. The parameter list and the trailing astMore part are optional
        // and skipped when null.
        match(e.elem_1_id); if (e.elem_1_astParams!=null) match(e.elem_1_astParams); if (e.elem_1_astMore!=null) match(e.elem_1_astMore);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astBranches e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                                 i,
        boolean                             generalize,
        boolean                             descend,
        Element_astBranches e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_astMore)e);
        } else {
            // nothing
        }
        if (descend) {
        // Each listed node is matched in array order, so the Element_astNode overloads run once
        // per branch.
        for (int j = 0, max_j = e.elems_1_astNode.length; j < max_j; j++) match(e.elems_1_astNode[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astParams e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_astParams e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // Parameters are matched in order; an empty list matches nothing.
        for (int j = 0, max_j = e.elems_1_astParam.length; j < max_j; j++) match(e.elems_1_astParam[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astParam e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_astParam e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The type is required and matched first. A null id is skipped, so a parameter may have a
        // type without a name.
        match(e.elem_1_type); if (e.elem_1_id!=null) match(e.elem_1_id);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_type e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                           i,
        boolean                       generalize,
        boolean                       descend,
        Element_type e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The simple type comes first and the optional marker second; a missing marker is null and
        // skipped.
        match(e.elem_1_simpleType); if (e.elem_1_optMarker!=null) match(e.elem_1_optMarker);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_intType e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_intType e)
    {
        if (generalize) {
            // Integer types have no children, so even the descending phase only generalizes here.
            phase(i, generalize, descend, (Element_simpleType)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_booleanType e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_booleanType e)
    {
        if (generalize) {
            // Like the other built-in simple types, this only forwards to Element_simpleType and
            // visits no children.
            phase(i, generalize, descend, (Element_simpleType)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_stringType e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_stringType e)
    {
        if (generalize) {
            // There are no children to visit, so the descend flag has no effect on this element.
            phase(i, generalize, descend, (Element_simpleType)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_astType e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_astType e)
    {
        if (generalize) {
            // Unlike the built-in simple types, this one also names a type through its id, which
            // is matched in the descending phase.
            phase(i, generalize, descend, (Element_simpleType)e);
        } else {
            // nothing
        }
        if (descend) {
        match(e.elem_1_id);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_optMarker e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_optMarker e)
    {
        if (generalize) {
            // The marker is a leaf: it forwards to Element and matches nothing.
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_block e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_block e)
    {
        if (generalize) {
            // A block generalizes to Element_simple, not Element_statement, while its children are
            // statements.
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // Statements are matched in order, so overrides of statement phases see them in block
        // order.
        for (int j = 0, max_j = e.elems_1_statement.length; j < max_j; j++) match(e.elems_1_statement[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_assignment e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_assignment e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_statement)e);
        } else {
            // nothing
        }
        if (descend) {
        // Order is kept: every target id in array order, then the operator, then the expression.
        for (int j = 0, max_j = e.elems_1_id.length; j < max_j; j++) match(e.elems_1_id[j]); match(e.elem_1_assignOp); match(e.elem_1_expr);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_assign e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_assign e)
    {
        if (generalize) {
            // The operator carries no children; only its supertype chain runs.
            phase(i, generalize, descend, (Element_assignOp)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_append e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_append e)
    {
        if (generalize) {
            // Same as assign: forwards to Element_assignOp and visits nothing below.
            phase(i, generalize, descend, (Element_assignOp)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_eval e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_eval e)
    {
        if (generalize) {
            // An evaluation statement generalizes to Element_statement, just as an assignment
            // does.
            phase(i, generalize, descend, (Element_statement)e);
        } else {
            // nothing
        }
        if (descend) {
        // The expression is the only child and is matched without a null check.
        match(e.elem_1_expr);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_expr e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_expr e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // An expression wraps exactly one ebnf child.
        match(e.elem_1_ebnf);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_ebnf e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                           i,
        boolean                       generalize,
        boolean                       descend,
        Element_ebnf e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The ebnf element wraps exactly one choice child.
        match(e.elem_1_choice);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_choice e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_choice e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The first alternative is the seq field, matched before any tails. Each further
        // alternative is a choiceTail, matched in array order.
        match(e.elem_1_seq); for (int j = 0, max_j = e.elems_1_choiceTail.length; j < max_j; j++) match(e.elems_1_choiceTail[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_barTail e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_barTail e)
    {
        if (generalize) {
            // Both tail kinds forward through Element_choiceTail and then Element.
            phase(i, generalize, descend, (Element_choiceTail)e);
        } else {
            // nothing
        }
        if (descend) {
        match(e.elem_1_seq);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_slashTail e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_slashTail e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_choiceTail)e);
        } else {
            // nothing
        }
        if (descend) {
        // Like a bar tail, a slash tail holds one sequence, which is visited in the descending
        // phase.
        match(e.elem_1_seq);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_seq e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                           i,
        boolean                       generalize,
        boolean                       descend,
        Element_seq e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // Each modified item of the sequence is matched in order; an empty sequence visits
        // nothing.
        for (int j = 0, max_j = e.elems_1_modified.length; j < max_j; j++) match(e.elems_1_modified[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_modified e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_modified e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element)e);
        } else {
            // nothing
        }
        if (descend) {
        // The base simple element is matched before its modifiers, which follow in array order.
        match(e.elem_1_simple); for (int j = 0, max_j = e.elems_1_modifier.length; j < max_j; j++) match(e.elems_1_modifier[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_star e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                             i,
        boolean                         generalize,
        boolean                         descend,
        Element_star e)
    {
        if (generalize) {
            // Modifiers are leaves that only forward to Element_modifier.
            phase(i, generalize, descend, (Element_modifier)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_plus e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_plus e)
    {
        if (generalize) {
            // Same pattern as star: no children, only the supertype chain.
            phase(i, generalize, descend, (Element_modifier)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_optional e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                               i,
        boolean                           generalize,
        boolean                           descend,
        Element_optional e)
    {
        if (generalize) {
            // Same pattern as star and plus.
            phase(i, generalize, descend, (Element_modifier)e);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_tuple e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                           i,
        boolean                       generalize,
        boolean                       descend,
        Element_tuple e)
    {
        if (generalize) {
            // A tuple generalizes to Element_simple, so it is handled like the other simple
            // operands.
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // The nested ebnf items are matched in order, which can lead back into choice, seq and
        // modified elements.
        for (int j = 0, max_j = e.elems_1_ebnf.length; j < max_j; j++) match(e.elems_1_ebnf[j]);
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_id e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                          i,
        boolean                      generalize,
        boolean                      descend,
        Element_id e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // The children here come from a content list read by index with size and get, not from
        // typed fields. Each entry is passed to match in list order.
        for (int j = 0, max_j = e.content.size(); j < max_j; j++) match(e.content.get(j));
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_number e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_number e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // Number content is visited the same way as identifier content, entry by entry in list
        // order.
        for (int j = 0, max_j = e.content.size(); j < max_j; j++) match(e.content.get(j));
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_terminal e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_terminal e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // Terminal content entries are matched in list order during the descending phase only.
        for (int j = 0, max_j = e.content.size(); j < max_j; j++) match(e.content.get(j));
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_string e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                            i,
        boolean                        generalize,
        boolean                        descend,
        Element_string e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // String content is matched entry by entry like the other text leaves.
        for (int j = 0, max_j = e.content.size(); j < max_j; j++) match(e.content.get(j));
        } else {
            // nothing
        }
    }

    @Override
    protected void action (Element_constant e) {
        int i = 0;
        for (int max = generalize.length; i < max; i++) {
            phase(i, generalize[i], descendAt == i, e);
        }
    }
    protected void phase (
        int                              i,
        boolean                          generalize,
        boolean                          descend,
        Element_constant e)
    {
        if (generalize) {
            phase(i, generalize, descend, (Element_simple)e);
        } else {
            // nothing
        }
        if (descend) {
        // Constant content entries are matched in order; an empty list visits nothing.
        for (int j = 0, max_j = e.content.size(); j < max_j; j++) match(e.content.get(j));
        } else {
            // nothing
        }
    }
}
