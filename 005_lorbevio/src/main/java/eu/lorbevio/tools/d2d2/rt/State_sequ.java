package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * <p/>
 * predec ist ein State von {expr-sequ}
 */
public class State_sequ extends eu.lorbevio.tools.d2d2.rt.State {
    /**
     * type of the current interpreting term
     */
    protected eu.lorbevio.tools.d2d2.model.Seq rule;

	@Deprecated
	public static final Function<State_sequ,eu.lorbevio.tools.d2d2.model.Seq> get_rule =
		new Function<State_sequ,eu.lorbevio.tools.d2d2.model.Seq>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Seq apply(State_sequ x) {
				return x.get_rule();
			}
		};
	
    /**
     * == 'rule->children.size()' if done
     */
    protected int position;

	@Deprecated
	public static final Function<State_sequ,Integer> get_position =
		new Function<State_sequ,Integer>() {
			@Override
			public Integer apply(State_sequ x) {
				return x.get_position();
			}
		};
	

    /**
     * This is a shallow Object.clone. rule is shared, and position is copied by value, so the
     * clone can advance its position independently.
     */
    public State_sequ doclone() {
        State_sequ that = null;
        try {
            that = (State_sequ) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * rule and position are taken from proto. The State fields are copied afterwards by
     * super.initFrom.
     */
    public State_sequ initFrom(Object other) {
        if (other instanceof State_sequ) {
            State_sequ proto = (State_sequ) other;
            this.rule = proto.rule;
            this.position = proto.position;
        }
        super.initFrom(other);
        return this;
    }

    /**
     * Leaves rule null and position at 0.
     */
    State_sequ() {
    }

    /**
     * @param predec preceding state, may be null
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param inxslt false, solange noch kein Phase 4 (für XSLT).
     * @param rule type of the current interpreting term
     * @param position == 'rule->children.size()' if done
     */
    public State_sequ(eu.lorbevio.tools.d2d2.rt.State predec, eu.lorbevio.tools.d2d2.rt.ResultContainer result, boolean inxslt, eu.lorbevio.tools.d2d2.model.Seq rule, int position) {
        // position is not range-checked. For a Seq with 3 children, positions 0 to 2 are still
        // pending and 3 means done.
        super(predec, result, inxslt);
        StrictnessException.nullcheck(rule, "State_sequ$rule");
        this.rule = rule;
        this.position = position;
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param rule type of the current interpreting term
     * @param position == 'rule->children.size()' if done
     */
    public State_sequ(eu.lorbevio.tools.d2d2.rt.ResultContainer result, eu.lorbevio.tools.d2d2.model.Seq rule, int position) {
        // predec stays null and inxslt stays false. position is not range-checked.
        super(result);
        StrictnessException.nullcheck(rule, "State_sequ$rule");
        this.rule = rule;
        this.position = position;
    }

    /**
     * type of the current interpreting term
     */
    public eu.lorbevio.tools.d2d2.model.Seq get_rule() {
        return this.rule;
    }

    /**
     * type of the current interpreting term
     */
    public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newrule) {
        if (newrule == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_sequ$rule");
        boolean changed = newrule != this.rule;
        // An Expression that is not a Seq throws ClassCastException here, after the null check,
        // leaving rule unchanged.
        this.rule = (eu.lorbevio.tools.d2d2.model.Seq) newrule;
        return changed;
    }

    /**
     * == 'rule->children.size()' if done
     */
    public int get_position() {
        return this.position;
    }

    /**
     * == 'rule->children.size()' if done
     */
    public boolean set_position(int newposition) {
        // Compared by value, so setting the same index reports no change.
        boolean changed = newposition != this.position;
        this.position = newposition;
        return changed;
    }


}
