package eu.lorbevio.tools.d2d2.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the visitors of the definition model (see {@link Match}): {@link #match(Object)}
 * calls the {@code action} method of the visitor whose parameter type is the object's class, or
 * else the nearest superclass; objects without one (and null) are passed over.
 */
public abstract class MATCH_ONLY_00 {

  /**
   * Holds the action per object class, null included, so each class is searched once. containsKey
   * tells a cached null apart from a class not yet looked up.
   */
  private final Map<Class<?>, Method> actions = new HashMap<Class<?>, Method>();

  /** When true, every step of the visit is printed to standard error. */
  public boolean trace = false;

  public void match(Object o) {
    if (o == null) {
      return;
    }
    Method m = findAction(o.getClass());
    if (m == null) {
      return;
    }
    // Exceptions thrown by an action reach the caller unwrapped; only checked ones come wrapped in
    // IllegalStateException.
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
    // The object's class is tried against the visitor and all its superclasses before the object's
    // superclass is. So an action for the exact class anywhere in the visitor hierarchy beats one
    // for a superclass. Interfaces are never searched.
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
      // getDeclaredMethod also returns non-public actions, and invoke would refuse those without
      // this.
      found.setAccessible(true);
    }
    actions.put(type, found);
    return found;
  }

  /**
   * o is dereferenced only while trace is true.
   */
  protected void _visitor_trace(Object o, String step) {
    if (trace) {
      System.err.println(step + " " + o.getClass().getSimpleName() + " " + o);
    }
  }

  public void descend_Perm$on(Perm o) {
    o.descend_on(this);
  }

  public void descend_Alt$on(Alt o) {
    for (Expression e : o.get_on()) {
      match(e);
    }
  }

  public void descend_Seq$on(Seq o) {
    for (Expression e : o.get_on()) {
      match(e);
    }
  }
}
