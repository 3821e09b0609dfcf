/*
 * Arity with a fixed count of positions, handled as a value: equality and hash depend only on
 * size, and with_size yields a changed copy instead of mutating this one.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Output port or input domain of given (finite) size,
 * counting inputs by position.
 */
public class DefiniteArity
	extends Arity
{
	protected static final int BASE_HASH = DefiniteArity.class.hashCode();
	protected int  size;

	public DefiniteArity(int size)
	{
		super();
		this.size = size;
	}
	DefiniteArity() { }
	@Override
	public DefiniteArity doclone() {
		DefiniteArity result = null;
		try { result = (DefiniteArity) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "size";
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
		 if (other instanceof DefiniteArity)
			 return x_equals((DefiniteArity) other);
		 return false;
	 }
	public boolean x_equals(DefiniteArity other)
	{
		if (this.size != other.size) return false;
		return true;
	}
	public int hashCode()
	{
		// Mixing the class hash with size keeps equal arities hashing alike; two arities of size 3
		// both give BASE_HASH ^ 3.
		return BASE_HASH ^ size;
	}
	public DefiniteArity initFrom(Object source)
	{
		if (source instanceof DefiniteArity) {
			DefiniteArity s = (DefiniteArity) source;
			this.size = s.size;
		}
		super.initFrom(source);
		return this;
	}
	public int get_size()
	{
		return this.size;
	}
	public DefiniteArity with_size(int size)
	{
		// Cloning first leaves the receiver untouched, so an instance already used as a map key
		// keeps its hash.
		DefiniteArity x = doclone();
		x.size = size;
		return x;
	}
}
