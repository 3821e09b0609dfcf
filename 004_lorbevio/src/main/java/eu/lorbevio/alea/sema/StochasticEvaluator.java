/*
 * Evaluates expression trees to probability distributions over values. Each action stores its
 * outcome in the context's result field. Sub-expressions are evaluated either through analyze,
 * which returns a distribution, or through match, which leaves it in result for the action to
 * transform. Certain values become point distributions (delta), record fields are combined by
 * product, and steps that depend on an earlier outcome are chained with flatMap, so each branch
 * keeps its probability weight in the final distribution. Most failures are reported through error
 * and replaced by an error value, so evaluation goes on; iteration over lists, bags and sets goes
 * through three private flatMap helpers and the static join functions.
 */
package eu.lorbevio.alea.sema;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.absy.Absy.Apply;
import eu.lorbevio.alea.absy.Absy.Choose;
import eu.lorbevio.alea.absy.Absy.Constant;
import eu.lorbevio.alea.absy.Absy.Construct;
import eu.lorbevio.alea.absy.Absy.Distribute;
import eu.lorbevio.alea.absy.Absy.Expect;
import eu.lorbevio.alea.absy.Absy.Expected;
import eu.lorbevio.alea.absy.Absy.Expression;
import eu.lorbevio.alea.absy.Absy.Halt;
import eu.lorbevio.alea.absy.Absy.Iterate;
import eu.lorbevio.alea.absy.Absy.Let;
import eu.lorbevio.alea.absy.Absy.NumberSwitch;
import eu.lorbevio.alea.absy.Absy.Reference;
import eu.lorbevio.alea.absy.Absy.Select;
import eu.lorbevio.alea.absy.Absy.TagSwitch;
import eu.lorbevio.alea.absy.Absy.Tuple;
import eu.lorbevio.alea.data.Bag;
import eu.lorbevio.alea.data.Data.BagValue;
import eu.lorbevio.alea.data.Data.ListValue;
import eu.lorbevio.alea.data.Data.NaNValue;
import eu.lorbevio.alea.data.Data.NumberValue;
import eu.lorbevio.alea.data.Data.PseudoNumberValue;
import eu.lorbevio.alea.data.Data.RecordValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.SetValue;
import eu.lorbevio.alea.data.Data.TaggedValue;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.alea.data.Data.Variable;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.Distribution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

/**
 * Evaluates expressions to {@link Distribution}s of values, combining
 * stochastic choices by means of
 * {@link Distribution#flatMap(java.util.function.Function) flatMap}.
 */
