/*
 * Element_ifThenElse models an element named "ifThenElse" whose content is, in this order, a
 * required expr, a required seq, and an optional second seq. Instances come from the typed
 * constructor, from a varargs constructor that checks a flat list of elements against that order,
 * from a DOM element via DTD.dtd.parseContent, from a SAX event stream, or from decode. encode
 * writes the three parts in the same order that decode reads them back. Static lookahead and
 * semiparse helpers let an enclosing parser recognise this element, either by its start tag name
 * or by TAG_INDEX 13. Static Function objects expose the three getters as function values.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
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

/**
 * Class for element <code>ifThenElse</code>.
 */

public class Element_ifThenElse extends Element_alt implements Visitable<Visitor>, Matchable<BaseMatcher> {


	/*
	 * ---------------------------------------------------------------------- Constants
	 * ----------------------------------------------------------------------
	 */

	/**
	 * Index number of the element, or -1 for PCDATA.
	 */
	public static final int TAG_INDEX = 13;

	// Properties

	Element_expr elem_1_expr;

	/** non-interface with getter method only, for use as a function object */
	public static final Function<Element_ifThenElse, Element_expr> getElem_1_expr =
			new Function<Element_ifThenElse, Element_expr>() {
				@Override
				public Element_expr apply(Element_ifThenElse e) {
					return e.getElem_1_expr();
				}
			};

	/**
	 * Required second child: the seq run when the condition holds.
	 */
	Element_seq elem_1_seq;

	/** non-interface with getter method only, for use as a function object */
	public static final Function<Element_ifThenElse, Element_seq> getElem_1_seq =
			new Function<Element_ifThenElse, Element_seq>() {
				@Override
				public Element_seq apply(Element_ifThenElse e) {
					return e.getElem_1_seq();
				}
			};

	/**
	 * Optional third child; null means there is no else branch, which is what hasElem_2_seq tests.
	 */
	Element_seq elem_2_seq;

	/** non-interface with getter method only, for use as a function object */
	public static final Function<Element_ifThenElse, Element_seq> getElem_2_seq =
			new Function<Element_ifThenElse, Element_seq>() {
				@Override
				public Element_seq apply(Element_ifThenElse e) {
					return e.getElem_2_seq();
				}
			};


	// names
	/** the element's XML tag name */
	public static final String TAG_NAME = "ifThenElse";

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
	private static TypedContent.ParsingConstructor<? extends Element_ifThenElse, Element, Extension, TDOMException> parseClosure;

	/** static closure, lazily loaded with getter method */
	private static TypedContent.DecodingConstructor<? extends Element_ifThenElse, Extension, TDOMException> decodeClosure;


	/*
	 * ====================================================================== Instance construction and initialization
	 */

	/**
	 * Element construction from components <em>including</em> optional components
	 */

	public Element_ifThenElse(Element_expr v_elem_1_expr, Element_seq v_elem_1_seq, Element_seq v_elem_2_seq) {
		super(name);

		// initAttrs runs before set here, whereas the checked varargs constructor calls set first.
		initAttrs();
		set(v_elem_1_expr, v_elem_1_seq, v_elem_2_seq);
	}

	private Element_ifThenElse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(e);
		// The content mapping lays the children out by position, and i walks positions 0, 1 and 2
		// in content-model order.
		ContentMapping m = DTD.dtd.parseContent(e);
		int i = 0;

