/*
 * Rational numbers kept in a reduced form, with four private subclasses that hold the numerator
 * and denominator either in long values or in BigInteger values. The factories named of cut the
 * fraction down by its gcd, move the sign to the numerator and pick the smallest form that fits,
 * so that two equal values end up with equal parts. Each arithmetic and comparison method first
 * tries exact long arithmetic when both operands are bounded. When a long operation overflows or
 * the two kinds are mixed, it redoes the work in BigInteger. Every result goes back through a
 * factory, so each result is in reduced form again.
 */
package eu.lorbevio.alea.data;

import java.math.BigInteger;

/**
 * Numbers {@code Q} that can be represented by a pair (normalized rational fraction)
 * of integers {@code Z}.
 *
 * This implementation provides those basic operations needed for the implementation of
 * Distributions, using unbounded as well as bounded
 * ({@linkplain BoundedInteger one} or {@linkplain BoundedFraction two}) {@code long} values.
 *
 * For algorithms with unbounded values see {@link BigInteger}.
 *
 * For algorithms with bounded values see {@link Math#addExact(long, long) addExact},
 * {@link Math#subtractExact(long, long) subtractExact},
 * {@link Math#multiplyExact(long, long) multiplyExact},
 * as well as {@link Math#negateExact(long) negateExact}.
 */
public abstract class Rational implements Comparable<Rational> {

    //=========================================================================
    //-------------------------------------------------------------------------
    // intrinsic properties of representation

    /**
     * {@inheritDoc}
     * Consistent with equality for normal bounded forms.
     */
    public abstract int hashCode();

    /** The bounded result, if possible, or otherwise throws {@link ArithmeticException}. */
    public abstract long getBoundedNumerator();

    /** The bounded result, if possible, or otherwise throws {@link ArithmeticException}.
     *
     * {@linkplain Rational#isInteger() #isInteger()} implies {@code getBoundedDenominator = 1}. */
    public abstract long getBoundedDenominator();

    /** The unbounded result. */
    public abstract BigInteger getUnboundedNumerator();

    /** The unbounded result. */
    public abstract BigInteger getUnboundedDenominator();

    /** True if values in normal form are currently represented bounded. */
    public abstract boolean isBounded();

    /** True if it is well known that this number is an integer. */
    public abstract boolean isInteger();


    //-------------------------------------------------------------------------
    // foundations

    /*
     * Values constructed by the factory methods {@code of} satisfy the following
     * invariants for the numerator n and the denominator d:
     *
     *   1. d > 0
     *   2. gcd(|n|, d) = 1
     *   3. n = 0 implies d = 1
     *
     * Two such normal forms are equal if and only if their numerators
     * and denominators are equal.
     */


    public abstract Rational negate();

    public abstract Rational reciprocal();

    /**
     * Uses signum, so zero and positive values are returned as the same instance and only negative
     * values get a new negated instance.
     */
    public Rational abs() {
        return signum() >= 0 ? this : negate();
    }


    public abstract int signum();

    /** Checks if this number is a non-negative {@link Rational#isInteger() #isInteger}. */
    public boolean isNatural() {
        // A value that is not known to be an integer is not natural, even if it is non-negative,
        // e.g. 1/2 gives false.
        if (!isInteger())
            return false;
        // Reads the long numerator only for bounded forms, because getBoundedNumerator throws for
        // BigInteger parts outside the long range.
        if (isBounded()) return getBoundedNumerator() >= 0L;
        else return getUnboundedNumerator().signum() >= 0;
    }


    //-------------------------------------------------------------------------
    // display

    /** Debug output: the fraction, i.e. the normal form without further representation. */
    @Override
    public String toString() { return getUnboundedNumerator() + "/" + getUnboundedDenominator(); }


    //-------------------------------------------------------------------------
    // construction

    /** An instance for the given integer. */
    public static Rational of(long l) {
        // No reduction is needed here, since an integer has denominator 1.
        return new BoundedInteger(l);
    }


    /**
     * Chooses the long form whenever the value lies in the long range, so a value that fits a long
     * is never kept as a BigInteger by this factory.
     */
    public static Rational of(BigInteger z) {
        if (isBounded(z))
            return new BoundedInteger(z.longValue());
        else
            return new UnboundedInteger(z);
    }


