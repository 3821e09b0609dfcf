package eu.lorbevio.tools.ramus.runtime2;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The as* methods are plain downcasts and throw ClassCastException when the runtime class differs.
 */
public abstract class Data
{
  /**
   * Gets a view from owner data on this object. The returned view does not need to be threadsafe.<br>
   * The view must assume, the underlying data contains something "mapping" to this object. The particular kind of mapping
   * is determined by the extending classes of this class.
   */
  @FunctionalInterface
  public static interface View<A>
  {
    /**
     * Gets a result for the operated data.
     * 
     * @param owner the owning (instantiating) object.
     * @return the result value of this view.
     */
    public abstract A view(Data owner);

    default View<List<A>> sequence()
    {
      return Sequence.view(this);
    }

    default View<A> orElse(A absentValue)
    {
      return Option.viewOrElse(this, absentValue);
    }

    default View<A> orElseGet(Supplier<? extends A> absentValueProvider)
    {
      return Option.viewOrElse(this, absentValueProvider);
    }

    default View<Optional<A>> optional()
    {
      return Option.viewOptional(this);
    }

    /**
     * The mapping runs again on every evaluation; no result is cached.
     */
    default <B> View<B> map(Function<? super A, ? extends B> mapping)
    {
      return (Data d) -> mapping.apply(this.view(d));
    }

    default <B, C> View<C> andThenCombining(View<B> that, BiFunction<? super A, ? super B, ? extends C> combiner)
    {
      return Pair.asCombined(combiner, this, that);
    }

    default <B> View<Map.Entry<A, B>> mapsTo(View<B> that)
    {
      // Pairs both views' results for the same owner into an immutable entry.
      return this.andThenCombining(that, AbstractMap.SimpleImmutableEntry::new);
    }

    /**
     * The proxy body is provided at a later point of time (after this proxy has been passed to
     * the context object).
     */
    class Proxy<A> implements View<A>
    {
      // virtually final
      private View<A> body;

      /**
       * The body may be set exactly once. A null body or a second call is rejected, so the proxy
       * cannot be retargeted after it is handed out.
       */
      void setBody(View<A> body)
      {
        if (body == null) {
          throw new IllegalArgumentException("body == null");
        } else if (this.body != null) {
          throw new IllegalStateException("this.body != null");
        } else {
          this.body = body;
        }
      }

      @Override
      public A view(Data owner)
      {
        // Calling this before setBody throws NullPointerException.
        return this.body.view(owner);
      }
    }
  }

  public final Sequence asSequence()
  {
    return (Sequence) this;
  }

  public final <T> AtomicData<T> asAtomic(Class<T> type)
  {
    return this.asAtomic().cast(type);
  }

  public final AtomicData<?> asAtomic()
  {
    return (AtomicData<?>) this;
  }

  @SuppressWarnings("rawtypes")
  public final Content asContent()
  {
    return (Content) this;
  }

  public final Option asOption()
  {
    return (Option) this;
  }

  public final Tagged asTagged()
  {
    return (Tagged) this;
  }

  public final Pair asPair()
  {
    return (Pair) this;
  }
}
