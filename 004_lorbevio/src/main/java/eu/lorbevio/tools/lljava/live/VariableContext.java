package eu.lorbevio.tools.lljava.live;

/**
 * Makes the variables of a method under generation.
 */
public interface VariableContext
{
    /** A new local variable of the given type. */
    Variable createLocalVariable( Class<?> type );

    /** A variable of the given type that is not stored anywhere: loading it runs load. */
    Variable createVirtualVariable( Class<?> type, Runnable load );
}
