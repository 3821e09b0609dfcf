/*
 * Tests the Format layout combinators. toString(width) lays a format out for a line width: parts
 * stay on one line where they fit, and otherwise the line breaks. beside aligns continuation lines
 * under the first part, and broken blocks and lists indent their later parts by two columns per
 * level. Formats.text breaks running text between words.
 */
package eu.lorbevio.tools.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class FormatTest
{
  /**
   * Separator for the lists; at a line break its space is dropped, as the tests expect.
   */
  private static final Format COMMA_SPACE = Format.append(Format.literal(","), Format.space(1));

  /**
   * Shorthand for a list with literal brackets and COMMA_SPACE between items; both compound
   * constructors are passed as block.
   */
  private static Format list(String open, List<Format> items, String close)
  {
    return Formats.list(Format.literal(open), CompoundConstructor.block, COMMA_SPACE,
                        CompoundConstructor.block, Format.literal(close), items);
  }

  @Test
  void lineStaysOnOneLineWhereItFitsAndElseBreaksAligned()
  {
    // As the generated formatters write "Const(value, type)".
    Format constant = Format.beside(Format.literal("Const("),
                                    Format.line(Format.append(Format.literal("12345"), COMMA_SPACE),
                                                Format.literal("int")),
                                    Format.literal(")"));
    // "Const(12345, int)" is exactly 17 columns, so it just fits.
    assertEquals("Const(12345, int)", constant.toString(17));
    // The closing parenthesis counts: one column less and the line breaks; the space before the
    // break is dropped, and the second part aligns with the first.
    assertEquals("Const(12345,\n      int)", constant.toString(16));
  }

  @Test
  void brokenBlocksIndentTheirNestedBlocks()
  {
    Format inner = list("[", List.of(Format.literal("1"), Format.literal("2")), "]");
    Format outer = Format.append(Format.literal("Record"),
                                 list("(", List.of(Format.append(Format.literal("xs = "), inner),
                                                   Format.literal("y = 3")), ")"));
    assertEquals("Record(xs = [1, 2], y = 3)", outer.toString(80));
    // The 26 columns of the one-line form exceed 20. Each item moves to its own line indented by
    // two, while the inner list still fits beside "xs = ".
    assertEquals("Record(\n  xs = [1, 2],\n  y = 3)", outer.toString(20));
    // At width 10, "  xs = [1, 2]," would take 14 columns, so the inner list breaks as well and
    // its items are indented two more.
    assertEquals("Record(\n  xs = [\n    1,\n    2],\n  y = 3)", outer.toString(10));
  }

  @Test
  void blockPartsBeginTheirLinesWithoutTheirLeadingSpace()
  {
    Format space = Format.space(1);
    Format entry = Format.block(Format.literal("template"),
                                Format.append(space, Format.literal("mode=m")),
                                Format.append(space, Format.literal("pattern=p")));
    // Without a width, all parts stay on one line.
    assertEquals("template mode=m pattern=p", entry.toString());
    // The 25 columns exceed 12, so each later part starts its own line, indented by two and
    // without its leading space.
    assertEquals("template\n  mode=m\n  pattern=p", entry.toString(12));
  }

  @Test
  void textBreaksBetweenWords()
  {
    Format text = Format.append(Format.literal("> "), Formats.text("one two  three four"));
    // The double space between words is not kept. "> one two" fills 9 columns, and "three" starts
    // the next line at column zero rather than under the text.
    assertEquals("> one two\nthree four", text.toString(10));
  }
}
