package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

public class Empty
extends Expression {
	@Override
	public Empty doclone() {
		Empty obj;
		try {
			obj = (Empty)super.clone();
		}
		catch (CloneNotSupportedException _e) {
			obj = null;
		}
		return obj;
	}

	public static String getFormatHint()
	{
		return "'#empty'";
	}

	@Override
	public Format format() {
			return D2d.toFormat(this);
	}
	/**
	 * Every Empty equals every other Empty, whatever its location, because Empty compares no
	 * fields.
	 */
	@Override
	public boolean equals(Object obj_) {
		if (obj_ == this) return true;
		return (obj_ instanceof Empty) ? x_equals((Empty)obj_) : false;
	}

	public boolean x_equals(Empty obj)
	{
		return true;
	}
	/**
	 * A constant per-class hash fits the class-only equality. Class.hashCode is stable within one
	 * run but not guaranteed across runs.
	 */
	protected static final int BASE_HASH = Empty.class.hashCode();

	@Override
	public int hashCode() {
		return BASE_HASH;
	}

	/** Initialize fields from another object that need not be a Empty. All properties that the two classes have in common are copied. */
	@Override
	public Empty initFrom(Object obj) {
		super.initFrom(obj);
		return this;
	}

	/** Default Constructor of a {@link Empty} instance. */
	public Empty()
	{
	}

	/** Constructor of a {@link Empty} instance. */
	public Empty(Location<XMLDocumentIdentifier> loc)
	{
		super(loc);
	}

}
