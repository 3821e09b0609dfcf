package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Functional fragment, i.e. fragment "expecting" (i.e., referring to) values
 * and calculating (producing) a single value.
 * <p>
 * As abstract fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public abstract class Expression
	extends Valued
{
	/**
	 * The covariant return lets subclasses narrow it again; a CloneNotSupportedException gives
	 * null.
	 */
	public Expression doclone() {
		Expression result = null;
		try { result = (Expression) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Expression initFrom(Object source)
	{
		super.initFrom(source);
		return this;
	}
}
