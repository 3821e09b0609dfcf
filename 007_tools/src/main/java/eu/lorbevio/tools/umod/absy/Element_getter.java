/*
 * Represents the EMPTY `<getter>` element of the typed tree, which has no attributes and no
 * content. Instances come from plain construction, from a DOM element or ContentMapping, from a
 * SAX event stream, or from a binary stream via decode. The star, plus and optional helpers let a
 * parent parse zero-or-more, one-or-more or at most one occurrence. They do this over SAX events
 * by element name, or over already-built elements by TAG_INDEX. Lazily cached closures hand the
 * parse and decode paths to generic content factories. Every path except the DOM copy constructor
 * ends in the same initAttrs-then-set sequence.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * <p>
 * DOM interface for <code>&lt;getter&gt;</code> element.
 * </p>
 * <p>
 * <b>DTD:</b><br>
 * <code><pre>
 * &lt;!ELEMENT getter EMPTY&gt;
 * </pre></code>
 * </p><p>
 * <b>XML Schema:</b><br>
 * <code><pre>
 * &lt;xs:element name="getter"/&gt;
 * </pre></code>
 * </p>
 * 
 * @see #getInterfaceInfo
 */
@User
@SuppressWarnings("hiding")
public class Element_getter
		extends Element
		implements Visitable<eu.lorbevio.tools.umod.absy.Visitor>, Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

	/**
	 * The <code>Element_getter</code> name.
	 */
	public final static NamespaceName name = new NamespaceName("getter");

	/**
	 * The tag index of this element, i.e. the index used for {@link #getTagIndex()}.
	 */
	public static final int TAG_INDEX = 30;

	/**
	 * Creates an empty <code>Element_getter</code>.
	 */
	public Element_getter() {
		super(name);
		// initAttrs() is overridable; the SAX parse below overrides it so this call applies the
		// parsed attributes. set() runs last as the finishing hook.
		initAttrs();
		set();
	}

	/**
	 * Creates an <code>Element_getter</code> by copying a DOM element.
	 *
	 * @throws TDOMException
	 *             if the element or one of its sub node is not matching its DTD-given
	 *             defintion.
	 */
	private Element_getter(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// No child content is read here because the element is declared EMPTY.
		super(elem);
	}

	Element_getter(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Pulls the DOM element out of the mapping and continues on the DOM copy path.
		this(extractElement(cm), ext, listener);
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	@SafeVarargs
	public Element_getter(TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		// Passing null attributes makes the semiparsing constructor skip the attribute update.
		this((Attributes) null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_getter(@Opt Attributes updatedAttrs,
			TypedSubstantial<Extension>... substantials) throws TDOMException {
		super(name);
		// Given attributes are applied first, then the no-arg initAttrs() hook runs. The
		// substantials then go through semiparseEmpty, matching the EMPTY content model.
		if (updatedAttrs != null) {
			initAttrs(updatedAttrs);
		}
		initAttrs();
		semiparseEmpty(substantials);
		set();
	}

	/**
	 * This method is invoked for all successful object creations, i.e. by the
	 * constructor and by the parser. Thus, it can be overridden to further "finish"
	 * the object creation.
	 */
	public void set() {
	}

	// ================================================================ Encoding
	@Override
	public final void encode(final EncodingOutputStream os, Extension ext) throws IOException {
	}

	static Element_getter decode(final DecodingInputStream is, Extension ext) throws IOException, TdomContentException {
		// The element carries neither content nor attributes, so encode writes nothing and decode
		// reads nothing. Keeping both sides empty keeps them symmetric, so the stream position for
		// whatever follows is the same after writing and after reading.
		return new Element_getter();
	}

	/**
	 * Adds a dump of all contained {@link TypedSubstantial}s, at the moment of
	 * call, to the specified l.
	 *
	 * @param l
	 *            the l to add the contained substantials to
	 */
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
	}

	// ================================================================ Interface
	/**
	 * @see #TAG_INDEX
	 */
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	// ===========================================================================
	// ================================================================ Parsing
	static Element_getter parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_getter(element, ext, listener);
	}

	static Element_getter parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_getter(cm, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_getter, Element, Extension, TDOMException> getParseClosure() {
		// Created on first call and then reused. Both newInstance overloads simply forward to the
		// matching static parse overload.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_getter, Element, Extension, TDOMException>() {
				public Element_getter newInstance(ContentMapping cm, Extension ext,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_getter.parse(cm, ext, listener);
				}

				public Element_getter newInstance(SAXEventStream ses, Extension ext,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_getter.parse(ses, ext, listener);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_getter, Element, Extension, TDOMException> parseClosure;

	// ================================================================ Decoding
	static TypedContent.DecodingConstructor<? extends Element_getter, Extension, TdomContentException> getDecodeClosure() {
		// Cached the same way as the parse closure; newInstance forwards to decode, which ignores
		// the stream.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_getter, Extension, TdomContentException>() {
				public Element_getter newInstance(DecodingInputStream is, Extension ext) throws IOException, TdomContentException {
					return Element_getter.decode(is, ext);
				}
			};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_getter, Extension, TdomContentException> decodeClosure;

	// ===========================================================================

	// ============================================================ Initialization
	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final String TAG_NAME = "getter";

	/**
	 * Initialized the attributes specific to this element.
	 */
	@Override
	protected void initAttrs(Attributes atts) {
	}

	static Element_getter[] parseStar(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		List<Element_getter> l = new ArrayList<Element_getter>();
		// Zero or more: loops while the next start tag is `<getter>`, giving an empty array when
		// there is none.
		while (lookahead(ses, ext, false)) {
			l.add(parse(ses, ext, listener));
		}
		return l.toArray(new Element_getter[l.size()]);
	}

	static Element_getter[] parsePlus(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		List<Element_getter> l = new ArrayList<Element_getter>();
		// The first parse is unconditional, so at least one `<getter>` is required. A missing one
		// surfaces from matchStartElement instead of yielding an empty array.
		do {
			l.add(parse(ses, ext, listener));
		} while (lookahead(ses, ext, false));
		return l.toArray(new Element_getter[l.size()]);
	}

	static Element_getter parseOptional(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Returns null when the next start tag is not `<getter>`, leaving the stream unconsumed.
		if (lookahead(ses, ext, false)) {
			return parse(ses, ext, listener);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream ses, Extension ext, boolean considerMixed) {
		// Only the element name is checked; ext and considerMixed do not affect the result.
		if (ses.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_getter parse(SAXEventStream ses, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// l1 is taken before the start tag and l2 right after it. Because the element is EMPTY,
		// the end tag must follow immediately.
		Location l1 = ses.getLocation();
		Attributes atts = matchStartElement(ses, name);
		Location l2 = ses.getLocation();
		matchEndElement(ses, name);
		// The anonymous subclass redirects the constructor's initAttrs() call to the attributes
		// just matched, so they are applied before set() runs.
		Element_getter ret = new Element_getter() {
			@Override
			protected void initAttrs() {
				initAttrs(atts);
			}
		};
		ret.setLocation(l1, l2);
		// The listener is optional and is told about the element only after its location is set.
		if (listener != null) {
			listener.element(ret);
		}
		return ret;
	}

	static Element_getter[] semiparseStar(LookaheadIterator<? extends Element> lit) throws TDOMException {
		List<Element_getter> l = new ArrayList<Element_getter>();
		// The semiparse helpers work on elements that are already built. They peek at lookahead(0)
		// by tag index and consume only on a match.
		while (lookahead(lit, false)) {
			l.add(semiparse(lit));
		}
		return l.toArray(new Element_getter[l.size()]);
	}

	static Element_getter[] semiparsePlus(LookaheadIterator<? extends Element> lit) throws TDOMException {
		List<Element_getter> l = new ArrayList<Element_getter>();
		// As with parsePlus, the first element is required. An exhausted iterator throws "expected
		// <getter>, found end".
		do {
			l.add(semiparse(lit));
		} while (lookahead(lit, false));
		return l.toArray(new Element_getter[l.size()]);
	}

	@SuppressWarnings("null")
	static @Opt Element_getter semiparseOptional(LookaheadIterator<? extends Element> lit)
			throws TDOMException {
		if (lookahead(lit, false)) {
			return semiparse(lit);
		}
		return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> lit, boolean considerMixedContent) {
		if (!lit.hasNext()) {
			return false;
		}
		if (lit.lookahead(0).getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	static Element_getter semiparse(LookaheadIterator<? extends Element> lit) throws TDOMException {
		if (!lit.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		// Peeks before consuming, so on a mismatch the iterator is left where it was. For example,
		// a `<setter>` next gives "expected <getter>, found <setter>".
		Element ret = lit.lookahead(0);
		if (ret.getTagIndex() == TAG_INDEX) {
			return (Element_getter) lit.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + ret.getName() + ">");
	}

	// ==========================================================================
	// ================================================================ Visiting
	public void host(Visitor v) {
		// Double dispatch: the visitor's overload for Element_getter is chosen by this static
		// type.
		v.visit(this);
	}

	// ================================================================ Matching
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	// =========================================================================

	public final Element_getter checkRequiredAttrs() {
		// There are no attributes, so there is nothing to check and the element is returned as is.
		return this;
	}

	// =========================================================================

	/**
	 * Retrieves the {@link TypedDTD.ElementInfo} of the targeted element type.
	 * 
	 * @return the retrieved element information
	 */
	public static @User TypedDTD.ElementInfo getInterfaceInfo() {
		// A new ElementInfo is built on every call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_getter.class);
	}

}
