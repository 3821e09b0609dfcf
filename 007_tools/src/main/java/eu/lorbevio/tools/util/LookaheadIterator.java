package eu.lorbevio.tools.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** An iterator that can also look at the elements ahead without consuming them. */
public class LookaheadIterator<T> implements Iterator<T>
{
  private final Iterator<? extends T> source;
  private final List<T> buffer = new ArrayList<>();

  public LookaheadIterator(Iterator<? extends T> source) { this.source = source; }

  public LookaheadIterator(Iterable<? extends T> source) { this(source.iterator()); }

  @SafeVarargs
  public LookaheadIterator(T... elements) { this(Arrays.asList(elements)); }

  @Override
  public boolean hasNext() { return !buffer.isEmpty() || source.hasNext(); }

  /** Whether there are more than <code>k</code> elements left. */
  private boolean hasNext(int k)
  {
    // Pulls from the source only as far as needed, so after this the buffer holds at most k+1
    // elements.
    while (buffer.size() <= k && source.hasNext())
      buffer.add(source.next());
    return buffer.size() > k;
  }

  @Override
  public T next()
  {
    if (!hasNext())
      throw new NoSuchElementException();
    // Buffered elements come first because they were taken from the source earlier. Reading the
    // source past them would reorder the sequence.
    return buffer.isEmpty() ? source.next() : buffer.remove(0);
  }

  /** The element that the <code>k+1</code>-th call of {@link #next()} would return. */
  public T lookahead(int k)
  {
    // k counts from 0: lookahead(0) is the element that next() returns.
    if (!hasNext(k))
      throw new NoSuchElementException("no element " + k + " ahead");
    return buffer.get(k);
  }
}
