package eu.lorbevio.tools.ops;

/** Monoids: an associative operation with its unit, for {@link Iterables#fold}. */
public final class Monoids
{
  private Monoids() {}

  public interface Monoid<T>
  {
    T unit();

    T combine(T left, T right);
  }

  /** Strings joined with <code>separator</code> between two that are not empty; the unit is "". */
  public static Monoid<String> concat(String separator)
  {
    return new Monoid<String>()
    {
      @Override
      public String unit() { return ""; }

      @Override
      public String combine(String left, String right)
      {
        // Empty strings drop out without a doubled separator: folding ["a", "", "b"] with ", "
        // gives "a, b".
        return left.isEmpty() ? right : right.isEmpty() ? left : left + separator + right;
      }
    };
  }
}
