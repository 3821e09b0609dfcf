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
 * Represents an individual <code>&lt;floatLiteral&gt;</code> element.
 */
@User
public class Element_floatLiteral extends Element_literal implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
	/*
	 * constants for static information about this element itself (shared by all instances)
	 */
	public static final int TAG_INDEX = 101;

	/**
	 * Created on first use by factory() and reused by every parse, semiparse and decode of this
	 * element's content.
	 */
	private static ContentFactory factory;

	/**
	 * Content factory for character-only content. Both closure lists stay empty because no child
	 * elements are allowed, so a lookup by any tag index throws IndexOutOfBoundsException.
	 */
	private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TDOMException> {
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures = new ArrayList<>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures = new ArrayList<>();

		ContentFactory() {
			super(false);
		}

		@Override
		public Element.UnmixedContent createContent(String pcdata) {
			return new Element.UnmixedContent(pcdata);
		}

		@Override
		public Element.UnmixedContent createContent(int tagIndex, TypedElement child) {
			assert false : false; // No children at all, thus, this can never be called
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

	/*
	 * user content and attributes
	 */

	@User
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();

	/**
	 * A zero-length array cannot be modified, so one instance serves all callers. It also gives
	 * parseMixed the result array type.
	 */
	@User
	public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] {};

	/*
	 * constants for static information about the grammar (shared by all instances)
	 */
	public static final String TAG_NAME = "floatLiteral";
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * The name is built from TAG_NAME alone. Both SAX lookahead and matching of start and end tags
	 * compare against it.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/*
	 * Initialization
	 */

	/**
	 * Node constructor for given substantial components
	 * <p>
	 * Note: <b>This constructor expects the substantial components, they are not parsed from the PL!</b> Use
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for the components in the PL.
	 * 
	 */
	public Element_floatLiteral(Element.UnmixedContent... components) {
		super(name);
		// A null array throws NullPointerException. An empty one leaves the content empty.
		this.content.addAll(Arrays.asList(components));
		// The anonymous subclass in parse(SAXEventStream, ...) overrides this call, so parsed
		// start-tag attributes are applied here instead of defaults.
		initAttrs(); // set to defaults
		set();
	}

	/**
	 * This constructor reads the character content of the DOM element into content. Unlike the
	 * public constructors, it does not call initAttrs() or set().
	 */
	private Element_floatLiteral(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
		super(source);
		parseMixed(factory(), extension, listener, source, this.content);
	}

	Element_floatLiteral(ContentMapping source, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
		this(extractElement(source), extension, listener);
	}

	/**
	 * Element constructor for the given character data
	 * <p>
	 * Note: <b>This constructor expects the substantial components, they are not parsed from the PL!</b> Use
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for the components in the PL.
	 * 
	 */
	@User
	public Element_floatLiteral(String PCDATA) {
		// The whole string becomes a single content item, so "1.5f" gives a content list of size
		// 1.
		this(new Element.UnmixedContent(PCDATA));
	}

	/**
	 * Element constructor for given substantial components
	 * <p>
	 * Note: <b>This constructor expects the substantial components, they are not parsed from the PL!</b> Use
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)} for the components in the PL.
	 * 
	 */
	@SafeVarargs
	public Element_floatLiteral(TypedSubstantial<Extension>... substantial) throws TDOMException {
		// A null attribute set means nothing is copied and only defaults apply.
		this((Attributes) null, substantial);
	}

	/**
	 * Node constructor for given attributes and substantial components
	 * <p>
	 * Note: Attributes are passed by "meta-information" <code>attrs</code>, indicating attributes that are defined in
	 * the PL. Users may give {@code null} as <code>attrs</code> argument, but in this case nothing is copied from other
	 * elements.
	 * 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_floatLiteral(@Opt Attributes attrs, TypedSubstantial<Extension>... substantial) throws TDOMException {
		super(name);
		// Given attributes are copied first so that the following initAttrs() only fills what is
		// still unset.
		if (attrs != null) {
			initAttrs(attrs);
		}
		initAttrs(); // copies attributes from PL, if defined, otherwise as default
		/* the sequence has disjuncted constituents according to #PCDATA */
		this.semiparseMixed(factory(), substantial, this.content);
		set();
	}

	@User
	public Element_floatLiteral() {
		// Creates an element with empty content, whose PCData is the concatenation of no items.
		this(EMPTY_CONTENT);
	}

	public void set() {
	}

	/**
	 * This element declares no attributes, so there is nothing to copy.
	 */
	@Override
	protected void initAttrs(Attributes source) {
	}

	static Element_floatLiteral decode(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
		// Decoded items go through the varargs constructor, so the result has default attributes.
		return new Element_floatLiteral((Element.UnmixedContent[]) decodeMixed(factory(), stream, extension, Element.UnmixedContent.class, -1));
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
		// Appends the inner content of each item in list order, not the wrapper objects.
		for (Element.UnmixedContent c : this.content) {
			snapshot.add(c.getContent());
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * You can also use {@link #getPCData(TypedElement.PCDataContainer) the static method getPCData}.
	 */
	@Override
	public String getPCData() {
		return getPCData(this);
	}

	/*
	 * I/O
	 */

	@Override
	public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
		// The item count is passed together with the iterator. decode reads the content back
		// through decodeMixed with the same factory.
		encodeMixed(stream, extension, this.content.size(), this.content.iterator());
	}

	private static ContentFactory factory() {
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}

	/*
	 * user methods
	 */

	@User
	public void setContent(Element.UnmixedContent... components) {
		// Clears first, so this replaces the content rather than appending. The list object stays
		// the same, so holders of getContent() see the change.
		this.content.clear();
		this.content.addAll(Arrays.asList(components));
	}

	@Override
	@User
	public List<Element.UnmixedContent> getContent() {
		// Returns the live list, so changes made by the caller change this element.
		return this.content;
	}

	/*
	 * Parsing
	 */

	/**
	 * Parses a DOM element as a {@link Element_floatLiteral}.
	 */
	static Element_floatLiteral parse(org.w3c.dom.Element source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		return new Element_floatLiteral(source, extension, logger);
	}

	/**
	 * Parses a DOM content mapping as a {@link Element_floatLiteral}.
	 */
	static Element_floatLiteral parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		return new Element_floatLiteral(mapping, extension, logger);
	}

	private static TypedContent.ParsingConstructor<? extends Element_floatLiteral, Element, Extension, TDOMException> parseClosure;

	/**
	 * Built once on first call, then the same instance is returned.
	 */
	static TypedContent.ParsingConstructor<? extends Element_floatLiteral, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_floatLiteral, Element, Extension, TDOMException>() {
				public Element_floatLiteral newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_floatLiteral.parse(mapping, extension, listener);
				}

				public Element_floatLiteral newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_floatLiteral.parse(stream, extension, listener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_floatLiteral, Extension, TDOMException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_floatLiteral, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_floatLiteral, Extension, TDOMException>() {
				public Element_floatLiteral newInstance(DecodingInputStream stream, Extension extension) throws IOException, TDOMException {
					return Element_floatLiteral.decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}

	static Element_floatLiteral[] parseStar(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		ArrayList<Element_floatLiteral> list = new ArrayList<Element_floatLiteral>();
		// Zero or more occurrences. The loop stops at the first start tag with a different name.
		while (lookahead(source, extension, false)) {
			list.add(parse(source, extension, logger));
		}
		return list.toArray(new Element_floatLiteral[list.size()]);
	}

	static Element_floatLiteral[] parsePlus(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		ArrayList<Element_floatLiteral> list = new ArrayList<Element_floatLiteral>();
		// The first element is parsed without lookahead, so a missing element fails with
		// TDOMException from parse.
		do {
			list.add(parse(source, extension, logger));
		} while (lookahead(source, extension, false));
		return list.toArray(new Element_floatLiteral[list.size()]);
	}

	static Element_floatLiteral parseOptional(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		// Returns null when the next start tag is not this element's.
		if (lookahead(source, extension, false)) {
			return parse(source, extension, logger);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream source, Extension extension, boolean useClosureConstructor) {
		return source.lookaheadStartElement(name);
	}

	/**
	 * Parses the next element from <code>source</code> and returns it as a
	 * <code>Element_floatLiteral</code>.
	 * 
	 * @throws TDOMException
	 *           if the input does not match
	 */
	public static Element_floatLiteral parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> logger) throws TDOMException {
		Location start = source.getLocation();
		final Attributes attrs = matchStartElement(source, name);
		/* the sequence consists disjuncted parts according to #PCDATA */
		Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(factory(), source, extension, logger, EMPTY_CONTENT);
		// Taken before the end tag is consumed, so the recorded span stops just ahead of the
		// closing tag.
		Location end = source.getLocation();
		matchEndElement(source, name);
		// An anonymous subclass lets the constructor's initAttrs() call use the captured
		// attributes. The runtime class is therefore a subclass of Element_floatLiteral.
		Element_floatLiteral element = new Element_floatLiteral(content) {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		element.setLocation(start, end);
		// The logger is optional. When present, it is told about each finished element.
		if (logger != null) {
			logger.element(element);
		}
		return element;
	}

	/*
	 * 'Internal Parser' ('semiparser') for this element type
	 */

	static Element_floatLiteral[] semiparseStar(LookaheadIterator<? extends Element> ll) throws TDOMException {
		ArrayList<Element_floatLiteral> list = new ArrayList<Element_floatLiteral>();
		while (lookahead(ll, false)) {
			list.add(semiparse(ll));
		}
		return list.toArray(new Element_floatLiteral[list.size()]);
	}

	static Element_floatLiteral[] semiparsePlus(LookaheadIterator<? extends Element> ll) throws TDOMException {
		ArrayList<Element_floatLiteral> list = new ArrayList<Element_floatLiteral>();
		do {
			list.add(semiparse(ll));
		} while (lookahead(ll, false));
		return list.toArray(new Element_floatLiteral[list.size()]);
	}

	static @Opt Element_floatLiteral semiparseOptional(LookaheadIterator<? extends Element> ll) throws TDOMException {
		if (lookahead(ll, false)) {
			return semiparse(ll);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> source, boolean useClosureConstructor) {
		// The semiparser matches on tag index, not on name.
		return source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_floatLiteral semiparse(LookaheadIterator<? extends Element> ll) throws TDOMException {
		if (!ll.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element lookahead = ll.lookahead(0);
		if (lookahead.getTagIndex() == TAG_INDEX) {
			// The cast relies on TAG_INDEX identifying this class. The element is consumed only
			// after the check succeeds.
			return (Element_floatLiteral) ll.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
	}

	/*
	 * Visitor
	 */

	@Override
	public void host(Visitor visitor) {
		// Passing this selects the visitor overload for this exact type.
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/*
	 * utilities (just simulated abstract here)
	 */

	public final Element_floatLiteral checkRequiredAttrs() {
		// There are no required attributes to check. Returning this allows chaining.
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is created on each call.
		return new TypedDTD.ElementInfo(name, Element_floatLiteral.class);
	}

}
