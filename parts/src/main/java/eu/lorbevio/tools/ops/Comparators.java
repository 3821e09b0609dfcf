package eu.lorbevio.tools.ops;

import java.util.Comparator;

/** Comparators. */
public final class Comparators
{
  /**
   * Holds only static methods, so it has no instances.
   */
  private Comparators() {}

  /** The natural order of comparable values. */
  public static <T extends Comparable<? super T>> Comparator<T> natural() { return Comparator.naturalOrder(); }
}
