/*
 * Represents the "num" element as a typed node whose content is a checked list of character-data
 * items (UnmixedContent); child elements are not accepted. Nodes are built in four ways: by the
 * public constructors, from a DOM element, from a SAX event stream through parse, or from a
 * DecodingInputStream through decode. The semiparse routines instead take already-built nodes off
 * a lookahead iterator, matching them by tag index. A lazily created static ContentFactory is
 * shared by all the parsing and decoding routines. Every construction path except the DOM-based
 * one ends by calling the overridable set() hook.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Parsing class to construct a parse tree of type {@link Element_num}.
 */
@User
public class Element_num extends Element
		implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
	// EMPTY ATTRIBUTES

	public static final int TAG_INDEX = 42;

	// TYPES

	private static class ContentFactory
			extends
			TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
		/**
		 * Static lookup lists shared by every factory instance; getParseClosure and
		 * getDecodeClosure use the tag index directly as the list position, and ArrayList.get
		 * throws IndexOutOfBoundsException for any index at or past the list size.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		ContentFactory() {
			super(true);
		}

		/**
		 * Turns one run of character data into a content item for the mixed-content routines.
		 */
		public Element.UnmixedContent createContent(String chars) {
			return new Element.UnmixedContent(chars);
		}

		/**
		 * "num" content holds only text, so this child-element hook is not meant to be reached:
		 * with assertions enabled it fails, otherwise it returns null.
		 */
		public Element.UnmixedContent createContent(int tagIndex, TypedElement child) {
			assert false : false;
			return null;
		}

		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
				int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}
	}

	// MEMBERS

	@User
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

	/**
	 * Shared zero-length array; the no-argument constructor uses it as the initial content, and
	 * parse passes it to parseMixed as the array template.
	 */
	@User
	public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] {};

	// TDOM ONLY
	public static final String TAG_NAME = "num";

	// TDOM ONLY
	static final String namespaceURI = "";

	// TDOM ONLY
	static final String prefix = "";

	// TDOM ONLY
	static final String localName = "num";

	// TDOM ONLY
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	// CONSTRUCTORS

	@User
	public Element_num(Element.UnmixedContent... content) {
		// addAll copies the array's references into the checked list, so later writes to the
		// caller's array do not change this node; a null array makes Arrays.asList throw
		// NullPointerException.
		super(name);
		this.content.addAll(Arrays.asList(content));
		set(); // {USER}
	}

	// TDOM ONLY
	// <<<PARSING
	private Element_num(org.w3c.dom.Element element, Extension __decoder, ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {
		// The name comes from the DOM element and parseMixed fills content from its children;
		// unlike the other paths, this constructor does not call set().
		super(element);
		// NODE CONTENT
		parseMixed(factory(), __decoder, listener, element, content);
	}
	// PARSING>>>

	// TDOM ONLY
	// <<<PARSING
	Element_num(ContentMapping children, Extension __decoder, ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {
		// The mapping is reduced to a single DOM element, and the work is then the same as DOM
		// parsing.
		this(extractElement(children), __decoder, listener);
	}
	// PARSING>>>

	@User
	public Element_num(String pcdata) {
		// Wraps the text as one item, so new Element_num("7") has a content list of size 1.
		this(new Element.UnmixedContent(pcdata));
	}

	// TDOM ONLY
	// <<<PARSING
	@SafeVarargs
	private Element_num(
			TypedAttribute.__PreAtts preatts,
			TypedSubstantial<Extension>... children)
			throws TdomContentException {
		// set() runs only after semiparseMixed has filled content, so an override sees the final
		// content.
		super(name);
		// NODE CONTENT
		semiparseMixed(factory(), children, content);
		// USER ACTION
		set(); // {USER}
		// /USER ACTION
	}
	// PARSING>>>

	// TDOM ONLY
	// <<<PARSING
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_num(
			@Opt Attributes attributes,
			TypedSubstantial<Extension>... children)
			throws TdomContentException {
		// This is the standard SEMIPARSING CONSTRUCTOR
		this(TypedAttribute.__preAtts, children);
		// Here: now, the ETHEREAL attributes may be accessed: they will be added
		// from the 'attributes' argument
		if (attributes != null) {
			// Attributes are applied only after the delegated constructor has built content and
			// run set(); a null Attributes argument skips this step entirely.
			initAttrsSafe(null, null, attributes);
		}
	}
	// PARSING>>>

	@SafeVarargs
	@User
	public Element_num(
			TypedSubstantial<Extension>... children)
			throws TdomContentException {
		// Same as the semiparsing constructor, but with no attributes to apply.
		this(TypedAttribute.__preAtts, children);
	}

	@User
	public Element_num() {
		// Delegates with the shared empty array, so the node starts with no content and set()
		// still runs.
		this(EMPTY_CONTENT);
	}

	/**
	 * OVERRIDE to complete initialization.
	 */
	@User
	public void set() {
	}

	/**
	 * {@inheritDoc}
	 **/
	public final void encode(
			EncodingOutputStream __out,
			Extension __encoder)
			throws IOException {
		// The size is read before iteration begins, so content must not change while encoding;
		// otherwise the count and the items written would disagree.
		encodeMixed(__out, __encoder, content.size(), content.iterator());
	}

	// TDOM ONLY
	// <<<DECODING
	static Element_num decode(
			DecodingInputStream __in,
			Extension __decoder)
			throws TdomContentException, TdomAttributeException, IOException {
		// decodeMixed returns the decoded text items, which go through the public constructor, so
		// set() runs for decoded nodes as well.
		return new Element_num(
				decodeMixed(factory(), __in, __decoder, Element.UnmixedContent.class, -1));
	}
	// DECODING>>>

	/**
	 * {@inheritDoc}
	 **/
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
		// Appends each item's wrapped substantial to the snapshot, in content order.
		for (Element.UnmixedContent item : content) {
			snapshot.add(item.getContent());
		}
	}

	// RECOGNITION

	/** {@inheritDoc} */
	public final int getTagIndex() {
		// Must stay equal to TAG_INDEX, because lookahead and semiparse compare getTagIndex()
		// against that constant.
		return 42;
	};

	/** {@inheritDoc} */
	public String getPCData() {
		// Delegates to the inherited static helper, passing this node.
		return getPCData(this);
	};

	/**
	 * Stays null until the first call to factory().
	 */
	private static ContentFactory factory; // singleton

	// lazily creates the shared content factory
	private static ContentFactory factory() {
		// Creates the factory on first use and reuses it on later calls.
		return factory == null ? factory = new ContentFactory() : factory;
	}

	@User
	public void setContent(Element.UnmixedContent... content) {
		// Clearing first makes this a replacement, not an append; with a null array the clear has
		// already happened, so the list is left empty when Arrays.asList throws.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@User
	public List<Element.UnmixedContent> getContent() {
		// Returns the live list, not a copy, so edits made through it change this node.
		return this.content;
	}

	// TDOM ONLY
	// <<<PARSING
	static Element_num parse(
			org.w3c.dom.Element _$$$_element,
			Extension __decoder,
			ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {
		// Entry point for DOM-based parsing; delegates to the private DOM constructor.
		return new Element_num(_$$$_element, __decoder, listener);
	}
	// PARSING>>>

	// TDOM ONLY
	// <<<PARSING
	static Element_num parse(
			ContentMapping children,
			Extension __decoder,
			ParseListener<Element> listener)
			throws TdomContentException, TdomAttributeException {
		return new Element_num(children, __decoder, listener);
	}
	// PARSING>>>

	private static TypedContent.ParsingConstructor<? extends Element_num, Element, Extension, TdomAttributeException> parseClosure;
	/**
	 * Both closures are built lazily and cached on first request.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_num, Extension, TdomAttributeException> decodeClosure;

	// TDOM ONLY
	// <<<PARSING
	static TypedContent.ParsingConstructor<? extends Element_num, Element, Extension, TdomAttributeException> getParseClosure() {
		// Builds the anonymous closure once; every later call returns the same object.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_num, Element, Extension, TdomAttributeException>() {
				public Element_num newInstance(ContentMapping children, Extension __decoder,
						TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
					// Closure over the ContentMapping overload of parse.
					return parse(children, __decoder, listener);
				}

				public Element_num newInstance(SAXEventStream stream, Extension __decoder,
						TypedNode.ParseListener<Element> listener)
						throws TdomXmlException, TdomContentException, TdomAttributeException {
					// Closure over the SAX-stream overload of parse.
					return parse(stream, __decoder, listener);
				}
			};
		}
		return parseClosure;
	}
	// PARSING>>>

	// TDOM ONLY
	// <<<DECODING
	static TypedContent.DecodingConstructor<? extends Element_num, Extension, TdomAttributeException> getDecodeClosure() {
		// Same caching pattern as getParseClosure, for the decoding path.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_num, Extension, TdomAttributeException>() {
				public Element_num newInstance(
						DecodingInputStream in,
						Extension decoder) throws TdomContentException, TdomAttributeException, IOException {
					return decode(in, decoder);
				}
			};
		}
		return decodeClosure;
	}
	// DECODING>>>

	// TDOM ONLY
	// <<<ARRAY PARSING
	static Element_num[] parseStar(SAXEventStream _$$$_stream, Extension __decoder,
			ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException {
		// Zero or more: keeps parsing while the next event is a "num" start tag, so it returns an
		// empty array if none is present.
		ArrayList<Element_num> result = new ArrayList<Element_num>();
		while (lookahead(_$$$_stream, __decoder, false)) {
			result.add(parse(_$$$_stream, __decoder, listener));
		}
		return result.toArray(new Element_num[result.size()]);
	}
	// ARRAY PARSING>>>

	// TDOM ONLY
	// <<<ARRAY PARSING
	static Element_num[] parsePlus(SAXEventStream _$$$_stream, Extension __decoder,
			ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException {
		// One or more: the first parse runs unconditionally, so a stream that does not start with
		// "num" fails inside matchStartElement.
		ArrayList<Element_num> result = new ArrayList<Element_num>();
		do {
			result.add(parse(_$$$_stream, __decoder, listener));
		} while (lookahead(_$$$_stream, __decoder, false));
		return result.toArray(new Element_num[result.size()]);
	}
	// ARRAY PARSING>>>

	// TDOM ONLY
	// <<<OPTIONAL PARSING
	static Element_num parseOptional(SAXEventStream stream, Extension __decoder,
			ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException {
		// Returns null, not an exception, when the next event is not a "num" start tag.
		return lookahead(stream, __decoder, false) ? parse(stream, __decoder, listener) : null;
	}
	// OPTIONAL PARSING>>>

	// TDOM ONLY
	// <<<PARSING
	static boolean lookahead(SAXEventStream _$$$_stream, Extension __decoder, boolean literal) {
		// Only the element name is checked; the decoder and literal arguments play no part in the
		// result.
		if (!_$$$_stream.lookaheadStartElement(name)) {
			return false;
		}
		return true;
	}
	// PARSING>>>

	// TDOM ONLY
	// [[[PARSING
	public static Element_num parse(
			SAXEventStream _$$$_stream,
			Extension __decoder,
			ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException {
		_$$$_stream.getLocation();
		// Consumes the start tag and fails if it is not "num".
		matchStartElement(_$$$_stream, name);
		// Ethereal items found right after the start tag are collected before any content is read.
		final List<Object> _$$$_preEthereals = extractEthereals(_$$$_stream);
		// Reads character-data content up to the closing tag; EMPTY_CONTENT fixes the result's
		// array type.
		final Element.UnmixedContent[] content = parseMixed(factory(), _$$$_stream, __decoder, listener,
				Element_num.EMPTY_CONTENT);
		_$$$_stream.getLocation();
		// Consumes the closing tag and fails if it does not match.
		matchEndElement(_$$$_stream, name);
		// Built through the public constructor, so set() runs before the ethereal items are
		// attached.
		final Element_num _$$$result = new Element_num(content);
		// Items collected after the start tag become this node's preceding ethereals.
		if (!_$$$_preEthereals.isEmpty()) {
			((TypedElement) _$$$result).getPrecedingEthereals().addAll(_$$$_preEthereals);
		}
		// Items found after the end tag are read now and stored as trailing ethereals.
		final List<Object> _$$$_postEthereals = Element_num.extractEthereals(_$$$_stream);
		if (!_$$$_postEthereals.isEmpty()) {
			((TypedElement) _$$$result).getEtherealContainer().getTrailingEthereals().addAll(_$$$_postEthereals);
		}
		// The listener is called only after the node is complete, ethereal items included; a null
		// listener is allowed.
		if (listener != null) {
			listener.element(_$$$result);
		}
		return _$$$result;
	}
	// PARSING]]]

	// <<<SEMIPARSING
	static Element_num[] semiparseStar(LookaheadIterator<? extends Element> children)
			throws TdomContentException {
		// Takes zero or more consecutive "num" nodes from the iterator.
		ArrayList<Element_num> result = new ArrayList<Element_num>();
		while (lookahead(children, false)) {
			result.add(semiparse(children));
		}
		return result.toArray(new Element_num[result.size()]);
	}
	// SEMIPARSING>>>

	// <<<SEMIPARSING
	static Element_num[] semiparsePlus(LookaheadIterator<? extends Element> children)
			throws TdomContentException {
		ArrayList<Element_num> result = new ArrayList<Element_num>();
		// The first semiparse is unconditional, so if no "num" node comes first it throws instead
		// of returning an empty array.
		do {
			result.add(semiparse(children));
		} while (lookahead(children, false));
		return result.toArray(new Element_num[result.size()]);
	}
	// SEMIPARSING>>>

	@Opt
	// <<<SEMIPARSING
	static Element_num semiparseOptional(LookaheadIterator<? extends Element> children)
			throws TdomContentException {
		// Returns null, not an exception, when the next node is not "num".
		return (lookahead(children, false)) ? semiparse(children) : null;
	}
	// SEMIPARSING>>>

	// TDOM ONLY
	// <<<PARSING
	static boolean lookahead(LookaheadIterator<? extends Element> children, boolean literal) {
		// An exhausted iterator means no match.
		if (!children.hasNext()) {
			return false;
		}
		// token
		final Element nextToken = children.lookahead(0);
		// Matching is done by tag index, not by name; for example, a node reporting 41 is
		// rejected.
		if (nextToken.getTagIndex() != TAG_INDEX) {
			return false;
		}
		return true;
	}
	// PARSING>>>

	// TDOM ONLY
	// <<<SEMIPARSING
	static Element_num semiparse(LookaheadIterator<? extends Element> children)
			throws TdomContentException {
		// Running out of nodes raises the content-end exception, not the mismatch exception.
		if (!children.hasNext())
			throw new TdomContentEndException(null);
		final Element token = children.lookahead(0);
		// A node with any other tag index raises a content exception that carries that node's
		// name.
		if (token.getTagIndex() != TAG_INDEX)
			throw new TdomContentException(null, token.getName());
		// Only now is the node consumed; the cast fails with ClassCastException if a node of
		// another class reports TAG_INDEX.
		return (Element_num) children.next();
	}
	// SEMIPARSING>>>

	// ACCEPT
	public void host(Visitor visitor) {
		// Double dispatch: the visitor's overload for Element_num is selected at compile time.
		visitor.visit(this);
	}

	// IDENTIFY

	/**
	 * {@inheritDoc}
	 */
	public void identify(BaseMatcher consumer) {
		// Passes this node, typed as Element_num, to the matcher's action.
		consumer.action(this);
	}

	// SELF

	public final Element_num checkRequiredAttrs() {
		// "num" declares no attributes, so there is nothing to check and the node returns itself.
		return this;
	}

	// INTERFACE
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new info object on every call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_num.class);
	}
}
