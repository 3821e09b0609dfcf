/*
 * Checks combinator readings over Alea tokens, with whitespace removed. The cases are how
 * repetition yields prefix readings unless marked Greedy, operator associativity, where a failed
 * reading reports its obstruction, and how reducer messages stay attached to the result they
 * belong to. Each case builds a reading, runs it through run, and inspects the parser's results.
 */
package eu.lorbevio.tools.ramus.runtime2;

import eu.lorbevio.alea.parser.AleaLexer;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.tools.lexic.CodePointSource;
import eu.lorbevio.tools.message.SimpleMessage;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static eu.lorbevio.alea.parser.TokenType.*;
import static eu.lorbevio.tools.ramus.runtime2.Parser.Pragma.Greedy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ReadingTest
{
  /**
   * The reading takes a single ID token and reduces it to the token's text. The first lambda
   * argument is the reduction context, which the last test uses to raise an error.
   */
  private final Reading<Object, TokenType, String> id = Reducer.reduce((c, t) -> t.getText(), Reading.content(ID));

  private static <R> Parser<Object, TokenType, R> run(Reading<Object, TokenType, R> reading, String text)
  {
    // WHITESPACE tokens are dropped before processing, so the readings only ever see meaningful
    // tokens.
    return reading.process(new AleaLexer().run().lex(CodePointSource.read(text), null, -1, 0).removeTypes(WHITESPACE));
  }

  @Test
  void greedyRepetitionKeepsOnlyItsLongestReading()
  {
    assertEquals(List.of(List.of("a", "b", "c")), run(id.star(COMMA, Greedy), "a, b, c").getResults());
    // Without Greedy and without EOF appended, every prefix counts as a result. For "a b" that
    // gives three readings: the empty one, [a] and [a, b].
    assertEquals(List.of(List.of(), List.of("a"), List.of("a", "b")), run(id.star(), "a b").getResults());
  }

  @Test
  void operatorsAssociateAsDeclared()
  {
    Reading.Combiner<Object, TokenType, String> join = (l, a, op, b) -> "(" + a + op + b + ")";
    // Appending EOF keeps only readings that consume the whole input. leftAssoc therefore yields
    // the single grouping ((a-b)-c), while rightAssoc nests to the right.
    assertEquals(List.of("((a-b)-c)"), run(Reading.leftAssoc(join, id, MINUS).append(EOF), "a-b-c").getResults());
    assertEquals(List.of("(a^(b^c))"), run(Reading.rightAssoc(join, id, POW).append(EOF), "a^b^c").getResults());
  }

  @Test
  void aFailedReadingNamesTheFurthestTokenNoneCouldTake()
  {
    // After b, either a comma or EOF is required, but c follows instead. No reading succeeds, and
    // c is the furthest token that none of them could take.
    Parser<Object, TokenType, List<String>> parser = run(id.plus(COMMA, Greedy).append(EOF), "a, b c");
    assertTrue(parser.getResults().isEmpty());
    assertEquals("c", parser.getLastObstructionToken().get().getText());
  }

  @Test
  void messagesOfAReducerStayWithItsResult()
  {
    Reading<Object, TokenType, String> checked = Reducer.reduce((c, s) -> {
      c.error("no %s here", s);
      return s;
    }, id);
    List<SimpleMessage<?>> messages = new ArrayList<>();
    // getFirstResult hands the messages of the chosen result to the consumer. The message text is
    // the unformatted pattern. The leading space puts x at begin column 1, which shows that
    // columns count from 0 here.
    assertEquals("x", run(checked.append(EOF), " x").getFirstResult(messages::add).get());
    assertEquals("no %s here", messages.get(0).getText());
    assertEquals(1, messages.get(0).getLocation().getBeginColumn());
  }
}
