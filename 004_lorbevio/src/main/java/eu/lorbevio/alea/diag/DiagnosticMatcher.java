package eu.lorbevio.alea.diag;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Collects dynamic responses to {@link Diagnostic}s based on their classes.
 *
 * <p>Responses to specific classes of Diagnostics can be registered; method
 * {@link #apply(Object, Diagnostic)}
 * executes the response for a specific {@code Diagnostic}-instance by fetching
 * one of the following responses:
 *
 * <ol>
 * <li>The response associated to the exact class of the {@code Diagnostic}.</li>
 * <li>Otherwise, the response associated to the most specific super-class of this class.</li>
 * <li>Otherwise, the response explicitly associated with {@code Diagnostic.class} itself.</li>
 * </ol>
 */
public class DiagnosticMatcher<C, R> {
    ////////////////////////////////////////////////////////////////
    // fields

    private final Map<Class<? extends Diagnostic>, BiFunction<? super C, ? super Diagnostic, ? extends R>> responses;

    ////////////////////////////////////////////////////////////////
    // constructors

    public DiagnosticMatcher() {
        // Not synchronized; apply writes cached lookups into this map, so concurrent use needs
        // outside locking.
        responses = new HashMap<>();
    }

    /**
     * Register the given action to the class of {@link Diagnostic}.
     * */
    public <D extends Diagnostic> void put(Class<D> cls,
            BiFunction<? super C, ? super D, ? extends R> action) {
        // The cast is unchecked, but apply only passes diagnostics assignable to the registered
        // key class; a cached subclass entry reuses the same action.
        @SuppressWarnings("unchecked")
        BiFunction<? super C, ? super Diagnostic, ? extends R> a = (BiFunction<? super C, ? super Diagnostic, ? extends R>) action;
        // A later put for the same class replaces the earlier action; previously cached subclass
        // lookups are not cleared and keep the old choice.
        responses.put(cls, a);
    }

    public R apply(C context, Diagnostic diagnostic) {
        // Lookup uses the runtime class, so a subclass without its own entry falls back to its
        // nearest registered superclass.
        Class<? extends Diagnostic> dcls = diagnostic.getClass();
        // look up the response for the most specific registered superclass and cache it
        BiFunction<? super C, ? super Diagnostic, ? extends R> function =
                responses.computeIfAbsent(dcls, new Function<Class<? extends Diagnostic>, BiFunction<? super C, ? super Diagnostic, ? extends R>>() {
                    @Override
                    public BiFunction<? super C, ? super Diagnostic, ? extends R> apply(Class<? extends Diagnostic> key) {
                        Class<? extends Diagnostic> selected = null;
                        BiFunction<? super C, ? super Diagnostic, ? extends R> result = null;
                        for (Entry<Class<? extends Diagnostic>, BiFunction<? super C, ? super Diagnostic, ? extends R>> e : responses.entrySet()) {
                            // Among registered supertypes the most specific one wins: a key
                            // replaces the current pick when the key is a subtype of it, so
                            // Diagnostic.class loses to any narrower registered class.
                            if (e.getKey().isAssignableFrom(dcls)) {
                                // once a key assigns some value, it has to replace the previous or null
                                if (selected == null || selected.isAssignableFrom(e.getKey())) {
                                    selected = e.getKey();
                                    result = e.getValue();
                                }
                            }
                        }
                        // A null result is not stored by computeIfAbsent, so an unmatched class is
                        // searched again on every call.
                        return result;
                    }
                });
        if (function != null) {
            return function.apply(context, diagnostic);
        } else {
            // Thrown only when no registered class, not even Diagnostic.class, covers the
            // diagnostic.
            throw new IllegalArgumentException("" + diagnostic);
        }
    }
}
