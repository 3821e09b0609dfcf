package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

/**
 * Custom data handed to every element of the muli model while it is read; null stands for none.
 */
public abstract class Extension extends TypedExtension
{
}
