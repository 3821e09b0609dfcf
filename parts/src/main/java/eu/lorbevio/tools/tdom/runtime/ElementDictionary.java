package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;

import java.util.HashMap;
import java.util.Map;

/**
 * The elements of a typed document that have an ID, by their ID.
 */
public class ElementDictionary<E>
{
	private final Map<String, E> byId = new HashMap<>();

	/** Adds the element if it is {@link Identifiable} and its ID is specified. */
	public void addIfIdentifiable(E element)
	{
		// A later element with the same ID replaces the earlier one. Elements with no ID specified
		// are not kept.
		if (element instanceof Identifiable i && i.getId() != null)
			byId.put(i.getId(), element);
	}

	/** The element of the given ID, null if there is none. */
	public @Opt E get(String id)
	{
		return byId.get(id);
	}
}
