/*
 * Models the xsl:output element of the XSLT namespace as a typed node with ten optional CDATA
 * attributes and no child content. Each attribute is a nested class with a shared unspecified
 * instance that stands for absence. Every element field starts on that instance and is replaced
 * when a value is read from a DOM element, from SAX attributes or from an encoded stream. Nodes
 * come from the public constructors, from parse over a SAX event stream, from the DOM and
 * content-mapping constructors, from decode, or from semiparse, which takes an already built node
 * from an iterator. __getAllAttrs, encode and getInterfaceInfo list the attributes in the same
 * fixed order, and decode reads ten attributes back.
 */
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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Typed node for xsl:output. The element is visited through Visitor and matched through
 * BaseMatcher, while its nested attribute classes use Matcher.
 */
@User
public class Element_xsl_output extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Same value that getTagIndex returns. The iterator-based lookahead and semiparse also compare
	 * against 22, so all three must agree.
	 */
	public static final int TAG_INDEX = 22;

	/**
	 * Optional cdata-section-elements attribute, with no namespace and no default. Absence is held
	 * by the shared unspecified instance rather than by null: from returns that instance when the
	 * lookup yields null and a new instance otherwise, so the element's field for this attribute
	 * never holds null.
	 */
	@User
	public static class Attr_cdata_section_elements
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		/**
		 * Uses an empty namespace URI and prefix, so find looks the attribute up by its plain
		 * local name.
		 */
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "cdata-section-elements");
		/**
		 * No default exists; getDefaultValue returns this null.
		 */
		final static String defaultValue = null;

		/**
		 * One sentinel is shared by every element that lacks this attribute, so changing it would
		 * change all of them. The element's getAttr_ accessor compares against it by identity and
		 * swaps in a private instance before handing it out.
		 */
		public final static Attr_cdata_section_elements unspecified = new Attr_cdata_section_elements();
		static {
			// Runs once, when the class is loaded, before any element can store the sentinel.
			unspecified.makeUnspecified();
		}

		/**
		 * Value-less constructor, used for the sentinel and for the fresh instance that
		 * getAttr_cdata_section_elements creates.
		 */
		Attr_cdata_section_elements()
		{
		}

		/**
		 * The value may be null. It is checked through the same safeValues that setValue uses.
		 */
		public Attr_cdata_section_elements(@Opt String val)
		{
			super(safeValues, val);
		}

		/**
		 * Double dispatch: visit(this) selects the Visitor overload for this attribute type.
		 */
		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Double dispatch on the Matcher, which picks the action overload for this attribute type.
		 */
		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		/**
		 * Routes through the two-argument setValue with the same safeValues as the constructor, so
		 * values set later follow the same rule as values given at construction.
		 */
		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		/**
		 * Empty because the attribute is optional (isOptional returns true), so its absence is
		 * never an error.
		 */
		@Override
		public void checkRequired()
		{
		}

		/**
		 * Example: when the element has no cdata-section-elements attribute, find returns null and
		 * the shared unspecified instance comes back; any non-null value yields a new instance
		 * holding it.
		 */
		@User
		public static Attr_cdata_section_elements from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_cdata_section_elements(
					value) : unspecified);
		}

		/**
		 * Same rule as the DOM variant but reads a SAX attribute list. Used by the element's
		 * initAttrs(Attributes).
		 */
		@User
		public static Attr_cdata_section_elements from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_cdata_section_elements(
					value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		/**
		 * Pairs the attribute name with its class. The element's getInterfaceInfo collects these.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_cdata_section_elements.class);
		}
	}

	/**
	 * Optional doctype-public attribute. It follows the same sentinel scheme as the other nine:
	 * absent means the shared unspecified instance, never null.
	 */
	@User
	public static class Attr_doctype_public
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "doctype-public");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_doctype_public.
		 */
		public final static Attr_doctype_public unspecified = new Attr_doctype_public();
		static {
			unspecified.makeUnspecified();
		}

		Attr_doctype_public()
		{
		}

		public Attr_doctype_public(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		/**
		 * Returns the sentinel when find yields null, otherwise a new instance.
		 */
		@User
		public static Attr_doctype_public from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_doctype_public(value) : unspecified);
		}

		@User
		public static Attr_doctype_public from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_doctype_public(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_doctype_public.class);
		}
	}

	/**
	 * Optional doctype-system attribute, built on the same sentinel and lookup pattern as its
	 * siblings.
	 */
	@User
	public static class Attr_doctype_system
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "doctype-system");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_doctype_system.
		 */
		public final static Attr_doctype_system unspecified = new Attr_doctype_system();
		static {
			unspecified.makeUnspecified();
		}

		Attr_doctype_system()
		{
		}

		public Attr_doctype_system(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		/**
		 * Returns the sentinel when find yields null, otherwise a new instance.
		 */
		@User
		public static Attr_doctype_system from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_doctype_system(value) : unspecified);
		}

		@User
		public static Attr_doctype_system from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_doctype_system(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_doctype_system.class);
		}
	}

	/**
	 * Optional encoding attribute. A missing value is held by the unspecified sentinel.
	 */
	@User
	public static class Attr_encoding
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "encoding");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_encoding.
		 */
		public final static Attr_encoding unspecified = new Attr_encoding();
		static {
			unspecified.makeUnspecified();
		}

		Attr_encoding()
		{
		}

		public Attr_encoding(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_encoding from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_encoding(value) : unspecified);
		}

		@User
		public static Attr_encoding from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_encoding(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_encoding.class);
		}
	}

	/**
	 * Optional indent attribute, kept as plain CDATA with no default, so no value is checked
	 * beyond safeValues.
	 */
	@User
	public static class Attr_indent
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "indent");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_indent.
		 */
		public final static Attr_indent unspecified = new Attr_indent();
		static {
			unspecified.makeUnspecified();
		}

		Attr_indent()
		{
		}

		public Attr_indent(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_indent from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_indent(value) : unspecified);
		}

		@User
		public static Attr_indent from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_indent(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_indent.class);
		}
	}

	/**
	 * Optional media-type attribute, built on the same sentinel pattern.
	 */
	@User
	public static class Attr_media_type
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "media-type");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_media_type.
		 */
		public final static Attr_media_type unspecified = new Attr_media_type();
		static {
			unspecified.makeUnspecified();
		}

		Attr_media_type()
		{
		}

		public Attr_media_type(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_media_type from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_media_type(value) : unspecified);
		}

		@User
		public static Attr_media_type from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_media_type(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_media_type.class);
		}
	}

	/**
	 * Optional method attribute, stored as plain CDATA with no default.
	 */
	@User
	public static class Attr_method
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "method");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_method.
		 */
		public final static Attr_method unspecified = new Attr_method();
		static {
			unspecified.makeUnspecified();
		}

		Attr_method()
		{
		}

		public Attr_method(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_method from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_method(value) : unspecified);
		}

		@User
		public static Attr_method from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_method(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_method.class);
		}
	}

	/**
	 * Optional omit-xml-declaration attribute, built on the same sentinel pattern.
	 */
	@User
	public static class Attr_omit_xml_declaration
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "omit-xml-declaration");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_omit_xml_declaration.
		 */
		public final static Attr_omit_xml_declaration unspecified =
			new Attr_omit_xml_declaration();
		static {
			unspecified.makeUnspecified();
		}

		Attr_omit_xml_declaration()
		{
		}

		public Attr_omit_xml_declaration(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_omit_xml_declaration from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_omit_xml_declaration(
					value) : unspecified);
		}

		@User
		public static Attr_omit_xml_declaration from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_omit_xml_declaration(
					value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_omit_xml_declaration.class);
		}
	}

	/**
	 * Optional standalone attribute, stored as plain CDATA with no default.
	 */
	@User
	public static class Attr_standalone
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "standalone");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_standalone.
		 */
		public final static Attr_standalone unspecified = new Attr_standalone();
		static {
			unspecified.makeUnspecified();
		}

		Attr_standalone()
		{
		}

		public Attr_standalone(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_standalone from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_standalone(value) : unspecified);
		}

		@User
		public static Attr_standalone from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_standalone(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName,
					Attr_standalone.class);
		}
	}

	/**
	 * Optional version attribute, built on the same sentinel pattern.
	 */
	@User
	public static class Attr_version
		extends
			CDataAttribute
		implements
			Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "version");
		final static String defaultValue = null;

		/**
		 * Shared absence marker, compared by identity in getAttr_version.
		 */
		public final static Attr_version unspecified = new Attr_version();
		static {
			unspecified.makeUnspecified();
		}

		Attr_version()
		{
		}

		public Attr_version(@Opt String val)
		{
			super(safeValues, val);
		}

		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		@Override
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		@Override
		public final NamespaceName getNamespaceName()
		{
			return namespaceName;
		}

		@Override
		public void setValue(String val)
		{
			setValue(val, safeValues);
		}

		@Override
		public void checkRequired()
		{
		}

		@User
		public static Attr_version from(org.w3c.dom.Element element)
		{
			String value = find(element, namespaceName);
			return ((value != null) ? new Attr_version(value) : unspecified);
		}

		@User
		public static Attr_version from(Attributes attributes)
		{
			String value = find(attributes, namespaceName);
			return ((value != null) ? new Attr_version(value) : unspecified);
		}

		@Override
		public final boolean isOptional()
		{
			return true;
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

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_version.class);
		}
	}

