/*
 * Visitor over the runtime node and state types that does no work of its own. Each action overload
 * casts its argument to the parent type and calls that parent's overload, so a call climbs the
 * type chain until action(Udom) or action(State) returns. Only ResultContainer and
 * PermutationGroup may descend into children, and only when their fieldFlags entry is set. A
 * subclass can override single overloads and still inherit this forwarding.
 */
package eu.lorbevio.tools.d2d2.rt;

import java.util.Map;

public class SinglePhase_rt extends eu.lorbevio.tools.d2d2.rt.MATCH_ONLY_00 {
    static final Class baseVisitorClass = SinglePhase_rt.class;

    /**
     * The cast picks the overload at compile time; without it the call would recurse into this
     * same method.
     */
    protected void action(State_perm theState) {
        {
            action((State) theState);
            return;
        }
    }

    protected void action(ResultContainer theResultContainer) {
        // Children are visited before the Udom step; PermutationSubexpression and
        // ResultingStructure reach this point too.
        if (fieldFlags[5]) descend_ResultContainer$sequ(theResultContainer);/// parent=Udom
        {
            action((Udom) theResultContainer);
            return;
        }
    }

    protected void action(PermutationSubexpression thePermutationSubexpression) {
        {
            action((ResultContainer) thePermutationSubexpression);
            return;
        }
    }

    protected void action(State theState) {
        {
            return;
        }
    }

    /**
     * Stops here without forwarding to any parent overload.
     */
    protected void action(AdditionalDocs theAdditionalDocs) {
        {
            return;
        }
    }

    protected void action(PermutationGroup thePermutationGroup) {
        if (fieldFlags[11]) descend_PermutationGroup$subs(thePermutationGroup);/// parent=Udom
        {
            action((Udom) thePermutationGroup);
            return;
        }
    }

    protected void action(State_singleton theState_singleton) {
        {
            action((State) theState_singleton);
            return;
        }
    }

    protected void action(State_rep theState_rep) {
        {
            action((State) theState_rep);
            return;
        }
    }

    protected void action(ResultingStructure theResultingStructure) {
        {
            action((ResultContainer) theResultingStructure);
            return;
        }
    }

    protected void action(ResultingChars theResultingChars) {
        {
            action((Udom) theResultingChars);
            return;
        }
    }

    protected void action(Udom theUdom) {
        {
            return;
        }
    }

    protected void action(State_sequ theState_sequ) {
        {
            action((State) theState_sequ);
            return;
        }
    }

    public void descend_PermutationGroup$subs(PermutationGroup variable) {
        {
            // Only the map values are matched and the keys are ignored; a value that is not a
            // PermutationSubexpression fails the cast with ClassCastException.
            for (Map.Entry<?, ?> e : variable.subs.entrySet()) {
                match(((eu.lorbevio.tools.d2d2.rt.PermutationSubexpression) (e.getValue())));
            }
            return;
        }
    }

    protected int getKey() {
        return 0;
    }

    protected Class getLowestGeneratedClass() {
        return SinglePhase_rt.class;
    }

    protected void collectFlags() {
        collectFlags_action();
    }
}
