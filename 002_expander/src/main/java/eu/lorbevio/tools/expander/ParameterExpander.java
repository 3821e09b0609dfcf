/*
 * Expands references of the form escape, open brace, name, close brace in a character stream,
 * using the values in a shared substitution map, and runs the IF, ELSE, ENDIF, ERROR and ASSERT
 * directives. A private Processor reads one character at a time through a pushback reader and
 * matches the escape incrementally. It reads each name up to the next close brace, then runs it as
 * a directive or looks it up. Unknown references are written back verbatim. Nested conditionals
 * live on a stack, and output is suppressed while any level is false. The command-line runner
 * fills the map from name=value arguments, adds the predefined parameters, and then re-expands
 * every value through the expander itself before processing the input.
 */
package eu.lorbevio.tools.expander;

import eu.lorbevio.tools.annotations.ImpossibleError;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.ProjectInfo;
import eu.lorbevio.tools.annotations.PropertyDependency;
import eu.lorbevio.tools.annotations.ResourceDependency;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** Processes parameter references in a text by replacing successive parts of
 * the text, text replacements are given by a substitution map. A parameter
 * reference is denoted by the escape string immediately followed by the
 * parameter name enclosed between a pair of curly brackets.
 * 
 * <p>The processing allows recursive substitutions (i.e., for a parameter
 * <code>para1</code> it is possible to refer to a parameter <code>para2</code>
 * which might refer back to <code>para1</code>, and so on.
 * {@link #unfoldRecursiveSubstitutions() } goes through at most as many
 * expansion rounds per parameter as there are parameters, to avoid endless
 * loops. If recursions should be deeper or even endless, then
 * {@link #process(java.lang.String) } should be called repeatedly, until output
 * and input string stay equal.</p>
 * 
 */
@PropertyDependency({
  "eu.lorbevio.tools.expander.ParameterExpander.encoding",
  "eu.lorbevio.tools.expander.ParameterExpander.escape",
  "eu.lorbevio.tools.expander.ParameterExpander.preserveLines"
})
@ResourceDependency("project-info.properties")
public class ParameterExpander
{
// <editor-fold defaultstate="collapsed" desc="STATIC PROPERTY NAMES">
//==============================================================================

  public static final String ESCAPE_PROPERTY_NAME =
          "eu.lorbevio.tools.expander.ParameterExpander.escape";
  public static final String ENCODING_PROPERTY_NAME =
          "eu.lorbevio.tools.expander.ParameterExpander.encoding";
  public static final String PRESERVE_LINES_PROPERTY_NAME =
          "eu.lorbevio.tools.expander.ParameterExpander.preserveLines";

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="STATIC CONSTANTS">
//==============================================================================

  public static final String DEFAULT_ESCAPE = "$";
  public static final String DEFAULT_ENCODING = "UTF-8";
  // Boolean.valueOf of the empty string is false, so line preservation stays off unless the
  // property is "true" in any letter case.
  public static final String DEFAULT_PRESERVE_LINES = "";
  public static final char OPEN_BRACE = '{';
  public static final char CLOSE_BRACE = '}';
  public static final String ASSIGN = "=";

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="INNER CLASSES">
//==============================================================================
  /** Special type for parameter names, which enables special treatment
   for special parameters. */
  public static class Parameter
  {
    /**
     * User names are stored as given and system names upper-cased; equality and hashing use only
     * this field.
     */
    private final String name;

    /**
     * Only the factories below validate names; Processor builds unvalidated instances purely as
     * lookup keys.
     */
    private Parameter(String name)
    {
      this.name = name;
    }

    /**
     * Equality by name lets a freshly built lookup key find the entry stored under an equal
     * Parameter.
     */
    @Override
    public boolean equals(Object o)
    {
      return o instanceof Parameter
             && this.name.equals(((Parameter) o).name);
    }

    @Override
    public int hashCode()
    { return name.hashCode(); }

    @Override
    public String toString()
    { return name; }

    public String getName()
    { return name; }
  };

  // The private constructor limits subclasses to the nested Substitute and Erroneous.
  public static abstract class Value
  {
    private Value()
    {}

    /**
     * False only for Erroneous, whose getText throws instead of returning text.
     */
    public abstract boolean isValid();

    public abstract String getText() throws ExplicitErrorException;

    /**
     * Stands in for a missing parameter in isDefined, which then counts it as undefined.
     */
    public final static Value EMPTY = of("");

    public static Value of(String text)
    { return new Substitute(text); }
  }

  private static class Substitute extends Value
  {
    private final String text;

    private Substitute(String text)
    { this.text = text; }

    @Override
    public boolean isValid()
    { return true; }

    @Override
    public String getText()
    { return text; }

    @Override
    public String toString()
    { return text; }
  }

  // Non-static because toString reads the enclosing expander's escape.
  private class Erroneous extends Value
  {
    private final ExplicitErrorException error;

    private Erroneous(ExplicitErrorException x)
    { this.error = x; }

    @Override
    public boolean isValid()
    { return false; }

    @Override
    public String getText() throws ExplicitErrorException
    { throw error; }

    @Override
    public String toString()
    {
      // With escape "$" and message "bad" this renders "${ERROR bad}"; an empty message gives
      // "${ERROR}" because of the trim. getSubstValue shows erroneous values this way.
      return escape + "{"
             + ("ERROR " + error.getMessage()).trim()
             + "}";
    }
  }

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="USER PARAMETERS">
//==============================================================================

// <editor-fold defaultstate="collapsed" desc="User parameter types">
  /** Creates a name for a user parameter.
   *
   * <p>User-defined parameters must start with a lowercase letter which
   * may start a Java identifier, and all further characters must be
   * valid Java identifier parts.</p>
   *
   * @param name the candidate parameter name
   * @return {@code null}, if the name is invalid, according to
   * the rules described above
   */
  @Opt
  public static Parameter userParameter(String name)
  {
    // Examples: "foo1" is accepted; "Foo" (uppercase start), "1a" (not an identifier start) and
    // "a-b" (bad part) give null. The loop keeps scanning after a failure, but the result is the
    // same.
    boolean ok = true;
    if (name.isEmpty())
      ok = false;
    else if (!Character.isJavaIdentifierStart(name.charAt(0)))
      ok = false;
    else if (!Character.isLowerCase(name.charAt(0)))
      ok = false;
    else
    {
      for (int i = 1; i < name.length(); i++)
      {
        if (!Character.isJavaIdentifierPart(name.charAt(i)))
          ok = false;
      }
    }
    if (ok)
      return new Parameter(name);
    else
      return null;
  }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Predefined parameters">
  @Opt
  protected static Parameter systemParameter(String name)
  {
    // Mirrors userParameter but requires an uppercase start, so user and system names can never be
    // equal.
    boolean ok = true;
    if (name.isEmpty())
      ok = false;
    else if (!Character.isJavaIdentifierStart(name.charAt(0)))
      ok = false;
    else if (!Character.isUpperCase(name.charAt(0)))
      ok = false;
    else
    {
      for (int i = 1; i < name.length(); i++)
      {
        if (!Character.isJavaIdentifierPart(name.charAt(i)))
          ok = false;
      }
    }
    // Upper-casing turns "Now" into "NOW", matching enforceCase in Processor.
    if (ok)
      return new Parameter(name.toUpperCase());
    else
      return null;
  }

  // All these literal names pass the checks, so none of the constants is null.
  public static final Parameter NOW = systemParameter("NOW");
  public static final Parameter INPUTS = systemParameter("INPUTS");
  public static final Parameter SUBST = systemParameter("SUBST");
  public static final Parameter VERSION = systemParameter("VERSION");
  public static final Parameter EXPANDER = systemParameter("EXPANDER");
  // Not put into the map by setPredefinedParameters; PropertiesLoader uses its name as a property
  // key.
  public static final Parameter DEFAULTS = systemParameter("DEFAULTS");

// </editor-fold>

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="INSTANCE FIELDS">
//==============================================================================

  private final String escape;
  // Receives warnings for undefined IF parameters, illegal command-line parameters and values that
  // cannot be unfolded.
  private final Consumer<String> receiveWarnings;
  private boolean preserveLines;
  // Shared by every process call and read live by Processor, so changes made between calls affect
  // later expansions.
  private final Map<Parameter, Value> substitution = new HashMap<>();

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="INSTANCE CONSTRUCTION/ACCESS">
//==============================================================================

  public ParameterExpander(Consumer<String> receiveWarnings)
  { this(DEFAULT_ESCAPE, receiveWarnings); }

  // An empty escape is rejected because matching indexes escape.charAt(escapeIndex).
  public ParameterExpander(String escape, Consumer<String> receiveWarnings)
  {
    if (escape.isEmpty())
      throw new IllegalArgumentException("escape");
    this.receiveWarnings = Objects.requireNonNull(receiveWarnings,
                                                  "receiveWarnings");
    this.escape = escape;
  }

  public String getEscape()
  { return escape; }

  public boolean getPreserveLines()
  { return preserveLines; }

  public void setPreserveLines(boolean value)
  { preserveLines = value; }

  // Returns the map itself, not a copy; callers add entries to it directly.
  public Map<Parameter, Value> substitution()
  { return substitution; }

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="PROCESSING">
//==============================================================================

  private class Processor
  {
    /**
     * The pushback buffer equals the escape length, the most compensatePartialEscape ever unreads:
     * the mismatching character plus escapeIndex - 1 escape characters.
     */
    final PushbackReader in;
    final Writer out;
    /**
     * Top of the stack is the innermost open IF; ELSE flips it and ENDIF pops it.
     */
    final Deque<Boolean> conditionals = new ArrayDeque<>();
    final int escapeLength = escape.length();
    /**
     * Cached result of updateIncluding; it must be refreshed after every stack change.
     */
    boolean including;
    /**
     * Number of escape characters matched so far, from 0 up to escapeLength.
     */
    int escapeIndex;

    Processor(Reader in, Writer out)
    {
      this.in = new PushbackReader(in, escapeLength);
      this.out = out;
    }

    public void run() throws IOException, ExplicitErrorException
    {
      // The stack is empty at the start, so output begins included.
      updateIncluding();
      escapeIndex = 0;
      for (;;)
      {
        int c;
        c = in.read();
        // End of input ends processing; a partially matched escape prefix at end of input is
        // written.
        if (!consumeEscape(c))
          return;
        if (escapeIndex == escapeLength)
        {
          // The full escape was matched; without a following brace its first character is written
          // back as plain text and the rest is read again.
          if ((c = in.read()) != OPEN_BRACE)
          {
            if (!compensateUnopenedEscape(c))
              return;
          }
          else
          {
            /* Read to end of name: */
            @Opt
            String name = parseReference();
            if (name == null)
              return;

            // The name may span lines; its line breaks are re-emitted even inside excluded
            // branches so output line numbers follow the input.
            if (preserveLines)
              unparseLines(name);

            String lookupName = enforceCase(name);
            // Short-circuit order matters. ELSE and ENDIF only report true when an IF is open, so
            // "${ENDIF}" without an IF falls through to a lookup and is usually written back
            // unchanged.
            if (parseIf(name, lookupName) ||
                parseElse(lookupName) ||
                parseEndif(lookupName) ||
                parseError(name, lookupName) ||
                parseAssert(name, lookupName))
            {
              // nothing
            }
            else
            {
              // getText runs only when including, so an erroneous value throws only if its
              // reference lies in an included branch.
              Parameter param = new Parameter(lookupName);
              @Opt
              Value value = substitution.get(param);
              if (value != null)
                write(including ? value.getText() : "");
              else
                compensateOpenedEscape(name, true);
            }
          }
          // Reset after each complete reference so matching restarts with the next character.
          escapeIndex = 0;
        }
      }
    }

    private void write(int c) throws IOException
    {
      // Line breaks pass through while excluded when preserveLines is set; all other characters
      // are dropped.
      if (including ||
          (preserveLines && (c == '\n' || c == '\r')))
      {
        out.write(c);
      }
    }

    private void write(String s) throws IOException
    {
      if (including)
        out.write(s);
    }

    /**
     * True only when no level is false, so one false outer IF suppresses all nested branches.
     */
    private void updateIncluding()
    { including = !conditionals.contains(false); }

    private void startConditional(boolean flag)
    {
      conditionals.push(flag);
      updateIncluding();
    }

    /**
     * Returns false with no open IF, leaving "ELSE" to be handled as a plain reference.
     */
    private boolean flipConditional()
    {
      boolean effective = false;
      if (!conditionals.isEmpty())
      {
        conditionals.push(!conditionals.pop());
        effective = true;
      }
      updateIncluding();
      return effective;
    }

    private boolean endConditional()
    {
      boolean effective = false;
      if (!conditionals.isEmpty())
      {
        conditionals.pop();
        effective = true;
      }
      updateIncluding();
      return effective;
    }

    /**
     * Writes the first character of the escape prefix matched so far (or the mismatching
     * character, if none matched) and reads the rest and the mismatching character again, so each
     * is tested as the start of a new escape.
     */
    private void compensatePartialEscape(int c) throws IOException
    {
      // Example: escape "ab" and input "aab". After the first 'a' matches, the second 'a'
      // mismatches, so 'a' is written and the second 'a' is unread and matched again. Unreads push
      // to the front, so the escape characters come back before c, in their original order.
      if (escapeIndex == 0)
        write(c);
      else
      {
        write(escape.charAt(0));
        in.unread(c);
        in.unread(escape.toCharArray(), 1, escapeIndex - 1);
      }
    }

    private boolean compensateUnopenedEscape(int c) throws IOException
    {
      // Input ended right after a full escape, so the escape is written as text and processing
      // stops.
      if (c == -1)
      {
        write(escape);
        return false;
      }
      compensatePartialEscape(c);
      return true;
    }

    /**
     * closed is false when input ended before a close brace, so the echo does not invent one.
     */
    private void compensateOpenedEscape(String name, boolean closed) throws
            IOException
    {
      write(escape);
      write(OPEN_BRACE);
      write(name);
      if (closed)
        write(CLOSE_BRACE);
    }

    private boolean consumeEscape(int c) throws IOException
    {
      if (c == -1)
      {
        // At end of input any partly matched escape prefix is flushed as text.
        write(escape.substring(0, escapeIndex));
        return false;
      }
      if ((char) c == escape.charAt(escapeIndex))
      {
        ++escapeIndex;
      }
      else
      {
        compensatePartialEscape(c);
        escapeIndex = 0;
      }
      return true;
    }

    /**
     * Braces do not nest: the name ends at the first close brace, so "${a{b}" yields the name
     * "a{b".
     */
    @Opt
    private String parseReference() throws IOException
    {
      StringBuilder buf = new StringBuilder();
      for (;;)
      {
        int d = in.read();
        if (d == CLOSE_BRACE)
          return buf.toString();
        if (d == -1)
        {
          compensateOpenedEscape(buf.toString(), false);
          return null;
        }
        buf.append((char) d);
      }
    }

    private void unparseLines(String text) throws IOException
    {
      int n = text.length();
      for (int i = 0; i < n; i++)
      {
        char c = text.charAt(i);
        if (c == '\n' || c == '\r')
          write(c);
      }
    }

    /** If starting character of {@code name} is uppercase, then convert complete name
     *  to upper case. Any lowercase references are treated as user parameters. Thus no clash is possible. */
    private String enforceCase(String name)
    {
      // "If x" becomes "IF X", but "if x" stays lowercase, so lowercase text is never taken as a
      // directive.
      return (!name.isEmpty() && Character.isUpperCase(name.charAt(0))) ? name.toUpperCase() : name;
    }

    private boolean parseIf(String name, String lookupName) throws ExplicitErrorException
    {
      String ifname = parseHead("IF", name, lookupName);
      // "${IF}" with an empty condition is not a directive and falls through to a lookup of "IF".
      if (ifname == null || ifname.isEmpty())
        return false;
      // The condition comes from the original name, so "${IF foo}" tests "foo" in its own case. An
      // IF in an excluded branch still pushes a level, keeping nesting balanced for its ELSE and
      // ENDIF.
      startConditional(isDefined(ifname, true));
      return true;
    }

    @Opt
    private String parseHead(String expected, String name, String lookupName)
    {
      // The head must be followed by whitespace or nothing: "IFfoo" upper-cases to "IFFOO" but its
      // tail "foo" does not start with whitespace, so null is returned and it is looked up as a
      // parameter.
      if (!lookupName.startsWith(expected))
        return null;
      String condition = name.substring(expected.length());
      if (condition.isEmpty() || Character.isWhitespace(condition.charAt(0)))
        return condition.trim();
      else
        return null;
    }

    /**
     * Defined means present with non-empty text; an erroneous value throws its error here.
     */
    private boolean isDefined(String name, boolean warn) throws ExplicitErrorException
    {
      Value value = substitution.get(new Parameter(name));
      if (value == null)
      {
        if (warn)
          receiveWarnings.accept(String.format("undefined parameter: %s", name));
        value = Value.EMPTY;
      }
      return !value.getText().isEmpty();
    }

    private boolean parseElse(String lookupName)
    { return lookupName.equals("ELSE") && flipConditional(); }

    private boolean parseEndif(String lookupName)
    { return lookupName.equals("ENDIF") && endConditional(); }

    private boolean parseError(String name, String lookupName)
            throws ExplicitErrorException
    {
      String message = parseHead("ERROR", name, lookupName);
      if (message == null)
        return false;
      // An ERROR in an excluded branch is consumed silently.
      if (including)
        error(message);
      return true;
    }

    private boolean parseAssert(String name, String lookupName)
            throws ExplicitErrorException
    {
      String asserttail = parseHead("ASSERT", name, lookupName);
      if (asserttail == null)
        return false;
      // Splits at the first whitespace. Example: "${ASSERT foo must be set}" gives name "foo" and
      // message "must be set". If foo is empty or missing, the error text is "undefined: foo (must
      // be set)".
      int i = 0;
      for (; i < asserttail.length() && !Character.isWhitespace(asserttail.charAt(i)); ++i)
        ;
      String assertname = asserttail.substring(0, i);
      // i + 1 skips the single separator character, and trim removes any further spacing.
      String assertmsg = i < asserttail.length() ? asserttail.substring(i + 1).trim() : "";
      // Uses isDefined without warning, so a failing assert reports only through its own error.
      if (including && !assertname.isEmpty() && !isDefined(assertname, false))
      {
        if (assertmsg.isEmpty())
          error("undefined: " + assertname);
        else
          error("undefined: " + assertname + " (" + assertmsg + ")");
      }
      return true;
    }

  }

  // Called from Processor; it always throws, ending the current process call.
  void error(String message) throws ExplicitErrorException
  { throw new ExplicitErrorException(message); }

  /** Perform parameter substitution for a given input.
   *
   * @param in the input to process
   * @param out the results stream
   * @throws java.io.IOException if any read or write operation fails
   * @throws ExplicitErrorException if an explicit error directive or a
   * failing assertion is reached
   */
  public void process(Reader in, Writer out)
          throws IOException, ExplicitErrorException
  { new Processor(in, out).run(); }

  // String readers and writers do no real I/O, so an IOException is wrapped as an impossible
  // error.
  public String process(String text) throws ExplicitErrorException
  {
    try
    {
      StringReader in = new StringReader(text);
      StringWriter out = new StringWriter();
      process(in, out);
      return out.toString();
    }
    catch (IOException e)
    { throw new ImpossibleError(e); }
  }

//</editor-fold>
// <editor-fold defaultstate="collapsed" desc="CLI APPLICATION">
//==============================================================================

  @Deprecated(since = "1.0", forRemoval = false)
  public static void main(String[] args)
  {
    // Exits with the status returned by CLIRunner.run: 0 on success and 1 after a reported error.
    System.exit(new CLIRunner(System.getProperties(), args, System.err::println).run());
  }

  static class CLIRunner
  {
    /**
     * Arguments without '=' are collected here as input file names.
     */
    final List<String> inputs = new ArrayList<>();
    final ParameterExpander pe;
    final String encoding;
    final Consumer<String> receiveErrors;

    public CLIRunner(Properties properties, String[] args,
                     Consumer<String> receiveMessages)
    {
      // The same consumer receives both warnings and errors.
      this(properties, args, receiveMessages, receiveMessages);
    }

    public CLIRunner(Properties properties, String[] args,
                     Consumer<String> receiveWarnings,
                     Consumer<String> receiveErrors)
    {
      this.receiveErrors = Objects.requireNonNull(receiveErrors, "receiveErrors");
      encoding = properties.getProperty(ENCODING_PROPERTY_NAME, DEFAULT_ENCODING);
      String escape = properties.getProperty(ESCAPE_PROPERTY_NAME, DEFAULT_ESCAPE);
      String preserveLines = properties.getProperty(PRESERVE_LINES_PROPERTY_NAME, DEFAULT_PRESERVE_LINES);
      pe = new ParameterExpander(escape, receiveWarnings);
      // User arguments go first, so SUBST in setPredefinedParameters lists them. preserveLines is
      // set before unfolding because unfolding runs process and so follows that flag.
      for (String arg : args)
        parseArgument(arg, inputs, receiveWarnings, pe.substitution);
      pe.setPredefinedParameters(inputs);
      pe.setPreserveLines(Boolean.valueOf(preserveLines));
      pe.unfoldRecursiveSubstitutions();
    }

    public int run()
    {
      int status = 0;
      // More than one input is rejected with an exception rather than a status code.
      if (inputs.size() > 1)
        throw new IllegalArgumentException("multiple inputs not (yet) implemented");
      // With no inputs the standard input is read. Closing the writer at the end of the block
      // flushes the encoded output.
      try (InputStream in0 = (inputs.isEmpty()
                              ? System.in
                              : new FileInputStream(inputs.get(0)));
           InputStreamReader in1 = new InputStreamReader(in0, encoding);
           LineNumberReader in = new LineNumberReader(in1);
           OutputStreamWriter out = new OutputStreamWriter(System.out, encoding))
      {
        try
        {
          // LineNumberReader counts from 0 by default; starting at 1 makes reported numbers refer
          // to the current line.
          in.setLineNumber(1);
          pe.process(in, out);
        }
        catch (ExplicitErrorException e)
        {
          // Produces, for example, "error:in.txt:12: undefined: foo", or "error:12: ..." when
          // reading standard input.
          receiveErrors.accept("error:" + (inputs.isEmpty() ? "" : inputs.get(0) + ":")
                   + in.getLineNumber() + ": " + e.getMessage());
          status = 1;
        }
      }
      catch (IOException e)
      {
        receiveErrors.accept("error: " + e.getMessage());
        status = 1;
      }
      return status;
    }

  }

  public void setPredefinedParameters(Collection<String> inputs)
  {
    // SUBST is computed first, from the map before the other predefined entries are added, so on a
    // first call it lists only the user parameters.
    substitution.put(SUBST, Value.of(getSubstValue()));
    substitution.put(NOW, Value.of(getNowValue()));
    substitution.put(INPUTS, Value.of(getInputsValue(inputs)));
    substitution.put(VERSION, Value.of(getVersionValue()));
    substitution.put(EXPANDER, Value.of(getExpanderValue()));
  }

  static void parseArgument(String arg, List<String> inputs, Consumer<String> receiveWarnings, Map<Parameter, Value> substitution)
  {
    // Splits at the first '=' only: "a=b=c" gives name "a" and value "b=c". "=x" has an empty name
    // and is rejected with a warning.
    int k = arg.indexOf(ASSIGN);
    if (k == -1)
    {
      inputs.add(arg);
    }
    else
    {
      String name = arg.substring(0, k);
      String value = arg.substring(k + ASSIGN.length());
      Parameter param = userParameter(name);
      if (param != null)
        substitution.put(param, Value.of(value));
      else
        receiveWarnings.accept("warning: illegal parameter: \"" + name + "\"");
    }
  }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="GET PROPERTIES">
//==============================================================================

  public String getSubstValue()
  {
    // HashMap iteration order, so the order of pairs is unspecified; values use toString, which
    // shows erroneous ones as "${ERROR ...}".
    return substitution.entrySet().stream()
            .map((e) -> e.getKey().getName() + "=" + e.getValue())
            .collect(Collectors.joining(" "));
  }

  public static String getNowValue()
  {
    // Zeroing the nanoseconds makes the formatter omit the fraction, giving seconds precision.
    return DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(
            LocalDateTime.now().withNano(0));
  }

  public static String getInputsValue(Collection<String> inputs)
  {
    return inputs.stream().collect(Collectors.joining(" "));
  }

  public static String getVersionValue()
  {
    return ProjectInfo.getProperty(ParameterExpander.class, "version", "");
  }

  public static String getExpanderValue()
  {
    return ParameterExpander.class.getPackage().getName();
  }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="RECURSIVE EVALUATION">
//==============================================================================

  public void unfoldRecursiveSubstitutions()
  {
    // Example: with 3 parameters each entry is re-expanded at most 3 times. Entries are handled in
    // map order, and each update is visible to later entries because process reads the live map.
    int maxIterations = substitution.size();
    for (Map.Entry<Parameter, Value> e : substitution.entrySet())
    {
      boolean changing = true;
      int i = 0;
      // Stops early as soon as a step reports no change.
      while (i++<maxIterations && changing)
        changing &= unfoldRecursiveSubstitutionsStep(e);
      if (changing)
        receiveWarnings.accept("warning: cannot unfold recursive value for parameter:" + e.getKey());
    }
  }

  // Returns true when the value's text changed, so another round is needed.
  private boolean unfoldRecursiveSubstitutionsStep(Map.Entry<Parameter, Value> entry)
  {
    /* If invalid, it stays invalid. */
    Value oldValue = entry.getValue();
    if (oldValue.isValid())
    {
      try
      {
        String oldText = oldValue.getText();
        // Expands the value against the same map, including references to itself and any
        // directives in it.
        String newText = process(oldText);
        if (!oldText.equals(newText))
        {
          // setValue on an entry during iteration does not change the map's structure, so the
          // enclosing loop can continue.
          entry.setValue(Value.of(newText));
          return true;
        }
        else
          return false;
      }
      catch (ExplicitErrorException x)
      {
        // The error is kept as the value and thrown again wherever the value's text is used later.
        entry.setValue(new Erroneous(x));
        /* Invalid values stay invalid: */
        return false;
      }
    }
    else
    {
      /* Invalid values stay invalid: */
      return true;
    }
  }

// </editor-fold>
}
