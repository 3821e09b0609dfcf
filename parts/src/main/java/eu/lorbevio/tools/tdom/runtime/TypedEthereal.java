package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.util2.SAXEventStream;

/**
 * A comment or processing instruction that stood between the nodes of a typed document; it is
 * kept with the node it followed or preceded.
 */
public class TypedEthereal implements TypedNode.Ethereal
{
	/**
	 * The event this ethereal was made from; the constructor takes it as given and never replaces
	 * it.
	 */
	private final SAXEventStream.EtherealObject event;

	public TypedEthereal(SAXEventStream.EtherealObject event)
	{
		this.event = event;
	}

	/** The event as the stream delivered it. */
	public SAXEventStream.EtherealObject getEvent()
	{
		return event;
	}

	@Override
	public String toString()
	{
		// String.valueOf gives "null" for a null event instead of throwing.
		return String.valueOf(event);
	}
}
