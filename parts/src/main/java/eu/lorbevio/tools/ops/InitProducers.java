package eu.lorbevio.tools.ops;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterators and iterables over the sequences of {@link InitProducer}s. */
public final class InitProducers
{
  private InitProducers() {}

  public static <T, S> Iterator<T> asIterator(InitProducer<? extends T, S> producer)
  {
    return new Iterator<T>()
    {
      // Each iterator starts from its own initial state, so iterators do not share progress.
      private S state = producer.getInitialState();

      @Override
      public boolean hasNext() { return producer.hasNext(state); }

      @Override
      public T next()
      {
        if (!hasNext())
          throw new NoSuchElementException();
        // produce reads the state before next replaces it; hasNext is asked again on every call to
        // next, for the same state.
        T result = producer.produce(state);
        state = producer.next(state);
        return result;
      }
    };
  }

  /** Each iteration starts again from the initial state. */
  public static <T, S> Iterable<T> asIterable(InitProducer<? extends T, S> producer)
  {
    return () -> asIterator(producer);
  }
}
