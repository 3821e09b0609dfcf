/*
 * Holds the parsed options of a d2d2 batch run. The Model base calls parseName or parseAbbrev for
 * each option it meets, then _finalCheck; serialize turns the options back into command-line text.
 * Each option has a has_ flag, kept apart from its value, which records whether the option was
 * given. Its value field keeps the default until parsing sets it. Repeated options gather one
 * small value object per occurrence in a list, and serialize writes only the options whose flag is
 * set.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.muli.CatalogByString;
import eu.lorbevio.tools.ops.Iterables;
import eu.lorbevio.tools.ops.Monoids;
import eu.lorbevio.tools.option.runtime.Model;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

/**
 * The options of a d2d2 batch run over several source texts, as {@link BatchOptionsGui} shows
 * them: the module path, the sources (or a file base and an input pattern), where the XML
 * results go, the transformations applied to them, and how the run proceeds.
 */
public class BatchOptions extends Model<BatchOptions> {

    /** What the trace of the transformations shows. */
    public enum traceflag {
        /** each rule when it is applied */
        rules,
        /** each node when a rule matches it */
        matches,
        /** each piece of output when it is made */
        results
    }

    /**
     * Presence is tracked separately, so a default such as lineWidth 80 is neither serialized nor
     * mistaken for an explicit setting, and parseInit can see whether an option came twice.
     */
    protected boolean has_path;
    /**
     * Holds one entry per value read by the repetition loop in parseName; it stays empty if the
     * option is absent or given with no values.
     */
    protected List<Values_path> repvalues_path = new LinkedList<Values_path>();
    protected boolean has_sources;
    protected List<Values_sources> repvalues_sources = new LinkedList<Values_sources>();
    protected boolean has_fileBase;
    protected String value_fileBase_0 = "";
    protected boolean has_inputPattern;
    protected String value_inputPattern_0 = "";
    protected boolean has_xmlResult;
    protected String value_xmlResult_0 = "";
    protected boolean has_transformations;
    protected List<Values_transformations> repvalues_transformations = new LinkedList<Values_transformations>();
    protected boolean has_partialdocs;
    protected boolean value_partialdocs_0 = false;
    protected boolean has_stylesheetParams;
    protected List<Values_stylesheetParams> repvalues_stylesheetParams = new LinkedList<Values_stylesheetParams>();
    protected boolean has_stylesheetParamFiles;
    protected List<Values_stylesheetParamFiles> repvalues_stylesheetParamFiles = new LinkedList<Values_stylesheetParamFiles>();
    protected boolean has_tpathFunctions;
    protected String value_tpathFunctions_0 = "";
    protected boolean has_debug;
    /**
     * An int option left out keeps 0, which for interactive means never asking the user, according
     * to its description.
     */
    protected int value_debug_0 = 0;
    protected boolean has_interactive;
    protected int value_interactive_0 = 0;
    protected boolean has_strictCheck;
    protected boolean value_strictCheck_0 = false;
    protected boolean has_pedantic;
    protected boolean value_pedantic_0 = false;
    protected boolean has_totalizedTranslation;
    protected boolean value_totalizedTranslation_0 = false;
    protected boolean has_noTxsl;
    protected boolean value_noTxsl_0 = false;
    protected boolean has_txslTraceFlags;
    /**
     * A mutable, initially empty set that the trace-flag loop adds to; an absent option therefore
     * means no tracing.
     */
    protected EnumSet<traceflag> value_txslTraceFlags_0 = EnumSet.noneOf(traceflag.class);
    protected boolean has_lineWidth;
    /**
     * This default applies whenever --lineWidth is absent, and serialize then leaves the option
     * out.
     */
    protected int value_lineWidth_0 = 80;

    public BatchOptions() {
        // Descriptions is an inner class, so each instance is created here with its own catalog
        // tied to this object.
        descriptions = new Descriptions();
    }

