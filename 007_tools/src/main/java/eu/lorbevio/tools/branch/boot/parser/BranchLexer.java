/*
 * Turns characters into Branch tokens one at a time: the constructor registers the reserved words,
 * and mToken chooses a token rule from the next character alone. Letters start names, ASCII digits
 * start numbers, either quote starts a quoted token, and each operator or bracket maps to a fixed
 * token type. Any other character ends in an error.
 */
package eu.lorbevio.tools.branch.boot.parser;

import antlr.CharStreamException;
import antlr.RecognitionException;

import eu.lorbevio.tools.xantlr.runtime.X_CharScanner;

import java.io.Reader;

/**
 * Lexer for the language 'Branch', feeding {@link BranchParser}. Names are ID or a keyword,
 * 'text' is a QuotedID, "text" a LiteralID, and digits are a Number. "≠", "≥" and "≤" are spelt
 * out as "!=", "&gt;=" and "&lt;=" (the rules NeqToo, GeqToo, LeqToo).
 */
public class BranchLexer extends X_CharScanner implements BranchTokenTypes {

    /**
     * Registers the twelve reserved words before any character is read, so they are in place for
     * the first name scanned.
     */
    public BranchLexer(Reader in) {
        super(in);
        keyword("module", LITERAL_module);
        keyword("end", LITERAL_end);
        keyword("enum", LITERAL_enum);
        keyword("import", LITERAL_import);
        keyword("start", LITERAL_start);
        keyword("token", LITERAL_token);
        keyword("rule", LITERAL_rule);
        keyword("if", LITERAL_if);
        keyword("then", LITERAL_then);
        keyword("else", LITERAL_else);
        keyword("switch", LITERAL_switch);
        keyword("case", LITERAL_case);
    }

    @Override
    protected int mToken() throws RecognitionException, CharStreamException {
        // LA(1) only peeks at the next character, so each branch below consumes it itself.
        char c = LA(1);
        // Character.isLetter accepts any Unicode letter, so a name may also begin with a non-ASCII
        // letter; this test runs before the switch.
        if (Character.isLetter(c))
            return mName(ID);
        // Only ASCII digits start a Number; other Unicode digits fall through to the default
        // error.
        if (c >= '0' && c <= '9')
            return mNumber(Number);
        switch (c) {
        case '\'': return mQuoted(QuotedID);
        case '"': return mQuoted(LiteralID);
        // Going by the arguments, ">=" gives Geq and a lone '>' gives Gt; '<' works the same way
        // with Leq and Lt.
        case '>': return two('=', Geq, Gt);
        case '<': return two('=', Leq, Lt);
        // '!' has no token of its own: after consuming it, match demands '=', so a lone '!' fails.
        case '!':
            consume();
            match('=');
            return Neq;
        // The single characters ≠, ≥ and ≤ give the same token types as their two-character
        // spellings.
        case '\u2260': return one(Neq);
        case '\u2265': return one(Geq);
        case '\u2264': return one(Leq);
        case '=': return one(Eq);
        case '{': return one(BraceOpen);
        case '}': return one(BraceClose);
        case ',': return one(Comma);
        case '(': return one(ParenOpen);
        case ')': return one(ParenClose);
        case '[': return one(BracketOpen);
        case ']': return one(BracketClose);
        case '|': return one(Bar);
        case '/': return one(Slash);
        case '*': return one(Star);
        case '+': return one(Plus);
        case '?': return one(Question);
        case '-': return one(Minus);
        case ':': return one(Colon);
        case '#': return one(Hash);
        default: throw unexpected();
        }
    }
}
