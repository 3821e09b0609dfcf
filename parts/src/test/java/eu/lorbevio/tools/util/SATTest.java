package eu.lorbevio.tools.util;

import eu.lorbevio.tools.util.SAT.Literal;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class SATTest
{
  /**
   * A literal holds a polarity and a variable. false marks the negated form.
   */
  private static Literal<String> pos(String v) { return new Literal<>(true, v); }
  private static Literal<String> neg(String v) { return new Literal<>(false, v); }

  @Test
  void solvesSatisfiableFormula()
  {
    // (a | b) & (!a | c) & !c  forces a false, b true, c false
    Set<Literal<? extends String>> solution = new SAT<String>().solve(
      List.of(List.of(pos("a"), pos("b")), List.of(neg("a"), pos("c")), List.of(neg("c"))));
    // The solution holds one literal per variable, with its polarity giving the value.
    assertEquals(Set.of(neg("a"), pos("b"), neg("c")), solution);
  }

  @Test
  void reportsUnsatisfiableFormula()
  {
    // (a | b) & (a | !b) & (!a | b) & (!a | !b)
    assertNull(new SAT<String>().solve(
      List.of(List.of(pos("a"), pos("b")), List.of(pos("a"), neg("b")),
              List.of(neg("a"), pos("b")), List.of(neg("a"), neg("b")))));
  }
}
