/*
 * Holds the empty "namespacedefault" element, which has no children and no stored content. Every
 * way of building it gives the same empty instance: the no-argument constructor, a DOM snapshot, a
 * SAX stream, semiparsing varargs, or decode. Encoding writes no content, and decoding reads none.
 * The static Star, Plus and Optional methods let a parent read repeated occurrences, using the tag
 * name on streams and TAG_INDEX on element lists. Parse and decode closures are created on first
 * request and cached in static fields.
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

@Undocumented
public
class Element_namespacedefault
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Element lists are scanned by this number in lookahead and semiparse. It differs from the
     * modsubsts index, 2, so the two types are told apart in a mixed list.
     */
    public static final int TAG_INDEX = 15;

    /*  -- empty element; no subcomponents */

    public static final String TAG_NAME = "namespacedefault";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * The stream parse method matches this name at both tags, and the stream lookahead tests it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * The parsing closure to recursively parse embedded components when using
     * the lightweight API.
     */
    private static
        TypedContent.ParsingConstructor<? extends Element_namespacedefault, Element, Extension, RuntimeException> parseClosure =
            null;

    /**
     * The decoding closure to recursively decode embedded components when using
     * the lightweight API.
     */
    private static
        TypedContent.DecodingConstructor<? extends Element_namespacedefault, Extension, RuntimeException> decodeClosure =
            null;

    /**
     * set takes no arguments and does nothing, so this only names the element.
     */
    public Element_namespacedefault()
    {
        super( name);
        set(
            );
    }

    /**
     * @throws TdomContentException
     */
    private
    Element_namespacedefault(
        org.w3c.dom.Element snapshot,
        Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        // Only the snapshot is kept: there is no content to map, and the extension and listener
        // are unused here.
        super( snapshot);
    }

    /**
     * @throws TdomContentException
     */
    Element_namespacedefault(
        ContentMapping mapping,
        Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        // Takes the DOM element out of the mapping and continues in the snapshot constructor.
        this( extractElement( mapping), extension, listener );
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
    Element_namespacedefault(
        TypedAttribute.__PreAtts preatts,
        TypedSubstantial<Extension>... content )
        throws TdomContentException
    {
        // Only the name is set; the arguments are just checked.
        super( name );

        // varargs:
        semiparseEmpty( content );

        set(
           );
    }

    /**
     * Main constructor (semi-parsing).<br>
     * Builds an empty instance, appends the given objects.<br>
     * Unparseable content will cause a TdomContentException.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public
    Element_namespacedefault(
        @Opt Attributes atts,
        TypedSubstantial<Extension>... content )
        throws TdomContentException
    {
        // Content is checked before attributes are applied, and null attributes are skipped.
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
    Element_namespacedefault(
        TypedSubstantial<Extension>... content )
        throws TdomContentException
    {
        // Same check of empty content, with no attributes set.
        this( TypedAttribute.__preAtts, content );
    }

    public
    void
    set(
        )
    {
        // No fields to set; the empty method keeps the set signature that the constructors call.
        ;
    }

    /**
     * Writes nothing, since the element has no children.
     */
    @Override
    public final
        void
        encode(
        EncodingOutputStream out,
        Extension extension )
        throws IOException
    {
    }

    static
    Element_namespacedefault
        decode(
        DecodingInputStream in, Extension extension )
        throws IOException, TdomContentException
    {
        // Reads nothing from the stream and returns a new empty instance.
        return new Element_namespacedefault(
            );
    }

    /**
     * Adds nothing, because there are no children.
     */
    @Override
    public
    void
    __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> list )
    {
    }

    @Override
    public final
    int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * @throws TdomContentException
     */
    static
    Element_namespacedefault
        parse(
        org.w3c.dom.Element snapshot, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        // Builds from the DOM snapshot without looking at any children.
        return new Element_namespacedefault( snapshot, extension, listener );
    }

    /**
     * @throws TdomContentException
     */
    static
    Element_namespacedefault
        parse(
        ContentMapping mapping, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException
    {
        return new Element_namespacedefault( mapping, extension, listener );
    }

    static
        TypedContent.ParsingConstructor<? extends Element_namespacedefault, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // The closure is created on the first call, then reused; each method passes its arguments
        // straight to a parse method.
        if (null == parseClosure)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_namespacedefault, Element, Extension, RuntimeException>() {

                    @Override
                    public
                    Element_namespacedefault
                        newInstance(
                            ContentMapping mapping, Extension extension,
                            TypedNode.ParseListener<Element> listener )
                        throws TdomContentException
                    {
                        return Element_namespacedefault.parse( mapping, extension, listener );
                    }

                    @Override
                    public
                    Element_namespacedefault
                        newInstance(
                            SAXEventStream in,
                            Extension extension,
                            TypedNode.ParseListener<Element> listener )
                            throws TdomContentException,
                                TdomXmlException
                    {
                        return Element_namespacedefault.parse( in, extension, listener );
                    }

                };
        }
        return parseClosure;
    }

    static
        TypedContent.DecodingConstructor<? extends Element_namespacedefault, Extension, RuntimeException>
        getDecodeClosure()
    {
        if (null == decodeClosure)
        {
            // Created once and cached, and it only delegates to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_namespacedefault, Extension, RuntimeException>() {

                    @Override
                    public
                    Element_namespacedefault
                        newInstance(
                        DecodingInputStream in, Extension extension )
                        throws IOException, TdomContentException
                    {
                        return Element_namespacedefault.decode( in, extension );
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
    Element_namespacedefault[]
        parseStar(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_namespacedefault> list =
            new ArrayList<Element_namespacedefault>();
        // Zero or more: repeats while the next start tag is "namespacedefault", and gives an empty
        // array otherwise.
        while (lookahead( in, extension, false ))
        {
            list.add( parse( in, extension, listener ) );
        }
        return list.toArray(
            new Element_namespacedefault[ list.size()] );
    }

    /**
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static
    Element_namespacedefault[]
        parsePlus(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_namespacedefault> list =
            new ArrayList<Element_namespacedefault>();
        // The first parse runs without lookahead, so at least one element is required, and a
        // missing one fails in matchStartElement.
        do
        {
            list.add( parse( in, extension, listener ) );
        }
        while (lookahead( in, extension, false ));
        return list.toArray(
            new Element_namespacedefault[ list.size()] );
    }

    /**
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    static
    Element_namespacedefault
        parseOptional(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        // Gives null and reads nothing when the next start tag is another element.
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
        // The flag argument has no effect; only the tag name counts.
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
    Element_namespacedefault
        parse(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> listener )
        throws TdomContentException, TdomXmlException
    {
        // Locations are taken before the start tag and before the end tag, so the element's span
        // covers both.
        Location loc0 = in.getLocation();
        matchStartElement( in, name );
        // Ethereal items between the tags are the only things read from inside the element, and
        // they are stored as preceding ethereals.
        List list0__ethereals = extractEthereals( in );
        Location loc1 = in.getLocation();
        matchEndElement( in, name );
        // The instance is built only after the end tag matched, so a bad end tag leaves no element
        // behind.
        final Element_namespacedefault ni = new Element_namespacedefault(
        );
        ni.setLocation( loc0, loc1 );
        if (!list0__ethereals.isEmpty())
            ni.getPrecedingEthereals().addAll( list0__ethereals );
        // Ethereal items after the end tag become trailing ethereals.
        List list1__ethereals = extractEthereals( in );
        if (!list1__ethereals.isEmpty())
            ni.getEtherealContainer().getTrailingEthereals().addAll(
                list1__ethereals );
        // The listener is called once the element is complete; a null listener is allowed.
        if (listener != null)
            listener.element( ni );
        return ni;
    }

    static
    Element_namespacedefault[]
        semiparseStar(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        final ArrayList<Element_namespacedefault> list =
            new ArrayList<Element_namespacedefault>();
        // Takes matching elements from the iterator until one with another tag index appears.
        while (lookahead( in, false ))
        {
            list.add( semiparse( in ) );
        }
        return list.toArray(
            new Element_namespacedefault[ list.size()] );
    }

    static
    Element_namespacedefault[]
        semiparsePlus(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        final ArrayList<Element_namespacedefault> list =
            new ArrayList<Element_namespacedefault>();
        // At least one: an empty iterator throws TdomContentEndException from semiparse.
        do
        {
            list.add( semiparse( in ) );
        }
        while (lookahead( in, false ));
        return list.toArray(
            new Element_namespacedefault[ list.size()] );
    }

    @Opt
    static
    Element_namespacedefault
    semiparseOptional(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        // Gives null without advancing when the next element does not match.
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
        // Only peeks, never advances, and is false on an exhausted iterator.
        return in.hasNext() && in.lookahead( 0 ).getTagIndex() == TAG_INDEX;
    }

    static
    Element_namespacedefault
    semiparse(
        final LookaheadIterator<? extends Element> in )
        throws TdomContentException
    {
        // Peeks first so that a mismatch throws with the iterator unchanged; the cast is reached
        // only after the tag index matched.
        if (in.hasNext())
        {
            Element first = in.lookahead( 0 );
            if (first.getTagIndex() != TAG_INDEX)
                throw new TdomContentException( null, first.getName() );
            return (Element_namespacedefault) in.next();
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
        // Double dispatch to the visitor's overload for this type.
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
    Element_namespacedefault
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
        return new TypedDTD.ElementInfo( name, Element_namespacedefault.class );
    }

}
