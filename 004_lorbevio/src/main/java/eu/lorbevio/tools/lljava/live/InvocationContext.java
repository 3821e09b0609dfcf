package eu.lorbevio.tools.lljava.live;

/**
 * A facet of a {@link CompilationContext}; it adds no operations of its own yet.
 */
public interface InvocationContext<C extends InvocationContext<C>>
{
}
