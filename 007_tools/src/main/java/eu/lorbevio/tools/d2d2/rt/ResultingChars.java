/*
 * Wraps a MemString of produced characters as a leaf Udom, marked with whether they are
 * whitespace; it has no child list to descend into. The public constructor requires non-null
 * characters, while the package-private one leaves chars null and isWhitespace false until a
 * setter or initFrom fills them. Setters return whether the stored value changed.
 */
package eu.lorbevio.tools.d2d2.rt;

import eu.lorbevio.tools.umod.runtime.StrictnessException;

public class ResultingChars
							extends eu.lorbevio.tools.d2d2.rt.Udom
{
	/* mandatory attribute*/
	protected eu.lorbevio.tools.d2d2.infra.MemString chars;
	
	/*get*/public eu.lorbevio.tools.d2d2.infra.MemString get_chars() { return this.chars; }
	
	/*set*/public boolean set_chars(eu.lorbevio.tools.d2d2.infra.MemString newvalue) { 
	// Null is refused with the message "ResultingChars/chars", so chars stays non-null once set.
	if (newvalue == null) throw new StrictnessException("ResultingChars/chars");
	
		final boolean changed = newvalue != this.chars;
		this.chars = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<ResultingChars,eu.lorbevio.tools.d2d2.infra.MemString> get_chars = new java.util.function.Function<ResultingChars,eu.lorbevio.tools.d2d2.infra.MemString>(){@Override public eu.lorbevio.tools.d2d2.infra.MemString apply(ResultingChars e) {return e.get_chars();}};
	
	// PLAIN VALUES:
	
	protected boolean isWhitespace;
	public boolean get_isWhitespace() { return this.isWhitespace; }
	public boolean set_isWhitespace(boolean newvalue) { 
		// A plain value test for a primitive: set_isWhitespace(true) on a false flag returns true,
		// and a second identical call returns false.
		final boolean changed = newvalue != this.isWhitespace;
		this.isWhitespace = newvalue;
		return changed;
	}
	
	/*get-lambda*/public final static java.util.function.Function<ResultingChars,Boolean> get_isWhitespace = new java.util.function.Function<ResultingChars,Boolean>(){@Override public Boolean apply(ResultingChars e) {return e.get_isWhitespace();}};
	
	// CONSTRUCTORS
	
	public ResultingChars(
	   eu.lorbevio.tools.d2d2.infra.MemString allChars, 
	   boolean isWhitespace
	)
	{
		super();
		
		// Only the MemString is checked; isWhitespace is a primitive and cannot be null.
		StrictnessException.nullcheck(allChars, "ResultingChars/chars");
		
		this.chars = allChars;
		
		this.isWhitespace = isWhitespace;
	}
	
	/*hidden*/ResultingChars() {
		super(); 
		this.chars = null;
	}
	
	// METHODS
	
	@Override
	public ResultingChars doclone()
	{
		ResultingChars result = null;
		
		try {
			result = (ResultingChars)super.clone();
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
	public ResultingChars initFrom(Object x) {
		
	if (x instanceof ResultingChars) {
	ResultingChars data = (ResultingChars)x;
		
	// The same MemString object is shared with x, not copied.
	this.chars = data.chars;
		
	this.isWhitespace = data.isWhitespace;
		}
		
		// Always runs, so an x of another Udom type contributes only its Udom part.
		super.initFrom(x);
		
		return this;
	}
}
