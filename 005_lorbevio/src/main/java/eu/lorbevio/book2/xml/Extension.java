package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.runtime.TypedExtension;

/**
 * Default extension type used by the element classes of this package
 * (see {@link TypedExtension}).
 */
public abstract class Extension extends TypedExtension {
}
