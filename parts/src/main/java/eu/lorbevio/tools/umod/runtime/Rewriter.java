package eu.lorbevio.tools.umod.runtime;

/** Computes a rewritten object graph of a model from a start object. */
public interface Rewriter
{
  /**
   * The result comes back untyped; callers cast it or use rewrite_typed.
   */
  Object rewrite(Object prototype);

  /** {@link #rewrite}, with the result taken to have the start object's type. */
  <T> T rewrite_typed(T prototype);
}
