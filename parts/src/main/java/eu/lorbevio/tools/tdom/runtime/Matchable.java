package eu.lorbevio.tools.tdom.runtime;

/**
 * A node that a matcher of type M can match: identify calls back the matcher's action for the
 * node's own class.
 */
public interface Matchable<M>
{
	/**
	 * Implementations call the matcher's action for their own class.
	 */
	void identify(M matcher);
}
