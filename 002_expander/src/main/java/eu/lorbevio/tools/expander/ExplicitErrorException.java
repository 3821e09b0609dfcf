package eu.lorbevio.tools.expander;

/** Thrown by the {@code {error ...} } directive */
public class ExplicitErrorException extends Exception
{
  /**
   * The message becomes the error text reported by the command line runner.
   */
  public ExplicitErrorException(String msg)
  { super(msg); }
}
