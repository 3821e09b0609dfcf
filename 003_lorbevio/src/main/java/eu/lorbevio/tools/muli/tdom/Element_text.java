package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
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

/** XML element of type 'text'. Text elements represent running text with completely mixed
    content. */
@User
public class Element_text extends Element
	implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * This must differ from every other element type's index. Both lookahead and semiparse
	 * identify instances by this number alone.
	 */
	public static final int TAG_INDEX = 2;

	/** attribute of type 'lang' */
	@User
	public static class Attr_lang extends NmTokenAttribute
		implements Visitable<Visitor>, Matchable<Matcher>
	{

		/**
		 * The namespace URI and prefix are empty, so lang is matched as an unqualified attribute,
		 * unlike the element itself.
		 */
		@User
		public static final NamespaceName namespaceName =
			new NamespaceName("", "", "lang");

		/**
		 * Null means no declared default. Together with isOptional() returning false, this means
		 * lang must be given explicitly.
		 */
		static final String defaultValue = null;

		/** An object of this type in the unspecified state (which is its
		    default content).
		    ATTENTION: directly modifying the state of this instance leads to
		    global modification.
		*/
		public static final Attr_lang unspecified =
			new Attr_lang();
		static
		{
			// This must run before from() or any element field can hand out the shared instance.
			// Otherwise an absent lang would not read as unspecified.
			unspecified.makeUnspecified();
		}

		/**
		 * Creates an attribute not yet holding a value; it is used for the shared instance and for
		 * getAttr_lang.
		 */
		Attr_lang() { }

		Attr_lang(String value)
		throws TdomAttributeSyntaxException
		{
			// The value is validated as an NMTOKEN here. A bad value throws instead of producing
			// an attribute.
			super(value);
		}

		/**
		 * Implementation of {@link Visitable}. 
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

		/** always returns 'namespaceName' of this class */
		@Override
		public final NamespaceName getNamespaceName() { return namespaceName; }

		/** Make sure that the attribute is 'required'. */
		@Override
		public void checkRequired()
		throws TdomAttributeMissingException
		{
			// The attribute is neither optional nor defaulted, so an unspecified lang is always
			// rejected here.
			if (!isSpecified())
				throw new TdomAttributeMissingException(null, this);
		}

		/** Create an instance of this attribute class from an existing instance
		    of <code>org.w3c.dom.Element</code>. The actual attribute value - if given
		    in the element - is parsed and checked for syntax violations. If no
		    value is provided in the element, {@link #unspecified} is returned.
		    ATTENTION:
		    Directly modifying the attribute state of 'unspecified' leads to global modifications for all elements.
		*/
		@User
		public static Attr_lang from(org.w3c.dom.Element element)
		throws TdomAttributeSyntaxException
		{
			@Opt String value = find(element, namespaceName);

			// When the attribute is absent, the one shared unspecified instance is returned rather
			// than a new object. Mutating that result changes the lang of every element that holds
			// it.
			return (value != null)
				? new Attr_lang(value)
				: unspecified;
		}

		/** @see #from(org.w3c.dom.Element) */
		@User
		public static Attr_lang from(Attributes attributes)
		throws TdomAttributeSyntaxException
		{
			@Opt String value = find(attributes, namespaceName);

			return (value != null)
				? new Attr_lang(value)
				: unspecified;
		}

		/** Always returns <code>false</code>: this attribute is not optional. */
		@Override
		public final boolean isOptional()
		{
			return false;
		}

		/** Always returns <code>false</code>: this attribute is not fixed! */
		@Override
		public final boolean isFixed()
		{
			return false;
		}

		/** Returns the declared default value of this attribute, or
		    <code>null</code> if no default is declared. */
		@Override
		public final String getDefaultValue()
		{
			return defaultValue;
		}

		public static TypedDTD.AttributeInfo getInterfaceInfo()
		{
			return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
		}

	}	// class Attr_lang

	// content factory class for Element_text
	private static class ContentFactory
		extends TypedElement.MixedContentFactory<Element.UnmixedContent, eu.lorbevio.tools.muli.tdom.Element, Extension, TdomAttributeException>
	{
		ContentFactory()
		{
			super(true);
		}

		// create-methods for the content
		@Override
		public Element.UnmixedContent createContent(String data)
		{
			return new Element.UnmixedContent(data);
		}
		@Override
		public Element.UnmixedContent createContent(int tagIndex, TypedElement element)
		{
			// Only character data is expected as content here; element children never reach this
			// method. With assertions off, it returns null.
			assert false : false;
			return null;
		}

		/**
		 * Neither list is filled anywhere in this class. Any lookup by tag index therefore throws
		 * IndexOutOfBoundsException.
		 */
		private static final ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.tools.muli.tdom.Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.tools.muli.tdom.Element, Extension, TdomAttributeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

		@Override
		public TypedContent.ParsingConstructor<?,
		eu.lorbevio.tools.muli.tdom.Element,
		Extension,
		TdomAttributeException> getParseClosure(int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}
		@Override
		public TypedContent.DecodingConstructor<?,
		Extension,
		TdomAttributeException> getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}
	}

	/** list of attributes */
	private Attr_lang attr_lang = Attr_lang.unspecified;

	/** factory object for the content model of this element */
	private static ContentFactory factory;

	/** content list */
	@User public final CheckedList<Element.UnmixedContent>
	content = new CheckedList<Element.UnmixedContent>();

	/**
	 * This shared zero-length array serves both as "no content" and as the array type for parsed
	 * content.
	 */
	@User public static final Element.UnmixedContent[]
	EMPTY_CONTENT = new Element.UnmixedContent[]{};

	public static final String	TAG_NAME = "text";

	/** namespaceURI of this element (global, constant) */
	final static String	namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";

	/** prefix of this element (constant) */
	final static String	prefix = "";

	/** local name of this element (global, constant) */
	final static String	localName = "text";
	
	/** qualified name of this element (global, constant) */
	public static final NamespaceName
	name = new NamespaceName(namespaceURI, prefix, localName);

	// lazily initialized, see getParseClosure()
	private static TypedContent.ParsingConstructor<? extends Element_text, eu.lorbevio.tools.muli.tdom.Element, Extension, TdomAttributeException>
	parseClosure;

	// lazily initialized, see getDecodeClosure()
	private static TypedContent.DecodingConstructor<? extends Element_text, Extension, TdomAttributeException>
	decodeClosure;

	/** Constructor from content, providing all properties with their initial state.
	    Use the setter {@link #set()} to override the defaults. 
	*/
	@User
	public Element_text(Element.UnmixedContent
	... c)
	throws TdomAttributeMissingException
	, TdomAttributeSyntaxException
	{
		super(name);
		// Copies the array's references into the list, so later writes to the array do not affect
		// the content.
		this.content.addAll(Arrays.asList(c));

		// Lookahead-sensitive optional attributes:
		try {
			// The syntax error is tagged with this element before being rethrown, so the report
			// shows where the bad lang occurred.
			initAttrs();
		} catch (TdomAttributeSyntaxException exception) {
			exception.setContext(this);
			throw exception;
		}
		initAttrsSafe();
		this.set();
		// This runs after initAttrs, initAttrsSafe and set, so any of those hooks may still supply
		// lang. If none does, construction fails because lang is required.
		this.checkRequiredAttrs();
	}
	
	/** Constructor for creating a fully initialized element from an existing instance
	    of <code>org.w3c.dom.Element</code>.
	 */
	private Element_text(org.w3c.dom.Element e, Extension h, TypedNode.ParseListener<Element> listener)
	throws TdomContentException
	, TdomAttributeException
	{
		super(e);
		// Lang is read from the DOM element before the content is parsed, and it is checked only
		// after the content has been parsed.
		this.attr_lang = Attr_lang.from(e);
		// Parse the content - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
		parseMixed(factory(), h, listener, e, this.content);

		// make sure that all required attributes are specified:
		this.checkRequiredAttrs();
	}

	/** Constructor from a content mapping */
	Element_text(ContentMapping e, Extension h, TypedNode.ParseListener<Element> listener)
		throws
		  TdomAttributeMissingException
		, TdomAttributeSyntaxException
		, TdomContentException
		, TdomAttributeException
	{
		this(extractElement(e), h, listener);
	}

	/** Constructor from attribute and content objects.
	*/
	public Element_text(
		TypedAttribute.SafeValues sv,

		Element.UnmixedContent
		... c
	)
		throws TdomAttributeMissingException
	{
		// This path never calls initAttrs(). Only initAttrsSafe() or set() can provide lang before
		// the required check.
		super(name);

		// default attributes:
		this.initAttrsSafe();
		
		this.content.addAll(Arrays.asList(c));

		this.set();
		this.checkRequiredAttrs();
	}

	/** Constructor from a single pcdata string.
	*/
	@User
	public Element_text(String pcdata)
		throws TdomAttributeMissingException,
			TdomAttributeSyntaxException
	{
		this(new Element.UnmixedContent(pcdata)) ;
	}

	@User
	public Element_text(TypedAttribute.SafeValues sv, String pcdata)
		throws TdomAttributeMissingException
	{
		this(sv, new Element.UnmixedContent(pcdata)) ;
	}

	/** Constructor from substantials; does not check required attributes.
	*/
	@SafeVarargs
	private Element_text(TypedAttribute.__PreAtts preAtts,
		TypedSubstantial<Extension> ...content)
		throws TdomContentException
	{
		// Attributes are left at the shared unspecified value. Every caller must itself run the
		// attribute hooks and checkRequiredAttrs.
		super(name);

		// Mixed content - - - - - - - - - - - - - - - - - - - -
		semiparseMixed(factory(), content, this.content);

		// Defaults for optional fixed scalars:
		this.set();

		// do not check required attributes - is done by the calling constructor
	}

	/** Constructor from optional SAX attributes and mixed content.
	*/
	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_text(@Opt Attributes attrs,
		TypedSubstantial<Extension> ...content)
		throws TdomAttributeMissingException
		, TdomAttributeSyntaxException
		, TdomContentException
	{
		// Order matters: SAX attributes are applied first, then initAttrs() may override them,
		// then initAttrsSafe(), and the required check comes last. With null attrs, lang stays
		// unspecified unless a hook sets it.
		this(TypedAttribute.__preAtts, content);

		if (attrs != null) {
			this.initAttrs(attrs);
		}
		// Lookahead-sensitive optional attributes - for override in parser - -
		try {
			this.initAttrs();
		} catch (TdomAttributeSyntaxException e) {
			e.setContext(this);
			throw e;
		}
		initAttrsSafe();

		// make sure that all required attributes are specified:
		this.checkRequiredAttrs();
	}

	/** Constructor from mixed content.
	*/
	@SafeVarargs
	@User
	public Element_text(TypedSubstantial<Extension> ...content)
		throws TdomAttributeMissingException
		, TdomAttributeSyntaxException
		, TdomContentException
	{
		// delegate:
		this(TypedAttribute.__preAtts, content);
		// make sure that all required attributes are specified:
		this.checkRequiredAttrs();
	}

	/** Constructor from nothing */
	@User
	public Element_text() throws TdomAttributeMissingException, TdomAttributeSyntaxException {
		// Starts with no content. Lang is still required, so it must come from an overridden hook.
		this(EMPTY_CONTENT);
	}


	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Setters
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/** default setter, does nothing here; may be overridden to initialize
	    content with default data */
	@User
	public void set()
	{
	}


	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Coding
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/** Encode to the encoding output stream */
	@Override
	public final void encode(EncodingOutputStream out, Extension h)
	throws IOException
	{
		// Attributes
		(new TypedElement.AttributeEncoder(out)).encode(attr_lang, h);
		encodeMixed(out, h, this.content.size(), this.content.iterator());
	}

	/** Static decoding constructor, called from the decoding closure. */
	static Element_text decode(
		DecodingInputStream in,
		Extension h
	)
	throws IOException
	, TdomContentException
	, TdomAttributeException
	{
		final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
		return new Element_text(decodeMixed(factory(), in, h,
			Element.UnmixedContent.class, -1)
		) {
			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				this.initAttrs(attrs);
			}
		};
	}


	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Getters
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	/** Adds the content of this element to the given list. */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack)
	{
		// Content items are pushed in document order, one entry per item.
		for (Element.UnmixedContent c : content) stack.add(c.getContent());
	}

	/** get the integer index of the tag name */
	@Override
	public final int getTagIndex() { return TAG_INDEX; }

	/** get the attribute value of 'lang' */
	@User
	public final Attr_lang getAttr_lang()
	{
		// The shared unspecified instance is swapped for a private one before it is handed out.
		// Callers may then mutate the result without touching every other element that still
		// points at the shared object.
		if (attr_lang == Attr_lang.unspecified) attr_lang = new Attr_lang();
		return attr_lang;
	}

	/** get the attribute value of 'lang' */
	@User
	public final Attr_lang readAttr_lang()
	{
		// Unlike getAttr_lang, this may return the shared unspecified instance, so the result must
		// be treated as read-only.
		return attr_lang;
	}

	/** returns an <code>array</code> of all attributes of this element,
	    including absent attributes. */
	@Override
	protected TypedAttribute[] __getAllAttrs()
	{
		// Contains every declared attribute, including unspecified ones. Currently that is only
		// lang.
		return new TypedAttribute[]{
			attr_lang,
		};
	}

	/** short-cut */
	@Override
	public String getPCData() { return getPCData(this); }

	/** Return the mixed-content factory of this element, and create it if
	necessary. */
	private static ContentFactory factory()
	{
		// The factory is created on first use and then reused by all parsing and decoding.
		if (factory == null) factory = new ContentFactory();
		return factory;
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Content model
	//   - - - - - - - - - - - - - - - - - - - - - - - - - -
	//   Substantial and PCDATA methods
	//   - - - - - - - - - - - - - - - - - - - - - - - - - -
	//   Setter for multiple substantials:
	//     - - - - - - - - - - - - - - - - - - - - - - - - - -
	@User
	public void setContent(Element.UnmixedContent
		... x)
	{
		// The old content is cleared first, so the result holds exactly the given items in order.
		this.content.clear();
		this.content.addAll(Arrays.asList(x));
	}

	/** Return the mutable list of multi-mixed substantial elements */
	@Override
	@User
	public List<Element.UnmixedContent>
	getContent()
	{
		// This is the live list, and edits to it change the element's content directly.
		return this.content;
	}


	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     static parsing interface:   Method as entry point for the static parsing process.
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/** Static constructor from a <code>org.w3c.dom.Element</code> */
	/*package*/ static Element_text parse(
		org.w3c.dom.Element element,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomContentException
	, TdomAttributeException
	{
		return new Element_text(element, h, listener);
	}

	/** Static constructor from a <code>ContentMapping</code> */
	/*package*/ static Element_text parse(
		ContentMapping e,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomContentException
	, TdomAttributeException
	{
		return new Element_text(e, h, listener);
	}

	/** Get the static parsing closure method - lazy initialized */
	/*package*/ static TypedContent.ParsingConstructor<
	? extends Element_text,
	eu.lorbevio.tools.muli.tdom.Element,
	Extension,
	TdomAttributeException
	>
	getParseClosure()
	{
		// The closure is created on first request and then reused. It routes both the
		// content-mapping and SAX paths to the static parse methods.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<
			Element_text,
			eu.lorbevio.tools.muli.tdom.Element,
			Extension,
			TdomAttributeException
			>()
			{
				@Override
				public Element_text newInstance(ContentMapping text,
					Extension h,
					TypedNode.ParseListener<Element> listener)
				throws TdomContentException
				, TdomAttributeException
				{
					return Element_text.parse(text, h, listener);
				}

				@Override
				public Element_text newInstance(SAXEventStream in,
					Extension h,
					TypedNode.ParseListener<Element> listener)
				throws TdomContentException
				, TdomXmlException
				, TdomAttributeException
				{
					return Element_text.parse(in, h, listener);
				}
			};
		return parseClosure;
	}

	/** Get the static decoding closure method - lazy initialized */
	/*package*/ static TypedContent.DecodingConstructor<
	? extends Element_text,
	Extension,
	TdomAttributeException
	>
	getDecodeClosure()
	{
		// Created on first request and reused; decoding goes through decode(in, h).
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<
			Element_text,
			Extension,
			TdomAttributeException
			>()
			{
				@Override
				public Element_text newInstance(
					DecodingInputStream in, Extension h
				)
				throws IOException
				, TdomContentException
				, TdomAttributeException
				{
					return Element_text.decode(in, h);
				}
			};
		return decodeClosure;
	}


	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Parsing
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/** Initialize the attributes from the given SAX attributes. */
	@Override
	protected void initAttrs(Attributes attributes)
	throws TdomAttributeSyntaxException
	{
		// Replaces lang outright. If the SAX attributes lack it, lang becomes the shared
		// unspecified instance again.
		attr_lang = Attr_lang.from(attributes);
	}

	/** Parser for a sequence of zero or more elements of this type. */
	/*package*/ static Element_text[] parseStar(
		SAXEventStream in,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomContentException
	, TdomXmlException
	, TdomAttributeException
	{
		ArrayList<Element_text> buffer = new ArrayList<Element_text>();

		// Stops at the first event that is not a start tag of this element. An empty result is
		// valid.
		while (lookahead(in, h, false)) {
			buffer.add(parse(in, h, listener));
		}

		return (Element_text[]) buffer.toArray(new Element_text[buffer.size()]);
	}

	/** Parser for a sequence of one or more elements of this type. */
	/*package*/ static Element_text[] parsePlus(
		SAXEventStream in,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomContentException
	, TdomXmlException
	, TdomAttributeException
	{
		ArrayList<Element_text> buffer = new ArrayList<Element_text>();

		// The first element is parsed unconditionally, so input that does not start with this
		// element fails in parse rather than yielding an empty array.
		do {
			buffer.add(parse(in, h, listener));
		} while (lookahead(in, h, false)) ;

		return (Element_text[]) buffer.toArray(new Element_text[buffer.size()]);
	}

	/** Parser for an optional element of this type; returns <code>null</code> if absent. */
	/*package*/ static Element_text parseOptional(
		SAXEventStream in,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomXmlException
	, TdomContentException
	, TdomAttributeException
	{
		if (lookahead(in, h, false))
			return parse(in, h, listener);
		return null;
	}

	/** Test whether the next event in the SAX stream starts an element of this type */
	/*package*/ static boolean lookahead(SAXEventStream in, Extension h, boolean ethereals)
	{
		// Only a start-element event with this exact namespace and local name matches.
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/** Parsing method used by the factory method */
	public static Element_text parse(
		SAXEventStream in,
		Extension h,
		TypedNode.ParseListener<Element> listener
	)
	throws TdomContentException
	, TdomXmlException
	, TdomAttributeException
	{
		// registers the current location in the event stream as the "begin" location at which this
		// object has been decoded
		final Location begin = in.getLocation();

		// start element match, consumes the start-element event from the SAX stream:
		final Attributes attrs = matchStartElement(in, name) ;

		// ethereals preceding the content
		final List ethereals = extractEthereals(in);

		// The empty array serves as the type template for the result; when there is no content,
		// the result has zero length.
		final Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(factory(), in, h, listener, Element_text.EMPTY_CONTENT) ;

		// registers the current location in the event stream as the "end" location at which the object has
		// been decoded
		final Location end = in.getLocation();

		// end element match - consumes the end-element event from the SAX stream
		matchEndElement(in, name) ;

		// init with content only
		Element_text object = new Element_text(content) {

			// init attributes with information from the attributes of the SAX stream

			@Override
			protected void initAttrs() throws TdomAttributeSyntaxException {
				// The start-tag attributes and the begin/end locations are applied through this
				// override. The Element_text(content) constructor calls initAttrs() before its own
				// checkRequiredAttrs(), so lang is set in time for that check.
				this.initAttrs(begin, end, attrs);
			}

		};

		// Re-raises a missing lang with the start-tag location attached, so the error points at
		// the element in the source.
		try {
			object.checkRequiredAttrs() ;
		} catch (TdomAttributeMissingException e) {
			e.setContextAndLocation(object, begin) ;
			throw e ;
		}

		// leading ethereals
		if (!ethereals.isEmpty()) object.getPrecedingEthereals().addAll(ethereals);
		// trailing ethereals
		List trailingEthereals = extractEthereals(in);
		// Ethereals that follow the end tag are kept on this element so a later re-serialization
		// can restore them.
		if (!trailingEthereals.isEmpty()) {
			object.getEtherealContainer()
			.getTrailingEthereals()
			.addAll(trailingEthereals);
		}

		// listener
		if (listener != null) listener.element(object);

		return object;
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Semiparsing
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/** Semiparser for a sequence of zero or more elements of this type.
	*/
	static Element_text[] semiparseStar(LookaheadIterator<? extends Element> in)
	throws TdomContentException
	{
		ArrayList<Element_text> buffer = new ArrayList<Element_text>();

		while (lookahead(in, false)) {
			buffer.add(semiparse(in));
		}

		return (Element_text[]) buffer.toArray(new Element_text[buffer.size()]);
	}

	/** Semiparser for a sequence of one or more elements of this type.
	*/
	static Element_text[] semiparsePlus(LookaheadIterator<? extends Element> in)
	throws TdomContentException
	{
		ArrayList<Element_text> buffer = new ArrayList<Element_text>();

		do {
			// The first element is taken unconditionally. A mismatch throws from semiparse, which
			// enforces "one or more".
			buffer.add(semiparse(in));
		} while (lookahead(in, false)) ;

		return (Element_text[]) buffer.toArray(new Element_text[buffer.size()]);
	}

	/** Semiparser for an optional element of this type; returns <code>null</code> if absent.
	*/
	@Opt static Element_text semiparseOptional(LookaheadIterator<? extends Element> in)
	throws TdomContentException
	{
		if (lookahead(in, false))
			return semiparse(in);
		return null;
	}

	/** Test whether the following element is matched */
	static boolean lookahead(LookaheadIterator<? extends Element> in, boolean ethereals)
	{
		// With no next element, the result is false rather than an exception. Matching is by tag
		// index, not by name.
		if (!in.hasNext()) return false;
		Element next = in.lookahead(0);
		if (next.getTagIndex() == Element_text.TAG_INDEX) {
			return true;
		}
		return false;
	}

	/** Semiparser for a single element of this type.
	*/
	static Element_text semiparse(LookaheadIterator<? extends Element> in)
	throws TdomContentException
	{
		// An empty input raises a content-end error. A non-matching next element raises a content
		// error naming that element and is left unconsumed.
		if (!in.hasNext()) throw new TdomContentEndException(null);

		Element next = in.lookahead(0);

		if (next.getTagIndex() == Element_text.TAG_INDEX) {
			// The cast relies on tag index 2 belonging to Element_text alone.
			Element_text e = (Element_text) in.next();
			return e;
		}
		throw new TdomContentException(null, next.getName());
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	//     Misc
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	@Override
	public void host(Visitor v)
	{
		v.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	// methods for parsing-specific initialisation - - - - - - - - - - - - - - - - - - - - - - - -
	/** Hook for initializing attributes, called from the constructors.
	    Does nothing by default; overridden by the SAX parser.
	 */
	protected void initAttrs()
	throws TdomAttributeSyntaxException
	{
	}

	/** Initialize attributes with safe values; does nothing here.
	*/
	protected void initAttrsSafe()
	{
	}

	/** Make sure that all 'required' attributes are 'specified'. */
	public final Element_text checkRequiredAttrs()
	throws TdomAttributeMissingException
	{
		try {
			// list of attributes
			attr_lang.checkRequired();

		}
		catch (TdomAttributeMissingException e) {
			// Attaches this element as context, so a missing lang is reported against the element
			// rather than only the attribute.
			e.setContext(this);
			throw e;
		}
		return this;
	}


	@User
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// The element info lists lang as its only attribute.
		return new TypedDTD.ElementInfo(name, Element_text.class,
		Attr_lang.getInterfaceInfo()
		) ;
	}

}	// Element_text
