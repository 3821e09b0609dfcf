package eu.lorbevio.alea.data;

import eu.lorbevio.alea.data.Data.BagValue;
import eu.lorbevio.alea.data.Data.CollectionType;
import eu.lorbevio.alea.data.Data.CollectionValue;
import eu.lorbevio.alea.data.Data.ListValue;
import eu.lorbevio.alea.data.Data.NaNValue;
import eu.lorbevio.alea.data.Data.NumberValue;
import eu.lorbevio.alea.data.Data.ProductType;
import eu.lorbevio.alea.data.Data.RecordValue;
import eu.lorbevio.alea.data.Data.Selector;
import eu.lorbevio.alea.data.Data.SetValue;
import eu.lorbevio.alea.data.Data.Shape;
import eu.lorbevio.alea.data.Data.TotalPositionalSelector;
import eu.lorbevio.alea.data.Data.Type;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.tools.paisley.Pattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Patterns on the values and types of {@link Data}. A tuple pattern matches a record (or product)
 * whose fields are exactly the positions 1 … n.
 */
public class DataPatterns
{
  private DataPatterns()
  {
  }

  /**
   * Turns a predicate into a pattern that only tests and binds nothing.
   */
  private static <A> Pattern<A> test(Predicate<A> predicate)
  {
    return new Pattern<A>()
    {
      @Override
      public boolean match(A target)
      {
        return predicate.test(target);
      }
    };
  }

  /** A number (not NaN) whose value matches. */
  public static Pattern<Value> number(Pattern<? super Rational> value)
  {
    // NaN and non-numbers fail without the inner pattern being asked.
    return test(v -> v instanceof NumberValue && value.match(((NumberValue) v).get_value()));
  }

  /** A number, or NaN as the empty value. */
  public static Pattern<Value> numberOrNaN(Pattern<? super Optional<Rational>> value)
  {
    // One inner pattern can handle both cases, since NaN reaches it as Optional.empty().
    return test(v -> (v instanceof NumberValue && value.match(Optional.of(((NumberValue) v).get_value())))
                     || (v instanceof NaNValue && value.match(Optional.empty())));
  }

  public static Pattern<Value> someBool()
  {
    // Only exactly 0 and 1 count, the two numbers DataFactory.bool makes.
    return number(test(r -> r.equals(Rational.ZERO) || r.equals(Rational.ONE)));
  }

  public static Pattern<Value> someNat()
  {
    return number(test(Rational::isNatural));
  }

  public static Pattern<Value> someInt()
  {
    return number(test(Rational::isInteger));
  }

  public static Pattern<Value> someRat()
  {
    // Every number matches, but NaN does not.
    return number(test(r -> true));
  }

  /** The positional fields 1 … n of a map with exactly these, in order; else null. */
  private static <V> List<V> positional(Map<Selector, V> fields)
  {
    // n is the count of all fields, so a named field, or keys made for another size, leave some
    // position missing and give null. With keys (1,3) and (2,3), n is 2, the lookup of (1,2)
    // fails, and the result is null. An empty map gives the empty list, the 0-tuple.
    int n = fields.size();
    List<V> list = new ArrayList<>(n);
    for (int i = 1; i <= n; i++) {
      V field = fields.get(new TotalPositionalSelector(i, n));
      if (field == null) {
        return null;
      }
      list.add(field);
    }
    return list;
  }

  private static <V> boolean matchAll(List<V> values, Pattern<? super V>[] patterns)
  {
    // A non-tuple (null) fails. So does a tuple of another length, so extra fields are never
    // ignored.
    if (values == null || values.size() != patterns.length) {
      return false;
    }
    for (int i = 0; i < patterns.length; i++) {
      if (!patterns[i].match(values.get(i))) {
        return false;
      }
    }
    return true;
  }

  /** A record of as many positional fields as patterns, each matching its own. */
  @SafeVarargs
  public static Pattern<Value> tuple(Pattern<? super Value>... fields)
  {
    return test(v -> v instanceof RecordValue && matchAll(positional(((RecordValue) v).get_fields()), fields));
  }

  /** A record of positional fields only, whose values, in order, match. */
  public static Pattern<Value> tupleValues(Pattern<? super List<Value>> values)
  {
    return test(v -> {
      if (!(v instanceof RecordValue)) {
        return false;
      }
      List<Value> list = positional(((RecordValue) v).get_fields());
      return list != null && values.match(list);
    });
  }

  /** A product of as many positional fields as patterns, each matching its own. */
  @SafeVarargs
  public static Pattern<Type> tupleType(Pattern<? super Type>... fields)
  {
    return test(t -> t instanceof ProductType && matchAll(positional(((ProductType) t).get_fields()), fields));
  }

  /** A product of positional fields only, whose types, in order, match. */
  public static Pattern<Type> tupleTypes(Pattern<? super List<Type>> types)
  {
    return test(t -> {
      if (!(t instanceof ProductType)) {
        return false;
      }
      List<Type> list = positional(((ProductType) t).get_fields());
      return list != null && types.match(list);
    });
  }

  /** A collection type of the given shape that matches. */
  public static Pattern<Type> collectionType(Shape shape, Pattern<? super CollectionType> type)
  {
    // The shape must be equal before the inner pattern is asked.
    return test(t -> t instanceof CollectionType && ((CollectionType) t).get_shape() == shape
                     && type.match((CollectionType) t));
  }

  /** A collection value of the given shape that matches. */
  @SuppressWarnings("unchecked")
  public static <S extends CollectionValue> Pattern<Value> collection(Shape shape, Pattern<? super S> value)
  {
    // shapeOf gives null for anything but a list, bag or set, so other values never reach the cast
    // when shape is non-null.
    return test(v -> shapeOf(v) == shape && value.match((S) v));
  }

  private static Shape shapeOf(Value value)
  {
    if (value instanceof ListValue) {
      return Shape.List;
    }
    if (value instanceof BagValue) {
      return Shape.Bag;
    }
    if (value instanceof SetValue) {
      return Shape.Set;
    }
    // Null matches no shape passed to collection.
    return null;
  }
}
