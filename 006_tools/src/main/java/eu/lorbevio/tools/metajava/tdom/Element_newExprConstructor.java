/*
 * Represents a typed XML element named newExprConstructor that holds a required parameters child
 * and an optional classBody child, and converts it between DOM content, SAX event streams, arrays
 * of already typed elements and a binary encoding. Instances are built in one of five ways: the
 * component constructor, the DOM parsing constructor, the SAX parse method, semiparsing from a
 * LookaheadIterator, or decode. Every path fills parameters first and classBody second. encode and
 * decode mirror each other, and __dumpElementSnapshot lists the children that are present. Static
 * parse and decode closures are created on first request and cached for use by enclosing elements.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

/**
 * Semiparsing recognises instances by tag index 165, while SAX parsing recognises them by the
 * start-tag name held in the name field.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_newExprConstructor extends Element_newExprArgs
		implements
			eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
			eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

	/*
	 * triple of (self) tag index, tag name and (self) namespace URI
	 */
	public static final int TAG_INDEX = 165;

	public static final String TAG_NAME = "newExprConstructor";

	public static final String namespaceURI = "";

	/*
	 * namespace 
	 */
	static final String prefix = "";

	static final String localName = "";

	/**
	 * Passed to super by the component constructors and used both for the SAX lookahead and for
	 * matching the start and end tags in parse.
	 */
	public static final NamespaceName name = new NamespaceName("newExprConstructor");

	/*
	 * accessor methods for components
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public Element_parameters getElem_1_parameters() { return this.elem_1_parameters; }

	/*
	 * has-accessor for optional components
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public boolean hasElem_1_classBody() { return(this.elem_1_classBody!=null); }

	/**
	 * Returns null when the optional classBody is absent, so call hasElem_1_classBody first.
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	@eu.lorbevio.tools.annotations.Opt
	public Element_classBody getElem_1_classBody() { return this.elem_1_classBody; }

	/*
	 * naive setters for all components, does NOT check the DTD for correctness, no normalization!
	 */
	@eu.lorbevio.tools.annotations.Undocumented
	public Element_parameters setElem_1_parameters(Element_parameters newElem_1_parameters) {
		// Each setter captures the current child before replacing it and returns it, so a caller
		// can put the previous value back.
		Element_parameters old = this.getElem_1_parameters();
		this.elem_1_parameters = checkStrict("newElem_1_parameters", newElem_1_parameters);
		return old;
	}

	@eu.lorbevio.tools.annotations.Undocumented
	public Element_classBody setElem_1_classBody(@eu.lorbevio.tools.annotations.Opt Element_classBody newElem_1_classBody) {
		Element_classBody old = this.getElem_1_classBody();
		// This setter runs the new classBody through checkStrict, whereas set() assigns classBody
		// directly.
		this.elem_1_classBody = checkStrict("newElem_1_classBody", newElem_1_classBody);
		return old;
	}

	/*
	 * Components (incl. free text) *directly* contained in this XML element - excluding further sub-alements (repetitions and decision are indicated by null values)
	 */
	Element_parameters elem_1_parameters;

	/**
	 * Null means the optional classBody is absent; hasElem_1_classBody and __dumpElementSnapshot
	 * test for exactly that.
	 */
	Element_classBody elem_1_classBody;

	/*
	 * Constructor from components
	 */
	public Element_newExprConstructor(Element_parameters elem_1_parameters, @eu.lorbevio.tools.annotations.Opt Element_classBody elem_1_classBody) {
		super(name);
		set(elem_1_parameters, elem_1_classBody);
	}

	/**
	 * Replaces both children at once and is also the final step of the component and semiparsing
	 * constructors.
	 */
	public void set(Element_parameters elem_1_parameters, @eu.lorbevio.tools.annotations.Opt Element_classBody elem_1_classBody) {
		this.elem_1_parameters = checkStrict("elem_1_parameters", elem_1_parameters);
		// Assigned without checkStrict, so passing null here records an absent classBody.
		this.elem_1_classBody = elem_1_classBody;
	}

	/*
	 * parsing constructors
	 */
	private Element_newExprConstructor(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(elem);
		// The DTD maps the DOM element's children into positional slots: index 0 holds parameters
		// and index 1 holds the optional classBody, so the two reads below must keep this order.
		ContentMapping content = DTD.dtd.parseContent(elem);
		int index = 0;
		this.elem_1_parameters = Element_parameters.parse(content.getElem(index++), ext, listener);
		// The closure returns a generic result, hence the cast; the slot at index 1 may be empty
		// because classBody is optional.
		this.elem_1_classBody = (Element_classBody) TypedElement.parseOptional(Element_classBody.getParseClosure(), content.getElem(index++), ext, listener);
	}

	/*
	 * optimized constructor to be used from DTD classes only
	 */
	Element_newExprConstructor(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
		// Unwraps the DOM element from the content mapping and delegates to the private DOM
		// constructor.
		this(extractElement(content), ext, listener);
	}

	/*
	 * constructor from pre-initialized attributes
	 */
	@SafeVarargs
	private Element_newExprConstructor(TypedAttribute.__PreAtts preparsedAttrs, Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(name);
		// Content is consumed left to right: exactly one parameters, then zero or one classBody.
		LookaheadIterator<Element> iter = new LookaheadIterator<>(content);
		set(Element_parameters.semiparse(iter), Element_classBody.semiparseOptional(iter));
		// Leftover elements are rejected; for example, content [parameters, classBody, parameters]
		// consumes two elements and throws with the name of the third.
		if (iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, iter.next().getName());
	}

	/*
	 * semiparsing constructor with attributes (for both internal and extension use)
	 */
	@eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
	@SafeVarargs
	public Element_newExprConstructor(org.xml.sax.Attributes o_xml_attrs, Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		this(TypedAttribute.__preAtts, content);
		// Attributes are applied only after the children are set, and a null attribute set skips
		// this step.
		if(o_xml_attrs!=null) initAttrsSafe(null, null, o_xml_attrs);
	}

	/*
	 * semiparsing constructor without attributes
	 */
	@SafeVarargs
	public Element_newExprConstructor(Element... content) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		this(TypedAttribute.__preAtts, content);
	}

	@Override
	public final void encode(EncodingOutputStream stream, Extension ext) throws java.io.IOException {
		// Writes parameters first and then the optional classBody; decode reads them back in the
		// same order, so the two methods must change together.
		this.elem_1_parameters.encode(false, stream, ext);
		encodeOptional(false, this.elem_1_classBody, stream, ext);
	}

	static Element_newExprConstructor decode(DecodingInputStream stream, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Java evaluates arguments left to right, so parameters is decoded from the stream before
		// the optional classBody, which matches encode.
		return new Element_newExprConstructor(Element_parameters.decode(stream, ext), (Element_classBody) decodeOptional(Element_classBody.getDecodeClosure(), stream, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> mlist) {
		mlist.add(this.elem_1_parameters);
		// Adds one or two entries: parameters always, and classBody only when it is present.
		if(this.elem_1_classBody!=null) mlist.add(this.elem_1_classBody);
	}

	/*
	 * link to DTD
	 */
	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_newExprConstructor, Element, Extension, RuntimeException> parseClosure;

	/*
	 * typed parsing closure to be used by super elements
	 */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_newExprConstructor, Element, Extension, RuntimeException> getParseClosure() {
		// Created on the first call and stored in the static field, so later calls return the same
		// instance.
		if(Element_newExprConstructor.parseClosure==null) {
			Element_newExprConstructor.parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_newExprConstructor, Element, Extension, RuntimeException>() {
				// Content-mapping variant that forwards to parse(ContentMapping, ...), which uses
				// the DTD-only constructor.
				public Element_newExprConstructor newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newExprConstructor.parse(content, ext, listener);
				}

				// SAX variant that forwards to the stream parser below.
				public Element_newExprConstructor newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newExprConstructor.parse(stream, ext, listener);
				}
			};
		}
		return Element_newExprConstructor.parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_newExprConstructor, Extension, RuntimeException> decodeClosure;

	/*
	 * typed decoding closure to be used by super elements
	 */
	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_newExprConstructor, Extension, RuntimeException> getDecodeClosure() {
		// Created lazily and cached in the same way as the parse closure.
		if(Element_newExprConstructor.decodeClosure==null) {
			Element_newExprConstructor.decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_newExprConstructor, Extension, RuntimeException>() {
				public Element_newExprConstructor newInstance(DecodingInputStream stream, Extension ext) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
					return Element_newExprConstructor.decode(stream, ext);
				}
			};
		}
		return Element_newExprConstructor.decodeClosure;
	}

	/*
	 * XML (SAX event stream) parsers
	 */
	static Element_newExprConstructor[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newExprConstructor> elements = new java.util.ArrayList<Element_newExprConstructor>();
		// Loops while the next start tag is newExprConstructor; the first non-matching tag ends
		// the loop, so the array may be empty.
		for(; lookahead(stream, ext, false); ) elements.add(Element_newExprConstructor.parse(stream, ext, listener));
		return elements.toArray(new Element_newExprConstructor[elements.size()]);
	}

	static Element_newExprConstructor[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newExprConstructor> elements = new java.util.ArrayList<Element_newExprConstructor>();
		// The first element is parsed without a lookahead, so a returned array always holds at
		// least one entry.
		do elements.add(Element_newExprConstructor.parse(stream, ext, listener)); while(lookahead(stream, ext, false));
		return elements.toArray(new Element_newExprConstructor[elements.size()]);
	}

	static Element_newExprConstructor parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Returns null without parsing when the next start tag belongs to a different element.
		return lookahead(stream, ext, false) ? Element_newExprConstructor.parse(stream, ext, listener) : null;
	}

	/**
	 * ext and blank do not affect the result; only the upcoming start-tag name decides.
	 */
	@SuppressWarnings("unused")
	static boolean lookahead(SAXEventStream stream, Extension ext, boolean blank) {
		// simple name
		if(stream.lookaheadStartElement(name)) return true;
		// everything else is a failure
		return false;
	}

	static Element_newExprConstructor parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
		return new Element_newExprConstructor(content, ext, listener);
	}

	public static Element_newExprConstructor parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag is matched, so the recorded range runs from the opening tag to the closing
		// tag.
		eu.lorbevio.tools.message.Location locStart = stream.getLocation();
		// start tag 
		matchStartElement(stream, name);
		// leading ethereals 
		java.util.List<TypedNode.Ethereal> preceded = extractEthereals(stream);
		// content 
		Element_parameters elem_1_parameters = Element_parameters.parse(stream, ext, listener);
		// Children are parsed in DTD order: parameters is required, and classBody is consumed only
		// if its start tag follows.
		Element_classBody elem_1_classBody = Element_classBody.parseOptional(stream, ext, listener);
		// end tag and location
		eu.lorbevio.tools.message.Location locEnd = stream.getLocation();
		matchEndElement(stream, name);
		// build model object 
		Element_newExprConstructor elem = new Element_newExprConstructor(elem_1_parameters, elem_1_classBody);
		elem.setLocation(locStart, locEnd);
		// Ethereals found right after the start tag become this element's preceding ethereals; an
		// empty list is not copied.
		if(!preceded.isEmpty()) elem.getPrecedingEthereals().addAll(preceded);
		// trailing ethereals
		java.util.List<TypedNode.Ethereal> trailed = extractEthereals(stream);
		// Ethereals after the end tag are stored as trailing ethereals, and only then is the
		// listener notified, so it receives the element with its location and all ethereals
		// already set.
		if(!trailed.isEmpty()) elem.getEtherealContainer().getTrailingEthereals().addAll(trailed);
		// for SuperElements, notify parsing listener
		if(listener!=null) listener.element(elem);
		return elem;
	}

	/*
	 * typed semiparsing
	 */
	static Element_newExprConstructor[] semiparseStar(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Semiparsing counterpart of parseStar: it is driven by tag index instead of the SAX
		// stream and may return an empty array.
		java.util.List<Element_newExprConstructor> elements = new java.util.ArrayList<Element_newExprConstructor>();
		while(lookahead(iter, false)) elements.add(Element_newExprConstructor.semiparse(iter));
		return elements.toArray(new Element_newExprConstructor[elements.size()]);
	}

	static Element_newExprConstructor[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		java.util.List<Element_newExprConstructor> elements = new java.util.ArrayList<Element_newExprConstructor>();
		// The first semiparse runs without a lookahead, so a missing or different element throws
		// rather than producing an empty array.
		do elements.add(Element_newExprConstructor.semiparse(iter)); while(lookahead(iter, false));
		return elements.toArray(new Element_newExprConstructor[elements.size()]);
	}

	@eu.lorbevio.tools.annotations.Opt
	static Element_newExprConstructor semiparseOptional(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		return lookahead(iter, false) ? Element_newExprConstructor.semiparse(iter) : null;
	}

	/**
	 * Only peeks at the next element without consuming it; an exhausted iterator yields false, and
	 * otherwise the tag index decides.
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
	 * Throws TdomContentEndException when nothing remains and TdomContentException naming the
	 * element on a mismatch; the cast relies on tag index 165 identifying this class.
	 */
	static Element_newExprConstructor semiparse(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// end of content ...
		if(!iter.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
		// first remaining element 
		Element first = iter.lookahead(0);
		// name matches 
		if(first.getTagIndex()==TAG_INDEX) return (Element_newExprConstructor) iter.next();
		// otherwise fail
		throw new TdomContentException(null, first.getName());
	}

	/**
	 * Double dispatch that calls the visitor's visit overload for this element type.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Double dispatch that calls the matcher's action overload for this element type.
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
		// Builds a new ElementInfo, pairing the element name with this class, on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_newExprConstructor.class);
	}

	/**
	 * Performs no attribute checks and returns this instance unchanged.
	 */
	public final Element_newExprConstructor checkRequiredAttrs() {
		return this;
	}

}
