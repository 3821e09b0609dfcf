package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * An attribute of type ID: an XML name that identifies its element.
 */
public abstract class IdAttribute extends TypedAttribute
{
	protected IdAttribute()
	{
	}

	/**
	 * @throws TdomAttributeSyntaxException if the text is no XML name
	 */
	protected IdAttribute(@Opt String value) throws TdomAttributeSyntaxException
	{
		// A null value skips the check and leaves the attribute unspecified.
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
		// Through getText, so a declared default stands in for a missing value.
		return getText();
	}
}
