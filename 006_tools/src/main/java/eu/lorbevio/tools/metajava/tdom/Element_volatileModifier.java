/*
 * Represents an element type with empty content and supplies the static routines that build it
 * from several input forms. The SAX path, parse, matches the start and end tags, records the
 * source range and collects ethereal nodes around the tags. The semiparse path consumes already
 * built elements from a lookahead iterator, checking the tag index at its head. The star, plus and
 * optional variants repeat these single-item routines under a one-element lookahead. Encoding
 * writes nothing and decoding reads nothing, so a decoded instance is a new empty element.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Element without content and without accessors. <br/>
 * 
 * <br/>
 * <b>data</b> (<i>no content information</i>): All cases:
 * {@linkplain Element_volatileModifier}
 * 
 */
@Undocumented
public class Element_volatileModifier extends Element_simpleModifier
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The internal ID of the element type
	 * {@link Element_volatileModifier}.
	 */
	public static final int TAG_INDEX = 34;

	/**
	 * The XML name of the element type
	 * {@link Element_volatileModifier}. This name acts as the
	 * display name of the element type and is <b>not</b>
	 * namespace-sensitive.
	 */
	public static final String TAG_NAME = "volatileModifier";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * The namespace-qualified name of the element type
	 * {@link Element_volatileModifier}. This object is
	 * equivalent to <code>new NamespaceName(TAG_NAME);</code>,
	 * however its use is encouraged because it saves recreation
	 * of an equivalent object.
	 */
	public static final NamespaceName name = new NamespaceName(
			TAG_NAME);

	/**
	 * Built lazily by getParseClosure and reused by later calls; null until first requested.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_volatileModifier, Element, Extension, RuntimeException> parseClosure;

	/**
	 * Built lazily by getDecodeClosure and reused by later calls; null until first requested.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_volatileModifier, Extension, RuntimeException> decodeClosure;

	/**
	 * Constructs an {@link Element_volatileModifier}
	 * with given contents.
	 */
	public Element_volatileModifier()
	{
		// Passes the shared name constant up; set() has nothing to assign because this type holds
		// no children.
		super(name);
		set();
	}

	private Element_volatileModifier(org.w3c.dom.Element w3cElement,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomContentException
	{
		// Builds from a DOM element through the superclass; no child content is read, since this
		// type has none.
		super(w3cElement);
	}

	Element_volatileModifier(ContentMapping _contentmapping,
			Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomContentException
	{
		// extractElement recovers the DOM element from the mapping, so this path ends in the DOM
		// constructor.
		this(extractElement(_contentmapping), _extension,
				_listener);
	}

	@SafeVarargs
	private Element_volatileModifier(TypedAttribute.__PreAtts _preAtts,
			TypedSubstantial<Extension>... dataContent)
			throws TdomContentException
	{
		super(name);
		// The given data content goes to semiparseEmpty before set() runs; the element stores none
		// of it.
		semiparseEmpty(dataContent);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_volatileModifier(Attributes attrs,
			TypedSubstantial<Extension>... dataContent)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, dataContent);
		// A null attribute set skips attribute initialisation, so callers with only content may
		// pass null.
		if (attrs != null)
			initAttrsSafe(null, null, attrs);
	}

	/**
	 * Constructs an {@link Element_volatileModifier}
	 * with given contents.
	 */
	@SafeVarargs
	public Element_volatileModifier(
			TypedSubstantial<Extension>... dataContent)
			throws TdomContentException
	{
		// Same as the semiparsing constructor with no attributes.
		this(TypedAttribute.__preAtts, dataContent);
	}

	/**
	 * Sets the children nodes of this element type as a whole. Can be a good
	 * starting point for manually constructing a DOM- tree.
	 */
	public void set()
	{}

	/**
	 * Writes nothing, because there are no children; decode matches this by reading nothing back.
	 */
	@Override
	public final void encode(EncodingOutputStream stream,
			Extension _extension)
			throws IOException
	{}

	static Element_volatileModifier decode(
			DecodingInputStream stream, Extension _extension)
			throws IOException, TdomContentException
	{
		// Consumes no bytes, mirroring encode, so the stream is left at the next item.
		return new Element_volatileModifier();
	}

	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> __children)
	{}

	/**
	 * The semiparse routines of this class compare the head element's tag index with this value to
	 * recognise instances.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	static Element_volatileModifier parse(
			org.w3c.dom.Element _elem, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomContentException
	{
		return new Element_volatileModifier(_elem, _extension,
				_listener);
	}

	static Element_volatileModifier parse(
			ContentMapping map, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomContentException
	{
		return new Element_volatileModifier(map, _extension,
				_listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_volatileModifier, Element, Extension, RuntimeException> getParseClosure()
	{
		// Created on first call and cached in the static field. Both methods forward to the
		// matching static parse overload.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_volatileModifier, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_volatileModifier newInstance(
						ContentMapping _map, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TdomContentException
				{
					return Element_volatileModifier.parse(_map, _extension, _listener);
				}

				@Override
				public Element_volatileModifier newInstance(
						SAXEventStream stream, Extension _extension,
						TypedNode.ParseListener<Element> _listener)
						throws TdomXmlException,
						TdomContentException
				{
					return Element_volatileModifier.parse(stream, _extension, _listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_volatileModifier, Extension, RuntimeException> getDecodeClosure()
	{
		// Created on first call and cached; newInstance forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_volatileModifier, Extension, RuntimeException>()
			{
				@Override
				public Element_volatileModifier newInstance(
						DecodingInputStream stream,
						Extension _extension)
						throws IOException,
						TdomContentException
				{
					return Element_volatileModifier.decode(stream, _extension);
				}
			};
		return decodeClosure;
	}

	/**
	 * Zero or more: loops while the next start tag carries this name, so an absent element yields
	 * an empty array, not an error.
	 */
	static Element_volatileModifier[] parseStar(
			SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_volatileModifier> elements = new ArrayList<Element_volatileModifier>();
		while (lookahead(stream, _extension, false))
		{
			elements.add(
					parse(stream, _extension, _listener));
		}

		return elements.toArray(
				new Element_volatileModifier[elements.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so when the element is absent the
	 * failure comes from parse itself.
	 */
	static Element_volatileModifier[] parsePlus(
			SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_volatileModifier> elements = new ArrayList<Element_volatileModifier>();
		do
		{
			elements.add(
					parse(stream, _extension, _listener));
		} while (lookahead(stream, _extension, false));

		return elements.toArray(
				new Element_volatileModifier[elements.size()]);
	}

	static Element_volatileModifier parseOptional(
			SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomXmlException, TdomContentException
	{
		// Returns null when the next start tag is not this element, without consuming anything.
		return lookahead(stream, _extension, false)
				? parse(stream, _extension, _listener)
				: null;
	}

	/**
	 * Answers from the element name alone by peeking at the next start tag.
	 */
	static boolean lookahead(SAXEventStream stream,
			Extension _extension, boolean flag)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_volatileModifier parse(
			SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener)
			throws TdomXmlException, TdomContentException
	{
		List pres, posts;
		Element_volatileModifier tmp;
		// Taken before the start tag is matched, so the recorded range begins at the opening tag.
		Location start = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereal nodes right after the start tag are attached below as preceding ethereals.
		pres = extractEthereals(stream);
		// Recorded before the end tag is consumed, so the range ends where the closing tag starts.
		Location pes1 = stream.getLocation();
		matchEndElement(stream, name);
		tmp = new Element_volatileModifier();
		tmp.setLocation(start, pes1);
		if (!pres.isEmpty())
			tmp.getPrecedingEthereals().addAll(pres);
		// Ethereals after the end tag go into this element's trailing list and are consumed here,
		// before any sibling parse.
		posts = extractEthereals(stream);
		if (!posts.isEmpty())
			tmp.getEtherealContainer().getTrailingEthereals()
					.addAll(posts);
		// The listener, when given, receives the element only after its location and ethereals are
		// set.
		if (_listener != null)
			_listener.element(tmp);
		return tmp;
	}

	static Element_volatileModifier[] semiparseStar(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException
	{
		// Example: an iterator holding two of these elements followed by a whileStmt yields an
		// array of two and leaves the whileStmt at the head.
		List<Element_volatileModifier> elements = new ArrayList<Element_volatileModifier>();
		while (lookahead(stream, false))
		{
			elements.add(semiparse(stream));
		}

		return elements.toArray(
				new Element_volatileModifier[elements.size()]);
	}

	static Element_volatileModifier[] semiparsePlus(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException
	{
		// One or more: the first semiparse runs unconditionally, so an empty or mismatched head
		// throws instead of returning an empty array.
		List<Element_volatileModifier> elements = new ArrayList<Element_volatileModifier>();
		do
		{
			elements.add(semiparse(stream));
		} while (lookahead(stream, false));

		return elements.toArray(
				new Element_volatileModifier[elements.size()]);
	}

	@Opt
	static Element_volatileModifier semiparseOptional(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException
	{
		return lookahead(stream, false) ? semiparse(stream)
				: null;
	}

	static boolean lookahead(
			LookaheadIterator<? extends Element> stream,
			boolean flag)
	{
		// Peeks without consuming; false when the iterator is exhausted.
		return stream.hasNext() && stream.lookahead(0)
				.getTagIndex() == TAG_INDEX;
	}

	static Element_volatileModifier semiparse(
			LookaheadIterator<? extends Element> stream)
			throws TdomContentException
	{
		// An empty iterator raises TdomContentEndException, apart from the wrong-element case
		// below.
		if (!stream.hasNext())
			throw new TdomContentEndException(
					null);
		Element lh = stream.lookahead(0);
		// Recognition is by tag index; the cast holds because getTagIndex of this class returns
		// TAG_INDEX.
		if (lh.getTagIndex() == TAG_INDEX)
		{
			return (Element_volatileModifier) stream.next();
		}
		else
			throw new TdomContentException(
					null, lh.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: passing this concrete type selects the visitor overload for this
		// element.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	public final Element_volatileModifier checkRequiredAttrs()
	{
		// Has no attribute checks and returns this, so it can be chained.
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo(Element_volatileModifier.name,
				Element_volatileModifier.class);
	}
}
