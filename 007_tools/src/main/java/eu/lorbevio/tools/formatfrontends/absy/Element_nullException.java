package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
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
 * The element type <code>nullException</code>, which has neither content
 * nor attributes.
 */
@User
public class Element_nullException extends Element_atom implements Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Semiparsing recognizes this element by comparing getTagIndex() with this value. It has to
	 * differ from every other element type's index, or the cast in semiparse can fail;
	 * Element_number uses 47.
	 */
	public static final int TAG_INDEX = 49;
	public static final String TAG_NAME = "nullException";

	

	static final String namespaceURI = "";
	
	static final String prefix = "";
	
	static final String localName = "";
	
	// INSTANCE SECTION
	
	// Utility constants

	
	public static final NamespaceName name
	= new NamespaceName(TAG_NAME);
	
	
	// Constructors
	
	/**
	 * <p>
	 * Direct instantiation for creating new syntax trees in safe way.
	 * 
	 * <p>
	 * All parts related to the concrete syntactic representation of the
	 * result tree (like the exact spelling of attributes) are set to defaults.
	 */
	public Element_nullException() { super(name); set(); }
	
	
	/** Constructor from a DOM element. */
	private Element_nullException(org.w3c.dom.Element originalElement,
								  Extension extension,
								  TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException
	{
		super(originalElement);

	}

	/**
	 * DOM constructor.
	 *
	 */
	Element_nullException(ContentMapping content,
						 Extension extension,
						 TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException
	{
		this(extractElement(content), extension, messageHandler);
		
	}
	
	/**
	 *  General substance collection constructor. Attributes are never given, because
	 * 	there always are default values.
	 *
	 * @throws TdomContentException 
	 */
	@SafeVarargs
	public Element_nullException(TypedSubstantial<Extension>... substants)
	throws TdomContentException
	{
		// Delegates with no attributes; the semiparsing constructor accepts null for them.
		this(null, substants);
	}


	/**
	 * General semiparsing constructor. The attributes may be null.
	 * @throws TdomContentException 
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public
	Element_nullException(@Opt org.xml.sax.Attributes attrs,
						  TypedSubstantial<Extension>... substants)
	throws TdomContentException
	{
		// Content is checked before set() runs, so an override of set() never sees an instance
		// built from substances that failed the check.
		super(name);
		
		// process the content
		semiparseEmpty(substants);
		
		// process features which may be overridden in subclasses
		set();
		
	}
	

	/**
	 * Further initialization. Do anything you need.
	 * This sets the defaults, potentially extended by subclasses.
	 * It will be invoked by every constructor.
	 */
	public void set() { }
	
	
	// Java and Object section
    

    /** Serialize this instance. */
    @Override
    public final void encode(EncodingOutputStream out,
							 Extension extension)
	throws IOException
    {
		// no content and no attrs

    }
	
	
	/** Deserialize this instance. */
	static Element_nullException
	decode(DecodingInputStream in,
		   Extension extension)
	throws TdomContentException, IOException
	{
		// no content and no attrs
			
		return new Element_nullException();
	}
	
	
	/**
	 * This element has no content, so nothing is added to the snapshot buffer.
	 */
	@Override
	public
	void
	__dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer)
	{
		// nothing here
	}


	// Public section
	//
	
	@Override
	public final
	int getTagIndex() { return TAG_INDEX; }


	// Parsing section
	

	
	/**
	 * Parse an element instance from a DOM source.
	 *
	 * @throws TdomContentException
	 */
	static Element_nullException
	parse(org.w3c.dom.Element element,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler
		  ) throws TdomContentException {
		
		
			return new Element_nullException(element, extension, messageHandler);
	}
	
	/**
	 * DOM-style function adapting the standard constructor.
	 * 
	 * @throws TdomContentException
	 */
	static Element_nullException
	parse(ContentMapping content,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler
		  ) throws TdomContentException
	{
		
		return new Element_nullException(content, extension, messageHandler);
	}
	

	


	 // CONVERSION
		 
	private static
	TypedContent.ParsingConstructor<? extends Element_nullException, Element, Extension, RuntimeException>
	parseClosure;

	static TypedContent.ParsingConstructor<? extends Element_nullException, Element, Extension, RuntimeException>
	getParseClosure()
	{
		// Created lazily without synchronization, so concurrent first calls may each build a
		// closure and one reference is kept. The closure holds no state, so either instance
		// behaves the same.
		if (parseClosure == null)
		{
			parseClosure =
					new TypedContent.ParsingConstructor<Element_nullException, Element, Extension, RuntimeException>()
					{
						@Override
						public Element_nullException
						newInstance(ContentMapping content,
									Extension extension,
									TypedNode.ParseListener<Element> messageHandler)
								throws TdomContentException
						{
							return Element_nullException.parse(content, extension, messageHandler);
						}
						@Override
						public Element_nullException
						newInstance(SAXEventStream stream,
									Extension extension,
									TypedNode.ParseListener<Element> messageHandler)
								throws TdomContentException, TdomXmlException
						{
							return Element_nullException.parse(stream, extension, messageHandler);
						}
					};
		}
		return parseClosure;
	}

	private static
	TypedContent.DecodingConstructor<? extends Element_nullException, Extension, RuntimeException>
	decodeClosure;

	static TypedContent.DecodingConstructor<? extends Element_nullException, Extension, RuntimeException>
	getDecodeClosure()
	{
		if (decodeClosure == null)
		{
			decodeClosure =
					new TypedContent.DecodingConstructor<Element_nullException, Extension, RuntimeException>()
					{
						@Override
						public Element_nullException
						newInstance(DecodingInputStream decodingStream,
									Extension extension)
								throws TdomContentException, IOException
						{
							return Element_nullException.decode(decodingStream, extension);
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


	static Element_nullException[]
	parseStar(SAXEventStream stream,
			  Extension extension,
			  TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_nullException> buffer = new ArrayList<Element_nullException>();

		// Zero or more: if the next event is not a nullException start tag, the result is an empty
		// array, never null.
		while (lookahead(stream, extension, false))
		{
			buffer.add(parse(stream, extension, messageHandler));
		}
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_nullException[buffer.size()]);
	}


	static Element_nullException[]
	parsePlus(SAXEventStream stream,
							Extension extension,
							TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		ArrayList<Element_nullException> buffer = new ArrayList<Element_nullException>();

		// One or more: the first parse runs with no lookahead, so an absent element surfaces as
		// the exception from matchStartElement, not as an empty array.
		do
		{
			buffer.add(parse(stream, extension, messageHandler));
		} while (lookahead(stream, extension, false));
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_nullException[buffer.size()]);
	}


	static Element_nullException
	parseOptional(SAXEventStream stream,
									Extension extension,
									TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		// Returns null, not an empty instance, when the element is absent.
		if (lookahead(stream, extension, false))
		{
			return parse(stream, extension, messageHandler);
		} else
			return null;
	}


	/**
	 * Only peeks at the next start tag and consumes nothing. Neither extension nor fail has any
	 * influence on the result.
	 */
	static boolean lookahead(SAXEventStream stream, Extension extension, boolean fail)
	{
		if (stream.lookaheadStartElement(name))
		{
			return true;
		}
		return false;
	}

	public static Element_nullException
	parse(SAXEventStream stream,
		  Extension extension,
		  TypedNode.ParseListener<Element> messageHandler)
	throws TdomContentException, TdomXmlException
	{
		
		
		
		
		
		
		// REGULAR ELEMENT
		
		Location start = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
		// EMPTY CONTENT
		Location end = stream.getLocation();
		// The end location is read before matchEndElement consumes the end tag. With no content in
		// between, it is the position just after the start tag.
		matchEndElement(stream, name);
		
		// Parsed instances are anonymous subclasses whose initAttrs() forwards the captured SAX
		// attributes. Their getClass() therefore differs from Element_nullException.class, so test
		// with instanceof or getTagIndex() instead.
		Element_nullException instance =
		new Element_nullException()
		{
			@Override
			protected void initAttrs() { initAttrs(attrs); }
		};

		instance.setLocation(start, end);
		// The listener is optional and receives the instance only after its location is set.
		if (messageHandler != null) messageHandler.element(instance);
		return instance;
		
	}
	
	// SEMIPARSING
			
	
	static Element_nullException[]
	semiparseStar(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		ArrayList<Element_nullException> buffer = new ArrayList<Element_nullException>();

		while (lookahead(substantials, false))
		{
			buffer.add(semiparse(substantials));
		}
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_nullException[buffer.size()]);
	}


	static Element_nullException[]
	semiparsePlus(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		ArrayList<Element_nullException> buffer = new ArrayList<Element_nullException>();

		do
		{
			buffer.add(semiparse(substantials));
		} while (lookahead(substantials, false));
		// no more beginning tag possible: at the end of the repetition
		
		return buffer.toArray(new Element_nullException[buffer.size()]);
	}


	static @Opt
	Element_nullException
	semiparseOptional(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		if (lookahead(substantials, false))
		{
			return semiparse(substantials);
		} else
			return null;
	}


	static boolean lookahead(LookaheadIterator<? extends Element> substantials, boolean fail)
	{
		// hasNext() is tested first, so an exhausted iterator yields false instead of failing in
		// lookahead(0).
		if (substantials.hasNext()
				&& substantials.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		return false;
	}

	static Element_nullException
	semiparse(LookaheadIterator<? extends Element> substantials)
	throws TdomContentException
	{
		if (! substantials.hasNext())
		{
			// Running out of input and meeting the wrong element are reported differently. The end
			// case raises TdomContentEndException. A mismatch raises TdomContentException with the
			// offending name and leaves that element unconsumed, since lookahead(0) only peeks.
			throw new TdomContentEndException(null);
		}
		Element substant = substantials.lookahead(0);
		int tagIndex = substant.getTagIndex();
		if (tagIndex == TAG_INDEX)
		{
			// The cast holds as long as only this class and its subclasses report TAG_INDEX.
			return (Element_nullException) substantials.next();
		}
	    throw new TdomContentException(null, substant.getName());
	}
	
	
	// Visitability:
	@Override
	public
	void host(Visitor host)
	{
		host.visit(this);
	}

	// Matchability:
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}
	
	
    // ABSTRACT ELEMENT ACCESS
	
	protected void initAttrs() {

	}
	
	/**
	 * No attribute is required, so the check always passes and returns this for chaining.
	 */
	public final Element_nullException checkRequiredAttrs()
	{
		return this;
	}

	
	// Interface info

	/**
	 * Interface information for the {@link TypedDTD} class.
	 */
	@User
	public static
	TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_nullException.class);
	}


				 
}
