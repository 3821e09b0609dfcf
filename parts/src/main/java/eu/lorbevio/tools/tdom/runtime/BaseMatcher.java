package eu.lorbevio.tools.tdom.runtime;

/**
 * Base of the generated matchers: a matcher calls an action for each node it is given to
 * match; this class handles character data.
 */
public abstract class BaseMatcher
{
	/** The action for character data. */
	protected abstract void action(TypedPCData data);

	public void match(TypedPCData data)
	{
		// match only hands the data to the subclass's action.
		action(data);
	}
}
