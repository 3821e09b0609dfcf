package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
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
 * Typed element xsl:stylesheet in the XSLT namespace. Its content is zero or more import children
 * followed by zero or more top-level choices. Only the version attribute is required; xml:space,
 * xml:id, exclude-result-prefixes and extension-element-prefixes are implied.
 */
@User
public class Element_xsl_stylesheet extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher> {

	/**
	 * Tag index used by the iterator lookahead and semiparse to recognise this element class.
	 */
	public static final int TAG_INDEX = 1;

	/**
	 * Implied attribute exclude-result-prefixes, in no namespace and with no default. Elements
	 * without it share one unspecified instance.
	 */
	@User
	/*
	 * Attribute exclude-result-prefixes.
	 */
	public static class Attr_exclude_result_prefixes extends CDataAttribute
			implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

		/** This attribute's name. */
		@User
		public static final NamespaceName name = new NamespaceName("", "",
				"exclude-result-prefixes");

		/* ImpliedAttribute group */

		/** This attribute's default value (null if there is none). */
		static final String defaultValue = null;

		/** unspecified instance */
		public static final Attr_exclude_result_prefixes unspecified;
		static {
			// Built once per class and marked unspecified. Every element lacking the attribute
			// refers to this same object until getAttr_exclude_result_prefixes replaces it.
			unspecified = new Attr_exclude_result_prefixes();
			unspecified.makeUnspecified();
		}

		/**
		 * Create default instance.
		 */
		public Attr_exclude_result_prefixes() {
			// Passes defaultValue, which is null, so the instance carries no value.
			super(name, defaultValue);
		}

		/**
		 * Create user-specified instance.
		 */
		public Attr_exclude_result_prefixes(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		/**
		 * The attribute is implied, so nothing is checked and a missing value never throws.
		 */
		@Override
		public void checkRequired() {
		}

		@User
		static public Attr_exclude_result_prefixes from(org.w3c.dom.Element element) {
			// An absent attribute yields the shared unspecified instance, not a new one. A present
			// but empty value is not null and still makes a new specified instance.
			String value = find(element, name);
			return (value != null) ? new Attr_exclude_result_prefixes(value) : unspecified;
		}

		@User
		static public Attr_exclude_result_prefixes from(Attributes attrs) {
			// Same rule for SAX attributes: absent means the shared instance, present means a new
			// one.
			String value = find(attrs, name);
			return (value != null) ? new Attr_exclude_result_prefixes(value) : unspecified;
		}

		/**
		 * Fixed answer: the attribute may be left out.
		 */
		@Override
		final public boolean isOptional() {
			return true;
		}

		@Override
		final public boolean isFixed() {
			return false;
		}

		@User
		@Override
		public void clearValue() {
			super.clearValue();
		}

		@Override
		final public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * 
		 * @return the predefined (see {@link DTD}) {@link TypedDTD.AttributeInfo}
		 *         of this attribute.
		 */
		static public TypedDTD.AttributeInfo getInterfaceInfo() {
			// Builds a new info object on every call.
			return new TypedDTD.AttributeInfo(name,
					eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.Attr_exclude_result_prefixes.class);
		}
	}

	/**
	 * Implied attribute extension-element-prefixes, in no namespace and with no default. It
	 * follows the same pattern as exclude-result-prefixes.
	 */
	@User
	/*
	 * Attribute extension-element-prefixes.
	 */
	public static class Attr_extension_element_prefixes extends CDataAttribute
			implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

		/** This attribute's name. */
		@User
		public static final NamespaceName name = new NamespaceName("", "",
				"extension-element-prefixes");

		/* ImpliedAttribute group */

		/** This attribute's default value (null if there is none). */
		static final String defaultValue = null;

		/** unspecified instance */
		public static final Attr_extension_element_prefixes unspecified;
		static {
			// Shared unspecified instance, created once per class.
			unspecified = new Attr_extension_element_prefixes();
			unspecified.makeUnspecified();
		}

		/**
		 * Create default instance.
		 */
		public Attr_extension_element_prefixes() {
			super(name, defaultValue);
		}

