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
 * Generated class. Interface of element '<code>plusAssOp</code>'.
 */
@Undocumented
public class Element_plusAssOp
        extends Element_assOp
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The unique integer code assigned to this tag.
     */
    public static final int TAG_INDEX = 107;
    
    /**
     * [PRIVATE] This is the element tag name of the interface element.
     */ 
    public static final String TAG_NAME = "plusAssOp";
    
    /**
     * [PRIVATE] This is the namespace URI of the interface element.
     */
    public static final String namespaceURI = "";
    
    /**
     * [PRIVATE] This is the preferred namespace prefix of the generated
     * interface element. Not used.
     */
    static final String prefix = "";
    
    /**
     * [PRIVATE] This is the local name of the interface element.
     */
    static final String localName = "";
    
    /**
     * [PRIVATE] This is the full element name of the interface element.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    
    // CONSTRUCTORS:
    
    /**
     * Constructor with empty content.
     */
    public Element_plusAssOp()
    {
        super(name);
        set();
    }
    
    
    /**
     * [PRIVATE] Parser constructor used in a closure implementation of
     * {@link TypedContent.ParsingConstructor}.
     */
    private Element_plusAssOp(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // This path builds the element from the DOM element alone. x and l are not used, and set()
        // is not called here.
        super(dom);
        // TODO checkcontent
    }
    
    
    @SuppressWarnings("unused")
    Element_plusAssOp(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // A ContentMapping is reduced to its DOM element and then follows the DOM path above.
        this(extractElement(cm), x, l);
    }
    
    
    // [PRIVATE] Semi-parsing constructor:
    @SuppressWarnings("unused")
    @SafeVarargs
	private Element_plusAssOp(TypedAttribute.__PreAtts ___X,
            TypedSubstantial<Extension>... substantialContent)
                throws TdomContentException
    {
        super(name);
        // The content model is empty, so the substantial content is handed to semiparseEmpty
        // before set() runs.
        semiparseEmpty(substantialContent);
        set();
    }
    
    
    // [PUBLIC] Semi-parsing constructor:
    @SemiparsingConstructor
	@SafeVarargs
	public Element_plusAssOp(Attributes __attributes,
            TypedSubstantial<Extension>... substantialContent)
                throws TdomContentException
    {
        // Delegating first runs semiparseEmpty and set(). Only afterwards are the attributes below
        // applied.
        this(TypedAttribute.__preAtts, substantialContent);
        if (__attributes != null)
        {
            // A null Attributes skips attribute initialisation entirely.
            initAttrsSafe(null, null, __attributes);
        }
    }

    
    // [PUBLIC] Semi-parsing constructor with autoinit:
	@SuppressWarnings("unused")
	@SafeVarargs
	public Element_plusAssOp(TypedSubstantial<Extension>... substantialContent)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substantialContent);
    }

    
    /**
     * [BACKEND] Not normally invoked by hand. This method is invoked in all
     * generated constructors after the content (and attributes) have been
     * initialized. The default implementation is empty. This method can be
     * overridden in subclasses (typically the <i>Impl</i> classes) to perform
     * any additional initializations.
     */
    public void set()
    {
        // empty
    }
    /**
     * This method is invoked (internally) immediately after the element start
     * tag has been encoded.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension x) throws IOException {
        // empty content
    }

    
    /**
     * [PRIVATE] Closure implementation of {@link TypedContent.DecodingConstructor}.
     */ 
    static Element_plusAssOp decode(DecodingInputStream is, Extension x)
            throws IOException, TdomContentException
    {
        // Nothing is read from the stream. This matches encode, which writes no content for this
        // element.
        return new Element_plusAssOp();
    }
    
        
	/*
	 * BACKEND methods:
	 */
	

	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> cd)
	{
		// no action
	}

	
    /**
     * The method is final, so every subclass reports index 107. Semi-parsing relies on this when
     * it matches elements.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }
    
    
    /**
     * [PRIVATE] 
     * Parses from a DOM element.
     */ 
    static Element_plusAssOp parse(
            org.w3c.dom.Element dom,
            Extension x,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
            return new Element_plusAssOp(dom, x, listener);
    }
    
    
    /**
     * [PRIVATE] 
     * Implements
     * {@link TypedContent.ParsingConstructor#newInstance(ContentMapping, Object, TypedNode.ParseListener)}.
     */
    static Element_plusAssOp parse(
            ContentMapping cm,
            Extension x,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_plusAssOp(cm, x, listener);
    }
    
    
    private static TypedContent.ParsingConstructor<? extends Element_plusAssOp,Element,Extension,RuntimeException>
    parseClosure = null;
    
    
    static TypedContent.ParsingConstructor<? extends Element_plusAssOp,Element,Extension,RuntimeException>
    getParseClosure()
    {
        if (parseClosure == null)
        {
            // The closure is built on the first request and reused afterwards. Both overloads only
            // forward to the static parse methods.
            parseClosure = new TypedContent.ParsingConstructor<Element_plusAssOp,Element,Extension,RuntimeException>()
            {
                @Override
                public Element_plusAssOp newInstance(ContentMapping cm, Extension v, TypedNode.ParseListener<Element> l)
                        throws TdomContentException
                { return Element_plusAssOp.parse(cm, v, l); }
                
                // The SAX overload goes through the public parse, which also attaches ethereals
                // and notifies the listener.
                @Override
                public Element_plusAssOp newInstance(SAXEventStream sx, Extension v, TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException
                { return Element_plusAssOp.parse(sx, v, l); }
            };
        }
        return parseClosure;
    }
    
    
    private static TypedContent.DecodingConstructor<? extends Element_plusAssOp,Extension,RuntimeException>
    decodeClosure = null;
    
    
    @SuppressWarnings("unused")
	static TypedContent.DecodingConstructor<? extends Element_plusAssOp,Extension,RuntimeException>
    getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // The closure is built on the first request and reused afterwards. It forwards to
            // decode, which consumes no input.
            decodeClosure = new TypedContent.DecodingConstructor<Element_plusAssOp,Extension,RuntimeException>()
            {
                @Override
                public Element_plusAssOp newInstance(DecodingInputStream is, Extension x)
                        throws IOException, TdomContentException
                { return Element_plusAssOp.decode(is, x); }
            };
        }
        return decodeClosure;
    }
    
    
    //////////////////////////////////////////////////////////////////
    //
    //  (S)ABS(TRACT) PARSING METHODS
    //
    //  (SA)X PARSING METHODS
    
    /**
     *  Implements grammar construct
     *  <code>x{*}</code> 
     */
    static Element_plusAssOp[] parseStar(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_plusAssOp> ll = new ArrayList<Element_plusAssOp>();
        // The loop stops at the first start element with another name. When nothing matches, an
        // empty array is returned, never null.
        while (lookahead(sx,x,false))
        {
            ll.add(parse(sx, x, l));
        }
        // Passing an array of exactly the list's size yields that same array, filled in parse
        // order.
        return ll.toArray(new Element_plusAssOp[ll.size()]);
    }
    

    /**
     *  Implements grammar construct
     *  <code>x{+}</code>  
     */
    static Element_plusAssOp[] parsePlus(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_plusAssOp> ll = new ArrayList<Element_plusAssOp>();
        do
        {
            // There is no lookahead before the first pass, so the first element is required. When
            // it is absent, the failure comes from parse rather than as an empty array.
            ll.add(parse(sx, x, l));
        }
        while (lookahead(sx,x,false));
        return ll.toArray(new Element_plusAssOp[ll.size()]);
    }
    
    
    /**
     *  Implements grammar construct
     *  <code>x{?}</code> 
     */
    static Element_plusAssOp parseOptional(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(sx,x,false))
        {
            return parse(sx, x, l);
        }
        // Absence is reported as null, not as an exception.
        return null;
    }
    
    
    static boolean lookahead(
            SAXEventStream sx,
            Extension v,
            boolean nonThrowing
    )
    {
        // Only the element name decides the result; v and nonThrowing play no part in it.
        if (sx.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }
            
    
    /**
     * [PRIVATE]
     * 	This parse method is invoked internally by all 
     *  other parsing methods.
     */
    @SuppressWarnings("unused")
	public static Element_plusAssOp parse(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
    	// ENCODE START TAG
    	// ================  
    	Location start = sx.getLocation();
    	// The start location is read before the start tag is consumed, so it points at the opening
    	// tag itself.
    	matchStartElement(sx, name);
    	
        // The content model is empty, so anything read between the start and end tag can only be
        // ethereal. It is collected here and later attached as the preceding ethereals of the
        // result.
        List<TypedNode.Ethereal> pre = extractEthereals(sx);
        
        // The end location is taken after those inner ethereals and before the end tag. The
        // recorded range therefore starts at the opening tag and stops short of the closing one.
        Location end = sx.getLocation();
        
    	// content model: empty content
    	
    	// ENCODE END TAG
    	// ==============
    	matchEndElement(sx, name);
    	
        // The element is created only after both tags have matched. A mismatch throws before any
        // object exists and before the listener hears anything.
        Element_plusAssOp result = new Element_plusAssOp();

        // ENCODE LOCATION INFO
        // ====================
        result.setLocation(start, end);

        
        // ENCODE PRE-ETHEREALS AND SUBSTANTIAL CONTENT
        // ============================================

        if  (!pre.isEmpty())
        {
            result.getPrecedingEthereals().addAll(pre);
        }
        // Ethereals that follow the end tag are read only now, after the end tag, and are kept as
        // trailing ethereals of this element.
        List<TypedNode.Ethereal> post = extractEthereals(sx);
        if ( !post.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(post);
        }        

        // The listener is optional. It is called last, so it sees the element with its location
        // and ethereals already set.
        if (l != null)
        {
            l.element(result);
        }
        
        return result;
    }
    
    
    //
    // / (S)ABS(TRACT) PARSING METHODS
    //
    //////////////////////////////////////////////////////////////////
    
    
    
    //////////////////////////////////////////////////////////////////
    //
    //  SEMI-PARSING (GRAMMAR-ONLY)
    
    /**
     *  Implements grammar construct
     *  <code>x{*}</code>  
     */
    static Element_plusAssOp[] semiparseStar(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        ArrayList<Element_plusAssOp> ll = new ArrayList<Element_plusAssOp>();
        while (lookahead(sx,false))
        {
            ll.add(semiparse(sx));
        }
        return ll.toArray(new Element_plusAssOp[ll.size()]);
    }


    /**
     *  Implements grammar construct
     *  <code>x{+}</code>  
     */
    static Element_plusAssOp[] semiparsePlus(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        ArrayList<Element_plusAssOp> ll = new ArrayList<Element_plusAssOp>();
        do
        {
            ll.add(semiparse(sx));
        }
        while (lookahead(sx,false));
        return ll.toArray(new Element_plusAssOp[ll.size()]);
    }

    
    /**
     *  Implements grammar construct
     *  <code>x{?}</code>  
     */
    @Opt
    static Element_plusAssOp semiparseOptional(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        if (lookahead(sx,false))
        {
            return semiparse(sx);
        }
        return null;
    }
    
    
    /**
     * 
     * This is not optimal since all elements remain lock in the ARPX.
     * However, most documents use the single-stream DOM parser which
     * is much more efficient.  
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> sx,
            boolean nonThrowing)
    {
        // hasNext is tested first, so lookahead(0) is never asked of an exhausted iterator.
        // Matching here is by tag index, not by name.
        if (sx.hasNext() 
              && (sx.lookahead(0).getTagIndex() == TAG_INDEX))
        {
            return true;
        }
        return false;
    }
    
    
    /**
     * [PRIVATE]
     */
    @SuppressWarnings("unused")
	static Element_plusAssOp semiparse(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        if (!sx.hasNext())
        {
            // Running out of input raises the end-specific exception, which is distinct from
            // finding a wrong element.
            throw new TdomContentEndException(null);
        }
        // The element is peeked before it is consumed, so on a mismatch the offending element
        // stays in the iterator.
        Element dx = sx.lookahead(0);
        if (dx.getTagIndex() == TAG_INDEX)
        {
            // getTagIndex is final, so subclasses report the same index and are still valid
            // targets for this cast.
            return (Element_plusAssOp)sx.next();
        }
        // The exception carries the name of the element that was actually found.
        throw new TdomContentException(null, dx.getName());
    }
    
    //
    // / SEMI-PARSING (GRAMMAR-ONLY)
    //
    //////////////////////////////////////////////////////////////////
    
    
    /*
     * TREE MANIPULATION METHODS
     */
    
    // [PUBLIC]
    @Override
    public void host(Visitor visitor)
    {
        // Passing this selects the visitor overload for this element type. Subclasses dispatch the
        // same way unless they override host.
        visitor.visit(this);
    }
    
    
    /////////////////////////////////////////////////////////////////////
    //
    // MATCHING infrastructure
    
    @Override
    public void identify(BaseMatcher matcher)
    {
        // The same double dispatch is used for matchers: the overload for this element type is
        // chosen.
        matcher.action(this);
    }
    
    //
    // / MATCHING infrastructure
    //
    /////////////////////////////////////////////////////////////////////

    
    // CLASS RECIPE METHODS:

	public final Element_plusAssOp checkRequiredAttrs()
	{
		// no required attrs
		return this;
	}

    
    
    // INTERFACE INFO:
    @Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A new info object is created on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_plusAssOp.class);
    }
    
}
