package eu.lorbevio.alea.sema;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.tools.annotations.ImpossibleError;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Base for expression analyses producing results of type R; each analysis runs in a context
 * carrying variable bindings.
 */
public abstract class Analyzer<R> {

    // ============================================================
    // abstract base class
    // ============================================================

    protected abstract class AbstractContext<A, C extends AbstractContext> extends Absy.Visitor implements Cloneable {

        /**
         * Value stored into result when a critical message is received through receive().
         */
        private final R errorResult;
        protected R result;
        private Map<Data.Variable, A> bindings;

        protected AbstractContext(Map<Data.Variable, A> bindings, R errorResult) {
            // Copies the map so the caller's map is never modified by this context.
            this.bindings = new HashMap<>(bindings);
            this.errorResult = errorResult;
        }

        protected R getErrorResult() {
            return errorResult;
        }

        @SuppressWarnings("unchecked")
        protected C with(Data.Variable variable, A value) {
            // Extends a copy of this context with one more binding; this context's own bindings
            // are left untouched.
            return (C) clone().detach(variable, value);
        }

        @Override
        protected AbstractContext clone() {
            try {
                // A shallow clone shares the bindings map with the original, which is why detach
                // replaces it before writing.
                return (AbstractContext) super.clone();
            } catch (CloneNotSupportedException inconceivable) {
                throw new ImpossibleError();
            }
        }

        /**
         * Detach the bindings table before adding the given one.
         *
         * @param variable
         * @param value
         */
        private AbstractContext detach(Data.Variable variable, A value) {
            // Replacing the map before put keeps the clone's new binding out of the original
            // context.
            bindings = new HashMap<>(bindings);
            bindings.put(variable, value);
            return this;
        }

        @Opt
        protected A lookup(Data.Variable variable) {
            // Returns null when the variable is unbound.
            return bindings.get(variable);
        }

        protected Set<Data.Variable> getBoundVariables() {
            // Returns a copy, so callers may modify it freely.
            return new HashSet<>(bindings.keySet());
        }


        protected R analyze(Absy.Expression e) {
            // The visitor action for the expression stores its outcome in result, which is read
            // back right after.
            match(e);
            return result;
        }

        /**
         * Notifies the receiver about an error during computation, without giving any location
         * for the message.
         *
         * @param template    message template (a format string for {@link String#format(String,
         *                    Object...)}, with the arguments)
         * @param contentArgs actual arguments (there must be as many elements as there are place
         *                    holders in the <var>template</var> string)
         */
        @Deprecated
        protected void error(String template, Object... contentArgs) {
            error(null, template, contentArgs);
        }

        /**
         * Notifies the receiver about an error during computation.
         *
         * @param location    location of the message
         * @param template    message template (a format string for {@link String#format(String,
         *                    Object...)}, with the arguments)
         * @param contentArgs actual arguments (there must be as many elements as there are place
         *                    holders in the <var>template</var> string)
         */
        protected void error(@Opt Location<Absy.DocumentId> location, String template, Object... contentArgs) {
            // Throws NullPointerException if no message receiver has been set. This always resets
            // result to the error value.
            err.receive(SimpleMessage.error(location, template, contentArgs));
            result = errorResult;
        }

        protected void receive(SimpleMessage<Absy.DocumentId> message) {
            err.receive(message);
            if (message.isCritical()) result = errorResult;
        }
    }

    // ============================================================
    // class Analyzer<R>
    // ============================================================

    private MessageReceiver<? super SimpleMessage<Absy.DocumentId>> err;

    protected final Library library;

    protected Analyzer(Library library) {
        // The library is required; construction fails on null.
        this.library = Objects.requireNonNull(library, "library");
    }

    public void setMessageReceiver(MessageReceiver<? super SimpleMessage<Absy.DocumentId>> err) {
        this.err = Objects.requireNonNull(err, "err");
    }


    ////////////////////
    // run

    public R analyze(Absy.Expression expression) {
        // Every top-level analysis starts from a fresh context with no bindings.
        return newContext().analyze(expression);
    }

    protected abstract AbstractContext<?, ?> newContext();


}
