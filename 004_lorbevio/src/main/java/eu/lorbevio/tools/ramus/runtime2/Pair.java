package eu.lorbevio.tools.ramus.runtime2;

import java.util.function.BiFunction;

/**
 * Data of two parts in a row.
 */
public class Pair extends Data
{
  private final Data first;
  private final Data second;

  public Pair(Data first, Data second)
  {
    this.first = first;
    this.second = second;
  }

  /**
   * A view of a pair that combines the first view of its first part with the second view of its
   * second part.
   */
  public static <A, B, C> Data.View<C> asCombined(BiFunction<? super A, ? super B, ? extends C> combiner,
                                                  Data.View<A> first, Data.View<B> second)
  {
    return owner -> {
      Pair pair = owner.asPair();
      // The first view is applied to the first part before the second view to the second part; an
      // owner that is no pair fails in asPair.
      return combiner.apply(first.view(pair.first), second.view(pair.second));
    };
  }
}
