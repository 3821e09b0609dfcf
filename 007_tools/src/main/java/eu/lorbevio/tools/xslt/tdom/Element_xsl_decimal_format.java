/*
 * Typed model of the XSLT xsl:decimal-format element, which takes no content and has eleven
 * optional CDATA attributes, each with its own nested class. An element can be built by hand, from
 * a DOM element reached through a ContentMapping, from a SAX event stream, or picked from a
 * sequence of already-built elements by its tag index. Every attribute field starts at a shared
 * per-class unspecified object and is replaced only when the source carries that attribute. The
 * getAttr_ getters swap that shared object for a private one before returning it, while the
 * readAttr_ getters return the field as is. encode, __getAllAttrs and getInterfaceInfo all walk
 * the attributes in one fixed order.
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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * One instance per xsl:decimal-format element. Because it has no child content, its own state is
 * just the eleven attribute fields declared below. Each field holds either a parsed value or its
 * class's shared unspecified object.
 */
@User
public class Element_xsl_decimal_format extends Element
		implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Used to recognise this element among already-built elements: both lookahead(iter, ...) and
	 * semiparse compare against it, and getTagIndex returns it.
	 */
	public static final int TAG_INDEX = 33;

	/**
	 * Optional CDATA attribute NaN with no default value. The ten nested attribute classes after
	 * it follow the same pattern and differ only in the attribute name they carry.
	 */
	@User
	public static class Attr_NaN
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		/**
		 * Looked up by both from methods and reported by getInterfaceInfo.
		 */
		@User
		final static public NamespaceName name = new NamespaceName("", "", "NaN");

		/**
		 * Null, meaning there is no default. The no-argument constructor passes it on, and
		 * getDefaultValue returns it.
		 */
		final static String defaultValue = null;

		/**
		 * Shared object standing for an absent attribute. Every element lacking NaN refers to this
		 * one instance, and the element compares against it by identity (==). It must therefore
		 * never be written to; getAttr_NaN swaps in a fresh instance before handing out a writable
		 * one.
		 */
		public final static Attr_NaN unspecified = new Attr_NaN();
		static {
			// Runs once, when the class is initialised, so the object is already marked before any
			// element field can point at it.
			unspecified.makeUnspecified();
		}

		/**
		 * Produces an instance carrying the null default. getAttr_NaN uses it to replace the
		 * shared unspecified object with one owned by a single element.
		 */
		public Attr_NaN()
		{
			super(name, defaultValue);
		}

		/**
		 * Wraps a value taken from a source document.
		 */
		public Attr_NaN(String value)
		{
			super(name, value);
		}

		/**
		 * Double dispatch: here the static type is Attr_NaN, so the visitor overload for exactly
		 * this attribute is chosen.
		 */
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Same double dispatch as host, but for matchers.
		 */
		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		/**
		 * Nothing to check, because the attribute is optional, as isOptional reports.
		 */
		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * A null result from find is treated as absence and yields the shared unspecified object,
		 * so nothing is allocated. Any non-null value gets its own new instance, which means two
		 * elements never share a present value.
		 */
		@User
		public static Attr_NaN from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_NaN(value);
			}
			else
			{
				return unspecified;
			}
		}

		/**
		 * Same rule as the DOM overload, but reads SAX Attributes; initAttrs(Attributes) relies on
		 * it.
		 */
		@User
		public static Attr_NaN from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_NaN(value);
			}
			else
			{
				return unspecified;
			}
		}

		/**
		 * Pairs the attribute name with this class for the element's getInterfaceInfo. A new
		 * object is built on each call.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_NaN.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for decimal-separator.
	 */
	@User
	public static class Attr_decimal_separator
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "decimal-separator");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for decimal-separator; it is compared by identity in
		 * getAttr_decimal_separator and must not be mutated.
		 */
		public final static Attr_decimal_separator unspecified = new Attr_decimal_separator();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_decimal_separator()
		{
			super(name, defaultValue);
		}

		public Attr_decimal_separator(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the shared object when find gives null, and a new instance otherwise.
		 */
		@User
		public static Attr_decimal_separator from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_decimal_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_decimal_separator from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_decimal_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_decimal_separator.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for digit.
	 */
	@User
	public static class Attr_digit
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "digit");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for digit, compared by identity in getAttr_digit.
		 */
		public final static Attr_digit unspecified = new Attr_digit();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_digit()
		{
			super(name, defaultValue);
		}

		public Attr_digit(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the shared object when find gives null, and a new instance otherwise.
		 */
		@User
		public static Attr_digit from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_digit(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_digit from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_digit(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_digit.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for grouping-separator.
	 */
	@User
	public static class Attr_grouping_separator
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "grouping-separator");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for grouping-separator, compared by identity in
		 * getAttr_grouping_separator.
		 */
		public final static Attr_grouping_separator unspecified = new Attr_grouping_separator();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_grouping_separator()
		{
			super(name, defaultValue);
		}

		public Attr_grouping_separator(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_grouping_separator from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_grouping_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_grouping_separator from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_grouping_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_grouping_separator.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for infinity.
	 */
	@User
	public static class Attr_infinity
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "infinity");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for infinity, compared by identity in getAttr_infinity.
		 */
		public final static Attr_infinity unspecified = new Attr_infinity();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_infinity()
		{
			super(name, defaultValue);
		}

		public Attr_infinity(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_infinity from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_infinity(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_infinity from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_infinity(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_infinity.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for minus-sign.
	 */
	@User
	public static class Attr_minus_sign
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "minus-sign");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for minus-sign, compared by identity in getAttr_minus_sign.
		 */
		public final static Attr_minus_sign unspecified = new Attr_minus_sign();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_minus_sign()
		{
			super(name, defaultValue);
		}

		public Attr_minus_sign(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_minus_sign from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_minus_sign(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_minus_sign from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_minus_sign(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_minus_sign.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for the name attribute. Its static field is also called name but
	 * holds the attribute's NamespaceName, not the element's.
	 */
	@User
	public static class Attr_name
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "name");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for name, compared by identity in getAttr_name.
		 */
		public final static Attr_name unspecified = new Attr_name();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_name()
		{
			super(name, defaultValue);
		}

		public Attr_name(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_name from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_name(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_name from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_name(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_name.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for pattern-separator.
	 */
	@User
	public static class Attr_pattern_separator
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "pattern-separator");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for pattern-separator, compared by identity in
		 * getAttr_pattern_separator.
		 */
		public final static Attr_pattern_separator unspecified = new Attr_pattern_separator();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_pattern_separator()
		{
			super(name, defaultValue);
		}

		public Attr_pattern_separator(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_pattern_separator from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_pattern_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_pattern_separator from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_pattern_separator(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_pattern_separator.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for per-mille.
	 */
	@User
	public static class Attr_per_mille
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "per-mille");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for per-mille, compared by identity in getAttr_per_mille.
		 */
		public final static Attr_per_mille unspecified = new Attr_per_mille();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_per_mille()
		{
			super(name, defaultValue);
		}

		public Attr_per_mille(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_per_mille from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_per_mille(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_per_mille from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_per_mille(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_per_mille.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for percent.
	 */
	@User
	public static class Attr_percent
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "percent");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for percent, compared by identity in getAttr_percent.
		 */
		public final static Attr_percent unspecified = new Attr_percent();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_percent()
		{
			super(name, defaultValue);
		}

		public Attr_percent(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_percent from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_percent(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_percent from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_percent(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_percent.class);
		}
	}

	/**
	 * Same shape as Attr_NaN, for zero-digit.
	 */
	@User
	public static class Attr_zero_digit
	extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		@User
		final static public NamespaceName name = new NamespaceName("", "", "zero-digit");

		final static String defaultValue = null;

		/**
		 * Shared absent marker for zero-digit, compared by identity in getAttr_zero_digit.
		 */
		public final static Attr_zero_digit unspecified = new Attr_zero_digit();
		static {
			unspecified.makeUnspecified();
		}

		public Attr_zero_digit()
		{
			super(name, defaultValue);
		}

		public Attr_zero_digit(String value)
		{
			super(name, value);
		}

		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		public void identify(Matcher matcher)
		{
			matcher.action(this);
		}

		public void checkRequired()
		{
		}

		final public boolean isOptional()
		{
			return true;
		}

		final public boolean isFixed()
		{
			return false;
		}

		@User
		public void clearValue()
		{
			super.clearValue();
		}

		final public String getDefaultValue()
		{
			return defaultValue;
		}

		@User
		public static Attr_zero_digit from(org.w3c.dom.Element element)
		{
			String value = find(element, name);
			if (value != null)
			{
				return new Attr_zero_digit(value);
			}
			else
			{
				return unspecified;
			}
		}

		@User
		public static Attr_zero_digit from(Attributes attrs)
		{
			String value = find(attrs, name);
			if (value != null)
			{
				return new Attr_zero_digit(value);
			}
			else
			{
				return unspecified;
			}
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(name, Attr_zero_digit.class);
		}
	}

	/**
	 * Every attribute field starts at its class's shared unspecified object. These initialisers
	 * run after super(...) returns and before the rest of each constructor body. Any initAttrs
	 * call made later in a constructor therefore overwrites them, rather than being overwritten by
	 * them.
	 */
	private Attr_infinity attr_infinity = Attr_infinity.unspecified;

	private Attr_NaN attr_NaN = Attr_NaN.unspecified;

	private Attr_pattern_separator attr_pattern_separator = Attr_pattern_separator.unspecified;

	private Attr_name attr_name = Attr_name.unspecified;

	private Attr_decimal_separator attr_decimal_separator = Attr_decimal_separator.unspecified;

	private Attr_zero_digit attr_zero_digit = Attr_zero_digit.unspecified;

	private Attr_percent attr_percent = Attr_percent.unspecified;

	private Attr_per_mille attr_per_mille = Attr_per_mille.unspecified;

	private Attr_grouping_separator attr_grouping_separator = Attr_grouping_separator.unspecified;

	private Attr_minus_sign attr_minus_sign = Attr_minus_sign.unspecified;

	private Attr_digit attr_digit = Attr_digit.unspecified;

	final public static String TAG_NAME = "xsl:decimal-format";

	/**
	 * The XSLT namespace. Together with prefix and localName it forms name, which
	 * lookahead(stream, ...), matchStartElement and matchEndElement compare against.
	 */
	final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

	final static String prefix = "xsl";

	final static String localName = "decimal-format";

	final public static NamespaceName name = new NamespaceName(namespaceURI,
			prefix, localName);

	/**
	 * Adapter through which generic content parsing reaches this class's static parse methods. It
	 * is created on first demand.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension> parseClosure;

	/**
	 * Builds the adapter on the first call and reuses it afterwards. Both overloads simply forward
	 * to the static parse of the same signature.
	 */
	static TypedContent.ParsingConstructor<? extends Element_xsl_decimal_format, Element, Extension> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_decimal_format, Element, Extension>()
			{
				@Override
				public Element_xsl_decimal_format newInstance(
						ContentMapping fromElement, Extension mapping,
						TypedNode.ParseListener<Element> listener)
								throws TDOMException
				{
					return parse(fromElement, mapping, listener);
				}

				@Override
				public Element_xsl_decimal_format newInstance(SAXEventStream stream,
						Extension mapping, TypedNode.ParseListener<Element> listener)
								throws TDOMException
				{
					return parse(stream, mapping, listener);
				}
			};
		return parseClosure;
	}

	/**
	 * Adapter through which generic decoding reaches the static decode below; it is created lazily
	 * like parseClosure.
	 */
	private static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension> decodeClosure;

	/**
	 * Creates the adapter once and returns the same instance on later calls.
	 */
	static TypedContent.DecodingConstructor<? extends Element_xsl_decimal_format, Extension> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_decimal_format, Extension>()
			{
				@Override
				public Element_xsl_decimal_format newInstance(
						DecodingInputStream stream, Extension mapping)
								throws IOException
				{
					return decode(stream, mapping);
				}
			};
		return decodeClosure;
	}

	/**
	 * The order matters: field initialisers run right after super(name), and only then does
	 * initAttrs() run. The anonymous subclass in parse(SAXEventStream) overrides initAttrs() to
	 * fill the fields, so its values survive only because this call comes after the initialisers.
	 * set() runs last.
	 */
	public Element_xsl_decimal_format()
	{
		super(name);
		initAttrs();
		set();
	}

	/**
	 * DOM path through a ContentMapping. extractElement yields the DOM element, and the private
	 * constructor reads the attributes straight from it.
	 */
	Element_xsl_decimal_format(ContentMapping domElement, Extension mapping,
			ParseListener<Element> listener)
			throws TDOMException
	{
		this(extractElement(domElement), mapping, listener);
	}

	/**
	 * Each attribute is read on its own; one that is missing from domElement leaves its field at
	 * the shared unspecified object.
	 */
	private Element_xsl_decimal_format(org.w3c.dom.Element domElement,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		super(domElement);
		// attributes:
		attr_infinity = Attr_infinity.from(domElement);
		attr_NaN = Attr_NaN.from(domElement);
		attr_pattern_separator = Attr_pattern_separator.from(domElement);
		attr_name = Attr_name.from(domElement);
		attr_decimal_separator = Attr_decimal_separator.from(domElement);
		attr_zero_digit = Attr_zero_digit.from(domElement);
		attr_percent = Attr_percent.from(domElement);
		attr_per_mille = Attr_per_mille.from(domElement);
		attr_grouping_separator = Attr_grouping_separator.from(domElement);
		attr_minus_sign = Attr_minus_sign.from(domElement);
		attr_digit = Attr_digit.from(domElement);
	}

	/**
	 * Form without SAX attributes. It passes null, so the semiparsing constructor skips
	 * initAttrs(Attributes).
	 */
	@SafeVarargs
	public Element_xsl_decimal_format(TypedSubstantial<Extension>... contentTail)
			throws TDOMException
	{
		this(null, contentTail);
	}

	/**
	 * Any attrs are applied first. Then the no-argument initAttrs() hook runs, semiparseEmpty
	 * handles the content tail, and set() comes last, in the same order as the default
	 * constructor.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_xsl_decimal_format(@Opt Attributes attrs,
			TypedSubstantial<Extension>... contentTail)
					throws TDOMException
	{
		super(name);
		if (attrs != null)
			initAttrs(attrs);
		initAttrs();
		semiparseEmpty(contentTail);
		set();
	}

	/**
	 * Empty hook that the public constructors call as their final step.
	 */
	public void set()
	{
	}

	/**
	 * Writes all eleven attributes in the order shared by the DOM constructor, __getAllAttrs and
	 * getInterfaceInfo. Fields still holding the shared unspecified objects are passed to the
	 * encoder as well.
	 */
	public final void encode(EncodingOutputStream stream, Extension options)
			throws IOException
	{
		TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(stream);
		encoder.encode(attr_infinity, options);
		encoder.encode(attr_NaN, options);
		encoder.encode(attr_pattern_separator, options);
		encoder.encode(attr_name, options);
		encoder.encode(attr_decimal_separator, options);
		encoder.encode(attr_zero_digit, options);
		encoder.encode(attr_percent, options);
		encoder.encode(attr_per_mille, options);
		encoder.encode(attr_grouping_separator, options);
		encoder.encode(attr_minus_sign, options);
		encoder.encode(attr_digit, options);
	}

	/**
	 * Builds the result with the public no-argument constructor, so every attribute field begins
	 * at its shared unspecified object.
	 */
	static Element_xsl_decimal_format decode(DecodingInputStream stream,
			Extension options)
					throws IOException
	{
		return new Element_xsl_decimal_format();
	}

	/**
	 * Adds nothing to children, consistent with parse(SAXEventStream), which accepts nothing
	 * between the start tag and the end tag.
	 */
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> children)
	{
	}

	final public int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * @return {@link #attr_infinity}, or a newly constructed object if {@link #attr_infinity} is {@link Attr_infinity#unspecified unspecified}
	 */
	@User
	final public Attr_infinity getAttr_infinity()
	{
		// Identity test against the shared object. For example, two elements without infinity both
		// point at Attr_infinity.unspecified. After getAttr_infinity runs on the first one, that
		// element holds its own instance, while the second still holds the shared one. Later calls
		// on the first element return the same owned instance.
		if (attr_infinity==Attr_infinity.unspecified)
			attr_infinity = new Attr_infinity();
		return attr_infinity;
	}

	/**
	 * @return reference to {@link #attr_infinity} (which may be {@link Attr_infinity#unspecified unspecified}).
	 */
	@User
	final public Attr_infinity readAttr_infinity()
	{
		// No swap happens here, so the caller may receive the object shared by every element
		// lacking infinity. It must be treated as read-only.
		return attr_infinity;
	}

	/**
	 * @return {@link #attr_NaN}, or a newly constructed object if {@link #attr_NaN} is {@link Attr_NaN#unspecified unspecified}
	 */
	@User
	final public Attr_NaN getAttr_NaN()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_NaN==Attr_NaN.unspecified)
			attr_NaN = new Attr_NaN();
		return attr_NaN;
	}

	/**
	 * @return reference to {@link #attr_NaN} (which may be {@link Attr_NaN#unspecified unspecified}).
	 */
	@User
	final public Attr_NaN readAttr_NaN()
	{
		// May be the shared object; read-only in that case.
		return attr_NaN;
	}

	/**
	 * @return {@link #attr_pattern_separator}, or a newly constructed object if {@link #attr_pattern_separator} is {@link Attr_pattern_separator#unspecified unspecified}
	 */
	@User
	final public Attr_pattern_separator getAttr_pattern_separator()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_pattern_separator==Attr_pattern_separator.unspecified)
			attr_pattern_separator = new Attr_pattern_separator();
		return attr_pattern_separator;
	}

	/**
	 * @return reference to {@link #attr_pattern_separator} (which may be {@link Attr_pattern_separator#unspecified unspecified}).
	 */
	@User
	final public Attr_pattern_separator readAttr_pattern_separator()
	{
		return attr_pattern_separator;
	}

	/**
	 * @return {@link #attr_name}, or a newly constructed object if {@link #attr_name} is {@link Attr_name#unspecified unspecified}
	 */
	@User
	final public Attr_name getAttr_name()
	{
		// Same swap-on-first-access rule; the resulting instance belongs to this element alone.
		if (attr_name==Attr_name.unspecified)
			attr_name = new Attr_name();
		return attr_name;
	}

	/**
	 * @return reference to {@link #attr_name} (which may be {@link Attr_name#unspecified unspecified}).
	 */
	@User
	final public Attr_name readAttr_name()
	{
		return attr_name;
	}

	/**
	 * @return {@link #attr_decimal_separator}, or a newly constructed object if {@link #attr_decimal_separator} is {@link Attr_decimal_separator#unspecified unspecified}
	 */
	@User
	final public Attr_decimal_separator getAttr_decimal_separator()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_decimal_separator==Attr_decimal_separator.unspecified)
			attr_decimal_separator = new Attr_decimal_separator();
		return attr_decimal_separator;
	}

	/**
	 * @return reference to {@link #attr_decimal_separator} (which may be {@link Attr_decimal_separator#unspecified unspecified}).
	 */
	@User
	final public Attr_decimal_separator readAttr_decimal_separator()
	{
		return attr_decimal_separator;
	}

	/**
	 * @return {@link #attr_zero_digit}, or a newly constructed object if {@link #attr_zero_digit} is {@link Attr_zero_digit#unspecified unspecified}
	 */
	@User
	final public Attr_zero_digit getAttr_zero_digit()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_zero_digit==Attr_zero_digit.unspecified)
			attr_zero_digit = new Attr_zero_digit();
		return attr_zero_digit;
	}

	/**
	 * @return reference to {@link #attr_zero_digit} (which may be {@link Attr_zero_digit#unspecified unspecified}).
	 */
	@User
	final public Attr_zero_digit readAttr_zero_digit()
	{
		return attr_zero_digit;
	}

	/**
	 * @return {@link #attr_percent}, or a newly constructed object if {@link #attr_percent} is {@link Attr_percent#unspecified unspecified}
	 */
	@User
	final public Attr_percent getAttr_percent()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_percent==Attr_percent.unspecified)
			attr_percent = new Attr_percent();
		return attr_percent;
	}

	/**
	 * @return reference to {@link #attr_percent} (which may be {@link Attr_percent#unspecified unspecified}).
	 */
	@User
	final public Attr_percent readAttr_percent()
	{
		return attr_percent;
	}

	/**
	 * @return {@link #attr_per_mille}, or a newly constructed object if {@link #attr_per_mille} is {@link Attr_per_mille#unspecified unspecified}
	 */
	@User
	final public Attr_per_mille getAttr_per_mille()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_per_mille==Attr_per_mille.unspecified)
			attr_per_mille = new Attr_per_mille();
		return attr_per_mille;
	}

	/**
	 * @return reference to {@link #attr_per_mille} (which may be {@link Attr_per_mille#unspecified unspecified}).
	 */
	@User
	final public Attr_per_mille readAttr_per_mille()
	{
		return attr_per_mille;
	}

	/**
	 * @return {@link #attr_grouping_separator}, or a newly constructed object if {@link #attr_grouping_separator} is {@link Attr_grouping_separator#unspecified unspecified}
	 */
	@User
	final public Attr_grouping_separator getAttr_grouping_separator()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_grouping_separator==Attr_grouping_separator.unspecified)
			attr_grouping_separator = new Attr_grouping_separator();
		return attr_grouping_separator;
	}

	/**
	 * @return reference to {@link #attr_grouping_separator} (which may be {@link Attr_grouping_separator#unspecified unspecified}).
	 */
	@User
	final public Attr_grouping_separator readAttr_grouping_separator()
	{
		return attr_grouping_separator;
	}

	/**
	 * @return {@link #attr_minus_sign}, or a newly constructed object if {@link #attr_minus_sign} is {@link Attr_minus_sign#unspecified unspecified}
	 */
	@User
	final public Attr_minus_sign getAttr_minus_sign()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_minus_sign==Attr_minus_sign.unspecified)
			attr_minus_sign = new Attr_minus_sign();
		return attr_minus_sign;
	}

	/**
	 * @return reference to {@link #attr_minus_sign} (which may be {@link Attr_minus_sign#unspecified unspecified}).
	 */
	@User
	final public Attr_minus_sign readAttr_minus_sign()
	{
		return attr_minus_sign;
	}

	/**
	 * @return {@link #attr_digit}, or a newly constructed object if {@link #attr_digit} is {@link Attr_digit#unspecified unspecified}
	 */
	@User
	final public Attr_digit getAttr_digit()
	{
		// Same swap-on-first-access rule as getAttr_infinity.
		if (attr_digit==Attr_digit.unspecified)
			attr_digit = new Attr_digit();
		return attr_digit;
	}

	/**
	 * @return reference to {@link #attr_digit} (which may be {@link Attr_digit#unspecified unspecified}).
	 */
	@User
	final public Attr_digit readAttr_digit()
	{
		return attr_digit;
	}

	/**
	 * A new array is built on each call, in the shared attribute order. Entries may be the shared
	 * unspecified objects.
	 */
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] { attr_infinity, attr_NaN,
				attr_pattern_separator, attr_name, attr_decimal_separator,
				attr_zero_digit, attr_percent, attr_per_mille,
				attr_grouping_separator, attr_minus_sign, attr_digit };
	}

	/**
	 * Package entry point that builds directly from a DOM element, bypassing extractElement.
	 */
	static Element_xsl_decimal_format parse(org.w3c.dom.Element fromElement,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		return new Element_xsl_decimal_format(fromElement, mapping,
				listener);
	}

	/**
	 * Entry point used by getParseClosure for the ContentMapping route.
	 */
	static Element_xsl_decimal_format parse(ContentMapping fromElement,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		return new Element_xsl_decimal_format(fromElement, mapping,
				listener);
	}

	/**
	 * Initialization of the <em>attr_</em><sub>&alpha;</sub> attributes, using SAX attributes.
	 */
	protected void initAttrs(Attributes attrs)
	{
		// attributes:
		attr_infinity = Attr_infinity.from(attrs);
		// Every field is assigned here. Calling this on an element that already holds values
		// resets any attribute missing from attrs back to its shared unspecified object.
		attr_NaN = Attr_NaN.from(attrs);
		attr_pattern_separator = Attr_pattern_separator.from(attrs);
		attr_name = Attr_name.from(attrs);
		attr_decimal_separator = Attr_decimal_separator.from(attrs);
		attr_zero_digit = Attr_zero_digit.from(attrs);
		attr_percent = Attr_percent.from(attrs);
		attr_per_mille = Attr_per_mille.from(attrs);
		attr_grouping_separator = Attr_grouping_separator.from(attrs);
		attr_minus_sign = Attr_minus_sign.from(attrs);
		attr_digit = Attr_digit.from(attrs);
	}

	/**
	 * Zero or more: it loops while the next start tag has this element's name. An empty array
	 * means the stream was not positioned at one.
	 */
	static Element_xsl_decimal_format[] parseStar(SAXEventStream stream,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
		while (lookahead(stream, mapping, false))
		{
			array.add(parse(stream, mapping, listener));
		}
		return array
				.toArray(new Element_xsl_decimal_format[array.size()]);
	}

	/**
	 * One or more: the first parse runs before any lookahead, so matchStartElement must find this
	 * element first. Further elements are taken while lookahead keeps matching.
	 */
	static Element_xsl_decimal_format[] parsePlus(SAXEventStream stream,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
		do
		{
			array.add(parse(stream, mapping, listener));
		}
		while (lookahead(stream, mapping, false));
		return array
				.toArray(new Element_xsl_decimal_format[array.size()]);
	}

	/**
	 * Returns null when lookahead does not see this element's start tag; otherwise it parses
	 * exactly one element.
	 */
	static Element_xsl_decimal_format parseOptional(SAXEventStream stream,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		if (lookahead(stream, mapping, false))
		{
			return parse(stream, mapping, listener);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Decides purely on the element name.
	 */
	static boolean lookahead(SAXEventStream stream, Extension mapping,
			boolean stuffEvent)
	{
		if (stream.lookaheadStartElement(name))
			return true;
		else
			return false;
	}

	/**
	 * Consumes exactly one element with no content. startLoc is captured before the start tag is
	 * matched, and endLoc after it but before the end tag, so the recorded span ends where the
	 * start tag closes.
	 */
	public static Element_xsl_decimal_format parse(SAXEventStream stream,
			Extension mapping, ParseListener<Element> listener)
			throws TDOMException
	{
		final Location startLoc = stream.getLocation();
		Attributes attrs = matchStartElement(stream, name);
		final Location endLoc = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass captures attrs. The no-argument constructor's initAttrs() call
		// dispatches to this override after the field initialisers have run, so the parsed values
		// are what remain.
		Element_xsl_decimal_format element = new Element_xsl_decimal_format()
		{
			protected void initAttrs()
			{
				initAttrs(attrs);
			}
		};
		// The location is set before the listener is called, so the listener sees a positioned
		// element.
		element.setLocation(startLoc, endLoc);
		if (listener != null)
			listener.element(element);
		return element;
	}

	/**
	 * Collects, in order, consecutive already-built elements whose tag index matches; it stops at
	 * the first element that does not match or at the end.
	 */
	static Element_xsl_decimal_format[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
		while (lookahead(iter, false))
		{
			array.add(semiparse(iter));
		}
		return array
				.toArray(new Element_xsl_decimal_format[array.size()]);
	}

	/**
	 * At least one: semiparse runs before lookahead and throws TDOMException if the first element
	 * is missing or of another kind.
	 */
	static Element_xsl_decimal_format[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		ArrayList<Element_xsl_decimal_format> array = new ArrayList<Element_xsl_decimal_format>();
		do
		{
			array.add(semiparse(iter));
		}
		while (lookahead(iter, false));
		return array
				.toArray(new Element_xsl_decimal_format[array.size()]);
	}

	/**
	 * Null when the iterator is exhausted or the next element has another tag index; otherwise it
	 * consumes one element.
	 */
	@Opt
	static Element_xsl_decimal_format semiparseOptional(
			LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if (lookahead(iter, false))
		{
			return semiparse(iter);
		}
		else
		{
			return null;
		}
	}

	/**
	 * hasNext is checked first so that lookahead(0) is never asked for an element past the end. A
	 * match is by TAG_INDEX alone.
	 */
	static boolean lookahead(LookaheadIterator<? extends Element> iter,
			boolean stuffEvent)
	{
		if(iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		else
			return false;
	}

	/**
	 * Throws when the iterator is exhausted or the next element has a different tag index. The
	 * message puts the expected name beside what was found. The cast relies on any element
	 * reporting TAG_INDEX being this class.
	 */
	static Element_xsl_decimal_format semiparse(
			LookaheadIterator<? extends Element> iter) throws TDOMException
	{
		if (!iter.hasNext())
		{
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element next = iter.lookahead(0);
		if(next.getTagIndex() == TAG_INDEX)
			return (Element_xsl_decimal_format) iter.next();
		else
			throw new TDOMException("expected <" + name + ">, found <"
					+ next.getName() + ">");
	}

	/**
	 * Double dispatch for the element itself, as opposed to its attributes.
	 */
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	/**
	 * Matcher counterpart of host, typed on BaseMatcher rather than Matcher.
	 */
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	/**
	 * Returns this unchanged, since all eleven attributes are optional and each checkRequired is
	 * empty.
	 */
	final public Element_xsl_decimal_format checkRequiredAttrs()
	{
		return this;
	}

	/**
	 * Describes the element for the DTD model: its name, its class, and one AttributeInfo per
	 * attribute in the shared order.
	 */
	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_xsl_decimal_format.class,
				Attr_infinity.getInterfaceInfo(),
				Attr_NaN.getInterfaceInfo(),
				Attr_pattern_separator.getInterfaceInfo(),
				Attr_name.getInterfaceInfo(),
				Attr_decimal_separator.getInterfaceInfo(),
				Attr_zero_digit.getInterfaceInfo(),
				Attr_percent.getInterfaceInfo(),
				Attr_per_mille.getInterfaceInfo(),
				Attr_grouping_separator.getInterfaceInfo(),
				Attr_minus_sign.getInterfaceInfo(),
				Attr_digit.getInterfaceInfo());
	}
}
