package eu.lorbevio.alea.diag;

import eu.lorbevio.tools.lexic.Token;

import java.util.Objects;

// TODO: concrete syntax, element types

/**
 * Parser error when an unexpected {@link Token} is read.
 *
 * <p>The unexpected token is returned by {@link #getToken()}.
 */
public class UnexpectedToken<D, T> extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    private final Token<D, T> token;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UnexpectedToken(Token<D, T> token) {
        // No location override, so asError with no argument yields a message without location
        // unless one is passed.
        super("unexpected token: %s", token);
        // The token is formatted before this check, so a null token prints "null" in the text and
        // then throws here.
        this.token = Objects.requireNonNull(token, "token");
    }

    public Token<D, T> getToken() {
        return token;
    }

}
