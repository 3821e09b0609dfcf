/*
 * Defines a total order over ALEA values by comparing first by kind and then by contents. The
 * public compare method ranks the kinds as number, NaN, collection, record, tagged. It hands
 * same-kind pairs to private overloads. Collections, records and tagged values call back into the
 * public compare for their nested values, so the order is applied recursively. Unordered contents
 * (sets, bag entries, record fields) are sorted before being compared, so their iteration order
 * does not affect the result.
 */
package eu.lorbevio.alea.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the <em>lexical total order</em> of ALEA values.
 * 
 */
public class ValueComparator
        implements Comparator<Data.Value>
{
    /**
     * Each kind is tested for v0 and then for v1 before the next kind is tried, which gives the
     * fixed ranking number < NaN < collection < record < tagged. For example, a number against a
     * record returns -1 at the first branch, whatever their contents.
     */
    @Override
    public int compare(Data.Value v0, Data.Value v1)
    {
        if (v0 instanceof Data.NumberValue)
        {
            if (v1 instanceof Data.NumberValue)
            {
                return compare((Data.NumberValue) v0, (Data.NumberValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.NumberValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.NaNValue)
        {
            if (v1 instanceof Data.NaNValue)
            {
                // All NaN values are equal to one another under this order.
                return 0;
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.NaNValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.CollectionValue)
        {
            if (v1 instanceof Data.CollectionValue)
            {
                return compare((Data.CollectionValue) v0, (Data.CollectionValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.CollectionValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.RecordValue)
        {
            if (v1 instanceof Data.RecordValue)
            {
                return compare((Data.RecordValue) v0, (Data.RecordValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.RecordValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.TaggedValue)
        {
            if (v1 instanceof Data.TaggedValue)
            {
                return compare((Data.TaggedValue) v0, (Data.TaggedValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.TaggedValue)
        {
            return 1;
        }
        else
        {
            // Reached only when neither value is one of the five handled kinds.
            throw new IllegalArgumentException();
        }
    }

    private int compare(Data.NumberValue v0, Data.NumberValue v1)
    {
        // Ordering within numbers is entirely delegated to the compareTo of the wrapped number
        // values.
        return v0.get_value().compareTo(v1.get_value());
    }

    private int compare(Data.CollectionValue v0, Data.CollectionValue v1)
    {
        // Collections are ranked list < bag < set before their elements are looked at, so any list
        // sorts before any bag or set.
        if (v0 instanceof Data.ListValue)
        {
            if (v1 instanceof Data.ListValue)
            {
                return compare((Data.ListValue) v0, (Data.ListValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.ListValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.BagValue)
        {
            if (v1 instanceof Data.BagValue)
            {
                return compare((Data.BagValue) v0, (Data.BagValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.BagValue)
        {
            return 1;
        }
        else if (v0 instanceof Data.SetValue)
        {
            if (v1 instanceof Data.SetValue)
            {
                return compare((Data.SetValue) v0, (Data.SetValue) v1);
            }
            else
            {
                return -1;
            }
        }
        else if (v1 instanceof Data.SetValue)
        {
            return 1;
        }

        else
        {
            throw new IllegalArgumentException();
        }
    }

    private int compare(Data.ListValue v0, Data.ListValue v1)
    {
        // Passing this as the element comparator makes nested values go through the full
        // kind-based dispatch again.
        return compare(v0.get_elements(), v1.get_elements(), this);
    }

    /**
     * Compares two lists lexicographically: the first unequal pair of elements decides. For
     * example, [2] against [1, 5] returns a positive result from 2 versus 1 without checking the
     * lengths.
     */
    private static <T> int compare(List<T> l0, List<T> l1,
            Comparator<T> comparator)
    {
        Iterator<T> i0 = l0.iterator();
        Iterator<T> i1 = l1.iterator();
        while (i0.hasNext() && i1.hasNext())
        {
            int c = comparator.compare(i0.next(), i1.next());
            if (c != 0)
            {
                return c;
            }
        }
        // When one list is a prefix of the other, the shorter list comes first. For example, [1,
        // 2] against [1, 2, 3] exhausts i0 first and returns -1; equal lengths return 0.
        if (i0.hasNext())
        {
            return 1;
        }
        else if (i1.hasNext())
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

    private int compare(Data.BagValue v0, Data.BagValue v1)
    {
        // A bag is compared through its multiplicity entries, each pairing an element with its
        // count. These entries are sorted and compared as a sequence by compareBaglet.
        return compare(v0.get_elements().multiplicities().entrySet(),
                       v1.get_elements().multiplicities().entrySet(),
                       this::compareBaglet);
    }


    private int compare(Data.SetValue v0, Data.SetValue v1)
    {
        return compare(v0.get_elements(), v1.get_elements(), this);
    }

    private static <T> int compare(Set<T> s0, Set<T> s1,
            Comparator<T> comparator)
    {
        // Sorting copies of both sets makes the result independent of their iteration order. For
        // example, {3, 1} against {1, 2} becomes [1, 3] against [1, 2], and 3 versus 2 decides.
        List<T> l0 = new ArrayList<>(s0);
        List<T> l1 = new ArrayList<>(s1);
        l0.sort(comparator);
        l1.sort(comparator);
        return compare(l0, l1, comparator);
    }

    /**
     * Entries are ordered by element first and by count only when the elements tie. For example,
     * an element with count 2 sorts before the same element with count 3.
     */
    private int compareBaglet(Map.Entry<Data.Value, BigInteger> b0,
            Map.Entry<Data.Value, BigInteger> b1)
    {
        int c = compare(b0.getKey(), b1.getKey());
        if (c != 0)
        {
            return c;
        }
        else
        {
            return b0.getValue().compareTo(b1.getValue());
        }
    }

    private int compare(Data.RecordValue v0, Data.RecordValue v1)
    {
        // Field entries go through the set overload, so fields are sorted by selector and then by
        // value before the two records are compared field by field.
        return compare(v0.get_fields().entrySet(), v1.get_fields().entrySet(),
                       this::compareField);
    }

    private int compareField(Map.Entry<Data.Selector, Data.Value> f0,
            Map.Entry<Data.Selector, Data.Value> f1)
    {
        int c = compare(f0.getKey(), f1.getKey());
        if (c != 0)
        {
            return c;
        }
        else
        {
            return compare(f0.getValue(), f1.getValue());
        }
    }

    private int compare(Data.Selector s0, Data.Selector s1)
    {
        // Positional selectors rank before named ones; within each group they compare by index or
        // by name respectively.
        if (s0 instanceof Data.TotalPositionalSelector)
        {
            if (s1 instanceof Data.TotalPositionalSelector)
            {
                return compare((Data.TotalPositionalSelector) s0,
                               (Data.TotalPositionalSelector) s1);
            }
            else
            {
                return -1;
            }
        }
        else if (s1 instanceof Data.TotalPositionalSelector)
        {
            return 1;
        }
        else if (s0 instanceof Data.NamedSelector)
        {
            if (s1 instanceof Data.NamedSelector)
            {
                return compare((Data.NamedSelector) s0, (Data.NamedSelector) s1);
            }
            else
            {
                return -1;
            }
        }
        else if (s1 instanceof Data.NamedSelector)
        {
            return 1;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Positional selectors order by their position.
     */
    private int compare(Data.TotalPositionalSelector s0, Data.TotalPositionalSelector s1)
    {
        return Integer.compare(s0.get_index(), s1.get_index());
    }

    /**
     * Named selectors order by their name.
     */
    private int compare(Data.NamedSelector s0, Data.NamedSelector s1)
    {
        return s0.get_name().compareTo(s1.get_name());
    }

    private int compare(Data.TaggedValue v0, Data.TaggedValue v1)
    {
        // Tagged values order by tag name first; the arguments are compared recursively only when
        // the names are equal.
        int c = compare(v0.get_tag(), v1.get_tag());
        if (c != 0)
        {
            return c;
        }
        else
        {
            return compare(v0.get_argument(), v1.get_argument());
        }
    }

    private int compare(Data.Tag t0, Data.Tag t1)
    {
        return t0.get_name().compareTo(t1.get_name());
    }


}
