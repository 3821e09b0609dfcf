package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Literal expression value
 * <p>
 * As abstract fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public abstract class Literal
	extends Expression
{
	/**
	 * The covariant return keeps the Literal type; a CloneNotSupportedException yields null.
	 */
	public Literal doclone() {
		Literal result = null;
		try { result = (Literal) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Literal initFrom(Object source)
	{
		super.initFrom(source);
		return this;
	}
}
