/*
 * Models an ifInstruction element whose content is an optional neg, then a required condition,
 * then a required codeRef, held in three fields. Every path keeps that fixed order: encode and
 * decode, DOM parsing slot by slot through a ContentMapping, SAX parsing, and semiparsing from
 * already-built elements, which rejects any leftover. The public constructors store the children
 * through set(), while the per-child setters return the value they replace. Static star, plus,
 * optional and lookahead helpers let enclosing elements consume runs of ifInstruction elements.
 * They key on the element name in SAX streams and on the tag index in element iterators.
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * An Element_instruction subtype, so it can stand wherever an instruction is expected; host and
 * identify pass visitors and matchers this object with its exact type.
 */
@User
public class Element_ifInstruction extends Element_instruction implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Compared with getTagIndex() of the next node during semiparsing; if another class returned
	 * the same index, semiparse would accept that node and its cast would fail.
	 */
	public static final int TAG_INDEX = 41;

	/**
	 * Optional child: null means the neg is absent, which hasElem_1_neg and __dumpElementSnapshot
	 * test.
	 */
	Element_neg elem_1_neg;

	/**
	 * Required children; the public constructors and setters store them through checkStrict, the
	 * DOM constructor assigns them directly.
	 */
	Element_condition elem_1_condition;

	Element_codeRef elem_1_codeRef;

	/**
	 * Runs initAttrs() before set(), so an anonymous subclass from parse(SAXEventStream...)
	 * applies its start-tag attributes before the children are stored.
	 */
	public Element_ifInstruction(Element_neg elem_1_neg, Element_condition elem_1_condition, Element_codeRef elem_1_codeRef) {
		super(name);
		initAttrs();
		set(elem_1_neg, elem_1_condition, elem_1_codeRef);
	}

	/**
	 * Writes the children in content-model order, neg through encodeOptional and then condition
	 * and codeRef; decode reads them back in exactly this order, so the two must change together.
	 */
	@Override
	public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
		// encode optional
		encodeOptional(false, elem_1_neg, os, ext);
		// encode content
		elem_1_condition.encode(false, os, ext);
		// encode content
		elem_1_codeRef.encode(false, os, ext);
	}

	/**
	 * DOM path: DTD.dtd.parseContent maps the children onto the content model, and i walks slots
	 * 0, 1 and 2 for neg, condition and codeRef. Fields are assigned directly, so neither set()
	 * nor initAttrs() runs.
	 */
	private Element_ifInstruction(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		super(e);
		int i = 0;
		ContentMapping content = DTD.dtd.parseContent(e);
		// parse optional
		elem_1_neg = TypedElement.parseOptional(Element_neg.getParseClosure(), content.getElem(i++), ext, parseListener);
		// parse content
		elem_1_condition = Element_condition.parse(content.getElem(i++), ext, parseListener);
		// parse content
		elem_1_codeRef = Element_codeRef.parse(content.getElem(i++), ext, parseListener);
	}

	Element_ifInstruction(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		// Unwraps the DOM element held by the mapping and parses it through the DOM constructor.
		this(extractElement(content), ext, parseListener);
	}

	@SafeVarargs
	public Element_ifInstruction(Element... content) throws TDOMException {
		// Semiparses the given elements without SAX attributes.
		this(null, content);
	}

	@SafeVarargs
	@SemiparsingConstructor
	public Element_ifInstruction(@Opt Attributes attributes, Element... content) throws TDOMException {
		super(name);
		if (attributes != null) {
			initAttrs(attributes);
		}
		initAttrs();
		// Java evaluates the arguments of set left to right, so they consume this iterator in
		// model order. For example, (condition, codeRef) leaves neg null. In contrast, (neg,
		// codeRef) fails in Element_condition.semiparse, because codeRef stands where condition is
		// required.
		LookaheadIterator<Element> input = new LookaheadIterator<>(content);

		// Parse this content model: #1_neg? <condition> <codeRef>

		set(Element_neg.semiparseOptional(input), Element_condition.semiparse(input), Element_codeRef.semiparse(input));

		// Anything after codeRef is rejected; for example, (condition, codeRef, codeRef) fails
		// here, naming the extra codeRef.
		if (input.hasNext()) {
			throw new TDOMException("expected end, found <" + input.next().getName() + ">");
		}
	}

	/**
	 * Decodes the children in the order encode wrote them and builds through the public
	 * constructor, so set() and initAttrs() run; the cast narrows the result of decodeOptional to
	 * Element_neg.
	 */
	static Element_ifInstruction decode(DecodingInputStream is, Extension ext) throws IOException, TDOMException {
		return new Element_ifInstruction(
			// decode optional
			(Element_neg) decodeOptional(Element_neg.getDecodeClosure(), is, ext),
			// decode content
			Element_condition.decode(is, ext),
			// decode content
			Element_codeRef.decode(is, ext));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content) {
		// Leaves out an absent neg, so the snapshot holds either two or three children.
		if (elem_1_neg != null) {
			content.add(elem_1_neg);
		}
		content.add(elem_1_condition);
		content.add(elem_1_codeRef);
	}

	// getter for tag index
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	// presence test for elem_1
	@User
	public boolean hasElem_1_neg() {
		return elem_1_neg != null;
	}

	// getter for elem_1
	@User
	@Opt
	public Element_neg getElem_1_neg() {
		return elem_1_neg;
	}

	// setter for elem_1
	@User
	public Element_neg setElem_1_neg(@Opt Element_neg newContent) {
		// Returns the previous neg, possibly null, so a caller can put it back.
		Element_neg restore = getElem_1_neg();
		this.elem_1_neg = checkStrict("newElem_1_neg", newContent);
		return restore;
	}

	// getter for elem_2
	@User
	public Element_condition getElem_1_condition() {
		return elem_1_condition;
	}

	// setter for elem_2
	@User
	public Element_condition setElem_1_condition(Element_condition newContent) {
		// Returns the replaced condition; the new one passes through checkStrict just as it does
		// in set().
		Element_condition restore = getElem_1_condition();
		this.elem_1_condition = checkStrict("newElem_1_condition", newContent);
		return restore;
	}

	// getter for elem_3
	@User
	public Element_codeRef getElem_1_codeRef() {
		return elem_1_codeRef;
	}

	// setter for elem_3
	@User
	public Element_codeRef setElem_1_codeRef(Element_codeRef newContent) {
		// Returns the replaced codeRef; the new one passes through checkStrict.
		Element_codeRef restore = getElem_1_codeRef();
		this.elem_1_codeRef = checkStrict("newElem_1_codeRef", newContent);
		return restore;
	}

	/**
	 * neg is stored as given, null included, while condition and codeRef pass through checkStrict
	 * under their parameter names.
	 */
	public void set(Element_neg elem_1_neg, Element_condition elem_1_condition, Element_codeRef elem_1_codeRef) {
		this.elem_1_neg = elem_1_neg;
		this.elem_1_condition = checkStrict("elem_1_condition", elem_1_condition);
		this.elem_1_codeRef = checkStrict("elem_1_codeRef", elem_1_codeRef);
	}

	public static final String TAG_NAME = "ifInstruction";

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
	static Element_ifInstruction parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_ifInstruction(e, ext, parseListener);
	}

	// Parse Content
	static Element_ifInstruction parse(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
		return new Element_ifInstruction(content, ext, parseListener);
	}

	private static TypedContent.ParsingConstructor<? extends Element_ifInstruction, Element, Extension, TDOMException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_ifInstruction, Element, Extension, TDOMException> getParseClosure() {
		// Built on first request and then reused; routes the content-mapping and SAX entry points
		// to the matching static parse overloads.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_ifInstruction, Element, Extension, TDOMException>() {
				@Override
				public Element_ifInstruction newInstance(ContentMapping content, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
					return Element_ifInstruction.parse(content, ext, parseListener);
				}

				@Override
				public Element_ifInstruction newInstance(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
					return Element_ifInstruction.parse(events, ext, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_ifInstruction, Extension, TDOMException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_ifInstruction, Extension, TDOMException> getDecodeClosure() {
		// Built on first request and reused; forwards to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_ifInstruction, Extension, TDOMException>() {
				@Override
				public Element_ifInstruction newInstance(DecodingInputStream is, Extension ext) throws IOException, TDOMException {
					return Element_ifInstruction.decode(is, ext);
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

	static Element_ifInstruction[] parseStar(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_ifInstruction> list = new ArrayList<>();
		// Zero or more: the loop stops at the first event that is not an ifInstruction start tag,
		// so an empty run gives an empty array.
		while (lookahead(events, info, false)) {
			list.add(parse(events, info, listener));
		}
		return list.toArray(new Element_ifInstruction[list.size()]);
	}

	static Element_ifInstruction[] parsePlus(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_ifInstruction> list = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so the first element is required
		// and any mismatch is left to matchStartElement.
		do {
			list.add(parse(events, info, listener));
		} while (lookahead(events, info, false));
		return list.toArray(new Element_ifInstruction[list.size()]);
	}

	static Element_ifInstruction parseOptional(SAXEventStream events, Extension info, TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Returns null and consumes nothing when the next event is not an ifInstruction start tag.
		if (lookahead(events, info, false)) {
			return parse(events, info, listener);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream events, Extension info, boolean allowEnd) {
		// Ignores info and allowEnd; only the name of the next start tag decides.
		if (events.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Parse SAX event stream.
	 */
	public static Element_ifInstruction parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {

		// Children are read in model order: neg only when its lookahead succeeds, then condition
		// and codeRef unconditionally. The start location is taken before the start tag is
		// matched, and the end location before the end tag is matched.
		Location startLoc = events.getLocation();
		Attributes attributes = matchStartElement(events, name);

		// Parse this content model: #1_neg? <condition> <codeRef>

		// parse optional
		Element_neg elem_1_neg = Element_neg.parseOptional(events, ext, parseListener);

		// parse content
		Element_condition elem_1_condition = Element_condition.parse(events, ext, parseListener);

		// parse content
		Element_codeRef elem_1_codeRef = Element_codeRef.parse(events, ext, parseListener);

		Location endLoc = events.getLocation();

		// Match END_ELEMENT: <ifInstruction> | </ifInstruction>

		matchEndElement(events, name);

		// Create the element

		Element_ifInstruction elem = new Element_ifInstruction(elem_1_neg, elem_1_condition, elem_1_codeRef) {

			@Override
			protected void initAttrs() {
				initAttrs(attributes);
			}
		};

		elem.setLocation(startLoc, endLoc);
		// The listener hears of this element only after neg, condition and codeRef have all been
		// parsed.
		if (parseListener != null) {
			parseListener.element(elem);
		}

		return elem;

	}

	static Element_ifInstruction[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException {
		ArrayList<Element_ifInstruction> list = new ArrayList<>();
		// Consumes consecutive ifInstruction nodes and stops at the end of input or at the first
		// node with another tag index.
		while (lookahead(input, false)) {
			list.add(semiparse(input));
		}
		return list.toArray(new Element_ifInstruction[list.size()]);
	}

	static Element_ifInstruction[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException {
		ArrayList<Element_ifInstruction> list = new ArrayList<>();
		// One or more: the first semiparse runs unchecked, so an empty iterator or a different
		// first node raises TDOMException.
		do {
			list.add(semiparse(input));
		} while (lookahead(input, false));
		return list.toArray(new Element_ifInstruction[list.size()]);
	}

	@Opt
	static Element_ifInstruction semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException {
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

	static Element_ifInstruction semiparse(LookaheadIterator<? extends Element> input) throws TDOMException {
		// There are two failure cases: end of input, reported as "found end", or a different
		// element, reported by its name in angle brackets.
		if (!input.hasNext()) {
			throw new TDOMException("expected <" + name + ">" + ", found " + "end");
		}
		Element e = input.lookahead(0);
		if (e.getTagIndex() != TAG_INDEX) {
			throw new TDOMException("expected <" + name + ">" + ", found " + ("<" + e.getName() + ">"));
		}
		// The node is consumed only here; the cast relies on the tag index check above.
		return (Element_ifInstruction) input.next();
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Has no attributes to check, so it returns the element unchanged for chaining.
	 */
	public final Element_ifInstruction checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a fresh descriptor on each call, pairing the tag name with this class.
		return new TypedDTD.ElementInfo(name, Element_ifInstruction.class);
	}
}
