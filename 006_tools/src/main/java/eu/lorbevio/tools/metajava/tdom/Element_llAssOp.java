/*
 * Represents the empty llShiftOp element, a leaf under the assOp element kind, and builds it from
 * four sources: a DOM element, a ContentMapping, a SAX event stream or the binary
 * DecodingInputStream. The SAX parse matches a start tag and an end tag with nothing between them
 * except ethereal nodes, records where both tags begin, and attaches the ethereals found inside
 * and after the element. Semiparsing instead takes an already built element off a
 * LookaheadIterator by comparing tag indices. The star, plus and optional variants wrap these
 * single-element readers to express content-model repetition, and the lazily cached closures let
 * generic code parse or decode without naming this class.
 */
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
 * In a valid object representation, instances of this interface are always of class 
 * {@link eu.lorbevio.tools.metajava.tdom.Element_llAssOp}.
 * <p>Building blocks:
 * <li>Superordinate element: {@link eu.lorbevio.tools.metajava.tdom.Element_assOp}</li>
 * <li>Subordinate elements: 
 * none</li>
 * <li>Attributes: none</li>
 *  * <p>TDOM tag index: 234
 */
@Undocumented
public class Element_llAssOp 
    extends 
        Element_assOp
    implements 
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{


    
    /**
     * Index used by the semiparse lookahead.
     */
    public static final int TAG_INDEX = 234;
    
    /**
     * The local tag name; name wraps it, and both the SAX lookahead and the start and end tag
     * matching compare against that NamespaceName.
     */
    public static final String TAG_NAME = "llAssOp";
    
    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";
    
    /**
     * One shared instance used by the constructors, the SAX lookahead, parse and getInterfaceInfo,
     * so all of them agree on the element name.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    
    /**
     * Lets code holding a generic Element identify this type by number; the semiparse lookahead
     * and semiparse compare this value instead of testing the class.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    
    /**
     * Creates an element with no content; both decode and the SAX parse build their results
     * through this constructor.
     */
    public Element_llAssOp 
    ()
    
    {
        super( name );
        set();
        
    }
    

    /**
     * Wraps an existing DOM element; only x reaches the superclass constructor.
     */
    private Element_llAssOp(org.w3c.dom.Element x, Extension data, TypedNode.ParseListener<Element> pl) 
        throws TdomContentException
    {
        super(x);
    }

    /**
     * Reached from parse(ContentMapping); extractElement pulls the DOM element out of the mapping
     * before the DOM constructor runs.
     */
    Element_llAssOp(ContentMapping mapping, Extension data, TypedNode.ParseListener<Element> pl) 
        throws TdomContentException
    {
        this( extractElement(mapping), data, pl);
    }


    /**
     * The marker parameter only gives this constructor a signature distinct from the public
     * varargs ones, both of which delegate here.
     */
    @SafeVarargs
    private Element_llAssOp(TypedAttribute.__PreAtts basemarker,
                             TypedSubstantial<Extension>... c)
      throws TdomContentException
    {
       super(name);
       // Content passed to a constructor goes through semiparseEmpty, matching a content model
       // that lists no subordinate elements.
       semiparseEmpty(c);
      
        set();
    }
    

    /**
     * Content is handled first and attributes afterwards; passing null attributes skips
     * initAttrsSafe and gives the same result as the content-only constructor.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_llAssOp(Attributes _atts,
                             TypedSubstantial<Extension>... _c)
      throws TdomContentException
    {
      this(TypedAttribute.__preAtts, _c);
      if ( (_atts!=null)) {
        initAttrsSafe(null, null, _atts);
      }
    }
    

    
    /**
     * Content-only form, equivalent to calling the Attributes constructor with null attributes.
     */
    @SafeVarargs
    public Element_llAssOp(
                             TypedSubstantial<Extension>... c)
      throws TdomContentException
    {
       this(TypedAttribute.__preAtts, c);
    }

    

    /**
     * There are no fields to assign, so the body is empty, yet the no-argument and marker
     * constructors still call it.
     */
    public void 
    set()
    
    {
    }
                                          

    
    
    /**
     * With no attributes and no subordinate elements nothing is written, and decode
     * correspondingly reads nothing back.
     */
    @Override                                      
    public final void encode(EncodingOutputStream os, Extension data)
        throws IOException
    {
    }
        
    /**
     * Uses neither the stream nor data; it returns a new empty element, mirroring encode.
     */
    static Element_llAssOp decode(DecodingInputStream is, Extension data)
        throws IOException, TdomContentException
    {
        return new Element_llAssOp();
    }
    
    /**
     * Adds nothing to the snapshot list because the element has no content.
     */
    @Override                                      
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _result)
    {
    }
        
    
    
    static Element_llAssOp 
    parse(org.w3c.dom.Element x, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomContentException
    {
        return new Element_llAssOp(x, data, pl);
    }

    
    static Element_llAssOp 
    parse(ContentMapping mapping, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomContentException
    {
        return new Element_llAssOp(mapping, data, pl);
    }

    
    /**
     * Created on the first call to getParseClosure and reused by every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_llAssOp, Element, Extension, RuntimeException>
    parseClosure;
    
    
    /**
     * Gives generic parsing code a factory whose two newInstance methods forward to the
     * ContentMapping and SAX parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_llAssOp, Element, Extension, RuntimeException>
    getParseClosure()
    {
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_llAssOp, Element, Extension, RuntimeException>() {

                
                @Override
                public Element_llAssOp
                newInstance(ContentMapping mapping, Extension 
data, TypedNode.ParseListener<Element> pl)
                    throws TdomContentException
                {
                    return Element_llAssOp.parse(mapping, data, pl);
                }

                
                @Override
                public Element_llAssOp 
                newInstance(SAXEventStream eventStream, Extension 
data, TypedNode.ParseListener<Element> pl)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_llAssOp.parse(eventStream, data, pl);
                }
            };
        return parseClosure;
    }

    
    private static TypedContent.DecodingConstructor<? extends Element_llAssOp, Extension, RuntimeException>
    decodeClosure;
    
    
    /**
     * Same lazy caching as getParseClosure, for the binary decode path.
     */
    static TypedContent.DecodingConstructor<? extends Element_llAssOp, Extension, RuntimeException>
    getDecodeClosure()
    {
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_llAssOp, Extension, RuntimeException>() {

                
                @Override
                public Element_llAssOp newInstance(DecodingInputStream is, Extension data)
                    throws IOException, TdomContentException
                {
                    return Element_llAssOp.decode(is, data);
                }

            };
        return decodeClosure;
    }

    
    
    /**
     * Zero or more: loops while the next start element is llAssOp, so a stream with two llAssOp
     * elements followed by another tag yields an array of length 2, and no match yields an empty
     * array.
     */
    static Element_llAssOp[] 
    parseStar(SAXEventStream eventStream, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_llAssOp> result;
        result = new ArrayList<Element_llAssOp>();
        while (lookahead(eventStream, data, false))
            result.add( parse(eventStream, data, pl) );
        return result.toArray( new Element_llAssOp[result.size()] );
    }

    
    
    /**
     * One or more: the first element is parsed without a lookahead, so the stream must begin with
     * llAssOp; further ones are taken while the lookahead still matches.
     */
    static Element_llAssOp[] 
    parsePlus(SAXEventStream eventStream, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_llAssOp> result;
        result = new ArrayList<>();
        do
            result.add( parse(eventStream, data, pl) );
        while (lookahead(eventStream, data, false));
        return result.toArray( new Element_llAssOp[result.size()] );
    }

    
    
    /**
     * Returns null rather than parsing when the next start element is not llAssOp.
     */
    static Element_llAssOp 
    parseOptional(SAXEventStream eventStream, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomXmlException, TdomContentException
    {
        return lookahead(eventStream, data, false)
                ? parse(eventStream, data, pl)
                : null;
    }

    
    
    /**
     * The answer depends only on whether the next start element has this name; data and negated
     * are not read.
     */
    static boolean lookahead(SAXEventStream eventStream, Extension 
data, boolean negated)
    {
        boolean found = (eventStream.lookaheadStartElement(name));
        return found;
    }
        
    
   
    /**
     * Reads one complete empty element: start tag, any ethereals inside, then end tag. Each
     * location is taken before its tag is matched, so loc1 and loc2 mark where the start and end
     * tags begin.
     */
    public static Element_llAssOp 
    parse(SAXEventStream eventStream, Extension 
data, TypedNode.ParseListener<Element> pl)
        throws TdomXmlException, TdomContentException
    {
        Location loc1 = eventStream.getLocation();
        matchStartElement(eventStream, name);
        // Ethereals between the start and end tags are later stored as the result's preceding
        // ethereals.
        List ethereals1 = extractEthereals(eventStream);
        
        Location loc2 = eventStream.getLocation();
        matchEndElement(eventStream, name);
        Element_llAssOp result;
        result = new Element_llAssOp();
        result.setLocation(loc1, loc2);
        if (! ethereals1.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals1);
        // A second extraction after the end tag collects ethereals that follow the element; they
        // go into the trailing list of its ethereal container.
        ethereals1 = extractEthereals(eventStream);
        if (! ethereals1.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
        // The listener is told about the element only after its locations and ethereals are set.
        if (pl!=null)
            pl.element(result);
        return result;
    }
    
    
    
    /**
     * Like parseStar, but over elements that are already built, matched by tag index.
     */
    static Element_llAssOp[] 
    semiparseStar(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        ArrayList<Element_llAssOp> result;
        result = new ArrayList<>();
        while (lookahead(it, false))
            result.add( semiparse(it) );
        return result.toArray( new Element_llAssOp[result.size()] );
    }

    
    
    /**
     * At least one: semiparse runs before any lookahead, so an iterator that is empty or starts
     * with another element makes it throw.
     */
    static Element_llAssOp[] 
    semiparsePlus(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        ArrayList<Element_llAssOp> result;
        result = new ArrayList<>();
        do
            result.add( semiparse(it) );
        while (lookahead(it, false));
        return result.toArray( new Element_llAssOp[result.size()] );
    }

    
    
    /**
     * Gives null when the iterator is exhausted or its next element has another tag index.
     */
    @Opt
    static Element_llAssOp 
    semiparseOptional(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        return lookahead(it, false)
                ? semiparse(it)
                : null;
    }

    
    
    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean negated)
    {
        // hasNext is tested first so lookahead(0) is never called on an empty iterator.
        boolean found = (it.hasNext()) && (it.lookahead(0).getTagIndex() == TAG_INDEX);
        return found;
    }
        
    
   
    /**
     * An empty iterator raises TdomContentEndException; a next element with another tag index
     * raises TdomContentException carrying that element's name; only a match is taken with next().
     */
    static Element_llAssOp 
    semiparse(LookaheadIterator<? extends Element> it)
        throws TdomContentException
    {
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element e = it.lookahead(0);
        // An equal tag index is taken to mean the element is an Element_llAssOp, which the cast
        // after next() relies on.
        if (e.getTagIndex() == TAG_INDEX) {
            Element_llAssOp result = (Element_llAssOp) it.next();
            return result;
        }
        else
            throw new TdomContentException(null, e.getName());
    }
    
    
    

    /**
     * Passes itself with its own static type so the Visitor can select its visit method for
     * Element_llAssOp.
     */
    @Override
    public void
    host(Visitor visitor)
    {
        visitor.visit(this);
    }

    
    
    /**
     * Same dispatch for matchers: the BaseMatcher action for this type receives the element.
     */
    @Override
    public void
    identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    
    
    /**
     * Returns this so the check can be chained after construction.
     */
    public final Element_llAssOp
    checkRequiredAttrs()
    {
          // we have no attrs => nothing to check
          return  this;
    }
    

    /**
     * Pairs the element name with this class to describe the element in the typed DTD.
     */
    @Undocumented
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_llAssOp.class);
    }
}
