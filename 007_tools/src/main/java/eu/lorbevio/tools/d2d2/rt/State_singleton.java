/*
 * Interpreter state for one Reference, holding the reference, the Definition it leads to and the
 * rule Expression to apply, on top of State's fields. All three are mandatory: the public
 * constructor checks them in the order ref, def, rule after State's result check, and each setter
 * refuses null. Unlike the other State subclasses, rule is kept as any Expression with no cast.
 * doclone is a shallow Object.clone, and initFrom copies the three references and then State's
 * fields.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * Processing state for a single reference, with the referenced definition and its rule.
 */
public class State_singleton extends eu.lorbevio.tools.d2d2.rt.State
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Reference ref;
	
	/*get*/public eu.lorbevio.tools.d2d2.model.Reference get_ref() { return this.ref; }
	
	/*set*/public boolean set_ref(eu.lorbevio.tools.d2d2.model.Reference newvalue) { 
	// Null is refused with "State_singleton/ref".
	if (newvalue == null) throw new StrictnessException("State_singleton/ref");
	
		final boolean changed = newvalue != this.ref;
		this.ref = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Reference> get_ref = new java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Reference>(){@Override public eu.lorbevio.tools.d2d2.model.Reference apply(State_singleton e) {return e.get_ref();}};
	
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Definition def;
	
	/*get*/public eu.lorbevio.tools.d2d2.model.Definition get_def() { return this.def; }
	
	/*set*/public boolean set_def(eu.lorbevio.tools.d2d2.model.Definition newvalue) { 
	// Null is refused with "State_singleton/def".
	if (newvalue == null) throw new StrictnessException("State_singleton/def");
	
		final boolean changed = newvalue != this.def;
		this.def = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Definition> get_def = new java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Definition>(){@Override public eu.lorbevio.tools.d2d2.model.Definition apply(State_singleton e) {return e.get_def();}};
	
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Expression rule;
	
	/*get*/@Override public eu.lorbevio.tools.d2d2.model.Expression get_rule() { return this.rule; }
	
	/*set*/public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newvalue) { 
	// Null is refused; any Expression subtype is accepted since no cast follows.
	if (newvalue == null) throw new StrictnessException("State_singleton/rule");
	
		final boolean changed = newvalue != this.rule;
		this.rule = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Expression> get_rule = new java.util.function.Function<State_singleton,eu.lorbevio.tools.d2d2.model.Expression>(){@Override public eu.lorbevio.tools.d2d2.model.Expression apply(State_singleton e) {return e.get_rule();}};
	
	// CONSTRUCTORS
	
	public State_singleton(
	   eu.lorbevio.tools.d2d2.rt.State $predec,
	   eu.lorbevio.tools.d2d2.rt.ResultContainer result,
	   boolean inxslt,
	   eu.lorbevio.tools.d2d2.model.Reference theReference,
	   eu.lorbevio.tools.d2d2.model.Definition theDefinition,
	   eu.lorbevio.tools.d2d2.model.Expression theRule
	)
	{
		super(
		$predec,
		result  ,
		inxslt
		);
		
		// The checks run in order ref, def, rule, so with all three null the message names the
		// reference.
		StrictnessException.nullcheck(theReference, "State_singleton/ref");
		
		this.ref = theReference;
		
		StrictnessException.nullcheck(theDefinition, "State_singleton/def");
		
		this.def = theDefinition;
		
		StrictnessException.nullcheck(theRule, "State_singleton/rule");
		
		this.rule = theRule;
	}
	
	/*hidden*/State_singleton() {
		super(); 
		this.ref = null;
		this.def = null;
		// The hidden constructor leaves all three mandatory fields null until setters or initFrom
		// fill them.
		this.rule = null;
	}
	
	// METHODS
	
	@Override
	public State_singleton doclone()
	{
		State_singleton result = null;
		
		try {
			result = (State_singleton)super.clone();
		} catch (CloneNotSupportedException e) {}
		
		return result;
	}
	
	/**
	 *  from Formattable
	 */
	@Override
	public eu.lorbevio.tools.format.Format format() {
		
		return Rt.toFormat(this);
	}
	
	@Override
	public State_singleton initFrom(Object x) {
		
	if (x instanceof State_singleton) {
	State_singleton data = (State_singleton)x;
		
	// Copies references only, so both states share the same Reference, Definition and rule
	// objects.
	this.ref = data.ref;
		
	this.def = data.def;
		
	this.rule = data.rule;
		}
		
		// State's initFrom then copies predec, result and inxslt.
		super.initFrom(x);
		
		return this;
	}
}
