/*
 * Flags a switch whose head has a type it cannot switch on, and keeps both the switch node and
 * that type. The type object itself is the format argument, so toString gives "invalid switch on
 * type: " followed by the type's string form.
 */
package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.message.Location;

import java.util.Objects;

public abstract class InvalidSwitch<E extends Absy.Switch> extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    private final E         expr;
    private final Data.Type headType;

    ////////////////////////////////////////////////////////////////
    // constructor

    public InvalidSwitch(E s, Data.Type type) {
        super("invalid switch on type: %s", type);
        this.expr = Objects.requireNonNull(s, "expr");
        this.headType = Objects.requireNonNull(type, "headType");
    }

    public E getExpression() {
        return expr;
    }

    public Data.Type getHeadType() {
        return headType;
    }

    /**
     * Replaces the null default, so the no-argument asError(), asWarning() and asHint() attach
     * this switch's own location.
     */
    @Override
    protected Location<Absy.DocumentId> getLocation() {
        return expr.get_location();
    }

}
