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
 * Typed element class for the empty tag {@code cTRIMMED}.
 */
@SuppressWarnings("all")
@User()
public class Element_cTRIMMED extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The unique index for the tag {@code cTRIMMED} of this element. The tag
	 * index supports fast branching on tags.
	 */
	public final static int TAG_INDEX = 12;

	/**
	 * The official tag name of this element.
	 */
	public final static String TAG_NAME = "cTRIMMED";

	/**
	 * namespaceURI, prefix and localName are all empty; the tag is identified through name
	 * instead.
	 */
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * The {@code NamespaceName} for the tag {@code cTRIMMED} of this element type.
	 */
	public final static NamespaceName name = new NamespaceName("cTRIMMED");

	public Element_cTRIMMED()
	{
		super(name);
		initAttrs();
		set();
	}

	// construction from DOM (via parser)
	private Element_cTRIMMED(org.w3c.dom.Element dom, Extension owner, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		// This constructor does not forward the owner or the listener; only the DOM node is passed
		// on.
		super(dom);
	}

	Element_cTRIMMED(ContentMapping mapping, Extension owner, TypedNode.ParseListener<Element> listener)
			throws TDOMException
	{
		this(Element.extractElement(mapping), owner, listener);
	}

	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public Element_cTRIMMED(@Opt Attributes xmlAttrs, TypedSubstantial<Extension>... xmlContent) throws TDOMException
	{
		super(name);
		// A null attribute set is allowed and is simply skipped. initAttrs() still runs
		// afterwards, so any subclass override is applied.
		if (xmlAttrs != null)
		{
			initAttrs(xmlAttrs);
		}
		initAttrs();
		// The content must be empty, because cTRIMMED is declared as an empty tag.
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
	public Element_cTRIMMED(TypedSubstantial<Extension>... xmlContent) throws TDOMException
	{
		// Delegates with null attributes, which the main constructor accepts.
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
	 * Nothing is read from the codec, which matches encode writing nothing. The element carries no
	 * state to round-trip.
	 */
	static Element_cTRIMMED decode(DecodingInputStream codec, Extension owner) throws IOException
	{
		return new Element_cTRIMMED();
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

	static Element_cTRIMMED parse(org.w3c.dom.Element dom, Extension extensionObject,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_cTRIMMED(dom, extensionObject, pl);
	}

	static Element_cTRIMMED parse(ContentMapping mapping, Extension extensionObject,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_cTRIMMED(mapping, extensionObject, pl);
	}

	private static TypedContent.ParsingConstructor<? extends Element_cTRIMMED, Element, Extension> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_cTRIMMED, Element, Extension> getParseClosure()
	{
		// The closure is created lazily and cached. The null check is not synchronized, so
		// concurrent first calls may build separate but equivalent instances.
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_cTRIMMED, Element, Extension>()
			{

				@Override
				public Element_cTRIMMED newInstance(ContentMapping mapping, Extension extensionObject,
						TypedNode.ParseListener<Element> pl) throws TDOMException
				{
					return Element_cTRIMMED.parse(mapping, extensionObject, pl);
				}

				@Override
				public Element_cTRIMMED newInstance(SAXEventStream input, Extension ext,
						TypedNode.ParseListener<Element> pl) throws TDOMException
				{
					return Element_cTRIMMED.parse(input, ext, pl);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_cTRIMMED, Extension> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_cTRIMMED, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_cTRIMMED, Extension>()
			{

				@Override
				public Element_cTRIMMED newInstance(DecodingInputStream codec, Extension extensionObject)
						throws IOException
				{
					return Element_cTRIMMED.decode(codec, extensionObject);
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
	static Element_cTRIMMED[] parseStar(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		ArrayList<Element_cTRIMMED> res = new ArrayList<Element_cTRIMMED>();
		// Star parsing may return an empty array and never throws on a missing element.
		while (lookahead(input, ext, false))
		{
			res.add(parse(input, ext, pl));
		}
		return res.toArray(new Element_cTRIMMED[res.size()]);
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
	static Element_cTRIMMED[] parsePlus(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		ArrayList<Element_cTRIMMED> res = new ArrayList<Element_cTRIMMED>();
		// Plus parsing always calls parse once before looking ahead, so an empty input raises a
		// TDOMException instead of giving an empty array.
		do
		{
			res.add(parse(input, ext, pl));
		}
		while (lookahead(input, ext, false));
		return res.toArray(new Element_cTRIMMED[res.size()]);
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
	static Element_cTRIMMED parseOptional(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Returns null when the next start tag is not this one.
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
	 * The mandatory flag and the extension are not consulted; the answer depends only on whether
	 * the next start tag has this name.
	 */
	static boolean lookahead(SAXEventStream input, Extension ext, boolean mandatory)
	{
		// This is a lookahead test and should not consume input.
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
	public static Element_cTRIMMED parse(final SAXEventStream input, Extension ext,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// parse start
		final Location loc1 = input.getLocation();
		// Start and end tags are matched back to back, so any content between them makes
		// matchEndElement fail; this element type admits no children.
		final Attributes xmlAttrs = matchStartElement(input, name);
		// loc2 is taken after the start tag but before the end tag, so the recorded location spans
		// the start tag only.
		final Location loc2 = input.getLocation();
		matchEndElement(input, name);
		// The anonymous subclass overrides initAttrs() so that the no-argument superclass
		// constructor, which calls initAttrs(), applies the attributes captured from the start
		// tag. This order is needed because the attributes must be read before the element object
		// exists.
		Element_cTRIMMED element = new Element_cTRIMMED()
		{
			@Override
			protected void initAttrs()
			{
				this.initAttrs(xmlAttrs);
			}
		};
		element.setLocation(loc1, loc2);
		// The listener is optional; when it is given, it is told about each element only after its
		// location has been set.
		if (pl != null)
		{
			pl.element(element);
		}
		return element;
	}

	static Element_cTRIMMED[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		ArrayList<Element_cTRIMMED> res = new ArrayList<Element_cTRIMMED>();
		while (lookahead(input, false))
		{
			res.add(semiparse(input));
		}
		return res.toArray(new Element_cTRIMMED[res.size()]);
	}

	static Element_cTRIMMED[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		ArrayList<Element_cTRIMMED> res = new ArrayList<Element_cTRIMMED>();
		// At least one element is required here; semiparse throws when the iterator is empty or
		// its head has another tag.
		do
		{
			res.add(semiparse(input));
		}
		while (lookahead(input, false));
		return res.toArray(new Element_cTRIMMED[res.size()]);
	}

	@Opt
	static Element_cTRIMMED semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException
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
	 * The test compares tag indices and not names, so it relies on TAG_INDEX being unique among
	 * the element types of this DTD.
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
	 * The element is only peeked at first, so a mismatch throws without consuming it. Only a
	 * matching element is taken with next().
	 */
	static Element_cTRIMMED semiparse(LookaheadIterator<? extends Element> input) throws TDOMException
	{
		if (!input.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element element = input.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX)
		{
			// This cast cannot fail for a matching tag index, as long as only this class reports
			// index 12.
			return (Element_cTRIMMED) input.next();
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
	public final Element_cTRIMMED checkRequiredAttrs()
	{
		return this;
	}
	
	/*------------------------------------------------------------------------*
	 * ELEMENT INFO
	 *------------------------------------------------------------------------*/

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_cTRIMMED.class);
	}
	
}
