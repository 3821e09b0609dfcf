/*
 * Typed model of the empty "bool" element in the option namespace, which carries one optional
 * NMTOKEN attribute "default". Instances come from four routes: the public constructors, wrapping
 * a DOM element, parsing a SAX event stream, and binary decoding. The SAX and decoding routes
 * build an anonymous subclass whose initAttrs() override supplies the captured attributes, because
 * the no-arg constructor invokes that hook itself. Semiparsing takes already-built elements from a
 * lookahead iterator by comparing tag indexes. The parse and decode closures expose these
 * factories to the generic content machinery; each closure is created on its first request and
 * then reused.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedEthereal;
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

@Undocumented
public class Element_bool extends Element implements
		Visitable<Visitor>,
		Matchable<BaseMatcher> {

	//
	// Attributes
	// ===========
	//

	/**
	 * Attribute "default".
	 */
	@Undocumented
	public static class Attr_default extends NmTokenAttribute implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute {

	//
	// Class
	// =======
	//

		@Undocumented
		public static final NamespaceName namespaceName;

		static {
			// Both the URI and the prefix are empty, so the attribute is matched as an unqualified
			// "default".
			namespaceName = new NamespaceName(
					"",
					"",
					"default"
			);
		}

		/**
		 * A null default means an absent attribute gets no value; getDefaultValue reports exactly
		 * this null.
		 */
		static final String defaultValue = null;

		//
		// Static attribute values
		//

		public static final Attr_default unspecified;

		static {
			// One shared sentinel marks "not given" on every element, and other code tests for it
			// by identity (==), so it must never be handed out for mutation.
			unspecified = new Attr_default();
			unspecified.makeUnspecified();
		}

	//
	// Instance
	// ==========
	//

		Attr_default() {
			super();
		}

		/**
		 * The superclass receives the raw text and may reject it with a syntax exception.
		 */
		Attr_default(@Opt String value) throws
				TdomAttributeSyntaxException {
			super(value);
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

		/**
		 * Left empty because the attribute is implied, so its absence is never an error.
		 */
		@Override
		public void checkRequired() {
		}


		@Undocumented
		public static Attr_default from(
				org.w3c.dom.Element domElement) throws
				TdomAttributeSyntaxException {
			// find yields null when the attribute is absent; the sentinel is then returned instead
			// of a new object, so absence stays detectable through readAttr_default() ==
			// unspecified.
			@Opt String value = find(domElement, namespaceName);
			return (value != null ?
					new Attr_default(value) :
					Attr_default.unspecified);
		}


		@Undocumented
		public static Attr_default from(Attributes attrs) throws TdomAttributeSyntaxException {
			// Same rule as the DOM variant: a missing SAX attribute maps to the shared sentinel.
			@Opt String value = find(attrs, namespaceName);
			return (value != null ?
					new Attr_default(value) :
					Attr_default.unspecified);
		}

		@Override
		public final boolean isOptional() {
			return true;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		@Override
		public final String getDefaultValue() {
			return defaultValue;
		}

		//---------------------------------------------------------------------
		//
		//	Reflective information
		//
		//---------------------------------------------------------------------
		
		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			// Pairs the attribute's name with its class so that reflective DTD information can
			// describe it.
			return new TypedDTD.AttributeInfo(
					namespaceName,
					Attr_default.class
			);
		}
	}

	//
	// Instance
	// ==========
	//

	private Attr_default attr_default = Attr_default.unspecified;

	//---------------------------------------------------------------------
	//
	//	TYPED CONTENT
	//
	//---------------------------------------------------------------------

	//
	// Identity (unqualified)
	// ========
	//

	public static final String TAG_NAME = "bool";
	/**
	 * Unlike its attribute, the element itself is namespace-qualified.
	 */
	public static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
	/**
	 * The prefix is fixed.
	 */
	static final String prefix = "";
	static final String localName = TAG_NAME;
	/**
	 * This name drives both the SAX lookahead and the start/end tag matching during parsing.
	 */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	//
	// Constructors
	// ==============
	//
	
	@Undocumented
	public Element_bool() throws TdomAttributeSyntaxException {
		// The order matters: the overridable initAttrs() hook runs first, a syntax error gets this
		// element attached as context before it is rethrown, and only then do initAttrsSafe() and
		// set() run.
		super(name);
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();
		set();
	}

	private Element_bool(
			org.w3c.dom.Element domElement,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener) throws
			TdomAttributeException,
			TdomContentException {
		// Only the attribute is read from the DOM element; ex and parseListener are not used on
		// this path.
		super(domElement);
		this.attr_default = Attr_default.from(domElement);
	}

	/**
	 * Constructs a new element_bool object by wrapping an existing one
	 * from a {@link ContentMapping}. This constructor should not be called directly.
	 */
	Element_bool(
			ContentMapping contentMapping,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener) throws
			TdomAttributeException,
			TdomAttributeSyntaxException,
			TdomContentException {
		// The element is pulled out of the mapping and the DOM-wrapping constructor does the rest.
		this(extractElement(contentMapping), ex, parseListener);
	}

	/**
	 * Constructs a Element_bool object
	 * for which the parsing checks have already been performed.
	 */
	public Element_bool(
				TypedAttribute.SafeValues values) {
		// The attribute is not read from values, so it stays at the unspecified sentinel.
		super(name);
		initAttrsSafe();
		set();
	}

	/**
	 * Constructs a new empty element from the given content,
	 * without initializing the attributes.
	 * Only called internally by the other constructors.
	 */
	@SafeVarargs
	private Element_bool(
			TypedAttribute.__PreAtts preAtts,
			TypedSubstantial<Extension>... substantials
	) throws TdomContentException {
		// Shared base for the semiparsing constructors: the substantials go to semiparseEmpty, and
		// set() runs here, before any attribute is initialized.
		super(name);
		this.semiparseEmpty(substantials);
		this.set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@Undocumented
	public Element_bool(
				@Opt
				Attributes attrs,
			TypedSubstantial<Extension>... substantials
	) throws
			TdomAttributeSyntaxException,
			TdomContentException {
		// Explicit attrs are applied first; the initAttrs() hook runs afterwards, so an override
		// can replace what attrs supplied.
		this(TypedAttribute.__preAtts, substantials);
		if (attrs != null) {
			this.initAttrs(attrs);
		}
		try {
			this.initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		this.initAttrsSafe();
	}

	/**
	 * Constructs a new empty element from the given content,
	 * leaving all attributes unspecified.
	 */
	@SafeVarargs
	public Element_bool(
				
				TypedSubstantial<Extension>... substantials
	) throws
			TdomAttributeSyntaxException,
			TdomContentException {
		// No attribute step follows, so "default" stays unspecified.
		this(TypedAttribute.__preAtts, substantials);
	}

	/**
	 * Called when the object is fully built.
	 */
	public void set() {
	}

	//
	// Encoding
	// ==========
	//

	@Override
	public final void encode(EncodingOutputStream output, Extension ex) throws IOException {
		// Exactly one attribute is written, and decode relies on that count.
		new TypedElement.AttributeEncoder(output).encode(this.attr_default, ex);
	}

	static Element_bool decode(
			DecodingInputStream decoder,
			Extension ex) throws
			TdomAttributeException,
			IOException,
			TdomContentException {
		// The count of 1 mirrors the single attribute written by encode; the two must change
		// together.
		final Attributes attrs = new TypedElement.AttributeDecoder(decoder).decode(1);
		// The no-arg constructor calls initAttrs(), and this override makes that call load the
		// decoded attributes captured above.
		return new Element_bool() {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				this.initAttrs(attrs);
			}
		};
	}

	//
	// Filling
	// =========
	//

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
	}

	//
	// Tags
	// ======
	//

	public static final int TAG_INDEX = 15;

	/**
	 * Tag index 15 is what the iterator-based lookahead and semiparse compare against.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	//
	// Attributes and element
	// ========================
	//

	@Undocumented
	public final Attr_default getAttr_default() {
		// Before returning, the shared sentinel is swapped for a private instance, so callers can
		// modify the result without affecting other elements. After this call readAttr_default()
		// no longer returns the sentinel.
		if (this.attr_default == Attr_default.unspecified) {
			this.attr_default = new Attr_default();
		}
		return this.attr_default;
	}

	@Undocumented
	public final Attr_default readAttr_default() {
		// Unlike getAttr_default, this returns the field as it is, which may be the shared
		// sentinel.
		return this.attr_default;
	}


	@Override
	protected TypedAttribute[] __getAllAttrs() {
		// A single-entry array, since "default" is the only attribute.
		return new TypedAttribute[] { this.attr_default };
	}


	//
	// Parsing
	// =========
	//

	static Element_bool parse(
			org.w3c.dom.Element domElement,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener) throws
			TdomAttributeException,
			TdomContentException {
		return new Element_bool(domElement, ex, parseListener);
	}

	static Element_bool parse(
			ContentMapping contentMapping,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener) throws
			TdomAttributeException,
			TdomContentException {
		return new Element_bool(contentMapping, ex, parseListener);
	}

	private static TypedContent.ParsingConstructor<
			? extends Element_bool,
			Element,
			Extension,
			TdomAttributeException
	> parseClosure;

	static TypedContent.ParsingConstructor<
			? extends Element_bool,
			Element,
			Extension,
			TdomAttributeException
	> getParseClosure() {
		// Built once on first use and then reused by later calls.
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_bool,Element,Extension,TdomAttributeException>() {
				@Override
				public Element_bool newInstance(
						ContentMapping contentMapping,
						Extension ex,
						TypedNode.ParseListener<Element> parseListener) throws TdomAttributeException, TdomContentException {
					return Element_bool.parse(
							contentMapping,
							ex,
							parseListener);
				}
				@Override
				public Element_bool newInstance(SAXEventStream stream, Extension ex, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomAttributeException, TdomContentException {
					// The SAX variant delegates to the stream parser defined below.
					return Element_bool.parse(stream, ex, parseListener);
				}
			};
		}
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<
			? extends Element_bool,
			Extension,
			TdomAttributeException
	> decodeClosure;

	static TypedContent.DecodingConstructor<
			? extends Element_bool,
			Extension,
			TdomAttributeException
	> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_bool,Extension,TdomAttributeException>() {
				@Override
				public Element_bool newInstance(DecodingInputStream decoder, Extension ex) throws TdomAttributeException, IOException, TdomContentException {
					return Element_bool.decode(decoder, ex);
				}
			};
		}
		return decodeClosure;
	}

	@Override
	protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
		// An absent attribute resets the field to the sentinel rather than leaving an earlier
		// value in place.
		this.attr_default = Attr_default.from(attrs);
	}

	//
	// Element series parsing
	// ========================
	//

	static Element_bool[] parseStar(
			SAXEventStream stream,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomAttributeException, TdomContentException {
		ArrayList<Element_bool> series = new ArrayList<Element_bool>();
		// Zero or more: if the next event is not a bool start tag, the result is an empty array.
		while (Element_bool.lookahead(stream, ex, false)) {
			series.add(Element_bool.parse(stream, ex, parseListener));
		}
		return series.toArray(new Element_bool[series.size()]);
	}

	static Element_bool[] parsePlus(
			SAXEventStream stream,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomAttributeException, TdomContentException {
		ArrayList<Element_bool> series = new ArrayList<Element_bool>();
		// One or more: the first parse runs unconditionally, so a missing element fails inside
		// matchStartElement instead of giving an empty array.
		do {
			series.add(Element_bool.parse(stream, ex, parseListener));
		} while (Element_bool.lookahead(stream, ex, false));
		return series.toArray(new Element_bool[series.size()]);
	}

	@Opt
	static Element_bool parseOptional(
			SAXEventStream stream,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomAttributeException, TdomContentException {
		// Returns null, with nothing consumed, when the next event is not a bool start tag.
		if (Element_bool.lookahead(stream, ex, false)) {
			return Element_bool.parse(stream, ex, parseListener);
		} else {
			return null;
		}
	}

	static boolean lookahead(
			SAXEventStream stream,
			Extension ex,
			boolean includeEthereals
	) {
		// Only the start tag's name is checked; ex and includeEthereals do not affect the result.
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	public static Element_bool parse(
			SAXEventStream stream,
			Extension ex,
			TypedNode.ParseListener<Element> parseListener
	) throws TdomXmlException, TdomAttributeException, TdomContentException {
		// begin is taken before the start tag and end just before the end tag, so the recorded
		// range covers the whole element.
		final Location begin = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		// Ethereals found between the start and end tags are later attached to the result as
		// preceding ethereals.
		final java.util.List<TypedEthereal<Extension>> prec = extractEthereals(stream);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass passes the locations and attributes captured above into
		// initAttrs() during construction.
		final Element_bool result = new Element_bool() {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				initAttrs(begin, end, attrs);
			}
		};
		if (!prec.isEmpty()) {
			result.getPrecedingEthereals().addAll(prec);
		}
		// Ethereals after the end tag become trailing ethereals, consuming them before the
		// caller's next lookahead.
		final java.util.List<TypedEthereal<Extension>> trail = extractEthereals(stream);
		if (!trail.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(trail);
		}
		// The listener is optional and is notified only once the element is complete.
		if (parseListener != null) {
			parseListener.element(result);
		}
		return result;
	}

	//
	// Element semiparsing
	// =====================
	//

	@SuppressWarnings("unchecked")
	static Element_bool[] semiparseStar(
			Iterators.MultipleLookaheadIterator<? extends Element>
			series
	) throws TdomContentException {
		ArrayList<Element_bool> result = new ArrayList<Element_bool>();
		// Zero or more elements are taken from the iterator; an empty array results if the first
		// one does not match.
		while (Element_bool.lookahead(series, false)) {
			result.add(Element_bool.semiparse(series));
		}
		return result.toArray(new Element_bool[result.size()]);
	}

	@SuppressWarnings("unchecked")
	static Element_bool[] semiparsePlus(
			Iterators.MultipleLookaheadIterator<? extends Element>
			series
	) throws TdomContentException {
	ArrayList<Element_bool> result = new ArrayList<Element_bool>();
		// The first semiparse is unconditional, so an empty or mismatched series throws instead of
		// returning an empty array.
		do {
			result.add(Element_bool.semiparse(series));
		} while (Element_bool.lookahead(series, false));
		return result.toArray(new Element_bool[result.size()]);
	}

	@Opt
	static Element_bool semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> series) throws TdomContentException {
		// Returns null and leaves the iterator untouched when the next element is not a bool.
		if (Element_bool.lookahead(series, false)) {
			return Element_bool.semiparse(series);
		} else {
			return null;
		}
	}

	static boolean lookahead(
			Iterators.MultipleLookaheadIterator<? extends Element> series,
			boolean includeEthereals
	) {
		if (series.hasNext()) {
			// Only the tag index is compared; includeEthereals plays no part.
			if (series.lookahead(0).getTagIndex() == Element_bool.TAG_INDEX) {
				return true;
			}
		}
		return false;
	}

	static Element_bool semiparse(Iterators.MultipleLookaheadIterator<? extends Element> series) throws TdomContentException {
		// An exhausted iterator raises the content-end exception, while a wrong element raises a
		// content exception naming it. Because next() is called only on a match, a failed call
		// consumes nothing.
		if (!series.hasNext()) {
			throw new TdomContentEndException(null);
		}
		final Element next = series.lookahead(0);
		final int nexttag = next.getTagIndex();
		if (nexttag == Element_bool.TAG_INDEX) {
			return (Element_bool) series.next();
		} else {
			throw new TdomContentException(null, next.getName());
			}
	}

	//
	// To be overridden in client class
	// ===================================
	//

	protected void initAttrs() throws TdomAttributeSyntaxException {
	}

	/**
	 * To be overridden in client class. Called while this instance is
	 * still controlled. Must contain only operations that cannot throw exceptions.
	 */
	protected void initAttrsSafe() {
	}

	/**
	 * There are no required attributes, so this only returns the element itself for chaining.
	 */
	public final Element_bool checkRequiredAttrs() {
		return this;
	}

	//---------------------------------------------------------------------
	//
	//	Typed Visitable
	//
	//---------------------------------------------------------------------

	@Override
	public void host(Visitor v) {
		// Double dispatch: the visitor's overload for Element_bool is chosen at compile time.
		v.visit(this);
	}

	//---------------------------------------------------------------------
	//
	//	Typed Matchable
	//
	//---------------------------------------------------------------------

	@Override
	public void identify(BaseMatcher m) {
		// The matcher's action overload for this element type is selected the same way as for
		// visitors.
		m.action(this);
	}
	
	//---------------------------------------------------------------------
	//
	//	Reflective information
	//
	//---------------------------------------------------------------------

	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Combines the element name, its class, and the attribute's reflective information into
		// one element description.
		return new TypedDTD.ElementInfo(
				name,
				Element_bool.class,
				Element_bool.Attr_default.getInterfaceInfo()
		);
	}

}
