package eu.lorbevio.tools.formatfrontends.runtime;

import java.util.function.Supplier;

/** Alternatives of a formatter pattern. */
public final class TryerCatcher
{
  private TryerCatcher()
  {
  }

  /**
   * The value of <code>first</code>, or that of <code>alternative</code> if <code>first</code>
   * throws {@link TakeAlternativeException}.
   */
  public static <T> T tryIt(Supplier<? extends T> first, Supplier<? extends T> alternative)
  {
    try {
      // Only TakeAlternativeException leads to the alternative. Other exceptions propagate, and
      // nothing thrown by the alternative is caught.
      return first.get();
    } catch (TakeAlternativeException e) {
      return alternative.get();
    }
  }
}
