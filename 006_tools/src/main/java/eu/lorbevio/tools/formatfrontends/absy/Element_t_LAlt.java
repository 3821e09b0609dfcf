/*
 * Models the empty element t_LAlt, with tag index 16, in a typed abstract tree, extending Element
 * directly. An instance can be built directly, from a DOM element or content mapping, by streaming
 * parse from a SAX event stream, by semi-parsing a sequence of already built elements, or by
 * decoding a storage stream. Streaming parse consumes a start tag, ethereals and the end tag, then
 * records locations and ethereals on a fresh instance and reports it to the observer. Generic
 * callers reach parse and decode through two lazily cached static closures, and visitors and
 * matchers reach the instance by double dispatch.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * <p>
 * The element type for elements
 * <code>t_LAlt</code>, including raw access,
 * parsing, semi-parsing, post-parsing semantic check, and abstract
 * tree construction.
 * </p>
 *
 * <p>The content of this element is empty.</p>
 *
 */
@Undocumented
@SuppressWarnings("unchecked")
public /* concrete */ class Element_t_LAlt
    // <editor-fold defaultstate="collapsed" desc="Superclasses and superinterfaces">
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
     // </editor-fold>
{
    // <editor-fold defaultstate="collapsed" desc="Constants...">

    public static final int TAG_INDEX = 16;
    public static final String TAG_NAME = "t_LAlt";
    /**
     * The namespace URI, prefix and local name are all empty; the NamespaceName constant below is
     * built only from the tag name t_LAlt.
     */
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Constant representing the name of this element type.
     */
    public static final NamespaceName name = new NamespaceName("t_LAlt");

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Tag abstraction...">
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Construction...">
    /**
     * Constructs a new instance, for embedding into abstract trees programmatically.
     */
    public Element_t_LAlt()
    {
        // set() is an empty hook in this class, so after the superclass receives the name nothing
        // else is initialised.
        super(name);
        set();
    }

    /**
     * Forces subtype
     */
    private Element_t_LAlt(
            org.w3c.dom.Element domElement,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomContentException
    {
        // The DOM element is handed to the superclass unchanged; extension and observer are
        // accepted but not read in this body.
        super(domElement);

    }

    /**
     * Closure-compatibility
     */
    Element_t_LAlt(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomContentException
    {
        // extractElement takes the DOM element out of the content mapping and delegates to the
        // private DOM constructor; the parse closure builds instances by this route.
        this(extractElement(mapping), extension, observer);

    }

    /**
     * Forces subtype
     */
    @SafeVarargs
    private Element_t_LAlt(
            TypedAttribute.__PreAtts __preAtts,
            TypedSubstantial<Extension>... abstractSubstantials)
                throws TdomContentException
    {
        // The __PreAtts argument serves only to pick this overload, letting both public
        // constructors share one body.
        super(name);

        // With empty content, the whole substantials array goes to semiparseEmpty instead of being
        // matched per child; a TdomContentException raised there aborts construction.
        semiparseEmpty(abstractSubstantials);

        set();
    }

    /**
     * Constructor allows direct initialisation of declared attributes.
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_LAlt(
            Attributes attributes,
            TypedSubstantial<Extension>... abstractSubstantials)
                throws TdomContentException
    {
        // Content handling in the shared private constructor runs before any attribute is applied.
        this(TypedAttribute.__preAtts, abstractSubstantials);
        // When attributes is null no attribute initialisation happens; otherwise the SAX
        // attributes go to initAttrsSafe.
        if (attributes != null)
            initAttrsSafe(null,null,attributes);

    }

    /**
     * Applies all the loose ends to finish a full construction. This is
     *  called after all attributes and substantials are set.
     */
    public void set()
    {

    }

    /**
     * Compact constructor for substantial-only initialisation.
     */
    @SafeVarargs
    public /* constructor */ Element_t_LAlt(TypedSubstantial<Extension> ... abstractSubstantials)
            throws TdomContentException
    {
        // Follows the attribute constructor's path without the attribute step: semiparseEmpty and
        // set run via the private constructor.
        this(TypedAttribute.__preAtts, abstractSubstantials);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Storage codec...">


    // <editor-fold defaultstate="collapsed" desc="[encode]">

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
    {

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="[decode]">
    static Element_t_LAlt decode(DecodingInputStream in, Extension extension) throws
            IOException, TdomContentException
    {
        // Since encode emits nothing, decode reads nothing and builds a fresh instance; if either
        // side starts writing or reading data, the other must match or following data in the
        // stream is misaligned.
        return new Element_t_LAlt();
    }
    // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Content model...">
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Uniformity...">

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantials)
    {

    }

    /**
     * Tag index 16 is the value the semi-parsing lookahead and semiparse test for when recognising
     * t_LAlt in an element sequence.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Parsing">

    static Element_t_LAlt parse(org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomContentException
    {
        // Gives package code access to the private DOM constructor.
        return new Element_t_LAlt(element,extension,observer);

    }

    /**
     * Wraps the mapping constructor; this is the overload the parse closure's mapping-based
     * newInstance calls.
     */
    static Element_t_LAlt parse(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomContentException
    {
        return new Element_t_LAlt(mapping,extension,observer);

    }

    /**
     * Cached parse closure, built on the first call to getParseClosure and shared by all later
     * calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_LAlt,Element,Extension,RuntimeException> parseClosure;

    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_t_LAlt,Element,Extension,RuntimeException> getParseClosure()
    {
        // Only a null field triggers creation, so the anonymous closure is built once and then
        // reused.
        if (parseClosure == null)
        {
            // Each newInstance overload routes to the static parse for the same input kind, a
            // content mapping or a SAX event stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_t_LAlt,Element,Extension,RuntimeException>()
            {
                @Override
                public Element_t_LAlt newInstance(
                        ContentMapping mapping,
                        Extension extension,
                        TypedNode.ParseListener<Element> observer)
                            throws TdomContentException
                {
                    return Element_t_LAlt.parse(mapping,extension,observer);

                }

                @Override
                public Element_t_LAlt newInstance(
                        SAXEventStream eventstream,
                        Extension extension,
                        TypedNode.ParseListener<Element> observer)
                            throws TdomXmlException, TdomContentException
                {
                    return Element_t_LAlt.parse(eventstream,extension,observer);

                }

            };
        }
        return parseClosure;
    }

    /**
     * Cached decode closure, built on the first call to getDecodeClosure and reused afterwards.
     */
    private static TypedContent.DecodingConstructor<? extends Element_t_LAlt,Extension,RuntimeException> decodeClosure;

    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_t_LAlt,Extension,RuntimeException> getDecodeClosure()
    {

        if (decodeClosure == null)
        {
            // The closure forwards to the static decode, which reads nothing from the stream.
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_LAlt,Extension,RuntimeException>()
            {
                @Override
                public Element_t_LAlt newInstance(DecodingInputStream in, Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_t_LAlt.decode(in,extension);
                }

            };
        }
        return decodeClosure;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Streaming parsing">

    // <editor-fold defaultstate="collapsed" desc="Multi-Parsing">

    static Element_t_LAlt[] parseStar(SAXEventStream in,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_t_LAlt> collect = new ArrayList<Element_t_LAlt>();
        // Zero or more t_LAlt elements: the loop ends at the first event that is not a t_LAlt
        // start tag, giving an empty array when none is present.
        while( lookahead(in, extension, false))
        {
            collect.add(Element_t_LAlt.parse(in, extension, observer));

        }

        return collect.toArray( new Element_t_LAlt[collect.size()] );
    }

    static Element_t_LAlt[] parsePlus(SAXEventStream in,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_t_LAlt> collect = new ArrayList<Element_t_LAlt>();
        do
        {
            // The first parse happens before any lookahead, so one element is mandatory; if it is
            // missing, matchStartElement inside parse reports the problem instead of an empty
            // array being returned.
            collect.add(Element_t_LAlt.parse(in, extension, observer));

        }
        while ( lookahead(in, extension, false));

        return collect.toArray( new Element_t_LAlt[collect.size()] );
    }

    static Element_t_LAlt parseOptional(SAXEventStream in,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomXmlException, TdomContentException
    {
        // If the next event is not a t_LAlt start tag, null is returned and the stream is left as
        // it was.
        if (! lookahead(in, extension, false))
        {

            return null;
        }
        return Element_t_LAlt.parse(in, extension, observer);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Lookaheads">

    static boolean lookahead(SAXEventStream in,
            Extension extension,
            @SuppressWarnings("unused")
            boolean full)
    {

        // The decision depends on the start-tag name alone; full and extension are ignored.
        if (in.lookaheadStartElement(name)) return true;

        return false;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="[parse]">

    static public Element_t_LAlt parse(SAXEventStream in,
            Extension extension,
            TypedNode.ParseListener<Element> observer)
                throws TdomXmlException, TdomContentException
    {
        // Recorded before matchStartElement consumes the start tag, so the location starts at that
        // tag.
        Location l_fst = in.getLocation();

        matchStartElement(in, name);

        // Ethereals between start and end tag are collected; empty content means nothing else may
        // sit between the two tags.
        List preEthereals = extractEthereals(in);
        // Position after those inner ethereals, used as the end bound for setLocation.
        Location postStartTagLocation = in.getLocation();



        matchEndElement(in, name);

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="[construct]">
        Element_t_LAlt elem = new Element_t_LAlt();

        elem.setLocation(l_fst, postStartTagLocation);

        // Inner ethereals become preceding ethereals of the element, added only when the list is
        // non-empty.
        if (!preEthereals.isEmpty()) elem.getPrecedingEthereals().addAll(preEthereals);
        // Read after the end tag has been matched, these are ethereals following the element and
        // are stored as trailing ethereals in its ethereal container.
        List postEthereals = extractEthereals(in);
        if (!postEthereals.isEmpty()) elem.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        // A null observer is allowed; otherwise it is notified only once the element is fully set
        // up.
        if (observer != null) observer.element(elem);
        return elem;
    }

    // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Semi-Parsing">

    // <editor-fold defaultstate="collapsed" desc="Multi-Semi-Parsing">

    static Element_t_LAlt[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException
    {
        ArrayList<Element_t_LAlt> collect = new ArrayList<>();
        // Collects consecutive elements with tag index 16, stopping at a different element or the
        // end of the sequence; no match gives an empty array.
        while( lookahead(in, false))
        {
            collect.add(semiparse(in));

        }

        return collect.toArray( new Element_t_LAlt[collect.size()] );
    }

    static Element_t_LAlt[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException
    {
        ArrayList<Element_t_LAlt> collect = new ArrayList<>();
        do
        {
            // semiparse is called before checking, so an empty sequence raises
            // TdomContentEndException and a different first element raises TdomContentException.
            collect.add(semiparse(in));

        }
        while ( lookahead(in, false));

        return collect.toArray( new Element_t_LAlt[collect.size()] );
    }

    @Opt
    static Element_t_LAlt semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException
    {
        // Nothing is consumed and null is returned when the next element is missing or not t_LAlt.
        if (! lookahead(in, false))
        {

            return null;
        }
        return semiparse(in);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Lookaheads">

    // [semiparseOptional][semiparseStar][semiparsePlus]
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> in,
            @SuppressWarnings("unused") boolean full)
    {

        // Checking hasNext first keeps lookahead(0) from being called past the end; the full flag
        // has no effect.
        if ( in.hasNext()
                && in.lookahead(0).getTagIndex() == TAG_INDEX
            ) return true;

        return false;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="[semiparse]">

    static Element_t_LAlt semiparse(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException
    {

        // Running out of elements is reported as an end-of-content condition, separate from a
        // mismatch.
        if (! in.hasNext()) throw new TdomContentEndException(null);

        // lookahead(0) peeks without consuming, so a mismatch leaves the sequence intact for other
        // alternatives.
        Element element = in.lookahead(0);
        if ( element.getTagIndex() == TAG_INDEX )
        {
            // match: consume the element
            Element normalised = in.next();
            {
                // The cast assumes only this class reports tag index 16; an element of another
                // class with that index would throw ClassCastException here.
                return (Element_t_LAlt) normalised;
            }
        }

        // The exception names the element actually found in place of t_LAlt.
        throw new TdomContentException(null, element.getName());
    }

    // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Visiting...">
    @Override
    public /* visiting */ void host(Visitor visitor)
    {
        // Passing this binds the Element_t_LAlt overload of visit at compile time, giving the
        // Visitor type-specific handling.
        visitor.visit(this);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Matching...">

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Matchers get the same double dispatch through the Element_t_LAlt overload of action.
        matcher.action(this);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Semantic check and finalisation...">
    /**
     * Checks that all required attributes are set.
     * This element type declares no attributes.
     * @return this element
     */
    public final Element_t_LAlt checkRequiredAttrs()
    {
        // No attributes are declared, so the check is empty; returning this allows chaining after
        // construction.
        return this;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Information object...">
    /**
     * Encapsulated information object created on demand.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new ElementInfo pairing the element name with this class; the result
        // is not cached.
        return new TypedDTD.ElementInfo(name, Element_t_LAlt.class);
    }
    // </editor-fold>

}
