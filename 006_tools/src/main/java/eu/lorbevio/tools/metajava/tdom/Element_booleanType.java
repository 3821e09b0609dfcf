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
 * Typed node for an empty element named "booleanType"; it has no attributes and no content, so
 * every instance is equivalent apart from its location and ethereals.
 */
@Undocumented
public class Element_booleanType extends Element_builtinType
		implements Visitable<Visitor>,
		Matchable<BaseMatcher> {

	// ------------------- Element constants -------------------

	public static final int TAG_INDEX = 38;

	public static final String TAG_NAME = "booleanType";

	public static final String namespaceURI = "";

	static final String prefix = ""; // default prefix
	static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	// ------------------- Ctor with Java elements -------------------

	public Element_booleanType() {
		// The no-content constructor builds the node purely from the constant tag name, with
		// nothing further to fill in.
		super(name);
		set();
	}

	// ------------------- Parsing ctor with XML element -------------------

	private Element_booleanType(org.w3c.dom.Element elem,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		// Only the DOM element is handed to the superclass; no child content is read, because this
		// element carries none.
		super(elem);
	}

	@SuppressWarnings("unused")
	Element_booleanType(ContentMapping cm,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		this(extractElement(cm), ext,
		parseListener);
	}

	// ------------------- Private Semiparse-ctor -------------------

	@SafeVarargs
	private Element_booleanType(TypedAttribute.__PreAtts sa,
	TypedSubstantial<Extension>... members) 
	throws TdomContentException {
		super(name);
		// Rejects any member passed in, since the element must be empty; the empty set()
		// afterwards only keeps the same shape as elements that do have content.
		semiparseEmpty(members);
		set();
	}

	// ------------------- Semiparse ctor, for Sax-attributes --------------

	/**
	 * Create a new instance from a sequence of Java objects. Typed attributes
	 * must be passed through the given {@link org.xml.sax.Attributes}.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_booleanType(Attributes attsbts,
	TypedSubstantial<Extension>... members) 
	throws TdomContentException {
		// Content is checked first and attributes applied afterwards, so a bad member fails before
		// any attribute is set.
		this(TypedAttribute.__preAtts, members);
		if (attsbts != null)
			initAttrsSafe(null, null, attsbts);
	}

	// ------------------- Semiparse ctor, without Sax-Attributes ----------

	/**
	 * Create a new instance from a sequence of Java objects.
	 */
	@SafeVarargs
	public Element_booleanType(TypedSubstantial<Extension>... members) 
	throws TdomContentException {
		this(TypedAttribute.__preAtts, members);
	}

	// ------------------- Content setter -------------------

	public void set() {
	}

	// ------------------- Encoding -------------------

	@Override
	public final void encode(EncodingOutputStream eos, Extension ext) throws IOException {
	}

	// ------------------- Decoding -------------------

	static Element_booleanType decode(DecodingInputStream dis,
	Extension ext) throws IOException, TdomContentException {
		// Decoding consumes nothing from the stream: an empty element writes no bytes in encode,
		// so a fresh instance is all there is to restore.
		return new Element_booleanType();
	}

	// ------------------- Semantics -------------------

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> 
	__buffer) {
	}

	@Override
	public final int getTagIndex() {
		// The tag index, not the class, is what the lookahead and semiparse methods compare
		// against to pick this element out of a candidate list.
		return TAG_INDEX;
	}

	// ==================== PARSING METHODS ====================

	static Element_booleanType parse(org.w3c.dom.Element elem,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		return new Element_booleanType(elem, ext, parseListener);
	}

	@SuppressWarnings("unused")
	static Element_booleanType parse(ContentMapping cm,
	Extension ext, TypedNode.ParseListener<Element> parseListener) 
	throws TdomContentException {
		return new Element_booleanType(cm, ext, parseListener);
	}
	
	static private TypedContent.ParsingConstructor<? extends Element_booleanType,
				Element, Extension, RuntimeException> parseClosure;
	
	static TypedContent.ParsingConstructor<? extends Element_booleanType, Element, Extension, RuntimeException> getParseClosure() {
		// Created lazily on first use and then shared. The null check is unsynchronized, so
		// concurrent first calls may each build a closure; they behave identically.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_booleanType, Element, Extension, RuntimeException>() {
				@Override
				public Element_booleanType newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> parseListener)
										throws TdomContentException {
					return Element_booleanType.parse(cm, ext, parseListener);
				}

				@Override
				public Element_booleanType newInstance(SAXEventStream oes, Extension ext, TypedNode.ParseListener<Element> parseListener)
										throws TdomXmlException, TdomContentException {
					return Element_booleanType.parse(oes, ext, parseListener);
				}
			};
		}
		return parseClosure;
	}
	
	static private TypedContent.DecodingConstructor<? extends Element_booleanType, Extension, RuntimeException> decodeClosure;
	
	static TypedContent.DecodingConstructor<? extends Element_booleanType, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_booleanType, Extension, RuntimeException>() {
				@Override
				public Element_booleanType newInstance(DecodingInputStream dis, Extension ext)
										throws IOException, TdomContentException {
					return Element_booleanType.decode(dis, ext);
				}
			};
		}
		return decodeClosure;
	}

	// ------------------- star, plus, and optional element -------------

	static Element_booleanType[] parseStar(
	SAXEventStream oes, Extension ext,
	TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_booleanType> list = new ArrayList
		<Element_booleanType>();
		// Zero matches is allowed here, and the result is then an empty array rather than null.
		while (lookahead(oes, ext, false))
			list.add(parse(oes, ext, parseListener));
		return list.toArray(new Element_booleanType[list.size()]);
	}

	static Element_booleanType[] parsePlus(
	SAXEventStream oes, Extension ext,
	TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		ArrayList<Element_booleanType> list = new ArrayList
		<Element_booleanType>();
		// The first element is parsed without a lookahead, so a plus list always has at least one
		// entry; if the next start tag is not this element, matchStartElement fails instead.
		do {
			list.add(parse(oes, ext, parseListener));
		} while (lookahead(oes, ext, false));
		return list.toArray(new Element_booleanType[list.size()]);
	}

	/**
	 * Starts the parsing of an element of type Element_booleanType if existing.
	 * If what comes next in the sax stream is an element of type
	 * Element_booleanType, returns a parsed Element_booleanType object,
	 * otherwise returns null.
	 * 
	 * @return Element_booleanType or null, depending on what comes next in the
	 *         sax stream.
	 */
	static Element_booleanType parseOptional(SAXEventStream oes,
	Extension ext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		if (lookahead(oes, ext, false))
			return parse(oes, ext, parseListener);
		else
			return null;
	}

	/**
	 * Checks whether the next element is of type Element_booleanType, without
	 * consuming anything from the SAX stream.
	 * 
	 * @return true if what comes next in the sax stream is an element of type
	 *         Element_booleanType. false, otherwise.
	 */
	static boolean lookahead(SAXEventStream oes, Extension ext,
	boolean x) {
		// Only peeks at the next start tag by its qualified name; the stream is not advanced.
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
	public static Element_booleanType parse(SAXEventStream oes, Extension ext, TypedNode.ParseListener<Element> parseListener)
	throws TdomXmlException, TdomContentException {
		Location start = oes.getLocation();
		matchStartElement(oes, name);
		List preEthereals = extractEthereals(oes);
		// The end location is taken before the closing tag is consumed, so the recorded span stops
		// at the start of the end tag.
		Location end = oes.getLocation();
		matchEndElement(oes, name);
		Element_booleanType elem = new Element_booleanType();
		elem.setLocation(start, end);
		if (!preEthereals.isEmpty())
			elem.getPrecedingEthereals().addAll(preEthereals);
		// Ethereals that follow the closing tag are attached to this element as trailing
		// ethereals, so they stay with it rather than being left on the stream.
		List postEthereals = extractEthereals(oes);
		if (!postEthereals.isEmpty())
			elem.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
		// The listener sees the element only after location and ethereals have been set.
		if (parseListener != null)
			parseListener.element(elem);
		return elem;
	}

	// --------------- semiparsing star, plus, and optional: -----------------

	static Element_booleanType[] semiparseStar(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		ArrayList<Element_booleanType> list = new ArrayList
		<Element_booleanType>();
		while (lookahead(cands, false)) {
			list.add(semiparse(cands));
		}
		return list.toArray(
		new Element_booleanType[list.size()]);
	}

	static Element_booleanType[] semiparsePlus(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		ArrayList<Element_booleanType> list = new ArrayList
		<Element_booleanType>();
		do {
			list.add(semiparse(cands));
		} while (lookahead(cands, false));
		return list.toArray(
		new Element_booleanType[list.size()]);
	}

	@Opt
	static Element_booleanType semiparseOptional(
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
		// Checking hasNext first keeps lookahead(0) from running past the end of the candidates.
		if (cands.hasNext() && (cands.lookahead(0).getTagIndex() == TAG_INDEX))
			return true;
		else
			return false;
	}

	static Element_booleanType semiparse(
	LookaheadIterator<? extends Element> cands) 
	throws TdomContentException {
		if (!cands.hasNext())
			throw new TdomContentEndException(null);
		Element c = cands.lookahead(0);
		// The cast is safe only because the tag index identifies this class uniquely among
		// generated elements.
		if (c.getTagIndex() == TAG_INDEX)
			return (Element_booleanType) cands.next();
		else
			throw new TdomContentException(null, c.getName());
	}

	// ------------------- Visitors and Matchers -------------------

	@Override
	public void host(Visitor host) {
		host.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	// ------------------- Finishing other stuff -------------------

	public final Element_booleanType checkRequiredAttrs() {
		// This element declares no attributes, so there is nothing to check.
		return this;
	}
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_booleanType.class);
	}
}
