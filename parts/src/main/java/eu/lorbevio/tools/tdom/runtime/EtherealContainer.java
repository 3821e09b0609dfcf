package eu.lorbevio.tools.tdom.runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * The ethereals that follow a node, up to the next node.
 */
public final class EtherealContainer
{
	@SuppressWarnings("rawtypes")
	private final List trailing = new ArrayList();

	/** The live list of the ethereals, as {@link TypedEthereal}s. */
	@SuppressWarnings("rawtypes")
	public List getTrailingEthereals()
	{
		// The list itself, not a copy: changes by the caller change the container.
		return trailing;
	}
}
