/*
 * Abstract base of the typed documents here, fixing their element, extension and visitor types.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * The TDOM base class <code>eu.lorbevio.tools.xslt.tdom.Document</code>.
 */
@User
public abstract class Document
	extends TypedDocument<Element, Extension>
	implements Visitable <Visitor>
{

	/**
	 * Every subclass is tied to the shared DTD.dtd instance.
	 */
	protected Document() {super(DTD.dtd);}

}
