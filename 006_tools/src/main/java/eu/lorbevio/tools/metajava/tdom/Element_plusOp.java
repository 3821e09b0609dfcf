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
 * Generated class. Interface of element '<code>plusOp</code>'.
 */
@Undocumented
public class Element_plusOp
        extends Element_addOp
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The unique integer code assigned to this tag.
     */
    public static final int TAG_INDEX = 136;
    
    /**
     * [PRIVATE] This is the element tag name of the interface element.
     */ 
    public static final String TAG_NAME = "plusOp";
    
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
    public Element_plusOp()
    {
        super(name);
        set();
    }
    
    
    /**
     * [PRIVATE] Parser constructor used in a closure implementation of
     * {@link TypedContent.ParsingConstructor}.
     */
    private Element_plusOp(org.w3c.dom.Element dom, Extension x, TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // This path builds the element from the DOM element alone. x and l are not used, and set()
        // is not called here.
        super(dom);
        // TODO checkcontent
    }
    
    
    @SuppressWarnings("unused")
    Element_plusOp(ContentMapping cm, Extension x, TypedNode.ParseListener<Element> l)
            throws TdomContentException
    {
        // A ContentMapping is reduced to its DOM element and then parsed along the DOM path above.
        this(extractElement(cm), x, l);
    }
    
    
    // [PRIVATE] Semi-parsing constructor:
    @SuppressWarnings("unused")
    @SafeVarargs
	private Element_plusOp(TypedAttribute.__PreAtts ___X,
            TypedSubstantial<Extension>... substantialContent)
                throws TdomContentException
    {
        super(name);
        // The content model is empty, so the substantial content goes to semiparseEmpty before
        // set() runs.
        semiparseEmpty(substantialContent);
        set();
    }
    
    
    // [PUBLIC] Semi-parsing constructor:
    @SemiparsingConstructor
	@SafeVarargs
	public Element_plusOp(Attributes __attributes,
            TypedSubstantial<Extension>... substantialContent)
                throws TdomContentException
    {
        // Delegation runs semiparseEmpty and set() first. Only then are the attributes below
        // applied.
        this(TypedAttribute.__preAtts, substantialContent);
        if (__attributes != null)
        {
            // A null Attributes leaves attribute initialisation out.
            initAttrsSafe(null, null, __attributes);
        }
    }

    
    // [PUBLIC] Semi-parsing constructor with autoinit:
	@SuppressWarnings("unused")
	@SafeVarargs
	public Element_plusOp(TypedSubstantial<Extension>... substantialContent)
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
    static Element_plusOp decode(DecodingInputStream is, Extension x)
            throws IOException, TdomContentException
    {
        // No bytes are read. This mirrors encode, which writes no content for this element.
        return new Element_plusOp();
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
     * The method is final, so every subclass reports index 136. Semi-parsing depends on this when
     * it matches elements.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }
    
    
    /**
     * [PRIVATE] 
     * Parses from a DOM element.
     */ 
    static Element_plusOp parse(
            org.w3c.dom.Element dom,
            Extension x,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
            return new Element_plusOp(dom, x, listener);
    }
    
    
    /**
     * [PRIVATE] 
     * Implements
     * {@link TypedContent.ParsingConstructor#newInstance(ContentMapping, Object, TypedNode.ParseListener)}.
     */
    static Element_plusOp parse(
            ContentMapping cm,
            Extension x,
            TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_plusOp(cm, x, listener);
    }
    
    
    private static TypedContent.ParsingConstructor<? extends Element_plusOp,Element,Extension,RuntimeException>
    parseClosure = null;
    
    
    static TypedContent.ParsingConstructor<? extends Element_plusOp,Element,Extension,RuntimeException>
    getParseClosure()
    {
        if (parseClosure == null)
        {
            // The closure is created on the first request and reused afterwards. Both overloads
            // just forward to the static parse methods.
            parseClosure = new TypedContent.ParsingConstructor<Element_plusOp,Element,Extension,RuntimeException>()
            {
                @Override
                public Element_plusOp newInstance(ContentMapping cm, Extension v, TypedNode.ParseListener<Element> l)
                        throws TdomContentException
                { return Element_plusOp.parse(cm, v, l); }
                
                // The SAX overload uses the public parse, which also attaches ethereals and
                // informs the listener.
                @Override
                public Element_plusOp newInstance(SAXEventStream sx, Extension v, TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException
                { return Element_plusOp.parse(sx, v, l); }
            };
        }
        return parseClosure;
    }
    
    
    private static TypedContent.DecodingConstructor<? extends Element_plusOp,Extension,RuntimeException>
    decodeClosure = null;
    
    
    @SuppressWarnings("unused")
	static TypedContent.DecodingConstructor<? extends Element_plusOp,Extension,RuntimeException>
    getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // The closure is created on the first request and reused afterwards. It forwards to
            // decode, which consumes no input.
            decodeClosure = new TypedContent.DecodingConstructor<Element_plusOp,Extension,RuntimeException>()
            {
                @Override
                public Element_plusOp newInstance(DecodingInputStream is, Extension x)
                        throws IOException, TdomContentException
                { return Element_plusOp.decode(is, x); }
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
    static Element_plusOp[] parseStar(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_plusOp> ll = new ArrayList<Element_plusOp>();
        // The loop stops at the first start element with a different name. With no match, an empty
        // array results, never null.
        while (lookahead(sx,x,false))
        {
            ll.add(parse(sx, x, l));
        }
        // Passing an array of exactly the list's size yields that same array, filled in parse
        // order.
        return ll.toArray(new Element_plusOp[ll.size()]);
    }
    

    /**
     *  Implements grammar construct
     *  <code>x{+}</code>  
     */
    static Element_plusOp[] parsePlus(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_plusOp> ll = new ArrayList<Element_plusOp>();
        do
        {
            // The first pass is unconditional, so at least one element is required. When it is
            // absent, the failure comes from parse rather than as an empty array.
            ll.add(parse(sx, x, l));
        }
        while (lookahead(sx,x,false));
        return ll.toArray(new Element_plusOp[ll.size()]);
    }
    
    
    /**
     *  Implements grammar construct
     *  <code>x{?}</code> 
     */
    static Element_plusOp parseOptional(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(sx,x,false))
        {
            return parse(sx, x, l);
        }
        // Absence is signalled by null, not by an exception.
        return null;
    }
    
    
    static boolean lookahead(
            SAXEventStream sx,
            Extension v,
            boolean nonThrowing
    )
    {
        // Only the element name decides the result; v and nonThrowing have no effect on it.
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
	public static Element_plusOp parse(
            SAXEventStream sx,
            Extension x,
            TypedNode.ParseListener<Element> l)
        throws TdomXmlException, TdomContentException
    {
    	// ENCODE START TAG
    	// ================  
    	Location start = sx.getLocation();
    	// The start location was captured before this call consumes the start tag, so it marks the
    	// opening tag itself.
    	matchStartElement(sx, name);
    	
        // The content model is empty, so whatever lies between the start and end tag is ethereal.
        // It is gathered here and later stored as the preceding ethereals of the result.
        List<TypedNode.Ethereal> pre = extractEthereals(sx);
        
        // The end location is read after the inner ethereals and before the end tag. The recorded
        // range covers the opening tag and excludes the closing one.
        Location end = sx.getLocation();
        
    	// content model: empty content
    	
    	// ENCODE END TAG
    	// ==============
    	matchEndElement(sx, name);
    	
        // The result is built only after both tags have matched. A mismatch throws before any
        // object exists and before the listener is called.
        Element_plusOp result = new Element_plusOp();

        // ENCODE LOCATION INFO
        // ====================
        result.setLocation(start, end);

        
        // ENCODE PRE-ETHEREALS AND SUBSTANTIAL CONTENT
        // ============================================

        if  (!pre.isEmpty())
        {
            result.getPrecedingEthereals().addAll(pre);
        }
        // Ethereals that follow the end tag are read only now and become trailing ethereals of
        // this element.
        List<TypedNode.Ethereal> post = extractEthereals(sx);
        if ( !post.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(post);
        }        

        // The listener may be null. It runs last, so it sees the element with its location and
        // ethereals in place.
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
    static Element_plusOp[] semiparseStar(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        ArrayList<Element_plusOp> ll = new ArrayList<Element_plusOp>();
        while (lookahead(sx,false))
        {
            ll.add(semiparse(sx));
        }
        return ll.toArray(new Element_plusOp[ll.size()]);
    }


    /**
     *  Implements grammar construct
     *  <code>x{+}</code>  
     */
    static Element_plusOp[] semiparsePlus(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        ArrayList<Element_plusOp> ll = new ArrayList<Element_plusOp>();
        do
        {
            ll.add(semiparse(sx));
        }
        while (lookahead(sx,false));
        return ll.toArray(new Element_plusOp[ll.size()]);
    }

    
    /**
     *  Implements grammar construct
     *  <code>x{?}</code>  
     */
    @Opt
    static Element_plusOp semiparseOptional(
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
        // hasNext is checked first, so lookahead(0) is never requested from an exhausted iterator.
        // Elements are compared by tag index, not by name.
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
	static Element_plusOp semiparse(
            LookaheadIterator<? extends Element> sx)
        throws TdomContentException
    {
        if (!sx.hasNext())
        {
            // An exhausted iterator raises the end-specific exception, distinct from a wrong
            // element.
            throw new TdomContentEndException(null);
        }
        // The element is peeked and not consumed, so a mismatching element remains in the
        // iterator.
        Element dx = sx.lookahead(0);
        if (dx.getTagIndex() == TAG_INDEX)
        {
            // getTagIndex is final, so subclasses report the same index and still satisfy this
            // cast.
            return (Element_plusOp)sx.next();
        }
        // The exception reports the name of the element that was actually found.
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
        // The same double dispatch applies to matchers.
        matcher.action(this);
    }
    
    //
    // / MATCHING infrastructure
    //
    /////////////////////////////////////////////////////////////////////

    
    // CLASS RECIPE METHODS:

	public final Element_plusOp checkRequiredAttrs()
	{
		// no required attrs
		return this;
	}

    
    
    // INTERFACE INFO:
    @Undocumented
	public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A fresh info object is returned on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_plusOp.class);
    }
    
}
