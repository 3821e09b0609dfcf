package eu.lorbevio.tools.lljava.live;

/**
 * A facet of a {@link CompilationContext}; it adds no operations of its own yet.
 */
public interface SubMethodsContext<C extends SubMethodsContext<C>>
{
}
