package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.function.Function;

/**
 * "Funktions-Pointer" auf eine Referenz im D2D2-Baum.
 */
public class State_singleton extends eu.lorbevio.tools.d2d2.rt.State {
    /**
     * Aktuelle Position im D2D2-Baum.
     */
    protected eu.lorbevio.tools.d2d2.model.Reference ref;

	@Deprecated
	public static final Function<State_singleton,eu.lorbevio.tools.d2d2.model.Reference> get_ref =
		new Function<State_singleton,eu.lorbevio.tools.d2d2.model.Reference>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Reference apply(State_singleton x) {
				return x.get_ref();
			}
		};
	
    /**
     * explizit angegebene Definition (nicht über reference->definition erhältlich)
     */
    protected eu.lorbevio.tools.d2d2.model.Definition def;

	@Deprecated
	public static final Function<State_singleton,eu.lorbevio.tools.d2d2.model.Definition> get_def =
		new Function<State_singleton,eu.lorbevio.tools.d2d2.model.Definition>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Definition apply(State_singleton x) {
				return x.get_def();
			}
		};
	
    /**
     * the current interpreting term
     */
    protected eu.lorbevio.tools.d2d2.model.Expression rule;

	@Deprecated
	public static final Function<State_singleton,eu.lorbevio.tools.d2d2.model.Expression> get_rule =
		new Function<State_singleton,eu.lorbevio.tools.d2d2.model.Expression>() {
			@Override
			public eu.lorbevio.tools.d2d2.model.Expression apply(State_singleton x) {
				return x.get_rule();
			}
		};
	

    /**
     * This is a shallow Object.clone, so ref, def, rule, predec and result are all shared with the
     * original.
     */
    public State_singleton doclone() {
        State_singleton that = null;
        try {
            that = (State_singleton) super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        ;
        return that;
    }

    public eu.lorbevio.tools.format.Format format() {
        return eu.lorbevio.tools.d2d2.rt.Rt.toFormat(this);
    }

    /**
     * All three references are shared with proto. The State fields are copied afterwards by
     * super.initFrom.
     */
    public State_singleton initFrom(Object other) {
        if (other instanceof State_singleton) {
            State_singleton proto = (State_singleton) other;
            this.ref = proto.ref;
            this.def = proto.def;
            this.rule = proto.rule;
        }
        super.initFrom(other);
        return this;
    }

    /**
     * Leaves ref, def and rule null, bypassing the non-null rule.
     */
    State_singleton() {
    }

    /**
     * @param predec preceding state, may be null
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param inxslt false, solange noch kein Phase 4 (für XSLT).
     * @param ref Aktuelle Position im D2D2-Baum.
     * @param def explizit angegebene Definition (nicht über reference->definition erhältlich)
     * @param rule the current interpreting term
     */
    public State_singleton(eu.lorbevio.tools.d2d2.rt.State predec, eu.lorbevio.tools.d2d2.rt.ResultContainer result, boolean inxslt, eu.lorbevio.tools.d2d2.model.Reference ref, eu.lorbevio.tools.d2d2.model.Definition def, eu.lorbevio.tools.d2d2.model.Expression rule) {
        // ref, def and rule are all required and are checked in that order. def is passed in
        // separately and is never derived from ref here.
        super(predec, result, inxslt);
        StrictnessException.nullcheck(ref, "State_singleton$ref");
        this.ref = ref;
        StrictnessException.nullcheck(def, "State_singleton$def");
        this.def = def;
        StrictnessException.nullcheck(rule, "State_singleton$rule");
        this.rule = rule;
    }

    /**
     * @param result zur Zeit (kann sich während xslt-Matching noch ändern)
     * @param ref Aktuelle Position im D2D2-Baum.
     * @param def explizit angegebene Definition (nicht über reference->definition erhältlich)
     * @param rule the current interpreting term
     */
    public State_singleton(eu.lorbevio.tools.d2d2.rt.ResultContainer result, eu.lorbevio.tools.d2d2.model.Reference ref, eu.lorbevio.tools.d2d2.model.Definition def, eu.lorbevio.tools.d2d2.model.Expression rule) {
        // predec stays null and inxslt stays false. The same three non-null checks apply.
        super(result);
        StrictnessException.nullcheck(ref, "State_singleton$ref");
        this.ref = ref;
        StrictnessException.nullcheck(def, "State_singleton$def");
        this.def = def;
        StrictnessException.nullcheck(rule, "State_singleton$rule");
        this.rule = rule;
    }

    /**
     * Aktuelle Position im D2D2-Baum.
     */
    public eu.lorbevio.tools.d2d2.model.Reference get_ref() {
        return this.ref;
    }

    /**
     * Aktuelle Position im D2D2-Baum.
     */
    public boolean set_ref(eu.lorbevio.tools.d2d2.model.Reference newref) {
        if (newref == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_singleton$ref");
        // Compares by identity, so an equal but distinct Reference still reports a change.
        boolean changed = newref != this.ref;
        this.ref = newref;
        return changed;
    }

    /**
     * explizit angegebene Definition (nicht über reference->definition erhältlich)
     */
    public eu.lorbevio.tools.d2d2.model.Definition get_def() {
        return this.def;
    }

    /**
     * explizit angegebene Definition (nicht über reference->definition erhältlich)
     */
    public boolean set_def(eu.lorbevio.tools.d2d2.model.Definition newdef) {
        if (newdef == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_singleton$def");
        // Compares by identity, so an equal but distinct Definition still reports a change.
        boolean changed = newdef != this.def;
        this.def = newdef;
        return changed;
    }

    /**
     * the current interpreting term
     */
    public eu.lorbevio.tools.d2d2.model.Expression get_rule() {
        return this.rule;
    }

    /**
     * the current interpreting term
     */
    public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newrule) {
        if (newrule == null)
            throw new eu.lorbevio.tools.umod.runtime.StrictnessException("State_singleton$rule");
        boolean changed = newrule != this.rule;
        // No cast is needed here, so unlike the other State subclasses any non-null Expression is
        // accepted.
        this.rule = newrule;
        return changed;
    }


}
