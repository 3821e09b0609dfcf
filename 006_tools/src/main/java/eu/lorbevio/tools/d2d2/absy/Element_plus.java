/*
 * Represents an empty "plus" element in a typed document tree and offers several ways to build
 * one: from a W3C DOM element, from a SAX event stream, from already built sibling nodes
 * (semiparsing), or from a binary decoding stream. The SAX and semiparse entry points each come in
 * single, optional, star and plus forms. All of these test the next item with lookahead, either
 * before or after consuming it. Lazily created closures hand the parse and decode entry points to
 * generic content code that works through TypedContent constructors. The class declares no child
 * or attribute fields, so encoding writes nothing and decoding only creates a fresh instance.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

@Undocumented
public class Element_plus extends eu.lorbevio.tools.d2d2.absy.Element implements
		Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Numeric identity returned by getTagIndex and compared by both iterator lookahead and
	 * semiparse to recognise this class among prebuilt sibling nodes. If another class reported
	 * the same index, semiparse would cast that node to Element_plus.
	 */
	public final static int TAG_INDEX = 42;

	static final String prefix = "";

	public final static String TAG_NAME = "plus";

	public final static String namespaceURI = "";

	static final String localName = "";

	/**
	 * Unqualified name built from TAG_NAME; the SAX lookahead and the start and end tag matching
	 * in parse compare against it.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	public Element_plus() {
		super(name);
		set();
	}

	/**
	 * DOM path: only the base class receives the DOM element, and the body reads no children
	 * because the class has no child fields. The context and listener arguments are not consulted
	 * here.
	 */
	private Element_plus(org.w3c.dom.Element element, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		super(element);
	}

	/**
	 * Wrapping path: extractElement pulls the DOM element out of the content mapping before
	 * delegating to the DOM constructor.
	 */
	Element_plus(ContentMapping content, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		this(extractElement(content), context, listener);
	}

	/**
	 * Shared target of both public varargs constructors; the toggle argument only selects this
	 * overload. The supplied substantials go to semiparseEmpty before set runs, the same order the
	 * no-argument constructor ends with.
	 */
	@SafeVarargs // semiparse: empty elem
	private Element_plus(TypedAttribute.__PreAtts toggle,
			TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		super(name);
		this.semiparseEmpty(substantials);
		this.set();
	}

	/**
	 * semiparsing constructor
	 */
	@SafeVarargs
	@SemiparsingConstructor
	public Element_plus(@Opt Attributes attributes,
			TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
		// Attributes are applied only after the content has been semiparsed; a null attribute set
		// skips initialisation entirely.
		if (attributes != null) {
			initAttrsSafe(null, null, attributes);
		}
	}

	/**
	 * constructor for creating new instances
	 */
	@SafeVarargs
	public Element_plus(TypedSubstantial<Extension>... substantials)
			throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
	}

	/**
	 * optional initialisation for an element class
	 * 
	 */
	public void set()
	{
		// Hook called by the no-argument and internal constructors; with no fields there is
		// nothing to initialise.
		;
	}

	@Override
	public final void encode(EncodingOutputStream stream, Extension context)
			throws IOException
	{
		// Nothing is written, and decode correspondingly reads nothing, so the two stay symmetric.
		;
	}

	static Element_plus decode(DecodingInputStream stream, Extension context)
			throws IOException, TdomContentException
	{
		// Reads nothing from the stream and ignores context, matching the empty encode output.
		return new Element_plus();
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// The snapshot list is left unchanged because there are no child nodes to record.
		;
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@SuppressWarnings("unused")
	static Element_plus parse(org.w3c.dom.Element element, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		return new Element_plus(element, context, listener);
	}

	/**
	 * for wrapping
	 */
	@SuppressWarnings("unused")
	static Element_plus parse(ContentMapping content, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		return new Element_plus(content, context, listener);
	}

	/**
	 * Holds the parse closure once created; it stays null until the first getParseClosure call.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_plus, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_plus, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException> getParseClosure()
	{
		// The first call builds the anonymous constructor, and later calls return that same
		// instance.
		if (Element_plus.parseClosure == null) {
			Element_plus.parseClosure = new TypedContent.ParsingConstructor<Element_plus, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException>() {

				/**
				 * parser for W3C DOM
				 */
				@Override
				public Element_plus newInstance(ContentMapping content,
						Extension context,
						TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
						throws TdomContentException
				{
					// Routes the DOM content mapping to the wrapping parse overload.
					return Element_plus.parse(content, context, listener);
				}

				/**
				 * parser for an SAXEventStream reader 
				 * @throws TdomXmlException 
				 */
				@Override
				public Element_plus newInstance(SAXEventStream stream,
						Extension context,
						TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
						throws TdomContentException, TdomXmlException
				{
					// Routes the SAX stream to the atomic parse method, which also consumes
					// surrounding ethereals.
					return Element_plus.parse(stream, context, listener);
				}
			};
		}
		return Element_plus.parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_plus, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_plus, Extension, RuntimeException> getDecodeClosure()
	{
		// Same lazy creation as the parse closure; the decode closure simply forwards to decode.
		if (Element_plus.decodeClosure == null) {
			Element_plus.decodeClosure = new TypedContent.DecodingConstructor<Element_plus, Extension, RuntimeException>() {

				@Override
				public Element_plus newInstance(DecodingInputStream stream,
						Extension context) throws IOException,
						TdomContentException
				{
					return Element_plus.decode(stream, context);
				}
			};
		}
		return Element_plus.decodeClosure;
	}

	/**
	 * static container class parser
	 * @throws TdomXmlException 
	 */

	static Element_plus[] parseStar(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_plus> buffer = new ArrayList<Element_plus>();
		// Zero or more: parsing continues while the next start tag is "plus". If none follows, the
		// result is a zero-length array, not null.
		while (lookahead(stream, context, false)) {
			Element_plus element = parse(stream, context, listener);
			buffer.add(element);
		}
		return buffer.toArray(new Element_plus[buffer.size()]);
	}

	static Element_plus[] parsePlus(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_plus> buffer = new ArrayList<Element_plus>();
		// Do-while parses before any lookahead, so the first element is consumed without the check
		// the star form makes, and the result never has fewer than one entry.
		do {
			Element_plus element = parse(stream, context, listener);
			buffer.add(element);
		} while (lookahead(stream, context, false));
		return buffer.toArray(new Element_plus[buffer.size()]);
	}

	static Element_plus parseOptional(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		// Returns null when the next start tag is not "plus", and consumes nothing in that case.
		if (lookahead(stream, context, false)) {
			return parse(stream, context, listener);
		}
		else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream, Extension context,
			boolean ethereals)
	{
		// Only the upcoming start tag name decides; context and the ethereals flag are not
		// consulted.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * atomic container class parser
	 * @throws TdomXmlException 
	 */
	public static Element_plus parse(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		// The start location is captured before the start tag is matched.
		Location start = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals between the start and end tag are taken out here and later attached as
		// preceding ethereals of the result.
		List preEthereals = extractEthereals(stream);
		// The end location is captured just before the end tag is matched.
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		Element_plus result = new Element_plus();
		result.setLocation(start, end);
		if (!preEthereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(preEthereals);
		}
		// Ethereals following the end tag are attached as trailing ethereals of the result's
		// container.
		List postEthereals = extractEthereals(stream);
		if (!postEthereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(
					postEthereals);
		}
		// The listener is notified only after locations and ethereals are set; a null listener is
		// allowed.
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	// semiparse

	static Element_plus[] semiparseStar(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_plus> buffer = new ArrayList<Element_plus>();
		// Same star pattern as the SAX form, but over prebuilt nodes compared by tag index.
		while (lookahead(iter, false)) {
			Element_plus element = semiparse(iter);
			buffer.add(element);
		}
		return buffer.toArray(new Element_plus[buffer.size()]);
	}

	static Element_plus[] semiparsePlus(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_plus> buffer = new ArrayList<Element_plus>();
		// At least one node is taken before the first lookahead, so the first semiparse call must
		// succeed.
		do {
			Element_plus element = semiparse(iter);
			buffer.add(element);
		} while (lookahead(iter, false));
		return buffer.toArray(new Element_plus[buffer.size()]);
	}

	@Opt
	static Element_plus semiparseOptional(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		// Yields null without advancing the iterator when the next node is not this element.
		if (lookahead(iter, false)) {
			return semiparse(iter);
		}
		else {
			return null;
		}
	}

	// -------------------------------------------------------------------------

	static boolean lookahead(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter,
			boolean inConcatenation)
	{
		boolean result = false;
		// Peeks at position 0 without consuming anything; returns false for an exhausted iterator,
		// and inConcatenation is not consulted.
		if (iter.hasNext()) {
			eu.lorbevio.tools.d2d2.absy.Element lookahead = iter.lookahead(0);
			if (lookahead.getTagIndex() == TAG_INDEX) {
				result = true;
			}
		}
		return result;
	}

	// -------------------------------------------------------------------------

	static Element_plus semiparse(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		// Unlike lookahead, an exhausted iterator is an error here and raises
		// TdomContentEndException.
		if (!iter.hasNext()) {
			throw new TdomContentEndException(null);
		}
		eu.lorbevio.tools.d2d2.absy.Element lookahead = iter.lookahead(0);
		// The node is consumed with next() only after its tag index matches; a mismatch throws
		// TdomContentException carrying the found node's name.
		if (lookahead.getTagIndex() == TAG_INDEX) {
			return (Element_plus) iter.next();
		}
		else {
			throw new TdomContentException(null, lookahead.getName());
		}
	}

	// -------------------------------------------------------------------------
	// visitor interface

	@Override
	public void host(Visitor visitor)
	{
		// Double dispatch: the visitor's overload for Element_plus is chosen statically, so
		// visitors need no instanceof test.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	// -------------------------------------------------------------------------
	// element fields
	// none

	// -------------------------------------------------------------------------
	// attribute fields
	// none

	// -------------------------------------------------------------------------
	// element field accessors
	// none

	// -------------------------------------------------------------------------
	// attribute field accessors
	// none
	// -------------------------------------------------------------------------
	// validation methods

	public final Element_plus checkRequiredAttrs()
	{
		// With no attributes there is nothing required to check; returns this so calls can be
		// chained.
		return this;
	}

	// -------------------------------------------------------------------------
	// interface info

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class, creating a new info object on every call.
		return new TypedDTD.ElementInfo(Element_plus.name, Element_plus.class);
	}

	// -------------------------------------------------------------------------
}
