package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * An evaluation statement enforces an arbitrary expression to be evaluated
 * including possible side effects, although its value is not used.
 * <p>
 * As terminal fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public class Eval
	extends Statement
{
	protected Expression  body;

	public Eval(Expression body)
	{
		super();
		// The package-private constructor skips this check and leaves body null.
		eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(body, "Eval/body");
		this.body = body;
	}
	Eval() { }
	@Override
	public Eval doclone() {
		Eval result = null;
		try { result = (Eval) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "body";
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public Eval initFrom(Object source)
	{
		if (source instanceof Eval) {
			Eval s = (Eval) source;
			// Only the reference is copied, so both statements share one Expression tree.
			this.body = s.body;
		}
		super.initFrom(source);
		return this;
	}
	public Expression get_body()
	{
		return this.body;
	}
	public boolean set_body(Expression body)
	{
		if (body == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Eval/body");
		// Reference comparison: a structurally equal expression still reports a change.
		boolean changed = (body != this.body);
		this.body = body;
		return changed;
	}
}
