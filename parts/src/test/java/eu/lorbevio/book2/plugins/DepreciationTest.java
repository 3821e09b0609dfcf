/*
 * Checks the linear depreciation plugins lin36 and lin60. The amount is the purchase price times
 * the months over the term, with the months capped at 12, and it never takes the book value below
 * the salvage value.
 */
package eu.lorbevio.book2.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.lorbevio.book2.base.Depreciation;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class DepreciationTest
{
  /**
   * A fixed date keeps the results independent of when the test runs.
   */
  private static final GregorianCalendar NOW = new GregorianCalendar(2025, 0, 1);

  private static BigDecimal bd(String s) { return new BigDecimal(s); }

  @Test
  void linearShareOfThePurchasePriceCappedAtOneYear()
  {
    // 3600 over 36 months: 12 months give a third; 14 months count as 12
    Depreciation.Result r = Depreciation_lin36.apply(m -> {}, NOW, 12, bd("3600.00"), bd("3600.00"), bd("1.0"));
    assertEquals(bd("1200.00"), r.amount);
    assertEquals(12, r.months);
    assertEquals("lin36", r.name);
    assertEquals(bd("1200.00"), Depreciation_lin36.apply(m -> {}, NOW, 14, bd("3600.00"), bd("3600.00"), bd("1.0")).amount);
    assertEquals(12, Depreciation_lin36.apply(m -> {}, NOW, 14, bd("3600.00"), bd("3600.00"), bd("1.0")).months);
    // 6000 over 60 months: 6 months are a tenth, 7 months 700
    assertEquals(bd("600.00"), Depreciation_lin60.apply(m -> {}, NOW, 6, bd("6000.00"), bd("6000.00"), bd("1.0")).amount);
    // 6000 × 7 / 60 = 700, so the share is not limited to whole years.
    assertEquals(bd("700.00"), Depreciation_lin60.apply(m -> {}, NOW, 7, bd("6000.00"), bd("6000.00"), bd("1.0")).amount);
  }

  @Test
  void neverBelowTheSalvageValue()
  {
    // a book value of 500 with a salvage of 1 leaves 499 to depreciate, not 1200
    assertEquals(bd("499.0"), Depreciation_lin36.apply(m -> {}, NOW, 12, bd("3600.00"), bd("500.0"), bd("1.0")).amount);
    // A book value of 1 with a salvage value of 1 leaves nothing. BigDecimal equality includes
    // scale, so the expected 499.0 and 0.0 carry the one-decimal scale of these values, unlike
    // 1200.00 above.
    assertEquals(bd("0.0"), Depreciation_lin60.apply(m -> {}, NOW, 12, bd("6000.00"), bd("1.0"), bd("1.0")).amount);
  }
}
