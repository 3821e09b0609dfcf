package eu.lorbevio.book2.base;

import java.math.BigDecimal;

/**
 * Base of the depreciation plug-ins (eu.lorbevio.book2.plugins.Depreciation_*). A plug-in is
 * found by its class name in the account plan and called through its static methods
 * {@code apply(msg, firstDay, months, amount, bookvalue, salvage)} and {@code short_description()}
 * (see Evaluate.collect_depCodes); apply returns the amount to book as a {@link Result}.
 */
public abstract class Depreciation
{
  /** What one application of a depreciation mode gives. */
  public static class Result
  {
    /** The short name of the mode. */
    public String name;
    /** Its short description. */
    public String description;
    /** The number of months depreciated. */
    public int months;
    /** The amount to book from the active to the depreciation account. */
    public BigDecimal amount;
    /** A comment for the booking, or null. */
    public String comment;
  }
}