    /**
     * The normalized instance for the fraction {@code n/d}.
     *
     * @throws ArithmeticException If {@code d = 0}
     */
    public static Rational of(long n, long d) {
        // The zero check comes before the sign step and the gcd, because gcd(n, 0) would be |n|
        // and would give a wrong division.
        if (d == 0)
            throw new ArithmeticException("division by zero");
        // Moves the sign to the numerator, e.g. 3/-6 becomes -3/6. negateExact throws
        // ArithmeticException for Long.MIN_VALUE, and the bounded arithmetic below catches that
        // and retries in BigInteger.
        if (d < 0) {
            n = Math.negateExact(n);
            d = Math.negateExact(d);
        }
        // gcd(0, d) is d, so a zero numerator always ends up as the integer 0 with denominator 1.
        final long gcd = gcd(n, d);
        // gcd 1 means the parts are already reduced, and d = 1 gives a fraction whose isInteger is
        // true. gcd = d means the fraction is a whole number, e.g. 6/3 gives 2. Otherwise both
        // parts are divided, e.g. 6/4 gives 3/2.
        if (gcd == 1)
            return new BoundedFraction(n, d);
        else if (gcd == d)
            return of(n / gcd);
        else
            return new BoundedFraction(n / gcd, d / gcd);
    }


    /**
     * Same steps as the long version, but with BigInteger parts, so none of them can overflow.
     */
    public static Rational of(BigInteger n, BigInteger d) {
        if (d.signum() == 0)
            throw new ArithmeticException("division by zero");
        // BigInteger negation cannot overflow, so the sign can be moved here without any range
        // check.
        if (d.signum() < 0) {
            n = n.negate();
            d = d.negate();
        }
        // BigInteger.gcd is never negative and d is positive at this point. For n = 0 the gcd
        // equals d, so zero goes to the integer factory, e.g. 0/7 gives 0.
        final BigInteger gcd = n.gcd(d);
        if (gcd.equals(d))
            return of(n.divide(gcd));
        // Divides only when the gcd is not 1, which skips two BigInteger divisions for fractions
        // that are already reduced.
        if (!gcd.equals(BigInteger.ONE)) {
            n = n.divide(gcd);
            d = d.divide(gcd);
        }
        // Both parts must fit a long for the bounded form, e.g. 1/(2^64) stays unbounded because
        // its denominator does not fit.
        if (isBounded(n) && isBounded(d))
            return new BoundedFraction(n.longValue(), d.longValue());
        else
            return new UnboundedFraction(n, d);
    }


    //-------------------------------------------------------------------------
    // rational arithmetic

    /**
     * {@code a/b + c/d = (ad + bc) / bd}
     * with fallback to unbounded arithmetic.
     */
    public Rational add(Rational that) {
        // A sum with any unbounded operand is done entirely in BigInteger, because its long
        // getters could throw.
        if (this.isBounded() && that.isBounded())
            return addBounded(this, that);
        else
            return addUnbounded(this, that);
    }


