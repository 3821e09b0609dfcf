package eu.lorbevio.tools.lljava.live;

/**
 * Makes labels and places them in the code under generation.
 */
public interface LabelContext
{
    /** A label not yet placed; jumps to it may be generated before it is inserted. */
    Label createLabel();

    /** Places the label at the current position of the code. */
    void insert( Label label );
}
