/*
 * Represents an "ncname" element whose content is a list of text items, and builds it from several
 * inputs: text or content items, a DOM element, a content mapping, events pulled off a SAX event
 * stream, an already built node taken from a lookahead iterator, or binary decoding. Every input
 * path ends up filling the same content list, either through the shared content factory, which is
 * created on first use, or by handing a parsed array to the varargs constructor. The SAX path also
 * records source locations and attaches surrounding ethereals before it notifies the listener.
 * Encode passes the item count and the items to the mixed-content encoder, and decode rebuilds the
 * element from what decodeMixed returns.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;

import java.util.ArrayList;

@Undocumented
public class Element_ncname extends Element_namePart implements TypedElement.PCDataContainer,
        Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Numeric identity of this element type: getTagIndex reports it, and the iterator-based
     * lookahead and semiparse recognise nodes by comparing against it rather than by name, so
     * another element class must not share it.
     */
    public static final int TAG_INDEX = 27;

    /**
     * One instance shared by all elements of this class; it stays null until factory() first runs.
     */
    private static ContentFactory factory;


    /**
     * Content factory for this element: it wraps strings as UnmixedContent items and hands out
     * closures by tag index from its two static lists.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension,
                    RuntimeException>
    {
        private static final java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new java.util.ArrayList<>();

        private static final java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new java.util.ArrayList<>();

        ContentFactory()
        {
            super(false);
        }

        /**
         * Wraps one piece of character data as a single content item.
         */
        public Element.UnmixedContent createContent(String stringcontent)
        {
            return new Element.UnmixedContent(stringcontent);
        }

        public Element.UnmixedContent createContent(int tag, TypedElement element)
        {
            assert false : false;
            return null;
        }

        /**
         * Returns the entry at position tag of the shared list; as with any ArrayList, an index
         * outside its size throws IndexOutOfBoundsException.
         */
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int tag)
        {
            return parseClosures.get(tag);
        }

        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int tag)
        {
            return decodeClosures.get(tag);
        }
    }


    /**
     * Live list of the element's text items in document order; it is final, so parsing and
     * setContent refill this same list, and getContent returns this very object rather than a
     * copy.
     */
    @Undocumented
    public final CheckedList<Element.UnmixedContent> content = new CheckedList();

    /**
     * Zero-length array that the no-argument constructor passes on, giving an empty content list.
     */
    @Undocumented
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];


    // constants
    public static final java.lang.String TAG_NAME = "ncname";

    public static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    /**
     * Name built from TAG_NAME alone; the constructors, the SAX lookahead and the start and end
     * tag matching all use it.
     */
    public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(
        TAG_NAME);


    /**
     * Copies the given items into the content list in argument order, then runs the set hook.
     */
    public Element_ncname(Element.UnmixedContent... content)
    {
        super(name);
        this.content.addAll(java.util.Arrays.asList(content));
        set();
    }


    /**
     * DOM path: the superclass takes the DOM element first, then parseMixed reads its children
     * into content through the shared factory; set() is not called on this path.
     */
    private Element_ncname(org.w3c.dom.Element element, Extension ext,
            TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(element);
        parseMixed(factory(), ext, listener, element, content);
    }


    /**
     * Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
     */
    Element_ncname(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(extractElement(mapping), ext, listener);
    }


    /**
     * The whole text becomes a single content item, so new Element_ncname("ab") has a content list
     * of size 1.
     */
    @Undocumented
    public Element_ncname(java.lang.String text)
    {
        this(new Element.UnmixedContent(text));
    }


    /**
     * Shared target of the semiparsing constructors; the marker argument only selects this
     * overload, and semiparseMixed fills content from the substantial nodes before set() runs.
     */
    @SafeVarargs
    private Element_ncname(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        semiparseMixed(factory(), substantial, content);
        set();
    }


    /**
     * Attributes are applied only after the content has been semiparsed, and a null attributes
     * object skips that step.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ncname(@Opt org.xml.sax.Attributes attributes, TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(TypedAttribute.__preAtts, substantial);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }


    @SafeVarargs
    public Element_ncname(TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(TypedAttribute.__preAtts, substantial);
    }


    /**
     * Produces an element with an empty content list by passing the shared empty array.
     */
    @Undocumented
    public Element_ncname()
    {
        this(EMPTY_CONTENT);
    }


    /**
     * Hook run by the content-taking and semiparsing constructors; it has no body for this
     * element.
     */
    @SuppressWarnings("unused")
    public void set()
    {}


    /**
     * Passes the item count together with an iterator over the same list to the mixed-content
     * encoder.
     */
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension ext)
            throws java.io.IOException
    {
        encodeMixed(out, ext, content.size(), content.iterator());
    }


    /**
     * decodeMixed returns the items as UnmixedContent, and that array goes to the varargs
     * constructor, which copies it into content.
     */
    static Element_ncname decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension ext)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_ncname(decodeMixed(factory(), in, ext, Element.UnmixedContent.class, -1));
    }


    /**
     * Appends the substance of each content item to out in list order; entries already in out are
     * kept.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> out)
    {
        for (Element.UnmixedContent substantial : content) {
            out.add(substantial.getContent());
        }
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Delegates to the inherited static helper, passing this element.
     */
    @Override
    public java.lang.String getPCData()
    {
        return getPCData(this);
    }


    /**
     * The first call builds the factory and every later call returns that same object.
     */
    private static ContentFactory factory()
    {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }


    /**
     * Clearing first makes this a replacement rather than an append; the list object itself stays
     * the same, so earlier getContent results see the new items.
     */
    @Undocumented
    public void setContent(Element.UnmixedContent... content)
    {
        this.content.clear();
        this.content.addAll(java.util.Arrays.asList(content));
    }


    @Override
    @Undocumented
    public java.util.List<Element.UnmixedContent> getContent()
    {
        return content;
    }



    static Element_ncname parse(org.w3c.dom.Element element, Extension ext,
            TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_ncname(element, ext, listener);
    }


    static Element_ncname parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_ncname(mapping, ext, listener);
    }


    /**
     * Cached adapter, built on the first call to getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_ncname, Element, Extension, RuntimeException> parseClosure;


    /**
     * Builds an adapter whose two newInstance overloads forward to the content-mapping parse and
     * the SAX parse, and returns the cached instance on later calls.
     */
    static TypedContent.ParsingConstructor<? extends Element_ncname, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_ncname, Element, Extension, RuntimeException>() {

                @Override
                public Element_ncname newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        Extension ext, TypedNode.ParseListener<Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_ncname.parse(mapping, ext, listener);
                }


                @Override
                public Element_ncname newInstance(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext,
                        TypedNode.ParseListener<Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_ncname.parse(events, ext, listener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_ncname, Extension, RuntimeException> decodeClosure;


    /**
     * Caches the decoding adapter the same way; its newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_ncname, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ncname, Extension, RuntimeException>() {

                @Override
                public Element_ncname newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        Extension ext) throws java.io.IOException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_ncname.decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more: keeps parsing while the next start element has this name, so a stream with
     * none yields an empty array.
     */
    static Element_ncname[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_ncname> list = new ArrayList<>();
        while (lookahead(events, ext, false))
            list.add(parse(events, ext, listener));
        return list.toArray(new Element_ncname[list.size()]);
    }


    /**
     * One or more: the first parse runs without a lookahead check, so a missing first element
     * fails inside parse instead of giving an empty array; further elements are taken while the
     * lookahead holds.
     */
    static Element_ncname[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_ncname> list = new ArrayList<>();
        do
            list.add(parse(events, ext, listener));
        while (lookahead(events, ext, false));
        return list.toArray(new Element_ncname[list.size()]);
    }


    /**
     * Returns null, without calling parse, when the next start element has another name.
     */
    static Element_ncname parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(events, ext, false))
            return Element_ncname.parse(events, ext, listener);
        return null;
    }


    /**
     * The answer rests only on whether the stream's next start element carries this element's
     * name.
     */
    static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext, boolean accepting)
    {
        // check for applicable start element
        {
            if (events.lookaheadStartElement(name)) return true;
        }
        return false;
    }


    public static Element_ncname parse(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Captured before the start tag is consumed, so the recorded span begins at the tag.
        eu.lorbevio.tools.location.Location startLocation = events.getLocation();

        matchStartElement(events, name);
        // Ethereals found right after the start tag, before any content, become the element's
        // preceding ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> prefix_ethereals = extractEthereals(
            events);

        // Text items are parsed through the shared factory until the end tag.
        Element.UnmixedContent[] content = parseMixed(factory(), events, ext, listener,
            EMPTY_CONTENT);

        // Read before matchEndElement consumes the end tag, so the span ends where that tag
        // starts.
        eu.lorbevio.tools.location.Location endLocation = events.getLocation();
        matchEndElement(events, name);

        // The element is built only after both tags have matched, so a failed match throws before
        // any element exists or the listener is called.
        Element_ncname element = new Element_ncname(content);

        element.setLocation(startLocation, endLocation);

        if (!prefix_ethereals.isEmpty()) {
            ((java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal>) element.getPrecedingEthereals()).addAll(prefix_ethereals);
        }

        // Ethereals after the end tag go to the container's trailing list, not the preceding one.
        java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> suffix_ethereals = extractEthereals(
            events);

        if (!suffix_ethereals.isEmpty()) {
            eu.lorbevio.tools.tdom.runtime.EtherealContainer ec = element.getEtherealContainer();
            ((java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal>) ec.getTrailingEthereals()).addAll(suffix_ethereals);
        }

        // The listener sees the element only after its location and ethereals are attached.
        if (listener != null) {
            listener.element(element);
        }

        return element;
    }


    /**
     * Takes nodes that are already built from the iterator for as long as the next one has this
     * tag index; an empty or non-matching iterator gives an empty array.
     */
    static Element_ncname[] semiparseStar(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_ncname> list = new ArrayList<>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_ncname[list.size()]);
    }


    /**
     * semiparse runs once without a check, so an empty iterator or a different next node throws
     * instead of giving an empty array.
     */
    static Element_ncname[] semiparsePlus(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_ncname> list = new ArrayList<>();
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_ncname[list.size()]);
    }


    /**
     * Returns null without consuming anything when the next node does not match.
     */
    static @Opt Element_ncname semiparseOptional(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        return null;
    }


    /**
     * hasNext is tested first so lookahead(0) is never asked of an empty iterator; the match uses
     * the tag index alone.
     */
    static boolean lookahead(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator,
            boolean accepting)
    {
        return iterator.hasNext() &&
               iterator.lookahead(0).getTagIndex() == Element_ncname.TAG_INDEX;
    }


    /**
     * Peeks before consuming, so a non-matching node stays in the iterator; an exhausted iterator
     * raises TdomContentEndException, and a node of another kind raises TdomContentException
     * carrying that node's name.
     */
    static Element_ncname semiparse(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (!iterator.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(
            null);
        Element item = iterator.lookahead(0);
        if (item.getTagIndex() == Element_ncname.TAG_INDEX)
            return (Element_ncname) iterator.next();
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, item.getName());
    }


    /**
     * Double dispatch: the call selects the visitor overload for this class.
     */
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
     * Performs no check and returns this, so it can end a chain of calls.
     */
    public final Element_ncname checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Builds a new info object that pairs the element name with this class on every call.
     */
    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_ncname.class);
    }
}
