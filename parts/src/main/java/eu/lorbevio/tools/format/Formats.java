package eu.lorbevio.tools.format;

/** Formats that are made of other formats or of texts; see {@link Format}. */
public final class Formats
{
  private Formats()
  {
  }

  /** A text of words, filled into the lines; see {@link Format#text(String)}. */
  public static Format text(String text)
  {
    // Forwards unchanged, so Format.text holds the behaviour.
    return Format.text(text);
  }

  /** A list between brackets; see {@link Format#list}. */
  public static Format list(Format open, CompoundConstructor outer, Format separator,
                            CompoundConstructor inner, Format close, Iterable<? extends Format> items)
  {
    return Format.list(open, outer, separator, inner, close, items);
  }
}
