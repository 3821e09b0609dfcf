package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Walks a muli document in phases. Each node runs every phase in turn; in the phase that
 * descends (set by {@link #setPhases}) its attributes and content are matched, and in a
 * generalizing phase the node is also handed on as an {@link Element}. By default there is one
 * phase, which generalizes and descends.
 */
@User
public class Matcher extends BaseMatcher
{
	private int descendAt = 0;

	/**
	 * By default there is one phase, 0, which generalizes and descends.
	 */
	private boolean[] generalize = new boolean[] { true };

	/**
	 * @param descendAt the phase that descends into attributes and content
	 * @param generalize for each phase, whether it hands the node on as an Element too
	 */
	@User
	protected void setPhases(int descendAt, boolean... generalize)
	{
		// descendAt must name an existing phase. setPhases(1, false, true) gives two phases and
		// descends in the second.
		if (descendAt < 0 || descendAt >= generalize.length)
			throw new IndexOutOfBoundsException("no phase " + descendAt);
		this.descendAt = descendAt;
		// Copied, so later changes to the caller's array leave the phases as set.
		this.generalize = generalize.clone();
	}

	@User
	public void match(Matchable<? super Matcher> node)
	{
		node.identify(this);
	}

	@Override
	protected void action(TypedPCData node)
	{
		// Every phase runs in turn for each node.
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, TypedPCData node)
	{
	}

	@Override
	protected void action(Element node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element node)
	{
	}

	@Override
	protected void action(Element_entry node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_entry node)
	{
		// Generalizing comes before descending, so the Element overload sees the node before its
		// content.
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			match(node.readAttr_key());
			match(node.readAttr_lang());
			// Key, then lang, then the texts: document order.
			for (Element_text child : node.elems_1_text)
				match(child);
		}
	}

	@Override
	protected void action(Element_text node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_text node)
	{
		if (generalize)
			phase(phase, generalize, descend, (Element) node);
		if (descend) {
			match(node.readAttr_lang());
			for (int i = 0, n = node.content.size(); i < n; i++)
				match(node.content.get(i));
		}
	}

	/** Attributes are leaves: their phases match nothing below them. */
	@User
	protected void action(Element_entry.Attr_key node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_entry.Attr_key node)
	{
	}

	@User
	protected void action(Element_entry.Attr_lang node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_entry.Attr_lang node)
	{
	}

	@User
	protected void action(Element_text.Attr_lang node)
	{
		for (int i = 0; i < generalize.length; i++)
			phase(i, generalize[i], descendAt == i, node);
	}

	@User
	protected void phase(int phase, boolean generalize, boolean descend, Element_text.Attr_lang node)
	{
	}
}