    /**
     * The lists are returned as they are, with no copy, so a caller that changes them changes
     * these options and what serialize writes.
     */
    public List<Values_path> get_path() { return repvalues_path; }
    public List<Values_sources> get_sources() { return repvalues_sources; }
    public String get_fileBase_0() { return value_fileBase_0; }
    public String get_inputPattern_0() { return value_inputPattern_0; }
    public String get_xmlResult_0() { return value_xmlResult_0; }
    public List<Values_transformations> get_transformations() { return repvalues_transformations; }
    public boolean get_partialdocs_0() { return value_partialdocs_0; }
    public int get_debug_0() { return value_debug_0; }
    public int get_interactive_0() { return value_interactive_0; }
    public boolean get_strictCheck_0() { return value_strictCheck_0; }
    public boolean get_pedantic_0() { return value_pedantic_0; }
    public boolean get_noTxsl_0() { return value_noTxsl_0; }
    public EnumSet<traceflag> get_txslTraceFlags_0() { return value_txslTraceFlags_0; }
    public int get_lineWidth_0() { return value_lineWidth_0; }

    /** Option descriptions for internationalization */
    public class Descriptions extends CatalogByString {
        public Descriptions() {
            // Keys carry the leading "--" and all texts are registered under language "en"; a new
            // option needs an entry here as well as a case in parseName.
            put("--path", "en", "directories (or RES_classname) where the definition modules are searched");
            put("--sources", "en", "the source texts");
            put("--fileBase", "en", "directory of the source texts, with inputPattern");
            put("--inputPattern", "en", "pattern of the names of the source texts in fileBase");
            put("--xmlResult", "en", "pattern of the names of the XML results");
            put("--transformations", "en", "stylesheet, input, output and parameter of a transformation of the results");
            put("--partialdocs", "en", "whether a document may be only a part of its module's root");
            put("--stylesheetParams", "en", "name and value of a parameter of the stylesheets");
            put("--stylesheetParamFiles", "en", "files of stylesheet parameters");
            put("--tpathFunctions", "en", "class of further functions for the stylesheets");
            put("--debug", "en", "verbosity of the messages");
            put("--interactive", "en", "how much to ask the user on errors (0: never)");
            put("--strictCheck", "en", "whether the results are checked against their document type");
            put("--pedantic", "en", "whether warnings count as errors");
            put("--totalizedTranslation", "en", "whether a transformation covers every node");
            put("--noTxsl", "en", "whether the transformations are left out");
            put("--txslTraceFlags", "en", "what the trace of the transformations shows: rules, matches, results");
            put("--lineWidth", "en", "width of the lines of text output");
        }
    }

    @Override
    public BatchOptions makeEmptyInstance() {
        // Gives a fresh object holding every default and all has_ flags false.
        return new BatchOptions();
    }

    @Override
    protected void parseAbbrev(String abbrev) {
        // "d" is the only abbreviation, so -d behaves exactly like --debug; any other
        // single-letter option is reported as unknown.
        if ("d".equals(abbrev)) {
            parseName("debug");
        } else {
            ERROR_UNKNOWN_ABBREV();
        }
    }

