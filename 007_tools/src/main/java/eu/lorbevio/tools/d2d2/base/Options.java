/*
 * Holds the options of one d2d2 run: for each option a has_ flag telling whether it was given,
 * plus either a single value with its default or a list of value groups. parseAbbrev and
 * parseName, overriding Model, send each option to code that reads its arguments and fills these
 * fields. parsePositionals takes the source text. _finalCheck rejects combinations the fields
 * alone allow. checkActive derives from the mode which options apply, and serialize turns the
 * options that were given back into one argument string.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.muli.CatalogByString;
import eu.lorbevio.tools.ops.Iterables;
import eu.lorbevio.tools.ops.Monoids;
import eu.lorbevio.tools.option.runtime.Model;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

/**
 * The options of a d2d2 run, as {@link OptionsGui} shows them: the mode, the module path, the
 * source text, the modules to show, the output and its modifications. In mode text2xml the
 * source text is parsed into XML; in mode definitions the modules named by key/keys are shown.
 * An option that the mode does not use is inactive ({@link #checkActive()}).
 */
public class Options extends Model<Options> {

    /** What a run does. */
    public enum modes {
        /** parse the source text into an XML document */
        text2xml,
        /** show the definitions of the modules named by key and keys */
        definitions
    }

    /**
     * Each has_ flag is handed to parseInit before it is set to true, so parseInit sees whether
     * the option already occurred. serialize writes only the options whose flag is true; the value
     * fields keep the defaults shown here until parsing overwrites them.
     */
    protected boolean has_version;
    protected boolean value_version_0 = false;
    protected boolean has_mode;
    protected modes value_mode_0 = modes.text2xml;
    protected boolean has_path;
    /**
     * A repeated option keeps one element per argument group, in the order read; every later
     * occurrence of a group appends to the same list.
     */
    protected List<Values_path> repvalues_path = new LinkedList<Values_path>();
    protected boolean has_source;
    protected String value_source_0 = "";
    protected boolean has_key;
    protected String value_key_0 = "";
    protected boolean has_keys;
    protected List<Values_keys> repvalues_keys = new LinkedList<Values_keys>();
    protected boolean has_additionalSources;
    protected List<Values_additionalSources> repvalues_additionalSources = new LinkedList<Values_additionalSources>();
    protected boolean has_outputfile;
    protected String value_outputfile_0 = "";
    protected boolean has_debug;
    protected int value_debug_0 = 0;
    protected boolean has_interactive;
    protected int value_interactive_0 = 0;
    protected boolean has_partialdocs;
    protected boolean value_partialdocs_0 = false;
    protected boolean has_stylesheetParams;
    protected List<Values_stylesheetParams> repvalues_stylesheetParams = new LinkedList<Values_stylesheetParams>();
    protected boolean has_stylesheetParamFiles;
    protected List<Values_stylesheetParamFiles> repvalues_stylesheetParamFiles = new LinkedList<Values_stylesheetParamFiles>();
    protected boolean has_lineWidth;
    /**
     * Unlike the other numeric options, which default to 0, the line width defaults to 80 when
     * --lineWidth is absent.
     */
    protected int value_lineWidth_0 = 80;

    /** Whether the option is used in the present mode; set by {@link #checkActive()}. */
    protected boolean active_version, active_path, active_key, active_keys, active_additionalSources,
        active_outputfile, active_debug, active_interactive, active_partialdocs, active_stylesheetParams,
        active_stylesheetParamFiles;

    /**
     * descriptions is inherited from Model; each instance gets its own catalog of English texts.
     */
    public Options() {
        descriptions = new Descriptions();
    }

