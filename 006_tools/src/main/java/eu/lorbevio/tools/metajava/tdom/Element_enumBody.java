/*
 * Models the body of an enum declaration as a typed element that holds an ordered array of
 * enumConstant children, and moves it between four forms: a DOM element, a SAX event stream, a
 * list of already built elements, and a binary encoding. Each form has its own entry point: the
 * DOM constructor, parse over SAXEventStream, the semiparsing constructors over LookaheadIterator,
 * and encode paired with decode. The star, plus and optional helpers let a parent read a run of
 * these bodies, and lookahead decides where that run ends. The parse and decode closures are
 * static; each is created on its first request and then reused by parents that read this element
 * generically.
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
 * Body of an enum declaration: its constants.
 */
@User
public class Element_enumBody
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 197;

	/**
	 * Enum constants in document order. set and setElems_1_enumConstant store a clone of the given
	 * array, but the getter hands out this array itself, so writes through the getter's result
	 * change this element.
	 */
	Element_enumConstant[] elems_1_enumConstant;

	public static final String TAG_NAME = "enumBody";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Qualified name built from TAG_NAME; the SAX paths match start and end tags against it, while
	 * the semiparse paths compare TAG_INDEX instead.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both closures start null and are filled on first request by getParseClosure and
	 * getDecodeClosure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_enumBody, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_enumBody, Extension, RuntimeException> decodeClosure;

	/**
	 * Builds the element from ready children; an empty array gives a body with no constants.
	 */
	@User
	public Element_enumBody(Element_enumConstant[] elems_1_enumConstant)
	{
		super(name);
		set(elems_1_enumConstant);
	}

	private Element_enumBody(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// The enumConstant list is the only particle, so it sits at offset 0;
		// Element_enumConstant's parse closure builds each child and passes it to the listener.
		this.elems_1_enumConstant = TypedElement.parseStar(Element_enumConstant.getParseClosure(), parser.getElem(offset++), ext, listener, Element_enumConstant.class);
	}

	Element_enumBody(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// extractElement takes the DOM element out of the mapping, so this path reads children
		// exactly as the DOM constructor does.
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The marker first parameter keeps this signature apart from the public Element...
	 * constructor, which delegates here. Example: passing two enumConstant elements fills the
	 * array with both; passing an enumConstant and then an id element makes semiparseStar stop at
	 * the id, and the leftover check throws naming it.
	 */
	@SafeVarargs
	private Element_enumBody(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_enumConstant[] elems_1_enumConstant = Element_enumConstant.semiparseStar(iter);
		set(elems_1_enumConstant);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_enumBody(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Content is semiparsed first and attributes are applied afterwards; a null attributes
		// argument skips attribute handling.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_enumBody(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_enumConstant[] elems_1_enumConstant)
	{
		// clone runs before checkStar, so a null argument throws NullPointerException here and the
		// field keeps its old value.
		this.elems_1_enumConstant = checkStar("elems_1_enumConstant", (Element_enumConstant[]) elems_1_enumConstant.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		encodeStar(false, this.elems_1_enumConstant, encoder, ext);
	}

	static Element_enumBody decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Reads the array written by encodeStar through the enumConstant decode closure, then
		// builds through the public constructor, so the stored array is a clone.
		return new Element_enumBody((Element_enumConstant[]) decodeStar(Element_enumConstant.getDecodeClosure(), decoder, ext, Element_enumConstant.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Appends the constants in content order; the body has no other children to add.
		for (Element_enumConstant sub : elems_1_enumConstant)
			chain.add(sub);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_enumConstant[] getElems_1_enumConstant()
	{
		return this.elems_1_enumConstant;
	}

	@User
	public Element_enumConstant getElem_1_enumConstant(int index)
	{
		// An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_enumConstant[index];
	}

	public int countElems_1_enumConstant()
	{
		return this.elems_1_enumConstant.length;
	}

	/**
	 * Replaces the whole array and returns the previous one. A call with no arguments stores an
	 * empty array; a null array throws at the clone.
	 */
	@User
	public Element_enumConstant[] setElems_1_enumConstant(Element_enumConstant... newElems)
	{
		Element_enumConstant[] old = this.elems_1_enumConstant;
		this.elems_1_enumConstant = checkStar("newElems_1_enumConstant", (Element_enumConstant[]) newElems.clone());
		return old;
	}

	static Element_enumBody parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_enumBody(domElement, ext, listener);
	}

	static Element_enumBody parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_enumBody(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_enumBody, Element, Extension, RuntimeException> getParseClosure()
	{
		// Both overloads forward to the matching static parse, so generic callers can build this
		// element from either a content mapping or a SAX stream.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_enumBody, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_enumBody newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_enumBody.parse(parser, ext, listener);
				}

				@Override
				public Element_enumBody newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_enumBody.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_enumBody, Extension, RuntimeException> getDecodeClosure()
	{
		// Forwards to decode so parents can read this element through decodeStar or
		// decodeOptional.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_enumBody, Extension, RuntimeException>()
			{
				@Override
				public Element_enumBody newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_enumBody.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_enumBody[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Zero or more: reads bodies while the next start tag is enumBody, and returns an empty
		// array when the first one is not.
		ArrayList<Element_enumBody> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_enumBody[array.size()]);
	}

	static Element_enumBody[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_enumBody> array = new ArrayList<>();
		// One or more: the first body is parsed without a lookahead test, so a mismatch at the
		// start is left to parse.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_enumBody[array.size()]);
	}

	static Element_enumBody parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null when the next start tag is not enumBody.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Decides by element name alone; ext does not affect the answer either.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one enumBody element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_enumBody parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag is matched and end before the end tag is matched;
		// setLocation stores both.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// Each constant is passed to the listener inside this call, so the listener sees every
		// constant before it sees this body.
		Element_enumConstant[] elems_1_enumConstant = Element_enumConstant.parseStar(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_enumBody newElement = new Element_enumBody(elems_1_enumConstant);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals found after the end tag become trailing ethereals of this element.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_enumBody[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_enumBody> array = new ArrayList<>();
		// Zero or more: stops at the first element whose tag index is not 197, or at the end of
		// the list.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_enumBody[array.size()]);
	}

	static Element_enumBody[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_enumBody> array = new ArrayList<>();
		do {
			// The first element is taken unconditionally, so an empty or mismatched start throws
			// from semiparse.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_enumBody[array.size()]);
	}

	@Opt
	static Element_enumBody semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null and consumes nothing when the next element is not an enumBody.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is only called when an element exists.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 197. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_enumBody semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_enumBody) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the call picks the visitor's overload for this type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	public final Element_enumBody checkRequiredAttrs()
	{
		// Performs no checks and returns this, so it can be chained.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Returns a new info object on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_enumBody.class);
	}
}
