package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.d2d2.model.Expression;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

/**
 * Processing state of the interpreter. Each state has a predecessor (the state that led to this one) and a result
 * container. The concrete processing states are the subclasses of State, which also carry the rule.
 */
public abstract class State implements Cloneable,eu.lorbevio.tools.format.Formattable
{
	/* optional attribute*/
	protected State predec = null;
	
	/*get*/public State get_predec() { return this.predec; }
	
	/*set*/public boolean set_predec(State newvalue) { 
	
	
		// Unlike result, predec has no null check and may be cleared.
		final boolean changed = newvalue != this.predec;
		this.predec = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<State,State> get_predec = new java.util.function.Function<State,State>(){@Override public State apply(State e) {return e.get_predec();}};
	
	/* mandatory attribute*/
	protected ResultContainer result;
	public ResultContainer get_result() { return this.result; }
	public boolean set_result(ResultContainer newvalue) { 
		if (newvalue == null) throw new StrictnessException("State/result");
		final boolean changed = newvalue != this.result;
		this.result = newvalue;
		return changed;
	}
	
	public final static java.util.function.Function<State,ResultContainer> get_result = new java.util.function.Function<State,ResultContainer>(){@Override public ResultContainer apply(State e) {return e.get_result();}};
	
	/** The rule is only stored in the subclasses. */
	public Expression get_rule() {return null;}
	/**
	 * It takes no argument, so the subclasses' set_rule(Expression) overloads rather than
	 * overrides it; calling this one always throws.
	 */
	public Expression set_rule() {
		throw new UnsupportedOperationException("setting abstract field named .rule not supported in class State, only in sub-classes. "+this);
	}
	
	public final static java.util.function.Function<State,Expression> get_rule = new java.util.function.Function<State,Expression>(){@Override public Expression apply(State e) {return e.get_rule();}};
	
	protected boolean inxslt = false;
	public boolean get_inxslt() { return this.inxslt; }
	public boolean set_inxslt(boolean newvalue) { 
		final boolean changed = newvalue != this.inxslt;
		this.inxslt = newvalue;
		return changed;
	}
	
	public final static java.util.function.Function<State,Boolean> get_inxslt = new java.util.function.Function<State,Boolean>(){@Override public Boolean apply(State e) {return e.get_inxslt();}};
	
	// CONSTRUCTORS
	
	public State(
	   eu.lorbevio.tools.d2d2.rt.State $predec,
	   eu.lorbevio.tools.d2d2.rt.ResultContainer result,  
	   boolean inxslt
	)
	{
		super();
		
		// The predecessor is not checked, so null is accepted here.
		this.predec=$predec;
		
		StrictnessException.nullcheck(result, "State/result");
		
		this.result = result;
		
		this.inxslt = inxslt;
	}
	
	/*hidden*/State() {
		super(); 
		// The hidden constructor leaves result null and inxslt false, bypassing the mandatory
		// check.
		this.result = null;
	}
	
	// METHODS
	public State doclone()
	{
		State result = null;
		
		try {
			// State implements Cloneable, so this call does not throw. The copy is shallow and
			// shares predec and result with the original.
			result = (State)super.clone();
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
	
	public State initFrom(Object x) {
		
	if (x instanceof State) {
	State data= (State)x;
		
	// Only references are copied; if x is not a State, this object is left unchanged.
	this.predec = data.predec;
		
	this.result = data.result;
		
	this.inxslt = data.inxslt;
		}
		
		// State has no superclass providing initFrom, so there is no super.initFrom(x)
		
		return this;
	}
}
