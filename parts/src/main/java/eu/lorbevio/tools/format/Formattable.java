package eu.lorbevio.tools.format;

/** An object that gives its own formatted text. */
public interface Formattable
{
  /**
   * Laid out only when printed, so one format can be printed at several widths.
   */
  Format format();
}
