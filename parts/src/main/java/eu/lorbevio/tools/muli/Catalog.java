package eu.lorbevio.tools.muli;

import eu.lorbevio.tools.annotations.Opt;

/**
 * Texts in several languages, found by a key. {@link #translate} puts a text together from a
 * translated format and translated arguments; arguments wrapped by {@link #noTranslate} are put
 * in as they are.
 */
public abstract class Catalog
{
  /** The text for <code>key</code> in language <code>lang</code>; null where there is none. */
  public abstract @Opt String get(String key, String lang);

  /** The text for <code>key</code> in <code>lang</code>, else the key itself. */
  public String lookup(String key, String lang)
  {
    String text = get(key, lang);
    // So a missing translation shows its key rather than null.
    return text == null ? key : text;
  }

  /**
   * The format looked up in <code>lang</code>, filled with the arguments: a String argument is
   * looked up as a key too, one wrapped by {@link #noTranslate} is not, and other arguments are
   * taken as they are.
   */
  public String translate(String lang, String format, Object... args)
  {
    Object[] translated = new Object[args.length];
    for (int i = 0; i < args.length; i++)
      translated[i] = args[i] instanceof String ? lookup((String) args[i], lang)
                      : args[i] instanceof NoTranslate ? ((NoTranslate) args[i]).text : args[i];
    // Arguments that are not Strings keep their type, so a %d in the translated format still takes
    // an Integer.
    return String.format(lookup(format, lang), translated);
  }

  /** Marks an argument of {@link #translate} that is to be put in as it is. */
  public static Object noTranslate(String text) { return new NoTranslate(text); }

  private static final class NoTranslate
  {
    final String text;

    NoTranslate(String text) { this.text = text; }

    @Override
    public String toString() { return text; }
  }
}
