package eu.lorbevio.tools.lexic;

/**
 * The code points of a text, read at once, for a {@link Lexer} to match its rules against.
 */
public final class CodePointSource
{
  private final int[] codePoints;

  private CodePointSource(int[] codePoints)
  {
    this.codePoints = codePoints;
  }

  public static CodePointSource read(CharSequence text)
  {
    // Positions count code points, not chars, so a character outside the Basic Multilingual Plane
    // takes one position.
    return new CodePointSource(text.codePoints().toArray());
  }

  public int length()
  {
    return codePoints.length;
  }

  public int get(int index)
  {
    return codePoints[index];
  }

  /**
   * @return the text of the code points from begin (inclusive) to end (exclusive).
   */
  public String substring(int begin, int end)
  {
    return new String(codePoints, begin, end - begin);
  }
}
