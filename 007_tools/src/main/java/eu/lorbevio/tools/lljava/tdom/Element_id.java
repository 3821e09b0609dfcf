/*
 * Models an "id" element whose body is text only, kept as a list of UnmixedContent items that each
 * wrap a piece of character data. Instances can be built in several ways: from strings or content
 * arrays, from a DOM element, from a SAX event stream, from already-built nodes (semiparsing), or
 * by decoding a stream. Encode writes the same list back out. The static lookahead, parse and
 * semiparse helpers let an enclosing element consume zero, one or many id elements in sequence.
 * Mixed-content parsing and decoding share one lazily created ContentFactory.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Text-only element: its character data is exposed through getPCData, and host and identify hand
 * this object to visitors and matchers.
 */
@User
public class Element_id extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Compared with getTagIndex() of the next node during semiparsing; if another element class
	 * returned the same index, semiparse would accept that node and its cast would fail.
	 */
	public static final int TAG_INDEX = 74;

	@User
	public final CheckedList<UnmixedContent> content;

	@User
	public static final UnmixedContent[] EMPTY_CONTENT = {};

	/**
	 * Copies the given items in order, then calls initAttrs() so an anonymous subclass made in
	 * parse(SAXEventStream...) can apply its captured attributes, then calls set(); an empty call
	 * yields an element with no text.
	 */
	public Element_id(UnmixedContent... content) {
		super(name);
		this.content = new CheckedList<>();
		this.content.addAll(Arrays.asList(content));
		initAttrs();
		set();
	}

	@Override
	public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
		// Hands encodeMixed both the number of text pieces and an iterator over them; decode
		// reverses this through decodeMixed, keeping the same order.
		encodeMixed(os, ext, content.size(), content.iterator());
	}

	/**
	 * DOM path: the list starts empty and parseMixed fills it from the element's children; unlike
	 * the public constructors, this one calls neither initAttrs() nor set().
	 */
	private Element_id(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		super(e);
		this.content = new CheckedList<>();
		Element_id.parseMixed(factory(), ext, parseListener, e, content);
	}

	Element_id(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// Unwraps the DOM element held by the content mapping and parses it through the DOM
		// constructor.
		this(extractElement(content), ext, parseListener);
	}

	@User
	public Element_id(String s) {
		// A single string becomes one UnmixedContent item, so "x" gives a content list of size
		// one.
		this(new UnmixedContent(s));
	}

	@SafeVarargs
	public Element_id(TypedSubstantial<Extension>... content) throws TDOMException {
		// Semiparses the given nodes without SAX attributes.
		this(null, content);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_id(@Opt Attributes attributes, TypedSubstantial<Extension>... content) throws TDOMException {
		super(name);
		this.content = new CheckedList<>();
		// Attributes are applied only when supplied, but initAttrs() always runs; semiparseMixed
		// then turns the given nodes into text pieces appended to this.content before set() runs.
		if (attributes != null) {
			initAttrs(attributes);
		}
		initAttrs();
		semiparseMixed(factory(), content, this.content);
		set();
	}

	@User
	public Element_id() {
		this(EMPTY_CONTENT);
	}

	/**
	 * Reads the text pieces with this class's factory and builds the element through the public
	 * varargs constructor, so initAttrs() and set() run as they do for a hand-built element.
	 */
	static Element_id decode(DecodingInputStream is, Extension ext) throws IOException, TDOMException {
		UnmixedContent[] content = decodeMixed(factory(), is, ext, UnmixedContent.class, -1);
		return new Element_id(content);
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content) {
		// Adds each piece's wrapped node, not the UnmixedContent wrapper, to the caller's list, in
		// list order.
		for (UnmixedContent c : this.content) {
			content.add(c.getContent());
		}
	}

	// getter for tag index
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Override
	public String getPCData() {
		// Delegates to the inherited static getPCData with this element.
		return getPCData(this);
	}

	/**
	 * Factory used by the mixed-content parse and decode calls: it turns text into UnmixedContent,
	 * and its closure lookups index the two static lists by tag index.
	 */
	private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TDOMException> {

		private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>	parseClosures	= new ArrayList<>();
		private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>			decodeClosures	= new ArrayList<>();

		// Constructor
		ContentFactory() {
			super(false);
		}

		@Override
		public UnmixedContent createContent(String s) {
			return new UnmixedContent(s);
		}

		@Override
		public UnmixedContent createContent(int index, TypedElement e) {
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}
	}

	private static ContentFactory factory = null;

	private static ContentFactory factory() {
		// Creates the factory on first use and returns that same instance afterwards.
		return (factory == null) ? factory = new ContentFactory() : factory;
	}

	/**
	 * Hook called last by the public constructors; it does nothing here.
	 */
	public void set() {
	}

	@User
	public void setContent(UnmixedContent... c) {
		// Clears before adding, so the call replaces the content rather than appending to it;
		// calling it with no arguments empties the element.
		this.content.clear();
		this.content.addAll(Arrays.asList(c));
	}

	@Override
	@User
	public List<UnmixedContent> getContent() {
		return content;
	}

	public static final String TAG_NAME = "id";

	// Static constants
	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Matched against start and end tags in the SAX path, and used in semiparse error messages and
	 * in getInterfaceInfo.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Parse DOM.
	 */
	static Element_id parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_id(e, ext, parseListener);
	}

	// Parse Content
	static Element_id parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_id(content, ext, parseListener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> getParseClosure() {
		// Built on first request and then reused; routes both the content-mapping and the SAX
		// entry points to the matching static parse overloads.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_id, Element, Extension, TDOMException>() {
				@Override
				public Element_id newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
					return Element_id.parse(content, ext, parseListener);
				}

				@Override
				public Element_id newInstance(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
					return Element_id.parse(events, ext, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> getDecodeClosure() {
		// Built on first request and reused; forwards to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_id, Extension, TDOMException>() {
				@Override
				public Element_id newInstance(DecodingInputStream is, Extension ext) throws IOException, TDOMException {
					return Element_id.decode(is, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Initializes the attributes.
	 */
	@Override
	protected void initAttrs(Attributes attrs) {
	}

	static Element_id[] parseStar(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_id> list = new ArrayList<>();
		// Zero or more: the loop stops at the first event that is not an id start tag, so an empty
		// run gives an empty array.
		while (lookahead(events, info, false)) {
			list.add(parse(events, info, listener));
		}
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id[] parsePlus(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_id> list = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so the first element is required
		// and any mismatch is left to matchStartElement.
		do {
			list.add(parse(events, info, listener));
		} while (lookahead(events, info, false));
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id parseOptional(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Returns null and consumes nothing when the next event is not an id start tag.
		if (lookahead(events, info, false)) {
			return parse(events, info, listener);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream events, Extension info, boolean allowEnd) {
		// Ignores both info and allowEnd; only the name of the next start tag decides.
		if (events.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Parse SAX event stream.
	 */
	public static Element_id parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {

		// The start location is read before the start tag is matched, and the end location after
		// the content but before the end tag is matched; setLocation attaches both.
		Location startLoc = events.getLocation();
		Attributes attributes = matchStartElement(events, name);

		UnmixedContent[] content = parseMixed(factory(), events, ext, parseListener, EMPTY_CONTENT);

		Location endLoc = events.getLocation();

		// Match END_ELEMENT: <id> | </id>

		matchEndElement(events, name);

		// Create the element

		Element_id elem = new Element_id(content) {

			@Override
			protected void initAttrs() {
				initAttrs(attributes);
			}
		};

		elem.setLocation(startLoc, endLoc);
		// The listener hears of this element only after all of its content has been parsed.
		if (parseListener != null) {
			parseListener.element(elem);
		}

		return elem;

	}

	static Element_id[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException {
		ArrayList<Element_id> list = new ArrayList<>();
		// Consumes consecutive id nodes and stops at the end of input or at the first node with
		// another tag index.
		while (lookahead(input, false)) {
			list.add(semiparse(input));
		}
		return list.toArray(new Element_id[list.size()]);
	}

	static Element_id[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException {
		ArrayList<Element_id> list = new ArrayList<>();
		// One or more: the first semiparse runs unchecked, so an empty iterator or a different
		// first node raises TDOMException.
		do {
			list.add(semiparse(input));
		} while (lookahead(input, false));
		return list.toArray(new Element_id[list.size()]);
	}

	@Opt
	static Element_id semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException {
		if (lookahead(input, false)) {
			return semiparse(input);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> input, boolean allowEnd) {
		// Peeks without consuming; an exhausted iterator yields false rather than an error.
		if ((input.hasNext()) && (input.lookahead(0).getTagIndex() == TAG_INDEX)) {
			return true;
		}
		return false;
	}

	static Element_id semiparse(LookaheadIterator<? extends Element> input) throws TDOMException {
		// There are two failure cases: end of input, reported as "found end", or a different
		// element, reported by its name, so a codeRef node gives a message ending "found
		// <codeRef>".
		if (!input.hasNext()) {
			throw new TDOMException("expected <" + name + ">" + ", found " + "end");
		}
		Element e = input.lookahead(0);
		if (e.getTagIndex() != TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">" + ", found " + ("<" + e.getName() + ">"));
		}
		// The node is consumed only here; the cast relies on the tag index check above.
		return (Element_id) input.next();
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch: the visitor receives this object with its exact type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	public final Element_id checkRequiredAttrs() {
		// Has no attributes to check, so it returns the element unchanged for chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a fresh descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_id.class);
	}
}
