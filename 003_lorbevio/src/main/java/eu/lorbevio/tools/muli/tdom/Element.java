package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * Common base of the elements of the muli model (multi-lingual text catalogs): an entry holds
 * the texts of one key, one text per language.
 */
@User
public abstract class Element extends TypedElement<Element, Extension>
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Character data of content that holds character data only.
	 */
	@User
	public static class UnmixedContent
		extends TypedElement.UnmixedContent<Element, Extension>
		implements Matchable<BaseMatcher>, Visitable<Visitor>
	{
		public UnmixedContent(String pcdata)
		{
			super(pcdata);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher)
		{
			// Character data is matched as TypedPCData.
			matcher.match(toPCData());
		}
	}

	Element(NamespaceName name)
	{
		super(name);
	}

	Element(org.w3c.dom.Element e)
	{
		super(e);
	}

	/** All character data below this element, in document order. */
	@Override
	@User
	public String getDeepPCData()
	{
		// Only character data is collected; the default Visitor walk reaches it below elements,
		// and attributes add nothing.
		final StringBuilder buf = new StringBuilder();
		new Visitor()
		{
			@Override
			public void visit(TypedPCData pcdata)
			{
				buf.append(pcdata.pcdata);
			}
		}.visit(this);
		return buf.toString();
	}

	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// Lists the two concrete elements of the model.
		return new TypedDTD.AbstractElementInfo(null, Element.class,
			Element_entry.getInterfaceInfo(),
			Element_text.getInterfaceInfo());
	}
}