    /**
     * The list getters return the live lists held here, so a caller that adds to or removes from
     * them changes these options and what serialize writes.
     */
    public boolean get_version_0() { return value_version_0; }
    public modes get_mode_0() { return value_mode_0; }
    public List<Values_path> get_path() { return repvalues_path; }
    public String get_source_0() { return value_source_0; }
    public String get_key_0() { return value_key_0; }
    public List<Values_keys> get_keys() { return repvalues_keys; }
    public List<Values_additionalSources> get_additionalSources() { return repvalues_additionalSources; }
    public String get_outputfile_0() { return value_outputfile_0; }
    public int get_debug_0() { return value_debug_0; }
    public int get_interactive_0() { return value_interactive_0; }
    public boolean get_partialdocs_0() { return value_partialdocs_0; }
    public List<Values_stylesheetParams> get_stylesheetParams() { return repvalues_stylesheetParams; }
    public List<Values_stylesheetParamFiles> get_stylesheetParamFiles() { return repvalues_stylesheetParamFiles; }
    public int get_lineWidth_0() { return value_lineWidth_0; }

    /** Option descriptions for internationalization */
    public class Descriptions extends CatalogByString {
        /**
         * Keys are the long option names with their dashes; the key "0" stands for the first
         * positional argument, the only one numberOfPositionals allows.
         */
        public Descriptions() {
            put("--version", "en", "show the version number");
            put("--mode", "en", "what to do: text2xml (parse the source text into XML)\nor definitions (show the modules named by key/keys)");
            put("--path", "en", "directories (or RES_classname) where the definition modules are searched");
            put("--key", "en", "the module to show");
            put("--keys", "en", "further modules to show: name and location of the definition text");
            put("--additionalSources", "en", "further source texts to parse");
            put("--outputfile", "en", "where to write the result");
            put("--debug", "en", "verbosity of the messages");
            put("--interactive", "en", "how much to ask the user on errors (0: never)");
            put("--partialdocs", "en", "whether a document may be only a part of its module's root");
            put("--stylesheetParams", "en", "name and value of a parameter of the stylesheet");
            put("--stylesheetParamFiles", "en", "files of stylesheet parameters");
            put("--lineWidth", "en", "width of the lines of text output");
            put("0", "en", "the source text");
        }
    }

    @Override
    protected void checkActive() {
        // Only the mode decides activity. With mode definitions, text is false, so active_key is
        // true and active_partialdocs false; with text2xml it is the other way round. version,
        // path, outputfile and debug are active in both modes.
        boolean text = value_mode_0 == modes.text2xml;
        active_version = true;
        active_path = true;
        active_outputfile = true;
        active_debug = true;
        active_key = !text;
        active_keys = !text;
        active_additionalSources = text;
        active_interactive = text;
        active_partialdocs = text;
        active_stylesheetParams = text;
        active_stylesheetParamFiles = text;
    }

    @Override
    public Options makeEmptyInstance() {
        return new Options();
    }

    @Override
    protected void parseAbbrev(String abbrev) {
        // Only six options have one-letter forms, and case matters: "k" is --key while "K" is
        // --keys; every other letter goes to ERROR_UNKNOWN_ABBREV.
        switch (abbrev) {
            case "v": parse_version(); break;
            case "m": parse_mode(); break;
            case "p": parse_path(); break;
            case "k": parse_key(); break;
            case "K": parse_keys(); break;
            case "d": parse_debug(); break;
            default: ERROR_UNKNOWN_ABBREV();
        }
    }

