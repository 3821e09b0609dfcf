package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.runtime.TypedDocument;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Common base of the documents of the d2d2 definition model; binds each to the DTD singleton.
 */
public abstract class Document extends TypedDocument<Element, Extension> implements Visitable<Visitor>
{
	protected Document()
	{
		super(DTD.dtd);
	}
}
