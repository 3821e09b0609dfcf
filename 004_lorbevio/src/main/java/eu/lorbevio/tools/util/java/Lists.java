package eu.lorbevio.tools.util.java;

import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Some list-based operations that are not provided by {@link Collections}.
 * 
 */
public abstract class Lists {

   /**
    * The private constructor leaves this class as a holder of static methods only; it cannot be
    * instantiated.
    */
   private Lists() {}


   /**
    * <p>
    * Provides a reverse view over a given list. All modifications of the list via the view will be
    * directly reflected in the original list, and vice versa, with the corresponding index
    * inversion.
    * 
    * <p>
    * For larger complex modifications, see {@link #snapshot(Collection)}.
    * 
    * @param <A>
    *           the type of list elements
    * @param list
    *           the list to be reversed
    * @return the reversed view over the given list
    */
   public static <A> List<A> reverse(List<A> list) {
      // Checked at once, so a null list fails here rather than at the first use of the view.
      Objects.requireNonNull(list, "list");

      // Random-access lists get direct index mapping. Other lists get a sequential view, so a
      // traversal stays linear instead of calling get(i) repeatedly on, for example, a LinkedList.
      if (list instanceof RandomAccess) {
         return new AbstractList<>() {

            @Override
            public int size() {
               return list.size();
            }


            @Override
            public A get(int index) {
               // View index i is original index size-1-i. With size 4, view index 0 reads original
               // index 3.
               return list.get(size() - index - 1);
            }


            @Override
            public void add(int index, A element) {
               // Insertion maps to size-index, not size-index-1, because the element must land
               // after original index size-index-1. With size 3, add(0, x) appends at original
               // index 3, which then becomes view index 0.
               list.add(size() - index, element);
            }


            @Override
            public A set(int index, A element) {
               return list.set(size() - index - 1, element);
            }


            @Override
            public A remove(int index) {
               return list.remove(size() - index - 1);
            }
         };
      } else {
         // Only listIterator is supplied here. AbstractSequentialList derives get, set, add and
         // remove from it, so what they support depends on the returned iterator.
         return new AbstractSequentialList<>() {

            @Override
            public int size() {
               return list.size();
            }


            @Override
            public ListIterator<A> listIterator(int index) {
               // get inner ListIterator pointing before element (size - index)
               final int size = size();
               // Starting the inner cursor at size-index makes its previous() the element that is
               // next() in the view. With size 5 and index 0, the inner cursor starts at the end.
               final ListIterator<A> innerIter = list.listIterator(size - index);
               return ListIterators.reverse(size, innerIter);
            }
         };
      }
   }


   /**
    * <p>
    * Creates a standard {@link ArrayList} snapshot of the given collection, and wraps it as
    * {@link Collections#unmodifiableList(List)}, preserving the encounter order (if any). This is
    * useful, for example, to return the result of stream operations as a real list. Copying and
    * wrapping is important for most stream results, since they are not modifiable.
    * 
    * @param <A>
    *           the collection element type
    * @param collection
    *           the collection to be copied
    * @return an unmodifiable standard list with the elements of the given collection
    */
   public static <A> List<A> snapshot(Collection<? extends A> collection) {
      // The copy is taken now, so later changes to the collection do not show. The wrapper rejects
      // changes made through the result. Order follows the collection's iterator.
      return Collections.unmodifiableList(new ArrayList<>(collection));
   }


   /**
    * <p>
    * Provides a <em>lazy</em> list of mapped elements of the given source list, which results from
    * applying the given mapping function <em>fun</em> to each element of <em>elems</em>.
    * 
    * <p>
    * The mapped list will be backed by the source list, and all modifications to the source will be
    * reflected in the mapped list.
    * 
    * <p>
    * In consequence, the mapping function may be called each time that elements are accessed in the
    * mapped list.
    * 
    * <p>
    * It is possible to create a snapshot instead, using ({@link #snapshot(Collection)}.
    *
    * <p>
    * Implementation note: If the @param elems list supports {@link RandomAccess}, the resulting
    * list will support direct index access as well. However, for other access choices, index
    * access may be less efficient on the mapped list than on the source list, since the mapping
    * must be recomputed in each step.
    * 
    * @param <A>
    *           the element type of the source list
    * @param <B>
    *           the element type of the mapped list
    * @param fun
    *           the function to be applied
    * @param elems
    *           the source list
    * @return a lazily mapped view over the source list
    */
   public static <A, B> List<B> map(Function<? super A, ? extends B> fun, final List<? extends A> elems) {
      Objects.requireNonNull(fun, "fun");
      Objects.requireNonNull(elems, "elems");

      // Only get is overridden, so this view is read-only: AbstractList's set, add and remove
      // throw UnsupportedOperationException.
      if (elems instanceof RandomAccess) {
         return new AbstractList<>() {

            @Override
            public int size() {
               return elems.size();
            }


            @Override
            public B get(int index) {
               // fun runs on every access and nothing is cached, so repeated get(i) calls repeat
               // the mapping.
               return fun.apply(elems.get(index));
            }
         };
      } else {
         return new AbstractSequentialList<>() {

            @Override
            public ListIterator<B> listIterator(int index) {
               // The source iterator starts at the same index, because mapping keeps positions one
               // to one.
               return ListIterators.map(fun, elems.listIterator(index));
            }


            @Override
            public int size() {
               return elems.size();
            }
         };
      }
   }


