/*
 * Checks that Rational arithmetic gives exact, reduced results, so that 6/-4 equals -3/2 and 4/6
 * times 3 equals 2. It also checks that a sum past the long range is still exact and that a zero
 * denominator throws ArithmeticException.
 */
package eu.lorbevio.alea.data;

import org.junit.jupiter.api.Test;

import java.math.BigInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class RationalTest
{
  @Test
  void arithmeticIsExactAndNormalised()
  {
    assertEquals(Rational.of(5, 6), Rational.of(1, 2).add(Rational.of(1, 3)));
    assertEquals(Rational.of(-3, 2), Rational.of(6, -4));
    assertEquals(Rational.of(2), Rational.of(4, 6).multiply(Rational.of(3)));
    assertEquals(Rational.ONE, Rational.of(1, 6).divide(Rational.of(1, 6)));
  }

  @Test
  void overflowFallsBackToUnboundedNumbers()
  {
    BigInteger max = BigInteger.valueOf(Long.MAX_VALUE);
    // In long arithmetic Long.MAX_VALUE + 1 would wrap to Long.MIN_VALUE, so the expected value is
    // built with BigInteger and the sum must come out exact.
    assertEquals(Rational.of(max.add(BigInteger.ONE)), Rational.of(Long.MAX_VALUE).add(Rational.ONE));
    assertThrows(ArithmeticException.class, () -> Rational.of(1, 0));
  }
}
