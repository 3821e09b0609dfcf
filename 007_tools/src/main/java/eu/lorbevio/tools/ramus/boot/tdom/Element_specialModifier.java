package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

import org.xml.sax.Attributes;

/**
 *  A generated typed element class for {@code <specialModifier>},
 *  which has neither attributes nor content.
 */
public class Element_specialModifier 
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{    
    /** 
     *  index for quick determination of runtime type 
     */
    public static final int TAG_INDEX = 12;
    /** java-name */
    public static final String TAG_NAME = "specialModifier";
    /** XML namespace */
    static final String namespaceURI = "";
    /** XML namespace-prefix */
    static final String prefix = "";
    /** XML local name */
    static final String localName = "";
    /** namespace name */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    
    
    ////////////////////////////////////////////////////////////////////////
    //  C O N S T R U C T O R S
    ////////////////////////////////////////////////////////////////////////

    /**
     *  Normal empty Java constructor.
     */
    public Element_specialModifier() {
        // The superclass constructor runs first with the tag name, then attributes are initialised
        // and the finishing hook runs, so set() sees a fully initialised element.
        super(name);
        // In the streaming parse below, an anonymous subclass overrides initAttrs() to apply the
        // parsed attributes, which is why this call happens here rather than inside the
        // superclass.
        initAttrs();
        set();
    }
    
    /**
     *  Parsing XML DOM constructor.
     *  @throws TDOMException
     *      on all validity violations
     */
    private Element_specialModifier(
          org.w3c.dom.Element xmle, 
          Extension extension, 
          TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        // The extension and listener are not used here because the element has neither attributes
        // nor content to validate or report.
        super(xmle);
    }
    
    /**
     *  Parsing content mapping constructor.
     *  @throws TDOMException
     *      on all validity violations
     */
    Element_specialModifier(
          ContentMapping mapping, 
          Extension extension, 
          TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Delegates to the DOM constructor once the single element is pulled out of the content
        // mapping, so both entry points share the same checks.
        this(extractElement(mapping), extension, listener);
    }
    
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  SEMI - P A R S I N G   B O U N D   C O N S T R U C T O R
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Normal SEMIPARSING base class constructor. This is the implementation
     * of the Java <code>content</code> constructor, which will auto-create
     * the sub-objects from the given object list, if they are compatible.
     * @param substantials
     *         the substantial objects (elements, text nodes)
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_specialModifier(TypedSubstantial<Extension> ... substantials)
    throws TDOMException
    {
        // A null preset means "no attributes", which the delegate constructor skips before running
        // the default initialisation.
        this((Attributes)null, substantials);
    }

    /**
     * Normal SEMIPARSING base class constructor. This is the implementation
     * of the Java <code>content</code> constructor, which will auto-create
     * the sub-objects from the given object list, if they are compatible.
     * @param preset
     *         the attributes
     * @param substantials
     *         the substantial objects (elements, text nodes)
     * @throws TDOMException
     */
    @SuppressWarnings("unchecked")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_specialModifier(Attributes preset, TypedSubstantial<Extension> ... substantials)
    throws TDOMException
    {
        super(name);
        // Preset attributes are applied before the default initAttrs() call, so the default
        // initialisation runs after any preset values are in place.
        if(preset!=null) initAttrs(preset);
        initAttrs();
        // Any substantials passed in are checked against the empty content model, so a non-empty
        // argument list is expected to fail with a TDOMException.
        semiparseEmpty(substantials);
        set();
    }    
    
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  F I N I S H I N G   in-code hook
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     *  This method will be called by the base class constructors, 
     *  AFTER base class preprocessing and BEFORE subclass constructor 
     *  body.
     */
    public void set() {}
    
    
    
    ////////////////////////////////////////////////////////////////////////
    //  E N C O D I N G
    ////////////////////////////////////////////////////////////////////////


    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Nothing to encode.
    }
    
    /**
     * The encoding writes no bytes, so decoding reads nothing from the stream and just returns a
     * fresh empty element.
     */
    static Element_specialModifier decode(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
        return new Element_specialModifier();
    }

	
    /**
     * Lookahead and semiparse compare this index rather than using instanceof, so it has to stay
     * equal to TAG_INDEX.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  P A R S I N G   CONSTRUCTORS
    //
    ////////////////////////////////////////////////////////////////////////

	
	static Element_specialModifier parse(
			org.w3c.dom.Element xmle, 
			Extension extension, 
			TypedNode.ParseListener<Element> listener) 
	throws TDOMException 
	{
	    return new Element_specialModifier(xmle, extension, listener);
	}
    
	
	static Element_specialModifier parse(
			ContentMapping content, 
			Extension extension, 
			TypedNode.ParseListener<Element> listener) 
	throws TDOMException 
	{
	    return new Element_specialModifier(content, extension, listener);
	}
        
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  C O N T E N T   P A R S I N G   C L O S U R E
    //
    ////////////////////////////////////////////////////////////////////////

	
	static TypedContent.ParsingConstructor<? extends Element_specialModifier,Element,Extension, TDOMException> getParseClosure() {
	    // The closure is created lazily on first use and cached; the check is not synchronised, so
	    // two threads racing here may each build one, and since the instances hold no state that
	    // is harmless.
	    if(parseClosure==null)
	        parseClosure = new TypedContent.ParsingConstructor<Element_specialModifier,Element,Extension, TDOMException>() {
	            public Element_specialModifier newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
	                return parse(content, extension, listener);
	            }
	            public Element_specialModifier newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
	                return parse(stream, extension, listener);
	            }
	        };
	    return parseClosure;
	}
	/**
	 * Stays null until getParseClosure() is first called.
	 */
	private static TypedContent.ParsingConstructor<? extends Element_specialModifier,Element,Extension, TDOMException> parseClosure = null;

	
	/**
	 * Same lazy caching as the parse closure.
	 */
	static TypedContent.DecodingConstructor<? extends Element_specialModifier,Extension, TDOMException> getDecodeClosure() {
	    if(decodeClosure==null)
	        decodeClosure = new TypedContent.DecodingConstructor<Element_specialModifier,Extension, TDOMException>() {
	            public Element_specialModifier newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
	                return decode(in, extension);
	            }
	        };
	    return decodeClosure;
	}
	private static TypedContent.DecodingConstructor<? extends Element_specialModifier,Extension, TDOMException> decodeClosure = null;

    

    ////////////////////////////////////////////////////////////////////////
    //
    //  A T T R I B U T E   I N I T I A L I Z A T I O N
    //  (neither parsing nor semi-parsing)
    //
    ////////////////////////////////////////////////////////////////////////

    
	
	@SuppressWarnings("unchecked")
	@Override
    protected void initAttrs(Attributes preset) {
    }
	
	

    
    ////////////////////////////////////////////////////////////////////////
    //  E U . B A N DM . T D O M . X M L  M T D . G R A M M A R . E N T R Y
    //  ( I N T E R F A C E )
    ////////////////////////////////////////////////////////////////////////
        
    static Element_specialModifier[] parseStar(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        // Zero or more occurrences: the result is an empty array when the next event is not a
        // <specialModifier> start tag.
        ArrayList<Element_specialModifier> result = new ArrayList<>();
        // ..., ('*')
        while (lookahead(xmlstream, extension, false)) {
            result.add(parse(xmlstream, extension, listener));
        }
        return result.toArray(new Element_specialModifier[result.size()]);
    }




    /**
     * One or more occurrences: the first parse runs without a lookahead, so a missing element
     * surfaces as a TDOMException from parse.
     */
    static Element_specialModifier[] parsePlus(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        ArrayList<Element_specialModifier> result = new ArrayList<>();
        // ..., ('+')
        do {
            result.add(parse(xmlstream, extension, listener));
        } while (lookahead(xmlstream, extension, false));
        return result.toArray(new Element_specialModifier[result.size()]);
    }




    /**
     * Returns null, not an empty element, when the next event is not a matching start tag.
     */
    static Element_specialModifier parseOptional(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        // ..., ('?')
        if (lookahead(xmlstream, extension, false)) {
            return parse(xmlstream, extension, listener);
        }
        // else
        return null;
    }


    /**
     * The required flag and the extension are not consulted; the answer depends only on the next
     * start tag's name.
     */
    static boolean lookahead(
                    SAXEventStream xmlstream, 
                    Extension extension, 
                    boolean required) 
    {
        // <specialModifier>
        if (xmlstream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }




    public static Element_specialModifier 
    parse(
        SAXEventStream xmlstream, 
        Extension extension, 
        TypedNode.ParseListener<Element> listener ) 
    throws TDOMException 
    {


        // The start location is taken before the start tag is consumed, so the span includes the
        // tag itself.
        Location start = xmlstream.getLocation();

        // The attributes are captured as final so the anonymous subclass below can apply them from
        // initAttrs().
        final Attributes attrs = matchStartElement(xmlstream,name);

        // Content:

        Location end = xmlstream.getLocation();

        // The end location is read before the end tag is matched, because there is no content in
        // between to advance over.
        matchEndElement(xmlstream,name);


        // First result construction:

        Element_specialModifier result = 
        	new Element_specialModifier() { protected void initAttrs() { initAttrs(attrs); } };
        // The location is set after construction so that the hook set() runs before any positional
        // data exists.
        result.setLocation(start,end);
        // The listener is optional; a null listener means no callback.
        if(listener!=null)
            listener.element(result);

        return result;

    }
    
    
    /**
     * Works on already-built elements instead of SAX events, matching by tag index only.
     */
    static Element_specialModifier[] semiparseStar(
                    LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        ArrayList<Element_specialModifier> result = new ArrayList<>();
        // ..., ('*')
        while (lookahead(substantials, false)) {
            result.add(semiparse(substantials));
        }
        return result.toArray(new Element_specialModifier[result.size()]);
    }




    static Element_specialModifier[] semiparsePlus(
                    LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        ArrayList<Element_specialModifier> result = new ArrayList<>();
        // ..., ('+')
        do {
            result.add(semiparse(substantials));
        } while (lookahead(substantials, false));
        return result.toArray(new Element_specialModifier[result.size()]);
    }




    /**
     * Returns null when the next element is absent or has a different tag index.
     */
    static Element_specialModifier semiparseOptional(
                LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        // ..., ('?')
        if (lookahead(substantials, false)) {
            return semiparse(substantials);
        }
        // else
        return null;
    }


    /**
     * An exhausted iterator yields false rather than throwing; the required flag is ignored.
     */
    static boolean lookahead(
                LookaheadIterator<? extends Element> substantials, 
                boolean required ) 
    {
        // <specialModifier>
        if (substantials.hasNext() 
        &&  substantials.lookahead(0).getTagIndex() == TAG_INDEX) 
        {
            return true;
        }
        return false;
    }




    static Element_specialModifier 
    semiparse( LookaheadIterator<? extends Element> substans ) 
    throws TDOMException 
    {
        // End of input is reported as an error because a <specialModifier> was demanded here.
        if (! substans.hasNext()) {
            throw new TDOMException("expected <"+name+">, found end");
        }
        // <specialModifier>
        Element next_element = (Element) substans.lookahead(0);
        if (next_element.getTagIndex() == TAG_INDEX) {
            // The tag index is checked first, so this cast relies on every element with index 12
            // being of this class.
            return (Element_specialModifier)substans.next();
        }
        else {
            // The message names both the expected tag and the tag actually found, so a mismatch
            // can be located.
            throw new TDOMException("expected "
            		+"<"+name+">, found <"
            		+next_element.getName()+">"); 
         }
    }

    
    ////////////////////////////////////////////////////////////////////////
    //  V I S I T O R   P A T T E R N
    ////////////////////////////////////////////////////////////////////////
    
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the overload of visit chosen is the one for this concrete type.
        visitor.visit(this);
    }
	
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  C H E C K   R E Q U I R E D   A T T R I B U T E S
    //
    ////////////////////////////////////////////////////////////////////////
    
	 /**
	  * Null method, because the class has no required attributes.
	  * Returns this object for fluidification.
     * @return THIS
     */
    public final Element_specialModifier checkRequiredAttrs() {
        // Nothing to check, so this always returns the receiver, which lets calls be chained.
        return this;
    }

    
    ////////////////////////////////////////////////////////////////////////
    //  I N T E R F A C E . T D O M
    ////////////////////////////////////////////////////////////////////////

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo is built on every call; nothing is cached.
        return new TypedDTD.ElementInfo(name, Element_specialModifier.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
