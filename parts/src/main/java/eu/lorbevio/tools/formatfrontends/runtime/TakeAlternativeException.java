package eu.lorbevio.tools.formatfrontends.runtime;

/**
 * Thrown by a formatter when a value that its pattern needs is missing, so that an enclosing
 * {@link TryerCatcher#tryIt} takes its alternative.
 */
public class TakeAlternativeException extends RuntimeException
{
  public TakeAlternativeException()
  {
    // Unchecked, so it passes through Supplier lambdas up to tryIt.
    super("value missing, take the alternative");
  }
}
