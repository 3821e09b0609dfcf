/*
 * Evaluates ALEA expressions by sampling instead of rejecting randomness, reusing every
 * deterministic action except the three random constructs. Its own Context draws a distribution's
 * value with the evaluator's Random, estimates an expectation as the mean of 100 evaluations, and
 * leaves Choose without any effect. Since all draws go through one Random, runs with an equally
 * seeded Random and the same expression repeat the same results.
 */
package eu.lorbevio.alea.sema;

import eu.lorbevio.alea.data.Data;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.Distribution;
import eu.lorbevio.alea.data.Rational;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;

/**
 * Evaluates a given ALEA expression by drawing random samples from its distributions.
 * Expectations are approximated by averaging a fixed number of samples.
 */
public class RandomEvaluator extends DeterministicEvaluator {

    protected final Random random;


    public RandomEvaluator(Library library,
                           Random random) {
        super(library);
        this.random = Objects.requireNonNull(random, "random");
    }

    @Override
    protected Context newContext() {
        // Overriding this makes analyze use the sampling Context; because with copies a context by
        // clone, which keeps its runtime class, nested contexts stay sampling ones too.
        return new Context(Collections.emptyMap());
    }

    private class Context extends DeterministicEvaluator.Context {

        Context(Map<Data.Variable, Data.Value> bindings) {
            super(bindings);
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Distribute distribute) {
            Optional<Library.DistributionImplementation> definition = library.lookup(distribute.get_distribution());
            // An unknown distribution is reported without evaluating its argument.
            if (definition.isPresent()) {
                Data.Value argument = analyze(distribute.get_argument());
                // An empty Optional means the distribution is not defined for this argument;
                // otherwise one value is drawn from it.
                Optional<Distribution<Data.Value>> applied = definition.get().apply(argument);
                if (applied.isPresent())
                    result = applied.get().sample(random);
                else
                    error(distribute.get_location(),
                            "undefined application: %s(%s)",
                            distribute.get_distribution(),
                            argument);
            } else {
                error(distribute.get_location(),
                        "undefined distribution: %s",
                        distribute.get_distribution());
            }
        }

        /**
         * result keeps whatever value this context last stored.
         */
        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Choose choose) {
            // intentionally does nothing
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Expect expect) {
            List<Data.Value> samples = new ArrayList<>();
            // Every pass re-evaluates the body, drawing new random values each time, so the 100
            // samples can differ.
            for (int i = 0; i < 100; i++)
                samples.add(analyze(expect.get_body()));

            Rational s = Rational.ZERO;
            for (Data.Value v : samples) {
                // The first NaN sample becomes the result at once, and the remaining samples are
                // not summed.
                if (v instanceof Data.NaNValue) {
                    result = v;
                    return;
                } else
                    s = s.add(((Data.NumberValue) v).get_value());
            }
            // The mean is an exact Rational: with 50 samples of 1 and 50 of 0, s is 50 and the
            // result is 50/100, that is 1/2.
            result = DataFactory.number(s.divide(Rational.of(samples.size())));
        }
    }
}
