/*
 * Lexes short strings with AleaLexer and checks each token's type, text and start column, showing
 * how the longest match picks between operators and where a number ends.
 */
package eu.lorbevio.alea.parser;

import eu.lorbevio.tools.lexic.CodePointSource;
import eu.lorbevio.tools.lexic.Token;
import eu.lorbevio.tools.lexic.TokenSource;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AleaLexerTest
{
  /** Each token as TYPE«text»@offset. */
  private static List<String> lex(String text)
  {
    // Only whitespace is removed, so comments still appear as tokens; columns count from 0 in the
    // raw text.
    TokenSource<Object, TokenType> tokens = new AleaLexer().run()
            .<Object>lex(CodePointSource.read(text), null, -1, 0)
            .removeTypes(TokenType.WHITESPACE);
    List<String> result = new ArrayList<>();
    // The EOF token is still added to the list; the loop ends when next returns null after it.
    for (Token<Object, TokenType> t = tokens.next(); t != null; t = tokens.next()) {
      result.add(t.getType().name() + "«" + t.getText() + "»@" + t.getLocation().getBeginColumn());
    }
    return result;
  }

  @Test
  void longestMatchWins()
  {
    // 1/3 is a single NUMBER because that match is longer than NUMBER followed by DIV; likewise //
    // beats / and /= beats /.
    assertEquals(List.of("IDIV«//»@0", "DIV«/»@3", "NEQ«/=»@5", "NUMBER«1/3»@8", "EOF«»@11"),
                 lex("// / /= 1/3"));
  }

  @Test
  void numberStopsBeforeDotsAndUnmatchedTextIsAnError()
  {
    // 1..6 splits into NUMBER DOTS NUMBER, so the number does not take the first dot; $ matches no
    // rule and becomes ERROR.
    assertEquals(List.of("NUMBER«1»@0", "DOTS«..»@1", "NUMBER«6»@3", "ERROR«$»@5", "COMMENT«-- x»@7", "EOF«»@11"),
                 lex("1..6 $ -- x"));
  }
}
