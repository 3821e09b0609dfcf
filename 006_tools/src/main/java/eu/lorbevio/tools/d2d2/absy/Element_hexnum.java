/*
 * Represents the hexnum element of the D2D2 vocabulary, whose content is a list of text-only
 * UnmixedContent items held in the public content list. A private ContentFactory, created once on
 * demand by factory(), turns strings into UnmixedContent and is handed to the inherited
 * mixed-content routines for DOM parsing, SAX parsing, semiparsing and binary decoding. SAX
 * parsing goes through parse(SAXEventStream...), and the star, plus and optional variants call it
 * after a name-based lookahead, while semiparsing picks already built elements by TAG_INDEX.
 * Lazily created parse and decode closures wrap the static methods for generic TDOM code, and
 * getPCData exposes the text through an inherited helper.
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
 * PCDataContainer makes the element's text readable through getPCData, while Visitable and
 * Matchable route visitors and matchers to the overloads for this type.
 */
@Undocumented
public class Element_hexnum extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>,
	Matchable<BaseMatcher> {
	// ====================================================================
	// Public constants/methods related to TDOM/d2d2
	// ====================================================================

	/**
	 * The unique TAG index of the corresponding element in the D2D2 vocabulary.
	 */
	public static final int TAG_INDEX = 82;

	/**
	 * The unique name of the corresponding element in the D2D2 vocabulary.
	 */
	public static final String TAG_NAME = "hexnum";

	/**
	 * The namespace of the corresponding element in the D2D2 vocabulary.
	 */
	public static final String namespaceURI = "";

	/**
	 * The qualifying prefix to be used when the corresponding element in the D2D2 vocabulary is
	 * created.
	 */
	static final String prefix = "";

	/**
	 * The local name, without the namespace, of the corresponding element in the D2D2 vocabulary.
	 */
	final static String localName = "";

	/**
	 * The name of the corresponding element in the D2D2 vocabulary as object.
	 */
	public static final NamespaceName name = new NamespaceName("hexnum");

	// ====================================================================
	// Everything related to the mixed content
	// ====================================================================

	/**
	 * Content factory class.
	 */
	private static class ContentFactory extends
		TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, RuntimeException> {
		/**
		 * getParseClosure reads this list by type index, and nothing in this class adds entries to
		 * it.
		 */
		private final static ArrayList<TypedContent.ParsingConstructor<? extends Object,
		                                                  Element,
		                                                  Extension,
		                                                  RuntimeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<? extends Object,
		                                                                                                                      Element,
		                                                                                                                      Extension,
		                                                                                                                      RuntimeException>>();

		private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures =
			new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

		ContentFactory() {
			super(false);
		}

		@Override
		public UnmixedContent createContent(String string) {
			// Each text run becomes one UnmixedContent, and this is the only kind of item the
			// factory produces for hexnum.
			return new UnmixedContent(string);
		}

		@Override
		public UnmixedContent createContent(int typeIndex, TypedElement element) {
			// hexnum has no typed child content, so this branch fails its assertion when
			// assertions are enabled and returns null otherwise.
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<? extends Object, Element, Extension, RuntimeException> getParseClosure(int typeIndex) {
			return parseClosures.get(typeIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<? extends Object, Extension, RuntimeException> getDecodeClosure(int typeIndex) {
			return decodeClosures.get(typeIndex);
		}
	}

	// the content of the element
	/**
	 * Typed mixed content.
	 */
	@Undocumented
	public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

	/**
	 * representation of empty content, for parsing
	 */
	@Undocumented
	public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

	/**
	 * Factory for the mixed content.
	 */
	private static ContentFactory factory;

	// ====================================================================
	// Type-specific constants related to TDOM/d2d2
	// ====================================================================

	/**
	 * Parse-closure to create instances of this class from content mappings or SAX event streams.
	 * The closure is created lazily.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_hexnum,
	                                               Element,
	                                               Extension,
	                                               RuntimeException> parseClosure;

	/**
	 * Decode-closure to create instances of this class from binary streams. The closure is created
	 * lazily.
	 */
	private static TypedContent.DecodingConstructor<
	                                                ? extends Element_hexnum, Extension,
	                                                RuntimeException> decodeClosure;

	// ====================================================================
	// Constructors
	// ====================================================================

	/**
	 * Varargs constructor supporting the construction with content parts.
	 */
	public Element_hexnum(UnmixedContent...content) {
		super(name);
		// Items are appended in argument order, so calling with no arguments leaves the content
		// list empty.
		this.content.addAll(Arrays.asList(content));
		// set() runs last, after the content is in place, as its contract requires.
		this.set();
	}

	/**
	 * Parse-constructor: create the instance from a DOM element.
	 */
	@SuppressWarnings ("unused")
	private Element_hexnum(org.w3c.dom.Element dom_element,
	                       Extension composition,
	                       TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		super(dom_element);
		// factory() is used instead of the field so that the factory exists before the first
		// parse, and parseMixed fills the content list from dom_element.
		this.parseMixed(factory(), composition, annotator, dom_element, content);
	}

	/**
	 * Parse-constructor: create the instance from the DOM element of a content mapping.
	 */
	@SuppressWarnings ("unchecked")
	/*package*/Element_hexnum(ContentMapping mapping,
	                          Extension composition,
	                          TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		// extractElement pulls the DOM element out of the mapping, so both entry points share the
		// DOM parse-constructor.
		this (extractElement(mapping), composition, annotator);
	}

	/**
	 * String constructor: create an element with a (potentially empty) string as typed content.
	 */
	@Undocumented
	public Element_hexnum(String string) {
		// The whole string becomes a single item, so new Element_hexnum("") holds one empty item,
		// whereas the no-argument constructor holds none.
		this (new UnmixedContent(string));
	}

	@SafeVarargs
	private Element_hexnum(TypedAttribute.__PreAtts pre,
	                       TypedSubstantial<Extension>...sequence) throws TdomContentException {
		super(name);
		// semiparseMixed turns the raw sequence into content items through the factory before
		// set() runs.
		this.semiparseMixed(Element_hexnum.factory(), sequence, content);
		set();
	}

	/**
	 * Constructor-semi parser. The given sequence is converted into typed content at once.
	 *
	 * @param atts
	 *            the declared attributes, may be null
	 *
	 * @param sequence
	 *            the raw sequence content
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_hexnum(@Opt Attributes atts,
	                      TypedSubstantial<Extension>...sequence) throws TdomContentException {
		// Attributes are applied only after the content has been semiparsed, and only when atts is
		// non-null.
		this(TypedAttribute.__preAtts, sequence);
		if (atts != null) {
			this.initAttrsSafe(null, null, atts);
		}
	}

	@SafeVarargs
	public Element_hexnum(TypedSubstantial<Extension>...sequence) throws TdomContentException {
		// Same path as the attribute-taking semiparser, just with no attributes to apply.
		this(TypedAttribute.__preAtts, sequence);
	}

	/**
	 * Default constructor for elements without content.
	 */
	@Undocumented
	public Element_hexnum() {
		// Passing the shared zero-length array through the varargs constructor leaves the content
		// list empty, with zero items.
		this(EMPTY_CONTENT);
	}

	/**
	 * Helper method for parsing and cloning. The element <b>must</b> call this directly after
	 * <b>all</b> attributes and/or content are (semi-)parsed.
	 */
	@SuppressWarnings ("unused")
	public void set() {
		// do nothing
	}

	// ====================================================================
	// Encoding / Decoding
	// ====================================================================

	@Override
	public final void encode(EncodingOutputStream stream,
	                         Extension composition) throws IOException {
		// encodeMixed receives the current item count and an iterator over the items in list
		// order, so the encoding reflects the content at the time of the call.
		this.encodeMixed(stream, composition, content.size(), content.iterator());
	}

	static Element_hexnum decode(DecodingInputStream stream,
	                             Extension composition) throws IOException, TdomContentException {
		// decodeMixed rebuilds the items with the same factory used for parsing, and the decoded
		// items are then passed to a constructor to build the element.
		return new Element_hexnum(decodeMixed(factory(),
		                                      stream,
		                                      composition,
		                                      UnmixedContent.class,
		                                      -1));
	}

	// ====================================================================
	// Implementation of abstract methods
	// ====================================================================

	@Override
	@SuppressWarnings ("unused")
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshotContainer) {
		// dump mixed content
		for (UnmixedContent item : content) {
			// Each item's underlying content is appended in list order, so the snapshot follows
			// the content list item for item.
			snapshotContainer.add(item.getContent());
		}
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Override
	public String getPCData() {
		// Delegates to the inherited static helper, passing this element.
		return getPCData(this);
	}

	// ====================================================================
	// Content classes
	// ====================================================================

	private static ContentFactory factory() {
		// Created on the first call and reused afterwards; each use of the factory in this class
		// goes through this method rather than reading the field.
		if (factory == null) {
			factory = new ContentFactory();
		}

		return factory;
	}

	// ====================================================================
	// Content access methods using a typed API
	// ====================================================================

	/**
	 * Set the content from the given values.
	 */
	@Undocumented
	public void setContent(UnmixedContent...content) {
		// Clearing first means the list ends up holding exactly the given items, so calling with
		// no arguments empties it.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	// -----------------------
	// Content
	// -----------------------

	/**
	 * Typed mixed content.
	 */
	@Override
	@Undocumented
	public List<UnmixedContent> getContent() {
		// Returns the live list, so changes made through it change this element's content
		// directly.
		return content;
	}

	// ====================================================================
	// Parsing (closures) according to the TDOM model
	// ====================================================================

	// -----------------------
	// Content
	// -----------------------

	@SuppressWarnings ("unchecked")
	static Element_hexnum parse(org.w3c.dom.Element element,
	                            Extension composition,
	                            TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		return new Element_hexnum(element, composition, annotator);
	}

	@SuppressWarnings ("unchecked")
	static Element_hexnum parse(ContentMapping mapping,
	                            Extension composition,
	                            TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		return new Element_hexnum(mapping, composition, annotator);
	}

	@SuppressWarnings ("unchecked")
	static TypedContent.ParsingConstructor<? extends Element_hexnum,
	                                       Element,
	                                       Extension,
	                                       RuntimeException> getParseClosure() {
		// Created on the first call and kept in the static field, so later calls return the same
		// closure.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_hexnum,
			                                                   Element,
			                                                   Extension,
			                                                   RuntimeException>() {
				@Override
				public Element_hexnum newInstance(ContentMapping mapping,
				                                  Extension composition,
				                                  TypedNode.ParseListener<Element> annotator)
					throws TdomContentException {
					// Both overloads only delegate to the static parse methods, so the closure
					// adds no behaviour of its own.
					return parse(mapping, composition, annotator);
				}

				@Override
				public Element_hexnum newInstance(SAXEventStream stream,
				                                  Extension composition,
				                                  TypedNode.ParseListener<Element> annotator)
					throws TdomContentException, TdomXmlException {
					return parse(stream, composition, annotator);
				}
			};
		}

		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_hexnum,
	                                        Extension,
	                                        RuntimeException> getDecodeClosure() {
		// Lazily created and cached in the same way as the parse closure.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_hexnum,
			                                                     Extension,
			                                                     RuntimeException>() {
				@Override
				public Element_hexnum newInstance(DecodingInputStream stream,
				                                  Extension composition)
					throws IOException, TdomContentException {
					return decode(stream, composition);
				}
			};
		}

		return decodeClosure;
	}

	// ====================================================================
	// Parsing according to the D2D2 model
	// ====================================================================

	static Element_hexnum[] parseStar(SAXEventStream stream,
	                                  Extension composition,
	                                  TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		ArrayList<Element_hexnum> list = new ArrayList<Element_hexnum>();

		// Zero or more: stops at the first start tag not named hexnum, returning an empty array if
		// none follows.
		while (lookahead(stream, composition, false)) {
			list.add(parse(stream, composition, annotator));
		}

		return list.toArray(new Element_hexnum[list.size()]);
	}

	static Element_hexnum[] parsePlus(SAXEventStream stream,
	                                  Extension composition,
	                                  TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		ArrayList<Element_hexnum> list = new ArrayList<Element_hexnum>();

		// One or more: the first element is parsed without a lookahead, so a missing hexnum fails
		// in the start-tag match inside parse.
		do {
			list.add(parse(stream, composition, annotator));
		} while (lookahead(stream, composition, false));

		return list.toArray(new Element_hexnum[list.size()]);
	}

	static Element_hexnum parseOptional(SAXEventStream stream,
	                                    Extension composition,
	                                    TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		// Returns null when the next start tag is something else, leaving the stream untouched.
		if (lookahead(stream, composition, false)) {
			return parse(stream, composition, annotator);
		} else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream,
	                         Extension composition,
	                         boolean defaultLookahead) {
		// Only the element name decides the result; composition and defaultLookahead are not
		// consulted.
		if (stream.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	public static Element_hexnum parse(SAXEventStream stream,
	                                   Extension composition,
	                                   TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		// The start location is taken before the start tag is consumed, and the end location just
		// before the end tag, so the span covers the whole element.
		Location startLocation = stream.getLocation();

		// start element
		matchStartElement(stream, name);

		// ethereal content
		List precedingEthereals = extractEthereals(stream);

		// content
		UnmixedContent[] contents =
			parseMixed(factory(), stream, composition, annotator, EMPTY_CONTENT);

		// end element
		Location endLocation = stream.getLocation();
		// By this point, the text between the start-tag ethereals and the end tag has been read
		// into contents through the factory, with EMPTY_CONTENT as the array argument.
		matchEndElement(stream, name);

		// the result element
		Element_hexnum result = new Element_hexnum(contents);
		// Content goes in through the varargs constructor first, so set() has run before location
		// and ethereals are added.
		result.setLocation(startLocation, endLocation);

		if (!precedingEthereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(precedingEthereals);
		}

		// Ethereals after the end tag are consumed here as trailing ethereals of this element, so
		// the next parse does not see them.
		List trailingEthereals = extractEthereals(stream);

		if (!trailingEthereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// notify parse listener
		if (annotator != null) {
			// The listener sees the element only after content, location and ethereals are all
			// set, and a null annotator is allowed.
			annotator.element(result);
		}

		// return result
		return result;
	}

	static Element_hexnum[] semiparseStar(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		ArrayList<Element_hexnum> list = new ArrayList<Element_hexnum>();

		// Consumes matching elements from the front of the iterator until another tag index
		// appears or the iterator runs out.
		while (lookahead(content, false)) {
			list.add(semiparse(content));
		}

		return list.toArray(new Element_hexnum[list.size()]);
	}

	static Element_hexnum[] semiparsePlus(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		ArrayList<Element_hexnum> list = new ArrayList<Element_hexnum>();

		// The first element is taken without a lookahead, so an empty or mismatched iterator makes
		// semiparse throw.
		do {
			list.add(semiparse(content));
		} while (lookahead(content, false));

		return list.toArray(new Element_hexnum[list.size()]);
	}

	@Opt
	static Element_hexnum semiparseOptional(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		// Returns null rather than throwing when the next element is missing or has another tag
		// index.
		if (lookahead(content, false)) {
			return semiparse(content);
		} else {
			return null;
		}
	}

	static boolean lookahead(LookaheadIterator<? extends Element> content,
	                         boolean defaultLookahead) {
		// hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
		if (content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		} else {
			return false;
		}
	}

	static Element_hexnum semiparse(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		if (!content.hasNext()) {
			// Running out of content and meeting the wrong element are reported with different
			// exception types, and only the latter carries the name of the element that was found.
			throw new TdomContentEndException(null);
		} else if (content.lookahead(0).getTagIndex() == TAG_INDEX) {
			// The tag-index match is what makes the cast valid, and the element is consumed only
			// in this branch.
			return (Element_hexnum)content.next();
		} else {
			throw new TdomContentException(null, content.lookahead(0).getName());
		}
	}

	// ====================================================================
	// Inner classes and interfaces implemented by the element.
	// ====================================================================

	// -----------------------
	// Visitor
	// -----------------------
	@Override
	public void host(Visitor visitor) {
		// Double dispatch: passing this selects the visitor overload for Element_hexnum.
		visitor.visit(this);
		return;
	}

	// -----------------------
	// Matcher
	// -----------------------

	@Override
	public void identify(BaseMatcher matcher) {
		// Same double dispatch as host, selecting the matcher action for this type.
		matcher.action(this);
		return;
	}

	// ====================================================================
	// Convenience methods carrying out checks related to required attributes
	// ====================================================================

	/**
	 * Convenience method to check the presence of required attributes. This element declares no
	 * required attributes, so the element itself is returned.
	 */
	public final Element_hexnum checkRequiredAttrs() {
		return this;
	}

	// ====================================================================
	// Static methods regarding the interface for the hexnum element.
	// ====================================================================

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object pairing the element name with this class is built on every call.
		return new TypedDTD.ElementInfo(name, Element_hexnum.class);
	}
}
