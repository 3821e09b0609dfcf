package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;

/**
 * Common ancestor of all functional constructs, that is abstract syntax
 * fragments linked to a "domain" and a "co-domain".
 * <p>
 * As abstract fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public abstract class Function
	implements Cloneable, Formattable
{
	/**
	 * Both start null and their setters accept null, so readers must allow a missing arity.
	 */
	protected Arity  arity   = null;
	protected Arity  coarity = null;
	
	public Function doclone() {
		Function result = null;
		// Shallow copy: the clone shares the Arity objects of the original.
		try { result = (Function) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Function initFrom(Object source)
	{
		// Function does not extend Fragment, so this copies no location.
		if (source instanceof Function) {
			Function s = (Function) source;
			this.arity = s.arity;
			this.coarity = s.coarity;
		}
		return this;
	}
	public Arity get_arity()
	{
		return this.arity;
	}
	public boolean set_arity(Arity arity)
	{
		boolean changed = (arity != this.arity);
		this.arity = arity;
		return changed;
	}
	public Arity get_coarity()
	{
		return this.coarity;
	}
	public boolean set_coarity(Arity coarity)
	{
		boolean changed = (coarity != this.coarity);
		this.coarity = coarity;
		return changed;
	}
}
