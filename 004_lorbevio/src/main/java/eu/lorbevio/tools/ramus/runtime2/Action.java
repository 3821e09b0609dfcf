package eu.lorbevio.tools.ramus.runtime2;

import java.util.List;

/**
 * The outcome of a parse step: a tree of alternatives ({@link Choice}), messages attached to
 * parts of it ({@link Diagnosis}) and leaves, each a result with the state where input continues
 * ({@link Success}). Binding a {@link Continuation} runs the next step on every leaf.
 *
 * @param <R> the type of results
 * @param <M> the type of messages
 * @param <O> the type of the state after a result (for the parser: the index of the next token)
 */
public abstract class Action<R, M, O>
{
  /**
   * @return the number of leaves (results) in this tree.
   */
  protected abstract int getLeafCount();

  public abstract <S> Action<S, M, O> bind(Continuation<? super R, S, M, O> continuation);

  /**
   * @return this tree with nested choices flattened into one.
   */
  public abstract <Q> Action<? extends R, M, Q> prune();

  /**
   * Adds the pruned alternatives of this action to alts.
   *
   * @return whether pruning changed anything.
   */
  protected <Q> boolean pruneTo(List<? super Action<? extends R, M, Q>> alts)
  {
    Action<? extends R, M, Q> pruned = prune();
    alts.add(pruned);
    // Casting to Object lets the identity check compare across the differing type parameters; the
    // result is true only when prune built a new tree.
    return pruned != (Object) this;
  }

  /**
   * @return whether this tree has no results.
   */
  public abstract boolean isEmpty();

  public abstract void host(Visitor<? super R, M, O> visitor);

  public static <R, M, O> Action<R, M, O> fail()
  {
    // A choice without alternatives has no leaves, and that is what failure is.
    return new Choice<>();
  }

  public static <R, M, O> Action<R, M, O> succeed(R result, O state)
  {
    return new Success<>(result, state);
  }

  /**
   * A leaf: one result and the state after it.
   */
  public static final class Success<R, M, O> extends Action<R, M, O>
  {
    private final R result;
    private final O state;

    Success(R result, O state)
    {
      this.result = result;
      this.state = state;
    }

    public R getResult()
    {
      return result;
    }

    @Override
    protected int getLeafCount()
    {
      return 1;
    }

    @Override
    public <S> Action<S, M, O> bind(Continuation<? super R, S, M, O> continuation)
    {
      // A leaf is replaced by whatever tree the continuation returns for its result and state,
      // possibly a failure or many leaves.
      return continuation.apply(result, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <Q> Action<? extends R, M, Q> prune()
    {
      // A leaf has nothing to flatten, so it is returned as it is; the cast changes only the
      // declared types.
      return (Action<? extends R, M, Q>) (Object) this;
    }

    @Override
    public boolean isEmpty()
    {
      return false;
    }

    @Override
    public void host(Visitor<? super R, M, O> visitor)
    {
      visitor.visit(this);
    }

    @Override
    public String toString()
    {
      return String.valueOf(result);
    }
  }
}
