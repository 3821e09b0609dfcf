package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedExtension;

/**
 * Base class for processing-specific extension data passed along when
 * parsing, encoding and decoding elements of this content model.
 */
public abstract class Extension extends TypedExtension
{
}
