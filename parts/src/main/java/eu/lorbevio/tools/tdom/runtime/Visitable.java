package eu.lorbevio.tools.tdom.runtime;

/**
 * A node that a visitor of type V can visit: host calls back the visitor's overload for the
 * node's own class (double dispatch).
 */
public interface Visitable<V>
{
	/**
	 * Returns nothing, so any result of the visit stays in the visitor.
	 */
	void host(V visitor);
}
