/*
 * Scans characters into tokens by peeking at the next character. The constructor registers four
 * reserved words before any scanning starts. Each mToken call then picks a scanning helper
 * inherited from X_CharScanner according to that one character.
 */
package eu.lorbevio.tools.ramus.alcuin.parser;

import antlr.CharStreamException;
import antlr.RecognitionException;

import eu.lorbevio.tools.xantlr.runtime.X_CharScanner;

import java.io.Reader;

/**
 * Lexer for the language 'Alcuin', feeding {@link AlcuinParser}. Names are ID or a keyword,
 * 'text' is a Terminal, "text" a String, '#' and a name a Constant, and digits are a Number.
 */
public class AlcuinLexer extends X_CharScanner implements AlcuinTokenTypes {

    public AlcuinLexer(Reader in) {
        super(in);
        // These are registered in the constructor, so they are in place before the first mToken
        // call, when mName(ID) may meet one of these spellings.
        keyword("AST", LITERAL_AST);
        keyword("int", LITERAL_int);
        keyword("boolean", LITERAL_boolean);
        keyword("string", LITERAL_string);
    }

    @Override
    protected int mToken() throws RecognitionException, CharStreamException {
        char c = LA(1);
        // Only a letter may start a name, so an input such as "_x" reaches the default case and
        // throws.
        if (Character.isLetter(c))
            return mName(ID);
        if (c >= '0' && c <= '9')
            return mNumber(Number);
        switch (c) {
        case '\'': return mQuoted(Terminal);
        case '"': return mQuoted(String);
        case '#':
            // The '#' is consumed before the letter check, so mName sees only the name after it; a
            // '#' followed by a digit or a space throws.
            consume();
            if (!Character.isLetter(LA(1)))
                throw unexpected();
            return mName(Constant);
        case '=': return two('>', DArrow, Eq);
        case '+': return two('=', PlusEq, Plus);
        case ';': return one(Semi);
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
        case '?': return one(Question);
        default: throw unexpected();
        }
    }
}
