package eu.lorbevio.alea.data;

import eu.lorbevio.tools.annotations.ImpossibleError;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.function.BinaryOperator;

/**
 * Static operations on {@link Data.Type}.
 *
 */
public abstract class Types
{

    /**
     * Private constructor so the class is never instantiated; it only holds static operations.
     */
    private Types()
    {
    };


    // ======================================================================
    // SUBTYPE
    // ======================================================================

    public static boolean subtype(
            Data.Type left,
            Data.Type right)
    {
        // Checked before AllType so that EmptyType is a subtype of AllType and of itself without
        // reaching the kind checks.
        if (left instanceof Data.EmptyType)
        {
            return true;
        }
        else if (right instanceof Data.AllType)
        {
            return true;
        }
        else if ((left instanceof Data.NumericType) &&
            (right instanceof Data.NumericType))
        {
            Data.NumericType l =
                    (Data.NumericType) left;
            Data.NumericType r =
                    (Data.NumericType) right;
            return Types.subtype(l, r);
        }
        else if ((left instanceof Data.ProductType) &&
            (right instanceof Data.ProductType))
        {
            Data.ProductType l =
                    (Data.ProductType) left;
            Data.ProductType r =
                    (Data.ProductType) right;
            return Types.subtype(l, r);
        }
        else if ((left instanceof Data.SumType) &&
            (right instanceof Data.SumType))
        {
            Data.SumType l = (Data.SumType) left;
            Data.SumType r = (Data.SumType) right;
            return Types.subtype(l, r);
        }
        else if ((left instanceof Data.CollectionType) &&
            (right instanceof Data.CollectionType))
        {
            Data.CollectionType l =
                    (Data.CollectionType) left;
            Data.CollectionType r =
                    (Data.CollectionType) right;
            return Types.subtype(l, r);
        }
        else
        {
            // Different kinds, or a kind not handled above such as AllType on the left with a
            // non-AllType right.
            return false;
        }
    }

    /**
     * Numeric subtyping reduces to the order of the Numbers constants.
     */
    private static boolean subtype(
            Data.NumericType left,
            Data.NumericType right)
    {
        return Types.subtype(left.get_numbers(), right.get_numbers());
    }

    private static boolean subtype(
            Data.Numbers left,
            Data.Numbers right)
    {
        // Relies on the declaration order of Data.Numbers being the widening order. For example, a
        // constant at ordinal 1 is a subtype of one at ordinal 2 but not the other way round.
        // Reordering the enum constants changes subtyping, join and meet together.
        return left.ordinal() <= right.ordinal();
    }

