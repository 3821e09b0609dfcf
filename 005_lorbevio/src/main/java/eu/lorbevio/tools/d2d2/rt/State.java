package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.d2d2.model.Expression;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * interpreting state (for {phase-realiz-rt})
 */
public abstract class State implements Cloneable, eu.lorbevio.tools.format.Formattable {
    /**
     * preceding state, may be null
     */
    protected State predec = null;

	@Deprecated
	public static final Function<State,State> get_predec =
		new Function<State,State>() {
			@Override
			public State apply(State x) {
				return x.get_predec();
			}
		};
	
    /**
     * zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    protected ResultContainer result;

	@Deprecated
	public static final Function<State,ResultContainer> get_result =
		new Function<State,ResultContainer>() {
			@Override
			public ResultContainer apply(State x) {
				return x.get_result();
			}
		};
	

	@Deprecated
	public static final Function<State,Expression> get_rule =
		new Function<State,Expression>() {
			@Override
			public Expression apply(State x) {
				return x.get_rule();
			}
		};
	
    /**
     * false, solange noch kein Phase 4 (für XSLT).
     */
    protected boolean inxslt = false;

	@Deprecated
	public static final Function<State,Boolean> get_inxslt =
		new Function<State,Boolean>() {
			@Override
			public Boolean apply(State x) {
				return x.get_inxslt();
			}
		};
	

    /**
     * State implements Cloneable and does not override clone, so Object.clone never throws here.
     * The copy is shallow: predec and result are shared with the original.
     */
    public State doclone() {
        State that = null;
        try {
            that = (State) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * Copies only State's own fields and does not call a superclass initFrom. rule is held by the
     * subclasses, which copy it themselves.
     */
    public State initFrom(Object other) {
        if (other instanceof State) {
            State proto = (State) other;
            this.predec = proto.predec;
            this.result = proto.result;
            this.inxslt = proto.inxslt;
        }
        return this;
    }

    /**
     * Leaves result null, bypassing the non-null rule.
     */
    State() {
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public State(eu.lorbevio.tools.d2d2.rt.State predec, eu.lorbevio.tools.d2d2.rt.ResultContainer result, boolean inxslt) {
        // predec is not checked and may be null; result must be non-null.
        this.predec = predec;
        StrictnessException.nullcheck(result, "State$result");
        this.result = result;
        this.inxslt = inxslt;
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public State(eu.lorbevio.tools.d2d2.rt.ResultContainer result) {
        // predec stays null and inxslt stays false.
        StrictnessException.nullcheck(result, "State$result");
        this.result = result;
    }

    /**
     * preceding state, may be null
     */
    public eu.lorbevio.tools.d2d2.rt.State get_predec() {
        return this.predec;
    }

    /**
     * preceding state, may be null
     */
    public boolean set_predec(eu.lorbevio.tools.d2d2.rt.State newpredec) {
        // There is no null check here, since predec may be null.
        boolean changed = newpredec != this.predec;
        this.predec = newpredec;
        return changed;
    }

    /**
     * zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public eu.lorbevio.tools.d2d2.rt.ResultContainer get_result() {
        return this.result;
    }

    /**
     * zur Zeit (kann sich während xslt-Matching noch ändern)
     */
    public boolean set_result(eu.lorbevio.tools.d2d2.rt.ResultContainer newresult) {
        if (newresult == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State$result");
        boolean changed = newresult != this.result;
        this.result = newresult;
        return changed;
    }

    /**
     * This overload takes no argument and always throws, even on the subclasses. Their
     * set_rule(Expression) is a separate overload, not an override of this one.
     */
    public eu.lorbevio.tools.d2d2.model.Expression set_rule() {
        throw new UnsupportedOperationException("setting abstract field named .rule not supported in class State, only in sub-classes. " + this);
    }

    /**
     * Always null here. The subclasses override this to return their own typed rule field.
     */
    public eu.lorbevio.tools.d2d2.model.Expression get_rule() {
        return null;
    }

    /**
     * false, solange noch kein Phase 4 (für XSLT).
     */
    public boolean get_inxslt() {
        return this.inxslt;
    }

    /**
     * false, solange noch kein Phase 4 (für XSLT).
     */
    public boolean set_inxslt(boolean newinxslt) {
        boolean changed = newinxslt != this.inxslt;
        this.inxslt = newinxslt;
        return changed;
    }


}
