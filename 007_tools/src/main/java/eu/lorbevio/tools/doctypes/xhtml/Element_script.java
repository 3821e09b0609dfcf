/*
 * Typed model of the XHTML script element, holding text-only content plus six attribute slots,
 * with code to build it from a DOM element, a ContentMapping, a SAX event stream, a list of
 * substantials or a decoding stream. Content lives in one list of UnmixedContent, filled by the
 * shared ContentFactory through the inherited parseMixed, semiparseMixed or decodeMixed helpers.
 * Each attribute field starts as its class's shared unspecified instance; get methods swap in a
 * fresh object on first use, while read methods return the field untouched. Every constructor ends
 * with checkRequiredAttrs, which turns a missing type attribute into a TDOMRequiredException. The
 * static parse, lookahead and semiparse families, along with the cached closures, let callers
 * consume script elements from a stream one at a time.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.EnumerationAttribute;
import eu.lorbevio.tools.tdom.runtime.EnumerationValue;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_script extends Element_misc_inline implements TypedElement.PCDataContainer, Attr_id.Owner,
		Attr_charset.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher> {
	/**
	 * Returned by getTagIndex; the LookaheadIterator-based lookahead and semiparse compare against
	 * this number instead of checking names or classes.
	 */
	public final static int TAG_INDEX = 7;

	/**
	 * Supplies content units to the mixed-content helpers. Only the text path builds content; the
	 * child-element path fails an enabled assertion and otherwise returns null.
	 */
	private static class ContentFactory extends
			TypedElement.MixedContentFactory<UnmixedContent, Element, Extension> {
		ContentFactory() {
			super(true);
		}

		@Override
		public UnmixedContent createContent(String string) {
			return new UnmixedContent(string);
		}

		@Override
		public UnmixedContent createContent(int tagIndex, TypedElement element) {
			assert false : false;
			return null;
		}

		/**
		 * Indexes into the static list below, so ArrayList.get throws IndexOutOfBoundsException
		 * for any tag index not below the list's size.
		 */
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int tagIndex) {
			return parseClosures.get(tagIndex);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int tagIndex) {
			return decodeClosures.get(tagIndex);
		}

		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<>();

	}

	private static ContentFactory factory;

	/**
	 * Builds the factory on first call and returns that same object afterwards; parse, semiparse
	 * and decode go through here because the field stays null until then.
	 */
	private static ContentFactory factory() {
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	/**
	 * getContent returns this list itself, so changes a caller makes to it change the element.
	 */
	@User
	public final CheckedList<UnmixedContent> content = new CheckedList<>();

	/**
	 * The list is cleared before copying, so an empty call leaves no content. A null array makes
	 * Arrays.asList throw NullPointerException after the clear has already emptied the list.
	 */
	@User
	public void setContent(UnmixedContent... contents) {
		content.clear();
		content.addAll(Arrays.asList(contents));
	}

	@Override
	@User
	public List<UnmixedContent> getContent() {
		return content;
	}

	/**
	 * Shared zero-length array, used by the no-argument constructor and handed to parseMixed in
	 * parse(SAXEventStream).
	 */
	@User
	public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

	/**
	 * Optional enumeration attribute whose only legal text is "defer", with no default value.
	 */
	@User
	public static class Attr_defer extends EnumerationAttribute<Attr_defer.Value>
			implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
		public enum Value implements EnumerationValue {
			Value_defer("defer");

			private final String value;

			private Value(String value) {
				this.value = value;
			}

			@Override
			public final String getStringValue() {
				return value;
			}
		}

		@User
		public final static NamespaceName name = new NamespaceName("", "", "defer");

		@Override
		public final boolean isOptional() {
			return true;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		/**
		 * Maps the literal attribute text to its constant; the base class gets it through
		 * getValueMap, and takeValue reads it directly.
		 */
		private final static HashMap<String, Value> valueMap = new HashMap<>();

		static {
			valueMap.put("defer", Value.Value_defer);
		}

		@Override
		@User
		public void clearValue() {
			super.clearValue();
		}

		@Override
		protected final HashMap<String, ? extends Value> getValueMap() {
			return valueMap;
		}

		@Override
		protected final Class<Value> getValueClass() {
			return Value.class;
		}

		private final static Value[] values = Value.values();

		/**
		 * Looks the defer attribute up in SAX attributes and converts its text through valueMap.
		 */
		static Value takeValue(Attributes attributes) {
			return find(valueMap, attributes, name);
		}

		/**
		 * Null means no implied value, so an absent defer attribute carries none.
		 */
		final static Value defaultValue = null;

		@Override
		public final Value getDefaultValue() {
			return defaultValue;
		}

		public Attr_defer() {
			super(name, defaultValue);
		}

		public Attr_defer(Value value) {
			super(name, value);
		}

		/**
		 * Used by the from methods to pass the raw text they found.
		 */
		Attr_defer(String stringValue) {
			super(name, stringValue);
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_defer.class);
		}

		/**
		 * Static initializers run in text order, so valueMap and defaultValue already hold their
		 * values when this shared instance is built. All elements without defer point at this one
		 * object.
		 */
		public final static Attr_defer unspecified = new Attr_defer();
		static {
			unspecified.makeUnspecified();
		}

		@Override
		public void host(Visitor visitor) {
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		/**
		 * Nothing to check because the attribute is optional.
		 */
		@Override
		public void checkRequired() {
		}

		/**
		 * Returns a new instance only when the attribute is present; otherwise it returns the
		 * shared unspecified object, which the element's getAttr_defer replaces before handing it
		 * out.
		 */
		@User
		public static Attr_defer from(org.w3c.dom.Element element) {
			String stringValue = find(element, name);
			return (stringValue != null) ? new Attr_defer(stringValue) : unspecified;
		}

		@User
		public static Attr_defer from(Attributes attributes) {
			String stringValue = find(attributes, name);
			return (stringValue != null) ? new Attr_defer(stringValue) : unspecified;
		}
	}

	/**
	 * Optional CDATA attribute with no default; absence is represented by the shared unspecified
	 * instance.
	 */
	@User
	public static class Attr_src extends CDataAttribute implements Visitable<Visitor>,
			Matchable<Matcher>, ImpliedAttribute {

		@User
		public final static NamespaceName name = new NamespaceName("", "", "src");

		@Override
		public final boolean isOptional() {
			return true;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		final static String defaultValue = null;

		@Override
		@User
		public void clearValue() {
			super.clearValue();
		}

		@Override
		public final String getDefaultValue() {
			return defaultValue;
		}

		public Attr_src() {
			super(name, defaultValue);
		}

		public Attr_src(String cdataValue) {
			super(name, cdataValue);
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_src.class);
		}

		public final static Attr_src unspecified = new Attr_src();
		static {
			unspecified.makeUnspecified();
		}

		@Override
		public void host(Visitor visitor) {
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		@Override
		public void checkRequired() {
		}

		@User
		public static Attr_src from(org.w3c.dom.Element element) {
			String stringValue = find(element, name);
			return (stringValue != null) ? new Attr_src(stringValue) : unspecified;
		}

		@User
		public static Attr_src from(Attributes attributes) {
			String stringValue = find(attributes, name);
			return (stringValue != null) ? new Attr_src(stringValue) : unspecified;
		}
	}

	/**
	 * The one required attribute of this element: isOptional is false, and checkRequired rejects
	 * an instance that is not specified.
	 */
	@User
	public static class Attr_type extends CDataAttribute implements Visitable<Visitor>,
			Matchable<Matcher> {

		@User
		public final static NamespaceName name = new NamespaceName("", "", "type");

		@Override
		public final boolean isOptional() {
			return false;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		final static String defaultValue = null;

		@Override
		public final String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * Package-private and given no value, unlike the other attributes' no-argument
		 * constructors, which pass a default.
		 */
		Attr_type() {
			super(name);
		}

		public Attr_type(String cdataValue) {
			super(name, cdataValue);
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_type.class);
		}

		public final static Attr_type unspecified = new Attr_type();
		static {
			unspecified.makeUnspecified();
		}

		@Override
		public void host(Visitor visitor) {
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		/**
		 * Throws with the attribute's namespace name in the message; the element constructors wrap
		 * it in TDOMRequiredException.
		 */
		@Override
		public void checkRequired() throws TDOMException {
			if (!isSpecified())
				throw new TDOMException("missing required attribute: " + getNamespaceName());
		}

		@User
		public static Attr_type from(org.w3c.dom.Element element) {
			String stringValue = find(element, name);
			return (stringValue != null) ? new Attr_type(stringValue) : unspecified;
		}

		@User
		public static Attr_type from(Attributes attributes) {
			String stringValue = find(attributes, name);
			return (stringValue != null) ? new Attr_type(stringValue) : unspecified;
		}
	}

	/**
	 * Fixed enumeration attribute in the XML namespace whose only value, and default, is preserve.
	 */
	@User
	public static class Attr_xml_space extends EnumerationAttribute<Attr_xml_space.Value> implements
			Visitable<Visitor>, Matchable<Matcher> {
		public enum Value implements EnumerationValue {
			Value_preserve("preserve");

			private final String value;

			private Value(String value) {
				this.value = value;
			}

			@Override
			public final String getStringValue() {
				return value;
			}
		}

		@User
		public final static NamespaceName name = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

		@Override
		public final boolean isOptional() {
			return false;
		}

		@Override
		public final boolean isFixed() {
			return true;
		}

		private final static HashMap<String, Value> valueMap = new HashMap<>();

		static {
			valueMap.put("preserve", Value.Value_preserve);
		}

		@Override
		protected final HashMap<String, ? extends Value> getValueMap() {
			return valueMap;
		}

		@Override
		protected final Class<Value> getValueClass() {
			return Value.class;
		}

		private final static Value[] values = Value.values();

		static Value takeValue(Attributes attributes) {
			return find(valueMap, attributes, name);
		}

		final static Value defaultValue = Value.Value_preserve;

		@Override
		public final Value getDefaultValue() {
			return defaultValue;
		}

		/**
		 * The only constructor, and it always stores the default, because the value is fixed.
		 */
		public Attr_xml_space() {
			super(name, defaultValue);
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name, Attr_xml_space.class);
		}

		public final static Attr_xml_space unspecified = new Attr_xml_space();
		static {
			unspecified.makeUnspecified();
		}

		@Override
		public void host(Visitor visitor) {
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		@Override
		public void checkRequired() {
		}

		/**
		 * Only presence matters: any text found yields a new instance holding preserve, and
		 * absence yields the shared unspecified object.
		 */
		@User
		public static Attr_xml_space from(org.w3c.dom.Element element) {
			return (find(element, name) != null) ? new Attr_xml_space() : unspecified;
		}

		@User
		public static Attr_xml_space from(Attributes attributes) {
			return (find(attributes, name) != null) ? new Attr_xml_space() : unspecified;
		}
	}

	/**
	 * Each attribute field starts as its class's shared unspecified singleton and is replaced by
	 * parsing or by the matching get method.
	 */
	private Attr_id attr_id = Attr_id.unspecified;
	@Override
	@User
	public final Attr_id getAttr_id() {
		// Swaps the singleton for a private instance so a caller can set a value without changing
		// the object every other element shares. readAttr_id returns the field as is, possibly the
		// singleton, and never allocates.
		if (attr_id == Attr_id.unspecified)
			attr_id = new Attr_id();
		return attr_id;
	}

	@Override
	@User
	public final Attr_id readAttr_id() {
		return attr_id;
	}

	private Attr_charset attr_charset = Attr_charset.unspecified;
	@Override
	@User
	public final Attr_charset getAttr_charset() {
		if (attr_charset == Attr_charset.unspecified)
			attr_charset = new Attr_charset();
		return attr_charset;
	}

	@Override
	@User
	public final Attr_charset readAttr_charset() {
		return attr_charset;
	}

	/**
	 * Same lazy swap as getAttr_id; readAttr_type, used by nothing here, leaves the field
	 * untouched.
	 */
	private Attr_type attr_type = Attr_type.unspecified;
	@User
	public final Attr_type getAttr_type() {
		if (attr_type == Attr_type.unspecified)
			attr_type = new Attr_type();
		return attr_type;
	}

	@User
	public final Attr_type readAttr_type() {
		return attr_type;
	}

	private Attr_src attr_src = Attr_src.unspecified;
	@User
	public final Attr_src getAttr_src() {
		if (attr_src == Attr_src.unspecified)
			attr_src = new Attr_src();
		return attr_src;
	}

	@User
	public final Attr_src readAttr_src() {
		return attr_src;
	}

	private Attr_defer attr_defer = Attr_defer.unspecified;
	@User
	public final Attr_defer getAttr_defer() {
		if (attr_defer == Attr_defer.unspecified)
			attr_defer = new Attr_defer();
		return attr_defer;
	}

	@User
	public final Attr_defer readAttr_defer() {
		return attr_defer;
	}

	private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
	@User
	public final Attr_xml_space getAttr_xml_space() {
		if (attr_xml_space == Attr_xml_space.unspecified)
			attr_xml_space = new Attr_xml_space();
		return attr_xml_space;
	}

	@User
	public final Attr_xml_space readAttr_xml_space() {
		return attr_xml_space;
	}

	/**
	 * Returns the fields in declaration order, including any shared unspecified singletons still
	 * in place.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs() {
		return new TypedAttribute[] { this.attr_id, this.attr_charset, this.attr_type,
				this.attr_src, this.attr_defer, this.attr_xml_space };
	}

	public final static String TAG_NAME = "script";
	final static String namespaceURI = "http://www.w3.org/1999/xhtml";
	final static String prefix = "";
	final static String localName = "script";
	/**
	 * The namespace name matched by the SAX lookahead and parse and used in error messages.
	 */
	public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Lazily built and then reused by getParseClosure and getDecodeClosure.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_script, Element, Extension> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_script, Extension> decodeClosure;

	/**
	 * Order matters: content first, then the overridable initAttrs hook, then set, then the
	 * required check. parse(SAXEventStream) relies on the hook running before the check.
	 */
	public Element_script(UnmixedContent... contents) {
		super(name);
		this.content.addAll(Arrays.asList(contents));
		initAttrs();
		set();
		try {
			this.checkRequiredAttrs();
		} catch (TDOMException ex) {
			throw new TDOMRequiredException("<" + name + ">", ex);
		}
	}

	/**
	 * Absent attributes become their class's shared unspecified instance.
	 */
	@Override
	protected void initAttrs(Attributes attrs) {
		this.attr_id = Attr_id.from(attrs);
		this.attr_charset = Attr_charset.from(attrs);
		this.attr_type = Attr_type.from(attrs);
		this.attr_src = Attr_src.from(attrs);
		this.attr_defer = Attr_defer.from(attrs);
	}

	/**
	 * Parses the DOM children into content first, notifying the listener, and only then reads all
	 * six attributes from the same element before the required check.
	 */
	private Element_script(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		super(element);
		parseMixed(factory(), extension, listener, element, this.content);
		this.attr_id = Attr_id.from(element);
		this.attr_charset = Attr_charset.from(element);
		this.attr_type = Attr_type.from(element);
		this.attr_src = Attr_src.from(element);
		this.attr_defer = Attr_defer.from(element);
		this.attr_xml_space = Attr_xml_space.from(element);
		try {
			this.checkRequiredAttrs();
		} catch (TDOMException ex) {
			throw new TDOMRequiredException("<" + name + ">", ex);
		}
	}

	/**
	 * Pulls the DOM element out of the mapping and delegates to the DOM constructor.
	 */
	Element_script(ContentMapping content, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		this(extractElement(content), extension, listener);
	}

	/**
	 * Wraps the whole text as a single content unit.
	 */
	@User
	public Element_script(String pCData) {
		this(new UnmixedContent(pCData));
	}

	@SafeVarargs
	public Element_script(TypedSubstantial<Extension>... substantials) throws TDOMException {
		this(null, substantials);
	}

	/**
	 * Attributes given explicitly are applied before the initAttrs hook, and the substantials are
	 * then consumed into content before set and the required check run.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_script(@Opt Attributes attrs, TypedSubstantial<Extension>... substantials)
			throws TDOMException {
		super(name);
		if (attrs != null)
			initAttrs(attrs);
		initAttrs();
		semiparseMixed(factory(), substantials, this.content);
		set();
		try {
			this.checkRequiredAttrs();
		} catch (TDOMException ex) {
			throw new TDOMRequiredException("<" + name + ">", ex);
		}
	}

	@User
	public Element_script() {
		this(EMPTY_CONTENT);
	}

	/**
	 * Empty hook that constructors call once content and attributes are in place.
	 */
	public void set() {
	}

	@Override
	@User
	public String getId() {
		return getAttr_id().getValue();
	}

	/**
	 * The order of the encode calls fixes the stream layout, so any reader of this stream must
	 * take the attributes in the same order before the content.
	 */
	@Override
	public final void encode(EncodingOutputStream output, Extension extension) throws IOException {
		final TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(output);
		// 1) the complex attributes
		attrEncoder.encode(this.attr_id, extension);
		attrEncoder.encode(this.attr_charset, extension);
		attrEncoder.encode(this.attr_type, extension);
		attrEncoder.encode(this.attr_src, extension);
		attrEncoder.encode(this.attr_defer, extension);
		// for attr_xml:space, fixed enum with 1 element assumed
		// 2) the children
		encodeMixed(output, extension, this.content.size(), this.content.iterator());
	}

	/**
	 * Rebuilds the content units with decodeMixed and passes them to the varargs content
	 * constructor, which also runs initAttrs, set and the required check.
	 */
	static Element_script decode(DecodingInputStream elementInput, Extension extension)
			throws IOException {
		return new Element_script(decodeMixed(factory(), elementInput, extension,
				UnmixedContent.class, -1));
	}

	/**
	 * Appends each content unit's substantial in list order, so the snapshot mirrors the content
	 * list.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials) {
		for (UnmixedContent contentUnit : this.content) {
			substantials.add(contentUnit.getContent());
		}
	}

	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	@Override
	public String getPCData() {
		// Delegates to the inherited static helper, passing this element.
		return getPCData(this);
	}

	@Override
	@User
	public IdAttribute getIdAttribute() {
		return getAttr_id();
	}

	static Element_script parse(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_script(element, extension, listener);
	}

	static Element_script parse(ContentMapping source, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_script(source, extension, listener);
	}

	/**
	 * Built on first call and cached; both newInstance overloads forward to the static parse
	 * methods, the SAX one to parse(SAXEventStream, ...).
	 */
	static TypedContent.ParsingConstructor<? extends Element_script, Element, Extension> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_script, Element, Extension>() {
				@Override
				public Element_script newInstance(ContentMapping aggregated,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_script.parse(aggregated, extension, listener);
				}

				@Override
				public Element_script newInstance(SAXEventStream source,
						Extension extension,
						TypedNode.ParseListener<Element> listener) throws TDOMException {
					return Element_script.parse(
							source,
							extension,
							listener);
				}

			};
		}
		return parseClosure;
	}

	/**
	 * Built on first call and cached; the closure forwards to decode.
	 */
	static TypedContent.DecodingConstructor<? extends Element_script, Extension> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_script, Extension>() {
				@Override
				public Element_script newInstance(DecodingInputStream elementInput,
						Extension extension) throws IOException {
					return Element_script.decode(elementInput, extension);
				}
			};
		}
		return decodeClosure;
	}

	// ================================= 'lean'
	// parsing/decoding/semiparsing methods
	static Element_script[] parseStar(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Collects zero or more consecutive script elements, stopping at the first event that is
		// not a script start tag; returns an empty array when there is none.
		ArrayList<Element_script> buffer = new ArrayList<>();
		while (lookahead(stream, extension, false))
			buffer.add(parse(stream, extension, listener));
		return buffer.toArray(new Element_script[buffer.size()]);
	}

	static Element_script[] parsePlus(SAXEventStream stream,
			Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		ArrayList<Element_script> buffer = new ArrayList<>();
		// Parses the first element without a lookahead, so a stream not positioned at a script
		// start tag makes matchStartElement fail here.
		do {
			buffer.add(parse(stream, extension, listener));
		} while (lookahead(stream, extension, false));
		return buffer.toArray(new Element_script[buffer.size()]);
	}

	static Element_script parseOptional(SAXEventStream stream,
				Extension extension, TypedNode.ParseListener<Element> listener)
			throws TDOMException {
		// Returns null instead of throwing when the next event is not a script start tag.
		if (lookahead(stream, extension, false))
			return parse(stream, extension, listener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream stream, Extension extension,
			boolean tagRequired) {
		// Decides only on the next start tag's namespace name; extension and tagRequired play no
		// part.
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	public static Element_script parse(SAXEventStream stream, Extension extension,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// startLoc is taken before the start tag is matched, and endLoc before the end tag, so the
		// pair spans from the opening tag to the start of the closing one.
		Location startLoc = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		UnmixedContent[] contents = parseMixed(factory(), stream, extension, listener,
				EMPTY_CONTENT);
		Location endLoc = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass overrides the initAttrs hook so the SAX attributes are stored
		// before the constructor runs checkRequiredAttrs. Because the hook runs in
		// Element_script's constructor body, after its field initializers, these assignments are
		// not overwritten.
		Element_script element = new Element_script(contents) {
			@Override
			protected void initAttrs() {
				initAttrs(attrs);
			}
		};
		element.setLocation(startLoc, endLoc);
		// The listener, which may be null, hears of the element only after its location has been
		// set.
		if (listener != null)
			listener.element(element);
		return element;
	}

	static Element_script[] semiparseStar(LookaheadIterator<? extends Element> source)
			throws TDOMException {
		// Works over already-built typed elements rather than SAX events, gathering zero or more
		// leading script elements.
		ArrayList<Element_script> buffer = new ArrayList<>();
		while (lookahead(source, false))
			buffer.add(semiparse(source));
		return buffer.toArray(new Element_script[buffer.size()]);
	}

	static Element_script[] semiparsePlus(LookaheadIterator<? extends Element> source)
			throws TDOMException {
		ArrayList<Element_script> buffer = new ArrayList<>();
		// Takes the first element without a lookahead, so the call throws when the source is empty
		// or starts with another element.
		do {
			buffer.add(semiparse(source));
		} while (lookahead(source, false));
		return buffer.toArray(new Element_script[buffer.size()]);
	}

	@Opt
	static Element_script semiparseOptional(LookaheadIterator<? extends Element> source)
			throws TDOMException {
		// Returns null when the next element is not a script element.
		if (lookahead(source, false))
			return semiparse(source);
		else
			return null;
	}

	static boolean lookahead(LookaheadIterator<? extends Element> source, boolean tagRequired) {
		// An exhausted source means no script element follows; tagRequired plays no part.
		if (!source.hasNext())
			return false; // stream end
		final Element e = source.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	static Element_script semiparse(LookaheadIterator<? extends Element> source)
			throws TDOMException {
		// Peeks with lookahead(0) before calling next, so on either error the offending element is
		// not consumed. Example message: expected <script name>, found end.
		if (!source.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element e = source.lookahead(0);
		if (e.getTagIndex() != TAG_INDEX)
			throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
		return (Element_script) source.next();
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Only the type attribute is checked because it is the only required one; returning this lets
	 * a call be chained.
	 */
	public final Element_script checkRequiredAttrs() throws TDOMException {
		this.attr_type.checkRequired();
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Lists type, src, defer and xml:space; id and charset are not passed here.
		return new TypedDTD.ElementInfo(name, Element_script.class, Attr_type.getInterfaceInfo(),
				Attr_src.getInterfaceInfo(), Attr_defer.getInterfaceInfo(),
				Attr_xml_space.getInterfaceInfo());
	}

}
