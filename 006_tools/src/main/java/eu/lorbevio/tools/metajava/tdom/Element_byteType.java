/*
 * Represents an element with no child content, tag index 194, and offers each way of building one:
 * from a DOM element or content mapping, from a SAX event stream, from an argument list of built
 * elements, and from the binary decoder. Every path yields an instance that stores nothing beyond
 * what the superclass holds, so encode writes no bytes and decode consumes none. Lookahead works
 * by start-element name on SAX streams and by tag index on element iterators. The star, plus and
 * optional helpers combine lookahead with the single-item methods, and the static closures expose
 * parse and decode to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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
 * The built-in type <code>byte</code>; an empty element.
 */
@User
public class Element_byteType
	extends Element_builtinType
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 194;

	/**
	 * TAG_NAME is the only input to name below, which is matched against SAX start and end tags.
	 */
	public static final String TAG_NAME = "byteType";
	/**
	 * name is built from TAG_NAME alone; it does not read namespaceURI, prefix or localName.
	 */
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * lookahead, matchStartElement, matchEndElement and the in-memory constructor all use this one
	 * object, so they agree on the element name.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Built on first request and reused afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_byteType, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_byteType, Extension, RuntimeException> decodeClosure;

	/**
	 * set() takes no arguments because there is no content to store.
	 */
	@User
	public Element_byteType()
	{
		super(name);
		set();
	}

	/**
	 * Nothing is read from the DOM element beyond what the superclass takes. ext and listener are
	 * unused, so unlike the SAX parse, this path fires no listener event.
	 */
	private Element_byteType(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);

	}

	/**
	 * Unwraps the content-mapping entry with extractElement and then continues as the DOM
	 * constructor.
	 */
	Element_byteType(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * No content is taken from the iterator, so every argument is left over. Given one element e,
	 * the check below throws naming e; only an empty argument list succeeds.
	 */
	@SafeVarargs
	private Element_byteType(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);

		set();
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * The delegated constructor checks content first. Attributes, when given, are applied
	 * afterwards through initAttrsSafe.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_byteType(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Behaves like the attribute form when no attributes are given.
	 */
	@SafeVarargs
	public Element_byteType(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set()
	{

	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{

	}

	/**
	 * Reads nothing, matching encode, which writes nothing. The stream position is unchanged, so
	 * the next bytes belong to whatever item follows.
	 */
	static Element_byteType decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		return new Element_byteType();
	}

	/**
	 * With no children, nothing is appended to chain.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{

	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Direct DOM entry; it gives the same result as the private constructor.
	 */
	static Element_byteType parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_byteType(domElement, ext, listener);
	}

	static Element_byteType parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_byteType(parser, ext, listener);
	}

	/**
	 * The content-mapping method goes through the DOM constructor. The SAX method reaches the full
	 * parse, which records location and ethereals.
	 */
	static TypedContent.ParsingConstructor<? extends Element_byteType, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_byteType, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_byteType newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_byteType.parse(parser, ext, listener);
				}

				@Override
				public Element_byteType newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_byteType.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_byteType, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_byteType, Extension, RuntimeException>()
			{
				@Override
				public Element_byteType newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_byteType.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Stops at the first start element not named byteType. Zero matches give an empty array.
	 */
	static Element_byteType[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_byteType> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_byteType[array.size()]);
	}

	/**
	 * The first item is parsed unconditionally. A stream not positioned at byteType surfaces
	 * whatever error parse raises, instead of an empty array.
	 */
	static Element_byteType[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_byteType> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_byteType[array.size()]);
	}

	static Element_byteType parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Only the name of the next start element is compared. parse then uses matchStartElement
		// to take that same tag.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one byteType element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_byteType parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag is matched and end before the end tag is matched;
		// together they bound the element.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);

		Location end = events.getLocation();
		matchEndElement(events, name);
		// The instance is created only after the end tag has matched. A malformed element
		// therefore throws before anything is built or reported.
		Element_byteType newElement = new Element_byteType();
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// A second extraction after the end tag collects the ethereals that follow the element.
		// These go to the container's trailing list, not the preceding list.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// A null listener is allowed and skips the notification.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	/**
	 * Takes consecutive byteType elements. An empty iterator or a different head gives an empty
	 * array.
	 */
	static Element_byteType[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_byteType> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_byteType[array.size()]);
	}

	/**
	 * The first semiparse is unconditional, so an empty iterator throws TdomContentEndException.
	 */
	static Element_byteType[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_byteType> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_byteType[array.size()]);
	}

	@Opt
	static Element_byteType semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is tested first, so an empty iterator yields false. lookahead(0) peeks without
		// consuming.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 194. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_byteType semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The tag-index check on the element just peeked backs the cast after next().
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_byteType) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * BaseMatcher.action is resolved for Element_byteType, so a matcher can handle this type with
	 * its own overload.
	 */
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * No attributes are checked, and the element is returned for chaining.
	 */
	public final Element_byteType checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new descriptor on each call, pairing name with this class. Element_builtinType
		// nests it among its alternatives.
		return new TypedDTD.ElementInfo(name, Element_byteType.class);
	}
}
