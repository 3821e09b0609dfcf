package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Degenerate primitive type without any values. Must not be confused with
 * the type of an <i>empty list</i>, which is a case of a list type.
 */
public class EmptyType
	extends PrimitiveType
{
	protected static final int BASE_HASH = EmptyType.class.hashCode();

	@Override
	public EmptyType doclone() {
		EmptyType result = null;
		try { result = (EmptyType) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "'<empty>'";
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
		 if (other instanceof EmptyType)
			 return x_equals((EmptyType) other);
		 return false;
	 }
	/**
	 * Every EmptyType equals every other, since it has no fields.
	 */
	public boolean x_equals(EmptyType other)
	{
		return true;
	}
	public int hashCode()
	{
		// The constant hash keeps equal instances hashing alike.
		return BASE_HASH;
	}
	public EmptyType initFrom(Object source)
	{
		// There are no own fields, so only the inherited location is copied.
		super.initFrom(source);
		return this;
	}
}
