/*
 * Provides the built-in functions and probability distributions of the language, keyed by operator
 * token or by name, for both type checking and evaluation. Each implementation answers two
 * questions: getRanges lists the possible result types for an argument type, and apply computes a
 * value, returning an empty Optional when the argument is outside its domain. Arguments of
 * functions with several operands arrive as one tuple value and are taken apart with pattern
 * variables. Small building blocks are combined to form each entry: signature tables, an orElse
 * fallback, and a Semigroup wrapper that folds collections. The constructor fills both maps once,
 * and the lookup methods only read them afterwards.
 */
package eu.lorbevio.alea.sema;

import static eu.lorbevio.alea.data.DataFactory.bool;
import static eu.lorbevio.alea.data.DataFactory.boolType;
import static eu.lorbevio.alea.data.DataFactory.nan;
import static eu.lorbevio.alea.data.DataFactory.natType;
import static eu.lorbevio.alea.data.DataFactory.number;
import static eu.lorbevio.alea.data.DataFactory.tuple;
import static eu.lorbevio.alea.data.DataPatterns.collection;
import static eu.lorbevio.alea.data.DataPatterns.collectionType;
import static eu.lorbevio.alea.data.DataPatterns.number;
import static eu.lorbevio.alea.data.DataPatterns.numberOrNaN;
import static eu.lorbevio.alea.data.DataPatterns.tuple;
import static eu.lorbevio.alea.data.DataPatterns.tupleType;
import static java.util.Optional.empty;
import static java.util.Optional.of;

