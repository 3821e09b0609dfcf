package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.tools.message.Location;

import java.util.Objects;
import java.util.Optional;

/**
 * Superclass for unreachable case warning diagnostics, for internal use.
 *
 * @param <E>
 *        Type of the switch expression.
 * @param <K>
 *        Type of the switch key.
 */
public abstract class UnreachableCase<E extends Absy.Expression, K> extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    /** The switch expression in which the unreachable case occurs. */
    private final E            expr;

    /**
     * The key of the unreachable case, or an empty Optional in the case of the unreachable variable
     * case.
     */
    private final Optional<K>  key;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UnreachableCase(E expr, Optional<K> key) {
        // An empty key is printed as "_", matching the variable case.
        super("unreachable case: %s", key.map(Object::toString).orElse("_"));
        this.expr = Objects.requireNonNull(expr, "expr");
        // The key is used in the super call first, so a null key throws without the "key" label.
        this.key = Objects.requireNonNull(key, "key");
    }

    public Optional<K> getKey() {
        return key;
    }

    public E getExpression() {
        return expr;
    }

    @Override
    protected Location<Absy.DocumentId> getLocation() {
        // Reported at the enclosing switch rather than at the unreachable case itself.
        return expr.get_location();
    }

}
