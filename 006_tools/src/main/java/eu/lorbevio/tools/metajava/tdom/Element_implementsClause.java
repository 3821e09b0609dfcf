package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * Typed node for the "implementsClause" element. Its content is one or more classType children,
 * kept in document order in elems_1_classType, and it has no attributes.
 */
@User
public class Element_implementsClause extends Element implements
		Visitable<Visitor>, Matchable<BaseMatcher> {

	/** The TypedDTD-internal index of this element. */
	public static final int TAG_INDEX = 224;

	/** The 1..n repeated content elements <elem-1: classType> of this element. */
	Element_classType[] elems_1_classType;

	// ________ TypedTree node class administration ________

	/** The canonical element tag name. */
	public final static String TAG_NAME = "implementsClause";
	final static String namespaceURI = "";
	final static String prefix = "";
	final static String localName = "";
	public final static NamespaceName name = new NamespaceName(TAG_NAME);

	/** Sets all required elements and required attributes. */
	public Element_implementsClause(Element_classType... p_elems_1_classType) {
		super(name);
		initAttrs();
		set(p_elems_1_classType);
	}

	/**
	 * Parses {@link #TAG_NAME} element, its attributes, and all contained
	 * elements.
	 */
	static Element_implementsClause parse(org.w3c.dom.Element element,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener_or_null)
			throws TdomContentException {
		return new Element_implementsClause(element, X, listener_or_null);
	}

	/** For internal use only. */
	private Element_implementsClause(
			org.w3c.dom.Element element,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener_or_null)
			throws TdomContentException {
		super(element);
		ContentMapping mapping = DTD.dtd.parseContent(element);
		this.elems_1_classType = TypedElement.parsePlus(
				Element_classType.getParseClosure(), mapping, X,
				listener_or_null, Element_classType.class);
	}

	/** Parses the element extracted from the given content mapping. */
	Element_implementsClause(ContentMapping mapping,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener_or_null)
			throws TdomContentException {
		this(extractElement(mapping), X, listener_or_null);
	}

	static Element_implementsClause parse(ContentMapping mapping,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener_or_null)
			throws TdomContentException {

		return new Element_implementsClause(mapping, X, listener_or_null);
	}

	/** Check required attributes. */
	public final Element_implementsClause checkRequiredAttrs() {
		return this;
	}

	/**
	 * One shared zero-length array. set() clones its argument, so this constant is never stored in
	 * a node.
	 */
	private static final Element_classType[] ZERO_CONSTRUCTOR_ARG = new Element_classType[0];

	/**
	 * Convenience constructor allocating an empty, but non-<code>null</code>
	 * array for all repeated elements <elem-1: classType>.
	 */
	public Element_implementsClause() {
		// Passes an empty array rather than null. Whether an empty sequence is accepted is up to
		// checkPlus in set().
		this(ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * Convenience constructor building the node from the given child nodes,
	 * without attributes.
	 * 
	 * @see #Element_implementsClause(Attributes, Element[])
	 */
	@SafeVarargs
	public Element_implementsClause(Element... childNodes)
			throws TdomContentException {
		this(null, childNodes);
	}

	/**
	 * Constructs a node from the given children.
	 * 
	 * @param childNodes
	 *            from left to right: <code>elem-1: classType</code>.
	 *            "classType" unnamed.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_implementsClause(Attributes attrs, Element... childNodes)
			throws TdomContentException {
		super(name);
		if (attrs != null) {
			initAttrs(attrs);
		}
		// initAttrs() runs after initAttrs(attrs). A subclass can override it to supply
		// attributes, as the SAX parse() does.
		initAttrs();
		LookaheadIterator<Element> it = new LookaheadIterator<Element>(
				childNodes);
		this.set(Element_classType.semiparsePlus(it));
		// Only a leading run of classType children is consumed. Any child left over is rejected,
		// and the message names the first one.
		if (it.hasNext())
			throw new TdomContentException(null, it.next().getName());
	}

	/** Set all compulsory element/pcdata parts. */
	public void set(Element_classType... p_elems_1_classType) {
		// Cloning means later writes to the caller's varargs array do not reach this node. A null
		// array throws at clone() before checkPlus sees it.
		this.elems_1_classType = checkPlus("elems_1_classType", p_elems_1_classType.clone());
	}

	// ________ RE model resp. parse ________

	/** Raw encoding by concatenation of encodings of contained elements. */
	@Override
	public final void encode(EncodingOutputStream s, final Extension X)
			throws java.io.IOException {
		// Only the children are encoded, in array order. decode() must read them back in the same
		// order.
		encodePlus(false, elems_1_classType, s, X);
	}

	static Element_implementsClause decode(DecodingInputStream s,
			final Extension X) throws java.io.IOException, TdomContentException {
		return new Element_implementsClause(decodePlus(
				Element_classType.getDecodeClosure(), s, X,
				Element_classType.class));
	}

	/**
	 * Appends the children of the ESIS that were parsed by this node to
	 * <code>children</code>.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> children) {
		// Appends the children in stored order, so the snapshot matches the encoding order.
		for (Element_classType x : elems_1_classType)
			children.add(x);
	}

	// ________ TypedTree backwards binding and node identification ________

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/* type: classType */

	/**
	 * User API <br>
	 * Repeated elem "elems_1_classType" of <code>Element_implementsClause</code>
	 * class group.
	 */
	@User
	public Element_classType[] getElems_1_classType() {
		// Returns the internal array itself. Writing into it bypasses checkPlus and changes this
		// node.
		return elems_1_classType;
	}

	/**
	 * User API <br>
	 * Repeated elem "elem_1_classType" of <code>Element_implementsClause</code>
	 * class group.
	 */
	@User
	public Element_classType getElem_1_classType(int i) {
		// An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
		return elems_1_classType[i];
	}

	/**
	 * Counts repeated elem "elems_1_classType" of <code>Element_implementsClause</code>
	 * class group.
	 */
	public int countElems_1_classType() {
		return elems_1_classType.length;
	}

	/**
	 * User API <br>
	 * Visit repeated elem "elems_1_classType" of
	 * <code>Element_implementsClause</code> class group.
	 */
	@User
	public void visitElems_1_classType(Visitor v) {
		for (int i = 0, n = elems_1_classType.length; i < n; i++) {
			v.visit(elems_1_classType[i]);
		}
	}

	/**
	 * User API <br>
	 * Set repeated elem "elem_1_classType" of <code>Element_implementsClause</code>
	 * class group.
	 */
	@User
	public Element_classType setElem_1_classType(int i,
			Element_classType newElem_1_classType) {
		// The old value is read first, so a bad index throws before anything is modified.
		Element_classType oldValue = getElem_1_classType(i);
		this.elems_1_classType[i] = checkStrict("newElem_1_classType", newElem_1_classType);
		return oldValue;
	}

	/**
	 * User API <br>
	 * Set repeated elems "elems_1_classType" of
	 * <code>Element_implementsClause</code> class group.
	 */
	@User
	public Element_classType[] setElems_1_classType(
			Element_classType... newElems_1_classType) {
		Element_classType[] oldValue = this.elems_1_classType;
		// The caller receives the previous array object itself, not a copy.
		this.elems_1_classType = checkPlus("newElems_1_classType", newElems_1_classType.clone());
		return oldValue;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name,
				eu.lorbevio.tools.metajava.tdom.Element_implementsClause.class);
	}

	/** This element has no attributes. */
	/**
	 * Attribute hook of the constructors; the parse method overrides it to install the parsed
	 * attributes.
	 */
	protected void initAttrs()
	{
	}

	@Override
	protected void initAttrs(Attributes attrs) {
	}

	public static Element_implementsClause parse(SAXEventStream stream,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> p_LISTENER_or_null)
			throws TdomXmlException, TdomContentException {
		// Captured before the start tag is consumed, so the location covers the opening tag.
		Location startLocation = stream.getLocation();
		final Attributes p_attrs = matchStartElement(stream, name);
		Element_classType[] p_elems_1_classType;
		{
			p_elems_1_classType = Element_classType.parsePlus(stream, X,
					p_LISTENER_or_null);
		}

		// Taken before the end tag is matched, so endLocation is where the closing tag begins.
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass overrides initAttrs() so that the constructor applies the start
		// tag's attributes in p_attrs.
		Element_implementsClause matchable = new Element_implementsClause(
				p_elems_1_classType) {
			@Override
			protected void initAttrs() {
				initAttrs(p_attrs);
			}
		};
		matchable.setLocation(startLocation, endLocation);
		// Children were parsed, and reported to the listener, before this call. The listener
		// therefore sees nodes in post-order.
		if (p_LISTENER_or_null != null)
			p_LISTENER_or_null.element(matchable);
		return matchable;
	}

	static Element_implementsClause[] parseStar(SAXEventStream stream,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> p_LISTENER_or_null)
			throws TdomXmlException, TdomContentException {
		ArrayList<Element_implementsClause> result = new ArrayList<Element_implementsClause>();
		// Zero or more occurrences: parsing stops at the first event that is not an
		// implementsClause start tag.
		while (lookahead(stream, X, false)) {
			result.add(parse(stream, X, p_LISTENER_or_null));
		}
		return result.toArray(new Element_implementsClause[result.size()]);
	}

	static Element_implementsClause[] parsePlus(SAXEventStream stream,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> p_LISTENER_or_null)
			throws TdomXmlException, TdomContentException {
		ArrayList<Element_implementsClause> result = new ArrayList<Element_implementsClause>();
		// One or more occurrences: the first parse() runs without lookahead, so a missing first
		// element is left to parse() to reject.
		do {
			result.add(parse(stream, X, p_LISTENER_or_null));
		} while (lookahead(stream, X, false));
		return result.toArray(new Element_implementsClause[result.size()]);
	}

	static Element_implementsClause parseOptional(SAXEventStream stream,
			Extension X,
			eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> p_LISTENER_or_null)
			throws TdomXmlException, TdomContentException {
		if (lookahead(stream, X, false))
			return parse(stream, X, p_LISTENER_or_null);
		return null;
	}

	/**
	 * Look-ahead for {@link #Element_implementsClause} elements in the syntax
	 * represented by <code>stream</code>.
	 */
	static boolean lookahead(SAXEventStream stream, Extension X,
			boolean acceptingEndElement) {
		// Matches on the start-tag name alone.
		if (stream.lookaheadStartElement(name))
			return true;
		return false;
	}

	static Element_implementsClause[] semiparseStar(
			LookaheadIterator<? extends Element> it)
			throws TdomContentException {
		ArrayList<Element_implementsClause> result = new ArrayList<Element_implementsClause>();
		while (lookahead(it, false)) {
			result.add(semiparse(it));
		}
		return result.toArray(new Element_implementsClause[result.size()]);
	}

	static Element_implementsClause[] semiparsePlus(
			LookaheadIterator<? extends Element> it)
			throws TdomContentException {
		ArrayList<Element_implementsClause> result = new ArrayList<Element_implementsClause>();
		do {
			result.add(semiparse(it));
		} while (lookahead(it, false));
		return result.toArray(new Element_implementsClause[result.size()]);
	}

	@Opt
	static Element_implementsClause semiparseOptional(
			LookaheadIterator<? extends Element> it)
			throws TdomContentException {
		if (lookahead(it, false))
			return semiparse(it);
		else
			return null;
	}

	/**
	 * Look-ahead for {@link #Element_implementsClause} in iterators over
	 * {@link #Element_implementsClause}, for the parsing technique
	 * "semi-parsing".
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> it,
			boolean acceptingEndElement) {
		if (!it.hasNext())
			return false;
		Element curr = it.lookahead(0);
		// Matches by tag index, so the cast in semiparse() holds only while no other element class
		// reports index 224.
		if (curr.getTagIndex() == Element_implementsClause.TAG_INDEX) {
			return true;
		}
		return false;
	}

	static Element_implementsClause semiparse(
			LookaheadIterator<? extends Element> it)
			throws TdomContentException {
		// An exhausted iterator is an error here, unlike in lookahead(), which just answers false.
		if (!it.hasNext())
			throw new TdomContentEndException(null);
		Element curr = it.lookahead(0);
		if (curr.getTagIndex() == TAG_INDEX) {
			return (Element_implementsClause) it.next();
		} else
			throw new TdomContentException(null, curr.getName());
	}

	@Override
	public void host(Visitor v) {
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher visitor) {
		visitor.action(this);
	}

	private static TypedContent.ParsingConstructor<? extends Element_implementsClause, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_implementsClause, Element, Extension, RuntimeException> getParseClosure() {
		// Created lazily on first call and then reused. The closure holds no state and only
		// forwards to the static parse methods.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_implementsClause, Element, Extension, RuntimeException>() {
				@Override
				public Element_implementsClause newInstance(
						ContentMapping content, Extension X,
						TypedNode.ParseListener<Element> listener_or_null)
						throws TdomContentException {
					return Element_implementsClause.parse(content, X, listener_or_null);
				}

				@Override
				public Element_implementsClause newInstance(SAXEventStream stream, Extension X,
						TypedNode.ParseListener<Element> listener_or_null)
						throws TdomXmlException, TdomContentException {
					return Element_implementsClause.parse(stream, X, listener_or_null);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_implementsClause, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_implementsClause, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_implementsClause, Extension, RuntimeException>() {
				@Override
				public Element_implementsClause newInstance(DecodingInputStream s, Extension X)
						throws IOException, TdomContentException {
					return Element_implementsClause.decode(s, X);
				}
			};
		return decodeClosure;
	}
}
/* END OF TAG-CLASS */
