/*
 * Represents an XML element named simpleLambdaParam whose only content is one Element_id child,
 * held in elem_1_id. It can be built directly, from a DOM element through a content mapping, from
 * a SAX event stream, from an array of already-built elements checked one by one, or from a binary
 * stream, and every route ends with that single child stored. Streaming parse matches the
 * surrounding tags and parses the child in between. It then records the location and ethereal
 * tokens and notifies the listener. encode and decode write and read only the child, and the
 * static star, plus, optional and closure helpers wrap single parses for callers that handle
 * repetition or generic construction.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.TypedContent;


/**
 * Tag index 99 serves iterator semiparsing and name serves streaming parsing; the elem_1_id child
 * is the only state an instance adds.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_simpleLambdaParam extends Element_lambdaParams
implements
    eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
    eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>
{
    /**
     * Compared against getTagIndex of iterator items in lookahead and semiparse; if another type
     * shared this index, semiparse would accept that element and then fail on the cast.
     */
    public static final int TAG_INDEX = 99;

    /**
     * The only child; set, setElem_1_id and the constructors assign it, and encode and
     * __dumpElementSnapshot read it.
     */
    Element_id elem_1_id;
    
    public static final String TAG_NAME = "simpleLambdaParam";
    
    
    
    
    public static final String namespaceURI="";

    
    
    
    
    
    
    static final String prefix = "";
    
    
    static final String localName = "";

    
    
    /**
     * Holds the tag name alone; streaming lookahead and parse compare tags against it.
     */
    public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName("simpleLambdaParam");

    
    
    
    
    
    /**
     * Passes the child through set, whereas the DOM constructor below assigns the field directly.
     */
    public  Element_simpleLambdaParam(
            Element_id elem_1_id
        )
    {
        super(name);
        set(elem_1_id);
    }
    
    /**
     * Builds from a DOM element: the shared DTD turns the element's children into a content
     * mapping, and Element_id.parse takes the child from that mapping with the same extension and
     * listener.
     */
    private  Element_simpleLambdaParam(
            org.w3c.dom.Element elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(elem);
        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping = DTD.dtd.parseContent(elem);
        this.elem_1_id =
            Element_id.parse(
                mapping,
                extension,
                listener
            )
        ;
        
    }

    /**
     * Extracts the DOM element from the mapping and continues in the DOM constructor, which builds
     * a fresh mapping from it.
     */
    Element_simpleLambdaParam(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(extractElement(mapping), extension, listener);
    }
    
    /**
     * Semiparses the supplied elements in order: one Element_id must come first and nothing may
     * follow it. For example, [id] yields a node, while [id, shortType] throws
     * TdomContentException naming shortType.
     */
    @SafeVarargs
     
    private  Element_simpleLambdaParam(
            eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts preAtts,
            eu.lorbevio.tools.metajava.tdom.Element... content
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        // Wraps the array so that Element_id.semiparse can peek at an item before consuming it.
        eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element>
            content_iter =
                new eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<>(content);
        Element_id __elem_1_id =
            Element_id.semiparse(content_iter);
        // Any element left after the child is surplus content and is rejected by its name.
        if(content_iter.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                null, content_iter.next().getName());
        }
        this.set(__elem_1_id
        );
    }
    
    

     
    /**
     * Applies the SAX attributes only after the content has been checked; with null attributes the
     * attribute step is skipped.
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
     
    public  Element_simpleLambdaParam(
            org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.metajava.tdom.Element... content
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, content);
        if(attributes != null)
        {
            initAttrsSafe(null, null, attributes);
        }
        
    }

    /**
     * The __preAtts marker selects the private constructor; without it the call would resolve to
     * this same varargs constructor.
     */
    @SafeVarargs
     
    public  Element_simpleLambdaParam(
            eu.lorbevio.tools.metajava.tdom.Element... content
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this( eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, content);
    }

    /**
     * Stores the child after checkStrict, labelled with the field name.
     */
    @SuppressWarnings({"unchecked","varargs"})
    public void set(
            Element_id elem_1_id
        )
    {
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
    }

    
    /**
     * Writes only the child, with false as its first argument; decode reads back exactly one
     * Element_id, so the two methods must change together.
     */
    @SuppressWarnings({"unchecked","varargs"})
    @Override
    public final void encode(
            eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream,
            Extension extension
        )
        throws java.io.IOException
    {
        this.elem_1_id.encode(false, stream, extension);
        
    }

    /**
     * Reverses encode by reading one Element_id and wrapping it through the public constructor,
     * which applies set.
     */
    @SuppressWarnings({"unchecked","varargs"})
    static Element_simpleLambdaParam decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
            Extension extension
        )
        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        
        Element_id __elem_1_id =
            Element_id.decode(
                stream, extension);
        
        return  new Element_simpleLambdaParam(
            __elem_1_id
            );
    }

    /**
     * Reports the single child, adding one entry to result on each call.
     */
    @Override
    public  void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> result)
    {
        
        result.add(this.elem_1_id);
        
    }

    @Override
    public final int getTagIndex()
    {
        return Element_simpleLambdaParam.TAG_INDEX;
    }

    
    
    @eu.lorbevio.tools.annotations.Undocumented
