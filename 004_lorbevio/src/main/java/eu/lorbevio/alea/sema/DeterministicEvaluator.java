/*
 * Evaluates an ALEA expression tree to a single Value without randomness, as a visitor whose
 * action methods each store their value in the context's shared result field. Subexpressions are
 * evaluated by match or analyze, and the parent reads result right after, so the order of steps
 * inside each action matters. Binding forms (tag switches, let, iteration) evaluate their bodies
 * in a copy of the context made by with, so a new binding is seen only by that body. Errors go
 * through error, which reports a message and sets result to DataFactory.error(); random constructs
 * are reported this way, and subclasses may replace those actions.
 */
package eu.lorbevio.alea.sema;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Bag;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.alea.data.Data.BagValue;
import eu.lorbevio.alea.data.Data.ListValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.SetValue;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.alea.data.Data.Variable;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.tools.annotations.Opt;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.UnaryOperator;

/**
 * Evaluates a given ALEA expression deterministically, reporting all random choice
 * instructions as errors.
 */
public class DeterministicEvaluator extends Analyzer<Value> {

    public DeterministicEvaluator(Library library) {
        super(library);
    }

    @Override
    protected Context newContext() {
        // Every top-level analyze starts from a context with no bound variables, whose bindings
        // are copied into a new HashMap by the base constructor.
        return new Context(Collections.emptyMap());
    }

    // ============================================================
    // class Context
    // ============================================================

    protected class Context extends AbstractContext<Value, Context> {

        Context(Map<Variable, Value> bindings) {
            // This is the value that error and critical messages store into result.
            super(bindings, DataFactory.error());
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Halt halt) {
            // A halt instruction never produces a value here; it is always reported as an error.
            error("halt");
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Constant constant) {
            result = constant.get_value();
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Reference reference) {
            result = lookup(reference.get_source());
            // An unbound variable is reported, and result becomes the error value.
            if (result == null) error("undefined variable: %s", reference);
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Tuple tuple) {
            // Each field expression is evaluated through analyze, and the finished record then
            // replaces whatever result the last field left behind.
            result = DataFactory.record(tuple.get_fields(), this::analyze);
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Select select) {
            // The source is evaluated first, so result holds the value to select from.
            match(select.get_source());

            if (result instanceof Data.RecordValue record) {

                // The selector may be non-total; complete it against the record's fields.
                Selector s = DataFactory.totalize(select.get_selector(), record.get_fields());

                // A selector that cannot be completed to a field is reported as an error.
                result = record.get_fields().get(s);
                if (result == null)
                    error("undefined selection: %s.%s", record, select.get_selector());
            } else {
                error("not a tuple: %s", result);
            }
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Construct construct) {
            // The argument is evaluated first and then wrapped together with the construct's tag.
            result = new Data.TaggedValue(construct.get_tag(), analyze(construct.get_argument()));
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.TagSwitch ts) {
            match(ts.get_head());
            if (result instanceof Data.TaggedValue t) {
                // Cases are keyed by tag: for example, a head value tagged Some with argument 3
                // selects the Some case.
                Absy.Case c = ts.get_cases().get(t.get_tag());
                if (c != null) {
                    // The body runs in a copied context where the case's target is bound to the
                    // tag's argument, 3 in that example, leaving this context's bindings as they
                    // were.
                    result = with(c.get_target(), t.get_argument()).analyze(c.get_body());
                } else {
                    error("no case for tag: %s", t.get_tag());
                }
            } else {
                error("no tag: %s", result);
            }
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.NumberSwitch ns) {
            match(ns.get_head());
            if (result instanceof Data.PseudoNumberValue) {
                // The evaluated head is the key into the case map, the default case is used when
                // no key matches, and body is null only when neither exists.
                Absy.@Opt Expression body = ns.get_cases()
                        .getOrDefault(result, ns.get_defaultCase());
                if (body != null) {
                    result = analyze(body);
                } else {
                    error("no case for value: %s", result);
                }
            } else {
                error("not numeric: %s", result);
            }
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Let let) {
            match(let.get_head());
            // The head's value, which may be the error value, is bound to the target for the body
            // only.
            result = with(let.get_target(), result).analyze(let.get_body());
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Apply apply) {
            // The function is looked up before its argument is evaluated, so for an unknown name
            // the argument is never evaluated.
            Optional<Library.FunctionImplementation> definition = library.lookup(apply.get_function());
            if (definition.isPresent()) {
                Value argument = analyze(apply.get_argument());
                // An empty Optional means the function is not defined for this argument, which is
                // reported at the application's location.
                Optional<Value> applied = definition.get().apply(argument);
                if (applied.isPresent())
                    result = applied.get();
                else
                    error(apply.get_location(),
                            "undefined application: %s(%s)",
                            apply.get_function(),
                            argument);
            } else {
                error(apply.get_location(),
                        "undefined function: %s",
                        apply.get_function());
            }
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Distribute distribute) {
            // Distribute, Expect and Choose all need random choice, so this evaluator reports each
            // of them as an error.
            error(distribute.get_location(), "nondeterminism not supported: %s",
                    distribute.get_distribution().format());
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Expect expect) {
            error(expect.get_location(), "nondeterminism not supported: %s", expect);
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Choose choose) {
            error(choose.get_location(), "nondeterminism not supported: %s", choose);
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Expected expected) {
            // The body's value is left in result as the value of the whole expression.
            match(expected.get_body());
        }

        @Override
        protected void action(eu.lorbevio.alea.absy.Absy.Iterate iterate) {
            match(iterate.get_source());
            // Each element is evaluated in its own copied context with the target bound to that
            // element.
            UnaryOperator<Value> operation = v -> with(iterate.get_target(), v)
                    .analyze(iterate.get_body());

            // The kind of the source picks the flatMap overload, and the body must return a
            // collection of that same kind for each element.
            if (result instanceof ListValue l) {
                result = flatMap(operation, l);
            } else if (result instanceof BagValue b) {
                result = flatMap(operation, b);
            } else if (result instanceof SetValue s) {
                result = flatMap(operation, s);
            } else
                error("cannot iterate: %s", result);
        }

        /**
         * Concatenates the per-element lists in source order: for [1, 2] and a body giving [x, x]
         * the result is [1, 1, 2, 2]; an element whose body yields a non-list is reported and adds
         * nothing.
         */
        private ListValue flatMap(UnaryOperator<Value> f, ListValue source) {
            ListValue target = new ListValue();
            for (Value element : source.get_elements()) {
                Value application = f.apply(element);
                if (application instanceof ListValue l)
                    target.get_elements().addAll(l.get_elements());
                else
                    error("not a list: %s", application);
            }
            return target;
        }

        private BagValue flatMap(UnaryOperator<Value> f, BagValue source) {
            // Uses Bag.flatMap, with an empty bag standing in for any element whose body does not
            // yield a bag.
            return new BagValue(source.get_elements().flatMap(element -> {
                Value application = f.apply(element);
                if (application instanceof BagValue b)
                    return b.get_elements();
                error("not a bag: %s", application);
                return Bag.empty();
            }));
        }

        private Data.SetValue flatMap(UnaryOperator<Value> f, Data.SetValue source) {
            // Adds the elements of every per-element set into one target set; a non-set result is
            // reported and adds nothing.
            var target = new Data.SetValue();
            for (Value element : source.get_elements()) {
                Value application = f.apply(element);
                if (application instanceof SetValue s)
                    target.get_elements().addAll(s.get_elements());
                else
                    error("not a set: %s", application);
            }
            return target;
        }
    }
}
