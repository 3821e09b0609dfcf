/*
 * Represents a typed XML element named newSelector whose only content is one required newExpr
 * child, and converts it between DOM content, SAX event streams, arrays of already typed elements
 * and a binary encoding. Each construction path ends with that single field set: the component
 * constructor, the DOM parsing constructor, SAX parse, semiparsing from a LookaheadIterator, or
 * decode. encode writes only the child and decode reads only the child. Parse and decode closures
 * are created on first request and cached in static fields for enclosing elements.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

/**
 * Semiparsing recognises instances by tag index 160, while SAX parsing recognises them by the
 * start-tag name newSelector.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_newSelector extends Element_primaryOp
		implements
			eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
			eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

	/*
	 * triple of (self) tag index, tag name and (self) namespace URI
	 */
	public static final int TAG_INDEX = 160;

	public static final String TAG_NAME = "newSelector";

	public static final String namespaceURI = "";

	/*
	 * namespace 
	 */
	static final String prefix = "";

	static final String localName = "";

	/**
	 * Passed to super by the component constructors and used for the start-tag lookahead and for
	 * matching both tags in parse.
	 */
	public static final NamespaceName name = new NamespaceName("newSelector");

	/*
	 * accessor methods for components
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public Element_newExpr getElem_1_newExpr() { return this.elem_1_newExpr; }

	/*
	 * naive setters for all components, does NOT check the DTD for correctness, no normalization!
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public Element_newExpr setElem_1_newExpr(Element_newExpr newElem_1_newExpr) {
		// Returns the child being replaced; the new one goes through checkStrict, as it does in
		// set().
		Element_newExpr old = this.getElem_1_newExpr();
		this.elem_1_newExpr = checkStrict("newElem_1_newExpr", newElem_1_newExpr);
		return old;
	}

	/*
	 * Components (incl. free text) *directly* contained in this XML element - excluding further sub-alements (repetitions and decision are indicated by null values)
	 */
	Element_newExpr elem_1_newExpr;

	/*
	 * Constructor from components
	 */
	public Element_newSelector(Element_newExpr elem_1_newExpr) {
		super(name);
		set(elem_1_newExpr);
	}

	/**
	 * Both set and the setter route the single required child through checkStrict, so construction
	 * from components and later replacement apply the same check.
	 */
	public void set(Element_newExpr elem_1_newExpr) {
		this.elem_1_newExpr = checkStrict("elem_1_newExpr", elem_1_newExpr);
	}

	/*
	 * parsing constructors
	 */
	private Element_newSelector(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(elem);
		// Here the whole content mapping is handed to Element_newExpr.parse rather than a slot
		// picked by index.
		ContentMapping content = DTD.dtd.parseContent(elem);
		this.elem_1_newExpr = Element_newExpr.parse(content, ext, listener);
	}

	/*
	 * optimized constructor to be used from DTD classes only
	 */
	Element_newSelector(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
		// Unwraps the DOM element from the content mapping before delegating to the private DOM
		// constructor.
		this(extractElement(content), ext, listener);
	}

	/*
	 * constructor from pre-initialized attributes
	 */
	@SafeVarargs
	private Element_newSelector(TypedAttribute.__PreAtts preparsedAttrs, Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(name);
		// Exactly one newExpr is consumed from the content array; an empty array makes semiparse
		// throw TdomContentEndException.
		LookaheadIterator<Element> iter = new LookaheadIterator<>(content);
		set(Element_newExpr.semiparse(iter));
		// Extra elements are rejected; for example, with content [newExpr, newExpr] the second one
		// is named in the thrown exception.
		if (iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, iter.next().getName());
	}

	/*
	 * semiparsing constructor with attributes (for both internal and extension use)
	 */
	@eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
	@SafeVarargs
	public Element_newSelector(org.xml.sax.Attributes o_xml_attrs, Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		this(TypedAttribute.__preAtts, content);
		// Attributes, when given, are applied only after the child is in place.
		if(o_xml_attrs!=null) initAttrsSafe(null, null, o_xml_attrs);
	}

	/*
	 * semiparsing constructor without attributes
	 */
	@SafeVarargs
	public Element_newSelector(Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}

	@Override
	public final void encode(EncodingOutputStream stream, Extension ext) throws java.io.IOException {
		// Encodes only the child; decode reads that same single child back, so the two must change
		// together.
		this.elem_1_newExpr.encode(false, stream, ext);
	}

	static Element_newSelector decode(DecodingInputStream stream, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Decodes the child first and then builds the element through the component constructor,
		// so checkStrict also applies to decoded data.
		return new Element_newSelector(Element_newExpr.decode(stream, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> mlist) {
		// Adds exactly one entry: the required child.
		mlist.add(this.elem_1_newExpr);
	}

	/*
	 * link to DTD
	 */
	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_newSelector, Element, Extension, RuntimeException> parseClosure;

	/*
	 * typed parsing closure to be used by super elements
	 */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_newSelector, Element, Extension, RuntimeException> getParseClosure() {
		// Created on the first call and kept in the static field for all later calls.
		if(Element_newSelector.parseClosure==null) {
			Element_newSelector.parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_newSelector, Element, Extension, RuntimeException>() {
				// Both newInstance variants simply forward to the matching static parse method.
				public Element_newSelector newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newSelector.parse(content, ext, listener);
				}

				public Element_newSelector newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newSelector.parse(stream, ext, listener);
				}
			};
		}
		return Element_newSelector.parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_newSelector, Extension, RuntimeException> decodeClosure;

	/*
	 * typed decoding closure to be used by super elements
	 */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_newSelector, Extension, RuntimeException> getDecodeClosure() {
		// Uses the same lazy caching as the parse closure.
		if(Element_newSelector.decodeClosure==null) {
			Element_newSelector.decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_newSelector, Extension, RuntimeException>() {
				public Element_newSelector newInstance(DecodingInputStream stream, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newSelector.decode(stream, ext);
				}
			};
		}
		return Element_newSelector.decodeClosure;
	}

	/*
	 * XML (SAX event stream) parsers
	 */
	static Element_newSelector[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newSelector> elements = new java.util.ArrayList<Element_newSelector>();
		// Collects elements while the next start tag is newSelector; the result may be empty.
		for(; lookahead(stream, ext, false); ) elements.add(Element_newSelector.parse(stream, ext, listener));
		return elements.toArray(new Element_newSelector[elements.size()]);
	}

	static Element_newSelector[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newSelector> elements = new java.util.ArrayList<Element_newSelector>();
		// Parses the first element unconditionally, so a returned array holds at least one entry.
		do elements.add(Element_newSelector.parse(stream, ext, listener)); while(lookahead(stream, ext, false));
		return elements.toArray(new Element_newSelector[elements.size()]);
	}

	static Element_newSelector parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Null means the next start tag is something else, and in that case nothing is consumed.
		return lookahead(stream, ext, false) ? Element_newSelector.parse(stream, ext, listener) : null;
	}

	/**
	 * The ext and blank parameters do not influence the result.
	 */
	@SuppressWarnings("unused")
	static boolean lookahead(SAXEventStream stream, Extension ext, boolean blank) {
		// simple name
		if(stream.lookaheadStartElement(name)) return true;
		// everything else is a failure
		return false;
	}

	static Element_newSelector parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
		return new Element_newSelector(content, ext, listener);
	}

	public static Element_newSelector parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// The start location is taken before the start tag and the end location before the end tag
		// is matched.
		eu.lorbevio.tools.message.Location locStart = stream.getLocation();
		// start tag 
		matchStartElement(stream, name);
		// leading ethereals 
		java.util.List<TypedNode.Ethereal> preceded = extractEthereals(stream);
		// content 
		Element_newExpr elem_1_newExpr = Element_newExpr.parse(stream, ext, listener);
		// end tag and location
		eu.lorbevio.tools.message.Location locEnd = stream.getLocation();
		matchEndElement(stream, name);
		// build model object 
		Element_newSelector elem = new Element_newSelector(elem_1_newExpr);
		elem.setLocation(locStart, locEnd);
		// Leading ethereals go into the preceding list only when some were found.
		if(!preceded.isEmpty()) elem.getPrecedingEthereals().addAll(preceded);
		// trailing ethereals
		java.util.List<TypedNode.Ethereal> trailed = extractEthereals(stream);
		// Trailing ethereals are gathered after the end tag; the listener then receives the fully
		// built element.
		if(!trailed.isEmpty()) elem.getEtherealContainer().getTrailingEthereals().addAll(trailed);
		// for SuperElements, notify parsing listener
		if(listener!=null) listener.element(elem);
		return elem;
	}

	/*
	 * typed semiparsing
	 */
	static Element_newSelector[] semiparseStar(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Semiparsing counterpart of parseStar, driven by tag index instead of the SAX stream.
		java.util.List<Element_newSelector> elements = new java.util.ArrayList<Element_newSelector>();
		while(lookahead(iter, false)) elements.add(Element_newSelector.semiparse(iter));
		return elements.toArray(new Element_newSelector[elements.size()]);
	}

	static Element_newSelector[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newSelector> elements = new java.util.ArrayList<Element_newSelector>();
		// Requires at least one element, because semiparse throws if the first one is missing or
		// of another type.
		do elements.add(Element_newSelector.semiparse(iter)); while(lookahead(iter, false));
		return elements.toArray(new Element_newSelector[elements.size()]);
	}

	@eu.lorbevio.tools.annotations.Opt
	static Element_newSelector semiparseOptional(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Returns null without consuming anything when the next element is absent or has a
		// different tag index.
		return lookahead(iter, false) ? Element_newSelector.semiparse(iter) : null;
	}

	/**
	 * Only peeks at the next element; an exhausted iterator yields false.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean blank) {
		// end of content is a failure
		if(!iter.hasNext()) return false;
		// simple name ...
		Element first = iter.lookahead(0);
		// ... without qualification
		if(first.getTagIndex()==TAG_INDEX) return true;
		// everything else is a failure
		return false;
	}

	/**
	 * Consumes the element only when its tag index is 160; otherwise it throws
	 * TdomContentEndException for an empty iterator or TdomContentException naming the mismatching
	 * element.
	 */
	static Element_newSelector semiparse(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// end of content ...
		if(!iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
		// first remaining element 
		Element first = iter.lookahead(0);
		// name matches 
		if(first.getTagIndex()==TAG_INDEX) return (Element_newSelector) iter.next();
		// otherwise fail
		throw new TdomContentException(null, first.getName());
	}

	/**
	 * Double dispatch into the visitor's visit overload for newSelector.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Double dispatch into the matcher's action overload for newSelector.
	 */
	@Override
	public void identify(BaseMatcher identifier) {
		identifier.action(this);
	}

	/*
	 * retrive meta information for the interface
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
		// Creates a fresh ElementInfo on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_newSelector.class);
	}

	/**
	 * Performs no attribute checks and returns this instance unchanged.
	 */
	public final Element_newSelector checkRequiredAttrs() {
		return this;
	}

}
