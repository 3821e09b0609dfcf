/*
 * Models the XSLT include element as a typed node with one required href attribute and no content.
 * It can be built from a DOM element, a content mapping, a SAX event stream, a binary decoding
 * stream, or already-built elements during semiparsing. Most construction paths end in
 * checkRequiredAttrs, which asks the href attribute to confirm it was specified. The SAX and
 * decoding paths build through the no-argument constructor, using anonymous subclasses that
 * override the initAttrs hook to install captured attributes during construction. Lookahead by
 * start tag name or by tag index drives the star, plus and optional helpers, and visitors and
 * matchers reach the element and its attribute through host and identify.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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

/**
** Represents elements with name xsl:include.
** Attributes:
**	<ul>
**	  <li><i>required</i>: href</li>
**	</ul>
** The element has empty content.
**/
@Undocumented
public class Element_xsl_include
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * Returned by getTagIndex; semiparsing compares the next element's index with this value to
	 * decide whether it is an xsl:include.
	 */
	public static final int TAG_INDEX = 3;

	public Element_xsl_include()
		throws
			TdomAttributeMissingException,
			TdomAttributeSyntaxException
	{
		super(name);
		// The attr_href field initializer runs right after super(name), before this call, so a
		// value installed by an overriding initAttrs is not reset afterwards; a syntax error gets
		// this element attached as context before it is rethrown.
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this); throw e;
		}
		// Runs after initAttrs, then set, and only then the required check, so an href installed
		// by either hook is in place when it is checked.
		initAttrsSafe();
		set();
		// check required attributes:
		checkRequiredAttrs();
	}

	/** Creates an instance from a DOM parse tree.
	**/
	private Element_xsl_include(
		org.w3c.dom.Element element,
		Extension extension,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TdomContentException,
			TdomAttributeException
	{
		// href is read straight from the DOM element and becomes the shared unspecified instance
		// when absent, so the following check reports a missing href.
		super(element);
		// required attributes:
		attr_href = Attr_href.from(element);
		// check required attributes:
		checkRequiredAttrs();
	}

	/** Creates an instance from a parsed content mapping.
	**/
	Element_xsl_include(
		ContentMapping mapping,
		Extension extension,
		TypedNode.ParseListener<Element> listener
	)
		throws
			TdomContentException,
			TdomAttributeMissingException,
			TdomAttributeSyntaxException,
			TdomAttributeException
	{
		// extractElement pulls a DOM element out of the mapping, and construction continues in the
		// DOM constructor with the same extension and listener.
		this(extractElement(mapping), extension, listener);
	}

	/** Creates an instance without attribute syntax checks.
	**/
	public Element_xsl_include(TypedAttribute.SafeValues sa)
		throws TdomAttributeMissingException
	{
		super(name);
		// Unlike the no-argument constructor, initAttrs is not called here, so no
		// TdomAttributeSyntaxException can arise; only initAttrsSafe runs before set and the
		// required check.
		initAttrsSafe();
		set();
		// check required attributes:
		checkRequiredAttrs();
	}

	/** _Semiparse_ the element content --> sub nodes. Only called by constructors.
	**/
	@SafeVarargs
	private Element_xsl_include(
		TypedAttribute.__PreAtts ___preAtts,
			TypedSubstantial<Extension> ... content
	)
		throws TdomContentException
	{
		super(name);
		// The content goes to semiparseEmpty and set runs before any attribute is assigned; the
		// calling constructors do the required check.
		semiparseEmpty(content);
		set();
	}

	/** Semiparses the (empty) content and initializes the attributes.
	**/
	@SemiparsingConstructor
	@SafeVarargs
	@Undocumented
	public Element_xsl_include(
		@Opt Attributes atts,
			TypedSubstantial<Extension> ... content
	)
		throws
			TdomContentException,
			TdomAttributeMissingException,
			TdomAttributeSyntaxException
	{
		// set has already run inside the delegated constructor by the time the attributes below
		// are installed, so set cannot see them.
		this(TypedAttribute.__preAtts, content);
		// initialize attributes.
		if (atts != null)
			initAttrsSafe(null, null, atts);
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this); throw e;
		}
		initAttrsSafe();
		// check required attributes:
		checkRequiredAttrs();
	}

	/** Content constructor; semiparses the (empty) content, then checks
	**	the required attributes.
	**/
	@SafeVarargs
	public Element_xsl_include(
		TypedSubstantial<Extension> ... content
	)
		throws
			TdomContentException,
			TdomAttributeMissingException,
			TdomAttributeSyntaxException
	{
		// No attributes are supplied on this path, so href is still the shared unspecified
		// instance when checkRequiredAttrs runs.
		this(TypedAttribute.__preAtts, content);
		// check required attributes:
		checkRequiredAttrs();
	}

	/** Hook called after the content has been set up; does nothing here. */
	public void set() {
	}


	/**
	 * Only href is written, since the content is empty; decode reads back exactly one attribute,
	 * so the two must change together if attributes are added.
	 */
	@Override // TypedElement
	public final void encode(EncodingOutputStream out, Extension extensionObjects)
		throws java.io.IOException {
		// encode attributes:
		(new TypedElement.AttributeEncoder(out)).encode(attr_href, extensionObjects);
	}

	static Element_xsl_include decode(
		DecodingInputStream in,
		Extension extension
	)
		throws
			TdomContentException,
			java.io.IOException,
			TdomAttributeException {
		// Decoding builds the element through the no-argument constructor, which calls
		// checkRequiredAttrs. The href read from the stream is installed by the overridden
		// initAttrs before that check.
		final Attributes atts =
			new TypedElement.AttributeDecoder(in).decode(1);
		// Decoded data carries no source locations, so both locations passed to initAttrsSafe are
		// null.
		return
			new Element_xsl_include() {
				@Override // Element_xsl_include
				protected void initAttrs() {
					initAttrsSafe(null, null, atts);
				}
			};
	}


	/**
	 * Empty content contributes nothing, so dest is left unchanged.
	 */
	@Override // TypedElement.ContentElements
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
	}


	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	/**
	 * Double dispatch: the visitor overload for this class is chosen from the static type of this.
	 */
	@Override
	public void host(Visitor v) { v.visit(this); }

	@Override
	public void identify(BaseMatcher m) { m.action(this); }


	/**	Interface, mirroring the XML attribute href. **/
	@Undocumented
	public static class Attr_href
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>
	{

		/**
		 * Empty namespace URI and prefix, so href is matched as an unprefixed attribute without a
		 * namespace.
		 */
		@Undocumented
		public static final NamespaceName namespaceName =
			new NamespaceName("","", "href" );

		/**
		 * Null because the attribute is required and has no default.
		 */
		static final String defaultValue = null;

		/**
		 * Shared placeholder for an absent href; both from methods return it when the attribute is
		 * missing, and getAttr_href swaps it for a fresh instance before handing it out.
		 */
		public static final Attr_href unspecified = new Attr_href();
		static {
			unspecified.makeUnspecified();
		}

		Attr_href()
		{
			super();
		}

		Attr_href(String value)
		{
			super(safeValues, value);
		}

		@Override
		public void host(Visitor v) { v.visit(this); }

		@Override
		public void identify(Matcher m) { m.action(this); }

		@Override
		public final boolean isOptional()
		{
			return false;
		}

		@Override
		public final boolean isFixed()
		{
			return false;
		}

		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void checkRequired()
			throws TdomAttributeMissingException
		{
			// Throws with a null context; the element's checkRequiredAttrs fills in the element
			// before rethrowing.
			if (!isSpecified())
				throw new TdomAttributeMissingException(null, this);
		}

		@Undocumented
		public static Attr_href from(org.w3c.dom.Element elementNode)
		{
			// A null lookup result means the attribute is absent and maps to the shared
			// unspecified instance, so callers never receive null.
			String value = find(elementNode, namespaceName);
			return value == null
				? unspecified
				: new Attr_href(value);
		}

		@Undocumented
		public static Attr_href from(Attributes atts)
		{
			// Same mapping from absent to unspecified as the DOM overload, applied to SAX
			// attributes.
			String value = find(atts, namespaceName);
			return value == null
				? unspecified
				: new Attr_href(value);
		}

		/**
		 * Describes the attribute by its name and class for the element's DTD information.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(
				namespaceName,
				Attr_href.class
			);
		}

	} // inner class


	/**
	 * Starts as the shared placeholder; the DOM constructor and initAttrs(Attributes) replace it,
	 * and getAttr_href may replace it with a fresh unspecified instance.
	 */
	private Attr_href attr_href = Attr_href.unspecified;

	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[]{attr_href};
	}


	@Undocumented
	public final Attr_href getAttr_href()
	{
		// Compares by identity with the placeholder; swapping in a new instance keeps later
		// changes to the returned object local to this element instead of the shared placeholder.
		if (attr_href == Attr_href.unspecified) attr_href = new Attr_href();
		return attr_href;
	}

	@Undocumented
	public final Attr_href readAttr_href()
	{
		// Unlike getAttr_href, may return the shared unspecified instance and never changes the
		// field.
		return attr_href;
	}

	public static final String TAG_NAME = "xsl:include";

	public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
	static final String prefix = "xsl";
	static final String localName = "include";
	/**
	 * Qualified name used by SAX lookahead and by the start and end tag matching in parse.
	 */
	public static final NamespaceName name =
		new NamespaceName(namespaceURI, prefix, localName);

	static Element_xsl_include parse(
		org.w3c.dom.Element elementNode,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomContentException,
			TdomAttributeException {
		return new Element_xsl_include(elementNode, extension, pl);
	}

	static Element_xsl_include parse(
		ContentMapping cm,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomContentException,
			TdomAttributeException {
		return new Element_xsl_include(cm, extension, pl);
	}

	private static TypedContent.ParsingConstructor<
			? extends Element_xsl_include,
			Element,
			Extension,
			TdomAttributeException
		>
		parseClosure;

	// factory
	static TypedContent.ParsingConstructor<
			? extends Element_xsl_include,
			Element,
			Extension,
			TdomAttributeException
		>
	getParseClosure()
	{
		// Created on the first call and reused afterwards; both newInstance variants delegate to
		// the static parse overloads.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<
					Element_xsl_include,
					Element,
					Extension,
					TdomAttributeException
				>() {
				@Override
				public Element_xsl_include newInstance(
					ContentMapping cm,
					Extension extension,
					TypedNode.ParseListener<Element> pl
				)
					throws
						TdomContentException,
						TdomAttributeException {
					return Element_xsl_include.parse(cm, extension, pl);
				}

				@Override
				public Element_xsl_include newInstance(
					SAXEventStream in,
					Extension extension,
					TypedNode.ParseListener<Element> pl
				)
					throws
						TdomXmlException,
						TdomContentException,
						TdomAttributeException {
					return Element_xsl_include.parse(in, extension, pl);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<
			? extends Element_xsl_include,
			Extension,
			TdomAttributeException
		>
		decodeClosure;

	// factory
	static TypedContent.DecodingConstructor<
			? extends Element_xsl_include,
			Extension,
			TdomAttributeException
		>
	getDecodeClosure()
	{
		// Same lazy caching as getParseClosure, delegating to decode.
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<
					Element_xsl_include,
					Extension,
					TdomAttributeException
				>() {
				@Override
				public Element_xsl_include newInstance(
					DecodingInputStream in,
					Extension extension
				)
					throws
						TdomContentException,
						java.io.IOException,
						TdomAttributeException {
					return Element_xsl_include.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}


	@Override
	protected void initAttrs(
		Attributes atts
	)
	{
		// Replaces any previous href; an attribute list without href leaves the field at the
		// unspecified placeholder.
		attr_href = Attr_href.from(atts);
	}


	static Element_xsl_include[] parseStar(
		SAXEventStream in,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomXmlException,
			TdomContentException,
			TdomAttributeException {
		ArrayList<Element_xsl_include> collector =
			new ArrayList<Element_xsl_include>();
		// Zero or more: stops at the first event that is not an xsl:include start tag, so the
		// result may be an empty array.
		while (lookahead(in, extension, false)) {
			collector.add(parse(in, extension, pl));
		}
		return collector.toArray(new Element_xsl_include[collector.size()]);
	}

	static Element_xsl_include[] parsePlus(
		SAXEventStream in,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomXmlException,
			TdomContentException,
			TdomAttributeException {
		ArrayList<Element_xsl_include> collector =
			new ArrayList<Element_xsl_include>();
		// The first parse runs before any lookahead, so a returned array always holds at least one
		// element.
		do {
			collector.add(parse(in, extension, pl));
		} while (lookahead(in, extension, false));
		return collector.toArray(new Element_xsl_include[collector.size()]);
	}

	static Element_xsl_include parseOptional(
		SAXEventStream in,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomXmlException,
			TdomContentException,
			TdomAttributeException {
		// Yields null, not an empty result, when the next event is not an xsl:include start tag.
		return lookahead(in, extension, false)
			? parse(in, extension, pl)
			: null;
	}

	// lookahead
	static boolean lookahead(
		SAXEventStream in,
		Extension extension,
		boolean errorIfUndecidable
	) {
		// Decides only from whether the next event is a start tag with this element's qualified
		// name.
		if (in.lookaheadStartElement(name))
			return true;
		return false;
	}


	public static Element_xsl_include parse(
		SAXEventStream in,
		Extension extension,
		TypedNode.ParseListener<Element> pl
	)
		throws
			TdomXmlException,
			TdomContentException,
			TdomAttributeException {
		// Taken before the start tag is consumed; it is given to the element and to a
		// missing-attribute error.
		final Location beginLocation = in.getLocation();
		final Attributes atts =
			matchStartElement(in, name);
		// Nodes extracted between the start and end tags are stored as this element's preceding
		// ethereals.
		List ethPrecedingMe =
			extractEthereals(in);
		// Captured before the end tag is matched, so it marks where the content ends.
		final Location endLocation = in.getLocation();
		matchEndElement(in, name);
		// The anonymous initAttrs override hands the captured locations and attributes to
		// initAttrsSafe while the no-argument constructor runs.
		Element_xsl_include elem =
			new Element_xsl_include() {
				@Override // Element_xsl_include
				protected void initAttrs() {
					initAttrsSafe(beginLocation, endLocation, atts);
				}
			};
		try {
			// A missing href here is reported with this element and the begin location attached.
			elem.checkRequiredAttrs();
		} catch (TdomAttributeMissingException ex) {
			ex.setContextAndLocation(elem, beginLocation); throw ex;
		}
		if (!ethPrecedingMe.isEmpty()) elem.getPrecedingEthereals().addAll(ethPrecedingMe);
		{
			// Anything extracted after the end tag goes to the trailing ethereals of the element's
			// ethereal container.
			List ethTrailingMe =
				extractEthereals(in);
			if (!ethTrailingMe.isEmpty()) {
				elem
					.getEtherealContainer()
					.getTrailingEthereals()
					.addAll(ethTrailingMe);
			}
		}
		// The listener is called only after the check and the ethereal attachment, so it receives
		// the finished element.
		if (pl != null) pl.element(elem);
		return elem;
	}

	static Element_xsl_include[] semiparseStar(
		LookaheadIterator<? extends Element> it
	)
		throws
			TdomContentException
	{
		ArrayList<Element_xsl_include> collector =
			new ArrayList<Element_xsl_include>();
		// Same star, plus and optional pattern as the SAX helpers, but over already-built elements
		// matched by tag index.
		while (lookahead(it, false)) {
			collector.add(semiparse(it));
		}
		return collector.toArray(new Element_xsl_include[collector.size()]);
	}

	static Element_xsl_include[] semiparsePlus(
		LookaheadIterator<? extends Element> it
	)
		throws
			TdomContentException
	{
		ArrayList<Element_xsl_include> collector =
			new ArrayList<Element_xsl_include>();
		do {
			collector.add(semiparse(it));
		} while (lookahead(it, false));
		return collector.toArray(new Element_xsl_include[collector.size()]);
	}

	@Opt
	static Element_xsl_include semiparseOptional(
		LookaheadIterator<? extends Element> it
	)
		throws
			TdomContentException
	{
		// Null when the iterator is exhausted or the next element has another tag index.
		return lookahead(it, false) ? semiparse(it) : null;
	}

	static boolean lookahead(
		LookaheadIterator<? extends Element> it,
		boolean errorIfUndecidable
	) {
		// An exhausted iterator gives false rather than an error; otherwise only the next
		// element's tag index is inspected, without consuming it.
		return
			it.hasNext() &&
			it.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_xsl_include semiparse(
		LookaheadIterator<? extends Element> it
	)
		throws
			TdomContentException
	{
		// An exhausted iterator throws TdomContentEndException; a different tag index throws
		// TdomContentException naming that element, which stays unconsumed.
		if (!it.hasNext())
			throw new TdomContentEndException(null);
		Element elem = it.lookahead(0);
		if (elem.getTagIndex() == TAG_INDEX)
			return (Element_xsl_include)it.next();
		throw new TdomContentException(null, elem.getName());
	}

	/**
	 * Hook overridden by the anonymous subclasses in decode and parse to install captured
	 * attributes; this version installs nothing, so a plain no-argument construction leaves href
	 * unspecified.
	 */
	protected void initAttrs()
		throws TdomAttributeSyntaxException
	{
	}

	/**
	 * Second hook, run after initAttrs in the constructors; empty here.
	 */
	protected void initAttrsSafe()
	{
	}

	public final Element_xsl_include checkRequiredAttrs()
		throws TdomAttributeMissingException
	{
		// Returns this so the check can be chained; a caught exception gains this element as
		// context before it is rethrown.
		try {
			attr_href.checkRequired();
			return this;
		} catch (TdomAttributeMissingException e) {
			e.setContext(this); throw e;
		}
	}


	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Bundles the element name, its class and the href attribute information.
		return new TypedDTD.ElementInfo(
			name,
			Element_xsl_include.class,
			Attr_href.getInterfaceInfo()
		);
	}

} // end "element type" class Element_xsl_include
