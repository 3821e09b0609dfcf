package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.PreMessage;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.Objects;

/**
 * Abstract supertype for all Alea diagnostics.
 */
public abstract class Diagnostic implements PreMessage{
    ////////////////////////////////////////////////////////////////
    // fields

    /** Simple format String, not containing argument references. */
    private final String    defaultFormatString;

    /** All the dynamic arguments referenced in the format String. */
    private final Object[]  arguments;

    ////////////////////////////////////////////////////////////////
    // constructor

    protected Diagnostic(String formatString, Object... arguments) {
        // A null format string fails here at construction rather than later when the message is
        // rendered; arguments may be null or empty.
        this.defaultFormatString = Objects.requireNonNull(formatString);
        // The array is stored as passed, so a caller that keeps and mutates it changes the message
        // text.
        this.arguments = arguments;
    }

    ////////////////////////////////////////////////////////////////
    // text and arguments of the PreMessage

    @Override
    public String toString() {
        // With no arguments this yields the format string itself, so a literal percent sign in it
        // must be written as "%%".
        return String.format(defaultFormatString, arguments);
    }

    @Override
    public String getText() {
        // The raw format string is returned unformatted; consumers pair it with getArgs to render
        // it themselves.
        return defaultFormatString;
    }

    @Override
    public Object[] getArgs() {
        return arguments;
    }

    ////////////////////////////////////////////////////////////////
    // optional methods

    /**
     * Returns the source location at which this {@code Diagnostic} occurs, or {@code null} if unknown.
     * 
     * <p>
     * Subtypes of {@code Diagnostic} that have a location override this method.
     */
    @Opt
    protected Location<Absy.DocumentId> getLocation() {
        // Null means no location, which the asError, asWarning and asHint overloads pass straight
        // on to SimpleMessage.
        return null;
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with error-level severity.
     */
    public SimpleMessage<Absy.DocumentId> asError() {
        return asError(getLocation());
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}, and given location.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with error-level severity.
     */
    public <D> SimpleMessage<D> asError(@Opt Location<D> location) {
        // The text "%s" with this object as sole argument is the exact shape that decode
        // recognises; changing it breaks decode.
        return SimpleMessage.error(location, "%s", this);
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with warning-level severity.
     */
    public SimpleMessage<Absy.DocumentId> asWarning() {
        return asWarning(getLocation());
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}, and given location.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with warning-level severity.
     */
    public <D> SimpleMessage<D> asWarning(@Opt Location<D> location) {
        // Same "%s" plus single-argument shape as asError, so decode also recovers warnings.
        return SimpleMessage.warning(location, "%s", this);
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with hint-level severity.
     */
    public SimpleMessage<Absy.DocumentId> asHint() {
        return asHint(getLocation());
    }

    /**
     * Auxiliary method to generate a {@code SimpleMessage} with the given {@code Diagnostic} as embedded
     * {@code PreMessage}, and given location.
     * 
     * This method wraps this {@code Diagnostic} into a {@code SimpleMessage} with hint-level severity.
     */
    public <D> SimpleMessage<D> asHint(@Opt Location<D> location) {
        // Same "%s" plus single-argument shape as asError, so decode also recovers hints.
        return SimpleMessage.hint(location, "%s", this);
    }

    /**
     * Returns the {@link Diagnostic} described by the given {@link SimpleMessage} or {@code null}, if the given
     * {@code SimpleMessage} does not describe a {@code Diagnostic}.
     */
    @Opt
    public static Diagnostic decode(SimpleMessage<?> msg) {
        // Only messages built by asError, asWarning or asHint match; any other text, argument
        // count or argument type yields null.
        if (msg.getText().equals("%s")) {
            Object[] args = msg.getArgs();
            if (args.length == 1) {
                if (args[0] instanceof Diagnostic) { return (Diagnostic) args[0]; }
            }
        }
        return null;
    }


}
