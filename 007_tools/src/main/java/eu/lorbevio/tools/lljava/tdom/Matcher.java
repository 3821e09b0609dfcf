/*
 * Walks a typed tree of nodes and turns each node into one call per configured phase, made to the
 * phase method that matches the node's static type. Each action overload loops over the phases. In
 * a phase that generalizes, each element phase method first passes the same node, through a cast,
 * to its supertype's phase method, and so on up to the Element one. Then, in the one phase whose
 * index equals descendAt, it calls match on the node's children in field order. match hands this
 * matcher to the node's identify, so descent is a recursion through identify, action and phase,
 * and a child's whole phase sequence runs nested inside its parent's descending phase. The fields
 * descendAt and generalize hold all the state the class keeps: setPhases replaces them and every
 * action reads them, so they should be set before match starts.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**<p>
   This is a base class to construct matching algorithms
   for {@link Matchable matchable} objects,
   started by {@link #match(Matchable) match(...)}.
   </p><p>
   Every matched node is handed to its <code>phase</code> method
   once for each configured phase.
   In a phase where generalization is enabled,
   the node is passed on to the <code>phase</code> method of its supertype,
   down to {@link #phase(int,boolean,boolean,Element)}.
   In the phase selected by {@link #setPhases(int,boolean...)},
   the sub-nodes of the node are matched as well.
   {@link TypedPCData} is handed to
   {@link #phase(int,boolean,boolean,TypedPCData)}.
   </p><p>
   Derived classes override the <code>phase</code> methods
   for the node types they are interested in.
   </p>
   @see #match
   @see #setPhases */
