package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.d2d2.infra.MemString;
import eu.lorbevio.tools.d2d2.model.Alt;
import eu.lorbevio.tools.d2d2.model.CharsRegExp;
import eu.lorbevio.tools.d2d2.model.D2d;
import eu.lorbevio.tools.d2d2.model.Definition;
import eu.lorbevio.tools.d2d2.model.Empty;
import eu.lorbevio.tools.d2d2.model.Expression;
import eu.lorbevio.tools.d2d2.model.GrUnary;
import eu.lorbevio.tools.d2d2.model.Opt;
import eu.lorbevio.tools.d2d2.model.Pcdata;
import eu.lorbevio.tools.d2d2.model.Perm;
import eu.lorbevio.tools.d2d2.model.Plus;
import eu.lorbevio.tools.d2d2.model.Reference;
import eu.lorbevio.tools.d2d2.model.ResolvedModule;
import eu.lorbevio.tools.d2d2.model.Seq;
import eu.lorbevio.tools.d2d2.model.Star;
import eu.lorbevio.tools.d2d2.model.StringConst;
import eu.lorbevio.tools.d2d2.model.XRegExp;
import eu.lorbevio.tools.d2d2.rt.PermutationGroup;
import eu.lorbevio.tools.d2d2.rt.PermutationSubexpression;
import eu.lorbevio.tools.d2d2.rt.ResultContainer;
import eu.lorbevio.tools.d2d2.rt.ResultingChars;
import eu.lorbevio.tools.d2d2.rt.ResultingStructure;
import eu.lorbevio.tools.d2d2.rt.State;
import eu.lorbevio.tools.d2d2.rt.State_perm;
import eu.lorbevio.tools.d2d2.rt.State_rep;
import eu.lorbevio.tools.d2d2.rt.State_sequ;
import eu.lorbevio.tools.d2d2.rt.State_singleton;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a text document against the definitions of its module into a result tree
 * ({@link ResultingStructure}), the parsing states being those of d2d2.rt:
 * <ul>
 * <li>{@code #name} opens the element {@code name} where the content of the open elements
 * allows it; an element ends by itself when the next tag or text does not fit its content any
 * more (and its content may end there), or explicitly with {@code #/name};</li>
 * <li>text is character data of the innermost element whose content takes {@code #chars};
 * {@code ##} is a {@code #}; white space where no text is allowed is dropped;</li>
 * <li>text right after the tag of an element whose content begins with an element goes into
 * that element, as if its tag were written ({@code #move 17} is {@code #move #num 17});</li>
 * <li>the text of an element defined by {@code chars} is split into its elements at the
 * strings of its definition ({@code #date 31.12.2024});</li>
 * <li>{@code //} to the end of the line and {@code /* … *}{@code /} are comments;
 * {@code #eof} ends the text.</li>
 * </ul>
 * The first line (after comments) is {@code #d2d 2.0 text using MODULE : ROOTTAG}. Errors are reported with
 * their places; after each one the {@link ErrorStrategy} decides whether to go on.
 */
public class Text2Udom {

    /** Decides, after an error has been reported, whether parsing goes on. */
    public interface ErrorStrategy {
        boolean goOn(SimpleMessage<XMLDocumentIdentifier> error);
    }

    /** Asks nobody: reports every error and parses on to the end of the text. */
    public static ErrorStrategy non_interactive_ErrorStrategy() {
        return error -> true;
    }

    /**
     * Module and root tag names are word characters, dots and hyphens, and trailing blanks and one
     * line end belong to the header. "#d2d 2.0 text using book : chapter" gives "book" and
     * "chapter".
     */
    private static final Pattern HEADER =
        Pattern.compile("#d2d\\s+2\\.0\\s+text\\s+using\\s+([\\w.\\-]+)\\s*:\\s*([\\w.\\-]+)[ \\t]*\\r?\\n?");

    protected final ModuleRegistry modules;
    protected final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages;
    protected final ErrorStrategy strategy;
    protected final int verbosity;

    private String text;
    private String docName;
    private XMLDocumentIdentifier docId;
    private int pos, line, col;
    private int errors;
    private boolean stopped;
    private State top;

    public Text2Udom(ModuleRegistry modules, MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> messages,
            ErrorStrategy strategy, int verbosity) {
        this.modules = modules;
        this.messages = messages;
        this.strategy = strategy;
        this.verbosity = verbosity;
    }

    /** The module name and root tag named in the first line of the text, or null. */
    public static @eu.lorbevio.tools.annotations.Opt String[] header(String text) {
        Matcher m = HEADER.matcher(text);
        // lookingAt anchors the header at the region start, that is after leading white space and
        // comments.
        m.region(commentEnd(text, 0), text.length());
        return m.lookingAt() ? new String[] {m.group(1), m.group(2)} : null;
    }

    /**
     * Parses the text; docName names it in the messages. Null when it had errors (they are
     * reported).
     */
    public @eu.lorbevio.tools.annotations.Opt ResultingStructure parse(String text, String docName) {
        this.text = text;
        this.docName = docName;
        this.docId = new XMLDocumentIdentifier(null, docName);
        pos = 0;
        line = 1;
        col = 1;
        errors = 0;
        stopped = false;
        // Moved with skip so that line and column also count the skipped text.
        skip(commentEnd(text, 0) - pos);
        Matcher m = HEADER.matcher(text);
        m.region(pos, text.length());
        if (!m.lookingAt()) {
            // Header errors end the parse whatever the strategy decides.
            error(here(), "the text must begin with \"#d2d 2.0 text using MODULE : ROOTTAG\"");
            return null;
        }
        ResolvedModule module = modules.getModule(m.group(1));
        if (module == null) {
            error(here(), "d2d module %s cannot be used", m.group(1));
            return null;
        }
        Definition rootDef = module.get_raw().get_definitions().get(m.group(2));
        if (rootDef == null) {
            error(here(), "module %s has no definition of %s", m.group(1), m.group(2));
            return null;
        }
        // The header is passed only after the module and root definition are found, so the errors
        // above point at its start.
        skip(m.end() - pos);
        Location<String> begin = here();
        ResultingStructure root = new ResultingStructure(begin, rootDef);
        // The root has no reference in the text, so one is made from its definition for the root
        // state.
        Reference rootRef = new Reference(rootDef.get_location(), rootDef.get_name());
        rootRef.set_resolved(rootDef);
        top = new State_singleton(null, root, false, rootRef, rootDef, content(rootDef));
        while (pos < text.length() && !stopped) {
            Location<String> at = here();
            // Comments are tested before tags. "#eof" ends the text only as a whole name, so
            // "#eofx" is a tag. "#/" is tested before tags, and "#/" with no name ends the
            // innermost element.
            if (atComment()) {
                skip(commentEnd(text, pos) - pos);
            } else if (text.startsWith("#eof", pos)
                    && (pos + 4 == text.length() || !ModuleRegistry.isNameChar(text.charAt(pos + 4)))) {
                break;
            } else if (text.startsWith("#/", pos)) {
                skip(2);
                endTag(readName(), at);
            } else if (atTag()) {
                skip(1);
                String name = readName();
                token(name, null, Location.regionRobust(at, here()));
            } else {
                // Text runs up to the next tag, end tag or comment; "##" gives '#', and a '#'
                // followed by neither a name character nor '/' is kept as text.
                StringBuilder chars = new StringBuilder();
                while (pos < text.length()) {
                    if (text.startsWith("##", pos)) {
                        chars.append('#');
                        skip(2);
                    } else if (text.startsWith("#/", pos) || atTag() || atComment()) {
                        break;
                    } else {
                        chars.append(text.charAt(pos));
                        skip(1);
                    }
                }
                token(null, chars.toString(), Location.regionRobust(at, here()));
            }
        }
        Location<String> end = here();
        // At the end the open states are closed from the innermost out; the first that cannot end
        // is reported, and the states around it stay open.
        for (State s = top; s != null && !stopped; s = s.get_predec()) {
            if (!canLeave(s)) {
                error(end, "text ends before %s is complete; expected %s", openElement(s), expected(s));
                break;
            }
            close(s, end);
        }
        if (verbosity > 1) {
            messages.receive(SimpleMessage.log("%s", root.format().toString()));
        }
        // Null whenever any error was reported, even where the strategy let parsing go on.
        return errors == 0 ? root : null;
    }

    // ---- the text ------------------------------------------------------------------------------

    private Location<String> here() {
        return new Location<String>(docName, line, col);
    }

    /**
     * Each character counts as one column, '\r' and tab too; skipping stops at the end of the
     * text.
     */
    private void skip(int n) {
        for (int i = 0; i < n && pos < text.length(); i++, pos++) {
            if (text.charAt(pos) == '\n') {
                line++;
                col = 1;
            } else {
                col++;
            }
        }
    }

    private boolean atComment() {
        return text.startsWith("//", pos) || text.startsWith("/*", pos);
    }

    /** The end of the white space and comments that begin at from. */
    private static int commentEnd(String text, int from) {
        // A comment that is not terminated runs to the end of the text.
        int p = from;
        while (p < text.length()) {
            if (Character.isWhitespace(text.charAt(p))) {
                p++;
            } else if (text.startsWith("//", p)) {
                int nl = text.indexOf('\n', p);
                p = nl < 0 ? text.length() : nl + 1;
            } else if (text.startsWith("/*", p)) {
                int end = text.indexOf("*/", p + 2);
                p = end < 0 ? text.length() : end + 2;
            } else {
                break;
            }
        }
        return p;
    }

    /** Whether a tag begins here: {@code #} and a name. */
    private boolean atTag() {
        // Callers make sure pos is inside the text before calling this.
        return text.charAt(pos) == '#' && pos + 1 < text.length() && ModuleRegistry.isNameChar(text.charAt(pos + 1));
    }

    private String readName() {
        int start = pos;
        while (pos < text.length() && ModuleRegistry.isNameChar(text.charAt(pos))) {
            skip(1);
        }
        return text.substring(start, pos);
    }

    private void error(Location<String> loc, String format, Object... args) {
        errors++;
        SimpleMessage<XMLDocumentIdentifier> msg =
            SimpleMessage.error(loc.mapDocumentId(name -> docId), format, args);
        messages.receive(msg);
        if (!strategy.goOn(msg)) {
            // Once stopped is set, the main loop ends and no more states are closed.
            stopped = true;
        }
    }

    // ---- tokens --------------------------------------------------------------------------------

    /**
     * A tag (name) or a piece of text (chars): taken by the innermost state that can take it,
     * leaving the states above it, which must be able to end there.
     */
    private void token(@eu.lorbevio.tools.annotations.Opt String name, @eu.lorbevio.tools.annotations.Opt String chars, Location<String> at) {
        // blocking ends as the last state tried: the one that took nothing and could not end, or
        // the outermost.
        State blocking = top;
        for (State s = top; s != null; s = s.get_predec()) {
            State next = enter(s, name, chars, at);
            if (next != null) {
                for (State t = top; t != s; t = t.get_predec()) {
                    close(t, at);
                }
                top = next;
                return;
            }
            blocking = s;
            // White space that an element with element content cannot take is dropped below, so it
            // never closes that element.
            if (chars != null && chars.trim().isEmpty() && s instanceof State_singleton
                    && !(content(((State_singleton) s).get_def()) instanceof Empty)
                    && !(content(((State_singleton) s).get_def()) instanceof Pcdata)) {
                break; // white space does not end an element whose content is elements
            }
            // An incomplete state stops the search, because the token may not pass it to a state
            // outside.
            if (!canLeave(s)) {
                break;
            }
        }
        // White space that no state takes is dropped without a message.
        if (chars != null && chars.trim().isEmpty()) {
            return;
        }
        // the state that could neither take the token nor end tells what was expected
        String what = name != null ? "#" + name : "text \"" + shorten(chars.trim()) + "\"";
        // Every token has a name or chars, so chars is not null when name is null.
        error(at, "%s is not allowed here; in %s expected %s", what, openElement(blocking), expected(blocking));
        // to go on, the states are left as if they were complete, up to one that takes the token;
        // a token that no state takes is dropped
        for (State s = blocking.get_predec(); s != null; s = s.get_predec()) {
            State next = enter(s, name, chars, at);
            if (next != null) {
                for (State t = top; t != s; t = t.get_predec()) {
                    close(t, at);
                }
                top = next;
                return;
            }
        }
    }

    private void endTag(String name, Location<String> at) {
        // Every state up to the named element must be able to end; an empty name, from a bare
        // "#/", matches the innermost element.
        for (State s = top; s != null; s = s.get_predec()) {
            if (!canLeave(s)) {
                error(at, "#/%s: %s is not complete; expected %s", name, openElement(s), expected(s));
                return;
            }
            if (s instanceof State_singleton
                    && (name.isEmpty() || ((State_singleton) s).get_def().get_name().equals(name))) {
                for (State t = top; t != s.get_predec(); t = t.get_predec()) {
                    close(t, at);
                }
                // Closing the root leaves it as top with an empty rule, so any later tag or text
                // is reported as not allowed.
                top = s.get_predec();
                if (top == null) {
                    top = s;
                    ((State_singleton) s).set_rule(Expression.EMPTY);
                }
                return;
            }
        }
        error(at, "#/%s: no such element is open", name);
    }

    private void close(State s, Location<String> at) {
        // Only element states carry a place, and it is widened to reach at.
        if (s instanceof State_singleton) {
            ResultContainer r = s.get_result();
            r.set_location(Location.regionRobust(r.get_location(), at));
        }
    }

    private static String shorten(String s) {
        // Longer texts are cut to 30 characters and an ellipsis.
        return s.length() > 30 ? s.substring(0, 30) + "…" : s;
    }

    // ---- the rules of the states ---------------------------------------------------------------

    private static Expression content(Definition def) {
        // Every definition is taken to be an XRegExp; any other kind fails here with a
        // ClassCastException.
        return ((XRegExp) def).get_value();
    }

    /** Whether the expression can match nothing at all. */
    public static boolean nullable(Expression e) {
        if (e instanceof Pcdata || e instanceof Empty || e instanceof Opt || e instanceof Star
                || e instanceof StringConst) { // a string of a chars definition is left out between tags
            return true;
        }
        // A Plus is nullable if its operand is, a Seq or Perm if all members are, and an Alt if
        // any member is.
        if (e instanceof Plus) {
            return nullable(((Plus) e).get_on());
        }
        if (e instanceof Seq || e instanceof Perm) {
            for (Expression x : e instanceof Seq ? ((Seq) e).get_on() : ((Perm) e).get_on()) {
                if (!nullable(x)) {
                    return false;
                }
            }
            return true;
        }
        if (e instanceof Alt) {
            for (Expression x : ((Alt) e).get_on()) {
                if (nullable(x)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the state may end here: what is left of its rule can match nothing. */
    public static boolean canLeave(State s) {
        if (s instanceof State_sequ) {
            List<Expression> items = ((State_sequ) s).get_rule().get_on();
            for (int i = ((State_sequ) s).get_position(); i < items.size(); i++) {
                if (!nullable(items.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (s instanceof State_perm) {
            // A permutation may end once every non-nullable member has been taken.
            return ((State_perm) s).get_consumed().containsAll(((State_perm) s).get_obligates());
        }
        if (s instanceof State_singleton) {
            return nullable(s.get_rule());
        }
        return true; // State_rep: the first round was taken when it began
    }

    /**
     * Tries to go on in state s with the token; on success the new innermost state (s itself
     * where the token was text taken by s), else null and nothing changed.
     */
    public static @eu.lorbevio.tools.annotations.Opt State enter(State s, @eu.lorbevio.tools.annotations.Opt String name, @eu.lorbevio.tools.annotations.Opt String chars, Location<String> at) {
        if (s instanceof State_singleton) {
            State_singleton single = (State_singleton) s;
            // The rule becomes Expression.EMPTY after the first token, so an identity test against
            // the content tells whether the element has begun.
            boolean begun = s.get_rule() != content(single.get_def());
            boolean text = chars != null && !chars.trim().isEmpty();
            State next;
            // The text of a chars element is taken whole and split, but only as its first token.
            if (text && !begun && single.get_def() instanceof CharsRegExp) {
                next = split(single, chars.trim(), at) ? s : null;
            } else {
                next = start(s.get_rule(), s, s.get_result(), name, chars, at);
                // Leading text is tried only as the element's first token, and only when nothing
                // in the content takes it directly.
                Definition first = text && !begun && next == null ? firstElement(s.get_rule()) : null;
                if (first != null && takesLeadingText(first)) {
                    // the text right after the tag goes into the first element, as if its tag were written
                    next = start(s.get_rule(), s, s.get_result(), first.get_name(), null, at);
                    next = next == null ? null : enter(next, null, chars, at);
                }
            }
            if (next != null) {
                // After any token the content goes on in the states below, so the element itself
                // takes nothing more and may end.
                single.set_rule(Expression.EMPTY);
            }
            return next;
        }
        if (s instanceof State_sequ) {
            State_sequ sequ = (State_sequ) s;
            List<Expression> items = sequ.get_rule().get_on();
            // Nullable items may be passed over, and the first non-nullable item that does not
            // take the token ends the try. The position moves past the item taken, so earlier
            // items are never revisited.
            for (int i = sequ.get_position(); i < items.size(); i++) {
                State next = start(items.get(i), s, s.get_result(), name, chars, at);
                if (next != null) {
                    sequ.set_position(i + 1);
                    return next;
                }
                if (!nullable(items.get(i))) {
                    return null;
                }
            }
            return null;
        }
        if (s instanceof State_rep) {
            // Each token that the repeated expression can begin starts a new round.
            return start(((State_rep) s).get_rule().get_on(), s, s.get_result(), name, chars, at);
        }
        if (s instanceof State_perm) {
            State_perm perm = (State_perm) s;
            List<Expression> members = perm.get_rule().get_on();
            for (int i = 0; i < members.size(); i++) {
                Expression member = members.get(i);
                // Each member is taken at most once, and its result is kept under its index in the
                // definition so that the output follows the definition order.
                if (perm.get_consumed().contains(member)) {
                    continue;
                }
                // The sub-result is recorded only if the member takes the token.
                PermutationSubexpression sub = new PermutationSubexpression(at);
                State next = start(member, s, sub, name, chars, at);
                if (next != null) {
                    perm.get_consumed().add(member);
                    perm.get_directory().get_subs().put(i, sub);
                    return next;
                }
            }
        }
        return null;
    }

    /** The element the expression must or may begin with, if one. */
    private static @eu.lorbevio.tools.annotations.Opt Definition firstElement(Expression e) {
        if (e instanceof Reference) {
            return ((Reference) e).get_resolved();
        }
        if (e instanceof Seq) {
            return ((Seq) e).get_on().isEmpty() ? null : firstElement(((Seq) e).get_on().get(0));
        }
        return e instanceof GrUnary ? firstElement(((GrUnary) e).get_on()) : null;
    }

    /** Whether text right after the tag of def is taken (by def or its first element). */
    private static boolean takesLeadingText(Definition def) {
        Expression e = content(def);
        while (e instanceof Seq || e instanceof GrUnary) {
            // Passes through groups and sequences to the first item.
            e = e instanceof Seq ? ((Seq) e).get_on().get(0) : ((GrUnary) e).get_on();
        }
        Definition first = firstElement(e);
        return def instanceof CharsRegExp || e instanceof Pcdata || first != null && takesLeadingText(first);
    }

    /**
     * Splits the text of an element defined by chars at the strings of its definition; each
     * element between them takes the shortest text that lets the rest match. False if the text
     * does not match.
     */
    private static boolean split(State_singleton s, String chars, Location<String> at) {
        Expression value = content(s.get_def());
        // For day, ".", month, ".", year the pattern is (.*?)\Q.\E(.*?)\Q.\E(.*?), and
        // "31.12.2024" gives 31, 12 and 2024.
        List<Expression> items = value instanceof Seq ? ((Seq) value).get_on() : List.of(value);
        StringBuilder regex = new StringBuilder();
        for (Expression item : items) {
            regex.append(item instanceof StringConst ? Pattern.quote(((StringConst) item).get_value()) : "(.*?)");
        }
        // matches() must cover the whole text, and DOTALL lets the parts span lines.
        Matcher m = Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(chars);
        if (!m.matches()) {
            return false;
        }
        int group = 0;
        for (Expression item : items) {
            if (item instanceof Reference) {
                String part = m.group(++group);
                ResultingStructure element = new ResultingStructure(at, ((Reference) item).get_resolved());
                element.get_sequ().add(new ResultingChars(new MemString(part, at), part.trim().isEmpty()));
                s.get_result().get_sequ().add(element);
            }
        }
        return true;
    }

    /**
     * Tries to begin the expression e with the token, below the state parent, putting the
     * result into the container into. Returns the new innermost state, or null.
     */
    public static @eu.lorbevio.tools.annotations.Opt State start(Expression e, State parent, ResultContainer into, @eu.lorbevio.tools.annotations.Opt String name,
            @eu.lorbevio.tools.annotations.Opt String chars, Location<String> at) {
        if (e instanceof Reference) {
            Definition def = ((Reference) e).get_resolved();
            // Tags match by definition name, and an unresolved reference matches nothing.
            if (name == null || def == null || !def.get_name().equals(name)) {
                return null;
            }
            ResultingStructure element = new ResultingStructure(at, def);
            into.get_sequ().add(element);
            return new State_singleton(parent, element, false, (Reference) e, def, content(def));
        }
        if (e instanceof Pcdata) {
            if (chars == null) {
                return null;
            }
            into.get_sequ().add(new ResultingChars(new MemString(chars, at), chars.trim().isEmpty()));
            // Text opens no state, so the parent goes on taking tokens.
            return parent;
        }
        if (e instanceof Seq) {
            return enter(new State_sequ(parent, into, false, (Seq) e, 0), name, chars, at);
        }
        if (e instanceof Alt) {
            for (Expression alt : ((Alt) e).get_on()) {
                State next = start(alt, parent, into, name, chars, at);
                if (next != null) {
                    return next;
                }
            }
            return null;
        }
        if (e instanceof Opt) {
            return start(((Opt) e).get_on(), parent, into, name, chars, at);
        }
        if (e instanceof Star || e instanceof Plus) {
            // The repetition state is kept only if its first round takes the token.
            return start(((GrUnary) e).get_on(), new State_rep(parent, into, false, (GrUnary) e), into, name, chars, at);
        }
        if (e instanceof Perm) {
            Perm p = (Perm) e;
            PermutationGroup group = new PermutationGroup();
            State_perm perm = new State_perm(parent, into, false, p, group);
            for (Expression member : p.get_on()) {
                // Only members that cannot match nothing must be taken before the permutation may
                // end.
                if (!nullable(member)) {
                    perm.get_obligates().add(member);
                }
            }
            State next = enter(perm, name, chars, at);
            if (next != null) {
                // The group is added only on success, keeping the rule that a failed start changes
                // nothing.
                into.get_sequ().add(group);
            }
            return next;
        }
        return null;
    }

    // ---- texts for the messages ----------------------------------------------------------------

    private static String openElement(State s) {
        for (; s != null; s = s.get_predec()) {
            if (s instanceof State_singleton) {
                return "#" + ((State_singleton) s).get_def().get_name();
            }
        }
        return "the document";
    }

    /** What the state still expects, in the syntax of the definitions. */
    private static String expected(State s) {
        if (s instanceof State_sequ) {
            List<Expression> items = ((State_sequ) s).get_rule().get_on();
            StringBuilder b = new StringBuilder();
            for (int i = ((State_sequ) s).get_position(); i < items.size(); i++) {
                b.append(b.length() > 0 ? ", " : "").append(D2d.show(items.get(i)));
            }
            return b.length() == 0 ? "the end" : b.toString();
        }
        if (s instanceof State_perm) {
            StringBuilder b = new StringBuilder();
            for (Expression member : ((State_perm) s).get_rule().get_on()) {
                if (!((State_perm) s).get_consumed().contains(member)) {
                    b.append(b.length() > 0 ? " & " : "").append(D2d.show(member));
                }
            }
            return b.length() == 0 ? "the end" : b.toString();
        }
        if (s instanceof State_rep) {
            return D2d.show(s.get_rule());
        }
        // An element whose rule is empty expects only its end.
        return s.get_rule() instanceof Empty ? "the end" : D2d.show(s.get_rule());
    }
}