    /**
     * Example: 1/2 + 1/3 gives (1*3 + 2*1) / (2*3) = 5/6, which of then reduces.
     */
    private static Rational addBounded(Rational a, Rational b) {
        // The try also covers the call to of, so an ArithmeticException thrown inside of, such as
        // from negateExact, also leads to the BigInteger retry.
        try {
            return Rational.of(
                            Math.addExact(
                                            Math.multiplyExact(a.getBoundedNumerator(), b.getBoundedDenominator()),
                                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedNumerator())),
                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedDenominator()));
        }
        catch (ArithmeticException e) {
            // The retry computes the same formula without any overflow, so the exact result is
            // returned.
            return addUnbounded(a, b);
        }
    }


    /**
     * BigInteger products and sums cannot overflow. Normalization is left to the BigInteger
     * factory, which may give back a bounded form if the result fits.
     */
    private static Rational addUnbounded(Rational a, Rational b) {
        return Rational.of(
                        a.getUnboundedNumerator().multiply(b.getUnboundedDenominator()).add(
                                        a.getUnboundedDenominator().multiply(b.getUnboundedNumerator())),
                        a.getUnboundedDenominator().multiply(b.getUnboundedDenominator()));
    }


    /**
     * {@code a/b - c/d = (ad - bc) / bd}
     * with fallback to unbounded arithmetic.
     */
    public Rational subtract(Rational that) {
        // Same split as add: the bounded path is used only when both operands are bounded.
        if (this.isBounded() && that.isBounded())
            return subtractBounded(this, that);
        else
            return subtractUnbounded(this, that);
    }


    /**
     * Example: 1/2 - 1/3 gives (3 - 2) / 6 = 1/6.
     */
    private static Rational subtractBounded(Rational a, Rational b) {
        try {
            return Rational.of(
                            Math.subtractExact(
                                            Math.multiplyExact(a.getBoundedNumerator(), b.getBoundedDenominator()),
                                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedNumerator())),
                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedDenominator()));
        }
        catch (ArithmeticException e) {
            // The retry computes the same formula without any overflow, so the exact result is
            // returned.
            return subtractUnbounded(a, b);
        }
    }


    private static Rational subtractUnbounded(Rational a, Rational b) {
        return Rational.of(
                        a.getUnboundedNumerator().multiply(b.getUnboundedDenominator()).subtract(
                                        a.getUnboundedDenominator().multiply(b.getUnboundedNumerator())),
                        a.getUnboundedDenominator().multiply(b.getUnboundedDenominator()));
    }


    /**
     * {@code ac / bd}
     * with fallback to unbounded arithmetic.
     */
    public Rational multiply(Rational that) {
        // Same split as add: the bounded path is used only when both operands are bounded.
        if (this.isBounded() && that.isBounded())
            return multiplyBounded(this, that);
        else
            return multiplyUnbounded(this, that);
    }


    /**
     * Example: 2/3 * 3/4 gives 6/12, which of reduces to 1/2. The products are not reduced before
     * the multiplication, so large reduced operands can overflow and take the BigInteger path.
     */
    private static Rational multiplyBounded(Rational a, Rational b) {
        try {
            return Rational.of(
                            Math.multiplyExact(a.getBoundedNumerator(), b.getBoundedNumerator()),
                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedDenominator()));
        }
        catch (ArithmeticException e) {
            // The retry computes the same formula without any overflow, so the exact result is
            // returned.
            return multiplyUnbounded(a, b);
        }
    }


    private static Rational multiplyUnbounded(Rational a, Rational b) {
        return Rational.of(
                        a.getUnboundedNumerator().multiply(b.getUnboundedNumerator()),
                        a.getUnboundedDenominator().multiply(b.getUnboundedDenominator()));
    }


    /** {@code ad / bc}
     * with fallback to unbounded arithmetic.
     */
    public Rational divide(Rational that) {
        // Same split as add: the bounded path is used only when both operands are bounded.
        if (this.isBounded() && that.isBounded())
            return divideBounded(this, that);
        else
            return divideUnbounded(this, that);
    }


    /**
     * Multiplies by the inverse. A zero divisor gives a zero denominator, so of throws. The catch
     * retries in BigInteger, and the BigInteger factory throws the same division by zero error
     * again, so the error still reaches the caller.
     */
    private static Rational divideBounded(Rational a, Rational b) {
        try {
            return Rational.of(
                            Math.multiplyExact(a.getBoundedNumerator(), b.getBoundedDenominator()),
                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedNumerator()));
        }
        catch (ArithmeticException e) {
            // The retry computes the same formula without any overflow, so the exact result is
            // returned.
            return divideUnbounded(a, b);
        }
    }


    /**
     * The denominator may come out negative, e.g. 1 / (-2) gives 1 / -2 here. The BigInteger
     * factory then moves the sign to the numerator.
     */
    private static Rational divideUnbounded(Rational a, Rational b) {
        return Rational.of(
                        a.getUnboundedNumerator().multiply(b.getUnboundedDenominator()),
                        a.getUnboundedDenominator().multiply(b.getUnboundedNumerator()));
    }


    //-------------------------------------------------------------------------
    // comparison

    @Override
    public boolean equals(Object obj) {
        // Comparing parts is enough only because reduced forms are unique. For example, of(2, 4)
        // is stored as 1/2, so it equals of(1, 2).
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        if (obj instanceof Rational) {
            final Rational that = (Rational) obj;
            // Compares long parts only when both sides are bounded. Otherwise it compares as
            // BigInteger, where a long form and a BigInteger form of the same value have equal
            // parts.
            if (this.isBounded() && that.isBounded())
                return (this.getBoundedNumerator() == that.getBoundedNumerator()
                                && this.getBoundedDenominator() == that.getBoundedDenominator());
            else
                return (this.getUnboundedNumerator().equals(that.getUnboundedNumerator())
                                && this.getUnboundedDenominator().equals(that.getUnboundedDenominator()));
        }
        else
            return false;
    }


    /**
     * {@code Long.compare(ad, bc)}
     * with fallback to unbounded arithmetic.
     */
    @Override
    public int compareTo(Rational that) {
        // Compares cross products. This keeps the order of the fractions only because denominators
        // are positive.
        if (this.isBounded() && that.isBounded())
            return compareBounded(this, that);
        else
            return compareUnbounded(this, that);
    }


    /**
     * Example: 91/100 against 9/10 compares 91*10 = 910 with 100*9 = 900 and returns 1.
     */
    private static int compareBounded(Rational a, Rational b) {
        try {
            return Long.compare(
                            Math.multiplyExact(a.getBoundedNumerator(), b.getBoundedDenominator()),
                            Math.multiplyExact(a.getBoundedDenominator(), b.getBoundedNumerator()));
        }
        catch (ArithmeticException e) {
            // The BigInteger retry gives the same sign without any overflow.
            return compareUnbounded(a, b);
        }
    }


    private static int compareUnbounded(Rational a, Rational b) {
        return a.getUnboundedNumerator().multiply(b.getUnboundedDenominator()).compareTo(
                        a.getUnboundedDenominator().multiply(b.getUnboundedNumerator()));
    }


    /**
     * On a tie this instance is returned, not the argument.
     */
    public Rational min(Rational that) {
        return this.compareTo(that) <= 0 ? this : that;
    }


    /**
     * On a tie this instance is returned, not the argument.
     */
    public Rational max(Rational that) {
        return this.compareTo(that) >= 0 ? this : that;
    }


    //-------------------------------------------------------------------------
    // miscellaneous functions

    /**
     * Integer power by repeated squaring; negative powers are computed
     * from the {@linkplain #reciprocal() reciprocal}.
     */
    public Rational power(int power) {
        // Any value to the power 0, zero included, gives ONE. A negative power of zero throws
        // ArithmeticException from reciprocal.
        if (power < 0)
            return reciprocal().power(-power);
        else if (power == 0)
            return ONE;
        else
            return powerPositive(this, power);
    }


    /**
     * Recursion on power / 2 needs about log2(power) multiplications. Example: power 5 squares a^2
     * to a^4 and then multiplies by a once more.
     */
    private static Rational powerPositive(Rational a, int power) {
        if (power == 1)
            return a;
        // Integer division drops the low bit, and the last line adds it back as one extra factor
        // of a when power is odd.
        final Rational result = powerPositive(a, power / 2);
        final Rational result2 = result.multiply(result);
        return power % 2 == 0 ? result2 : result2.multiply(a);
    }


    /** The quotient of the {@link BigInteger#doubleValue} of numerator and denominator. */
    public double doubleValue() { return this.getUnboundedNumerator().doubleValue() / this.getUnboundedDenominator().doubleValue(); }



    //-------------------------------------------------------------------------
    // implementation details
    //
    // representations:
    //
    //    integer with long value            BoundedInteger
    //    integer with BigInteger value      UnboundedInteger
    //    fraction with long parts           BoundedFraction
    //    fraction with BigInteger parts     UnboundedFraction
    //
    //-------------------------------------------------------------------------

    private static class BoundedInteger extends Rational {

        /**
         * The whole value, with an implied denominator of 1.
         */
        private final long value;


        /**
         * Stores the value as given, with no checks, because every long is already a reduced
         * integer.
         */
        public BoundedInteger(long value) {
            this.value = value;
        }


        @Override
        public long getBoundedNumerator() { return value; }

        @Override
        public long getBoundedDenominator() { return 1L; }

        @Override
        public BigInteger getUnboundedNumerator() { return BigInteger.valueOf(value); }

        @Override
        public BigInteger getUnboundedDenominator() { return BigInteger.ONE; }


        @Override
        public boolean isBounded() { return true; }

        @Override
        public boolean isInteger() { return true; }


        @Override
        public Rational negate() {
            // negateExact throws ArithmeticException for Long.MIN_VALUE instead of wrapping
            // around. There is no BigInteger retry here.
            return new BoundedInteger(Math.negateExact(value));
        }

        @Override
        public Rational reciprocal() {
            // Normalized by Rational.of: the value 0 throws, and a negative sign moves to the
            // numerator.
            return Rational.of(1L, value);
        }

        @Override
        public int signum() {
            // Uses the shared long helper, since the sign of an integer is the sign of its value.
            return Rational.signum(value);
        }


        @Override
        public int hashCode() {
            // Hashes like a fraction with denominator 1, so it matches a BoundedFraction(n, 1)
            // that has the same value.
            return Long.hashCode(value) + 31 * Long.hashCode(1l);
        }
    }



    /**
     * Only the BigInteger factory creates this class, for integers outside the long range.
     */
    private static class UnboundedInteger extends Rational {

        private final BigInteger value;


        public UnboundedInteger(BigInteger value) {
            this.value = value;
        }


        @Override
        public long getBoundedNumerator() {
            // longValueExact throws ArithmeticException when the value does not fit a long. This
            // is why callers check isBounded first.
            return value.longValueExact();
        }

        @Override
        public long getBoundedDenominator() { return 1L; }


        @Override
        public BigInteger getUnboundedNumerator() { return value; }

        @Override
        public BigInteger getUnboundedDenominator() { return BigInteger.ONE; }


        @Override
        public boolean isBounded() { return false; }

        @Override
        public boolean isInteger() { return true; }


        @Override
        public Rational negate() {
            // BigInteger negation cannot overflow, so no range check is needed.
            return new UnboundedInteger(value.negate());
        }

        @Override
        public Rational reciprocal() {
            // Rational.of moves the sign of a negative value to the numerator.
            return Rational.of(BigInteger.ONE, value);
        }

        @Override
        public int signum() {
            return value.signum();
        }


        @Override
        public int hashCode() {
            // Built like UnboundedFraction's hash with denominator 1, so an UnboundedFraction with
            // denominator 1 and the same value gets the same hash.
            return value.hashCode() + 31 * BigInteger.ONE.hashCode();
        }
    }


    /**
     * Holds a reduced fraction with long parts. It is built by the long factory, by the BigInteger
     * factory when both parts fit a long, and by negate.
     */
    private static class BoundedFraction extends Rational {

        /**
         * The numerator carries the sign of the whole value.
         */
        private final long numerator;
        /**
         * The denominator is positive in every form that the factories build.
         */
        private final long denominator;


        /**
         * Stores the parts without reducing them or checking signs, so callers must pass reduced
         * parts with a positive denominator.
         */
        public BoundedFraction(long numerator, long denominator) {
            this.numerator = numerator;
            this.denominator = denominator;
        }


        @Override
        public long getBoundedNumerator() { return numerator; }

        @Override
        public long getBoundedDenominator() { return denominator; }


        @Override
        public BigInteger getUnboundedNumerator() { return BigInteger.valueOf(numerator); }

        @Override
        public BigInteger getUnboundedDenominator() { return BigInteger.valueOf(denominator); }


        @Override
        public boolean isBounded() { return true; }

        /**
         * True for forms such as of(5, 1), which the long factory returns as a fraction because
         * gcd(5, 1) is 1.
         */
        @Override
        public boolean isInteger() { return denominator == 1l; }


        @Override
        public Rational negate() {
            // Keeps the denominator, so the form stays reduced. negateExact throws for
            // Long.MIN_VALUE.
            return new BoundedFraction(Math.negateExact(numerator), denominator);
        }


        @Override
        public Rational reciprocal() {
            // A zero numerator has no reciprocal, so this throws the same error as division by
            // zero.
            if (numerator == 0l)
                throw new ArithmeticException("division by zero");
            // Numerator 1 makes the reciprocal a whole number, e.g. 1/3 gives 3. Otherwise of
            // moves the sign, e.g. -2/3 gives of(3, -2), which is -3/2.
            if (numerator == 1l)
                return new BoundedInteger(denominator);
            else
                return Rational.of(denominator, numerator);

        }

        @Override
        public int signum() {
            // The denominator is positive, so the sign of the fraction is the sign of the
            // numerator.
            return Rational.signum(numerator);
        }


        @Override
        public int hashCode() {
            // Two reduced fractions with equal parts get the same hash, which matches what equals
            // tests on the bounded path.
            return Long.hashCode(numerator) + 31 * Long.hashCode(denominator);
        }
    }


    /**
     * Only the BigInteger factory creates this class, when at least one part does not fit a long.
     */
    private static class UnboundedFraction extends Rational {

        /**
         * The numerator carries the sign of the whole value.
         */
        private final BigInteger numerator;
        private final BigInteger denominator;


        public UnboundedFraction(BigInteger numerator, BigInteger denominator) {
            this.numerator = numerator;
            this.denominator = denominator;
        }


        /**
         * Throws ArithmeticException when the part does not fit a long.
         */
        @Override
        public long getBoundedNumerator() { return numerator.longValueExact(); }

        @Override
        public long getBoundedDenominator() { return denominator.longValueExact(); }


        @Override
        public BigInteger getUnboundedNumerator() { return numerator; }

        @Override
        public BigInteger getUnboundedDenominator() { return denominator; }


        @Override
        public boolean isBounded() { return false; }

        @Override
        public boolean isInteger() { return denominator.equals(BigInteger.ONE); }


        @Override
        public Rational negate() {
            // The denominator stays the same, so the result is still reduced.
            return new UnboundedFraction(numerator.negate(), denominator);
        }


        @Override
        public Rational reciprocal() {
            // A zero numerator has no reciprocal, so this throws the same error as division by
            // zero.
            if (numerator.equals(BigInteger.ZERO))
                throw new ArithmeticException("division by zero");
            // Numerator 1 means the denominator is the whole reciprocal. That denominator is
            // outside the long range here, otherwise the factory would have made a bounded form,
            // so the integer form fits.
            if (numerator.equals(BigInteger.ONE))
                return new UnboundedInteger(denominator);
            else
                return Rational.of(denominator, numerator);
        }

        @Override
        public int signum() {
            // The denominator is positive, so the sign of the fraction is the sign of the
            // numerator.
            return numerator.signum();
        }


        @Override
        public int hashCode() {
            return numerator.hashCode() + 31 * denominator.hashCode();
        }
    }


    //-------------------------------------------------------------------------
    // special constants

    public static final Rational ZERO = of(0);
    /**
     * These constants are built with the long factories only, which are safe to call while the
     * class is still being initialized.
     */
    public static final Rational ONE = of(1);
    public static final Rational HALF = of(1, 2);

    //-------------------------------------------------------------------------
    // helpers

    private static long gcd(long u0, long v0) {
        // Euclid's algorithm on absolute values, so signs do not change the result. Example: (6,
        // 4) becomes (4, 2), then (2, 0), which gives 2. gcd(n, 0) is |n|.
        long u = Math.abs(u0);
        long v = Math.abs(v0);
        while (v != 0) {
            long r = v;
            v = u % v;
            u = r;
        }
        return u;
    }


    private static int signum(long a) {
        // Returns -1, 0 or 1 from a plain comparison, so every long value is handled without
        // subtraction.
        return a > 0L ? 1 : a == 0L ? 0 : -1;
    }


    /**
     * Static fields are set in textual order, so these are still null while ZERO, ONE and HALF are
     * built. The BigInteger factory must not run before this point.
     */
    private static final BigInteger MIN_BOUNDED = BigInteger.valueOf(Long.MIN_VALUE);
    private static final BigInteger MAX_BOUNDED = BigInteger.valueOf(Long.MAX_VALUE);


    private static boolean isBounded(BigInteger n) {
        // Inclusive range check, so Long.MIN_VALUE and Long.MAX_VALUE count as bounded.
        return MIN_BOUNDED.compareTo(n) <= 0 && MAX_BOUNDED.compareTo(n) >= 0;
    }


    public static void main(String[] args) {
        // Prints 1, since 91/100 is greater than 9/10 (910 against 900).
        System.out.println(of(91, 100).compareTo(of(9, 10)));
    }

}