public class Matcher
    extends BaseMatcher
{
    /**
     * Index of the one phase that descends. Every action compares it with the loop index, so
     * exactly one phase per node gets descend true. The default 0, with the one-element default
     * array, means an unconfigured matcher runs a single phase that both generalizes and descends.
     * setPhases stores a value only after using it as an index into the new array, which keeps it
     * between 0 and length minus 1.
     */
    private int descendAt = 0;
    /**
     * One flag per phase; its length is the phase count that every action loop uses. The value at
     * index i is passed as the generalize argument in phase i and decides whether the node also
     * reaches its supertype's phase method there. The default {true} gives a single phase.
     * setPhases swaps in a copy of the caller's array, so the array held here is not the caller's
     * own.
     */
    private boolean[] generalize = {true};

    /** Hands the text to
        {@link #phase(int,boolean,boolean,TypedPCData)}
        once for each phase.
    */
    @Override
    protected void action(TypedPCData pcdata)
    {
        // The phase count is read once, but generalize[phase] is read from the field on each pass.
        // setPhases must not be called from inside a phase callback with a shorter array, or this
        // loop indexes past the end of the new one.
        final int phaseCount = generalize.length;

        // Phases run strictly in index order, starting at 0. descend is true only where phase
        // equals descendAt. Text has no sub-nodes, so for text the flag changes nothing unless an
        // override acts on it.
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                /* phase index: */ phase,
                /* generalize in this phase: */ generalize[phase],
                /* descend in this phase: */ descendAt == phase,
                /* text to be matched: */ pcdata);
    }


    /** Is called once for each phase for every matched text.
        @param phase
        the index of the current phase
        @param generalize
        whether the current phase generalizes
        @param descend
        whether the current phase descends into sub-nodes
    */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final TypedPCData pcdata)
    {
        // do nothing
    }

    /**
     * Starts matching at one node, and is also what every descending phase method calls for each
     * child, so matches nest. With setPhases(1, false, true) and a node P with one child C, the
     * calls run P phase 0, then P phase 1. After its own generalization step, P phase 1 runs C
     * phase 0 and C phase 1 before returning. The parameter accepts a node typed for Matcher or
     * for any of its supertypes.
     */
    public void match(Matchable<? super Matcher> matchable)
    {
        // All dispatch is left to the node's identify, which receives this matcher; match adds
        // nothing around that call. A null argument throws NullPointerException here, which is why
        // the phase methods test optional children for null before matching them.
        matchable.identify(this);
    }

    /** Sets the phases used for all subsequent matches.
        @param descendAt
        the index of the phase
        in which sub-nodes are matched
        @param generalize
        for each phase,
        whether matched nodes are also passed on
        to the <code>phase</code> method of their supertype;
        the array is copied */
    protected void setPhases(
        final int descendAt,
        final boolean ... generalize)
    {
        // fails if descendAt is not one of the given phases
        final boolean phase = generalize[descendAt];
        // Both fields are written only after the index check above has passed, so a call that
        // throws leaves the previous phases in force. Example: setPhases(2, true, false) throws
        // ArrayIndexOutOfBoundsException at the check, because index 2 lies outside a two-element
        // array, and descendAt keeps its old value.
        this.descendAt = descendAt;
        // Because of the copy, later writes to the caller's array do not change running matches.
        // Since the check above indexes the array, an empty array is rejected for every descendAt,
        // so at least one phase is always configured. A null array throws NullPointerException
        // before either field changes.
        this.generalize = generalize.clone();
    }

    //===================================================


    @Override
    protected void action(
        final Element element)
    {
        // Like every action overload, this makes phaseCount phase calls per node. The overloads
        // differ only in which phase method the static type selects.
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                /* phase index: */ phase,
                /* generalize in this phase: */ generalize[phase],
                /* descend in this phase: */ descendAt == phase,
                /* element to be matched: */ element);
    }


    /**
     * End of the generalization chains. The element phase methods cast their argument step by step
     * up to Element, so an override here sees every node whose chain was not cut off, once per
     * generalizing phase. Example: with one generalizing phase, an addInstruction node arrives
     * here after the addInstruction, arithInstruction, instruction and statement phase methods.
     * The Choice and Seq helper types never forward here. The descend flag arrives unchanged, so
     * it is true here in the descending phase, although this default does not descend.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element element)
    {
        // do nothing
    }

    //===================================================


    @Override
    protected void action(
        final Element_modifier matchable)
    {
        // Overloads are chosen at compile time from the argument's static type, so passing
        // matchable as Element_modifier selects the Element_modifier phase method below. A node
        // typed more narrowly gets there only through the cast in its own phase method.
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Shared stop for every Element_...Modifier type: each of their phase methods casts to
     * Element_modifier, so an override here handles all of them at once in generalizing phases.
     * The default forwards to the Element phase method when generalize is true, and an override
     * that leaves out the inherited call ends those chains here. No children are matched, whatever
     * descend says.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_modifier matchable)
    {
       // The cast selects the Element overload at compile time. Without it, the call would resolve
       // to this same method and recurse until StackOverflowError. The same holds for every cast
       // in the phase methods below.
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_baseType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_baseType is where two chains meet: Element_classType casts straight to it, and the
     * primitive type nodes reach it through Element_primType. It forwards to the Element phase
     * method when generalize is true and never descends, so an Element_classType's children are
     * matched by that type's own method, not here.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_baseType matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_primType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Intermediate link for the eight primitive type nodes, Element_booleanType to
     * Element_doubleType. Each casts to Element_primType, which casts on to Element_baseType,
     * which casts to Element. A generalizing phase therefore makes four phase calls for one such
     * node, and no level of the chain descends.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_primType matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_baseType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_memberTail matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Reached from Element_fieldTail and Element_methodTail when they generalize; it forwards to
     * the Element phase method and matches nothing itself. The tails generalize first and descend
     * only afterwards, so an override here sees a tail before any of its children in the same
     * phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_memberTail matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_literal matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Common link for the literal nodes: the int, long, float, double, char, string and null
     * literal types cast to Element_literal, which casts on to Element. The true and false
     * literals do not pass through here; their chain goes through Element_booleanLiteral straight
     * to Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_literal matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_specialName matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_initName and Element_clinitName generalize through here on their way to Element,
     * giving three phase calls per node in a generalizing phase. Neither they nor this level match
     * any children.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_specialName matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_statement matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Gathers two routes. Element_block and Element_label cast to it directly, and every
     * instruction type arrives through Element_instruction. It forwards to Element only, so an
     * override that skips the inherited call keeps all statements, instructions included, away
     * from the Element phase method in generalizing phases.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_statement matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_instruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Joining point of the instruction chains. The non-arithmetic instruction types cast straight
     * to Element_instruction, and the arithmetic ones arrive through Element_arithInstruction.
     * From here the node goes to the Element_statement phase and then to Element. Each level
     * re-tests the same generalize value it was given, so a chain that starts continues to Element
     * unless an override stops it.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_instruction matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_statement)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_arithInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Reached by fourteen node types, from Element_addInstruction to Element_cmpInstruction, so an
     * override here is the one place that sees all of them. It then forwards to
     * Element_instruction, which makes five phase calls per arithmetic node in a generalizing
     * phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_arithInstruction matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_op matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_eeqOp, Element_neqOp, Element_leqOp and Element_geqOp cast to Element_op directly,
     * while Element_ltOp and Element_gtOp reach it through Element_cmpOp. It forwards to Element.
     * Element_condition matches its op child in the descending phase, and that child's chain
     * passes here in each generalizing phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_op matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_cmpOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_ltOp and Element_gtOp generalize through this method, which passes them on to the
     * Element_op phase. The other four op types skip it. Element_cmpInstruction also matches an
     * optional elem_1_cmpOp child when it descends.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_cmpOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_op)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_booleanLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_trueLiteral and Element_falseLiteral end up here, and the chain goes from here
     * straight to Element, bypassing the Element_literal phase method used by the other literal
     * types. An override of the Element_literal method therefore does not see true or false nodes.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_booleanLiteral matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_unit matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes first. Then, in the descending phase only, it matches each class definition of
     * the unit in array order. An empty elems_1_classDef array makes the descent do nothing.
     * Example with default phases and two class definitions: unit phase 0 makes its Element phase
     * call, then the first class definition runs all its phases, then the second does.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_unit matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            for (int e = 0; e < matchable.elems_1_classDef.length; e++)
                match(matchable.elems_1_classDef[e]);
    }

    //===================================================


    @Override
    protected void action(
        final Element_classDef matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * In the descending phase the children are matched in this fixed order: all modifiers, the
     * qualifier, the id, the optional classType, the optional implementsClause, then all members.
     * Each match runs that child's whole phase sequence before the next child starts. A subclass
     * that collects state from children therefore sees them in exactly this order, after the
     * classDef's own phase call and its Element phase call for that phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_classDef matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            for (int e = 0; e < matchable.elems_1_modifier.length; e++)
                match(matchable.elems_1_modifier[e]);
            // elem_1_qualifier and elem_1_id are matched without a null test, so a null in either
            // makes match throw NullPointerException and the rest of the descent is abandoned. The
            // two fields tested below are skipped when null.
            match(matchable.elem_1_qualifier);
            match(matchable.elem_1_id);
            if (matchable.elem_1_classType!=null)
                match(matchable.elem_1_classType);
            if (matchable.elem_1_implementsClause!=null)
                match(matchable.elem_1_implementsClause);
            // Members come last, so each member, with everything nested in it, is matched only
            // after the modifiers, qualifier, id, classType and implementsClause of the same
            // classDef.
            for (int e = 0; e < matchable.elems_1_member.length; e++)
                match(matchable.elems_1_member[e]);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_implementsClause matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element, then in the descending phase matches each entry of elems_1_classType
     * in array order. Each entry's whole phase sequence, including its own descent, runs before
     * the next entry starts; an empty array matches nothing.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_implementsClause matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            for (int e = 0; e < matchable.elems_1_classType.length; e++)
                match(matchable.elems_1_classType[e]);
    }

    //===================================================


    @Override
    protected void action(
        final Element_type matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent matches elem_1_baseType without a null test and then each entry of elems_1_array, so
     * the base type is always handled before any array entry of the same node. An empty array list
     * ends the descent after the base type.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_type matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            match(matchable.elem_1_baseType);
            for (int e = 0; e < matchable.elems_1_array.length; e++)
                match(matchable.elems_1_array[e]);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_array matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_array has no children in this matcher, so even in the descending phase it only
     * forwards to Element. The descend flag goes unused at this level and at Element, so this
     * method makes at most one further call per phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_array matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_multiarray matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Like Element_array, Element_multiarray matches no children; its only work is the optional
     * forward to the Element phase. Element_newInstruction matches the entries of its
     * elems_1_multiarray after its type in the descending phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_multiarray matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_classType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The cast goes to Element_baseType, not to Element, so a class type node passes the base type
     * phase method before Element: three phase calls in a generalizing phase. Descent matches the
     * qualifier and then the id, both without a null test. Generalization runs first, so every
     * method in the chain has seen the class type before its qualifier and id are matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_classType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_baseType)matchable);
        if (descend)
        {
            match(matchable.elem_1_qualifier);
            match(matchable.elem_1_id);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_booleanType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf of the primitive chain: forwards to Element_primType and matches no children. With
     * setPhases(0, true, false), a booleanType node gives four calls in phase 0 (this method,
     * primType, baseType, Element) and only this one call in phase 1.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_booleanType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_charType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Reached with a node of this static type; it forwards to Element_primType and has nothing to
     * descend into. The descend argument is passed along the chain, but no level of it uses the
     * value.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_charType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_byteType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Each primitive type has its own overload, so a subclass can react to one type alone. A
     * subclass that wants all eight overrides the Element_primType method instead. This default
     * forwards only when generalize is true.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_byteType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_shortType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_primType; no children. In a phase that does not generalize, this default
     * makes no call at all, so only an override of this exact method sees the node in that phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_shortType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_intType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No descent, and a single forward to Element_primType when generalize is true. An override
     * that does not call the inherited version hides int type nodes from the primType, baseType
     * and Element phase methods in every phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_intType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_longType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_primType in generalizing phases and otherwise does nothing. Like the
     * other primitive types, it has no children, so it adds no nested phase runs to a match.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_longType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_floatType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_primType, Element_baseType and Element. With the default single
     * phase, a float type node causes exactly four phase calls and no further matches.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_floatType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_doubleType matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Last of the primitive type overloads, with the same body as its siblings. A change to how
     * primitive types generalize must be made in all eight methods, or once in the
     * Element_primType method they share.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_doubleType matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_primType)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_result matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element, then descends into elem_1_type only when it is present, so a result
     * with a null type matches nothing further. Element_member and Element_methodRef match their
     * elem_1_result without a test, so the null test happens at this level.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_result matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            if (matchable.elem_1_type!=null) match(matchable.elem_1_type);
    }

    //===================================================


    @Override
    protected void action(
        final Element_member matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent order is all modifiers, then result, methodName and memberTail. Only the modifier
     * array may be empty. The other three are matched without null tests, so each must be present
     * or match throws. The memberTail comes last, so everything nested under it is matched after
     * the parts that come before it.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_member matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            for (int e = 0; e < matchable.elems_1_modifier.length; e++)
                match(matchable.elems_1_modifier[e]);
            match(matchable.elem_1_result);
            match(matchable.elem_1_methodName);
            match(matchable.elem_1_memberTail);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_fieldTail matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_memberTail to Element, then descends into elem_1_literal only
     * when it is present. A field tail with no literal yields only the generalization calls, even
     * in the descending phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_fieldTail matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_memberTail)matchable);
        if (descend)
            if (matchable.elem_1_literal!=null) match(matchable.elem_1_literal);
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodTail matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent matches every param, then every classType entry, then the block when present, in
     * that order. Empty arrays are skipped; a method tail with no block still has its params and
     * class types matched. Generalization through Element_memberTail happens before all of this,
     * in the same phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodTail matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_memberTail)matchable);
        if (descend)
        {
            for (int e = 0; e < matchable.elems_1_param.length; e++)
                match(matchable.elems_1_param[e]);
            for (int e = 0; e < matchable.elems_1_classType.length; e++)
                match(matchable.elems_1_classType[e]);
            if (matchable.elem_1_block!=null) match(matchable.elem_1_block);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodName matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element, then in the descending phase matches choice_1, which is not
     * null-tested. Which overload handles choice_1 depends on the object in it: the
     * Element_methodName.Choice_1 method does nothing, while the Choice_1_Alt_1 and Choice_1_Alt_2
     * methods descend into an id or a special name.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodName matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            match(matchable.choice_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_initName matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_specialName and has no children, so a generalizing phase makes three
     * calls for it: this method, the specialName method and the Element method.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_initName matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_specialName)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_clinitName matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same chain through Element_specialName as Element_initName. An override of the shared
     * specialName method sees both types, while an override of this one singles out clinit name
     * nodes.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_clinitName matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_specialName)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_param matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_type without a test and then elem_1_id only if it is present, so a param with
     * no id contributes just its type. Element_methodTail matches params in array order, so each
     * param's type and id are fully processed before the next param starts.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_param matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            match(matchable.elem_1_type);
            if (matchable.elem_1_id!=null) match(matchable.elem_1_id);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_block matchable)
    {
        // A block nested inside another block starts a new phase loop here, from inside the outer
        // block's descending phase, so each level of nesting adds one phase loop to the Java call
        // stack.
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * A block generalizes to Element_statement, not straight to Element, so statement overrides
     * see blocks too. Descent matches each statement in array order, and a nested block among them
     * recurses through this same method. An empty statement array yields only the block's own call
     * and its generalization calls.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_block matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_statement)matchable);
        if (descend)
            for (int e = 0; e < matchable.elems_1_statement.length; e++)
                match(matchable.elems_1_statement[e]);
    }

    //===================================================


    @Override
    protected void action(
        final Element_label matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_statement, then matches elem_1_id without a test in the
     * descending phase; a label with a null id makes match throw.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_label matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_statement)matchable);
        if (descend)
            match(matchable.elem_1_id);
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeRef matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element and descends only into choice_1, matched without a null test. The
     * Choice_1_Alt_1 and Choice_1_Alt_2 methods then match an id or a block, so the descent goes
     * on into one or the other depending on the alternative.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeRef matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            match(matchable.choice_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeInterval matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same shape as Element_codeRef: generalize to Element, then match choice_1 in the descending
     * phase. Its first alternative matches one or two ids and its second a block.
     * Element_tryInstruction matches this node before its handlers.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeInterval matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            match(matchable.choice_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_loadInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_instruction and Element_statement to Element, four calls in a
     * generalizing phase, then matches choice_1 without a test. The three alternatives descend
     * into elem_1_literal, elem_1_variableRef or elem_1_array.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_loadInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            match(matchable.choice_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_storeInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same pattern as the load instruction, with two alternatives instead of three:
     * elem_1_variableRef or elem_1_array. choice_1 is matched without a test, so a null there
     * throws in match.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_storeInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            match(matchable.choice_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_localInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * After generalizing through Element_instruction, it matches type and then id, both without a
     * null test. Everything nested under the type is finished before the id is matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_localInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            match(matchable.elem_1_type);
            match(matchable.elem_1_id);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_castInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * One child, elem_1_type, matched without a test in the descending phase, after the four-step
     * generalization through Element_instruction, Element_statement and Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_castInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            match(matchable.elem_1_type);
    }

    //===================================================


    @Override
    protected void action(
        final Element_newInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the type first and then each multiarray entry; with an empty elems_1_multiarray the
     * descent ends after the type. The type's own descent runs in full before the first multiarray
     * entry.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_newInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            match(matchable.elem_1_type);
            for (int e = 0; e < matchable.elems_1_multiarray.length; e++)
                match(matchable.elems_1_multiarray[e]);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_getInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * elem_1_staticModifier is optional and, when present, is matched before elem_1_fieldRef,
     * which is required. A present staticModifier runs all of its own phases before the fieldRef
     * is matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_getInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            if (matchable.elem_1_staticModifier!=null) match(matchable.elem_1_staticModifier);
            match(matchable.elem_1_fieldRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_putInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same descent as the get instruction: the optional staticModifier first, the required
     * fieldRef second, both only in the descending phase. In every generalizing phase, the forward
     * to Element_instruction happens before either child.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_putInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            if (matchable.elem_1_staticModifier!=null) match(matchable.elem_1_staticModifier);
            match(matchable.elem_1_fieldRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_instanceofInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_instruction, then in the descending phase matches its one child,
     * elem_1_type, without a null test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_instanceofInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            match(matchable.elem_1_type);
    }

    //===================================================


    @Override
    protected void action(
        final Element_lengthInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No children. The whole default behaviour is the chain through Element_instruction,
     * Element_statement and Element: four calls in a generalizing phase and one otherwise.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_lengthInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_tryInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent matches the code interval and then the handlers, both without a test. The handlers
     * node starts a recursive chain through Element_handlers.Seq_1, so every handler of the try is
     * matched, in order, before this phase method returns.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_tryInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            match(matchable.elem_1_codeInterval);
            match(matchable.elem_1_handlers);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_gotoInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_instruction and then matches elem_1_id, which has no null test;
     * a goto with a null id throws in match.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_gotoInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            match(matchable.elem_1_id);
    }

    //===================================================


    @Override
    protected void action(
        final Element_returnInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf instruction: only the generalization through Element_instruction, with no descent in
     * any phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_returnInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_throwInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Another leaf instruction. An override of the Element_instruction method catches this type
     * too, since every instruction type forwards there when generalizing, directly or through
     * Element_arithInstruction.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_throwInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_switchInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes, then matches each switch case in array order. Each case matches its labels and
     * its codeRef in turn, so the whole switch is processed depth first, one case at a time.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_switchInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
            for (int e = 0; e < matchable.elems_1_switchCase.length; e++)
                match(matchable.elems_1_switchCase[e]);
    }

    //===================================================


    @Override
    protected void action(
        final Element_ifInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Children are matched in this order: the optional neg, the required condition, then the
     * required codeRef. The condition descends into its op and optional choice, so all of these
     * are handled before the codeRef.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_ifInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            if (matchable.elem_1_neg!=null) match(matchable.elem_1_neg);
            match(matchable.elem_1_condition);
            match(matchable.elem_1_codeRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_invokeInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent matches seq_1 only when it is present, then the required methodRef. Seq_1 holds one
     * required and one optional modifier, so any modifiers of the invoke are matched before its
     * methodRef.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_invokeInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
        if (descend)
        {
            if (matchable.seq_1!=null) match(matchable.seq_1);
            match(matchable.elem_1_methodRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_nopInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf instruction with no descent. In a generalizing phase it makes four phase calls, ending
     * in the Element phase method.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_nopInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_popInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No children. It forwards to Element_instruction only when the current phase generalizes;
     * otherwise this call is all the handling the node gets in that phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_popInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_dupInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf instruction: it generalizes through Element_instruction and never descends, so dup
     * nodes add no nested matches to a block's descent.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_dupInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_swapInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same pattern as pop and dup: a cast to Element_instruction in generalizing phases, and
     * nothing else.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_swapInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_enterInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf instruction. The descend flag is passed along the chain but goes unused at every level
     * from here to Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_enterInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_exitInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Separate overload from the enter instruction even though the body is the same, so a subclass
     * can treat the two node types differently by overriding one of them.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_exitInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_instruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_addInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * First of the arithmetic leaves. It casts to Element_arithInstruction, which gives the
     * five-level chain add, arithInstruction, instruction, statement, Element in a generalizing
     * phase. No children are matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_addInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_subInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_arithInstruction and matches nothing. With setPhases(0, false), a sub
     * node gets only this one call, and no other phase method sees it.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_subInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_negInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_negInstruction generalizes through Element_arithInstruction. The separate
     * Element_neg type, matched from Element_ifInstruction, goes straight to Element instead.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_negInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_incInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * One of two arithmetic types with children, with Element_cmpInstruction the other. After
     * generalizing, it matches the variable reference and then the int literal, both without a
     * null test. Each runs its own descent in full, the variable reference first.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_incInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
        if (descend)
        {
            match(matchable.elem_1_variableRef);
            match(matchable.elem_1_intLiteral);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_mulInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Arithmetic leaf: it generalizes through Element_arithInstruction and has no descent step.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_mulInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_divInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * A single guarded forward to Element_arithInstruction, as for mul; the default never looks at
     * the node's content.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_divInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_remInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_arithInstruction. An override that does not call the inherited version
     * stops rem nodes at this level in every generalizing phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_remInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_shlInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Arithmetic leaf with the five-level generalization chain and no children.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_shlInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_shrInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Kept separate from shl and ushr so that subclasses can tell the three apart; the default
     * makes the same single forward for each.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_shrInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_ushrInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_arithInstruction. Like its siblings, it depends on the cast to avoid
     * calling itself again.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_ushrInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_andInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Arithmetic leaf. In the descending phase, the descend flag reaches the arithInstruction,
     * instruction, statement and Element methods, none of which descends by default.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_andInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_orInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_arithInstruction and matches nothing below it.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_orInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_xorInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Last of the arithmetic leaves; only the current phase's generalize flag decides whether any
     * other phase method sees an xor node.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_xorInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_cmpInstruction matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_arithInstruction, then matches elem_1_cmpOp only when it is present. A
     * present cmpOp runs its own chain; for an Element_ltOp that is ltOp, cmpOp, op, Element, four
     * calls in a generalizing phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_cmpInstruction matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_arithInstruction)matchable);
        if (descend)
            if (matchable.elem_1_cmpOp!=null) match(matchable.elem_1_cmpOp);
    }

    //===================================================


    @Override
    protected void action(
        final Element_variableRef matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element and matches elem_1_id only when it is present, so a variable
     * reference with no id matches nothing further. Element_incInstruction and the variableRef
     * alternatives of the load and store choices match their elem_1_variableRef without a test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_variableRef matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            if (matchable.elem_1_id!=null) match(matchable.elem_1_id);
    }

    //===================================================


    @Override
    protected void action(
        final Element_fieldRef matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descent matches type, qualifier and id in that order, all three without null tests.
     * Everything nested under the type is finished before the qualifier's ids are matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_fieldRef matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            match(matchable.elem_1_type);
            match(matchable.elem_1_qualifier);
            match(matchable.elem_1_id);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodRef matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches result, qualifier and methodName without tests, then each methodParam in array
     * order. With an empty parameter array, the descent ends after the method name. The result's
     * type, when present, is the first thing matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodRef matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            match(matchable.elem_1_result);
            match(matchable.elem_1_qualifier);
            match(matchable.elem_1_methodName);
            for (int e = 0; e < matchable.elems_1_methodParam.length; e++)
                match(matchable.elems_1_methodParam[e]);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodParam matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element and matches elem_1_type only if it is present, so a parameter entry
     * without a type adds only its own phase calls.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodParam matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            if (matchable.elem_1_type!=null) match(matchable.elem_1_type);
    }

    //===================================================


    @Override
    protected void action(
        final Element_handler matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches every label, then the optional classType, then the required codeRef. A handler with
     * no classType still has its labels and codeRef matched.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_handler matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            for (int e = 0; e < matchable.elems_1_label.length; e++)
                match(matchable.elems_1_label[e]);
            if (matchable.elem_1_classType!=null) match(matchable.elem_1_classType);
            match(matchable.elem_1_codeRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_handlers matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element, then matches seq_1 when present. seq_1 holds a handler and a further
     * handlers node, so the chain ends only at a handlers node whose seq_1 is null. Example with
     * handlers A and B: handlers, Seq_1, A, handlers, Seq_1, B, and a last handlers node with a
     * null seq_1, where the recursion stops.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_handlers matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            if (matchable.seq_1!=null) match(matchable.seq_1);
    }

    //===================================================


    @Override
    protected void action(
        final Element_switchCase matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches each switch label and then the required codeRef. A case with an empty label array
     * still matches its codeRef.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_switchCase matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            for (int e = 0; e < matchable.elems_1_switchLabel.length; e++)
                match(matchable.elems_1_switchLabel[e]);
            match(matchable.elem_1_codeRef);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_switchLabel matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes to Element and matches elem_1_intLiteral only when it is present, so a label
     * without one ends the descent here.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_switchLabel matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            if (matchable.elem_1_intLiteral!=null) match(matchable.elem_1_intLiteral);
    }

    //===================================================


    @Override
    protected void action(
        final Element_condition matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the required op and then choice_1 only if it is present. The two alternatives match
     * an int literal or a null literal, so a condition with a null choice_1 matches its op and
     * nothing else.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_condition matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
        {
            match(matchable.elem_1_op);
            if (matchable.choice_1!=null) match(matchable.choice_1);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_neg matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Element_neg has no children and generalizes straight to Element. Element_ifInstruction
     * matches its elem_1_neg before its condition.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_neg matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_qualifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches each id in array order after generalizing; an empty elems_1_id array means no
     * descent. Element_classDef, Element_classType, Element_fieldRef and Element_methodRef all
     * match their qualifier without a null test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_qualifier matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            for (int e = 0; e < matchable.elems_1_id.length; e++)
                match(matchable.elems_1_id[e]);
    }

    //===================================================


    @Override
    protected void action(
        final Element_id matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Unlike the types that hold their children in arrays, Element_id descends into its content
     * list by index. The size is read once before the loop, so items added during the loop are not
     * visited.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_id matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_eeqOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards directly to Element_op, not through Element_cmpOp, so an override of the cmpOp
     * phase method never sees this type.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_eeqOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_op)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_neqOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same chain as the eeqOp: Element_op, then Element. That makes three calls in a generalizing
     * phase and only this one otherwise.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_neqOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_op)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_leqOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Also goes to Element_op directly, unlike Element_ltOp, which passes Element_cmpOp first.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_leqOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_op)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_geqOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Goes directly to Element_op. A subclass that wants all six op types in one place should
     * override the Element_op method, since Element_cmpOp is skipped by this type.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_geqOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_op)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_ltOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Casts to Element_cmpOp, which casts to Element_op, which makes four calls in a generalizing
     * phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_ltOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_cmpOp)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_gtOp matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * With Element_ltOp, one of only two types here that generalize through Element_cmpOp.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_gtOp matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_cmpOp)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_publicModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * First of eighteen modifier overloads, each a single guarded cast to Element_modifier with no
     * children. With generalize true, a public modifier gives three calls: this method,
     * Element_modifier and Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_publicModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_privateModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_modifier. In a classDef or member, modifiers are matched before anything
     * else, so this runs before the qualifier or the result of the same parent.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_privateModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_protectedModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The same single forward to Element_modifier. A subclass can separate protected nodes from
     * the other modifiers only by overriding this exact overload.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_protectedModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_abstractModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf modifier with no descent; in a phase that does not generalize, nothing happens for it
     * beyond this call.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_abstractModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_staticModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_modifier like the other seventeen modifier types and matches no
     * children.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_staticModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_finalModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf modifier. The cast keeps the call from recursing into this method and routes the node
     * to the shared Element_modifier method.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_finalModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_syntheticModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No descent; it forwards to Element_modifier in phases where generalize is set.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_syntheticModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_enumModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Modifier leaf that forwards to Element_modifier. The body is the same as its siblings', so
     * only overrides tell them apart.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_enumModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_interfaceModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_modifier and has no children; the descend flag is passed on but not
     * used.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_interfaceModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_annotationModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The same guarded cast to Element_modifier. With setPhases(1, true, false), an annotation
     * modifier gives three calls in phase 0 and one in phase 1.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_annotationModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_volatileModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Modifier leaf; nothing here depends on the node's content.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_volatileModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_transientModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_modifier when generalizing, then returns; there are no children to
     * match.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_transientModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_synchronizedModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Another single-step forward to Element_modifier. An override that does not call the
     * inherited version hides synchronized nodes from the modifier and Element methods.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_synchronizedModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_bridgeModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Leaf modifier that forwards only to Element_modifier.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_bridgeModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_varargsModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No children; it forwards to Element_modifier, which forwards on to Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_varargsModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_nativeModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Modifier leaf with the shared three-call chain in a generalizing phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_nativeModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_strictModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The same as the other modifier overloads: a guarded cast to Element_modifier.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_strictModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_superModifier matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Last modifier overload; a single guarded forward to Element_modifier with no descent.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_superModifier matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_modifier)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_intLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_literal, then matches each content item by index, as Element_id does.
     * Element_incInstruction, Element_switchLabel and Element_condition.Choice_1_Alt_1 match
     * fields named elem_1_intLiteral, so these items are matched within those descents.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_intLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_longLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The same content descent as the int literal, with the size read once before the loop; it
     * generalizes through Element_literal to Element.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_longLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_floatLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_literal and, in the descending phase, matches every content item
     * in list order.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_floatLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_doubleLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Content descent by index after the Element_literal forward; an empty content list ends the
     * descent at once.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_doubleLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_charLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Same pattern as the numeric literals: generalize, then match each content item in order.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_charLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_stringLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Generalizes through Element_literal and matches its content items in order; a content list
     * with several items gives one nested match per item.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_stringLiteral matchable)
    {
        if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
        if (descend)
            for (int e = 0, size = matchable.content.size(); e < size; e++)
                match(matchable.content.get(e));
    }

    //===================================================


    @Override
    protected void action(
        final Element_trueLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_booleanLiteral, which goes on to Element, so three calls in a
     * generalizing phase. Unlike the literal types that go through Element_literal, it has no
     * content descent.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_trueLiteral matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_booleanLiteral)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_falseLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * The same chain as the true literal, through Element_booleanLiteral, and no children.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_falseLiteral matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_booleanLiteral)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_nullLiteral matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Forwards to Element_literal, unlike the true and false literals, and has no content descent.
     * Element_condition.Choice_1_Alt_2 matches a field named elem_1_nullLiteral.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_nullLiteral matchable)
    {
       if (generalize) phase(phase, generalize, descend, (Element_literal)matchable);
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodName.Choice_1 matchable)
    {
        // Choice and Seq helper types get the same per-phase loop as element types, so they also
        // run once per phase, even though their phase methods ignore the generalize argument.
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Does nothing in any phase: it neither generalizes nor descends, so a node handled by this
     * overload ends the descent that started at Element_methodName.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodName.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodName.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No supertype step, and the generalize argument is ignored. In the descending phase it
     * matches elem_1_id without a null test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodName.Choice_1_Alt_1 matchable)
    {
        if (descend)
            match(matchable.elem_1_id);
    }

    //===================================================


    @Override
    protected void action(
        final Element_methodName.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_specialName in the descending phase and does nothing else; the matched node
     * then runs its own phases.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_methodName.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_specialName);
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeRef.Choice_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Does nothing in any phase, neither generalizing nor matching children.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeRef.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeRef.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the id of the first codeRef alternative in the descending phase; generalize is not
     * used.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeRef.Choice_1_Alt_1 matchable)
    {
        if (descend)
            match(matchable.elem_1_id);
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeRef.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the block of the second alternative, so a block under a codeRef is processed in
     * full, statements included, inside the parent's descending phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeRef.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_block);
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeInterval.Choice_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Empty: no generalization and no descent for the bare codeInterval choice.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeInterval.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeInterval.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_id, which is required, then elem_2_id only when it is present, so an
     * alternative with one id matches just that id.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeInterval.Choice_1_Alt_1 matchable)
    {
        if (descend)
        {
            match(matchable.elem_1_id);
            if (matchable.elem_2_id!=null) match(matchable.elem_2_id);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_codeInterval.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the block of the second codeInterval alternative in the descending phase, and
     * nothing else.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_codeInterval.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_block);
    }

    //===================================================


    @Override
    protected void action(
        final Element_loadInstruction.Choice_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Empty in every phase, like the other bare Choice_1 overloads.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_loadInstruction.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_loadInstruction.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_literal in the descending phase, without a test; the matched node then runs
     * its own phases.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_loadInstruction.Choice_1_Alt_1 matchable)
    {
        if (descend)
            match(matchable.elem_1_literal);
    }

    //===================================================


    @Override
    protected void action(
        final Element_loadInstruction.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Descends into the variable reference of the second load alternative; generalize is ignored
     * here.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_loadInstruction.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_variableRef);
    }

    //===================================================


    @Override
    protected void action(
        final Element_loadInstruction.Choice_1_Alt_3 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_array of the third load alternative in the descending phase, without a null
     * test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_loadInstruction.Choice_1_Alt_3 matchable)
    {
        if (descend)
            match(matchable.elem_1_array);
    }

    //===================================================


    @Override
    protected void action(
        final Element_storeInstruction.Choice_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * No work in any phase for the bare store choice.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_storeInstruction.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_storeInstruction.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the variable reference of the first store alternative when descending.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_storeInstruction.Choice_1_Alt_1 matchable)
    {
        if (descend)
            match(matchable.elem_1_variableRef);
    }

    //===================================================


    @Override
    protected void action(
        final Element_storeInstruction.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches elem_1_array of the second store alternative when descending, with no null test.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_storeInstruction.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_array);
    }

    //===================================================


    @Override
    protected void action(
        final Element_invokeInstruction.Seq_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Seq_1 has no supertype step. When descending, it matches elem_1_modifier, which must be
     * present, and then elem_2_modifier only if it is not null, so one or two modifiers are
     * handled in field order.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_invokeInstruction.Seq_1 matchable)
    {
        if (descend)
        {
            match(matchable.elem_1_modifier);
            if (matchable.elem_2_modifier!=null) match(matchable.elem_2_modifier);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_handlers.Seq_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the handler and then the rest of the handlers chain, both without null tests. The
     * recursion stops only at a handlers node whose seq_1 is null, and each further handler adds
     * several frames to the Java call stack.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_handlers.Seq_1 matchable)
    {
        if (descend)
        {
            match(matchable.elem_1_handler);
            match(matchable.elem_1_handlers);
        }
    }

    //===================================================


    @Override
    protected void action(
        final Element_condition.Choice_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Empty in every phase for the bare condition choice.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_condition.Choice_1 matchable)
    {
    }

    //===================================================


    @Override
    protected void action(
        final Element_condition.Choice_1_Alt_1 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the int literal of the first condition alternative in the descending phase.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_condition.Choice_1_Alt_1 matchable)
    {
        if (descend)
            match(matchable.elem_1_intLiteral);
    }

    //===================================================


    @Override
    protected void action(
        final Element_condition.Choice_1_Alt_2 matchable)
    {
        final int phaseCount = generalize.length;
        for (int phase = 0; phase < phaseCount; phase++)
            phase(
                phase,
                generalize[phase],
                descendAt == phase,
                matchable);
    }

    /**
     * Matches the null literal of the second condition alternative when descending; generalize is
     * not consulted.
     */
    protected void phase(
        final int phase,
        final boolean generalize,
        final boolean descend,
        final Element_condition.Choice_1_Alt_2 matchable)
    {
        if (descend)
            match(matchable.elem_1_nullLiteral);
    }

}
