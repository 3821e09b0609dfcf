package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * The text of an attribute is not of its declared type.
 */
public class TdomAttributeSyntaxException extends TdomAttributeException
{
	private static final long serialVersionUID = 1L;

	public TdomAttributeSyntaxException(@Opt TypedNode context, @Opt TypedAttribute attribute, String message)
	{
		// Attribute constructors pass a null context; the element is set later through setContext.
		super(context, attribute, message);
	}
}
