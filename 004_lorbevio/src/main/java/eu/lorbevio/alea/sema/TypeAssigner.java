/*
 * Infers a static type for each expression tree and reports diagnostics along the way. It uses the
 * same context-and-action pattern as the stochastic evaluator: each action sets result, analyze
 * returns a sub-expression's type and match leaves it in result. Branching forms join the types of
 * their branches with Types.join, starting from the empty type, which is also the type of halt.
 * Types of bound variables are visible only inside the body given to with. Problems are either
 * received as structured diagnostics, errors for missing or undefined things and warnings for
 * unreachable cases, or reported through error with a message.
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
import eu.lorbevio.alea.data.Data.CollectionType;
import eu.lorbevio.alea.data.Data.ProductType;
import eu.lorbevio.alea.data.Data.PseudoNumberValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.SumType;
import eu.lorbevio.alea.data.Data.Tag;
import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Variable;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.Types;
import eu.lorbevio.alea.diag.InvalidNumberSwitch;
import eu.lorbevio.alea.diag.InvalidTagSwitch;
import eu.lorbevio.alea.diag.MissingNumericCase;
import eu.lorbevio.alea.diag.MissingTaggedCase;
import eu.lorbevio.alea.diag.UndefinedFunction;
import eu.lorbevio.alea.diag.UndefinedSelection;
import eu.lorbevio.alea.diag.UndefinedVariable;
import eu.lorbevio.alea.diag.UnreachableNumericCase;
import eu.lorbevio.alea.diag.UnreachableTaggedCase;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * Computes the {@link Type} of expressions given as {@link Absy Abstract
 * Syntax Trees}, and reports diagnostics for undefined variables, selections
 * and functions, as well as for missing or unreachable switch cases.
 *
 * A halting expression is typed with the empty type
 * ({@link DataFactory#emptyType()}); function and distribution applications
 * are typed using the implementations in the {@link Library}.
 */
