/*
 * Represents the three-part head of a counting for loop: a required forInit, an optional expr and
 * a required forExprs, always held in that order. Every construction route (direct, DOM, SAX,
 * semiparse and decode) reads or places the children in this order. encode writes them in the same
 * order, so decode can read them back. The optional expr is the only child stored without
 * checkStrict, and the snapshot chain leaves it out when it is absent. The element is recognised
 * by its name, forLoopBounds, on streams and by tag index 202 on iterators.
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
 * Head of a counting for loop: init, optional condition, update expressions.
 */
@User
public class Element_forLoopBounds
	extends Element_forBounds
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 202;

	/**
	 * Required. May hold either forInit alternative, forInitDecl or forExprs.
	 */
	Element_forInit elem_1_forInit;
	/**
	 * Optional; null means no expr between the init and the updates, and every route accepts null
	 * here.
	 */
	Element_expr elem_1_expr;
	/**
	 * Required update expressions.
	 */
	Element_forExprs elem_1_forExprs;

	public static final String TAG_NAME = "forLoopBounds";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	private static TypedContent.ParsingConstructor<? extends Element_forLoopBounds, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_forLoopBounds, Extension, RuntimeException> decodeClosure;

	@User
	public Element_forLoopBounds(Element_forInit elem_1_forInit, Element_expr elem_1_expr, Element_forExprs elem_1_forExprs)
	{
		super(name);
		set(elem_1_forInit, elem_1_expr, elem_1_forExprs);
	}

	private Element_forLoopBounds(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		// Offsets 0, 1 and 2 map to forInit, the optional expr and forExprs. The offset advances
		// past 1 even when the expr is absent, so the mapping is expected to keep an entry for
		// that particle either way.
		this.elem_1_forInit = Element_forInit.parse(parser.getElem(offset++), ext, listener);
		// The expr is built through its parse closure, via TypedElement.parseOptional.
		this.elem_1_expr = TypedElement.parseOptional(Element_expr.getParseClosure(), parser.getElem(offset++), ext, listener);
		this.elem_1_forExprs = Element_forExprs.parse(parser.getElem(offset++), ext, listener);
	}

	Element_forLoopBounds(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_forLoopBounds(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		// Because forExprs is also a forInit alternative, a lone forExprs child is taken here as
		// the init. That leaves the required forExprs step below with no input left.
		Element_forInit elem_1_forInit = Element_forInit.semiparse(iter);
		Element_expr elem_1_expr = Element_expr.semiparseOptional(iter);
		// Must find a forExprs after the init and the optional expr, whichever of those were
		// present.
		Element_forExprs elem_1_forExprs = Element_forExprs.semiparse(iter);
		set(elem_1_forInit, elem_1_expr, elem_1_forExprs);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_forLoopBounds(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Children are checked first; a null attributes argument skips attribute setup.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_forLoopBounds(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_forInit elem_1_forInit, Element_expr elem_1_expr, Element_forExprs elem_1_forExprs)
	{
		this.elem_1_forInit = checkStrict("elem_1_forInit", elem_1_forInit);
		// Stored as given, with null marking an absent expr.
		this.elem_1_expr = elem_1_expr;
		this.elem_1_forExprs = checkStrict("elem_1_forExprs", elem_1_forExprs);
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		elem_1_forInit.encode(false, encoder, ext);
		// Written between the two required children, matching the position where decode calls
		// decodeOptional.
		encodeOptional(false, this.elem_1_expr, encoder, ext);
		elem_1_forExprs.encode(false, encoder, ext);
	}

	static Element_forLoopBounds decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Java evaluates arguments left to right, so the reads happen in encode's order: forInit,
		// the optional expr, then forExprs.
		return new Element_forLoopBounds(Element_forInit.decode(decoder, ext),
				decodeOptional(Element_expr.getDecodeClosure(), decoder, ext),
				Element_forExprs.decode(decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		chain.add(elem_1_forInit);
		// Left out when absent, so the chain has two or three entries.
		if (elem_1_expr != null)
			chain.add(elem_1_expr);
		chain.add(elem_1_forExprs);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_forInit getElem_1_forInit()
	{
		return this.elem_1_forInit;
	}

	@User
	public Element_forInit setElem_1_forInit(Element_forInit newElem_1_forInit)
	{
		Element_forInit old = getElem_1_forInit();
		// If checkStrict throws, the assignment does not happen and the old init stays.
		this.elem_1_forInit = checkStrict("newElem_1_forInit", newElem_1_forInit);
		return old;
	}

	@User
	public Element_expr getElem_1_expr()
	{
		return this.elem_1_expr;
	}

	@User
	public Element_expr setElem_1_expr(@Opt Element_expr newElem_1_expr)
	{
		// Accepts null to remove the expr; unlike the other setters, no check is applied.
		Element_expr old = getElem_1_expr();
		this.elem_1_expr = newElem_1_expr;
		return old;
	}

	@User
	public Element_forExprs getElem_1_forExprs()
	{
		return this.elem_1_forExprs;
	}

	@User
	public Element_forExprs setElem_1_forExprs(Element_forExprs newElem_1_forExprs)
	{
		Element_forExprs old = getElem_1_forExprs();
		// Returns the previous forExprs; the new one passes through checkStrict first.
		this.elem_1_forExprs = checkStrict("newElem_1_forExprs", newElem_1_forExprs);
		return old;
	}

	static Element_forLoopBounds parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_forLoopBounds(domElement, ext, listener);
	}

	static Element_forLoopBounds parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_forLoopBounds(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_forLoopBounds, Element, Extension, RuntimeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_forLoopBounds, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_forLoopBounds newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_forLoopBounds.parse(parser, ext, listener);
				}

				@Override
				public Element_forLoopBounds newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_forLoopBounds.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_forLoopBounds, Extension, RuntimeException> getDecodeClosure()
	{
		// The decode closure is created in the same lazy way and forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_forLoopBounds, Extension, RuntimeException>()
			{
				@Override
				public Element_forLoopBounds newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_forLoopBounds.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_forLoopBounds[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_forLoopBounds> array = new ArrayList<>();
		// Zero or more consecutive forLoopBounds start tags; returns an empty array, not null,
		// when there are none.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_forLoopBounds[array.size()]);
	}

	static Element_forLoopBounds[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_forLoopBounds> array = new ArrayList<>();
		// The first parse is unguarded, so at least one forLoopBounds element is required.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_forLoopBounds[array.size()]);
	}

	static Element_forLoopBounds parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Looks only at the start tag name.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one forLoopBounds element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_forLoopBounds parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The location is taken before the start tag is matched, so the span starts at the opening
		// tag.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// Delegates the choice between forInitDecl and forExprs to Element_forInit.parse. If the
		// init is itself a forExprs, a second forExprs element must follow for the required update
		// list.
		Element_forInit elem_1_forInit = Element_forInit.parse(events, ext, listener);
		// The optional expr is read at the position right after the init.
		Element_expr elem_1_expr = Element_expr.parseOptional(events, ext, listener);
		Element_forExprs elem_1_forExprs = Element_forExprs.parse(events, ext, listener);
		// Taken before the end tag is matched, so the span ends where the end tag begins.
		Location end = events.getLocation();
		matchEndElement(events, name);
		// Built through the public constructor, so the required children pass through set.
		Element_forLoopBounds newElement = new Element_forLoopBounds(elem_1_forInit, elem_1_expr, elem_1_forExprs);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals after the end tag become trailing ethereals.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_forLoopBounds[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_forLoopBounds> array = new ArrayList<>();
		// Collects matching elements until the tag index differs or the input runs out.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_forLoopBounds[array.size()]);
	}

	static Element_forLoopBounds[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_forLoopBounds> array = new ArrayList<>();
		do {
			// The first semiparse is unguarded, so empty or mismatching input throws.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_forLoopBounds[array.size()]);
	}

	@Opt
	static Element_forLoopBounds semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so empty input gives false instead of an exception.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 202. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_forLoopBounds semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_forLoopBounds) iter.next();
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
		matcher.action(this);
	}

	public final Element_forLoopBounds checkRequiredAttrs()
	{
		// Checks nothing and returns this unchanged.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Leaf description pairing the name forLoopBounds with this class.
		return new TypedDTD.ElementInfo(name, Element_forLoopBounds.class);
	}
}
