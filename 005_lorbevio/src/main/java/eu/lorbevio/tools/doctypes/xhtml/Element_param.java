/*
 * Typed model of the XHTML "param" element, an empty element with five attributes: id, name,
 * value, valuetype and type. Instances can come from a W3C DOM element, a ContentMapping, a SAX
 * event stream, a binary attribute buffer, or direct construction. The semiparse methods instead
 * take already-built elements off an iterator, matching them by tag index. Each attribute field
 * starts as its class's shared "unspecified" instance. The get accessors swap that instance for a
 * fresh one, while the read accessors return the field as it is. The SAX and decode paths build an
 * anonymous subclass whose initAttrs override is run by the no-argument constructor, filling
 * attributes from the captured Attributes and locations.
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_param extends Element implements //
		Attr_id.Owner, //
		Attr_name.Owner, //
		Attr_type.Owner, //
		Identifiable, //
		Visitable<Visitor>, //
		Matchable<BaseMatcher> {
	/**
	 * Compared by lookahead and semiparse against getTagIndex() of iterator elements, so they can
	 * recognise this element without an instanceof test.
	 */
	public static final int TAG_INDEX = 53;

	/**
	 * Optional CDATA attribute with no default value; when it is absent, the factories return the
	 * shared unspecified instance rather than null.
	 */
	@User
	public static class Attr_value extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {
		@User
		public static final NamespaceName namespaceName = new NamespaceName("", "", "value");
		/**
		 * A single shared instance marks "attribute absent"; owners detect it by identity (==), so
		 * it must never be given a value.
		 */
		public static final Attr_value unspecified = new Attr_value();
		/**
		 * A null default means nothing is supplied when the attribute is missing.
		 */
		static final String defaultValue = null;
		static {
			unspecified.makeUnspecified();
		}

		Attr_value() {}

		Attr_value(@Opt String value) {
			super(safeValues, value);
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

		@Override
		public final NamespaceName getNamespaceName() {
			return namespaceName;
		}

		@Override
		public void setValue(String value) {
			// Routes through the two-argument setValue with safeValues, the same token the
			// one-argument constructor passes to super.
			setValue(value, safeValues);
		}

		@Override
		public void checkRequired() {}

		/** static factory method * */
		@User
		public static Attr_value from(org.w3c.dom.Element element) {
			// find yields null when the element lacks the attribute. For example, <param
			// name="x"/> produces unspecified here, while value="" gives a new instance holding
			// the empty string.
			@Opt String value = find(element, namespaceName);
			return (value != null) ? new Attr_value(value)
			/**/   : unspecified;
		}

		/** static factory method * */
		@User
		public static Attr_value from(Attributes attributes) {
			@Opt String value = find(attributes, namespaceName);
			return (value != null) ? new Attr_value(value)
			/**/   : unspecified;
		}

		/** static method for TDOM internal use * */
		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
		}
	}

	/**
	 * Enumerated attribute whose text must be one of "data", "ref" or "object"; the default is
	 * Value_data.
	 */
	@User
	public static class Attr_valuetype extends EnumerationAttribute<Attr_valuetype.Value> implements Visitable<Visitor>,
			Matchable<Matcher> {
		public static enum Value implements EnumerationValue {
			/**
			 * Each constant keeps its exact serialized spelling, which getStringValue returns for
			 * output.
			 */
			Value_data("data"), Value_ref("ref"), Value_object("object");
			private final String value;

			private Value(String representation) {
				this.value = representation;
			}

			@Override
			public final String getStringValue() {
				return this.value;
			}
		}
		@User
		public static final NamespaceName namespaceName = new NamespaceName("", "", "valuetype");
		/**
		 * Maps the serialized text to its constant; it is handed to the superclass through
		 * getValueMap.
		 */
		private static final HashMap<String, Value> valueMap = new HashMap<String, Value>();
		private static final Value[] values = Value.values();
		public static final Attr_valuetype unspecified;
		static final Value defaultValue;
		static {
			// The keys must equal the constants' representations, or text written by
			// getStringValue would not map back to the same constant.
			valueMap.put("data", Value.Value_data);
			valueMap.put("ref", Value.Value_ref);
			valueMap.put("object", Value.Value_object);
			// defaultValue is assigned before the unspecified instance is built, so that instance
			// is created after the default is set.
			defaultValue = Value.Value_data;
			unspecified = new Attr_valuetype();
			unspecified.makeUnspecified();
		}

		Attr_valuetype() {
			super();
		}

		Attr_valuetype(Value value) throws TdomAttributeSyntaxException {
			super(value);
		}

		/**
		 * Builds the value from attribute text; this path is declared to throw
		 * TdomAttributeSyntaxException.
		 */
		Attr_valuetype(String serialization) throws TdomAttributeSyntaxException {
			super(serialization);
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
		public final boolean isOptional() {
			return false;
		}

		@Override
		public final boolean isFixed() {
			return false;
		}

		@Override
		public final NamespaceName getNamespaceName() {
			return namespaceName;
		}

		@Override
		public void setValue(Value value) {
			setValue(value, safeValues);
		}

		@Override
		public void checkRequired() {}

		/** static factory method * */
		@User
		public static Attr_valuetype from(org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
			@Opt String value = find(element, namespaceName);
			// Unlike Attr_value, a present attribute whose text is not accepted by the String
			// constructor propagates TdomAttributeSyntaxException to the caller.
			return (value != null) ? new Attr_valuetype(value)
			/**/   : unspecified;
		}

		/** static factory method * */
		@User
		public static Attr_valuetype from(Attributes attributes) throws TdomAttributeSyntaxException {
			@Opt String value = find(attributes, namespaceName);
			return (value != null) ? new Attr_valuetype(value)
			/**/   : unspecified;
		}

		/** static method for TDOM internal use * */
		public static TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(namespaceName, Attr_valuetype.class);
		}

		@Override
		protected final HashMap<String, ? extends Value> getValueMap() {
			return valueMap;
		}

		@Override
		protected final Class<Value> getValueClass() {
			return Value.class;
		}

		@Override
		public final Value getDefaultValue() {
			return defaultValue;
		}
	}

	/**
	 * Every field starts at its sentinel, so an element built without attribute input reports all
	 * five attributes as unspecified.
	 */
	private Attr_id attr_id = Attr_id.unspecified;
	private Attr_name attr_name = Attr_name.unspecified;
	private Attr_value attr_value = Attr_value.unspecified;
	private Attr_valuetype attr_valuetype = Attr_valuetype.unspecified;
	private Attr_type attr_type = Attr_type.unspecified;

	@User
	@Override
	public final Attr_id getAttr_id() {
		// Lazily replaces the shared sentinel with a private instance, so the caller can modify it
		// without touching the sentinel. After this call, readAttr_id no longer returns
		// unspecified.
		if (attr_id == Attr_id.unspecified) {
			attr_id = new Attr_id();
		}
		return attr_id;
	}

	@User
	@Override
	public final Attr_id readAttr_id() {
		// Returns the field unchanged, which may be the sentinel; use this to test whether the
		// attribute was present without creating one.
		return attr_id;
	}

	@User
	@Override
	public final Attr_name getAttr_name() {
		if (attr_name == Attr_name.unspecified) {
			attr_name = new Attr_name();
		}
		return attr_name;
	}

	@User
	@Override
	public final Attr_name readAttr_name() {
		return attr_name;
	}

	@User
	public final Attr_value getAttr_value() {
		if (attr_value == Attr_value.unspecified) {
			attr_value = new Attr_value();
		}
		return attr_value;
	}

	@User
	public final Attr_value readAttr_value() {
		return attr_value;
	}

	@User
	public final Attr_valuetype getAttr_valuetype() {
		if (attr_valuetype == Attr_valuetype.unspecified) {
			attr_valuetype = new Attr_valuetype();
		}
		return attr_valuetype;
	}

	@User
	public final Attr_valuetype readAttr_valuetype() {
		return attr_valuetype;
	}

	@User
	@Override
	public final Attr_type getAttr_type() {
		if (attr_type == Attr_type.unspecified) {
			attr_type = new Attr_type();
		}
		return attr_type;
	}

	@User
	@Override
	public final Attr_type readAttr_type() {
		return attr_type;
	}

	public static final String TAG_NAME = "param";
	static final String namespaceURI = "http://www.w3.org/1999/xhtml";
	static final String prefix = "";
	static final String localName = "param";

	public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "param");

	@Override
	protected TypedAttribute[] __getAllAttrs() {
		// The order here matches encode; a fresh array is built on each call.
		return new TypedAttribute[] {
		/**/attr_id, attr_name, attr_value, attr_valuetype, attr_type };
	}

	/** unsafe constructor * */
	public Element_param() throws TdomAttributeSyntaxException {
		super(name);
		// initAttrs is an empty hook in this class and is overridden by the anonymous subclasses
		// in decode and SAX parse. A syntax failure gets this element attached as context before
		// it is rethrown.
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException tase) {
			tase.setContext(this);
			throw tase;
		}
		initAttrsSafe();
		set();
	}

	/** Parse Constructor * */
	private Element_param(org.w3c.dom.Element originalElement, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		// Reads each attribute straight from the DOM element. A missing attribute becomes its
		// sentinel, while a bad valuetype value throws out of the constructor.
		super(originalElement);
		attr_id = Attr_id.from(originalElement);
		attr_name = Attr_name.from(originalElement);
		attr_value = Attr_value.from(originalElement);
		attr_valuetype = Attr_valuetype.from(originalElement);
		attr_type = Attr_type.from(originalElement);
	}

	/** Parse Constructor * */
	Element_param(ContentMapping mapping, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException {
		// extractElement pulls the DOM element out of the mapping, and the private DOM constructor
		// does the rest.
		this(extractElement(mapping), ctxt, listener);
	}

	/** Semisafe Constructor * */
	public Element_param(TypedAttribute.SafeValues safeValues) {
		// Skips initAttrs, so all attributes stay unspecified regardless of safeValues.
		super(name);
		initAttrsSafe();
		set();
	}

	@SafeVarargs
	private Element_param(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substance)
			throws TdomContentException {
		super(name);
		// Passes the children to semiparseEmpty, which is declared to throw TdomContentException,
		// before set() runs.
		semiparseEmpty(substance);
		set();
	}

	/** SemiParsing Contructor * */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_param(@Opt Attributes attrs, TypedSubstantial<Extension>... children) throws TdomContentException,
			TdomAttributeSyntaxException {
		// Children are handled first. Given attributes then fill the fields, after which the
		// initAttrs hook runs; a null attrs leaves every field unspecified.
		this(TypedAttribute.__preAtts, children);
		if (attrs != null) {
			initAttrs(attrs);
		}
		try {
			initAttrs();
		} catch (TdomAttributeSyntaxException tase) {
			tase.setContext(this);
			throw tase;
		}
		initAttrsSafe();
	}

	@SafeVarargs
	public Element_param(TypedSubstantial<Extension>... children) throws TdomContentException, TdomAttributeSyntaxException {
		// Children only, with no attributes, so every field keeps its sentinel.
		this(TypedAttribute.__preAtts, children);
	}

	public void set() {}

	/** generic TDOM content encoding: writes the attributes * */
	@Override
	public final void encode(EncodingOutputStream buffer, Extension ctxt) throws IOException {
		// Writes the five attributes in a fixed order; decode reads them back in that order with a
		// count of 5, so both must change together.
		TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(buffer);
		encoder.encode(attr_id, ctxt);
		encoder.encode(attr_name, ctxt);
		encoder.encode(attr_value, ctxt);
		encoder.encode(attr_valuetype, ctxt);
		encoder.encode(attr_type, ctxt);
	}

	/** generic TDOM content decoding * */
	static Element_param decode(DecodingInputStream buffer, Extension ctxt) throws TdomAttributeException, IOException,
			TdomContentException {
		// The count 5 matches the number of attributes encode writes.
		final Attributes attributes = new TypedElement.AttributeDecoder(buffer).decode(5);
		// The override runs inside the inherited no-argument constructor's initAttrs call, so the
		// decoded attributes are applied during construction.
		return new Element_param() {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				// Null locations are passed because a binary buffer carries no source position.
				this.initAttrs(null, null, attributes);
			}
		};
	}

	/** empty element: there is no content to dump * */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substance) {}

	/** Integer tag index used for the generic parsing scheme; avoids \c instanceof . */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	static Element_param parse(org.w3c.dom.Element e, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		return new Element_param(e, ctxt, listener);
	}

	static Element_param parse(ContentMapping cm, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException {
		return new Element_param(cm, ctxt, listener);
	}

	@Override
	@User
	public String getId() {
		// Goes through getAttr_id, so calling it on an element without an id swaps the sentinel
		// for a new attribute instance as a side effect.
		return getAttr_id().getValue();
	}

	@Override
	@User
	public IdAttribute getIdAttribute() {
		// Also uses the creating accessor, so the returned attribute is never the shared sentinel.
		return getAttr_id();
	}

	/** lazily created parsing constructor * */
	private static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension, TdomAttributeException> parseClosure;

	/**
	 * Built on the first call and reused afterwards; both newInstance methods only forward to the
	 * matching static parse overload.
	 */
	static TypedContent.ParsingConstructor<? extends Element_param, Element, Extension, TdomAttributeException> getParseClosure() {
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_param, Element, Extension, TdomAttributeException>() {
				@Override
				public Element_param newInstance(ContentMapping cm, Extension ctxt, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException {
					return Element_param.parse(cm, ctxt, listener);
				}

				@Override
				public Element_param newInstance(SAXEventStream events, Extension ctxt, TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException, TdomXmlException {
					return Element_param.parse(events, ctxt, listener);
				}
			};
		return parseClosure;
	}

	/** lazily created decoding constructor * */
	private static TypedContent.DecodingConstructor<? extends Element_param, Extension, TdomAttributeException> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_param, Extension, TdomAttributeException> getDecodeClosure() {
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_param, Extension, TdomAttributeException>() {
				@Override
				public Element_param newInstance(DecodingInputStream input, Extension ctxt) throws TdomAttributeException,
						IOException, TdomContentException {
					return Element_param.decode(input, ctxt);
				}
			};
		return decodeClosure;
	}

	@Override
	protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException {
		// Each from returns its sentinel when the attribute is absent. Only the valuetype line can
		// throw, and in that case the fields assigned before it keep their new values.
		this.attr_id = Attr_id.from(attrs);
		this.attr_name = Attr_name.from(attrs);
		this.attr_value = Attr_value.from(attrs);
		this.attr_valuetype = Attr_valuetype.from(attrs);
		this.attr_type = Attr_type.from(attrs);
	}

	/* ************* API code for Element class ************* */
	/** run on a stream and collect all \e elements with this name as long as there is a match * */
	static Element_param[] parseStar(SAXEventStream stream, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException {
		// Zero or more: the loop stops at the first event that is not a param start tag, and an
		// empty array is a valid result.
		ArrayList<Element_param> result = new ArrayList<Element_param>();
		while (lookahead(stream, ctxt, false))
			result.add(parse(stream, ctxt, listener));
		return result.toArray(new Element_param[result.size()]);
	}

	/** run on a stream and collect all \e elements with this name as long as there is a match * */
	static Element_param[] parsePlus(SAXEventStream stream, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException {
		ArrayList<Element_param> result = new ArrayList<Element_param>();
		// One or more: the first parse runs without a lookahead, so a non-matching stream fails
		// inside parse rather than yielding an empty array.
		do {
			result.add(parse(stream, ctxt, listener));
		} while (lookahead(stream, ctxt, false));
		return result.toArray(new Element_param[result.size()]);
	}

	/** run on a stream and return one \e element with this name if any * */
	static Element_param parseOptional(SAXEventStream stream, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomXmlException, TdomContentException {
		// Returns null instead of throwing when the next event is not a param start tag.
		if (lookahead(stream, ctxt, false))
			return parse(stream, ctxt, listener);
		else
			return null;
	}

	/** check whether the stream has a start element with this name * */
	static boolean lookahead(SAXEventStream stream, Extension ctxt, boolean ignoreUpperCase) {
		// Matches on the full namespace name held in name, the XHTML namespace with local name
		// "param".
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/** parse one \e element from the xml event \p stream * */
	public static Element_param parse(SAXEventStream stream, Extension ctxt, TypedNode.ParseListener<Element> listener)
			throws TdomAttributeException, TdomContentException, TdomXmlException {
		// The begin location is taken before the start tag is consumed. The end location is taken
		// after the inner ethereals but before the end tag.
		Location beginLocation = stream.getLocation();
		Attributes attributes = matchStartElement(stream, name);
		// Ethereal items found between the start and end tags are kept and later attached as the
		// element's preceding ethereals.
		List preEther = extractEthereals(stream);
		Location endLocation = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass applies the captured attributes and locations when the
		// constructor calls initAttrs. Any syntax error then carries this element as context.
		Element_param result = new Element_param() {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				this.initAttrs(beginLocation, endLocation, attributes);
			}
		};
		if (!preEther.isEmpty()) {
			result.getPrecedingEthereals().addAll(preEther);
		}
		// Ethereals after the end tag are consumed here and stored as trailing ethereals, so the
		// stream is left at the next sibling.
		List postEther = extractEthereals(stream);
		if (!postEther.isEmpty()) {
			result.getEtherealContainer().getTrailingEthereals().addAll(postEther);
		}
		// The listener is told only after both ethereal lists are attached, and it may be null.
		if (listener != null) {
			listener.element(result);
		}
		return result;
	}

	/** This method does not use the lookahead cursor but only looks at the current position of the Iterator; the Cursor is only
	 * repositioned to the end of the returned Element * */
	static Element_param[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		ArrayList<Element_param> result = new ArrayList<Element_param>();
		// Zero or more elements, taken from the iterator's current position until a different tag
		// index appears or the iterator runs out.
		while (lookahead(iterator, false))
			result.add(semiparse(iterator));
		return result.toArray(new Element_param[result.size()]);
	}

	/** This method does not use the lookahead cursor but only looks at the current position of the Iterator; the Cursor is only
	 * repositioned to the end of the returned Element * */
	static Element_param[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		ArrayList<Element_param> result = new ArrayList<Element_param>();
		// At least one element: an empty iterator makes the first semiparse throw
		// TdomContentEndException.
		do {
			result.add(semiparse(iterator));
		} while (lookahead(iterator, false));
		return result.toArray(new Element_param[result.size()]);
	}

	/** This method does not use the lookahead cursor but only looks at the current position of the Iterator; the Cursor is only
	 * repositioned to the end of the returned Element * */
	@Opt
	static Element_param semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Returns null when the current element is not a param or the iterator is exhausted.
		if (lookahead(iterator, false))
			return semiparse(iterator);
		else
			return null;
	}

	/** check whether the Iterator has a start element with this name; does not use the lookahead cursor but only looks at it's
	 * current position * */
	static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean ignoreUpperCase) {
		// Checks hasNext first so lookahead(0) is never called on an exhausted iterator, then
		// peeks without consuming.
		if (iterator.hasNext() && ((Element) iterator.lookahead(0)).getTagIndex() == Element_param.TAG_INDEX)
			return true;
		else
			return false;
	}

	/** Check whether the current position of iterator \p i contains a semi-parsed object of the expected class, and if so, return
	 * it. This method does not use the Iterator's lookahead cursor but only looks at it's current position. */
	static Element_param semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
		// Running out of elements is reported separately from meeting the wrong element.
		if (!iterator.hasNext()) {
			throw new TdomContentEndException(null);
		}
		Element next = ((Element) iterator.lookahead(0));
		if (Element_param.TAG_INDEX == next.getTagIndex()) {
			// The iterator advances only on a match. On a mismatch the peeked element stays in
			// place, and its name is passed to the exception.
			return (Element_param) iterator.next();
		} else {
			throw new TdomContentException(null, next.getName());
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

	/**
	 * Empty hook that the constructors call. The decode and SAX parse paths override it to fill
	 * the attributes.
	 */
	protected void initAttrs() throws TdomAttributeSyntaxException {}

	protected void initAttrsSafe() {}

	/**
	 * Performs no checks and returns the element itself, so calls can be chained.
	 */
	public final Element_param checkRequiredAttrs() {
		return this;
	}

	/** static method for TDOM internal use * */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Describes this element and the two attribute classes nested here, value and valuetype.
		return new TypedDTD.ElementInfo(name, Element_param.class, Attr_value.getInterfaceInfo(), Attr_valuetype
				.getInterfaceInfo());
	}
}
