package eu.lorbevio.tools.ops;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

/** Operations on iterables; the results are views, computed anew at each iteration. */
public final class Iterables
{
  private Iterables() {}

  public static <T> Iterable<T> empty() { return Collections.emptyList(); }

  /** The elements of the inner iterables, one after the other. */
  public static <T> Iterable<T> flatten(Iterable<? extends Iterable<? extends T>> outer)
  {
    return () -> new Iterator<T>()
    {
      // outer.iterator() is taken once per iterator, so every iteration walks outer anew.
      private final Iterator<? extends Iterable<? extends T>> o = outer.iterator();
      private Iterator<? extends T> inner = Collections.emptyIterator();

      @Override
      public boolean hasNext()
      {
        // A loop, not an if, so empty inner iterables are skipped; outer advances only once inner
        // is used up.
        while (!inner.hasNext() && o.hasNext())
          inner = o.next().iterator();
        return inner.hasNext();
      }

      @Override
      public T next()
      {
        if (!hasNext())
          throw new NoSuchElementException();
        return inner.next();
      }
    };
  }

  public static <A, B> Iterable<B> map(Function<? super A, ? extends B> f, Iterable<? extends A> source)
  {
    return () -> new Iterator<B>()
    {
      private final Iterator<? extends A> i = source.iterator();

      @Override
      public boolean hasNext() { return i.hasNext(); }

      // f runs anew on each next, so every iteration applies it again.
      @Override
      public B next() { return f.apply(i.next()); }
    };
  }

  /** The elements combined from left to right, starting with the unit. */
  public static <T> T fold(Monoids.Monoid<T> monoid, Iterable<? extends T> source)
  {
    // An empty source gives the unit; [a, b] gives combine(combine(unit, a), b).
    T result = monoid.unit();
    for (T t : source)
      result = monoid.combine(result, t);
    return result;
  }
}
