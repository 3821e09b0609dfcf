package eu.lorbevio.tools.umod.runtime;

/**
 * Either a left or a right value of a model, never null: a null value is refused with a
 * {@link StrictnessException}.
 */
public final class CheckedCoPair_LR<L, R>
{
  private final L left;
  private final R right;

  /**
   * Private, so only left and right build pairs, and exactly one side is non-null.
   */
  private CheckedCoPair_LR(L left, R right)
  {
    this.left = left;
    this.right = right;
  }

  public static <L, R> CheckedCoPair_LR<L, R> left(L left)
  {
    StrictnessException.nullcheck(left, "CheckedCoPair_LR/left");
    return new CheckedCoPair_LR<>(left, null);
  }

  public static <L, R> CheckedCoPair_LR<L, R> right(R right)
  {
    StrictnessException.nullcheck(right, "CheckedCoPair_LR/right");
    return new CheckedCoPair_LR<>(null, right);
  }

  public boolean isLeft()
  {
    // Reliable because the factories refuse null: a right pair always has a null left.
    return left != null;
  }

  /** The left value, or null if this is a right one. */
  public L get_left()
  {
    return left;
  }
}
