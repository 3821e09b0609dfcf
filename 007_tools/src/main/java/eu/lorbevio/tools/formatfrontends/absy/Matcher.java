/*
 * Walks a tree of typed elements in several phases, with one action method and one phase method
 * for each element class. A walk starts at match, which hands this matcher to the element's
 * identify method. Each action then runs phase once per configured index, in rising order, on that
 * one node. In each default phase body, the generalize flag first re-invokes phase on a cast of
 * the node, so the supertype's overload runs too. Then, only in the descending phase, the body
 * matches the children in field order, and each child returns before the parent's next phase
 * starts. The only shared state is the generalize array and the descendAt index: setPhases
 * replaces them, and every action loop reads them on each iteration.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/** Skeleton of a class for tree matching or simple traversal.
 
    <p>For each matchable element there is one `action()' method. It
    calls the `phase()' method once for each phase index, passing the
    `generalize' flag of that phase and whether the phase is the
    `descendAt' phase.
 
    <p>By default `phase()' passes the element on to the `phase()' of
    its supertype if the `generalize' flag is set, and descends to all
    matchable children in the `descendAt' phase.
 
    <p>The phases are defined by calling `setPhases()'; without it
    there is a single generalizing phase, which is also the descending
    phase.
 */ 

public class Matcher extends BaseMatcher {
/**
 * Character data has no children, and its phase overload forwards to no other overload. In every
 * phase it therefore reaches only the empty method below, which is once per text node with the
 * default single phase.
 */
protected void action (TypedPCData t) {
    // The phase count is the length of generalize. setPhases only accepts arrays that have an
    // entry at descendAt, so this count is at least one, and the default array gives exactly one
    // pass with i equal to 0.
    int max = generalize.length;
    // With setPhases(1, true, false, true), a node's phase 0 runs before any of its children are
    // matched. Phase 1 matches the children, and phase 2 runs only after every child's match call
    // has returned. This gives a pre-order and a post-order hook in a single walk.
    for (int i=0; i<max; i++) {
	// The flag d is true for exactly one index. For example, after setPhases(1, true, false, true)
	// the three calls receive (i, c, d) as (0, true, false), (1, false, true) and (2, true,
	// false).
	phase(i, generalize[i], i==descendAt, t);
    }
}
/**
 * Empty hook for character data. A subclass overrides it and tests i, c or d to choose the phases
 * in which text is handled.
 */
protected void phase (int i,boolean c, boolean d, TypedPCData t) {}
/**
 * Used both to start a walk and to visit each child. It only passes this matcher to the element's
 * identify, so the element decides which handling follows. A null argument throws a
 * NullPointerException here, which is why the optional children below are checked for null before
 * they are matched.
 */
public void match (Matchable<? super Matcher> e) { e.identify(this); }
/** @param descendAt which index is used to descend to  subnodes
    @param generalize phases where generalize is true 
  */
protected void setPhases (int descendAt, boolean... generalize) {
  // fails early if descendAt is not one of the phases
  boolean d = generalize[descendAt];
  // The array read just above throws ArrayIndexOutOfBoundsException before either field is
  // assigned. This happens for a negative index, for an index at or past the end, and for an empty
  // array. A failed call such as setPhases(2, true, false) therefore leaves the previous phases in
  // force.
  this.descendAt = descendAt;
  // The varargs array is cloned, so a caller who passes its own boolean[] and later changes it
  // does not change the phases of this matcher.
  this.generalize = generalize.clone();
}
/**
 * Index of the phase whose d flag is true, which is the phase in which the default bodies match
 * children. It is 0 by default, so with the default array the only phase both generalizes and
 * descends.
 */
private int descendAt = 0;
/**
 * With a node whose static type is Element, only the Element overload of phase is reached. By
 * default that overload is empty, so nothing happens and no children are visited.
 */
protected void action (Element p) { 
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Every Element_ overload in this class forwards, directly or through intermediate overloads, to
 * this one when c is true. Overriding it gives one place that sees every element type in each
 * generalizing phase, unless an overriding overload lower in a chain stops the forwarding. None of
 * the supertype overloads reached by forwarding matches children, so children are visited only
 * once per descending phase.
 */
protected void phase  (int i, boolean c, boolean d,Element e) {}
/**
 * Holds one generalize flag per phase, indexed by phase number, and its length is the number of
 * phases each action runs. The default single true entry sends each node once through its whole
 * supertype chain, and that phase is also the descending one.
 */
private boolean[] generalize = {true};
protected void action (Element_atom p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Forwards to the Element overload only when c is true, so an Element_atom in a non-generalizing
 * phase stops here. Element_pattern, Element_child, Element_tabular, Element_swtch, Element_text,
 * Element_literal, Element_whitespace, Element_nullException and Element_prior forward to this
 * overload. Five further element types reach it through the SUBSTRUCTURE overload. An override
 * here that does not call super therefore cuts off the Element overload for all of them.
 */
protected void phase (int i, boolean c, boolean d,Element_atom p) {
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Element_supr, Element_clss, Element_clssUPCASE, Element_instanceTest and Element_t_pcdata
 * forward here. In a generalizing phase, an Element_supr node therefore passes through four
 * overloads: its own, this one, Element_atom and Element.
 */
protected void phase (int i, boolean c, boolean d,Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE p) {
  if (c) phase (i,c,d,(Element_atom)p);
}
protected void action (Element_fold p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Element_listdescr and Element_listOp forward here, and this overload forwards to Element when c
 * is true. It has no children of its own to match.
 */
protected void phase (int i, boolean c, boolean d,Element_fold p) {
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_listOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * The five operator types (beneathOp, besideOp, lineOp, blockOp and appendOp) forward here. An
 * Element_appendOp in a generalizing phase thus runs four overloads in order: appendOp, listOp,
 * fold, Element.
 */
protected void phase (int i, boolean c, boolean d,Element_listOp p) {
  if (c) phase (i,c,d,(Element_fold)p);
}
protected void action (Element_tdomRules p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_tdomRules p) {
  // Generalizing comes before descending, so in a phase that does both, every supertype overload
  // of this node runs before any child is matched. An overriding subclass that skips super in the
  // descending phase also skips the children.
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_tdomRule.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_tdomRule[i_1_0]);}
 }
}
protected void action (Element_tdomRule p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_tdomRule p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // Required children are matched without a null check, in fixed field
                        // order: the t_object before the pattern.
                        if (true) match (p.elem_1_t_object);
                        if (true) match (p.elem_1_pattern);
 }
}
protected void action (Element_t_object p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_object p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The ref is matched first, then each entry of choices_1 in array order.
                        // Those entries are choice holders whose alternative overloads appear near
                        // the end of this class.
                        if (true) match (p.elem_1_ref);
                       { int max_1_0 = p.choices_1.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.choices_1[i_1_0]);}
 }
}
protected void action (Element_top p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_top p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The only child visited is the pattern. That pattern descends further
                        // through alternative, beneath, beside, line and block.
                        if (true) match (p.elem_1_pattern);
 }
}
protected void action (Element_supr p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_supr p) {
  // Element_supr has no children. A subclass sees it in its own overload and, while c is true,
  // also in the SUBSTRUCTURE, Element_atom and Element overloads.
  if (c) phase (i,c,d,(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE)p);
}
protected void action (Element_clss p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_clss p) {
  if (c) phase (i,c,d,(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE)p);
}
protected void action (Element_clssUPCASE p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_clssUPCASE p) {
  if (c) phase (i,c,d,(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE)p);
}
protected void action (Element_from p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_from p) {
  // A leaf for this walker: it forwards straight to Element and matches nothing in any phase.
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_too p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_too p) {
  // Like Element_from, this node is a leaf that forwards straight to Element.
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_instanceTest p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_instanceTest p) {
  if (c) phase (i,c,d,(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE)p);
               if (d) {
                        if (true) match (p.elem_1_ref);
                        // elem_1_ref is always matched, and elem_2_ref only when it is not null.
                        // An instanceTest therefore yields one or two ref visits, always in this
                        // order.
                        if (p.elem_2_ref != null) match (p.elem_2_ref);
 }
}
protected void action (Element_numberedref p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_numberedref p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        if (true) match (p.elem_1_ref);
                        // The ref is required and the number is optional, so a numberedref without
                        // a number produces a single child visit.
                        if (p.elem_1_number != null) match (p.elem_1_number);
 }
}
protected void action (Element_t_seq p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_seq p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The sequence list comes before its number. Both are required, so both
                        // are always matched.
                        if (true) match (p.elem_1_t_LSeq);
                        if (true) match (p.elem_1_number);
 }
}
protected void action (Element_t_choice p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_choice p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        if (true) match (p.elem_1_t_LChoice);
                        if (true) match (p.elem_1_number);
 }
}
protected void action (Element_t_alt p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_alt p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // Four required children are visited in fixed order: the t_LChoice, the
                        // first number, the t_LAlt and then the second number.
                        if (true) match (p.elem_1_t_LChoice);
                        if (true) match (p.elem_1_number);
                        if (true) match (p.elem_1_t_LAlt);
                        if (true) match (p.elem_2_number);
 }
}
protected void action (Element_t_LSeq p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_LSeq p) {
  // t_LSeq, t_LChoice and t_LAlt have no children here, so outside a generalizing phase nothing
  // happens for them by default.
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_t_LChoice p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_LChoice p) {
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_t_LAlt p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_LAlt p) {
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_t_pcdata p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_pcdata p) {
  // t_pcdata forwards to the SUBSTRUCTURE overload rather than straight to Element, so it passes
  // the Element_atom overload on the way.
  if (c) phase (i,c,d,(Element_generic_SUBSTRUCTURE_SELECTOR_NON_AGGREGATE)p);
}
protected void action (Element_pattern p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Worked trace with the default phases for match on a pattern: action runs i = 0 with c and d both
 * true. This overload calls the Element_atom overload, which calls the empty Element overload, and
 * then the single alternative is matched.
 */
protected void phase (int i, boolean c, boolean d,Element_pattern p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        if (true) match (p.elem_1_alternative);
 }
}
protected void action (Element_alternative p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_alternative p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The beneath is always matched and the catchcase only when present.
                        // Because a catchcase holds another alternative, a chain of alternative,
                        // catchcase, alternative and so on is followed to its end, and each link
                        // adds nested calls to the stack.
                        if (true) match (p.elem_1_beneath);
                        if (p.elem_1_catchcase != null) match (p.elem_1_catchcase);
 }
}
protected void action (Element_catchcase p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_catchcase p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // This closes the cycle with the alternative overload above. The walk ends
                        // only at an alternative whose catchcase is null.
                        if (true) match (p.elem_1_alternative);
 }
}
protected void action (Element_beneath p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_beneath p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_beside.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_beside[i_1_0]);}
 }
}
protected void action (Element_beside p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_beside p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_line.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_line[i_1_0]);}
 }
}
protected void action (Element_line p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_line p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_block.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_block[i_1_0]);}
 }
}
protected void action (Element_block p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_block p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_extensible.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_extensible[i_1_0]);}
 }
}
protected void action (Element_extensible p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_extensible p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The choice holder is always matched. Its alternatives hold either an
                        // append or an escapeToJava, and the escapeToJava may hold another block,
                        // so blocks can nest to any depth.
                        if (true) match (p.choice_1);
 }
}
protected void action (Element_append p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_append p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_indent.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_indent[i_1_0]);}
 }
}
protected void action (Element_indent p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_indent p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // When the optional indent_op is present, it is visited before the atom,
                        // so a handler for the atom can rely on the op having been seen first in
                        // the same phase.
                        if (p.elem_1_indent_op != null) match (p.elem_1_indent_op);
                        if (true) match (p.elem_1_atom);
 }
}
protected void action (Element_indent_op p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_indent_op p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The number is optional, so an indent_op without one produces no child
                        // visits at all.
                        if (p.elem_1_number != null) match (p.elem_1_number);
 }
}
protected void action (Element_child p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        // The choice holder is always matched, then the code and the fold only
                        // when they are not null. Because a code holds a pattern, this can start a
                        // whole nested pattern walk inside the current child.
                        if (true) match (p.choice_1);
                        if (p.elem_1_code != null) match (p.elem_1_code);
                        if (p.elem_1_fold != null) match (p.elem_1_fold);
 }
}
protected void action (Element_code p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_code p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The pattern is required here and leads back into the pattern,
                        // alternative and beneath descent.
                        if (true) match (p.elem_1_pattern);
 }
}
protected void action (Element_listdescr p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_listdescr p) {
  // This overload forwards to the Element_fold overload rather than Element_atom. It matches five
  // required children in alternating order (append, listOp, append, listOp, append), followed by
  // the optional emptylistrepr, so a listdescr yields five or six visits.
  if (c) phase (i,c,d,(Element_fold)p);
               if (d) {
                        if (true) match (p.elem_1_append);
                        if (true) match (p.elem_1_listOp);
                        if (true) match (p.elem_2_append);
                        if (true) match (p.elem_2_listOp);
                        if (true) match (p.elem_3_append);
                        if (p.elem_1_emptylistrepr != null) match (p.elem_1_emptylistrepr);
 }
}
protected void action (Element_emptylistrepr p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_emptylistrepr p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The single append is required, and it is the only child visited.
                        if (true) match (p.elem_1_append);
 }
}
protected void action (Element_tabular p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_tabular p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        // tabular forwards to Element_atom and descends to one patternsequence.
                        // That patternsequence then matches its appends in array order.
                        if (true) match (p.elem_1_patternsequence);
 }
}
protected void action (Element_patternsequence p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_patternsequence p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_append.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_append[i_1_0]);}
 }
}
protected void action (Element_swtch p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        // The mode-or-selector choice is matched before the cases, so a handler
                        // can see which branch applies before any case is visited.
                        if (true) match (p.choice_1);
                        if (true) match (p.elem_1_cases);
 }
}
protected void action (Element_text p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        // The only child is the choice holder, whose six alternatives each wrap
                        // one element.
                        if (true) match (p.choice_1);
 }
}
protected void action (Element_mode p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_mode p) {
  // Element_mode is a leaf that only forwards to Element.
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_cases p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_cases p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.elems_1_cas.length;
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(p.elems_1_cas[i_1_0]);}
                        if (p.elem_1_append != null) match (p.elem_1_append);
 }
}
protected void action (Element_cas p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_cas p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The case label choice comes before its append. The label's alternatives
                        // hold a number, a ref or a literal.
                        if (true) match (p.choice_1);
                        if (true) match (p.elem_1_append);
 }
}
protected void action (Element_ref p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_ref p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.content.size();
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(( TypedElement.UnmixedContent) p.content.get(i_1_0));}
 }
}
protected void action (Element_beneathOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_beneathOp p) {
  // Like the other four operator types, beneathOp has no children and only forwards to the listOp
  // overload.
  if (c) phase (i,c,d,(Element_listOp)p);
}
protected void action (Element_besideOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_besideOp p) {
  if (c) phase (i,c,d,(Element_listOp)p);
}
protected void action (Element_lineOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_lineOp p) {
  if (c) phase (i,c,d,(Element_listOp)p);
}
protected void action (Element_blockOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_blockOp p) {
  if (c) phase (i,c,d,(Element_listOp)p);
}
protected void action (Element_appendOp p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_appendOp p) {
  if (c) phase (i,c,d,(Element_listOp)p);
}
protected void action (Element_literal p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_literal p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                       { int max_1_0 = p.content.size();
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(( TypedElement.UnmixedContent) p.content.get(i_1_0));}
 }
}
protected void action (Element_number p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_number p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                       { int max_1_0 = p.content.size();
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(( TypedElement.UnmixedContent) p.content.get(i_1_0));}
 }
}
protected void action (Element_whitespace p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_whitespace p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                       { int max_1_0 = p.content.size();
                         for (int i_1_0=0; i_1_0 < max_1_0; i_1_0++) 
                           if (true) match(( TypedElement.UnmixedContent) p.content.get(i_1_0));}
 }
}
protected void action (Element_nullException p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_nullException p) {
  // A leaf that forwards only to Element_atom.
  if (c) phase (i,c,d,(Element_atom)p);
}
protected void action (Element_prior p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_prior p) {
  if (c) phase (i,c,d,(Element_atom)p);
               if (d) {
                        // The required number comes first, then the optional choice, then the two
                        // required patterns in field order. A prior therefore yields three or four
                        // visits.
                        if (true) match (p.elem_1_number);
                        if (p.choice_1 != null) match (p.choice_1);
                        if (true) match (p.elem_1_pattern);
                        if (true) match (p.elem_2_pattern);
 }
}
protected void action (Element_thiz p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_thiz p) {
  // A leaf that forwards only to Element.
  if (c) phase (i,c,d,(Element)p);
}
protected void action (Element_escapeToJava p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_escapeToJava p) {
  if (c) phase (i,c,d,(Element)p);
               if (d) {
                        // The literal is always matched, and the block only when present. Through
                        // that block the walk can descend back into extensible and append.
                        if (true) match (p.elem_1_literal);
                        if (p.elem_1_block != null) match (p.elem_1_block);
 }
}
protected void action (Element_t_object.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty for the choice holder itself. None of the alternative overloads below call it, even when c
 * is true, so a subclass that needs to see every alternative overrides each Alt overload.
 */
protected void phase (int i, boolean c, boolean d,Element_t_object.Choice_1 p) {
}
protected void action (Element_t_object.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_object.Choice_1_Alt_1 p) {
  // Alternatives ignore c and forward to no overload. They act only in the descending phase, where
  // they match their one child, so in any other phase an alternative causes no calls at all.
  if (d) {
                        if (true) match (p.elem_1_t_seq);
 }
}
protected void action (Element_t_object.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_t_object.Choice_1_Alt_2 p) {
  if (d) {
                        // The second t_object alternative wraps a t_alt, in the same way that the
                        // first wraps a t_seq.
                        if (true) match (p.elem_1_t_alt);
 }
}
protected void action (Element_extensible.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * This holder is empty like the other choice holders. Its two alternatives below match either an
 * append or an escapeToJava.
 */
protected void phase (int i, boolean c, boolean d,Element_extensible.Choice_1 p) {
}
protected void action (Element_extensible.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_extensible.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_append);
 }
}
protected void action (Element_extensible.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_extensible.Choice_1_Alt_2 p) {
  if (d) {
                        if (true) match (p.elem_1_escapeToJava);
 }
}
protected void action (Element_child.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * The choice of a child has two alternatives: one wraps a thiz, and the other wraps a further
 * nested choice.
 */
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1 p) {
}
protected void action (Element_child.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_thiz);
 }
}
protected void action (Element_child.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2 p) {
  if (d) {
                        // The nested choice has six alternatives, wrapping from, too, numberedref,
                        // t_seq, t_alt or t_choice. A child that takes this branch reaches its
                        // element two choice levels down, and each level acts only in the
                        // descending phase.
                        if (true) match (p.choice_1);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty holder for the nested choice. As with every holder here, its alternatives do not call it.
 */
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1 p) {
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_from);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_2 p) {
  if (d) {
                        if (true) match (p.elem_1_too);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_3 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_3 p) {
  if (d) {
                        if (true) match (p.elem_1_numberedref);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_4 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_4 p) {
  if (d) {
                        if (true) match (p.elem_1_t_seq);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_5 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_5 p) {
  if (d) {
                        if (true) match (p.elem_1_t_alt);
 }
}
protected void action (Element_child.Choice_1_Alt_2_Choice_1_Alt_6 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_child.Choice_1_Alt_2_Choice_1_Alt_6 p) {
  if (d) {
                        if (true) match (p.elem_1_t_choice);
 }
}
protected void action (Element_swtch.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1 p) {
}
protected void action (Element_swtch.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_mode);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2 p) {
  if (d) {
                        // The nested choice of a swtch has nine alternatives. In order they wrap
                        // from, too, thiz, clss, clssUPCASE, numberedref, t_seq, t_alt and
                        // t_choice.
                        if (true) match (p.choice_1);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty holder for the nine-way choice; a subclass handles the alternatives in their own
 * overloads.
 */
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1 p) {
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_from);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_2 p) {
  if (d) {
                        if (true) match (p.elem_1_too);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_3 p) {
  if (d) {
                        if (true) match (p.elem_1_thiz);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_4 p) {
  if (d) {
                        if (true) match (p.elem_1_clss);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_5 p) {
  if (d) {
                        if (true) match (p.elem_1_clssUPCASE);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_6 p) {
  if (d) {
                        if (true) match (p.elem_1_numberedref);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_7 p) {
  if (d) {
                        if (true) match (p.elem_1_t_seq);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_8 p) {
  if (d) {
                        if (true) match (p.elem_1_t_alt);
 }
}
protected void action (Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_swtch.Choice_1_Alt_2_Choice_1_Alt_9 p) {
  if (d) {
                        if (true) match (p.elem_1_t_choice);
 }
}
protected void action (Element_text.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty holder for the choice of a text. Its six alternatives wrap the same element types as the
 * nested choice of a child, in the same order.
 */
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1 p) {
}
protected void action (Element_text.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_from);
 }
}
protected void action (Element_text.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_2 p) {
  if (d) {
                        if (true) match (p.elem_1_too);
 }
}
protected void action (Element_text.Choice_1_Alt_3 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_3 p) {
  if (d) {
                        if (true) match (p.elem_1_numberedref);
 }
}
protected void action (Element_text.Choice_1_Alt_4 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_4 p) {
  if (d) {
                        if (true) match (p.elem_1_t_seq);
 }
}
protected void action (Element_text.Choice_1_Alt_5 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_5 p) {
  if (d) {
                        if (true) match (p.elem_1_t_alt);
 }
}
protected void action (Element_text.Choice_1_Alt_6 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_text.Choice_1_Alt_6 p) {
  if (d) {
                        if (true) match (p.elem_1_t_choice);
 }
}
protected void action (Element_cas.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty holder for the case label. Its three alternatives wrap a number, a ref or a literal.
 */
protected void phase (int i, boolean c, boolean d,Element_cas.Choice_1 p) {
}
protected void action (Element_cas.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_cas.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_number);
 }
}
protected void action (Element_cas.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_cas.Choice_1_Alt_2 p) {
  if (d) {
                        if (true) match (p.elem_1_ref);
 }
}
protected void action (Element_cas.Choice_1_Alt_3 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_cas.Choice_1_Alt_3 p) {
  if (d) {
                        if (true) match (p.elem_1_literal);
 }
}
protected void action (Element_prior.Choice_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
/**
 * Empty holder for the optional choice of a prior. Its two alternatives wrap either a number or an
 * appendOp.
 */
protected void phase (int i, boolean c, boolean d,Element_prior.Choice_1 p) {
}
protected void action (Element_prior.Choice_1_Alt_1 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_prior.Choice_1_Alt_1 p) {
  if (d) {
                        if (true) match (p.elem_1_number);
 }
}
protected void action (Element_prior.Choice_1_Alt_2 p) {
    int max = generalize.length;
    for (int i=0; i<max; i++) {
	phase(i, generalize[i], i==descendAt, p);
    }
}
protected void phase (int i, boolean c, boolean d,Element_prior.Choice_1_Alt_2 p) {
  if (d) {
                        // The last alternative wraps an appendOp. It is visited in the descending
                        // phase only and does not reach the appendOp's forwarding chain itself;
                        // that chain runs only in whatever handling the matched appendOp receives.
                        if (true) match (p.elem_1_appendOp);
 }
}}