		/**
		 * Create user-specified instance.
		 */
		public Attr_extension_element_prefixes(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		@Override
		public void checkRequired() {
		}

		@User
		static public Attr_extension_element_prefixes from(org.w3c.dom.Element element) {
			// Absent gives the shared instance. Any non-null value, empty included, gives a new
			// specified instance.
			String value = find(element, name);
			return (value != null) ? new Attr_extension_element_prefixes(value)
					: unspecified;
		}

		@User
		static public Attr_extension_element_prefixes from(Attributes attrs) {
			String value = find(attrs, name);
			return (value != null) ? new Attr_extension_element_prefixes(value)
					: unspecified;
		}

		@Override
		final public boolean isOptional() {
			return true;
		}

		@Override
		final public boolean isFixed() {
			return false;
		}

		@User
		@Override
		public void clearValue() {
			super.clearValue();
		}

		@Override
		final public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * 
		 * @return the predefined (see {@link DTD}) {@link TypedDTD.AttributeInfo}
		 *         of this attribute.
		 */
		static public TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name,
					eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.Attr_extension_element_prefixes.class);
		}
	}

	/**
	 * Required attribute version. It is the only attribute checkRequiredAttrs examines, so every
	 * constructor fails without it.
	 */
	@User
	/*
	 * Attribute version.
	 */
	public static class Attr_version extends CDataAttribute
			implements
				Visitable<Visitor>,
				Matchable<Matcher> {

		/** This attribute's name. */
		@User
		public static final NamespaceName name = new NamespaceName("", "", "version");

		/* Mandatory Attribute group */

		/** This attribute's default value (null if there is none). */
		static final String defaultValue = null;

		/** unspecified instance */
		public static final Attr_version unspecified;
		static {
			// Made with the no-value constructor, since the required attribute has no default.
			unspecified = new Attr_version();
			unspecified.makeUnspecified();
		}

		/**
		 * For internal use only: creates an instance without a value.
		 */
		Attr_version() {
			// Package-private and valueless. It is used for the unspecified instance and by
			// getAttr_version.
			super(name);
		}

		/**
		 * Create user-specified instance.
		 */
		public Attr_version(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		/**
		 * Check this Attribute against the required constraints.
		 * 
		 * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#checkRequired()
		 * 
		 * @throws TDOMException
		 *             if the Attribute is required, but unspecified
		 **/
		@Override
		public void checkRequired() throws TDOMException {
			// Throws when no value has been specified. The message carries the attribute's
			// namespace name, so the caller's wrapper adds only the element name.
			if (!isSpecified()) {
				throw new TDOMException("missing required attribute: " + getNamespaceName());
			}
		}

		@User
		static public Attr_version from(org.w3c.dom.Element element) {
			String value = find(element, name);
			// An absent version yields the unspecified instance, and the constructor's required
			// check then rejects it.
			return (value != null) ? new Attr_version(value) : unspecified;
		}

		@User
		static public Attr_version from(Attributes attrs) {
			String value = find(attrs, name);
			return (value != null) ? new Attr_version(value) : unspecified;
		}

		@Override
		final public boolean isOptional() {
			// Fixed answer: the attribute may not be left out.
			return false;
		}

		@Override
		final public boolean isFixed() {
			return false;
		}

		@Override
		final public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * 
		 * @return the predefined (see {@link DTD}) {@link TypedDTD.AttributeInfo}
		 *         of this attribute.
		 */
		static public TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name,
					eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.Attr_version.class);
		}
	}

	/**
	 * Implied attribute xml:id, bound to the XML namespace with prefix "xml", with no default.
	 */
	@User
	/*
	 * Attribute xml:id. Import: http://www.w3.org/XML/1998/namespace
	 */
	public static class Attr_xml_id extends CDataAttribute
			implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

		/** This attribute's name. */
		@User
		public static final NamespaceName name = new NamespaceName(
				"http://www.w3.org/XML/1998/namespace", "xml", "id");

		/* ImpliedAttribute group */

		/** This attribute's default value (null if there is none). */
		static final String defaultValue = null;

		/** unspecified instance */
		public static final Attr_xml_id unspecified;
		static {
			// Shared unspecified instance, created once per class.
			unspecified = new Attr_xml_id();
			unspecified.makeUnspecified();
		}

		/**
		 * Create default instance.
		 */
		public Attr_xml_id() {
			super(name, defaultValue);
		}

		/**
		 * Create user-specified instance.
		 */
		public Attr_xml_id(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		@Override
		public void checkRequired() {
		}

		@User
		static public Attr_xml_id from(org.w3c.dom.Element element) {
			String value = find(element, name);
			// Absent gives the shared instance; present, even empty, gives a new one.
			return (value != null) ? new Attr_xml_id(value) : unspecified;
		}

		@User
		static public Attr_xml_id from(Attributes attrs) {
			String value = find(attrs, name);
			return (value != null) ? new Attr_xml_id(value) : unspecified;
		}

		@Override
		final public boolean isOptional() {
			return true;
		}

		@Override
		final public boolean isFixed() {
			return false;
		}

		@User
		@Override
		public void clearValue() {
			super.clearValue();
		}

		@Override
		final public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * 
		 * @return the predefined (see {@link DTD}) {@link TypedDTD.AttributeInfo}
		 *         of this attribute.
		 */
		static public TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name,
					eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.Attr_xml_id.class);
		}
	}

	/**
	 * Implied attribute xml:space, bound to the XML namespace with prefix "xml", with no default.
	 */
	@User
	/*
	 * Attribute xml:space. Import: http://www.w3.org/XML/1998/namespace
	 */
	public static class Attr_xml_space extends CDataAttribute
			implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute {

		/** This attribute's name. */
		@User
		public static final NamespaceName name = new NamespaceName(
				"http://www.w3.org/XML/1998/namespace", "xml", "space");

		/* ImpliedAttribute group */

		/** This attribute's default value (null if there is none). */
		static final String defaultValue = null;

		/** unspecified instance */
		public static final Attr_xml_space unspecified;
		static {
			// Shared unspecified instance, created once per class.
			unspecified = new Attr_xml_space();
			unspecified.makeUnspecified();
		}

		/**
		 * Create default instance.
		 */
		public Attr_xml_space() {
			super(name, defaultValue);
		}

		/**
		 * Create user-specified instance.
		 */
		public Attr_xml_space(String value) {
			super(name, value);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(Matcher matcher) {
			matcher.action(this);
		}

		@Override
		public void checkRequired() {
		}

		@User
		static public Attr_xml_space from(org.w3c.dom.Element element) {
			String value = find(element, name);
			// Absent gives the shared instance; present, even empty, gives a new one.
			return (value != null) ? new Attr_xml_space(value) : unspecified;
		}

		@User
		static public Attr_xml_space from(Attributes attrs) {
			String value = find(attrs, name);
			return (value != null) ? new Attr_xml_space(value) : unspecified;
		}

		@Override
		final public boolean isOptional() {
			return true;
		}

		@Override
		final public boolean isFixed() {
			return false;
		}

		@User
		@Override
		public void clearValue() {
			super.clearValue();
		}

		@Override
		final public String getDefaultValue() {
			return defaultValue;
		}

		/**
		 * 
		 * @return the predefined (see {@link DTD}) {@link TypedDTD.AttributeInfo}
		 *         of this attribute.
		 */
		static public TypedDTD.AttributeInfo getInterfaceInfo() {
			return new TypedDTD.AttributeInfo(name,
					eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.Attr_xml_space.class);
		}
	}

	/**
	 * Import children, which come first in content order. Every constructor assigns this array.
	 */
	Element_xsl_import[] elems_1_xsl_import;
	/**
	 * Top-level children after the imports, each wrapped in the alternative that names its element
	 * kind.
	 */
	Choice_1[] choices_1;

	/**
	 * Abstract base for the eleven alternatives allowed after the imports. altIndex 0..10 tells
	 * which one an instance is and matches the subclass's ALT_INDEX.
	 */
	@User
	/**
	 * Choice (abstract base class).
	 */
	abstract public static class Choice_1
			extends
				TypedChoice<Extension>
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/**
		 * Subclass constructors pass their own ALT_INDEX, which isAlt_k and toAlt_k compare
		 * against. Each alternative stores its child with its own set method after this returns.
		 */
		public Choice_1(int altIndex) {
			super(altIndex);
			set();
		}

		/**
		 * Empty hook called from the constructor. The one-argument set methods of the alternatives
		 * are overloads, not overrides, so they do not run here.
		 */
		@SuppressWarnings("unused")
		public void set() {
		}

		/**
		 * Reads an alternative index bounded to 0..10 and hands the rest of the stream to that
		 * alternative. Each case number must equal the ALT_INDEX of the alternative it builds,
		 * because every alternative's encode writes its ALT_INDEX with the same bounds. A mismatch
		 * here would decode, for example, a template as an output element.
		 */
		static Choice_1 decode(DecodingInputStream in, Extension context) throws IOException {
			switch (in.readInt(0, 10)) {
				case 0 :
					return Choice_1_Alt_1.decode(in, context);
				case 1 :
					return Choice_1_Alt_2.decode(in, context);
				case 2 :
					return Choice_1_Alt_3.decode(in, context);
				case 3 :
					return Choice_1_Alt_4.decode(in, context);
				case 4 :
					return Choice_1_Alt_5.decode(in, context);
				case 5 :
					return Choice_1_Alt_6.decode(in, context);
				case 6 :
					return Choice_1_Alt_7.decode(in, context);
				case 7 :
					return Choice_1_Alt_8.decode(in, context);
				case 8 :
					return Choice_1_Alt_9.decode(in, context);
				case 9 :
					return Choice_1_Alt_10.decode(in, context);
				case 10 :
					return Choice_1_Alt_11.decode(in, context);
			}
			// Reached when no case returns, and the caller gets null rather than an exception.
			return null;
		}

		/**
		 * The base adds nothing. Each alternative adds its single child element, not itself.
		 */
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
		}

		static Choice_1 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			// cm.getIndex() numbers the alternatives in ALT_INDEX order, so case k builds the
			// alternative whose ALT_INDEX is k. For example, index 6 yields Choice_1_Alt_7 holding
			// a template.
			switch (cm.getIndex()) {
				case 0 :
					return new Choice_1_Alt_1(cm.getAlt(), context, listener);
				case 1 :
					return new Choice_1_Alt_2(cm.getAlt(), context, listener);
				case 2 :
					return new Choice_1_Alt_3(cm.getAlt(), context, listener);
				case 3 :
					return new Choice_1_Alt_4(cm.getAlt(), context, listener);
				case 4 :
					return new Choice_1_Alt_5(cm.getAlt(), context, listener);
				case 5 :
					return new Choice_1_Alt_6(cm.getAlt(), context, listener);
				case 6 :
					return new Choice_1_Alt_7(cm.getAlt(), context, listener);
				case 7 :
					return new Choice_1_Alt_8(cm.getAlt(), context, listener);
				case 8 :
					return new Choice_1_Alt_9(cm.getAlt(), context, listener);
				case 9 :
					return new Choice_1_Alt_10(cm.getAlt(), context, listener);
				case 10 :
					return new Choice_1_Alt_11(cm.getAlt(), context, listener);
			}
			// Null for an index without a case. The per-alternative parse(ContentMapping) methods
			// cast this result, and a null cast stays null.
			return null;
		}

		/**
		 * isAlt_k tests altIndex == k - 1; for example, isAlt_1 is true for index 0.
		 */
		@User
		public final boolean isAlt_1() {
			return altIndex == 0;
		}

		@User
		@Opt
		public final Choice_1_Alt_1 toAlt_1() {
			// Returns null instead of throwing when the alternative differs. The cast holds as
			// long as each subclass passes its own ALT_INDEX to super.
			if (altIndex == 0)
				return (Choice_1_Alt_1) this;
			return null;
		}

		@User
		public final boolean isAlt_2() {
			return altIndex == 1;
		}

		@User
		@Opt
		public final Choice_1_Alt_2 toAlt_2() {
			if (altIndex == 1)
				return (Choice_1_Alt_2) this;
			return null;
		}

		@User
		public final boolean isAlt_3() {
			return altIndex == 2;
		}

		@User
		@Opt
		public final Choice_1_Alt_3 toAlt_3() {
			if (altIndex == 2)
				return (Choice_1_Alt_3) this;
			return null;
		}

		@User
		public final boolean isAlt_4() {
			return altIndex == 3;
		}

		@User
		@Opt
		public final Choice_1_Alt_4 toAlt_4() {
			if (altIndex == 3)
				return (Choice_1_Alt_4) this;
			return null;
		}

		@User
		public final boolean isAlt_5() {
			return altIndex == 4;
		}

		@User
		@Opt
		public final Choice_1_Alt_5 toAlt_5() {
			if (altIndex == 4)
				return (Choice_1_Alt_5) this;
			return null;
		}

		@User
		public final boolean isAlt_6() {
			return altIndex == 5;
		}

		@User
		@Opt
		public final Choice_1_Alt_6 toAlt_6() {
			if (altIndex == 5)
				return (Choice_1_Alt_6) this;
			return null;
		}

		@User
		public final boolean isAlt_7() {
			return altIndex == 6;
		}

		@User
		@Opt
		public final Choice_1_Alt_7 toAlt_7() {
			if (altIndex == 6)
				return (Choice_1_Alt_7) this;
			return null;
		}

		@User
		public final boolean isAlt_8() {
			return altIndex == 7;
		}

		@User
		@Opt
		public final Choice_1_Alt_8 toAlt_8() {
			if (altIndex == 7)
				return (Choice_1_Alt_8) this;
			return null;
		}

		@User
		public final boolean isAlt_9() {
			return altIndex == 8;
		}

		@User
		@Opt
		public final Choice_1_Alt_9 toAlt_9() {
			if (altIndex == 8)
				return (Choice_1_Alt_9) this;
			return null;
		}

		@User
		public final boolean isAlt_10() {
			return altIndex == 9;
		}

		@User
		@Opt
		public final Choice_1_Alt_10 toAlt_10() {
			if (altIndex == 9)
				return (Choice_1_Alt_10) this;
			return null;
		}

		@User
		public final boolean isAlt_11() {
			return altIndex == 10;
		}

		@User
		@Opt
		public final Choice_1_Alt_11 toAlt_11() {
			// Last alternative, index 10, which is the upper bound used by encode and decode.
			if (altIndex == 10)
				return (Choice_1_Alt_11) this;
			return null;
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher identifier) {
			identifier.action(this);
		}

		/**
		 * Static factories chosen by argument type. A bare null argument does not compile, being
		 * ambiguous among the eleven overloads. A typed null reaches checkStrict in the
		 * alternative's set method.
		 */
		@User
		static public Choice_1 alt(Element_xsl_namespace_alias elem) {
			return new Choice_1_Alt_1(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_include elem) {
			return new Choice_1_Alt_2(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_output elem) {
			return new Choice_1_Alt_3(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_preserve_space elem) {
			return new Choice_1_Alt_4(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_param elem) {
			return new Choice_1_Alt_5(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_strip_space elem) {
			return new Choice_1_Alt_6(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_template elem) {
			return new Choice_1_Alt_7(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_decimal_format elem) {
			return new Choice_1_Alt_8(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_key elem) {
			return new Choice_1_Alt_9(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_attribute_set elem) {
			return new Choice_1_Alt_10(elem);
		}

		@User
		static public Choice_1 alt(Element_xsl_variable elem) {
			return new Choice_1_Alt_11(elem);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension>
				parseClosure;

		/**
		 * Created on first use and then reused. Both entry points route back to Choice_1's static
		 * parse methods.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension>() {

					@Override
					public Choice_1 newInstance(ContentMapping cm, Extension context,
							TypedNode.ParseListener<Element> listener) throws TDOMException {
						return Choice_1.parse(cm, context, listener);
					}

					@Override
					public Choice_1 newInstance(SAXEventStream ss, Extension context,
							TypedNode.ParseListener<Element> listener) throws TDOMException {
						return Choice_1.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1, Extension> decodeClosure;

		/**
		 * Created on first use and then reused. It routes to Choice_1.decode, which reads the
		 * alternative index.
		 */
		static TypedContent.DecodingConstructor<? extends Choice_1, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension>() {

					@Override
					public Choice_1 newInstance(DecodingInputStream in, Extension context)
							throws IOException {
						return Choice_1.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		/**
		 * Zero matches give an empty array, never null. Parsing stops at the first head no
		 * alternative accepts and leaves it in the stream.
		 */
		static Choice_1[] parseStar(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			List<Choice_1> result = new ArrayList<Choice_1>();
			while (lookahead(ss, context, false)) {
				result.add(Choice_1.parse(ss, context, listener));
			}
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * The first item is parsed without lookahead, so a head that fits no alternative throws
		 * from parse instead of giving an empty array.
		 */
		static Choice_1[] parsePlus(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			List<Choice_1> result = new ArrayList<Choice_1>();
			do {
				result.add(Choice_1.parse(ss, context, listener));
			} while (lookahead(ss, context, false));
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * Null when the head fits no alternative; nothing is consumed in that case by this method.
		 */
		static Choice_1 parseOptional(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			if (lookahead(ss, context, false)) {
				return Choice_1.parse(ss, context, listener);
			} else {
				return null;
			}
		}

		/**
		 * True when the head could start any of the eleven alternatives, or, with acceptEmpty,
		 * when the head is an end tag. The tests are combined by OR. The key test stands before
		 * the acceptEmpty test, as in Choice_1_Alt_9.lookahead.
		 */
		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (Element_xsl_key.lookahead(ss, context, false))
				return true;
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_include.lookahead(ss, context, false))
				return true;
			if (Element_xsl_namespace_alias.lookahead(ss, context, false))
				return true;
			if (Element_xsl_decimal_format.lookahead(ss, context, false))
				return true;
			if (Element_xsl_preserve_space.lookahead(ss, context, false))
				return true;
			if (Element_xsl_variable.lookahead(ss, context, false))
				return true;
			if (Element_xsl_param.lookahead(ss, context, false))
				return true;
			if (Element_xsl_template.lookahead(ss, context, false))
				return true;
			if (Element_xsl_output.lookahead(ss, context, false))
				return true;
			if (Element_xsl_strip_space.lookahead(ss, context, false))
				return true;
			if (Element_xsl_attribute_set.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			// Tries the alternatives from 11 down to 1 and parses the first whose lookahead
			// accepts the head of the stream. If none accepts, it throws with the stream head as
			// its message. Should two alternatives ever accept the same head, the higher-numbered
			// one wins.
			if (Choice_1_Alt_11.lookahead(ss, context, false))
				return Choice_1_Alt_11.parse(ss, context, listener);
			if (Choice_1_Alt_10.lookahead(ss, context, false))
				return Choice_1_Alt_10.parse(ss, context, listener);
			if (Choice_1_Alt_9.lookahead(ss, context, false))
				return Choice_1_Alt_9.parse(ss, context, listener);
			if (Choice_1_Alt_8.lookahead(ss, context, false))
				return Choice_1_Alt_8.parse(ss, context, listener);
			if (Choice_1_Alt_7.lookahead(ss, context, false))
				return Choice_1_Alt_7.parse(ss, context, listener);
			if (Choice_1_Alt_6.lookahead(ss, context, false))
				return Choice_1_Alt_6.parse(ss, context, listener);
			if (Choice_1_Alt_5.lookahead(ss, context, false))
				return Choice_1_Alt_5.parse(ss, context, listener);
			if (Choice_1_Alt_4.lookahead(ss, context, false))
				return Choice_1_Alt_4.parse(ss, context, listener);
			if (Choice_1_Alt_3.lookahead(ss, context, false))
				return Choice_1_Alt_3.parse(ss, context, listener);
			if (Choice_1_Alt_2.lookahead(ss, context, false))
				return Choice_1_Alt_2.parse(ss, context, listener);
			if (Choice_1_Alt_1.lookahead(ss, context, false))
				return Choice_1_Alt_1.parse(ss, context, listener);
			throw new TDOMException(ss.headToString());
		}

		/**
		 * Iterator form of parseStar: an empty result is a zero-length array. The first element
		 * that is no alternative stays in the iterator.
		 */
		static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> ls)
				throws TDOMException {
			List<Choice_1> result = new ArrayList<Choice_1>();
			while (lookahead(ls, false)) {
				result.add(Choice_1.semiparse(ls));
			}
			return result.toArray(new Choice_1[result.size()]);
		}

		/**
		 * The first item is taken without lookahead, so an exhausted iterator or a foreign element
		 * throws from semiparse.
		 */
		static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> ls)
				throws TDOMException {
			List<Choice_1> result = new ArrayList<Choice_1>();
			do {
				result.add(Choice_1.semiparse(ls));
			} while (lookahead(ls, false));
			return result.toArray(new Choice_1[result.size()]);
		}

		@Opt
		static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> ls)
				throws TDOMException {
			if (lookahead(ls, false))
				return Choice_1.semiparse(ls);
			else
				return null;
		}

		/**
		 * Same OR of tests as the SAX form. Here, with acceptEmpty, an exhausted iterator counts
		 * as a match.
		 */
		static boolean lookahead(LookaheadIterator<? extends Element> ls,
				boolean acceptEmpty) {
			if (Element_xsl_key.lookahead(ls, false))
				return true;
			if (acceptEmpty)
				if (!ls.hasNext())
					return true;
			if (Element_xsl_include.lookahead(ls, false))
				return true;
			if (Element_xsl_namespace_alias.lookahead(ls, false))
				return true;
			if (Element_xsl_decimal_format.lookahead(ls, false))
				return true;
			if (Element_xsl_preserve_space.lookahead(ls, false))
				return true;
			if (Element_xsl_variable.lookahead(ls, false))
				return true;
			if (Element_xsl_param.lookahead(ls, false))
				return true;
			if (Element_xsl_template.lookahead(ls, false))
				return true;
			if (Element_xsl_output.lookahead(ls, false))
				return true;
			if (Element_xsl_strip_space.lookahead(ls, false))
				return true;
			if (Element_xsl_attribute_set.lookahead(ls, false))
				return true;
			return false;
		}

		/**
		 * Tries the alternatives in the same order as the SAX parse.
		 */
		static Choice_1 semiparse(LookaheadIterator<? extends Element> ls)
				throws TDOMException {
			if (Choice_1_Alt_11.lookahead(ls, false))
				return Choice_1_Alt_11.semiparse(ls);
			if (Choice_1_Alt_10.lookahead(ls, false))
				return Choice_1_Alt_10.semiparse(ls);
			if (Choice_1_Alt_9.lookahead(ls, false))
				return Choice_1_Alt_9.semiparse(ls);
			if (Choice_1_Alt_8.lookahead(ls, false))
				return Choice_1_Alt_8.semiparse(ls);
			if (Choice_1_Alt_7.lookahead(ls, false))
				return Choice_1_Alt_7.semiparse(ls);
			if (Choice_1_Alt_6.lookahead(ls, false))
				return Choice_1_Alt_6.semiparse(ls);
			if (Choice_1_Alt_5.lookahead(ls, false))
				return Choice_1_Alt_5.semiparse(ls);
			if (Choice_1_Alt_4.lookahead(ls, false))
				return Choice_1_Alt_4.semiparse(ls);
			if (Choice_1_Alt_3.lookahead(ls, false))
				return Choice_1_Alt_3.semiparse(ls);
			if (Choice_1_Alt_2.lookahead(ls, false))
				return Choice_1_Alt_2.semiparse(ls);
			if (Choice_1_Alt_1.lookahead(ls, false))
				return Choice_1_Alt_1.semiparse(ls);
			// The message names the next element, or reads "(end of content)" when the iterator is
			// exhausted.
			throw new TDOMException(ls.hasNext()
					? ls.lookahead(0).getName().toString()
					: "(end of content)");
		}
	}

	/**
	 * Alternative 1, ALT_INDEX 0, holding one namespace-alias child. It encodes as index 0
	 * followed by that child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_1
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 0;

		Element_xsl_namespace_alias elem_1_xsl_namespace_alias;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_namespace_alias
		 *            a {@link Element_xsl_namespace_alias}
		 */
		public Choice_1_Alt_1(Element_xsl_namespace_alias elem_1_xsl_namespace_alias) {
			// super records ALT_INDEX first; set then checks and stores the child.
			super(ALT_INDEX);
			set(elem_1_xsl_namespace_alias);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_1(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			// The parsing constructor stores the parsed child directly, without going through
			// checkStrict.
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_namespace_alias = Element_xsl_namespace_alias.parse(cm, context,
					listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_namespace_alias
		 *            a {@link Element_xsl_namespace_alias}; never null.
		 */
		@User
		public void set(Element_xsl_namespace_alias elem_1_xsl_namespace_alias) {
			// The first argument of checkStrict is the field name used in its messages.
			this.elem_1_xsl_namespace_alias = checkStrict("elem_1_xsl_namespace_alias",
					elem_1_xsl_namespace_alias);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// The index must be written with the same 0..10 bounds that Choice_1.decode reads, or
			// the stream and the decoder fall out of step.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_namespace_alias.encode(false, out, context);
		}

		/**
		 * Reads only the child, because Choice_1.decode has already consumed the alternative
		 * index. Calling this directly therefore requires the stream to be positioned after that
		 * index.
		 */
		static Choice_1_Alt_1 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_1(
					Element_xsl_namespace_alias.decode(in, context));
		}

		/**
		 * Adds the child element itself, so a stylesheet snapshot lists top-level elements without
		 * their wrappers.
		 */
		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_namespace_alias);
		}

		/**
		 * Get method for elem_1_xsl_namespace_alias.
		 * 
		 * @return a {@link Element_xsl_namespace_alias}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_namespace_alias getElem_1_xsl_namespace_alias() {
			return elem_1_xsl_namespace_alias;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_namespace_alias} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_namespace_alias
		 *            to substitute
		 * @return the old existing Element_xsl_namespace_alias
		 */
		@User
		public Element_xsl_namespace_alias setElem_1_xsl_namespace_alias(
				Element_xsl_namespace_alias elem_1_xsl_namespace_alias) {
			// The old value is read first, and the field changes only after checkStrict returns. A
			// rejected argument leaves the current child in place.
			Element_xsl_namespace_alias old = getElem_1_xsl_namespace_alias();
			this.elem_1_xsl_namespace_alias = checkStrict(
					"newElem_1_xsl_namespace_alias", elem_1_xsl_namespace_alias);
			return old;
		}

		/**
		 * Dispatches through Choice_1 and casts. If the mapping selects a different alternative,
		 * the cast throws ClassCastException.
		 */
		static Choice_1_Alt_1 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_1) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension>
				parseClosure;

		/**
		 * Created on first use and then reused.
		 */
		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension>() {

					@Override
					public Choice_1_Alt_1 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_1.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_1 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_1.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension>() {

					@Override
					public Choice_1_Alt_1 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_1.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		/**
		 * With acceptEmpty, an end tag counts as a match before the child test.
		 */
		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_namespace_alias.lookahead(ss, context, false))
				return true;
			return false;
		}

		/**
		 * Parses the child and wraps it; the constructor's checkStrict applies to the parsed
		 * child.
		 */
		static public Choice_1_Alt_1 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_namespace_alias elem1XslNamespaceAlias = Element_xsl_namespace_alias
					.parse(ss, context, listener);
			return new Choice_1_Alt_1(elem1XslNamespaceAlias);
		}

		/**
		 * With acceptEmpty, an exhausted iterator counts as a match.
		 */
		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_namespace_alias.lookahead(ss, false))
				return true;
			return false;
		}

		/**
		 * Fails inside the child's semiparse when the next element is not a namespace alias.
		 */
		static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_namespace_alias elem1XslNamespaceAlias = Element_xsl_namespace_alias
					.semiparse(ss);
			return new Choice_1_Alt_1(elem1XslNamespaceAlias);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 2, ALT_INDEX 1, holding one include child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_2
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 1;

		Element_xsl_include elem_1_xsl_include;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_include
		 *            a {@link Element_xsl_include}
		 */
		public Choice_1_Alt_2(Element_xsl_include elem_1_xsl_include) {
			super(ALT_INDEX);
			set(elem_1_xsl_include);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_2(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_include = Element_xsl_include.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_include
		 *            a {@link Element_xsl_include}; never null.
		 */
		@User
		public void set(Element_xsl_include elem_1_xsl_include) {
			this.elem_1_xsl_include = checkStrict("elem_1_xsl_include",
					elem_1_xsl_include);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 1 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_include.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_2 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_2(Element_xsl_include.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_include);
		}

		/**
		 * Get method for elem_1_xsl_include.
		 * 
		 * @return a {@link Element_xsl_include}; will not be <code>null</code>
		 */
		@User
		public Element_xsl_include getElem_1_xsl_include() {
			return elem_1_xsl_include;
		}

		/**
		 * Replace (user accessor): the given {@link Element_xsl_include}
		 * is {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_include
		 *            to substitute
		 * @return the old existing Element_xsl_include
		 */
		@User
		public Element_xsl_include setElem_1_xsl_include(
				Element_xsl_include elem_1_xsl_include) {
			Element_xsl_include old = getElem_1_xsl_include();
			// The field changes only after checkStrict accepts the argument.
			this.elem_1_xsl_include = checkStrict("newElem_1_xsl_include",
					elem_1_xsl_include);
			return old;
		}

		static Choice_1_Alt_2 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			// The cast throws ClassCastException if the mapping selects another alternative.
			return (Choice_1_Alt_2) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension>() {

					@Override
					public Choice_1_Alt_2 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_2.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_2 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_2.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension>() {

					@Override
					public Choice_1_Alt_2 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_2.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_include.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_2 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_include elem1XslInclude = Element_xsl_include
					.parse(ss, context, listener);
			return new Choice_1_Alt_2(elem1XslInclude);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_include.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_include elem1XslInclude = Element_xsl_include.semiparse(ss);
			return new Choice_1_Alt_2(elem1XslInclude);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 3, ALT_INDEX 2, holding one output child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_3
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 2;

		Element_xsl_output elem_1_xsl_output;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_output
		 *            a {@link Element_xsl_output}
		 */
		public Choice_1_Alt_3(Element_xsl_output elem_1_xsl_output) {
			super(ALT_INDEX);
			set(elem_1_xsl_output);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_3(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_output = Element_xsl_output.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_output
		 *            a {@link Element_xsl_output}; never null.
		 */
		@User
		public void set(Element_xsl_output elem_1_xsl_output) {
			this.elem_1_xsl_output = checkStrict("elem_1_xsl_output",
					elem_1_xsl_output);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 2 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_output.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_3 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_3(Element_xsl_output.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_output);
		}

		/**
		 * Get method for elem_1_xsl_output.
		 * 
		 * @return a {@link Element_xsl_output}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_output getElem_1_xsl_output() {
			return elem_1_xsl_output;
		}

		/**
		 * Replace (user accessor): the given {@link Element_xsl_output}
		 * is {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_output
		 *            to substitute
		 * @return the old existing Element_xsl_output
		 */
		@User
		public Element_xsl_output setElem_1_xsl_output(
				Element_xsl_output elem_1_xsl_output) {
			Element_xsl_output old = getElem_1_xsl_output();
			this.elem_1_xsl_output = checkStrict("newElem_1_xsl_output",
					elem_1_xsl_output);
			return old;
		}

		static Choice_1_Alt_3 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			// The cast throws ClassCastException if the mapping selects another alternative.
			return (Choice_1_Alt_3) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension>() {

					@Override
					public Choice_1_Alt_3 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_3.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_3 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_3.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension>() {

					@Override
					public Choice_1_Alt_3 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_3.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_output.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_3 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_output elem1XslOutput = Element_xsl_output.parse(ss, context,
					listener);
			return new Choice_1_Alt_3(elem1XslOutput);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_output.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_output elem1XslOutput = Element_xsl_output.semiparse(ss);
			return new Choice_1_Alt_3(elem1XslOutput);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 4, ALT_INDEX 3, holding one preserve-space child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_4
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 3;

		Element_xsl_preserve_space elem_1_xsl_preserve_space;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_preserve_space
		 *            a {@link Element_xsl_preserve_space}
		 */
		public Choice_1_Alt_4(Element_xsl_preserve_space elem_1_xsl_preserve_space) {
			super(ALT_INDEX);
			set(elem_1_xsl_preserve_space);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_4(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_preserve_space = Element_xsl_preserve_space.parse(cm, context,
					listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_preserve_space
		 *            a {@link Element_xsl_preserve_space}; never null.
		 */
		@User
		public void set(Element_xsl_preserve_space elem_1_xsl_preserve_space) {
			this.elem_1_xsl_preserve_space = checkStrict(
					"elem_1_xsl_preserve_space", elem_1_xsl_preserve_space);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 3 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_preserve_space.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_4 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_4(
					Element_xsl_preserve_space.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_preserve_space);
		}

		/**
		 * Get method for elem_1_xsl_preserve_space.
		 * 
		 * @return a {@link Element_xsl_preserve_space}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_preserve_space getElem_1_xsl_preserve_space() {
			return elem_1_xsl_preserve_space;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_preserve_space} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_preserve_space
		 *            to substitute
		 * @return the old existing Element_xsl_preserve_space
		 */
		@User
		public Element_xsl_preserve_space setElem_1_xsl_preserve_space(
				Element_xsl_preserve_space elem_1_xsl_preserve_space) {
			Element_xsl_preserve_space old = getElem_1_xsl_preserve_space();
			this.elem_1_xsl_preserve_space = checkStrict(
					"newElem_1_xsl_preserve_space", elem_1_xsl_preserve_space);
			return old;
		}

		static Choice_1_Alt_4 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_4) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension>() {

					@Override
					public Choice_1_Alt_4 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_4.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_4 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_4.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension>() {

					@Override
					public Choice_1_Alt_4 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_4.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_preserve_space.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_4 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_preserve_space elem1XslPreserveSpace = Element_xsl_preserve_space
					.parse(ss, context, listener);
			return new Choice_1_Alt_4(elem1XslPreserveSpace);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_preserve_space.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_preserve_space elem1XslPreserveSpace = Element_xsl_preserve_space
					.semiparse(ss);
			return new Choice_1_Alt_4(elem1XslPreserveSpace);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 5, ALT_INDEX 4, holding one param child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_5
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 4;

		Element_xsl_param elem_1_xsl_param;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_param
		 *            a {@link Element_xsl_param}
		 */
		public Choice_1_Alt_5(Element_xsl_param elem_1_xsl_param) {
			super(ALT_INDEX);
			set(elem_1_xsl_param);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_5(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_param = Element_xsl_param.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_param
		 *            a {@link Element_xsl_param}; never null.
		 */
		@User
		public void set(Element_xsl_param elem_1_xsl_param) {
			this.elem_1_xsl_param = checkStrict("elem_1_xsl_param",
					elem_1_xsl_param);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 4 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_param.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_5 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_5(Element_xsl_param.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_param);
		}

		/**
		 * Get method for elem_1_xsl_param.
		 * 
		 * @return a {@link Element_xsl_param}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_param getElem_1_xsl_param() {
			return elem_1_xsl_param;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_param} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_param
		 *            to substitute
		 * @return the old existing Element_xsl_param
		 */
		@User
		public Element_xsl_param setElem_1_xsl_param(
				Element_xsl_param elem_1_xsl_param) {
			Element_xsl_param old = getElem_1_xsl_param();
			this.elem_1_xsl_param = checkStrict("newElem_1_xsl_param",
					elem_1_xsl_param);
			return old;
		}

		static Choice_1_Alt_5 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_5) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension>() {

					@Override
					public Choice_1_Alt_5 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_5.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_5 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_5.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension>() {

					@Override
					public Choice_1_Alt_5 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_5.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_param.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_5 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_param elem1XslParam = Element_xsl_param.parse(ss, context,
					listener);
			return new Choice_1_Alt_5(elem1XslParam);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_param.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_param elem1XslParam = Element_xsl_param.semiparse(ss);
			return new Choice_1_Alt_5(elem1XslParam);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 6, ALT_INDEX 5, holding one strip-space child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_6
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 5;

		Element_xsl_strip_space elem_1_xsl_strip_space;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_strip_space
		 *            a {@link Element_xsl_strip_space}
		 */
		public Choice_1_Alt_6(Element_xsl_strip_space elem_1_xsl_strip_space) {
			super(ALT_INDEX);
			set(elem_1_xsl_strip_space);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_6(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_strip_space = Element_xsl_strip_space.parse(cm, context,
					listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_strip_space
		 *            a {@link Element_xsl_strip_space}; never null.
		 */
		@User
		public void set(Element_xsl_strip_space elem_1_xsl_strip_space) {
			this.elem_1_xsl_strip_space = checkStrict("elem_1_xsl_strip_space",
					elem_1_xsl_strip_space);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 5 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_strip_space.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_6 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_6(Element_xsl_strip_space.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_strip_space);
		}

		/**
		 * Get method for elem_1_xsl_strip_space.
		 * 
		 * @return a {@link Element_xsl_strip_space}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_strip_space getElem_1_xsl_strip_space() {
			return elem_1_xsl_strip_space;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_strip_space} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_strip_space
		 *            to substitute
		 * @return the old existing Element_xsl_strip_space
		 */
		@User
		public Element_xsl_strip_space setElem_1_xsl_strip_space(
				Element_xsl_strip_space elem_1_xsl_strip_space) {
			Element_xsl_strip_space old = getElem_1_xsl_strip_space();
			this.elem_1_xsl_strip_space = checkStrict("newElem_1_xsl_strip_space",
					elem_1_xsl_strip_space);
			return old;
		}

		static Choice_1_Alt_6 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_6) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension>() {

					@Override
					public Choice_1_Alt_6 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_6.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_6 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_6.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension>() {

					@Override
					public Choice_1_Alt_6 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_6.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_strip_space.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_6 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_strip_space elem1XslStripSpace = Element_xsl_strip_space
					.parse(ss, context, listener);
			return new Choice_1_Alt_6(elem1XslStripSpace);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_strip_space.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_strip_space elem1XslStripSpace = Element_xsl_strip_space
					.semiparse(ss);
			return new Choice_1_Alt_6(elem1XslStripSpace);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 7, ALT_INDEX 6, holding one template child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_7
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 6;

		Element_xsl_template elem_1_xsl_template;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_template
		 *            a {@link Element_xsl_template}
		 */
		public Choice_1_Alt_7(Element_xsl_template elem_1_xsl_template) {
			super(ALT_INDEX);
			set(elem_1_xsl_template);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_7(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_template = Element_xsl_template.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_template
		 *            a {@link Element_xsl_template}; never null.
		 */
		@User
		public void set(Element_xsl_template elem_1_xsl_template) {
			this.elem_1_xsl_template = checkStrict("elem_1_xsl_template",
					elem_1_xsl_template);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 6 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_template.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_7 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_7(Element_xsl_template.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_template);
		}

		/**
		 * Get method for elem_1_xsl_template.
		 * 
		 * @return a {@link Element_xsl_template}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_template getElem_1_xsl_template() {
			return elem_1_xsl_template;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_template} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_template
		 *            to substitute
		 * @return the old existing Element_xsl_template
		 */
		@User
		public Element_xsl_template setElem_1_xsl_template(
				Element_xsl_template elem_1_xsl_template) {
			Element_xsl_template old = getElem_1_xsl_template();
			this.elem_1_xsl_template = checkStrict("newElem_1_xsl_template",
					elem_1_xsl_template);
			return old;
		}

		static Choice_1_Alt_7 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_7) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension>() {

					@Override
					public Choice_1_Alt_7 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_7.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_7 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_7.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension>() {

					@Override
					public Choice_1_Alt_7 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_7.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_template.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_7 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_template elem1XslTemplate = Element_xsl_template.parse(ss,
					context, listener);
			return new Choice_1_Alt_7(elem1XslTemplate);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_template.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_template elem1XslTemplate = Element_xsl_template
					.semiparse(ss);
			return new Choice_1_Alt_7(elem1XslTemplate);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 8, ALT_INDEX 7, holding one decimal-format child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_8
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 7;

		Element_xsl_decimal_format elem_1_xsl_decimal_format;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_decimal_format
		 *            a {@link Element_xsl_decimal_format}
		 */
		public Choice_1_Alt_8(Element_xsl_decimal_format elem_1_xsl_decimal_format) {
			super(ALT_INDEX);
			set(elem_1_xsl_decimal_format);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_8(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_decimal_format = Element_xsl_decimal_format.parse(cm, context,
					listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_decimal_format
		 *            a {@link Element_xsl_decimal_format}; never null.
		 */
		@User
		public void set(Element_xsl_decimal_format elem_1_xsl_decimal_format) {
			this.elem_1_xsl_decimal_format = checkStrict(
					"elem_1_xsl_decimal_format", elem_1_xsl_decimal_format);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 7 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_decimal_format.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_8 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_8(Element_xsl_decimal_format.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_decimal_format);
		}

		/**
		 * Get method for elem_1_xsl_decimal_format.
		 * 
		 * @return a {@link Element_xsl_decimal_format}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_decimal_format getElem_1_xsl_decimal_format() {
			return elem_1_xsl_decimal_format;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_decimal_format} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_decimal_format
		 *            to substitute
		 * @return the old existing Element_xsl_decimal_format
		 */
		@User
		public Element_xsl_decimal_format setElem_1_xsl_decimal_format(
				Element_xsl_decimal_format elem_1_xsl_decimal_format) {
			Element_xsl_decimal_format old = getElem_1_xsl_decimal_format();
			this.elem_1_xsl_decimal_format = checkStrict(
					"newElem_1_xsl_decimal_format", elem_1_xsl_decimal_format);
			return old;
		}

		static Choice_1_Alt_8 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_8) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_8, Element, Extension>() {

					@Override
					public Choice_1_Alt_8 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_8.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_8 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_8.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension>() {

					@Override
					public Choice_1_Alt_8 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_8.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_decimal_format.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_8 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_decimal_format elem1XslDecimalFormat = Element_xsl_decimal_format
					.parse(ss, context, listener);
			return new Choice_1_Alt_8(elem1XslDecimalFormat);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_decimal_format.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_decimal_format elem1XslDecimalFormat = Element_xsl_decimal_format
					.semiparse(ss);
			return new Choice_1_Alt_8(elem1XslDecimalFormat);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 9, ALT_INDEX 8, holding one key child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_9
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 8;

		Element_xsl_key elem_1_xsl_key;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_key
		 *            a {@link Element_xsl_key}
		 */
		public Choice_1_Alt_9(Element_xsl_key elem_1_xsl_key) {
			super(ALT_INDEX);
			set(elem_1_xsl_key);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_9(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_key = Element_xsl_key.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_key
		 *            a {@link Element_xsl_key}; never null.
		 */
		@User
		public void set(Element_xsl_key elem_1_xsl_key) {
			this.elem_1_xsl_key = checkStrict("elem_1_xsl_key", elem_1_xsl_key);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 8 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_key.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_9 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_9(Element_xsl_key.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_key);
		}

		/**
		 * Get method for elem_1_xsl_key.
		 * 
		 * @return a {@link Element_xsl_key}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_key getElem_1_xsl_key() {
			return elem_1_xsl_key;
		}

		/**
		 * Replace (user accessor): the given {@link Element_xsl_key}
		 * is {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_key
		 *            to substitute
		 * @return the old existing Element_xsl_key
		 */
		@User
		public Element_xsl_key setElem_1_xsl_key(Element_xsl_key elem_1_xsl_key) {
			Element_xsl_key old = getElem_1_xsl_key();
			this.elem_1_xsl_key = checkStrict("newElem_1_xsl_key", elem_1_xsl_key);
			return old;
		}

		static Choice_1_Alt_9 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_9) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_9, Element, Extension>() {

					@Override
					public Choice_1_Alt_9 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_9.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_9 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_9.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension>() {

					@Override
					public Choice_1_Alt_9 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_9.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		/**
		 * Tests the key element before the acceptEmpty case, the reverse of the other
		 * alternatives. The result is still the OR of both tests.
		 */
		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (Element_xsl_key.lookahead(ss, context, false))
				return true;
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			return false;
		}

		static public Choice_1_Alt_9 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_key elem1XslKey = Element_xsl_key.parse(ss, context,
					listener);
			return new Choice_1_Alt_9(elem1XslKey);
		}

		/**
		 * Same reversed order as the SAX form: the key test comes first, then the
		 * exhausted-iterator case.
		 */
		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (Element_xsl_key.lookahead(ss, false))
				return true;
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			return false;
		}

		static Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_key elem1XslKey = Element_xsl_key.semiparse(ss);
			return new Choice_1_Alt_9(elem1XslKey);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 10, ALT_INDEX 9, holding one attribute-set child.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_10
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 9;

		Element_xsl_attribute_set elem_1_xsl_attribute_set;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_attribute_set
		 *            a {@link Element_xsl_attribute_set}
		 */
		public Choice_1_Alt_10(Element_xsl_attribute_set elem_1_xsl_attribute_set) {
			super(ALT_INDEX);
			set(elem_1_xsl_attribute_set);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_10(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_attribute_set = Element_xsl_attribute_set.parse(cm, context,
					listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_attribute_set
		 *            a {@link Element_xsl_attribute_set}; never null.
		 */
		@User
		public void set(Element_xsl_attribute_set elem_1_xsl_attribute_set) {
			this.elem_1_xsl_attribute_set = checkStrict("elem_1_xsl_attribute_set",
					elem_1_xsl_attribute_set);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 9 within the bounds 0..10 that Choice_1.decode reads.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_attribute_set.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_10 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_10(
					Element_xsl_attribute_set.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_attribute_set);
		}

		/**
		 * Get method for elem_1_xsl_attribute_set.
		 * 
		 * @return a {@link Element_xsl_attribute_set}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_attribute_set getElem_1_xsl_attribute_set() {
			return elem_1_xsl_attribute_set;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_attribute_set} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_attribute_set
		 *            to substitute
		 * @return the old existing Element_xsl_attribute_set
		 */
		@User
		public Element_xsl_attribute_set setElem_1_xsl_attribute_set(
				Element_xsl_attribute_set elem_1_xsl_attribute_set) {
			Element_xsl_attribute_set old = getElem_1_xsl_attribute_set();
			this.elem_1_xsl_attribute_set = checkStrict(
					"newElem_1_xsl_attribute_set", elem_1_xsl_attribute_set);
			return old;
		}

		static Choice_1_Alt_10 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_10) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_10, Element, Extension>() {

					@Override
					public Choice_1_Alt_10 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_10.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_10 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_10.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_10, Extension>() {

					@Override
					public Choice_1_Alt_10 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_10.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_attribute_set.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_10 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_attribute_set elem1XslAttributeSet = Element_xsl_attribute_set
					.parse(ss, context, listener);
			return new Choice_1_Alt_10(elem1XslAttributeSet);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_attribute_set.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_10 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_attribute_set elem1XslAttributeSet = Element_xsl_attribute_set
					.semiparse(ss);
			return new Choice_1_Alt_10(elem1XslAttributeSet);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * Alternative 11, ALT_INDEX 10, holding one variable child. It is the first alternative tried
	 * by Choice_1.parse and Choice_1.semiparse.
	 */
	@User
	/**
	 * Alternative.
	 */
	public static class Choice_1_Alt_11
			extends
				Choice_1
			implements
				Visitable<Visitor>,
				Matchable<BaseMatcher> {

		/** The index of this Alternative */
		public static final int ALT_INDEX = 10;

		Element_xsl_variable elem_1_xsl_variable;

		/**
		 * Initializing constructor: builds this Alternative from the given
		 * child element.
		 * 
		 * @param elem_1_xsl_variable
		 *            a {@link Element_xsl_variable}
		 */
		public Choice_1_Alt_11(Element_xsl_variable elem_1_xsl_variable) {
			super(ALT_INDEX);
			set(elem_1_xsl_variable);
		}

		/**
		 * Parsing constructor: builds this Alternative from a
		 * {@link ContentMapping}.
		 * 
		 * @param cm
		 *            a {@link ContentMapping}
		 * @param context
		 *            a {@link Extension}
		 * @param listener
		 *            a {@link TypedNode.ParseListener}
		 * @throws TDOMException
		 */
		@SuppressWarnings("unused")
		Choice_1_Alt_11(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			super(ALT_INDEX);
			int i = 0;
			elem_1_xsl_variable = Element_xsl_variable.parse(cm, context, listener);
		}

		/**
		 * Set method (user accessor): The given value is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD before assignment.
		 * 
		 * @param elem_1_xsl_variable
		 *            a {@link Element_xsl_variable}; never null.
		 */
		@User
		public void set(Element_xsl_variable elem_1_xsl_variable) {
			this.elem_1_xsl_variable = checkStrict("elem_1_xsl_variable",
					elem_1_xsl_variable);
		}

		@Override
		final public void encode(EncodingOutputStream out, Extension context)
				throws IOException {
			// Writes index 10, the upper bound that Choice_1.decode accepts.
			out.writeInt(ALT_INDEX, 0, 10);
			elem_1_xsl_variable.encode(false, out, context);
		}

		/**
		 * Reads only the child, because the index was consumed by Choice_1.decode.
		 */
		static Choice_1_Alt_11 decode(DecodingInputStream in, Extension context)
				throws IOException {
			return new Choice_1_Alt_11(Element_xsl_variable.decode(in, context));
		}

		@Override
		public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
			dump.add(elem_1_xsl_variable);
		}

		/**
		 * Get method for elem_1_xsl_variable.
		 * 
		 * @return a {@link Element_xsl_variable}; will not be
		 *         <code>null</code>
		 */
		@User
		public Element_xsl_variable getElem_1_xsl_variable() {
			return elem_1_xsl_variable;
		}

		/**
		 * Replace (user accessor): the given
		 * {@link Element_xsl_variable} is
		 * {@link #checkStrict(String, Element) strictly checked} for
		 * conformance with the DTD and then substitutes the existing one,
		 * which is returned.
		 * 
		 * @param elem_1_xsl_variable
		 *            to substitute
		 * @return the old existing Element_xsl_variable
		 */
		@User
		public Element_xsl_variable setElem_1_xsl_variable(
				Element_xsl_variable elem_1_xsl_variable) {
			Element_xsl_variable old = getElem_1_xsl_variable();
			this.elem_1_xsl_variable = checkStrict("newElem_1_xsl_variable",
					elem_1_xsl_variable);
			return old;
		}

		static Choice_1_Alt_11 parse(ContentMapping cm, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			return (Choice_1_Alt_11) Choice_1.parse(cm, context, listener);
		}

		static private TypedContent.ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension>
				parseClosure;

		static TypedContent.ParsingConstructor<? extends Choice_1_Alt_11, Element, Extension> getParseClosure() {
			if (parseClosure == null) {
				parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_11, Element, Extension>() {

					@Override
					public Choice_1_Alt_11 newInstance(ContentMapping cm,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_11.parse(cm, context, listener);
					}

					@Override
					public Choice_1_Alt_11 newInstance(SAXEventStream ss,
							Extension context, TypedNode.ParseListener<Element> listener)
							throws TDOMException {
						return Choice_1_Alt_11.parse(ss, context, listener);
					}
				};
			}
			return parseClosure;
		}

		static private TypedContent.DecodingConstructor<? extends Choice_1_Alt_11, Extension> decodeClosure;

		static TypedContent.DecodingConstructor<? extends Choice_1_Alt_11, Extension> getDecodeClosure() {
			if (decodeClosure == null) {
				decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_11, Extension>() {

					@Override
					public Choice_1_Alt_11 newInstance(DecodingInputStream in,
							Extension context) throws IOException {
						return Choice_1_Alt_11.decode(in, context);
					}
				};
			}
			return decodeClosure;
		}

		static boolean lookahead(SAXEventStream ss, Extension context,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (ss.lookaheadEndElement())
					return true;
			if (Element_xsl_variable.lookahead(ss, context, false))
				return true;
			return false;
		}

		static public Choice_1_Alt_11 parse(SAXEventStream ss, Extension context,
				TypedNode.ParseListener<Element> listener) throws TDOMException {
			Element_xsl_variable elem1XslVariable = Element_xsl_variable
					.parse(ss, context, listener);
			return new Choice_1_Alt_11(elem1XslVariable);
		}

		static boolean lookahead(LookaheadIterator<? extends Element> ss,
				boolean acceptEmpty) {
			if (acceptEmpty)
				if (!ss.hasNext())
					return true;
			if (Element_xsl_variable.lookahead(ss, false))
				return true;
			return false;
		}

		static Choice_1_Alt_11 semiparse(LookaheadIterator<? extends Element> ss)
				throws TDOMException {
			Element_xsl_variable elem1XslVariable = Element_xsl_variable
					.semiparse(ss);
			return new Choice_1_Alt_11(elem1XslVariable);
		}

		@Override
		public void host(Visitor beholder) {
			beholder.visit(this);
		}

		@Override
		public void identify(BaseMatcher matcher) {
			matcher.action(this);
		}
	}

	/**
	 * All five attributes start at their shared unspecified singletons, which the initAttrs hooks
	 * and the DOM constructor overwrite.
	 */
	private Attr_version attr_version = Attr_version.unspecified;

	private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;

	private Attr_xml_id attr_xml_id = Attr_xml_id.unspecified;

	private Attr_exclude_result_prefixes attr_exclude_result_prefixes = Attr_exclude_result_prefixes.unspecified;

	private Attr_extension_element_prefixes attr_extension_element_prefixes = Attr_extension_element_prefixes.unspecified;

	/**
	 * Equals prefix + ":" + localName, the qualified name in the XSLT namespace.
	 */
	public static final String TAG_NAME = "xsl:stylesheet";

	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
	static final String prefix = "xsl";
	static final String localName = "stylesheet";

	/** This element's name. */
	public static final NamespaceName name = new NamespaceName(namespaceURI, prefix,
			localName);

	/**
	 * Builds the element from already typed children. The constructor declares no checked
	 * exception, so a missing version surfaces as the unchecked TDOMRequiredException wrapping the
	 * TDOMException from the check.
	 */
	public Element_xsl_stylesheet(
			Element_xsl_import[] elems_1_xsl_import,
			final Choice_1... choices_1) {
		super(name);
		// This must come before the required-attribute check below. Subclasses, like the one in
		// parse(SAXEventStream, ...), override this hook to load attributes. Unless the hook
		// assigns version, attr_version is still the shared unspecified instance and the check
		// throws.
		initAttrs();
		set(elems_1_xsl_import, choices_1);
		try {
			checkRequiredAttrs();
		} catch (TDOMException e) {
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	private Element_xsl_stylesheet(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		super(elem);
		// getElem(0) holds the import children and getElem(1) the choices. The i++ order must
		// follow the content model, imports first.
		ContentMapping cm = DTD.dtd.parseContent(elem);
		int i = 0;
		elems_1_xsl_import = TypedElement.parseStar(
				Element_xsl_import.getParseClosure(), cm.getElem(i++), context, listener,
				Element_xsl_import.class);
		choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), cm.getElem(i++),
				context, listener, Choice_1.class);
		// Attributes are read only after both child groups parse, so a content error is reported
		// before a missing version.
		attr_version = Attr_version.from(elem);
		attr_xml_space = Attr_xml_space.from(elem);
		attr_xml_id = Attr_xml_id.from(elem);
		attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(elem);
		attr_extension_element_prefixes = Attr_extension_element_prefixes.from(elem);
		// version is the only required attribute. Its absence is rethrown as the unchecked
		// TDOMRequiredException, tagged with the element name in angle brackets.
		try {
			checkRequiredAttrs();
		} catch (TDOMException e) {
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	/**
	 * Default constructor (!): Used internally by the TDOM runtime.
	 * 
	 * @throws TDOMException
	 */
	Element_xsl_stylesheet(ContentMapping cm, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		this(extractElement(cm), context, listener);
	}

	/**
	 * "Child-based" constructor: The given content defines the
	 * Element_xsl_stylesheet logical children. All logical attributes are set
	 * to default or unspecified; see the per-attribute <code>get</code>
	 * methods in order to set other values.
	 * 
	 * @param nodes
	 *            the {@link Element_xsl_import} children, followed by the
	 *            {@link Choice_1} children.
	 * @throws TDOMException
	 *             if the given content does not match.
	 */
	@SafeVarargs
	public Element_xsl_stylesheet(final Element... nodes) throws TDOMException {
		// Passes no attributes; null is treated like an empty attribute set, leaving all five
		// unspecified before the hooks run.
		this((Attributes) null, nodes);
	}

	/**
	 * "Child-based" constructor with {@link Attributes}: The given content
	 * defines the Element_xsl_stylesheet logical children. All logical
	 * attributes are set corresponding to the given {@link Attributes}.
	 * 
	 * @param atts
	 *            an {@link Attributes} object to set the Element_xsl_stylesheet's
	 *            logical attributes; can be null, which has the same semantics
	 *            as an empty set of {@link Attributes}.
	 * @param nodes
	 *            the {@link Element_xsl_import} children, followed by the
	 *            {@link Choice_1} children.
	 * @throws TDOMException
	 *             if the given content does not match.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_xsl_stylesheet(@Opt Attributes atts, final Element... nodes) throws TDOMException {
		super(name);
		// When atts is null, only the no-argument hook runs.
		if (atts != null) {
			initAttrs(atts);
		}
		// Runs after initAttrs(atts), so an override of the no-argument hook sees, and may
		// replace, the values just read.
		initAttrs();
		// Children are consumed left to right: first a run of imports, then a run of choice
		// alternatives. An import is not one of the eleven alternatives, so an import placed after
		// any choice ends the choice run and is caught by the end check below.
		LookaheadIterator<Element> stream = new LookaheadIterator<>(nodes);
		set(Element_xsl_import.semiparseStar(stream), Choice_1.semiparseStar(stream));
		// Leftover nodes mean the kinds or their order did not fit. For nodes (template, import),
		// the message is "expected end, found <" followed by the import's name and ">".
		if (stream.hasNext())
			throw new TDOMException("expected end, found <" + stream.next().getName() + ">");
		// Same wrapping as the other constructors: a missing version becomes
		// TDOMRequiredException.
		try {
			checkRequiredAttrs();
		} catch (TDOMException e) {
			throw new TDOMRequiredException("<" + name + ">", e);
		}
	}

	/**
	 * Set method (user accessor): The given values are
	 * {@link #checkStar(String, Object[]) checked} for conformance
	 * with the DTD before assignment.
	 * 
	 * @param elems_1_xsl_import
	 *            the {@link Element_xsl_import} children.
	 * @param choices_1
	 *            the {@link Choice_1} children.
	 */
	public void set(Element_xsl_import[] elems_1_xsl_import, Choice_1... choices_1) {
		// Both arrays are cloned before checking, so later writes by the caller into the arrays it
		// passed do not reach this element. A null array throws NullPointerException from clone().
		// The import array is stored before the choice array is checked, so a rejected choice
		// array leaves the new imports in place.
		this.elems_1_xsl_import = checkStar("elems_1_xsl_import", elems_1_xsl_import.clone());
		this.choices_1 = checkStar("choices_1", choices_1.clone());
	}

	@Override
	final public void encode(EncodingOutputStream out, Extension context) throws IOException {
		// Writes version, xml:space, xml:id, exclude-result-prefixes and
		// extension-element-prefixes in that fixed order, then the imports, then the choices. Each
		// choice writes its own alternative index before its child.
		TypedElement.AttributeEncoder attributeEncoder = new TypedElement.AttributeEncoder(out);
		attributeEncoder.encode(attr_version, context);
		attributeEncoder.encode(attr_xml_space, context);
		attributeEncoder.encode(attr_xml_id, context);
		attributeEncoder.encode(attr_exclude_result_prefixes, context);
		attributeEncoder.encode(attr_extension_element_prefixes, context);
		encodeStar(false, elems_1_xsl_import, out, context);
		encodeStar(false, choices_1, out, context);
	}

	static Element_xsl_stylesheet decode(DecodingInputStream in, Extension context)
			throws IOException {
		final Attributes atts = new TypedElement.AttributeDecoder(in).decode(5);
		return new Element_xsl_stylesheet(
				decodeStar(Element_xsl_import.getDecodeClosure(), in, context,
						Element_xsl_import.class),
				decodeStar(Choice_1.getDecodeClosure(), in, context, Choice_1.class)) {
			@Override
			protected void initAttrs() {
				initAttrs(atts);
			}
		};
	}

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dump) {
		// Snapshot order: the imports first, then the child of each choice in turn, with the
		// choice wrappers themselves left out.
		for (Element_xsl_import elem : this.elems_1_xsl_import) {
			dump.add(elem);
		}
		for (Choice_1 choice : this.choices_1) {
			choice.__dumpElementSnapshot(dump);
		}
	}

	@Override
	final public int getTagIndex() {
		return TAG_INDEX;
	}

	@User
	/**
	 * @return All the children elements {@link Element_xsl_import}; will not
	 *         return <code>null</code>, but length zero, if there is no such
	 *         element. Each element will not be <code>null</code>.
	 */
	public Element_xsl_import[] getElems_1_xsl_import() {
		// Returns the array this element holds, not a copy. An element stored into it bypasses
		// checkStar.
		return this.elems_1_xsl_import;
	}

	@User
	/**
	 * Get method for one of the tree-logical children elements
	 * {@link Element_xsl_import}.
	 * 
	 * @param index
	 *            the 0-based index of the child element; must be non-negative
	 *            and less than the count of such child elements.
	 * @return the child element at position <code>index</code>; will not be
	 *         <code>null</code>.
	 */
	public Element_xsl_import getElem_1_xsl_import(int index) {
		// An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_xsl_import[index];
	}

	/**
	 * Count method: Counts the number of {@link Element_xsl_import} children.
	 * 
	 * @return the number of such children elements; non-negative.
	 */
	public int countElems_1_xsl_import() {
		return this.elems_1_xsl_import.length;
	}

	/**
	 * Visitor method: Visits all {@link Element_xsl_import} children with a
	 * given {@link Visitor visitor}.
	 * 
	 * @param visitor
	 *            the {@link Visitor visitor} to be applied.
	 */
	@User
	public void visitElems_1_xsl_import(Visitor visitor) {
		// Visits in stored order, which is document order.
		for (int i = 0; i < this.elems_1_xsl_import.length; i += 1) {
			visitor.visit(this.elems_1_xsl_import[i]);
		}
	}

	@User
	/**
	 * Replace (user accessor): {@link #checkStrict(String, Element) Check} the
	 * given {@link Element_xsl_import} for conformance with the DTD, and then
	 * substitute the existing one {@link Element_xsl_import}.
	 * 
	 * @param index
	 *            the 0-based index of the child element to be substituted; must
	 *            be non-negative and less than the count of such child elements.
	 * @param newElems_1_xsl_import
	 *            the child element to substitute.
	 * @return the old existing child element.
	 */
	public Element_xsl_import setElem_1_xsl_import(int index,
			Element_xsl_import newElems_1_xsl_import) {
		// Reading the old child first makes a bad index throw before checkStrict runs or anything
		// changes.
		final Element_xsl_import oldElems_1_xsl_import = this.getElem_1_xsl_import(index);
		this.elems_1_xsl_import[index] = checkStrict("newElem_1_xsl_import",
				newElems_1_xsl_import);
		return oldElems_1_xsl_import;
	}

	@User
	/**
	 * Replace (user accessor): Check the given set of {@link Element_xsl_import}
	 * elements for conformance with the DTD, and then substitute all the
	 * existing ones with these.
	 * 
	 * @param newElemsArray
	 *            the array of the new children elements.
	 * @return the old set of existing children elements.
	 */
	public Element_xsl_import[] setElems_1_xsl_import(Element_xsl_import... newElemsArray) {
		// Returns the replaced array itself. The new one is cloned before checkStar, so the caller
		// keeps sole use of the array it passed.
		final Element_xsl_import[] oldElemsArray = this.elems_1_xsl_import;
		this.elems_1_xsl_import = (Element_xsl_import[]) checkStar(
				"newElems_1_xsl_import", newElemsArray.clone());
		return oldElemsArray;
	}

	@User
	/**
	 * @return All the children elements {@link Choice_1}; will not return
	 *         <code>null</code>, but length zero, if there is no such element.
	 *         Each element will not be <code>null</code>.
	 */
	public Choice_1[] getChoices_1() {
		return this.choices_1;
	}

	@User
	/**
	 * Get method for one of the tree-logical children elements
	 * {@link Choice_1}.
	 * 
	 * @param index
	 *            the 0-based index of the child element; must be non-negative
	 *            and less than the count of such child elements.
	 * @return the child element at position <code>index</code>; will not be
	 *         <code>null</code>.
	 */
	public Choice_1 getChoice_1(int index) {
		// An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
		return this.choices_1[index];
	}

	/**
	 * Count method: Counts the number of {@link Choice_1} children.
	 * 
	 * @return the number of such children elements; non-negative.
	 */
	public int countChoices_1() {
		return this.choices_1.length;
	}

	/**
	 * Visitor method: Visits all {@link Choice_1} children with a given
	 * {@link Visitor visitor}.
	 * 
	 * @param visitor
	 *            the {@link Visitor visitor} to be applied.
	 */
	@User
	public void visitChoices_1(Visitor visitor) {
		// Each choice is visited as its wrapper; the visitor sees the alternative, not the child
		// element.
		for (int i = 0; i < this.choices_1.length; i += 1) {
			visitor.visit(this.choices_1[i]);
		}
	}

	@User
	/**
	 * Replace (user accessor): {@link #checkStrict(String, Element) Check} the
	 * given {@link Choice_1} for conformance with the DTD, and then substitute
	 * the existing one {@link Choice_1}.
	 * 
	 * @param index
	 *            the 0-based index of the child element to be substituted; must
	 *            be non-negative and less than the count of such child elements.
	 * @param newChoices_1
	 *            the child element to substitute.
	 * @return the old existing child element.
	 */
	public Choice_1 setChoice_1(int index, Choice_1 newChoices_1) {
		// Reading the old choice first makes a bad index throw before checkStrict runs or anything
		// changes.
		final Choice_1 oldChoices_1 = this.getChoice_1(index);
		this.choices_1[index] = checkStrict("newChoice_1", newChoices_1);
		return oldChoices_1;
	}

	@User
	/**
	 * Replace (user accessor): Check the given set of {@link Choice_1} elements
	 * for conformance with the DTD, and then substitute all the existing ones
	 * with these.
	 * 
	 * @param newElemsArray
	 *            the array of the new children elements.
	 * @return the old set of existing children elements.
	 */
	public Choice_1[] setChoices_1(Choice_1... newElemsArray) {
		// Returns the replaced array itself, while the new one is cloned before checkStar.
		final Choice_1[] oldElemsArray = this.choices_1;
		this.choices_1 = (Choice_1[]) checkStar("newChoices_1", newElemsArray.clone());
		return oldElemsArray;
	}

	@User
	/**
	 * Get method for attribute version.
	 * 
	 * @return a {@link Attr_version}; will not be <code>null</code>.
	 */

	final public Attr_version getAttr_version() {
		// Replaces the shared unspecified singleton with a fresh instance on first call, so writes
		// through the returned object affect only this element. After this call readAttr_version
		// no longer returns the unspecified instance. The fresh instance comes from the package
		// constructor and carries no value.
		if (attr_version == Attr_version.unspecified) {
			attr_version = new Attr_version();
		}
		return attr_version;
	}

	/**
	 * Read accessor for attribute version: Get method without mapping to
	 * DTD-defined default.
	 * 
	 * @return a {@link Attr_version}, possibly {@link Attr_version#unspecified unspecified}.
	 */

	@User
	final public Attr_version readAttr_version() {
		// May return the unspecified singleton itself. That object is shared by every element
		// lacking version, so a change made through it would show in all of them.
		return attr_version;
	}

	@User
	/**
	 * Get method for attribute xml:space.
	 * 
	 * @return a {@link Attr_xml_space}; will not be <code>null</code>.
	 */

	final public Attr_xml_space getAttr_xml_space() {
		// Replaces the shared singleton with a private instance on first call. The new instance
		// carries defaultValue, which is null.
		if (attr_xml_space == Attr_xml_space.unspecified) {
			attr_xml_space = new Attr_xml_space();
		}
		return attr_xml_space;
	}

	/**
	 * Read accessor for attribute xml:space: Get method without mapping to
	 * DTD-defined default.
	 * 
	 * @return a {@link Attr_xml_space}, possibly {@link Attr_xml_space#unspecified unspecified}.
	 */

	@User
	final public Attr_xml_space readAttr_xml_space() {
		return attr_xml_space;
	}

	@User
	/**
	 * Get method for attribute xml:id.
	 * 
	 * @return a {@link Attr_xml_id}; will not be <code>null</code>.
	 */

	final public Attr_xml_id getAttr_xml_id() {
		// Replaces the shared singleton with a private instance on first call, so later writes
		// stay with this element.
		if (attr_xml_id == Attr_xml_id.unspecified) {
			attr_xml_id = new Attr_xml_id();
		}
		return attr_xml_id;
	}

	/**
	 * Read accessor for attribute xml:id: Get method without mapping to
	 * DTD-defined default.
	 * 
	 * @return a {@link Attr_xml_id}, possibly {@link Attr_xml_id#unspecified unspecified}.
	 */

	@User
	final public Attr_xml_id readAttr_xml_id() {
		return attr_xml_id;
	}

	@User
	/**
	 * Get method for attribute exclude-result-prefixes.
	 * 
	 * @return a {@link Attr_exclude_result_prefixes}; will not be <code>null</code>.
	 */

	final public Attr_exclude_result_prefixes getAttr_exclude_result_prefixes() {
		// Replaces the shared singleton with a private instance on first call, so later writes
		// stay with this element.
		if (attr_exclude_result_prefixes == Attr_exclude_result_prefixes.unspecified) {
			attr_exclude_result_prefixes = new Attr_exclude_result_prefixes();
		}
		return attr_exclude_result_prefixes;
	}

	/**
	 * Read accessor for attribute exclude-result-prefixes: Get method without
	 * mapping to DTD-defined default.
	 * 
	 * @return a {@link Attr_exclude_result_prefixes}, possibly {@link Attr_exclude_result_prefixes#unspecified unspecified}.
	 */

	@User
	final public Attr_exclude_result_prefixes readAttr_exclude_result_prefixes() {
		return attr_exclude_result_prefixes;
	}

	@User
	/**
	 * Get method for attribute extension-element-prefixes.
	 * 
	 * @return a {@link Attr_extension_element_prefixes}; will not be <code>null</code>.
	 */

	final public Attr_extension_element_prefixes getAttr_extension_element_prefixes() {
		// Replaces the shared singleton with a private instance on first call, so later writes
		// stay with this element.
		if (attr_extension_element_prefixes == Attr_extension_element_prefixes.unspecified) {
			attr_extension_element_prefixes = new Attr_extension_element_prefixes();
		}
		return attr_extension_element_prefixes;
	}

	/**
	 * Read accessor for attribute extension-element-prefixes: Get method
	 * without mapping to DTD-defined default.
	 * 
	 * @return a {@link Attr_extension_element_prefixes}, possibly {@link Attr_extension_element_prefixes#unspecified unspecified}.
	 */

	@User
	final public Attr_extension_element_prefixes readAttr_extension_element_prefixes() {
		return attr_extension_element_prefixes;
	}

	/**
	 * Builds a fresh array on each call, in the same attribute order that encode uses.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs() {
		return new TypedAttribute[]{attr_version, attr_xml_space, attr_xml_id,
				attr_exclude_result_prefixes, attr_extension_element_prefixes};
	}

	static Element_xsl_stylesheet parse(org.w3c.dom.Element elem, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_xsl_stylesheet(elem, context, listener);
	}

	static Element_xsl_stylesheet parse(ContentMapping cm, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		return new Element_xsl_stylesheet(cm, context, listener);
	}

	static private TypedContent.ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension> parseClosure;

	/**
	 * Created on first use and then reused; both entry points lead back to this class's static
	 * parse methods.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xsl_stylesheet, Element, Extension> getParseClosure() {
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_stylesheet, Element, Extension>() {

				@Override
				public Element_xsl_stylesheet newInstance(ContentMapping cm,
						Extension context, TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_xsl_stylesheet.parse(cm, context, listener);
				}

				@Override
				public Element_xsl_stylesheet newInstance(SAXEventStream ss,
						Extension context, TypedNode.ParseListener<Element> listener)
						throws TDOMException {
					return Element_xsl_stylesheet.parse(ss, context, listener);
				}
			};
		}
		return parseClosure;
	}

	static private TypedContent.DecodingConstructor<? extends Element_xsl_stylesheet, Extension> decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_xsl_stylesheet, Extension> getDecodeClosure() {
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_stylesheet, Extension>() {

				@Override
				public Element_xsl_stylesheet newInstance(DecodingInputStream in,
						Extension context) throws IOException {
					return Element_xsl_stylesheet.decode(in, context);
				}
			};
		}
		return decodeClosure;
	}

	/**
	 * Each attribute absent from atts falls back to its shared unspecified instance.
	 */
	@Override
	protected void initAttrs(Attributes atts) {
		attr_version = Attr_version.from(atts);
		attr_xml_space = Attr_xml_space.from(atts);
		attr_xml_id = Attr_xml_id.from(atts);
		attr_exclude_result_prefixes = Attr_exclude_result_prefixes.from(atts);
		attr_extension_element_prefixes = Attr_extension_element_prefixes.from(atts);
	}

	/**
	 * Parser method: Parses a sequence of Element_xsl_stylesheet elements from
	 * a given {@link SAXEventStream SAX event stream} and returns them.
	 * 
	 * @param ss
	 *            the SAX event stream ({@link SAXEventStream}) from which to parse.
	 * @return the Element_xsl_stylesheets; empty if none is present.
	 * @throws TDOMException
	 *             a {@link TDOMException} if an element does not match properly.
	 */
	static Element_xsl_stylesheet[] parseStar(SAXEventStream ss, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Zero matches give an empty array, never null.
		List<Element_xsl_stylesheet> result = new ArrayList<Element_xsl_stylesheet>();
		while (lookahead(ss, context, false)) {
			result.add(Element_xsl_stylesheet.parse(ss, context, listener));
		}
		return result.toArray(new Element_xsl_stylesheet[result.size()]);
	}

	/**
	 * Parser method: Parses a non-empty sequence of Element_xsl_stylesheet
	 * elements from a given {@link SAXEventStream SAX event stream} and returns
	 * them.
	 * 
	 * @param ss
	 *            the SAX event stream ({@link SAXEventStream}) from which to parse.
	 * @return the Element_xsl_stylesheets.
	 * @throws TDOMException
	 *             a {@link TDOMException} if the stream does not match
	 *             Element_xsl_stylesheet at least once.
	 */
	static Element_xsl_stylesheet[] parsePlus(SAXEventStream ss, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// The first element is parsed without lookahead, so a stream not starting with
		// xsl:stylesheet throws.
		List<Element_xsl_stylesheet> result = new ArrayList<Element_xsl_stylesheet>();
		do {
			result.add(Element_xsl_stylesheet.parse(ss, context, listener));
		} while (lookahead(ss, context, false));
		return result.toArray(new Element_xsl_stylesheet[result.size()]);
	}

	/**
	 * Parser method: Possibly parses an optional Element_xsl_stylesheet element
	 * from a given {@link SAXEventStream SAX event stream} and returns it.
	 * 
	 * @param ss
	 *            the SAX event stream ({@link SAXEventStream}) from which to parse.
	 * @return the Element_xsl_stylesheet, or null if it was not present.
	 * @throws TDOMException
	 *             a {@link TDOMException} if the stream does not match the
	 *             Element_xsl_stylesheet properly.
	 */
	static Element_xsl_stylesheet parseOptional(SAXEventStream ss, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		if (lookahead(ss, context, false))
			return Element_xsl_stylesheet.parse(ss, context, listener);
		else
			return null;
	}

	/**
	 * Parser lookahead method: Checks whether the given {@link SAXEventStream}
	 * starts with an Element_xsl_stylesheet start element.
	 * 
	 * @param ss
	 *            a {@link SAXEventStream}; never null.
	 * @param acceptEmpty
	 *            is ignored for ELEMENT results.
	 * @return <code>true</code>, if the next event is the start of an
	 *         Element_xsl_stylesheet.
	 */
	static boolean lookahead(SAXEventStream ss, Extension context,
			boolean acceptEmpty) {
		// acceptEmpty is ignored. Only a start tag with this element's namespace name matches.
		return ss.lookaheadStartElement(name);
	}

	/**
	 * Parser method: Parses a Element_xsl_stylesheet from a given
	 * {@link SAXEventStream SAX event stream}, firing events to a given
	 * {@link TypedNode.ParseListener}, and returns it.
	 * 
	 * @param ss
	 *            the SAX event stream ({@link SAXEventStream}) from which to parse.
	 * @param listener
	 *            the {@link TypedNode.ParseListener} to notify about the
	 *            parsed element; may be null.
	 * @return the Element_xsl_stylesheet.
	 * @throws TDOMException
	 *             a {@link TDOMException} if the stream does not match properly.
	 */
	static public Element_xsl_stylesheet parse(SAXEventStream ss, Extension context,
			TypedNode.ParseListener<Element> listener) throws TDOMException {
		// Taken before the start tag is consumed, so the element's span starts at its start tag.
		Location startLocation = ss.getLocation(); // before the start element
		// Consumes the start tag and returns its attributes. They are kept final for the anonymous
		// subclass below.
		final Attributes atts = matchStartElement(ss, name);
		// Imports are parsed strictly before choices. An import after a choice is not taken by
		// Choice_1.parseStar and is left in the stream for matchEndElement to meet.
		Element_xsl_import[] elems_1_xsl_import = Element_xsl_import.parseStar(ss, context, listener);
		Choice_1[] choices_1 = Choice_1.parseStar(ss, context, listener);
		// Taken before the end tag is consumed.
		Location endLocation = ss.getLocation(); // before the end element
		matchEndElement(ss, Element_xsl_stylesheet.name);
		// The anonymous subclass overrides initAttrs() so the attributes read from the start tag
		// are assigned inside the constructor. The constructor calls initAttrs() before
		// checkRequiredAttrs(), so assigning them after construction would come too late for the
		// required check on version.
		Element_xsl_stylesheet result = new Element_xsl_stylesheet(elems_1_xsl_import, choices_1) {

			@Override
			protected void initAttrs() {
				// This runs during the Element_xsl_stylesheet constructor body. The field
				// initializers have already set every attribute to its unspecified singleton by
				// then, so these values overwrite them rather than being overwritten.
				initAttrs(atts);
			}
		};
		// The location is set after construction, because construction itself may throw for a
		// missing version.
		result.setLocation(startLocation, endLocation);
		// The listener hears about the element only after it is fully built and located. A null
		// listener is skipped.
		if (listener != null)
			listener.element(result);
		return result;
	}

	/**
	 * Semi-parser method: "Parses" a sequence of Element_xsl_stylesheet
	 * elements from a given {@link LookaheadIterator lookahead iterator}, and
	 * returns the resulting array.
	 * 
	 * @param ls
	 *            a {@link LookaheadIterator} to extract the Element_xsl_stylesheets from.
	 * @return the array of resulting Element_xsl_stylesheet elements; it can be empty,
	 *         but not <code>null</code>.
	 * @throws TDOMException
	 *             a {@link TDOMException} if an element cannot be extracted.
	 */
	static Element_xsl_stylesheet[] semiparseStar(LookaheadIterator<? extends Element> ls)
			throws TDOMException {
		// Stops at the first element that is not xsl:stylesheet and leaves it in the iterator.
		List<Element_xsl_stylesheet> result = new ArrayList<Element_xsl_stylesheet>();
		while (lookahead(ls, false)) {
			result.add(Element_xsl_stylesheet.semiparse(ls));
		}

		return result.toArray(new Element_xsl_stylesheet[result.size()]);
	}

	/**
	 * Semi-parser method: "Parses" a non-empty sequence of
	 * Element_xsl_stylesheet elements from a given
	 * {@link LookaheadIterator lookahead iterator}, and returns the resulting
	 * array.
	 * 
	 * @param ls
	 *            a {@link LookaheadIterator} to extract the Element_xsl_stylesheet from.
	 * @return the array of resulting Element_xsl_stylesheets.
	 * @throws TDOMException
	 *             a {@link TDOMException} if at least one element cannot be
	 *             extracted.
	 */
	static Element_xsl_stylesheet[] semiparsePlus(LookaheadIterator<? extends Element> ls)
			throws TDOMException {
		// The first element is taken without lookahead, so an exhausted iterator or a foreign
		// element throws.
		List<Element_xsl_stylesheet> result = new ArrayList<Element_xsl_stylesheet>();
		do {
			result.add(Element_xsl_stylesheet.semiparse(ls));
		} while (lookahead(ls, false));

		return result.toArray(new Element_xsl_stylesheet[result.size()]);
	}

	/**
	 * Semi-parser method: Possibly "parses" an optional Element_xsl_stylesheet element
	 * from a given {@link LookaheadIterator lookahead iterator}, and returns
	 * the resulting element, or <code>null</code>, if no such element was
	 * present.
	 * 
	 * @param ls
	 *            a {@link LookaheadIterator} to extract the Element_xsl_stylesheet from.
	 * @return the resulting Element_xsl_stylesheet, or <code>null</code>, if no such
	 *         element was present;
	 * @throws TDOMException
	 *             a {@link TDOMException} if the element cannot be extracted.
	 */
	@Opt
	static Element_xsl_stylesheet semiparseOptional(LookaheadIterator<? extends Element> ls)
			throws TDOMException {
		if (lookahead(ls, false))
			return Element_xsl_stylesheet.semiparse(ls);
		else
			return null;
	}

	/**
	 * Parser lookahead method: Checks whether the next element of the given
	 * {@link LookaheadIterator} is an Element_xsl_stylesheet.
	 * 
	 * @param ls
	 *            a {@link LookaheadIterator}; never null.
	 * @param acceptEmpty
	 *            is ignored for ELEMENT results.
	 * @return <code>true</code>, if the next element is an
	 *         Element_xsl_stylesheet.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> ls,
			boolean acceptEmpty) {
		// Compares tag indices, not names. This identifies the element only while TAG_INDEX 1
		// belongs to this class alone among the elements passed in.
		return ls.hasNext()
				&& ls.lookahead(0).getTagIndex() == Element_xsl_stylesheet.TAG_INDEX;
	}

	/**
	 * Semi-parser method: "Parses" a Element_xsl_stylesheet from a given
	 * {@link LookaheadIterator lookahead iterator}, and returns the resulting
	 * element.
	 * 
	 * @param ls
	 *            a {@link LookaheadIterator} to extract the Element_xsl_stylesheet from.
	 * @return the resulting Element_xsl_stylesheet;
	 * @throws TDOMException
	 *             a {@link TDOMException} if the iterator is exhausted or its
	 *             next element is not an Element_xsl_stylesheet.
	 */
	static Element_xsl_stylesheet semiparse(LookaheadIterator<? extends Element> ls)
			throws TDOMException {
		// An exhausted iterator gives "expected <" + name + ">, found end".
		if (!ls.hasNext())
			throw new TDOMException("expected <" + name + ">, found end");
		final Element next = ls.lookahead(0);
		// The cast follows from the tag-index test. The element is consumed only on a match, and
		// on a mismatch the iterator is left where it was.
		if (next.getTagIndex() == Element_xsl_stylesheet.TAG_INDEX)
			return (Element_xsl_stylesheet) ls.next();
		throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
	}

	@Override
	public void host(Visitor beholder) {
		beholder.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * Only version is checked, because the other four attributes are implied. Returns this so
	 * calls can be chained.
	 */
	public final Element_xsl_stylesheet checkRequiredAttrs() throws TDOMException {
		attr_version.checkRequired();
		return this;
	}

	@User
	/**
	 * 
	 * @return the predefined (see {@link DTD}) {@link TypedDTD.ElementInfo} of
	 *         this element.
	 */
	static public TypedDTD.ElementInfo getInterfaceInfo() {
		// Builds a new info object per call, listing the attributes in the same order as
		// __getAllAttrs.
		return new TypedDTD.ElementInfo(name,
				eu.lorbevio.tools.xslt.tdom.Element_xsl_stylesheet.class,
				Attr_version.getInterfaceInfo(), Attr_xml_space.getInterfaceInfo(),
				Attr_xml_id.getInterfaceInfo(),
				Attr_exclude_result_prefixes.getInterfaceInfo(),
				Attr_extension_element_prefixes.getInterfaceInfo());
	}
}
