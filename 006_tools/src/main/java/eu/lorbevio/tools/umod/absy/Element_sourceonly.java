package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element "sourceonly" with an empty content model: it has no content and no attributes of
 * its own, so it carries only name, location and ethereals.
 */
@Undocumented
public class Element_sourceonly extends Element
     implements
      Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * the unique tag index
     */
    public final static int TAG_INDEX = 9;

///// interface

    /**
     * the element name
     */
    public final static String TAG_NAME = "sourceonly";

    /**
     * the namespace URI for the element name
     */
    public final static String namespaceURI = "";

    /**
     * a prefix proposal for the namespace URI
     */
    final static String prefix = "";

    /**
     * a local element name proposal
     */
    final static String localName = "";

    /**
     * the namespace name (including the element name)
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

///// simple constructor

    public void set()
    {
    }

    /**
      * Main in-tree constructor, called from <b>parse</b> and <b>decode</b>.
      */
    public Element_sourceonly()
    {
        // Every instance created this way is identical, because there is nothing to initialise
        // beyond the name.
        super(name);
        set();
    }

///// main parsing constructors

    /**
      * Regular parsing constructor.
      *
      * @param elem the parsed DOM element
      * @param extension the parsing extension
      * @param listener the parse listener
      * @throws TdomContentException if an XML validation error occurs
      */
    private
    Element_sourceonly(org.w3c.dom.Element elem,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // No content is read from the DOM element, because the element is defined as empty.
        super(elem);
		
    }

    /**
      * Unmapping constructor, delegating to the regular parsing constructor.
      *
      * @param mapping the content mapping to read
      * @param extension the parsing extension
      * @param listener the parse listener
      * @throws TdomContentException if the root element type is wrong
      */
    Element_sourceonly(ContentMapping mapping,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Resolves the mapping to its DOM element and continues through the DOM constructor.
        this(extractElement(mapping), extension, listener);
}

/**************************************************************************
 * Constructors and methods for (potentially) sophisticated pre-parsing.
 ***/

    /**
      * Semiparsing constructor for stradling arrays. It is used after all
      * preparsing tasks have been done.
      * @param substantials the list of
      *                     <code>Substantial</code>s for the content
      * @throws TdomContentException if an XML structure error occurs
      */
    @SafeVarargs
    private Element_sourceonly(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        super(name);
		// Checks the substantials against the empty content model. A non-empty list of content
		// substantials is expected to raise TdomContentException.
		semiparseEmpty(substantials);
        set();
    }

