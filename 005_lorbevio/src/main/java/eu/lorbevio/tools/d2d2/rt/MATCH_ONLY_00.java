package eu.lorbevio.tools.d2d2.rt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the visitors of the parsing runtime (see {@link SinglePhase_rt}). {@link #match(Object)}
 * calls the {@code action} method whose parameter type is the object's class, or else the
 * nearest superclass. {@link #fieldFlags} tell which fields are descended into; by default all.
 */
public abstract class MATCH_ONLY_00 {

    /** One flag a descended field, indexed as the subclasses name them. */
    protected boolean[] fieldFlags = new boolean[16];

    /**
     * Holds the action per object class, null included, so each class is searched once. Being a
     * plain HashMap, it ties a visitor to one thread at a time.
     */
    private final Map<Class<?>, Method> actions = new HashMap<Class<?>, Method>();

    /**
     * collectFlags runs inside this constructor, before any subclass field initializer or
     * constructor body. So it must not rely on subclass fields. fieldFlags is already allocated by
     * then.
     */
    protected MATCH_ONLY_00() {
        collectFlags();
    }

    protected abstract int getKey();

    protected abstract Class getLowestGeneratedClass();

    protected abstract void collectFlags();

    /** Sets the flags of all the fields that the action methods descend into. */
    protected void collectFlags_action() {
        // All 16 flags become true, so every field is descended into unless a subclass clears
        // some.
        java.util.Arrays.fill(fieldFlags, true);
    }

    public void match(Object o) {
        if (o == null) {
            return;
        }
        Method m = findAction(o.getClass());
        if (m == null) {
            return;
        }
        // An action's runtime exceptions and errors reach the caller unwrapped; checked ones come
        // wrapped in IllegalStateException.
        try {
            m.invoke(this, o);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Method findAction(Class<?> type) {
        if (actions.containsKey(type)) {
            return actions.get(type);
        }
        Method found = null;
        // The object's class is tried against the whole visitor hierarchy before its superclass
        // is. Interfaces are never searched.
        for (Class<?> t = type; t != null && found == null; t = t.getSuperclass()) {
            for (Class<?> v = getClass(); v != null && found == null; v = v.getSuperclass()) {
                try {
                    found = v.getDeclaredMethod("action", t);
                } catch (NoSuchMethodException e) {
                    // try the superclass of the visitor, then of the object
                }
            }
        }
        if (found != null) {
            // Needed for non-public action methods, which getDeclaredMethod returns too.
            found.setAccessible(true);
        }
        actions.put(type, found);
        return found;
    }

    /**
     * Members are visited in list order; match skips those without an action.
     */
    public void descend_ResultContainer$sequ(ResultContainer variable) {
        for (Udom u : variable.get_sequ()) {
            match(u);
        }
    }
}
