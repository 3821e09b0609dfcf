package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.lexic.TokenSource;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * One run of a {@link Reading} over the tokens of a source: every way the reading can read them
 * from the first token, each with the messages its reducers gave. Results of a reading at a
 * token are kept, so that no reading reads the same place twice.
 */
public class Parser<D, T, R>
{
  /**
   * How a repetition reads. Greedy: as many elements as can be read; fewer only where no more can.
   */
  public enum Pragma
  {
    Greedy
  }

  final List<Token<D, T>>                                     tokens = new ArrayList<>();
  /**
   * Readings are keyed by identity, so two equal but distinct readings are memoized apart. The
   * inner map goes from token index to every reading there.
   */
  private final Map<Reading<?, ?, ?>, Map<Integer, Action<?, SimpleMessage<?>, Integer>>> memo =
          new IdentityHashMap<>();
  /** The furthest token at which a token was expected and another one found. */
  private int                                                 obstruction = -1;
  private final List<Result<R>>                               results = new ArrayList<>();

  Parser(Reading<D, T, R> reading, TokenSource<?, ?> source)
  {
    // All tokens are taken up front; a null from the source ends the input.
    for (Token<?, ?> token = source.next(); token != null; token = source.next()) {
      @SuppressWarnings("unchecked")
      Token<D, T> t = (Token<D, T>) token;
      tokens.add(t);
    }
    // Every leaf counts as a result, whatever token it stops at; nothing here demands that all
    // tokens be read.
    Action<? extends R, SimpleMessage<?>, Integer> outcome = reading.parse(this, 0).prune();
    outcome.host(new Collector());
  }

  @SuppressWarnings("unchecked")
  <S> Action<S, SimpleMessage<?>, Integer> memoized(Reading<D, T, S> reading, int position)
  {
    Map<Integer, Action<?, SimpleMessage<?>, Integer>> byPosition =
            memo.computeIfAbsent(reading, r -> new HashMap<>());
    Action<?, SimpleMessage<?>, Integer> known = byPosition.get(position);
    // The entry is stored only after read returns, so a reading must not reach itself at the same
    // position without first taking a token.
    if (known == null) {
      known = reading.read(this, position);
      byPosition.put(position, known);
    }
    return (Action<S, SimpleMessage<?>, Integer>) known;
  }

  void obstructedAt(int position)
  {
    obstruction = Math.max(obstruction, position);
  }

  /**
   * @return the results of the run, the first one first.
   */
  public List<R> getResults()
  {
    List<R> list = new ArrayList<>();
    for (Result<R> result : results) {
      list.add(result.value);
    }
    return list;
  }

  /**
   * Hands the messages of the first result to the receiver.
   *
   * @return the first result, empty if there is none.
   */
  @SuppressWarnings("rawtypes")
  public Optional<R> getFirstResult(Consumer<? super SimpleMessage> messages)
  {
    if (results.isEmpty()) {
      return Optional.empty();
    }
    Result<R> first = results.get(0);
    first.messages.forEach(messages);
    return Optional.of(first.value);
  }

  /**
   * @return the furthest token that no reading could take, if any reading failed on a token.
   */
  public Optional<Token<D, T>> getLastObstructionToken()
  {
    if (obstruction < 0 || tokens.isEmpty()) {
      return Optional.empty();
    }
    // obstruction can equal tokens.size(), a failure at the end of input, and then the last token
    // is returned.
    return Optional.of(tokens.get(Math.min(obstruction, tokens.size() - 1)));
  }

  private static final class Result<R>
  {
    final R                      value;
    final List<SimpleMessage<?>> messages;

    Result(R value, List<SimpleMessage<?>> messages)
    {
      this.value = value;
      this.messages = messages;
    }
  }

  /**
   * Collects the leaves of an action tree, each with the messages on its way from the root.
   */
  private final class Collector implements Visitor<R, SimpleMessage<?>, Integer>
  {
    /**
     * The message lists of the Diagnosis nodes between the root and the current node, outermost
     * first.
     */
    private final Deque<List<? extends SimpleMessage<?>>> path = new ArrayDeque<>();

    @Override
    public void visit(Choice<? extends R, SimpleMessage<?>, Integer> choice)
    {
      for (Action<? extends R, SimpleMessage<?>, Integer> alt : choice.getAlts()) {
        alt.host(this);
      }
    }

    @Override
    public void visit(Diagnosis<? extends R, SimpleMessage<?>, Integer> diagnosis)
    {
      path.addLast(diagnosis.getMessages());
      diagnosis.getBody().host(this);
      // The messages are removed once the body is done, so sibling branches do not carry them.
      path.removeLast();
    }

    @Override
    public void visit(Action.Success<? extends R, SimpleMessage<?>, Integer> success)
    {
      List<SimpleMessage<?>> messages = new ArrayList<>();
      // The deque iterates from first to last added, so the outer messages come before the inner
      // ones.
      path.forEach(messages::addAll);
      results.add(new Result<>(success.getResult(), messages));
    }
  }
}
