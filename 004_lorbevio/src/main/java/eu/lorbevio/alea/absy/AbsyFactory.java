/*
 * Static helpers that build the nodes of Absy expressions, each with a location that may be null.
 * at sets the location and returns the same node, so the builders can nest. Overloads that take
 * names turn them into variables, functions and distributions through DataFactory. tuple without a
 * location and let derive the location from their parts.
 */
package eu.lorbevio.alea.absy;

import eu.lorbevio.alea.absy.Absy.Apply;
import eu.lorbevio.alea.absy.Absy.Constant;
import eu.lorbevio.alea.absy.Absy.Construct;
import eu.lorbevio.alea.absy.Absy.DocumentId;
import eu.lorbevio.alea.absy.Absy.Distribute;
import eu.lorbevio.alea.absy.Absy.Expect;
import eu.lorbevio.alea.absy.Absy.Expression;
import eu.lorbevio.alea.absy.Absy.Iterate;
import eu.lorbevio.alea.absy.Absy.Let;
import eu.lorbevio.alea.absy.Absy.Reference;
import eu.lorbevio.alea.absy.Absy.Select;
import eu.lorbevio.alea.absy.Absy.Tuple;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

import java.util.Arrays;
import java.util.List;

/**
 * Makes the nodes of {@link Absy}, each with its location. A tuple's fields are keyed by total
 * positional selectors; an operator is applied as the function named by its token type.
 */
public class AbsyFactory
{
  /**
   * Only static methods; no instances.
   */
  private AbsyFactory()
  {
  }

  /**
   * Returns the node it is given, after setting its location.
   */
  private static <E extends Expression> E at(@Opt Location<DocumentId> location, E expression)
  {
    expression.set_location(location);
    return expression;
  }

  public static Expression constant(@Opt Location<DocumentId> location, Data.Value value, Data.Type type)
  {
    return at(location, new Constant(value, type));
  }

  public static Expression reference(@Opt Location<DocumentId> location, Data.Variable variable)
  {
    return at(location, new Reference(variable));
  }

  public static Expression reference(@Opt Location<DocumentId> location, String name)
  {
    return reference(location, DataFactory.variable(name));
  }

  public static Expression tuple(@Opt Location<DocumentId> location, List<? extends Expression> fields)
  {
    Tuple tuple = at(location, new Tuple());
    int n = fields.size();
    for (int i = 0; i < n; i++) {
      // Selectors count from 1 and carry the tuple's size: three fields get (1, 3), (2, 3) and (3,
      // 3) in list order. An empty list gives a tuple with no fields.
      tuple.get_fields().put(new Data.TotalPositionalSelector(i + 1, n), fields.get(i));
    }
    return tuple;
  }

  public static Expression tuple(@Opt Location<DocumentId> location, Expression... fields)
  {
    return tuple(location, Arrays.asList(fields));
  }

  /** The tuple of the fields, located from the first to the last. */
  public static Expression tuple(Expression... fields)
  {
    // With no fields the tuple has no location; one field gives a region from that field's
    // location to itself.
    Location<DocumentId> location = null;
    if (fields.length > 0) {
      location = Location.regionRobust(fields[0].get_location(), fields[fields.length - 1].get_location());
    }
    return tuple(location, fields);
  }

  public static Expression select(@Opt Location<DocumentId> location, Expression source, Data.Selector selector)
  {
    return at(location, new Select(source, selector));
  }

  public static Expression cons(@Opt Location<DocumentId> location, Data.Tag tag, Expression argument)
  {
    return at(location, new Construct(tag, argument));
  }

  /** head bound to target within body, located from head to body. */
  public static Expression let(Expression head, Data.Variable target, Expression body)
  {
    // The region runs from the head to the body; the target does not affect it.
    return at(Location.regionRobust(head.get_location(), body.get_location()), new Let(head, target, body));
  }

  public static Expression apply(@Opt Location<DocumentId> location, Data.FunctionId function, Expression argument)
  {
    return at(location, new Apply(function, argument));
  }

  public static Expression apply(@Opt Location<DocumentId> location, String function, Expression argument)
  {
    return apply(location, DataFactory.function(function), argument);
  }

  /** The operator of the token type, applied to the argument. */
  public static Expression operate(@Opt Location<DocumentId> location, TokenType operator, Expression argument)
  {
    // DataFactory.operator turns the token type into a function id, which is then applied like a
    // named function.
    return apply(location, DataFactory.operator(operator), argument);
  }

  public static Expression distribute(@Opt Location<DocumentId> location, String distribution, Expression argument)
  {
    // The distribution is looked up by name through DataFactory.
    return at(location, new Distribute(DataFactory.distribution(distribution), argument));
  }

  public static Expression expect(@Opt Location<DocumentId> location, Expression body)
  {
    return at(location, new Expect(body));
  }

  /** body for each element of source, bound to target. */
  public static Expression iterate(@Opt Location<DocumentId> location, Expression source, Data.Variable target,
                                Expression body)
  {
    // target is bound to each element of source in turn while body is evaluated.
    return at(location, new Iterate(source, target, body));
  }
}
