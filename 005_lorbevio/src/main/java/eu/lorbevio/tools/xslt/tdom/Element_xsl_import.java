/*
 * Models the XSL import element: a typed element with empty content and one required attribute,
 * href. Instances come from a DOM element, from a SAX event stream, from a binary stream written
 * by encode, or from typed attributes and children. Every constructor except the private one
 * taking __PreAtts ends in checkRequiredAttrs, which throws TdomAttributeMissingException while
 * href still holds the shared unspecified placeholder. Two lookahead methods, one over SAX events
 * by name and one over an element iterator by tag index, drive the star, plus and optional helpers
 * that enclosing content models call. The parse and decode factories are created lazily and cached
 * in static fields.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_xsl_import extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

	// ===================== ATTRIBUTES ==============================

	public static final int TAG_INDEX = 26;

	private Attr_href attr_href = Attr_href.unspecified;

	// ===================== CONSTANTS ===============================

	public static final String TAG_NAME = "xsl:import";

	/**
	 * The TargetNamespace of this Element.
	 */
	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

	/**
	 * The mnemonic prefix to be used sometimes. <strong>Warning:</strong> Not
	 * necessarily unique!
	 */
	static final String prefix = "xsl";

	/**
	 * The Localname of this Element.
	 */
	static final String localName = "import";

	/**
	 * The fully-qualified namespace name of this Element.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
	// ===================== CONSTRUCTORS
	// ===============================================

	@User
	public Element_xsl_import() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
		super(name);
		try {
			// initAttrs does nothing here, but subclasses such as the anonymous ones in decode and
			// parse override it to load href before the required check below.
			initAttrs();
		} catch (TdomAttributeSyntaxException ex) {
			// Attaches this element to the syntax error before rethrowing, so the report names the
			// element being built.
			ex.setContext(this);
			throw ex;
		}
		initAttrsSafe();
		set();
		// Unless an override of initAttrs has set href, this throws because href is required.
		checkRequiredAttrs();
	}

	protected void initAttrs() throws TdomAttributeSyntaxException {
	}

	/**
	 * Takes href straight from the DOM element's attributes; no child content is read.
	 */
	private Element_xsl_import(
		org.w3c.dom.Element e,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		super(e);
		// Yields the shared unspecified instance when the DOM element has no href, so the check on
		// the next line then fails.
		attr_href = Attr_href.from(e);
		checkRequiredAttrs();
	}

	Element_xsl_import(
		eu.lorbevio.tools.tdom.runtime.ContentMapping expressContent,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
		// Pulls the DOM element out of the content mapping and reuses the DOM constructor.
		this(extractElement(expressContent), ext, l);
	}

	public Element_xsl_import(eu.lorbevio.tools.tdom.runtime.TypedAttribute.SafeValues atts)
			throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
		super(name);
		initAttrsSafe();
		set();
		checkRequiredAttrs();
	}

	protected void initAttrsSafe() {
	}

	/**
	 * The __PreAtts marker selects this constructor over the public varargs ones; href is left
	 * unspecified, so callers must supply it and run checkRequiredAttrs themselves.
	 */
	@SafeVarargs
	private Element_xsl_import(
		eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts ext,
		eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... children)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		super(name);
		// Hands the children to semiparseEmpty for this element's empty content model; it may
		// throw TdomContentException.
		semiparseEmpty(children);
		set();
	}

	public void set() {
	}

	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_xsl_import(
		@Opt org.xml.sax.Attributes atts,
		eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... children)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
		this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, children);
		// atts is optional; with null, href stays unspecified and checkRequiredAttrs at the end
		// throws.
		if (atts != null) {
			initAttrsSafe(null, null, atts);
		}
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException ex) {
			ex.setContext(this);
			throw ex;
		}
		initAttrsSafe();
		checkRequiredAttrs();
	}

	/**
	 * @param children
	 * @throws TdomContentException
	 *             If some exception occurs in the substantial-list.
	 */
	@SafeVarargs
	public Element_xsl_import(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... children)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
		// No attributes are given here, so checkRequiredAttrs rejects the result unless href is
		// set some other way before it runs.
		this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, children);
		checkRequiredAttrs();
	}

	@Override
	public final void encode(
		eu.lorbevio.tools.tdom.runtime.EncodingOutputStream eos,
		Extension ext)
			throws java.io.IOException {
		// Writes exactly one attribute; decode reads back a count of one, so both sides must
		// change together.
		new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeEncoder(eos)
			.encode(attr_href, ext);
	}

	/**
	 * Reads back the href written by encode and applies it in the no-arg constructor, which
	 * requires it.
	 */
	static Element_xsl_import decode(
		eu.lorbevio.tools.tdom.runtime.DecodingInputStream eis,
		Extension ext)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
			java.io.IOException {
		final Attributes atts = new eu.lorbevio.tools.tdom.runtime.TypedElement.AttributeDecoder(eis)
			.decode(1);
		// The anonymous subclass overrides initAttrs, so the no-arg constructor's own initAttrs
		// call loads the decoded href before it checks requiredness.
		return new Element_xsl_import() {
			@Override
			protected void initAttrs() {
				initAttrsSafe(null, null, atts);
			}
		};
	}

	/**
	 * Nothing to add to the snapshot because the element has no content.
	 */
	@Override
	public void __dumpElementSnapshot(List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> sl) {
	}

	@Override
	protected eu.lorbevio.tools.tdom.runtime.TypedAttribute[] __getAllAttrs() {
		// Only one attribute exists, so the array always has length one.
		return new eu.lorbevio.tools.tdom.runtime.TypedAttribute[] { attr_href };
	}

	// ===================== ATTRIBUTE TYPES
	// ===============================================

	@User
	public static class Attr_href extends eu.lorbevio.tools.tdom.runtime.CDataAttribute
			implements
				Visitable<Visitor>,
				Matchable<Matcher> {

		/**
		 * Empty namespace URI and prefix, so href is looked up as an unqualified attribute.
		 */
		@User
		public static final NamespaceName namespaceName = new NamespaceName("", "", "href");
		/**
		 * Null means no default, so an absent href stays unspecified rather than taking a value.
		 */
		static final String defaultValue = null;

		/**
		 * Shared placeholder for an absent href; getAttr_href compares against it by identity.
		 */
		public static final Attr_href unspecified = new Attr_href();
		static {
			// Marked unspecified once, in the static initializer, before any from method can hand
			// it out.
			unspecified.makeUnspecified();
		}

		/**
		 * Creates an instance with no value; getAttr_href uses it to replace the shared
		 * placeholder.
		 */
		Attr_href() {
		}

		Attr_href(String value) {
			super(safeValues, value);
		}

		@Override
		public void host(Visitor v) {
			v.visit(this);
		}

		@Override
		public void identify(Matcher m) {
			m.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName() {
			return namespaceName;
		}

		@Override
		public final boolean isOptional() {
			// Not optional, matching checkRequired, which throws unless a value was specified.
			return false;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		@Override
		public final String getDefaultValue() {
			return defaultValue;
		}

		@Override
		public void checkRequired() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
			if (isSpecified()) {
			} else {
				// The element context is filled in later by the element's checkRequiredAttrs,
				// which catches this and calls setContext.
				throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this);
			}
		}

		@User
		public static Attr_href from(org.w3c.dom.Element e) {
			@Opt
			String v = find(e, namespaceName);
			// find returns null when the attribute is absent; for example an element written with
			// href="a.xsl" yields a new Attr_href holding "a.xsl", while one without href yields
			// the placeholder.
			if (v == null) {
				return unspecified;
			} else {
				return new Attr_href(v);
			}
		}

		@User
		public static Attr_href from(org.xml.sax.Attributes atts) {
			@Opt
			String v = find(atts, namespaceName);
			// Same rule as the DOM variant, applied to SAX attributes.
			if (v == null) {
				return unspecified;
			} else {
				return new Attr_href(v);
			}
		}

		public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo() {
			// Describes the attribute by its namespace name and class for the element's interface
			// info.
			return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo(namespaceName, Attr_href.class);
		}
	}

	// ===================== ACCESSORS
	// ===============================================

	@User
	public final Attr_href getAttr_href() {
		// Swaps the shared placeholder for a private instance, so a caller that modifies the
		// returned attribute does not touch the placeholder that other elements share.
		if (attr_href == Attr_href.unspecified) {
			attr_href = new Attr_href();
		}
		return attr_href;
	}

	@User
	public final Attr_href readAttr_href() {
		// Unlike getAttr_href, this may return the shared placeholder itself, so callers should
		// only read it.
		return attr_href;
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Combines the element's name and class with the info of its single attribute.
		return new TypedDTD.ElementInfo(
			name,
			Element_xsl_import.class,
			Attr_href.getInterfaceInfo());
	}

	// ===================== PARSING
	// ===============================================

	static Element_xsl_import parse(
		org.w3c.dom.Element e,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		return new Element_xsl_import(e, ext, l);
	}

	static Element_xsl_import parse(
		eu.lorbevio.tools.tdom.runtime.ContentMapping expressContent,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		return new Element_xsl_import(expressContent, ext, l);
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_import, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_import, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure() {
		// Created on first request and reused afterwards.
		if (parseClosure == null) {
			parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_xsl_import, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>() {
				@Override
				public Element_xsl_import newInstance(
					eu.lorbevio.tools.tdom.runtime.ContentMapping content,
					Extension ext,
					eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
						throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
						eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
					// Goes through the ContentMapping parse, which in turn uses the DOM
					// constructor.
					return Element_xsl_import.parse(content, ext, l);
				}

				@Override
				public Element_xsl_import newInstance(
					SAXEventStream ses,
					Extension ext,
					eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
						throws TdomXmlException,
						eu.lorbevio.tools.tdom.runtime.TdomContentException,
						eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
					// Goes through the SAX-stream parse defined below.
					return Element_xsl_import.parse(ses, ext, l);
				}
			};
		}
		return parseClosure;
	}

	private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_import, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;

	static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_import, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure() {
		// Created lazily and cached, like parseClosure.
		if (decodeClosure == null) {
			decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_xsl_import, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>() {
				@Override
				public Element_xsl_import newInstance(
					eu.lorbevio.tools.tdom.runtime.DecodingInputStream dis,
					Extension ext)
						throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
						eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
						java.io.IOException {
					return Element_xsl_import.decode(dis, ext);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Replaces href from the SAX attributes; an absent href leaves the shared unspecified
	 * placeholder.
	 */
	@Override
	protected void initAttrs(org.xml.sax.Attributes atts) {
		attr_href = Attr_href.from(atts);
	}

	// ===================== CONTENT OCCURRENCES
	// ===============================================

	static Element_xsl_import[] parseStar(
		SAXEventStream ses,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws TdomXmlException,
			eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		// Collects zero or more consecutive import elements; it returns an empty array when the
		// next event is not one.
		List<Element_xsl_import> ns = new java.util.ArrayList<Element_xsl_import>();
		while (lookahead(ses, ext, false)) {
			Element_xsl_import n = parse(ses, ext, l);
			ns.add(n);
		}
		Element_xsl_import[] ns2 = ns.toArray(new Element_xsl_import[ns.size()]);
		return ns2;
	}

	static Element_xsl_import[] parsePlus(
		SAXEventStream ses,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws TdomXmlException,
			eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		List<Element_xsl_import> ns = new java.util.ArrayList<Element_xsl_import>();
		// do-while parses the first element without a lookahead, so at least one is required; a
		// mismatch surfaces from parse.
		do {
			Element_xsl_import n = parse(ses, ext, l);
			ns.add(n);
		} while (lookahead(ses, ext, false));
		Element_xsl_import[] ns2 = ns.toArray(new Element_xsl_import[ns.size()]);
		return ns2;
	}

	static Element_xsl_import parseOptional(
		SAXEventStream ses,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws TdomXmlException,
			eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
		// Returns null instead of throwing when no import element comes next.
		if (lookahead(ses, ext, false)) {
			return parse(ses, ext, l);
		} else {
			return null;
		}
	}

	static boolean lookahead(
		SAXEventStream ses,
		Extension ext,
		boolean rec) {
		// Only peeks at the name of the next start element; nothing is consumed.
		if (ses.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * @throws TdomContentException
	 *             If some exception occurs in the substantial-list.
	 */
	public static Element_xsl_import parse(
		SAXEventStream ses,
		Extension ext,
		eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> l)
			throws TdomXmlException,
			eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomAttributeException {

		// Taken before the start tag is consumed, so errors point at the element's beginning.
		final eu.lorbevio.tools.message.Location locBegin = ses.getLocation();
		final Attributes atts = matchStartElement(ses, name);

		// Because the content is empty, only ethereals may appear between the start and end tags;
		// they are attached to the result as preceding ethereals.
		List preceding = extractEthereals(ses);

		// Location of the end tag, which is passed with locBegin when the attributes are loaded.
		final eu.lorbevio.tools.message.Location locEnd = ses.getLocation();
		matchEndElement(ses, name);
		// The override feeds the captured attributes and locations into the constructor's
		// initAttrs call.
		Element_xsl_import result = new Element_xsl_import() {
			@Override
			protected void initAttrs() {
				initAttrsSafe(locBegin, locEnd, atts);
			}
		};
		try {
			result.checkRequiredAttrs();
		} catch (TdomAttributeMissingException ex) {
			// Adds the element and the start-tag location to a missing-href error before
			// rethrowing.
			ex.setContextAndLocation(result, locBegin);
			throw ex;
		}

		if (!preceding.isEmpty()) {
			result.getPrecedingEthereals().addAll(preceding);
		}
		// Ethereals after the end tag become this element's trailing ethereals.
		List trailing = extractEthereals(ses);
		if (!trailing.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(trailing);
		}
		// The listener is optional; when present, it is told about each finished element.
		if (l != null) {
			l.element(result);
		}
		return result;
	}

	static Element_xsl_import[] semiparseStar(LookaheadIterator<? extends Element> ses)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		List<Element_xsl_import> ns = new java.util.ArrayList<Element_xsl_import>();
		// Repeats while the next element in the iterator carries this tag index.
		while (lookahead(ses, false)) {
			Element_xsl_import n = semiparse(ses);
			ns.add(n);
		}
		Element_xsl_import[] ns2 = ns.toArray(new Element_xsl_import[ns.size()]);
		return ns2;
	}

	static Element_xsl_import[] semiparsePlus(LookaheadIterator<? extends Element> ses)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		List<Element_xsl_import> ns = new java.util.ArrayList<Element_xsl_import>();
		// The first element is taken without a lookahead, so an empty or mismatched iterator makes
		// semiparse throw.
		do {
			Element_xsl_import n = semiparse(ses);
			ns.add(n);
		} while (lookahead(ses, false));
		Element_xsl_import[] ns2 = ns.toArray(new Element_xsl_import[ns.size()]);
		return ns2;
	}

	@Opt
	static Element_xsl_import semiparseOptional(LookaheadIterator<? extends Element> ses)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		// Returns null when the iterator is empty or the next element has a different tag index.
		if (lookahead(ses, false)) {
			return semiparse(ses);
		} else {
			return null;
		}
	}

	static boolean lookahead(
		eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ses,
		boolean rec) {
		// An exhausted iterator means no match rather than an error.
		if (!ses.hasNext()) {
			return false;
		}
		Element l = ses.lookahead(0);
		// Compares tag indexes, so only the next element's tag index decides; nothing is consumed.
		if (l.getTagIndex() == TAG_INDEX) {
			return true;
		}
		return false;
	}

	/**
	 * @throws TdomContentException
	 *             If some exception occurs in the substantial-list.
	 */
	static Element_xsl_import semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> ses)
			throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
		if (!ses.hasNext()) {
			// Thrown when content ends where an import element was expected.
			throw new TdomContentEndException(null);
		}
		Element l = ses.lookahead(0);
		if (l.getTagIndex() != TAG_INDEX) {
			// Reports the name of the element found in its place.
			throw new TdomContentException(null, l.getName());
		}
		// Consumed only after both checks pass, so a failed call leaves the iterator where it was.
		Element n = ses.next();
		return (Element_xsl_import) n;
	}

	// ==================== Visitation =========================
	@Override
	public void host(Visitor v) {
		// Double dispatch: calls the visitor overload for this element type.
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher m) {
		m.action(this);
	}

	// ============== Requiredness-Enforcement =================
	public final Element_xsl_import checkRequiredAttrs() throws TdomAttributeMissingException {
		try {
			// href is the only attribute, so this is the whole requiredness check.
			attr_href.checkRequired();
		} catch (TdomAttributeMissingException ex) {
			// Sets this element as the error's context before rethrowing.
			ex.setContext(this);
			throw ex;
		}
		return this;
	}

}
