package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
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

import org.xml.sax.Attributes;

/**
 * Typed node for a switchCase element whose content is one optional expr child, stored in
 * elem_1_expr and null when absent.
 */
@User
public class Element_switchCase extends Element implements Visitable<Visitor>,
		Matchable<BaseMatcher> {

	/**
	 * Tag index used by the semiparse lookahead to recognise this element among already built
	 * elements; it must differ from every other element class index, such as 87 for switchCases.
	 */
	public static final int TAG_INDEX = 88;
	Element_expr elem_1_expr;

	public static final String
	/* Tag name */ TAG_NAME = "switchCase";
	/**
	 * These three constants are all empty strings; only TAG_NAME feeds into the element name
	 * below.
	 */
	static final String
	/* Namespace part of the tag */ namespaceURI = "",
	/* Prefix part of the tag */ prefix = "",
	/* Local part of the tag */ localName = "";
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Constructor with all parameters. Parameterless attributes are already
	 * initialized (with default value), if present.
	 */
	public Element_switchCase(Element_expr elem_1_expr) {
		// initAttrs runs before the child is set, so an anonymous subclass that overrides
		// initAttrs (as in the SAX parse method) sees an empty content at that point.
		super(name);
		initAttrs();
		set(elem_1_expr);
	}// --------------------------

	/**
	 * This constructor performs actual parsing of this class, allowing to
	 * register a parse listener <tt>listener</tt> to gather parsed data
	 * neutrally.
	 */
	private Element_switchCase(org.w3c.dom.Element def,
			Extension extensionTag, TypedNode.ParseListener<Element> listener)
			throws TdomContentException {
		super(def);
		// parseContent maps the DOM children onto the content model; because the single child is
		// optional, the mapping is handed over whole rather than indexed by position.
		ContentMapping cont_map = DTD.dtd.parseContent(def);
		// Parse content...
		elem_1_expr = (Element_expr) TypedElement.parseOptional(
				Element_expr.getParseClosure(),
				cont_map, extensionTag, listener);
	}// -------

	/**
	 * This constructor performs the actual parsing, consuming a
	 * <tt>ContentMapping</tt> (which is parsed once to determine the
	 * correspondence of the elements in XML to the children from the factory
	 * methods). It allows to register a parse listener <tt>listener</tt> to
	 * gather parsed data neutrally.
	 */
	Element_switchCase(ContentMapping cont, Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException {
		// extractElement recovers the DOM element from the mapping, then the DOM parsing
		// constructor does the rest.
		this(extractElement(cont), extensionTag, listener);
	}// -------

	/**
	 * Constructs an object from a sequence of already constructed elements,
	 * without attributes.
	 */
	@SafeVarargs
	public Element_switchCase(Element... elements) throws TdomContentException {
		// Delegates with null attributes, so no attribute initialisation from a SAX attribute list
		// takes place.
		this(null, elements);
	}// -------

	/**
	 * Constructs an object from optional attributes and a sequence of already
	 * constructed elements, which must match the content model exactly.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_switchCase(Attributes attributes, Element... elements)
			throws TdomContentException {
		super(name);
		// Explicit attributes are applied before the no-argument initAttrs, so defaults are set
		// after whatever the given attributes set.
		if (attributes != null) initAttrs(attributes);
		initAttrs();
		// Elements are consumed left to right; an empty array yields a null expr and no error,
		// since the child is optional.
		LookaheadIterator<Element> events = new LookaheadIterator<Element>(elements);
		set(Element_expr.semiparseOptional(events));
		// Any element left after the optional expr breaks the content model; for example, two expr
		// elements make the second one appear here in the error.
		if (events.hasNext())
			throw new TdomContentException(null, events.next().getName());
	}// -------

	/**
	 * Plain assignment without checkStrict, so null is accepted here and means that no expr is
	 * present.
	 */
	public void set(Element_expr newElem_1_expr) {
		elem_1_expr = newElem_1_expr;
	}// -------

	@Override
	public final void encode(EncodingOutputStream eos, Extension extension)
			throws IOException {
		// Encodes presence or absence of the optional child, so decode must read it back with
		// decodeOptional in the same order.
		encodeOptional(false, elem_1_expr, eos, extension);
	}// -------

	/**
	 * Decoding factory: constructs an object from the decoding input stream
	 * <tt>eos</tt>.
	 */
	static Element_switchCase decode(DecodingInputStream eos,
			Extension extension) throws IOException, TdomContentException {
		// Mirrors encode: reads one optional expr, which may be null, and builds the element with
		// the public constructor.
		return new Element_switchCase(
				(Element_expr) decodeOptional(
						Element_expr.getDecodeClosure(),
						eos, extension));
	}// -------

	@Override
	public void __dumpElementSnapshot(
			java.util.List<TypedSubstantial<Extension>> newNodes) {
		// An absent optional child adds no entry, so the snapshot list can be empty.
		if (elem_1_expr != null) newNodes.add(elem_1_expr);
	}// -------

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}// -------

	/**
	 * Checks whether this has a defined value for {@link #elem_1_expr}.
	 **/
	@User
	public boolean hasElem_1_expr() {
		return elem_1_expr != null;
	}// -------

	/**
	 * Returns the value of the optional sub-element.
	 **/
	@User
	@Opt
	public Element_expr getElem_1_expr() {
		return elem_1_expr;
	}// -------

	/**
	 * Sets the optional sub-element.
	 **/
	@User
	public Element_expr setElem_1_expr(Element_expr newValue) {
		Element_expr oldValue = getElem_1_expr();
		// Unlike set, this setter passes the value through checkStrict, so whatever checkStrict
		// rejects (for example null) cannot be stored through this path.
		elem_1_expr = checkStrict("newElem_1_expr", newValue);
		return oldValue;
	}// --------------------------

	/**
	 * This fulfills the factory contract declared in <tt>DTD</tt>. For
	 * details, compare <tt>TypedNode</tt>.
	 *
	 * @see TypedNode
	 */
	static Element_switchCase parse(org.w3c.dom.Element def,
			Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException {
		return new Element_switchCase(def, extensionTag, listener);
	}// -------

	/**
	 * This fulfills the <tt>ParsingConstructor</tt> contract declared in
	 * <tt>DTD</tt>. For details, compare <tt>TypedNode</tt> and the methods
	 * producing <tt>ParsingConstructors</tt>.
	 *
	 * @see TypedNode
	 */
	static Element_switchCase parse(
			ContentMapping cont, Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomContentException {
		return new Element_switchCase(cont, extensionTag, listener);
	}// -------

	/** Keeps the closure for closure typed parsing. */
	static private TypedContent.ParsingConstructor<? extends Element_switchCase, Element, Extension, RuntimeException> parseClosure;

	/**
	 * General interface to create parsing closures, defined by
	 * {@link ParsingConstructor}.
	 *
	 * @see ParsingConstructor
	 */
	static TypedContent.
			ParsingConstructor<? extends Element_switchCase, Element, Extension, RuntimeException>
			getParseClosure() {
		// Lazy initialisation without synchronisation; concurrent first calls may each create a
		// closure, and any one of them is kept.
		if (parseClosure == null)
		/**
		 * Parsing constructor, implemented by an anonymous class of the type
		 * <tt>ParsingConstructor</tt>.
		 */
		parseClosure =
				new TypedContent.ParsingConstructor<Element_switchCase, Element, Extension, RuntimeException>() {
			@Override
			public Element_switchCase newInstance(ContentMapping cont, Extension extensionTag,
					TypedNode.ParseListener<Element> listener)
					throws TdomContentException {
				return Element_switchCase.parse(cont, extensionTag, listener);
			}// -------

			@Override
			public Element_switchCase newInstance(SAXEventStream events,
					Extension extensionTag,
					TypedNode.ParseListener<Element> listener)
					throws TdomXmlException, TdomContentException {
				return Element_switchCase.parse(events, extensionTag, listener);
			}// -------
		};
		return parseClosure;
	}// ---------------------------

	/** Keeps the closure for closure typed decoding. */
	static private TypedContent.DecodingConstructor<? extends Element_switchCase, Extension, RuntimeException> decodeClosure;

	/**
	 * General interface to create decoding closures, defined by
	 * {@link DecodingConstructor}.
	 *
	 * @see DecodingConstructor
	 */
	static TypedContent.
			DecodingConstructor<? extends Element_switchCase, Extension, RuntimeException>
			getDecodeClosure() {

		// Same lazy, unsynchronised caching as the parse closure.
		if (decodeClosure == null)
		/**
		 * Decoding constructor, implemented by an anonymous class of the type
		 * <tt>DecodingConstructor</tt>.
		 */
		decodeClosure =
				new TypedContent.DecodingConstructor<Element_switchCase, Extension, RuntimeException>() {
			@Override
			public Element_switchCase newInstance(
					DecodingInputStream eos,
					Extension extensionTag)
					throws IOException, TdomContentException {
				return Element_switchCase.decode(eos, extensionTag);
			}// -------

		};
		return decodeClosure;
	}// ---------------------------

	/**
	 * Attribute hook of the constructors; the parse method overrides it to install the parsed
	 * attributes.
	 */
	protected void initAttrs()
	{
	}

	@Override
	protected void initAttrs(Attributes ats) {}// -------

	/* --------------------------------------------- */

	/**
	 * Parses a "*" sequence of Elements of this type starting from
	 * <tt>events</tt>.
	 */
	static Element_switchCase[] parseStar(SAXEventStream events,
			Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {
		ArrayList<Element_switchCase> result =
				new ArrayList<Element_switchCase>();
		// Zero matches yield an empty array, never null.
		while (lookahead(events, extensionTag, false))
			result.add(parse(events, extensionTag, listener));
		return result.toArray(new Element_switchCase[result.size()]);
	}// -------

	/**
	 * Parses a "+" sequence of Elements of this type starting from
	 * <tt>events</tt>.
	 */
	static Element_switchCase[] parsePlus(SAXEventStream events,
			Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {
		ArrayList<Element_switchCase> result =
				new ArrayList<Element_switchCase>();
		// At least one parse happens before lookahead is checked, so a missing first element makes
		// parse fail through matchStartElement.
		do
			result.add(parse(events, extensionTag, listener));
		while (lookahead(events, extensionTag, false));
		return result.toArray(new Element_switchCase[result.size()]);
	}// -------

	/**
	 * Parses a "?" Element of this type starting from <tt>events</tt>.
	 */
	static Element_switchCase parseOptional(SAXEventStream events,
			Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {
		if (lookahead(events, extensionTag, false)) {
			return parse(events, extensionTag, listener);
		} else {
			return null;
		}
	}// -------

	static boolean lookahead(SAXEventStream events, Extension extensionTag,
			boolean isPartial) {
		// Only the start tag name is tested; extensionTag and isPartial are not used.
		if (events.lookaheadStartElement(name))
			return true;
		return false;
	}// -------

	/**
	 * This factory method constructs an object for this Element from
	 * <tt>events</tt>.
	 */
	public static Element_switchCase parse(SAXEventStream events,
			Extension extensionTag,
			TypedNode.ParseListener<Element> listener)
			throws TdomXmlException, TdomContentException {
		/** Location of the element start */
		eu.lorbevio.tools.message.Location location_this_start = events.getLocation();
		/** Attributes of the element */
		final org.xml.sax.Attributes atts = matchStartElement(events, name);
		// The child is parsed between the start and end tags; a non-expr child left over makes
		// matchEndElement fail.
		Element_expr p_1_expr = Element_expr.parseOptional(
				events, extensionTag, listener);
		/** Location of the element end */
		eu.lorbevio.tools.message.Location location_this_end = events.getLocation();
		matchEndElement(events, name);
		// The anonymous subclass feeds the SAX attributes through the no-argument initAttrs that
		// the constructor calls.
		Element_switchCase result =
				new Element_switchCase(p_1_expr)
				{
				@Override
				protected void initAttrs() { this.initAttrs(atts); }
		};
		result.setLocation(location_this_start, location_this_end);
		// The listener is told only after the location has been set, and it is optional.
		if (listener != null) listener.element(result);
		return result;
	}// -------

	/* --------------------------------------------- */

	/**
	 * Parses a "*" sequence of Elements of this type starting from
	 * <tt>events</tt>.
	 */
	static Element_switchCase[] semiparseStar(LookaheadIterator<? extends Element> events)
			throws TdomContentException {
		ArrayList<Element_switchCase> result =
				new ArrayList<Element_switchCase>();
		while (lookahead(events, false))
			result.add(semiparse(events));
		return result.toArray(new Element_switchCase[result.size()]);
	}// -------

	/**
	 * Parses a "+" sequence of Elements of this type starting from
	 * <tt>events</tt>.
	 */
	static Element_switchCase[] semiparsePlus(LookaheadIterator<? extends Element> events)
			throws TdomContentException {
		ArrayList<Element_switchCase> result =
				new ArrayList<Element_switchCase>();
		do
			result.add(semiparse(events));
		while (lookahead(events, false));
		return result.toArray(new Element_switchCase[result.size()]);
	}// -------

	/**
	 * Parses a "?" Element of this type starting from <tt>events</tt>.
	 */
	@Opt
	static Element_switchCase semiparseOptional(LookaheadIterator<? extends Element> events)
			throws TdomContentException {
		// Returns null when the stream is empty or the next element has another tag index.
		if (lookahead(events, false))
			return semiparse(events);
		else
			return null;
	}// -------

	static boolean lookahead(LookaheadIterator<? extends Element> events, boolean isPartial) {
		// hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
		if (events.hasNext() && events.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		} else
			return false;
	}// -------

	/**
	 * This factory method constructs an object for this Element from
	 * <tt>events</tt>.
	 */
	static Element_switchCase semiparse(LookaheadIterator<? extends Element> events)
			throws TdomContentException {
		Element_switchCase result;
		Element next;
		if (!events.hasNext())
			throw new TdomContentEndException(null);
		next = events.lookahead(0);
		// The element is consumed only after its tag index matches, so on error the iterator is
		// left unchanged.
		if (next.getTagIndex() == TAG_INDEX)
			result = (Element_switchCase) events.next();
		else
			throw new TdomContentException(null, next.getName());
		return result;
	}// -------



	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}// -------

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}// -------

	/**
	 * Returns this unchanged because the element has no attributes to check.
	 */
	public final Element_switchCase checkRequiredAttrs() {
		return this;
	}// -------

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_switchCase.class);
	}// --------------------------

}
