/*
 * Represents the XML element <intType>, which has no content, and builds it by direct
 * construction, DOM or ContentMapping parsing, SAX event-stream parsing, or decoding. Because
 * there is no content, encoding writes nothing, decoding reads nothing and returns a fresh
 * instance, and event-stream parsing consumes only the start and end tags. The cached closure
 * getters return adapters that forward to the static parse and decode methods. The semiparsing
 * methods take already built elements from a LookaheadIterator by tag index. Public constructors
 * run initAttrs() and then set().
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
 * Typed element {@code <intType>} with empty content.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_intType
		extends Element_primType
		implements Visitable<Visitor>, Matchable<BaseMatcher> {
	/**
	 * Tag index compared by the iterator-based lookahead and semiparse methods; only elements
	 * whose getTagIndex() returns this value are accepted.
	 */
	public static final int TAG_INDEX = 11;

	public static final String TAG_NAME = "intType";

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * Tag name used to match start and end tags in the event stream and to build semiparse error
	 * messages.
	 */
	@SuppressWarnings("synthetic-access")
	public static final NamespaceName name =
			new NamespaceName(TAG_NAME);

	public Element_intType() {
		// Runs initAttrs() and then set(); decode and the event-stream parse both create their
		// elements through this constructor.
		super(name);

		@SuppressWarnings("synthetic-access")
		Element_intType t = this;
		t.initAttrs();
		// optional hook for further initializations
		t.set();
	}

	private Element_intType(org.w3c.dom.Element element,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// DOM path: only the superclass constructor runs, no content is read, and neither
		// initAttrs() nor set() is called.
		super(element);
	}

	/**
	 * @param cm
	 * @param extension
	 * @param lst
	 * @throws TDOMException
	 */
	Element_intType(ContentMapping cm, Extension extension,
			TypedNode.ParseListener<Element> lst) throws TDOMException {
		// Takes the DOM element from the mapping and delegates to the DOM constructor.
		this(extractElement(cm), extension, lst);
	}

	/**
	 * @param contentElements
	 * @throws TDOMException
	 */
	@SafeVarargs
	public Element_intType(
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
	public Element_intType(
			@Opt Attributes attrs,
			TypedSubstantial<Extension>... contentElements)
			throws TDOMException {
		super(name);
		// Explicit attributes are applied first, so the initAttrs() call that follows can override
		// them.
		if (attrs != null) {
			initAttrs(attrs);
		}
		@SuppressWarnings("synthetic-access")
		Element_intType t = this;
		// optional hook for further initialization (could be used for setting
		// attributes
		// with default values, if they don't come from the outside):
		t.initAttrs();
		// The given content nodes go to semiparseEmpty after both attribute hooks and before
		// set().
		t.semiparseEmpty(contentElements);
		// optional hook for further initializations
		t.set();
	}

	@Override
	final public void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
		// Empty content: nothing is written to the stream.
		return;
	}

	static Element_intType decode(DecodingInputStream dis,
			Extension extension)
			throws IOException, TDOMException {
		// Reads nothing from the stream, which matches encode writing nothing.
		return new Element_intType();
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedElement#__dumpElementSnapshot(java.util.List)
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> buffer) {
		// There is no content, so nothing is added to the buffer.
		return;
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * Factory/Closure for generic/reflexive parsing
	 * 
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	static Element_intType parse(org.w3c.dom.Element self,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		return new Element_intType(self, extension, lst);
	}

	/**
	 * Factory/Closure for generic/reflexive parsing
	 * 
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	static Element_intType parse(ContentMapping cm, Extension extension,
			TypedNode.ParseListener<Element> lst) throws TDOMException {
		return new Element_intType(cm, extension, lst);
	}

	static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, TDOMException> getParseClosure() {

		// Created on first use and cached; its newInstance overloads forward to the ContentMapping
		// and event-stream parse methods.
		if (parseClosure == null) {
			parseClosure =
					new TypedContent.ParsingConstructor<Element_intType, Element, Extension, TDOMException>() {

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intType newInstance(ContentMapping cm,
								Extension extension,
								TypedNode.ParseListener<Element> lst)
								throws TDOMException {
							return Element_intType.parse(cm, extension, lst);
						}

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intType newInstance(
								SAXEventStream stream, Extension extension,
								TypedNode.ParseListener<Element> lst)
								throws TDOMException {
							return Element_intType.parse(stream, extension,
									lst);
						}
					};
		} // if

		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_intType, Extension, TDOMException> getDecodeClosure() {

		// Created on first use and cached; newInstance forwards to decode.
		if (decodeClosure == null) {
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_intType, Extension, TDOMException>() {

						@SuppressWarnings("synthetic-access")
						@Override
						public Element_intType newInstance(
								DecodingInputStream dis, Extension extension)
								throws IOException, TDOMException {
							return Element_intType.decode(dis, extension);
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
	static Element_intType[] parseStar(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		ArrayList<Element_intType> result =
				new ArrayList<Element_intType>();
		// Collects zero or more consecutive <intType> elements; returns an empty array when the
		// next start tag differs.
		while (lookahead(stream, extension, false)) {
			result.add(parse(stream, extension, lst));
		}
		return result.toArray(new Element_intType[result.size()]);
	}

	/**
	 * @param stream
	 * @param extension
	 * @param lst
	 * @return
	 * @throws TDOMException
	 */
	static Element_intType[] parsePlus(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		ArrayList<Element_intType> result =
				new ArrayList<Element_intType>();
		// The first element is parsed without a lookahead check, so one must be present; more are
		// taken while the next start tag matches.
		do {
			result.add(parse(stream, extension, lst));
		} while (lookahead(stream, extension, false));
		return result.toArray(new Element_intType[result.size()]);
	}

	/**
	 * @param stream
	 * @param extension
	 * @param lst
	 * @return
	 * @throws TDOMException
	 */
	static Element_intType parseOptional(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// Returns null when the next start tag is not <intType>.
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
		// Only the next start tag's name decides the result; extension and emptyInitialContent are
		// not used.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		else {
			return false;
		}
	}

	// PARSING FROM EVENT STREAM

	@SuppressWarnings({ "unused", "synthetic-access" })
	public static Element_intType parse(SAXEventStream stream,
			Extension extension, TypedNode.ParseListener<Element> lst)
			throws TDOMException {
		// determine location before consuming the start-tag:
		Location startLocation = stream.getLocation();
		// Consumes the start tag; startLocation was read before it, so it marks where the tag
		// begins.
		final Attributes attrs = matchStartElement(stream, name);
		// determine location before consuming the end-tag:
		Location endLocation = stream.getLocation();
		// No content is parsed between the tags, so the end tag must follow the start tag
		// directly; endLocation was read just before this.
		matchEndElement(stream, name);
		// Anonymous subclass in order to initialize attrs according to XML
		// document.
		final Element_intType self = new Element_intType() {

			// Overriding initAttrs() lets the constructor's initAttrs() call apply the document's
			// attributes before set() runs.
			@SuppressWarnings("synthetic-access")
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		// Locations are assigned after construction, so initAttrs() and set() run before they are
		// available.
		self.setLocation(startLocation, endLocation);
		// The listener, if one is given, is called only with the finished, located element.
		if (lst != null) {
			lst.element(self);
		}
		return self;
	}

	// SEMI-PARSING FROM LOOKAHEAD ITERATOR

	static Element_intType[] semiparseStar(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		ArrayList<Element_intType> result =
				new ArrayList<Element_intType>();
		// Stops at the iterator's end or at the first element with a different tag index.
		while (lookahead(in, false)) {
			result.add(semiparse(in));
		}
		return result.toArray(new Element_intType[result.size()]);
	}

	static Element_intType[] semiparsePlus(LookaheadIterator<? extends Element> in)
			throws TDOMException {
		ArrayList<Element_intType> result =
				new ArrayList<Element_intType>();
		// The first semiparse call throws TDOMException when the next element is missing or has
		// another tag.
		do {
			result.add(semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_intType[result.size()]);
	}

	@Opt
	static Element_intType semiparseOptional(LookaheadIterator<? extends Element> in)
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
		// Peeks without consuming; returns false at the end or on a different tag index.
		if (!in.hasNext() || ((peekE = in.lookahead(0)).getTagIndex() != TAG_INDEX)) {
			return false;
		}
		else {
			return true;
		}
	}

	static Element_intType semiparse(LookaheadIterator<? extends Element> in)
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

		// Consumes the matched element; the cast relies on the tag-index check above.
		return (Element_intType) in.next();
	}

	// ///////////////////////////////////////////////////////////////
	// ELEMENT VISITOR STUFF

	@Override
	public void host(Visitor v) {
		// Double dispatch to the visitor's overload for Element_intType.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher id) {
		// Double dispatch to the matcher's action for Element_intType.
		id.action(this);
	}

	/**
	 * Null until getParseClosure first runs, then reused.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_intType, Element, Extension, TDOMException> parseClosure;

	/**
	 * Null until getDecodeClosure first runs, then reused.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_intType, Extension, TDOMException> decodeClosure;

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
	public final Element_intType checkRequiredAttrs() {
		return this;
	}

	/**
	 * Returns the interface descriptor of this element class.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Creates a new descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name,
				Element_intType.class);
	}
}
