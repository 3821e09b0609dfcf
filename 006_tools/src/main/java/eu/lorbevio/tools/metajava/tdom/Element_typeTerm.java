/*
 * Models one dotted part of a class type as a typed element with a required id child and an
 * optional generic instantiation child. Unlike the statement elements, it extends Element
 * directly. The id-then-generics order is shared by the DOM constructor's slots, the SAX parse,
 * the semiparsing walk over a LookaheadIterator, encode, decode and the snapshot. Cached static
 * parse and decode closures let other element classes build this one, and element lists are
 * matched by TAG_INDEX while SAX streams are matched by the tag name.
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
 * One dotted part of a class type, with optional generic arguments.
 */
@User
public class Element_typeTerm
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 214;

	/**
	 * Required id; set and setElem_1_id store what checkStrict returns, and encode and the
	 * snapshot use it without a null test.
	 */
	Element_id elem_1_id;
	/**
	 * Optional generic arguments; null means the part has none and is skipped by the snapshot.
	 */
	Element_genericInstantiation elem_1_genericInstantiation;

	public static final String TAG_NAME = "typeTerm";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Null until the first call of getParseClosure or getDecodeClosure, then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_typeTerm, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_typeTerm, Extension, RuntimeException> decodeClosure;

	/**
	 * With a typed Element_id and Element_genericInstantiation, this fixed-arity constructor wins
	 * over the varargs ones; the second argument may be null.
	 */
	@User
	public Element_typeTerm(Element_id elem_1_id, Element_genericInstantiation elem_1_genericInstantiation)
	{
		super(name);
		set(elem_1_id, elem_1_genericInstantiation);
	}

	private Element_typeTerm(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// offset 0 holds the id, which is parsed as required, and offset 1 holds the optional
		// generic instantiation.
		int offset = 0;
		this.elem_1_id = Element_id.parse(parser.getElem(offset++), ext, listener);
		this.elem_1_genericInstantiation = TypedElement.parseOptional(Element_genericInstantiation.getParseClosure(), parser.getElem(offset++), ext, listener);
	}

	Element_typeTerm(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Takes the element out of the mapping with extractElement and reuses the DOM constructor.
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_typeTerm(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// The id reader takes from the front of the iterator, and the generics reader continues
		// from where it stopped.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_id elem_1_id = Element_id.semiparse(iter);
		Element_genericInstantiation elem_1_genericInstantiation = Element_genericInstantiation.semiparseOptional(iter);
		set(elem_1_id, elem_1_genericInstantiation);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_typeTerm(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// The content is set by this(...) first, then attributes are applied; null Attributes
		// skips that step.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_typeTerm(Element... more)
		throws TdomContentException
	{
		// Same path as the semiparsing constructor, with no attributes applied.
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_id elem_1_id, Element_genericInstantiation elem_1_genericInstantiation)
	{
		// The id goes through checkStrict, and its return value is what gets stored.
		this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
		// The generic part is stored as given, null included.
		this.elem_1_genericInstantiation = elem_1_genericInstantiation;
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// The id is written directly because it is required; the generic part goes through
		// encodeOptional.
		elem_1_id.encode(false, encoder, ext);
		encodeOptional(false, this.elem_1_genericInstantiation, encoder, ext);
	}

	static Element_typeTerm decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Argument order is evaluation order, so the id is read before the optional generic part,
		// matching encode.
		return new Element_typeTerm(Element_id.decode(decoder, ext),
				decodeOptional(Element_genericInstantiation.getDecodeClosure(), decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// Example: an id with generics adds two entries, and a plain id adds one.
		chain.add(elem_1_id);
		if (elem_1_genericInstantiation != null)
			chain.add(elem_1_genericInstantiation);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_id getElem_1_id()
	{
		return this.elem_1_id;
	}

	@User
	public Element_id setElem_1_id(Element_id newElem_1_id)
	{
		// Returns the previous id; the new one is checked by checkStrict, as in set.
		Element_id old = getElem_1_id();
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old;
	}

	@User
	public Element_genericInstantiation getElem_1_genericInstantiation()
	{
		return this.elem_1_genericInstantiation;
	}

	@User
	public Element_genericInstantiation setElem_1_genericInstantiation(@Opt Element_genericInstantiation newElem_1_genericInstantiation)
	{
		// Accepts null to drop the generic arguments and returns the previous value, which may be
		// null.
		Element_genericInstantiation old = getElem_1_genericInstantiation();
		this.elem_1_genericInstantiation = newElem_1_genericInstantiation;
		return old;
	}

	static Element_typeTerm parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_typeTerm(domElement, ext, listener);
	}

	static Element_typeTerm parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_typeTerm(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_typeTerm, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built once. Both overloads forward to the static parse methods, one for a content
		// mapping and one for a SAX stream.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_typeTerm, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_typeTerm newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_typeTerm.parse(parser, ext, listener);
				}

				@Override
				public Element_typeTerm newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_typeTerm.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_typeTerm, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_typeTerm, Extension, RuntimeException>()
			{
				@Override
				public Element_typeTerm newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_typeTerm.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_typeTerm[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_typeTerm> array = new ArrayList<>();
		// Runs while a typeTerm start tag is next; with no match the result is an empty array.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_typeTerm[array.size()]);
	}

	static Element_typeTerm[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_typeTerm> array = new ArrayList<>();
		// The first parse runs without lookahead, so at least one typeTerm is required and a wrong
		// first tag is left to matchStartElement.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_typeTerm[array.size()]);
	}

	static Element_typeTerm parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Returns null and consumes nothing when no typeTerm start tag is next.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Compares the start tag's name only; ext is not read.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one typeTerm element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_typeTerm parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag and end before the end tag is matched; both are given
		// to setLocation.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals right after the start tag become preceding ethereals of the new element.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// The id is parsed as required and the generics as optional, each with the same listener,
		// so children reach the listener before this element does.
		Element_id elem_1_id = Element_id.parse(events, ext, listener);
		Element_genericInstantiation elem_1_genericInstantiation = Element_genericInstantiation.parseOptional(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_typeTerm newElement = new Element_typeTerm(elem_1_id, elem_1_genericInstantiation);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Trailing ethereals after the end tag are claimed by this element before the next sibling
		// is read.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// Notification happens last, after location and ethereals are set; a null listener skips
		// it.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_typeTerm[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_typeTerm> array = new ArrayList<>();
		// Example: over typeTerm, typeTerm, id this returns two elements and leaves the id as the
		// next item.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_typeTerm[array.size()]);
	}

	static Element_typeTerm[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_typeTerm> array = new ArrayList<>();
		do {
			// The first semiparse runs without lookahead: an empty iterator throws
			// TdomContentEndException, and another tag throws TdomContentException.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_typeTerm[array.size()]);
	}

	@Opt
	static Element_typeTerm semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null and does not advance when the next element is missing or has another tag
		// index.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// lookahead(0) peeks without advancing, and hasNext guards the peek on an empty iterator.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 214. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_typeTerm semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_typeTerm) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// The visitor overload is picked from the static type Element_typeTerm.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// The matcher's action overload is picked from the static type Element_typeTerm.
		matcher.action(this);
	}

	public final Element_typeTerm checkRequiredAttrs()
	{
		// Nothing is checked here, and the element itself is returned.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call creates a new ElementInfo from the tag name and this class.
		return new TypedDTD.ElementInfo(name, Element_typeTerm.class);
	}
}
