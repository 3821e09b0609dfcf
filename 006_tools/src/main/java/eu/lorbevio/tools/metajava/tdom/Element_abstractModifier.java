/*
 * Models an element with no attributes and no content, and provides each way the runtime builds
 * one: from a DOM node, a content mapping, a SAX event stream, a list of already built elements,
 * or a binary decoder. The static parse, semiparse and decode methods are called directly or
 * through the closures cached by getParseClosure and getDecodeClosure. Before anything is
 * consumed, a lookahead decides whether an optional or repeated occurrence is present: by tag name
 * on event streams and by tag index 192 on element lists. host and identify hand the element to a
 * visitor or a matcher.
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
 * The modifier <code>abstract</code>; an empty element.
 */
@User
public class Element_abstractModifier
	extends Element_simpleModifier
	implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * The unique integer tag index of this element.
	 */
	public static final int TAG_INDEX = 192;

	public static final String TAG_NAME = "abstractModifier";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Built from TAG_NAME alone; the public constructor passes it to the superclass, and the SAX
	 * path matches start tags, end tags and lookahead against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Both closures stay null until their getter first runs, and the same instance is returned on
	 * every later call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_abstractModifier, Element, Extension, RuntimeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_abstractModifier, Extension, RuntimeException> decodeClosure;

	@User
	public Element_abstractModifier()
	{
		// set() takes no values because the element has no content, so this builds a complete
		// detached element from the name alone.
		super(name);
		set();
	}

	private Element_abstractModifier(org.w3c.dom.Element domElement,
	              Extension ext,
	              TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// Only the DOM node goes to the superclass; ext and listener are not read here.
		super(domElement);

	}

	Element_abstractModifier(ContentMapping parser,
	      Extension ext,
	      TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		// extractElement takes the DOM node out of the mapping, and construction then continues as
		// for a DOM node.
		this(extractElement(parser), ext, listener);
	}

	@SafeVarargs
	private Element_abstractModifier(TypedAttribute.__PreAtts __preAtts, Element... more)
		throws TdomContentException
	{
		super(name);
		// Nothing is consumed, since there is no content, so the check below sees the first
		// supplied element. For example, passing one plusOp element throws a TdomContentException
		// carrying that element's name.
		LookaheadIterator<? extends Element> iter = new LookaheadIterator<Element>(more);

		set();
		// Anything left over is rejected, and the exception names the first extra element.
		if (iter.hasNext())
			throw new TdomContentException(null, iter.next().getName());
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_abstractModifier(Attributes attributes, Element... more)
		throws TdomContentException
	{
		// Attributes are applied only after the content check passes. A null attributes object
		// skips them and gives the same result as the plain varargs constructor.
		this(TypedAttribute.__preAtts, more);
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@SafeVarargs
	public Element_abstractModifier(Element... more)
		throws TdomContentException
	{
		// This succeeds only with no arguments; any argument is treated as unexpected content and
		// throws.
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

	static Element_abstractModifier decode(DecodingInputStream decoder, Extension ext)
		throws IOException, TdomContentException
	{
		// Nothing is read from the decoder, in step with encode, which writes nothing in this
		// class.
		return new Element_abstractModifier();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> chain)
	{

	}

	@Override
	public final int getTagIndex()
	{
		// The method is final, so every instance, subclasses included, reports the index that the
		// element-list lookahead and semiparse test against.
		return TAG_INDEX;
	}

	static Element_abstractModifier parse(org.w3c.dom.Element domElement,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_abstractModifier(domElement, ext, listener);
	}

	static Element_abstractModifier parse(ContentMapping parser,
	                   Extension ext,
	                   TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
		return new Element_abstractModifier(parser, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_abstractModifier, Element, Extension, RuntimeException> getParseClosure()
	{
		// Both overloads only forward to the static parse methods, so a caller holding the closure
		// can build from either input form.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_abstractModifier, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_abstractModifier newInstance(ContentMapping parser,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomContentException
				{
					return Element_abstractModifier.parse(parser, ext, listener);
				}

				@Override
				public Element_abstractModifier newInstance(SAXEventStream events,
				                         Extension ext,
				                         TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException
				{
					return Element_abstractModifier.parse(events, ext, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_abstractModifier, Extension, RuntimeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_abstractModifier, Extension, RuntimeException>()
			{
				@Override
				public Element_abstractModifier newInstance(DecodingInputStream decoder, Extension ext)
					throws IOException, TdomContentException
				{
					return Element_abstractModifier.decode(decoder, ext);
				}
			};
		return decodeClosure;
	}

	static Element_abstractModifier[] parseStar(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_abstractModifier> array = new ArrayList<>();
		// Zero or more: the loop stops at the first event that is not this element's start tag,
		// and it returns an empty array when none is present.
		while (lookahead(events, ext, false))
			array.add(parse(events, ext, listener));
		return array.toArray(new Element_abstractModifier[array.size()]);
	}

	static Element_abstractModifier[] parsePlus(SAXEventStream events,
	                         Extension ext,
	                         TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_abstractModifier> array = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so a stream that does not start
		// with this element fails inside parse instead of yielding an empty array.
		do
			array.add(parse(events, ext, listener));
		while (lookahead(events, ext, false));
		return array.toArray(new Element_abstractModifier[array.size()]);
	}

	static Element_abstractModifier parseOptional(SAXEventStream events,
	                           Extension ext,
	                           TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		return lookahead(events, ext, false) ? parse(events, ext, listener) : null;
	}

	// the flag is not used here
	static boolean lookahead(SAXEventStream events, Extension ext, boolean flag)
	{
		// The start tag is only peeked at by name and not consumed, which lets the Star, Plus and
		// Optional helpers test before they parse.
		return events.lookaheadStartElement(name);
	}

	/**
	 * Reads one abstractModifier element: the start tag, its content in order, then the end tag. It
	 * reports the element to the listener only after location and ethereals are attached.
	 */
	public static Element_abstractModifier parse(SAXEventStream events,
	                          Extension ext,
	                          TypedNode.ParseListener<Element> listener)
		throws TdomXmlException, TdomContentException
	{
		// The start location is taken before the start tag is matched and the end location before
		// the end tag, so the span ends where the closing tag begins.
		Location pos = events.getLocation();
		matchStartElement(events, name);
		// There is no content between the tags, so any ethereals found there become preceding
		// ethereals of the new element.
		List<SAXEventStream.EtherealObject> ethereals = extractEthereals(events);

		Location end = events.getLocation();
		matchEndElement(events, name);
		Element_abstractModifier newElement = new Element_abstractModifier();
		newElement.setLocation(pos, end);
		if (!ethereals.isEmpty())
			newElement.getPrecedingEthereals().addAll(ethereals);
		// A second extraction after the end tag collects what follows the element, and these go to
		// the trailing list.
		ethereals = extractEthereals(events);
		if (!ethereals.isEmpty())
			newElement.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
		if (listener != null)
			listener.element(newElement);
		return newElement;
	}

	static Element_abstractModifier[] semiparseStar(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_abstractModifier> array = new ArrayList<>();
		// The counting rules are the same as for the event-stream helpers, but here elements from
		// a list are matched by tag index.
		while (lookahead(iter, false))
			array.add(semiparse(iter));
		return array.toArray(new Element_abstractModifier[array.size()]);
	}

	static Element_abstractModifier[] semiparsePlus(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		ArrayList<Element_abstractModifier> array = new ArrayList<>();
		do {
			array.add(semiparse(iter));
		} while (lookahead(iter, false));
		return array.toArray(new Element_abstractModifier[array.size()]);
	}

	@Opt
	static Element_abstractModifier semiparseOptional(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	// the flag is not used here
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean flag)
	{
		// hasNext is checked first, so lookahead(0) is never asked past the end; an empty iterator
		// gives false.
		return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	/**
	 * Takes one element only if its tag index is 192. Otherwise it throws
	 * TdomContentEndException on empty input, or TdomContentException naming the other element.
	 */
	static Element_abstractModifier semiparse(LookaheadIterator<? extends Element> iter)
		throws TdomContentException
	{
		if (!iter.hasNext())
			throw new TdomContentEndException(null);
		// The element is only peeked at. It is consumed only when it matches, so on either error
		// the iterator is left where it was.
		Element e = iter.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_abstractModifier) iter.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor overload for this exact type is selected.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	public final Element_abstractModifier checkRequiredAttrs()
	{
		// No attribute is required, so nothing is checked and the element is returned for
		// chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// A new info object is built on each call.
		return new TypedDTD.ElementInfo(name, Element_abstractModifier.class);
	}
}
