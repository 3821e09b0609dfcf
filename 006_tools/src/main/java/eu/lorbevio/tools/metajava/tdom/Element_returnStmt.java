/*
 * Models a return statement as a typed element whose only content is an optional expression child,
 * held in elem_1_expr. Instances can be built from the child directly, from a DOM element through
 * the DTD content mapping, from a SAX event stream through the static parse, from a loose list of
 * elements through the semiparsing constructors that walk a LookaheadIterator, and from a binary
 * stream through decode. encode and decode write and read that one child. The parse and decode
 * closures are cached in static fields on first use and let other element classes build this one.
 * Lists of elements are matched by TAG_INDEX, while SAX streams are matched by the tag name.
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
 * The statement <code>return</code> with an optional value.
 */
@User
public class Element_returnStmt
	extends Element_stmt
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 212;

	/**
	 * The optional expression; null means a return without a value, and the snapshot skips it in
	 * that case.
	 */
	Element_expr elem_1_expr;

	public static final String TAG_NAME = "returnStmt";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both closures stay null until getParseClosure or getDecodeClosure first runs, and are then
	 * reused for the life of the class.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_returnStmt, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_returnStmt, Extension, RuntimeException> decodeClosure;

	/**
	 * If the argument's static type is Element_expr, Java overload resolution picks this
	 * fixed-arity constructor before the varargs ones; set stores the child without a null check,
	 * so null is accepted.
	 */
	@User
	public Element_returnStmt(Element_expr elem_1_expr)
	{
		super(name);
		set(elem_1_expr);
	}

	/**
	 * Slot 0 of the content mapping goes to TypedElement.parseOptional together with the
	 * expression's parse closure.
	 */
	private Element_returnStmt(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		super(domElement);
		// Children are read by position, one entry of the content mapping per particle.
		ContentMapping parser = DTD.dtd.parseContent(domElement);
		int offset = 0;
		this.elem_1_expr = TypedElement.parseOptional(Element_expr.getParseClosure(), parser.getElem(offset++), ext, listener);
	}

	/**
	 * Takes the element out of the mapping with extractElement and reuses the DOM constructor, so
	 * both routes fill the field the same way.
	 */
	Element_returnStmt(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		this(extractElement(parser), ext, listener);
	}

	/**
	 * The __PreAtts argument is never read; it only selects this constructor as the shared body of
	 * the two public varargs constructors.
	 */
	@SafeVarargs
	private Element_returnStmt(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// The expression reader takes from the front of this iterator, and the leftover check
		// below looks at whatever it did not take.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);
		Element_expr elem_1_expr = Element_expr.semiparseOptional(iter);
		set(elem_1_expr);
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_returnStmt(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// this(...) has already set the content, so attributes are applied after it; a null
		// Attributes skips them.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Called with no arguments, more is an empty array, so the iterator starts empty.
	 */
	@SafeVarargs
	public Element_returnStmt(Element... more)
		throws TdomContentException
	{
		this(TypedAttribute.__preAtts, more);
	}

	/**
	 * Arrays are cloned before being stored, so later writes to the caller's array do not reach
	 * this element.
	 */
	public void set(Element_expr elem_1_expr)
	{
		// Stores the child as given, null included.
		this.elem_1_expr = elem_1_expr;
	}

	/**
	 * The write order is the content order; decode reads in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encoder, Extension ext)
		throws IOException
	{
		encodeOptional(false, this.elem_1_expr, encoder, ext);
	}

	static Element_returnStmt decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// The optional child is read with the expression's decode closure and handed to the
		// single-argument constructor.
		return new Element_returnStmt(decodeOptional(Element_expr.getDecodeClosure(), decoder, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{
		// A bare return adds nothing to the chain.
		if (elem_1_expr != null)
			chain.add(elem_1_expr);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@User
	public Element_expr getElem_1_expr()
	{
		return this.elem_1_expr;
	}

	/**
	 * Returns the previous child, which may be null; passing null removes the value.
	 */
	@User
	public Element_expr setElem_1_expr(@Opt Element_expr newElem_1_expr)
	{
		Element_expr old = getElem_1_expr();
		this.elem_1_expr = newElem_1_expr;
		return old;
	}

	static Element_returnStmt parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_returnStmt(domElement, ext, listener);
	}

	static Element_returnStmt parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_returnStmt(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_returnStmt, Element, Extension, RuntimeException> getParseClosure()
	{
		// Built once and then reused. Each overload only forwards to the matching static parse,
		// one for a content mapping and one for a SAX stream.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_returnStmt, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_returnStmt newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_returnStmt.parse(parser, ext, listener);
				}

				@Override
				public Element_returnStmt newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_returnStmt.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_returnStmt, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_returnStmt, Extension, RuntimeException>()
			{
				@Override
				public Element_returnStmt newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_returnStmt.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_returnStmt[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_returnStmt> array = new ArrayList<>();
		// Stops at the first event that is not a returnStmt start tag, so with no match the result
		// is an empty array.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_returnStmt[array.size()]);
	}

	static Element_returnStmt[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_returnStmt> array = new ArrayList<>();
		// The first element is parsed before any lookahead, so at least one is required and a
		// wrong first tag is left to matchStartElement.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_returnStmt[array.size()]);
	}

	static Element_returnStmt parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// Consumes nothing and returns null when the next event is not a returnStmt start tag.
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// Only the tag name is compared; ext is not read either.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one returnStmt element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_returnStmt parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// pos is read before the start tag is matched and end before the end tag is matched, and
		// both go to setLocation.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// Ethereals right after the start tag become this element's preceding ethereals.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);
		// The listener is passed to the child parser, and this element is reported only after that
		// call returns.
		Element_expr elem_1_expr = Element_expr.parseOptional(events, ext, listener);
		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_returnStmt newElement = new Element_returnStmt(elem_1_expr);
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// Ethereals after the end tag become trailing ethereals of this element, so they are gone
		// from the stream before the next sibling is read.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		// A null listener is allowed and skips the notification.
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_returnStmt[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_returnStmt> array = new ArrayList<>();
		// Example: over returnStmt, returnStmt, tryStmt this returns two elements and leaves the
		// tryStmt as the next item.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_returnStmt[array.size()]);
	}

	static Element_returnStmt[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_returnStmt> array = new ArrayList<>();
		do {
			// The first call runs without lookahead: an empty iterator throws
			// TdomContentEndException, and a first element with another tag throws
			// TdomContentException.
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_returnStmt[array.size()]);
	}

	@Opt
	static Element_returnStmt semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		// Leaves the iterator where it was when the next element is missing or has another tag
		// index.
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// lookahead(0) peeks without advancing, and the hasNext test keeps an empty iterator from
		// being peeked.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 212. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_returnStmt semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_returnStmt) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// visit is called with this element's static type, so the visitor's overload for
		// Element_returnStmt is the one chosen.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		// The matcher's action overload for Element_returnStmt is chosen from the static type.
		matcher.action(this);
	}

	public final Element_returnStmt checkRequiredAttrs()
	{
		// Nothing is checked here, and the element itself is returned.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Each call creates a new ElementInfo that pairs the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_returnStmt.class);
	}
}
