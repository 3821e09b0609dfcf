package eu.lorbevio.tools.tdom.runtime;

/**
 * A node that is part of the content proper of an element: an element or character data, as
 * opposed to the ethereals (comments, processing instructions) around them.
 * 
 * @param <X> the extension type of the document model
 */
public abstract class TypedSubstantial<X> extends TypedContent<X>
{
}
