package eu.lorbevio.tools.tdom.runtime;

import java.util.List;

/**
 * A choice of the content model of an element; the generated subclasses are its alternatives.
 * 
 * @param <X> the extension type of the document model
 */
public abstract class TypedChoice<X> extends TypedSubstantial<X>
{
	/** The alternative this node is, counted from 0. */
	protected final int altIndex;

	/**
	 * The alternative number is fixed at construction and also serves as the tag index written
	 * before the node.
	 */
	protected TypedChoice(int altIndex)
	{
		this.altIndex = altIndex;
	}

	/** The alternative this node is. */
	@Override
	public int getTagIndex()
	{
		return altIndex;
	}

	/** Adds the content of this alternative, in document order, to the list. */
	public abstract void __dumpElementSnapshot(List<TypedSubstantial<X>> list);
}