    @Override
    protected void parseName(String name) {
        switch (name) {
            case "version": parse_version(); break;
            case "mode": parse_mode(); break;
            case "path": parse_path(); break;
            case "key": parse_key(); break;
            case "keys": parse_keys(); break;
            case "additionalSources": parse_additionalSources(); break;
            case "outputfile":
                // The output file is read as a single URI, while the source text below is taken
                // verbatim from the arguments.
                parseInit("--outputfile", has_outputfile);
                has_outputfile = true;
                value_outputfile_0 = parseOneUri();
                break;
            case "debug": parse_debug(); break;
            case "interactive":
                parseInit("--interactive", has_interactive);
                has_interactive = true;
                value_interactive_0 = parseInt();
                break;
            case "partialdocs":
                parseInit("--partialdocs", has_partialdocs);
                has_partialdocs = true;
                value_partialdocs_0 = parseBool_optional();
                break;
            case "stylesheetParams":
                parseInit("--stylesheetParams", has_stylesheetParams);
                has_stylesheetParams = true;
                // Each pass reads one name/value pair; curParamGroup goes up once per pair, and
                // curParam is set to 0 and then 1 before the two values are read.
                while (canReenterRepetitionGroup()) {
                    Values_stylesheetParams v = new Values_stylesheetParams();
                    curParamGroup++;
                    curParam = 0;
                    v.value_0 = parseString();
                    curParam = 1;
                    v.value_1 = parseString();
                    repvalues_stylesheetParams.add(v);
                }
                break;
            case "stylesheetParamFiles":
                parseInit("--stylesheetParamFiles", has_stylesheetParamFiles);
                has_stylesheetParamFiles = true;
                // Each pass reads a single URI, so no curParamGroup or curParam bookkeeping is
                // done here, unlike the pair-valued groups.
                while (canReenterRepetitionGroup()) {
                    Values_stylesheetParamFiles v = new Values_stylesheetParamFiles();
                    v.value_0 = parseOneUri();
                    repvalues_stylesheetParamFiles.add(v);
                }
                break;
            case "lineWidth":
                parseInit("--lineWidth", has_lineWidth);
                has_lineWidth = true;
                value_lineWidth_0 = parseInt();
                break;
            default: ERROR_UNKNOWN_NAME();
        }
        // Every named option other than version, including the inline cases above, sets this flag.
        // The or-assignment means it never goes back to false once set; abbreviations do not reach
        // this line.
        hasNonMetaOptions |= !"version".equals(name);
    }

    private void parse_version() {
        parseInit("--version/-v", has_version);
        has_version = true;
        // --version takes an optional boolean, so it can appear without an argument.
        value_version_0 = parseBool_optional();
    }

    private void parse_mode() {
        parseInit("--mode/-m", has_mode);
        has_mode = true;
        String m = parseString();
        // valueOf needs the exact constant name: "text2xml" matches, while "Text2XML" throws and
        // is reported. value_mode_0 then keeps its earlier value, text2xml by default.
        try {
            value_mode_0 = modes.valueOf(m);
        } catch (IllegalArgumentException e) {
            ERROR("option --mode: not a mode: " + m);
        }
    }

    private void parse_path() {
        parseInit("--path/-p", has_path);
        has_path = true;
        // Path entries are read as plain strings, not URIs, so a RES_ entry passes through
        // unchanged.
        while (canReenterRepetitionGroup()) {
            Values_path v = new Values_path();
            v.value_0 = parseString();
            repvalues_path.add(v);
        }
    }

    private void parse_key() {
        parseInit("--key/-k", has_key);
        has_key = true;
        value_key_0 = parseString();
    }

    private void parse_keys() {
        parseInit("--keys/-K", has_keys);
        has_keys = true;
        // Each pass reads a module name as a string and its location as a URI, counting pairs the
        // same way as --stylesheetParams.
        while (canReenterRepetitionGroup()) {
            Values_keys v = new Values_keys();
            curParamGroup++;
            curParam = 0;
            v.value_0 = parseString();
            curParam = 1;
            v.value_1 = parseOneUri();
            repvalues_keys.add(v);
        }
    }

    private void parse_additionalSources() {
        parseInit("--additionalSources", has_additionalSources);
        has_additionalSources = true;
        while (canReenterRepetitionGroup()) {
            Values_additionalSources v = new Values_additionalSources();
            v.value_0 = parseOneUri();
            repvalues_additionalSources.add(v);
        }
    }

    private void parse_debug() {
        parseInit("--debug/-d", has_debug);
        has_debug = true;
        value_debug_0 = parseInt();
    }

    @Override
    protected int numberOfPositionals() {
        // At most one positional argument, the source text, is expected.
        return 1;
    }

