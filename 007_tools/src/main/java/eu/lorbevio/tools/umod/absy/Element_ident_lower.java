/*
 * Represents the `<ident_lower>` element, whose content is text only, kept as an ordered, mutable
 * list of UnmixedContent items. Construction can start from strings, content items, a DOM element,
 * a ContentMapping, a SAX event stream or a binary stream. Every path fills the shared content
 * field through a lazily created ContentFactory that wraps each text run in an UnmixedContent.
 * Encoding writes the item count and then the items, and decode reads them back into the varargs
 * constructor. Parent parsers use the star, plus and optional helpers, matched by element name on
 * SAX events or by TAG_INDEX on built elements.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <p>
 * DOM interface for <code>&lt;ident_lower&gt;</code> element.
 * </p>
 * <p>
 * <b>DTD:</b><br>
 * <code><pre>
 * &lt;!ELEMENT ident_lower (#PCDATA)*&gt;
 * </pre></code>
 * </p><p>
 * <b>XML Schema:</b><br>
 * <code><pre>
 * &lt;xs:element name="ident_lower"/&gt;
 * </pre></code>
 * </p>
 * 
 * @see #getInterfaceInfo
 */
@SuppressWarnings("hiding")
@User
public class Element_ident_lower
		extends Element
		implements TypedElement.PCDataContainer, Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
		Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

	/**
	 * Creates a <code>Element_ident_lower</code> from the specified data.
	 * 
	 * @param content
	 *            the property <code>content</code>
	 */
	public Element_ident_lower(Element.UnmixedContent... content) {
		super(name);
		// The parameter shadows the field; the field initializer has already run, so this.content
		// is the empty list and the given items are appended in order.
		this.content.addAll(Arrays.asList(content));
		// The same hook order as every constructor: attributes first, then set() to finish.
		initAttrs();
		set();
	}

	/**
	 * Creates a <code>Element_ident_lower</code> by copying a DOM element.
	 *
	 * @throws TDOMException
	 *             if the element or one of its sub node is not matching its DTD-given
	 *             defintion.
	 */
	private Element_ident_lower(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		super(elem);
		// Reads the DOM element's children into the content list, using the factory to wrap text
		// runs.
		parseMixed(factory(), ext, listener, elem, content);
	}

	Element_ident_lower(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Extracts the DOM element from the mapping and takes the DOM copy path.
		this(extractElement(cm), ext, listener);
	}

	/**
	 * Creates a <code>Element_ident_lower</code> from the specified data.
	 * 
	 * @param pcdata
	 *            the text value of this mixed element
	 */
	public @User Element_ident_lower(String pcdata) {
		// Wraps the string in one item; for example, "foo" yields a content list of size 1.
		this(new Element.UnmixedContent(pcdata));
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor
	 */
	@SafeVarargs
	public Element_ident_lower(TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		// Null attributes make the semiparsing constructor skip the attribute update.
		this((Attributes) null, substantials);
	}

	@SemiparsingConstructor
	@SafeVarargs
	public Element_ident_lower(@Opt Attributes updatedAttrs,
			TypedSubstantial<Extension>... substantials) throws TDOMException {
		super(name);
		if (updatedAttrs != null) {
			initAttrs(updatedAttrs);
		}
		initAttrs();
		// Fills the content field from the substantials, with the factory turning text into
		// content items.
		semiparseMixed(factory(), substantials, content);
		set();
	}

	/**
	 * Creates a <code>Element_ident_lower</code> from the specified data.
	 */
	public @User Element_ident_lower() {
		// The shared empty array yields an element with an empty content list.
		this(EMPTY_CONTENT);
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
	public final void encode(final EncodingOutputStream os, final Extension ext) throws IOException {
		// Writes the current item count followed by the items in list order; decode reads them
		// back with decodeMixed.
		encodeMixed(os, ext, content.size(), content.iterator());
	}

	@SuppressWarnings("null")
	static Element_ident_lower decode(DecodingInputStream is, Extension ext) throws IOException, TdomContentException {
		// The decoded array goes through the varargs constructor, so a decoded element also runs
		// initAttrs() and set().
		return new Element_ident_lower(decodeMixed(factory(), is, ext, Element.UnmixedContent.class, -1));
	}

	/**
	 * Adds a dump of all contained {@link TypedSubstantial}s, at the moment of
	 * call, to the specified l.
	 * 
	 * @param l
	 *            the l to add the contained substantials to
	 */
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
		// Appends each item's underlying substantial in list order; l is added to, not cleared.
		for (Element.UnmixedContent item : content) {
			l.add(item.getContent());
		}
	}

	// ================================================================ Interface
	/**
	 * @see #TAG_INDEX
	 */
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	/**
	 * The PCDATA content of this element.
	 * 
	 * @return the CDATA of this mixed element, or <code>null</code> iff this
	 *         element contains a substantial child
	 */
	@Override
	public String getPCData() {
		// Delegates to the shared helper, which inspects this element's content list.
		return getPCData(this);
	}

	// ===========================================================================
	// ================================================================ Parsing
	private static ContentFactory factory() {
		// One factory is created on first use and shared by every instance of this class.
		if (factory == null) {
			factory = new ContentFactory();
		}
		return factory;
	}

	private static class ContentFactory
			extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomContentException>
	{

		ContentFactory() {
			super(false);
		}

		@Override
		public Element.UnmixedContent createContent(String pcdata) {
			// Each text run from parsing or decoding becomes one UnmixedContent.
			return new Element.UnmixedContent(pcdata);
		}

		@Override
		public Element.UnmixedContent createContent(int tagIndex, TypedElement subStructure) {
			// ident_lower admits only text, so this path is not expected. It fails the assertion
			// when assertions are enabled and otherwise returns null.
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tagIndex) {
			// Looked up by child tag index; this class adds no entries, as ident_lower declares no
			// child element types.
			return decodeClosures.get(tagIndex);
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		/**
		 * Static, so these lists are shared by all factory instances.
		 */
		private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();
		private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();
	}

	private static ContentFactory factory;

	@User
	public void setContent(Element.UnmixedContent... newContent) {
		// Clearing and refilling keeps the same list object, so references obtained from
		// getContent see the new items.
		content.clear();
		content.addAll(Arrays.asList(newContent));
	}

	@Override
	@User
	public List<Element.UnmixedContent> getContent() {
		// Returns the live list, so changes made by the caller change this element.
		return content;
	}

	static Element_ident_lower parse(org.w3c.dom.Element element, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_ident_lower(element, ext, listener);
	}

	static Element_ident_lower parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		return new Element_ident_lower(cm, ext, listener);
	}

	static TypedContent.ParsingConstructor<? extends Element_ident_lower, Element, Extension, TDOMException> getParseClosure() {
		// Created on first call and then cached; both overloads forward to the matching static
		// parse.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_ident_lower, Element, Extension, TDOMException>() {
				public Element_ident_lower newInstance(ContentMapping cm, Extension ext,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_ident_lower.parse(cm, ext, listener);
				}

				public Element_ident_lower newInstance(SAXEventStream ses, Extension ext,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_ident_lower.parse(ses, ext, listener);
				}

			};
		}
		return parseClosure;
	}

	private static TypedContent.ParsingConstructor<? extends Element_ident_lower, Element, Extension, TDOMException> parseClosure;

	// ================================================================ Decoding
	static TypedContent.DecodingConstructor<? extends Element_ident_lower, Extension, TdomContentException> getDecodeClosure() {
		// Cached the same way; newInstance forwards to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_ident_lower, Extension, TdomContentException>() {
				public Element_ident_lower newInstance(DecodingInputStream is, Extension ext) throws IOException, TdomContentException {
					return Element_ident_lower.decode(is, ext);
				}
			};
		}
		return decodeClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_ident_lower, Extension, TdomContentException> decodeClosure;

	// ===========================================================================

	// ============================================================ Initialization
	/**
	 * Initialized the attributes specific to this element.
	 */
	@Override
	protected void initAttrs(Attributes atts) {
	}

	/**
	 * The tag index of this element, i.e. the index used for {@link #getTagIndex()}.
	 */
	public static final int TAG_INDEX = 60;

	/**
	 * Final, so the list object never changes, but its items can be edited directly or through
	 * setContent.
	 */
	@User
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

	/**
	 * One shared zero-length array, used by the no-arg constructor and as the empty default for
	 * SAX parsing.
	 */
	@User
	public final static Element.UnmixedContent[] EMPTY_CONTENT = {};

	static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	public static final String TAG_NAME = "ident_lower";

	static Element_ident_lower[] parseStar(SAXEventStream ses, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		List<Element_ident_lower> l = new ArrayList<Element_ident_lower>();
		// Zero or more: loops while the next start tag is `<ident_lower>`; an empty array results
		// when there is none.
		while (lookahead(ses, ext, false)) {
			l.add(parse(ses, ext, listener));
		}
		return l.toArray(new Element_ident_lower[l.size()]);
	}

	static Element_ident_lower[] parsePlus(SAXEventStream ses, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		List<Element_ident_lower> l = new ArrayList<Element_ident_lower>();
		// The first parse is unconditional, so at least one `<ident_lower>` is required. A missing
		// one surfaces from matchStartElement.
		do {
			l.add(parse(ses, ext, listener));
		} while (lookahead(ses, ext, false));
		return l.toArray(new Element_ident_lower[l.size()]);
	}

	static Element_ident_lower parseOptional(SAXEventStream ses, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Returns null without consuming anything when the next start tag is not `<ident_lower>`.
		if (lookahead(ses, ext, false)) {
			return parse(ses, ext, listener);
		}
		return null;
	}

	static boolean lookahead(SAXEventStream ses, Extension ext, boolean considerMixed) {
		// Only the element name is checked; ext and considerMixed play no part.
		if (ses.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_ident_lower parse(SAXEventStream ses, Extension ext,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// l1 is taken before the start tag and l2 after the text content, so the recorded location
		// ends just before the end tag.
		Location l1 = ses.getLocation();
		Attributes atts = matchStartElement(ses, name);
		// Collects the text events up to the end tag as content items.
		UnmixedContent[] content = parseMixed(factory(), ses, ext, listener, EMPTY_CONTENT);
		Location l2 = ses.getLocation();
		matchEndElement(ses, name);
		// The anonymous subclass makes the constructor's initAttrs() call apply the attributes
		// just matched, before set() runs.
		Element_ident_lower ret = new Element_ident_lower(content) {
			@Override
			protected void initAttrs() {
				initAttrs(atts);
			}
		};
		ret.setLocation(l1, l2);
		// The optional listener is notified only after the location is set.
		if (listener != null) {
			listener.element(ret);
		}
		return ret;
	}

	static Element_ident_lower[] semiparseStar(LookaheadIterator<? extends Element> lit) throws TDOMException {
		List<Element_ident_lower> l = new ArrayList<Element_ident_lower>();
		// Peeks at lookahead(0) by tag index and consumes only while elements match.
		while (lookahead(lit, false)) {
			l.add(semiparse(lit));
		}
		return l.toArray(new Element_ident_lower[l.size()]);
	}

	static Element_ident_lower[] semiparsePlus(LookaheadIterator<? extends Element> lit) throws TDOMException {
		List<Element_ident_lower> l = new ArrayList<Element_ident_lower>();
		do {
			// The first element is required; an exhausted iterator throws "expected <ident_lower>,
			// found end".
			l.add(semiparse(lit));
		} while (lookahead(lit, false));
		return l.toArray(new Element_ident_lower[l.size()]);
	}

	@SuppressWarnings("null")
	static @Opt Element_ident_lower semiparseOptional(LookaheadIterator<? extends Element> lit)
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

	static Element_ident_lower semiparse(LookaheadIterator<? extends Element> lit) throws TDOMException {
		if (!lit.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		// A mismatch leaves the iterator where it was and reports the name of the element actually
		// found.
		Element ret = lit.lookahead(0);
		if (ret.getTagIndex() == TAG_INDEX) {
			return (Element_ident_lower) lit.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + ret.getName() + ">");
	}

	/**
	 * Static, so it is initialized before any constructor or lookahead uses it, even though it is
	 * declared late.
	 */
	public final static NamespaceName name = new NamespaceName("ident_lower");

	// ==========================================================================
	// ================================================================ Visiting
	public void host(Visitor v) {
		// Double dispatch to the visitor's overload for Element_ident_lower.
		v.visit(this);
	}

	// ================================================================ Matching
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	// =========================================================================

	public final Element_ident_lower checkRequiredAttrs() {
		// There are no attributes, so there is nothing to check.
		return this;
	}

	// =========================================================================

	/**
	 * Retrieves the {@link TypedDTD.ElementInfo} of the targeted element type.
	 * 
	 * @return the retrieved element information
	 */
	public static @User TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new ElementInfo on each call, pairing the element name with this class.
		return new TypedDTD.ElementInfo(name, Element_ident_lower.class);
	}

}