public Element_id getElem_1_id()
    { return this.elem_1_id; }
    
    
    /**
     * Fetches the previous child before assigning the new one through checkStrict, labelled
     * newElem_1_id, and returns the previous child.
     */
    @eu.lorbevio.tools.annotations.Undocumented
public Element_id setElem_1_id(Element_id newElem_1_id)
    {
        Element_id old = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return old;
    }

    

    
    

    
    
    

    /**
     * Built lazily by getParseClosure and kept for later calls.
     */
    private static  TypedContent.ParsingConstructor<? extends Element_simpleLambdaParam, Element, Extension, RuntimeException> parseClosure = null;

    private static  TypedContent.DecodingConstructor<? extends Element_simpleLambdaParam, Extension, RuntimeException> decodeClosure = null;

    static Element_simpleLambdaParam parse(
            org.w3c.dom.Element domElement,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return  new Element_simpleLambdaParam(domElement, extension, listener);
    }

    static Element_simpleLambdaParam parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return  new Element_simpleLambdaParam(mapping, extension, listener);
    }

 /**
  * Wraps the mapping parse and the SAX stream parse in a ParsingConstructor, created on the first
  * call and cached in parseClosure.
  */
 static  TypedContent.ParsingConstructor<? extends Element_simpleLambdaParam, Element, Extension, RuntimeException> getParseClosure()
    {
        if(parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_simpleLambdaParam,Element,Extension,RuntimeException>()
                {
                    public Element_simpleLambdaParam
                    newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
                    )
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_simpleLambdaParam.parse(
                            mapping, extension, listener
                        );
                    }
                    public Element_simpleLambdaParam
                    newInstance(
                        eu.lorbevio.tools.util.xml.SAXEventStream stream,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
                    )
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                           eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_simpleLambdaParam.parse(
                stream, extension, listener
            );
                    }
                };
        }
        return parseClosure;
    }

 /**
  * Same lazy caching, for a DecodingConstructor that forwards to decode.
  */
 static  TypedContent.DecodingConstructor<? extends Element_simpleLambdaParam, Extension, RuntimeException> getDecodeClosure()
    {
        if(decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_simpleLambdaParam,Extension,RuntimeException>()
                {
                    public Element_simpleLambdaParam
                    newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream,
                        Extension extension
                    )
                    throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                    {
                        return  Element_simpleLambdaParam.decode(stream, extension);
                    }
                };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parses while the next start element is simpleLambdaParam; an empty array means
     * none matched.
     */
    static Element_simpleLambdaParam[] parseStar(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_simpleLambdaParam> buffer =
            new java.util.ArrayList<Element_simpleLambdaParam>();
        while(lookahead(stream, extension, false))
        {
            buffer.add(parse(stream, extension, listener));
        }
        return buffer.toArray(new Element_simpleLambdaParam[buffer.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead, so its failures reach the caller;
     * later rounds need a matching start tag.
     */
    static Element_simpleLambdaParam[] parsePlus(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_simpleLambdaParam> buffer =
            new java.util.ArrayList<Element_simpleLambdaParam>();
        do
        {
            buffer.add(parse(stream, extension, listener));
        }
        while(lookahead(stream, extension, false));
        return buffer.toArray(new Element_simpleLambdaParam[buffer.size()]);
    }

    /**
     * Returns null when the next start element is not simpleLambdaParam.
     */
    static Element_simpleLambdaParam parseOptional(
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
            stream.lookaheadStartElement(Element_simpleLambdaParam.name);
    }

    
    /**
     * The child is parsed in full between the two tag matches, and the listener is passed into
     * that parse before this node itself is reported at the end.
     */
    public static Element_simpleLambdaParam parse(
            eu.lorbevio.tools.util.xml.SAXEventStream stream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> listener
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Captured before the start tag is matched, so the span starts at the opening tag.
        eu.lorbevio.tools.location.Location _thisStart = stream.getLocation();
        
        {
            matchStartElement(stream, name);
        }
        // Tokens found right after the start tag, ahead of the child, become the node's preceding
        // ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.EtherealToken> _precedingEthereals = extractEthereals(stream);
        Element_id elem_1_id =
            Element_id.parse(
                stream, extension, listener
            )
        ;
        // Taken after the child and before the end tag is matched.
        eu.lorbevio.tools.location.Location _thisEnd = stream.getLocation();

        {
            matchEndElement(stream, name);
        }
        // Built through the public constructor, so the parsed child goes through set and
        // checkStrict.
        Element_simpleLambdaParam resultNode =
            new Element_simpleLambdaParam(
                elem_1_id
            );
        resultNode.setLocation(_thisStart, _thisEnd);
        if(! _precedingEthereals.isEmpty())
        {
            resultNode.getPrecedingEthereals().addAll(_precedingEthereals);
        }
        // Tokens after the end tag go to the trailing list of the ethereal container.
        java.util.List<eu.lorbevio.tools.tdom.runtime.EtherealToken> _trailingEthereals = extractEthereals(stream);
        if(! _trailingEthereals.isEmpty())
        {
            resultNode.getEtherealContainer().getTrailingEthereals().addAll(_trailingEthereals);
        }
        // Notified last, once the location and both ethereal lists are in place.
        if(listener != null){ listener.element(resultNode); }
        return resultNode;
    }

    /**
     * For example, with [simpleLambdaParam, simpleLambdaParam, id] it returns two nodes and stops
     * with id as the next item.
     */
    static Element_simpleLambdaParam[] semiparseStar(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_simpleLambdaParam> buffer =
            new java.util.ArrayList<Element_simpleLambdaParam>();
        while(lookahead(iter, false))
        {
            buffer.add(semiparse(iter));
        }
        return buffer.toArray(new Element_simpleLambdaParam[buffer.size()]);
    }

    /**
     * The first semiparse is unchecked, so an exhausted iterator throws TdomContentEndException
     * and a different first item throws TdomContentException.
     */
    static Element_simpleLambdaParam[] semiparsePlus(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_simpleLambdaParam> buffer =
            new java.util.ArrayList<Element_simpleLambdaParam>();
        do
        {
            buffer.add(semiparse(iter));
        }
        while(lookahead(iter, false));
        return buffer.toArray(new Element_simpleLambdaParam[buffer.size()]);
    }

    /**
     * Returns null when the iterator is exhausted or its next item has another tag index.
     */
    @eu.lorbevio.tools.annotations.Opt
    static Element_simpleLambdaParam semiparseOptional(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return lookahead(iter, false) ? semiparse(iter) : null;
    }

    /**
     * hasNext is tested first, so an exhausted iterator yields false instead of a peek; otherwise
     * the next item's tag index is compared with 99.
     */
    static boolean lookahead(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter,
            boolean ignore
            
        )
    {
        return
            iter.hasNext()
            && iter.lookahead(0).getTagIndex() == Element_simpleLambdaParam.TAG_INDEX;
    }

    
    /**
     * Only peeks until the checks pass: no items raises TdomContentEndException, a wrong tag index
     * raises TdomContentException with that item's name, and only a match is consumed and cast.
     */
    static Element_simpleLambdaParam semiparse(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter
            
        )
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if(! iter.hasNext())
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.metajava.tdom.Element el = iter.lookahead(0);
        if(el.getTagIndex() != Element_simpleLambdaParam.TAG_INDEX)
        {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, el.getName());
        }
        return (Element_simpleLambdaParam)iter.next();
    }

    
    
/**
 * visitor.visit(this) picks the visit overload for this class from the static type of this.
 */
@Override
    public void host(Visitor visitor){ visitor.visit(this); }

    
    /**
     * Passes this node to the matcher's action overload for this class.
     */
    public void identify(BaseMatcher matcher){ matcher.action(this); }
    
    
    /**
     * Performs no check and returns this, so it can be chained.
     */
    public final Element_simpleLambdaParam checkRequiredAttrs()
    {
        return this;
    }

    

    /**
     * Builds a new ElementInfo pairing name with this class on each call.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(Element_simpleLambdaParam.name, Element_simpleLambdaParam.class);
    }
    
}
