package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

/**
 * The content of an element ends where its content model requires a further element.
 */
public class TdomContentEndException extends TdomContentException
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param context the element whose content is read, null if it is not known yet
	 */
	public TdomContentEndException(@Opt TypedNode context)
	{
		// No element name is given, so getUnexpected returns null for this kind.
		super(context, null, "content ends too early");
	}
}
