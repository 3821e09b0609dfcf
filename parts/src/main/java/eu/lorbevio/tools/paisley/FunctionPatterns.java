package eu.lorbevio.tools.paisley;

import java.util.function.Function;

/**
 * Patterns built from functions.
 */
public class FunctionPatterns
{
  private FunctionPatterns()
  {
  }

  /**
   * Matches a target when the function's result for it matches the given pattern, as a pattern
   * on a field matches through the field's getter.
   */
  public static <A, B> Pattern<A> transform(Function<? super A, ? extends B> function,
                                            Pattern<? super B> pattern)
  {
    return new Pattern<A>()
    {
      @Override
      public boolean match(A target)
      {
        // function runs on every match, even when the pattern then fails; a null result is handed
        // on to pattern.
        return pattern.match(function.apply(target));
      }
    };
  }
}
