/*
 * Represents a class type as a non-empty array of type terms, with tag index 196, and builds it
 * from DOM content, from a SAX event stream, from an argument list of built elements, or from the
 * binary decoder. The in-memory and decoding paths store the terms through set, which clones the
 * array and passes the clone to checkPlus; the DOM path assigns the parsed array directly. encode
 * writes the terms with encodePlus, and decode reads them back with decodePlus in the same order.
 * On the SAX path the terms are parsed, and reported to the listener, before the enclosing element
 * is created.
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
 * Class type: its type terms, separated by dots in source, each with optional generic arguments.
 */
@User
public class Element_classTypeGeneric
	extends Element_classType
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 196;

	/**
	 * After set or setElems_1_typeTerm this holds a private clone. getElems_1_typeTerm hands out
	 * this very array, though, so writes through its result change the element.
	 */
	Element_typeTerm[] elems_1_typeTerm;

	public static final String TAG_NAME = "classTypeGeneric";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Built from TAG_NAME only; namespaceURI, prefix and localName are not read.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both closures are created on first request and then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_classTypeGeneric, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_classTypeGeneric, Extension, RuntimeException> decodeClosure;

	/**
	 * set copies and checks the array, so the caller keeps sole use of the array it passed.
	 */
	@User
	public Element_classTypeGeneric(Element_typeTerm[] elems_1_typeTerm)
	{
		super(name);
		set(elems_1_typeTerm);
	}

	private Element_classTypeGeneric(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Content is taken by position from the mapping. Unlike set, this assignment stores the
		// parsed array without clone or checkPlus.
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// Entry 0 is the only particle, the typeTerm sequence. The post-increment leaves offset at
		// 1, which is not read again.
		int offset = 0;
		// parsePlus gets Element_typeTerm's closure and class to build a typed array from the
		// mapping entry. It also passes the listener on, so each term can be reported.
		this.elems_1_typeTerm = TypedElement.parsePlus(Element_typeTerm.getParseClosure(), parser.getElem(offset++), ext, listener, Element_typeTerm.class);
	}

	Element_classTypeGeneric(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_classTypeGeneric(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		// Type terms are consumed from the front of more. For (t1, t2, x), where semiparsePlus
		// stops at x, the terms before it are stored and the leftover check throws naming x.
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_typeTerm[] elems_1_typeTerm = Element_typeTerm.semiparsePlus(iter);
		set(elems_1_typeTerm);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Content is checked first; attributes, when non-null, are applied afterwards.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_classTypeGeneric(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Equivalent to the attribute form with no attributes.
	 */
	@SafeVarargs
	public Element_classTypeGeneric(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_typeTerm[] elems_1_typeTerm)
	{
		// clone runs first, so a null argument throws NullPointerException before checkPlus sees
		// it. checkPlus receives the field name as its label.
		this.elems_1_typeTerm = checkPlus("elems_1_typeTerm", (Element_typeTerm[]) elems_1_typeTerm.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// The array is the only content written. decode must read it with decodePlus, or the
		// stream gets out of step.
		encodePlus(false, this.elems_1_typeTerm, encoder, ext);
	}

	static Element_classTypeGeneric decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// The decoded array goes through the public constructor, so it is cloned and checked like
		// any in-memory value.
		return new Element_classTypeGeneric((Element_typeTerm[]) decodePlus(Element_typeTerm.getDecodeClosure(), decoder, ext, Element_typeTerm.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Appends the terms themselves, not copies, in array order.
		for (Element_typeTerm sub : elems_1_typeTerm)
			chain.add(sub);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_typeTerm[] getElems_1_typeTerm()
	{
		return this.elems_1_typeTerm;
	}

	@User
	public Element_typeTerm getElem_1_typeTerm(int index)
	{
		// Throws ArrayIndexOutOfBoundsException unless 0 <= index < countElems_1_typeTerm().
		return this.elems_1_typeTerm[index];
	}

	public int countElems_1_typeTerm()
	{
		return this.elems_1_typeTerm.length;
	}

	@User
	public Element_typeTerm[] setElems_1_typeTerm(Element_typeTerm... newElems)
	{
		Element_typeTerm[] old = this.elems_1_typeTerm;
		// Example: an element holding [a, b], given (c), now holds a checked clone [c] and returns
		// [a, b]. Called with no arguments, it hands an empty array to checkPlus, labelled
		// newElems_1_typeTerm.
		this.elems_1_typeTerm = checkPlus("newElems_1_typeTerm", (Element_typeTerm[]) newElems.clone());
		return old;
	}

	static Element_classTypeGeneric parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_classTypeGeneric(domElement, ext, listener);
	}

	static Element_classTypeGeneric parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_classTypeGeneric(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_classTypeGeneric, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_classTypeGeneric, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_classTypeGeneric newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_classTypeGeneric.parse(parser, ext, listener);
				}

				@Override
				public Element_classTypeGeneric newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_classTypeGeneric.parse(events, ext, listener);
				}
			};
		// The SAX method reaches the parse that records location and ethereals; the mapping method
		// uses the DOM constructor.
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_classTypeGeneric, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_classTypeGeneric, Extension, RuntimeException>()
			{
				@Override
				public Element_classTypeGeneric newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_classTypeGeneric.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_classTypeGeneric[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_classTypeGeneric> array = new ArrayList<>();
		// Stops at the first start element not named classTypeGeneric. No match gives an empty
		// array.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_classTypeGeneric[array.size()]);
	}

	static Element_classTypeGeneric[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_classTypeGeneric> array = new ArrayList<>();
		// The first parse runs without lookahead, so a successful result holds at least one
		// element.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_classTypeGeneric[array.size()]);
	}

	static Element_classTypeGeneric parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null if the next start element is not classTypeGeneric.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Only the next start element's name is compared; parse then uses matchStartElement to
		// take that tag.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one classTypeGeneric element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_classTypeGeneric parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is captured before the start tag and end before the end tag, and both go to
		// setLocation.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// The terms are parsed with the same listener before this element exists, so the listener
		// sees every contained term before the classTypeGeneric that holds them.
		Element_typeTerm[] elems_1_typeTerm = Element_typeTerm.parsePlus(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the parsed array is cloned and checked.
		Element_classTypeGeneric newElement = new Element_classTypeGeneric(elems_1_typeTerm);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals extracted after the end tag go to the trailing list; those taken right after
		// the start tag went to the preceding list.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// A null listener skips the notification.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_classTypeGeneric[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_classTypeGeneric> array = new ArrayList<>();
		// Takes consecutive classTypeGeneric heads; an empty iterator gives an empty array.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_classTypeGeneric[array.size()]);
	}

	static Element_classTypeGeneric[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_classTypeGeneric> array = new ArrayList<>();
		// An empty iterator throws TdomContentEndException at the first, unconditional semiparse.
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_classTypeGeneric[array.size()]);
	}

	@Opt
	static Element_classTypeGeneric semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Peeks with lookahead(0) after hasNext, so it never consumes and yields false on empty
		// input.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 196. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_classTypeGeneric semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The element is only peeked here. next() runs after the tag index matches, which backs
		// the cast.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_classTypeGeneric) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// action is resolved for Element_classTypeGeneric, so a matcher receives this exact type.
		matcher.action(this);
	}

	/**
	 * No attributes are checked, and the element is returned for chaining.
	 */
	public final Element_classTypeGeneric checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new descriptor on each call; Element_classType nests it as its first
		// alternative.
		return new TypedDTD.ElementInfo(name, Element_classTypeGeneric.class);
	}
}
