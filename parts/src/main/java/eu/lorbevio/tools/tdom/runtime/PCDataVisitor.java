package eu.lorbevio.tools.tdom.runtime;

/**
 * A visitor that handles character data.
 */
public interface PCDataVisitor
{
	/**
	 * Called with each character data node the visitor reaches.
	 */
	void visit(TypedPCData data);
}
