package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

/**
 * Ties the elements of the d2d2 definition model to the typed runtime.
 */
public abstract class Extension extends TypedExtension
{
}
