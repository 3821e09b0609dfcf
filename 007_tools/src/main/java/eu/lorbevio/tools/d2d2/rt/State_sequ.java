/*
 * Interpreter state for a Seq rule at an int position within that sequence, on top of State's
 * predecessor, result and flag. The rule is mandatory and checked after State's result check; the
 * position has no range check, so the constructor and set_position accept any int, and the hidden
 * constructor leaves it 0. doclone is a shallow Object.clone and initFrom copies this level then
 * State's.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * Processing state for a sequence rule, at a position within the sequence.
 */
public class State_sequ extends eu.lorbevio.tools.d2d2.rt.State
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.Seq rule;
	
	/*get*/@Override public eu.lorbevio.tools.d2d2.model.Seq get_rule() { return this.rule; }
	
	/*set*/public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newvalue) { 
	if (newvalue == null) throw new StrictnessException("State_sequ/rule");
		final boolean changed = newvalue != this.rule;
		// The cast follows the comparison, so a non-Seq Expression throws ClassCastException and
		// leaves rule unchanged.
		this.rule = (eu.lorbevio.tools.d2d2.model.Seq)newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_sequ,eu.lorbevio.tools.d2d2.model.Seq> get_rule = new java.util.function.Function<State_sequ,eu.lorbevio.tools.d2d2.model.Seq>(){@Override public eu.lorbevio.tools.d2d2.model.Seq apply(State_sequ e) {return e.get_rule();}};
	
	// PLAIN VALUES:
	/** position within the sequence rule */
	protected int position;
	public int get_position() { return this.position; }
	public boolean set_position(int newvalue) { 
		// set_position(2) when position is already 2 returns false; any other value, negative
		// included, is stored and returns true.
		final boolean changed = newvalue != this.position;
		this.position = newvalue;
		return changed;
	}
	
	public final static java.util.function.Function<State_sequ,Integer> get_position = new java.util.function.Function<State_sequ,Integer>(){@Override public Integer apply(State_sequ e) {return e.get_position();}};
	
	// CONSTRUCTORS
	
	public State_sequ(
	   eu.lorbevio.tools.d2d2.rt.State $predec,
	   eu.lorbevio.tools.d2d2.rt.ResultContainer result,
	   boolean inxslt,
	   eu.lorbevio.tools.d2d2.model.Seq theRule,
	   int position
	)
	{
		super(
		$predec,
		result  ,
		inxslt
		);
		
		// Runs after State's check, so a null result is reported before a null rule.
		StrictnessException.nullcheck(theRule, "State_sequ/rule");
		
		this.rule = theRule;
		
		this.position = position;
	}
	
	/*hidden*/State_sequ() {
		super(); 
		this.rule = null;
	}
	
	// METHODS
	
	@Override
	public State_sequ doclone()
	{
		State_sequ result = null;
		
		try {
			result = (State_sequ)super.clone();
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
	public State_sequ initFrom(Object x) {
		
	if (x instanceof State_sequ) {
	State_sequ data = (State_sequ)x;
		
	this.rule = data.rule;
		
	// A primitive copied by value, so a later set_position on either state leaves the other
	// unchanged.
	this.position = data.position;
		}
		
		// State's initFrom then copies predec, result and inxslt.
		super.initFrom(x);
		
		return this;
	}
}
