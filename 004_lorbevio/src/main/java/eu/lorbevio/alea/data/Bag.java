package eu.lorbevio.alea.data;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * An unmodifiable multiset: each element with the number of times it occurs. Two bags are equal
 * when they hold the same elements equally often.
 */
public final class Bag<T>
{
  /**
   * One empty bag serves every element type; it holds no elements, so the cast in empty() never
   * yields a wrong one.
   */
  private static final Bag<?> EMPTY = new Bag<>(Collections.emptyMap());

  /** Each element with its multiplicity, which is always positive. */
  private final Map<T, BigInteger> multiplicities;

  /**
   * Takes the map as it is. Every caller here passes a fresh map with only positive counts and
   * does not change it afterwards.
   */
  private Bag(Map<T, BigInteger> multiplicities)
  {
    this.multiplicities = multiplicities;
  }

  @SuppressWarnings("unchecked")
  public static <T> Bag<T> empty()
  {
    return (Bag<T>) EMPTY;
  }

  /**
   * The bag of the given elements, each as often as it stands there.
   */
  public static <T> Bag<T> of(Collection<? extends T> elements)
  {
    // Elements keep the order of their first occurrence, which iteration and toString follow.
    // Given a, b, a, the bag holds a twice and b once and prints as ⟅a, a, b⟆.
    Map<T, BigInteger> map = new LinkedHashMap<>();
    for (T element : elements) {
      map.merge(element, BigInteger.ONE, BigInteger::add);
    }
    return new Bag<>(map);
  }

  public boolean isEmpty()
  {
    return multiplicities.isEmpty();
  }

  /**
   * The elements with their multiplicities.
   */
  public Map<T, BigInteger> multiplicities()
  {
    // A read-only view, so the bag stays unmodifiable.
    return Collections.unmodifiableMap(multiplicities);
  }

  /**
   * The union of both bags: multiplicities add up.
   */
  public Bag<T> add(Bag<T> that)
  {
    Map<T, BigInteger> map = new LinkedHashMap<>(multiplicities);
    that.multiplicities.forEach((element, n) -> map.merge(element, n, BigInteger::add));
    return new Bag<>(map);
  }

  /**
   * Whether every element of that bag occurs in this one at least as often.
   */
  public boolean containsAll(Bag<?> that)
  {
    for (Map.Entry<?, BigInteger> entry : that.multiplicities.entrySet()) {
      BigInteger n = multiplicities.get(entry.getKey());
      // An element missing here counts as zero.
      if (n == null || n.compareTo(entry.getValue()) < 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * The images of the elements, each as often as its elements together.
   */
  public <U> Bag<U> map(Function<? super T, ? extends U> function)
  {
    Map<U, BigInteger> map = new LinkedHashMap<>();
    // Elements with equal images merge. {1 twice, -1 three times} under abs gives 1 five times.
    multiplicities.forEach((element, n) -> map.merge(function.apply(element), n, BigInteger::add));
    return new Bag<>(map);
  }

  /**
   * The union of the bags of all elements, each element's bag taken as often as the element
   * occurs.
   */
  public <U> Bag<U> flatMap(Function<? super T, Bag<U>> function)
  {
    Map<U, BigInteger> map = new LinkedHashMap<>();
    multiplicities.forEach((element, n) -> function.apply(element).multiplicities
            .forEach((image, m) -> map.merge(image, n.multiply(m), BigInteger::add)));
    return new Bag<>(map);
  }

  /**
   * The multiplicities of the elements that pass the test, as a bag of numbers.
   */
  public Bag<Rational> mults(Predicate<? super T> test)
  {
    Map<Rational, BigInteger> map = new LinkedHashMap<>();
    multiplicities.forEach((element, n) -> {
      if (test.test(element)) {
        // Each passing element adds its count once. ⟅a, a, b⟆ with every element passing gives ⟅2,
        // 1⟆.
        map.merge(Rational.of(n), BigInteger.ONE, BigInteger::add);
      }
    });
    return new Bag<>(map);
  }

  /**
   * Combines all elements, each as often as it occurs.
   *
   * @throws NoSuchElementException if the bag is empty.
   */
  public T reduce(BinaryOperator<T> operator)
  {
    Iterator<T> elements = iterate();
    // The first element is the start value; next() on an empty bag throws the
    // NoSuchElementException named above.
    return fold(elements.next(), elements, operator);
  }

  /**
   * Combines all elements, each as often as it occurs, starting from identity.
   */
  public T reduce(BinaryOperator<T> operator, T identity)
  {
    // Elements are combined in first-occurrence order, so an operator that is not commutative
    // gives a result that depends on that order.
    return fold(identity, iterate(), operator);
  }

  private static <T> T fold(T first, Iterator<T> rest, BinaryOperator<T> operator)
  {
    T result = first;
    while (rest.hasNext()) {
      result = operator.apply(result, rest.next());
    }
    return result;
  }

  /** Every element, as often as it occurs. */
  private Iterator<T> iterate()
  {
    Iterator<Map.Entry<T, BigInteger>> entries = multiplicities.entrySet().iterator();
    return new Iterator<T>()
    {
      private T          element;
      private BigInteger left = BigInteger.ZERO;

      @Override
      public boolean hasNext()
      {
        // Relies on positive counts: each entry yields its element exactly count times.
        return left.signum() > 0 || entries.hasNext();
      }

      @Override
      public T next()
      {
        // The current element is used up, so the iterator moves to the next entry.
        if (left.signum() == 0) {
          Map.Entry<T, BigInteger> entry = entries.next();
          element = entry.getKey();
          left = entry.getValue();
        }
        left = left.subtract(BigInteger.ONE);
        return element;
      }
    };
  }

  @Override
  public boolean equals(Object obj)
  {
    // Map equality ignores the order in which elements were added.
    return obj instanceof Bag && multiplicities.equals(((Bag<?>) obj).multiplicities);
  }

  @Override
  public int hashCode()
  {
    // Matches equals: equal maps give equal hash codes.
    return multiplicities.hashCode();
  }

  /** The elements, each as often as it occurs, as in ⟅1, 1, 2⟆. */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder("⟅");
    Iterator<T> elements = iterate();
    while (elements.hasNext()) {
      sb.append(elements.next());
      if (elements.hasNext()) {
        sb.append(", ");
      }
    }
    return sb.append("⟆").toString();
  }
}
