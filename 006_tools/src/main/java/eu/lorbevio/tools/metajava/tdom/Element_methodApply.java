/*
 * Represents a methodApply element whose only content is a parameters child, and converts it
 * between a SAX event stream, a W3C DOM element, an array of already built elements, and a pair of
 * encoding and decoding streams. Each construction path fills the one child field, and encode, the
 * snapshot dump, the getters and the visitor and matcher hooks read it back. The static lookahead
 * methods tell whether a methodApply comes next without consuming anything, and parse or semiparse
 * then consume it; the Star, Plus and Optional forms repeat that pair for lists and optional
 * slots.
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
 * <code>&lt;methodApply&gt;</code> extends {@link Element}
 */
@Undocumented
public class Element_methodApply extends Element_primaryOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The number semiparse and the iterator lookahead compare with getTagIndex() on prebuilt
	 * elements; a match is cast to Element_methodApply, so the number has to be unique to this
	 * class among elements that can appear at the same place.
	 */
	public static final int TAG_INDEX = 154;

	/**
	 * Required and single; assigned directly by the DOM constructor, and through checkStrict on
	 * every other path.
	 */
	Element_parameters elem_1_parameters;

	public static final String TAG_NAME = "methodApply";

	public static final String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	/**
	 * Derived from TAG_NAME only; used for the superclass, the SAX start tag lookahead and
	 * matchStartElement and matchEndElement.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * The given parameters child is routed through set and its checkStrict call.
	 */
	public Element_methodApply(final Element_parameters p_elem_1_parameters)
	{
		super(name);

		set(p_elem_1_parameters);

	}

	/**
	 * After the superclass constructor runs on the DOM element, the DTD maps its content, and the
	 * parameters child is parsed from that mapping with the same extension and listener.
	 */
	private Element_methodApply(final org.w3c.dom.Element p_element, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		super(p_element);
		{

			ContentMapping content = DTD.dtd.parseContent(p_element);
			elem_1_parameters = Element_parameters.parse(content, p_ext, p_listener);
		}

	}

	/**
	 * Extracts the DOM element held by the mapping, then continues in the DOM constructor.
	 */
	Element_methodApply(final ContentMapping p_mapping, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{

		this(extractElement(p_mapping), p_ext, p_listener);

	}

	/**
	 * Common path for the public varargs constructors; __preAtts is not read and only
	 * distinguishes this signature. Example: content of one parameters element succeeds; none
	 * throws TdomContentEndException; parameters followed by any other element throws
	 * TdomContentException with that element's name.
	 */
	@SafeVarargs
	private Element_methodApply(final TypedAttribute.__PreAtts __preAtts, final Element... p_content)
			throws TdomContentException
	{
		super(name);

		LookaheadIterator<? extends Element> __iter =
				new LookaheadIterator<Element>(p_content);
		set(Element_parameters.semiparse(__iter));

		if (__iter.hasNext())
		{
			throw new TdomContentException(null, __iter.next().getName());
		}
	}

	/**
	 * Attributes are applied through initAttrsSafe only after the content has been validated, and
	 * only when p_attrs is non-null.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_methodApply(final Attributes p_attrs, final Element... p_content) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, p_content);
		if (p_attrs != null)
		{
			initAttrsSafe(null, null, p_attrs);
		}

	}

	/**
	 * Same as the constructor above with no attributes to apply.
	 */
	@SafeVarargs
	public Element_methodApply(final Element... p_content) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, p_content);

	}

	/**
	 * Passes the child to checkStrict with the label elem_1_parameters; returns nothing, unlike
	 * setElem_1_parameters.
	 */
	public void set(final Element_parameters p_elem_1_parameters)
	{

		this.elem_1_parameters = checkStrict("elem_1_parameters", p_elem_1_parameters);

	}

	/**
	 * Only the child is written, with first argument false; decode expects exactly this layout of
	 * one parameters and nothing before or after it.
	 */
	@Override
	public final void encode(final EncodingOutputStream p_encout, final Extension p_ext) throws IOException
	{
		elem_1_parameters.encode(false, p_encout, p_ext);
	}

	/**
	 * Reads one parameters and builds the element through the public constructor, so set's
	 * checkStrict runs on it.
	 */
	static Element_methodApply decode(final DecodingInputStream p_decin, final Extension p_ext) throws IOException,
			TdomContentException
	{
		return new Element_methodApply(Element_parameters.decode(p_decin, p_ext));
	}

	/**
	 * Adds the one child to the caller's snapshot list.
	 */
	@Override
	public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> p_snapshot)
	{
		p_snapshot.add(elem_1_parameters);
	}

	/** @return Element_methodApply.TAG_INDEX */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@Undocumented
	public Element_parameters getElem_1_parameters()
	{
		return elem_1_parameters;
	}

	/**
	 * Reads the current child before replacing it, so the caller gets the old value; checkStrict
	 * receives the label newElem_1_parameters here.
	 */
	@Undocumented
	public Element_parameters setElem_1_parameters(final Element_parameters p_elem_1_parameters)
	{
		Element_parameters __old = getElem_1_parameters();
		this.elem_1_parameters = checkStrict("newElem_1_parameters", p_elem_1_parameters);
		return __old;

	}

	static Element_methodApply parse(final org.w3c.dom.Element p_element, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		return new Element_methodApply(p_element, p_ext, p_listener);
	}

	static Element_methodApply parse(final ContentMapping p_mapping, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomContentException
	{
		return new Element_methodApply(p_mapping, p_ext, p_listener);
	}

	/**
	 * Created lazily by getParseClosure; once set, the same factory is returned every time.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_methodApply, Element, Extension, RuntimeException> parseClosure = null;

	/**
	 * The factory's two newInstance methods forward to the static parse for a content mapping and
	 * for a SAX stream respectively.
	 */
	static TypedContent.ParsingConstructor<? extends Element_methodApply, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_methodApply, Element, Extension, RuntimeException>() {

				@Override
				public Element_methodApply newInstance(final ContentMapping p_mapping, final Extension p_ext,
						final TypedNode.ParseListener<Element> p_listener) throws TdomContentException
				{
					return Element_methodApply.parse(p_mapping, p_ext, p_listener);
				}

				@Override
				public Element_methodApply newInstance(final SAXEventStream p_input, final Extension p_ext,
						final TypedNode.ParseListener<Element> p_listener) throws TdomXmlException, TdomContentException
				{
					return Element_methodApply.parse(p_input, p_ext, p_listener);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_methodApply, Extension, RuntimeException> decodeClosure = null;

	/**
	 * Lazily created factory whose newInstance forwards to decode, reused after the first call.
	 */
	static TypedContent.DecodingConstructor<? extends Element_methodApply, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_methodApply, Extension, RuntimeException>() {
				@Override
				public Element_methodApply newInstance(final DecodingInputStream p_input, final Extension p_ext)
						throws IOException, TdomContentException
				{
					return Element_methodApply.decode(p_input, p_ext);
				}

			};
		}
		return decodeClosure;
	}

	/**
	 * Returns an array of every consecutive methodApply at the stream position, possibly empty; a
	 * non-matching event ends the loop without being consumed.
	 */
	static Element_methodApply[] parseStar(final SAXEventStream p_input, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_methodApply> list = new ArrayList<Element_methodApply>();
		while (lookahead(p_input, p_ext, false))
		{
			Element_methodApply item = parse(p_input, p_ext, p_listener);
			list.add(item);
		}
		Element_methodApply[] result_array = new Element_methodApply[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * A do-while loop, so at least one item is parsed; if the stream does not start with
	 * methodApply, the error comes from parse itself.
	 */
	static Element_methodApply[] parsePlus(final SAXEventStream p_input, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		List<Element_methodApply> list = new ArrayList<Element_methodApply>();
		do
		{
			Element_methodApply item = parse(p_input, p_ext, p_listener);
			list.add(item);
		}
		while (lookahead(p_input, p_ext, false));

		Element_methodApply[] result_array = new Element_methodApply[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * null means no methodApply start tag is next; the stream is left untouched in that case.
	 */
	static Element_methodApply parseOptional(final SAXEventStream p_input, final Extension p_ext,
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
	 * Checks only the next start tag's name; the extension and p_wsnl play no part.
	 */
	static boolean lookahead(final SAXEventStream p_stream, final Extension p_ext, final boolean p_wsnl)
	{
		if (p_stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;

	}

	/**
	 * Reads one methodApply from the stream and, if p_listener is non-null, reports it once the
	 * element and its child are complete.
	 */
	public static Element_methodApply parse(final SAXEventStream p_stream, final Extension p_ext,
			final TypedNode.ParseListener<Element> p_listener)
			throws TdomXmlException, TdomContentException
	{
		// Recorded before matching the open tag; end is recorded after the child but before the
		// close tag.
		Location start = p_stream.getLocation();

		matchStartElement(p_stream, name);

		// Anything ethereal between the open tag and the parameters child is kept and later
		// attached as preceding ethereals of the new element.
		List etherealsBefore = extractEthereals(p_stream);
		Element_parameters elem_1_parameters = Element_parameters.parse(p_stream, p_ext, p_listener);
		Location end = p_stream.getLocation();
		matchEndElement(p_stream, name);

		Element_methodApply result = new Element_methodApply(elem_1_parameters);
		result.setLocation(start, end);
		if (!etherealsBefore.isEmpty())
			result.getPrecedingEthereals().addAll(etherealsBefore);

		// Collected once the close tag is consumed and stored as trailing ethereals in this
		// element's ethereal container.
		List etherealsAfter = extractEthereals(p_stream);
		if (!etherealsAfter.isEmpty())
		{
			result.getEtherealContainer().getTrailingEthereals().addAll(etherealsAfter);
		}

		// The child's parse already had the listener, so a notification for the child precedes the
		// one for this element.
		if (p_listener != null)
		{
			p_listener.element(result);
		}

		return result;
	}

	/**
	 * Gathers consecutive methodApply elements from the iterator; an empty array results when the
	 * first one does not match.
	 */
	static Element_methodApply[] semiparseStar(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		List<Element_methodApply> list = new ArrayList<Element_methodApply>();
		while (lookahead(p_iter, false))
		{
			Element_methodApply item = semiparse(p_iter);
			list.add(item);
		}
		Element_methodApply[] result_array = new Element_methodApply[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * The first item goes straight to semiparse, which throws if it is missing or of another kind;
	 * later items are taken only while the tag index matches.
	 */
	static Element_methodApply[] semiparsePlus(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		List<Element_methodApply> list = new ArrayList<Element_methodApply>();
		do
		{
			Element_methodApply item = semiparse(p_iter);
			list.add(item);
		}
		while (lookahead(p_iter, false));

		Element_methodApply[] result_array = new Element_methodApply[list.size()];
		return list.toArray(result_array);
	}

	/**
	 * Consumes and returns the next element only if its tag index matches; otherwise null, with
	 * the iterator unchanged.
	 */
	@Opt
	static Element_methodApply semiparseOptional(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		if (lookahead(p_iter, false))
		{
			return semiparse(p_iter);
		}
		return null;

	}

	/**
	 * Looks at the next element without consuming it; false when nothing is left. p_opt is
	 * ignored.
	 */
	static boolean lookahead(final LookaheadIterator<? extends Element> p_iter, final boolean p_opt)
	{
		if (p_iter.hasNext() && p_iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;

	}

	/**
	 * The matching element is returned as the same object, only cast. An exhausted iterator throws
	 * TdomContentEndException; any other element stays unconsumed and its name goes into the
	 * TdomContentException.
	 */
	static Element_methodApply semiparse(final LookaheadIterator<? extends Element> p_iter)
			throws TdomContentException
	{
		if (!p_iter.hasNext())
		{
			throw new TdomContentEndException(null);
		}
		Element current = p_iter.lookahead(0);
		if (current.getTagIndex() == TAG_INDEX)
		{
			Element_methodApply result = (Element_methodApply) p_iter.next();
			return result;
		}
		else
		{
			throw new TdomContentException(null, current.getName());
		}
	}

	/**
	 * Calls visit with this typed as Element_methodApply, selecting the Visitor overload for that
	 * type.
	 */
	@Override
	public void host(final Visitor p_visitor)
	{
		p_visitor.visit(this);
	}

	/**
	 * Calls action with this typed as Element_methodApply, selecting the BaseMatcher overload for
	 * that type.
	 */
	@Override
	public void identify(final BaseMatcher p_matcher)
	{
		p_matcher.action(this);
	}

	/**
	 * Performs no attribute check and returns this for chaining.
	 */
	public final Element_methodApply checkRequiredAttrs()
	{

		return this;

	}

	/**
	 * Each call creates a new info record pairing the name with this class.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_methodApply.class);
	}

}
