package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
 * Multi-line text field
 * <br> Element &lt;textarea&gt;
 * <br> Content: <code>(#PCDATA)</code>
 */
@Generated(generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_textarea
	extends Element_inline_forms
	implements
		Attr_id.Owner,
		Attr_class.Owner,
		Attr_style.Owner,
		Attr_title.Owner,
		Attr_lang.Owner,
		Attr_xml_lang.Owner,
		Attr_dir.Owner,
		Attr_onclick.Owner,
		Attr_ondblclick.Owner,
		Attr_onmousedown.Owner,
		Attr_onmouseup.Owner,
		Attr_onmouseover.Owner,
		Attr_onmousemove.Owner,
		Attr_onmouseout.Owner,
		Attr_onkeypress.Owner,
		Attr_onkeydown.Owner,
		Attr_onkeyup.Owner,
		Attr_accesskey.Owner,
		Attr_tabindex.Owner,
		Attr_onfocus.Owner,
		Attr_onblur.Owner,
		Attr_name.Owner,
		Attr_disabled.Owner,
		Attr_readonly.Owner,
		TypedElement.PCDataContainer,
		Identifiable,
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/** Unique index of this element. */
	public final static int TAG_INDEX = 63;

	/** Attribute {@code cols}. */
	@Undocumented
	public static class Attr_cols
		extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>
	{
		/** The name of this attribute. */
		@Undocumented
		public static final NamespaceName namespaceName = new NamespaceName("", "", "cols");

		/** The locally valid part of the default value as specified in the original DTD, or <code>null</code> if no
			default is specified. */
		final static String defaultValue = null;

		/** Unique instance for an unspecified value. */
		public final static Attr_cols unspecified = new Attr_cols();
		static {
			unspecified.makeUnspecified();
		}

		Attr_cols()
		{
			// Default-only
			super();
		}

		Attr_cols(String s)
		{
			super(safeValues, s);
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
		public void checkRequired() throws TdomAttributeMissingException
		{
			if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
		}

		/**
		 * Parses the argument element and returns an instance of this class with properly recognized value.
		 * If the argument element does not specify a value for this attribute, and no default is declared,
		 * {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_cols from(final org.w3c.dom.Element element)
		{
			@Opt
			String v = find(element, namespaceName);
			return (v != null) ? new Attr_cols(v) : unspecified;
		}

		/**
		 * Parses the argument attributes and returns an instance of this class with properly recognized value.
		 * If the argument attributes do not specify a value for this attribute,
		 * and no default is declared, {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_cols from(final Attributes attributes)
		{
			@Opt
			String v = find(attributes, namespaceName);
			return (v != null) ? new Attr_cols(v) : unspecified;
		}

		/**
		 * An optional attribute has a default or a default-fixed value
		 * or is declared as implied.
		 * 
		 * @see TypedAttribute#isOptional()
		 */
		@Override
		public final boolean isOptional()
		{
			return false;
		}

		/**
		 * A <em>fixed</em> attribute has and must have always the value declared in the DTD.
		 * An attempt to set a different value must always fail.
		 * 
		 * @see TypedAttribute#isFixed()
		 */
		@Override
		public final boolean isFixed()
		{
			return false;
		}

		/**
		 * Returns the default value as declared in the original DTD, or {@code null} if not declared.
		 * 
		 * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#getDefaultValue()
		 */
		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the attribute declaration as specified for the interface.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_cols.class);
		}
	}

	/** Attribute {@code onchange}. */
	@Undocumented
	public static class Attr_onchange
		extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		/** The name of this attribute. */
		@Undocumented
		public static final NamespaceName namespaceName = new NamespaceName("", "", "onchange");

		/** The locally valid part of the default value as specified in the original DTD, or <code>null</code> if no
			default is specified. */
		final static String defaultValue = null;

		/** Unique instance for an unspecified value. */
		public final static Attr_onchange unspecified = new Attr_onchange();
		static {
			unspecified.makeUnspecified();
		}

		Attr_onchange()
		{
			// Default-only
			super();
		}

		Attr_onchange(@Opt
		final String s)
		{
			super(safeValues, s);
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
		public void setValue(final String s)
		{
			setValue(s, safeValues);
		}

		@Override
		public void checkRequired()
		{}

		/**
		 * Parses the argument element and returns an instance of this class with properly recognized value.
		 * If the argument element does not specify a value for this attribute, and no default is declared,
		 * {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_onchange from(final org.w3c.dom.Element element)
		{
			@Opt
			String v = find(element, namespaceName);
			return (v != null) ? new Attr_onchange(v) : unspecified;
		}

		/**
		 * Parses the argument attributes and returns an instance of this class with properly recognized value.
		 * If the argument attributes do not specify a value for this attribute,
		 * and no default is declared, {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_onchange from(final Attributes attributes)
		{
			@Opt
			String v = find(attributes, namespaceName);
			return (v != null) ? new Attr_onchange(v) : unspecified;
		}

		/**
		 * An optional attribute has a default or a default-fixed value
		 * or is declared as implied.
		 * 
		 * @see TypedAttribute#isOptional()
		 */
		@Override
		public final boolean isOptional()
		{
			return true;
		}

		/**
		 * A <em>fixed</em> attribute has and must have always the value declared in the DTD.
		 * An attempt to set a different value must always fail.
		 * 
		 * @see TypedAttribute#isFixed()
		 */
		@Override
		public final boolean isFixed()
		{
			return false;
		}

		/**
		 * Returns the default value as declared in the original DTD, or {@code null} if not declared.
		 * 
		 * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#getDefaultValue()
		 */
		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the attribute declaration as specified for the interface.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_onchange.class);
		}
	}

	/** Attribute {@code onselect}. */
	@Undocumented
	public static class Attr_onselect
		extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
	{
		/** The name of this attribute. */
		@Undocumented
		public static final NamespaceName namespaceName = new NamespaceName("", "", "onselect");

		/** The locally valid part of the default value as specified in the original DTD, or <code>null</code> if no
			default is specified. */
		final static String defaultValue = null;

		/** Unique instance for an unspecified value. */
		public final static Attr_onselect unspecified = new Attr_onselect();
		static {
			unspecified.makeUnspecified();
		}

		Attr_onselect()
		{
			// Default-only
			super();
		}

		Attr_onselect(@Opt
		final String s)
		{
			super(safeValues, s);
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
		public void setValue(final String s)
		{
			setValue(s, safeValues);
		}

		@Override
		public void checkRequired()
		{}

		/**
		 * Parses the argument element and returns an instance of this class with properly recognized value.
		 * If the argument element does not specify a value for this attribute, and no default is declared,
		 * {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_onselect from(final org.w3c.dom.Element element)
		{
			@Opt
			String v = find(element, namespaceName);
			return (v != null) ? new Attr_onselect(v) : unspecified;
		}

		/**
		 * Parses the argument attributes and returns an instance of this class with properly recognized value.
		 * If the argument attributes do not specify a value for this attribute,
		 * and no default is declared, {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_onselect from(final Attributes attributes)
		{
			@Opt
			String v = find(attributes, namespaceName);
			return (v != null) ? new Attr_onselect(v) : unspecified;
		}

		/**
		 * An optional attribute has a default or a default-fixed value
		 * or is declared as implied.
		 * 
		 * @see TypedAttribute#isOptional()
		 */
		@Override
		public final boolean isOptional()
		{
			return true;
		}

		/**
		 * A <em>fixed</em> attribute has and must have always the value declared in the DTD.
		 * An attempt to set a different value must always fail.
		 * 
		 * @see TypedAttribute#isFixed()
		 */
		@Override
		public final boolean isFixed()
		{
			return false;
		}

		/**
		 * Returns the default value as declared in the original DTD, or {@code null} if not declared.
		 * 
		 * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#getDefaultValue()
		 */
		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the attribute declaration as specified for the interface.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_onselect.class);
		}
	}

	/** Attribute {@code rows}. */
	@Undocumented
	public static class Attr_rows
		extends CDataAttribute
		implements Visitable<Visitor>, Matchable<Matcher>
	{
		/** The name of this attribute. */
		@Undocumented
		public static final NamespaceName namespaceName = new NamespaceName("", "", "rows");

		/** The locally valid part of the default value as specified in the original DTD, or <code>null</code> if no
			default is specified. */
		final static String defaultValue = null;

		/** Unique instance for an unspecified value. */
		public final static Attr_rows unspecified = new Attr_rows();
		static {
			unspecified.makeUnspecified();
		}

		Attr_rows()
		{
			// Default-only
			super();
		}

		Attr_rows(String s)
		{
			super(safeValues, s);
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
		public void checkRequired() throws TdomAttributeMissingException
		{
			if (!isSpecified()) throw new TdomAttributeMissingException(null, this);
		}

		/**
		 * Parses the argument element and returns an instance of this class with properly recognized value.
		 * If the argument element does not specify a value for this attribute, and no default is declared,
		 * {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_rows from(final org.w3c.dom.Element element)
		{
			@Opt
			String v = find(element, namespaceName);
			return (v != null) ? new Attr_rows(v) : unspecified;
		}

		/**
		 * Parses the argument attributes and returns an instance of this class with properly recognized value.
		 * If the argument attributes do not specify a value for this attribute,
		 * and no default is declared, {@link #unspecified} is returned.
		 */
		@Undocumented
		public static Attr_rows from(final Attributes attributes)
		{
			@Opt
			String v = find(attributes, namespaceName);
			return (v != null) ? new Attr_rows(v) : unspecified;
		}

		/**
		 * An optional attribute has a default or a default-fixed value
		 * or is declared as implied.
		 * 
		 * @see TypedAttribute#isOptional()
		 */
		@Override
		public final boolean isOptional()
		{
			return false;
		}

		/**
		 * A <em>fixed</em> attribute has and must have always the value declared in the DTD.
		 * An attempt to set a different value must always fail.
		 * 
		 * @see TypedAttribute#isFixed()
		 */
		@Override
		public final boolean isFixed()
		{
			return false;
		}

		/**
		 * Returns the default value as declared in the original DTD, or {@code null} if not declared.
		 * 
		 * @see eu.lorbevio.tools.tdom.runtime.TypedAttribute#getDefaultValue()
		 */
		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		/**
		 * Returns the attribute declaration as specified for the interface.
		 */
		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_rows.class);
		}
	}

	private static class ContentFactory
		extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
	{
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
			new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
			new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		ContentFactory()
		{
			super(true);
		}

		// ****** pcData ******
		@Override
		public Element.UnmixedContent createContent(String data)
		{
			return new Element.UnmixedContent(data);
		}

		@Override
		public Element.UnmixedContent createContent(final int index, final TypedElement element)
		{
			assert false : false;
			return null;
		}

		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index)
		{
			return parseClosures.get(index);
		}

		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index)
		{
			return decodeClosures.get(index);
		}
	}

	// ********************************************************************************
	// Fields
	// ********************************************************************************

	// Set when parsing, otherwise unspecified
	private Attr_id attr_id = Attr_id.unspecified;
	private Attr_class attr_class = Attr_class.unspecified;
	private Attr_style attr_style = Attr_style.unspecified;
	private Attr_title attr_title = Attr_title.unspecified;
	private Attr_lang attr_lang = Attr_lang.unspecified;
	private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
	private Attr_dir attr_dir = Attr_dir.unspecified;
	private Attr_onclick attr_onclick = Attr_onclick.unspecified;
	private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
	private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
	private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
	private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
	private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
	private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
	private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
	private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
	private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
	private Attr_accesskey attr_accesskey = Attr_accesskey.unspecified;
	private Attr_tabindex attr_tabindex = Attr_tabindex.unspecified;
	private Attr_onfocus attr_onfocus = Attr_onfocus.unspecified;
	private Attr_onblur attr_onblur = Attr_onblur.unspecified;
	private Attr_name attr_name = Attr_name.unspecified;
	private Attr_rows attr_rows = Attr_rows.unspecified;
	private Attr_cols attr_cols = Attr_cols.unspecified;
	private Attr_disabled attr_disabled = Attr_disabled.unspecified;
	private Attr_readonly attr_readonly = Attr_readonly.unspecified;
	private Attr_onselect attr_onselect = Attr_onselect.unspecified;
	private Attr_onchange attr_onchange = Attr_onchange.unspecified;

	private static ContentFactory factory = null;

	/**
	 * The content of the element in a model-friendly representation.
	 * Use this list/vector for getting and setting content.
	 */
	@Undocumented
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

	/**
	 * An empty array, to be used as constructor argument for empty content.
	 */
	@Undocumented
	public final static Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

	public final static String TAG_NAME = "textarea";
	public final static String namespaceURI = "http://www.w3.org/1999/xhtml";
	final static String prefix = "";
	final static String localName = "textarea";
	public final static NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "textarea");

	// ********************************************************************************
	// Constructors
	// ********************************************************************************

	/**
	 * Constructs an instance of this class with the given content.
	 */
	@Undocumented
	public Element_textarea(final Element.UnmixedContent... content)
		throws TdomAttributeSyntaxException, TdomAttributeMissingException
	{
		super(name);
		this.content.addAll(Arrays.asList(content));

		try
		{
			initAttrs(); // <- overridden by the parser
		} catch (TdomAttributeSyntaxException syntax)
		{
			syntax.setContext(this);
			throw syntax;
		}
		initAttrsSafe(); // hook for attribute values given by subclass
		set();
		checkRequiredAttrs(); // Check .. must be always last call
	}

	private Element_textarea(final org.w3c.dom.Element e, final Extension user,
		final TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomAttributeException
	{
		super(e);
		attr_id = Attr_id.from(e);
		attr_class = Attr_class.from(e);
		attr_style = Attr_style.from(e);
		attr_title = Attr_title.from(e);
		attr_lang = Attr_lang.from(e);
		attr_xml_lang = Attr_xml_lang.from(e);
		attr_dir = Attr_dir.from(e);
		attr_onclick = Attr_onclick.from(e);
		attr_ondblclick = Attr_ondblclick.from(e);
		attr_onmousedown = Attr_onmousedown.from(e);
		attr_onmouseup = Attr_onmouseup.from(e);
		attr_onmouseover = Attr_onmouseover.from(e);
		attr_onmousemove = Attr_onmousemove.from(e);
		attr_onmouseout = Attr_onmouseout.from(e);
		attr_onkeypress = Attr_onkeypress.from(e);
		attr_onkeydown = Attr_onkeydown.from(e);
		attr_onkeyup = Attr_onkeyup.from(e);
		attr_accesskey = Attr_accesskey.from(e);
		attr_tabindex = Attr_tabindex.from(e);
		attr_onfocus = Attr_onfocus.from(e);
		attr_onblur = Attr_onblur.from(e);
		attr_name = Attr_name.from(e);
		attr_rows = Attr_rows.from(e);
		attr_cols = Attr_cols.from(e);
		attr_disabled = Attr_disabled.from(e);
		attr_readonly = Attr_readonly.from(e);
		attr_onselect = Attr_onselect.from(e);
		attr_onchange = Attr_onchange.from(e);
		parseMixed(factory(), user, listener, e, content);
		checkRequiredAttrs();
	}

	Element_textarea(ContentMapping cm, final Extension user,
		final TypedNode.ParseListener<Element> listener)
		throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException,
		TdomAttributeException
	{
		this(extractElement(cm), user, listener);
	}

	/**
	 * Constructor for safe attribute values; attributes are initialized only by {@link #initAttrsSafe()}.
	 */
	public Element_textarea(
		final TypedAttribute.SafeValues arg,
		final Element.UnmixedContent... content
	)
		throws TdomAttributeMissingException
	{
		super(name);
		initAttrsSafe();
		this.content.addAll(Arrays.asList(content));
		set();
		checkRequiredAttrs();
	}

	/**
	 * Constructs an instance with the given character data as content.
	 */
	@Undocumented
	public Element_textarea(final String arg)
		throws TdomAttributeSyntaxException, TdomAttributeMissingException
	{
		this(new Element.UnmixedContent(arg));
	}

	@Undocumented
	public Element_textarea(final TypedAttribute.SafeValues arg, final String pcData)
		throws TdomAttributeMissingException
	{
		this(arg, new Element.UnmixedContent(pcData));
	}

	@SafeVarargs
	private Element_textarea(final TypedAttribute.__PreAtts arg,
		TypedSubstantial<Extension>... structure)
		throws TdomContentException
	{
		super(name);
		semiparseMixed(factory(), structure, this.content);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@Undocumented
	public Element_textarea(@Opt
	final Attributes attributes,
		TypedSubstantial<Extension>... content)
		throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
	{
		this(TypedAttribute.__preAtts, content);
		if (attributes != null) initAttrs(attributes);
		try
		{
			initAttrs(); // <- overridden by the parser
		} catch (TdomAttributeSyntaxException syntax)
		{
			syntax.setContext(this);
			throw syntax;
		}
		initAttrsSafe(); // hook for attribute values given by subclass
		checkRequiredAttrs(); // Check .. must be always last call
	}

	@SafeVarargs
	@Undocumented
	public Element_textarea(TypedSubstantial<Extension>... content)
		throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
	{
		this(TypedAttribute.__preAtts, content);
		checkRequiredAttrs(); // Check .. must be always last call
	}

	/**
	 * A constructor without any preset attribute values and content, to be codified by help of the
	 * {@link #getAttr_id}-like methods.
	 */
	@Undocumented
	public Element_textarea()
		throws TdomAttributeSyntaxException, TdomAttributeMissingException
	{
		this(EMPTY_CONTENT);
	}

	/**
	 * Element-specific initialization. e.g. special attribute setting. Override if needed;
	 */
	@Undocumented
	public void set()
	{}

	// ********************************************************************************
	// Persistency........................
	// ********************************************************************************

	@Override
	public final void encode(final EncodingOutputStream out, final Extension user) throws IOException
	{
		TypedElement.AttributeEncoder encoder = new TypedElement.AttributeEncoder(out);
		encoder.encode(attr_id, user);
		encoder.encode(attr_class, user);
		encoder.encode(attr_style, user);
		encoder.encode(attr_title, user);
		encoder.encode(attr_lang, user);
		encoder.encode(attr_xml_lang, user);
		encoder.encode(attr_dir, user);
		encoder.encode(attr_onclick, user);
		encoder.encode(attr_ondblclick, user);
		encoder.encode(attr_onmousedown, user);
		encoder.encode(attr_onmouseup, user);
		encoder.encode(attr_onmouseover, user);
		encoder.encode(attr_onmousemove, user);
		encoder.encode(attr_onmouseout, user);
		encoder.encode(attr_onkeypress, user);
		encoder.encode(attr_onkeydown, user);
		encoder.encode(attr_onkeyup, user);
		encoder.encode(attr_accesskey, user);
		encoder.encode(attr_tabindex, user);
		encoder.encode(attr_onfocus, user);
		encoder.encode(attr_onblur, user);
		encoder.encode(attr_name, user);
		encoder.encode(attr_rows, user);
		encoder.encode(attr_cols, user);
		encoder.encode(attr_disabled, user);
		encoder.encode(attr_readonly, user);
		encoder.encode(attr_onselect, user);
		encoder.encode(attr_onchange, user);
		encodeMixed(out, user, content.size(), content.iterator());
	}

	static Element_textarea decode(DecodingInputStream in, final Extension user)
		throws IOException, TdomContentException, TdomAttributeException
	{
		final Attributes atts = new TypedElement.AttributeDecoder(in).decode(28);
		return new Element_textarea(
			decodeMixed(factory(), in, user, Element.UnmixedContent.class, -1))
		{
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(atts);
			}
		};
	}

	// ********************************************************************************
	// Element and attribute access..........................
	// ********************************************************************************

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
	{
		for (Element.UnmixedContent c : content)
		{
			list.add(c.getContent());
		}
	}

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_id getAttr_id()
	{
		if (attr_id == Attr_id.unspecified)
			attr_id = new Attr_id();
		return attr_id;
	}

	@Override
	@Undocumented
	public final Attr_id readAttr_id()
	{
		return attr_id;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_class getAttr_class()
	{
		if (attr_class == Attr_class.unspecified)
			attr_class = new Attr_class();
		return attr_class;
	}

	@Override
	@Undocumented
	public final Attr_class readAttr_class()
	{
		return attr_class;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_style getAttr_style()
	{
		if (attr_style == Attr_style.unspecified)
			attr_style = new Attr_style();
		return attr_style;
	}

	@Override
	@Undocumented
	public final Attr_style readAttr_style()
	{
		return attr_style;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_title getAttr_title()
	{
		if (attr_title == Attr_title.unspecified)
			attr_title = new Attr_title();
		return attr_title;
	}

	@Override
	@Undocumented
	public final Attr_title readAttr_title()
	{
		return attr_title;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_lang getAttr_lang()
	{
		if (attr_lang == Attr_lang.unspecified)
			attr_lang = new Attr_lang();
		return attr_lang;
	}

	@Override
	@Undocumented
	public final Attr_lang readAttr_lang()
	{
		return attr_lang;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_xml_lang getAttr_xml_lang()
	{
		if (attr_xml_lang == Attr_xml_lang.unspecified)
			attr_xml_lang = new Attr_xml_lang();
		return attr_xml_lang;
	}

	@Override
	@Undocumented
	public final Attr_xml_lang readAttr_xml_lang()
	{
		return attr_xml_lang;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_dir getAttr_dir()
	{
		if (attr_dir == Attr_dir.unspecified)
			attr_dir = new Attr_dir();
		return attr_dir;
	}

	@Override
	@Undocumented
	public final Attr_dir readAttr_dir()
	{
		return attr_dir;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onclick getAttr_onclick()
	{
		if (attr_onclick == Attr_onclick.unspecified)
			attr_onclick = new Attr_onclick();
		return attr_onclick;
	}

	@Override
	@Undocumented
	public final Attr_onclick readAttr_onclick()
	{
		return attr_onclick;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_ondblclick getAttr_ondblclick()
	{
		if (attr_ondblclick == Attr_ondblclick.unspecified)
			attr_ondblclick = new Attr_ondblclick();
		return attr_ondblclick;
	}

	@Override
	@Undocumented
	public final Attr_ondblclick readAttr_ondblclick()
	{
		return attr_ondblclick;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onmousedown getAttr_onmousedown()
	{
		if (attr_onmousedown == Attr_onmousedown.unspecified)
			attr_onmousedown = new Attr_onmousedown();
		return attr_onmousedown;
	}

	@Override
	@Undocumented
	public final Attr_onmousedown readAttr_onmousedown()
	{
		return attr_onmousedown;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onmouseup getAttr_onmouseup()
	{
		if (attr_onmouseup == Attr_onmouseup.unspecified)
			attr_onmouseup = new Attr_onmouseup();
		return attr_onmouseup;
	}

	@Override
	@Undocumented
	public final Attr_onmouseup readAttr_onmouseup()
	{
		return attr_onmouseup;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onmouseover getAttr_onmouseover()
	{
		if (attr_onmouseover == Attr_onmouseover.unspecified)
			attr_onmouseover = new Attr_onmouseover();
		return attr_onmouseover;
	}

	@Override
	@Undocumented
	public final Attr_onmouseover readAttr_onmouseover()
	{
		return attr_onmouseover;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onmousemove getAttr_onmousemove()
	{
		if (attr_onmousemove == Attr_onmousemove.unspecified)
			attr_onmousemove = new Attr_onmousemove();
		return attr_onmousemove;
	}

	@Override
	@Undocumented
	public final Attr_onmousemove readAttr_onmousemove()
	{
		return attr_onmousemove;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onmouseout getAttr_onmouseout()
	{
		if (attr_onmouseout == Attr_onmouseout.unspecified)
			attr_onmouseout = new Attr_onmouseout();
		return attr_onmouseout;
	}

	@Override
	@Undocumented
	public final Attr_onmouseout readAttr_onmouseout()
	{
		return attr_onmouseout;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onkeypress getAttr_onkeypress()
	{
		if (attr_onkeypress == Attr_onkeypress.unspecified)
			attr_onkeypress = new Attr_onkeypress();
		return attr_onkeypress;
	}

	@Override
	@Undocumented
	public final Attr_onkeypress readAttr_onkeypress()
	{
		return attr_onkeypress;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onkeydown getAttr_onkeydown()
	{
		if (attr_onkeydown == Attr_onkeydown.unspecified)
			attr_onkeydown = new Attr_onkeydown();
		return attr_onkeydown;
	}

	@Override
	@Undocumented
	public final Attr_onkeydown readAttr_onkeydown()
	{
		return attr_onkeydown;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onkeyup getAttr_onkeyup()
	{
		if (attr_onkeyup == Attr_onkeyup.unspecified)
			attr_onkeyup = new Attr_onkeyup();
		return attr_onkeyup;
	}

	@Override
	@Undocumented
	public final Attr_onkeyup readAttr_onkeyup()
	{
		return attr_onkeyup;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_accesskey getAttr_accesskey()
	{
		if (attr_accesskey == Attr_accesskey.unspecified)
			attr_accesskey = new Attr_accesskey();
		return attr_accesskey;
	}

	@Override
	@Undocumented
	public final Attr_accesskey readAttr_accesskey()
	{
		return attr_accesskey;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_tabindex getAttr_tabindex()
	{
		if (attr_tabindex == Attr_tabindex.unspecified)
			attr_tabindex = new Attr_tabindex();
		return attr_tabindex;
	}

	@Override
	@Undocumented
	public final Attr_tabindex readAttr_tabindex()
	{
		return attr_tabindex;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onfocus getAttr_onfocus()
	{
		if (attr_onfocus == Attr_onfocus.unspecified)
			attr_onfocus = new Attr_onfocus();
		return attr_onfocus;
	}

	@Override
	@Undocumented
	public final Attr_onfocus readAttr_onfocus()
	{
		return attr_onfocus;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_onblur getAttr_onblur()
	{
		if (attr_onblur == Attr_onblur.unspecified)
			attr_onblur = new Attr_onblur();
		return attr_onblur;
	}

	@Override
	@Undocumented
	public final Attr_onblur readAttr_onblur()
	{
		return attr_onblur;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_name getAttr_name()
	{
		if (attr_name == Attr_name.unspecified)
			attr_name = new Attr_name();
		return attr_name;
	}

	@Override
	@Undocumented
	public final Attr_name readAttr_name()
	{
		return attr_name;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Undocumented
	public final Attr_rows getAttr_rows()
	{
		if (attr_rows == Attr_rows.unspecified)
			attr_rows = new Attr_rows();
		return attr_rows;
	}

	@Undocumented
	public final Attr_rows readAttr_rows()
	{
		return attr_rows;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Undocumented
	public final Attr_cols getAttr_cols()
	{
		if (attr_cols == Attr_cols.unspecified)
			attr_cols = new Attr_cols();
		return attr_cols;
	}

	@Undocumented
	public final Attr_cols readAttr_cols()
	{
		return attr_cols;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_disabled getAttr_disabled()
	{
		if (attr_disabled == Attr_disabled.unspecified)
			attr_disabled = new Attr_disabled();
		return attr_disabled;
	}

	@Override
	@Undocumented
	public final Attr_disabled readAttr_disabled()
	{
		return attr_disabled;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Override
	@Undocumented
	public final Attr_readonly getAttr_readonly()
	{
		if (attr_readonly == Attr_readonly.unspecified)
			attr_readonly = new Attr_readonly();
		return attr_readonly;
	}

	@Override
	@Undocumented
	public final Attr_readonly readAttr_readonly()
	{
		return attr_readonly;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Undocumented
	public final Attr_onselect getAttr_onselect()
	{
		if (attr_onselect == Attr_onselect.unspecified)
			attr_onselect = new Attr_onselect();
		return attr_onselect;
	}

	@Undocumented
	public final Attr_onselect readAttr_onselect()
	{
		return attr_onselect;
	}

	/**
	 * Installing a default attribute or returning the defined attribute instance.
	 * When referencing an attribute using the exposed constants, the {@code unspecified} member instance
	 * documents that this is not a real attribute object, then it is torn off here.
	 */
	@Undocumented
	public final Attr_onchange getAttr_onchange()
	{
		if (attr_onchange == Attr_onchange.unspecified)
			attr_onchange = new Attr_onchange();
		return attr_onchange;
	}

	@Undocumented
	public final Attr_onchange readAttr_onchange()
	{
		return attr_onchange;
	}

	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		return new TypedAttribute[] {
			attr_id,
			attr_class,
			attr_style,
			attr_title,
			attr_lang,
			attr_xml_lang,
			attr_dir,
			attr_onclick,
			attr_ondblclick,
			attr_onmousedown,
			attr_onmouseup,
			attr_onmouseover,
			attr_onmousemove,
			attr_onmouseout,
			attr_onkeypress,
			attr_onkeydown,
			attr_onkeyup,
			attr_accesskey,
			attr_tabindex,
			attr_onfocus,
			attr_onblur,
			attr_name,
			attr_rows,
			attr_cols,
			attr_disabled,
			attr_readonly,
			attr_onselect,
			attr_onchange
		};
	}

	// ********************************************************************************
	// PCDataContainer interface
	// ********************************************************************************

	@Override
	public String getPCData()
	{
		return getPCData(this);
	}

	// ********************************************************************************

	private static ContentFactory factory()
	{
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}

	@Undocumented
	public void setContent(final Element.UnmixedContent... content)
	{
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}

	@Override
	@Undocumented
	public List<Element.UnmixedContent> getContent()
	{
		return content;
	}

	static Element_textarea parse(
		final org.w3c.dom.Element element,
		final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_textarea(element, user, listener);
	}

	static Element_textarea parse(
		final ContentMapping element,
		final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException
	{
		return new Element_textarea(element, user, listener);
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.Identifiable#getId
	 */
	@Override
	@Undocumented
	public String getId()
	{
		return getAttr_id().getValue();
	}

	/**
	 * @see eu.lorbevio.tools.tdom.runtime.Identifiable#getIdAttribute
	 */
	@Override
	@Undocumented
	public IdAttribute getIdAttribute()
	{
		return getAttr_id();
	}

	private static TypedContent.ParsingConstructor<
		? extends Element_textarea,
		Element,
		Extension,
		TdomAttributeException> parseClosure = null;

	static TypedContent.ParsingConstructor<
		? extends Element_textarea,
		Element,
		Extension,
		TdomAttributeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure =
				new TypedContent.ParsingConstructor<
					Element_textarea,
					Element,
					Extension,
					TdomAttributeException>() {

					@Override
					public Element_textarea newInstance(ContentMapping content, final Extension user,
						final TypedNode.ParseListener<Element> listener)
						throws TdomContentException, TdomAttributeException
					{
						return Element_textarea.parse(content, user, listener);
					}

					@Override
					public Element_textarea newInstance(
						SAXEventStream in, final Extension user,
						final TypedNode.ParseListener<Element> listener
					)
						throws TdomContentException, TdomAttributeException, TdomXmlException
					{
						return Element_textarea.parse(in, user, listener);
					}
				};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<
		? extends Element_textarea,
		Extension,
		TdomAttributeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<
		? extends Element_textarea,
		Extension,
		TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
			decodeClosure =
				new TypedContent.DecodingConstructor<
					Element_textarea,
					Extension,
					TdomAttributeException>() {

					@Override
					public Element_textarea newInstance(DecodingInputStream in, final Extension user)
						throws IOException, TdomContentException, TdomAttributeException
					{
						return Element_textarea.decode(in, user);
					}
				};
		return decodeClosure;
	}

	@Override
	protected void initAttrs(Attributes attributes) throws TdomAttributeSyntaxException
	{
		attr_id = Attr_id.from(attributes);
		attr_class = Attr_class.from(attributes);
		attr_style = Attr_style.from(attributes);
		attr_title = Attr_title.from(attributes);
		attr_lang = Attr_lang.from(attributes);
		attr_xml_lang = Attr_xml_lang.from(attributes);
		attr_dir = Attr_dir.from(attributes);
		attr_onclick = Attr_onclick.from(attributes);
		attr_ondblclick = Attr_ondblclick.from(attributes);
		attr_onmousedown = Attr_onmousedown.from(attributes);
		attr_onmouseup = Attr_onmouseup.from(attributes);
		attr_onmouseover = Attr_onmouseover.from(attributes);
		attr_onmousemove = Attr_onmousemove.from(attributes);
		attr_onmouseout = Attr_onmouseout.from(attributes);
		attr_onkeypress = Attr_onkeypress.from(attributes);
		attr_onkeydown = Attr_onkeydown.from(attributes);
		attr_onkeyup = Attr_onkeyup.from(attributes);
		attr_accesskey = Attr_accesskey.from(attributes);
		attr_tabindex = Attr_tabindex.from(attributes);
		attr_onfocus = Attr_onfocus.from(attributes);
		attr_onblur = Attr_onblur.from(attributes);
		attr_name = Attr_name.from(attributes);
		attr_rows = Attr_rows.from(attributes);
		attr_cols = Attr_cols.from(attributes);
		attr_disabled = Attr_disabled.from(attributes);
		attr_readonly = Attr_readonly.from(attributes);
		attr_onselect = Attr_onselect.from(attributes);
		attr_onchange = Attr_onchange.from(attributes);
	}

	static Element_textarea[] parseStar(
		final SAXEventStream in, final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		ArrayList<Element_textarea> array = new ArrayList<Element_textarea>();
		while (lookahead(in, user, false)) array.add(parse(in, user, listener));
		return array.toArray(new Element_textarea[array.size()]);
	}

	static Element_textarea[] parsePlus(
		final SAXEventStream in, final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		ArrayList<Element_textarea> array = new ArrayList<Element_textarea>();
		do
		{
			array.add(parse(in, user, listener));
		} while (lookahead(in, user, false));
		return array.toArray(new Element_textarea[array.size()]);
	}

	static Element_textarea parseOptional(
		final SAXEventStream in, final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		if (lookahead(in, user, false)) return parse(in, user, listener);
		return null;
	}

	static boolean lookahead(final SAXEventStream in, final Extension user, boolean failure)
	{
		if (in.lookaheadStartElement(name))
			return true;
		return false;
	}

	public static Element_textarea parse(
		final SAXEventStream in, final Extension user,
		final TypedNode.ParseListener<Element> listener
	)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		Location beginElementLocation = in.getLocation();
		Attributes atts = matchStartElement(in, name);
		List pres = extractEthereals(in);
		Element.UnmixedContent[] content =
			parseMixed(factory(), in, user, listener, Element_textarea.EMPTY_CONTENT);
		Location endElementLocation = in.getLocation();
		matchEndElement(in, name);
		Element_textarea result = new Element_textarea(content)
		{
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException
			{
				initAttrs(beginElementLocation, endElementLocation, atts);
			}
		};
		try
		{
			result.checkRequiredAttrs();
		} catch (TdomAttributeMissingException e)
		{
			e.setContextAndLocation(result, beginElementLocation);
			throw e;
		}

		// Whitespace and comments directly in front of and behind the element just parsed
		// are attached to this element.
		if (!pres.isEmpty())
			result.getPrecedingEthereals().addAll(pres);
		List post = extractEthereals(in);
		if (!post.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(post);

		if (listener != null)
			listener.element(result);
		return result;
	}

	static Element_textarea[] semiparseStar(final LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		ArrayList<Element_textarea> result = new ArrayList<Element_textarea>();
		while (lookahead(in, false))
			result.add(Element_textarea.semiparse(in));
		return result.toArray(new Element_textarea[result.size()]);
	}

	static Element_textarea[] semiparsePlus(final LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		ArrayList<Element_textarea> result = new ArrayList<Element_textarea>();
		do
		{
			result.add(Element_textarea.semiparse(in));
		} while (lookahead(in, false));
		return result.toArray(new Element_textarea[result.size()]);
	}

	@Opt
	static Element_textarea semiparseOptional(final LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		if (lookahead(in, false)) return Element_textarea.semiparse(in);
		return null;
	}

	static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean dummy)
	{
		if (in.hasNext())
		{
			Element element = in.lookahead(0);
			if (element.getTagIndex() == TAG_INDEX)
				return true;
		}
		return false;
	}

	static Element_textarea semiparse(final LookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		if (!in.hasNext())
			throw new TdomContentEndException(null);
		Element element = in.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX)
			return (Element_textarea) in.next();
		throw new TdomContentException(null, element.getName());
	}

	// ********************************************************************************
	// Visitor interface
	// ********************************************************************************

	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	protected void initAttrs() throws TdomAttributeSyntaxException
	{}

	/**
	 * Hook for derived classes which initialize some attributes with safe values.
	 */
	protected void initAttrsSafe()
	{
		// Default: nothing to do.
	}

	/**
	 * Check whether all required attributes are specified.
	 * Optional attributes need not to be checked.
	 * 
	 * @throws TdomAttributeMissingException
	 *    if a required attribute is not specified.
	 */
	public final Element_textarea checkRequiredAttrs() throws TdomAttributeMissingException
	{
		try
		{
			attr_rows.checkRequired();
			attr_cols.checkRequired();
		} catch (TdomAttributeMissingException e)
		{
			e.setContext(this);
			throw e;
		}
		return this;
	}

	/**
	 * Returns the factory information for the interface.
	 */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(
			name,
			Element_textarea.class,
			Attr_rows.getInterfaceInfo(),
			Attr_cols.getInterfaceInfo(),
			Attr_onselect.getInterfaceInfo(),
			Attr_onchange.getInterfaceInfo()
		);
	}

}