import eu.lorbevio.alea.data.Bag;
import eu.lorbevio.alea.data.Data.BagValue;
import eu.lorbevio.alea.data.Data.CollectionType;
import eu.lorbevio.alea.data.Data.CollectionValue;
import eu.lorbevio.alea.data.Data.DistributionId;
import eu.lorbevio.alea.data.Data.FunctionId;
import eu.lorbevio.alea.data.Data.ListValue;
import eu.lorbevio.alea.data.Data.NaNValue;
import eu.lorbevio.alea.data.Data.NumberValue;
import eu.lorbevio.alea.data.Data.NumericType;
import eu.lorbevio.alea.data.Data.PseudoNumberValue;
import eu.lorbevio.alea.data.Data.RecordValue;
import eu.lorbevio.alea.data.Data.SetValue;
import eu.lorbevio.alea.data.Data.Shape;
import eu.lorbevio.alea.data.Data.TaggedValue;
import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.DataPatterns;
import eu.lorbevio.alea.data.Distribution;
import eu.lorbevio.alea.data.Rational;
import eu.lorbevio.alea.data.Types;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.tools.paisley.Variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public class Library {

    /**
     * Functions keyed by id. Because define uses put, registering the same id twice keeps only the
     * later implementation.
     */
    private final Map<FunctionId, FunctionImplementation> definitions = new HashMap<>();

    /**
     * Distributions keyed by id, filled only by the define overload that takes a
     * DistributionImplementation.
     */
    private final Map<DistributionId, DistributionImplementation> distributions = new HashMap<>();

    /**
     * Numeric types cached once so the signature tables below can share them.
     */
    private final NumericType boolType = DataFactory.boolType();
    private final NumericType natType = DataFactory.natType();
    private final NumericType intType = DataFactory.intType();
    private final NumericType ratType = DataFactory.ratType();

    public Library() {

        // Addition of two numbers of equal type (nat, int or rat). If the argument is not such a
        // pair, two bags are merged with Bag::add. The result bag is optional only when both
        // operands are optional (b1 & b2), and its element type is the join of both. The Semigroup
        // wrapper also sums a whole collection, giving 0 for an empty one; e.g. the list [1, 2, 3]
        // folds as 1+2=3, then 3+3=6.
        define(TokenType.PLUS, new Semigroup(
                new NumberHomomorphicBinary(Rational::add, natType, intType, ratType)
                        .orElse(new BagBinary(
                                (b1, b2) -> b1 & b2,
                                Types::join,
                                Bag::add)),
                DataFactory.number(0),
                true));

        // A pair is subtracted. Any argument the binary part does not match falls through to unary
        // negation. Neither part registers a nat signature.
        define(TokenType.MINUS,
                new NumberHomomorphicBinary(Rational::subtract, intType, ratType)
                        .orElse(
                               new NumberHomomorphicUnary(Rational::negate, intType, ratType))
        );

        // Product of a pair, or of a collection folded from the left, with 1 as the result for an
        // empty collection.
        define(TokenType.MULT, new Semigroup(
                new NumberHomomorphicBinary(Rational::multiply, natType, intType, ratType),
                DataFactory.number(1),
                true));

        // Only a rat signature is registered. If Rational.divide throws ArithmeticException,
        // NumberHomomorphicBinary turns that into NaN.
        define(TokenType.DIV, new NumberHomomorphicBinary(Rational::divide, ratType));

        // nat^nat gives nat from the homomorphic signature. The setup consumer adds (rat, int) ->
        // rat. power rejects exponents that are not integers.
        define(TokenType.POW, new NumberHomomorphicBinary(Library::power, p -> p.addSignature(ratType, intType, ratType),
                natType));

        // No neutral element is given, so folding an empty collection yields an empty Optional.
        // Semigroup.getRanges also offers collection typing only for non-optional collections.
        define("min",
                new Semigroup(new NumberHomomorphicBinary(Rational::min, boolType, natType, intType, ratType), true));

        // The setup adds the mixed pairs (nat, int) and (int, nat) with result nat. In these
        // signatures the maximum of a nat and an int is typed nat.
        define("max", new Semigroup(new NumberHomomorphicBinary(Rational::max, poly -> {
            poly.addSignature(natType, intType, natType);
            poly.addSignature(intType, natType, natType);
        }, boolType, intType, ratType), true));

        // Boolean or, computed as max. Otherwise two sets are united; the result is optional only
        // if both operands are, and its element type is the join. An empty collection folds to 0.
        define(TokenType.OR, new Semigroup(
                new NumberHomomorphicBinary(Rational::max, boolType).orElse(
                        new SetBinary(
                                (b1, b2) -> b1 & b2,
                                Types::join,
                                (s1, s2) -> {
                                    // A fresh set is built so neither operand set is changed.
                                    Set<Value> result = new HashSet<>();
                                    result.addAll(s1);
                                    result.addAll(s2);
                                    return result;
                                })),
                DataFactory.number(0),
                true));

        // Boolean and, computed as min. Otherwise sets are intersected: the result is optional if
        // either operand is (b1 | b2), and its element type is the meet. An empty collection folds
        // to 1.
        define(TokenType.AND, new Semigroup(
                new NumberHomomorphicBinary(Rational::min, boolType).orElse(
                        new SetBinary(
                                (b1, b2) -> b1 | b2,
                                Types::meet,
                                (s1, s2) -> {
                                    Set<Value> result = new HashSet<>();
                                    result.addAll(s1);
                                    // retainAll keeps only the elements of s1 that s2 also
                                    // contains.
                                    result.retainAll(s2);
                                    return result;
                                })),
                DataFactory.number(1),
                true));

        // For bool and nat operands this is subtraction cut off at zero. For two sets it is set
        // difference, whose optionality and element type follow the first rule set used for union.
        define(TokenType.WITHOUT,
                new AdHocPolymorphicFunction() {
                    {
                        addSignature(boolType, boolType, boolType);
                        addSignature(natType, natType, natType);
                    }

                    @Override
                    public Optional<Value> apply(Value argument) {
                        // Clamping to zero keeps the result inside nat and bool. For example, 2
                        // without 5 gives -3, which becomes 0.
                        return applyNumeric((l, r) -> l.subtract(r).max(Rational.ZERO), argument);
                    }
                }
                        .orElse(new SetBinary(
                                (b1, b2) -> b1 & b2,
                                Types::join,
                                (s1, s2) -> {
                                    Set<Value> result = new HashSet<>();
                                    result.addAll(s1);
                                    // removeAll drops every element of s1 that also occurs in s2.
                                    result.removeAll(s2);
                                    return result;
                                })));

        // Integer division truncating toward zero, e.g. -7 div 2 = -3 and 7/2 div 1 = 3. Division
        // by zero throws ArithmeticException, which applyNumeric turns into NaN.
        define(TokenType.IDIV,
                new AdHocPolymorphicFunction() {
                    {
                        // A nat pair gives nat, and a rat divided by a nat gives int, since the
                        // quotient is truncated to a whole number.
                        addSignature(natType, natType, natType);
                        addSignature(ratType, natType, intType);
                    }

                    @Override
                    public Optional<Value> apply(Value argument) {
                        return applyNumeric((l, r) -> {
                            // The exact quotient is truncated, so non-integer operands are
                            // divided as well.
                            final Rational q = l.divide(r);
                            // A quotient that fits the bounded representation uses native
                            // division. The unbounded path gives the same truncated quotient for
                            // any size.
                            if (q.isBounded()) {
                                return Rational.of(q.getBoundedNumerator() / q.getBoundedDenominator());
                            } else {
                                return Rational.of(q.getUnboundedNumerator().divide(q.getUnboundedDenominator()));
                            }
                        }, argument);
                    }
                });

        define(TokenType.MOD,
                new AdHocPolymorphicFunction() {
                    {
                        // A nat divisor makes every remainder nat for nat and int dividends, while
                        // a rat dividend keeps a rat remainder.
                        addSignature(natType, natType, natType);
                        addSignature(intType, natType, natType);
                        addSignature(ratType, natType, ratType);
                    }

                    // Trace for 7/2 mod 1: 7*1 = 7 is reduced modulo 2*1 = 2, giving 1, and that
                    // is put over 2*1, giving 1/2. BigInteger.mod throws ArithmeticException
                    // whenever the modulus l.den*r.num is not positive, and applyNumeric turns
                    // that into NaN.
                    @Override
                    public Optional<Value> apply(Value argument) {
                        // The remainder is never negative for a positive divisor, e.g. -7 mod 3 = 2
                        // and 7/2 mod 1 = 1/2: l - r * floor(l / r) over the common denominator.
                        // A zero divisor throws ArithmeticException, which gives NaN.
                        return applyNumeric((l, r) -> Rational.of(
                                l.getUnboundedNumerator().multiply(r.getUnboundedDenominator())
                                        .mod(l.getUnboundedDenominator().multiply(r.getUnboundedNumerator())),
                                l.getUnboundedDenominator().multiply(r.getUnboundedDenominator())), argument);
                    }
                });

        // Unary, so the argument is a single number rather than a pair. An int maps to nat and a
        // bool maps to itself.
        define("abs",
                new AdHocPolymorphicFunction() {
                    {
                        addSignature(boolType, boolType);
                        addSignature(intType, natType);
                        addSignature(ratType, ratType);
                    }

                    @Override
                    public Optional<Value> apply(Value argument) {
                        // NaN stays NaN through applyNumeric.
                        return applyNumeric((l) -> l.abs(), argument);
                    }
                });

        // A nat maps to bool because its sign is only 0 or 1. A rat maps to int: -1, 0 or 1.
        define("sign",
                new AdHocPolymorphicFunction() {
                    {
                        addSignature(natType, boolType);
                        addSignature(ratType, intType);
                    }

                    @Override
                    public Optional<Value> apply(Value argument) {
                        // Rational.of(signum()) gives -1, 0 or 1.
                        return applyNumeric((l) -> Rational.of(l.signum()), argument);
                    }
                });

        // All six comparisons come from one partial order, leq. Each shuffle turns leq into the
        // wanted predicate. Equality needs leq in both directions.
        define(TokenType.EQ,
                new BasedOnLessOrEqual(cmp -> (l, r) -> cmp.test(l, r) && cmp.test(r, l)));

        // NEQ is exactly the negation of EQ. Because leq is partial, two sets such as {1} and {2}
        // give EQ false and NEQ true, while LT and GT are both false.
        define(TokenType.NEQ,
                new BasedOnLessOrEqual(cmp -> (l, r) -> !cmp.test(l, r) || !cmp.test(r, l)));

        define(TokenType.LEQ, new BasedOnLessOrEqual(cmp -> cmp));

        // GEQ is leq with the operands swapped.
        define(TokenType.GEQ, new BasedOnLessOrEqual(cmp -> (l, r) -> cmp.test(r, l)));

        // Strict order: leq one way and not the other. For example, {1} LT {1, 2} holds.
        define(TokenType.LT, new BasedOnLessOrEqual(cmp -> (l, r) -> cmp.test(l, r) && !cmp.test(r, l)));

        define(TokenType.GT, new BasedOnLessOrEqual(cmp -> (l, r) -> cmp.test(r, l) && !cmp.test(l, r)));

        // The three constructors take a tuple of any length and build a collection of the matching
        // shape from its components.
        define("set", new CollectionConstructor(Shape.Set, DataFactory::set));

        define("bag", new CollectionConstructor(Shape.Bag, DataFactory::bag));

        define("list", new CollectionConstructor(Shape.List, DataFactory::list));

        // Maps a bag to the bag of its multiplicities as numbers. The range keeps the optional
        // flag of the input bag type and has nat elements.
        define("mults", new FunctionImplementation() {
            @Override
            public Collection<Type> getRanges(Type argument) {
                // Only bag types are accepted. Every other type has no range.
                if (argument instanceof CollectionType) {
                    CollectionType collection = (CollectionType) argument;
                    if (collection.get_shape() == Shape.Bag) {
                        return Collections
                                .singletonList(new CollectionType(Shape.Bag, collection.get_optional(), natType()));
                    }
                }
                return Collections.emptyList();
            }

            @Override
            public Optional<Value> apply(Value value) {
                if (value instanceof BagValue) {
                    final BagValue bag = (BagValue) value;
                    // The predicate passed to mults is false for NaN elements. The counts are then
                    // mapped to number values.
                    return Optional.of(new BagValue(bag
                            .get_elements().mults(e -> !(e instanceof NaNValue))
                            .map(DataFactory::number)));
                }
                return Optional.empty();
            }

        });

        // Builds the inclusive integer set from..to. For example, 2 and 5 give diff 3 and the set
        // {2, 3, 4, 5}. When to < from, diff is negative, the loop does not run, and the set is
        // empty. That is why both signatures return an optional set.
        define("setrange", new AdHocPolymorphicFunction() {
            {
                addSignature(natType, natType, new CollectionType(Shape.Set, Boolean.valueOf(true), natType));
                addSignature(intType, intType, new CollectionType(Shape.Set, Boolean.valueOf(true), intType));
            }

            @Override
            public Optional<Value> apply(Value value) {
                final Variable<Rational> var1 = new Variable<>();
                final Variable<Rational> var2 = new Variable<>();
                if (tuple(number(var1), number(var2)).match(value)) {
                    final Rational from = var1.getValue();
                    final Rational to = var2.getValue();
                    // Bounds that are not integers give an empty Optional instead of a set.
                    if (from.isInteger() && to.isInteger()) {
                        // intValueExact throws ArithmeticException when the difference does not
                        // fit an int. The exception propagates from apply.
                        final int diff = to.getUnboundedNumerator().subtract(from.getUnboundedNumerator())
                                .intValueExact();
                        final SetValue result = new SetValue();
                        for (int i = 0; i <= diff; i++)
                            result.get_elements().add(number(from.add(Rational.of(i))));
                        return of(result);
                    }
                }
                return empty();
            }
        });

        // Samples one element of a collection with equal weight.
        define("uniform", new DistributionImplementation() {
            @Override
            public Collection<Type> getRanges(Type argument) {
                if (argument instanceof CollectionType) {
                    CollectionType collection = (CollectionType) argument;
                    // Optional collection types may be empty, and nothing can be drawn from them,
                    // so only non-optional types get the element type as their range.
                    if (!collection.get_optional())
                        return Collections.singletonList(collection.get_element());
                }
                return Collections.emptyList();
            }

            @Override
            public Optional<Distribution<Value>> apply(Value argument) {
                if (argument instanceof ListValue)
                    return of(Distribution.uniform(((ListValue) argument).get_elements()));
                if (argument instanceof BagValue)
                    throw new Error("FIXME");
                if (argument instanceof SetValue)
                    return of(Distribution.uniform(((SetValue) argument).get_elements()));
                return empty();
            }
        });

        // Any numeric argument type yields bool. The probability is the argument itself.
        define("bernoulli", new DistributionImplementation() {
            @Override
            public Collection<Type> getRanges(Type argument) {
                if (argument instanceof NumericType)
                    return Collections.singletonList(boolType());
                return Collections.emptyList();
            }

            @Override
            public Optional<Distribution<Value>> apply(Value argument) {
                if (argument instanceof NumberValue) {
                    // clamp the probability to [0, 1]
                    Rational p = ((NumberValue) argument).get_value();
                    // For example, -1/2 becomes 0 and 3/2 becomes 1.
                    if (p.compareTo(Rational.ZERO) < 0) p = Rational.ZERO;
                    if (p.compareTo(Rational.ONE) > 0) p = Rational.ONE;
                    return of(Distribution.bernoulli(p, bool(true), bool(false)));
                }
                // A NaN probability yields a distribution concentrated on that NaN value.
                if (argument instanceof NaNValue)
                    return of(Distribution.delta(argument));
                return empty();
            }
        });

        // binomial(n, p) counts successes among n trials. Its single signature is (nat, rat) ->
        // nat.
        define("binomial", new AdHocPolymorphicDistribution() {
            {
                addSignature(natType, ratType, natType);
            }

            @Override
            public Optional<Distribution<Value>> apply(Value argument) {
                final Variable<Optional<Rational>> var_n = new Variable<>();
                final Variable<Optional<Rational>> var_p = new Variable<>();
                if (tuple(numberOrNaN(var_n), numberOrNaN(var_p)).match(argument)) {
                    // If either operand is NaN, the else branch gives a point distribution on NaN.
                    // A number n that is not natural falls through to the empty result.
                    if (var_n.getValue().isPresent() && var_p.getValue().isPresent()) {
                        final Rational n = var_n.getValue().get();
                        if (n.isNatural()) {
                            // clamp the probability to [0, 1]
                            Rational p = var_p.getValue().get();
                            if (p.compareTo(Rational.ZERO) < 0) p = Rational.ZERO;
                            if (p.compareTo(Rational.ONE) > 0) p = Rational.ONE;
                            // intValueExact throws ArithmeticException if n exceeds the int range.
                            // The counts are mapped to number values.
                            return of(Distribution.binomial(n.getUnboundedNumerator().intValueExact(), p)
                                    .map(DataFactory::number));
                        }
                    } else
                        return of(Distribution.delta(nan()));
                }
                return empty();
            }
        });

    }

    /**
     * Backs POW. Only integer exponents are allowed.
     */
    private static Rational power(final Rational base, final Rational exp) {
        if (!exp.isInteger())
            throw new IllegalArgumentException(String.valueOf(exp));
        // intValueExact throws ArithmeticException for a huge exponent, which becomes NaN.
        return base.power(exp.getUnboundedNumerator().intValueExact());
    }

    /**
     * Common typing contract. An empty collection from getRanges means the argument type is not
     * accepted.
     */
    public interface Implementation {

        Collection<Type> getRanges(Type argument);

        /**
         * Several candidates can match at once, for example from several signatures or from both
         * sides of orElse. They are combined into one type with Types.meet.
         */
        default Optional<Type> getRange(Type argument) {
            Collection<Type> candidates = getRanges(argument);
            if (candidates.isEmpty()) return empty();
            return of(Types.meet(candidates));
        }

    }

    /**
     * apply returns an empty Optional when the argument is outside the domain. orElse relies on
     * this to try another implementation.
     */
    public interface FunctionImplementation extends Implementation {

        Optional<Value> apply(Value argument);

        /**
         * A present result from this implementation wins, even when it is NaN. The fallback is
         * tried only on an empty Optional.
         */
        default FunctionImplementation orElse(FunctionImplementation that) {
            return new OrElsePolymorph(this, that);
        }

    }

    public interface DistributionImplementation extends Implementation {

        Optional<Distribution<Value>> apply(Value argument);
    }

    /**
     * Signature table from argument type to result type. Subclasses fill it in their constructor
     * or instance initializer.
     */
    private static abstract class AdHocPolymorph implements Implementation {

        protected final Map<Type, Type> signatures = new HashMap<>();

        /**
         * Collects the result of every signature whose argument type is a supertype of the given
         * type. HashMap iteration leaves the order unspecified, which getRange does not depend on.
         */
        @Override
        public Collection<Type> getRanges(Type argument) {
            final List<Type> results = new ArrayList<>();
            for (Entry<Type, Type> signature : signatures.entrySet())
                if (Types.subtype(argument, signature.getKey()))
                    results.add(signature.getValue());
            return results;
        }

        /**
         * The last type is the result and all earlier ones form the tuple key. For example,
         * (natType, intType, natType) maps (nat, int) to nat. Putting the same key again replaces
         * the earlier result.
         */
        protected void addSignature(Type... argu_res) {
            final int n = argu_res.length - 1;
            if (n < 0) throw new IllegalArgumentException("no result type");
            final Type[] parts = new Type[n];
            System.arraycopy(argu_res, 0, parts, 0, n);
            signatures.put(tuple(parts), argu_res[n]);
        }

    }

    private static abstract class AdHocPolymorphicFunction extends AdHocPolymorph implements FunctionImplementation {

    }

    private static abstract class AdHocPolymorphicDistribution extends AdHocPolymorph
            implements DistributionImplementation {

    }

    /**
     * Combines two implementations. Typing takes the union of both range lists.
     */
    private static class OrElsePolymorph implements FunctionImplementation {

        private final FunctionImplementation first;
        private final FunctionImplementation second;

        public OrElsePolymorph(FunctionImplementation first, FunctionImplementation second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Collection<Type> getRanges(Type argument) {
            final List<Type> results = new ArrayList<>();
            results.addAll(first.getRanges(argument));
            results.addAll(second.getRanges(argument));
            return results;
        }

        @Override
        public Optional<Value> apply(Value argument) {
            final Optional<Value> result1 = first.apply(argument);
            // second runs only when first returns an empty Optional.
            if (result1.isPresent()) return result1;
            return second.apply(argument);
        }

    }

    /**
     * Registers each allowed type as mapping to itself.
     */
    private static abstract class HomomorphicUnary extends AdHocPolymorphicFunction {

        protected HomomorphicUnary(Type... allowed) {
            for (Type type : allowed)
                signatures.put(type, type);
        }

    }

    private static class NumberHomomorphicUnary extends HomomorphicUnary {

        private final UnaryOperator<Rational> op;

        /**
         * Shorthand with an empty setup.
         */
        protected NumberHomomorphicUnary(UnaryOperator<Rational> op, NumericType... allowed) {
            this(op, p -> {}, allowed);
        }

        /**
         * setup runs after super() has filled the homomorphic entries, so it can add further
         * signatures to the same table.
         */
        protected NumberHomomorphicUnary(UnaryOperator<Rational> op, Consumer<AdHocPolymorph> setup, NumericType... allowed) {
            super(allowed);
            this.op = op;
            setup.accept(this);
        }

        @Override
        public Optional<Value> apply(Value argument) {
            final Variable<Rational> var = new Variable<>();
            // A NaN does not match number(var), so this yields empty.
            if (number(var).match(argument)) return of(number(op.apply(var.getValue())));
            return empty();
        }

    }

    /**
     * Registers (T, T) -> T for each allowed type T.
     */
    private static abstract class HomomorphicBinary extends AdHocPolymorph implements FunctionImplementation {

        protected HomomorphicBinary(Type... allowed) {
            for (Type type : allowed)
                signatures.put(tuple(type, type), type);
        }

    }

    private static class NumberHomomorphicBinary extends HomomorphicBinary {

        private final BinaryOperator<Rational> op;

        /**
         * Shorthand with an empty setup.
         */
        protected NumberHomomorphicBinary(BinaryOperator<Rational> op, NumericType... allowed) {
            this(op, p -> {}, allowed);
        }

        /**
         * As in the unary case, setup adds signatures after the (T, T) -> T entries exist.
         */
        protected NumberHomomorphicBinary(BinaryOperator<Rational> op, Consumer<AdHocPolymorph> setup,
                NumericType... allowed) {
            super(allowed);
            this.op = op;
            setup.accept(this);
        }

        @Override
        public Optional<Value> apply(Value argument) {
            final Variable<Optional<Rational>> var1 = new Variable<>();
            final Variable<Optional<Rational>> var2 = new Variable<>();
            // numberOrNaN binds an empty Optional for NaN and a present Rational for a number.
            // Anything else, such as a collection, does not match and yields empty.
            if (tuple(numberOrNaN(var1), numberOrNaN(var2)).match(argument)) {
                // on NaN, end up with NaN
                if (!var1.getValue().isPresent() || !var2.getValue().isPresent()) return of(nan());
                // An ArithmeticException from op becomes NaN, as in applyNumeric.
                try {
                    return of(number(op.apply(var1.getValue().get(), var2.getValue().get())));
                } catch (ArithmeticException e) {
                    return of(nan());
                }
            }
            return empty();
        }

    }

    /**
     * Binary operation on two collections that must have the given shape. Operand optionality and
     * element types are combined by the supplied operators to give the result type.
     */
    private static abstract class CollectionBinary<S extends CollectionValue> implements FunctionImplementation {

        private final Shape shape;
        private final BinaryOperator<Boolean> onOptional;
        private final BinaryOperator<Type> onElementType;

        public CollectionBinary(Shape shape, BinaryOperator<Boolean> onOptional, BinaryOperator<Type> onElementType) {
            this.shape = shape;
            this.onOptional = onOptional;
            this.onElementType = onElementType;
        }

        @Override
        public Collection<Type> getRanges(Type argument) {
            final Variable<Type> var1 = new Variable<>();
            final Variable<Type> var2 = new Variable<>();
            // Trace for union: set(opt=false, nat) and set(opt=true, int) give set(false & true =
            // false, join(nat, int)).
            if (tupleType(collectionType(shape, var1), collectionType(shape, var2)).match(argument)) {
                final CollectionType type1 = (CollectionType) var1.getValue();
                final CollectionType type2 = (CollectionType) var2.getValue();
                return Collections.singletonList(new CollectionType(shape, onOptional.apply(type1.get_optional(),
                                type2.get_optional()),
                        onElementType.apply(type1.get_element(), type2.get_element())));
            }
            return Collections.emptyList();
        }

        /**
         * The collection pattern binds var1 and var2 with values of the expected shape, so
         * treating them as S is unchecked.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Optional<Value> apply(Value value) {
            final Variable<S> var1 = new Variable<>();
            final Variable<S> var2 = new Variable<>();
            if (tuple(collection(shape, var1), collection(shape, var2)).match(value)) {
                final S value1 = var1.getValue();
                final S value2 = var2.getValue();
                // The shape-specific operation below always returns a value, so a matching pair
                // always gives a present result.
                return of(apply(value1, value2));
            }
            return empty();
        }

        protected abstract CollectionValue apply(S value1, S value2);

    }

    /**
     * Set operations work on raw java.util.Set contents and rewrap them in a new SetValue.
     */
    private static class SetBinary extends CollectionBinary<SetValue> {

        private final BinaryOperator<Set<Value>> onValue;

        public SetBinary(BinaryOperator<Boolean> onOptional, BinaryOperator<Type> onElementType,
                BinaryOperator<Set<Value>> onValue) {
            super(Shape.Set, onOptional, onElementType);
            this.onValue = onValue;
        }

        @Override
        protected CollectionValue apply(SetValue value1, SetValue value2) {
            final SetValue result = new SetValue();
            // Copying into a new SetValue keeps the set returned by onValue separate from the
            // result.
            result.get_elements().addAll(onValue.apply(value1.get_elements(), value2.get_elements()));
            return result;
        }

    }

    /**
     * Bag operations wrap whatever Bag onValue returns.
     */
    private static class BagBinary extends CollectionBinary<BagValue> {

        private final BinaryOperator<Bag<Value>> onValue;

        public BagBinary(BinaryOperator<Boolean> onOptional, BinaryOperator<Type> onElementType,
                BinaryOperator<Bag<Value>> onValue) {
            super(Shape.Bag, onOptional, onElementType);
            this.onValue = onValue;
        }

        @Override
        protected CollectionValue apply(BagValue value1, BagValue value2) {
            return new BagValue(onValue.apply(value1.get_elements(), value2.get_elements()));
        }

    }

    /**
     * Unary numeric helper. A non-number gives an empty Optional so a fallback can run, NaN stays
     * NaN, and ArithmeticException becomes NaN.
     */
    private static Optional<Value> applyNumeric(UnaryOperator<Rational> op, Value argument) {
        Variable<Optional<Rational>> var = new Variable<>();
        if (numberOrNaN(var).match(argument)) {
            // on NaN, end up with NaN
            if (!var.getValue().isPresent()) return of(nan());
            try {
                return of(number(op.apply(var.getValue().get())));
            } catch (ArithmeticException e) {
                return of(nan());
            }
        }
        return empty();
    }

    /**
     * Binary version of the helper above for a pair of numbers. If either operand is NaN, the
     * result is NaN.
     */
    private static Optional<Value> applyNumeric(BinaryOperator<Rational> op, Value argument) {
        Variable<Optional<Rational>> var_l = new Variable<>();
        Variable<Optional<Rational>> var_r = new Variable<>();
        if (tuple(numberOrNaN(var_l), numberOrNaN(var_r)).match(argument)) {
            // on NaN, end up with NaN
            if (!var_l.getValue().isPresent() || !var_r.getValue().isPresent()) return of(nan());
            try {
                return of(number(op.apply(var_l.getValue().get(), var_r.getValue().get())));
            } catch (ArithmeticException e) {
                return of(nan());
            }
        }
        return empty();
    }

    private static Optional<Value> testNumeric(BiPredicate<Rational, Rational> test, Value argument, boolean onNaN) {
        Variable<Optional<Rational>> var_l = new Variable<>();
        Variable<Optional<Rational>> var_r = new Variable<>();
        if (tuple(numberOrNaN(var_l), numberOrNaN(var_r)).match(argument)) {
            // on NaN, yield the given fallback
            if (!var_l.getValue().isPresent() || !var_r.getValue().isPresent()) return of(bool(onNaN));
            return of(bool(test.test(var_l.getValue().get(), var_r.getValue().get())));
        }
        return empty();
    }

    /**
     * Compares any two values by one structural order. The constructor argument decides which
     * comparison this instance answers.
     */
    private static class BasedOnLessOrEqual implements FunctionImplementation {

        private final UnaryOperator<BiPredicate<Value, Value>> shuffle;

        BasedOnLessOrEqual(UnaryOperator<BiPredicate<Value, Value>> shuffle) {
            this.shuffle = shuffle;
        }

        /**
         * Every pair type is typed bool. The components are not checked at this stage.
         */
        @Override
        public Collection<Type> getRanges(Type argument) {
            final Variable<Type> typel = new Variable<Type>();
            final Variable<Type> typer = new Variable<Type>();
            if (tupleType(typel, typer).match(argument))
                return Collections.singletonList(boolType());
            return Collections.emptyList();
        }

        @Override
        public Optional<Value> apply(Value argument) {
            final Variable<Value> valuel = new Variable<Value>();
            final Variable<Value> valuer = new Variable<Value>();
            if (tuple(valuel, valuer).match(argument)) {
                // A new predicate is built on each call from the shuffle and this object's leq.
                final BiPredicate<Value, Value> cmp = shuffle.apply(this::leq);
                return succeed(cmp.test(valuel.getValue(), valuer.getValue()));
            }
            return empty();
        }

        Optional<Value> succeed(boolean bool) {
            return of(bool(bool));
        }

        /**
         * Dispatches on the runtime kinds. Values of different kinds are never leq, so, for
         * example, a number and a set are unequal and neither is less than the other.
         */
        boolean leq(Value left, Value right) {
            if (left instanceof PseudoNumberValue && right instanceof PseudoNumberValue)
                return leq((PseudoNumberValue) left, (PseudoNumberValue) right);
            if (left instanceof ListValue && right instanceof ListValue)
                return leq((ListValue) left, (ListValue) right);
            if (left instanceof BagValue && right instanceof BagValue)
                return leq((BagValue) left, (BagValue) right);
            if (left instanceof SetValue && right instanceof SetValue)
                return leq((SetValue) left, (SetValue) right);
            if (left instanceof TaggedValue && right instanceof TaggedValue)
                return leq((TaggedValue) left, (TaggedValue) right);
            if (left instanceof RecordValue && right instanceof RecordValue)
                return leq((RecordValue) left, (RecordValue) right);
            return false;
        }

        /**
         * Only two real numbers compare. NaN is never leq anything, even itself, so NaN EQ NaN is
         * false and NaN NEQ NaN is true.
         */
        boolean leq(PseudoNumberValue left, PseudoNumberValue right) {
            if (left instanceof NumberValue && right instanceof NumberValue)
                return leq(((NumberValue) left).get_value(), ((NumberValue) right).get_value());
            return false;
        }

        boolean leq(Rational left, Rational right) {
            return left.compareTo(right) <= 0;
        }

        boolean leq(ListValue left, ListValue right) {
            // FIXME
            throw new RuntimeException("FIXME");
        }

        /**
         * Bags are ordered by inclusion via Bag.containsAll on the right operand.
         */
        boolean leq(BagValue left, BagValue right) {
            return right.get_elements().containsAll(left.get_elements());
        }

        /**
         * Subset test in which membership means equality under leq in both directions, not
         * equals(). For example, {1, 2} <= {1, 2, 3} holds. The nested loops cost the product of
         * both sizes.
         */
        boolean leq(SetValue left, SetValue right) {
            for (Value elementA : left.get_elements()) {
                boolean found = false;
                for (Value elementB : right.get_elements()) {
                    if (leq(elementA, elementB) && leq(elementB, elementA)) {
                        found = true;
                        break;
                    }
                }
                if (!found) return false;
            }
            return true;
        }

        /**
         * Different tags never compare. Equal tags compare their arguments.
         */
        boolean leq(TaggedValue left, TaggedValue right) {
            return left.get_tag().equals(right.get_tag()) && leq(left.get_argument(), right.get_argument());
        }

        /**
         * Records must have exactly the same field names. After that, every field must be leq its
         * counterpart, so a record is leq another only field by field.
         */
        boolean leq(RecordValue left, RecordValue right) {
            if (!left.get_fields().keySet().equals(right.get_fields().keySet())) return false;
            for (var fieldA : left.get_fields().entrySet())
                if (!leq(fieldA.getValue(), right.get_fields().get(fieldA.getKey()))) return false;
            return true;
        }

    }

    /**
     * Plain names become function ids.
     */
    private void define(String name, FunctionImplementation function) {
        define(DataFactory.function(name), function);
    }

    /**
     * Operator tokens become operator ids.
     */
    private void define(TokenType operator, FunctionImplementation function) {
        define(DataFactory.operator(operator), function);
    }

    private void define(FunctionId id, FunctionImplementation function) {
        definitions.put(id, function);
    }

    /**
     * Registers a distribution under its name.
     */
    private void define(String name, DistributionImplementation distribution) {
        distributions.put(DataFactory.distribution(name), distribution);
    }

    /**
     * Builds a collection of one shape from the tuple of its arguments.
     */
    private static class CollectionConstructor implements FunctionImplementation {

        private final Shape shape;

        private final Function<List<Value>, Value> cons;

        CollectionConstructor(Shape shape, Function<List<Value>, Value> cons) {
            this.shape = shape;
            this.cons = cons;
        }

        @Override
        public List<Type> getRanges(Type argument) {
            // tupleTypes binds the component types. For (nat, int) the element type is their join
            // and the collection is not optional. For the empty tuple, isOptional is true because
            // the result holds no elements.
            final Variable<List<Type>> types = new Variable<>();
            if (DataPatterns.tupleTypes(types).match(argument)) {
                final Type element = Types.join(types.getValue());
                final boolean isOptional = types.getValue().isEmpty();
                return Collections.singletonList(new CollectionType(shape, isOptional, element));
            }
            return Collections.emptyList();
        }

        @Override
        public Optional<Value> apply(Value value) {
            final Variable<List<Value>> values = new Variable<>();
            if (DataPatterns.tupleValues(values).match(value))
                return Optional.of(cons.apply(values.getValue()));
            return Optional.empty();
        }

    }

    /**
     * Lifts a binary operation to collections by folding their elements with it. The neutral
     * element, if given, is the result for an empty collection.
     */
    private static class Semigroup implements FunctionImplementation {

        private final FunctionImplementation op;
        private final Optional<Value> neutral;
        private final boolean commutative;

        Semigroup(FunctionImplementation op, Value neutral, boolean commutative) {
            this(op, of(neutral), commutative);
        }

        Semigroup(FunctionImplementation op, boolean commutative) {
            this(op, empty(), commutative);
        }

        Semigroup(FunctionImplementation op, Optional<Value> neutral, boolean commutative) {
            this.op = op;
            this.neutral = neutral;
            this.commutative = commutative;
        }

        /**
         * Besides the direct ranges, a collection type is typed as op applied to a pair of its
         * element type. Sets and bags have no order, so this needs a commutative op unless the
         * shape is List. An optional collection may be empty, so it also needs a neutral element.
         */
        @Override
        public Collection<Type> getRanges(Type argument) {
            List<Type> results = new ArrayList<>();
            results.addAll(op.getRanges(argument));
            if (argument instanceof CollectionType) {
                CollectionType type = (CollectionType) argument;
                Type element = type.get_element();
                if ((commutative || type.get_shape().equals(Shape.List))
                        && (neutral.isPresent() || !type.get_optional())) {
                    var pairtype = tuple(element, element);
                    results.addAll(op.getRanges(pairtype));
                }
            }
            return results;
        }

        @Override
        public Optional<Value> apply(Value argument) {
            // Direct application comes first, so a plain pair of numbers is handled by op itself.
            final Optional<Value> direct = op.apply(argument);
            if (direct.isPresent()) return direct;
            if (argument instanceof ListValue) {
                return fold(((ListValue) argument).get_elements());
            }
            // A set is folded only when the operation is commutative.
            if (argument instanceof SetValue && commutative) {
                return fold(((SetValue) argument).get_elements());
            }
            if (argument instanceof BagValue) { return fold(((BagValue) argument).get_elements()); }
            return Optional.empty();
        }

        /**
         * Left fold in iteration order, starting from the first element. For max over [3, 7, 5]:
         * 3, then max(3, 7) = 7, then max(7, 5) = 7. An empty collection yields neutral, which may
         * itself be empty.
         */
        private Optional<Value> fold(Collection<? extends Value> elements) {
            if (elements.isEmpty()) return neutral;
            var iter = elements.iterator();
            Optional<Value> result = of(iter.next());
            while (iter.hasNext())
                result = combine(result, iter.next());
            return result;
        }

        /**
         * Once an earlier step fails, the accumulator stays empty, so the whole fold gives empty.
         */
        private Optional<Value> combine(Optional<Value> acc, Value element) {
            if (acc.isPresent()) return op.apply(tuple(acc.get(), element));
            return Optional.empty();
        }

        /**
         * Used by the bag reduction, where both sides are wrapped in Optional. An empty side makes
         * the result empty.
         */
        private Optional<Value> combine(Optional<Value> acc, Optional<Value> element) {
            if (acc.isPresent() && element.isPresent()) return op.apply(tuple(acc.get(), element.get()));
            return Optional.empty();
        }

        /**
         * Bag contents are wrapped in Optional and reduced pairwise with the combine above, so an
         * empty step empties the result.
         */
        private Optional<Value> fold(Bag<Value> bag) {
            if (bag.isEmpty()) return neutral;
            return bag
                    .map(Optional::of)
                    .reduce(this::combine);
        }

    }

    /**
     * An undefined id gives an empty Optional rather than null.
     */
    public Optional<FunctionImplementation> lookup(FunctionId function) {
        return Optional.<FunctionImplementation>ofNullable(definitions.get(function));
    }

    public Optional<DistributionImplementation> lookup(DistributionId distribution) {
        return Optional.<DistributionImplementation>ofNullable(distributions.get(distribution));
    }

    /**
     * Returns a new HashSet, so changing it does not change the registered functions.
     */
    public Set<FunctionId> getDefinedFunctions() {
        return new HashSet<>(definitions.keySet());
    }


}
