package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * The content of an element does not fit its content model: an element stands where the model
 * allows none of its kind.
 */
public class TdomContentException extends TdomException
{
	private static final long serialVersionUID = 1L;

	private final @Opt NamespaceName unexpected;

	/**
	 * @param context the element whose content is read, null if it is not known yet
	 * @param unexpected the name of the element out of place
	 */
	public TdomContentException(@Opt TypedNode context, @Opt NamespaceName unexpected)
	{
		// The message is built from the name. A null name prints as <null>.
		this(context, unexpected, "element <" + unexpected + "> not allowed here");
	}

	protected TdomContentException(@Opt TypedNode context, @Opt NamespaceName unexpected, String message)
	{
		super(context, message);
		// Null only where the content ended early rather than holding a wrong element.
		this.unexpected = unexpected;
	}

	/**
	 * @return the name of the element out of place, null if the content ended too early
	 */
	public @Opt NamespaceName getUnexpected()
	{
		return unexpected;
	}
}
