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
 * This class implements element <b>indent</b>
 * <p>
 * In the internal DTD this element is declared as follows:
 * <p>
 * </p>
 * 
 * <pre>
 * &lt;xd:element name="indent"&gt;
 *   &lt;xd:emptyContent/&gt;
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
class Element_indent
		extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/** the tag index of this element type */
	public static final int TAG_INDEX = 25;

	/** the QName string of this element type */
	public static final String TAG_NAME = "indent";

	/**
	 * Empty namespace URI, prefix and local name: the element name is matched by its tag name
	 * alone.
	 */
	public static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "";

	public static final NamespaceName name = new NamespaceName(TAG_NAME);

	/** Standard constructor of this element type */
	public Element_indent() {
		// The name is passed to the superclass before set() runs, so the element has its identity
		// before any value checks.
		super(name);
		set(); // values are checked here
	}

	/** Direct-mode parsing constructor of this element type */
	private Element_indent(org.w3c.dom.Element domElement, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		// The DOM element carries no attributes or children this type needs, so no further
		// extraction follows.
		super(domElement);
		// no attributes
		// no members
		// no content elements
	}

	/** Stub-mode parsing constructor of this element type */
	/* package */ Element_indent(ContentMapping M, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		// extractElement pulls the DOM element out of the content mapping, so stub-mode parsing
		// shares the direct-mode path.
		this(extractElement(M), extension, parseListener);
	}

	/**
	 * Parsing and semiparsing constructor of this element type
	 * ({@link TypedAttribute.__PreAtts}-tagged); post-processes substantials and
	 * calls {@link #set()}.
	 */
	@SafeVarargs
	@SuppressWarnings("unused")
	private Element_indent(TypedAttribute.__PreAtts __preAtts,
			TypedSubstantial<Extension>... substantials)
			throws TdomContentException {
		super(name);
		// Any leftover substantial makes this throw, since indent has empty content; the order
		// ensures content is rejected before set() runs.
		semiparseEmpty(substantials); // check content has been exhausted
		// no attributes
		set(); // values are checked here
	}

	/** Semiparsing constructor of this element type */
	@SemiparsingConstructor
	@SafeVarargs
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Element_indent(@Opt Attributes attributes,
			TypedSubstantial<Extension>... substantials)
			throws TdomContentException {
		// The shared __preAtts marker only selects the private constructor overload; attributes
		// are applied afterwards, and only when non-null.
		this((TypedAttribute.__PreAtts) TypedAttribute.__preAtts, substantials);
		if (attributes != null) {
			initAttrsSafe(/* namespaceURI */ null, /* prefix */ null, attributes);
		}
	}

	/** Semiparsing constructor of this element type */
	@SafeVarargs
	public Element_indent(TypedSubstantial<Extension>... substantials)
			throws TdomContentException {
		this((TypedAttribute.__PreAtts) TypedAttribute.__preAtts, substantials);
	}

	/*
	 * To be given parameters according to attributes, and provided as setter of the
	 * element member variables of this class.
	 */
	public void set(
	) {
	}

	/** Encoding procedure of this element type */
	@Override
	public final void encode(EncodingOutputStream out, Extension extension)
			throws IOException {
	}

	/**
	 * Nothing is added to the list, so a snapshot of indent is always empty.
	 */
	@Override
	public void __dumpElementSnapshot(
			List<TypedSubstantial<Extension>> substantials) {
		// nothing todo (empty content)
	}

	@Override
	public final int getTagIndex() {
		// Semiparsing compares this index, not the name, to recognise indent children.
		return TAG_INDEX;
	}

	/** Parsing procedure of this element type */
	/* package */ static Element_indent parse(org.w3c.dom.Element domElement, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		return new Element_indent(domElement, extension, parseListener);
	}

	/** Parsing procedure of this element type */
	@SuppressWarnings("unused")
	/* package */ static Element_indent parse(ContentMapping M, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException {
		return new Element_indent(M, extension, parseListener);
	}

	/**
	 * Built lazily on first use and then reused; the null check is not synchronized, so concurrent
	 * first calls may each build one.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, RuntimeException> parseClosure = null;

	/** @see #parseClosure */
	/* package */ static TypedContent.ParsingConstructor<? extends Element_indent, Element, Extension, RuntimeException> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_indent, Element, Extension, RuntimeException>() {
				@Override
				public Element_indent newInstance(ContentMapping M, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException {
					return Element_indent.parse(M, extension, parseListener);
				}

				@Override
				public Element_indent newInstance(SAXEventStream in, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException, TdomXmlException {
					return Element_indent.parse(in, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}

	/** Decoding procedure of this element type */
	@SuppressWarnings("unused")
	/* package */ static Element_indent decode(DecodingInputStream in, Extension extension)
			throws TdomContentException, IOException {
		// The stream is not read, since an empty element has nothing encoded beyond its tag.
		return new Element_indent();
	}

	private static TypedContent.DecodingConstructor<? extends Element_indent, Extension, RuntimeException> decodeClosure = null;

	/** @see #decodeClosure */
	/* package */ static TypedContent.DecodingConstructor<? extends Element_indent, Extension, RuntimeException> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_indent, Extension, RuntimeException>() {
				@Override
				public Element_indent newInstance(DecodingInputStream in, Extension extension)
						throws TdomContentException, IOException {
					return Element_indent.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}

	/** Parsing procedure (star) of this element type */
	/* package */ static Element_indent[] parseStar(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		ArrayList<Element_indent> elems = new ArrayList<Element_indent>();
		// Zero matches give an empty array; parsing stops at the first start tag that is not
		// indent.
		while (lookahead(in, extension, false)) {
			elems.add(parse(in, extension, parseListener));
		}
		return elems.toArray(new Element_indent[elems.size()]);
	}

	/** Parsing procedure (plus) of this element type */
	/* package */ static Element_indent[] parsePlus(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		ArrayList<Element_indent> elems = new ArrayList<Element_indent>();
		// The first element is parsed without a lookahead check, so a missing indent surfaces as a
		// parse exception rather than an empty array.
		do {
			elems.add(parse(in, extension, parseListener));
		} while (lookahead(in, extension, false));
		return elems.toArray(new Element_indent[elems.size()]);
	}

	/** Parsing procedure (optional) of this element type */
	/* package */ static Element_indent parseOptional(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		// Returns null when the next event is not an indent start tag; nothing is consumed in that
		// case.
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
	public static Element_indent parse(SAXEventStream in, Extension extension,
			TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomXmlException {
		// The begin location is taken before the start tag is consumed, and the end location
		// before the end tag, so the span covers the whole element.
		Location beginloc = in.getLocation();
		matchStartElement(in, name);
		// Ethereals between the start and end tags become preceding ethereals of the element.
		List preceding = extractEthereals(in);
		// no members
		// no content elements
		Location endloc = in.getLocation();
		matchEndElement(in, name);
		Element_indent elem = new Element_indent();
		elem.setLocation(beginloc, endloc);
		if (!preceding.isEmpty()) {
			elem.getPrecedingEthereals().addAll(preceding);
		}
		// Ethereals after the end tag are read only after the element is built, and attach to it
		// as trailing ethereals.
		List trailing = extractEthereals(in);
		if (!trailing.isEmpty()) {
			elem.getEtherealContainer().getTrailingEthereals().addAll(trailing);
		}
		if (parseListener != null) {
			// The listener sees the element only once its location and ethereals are set.
			parseListener.element(elem);
		}
		return elem;
	}

	/** Semiparsing procedure (star) of this element type */
	/* package */ static Element_indent[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		ArrayList<Element_indent> elems = new ArrayList<Element_indent>();
		while (lookahead(children, false)) {
			elems.add(semiparse(children));
		}
		return elems.toArray(new Element_indent[elems.size()]);
	}

	/** Semiparsing procedure (plus) of this element type */
	/* package */ static Element_indent[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		ArrayList<Element_indent> elems = new ArrayList<Element_indent>();
		do {
			elems.add(semiparse(children));
		} while (lookahead(children, false));
		return elems.toArray(new Element_indent[elems.size()]);
	}

	/** Semiparsing procedure (optional) of this element type */
	/* package */ @Opt static Element_indent semiparseOptional(
			Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		if (lookahead(children, false)) {
			return semiparse(children);
		}
		return null;
	}

	@SuppressWarnings("unused")
	/* package */ static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> children, boolean end) {
		// hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
		if (children.hasNext() && children.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/** Semiparse exactly one element of this type */
	@SuppressWarnings("unused")
	/* package */ static Element_indent semiparse(Iterators.MultipleLookaheadIterator<? extends Element> children)
			throws TdomContentException {
		// Running out of children is reported with the end-specific exception, distinct from a
		// wrong element.
		if (!children.hasNext()) {
			throw new TdomContentEndException(null);
		}
		final Element e = children.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX) {
			// The cast is safe because the tag index matched; the element is taken as is, not
			// copied.
			Element_indent elem = (Element_indent) children.next();
			return elem;
		} else {
			// The mismatching child is left in the iterator; only its name is reported.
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

	public final Element_indent checkRequiredAttrs() {
		/* nothing to do */
		return this;
	}

	@Undocumented
	/**
	 * Returns additional information about this element type for recursive descend
	 * over all DTD-given node types.
	 */
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		return new TypedDTD.ElementInfo(name, Element_indent.class);
	}
}
