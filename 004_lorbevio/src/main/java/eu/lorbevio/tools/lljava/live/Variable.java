package eu.lorbevio.tools.lljava.live;

/**
 * A variable of the generated code: a local variable, or a virtual one that stands for code
 * loading a value. Contexts make variables through {@link VariableContext}.
 */
public interface Variable
{
}
