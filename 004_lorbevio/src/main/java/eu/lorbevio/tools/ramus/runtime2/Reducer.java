package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Readings in a row, whose results a function reduces to one. The function gets a
 * {@link Context}: the place of the tokens read, and a receiver for messages, which stay with the
 * result.
 */
public final class Reducer
{
  private Reducer()
  {
  }

  /**
   * What a reducing function knows of the tokens it reduces.
   */
  public static final class Context<D>
  {
    @Opt
    private final Location<D>            location;
    private final List<SimpleMessage<?>> messages = new ArrayList<>();

    Context(@Opt Location<D> location)
    {
      this.location = location;
    }

    /**
     * @return the place of the tokens read, from the first to the last; for no token, the place of
     *         the next one. Raw, for reducers that know their context only as Context&lt;?&gt; join
     *         it with locations of their own documents.
     */
    @SuppressWarnings("rawtypes")
    public Location getLocation()
    {
      return location;
    }

    /**
     * Reports an error at the place of the tokens read.
     */
    public void error(String template, Object... arguments)
    {
      receive(SimpleMessage.error(location, template, arguments));
    }

    public void receive(SimpleMessage<?> message)
    {
      messages.add(message);
    }
  }

  @FunctionalInterface
  public interface F1<D, A, R>
  {
    R apply(Context<D> context, A a);
  }

  @FunctionalInterface
  public interface F2<D, A, B, R>
  {
    R apply(Context<D> context, A a, B b);
  }

  @FunctionalInterface
  public interface F3<D, A, B, C, R>
  {
    R apply(Context<D> context, A a, B b, C c);
  }

  @FunctionalInterface
  public interface F4<D, A, B, C, E, R>
  {
    R apply(Context<D> context, A a, B b, C c, E e);
  }

  @FunctionalInterface
  private interface FN<D, R>
  {
    R apply(Context<D> context, Object[] values);
  }

  @SuppressWarnings("unchecked")
  public static <D, T, A, R> Reading<D, T, R> reduce(F1<D, A, R> f, Reading<D, T, A> a)
  {
    // v holds the values of the parts in the order given, so v[0] is the value of a and the cast
    // matches its type.
    return reduce((c, v) -> f.apply(c, (A) v[0]), new Reading<?, ?, ?>[] {a});
  }

  @SuppressWarnings("unchecked")
  public static <D, T, A, B, R> Reading<D, T, R> reduce(F2<D, A, B, R> f, Reading<D, T, A> a, Reading<D, T, B> b)
  {
    return reduce((c, v) -> f.apply(c, (A) v[0], (B) v[1]), new Reading<?, ?, ?>[] {a, b});
  }

  @SuppressWarnings("unchecked")
  public static <D, T, A, B, C, R> Reading<D, T, R> reduce(F3<D, A, B, C, R> f, Reading<D, T, A> a,
                                                           Reading<D, T, B> b, Reading<D, T, C> c)
  {
    return reduce((x, v) -> f.apply(x, (A) v[0], (B) v[1], (C) v[2]), new Reading<?, ?, ?>[] {a, b, c});
  }

  @SuppressWarnings("unchecked")
  public static <D, T, A, B, C, E, R> Reading<D, T, R> reduce(F4<D, A, B, C, E, R> f, Reading<D, T, A> a,
                                                              Reading<D, T, B> b, Reading<D, T, C> c,
                                                              Reading<D, T, E> e)
  {
    return reduce((x, v) -> f.apply(x, (A) v[0], (B) v[1], (C) v[2], (E) v[3]),
                  new Reading<?, ?, ?>[] {a, b, c, e});
  }

  private static <D, T, R> Reading<D, T, R> reduce(FN<D, R> f, Reading<?, ?, ?>[] parts)
  {
    return new Reading<D, T, R>()
    {
      @Override
      Action<R, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        // Start stays fixed at the first token of the whole reduction; there is one empty slot per
        // part.
        return readFrom(parser, position, position, 0, new Object[parts.length]);
      }

      @SuppressWarnings("unchecked")
      private Action<R, SimpleMessage<?>, Integer> readFrom(Parser<D, T, ?> parser, int start, int position,
                                                            int index, Object[] values)
      {
        // Every part is read: the function runs once for each path that got this far, over the
        // tokens from start up to position.
        if (index == parts.length) {
          Context<D> context = new Context<>(locate(parser, start, position));
          R result = f.apply(context, values);
          Action<R, SimpleMessage<?>, Integer> success = Action.succeed(result, position);
          // Messages the function reported travel with the result in a Diagnosis; without any, the
          // plain success is returned.
          return context.messages.isEmpty() ? success : new Diagnosis<>(success, context.messages);
        }
        Reading<D, T, ?> part = (Reading<D, T, ?>) parts[index];
        return part.parse(parser, position).bind((value, next) -> {
          // The continuation may run for several readings of the same part, so each gets its own
          // copy. Sharing one array would let a later path overwrite values an earlier one still
          // holds.
          Object[] extended = values.clone();
          extended[index] = value;
          return readFrom(parser, start, next, index + 1, extended);
        });
      }
    };
  }

  /**
   * The place of the tokens from start to end (exclusive); for none, the place of the next.
   */
  @Opt
  private static <D> Location<D> locate(Parser<D, ?, ?> parser, int start, int end)
  {
    List<? extends Token<D, ?>> tokens = parser.tokens;
    if (tokens.isEmpty()) {
      // No tokens at all gives no place, which callers of getLocation see as null.
      return null;
    }
    // At the end of input, start equals the token count and the last token is used instead. With 3
    // tokens and start 3, token 2 is used.
    Token<D, ?> first = tokens.get(Math.min(start, tokens.size() - 1));
    // When nothing was read (end not past start), only the place of the next token is returned.
    if (end <= start) {
      return first.getLocation();
    }
    // end is exclusive, so the last token read is end - 1.
    return Location.regionRobust(first.getLocation(), tokens.get(end - 1).getLocation());
  }
}
