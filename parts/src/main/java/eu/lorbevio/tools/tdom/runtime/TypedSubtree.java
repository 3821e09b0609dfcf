package eu.lorbevio.tools.tdom.runtime;

import java.util.List;

/**
 * A sequence of the content model of an element that has a node of its own (for example because
 * it is optional or repeated as a whole).
 * 
 * @param <X> the extension type of the document model
 */
public abstract class TypedSubtree<X> extends TypedSubstantial<X>
{
	/** A sequence has no tag; -1 stands for it where tag indexes are written. */
	@Override
	public int getTagIndex()
	{
		// This is the same -1 as character data, so the index alone does not tell the two apart.
		return -1;
	}

	/** Adds the content of this sequence, in document order, to the list. */
	public abstract void __dumpElementSnapshot(List<TypedSubstantial<X>> list);
}
