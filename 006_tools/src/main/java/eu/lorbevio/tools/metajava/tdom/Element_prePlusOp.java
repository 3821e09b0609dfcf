package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Typed element for the empty XML element "prePlusOp". It has no attributes and no content, so
 * every instance carries only its location and its ethereals.
 */
@Undocumented
public class Element_prePlusOp extends Element_simplePrefixOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
	/**
	 * Tag index that the semiparse lookahead compares against. It must differ from every other
	 * element's index, because an equal value would let semiparse cast the wrong element type.
	 */
	public static final int TAG_INDEX = 145;
	
	public static final String TAG_NAME = "prePlusOp";
	public static final String namespaceURI = "";
	static final String prefix = "";
	static final String localName = "";
	
	/**
	 * The element name, without a namespace. The streaming lookahead and
	 * matchStartElement/matchEndElement match against this name rather than TAG_NAME.
	 */
	public static final NamespaceName name = new NamespaceName("prePlusOp");

  /**
   * constructor for creating from the application. no namespace or prefix can be given. 
   * 
   */
	public Element_prePlusOp()
	{
		super(name);
		set();
	}
	

	
	

	/** 
	 * Constructor from a DOM element
	 */
	@SuppressWarnings("unused")
	private Element_prePlusOp(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException
	{

		// The DOM form is handed wholly to the superclass, so the extension and parseListener
		// arguments are ignored here and the listener is not notified on this path.
		super(dom);

	}
	
	/** parsing constructor - called from static method parse
	 * 
	 */
	Element_prePlusOp(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException
	{
		this(extractElement(mapping), extension, parseListener);
	}
	
	
	// constructor can be private because we provide static factory methods
	@SafeVarargs
	private Element_prePlusOp(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... content)
	   throws TdomContentException
	{
		super(name);
		// Fails with TdomContentException unless the content is empty, because this element may
		// not have children.
		semiparseEmpty(content);
        set();
	}

	/**
  	 * Semiparsing constructor taking SAX attributes and the (empty) content
	 * @param content
	 * @throws TdomContentException 
	 */
	@SemiparsingConstructor
  @SafeVarargs
	public Element_prePlusOp(Attributes attrs, TypedSubstantial<Extension>... content)
			throws TdomContentException
	{
		// The attributes are applied only after the empty-content check has passed. A null attrs
		// is allowed and leaves the element without attributes.
		this(TypedAttribute.__preAtts, content);
		if (null != attrs)
		{
			initAttrsSafe(null, null, attrs);
		}
	}
	
  /**
   * Constructor from content only; the content must be empty.
   * 
 * @param content
 * @throws TdomContentException 
   */
  @SafeVarargs
public Element_prePlusOp(TypedSubstantial<Extension>... content) throws TdomContentException
  {
    this(TypedAttribute.__preAtts, content);
  }

  /**
   * implements the set()-part of the element interface:
   * initialise optional attributes _with_ default value or fixed-value
   * only, optional attributes _without_ default are initialised as null
   */
   public void set()
  {
  }
	
	/**
	 * There is nothing to write because the element has no attributes or content. decode must
	 * therefore read nothing, so that the stream stays aligned.
	 */
	@Override
    public final void encode(EncodingOutputStream encodingOutputStream, Extension extension) throws IOException
	{
	}

  	static Element_prePlusOp decode(DecodingInputStream decodingInputStream, Extension extension) throws IOException, TdomContentException
	{
  		// This mirrors the empty encode: it consumes no bytes from the stream.
  		return new Element_prePlusOp();
	}
	
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content)
	{		
	}
	

	@Override
	public final int getTagIndex()
	{
		return TAG_INDEX;
	}
	
	
	
	
	/* ****************PARSE, LOOKAHEAD and SEMIPARSE Methods****************
	 * parse: analyze the XML stream (w3c dom) and create the object-tree
	 * lookahead: analyze the next element of an XML stream -> true/false
	 * semiparse: parse and analyze the xml stream from an arraylist of elements
	 */
	
	/***************single element parse, lookahead and semiparse methods: 
	 * parse a single element
	 * return a TypedElement (Class)
	 */
	
	/** parsing a DOM */
	static Element_prePlusOp parse(org.w3c.dom.Element dom, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException
	{
		return new Element_prePlusOp(dom, extension, parseListener);
	
	}
	

	/** parsing from a content mapping - called via parseClosure */
	static Element_prePlusOp parse(ContentMapping cm, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException
	{
		return new Element_prePlusOp(cm, extension, parseListener);
	}

	/** implementation of the closure interface for parse mode - for tdom-content contextual usage (e.g. in particle.typeUnion) */
	private static TypedContent.ParsingConstructor<? extends Element_prePlusOp, Element, Extension, RuntimeException> parseClosure = null;

	/**
	 * The closure is created lazily on first use and then reused. The check-then-assign is not
	 * synchronized, so concurrent first calls may each build their own instance, and these are
	 * interchangeable.
	 */
	static TypedContent.ParsingConstructor<? extends Element_prePlusOp, Element, Extension, RuntimeException> getParseClosure()
	{
		if (null == parseClosure)
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_prePlusOp, Element, Extension, RuntimeException>()
			{
				@Override
				public Element_prePlusOp newInstance(ContentMapping contentMapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException
				{
					return parse(contentMapping, extension, parseListener);
				}
				
				@Override
				public Element_prePlusOp newInstance(SAXEventStream stream, Extension extension,
				                                      TypedNode.ParseListener<Element> parseListener)
						throws TdomXmlException, TdomContentException
				{
					return parse(stream, extension, parseListener);
				}
			};
		}
		return parseClosure;
	}
	
	/** implementation of the closure interface for decode mode */
	private static TypedContent.DecodingConstructor<? extends Element_prePlusOp, Extension, RuntimeException> decodeClosure = null;

	static TypedContent.DecodingConstructor<? extends Element_prePlusOp, Extension, RuntimeException> getDecodeClosure()
	{
		if (null == decodeClosure)
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_prePlusOp, Extension, RuntimeException>()
			{
				@Override
				public Element_prePlusOp newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
				{
					return decode(stream, extension);
				}
			};
		}
		return decodeClosure;
	}




	/**
	 * Zero or more repetitions. It stops at the first event that is not a matching start element,
	 * and an empty array is a valid result.
	 */
	static Element_prePlusOp[] parseStar(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_prePlusOp> result = new ArrayList<>();
		while (lookahead(input, extension, false))
		{
			result.add(parse(input, extension, parseListener));
		}
		return result.toArray(new Element_prePlusOp[result.size()]);
	}
	
	/**
	 * One or more repetitions. The first parse runs without a lookahead, so a missing first
	 * element is reported as an error by parse instead of producing an empty array.
	 */
	static Element_prePlusOp[] parsePlus(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException
	{
		ArrayList<Element_prePlusOp> result = new ArrayList<>();
		do
		{
			result.add(parse(input, extension, parseListener));
		}
		while (lookahead(input, extension, false));
		return result.toArray(new Element_prePlusOp[result.size()]);
	}
	
	/**
	 * Returns null when the next event is not this element's start tag, and in that case consumes
	 * nothing.
	 */
	static Element_prePlusOp parseOptional(SAXEventStream input, Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException
	{
		if (lookahead(input, extension, false))
		{
			return parse(input, extension, parseListener);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The quiet and extension parameters are unused, so no diagnostics are emitted here.
	 */
	static boolean lookahead(SAXEventStream input, Extension extension, boolean quiet)
	{
		if (input.lookaheadStartElement(name))
		{
			return true;
		}
		else
		{
			return false;
		}
	}


  /**
   * parse one element with the given input stream
   * 
   * @param input SAXEventStream
   * @param extension Extension
   * @param parseListener ParseListener<Element>
   * @return Element_prePlusOp
   * @throws TdomXmlException 
   * @throws TdomContentException 
   */
	public static Element_prePlusOp parse(SAXEventStream input, Extension extension,
	                                            TypedNode.ParseListener<Element> parseListener)throws TdomXmlException, TdomContentException														
	{
		// record location BEFORE we actually parse!
		Location location = input.getLocation();
		// Only ethereals may appear between the start and end tags. Any other content makes
		// matchEndElement fail.
		matchStartElement(input, name);
		List precedingEthereals = extractEthereals(input);
		// The end location is taken before the end tag is consumed, so the recorded range stops at
		// the start of the closing tag.
		Location endLocation = input.getLocation();
		matchEndElement(input, name);
		// create the parsed element with exactly the parsed characteristics without issuing any check
		Element_prePlusOp parsedElement = new Element_prePlusOp();
		
		parsedElement.setLocation(location, endLocation);
		// set parsed ethereals
		if (!precedingEthereals.isEmpty())
		{
			parsedElement.getPrecedingEthereals().addAll(precedingEthereals);
		}
		// set ethereals actually belonging to the "next element"
		List trailingEthereals = extractEthereals(input);
		if (!trailingEthereals.isEmpty())
		{
			parsedElement.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
		}
		// The listener is notified only after the location and the ethereals are fully attached.
		if (null != parseListener)
		{
			parseListener.element(parsedElement);
		}
		return parsedElement;
	}


	/**
	 * Zero or more already-built elements are taken from the iterator, in order.
	 */
	static Element_prePlusOp[] semiparseStar(LookaheadIterator<? extends Element> it) throws TdomContentException{
		ArrayList<Element_prePlusOp> result = new ArrayList<>();
		while (lookahead(it, false))
		{
			result.add(semiparse(it));
		}
		return result.toArray(new Element_prePlusOp[result.size()]);
	}

	/**
	 * At least one element is required. An empty iterator makes semiparse throw
	 * TdomContentEndException.
	 */
	static Element_prePlusOp[] semiparsePlus(LookaheadIterator<? extends Element> it)throws TdomContentException{
		ArrayList<Element_prePlusOp> result = new ArrayList<>();
		do
		{
			result.add(semiparse(it));
		}
		while (lookahead(it, false));
		return result.toArray(new Element_prePlusOp[result.size()]);
	}

	@Opt
	static Element_prePlusOp semiparseOptional(LookaheadIterator<? extends Element> it)throws TdomContentException{
		if (lookahead(it, false))
		{
			return semiparse(it);
		}
		else
		{
			return null;
		}
	}
	
	static boolean lookahead(LookaheadIterator<? extends Element> it, boolean quiet)
	{
		// The hasNext check comes first so that lookahead(0) is never called on an exhausted
		// iterator.
		if (it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    /**
     * Consumes exactly one element, and only when its tag index matches. A mismatch throws without
     * advancing the iterator.
     */
    static Element_prePlusOp semiparse(LookaheadIterator<? extends Element> it)
            throws TdomContentException
    {
    	if (!it.hasNext())
    	{
    		throw new TdomContentEndException(null);
    	}
    	Element lookahead = it.lookahead(0);
    	if (lookahead.getTagIndex() == TAG_INDEX)
    	{
    		// The cast is safe only because equal tag indexes imply this class.
    		return (Element_prePlusOp)it.next();
    	}
    	else
    	{
			throw new TdomContentException(null, lookahead.getName());
    	}
    }


	/** 
	 * Method to enable the visitor pattern:
	 * calls the visit() method of the given visitor with this element
	 * 
	 * @param visitor
	 */
	@Override
	public void host(Visitor visitor)
	{
		visitor.visit(this);
	}
	
	/** 
	 * Method to enable the matcher pattern:
	 * calls the action() method of the given matcher with this element
	 * 
	 * @param matcher
	 */
	@Override
	public void identify(BaseMatcher matcher)
	{
		matcher.action(this);
	}
	
	
	/**
	 * The element has no required attributes, so there is nothing to check.
	 */
	public final Element_prePlusOp checkRequiredAttrs()
	{
		return this;
	}
	
	@Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
	{
		return new TypedDTD.ElementInfo(name, Element_prePlusOp.class);
	}
}
