/*
 * Reports a required attribute left unspecified, with its namespace name in the message.
 */
package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * A required attribute is not specified.
 */
public class TdomAttributeMissingException extends TdomAttributeException
{
	private static final long serialVersionUID = 1L;

	public TdomAttributeMissingException(@Opt TypedNode context, TypedAttribute attribute)
	{
		// The attribute may not be null, since its name is read here.
		super(context, attribute, "required attribute " + attribute.getNamespaceName() + " missing");
	}
}
