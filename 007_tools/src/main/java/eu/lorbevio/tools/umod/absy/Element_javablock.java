package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Implementation of the {@code <javablock>} element type, holding
 * mixed (character data) content.
 *
 */
@User
public class Element_javablock extends Element implements TypedElement.PCDataContainer,
 Visitable<Visitor>, Matchable<BaseMatcher>
{

	/**
	 * The unique tag index of this element type.
	 *
	 */
	public static final int TAG_INDEX = 39;

	// #### type attributes

	/**
	 * The XML element type name of {@code javablock}.
	 */
	public static final String	TAG_NAME		= "javablock";

	/**
	 * The absent namespace URI: an empty string.
	 */
	static final String		namespaceURI	= "";

	/**
	 * The absent prefix: an empty string.
	 */
	static final String		prefix			= "";

	/**
	 * The absent local name: an empty string.
	 */
	static final String		localName		= "";

	/**
	 * The typed qualified name of the XML element type.
	 */
	public static final NamespaceName	name			= new NamespaceName(TAG_NAME);


	// #### MIXED METHODS

	private static ContentFactory factory;
	private static class 
	ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomContentException>
	{
		ContentFactory()
		{
			// Character data is wrapped in an UnmixedContent entry, one per run of text given by
			// the caller.
			super(false);
		}
		
		// #### the factory methods for the dispatching code
		
		@Override
		public Element.UnmixedContent
		createContent(String pcdata)
		{
			return new Element.UnmixedContent(pcdata);
		}
		
		@Override
		public Element.UnmixedContent
		createContent(int tagIndex, TypedElement element)
		{
			// javablock holds only character data, so this element-content path is not expected to
			// be reached. With assertions disabled it returns null.
			assert false : false;
			return null;
		}
		
		// #### the closures for the dispatching code
		
		private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures =
			new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures =
			new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();
		
		@Override
		public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>
		getParseClosure(int tagIndex)
		{
			return parseClosures.get(tagIndex);
		}

		
		@Override
		public TypedContent.DecodingConstructor<?, Extension, TdomContentException>
		getDecodeClosure(int tagIndex)
		{
			return decodeClosures.get(tagIndex);
		}

	} // ContentFactory

	
	/**
	 * entry list for mixed content
	 */
	@User
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

	/**
	 * Empty constant for internal use.
	 */
	@User
	public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

	// #### Constructors

	/**
	 * Content constructor. Creates an instance holding the given
	 * mixed content entries.
	 */
	public
	Element_javablock(Element.UnmixedContent... initialContent)
	{
		super(name);
		// Calling with no arguments adds nothing, leaving content empty.
		content.addAll(Arrays.asList(initialContent));
		// This runs after content is filled. In parse(SAXEventStream, ...) the anonymous override
		// uses this call to apply the start-tag attributes.
		initAttrs();
		set();
	}


	/**
	 * DOM parsing constructor.
	 * This constructor should only be called for validated nodes and internally
	 * by the parsing methods.
	 *
	 * @param element
	 *                   DOM Element to parse.
	 * @param extension
	 *                   instance of Extension Point
	 * @param listener
	 *                   enable listening about typed node start and end
	 */
	private
	Element_javablock(org.w3c.dom.Element element, Extension extension,
	                  TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		super(element);
		// Fills content from the DOM element's children through the shared factory.
		parseMixed(factory(), extension, listener, element, content);
	}


	/**
	 * Wrapper Parsing Constructor. Delegates to
	 * {@link #Element_javablock(org.w3c.dom.Element, Extension, TypedNode.ParseListener)
	 * the core parsing constructor}.
	 *
	 * @param mapping
	 *                   the reference to the MIXED content URI
	 * @param extension
	 *                   instance of Extension Point
	 * @param listener
	 *                   enable listening about typed node start and end
	 */
	Element_javablock(ContentMapping mapping, Extension extension,
	                  TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		this(extractElement(mapping), extension, listener);
	}


	/**
	 * Constructor for a single character data entry.
	 *
	 */
	@User
	public
	Element_javablock(String text)
	{
		// Builds content with exactly one entry holding the given text.
		this(new Element.UnmixedContent(text));
	}

	// #### Semiparsing Constructors

	/**
	 * Semi-parsing Constructor: This particular implementation simply
	 * verifies the input, and it is guaranteed to succeed for valid input.
	 * It is intended to be used along with
	 * {@link eu.lorbevio.tools.tdom.runtime.SubstantialConverter}
	 * to create typed nodes from generic ones.
	 *
	 * @param substantials
	 *                   list of unparsed but validatad XML nodes; don't try
	 *                   to inspect them: they are not in accessible format.
	 */
	@SafeVarargs
	public
	Element_javablock(TypedSubstantial<Extension>... substantials)
	 throws TDOMException
	{
		// The cast picks the (Attributes, TypedSubstantial...) overload. A null Attributes means
		// no attributes are applied.
		this((Attributes) null, substantials);
	}


	/**
	 * Semi-parsing Constructor, again intended to be used without
	 * javadoc (as mentioned above). See also the other semi-parsing
	 * constructor.
	 *
	 * @param attributes
	 *                   attributes to be set; <em>null is valid and simply means
	 *                   "no attributes</em>"
	 * @param substantials
	 *                   for parsing
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_javablock(@Opt Attributes attributes, TypedSubstantial<Extension>... substantials)
	 throws TDOMException
	{
		super(name);
		if (null != attributes) {
			initAttrs(attributes);
		}

		// Runs after any explicit attributes and before the content is semiparsed.
		initAttrs(); // necessary in semi-parsing constructor

		// parse content
		semiparseMixed(factory(), substantials, content);
		set();
	}


	/**
	 * Default Constructor. Creates an instance with empty content.
	 *
	 */
	@User
	public
	Element_javablock()
	{
		// A zero-length array has no elements to change, so one shared instance serves every
		// caller.
		this(Element_javablock.EMPTY_CONTENT);
	}


	/**
	 * Callback hook; empty by default.
	 */
	public
	void
	set()
	{}

	// #### Codable

	/**
	 * Encoding operation for Element_javablock.
	 */
	@Override
	public final void
	encode(EncodingOutputStream out, Extension extension)
	 throws IOException
	{
		// decode must read back exactly what this writes. The entry count is passed alongside the
		// iterator.
		encodeMixed(out, extension, content.size(), content.iterator());
	}

	// #### Decoding (instantiate actual class)

	static Element_javablock
	decode(DecodingInputStream in, Extension extension)
	 throws IOException, TdomContentException
	{
		// The cast requires decodeMixed to return an array whose runtime type is UnmixedContent[];
		// otherwise it throws ClassCastException.
		return new Element_javablock((Element.UnmixedContent[]) decodeMixed(factory(), in, extension,
				Element.UnmixedContent.class, -1));
	}


	@Override
	public void
	__dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
	{
		// Entries are appended in content order.
		for (Element.UnmixedContent m : content)
		{
			buffer.add(m.getContent());
		}
	}


	// #### TypedNode<Extension>

	/**
	 * {@inheritDoc}
	 *
	 * Simply returns {@link #TAG_INDEX}.
	 */
	@Override
	public final int
	getTagIndex()
	{
		return TAG_INDEX;
	}

	// ## for mixed content, add a method "getPCData"
	@Override
	public String
	getPCData()
	{
		// Delegates to the inherited static helper, passing this element.
		return getPCData(this);
	}


	/*
	 * CREATORS
	 */

	private static ContentFactory
	factory()
	{
		// Created lazily and not synchronized. Concurrent first calls may each create a factory,
		// and only the last one assigned is kept.
		if (factory == null)
		{
			factory = new ContentFactory();
		}
		return factory;
	}

	/**
	 * Mixed element content replacing method.
	 *
	 * @param content
	 *                   entry list for MIXED
	 */
	@User
	public void
	setContent(Element.UnmixedContent... content)
	{
		// The list is cleared before the new array is read. If content is null, Arrays.asList
		// throws, and the element is left with empty content.
		this.content.clear();
		this.content.addAll(Arrays.asList(content));
	}


	/**
	 * Finder interface method: Return the entry list containing all
	 * mixed content entries.
	 *
	 * @return the modifiable inner list
	 */
	@Override
	@User
	public List<Element.UnmixedContent>
	getContent()
	{
		// Returns the live list. Changes made through it change this element directly.
		return this.content;
	}


	static Element_javablock
	parse(org.w3c.dom.Element element, Extension extension,
	      TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		// Builds the element from a DOM node, parsing its character data into content.
		return new Element_javablock(element, extension, listener);
	}


	static Element_javablock
	parse(ContentMapping mapping, Extension extension,
	      TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		return new Element_javablock(mapping, extension, listener);
	}


	private static TypedContent.ParsingConstructor<? extends Element_javablock, Element, Extension, TDOMException>	parseClosure	= null;


	static TypedContent.ParsingConstructor<? extends Element_javablock, Element, Extension, TDOMException>
	getParseClosure()
	{
		if (parseClosure == null) {
			parseClosure = new TypedContent.ParsingConstructor<Element_javablock, Element, Extension, TDOMException>() {

				/**
				 * @see TypedContent.ParsingConstructor#newInstance(ContentMapping, Object, TypedNode.ParseListener)
				 */
				@Override
				public Element_javablock
				newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
				 throws TDOMException
				{
					return parse(mapping, extension, listener);
				}


				/**
				 * @see TypedContent.ParsingConstructor#newInstance(SAXEventStream, Object, TypedNode.ParseListener)
				 */
				@Override
				public Element_javablock
				newInstance(SAXEventStream event, Extension extension, TypedNode.ParseListener<Element> listener)
				 throws TDOMException
				{
					return parse(event, extension, listener);
				}
			};
		}
		return parseClosure;
	}


	// decoding one and many

	private static TypedContent.DecodingConstructor<? extends Element_javablock, Extension, TdomContentException>	decodeClosure	= null;


	static TypedContent.DecodingConstructor<? extends Element_javablock, Extension, TdomContentException>
	getDecodeClosure()
	{
		if (decodeClosure == null) {
			decodeClosure = new TypedContent.DecodingConstructor<Element_javablock, Extension, TdomContentException>() {

				/**
				 * @see TypedContent.DecodingConstructor#newInstance(DecodingInputStream, Object)
				 */
				@Override
				public Element_javablock
				newInstance(DecodingInputStream in, Extension extension)
				 throws IOException, TdomContentException
				{
					return Element_javablock.decode(in, extension);
				}
			};
		}
		return decodeClosure;
	}


	@Override
	protected
	void
	initAttrs(Attributes attrs)
	{}


	/*
	 * PARSING Parsing Star, Plus and Optional
	 */

	static Element_javablock[]
	parseStar(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		ArrayList<Element_javablock> items = new ArrayList<Element_javablock>();
		while (lookahead(in, extension, false)) {
			items.add(parse(in, extension, listener));
		}
		return items.toArray(new Element_javablock[items.size()]);
	}


	static Element_javablock[]
	parsePlus(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		ArrayList<Element_javablock> items = new ArrayList<Element_javablock>();
		do {
			items.add(parse(in, extension, listener));
		} while (lookahead(in, extension, false));
		return items.toArray(new Element_javablock[items.size()]);
	}


	static Element_javablock
	parseOptional(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		if (lookahead(in, extension, false)) {
			return parse(in, extension, listener);
		}
		else {
			return null;
		}
	}


	static boolean
	lookahead(SAXEventStream in, Extension extension, boolean strict)
	{
		if (in.lookaheadStartElement(name)) {
			return true;
		}
		else if (strict) {
			return false;
		}
		else {
			return false;
		}
	}

	/**
	 * Creates the element from a SAX-like event stream.
	 *
	 * @param in
	 *                   the event stream positioned at the start tag
	 * @return a new instance
	 */
	public static Element_javablock
	parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException
	{
		// The order matters: start location, start tag, mixed content, end location, end tag. The
		// end location is taken after the content, just before the closing tag.
		Location start = in.getLocation();
		final Attributes attrs = matchStartElement(in, name);
		// parse content (mixed)
		Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(factory(), in, extension, listener,
				EMPTY_CONTENT);
		// verify closing tag
		Location end = in.getLocation();
		matchEndElement(in, name);
		// create complete instance
		Element_javablock instance = new Element_javablock(content) {

			// This override makes the constructor's initAttrs() call apply the attributes captured
			// from the start tag.
			@Override
			protected void initAttrs()
			{
				initAttrs(attrs);
			}

		};
		// decorate former generated instance with location information and
		// callback
		instance.setLocation(start, end);
		// The listener is optional. It is notified only after the location has been set.
		if (listener != null) {
			listener.element(instance);
		}
		return instance;
	}


	/*
	 * SEMIPARSING Star, Plus and Optional
	 */

	static Element_javablock[]
	semiparseStar(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		ArrayList<Element_javablock> items = new ArrayList<Element_javablock>();
		while (lookahead(in, false)) {
			items.add(semiparse(in));
		}
		return (Element_javablock[]) items.toArray(new Element_javablock[items.size()]);
	}


	static Element_javablock[]
	semiparsePlus(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		ArrayList<Element_javablock> items = new ArrayList<Element_javablock>();
		do {
			items.add(semiparse(in));
		} while (lookahead(in, false));
		return items.toArray(new Element_javablock[items.size()]);
	}


	@Opt
	static Element_javablock
	semiparseOptional(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		if (lookahead(in, false)) {
			return semiparse(in);
		}
		else {
			return null;
		}
	}


	static boolean
	lookahead(LookaheadIterator<? extends Element> in, boolean strict)
	{
		// lookahead(0) only peeks, so the iterator does not advance here.
		if (in.hasNext()) {
			Element element = in.lookahead(0);
			return element.getTagIndex() == TAG_INDEX;
		}
		else if (strict) {
			// The strict flag makes no difference: both non-matching branches return false.
			return false;
		}
		else {
			return false;
		}
	}


	/**
	 * Creating an instance of this type from generic elements by consuming
	 * exactly one of the elements.
	 *
	 * @param in
	 *                   A LookaheadIterator over {@link Element} instances.
	 * @return A new instance of this type, it is owned by the caller.
	 * @throws TDOMException
	 *                    If the caller passes a generic element that doesn't
	 *                    match the required structure.
	 */
	static Element_javablock
	semiparse(LookaheadIterator<? extends Element> in)
	 throws TDOMException
	{
		// Running out of input is an error here, unlike in lookahead, which just returns false.
		if (!in.hasNext()) {
			throw new TDOMException("expected <" + name + ">, found end");
		}
		Element element = in.lookahead(0);
		if (element.getTagIndex() == TAG_INDEX) {
			// The element is consumed only after its tag index matches. The cast relies on that
			// index belonging to this class.
			return (Element_javablock) in.next();
		}
		throw new TDOMException("expected <" + name + ">, found <" + element.getName() + ">");
	}

	// #### VISITOR interface

	@Override
	public void
	host(Visitor visitor)
	{
		visitor.visit(this);
	}

	// #### MATCHER interface

	@Override
	public void
	identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}

	// #### CheckedNode


	/**
	 * Empty implementation (there are no consistency requirements on Element_javablock).
	 *
	 */
	public final Element_javablock
	checkRequiredAttrs()
	{
		return this;
	}

	// #### validator access

	@User
	public static TypedDTD.ElementInfo
	getInterfaceInfo ()
	{
		return new TypedDTD.ElementInfo(name, Element_javablock.class);
	}
}
