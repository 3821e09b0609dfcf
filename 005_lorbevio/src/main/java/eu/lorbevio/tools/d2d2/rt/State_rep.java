package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * Für {expr-rep}
 */
public class State_rep extends eu.lorbevio.tools.d2d2.rt.State {
    /**
     * type of the current interpreting term
     */
    protected eu.lorbevio.tools.d2d2.model.GrUnary rule;

	@Deprecated
	public static final Function<State_rep,eu.lorbevio.tools.d2d2.model.GrUnary> get_rule =
		new Function<State_rep,eu.lorbevio.tools.d2d2.model.GrUnary>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.GrUnary apply(State_rep x) {
				return x.get_rule();
			}
		};
	

    /**
     * This is a shallow Object.clone, so rule, predec and result are shared with the original.
     */
    public State_rep doclone() {
        State_rep that = null;
        try {
            that = (State_rep) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * rule is shared with proto. The State fields are copied afterwards by super.initFrom.
     */
    public State_rep initFrom(Object other) {
        if (other instanceof State_rep) {
            State_rep proto = (State_rep) other;
            this.rule = proto.rule;
        }
        super.initFrom(other);
        return this;
    }

    /**
     * Leaves rule null, bypassing the non-null rule.
     */
    State_rep() {
    }

    /**
     * @param predec preceding state, may be null
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param inxslt false, solange noch kein Phase 4 (für XSLT).
     */
    public State_rep(eu.lorbevio.tools.d2d2.rt.State predec, eu.lorbevio.tools.d2d2.rt.ResultContainer result, boolean inxslt, eu.lorbevio.tools.d2d2.model.GrUnary rule) {
        // predec may be null; rule must be non-null.
        super(predec, result, inxslt);
        StrictnessException.nullcheck(rule, "State_rep$rule");
        this.rule = rule;
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public State_rep(eu.lorbevio.tools.d2d2.rt.ResultContainer result, eu.lorbevio.tools.d2d2.model.GrUnary rule) {
        // predec stays null and inxslt stays false.
        super(result);
        StrictnessException.nullcheck(rule, "State_rep$rule");
        this.rule = rule;
    }

    /**
     * type of the current interpreting term
     */
    public eu.lorbevio.tools.d2d2.model.GrUnary get_rule() {
        return this.rule;
    }

    /**
     * type of the current interpreting term
     */
    public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newrule) {
        if (newrule == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_rep$rule");
        boolean changed = newrule != this.rule;
        // An Expression that is not a GrUnary throws ClassCastException here, after the null
        // check, leaving rule unchanged.
        this.rule = (eu.lorbevio.tools.d2d2.model.GrUnary) newrule;
        return changed;
    }


}