		this.elem_1_expr = Element_expr.parse(m.getElem(i++), extension, listener);
		this.elem_1_seq = Element_seq.parse(m.getElem(i++), extension, listener);
		// The third position is optional, so it goes through TypedElement.parseOptional with the
		// seq parse closure instead of a direct parse.
		this.elem_2_seq = TypedElement.parseOptional(Element_seq.getParseClosure(), m.getElem(i++), extension, listener);
	}

	/**
	 * for use by subclasses
	 */
	Element_ifThenElse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		this(extractElement(cm), extension, li);
	}


	/*
	 * ====================================================================== Template-based behaviour
	 */

	public void set(Element_expr v_elem_1_expr, Element_seq v_elem_1_seq, Element_seq elem_2_seq) {
		// The two required parts pass through checkStrict; elem_2_seq is stored without that
		// check, so null is accepted and stands for a missing else branch.
		this.elem_1_expr = checkStrict("elem_1_expr", v_elem_1_expr);
		this.elem_1_seq = checkStrict("elem_1_seq", v_elem_1_seq);
		this.elem_2_seq = elem_2_seq;
	}


	/*
	 * ====================================================================== Encoding/Decoding
	 */

	@Override
	public final void encode(EncodingOutputStream out, Extension extension) throws java.io.IOException {
		// Write order is expr, seq, then the optional seq; decode depends on the same order.
		elem_1_expr.encode(false, out, extension);
		elem_1_seq.encode(false, out, extension);
		encodeOptional(false, elem_2_seq, out, extension);
	}

	static Element_ifThenElse decode(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException {
		// Java evaluates arguments left to right, so the stream is read as expr, seq, then
		// optional seq, mirroring encode.
		return new Element_ifThenElse(Element_expr.decode(in, extension), Element_seq.decode(in, extension),
				(Element_seq) decodeOptional(Element_seq.getDecodeClosure(), in, extension));
	}


	/*
	 * ====================================================================== Self-inspection
	 */

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}


	/*
	 * ====================================================================== Component access
	 */

	public Element_expr getElem_1_expr() {
		return elem_1_expr;
	}

	public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
		// Each setter returns the value it replaced.
		Element_expr old_elem_1_expr = getElem_1_expr();
		this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
		return old_elem_1_expr;
	}

	public Element_seq getElem_1_seq() {
		return elem_1_seq;
	}

	public Element_seq setElem_1_seq(Element_seq newElem_1_seq) {
		Element_seq old_elem_1_seq = getElem_1_seq();
		this.elem_1_seq = checkStrict("newElem_1_seq", newElem_1_seq);
		return old_elem_1_seq;
	}

	public boolean hasElem_2_seq() {
		return elem_2_seq != null;
	}

	public Element_seq getElem_2_seq() {
		return elem_2_seq;
	}

	public Element_seq setElem_2_seq(Element_seq newElem_2_seq) {
		Element_seq old_elem_2_seq = getElem_2_seq();
		// Unlike set, this setter passes the new else branch through checkStrict.
		this.elem_2_seq = checkStrict("newElem_2_seq", newElem_2_seq);
		return old_elem_2_seq;
	}

	/**
	 * Element construction from a sequence of components, checked against the content model
	 */
	public Element_ifThenElse(Element... components) throws TDOMException {
		super(name);

		// Wraps the components so each semiparse can peek at the next element before consuming it.
		LookaheadIterator<Element> source = new LookaheadIterator<>(components);

		// Throws TDOMException unless the first component is an expr; the next call does the same
		// for a seq.
		Element_expr elem_1_expr = Element_expr.semiparse(source);

		Element_seq elem_1_seq = Element_seq.semiparse(source);

		// Takes a second seq only if one follows, so (expr, seq) yields a null else branch.
		Element_seq elem_2_seq = Element_seq.semiparseOptional(source);


		set(elem_1_expr, elem_1_seq, elem_2_seq);

		// Leftover components violate the content model: for (expr, seq, seq, seq) the fourth
		// remains and the error reads "expected end, found <seq>".
		if (source.hasNext()) {
			throw new TDOMException("expected end, found " //
					+ "<" + source.next().getName() + ">");
		}

		// Runs only after set and the leftover check have succeeded.
		initAttrs();
	}

	/*
	 * ====================================================================== static closures
	 */

	static Element_ifThenElse parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		return new Element_ifThenElse(e, extension, li);
	}

	static Element_ifThenElse parse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> li) throws TDOMException {
		return new Element_ifThenElse(cm, extension, li);
	}

	static TypedContent.ParsingConstructor<? extends Element_ifThenElse, Element, Extension, TDOMException> getParseClosure() {
		// Built on first call and cached; both newInstance variants delegate to the matching
		// static parse.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_ifThenElse, Element, Extension, TDOMException>() {
				@Override
				public Element_ifThenElse newInstance(ContentMapping cm, Extension extension,
						TypedNode.ParseListener<Element> li) throws TDOMException {
					return Element_ifThenElse.parse(cm, extension, li);
				}

				@Override
				public Element_ifThenElse newInstance(eu.lorbevio.tools.util2.SAXEventStream se, Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_ifThenElse.parse(se, extension, listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_ifThenElse, Extension, TDOMException> getDecodeClosure() {
		// Cached in the same way; newInstance forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_ifThenElse, Extension, TDOMException>() {
				@Override
				public Element_ifThenElse newInstance(DecodingInputStream in, Extension extension) throws java.io.IOException, TDOMException {
					return Element_ifThenElse.decode(in, extension);
				}
			};
		return decodeClosure;
	}


	static Element_ifThenElse[] parseStar(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		ArrayList<Element_ifThenElse> vec = new ArrayList<>();
		// Zero or more: parsing stops at the first event that is not an "ifThenElse" start tag.
		while (lookahead(s, extension, false))
			vec.add(parse(s, extension, li));
		return vec.toArray(new Element_ifThenElse[vec.size()]);
	}


	static Element_ifThenElse[] parsePlus(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		ArrayList<Element_ifThenElse> vec = new ArrayList<>();
		// One or more: the first parse runs without a lookahead, so a missing element fails inside
		// matchStartElement.
		do {
			vec.add(parse(s, extension, li));
		}
		while (lookahead(s, extension, false));
		return vec.toArray(new Element_ifThenElse[vec.size()]);
	}


	static Element_ifThenElse parseOptional(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		// Returns null, consuming nothing, when the next event is not an "ifThenElse" start tag.
		if (lookahead(s, extension, false))
			return parse(s, extension, li);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream s, Extension extension, boolean strict) {
		// Only peeks at the next start tag's name; nothing is consumed.
		if (s.lookaheadStartElement(name))
			return true;
		return false;
	}


	public static Element_ifThenElse parse(SAXEventStream s, Extension extension, TypedNode.ParseListener<Element> li)
			throws TDOMException {
		// The location range runs from before the start tag to before the end tag is consumed.
		Location start = s.getLocation();

		matchStartElement(s, name);
		// element content:
		Element_expr elem_1_expr = Element_expr.parse(s, extension, li);
		Element_seq elem_1_seq = Element_seq.parse(s, extension, li);
		// The else branch is present only if a seq start tag follows the first seq.
		Element_seq elem_2_seq = Element_seq.parseOptional(s, extension, li);
		Location end = s.getLocation();
		matchEndElement(s, name);

		// The anonymous subclass's no-op initAttrs is the one the constructor calls, so SAX-parsed
		// elements get no creation-time attribute values.
		Element_ifThenElse result = new Element_ifThenElse(elem_1_expr, elem_1_seq, elem_2_seq) {
			@Override
			protected void initAttrs() { /* no creation-time attribute values */
			}
		};
		result.setLocation(start, end);
		// The listener, when one is given, is notified after the location has been set.
		if (li != null)
			li.element(result);
		return result;
	}

	static Element_ifThenElse[] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException {
		ArrayList<Element_ifThenElse> vec = new ArrayList<>();
		// Matches already-built elements by tag index and stops at the first mismatch.
		while (lookahead(i, false))
			vec.add(semiparse(i));
		return vec.toArray(new Element_ifThenElse[vec.size()]);
	}


	static Element_ifThenElse[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException {
		ArrayList<Element_ifThenElse> vec = new ArrayList<>();
		do {
			// The first semiparse runs unconditionally, so an empty or mismatching iterator throws
			// instead of returning an empty array.
			vec.add(semiparse(i));
		}
		while (lookahead(i, false));
		return vec.toArray(new Element_ifThenElse[vec.size()]);
	}


	static Element_ifThenElse semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException {
		if (lookahead(i, false))
			return semiparse(i);
		else
			return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> i, boolean strict) {
		if (i.hasNext()) {
			Element peeked = i.lookahead(0);
			// lookahead(0) peeks without advancing; only semiparse's next() consumes.
			if (peeked.getTagIndex() == TAG_INDEX)
				return true;
		}
		return false;
	}


	static Element_ifThenElse semiparse(LookaheadIterator<? extends Element> i) throws TDOMException {
		if (!i.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		Element peeked = i.lookahead(0);
		if (peeked.getTagIndex() == TAG_INDEX)
			return (Element_ifThenElse) i.next();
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
	public final Element_ifThenElse checkRequiredAttrs() {
		// No attributes are required, so the element is returned unchanged for chaining.
		return this;
	}

	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_ifThenElse.class);
	}

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null checks skip absent parts, which in practice means a missing else branch; the order
        // is expr, then seq, then else seq.
        if (elem_1_expr != null) list.add(elem_1_expr);
        if (elem_1_seq != null) list.add(elem_1_seq);
        if (elem_2_seq != null) list.add(elem_2_seq);
    }
}
