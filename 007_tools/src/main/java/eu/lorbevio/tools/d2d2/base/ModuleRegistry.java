/*
 * Looks up modules of format definitions by name, reads the first matching file on the search
 * path, and caches the result, including null, so that each name is read and reported at most
 * once. getModule finds and loads the text; read runs a DefinitionReader over it and then resolves
 * every name referenced in the module against that module's own definitions. It also checks the
 * chars definitions and wraps everything in a ResolvedModule. The reader is a small
 * recursive-descent parser that counts its errors; any error makes read return null.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.d2d2.model.Alt;
import eu.lorbevio.tools.d2d2.model.CharsRegExp;
import eu.lorbevio.tools.d2d2.model.DefInstance;
import eu.lorbevio.tools.d2d2.model.Definition;
import eu.lorbevio.tools.d2d2.model.Expression;
import eu.lorbevio.tools.d2d2.model.Module;
import eu.lorbevio.tools.d2d2.model.Opt;
import eu.lorbevio.tools.d2d2.model.Pcdata;
import eu.lorbevio.tools.d2d2.model.Empty;
import eu.lorbevio.tools.d2d2.model.Perm;
import eu.lorbevio.tools.d2d2.model.Plus;
import eu.lorbevio.tools.d2d2.model.Reference;
import eu.lorbevio.tools.d2d2.model.ResolvedModule;
import eu.lorbevio.tools.d2d2.model.Seq;
import eu.lorbevio.tools.d2d2.model.Star;
import eu.lorbevio.tools.d2d2.model.StringConst;
import eu.lorbevio.tools.d2d2.model.TagsRegExp;
import eu.lorbevio.tools.d2d2.model.XRegExp;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds, reads and resolves the modules of format definitions. A module named M is the text
 * file {@code M.ddf} in the first element of the search path that holds one. A path element is
 * a directory, or {@code RES_} and a class name: the resources of that class's package.
 * Modules are read once; a module with errors is reported (with the places of its errors) and
 * gives null.
 */
public class ModuleRegistry {

    public static final String MODULE_SUFFIX = ".ddf";
    public static final String RESOURCE_PREFIX = "RES_";

    protected final String[] path;
    protected final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages;
    protected final int verbosity;
    /**
     * A null value means the module was already tried and failed, so getModule tests containsKey,
     * not the value, to avoid reading and reporting it again.
     */
    protected final Map<String, ResolvedModule> modules = new HashMap<String, ResolvedModule>();

    protected ModuleRegistry(String[] path, MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages,
            int verbosity) {
        // The array is cloned, so changes the caller later makes to its array do not alter the
        // search.
        this.path = path.clone();
        this.messages = messages;
        this.verbosity = verbosity;
    }

    /**
     * @param reportMissingPath whether a path element that names no directory and no class is
     *        reported (as a warning)
     */
    public static ModuleRegistry makeInstance(String[] path,
            MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages, int verbosity,
            boolean reportMissingPath) {
        ModuleRegistry reg = new ModuleRegistry(path, messages, verbosity);
        if (reportMissingPath) {
            for (String p : path) {
                // Only a warning is issued, and no element is dropped; getModule later skips such
                // elements because they yield no file.
                if (p.startsWith(RESOURCE_PREFIX) ? resourceClass(p) == null : !new File(p).isDirectory()) {
                    messages.receive(SimpleMessage.warning("d2d module path element not found: %s", p));
                }
            }
        }
        return reg;
    }