    /**
     * Width subtyping: left may carry extra fields. Every field of right must also exist in left,
     * with a type that is a subtype of right's field type.
     */
    private static boolean subtype(
            Data.ProductType left,
            Data.ProductType right)
    {
        // Iterates over right's selectors, so a right with no fields accepts any product type.
        for (Data.Selector key : right.get_fields().keySet())
        {
            if (!Types.subtypeOpt(left.get_fields().get(key),
                                  right.get_fields().get(key)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Every case of left must exist in right with a subtype; right may have extra cases. An empty
     * left is a subtype of any sum type.
     */
    private static boolean subtype(
            Data.SumType left,
            Data.SumType right)
    {
        for (Data.Tag tag : left.get_cases().keySet())
        {
            if (!Types.subtypeOpt(left.get_cases().get(tag),
                                  right.get_cases().get(tag)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing entry on either side, shown by a null map lookup, counts as "not a subtype" rather
     * than failing.
     */
    private static boolean subtypeOpt(
            Data.Type left,
            Data.Type right)
    {
        if (left == null)
        {
            return false;
        }
        else if (right == null)
        {
            return false;
        }
        else
        {
            return Types.subtype(left, right);
        }
    }

    /**
     * Collections are compared by shape, optionality and element type; see the shape rule below.
     */
    private static boolean subtype(
            Data.CollectionType left,
            Data.CollectionType right)
    {
        return Types.subtype(left.get_shape(),
                             right.get_shape())
                && !(left.get_optional())
                | (right.get_optional())
                && Types.subtype(left.get_element(),
                                 right.get_element());
    }

    /**
     * Shapes are related only when equal; there is no ordering between different shapes.
     */
    private static boolean subtype(
            Data.Shape left,
            Data.Shape right)
    {
        return left.equals(right);
    }


    // ======================================================================
    // JOIN
    // ======================================================================

    /**
     * Computes the join (least upper bound) of two types.
     * <p>
     * Whatever type the arguments have at runtime, the result is always one of
     * the least special types {@code t} such that
     * <ul>
     * <li>{@code left subtype t}
     * <li>{@code right subtype t}
     * </ul>
     * <p>
     * This relation is a partial order with {@link Data.EmptyType} as the least
     * element and {@link Data.AllType} as the greatest element. Arguments of
     * incompatible kinds join to {@link Data.AllType}.
     * <p>
     * For product types, the join determines the least special supertypes that
     * are still product types. Therefore, the join is defined by the fields
     * which are shared by the arguments:
     * <ul>
     * <li>For a field that is not shared, no selector is added to the result.
     * <li>If a field is shared, then the join is recursively applied to the
     * field types.
     * </ul>
     * <p>
     * For collection types, both types must have the same shape. Otherwise, the
     * join is {@link Data.AllType}. If the shapes match, the join is applied
     * recursively to the element types, and the result is optional if either
     * argument is.
     * <p>
     * For numeric types, the join is simply the greater number type.
     *
     * @param left
     *        a type
     * @param right
     *        a type
     * @return least type which is
     *         a supertype of both.
     */
    public static Data.Type join(
            Data.Type left,
            Data.Type right)
    {
        // Bottom and top cases come before the kind dispatch, so EmptyType and AllType work with
        // any kind. Joining EmptyType with x gives x unchanged, the same instance.
        if (left instanceof Data.EmptyType)
        {
            return right;
        }
        else if (right instanceof Data.AllType)
        {
            // AllType absorbs everything. This is tested before "right is EmptyType", so
            // join(AllType-free left, AllType) returns the AllType argument itself.
            return right;
        }
        else if (right instanceof Data.EmptyType)
        {
            return left;
        }
        else if (left instanceof Data.AllType)
        {
            return left;
        }
        else if ((left instanceof Data.NumericType) &&
            (right instanceof Data.NumericType))
        {
            Data.NumericType l =
                    (Data.NumericType) left;
            Data.NumericType r =
                    (Data.NumericType) right;
            return Types.join(l, r);
        }
        else if ((left instanceof Data.ProductType) &&
            (right instanceof Data.ProductType))
        {
            Data.ProductType l =
                    (Data.ProductType) left;
            Data.ProductType r =
                    (Data.ProductType) right;
            return Types.join(l, r);
        }
        else if ((left instanceof Data.SumType) &&
            (right instanceof Data.SumType))
        {
            Data.SumType l = (Data.SumType) left;
            Data.SumType r = (Data.SumType) right;
            return Types.join(l, r);
        }
        else if ((left instanceof Data.CollectionType) &&
            (right instanceof Data.CollectionType))
        {
            Data.CollectionType l =
                    (Data.CollectionType) left;
            Data.CollectionType r =
                    (Data.CollectionType) right;
            return Types.join(l, r);
        }
        else
        {
            // No common kind, so the only upper bound is AllType; a fresh instance is returned.
            return new Data.AllType();
        }
    }

    /**
     * Always yields a new NumericType, even when both arguments are equal.
     */
    private static Data.NumericType join(
            Data.NumericType left,
            Data.NumericType right)
    {
        return new Data.NumericType(
                                    Types.join(left.get_numbers(),
                                               right.get_numbers()));
    }

    public static Data.Numbers join(
            Data.Numbers left,
            Data.Numbers right)
    {
        // The larger ordinal is the join. For example, ordinals 1 and 3 give values()[3].
        return Data.Numbers.values()[Math.max(left.ordinal(), right.ordinal())];
    };

    /**
     * The result keeps only the selectors present in both arguments, each joined recursively.
     * Fields found in just one argument are dropped.
     */
    private static Data.ProductType join(
            Data.ProductType left,
            Data.ProductType right)
    {
        Data.ProductType result =
                new Data.ProductType();
        Types.putCommon(left.get_fields(),
                        right.get_fields(),
                        Types::join,
                        result.get_fields());
        return result;
    }

    /**
     * The result contains the cases of either argument. Shared tags are joined recursively; a tag
     * present on one side only keeps its type unchanged.
     */
    private static Data.SumType join(
            Data.SumType left,
            Data.SumType right)
    {
        Data.SumType result = new Data.SumType();
        Types.putEither(left.get_cases(), right.get_cases(), Types::join,
                        result.get_cases());
        return result;
    }

    /**
     * Equal shapes keep that shape and join the elements. The result is optional when either input
     * is. Differing shapes fall back to AllType.
     */
    private static Data.Type join(
            Data.CollectionType left,
            Data.CollectionType right)
    {
        Optional<Data.Shape> shape = Types.join(left.get_shape(), right.get_shape());
        if (shape.isPresent())
        {
            return new Data.CollectionType(shape.get(),
                                           left.get_optional()
                                                   || right.get_optional(),
                                           Types.join(left.get_element(),
                                                      right.get_element()));
        }
        else
        {
            return new Data.AllType();
        }
    }

    /**
     * Returns empty when the shapes differ, which the caller turns into AllType.
     */
    private static Optional<Data.Shape> join(
            Data.Shape left,
            Data.Shape right)
    {
        if (left.equals(right))
        {
            return Optional.of(left);
        }
        else
        {
            return Optional.empty();
        }
    }


    /**
     * Folds the binary join from left to right. For an empty collection the result is EmptyType,
     * the identity of join. A single element is returned as is, without copying.
     */
    public static Data.Type join(
            Collection<? extends Data.Type> types)
    {
        Iterator<? extends Data.Type> i = types.iterator();
        if (i.hasNext())
        {
            Data.Type result = i.next();
            while (i.hasNext())
            {
                result = Types.join(result, i.next());
            }
            return result;
        }
        else
        {
            return new Data.EmptyType();
        }
    }

    // ======================================================================
    // MEET
    // ======================================================================

    /**
     * Computes the meet (greatest lower bound) of two types.
     * <p>
     * Whatever type the arguments have at runtime, the result is always one of
     * the greatest special types {@code t} such that
     * <ul>
     * <li>{@code t subtype left}
     * <li>{@code t subtype right}
     * </ul>
     * <p>
     * This relation is a partial order with {@link Data.AllType} as the greatest
     * element and {@link Data.EmptyType} as the least element. Arguments of
     * incompatible kinds meet to {@link Data.EmptyType}.
     * <p>
     * For product types, the meet is defined by the fields of either argument:
     * <ul>
     * <li>A field defined by only one argument is added with its type unchanged.
     * <li>If a field is defined by both, then the meet is recursively applied
     * to the field types.
     * </ul>
     * <p>
     * For collection types, both types must have the same shape. Otherwise, the
     * meet is {@link Data.EmptyType}. If the shapes match, the meet is applied
     * recursively to the element types, and the result is optional only if
     * both arguments are.
     * <p>
     * For numeric types, the meet is simply the smaller number type.
     *
     * @param left       a type
     * @param right      a type
     * @return greatest lower bound.
     */
    public static Data.Type meet(
            Data.Type left,
            Data.Type right)
    {
        // Mirror of join. EmptyType absorbs and AllType is the identity, with the argument
        // instance itself returned. Mixed kinds meet to EmptyType.
        if (left instanceof Data.EmptyType)
        {
            return left;
        }
        else if (right instanceof Data.AllType)
        {
            // Meeting with AllType leaves left unchanged, even if left is itself AllType.
            return left;
        }
        else if (right instanceof Data.EmptyType)
        {
            return right;
        }
        else if (left instanceof Data.AllType)
        {
            return right;
        }
        else if ((left instanceof Data.NumericType) &&
            (right instanceof Data.NumericType))
        {
            Data.NumericType l =
                    (Data.NumericType) left;
            Data.NumericType r =
                    (Data.NumericType) right;
            return Types.meet(l, r);
        }
        else if ((left instanceof Data.ProductType) &&
            (right instanceof Data.ProductType))
        {
            Data.ProductType l =
                    (Data.ProductType) left;
            Data.ProductType r =
                    (Data.ProductType) right;
            return Types.meet(l, r);
        }
        else if ((left instanceof Data.SumType) &&
            (right instanceof Data.SumType))
        {
            Data.SumType l = (Data.SumType) left;
            Data.SumType r = (Data.SumType) right;
            return Types.meet(l, r);
        }
        else if ((left instanceof Data.CollectionType) &&
            (right instanceof Data.CollectionType))
        {
            Data.CollectionType l =
                    (Data.CollectionType) left;
            Data.CollectionType r =
                    (Data.CollectionType) right;
            return Types.meet(l, r);
        }
        else
        {
            // No common kind, so the only lower bound is EmptyType.
            return new Data.EmptyType();
        }
    }

    private static Data.NumericType meet(
            Data.NumericType left,
            Data.NumericType right)
    {
        return new Data.NumericType(
                                    Types.meet(left.get_numbers(),
                                               right.get_numbers()));
    }

    public static Data.Numbers meet(
            Data.Numbers left,
            Data.Numbers right)
    {
        // The smaller ordinal is the meet. For example, ordinals 1 and 3 give values()[1].
        return Data.Numbers.values()[Math.min(left.ordinal(), right.ordinal())];
    };

    /**
     * The result contains the fields of either argument. Shared selectors are met recursively;
     * one-sided fields keep their type.
     */
    private static Data.ProductType meet(
            Data.ProductType left,
            Data.ProductType right)
    {
        Data.ProductType result =
                new Data.ProductType();
        Types.putEither(left.get_fields(),
                        right.get_fields(),
                        Types::meet,
                        result.get_fields());
        return result;
    }

    /**
     * The result keeps only the tags present in both arguments, each met recursively.
     */
    private static Data.SumType meet(
            Data.SumType left,
            Data.SumType right)
    {
        Data.SumType result = new Data.SumType();
        Types.putCommon(left.get_cases(), right.get_cases(), Types::meet,
                        result.get_cases());
        return result;
    }

    /**
     * Equal shapes keep that shape and meet the elements. The result is optional only if both
     * inputs are. Differing shapes give EmptyType.
     */
    private static Data.Type meet(
            Data.CollectionType left,
            Data.CollectionType right)
    {
        Optional<Data.Shape> shape = Types.meet(left.get_shape(), right.get_shape());
        if (shape.isPresent())
        {
            return new Data.CollectionType(shape.get(),
                                           left.get_optional()
                                                   && right.get_optional(),
                                           Types.meet(left.get_element(),
                                                      right.get_element()));
        }
        else
        {
            return new Data.EmptyType();
        }
    }

    private static Optional<Data.Shape> meet(
            Data.Shape left,
            Data.Shape right)
    {
        if (left.equals(right))
        {
            return Optional.of(left);
        }
        else
        {
            return Optional.empty();
        }
    }

    /**
     * Folds the binary meet from left to right. For an empty collection the result is AllType, the
     * identity of meet.
     */
    public static Data.Type meet(
            Collection<? extends Data.Type> types)
    {
        Iterator<? extends Data.Type> i = types.iterator();
        if (i.hasNext())
        {
            Data.Type result = i.next();
            while (i.hasNext())
            {
                result = Types.meet(result, i.next());
            }
            return result;
        }
        else
        {
            return new Data.AllType();
        }
    }

    // ======================================================================
    // PUT
    // ======================================================================

    private static <K, V> void putCommon(Map<K, ? extends V> left,
            Map<K, ? extends V> right,
            BinaryOperator<V> f,
            Map<K, ? super V> target)
    {
        for (Map.Entry<K, ? extends V> lEntry : left.entrySet())
        {
            K key = lEntry.getKey();
            V value = lEntry.getValue();
            V rValue = right.get(key);
            // A null value is treated as an absent key, so entries mapped to null never combine.
            if (rValue != null)
            {
                target.put(key, f.apply(value, rValue));
            }
        }
    }

    /**
     * Union of keys. Shared keys get f(leftValue, rightValue); one-sided keys are copied
     * unchanged. Target is written but not cleared first.
     */
    private static <K, V> void putEither(Map<K, ? extends V> left,
            Map<K, ? extends V> right,
            BinaryOperator<V> f,
            Map<K, ? super V> target)
    {
        for (Map.Entry<K, ? extends V> lEntry : left.entrySet())
        {
            K key = lEntry.getKey();
            V value = lEntry.getValue();
            V rValue = right.get(key);
            if (rValue != null)
            {
                target.put(key, f.apply(value, rValue));
            }
            else
            {
                target.put(key, value);
            }
        }
        // The second pass adds only keys absent from left, since shared keys were already combined
        // by the first loop.
        for (Map.Entry<K, ? extends V> rEntry : right.entrySet())
        {
            K key = rEntry.getKey();
            V value = rEntry.getValue();
            V lValue = left.get(key);
            if (lValue == null)
            {
                target.put(key, value);
            }
        }
    }


    // ======================================================================
    // EMPTY
    // ======================================================================

    /**
     * Checks if a type is empty, i.e., it represents exactly the empty value
     * set. The type is empty iff it matches one of:
     * <ul>
     * <li>Its type expression is {@link Data.EmptyType}.
     * <li>Its type expression is {@link Data.CollectionType} which is not
     * optional and has an empty element type.
     * <li>Its type expression is {@link Data.ProductType} and some field type
     * is empty.
     * <li>Its type expression is {@link Data.SumType} and each case type is
     * empty.
     * </ul>
     *
     * @param t
     *        the type's expression.
     */
    public static boolean isEmpty(
            Data.Type t)
    {
        // A value set is empty when no value can inhabit the type; see the rules above.
        if (t instanceof Data.EmptyType)
        {
            return true;
        }
        else if (t instanceof Data.CollectionType)
        {
            return Types.isEmpty((Data.CollectionType) t);
        }
        else if (t instanceof Data.ProductType)
        {
            return Types.isEmpty((Data.ProductType) t);
        }
        else if (t instanceof Data.SumType)
        {
            return Types.isEmpty((Data.SumType) t);
        }
        else
        {
            // NumericType, AllType or any other type is never empty
            return false;
        }
    }

    private static boolean isEmpty(
            Data.CollectionType t)
    {
        // An optional collection always has a value, namely the absent one, so it is never empty
        // even with an empty element type.
        return (!t.get_optional() && Types.isEmpty(t.get_element()));
    }

    private static boolean isEmpty(
            Data.ProductType t)
    {
        // One uninhabitable field makes the whole record uninhabitable. A product with no fields
        // is not empty.
        for (Data.Type fieldType : t.get_fields().values())
        {
            if (Types.isEmpty(fieldType))
            {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmpty(
            Data.SumType t)
    {
        // A sum is empty only when no case is inhabited, so a sum with no cases counts as empty.
        for (Data.Type caseType : t.get_cases().values())
        {
            if (!Types.isEmpty(caseType))
            {
                return false;
            }
        }
        return true;
    }

    // ======================================================================
    // EXTENSIONAL
    // ======================================================================

    /**
     * Checks if a type is extensional.
     * An extensional type is
     * <ul>
     * <li>an empty type ({@link Data.EmptyType}),
     * <li>a numeric type ({@link Data.NumericType})
     * <li>a collection type whose element type is extensional
     * <li>a type defined by cases where each case has an extensional type.
     * </ul>
     * All other types, including product types, are not extensional.
     *
     * @param type the type to check
     * @return {@code true} if {@code type} is
     *         extensional, {@code false}
     *         otherwise.
     */
    public static boolean isExtensional (Data.Type type)
    {
        // Product types and AllType fall through to false.
        if (type instanceof Data.EmptyType)
        {
            return true;
        }
        else if (type instanceof Data.NumericType)
        {
            return true;
        }
        else if (type instanceof Data.CollectionType)
        {
            return isExtensional((Data.CollectionType) type);
        }
        else if (type instanceof Data.SumType)
        {
            return isExtensional((Data.SumType) type);
        }
        else
        {
            return false;
        }
    }

    private static boolean isExtensional (Data.CollectionType type)
    {
            // Optionality and shape do not matter here; only the element type decides.
            return isExtensional(type.get_element());
    }

    private static boolean isExtensional (Data.SumType type)
    {
        // A sum with no cases is extensional.
        for (Data.Type caseType : type.get_cases().values())
        {
            if (!isExtensional(caseType))
            {
                return false;
            }
        }
        return true;
    }


    // ======================================================================
    // IS_INSTANCE
    // ======================================================================

    /**
     * Checks if a value is an instance of a {@link Data.Type}.
     *
     * @param v
     *        the value
     * @param t
     *        the type
     * @return {@code true} iff {@code v} is an instance of {@code t}.
     */
    public static boolean isInstance(Data.Value v, Data.Type t)
    {
        if (t instanceof Data.NumericType)
        {
            Data.NumericType rawType = (Data.NumericType) t;
            return isInstance(v, rawType);
        }
        // No value is of the empty type, the type of an expression whose typing failed.
        if (t instanceof Data.EmptyType)
            return false;
        throw new Error("IMPLEMENT ME");
    }

    private static boolean isInstance(Data.Value v, Data.NumericType t)
    {
        // Each Numbers constant is checked against the matching DataPatterns matcher.
        switch (t.get_numbers())
        {
            case Bool:
                return DataPatterns.someBool().match(v);
            case Nat:
                return DataPatterns.someNat().match(v);
            case Int:
                return DataPatterns.someInt().match(v);
            case Rat:
                return DataPatterns.someRat().match(v);
        }
        // Reached only if a Numbers constant is not covered by the switch cases above.
        throw new ImpossibleError();
    }

}
