package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * An attribute of type IDREF: the XML name of an element's ID.
 */
public abstract class IdRefAttribute extends TypedAttribute
{
	protected IdRefAttribute()
	{
	}

	/**
	 * @throws TdomAttributeSyntaxException if the text is no XML name
	 */
	protected IdRefAttribute(@Opt String value) throws TdomAttributeSyntaxException
	{
		// A null value leaves the attribute unspecified. Otherwise the check runs before the text
		// is stored.
		if (value != null)
			checkSyntax(value);
		this.text = value;
	}

	@Override
	protected void checkSyntax(String value) throws TdomAttributeSyntaxException
	{
		if (!isName(value))
			throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName() + ": \"" + value
			        + "\" is no name");
	}

	public @Opt String getValue()
	{
		// Through getText, so a declared default stands in when no value is set.
		return getText();
	}
}