// ATTRIBUTES
	private Attr_doctype_system attr_doctype_system =
		Attr_doctype_system.unspecified;
	/**
	 * Every attribute field starts on its class's sentinel. Field initializers run right after the
	 * super call in each constructor, before initAttrs or the from calls replace them, so a value
	 * loaded there is not reset.
	 */
	private Attr_standalone attr_standalone = Attr_standalone.unspecified;
	private Attr_encoding attr_encoding = Attr_encoding.unspecified;
	private Attr_indent attr_indent = Attr_indent.unspecified;
	private Attr_media_type attr_media_type = Attr_media_type.unspecified;
	private Attr_omit_xml_declaration attr_omit_xml_declaration =
		Attr_omit_xml_declaration.unspecified;
	private Attr_version attr_version = Attr_version.unspecified;
	private Attr_method attr_method = Attr_method.unspecified;
	private Attr_cdata_section_elements attr_cdata_section_elements =
		Attr_cdata_section_elements.unspecified;
	private Attr_doctype_public attr_doctype_public =
		Attr_doctype_public.unspecified;

// ELEMENT xsl:output
	public static final String TAG_NAME = "xsl:output";

	/**
	 * XSLT namespace URI, combined with prefix and localName into name.
	 */
	static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
	static final String prefix = "xsl";
	static final String localName = "output";

	/**
	 * Qualified name passed to the super constructor and used by parse and lookahead to match this
	 * element's start and end tags.
	 */
	public static final NamespaceName name =
		new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * Must stay equal to TAG_INDEX, because semiparse casts any element reporting 22 to this
	 * class.
	 */
	@Override
	public final int getTagIndex()
	{
		return 22;
	}

	/**
	 * Unlike readAttr_doctype_system, this never returns the shared sentinel. On the first call it
	 * swaps in a fresh instance owned by this element, so the caller can set a value without
	 * touching other elements.
	 */
	@User
	public final Attr_doctype_system getAttr_doctype_system()
	{
		if (attr_doctype_system == Attr_doctype_system.unspecified) {
			attr_doctype_system = new Attr_doctype_system();
		}
		return attr_doctype_system;
	}

	/**
	 * Returns the field as it is, which is the shared unspecified instance when the attribute is
	 * absent. Use it to inspect a value, not to edit one.
	 */
	@User
	public final Attr_doctype_system readAttr_doctype_system()
	{
		return attr_doctype_system;
	}

	/**
	 * Same lazy replacement of the sentinel as getAttr_doctype_system.
	 */
	@User
	public final Attr_standalone getAttr_standalone()
	{
		if (attr_standalone == Attr_standalone.unspecified) {
			attr_standalone = new Attr_standalone();
		}
		return attr_standalone;
	}

	@User
	public final Attr_standalone readAttr_standalone()
	{
		return attr_standalone;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own encoding instance.
	 */
	@User
	public final Attr_encoding getAttr_encoding()
	{
		if (attr_encoding == Attr_encoding.unspecified) {
			attr_encoding = new Attr_encoding();
		}
		return attr_encoding;
	}

	@User
	public final Attr_encoding readAttr_encoding()
	{
		return attr_encoding;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own indent instance.
	 */
	@User
	public final Attr_indent getAttr_indent()
	{
		if (attr_indent == Attr_indent.unspecified) {
			attr_indent = new Attr_indent();
		}
		return attr_indent;
	}

	@User
	public final Attr_indent readAttr_indent()
	{
		return attr_indent;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own media-type instance.
	 */
	@User
	public final Attr_media_type getAttr_media_type()
	{
		if (attr_media_type == Attr_media_type.unspecified) {
			attr_media_type = new Attr_media_type();
		}
		return attr_media_type;
	}

	@User
	public final Attr_media_type readAttr_media_type()
	{
		return attr_media_type;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own omit-xml-declaration
	 * instance.
	 */
	@User
	public final Attr_omit_xml_declaration getAttr_omit_xml_declaration()
	{
		if (attr_omit_xml_declaration == Attr_omit_xml_declaration.unspecified) {
			attr_omit_xml_declaration = new Attr_omit_xml_declaration();
		}
		return attr_omit_xml_declaration;
	}

	@User
	public final Attr_omit_xml_declaration readAttr_omit_xml_declaration()
	{
		return attr_omit_xml_declaration;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own version instance.
	 */
	@User
	public final Attr_version getAttr_version()
	{
		if (attr_version == Attr_version.unspecified) {
			attr_version = new Attr_version();
		}
		return attr_version;
	}

	@User
	public final Attr_version readAttr_version()
	{
		return attr_version;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own method instance.
	 */
	@User
	public final Attr_method getAttr_method()
	{
		if (attr_method == Attr_method.unspecified) {
			attr_method = new Attr_method();
		}
		return attr_method;
	}

	@User
	public final Attr_method readAttr_method()
	{
		return attr_method;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own cdata-section-elements
	 * instance.
	 */
	@User
	public final Attr_cdata_section_elements getAttr_cdata_section_elements()
	{
		if (attr_cdata_section_elements == Attr_cdata_section_elements.unspecified) {
			attr_cdata_section_elements = new Attr_cdata_section_elements();
		}
		return attr_cdata_section_elements;
	}

	@User
	public final Attr_cdata_section_elements readAttr_cdata_section_elements()
	{
		return attr_cdata_section_elements;
	}

	/**
	 * Same lazy replacement of the sentinel, giving this element its own doctype-public instance.
	 */
	@User
	public final Attr_doctype_public getAttr_doctype_public()
	{
		if (attr_doctype_public == Attr_doctype_public.unspecified) {
			attr_doctype_public = new Attr_doctype_public();
		}
		return attr_doctype_public;
	}

	@User
	public final Attr_doctype_public readAttr_doctype_public()
	{
		return attr_doctype_public;
	}

	/**
	 * Builds a new ten-entry array on each call, in the same order as encode and getInterfaceInfo.
	 * Absent attributes appear as their sentinels, not as null.
	 */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] {attr_doctype_system, attr_standalone,
				attr_encoding, attr_indent, attr_media_type,
				attr_omit_xml_declaration, attr_version, attr_method,
				attr_cdata_section_elements, attr_doctype_public};
	}

// CONSTRUCTORS AND FACTORIES

	public Element_xsl_output()
	{
		// super(name) runs first, then the field initializers set every attribute to its sentinel,
		// and only then does initAttrs run. An override such as the ones in decode and parse
		// therefore keeps its loaded values.
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Reads all ten attributes from the DOM element through each class's from, so any missing
	 * attribute stays on its sentinel. No child content is read.
	 */
	private Element_xsl_output(org.w3c.dom.Element element, Extension extension,
			TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomContentException
	{
		super(element);
		attr_doctype_system = Attr_doctype_system.from(element);
		attr_standalone = Attr_standalone.from(element);
		attr_encoding = Attr_encoding.from(element);
		attr_indent = Attr_indent.from(element);
		attr_media_type = Attr_media_type.from(element);
		attr_omit_xml_declaration = Attr_omit_xml_declaration.from(element);
		attr_version = Attr_version.from(element);
		attr_method = Attr_method.from(element);
		attr_cdata_section_elements = Attr_cdata_section_elements.from(element);
		attr_doctype_public = Attr_doctype_public.from(element);
	}

	Element_xsl_output(ContentMapping content, Extension extension,
			TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
	{
		// extractElement takes the DOM element out of the content mapping. The DOM constructor
		// does the rest.
		this(extractElement(content), extension, listener);
	}

	/**
	 * Builds an element with every attribute unspecified, because null is passed as the attribute
	 * list.
	 */
	@SafeVarargs
	public Element_xsl_output(TypedSubstantial<Extension>... content)
		throws TdomContentException
	{
		this(null, content);
	}

	@SafeVarargs
	public @SemiparsingConstructor
	Element_xsl_output(@Opt Attributes atts,
			TypedSubstantial<Extension>... __________semiparse_content)
		throws TdomContentException
	{
		// Field initializers have already run at this point, so with null atts every attribute
		// keeps its sentinel. The content goes to semiparseEmpty before set is called.
		super(name);
		if (atts != null) {
			initAttrs(atts);
		}
		semiparseEmpty(__________semiparse_content);
		set();
	}

	/**
	 * Called last by the public constructors, after the attributes are in place. It does nothing
	 * here.
	 */
	public void set()
	{
	}

	// -- encoding --

	/**
	 * Encodes the attributes of this node to the provided stream.
	 */
	@Override
	public final void encode(EncodingOutputStream out, Extension ctx)
		throws IOException
	{
		// The attributes are written in a fixed order. decode reads them back in the same order,
		// so adding any other data here would leave the stream out of step for the reader.
		TypedElement.AttributeEncoder e = new TypedElement.AttributeEncoder(out);
		e.encode(this.attr_doctype_system, ctx);
		e.encode(this.attr_standalone, ctx);
		e.encode(this.attr_encoding, ctx);
		e.encode(this.attr_indent, ctx);
		e.encode(this.attr_media_type, ctx);
		e.encode(this.attr_omit_xml_declaration, ctx);
		e.encode(this.attr_version, ctx);
		e.encode(this.attr_method, ctx);
		e.encode(this.attr_cdata_section_elements, ctx);
		e.encode(this.attr_doctype_public, ctx);
	}

	/**
	 * Returns a fresh instance with the attributes read from the provided stream.
	 */
	static eu.lorbevio.tools.xslt.tdom.Element_xsl_output decode(
			DecodingInputStream in, Extension ctx)
		throws TdomAttributeException, IOException, TdomContentException
	{
		// decode(10) reads as many attributes as encode writes. Changing the attribute set means
		// changing both counts together.
		final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(10);
		// The anonymous subclass overrides initAttrs so the no-arg constructor loads attrs after
		// the field initializers. The attributes come from the captured final local, which is
		// ready before the constructor body runs.
		Element_xsl_output e = new Element_xsl_output() {
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		return e;
	}

	//-------------------------------------------------------------------------

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sub)
	{
	}

	/**
	 * DOM entry point. It delegates to the private constructor, which reads only attributes.
	 */
	static Element_xsl_output parse(org.w3c.dom.Element element,
			Extension context, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
	{
		return new Element_xsl_output(element, context, listener);
	}

	/**
	 * Content-mapping entry point, reached through parseClosure.
	 */
	static Element_xsl_output parse(ContentMapping content,
			Extension context, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException
	{
		return new Element_xsl_output(content, context, listener);
	}

	/**
	 * Created on first use by getParseClosure and reused after that.
	 */
	private static
		eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_output, Element, Extension, TdomAttributeException>
		parseClosure;

	/**
	 * Adapts the static parse methods to the ParsingConstructor interface. The content-mapping
	 * variant goes through the DOM constructor, and the SAX variant calls the public
	 * parse(SAXEventStream, ...).
	 */
	static
		eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_xsl_output, Element, Extension, TdomAttributeException>
		getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure =
				new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_xsl_output, Element, Extension, TdomAttributeException>() {
					@Override
					public Element_xsl_output newInstance(ContentMapping content,
							Extension context,
							TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException
					{
						return Element_xsl_output.parse(content, context, listener);
					}

					@Override
					public Element_xsl_output newInstance(SAXEventStream content,
							Extension context,
							TypedNode.ParseListener<Element> listener)
						throws TdomAttributeException, TdomContentException,
							eu.lorbevio.tools.tdom.runtime.TdomXmlException
					{
						return Element_xsl_output.parse(content, context, listener);
					}
				};
		}
		return parseClosure;
	}

	/**
	 * Created on first use by getDecodeClosure and reused after that.
	 */
	private static
		eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_output, Extension, TdomAttributeException>
		decodeClosure;

	/**
	 * Adapts decode to the DecodingConstructor interface, so the runtime can rebuild this element
	 * from an encoded stream.
	 */
	static
		eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_xsl_output, Extension, TdomAttributeException>
		getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure =
				new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_xsl_output, Extension, TdomAttributeException>() {
					@Override
					public Element_xsl_output newInstance(DecodingInputStream content,
							Extension context)
						throws TdomAttributeException, IOException,
							TdomContentException
					{
						return Element_xsl_output.decode(content, context);
					}
				};
		}
		return decodeClosure;
	}

	/** Init attributes from SAX attributes. */
	@Override
	protected void initAttrs(Attributes atts)
	{
		// Overwrites all ten fields. An attribute missing from atts sets its field back to the
		// sentinel, even if it held a value before.
		attr_doctype_system = Attr_doctype_system.from(atts);
		attr_standalone = Attr_standalone.from(atts);
		attr_encoding = Attr_encoding.from(atts);
		attr_indent = Attr_indent.from(atts);
		attr_media_type = Attr_media_type.from(atts);
		attr_omit_xml_declaration = Attr_omit_xml_declaration.from(atts);
		attr_version = Attr_version.from(atts);
		attr_method = Attr_method.from(atts);
		attr_cdata_section_elements = Attr_cdata_section_elements.from(atts);
		attr_doctype_public = Attr_doctype_public.from(atts);
	}

	/**
	 * Parses the content from the given stream into a Java array, which is empty
	 * if no elements to be parsed are found. Reports each parsed node to the
	 * listener, if it is not 'null'.
	 */
	static Element_xsl_output[] parseStar(SAXEventStream stream, Extension context,
			TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomXmlException
	{
		ArrayList<Element_xsl_output> array =
			new ArrayList<Element_xsl_output>();
		// Example: with two xsl:output start tags next in the stream, the loop runs twice and
		// returns an array of length 2. With none it returns a zero-length array, never null.
		while (lookahead(stream, context, false)) {
			array.add(parse(stream, context, listener));
		}
		return array.toArray(new Element_xsl_output[array.size()]);
	} // parseStar() 

	/**
	 * Parses the content from the given stream into a Java array. Reports each
	 * parsed node to the listener, if it is not 'null'.
	 */
	static Element_xsl_output[] parsePlus(SAXEventStream stream,
			Extension context, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomXmlException
	{
		ArrayList<Element_xsl_output> array =
			new ArrayList<Element_xsl_output>();
		// The first parse runs without a lookahead check, so at least one element is parsed. If
		// none is present, the error comes from parse's start-tag match.
		do {
			array.add(parse(stream, context, listener));
		} while (lookahead(stream, context, false));
		return array.toArray(new Element_xsl_output[array.size()]);
	} // parsePlus()

	/**
	 * Parses optional content from the given stream. If the optional content
	 * cannot be found, it does not report anything to the listener and just
	 * returns 'null'. Otherwise, it returns a fresh instance of
	 * {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_output} and reports it to the
	 * listener, if it is not 'null'.
	 */
	static Element_xsl_output parseOptional(SAXEventStream stream,
			Extension context, TypedNode.ParseListener<Element> listener)
		throws TdomAttributeException, TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomXmlException
	{
		// Checks the head first, so nothing is consumed or reported when the element is absent.
		if (lookahead(stream, context, false)) {
			return parse(stream, context, listener);
		} else {
			return null;
		}
	}

	/** Tests whether a start tag of this element is at the head of the stream. */
	static boolean lookahead(SAXEventStream stream, Extension grammar,
			boolean consume)
	{
		if (stream.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses this element, consuming its start and end tags from the given stream.
	 */
	public static Element_xsl_output parse(SAXEventStream stream,
			Extension grammar, TypedNode.ParseListener<Element> listener)
		throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
			eu.lorbevio.tools.tdom.runtime.TdomContentException,
			eu.lorbevio.tools.tdom.runtime.TdomXmlException
	{
		// startLoc is taken before the start tag is matched, and endLoc right after it, before the
		// end tag.
		Location startLoc = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		Location endLoc = stream.getLocation();
		// The end tag is matched directly after the start tag, with no content parsed in between.
		matchEndElement(stream, name);

		// Same initAttrs override technique as in decode: the attributes are loaded after the
		// field initializers have set the sentinels.
		Element_xsl_output node = new Element_xsl_output() {
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		// The location is set before the listener sees the node, so the listener gets a node that
		// already knows its position.
		node.setLocation(startLoc, endLoc);
		if (listener != null) {
			listener.element(node);
		}
		return node;
	}

	static Element_xsl_output[] semiparseStar(
			LookaheadIterator<? extends Element> lookahead)
		throws TdomContentException
	{
		ArrayList<Element_xsl_output> array =
			new ArrayList<Element_xsl_output>();
		// Collects consecutive xsl:output nodes from the iterator head and stops at the first
		// other element or at the end. Returns an empty array when there are none.
		while (lookahead(lookahead, false)) {
			array.add(semiparse(lookahead));
		}
		return array.toArray(new Element_xsl_output[array.size()]);
	}

	static Element_xsl_output[] semiparsePlus(
			LookaheadIterator<? extends Element> lookahead)
		throws TdomContentException
	{
		ArrayList<Element_xsl_output> array =
			new ArrayList<Element_xsl_output>();
		// At least one element is required. An empty iterator ends in TdomContentEndException and
		// a different element in TdomContentException, both thrown by semiparse.
		do {
			array.add(semiparse(lookahead));
		} while (lookahead(lookahead, false));
		return array.toArray(new Element_xsl_output[array.size()]);
	}

	@Opt
	static Element_xsl_output semiparseOptional(
			LookaheadIterator<? extends Element> lookahead)
		throws TdomContentException
	{
		// Returns null without advancing the iterator when the head is not this element.
		if (lookahead(lookahead, false)) {
			return semiparse(lookahead);
		} else {
			return null;
		}
	}

	/** Tests whether an element of this type is at the head of the iterator. */
	static boolean lookahead(LookaheadIterator<? extends Element> lookahead,
			boolean consume)
	{
		// Peeks at the head with lookahead(0). An empty iterator yields false rather than an
		// exception.
		if (lookahead.hasNext() && (lookahead.lookahead(0).getTagIndex() == 22)) {
			return true;
		}
		return false;
	}

	static Element_xsl_output semiparse(
			LookaheadIterator<? extends Element> lookahead)
		throws eu.lorbevio.tools.tdom.runtime.TdomContentException
	{
		// An exhausted iterator is reported as an end-of-content error.
		if (!lookahead.hasNext()) {
			throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
		}
		// Peeks first so the iterator only advances on a match. On a mismatch, the unexpected
		// element's name is passed to the exception and next is never called.
		Element sub = lookahead.lookahead(0);
		if (sub.getTagIndex() == 22) {
			// The cast relies on tag index 22 identifying Element_xsl_output.
			return((Element_xsl_output)lookahead.next());
		} else {
			throw new TdomContentException(null, sub.getName());
		}
	}

	/**
	 * Double dispatch: visit(this) selects the Visitor overload for this element.
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Double dispatch on the BaseMatcher, which picks the action overload for this element.
	 */
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Hook called by the no-arg constructor after the field initializers have run. It is empty
	 * here and overridden in decode and parse to load attributes.
	 */
	protected void initAttrs()
	{
	}

	/**
	 * Returns this without any checks, since every attribute of this element is optional.
	 */
	public final Element_xsl_output checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Gathers the ten attribute descriptors in the same order as __getAllAttrs and encode.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_xsl_output.class,
				Attr_doctype_system.getInterfaceInfo(),
				Attr_standalone.getInterfaceInfo(),
				Attr_encoding.getInterfaceInfo(),
				Attr_indent.getInterfaceInfo(),
				Attr_media_type.getInterfaceInfo(),
				Attr_omit_xml_declaration.getInterfaceInfo(),
				Attr_version.getInterfaceInfo(),
				Attr_method.getInterfaceInfo(),
				Attr_cdata_section_elements.getInterfaceInfo(),
				Attr_doctype_public.getInterfaceInfo());
	}
}
