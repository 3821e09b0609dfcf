/*
 * Declares an abstract subtype of TypedExtension that adds no members of its own.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

public abstract class Extension extends TypedExtension {

}
