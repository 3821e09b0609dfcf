package eu.lorbevio.tools.tdom.runtime;

/**
 * Base of the generated visitors: it visits the character data of content that holds character
 * data only.
 */
public abstract class BaseVisitor implements PCDataVisitor
{
	public void visit(TypedElement.UnmixedContent<?, ?> content)
	{
		// Converts the content with toPCData and visits that character data instead.
		visit(content.toPCData());
	}
}
