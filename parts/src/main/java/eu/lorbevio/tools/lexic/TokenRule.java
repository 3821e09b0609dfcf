package eu.lorbevio.tools.lexic;

import java.util.BitSet;

/**
 * Tokens of one type: the code point sequences of a fragment.
 */
public class TokenRule<T>
{
  private final T             type;
  private final TokenFragment fragment;

  public TokenRule(T type, TokenFragment fragment)
  {
    this.type = type;
    this.fragment = fragment;
  }

  public T getType()
  {
    return type;
  }

  /**
   * @return the end of the longest non-empty token of this rule at from, or -1 if there is none.
   */
  public int longestMatch(CodePointSource in, int from)
  {
    BitSet ends = fragment.ends(in, from);
    // BitSet.length() is one past the highest set bit, so this is the longest end; with no bit set
    // it is -1.
    int end = ends.length() - 1;
    // An end equal to from would be an empty token, so it counts as no match.
    return end > from ? end : -1;
  }
}
