package eu.lorbevio.tools.paisley;

/**
 * A pattern that matches every target and binds it.
 */
public class Variable<A> extends Pattern<A>
{
  private A value;

  @Override
  public boolean match(A target)
  {
    // Binds even within a larger match that fails; the last target wins.
    this.value = target;
    return true;
  }

  /**
   * @return the target of the last match, or null before any.
   */
  public A getValue()
  {
    return value;
  }
}
