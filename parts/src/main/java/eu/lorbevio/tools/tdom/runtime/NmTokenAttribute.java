package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * An attribute of type NMTOKEN: one XML name token.
 */
public abstract class NmTokenAttribute extends TypedAttribute
{
	protected NmTokenAttribute()
	{
	}

	protected NmTokenAttribute(NamespaceName name)
	{
		super(name);
	}

	/**
	 * The constructors that take a name store the text without checking it.
	 */
	protected NmTokenAttribute(NamespaceName name, @Opt String value)
	{
		super(name, value);
	}

	/**
	 * @param value the text, null for an unspecified attribute
	 * @throws TdomAttributeSyntaxException if the text is no name token
	 */
	protected NmTokenAttribute(@Opt String value) throws TdomAttributeSyntaxException
	{
		// A null value stays unspecified. Otherwise the check runs before the text is stored.
		if (value != null)
			checkSyntax(value);
		this.text = value;
	}

	@Override
	protected void checkSyntax(String value) throws TdomAttributeSyntaxException
	{
		if (!isNmToken(value))
			throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName() + ": \"" + value
			        + "\" is no name token");
	}

	/** The value, else the default value, else null. */
	public @Opt String getValue()
	{
		return getText();
	}
}
