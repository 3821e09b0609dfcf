package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;

/**
 * Typed element for the "predicate" tag, holding exactly one required expr child; its tag index is
 * 34 and it declares no attributes.
 */
@Undocumented
public class Element_predicate
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    @Override
    public void host (Visitor visitor)
    {
        visitor . visit (this);
    }
    
    @Override
    public void identify (BaseMatcher matcher)
    {
        matcher. action (this);
    }

    /**
     * Semiparsing and lookahead over element lists recognise this class by comparing this index,
     * not by instanceof, so it must stay distinct from every other element's index.
     */
    public final static int TAG_INDEX = 34;

    Element_expr elem_1_expr;

    public final static String TAG_NAME = "predicate";

    /**
     * Sets the expression through the same strict check as the setter, so a node built here never
     * holds the value the check rejects.
     */
    public Element_predicate(Element_expr elem_1_expr)
    {
        super(name);
        set(elem_1_expr);
    }

    private Element_predicate(org.w3c.dom.Element element, Extension extension,
          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(element);
        // The child is read from the content mapping that DTD.dtd produces for the DOM element;
        // the mapping is consumed in document order by the expr parser.
        eu.lorbevio.tools.tdom.runtime.ContentMapping content = DTD.dtd.parseContent(element);
        this.elem_1_expr = Element_expr.parse(content,extension,listener);
    }

    Element_predicate(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension extension,
          eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Delegates through the DOM element taken out of the mapping, so the mapping and DOM
        // routes share the same construction path.
        this(extractElement(mapping),extension,listener);
    }

    /**
     * Constructor for arguments with special type {@link eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts __PreAtts}.
     */

    @SafeVarargs
    private Element_predicate(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts dummy, 
                              Element... elements)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        // All of the given elements are consumed in order: one expr must come first, and anything
        // left afterwards is rejected below.
        Iterators.MultipleLookaheadIterator<? extends Element> contentIterator = 
            new Iterators.MultipleLookaheadIterator<Element>(elements);
        set(Element_expr.semiparse(contentIterator));

        // Leftover content is an error: for example, passing an expr followed by a second element
        // throws with the second element's name.
        if (contentIterator.hasNext())
        {
            Element erroneousElement = contentIterator.next();
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
              null, erroneousElement.getName());
        }
    }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_predicate(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attMap, 
                             Element... elements)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Content is checked before attributes; attMap may be null, and then no attribute
        // initialisation happens.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
        if (attMap != null) 
        {
            initAttrsSafe(null, null, attMap); 
        } 
    }

    /**
     * Constructor for which all arguments but attributes
     * are given in the correct order as they occur in the XML.
     */

    @SafeVarargs
    public Element_predicate(Element... elements)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Passing no elements at all fails, because semiparsing the required expr throws a content
        // end exception on an empty list.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts,elements);
    }

    public void set(Element_expr elem_1_expr)
    {
        // Every assignment of the child goes through checkStrict under the name given, keeping the
        // single mandatory child rule.
        this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os, Extension extension)
        throws java.io.IOException
    {
        // The binary form is only the child expression; the tag is not written here, so decode
        // must already know it is reading a predicate.
        this.elem_1_expr.encode(false,os,extension);
    }

    static Element_predicate decode(
        eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, 
        Extension extension)
        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Mirror of encode: reads exactly one expr and wraps it, going through the public
        // constructor's strict check.
        return new Element_predicate(Element_expr.decode(is,extension));
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_predicate,Extension,RuntimeException> decodeClosure;

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_predicate,Element,Extension,RuntimeException> parseClosure;

    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> addTo)
    {
        // A snapshot lists only the single child expression, in content order.
        addTo.add(this.elem_1_expr);
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * The leftmost subexpression.
     */

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_expr getElem_1_expr()
    {
        return this.elem_1_expr;
    }

    /**
     * The leftmost subexpression.
     */

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr)
    {
        // Returns the previous child so that callers can swap it and keep the old one; the new
        // value must pass the same strict check.
        Element_expr oldElem_1_expr = this.getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return oldElem_1_expr;
    }

    static Element_predicate parse(org.w3c.dom.Element element,
      Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_predicate(element, 
                                   extension,
                                   listener);
    }

    static Element_predicate parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
      Extension extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_predicate(mapping,extension,listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_predicate,Element,Extension,RuntimeException> getParseClosure()
    {
        // Lazily created and cached in a static field without synchronisation; concurrent first
        // calls may each build an equivalent instance, and the last write is the one kept.
        if (null == parseClosure)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_predicate,Element,Extension,RuntimeException>() 
                {
                    @Override
                    public Element_predicate newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension par1, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> par2) 
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                    { 
                    return Element_predicate.parse(mapping,par1,par2); 
                    }

                    @Override
                    public Element_predicate newInstance(eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension par1, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> par2) 
                        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                    { 
                    return Element_predicate.parse(stream,par1,par2); 
                    }
                }
            ;
        }
        return parseClosure;
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_predicate,Extension,RuntimeException> getDecodeClosure()
    {
        // Same lazy caching as the parse closure, with the same unsynchronised first call.
        if (null == decodeClosure)
        {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_predicate,Extension,RuntimeException>() 
                {
                    @Override
                    public Element_predicate newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension par1) 
                        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
                    { 
                    return Element_predicate.decode(is,par1); 
                    }
                }
            ;
        }
        return decodeClosure;
    }

    /** 
     * Parses a sequence of zero or more predicate elements from
     * the input stream.
     * @param listener If not <CODE>null</CODE> then it will be notified
     *    about each element that is parsed.
     *    This listener is passed to all parsing
     *    methods that are called in turn.
     * @return An array (possibly of length zero) containing the elements read, in correct order.
     * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException if a parsing error occurs.
     */

    static Element_predicate[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream stream, 
                                       Extension extension, 
                                       eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_predicate> list = new java.util.ArrayList<Element_predicate>();
        // Stops at the first stream position that is not a predicate start tag; an empty run
        // yields a zero-length array and does not fail.
        while (lookahead(stream, extension,false))
        {
            list.add(parse(stream,extension,listener));
        }
        return list.toArray(new Element_predicate[list.size()]);
    }

    /** 
     * Parses a sequence of one or more predicate elements from
     * the input stream.
     * @param listener If not <CODE>null</CODE> then it will be notified
     *    about each element that is parsed.
     *    This listener is passed to all parsing
     *    methods that are called in turn.
     * @return An array containing the elements read, in correct order.
     * @throws eu.lorbevio.tools.tdom.runtime.TdomXmlException if a parsing error occurs.
     */

    static Element_predicate[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream stream, 
                                       Extension extension, 
                                       eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_predicate> list = new java.util.ArrayList<Element_predicate>();
        // The first element is parsed without a lookahead, so if the stream does not start with a
        // predicate, the error comes from parse instead of an empty result.
        do
        {
            list.add(parse(stream,extension,listener));
        }
        while (lookahead(stream, extension,false));
        return list.toArray(new Element_predicate[list.size()]);
    }

    static Element_predicate parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream stream, 
                                       Extension extension, 
                                       eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Returns null, not an exception, when the next start tag is not a predicate.
        return lookahead(stream, extension,false) ? parse(stream,extension,listener) : null;
    }


    static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream stream, Extension extension, boolean setError)
    {
        // Only the start tag name is compared; the extension and setError arguments do not affect
        // the result.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    public final static eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);
                               

    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";


    /** 
     * Parses a predicate element from the input stream.
     * The element must be found at the current reader position.
     * @param parseListener If not <CODE>null</CODE>, it is notified about
     *    the element after it has been constructed, and is passed to all
     *    parsing methods that are called in turn.
     * @return The element.
     * @throws TdomXmlException If the wrong substantial element, or
     *  end-of-file is found.
     * @throws TdomContentException If the content model is violated.
     */
                                 

    public static Element_predicate parse(eu.lorbevio.tools.util.xml.SAXEventStream stream,
                                         Extension extension, 
                                         eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        Location location = stream.getLocation();
        // Location is taken before the start tag is consumed, and the end location before the end
        // tag, so the recorded span covers both tags.
        matchStartElement(stream, name);

        // Ethereal content between the start tag and the expr is kept and attached as preceding
        // ethereals; content after the end tag becomes trailing ethereals.
        java.util.List preEthereals = extractEthereals(stream);

        Element_expr elem_1_expr = Element_expr.parse(stream,extension,parseListener);
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);

        Element_predicate object = new Element_predicate(elem_1_expr);

        object.setLocation(location, endLocation);

        if (!preEthereals.isEmpty())
            object.getPrecedingEthereals().addAll(preEthereals);
        java.util.List ethereals = extractEthereals(stream);
        if (!ethereals.isEmpty())
            object.getEtherealContainer().getTrailingEthereals().addAll(ethereals);

        // The listener sees the element only after it is fully built, located and has its
        // ethereals attached; the child expr is reported earlier, during its own parse.
        if (null != parseListener)
            parseListener.element(object);
        return object;
    }

    /** 
     * Parses a sequence of zero or more predicate elements from
     * the input list.
     */

    static Element_predicate[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> contentIterator)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_predicate> list = new java.util.ArrayList<Element_predicate>();
        while (lookahead(contentIterator,false))
        {
            list.add(semiparse(contentIterator));
        }
        return list.toArray(new Element_predicate[list.size()]);
    }

    /** 
     * Parses a sequence of one or more predicate elements from
     * the input list.
     */

    static Element_predicate[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> contentIterator)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        java.util.ArrayList<Element_predicate> list = new java.util.ArrayList<Element_predicate>();
        do
        {
            list.add(semiparse(contentIterator));
        }
        while (lookahead(contentIterator,false));
        return list.toArray(new Element_predicate[list.size()]);
    }

    /** 
     * Parses an optional predicate element from
     * the input list.
     */

    @eu.lorbevio.tools.annotations.Opt
    static Element_predicate semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> contentIterator)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return lookahead(contentIterator,false) ? semiparse(contentIterator) : null;
    }


    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> contentIterator, boolean setError)
    {
        if (contentIterator.hasNext())
        {
            Element aheadElement = contentIterator. lookahead(0);
            // Dispatch uses the tag index of the next element, without consuming it.
            if (aheadElement. getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    /** 
     * Parses a predicate element from the input list.
     * The first element of the list must be a predicate, or
     * else {@link TdomContentException} is thrown.
     * @throws TdomContentException If the first element of the list is not an element
     *    of the expected type, or the list is empty.
     */

    static Element_predicate semiparse(Iterators.MultipleLookaheadIterator<? extends Element> contentIterator)
        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // An empty list raises the content end variant; a wrong first element raises a content
        // exception carrying that element's name.
        if (!contentIterator.hasNext())
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        Element aheadElement= contentIterator.lookahead(0);
        if (aheadElement.getTagIndex() == TAG_INDEX)
        {
            // This cast holds only when each tag index maps to a single class, which the
            // comparison with TAG_INDEX relies on.
            return (Element_predicate) contentIterator.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
            null, aheadElement.getName());
    }

    /**
     * Always returns this unchanged, since predicate declares no required attributes.
     */
    public final Element_predicate checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
            name, Element_predicate.class);
    }

}
