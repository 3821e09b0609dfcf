package eu.lorbevio.alea.diag;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;

import java.util.Objects;
import java.util.Set;

/**
 * Keeps the unresolved application and the function ids visible there, for instance to suggest
 * alternatives.
 */
public class UndefinedFunction extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    /** The function Apply expression wherein the symbol could not be resolved. */
    private final Absy.Apply            application;

    /**
     * The set of symbols that were visible in the local context where the symbol could not be
     * resolved.
     */
    private final Set<Data.FunctionId>  context;

    ////////////////////////////////////////////////////////////////
    // constructor

    public UndefinedFunction(Absy.Apply appl, Set<Data.FunctionId> context) {
        // appl is dereferenced before its null check, so a null appl throws without the
        // "application" label.
        super("undefined function: %s", appl.get_function());
        this.application = Objects.requireNonNull(appl, "application");
        this.context = Objects.requireNonNull(context, "context");
    }

    public Absy.Apply getApplication() {
        return application;
    }

    public Set<Data.FunctionId> getContext() {
        return context;
    }

    @Override
    @Opt
    protected Location<Absy.DocumentId> getLocation() {
        // The location is the application node's own and may be null, as @Opt allows.
        return application.get_location();
    }

}
