/*
 * Describes one tree-node constructor of a data type: its name, its ordered parameter list, its
 * result type and a concrete flag. The public constructor and the name, domain and range setters
 * reject null through StrictnessException. The package-private constructor leaves name and range
 * null until initFrom or the setters fill them. Copies made by doclone and initFrom are shallow,
 * so the domain list is shared with the source.
 */
package eu.lorbevio.tools.ramus.alcuin.absy;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.umod.runtime.CheckedList;

/**
 * Constructor specification, used in data types to indicate corresponding
 * tree nodes and their arguments.
 * <p>
 * As terminal fragment in the abstract syntax, it is simply a property data
 * structure without further functionality.
 */
public class Constructor
	extends Fragment
{
	protected String                     name;
	/**
	 * Starts as an empty list, so descend_domain and formatting work before any parameter is
	 * added. descend_domain hands each entry to the matcher in list order.
	 */
	protected CheckedList<ASTParameter>  domain = new CheckedList<ASTParameter>();
	protected Type                       range;
	protected boolean                    concrete;

	public Constructor(
		String       name,
		Type         range,
		boolean      concrete
	)
	{
		super();
		eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(name, "Constructor/name");
		this.name = name;
		eu.lorbevio.tools.umod.runtime.StrictnessException.nullcheck(range, "Constructor/range");
		this.range = range;
		this.concrete = concrete;
	}
	Constructor() { }
	@Override
	public Constructor doclone() {
		Constructor result = null;
		try { result = (Constructor) super.clone(); } catch (CloneNotSupportedException x) { }
		return result;
	}
	public static String getFormatHint()
	{
		return "range name|domain['(',',' ,')']";
	}
	@Override
	public Format format()
	{
		return Alcuin.toFormat(this);
	}
	public String toString()
	{
		return Alcuin.toFormat(this).toString();
	}
	/**
	 * Takes the four fields only from another Constructor, then lets Fragment.initFrom copy the
	 * location from any Fragment source.
	 */
	public Constructor initFrom(Object source)
	{
		if (source instanceof Constructor) {
			Constructor s = (Constructor) source;
			this.name = s.name;
			this.domain = s.domain;
			this.range = s.range;
			this.concrete = s.concrete;
		}
		super.initFrom(source);
		return this;
	}
	public String get_name()
	{
		return this.name;
	}
	public boolean set_name(String name)
	{
		if (name == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Constructor/name");
		// Change is judged by reference: setting an equal but distinct String returns true, and
		// setting the same object again returns false.
		boolean changed = (name != this.name);
		this.name = name;
		return changed;
	}
	public CheckedList<ASTParameter> get_domain()
	{
		return this.domain;
	}
	public boolean set_domain(CheckedList<ASTParameter> domain)
	{
		if (domain == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Constructor/domain");
		boolean changed = (domain != this.domain);
		this.domain = domain;
		return changed;
	}
	public void descend_domain(MATCH_ONLY_00 matcher)
	{
		for (ASTParameter e : this.domain) {
			matcher.match(e);
		}
	}
	public Type get_range()
	{
		return this.range;
	}
	public boolean set_range(Type range)
	{
		if (range == null)
			throw new eu.lorbevio.tools.umod.runtime.StrictnessException("Constructor/range");
		boolean changed = (range != this.range);
		this.range = range;
		return changed;
	}
	public boolean get_concrete()
	{
		return this.concrete;
	}
	public boolean set_concrete(boolean concrete)
	{
		boolean changed = (concrete != this.concrete);
		this.concrete = concrete;
		return changed;
	}
}
