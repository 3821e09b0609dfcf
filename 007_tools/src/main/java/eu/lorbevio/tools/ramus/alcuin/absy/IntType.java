/*
 * Marks the integer primitive type; it carries no fields, so all instances are interchangeable
 * values.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Primitive type of signed integer numbers
 */
public class IntType
	extends PrimitiveType
{
	protected static final int BASE_HASH = IntType.class.hashCode();

	@Override
	public IntType doclone() {
		IntType result = null;
		try { result = (IntType) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "'<int>'";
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
		 if (other instanceof IntType)
			 return x_equals((IntType) other);
		 return false;
	 }
	public boolean x_equals(IntType other)
	{
		return true;
	}
	/**
	 * The constant hash agrees with x_equals always returning true, so any IntType finds the same
	 * entry when used as a hash key.
	 */
	public int hashCode()
	{
		return BASE_HASH;
	}
	public IntType initFrom(Object source)
	{
		super.initFrom(source);
		return this;
	}
}
