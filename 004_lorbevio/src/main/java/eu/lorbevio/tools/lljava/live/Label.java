package eu.lorbevio.tools.lljava.live;

/**
 * A place in the generated code that jumps target; made by {@link LabelContext#createLabel} and
 * placed by {@link LabelContext#insert}.
 */
public interface Label
{
}
