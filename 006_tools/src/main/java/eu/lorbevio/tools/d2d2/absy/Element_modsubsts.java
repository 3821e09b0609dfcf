/*
 * Holds a "modsubsts" element whose content is zero or more Element_modsubst children, kept in one
 * array. Instances are built from a child array, from a DOM snapshot through the DTD content
 * mapping, from a SAX event stream, from a list of already-built elements (semiparsing), or from a
 * DecodingInputStream; encode writes the children back out. A parent reads repeated occurrences
 * through the static Star, Plus and Optional methods. These stop on lookahead: the tag name for
 * stream input, TAG_INDEX for element lists. The parse and decode closures are built on first
 * request and cached in static fields for later calls.
 */
package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Node type for "modsubsts". It is visited through host and matched through identify, and its only
 * content is the child array.
 */
@Undocumented
public
class Element_modsubsts
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * lookahead and semiparse over element lists recognise this element by this number alone,
     * through getTagIndex, not by class or name.
     */
    public static final int TAG_INDEX = 2;

    /**
     * The array set replaces it with a fresh clone, and setElem_1_modsubst writes into it in
     * place. getElems_1_modsubst hands out this same array, so a change made through it changes
     * this element.
     */
    Element_modsubst[] elems_1_modsubst;

    public static final String TAG_NAME = "modsubsts";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * The stream parser checks this name at the start and end tags, and the stream lookahead tests
     * it against the next start element.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Shared empty argument for the no-argument constructor. set clones its argument, so this
     * array itself is never stored or changed.
     */
    private static final Element_modsubst[] ZERO_CONSTRUCTOR_ARG =
        new Element_modsubst[ 0 ];

    /**
     * The parsing closure to recursively parse embedded components when using
     * the lightweight API.
     */
    private static
        TypedContent.ParsingConstructor<? extends Element_modsubsts, Element, Extension, RuntimeException> parseClosure =
            null;

    /**
     * The decoding closure to recursively decode embedded components when using
     * the lightweight API.
     */
    private static
        TypedContent.DecodingConstructor<? extends Element_modsubsts, Extension, RuntimeException> decodeClosure =
            null;

    /**
     * Passes the children to set, which clones and checks them. A null array throws
     * NullPointerException at the clone.
     */
    public Element_modsubsts(
        Element_modsubst... elems_1_modsubst )
    {
        super( name);
        set( elems_1_modsubst );
    }

    /**
     * @throws TdomContentException
     */
    private
    Element_modsubsts(
        org.w3c.dom.Element snapshot,
        Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        // The superclass keeps the DOM snapshot, and DTD.dtd.parseContent maps its children before
        // they are read.
        super( snapshot);
        ContentMapping mapping = DTD.dtd.parseContent( snapshot );
        // Reads every mapped modsubst child with the child class's parse closure, so each child is
        // built from its own part of the mapping.
        this.elems_1_modsubst =
            TypedElement.parseStar( Element_modsubst.getParseClosure(),
                mapping, extension, listener, Element_modsubst.class);
    }

    /**
     * @throws TdomContentException
     */
    Element_modsubsts(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        // Takes the DOM element out of the mapping and continues in the snapshot constructor.
        this( extractElement( mapping), extension, listener );
    }

    /**
     * Constructor for optional or repeatable content.
     */
    public Element_modsubsts()
    {
        // Gives an element with no children, so countElems_1_modsubst returns 0.
        this( ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Internal constructor.<br>
     * Builds an empty instance, appends the given objects.<br>
     * Unparseable content will cause a TdomContentException.
     * 
     * @param preatts
     *        ensures that the atts-param ist ignored, but we need a signature
     *        different from the ones generated automatically
     */
    @SafeVarargs
    private
    Element_modsubsts(
        TypedAttribute.__PreAtts preatts,
        Element... content )
        throws TdomContentException
    {
        // The element is created by name only, and its content comes wholly from the varargs.
        super( name );

        // Prepare varargs:
        final LookaheadIterator<Element> iterator =
            new LookaheadIterator<Element>( content );

        set(
            Element_modsubst.semiparseStar( iterator ) );

        // Leftovers. This branch occurs if semiparseX did not consume enough
        // arguments. This means that the content was not parseable.
        if (iterator.hasNext())
        {
            // Any argument the child scan did not take is reported by its name. For example, with
            // (modsubst, modsubst, namespacedefault) the first two are taken, and namespacedefault
            // causes a TdomContentException.
            throw new TdomContentException( null, iterator.next().getName() );
        }
    }

    /**
     * Main constructor (semi-parsing).<br>
     * Builds an empty instance, appends the given objects.<br>
     * Unparseable content will cause a TdomContentException.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_modsubsts(
        @Opt Attributes atts,
        Element... content )
        throws TdomContentException
    {
        // Content is checked first, and attributes are applied only afterwards. With null
        // attributes the element has none.
        this( TypedAttribute.__preAtts, content );
        if (atts != null)
        {
            super.initAttrsSafe( null, null, atts );
        }
    }

    /**
     * Main constructor (semi-parsing).<br>
     * Builds an empty instance, appends the given objects.<br>
     * Unparseable content will cause a TdomContentException.
     * <strong>The Attributes-parameter is omitted, not mandatory.</strong>
     */
    @SafeVarargs
    public
    Element_modsubsts(
        Element... content )
        throws TdomContentException
    {
        // Same path as the constructor above, but attributes are never set.
        this( TypedAttribute.__preAtts, content );
    }

    public
    void
    set(
        Element_modsubst... elems_1_modsubst )
    {
        // Cloning means a later change to the caller's array does not reach this element.
        // checkStar then validates the copy under the given label before it is stored.
        this.elems_1_modsubst =
            checkStar( "elems_1_modsubst",
                (Element_modsubst[]) elems_1_modsubst.clone() );
    }

    @Override
    public final
        void
        encode(
        EncodingOutputStream out,
        Extension extension )
        throws IOException
    {
        // The children are written as plain child elements, not as a pseudo child element.
        final boolean pseudoChildElement = false;
        encodeStar( pseudoChildElement, elems_1_modsubst, out, extension );
    }

    static
    Element_modsubsts
        decode(
        DecodingInputStream in, Extension extension )
        throws IOException, TdomContentException
    {
        // Reads the children with the child class's decode closure. The result goes through the
        // varargs constructor, so the array is cloned and checked like any other input.
        return new Element_modsubsts(
            decodeStar( Element_modsubst.getDecodeClosure(), in, extension,
                Element_modsubst.class) );
    }

    @Override
    public
    void
    __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> list )
    {
        // Adds the children in array order, so the list shows the same sequence as the content.
        for (Element_modsubst item : this.elems_1_modsubst)
        {
            list.add( item );
        }
    }

    @Override
    public final
    int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public
    Element_modsubst[]
        getElems_1_modsubst()
    {
        // Returns the stored array itself, not a copy.
        return elems_1_modsubst;
    }

    @Undocumented
    public
    Element_modsubst
        getElem_1_modsubst(
            int i )
    {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_modsubst[ i];
    }

    public
    int
    countElems_1_modsubst()
    {
        return elems_1_modsubst.length;
    }

    @Undocumented
    public
    void
        visitElems_1_modsubst(
            Visitor visitor )
    {
        for (int i = 0; i < elems_1_modsubst.length; i++)
            visitor.visit( elems_1_modsubst[ i] );
    }

    @Undocumented
    public
    Element_modsubst
        setElem_1_modsubst(
            int i,
            Element_modsubst newElem_1_modsubst )
    {
        // The old child is read first, so a bad index fails before anything changes. The
        // replacement must then pass checkStrict before it is stored, and the previous child is
        // returned.
        Element_modsubst result = getElem_1_modsubst( i );
        elems_1_modsubst[ i] =
            checkStrict( "newElem_1_modsubst", newElem_1_modsubst );
        return result;
    }

    @Undocumented
    public
    Element_modsubst[]
        setElems_1_modsubst(
            Element_modsubst... newElems_1_modsubst )
    {
        // The old array is kept so it can be returned. The new content is cloned and checked the
        // same way as in set.
        Element_modsubst[] result = elems_1_modsubst;
        elems_1_modsubst =
            checkStar( "newElems_1_modsubst",
                (Element_modsubst[]) newElems_1_modsubst.clone() );
        return result;
    }

    /**
     * @throws TdomContentException
     */
    static
    Element_modsubsts
        parse(
        org.w3c.dom.Element snapshot, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        return new Element_modsubsts( snapshot, extension, listener );
    }

    /**
     * @throws TdomContentException
     */
    static
    Element_modsubsts
        parse(
        ContentMapping mapping, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        return new Element_modsubsts( mapping, extension, listener );
    }

    static
        TypedContent.ParsingConstructor<? extends Element_modsubsts, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // The closure is created on the first call only; every later call returns the cached
        // instance.
        if (null == parseClosure)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_modsubsts, Element, Extension, RuntimeException>() {

                    @Override
                    public
                    Element_modsubsts
                        newInstance(
                            ContentMapping mapping, Extension extension,
                            TypedNode.ParseListener<Element> listener )
                        throws TdomContentException
                    {
                        // Parses from a content mapping through the mapping constructor.
                        return Element_modsubsts.parse( mapping, extension, listener );
                    }

                    @Override
                    public
                    Element_modsubsts
                        newInstance(
                            SAXEventStream in,
                            Extension extension,
                            TypedNode.ParseListener<Element> listener )
                            throws TdomContentException,
                                TdomXmlException
                    {
                        // Parses from a SAX stream through the stream parse method.
                        return Element_modsubsts.parse( in, extension, listener );
                    }

                };
        }
        return parseClosure;
    }

    static
        TypedContent.DecodingConstructor<? extends Element_modsubsts, Extension, RuntimeException>
        getDecodeClosure()
    {
        if (null == decodeClosure)
        {
            // Created on the first call and reused afterwards, and it delegates to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_modsubsts, Extension, RuntimeException>() {

                    @Override
                    public
                    Element_modsubsts
                        newInstance(
                        DecodingInputStream in, Extension extension )
                        throws IOException, TdomContentException
                    {
                        return Element_modsubsts.decode( in, extension );
                    }

                };
        }
        return decodeClosure;
    }

    /**
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static
    Element_modsubsts[]
        parseStar(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_modsubsts> list =
            new ArrayList<Element_modsubsts>();
        // Zero or more: an input whose next start tag is not "modsubsts" gives an empty array.
        while (lookahead( in, extension, false ))
        {
            list.add( parse( in, extension, listener ) );
        }
        return list.toArray(
            new Element_modsubsts[ list.size()] );
    }

    /**
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static
    Element_modsubsts[]
        parsePlus(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_modsubsts> list =
            new ArrayList<Element_modsubsts>();
        // At least one: the first parse runs without lookahead, so a missing element fails in
        // matchStartElement instead of giving an empty result.
        do
        {
            list.add( parse( in, extension, listener ) );
        }
        while (lookahead( in, extension, false ));
        return list.toArray(
            new Element_modsubsts[ list.size()] );
    }

    /**
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static
    Element_modsubsts
        parseOptional(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        // Gives null when the next start tag is not this element, and nothing is read.
        if (lookahead( in, extension, false ))
            return parse( in, extension, listener );
        else
            return null;
    }

    static
    boolean
    lookahead(
        SAXEventStream in, Extension extension, boolean optional )
    {
        // Looks only at the tag name of the next start element; the flag argument takes no part in
        // the result.
        if (in.lookaheadStartElement( name ))
            return true;
        return false;
    }

    /**
     * Parse an instance of this class from the input stream. This method is
     * used to conctruct instances that are children of this instance from the
     * input stream, where this instance has been generated from the input
     * stream, too, or from a parent's mapping to this input stream.
     * 
     * @param in
     *        input stream to read from
     * @param extension
     *        the instance extension will be stored here as an extension of the
     *        new instance
     * @param listener
     *        an optional callback listener
     * @return the parsed instance
     * @throws TdomContentException
     * @throws TdomXmlException
     *         if the end tag is not matched correctly
     */
    public static
    Element_modsubsts
        parse(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag. The two become the element's span.
        Location loc0 = in.getLocation();
        matchStartElement( in, name );
        // Ethereal items right after the start tag are collected before the children are read.
        List list0__ethereals = extractEthereals( in );
        Element_modsubst[] elems_1_modsubst =
            Element_modsubst.parseStar( in, extension, listener );
        Location loc1 = in.getLocation();
        matchEndElement( in, name );
        // The stream content goes through the varargs constructor, so it is cloned and checked.
        final Element_modsubsts ni = new Element_modsubsts( elems_1_modsubst);
        ni.setLocation( loc0, loc1 );
        if (!list0__ethereals.isEmpty())
            ni.getPrecedingEthereals().addAll( list0__ethereals );
        // Ethereal items after the end tag are attached as trailing ethereals of this element.
        List list1__ethereals = extractEthereals( in );
        if (!list1__ethereals.isEmpty())
            ni.getEtherealContainer().getTrailingEthereals().addAll(
                list1__ethereals );
        // The listener hears about the element only after it is fully built and its location and
        // ethereals are set.
        if (listener != null)
            listener.element( ni );
        return ni;
    }

    static
    Element_modsubsts[]
        semiparseStar(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        final ArrayList<Element_modsubsts> list =
            new ArrayList<Element_modsubsts>();
        // Takes matching elements from the front of the iterator and stops at the first one with
        // another tag index.
        while (lookahead( in, false ))
        {
            list.add( semiparse( in ) );
        }
        return list.toArray(
            new Element_modsubsts[ list.size()] );
    }

    static
    Element_modsubsts[]
        semiparsePlus(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        final ArrayList<Element_modsubsts> list =
            new ArrayList<Element_modsubsts>();
        // semiparse runs at least once, so an empty iterator throws TdomContentEndException, and a
        // wrong first element throws TdomContentException.
        do
        {
            list.add( semiparse( in ) );
        }
        while (lookahead( in, false ));
        return list.toArray(
            new Element_modsubsts[ list.size()] );
    }

    @Opt
    static
    Element_modsubsts
    semiparseOptional(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        // Gives null without consuming anything when the next element is not this type.
        if (lookahead( in, false ))
            return semiparse( in );
        else
            return null;
    }

    static
    boolean
    lookahead(
        final LookaheadIterator<? extends Element> in,
        final boolean optional )
    {
        // False on an exhausted iterator. Otherwise it only peeks at the first remaining element
        // and never advances.
        return in.hasNext() && in.lookahead( 0 ).getTagIndex() == TAG_INDEX;
    }

    static
    Element_modsubsts
    semiparse(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        // Peeks before taking, so on a mismatch the iterator is left where it was. The cast is
        // reached only after the tag index matched.
        if (in.hasNext())
        {
            Element first = in.lookahead( 0 );
            if (first.getTagIndex() != TAG_INDEX)
                throw new TdomContentException( null, first.getName() );
            return (Element_modsubsts) in.next();
        }
        else
            throw new TdomContentEndException( null );
    }

    @Override
    public
    void
    host(
        Visitor visitor )
    {
        // Double dispatch: the visitor's overload for this type handles the element.
        visitor.visit( this );
    }

    @Override
    public
    void
    identify(
        BaseMatcher matcher )
    {
        // The matcher's action overload for this type receives the element.
        matcher.action( this );
    }

    public final
    Element_modsubsts
    checkRequiredAttrs()
    {
        // Returns this element unchanged after doing no check.
        return this;
    }

    @Undocumented
    public static
    TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // Pairs the element name with this class for DTD lookup.
        return new TypedDTD.ElementInfo( name, Element_modsubsts.class );
    }

}
