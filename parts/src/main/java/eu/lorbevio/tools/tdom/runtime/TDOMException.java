package eu.lorbevio.tools.tdom.runtime;

/**
 * The error of the models generated in the older form, which report every misfit of the input
 * as this one exception with a message.
 */
public class TDOMException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Since TdomException extends this class, code that catches this one also catches the newer
	 * exceptions.
	 */
	public TDOMException(String message)
	{
		super(message);
	}

	public TDOMException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
