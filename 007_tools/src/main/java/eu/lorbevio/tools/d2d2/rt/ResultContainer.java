/*
 * Holds an ordered list of Udom results together with a source location, and lets a MATCH_ONLY_00
 * visitor walk that list. The public constructor requires a non-null location and starts with an
 * empty CheckedList. The package-private constructor also creates the list but leaves location
 * null until set_location or initFrom fills it. Setters reject null with a StrictnessException
 * naming class and field, and report a change by reference identity. doclone and initFrom hand
 * part of their work to Udom.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class ResultContainer
							extends eu.lorbevio.tools.d2d2.rt.Udom
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.message.Location<String> location;
	
	/*get*/public eu.lorbevio.tools.message.Location<String> get_location() { return this.location; }
	
	/*set*/public boolean set_location(eu.lorbevio.tools.message.Location<String>newvalue) { 
	// Null is refused, so location stays non-null once set; the exception message
	// "ResultContainer/location" names the field.
	if (newvalue == null) throw new StrictnessException("ResultContainer/location");
	
		// Compares references, not equals: an equal but distinct Location returns true, the very
		// same object returns false.
		final boolean changed = newvalue != this.location;
		this.location = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<ResultContainer,eu.lorbevio.tools.message.Location<String>> get_location = new java.util.function.Function<ResultContainer,eu.lorbevio.tools.message.Location<String>>(){@Override public eu.lorbevio.tools.message.Location<String> apply(ResultContainer e) {return e.get_location();}};
	
	/*List member*/ protected eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom> sequ;
	
	/*get*/public eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom> get_sequ() { return this.sequ; }
	
	/*set*/public boolean set_sequ(eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom>newvalue) { 
	if (newvalue == null) throw new StrictnessException("ResultContainer/sequ");
	
		final boolean changed = newvalue != this.sequ;
		this.sequ = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<ResultContainer,eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom>> get_sequ = new java.util.function.Function<ResultContainer,eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom>>(){@Override public eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.d2d2.rt.Udom> apply(ResultContainer e) {return e.get_sequ();}};

	/**
	 *  added loop to descend into list @sequ
	 */
	public void descend_sequ(MATCH_ONLY_00 visitor) {
		// Elements reach the visitor in list order; an empty list makes no visitor calls.
		for (eu.lorbevio.tools.d2d2.rt.Udom elem: sequ) {
			 
			visitor.match(elem);
		}
	}
	
	// CONSTRUCTORS
	
	public ResultContainer(eu.lorbevio.tools.message.Location<String> arg_location)
	{
		super();
		
		// Runs after super(), so Udom's constructor has already run when a null location throws
		// here.
		StrictnessException.nullcheck(arg_location, "ResultContainer/location");
		
		this.location = arg_location;
		
		// Each instance gets its own empty list, which callers fill through get_sequ.
		this.sequ = new CheckedList<eu.lorbevio.tools.d2d2.rt.Udom>();
	}
	
	/*hidden*/ResultContainer() {
		super(); 
		this.location = null;
		this.sequ = new CheckedList<Udom>(); 
	}
	
	// METHODS
	
	@Override
	public ResultContainer doclone()
	{
		ResultContainer result = null;
		
		try {
			result = (ResultContainer)super.clone();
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
	public ResultContainer initFrom(Object x) {
		
	if (x instanceof ResultContainer) {
	ResultContainer data = (ResultContainer)x;
		
	// Only references are copied, so afterwards this object and x share one sequ list; adding
	// through either changes both.
	this.location = data.location;
	this.sequ = data.sequ;
		}
		
		// Runs for any x, so an x that is not a ResultContainer still gives its Udom part.
		super.initFrom(x);
		
		return this;
	}
}
