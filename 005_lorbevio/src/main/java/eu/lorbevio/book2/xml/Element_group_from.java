/*
 * Models the "group_from" XML element, whose content is a list of text-only items with no child
 * elements. Instances come from direct construction, a DOM node, a SAX event stream, a binary
 * decoding stream, or semiparsing from an iterator over elements that are already built. Each
 * route fills the same `content` list, and `encode` writes that list back out. All instances share
 * one lazily created content factory and two cached constructor closures. The SAX and semiparsing
 * readers check the upcoming item with a lookahead before they consume it.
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
 * Exposes its content as character data, and takes part in visitor and matcher dispatch through
 * `host` and `identify`.
 */
@User public class Element_group_from extends Element
	implements TypedElement.PCDataContainer,
	Visitable<Visitor>,
	Matchable<BaseMatcher> {
	/**
	 * This index is what `getTagIndex` returns and what the semiparsing lookahead compares against
	 * to recognise this element among other elements.
	 */
	public static final int TAG_INDEX = 12;

	/**
	 * Created on the first call to `factory()` and then shared by every instance and every parsing
	 * path.
	 */
	private static ContentFactory factory;

	private static class ContentFactory extends MixedContentFactory<UnmixedContent,Element, Extension,TdomAttributeException> {
		private static final java.util.ArrayList<TypedContent.ParsingConstructor<?,Element, Extension,TdomAttributeException>> parseClosures =
			new java.util.ArrayList();

		private static final java.util.ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures =
			new java.util.ArrayList();

		ContentFactory() {
			super(true);
		}

		/**
		 * Wraps a piece of character data as one content item.
		 */
		@Override public UnmixedContent createContent(String string) {
			return new UnmixedContent(string);
		}

		/**
		 * Only text items are expected from this factory; with assertions enabled, reaching this
		 * fails, and otherwise it returns null.
		 */
		@Override public UnmixedContent createContent(int tagIndex, TypedElement element) {
			assert false : false;
			return null;
		}

		@Override public TypedContent.ParsingConstructor<?,Element, Extension,TdomAttributeException> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		@Override public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}
	}

	/**
	 * The reference is final, so `setContent` replaces the entries in place instead of swapping
	 * the list.
	 */
	@User
	public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

	/**
	 * A shared zero-length array that serves as the default for the no-argument constructor and as
	 * the array argument to the SAX `parseMixed`.
	 */
	@User
	public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

	//
	// Tag
	//
	public static final String TAG_NAME = "group_from";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "group_from";
	/**
	 * This name drives the SAX lookahead and the start-tag and end-tag matching in `parse`.
	 */
	public static final NamespaceName name = new NamespaceName("","","group_from");

	@User
	public Element_group_from(UnmixedContent... unmixed) {
		super(name);

		content.addAll(Arrays.asList(unmixed));

		set();
	}

	/**
	 * The DOM route fills `content` through `parseMixed` and, unlike the content-building
	 * constructors, does not call `set()`.
	 */
	private Element_group_from(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException {
		super(element);

		parseMixed(factory(), extension, parseListener, element, content);
	}
	
	Element_group_from(ContentMapping node, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException {
		// Pulls the DOM element out of the mapping and then runs the DOM constructor.
		this(extractElement(node), extension, parseListener);
	}

	/** convenience variant, to allow the creation of a stand-alone PCDATA element */
	@User
	public Element_group_from(String content) {
		// For example, `new Element_group_from("abc")` yields a content list of size one that
		// holds that text.
		this(new UnmixedContent(content));
	}

	/**
	 * The leading marker argument keeps this shared body apart from the public varargs overloads
	 * that also take `TypedSubstantial` items.
	 */
	@SafeVarargs
	private Element_group_from(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... content) throws TdomContentException {
		super(name);

		// Converts each given substantial item into a content entry, appended in order to this
		// element's list.
		semiparseMixed(factory(), content, this.content);

		set();
	}

	/** semiparsing constructor (for the canonical types defined by the grammar)*/
	@SemiparsingConstructor
	@User
	@SafeVarargs
	public Element_group_from(@Opt Attributes attributes, TypedSubstantial<Extension>... content) throws TdomContentException {
		this(TypedAttribute.__preAtts, content);

		// Attributes are optional, and the attribute set-up runs only when some are supplied.
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	@User
	@SafeVarargs
	public Element_group_from(TypedSubstantial<Extension>... content) throws TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}

	@User
	public Element_group_from() {
		// Produces an element with an empty content list, and `set()` still runs through the
		// varargs constructor.
		this(EMPTY_CONTENT);
	}

	/**
	 * A hook with an empty body, invoked after content is filled by the varargs, string,
	 * no-argument, semiparsing and decoding routes.
	 */
	@User
	public void set() {
		// this is called by the content-building constructors;
		// to be overridden in derived classes, where desired
	}

	@Override public final void encode(EncodingOutputStream eos, Extension extension) throws IOException {
		// Passes the item count along with the iterator so the encoded form records how many items
		// follow.
		encodeMixed(eos, extension, content.size(), content.iterator());
	}

	static Element_group_from decode(DecodingInputStream dis, Extension extension) throws TdomContentException, TdomAttributeException, IOException {
		// The decoded array goes through the varargs constructor, so a decoded element also gets
		// `set()` called.
		return new Element_group_from(decodeMixed(factory(), dis, extension, UnmixedContent.class, -1));
	}

	/**
	 * Appends each item's substantial content in list order, without clearing whatever is already
	 * in the destination.
	 */
	@Override public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> destination) {
		for (UnmixedContent item : content)
			destination.add(item.getContent());
	}

	@Override final public int getTagIndex() {
		return TAG_INDEX;
	}

	@Override public String getPCData()
	{ return getPCData(this); }

	/**
	 * Lazy creation means the first parse, decode or semiparse of this element pays for building
	 * the factory.
	 */
	private static ContentFactory factory() {
		if (factory == null)
			factory = new ContentFactory();

		return factory;
	}

	/**
	 * Clears and then refills the list; unlike the constructors, it does not call `set()`.
	 */
	@User public void setContent(UnmixedContent... content) {
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override @User public List<UnmixedContent> getContent() {
		// Returns the live list, so changes made through it alter this element directly.
		return this.content;
	}

	static Element_group_from parse(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException {
		return new Element_group_from(element, extension, parseListener);
	}

	static Element_group_from parse(ContentMapping node, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomContentException, TdomAttributeException {
		return new Element_group_from(node, extension, parseListener);
	}

	static private TypedContent.ParsingConstructor<? extends Element_group_from,Element,Extension,TdomAttributeException> parseClosure;

	/**
	 * Built on the first request and reused afterwards; both variants delegate to the static
	 * `parse` overloads.
	 */
	static TypedContent.ParsingConstructor<? extends Element_group_from,Element,Extension,TdomAttributeException> getParseClosure() {
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_group_from,Element,Extension,TdomAttributeException>() {
				public Element_group_from newInstance(ContentMapping dom, Extension extension, TypedNode.ParseListener<Element> parseListener)
					throws TdomContentException, TdomAttributeException {
					return Element_group_from.parse(dom, extension, parseListener);
				}

				public Element_group_from newInstance(SAXEventStream saxEvents, Extension extension, TypedNode.ParseListener<Element> parseListener)
					throws TdomXmlException, TdomContentException, TdomAttributeException {
					return Element_group_from.parse(saxEvents, extension, parseListener);
				}
			};

		return parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_group_from, Extension,TdomAttributeException> decodeClosure;

	/**
	 * Built once like the parse closure and forwards to `decode`.
	 */
	static TypedContent.DecodingConstructor<? extends Element_group_from,Extension,TdomAttributeException> getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_group_from,Extension,TdomAttributeException>() {
				public Element_group_from newInstance(DecodingInputStream dis, Extension extension)
					throws TdomContentException, TdomAttributeException, IOException {
					return Element_group_from.decode(dis, extension);
				}
			};

		return decodeClosure;
	}

	/**
	 * Zero or more: keeps parsing while the next event is a start tag with this element's name,
	 * and returns an empty array if none is there.
	 */
	static Element_group_from[] parseStar(SAXEventStream events, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
		java.util.ArrayList<Element_group_from> result = new java.util.ArrayList();

		while (lookahead(events, extension, false))
			result.add(parse(events, extension, parseListener));

		return result.toArray(new Element_group_from[result.size()]);
	}

	static Element_group_from[] parsePlus(SAXEventStream events, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
		java.util.ArrayList<Element_group_from> result = new java.util.ArrayList();

		// The first parse runs without a lookahead check, so an absent element shows up as a
		// failure from `parse` rather than as an empty result.
		do
			result.add(parse(events, extension, parseListener));
		while (lookahead(events, extension, false));

		return result.toArray(new Element_group_from[result.size()]);
	}

	static Element_group_from parseOptional(SAXEventStream events, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
		// Returns null instead of failing when the next event is not this element's start tag.
		return lookahead(events, extension, false)
			? parse(events, extension, parseListener)
			: null;
	}

	static boolean lookahead(SAXEventStream events, Extension extension, boolean checkValidity) {
		// The decision rests only on the element name of the next start event.
		if (events.lookaheadStartElement(name))
			return true;

		return false;
	}

	public static Element_group_from parse(SAXEventStream events, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
		throws TdomXmlException, TdomContentException, TdomAttributeException {
		events.getLocation();

		// Consumes the opening tag; ethereals read right after it become the node's preceding
		// ethereals, not content.
		matchStartElement(events, name);

		// optional ethereal data read right after the opening tag, kept as preceding ethereals
		List<Ethereal> preceding = extractEthereals(events);

		// Reads the text items up to the closing tag.
		UnmixedContent[] content = parseMixed(factory(),events,extension,parseListener,EMPTY_CONTENT);

		events.getLocation();

		matchEndElement(events, name);

		// Built through the varargs constructor, so `set()` runs before the ethereals are
		// attached.
		Element_group_from node = new Element_group_from(content);

		if (!preceding.isEmpty())
			node.getPrecedingEthereals().addAll(preceding);

		// optional ethereal data following the closing tag of this element
		List<Ethereal> trailingEthereals= extractEthereals(events);

		if (!trailingEthereals.isEmpty())
			node.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

		// The listener is notified only after the node is complete, including its trailing
		// ethereals.
		if (parseListener != null)
			parseListener.element(node);

		return node;
	}

	/**
	 * Zero or more: consumes elements from the walker while the next one carries `TAG_INDEX`.
	 */
	static Element_group_from[] semiparseStar(LookaheadIterator<? extends Element> walker)
		throws TdomContentException {
		java.util.ArrayList<Element_group_from> result = new java.util.ArrayList();

		while (lookahead(walker, false))
			result.add(semiparse(walker));

		return result.toArray(new Element_group_from[result.size()]);
	}

	static Element_group_from[] semiparsePlus(LookaheadIterator<? extends Element> walker)
		throws TdomContentException {
		java.util.ArrayList<Element_group_from> result = new java.util.ArrayList();

		// At least one: the first `semiparse` is unconditional and throws if the walker is empty
		// or holds a different element.
		do
			result.add(semiparse(walker));
		while (lookahead(walker, false));

		return result.toArray(new Element_group_from[result.size()]);
	}

	@Opt
	static Element_group_from semiparseOptional(LookaheadIterator<? extends Element> walker)
		throws TdomContentException {
		return lookahead(walker, false)
			? semiparse(walker)
			: null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> walker, boolean checkValidity)
	{
		// `hasNext` is checked first so that `lookahead(0)` is never called on an exhausted
		// walker.
		if (walker.hasNext() && walker.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;

		return false;
	}

	/**
	 * Consumes an element only when it matches. An exhausted walker raises a content-end
	 * exception, and a mismatch raises a content exception naming the element found, leaving the
	 * walker unchanged.
	 */
	static Element_group_from semiparse(LookaheadIterator<? extends Element> walker)
		throws TdomContentException {
		if (!walker.hasNext())
			throw new TdomContentEndException(null);

		Element lookahead = walker.lookahead(0);
		if (lookahead.getTagIndex() == TAG_INDEX)
			return (Element_group_from)walker.next();

		throw new TdomContentException(null, lookahead.getName());
	}

	@Override public void host(Visitor visitor)
	{ visitor.visit(this); }

	@Override public void identify(BaseMatcher matcher)
	{ matcher.action(this); }

	@SuppressWarnings({"rawtypes", "unchecked"})
	final public Element_group_from checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is built on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_group_from.class);
	}
}