    /** The source text is the one positional argument. */
    @Override
    protected void parsePositionals() {
        // Only the next remaining argument is taken and curArg is advanced past it. If none is
        // left, has_source stays false and the source stays the empty string.
        if (curArg < args.length) {
            has_source = true;
            value_source_0 = args[curArg++];
        }
    }

    @Override
    protected void _finalCheck() {
        // The source text is required only in mode text2xml and only when --version was not given
        // as true: "--mode definitions" alone passes, as does "--version" alone.
        if (value_mode_0 == modes.text2xml && !has_source && !value_version_0) {
            ERROR("missing the source text");
        }
        // --path given with no directories is an error; the other repetition groups may stay
        // empty.
        if (has_path && repvalues_path.isEmpty()) {
            ERROR("repetition group of option --path must not be empty");
        }
    }

    @Override
    public String serialize() {
        // Options are written in this fixed order, always in long form, not in the order or form
        // they were given. A repetition group's serialized values are concatenated with the empty
        // string between them. The source text comes last, after a bare " --".
        return ""
            + (!has_version ? "" : " --version" + serialize(value_version_0))
            + (!has_mode ? "" : " --mode" + serialize(value_mode_0.name()))
            + (!has_path ? "" : " --path" + Iterables.fold(Monoids.concat(""), Iterables.map(v -> serialize(v.value_0), repvalues_path)))
            + (!has_key ? "" : " --key" + serialize(value_key_0))
            + (!has_keys ? "" : " --keys" + Iterables.fold(Monoids.concat(""), Iterables.map(v -> serialize(v.value_0) + serialize(v.value_1), repvalues_keys)))
            + (!has_additionalSources ? "" : " --additionalSources"
                + Iterables.fold(Monoids.concat(""), Iterables.map(v -> serialize(v.value_0), repvalues_additionalSources)))
            + (!has_outputfile ? "" : " --outputfile" + serialize(value_outputfile_0))
            + (!has_debug ? "" : " --debug" + serialize(value_debug_0))
            + (!has_interactive ? "" : " --interactive" + serialize(value_interactive_0))
            + (!has_partialdocs ? "" : " --partialdocs" + serialize(value_partialdocs_0))
            + (!has_stylesheetParams ? "" : " --stylesheetParams" + Iterables.fold(Monoids.concat(""),
                Iterables.map(v -> serialize(v.value_0) + serialize(v.value_1), repvalues_stylesheetParams)))
            + (!has_stylesheetParamFiles ? "" : " --stylesheetParamFiles" + Iterables.fold(Monoids.concat(""),
                Iterables.map(v -> serialize(v.value_0), repvalues_stylesheetParamFiles)))
            + (!has_lineWidth ? "" : " --lineWidth" + serialize(value_lineWidth_0))
            + (!has_source ? "" : " --" + serialize(value_source_0));
    }

    /** One directory of the module path. */
    public class Values_path {
        /**
         * The value classes are inner classes, so each instance belongs to an Options object;
         * their fields start as empty strings and are filled by the parse loops.
         */
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }

    /** A further module to show: its name and where its definition text is. */
    public class Values_keys {
        /**
         * value_0 is the module name read by parseString; value_1 is the location read by
         * parseOneUri.
         */
        protected String value_0 = "";
        protected String value_1 = "";
        public String get_0() { return value_0; }
        public String get_1() { return value_1; }
    }

    /** One further source text. */
    public class Values_additionalSources {
        /**
         * Filled by parseOneUri in parse_additionalSources.
         */
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }

    /** A stylesheet parameter: its name and value. */
    public class Values_stylesheetParams {
        /**
         * value_0 is the parameter name and value_1 its value, both read as plain strings.
         */
        protected String value_0 = "";
        protected String value_1 = "";
        public String get_0() { return value_0; }
        public String get_1() { return value_1; }
    }

    /** A file of stylesheet parameters. */
    public class Values_stylesheetParamFiles {
        /**
         * Filled by parseOneUri in the --stylesheetParamFiles loop.
         */
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }
}
