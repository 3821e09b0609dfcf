package eu.lorbevio.alea.data;

import eu.lorbevio.alea.data.Data.SumType;
import eu.lorbevio.tools.format.CompoundConstructor;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formats;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Formats of {@link Data} that its format code leaves to Java.
 */
public final class DataFormats
{
  private DataFormats()
  {
  }

  /**
   * The number in decimal notation with at most the given number of fractional digits; a number
   * that needs more is rounded and ends in "…", as 1/3 with 4 digits is 0.3333….
   */
  public static String decimal(Rational value, int digits)
  {
    BigDecimal numerator = new BigDecimal(value.getUnboundedNumerator());
    BigDecimal denominator = new BigDecimal(value.getUnboundedDenominator());
    // The quotient is rounded half-even to exactly digits places. For 2/3 with 4 digits it is
    // 0.6667.
    BigDecimal rounded = numerator.divide(denominator, digits, RoundingMode.HALF_EVEN);
    // The rounded value is multiplied back to test whether it is exact. 0.6667 × 3 = 2.0001 ≠ 2,
    // so 2/3 gets "…". compareTo ignores scale, so 0.5000 × 2 counts as equal to 1.
    boolean exact = rounded.multiply(denominator).compareTo(numerator) == 0;
    // toPlainString keeps notation decimal after stripping. Stripping 100.0000 gives 1E+2, which
    // this prints as "100".
    String text = rounded.stripTrailingZeros().toPlainString();
    return exact ? text : text + "…";
  }

  /**
   * A sum type as its cases, each a tag and its argument type: Sum(@a(T) | @b(U)).
   */
  public static Format format(SumType type)
  {
    List<Format> cases = new ArrayList<>();
    // The cases appear in the iteration order of get_cases.
    type.get_cases().forEach((tag, argument) -> cases.add(Format.append(Format.literal("@"),
                                                                        Format.literal(tag.get_name()),
                                                                        Format.literal("("),
                                                                        argument.format(),
                                                                        Format.literal(")"))));
    return Format.line(Format.literal("Sum"),
                       Formats.list(Format.literal("("), CompoundConstructor.block,
                                    Format.append(Format.space(1), Format.literal("|"), Format.space(1)),
                                    CompoundConstructor.block, Format.literal(")"), cases));
  }
}
