package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

/**
 * Unlike its siblings this class stores both fields without null checks.
 */
public class UndefinedSelection extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    /** The Select expression wherein the selector could not be resolved. */
    private final Absy.Select     expression;

    /**
     * The type that does not seem to support the selector. Note that the selector may be defined for
     * <em>some</em> types; but not for this particular type.
     */
    private final Data.Type       sourceType;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UndefinedSelection(Absy.Select sel, Data.Type sourceType) {
        // The text puts a dot before the selector, so selector "x" prints as "undefined selection:
        // .x".
        super("undefined selection: .%s", sel.get_selector());
        // A null sel already fails in the super call above; sourceType may be null.
        this.expression = sel;
        this.sourceType = sourceType;
    }

    public Absy.Select getExpression() {
        return expression;
    }

    public Data.Type getSourceType() {
        return sourceType;
    }

    @Override
    @Opt
    protected Location<Absy.DocumentId> getLocation() {
        // Uses the Select node's location, which may be null.
        return expression.get_location();
    }

}
