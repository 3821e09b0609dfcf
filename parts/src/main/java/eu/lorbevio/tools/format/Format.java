package eu.lorbevio.tools.format;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Formatted text of a nested structure, laid out within a line width when printed.
 *
 * <p>A format is built from literals and spaces by the combinators:</p>
 * <ul>
 * <li>{@link #append}: the parts follow one another; a line break inside a part goes back to the
 * indentation of the enclosing layout;</li>
 * <li>{@link #beside}: the parts follow one another; the later lines of each part are aligned
 * with the column where that part began;</li>
 * <li>{@link #beneath}: each part begins a new line, aligned with the column where the first
 * began;</li>
 * <li>{@link #line}: the parts on one line where they fit, else beneath one another;</li>
 * <li>{@link #block}: the parts on one line where they fit, else the first part stays and each
 * further part goes on a line of its own, indented by {@link #INDENT}; a block that begins a line
 * after a line break puts all its parts beneath one another.</li>
 * </ul>
 * <p>A space never begins or ends a line: spaces before a line break, and spaces at the start of a
 * line, are dropped. Formats are immutable and may be shared.</p>
 */
public abstract class Format
{
  /** The width that {@link #toString()} and {@link #printFormat(PrintWriter)} lay out in. */
  public static final int DEFAULT_WIDTH = 80;

  /** The indentation of the parts of a broken {@link #block}. */
  public static final int INDENT = 2;

  /** Stands for the width of text that cannot stand on one line. */
  private static final int INFINITE = Integer.MAX_VALUE / 4;

  /** The format of no text. */
  public static final Format empty = new Literal("");

  /** The width of the text on one line, or {@link #INFINITE} if it must break. */
  final int flatWidth;

  /** The width of the shortest first line the text can have. */
  final int firstWidth;

  Format(int flatWidth, int firstWidth)
  {
    // Capping keeps every width at most INFINITE, a quarter of the int range, so a sum of up to
    // four widths cannot overflow.
    this.flatWidth = Math.min(flatWidth, INFINITE);
    this.firstWidth = Math.min(firstWidth, INFINITE);
  }

  // ---------------------------------------------------------------------------------------------
  // Constructors
  // ---------------------------------------------------------------------------------------------

  /** A text printed as it is; a line feed in it breaks the line. */
  public static Format literal(String text)
  {
    return new Literal(text);
  }

  /** A text of words, filled into the lines: it breaks between words where it does not fit. */
  public static Format text(String text)
  {
    // Outer whitespace goes, and each inner run of whitespace, line feeds included, becomes one
    // break point: "  a  b\nc " gives words a, b, c.
    String trimmed = text.strip();
    // Blank text is the empty format, which stacked layouts drop.
    if (trimmed.isEmpty()) return empty;
    String[] words = trimmed.split("\\s+");
    // A single word cannot break, so a literal serves.
    return words.length == 1 ? literal(words[0]) : new Words(words);
  }

  /** Some spaces. */
  public static Format space(int count)
  {
    return new Space(count);
  }

  public static Format append(Format... parts)
  {
    return new Compound(Kind.APPEND, Arrays.asList(parts));
  }

  public static Format beside(Format... parts)
  {
    return new Compound(Kind.BESIDE, Arrays.asList(parts));
  }

  public static Format beneath(Format... parts)
  {
    return new Compound(Kind.BENEATH, Arrays.asList(parts));
  }

  public static Format line(Format... parts)
  {
    return line(Arrays.asList(parts));
  }

  public static Format block(Format... parts)
  {
    return block(Arrays.asList(parts));
  }

  static Format line(Iterable<? extends Format> parts)
  {
    return new Compound(Kind.LINE, parts);
  }

  static Format block(Iterable<? extends Format> parts)
  {
    return new Compound(Kind.BLOCK, parts);
  }

  /**
   * A list of items between <code>open</code> and <code>close</code>, with
   * <code>separator</code> after each item but the last. <code>inner</code> lays out the items,
   * <code>outer</code> lays out the opening and the items; <code>close</code> follows the last
   * item. With blocks, <code>(a, b)</code> either stands on one line or breaks as
   * <pre>
   * (
   *   a,
   *   b)
   * </pre>
   */
  public static Format list(Format open, CompoundConstructor outer, Format separator,
                            CompoundConstructor inner, Format close, Iterable<? extends Format> items)
  {
    List<Format> withSeparators = new ArrayList<>();
    // The separator is attached to the previous item when the next arrives, so the last item gets
    // none: items a, b, c give a+sep, b+sep, c. With no items, open is followed directly by close.
    for (Format item : items) {
      if (!withSeparators.isEmpty()) {
        int last = withSeparators.size() - 1;
        withSeparators.set(last, append(withSeparators.get(last), separator));
      }
      withSeparators.add(item);
    }
    // close is appended after the outer layout, so it stays on the last item's line rather than
    // taking a line of its own.
    return append(outer.apply(List.of(open, inner.apply(withSeparators))), close);
  }

  // ---------------------------------------------------------------------------------------------
  // Output
  // ---------------------------------------------------------------------------------------------

  /** The text laid out in the given width. */
  public String toString(int width)
  {
    Printer printer = new Printer(width);
    // Starts at column 0 with nothing required to follow.
    print(printer, 0, 0);
    return printer.result();
  }

  /** The text laid out in {@link #DEFAULT_WIDTH}. */
  @Override
  public String toString()
  {
    return toString(DEFAULT_WIDTH);
  }

  /** Prints the text laid out in {@link #DEFAULT_WIDTH}, without a final line break. */
  public void printFormat(PrintWriter out)
  {
    out.print(toString());
  }

  // ---------------------------------------------------------------------------------------------
  // Layout
  // ---------------------------------------------------------------------------------------------

  boolean isEmpty()
  {
    // True only for a format of no width at all, such as empty or space(0). A text containing a
    // line break has an INFINITE flat width.
    return flatWidth == 0 && firstWidth == 0;
  }

  /** Whether the text may or must have more than one line. */
  boolean breaks()
  {
    // A text that must break has flatWidth INFINITE. One that may break has a first line narrower
    // than its flat line: words a bb give flat 4, first 1.
    return flatWidth != firstWidth;
  }

  /**
   * Prints this format.
   *
   * @param indent where a line break inside goes to
   * @param tail the width of the text that must follow on the same line
   */
  abstract void print(Printer p, int indent, int tail);

  /** Prints this format on one line; only called where {@link #flatWidth} is finite. */
  abstract void printFlat(Printer p);

  /** Collects the text as it is written: keeps track of the column and of pending spaces. */
  static final class Printer
  {
    final int width;
    private final StringBuilder out = new StringBuilder();
    /**
     * Index in out just after the last line feed, or 0 on the first line.
     */
    private int lineStart = 0;
    /**
     * Spaces waiting for text. They are written only if text follows on the same line.
     */
    private int pending = 0;
    /** Nothing but the indentation stands on the current line. */
    private boolean fresh = true;

    Printer(int width)
    {
      this.width = width;
    }

    int column()
    {
      // The indentation written after a break counts toward the column.
      return out.length() - lineStart + (fresh ? 0 : pending);
    }

    /** Whether a line break came last. */
    boolean afterBreak()
    {
      // lineStart is 0 only on the first line, so the start of the output is not a break.
      return fresh && lineStart > 0;
    }

    void text(String s)
    {
      if (s.isEmpty()) return;
      // Pending spaces are written only now that text follows them, so no line ends in spaces.
      if (!fresh) out.append(" ".repeat(pending));
      pending = 0;
      out.append(s);
      fresh = false;
    }

    void space(int n)
    {
      // Spaces at the start of a line are dropped.
      if (!fresh) pending += n;
    }

    void newline(int indent)
    {
      // A line holding only indentation is cut back to its start, so blank lines carry no spaces.
      // Pending spaces before the break are dropped too.
      if (fresh) out.setLength(lineStart);
      pending = 0;
      out.append('\n');
      lineStart = out.length();
      out.append(" ".repeat(indent));
      fresh = true;
    }

    String result()
    {
      // Drops the indentation after a final break but keeps the line feed.
      if (fresh) out.setLength(lineStart);
      return out.toString();
    }
  }

  private static final class Literal extends Format
  {
    private final String[] lines;

    Literal(String text)
    {
      // Limit -1 keeps trailing empty strings, so "a\n" is two lines and still ends in a break.
      this(text.split("\n", -1));
    }

    private Literal(String[] lines)
    {
      // Any line feed stops the text from standing flat. The first width is the text before the
      // first feed: "ab\ncd" gives INFINITE and 2.
      super(lines.length == 1 ? lines[0].length() : INFINITE, lines[0].length());
      this.lines = lines;
    }

    @Override
    void print(Printer p, int indent, int tail)
    {
      for (int i = 0; i < lines.length; i++) {
        // A line feed goes to the enclosing indentation, not to the column where the literal
        // began.
        if (i > 0) p.newline(indent);
        p.text(lines[i]);
      }
    }

    @Override
    void printFlat(Printer p)
    {
      // Reached only for a single line, since flatWidth is finite only then.
      p.text(lines[0]);
    }
  }

  private static final class Space extends Format
  {
    private final int count;

    Space(int count)
    {
      super(count, count);
      this.count = count;
    }

    @Override
    void print(Printer p, int indent, int tail)
    {
      p.space(count);
    }

    @Override
    void printFlat(Printer p)
    {
      p.space(count);
    }
  }

  private static final class Words extends Format
  {
    private final String[] words;

    Words(String[] words)
    {
      // The flat width counts one space between words: ab c def gives 6 + 2 = 8. Only text()
      // builds this, always with at least two words.
      super(Arrays.stream(words).mapToInt(String::length).sum() + words.length - 1, words[0].length());
      this.words = words;
    }

    @Override
    void print(Printer p, int indent, int tail)
    {
      for (int i = 0; i < words.length; i++) {
        if (i > 0) {
          // Needs room for the space and the word. The last word also needs the tail: at column 75
          // of 80, a last word abc with tail 1 fits (75+1+3+1 = 80), but with tail 2 it breaks.
          int needed = 1 + words[i].length() + (i == words.length - 1 ? tail : 0);
          // A word wider than the line still goes alone on a new line, and no word is ever split.
          if (p.column() + needed > p.width) p.newline(indent);
          else p.space(1);
        }
        p.text(words[i]);
      }
    }

    @Override
    void printFlat(Printer p)
    {
      p.text(String.join(" ", words));
    }
  }

  private enum Kind
  {
    APPEND, BESIDE, BENEATH, LINE, BLOCK;

    boolean stacks()
    {
      // LINE, BLOCK and BENEATH may put parts on separate lines.
      return this != APPEND && this != BESIDE;
    }
  }

  private static final class Compound extends Format
  {
    private final Kind kind;
    private final Format[] parts;

    Compound(Kind kind, Iterable<? extends Format> parts)
    {
      this(kind, collect(kind, parts));
    }

    private Compound(Kind kind, Format[] parts)
    {
      super(flatWidth(kind, parts), firstWidth(kind, parts));
      this.kind = kind;
      this.parts = parts;
    }

    /** Empty parts take no line of a stacked layout. */
    private static Format[] collect(Kind kind, Iterable<? extends Format> parts)
    {
      List<Format> result = new ArrayList<>();
      for (Format part : parts)
        if (!kind.stacks() || !part.isEmpty()) result.add(part);
      return result.toArray(new Format[0]);
    }

    private static int flatWidth(Kind kind, Format[] parts)
    {
      // BENEATH with two or more parts always breaks. With one part it is that part.
      if (kind == Kind.BENEATH && parts.length > 1) return INFINITE;
      int sum = 0;
      // Capped at every step, so a long run of INFINITE widths cannot overflow.
      for (Format part : parts) sum = Math.min(sum + part.flatWidth, INFINITE);
      return sum;
    }

    private static int firstWidth(Kind kind, Format[] parts)
    {
      if (parts.length == 0) return 0;
      // A stacked layout can leave its first part alone on the first line.
      if (kind.stacks()) return parts[0].firstWidth;
      // Runs up to the first part that may break: with first widths 3, 2 and 4 where only the
      // second breaks, this gives 5.
      return widthUpToBreak(parts, -1, 0);
    }

    /**
     * The width from after part <code>i</code> up to the first place where a line may break,
     * plus <code>tail</code> where no such place comes.
     */
    private static int widthUpToBreak(Format[] parts, int i, int tail)
    {
      int sum = 0;
      for (int j = i + 1; j < parts.length; j++) {
        sum += parts[j].firstWidth;
        // A breaking part adds only its first line, because the line may end inside it.
        if (parts[j].breaks()) return sum;
      }
      // No break comes after part i, so the remaining parts and the tail must share the line.
      return sum + tail;
    }

    private boolean fits(Printer p, int tail)
    {
      // A text that must break never fits. tail reserves room for what follows on the same line.
      return flatWidth < INFINITE && p.column() + flatWidth + tail <= p.width;
    }

    @Override
    void print(Printer p, int indent, int tail)
    {
      switch (kind) {
      case APPEND:
        for (int i = 0; i < parts.length; i++)
          parts[i].print(p, indent, widthUpToBreak(parts, i, tail));
        break;
      case BESIDE:
        for (int i = 0; i < parts.length; i++)
          parts[i].print(p, p.column(), widthUpToBreak(parts, i, tail));
        break;
      case BENEATH:
        stack(p, p.column(), tail);
        break;
      case LINE:
        if (fits(p, tail)) printFlat(p);
        else stack(p, p.column(), tail);
        break;
      case BLOCK:
        if (fits(p, tail)) printFlat(p);
        else if (p.afterBreak()) stack(p, p.column(), tail);
        else {
          for (int i = 0; i < parts.length; i++) {
            // Later parts start INDENT past the enclosing indentation, not past the block's
            // column: with indent 4 they start at column 6.
            if (i > 0) p.newline(indent + INDENT);
            // Only the last part must leave room for the tail, since each earlier part ends its
            // line.
            parts[i].print(p, i > 0 ? indent + INDENT : indent, i == parts.length - 1 ? tail : 0);
          }
        }
        break;
      }
    }

    /** The parts beneath one another, at <code>column</code>. */
    private void stack(Printer p, int column, int tail)
    {
      for (int i = 0; i < parts.length; i++) {
        if (i > 0) p.newline(column);
        parts[i].print(p, column, i == parts.length - 1 ? tail : 0);
      }
    }

    @Override
    void printFlat(Printer p)
    {
      // Called only where flatWidth is finite, which the capped sum allows only when every part is
      // finite.
      for (Format part : parts) part.printFlat(p);
    }
  }
}
