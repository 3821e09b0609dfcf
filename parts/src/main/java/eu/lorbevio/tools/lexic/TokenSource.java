package eu.lorbevio.tools.lexic;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Arrays;
import java.util.List;

/**
 * A sequence of tokens, read one after the other.
 */
public interface TokenSource<D, T>
{
  /**
   * @return the next token, or null when the source is exhausted.
   */
  @Opt
  Token<D, T> next();

  /**
   * The tokens of this source that are of none of the given types, such as white space and
   * comments that a parser does not want to see.
   */
  @SuppressWarnings("unchecked")
  default TokenSource<D, T> removeTypes(T... types)
  {
    List<T> removed = Arrays.asList(types);
    // The new source reads from this one, so reading both at once splits the tokens between them.
    return () -> {
      Token<D, T> token;
      // Skips any run of removed tokens in one call; null ends the loop, so an exhausted source
      // stays exhausted.
      do {
        token = next();
      } while (token != null && removed.contains(token.getType()));
      return token;
    };
  }

  /**
   * A source of the remaining tokens that lexes each only when it is asked for, keeping nothing
   * read ahead. Sources made by {@link Lexer#lex} already work so, and are their own.
   */
  default TokenSource<D, T> forgetLookahead()
  {
    return this;
  }
}
