/*
 * Adds no members to TypedExtension; it only gives this package its own abstract extension type.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

@SuppressWarnings("all")
public abstract class Extension extends TypedExtension
{

}
