/*
 * Holds a primaryExpr element, whose content is one atomicExpr followed by zero or more primaryOp
 * children, kept in two fields. Those fields are filled either through set or, for DOM input,
 * directly by the parsing constructor. Instances come from four sources: direct construction, a
 * DOM element read by position from a ContentMapping, a SAX event stream read from start tag to
 * end tag, and a varargs list of finished elements consumed through a LookaheadIterator. encode
 * writes the atomicExpr and then the primaryOp list, and decode reads them back in the same order
 * into the public constructor. Stream lookahead matches the start-tag name, while list lookahead
 * compares the tag index 211.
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
 * An atomic expression followed by selectors, calls and index operations.
 */
@User
public class Element_primaryExpr
	extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 211;

	/**
	 * The required first child. set and setElem_1_atomicExpr pass it through checkStrict before
	 * storing it.
	 */
	Element_atomicExpr elem_1_atomicExpr;
	/**
	 * The children that follow the atomicExpr, in document order; the array may be empty. Setters
	 * store a clone, but getElems_1_primaryOp returns this array itself, so writing into the
	 * returned array changes the element.
	 */
	Element_primaryOp[] elems_1_primaryOp;

	public static final String TAG_NAME = "primaryExpr";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Used by lookaheadStartElement, matchStartElement and matchEndElement, so both the start and
	 * end tags must carry this name.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Created on the first call to getParseClosure or getDecodeClosure and reused on later calls.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_primaryExpr, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_primaryExpr, Extension, RuntimeException> decodeClosure;

	/**
	 * Builds a new element that has no DOM node behind it. set checks and copies the given
	 * children.
	 */
	@User
	public Element_primaryExpr(Element_atomicExpr elem_1_atomicExpr, Element_primaryOp[] elems_1_primaryOp)
	{
		super(name);
		set(elem_1_atomicExpr, elems_1_primaryOp);
	}

	/**
	 * The DOM constructor parses its children from the DOM content instead of receiving them, and
	 * it does not call set. The primaryOp array is therefore stored exactly as
	 * TypedElement.parseStar returns it, without the clone that set makes.
	 */
	private Element_primaryExpr(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		// offset advances once per particle: entry 0 is the atomicExpr, and entry 1 holds all
		// primaryOp children, which parseStar splits using the primaryOp parse closure.
		int offset = 0;
		this.elem_1_atomicExpr = Element_atomicExpr.parse(parser.getElem(offset++), ext, listener);
		this.elems_1_primaryOp = TypedElement.parseStar(Element_primaryOp.getParseClosure(), parser.getElem(offset++), ext, listener, Element_primaryOp.class);
	}

	/**
	 * Takes the DOM element out of the parent's content mapping and delegates to the DOM
	 * constructor.
	 */
	Element_primaryExpr(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * __preAtts only gives this private constructor a signature distinct from the public varargs
	 * ones, so those can delegate here.
	 */
	@SafeVarargs
	private Element_primaryExpr(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// The first element must be an atomicExpr. semiparse throws TdomContentEndException on an
		// empty list and TdomContentException on a wrong first element.
		Element_atomicExpr elem_1_atomicExpr = Element_atomicExpr.semiparse(iter);
		// Takes primaryOp elements for as long as Element_primaryOp.lookahead accepts the next
		// one. For (atomicExpr, primaryOp, primaryOp) the array gets two entries and the iterator
		// ends empty; for (atomicExpr, atomicExpr) the array is empty and the second atomicExpr is
		// rejected below.
		Element_primaryOp[] elems_1_primaryOp = Element_primaryOp.semiparseStar(iter);
		set(elem_1_atomicExpr, elems_1_primaryOp);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_primaryExpr(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Children are parsed before attributes are applied, and a null Attributes skips attribute
		// setup entirely.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_primaryExpr(Element... more)
		throws TdomContentException
	{
		// Equivalent to the Attributes form with no attributes.
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_atomicExpr elem_1_atomicExpr, Element_primaryOp[] elems_1_primaryOp)
	{
		this.elem_1_atomicExpr = checkStrict("elem_1_atomicExpr", elem_1_atomicExpr);
		// clone runs before checkStar, so a null array fails with NullPointerException before any
		// check is made.
		this.elems_1_primaryOp = checkStar("elems_1_primaryOp", (Element_primaryOp[]) elems_1_primaryOp.clone());
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		// No tag or count is written for the atomicExpr here, so decode must call
		// Element_atomicExpr.decode first, then decodeStar. Changing this order breaks round
		// trips.
		elem_1_atomicExpr.encode(false, encoder, ext);
		encodeStar(false, this.elems_1_primaryOp, encoder, ext);
	}

	static Element_primaryExpr decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Uses the public constructor, so decoded children go through the same checks and array
		// clone as children supplied by the user.
		return new Element_primaryExpr(Element_atomicExpr.decode(decoder, ext),
				(Element_primaryOp[]) decodeStar(Element_primaryOp.getDecodeClosure(), decoder, ext, Element_primaryOp.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// The atomicExpr is added first, then each primaryOp in array order; an empty array adds
		// nothing after it.
		chain.add(elem_1_atomicExpr);
		for (Element_primaryOp sub : elems_1_primaryOp)
			chain.add(sub);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_atomicExpr getElem_1_atomicExpr()
	{
		return this.elem_1_atomicExpr;
	}

	@User
	public Element_atomicExpr setElem_1_atomicExpr(Element_atomicExpr newElem_1_atomicExpr)
	{
		// Returns the replaced child. The new child must pass checkStrict before it replaces the
		// old one.
		Element_atomicExpr old = getElem_1_atomicExpr();
		this.elem_1_atomicExpr = checkStrict("newElem_1_atomicExpr", newElem_1_atomicExpr);
		return old;
	}

	@User
	public Element_primaryOp[] getElems_1_primaryOp()
	{
		return this.elems_1_primaryOp;
	}

	@User
	public Element_primaryOp getElem_1_primaryOp(int index)
	{
		// An index outside 0 to countElems_1_primaryOp() minus one throws
		// ArrayIndexOutOfBoundsException.
		return this.elems_1_primaryOp[index];
	}

	public int countElems_1_primaryOp()
	{
		return this.elems_1_primaryOp.length;
	}

	@User
	public Element_primaryOp[] setElems_1_primaryOp(Element_primaryOp... newElems)
	{
		// Returns the previous array itself, not a copy, while the new varargs array is cloned
		// before storing.
		Element_primaryOp[] old = this.elems_1_primaryOp;
		this.elems_1_primaryOp = checkStar("newElems_1_primaryOp", (Element_primaryOp[]) newElems.clone());
		return old;
	}

	static Element_primaryExpr parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Used by the parse closure and by generic parsers; both overloads end in the DOM
		// constructor.
		return new Element_primaryExpr(domElement, ext, listener);
	}

	static Element_primaryExpr parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_primaryExpr(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_primaryExpr, Element, Extension, RuntimeException> getParseClosure()
	{
		// The first call creates the adapter. Its SAX overload goes to the public stream parse
		// below, and its mapping overload goes to the DOM constructor.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_primaryExpr, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_primaryExpr newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_primaryExpr.parse(parser, ext, listener);
				}

				@Override
				public Element_primaryExpr newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_primaryExpr.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_primaryExpr, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_primaryExpr, Extension, RuntimeException>()
			{
				@Override
				public Element_primaryExpr newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_primaryExpr.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_primaryExpr[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_primaryExpr> array = new ArrayList<>();
		// Each pass consumes one whole primaryExpr, and the loop stops at the first event that is
		// not a primaryExpr start tag.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_primaryExpr[array.size()]);
	}

	static Element_primaryExpr[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_primaryExpr> array = new ArrayList<>();
		// The first element is parsed without a lookahead, so input without a primaryExpr start
		// tag fails inside parse instead of producing an empty array.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_primaryExpr[array.size()]);
	}

	static Element_primaryExpr parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Matches on the element name alone; the children are not checked until parse runs.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one primaryExpr element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_primaryExpr parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is matched, and the end location before
		// the end tag, so the recorded span runs from the opening tag to the start of the closing
		// tag.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals that come right after the start tag become the element's preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		Element_atomicExpr elem_1_atomicExpr = Element_atomicExpr.parse(events, ext, listener);
		Element_primaryOp[] elems_1_primaryOp = Element_primaryOp.parseStar(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the parsed children pass set's checks before
		// the location is attached.
		Element_primaryExpr newElement = new Element_primaryExpr(elem_1_atomicExpr, elems_1_primaryOp);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// A second extraction, after the end tag, collects the ethereals that follow the element
		// into its trailing list.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// The listener is optional. Because the children were parsed earlier with the same
		// listener, they are reported before their parent.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_primaryExpr[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_primaryExpr> array = new ArrayList<>();
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_primaryExpr[array.size()]);
	}

	static Element_primaryExpr[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_primaryExpr> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_primaryExpr[array.size()]);
	}

	@Opt
	static Element_primaryExpr semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// Compares tag indexes, not names, so only an element whose getTagIndex returns 211
		// matches; an empty iterator gives false.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 211. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_primaryExpr semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// Peeks before consuming, so on a mismatch the iterator is left unchanged and the
		// exception names the element that was found.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_primaryExpr) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: this selects the visitor's overload for primaryExpr.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// Double dispatch for matchers: this runs the matcher's action overload for primaryExpr.
		matcher.action(this);
	}

	/**
	 * This element has no required attributes, so there is nothing to check, and the element is
	 * returned for chaining.
	 */
	public final Element_primaryExpr checkRequiredAttrs()
	{
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new description made of the element name and class is built on each call.
		return new TypedDTD.ElementInfo(name, Element_primaryExpr.class);
	}
}
