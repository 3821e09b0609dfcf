package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Arrays;
import java.util.List;

/**
 * An attribute of type IDREFS: XML names of element IDs, separated by white space.
 */
public abstract class IdRefsAttribute extends TypedAttribute
{
	protected IdRefsAttribute()
	{
	}

	/**
	 * @throws TdomAttributeSyntaxException if a part of the text is no XML name
	 */
	protected IdRefsAttribute(@Opt String value) throws TdomAttributeSyntaxException
	{
		// Trimmed before splitting, else leading white space would give an empty first name: " a
		// b " gives [a, b].
		this(value == null ? null : Arrays.asList(value.trim().split("\\s+")));
	}

	/**
	 * @throws TdomAttributeSyntaxException if a member of the list is no XML name
	 */
	protected IdRefsAttribute(@Opt List<String> value) throws TdomAttributeSyntaxException
	{
		if (value == null)
			return;
		// Stored joined by single blanks, so [a, b] is kept as "a b".
		String text = String.join(" ", value);
		checkSyntax(text);
		this.text = text;
	}

	@Override
	protected void checkSyntax(String value) throws TdomAttributeSyntaxException
	{
		// A blank text splits into one empty string, which is no name, so it is rejected.
		for (String s : value.trim().split("\\s+"))
			if (!isName(s))
				throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName() + ": \"" + s
				        + "\" is no name");
	}

	/** The names, else those of the default value, else null. */
	public @Opt List<String> getValue()
	{
		String t = getText();
		return (t == null) ? null : Arrays.asList(t.trim().split("\\s+"));
	}
}
