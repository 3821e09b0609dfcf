/*
 * Visitor over the rt types in which each action forwards to the action of the more general type,
 * ending in the empty actions for Udom and State. ResultContainer and PermutationGroup are the
 * only two that descend into children, each only when its fieldFlags entry is true, and they
 * descend before calling the Udom action.
 */
package eu.lorbevio.tools.d2d2.rt;

public class SinglePhase_rt extends MATCH_ONLY_00
{
	static final Class baseVisitorClass = SinglePhase_rt.class;
		
	@Override
	protected void collectFlags() {
		collectFlags_action();
	}

	@Override
	protected void action(AdditionalDocs x) {}

	@Override
	protected void action(ResultingChars x) {
		// The cast picks the Udom overload at compile time; this is how each call climbs the type
		// hierarchy.
		action((Udom)x);
	}

	@Override
	protected void action(ResultingStructure x) {
		action((ResultContainer)x);
	}

	@Override
	protected void action(ResultContainer x) {
		if(fieldFlags[6]) x.descend_sequ(this);
		action((Udom)x);
	}

	@Override
	protected void action(Udom x) {}

	@Override
	protected void action(State x) {}

	@Override
	protected void action(State_perm x) {
		action((State)x);
	}

	@Override
	protected void action(State_rep x) {
		action((State)x);
	}

	@Override
	protected void action(State_singleton x) {
		action((State)x);
	}

	@Override
	protected void action(State_sequ x) {
		action((State)x);
	}

	@Override
	protected void action(PermutationGroup x) {
		if(fieldFlags[19]) x.descend_subs(this);
		action((Udom)x);
	}

	@Override
	protected void action(PermutationSubexpression x) {
		// Handled exactly like a ResultContainer, including the guarded list descent.
		action((ResultContainer)x);
	}

	@Override
	protected int getKey() {
		return 0;
	}

	@Override
	protected Class getLowestGeneratedClass() {
		return SinglePhase_rt.class;
	}
}
