/*
 * Holds one typed "forExprs" element, a kind of forInit whose content is a single sequence of zero
 * or more expr children. An instance can be built from an expr array, from a DOM element through
 * the DTD content mapping, from a SAX event stream, or by semiparsing a flat element list. Each
 * route ends with the expr array in elems_1_expr. encode writes that sequence, and decode reads it
 * back. Parse and decode closures are created on first request and cached in static fields. In
 * flat lists the element is recognised by tag index 200.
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
 * Comma-separated expressions of a for loop head.
 */
@User
public class Element_forExprs
	extends Element_forInit
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 200;

	/**
	 * The count method and the snapshot loop dereference this without a null check; every
	 * constructor route stores an array here, possibly an empty one.
	 */
	Element_expr[] elems_1_expr;

	public static final String TAG_NAME = "forExprs";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * The lookahead on a SAX stream compares start tags against this name.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both stay null until their getters first run, and are reused afterwards.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_forExprs, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_forExprs, Extension, RuntimeException> decodeClosure;

	/**
	 * A null array fails with NullPointerException at the clone call inside set; an empty array is
	 * accepted.
	 */
	@User
	public Element_forExprs(Element_expr[] elems_1_expr)
	{
		super(name);
		set(elems_1_expr);
	}

	/**
	 * Content mapping slot 0 holds the expr sequence. This path stores the array from parseStar as
	 * returned, without cloning it.
	 */
	private Element_forExprs(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		this.elems_1_expr = TypedElement.parseStar(Element_expr.getParseClosure(), parser.getElem(offset++), ext, listener, Element_expr.class);
	}

	/**
	 * Takes the single element out of a parent's content mapping and parses it with the DOM
	 * constructor.
	 */
	Element_forExprs(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The __preAtts parameter is never read; it only separates this signature from the public
	 * varargs constructor.
	 */
	@SafeVarargs
	private Element_forExprs(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// Takes leading elements that the expr semiparse accepts. The first element it rejects
		// stays in the iterator and triggers the exception below.
		Element_expr[] elems_1_expr = Element_expr.semiparseStar(iter);
		set(elems_1_expr);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	/**
	 * Content is semiparsed before the attributes are applied, and a null Attributes skips that
	 * step.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_forExprs(Attributes attributes, Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * The same as the Attributes variant, without any attributes.
	 */
	@SafeVarargs
	public Element_forExprs(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_expr[] elems_1_expr)
	{
		// Only the cloned copy is checked and kept.
		this.elems_1_expr = checkStar("elems_1_expr", (Element_expr[]) elems_1_expr.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		encodeStar(false, this.elems_1_expr, encoder, ext);
	}

	/**
	 * Reads one expr sequence in the form encode wrote it, and passes it through the public
	 * constructor, which clones it again.
	 */
	static Element_forExprs decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		return new Element_forExprs((Element_expr[]) decodeStar(Element_expr.getDecodeClosure(), decoder, ext, Element_expr.class));
	}

	/**
	 * Appends each expr in order; an empty sequence adds nothing.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		for (Element_expr sub : elems_1_expr)
			chain.add(sub);
	}

	/**
	 * Semiparse lookahead compares against this value.
	 */
	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Returns the stored array itself, so writes to it change this element.
	 */
	@User
	public Element_expr[] getElems_1_expr()
	{
		return this.elems_1_expr;
	}

	/**
	 * An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
	 */
	@User
	public Element_expr getElem_1_expr(int index)
	{
		return this.elems_1_expr[index];
	}

	public int countElems_1_expr()
	{
		return this.elems_1_expr.length;
	}

	/**
	 * With no arguments this stores an empty array; the previous array is returned.
	 */
	@User
	public Element_expr[] setElems_1_expr(Element_expr... newElems)
	{
		Element_expr[] old = this.elems_1_expr;
		this.elems_1_expr = checkStar("newElems_1_expr", (Element_expr[]) newElems.clone());
		return old;
	}

	static Element_forExprs parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_forExprs(domElement, ext, listener);
	}

	static Element_forExprs parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_forExprs(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_forExprs, Element, Extension, RuntimeException> getParseClosure()
	{
		// The anonymous constructor sends ContentMapping input and SAX input to the matching
		// static parse overloads.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_forExprs, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_forExprs newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_forExprs.parse(parser, ext, listener);
				}

				@Override
				public Element_forExprs newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_forExprs.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_forExprs, Extension, RuntimeException> getDecodeClosure()
	{
		// Decoding is delegated to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_forExprs, Extension, RuntimeException>()
			{
				@Override
				public Element_forExprs newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_forExprs.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Collects forExprs elements while the next start tag is "forExprs", and returns an empty
	 * array when there are none.
	 */
	static Element_forExprs[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_forExprs> array = new ArrayList<>();
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_forExprs[array.size()]);
	}

	/**
	 * The first parse has no lookahead check, so at least one element is required, and a missing
	 * one is left to matchStartElement.
	 */
	static Element_forExprs[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_forExprs> array = new ArrayList<>();
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_forExprs[array.size()]);
	}

	/**
	 * Returns null when the next start tag is not "forExprs".
	 */
	static Element_forExprs parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Only peeks at the next start tag and consumes nothing.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one forExprs element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_forExprs parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag and the end location before the end
		// tag, so the recorded range covers the whole element.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals right after the start tag become preceding ethereals, and those after the end
		// tag become trailing ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_expr[] elems_1_expr = Element_expr.parseStar(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the parsed array is cloned and checked.
		Element_forExprs newElement = new Element_forExprs(elems_1_expr);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The exprs above were parsed with the same listener, so any reports they make come before
		// this one.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	/**
	 * Takes elements while the next one has tag index 200, and stops at the first that does not.
	 */
	static Element_forExprs[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_forExprs> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_forExprs[array.size()]);
	}

	/**
	 * semiparse runs once before any lookahead, so an empty or non-matching iterator throws.
	 */
	static Element_forExprs[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_forExprs> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_forExprs[array.size()]);
	}

	@Opt
	static Element_forExprs semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Returns null without consuming anything when the next element is absent or not a
		// forExprs.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is only called when an element exists.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 200. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_forExprs semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_forExprs) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Calls the visit overload for Element_forExprs.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Calls the BaseMatcher action overload for Element_forExprs.
		matcher.action(this);
	}

	/**
	 * Nothing is checked here; it returns this unchanged.
	 */
	public final Element_forExprs checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Builds a new descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_forExprs.class);
	}
}
