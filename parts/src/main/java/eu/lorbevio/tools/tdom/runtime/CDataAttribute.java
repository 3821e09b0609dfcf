package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * An attribute of type CDATA: any text.
 */
public abstract class CDataAttribute extends TypedAttribute
{
	protected CDataAttribute()
	{
	}

	protected CDataAttribute(NamespaceName name)
	{
		super(name);
	}

	protected CDataAttribute(NamespaceName name, @Opt String value)
	{
		super(name, value);
	}

	protected CDataAttribute(SafeValues safe, @Opt String value)
	{
		setValue(value, safe);
	}

	/** Any text is CDATA, so this never throws; it is declared as the other types declare it. */
	protected CDataAttribute(@Opt String value) throws TdomAttributeSyntaxException
	{
		// Assigned directly rather than checked, since any text, null included, is taken; no
		// TdomAttributeSyntaxException arises here.
		this.text = value;
	}

	/** The value, else the default value, else null. */
	public @Opt String getValue()
	{
		return getText();
	}
}
