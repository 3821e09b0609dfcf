package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class implements element <b>initvalue</b>
 * <p>
 * In the internal DTD this element is declared as follows:
 * <p>
 * </p>
 * 
 * <pre>
 * &lt;xd:element name="initvalue"&gt;
 *   &lt;xd:unnamedMember ref="stringconst"/&gt;
 * &lt;/xd:element&gt;
 * </pre>
 * 
 * <p>
 * </p>
 * 
 * <p>
 * (Attention: this definition may be preceded or followed by other elements in
 * the DTD file)
 * </p>
 */
@Undocumented
public
class Element_initvalue
		extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/** the tag index of this element type */
	public static final int TAG_INDEX = 32;

	/**
	 * unnamed member for property elem_1_stringconst This content element is
	 * mandatory and single.
	 * 
	 * @see #getElem_1_stringconst
	 * @see #setElem_1_stringconst
	 */
	Element_stringconst elem_1_stringconst;

	/** the QName string of this element type */
	public static final String TAG_NAME = "initvalue";

	/**
	 * Empty namespace URI, prefix and local name: initvalue is matched by tag name alone.
	 */
	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/** Standard constructor of this element type */
	public Element_initvalue(Element_stringconst elem_1_stringconst) {
		// The name is set in the superclass before set() validates the mandatory stringconst
		// child.
		super(name);
		set(elem_1_stringconst); // values are checked here
	}

	/** Direct-mode parsing constructor of this element type */
	private Element_initvalue(org.w3c.dom.Element domElement, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		// In direct mode the single stringconst child is parsed from the DOM content, without
		// going through set(), so checkStrict is not applied here.
		super(domElement);
		// no attributes
		this.elem_1_stringconst = Element_stringconst.parse(DTD.dtd.parseContent(domElement), extension, parseListener);
	}

	/** Stub-mode parsing constructor of this element type */
	/* package */ Element_initvalue(ContentMapping M, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		// extractElement pulls the DOM element out of the mapping so that both parsing modes share
		// the DOM-based constructor.
		this(extractElement(M), extension, parseListener);
	}

	/**
	 * Parsing and semiparsing constructor of this element type
	 * ({@link TypedAttribute.__PreAtts}-tagged); semiparses the child elements and
	 * calls {@link #set(Element_stringconst)}.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	private Element_initvalue(TypedAttribute.__PreAtts __preAtts,
			Element... children)
			throws TdomContentException {
		super(name);
		// The lookahead iterator lets semiparse peek at the first child before consuming it.
		Iterators.MultipleLookaheadIterator<? extends Element> __children = new Iterators.MultipleLookaheadIterator<Element>(children);
		// Exactly one stringconst must come first; a missing child throws the end exception, and a
		// different element throws a content exception.
		this.set(Element_stringconst.semiparse(__children));
		// Any child after the stringconst is rejected, keeping the content to exactly one element.
		if (__children.hasNext()) {
			throw new TdomContentException(null, __children.next().getName());
		}
	}

	/** Semiparsing constructor of this element type */
	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Element_initvalue(@Opt Attributes attributes,
			Element... children)
			throws TdomContentException {
		// The shared __preAtts marker only selects the private overload; attributes are applied
		// afterwards, and only when non-null.
		this((TypedAttribute.__PreAtts) TypedAttribute.__preAtts, children);
		if (attributes != null) {
			initAttrsSafe(/* namespaceURI */ null, /* prefix */ null, attributes);
		}
	}

	/** Semiparsing constructor of this element type */
	@SafeVarargs
	public Element_initvalue(Element... children)
			throws TdomContentException {
		this((TypedAttribute.__PreAtts) TypedAttribute.__preAtts, children);
	}

	/*
	 * To be given parameters according to attributes, and provided as setter of the
	 * element member variables of this class.
	 */
	public void set(
			Element_stringconst elem_1_stringconst) {
		/* content property elem_1_stringconst */
		this.elem_1_stringconst = checkStrict("elem_1_stringconst", elem_1_stringconst);
	}

	/** Encoding procedure of this element type */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
		/* unnamed member */
		this.elem_1_stringconst.encode(false, out, extension);
	}

	/**
	 * The single unnamed member is the whole snapshot, matching the declared content of one
	 * stringconst.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> substantials) {
		substantials.add(this.elem_1_stringconst); // unnamed member
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Undocumented
	public Element_stringconst getElem_1_stringconst() {
		return this.elem_1_stringconst;
	}

	@Undocumented
	public Element_stringconst setElem_1_stringconst(
			Element_stringconst elem_1_stringconst) {
		// The old value is read before checkStrict, so it is returned even when the new value is
		// accepted; if the check throws, the field is left unchanged.
		Element_stringconst oldVal = getElem_1_stringconst();
		// The label differs from the one used in set() so a failure names the setter's parameter.
		this.elem_1_stringconst = checkStrict("newElem_1_stringconst", elem_1_stringconst);
		return oldVal;
	}

	/** Parsing procedure of this element type */
	/* package */ static Element_initvalue parse(org.w3c.dom.Element domElement, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		return new Element_initvalue(domElement, extension, parseListener);
	}

	/** Parsing procedure of this element type */
	@SuppressWarnings("unused")
	/* package */ static Element_initvalue parse(ContentMapping M, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		return new Element_initvalue(M, extension, parseListener);
	}

	/**
	 * Built lazily on first use and then reused; the null check is not synchronized, so concurrent
	 * first calls may each build one.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_initvalue, Element, Extension, RuntimeException> parseClosure = null;

	/** @see #parseClosure */
	/* package */ static TypedContent.ParsingConstructor<? extends Element_initvalue, Element, Extension, RuntimeException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_initvalue, Element, Extension, RuntimeException>() {
				@Override
				public Element_initvalue newInstance(ContentMapping M, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_initvalue.parse(M, extension, parseListener);
				}

				@Override
				public Element_initvalue newInstance(SAXEventStream in, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException, TdomXmlException {
					return Element_initvalue.parse(in, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	/** Decoding procedure of this element type */
	@SuppressWarnings("unused")
	/* package */ static Element_initvalue decode(DecodingInputStream in, Extension extension)
			throws TdomContentException, IOException {
		// Decoding reads the stringconst and then goes through the public constructor, so the
		// decoded value passes the same check as a new element.
		return new Element_initvalue(/* unnamed member */
				Element_stringconst.decode(in, extension));
	}

	private static TypedContent.DecodingConstructor<? extends Element_initvalue, Extension, RuntimeException> decodeClosure = null;

	/** @see #decodeClosure */
	/* package */ static TypedContent.DecodingConstructor<? extends Element_initvalue, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_initvalue, Extension, RuntimeException>() {
				@Override
				public Element_initvalue newInstance(DecodingInputStream in, Extension extension)
						throws TdomContentException, IOException {
					return Element_initvalue.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	/** Parsing procedure (star) of this element type */
	/* package */ static Element_initvalue[] parseStar(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		ArrayList<Element_initvalue> elems = new ArrayList<Element_initvalue>();
		// Zero matches give an empty array; the loop stops at the first start tag that is not
		// initvalue.
		while (lookahead(in, extension, false)) {
			elems.add(parse(in, extension, parseListener));
		}
		return elems.toArray(new Element_initvalue[elems.size()]);
	}

	/** Parsing procedure (plus) of this element type */
	/* package */ static Element_initvalue[] parsePlus(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		ArrayList<Element_initvalue> elems = new ArrayList<Element_initvalue>();
		// The first element is parsed without a lookahead check, so a missing initvalue raises a
		// parse exception rather than giving an empty array.
		do {
			elems.add(parse(in, extension, parseListener));
		} while (lookahead(in, extension, false));
		return elems.toArray(new Element_initvalue[elems.size()]);
	}

	/** Parsing procedure (optional) of this element type */
	/* package */ static Element_initvalue parseOptional(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		// Returns null without consuming anything when the next start tag is not initvalue.
		if (lookahead(in, extension, false)) {
			return parse(in, extension, parseListener);
		}
		return null;
	}

	@SuppressWarnings("unused")
	/* package */ static boolean lookahead(SAXEventStream in, Extension extension, boolean end) {
		// The end flag and extension are ignored; only the next start tag's name decides.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/** Parse exactly one element of this type */
	@SuppressWarnings("unused")
	public static Element_initvalue parse(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		// The locations bracket the start and end tags, so the span covers the nested stringconst
		// too.
		Location beginloc = in.getLocation();
		matchStartElement(in, name);
		List preceding = extractEthereals(in);
		// The child is parsed before the end tag is matched; any extra content before the end tag
		// makes matchEndElement fail.
		Element_stringconst elem_1_stringconst = Element_stringconst.parse(in, extension, parseListener);
		Location endloc = in.getLocation();
		matchEndElement(in, name);
		// The element is built through the public constructor, so the parsed child is checked by
		// checkStrict.
		Element_initvalue elem = new Element_initvalue(elem_1_stringconst);
		elem.setLocation(beginloc, endloc);
		if (!preceding.isEmpty()) {
			elem.getPrecedingEthereals().addAll(preceding);
		}
		// Ethereals after the end tag are collected only after construction and attach as trailing
		// ethereals.
		List trailing = extractEthereals(in);
		if (!trailing.isEmpty()) {
			elem.getEtherealContainer().getTrailingEthereals().addAll(trailing);
		}
		if (parseListener != null) {
			// The listener receives the child stringconst first, through its own parse, and this
			// element afterwards.
			parseListener.element(elem);
		}
		return elem;
	}

	/** Semiparsing procedure (star) of this element type */
	/* package */ static Element_initvalue[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		ArrayList<Element_initvalue> elems = new ArrayList<Element_initvalue>();
		while (lookahead(children, false)) {
			elems.add(semiparse(children));
		}
		return elems.toArray(new Element_initvalue[elems.size()]);
	}

	/** Semiparsing procedure (plus) of this element type */
	/* package */ static Element_initvalue[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		ArrayList<Element_initvalue> elems = new ArrayList<Element_initvalue>();
		do {
			elems.add(semiparse(children));
		} while (lookahead(children, false));
		return elems.toArray(new Element_initvalue[elems.size()]);
	}

	/** Semiparsing procedure (optional) of this element type */
	/* package */ @Opt static Element_initvalue semiparseOptional(
			Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		if (lookahead(children, false)) {
			return semiparse(children);
		}
		return null;
	}

	@SuppressWarnings("unused")
	/* package */ static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> children, boolean end) {
		// hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
		if (children.hasNext() && children.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/** Semiparse exactly one element of this type */
	@SuppressWarnings("unused")
	/* package */ static Element_initvalue semiparse(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		if (!children.hasNext()) {
			throw new TdomContentEndException(null);
		}
		final Element e = children.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			// The cast is safe because the tag index matched; the existing element is returned,
			// not a copy.
			Element_initvalue elem = (Element_initvalue) children.next();
			return elem;
		} else {
			// The mismatching child stays unconsumed; only its name goes into the exception.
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

	public final Element_initvalue checkRequiredAttrs() {
		/* nothing to do */
		return this;
	}

	@Undocumented
	/**
	 * Returns additional information about this element type for recursive descend
	 * over all DTD-given node types.
	 */
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_initvalue.class);
	}
}
