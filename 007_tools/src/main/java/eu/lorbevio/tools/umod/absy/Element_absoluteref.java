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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * ELEMENT ABSOLUTEREF
 * 
 * <BR/>
 * Content model: 'ident+'.
 * 
 */
@User
public class Element_absoluteref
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
	public static final String TAG_NAME = "absoluteref";

	/**
	 * Element tag index.
	 */
	public static final int TAG_INDEX = 11;

	/**
	 * Element fully-qualified name (namespace prefix plus local name).
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/*
	 * Component: ident
	 */

	/**
	 * Component variable for {@code ident+}. The invariant is: not {@code null}
	 * {@code length >= 1}.
	 */
	Element_ident[] elems_1_ident;

	/*
	 * Constructors
	 */

	/**
	 * Constructor with all components, even if model is star or optional.
	 * 
	 * Each element's clone gets a new {@code ElementNode} as host.
	 */
	public Element_absoluteref(Element_ident... newElems_1_ident)
	{
		// initAttrs is virtual: the anonymous subclass made by parse(SAXEventStream, ...)
		// overrides it to apply the parsed start-tag attributes, so it must run inside the
		// superclass-initialised constructor before set.
		super(name);
		initAttrs();
		set(newElems_1_ident);
	}

	/**
	 * Constructor from DOM element.
	 */
	private Element_absoluteref(org.w3c.dom.Element node, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		super(node);
		// Children come straight from the DOM and are not cloned here, unlike set, which clones
		// the array it is given.
		ContentMapping m = DTD.dtd.parseContent(node);
		// ***** get local components
		// NOTE: clones are NOT made since they are created from DOM
		elems_1_ident = TypedElement.parsePlus(
				Element_ident.getParseClosure(), m, ex, pl,
				Element_ident.class);
	}

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	Element_absoluteref(ContentMapping m, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Delegates to the DOM constructor after pulling the single element out of the mapping, so
		// both parse paths share one body.
		this(extractElement(m), ex, pl);
	}

	/**
	 * Constructor for the empty content
	 */
	public Element_absoluteref()
	{
		// The empty array fails the length >= 1 check in set, so this constructor cannot build a
		// valid instance of the 'ident+' model.
		this(ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * Best effort constructor
	 * 
	 */
	@SafeVarargs
	public Element_absoluteref(Element... semiparse) throws TDOMException
	{
		this(null, semiparse);
	}

	/**
	 * Best effort constructor
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_absoluteref(@Opt Attributes attr_semiparse,
			Element... semiparse) throws TDOMException
	{
		super(name);
		if (attr_semiparse != null)
		{
			initAttrs(attr_semiparse);
		}
		// Runs after the semiparse attributes so that defaults, or an anonymous subclass's
		// override, take effect last.
		initAttrs(); // might overwrite partially initialized attributes
		// ***** get local components
		LookaheadIterator<Element> li = new LookaheadIterator<Element>(
				semiparse);
		set(Element_ident.semiparsePlus(li));
		// ***** check end
		if (li.hasNext())
		{
			// Every ident must sit at the front of the input, and semiparsePlus stops at the first
			// non-ident, so any element left over means the input does not match 'ident+'.
			throw new TDOMException("expected end, found <"
					+ li.next().getName() + ">");
		}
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
	public void set(Element_ident... newElems_1_ident)
	{
		// *** component: length >= 1 required
		// *** component: clone
		// *** component: strict attribute
		elems_1_ident = checkPlus("elems_1_ident",
				newElems_1_ident.clone());
	}

	/*
	 * Interface WRITER
	 */

	@Override
	public final void encode(EncodingOutputStream str, Extension ex)
			throws IOException
	{
		// *** attributes: none
		// *** components: unfolding
		encodePlus(false, elems_1_ident, str, ex);
	}

	/*
	 * Interface READER
	 */

	/**
	 * Constructor for the {@link DecodingConstructor} interface.
	 */
	static Element_absoluteref decode(DecodingInputStream str,
			Extension ex) throws IOException, TdomContentException
	{
		// *** attributes: none
		// *** components: unfolding
		return new Element_absoluteref(decodePlus(
				Element_ident.getDecodeClosure(), str, ex,
				Element_ident.class));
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
		// The order of the array is document order, which the snapshot relies on.
		for (Element_ident x : elems_1_ident)
		{
			buf.add(x);
		}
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
	 * Component accessors: ident
	 */

	@User
	public Element_ident[] getElems_1_ident()
	{
		// Returns the live array itself, so writes into it bypass the checks done by the setters.
		return elems_1_ident;
	}

	@User
	public Element_ident getElem_1_ident(int i)
	{
		// Throws ArrayIndexOutOfBoundsException for i outside 0..length-1; with the length >= 1
		// invariant, index 0 always exists.
		return elems_1_ident[i];
	}

	public int countElems_1_ident()
	{
		return elems_1_ident.length;
	}

	@User
	public void visitElems_1_ident(Visitor v)
	{
		for (int i = 0; i < elems_1_ident.length; i++)
		{
			v.visit(elems_1_ident[i]);
		}
	}

	@User
	public Element_ident setElem_1_ident(int i,
			Element_ident newElem_1_ident)
	{
		// Reading the old value first also triggers the bounds check before anything is written.
		Element_ident old = getElem_1_ident(i);
		// *** component: not null
		// *** component: clone
		// *** component: strict attribute
		elems_1_ident[i] = checkStrict("newElem_1_ident",
				newElem_1_ident);
		return old;
	}

	@User
	public Element_ident[] setElems_1_ident(
			Element_ident... newElems_1_ident)
	{
		// The previous array is returned unchanged; the new one is a clone, so later changes to
		// the caller's array do not reach this node.
		Element_ident[] old = elems_1_ident;
		// *** component: length >= 1 required
		// *** component: clone
		// *** component: strict attribute
		elems_1_ident = checkPlus("newElems_1_ident",
				newElems_1_ident.clone());
		return old;
	}

	/*
	 * Static parse methods
	 */

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	static Element_absoluteref parse(org.w3c.dom.Element node,
			Extension ex, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		return new Element_absoluteref(node, ex, pl);
	}

	/**
	 * Constructor for the {@link ParsingConstructor} interface.
	 */
	static Element_absoluteref parse(ContentMapping cm, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		return new Element_absoluteref(cm, ex, pl);
	}

	/*
	 * Constructor Closures (enable allocation on demand)
	 */

	private static TypedContent.ParsingConstructor<? extends Element_absoluteref, Element, Extension, TDOMException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_absoluteref, Element, Extension, TDOMException> getParseClosure()
	{
		// Lazy, unsynchronised initialisation: concurrent first calls may each build a closure,
		// and the last one written wins, which is harmless because the closures hold no state.
		if (null == parseClosure)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_absoluteref, Element, Extension, TDOMException>()
			{
				@Override
				public Element_absoluteref newInstance(ContentMapping cm,
						Extension ex,
						TypedNode.ParseListener<Element> pl)
						throws TDOMException
				{
					return parse(cm, ex, pl);
				}

				@Override
				public Element_absoluteref newInstance(SAXEventStream str,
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

	private static TypedContent.DecodingConstructor<? extends Element_absoluteref, Extension, TdomContentException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_absoluteref, Extension, TdomContentException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_absoluteref, Extension, TdomContentException>()
			{
				@Override
				public Element_absoluteref newInstance(
						DecodingInputStream str, Extension ex)
						throws IOException, TdomContentException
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
	static Element_absoluteref[] parseStar(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// Zero matches yield an empty array, never null.
		ArrayList<Element_absoluteref> buf = new ArrayList<Element_absoluteref>();
		while (lookahead(str, ex, false))
		{
			buf.add(parse(str, ex, pl));
		}
		return buf.toArray(new Element_absoluteref[buf.size()]);
	}

	/**
	 * Variant of parse(XS) for cardinality 'PLUS'.
	 */
	static Element_absoluteref[] parsePlus(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// The do-while parses at least one element even when no start-tag is ahead, so an absent
		// element raises a parse error instead of yielding an empty array.
		ArrayList<Element_absoluteref> buf = new ArrayList<Element_absoluteref>();
		do
		{
			buf.add(parse(str, ex, pl));
		}
		while (lookahead(str, ex, false));
		return buf.toArray(new Element_absoluteref[buf.size()]);
	}

	/**
	 * Variant of parse(XS) for cardinality 'OPTIONAL'.
	 */
	static Element_absoluteref parseOptional(SAXEventStream str,
			Extension ex, TypedNode.ParseListener<Element> pl)
			throws TDOMException
	{
		// Returns null when the next event is not this element's start-tag; nothing is consumed in
		// that case.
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
		// Only the start-tag name is checked; strict and ex are not consulted.
		if (str.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	/**
	 * Static parse method (for element).
	 */
	public static Element_absoluteref parse(SAXEventStream str, Extension ex,
			TypedNode.ParseListener<Element> pl) throws TDOMException
	{
		// The start location is captured before the start-tag is consumed, and the end location
		// before the end-tag, so the span covers both tags.
		Location startLocation = str.getLocation();
		// ***** attributes
		final Attributes attr = matchStartElement(str, name);
		// ***** content
		Element_ident[] content = Element_ident.parsePlus(str, ex, pl);
		// ***** end-tag
		Location endLocation = str.getLocation();
		matchEndElement(str, name);
		// ***** construct element
		Element_absoluteref element = new Element_absoluteref(content)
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
			// The listener is notified only once location and content are set.
			pl.element(element);
		}
		// *****
		return element;
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'STAR'.
	 */
	static Element_absoluteref[] semiparseStar(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		ArrayList<Element_absoluteref> buf = new ArrayList<Element_absoluteref>();
		while (lookahead(bs, false))
		{
			buf.add(semiparse(bs));
		}
		return buf.toArray(new Element_absoluteref[buf.size()]);
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'PLUS'.
	 */
	static Element_absoluteref[] semiparsePlus(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		// The do-while makes an empty or mismatched input throw from semiparse rather than
		// returning an empty array.
		ArrayList<Element_absoluteref> buf = new ArrayList<Element_absoluteref>();
		do
		{
			buf.add(semiparse(bs));
		}
		while (lookahead(bs, false));
		return buf.toArray(new Element_absoluteref[buf.size()]);
	}

	/**
	 * Variant of semiparse(XS) for cardinality 'OPTIONAL'.
	 */
	@Opt
	static Element_absoluteref semiparseOptional(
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
		// Compares tag indices rather than using instanceof; the next element is inspected but not
		// consumed.
		if (bs.hasNext() && bs.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}

	/**
	 * Static semiparse method (for type T).
	 */
	static Element_absoluteref semiparse(
			LookaheadIterator<? extends Element> bs)
			throws TDOMException
	{
		if (!bs.hasNext())
		{
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element e = bs.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) // fast test
		{
			// The cast is sound because a matching TAG_INDEX identifies this class.
			return (Element_absoluteref) bs.next();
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

	/**
	 * No attributes exist, so there is nothing to check.
	 */
	public final Element_absoluteref checkRequiredAttrs()
	{
		return this;
	}

	// *************
	// * Constants *
	// *************

	private static final Element_ident[] ZERO_CONSTRUCTOR_ARG = {};

	// *******************
	// * ElementInfo-API *
	// *******************

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_absoluteref.class);
	}
}
