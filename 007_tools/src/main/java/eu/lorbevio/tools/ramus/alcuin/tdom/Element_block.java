package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.Visitable;

import java.util.List;

/**
 * Typed DOM element for the "block" element type, holding zero or more
 * {@link Element_statement statement}s.
 */
@User
public class Element_block
		extends eu.lorbevio.tools.ramus.alcuin.tdom.Element_simple
		implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

	/** This element's tag index in TDOM's internal representation. */
	public static final int TAG_INDEX = 16;

	/**
	 * Children in document order. The public paths store a cloned, checkStar-checked copy, while
	 * the DOM constructor below stores the parseStar result directly.
	 */
	Element_statement[] elems_1_statement;

	/** The tag name of this TDOM element type. */
	public static final String TAG_NAME = "block";

	// the namespace-name pair for this element's name
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/** This element's name as a {@link eu.lorbevio.tools.util.NamespaceName}. */
	public static final eu.lorbevio.tools.util.NamespaceName name
			= new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

	/**
	 * Constructor for direct, programmatic instantiation.
	 */
	public Element_block(Element_statement... elems_1_statement) {
		super(name);
		// initAttrs() runs before the children are set. The anonymous subclass made in parse
		// overrides it, so it can use only what that subclass captured.
		initAttrs();
		set(elems_1_statement);
	}

	private Element_block(org.w3c.dom.Element element, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		super(element);
		eu.lorbevio.tools.tdom.runtime.ContentMapping content = DTD.dtd.parseContent(element);
		elems_1_statement = eu.lorbevio.tools.tdom.runtime.TypedElement.parseStar(Element_statement.getParseClosure(), content, ext, listener, Element_statement.class);
	}

	/**
	 * Constructs from a content mapping, using the element extracted from it.
	 */
	Element_block(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		this(extractElement(content), ext, listener);
	}

	/**
	 * No-args constructor for an element with a list content; the list will be
	 * initialized as empty.
	 */
	public Element_block() {
		// The typed empty array makes Java pick the Element_statement... constructor, which throws
		// no checked exception; the Element... overload declares TDOMException. Sharing one static
		// array across instances works because set() stores a clone.
		this(ZERO_CONSTRUCTOR_ARG);
	}

	private static final Element_statement[] ZERO_CONSTRUCTOR_ARG = new Element_statement[0];

	/**
	 * Varargs constructor for direct instantiation.
	 *
	 * @throws TDOMException
	 *           if the given elements do not form valid content
	 */
	@SafeVarargs
	public Element_block(Element... elements)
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
	 *           <li>more elements follow than expected</li>
	 *           <li>a wrong class of element was provided for a child element</li>
	 *           </ul>
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_block(
			@Opt org.xml.sax.Attributes attributes,
			Element... elements)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		super(name);
		// initialize attributes:
		if (attributes != null)
			initAttrs(attributes);
		initAttrs();
		// parse the list of elements:
		eu.lorbevio.tools.util.LookaheadIterator<Element> _iter = new eu.lorbevio.tools.util.LookaheadIterator<>(elements);
		set(Element_statement.semiparseStar(_iter));
		// check if something follows:
		if (_iter.hasNext())
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, found <" + _iter.next().getName() + ">");
	}

	// checked set operation for whole content
	public void set(Element_statement... elems_1_statement) {
		// Cloning keeps later writes to the caller's array from reaching this element. A null
		// array throws NullPointerException at clone(), before checkStar runs.
		this.elems_1_statement = (Element_statement[])checkStar("elems_1_statement", elems_1_statement.clone());
	}

	/**
	 * Encoding for content of Element_block.
	 */
	@Override
	public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension ext)
			throws java.io.IOException {
		// Writes the statements as a star list. decode reads them back with decodeStar, so both
		// sides must keep this shape.
		encodeStar(false, elems_1_statement, out, ext);
	}

	static Element_block decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension ext)
			throws java.io.IOException, TDOMException {
		Element_statement[] elems_1_statement = (Element_statement[])decodeStar(Element_statement.getDecodeClosure(), in, ext, Element_statement.class);
		// Goes through the public constructor, so the array is checked and cloned once more and no
		// source location is set.
		return new Element_block(elems_1_statement);
	}

	/**
	 * Used to support dumping and debugging.
	 */
	@Override
	public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> collector) {
		for (Element_statement child : elems_1_statement) {
			collector.add(child);
		}
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	// list children:

	/**
	 * @return a sequential list (i.e. in document order) of all children in the list associated
	 * with this list element type.
	 */
	@User
	public Element_statement[] getElems_1_statement() {
		// Returns the stored array itself, so writing into it changes this element without
		// checkStrict on the new child.
		return elems_1_statement;
	}

	/**
	 * Returns a child in the list of {@link Element_statement} children given by its index.
	 *
	 * @param i The index of the child element, starting with 0.
	 *
	 * @pre <code>i >= 0 && i < {@link #countElems_1_statement()}</code>
	 */
	@User
	public Element_statement getElem_1_statement(int i) {
		// An index outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException; for example,
		// with 3 children index 3 throws.
		return elems_1_statement[i];
	}

	/** @return the number of all children in the list
	 */
	public int countElems_1_statement() {
		return elems_1_statement.length;
	}
	
	/** visit the list
	 * @param visitor the visitor to apply to each child
	 */

	@User
	public void visitElems_1_statement(Visitor visitor) {
		for (int i = 0; i < this.elems_1_statement.length; i++) {
			// Calls visitor.visit on each child rather than child.host, so the overload is chosen
			// from the static type Element_statement, not from the child's runtime class.
			visitor.visit(elems_1_statement[i]);
		}
	}

	/**
	 * Replace a child in the list of {@link Element_statement} children at idx <code>i</code>
	 * with the new child <code>newElement</code>, and return the old one.
	 *
	 * @pre <code>i >= 0 && i < {@link #countElems_1_statement()}</code>
	 */
	@User
	public Element_statement setElem_1_statement(int i, Element_statement newElem_1_statement) {
		// Reading the old child first makes a bad index throw before anything changes. The slot is
		// written only after checkStrict accepts the new child.
		Element_statement oldElem_1_statement = getElem_1_statement(i);
		elems_1_statement[i] = checkStrict("newElem_1_statement", newElem_1_statement);

		return oldElem_1_statement;
	}

	/**
	 * Replace all children in the list of {@link Element_statement} children with the new elements,
	 * represented as a varargs list, and return an array representing the old list content.
	 */
	@User
	public Element_statement[] setElems_1_statement(Element_statement... newElems_1_statement) {
		Element_statement[] oldElems_1_statement = elems_1_statement;
		// The old array is returned as it was and no longer referenced here. The new content is a
		// checked clone, so the caller may reuse its own array.
		elems_1_statement = (Element_statement[])checkStar("newElems_1_statement", newElems_1_statement.clone());

		return oldElems_1_statement;
	}
	// element parsing:

	static Element_block parse(org.w3c.dom.Element element, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_block(element, ext, listener);
	}

	/**
	 * Parsing from {@link eu.lorbevio.tools.tdom.runtime.ContentMapping}.
	 */
	static Element_block parse(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_block(content, ext, listener);
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TDOMException> parseClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_block, Element, Extension, TDOMException>() {

				@Override
				public Element_block newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping content, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_block.parse(content, ext, listener);
				}

				@Override
				public Element_block newInstance(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
						throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_block.parse(stream, ext, listener);
				}
			};
		}
		return parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_block, Extension, TDOMException> decodeClosure = null;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_block, Extension, TDOMException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_block, Extension, TDOMException>() {

				@Override
				public Element_block newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, Extension ext)
						throws java.io.IOException, TDOMException {
					return Element_block.decode(stream, ext);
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
	static Element_block[] parseStar(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// With no block ahead this yields an empty array, never null.
		java.util.ArrayList<Element_block> list = new java.util.ArrayList<>();
		while (lookahead(stream, ext, false))
			list.add(parse(stream, ext, listener));
		return list.toArray(new Element_block[list.size()]);
	}

	/**
	 * Parse content containing 1 or more occurrences of this element type.
	 */
	static Element_block[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_block> list = new java.util.ArrayList<>();
		// The first occurrence is parsed without a lookahead, so at least one block is required.
		while (true) {
			list.add(parse(stream, ext, listener));
			if (!lookahead(stream, ext, false))
				break;
		}
		return list.toArray(new Element_block[list.size()]);
	}

	/**
	 * Parse optional content. This will test if the next entity on the
	 * {@link eu.lorbevio.tools.util2.SAXEventStream} starts this type of element; if so, it will return the successfully
	 * parsed element, otherwise it will return <code>null</code>.
	 */
	static Element_block parseOptional(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return lookahead(stream, ext, false) ? parse(stream, ext, listener) : null;
	}

	/**
	 * Helper to test whether this element starts on the stream.
	 * 
	 */
	static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream stream,
			@SuppressWarnings("unused") Extension ext, @SuppressWarnings("unused") boolean throwing) {
		// Only the start tag's name is compared; ext and throwing are not used.
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	public static Element_block parse(eu.lorbevio.tools.util2.SAXEventStream stream, Extension ext, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// start is taken before the start tag is consumed and end before the end tag is, so the
		// range stops ahead of the closing tag.
		Location start = stream.getLocation();
		final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
		// With no statement ahead this gives zero children, which is valid content for a block.
		Element_statement[] elems_1_statement = Element_statement.parseStar(stream, ext, listener);
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass makes initAttrs() use the parsed attributes. Its runtime class is
		// not Element_block itself, so use instanceof or getTagIndex() rather than getClass().
		Element_block element = new Element_block(elems_1_statement) {

			/**
			 * Initializes the attributes from those of the parsed start tag.
			 */
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		element.setLocation(start, end);
		// Element_statement.parseStar received the listener first, so any reports from the
		// statements come before this one.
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
	static Element_block[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_block> list = new java.util.ArrayList<>();
		while (lookahead(iter, false))
			list.add(semiparse(iter));
		return list.toArray(new Element_block[list.size()]);
	}

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (of non-zero length) into instances of the
	 * expected type or any derived types.
	 *
	 * <p/>
	 * This one is for direct construction.
	 */
	static Element_block[] semiparsePlus(
			eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		java.util.ArrayList<Element_block> list = new java.util.ArrayList<>();
		// semiparse throws on an empty or mismatching iterator, so at least one element is
		// required.
		while (true) {
			list.add(semiparse(iter));
			if (!lookahead(iter, false))
				break;
		}
		return list.toArray(new Element_block[list.size()]);
	}

	/**
	 * Shallow-parse a list of {@link eu.lorbevio.tools.tdom.runtime.TypedNode}s (of zero or one entity) into an instance
	 * of the expected type or any derived types.
	 * If the first <code>TypedNode</code> has the matching tag index, then it is parsed, otherwise <i>null</i> is returned.
	 */
	@Opt
	static Element_block semiparseOptional(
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
		// Matches on tag index alone. getTagIndex() is final and returns 16, so instances of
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
	static Element_block semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> iter)
			throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		if (!iter.hasNext()) {
			String expect = name.toString();
			throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + expect + ">, found end");
		}
		Element n = iter.lookahead(0);
		if (n.getTagIndex() == TAG_INDEX) {
			// The given instance itself is consumed and returned, not copied.
			return (Element_block)iter.next();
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
		// Double dispatch: the visitor's overload for Element_block is the one taken.
		visitor.visit(this);
	}

	/* Implements Matchable.identify. */
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}
	

	// checking for required attributes and text:
	public final Element_block checkRequiredAttrs() {
		return this;
	}

	@User
	public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
		// A new ElementInfo is built on every call.
		return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
				name,
				Element_block.class);
	}

}
