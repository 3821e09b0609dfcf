/*
 * Represents an XML element named shortType that carries no child content, and builds it from a
 * SAX event stream, a DOM element or its content mapping, an iterator over already-built elements,
 * a binary decoding stream, or direct construction. Streaming parse matches the start and end
 * tags, records the source location and moves the ethereal tokens around the tags onto the new
 * node before the optional listener sees it. Lazily created static closures expose parse and
 * decode to callers that work through generic constructors. The star, plus and optional helpers
 * repeat or guard single parses using a lookahead.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedContent;


/**
 * The type is identified in two ways: iterator-based semiparsing compares getTagIndex results
 * against TAG_INDEX, while streaming parsing matches start and end tags against name.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_shortType extends Element_builtinType
implements
    eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex and compared by the iterator lookahead and semiparse; if another
     * element type shared this index, semiparse would accept that element and then fail on the
     * cast.
     */
    public static final int TAG_INDEX = 45;

    
    public static final String TAG_NAME = "shortType";
    
    
    
    
    public static final String namespaceURI="";

    
    
    
    
    
    
    static final String prefix = "";
    
    
    static final String localName = "";

    
    
    /**
     * Built from the tag name alone, the same string as TAG_NAME; lookahead and parse on the SAX
     * stream compare tags against this value.
     */
    public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName("shortType");

    
    
    
    
    
    
    
    
    /**
     * Creates the empty element directly; set takes no arguments because there is no content to
     * store.
     */
    public  Element_shortType()
    {
        super(name);
        set();
        
    }
    
    /**
     * Builds the node from a DOM element; with no child content, only the superclass constructor
     * takes part.
     */
    private  Element_shortType(
            org.w3c.dom.Element elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(elem);
        
    }

    /**
     * Unwraps the DOM element held by the content mapping and continues through the DOM
     * constructor.
     */
    Element_shortType(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(extractElement(mapping), extension, listener);
    }
    
    /**
     * Shared end point of the varargs constructors: any supplied substantials are handed to
     * semiparseEmpty, and set then runs just as in the plain constructor.
     */
    @SafeVarargs
     
    private  Element_shortType(
            eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts preAtts,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        semiparseEmpty(substantials);
        set();
    }

    

     
    /**
     * Accepts SAX attributes along with the content; a null attributes object skips attribute
     * setup entirely, otherwise initAttrsSafe receives the attributes together with two null
     * arguments.
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
     
    public  Element_shortType(
            org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);
        if(attributes != null)
        {
            initAttrsSafe(null, null, attributes);
        }
        
    }

    

    /**
     * The __preAtts marker selects the private constructor; passing the substantials alone would
     * resolve back to this same varargs constructor and recurse.
     */
    @SafeVarargs
     
    public  Element_shortType(
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);
    }

    
    

    

    
    /**
     * Has nothing to assign, since the element holds no content fields.
     */
    public void set()
    { }
    
    
    /**
     * Writes nothing because the element has no content; decode mirrors this by reading nothing.
     */
    @SuppressWarnings({"unchecked","varargs"})
    @Override
    public final void encode(
            eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream,
            Extension extension
        )
        throws java.io.IOException
    { }

    /**
     * Returns a new empty instance without touching the stream, matching encode, which writes
     * nothing.
     */
    @SuppressWarnings({"unchecked","varargs"})
    
    static Element_shortType decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
            Extension extension
        )
        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    { return  new Element_shortType(); }

    /**
     * Adds nothing to result, as there are no child substantials to report.
     */
    @Override
    public  void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> result)
    {
        
    }

    @Override
    public final int getTagIndex()
    {
        return Element_shortType.TAG_INDEX;
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards; null until then.
     */
    private static  TypedContent.ParsingConstructor<? extends Element_shortType, Element, Extension, RuntimeException> parseClosure = null;

    private static  TypedContent.DecodingConstructor<? extends Element_shortType, Extension, RuntimeException> decodeClosure = null;

    static Element_shortType parse(
            org.w3c.dom.Element domElement,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return  new Element_shortType(domElement, extension, listener);
    }

    static Element_shortType parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return  new Element_shortType(mapping, extension, listener);
    }

 /**
  * Returns a ParsingConstructor whose two newInstance overloads forward to the mapping parse and
  * the SAX stream parse; the instance is built on the first call and cached in parseClosure.
  */
 static  TypedContent.ParsingConstructor<? extends Element_shortType, Element, Extension, RuntimeException> getParseClosure()
    {
        if(parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_shortType,Element,Extension,RuntimeException>()
                {
                    public Element_shortType
                    newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
                    )
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_shortType.parse(
                            mapping, extension, listener
                        );
                    }
                    public Element_shortType
                    newInstance(
                        eu.lorbevio.tools.util.xml.SAXEventStream stream,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
                    )
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                           eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_shortType.parse(
                stream, extension, listener
            );
                    }
                };
        }
        return parseClosure;
    }

 /**
  * Same lazy caching as getParseClosure, for a DecodingConstructor that forwards to decode.
  */
 static  TypedContent.DecodingConstructor<? extends Element_shortType, Extension, RuntimeException> getDecodeClosure()
    {
        if(decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_shortType,Extension,RuntimeException>()
                {
                    public Element_shortType
                    newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
                        Extension extension
                    )
                    throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_shortType.decode(stream, extension);
                    }
                };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: each round peeks for a matching start tag and stops at the first other event,
     * so an empty array means the stream did not continue with this element.
     */
    static Element_shortType[] parseStar(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_shortType> buffer =
            new java.util.ArrayList<Element_shortType>();
        while(lookahead(stream, extension, false))
        {
            buffer.add(parse(stream, extension, listener));
        }
        return buffer.toArray(new Element_shortType[buffer.size()]);
    }

    /**
     * One or more: the first parse runs before any lookahead, so a failure there reaches the
     * caller; later rounds continue only while the next start tag matches.
     */
    static Element_shortType[] parsePlus(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_shortType> buffer =
            new java.util.ArrayList<Element_shortType>();
        do
        {
            buffer.add(parse(stream, extension, listener));
        }
        while(lookahead(stream, extension, false));
        return buffer.toArray(new Element_shortType[buffer.size()]);
    }

    /**
     * Returns null instead of parsing when the next start element is not shortType.
     */
    static Element_shortType parseOptional(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
    }

    /**
     * Decides only from whether the stream's next start element carries name.
     */
    static boolean lookahead(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            boolean ignore
            
        )
    {
        return
            stream.lookaheadStartElement(name);
    }

    
    /**
     * Streaming parse of one element; the node is created only after both tags have been matched.
     */
    public static Element_shortType parse(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Captured before the start tag is matched, so the node's span begins at its opening tag.
        eu.lorbevio.tools.location.Location _thisStart = stream.getLocation();
        
        {
            matchStartElement(stream, name);
        }
        // Tokens collected here, between the start and end tags, are later attached as the node's
        // preceding ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.EtherealToken> _precedingEthereals = extractEthereals(stream);
        { }
        // Taken after the empty content and before the end tag is matched, so the recorded span
        // stops ahead of the closing tag.
        eu.lorbevio.tools.location.Location _thisEnd = stream.getLocation();

        {
            matchEndElement(stream, name);
        }
        Element_shortType resultNode =
            new Element_shortType();
        resultNode.setLocation(_thisStart, _thisEnd);
        if(! _precedingEthereals.isEmpty())
        {
            resultNode.getPrecedingEthereals().addAll(_precedingEthereals);
        }
        // Tokens after the end tag go to the trailing list of the ethereal container, separate
        // from the preceding list filled above.
        java.util.List<eu.lorbevio.tools.tdom.runtime.EtherealToken> _trailingEthereals = extractEthereals(stream);
        if(! _trailingEthereals.isEmpty())
        {
            resultNode.getEtherealContainer().getTrailingEthereals().addAll(_trailingEthereals);
        }
        // The listener, when given, sees the node only after its location and both ethereal lists
        // are set.
        if(listener != null){ listener.element(resultNode); }
        return resultNode;
    }

    /**
     * Takes consecutive shortType elements off a lookahead iterator; for example, with [shortType,
     * shortType, id] it returns two elements and leaves id as the next item.
     */
    static Element_shortType[] semiparseStar(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_shortType> buffer =
            new java.util.ArrayList<Element_shortType>();
        while(lookahead(iter, false))
        {
            buffer.add(semiparse(iter));
        }
        return buffer.toArray(new Element_shortType[buffer.size()]);
    }

    /**
     * Like semiparseStar, but the first semiparse runs unchecked, so an exhausted iterator throws
     * TdomContentEndException and a different first item throws TdomContentException.
     */
    static Element_shortType[] semiparsePlus(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_shortType> buffer =
            new java.util.ArrayList<Element_shortType>();
        do
        {
            buffer.add(semiparse(iter));
        }
        while(lookahead(iter, false));
        return buffer.toArray(new Element_shortType[buffer.size()]);
    }

    /**
     * Returns null when the iterator is exhausted or its next item has another tag index.
     */
    @eu.lorbevio.tools.annotations.Opt
    static Element_shortType semiparseOptional(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return lookahead(iter, false) ? semiparse(iter) : null;
    }

    /**
     * hasNext is tested first, so an exhausted iterator yields false instead of a peek; otherwise
     * the tag index of lookahead(0) is compared with 45.
     */
    static boolean lookahead(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter,
            boolean ignore
            
        )
    {
        return
            iter.hasNext()
            && iter.lookahead(0).getTagIndex() == Element_shortType.TAG_INDEX;
    }

    
    /**
     * Only peeks until the checks pass: no items raises TdomContentEndException, a wrong tag index
     * raises TdomContentException naming that item, and only a match is taken with next and cast.
     */
    static Element_shortType semiparse(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if(! iter.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.metajava.tdom.Element el = iter.lookahead(0);
        if(el.getTagIndex() != Element_shortType.TAG_INDEX)
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, el.getName());
        }
        return (Element_shortType)iter.next();
    }

    
    
/**
 * visitor.visit(this) picks the visit overload for this class from the static type of this.
 */
@Override
    public void host(Visitor visitor){ visitor.visit(this); }

    
    /**
     * Hands this node to the matcher's action overload for this class.
     */
    public void identify(BaseMatcher matcher){ matcher.action(this); }
    
    
    /**
     * Performs no check and returns this, so it can be chained.
     */
    public final Element_shortType checkRequiredAttrs()
    {
        return this;
    }

    

    /**
     * Pairs the element name with this class in a new ElementInfo on every call.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(Element_shortType.name, Element_shortType.class);
    }
    
}
