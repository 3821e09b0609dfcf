package eu.lorbevio.tools.format.spi;

import eu.lorbevio.tools.annotations.Opt;

import java.util.Arrays;

/**
 * This class is the supposed entry point for clients that use the
 * {@link FormatClient} interface.
 *
 * The generic parameter {@code F} refers to the *representation type* for the
 * generated formatted text.
 */
public class FormatServer<F> extends FormatProxy<F> {

    // ===============================================================================================
    // Constructors

    public FormatServer(FormatProvider<F> baseServer) {
        super(baseServer);
    }

    // ===============================================================================================
    // Public API

    // ---------------------------------------------------------------------------------------------
    // Format methods for Formatable values
    // ---------------------------------------------------------------------------------------------

    public F format(@Opt Object formatable) {
        // Clients get this server, so nested formatting keeps subclass overrides. Any other value,
        // null included, becomes its String.valueOf text.
        if (formatable instanceof FormatClient fmt) {
            return fmt.format(this);
        } else {
            return literal(String.valueOf(formatable));
        }
    }

    @SafeVarargs
    public final F append(F... objs) {
        return append(Arrays.asList(objs));
    }

    /**
     * Combines a bunch of formatted objects.
     */
    @SafeVarargs
    public final F beside(F... objs) {
        return beside(Arrays.asList(objs));
    }

    /**
     * Combines a bunch of formatted objects.
     */
    @SafeVarargs
    public final F beneath(F... objs) {
        return beneath(Arrays.asList(objs));
    }

    /**
     * Combines a bunch of formatted objects.
     */
    @SafeVarargs
    public final F line(F... objs) {
        return line(Arrays.asList(objs));
    }

    /**
     * Combines a bunch of formatted objects.
     */
    @SafeVarargs
    public final F block(F... objs) {
        return block(Arrays.asList(objs));
    }

}
