package eu.lorbevio.tools.umod.absy;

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
 * Element-interface for {@code tostring}-nodes. Content datatype is
 * described by {@link #elem_1_javablock}.
 */
@Undocumented
public class Element_tostring extends Element implements Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /**
     * Tag index tested by lookahead and semiparse to recognise tostring elements. It must be
     * unique among element classes, or the cast in semiparse could fail on a foreign element.
     */
    public static final int TAG_INDEX = 33;



    /* ------------------- fields ------------------- */

    /** The element interface to the first element particle. */
    Element_javablock elem_1_javablock;



    /* ------------------- static convenience objects ------------------- */

    public static final String TAG_NAME = "tostring";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";


    /**
     * The {@link NamespaceName} denoting the element represented by this
     * interface class.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);



    /* ------------------- constructors ------------------- */


    /**
     * Canonical constructor, sets content of all element and attribute
     * particles.
     * 
     * @param elem_1_javablock
     *            required inner interface to partial content
     */
    public Element_tostring(Element_javablock elem_1_javablock)
    {
        // Delegates to set so that null is rejected here just as in the setters.
        super(name);
        // setting all particles
        set(elem_1_javablock);
    }



    /**
     * Parsing constructor.
     */
    private Element_tostring(org.w3c.dom.Element domElement,
        Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // The DOM children are mapped by DTD.dtd.parseContent, and the one required javablock is
        // parsed from that mapping.
        super(domElement);

        // parse particles, delegated to children
        this.elem_1_javablock = Element_javablock.parse(DTD.dtd.parseContent(domElement),
            extension, parseListener);

    }



    /**
     * Parsing constructor.
     */
    Element_tostring(ContentMapping contentMapping, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Extracts the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(contentMapping), extension, parseListener);
    }



    /**
     * Semiparsing constructor, obtains the content from the given elements,
     * which must consist of exactly one {@code javablock} element.
     * 
     * @param attributes
     *            obtained attributes
     * @param contentElements
     *            elements containing minimum content data
     * @throws TdomContentException
     */
    @SafeVarargs
    private Element_tostring(TypedAttribute.__PreAtts attributes, Element... contentElements)
        throws TdomContentException
    {
        // The content comes only from contentElements, and the pre-attribute marker carries no
        // data here.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> content = new Iterators.MultipleLookaheadIterator<Element>(
            contentElements);
        // semiparse the required javablock particle
        Element_javablock elem_1_javablock = Element_javablock.semiparse(content);
        // semiparse has already thrown if the first element was missing or was not a javablock, so
        // the field is never set to null.
        this.set(elem_1_javablock);
        // check rest
        if (content.hasNext())
            throw new TdomContentException(null, content.next().getName());
    }


    /**
     * Bootstrapping-{@linkplain SemiparsingConstructor minimum parsing
     * constructor}, minimally initializes an element from the given
     * attributes and content elements, semiparsing the content using the
     * elements' {@code semiparse*(..)} methods.
     * <p>
     * <b>Use only if you know what you are doing!</b>
     * 
     * @param __attributes
     *            obtained attributes (can be {@code null})
     * @param contentElements
     *            elements containing minimum content data
     * @throws TdomContentException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_tostring(@Opt Attributes __attributes,
        Element... contentElements) throws TdomContentException
    {
        // Content is validated before any attributes are applied. Null attributes are ignored.
        this(TypedAttribute.__preAtts, contentElements);
        if (__attributes != null)
            initAttrsSafe(null, null, __attributes);
    }


    /**
     * Bootstrapping-{@linkplain SemiparsingConstructor minimum parsing
     * constructor}, minimally initializes an element from the given content
     * elements, semiparsing the content using the elements'
     * {@code semiparse*(..)} methods.
     * <p>
     * <b>Use only if you know what you are doing!</b>
     * 
     * @param contentElements
     *            elements containing minimum content data
     * @throws TdomContentException
     */
    @SafeVarargs
    public Element_tostring(Element... contentElements) throws TdomContentException
    {
        // For example, one javablock succeeds, none throws TdomContentEndException, and two make
        // the trailing check throw.
        this(TypedAttribute.__preAtts, contentElements);
    }



    /* ------------------- methods ------------------- */



    /**
     * Set Java block inside tostring element. Checks whether the
     * parameter is {@code null} (doesn't allow {@code null}).
     * 
     * @see Element_javablock
     * @see #getElem_1_javablock()
     */
    public void set(Element_javablock newElem_1_javablock)
    {
        // Every assignment passes through checkStrict, which keeps the field non-null.
        this.elem_1_javablock = checkStrict("elem_1_javablock",
            newElem_1_javablock);
    }




    /* methods implementing TypedDataNode */

    @Override
    public final void encode(EncodingOutputStream outputStream, Extension extension)
        throws IOException
    {
        // Only the javablock is written. decode reads exactly one javablock, so the two must
        // change together.
        elem_1_javablock.encode(false, outputStream, extension);
    }



    /**
     * Decoding factory method.
     */
    static Element_tostring decode(DecodingInputStream inputStream,
        Extension extension) throws TdomContentException, IOException
    {
        // Inverse of encode. It rebuilds the element through the public constructor and its null
        // check.
        Element_javablock elem_1_javablock = Element_javablock.decode(inputStream, extension);
        return new Element_tostring(elem_1_javablock);
    }



    /**
     * Implements the {@link Matchable} interface.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch to the matcher's overload for this type.
        matcher.action(this);
    }



    /**
     * Adds exactly one non-null required child to the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> required)
    {
        required.add(elem_1_javablock);
    }

    /* methods implementing TypedNode */

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Visitor double dispatch.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }



    /* methods and classes concerning element particles */

    /* ------------------- getters and setters ------------------- */


    /**
     * Get Java block inside tostring element. Should not return {@code null},
     * since a {@code javablock} inside tostring element has
     * "minimum occurence" of {@code 1}.
     * 
     * @return Java block inside tostring element.
     * @see Element_javablock
     * @see #set(Element_javablock)
     */
    @Undocumented
    public Element_javablock getElem_1_javablock()
    {
        return this.elem_1_javablock;
    }
    
    /**
     * Set Java block inside tostring element. Replaces like conventional
     * setter and returns old object.
     * 
     * @param newElem_1_javablock
     *          new Java block
     * @return old Java block that was replaced
     * @see Element_javablock
     * @see #set(Element_javablock) 
     */
    @Undocumented
    public Element_javablock setElem_1_javablock(Element_javablock newElem_1_javablock)
    {
        // If checkStrict rejects the new value, the field keeps its old block. Otherwise the old
        // block is returned.
        Element_javablock oldElem_1_javablock = getElem_1_javablock();
        this.elem_1_javablock = checkStrict("newElem_1_javablock", newElem_1_javablock);
        return oldElem_1_javablock;
    }


    /* Lazily created parsing closure. */
    private static TypedContent.ParsingConstructor<? extends Element_tostring, Element, Extension, RuntimeException> parseClosure;

    /* Lazily created decoding closure. */
    private static TypedContent.DecodingConstructor<? extends Element_tostring, Extension, RuntimeException> decodeClosure;



    /**
     * Parsing factory method.
     */
    static Element_tostring parse(
        org.w3c.dom.Element domElement, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_tostring(domElement, extension, parseListener);
    }



    /**
     * Parsing factory method.
     */
    static Element_tostring parse(
        ContentMapping contentMapping, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_tostring(contentMapping, extension, parseListener);
    }



    /**
     * Returns the lazily created parsing closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_tostring, Element, Extension, RuntimeException> getParseClosure()
    {
        // Created on the first call and cached. The factories only delegate to the static parse
        // methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_tostring, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_tostring newInstance(ContentMapping contentMapping,
                    Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_tostring.parse(contentMapping,
                        extension, parseListener);
                }



                // Streaming path, which forwards to parse(SAXEventStream, ...) and so also records
                // location and ethereals.
                @Override
                public Element_tostring newInstance(SAXEventStream in, Extension extension,
                    TypedNode.ParseListener<Element> parseListener) throws TdomContentException,
                    TdomXmlException
                {
                    return Element_tostring.parse(in, extension, parseListener);
                }
            };
        return parseClosure;
    }



    /**
     * Returns the lazily created decoding closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_tostring, Extension, RuntimeException> getDecodeClosure()
    {
        // Lazily cached, and it forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_tostring, Extension, RuntimeException>()
            {
                @Override
                public Element_tostring newInstance(DecodingInputStream stream,
                    Extension extension) throws TdomContentException, IOException
                {
                    return Element_tostring.decode(stream, extension);
                }
            };
        return decodeClosure;
    }



    /**
     * Parses as much {@link Element_tostring elements} from the {@code in}
     * stream as possible, and returns them as an array.
     * The returned array is never {@code null}.
     * 
     * @param in
     *            SAX event stream
     * @param extension
     *            permitted extension
     * @param parseListener
     *            structure analysis construction aid (can be {@code null})
     * @return array of parsed elements
     * @throws TdomContentException
     *             illegal element in stream
     * @throws TdomXmlException
     *             illegal XMLness in stream
     */
    static Element_tostring[] parseStar(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_tostring> list =
            new ArrayList<Element_tostring>();
        // An empty result is an empty array, not null. The first start tag that does not match is
        // left unconsumed.
        while (lookahead(in, extension, false))
            list.add(parse(in, extension, parseListener));
        return list.toArray(new Element_tostring[list.size()]);
    }



    /**
     * Parses as much {@link Element_tostring elements} from the {@code in}
     * stream as possible, but at least 1 element of this interface type,
     * and returns them as an array.
     * The returned array is never {@code null}.
     * 
     * @param in
     *            SAX event stream
     * @param extension
     *            permitted extension
     * @param parseListener
     *            structure analysis construction aid (can be {@code null})
     * @return array of parsed elements
     * @throws TdomContentException
     *             illegal element in stream
     * @throws TdomXmlException
     *             illegal XMLness in stream
     */
    static Element_tostring[] parsePlus(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_tostring> list =
            new ArrayList<Element_tostring>();
        // The first parse runs without a lookahead, so "at least one" is enforced by
        // matchStartElement throwing.
        do
            list.add(parse(in, extension, parseListener));
        while (lookahead(in, extension, false));
        return list.toArray(new Element_tostring[list.size()]);
    }



    /**
     * Parses at most 1 {@link Element_tostring element} from the {@code in}
     * stream and returns it, or {@code null} if none is present.
     * 
     * @param in
     *            SAX event stream
     * @param extension
     *            permitted extension
     * @param parseListener
     *            structure analysis construction aid (can be {@code null})
     * @return parsed element or {@code null}
     * @throws TdomContentException
     *             illegal element in stream
     * @throws TdomXmlException
     *             illegal XMLness in stream
     */
    static Element_tostring parseOptional(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        // When no tostring start tag is next, nothing is consumed and null is returned.
        if (lookahead(in, extension, false))
            return parse(in, extension, parseListener);
        else
            return null;
    }



    /**
     * Looks ahead for a {@code <tostring/>} element in the {@code in} stream.
     * 
     * @param in
     *            SAXEventStream-object
     * @param extension
     *            permitted extension
     * @param strict
     *            not used
     */
    static boolean lookahead(SAXEventStream in,
        Extension extension, boolean strict)
    {
        // Only the element name decides the result. The extension and strict arguments are
        // ignored.
        return in.lookaheadStartElement(name);
    }



    /**
     * Parses a {@code <tostring/>} element from the {@code in} stream.
     * 
     * @param in
     *            SAXEventStream-object
     * @param extension
     *            permitted extension
     * @param parseListener
     *            structure analysis construction support (can be {@code null})
     */
    public static Element_tostring parse(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        // Taken before the start tag is consumed, so the span covers the opening tag.
        Location start = in.getLocation();
        matchStartElement(in, name);
        // overread and memorize ethereal data
        List precedingEthereals = extractEthereals(in);

        // Exactly one javablock must appear between the tags, or the child parser or
        // matchEndElement throws.
        Element_javablock elem_1_javablock = Element_javablock.parse(in, extension, parseListener);

        // matching the end of element
        Location end = in.getLocation();
        // Captured before the closing tag is consumed.
        matchEndElement(in, name);

        // creating entity object
        Element_tostring parsedElement = new Element_tostring(elem_1_javablock);

        // set location (before handling ethereals!)
        parsedElement.setLocation(start, end);

        // apply memorized preceding ethereal data to object
        if (!precedingEthereals.isEmpty())
            parsedElement.getPrecedingEthereals().addAll(precedingEthereals);

        // overread and memorize trailing ethereal data
        List trailingEthereals = extractEthereals(in);
        // apply memorized trailing ethereal data to object
        if (!trailingEthereals.isEmpty())
            parsedElement.getEtherealContainer().getTrailingEthereals()
                .addAll(trailingEthereals);

        // The listener is notified last, after location and ethereals are attached.
        if (parseListener != null)
            parseListener.element(parsedElement);

        return parsedElement;
    }




    /**
     * Semiparses as much {@link Element_tostring elements} from the
     * {@code in} list as possible, 
     * and returns them as an array.
     * The returned array is never {@code null}.
     * 
     * @param in
     *            iterator-holder
     * @return array of semiparsed elements
     * @throws TdomContentException
     *             rest of input list doesn't match expected content
     */
    static Element_tostring[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        ArrayList<Element_tostring> list =
            new ArrayList<Element_tostring>();
        // Stops at the first non-matching element and leaves it in the iterator.
        while (lookahead(in, false))
            list.add(semiparse(in));
        return list.toArray(new Element_tostring[list.size()]);
    }



    /**
     * Semiparses as much {@link Element_tostring elements} from the
     * {@code in} stream as possible, but at least 1 element of this
     * interface type,
     * and returns them as an array.
     * The returned array is never {@code null}.
     * 
     * @param in
     *            iterator-holder
     * @return array of semiparsed elements
     * @throws TdomContentException
     *             rest of input list doesn't match expected content
     */
    static Element_tostring[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        ArrayList<Element_tostring> list =
            new ArrayList<Element_tostring>();
        // Requires at least one element. semiparse throws on empty input or on the wrong tag.
        do
            list.add(semiparse(in));
        while (lookahead(in, false));
        return list.toArray(new Element_tostring[list.size()]);
    }



    /**
     * Semiparses at most 1 {@link Element_tostring element} from the
     * {@code in} stream and returns it, or {@code null} if none is present.
     * 
     * @param in
     *            iterator-holder
     * @return semiparsed element or {@code null}
     * @throws TdomContentException
     *             rest of input list doesn't match expected content
     */
    static @Opt Element_tostring semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        // Peeks only, so the iterator is unchanged when null is returned.
        if (lookahead(in, false))
            return semiparse(in);
        else
            return null;
    }



    /**
     * Lookahead for the next possible element in the {@code in} stream.
     * 
     * @param in
     *            iterator-holder
     * @param strict
     *            not used
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> in,
        boolean strict)
    {
        // hasNext guards lookahead(0) against an exhausted iterator.
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }



    /**
     * Semiparses the next {@link Element_tostring element} from the
     * {@code in} iterator.
     * 
     * @param in
     *            iterator-holder to get more {@link Element entities} as input
     * @return semiparsed wrapper object
     * @throws TdomContentEndException
     *             if the input is exhausted
     * @throws TdomContentException
     *             if the next element is not of this interface type
     */
    static Element_tostring semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        // Running out of input throws the distinct TdomContentEndException.
        if (!in.hasNext())
            throw new TdomContentEndException(null);
        Element node = in.lookahead(0);
        // Consumes only on a match. On a mismatch the element stays and its name is reported.
        if (node.getTagIndex() == TAG_INDEX)
            return (Element_tostring)in.next();
        else
            throw new TdomContentException(null, node.getName());
    }




    /**
     * There are no attributes to check, so the element itself is returned.
     */
    public final Element_tostring checkRequiredAttrs()
    {
        return this;
    }


    /**
     * <b>Use this only if you know what you are doing!</b>
     * <p>
     * Returns an {@link TypedDTD.ElementInfo} object describing this
     * interface class.
     * Note, that this object does not implement this element interface.
     * 
     * @return information object
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A fresh info object on each call. It describes this class and is not an instance of it.
        return new TypedDTD.ElementInfo(name, Element_tostring.class);
    }


}
