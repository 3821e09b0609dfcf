/*
 * Represents the hNONE element of the D2D2 vocabulary, an element with no content that builds
 * instances from DOM elements, content mappings, SAX event streams, raw semiparse sequences and
 * binary streams. SAX parsing goes through parse(SAXEventStream...), and the star, plus and
 * optional variants call it after a lookahead that checks the next start tag by name. Semiparsing
 * instead picks already built elements out of an iterator by TAG_INDEX. The lazily created parse
 * and decode closures wrap the static methods so generic TDOM code can create instances without
 * naming this class. Encoding writes nothing and decoding reads nothing, so the binary form of an
 * hNONE element is empty.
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

/**
 * Implementing Visitable and Matchable lets visitors and matchers be dispatched to their overloads
 * for this exact type through host and identify.
 */
@Undocumented
public class Element_hNONE extends Element
	implements Visitable<Visitor>, Matchable<BaseMatcher> {
	// ====================================================================
	// Public constants/methods related to TDOM/d2d2
	// ====================================================================

	/**
	 * The unique TAG index of the corresponding element in the D2D2 vocabulary.
	 */
	public static final int TAG_INDEX = 77;

	/**
	 * The unique name of the corresponding element in the D2D2 vocabulary.
	 */
	public static final String TAG_NAME = "hNONE";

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
	public static final NamespaceName name = new NamespaceName("hNONE");

	// ====================================================================
	// Type-specific constants related to TDOM/d2d2
	// ====================================================================

	/**
	 * Parse-closure to create instances of this class from content mappings or SAX event streams.
	 * The closure is created lazily.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_hNONE,
	                                               Element,
	                                               Extension,
	                                               RuntimeException> parseClosure;

	/**
	 * Decode-closure to create instances of this class from binary streams. The closure is created
	 * lazily.
	 */
	private static TypedContent.DecodingConstructor<
	                                               ? extends Element_hNONE, Extension,
	                                               RuntimeException> decodeClosure;

	// ====================================================================
	// Constructors
	// ====================================================================

	public Element_hNONE() {
		// With no attributes or content left to parse, set() can run straight after the name-based
		// super call, as its contract asks.
		super(name);
		set();
	}

	/**
	 * Parse-constructor: create the instance from a DOM element.
	 */
	@SuppressWarnings ("unused")
	private Element_hNONE(org.w3c.dom.Element dom_element,
	                      Extension composition,
	                      TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		// Only the DOM element is handed to the superclass; composition and annotator are not
		// used, and no content is read, because hNONE has none.
		super(dom_element);
	}

	/**
	 * Parse-constructor: create the instance from the DOM element of a content mapping.
	 */
	@SuppressWarnings ("unchecked")
	/*package*/Element_hNONE(ContentMapping mapping,
	                         Extension composition,
	                         TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		// extractElement pulls the DOM element out of the mapping, so the DOM parse-constructor
		// does all the work for both entry points.
		this (extractElement(mapping), composition, annotator);
	}

	@SafeVarargs
	private Element_hNONE(TypedAttribute.__PreAtts pre,
	                      TypedSubstantial<Extension>...sequence) throws TdomContentException {
		// The raw sequence goes to the inherited semiparseEmpty, which suits an element with empty
		// content, before set() marks construction as complete.
		super(name);
		semiparseEmpty(sequence);
		set();
	}

	/**
	 * Constructor-semi parser.
	 *
	 * @param sequence
	 *            the raw sequence content
	 */
	@SafeVarargs
	@SemiparsingConstructor
	public Element_hNONE(@Opt Attributes atts,
	                     TypedSubstantial<Extension>...sequence) throws TdomContentException {
		// Content is semiparsed first through the private constructor, and attributes are applied
		// only afterwards and only when atts is non-null, so passing null gives an element with no
		// attributes set.
		this (TypedAttribute.__preAtts, sequence);

		if (atts != null) {
			initAttrsSafe(null, null, atts);
		}
	}

	@SafeVarargs
	public Element_hNONE(TypedSubstantial<Extension>...sequence) throws TdomContentException {
		// Same path as the attribute-taking semiparser, just with no attributes to apply.
		this (TypedAttribute.__preAtts, sequence);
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
		// empty
	}

	/**
	 * The stream is not read because encode writes nothing for this element, so the two stay
	 * symmetric and the stream position is unchanged; each call returns a fresh instance.
	 */
	static Element_hNONE decode(DecodingInputStream stream,
	                            Extension composition) throws IOException, TdomContentException {
		return new Element_hNONE();
	}

	// ====================================================================
	// Implementation of abstract methods
	// ====================================================================

	@Override
	@SuppressWarnings ("unused")
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshotContainer) {
		// nothing to do
	}

	@Override
	public final int getTagIndex() {
		// TAG_INDEX is the value that lookahead and semiparse compare against when picking hNONE
		// elements out of a sequence of already built elements.
		return TAG_INDEX;
	}

	// ====================================================================
	// Parsing (closures) according to the TDOM model
	// ====================================================================

	// -----------------------
	// Content
	// -----------------------

	@SuppressWarnings ("unchecked")
	static Element_hNONE parse(org.w3c.dom.Element element,
	                           Extension composition,
	                           TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		return new Element_hNONE(element, composition, annotator);
	}

	@SuppressWarnings ("unchecked")
	static Element_hNONE parse(ContentMapping mapping,
	                           Extension composition,
	                           TypedNode.ParseListener<Element> annotator) throws TdomContentException {
		return new Element_hNONE(mapping, composition, annotator);
	}

	@SuppressWarnings ("unchecked")
	static TypedContent.ParsingConstructor<? extends Element_hNONE,
	                                       Element,
	                                       Extension,
	                                       RuntimeException> getParseClosure() {
		// Created on the first call and kept in the static field, so later calls return the same
		// closure instance.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_hNONE,
			                                                   Element,
			                                                   Extension,
			                                                   RuntimeException>() {
				@Override
				public Element_hNONE newInstance(ContentMapping mapping,
				                                 Extension composition,
				                                 TypedNode.ParseListener<Element> annotator)
					throws TdomContentException {
					// Both overloads only delegate to the matching static parse method, so the
					// closure adds no behaviour of its own.
					return parse(mapping, composition, annotator);
				}

				@Override
				public Element_hNONE newInstance(SAXEventStream stream,
				                                 Extension composition,
				                                 TypedNode.ParseListener<Element> annotator)
					throws TdomContentException, TdomXmlException {
					return parse(stream, composition, annotator);
				}
			};
		}

		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_hNONE,
	                                        Extension,
	                                        RuntimeException> getDecodeClosure() {
		// Lazily created and cached in the same way as the parse closure.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_hNONE,
			                                                     Extension,
			                                                     RuntimeException>() {
				@Override
				public Element_hNONE newInstance(DecodingInputStream stream,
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

	static Element_hNONE[] parseStar(SAXEventStream stream,
	                                 Extension composition,
	                                 TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		ArrayList<Element_hNONE> list = new ArrayList<Element_hNONE>();

		// Zero or more: the loop stops at the first start tag not named hNONE, so when none
		// follows, an empty array is returned and nothing is consumed.
		while (lookahead(stream, composition, false)) {
			list.add(parse(stream, composition, annotator));
		}

		return list.toArray(new Element_hNONE[list.size()]);
	}

	static Element_hNONE[] parsePlus(SAXEventStream stream,
	                                 Extension composition,
	                                 TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		ArrayList<Element_hNONE> list = new ArrayList<Element_hNONE>();

		// One or more: the first element is parsed without a lookahead, so if the next start tag
		// is not hNONE the failure comes from the start-tag match inside parse rather than from an
		// empty result.
		do {
			list.add(parse(stream, composition, annotator));
		} while (lookahead(stream, composition, false));

		return list.toArray(new Element_hNONE[list.size()]);
	}

	static Element_hNONE parseOptional(SAXEventStream stream,
	                                   Extension composition,
	                                   TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		// When the next start tag is something else, null is returned rather than an exception
		// being thrown, and the stream is left as it was.
		if (lookahead(stream, composition, false)) {
			return parse(stream, composition, annotator);
		} else {
			return null;
		}
	}

	static boolean lookahead(SAXEventStream stream,
	                         Extension composition,
	                         boolean defaultLookahead) {
		// Only the element name decides the result; composition and defaultLookahead are accepted
		// but not consulted.
		if (stream.lookaheadStartElement(name)) {
			return true;
		} else {
			return false;
		}
	}

	public static Element_hNONE parse(SAXEventStream stream,
	                                  Extension composition,
	                                  TypedNode.ParseListener<Element> annotator)
		throws TdomContentException, TdomXmlException {
		// The start location is captured before the start tag is consumed and the end location
		// before the end tag, so the recorded span runs from the opening tag to the closing tag.
		Location startLocation = stream.getLocation();

		// start element
		matchStartElement(stream, name);

		// ethereal content
		List precedingEthereals = extractEthereals(stream);

		// end element
		Location endLocation = stream.getLocation();
		// No content is parsed between the tags; only the ethereals collected right after the
		// start tag are carried over, as preceding ethereals of the result.
		matchEndElement(stream, name);

		// the result element
		Element_hNONE result = new Element_hNONE();
		result.setLocation(startLocation, endLocation);

		if (!precedingEthereals.isEmpty()) {
			result.getPrecedingEthereals().addAll(precedingEthereals);
		}

		// Ethereals after the end tag are consumed here and attached to this element as trailing
		// ethereals, so whatever is parsed next does not see them.
		List trailingEthereals = extractEthereals(stream);

		if (!trailingEthereals.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// notify parse listener
		if (annotator != null) {
			// The listener is notified only once location and ethereals are set, and a null
			// annotator is allowed.
			annotator.element(result);
		}

		// return result
		return result;
	}

	static Element_hNONE[] semiparseStar(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		ArrayList<Element_hNONE> list = new ArrayList<Element_hNONE>();

		// Consumes matching elements from the front of the iterator until an element with another
		// tag index appears or the iterator runs out; an empty array results if the first element
		// does not match.
		while (lookahead(content, false)) {
			list.add(semiparse(content));
		}

		return list.toArray(new Element_hNONE[list.size()]);
	}

	static Element_hNONE[] semiparsePlus(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		ArrayList<Element_hNONE> list = new ArrayList<Element_hNONE>();

		do {
			// The first element is taken without a lookahead, so an empty or mismatched iterator
			// makes semiparse throw instead of returning an empty array.
			list.add(semiparse(content));
		} while (lookahead(content, false));

		return list.toArray(new Element_hNONE[list.size()]);
	}

	@Opt
	static Element_hNONE semiparseOptional(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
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

	static Element_hNONE semiparse(LookaheadIterator<? extends Element> content)
		throws TdomContentException {
		if (!content.hasNext()) {
			// Running out of content and meeting the wrong element are reported with different
			// exception types, and only the latter carries the name of the element that was found.
			throw new TdomContentEndException(null);
		} else if (content.lookahead(0).getTagIndex() == TAG_INDEX) {
			// The tag-index match is what makes the cast valid, and the element is consumed only
			// in this branch.
			return (Element_hNONE)content.next();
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
		// Double dispatch: passing this selects the visitor overload for Element_hNONE.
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
	public final Element_hNONE checkRequiredAttrs() {
		return this;
	}

	// ====================================================================
	// Static methods regarding the interface for the hNONE element.
	// ====================================================================

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object pairing the element name with this class is built on every call.
		return new TypedDTD.ElementInfo(name, Element_hNONE.class);
	}
}
