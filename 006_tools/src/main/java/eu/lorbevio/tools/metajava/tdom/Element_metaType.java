/*
 * Models a metaType element whose only content is one meta child, and builds it from several
 * sources: a ready child, a W3C DOM element split by the DTD into a content mapping, an array of
 * prebuilt elements walked by a lookahead iterator, a SAX event stream, and a decoding stream.
 * Every path ends in the single child field, which encode, the snapshot dump and the getters read
 * back. Static lookahead helpers recognise a metaType without consuming it, by start tag name on a
 * stream or by tag index among built elements, and the Star, Plus and Optional variants collect
 * zero or more, one or more, or at most one.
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
 * <code>&lt;metaType&gt;</code> extends {@link Element}
 */
@Undocumented
public class Element_metaType extends Element_classType implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Identifies this type among prebuilt elements: lookahead and semiparse compare getTagIndex()
	 * with it instead of the name, and semiparse then casts, so another element kind sharing this
	 * index would pass the test and fail the cast.
	 */
	public static final int TAG_INDEX = 50;

	/**
	 * Package-visible; the DOM constructor assigns it directly without checkStrict, while the
	 * other paths go through set.
	 */
	Element_meta elem_1_meta;

	public static final String TAG_NAME = "metaType";

	public static final String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	/**
	 * Built from TAG_NAME alone; the superclass receives it, and the SAX lookahead and start/end
	 * tag matching compare against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * The child goes through set, so it meets the same checkStrict test as later replacements.
	 */
	public Element_metaType(final Element_meta p_elem_1_meta)
	{
		super(name);

		set(p_elem_1_meta);

	}

	/**
	 * The superclass constructor sees the DOM element first; only then does the DTD turn its
	 * content into a mapping, from which the meta child is parsed with the extension and listener
	 * passed down.
	 */
	private Element_metaType(final org.w3c.dom.Element p_element, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		super(p_element);
		{

			ContentMapping content = DTD.dtd.parseContent(p_element);
			elem_1_meta = Element_meta.parse(content, p_ext, p_listener);
		}

	}

	/**
	 * Pulls the DOM element out of an enclosing element's content mapping and hands it to the DOM
	 * constructor above.
	 */
	Element_metaType(final ContentMapping p_mapping, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{

		this(extractElement(p_mapping), p_ext, p_listener);

	}

	/**
	 * Shared body of both public varargs constructors; the __PreAtts argument is unused in the
	 * body and only selects this overload. The content must be exactly one meta: semiparse
	 * consumes it or throws, an empty array ends in TdomContentEndException, and a leftover
	 * element is reported by its name.
	 */
	@SafeVarargs
	private Element_metaType(final TypedAttribute.__PreAtts __preAtts, final Element... p_content)
			throws TdomContentException
	{
		super(name);

		LookaheadIterator<? extends Element> __iter =
				new LookaheadIterator<Element>(p_content);
		set(Element_meta.semiparse(__iter));

		if (__iter.hasNext())
		{
			throw new TdomContentException(null, __iter.next().getName());
		}
	}

	/**
	 * Content is checked before attributes; a null p_attrs skips the attribute step entirely.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_metaType(final Attributes p_attrs, final Element... p_content) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, p_content);
		if (p_attrs != null)
		{
			initAttrsSafe(null, null, p_attrs);
		}

	}

	@SafeVarargs
	public Element_metaType(final Element... p_content) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, p_content);

	}

	/**
	 * Unlike setElem_1_meta, this returns nothing and passes the label elem_1_meta to checkStrict.
	 */
	public void set(final Element_meta p_elem_1_meta)
	{

		this.elem_1_meta = checkStrict("elem_1_meta", p_elem_1_meta);

	}

	/**
	 * Writes only the child, with false as its first argument; no tag or attribute data is written
	 * here, so decode reads back exactly one meta and nothing more.
	 */
	@Override
	public final void encode(final EncodingOutputStream p_encout, final Extension p_ext) throws IOException
	{
		elem_1_meta.encode(false, p_encout, p_ext);
	}

	/**
	 * Mirror of encode: reads one meta and wraps it through the public constructor, so the decoded
	 * child passes through set as well.
	 */
	static Element_metaType decode(final DecodingInputStream p_decin, final Extension p_ext) throws IOException,
			TdomContentException
	{
		return new Element_metaType(Element_meta.decode(p_decin, p_ext));
	}

	/**
	 * This element's snapshot content is its single child, appended to the caller's list.
	 */
	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> p_snapshot)
	{
		p_snapshot.add(elem_1_meta);
	}

	/** @return Element_metaType.TAG_INDEX */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@Undocumented
	public Element_meta getElem_1_meta()
	{
		return elem_1_meta;
	}

	/**
	 * Returns the child being replaced; the label given to checkStrict is newElem_1_meta rather
	 * than the one set uses.
	 */
	@Undocumented
	public Element_meta setElem_1_meta(final Element_meta p_elem_1_meta)
	{
		Element_meta __old = getElem_1_meta();
		this.elem_1_meta = checkStrict("newElem_1_meta", p_elem_1_meta);
		return __old;

	}

	static Element_metaType parse(final org.w3c.dom.Element p_element, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		return new Element_metaType(p_element, p_ext, p_listener);
	}

	static Element_metaType parse(final ContentMapping p_mapping, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		return new Element_metaType(p_mapping, p_ext, p_listener);
	}

	/**
	 * Filled on the first call of getParseClosure and reused by every later call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_metaType, Element, Extension, RuntimeException> parseClosure = null;

	/**
	 * Hands generic content parsing a factory that builds this element from either a content
	 * mapping or a SAX stream, each forwarded to the matching static parse.
	 */
	static TypedContent.ParsingConstructor<? extends Element_metaType, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_metaType, Element, Extension, RuntimeException>() {

				@Override
				public Element_metaType newInstance(final ContentMapping p_mapping, final Extension p_ext,
						final TypedNode.ParseListener<Element> p_listener) throws TdomContentException
				{
					return Element_metaType.parse(p_mapping, p_ext, p_listener);
				}

				@Override
				public Element_metaType newInstance(final SAXEventStream p_input, final Extension p_ext,
						final TypedNode.ParseListener<Element> p_listener) throws TdomXmlException, TdomContentException
				{
					return Element_metaType.parse(p_input, p_ext, p_listener);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_metaType, Extension, RuntimeException> decodeClosure = null;

	/**
	 * Same lazy caching as getParseClosure, for a factory whose single method forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_metaType, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_metaType, Extension, RuntimeException>() {
				@Override
				public Element_metaType newInstance(final DecodingInputStream p_input, final Extension p_ext)
						throws IOException, TdomContentException
				{
					return Element_metaType.decode(p_input, p_ext);
				}

			};
		}
		return decodeClosure;
	}

	/**
	 * Zero or more: parsing continues while the next start tag is metaType, and a non-matching
	 * first event yields an empty array.
	 */
	static Element_metaType[] parseStar(final SAXEventStream p_input, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_metaType> list = new ArrayList<Element_metaType>();
		while (lookahead(p_input, p_ext, false))
		{
			Element_metaType item = parse(p_input, p_ext, p_listener);
			list.add(item);
		}
		Element_metaType[] result_array = new Element_metaType[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * One or more: the first item is parsed with no lookahead, so a missing metaType surfaces from
	 * the start tag match inside parse, not as an empty result.
	 */
	static Element_metaType[] parsePlus(final SAXEventStream p_input, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_metaType> list = new ArrayList<Element_metaType>();
		do
		{
			Element_metaType item = parse(p_input, p_ext, p_listener);
			list.add(item);
		}
		while (lookahead(p_input, p_ext, false));

		Element_metaType[] result_array = new Element_metaType[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * Yields null rather than an element when the next event is not a metaType start tag.
	 */
	static Element_metaType parseOptional(final SAXEventStream p_input, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		if (lookahead(p_input, p_ext, false))
		{
			return parse(p_input, p_ext, p_listener);
		}
		return null;

	}

	/**
	 * Decides by the start tag name alone; p_ext and p_wsnl are not consulted.
	 */
	static boolean lookahead(final SAXEventStream p_stream, final Extension p_ext, final boolean p_wsnl)
	{
		if (p_stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;

	}

	public static Element_metaType parse(final SAXEventStream p_stream, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		// Taken before the open tag is matched; the end location is taken before the close tag, so
		// the stored range runs from the open tag to the end of the child.
		Location start = p_stream.getLocation();

		matchStartElement(p_stream, name);

		// Ethereals between the open tag and the child are attached to the result as its preceding
		// ethereals, not to the child.
		List etherealsBefore = extractEthereals(p_stream);
		Element_meta elem_1_meta = Element_meta.parse(p_stream, p_ext, p_listener);
		Location end = p_stream.getLocation();
		matchEndElement(p_stream, name);

		Element_metaType result = new Element_metaType(elem_1_meta);
		result.setLocation(start, end);
		if (!etherealsBefore.isEmpty())
			result.getPrecedingEthereals().addAll(etherealsBefore);

		// Read after the close tag, so ethereals that follow this element become its trailing
		// ones.
		List etherealsAfter = extractEthereals(p_stream);
		if (!etherealsAfter.isEmpty())
		{
			result.getEtherealContainer().getTrailingEthereals().addAll(etherealsAfter);
		}

		// The child was parsed earlier with the same listener, so any notification for the child
		// comes before this one.
		if (p_listener != null)
		{
			p_listener.element(result);
		}

		return result;
	}

	/**
	 * Stops at the first element of another kind and leaves it in the iterator for the caller.
	 */
	static Element_metaType[] semiparseStar(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		List<Element_metaType> list = new ArrayList<Element_metaType>();
		while (lookahead(p_iter, false))
		{
			Element_metaType item = semiparse(p_iter);
			list.add(item);
		}
		Element_metaType[] result_array = new Element_metaType[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * The first element must be a metaType or semiparse throws; after that, collection continues
	 * while the tag index matches.
	 */
	static Element_metaType[] semiparsePlus(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		List<Element_metaType> list = new ArrayList<Element_metaType>();
		do
		{
			Element_metaType item = semiparse(p_iter);
			list.add(item);
		}
		while (lookahead(p_iter, false));

		Element_metaType[] result_array = new Element_metaType[list.size()];
		return list.toArray(result_array);
	}

	@Opt
	static Element_metaType semiparseOptional(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		if (lookahead(p_iter, false))
		{
			return semiparse(p_iter);
		}
		return null;

	}

	/**
	 * Peeks without consuming; an exhausted iterator yields false, and p_opt is not consulted.
	 */
	static boolean lookahead(final LookaheadIterator<? extends Element> p_iter, final boolean p_opt)
	{
		if (p_iter.hasNext() && p_iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;

	}

	/**
	 * Returns the matching prebuilt element itself, cast but not copied or rechecked. A
	 * non-matching element is peeked, not consumed, and named in the TdomContentException.
	 */
	static Element_metaType semiparse(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		if (!p_iter.hasNext())
		{
			throw new TdomContentEndException(null);
		}
		Element current = p_iter.lookahead(0);
		if (current.getTagIndex() == TAG_INDEX)
		{
			Element_metaType result = (Element_metaType) p_iter.next();
			return result;
		}
		else
		{
			throw new TdomContentException(null, current.getName());
		}
	}

	/**
	 * p_visitor.visit is called with this typed statically as Element_metaType, so overload
	 * resolution picks the Visitor method declared for that type.
	 */
	@Override
	public void host(final Visitor p_visitor)
	{
		p_visitor.visit(this);
	}

	@Override
	public void identify(final BaseMatcher p_matcher)
	{
		p_matcher.action(this);
	}

	/**
	 * No attribute is checked; returns this so the call can be chained.
	 */
	public final Element_metaType checkRequiredAttrs()
	{

		return this;

	}

	/**
	 * Creates a new info record, pairing the name with this class, on each call.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_metaType.class);
	}

}
