/*
 * Base of the attribute errors: it adds the attribute that misfits, possibly null, to the context
 * and message.
 */
package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * An attribute of an element does not fit its declaration.
 */
public abstract class TdomAttributeException extends TdomException
{
	private static final long serialVersionUID = 1L;

	private final @Opt TypedAttribute attribute;

	protected TdomAttributeException(@Opt TypedNode context, @Opt TypedAttribute attribute, String message)
	{
		// A non-null context also fills in the location from that node's own location.
		super(context, message);
		this.attribute = attribute;
	}

	public @Opt TypedAttribute getAttribute()
	{
		return attribute;
	}
}