/**************************************************************************
 * Constructors, methods, and classes for manual tree building.
 * Annotated objects are relevant when handling manually build XML trees.
 * Their usage runs the risk of non-conformant trees.
 */

    /**
      * Constructs an element from an attributes and a substantial list.
      *
      * @param atts the attributes
      * @param substantials the content
      * @throws TdomContentException if the document is malformed
      */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_sourceonly(@Opt Attributes atts, TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        // The empty-content check runs before attributes are applied. A null atts skips attribute
        // setup.
        this(TypedAttribute.__preAtts, substantials);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    /**
      * Builtin semiparser.
      * @param substantials the content
      * @throws TdomContentException if one of the substantials is wrong
      */
    @SafeVarargs
    public Element_sourceonly(TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        // The same empty-content check, applied without attributes.
        this(TypedAttribute.__preAtts, substantials);
    }

    // empty element: nothing to encode
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    {
    }

    /**
     * Reads nothing from the stream, which matches encode() writing nothing. If either side
     * changes, the other must change to keep the stream aligned.
     */
    static Element_sourceonly decode(DecodingInputStream in, Extension extension)
        throws TdomContentException, IOException
    {
        return new Element_sourceonly();
    }

    /**
     * Nothing is appended, because the element has no content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
    }

    @Override
    public final int getTagIndex()
    {
        // This index identifies the element in semiparse lookahead and in decoding.
        return TAG_INDEX;
    }

    /**
      * Main parsing method.
      * @param elem the regular DOM element
      * @param extension the parsing extension
      * @param listener the parse listener
      * @return the created object
      * @throws TdomContentException if an XML validation error occurs
      */
	static Element_sourceonly parse
		(org.w3c.dom.Element elem, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
	    return new Element_sourceonly(
	        elem, extension, listener);
	}

    /**
      * Parsing method for internal (recursive) use.
      * @param mapping the <code>ContentMapping</code> to be parsed
      * @param extension the parsing extension
      * @param listener the parse listener
      * @return the created object
      * @throws TdomContentException if an XML validation error occurs
      */
    static Element_sourceonly parse
		(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException
	{
	    return new Element_sourceonly(
		    mapping, extension, listener);
	}

    @SuppressWarnings({"unchecked"}) // unchecked casts
    static TypedContent.ParsingConstructor
			<? extends Element_sourceonly, Element, Extension, RuntimeException>
		getParseClosure()
    {
        // Created once and then reused by all callers.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor
				<Element_sourceonly, Element,
				 Extension, RuntimeException>()
            {
                @Override
                public Element_sourceonly
	                newInstance
						(ContentMapping mapping, Extension extension,
                         TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    return Element_sourceonly.parse(mapping, extension, listener);
                }

                @Override
                public Element_sourceonly
	                newInstance
						(SAXEventStream in, Extension extension,
                         TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomXmlException
                {
                    return Element_sourceonly.parse(in, extension, listener);
                }
            };
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor
			<? extends Element_sourceonly, Element,
			 Extension, RuntimeException>
		parseClosure;

    @SuppressWarnings({"unchecked"}) // unchecked casts
    static TypedContent.DecodingConstructor
        		<? extends Element_sourceonly, Extension, RuntimeException>
	    getDecodeClosure()
    {
        // Created once and then reused by all callers.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor
				<Element_sourceonly, Extension,
				 RuntimeException>()
            {
                @Override
                public Element_sourceonly
	                newInstance(DecodingInputStream in, Extension extension)
                    throws TdomContentException, IOException
                {
                    return Element_sourceonly.decode(in, extension);
                }
            };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor
					<? extends Element_sourceonly, Extension, RuntimeException>
		decodeClosure;

///// undecorated parsing

	static Element_sourceonly[] parseStar
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    ArrayList<Element_sourceonly> result = new ArrayList<>();
	    // Zero or more elements are collected. Absence yields an empty array.
	    while (lookahead(in, extension, false))
	    {
	        result.add(
		        parse(in, extension, listener));
	    }
	    return result.toArray(new Element_sourceonly[result.size()]);
	}

	static Element_sourceonly[] parsePlus
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    ArrayList<Element_sourceonly> result = new ArrayList<>();
	    // At least one element is required, because the first parse() runs without a lookahead.
	    do
	    {
	        result.add(
		        parse(in, extension, listener));
	    }
	    while (lookahead(in, extension, false));
	    return result.toArray(new Element_sourceonly[result.size()]);
	}

	static Element_sourceonly parseOptional
		(SAXEventStream in,
		 Extension extension,
		 TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
	{
	    // Returns null when the next start tag is not this element, leaving the stream untouched.
	    return lookahead(in, extension, false)
		    ? parse(in, extension, listener)
		    : null;
	}

	static  boolean lookahead
		(SAXEventStream in, Extension extension, boolean entry)
	{
	    // Only the start-tag name is checked; extension and entry are unused.
	    return in.lookaheadStartElement(name);
	}

    /**
      * Heart of a {@link TypedContent.ParsingConstructor}, this method is the entry
      * point for parsing. It is static to make it accessible as a generic
      * method to support recursive parsing.
      * @param in XML structure processing stream
      * @param extension the parsing extension
      * @param listener the parse listener, may be null
      * @return the parsed element
      * @throws TdomContentException if a structure error occurs
      * @throws TdomXmlException if the XML reading fails
      * @see #getParseClosure()
      */
    public static Element_sourceonly parse
		(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
		throws TdomContentException, TdomXmlException
    {
        // Captured before the start tag, so the span starts at it.
        final Location loc0 = in.getLocation();
        matchStartElement(in, name);
		// For an empty element, anything extracted here lies between the start and end tags. It is
		// stored as preceding ethereals.
		final List pre = extractEthereals(in);
        // Taken before the end tag is consumed, so the span ends at the end tag's start.
        final Location loc1 = in.getLocation();
        matchEndElement(in, name);
	    Element_sourceonly result = new Element_sourceonly();
        result.setLocation(loc0, loc1);
		if (!pre.isEmpty())
			result.getPrecedingEthereals().addAll(pre);
		// Ethereals following the end tag become trailing ethereals.
		final List post = extractEthereals(in);
		if (!post.isEmpty())
			result.getEtherealContainer().getTrailingEthereals().addAll(post);
		// Notified only after the element is complete. The listener may be null.
		if (listener != null) listener.element(result);
        return result;
    }


///// semiparsing

	static Element_sourceonly[] semiparseStar
		(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    ArrayList<Element_sourceonly> result = new ArrayList<>();
	    // Peeks only. The first element with a different tag index stops the loop and is not
	    // consumed.
	    while (lookahead(in, false))
	    {
	        result.add(semiparse(in));
	    }
	    return result.toArray(new Element_sourceonly[result.size()]);
	}

	static Element_sourceonly[] semiparsePlus
		(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    // The first semiparse() is unconditional, so at least one matching element must be
	    // present.
	    ArrayList<Element_sourceonly> result = new ArrayList<>();
	    do
	    {
	        result.add(semiparse(in));
	    }
	    while (lookahead(in, false));
	    return result.toArray(new Element_sourceonly[result.size()]);
	}

    @Opt
	static Element_sourceonly semiparseOptional
			(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
	    return lookahead(in, false)
		    ? semiparse(in)
		    : null;
	}

	static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> in, boolean entry)
	{
		// False on an exhausted iterator or on a different tag index.
		return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
	}

	static Element_sourceonly semiparse(Iterators.MultipleLookaheadIterator<? extends Element> in)
		throws TdomContentException
	{
		// Exhaustion is reported separately from a wrong tag.
		if (!in.hasNext()) throw new TdomContentEndException(null);
		// Peeks without consuming, so a mismatch leaves the iterator unchanged.
		final Element $tmp = in.lookahead(0);
		if ($tmp.getTagIndex()==TAG_INDEX)
			return (Element_sourceonly) in.next();
		else
			throw new TdomContentException(null, $tmp.getName());
	}

	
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

///// consistency check

    /**
      * @return member reference for convenience
      */
	public final Element_sourceonly checkRequiredAttrs()
	{
	    // There are no attributes to check; the method returns this for chaining.
	    return this;
	}

///// interface info

    /**
      * @return an object containing accessible information about this
      *         element interface
      */
    @Undocumented
	
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_sourceonly.class);
    }
}
