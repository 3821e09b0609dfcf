package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
public class Element_tplus extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	//
	// ////////////////////////////////////////////////////////////////////////
	// Metainformation
	//

	public static final int TAG_INDEX = 44;

	public static final String TAG_NAME = "tplus";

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
	public Element_tplus()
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
	 * @throws TdomContentException
	 */
	private Element_tplus(org.w3c.dom.Element e, Extension ctx, ParseListener<Element> pl)
		throws TdomContentException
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
	 * @throws TdomContentException
	 */
	Element_tplus(ContentMapping m, Extension ctx, ParseListener<Element> pl) throws TdomContentException
	{
		// The DOM element is pulled out of the mapping and handed to the DOM constructor, so both
		// parse paths build the node the same way.
		this(extractElement(m), ctx, pl);
	}

	/**
	 * Create the element and insert components.
	 * 
	 * @param children
	 *            A list of substantials to insert as child nodes.
	 * @throws TdomContentException
	 */
	@SafeVarargs
	public Element_tplus(TypedSubstantial<Extension>... children)
		throws TdomContentException
	{
		// Delegates with null attributes, so only the children are processed.
		this(null, children);
	}

	/**
	 * Semiparsing constructor.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_tplus(@Opt Attributes attrs, TypedSubstantial<Extension>... children)
		throws TdomContentException
	{
		super(name);
		// Attributes are applied only when given. initAttrs() runs in both cases, as in the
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

	static Element_tplus decode(DecodingInputStream s, Extension enc) throws IOException, TdomContentException
	{
		// Nothing is read from s, mirroring encode, which writes nothing. If encode ever writes
		// fields, this must read them back in the same order.
		Element_tplus result = new Element_tplus();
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
		// This is final, so subclasses such as the anonymous one in the streaming parse report the
		// same index and still pass the tag-index checks.
		return TAG_INDEX;
	}

	//
	//
	// /// static methods for children construction
	//
	//

	static Element_tplus parse(
			org.w3c.dom.Element e,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException
	{
		return new Element_tplus(e, ctx, pl);
	}

	static Element_tplus parse(
			ContentMapping m,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException
	{
		return new Element_tplus(m, ctx, pl);
	}

	static private eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tplus, Element, Extension, RuntimeException> parseClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tplus, Element, Extension, RuntimeException> getParseClosure()
	{
		// Created on first request and cached afterwards. The closure holds no state of its own
		// and only forwards to the static parse methods.
		if (parseClosure == null)
		{
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_tplus, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_tplus newInstance(
						ContentMapping m,
						Extension ctx,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
					throws TdomContentException
				{
					return Element_tplus.parse(m, ctx, pl);
				}

				@Override
				public Element_tplus newInstance(
						SAXEventStream sax,
						Extension ctx,
						eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
					throws TdomContentException, TdomXmlException
				{
					// SAX input goes to the streaming parse, which also sets the location and
					// notifies the listener.
					return Element_tplus.parse(sax, ctx, pl);
				}
			};
		}
		return parseClosure;
	}

	//
	// /// static methods for children decoding
	//

	static private eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tplus, Extension, RuntimeException> decodeClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tplus, Extension, RuntimeException> getDecodeClosure()
	{
		// Uses the same lazy caching as the parse closure.
		if (decodeClosure == null)
		{
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_tplus, Extension, RuntimeException>()
			{
				@Override
				public Element_tplus newInstance(DecodingInputStream s, Extension ctx)
					throws IOException, TdomContentException
				{
					return Element_tplus.decode(s, ctx);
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

	static Element_tplus[] parseStar(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_tplus> result =
			new ArrayList<Element_tplus>();
		// Zero matches yield an empty array, never null.
		while (lookahead(sax, ctx, false))
		{
			result.add(parse(sax, ctx, pl));
		}
		return result.toArray(new Element_tplus[result.size()]);
	}

	static Element_tplus[] parsePlus(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_tplus> list =
			new ArrayList<Element_tplus>();
		// The first element is parsed without a lookahead, so at least one is required. A missing
		// one surfaces as the exception from parse.
		do
			list.add(parse(sax, ctx, pl));
		while (lookahead(sax, ctx, false));
		return list.toArray(new Element_tplus[list.size()]);
	}

	static Element_tplus parseOptional(
			SAXEventStream sax,
			Extension ctx,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException, TdomXmlException
	{
		// Absence is reported as null, not as an exception.
		if (lookahead(sax, ctx, false))
		{
			return parse(sax, ctx, pl);
		}
		else
			return null;
	}

	static boolean lookahead(SAXEventStream sax, Extension ctx, boolean required)
	{
		// This only peeks at the next event; nothing is consumed from the stream.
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
	 * @throws TdomContentException
	 */
	public static Element_tplus parse(
			SAXEventStream s,
			Extension t,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
		throws TdomContentException, TdomXmlException
	{
		// ls is taken before the start tag is consumed, so the location spans from the start tag
		// to the point before the end tag.
		Location ls = s.getLocation();
		final Attributes attrs = matchStartElement(s, name);
		Location le = s.getLocation();
		// The end tag is matched directly after the start tag, so no child content is read. le
		// marks the position between the two tags.
		matchEndElement(s, name);
		// The anonymous subclass overrides initAttrs(), so the no-argument constructor applies the
		// attributes captured from the start tag when it calls initAttrs() before set().
		Element_tplus result =
			new Element_tplus()
			{
				@Override
				protected void initAttrs()
				{
					initAttrs(attrs);
				}
			};
		result.setLocation(ls, le);
		// The listener is optional. When given, it receives the element only after its location
		// has been set.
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

	static Element_tplus[] semiparseStar(LookaheadIterator<? extends Element> sax)
		throws TdomContentException
	{
		ArrayList<Element_tplus> result =
			new ArrayList<Element_tplus>();
		while (lookahead(sax, false))
		{
			result.add(semiparse(sax));
		}
		return result.toArray(new Element_tplus[result.size()]);
	}

	static Element_tplus[] semiparsePlus(LookaheadIterator<? extends Element> sax)
		throws TdomContentException
	{
		ArrayList<Element_tplus> list =
			new ArrayList<Element_tplus>();
		// The first element is taken without a lookahead, so semiparse throws when the iterator is
		// empty or starts with another tag.
		do
			list.add(semiparse(sax));
		while (lookahead(sax, false));
		return list.toArray(new Element_tplus[list.size()]);
	}

	@Opt
	static Element_tplus semiparseOptional(LookaheadIterator<? extends Element> sax)
		throws TdomContentException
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
		// Compares the tag index, not the name, and answers false on an exhausted iterator.
		return sax.hasNext()
			&& sax.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_tplus semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// An exhausted iterator is an error here, whereas lookahead just answers false.
		if (!iter.hasNext())
			throw new TdomContentEndException((Element) null);
		// The element is only peeked at, so on a mismatch the iterator is left unchanged when the
		// exception is thrown.
		Element next = iter.lookahead(0);
		// The cast rests on the tag index alone, so TAG_INDEX (44) must differ from the index of
		// every other element class; Element_tstar uses 43.
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_tplus) iter.next();
		throw new TdomContentException((Element) null, next.getName());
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

	public final Element_tplus checkRequiredAttrs()
	{
		// No attributes are required, so the check always passes and returns the element for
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
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo(name, Element_tplus.class);
	}

}
