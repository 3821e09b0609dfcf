package eu.lorbevio.tools.lexic;

import java.util.BitSet;
import java.util.function.IntPredicate;

/**
 * A regular set of code point sequences. Matching at a position yields every position where a
 * sequence of the set can end, so that a rule can take the longest.
 */
public abstract class TokenFragment
{
  /**
   * Adds to ends every position at which a sequence of this fragment, starting at from, ends.
   */
  protected abstract void match(CodePointSource in, int from, BitSet ends);

  /**
   * A fresh set on each call, so composed fragments combine their ends without sharing state.
   */
  final BitSet ends(CodePointSource in, int from)
  {
    BitSet ends = new BitSet();
    match(in, from, ends);
    return ends;
  }

  private static TokenFragment single(IntPredicate accepts)
  {
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        if (from < in.length() && accepts.test(in.get(from))) {
          // Ends are exclusive: one code point at from ends at from + 1.
          ends.set(from + 1);
        }
      }
    };
  }

  /** One code point from first to last, both included. */
  public static TokenFragment range(int first, int last)
  {
    return single(c -> first <= c && c <= last);
  }

  /** One of the given code points. */
  public static TokenFragment anyOf(int[] codePoints)
  {
    // Copied, so later changes to the caller's array do not change the fragment.
    int[] copy = codePoints.clone();
    return single(c -> {
      for (int p : copy) {
        if (p == c) {
          return true;
        }
      }
      return false;
    });
  }

  /** One of the given texts. */
  public static TokenFragment anyOf(String... texts)
  {
    // At least one text is needed; with none, texts[0] throws.
    TokenFragment result = of(texts[0]);
    for (int i = 1; i < texts.length; i++) {
      result = result.orElse(of(texts[i]));
    }
    return result;
  }

  /** The code point itself. */
  public static TokenFragment of(int codePoint)
  {
    return single(c -> c == codePoint);
  }

  /** The text itself. */
  public static TokenFragment of(String text)
  {
    int[] cps = text.codePoints().toArray();
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        // Too short a remainder matches nothing; the empty text matches at from itself.
        if (from + cps.length > in.length()) {
          return;
        }
        for (int i = 0; i < cps.length; i++) {
          if (in.get(from + i) != cps[i]) {
            return;
          }
        }
        ends.set(from + cps.length);
      }
    };
  }

  /** This fragment followed by that one. */
  public TokenFragment andThen(TokenFragment that)
  {
    TokenFragment first = this;
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        BitSet middle = first.ends(in, from);
        // Every end of the first part starts the second, so all splits are tried, e.g. a* then ab
        // over "aab" ends at 3.
        for (int m = middle.nextSetBit(0); m >= 0; m = middle.nextSetBit(m + 1)) {
          that.match(in, m, ends);
        }
      }
    };
  }

  /**
   * This fragment, then any code points up to and including the first sequence of end; without
   * such a sequence, up to the end of the input.
   */
  public TokenFragment andThenUntil(TokenFragment end)
  {
    TokenFragment first = this;
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        BitSet starts = first.ends(in, from);
        for (int s = starts.nextSetBit(0); s >= 0; s = starts.nextSetBit(s + 1)) {
          int p = s;
          BitSet closing = new BitSet();
          // Scans forward to the first position where end matches, and only its shortest end is
          // taken, so e.g. a comment stops at the first closing mark.
          while (p < in.length() && (closing = end.ends(in, p)).isEmpty()) {
            p++;
          }
          if (closing.isEmpty()) {
            // No closing sequence: the match runs to the end of the input.
            ends.set(in.length());
          } else {
            ends.set(closing.nextSetBit(0));
          }
        }
      }
    };
  }

  /** This fragment or that one. */
  public TokenFragment orElse(TokenFragment that)
  {
    TokenFragment first = this;
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        first.match(in, from, ends);
        that.match(in, from, ends);
      }
    };
  }

  /** This fragment or nothing. */
  public TokenFragment optional()
  {
    TokenFragment body = this;
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        // The empty match ends at from itself.
        ends.set(from);
        body.match(in, from, ends);
      }
    };
  }

  /** This fragment repeated, zero or more times. */
  public TokenFragment star()
  {
    TokenFragment body = this;
    return new TokenFragment()
    {
      @Override
      protected void match(CodePointSource in, int from, BitSet ends)
      {
        BitSet done = new BitSet();
        BitSet todo = new BitSet();
        todo.set(from);
        // Each position is expanded once, so a body that can match empty does not loop; done
        // includes from, the case of zero repetitions.
        while (!todo.isEmpty()) {
          int p = todo.nextSetBit(0);
          todo.clear(p);
          done.set(p);
          BitSet next = body.ends(in, p);
          next.andNot(done);
          todo.or(next);
        }
        ends.or(done);
      }
    };
  }

  /** This fragment repeated, one or more times. */
  public TokenFragment plus()
  {
    // One body first, then zero or more, so the empty sequence is matched only where the body
    // itself matches empty.
    return andThen(star());
  }
}
