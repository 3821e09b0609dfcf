package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

import java.util.Set;

/**
 * Neither field is null-checked; ref is dereferenced in the super call, so only bindings may be
 * null.
 */
public class UndefinedVariable extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    /** The reference wherein the symbol could not be resolved. */
    private final Absy.Reference         reference;

    /**
     * The set of symbols that were visible in the local context where the symbol could not be
     * resolved.
     */
    private final Set<Data.Variable>     bindings;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UndefinedVariable(Absy.Reference ref, Set<Data.Variable> bindings) {
        // The text shows the reference source, not a resolved variable.
        super("undefined variable: %s", ref.get_source());
        this.reference = ref;
        this.bindings = bindings;
    }

    public Absy.Reference getReference() {
        return reference;
    }

    public Set<Data.Variable> getBindings() {
        return bindings;
    }

    @Override
    @Opt
    protected Location<Absy.DocumentId> getLocation() {
        // Uses the reference node's location, which may be null.
        return reference.get_location();
    }

}
