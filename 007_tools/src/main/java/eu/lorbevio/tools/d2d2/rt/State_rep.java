/*
 * Interpreter state for a GrUnary rule, adding only that rule to State's predecessor, result and
 * flag. The public constructor has State check result and then checks the rule; the
 * package-private one leaves both null. Copies made by doclone or initFrom share the rule and
 * result objects with their source.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * Processing state for a repetition rule.
 */
public class State_rep extends eu.lorbevio.tools.d2d2.rt.State
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.model.GrUnary rule;
	
	/*get*/@Override public eu.lorbevio.tools.d2d2.model.GrUnary get_rule() { return this.rule; }
	
	/*set*/public boolean set_rule(eu.lorbevio.tools.d2d2.model.Expression newvalue) { 
	if (newvalue == null) throw new StrictnessException("State_rep/rule");
		final boolean changed = newvalue != this.rule;
		// The cast follows the comparison, so a non-GrUnary Expression throws ClassCastException
		// and leaves rule unchanged.
		this.rule = (eu.lorbevio.tools.d2d2.model.GrUnary)newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State_rep,eu.lorbevio.tools.d2d2.model.GrUnary> get_rule = new java.util.function.Function<State_rep,eu.lorbevio.tools.d2d2.model.GrUnary>(){@Override public eu.lorbevio.tools.d2d2.model.GrUnary apply(State_rep e) {return e.get_rule();}};
	
	// CONSTRUCTORS
	
	public State_rep(
	   eu.lorbevio.tools.d2d2.rt.State $predec,
	   eu.lorbevio.tools.d2d2.rt.ResultContainer result,
	   boolean inxslt,
	   eu.lorbevio.tools.d2d2.model.GrUnary theRule
	)
	{
		super(
		$predec,
		result  ,
		inxslt
		);
		
		// Runs after State's check, so a null result is reported before a null rule.
		StrictnessException.nullcheck(theRule, "State_rep/rule");
		
		this.rule = theRule;
	}
	
	/*hidden*/State_rep() {
		super(); 
		this.rule = null;
	}
	
	// METHODS
	
	@Override
	public State_rep doclone()
	{
		State_rep result = null;
		
		try {
			result = (State_rep)super.clone();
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
	public State_rep initFrom(Object x) {
		
	if (x instanceof State_rep) {
	State_rep data = (State_rep)x;
		
	this.rule = data.rule;
		}
		
		// State's initFrom then copies predec, result and inxslt.
		super.initFrom(x);
		
		return this;
	}
}
