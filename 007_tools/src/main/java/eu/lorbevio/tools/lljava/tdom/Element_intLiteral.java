/*
 * Represents an XML element <intLiteral> whose content is an ordered list of
 * Element.UnmixedContent character-data items, and builds it by direct construction, DOM or
 * ContentMapping parsing, SAX event-stream parsing, or binary decoding. Every parsing and decoding
 * path uses one lazily created ContentFactory kept in a static field. The cached parse and decode
 * closures forward to the static parse and decode methods, so generic code can build this element
 * without naming the class. Public constructors fill the content list first, then run the
 * initAttrs() hook and then set(), so both hooks see the finished content. The semiparsing methods
 * take already built elements from a LookaheadIterator by comparing tag indices.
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
 * Typed element {@code <intLiteral>} with character data content.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_intLiteral
		extends Element_literal
		implements TypedElement.PCDataContainer, Visitable<Visitor>,
		           Matchable<BaseMatcher> {
	/**
	 * Tag index compared by the iterator-based lookahead and semiparse methods; an element is
	 * accepted as an intLiteral only if its getTagIndex() returns this value.
	 */
	public static final int TAG_INDEX = 99;

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Override
	public String getPCData() {
		// Delegates to the inherited static getPCData helper, passing this element.
		return getPCData(this);
	}

	/**
	 * Supplies the mixed-content callbacks used by parseMixed, semiparseMixed and decodeMixed;
	 * factory() keeps a single shared instance of it.
	 */
	private static class ContentFactory
			extends
			TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException> {
		
		/**
		 * Table that getParseClosure(int) reads by position; it is static, so every factory
		 * instance shares it.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures =
				new ArrayList<>();
		
		/**
		 * Table that getDecodeClosure(int) reads by position; it is also static and shared.
		 */
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures =
				new ArrayList<>();
		
		ContentFactory() {
			super(false);
		}

		/**
		 * @param contentString
		 * @return
		 * 
		 */
		@Override
		public Element.UnmixedContent createContent(String contentString) {
			// Wraps the given string as a single unmixed content item.
			return new Element.UnmixedContent(contentString);
		}

		/**
		 * @see eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory#createContent(int,
		 *      eu.lorbevio.tools.tdom.runtime.TypedElement)
		 */
		@Override
		public Element.UnmixedContent createContent(int originalIndex,
				TypedElement element) {
			// Index-based content creation is not expected for this element: with assertions
			// enabled this call fails, otherwise it returns null.
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(
				int contentIndex) {
			return parseClosures.get(contentIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(
				int contentIndex) {
			return decodeClosures.get(contentIndex);
		}
	}

	/**
	 * Live, ordered content of this element; constructors, parsing and setContent fill it, and
	 * getContent hands out this same list.
	 */
	@User
	public final CheckedList<Element.UnmixedContent> content =
			new CheckedList<Element.UnmixedContent>();

	/**
	 * Shared zero-length array: the no-argument constructor passes it to get empty content, and
	 * the event-stream parse hands it to parseMixed, whose result is then cast back to this array
	 * type.
	 */
	@User
	public static final Element.UnmixedContent[] EMPTY_CONTENT =
			new Element.UnmixedContent[0];

	public static final String TAG_NAME = "intLiteral";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Tag name built from TAG_NAME; used to match start and end tags and to build semiparse error
	 * messages.
	 */
	@SuppressWarnings("synthetic-access")
	public static final NamespaceName name =
			new NamespaceName(TAG_NAME);

	/**
	 * @param contents
	 * 
	 */
	public Element_intLiteral(Element.UnmixedContent... contents) {
		super(name);
		// Content is added before the hooks run, so initAttrs() and set() both see the complete
		// list.
		this.content.addAll(Arrays.asList(contents));

		@SuppressWarnings("synthetic-access")
		Element_intLiteral t = this;
		// When parsing from an event stream, an anonymous subclass overrides initAttrs(), so this
		// call applies the attributes read from the document.
		t.initAttrs();
		// optional hook for further initializations
		t.set();
	}

	private Element_intLiteral(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// Builds from a DOM element: parseMixed reads its children into content through the shared
		// factory. Unlike the public constructors, this path calls neither initAttrs() nor set().
		super(element);
		@SuppressWarnings("synthetic-access")
		TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException> f =
				factory();
		parseMixed(f, extension, lst, element, this.content);
	}

	/**
	 * @param cm
	 * @param extension
	 * @param lst
	 * @throws TDOMException
	 */
	Element_intLiteral(ContentMapping cm, Extension extension,
			TypedNode.ParseListener<Element> lst) throws TDOMException {
		// Extracts the DOM element from the mapping and delegates to the DOM constructor.
		this(extractElement(cm), extension, lst);
	}

	/**
	 * @param contentString
	 */
	@User
	public Element_intLiteral(String contentString) {
		// Example: new Element_intLiteral("42") yields a content list holding one item that wraps
		// "42".
		this(new Element.UnmixedContent(contentString));
	}

	/**
	 * @param contentElements
	 * @throws TDOMException
	 */
	@SafeVarargs
	public Element_intLiteral(
			TypedSubstantial<Extension>... contentElements)
			throws TDOMException {
		// Same as the semiparsing constructor with no explicit attributes.
		this(null, contentElements);
	}

	/**
	 * @param attrs
	 * @param contentElements
	 * @throws TDOMException
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_intLiteral(
			@Opt Attributes attrs,
			TypedSubstantial<Extension>... contentElements)
			throws TDOMException {
		super(name);
		// Explicit attributes are applied first; the initAttrs() call that follows may override
		// them with defaults.
		if (attrs != null) {
			initAttrs(attrs);
		}
		@SuppressWarnings("synthetic-access")
		Element_intLiteral t = this;
		// optional hook for further initialization (could be used for setting
		// attributes
		// with default values, if they don't come from the outside):
		t.initAttrs();
		// Hands the given nodes to semiparseMixed with the shared factory, which fills content;
		// this runs after both attribute hooks and before set().
		t.semiparseMixed(factory(), contentElements, this.content);
		// optional hook for further initializations
		t.set();
	}

	@User
	public Element_intLiteral() {
		// Empty content: the zero-length array yields an empty list.
		this(EMPTY_CONTENT);
	}

	@Override
	final public void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
		// Writes the content through encodeMixed, passing the item count up front together with an
		// iterator over the items in list order.
		encodeMixed(out, extension, this.content.size(), this.content.iterator());
	}

	static Element_intLiteral decode(DecodingInputStream dis,
			Extension extension)
			throws IOException, TDOMException {
		@SuppressWarnings("synthetic-access")
		TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException> f =
				factory();
		// Reads the content items with the shared factory and builds the element through the
		// varargs constructor, so initAttrs() and set() also run for decoded elements.
		return new Element_intLiteral((Element.UnmixedContent[]) decodeMixed(f, dis, extension,
				Element.UnmixedContent.class, -1));
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedElement#__dumpElementSnapshot(java.util.List)
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> buffer) {
		// Appends each item's underlying content in list order; the buffer is added to, not
		// cleared.
		for (Element.UnmixedContent contentItem : this.content) {
			buffer.add(contentItem.getContent());
		}
	}

	/**
	 * @return
	 */
	private static ContentFactory factory() {

		// Created on first use and kept in a static field, so every instance and every parse or
		// decode path shares one factory.
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}

	@User
	public void setContent(Element.UnmixedContent... content) {
		// Replaces the whole content by clearing first and then adding in the given order; calling
		// it with no arguments leaves the content empty.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override
	@User
	public List<Element.UnmixedContent> getContent() {
		// Returns the field itself, not a copy, so changes to the returned list change this
		// element.
		return this.content;
	}

	/**
	 * Factory/Closure for generic/reflexive parsing
	 * 
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	static Element_intLiteral parse(org.w3c.dom.Element self,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		return new Element_intLiteral(self, extension, lst);
	}

	/**
	 * Factory/Closure for generic/reflexive parsing
	 * 
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	static Element_intLiteral parse(ContentMapping cm, Extension extension,
			TypedNode.ParseListener<Element> lst) throws TDOMException {
		return new Element_intLiteral(cm, extension, lst);
	}

	static TypedContent.ParsingConstructor<? extends Element_intLiteral, Element, Extension, TDOMException> getParseClosure() {

		// Built once and cached; its two newInstance overloads forward to the static parse methods
		// for a ContentMapping or an event stream.
		if (parseClosure == null) {
			parseClosure =
					new TypedContent.ParsingConstructor<Element_intLiteral, Element, Extension, TDOMException>() {

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intLiteral newInstance(ContentMapping cm,
								Extension extension,
								TypedNode.ParseListener<Element> lst)
								throws TDOMException {
							return Element_intLiteral.parse(cm, extension, lst);
						}

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intLiteral newInstance(
								SAXEventStream stream, Extension extension,
								TypedNode.ParseListener<Element> lst)
								throws TDOMException {
							return Element_intLiteral.parse(stream, extension,
									lst);
						}
					};
		} // if

		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_intLiteral, Extension, TDOMException> getDecodeClosure() {

		// Built once and cached; newInstance forwards to decode.
		if (decodeClosure == null) {
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_intLiteral, Extension, TDOMException>() {

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intLiteral newInstance(
								DecodingInputStream dis, Extension extension)
								throws IOException, TDOMException {
							return Element_intLiteral.decode(dis, extension);
						}
					};
		} // if

		return decodeClosure;
	}

	// Sub-hook for initializing the attributes that were given explicitly.
	// Setting attribute values in this method can be overriden by default
	// initializations in @link{initAttrs()}
	/**
	 * @param attrs
	 */
	@SuppressWarnings("unused")
	@Override
	protected void initAttrs(Attributes attrs) {
	}

	/**
	 * @param stream
	 * @param extension
	 * @param lst
	 * @return
	 * @throws TDOMException
	 */
	static Element_intLiteral[] parseStar(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// Collects zero or more consecutive <intLiteral> elements and stops at the first start tag
		// that does not match; returns an empty array when none is present.
		ArrayList<Element_intLiteral> result =
				new ArrayList<Element_intLiteral>();
		while (lookahead(stream, extension, false)) {
			result.add(parse(stream, extension, lst));
		}
		return result.toArray(new Element_intLiteral[result.size()]);
	}

	/**
	 * @param stream
	 * @param extension
	 * @param lst
	 * @return
	 * @throws TDOMException
	 */
	static Element_intLiteral[] parsePlus(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		ArrayList<Element_intLiteral> result =
				new ArrayList<Element_intLiteral>();
		// The first element is parsed without a lookahead check, so at least one must be present;
		// more are taken while the next start tag matches.
		do {
			result.add(parse(stream, extension, lst));
		} while (lookahead(stream, extension, false));
		return result.toArray(new Element_intLiteral[result.size()]);
	}

	/**
	 * @param stream
	 * @param extension
	 * @param lst
	 * @return
	 * @throws TDOMException
	 */
	static Element_intLiteral parseOptional(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// Returns null when the next start tag is not <intLiteral>.
		if (lookahead(stream, extension, false)) {
			return parse(stream, extension, lst);
		}
		else {
			return null;
		}
	}

	/**
	 * @return
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension,
			boolean emptyInitialContent) {
		// Only the next start tag's name decides the result; the extension and emptyInitialContent
		// arguments are not used.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}

	// PARSING FROM EVENT STREAM

	@SuppressWarnings({ "unused", "synthetic-access" })
	public static Element_intLiteral parse(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// determine location before consuming the start-tag:
		Location startLocation = stream.getLocation();
		// Consumes the start tag and keeps its attributes; startLocation was read just before, so
		// it marks where the tag begins.
		final Attributes attrs = matchStartElement(stream, name);
		// Reads the character-data content up to the end tag using the shared factory.
		Element.UnmixedContent[] content =
				(Element.UnmixedContent[]) parseMixed(factory(), stream, extension, lst, EMPTY_CONTENT);
		// determine location before consuming the end-tag:
		Location endLocation = stream.getLocation();
		// Consumes the matching end tag; endLocation was read just before it.
		matchEndElement(stream, name);

		// Anonymous subclass in order to initialize attrs according to XML
		// document.
		final Element_intLiteral self = new Element_intLiteral(content) {

			// Overriding initAttrs() makes the constructor's own initAttrs() call apply the parsed
			// attributes, after the content is in place and before set() runs.
			@SuppressWarnings("synthetic-access")
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		// Locations are set after construction, so initAttrs() and set() run before they are
		// available.
		self.setLocation(startLocation, endLocation);
		// The listener, if one is given, is notified only once the element is fully built and
		// located.
		if (lst != null) {
			lst.element(self);
		}
		return self;
	}

	// SEMI-PARSING FROM LOOKAHEAD ITERATOR

	static Element_intLiteral[] semiparseStar(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		ArrayList<Element_intLiteral> result =
				new ArrayList<Element_intLiteral>();
		// Zero or more: stops at the iterator's end or at the first element with a different tag
		// index.
		while (lookahead(in, false)) {
			result.add(semiparse(in));
		}
		return result.toArray(new Element_intLiteral[result.size()]);
	}

	static Element_intLiteral[] semiparsePlus(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		ArrayList<Element_intLiteral> result =
				new ArrayList<Element_intLiteral>();
		// At least one: the first semiparse call throws TDOMException if the next element is
		// missing or is not an intLiteral.
		do {
			result.add(semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_intLiteral[result.size()]);
	}

	@Opt
	static Element_intLiteral semiparseOptional(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		// Returns null without advancing when the next element does not match.
		if (lookahead(in, false)) {
			return semiparse(in);
		}
		else {
			return null;
		}
	}

	/**
	 * @param in
	 * @return
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> in,
			boolean emptyInitialContent) {
		Element peekE;
		// Peeks without advancing; returns false at the end of the iterator or when the next
		// element's tag index differs.
		if (!in.hasNext() || ((peekE = in.lookahead(0)).getTagIndex() != TAG_INDEX)) {
			return false;
		}
		else {
			return true;
		}
	}

	static Element_intLiteral semiparse(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		Element element = null;

		// Peeks before consuming, so on a mismatch nothing is taken from the iterator; the
		// exception names the expected tag and either the tag found or the end.
		if (!in.hasNext() || ((element = in.lookahead(0)).getTagIndex() != TAG_INDEX)) {
			if (!in.hasNext()) {
				throw new TDOMException("expected <" + name + ">, found end");
			}
			else {
				throw new TDOMException("expected <" + name + ">, found <"
						+ element.getName() + ">");
			} // if
		} // if

		// Only here is the element consumed; the cast relies on the tag-index check above.
		return (Element_intLiteral) in.next();
	}

	// ///////////////////////////////////////////////////////////////
	// ELEMENT VISITOR STUFF

	@Override
	public void host(Visitor v) {
		// Double dispatch: this selects the visitor's overload for Element_intLiteral.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher id) {
		// Double dispatch to the matcher's action for Element_intLiteral.
		id.action(this);
	}

	/**
	 * Cache for factory(); stays null until the first call.
	 */
	private static ContentFactory factory;

	/**
	 * Cache for getParseClosure(); null until first requested.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_intLiteral, Element, Extension, TDOMException> parseClosure;

	/**
	 * Cache for getDecodeClosure(); null until first requested.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_intLiteral, Extension, TDOMException> decodeClosure;

	/**
	 * Sub-Hook for setting default attributes etc.
	 */
	public void set() {
	}

	// INTERNAL ATTRIBUTE CHECKING

	/**
	 * Returns {@code this}; this element has no required attributes to check.
	 * 
	 * @return {@code this} object (just as a type-cast)
	 */
	public final Element_intLiteral checkRequiredAttrs() {
		return this;
	}

	/**
	 * Returns the interface descriptor of this element class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Creates a new descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name,
				Element_intLiteral.class);
	}
}
