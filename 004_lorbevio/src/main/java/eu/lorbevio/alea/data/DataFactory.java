package eu.lorbevio.alea.data;

import eu.lorbevio.alea.data.Data.AnonymousVariable;
import eu.lorbevio.alea.data.Data.BagValue;
import eu.lorbevio.alea.data.Data.DistributionId;
import eu.lorbevio.alea.data.Data.EmptyType;
import eu.lorbevio.alea.data.Data.ErrorValue;
import eu.lorbevio.alea.data.Data.FunctionId;
import eu.lorbevio.alea.data.Data.FunctionName;
import eu.lorbevio.alea.data.Data.Id;
import eu.lorbevio.alea.data.Data.ListValue;
import eu.lorbevio.alea.data.Data.NaNValue;
import eu.lorbevio.alea.data.Data.NamedSelector;
import eu.lorbevio.alea.data.Data.NamedVariable;
import eu.lorbevio.alea.data.Data.NumberValue;
import eu.lorbevio.alea.data.Data.Numbers;
import eu.lorbevio.alea.data.Data.NumericType;
import eu.lorbevio.alea.data.Data.OperatorSymbol;
import eu.lorbevio.alea.data.Data.PartialPositionalSelector;
import eu.lorbevio.alea.data.Data.PositionalSelector;
import eu.lorbevio.alea.data.Data.ProductType;
import eu.lorbevio.alea.data.Data.PseudoNumberValue;
import eu.lorbevio.alea.data.Data.RecordValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.SetValue;
import eu.lorbevio.alea.data.Data.SumType;
import eu.lorbevio.alea.data.Data.Tag;
import eu.lorbevio.alea.data.Data.TaggedValue;
import eu.lorbevio.alea.data.Data.TotalPositionalSelector;
import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.alea.data.Data.Variable;
import eu.lorbevio.alea.parser.TokenType;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * Makes the values, types and names of {@link Data}. A tuple's fields are keyed by total
 * positional selectors (index from 1, and the number of fields); booleans are the numbers 0 and 1.
 */
public class DataFactory
{
  /**
   * Not to be made: every member is static.
   */
  private DataFactory()
  {
  }

  // ---------------------------------------------------------------- types

  public static NumericType boolType()
  {
    return new NumericType(Numbers.Bool);
  }

  public static NumericType natType()
  {
    return new NumericType(Numbers.Nat);
  }

  public static NumericType intType()
  {
    return new NumericType(Numbers.Int);
  }

  public static NumericType ratType()
  {
    return new NumericType(Numbers.Rat);
  }

  public static EmptyType emptyType()
  {
    return new EmptyType();
  }

  /** The product of the given types, by position. */
  public static ProductType tuple(Type... types)
  {
    ProductType result = new ProductType();
    for (int i = 0; i < types.length; i++) {
      // Each key carries the size as well as the index, so a tuple of three types gets the keys
      // (1,3), (2,3) and (3,3). Field order comes from the index, not from the map's order.
      result.get_fields().put(new TotalPositionalSelector(i + 1, types.length), types[i]);
    }
    return result;
  }

  /** The product of the types that typing gives the fields. */
  public static <E> ProductType product(Map<Selector, ? extends E> fields, Function<? super E, ? extends Type> typing)
  {
    ProductType result = new ProductType();
    // The selectors are kept as given, so a partial positional selector stays partial here;
    // totalize resolves it later against the keys.
    fields.forEach((selector, field) -> result.get_fields().put(selector, typing.apply(field)));
    return result;
  }

  /** The sum type of one case. */
  public static SumType sum(Tag tag, Type type)
  {
    SumType result = new SumType();
    result.get_cases().put(tag, type);
    return result;
  }

  // ---------------------------------------------------------------- values

  public static ErrorValue error()
  {
    return new ErrorValue();
  }

  public static NaNValue nan()
  {
    return new NaNValue();
  }

  public static NumberValue number(long value)
  {
    return new NumberValue(Rational.of(value));
  }

  public static NumberValue number(Rational value)
  {
    return new NumberValue(value);
  }

  /** The number, or NaN if there is none. */
  public static PseudoNumberValue numberOrNaN(Optional<Rational> value)
  {
    // NaN stands for the empty Optional. DataPatterns.numberOrNaN reads it back the same way.
    return value.isPresent() ? number(value.get()) : nan();
  }

  /** 1 for true, 0 for false. */
  public static NumberValue bool(boolean value)
  {
    // Exactly the two numbers that DataPatterns.someBool accepts.
    return number(value ? 1 : 0);
  }

  /** The record of the given values, by position. */
  public static RecordValue tuple(Value... values)
  {
    RecordValue result = new RecordValue();
    for (int i = 0; i < values.length; i++) {
      // Keys as in the tuple type, so a record from here matches DataPatterns.tuple of the same
      // length.
      result.get_fields().put(new TotalPositionalSelector(i + 1, values.length), values[i]);
    }
    return result;
  }

  /** The record of the values that evaluation gives the fields. */
  public static <E> RecordValue record(Map<Selector, ? extends E> fields, Function<? super E, ? extends Value> evaluation)
  {
    RecordValue result = new RecordValue();
    fields.forEach((selector, field) -> result.get_fields().put(selector, evaluation.apply(field)));
    return result;
  }

  public static TaggedValue cons(Tag tag, Value argument)
  {
    return new TaggedValue(tag, argument);
  }

  public static ListValue list(Collection<? extends Value> elements)
  {
    ListValue result = new ListValue();
    result.get_elements().addAll(elements);
    return result;
  }

  public static BagValue bag(Collection<? extends Value> elements)
  {
    return new BagValue(Bag.of(elements));
  }

  public static SetValue set(Collection<? extends Value> elements)
  {
    SetValue result = new SetValue();
    result.get_elements().addAll(elements);
    return result;
  }

  // ---------------------------------------------------------------- names

  public static FunctionId function(String name)
  {
    return new FunctionName(name);
  }

  public static FunctionId operator(TokenType operator)
  {
    return new OperatorSymbol(operator);
  }

  public static DistributionId distribution(String name)
  {
    return new DistributionId(name);
  }

  public static Tag tag(String name)
  {
    return new Tag(name);
  }

  public static Variable variable(String name)
  {
    return new NamedVariable(name);
  }

  /** A variable of its own, equal to no other. */
  public static Variable newAnonymousVariable()
  {
    // Each call makes a new Id, so two calls give two distinct variables.
    return new AnonymousVariable(new Id());
  }

  public static NamedSelector selector(String name)
  {
    return new NamedSelector(name);
  }

  /** The field at the given position (from 1), of a tuple of any size. */
  public static Selector selector(int index)
  {
    // It carries no size, so it cannot be a record's key until totalize swaps it for the matching
    // total selector.
    return new PartialPositionalSelector(index);
  }

  /**
   * The key among the fields that the selector means: a partial positional selector means the
   * field at its position; any other selector means itself.
   */
  public static Selector totalize(Selector selector, Map<Selector, ?> fields)
  {
    // Only partial positional selectors are resolved; the search is linear in the number of
    // fields. If no key has the index, the selector comes back unchanged.
    if (selector instanceof PartialPositionalSelector) {
      int index = ((PositionalSelector) selector).get_index();
      for (Selector key : fields.keySet()) {
        // Only the index is compared, not the size. On a three-field tuple, selector(2) becomes
        // the key (2,3).
        if (key instanceof TotalPositionalSelector && ((PositionalSelector) key).get_index() == index) {
          return key;
        }
      }
    }
    return selector;
  }
}
