package eu.lorbevio.tools.paisley;

/**
 * A test on values of type A that may bind {@link Variable}s on the way. A match that fails may
 * leave some variables bound; their values are meaningful only after a successful match.
 */
public abstract class Pattern<A>
{
  /**
   * @return whether the target matches; variables inside this pattern hold their parts after a
   *         successful match.
   */
  public abstract boolean match(A target);

  /**
   * Matches when both patterns match the same target, the first one first.
   */
  public static <A> Pattern<A> both(Pattern<? super A> first, Pattern<? super A> second)
  {
    return new Pattern<A>()
    {
      @Override
      public boolean match(A target)
      {
        // When first fails, second is not tried, and its variables keep whatever values they had.
        return first.match(target) && second.match(target);
      }
    };
  }

  /**
   * The same pattern, applied to a subtype of its target type.
   */
  @SuppressWarnings("unchecked")
  public <B extends A> Pattern<B> narrow()
  {
    // A pattern that accepts any A accepts any B, so the cast changes only the static type.
    return (Pattern<B>) this;
  }
}
