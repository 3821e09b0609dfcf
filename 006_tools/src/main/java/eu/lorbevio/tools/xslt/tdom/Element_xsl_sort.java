/*
 * Models the XSLT xsl:sort element as a typed node with five optional CDATA attributes: select,
 * order, data-type, case-order and lang. Each attribute is a nested class with a shared
 * unspecified instance that stands for absence. The element keeps one field per attribute, each
 * starting at that instance, and fills the fields when it is built from a DOM element, a content
 * mapping, SAX attributes or a SAX event stream. The SAX path matches the start and end tags,
 * keeps the ethereal nodes around them and passes the finished node to an optional listener. The
 * semiparse methods instead take already built children whose tag index is 1, and encoding writes
 * the five attributes in one fixed order.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Visitable and Matchable give double dispatch: host and identify call the visitor or matcher back
 * with this element's exact type, so the overload for Element_xsl_sort is chosen.
 */
@Undocumented
public class Element_xsl_sort
		extends
		Element
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher>
{
/**
 * Typed wrapper for the optional case-order attribute. The other four attribute classes below
 * follow the same pattern and differ only in their attribute name and class.
 */
@Undocumented
public static class Attr_case_order
		extends
		CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
{

	/**
	 * The namespace URI and prefix are both empty, so this names an unqualified case-order
	 * attribute; both from methods look it up by this value.
	 */
	@Undocumented
	public static final NamespaceName		namespaceName	= new NamespaceName("", "", "case-order");

	/**
	 * Null because an implied attribute has no default; getDefaultValue returns this field
	 * unchanged.
	 */
	static final String						defaultValue	= null;

	/**
	 * Represents an attribute whose value is unspecified.
	 */
	public static final Attr_case_order	unspecified		= new Attr_case_order();

	/**
	 * Static initialisers run in text order, so the shared instance already exists when it is
	 * marked unspecified. The from methods return this one instance, and the element's getters
	 * test for it by reference.
	 */
	static
	{
		unspecified.makeUnspecified();
	}

	/**
	 * Package-private so outside code goes through from or the element's getters. The no-argument
	 * form builds both the shared unspecified instance and the fresh instances that
	 * getAttr_case_order creates.
	 */
	Attr_case_order()
	{
		super();
	}

	/**
	 * Stores a value read from a document together with the inherited safeValues. The Opt
	 * annotation allows a null value here.
	 */
	Attr_case_order(@Opt String value)
	{
		super(safeValues, value);
	}

	/**
	 * The call resolves to the visitor overload for Attr_case_order, because that is the static
	 * type of this.
	 */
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

	/**
	 * Returns the static name, so every instance, including the shared unspecified one, reports
	 * case-order.
	 */
	@Override
	final public NamespaceName getNamespaceName()
	{
		return namespaceName;
	}

	// ************************************************
	// value
	// ************************************************

	/**
	 * Set the attribute value.
	 */
	public void setValue(String value)
	{
		// Passes the new value to the inherited two-argument setter with safeValues, the same
		// companion value the constructor uses.
		super.setValue(value, safeValues);
	}

	// ************************************************
	// validation
	// ************************************************

	@Override
	public void checkRequired()
	{
		// implied attribute: nothing to check
	}

	// ************************************************
	// generation
	// ************************************************

	/**
	 * Read the attribute from its DOM representation
	 */
	@Undocumented
	public static Attr_case_order from(org.w3c.dom.Element element)
	{
		// find yields null when the element lacks the attribute. In that case the shared
		// unspecified instance is returned, so a missing case-order allocates nothing; any other
		// result gets its own wrapper.
		final @Opt String value = find(element, namespaceName);
		return value == null ? unspecified : new Attr_case_order(value);
	}

	@Undocumented
	public static Attr_case_order from(Attributes attributes)
	{
		// Same rule as the DOM variant, but it reads SAX attributes; the element's
		// initAttrs(Attributes) relies on it.
		final @Opt String value = find(attributes, namespaceName);
		return value == null ? unspecified : new Attr_case_order(value);
	}

	// ************************************************
	// optionality
	// ************************************************

	@Override
	final public boolean isOptional()
	{
		// Always true, in line with ImpliedAttribute and the empty checkRequired.
		return true;
	}

	// ************************************************
	// representation
	// ************************************************

	@Override
	final public boolean isFixed()
	{
		return false;
	}

	@Override
	final public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Returns the tDOM class info of this attribute.
	 */
	public static TypedDTD.AttributeInfo getInterfaceInfo()
	{
		// Pairs the attribute name with this class so a TypedDTD description can map case-order to
		// its wrapper type. The element's getInterfaceInfo collects one such entry for each
		// attribute.
		return new TypedDTD.AttributeInfo(namespaceName, Attr_case_order.class);
	}
}

/**
 * Wrapper for the optional data-type attribute, built like Attr_case_order.
 */
@Undocumented
public static class Attr_data_type
		extends
		CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
{

	@Undocumented
	public static final NamespaceName		namespaceName	= new NamespaceName("", "", "data-type");

	static final String						defaultValue	= null;

	/**
	 * Represents an attribute whose value is unspecified.
	 */
	public static final Attr_data_type	unspecified		= new Attr_data_type();

	static
	{
		// Same text-order rule: the instance exists before it is marked, and from returns it
		// whenever data-type is absent.
		unspecified.makeUnspecified();
	}

	Attr_data_type()
	{
		super();
	}

	Attr_data_type(@Opt String value)
	{
		super(safeValues, value);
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
	final public NamespaceName getNamespaceName()
	{
		return namespaceName;
	}

	// ************************************************
	// value
	// ************************************************

	/**
	 * Set the attribute value.
	 */
	public void setValue(String value)
	{
		super.setValue(value, safeValues);
	}

	// ************************************************
	// validation
	// ************************************************

	@Override
	public void checkRequired()
	{
		// implied attribute: nothing to check
	}

	// ************************************************
	// generation
	// ************************************************

	/**
	 * Read the attribute from its DOM representation
	 */
	@Undocumented
	public static Attr_data_type from(org.w3c.dom.Element element)
	{
		final @Opt String value = find(element, namespaceName);
		// Only a null result from find selects the shared instance; any other value is wrapped in
		// a new object.
		return value == null ? unspecified : new Attr_data_type(value);
	}

	@Undocumented
	public static Attr_data_type from(Attributes attributes)
	{
		final @Opt String value = find(attributes, namespaceName);
		return value == null ? unspecified : new Attr_data_type(value);
	}

	// ************************************************
	// optionality
	// ************************************************

	@Override
	final public boolean isOptional()
	{
		return true;
	}

	// ************************************************
	// representation
	// ************************************************

	@Override
	final public boolean isFixed()
	{
		return false;
	}

	@Override
	final public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Returns the tDOM class info of this attribute.
	 */
	public static TypedDTD.AttributeInfo getInterfaceInfo()
	{
		// One of the five entries listed by the element's getInterfaceInfo.
		return new TypedDTD.AttributeInfo(namespaceName, Attr_data_type.class);
	}
}

/**
 * Wrapper for the optional lang attribute, following the same pattern as the other attribute
 * classes.
 */
@Undocumented
public static class Attr_lang
		extends
		CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
{

	@Undocumented
	public static final NamespaceName	namespaceName	= new NamespaceName("", "", "lang");

	static final String					defaultValue	= null;

	/**
	 * Represents an attribute whose value is unspecified.
	 */
	public static final Attr_lang		unspecified		= new Attr_lang();

	static
	{
		// Marks the shared absent-lang instance that both from methods return when find gives
		// null.
		unspecified.makeUnspecified();
	}

	Attr_lang()
	{
		super();
	}

	Attr_lang(@Opt String value)
	{
		super(safeValues, value);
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
	final public NamespaceName getNamespaceName()
	{
		return namespaceName;
	}

	// ************************************************
	// value
	// ************************************************

	/**
	 * Set the attribute value.
	 */
	public void setValue(String value)
	{
		super.setValue(value, safeValues);
	}

	// ************************************************
	// validation
	// ************************************************

	@Override
	public void checkRequired()
	{
		// implied attribute: nothing to check
	}

	// ************************************************
	// generation
	// ************************************************

	/**
	 * Read the attribute from its DOM representation
	 */
	@Undocumented
	public static Attr_lang from(org.w3c.dom.Element element)
	{
		final @Opt String value = find(element, namespaceName);
		// An absent lang yields the shared unspecified instance rather than a new object.
		return value == null ? unspecified : new Attr_lang(value);
	}

	@Undocumented
	public static Attr_lang from(Attributes attributes)
	{
		final @Opt String value = find(attributes, namespaceName);
		return value == null ? unspecified : new Attr_lang(value);
	}

	// ************************************************
	// optionality
	// ************************************************

	@Override
	final public boolean isOptional()
	{
		return true;
	}

	// ************************************************
	// representation
	// ************************************************

	@Override
	final public boolean isFixed()
	{
		return false;
	}

	@Override
	final public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Returns the tDOM class info of this attribute.
	 */
	public static TypedDTD.AttributeInfo getInterfaceInfo()
	{
		return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
	}
}

/**
 * Wrapper for the optional order attribute, following the same pattern as its siblings.
 */
@Undocumented
public static class Attr_order
		extends
		CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
{

	@Undocumented
	public static final NamespaceName		namespaceName	= new NamespaceName("", "", "order");

	static final String						defaultValue	= null;

	/**
	 * Represents an attribute whose value is unspecified.
	 */
	public static final Attr_order		unspecified		= new Attr_order();

	static
	{
		unspecified.makeUnspecified();
	}

	Attr_order()
	{
		super();
	}

	Attr_order(@Opt String value)
	{
		super(safeValues, value);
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
	final public NamespaceName getNamespaceName()
	{
		return namespaceName;
	}

	// ************************************************
	// value
	// ************************************************

	/**
	 * Set the attribute value.
	 */
	public void setValue(String rawValue)
	{
		// The parameter is named rawValue here, but it is passed on exactly as in the sibling
		// setters, together with safeValues.
		super.setValue(rawValue, safeValues);
	}

	// ************************************************
	// validation
	// ************************************************

	@Override
	public void checkRequired()
	{
		// implied attribute: nothing to check
	}

	// ************************************************
	// generation
	// ************************************************

	/**
	 * Read the attribute from its DOM representation
	 */
	@Undocumented
	public static Attr_order from(org.w3c.dom.Element element)
	{
		final @Opt String value = find(element, namespaceName);
		// Same absent-or-wrapped rule as the other attribute classes, applied to order.
		return value == null ? unspecified : new Attr_order(value);
	}

	@Undocumented
	public static Attr_order from(Attributes attributes)
	{
		final @Opt String value = find(attributes, namespaceName);
		return value == null ? unspecified : new Attr_order(value);
	}

	// ************************************************
	// optionality
	// ************************************************

	@Override
	final public boolean isOptional()
	{
		return true;
	}

	// ************************************************
	// representation
	// ************************************************

	@Override
	final public boolean isFixed()
	{
		return false;
	}

	@Override
	final public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Returns the tDOM class info of this attribute.
	 */
	public static TypedDTD.AttributeInfo getInterfaceInfo()
	{
		return new TypedDTD.AttributeInfo(namespaceName, Attr_order.class);
	}
}

/**
 * Wrapper for the optional select attribute. It is the first field that the element declares,
 * encodes and lists.
 */
@Undocumented
public static class Attr_select
		extends
		CDataAttribute
		implements
			Visitable<Visitor>,
			Matchable<Matcher>,
			ImpliedAttribute
{

	@Undocumented
	public static final NamespaceName		namespaceName	= new NamespaceName("", "", "select");

	static final String						defaultValue	= null;

	/**
	 * Represents an attribute whose value is unspecified.
	 */
	public static final Attr_select	unspecified		= new Attr_select();

	static
	{
		unspecified.makeUnspecified();
	}

	Attr_select()
	{
		super();
	}

	Attr_select(@Opt String value)
	{
		super(safeValues, value);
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
	final public NamespaceName getNamespaceName()
	{
		return namespaceName;
	}

	// ************************************************
	// value
	// ************************************************

	/**
	 * Set the attribute value.
	 */
	public void setValue(String value)
	{
		super.setValue(value, safeValues);
	}

	// ************************************************
	// validation
	// ************************************************

	@Override
	public void checkRequired()
	{
		// implied attribute: nothing to check
	}

	// ************************************************
	// generation
	// ************************************************

	/**
	 * Read the attribute from its DOM representation
	 */
	@Undocumented
	public static Attr_select from(org.w3c.dom.Element element)
	{
		final @Opt String value = find(element, namespaceName);
		// An element with no select attribute gets the shared unspecified instance.
		return value == null ? unspecified : new Attr_select(value);
	}

	@Undocumented
	public static Attr_select from(Attributes attributes)
	{
		final @Opt String value = find(attributes, namespaceName);
		return value == null ? unspecified : new Attr_select(value);
	}

	// ************************************************
	// optionality
	// ************************************************

	@Override
	final public boolean isOptional()
	{
		return true;
	}

	// ************************************************
	// representation
	// ************************************************

	@Override
	final public boolean isFixed()
	{
		return false;
	}

	@Override
	final public String getDefaultValue()
	{
		return defaultValue;
	}

	/**
	 * Returns the tDOM class info of this attribute.
	 */
	public static TypedDTD.AttributeInfo getInterfaceInfo()
	{
		return new TypedDTD.AttributeInfo(namespaceName, Attr_select.class);
	}
}

	/**
	 * Each attribute field starts at its class's shared unspecified instance, so a newly built
	 * element reports every attribute as absent without allocating.
	 */
	private Attr_select attr_select = Attr_select.unspecified;
	@Undocumented
	public final Attr_select getAttr_select()
	{
		// A reference comparison with the shared instance. Before an attribute is handed out for
		// modification, the shared object is replaced by a private new instance, so setValue on
		// the result never changes the unspecified object that other elements also hold.
		if (this.attr_select == Attr_select.unspecified)
			this.attr_select = new Attr_select();
		return this.attr_select;
	}
	@Undocumented
	public final Attr_select readAttr_select()
	{
		// Returns the field as it is, which may be the shared unspecified instance, so the result
		// must not be modified; use getAttr_select for that.
		return this.attr_select;
	}
	private Attr_order attr_order = Attr_order.unspecified;
	@Undocumented
	public final Attr_order getAttr_order()
	{
		// Same swap as getAttr_select: the shared order instance is replaced before it is exposed
		// for writing.
		if (this.attr_order == Attr_order.unspecified)
			this.attr_order = new Attr_order();
		return this.attr_order;
	}
	@Undocumented
	public final Attr_order readAttr_order()
	{
		return this.attr_order;
	}
	private Attr_data_type attr_data_type = Attr_data_type.unspecified;
	@Undocumented
	public final Attr_data_type getAttr_data_type()
	{
		// Swaps out the shared data-type instance on first write access; later calls return the
		// same private instance.
		if (this.attr_data_type == Attr_data_type.unspecified)
			this.attr_data_type = new Attr_data_type();
		return this.attr_data_type;
	}
	@Undocumented
	public final Attr_data_type readAttr_data_type()
	{
		return this.attr_data_type;
	}
	private Attr_case_order attr_case_order = Attr_case_order.unspecified;
	@Undocumented
	public final Attr_case_order getAttr_case_order()
	{
		// Same first-access replacement, applied to case-order.
		if (this.attr_case_order == Attr_case_order.unspecified)
			this.attr_case_order = new Attr_case_order();
		return this.attr_case_order;
	}
	@Undocumented
	public final Attr_case_order readAttr_case_order()
	{
		return this.attr_case_order;
	}
	private Attr_lang attr_lang = Attr_lang.unspecified;
	@Undocumented
	public final Attr_lang getAttr_lang()
	{
		// Same first-access replacement, applied to lang.
		if (this.attr_lang == Attr_lang.unspecified)
			this.attr_lang = new Attr_lang();
		return this.attr_lang;
	}
	@Undocumented
	public final Attr_lang readAttr_lang()
	{
		return this.attr_lang;
	}

	static final String prefix = "xsl";

	static final String	localName		= "sort";
	/**
	 * Joins prefix, a colon and the local name, giving xsl:sort.
	 */
	public static final String	TAG_NAME		= prefix + ':' + localName;

	/**
	 * Namespace URI of the element.
	 */
	public static final String	namespaceURI	= "http://www.w3.org/1999/XSL/Transform";

	/**
	 * Representation of this element as a pair (namespaceURI, localName,
	 * prefix).
	 */
	public static final NamespaceName	name			= new NamespaceName(namespaceURI, prefix, localName);

	/**
	 * The tag index.
	 */
	public static final int TAG_INDEX = 1;

	/**
	 * The semiparse lookahead and semiparse compare tag indexes against the literal 1, so this
	 * value and those checks must stay equal.
	 */
	public final int getTagIndex(){ return TAG_INDEX; }



	/** empty element without attributes */
	@Undocumented
	public Element_xsl_sort()
	{
		// super(name) sets the element name, then the initAttrs hook runs, then the set hook. The
		// initAttrs hook is empty here but is overridden in parse(SAXEventStream) to load parsed
		// attributes.
		super(name);
		initAttrs();
		set();
	}

	/**
	 * Reads all five attributes from the DOM element. Any attribute that is missing stays at the
	 * shared unspecified instance through from.
	 */
	private Element_xsl_sort(org.w3c.dom.Element elem, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException, TdomAttributeException
	{
		super(elem);
		attr_select = Element_xsl_sort.Attr_select.from(elem);
		attr_order = Element_xsl_sort.Attr_order.from(elem);
		attr_data_type = Element_xsl_sort.Attr_data_type.from(elem);
		attr_case_order = Element_xsl_sort.Attr_case_order.from(elem);
		attr_lang = Element_xsl_sort.Attr_lang.from(elem);
	}

	Element_xsl_sort(ContentMapping mapping, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException, TdomAttributeException
	{
		// extractElement takes the DOM element from the mapping, and the DOM constructor does the
		// rest.
		this(extractElement(mapping),_extension,_listener);
	}

	/**
	 * Common body of the two public child-taking constructors; the __PreAtts argument gives it a
	 * signature distinct from the public varargs one.
	 */
	@SafeVarargs
	private Element_xsl_sort(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... children) throws TdomContentException
	{
		super(name);
		// The children go through semiparseEmpty before the set hook runs.
		semiparseEmpty(children);
		set();
	}

	@SemiparsingConstructor
	@SafeVarargs
	@Undocumented
	public Element_xsl_sort(@Opt Attributes attrs_, TypedSubstantial<Extension>... children) throws TdomContentException
	{
		this(TypedAttribute.__preAtts, children);
		// Null attributes are allowed and leave every field unspecified. Otherwise initAttrsSafe
		// loads them with null start and end locations, because there is no source position for a
		// node built in code.
		if (attrs_ != null)
			initAttrsSafe(null, null, attrs_);
		// The initAttrs hook runs after the attributes are loaded, so an override already sees
		// them.
		initAttrs();
	}

	@SafeVarargs
	public Element_xsl_sort(TypedSubstantial<Extension>... children) throws TdomContentException
	{
		// Builds the element from children alone, so every attribute stays unspecified.
		this(TypedAttribute.__preAtts, children);
	}

	/**
	 * Empty hook called at the end of the constructors.
	 */
	public void set()
	{
	}

	// ************************************************
	// encoding functions
	// ************************************************

	public final void encode(EncodingOutputStream outStream, Extension _extension) throws IOException
	{
		// Writes the attributes in the fixed order select, order, data-type, case-order, lang, the
		// same order as __getAllAttrs and getInterfaceInfo. Fields that are still the shared
		// unspecified instances are passed to the encoder as well.
		TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(outStream);
		attrEncoder.encode(this.attr_select, _extension);
		attrEncoder.encode(this.attr_order, _extension);
		attrEncoder.encode(this.attr_data_type, _extension);
		attrEncoder.encode(this.attr_case_order, _extension);
		attrEncoder.encode(this.attr_lang, _extension);
	}

	static Element_xsl_sort decode(DecodingInputStream inStream, Extension _extension) throws TdomContentException, IOException, TdomAttributeException
	{
		return new Element_xsl_sort();
	}

	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> elementSnapshot)
	{
	}

	// ************************************************
	// attributes
	// ************************************************
 
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		// Builds a new array on each call from the five fields in encoding order; entries may be
		// shared unspecified instances.
		return new TypedAttribute[] { attr_select, attr_order, attr_data_type, attr_case_order, attr_lang};
	}

	// ************************************************
	// parse functions
	// ************************************************

	static Element_xsl_sort parse(org.w3c.dom.Element elem, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException, TdomAttributeException
	{
		// Factory for the DOM path; it runs the private constructor, which reads the five
		// attributes from the element.
		return new Element_xsl_sort(elem, _extension, _listener);
	}

	static Element_xsl_sort parse(ContentMapping mapping, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException, TdomAttributeException
	{
		return new Element_xsl_sort(mapping, _extension, _listener);
	}

	/**
	 * Parsing closure that is created on first request and reused after that.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_xsl_sort,Element,Extension,TdomAttributeException> parseClosure = null;

	static TypedContent.ParsingConstructor<? extends Element_xsl_sort,Element,Extension,TdomAttributeException> getParseClosure()
	{
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_xsl_sort,Element,Extension,TdomAttributeException>()
			{
				public Element_xsl_sort newInstance(ContentMapping mapping, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomContentException,
						TdomAttributeException
				{
					// Forwards to the ContentMapping overload of parse.
					return parse(mapping, _extension, _listener);
				}

				@Override
				public Element_xsl_sort newInstance(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomXmlException,
						TdomContentException, TdomAttributeException
				{
					// Forwards to the SAX event stream overload of parse.
					return parse(stream, _extension, _listener);
				}
			};
		return parseClosure;
	}

	/**
	 * Decoding closure, created once on demand in the same way as the parsing closure.
	 */
	private static TypedContent.DecodingConstructor<?extends Element_xsl_sort,Extension,TdomAttributeException> decodeClosure = null;
	static TypedContent.DecodingConstructor<?extends Element_xsl_sort,Extension,TdomAttributeException> getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_sort,Extension,TdomAttributeException>()
			{
				public Element_xsl_sort newInstance(DecodingInputStream inStream, Extension _extension) throws TdomContentException, IOException, TdomAttributeException
				{
					return decode(inStream, _extension);
				}
			};
		}
		return decodeClosure;
	}

	protected void initAttrs(Attributes attrs_)
	{
		// Replaces every field, so earlier values are discarded, and absent attributes become the
		// shared unspecified instances.
		attr_select = Element_xsl_sort.Attr_select.from(attrs_);
		attr_order = Element_xsl_sort.Attr_order.from(attrs_);
		attr_data_type = Element_xsl_sort.Attr_data_type.from(attrs_);
		attr_case_order = Element_xsl_sort.Attr_case_order.from(attrs_);
		attr_lang = Element_xsl_sort.Attr_lang.from(attrs_);
		
	}

	static Element_xsl_sort[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException,
			TdomAttributeException
	{
		ArrayList list = new ArrayList();
		// Zero or more: the loop runs while the next start tag is xsl:sort, and it returns an
		// empty array when the first tag is not.
		while (lookahead(stream, _extension, false))
		{
			list.add(parse(stream, _extension, _listener));
		}
		return (Element_xsl_sort[]) list.toArray(new Element_xsl_sort[list.size()]);
	}

	static Element_xsl_sort[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException,
			TdomAttributeException
	{
		ArrayList list = new ArrayList();
		// One or more: no lookahead guards the first parse, so the stream must start with an
		// xsl:sort element.
		do
		{
			list.add(parse(stream, _extension, _listener));
		}
		while (lookahead(stream, _extension, false));
		return (Element_xsl_sort[]) list.toArray(new Element_xsl_sort[list.size()]);
	}

	static Element_xsl_sort parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> _listener) throws TdomXmlException, TdomContentException,
			TdomAttributeException
	{
		// Returns null when the next start tag is not xsl:sort.
		if (lookahead(stream, _extension, false)) return parse(stream, _extension, _listener);
		else
			return null;
	}

	static boolean lookahead(SAXEventStream stream, Extension _extension, boolean ignorePrecedingEthereals)
	{
		// Only the element name decides the result; _extension and ignorePrecedingEthereals play
		// no part in the check.
		if (stream.lookaheadStartElement(name)) return true;
		else
			return false;
	}

	public static Element_xsl_sort parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> _listener)
			throws TdomXmlException, TdomContentException, TdomAttributeException
	 {
		// The location before the start tag; it is later paired with loc2 when the attributes are
		// loaded.
		final Location loc1 = stream.getLocation();
		final Attributes attrs_ = matchStartElement(stream, name);

		// Ethereals that appear between the start and end tags are collected before the end tag is
		// matched, and they become the node's preceding ethereals.
		final List precethereals = TypedNode.extractEthereals(stream);
		final Location loc2 = stream.getLocation();
		matchEndElement(stream, name);
		// An anonymous subclass overrides initAttrs, which the no-argument constructor calls, so
		// the parsed attributes and their start and end locations are loaded while the node is
		// constructed.
		Element_xsl_sort node = new Element_xsl_sort()
		{
			protected void initAttrs()
			{
				initAttrsSafe(loc1, loc2, attrs_);
			}
		};

		// A list is attached only when it is non-empty.
		if (!precethereals.isEmpty()) node.getPrecedingEthereals().addAll(precethereals);
		// Ethereals that follow the end tag are taken from the stream here and stored as the
		// node's trailing ethereals.
		List trailingEthereals = TypedNode.extractEthereals(stream);
		if (!trailingEthereals.isEmpty()) node.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		// The listener, if there is one, receives the node only after both kinds of ethereals are
		// attached.
		if (_listener != null) _listener.element(node);
		return node;
	 }

	static Element_xsl_sort[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException
	{
		ArrayList list = new ArrayList();
		// With children xsl:sort, xsl:sort and then an element of another tag index, the loop
		// returns two elements and leaves the third in the iterator.
		while (lookahead(stream, false))
		{
			list.add(semiparse(stream));
		}
		return (Element_xsl_sort[]) list.toArray(new Element_xsl_sort[list.size()]);
	}

	static Element_xsl_sort[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException
	{
		// One or more: the first semiparse runs unguarded, so an empty or mismatched iterator
		// throws instead of returning an empty array.
		ArrayList list = new ArrayList();
		do
		{
			list.add(semiparse(stream));
		}
		while (lookahead(stream, false));
		return (Element_xsl_sort[]) list.toArray(new Element_xsl_sort[list.size()]);
	}

	@Opt
	static Element_xsl_sort semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException
	{
		// Returns null without advancing when the next child is missing or has another tag index.
		if (lookahead(stream, false)) return semiparse(stream);
		else
			return null;
	}

	static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> stream, boolean ignoreTrailingEthereals)
	{
		// Peeks at the next element without consuming it. The ignoreTrailingEthereals flag is not
		// used.
		if (stream.hasNext() && stream.lookahead(0).getTagIndex() == 1) return true;
		else
			return false;
	}

	static Element_xsl_sort semiparse(Iterators.MultipleLookaheadIterator<? extends Element> stream) throws TdomContentException
	{
		// An exhausted iterator causes a content-end error, and a child with another tag index
		// causes a content error naming that child. Only a match advances the iterator, and the
		// cast relies on tag index 1 belonging to this class.
		if (!stream.hasNext()) throw new TdomContentEndException(null);
		Element nextChild = stream.lookahead(0);
		if (nextChild.getTagIndex() == 1) return (Element_xsl_sort) stream.next();
		else
			throw new TdomContentException(null, nextChild.getName());
	}

	/**
	 * Element-level double dispatch. identify takes a BaseMatcher here, while the attribute
	 * classes take a Matcher.
	 */
	public void host(Visitor visitor) { visitor.visit(this); }
	public void identify(BaseMatcher matcher) { matcher.action(this); }

	/**
	 * Empty hook; the anonymous subclass in parse(SAXEventStream) overrides it to load the parsed
	 * attributes.
	 */
	protected void initAttrs() { }
	
	
	/**
	 * No attribute of xsl:sort is required, so there is nothing to check, and returning this
	 * allows calls to be chained.
	 */
	public final Element_xsl_sort checkRequiredAttrs()
	{
		
		return this;
	}

	/** Returns the tDOM class info of this element. */
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Lists the element name and class with the five attribute entries, in the same order in
		// which the fields are encoded.
		return new TypedDTD.ElementInfo(name, Element_xsl_sort.class,
			Element_xsl_sort.Attr_select.getInterfaceInfo(),
			Element_xsl_sort.Attr_order.getInterfaceInfo(),
			Element_xsl_sort.Attr_data_type.getInterfaceInfo(),
			Element_xsl_sort.Attr_case_order.getInterfaceInfo(),
			Element_xsl_sort.Attr_lang.getInterfaceInfo());
	}


}
