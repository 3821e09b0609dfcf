/*
 * Wraps exactly one classType child as a generic argument. It moves that child between four forms:
 * a DOM element read by position through the DTD content mapping, a SAX event stream read tag by
 * tag, an array of built elements consumed through a lookahead iterator, and a binary stream.
 * Every path ends with the child stored in the single field. encode writes only that child, and
 * decode reads it back the same way. The star, plus and optional helpers repeat the single-element
 * readers under tag lookahead, and the two static closures are created on first request and then
 * reused.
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
 * A class type used as a generic argument.
 */
@User
public class Element_genericType
	extends Element_genericArgument
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 205;

	/**
	 * The only content, and every construction path fills it. The DOM path assigns it directly;
	 * the other paths go through set, where the checkStrict result is what gets stored.
	 */
	Element_classType elem_1_classType;

	public static final String TAG_NAME = "genericType";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Built from TAG_NAME with an empty namespace. It is passed to the superclass, and SAX
	 * lookahead and start/end tag matching compare against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Null until getParseClosure is first called; from then on the same adapter instance is
	 * returned. decodeClosure below follows the same pattern with getDecodeClosure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_genericType, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_genericType, Extension, RuntimeException> decodeClosure;

	/**
	 * For building in code. The child passes through set, as on every non-DOM path.
	 */
	@User
	public Element_genericType(Element_classType elem_1_classType)
	{
		super(name);
		set(elem_1_classType);
	}

	/**
	 * The DOM path hands ext and listener unchanged to Element_classType.parse. The child is
	 * assigned directly, without going through set.
	 */
	private Element_genericType(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// Position 0 is the classType, the only particle here. offset++ leaves the counter at 1,
		// where a following particle would be read.
		int offset = 0;
		this.elem_1_classType = Element_classType.parse(parser.getElem(offset++), ext, listener);
	}

	/**
	 * extractElement takes this element's DOM node from the parent's content mapping, and the DOM
	 * constructor then does the work.
	 */
	Element_genericType(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * Both public varargs constructors delegate here. The marker argument is never read; it gives
	 * this constructor its own signature, so no call loops back into the public Element...
	 * constructor.
	 */
	@SafeVarargs
	private Element_genericType(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// The first element must be the classType. For example, (ct) empties the iterator and
		// succeeds, while (ct, other) gets through set and then throws naming other.
		Element_classType elem_1_classType = Element_classType.semiparse(iter);
		set(elem_1_classType);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_genericType(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		// Content is built before attributes, so a content error is thrown before any attribute is
		// read. Null attributes skip attribute setup entirely.
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_genericType(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_classType elem_1_classType)
	{
		this.elem_1_classType = checkStrict("elem_1_classType", elem_1_classType);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// Only the child is written, with nothing for this element itself, so decode needs to read
		// just one classType.
		elem_1_classType.encode(false, encoder, ext);
	}

	static Element_genericType decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Goes through the public constructor, so a decoded child passes through set the same way
		// as one built in code.
		return new Element_genericType(Element_classType.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Only the direct child is appended; this element itself is not added here.
		chain.add(elem_1_classType);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_classType getElem_1_classType()
	{
		return this.elem_1_classType;
	}

	@User
	public Element_classType setElem_1_classType(Element_classType newElem_1_classType)
	{
		// The old value is read before the replacement is stored, so the caller gets back what it
		// swapped out.
		Element_classType old = getElem_1_classType();
		this.elem_1_classType = checkStrict("newElem_1_classType", newElem_1_classType);
		return old;
	}

	static Element_genericType parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericType(domElement, ext, listener);
	}

	static Element_genericType parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_genericType(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_genericType, Element, Extension, RuntimeException> getParseClosure()
	{
		// Both newInstance overloads forward to the matching static parse, so the closure adds no
		// behaviour of its own.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_genericType, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_genericType newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_genericType.parse(parser, ext, listener);
				}

				@Override
				public Element_genericType newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_genericType.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_genericType, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_genericType, Extension, RuntimeException>()
			{
				@Override
				public Element_genericType newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_genericType.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_genericType[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericType> array = new ArrayList<>();
		// Zero or more: stops at the first event that is not a genericType start tag. If the very
		// first event is something else, an empty array is returned.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_genericType[array.size()]);
	}

	static Element_genericType[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_genericType> array = new ArrayList<>();
		// At least one: the first parse runs without lookahead, so a missing element fails inside
		// parse.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_genericType[array.size()]);
	}

	static Element_genericType parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null, not an empty element, when the next event is not a genericType start tag.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Decided by the element name alone; ext is not consulted.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one genericType element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_genericType parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is taken before the start tag and end before the end tag. The recorded span
		// therefore runs from the start tag to just before the end tag.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals met right after the start tag are pulled before the child is parsed. They
		// later become this element's preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_classType elem_1_classType = Element_classType.parse(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_genericType newElement = new Element_genericType(elem_1_classType);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// A second pull after the end tag collects what follows this element; those become
		// trailing ethereals.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// A null listener is allowed and only skips the callback.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_genericType[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericType> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_genericType[array.size()]);
	}

	static Element_genericType[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_genericType> array = new ArrayList<>();
		do {
			// The first take is unguarded. An empty iterator gives TdomContentEndException, and a
			// wrong first element gives TdomContentException.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_genericType[array.size()]);
	}

	@Opt
	static Element_genericType semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is never called on an exhausted iterator. The
		// tag index, not the name, decides.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 205. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_genericType semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_genericType) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the call selects the visit overload for this class.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	public final Element_genericType checkRequiredAttrs()
	{
		// There are no required attributes to check, so it returns this for chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class; a new info object is built on each call.
		return new TypedDTD.ElementInfo(name, Element_genericType.class);
	}
}
