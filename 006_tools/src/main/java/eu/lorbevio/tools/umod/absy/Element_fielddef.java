package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

//@formatter:off
/**
 * { @code <!ELEMENT fielddef (ident.lower, abstractfield?, type, initvalue?, pragmas?, doctext?)> }
 * <dl>
 * <dt>tag name: { @code fielddef }</dt>
 * <dt>tag index: {@link #TAG_INDEX}</dt>
 * <dt>namespace URI: { @code "" }</dt>
 * <dt>qualified name: { @code fielddef }</dt>
 * </dl>
 */
//@formatter:on
@Undocumented
public class Element_fielddef
	extends eu.lorbevio.tools.umod.absy.Element
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher> {
	/**
	 * Child slots in content-model order; ident_lower and type are required, and the other four
	 * stay null when the child is absent.
	 */
	Element_ident_lower elem_1_ident_lower;
	Element_abstractfield elem_1_abstractfield;
	Element_type elem_1_type;
	Element_initvalue elem_1_initvalue;
	Element_pragmas elem_1_pragmas;
	Element_doctext elem_1_doctext;

	/**
	 * Tag index compared by both lookahead methods and by semiparse to recognise a fielddef among
	 * sibling elements; it is also what getTagIndex returns.
	 */
	static final public String TAG_NAME = "fielddef";
	static final public int TAG_INDEX = 27;
	static final public String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	/**
	 * Qualified name passed to the superclass and used by the SAX path both to match the start and
	 * end tags and to detect a fielddef ahead.
	 */
	static final public NamespaceName name = new NamespaceName(TAG_NAME);

	/**
	 * Construct an instance of this element with specific sub-elements.
	 */
	public Element_fielddef(Element_ident_lower elem_1_ident_lower,
		Element_abstractfield elem_1_abstractfield,
		Element_type elem_1_type,
		Element_initvalue elem_1_initvalue,
		Element_pragmas elem_1_pragmas,
		Element_doctext elem_1_doctext) {
		// The superclass gets only the name; all children are then assigned through set, so the
		// required-child checks apply here as well.
		super(name);
		this.set(
			elem_1_ident_lower,
			elem_1_abstractfield,
			elem_1_type,
			elem_1_initvalue,
			elem_1_pragmas,
			elem_1_doctext);
	}

	/**
	 * Invoked from '{@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}'.
	 */
	private Element_fielddef(org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// The DTD splits the DOM children into a content mapping, and mapIndex walks its slots in
		// declaration order; reordering these six calls would pair children with the wrong slots.
		super(domElement);
		ContentMapping map = DTD.dtd.parseContent(domElement);
		int mapIndex = 0;

		this.elem_1_ident_lower = Element_ident_lower.parse(
			map.getElem(mapIndex++),
			extension,
			parseListener);
		// Optional slots go through parseOptional with the child's parse closure, so an absent
		// abstractfield leaves the field as whatever parseOptional returns for that slot.
		this.elem_1_abstractfield = TypedElement.parseOptional(
			Element_abstractfield.getParseClosure(),
			map.getElem(mapIndex++),
			extension,
			parseListener);
		this.elem_1_type = Element_type.parse(
			map.getElem(mapIndex++),
			extension,
			parseListener);
		this.elem_1_initvalue = TypedElement.parseOptional(
			Element_initvalue.getParseClosure(),
			map.getElem(mapIndex++),
			extension,
			parseListener);
		this.elem_1_pragmas = TypedElement.parseOptional(
			Element_pragmas.getParseClosure(),
			map.getElem(mapIndex++),
			extension,
			parseListener);
		this.elem_1_doctext = TypedElement.parseOptional(
			Element_doctext.getParseClosure(),
			map.getElem(mapIndex++),
			extension,
			parseListener);
	}

	/**
	 * Invoked from '{@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}'.
	 */
	Element_fielddef(ContentMapping domElement,
		Extension extension,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// extractElement turns the content mapping back into a DOM element so that the private DOM
		// constructor does all of the parsing.
		this(
			extractElement(domElement),
			extension,
			parseListener);
	}

	/**
	 * @see #semiparse(LookaheadIterator)
	 */
	@SafeVarargs
	private Element_fielddef(TypedAttribute.__PreAtts preAtts,
		Element... relementsSnapshot) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		super(name);
		LookaheadIterator<Element> elementsIt = new LookaheadIterator<Element>(
			relementsSnapshot);
		this.set(
			Element_ident_lower.semiparse(elementsIt),
			Element_abstractfield.semiparseOptional(elementsIt),
			Element_type.semiparse(elementsIt),
			Element_initvalue.semiparseOptional(elementsIt),
			Element_pragmas.semiparseOptional(elementsIt),
			Element_doctext.semiparseOptional(elementsIt));
		// Any element left after the six slots is outside the content model, so the first one left
		// over is reported by name.
		if (elementsIt.hasNext()) {
			Element extra = elementsIt.next();
			throw new TdomContentException(null, extra.getName());
		}
	}

	/**
	 * Attributes are applied only when some are supplied; with null, only the children are taken
	 * from the snapshot.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_fielddef(@Opt
	Attributes atts, Element... relementsSnapshot) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		this(TypedAttribute.__preAtts, relementsSnapshot);
		if (atts != null) {
			this.initAttrsSafe(null, null, atts);
		}
	}

	@SafeVarargs
	public Element_fielddef(Element... relementsSnapshot)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		this(TypedAttribute.__preAtts, relementsSnapshot);
	}

	/**
	 * Overwrites all six children at once; ident_lower and type are passed through checkStrict,
	 * while optional children are stored unchecked, including null.
	 */
	public void set(Element_ident_lower elem_1_ident_lower,
		Element_abstractfield elem_1_abstractfield,
		Element_type elem_1_type,
		Element_initvalue elem_1_initvalue,
		Element_pragmas elem_1_pragmas,
		Element_doctext elem_1_doctext) {
		this.elem_1_ident_lower = checkStrict(
			"elem_1_ident_lower",
			elem_1_ident_lower);
		this.elem_1_abstractfield = /* optional */elem_1_abstractfield;
		this.elem_1_type = checkStrict("elem_1_type", elem_1_type);
		this.elem_1_initvalue = /* optional */elem_1_initvalue;
		this.elem_1_pragmas = /* optional */elem_1_pragmas;
		this.elem_1_doctext = /* optional */elem_1_doctext;
	}

	/**
	 * The write order here must match the read order in decode exactly, because the stream carries
	 * no child names to realign on; optional children go through encodeOptional.
	 */
	@Override
	final public void encode(EncodingOutputStream encoder,
		Extension extension) throws IOException {
		this.elem_1_ident_lower.encode(false, encoder, extension);
		this.encodeOptional(
			false,
			this.elem_1_abstractfield,
			encoder,
			extension);
		this.elem_1_type.encode(false, encoder, extension);
		this.encodeOptional(
			false,
			this.elem_1_initvalue,
			encoder,
			extension);
		this.encodeOptional(false, this.elem_1_pragmas, encoder, extension);
		this.encodeOptional(false, this.elem_1_doctext, encoder, extension);
	}

	/**
	 * Reads the children in the same sequence encode writes them, using decode closures for the
	 * optional ones, then builds the element through the public constructor and therefore through
	 * set.
	 */
	static Element_fielddef decode(DecodingInputStream decoder,
		Extension _extension) throws TdomContentException, IOException {
		return new Element_fielddef(Element_ident_lower.decode(
			decoder,
			_extension),
			decodeOptional(
				Element_abstractfield.getDecodeClosure(),
				decoder,
				_extension),
			Element_type.decode(decoder, _extension),
			decodeOptional(
				Element_initvalue.getDecodeClosure(),
				decoder,
				_extension),
			decodeOptional(
				Element_pragmas.getDecodeClosure(),
				decoder,
				_extension),
			decodeOptional(
				Element_doctext.getDecodeClosure(),
				decoder,
				_extension));
	}

	/**
	 * Appends the present children in content order, leaving out null optionals, so a field with
	 * only ident_lower and type deposits two entries. That list is the shape the semiparsing
	 * constructor accepts.
	 */
	@Override
	public void __dumpElementSnapshot(
		List<TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> deposit) {
		deposit.add(this.elem_1_ident_lower);
		if (this.elem_1_abstractfield != null) {
			deposit.add(this.elem_1_abstractfield);
		}
		deposit.add(this.elem_1_type);
		if (this.elem_1_initvalue != null) {
			deposit.add(this.elem_1_initvalue);
		}
		if (this.elem_1_pragmas != null) {
			deposit.add(this.elem_1_pragmas);
		}
		if (this.elem_1_doctext != null) {
			deposit.add(this.elem_1_doctext);
		}
	}

	@Override
	final public int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_ident_lower getElem_1_ident_lower() {
		return this.elem_1_ident_lower;
	}

	/**
	 * Returns the child that was replaced, which lets a caller restore it.
	 */
	@Undocumented
	public Element_ident_lower setElem_1_ident_lower(Element_ident_lower newElem_1_ident_lower) {
		Element_ident_lower returnValue = getElem_1_ident_lower();
		this.elem_1_ident_lower = checkStrict(
			"newElem_1_ident_lower",
			newElem_1_ident_lower);
		return returnValue;
	}

	/**
	 * True only when an abstractfield child is present.
	 */
	@Undocumented
	public boolean hasElem_1_abstractfield() {
		return this.elem_1_abstractfield != null;
	}

	@Undocumented
	public @Opt Element_abstractfield getElem_1_abstractfield() {
		return this.elem_1_abstractfield;
	}

	/**
	 * Returns the previous abstractfield, or null if there was none.
	 */
	@Undocumented
	public Element_abstractfield setElem_1_abstractfield(@Opt Element_abstractfield newElem_1_abstractfield) {
		Element_abstractfield returnValue = getElem_1_abstractfield();
		this.elem_1_abstractfield = checkStrict(
			"newElem_1_abstractfield",
			newElem_1_abstractfield);
		return returnValue;
	}

	@Undocumented
	public Element_type getElem_1_type() {
		return this.elem_1_type;
	}

	@Undocumented
	public Element_type setElem_1_type(Element_type newElem_1_type) {
		Element_type returnValue = getElem_1_type();
		this.elem_1_type = checkStrict("newElem_1_type", newElem_1_type);
		return returnValue;
	}

	/**
	 * True only when an initvalue child is present.
	 */
	@Undocumented
	public boolean hasElem_1_initvalue() {
		return this.elem_1_initvalue != null;
	}

	@Undocumented
	public @Opt Element_initvalue getElem_1_initvalue() {
		return this.elem_1_initvalue;
	}

	@Undocumented
	public Element_initvalue setElem_1_initvalue(@Opt Element_initvalue newElem_1_initvalue) {
		Element_initvalue returnValue = getElem_1_initvalue();
		this.elem_1_initvalue = checkStrict(
			"newElem_1_initvalue",
			newElem_1_initvalue);
		return returnValue;
	}

	@Undocumented
	public boolean hasElem_1_pragmas() {
		return this.elem_1_pragmas != null;
	}

	@Undocumented
	public @Opt Element_pragmas getElem_1_pragmas() {
		return this.elem_1_pragmas;
	}

	@Undocumented
	public Element_pragmas setElem_1_pragmas(@Opt Element_pragmas newElem_1_pragmas) {
		Element_pragmas returnValue = getElem_1_pragmas();
		this.elem_1_pragmas = checkStrict(
			"newElem_1_pragmas",
			newElem_1_pragmas);
		return returnValue;
	}

	/**
	 * True only when a doctext child is present.
	 */
	@Undocumented
	public boolean hasElem_1_doctext() {
		return this.elem_1_doctext != null;
	}

	@Undocumented
	public @Opt Element_doctext getElem_1_doctext() {
		return this.elem_1_doctext;
	}

	@Undocumented
	public Element_doctext setElem_1_doctext(@Opt Element_doctext newElem_1_doctext) {
		Element_doctext returnValue = getElem_1_doctext();
		this.elem_1_doctext = checkStrict(
			"newElem_1_doctext",
			newElem_1_doctext);
		return returnValue;
	}

	/* ====================== Parsing ====================== */

	static Element_fielddef parse(org.w3c.dom.Element domElement,
		Extension extension,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_fielddef(
			domElement,
			extension,
			parseListener);
	}

	static Element_fielddef parse(ContentMapping domElement,
		Extension extension,
		TypedNode.ParseListener<Element> parseListener)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		return new Element_fielddef(
			domElement,
			extension,
			parseListener);
	}

	/**
	 * Cached closure, built on the first call to getParseClosure and reused after that.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_fielddef, Element, Extension, TDOMException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_fielddef, Element, Extension, TDOMException> getParseClosure() {
		if (parseClosure == null) {
			// Both overloads forward to the matching static parse, one for a DOM content mapping
			// and one for a SAX event stream.
			parseClosure = new TypedContent.ParsingConstructor<Element_fielddef, Element, Extension, TDOMException>() {
				@Override
				public Element_fielddef newInstance(ContentMapping element,
					Extension param,
					TypedNode.ParseListener<Element> parseListener)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_fielddef.parse(element, param, parseListener);
				}

				@Override
				public Element_fielddef newInstance(SAXEventStream element,
					Extension param,
					TypedNode.ParseListener<Element> parseListener)
					throws eu.lorbevio.tools.tdom.runtime.TDOMException {
					return Element_fielddef.parse(element, param, parseListener);
				}
			};
		}
		return parseClosure;
	}

	/* ====================== Decoding ====================== */

	private static TypedContent.DecodingConstructor<? extends Element_fielddef, Extension, TdomContentException> decodeClosure = null;

	/**
	 * Decode counterpart of getParseClosure: it is created once on first request and forwards to
	 * decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_fielddef, Extension, TdomContentException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_fielddef, Extension, TdomContentException>() {
				@Override
				public Element_fielddef newInstance(DecodingInputStream decoder,
					Extension extension)
					throws TdomContentException,
						IOException {
					return Element_fielddef.decode(decoder, extension);
				}
			};
		}
		return decodeClosure;
	}

	/*
	 * =======================================================================
	 * Parsing directly from SAX stream.
	 * 
	 * The following methods parse this element in one go, directly from the
	 * SAX parsing stream.
	 * =======================================================================
	 */

	/**
	 * Parse the element (zero or more instances) beginning at the current SAX
	 * parsing event.
	 */
	static Element_fielddef[] parseStar(SAXEventStream parser, Extension extension,
		TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Parses fielddefs for as long as the next start tag is fielddef. When none follows, the
		// result is an empty array and the stream is not advanced.
		ArrayList<Element_fielddef> list = new ArrayList<Element_fielddef>();
		while (lookahead(parser, extension, false)) {
			Element_fielddef representative = Element_fielddef.parse(parser, extension, parseListener);
			list.add(representative);
		}
		return list.toArray(new Element_fielddef[list.size()]);
	}

	/**
	 * Parse the element (one or more instances) beginning at the current SAX
	 * parsing event.
	 */
	static Element_fielddef[] parsePlus(SAXEventStream parser, Extension extension,
		TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		ArrayList<Element_fielddef> list = new ArrayList<Element_fielddef>();
		// The first parse runs before any lookahead, so at least one fielddef must be present;
		// later ones are taken only while lookahead finds another fielddef start tag.
		do {
			Element_fielddef representative = Element_fielddef.parse(parser, extension, parseListener);
			list.add(representative);
		} while (lookahead(parser, extension, false));
		return list.toArray(new Element_fielddef[list.size()]);
	}

	/**
	 * If beginning at the current SAX parsing event, then parse the element
	 * and return a representative instance, otherwise return null.
	 */
	static Element_fielddef parseOptional(SAXEventStream parser, Extension extension,
		TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Returns null without touching the stream when the next event is not a fielddef start
		// tag.
		if (lookahead(parser, extension, false)) {
			Element_fielddef representative = Element_fielddef.parse(parser, extension, parseListener);
			return representative;
		}
		else
			return null;
	}

	/**
	 * The decision uses only the element name; extension and acceptNoEndTag do not affect the
	 * result.
	 */
	static boolean lookahead(SAXEventStream parser, Extension extension,
		boolean acceptNoEndTag) {
		if (parser.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * Precondition: current SAX parsing event is a {@code STARTTAG} with the
	 * name of this element.
	 * Postcondition: the current SAX parsing event is positioned immediately
	 * after the corresponding {@code ENDTAG}.
	 */
	public static Element_fielddef parse(SAXEventStream parser,
		Extension extension,
		TypedNode.ParseListener<Element> parseListener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// The start location is read before the start tag is matched, so it points at the tag
		// itself. Text found right after the tag is kept as preceding ethereals.
		Location startLocation = parser.getLocation();
		matchStartElement(parser, name);
		List<org.w3c.dom.Text> precedingEthereals = extractEthereals(parser);

		// Children are read strictly in content-model order. Required ones use parse, and optional
		// ones use parseOptional, which returns null when its tag is not next.
		Element_ident_lower content_1_ident_lower = Element_ident_lower.parse(
			parser,
			extension,
			parseListener);

		Element_abstractfield content_1_abstractfield = Element_abstractfield.parseOptional(
			parser,
			extension,
			parseListener);

		Element_type content_1_type = Element_type.parse(
			parser,
			extension,
			parseListener);

		Element_initvalue content_1_initvalue = Element_initvalue.parseOptional(
			parser,
			extension,
			parseListener);

		Element_pragmas content_1_pragmas = Element_pragmas.parseOptional(
			parser,
			extension,
			parseListener);

		Element_doctext content_1_doctext = Element_doctext.parseOptional(
			parser,
			extension,
			parseListener);

		// The end location is read before the end tag is consumed, so it marks where the end tag
		// begins.
		Location endLocation = parser.getLocation();
		matchEndElement(parser, name);
		// Building the element through the public constructor runs the checks in set on the
		// required children.
		Element_fielddef returnValue = new Element_fielddef(
			content_1_ident_lower,
			content_1_abstractfield,
			content_1_type,
			content_1_initvalue,
			content_1_pragmas,
			content_1_doctext);
		returnValue.setLocation(startLocation, endLocation);

		if (!precedingEthereals.isEmpty()) {
			returnValue.getPrecedingEthereals().addAll(precedingEthereals);
		}
		// Text after the end tag belongs to this element's trailing ethereals, which leaves the
		// stream at the next sibling or at the parent's end tag.
		List<org.w3c.dom.Text> trailingEthereals = extractEthereals(parser);
		if (!trailingEthereals.isEmpty()) {
			returnValue.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}

		// The listener is called only after the element is complete, with locations and ethereals
		// attached. Because each child's parse received the listener first, children are reported
		// before their parent.
		if (parseListener != null) {
			parseListener.element(returnValue);
		}
		return returnValue;
	}

	/**
	 * @see #semiparse(LookaheadIterator)
	 */
	static Element_fielddef[] semiparseStar(LookaheadIterator<? extends Element> elementsIt)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Same pattern as parseStar, but over already-built elements: it collects consecutive
		// fielddefs and stops at the first element of another kind.
		ArrayList<Element_fielddef> list = new ArrayList<Element_fielddef>();
		while (lookahead(elementsIt, false)) {
			Element_fielddef representative = Element_fielddef.semiparse(elementsIt);
			list.add(representative);
		}
		return list.toArray(new Element_fielddef[list.size()]);
	}

	/**
	 * @see #semiparse(LookaheadIterator)
	 */
	static Element_fielddef[] semiparsePlus(LookaheadIterator<? extends Element> elementsIt)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// The first element is taken without a lookahead, so a leading element that is not a
		// fielddef makes semiparse throw.
		ArrayList<Element_fielddef> list = new ArrayList<Element_fielddef>();
		do {
			Element_fielddef representative = Element_fielddef.semiparse(elementsIt);
			list.add(representative);
		} while (lookahead(elementsIt, false));
		return list.toArray(new Element_fielddef[list.size()]);
	}

	/**
	 * @see #semiparse(LookaheadIterator)
	 */
	static @Opt Element_fielddef semiparseOptional(LookaheadIterator<? extends Element> elementsIt)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// Returns null and leaves the iterator where it was when the next element is not a
		// fielddef or the iterator is empty.
		if (lookahead(elementsIt, false)) {
			Element_fielddef representative = Element_fielddef.semiparse(elementsIt);
			return representative;
		}
		else
			return null;
	}

	/**
	 * Only peeks: it returns false on an empty iterator and true only if the next element's tag
	 * index matches, consuming nothing.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> elementsIt,
		boolean acceptNoEndTag) {
		if (!elementsIt.hasNext())
			return false;
		Element next = elementsIt.lookahead(0);
		if (next.getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}

	/**
	 * Semi-parsing.
	 * 
	 * @param elementsIt
	 *            - iterator over all children elements of the supercontent.
	 *            Position is at entry the start element of this one, at exit
	 *            just behind this one.
	 */
	static Element_fielddef semiparse(LookaheadIterator<? extends Element> elementsIt)
		throws eu.lorbevio.tools.tdom.runtime.TDOMException {
		// An exhausted iterator means a required fielddef is missing, which is reported as a
		// content-end error.
		if (!elementsIt.hasNext())
			throw new TdomContentEndException(null);
		Element next = elementsIt.lookahead(0);
		// The cast rests on the tag-index match. On a mismatch the element is left unconsumed and
		// its name is reported.
		if (next.getTagIndex() == TAG_INDEX)
			return (Element_fielddef) elementsIt.next();
		else
			throw new TdomContentException(null, next.getName());
	}

	/**
	 * Double dispatch: the visitor's visit overload for this type is chosen at compile time.
	 */
	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Double dispatch to the matcher's action overload for fielddef.
	 */
	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * The content model shown declares no attributes, so there is nothing to check and the element
	 * itself is returned.
	 */
	final public Element_fielddef checkRequiredAttrs() {
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// A new ElementInfo pairing the element name with this class is built on every call.
		return new TypedDTD.ElementInfo(name, Element_fielddef.class);
	}
}
