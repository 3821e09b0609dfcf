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
 *  A generated typed element class for {@code <leftrec>}, the left
 *  recursion marker of a reference, with neither attributes nor content.
 */
public class Element_leftrec 
extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{    
    /** 
     *  index for quick determination of runtime type 
     */
    public static final int TAG_INDEX = 26;
    /** java-name */
    public static final String TAG_NAME = "leftrec";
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
    public Element_leftrec() {
        // Same order as the other element classes: the superclass is built with the name, then
        // attributes are initialised, then the hook set() runs.
        super(name);
        // The streaming parse overrides initAttrs() in an anonymous subclass to inject the parsed
        // attributes through this call.
        initAttrs();
        set();
    }
    
    /**
     *  Parsing XML DOM constructor.
     *  @throws TDOMException
     *      on all validity violations
     */
    private Element_leftrec(
          org.w3c.dom.Element xmle, 
          Extension extension, 
          TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        // Extension and listener go unused; with no attributes or content there is nothing else to
        // validate.
        super(xmle);
    }
    
    /**
     *  Parsing content mapping constructor.
     *  @throws TDOMException
     *      on all validity violations
     */
    Element_leftrec(
          ContentMapping mapping, 
          Extension extension, 
          TypedNode.ParseListener<Element> listener)
    throws TDOMException
    {
        // Extracts the single element from the mapping, then reuses the DOM constructor.
        this(extractElement(mapping), extension, listener);
    }
    
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  SEMI - P A R S I N G   BOUND   C O N S T R U C T O R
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
    public Element_leftrec(TypedSubstantial<Extension> ... substantials)
    throws TDOMException
    {
        // A null preset is skipped by the delegate constructor.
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
    public Element_leftrec(Attributes preset, TypedSubstantial<Extension> ... substantials)
    throws TDOMException
    {
        super(name);
        // Presets are applied before the default initialisation.
        if(preset!=null) initAttrs(preset);
        // Runs whether or not a preset was given, and always after it; the preset overload does
        // nothing here because <leftrec> has no attributes.
        initAttrs();
        // Any supplied content must fit the empty content model, or construction fails with a
        // TDOMException.
        semiparseEmpty(substantials);
        set();
    }
    
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  F I N I S H I N G   in-code   h o o k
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
     * Mirrors the empty encode: nothing is read from the stream.
     */
    static Element_leftrec decode(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
        // Each call builds a new instance, and the stream position does not change.
        return new Element_leftrec();
    }

    /**
     * Matching in lookahead and semiparse depends on this value staying equal to TAG_INDEX.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    
    ////////////////////////////////////////////////////////////////////////
    //
    //  P A R S I N G _ C O N S T R U C T O R:
    //
    ////////////////////////////////////////////////////////////////////////

    
    static Element_leftrec parse(
            org.w3c.dom.Element xmle, 
            Extension extension, 
            TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        return new Element_leftrec(xmle, extension, listener);
    }
    
    
    /**
     * Overload for content mappings; the public SAX stream overload has the same name.
     */
    static Element_leftrec parse(
            ContentMapping content, 
            Extension extension, 
            TypedNode.ParseListener<Element> listener )
    throws TDOMException 
    {
        return new Element_leftrec(content, extension, listener);
    }
    
    
    ////////////////////////////////////////////////////////////////////////
    //
    //  C O N T E N T   P A R S I N G   C L O S U R E
    //
    ////////////////////////////////////////////////////////////////////////
    
    
    static TypedContent.ParsingConstructor<? extends Element_leftrec,Element,Extension, TDOMException> getParseClosure() {
        // Lazily created and cached without synchronisation; the closure has no state, so a
        // duplicate built by a race does no harm.
        if(parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_leftrec,Element,Extension, TDOMException>() {
                public Element_leftrec newInstance(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Resolves to the ContentMapping overload, which goes through the DOM
                    // constructor.
                    return parse(content, extension, listener);
                }
                public Element_leftrec newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Resolves to the SAX stream overload, which also sets the location and
                    // notifies the listener.
                    return parse(stream, extension, listener);
                }
            };
        return parseClosure;
    }
    /**
     * Stays null until getParseClosure() is first called.
     */
    private static TypedContent.ParsingConstructor<? extends Element_leftrec,Element,Extension, TDOMException> parseClosure = null;

    
    /**
     * Same lazy caching as the parse closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_leftrec,Extension, TDOMException> getDecodeClosure() {
        if(decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_leftrec,Extension, TDOMException>() {
                public Element_leftrec newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    // Never reads from the stream, matching the empty encode.
                    return decode(in, extension);
                }
            };
        return decodeClosure;
    }
    /**
     * Stays null until getDecodeClosure() is first called.
     */
    private static TypedContent.DecodingConstructor<? extends Element_leftrec,Extension, TDOMException> decodeClosure = null;

    
    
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
    
    
    /**
     * Returns an empty array when no <leftrec> start tag follows.
     */
    static Element_leftrec[] parseStar(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        ArrayList<Element_leftrec> result = new ArrayList<>();
        // ..., ('*')
        while (lookahead(xmlstream, extension, false)) {
            // Each parse consumes one whole <leftrec>, so the loop moves forward and stops at the
            // first start tag with another name.
            result.add(parse(xmlstream, extension, listener));
        }
        // Example: three <leftrec/> in a row give an array of length 3; none gives length 0.
        return result.toArray(new Element_leftrec[result.size()]);
    }




    /**
     * The first element is parsed unconditionally, so at least one must be present or parse
     * throws.
     */
    static Element_leftrec[] parsePlus(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        ArrayList<Element_leftrec> result = new ArrayList<>();
        // ..., ('+')
        do {
            // Runs once before any check, so a stream with no <leftrec> next makes parse fail
            // instead of giving an empty array.
            result.add(parse(xmlstream, extension, listener));
        } while (lookahead(xmlstream, extension, false));
        // Always has a length of at least 1 when no exception is thrown.
        return result.toArray(new Element_leftrec[result.size()]);
    }




    /**
     * Null signals absence.
     */
    static Element_leftrec parseOptional(
                    SAXEventStream xmlstream, Extension extension, 
                    TypedNode.ParseListener<Element> listener) 
    throws TDOMException 
    {
        // ..., ('?')
        if (lookahead(xmlstream, extension, false)) {
            // Reached only after the lookahead matched, so parse finds the start tag it expects.
            return parse(xmlstream, extension, listener);
        }
        // else
        return null;
    }


    /**
     * Decides purely on the next start tag's name; the required flag is unused.
     */
    static boolean lookahead(
                    SAXEventStream xmlstream, 
                    Extension extension, 
                    boolean required) 
    {
        // <leftrec>
        if (xmlstream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }




    /**
     * Expects the stream to be at a <leftrec> start tag; the end tag is matched straight after it,
     * so the element must be empty.
     */
    public static Element_leftrec 
    parse(
        SAXEventStream xmlstream, 
        Extension extension, 
        TypedNode.ParseListener<Element> listener ) 
    throws TDOMException 
    {

        // Captured before the start tag is consumed, so the location covers the whole element.
        Location start = xmlstream.getLocation();
        
        // Kept final so the anonymous subclass below can capture it for its initAttrs() override.
        final Attributes attrs = matchStartElement(xmlstream,name);
        
        // Content:

        Location end = xmlstream.getLocation();
        
        // No content lies between the tags, so the end location is read before this match.
        matchEndElement(xmlstream,name);
        
        
        // First result construction:

        Element_leftrec result = 
            new Element_leftrec() {
				// Routes the no-argument initAttrs() from the constructor to the attributes
				// captured during parsing.
				@Override
		        protected void initAttrs() { 
		        	// Calls initAttrs(Attributes), which is empty in this class, so the parsed
		        	// attributes are accepted but none are kept.
		        	initAttrs(attrs);
		        }
        	};
        // Set after construction, once set() has already run.
        result.setLocation(start,end);
        // The callback is skipped when no listener is given.
        if(listener!=null) {
            // Called after setLocation, so the listener gets the element with its location already
            // set.
            listener.element(result);
        }

        // The object returned is an anonymous subclass, so getClass() is not
        // Element_leftrec.class; identify it with getTagIndex() or instanceof instead.
        return result;

    }
    
    
    /**
     * Matches already-built elements by tag index.
     */
    static Element_leftrec[] semiparseStar(
                    LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        ArrayList<Element_leftrec> result = new ArrayList<>();
        // ..., ('*')
        while (lookahead(substantials, false)) {
            // Each semiparse consumes one element, so the loop stops at the first one whose tag
            // index differs, or at the end.
            result.add(semiparse(substantials));
        }
        // Example: an iterator holding two <leftrec> and then another element gives length 2, and
        // the other element stays next.
        return result.toArray(new Element_leftrec[result.size()]);
    }




    static Element_leftrec[] semiparsePlus(
                    LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        ArrayList<Element_leftrec> result = new ArrayList<>();
        // ..., ('+')
        do {
            // Because semiparse throws when the next element is missing or not a <leftrec>, at
            // least one is required.
            result.add(semiparse(substantials));
        } while (lookahead(substantials, false));
        // Always has a length of at least 1 when no exception is thrown.
        return result.toArray(new Element_leftrec[result.size()]);
    }




    /**
     * Null when the next element is missing or not a <leftrec>.
     */
    static Element_leftrec semiparseOptional(
                LookaheadIterator<? extends Element> substantials ) 
    throws TDOMException 
    {
        // ..., ('?')
        if (lookahead(substantials, false)) {
            // Reached only after the lookahead matched, so semiparse neither throws nor fails the
            // cast.
            return semiparse(substantials);
        }
        // else
        return null;
    }


    /**
     * An empty iterator gives false instead of an exception.
     */
    static boolean lookahead(
                LookaheadIterator<? extends Element> substantials, 
                boolean required ) 
    {
        // <leftrec>
        if (substantials.hasNext() 
        &&  substantials.lookahead(0).getTagIndex() == TAG_INDEX) 
        {
            // Looks at the next element without consuming it; the check against TAG_INDEX is what
            // makes the cast in semiparse succeed.
            return true;
        }
        return false;
    }




    static Element_leftrec 
    semiparse( LookaheadIterator<? extends Element> substans ) 
    throws TDOMException 
    {
        // Reaching the end is an error here because a <leftrec> is mandatory at this point.
        if (! substans.hasNext()) {
            // The iterator is left unchanged when this throws.
            throw new TDOMException("expected <"+name+">, found end");
        }
        // <leftrec>
        Element next_element = (Element) substans.lookahead(0);
        // Only the tag index is compared, so whatever element reports TAG_INDEX is accepted and
        // cast.
        if (next_element.getTagIndex() == TAG_INDEX) {
            // The cast is valid only because tag index 20 is reserved for this class.
            return (Element_leftrec)substans.next();
        }
        else {
            // Reports both the expected tag and the one found.
            throw new TDOMException("expected "
            		+"<"+name+">, found <"
            		+next_element.getName()+">"); 
         }
    }
    

	// V I S I T O R   P A T T E R N
	
    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the Element_leftrec overload.
        visitor.visit(this);
    }
	
    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's Element_leftrec overload.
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
    public final Element_leftrec checkRequiredAttrs() {
        // There are no required attributes, so this returns the receiver for chaining.
        return this;
    }

    
    ////////////////////////////////////////////////////////////////////////
    //  I N T E R F A C E . T D O M
    ////////////////////////////////////////////////////////////////////////

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new descriptor is built on each call.
        return new TypedDTD.ElementInfo(name, Element_leftrec.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
