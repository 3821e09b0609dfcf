/*
 * Represents a set of alternative actions and caches their total leaf count. bind applies a
 * continuation to every alternative and builds a new Choice only if some alternative changed, and
 * prune flattens nested alternatives into one list through pruneTo. A Choice with no alternatives
 * has zero leaves, returns itself from bind, counts as empty and prints as "fail".
 */
package eu.lorbevio.tools.ramus.runtime2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Choice<R, M, O> extends Action<R, M, O>
{
  private final List<? extends Action<? extends R, M, O>> alts;
  /**
   * Sum of the alternatives' leaf counts, computed once by countLeaves or passed in by bind and
   * prune so that it is not counted again; zero means no continuation can ever be reached.
   */
  private int                                             leafCount;

  /**
   * Empty choice with zero leaves, which isEmpty reports as empty and toString prints as "fail".
   */
  Choice()
  {
    this(Collections.emptyList(), 0);
  }

  @SafeVarargs
  Choice(Action<? extends R, M, O>... alts)
  {
    this(Arrays.asList(alts));
  }

  Choice(List<? extends Action<? extends R, M, O>> alts)
  {
    this(alts, countLeaves(alts));
  }

  public static <R, M, O> Choice<R, M, O> either(Action<R, M, O> a, Action<R, M, O> b)
  {
    return new Choice<>(a, b);
  }

  private Choice(List<? extends Action<? extends R, M, O>> alts, int leafCount)
  {
    if (alts == null) {
      throw new IllegalArgumentException("alts == null");
    }
    this.alts = alts;
    this.leafCount = leafCount;
  }

  /**
   * Adds up each alternative's own count; for example, alternatives with 2 and 3 leaves give 5.
   */
  private static int countLeaves(List<? extends Action<?, ?, ?>> alts)
  {
    int count = 0;
    for (Action<?, ?, ?> alt : alts) {
      count += alt.getLeafCount();
    }
    return count;
  }

  public List<Action<? extends R, M, O>> getAlts()
  {
    return Collections.unmodifiableList(alts);
  }

  @Override
  protected int getLeafCount()
  {
    return this.leafCount;
  }

  @Override
  public <S> Action<S, M, O> bind(Continuation<? super R, S, M, O> continuation)
  {
    // If this contains no leaves, the continuation can never be reached:
    if (this.leafCount == 0) {
      return recycle();
    }
    // Stays true only if every alternative's bind returned the identical object, in which case no
    // new Choice is allocated.
    boolean isSameContent = true;
    List<Action<S, M, O>> newAlts = new ArrayList<>(this.alts.size());
    int totalSubLeaves = 0;
    for (Action<? extends R, M, O> alt : this.alts) {
      Action<S, M, O> newSubAction = alt.bind(continuation);
      newAlts.add(newSubAction);
      // The leaf counts are summed from the rebound alternatives, since binding can change them.
      totalSubLeaves += newSubAction.getLeafCount();
      isSameContent &= alt == newSubAction;
    }
    if (isSameContent) {
      return recycle();
    } else {
      return new Choice<>(newAlts, totalSubLeaves);
    }
  }

  /**
   * Recycles 'this' with a different R-type.
   */
  @SuppressWarnings("unchecked")
  private <S> Action<S, M, O> recycle()
  {
    return (Action<S, M, O>) this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <Q> Action<? extends R, M, Q> prune()
  {
    List<Action<? extends R, M, Q>> prunedAlts = new ArrayList<>();
    // Every alternative appends its pruned form to the one shared list, so nested choices end up
    // flat in prunedAlts.
    boolean pruningAppliedSomewhere = pruneTo(prunedAlts);
    // A single remaining alternative is returned directly rather than wrapped in a one-element
    // Choice.
    if (prunedAlts.size() == 1) {
      return prunedAlts.get(0);
    }
    if (!pruningAppliedSomewhere) {
      return (Action<? extends R, M, Q>) this;
    } else {
      return new Choice<>(prunedAlts, this.leafCount);
    }
  }

  @Override
  protected <Q> boolean pruneTo(List<? super Action<? extends R, M, Q>> alts)
  {
    for (Action<? extends R, M, O> alt : this.alts) {
      alt.pruneTo(alts);
    }
    return true;
  }

  @Override
  public boolean isEmpty()
  {
    // Returns false at the first non-empty alternative, and true for an empty list of
    // alternatives.
    for (Action<? extends R, M, O> alt : this.alts) {
      if (!alt.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString()
  {
    if (this.alts.isEmpty()) {
      return "fail";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("(");
      {
        boolean printed = false;
        for (Action<? extends R, M, O> alt : this.alts) {
          if (printed) {
            sb.append(" | ");
          }
          sb.append(alt);
          printed = true;
        }
      }
      sb.append(")");
      return sb.toString();
    }
  }

  @Override
  public void host(Visitor<? super R, M, O> visitor)
  {
    visitor.visit(this);
  }
}