   /**
    * <p>
    * Provides a <em>lazy</em> concatenated view over the given first list, completed by the given
    * second list.
    * 
    * <p>
    * For alternatives, see {@link #snapshot(Collection)}.
    *
    * <p>
    * Implementation note: If both lists (@param first and @param second) support
    * {@link RandomAccess}, the resulting list will support direct index access as well. However,
    * for other access choices, index access may be less efficient on the concatenation than on the
    * source list, since concatenation needs to be adapted in each step.
    * 
    * 
    * @param <A>
    *           the element type
    * @param first
    *           the first list
    * @param second
    *           the second list
    * @return a concatenated view over both lists
    */
   public static <A> List<A> concat(final List<? extends A> first, final List<? extends A> second) {
      Objects.requireNonNull(first, "first");
      Objects.requireNonNull(second, "second");

      // Direct index access is used only when both sides support it. One sequential side makes the
      // whole view sequential.
      if ((first instanceof RandomAccess) && (second instanceof RandomAccess)) {
         return new AbstractList<>() {

            @Override
            public int size() {
               return first.size() + second.size();
            }


            @Override
            public A get(int index) {
               // first.size() is read on every call, so the boundary follows changes to first.
               // With first of size 3, index 4 reads second.get(1).
               final int size0 = first.size();
               if (index < size0) {
                  return first.get(index);
               } else {
                  return second.get(index - size0);
               }
            }
         };
      } else {
         return new AbstractSequentialList<>() {

            @Override
            public int size() {
               return first.size() + second.size();
            }


            @Override
            public ListIterator<A> listIterator(int index) {
               final int size0 = first.size();
               // Both iterators are positioned up front. With size0 3 and index 5, inner1 sits at
               // the end of first and inner2 at 2. With index 1, inner1 sits at 1 and inner2 at 0.
               final ListIterator<? extends A> inner1 = first.listIterator(Math.min(index, size0));
               final ListIterator<? extends A> inner2 = second.listIterator(Math.max(index - size0, 0));
               // At index == size0 the view starts in second, since first has nothing left to
               // return.
               final boolean startWithFirst = index < size0;
               return ListIterators.concat(inner1, inner2, startWithFirst);
            }
         };
      }
   }


   /**
    * <p>
    * Provide a <em>lazy</em> view over the source lists <em>left</em> and <em>right</em>, which
    * represents the result of applying the function <em>fun</em> elementwise. The resulting view
    * will be backed by the two original lists, with the same limitations as {@link #map(Function, List)}.
    *
    * <p>
    * For alternatives, see {@link #snapshot(Collection)}.
    *
    * <p>
    * Implementation note: If both lists (@param left and @param right) support
    * {@link RandomAccess}, the resulting list will support direct index access as well. However,
    * for other access choices, index access may be less efficient on the zip list than on the
    * source list, since the zipping must be recomputed in each step.
    * 
    * 
    * @param <A>
    *           the element type of the left list
    * @param <B>
    *           the element type of the right list
    * @param <C>
    *           the element type of the result list
    * @param fun
    *           the zipping function
    * @param left
    *           the left list
    * @param right
    *           the right list
    * @return the result list of zipping both list elementwise
    */
   public static <A, B, C> List<C> zip(BiFunction<? super A, ? super B, ? extends C> fun,
                                       final List<? extends A> left, final List<? extends B> right) {
      // Equal lengths are required when the view is created; a mismatch throws
      // IllegalArgumentException.
      if (left.size() != right.size()) {
         throw new IllegalArgumentException();
      }
      if ((left instanceof RandomAccess) && (right instanceof RandomAccess)) {
         return new AbstractList<>() {

            @Override
            public int size() {
               // Lengths are checked again on each access because either list may change after
               // creation. A divergence is reported as ConcurrentModificationException.
               if (left.size() != right.size()) {
                  throw new ConcurrentModificationException();
               }
               return left.size();
            }


            @Override
            public C get(int index) {
               if (left.size() != right.size()) {
                  throw new ConcurrentModificationException();
               }
               return fun.apply(left.get(index), right.get(index));
            }
         };
      } else {
         return new AbstractSequentialList<>() {

            @Override
            public int size() {
               if (left.size() != right.size()) {
                  throw new ConcurrentModificationException();
               }
               return left.size();
            }


            @Override
            public ListIterator<C> listIterator(int index) {
               // Both iterators start at the same index, so elements stay paired by position.
               return ListIterators.zip(fun, left.listIterator(index), right.listIterator(index));
            }
         };
      }
   }


}
