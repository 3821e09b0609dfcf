package eu.lorbevio.tools.tdom.runtime;

/**
 * A required attribute of the element named in the message is missing (models of the older
 * form).
 */
public class TDOMRequiredException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public TDOMRequiredException(String element, TDOMException cause)
	{
		// Unchecked, so it can pass through code that declares no TDOMException. The cause's
		// message is part of its own.
		super("required attribute missing in " + element + ": " + cause.getMessage(), cause);
	}
}
