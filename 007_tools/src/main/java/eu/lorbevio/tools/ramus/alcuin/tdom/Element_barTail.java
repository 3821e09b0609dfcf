package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.Visitable;

import java.util.List;

/**
 * Typed DOM element for the "barTail" element type, holding a single
 * {@link Element_seq} child.
 */
@User
public class Element_barTail
		extends eu.lorbevio.tools.ramus.alcuin.tdom.Element_choiceTail
		implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

	/** This element's tag index in TDOM's internal representation. */
	public static final int TAG_INDEX = 24;

	/**
	 * Exactly one child. The public paths store it through checkStrict, but the DOM constructor
	 * below assigns it directly.
	 */
	Element_seq elem_1_seq;

	/** The tag name of this TDOM element type. */
	public static final String TAG_NAME = "barTail";

	// the namespace-name pair for this element's name
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** This element's name as a {@link eu.lorbevio.tools.util.NamespaceName}. */
	public static final eu.lorbevio.tools.util.NamespaceName name
			= new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

	/**
	 * Builds this element from a W3C DOM element, taking the child from the content mapping that
	 * DTD.dtd derives for it. Unlike the other constructors, this one does not itself call
	 * initAttrs().
	 */
	private Element_barTail(org.w3c.dom.Element element, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		super(element);
		eu.lorbevio.tools.tdom.runtime.ContentMapping content = DTD.dtd.parseContent(element);
		elem_1_seq = Element_seq.parse(content, ext, listener);
	}

	/**
	 * Constructs from a content mapping, using the element extracted from it.
	 */
	Element_barTail(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// extractElement runs as an argument to this(...), before this object exists, so it can
		// only be a static helper.
		this(extractElement(content), ext, listener);
	}

	/**
	 * Constructor for direct, programmatic instantiation.
	 */
	public Element_barTail(Element_seq elem_1_seq) {
		super(name);
		// initAttrs() runs before the child is set. The anonymous subclass made in parse overrides
		// it, so at this point the override can use only what it captured and none of the
		// subclass's own fields.
		initAttrs();
		set(elem_1_seq);
	}

	/**
	 * Varargs constructor for direct instantiation.
	 * 
	 * @throws TDOMException
	 *           if the given elements do not form valid content
	 */
	@SafeVarargs
	public Element_barTail(Element... elements)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		this(null, elements);
	}

	/**
	 * Generic constructor for direct construction. Performs shallow parsing of the
	 * given list of elements.
	 * 
	 * @throws TDOMException
	 *           if
	 *           <ul>
	 *           <li>a required element is omitted</li>
	 *           <li>more elements follow than expected</li>
	 *           <li>a wrong class of element was provided for a child element</li>
	 *           </ul>
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_barTail(
			@Opt org.xml.sax.Attributes attributes,
			Element... elements)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		super(name);
		// initialize attributes:
		if (attributes != null)
			initAttrs(attributes);
		// Both initializers run, with the given attributes first; with null attributes only the
		// no-argument one runs. The elements must then hold exactly one Element_seq. No elements,
		// a different first element, or any surplus element each throw TDOMException, and the
		// message names only the first surplus element.
		initAttrs();
		// parse the list of elements:
		eu.lorbevio.tools.util.LookaheadIterator<Element> _iter = new eu.lorbevio.tools.util.LookaheadIterator<>(elements);
		set(Element_seq.semiparse(_iter));
		// check if something follows:
		if (_iter.hasNext())
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + _iter.next().getName() + ">");
	}

	// checked set operation for whole content
	public void set(Element_seq elem_1_seq) {
		// This is the single gate for the field on the public paths; the label names the field in
		// whatever checkStrict reports.
		this.elem_1_seq = checkStrict("elem_1_seq", elem_1_seq);
	}

	/**
	 * Encodes the content of this element.
	 */
	@Override
	public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension ext)
			throws java.io.IOException {
		// Writes only the child, with no count or marker of its own. decode reads exactly one
		// Element_seq back, so the two must change together.
		elem_1_seq.encode(false, out, ext);
	}

	static Element_barTail decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension ext)
			throws java.io.IOException, TDOMException {
		Element_seq elem_1_seq = Element_seq.decode(in, ext);
		// Built through the public constructor, so the decoded child passes checkStrict and the
		// result carries no source location.
		return new Element_barTail(elem_1_seq);
	}

	/**
	 * Used to support dumping and debugging.
	 */
	@Override
	public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> collector) {
		collector.add(elem_1_seq);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * Get the single child element.
	 */
	@User
	public Element_seq getElem_1_seq() {
		return elem_1_seq;
	}

	/**
	 * Set a new child element, and return the previous one.
	 */
	@User
	public Element_seq setElem_1_seq(Element_seq newElem_1_seq) {
		// The old child is read before the check. Because the field is written only after
		// checkStrict returns, a rejected value leaves it unchanged.
		Element_seq oldElem_1_seq = getElem_1_seq();
		this.elem_1_seq = checkStrict("newElem_1_seq", newElem_1_seq);

		return oldElem_1_seq;
	}
	// element parsing:

	static Element_barTail parse(org.w3c.dom.Element element, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_barTail(element, ext, listener);
	}

	/**
	 * Parsing from {@link eu.lorbevio.tools.tdom.runtime.ContentMapping}.
	 */
	static Element_barTail parse(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_barTail(content, ext, listener);
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_barTail, Element, Extension, TDOMException> parseClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_barTail, Element, Extension, TDOMException> getParseClosure() {
		// Lazy and unsynchronized, so two threads may each build a closure. The closure holds no
		// state, so whichever one is kept behaves the same.
		if (parseClosure == null) {
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_barTail, Element, Extension, TDOMException>() {

				@Override
				public Element_barTail newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_barTail.parse(content, ext, listener);
				}

				@Override
				public Element_barTail newInstance(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_barTail.parse(stream, ext, listener);
				}
			};
		}
		return parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_barTail, Extension, TDOMException> decodeClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_barTail, Extension, TDOMException> getDecodeClosure() {
		// Same lazy pattern as getParseClosure.
		if (decodeClosure == null) {
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_barTail, Extension, TDOMException>() {

				@Override
				public Element_barTail newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension ext)
						throws java.io.IOException, TDOMException {
					return Element_barTail.decode(stream, ext);
				}
			};
		}
		return decodeClosure;
	}

	// attributes:

	/**
	 * Does nothing.
	 */
	@Override
	protected void initAttrs(org.xml.sax.Attributes attrs) {
	}

	// = = = parsing = = =

	/**
	 * Parse content containing 0 or more occurrences of this element type.
	 */
	static Element_barTail[] parseStar(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// With no barTail ahead this yields an empty array, never null.
		java.util.ArrayList<Element_barTail> list = new java.util.ArrayList<>();
		while (lookahead(stream, ext, false))
			list.add(parse(stream, ext, listener));
		return list.toArray(new Element_barTail[list.size()]);
	}

	/**
	 * Parse content containing 1 or more occurrences of this element type.
	 */
	static Element_barTail[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_barTail> list = new java.util.ArrayList<>();
		// The first occurrence is parsed without a lookahead, so at least one is required; a
		// missing one fails inside parse at matchStartElement.
		while (true) {
			list.add(parse(stream, ext, listener));
			if (!lookahead(stream, ext, false))
				break;
		}
		return list.toArray(new Element_barTail[list.size()]);
	}

	/**
	 * Parse optional content. This will test if the next entity on the
	 * {@link eu.lorbevio.tools.util2.SAXEventStream} starts this type of element; if so, it will return the successfully
	 * parsed element, otherwise it will return <code>null</code>.
	 */
	static Element_barTail parseOptional(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return lookahead(stream, ext, false) ? parse(stream, ext, listener) : null;
	}

	/**
	 * Helper to test whether this element starts on the stream.
	 * 
	 */
	static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream stream,
			@SuppressWarnings("unused") Extension ext, @SuppressWarnings("unused") boolean throwing) {
		// Only the start tag's name is compared. ext and throwing play no part, and no attributes
		// are read.
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	public static Element_barTail parse(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// start is taken before the start tag is consumed and end before the end tag is, so the
		// stored range begins at the opening tag and stops ahead of the closing one.
		Location start = stream.getLocation();
		final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
		Element_seq elem_1_seq = Element_seq.parse(stream, ext, listener);
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass lets the constructor's initAttrs() call see the parsed
		// attributes. Its runtime class therefore differs from Element_barTail, so tests should
		// use instanceof or getTagIndex() rather than getClass().
		Element_barTail element = new Element_barTail(elem_1_seq) {

			/**
			 * Initializes the attributes from those of the parsed start tag.
			 */
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		element.setLocation(start, end);
		// The listener is optional. It was passed to Element_seq.parse first, so any report from
		// there comes before this one.
		if (listener != null) {
			listener.element(element);
		}
		return element;
	}

	// = = = semiparsing = = =
	// (client-side constructors)

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (of any length) into instances of the
	 * expected type or any derived types.
	 *
	 * <p/>
	 * This one is for direct construction.
	 */
	static Element_barTail[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_barTail> list = new java.util.ArrayList<>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_barTail[list.size()]);
	}

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (of non-zero length) into instances of the
	 * expected type or any derived types.
	 *
	 * <p/>
	 * This one is for direct construction.
	 */
	static Element_barTail[] semiparsePlus(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_barTail> list = new java.util.ArrayList<>();
		// semiparse throws on an empty or mismatching iterator, so at least one element is
		// required.
		while (true) {
			list.add(semiparse(iter));
			if (!lookahead(iter, false))
				break;
		}
		return list.toArray(new Element_barTail[list.size()]);
	}

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (of zero or one entity) into an instance
	 * of the expected type or any derived types.
	 * If the first <code>TypedNode</code> has the matching tag index, then it is parsed, otherwise <i>null</i> is returned.
	 */
	@Opt
	static Element_barTail semiparseOptional(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return lookahead(iter, false) ? semiparse(iter) : null;
	}

	/**
	 * Static helper to determine if an element of the type defined by this class is present in the Lookahead interator.
	 *
	 * <p/>
	 * This one is for direct construction.
	 */
	static boolean lookahead(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter,
			boolean throwing) {
		// Matches on tag index alone. getTagIndex() is final and returns 24, so instances of
		// subclasses match too.
		if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (max first entity) into an instance of the
	 * expected type or any derived types.
	 */
	static Element_barTail semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		if (!iter.hasNext()) {
			String expect = name.toString();
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + expect + ">, found end");
		}
		Element n = iter.lookahead(0);
		if (n.getTagIndex() == TAG_INDEX) {
			// The given instance itself is consumed and returned, not copied. The cast relies on
			// tag index 24 belonging to this class.
			return (Element_barTail)iter.next();
		}
		else
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name + ">, found <" + n.getName() + ">");
	}

	/**
	 * Implements
	 *
	 * {@link Visitable#host(Visitor)}
	 */
	@Override
	public void host(Visitor visitor) {
		// Double dispatch: the visitor's overload for Element_barTail is the one taken.
		visitor.visit(this);
	}

	/* Implements Matchable.identify. */
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}
	

	// checking for required attributes and text:
	public final Element_barTail checkRequiredAttrs() {
		// No attributes are declared, so there is nothing to check.
		return this;
	}

	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
		// A new ElementInfo is built on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
				name,
				Element_barTail.class);
	}

}
