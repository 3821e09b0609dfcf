package eu.lorbevio.tools.util.java;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.function.BiFunction;
import java.util.function.Function;

/** The list iterators behind the lazy list views of {@link Lists}. */
final class ListIterators
{
  private ListIterators() {}

  /**
   * Walks <code>inner</code> backwards: next() is inner's previous(). <code>size</code> is the
   * size of the inner list, kept up to date through this iterator's add and remove.
   */
  static <A> ListIterator<A> reverse(int size, ListIterator<A> inner)
  {
    return new ListIterator<A>()
    {
      // This must equal the inner list's size for nextIndex to be right; remove and add keep it
      // so.
      private int n = size;

      @Override public boolean hasNext() { return inner.hasPrevious(); }
      @Override public A next() { return inner.previous(); }
      @Override public boolean hasPrevious() { return inner.hasNext(); }
      @Override public A previous() { return inner.next(); }
      // This is the mirrored index. With size 5 and the inner cursor at 2, the view's next element
      // is inner element 1, which is view index 3 = 5 - 2.
      @Override public int nextIndex() { return n - inner.nextIndex(); }
      @Override public int previousIndex() { return nextIndex() - 1; }
      @Override public void set(A a) { inner.set(a); }

      @Override
      public void remove()
      {
        inner.remove();
        // inner.remove throws first when nothing may be removed, so n changes only on success.
        n--;
      }

      @Override
      public void add(A a)
      {
        // Inserted before the inner cursor, then stepped over, so that the view's next() is
        // unchanged and its previous() is the new element.
        inner.add(a);
        inner.previous();
        n++;
      }
    };
  }

  /** The images under <code>fun</code>; set and add are not supported. */
  static <A, B> ListIterator<B> map(Function<? super A, ? extends B> fun, ListIterator<? extends A> inner)
  {
    return new ListIterator<B>()
    {
      @Override public boolean hasNext() { return inner.hasNext(); }
      // fun runs on every call, also when the same element is passed again backwards; nothing is
      // cached.
      @Override public B next() { return fun.apply(inner.next()); }
      @Override public boolean hasPrevious() { return inner.hasPrevious(); }
      @Override public B previous() { return fun.apply(inner.previous()); }
      @Override public int nextIndex() { return inner.nextIndex(); }
      @Override public int previousIndex() { return inner.previousIndex(); }
      // Removal needs no inverse of fun, unlike set and add.
      @Override public void remove() { inner.remove(); }
      @Override public void set(B b) { throw new UnsupportedOperationException(); }
      @Override public void add(B b) { throw new UnsupportedOperationException(); }
    };
  }

  /**
   * The elements of <code>first</code>, then those of <code>second</code>; the cursor starts in
   * first when <code>startWithFirst</code>, else in second (first then stands at its end).
   */
  static <A> ListIterator<A> concat(ListIterator<? extends A> first, ListIterator<? extends A> second,
                                    boolean startWithFirst)
  {
    return new ListIterator<A>()
    {
      private boolean inFirst = startWithFirst;
      // This is the iterator that returned the last element, so remove reaches the right list. It
      // is null before any move and after a remove.
      private ListIterator<? extends A> last;

      @Override
      public boolean hasNext() { return inFirst && first.hasNext() || second.hasNext(); }

      @Override
      public A next()
      {
        if (inFirst && first.hasNext())
          return (last = first).next();
        // first is exhausted, so from here on the cursor is in second.
        inFirst = false;
        return (last = second).next();
      }

      @Override
      public boolean hasPrevious() { return !inFirst && second.hasPrevious() || first.hasPrevious(); }

      @Override
      public A previous()
      {
        if (!inFirst && second.hasPrevious())
          return (last = second).previous();
        // second gives nothing more backwards, so the cursor goes back into first.
        inFirst = true;
        return (last = first).previous();
      }

      // In second, first stands at its end, so its nextIndex is its size. With 3 elements in first
      // and second at index 1, the index is 4.
      @Override
      public int nextIndex() { return inFirst ? first.nextIndex() : first.nextIndex() + second.nextIndex(); }

      @Override public int previousIndex() { return nextIndex() - 1; }

      @Override
      public void remove()
      {
        // As ListIterator requires, there is no remove without a next or previous since the last
        // one.
        if (last == null)
          throw new IllegalStateException();
        last.remove();
        last = null;
      }

      @Override public void set(A a) { throw new UnsupportedOperationException(); }
      @Override public void add(A a) { throw new UnsupportedOperationException(); }
    };
  }

  /** <code>fun</code> of the pairs at the same position; read only. */
  static <A, B, C> ListIterator<C> zip(BiFunction<? super A, ? super B, ? extends C> fun,
                                       ListIterator<? extends A> left, ListIterator<? extends B> right)
  {
    return new ListIterator<C>()
    {
      @Override public boolean hasNext() { return left.hasNext() && right.hasNext(); }

      @Override
      public C next()
      {
        // This is checked before either side moves, so when one list is shorter, neither iterator
        // advances.
        if (!hasNext())
          throw new NoSuchElementException();
        return fun.apply(left.next(), right.next());
      }

      @Override public boolean hasPrevious() { return left.hasPrevious() && right.hasPrevious(); }

      @Override
      public C previous()
      {
        if (!hasPrevious())
          throw new NoSuchElementException();
        return fun.apply(left.previous(), right.previous());
      }

      // Both sides move in step, so left's index serves for the pair.
      @Override public int nextIndex() { return left.nextIndex(); }
      @Override public int previousIndex() { return left.previousIndex(); }
      @Override public void remove() { throw new UnsupportedOperationException(); }
      @Override public void set(C c) { throw new UnsupportedOperationException(); }
      @Override public void add(C c) { throw new UnsupportedOperationException(); }
    };
  }
}
