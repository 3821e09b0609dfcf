package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.lexic.TokenSource;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * A way to read tokens into a result: all its readings of the tokens from a place on, as an
 * {@link Action} whose states are the indices of the next tokens. Alternatives are all kept (a
 * reading may be ambiguous); a repetition marked {@link Parser.Pragma#Greedy} keeps only its
 * longest readings.
 *
 * @param <D> the type of document identifiers in token locations
 * @param <T> the type of token types
 * @param <R> the type of results
 */
public abstract class Reading<D, T, R>
{
  /**
   * Joins two operands and the operator token between them.
   */
  @FunctionalInterface
  public interface Combiner<D, T, R>
  {
    R combine(Location<D> operatorLocation, R left, T operator, R right);
  }

  /**
   * All readings from the token at position on; each parser calls this once per position.
   */
  abstract Action<R, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position);

  /**
   * Readings must call each other through parse, not read, so that each parser reads a reading at
   * a position only once. The raw cast reaches memoized, whose type parameters are bound to the
   * parser's.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  final Action<R, SimpleMessage<?>, Integer> parse(Parser<D, T, ?> parser, int position)
  {
    return (Action<R, SimpleMessage<?>, Integer>) ((Parser) parser).memoized(this, position);
  }

  /**
   * Reads all of the source's tokens, which must be of types T with locations of documents D.
   */
  public Parser<D, T, R> process(TokenSource<?, ?> source)
  {
    return new Parser<>(this, source);
  }

  // ---------------------------------------------------------------- elementary readings

  /** A token of the given type, as it stands. */
  public static <D, T> Reading<D, T, Content<D, T>> content(T type)
  {
    return new Reading<D, T, Content<D, T>>()
    {
      @Override
      Action<Content<D, T>, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        if (position < parser.tokens.size()) {
          Token<D, T> token = parser.tokens.get(position);
          if (type.equals(token.getType())) {
            return Action.succeed(new Content<>(token), position + 1);
          }
        }
        // A failure records the position even past the last token, which getLastObstructionToken
        // then clamps.
        parser.obstructedAt(position);
        return Action.fail();
      }
    };
  }

  /** A token of one of the given types, read as its type. */
  @SafeVarargs
  public static <D, T> Reading<D, T, T> type(T... types)
  {
    List<T> accepted = Arrays.asList(types);
    return new Reading<D, T, T>()
    {
      @Override
      Action<T, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        if (position < parser.tokens.size()) {
          T type = parser.tokens.get(position).getType();
          if (accepted.contains(type)) {
            return Action.succeed(type, position + 1);
          }
        }
        parser.obstructedAt(position);
        return Action.fail();
      }
    };
  }

  /** No token, read as the given value. */
  public static <D, T, R> Reading<D, T, R> constantEpsilon(R value)
  {
    return new Reading<D, T, R>()
    {
      @Override
      Action<R, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        // No token is taken, so the state stays at position.
        return Action.succeed(value, position);
      }
    };
  }

  /** The readings of all the alternatives. */
  @SafeVarargs
  public static <D, T, R> Reading<D, T, R> choice(Reading<D, T, ? extends R>... alternatives)
  {
    List<Reading<D, T, ? extends R>> alts = Arrays.asList(alternatives);
    return new Reading<D, T, R>()
    {
      @Override
      Action<R, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        List<Action<? extends R, SimpleMessage<?>, Integer>> actions = new ArrayList<>();
        for (Reading<D, T, ? extends R> alt : alts) {
          actions.add(alt.parse(parser, position));
        }
        // Every alternative's readings are kept side by side, in the given order; none is
        // preferred.
        return new Choice<>(actions);
      }
    };
  }

  /**
   * A recursive reading: the function gets the reading it defines, to use within it.
   */
  public static <D, T, R> Reading<D, T, R> fix(Function<Reading<D, T, R>, Reading<D, T, R>> definition)
  {
    Proxy<D, T, R> proxy = new Proxy<>();
    // The body is set only after definition returns, so the definition may hold the proxy but must
    // not read through it yet.
    proxy.body = definition.apply(proxy);
    return proxy;
  }

  private static final class Proxy<D, T, R> extends Reading<D, T, R>
  {
    private Reading<D, T, R> body;

    @Override
    Action<R, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
    {
      // Going through parse memoizes the body as well, under its own key apart from the proxy.
      return body.parse(parser, position);
    }
  }

  /**
   * Operands with operators of the given types between them, combined from the left:
   * a - b - c is (a - b) - c.
   */
  @SafeVarargs
  public static <D, T, R> Reading<D, T, R> leftAssoc(Combiner<D, T, R> combiner, Reading<D, T, R> operand,
                                                      T... operators)
  {
    // The first operand is read the same way as the rest.
    return leftAssoc(operand, combiner, operand, operators);
  }

  /**
   * As {@link #leftAssoc(Combiner, Reading, Object...)}, with a reading of its own for the first
   * operand.
   */
  @SafeVarargs
  public static <D, T, R> Reading<D, T, R> leftAssoc(Reading<D, T, R> first, Combiner<D, T, R> combiner,
                                                      Reading<D, T, R> operand, T... operators)
  {
    Reading<D, T, List<OperatorAndOperand<D, T, R>>> tail = operatorAndOperand(operand, operators).star();
    return Reducer.reduce((context, head, rest) -> {
      // For example, head a with rest [(-, b), (-, c)] gives combine(combine(a, -, b), -, c).
      R result = head;
      for (OperatorAndOperand<D, T, R> step : rest) {
        result = combiner.combine(step.location, result, step.operator, step.operand);
      }
      return result;
    }, first, tail);
  }

  /**
   * Operands with operators of the given types between them, combined from the right:
   * a ^ b ^ c is a ^ (b ^ c).
   */
  @SafeVarargs
  public static <D, T, R> Reading<D, T, R> rightAssoc(Combiner<D, T, R> combiner, Reading<D, T, R> operand,
                                                       T... operators)
  {
    Reading<D, T, List<OperatorAndOperand<D, T, R>>> tail = operatorAndOperand(operand, operators).star();
    return Reducer.reduce((context, head, rest) -> {
      if (rest.isEmpty()) {
        return head;
      }
      // For example, head a with rest [(^, b), (^, c)] starts from c, then builds b ^ c with the
      // second operator, then a ^ (b ^ c) with the first. Each operator keeps its own location.
      R result = rest.get(rest.size() - 1).operand;
      for (int i = rest.size() - 1; i > 0; i--) {
        OperatorAndOperand<D, T, R> step = rest.get(i);
        result = combiner.combine(step.location, rest.get(i - 1).operand, step.operator, result);
      }
      return combiner.combine(rest.get(0).location, head, rest.get(0).operator, result);
    }, operand, tail);
  }

  private static final class OperatorAndOperand<D, T, R>
  {
    final Location<D> location;
    final T           operator;
    final R           operand;

    OperatorAndOperand(Location<D> location, T operator, R operand)
    {
      this.location = location;
      this.operator = operator;
      this.operand = operand;
    }
  }

  @SafeVarargs
  private static <D, T, R> Reading<D, T, OperatorAndOperand<D, T, R>> operatorAndOperand(Reading<D, T, R> operand,
                                                                                     T... operators)
  {
    Reading<D, T, Content<D, T>> operator = choice(Arrays.stream(operators)
            .map(Reading::<D, T>content)
            .toArray(Reading[]::new));
    // The operator's token is kept only as its location and type.
    return Reducer.reduce((context, op, right) -> new OperatorAndOperand<>(op.getLocation(), op.getType(), right),
                          operator, operand);
  }

  // ---------------------------------------------------------------- derived readings

  public <S> Reading<D, T, S> map(Function<? super R, ? extends S> mapping)
  {
    return Reducer.reduce((context, r) -> mapping.apply(r), this);
  }

  /** The readings of this and those of that. */
  public Reading<D, T, R> orElse(Reading<D, T, ? extends R> that)
  {
    return choice(this, that);
  }

  /** This reading, or no token at all. */
  public Reading<D, T, Optional<R>> optional()
  {
    // The empty reading is kept even where one reading is possible, so both come out as results.
    return choice(constantEpsilon(Optional.<R>empty()), map(Optional::of));
  }

  /** This reading after a token of the given type. */
  public Reading<D, T, R> prepend(T type)
  {
    // The leading token is read and dropped.
    return Reducer.reduce((context, token, r) -> r, content(type), this);
  }

  /** This reading before a token of the given type. */
  public Reading<D, T, R> append(T type)
  {
    return Reducer.reduce((context, r, token) -> r, this, content(type));
  }

  /** This reading between tokens of the given types. */
  public Reading<D, T, R> wrap(T open, T close)
  {
    // The opening token is read first, then this reading, then the closing token.
    return prepend(open).append(close);
  }

  /** This reading any number of times, each number of times a reading of its own. */
  public Reading<D, T, List<R>> star()
  {
    return repeat(this, false);
  }

  /** This reading any number of times. */
  public Reading<D, T, List<R>> star(Parser.Pragma pragma)
  {
    return repeat(this, pragma == Parser.Pragma.Greedy);
  }

  /** This reading any number of times, separated by tokens of the given type. */
  public Reading<D, T, List<R>> star(T separator, Parser.Pragma pragma)
  {
    Reading<D, T, List<R>> plus = plus(separator, pragma);
    Reading<D, T, List<R>> none = constantEpsilon(Collections.emptyList());
    // Without Greedy, both the empty list and every separated list are kept.
    if (pragma != Parser.Pragma.Greedy) {
      return choice(none, plus);
    }
    return new Reading<D, T, List<R>>()
    {
      @Override
      Action<List<R>, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        Action<List<R>, SimpleMessage<?>, Integer> some = plus.parse(parser, position);
        // With Greedy, the empty list is produced only where not even one element can be read.
        return some.isEmpty() ? none.parse(parser, position) : some;
      }
    };
  }

  /** This reading at least once, separated by tokens of the given type. */
  public Reading<D, T, List<R>> plus(T separator, Parser.Pragma pragma)
  {
    // Each further element must first take a separator token, so every round advances.
    Reading<D, T, List<R>> rest = repeat(prepend(separator), pragma == Parser.Pragma.Greedy);
    return Reducer.reduce((context, head, tail) -> cons(head, tail), this, rest);
  }

  private static <R> List<R> cons(R head, List<R> tail)
  {
    List<R> list = new ArrayList<>(tail.size() + 1);
    list.add(head);
    list.addAll(tail);
    return list;
  }

  /**
   * Zero or more elements; an element that reads no token ends the repetition.
   */
  private static <D, T, R> Reading<D, T, List<R>> repeat(Reading<D, T, R> element, boolean greedy)
  {
    return new Reading<D, T, List<R>>()
    {
      @Override
      Action<List<R>, SimpleMessage<?>, Integer> read(Parser<D, T, ?> parser, int position)
      {
        Reading<D, T, List<R>> self = this;
        Action<List<R>, SimpleMessage<?>, Integer> more = element.parse(parser, position)
                .bind((head, next) -> next > position
                        ? self.parse(parser, next).bind((tail, end) -> Action.succeed(cons(head, tail), end))
                        : Action.fail());
        Action<List<R>, SimpleMessage<?>, Integer> none = Action.succeed(Collections.emptyList(), position);
        if (greedy) {
          // Greedy drops the shorter reading here whenever any longer one exists, even if that
          // longer one fails later in the enclosing reading.
          return more.isEmpty() ? none : more;
        }
        // The empty list comes first, so shorter repetitions come before longer ones in the
        // results.
        return new Choice<>(none, more);
      }
    };
  }
}
