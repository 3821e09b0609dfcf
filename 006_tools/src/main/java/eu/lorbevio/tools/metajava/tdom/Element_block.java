/*
 * Models a node holding an ordered sequence of statement elements and moves it between four forms.
 * These are DOM elements read through the DTD's content mapping, a SAX event stream, a flat list
 * of already-built elements (semiparsing), and a binary stream written by encode and read by
 * decode. The SAX route matches the start tag by name. The semiparsing route matches by TAG_INDEX
 * through a LookaheadIterator that advances only on a match. Cached closures let generic parsing
 * and decoding code reach these routes, and host and identify hand the node to visitors and
 * matchers by double dispatch.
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

@Undocumented
public class Element_block extends Element_methodBody implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * The lookahead and semiparse methods below compare against this value before casting to
	 * Element_block.
	 */
	public static final int TAG_INDEX = 71;

	/**
	 * Children in document order. set and setElems_1_stmt store a clone of the caller's array, but
	 * getElems_1_stmt returns this array itself, so writes into the returned array change the
	 * block.
	 */
	Element_stmt[] elems_1_stmt;

	public final static String TAG_NAME = "block";

	public final static String namespaceURI = "";

	final static String prefix = "";

	final static String localName = "";

	public final static NamespaceName name = new NamespaceName("block");

	/**
	 * Takes the statements in order, and a call with no arguments gives a block with no
	 * statements. set stores a clone, so later changes to the caller's array have no effect here.
	 */
	public Element_block(Element_stmt... elems_1_stmt_) {
		super(name);
		set(elems_1_stmt_);
	}

	/**
	 * Builds from a DOM element: the DTD splits its content into a mapping, from which parseStar
	 * takes the statement children, passing the listener on to each.
	 */
	private Element_block(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		super(e);
		ContentMapping cm = DTD.dtd.parseContent(e);
		elems_1_stmt = TypedElement.parseStar(Element_stmt.getParseClosure(), cm, ext, parseListener, Element_stmt.class);
	}

	/**
	 * Gets the DOM element out of the mapping with extractElement and continues as the DOM
	 * constructor.
	 */
	Element_block(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		this(extractElement(cm), ext, parseListener);
	}

	/**
	 * Shared by the no-argument constructor; set stores a clone of it, so no block ever holds this
	 * shared array itself.
	 */
	private static final Element_stmt[] ZERO_CONSTRUCTOR_ARG = new Element_stmt[0];

	/**
	 * Creates a block without statements.
	 */
	public Element_block() {
		this(ZERO_CONSTRUCTOR_ARG);
	}

	@SafeVarargs
	private Element_block(TypedAttribute.__PreAtts pre, Element... elems) throws TdomContentException {
		super(name);
		// semiparseStar takes the leading statement elements, and any element still left does not
		// fit a block's content. For example, two statements followed by some other element put
		// both statements into the block, then throw with that element's name.
		final LookaheadIterator<? extends Element> it = new LookaheadIterator<Element>(elems);
		Element_stmt[] elemArray_1_stmt = Element_stmt.semiparseStar(it);
		set(elemArray_1_stmt);
		if (it.hasNext()) {
			throw new TdomContentException(null, it.next().getName());
		}
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_block(Attributes attrs, Element... elems) throws TdomContentException {
		this(TypedAttribute.__preAtts, elems);
		if (null != attrs) {
			initAttrsSafe(null, null, attrs);
		}
	}

	@SafeVarargs
	public Element_block(Element... elems) throws TdomContentException {
		this(TypedAttribute.__preAtts, elems);
	}

	/**
	 * A null array fails at clone with NullPointerException; otherwise the clone goes through
	 * checkStar, whose result becomes the field.
	 */
	public void set(Element_stmt... elems_1_stmt_) {
		this.elems_1_stmt = checkStar("elems_1_stmt", elems_1_stmt_.clone());
	}

	@Override
	public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
		// The star written here is read back by decodeStar in decode, so both sides must keep the
		// same form.
		encodeStar(false, this.elems_1_stmt, out, ext);
	}

	static Element_block decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
		// Builds through the varargs constructor, so the decoded array is cloned and checked once
		// more by set.
		return new Element_block((Element_stmt[]) decodeStar(Element_stmt.getDecodeClosure(), in, ext, Element_stmt.class));
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
		for (Element_stmt child : this.elems_1_stmt) {
			out.add(child);
		}
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_stmt[] getElems_1_stmt() {
		return this.elems_1_stmt;
	}

	@Undocumented
	public Element_stmt getElem_1_stmt(final int index) {
		return elems_1_stmt[index];
	}

	public int countElems_1_stmt() {
		return elems_1_stmt.length;
	}

	@Undocumented
	public void visitElems_1_stmt(Visitor visitor) {
		for (int i = 0; i < elems_1_stmt.length; ++i) {
			visitor.visit(elems_1_stmt[i]);
		}
	}

	@Undocumented
	public Element_stmt setElem_1_stmt(final int index, Element_stmt elem) {
		// Reading the old element first makes a bad index fail before anything is written; if
		// checkStrict throws, the slot keeps its old element.
		Element_stmt oldElem = getElem_1_stmt(index);
		this.elems_1_stmt[index] = checkStrict("newElem_1_stmt", elem);
		return oldElem;
	}

	@Undocumented
	public Element_stmt[] setElems_1_stmt(Element_stmt... elems_1_stmt_) {
		// Returns the previous array itself, which this block no longer uses.
		Element_stmt[] old = this.elems_1_stmt;
		this.elems_1_stmt = checkStar("newElems_1_stmt", elems_1_stmt_.clone());
		return old;
	}

	static Element_block parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_block(e, ext, parseListener);

	}

	static Element_block parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
		return new Element_block(cm, ext, parseListener);

	}

	/**
	 * Created on first request by getParseClosure and reused after that; decodeClosure is kept the
	 * same way.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, RuntimeException> parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, RuntimeException> getParseClosure() {
		if (null == parseClosure)
			parseClosure = new TypedContent.ParsingConstructor<Element_block, Element, Extension, RuntimeException>() {
				@Override
				public Element_block newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
					return parse(cm, ext, parseListener);
				}

				@Override
				public Element_block newInstance(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
					return parse(ses, ext, parseListener);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_block, Extension, RuntimeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_block, Extension, RuntimeException> getDecodeClosure() {
		if (null == decodeClosure)
			decodeClosure = new TypedContent.DecodingConstructor<Element_block, Extension, RuntimeException>() {
				@Override
				public Element_block newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
					return decode(in, ext);
				}
			};
		return decodeClosure;
	}

	/**
	 * Collects consecutive block elements until the next event is not a block start, and returns
	 * an empty array when the first one is not.
	 */
	static Element_block[] parseStar(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		List<Element_block> list = new ArrayList<Element_block>();
		while (Element_block.lookahead(ses, ext, false)) {
			list.add(Element_block.parse(ses, ext, parseListener));
		}
		Element_block[] array = list.toArray(new Element_block[list.size()]);
		return array;
	}

	static Element_block[] parsePlus(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		List<Element_block> list = new ArrayList<Element_block>();
		// The first block is parsed without lookahead, so if no block start comes next, the
		// failure comes from parse itself.
		do {
			list.add(Element_block.parse(ses, ext, parseListener));
		} while (Element_block.lookahead(ses, ext, false));
		Element_block[] array = list.toArray(new Element_block[list.size()]);
		return array;
	}

	static Element_block parseOptional(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException {
		Element_block elem;
		if (Element_block.lookahead(ses, ext, false)) {
			elem = Element_block.parse(ses, ext, parseListener);
		} else {
			elem = null;
		}
		return elem;
	}

	/**
	 * Only the start tag's name is checked; ext and allowBogus do not change the answer.
	 */
	static boolean lookahead(SAXEventStream ses, Extension ext, boolean allowBogus) {
		if (ses.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_block parse(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the recorded span covers both tags.
		Location start = ses.getLocation();
		matchStartElement(ses, name);
		// Ethereals right after the start tag become this block's preceding ethereals; those after
		// the end tag become its trailing ones.
		List preceding_ethereals = extractEthereals(ses);
		// Children are parsed with the same listener, so each statement is reported before this
		// block is.
		Element_stmt[] childElems_1_stmt = Element_stmt.parseStar(ses, ext, parseListener);
		Location end = ses.getLocation();
		matchEndElement(ses, name);
		Element_block parsedObject = new Element_block(childElems_1_stmt);
		parsedObject.setLocation(start, end);
		if (!preceding_ethereals.isEmpty()) {
			parsedObject.getPrecedingEthereals().addAll(preceding_ethereals);
		}
		List trailing_ethereals = extractEthereals(ses);
		if (!trailing_ethereals.isEmpty()) {
			parsedObject.getEtherealContainer().getTrailingEthereals().addAll(trailing_ethereals);
		}
		// The listener hears of the block only after its location and ethereals are set.
		if (null != parseListener)
			parseListener.element(parsedObject);
		return parsedObject;
	}

	static Element_block[] semiparseStar(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		List<Element_block> list = new ArrayList<Element_block>();
		// Stops at the first element whose tag index differs and leaves it in the iterator for the
		// caller.
		while (Element_block.lookahead(it, false)) {
			list.add(Element_block.semiparse(it));
		}
		Element_block[] array = list.toArray(new Element_block[list.size()]);
		return array;
	}

	static Element_block[] semiparsePlus(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		List<Element_block> list = new ArrayList<Element_block>();
		do {
			list.add(Element_block.semiparse(it));
		} while (Element_block.lookahead(it, false));
		Element_block[] array = list.toArray(new Element_block[list.size()]);
		return array;
	}

	@Opt
	static Element_block semiparseOptional(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		Element_block elem;
		if (Element_block.lookahead(it, false)) {
			elem = Element_block.semiparse(it);
		} else {
			elem = null;
		}
		return elem;
	}

	/**
	 * Peeks without consuming, and answers false once the iterator is exhausted.
	 */
	static boolean lookahead(final LookaheadIterator<? extends Element> it, boolean allowBogus) {
		if (it.hasNext()) {
			if (it.lookahead(0).getTagIndex() == TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	static Element_block semiparse(final LookaheadIterator<? extends Element> it) throws TdomContentException {
		// An exhausted iterator ends with TdomContentEndException. A wrong element ends with
		// TdomContentException naming it, and that element stays unconsumed.
		if (!it.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element e = it.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			return (Element_block) it.next();
		} else {
			throw new TdomContentException(null, e.getName());
		}
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);

	}

	public final Element_block checkRequiredAttrs() {
		return this;
	}

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_block.class);
	}

}
