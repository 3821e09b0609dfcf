package eu.lorbevio.tools.lexic;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

/**
 * Splits code points into tokens by a {@link TokenRuleSet}. Text that no rule matches becomes
 * tokens of the error type, one code point each; the end of the input is a token of the end type
 * with empty text.
 */
public class Lexer<T>
{
  private final TokenRuleSet<T> rules;
  @Opt
  private T                     endType;
  @Opt
  private T                     errorType;

  public Lexer(TokenRuleSet<T> rules)
  {
    this.rules = rules;
  }

  /** The type of the token that ends the input; with none, the input ends without a token. */
  public Lexer<T> setEndType(@Opt T endType)
  {
    this.endType = endType;
    return this;
  }

  /** The type of tokens for unmatched code points; with none, lexing stops there. */
  public Lexer<T> setErrorType(@Opt T errorType)
  {
    this.errorType = errorType;
    return this;
  }

  /**
   * The tokens of the input, lexed one by one as they are asked for.
   *
   * @param input  the code points to lex
   * @param tail   where the tokens continue after the input, instead of an end token; may be null
   * @param line   the line number of the first code point; negative to count no lines (their
   *               number is 0, unknown), so that columns run on over line breaks and are offsets
   *               into the text
   * @param column the column (or offset) of the first code point
   */
  public <D> TokenSource<D, T> lex(CodePointSource input, @Opt TokenSource<D, T> tail, int line, int column)
  {
    return new TokenSource<D, T>()
    {
      private int     position = 0;
      private int     currentLine = line;
      private int     currentColumn = column;
      private boolean ended = false;

      @Override
      public Token<D, T> next()
      {
        if (ended) {
          // After the end, further calls go on to the tail, or keep returning null.
          return tail == null ? null : tail.next();
        }
        if (position >= input.length()) {
          ended = true;
          if (tail != null) {
            return tail.next();
          }
          // The end token has empty text and stands at the position after the last code point.
          return endType == null ? null : token(position, endType);
        }
        TokenRuleSet.Match<T> match = rules.match(input, position);
        if (match == null) {
          if (errorType == null) {
            ended = true;
            return null;
          }
          // One code point per error token, so lexing resumes right after it.
          return token(position + 1, errorType);
        }
        return token(match.end, match.type);
      }

      private Token<D, T> token(int end, T type)
      {
        int beginLine = currentLine;
        int beginColumn = currentColumn;
        String text = input.substring(position, end);
        for (; position < end; position++) {
          // With a negative line, line breaks are counted as columns, which keeps columns equal to
          // offsets.
          if (currentLine >= 0 && input.get(position) == '\n') {
            currentLine++;
            currentColumn = 0;
          } else {
            // Columns advance in UTF-16 units: by 1 for most code points, by 2 for a supplementary
            // one such as an emoji.
            currentColumn += Character.charCount(input.get(position));
          }
        }
        Location<D> location = new Location<>(null, Math.max(beginLine, 0), beginColumn,
                                              Math.max(currentLine, 0), currentColumn);
        return Token.of(location, text, type);
      }
    };
  }
}
