/*
 * Element_breakStmt is a typed tree node for a "breakStmt" element that holds at most one optional
 * Element_id child in elem_1_id. It can be built from Java objects, from a DOM element through a
 * DTD content mapping, from a SAX event stream, or from a binary decoding stream, and every path
 * fills that single field. Generic TypedContent and TypedElement helpers reach the parse and
 * decode paths through lazily created static closures. Lookahead on a SAX stream matches the start
 * tag name, while lookahead and semiparse on a LookaheadIterator compare tag index 75.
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
public class Element_breakStmt extends Element_stmt
		implements Visitable<Visitor>,
		Matchable<BaseMatcher> {

	// ------------------- Element constants -------------------

	public static final int TAG_INDEX = 75;

	public static final String TAG_NAME = "breakStmt";

	public static final String namespaceURI = "";

	static final String prefix = ""; // default prefix
	static final String localName = "";

	/**
	 * SAX parsing matches start and end tags against this qualified name, and getInterfaceInfo
	 * registers it with the class.
	 */
	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// ------------------- Java members -------------------

	Element_id /* 1 */elem_1_id;

	// ------------------- Ctor with Java elements -------------------

	public Element_breakStmt(Element_id elem_1_id) {
		// The base node gets its tag name first; set then stores the child, which may be null
		// because the id is optional.
		super(name);
		set(elem_1_id);
	}

	// ------------------- Parsing ctor with XML element -------------------

	private Element_breakStmt(org.w3c.dom.Element elem,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		super(elem);
		// The DOM children are mapped through the DTD first, and parseOptional takes an Element_id
		// from that mapping if one is there, leaving the field null otherwise.
		ContentMapping cm = DTD.dtd.parseContent(elem);
		elem_1_id = TypedElement.parseOptional(Element_id.getParseClosure(), 
		cm, ext, parseListener);
	}

	@SuppressWarnings("unused")
	Element_breakStmt(ContentMapping cm,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		// Used by parse(ContentMapping, ...) and so by the parse closure; the element is pulled
		// out of the mapping and handed to the DOM constructor.
		this(extractElement(cm), ext,
		parseListener);
	}

	// ------------------- Private Semiparse-ctor -------------------

	@SafeVarargs
	private Element_breakStmt(TypedAttribute.__PreAtts sa,
	Element... members) 
	throws TdomContentException {
		super(name);
		// The members are wrapped in a lookahead iterator so that semiparseOptional consumes the
		// first member only when its tag index is Element_id's, and yields null otherwise.
		LookaheadIterator<Element> it = 
		new LookaheadIterator<Element>(members);
		set(Element_id.semiparseOptional(it));
		// Anything left over does not fit the content model: members (id, id) store the first and
		// throw on the second, and a single non-id member leaves the field null and throws, naming
		// it.
		if (it.hasNext())
			throw new TdomContentException(null, 
			it.next().getName());
	}

	// ------------------- Semiparse ctor, for Sax-attributes --------------

	/**
	 * Create a new instance from a sequence of Java objects. Typed attributes
	 * must be passed through the given {@link org.xml.sax.Attributes}.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_breakStmt(Attributes attsbts,
	Element... members) 
	throws TdomContentException {
		// Attributes are applied only after the content has been semiparsed; a null Attributes
		// skips this step.
		this(TypedAttribute.__preAtts, members);
		if (attsbts != null)
			initAttrsSafe(null, null, attsbts);
	}

	// ------------------- Semiparse ctor, without Sax-Attributes ----------

	/**
	 * Create a new instance from a sequence of Java objects.
	 */
	@SafeVarargs
	public Element_breakStmt(Element... members) 
	throws TdomContentException {
		this(TypedAttribute.__preAtts, members);
	}

	// ------------------- Content setter -------------------

	public void set(Element_id elem_1_id) {
		// The value is stored as given, null included, with no check; setElem_1_id is the checked
		// route.
		this.elem_1_id = elem_1_id;
	}

	// ------------------- Encoding -------------------

	@Override
	public final void encode(EncodingOutputStream eos, Extension ext) throws IOException {
		// The optional child is written with encodeOptional and read back in decode with
		// decodeOptional, so both sides must stay in step if content is added.
		encodeOptional(false, elem_1_id, eos, ext);
	}

	// ------------------- Decoding -------------------

	static Element_breakStmt decode(DecodingInputStream dis,
	Extension ext) throws IOException, TdomContentException {
		// The decoded child goes through the Java-elements constructor, so a decoded node is built
		// the same way as one made in code.
		return new Element_breakStmt((Element_id) 
		decodeOptional(Element_id.getDecodeClosure(), dis, ext));
	}

	// ------------------- Semantics -------------------

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> 
	__buffer) {
		// Only a present child is listed, so a break without an id adds nothing to the snapshot.
		if (elem_1_id != null)
			__buffer.add(elem_1_id);
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	// ------------------- 1 elem_1_id -------------------
	@Undocumented
	public boolean hasElem_1_id() {
		// True only when the optional id child is present.
		return (elem_1_id != null);
	}

	@Opt
	@Undocumented
	public Element_id /* 1 */getElem_1_id() {
		return elem_1_id;
	}

	@Undocumented
	public Element_id /* 1 */setElem_1_id(Element_id /* 1 */ newElem_1_id) {
		Element_id /* 1 */old = getElem_1_id();
		// The previous value is read before the field is replaced so it can be returned; the new
		// value passes through checkStrict, which is given the parameter name.
		this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
		return old;
	}

	// ==================== PARSING METHODS ====================

	static Element_breakStmt parse(org.w3c.dom.Element elem,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		return new Element_breakStmt(elem, ext, parseListener);
	}

	@SuppressWarnings("unused")
	static Element_breakStmt parse(ContentMapping cm,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		return new Element_breakStmt(cm, ext, parseListener);
	}
	
	static private TypedContent.ParsingConstructor<? extends Element_breakStmt,
				Element, Extension, RuntimeException> parseClosure;
	
	static TypedContent.ParsingConstructor<? extends Element_breakStmt, Element, Extension, RuntimeException> getParseClosure() {
		// Created on the first call and cached in the static field; both newInstance variants
		// forward to the static parse overloads.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_breakStmt, Element, Extension, RuntimeException>() {
				@Override
				public Element_breakStmt newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener)
										throws TdomContentException {
					return Element_breakStmt.parse(cm, ext, parseListener);
				}

				@Override
				public Element_breakStmt newInstance(SAXEventStream oes, Extension ext, TypedNode.ParseListener<Element> parseListener)
										throws TdomXmlException, TdomContentException {
					return Element_breakStmt.parse(oes, ext, parseListener);
				}
			};
		}
		return parseClosure;
	}
	
	static private TypedContent.DecodingConstructor<? extends Element_breakStmt, Extension, RuntimeException> decodeClosure;
	
	static TypedContent.DecodingConstructor<? extends Element_breakStmt, Extension, RuntimeException> getDecodeClosure() {
		// Created on the first call and cached, forwarding to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_breakStmt, Extension, RuntimeException>() {
				@Override
				public Element_breakStmt newInstance(DecodingInputStream dis, Extension ext)
										throws IOException, TdomContentException {
					return Element_breakStmt.decode(dis, ext);
				}
			};
		}
		return decodeClosure;
	}

	// ------------------- star, plus, and optional element -------------

	static Element_breakStmt[] parseStar(
	SAXEventStream oes, Extension ext,
	TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_breakStmt> list = new ArrayList
		<Element_breakStmt>();
		// Loops while the next SAX start tag is breakStmt, so the result may be an empty array.
		while (lookahead(oes, ext, false))
			list.add(parse(oes, ext, parseListener));
		return list.toArray(new Element_breakStmt[list.size()]);
	}

	static Element_breakStmt[] parsePlus(
	SAXEventStream oes, Extension ext,
	TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_breakStmt> list = new ArrayList
		<Element_breakStmt>();
		// The first element is parsed without a lookahead check, so the caller must know one comes
		// next; the result holds at least one.
		do {
			list.add(parse(oes, ext, parseListener));
		} while (lookahead(oes, ext, false));
		return list.toArray(new Element_breakStmt[list.size()]);
	}

	/**
	 * Starts the parsing of an element of type Element_breakStmt if existing.
	 * If what comes next in the sax stream is an element of type
	 * Element_breakStmt, returns a parsed Element_breakStmt object, otherwise
	 * returns null.
	 * 
	 * @return Element_breakStmt or null, depending on what comes next in the
	 *         sax stream.
	 */
	static Element_breakStmt parseOptional(SAXEventStream oes,
	Extension ext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		if (lookahead(oes, ext, false))
			return parse(oes, ext, parseListener);
		else
			return null;
	}

	/**
	 * Checks whether the next element is of type Element_breakStmt, without
	 * consuming anything from the SAX stream.
	 * 
	 * @return true if what comes next in the sax stream is an element of type
	 *         Element_breakStmt. false, otherwise.
	 */
	static boolean lookahead(SAXEventStream oes, Extension ext,
	boolean x) {
		// The ext and x parameters play no part; only the name of the next start element decides.
		if (oes.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * Given (the handle of) a XML stream, whatever this returns is the
	 * resulting object of the parsing. It is the responsibility of the caller,
	 * to be sure that this is the expected tag/content type which comes next
	 * on the stream.
	 * 
	 * @return the parsed object, which is also passed to the parse listener,
	 *         if one is given.
	 */
	public static Element_breakStmt parse(SAXEventStream oes, Extension ext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		Location start = oes.getLocation();
		// The start location is taken before the start tag is consumed and the end location before
		// the end tag, so the pair spans the whole element.
		matchStartElement(oes, name);
		// Ethereals found right after the start tag become the node's preceding ethereals, and
		// those after the end tag become trailing ones.
		List preEthereals = extractEthereals(oes);
		Element_id/* 1 */ last_elem_1_id = 
		Element_id.parseOptional(oes, ext, parseListener);
		Location end = oes.getLocation();
		matchEndElement(oes, name);
		Element_breakStmt elem = new Element_breakStmt(last_elem_1_id);
		elem.setLocation(start, end);
		if (!preEthereals.isEmpty())
			elem.getPrecedingEthereals().addAll(preEthereals);
		List postEthereals = extractEthereals(oes);
		if (!postEthereals.isEmpty())
			elem.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
		// The listener is called only once the node is complete, with location and ethereals set.
		if (parseListener != null)
			parseListener.element(elem);
		return elem;
	}

	// --------------- semiparsing star, plus, and optional: -----------------

	static Element_breakStmt[] semiparseStar(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		ArrayList<Element_breakStmt> list = new ArrayList
		<Element_breakStmt>();
		// Nothing is consumed when the next candidate's tag index differs, so the loop stops
		// cleanly, possibly with an empty array.
		while (lookahead(cands, false)) {
			list.add(semiparse(cands));
		}
		return list.toArray(
		new Element_breakStmt[list.size()]);
	}

	static Element_breakStmt[] semiparsePlus(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		ArrayList<Element_breakStmt> list = new ArrayList
		<Element_breakStmt>();
		// The first candidate is taken unconditionally: semiparse throws TdomContentEndException
		// on an empty iterator and TdomContentException naming the element when the tag differs.
		do {
			list.add(semiparse(cands));
		} while (lookahead(cands, false));
		return list.toArray(
		new Element_breakStmt[list.size()]);
	}

	@Opt
	static Element_breakStmt semiparseOptional(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		if (lookahead(cands, false)) {
			return semiparse(cands);
		}
		else {
			return null;
		}
	}

	static boolean lookahead(
	LookaheadIterator<? extends Element> cands, boolean x) {
		// The x parameter is not used; an empty iterator gives false.
		if (cands.hasNext() && (cands.lookahead(0).getTagIndex() == TAG_INDEX))
			return true;
		else
			return false;
	}

	static Element_breakStmt semiparse(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		if (!cands.hasNext())
			throw new TdomContentEndException(null);
		// The candidate is peeked first so it is consumed only when its tag index is 75, and the
		// cast relies on that index.
		Element c = cands.lookahead(0);
		if (c.getTagIndex() == TAG_INDEX)
			return (Element_breakStmt) cands.next();
		else
			throw new TdomContentException(null, c.getName());
	}

	// ------------------- Visitors and Matchers -------------------

	@Override
	public void host(Visitor host) {
		// Double dispatch: the visitor picks its overload for this node type.
		host.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	// ------------------- Finishing other stuff -------------------

	public final Element_breakStmt checkRequiredAttrs() {
		// Element_breakStmt has no attributes to check, so the node is returned as is for
		// chaining.
		return this;
	}
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Pairs the tag name with this class for the DTD's element table.
		return new TypedDTD.ElementInfo(name, Element_breakStmt.class);
	}
}
