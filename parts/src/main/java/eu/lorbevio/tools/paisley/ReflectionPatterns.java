package eu.lorbevio.tools.paisley;

/**
 * Patterns that test the runtime class of their target.
 */
public class ReflectionPatterns
{
  private ReflectionPatterns()
  {
  }

  /**
   * Matches the instances of the given class (null is none) that match the given pattern.
   */
  public static <A> Pattern<Object> forInstancesOf(Class<A> type, Pattern<? super A> pattern)
  {
    return new Pattern<Object>()
    {
      @Override
      public boolean match(Object target)
      {
        // isInstance is false for null, so null never reaches pattern, and the cast cannot fail
        // after the test.
        return type.isInstance(target) && pattern.match(type.cast(target));
      }
    };
  }
}
