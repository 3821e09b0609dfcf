/*
 * Interpreter state for working through a Perm rule: on top of State's predecessor, result and
 * flag it keeps a PermutationGroup directory and two Expression sets, obligates and consumed. Both
 * constructors start the two sets empty, and descend_obligates and descend_consumed hand their
 * members to a visitor. State does not override clone, so doclone is Object.clone: a shallow copy
 * whose sets, directory and result are the same objects as the original's, so set changes through
 * a clone show in the original. initFrom copies this level's references and then State's.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * Processing state inside a permutation, with the obligated and the consumed expressions.
 */
public class State_perm extends eu.lorbevio.tools.d2d2.rt.State
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Perm rule;
	
	/*get*/@Override public eu.lorbevio.tools.d2d2.model.Perm get_rule() { return this.rule; }
	
	/*set*/public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newvalue) { 
	// Null is refused with "State_perm/rule", before any cast is tried.
	if (newvalue == null) throw new StrictnessException("State_perm/rule");
		final boolean changed = newvalue != this.rule;
		// The cast runs after the comparison, so a non-Perm Expression throws ClassCastException
		// and leaves rule unchanged.
		this.rule = (eu.lorbevio.tools.d2d2.model.Perm)newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_perm,eu.lorbevio.tools.d2d2.model.Perm> get_rule = new java.util.function.Function<State_perm,eu.lorbevio.tools.d2d2.model.Perm>(){@Override public eu.lorbevio.tools.d2d2.model.Perm apply(State_perm e) {return e.get_rule();}};
	
	/* mandatory attribute*/
	protected PermutationGroup directory;
	public PermutationGroup get_directory() { return this.directory; }
	public boolean set_directory(PermutationGroup newvalue) { 
	// Null is refused with "State_perm/directory", keeping the directory non-null once set.
	if (newvalue == null) throw new StrictnessException("State_perm/directory");
	
		final boolean changed = newvalue != this.directory;
		this.directory = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_perm,PermutationGroup> get_directory = new java.util.function.Function<State_perm,PermutationGroup>(){@Override public PermutationGroup apply(State_perm e) {return e.get_directory();}};
	
	// CONSTRUCTORS
	
	public State_perm(
	   eu.lorbevio.tools.d2d2.rt.State $predec,
	   eu.lorbevio.tools.d2d2.rt.ResultContainer result,
	   boolean inxslt,
	   eu.lorbevio.tools.d2d2.model.Perm thePerm,
	   eu.lorbevio.tools.d2d2.rt.PermutationGroup theDirectory
	)
	{
		// State's constructor checks result first, so with a null result and a null thePerm the
		// message is "State/result".
		super(
		$predec,
		result,  
		inxslt
		);
		
		// Checked before the directory: with both thePerm and theDirectory null the message names
		// the rule.
		StrictnessException.nullcheck(thePerm, "State_perm/rule");
		
		this.rule = thePerm;
		
		StrictnessException.nullcheck(theDirectory, "State_perm/directory");
		
		this.directory = theDirectory;
		
			// Fresh empty sets for every new state; nothing is obligated or consumed at the start.
			this.obligates = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>();
			this.consumed = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>();
	}
	
	/*hidden*/State_perm() {
		super(); 
		this.rule = null;
		this.directory = null;
		// The hidden constructor also builds both sets, so they are non-null even while rule and
		// directory are null.
		this.obligates = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>(); 
		this.consumed = new eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>(); 
	}
	
	// METHODS
	
	@Override
	public State_perm doclone()
	{
		State_perm result = null;
		
		try {
			// A field-by-field copy: the clone shares obligates and consumed with the original.
			result = (State_perm)super.clone();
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
	public State_perm initFrom(Object x) {
		
	if (x instanceof State_perm) {
	State_perm data = (State_perm)x;
		
	this.rule = data.rule;
		
	this.directory = data.directory;
		// After this, both states use the same set objects, so adding to one set is seen through
		// the other state.
		this.obligates = data.obligates;
		this.consumed = data.consumed;
		}
		
		// State's initFrom then copies predec, result and inxslt.
		super.initFrom(x);
		
		return this;
	}
	// SET
	
	protected eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> obligates;
	public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> get_obligates() { return this.obligates; }
	public boolean set_obligates(eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>newvalue) {
		// Null is refused; replacing the set is the way to give a state its own obligates apart
		// from the state it was copied from.
		if (newvalue == null) throw new StrictnessException("State_perm/obligates");
		final boolean changed = newvalue != this.obligates;
		this.obligates = newvalue;
		return changed;
	}
	
	
	/*get-lambda*/public final static java.util.function.Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>> get_obligates = new java.util.function.Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>>(){@Override public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> apply(State_perm e) {return e.get_obligates();}};
	
	
	/**
	 *  descend-method with MATCH_ONLY_00-visitor.
	 */
	
	public void descend_obligates(MATCH_ONLY_00 visitor) {
		// Members reach the visitor in the set's iteration order; an empty set makes no calls.
		for (eu.lorbevio.tools.d2d2.model.Expression elem: obligates)
		{
			visitor.match (elem) ;
		}
	}
	
	protected eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> consumed;
	public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> get_consumed() { return this.consumed; }
	public boolean set_consumed(eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>newvalue) {
		// Null is refused with "State_perm/consumed".
		if (newvalue == null) throw new StrictnessException("State_perm/consumed");
		final boolean changed = newvalue != this.consumed;
		this.consumed = newvalue;
		return changed;
	}
	
	
	/*get-lambda*/public final static java.util.function.Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>> get_consumed = new java.util.function.Function<State_perm,eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression>>(){@Override public eu.lorbevio.tools.umod.runtime.CheckedSet<eu.lorbevio.tools.d2d2.model.Expression> apply(State_perm e) {return e.get_consumed();}};
	
	
	/**
	 *  descend-method with MATCH_ONLY_00-visitor.
	 */
	
	public void descend_consumed(MATCH_ONLY_00 visitor) {
		// Same traversal as descend_obligates, over the consumed set.
		for (eu.lorbevio.tools.d2d2.model.Expression elem: consumed)
		{
			visitor.match (elem) ;
		}
	}
}
