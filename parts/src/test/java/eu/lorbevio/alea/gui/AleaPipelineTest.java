/*
 * Runs Alea source text through the steps the GUI uses, then checks the computed distributions and
 * the messages. check lexes the text and drops whitespace, line breaks and comments; it then
 * parses one expression up to end of input and runs the type assigner. Every message goes through
 * a Diagnoser into the shared shown list. analyze hands a checked expression to the exact
 * StochasticEvaluator, while the seeded tests take single samples with RandomEvaluator. JUnit
 * creates a new instance for each test, so every test starts with an empty shown list.
 */
package eu.lorbevio.alea.gui;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data.Value;
import eu.lorbevio.alea.data.DataFactory;
import eu.lorbevio.alea.data.DataTrees;
import eu.lorbevio.alea.data.Distribution;
import eu.lorbevio.alea.data.Rational;
import eu.lorbevio.alea.diag.UnexpectedToken;
import eu.lorbevio.alea.parser.AleaLexer;
import eu.lorbevio.alea.parser.AleaParser;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.alea.sema.Library;
import eu.lorbevio.alea.sema.RandomEvaluator;
import eu.lorbevio.alea.sema.StochasticEvaluator;
import eu.lorbevio.alea.sema.TypeAssigner;
import eu.lorbevio.tools.lexic.CodePointSource;
import eu.lorbevio.tools.lexic.TokenSource;
import eu.lorbevio.tools.message.MessageFormatter;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.IntStream;

import javax.swing.tree.TreeNode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The pipeline that the GUI runs on its text: lexer, parser, type assigner with the messages
 * through the Diagnoser, then the exact or the random evaluator.
 */
class AleaPipelineTest
{
  private final Library                                  library = new Library();
  /**
   * Collects every formatted message in arrival order; tests read shown.get(0) for the first
   * message and compare with an empty list when they expect none.
   */
  private final List<SimpleMessage<Absy.DocumentId>>     shown = new ArrayList<>();
  /**
   * Messages pass through the Diagnoser before the formatter adds them to shown, so the texts and
   * locations the tests compare are those produced after it.
   */
  private final MessageReceiver<SimpleMessage<Absy.DocumentId>> msg =
          new Diagnoser(new MessageFormatter<Absy.DocumentId>(shown::add));

  /** As GUI.process does: the well-typed expression, or null after an error message. */
  private Absy.Expression check(String text)
  {
    // Only significant tokens reach the parser, but locations still come from the raw text, so the
    // error columns below count the spaces.
    TokenSource<?, ?> ts = new AleaLexer().run()
            .lex(CodePointSource.read(text), null, -1, 0)
            .forgetLookahead()
            .removeTypes(TokenType.WHITESPACE, TokenType.LINEBREAK, TokenType.COMMENT);
    // Appending EOF to the expression rule forces the whole input to be consumed; input that only
    // partly parses counts as a failure.
    var r = new AleaParser<Absy.DocumentId>(null).expression.append(TokenType.EOF).process(ts);
    // More than one result would mean the grammar allows two readings of the same text.
    assertTrue(r.getResults().size() <= 1, "ambiguous syntax");
    Optional<Absy.Expression> expr = r.getFirstResult(msg::receive);
    if (expr.isEmpty()) {
      // With no parse, the last token where parsing got stuck is reported as unexpected; for "(1 +
      // 2" that is the end of input at column 6.
      r.getLastObstructionToken().ifPresent(lot -> msg.receive(
              new UnexpectedToken<Absy.DocumentId, TokenType>(lot).asError(lot.getLocation())));
      return null;
    }
    TypeAssigner tea = new TypeAssigner(library);
    tea.setMessageReceiver(msg);
    tea.analyze(expr.get());
    // Any critical message, from parsing or typing, turns the result into null; a non-critical
    // one, such as the unreachable-default message, still lets the expression through.
    return shown.stream().anyMatch(SimpleMessage::isCritical) ? null : expr.get();
  }

  private Distribution<Value> analyze(String text)
  {
    Absy.Expression expr = check(text);
    // The supplier builds the failure text only when expr is null, listing the messages that
    // caused it.
    assertNotNull(expr, () -> "messages: " + shown);
    StochasticEvaluator evaluator = new StochasticEvaluator(library);
    evaluator.setMessageReceiver(msg);
    return evaluator.analyze(expr);
  }

  private static Value n(long value)
  {
    return DataFactory.number(value);
  }

  @Test
  void twoDiceSummedGiveSevenAtOneSixth()
  {
    // Two independent dice give the sums 2 to 12, which is eleven values; 7 comes from 6 of the 36
    // pairs (1/6), and 12 only from 6+6 (1/36).
    Distribution<Value> sum = analyze("~uniform{1..6} + ~uniform{1..6}");
    assertEquals(11, sum.support().size());
    assertEquals(Rational.of(1, 6), sum.get(n(7)));
    assertEquals(Rational.of(1, 36), sum.get(n(12)));
    assertEquals(List.of(), shown);
  }

  @Test
  void aDefinitionIsDrawnOnceForAllItsUses()
  {
    // d is drawn once, so d + d is always even: 2, 4, …, 12, each with 1/6, and 7 cannot occur.
    Distribution<Value> twice = analyze("d := ~uniform{1..6};  -- one throw\n d + d");
    assertEquals(6, twice.support().size());
    assertEquals(Rational.of(1, 6), twice.get(n(12)));
    assertEquals(Rational.ZERO, twice.get(n(7)));
  }

