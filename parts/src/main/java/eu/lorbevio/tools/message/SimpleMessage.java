package eu.lorbevio.tools.message;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.PreMessage;

/**
 * A message of some kind, about an optional location: a format string (in the syntax of
 * {@link String#format}) and its arguments, and optionally the exception that caused it.
 *
 * @param <D> the type of the document identifier of the location
 */
public class SimpleMessage<D> implements PreMessage
{
  /** The kinds of messages; failures and errors are critical. */
  public enum Kind
  {
    /**
     * isCritical is true for failure and error only; the other five kinds never count as critical,
     * in MessageCounter or elsewhere.
     */
    failure, error, warning, hint, log, logStart, logEnd;

    public boolean isCritical() { return this == failure || this == error; }
  }

  private final Kind kind;
  private final @Opt Location<D> location;
  private final String text;
  private final Object[] args;
  private final @Opt Throwable cause;

  /**
   * The cause comes before the location, here and in the factories that take both.
   */
  public SimpleMessage(Kind kind, @Opt Throwable cause, @Opt Location<D> location, String text, Object... args)
  {
    this.kind = kind;
    this.cause = cause;
    this.location = location;
    this.text = text;
    // A null argument array becomes empty, so getArgs never returns null and format can clone it.
    this.args = args == null ? new Object[0] : args;
  }

  public Kind getKind() { return kind; }
  public boolean isCritical() { return kind.isCritical(); }
  public @Opt Location<D> getLocation() { return location; }
  public @Opt Throwable getCause() { return cause; }

  /** @return the format string, not yet formatted */
  @Override
  public String getText() { return text; }

  /**
   * Returns the held array, which is the caller's own when one was passed in.
   */
  @Override
  public Object[] getArgs() { return args; }

  /**
   * The text with its arguments put in; arguments that are {@link PreMessage}s are formatted too.
   * A text without arguments is taken as it stands.
   */
  public String getFormattedText() { return format(this); }

  static String format(PreMessage m)
  {
    // Cloned so that putting formatted PreMessages in leaves the message's own arguments as they
    // were.
    Object[] args = m.getArgs().clone();
    // Nested PreMessages are formatted first, at any depth, and put in as strings.
    for (int i = 0; i < args.length; i++)
      if (args[i] instanceof PreMessage)
        args[i] = format((PreMessage) args[i]);
    // Without arguments the text does not go through String.format, so a literal % needs no
    // escaping; with any argument it must be written %%.
    return args.length == 0 ? m.getText() : String.format(m.getText(), args);
  }

  /** <code>kind: location: text</code>, the location left out where there is none. */
  @Override
  public String toString()
  {
    // For example "error: a.xml:3:5: text"; the kind prints by its enum name.
    return kind + ": " + (location == null ? "" : location + ": ") + getFormattedText();
  }

  // ---- factories: one group a kind -------------------------------------------------------

  public static <D> SimpleMessage<D> failure(String text, Object... args)
  { return new SimpleMessage<D>(Kind.failure, null, null, text, args); }
  public static <D> SimpleMessage<D> failure(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.failure, null, loc, text, args); }
  public static <D> SimpleMessage<D> failure(@Opt Throwable cause, @Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.failure, cause, loc, text, args); }

  public static <D> SimpleMessage<D> error(String text, Object... args)
  { return new SimpleMessage<D>(Kind.error, null, null, text, args); }
  public static <D> SimpleMessage<D> error(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.error, null, loc, text, args); }
  public static <D> SimpleMessage<D> error(@Opt Throwable cause, @Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.error, cause, loc, text, args); }

  public static <D> SimpleMessage<D> warning(String text, Object... args)
  { return new SimpleMessage<D>(Kind.warning, null, null, text, args); }
  public static <D> SimpleMessage<D> warning(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.warning, null, loc, text, args); }

  public static <D> SimpleMessage<D> hint(String text, Object... args)
  { return new SimpleMessage<D>(Kind.hint, null, null, text, args); }
  public static <D> SimpleMessage<D> hint(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.hint, null, loc, text, args); }

  public static <D> SimpleMessage<D> log(String text, Object... args)
  { return new SimpleMessage<D>(Kind.log, null, null, text, args); }

  public static <D> SimpleMessage<D> logStart(String text, Object... args)
  { return new SimpleMessage<D>(Kind.logStart, null, null, text, args); }
  public static <D> SimpleMessage<D> logStart(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.logStart, null, loc, text, args); }

  public static <D> SimpleMessage<D> logEnd(String text, Object... args)
  { return new SimpleMessage<D>(Kind.logEnd, null, null, text, args); }
  public static <D> SimpleMessage<D> logEnd(@Opt Location<D> loc, String text, Object... args)
  { return new SimpleMessage<D>(Kind.logEnd, null, loc, text, args); }
}
