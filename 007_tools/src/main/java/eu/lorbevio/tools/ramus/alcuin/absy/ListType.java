/*
 * Represents a list type by its element type, compared structurally and changed only by producing
 * copies through with_body.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * List type constructor, parameterized by its element type.
 */
public class ListType
	extends Type
{
	protected static final int BASE_HASH = ListType.class.hashCode();
	protected Type  body;

	public ListType(Type body)
	{
		super();
		eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(body, "ListType/body");
		this.body = body;
	}
	ListType() { }
	@Override
	public ListType doclone() {
		ListType result = null;
		try { result = (ListType) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "body'[]'";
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
		 if (other instanceof ListType)
			 return x_equals((ListType) other);
		 return false;
	 }
	public boolean x_equals(ListType other)
	{
		// Bodies match when they are the same object, or when both are non-null and equal; a null
		// body on exactly one side fails. Two lists over separate IntType objects compare equal
		// because all IntType instances are equal.
		if (this.body == other.body) ; else if (this.body == null || other.body == null) return false; else if (!this.body.equals(other.body)) return false;
		return true;
	}
	public int hashCode()
	{
		// A null body contributes 0, so such a list hashes to BASE_HASH alone; otherwise the body
		// hash is mixed in, consistent with x_equals.
		return BASE_HASH ^ ((this.body == null) ? 0 : body.hashCode());
	}
	public ListType initFrom(Object source)
	{
		if (source instanceof ListType) {
			ListType s = (ListType) source;
			this.body = s.body;
		}
		super.initFrom(source);
		return this;
	}
	public Type get_body()
	{
		return this.body;
	}
	public ListType with_body(Type body)
	{
		// Null is refused before cloning, keeping the non-null body that the public constructor
		// requires.
		if (body == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("ListType/body");
		ListType x = doclone();
		x.body = body;
		return x;
	}
}
