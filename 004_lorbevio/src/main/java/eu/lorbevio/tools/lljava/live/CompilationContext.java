/*
 * Joins the block, invocation, environment, state, sub-method and tracing contexts into one
 * code-generation interface. Its default helpers build loops, evaluated blocks and varargs arrays
 * out of the label, branch, load and store operations those contexts supply.
 */
package eu.lorbevio.tools.lljava.live;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public interface CompilationContext<C extends CompilationContext<C>>
        extends BlockContext<C>, InvocationContext<C>, EnvironmentContext<C>,
                StateContext<C>, SubMethodsContext<C>, TracingContext
{
    void addInterface(Class<?> superType);

    /**
     * Adapts a Runnable to a Consumer that ignores its argument, so the Runnable overloads can
     * reuse the Consumer ones.
     */
    static Consumer<Object> lift( Runnable runnable )
    {
        return x -> runnable.run();
    }

    default void whileNonZero( Runnable test, Runnable iteration )
    {
        // The jump to post runs the test before the first pass, so the body may run zero times.
        // After each pass the test's value is checked again, and any non-zero value jumps back to
        // body.
        Label body = createLabel();
        Label post = createLabel();
        branch( post );
        insert( body );
        iteration.run();
        insert( post );
        test.run();
        branchIfNonZero( body );
    }

    /**
     * @return an empty, immutable list
     */
    default List<Variable> list()
    {
        return Collections.emptyList();
    }

    /**
     * @return an singleton, immutable list
     */
    default List<Variable> list( Variable variable )
    {
        return Collections.singletonList( variable );
    }

    /**
     * @return an immutable list backed by the given array
     */
    default List<Variable> list( Variable... variables )
    {
        return Arrays.asList( variables );
    }

    default void eval( List<Variable> symbols, Class<?> type, Runnable body )
    {
        eval( symbols, createLocalVariable( type ), lift( body ) );
    }

    /**
     * A fresh local variable of the given type holds the block's result.
     */
    default void eval( List<Variable> symbols, Class<?> type, Consumer<? super C> body )
    {
        eval( symbols, createLocalVariable( type ), body );
    }

    default void eval( List<Variable> symbols, Variable var, Runnable body )
    {
        eval( symbols, var, lift( body ) );
    }

    default void eval( List<Variable> symbols, Variable var, Consumer<? super C> body )
    {
        // The result variable is passed to block as a one-element list, and loading it afterwards
        // leaves the value on the stack.
        block( symbols, list( var ), body );
        load( var );
    }

    default void loadVarargs( Class<?> componentType, Variable... symbols )
    {
        loadVarargs( componentType, Arrays.asList( symbols ) );
    }

    default void loadVarargs( Class<?> componentType, List<? extends Variable> symbols )
    {
        // Pushes the length and allocates the array, so the array reference is on the stack before
        // the loop starts.
        load( symbols.size() );
        newArray( componentType );

        int idx = 0;
        for( Variable symbol : symbols )
        {
            // Each element duplicates the array reference, because storeArray consumes reference,
            // index and value. For two symbols the indices are 0 and 1, and the array stays on the
            // stack at the end.
            dup();
            load( idx++ );
            load( symbol );
            storeArray();
        }
    }

    default Class<?> getType( Variable var )
    {
        throw new Error("IMPLEMENT ME");
    }

    /**
     * Generate a unique <code>switch</code> statement over the keys of <code>cases</code>,
     * with <code>dflt</code> as the default body.
     */
    @Override
    void switchUnique(Map<Integer, Runnable> cases, Runnable dflt);
}
