package eu.lorbevio.tools.tpath.absy;

/**
 * The abstract syntax of TPath (XPath) expressions, as far as xslt.base.Rt names it: Rt's
 * matcher dispatches on {@link Expr} values.
 */
public final class TPath
{
  /**
   * Private: TPath only holds the nested expression types and is never instantiated.
   */
  private TPath() {}

  /** Common supertype of the TPath expressions. */
  public abstract static class Expr
  {
  }
}
