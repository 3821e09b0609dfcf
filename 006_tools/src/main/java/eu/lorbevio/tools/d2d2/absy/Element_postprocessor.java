/*
 * Represents a "postprocessor" element whose content is exactly one stringconst child, held in a
 * single field. Instances can come from a W3C DOM element, a SAX event stream, a list of prebuilt
 * sibling nodes (semiparsing) or a binary decoding stream. Each path produces the stringconst
 * child first and then stores it. The SAX and semiparse entry points come in single, optional,
 * star and plus forms built on a lookahead test. Lazily created closures expose parse and decode
 * to generic content code. Encoding writes only the child, and decoding reads one child back and
 * wraps it in a new instance.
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
public class Element_postprocessor extends eu.lorbevio.tools.d2d2.absy.Element
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Numeric identity returned by getTagIndex and compared by iterator lookahead and semiparse to
	 * recognise this class among prebuilt sibling nodes before casting.
	 */
	public final static int TAG_INDEX = 70;

	static final String prefix = "";

	public final static String TAG_NAME = "postprocessor";

	public final static String namespaceURI = "";

	static final String localName = "";

	/**
	 * Unqualified name built from TAG_NAME; the SAX lookahead and the tag matching in parse
	 * compare against it.
	 */
	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * The single child. set and the public setter pass it through checkStrict, while the DOM
	 * constructor assigns the parsed value directly.
	 */
	Element_stringconst elem_1_stringconst; // nonattributes

	/**
	 * Used by SAX parse and decode once the child already exists. set applies checkStrict to the
	 * argument under the name "elem_1_stringconst".
	 */
	public Element_postprocessor(Element_stringconst elem_1_stringconst) {
		super(name);
		this.set(elem_1_stringconst);
	}

	private Element_postprocessor(org.w3c.dom.Element element, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		super(element);
		// DTD.dtd.parseContent maps the DOM element's content, and Element_stringconst.parse takes
		// the stringconst child from that mapping. Context and listener are passed on to the child
		// parse.
		ContentMapping elem_1_stringconst_c = DTD.dtd.parseContent(element);
		this.elem_1_stringconst = Element_stringconst.parse(
				elem_1_stringconst_c, context, listener);
	}

	Element_postprocessor(ContentMapping content, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		// Wrapping path: extractElement recovers the DOM element from the content mapping, then
		// the DOM constructor parses its child.
		this(extractElement(content), context, listener);
	}

	@SafeVarargs // initialization
	private Element_postprocessor(TypedAttribute.__PreAtts toggle,
			eu.lorbevio.tools.d2d2.absy.Element... substantials)
			throws TdomContentException
	{
		super(name);
		// The prebuilt nodes are wrapped in a lookahead iterator so Element_stringconst.semiparse
		// can inspect the first node before consuming it.
		LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element> iter = new LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element>(
				substantials);
		// Exactly one stringconst must come first. Its semiparse throws when the iterator holds no
		// matching node, so set is reached only with a consumed child.
		this.set(Element_stringconst.semiparse(iter));
		// Any node left over after the child makes the content invalid. For example, [stringconst,
		// stringconst] throws with the second node's name.
		if (iter.hasNext()) {
			throw new TdomContentException(null, iter.next().getName());
		}
	}

	/**
	 * semiparsing constructor
	 */
	@SafeVarargs
	@SemiparsingConstructor
	public Element_postprocessor(@Opt Attributes attributes,
			eu.lorbevio.tools.d2d2.absy.Element... substantials) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, substantials);
		// Attributes are applied only after content validation; a null attribute set skips
		// initialisation.
		if (attributes != null) {
			initAttrsSafe(null, null, attributes);
		}
	}

	/**
	 * constructor for creating new instances
	 */
	@SafeVarargs
	public Element_postprocessor(eu.lorbevio.tools.d2d2.absy.Element... substantials)
			throws TdomContentException
	{
		// Varargs entry point for code that has the child nodes but no SAX attributes; it gets the
		// same leftover-node check as the semiparsing constructor.
		this(TypedAttribute.__preAtts, substantials);
	}

	public void set(Element_stringconst elem_1_stringconst)
	{
		this.elem_1_stringconst = checkStrict("elem_1_stringconst",
				elem_1_stringconst);
	}

	@Override
	public final void encode(EncodingOutputStream stream, Extension context)
			throws IOException
	{
		// Only the child is written; the false argument is passed through unchanged to
		// Element_stringconst.encode.
		this.elem_1_stringconst.encode(false, stream, context);
	}

	static Element_postprocessor decode(DecodingInputStream stream,
			Extension context) throws IOException, TdomContentException
	{
		// Reads the child first and wraps it through the public constructor. This mirrors encode,
		// which writes only that child.
		return new Element_postprocessor(Element_stringconst.decode(stream,
				context));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		// The snapshot receives exactly the one child node.
		list.add(this.elem_1_stringconst);
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	@SuppressWarnings("unused")
	static Element_postprocessor parse(org.w3c.dom.Element element, Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		return new Element_postprocessor(element, context, listener);
	}

	/**
	 * for wrapping
	 */
	@SuppressWarnings("unused")
	static Element_postprocessor parse(ContentMapping content,
			Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException
	{
		return new Element_postprocessor(content, context, listener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_postprocessor, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_postprocessor, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException> getParseClosure()
	{
		// The first call builds the anonymous constructor; later calls reuse the cached instance.
		if (Element_postprocessor.parseClosure == null) {
			Element_postprocessor.parseClosure = new TypedContent.ParsingConstructor<Element_postprocessor, eu.lorbevio.tools.d2d2.absy.Element, Extension, RuntimeException>() {

				/**
				 * parser for W3C DOM
				 */
				@Override
				public Element_postprocessor newInstance(
						ContentMapping content, Extension context,
						TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
						throws TdomContentException
				{
					// Routes DOM content to the wrapping parse overload, which goes through
					// extractElement and the DOM constructor.
					return Element_postprocessor.parse(content, context,
							listener);
				}

				/**
				 * parser for an SAXEventStream reader 
				 * @throws TdomXmlException 
				 */
				@Override
				public Element_postprocessor newInstance(SAXEventStream stream,
						Extension context,
						TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
						throws TdomContentException, TdomXmlException
				{
					// Routes the SAX stream to the atomic parse method.
					return Element_postprocessor.parse(stream, context,
							listener);
				}
			};
		}
		return Element_postprocessor.parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_postprocessor, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_postprocessor, Extension, RuntimeException> getDecodeClosure()
	{
		// Same lazy caching as the parse closure, forwarding to decode.
		if (Element_postprocessor.decodeClosure == null) {
			Element_postprocessor.decodeClosure = new TypedContent.DecodingConstructor<Element_postprocessor, Extension, RuntimeException>() {

				@Override
				public Element_postprocessor newInstance(
						DecodingInputStream stream, Extension context)
						throws IOException, TdomContentException
				{
					return Element_postprocessor.decode(stream, context);
				}
			};
		}
		return Element_postprocessor.decodeClosure;
	}

	/**
	 * static container class parser
	 * @throws TdomXmlException 
	 */
	static Element_postprocessor[] parseStar(SAXEventStream stream,
			Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_postprocessor> buffer = new ArrayList<Element_postprocessor>();
		// Zero or more: keeps parsing while the next start tag is "postprocessor". An absent
		// element gives a zero-length array, not null.
		while (lookahead(stream, context, false)) {
			Element_postprocessor element = parse(stream, context, listener);
			buffer.add(element);
		}
		return buffer.toArray(new Element_postprocessor[buffer.size()]);
	}

	static Element_postprocessor[] parsePlus(SAXEventStream stream,
			Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_postprocessor> buffer = new ArrayList<Element_postprocessor>();
		// Do-while parses before any lookahead, so the first element is consumed unchecked and the
		// result has at least one entry.
		do {
			Element_postprocessor element = parse(stream, context, listener);
			buffer.add(element);
		} while (lookahead(stream, context, false));
		return buffer.toArray(new Element_postprocessor[buffer.size()]);
	}

	static Element_postprocessor parseOptional(SAXEventStream stream,
			Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		// Returns null and consumes nothing when the next start tag does not match.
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
	public static Element_postprocessor parse(SAXEventStream stream,
			Extension context,
			TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
			throws TdomContentException, TdomXmlException
	{
		// The start location is taken before the start tag is matched.
		Location start = stream.getLocation();
		matchStartElement(stream, name);
		// Ethereals right after the start tag are extracted before the child is parsed, and later
		// become preceding ethereals of the result.
		List preEthereals = extractEthereals(stream);
		// The child is parsed in place with the same context and listener. Any listener
		// notification it makes therefore happens before this element's own.
		Element_stringconst elem_1_stringconst = Element_stringconst.parse(
				stream, context, listener);
		// The end location is captured after the child and before the end tag.
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		// Building through the public constructor runs the child through checkStrict in set.
		Element_postprocessor result = new Element_postprocessor(
				elem_1_stringconst);
		result.setLocation(start, end);
		if (!preEthereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(preEthereals);
		}
		// Ethereals after the end tag are attached as trailing ethereals of the result's
		// container.
		List postEthereals = extractEthereals(stream);
		if (!postEthereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(
					postEthereals);
		}
		// The listener sees the result only once locations and ethereals are attached; a null
		// listener is allowed.
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	// semiparse

	static Element_postprocessor[] semiparseStar(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_postprocessor> buffer = new ArrayList<Element_postprocessor>();
		// Same star pattern over prebuilt nodes, stopping at the first node whose tag index
		// differs.
		while (lookahead(iter, false)) {
			Element_postprocessor element = semiparse(iter);
			buffer.add(element);
		}
		return buffer.toArray(new Element_postprocessor[buffer.size()]);
	}

	static Element_postprocessor[] semiparsePlus(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		ArrayList<Element_postprocessor> buffer = new ArrayList<Element_postprocessor>();
		// At least one node is taken before the first lookahead, so the first semiparse call must
		// succeed.
		do {
			Element_postprocessor element = semiparse(iter);
			buffer.add(element);
		} while (lookahead(iter, false));
		return buffer.toArray(new Element_postprocessor[buffer.size()]);
	}

	@Opt
	static Element_postprocessor semiparseOptional(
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
		// Peeks at position 0 without consuming; returns false when the iterator is exhausted, and
		// inConcatenation is not consulted.
		if (iter.hasNext()) {
			eu.lorbevio.tools.d2d2.absy.Element lookahead = iter.lookahead(0);
			if (lookahead.getTagIndex() == TAG_INDEX) {
				result = true;
			}
		}
		return result;
	}

	// -------------------------------------------------------------------------

	static Element_postprocessor semiparse(
			LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> iter)
			throws TdomContentException
	{
		// Unlike lookahead, running out of nodes is an error here and raises
		// TdomContentEndException.
		if (!iter.hasNext()) {
			throw new TdomContentEndException(null);
		}
		eu.lorbevio.tools.d2d2.absy.Element lookahead = iter.lookahead(0);
		// The node is consumed only after its tag index matches. Otherwise a TdomContentException
		// carries the found node's name and the iterator stays where it was.
		if (lookahead.getTagIndex() == TAG_INDEX) {
			return (Element_postprocessor) iter.next();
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
		// Double dispatch: the visitor's overload for Element_postprocessor is selected
		// statically, so no instanceof test is needed.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	// -------------------------------------------------------------------------
	// attribute fields
	// none

	// -------------------------------------------------------------------------
	// element field accessors
	@Undocumented
	public Element_stringconst getElem_1_stringconst()
	{
		return this.elem_1_stringconst;
	}

	@Undocumented
	public Element_stringconst setElem_1_stringconst(
			Element_stringconst elem_1_stringconst)
	{
		// The previous child is read before replacement so the caller gets it back.
		Element_stringconst __old = this.getElem_1_stringconst();
		// The new value is checked with checkStrict under the name "newElem_1_stringconst", which
		// differs from the name set uses.
		this.elem_1_stringconst = checkStrict("newElem_1_stringconst",
				elem_1_stringconst);
		return __old;
	}

	// -------------------------------------------------------------------------
	// attribute field accessors
	// none
	// -------------------------------------------------------------------------
	// validation methods

	public final Element_postprocessor checkRequiredAttrs()
	{
		// No attributes exist, so there is nothing required to check; returns this for chaining.
		return this;
	}

	// -------------------------------------------------------------------------
	// interface info

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class, creating a new info object on each call.
		return new TypedDTD.ElementInfo(Element_postprocessor.name,
				Element_postprocessor.class);
	}

	// -------------------------------------------------------------------------
}
