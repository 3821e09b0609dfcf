package eu.lorbevio.tools.util.java;

import eu.lorbevio.tools.util.LookaheadIterator;

import java.util.Iterator;

/** Iterators with more than one element of lookahead. */
public final class Iterators
{
  private Iterators() {}

  /**
   * The name under which part of the typed document models knows
   * {@link eu.lorbevio.tools.util.LookaheadIterator}, which looks any number of elements ahead.
   */
  public static class MultipleLookaheadIterator<T> extends LookaheadIterator<T>
  {
    /**
     * All three constructors only pass on to LookaheadIterator; the subclass adds the name and no
     * behaviour.
     */
    public MultipleLookaheadIterator(Iterator<? extends T> source) { super(source); }

    public MultipleLookaheadIterator(Iterable<? extends T> source) { super(source); }

    @SafeVarargs
    public MultipleLookaheadIterator(T... elements) { super(elements); }
  }
}
