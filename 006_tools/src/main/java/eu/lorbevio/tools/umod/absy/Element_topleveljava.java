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
 * Element-interface for {@code topleveljava}-nodes. Content datatype is
 * described by {@link #elem_1_javablock}.
 */
@Undocumented
public class Element_topleveljava extends Element implements Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /**
     * Tag index tested by both lookahead(MultipleLookaheadIterator, boolean) and semiparse to
     * recognise this element type without a name comparison. It has to differ from every other
     * element class's index, or a foreign element would be accepted and then fail the cast in
     * semiparse.
     */
    public static final int TAG_INDEX = 38;



    /* ------------------- fields ------------------- */

    /** The element interface to the first element particle. */
    Element_javablock elem_1_javablock;



    /* ------------------- static convenience objects ------------------- */

    public static final String TAG_NAME = "topleveljava";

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
    public Element_topleveljava(Element_javablock elem_1_javablock)
    {
        // Goes through set so that a null javablock is rejected by checkStrict just as the setters
        // reject it.
        super(name);
        // setting all particles
        set(elem_1_javablock);
    }



    /**
     * Parsing constructor.
     */
    private Element_topleveljava(org.w3c.dom.Element domElement,
        Extension extension, TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // The DOM children are mapped by DTD.dtd.parseContent, and the single required javablock
        // particle is taken from that mapping.
        super(domElement);

        // parse particles, delegated to children
        this.elem_1_javablock = Element_javablock.parse(DTD.dtd.parseContent(domElement),
            extension, parseListener);

    }



    /**
     * Parsing constructor.
     */
    Element_topleveljava(ContentMapping contentMapping, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Unwraps the DOM element held by the mapping and reuses the DOM parsing constructor, so
        // both paths build the particle the same way.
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
    private Element_topleveljava(TypedAttribute.__PreAtts attributes, Element... contentElements)
        throws TdomContentException
    {
        // The content comes only from contentElements, and the pre-attribute marker is not used
        // for anything else here.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> content = new Iterators.MultipleLookaheadIterator<Element>(
            contentElements);
        // semiparse the required javablock particle
        Element_javablock elem_1_javablock = Element_javablock.semiparse(content);
        // semiparse throws if the first element is missing or is not a javablock. Only then is the
        // field set, so no instance is built with a null particle.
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
    public Element_topleveljava(@Opt Attributes __attributes,
        Element... contentElements) throws TdomContentException
    {
        // Content is checked before the attributes are applied, so a content error is raised even
        // when attributes are present. A null attribute set is skipped.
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
    public Element_topleveljava(Element... contentElements) throws TdomContentException
    {
        // Same as the attribute form but leaves the attributes untouched. For example, passing one
        // javablock works, while passing none throws TdomContentEndException.
        this(TypedAttribute.__preAtts, contentElements);
    }



    /* ------------------- methods ------------------- */



    /**
     * Set Java block inside top-level element. Checks whether the
     * parameter is {@code null} (doesn't allow {@code null}).
     * 
     * @see Element_javablock
     * @see #getElem_1_javablock()
     */
    public void set(Element_javablock newElem_1_javablock)
    {
        // Every assignment to the particle goes through checkStrict, which keeps the "minimum
        // occurrence 1" promise made by the getter.
        this.elem_1_javablock = checkStrict("elem_1_javablock",
            newElem_1_javablock);
    }




    /* methods implementing TypedDataNode */

    @Override
    public final void encode(EncodingOutputStream outputStream, Extension extension)
        throws IOException
    {
        // The encoded form holds only the javablock, with no wrapper of its own. decode reads
        // exactly this one particle back, so the two methods must stay in step.
        elem_1_javablock.encode(false, outputStream, extension);
    }



    /**
     * Decoding factory method.
     */
    static Element_topleveljava decode(DecodingInputStream inputStream,
        Extension extension) throws TdomContentException, IOException
    {
        // Mirrors encode: one javablock is read, and the public constructor then applies the same
        // null check as every other path.
        Element_javablock elem_1_javablock = Element_javablock.decode(inputStream, extension);
        return new Element_topleveljava(elem_1_javablock);
    }



    /**
     * Implements the {@link Matchable} interface.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch: the matcher's overload for this exact type is chosen.
        matcher.action(this);
    }



    /**
     * Reports the one required child, so the snapshot holds exactly one entry added by this
     * element.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> required)
    {
        // The particle is never null once construction has succeeded, so the entry added here is
        // not null.
        required.add(elem_1_javablock);
    }

    /* methods implementing TypedNode */

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Visitor double dispatch onto the overload for this type.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }



    /* methods and classes concerning element particles */

    /* ------------------- getters and setters ------------------- */


    /**
     * Get Java block inside top-level element. Should not return {@code null},
     * since a {@code javablock} inside top-level element has
     * "minimum occurence" of {@code 1}.
     * 
     * @return Java block inside top-level element.
     * @see Element_javablock
     * @see #set(Element_javablock)
     */
    @Undocumented
    public Element_javablock getElem_1_javablock()
    {
        return this.elem_1_javablock;
    }
    
    /**
     * Set Java block inside top-level element. Replaces like conventional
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
        // The old value is read before the check, but the field changes only if the new value
        // passes checkStrict. On a null argument the old block stays in place.
        Element_javablock oldElem_1_javablock = getElem_1_javablock();
        this.elem_1_javablock = checkStrict("newElem_1_javablock", newElem_1_javablock);
        return oldElem_1_javablock;
    }


    /* Lazily created parsing closure. */
    private static TypedContent.ParsingConstructor<? extends Element_topleveljava, Element, Extension, RuntimeException> parseClosure;

    /* Lazily created decoding closure. */
    private static TypedContent.DecodingConstructor<? extends Element_topleveljava, Extension, RuntimeException> decodeClosure;



    /**
     * Parsing factory method.
     */
    static Element_topleveljava parse(
        org.w3c.dom.Element domElement, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_topleveljava(domElement, extension, parseListener);
    }



    /**
     * Parsing factory method.
     */
    static Element_topleveljava parse(
        ContentMapping contentMapping, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_topleveljava(contentMapping, extension, parseListener);
    }



    /**
     * Returns the lazily created parsing closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_topleveljava, Element, Extension, RuntimeException> getParseClosure()
    {
        // Built on the first call and reused afterwards. Both factories only forward to the static
        // parse methods, so rebuilding one would behave the same.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_topleveljava, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_topleveljava newInstance(ContentMapping contentMapping,
                    Extension extension, TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    return Element_topleveljava.parse(contentMapping,
                        extension, parseListener);
                }



                // Streaming variant, which delegates to parse(SAXEventStream, ...) including its
                // handling of location and ethereals.
                @Override
                public Element_topleveljava newInstance(SAXEventStream in, Extension extension,
                    TypedNode.ParseListener<Element> parseListener) throws TdomContentException,
                    TdomXmlException
                {
                    return Element_topleveljava.parse(in, extension, parseListener);
                }
            };
        return parseClosure;
    }



    /**
     * Returns the lazily created decoding closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_topleveljava, Extension, RuntimeException> getDecodeClosure()
    {
        // Same lazy pattern as getParseClosure, and it forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_topleveljava, Extension, RuntimeException>()
            {
                @Override
                public Element_topleveljava newInstance(DecodingInputStream stream,
                    Extension extension) throws TdomContentException, IOException
                {
                    return Element_topleveljava.decode(stream, extension);
                }
            };
        return decodeClosure;
    }



    /**
     * Parses as much {@link Element_topleveljava elements} from the {@code in}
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
    static Element_topleveljava[] parseStar(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_topleveljava> list =
            new ArrayList<Element_topleveljava>();
        // Zero matches gives an empty array, never null. The loop stops at the first start tag
        // with another name, and that tag is not consumed.
        while (lookahead(in, extension, false))
            list.add(parse(in, extension, parseListener));
        return list.toArray(new Element_topleveljava[list.size()]);
    }



    /**
     * Parses as much {@link Element_topleveljava elements} from the {@code in}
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
    static Element_topleveljava[] parsePlus(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_topleveljava> list =
            new ArrayList<Element_topleveljava>();
        // The first element is parsed without a lookahead, so a missing element surfaces as the
        // exception from matchStartElement rather than as an empty array.
        do
            list.add(parse(in, extension, parseListener));
        while (lookahead(in, extension, false));
        return list.toArray(new Element_topleveljava[list.size()]);
    }



    /**
     * Parses at most 1 {@link Element_topleveljava element} from the {@code in}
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
    static Element_topleveljava parseOptional(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        // Returns null, not an exception, when the next event is not this start tag. Nothing is
        // consumed in that case.
        if (lookahead(in, extension, false))
            return parse(in, extension, parseListener);
        else
            return null;
    }



    /**
     * Looks ahead for a {@code <topleveljava/>} element in the {@code in} stream.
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
        // Only the element name is compared. The extension and strict arguments have no influence.
        return in.lookaheadStartElement(name);
    }



    /**
     * Parses a {@code <topleveljava/>} element from the {@code in} stream.
     * 
     * @param in
     *            SAXEventStream-object
     * @param extension
     *            permitted extension
     * @param parseListener
     *            structure analysis construction support (can be {@code null})
     */
    public static Element_topleveljava parse(
        SAXEventStream in, Extension extension,
        TypedNode.ParseListener<Element> parseListener) throws TdomContentException, TdomXmlException
    {
        // The start location is captured before the start tag is consumed, so the recorded span
        // includes the tag itself.
        Location start = in.getLocation();
        matchStartElement(in, name);
        // overread and memorize ethereal data
        List precedingEthereals = extractEthereals(in);

        // Exactly one javablock is required between the tags. Anything else makes the child parser
        // or matchEndElement throw.
        Element_javablock elem_1_javablock = Element_javablock.parse(in, extension, parseListener);

        // matching the end of element
        Location end = in.getLocation();
        // The end location is taken before the end tag is matched, so the span stops at the start
        // of the closing tag.
        matchEndElement(in, name);

        // creating entity object
        Element_topleveljava parsedElement = new Element_topleveljava(elem_1_javablock);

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

        // The listener sees the element only after its location and both sets of ethereals are
        // attached.
        if (parseListener != null)
            parseListener.element(parsedElement);

        return parsedElement;
    }




    /**
     * Semiparses as much {@link Element_topleveljava elements} from the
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
    static Element_topleveljava[] semiparseStar(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        ArrayList<Element_topleveljava> list =
            new ArrayList<Element_topleveljava>();
        // Stops at the first element whose tag index differs, and leaves it in the iterator for
        // the caller.
        while (lookahead(in, false))
            list.add(semiparse(in));
        return list.toArray(new Element_topleveljava[list.size()]);
    }



    /**
     * Semiparses as much {@link Element_topleveljava elements} from the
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
    static Element_topleveljava[] semiparsePlus(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        ArrayList<Element_topleveljava> list =
            new ArrayList<Element_topleveljava>();
        // At least one element is required. semiparse throws on empty input or on a mismatch
        // instead of returning an empty array.
        do
            list.add(semiparse(in));
        while (lookahead(in, false));
        return list.toArray(new Element_topleveljava[list.size()]);
    }



    /**
     * Semiparses at most 1 {@link Element_topleveljava element} from the
     * {@code in} stream and returns it, or {@code null} if none is present.
     * 
     * @param in
     *            iterator-holder
     * @return semiparsed element or {@code null}
     * @throws TdomContentException
     *             rest of input list doesn't match expected content
     */
    static @Opt Element_topleveljava semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        // Peeks without consuming, so a null result leaves the iterator unchanged.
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
        // Checks hasNext first so that lookahead(0) is never called on an exhausted iterator.
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }



    /**
     * Semiparses the next {@link Element_topleveljava element} from the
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
    static Element_topleveljava semiparse(
        Iterators.MultipleLookaheadIterator<? extends Element> in) throws TdomContentException
    {
        // Empty input gets its own TdomContentEndException, so callers can tell running out of
        // input apart from a wrong element.
        if (!in.hasNext())
            throw new TdomContentEndException(null);
        Element node = in.lookahead(0);
        // The element is consumed only on a match. On a mismatch it stays in the iterator and its
        // name goes into the exception.
        if (node.getTagIndex() == TAG_INDEX)
            return (Element_topleveljava)in.next();
        else
            throw new TdomContentException(null, node.getName());
    }




    /**
     * There are no attributes, so nothing can be missing and the element itself is returned for
     * chaining.
     */
    public final Element_topleveljava checkRequiredAttrs()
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
        // A new info object is made on every call, and it describes this class without being an
        // instance of it.
        return new TypedDTD.ElementInfo(name, Element_topleveljava.class);
    }


}
