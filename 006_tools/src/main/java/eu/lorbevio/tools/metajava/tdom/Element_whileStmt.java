/*
 * Represents a while statement node with two children, an expression then a statement, and builds
 * it from several input forms. Every path fills the two fields in that order: the DOM path reads
 * them by position from a content mapping, the SAX path parses them between the start and end
 * tags, the semiparsing path takes them from a list of built elements, and decode reads them from
 * a binary stream. All public constructors and both setters route each child through checkStrict.
 * Encode writes the children in the order decode reads them, so the two must change together.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * A "while" statement, consisting of an expression followed by a statement.
 * <br/>
 * <b>data</b> : All cases: {@linkplain Element_whileStmt}
 * 
 */
@Undocumented
public class Element_whileStmt extends Element_stmt
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * The internal ID of the element type {@link Element_whileStmt}.
	 */
	public static final int TAG_INDEX = 84;

	/**
	 * The XML name of the element type {@link Element_whileStmt}. This name acts
	 * as the display name of the element type and is <b>not</b>
	 * namespace-sensitive.
	 */
	public static final String TAG_NAME = "whileStmt";

	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	/**
	 * The namespace-qualified name of the element type {@link Element_whileStmt}.
	 * This object is equivalent to <code>new NamespaceName(TAG_NAME);</code>,
	 * however its use is encouraged because it saves recreation of an
	 * equivalent object.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * First child in content order; encode and __dumpElementSnapshot emit it before elem_1_stmt.
	 */
	Element_expr elem_1_expr;

	/**
	 * Second child in content order, emitted after elem_1_expr.
	 */
	Element_stmt elem_1_stmt;

	private static TypedContent.ParsingConstructor<? extends Element_whileStmt, Element, Extension, RuntimeException> parseClosure;

	private static TypedContent.DecodingConstructor<? extends Element_whileStmt, Extension, RuntimeException> decodeClosure;

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Constructs an {@link Element_whileStmt} with given contents.
	 */
	public Element_whileStmt(Element_expr _elem_1_expr, Element_stmt _elem_1_stmt) {
		// set checks both children through checkStrict before storing them.
		super(name);
		set(_elem_1_expr, _elem_1_stmt);
	}

	private Element_whileStmt(org.w3c.dom.Element element, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomContentException {
		super(element);
		// Children are read by position: the expression at index 0, the statement at index 1.
		int _i = 0;
		// The shared DTD turns the DOM element's children into a ContentMapping; the two reads
		// below must follow its content order.
		ContentMapping map = DTD.dtd.parseContent(element);
		elem_1_expr = Element_expr.parse(map.getElem(_i++), _extension, _listener);
		elem_1_stmt = Element_stmt.parse(map.getElem(_i++), _extension, _listener);

	}

	Element_whileStmt(ContentMapping _contentmapping, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomContentException {
		// extractElement recovers the DOM element from the mapping, so this path ends in the DOM
		// constructor.
		this(extractElement(_contentmapping), _extension, _listener);
	}

	@SafeVarargs
	private Element_whileStmt(TypedAttribute.__PreAtts _preAtts, Element... elementsMaybe)
			throws TdomContentException {
		super(name);
		// The varargs are wrapped so each child's semiparse can peek and consume in turn; Java
		// evaluates the arguments left to right, so the expression is taken first.
		LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(elementsMaybe);
		set(Element_expr.semiparse(iterator), Element_stmt.semiparse(iterator));
		// Leftover elements are rejected: given (expr, stmt, extra), the exception names extra.
		if (iterator.hasNext()) {
			throw new TdomContentException(null, iterator.next().getName());
		}
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_whileStmt(Attributes attrs, Element... elementsMaybe)
			throws TdomContentException {
		this(TypedAttribute.__preAtts, elementsMaybe);
		// A null attribute set skips attribute initialisation.
		if (attrs != null)
			initAttrsSafe(null, null, attrs);
	}

	/** Constructs an {@link Element_whileStmt} with given contents. */
	@SafeVarargs
	public Element_whileStmt(Element... elementsMaybe) throws TdomContentException {

		this(TypedAttribute.__preAtts, elementsMaybe);
	}

	/**
	 * Sets the children nodes of this element type as a whole. Can be a good
	 * starting point for manually constructing a DOM- tree.
	 */
	public void set(Element_expr _elem_1_expr, Element_stmt _elem_1_stmt) {
		// Each child passes through checkStrict, labelled with its field name, before being
		// stored.
		elem_1_expr = checkStrict("elem_1_expr", _elem_1_expr);
		elem_1_stmt = checkStrict("elem_1_stmt", _elem_1_stmt);
	}

	@Override
	public final void encode(EncodingOutputStream stream, Extension _extension) throws IOException {
		// Expression first, then statement; decode reads in this same order.
		elem_1_expr.encode(false, stream, _extension);
		elem_1_stmt.encode(false, stream, _extension);
	}

	static Element_whileStmt decode(DecodingInputStream stream, Extension _extension)
			throws IOException, TdomContentException {
		// Arguments are evaluated left to right, so the expression is read before the statement,
		// matching encode.
		return new Element_whileStmt(Element_expr.decode(stream, _extension),
				Element_stmt.decode(stream, _extension));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __children) {
		// Appends the children in content order: expression, then statement.
		__children.add(elem_1_expr);
		__children.add(elem_1_stmt);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_expr getElem_1_expr() {
		return elem_1_expr;
	}

	@Undocumented
	public Element_expr setElem_1_expr(Element_expr x) {
		// Returns the previous child so a caller can reuse or compare it; the new value is checked
		// before it replaces the old one.
		Element_expr elem_1_old = getElem_1_expr();
		x = checkStrict("newElem_1_expr", x);
		elem_1_expr = x;
		return elem_1_old;
	}

	@Undocumented
	public Element_stmt getElem_1_stmt() {
		return elem_1_stmt;
	}

	@Undocumented
	public Element_stmt setElem_1_stmt(Element_stmt x) {
		// Returns the previous statement child; the new value is checked before it replaces the
		// old one.
		Element_stmt elem_1_old = getElem_1_stmt();
		x = checkStrict("newElem_1_stmt", x);
		elem_1_stmt = x;
		return elem_1_old;
	}

	static Element_whileStmt parse(org.w3c.dom.Element _elem, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomContentException {
		return new Element_whileStmt(_elem, _extension, _listener);
	}

	static Element_whileStmt parse(ContentMapping map, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomContentException {
		return new Element_whileStmt(map, _extension, _listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_whileStmt, Element, Extension, RuntimeException> getParseClosure() {
		// Created on first call and cached in the static field; both methods forward to the
		// matching static parse overload.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_whileStmt, Element, Extension, RuntimeException>() {
				@Override
				public Element_whileStmt newInstance(ContentMapping _map, Extension _extension,
						TypedNode.ParseListener<Element> _listener) throws TdomContentException {
					return Element_whileStmt.parse(_map, _extension, _listener);
				}

				@Override
				public Element_whileStmt newInstance(SAXEventStream stream, Extension _extension,
						TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
					return Element_whileStmt.parse(stream, _extension, _listener);
				}
			};
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_whileStmt, Extension, RuntimeException> getDecodeClosure() {
		// Created on first call and cached; newInstance forwards to decode.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_whileStmt, Extension, RuntimeException>() {
				@Override
				public Element_whileStmt newInstance(DecodingInputStream stream, Extension _extension)
						throws IOException, TdomContentException {
					return Element_whileStmt.decode(stream, _extension);
				}
			};
		return decodeClosure;
	}

	/**
	 * Zero or more: stops at the first start tag with another name, so an absent element yields an
	 * empty array.
	 */
	static Element_whileStmt[] parseStar(SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
		List<Element_whileStmt> elements = new ArrayList<Element_whileStmt>();
		while (lookahead(stream, _extension, false)) {
			elements.add(parse(stream, _extension, _listener));
		}

		return elements.toArray(new Element_whileStmt[elements.size()]);
	}

	/**
	 * One or more: the first parse runs without a lookahead, so an absent element makes parse
	 * fail.
	 */
	static Element_whileStmt[] parsePlus(SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
		List<Element_whileStmt> elements = new ArrayList<Element_whileStmt>();
		do {
			elements.add(parse(stream, _extension, _listener));
		} while (lookahead(stream, _extension, false));

		return elements.toArray(new Element_whileStmt[elements.size()]);
	}

	static Element_whileStmt parseOptional(SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
		// Returns null without consuming when the next start tag is not whileStmt.
		return lookahead(stream, _extension, false) ? parse(stream, _extension, _listener) : null;
	}

	/**
	 * Answers from the element name alone by peeking at the next start tag.
	 */
	static boolean lookahead(SAXEventStream stream, Extension _extension, boolean flag) {
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_whileStmt parse(SAXEventStream stream, Extension _extension,
			TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException {
		List pres, posts;
		Element_whileStmt tmp;
		// Taken before the start tag is matched, so the range begins at the opening tag.
		Location start = stream.getLocation();

		matchStartElement(stream, name);
		pres = extractEthereals(stream);

		Element_expr elem_1_expr;

		// Children are parsed straight from the stream in document order, expression first, using
		// the same extension and listener.
		elem_1_expr = Element_expr.parse(stream, _extension, _listener);

		Element_stmt elem_1_stmt;

		elem_1_stmt = Element_stmt.parse(stream, _extension, _listener);

		// Recorded before the end tag is consumed, so the range ends where the closing tag starts.
		Location pes1 = stream.getLocation();
		matchEndElement(stream, name);

		// Built only after the end tag has matched, through the public constructor, so both
		// children pass through checkStrict.
		tmp = new Element_whileStmt(elem_1_expr, elem_1_stmt);
		tmp.setLocation(start, pes1);
		if (!pres.isEmpty())
			tmp.getPrecedingEthereals().addAll(pres);
		// Ethereals after the end tag become this element's trailing ethereals and are consumed
		// before any sibling parse.
		posts = extractEthereals(stream);
		if (!posts.isEmpty())
			tmp.getEtherealContainer().getTrailingEthereals().addAll(posts);
		// This element is reported after both child parses have run with the same listener.
		if (_listener != null)
			_listener.element(tmp);
		return tmp;
	}

	static Element_whileStmt[] semiparseStar(
			LookaheadIterator<? extends Element> stream) throws TdomContentException {
		// Example: an iterator holding whileStmt, whileStmt, expr yields two and leaves the expr
		// at the head.
		List<Element_whileStmt> elements = new ArrayList<Element_whileStmt>();
		while (lookahead(stream, false)) {
			elements.add(semiparse(stream));
		}

		return elements.toArray(new Element_whileStmt[elements.size()]);
	}

	static Element_whileStmt[] semiparsePlus(
			LookaheadIterator<? extends Element> stream) throws TdomContentException {
		List<Element_whileStmt> elements = new ArrayList<Element_whileStmt>();
		// The first semiparse runs unconditionally, so at least one element is required.
		do {
			elements.add(semiparse(stream));
		} while (lookahead(stream, false));

		return elements.toArray(new Element_whileStmt[elements.size()]);
	}

	@Opt
	static Element_whileStmt semiparseOptional(
			LookaheadIterator<? extends Element> stream) throws TdomContentException {
		// Returns null without advancing when the head is not a whileStmt.
		return lookahead(stream, false) ? semiparse(stream) : null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> stream,
			boolean flag) {
		// Peeks without consuming; false when the iterator is exhausted.
		return stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_whileStmt semiparse(LookaheadIterator<? extends Element> stream) throws TdomContentException {
		// Running out of elements raises TdomContentEndException, apart from the wrong-element
		// case below.
		if (!stream.hasNext())
			throw new TdomContentEndException(null);
		Element lh = stream.lookahead(0);
		// Recognition is by tag index; the cast holds because getTagIndex of this class returns
		// TAG_INDEX.
		if (lh.getTagIndex() == TAG_INDEX) {
			return (Element_whileStmt) stream.next();
		} else
			throw new TdomContentException(null, lh.getName());
	}

	@Override
	public void host(Visitor visitor) {
		// Double dispatch: passing this concrete type selects the visitor overload for while
		// statements.
		visitor.visit(this);
	}

	public final Element_whileStmt checkRequiredAttrs() {
		// Has no attribute checks and returns this for chaining.
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new info object is built on every call.
		return new TypedDTD.ElementInfo(Element_whileStmt.name, Element_whileStmt.class);
	}
}