  @Test
  void ordinaryExpressionsGiveTheirDistributions()
  {
    // The list keeps duplicates, so 1 counts twice among three entries, which gives 2/3.
    assertEquals(Rational.of(2, 3), analyze("~uniform[1, 1, 2]").get(n(1)));
    assertEquals(Rational.ONE, analyze("~binomial(3, 1)").get(n(3)));
    // x is 0 with probability 1/3, and 6 / 0 yields NaN rather than failing, so NaN carries weight
    // 1/3.
    assertEquals(Rational.of(1, 3), analyze("x := ~uniform{0..2}; 6 / x").get(DataFactory.nan()));
    // // is floor division: 7/2 // 1 gives 3.
    assertEquals(Rational.ONE, analyze("(7/2) // 1").get(n(3)));
    assertEquals(Rational.ONE, analyze("7 % 3").get(n(1)));
    // The remainder takes the sign of the divisor: -7 % 3 is 2, not -1.
    assertEquals(Rational.ONE, analyze("(0 - 7) % 3").get(n(2)));
    assertEquals(Rational.of(1, 3), analyze("x := ~uniform{0..2}; E(6 // x)").get(DataFactory.nan()));
    // (-2)^(-1) is -1/2, so the comparison holds with certainty and gives 1.
    assertEquals(Rational.ONE, analyze("(-2)^(-1) < 0").get(n(1)));
    // Both branches give -1/2, so the support has one value even though x is random.
    assertEquals(1, analyze("x := ~bernoulli(1/2); x ? (-2)^(-1) : 0 - 1/2").support().size());
    assertEquals(Rational.ONE, analyze("(a, b) := (1, 2); a + b").get(n(3)));
    // treeify gives one row for each outcome of the pair, and each row's text contains its weight
    // 1/2 and the drawn first component.
    TreeNode rows = DataTrees.treeify(analyze("(~uniform{1..2}, 3)"), true, true, true);
    assertEquals(2, rows.getChildCount());
    assertTrue(rows.getChildAt(0).toString().contains("#1/2 = 1"));
    assertTrue(rows.getChildAt(1).toString().contains("#1/2 = 2"));
    // Named components give the same two rows as positional ones.
    assertEquals(2, DataTrees.treeify(analyze("(x: ~uniform{1..2}, y: 3)"), true, true, true).getChildCount());
    assertEquals(List.of(), shown);
  }

  @Test
  void aDefaultCoversTheMissingValueOfABooleanSwitch()
  {
    // bernoulli(1/2) gives 0 or 1, each with 1/2; only the default catches 0, so 20 has weight
    // 1/2.
    Distribution<Value> coin = analyze("coin := ~bernoulli(1/2); coin ? {1 -> 10; _ -> 20}");
    assertEquals(Rational.HALF, coin.get(n(20)));
    assertEquals(List.of(), shown);
    // With 0 and 1 both listed the default can never match; the message is not critical, so check
    // still returns the expression.
    assertNotNull(check("coin := ~bernoulli(1/2); coin ? {0 -> 10; 1 -> 20; _ -> 30}"));
    assertEquals("Unreachable default case.", shown.get(0).getText());
  }

  @Test
  void simulationWithASeedDrawsTheSameSamples()
  {
    Absy.Expression expr = check("~uniform{1..6} + ~uniform{1..6}");
    List<List<Value>> runs = new ArrayList<>();
    for (int run = 0; run < 2; run++) {
      // A fresh Random with the same seed in each run makes both runs draw the same sequence,
      // while the evaluators within one run share that Random.
      Random random = new Random(42);
      List<Value> samples = new ArrayList<>();
      for (int i = 0; i < 20; i++) {
        RandomEvaluator evaluator = new RandomEvaluator(library, random);
        evaluator.setMessageReceiver(msg);
        samples.add(evaluator.analyze(expr));
      }
      runs.add(samples);
    }
    assertEquals(runs.get(0), runs.get(1));
    assertTrue(runs.get(0).stream().allMatch(v -> IntStream.rangeClosed(2, 12).anyMatch(k -> v.equals(n(k)))));
    // More than one distinct value among 20 samples shows that the shared Random keeps advancing
    // between evaluators.
    assertTrue(runs.get(0).stream().distinct().count() > 1);
  }

  @Test
  void aRangeFromAZeroDenominatorSamplesAsAnError()
  {
    // 1/0 passes parsing and typing; sampling the range then yields the error value instead of
    // throwing.
    Absy.Expression expr = check("{1/0..3}");
    RandomEvaluator evaluator = new RandomEvaluator(library, new Random(1));
    evaluator.setMessageReceiver(msg);
    assertEquals(DataFactory.error(), evaluator.analyze(expr));
  }

  @Test
  void anUnbalancedParenthesisIsReportedAtTheEnd()
  {
    assertNull(check("(1 + 2"));
    assertEquals("Unexpected end of program.", shown.get(0).getText());
    // Columns count from 0, and "(1 + 2" has six characters, so the end of input is at column 6.
    assertEquals(6, shown.get(0).getLocation().getBeginColumn());
  }

  @Test
  void anUndefinedVariableIsReportedWhereItStands()
  {
    assertNull(check("x := 1; y + 1"));
    assertEquals("The variable «y» is not defined in this context.", shown.get(0).getText());
    // In "x := 1; y + 1" the y begins at column 8, counting from 0.
    assertEquals(8, shown.get(0).getLocation().getBeginColumn());
  }
}
