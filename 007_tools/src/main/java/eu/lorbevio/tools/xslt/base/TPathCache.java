package eu.lorbevio.tools.xslt.base;

/**
 * The parsed match patterns of the xsl:template rules of a stylesheet. A pattern is split into
 * its alternatives (the parts between '|'); {@link Rt.TemplateEntry} indexes a template by one
 * such part.
 */
public final class TPathCache
{
  /**
   * Holds only the nested class and is never instantiated.
   */
  private TPathCache() {}

  /**
   * One alternative of a template's match pattern, kept as its source text.
   */
  public static final class PatternPart
  {
    private final String text;

    public PatternPart(String text)
    {
      // The text is kept as given, and toString returns it unchanged.
      this.text = text;
    }

    /** The source text of this part, as Rt's formatter prints it. */
    @Override
    public String toString()
    {
      return text;
    }
  }
}
