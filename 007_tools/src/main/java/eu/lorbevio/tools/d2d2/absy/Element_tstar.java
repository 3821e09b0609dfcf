package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@eu.lorbevio.tools.tdom.doclet.User
public class Element_tstar extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	//
	// ////////////////////////////////////////////////////////////////////////
	// Metainformation
	//

	public static final int TAG_INDEX = 43;

	public static final String TAG_NAME = "tstar";

	static final String	namespaceURI	= "";

	static final String	prefix			= "";

	static final String	localName		= "";

	public static final NamespaceName name;

	static
	{
		name = new NamespaceName(TAG_NAME);
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	// Constructors
	//

	/**
	 * For Java programmers: create an "empty" element. This may be
	 * actually illegal (violating the Schema/DTD), but adheres to exactly
	 * the programmer's expectations.
	 */
	public Element_tstar()
	{
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Generic Constructor for reconstructing the element node and its
	 * descendants from parsed XML. Only called from top-down parser
	 * {@link #parse(org.w3c.dom.Element, Extension, ParseListener)} and
	 * doesn't fire any parse event.
	 * 
	 * @param e
	 *            [parse] The parsed {@link org.w3c.dom.Element}.
	 * @param ctx
	 *            [parse] The parsing context {@link Extension}.
	 * @throws TDOMException
	 */
	private Element_tstar(org.w3c.dom.Element e, Extension ctx, ParseListener<Element> pl)
		throws TDOMException
	{
		super(e);
	}

	/**
	 * Generic Constructor for reconstructing the element node and its
	 * descendants from parsed XML. Only called from bottom-up parser
	 * {@link #parse(ContentMapping, Extension, ParseListener)}.
	 * 
	 * @param m
	 *            [parse] The parsed {@link ContentMapping}. Expected to
	 *            contain nothing but the {@link org.w3c.dom.Element} this
	 *            element represents.
	 * @param ctx
	 *            [parse] The parsing context {@link Extension}
	 * @throws TDOMException
	 */
	Element_tstar(ContentMapping m, Extension ctx, ParseListener<Element> pl)
		throws TDOMException
	{
		// The DOM element is extracted from the mapping and passed to the DOM constructor, so both
		// parse paths share one construction route.
		this(extractElement(m), ctx, pl);
	}

	/**
	 * Create the element and insert components.
	 * 
	 * @param children
	 *            A list of substantials to insert as child nodes.
	 * @throws TDOMException
	 */
	@SafeVarargs
	public Element_tstar(TypedSubstantial<Extension>... children)
		throws TDOMException
	{
		// Passes null attributes, so only the children are handled.
		this(null, children);
	}

	/**
	 * Semiparsing constructor.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_tstar(@Opt Attributes attrs, TypedSubstantial<Extension>... children)
		throws TDOMException
	{
		super(name);
		// Attributes are applied only when supplied. initAttrs() runs either way, as in the
		// no-argument constructor.
		if (attrs != null)
			initAttrs(attrs);
		initAttrs();
		semiparseEmpty(children);
		set();
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	// Contents
	//

	public void set()
	{
		// we could also insert PI's here
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	// Encoding
	//

	@Override
	public final void encode(EncodingOutputStream s, Extension enc) throws IOException
	{}

	//
	// ////////////////////////////////////////////////////////////////////////
	// Decoding
	//

	// Decoding must be synchronized with encoding!

	static Element_tstar decode(DecodingInputStream s, Extension enc) throws IOException
	{
		// Nothing is read from s, matching encode, which writes nothing. Any field later written
		// by encode must be read back here in the same order.
		Element_tstar result = new Element_tstar();
		return result;
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	// Stuff for {@link TypedNode}.
	//

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
	{}

	@Override
	public final int getTagIndex()
	{
		// This is final, so subclasses like the anonymous one in the streaming parse keep this
		// index and still pass the tag-index checks.
		return TAG_INDEX;
	}

	//
	//
	// /// static methods for children construction
	//
	//

	static Element_tstar parse(
			org.w3c.dom.Element e,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		return new Element_tstar(e, ctx, pl);
	}

	static Element_tstar parse(
			ContentMapping m,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		return new Element_tstar(m, ctx, pl);
	}

	static private eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tstar, Element, Extension> parseClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tstar, Element, Extension> getParseClosure()
	{
		// Built on first use and then reused. The closure keeps no state and only forwards to the
		// static parse methods.
		if (parseClosure == null)
		{
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_tstar, Element, Extension>()
			{
				@Override
				public Element_tstar newInstance(
						ContentMapping m,
						Extension ctx,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
					throws TDOMException
				{
					return Element_tstar.parse(m, ctx, pl);
				}

				@Override
				public Element_tstar newInstance(
						SAXEventStream sax,
						Extension ctx,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
					throws TDOMException
				{
					// SAX input is routed to the streaming parse, which also records the location
					// and notifies the listener.
					return Element_tstar.parse(sax, ctx, pl);
				}
			};
		}
		return parseClosure;
	}

	//
	// /// static methods for children decoding
	//

	static private eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tstar, Extension> decodeClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tstar, Extension> getDecodeClosure()
	{
		// Uses the same lazy caching as the parse closure.
		if (decodeClosure == null)
		{
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_tstar, Extension>()
			{
				@Override
				public Element_tstar newInstance(DecodingInputStream s, Extension ctx)
					throws IOException
				{
					return Element_tstar.decode(s, ctx);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * @param attrs
	 *            [parse] The attributes list.
	 */
	@Override
	protected void initAttrs(Attributes attrs)
	{}

	//
	// ////////////////////////////////////////////////////////////////////////
	//
	// // S T R E A M I N G P A R S E R
	//
	// ////////////////////////////////////////////////////////////////////////
	//

	static Element_tstar[] parseStar(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		ArrayList<Element_tstar> result =
			new ArrayList<Element_tstar>();
		// When nothing matches, the result is an empty array, never null.
		while (lookahead(sax, ctx, false))
		{
			result.add(parse(sax, ctx, pl));
		}
		return result.toArray(new Element_tstar[result.size()]);
	}

	static Element_tstar[] parsePlus(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		ArrayList<Element_tstar> list =
			new ArrayList<Element_tstar>();
		// The first element is parsed with no lookahead, so one or more are required. A missing
		// one shows up as the exception from parse.
		do
			list.add(parse(sax, ctx, pl));
		while (lookahead(sax, ctx, false));
		return list.toArray(new Element_tstar[list.size()]);
	}

	static Element_tstar parseOptional(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		// A missing element gives null instead of an exception.
		if (lookahead(sax, ctx, false))
		{
			return parse(sax, ctx, pl);
		}
		else
			return null;
	}

	static boolean lookahead(SAXEventStream sax, Extension ctx, boolean required)
	{
		// Only peeks at the next event; the stream position does not move.
		boolean result = sax.lookaheadStartElement(name);
		if (result)
			return true;
		return false;
	}

	/**
	 * This method is called within the streaming parser. It matches the
	 * start and end tag of the element.
	 * 
	 * @param s
	 *            [parse] The source SAX parse stream.
	 * @param pl
	 *            [parse] The parse listener that manages references.
	 * @throws TDOMException
	 */
	public static Element_tstar parse(
			SAXEventStream s,
			Extension t,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TDOMException
	{
		// ls is taken before the start tag is consumed, so the location spans from the start tag
		// to the point before the end tag.
		Location ls = s.getLocation();
		final Attributes attrs = matchStartElement(s, name);
		Location le = s.getLocation();
		// The end tag is matched right after the start tag, so no child content is read. le marks
		// the position between the two tags.
		matchEndElement(s, name);
		// The anonymous subclass overrides initAttrs(), so the no-argument constructor applies the
		// attributes captured from the start tag when it calls initAttrs() before set().
		Element_tstar result =
			new Element_tstar()
			{
				@Override
				protected void initAttrs()
				{
					initAttrs(attrs);
				}
			};
		result.setLocation(ls, le);
		// The listener may be null. When present, it is told about the element only after its
		// location is set.
		if (pl != null)
			pl.element(result);
		return result;
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	//
	// // T R E E F I E D L O O K A H E A D
	//
	// ////////////////////////////////////////////////////////////////////////
	//

	static Element_tstar[] semiparseStar(LookaheadIterator<? extends Element> sax)
		throws TDOMException
	{
		ArrayList<Element_tstar> result =
			new ArrayList<Element_tstar>();
		while (lookahead(sax, false))
		{
			result.add(semiparse(sax));
		}
		return result.toArray(new Element_tstar[result.size()]);
	}

	static Element_tstar[] semiparsePlus(LookaheadIterator<? extends Element> sax)
		throws TDOMException
	{
		ArrayList<Element_tstar> list =
			new ArrayList<Element_tstar>();
		// The first element is taken with no lookahead, so semiparse throws if the iterator is
		// empty or begins with another tag.
		do
			list.add(semiparse(sax));
		while (lookahead(sax, false));
		return list.toArray(new Element_tstar[list.size()]);
	}

	@Opt
	static Element_tstar semiparseOptional(LookaheadIterator<? extends Element> sax)
		throws TDOMException
	{
		if (lookahead(sax, false))
		{
			return semiparse(sax);
		}
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> sax, boolean required)
	{
		// Matches on tag index rather than name, and returns false once the iterator is exhausted.
		return sax.hasNext()
			&& sax.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_tstar semiparse(LookaheadIterator<? extends Element> iter)
		throws TDOMException
	{
		// Running out of elements is an error here, while lookahead simply returns false.
		if (!iter.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		// This is a peek, so when the tag does not match, the iterator is left where it was before
		// the exception is thrown.
		Element next = iter.lookahead(0);
		// The cast depends only on the tag index, so TAG_INDEX (43) must differ from that of every
		// other element class; Element_tplus uses 44.
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_tstar) iter.next();
		throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	//
	// // V I S I T O R
	//
	// ////////////////////////////////////////////////////////////////////////
	//

	@Override
	public void host(Visitor v)
	{
		v.visit(this);
	}

	//
	// ////////////////////////////////////////////////////////////////////////
	//
	// // M A T C H E R
	//
	// ////////////////////////////////////////////////////////////////////////
	//

	@Override
	public void identify(BaseMatcher m)
	{
		m.action(this);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// // A T T R I B U T E S
	//
	////////////////////////////////////////////////////////////////////////////////
	//

	public final Element_tstar checkRequiredAttrs()
	{
		// No attributes are required, so this always succeeds and returns the element for
		// chaining.
		return this;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	//	// T D O M - D O C L E T
	//
	////////////////////////////////////////////////////////////////////////////////
	//

	@eu.lorbevio.tools.tdom.doclet.User
	static public TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call builds a fresh info object.
		return new TypedDTD.ElementInfo(name, Element_tstar.class);
	}

}
