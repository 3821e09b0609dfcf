package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Base of the matchers of the muli model: one action a node class, each doing nothing.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{
	/**
	 * Subclasses override the actions of the node classes they handle; the rest do nothing.
	 */
	@Override
	@User
	protected void action(TypedPCData data)
	{
	}

	@User
	protected void action(Element element)
	{
	}

	@User
	protected void action(Element_entry element)
	{
	}

	@User
	protected void action(Element_text element)
	{
	}
}
