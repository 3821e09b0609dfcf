package eu.lorbevio.tools.lexic;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules that compete for each token: the longest match wins, and among matches of equal length
 * the rule that comes first in the list.
 */
public class TokenRuleSet<T>
{
  private final List<TokenRule<T>> rules;

  public TokenRuleSet(List<TokenRule<T>> rules)
  {
    // Copied, so later changes to the caller's list leave this set unchanged.
    this.rules = new ArrayList<>(rules);
  }

  /**
   * @return the winning rule at from and the end of its token, or null if no rule matches.
   */
  Match<T> match(CodePointSource in, int from)
  {
    Match<T> best = null;
    for (TokenRule<T> rule : rules) {
      int end = rule.longestMatch(in, from);
      // Only a strictly longer match replaces best, so on equal length the earlier rule in the
      // list keeps winning.
      if (end > from && (best == null || end > best.end)) {
        best = new Match<>(rule.getType(), end);
      }
    }
    return best;
  }

  static final class Match<T>
  {
    final T   type;
    final int end;

    Match(T type, int end)
    {
      this.type = type;
      this.end = end;
    }
  }
}
