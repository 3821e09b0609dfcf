package eu.lorbevio.tools.option.runtime;

import eu.lorbevio.tools.muli.CatalogByString;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated option models: reads command-line arguments into the fields of a
 * subclass and collects the errors it meets.
 * <p>
 * {@link #parse} walks the arguments. An argument <code>--name</code> goes to
 * {@link #parseName}, <code>-x</code> to {@link #parseAbbrev}, with {@link #curArg} still at that
 * argument; the subclass calls {@link #parseInit} and reads the option's values with the
 * <code>parse...()</code> methods, which take the arguments after the option one by one (whether
 * or not the subclass stepped {@link #curArg} past the option itself). The first argument that is
 * no option, or the one after <code>--</code>, begins the positional arguments.
 *
 * @param <M> the subclass
 */
public abstract class Model<M extends Model<M>>
{
  /** Texts describing the options, by option name and language. */
  protected CatalogByString descriptions;

  /** The arguments being parsed, and the index of the current one. */
  protected String[] args = new String[0];
  protected int curArg;
  /** Index of the value within its group, and of the group within a repeated option. */
  protected int curParam = -1;
  protected int curParamGroup = -1;
  /** Set by the options that do the program's work, as opposed to version, help and the like. */
  protected boolean hasNonMetaOptions;

  /**
   * Cleared at the start of every parse, so it only holds the errors of the last run.
   */
  private final List<String> errors = new ArrayList<>();
  private int optionArg = -1;
  private String optionName = "";

  // ---- to be given by the subclasses ---------------------------------------------------------

  protected abstract void parseName(String nameWithoutDash);

  protected abstract void parseAbbrev(String abbrev);

  protected abstract void parsePositionals();

  /** Checks the whole parse result, such as missing options, and reports with {@link #ERROR}. */
  protected abstract void _finalCheck();

  public abstract String serialize();

  /** Computes which options are active (may be given) under the present values. */
  protected void checkActive() {}

  protected int numberOfPositionals() { return 0; }

  /** A new model with every option at its default; subclasses give this or {@link #makeEmptyInstance}. */
  public Model<M> makeDefaultInstance() { return makeEmptyInstance(); }

  /**
   * makeEmptyInstance and makeDefaultInstance call each other, so a subclass must override at
   * least one of them; otherwise either call recurses until the stack overflows.
   */
  public Model<M> makeEmptyInstance() { return makeDefaultInstance(); }

  public String _getMissingOptions() { return ""; }

  /**
   * Without an override, this reports the same text as _getMissingOptions.
   */
  public String _getMissingParams() { return _getMissingOptions(); }

  public String _getRedundantOptions() { return ""; }

  public void usage() { usage(System.err); }

  /** Lists the options with their English descriptions. */
  public void usage(PrintStream stream) { usage(stream, "en"); }

  public void usage(PrintStream stream, String lang)
  {
    stream.println("options:");
    if (descriptions != null)
      for (String key : descriptions.keys())
        if (key.startsWith("--"))
          stream.println("  " + key + "\n     " + descriptions.lookup(key, lang).replace("\n", "\n     "));
  }

  // ---- parsing --------------------------------------------------------------------------------

  /** Parses all arguments into this model; returns whether no error was found. */
  public boolean parse(String... arguments)
  {
    args = arguments;
    errors.clear();
    curArg = 0;
    // A lone "-" counts as no option, so it begins the positional arguments.
    while (curArg < args.length && args[curArg].startsWith("-") && args[curArg].length() > 1)
    {
      String a = args[curArg];
      if (a.equals("--"))
      {
        curArg++;
        break;
      }
      // This records where the option stands, so that skipOption and nextValue can tell whether
      // the subclass has already stepped past it.
      optionArg = curArg;
      optionName = a;
      curParam = -1;
      curParamGroup = -1;
      if (a.startsWith("--"))
        parseName(a.substring(2));
      else
        parseAbbrev(a.substring(1));
      // If the subclass did not move past the option, for example because it read no value, the
      // option is skipped here so the loop always advances.
      if (curArg == optionArg)
        curArg++;
      // Outside an option, nextValue accepts an argument that begins with "-" as a value, which
      // positionals need.
      optionArg = -1;
    }
    int positionalsStart = curArg;
    parsePositionals();
    // If parsePositionals read fewer than numberOfPositionals arguments, the rest are skipped,
    // capped at args.length, so they are not reported as unexpected. For example, with start 2,
    // three positionals and four args, curArg becomes 4.
    if (curArg < positionalsStart + numberOfPositionals())
      curArg = Math.min(args.length, positionalsStart + numberOfPositionals());
    // Every argument left over gives one error, and curArg ends at args.length.
    for (; curArg < args.length; curArg++)
      ERROR("unexpected argument \"" + args[curArg] + "\"");
    _finalCheck();
    return errors.isEmpty();
  }

  /** The errors of the last {@link #parse}, in the order found. */
  public List<String> getErrors() { return new ArrayList<>(errors); }

  public boolean hasNonMetaOptions() { return hasNonMetaOptions; }

  protected void ERROR(String message) { errors.add(message); }

  /**
   * Here optionName is the argument as written, dashes included, because parseInit has not yet
   * replaced it.
   */
  protected void ERROR_UNKNOWN_NAME() { ERROR("unknown option " + optionName); }

  protected void ERROR_UNKNOWN_ABBREV() { ERROR("unknown option " + optionName); }

  /** Begins an option; <code>alreadyGiven</code> tells whether it appeared before. */
  protected void parseInit(String name, boolean alreadyGiven)
  {
    optionName = name;
    if (alreadyGiven)
      ERROR("option " + name + " given more than once");
  }

  /** Whether another group of values of a repeated option follows. */
  protected boolean canReenterRepetitionGroup()
  {
    skipOption();
    // skipOption runs first, so the check for the first group looks at the argument after the
    // option, not at the option itself.
    return curArg < args.length && !isOption(args[curArg]);
  }

  private static boolean isOption(String a) { return a.startsWith("-") && a.length() > 1; }

  private void skipOption()
  {
    if (curArg == optionArg)
      curArg++;
  }

  /** The next value of the current option; null, with an error, where there is none. */
  private String nextValue(String kind)
  {
    skipOption();
    // Inside an option, an argument that looks like an option ends its values, so "--n -5" reports
    // a missing int value.
    if (curArg >= args.length || optionArg >= 0 && isOption(args[curArg]))
    {
      // Values are numbered only when curParam is above 0; with 0 or -1 no number is shown.
      ERROR("option " + optionName + ": missing " + kind + " value" + (curParam > 0 ? " " + curParam : ""));
      return null;
    }
    return args[curArg++];
  }

  protected String parseString()
  {
    String v = nextValue("string");
    return v == null ? "" : v;
  }

  protected String parseOneUri()
  {
    String v = nextValue("uri");
    return v == null ? "" : v;
  }

  protected int parseInt()
  {
    String v = nextValue("int");
    try
    {
      // A missing value yields 0, and the error was already recorded by nextValue, so none is
      // added here.
      return v == null ? 0 : Integer.parseInt(v);
    }
    catch (NumberFormatException e)
    {
      ERROR("option " + optionName + ": not an integer: " + v);
      return 0;
    }
  }

  protected boolean parseBool()
  {
    String v = nextValue("boolean");
    // Any value other than "true" reads as false, with an error unless it is exactly "false".
    if (v == null || v.equals("false"))
      return false;
    if (!v.equals("true"))
      ERROR("option " + optionName + ": not a boolean (true/false): " + v);
    return v.equals("true");
  }

  /** A flag: <code>true</code> or <code>false</code> may follow; without either it is true. */
  protected boolean parseBool_optional()
  {
    skipOption();
    // Only the exact lower-case words are taken; any other next argument is left for the following
    // option or the positionals.
    if (curArg < args.length && (args[curArg].equals("true") || args[curArg].equals("false")))
      return Boolean.parseBoolean(args[curArg++]);
    return true;
  }

  // ---- writing back ---------------------------------------------------------------------------

  /** A value as {@link #serialize()} writes it: a space, then the value, quoted where needed. */
  protected static String serialize(String value)
  {
    // An empty value is quoted as '' so it stays one argument. A single quote closes, escapes and
    // reopens, so it's becomes 'it'\''s'.
    boolean plain = !value.isEmpty() && value.chars().noneMatch(c -> Character.isWhitespace(c) || c == '\'' || c == '"');
    return " " + (plain ? value : "'" + value.replace("'", "'\\''") + "'");
  }

  protected static String serialize(int value) { return " " + value; }

  protected static String serialize(boolean value) { return " " + value; }
}
