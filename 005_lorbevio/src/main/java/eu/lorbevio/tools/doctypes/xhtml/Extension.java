package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedExtension;

/**
 * Extension data handed through parsing and decoding of XHTML documents; subclasses add what
 * an application needs.
 */
@User
public abstract class Extension extends TypedExtension
{
}
