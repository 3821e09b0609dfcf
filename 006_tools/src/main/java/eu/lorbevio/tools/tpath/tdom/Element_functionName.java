package eu.lorbevio.tools.tpath.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Content model: (#PCDATA)
 */
@Undocumented
public class Element_functionName
    extends Element
    implements TypedElement.PCDataContainer,
               Visitable<Visitor>,
               Matchable<BaseMatcher>
{

    /**
     * Tag index that every lookahead and semiparse compares against getTagIndex(); it must differ
     * from the index of every other element class, or semiparse would cast a foreign element to
     * this type.
     */
    public final static int TAG_INDEX = 65;

    /**
     * Builds content units for the character-data-only model; since no child element is allowed,
     * the closure tables stay empty and the element-based createContent is never meant to be
     * reached.
     */
    private static class ContentFactory
        extends TypedElement.MixedContentFactory<Element.UnmixedContent,
                                                 Element,
                                                 Extension,
                                                 RuntimeException>
    {

        ContentFactory()
        {
            // The false flag is passed to the mixed-content factory base; its meaning is defined
            // there, not here.
            super(false);
        }


        @Override
        public Element.UnmixedContent createContent(String content)
        {
            return new Element.UnmixedContent(content);
        }


        @Override
        public Element.UnmixedContent createContent(int tagIndex,
                                                    TypedElement element)
        {
            // The content model admits only character data, so building content from a child
            // element is a broken invariant; with assertions disabled this returns null instead.
            assert false : false;
            return null;
        }


        @Override
        public TypedContent.ParsingConstructor<?,
                                               Element,
                                               Extension,
                                               RuntimeException>
        getParseClosure(int tagIndex)
        {
            // The list is never filled, so any tag index makes get throw
            // IndexOutOfBoundsException; child elements are not valid content here.
            return parseClosures.get(tagIndex);
        }


        @Override
        public TypedContent.DecodingConstructor<?,
                                                Extension,
                                                RuntimeException>
        getDecodeClosure(int tagIndex)
        {
            // Empty like parseClosures, so any lookup by tag index fails the same way.
            return decodeClosures.get(tagIndex);
        }

        private final static ArrayList<TypedContent.ParsingConstructor<?,
                                                                       Element,
                                                                       Extension,
                                                                       RuntimeException>> parseClosures;
        private final static ArrayList<TypedContent.DecodingConstructor<?,
                                                                        Extension,
                                                                        RuntimeException>> decodeClosures;

        static {
            parseClosures = new ArrayList<>();
            decodeClosures = new ArrayList<>();
        }
    }

    @Override
    @Undocumented
    public List<Element.UnmixedContent> getContent() { return content; }

    /**
     * Character-data units only; the same list is returned by getContent and emptied by
     * setContent, so callers share one mutable instance.
     */
    @Undocumented
    public final CheckedList<Element.UnmixedContent> content;

    /**
     * Shared zero-length array used as the no-argument default; it is never written, so sharing it
     * is harmless.
     */
    @Undocumented
    public final static Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] {};


    @Undocumented
    public Element_functionName()
    {
        // Starts with empty content, which the character-data model permits.
        this(EMPTY_CONTENT);
    }


    public Element_functionName(Element.UnmixedContent ... content)
    {
        // The tag name goes to the superclass before content exists, so set() below sees both.
        super(name);
        this.content = new CheckedList<Element.UnmixedContent>();
        // The units are copied into a new list, so later changes to the varargs array do not reach
        // this element.
        this.content.addAll(Arrays.asList(content));
        set();
    }


    @Undocumented
    public Element_functionName(String pcdata)
    {
        this(new Element.UnmixedContent(pcdata));
    }


    @SafeVarargs
    public Element_functionName(TypedSubstantial<Extension> ... substantials)
        throws TdomContentException
    {
        // The marker argument only chooses the private semiparsing constructor over the public
        // varargs one.
        this(TypedAttribute.__preAtts, substantials);
    }


    @SemiparsingConstructor
    @SafeVarargs
    public Element_functionName(
        @Opt Attributes domAtts,
        TypedSubstantial<Extension> ... substantials
        )
        throws TdomContentException
    {
        // Content is built first, then attributes are read from the SAX attributes only when
        // given, matching the documented order around set().
        this(TypedAttribute.__preAtts, substantials);
        if (domAtts != null)
            initAttrsSafe(null, null, domAtts);
    }


    /**
     * Builds the content by semiparsing the given substantials as mixed
     * content.
     */
    @SafeVarargs
    private Element_functionName(
        TypedAttribute.__PreAtts __preAtts,
        TypedSubstantial<Extension> ... substantials
        )
        throws TdomContentException
    {
        super(name);
        content = new CheckedList<Element.UnmixedContent>();
        // Throws TdomContentException if a substantial does not fit the character-data model; on
        // success content holds the parsed units.
        semiparseMixed(factory(), substantials, content);
        set();
    }


    /**
     * This method is called in a constructor after the content and before the
     * attributes are set. It is meant to be overridden in subclasses that need
     * to initialize attributes or content from other attributes or content.
     * The default implementation is empty.
     */
    public void set() { }


    /**
     * Test if the next element-level content in the stream is an element of this
     * type.
     * 
     * @param stream
     *        the SAX stream
     * @param ignoreEthereals
     *        not evaluated
     * @return {@code true} iff the stream has more elements and the next element
     *         is of this type
     */
    static boolean lookahead(SAXEventStream stream,
                             Extension extension,
                             boolean ignoreEthereals)
    {
        // Checks only the name of the next start element; the ignoreEthereals flag plays no part.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }


    /**
     * Test if the next element-level content {@link Element item} of the given
     * iterator is an element of this type.
     * 
     * @param iterator
     *        the iterator
     * @param ignoreEthereals
     *        not evaluated
     * @return {@code true} iff the iterator has more elements and the next
     *         element is of this type
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iterator,
                             boolean ignoreEthereals)
    {
        // An exhausted iterator means no match rather than an error, so the star and optional
        // forms stop cleanly.
        if (! iterator.hasNext())
            return false;

        // Peeks without consuming, so a failed match leaves the iterator unchanged for the
        // caller's next alternative.
        Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return true;

        return false;
    }


    /**
     * Parse an element or any content that IS an element
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return the element
     * @throws TdomContentException
     *         if an error occurs
     */
    public static Element_functionName parse(SAXEventStream stream,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        // Recorded before the start tag is consumed, so the location spans from the start tag.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals right after the start tag are taken off before the content parse, so they end
        // up among the preceding ethereals and not in the content.
        List ethereals1 = extractEthereals(stream);
        // EMPTY_CONTENT is passed only as the array type for the result.
        UnmixedContent[] content =
            parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        // Taken before the end tag is matched, so the end location is where the end tag begins.
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        Element_functionName result =
            new Element_functionName(content);
        result.setLocation(startLocation, endLocation);
        if (! ethereals1.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals1);
        // Ethereals after the end tag are taken too, so the next sibling lookahead sees an element
        // start.
        ethereals1 = extractEthereals(stream);
        if (! ethereals1.isEmpty())
            result
                .getEtherealContainer()
                .getTrailingEthereals()
                .addAll(ethereals1);
        // The listener is told only after location and ethereals are set; null means nobody is
        // notified.
        if (listener != null)
            listener.element(result);
        return result;
    }


    static Element_functionName parse(org.w3c.dom.Element domElement,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // The DOM path runs the private DOM constructor, which does not call set().
        return new Element_functionName(domElement, extension, listener);
    }


    static Element_functionName parse(ContentMapping mapping,
                                      Extension extension,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_functionName(mapping, extension, listener);
    }


    /**
     * Parse a sequence of zero or more elements that ARE elements
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return a list of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName[] parseStar(SAXEventStream stream,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_functionName> list = new ArrayList<>();
        // Zero matches give an empty array; each parse consumes one element, so the loop ends at
        // the first other event.
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_functionName[list.size()]);
    }


    /**
     * Parse a sequence of one or more elements that ARE elements
     * of the required type (possibly among XML ethereals) from the given XML
     * input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return a list of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName[] parsePlus(SAXEventStream stream,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_functionName> list = new ArrayList<>();
        // parse is called at least once without a lookahead, so a missing first element fails
        // inside matchStartElement.
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_functionName[list.size()]);
    }


    /**
     * Parse an optional element of the required type from
     * the given XML input stream.
     * 
     * @param stream
     *        the stream
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @return the parsed element of the required type or null, if no such
     *         element was found.
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName parseOptional(SAXEventStream stream,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }


    static TypedContent.ParsingConstructor<? extends Element_functionName,
                                           Element,
                                           Extension,
                                           RuntimeException>
    getParseClosure()
    {
        // Created lazily and cached; this check is not synchronized, so concurrent first calls may
        // create separate but equivalent instances.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_functionName,
                                                               Element,
                                                               Extension,
                                                               RuntimeException>()
            {
                public Element_functionName newInstance(ContentMapping mapping,
                                                        Extension extension,
                                                        TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
                {
                    // Bridges the closure interface to the static parse overloads for mapping and
                    // SAX input.
                    return Element_functionName.parse(mapping, extension, listener);
                }


                public Element_functionName newInstance(SAXEventStream stream,
                                                 Extension extension,
                                                 TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException
                {
                    return Element_functionName.parse(stream, extension, listener);
                }

            };
        }
        return parseClosure;
    }


    static TypedContent.DecodingConstructor<? extends Element_functionName, Extension, RuntimeException> getDecodeClosure()
    {
        // Lazily cached in the same unsynchronized way as parseClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_functionName, Extension, RuntimeException>() {

                public Element_functionName newInstance(DecodingInputStream dis,
                                                        Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_functionName.decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Parse a sequence of zero or more elements that ARE
     * elements of the required type from the given ITERATOR. The iterator must
     * conform to a one element look-ahead iterator. Ethereals are not accepted
     * as contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return an array of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        ArrayList<Element_functionName> list = new ArrayList<>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_functionName[list.size()]);
    }


    /**
     * Parse a sequence of one or more elements that ARE
     * elements of the required type from the given ITERATOR. The iterator must
     * conform to a one element look-ahead iterator. Ethereals are not accepted
     * as contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return an array of the parsed elements of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        ArrayList<Element_functionName> list = new ArrayList<>();
        do {
            // The first semiparse runs with no lookahead, so an empty or mismatched iterator
            // throws instead of returning an empty array.
            list.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return list.toArray(new Element_functionName[list.size()]);
    }


    /**
     * Parse an optional element that IS of the required
     * type from the given ITERATOR. The iterator must conform to a one element
     * look-ahead iterator. Ethereals are not accepted as contents, neither
     * leading ethereals nor trailing ethereals nor someone else's ethereals are
     * accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return the parsed element of the required type or null, if no such
     *         element was found.
     * @throws TdomContentException
     *         if an error occurs
     */
    @Opt
    static Element_functionName semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        else
            return null;
    }


    /**
     * Parse an element or any content that IS an element of
     * the required type from the given ITERATOR. The iterator must conform to
     * a one element look-ahead iterator. Ethereals are not accepted as
     * contents, neither leading ethereals nor trailing ethereals nor someone
     * else's ethereals are accepted.
     * 
     * @param iterator
     *        a one element look-ahead iterator to eliminate non-whitespace
     *        ethereals
     * @return the parsed element of the required type
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iterator)
        throws TdomContentException
    {
        // Running out of input here is an error, unlike in lookahead, since an element is
        // required.
        if (! iterator.hasNext())
            throw new TdomContentEndException(null);
        Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_functionName) iterator.next();
        // The message is built from the name of the element actually found.
        throw
            new TdomContentException(null,
                                     next.getName());
    }


    /**
     * Parse the element from a given DOM element.
     * 
     * @param domElement
     *        a DOM element with the correct name and namespace
     * @param listener
     *        the command chain that is to be notified upon element termination
     * @throws TdomContentException
     *         if an error occurs
     */
    private Element_functionName(org.w3c.dom.Element domElement,
                         Extension extension,
                         TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Unlike the public constructors, this path does not call set(), so overrides of set() do
        // not run for DOM or mapping input.
        super(domElement);
        content = new CheckedList<Element.UnmixedContent>();
        // Fills content from the DOM children under the character-data model; the listener is
        // passed through.
        parseMixed(factory(), extension, listener, domElement, content);
    }


    Element_functionName(ContentMapping contentMapping,
                         Extension extension,
                         TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Reduces the mapping to its DOM element and reuses the DOM path, so it shares that path's
        // rules.
        this(extractElement(contentMapping), extension, listener);
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return
            new TypedDTD.ElementInfo(name, Element_functionName.class);

    }


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // Each unit is unwrapped into its substantial, in content order.
        for (Element.UnmixedContent unit : content)
            out.add(unit.getContent());
    }


    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    /**
     * Encode the content of this element into the given encoding output
     * stream.
     * 
     * @param eos
     *        an encoding output stream
     * @throws IOException
     *         if an error occurs writing to the stream
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension extension)
        throws IOException
    {
        // Size is written with the iterator so the decoder can tell how many units follow.
        encodeMixed(eos, extension, content.size(), content.iterator());
    }


    @Override
    public String getPCData()
    {
        // Joins the character data through the shared helper.
        return getPCData(this);
    }


    /**
     * Decode an element and its embedded data from the given decoding input
     * stream.
     * 
     * @param dis
     *        the decoding input stream
     * @param extension
     *        the extension object passed on to listeners (if there are any)
     * @throws IOException
     *         if an error occurs
     * @throws TdomContentException
     *         if an error occurs
     */
    static Element_functionName decode(DecodingInputStream dis, Extension extension)
        throws IOException, TdomContentException
    {
        // The -1 is passed to decodeMixed unexplained; the decoded units then go through the
        // public varargs constructor, so set() runs.
        return
            new Element_functionName(decodeMixed(factory(),
                                     dis,
                                     extension,
                                     Element.UnmixedContent.class, -1)
            );
    }


    private static ContentFactory factory()
    {
        // Lazy and unsynchronized, like the closures; a second factory would only be a duplicate.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    private static ContentFactory factory;

    private static TypedContent.ParsingConstructor<? extends Element_functionName,
                                                   Element,
                                                   Extension,
                                                   RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_functionName,
                                                    Extension,
                                                    RuntimeException> decodeClosure;

    /**
     * Empty prefix, local name and namespace URI; the NamespaceName below is built from TAG_NAME
     * alone.
     */
    final static String prefix = ""; //$NON-NLS-1$
    final static String localName = ""; //$NON-NLS-1$
    public final static String namespaceURI = ""; //$NON-NLS-1$
    public final static String TAG_NAME = "functionName";
    /**
     * Used by lookahead and by matchStartElement and matchEndElement, so renaming TAG_NAME changes
     * which XML elements are accepted.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * There are no attributes to check, so this always passes and returns this for chaining.
     */
    public final Element_functionName checkRequiredAttrs()
    {
        return this;
    }


    @Undocumented
    public void setContent(Element.UnmixedContent... content)
    {
        // Replaces everything at once; an empty call leaves empty content, which the
        // character-data model permits.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

}
