package eu.lorbevio.tools.ramus.runtime2;

/**
 * The step after a result: what to do with it and the state it leaves.
 */
@FunctionalInterface
public interface Continuation<R, S, M, O>
{
  /**
   * Returns every way to go on from this result; returning a failure drops this branch.
   */
  Action<S, M, O> apply(R result, O state);
}
