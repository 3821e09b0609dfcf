package eu.lorbevio.tools.ops;

/**
 * Produces a sequence from a state: starting at the initial state, while {@link #hasNext} holds,
 * each state yields one element ({@link #produce}) and the state after it ({@link #next}).
 *
 * @param <T> the elements
 * @param <S> the states
 */
public interface InitProducer<T, S>
{
  S getInitialState();

  /**
   * InitProducers calls produce and next only on states for which this holds.
   */
  boolean hasNext(S state);

  T produce(S state);

  S next(S state);
}
