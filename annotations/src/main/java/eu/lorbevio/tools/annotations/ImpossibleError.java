package eu.lorbevio.tools.annotations;

/**
 * Thrown where the code reaches a state that its own logic rules out, such as an I/O error
 * from an in-memory stream.
 */
public class ImpossibleError extends Error
{
  private static final long serialVersionUID = 1L;

  /**
   * An Error rather than an exception, so callers need neither declare nor catch it.
   */
  public ImpossibleError()
  { super("impossible state reached"); }

  public ImpossibleError(Throwable cause)
  { super("impossible state reached", cause); }
}
