/*
 * Reports a switch that lacks a case for a key, and keeps the switch and the key; an empty key is
 * shown as an underscore.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.tools.message.Location;

import java.util.Objects;
import java.util.Optional;

public abstract class MissingCase<E extends Absy.Expression, K> extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    private final E            expr;
    private final Optional<K>  key;

    ////////////////////////////////////////////////////////////////
    // constructor

    public MissingCase(E expr, Optional<K> key) {
        // The key is turned into text up front, so a key printing as 7 gives "missing case: 7".
        super("missing case: %s", key.map(Object::toString).orElse("_"));
        this.expr = Objects.requireNonNull(expr, "expr");
        this.key = Objects.requireNonNull(key, "key");
    }

    public Optional<K> getKey() {
        return key;
    }

    public E getExpression() {
        return expr;
    }

    /**
     * Uses the switch's location, so the no-argument asError() and related methods place the
     * message on that switch.
     */
    @Override
    protected Location<Absy.DocumentId> getLocation() {
        return expr.get_location();
    }

}
