package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.Arrays;
import java.util.List;

/**
 * An attribute of type NMTOKENS: XML name tokens separated by white space.
 */
public abstract class NmTokensAttribute extends TypedAttribute
{
	protected NmTokensAttribute(NamespaceName name)
	{
		super(name);
	}

	protected NmTokensAttribute(NamespaceName name, @Opt String value)
	{
		super(name, value);
	}

	/** An attribute of the given tokens, joined by blanks; null leaves it unspecified. */
	protected NmTokensAttribute(NamespaceName name, @Opt List<String> tokens)
	{
		// The tokens are joined unchecked: [a, b] becomes "a b".
		super(name, tokens == null ? null : String.join(" ", tokens));
	}

	@Override
	protected void checkSyntax(String value) throws TdomAttributeSyntaxException
	{
		List<String> tokens = split(value);
		// Blank text gives no tokens and is rejected with its own message.
		if (tokens.isEmpty())
			throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName()
			        + ": no name token given");
		for (String token : tokens)
			if (!isNmToken(token))
				throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName()
				        + ": \"" + token + "\" is no name token");
	}

	/** The tokens of the value, else of the default value, else null. */
	public @Opt List<String> getValue()
	{
		String text = getText();
		return text == null ? null : split(text);
	}

	private static List<String> split(String value)
	{
		String trimmed = value.trim();
		// Splitting an empty string would give one empty token, hence the explicit empty list.
		return trimmed.isEmpty() ? List.of() : Arrays.asList(trimmed.split("\\s+"));
	}
}