    private static @eu.lorbevio.tools.annotations.Opt Class<?> resourceClass(String pathElement) {
        try {
            // The prefix is cut off and the rest is loaded as a class name, so "RES_a.b.C" loads
            // a.b.C and its package's resources are searched.
            return Class.forName(pathElement.substring(RESOURCE_PREFIX.length()));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The module of this name, read and resolved; null (and reported) if missing or faulty. */
    public @eu.lorbevio.tools.annotations.Opt ResolvedModule getModule(String name) {
        // A cached null returns immediately, without a new search or message.
        if (modules.containsKey(name)) {
            return modules.get(name);
        }
        ResolvedModule result = null;
        String fileName = name + MODULE_SUFFIX;
        // The first path element that holds the file wins, and later elements are never consulted,
        // even if reading that file fails.
        for (String p : path) {
            try {
                String text;
                String systemId;
                if (p.startsWith(RESOURCE_PREFIX)) {
                    Class<?> c = resourceClass(p);
                    // An unloadable class and a missing resource are both treated as "not here",
                    // and the search moves on.
                    URL url = c == null ? null : c.getResource(fileName);
                    if (url == null) {
                        continue;
                    }
                    try (InputStream in = url.openStream()) {
                        // Module texts are always decoded as UTF-8, whether they come from a
                        // resource or a file.
                        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    systemId = url.toString();
                } else {
                    File f = new File(p, fileName);
                    if (!f.isFile()) {
                        continue;
                    }
                    text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    systemId = f.getPath();
                }
                if (verbosity > 0) {
                    messages.receive(SimpleMessage.log("reading d2d module %s from %s", name, systemId));
                }
                // read reports its own errors and returns null for a faulty text, so the result
                // can be null even though a file was found.
                result = read(name, text, new XMLDocumentIdentifier(null, systemId));
            } catch (IOException e) {
                messages.receive(SimpleMessage.error(e, null, "d2d module %s: %s", name, e.toString()));
            }
            // Reached after reading a file or after an IOException; either way the search ends at
            // the first element holding the file.
            break;
        }
        // A second pass over the path tells "absent everywhere" apart from "found but faulty".
        // Only the first case gets the not-found error, because the faulty one has already been
        // reported.
        if (result == null && !modules.containsKey(name)) {
            boolean found = false;
            for (String p : path) {
                found |= p.startsWith(RESOURCE_PREFIX) ? resourceClass(p) != null && resourceClass(p).getResource(fileName) != null
                        : new File(p, fileName).isFile();
            }
            if (!found) {
                messages.receive(SimpleMessage.error("d2d module %s not found in the module path", name));
            }
        }
        // Failures are cached as null too, so repeated requests for a bad module stay silent.
        modules.put(name, result);
        return result;
    }

    /** Reads and resolves one module text; null if it has errors (they are reported). */
    protected @eu.lorbevio.tools.annotations.Opt ResolvedModule read(String name, String text, XMLDocumentIdentifier docId) {
        // The constructor already reads the first token, so readModule starts on it.
        DefinitionReader reader = new DefinitionReader(text, docId);
        Module raw = reader.readModule();
        // The module's declared name must match the name it was looked up by; for example,
        // getModule("a") on a file starting "module b" is reported here.
        if (raw != null && !raw.get_name().equals(name)) {
            reader.error(raw.get_location(), "module %s is named %s in its file", name, raw.get_name());
        }
        // readModule returns null only after expect or name has reported an error, so raw is
        // non-null beyond this point.
        if (reader.errors > 0) {
            return null;
        }
        ResolvedModule res = new ResolvedModule(raw.get_name(), raw.get_location(), raw);
        res.get_allRawModules().add(raw);
        // References resolve only against this module's own definitions. For example, a reference
        // to x with no definition of x in the module is an error, and it is left unresolved.
        for (Reference ref : reader.references) {
            Definition def = raw.get_definitions().get(ref.get_sourceText());
            if (def == null) {
                reader.error(ref.get_location(), "no definition of %s in module %s", ref.get_sourceText(), raw.get_name());
                continue;
            }
            ref.set_resolved(def);
            res.put_resolved(ref, def);
            res.put_sources(ref, def);
        }
        for (Definition def : raw.get_definitions().values()) {
            if (def instanceof CharsRegExp) {
                Expression v = ((CharsRegExp) def).get_value();
                // The value is either a sequence or a single item. Each item must be a "string" or
                // a reference to a definition whose value is #chars. With tags day = #chars, the
                // value day, ".", month passes for day and ".", while a reference to a definition
                // whose value is a sequence is reported.
                for (Expression item : v instanceof Seq ? ((Seq) v).get_on() : List.of(v)) {
                    if (!(item instanceof StringConst || item instanceof Reference
                            && ((Reference) item).get_resolved() != null
                            && ((XRegExp) ((Reference) item).get_resolved()).get_value() instanceof Pcdata)) {
                        reader.error(item.get_location(),
                            "in chars %s only \"strings\" and elements of #chars may follow each other", def.get_name());
                    }
                }
            }
            // Every definition is marked public and gets a DefInstance built from its own value.
            def.set_ispublic(true);
            res.put_defInstances(def, new DefInstance(def, ((XRegExp) def).get_value()));
        }
        // Errors from resolution and the chars check are counted on the same reader, so they also
        // turn the result into null.
        return reader.errors > 0 ? null : res;
    }

    /**
     * Reads the text of a module:
     * <pre>
     * module   ::= "module" NAME { ("tags" | "chars") NAME "=" alt ";" } "end" "module"
     * alt      ::= seq { "|" seq }        seq ::= perm { "," perm }
     * perm     ::= postfix { "&amp;" postfix }  postfix ::= primary { "?" | "*" | "+" }
     * primary  ::= NAME | "#chars" | "#empty" | "(" alt ")" | STRING
     * </pre>
     * {@code //} starts a comment to the end of the line. A {@code chars} definition
     * (CharsRegExp) splits the text of its element: its value is a sequence of elements of
     * {@code #chars} and "strings" (StringConst), e.g. {@code chars date = day, ".", month, ".", year ;}
     * where each element takes the text up to the next string; the same element may be written
     * with its tags instead, the strings then being left out.
     */
    protected class DefinitionReader {
        final String text;
        final XMLDocumentIdentifier docId;
        /**
         * The position fields change only through advance, which keeps line and col in step with
         * pos.
         */
        int pos = 0, line = 1, col = 1;
        int errors = 0;
        String token;
        Location<XMLDocumentIdentifier> tokenLocation;
        /**
         * Every name reference parsed by primary is collected here, in parse order, for read to
         * resolve.
         */
        final List<Reference> references = new ArrayList<Reference>();
        Module module;
        /**
         * Set for each definition as its keyword is read; primary accepts strings only while it is
         * true.
         */
        boolean inChars;

        DefinitionReader(String text, XMLDocumentIdentifier docId) {
            this.text = text;
            this.docId = docId;
            next();
        }

        void error(Location<XMLDocumentIdentifier> loc, String format, Object... args) {
            errors++;
            messages.receive(SimpleMessage.error(loc, format, args));
        }

        private void advance() {
            // A newline starts a new line at column 1; any other character moves one column right.
            if (text.charAt(pos) == '\n') {
                line++;
                col = 1;
            } else {
                col++;
            }
            pos++;
        }

        /** Moves to the next token: a name, a #keyword, a sign, or null at the end. */
        void next() {
            // Whitespace and // comments up to the end of the line are skipped before each token.
            while (pos < text.length()) {
                if (Character.isWhitespace(text.charAt(pos))) {
                    advance();
                } else if (text.startsWith("//", pos)) {
                    while (pos < text.length() && text.charAt(pos) != '\n') {
                        advance();
                    }
                } else {
                    break;
                }
            }
            // The start is taken after skipping, so the token's location begins at its first
            // character.
            int l = line, c = col, start = pos;
            if (pos >= text.length()) {
                token = null;
            } else {
                // A string token runs up to the closing quote or the end of the line. An unclosed
                // string like "abc stops before the newline without its closing quote, and primary
                // then reports it.
                if (text.charAt(pos) == '"') {
                    do {
                        advance();
                    } while (pos < text.length() && text.charAt(pos) != '"' && text.charAt(pos) != '\n');
                    if (pos < text.length() && text.charAt(pos) == '"') {
                        advance();
                    }
                } else if (text.charAt(pos) == '#' || isNameChar(text.charAt(pos))) {
                    do {
                        advance();
                    } while (pos < text.length() && isNameChar(text.charAt(pos)));
                } else {
                    // Any other character is a one-character token, such as =, ;, |, &, ( or ).
                    advance();
                }
                token = text.substring(start, pos);
            }
            // The location spans from the token's start to just after it; at the end of the text
            // the token is null and the span is empty.
            tokenLocation = new Location<XMLDocumentIdentifier>(docId, l, c, line, col);
        }

        boolean isName() {
            // Name characters may also continue a name, but a name cannot start with '-' or '.',
            // nor with '#' or '"', which isNameChar rejects.
            return token != null && isNameChar(token.charAt(0)) && token.charAt(0) != '-' && token.charAt(0) != '.';
        }

        boolean expect(String t) {
            // The token is consumed only on a match; on a mismatch it stays, and the error names
            // it, or "the end" if no token is left.
            if (t.equals(token)) {
                next();
                return true;
            }
            error(tokenLocation, "expected \"%s\", found %s", t, token == null ? "the end" : "\"" + token + "\"");
            return false;
        }

        String name() {
            if (!isName()) {
                error(tokenLocation, "expected a name, found %s", token == null ? "the end" : "\"" + token + "\"");
                return null;
            }
            String n = token;
            next();
            return n;
        }

        @eu.lorbevio.tools.annotations.Opt Module readModule() {
            Location<XMLDocumentIdentifier> begin = tokenLocation;
            if (!expect("module")) {
                return null;
            }
            String name = name();
            if (name == null) {
                return null;
            }
            module = new Module(name, begin);
            // Definitions are read until a token other than tags or chars appears, which must then
            // be "end module".
            while ("tags".equals(token) || "chars".equals(token)) {
                Location<XMLDocumentIdentifier> at = tokenLocation;
                boolean chars = "chars".equals(token);
                inChars = chars;
                next();
                String defName = name();
                // On the first syntax error the partial module is returned; because errors is now
                // above zero, read discards it.
                if (defName == null || !expect("=")) {
                    return module;
                }
                Expression value = alt();
                if (value == null) {
                    return module;
                }
                // A duplicate is reported, but put still replaces the earlier definition.
                if (module.get_definitions().containsKey(defName)) {
                    error(at, "%s is defined twice", defName);
                }
                module.get_definitions().put(defName, chars ? new CharsRegExp(module, defName, at, value)
                        : new TagsRegExp(module, defName, at, value));
                if (!expect(";")) {
                    return module;
                }
            }
            // The && chain checks, in order, "end", then "module", then that nothing follows; a
            // failed expect reports its own error and stops the chain.
            if (expect("end") && expect("module") && token != null) {
                error(tokenLocation, "text after the end of module %s", name);
            }
            return module;
        }

        private @eu.lorbevio.tools.annotations.Opt Expression alt() {
            return list("|", 0);
        }

        /** level 0: "|" of ",", level 1: "," of "&amp;", level 2: "&amp;" of postfix */
        private @eu.lorbevio.tools.annotations.Opt Expression list(String sep, int level) {
            Location<XMLDocumentIdentifier> begin = tokenLocation;
            CheckedList<Expression> items = new CheckedList<Expression>();
            do {
                if (!items.isEmpty()) {
                    next();
                }
                // The levels give "|" the lowest precedence and "&" the highest, so a | b , c & d
                // parses as Alt(a, Seq(b, Perm(c, d))).
                Expression e = level == 0 ? list(",", 1) : level == 1 ? list("&", 2) : postfix();
                if (e == null) {
                    return null;
                }
                items.add(e);
            } while (sep.equals(token));
            // A single item is returned unwrapped, so no one-element Alt, Seq or Perm is ever
            // built.
            if (items.size() == 1) {
                return items.get(0);
            }
            // The region runs from the first item to the token after the list.
            Location<XMLDocumentIdentifier> loc = Location.regionRobust(begin, tokenLocation);
            return level == 0 ? new Alt(loc, items) : level == 1 ? new Seq(loc, items) : new Perm(loc, items);
        }

        private @eu.lorbevio.tools.annotations.Opt Expression postfix() {
            Expression e = primary();
            // Repeated postfixes wrap outward from left to right, so a?* becomes Star(Opt(a)).
            while (e != null && ("?".equals(token) || "*".equals(token) || "+".equals(token))) {
                e = "?".equals(token) ? new Opt(tokenLocation, e)
                        : "*".equals(token) ? new Star(tokenLocation, e) : new Plus(tokenLocation, e);
                next();
            }
            return e;
        }

        private @eu.lorbevio.tools.annotations.Opt Expression primary() {
            Location<XMLDocumentIdentifier> at = tokenLocation;
            if ("(".equals(token)) {
                next();
                Expression e = alt();
                // The parenthesised alternative is returned without a wrapper, and it is null if
                // the inner part fails or ")" is missing.
                return e != null && expect(")") ? e : null;
            }
            if ("#chars".equals(token)) {
                next();
                return new Pcdata(at);
            }
            if ("#empty".equals(token)) {
                next();
                return new Empty(at);
            }
            if (token != null && token.startsWith("\"")) {
                // The quotes are stripped, so "." gives ".". An unclosed token or "" leaves s null
                // or empty, and both are rejected along with any string outside a chars
                // definition.
                String s = token.length() > 1 && token.endsWith("\"") ? token.substring(1, token.length() - 1) : null;
                if (s == null || s.isEmpty() || !inChars) {
                    error(at, "a string must be closed on its line, hold a character and stand in a chars definition");
                    return null;
                }
                next();
                return new StringConst(at, s);
            }
            // Anything else must be a name, and it becomes an unresolved Reference.
            String n = name();
            if (n == null) {
                return null;
            }
            Reference ref = new Reference(at, n);
            references.add(ref);
            return ref;
        }
    }

    static boolean isNameChar(char c) {
        // Letters, digits, '_', '-' and '.' are name characters; isName further restricts which of
        // them may start a name.
        return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
    }
}
