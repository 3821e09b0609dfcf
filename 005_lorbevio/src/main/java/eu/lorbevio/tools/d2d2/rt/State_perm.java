/*
 * Interpreter state for a Perm rule. Besides the inherited predecessor, result container and XSLT
 * flag, it keeps the Perm being worked on, a PermutationGroup directory, and two Expression sets,
 * obligates and consumed. The public constructors null-check rule and directory (State checks
 * result), and both sets start empty for each new object. doclone and initFrom copy the set
 * references rather than their contents, so copies share sets with their source. The deprecated
 * descend methods feed every set element to a MATCH_ONLY_00 visitor.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * Für {expr-perm}.
 * <p/>
 * predec ist ein Status vom {expr-perm} selbst
 */
public class State_perm extends eu.lorbevio.tools.d2d2.rt.State {
    /**
     * type of the current interpreting term
     */
    protected eu.lorbevio.tools.d2d2.model.Perm rule;

	/**
	 * Hides State.get_rule with a Perm-typed Function; which of the two is used depends on the
	 * class named at the access site.
	 */
	@Deprecated
	public static final Function<State_perm,eu.lorbevio.tools.d2d2.model.Perm> get_rule =
		new Function<State_perm,eu.lorbevio.tools.d2d2.model.Perm>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Perm apply(State_perm x) {
				return x.get_rule();
			}
		};
	
    /**
     * hit counts and remaining child nodes for every branch
     */
    protected eu.lorbevio.tools.d2d2.rt.PermutationGroup directory;

	@Deprecated
	public static final Function<State_perm,eu.lorbevio.tools.d2d2.rt.PermutationGroup> get_directory =
		new Function<State_perm,eu.lorbevio.tools.d2d2.rt.PermutationGroup>() {
			@Override
			public eu.lorbevio.tools.d2d2.rt.PermutationGroup apply(State_perm x) {
				return x.get_directory();
			}
		};
	
    /**
     * the still obligatory terms
     */
    protected eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> obligates = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>();

	@Deprecated
	public static final Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>> get_obligates =
		new Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>>() {
			@Override
			public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> apply(State_perm x) {
				return x.get_obligates();
			}
		};
	
    /**
     * the terms that have been matched
     */
    protected eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> consumed = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>();

	@Deprecated
	public static final Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>> get_consumed =
		new Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>>() {
			@Override
			public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> apply(State_perm x) {
				return x.get_consumed();
			}
		};
	

    /**
     * super.clone resolves to Object.clone because State does not override it, so the copy is
     * shallow. Rule, directory, obligates and consumed are the same objects as in the original,
     * and adding to one state's obligates changes the other's. If clone throws, null is returned.
     */
    public State_perm doclone() {
        State_perm that = null;
        try {
            that = (State_perm) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * The State_perm fields are copied only for a State_perm argument, then State.initFrom copies
     * predec, result and inxslt. Both steps share references rather than duplicating the sets.
     */
    public State_perm initFrom(Object other) {
        if (other instanceof State_perm) {
            State_perm proto = (State_perm) other;
            this.rule = proto.rule;
            this.directory = proto.directory;
            this.obligates = proto.obligates;
            this.consumed = proto.consumed;
        }
        super.initFrom(other);
        return this;
    }

    /**
     * Leaves rule and directory null, skipping the public constructors' checks; obligates and
     * consumed are still fresh empty sets from their initialisers.
     */
    State_perm() {
    }

    /**
     * @param predec preceding state, may be null
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param inxslt false, solange noch kein Phase 4 (für XSLT).
     */
    public State_perm(eu.lorbevio.tools.d2d2.rt.State predec, eu.lorbevio.tools.d2d2.rt.ResultContainer result, boolean inxslt, eu.lorbevio.tools.d2d2.model.Perm rule, eu.lorbevio.tools.d2d2.rt.PermutationGroup directory) {
        // State's constructor null-checks result first, so with both result and rule null the
        // StrictnessException names State$result.
        super(predec, result, inxslt);
        StrictnessException.nullcheck(rule, "State_perm$rule");
        this.rule = rule;
        StrictnessException.nullcheck(directory, "State_perm$directory");
        this.directory = directory;
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public State_perm(eu.lorbevio.tools.d2d2.rt.ResultContainer result, eu.lorbevio.tools.d2d2.model.Perm rule, eu.lorbevio.tools.d2d2.rt.PermutationGroup directory) {
        // This form leaves predec null and inxslt false, because State(result) sets neither.
        super(result);
        StrictnessException.nullcheck(rule, "State_perm$rule");
        this.rule = rule;
        StrictnessException.nullcheck(directory, "State_perm$directory");
        this.directory = directory;
    }

    /**
     * type of the current interpreting term
     */
    public eu.lorbevio.tools.d2d2.model.Perm get_rule() {
        return this.rule;
    }

    /**
     * type of the current interpreting term
     */
    public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newrule) {
        // The parameter is an Expression, but the cast below throws ClassCastException for
        // anything other than a Perm, after the null check has passed and before rule is changed.
        if (newrule == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_perm$rule");
        boolean changed = newrule != this.rule;
        this.rule = (eu.lorbevio.tools.d2d2.model.Perm) newrule;
        return changed;
    }

    /**
     * hit counts and remaining child nodes for every branch
     */
    public eu.lorbevio.tools.d2d2.rt.PermutationGroup get_directory() {
        return this.directory;
    }

    /**
     * hit counts and remaining child nodes for every branch
     */
    public boolean set_directory(eu.lorbevio.tools.d2d2.rt.PermutationGroup newdirectory) {
        if (newdirectory == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_perm$directory");
        boolean changed = newdirectory != this.directory;
        this.directory = newdirectory;
        return changed;
    }

    /**
     * the still obligatory terms
     */
    public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> get_obligates() {
        return this.obligates;
    }

    /**
     * the still obligatory terms
     */
    public boolean set_obligates(eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> newobligates) {
        // Replacing the set ends any sharing with states that got it through doclone or initFrom.
        if (newobligates == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_perm$obligates");
        boolean changed = newobligates != this.obligates;
        this.obligates = newobligates;
        return changed;
    }


    @Deprecated
    public void descend_obligates(MATCH_ONLY_00 matcher) {
        // Calls match on each still-obligatory Expression in the set's iteration order.
        for (eu.lorbevio.tools.d2d2.model.Expression e : obligates) {
            matcher.match(e);
        }
    }

    /**
     * the terms that have been matched
     */
    public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> get_consumed() {
        return this.consumed;
    }

    /**
     * the terms that have been matched
     */
    public boolean set_consumed(eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> newconsumed) {
        if (newconsumed == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_perm$consumed");
        // Identity test: a new set with identical contents still counts as a change.
        boolean changed = newconsumed != this.consumed;
        this.consumed = newconsumed;
        return changed;
    }


    @Deprecated
    public void descend_consumed(MATCH_ONLY_00 matcher) {
        // Same traversal as descend_obligates, over the consumed set.
        for (eu.lorbevio.tools.d2d2.model.Expression e : consumed) {
            matcher.match(e);
        }
    }

}
