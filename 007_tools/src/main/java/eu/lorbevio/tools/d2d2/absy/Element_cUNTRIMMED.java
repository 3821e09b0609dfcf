package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element class for the empty tag {@code cUNTRIMMED}.
 */
@SuppressWarnings("all")
@User()
public class Element_cUNTRIMMED extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The unique index for the tag {@code cUNTRIMMED} of this element. The tag
	 * index supports fast branching on tags.
	 */
	public final static int TAG_INDEX = 13;

	/**
	 * The official tag name of this element.
	 */
	public final static String TAG_NAME = "cUNTRIMMED";

	/**
	 * These three names are empty strings; the NamespaceName field below carries the tag identity.
	 */
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * The {@code NamespaceName} for the tag {@code cUNTRIMMED} of this element type.
	 */
	public final static NamespaceName name = new NamespaceName("cUNTRIMMED");

	public Element_cUNTRIMMED()
	{
		super(name);
		initAttrs();
		set();
	}

	// construction from DOM (via parser)
	private Element_cUNTRIMMED(org.w3c.dom.Element dom, Extension owner, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		// The owner and listener arguments are dropped; only the DOM node reaches the superclass.
		super(dom);
	}

	Element_cUNTRIMMED(ContentMapping mapping, Extension owner, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		this(Element.extractElement(mapping), owner, listener);
	}

	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public Element_cUNTRIMMED(@Opt Attributes xmlAttrs, TypedSubstantial<Extension>... xmlContent) throws TDOMException
	{
		super(name);
		// The attributes are optional. initAttrs() is called regardless, so overrides in
		// subclasses still run.
		if (xmlAttrs != null)
		{
			initAttrs(xmlAttrs);
		}
		initAttrs();
		// Any non-empty content is rejected, since the tag is declared empty.
		this.semiparseEmpty(xmlContent);
		set();
	}

	/**
	 * Utility method for internal use.
	 * 
	 * <p>
	 * This can be overridden by {@link Element} classes that need to set their own
	 * parts, especially intern connections (parent pointers, etc.).
	 *
	 */
	public void set()
	{}

	@SafeVarargs
	public Element_cUNTRIMMED(TypedSubstantial<Extension>... xmlContent) throws TDOMException
	{
		// Passes null attributes to the main constructor, which tolerates them.
		this(null, xmlContent);
	}

	/*------------------------------------------------------------------------*
	 * CONTENT
	 *------------------------------------------------------------------------*/

	@Override
	public final void encode(EncodingOutputStream codec, Extension owner) throws IOException
	{
	}

	/**
	 * Decoding reads nothing, which is consistent with the empty encode. A fresh instance fully
	 * represents the element.
	 */
	static Element_cUNTRIMMED decode(DecodingInputStream codec, Extension owner) throws IOException
	{
		return new Element_cUNTRIMMED();
	}

	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> result)
	{
	}

	/**
	 * Implementation of interface method from {@link Element}.
	 *
	 * @return The index of the tag of this element within the attached DTD.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/*------------------------------------------------------------------------*
	 * PARSING
	 *------------------------------------------------------------------------*/

	static Element_cUNTRIMMED parse(org.w3c.dom.Element dom, Extension extensionObject,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_cUNTRIMMED(dom, extensionObject, pl);
	}

	static Element_cUNTRIMMED parse(ContentMapping mapping, Extension extensionObject,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_cUNTRIMMED(mapping, extensionObject, pl);
	}

	private static TypedContent.ParsingConstructor<? extends Element_cUNTRIMMED, Element, Extension> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_cUNTRIMMED, Element, Extension> getParseClosure()
	{
		// This is lazy, unsynchronized caching. A race at worst creates duplicate stateless
		// closures.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_cUNTRIMMED, Element, Extension>()
			{

				@Override
				public Element_cUNTRIMMED newInstance(ContentMapping mapping, Extension extensionObject,
						TypedNode.ParseListener<Element> pl) throws TDOMException
				{
					return Element_cUNTRIMMED.parse(mapping, extensionObject, pl);
				}

				@Override
				public Element_cUNTRIMMED newInstance(SAXEventStream input, Extension ext,
						TypedNode.ParseListener<Element> pl) throws TDOMException
				{
					return Element_cUNTRIMMED.parse(input, ext, pl);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_cUNTRIMMED, Extension> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_cUNTRIMMED, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_cUNTRIMMED, Extension>()
			{

				@Override
				public Element_cUNTRIMMED newInstance(DecodingInputStream codec, Extension extensionObject)
						throws IOException
				{
					return Element_cUNTRIMMED.decode(codec, extensionObject);
				}
			};
		}
		return decodeClosure;
	}

	/*------------------------------------------------------------------------*
	 * ATTRIBUTES
	 *------------------------------------------------------------------------*/

	@Override
	protected void initAttrs(Attributes xmlAttrs)
	{
		// no attributes
	}

	/*------------------------------------------------------------------------*
	 * PARSING
	 *------------------------------------------------------------------------*/

	/**
	 * Initialization driver for a structure starting with an element-
	 * declaration.
	 *
	 * All parts are initialized inside this method, that is, any
	 * sub-structures within the sub-elements, attributes, content, etc.
	 * <b>must</b> only contain initializing code for the members of the own
	 * class.
	 */
	static Element_cUNTRIMMED[] parseStar(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		ArrayList<Element_cUNTRIMMED> res = new ArrayList<Element_cUNTRIMMED>();
		// The star form returns a zero-length array when no matching start tag follows.
		while (lookahead(input, ext, false))
		{
			res.add(parse(input, ext, pl));
		}
		return res.toArray(new Element_cUNTRIMMED[res.size()]);
	}

	/**
	 * Initialization driver for a structure starting with an element-
	 * declaration.
	 *
	 * All parts are initialized inside this method, that is, any
	 * sub-structures within the sub-elements, attributes, content, etc.
	 * <b>must</b> only contain initializing code for the members of the own
	 * class.
	 */
	static Element_cUNTRIMMED[] parsePlus(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		ArrayList<Element_cUNTRIMMED> res = new ArrayList<Element_cUNTRIMMED>();
		// Parsing starts unconditionally, so at least one occurrence is required. Missing input
		// surfaces as an exception from parse.
		do
		{
			res.add(parse(input, ext, pl));
		}
		while (lookahead(input, ext, false));
		return res.toArray(new Element_cUNTRIMMED[res.size()]);
	}

	/**
	 * Initialization driver for a structure starting with an element-
	 * declaration.
	 *
	 * All parts are initialized inside this method, that is, any
	 * sub-structures within the sub-elements, attributes, content, etc.
	 * <b>must</b> only contain initializing code for the members of the own
	 * class.
	 */
	static Element_cUNTRIMMED parseOptional(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Yields null when absent, and leaves the stream untouched in that case.
		if (lookahead(input, ext, false))
		{
			return parse(input, ext, pl);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Neither ext nor mandatory affects the result; only the name of the next start tag matters.
	 */
	static boolean lookahead(SAXEventStream input, Extension ext, boolean mandatory)
	{
		if (input.lookaheadStartElement(name))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Initialization driver for a structure starting with an element-
	 * declaration.
	 *
	 * All parts are initialized inside this method, that is, any
	 * sub-structures within the sub-elements, attributes, content, etc.
	 * <b>must</b> only contain initializing code for the members of the own
	 * class.
	 */
	public static Element_cUNTRIMMED parse(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// parse start
		final Location loc1 = input.getLocation();
		// The end tag is expected immediately after the start tag, so any content inside
		// cUNTRIMMED makes matchEndElement fail.
		final Attributes xmlAttrs = matchStartElement(input, name);
		// loc2 is captured after the start tag, so the stored location covers the start tag only.
		final Location loc2 = input.getLocation();
		matchEndElement(input, name);
		// The anonymous subclass overrides initAttrs() so that the no-argument superclass
		// constructor, which calls initAttrs(), feeds the start-tag attributes into this element.
		// The attributes have to be captured first, before the element object is created.
		Element_cUNTRIMMED element = new Element_cUNTRIMMED()
		{
			@Override
			protected void initAttrs()
			{
				this.initAttrs(xmlAttrs);
			}
		};
		element.setLocation(loc1, loc2);
		// The listener may be null. When it is not, it receives the element with its location
		// already set.
		if (pl != null)
		{
			pl.element(element);
		}
		return element;
	}

	static Element_cUNTRIMMED[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		ArrayList<Element_cUNTRIMMED> res = new ArrayList<Element_cUNTRIMMED>();
		while (lookahead(input, false))
		{
			res.add(semiparse(input));
		}
		return res.toArray(new Element_cUNTRIMMED[res.size()]);
	}

	static Element_cUNTRIMMED[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		ArrayList<Element_cUNTRIMMED> res = new ArrayList<Element_cUNTRIMMED>();
		// Requires one or more elements; an exhausted iterator throws "found end".
		do
		{
			res.add(semiparse(input));
		}
		while (lookahead(input, false));
		return res.toArray(new Element_cUNTRIMMED[res.size()]);
	}

	@Opt
	static Element_cUNTRIMMED semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		if (lookahead(input, false))
		{
			return semiparse(input);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Matching uses the integer tag index, which must stay distinct from every other element type,
	 * such as 12 for cTRIMMED.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean mandatory)
	{
		if (input.hasNext())
		{
			Element element = input.lookahead(0);
			if (element.getTagIndex() == TAG_INDEX)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The head is inspected with lookahead(0) before next(), so a wrong tag throws without
	 * consuming the element.
	 */
	static Element_cUNTRIMMED semiparse(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		if (!input.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element element = input.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX)
		{
			// The cast is sound only while TAG_INDEX 13 belongs to this class alone.
			return (Element_cUNTRIMMED) input.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
	}

	/**
	 * Implementation of interface {@link Visitable}.
	 * 
	 * <p>
	 * Passes control to the matching {@code visit} method of the visitor.
	 * </p>
	 * 
	 * @param visitor
	 *            The {@link Visitor} acting on this element.
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Checks the presence of all (needed) attributes.
	 *
	 * @return this object
	 */
	public final Element_cUNTRIMMED checkRequiredAttrs()
	{
		// There are no attributes, so nothing can be missing and the element is returned
		// unchanged.
		return this;
	}
	
	/*------------------------------------------------------------------------*
	 * ELEMENT INFO
	 *------------------------------------------------------------------------*/

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_cUNTRIMMED.class);
	}
	
}
