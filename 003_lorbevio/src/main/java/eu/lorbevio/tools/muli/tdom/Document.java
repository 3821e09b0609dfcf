/*
 * Common base of the muli documents, each bound to the single DTD instance.
 */
package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * A document of the muli model.
 */
@User
public abstract class Document extends TypedDocument<Element, Extension> implements Visitable<Visitor>
{
	protected Document()
	{
		super(DTD.dtd);
	}
}
