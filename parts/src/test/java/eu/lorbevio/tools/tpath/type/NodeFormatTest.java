/*
 * Builds an enumerated node type from the given values, prints its format into a string, and
 * checks whether the values fit on one line or break into an indented block.
 */
package eu.lorbevio.tools.tpath.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/** The generated formatter of the node type model lays out values as its format code says. */
class NodeFormatTest
{
  private static String printed(String... values)
  {
    Node.Enumerated type = new Node.Enumerated();
    // The values are added in call order, but the printed form lists them sorted, so "yes", "no"
    // prints as (no | yes).
    for (String value : values) type.get_values().add(value);
    StringWriter text = new StringWriter();
    PrintWriter out = new PrintWriter(text);
    type.format().printFormat(out);
    // Flushing pushes everything the PrintWriter holds into the StringWriter before the text is
    // read.
    out.flush();
    return text.toString();
  }

  @Test
  void enumerationFitsOnOneLineOrBreaksIntoAnIndentedBlock()
  {
    assertEquals("(no | yes)", printed("yes", "no"));
    // Fourteen names are too wide for one line. Each goes on its own line, indented two spaces,
    // with the bar at the line's end, and the closing parenthesis follows the last name.
    assertEquals("(\n  alpha |\n  bravo |\n  charlie |\n  delta |\n  echo |\n  foxtrot |\n  golf |\n"
                 + "  hotel |\n  india |\n  juliett |\n  kilo |\n  lima |\n  mike |\n  november)",
                 printed("alpha", "bravo", "charlie", "delta", "echo", "foxtrot", "golf", "hotel",
                         "india", "juliett", "kilo", "lima", "mike", "november"));
  }
}
