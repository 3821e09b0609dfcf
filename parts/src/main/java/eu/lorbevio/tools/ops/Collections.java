package eu.lorbevio.tools.ops;

import eu.lorbevio.tools.format.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/** Operations that make collections. */
public final class Collections
{
  private Collections() {}

  /** The images under <code>f</code> of the elements of <code>source</code>, in its order. */
  public static <A, B> Collection<B> toMap(Function<? super A, ? extends B> f, Collection<? extends A> source)
  {
    // Sized to source up front; the result is a new modifiable list that does not follow later
    // changes to source.
    List<B> result = new ArrayList<>(source.size());
    for (A a : source)
      result.add(f.apply(a));
    return result;
  }

  /** The formats of the elements, in their order, for the list layouts of the format library. */
  public static <A> List<Format> asMap(Function<? super A, ? extends Format> f, Collection<? extends A> source)
  {
    // As toMap, but the result is typed as a List of Format.
    List<Format> result = new ArrayList<>(source.size());
    for (A a : source)
      result.add(f.apply(a));
    return result;
  }

  /** A modifiable list of the given elements. */
  @SafeVarargs
  public static <T> List<T> literalList(T... elements) { return new ArrayList<>(Arrays.asList(elements)); }

  /** A modifiable set of the given elements, in their order. */
  @SafeVarargs
  public static <T> Set<T> literalSet(T... elements) { return new LinkedHashSet<>(Arrays.asList(elements)); }

  /** A modifiable set of the elements of <code>a</code> that are not in <code>b</code>. */
  public static <T> Set<T> setminus(Collection<? extends T> a, Collection<?> b)
  {
    // Keeps the order of a and drops its duplicates; a = [x, y, x] and b = [y] give [x].
    Set<T> result = new LinkedHashSet<>(a);
    result.removeAll(b);
    return result;
  }
}
