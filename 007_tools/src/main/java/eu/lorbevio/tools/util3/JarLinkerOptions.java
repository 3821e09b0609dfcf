/*
 * Holds the parsed command line of a jar-linking tool: eight options, each with a has_ flag plus
 * either one value or a list of value groups, one group per repetition. parseName sends each long
 * option name to its parse_ method. That method sets the flag and fills the values through the
 * parsing helpers inherited from Model, using the shared curParam and curParamGroup counters.
 * _finalCheck then reports required options that are absent and repeatable options given with no
 * groups. serialize turns the flags and values back into an option string in a fixed order, and
 * Descriptions and usage_en supply help text.
 */
package eu.lorbevio.tools.util3;

import eu.lorbevio.tools.muli.CatalogByString;
import eu.lorbevio.tools.ops.Iterables;
import eu.lorbevio.tools.ops.Monoids;
import eu.lorbevio.tools.option.runtime.Model;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public  class JarLinkerOptions extends Model {

    /**
     * Set to true only by parse_main; until then repvalues_main stays empty and serialize leaves
     * out --main.
     */
    protected boolean has_main; 
    protected List<Values_main> repvalues_main = new LinkedList<Values_main>();

    public boolean has_main() {
        return has_main;
    }
     
    /**
     * Collections.unmodifiableList gives a read-only view, so groups added later by parsing still
     * show through it, but callers cannot add or remove groups.
     */
    public List<Values_main> get_main() {
        return Collections.unmodifiableList(repvalues_main);
    }
     
    /**
     * Zero-based index into the groups in the order they were parsed; an index outside 0..size-1
     * makes LinkedList.get throw IndexOutOfBoundsException.
     */
    public String get_main_0(int _RepGroupIndex) { 
        return repvalues_main.get(_RepGroupIndex).value_0;
    }
     
    /**
     * Turns one --main group into text with the inherited serialize; serialize() maps this over
     * repvalues_main, and the leading "" makes the expression string concatenation.
     */
    public static final Function<Values_main, String> serialize_main = new Function<Values_main, String>() {
        public String apply(Values_main v) { return "" +  serialize(v.value_0);
          }};
    protected boolean has_exclude; 
    protected List<Values_exclude> repvalues_exclude = new LinkedList<Values_exclude>();

    public boolean has_exclude() {
        return has_exclude;
    }
     
    public List<Values_exclude> get_exclude() {
        return Collections.unmodifiableList(repvalues_exclude);
    }
     
    public String get_exclude_0(int _RepGroupIndex) { 
        return repvalues_exclude.get(_RepGroupIndex).value_0;
    }
     
    public static final Function<Values_exclude, String> serialize_exclude = new Function<Values_exclude, String>() {
        public String apply(Values_exclude v) { return "" +  serialize(v.value_0);
          }};
    protected boolean has_inputs; 
    protected List<Values_inputs> repvalues_inputs = new LinkedList<Values_inputs>();

    public boolean has_inputs() {
        return has_inputs;
    }
     
    public List<Values_inputs> get_inputs() {
        return Collections.unmodifiableList(repvalues_inputs);
    }
     
    public String get_inputs_0(int _RepGroupIndex) { 
        return repvalues_inputs.get(_RepGroupIndex).value_0;
    }
     
    public static final Function<Values_inputs, String> serialize_inputs = new Function<Values_inputs, String>() {
        public String apply(Values_inputs v) { return "" +  serialize(v.value_0);
          }};
    protected boolean has_output; 
    /**
     * Stays "" when --output is absent, so has_output, not the value, tells whether it was given.
     */
    protected String value_output_0 = "";

    public boolean has_output() {
        return has_output;
    }
     
    public String get_output_0() {
        return value_output_0;
    }
    protected boolean has_debug; 
    /**
     * Stays 0 when --debug is absent; has_debug separates an explicit 0 from no option.
     */
    protected int value_debug_0 = 0;

    public boolean has_debug() {
        return has_debug;
    }
     
    public int get_debug_0() {
        return value_debug_0;
    }
    protected boolean has_ressourceDirs; 
    protected List<Values_ressourceDirs> repvalues_ressourceDirs = new LinkedList<Values_ressourceDirs>();

    public boolean has_ressourceDirs() {
        return has_ressourceDirs;
    }
     
    public List<Values_ressourceDirs> get_ressourceDirs() {
        return Collections.unmodifiableList(repvalues_ressourceDirs);
    }
     
    public String get_ressourceDirs_0(int _RepGroupIndex) { 
        return repvalues_ressourceDirs.get(_RepGroupIndex).value_0;
    }
     
    public String get_ressourceDirs_1(int _RepGroupIndex) { 
        return repvalues_ressourceDirs.get(_RepGroupIndex).value_1;
    }
     
    public static final Function<Values_ressourceDirs, String> serialize_ressourceDirs = new Function<Values_ressourceDirs, String>() {
        // Both values of a group are serialized in order, first value_0 and then value_1, and
        // concatenated as they are.
        public String apply(Values_ressourceDirs v) { return "" +  serialize(v.value_0) +  serialize(v.value_1);
          }};
    protected boolean has_manifest; 
    protected String value_manifest_0 = "";

    public boolean has_manifest() {
        return has_manifest;
    }
     
    public String get_manifest_0() {
        return value_manifest_0;
    }
    protected boolean has_seal; 
    /**
     * Stays false when --seal is absent; has_seal separates an explicit false from no option.
     */
    protected boolean value_seal_0 = false;

    public boolean has_seal() {
        return has_seal;
    }
     
    public boolean get_seal_0() {
        return value_seal_0;
    }
     
    /**
     * Descriptions is an inner class, so it can only be built from an instance like this one; it
     * fills the inherited descriptions field.
     */
    public JarLinkerOptions () { 
        descriptions = new Descriptions();
    }

    /**
     * Each option that is present adds a part starting with a space, so the result is empty or
     * begins with a space. For example, main groups a and b plus output x give " --main " + the
     * two serialized groups folded with Monoids.concat(" ") + " --output " + serialize(x).
     */
    public String serialize() {
        return ""
            +  (!has_main? "" :
            " --main " + Iterables.fold(Monoids.concat(" "), Iterables.map(serialize_main, repvalues_main)))
            +  (!has_exclude? "" :
            " --exclude " + Iterables.fold(Monoids.concat(" "), Iterables.map(serialize_exclude, repvalues_exclude)))
            +  (!has_inputs? "" :
            " --inputs " + Iterables.fold(Monoids.concat(" "), Iterables.map(serialize_inputs, repvalues_inputs)))
            +  (!has_output? "" :
            " --output " +  serialize(value_output_0))
            +  (!has_debug? "" :
            " --debug " +  serialize(value_debug_0))
            +  (!has_ressourceDirs? "" :
            " --ressourceDirs " + Iterables.fold(Monoids.concat(" "), Iterables.map(serialize_ressourceDirs, repvalues_ressourceDirs)))
            +  (!has_manifest? "" :
            " --manifest " +  serialize(value_manifest_0))
            +  (!has_seal? "" :
            " --seal " +  serialize(value_seal_0))
            ;
     
    }

    @Override
    public JarLinkerOptions makeEmptyInstance() { 
        return new JarLinkerOptions();
    }
     
    /**
     * returns a String-indexed set of descriptions for the
     * possible command-line-parameters.
     */
    public class Descriptions extends CatalogByString  {
        /**
         * Keys carry the leading dashes and every entry uses the language code "en".
         */
        public Descriptions() {
            put("--debug", "en", "the verbosity");
            put("--exclude", "en", "names of packages to exclude.");
            put("--inputs", "en", "the binary input sources in which to search (directories\n or jar files)");
            put("--main", "en", "the name(s) of the main class(es) which define reachability.\nThe very first will be the \\\"main\\\" class in the jars Manifest.");
            put("--manifest", "en", "base manifest file");
            put("--output", "en", "the path to the jar file to generate");
            put("--ressourceDirs", "en", "pair of source/target, where to move directories of ressources");
            put("--seal", "en", "whether to seal all packages");
        }
    };;

    protected void checkActive() {
       
    }

    public void usage() {
        usage_en();
    }

    /**
     * Both branches end in usage_en, because usage() itself calls usage_en, so an unknown language
     * code still prints the English text.
     */
    public void usage(String langCode) {
        if (("en".equals(langCode)))
        usage_en();
        else usage();
    }

    /**
     * Prints to standard error. The "( ... )+" lines are the options backed by group lists, and
     * "(=...)" shows the same defaults the value fields start with.
     */
    public void usage_en() { 
        System.err.println("======");
        System.err.println("USAGE:");
        System.err.println("======");
        
        System.err.println("       --main           ( string(=\"\") )+");
        System.err.println("   the name(s) of the main class(es) which define reachability. The very first will be the \\\"main\\\" class in the jars Manifest. ");
        System.err.println("       --exclude        ( string(=\"\") )+");
        System.err.println("   names of packages to exclude. ");
        System.err.println("       --inputs         ( uri(=\"\") )+");
        System.err.println("   the binary input sources in which to search (directories or jar files)");
        System.err.println("       --output         uri(=\"\")");
        System.err.println("   the path to the jar file to generate");
        System.err.println("       --debug          int(=0)");
        System.err.println("   the verbosity");
        System.err.println("       --ressourceDirs  ( uri(=\"\") string(=\"\") )+");
        System.err.println("   pair of source/target, where to move directories of ressources ");
        System.err.println("       --manifest       uri(=\"\")");
        System.err.println("   base manifest file");
        System.err.println("       --seal           boolean(=false)");
        System.err.println("   whether to seal all packages");
    }

    @Override
    protected void parseAbbrev(String givenAbbrev) {
            ERROR_UNKNOWN_ABBREV();
    }


    @Override
    protected void parseName(String nameWithoutDash) {
        if ("main".equals(nameWithoutDash)) {
            parse_main();
            return;
        }  else if ("exclude".equals(nameWithoutDash)) {
            parse_exclude();
            return;
        }  else if ("inputs".equals(nameWithoutDash)) {
            parse_inputs();
            return;
        }  else if ("output".equals(nameWithoutDash)) {
            parse_output();
            return;
        }  else if ("debug".equals(nameWithoutDash)) {
            parse_debug();
            return;
        }  else if ("ressourceDirs".equals(nameWithoutDash)) {
            parse_ressourceDirs();
            return;
        }  else if ("manifest".equals(nameWithoutDash)) {
            parse_manifest();
            return;
        }  else if ("seal".equals(nameWithoutDash)) {
            parse_seal();
            return;
        }  else ERROR_UNKNOWN_NAME();
    }

    // an option given more than once keeps the values of its first occurrence
    private void parse_main() {
        // parseInit gets the flag before it is set, so it sees whether this is a repeat
        // occurrence.
        parseInit("--main", has_main);
        if (has_main) return;
        // has_main is false here, so this block runs on the first occurrence and starts the group
        // list empty.
        if (!has_main) {
            has_main = true;
            repvalues_main.clear();
        }
        // Each pass appends a new group before parsing it, advances curParamGroup, and resets
        // curParam to -1. The group's parse then pre-increments it, so the group's first value is
        // read at index 0.
        while (canReenterRepetitionGroup()) {
            Values_main repvalues = new Values_main();
            repvalues_main.add(repvalues);
            curParamGroup++;
            curParam = -1;
            repvalues.parse();
        }
    } 

    private void parse_exclude() {
        parseInit("--exclude", has_exclude);
        if (has_exclude) return;
        if (!has_exclude) {
            has_exclude = true;
            repvalues_exclude.clear();
        }
        while (canReenterRepetitionGroup()) {
            Values_exclude repvalues = new Values_exclude();
            repvalues_exclude.add(repvalues);
            curParamGroup++;
            curParam = -1;
            repvalues.parse();
        }
    } 

    private void parse_inputs() {
        // Same flow as parse_main, but each group reads its value with parseOneUri instead of
        // parseString.
        parseInit("--inputs", has_inputs);
        if (has_inputs) return;
        if (!has_inputs) {
            has_inputs = true;
            repvalues_inputs.clear();
        }
        while (canReenterRepetitionGroup()) {
            Values_inputs repvalues = new Values_inputs();
            repvalues_inputs.add(repvalues);
            curParamGroup++;
            curParam = -1;
            repvalues.parse();
        }
    } 

    private void parse_output() {
        parseInit("--output", has_output);
        if (has_output) return;
        if (!has_output) {
            has_output= true;
            // Advances curParam before reading the single value, the same step the group parse
            // methods take before each value.
            curParam++;
            value_output_0 = parseOneUri(); 
        }
    } 

    private void parse_debug() {
        parseInit("--debug", has_debug);
        if (has_debug) return;
        if (!has_debug) {
            has_debug= true;
            curParam++;
            // Unlike the uri and string options, --debug reads its value with parseInt.
            value_debug_0 = parseInt(); 
        }
    } 

    private void parse_ressourceDirs() {
        parseInit("--ressourceDirs", has_ressourceDirs);
        // Same flow as parse_main, but each group parses two values.
        if (has_ressourceDirs) return;
        if (!has_ressourceDirs) {
            has_ressourceDirs = true;
            repvalues_ressourceDirs.clear();
        }
        while (canReenterRepetitionGroup()) {
            Values_ressourceDirs repvalues = new Values_ressourceDirs();
            repvalues_ressourceDirs.add(repvalues);
            curParamGroup++;
            curParam = -1;
            repvalues.parse();
        }
    } 

    private void parse_manifest() {
        parseInit("--manifest", has_manifest);
        if (has_manifest) return;
        if (!has_manifest) {
            has_manifest= true;
            curParam++;
            value_manifest_0 = parseOneUri(); 
        }
    } 

    private void parse_seal() {
        parseInit("--seal", has_seal);
        if (has_seal) return;
        if (!has_seal) {
            has_seal= true;
            curParam++;
            // --seal reads its value with parseBool.
            value_seal_0 = parseBool(); 
        }
    } 

    @Override
    protected void parsePositionals() {  }


    @Override
    protected void _finalCheck() {
        // Missing required options are checked first, then the four repeatable options in the
        // order ressourceDirs, inputs, main, exclude.
        String s = _getMissingParams();
        if (s.length() > 0) ERROR("missing options are " + s);;
        // has_ressourceDirs is set before the group loop runs, so an option that received no
        // groups ends here with the flag true and an empty list.
        if (has_ressourceDirs && repvalues_ressourceDirs.isEmpty())  ERROR("repetition group of option --ressourceDirs must not be empty");
        
        if (has_inputs && repvalues_inputs.isEmpty())  ERROR("repetition group of option --inputs must not be empty");
        
        if (has_main && repvalues_main.isEmpty())  ERROR("repetition group of option --main must not be empty");
        
        if (has_exclude && repvalues_exclude.isEmpty())  ERROR("repetition group of option --exclude must not be empty");
         
    }


    @Override
    public String _getMissingParams() {
        // isFirst leaves out the comma before the first name. The three required names are checked
        // in two passes, so with only --main given the result is "--inputs, --output, --inputs,
        // --output".
        String s = "";
        boolean isFirst = true;
        if (!has_main) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--main");
        } 
        
        if (!has_inputs) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--inputs");
        } 
        
        if (!has_output) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--output");
        } 
        
        if (!has_main) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--main");
        } 
        
        if (!has_inputs) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--inputs");
        } 
        
        if (!has_output) {
            if (!isFirst) s += ", "; isFirst = false;
            s += ("--output");
        } 
         
        return s;
    }
      
 
    /**
     * An inner class, so parse works on the enclosing instance's curParam and its parseString;
     * parse_main can call the private parse because they share one top-level class.
     */
    public class Values_main {  

    /**
     * Stays "" unless parse assigns it.
     */
    protected String value_0 = "";

    public String get_0() {
        return value_0;
    }
     
    private void parse()  {
        curParam++;
        value_0 = parseString();
    } 
     
    };

    public class Values_exclude {  

    protected String value_0 = "";

    public String get_0() {
        return value_0;
    }
     
    private void parse()  {
        curParam++;
        value_0 = parseString();
    } 
     
    };

    /**
     * A single-value group, like Values_main, except that parse reads a uri.
     */
    public class Values_inputs {  

    protected String value_0 = "";

    public String get_0() {
        return value_0;
    }
     
    private void parse()  {
        curParam++;
        value_0 = parseOneUri();
    } 
     
    };

    /**
     * Holds two values per group: value_0 is read as a uri and value_1 as a string.
     */
    public class Values_ressourceDirs {  

    protected String value_0 = "";

    public String get_0() {
        return value_0;
    }

    protected String value_1 = "";

    public String get_1() {
        return value_1;
    }
     
    /**
     * After parse_ressourceDirs resets curParam to -1, the two increments put value_0 at index 0
     * and value_1 at index 1.
     */
    private void parse()  {
        curParam++;
        value_0 = parseOneUri();
        curParam++;
        value_1 = parseString();
    } 
     
    };
     
}
