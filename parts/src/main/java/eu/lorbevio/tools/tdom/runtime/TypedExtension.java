package eu.lorbevio.tools.tdom.runtime;

/**
 * Base of the custom data that a document model hands through parsing, decoding and encoding
 * to every element it builds; null stands for the default, empty extension.
 */
public abstract class TypedExtension
{
}
