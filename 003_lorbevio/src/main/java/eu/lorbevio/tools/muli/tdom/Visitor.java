package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Default walk over a muli document: each visit method visits the attributes and then the
 * content of its node, in document order. A subclass overrides the methods of the nodes it
 * handles and calls the superclass method to go on below them.
 */
@User
public class Visitor extends BaseVisitor implements PCDataVisitor
{
	/** Character data is ignored. */
	@Override
	public void visit(TypedPCData data)
	{
	}

	/** Calls the overload of the node's own class. */
	public void visit(Visitable<? super Visitor> node)
	{
		// Double dispatch: the node calls back the overload of its own class.
		node.host(this);
	}

	@User
	public void visit(Document_entry document)
	{
		visit(document.getDocumentElement());
	}

	@User
	public void visit(Element_entry e)
	{
		// Attributes come before children, and key before lang.
		visit(e.readAttr_key());
		visit(e.readAttr_lang());
		for (Element_text child : e.elems_1_text)
			visit(child);
	}

	@User
	public void visit(Element_text e)
	{
		visit(e.readAttr_lang());
		for (int i = 0, n = e.content.size(); i < n; i++)
			visit(e.content.get(i));
	}

	public void visit(Element.UnmixedContent content)
	{
		// The cast selects the runtime's overload for UnmixedContent, so this call does not land
		// here again.
		visit((TypedElement.UnmixedContent<?, ?>) content);
	}

	/** An attribute has nothing below it. */
	@User
	public void visit(Element_entry.Attr_key attr)
	{
	}

	@User
	public void visit(Element_entry.Attr_lang attr)
	{
	}

	@User
	public void visit(Element_text.Attr_lang attr)
	{
	}
}
