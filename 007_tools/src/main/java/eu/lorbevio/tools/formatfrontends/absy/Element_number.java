/*
 * Models a `number` element whose content is only character data, kept as a list of UnmixedContent
 * entries in the `content` field, the single piece of instance state. Instances come from direct
 * construction with text or entries, from DOM or SAX-event parsing, from semiparsing a sequence of
 * already typed elements, or from binary decoding. Each of these routes runs through one lazily
 * created ContentFactory shared by the whole class. The static parse and semiparse families pair a
 * non-failing lookahead test with a single-element parser to build star, plus and optional
 * repetitions. Cached closure objects let generic tree code call parse and decode without naming
 * this class.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * 
 * <p>
 * The element type <code>number</code>, containing character data only.
 * 
 * 
 * 
 */
@User
public class Element_number extends Element implements
		TypedElement.PCDataContainer,
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Compared against getTagIndex() of upcoming elements in the semiparsing lookahead, so a
	 * sibling with another index (Element_nullException uses 49) is never taken for a number.
	 */
	public static final int TAG_INDEX = 47;

	

	/** Factory for the mixed content */
	
	private static class ContentFactory
            extends TypedElement.MixedContentFactory<Element.UnmixedContent,
                    Element, Extension, RuntimeException>
	{
		
		
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures =
				new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();
		private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures =
		        new ArrayList<TypedContent.DecodingConstructor<?, Extension,RuntimeException>>();



        
		/** Constructor */
		ContentFactory()
		{
			super(false);
		}

		// parsing
		@Override
		public Element.UnmixedContent
		createContent(String pcdata)
		{
			// Each run of character data handed over by the mixed-content parser becomes one
			// UnmixedContent entry in the resulting content.
			return new Element.UnmixedContent(pcdata);
		}
		@Override
		public Element.UnmixedContent
		createContent(int tag,
					  TypedElement parsedElement)
		{
			// With assertions disabled this path returns null instead of failing.
			assert false : false; // only character data is expected here
			return null;
		}


        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension,
                RuntimeException> getParseClosure(int tagIndex)
        {
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension,
                RuntimeException> getDecodeClosure(int tagIndex)
        {
            return decodeClosures.get(tagIndex);
        }

	}
	
	/** 
	 * The mixed element sequence, theoretically everything on the right hand of
	 * the element-type declaration, e.g. <code>&lt;!ELEMENT element (CHOICE1|CHOICE2)*&gt;</code>.
	 * 
	 */
	@User
	public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();


	// INSTANCE SECTION

    // Utility constants

    @User
    public final static Element.UnmixedContent[] EMPTY_CONTENT =
        new Element.UnmixedContent[] {  };

	/**
	 * Created on first use by factory() and then reused by every instance and every parsing,
	 * semiparsing and decoding path.
	 */
	static private ContentFactory factory;
	public static final String TAG_NAME = "number";
	

	static final String namespaceURI = "";
	
	static final String prefix = "";
	
	static final String localName = "";
	
	
	/**
	 * Serves as the tag name checked by the SAX lookahead, consumed by matchStartElement and
	 * matchEndElement, and reported by getInterfaceInfo.
	 */
	public static final NamespaceName name
		= new NamespaceName(TAG_NAME);

	// Constructors
	
	/**
	 * Public direct instantiation for creating new syntax trees in safe way.
	 * 
	 * <p>
	 * All parts related to the concrete syntactic representation of the
	 * result tree (like the exact spelling of attributes) are set to defaults.
	 */
    public Element_number(Element.UnmixedContent... content)
    {
		// The base is built first so the content list exists before it is filled, and set() runs
		// last so an override sees the finished content.
		super(name);
        // The varargs array is wrapped by Arrays.asList, so a null array here throws
        // NullPointerException, while a zero-length array leaves the content empty.
        this.content.addAll(Arrays.asList(content));
		
		set();
	}



	/** 
	 * Constructor from a DOM element. NOT PUBLIC.
	 * Use static parse methods
	 * for catching external XML representation.
	 */
	private Element_number(org.w3c.dom.Element originalElement,
						   Extension extension,
						   TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException
	{
		// parseMixed reads the DOM element's children through the shared factory and appends the
		// resulting entries to `content`.
		super(originalElement);

		// process the content
		parseMixed(factory(),
					 extension,
					 messageHandler,
					 originalElement,
					 content);
		
	}

	/**
	 * DOM constructor.
	 * 
	 * @throws TdomContentException 
	 */
	Element_number(ContentMapping content,
						 Extension extension,
						 TypedNode.ParseListener<Element> messageHandler) throws TdomContentException
	{
		// extractElement pulls the DOM element out of the mapping so that the private DOM
		// constructor above does all the work.
		this(extractElement(content), extension, messageHandler);
		
	}
	
	
	/**
	 * Quasi-canonical PCDATA constructor
	 */
    @User
    public Element_number(String pcData)
    {
		// The text becomes exactly one entry, so new Element_number("42") has content of size 1
		// whose text is "42".
		this (new Element.UnmixedContent(pcData));
	}


	/**
	 *  General substance collection constructor. Attributes are never given, because
	 * 	there always are default values.
	 *
	 * @throws TdomContentException
	 */
    @SafeVarargs
    public Element_number(TypedSubstantial<Extension>... substants) throws TdomContentException
    {
		// Passing null is acceptable because the semiparsing constructor does not read its attrs
		// parameter.
		this(null, substants);
	}
	

	/**
	 * General semiparsing constructor. The attributes may be null.
	 * @throws TdomContentException
	 */
	@SemiparsingConstructor
    @SafeVarargs
    public Element_number(@Opt org.xml.sax.Attributes attrs,
                           TypedSubstantial<Extension>... substants) throws TdomContentException
    {
		// semiparseMixed turns the given substants into entries in `content` through the shared
		// factory.
		super(name);

		// process the content
		semiparseMixed(factory(), substants, content);
		
		// process features which may be overridden in subclasses
		set();
		
	}
	
	
	/**
	 * A default constructor that generates an empty element.
	 *
	 */
	@User
	public Element_number() throws TdomAttributeMissingException {
        // EMPTY_CONTENT has length zero, so the element starts with an empty content list.
        this(EMPTY_CONTENT);
    }
	
	
	/**
	 * Further initialization. Do anything you need.
	 * This sets the defaults, potentially extended by subclasses.
	 * It will be invoked by every constructor.
	 */
    public void set() { }
	
	
    

    /** Serialize this instance. */
    @Override
    public final void encode(EncodingOutputStream out,
							 Extension extension)
	throws IOException
    {
		// The entry count is written together with an iterator over the entries in list order, and
		// decode reads them back with decodeMixed.
		encodeMixed(out, extension, content.size(), content.iterator());
	}
	
	
	/** Deserialize this instance. */
	static Element_number
	decode(DecodingInputStream in,
		   Extension extension)
	throws TdomContentException, IOException
	{
		// decodeMixed builds an array of the given component class, which makes this cast to
		// UnmixedContent[] hold.
		Element.UnmixedContent[] content =
			 (Element.UnmixedContent[]) decodeMixed(factory(), in, extension,
						   Element.UnmixedContent.class,
						   -1);
			
		// The public varargs constructor is used, so a decoded element also runs set().
		return new Element_number(content);
	}
	
	
	@Override
	public
	void
	__dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
	{
		// Appends each entry's getContent() result to the buffer in list order; an empty element
		// adds nothing.
		for (Element.UnmixedContent item : content)
			buffer.add(item.getContent());
	}
	

	// Public section
	//
	
	@Override
	public final
	int getTagIndex() { return TAG_INDEX; }


	@Override
    public String getPCData()
    {
		// Delegates to the static getPCData helper from the base types, passing this element.
		return getPCData(this);
	}

	// INTERNAL FLAVOUR
	
	private static ContentFactory factory()
	{
		// Lazy creation means the factory is built only when a number element is first parsed,
		// semiparsed or decoded.
		if (factory == null)
			factory = new ContentFactory();
		return factory;
	}
	
	// CONTENT ACCESS
	
    @User
    public void setContent(Element.UnmixedContent... content)
    {
		// The final list is cleared and refilled instead of replaced, so a list obtained earlier
		// from getContent() sees the new entries.
		this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
	
    @Override
    @User
    public List<Element.UnmixedContent> getContent()
    {
		// Returns the live CheckedList, not a copy, so changes made through it change this
		// element.
		return content;
	}
	
	// Parsing section
    

	/**
	 * Parse an element instance from a DOM source.
	 * 
	 * @throws TdomContentException 
	 */
	static Element_number
	parse(org.w3c.dom.Element element,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler
		  ) throws TdomContentException {
		
		// Package-level entry used by DOM parsing; it only forwards to the private constructor.
		return new Element_number(element, extension, messageHandler);
	}
	
	/**
	 * DOM-style function adapting the standard constructor.
	 * 
	 * @throws TdomContentException
	 */
	static Element_number
	parse(ContentMapping content,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler
		  ) throws TdomContentException
	{
		
		// Forwards to the ContentMapping constructor, which extracts the DOM element and parses
		// its children.
		return new Element_number(content, extension, messageHandler);
	}
	

	


	
	
	 // CONVERSION
	 
	 private static 
	 TypedContent.ParsingConstructor<? extends Element_number, Element, Extension, RuntimeException>
	 parseClosure;

	 static TypedContent.ParsingConstructor<? extends Element_number, Element, Extension, RuntimeException>
	 getParseClosure()
	 {
		// Built on the first call and then cached in the static field, so later callers get the
		// same object.
		if (parseClosure == null)
		{
			parseClosure =
			new TypedContent.ParsingConstructor<Element_number, Element, Extension, RuntimeException>()
			{
				@Override
    			public Element_number
    			newInstance(ContentMapping content,
    						Extension extension,
    						TypedNode.ParseListener<Element> messageHandler)
    			throws TdomContentException
    			{
    				// Routes the DOM-mapping form of construction to the static
    				// parse(ContentMapping, ...) method.
    				return Element_number.parse(content, extension, messageHandler);
    			}
				@Override
    			public Element_number
    			newInstance(SAXEventStream stream,
    						Extension extension,
    						TypedNode.ParseListener<Element> messageHandler)
			    throws TdomContentException, TdomXmlException
				{
				    // Routes the SAX form of construction to the public parse(SAXEventStream, ...)
				    // method.
				    return Element_number.parse(stream, extension, messageHandler);
				}
			};
		}
		return parseClosure;
	}

	private static
	TypedContent.DecodingConstructor<? extends Element_number, Extension, RuntimeException>
	decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_number, Extension, RuntimeException>
	getDecodeClosure()
	{
		// Same lazy caching as getParseClosure, here for binary decoding.
		if (decodeClosure == null)
		{
			decodeClosure =
			new TypedContent.DecodingConstructor<Element_number, Extension, RuntimeException>()
			{
				@Override
    			public Element_number
    			newInstance(DecodingInputStream decodingStream,
    						Extension extension)
    			throws TdomContentException, IOException
    			{
    				// Routes decoding to the static decode method, which rebuilds the entries and
    				// constructs a new instance.
    				return Element_number.decode(decodingStream, extension);
    			}
			};
		}
		return decodeClosure;
	}

    // ATTRIBUTES
		
	@Override
	protected void initAttrs(org.xml.sax.Attributes attributes)
	{
	}


	/**
	 * Zero or more repetition: if the next event is not a `number` start tag the loop never runs
	 * and an empty array is returned.
	 */
	static Element_number[]
	parseStar(SAXEventStream stream,
			  Extension extension,
			  TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_number> buffer = new ArrayList<Element_number>();

		while (lookahead(stream, extension, false))
		{
			buffer.add(parse(stream, extension, messageHandler));
		}
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_number[buffer.size()]);
	}


	/**
	 * One or more repetition: the first element is parsed without a lookahead test, and later ones
	 * only while the next start tag is `number`.
	 */
	static Element_number[]
	parsePlus(SAXEventStream stream,
							Extension extension,
							TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_number> buffer = new ArrayList<Element_number>();

		do
		{
			buffer.add(parse(stream, extension, messageHandler));
		} while (lookahead(stream, extension, false));
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_number[buffer.size()]);
	}


	/**
	 * Returns null instead of parsing when the next start tag is not `number`.
	 */
	static Element_number
	parseOptional(SAXEventStream stream,
									Extension extension,
									TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		if (lookahead(stream, extension, false))
		{
			return parse(stream, extension, messageHandler);
		} else
			return null;
	}


	/**
	 * Only the next start tag's name decides the answer; the extension and the fail flag are not
	 * consulted here.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean fail)
	{
		if (stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	public static Element_number
	parse(SAXEventStream stream,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		
		
		
		
		
		
		// REGULAR ELEMENT
		
		Location start = stream.getLocation();
		// Consumes the start tag and keeps its attributes, which the anonymous subclass below
		// hands to initAttrs.
		final Attributes attrs = matchStartElement(stream, name);
		// Reads the character data up to the closing tag into an UnmixedContent array through the
		// shared factory.
		final Element.UnmixedContent[] content = (Element.UnmixedContent[]) parseMixed(factory(), stream, extension,
													messageHandler, EMPTY_CONTENT);
		// The end location is taken before the closing tag is consumed, so the recorded span stops
		// where that tag begins.
		Location end = stream.getLocation();
		matchEndElement(stream, name);
		
		// The anonymous subclass captures the start tag's attributes so that initAttrs() forwards
		// them to initAttrs(Attributes), which is empty in this class.
		Element_number instance =
		new Element_number(content)
		{
			@Override
			protected void initAttrs() { initAttrs(attrs); }
		};

		instance.setLocation(start, end);
		// The listener is told about the element only when one was given, and only after its
		// location is set.
		if (messageHandler != null) messageHandler.element(instance);
		return instance;
		
	}
	
	// SEMIPARSING
			
	
	static Element_number[]
	semiparseStar(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		// Zero or more repetition over typed elements; an exhausted iterator or a different next
		// tag gives an empty array.
		ArrayList<Element_number> buffer = new ArrayList<Element_number>();

		while (lookahead(substantials, false))
		{
			buffer.add(semiparse(substantials));
		}
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_number[buffer.size()]);
	}


	/**
	 * One or more repetition: semiparse is called once unconditionally, so an empty iterator
	 * throws TdomContentEndException.
	 */
	static Element_number[]
	semiparsePlus(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		ArrayList<Element_number> buffer = new ArrayList<Element_number>();

		do
		{
			buffer.add(semiparse(substantials));
		} while (lookahead(substantials, false));
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_number[buffer.size()]);
	}


	static @Opt
	Element_number
	semiparseOptional(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		// Yields null, and consumes nothing, when the next element is not a number.
		if (lookahead(substantials, false))
		{
			return semiparse(substantials);
		} else
			return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> substantials, boolean fail)
	{
		// hasNext is tested first so lookahead(0) is never called on an exhausted iterator.
		if (substantials.hasNext()
				&& substantials.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}

	static Element_number
	semiparse(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		// Running out of elements where a number is required is reported with
		// TdomContentEndException.
		if (! substantials.hasNext())
		{
			throw new TdomContentEndException(null);
		}
		Element substant = substantials.lookahead(0);
		int tagIndex = substant.getTagIndex();
		// Only a matching tag index consumes the element with next(); the cast relies on that
		// index check.
		if (tagIndex == TAG_INDEX)
		{
			return (Element_number) substantials.next();
		}
	    // The mismatching element was only looked at, not consumed, and its name goes into the
	    // exception.
	    throw new TdomContentException(null, substant.getName());
	}
	
	
	// Visitability:
	@Override
	public
	void host(Visitor host)
	{
		// Double dispatch: the visitor's visit overload for Element_number is chosen here.
		host.visit(this);
	}

	// Matchability:
	@Override
	public void identify(BaseMatcher matcher)
	{
		// Double dispatch to the matcher's action overload for Element_number.
		matcher.action(this);
	}
	
	
    // ABSTRACT ELEMENT ACCESS
	
	protected void initAttrs() {
		
	}
	
	/**
	 * With no required attributes there is nothing to check, so the element is returned for
	 * chained calls.
	 */
	public final Element_number checkRequiredAttrs()
	{
		return this;
	}

	
	// Interface info

	/**
	 * Interface information for the {@link TypedDTD} class.
	 */
	@User
    public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		// Pairs the element name with this class for registration with TypedDTD.
		return new TypedDTD.ElementInfo(name, Element_number.class);
	}
}