public class TypeAssigner
        extends Analyzer<Type>
{
  /**
   * Per-scope typing context; the empty type is passed to the base context as its fallback result.
   */
  private class Context
          extends Analyzer<Type>.AbstractContext<Type, Context>
  {


    Context (Map<Variable, Type> init)
    {
      super(init, DataFactory.emptyType());
    }


    @Override
    protected void action (Halt stop)
    {
      // Halting gets the empty type, the same type that branch joins below start from.
      result = DataFactory.emptyType();
    }

    @Override
    protected void action (Constant constant)
    {
      result = constant.get_type();
    }

    @Override
    protected void action (Reference var)
    {
      // An unbound variable leaves result null; the diagnostic is given the bound variables.
      result = lookup(var.get_source());
      if (result == null) {
        receive(new UndefinedVariable(var, getBoundVariables()).asError());
      }
    }

    @Override
    protected void action (Tuple tuple)
    {
      // Each field expression is typed through this context's analyze, and the product type is
      // built from these field types.
      result = DataFactory.product(tuple.get_fields(), this::analyze);
    }

    @Override
    protected void action (Select select)
    {
      // Only a product type that holds the totalized selector succeeds; any other type, or a
      // selector it lacks, gives UndefinedSelection, and result is then not assigned here.
      Type type = analyze(select.get_source());
      if (type instanceof ProductType) {
        ProductType product = (ProductType) type;

        Selector selector = DataFactory.totalize(
                select.get_selector(),
                product.get_fields());
        if (product.get_fields().containsKey(selector)) {
          result = product.get_fields().get(selector);
          return;
        }
      }
      receive(new UndefinedSelection(select, type).asError());
    }

    @Override
    protected void action (Construct construct)
    {
      result = DataFactory.sum(construct.get_tag(),
                               analyze(construct.get_argument()));
    }

    @Override
    protected void action (TagSwitch match)
    {
      match(match.get_head());

      if (result instanceof SumType) {
        SumType sum = (SumType) result;
        Type type = DataFactory.emptyType();

        // The loop runs over the tags of the head's sum type, not over the written cases. Each
        // case body is typed with its target bound to that tag's argument type. A tag with neither
        // a case nor a default is an error; for example, a sum of A and B with only an A case and
        // no default reports B.
        for (Map.Entry<Tag, Type> entry : sum.get_cases().entrySet()) {
          Absy.Case source = match.get_cases().get(entry.getKey());
          if (source != null) {
            type = Types.join(type,
                              with(source.get_target(), entry.getValue())
                                      .analyze(source.get_body()));
          } else if (match.get_defaultCase() == null) {
            receive(new MissingTaggedCase(match,
                                          Optional.of(entry.getKey()))
                            .asError(match.get_location()));
          }
        }

        // The default body is typed with no new binding. If the explicit cases already cover every
        // tag of the sum, the default can never run and a warning is raised.
        if (match.get_defaultCase() != null) {
          type = Types.join(type, analyze(match.get_defaultCase().get_body()));
          if (match.get_cases().keySet().containsAll(sum.get_cases().keySet())) {
            receive(new UnreachableTaggedCase(match,
                                              Optional.empty(),
                                              sum)
                            .asWarning());
          }
        }

        result = type;

        // Cases for tags the sum does not have are flagged as unreachable; the loop above never
        // typed their bodies.
        for (Tag tag : match.get_cases().keySet()) {
          if (!sum.get_cases().containsKey(tag)) {
            receive(new UnreachableTaggedCase(match,
                                              Optional.of(tag),
                                              sum)
                            .asWarning());
          }
        }
      } else {
        receive(new InvalidTagSwitch(match, result).asError());
      }
    }


    @Override
    protected void action (NumberSwitch switsch)
    {
      Type source = analyze(switsch.get_head());

      // The head must be a subtype of the rational type. The type of every case body and of the
      // default is joined, whatever the head's type.
      if (Types.subtype(source, DataFactory.ratType())) {
        Type target = DataFactory.emptyType();

        for (Expression c : switsch.get_cases().values()) {
          target = Types.join(target, analyze(c));
        }

        if (switsch.get_defaultCase() != null) {
          target = Types.join(target, analyze(switsch.get_defaultCase()));
        }

        // A boolean head needs a case for each of 0 and 1 that the default does not cover. A
        // default is flagged as unreachable when both have explicit cases.
        if (Types.subtype(source, DataFactory.boolType())) {
          final boolean has0 = switsch.get_cases().containsKey(DataFactory.number(0L));
          final boolean has1 = switsch.get_cases().containsKey(DataFactory.number(1L));
          if (!has0 && switsch.get_defaultCase() == null) {
            receive(new MissingNumericCase(switsch, Optional.of(DataFactory.number(0L)))
                            .asError(switsch.get_location()));
          }

          if (!has1 && switsch.get_defaultCase() == null) {
            receive(new MissingNumericCase(switsch, Optional.of(DataFactory.number(1L)))
                            .asError(switsch.get_location()));
          }

          if (has0 && has1 && switsch.get_defaultCase() != null) {
            receive(new UnreachableNumericCase(switsch, Optional.empty())
                            .asWarning());
          }
        } else if (switsch.get_defaultCase() == null) {
          receive(new MissingNumericCase(switsch, Optional.empty()).asError());
        }

        result = target;

        // Case keys that are not instances of the head's type can never match; for example, a case
        // 2 on a boolean head is flagged.
        for (PseudoNumberValue n : switsch.get_cases().keySet()) {
          if (!Types.isInstance(n, source)) {
            receive(new UnreachableNumericCase(switsch, Optional.of(n))
                            .asWarning());
          }
        }
      } else {
        receive(new InvalidNumberSwitch(switsch, result).asError());
      }
    }


    @Override
    protected void action (Let let)
    {
      // The head's type is bound to the target only while the body is typed.
      result = with(let.get_target(), analyze(let.get_head()))
              .analyze(let.get_body());
    }

    @Override
    protected void action (Apply apply)
    {
      final Optional<Library.FunctionImplementation> f =
              library.lookup(apply.get_function());

      if (f.isPresent()) {
        Type type = analyze(apply.get_argument());
        // getRange maps the argument type to the result type; an empty Optional means the argument
        // is not accepted, and result is then not assigned here.
        Optional<Type> range = f.get().getRange(type);

        if (range.isPresent()) {
          result = range.get();
        } else {
          error(apply.get_location(),
                "function %s does not accept argument of type %s",
                apply.get_function(),
                type);
        }
      } else {
        receive(new UndefinedFunction(apply, library.getDefinedFunctions())
                        .asError());
      }
    }

    @Override
    protected void action (Distribute distribute)
    {
      final Optional<Library.DistributionImplementation> f =
              library.lookup(distribute.get_distribution());

      if (f.isPresent()) {
        Type type = analyze(distribute.get_argument());
        // For a distribution, the range is the type of the values it yields; a rejected argument
        // type is reported and result is not assigned.
        Optional<Type> range = f.get().getRange(type);
        if (range.isPresent()) {
          result = range.get();
        } else {
          error("distribution %s does not accept argument of type %s",
                distribute.get_distribution(),
                type);
        }
      } else {
        error("undefined distribution: %s",
              distribute.get_distribution().format());
      }
    }


    @Override
    protected void action (Expect expect)
    {
      analyze(expect.get_body());

      // Any subtype of the rational type, such as a boolean one, is widened to the rational type,
      // because a mean of such values is in general a fraction.
      if (Types.subtype(result, DataFactory.ratType())) {
        result = DataFactory.ratType();
      } else {
        error("no expected value: %s", expect.get_body());
      }
    }

    @Override
    protected void action (Choose choose)
    {
      Type type = DataFactory.emptyType();
      // Only the choice expressions, the keys of the choices map, are typed and joined; the map's
      // values are not examined here.
      for (Expression source : choose.get_choices().keySet()) {
        type = Types.join(type, analyze(source));
      }
      result = type;
    }

    @Override
    protected void action (Expected expected)
    {
      // The body's type is left in result unchanged.
      match(expected.get_body());
    }


    @Override
    protected void action (Iterate iterate)
    {
      // The source must be a collection, and the loop variable takes its element type. The body
      // must also give a collection; the result takes the body's shape and element type and is
      // optional when either the source or the body is optional.
      match(iterate.get_source());
      if (result instanceof CollectionType) {
        CollectionType source = (CollectionType) result;
        Type type = with(iterate.get_target(), source.get_element())
                .analyze(iterate.get_body());
        if (type instanceof CollectionType) {
          CollectionType target = (CollectionType) type;
          result = new CollectionType(target.get_shape(),
                                      source.get_optional()
                                              || target.get_optional(),
                                      target.get_element());
        } else {
          error("invalid iteration source: %s", result);
        }
      } else {
        error("invalid iteration source: %s", result);
      }
    }
  }

  /**
   * Creates an {@link TypeAssigner} for the given {@code /library/}.
   */
  public TypeAssigner (Library library)
  {
    super(library);
  }

  @Override
  protected Context newContext ()
  {
    // The top-level context starts with no variable types bound.
    return new Context(Collections.emptyMap());
  }
}
