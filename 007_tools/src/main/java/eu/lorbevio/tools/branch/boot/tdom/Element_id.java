/*
 * Element_id models an XML element named "id" whose content is a mixed, ordered list of PCDATA
 * items and child elements, held in the `content` list. Instances come from the public
 * constructors, from a DOM element through parseMixed, from a SAX event stream in
 * parse(SAXEventStream, ...), or from decodeMixed; encode writes the same list back through
 * encodeMixed. All of these share one ContentFactory, which is created on first use. The static
 * lookahead and semiparse helpers let an enclosing element's parser recognise this element, either
 * by its start tag name or by TAG_INDEX. The lazily built closures hand the parse and decode entry
 * points to generic runtime code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for element <code>id</code>.
 */

public class Element_id extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>,
		Matchable<BaseMatcher> {

	/*
	 * ---------------------------------------------------------------------- Element factory
	 * ----------------------------------------------------------------------
	 */

	/**
	 * factory for generating instances of element 'id.Content'. Subclass that appropriately to make the element factory
	 * extensible.
	 * 
	 */
	private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TDOMException> {

		// closure classes
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures =
				new ArrayList<>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures = new ArrayList<>();

		// constructor
		ContentFactory() {
			super(false);
		}

		// methods
		@Override
		public Content createContent(String st) {
			// Wraps one stretch of character data as a PCDATA content item.
			return new Content(st);
		}

		@Override
		public Content createContent(int altIndex, TypedElement content) {
			// The cast requires the runtime to supply an Element; any other TypedElement would
			// raise ClassCastException.
			return new Content(altIndex, (Element) content);
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(int altIndex) {
			// ArrayList.get throws IndexOutOfBoundsException when altIndex is outside the list.
			return parseClosures.get(altIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(int altIndex) {
			return decodeClosures.get(altIndex);
		}

	} /* class ContentFactory */


	/*
	 * ---------------------------------------------------------------------- Constants
	 * ----------------------------------------------------------------------
	 */

	/**
	 * Index number of the element, or -1 for PCDATA.
	 */
	public static final int TAG_INDEX = 44;

	/**
	 * Factory for generating instances of the (possibly complex) content alternatives
	 */
	private static ContentFactory factory;
	// No get method, use factory() instead

	// -------------------- children --------------------

	public static class Content extends TypedElement.MixedContent<Element, Extension> implements Visitable<Visitor>,
			Matchable<Matcher> {

		/**
		 * create PCDATA content <p>
		 * <b>User Note: </b> use this creation method if the mixing container is explicitly <em>typed</em> - it will
		 * not prevent the matching code from detecting stretches of PCDATA properly where they occur <b>between the
		 * typed elements</b> of each repetition.
		 * 
		 * @param pcData
		 *            the PCDATA string to include
		 */
		public Content(String pcData) {
			super(pcData);
		}

		/**
		 * Private, so typed (non-PCDATA) items are built only through
		 * ContentFactory.createContent(int, TypedElement).
		 */
		private Content(int altIndex, Element content) {
			super(altIndex, content);
		}

		// methods
		@Override
		public void host(Visitor visitor) {
			// An altIndex of -1 marks a PCDATA item, which the visitor receives as PCDATA; any
			// other index means content holds an Element, and the visit is delegated to that
			// element's own host.
			if (altIndex == -1)
				visitor.visit(this.toPCData());
			else
				((Element) content).host(visitor);
		}

		@Override
		public void identify(Matcher matcher) {
			// Same split as host: PCDATA goes to matcher.match, while an element item dispatches
			// through its own identify.
			if (altIndex == -1)
				matcher.match(this.toPCData());
			else
				((Element) content).identify(matcher);
		}

		@Override
		public final int getAltCount() {
			return 0;
		}


	} /* class Content */


	// Properties

	final ArrayList<Content> content = new ArrayList<>();
	
	/**
	 * Shared zero-length array handed to parseMixed in the SAX parse, whose result is then cast to
	 * Content[].
	 */
	public final static Content[] EMPTY_CONTENT = new Content[0];

	// names
	/** the element's XML tag name */
	public static final String TAG_NAME = "id";

	/** element's namespace URI */
	static final String namespaceURI = "";

	/** element's namespace prefix */
	static final String prefix = "";

	/**
	 * element's local name - identical to TAG_NAME for no-namespace-elements
	 */
	static final String localName = "";

	/** a Name object named after the element's XML tag */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// dynamic behaviour

	/** static closure, lazily loaded with getter method */
	private static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> parseClosure;

	/** static closure, lazily loaded with getter method */
	private static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> decodeClosure;


	/*
	 * ====================================================================== Instance construction and initialization
	 */

	/**
	 * Element construction from components <em>including</em> optional components
	 */

	public Element_id(Content... p_content) {
		super(name);

		// Items keep the argument order; an empty varargs call leaves the element with no content.
		content.addAll(Arrays.asList(p_content));

		// initAttrs runs before the set hook; the anonymous subclass created in the SAX parse
		// overrides initAttrs with a no-op.
		initAttrs();
		set();
	}

	private Element_id(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(e);
		// Fills this.content from the DOM element's children, using the shared factory to build
		// each PCDATA or element item.
		parseMixed(factory(), extension, listener, e, this.content);
	}

	/**
	 * for use by subclasses
	 */
	Element_id(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		this(extractElement(cm), extension, li);
	}

	public Element_id(String pcData) {
		// For example, new Element_id("x") ends up with a content list holding one PCDATA item
		// "x".
		this(new Content(pcData));
	}


	/*
	 * ====================================================================== Template-based behaviour
	 */

	public void set() { /* NOOP template */
	}


	/*
	 * ====================================================================== Encoding/Decoding
	 */

	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException {
		// Passes the item count together with an iterator over the list, so items are written in
		// document order; decode reads them back through decodeMixed.
		encodeMixed(out, extension, content.size(), content.iterator());
	}

	static Element_id decode(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException {
		// The decoded array goes through the public varargs constructor, so initAttrs and set run
		// just as for hand-built elements.
		return new Element_id((Content[]) decodeMixed(factory(), in, extension, Content.class, -1));
	}


	/*
	 * ====================================================================== Self-inspection
	 */

	@Override
	public final int getTagIndex() {
		// Both lookahead(LookaheadIterator, ...) and semiparse compare peeked elements against
		// this value, 44.
		return TAG_INDEX;
	}


	/*
	 * ====================================================================== high-level PCDATA container interface
	 */

	@Override
	public String getPCData() {
		return getPCData(this);
	}

	private static ContentFactory factory() {
		// Built once and then reused by every later DOM parse, SAX parse and decode.
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}


	public void setContent(Content... p_content) {
		// Clears the list and refills it rather than replacing it, so a list obtained earlier from
		// getContent sees the new items.
		this.content.clear();
		this.content.addAll(Arrays.asList(p_content));
	}

	@Override
	public List<Content> getContent() {
		// Returns the live list, not a copy, so changes made through it alter this element
		// directly.
		return content;
	}


	/*
	 * ====================================================================== static closures
	 */

	static Element_id parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		return new Element_id(e, extension, li);
	}

	static Element_id parse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		return new Element_id(cm, extension, li);
	}

	static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> getParseClosure() {
		// The closure is built on the first call and cached in a static field; later calls return
		// the same instance.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_id, Element, Extension, TDOMException>() {
				@Override
				public Element_id newInstance(ContentMapping cm, Extension extension,
						TypedNode.ParseListener<Element> li) throws TDOMException {
					// DOM route: delegates to the ContentMapping parse, which extracts the element
					// and runs the private DOM constructor.
					return Element_id.parse(cm, extension, li);
				}

				@Override
				public Element_id newInstance(eu.lorbevio.tools.util2.SAXEventStream se, Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					// SAX route: delegates to the streaming parse below.
					return Element_id.parse(se, extension, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> getDecodeClosure() {
		// Cached in the same way as the parse closure; newInstance simply forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_id, Extension, TDOMException>() {
				@Override
				public Element_id newInstance(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException {
					return Element_id.decode(in, extension);
				}
			};
		return decodeClosure;
	}


	static Element_id[] parseStar(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		ArrayList<Element_id> vec = new ArrayList<>();
		// Zero or more: keeps parsing while the next event starts an "id" element and stops,
		// without consuming anything, at the first event that does not.
		while (lookahead(s, extension, false))
			vec.add(parse(s, extension, li));
		return vec.toArray(new Element_id[vec.size()]);
	}


	static Element_id[] parsePlus(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		ArrayList<Element_id> vec = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so a missing element is reported
		// by matchStartElement instead of yielding an empty array.
		do {
			vec.add(parse(s, extension, li));
		}
		while (lookahead(s, extension, false));
		return vec.toArray(new Element_id[vec.size()]);
	}


	static Element_id parseOptional(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		// Returns null, consuming nothing, when the next event is not an "id" start tag.
		if (lookahead(s, extension, false))
			return parse(s, extension, li);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream s, Extension extension, boolean strict) {
		// Only peeks at the next event's start tag name; the stream position is unchanged.
		if (s.lookaheadStartElement(name))
			return true;
		return false;
	}


	public static Element_id parse(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		// The start location is taken before the start tag is consumed, and the end location
		// before the end tag is consumed, so the stored range covers the whole element.
		Location start = s.getLocation();

		matchStartElement(s, name);
		// element content:
		Content[] content =
				(Content[]) parseMixed(factory(), s, extension, li, Element_id.EMPTY_CONTENT);
		Location end = s.getLocation();
		matchEndElement(s, name);

		// The anonymous subclass turns initAttrs into a no-op, so parsed elements get no
		// creation-time attribute values; the constructor still runs set.
		Element_id result = new Element_id(content) {
			@Override
			protected void initAttrs() { /* no creation-time attribute values */
			}
		};
		result.setLocation(start, end);
		// The listener, when one is given, is told about the element only after its location has
		// been set.
		if (li != null)
			li.element(result);
		return result;
	}

	static Element_id[] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException {
		ArrayList<Element_id> vec = new ArrayList<>();
		// Zero or more elements taken from an iterator of already-built elements, matched by tag
		// index rather than by name.
		while (lookahead(i, false))
			vec.add(semiparse(i));
		return vec.toArray(new Element_id[vec.size()]);
	}


	static Element_id[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException {
		ArrayList<Element_id> vec = new ArrayList<>();
		do {
			// One or more: the first call goes straight to semiparse, which throws if the iterator
			// is empty or holds another element.
			vec.add(semiparse(i));
		}
		while (lookahead(i, false));
		return vec.toArray(new Element_id[vec.size()]);
	}


	static Element_id semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException {
		if (lookahead(i, false))
			return semiparse(i);
		else
			return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> i, boolean strict) {
		if (i.hasNext()) {
			Element peeked = i.lookahead(0);
			// Peeking with lookahead(0) does not advance the iterator; only semiparse's next()
			// consumes an element.
			if (peeked.getTagIndex() == TAG_INDEX)
				return true;
		}
		return false;
	}


	static Element_id semiparse(LookaheadIterator<? extends Element> i) throws TDOMException {
		if (!i.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element peeked = i.lookahead(0);
		if (peeked.getTagIndex() == TAG_INDEX)
			return (Element_id) i.next();
		else
			throw new TDOMException("expected <" + name + ">, found <" + peeked.getName() + ">");
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/** Checks whether all required attributes (if any) are properly set, and returns this. */
	public final Element_id checkRequiredAttrs() {
		// No attributes are required, so there is nothing to check and the element is returned for
		// chaining.
		return this;
	}

	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_id.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Adds each item's wrapped content, PCDATA or element, in list order.
        for (int i = 0; i < content.size(); i++) list.add(content.get(i).getContent());
    }
}
