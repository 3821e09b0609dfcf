/*
 * Arity of unbounded size with no state of its own, so every instance equals every other and all
 * share one hash.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Output port or input domain of given (unlimited) size,
 * counting inputs by position and possibly reference.
 */
public class IndefiniteArity
	extends Arity
{
	protected static final int BASE_HASH = IndefiniteArity.class.hashCode();

	@Override
	public IndefiniteArity doclone() {
		IndefiniteArity result = null;
		try { result = (IndefiniteArity) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "'?'";
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public boolean equals(Object other)
	{
		 if (other == this)
			 return true;
		 if (other instanceof IndefiniteArity)
			 return x_equals((IndefiniteArity) other);
		 return false;
	 }
	public boolean x_equals(IndefiniteArity other)
	{
		// With no fields to compare, any two IndefiniteArity objects are equal, matching the
		// constant hashCode below.
		return true;
	}
	public int hashCode()
	{
		return BASE_HASH;
	}
	public IndefiniteArity initFrom(Object source)
	{
		super.initFrom(source);
		return this;
	}
}