public class StochasticEvaluator
        extends Analyzer<Distribution<Value>>
{
  /**
   * The evaluation context used by {@link StochasticEvaluator} 
   * to control the traversal of the {@link Absy}. All actual work happens in
   * this class.
   */
  protected class Context
          extends AbstractContext<Value, Context>
  {
    /**
     * Creates a context with the given variable bindings.
     */
    Context (Map<Variable, Value> valuation)
    {
      // Hands the bindings to the base context together with a point distribution on the error
      // value.
      super(valuation, Distribution.delta(DataFactory.error()));
    }


    @Override
    protected void action (Halt stop)
    {
      // Halting is reported as an error; this action assigns no result of its own.
      error("halt");
    }

    @Override
    protected void action (Constant constant)
    {
      result = Distribution.delta(constant.get_value());
    }

    @Override
    protected void action (Reference var)
    {
      // An unbound variable yields null here; the error is reported and result is left unassigned.
      Value value = lookup(var.get_source());
      if (value != null) {
        result = Distribution.delta(value);
      } else {
        error("undefined variable: %s", var);
      }
    }

    @Override
    protected void action (Tuple tuple)
    {
      // Each field is evaluated on its own, and product then forms distributions over whole field
      // maps. For example, a in {1, 2} with 1/2 each and b certainly 3 give the records {a=1, b=3}
      // and {a=2, b=3}, each with 1/2.
      Map<Selector, Distribution<Value>> field = new HashMap<>();
      for (Map.Entry<Selector, Expression> entry : tuple.get_fields()
              .entrySet()) {
        field.put(entry.getKey(), analyze(entry.getValue()));
      }

      result = Distribution.product(field)
              .map(fields -> {
                RecordValue value = new RecordValue();
                value.get_fields().putAll(fields);
                return value;
              });
    }

    @Override
    protected void action (Select select)
    {
      // match leaves the source's distribution in result, which the map below rewrites outcome by
      // outcome.
      match(select.get_source());

      result = result.map(value -> {
        if (value instanceof RecordValue) {
          RecordValue record = (RecordValue) value;
          // The written selector is passed through totalize together with this record's fields,
          // and the selector it returns is the one looked up.
          Selector selector = DataFactory.totalize(
                  select.get_selector(),
                  record.get_fields());
          Value field = record.get_fields().get(selector);
          if (field != null) {
            return field;
          } else {
            error("undefined selection: %s.%s",
                  record,
                  select.get_selector());
          }
        } else {
          error("not a tuple: %s", value);
        }
        // Both failure paths end here, so the failing outcome becomes an error value and keeps its
        // probability weight.
        return DataFactory.error();
      });
    }

    @Override
    protected void action (Construct construct)
    {
      // A tag is attached to each argument outcome; the probabilities stay unchanged.
      result =
              analyze(construct.get_argument())
                      .map(value -> DataFactory.cons(construct.get_tag(),
                                                     value));
    }

    @Override
    protected void action (TagSwitch match)
    {
      match(match.get_head());

      // flatMap is needed because a case body may itself be random. with binds the case target to
      // the tagged argument in a new context, so the binding is visible only while the body is
      // evaluated.
      result = result.flatMap(value -> {
        if (value instanceof TaggedValue) {
          TaggedValue tagged = (TaggedValue) value;
          Absy.Case c = match.get_cases().get(tagged.get_tag());
          if (c != null) {
            return with(c.get_target(), tagged.get_argument())
                    .analyze(c.get_body());
          } else {
            error("no case for tag: %s", tagged.get_tag());
          }
        } else {
          error("no tag: %s", result);
        }
        return getErrorResult();
      });
    }


    @Override
    protected void action (NumberSwitch switsch)
    {
      match(switsch.get_head());

      result = result.flatMap(value -> {
        if (value instanceof PseudoNumberValue) {
          // The head value itself is the case key. When no key matches, the default case is used;
          // if that is null too, an error follows.
          Expression c = switsch.get_cases().getOrDefault(value,
                                                              switsch.get_defaultCase());
          if (c != null) {
            return analyze(c);
          } else {
            error("no case for value: %s", result);
          }
        } else {
          error("not numeric: %s", result);
        }

        return getErrorResult();
      });
    }


    @Override
    protected void action (Let let)
    {
      match(let.get_head());

      // Each outcome of the head is bound separately and its body distribution is weighted by that
      // outcome. For example, a head of 0 or 1 with 1/2 each and the body x+1 give 1 or 2 with 1/2
      // each.
      result = result.flatMap(value -> with(let.get_target(), value)
              .analyze(let.get_body()));
    }

    @Override
    protected void action (Apply apply)
    {
      // The function is looked up once, before the argument is evaluated; when it is missing, only
      // an error is reported and result is not assigned.
      Optional<Library.FunctionImplementation> f =
              library.lookup(apply.get_function());

      if (f.isPresent()) {
        // Functions are deterministic, so map is enough; an empty Optional means the value lies
        // outside the function's domain, and that outcome becomes an error value.
        result = analyze(apply.get_argument())
                .map(value -> {
                  Optional<Value> application = f.get().apply(value);
                  if (application.isPresent()) {
                    return application.get();
                  }
                  error(apply.get_location(),
                        "undefined application: %s(%s)",
                        apply.get_function(),
                        value);
                  return DataFactory.error();
                });
      } else {
        error(apply.get_location(),
              "undefined function: %s",
              apply.get_function());
      }
    }


    @Override
    protected void action (Distribute distribute)
    {
      Optional<Library.DistributionImplementation> f =
              library.lookup(distribute.get_distribution());

      if (f.isPresent()) {
        // A distribution implementation returns a whole distribution for each argument value;
        // flatMap weights each of these by the probability of its argument. The error message
        // below prints the whole argument distribution, not the single value.
        final Distribution<Value> argument = analyze(distribute.get_argument());
        result = argument
                .flatMap(value -> {
                  Optional<Distribution<Value>> application = f.get().apply(value);
                  if (application.isPresent()) {
                    return application.get();
                  }
                  error(distribute.get_location(),
                        "undefined application: %s(%s)",
                        distribute.get_distribution(),
                        argument);
                  return getErrorResult();
                });
      } else {
        error(distribute.get_location(),
              "undefined distribution: %s",
              distribute.get_distribution());
      }
    }


    @Override
    protected void action (Expect call)
    {
      analyze(call.get_body());
      // Expectation collapses the body's distribution to one number held with probability one: its
      // mean. For example, an even choice between 1 and 2 becomes certainly 3/2. If any outcome
      // is NaN, the result is NaN, as in RandomEvaluator.
      result = result.support().stream().anyMatch(v -> v instanceof NaNValue)
              ? Distribution.delta(DataFactory.nan())
              : Distribution.delta(
              Distribution.mean(result.map(v -> ((NumberValue) v).get_value())))
              .map(DataFactory::number);
    }

    @Override
    protected void action (Choose call)
    {
      throw new Error("FIXME");
    }

    @Override
    protected void action (Expected call)
    {
      throw new Error("FIXME");
    }

    @Override
    protected void action (Iterate iterate)
    {
      // Binds the loop variable to one element and evaluates the body in that scope, giving a
      // distribution of collections for that element.
      Function<Value, Distribution<Value>> body =
              element -> with(iterate.get_target(), element)
                      .analyze(iterate.get_body());

      match(iterate.get_source());

      // Dispatches on the runtime collection kind; anything else is reported and becomes the error
      // result.
      result = result.flatMap(value -> {
        if (value instanceof ListValue)
          return flatMap(body, (ListValue) value);

        if (value instanceof BagValue)
          return flatMap(body, (BagValue) value);

        if (value instanceof SetValue)
          return flatMap(body, (SetValue) value);

        error("cannot iterate: %s", result);
        return getErrorResult();
      });
    }

    private Distribution<Value> flatMap (Function<Value, Distribution<Value>> f,
                                         ListValue list)
    {
      // Left fold starting from a certain empty list; after each element, z holds the distribution
      // of the concatenated results so far, with earlier elements first. For example, f(a)
      // certainly [1] and f(b) equal to [2] or [] with 1/2 each give [1,2] or [1] with 1/2 each.
      Distribution<List<Value>> z = Distribution.delta(Collections.emptyList());
      for (Value element : list.get_elements()) {
        // the accumulated distribution before this element
        final Distribution<List<Value>> acc = z;
        z = f
                .apply(element)
                .flatMap(value -> {
                  if (value instanceof ListValue) {
                    ListValue inner = (ListValue) value;
                    return acc.map(p -> join(p, inner.get_elements()));
                  } else {
                    error("not a list: %s", value);
                  }
                  // A non-list body result is reported and contributes nothing: the accumulated
                  // distribution passes through unchanged.
                  return acc;
                });
      }
      return z.map(DataFactory::list);
    }

    private Distribution<Value> flatMap (Function<Value, Distribution<Value>> f,
                                         BagValue bag)
    {
      // Each element's outcome is turned into a distribution of bags, and these are combined
      // pairwise by zipWith with Bag::add, starting from a certain empty bag.
      return bag.get_elements().map(value -> f
              .apply(value)
              .map(this::unbag))
              .reduce((p, q) -> p.zipWith(Bag::add, q),
                      Distribution.delta(Bag.empty()))
              .map(BagValue::new);
    }

    private Bag<Value> unbag (Value v)
    {
      // Non-bag results are reported and treated as the empty bag, so they add nothing to the
      // combination.
      if (v instanceof BagValue) {
        BagValue bag = (BagValue) v;
        return bag.get_elements();
      } else {
        error("not a bag: %s", v);
        return Bag.empty();
      }
    }

    private Distribution<Value> flatMap (Function<Value, Distribution<Value>> f,
                                         SetValue set)
    {
      // Same fold as the list helper, but partial results are merged by set union, so values
      // produced by several elements appear once.
      Distribution<Set<Value>> z = Distribution.delta(Collections.emptySet());
      for (Value element : set.get_elements()) {
        // the accumulated distribution before this element
        final Distribution<Set<Value>> acc = z;
        z = f
                .apply(element)
                .flatMap(value -> {
                  if (value instanceof SetValue) {
                    SetValue inner = (SetValue) value;
                    return acc.map(p -> join(p, inner.get_elements()));
                  } else {
                    error("not a set: %s", value);
                  }
                  return acc;
                });
      }
      return z.map(DataFactory::set);
    }
  }

  /**
   * Creates a {@link StochasticEvaluator} on a {@link Library}.
   */
  public StochasticEvaluator (Library library)
  {
    super(library);
  }

  @Override
  protected Context newContext ()
  {
    // The top-level context starts with no bindings.
    return new Context(Collections.emptyMap());
  }

  private static <A> List<A> join (List<A> lhs, List<A> rhs)
  {
    // Builds a new list of lhs followed by rhs and changes neither input; this matters because
    // each accumulated list is shared by every branch that extends it.
    List<A> result = new ArrayList<>(lhs.size() + rhs.size());
    result.addAll(lhs);
    result.addAll(rhs);
    return result;
  }

  private static <A> Set<A> join (Set<A> lhs, Set<A> rhs)
  {
    Set<A> result;
    // The larger set is copied and the smaller one is added to it, which keeps the number of
    // insertions down; either way the result is a new set.
    if (lhs.size() >= rhs.size()) {
      result = new HashSet<>(lhs);
      result.addAll(rhs);
    } else {
      result = new HashSet<>(rhs);
      result.addAll(lhs);
    }
    return result;
  }


  /**
   * Sums counts per key: the larger map is copied and the other's counts are added, with absent
   * keys starting at 0. For example, {x=2} and {x=1, y=1} give {x=3, y=1}.
   */
  private static <A> Map<A, Integer> join (Map<A, Integer> lhs,
                                           Map<A, Integer> rhs)
  {
    Map<A, Integer> result = new HashMap<>();
    if (lhs.size() >= rhs.size()) {
      result = new HashMap<>(lhs);
      for (Map.Entry<A, Integer> entry : rhs.entrySet()) {
        result.compute(entry.getKey(),
                       (v, i) -> (i != null ? i : 0) + entry.getValue());
      }
    } else {
      result = new HashMap<>(rhs);
      for (Map.Entry<A, Integer> entry : lhs.entrySet()) {
        result.compute(entry.getKey(),
                       (v, i) -> (i != null ? i : 0) + entry.getValue());
      }
    }
    return result;
  }
}
