package eu.lorbevio.tools.xantlr.runtime;

import antlr.ANTLRHashString;
import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.LexerSharedInputState;
import antlr.NoViableAltForCharException;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.Reader;
import java.util.Hashtable;

/**
 * Base of the hand-written lexers that feed the X_LLkParser grammars. It skips white space and
 * comments (from "//" to the end of the line, from slash-star to star-slash), counts lines, and
 * reads the token shapes the grammars share: names (a letter, then letters, digits or '_'; a name
 * in the literals table becomes its keyword), numbers and quoted texts. Everything else is left
 * to {@link #mToken()}. Each token keeps its text, line and column.
 */
public abstract class X_CharScanner extends CharScanner implements TokenStream {

    protected X_CharScanner(Reader in) {
        super(new LexerSharedInputState(new CharBuffer(in)));
        // Keywords are looked up with their exact case, so only a name spelled exactly as given to
        // keyword() becomes that keyword.
        caseSensitiveLiterals = true;
        setCaseSensitive(true);
        literals = new Hashtable<>();
    }

    /** Makes the name <code>keyword</code> a token of <code>type</code>. */
    @SuppressWarnings("unchecked")
    protected final void keyword(String keyword, int type) {
        // The key must be an ANTLRHashString, the kind testLiteralsTable looks up from the token
        // text. A plain String key would never be found.
        literals.put(new ANTLRHashString(keyword, this), Integer.valueOf(type));
    }

    /**
     * Reads one token at the current character, which is none of white space, a comment or the
     * end of input, and returns its type.
     */
    protected abstract int mToken() throws RecognitionException, CharStreamException;

    /**
     * Skips white space and comments one piece per pass. Returns the first real token, or an EOF
     * token on this and every later call at the end of input.
     */
    @Override
    public Token nextToken() throws TokenStreamException {
        try {
            for (;;) {
                // Each pass clears the text and takes the current position as the token's start.
                // Skipped characters never reach a token, and makeToken gets the line and column
                // of its first character.
                resetText();
                char c = LA(1);
                if (c == EOF_CHAR) {
                    uponEOF();
                    return makeToken(Token.EOF_TYPE);
                } else if (c == '\n') {
                    consume();
                    // Only '\n' counts a line. "\r\n" counts once, and a lone '\r' is plain white
                    // space.
                    newline();
                } else if (c == ' ' || c == '\t' || c == '\r' || c == '\f') {
                    consume();
                } else if (c == '/' && LA(2) == '/') {
                    // The '\n' is left for the next pass, which counts the line.
                    while (LA(1) != '\n' && LA(1) != EOF_CHAR)
                        consume();
                } else if (c == '/' && LA(2) == '*') {
                    match("/*");
                    while (!(LA(1) == '*' && LA(2) == '/')) {
                        // A comment still open at the end of input is an error at the end
                        // position.
                        if (LA(1) == EOF_CHAR)
                            throw unexpected();
                        // Taken before consume(), since afterwards LA(1) is already the next
                        // character.
                        boolean nl = LA(1) == '\n';
                        consume();
                        if (nl)
                            newline();
                    }
                    match("*/");
                } else {
                    // mToken leaves in the text only this token's characters, because the text was
                    // cleared on this pass.
                    Token token = makeToken(mToken());
                    token.setText(getText());
                    return token;
                }
            }
        } catch (RecognitionException e) {
            throw new TokenStreamRecognitionException(e);
        } catch (CharStreamIOException e) {
            throw new TokenStreamIOException(e.io);
        } catch (CharStreamException e) {
            throw new TokenStreamException(e.getMessage());
        }
    }

    /** The error for the current character, with its line and column. */
    protected final NoViableAltForCharException unexpected() throws CharStreamException {
        return new NoViableAltForCharException(LA(1), getFilename(), getLine(), getColumn());
    }

    /** Consumes one character and returns <code>type</code>. */
    protected final int one(int type) throws CharStreamException {
        consume();
        return type;
    }

    /**
     * Consumes one character, and <code>second</code> too if it follows: the type is then
     * <code>both</code>, else <code>single</code>.
     */
    protected final int two(char second, int both, int single) throws CharStreamException {
        consume();
        // After the first consume(), LA(1) is the possible second character.
        if (LA(1) != second)
            return single;
        consume();
        return both;
    }

    /** A name; its type is its keyword's, or <code>type</code>. */
    protected final int mName(int type) throws CharStreamException {
        // The first character is consumed unchecked. The caller calls this only where a name
        // starts.
        do
            consume();
        while (Character.isLetterOrDigit(LA(1)) || LA(1) == '_');
        return testLiteralsTable(type);
    }

    /**
     * ASCII digits only, with no sign or point. Like mName, the first character is taken
     * unchecked.
     */
    protected final int mNumber(int type) throws CharStreamException {
        do
            consume();
        while (LA(1) >= '0' && LA(1) <= '9');
        return type;
    }

    /**
     * A text between two of the current character, on one line; a backslash takes the next
     * character into the text. The quotes stay in the token's text.
     */
    protected final int mQuoted(int type) throws RecognitionException, CharStreamException {
        char quote = LA(1);
        consume();
        // The loop stops at the closing quote, a line end or the end of input. In the last two
        // cases match(quote) fails there, so an unclosed text is reported on its own line.
        while (LA(1) != quote && LA(1) != '\n' && LA(1) != EOF_CHAR) {
            // A backslash escapes only a character on the same line. Before a line end it is taken
            // as an ordinary character, and the text still ends unclosed.
            if (LA(1) == '\\' && LA(2) != '\n' && LA(2) != EOF_CHAR)
                consume();
            consume();
        }
        match(quote);
        return type;
    }
}
