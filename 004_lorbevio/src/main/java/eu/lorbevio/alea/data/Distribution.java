package eu.lorbevio.alea.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * Finite distribution.
 * Models a {@linkplain #probs finite map} from {@code V} to {@link Rational}.
 */
public class Distribution<V>
{

    //-------------------------------------------------------------------------
    private final Map<V, Rational> probs;


    private Distribution(Map<V, Rational> probs)
    {
        this.probs = Objects.requireNonNull(probs);
        // Checked only with assertions enabled: the map must hold probabilities in [0, 1] that sum
        // to exactly one.
        assert isValid();
    }

    /**
     * Exact Rational arithmetic allows an equality test against ONE; no rounding tolerance is
     * needed.
     */
    private boolean isValid()
    {
        Rational sum = Rational.ZERO;
        for (Rational p : probs.values()) {
            if (p.compareTo(Rational.ZERO) < 0)
                return false;
            if (p.compareTo(Rational.ONE) > 0)
                return false;
            sum = sum.add(p);
        }
        return sum.equals(Rational.ONE);
    }


    //-------------------------------------------------------------------------
    @Override
    public String toString()
    {
        return probs.toString();
    }


    //-------------------------------------------------------------------------
    /**
     * The finite support set of this distribution.
     */
    public Set<V> support()
    {
        // A live view of the backing map, so changes to it change this distribution.
        return probs.keySet();
    }


    /** Returns the probability for a value, or {@link Rational#ZERO}. */
    public Rational get(V v)
    {
        return probs.getOrDefault(v, Rational.ZERO);
    }


    /** Direct access to the {@linkplain #probs finite map}. */
    public Map<V, Rational> getProbabilities()
    {
        // Not copied; writes through this map can break the sum-to-one invariant without any
        // check.
        return probs;
    }


    //-------------------------------------------------------------------------
    /** The degenerate distribution with probability 1 for exactly one value, zero otherwise. */
    public static <V> Distribution<V> delta(V v)
    {
        // Goes through the varargs overload, so it yields a singleton map with probability ONE.
        return uniform(v);
    }


    /** The uniform distribution over exactly the given values. */
    @SafeVarargs
    public static <V> Distribution<V> uniform(V... values)
    {
        return uniform(Arrays.asList(values));
    }


    /** The uniform distribution over exactly the given values. */
    public static <V> Distribution<V> uniform(Collection<? extends V> values)
    {
        // Duplicate values in the collection count toward n, and their probabilities add up in the
        // map, e.g. [1, 1, 2] gives 1 at 2/3.
        int n = values.size();
        if (n == 0)
            throw new IllegalArgumentException(values.toString());

        // One value needs no division and gets an immutable singleton map.
        if (n == 1)
            return new Distribution<>(Collections.singletonMap(values.iterator().next(), Rational.ONE));

        // Example: three values each receive 1/3.
        Rational p = Rational.of(1, n);
        Map<V, Rational> probs = new HashMap<>();
        for (V value : values)
            probs.merge(value, p, Rational::add);
        return new Distribution<>(probs);
    }


    /** The Bernoulli distribution with the given probability for Boolean.TRUE. */
    public static Distribution<Boolean> bernoulli(Rational p)
    {
        return bernoulli(p, true, false);
    }


    /** The Bernoulli distribution with 1/2 probability for true. */
    public static Distribution<Boolean> bernoulli()
    {
        return bernoulli(Rational.HALF);
    }


    /** The Bernoulli distribution with the given probability for {@code vTrue}. */
    public static <T> Distribution<T> bernoulli(Rational p, T vTrue, T vFalse)
    {
        Map<T, Rational> probs = new HashMap<>();
        // If vTrue equals vFalse, the second put overwrites the first and the map holds only 1 -
        // p.
        probs.put(vTrue, p);
        probs.put(vFalse, Rational.ONE.subtract(p));
        return new Distribution<>(probs);
    }


    //-------------------------------------------------------------------------
    /**
     * Mixes this distribution with the value {@code vTrue}: all probabilities of
     * this distribution are scaled by {@code 1 - p}, and {@code vTrue} additionally
     * gains the probability {@code p}.
     */
    public Distribution<V> except(Rational p, V vTrue)
    {
        // Example: p = 1/4 scales every old probability by 3/4, and vTrue gains 1/4 on top of any
        // mass it already had.
        Rational p_ = Rational.ONE.subtract(p);
        Map<V, Rational> probs = new HashMap<>();
        for (Entry<V, Rational> e : this.probs.entrySet())
            probs.put(e.getKey(), e.getValue().multiply(p_));
        // Merging instead of putting keeps the old scaled mass when vTrue is already in the
        // support.
        probs.merge(vTrue, p, Rational::add);
        return new Distribution<>(probs);
    }


    //-------------------------------------------------------------------------
    /**
     * Functional style transformation of this distribution. The resulting support
     * is the image of the support of this distribution; the probabilities of
     * values with the same image are added.
     */
    public <W> Distribution<W> map(Function<? super V, ? extends W> function)
    {
        // A single entry always has probability ONE, so the image needs no merging and can be an
        // immutable singleton.
        if (probs.size() == 1) {
            Entry<V, Rational> first = probs.entrySet().iterator().next();
            return new Distribution<W>(Collections.singletonMap(function.apply(first.getKey()), first.getValue()));
        }

        Map<W, Rational> result = new HashMap<>();
        for (Entry<V, Rational> e : probs.entrySet()) {
            // Values with the same image are merged by adding their probabilities.
            result.merge(function.apply(e.getKey()), e.getValue(), Rational::add);
        }
        return new Distribution<>(result);
    }


    /**
     * Lifts the given V,W function to a distribution (V,W) function,
     * assuming independence of both distributions.
     */
    public <W, X> Distribution<X> zipWith(BiFunction<? super V, ? super W, ? extends X> bivalueFunction,
                    Distribution<W> otherDistribution) {
        Map<X,Rational> result = new HashMap<>();
        for (Entry<V,Rational> e1 : probs.entrySet()) {
            for (Entry<W,Rational> e2 : otherDistribution.probs.entrySet()) {
                // Independence: each pair gets the product of its two probabilities, and pairs
                // with the same result are summed.
                result.merge(bivalueFunction.apply(e1.getKey(), e2.getKey()),
                        e1.getValue().multiply(e2.getValue()),
                        Rational::add);
            }
        }
        return new Distribution<>(result);
    }


    /**
     * Monadic bind operation of distributions. Conditional dependency
     * of a distribution for a value of another distribution.
     *
     * @param function A function that maps the {@link #probs support} of this
     *  distribution to new distributions.
     */
    public <W> Distribution<W> flatMap(Function<? super V, Distribution<W>> function)
    {
        // A single entry has probability ONE, so the function's distribution is returned as is and
        // not rescaled.
        if (probs.size() == 1) {
            Entry<V,Rational> p1 = probs.entrySet().iterator().next();
            assert p1.getValue().equals(Rational.ONE);
            return function.apply(p1.getKey());
        }

        Map<W, Rational> result = new HashMap<>();
        for (Entry<V,Rational> e1 : probs.entrySet()) {
            Rational p1 = e1.getValue();
            // Every value in the support is passed to the function, and each returned distribution
            // is weighted by p1.
            Distribution<W> d2 =  function.apply(e1.getKey());
            for (Entry<W, Rational> e2 : d2.probs.entrySet())
                result.merge(e2.getKey(), p1.multiply(e2.getValue()), Rational::add);
        }
        return new Distribution<>(result);
    }


    /**
     * Lifts the given V,V function to a distribution (V,V) function,
     * using this distribution for <em>both</em> operands.
     * @see #zipWith(BiFunction, Distribution) zipWith
     */
    public Distribution<V> squareWith(BinaryOperator<V> bivalueFunction)
    {
        // Both operands come from independent copies of this distribution, not from one shared
        // draw.
        return zipWith(bivalueFunction, this);
    }


    /**
     * Lifts the given V,V function to a distribution (V,V) function,
     * combining {@code power} independent copies of this distribution.
     * @see #squareWith(BinaryOperator)
     * @see #zipWith(BiFunction, Distribution) zipWith
     *
     * @throws IllegalArgumentException if {@code power &le; 0}
     */
    public Distribution<V> powerWith(BinaryOperator<V> bivalueFunction, int power)
    {
        // Zero copies have no neutral element for an arbitrary operator, so power must be at least
        // one.
        if (power <= 0)
            throw new IllegalArgumentException(power + " <= 0");
        if (power == 1)
            return this;

        // Squaring by halves keeps the number of convolutions logarithmic. Example: power 5
        // squares power 2 and then combines one more copy.
        Distribution<V> result = powerWith(bivalueFunction, power / 2).squareWith(bivalueFunction);
        if (power % 2 == 1)
            result = zipWith(bivalueFunction, result);
        return result;
    }


    //-------------------------------------------------------------------------
    /**
     * Combinatorial product of distributions:
     * <ul>
     * <li>the support is the set of combinations
     *  of the {@link #support() supports} of the individual distributions</li>
     * <li>the probability of a combination is the product of the
     *  respective probabilities of the distributions (assuming independence)</li>
     * </ul>
     * The produced Map objects are fresh and exclusive.
     */
    public static <K,V> Distribution<Map<K,V>> product(Map<K,Distribution<V>> coordinates)
    {
        // initial unit distribution
        Distribution<Map<K,V>> result = Distribution.delta(Collections.emptyMap());
        // map coordinates via init
        for (final Map.Entry<K,Distribution<V>> entry : coordinates.entrySet()) {
            // Each step builds a fresh map from init, so earlier support entries are never changed
            // by later coordinates.
            result = result.flatMap(init -> entry.getValue().map(value -> {
                Map<K,V> next = new HashMap<>(init);
                next.put(entry.getKey(), value);
                return next;
            }));
        }
        return result;
    }


    /**
     * Cartesian product of distributions
     * <ul>
     * <li>the support is the set of lists whose element at each index is taken
     *  from the {@link #support() support} of the distribution at the same index
     *  in {@code coordinates}</li>
     * <li>the probability of a list is the product of the
     *  respective probabilities of its elements (assuming independence)</li>
     * </ul>
     */
    public static <V> Distribution<List<V>> product(List<Distribution<V>> coordinates)
    {
        // initial unit distribution
        Distribution<List<V>> result = Distribution.delta(Collections.emptyList());
        // map coordinates via init
        for (final Distribution<V> distribution : coordinates) {
            // Elements are appended in list order, so index i always comes from
            // coordinates.get(i).
            result = result.flatMap(init -> distribution.map(v -> {
                List<V> next = new ArrayList<>(init);
                next.add(v);
                return next;
            }));
        }
        return result;
    }


    /**
     * Product of distributions like {@link #product(List)}, but collecting
     * the values into sets.
     */
    public static <V> Distribution<Set<V>> product(Set<Distribution<V>> coordinates)
    {
        // initial unit distribution
        Distribution<Set<V>> result = Distribution.delta(Collections.emptySet());
        // map coordinates via init
        for (final Distribution<V> distribution : coordinates) {
            result = result.flatMap(init -> distribution.map(v -> {
                // Equal values from different coordinates collapse into one set element, so sets
                // of different sizes can appear.
                Set<V> next = new HashSet<>(init);
                next.add(v);
                return next;
            }));
        }
        return result;
    }


    //-------------------------------------------------------------------------
    /* Useful operations in the special case {@code V = Rational}. */

    /** Mean value. */
    public static Rational mean(Distribution<Rational> d)
    {
        Rational result = Rational.ZERO;
        for (Entry<Rational, Rational> e : d.probs.entrySet())
            result = result.add(e.getKey().multiply(e.getValue()));
        return result;
    }


    //-------------------------------------------------------------------------
    /** numerically naive sampling */
    public V sample(Random random)
    {
        double p = 0;
        // nextDouble lies in [0, 1). Falling through the loop returns the last entry, which covers
        // double rounding that leaves the running sum below ptry.
        double ptry = random.nextDouble();
        // Stays null only when the map is empty, and the invariant rules that out.
        V coin = null;
        for (Entry<V, Rational> e : probs.entrySet()) {
            p += e.getValue().doubleValue();
            coin = e.getKey();
            if (p > ptry)
                break;
        }
        return coin;
    }


    //-------------------------------------------------------------------------
    /**
     * A random variable for this distribution, built as a binary tree
     * of coin flips that split the support into two parts.
     */
    public RandomVariable<V> sample()
    {
        // Only entries with positive probability take part in the tree.
        Map<V,Rational> positive = new HashMap<>();
        for (Entry<V,Rational> e : probs.entrySet())
            if (e.getValue().compareTo(Rational.ZERO) > 0)
                positive.put(e.getKey(), e.getValue());
        return sample(positive);
    }


    private static <V> RandomVariable<V> sample(Map<V,Rational> probs)
    {
        final double coinFlip;
        final RandomVariable<V> coinT, coinF;

        if (probs.size() == 1) {
            V v = probs.keySet().iterator().next();
            assert probs.get(v).equals(Rational.ONE);
            return new RandomVariable<V>()
            {
                @Override
                public V sample(Random random) { return v; }
                @Override
                public String toString() { return String.valueOf(v); }
            };
        }
        else {
            assert probs.size() > 1;
            {
                // Entries go into part1 until the running sum reaches at least 1/2, and the rest
                // go into part2. HashMap iteration order decides the split.
                Map<V,Rational> part1 = new HashMap<>();
                Map<V,Rational> part2 = new HashMap<>();
                Rational sum = Rational.ZERO;
                boolean less = true;
                V last = null;
                for (Entry<V,Rational> e : probs.entrySet()) {
                    if (less) {
                        part1.put(e.getKey(), e.getValue());
                        sum = sum.add(e.getValue());
                        less = sum.compareTo(Rational.HALF) < 0;
                        last = e.getKey();
                    }
                    else {
                        part2.put(e.getKey(), e.getValue());
                    }
                }
                // keep both parts non-empty so that the recursion terminates
                if (part2.isEmpty()) {
                    // When part1 took every entry, its last key is moved over so that neither
                    // branch is empty.
                    Rational moved = part1.remove(last);
                    part2.put(last, moved);
                    sum = sum.subtract(moved);
                }
                // Each part is rescaled into a conditional distribution that sums to one. This
                // holds because both sums are nonzero whenever every entry is positive.
                norm(part1, sum);
                norm(part2, Rational.ONE.subtract(sum));
                // The branch probability is rounded to double once per node, so sampling is only
                // approximate.
                coinFlip = sum.doubleValue();
                coinT = sample(part1);
                coinF = sample(part2);
            }
        }
        return new RandomVariable<V>() {
            @Override
            public V sample(Random random) { return (random.nextDouble() < coinFlip ? coinT : coinF).sample(random); }
            @Override
            public String toString() { return coinFlip + " ? (" + coinT + ") : (" + coinF + ")"; }
        };
    }


    /**
     * Rescales in place through setValue, so the map must be mutable, as the HashMaps in the
     * caller are.
     */
    private static void norm(final Map<?,Rational> probs, Rational z)
    {
        for (Entry<?,Rational> e : probs.entrySet())
            e.setValue(e.getValue().divide(z));
    }


    //-------------------------------------------------------------------------
    /**
     * Binomial distribution with {@code n} trials and success probability {@code p},
     * computed exactly over {@link Rational}.
     */
    public static Distribution<Integer> binomial(int n, Rational p)
    {
        Map<Integer, Rational> probs = new HashMap<>();

        // Starts at C(n,0) = 1. The update multiplies by (n-k)/(k+1) before dividing, which keeps
        // every step an exact integer: C(n,k+1) = C(n,k)(n-k)/(k+1).
        BigInteger n_choose_k = BigInteger.ONE;
        Rational p0 = Rational.ONE.subtract(p);
        Rational powp = Rational.ONE;

        for (int k = 0; k <= n; k++) {
            // P(k) = C(n,k) p^k (1-p)^(n-k). Example: n = 2, p = 1/2 gives 1/4, 1/2, 1/4. The power
            // of 1-p is taken at each step, with no division by 1-p, which is zero for p = 1.
            probs.put(k, powp.multiply(p0.power(n - k)).multiply(Rational.of(n_choose_k)));
            n_choose_k = n_choose_k.multiply(BigInteger.valueOf(n - k)).divide(BigInteger.valueOf(k + 1));
            powp = powp.multiply(p);
        }
        return new Distribution<>(probs);
    }


    public static void main(String[] args)
    {
        System.out.println(binomial(20, Rational.HALF));
    }

}
