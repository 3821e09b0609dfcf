package eu.lorbevio.tools.format.spi;

import java.util.List;

/**
 * A *format provider* is the implementation of the fragments that are used by
 * the {@link FormatClient}s. This interface defines what operations are
 * supported: the implementation must be able to process all of these
 * methods.
 *
 * @param <F>
 *            the *representation type* for the generated formatted text.
 */
public interface FormatProvider<F> {

    // ---------------------------------------------------------------------------------------------
    // Basic formatters
    // ---------------------------------------------------------------------------------------------

    /**
     * Turns an atomic string into a formatted object.
     */
    F literal(String text);

    /**
     * Turns a computed number of spaces into a formatted object.
     */
    F space(int nrOfSpaces);

    // ---------------------------------------------------------------------------------------------
    // Creating combined formatters
    // ---------------------------------------------------------------------------------------------
    /**
     * Combines a bunch of formatted objects.
     */
    F append(List<? extends F> objs);

    /**
     * Combines a bunch of formatted objects.
     */
    F beside(List<? extends F> objs);

    /**
     * Combines a bunch of formatted objects.
     */
    F beneath(List<? extends F> objs);

    /**
     * Combines a bunch of formatted objects.
     */
    F line(List<? extends F> objs);

    /**
     * Combines a bunch of formatted objects.
     */
    F block(List<? extends F> objs);

}