    @Override
    protected void parseName(String name) {
        switch (name) {
            case "path":
                // parseInit receives the flag's value from before this occurrence, so the
                // assignment to true must come after it; swapping the two lines would make every
                // first use look like a repeat.
                parseInit("--path", has_path);
                has_path = true;
                // Reads one value per pass for as long as canReenterRepetitionGroup allows. With
                // no values the list stays empty, which _finalCheck reports for path and sources
                // only.
                while (canReenterRepetitionGroup()) {
                    Values_path v = new Values_path();
                    v.value_0 = parseString();
                    repvalues_path.add(v);
                }
                break;
            case "sources":
                parseInit("--sources", has_sources);
                has_sources = true;
                while (canReenterRepetitionGroup()) {
                    Values_sources v = new Values_sources();
                    // Sources, fileBase and stylesheet parameter files are read with parseOneUri;
                    // the other string options use parseString.
                    v.value_0 = parseOneUri();
                    repvalues_sources.add(v);
                }
                break;
            case "fileBase":
                parseInit("--fileBase", has_fileBase);
                has_fileBase = true;
                value_fileBase_0 = parseOneUri();
                break;
            case "inputPattern":
                parseInit("--inputPattern", has_inputPattern);
                has_inputPattern = true;
                value_inputPattern_0 = parseString();
                break;
            case "xmlResult":
                parseInit("--xmlResult", has_xmlResult);
                has_xmlResult = true;
                value_xmlResult_0 = parseString();
                break;
            case "transformations":
                parseInit("--transformations", has_transformations);
                has_transformations = true;
                while (canReenterRepetitionGroup()) {
                    Values_transformations v = new Values_transformations();
                    // Each tuple first advances curParamGroup, then sets curParam to the member
                    // about to be read (0 to 3). These are the Model parser's shared position
                    // fields, updated before each parseString call.
                    curParamGroup++;
                    curParam = 0;
                    v.value_0 = parseString();
                    curParam = 1;
                    v.value_1 = parseString();
                    curParam = 2;
                    v.value_2 = parseString();
                    curParam = 3;
                    v.value_3 = parseString();
                    repvalues_transformations.add(v);
                }
                break;
            case "partialdocs":
                parseInit("--partialdocs", has_partialdocs);
                has_partialdocs = true;
                value_partialdocs_0 = parseBool_optional();
                break;
            case "stylesheetParams":
                parseInit("--stylesheetParams", has_stylesheetParams);
                has_stylesheetParams = true;
                while (canReenterRepetitionGroup()) {
                    Values_stylesheetParams v = new Values_stylesheetParams();
                    // This is the same bookkeeping for the two-member name and value tuples.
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
                while (canReenterRepetitionGroup()) {
                    Values_stylesheetParamFiles v = new Values_stylesheetParamFiles();
                    v.value_0 = parseOneUri();
                    repvalues_stylesheetParamFiles.add(v);
                }
                break;
            case "tpathFunctions":
                parseInit("--tpathFunctions", has_tpathFunctions);
                has_tpathFunctions = true;
                value_tpathFunctions_0 = parseString();
                break;
            case "debug":
                // The display name lists both spellings because this case is also reached from
                // parseAbbrev("d").
                parseInit("--debug/-d", has_debug);
                has_debug = true;
                value_debug_0 = parseInt();
                break;
            case "interactive":
                parseInit("--interactive", has_interactive);
                has_interactive = true;
                value_interactive_0 = parseInt();
                break;
            case "strictCheck":
                parseInit("--strictCheck", has_strictCheck);
                has_strictCheck = true;
                value_strictCheck_0 = parseBool_optional();
                break;
            case "pedantic":
                parseInit("--pedantic", has_pedantic);
                has_pedantic = true;
                value_pedantic_0 = parseBool_optional();
                break;
            case "totalizedTranslation":
                parseInit("--totalizedTranslation", has_totalizedTranslation);
                has_totalizedTranslation = true;
                value_totalizedTranslation_0 = parseBool_optional();
                break;
            case "noTxsl":
                parseInit("--noTxsl", has_noTxsl);
                has_noTxsl = true;
                value_noTxsl_0 = parseBool_optional();
                break;
            case "txslTraceFlags":
                parseInit("--txslTraceFlags", has_txslTraceFlags);
                has_txslTraceFlags = true;
                while (canReenterRepetitionGroup()) {
                    // Each word must equal a constant name exactly, since valueOf is
                    // case-sensitive: "rules" is added and "Rules" is reported. A repeated flag
                    // collapses into the single EnumSet entry.
                    String f = parseString();
                    try {
                        value_txslTraceFlags_0.add(traceflag.valueOf(f));
                    } catch (IllegalArgumentException e) {
                        ERROR("option --txslTraceFlags: not a trace flag: " + f);
                    }
                }
                break;
            case "lineWidth":
                parseInit("--lineWidth", has_lineWidth);
                has_lineWidth = true;
                value_lineWidth_0 = parseInt();
                break;
            default:
                ERROR_UNKNOWN_NAME();
        }
        // This is set after every named option; parsePositionals is empty, so no positional
        // arguments are ever read.
        hasNonMetaOptions = true;
    }

    @Override
    protected void parsePositionals() {
    }

    @Override
    protected void _finalCheck() {
        // Sources can be given either directly or as a base directory plus a pattern. For example,
        // --fileBase alone fails, while --sources together with --fileBase and --inputPattern
        // passes.
        if (!has_sources && !(has_fileBase && has_inputPattern)) {
            ERROR("missing options are --sources, or --fileBase and --inputPattern");
        }
        // An option that is present but has an empty group, such as "--path" with no directories,
        // is rejected here because the parse loop itself accepts zero values.
        if (has_path && repvalues_path.isEmpty()) {
            ERROR("repetition group of option --path must not be empty");
        }
        if (has_sources && repvalues_sources.isEmpty()) {
            ERROR("repetition group of option --sources must not be empty");
        }
    }

    @Override
    public String serialize() {
        // Options are written in this fixed order, not the order they were given. The fold joins
        // values with an empty string, so any spacing between values must come from the serialize
        // overloads of Model.
        StringBuilder b = new StringBuilder();
        if (has_path) {
            b.append(" --path").append(Iterables.fold(Monoids.concat(""), Iterables.map(v -> serialize(v.value_0), repvalues_path)));
        }
        if (has_sources) {
            b.append(" --sources").append(Iterables.fold(Monoids.concat(""), Iterables.map(v -> serialize(v.value_0), repvalues_sources)));
        }
        if (has_fileBase) {
            b.append(" --fileBase").append(serialize(value_fileBase_0));
        }
        if (has_inputPattern) {
            b.append(" --inputPattern").append(serialize(value_inputPattern_0));
        }
        if (has_xmlResult) {
            b.append(" --xmlResult").append(serialize(value_xmlResult_0));
        }
        if (has_transformations) {
            // All four members of each transformation tuple are written together, keeping the
            // order in which parseName reads them.
            b.append(" --transformations").append(Iterables.fold(Monoids.concat(""), Iterables.map(
                v -> serialize(v.value_0) + serialize(v.value_1) + serialize(v.value_2) + serialize(v.value_3),
                repvalues_transformations)));
        }
        if (has_partialdocs) {
            b.append(" --partialdocs").append(serialize(value_partialdocs_0));
        }
        if (has_stylesheetParams) {
            b.append(" --stylesheetParams").append(Iterables.fold(Monoids.concat(""),
                Iterables.map(v -> serialize(v.value_0) + serialize(v.value_1), repvalues_stylesheetParams)));
        }
        if (has_stylesheetParamFiles) {
            b.append(" --stylesheetParamFiles").append(Iterables.fold(Monoids.concat(""),
                Iterables.map(v -> serialize(v.value_0), repvalues_stylesheetParamFiles)));
        }
        if (has_tpathFunctions) {
            b.append(" --tpathFunctions").append(serialize(value_tpathFunctions_0));
        }
        if (has_debug) {
            b.append(" --debug").append(serialize(value_debug_0));
        }
        if (has_interactive) {
            b.append(" --interactive").append(serialize(value_interactive_0));
        }
        if (has_strictCheck) {
            b.append(" --strictCheck").append(serialize(value_strictCheck_0));
        }
        if (has_pedantic) {
            b.append(" --pedantic").append(serialize(value_pedantic_0));
        }
        if (has_totalizedTranslation) {
            b.append(" --totalizedTranslation").append(serialize(value_totalizedTranslation_0));
        }
        if (has_noTxsl) {
            b.append(" --noTxsl").append(serialize(value_noTxsl_0));
        }
        if (has_txslTraceFlags) {
            // An EnumSet iterates in declaration order, so flags given as "results rules" come
            // back as "rules results".
            b.append(" --txslTraceFlags");
            for (traceflag f : value_txslTraceFlags_0) {
                b.append(serialize(f.name()));
            }
        }
        if (has_lineWidth) {
            b.append(" --lineWidth").append(serialize(value_lineWidth_0));
        }
        return b.toString();
    }

    /** One directory of the module path. */
    public class Values_path {
        /**
         * Each value class is an inner class whose fields default to "" and are filled only by
         * parseName.
         */
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }

    /** One source text. */
    public class Values_sources {
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }

    /** A transformation of the results: stylesheet, input, output and a parameter. */
    public class Values_transformations {
        protected String value_0 = "";
        protected String value_1 = "";
        protected String value_2 = "";
        protected String value_3 = "";
        public String get_0() { return value_0; }
        public String get_1() { return value_1; }
        public String get_2() { return value_2; }
        public String get_3() { return value_3; }
    }

    /** A stylesheet parameter: its name and value. */
    public class Values_stylesheetParams {
        protected String value_0 = "";
        protected String value_1 = "";
        public String get_0() { return value_0; }
        public String get_1() { return value_1; }
    }

    /** A file of stylesheet parameters. */
    public class Values_stylesheetParamFiles {
        protected String value_0 = "";
        public String get_0() { return value_0; }
    }
}
