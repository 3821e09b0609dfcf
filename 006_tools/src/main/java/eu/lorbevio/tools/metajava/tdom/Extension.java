/*
 * Declares an abstract extension type that inherits TypedExtension unchanged.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

public abstract class Extension extends TypedExtension {

}
