package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * ELEMENT ALGEBRAIC
 * 
 * <BR/>
 * Content model: empty.
 * 
 */
@User
public class Element_algebraic
		extends
		Element
		implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Element local name.
	 */
	static final String localName = "";

	/**
	 * Element namespace URI.
	 */
	static final String namespaceURI = "";

	/**
	 * Element prefix.
	 */
	static final String prefix = "";

	/**
	 * Element qualified name.
	 */
	public static final String TAG_NAME = "algebraic";

	/**
	 * Element tag index.
	 */
	public static final int TAG_INDEX = 23;

	/**
	 * Element fully-qualified name (namespace prefix plus local name).
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// This type/element has no components.

	/*
	 * Constructors
	 */

	/**
	 * Constructor with all components, even if model is star or optional.
	 * 
	 * Each element's clone gets a new {@code ElementNode} as host.
	 */
	public Element_algebraic()
	{
		// initAttrs may be overridden by the anonymous subclass in parse(SAXEventStream, ...) to
		// apply parsed attributes; the empty set keeps the constructor shape shared with elements
		// that have content.
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Constructor from DOM element.
	 */
	private Element_algebraic(org.w3c.dom.Element node, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// The empty content model means no children are read from the DOM node.
		super(node);
	}

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	Element_algebraic(ContentMapping m, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Shares the DOM constructor after extracting the single element from the mapping.
		this(extractElement(m), ex, pl);
	}

	/**
	 * Best effort constructor
	 * 
	 */
	@SafeVarargs
	public Element_algebraic(TypedSubstantial<Extension>... semiparse)
			throws TDOMException
	{
		this(null, semiparse);
	}

	/**
	 * Best effort constructor
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_algebraic(@Opt Attributes attr_semiparse,
			TypedSubstantial<Extension>... semiparse) throws TDOMException
	{
		super(name);
		if (attr_semiparse != null)
		{
			initAttrs(attr_semiparse);
		}
		// Runs after the semiparse attributes so that defaults, or an override, are applied last.
		initAttrs(); // might overwrite partially initialized attributes
		// *** do "semiparse" part (empty here)
		semiparseEmpty(semiparse);
		set();
	}

	/*
	 * Interface accessors
	 */

	/**
	 * Set all direct components of this node. This method can only be applied
	 * with the same argument types, if there is more than one component.
	 * 
	 * Each component is given a new parent node.
	 */
	public void set()
	{
		// This type/element has no components.
	}

	/*
	 * Interface WRITER
	 */

	@Override
	public final void encode(EncodingOutputStream str, Extension ex)
			throws IOException
	{
		// This type/element has no components.
	}

	/*
	 * Interface READER
	 */

	/**
	 * Constructor for the {@link DecodingConstructor} interface.
	 */
	static Element_algebraic decode(DecodingInputStream str,
			Extension ex) throws IOException, TdomContentException
	{
		// This type/element has no components.
		return new Element_algebraic();
	}

	/*
	 * Interface Snapshot
	 */

	/**
	 * Collect all child elements and add them in document order to a list.
	 * Necessary for snapshotting; do not call manually!
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> buf)
	{
		// This type/element has no components.
	}

	/*
	 * Interface TypedElement
	 */

	/**
	 * Tag index: fast implementation of {@code instanceof}.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/*
	 * Misc Interfaces
	 */

	/*
	 * Attribute accessors
	 */

	/*
	 * Components
	 */

	/*
	 * Static parse methods
	 */

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	static Element_algebraic parse(org.w3c.dom.Element node,
			Extension ex, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_algebraic(node, ex, pl);
	}

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	static Element_algebraic parse(ContentMapping cm, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_algebraic(cm, ex, pl);
	}

	/*
	 * Constructor Closures (enable allocation on demand)
	 */

	private static TypedContent.ParsingConstructor<? extends Element_algebraic, Element, Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_algebraic, Element, Extension, TDOMException> getParseClosure()
	{
		// Lazy, unsynchronised initialisation; a race only creates an extra stateless closure.
		if (null == parseClosure)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_algebraic, Element, Extension, TDOMException>()
			{
				@Override
				public Element_algebraic newInstance(ContentMapping cm,
						Extension ex,
						TypedNode.ParseListener<Element> pl)
						throws TDOMException
				{
					return parse(cm, ex, pl);
				}

				@Override
				public Element_algebraic newInstance(SAXEventStream str,
						Extension ex,
						TypedNode.ParseListener<Element> pl)
						throws TDOMException
				{
					return parse(str, ex, pl);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_algebraic, Extension, TdomContentException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_algebraic, Extension, TdomContentException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			// Decoding reads nothing from the stream, since encode writes nothing for this empty
			// element.
			decodeClosure = new TypedContent.DecodingConstructor<Element_algebraic, Extension, TdomContentException>()
			{
				@Override
				public Element_algebraic newInstance(DecodingInputStream str,
						Extension ex) throws IOException, TdomContentException
				{
					return decode(str, ex);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Set all attribute variables according to their defaults.
	 * 
	 * This element has no attributes.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void initAttrs(Attributes attr)
	{}

	/*
	 * Static element-specific parse methods
	 */

	/**
	 * Variant of parse(XS) for cardinality 'STAR'.
	 */
	static Element_algebraic[] parseStar(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Returns an empty array, never null, when no matching start-tag follows.
		ArrayList<Element_algebraic> buf = new ArrayList<Element_algebraic>();
		while (lookahead(str, ex, false))
		{
			buf.add(parse(str, ex, pl));
		}
		return buf.toArray(new Element_algebraic[buf.size()]);
	}

	/**
	 * Variant of parse(XS) for cardinality 'PLUS'.
	 */
	static Element_algebraic[] parsePlus(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// At least one element is parsed, so a missing start-tag causes a parse error, not an
		// empty result.
		ArrayList<Element_algebraic> buf = new ArrayList<Element_algebraic>();
		do
		{
			buf.add(parse(str, ex, pl));
		}
		while (lookahead(str, ex, false));
		return buf.toArray(new Element_algebraic[buf.size()]);
	}

	/**
	 * Variant of parse(XS) for cardinality 'OPTIONAL'.
	 */
	static Element_algebraic parseOptional(SAXEventStream str,
			Extension ex, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		// Null means the element is absent; no input is consumed then.
		return lookahead(str, ex, false) ? parse(str, ex, pl) : null;
	}

	/**
	 * Lookahead for this element's start-tag.
	 * 
	 * @param str
	 *            the {@link SAXEventStream} with the input
	 * @param ex
	 *            the current layer stack
	 * @param strict
	 *            additional lookahead for non-optional components
	 */
	static boolean lookahead(SAXEventStream str, Extension ex,
			boolean strict)
	{
		// The decision rests solely on the start-tag name; strict and ex are ignored.
		if (str.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	/**
	 * Static parse method (for element).
	 */
	public static Element_algebraic parse(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Locations are taken before the start-tag and end-tag are matched, so the span covers the
		// whole element.
		Location startLocation = str.getLocation();
		// ***** attributes
		final Attributes attr = matchStartElement(str, name);
		// ***** end-tag
		Location endLocation = str.getLocation();
		// With empty content, the end-tag must follow the start-tag directly.
		matchEndElement(str, name);
		// ***** construct element
		Element_algebraic element = new Element_algebraic() // no components
		{
			@Override
			protected void initAttrs()
			{
				initAttrs(attr);
			}
		};
		// ***** set location
		element.setLocation(startLocation, endLocation);
		// ***** notify
		if (pl != null)
		{
			// Notified only after the location has been set.
			pl.element(element);
		}
		// *****
		return element;
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'STAR'.
	 */
	static Element_algebraic[] semiparseStar(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		ArrayList<Element_algebraic> buf = new ArrayList<Element_algebraic>();
		while (lookahead(bs, false))
		{
			buf.add(semiparse(bs));
		}
		return buf.toArray(new Element_algebraic[buf.size()]);
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'PLUS'.
	 */
	static Element_algebraic[] semiparsePlus(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		ArrayList<Element_algebraic> buf = new ArrayList<Element_algebraic>();
		// Parses at least one element; an empty or mismatched input throws from semiparse.
		do
		{
			buf.add(semiparse(bs));
		}
		while (lookahead(bs, false));
		return buf.toArray(new Element_algebraic[buf.size()]);
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'OPTIONAL'.
	 */
	@Opt
	static Element_algebraic semiparseOptional(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		return lookahead(bs, false) ? semiparse(bs) : null;
	}

	/**
	 * Lookahead for type T.
	 * 
	 * @param bs
	 *            the input
	 * @param strict
	 *            enforce a stronger lookahead
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> bs,
			boolean strict)
	{
		// Peeks at the next element by tag index without consuming it.
		if (bs.hasNext() && bs.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}

	/**
	 * Static semiparse method (for type T).
	 */
	static Element_algebraic semiparse(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		if (!bs.hasNext())
		{
			// Reaching the end of input where this element is required is an error, not a null
			// result.
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element e = bs.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) // fast test
		{
			// The cast holds because the tag index identifies this class.
			return (Element_algebraic) bs.next();
		}
		throw new TDOMException("expected <" + name + ">, found <"
				+ e.getName() + ">");
	}

	/**
	 * Required method for the {@link Visitable} interface.
	 */
	@Override
	public void host(Visitor v)
	{
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher m)
	{
		m.action(this);
	}

	public final Element_algebraic checkRequiredAttrs()
	{
		return this;
	}

	// *************
	// * Constants *
	// *************

	// This type/element has no components.

	// *******************
	// * ElementInfo-API *
	// *******************

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_algebraic.class);
	}
}
