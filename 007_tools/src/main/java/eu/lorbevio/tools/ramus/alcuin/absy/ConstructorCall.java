package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;

/**
 * Call of a node constructor in an AST expression.
 * <p>
 * As terminal fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public class ConstructorCall
	extends Function
{
	protected Constructor  cons;

	public ConstructorCall(Constructor cons)
	{
		super();
		// The package-private constructor skips this check and leaves cons null.
		eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(cons, "ConstructorCall/cons");
		this.cons = cons;
	}
	ConstructorCall() { }
	@Override
	public ConstructorCall doclone() {
		ConstructorCall result = null;
		try { result = (ConstructorCall) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "cons{name}";
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public ConstructorCall initFrom(Object source)
	{
		if (source instanceof ConstructorCall) {
			ConstructorCall s = (ConstructorCall) source;
			// The call and source then refer to the same Constructor object.
			this.cons = s.cons;
		}
		// Function.initFrom copies arity and coarity; there is no location here, because Function
		// does not extend Fragment.
		super.initFrom(source);
		return this;
	}
	public Constructor get_cons()
	{
		return this.cons;
	}
	public boolean set_cons(Constructor cons)
	{
		if (cons == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("ConstructorCall/cons");
		// Reference comparison: another Constructor with the same content still counts as a
		// change.
		boolean changed = (cons != this.cons);
		this.cons = cons;
		return changed;
	}
}
