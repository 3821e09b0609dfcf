/*
 * Defines the token rules of the ALEA lexer and turns them into a configured Lexer. Each rule is
 * an instance field built from TokenFragment combinators, and fixed builds a rule from one or more
 * literal spellings of a symbol, often an ASCII form next to a Unicode one. run collects every
 * field declared as TokenRule by reflection, wraps them in a TokenRuleSet and returns a new Lexer
 * that reports EOF at end of input and ERROR for unmatched text. Fragment fields such as digit and
 * letter are only building blocks and never become rules themselves.
 */
package eu.lorbevio.alea.parser;

import eu.lorbevio.tools.lexic.Lexer;
import eu.lorbevio.tools.lexic.TokenFragment;
import eu.lorbevio.tools.lexic.TokenRule;
import eu.lorbevio.tools.lexic.TokenRuleSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static eu.lorbevio.alea.parser.TokenType.*;

public class AleaLexer {

    // ============================================================
    // Token rules
    // ============================================================

    private final TokenFragment digit = TokenFragment.range('0', '9');
    /**
     * One or more digits, optionally followed by '.' or '/' and at least one more digit, so "7",
     * "3.14" and "1/2" each match this rule as a whole, while "3." does not.
     */
    private final TokenRule number = new TokenRule<>(NUMBER,
            digit.plus().andThen(TokenFragment.anyOf(new int[]{'.', '/'}).andThen(digit.plus()).optional()));
    /**
     * Only ASCII letters count, so an identifier cannot contain '_'; a lone "_" is the ANONYMOUS
     * token instead.
     */
    private final TokenFragment letter = TokenFragment.range('a', 'z').orElse(TokenFragment.range('A', 'Z'));
    /**
     * An identifier starts with a letter and may go on with letters or digits, for example "x1"
     * but not "1x".
     */
    private final TokenRule id = new TokenRule<>(ID, letter.andThen(letter.orElse(digit).star()));
    /**
     * Covers runs of spaces and tabs only; line ends are a separate LINEBREAK token.
     */
    private final TokenRule whitespace = new TokenRule<>(WHITESPACE, TokenFragment.anyOf(new int[]{' ', '\t'}).plus());
    private final TokenRule linebreak = new TokenRule<>(LINEBREAK,
            TokenFragment.anyOf(new int[]{'\n', '\r'}).orElse(TokenFragment.of("\r\n")));
    private final TokenRule lineComment = new TokenRule<>(COMMENT,
            TokenFragment.of("--").orElse(TokenFragment.of('—')).andThenUntil(TokenFragment.of("\n")));
    private final TokenRule anonymous = fixed(ANONYMOUS, "_");

    private final TokenRule plus = fixed(PLUS, "+");
    private final TokenRule minus = fixed(MINUS, "-");
    /**
     * The Java literal "\\" is a single backslash, so one backslash is WITHOUT, while MOD's "\\\\"
     * below is the two-character text of two backslashes.
     */
    private final TokenRule without = fixed(WITHOUT, "\\", "∖");
    private final TokenRule mult = fixed(MULT, "*");
    private final TokenRule div = fixed(DIV, "/");
    /**
     * Several spellings share a prefix with shorter ones, such as "//" and "/=" with "/", ".."
     * with ".", "<-" and "<=" with "<", and "->" and "--" with "-"; which rule wins on such input
     * is decided by TokenRuleSet and Lexer, not here.
     */
    private final TokenRule idiv = fixed(IDIV, "//");
    private final TokenRule mod = fixed(MOD, "%", "\\\\");
    private final TokenRule pow = fixed(POW, "^");
    private final TokenRule eq = fixed(EQ, "=");
    private final TokenRule neq = fixed(NEQ, "/=", "≠");
    private final TokenRule leq = fixed(LEQ, "<=", "≤");
    private final TokenRule geq = fixed(GEQ, ">=", "≥");
    private final TokenRule lt = fixed(LT, "<");
    private final TokenRule gt = fixed(GT, ">");
    private final TokenRule and = fixed(AND, "&&", "∧");
    private final TokenRule or = fixed(OR, "||", "∨");
    private final TokenRule assign = fixed(ASSIGN, ":=", "≝");
    private final TokenRule comma = fixed(COMMA, ",");
    private final TokenRule semicolon = fixed(SEMICOLON, ";");
    private final TokenRule colon = fixed(COLON, ":");
    private final TokenRule bar = fixed(BAR, "|");
    private final TokenRule from = fixed(FROM, "<-", "←");
    private final TokenRule to = fixed(TO, "->", "→");
    private final TokenRule tag = fixed(TAG, "@");
    private final TokenRule tilde = fixed(TILDE, "~");
    private final TokenRule dot = fixed(DOT, ".");
    private final TokenRule dots = fixed(DOTS, "..");
    private final TokenRule question = fixed(QUESTION, "?");
    private final TokenRule hash = fixed(HASH, "#");
    private final TokenRule parenOpen = fixed(PAREN_OPEN, "(");
    private final TokenRule parenClose = fixed(PAREN_CLOSE, ")");
    private final TokenRule bracketOpen = fixed(BRACKET_OPEN, "[");
    private final TokenRule bracketClose = fixed(BRACKET_CLOSE, "]");
    private final TokenRule braceOpen = fixed(BRACE_OPEN, "{");
    private final TokenRule braceClose = fixed(BRACE_CLOSE, "}");
    private final TokenRule angleOpen = fixed(ANGLE_OPEN, "⟨");
    private final TokenRule angleClose = fixed(ANGLE_CLOSE, "⟩");
    private final TokenRule bagOpen = fixed(BAG_OPEN, "⟅");
    private final TokenRule bagClose = fixed(BAG_CLOSE, "⟆");

    // ============================================================
    // Lexer object and run methods
    // ============================================================

    /**
     * Converts this specification into a {@link Lexer}.
     * <p>
     * The value returned by this method is a full-fledged mutable lexical
     * analyzer that can be tuned using its configuration methods.
     *
     * @return a lexer object based on this specification.
     */
    public Lexer<TokenType> run() {
        // Each call builds a new Lexer from a fresh rule list, so configuring one returned lexer
        // does not affect the next.
        return new Lexer<>(new TokenRuleSet<>(rules()))
                .setEndType(EOF)
                .setErrorType(ERROR);
    }

    // ============================================================
    // Utilities
    // ============================================================

    private static TokenRule fixed(TokenType type, String... strings) {
        // TokenFragment.anyOf treats the strings as alternatives, so each listed spelling produces
        // the same token type.
        return new TokenRule<>(type, TokenFragment.anyOf(strings));
    }

    /**
     * List of all rules, selected via introspection.
     *
     * @return the rules.
     */
    private List<TokenRule<TokenType>> rules() {
        // Rule order follows Class.getDeclaredFields, which the JDK does not promise to match
        // declaration order.
        List<TokenRule<TokenType>> rules = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            // The comparison is against the declared field type, so only fields declared as
            // TokenRule are collected, and TokenFragment fields are left out.
            if (field.getType().equals(TokenRule.class)) {
                try {
                    rules.add((TokenRule<TokenType>) field.get(this));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return rules;
    }
}
