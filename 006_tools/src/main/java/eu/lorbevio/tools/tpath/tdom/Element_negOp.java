/*
 * Represents the empty "negOp" element, which has no content, and builds it from a DOM element, a
 * content mapping, a SAX event stream, a lookahead iterator of already built nodes, or a binary
 * stream. Because there is no content, encode writes nothing and decode creates a fresh instance
 * without reading from its stream. The SAX parse consumes only the start and end tags and the
 * ethereals around them. Parse and decode adapters are built on first request and cached in static
 * fields, and the iterator-based semiparse recognises nodes by TAG_INDEX.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;

import java.util.ArrayList;

@Undocumented
public class Element_negOp extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Compared by semiparse and the iterator lookahead to recognise nodes of this class;
     * getTagIndex returns it, so another element class must not share it.
     */
    public static final int TAG_INDEX = 62;


    // constants
    public static final java.lang.String TAG_NAME = "negOp";

    public static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    /**
     * Name matched against start and end tags on the SAX path and reported by getInterfaceInfo.
     */
    public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(
        TAG_NAME);


    /**
     * Builds an element with no content and runs the set hook; both parse and decode create their
     * results here.
     */
    public Element_negOp()
    {
        super(name);
        set();
    }


    /**
     * DOM path: only the superclass receives the DOM element, no children are read, and set() is
     * not called.
     */
    private Element_negOp(org.w3c.dom.Element element, Extension ext,
            TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(element);
    }


    /**
     * Unwraps the mapping's DOM element and forwards to the DOM constructor.
     */
    Element_negOp(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(extractElement(mapping), ext, listener);
    }


    /**
     * Shared target of the semiparsing constructors; the marker argument only selects this
     * overload, and the given nodes go to semiparseEmpty before set() runs.
     */
    @SafeVarargs
    private Element_negOp(TypedAttribute.__PreAtts preatts, TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        super(name);
        semiparseEmpty(substantial);
        set();
    }


    /**
     * Attributes are applied after the empty-content step, and only when the attributes object is
     * non-null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_negOp(@Opt org.xml.sax.Attributes attributes, TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(TypedAttribute.__preAtts, substantial);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }


    @SafeVarargs
    public Element_negOp(TypedSubstantial<Extension>... substantial)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        this(TypedAttribute.__preAtts, substantial);
    }


    /**
     * Hook with no body, run by the no-argument and semiparsing constructors.
     */
    @SuppressWarnings("unused")
    public void set()
    {}


    /**
     * Writes nothing at all; decode matches this by reading nothing back.
     */
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension ext)
            throws java.io.IOException
    {}


    /**
     * Ignores the stream and returns a new empty element, in step with the empty encoding.
     */
    static Element_negOp decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension ext)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_negOp();
    }


    /**
     * Adds nothing to out because the element holds no content.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> out)
    {}


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    static Element_negOp parse(org.w3c.dom.Element element, Extension ext,
            TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_negOp(element, ext, listener);
    }


    static Element_negOp parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Element_negOp(mapping, ext, listener);
    }


    /**
     * Cached adapter, built on the first call to getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, RuntimeException> parseClosure;


    /**
     * Builds on first call an adapter whose newInstance overloads forward to the content-mapping
     * parse and the SAX parse, then returns the same instance on every later call.
     */
    static TypedContent.ParsingConstructor<? extends Element_negOp, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_negOp, Element, Extension, RuntimeException>() {

                @Override
                public Element_negOp newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        Extension ext, TypedNode.ParseListener<Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_negOp.parse(mapping, ext, listener);
                }


                @Override
                public Element_negOp newInstance(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext,
                        TypedNode.ParseListener<Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_negOp.parse(events, ext, listener);
                }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, RuntimeException> decodeClosure;


    /**
     * Caches the decoding adapter the same way; its newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_negOp, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_negOp, Extension, RuntimeException>() {

                @Override
                public Element_negOp newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        Extension ext) throws java.io.IOException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException
                {
                    return Element_negOp.decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more: parses while the next start element is negOp, so a stream without one gives an
     * empty array.
     */
    static Element_negOp[] parseStar(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_negOp> list = new ArrayList<>();
        while (lookahead(events, ext, false))
            list.add(parse(events, ext, listener));
        return list.toArray(new Element_negOp[list.size()]);
    }


    /**
     * At least one: the first parse is unconditional, so a missing first element fails inside
     * parse; further ones are taken while the lookahead matches.
     */
    static Element_negOp[] parsePlus(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_negOp> list = new ArrayList<>();
        do
            list.add(parse(events, ext, listener));
        while (lookahead(events, ext, false));
        return list.toArray(new Element_negOp[list.size()]);
    }


    /**
     * Gives null without calling parse when the next start element has another name.
     */
    static Element_negOp parseOptional(eu.lorbevio.tools.util.xml.SAXEventStream events,
            Extension ext, TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(events, ext, false))
            return Element_negOp.parse(events, ext, listener);
        return null;
    }


    /**
     * The result depends only on whether the next start element carries this element's name.
     */
    static boolean lookahead(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext, boolean accepting)
    {
        // check for applicable start element
        {
            if (events.lookaheadStartElement(name)) return true;
        }
        return false;
    }


    public static Element_negOp parse(eu.lorbevio.tools.util.xml.SAXEventStream events, Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Taken before the start tag is consumed, so the recorded span starts at that tag.
        eu.lorbevio.tools.location.Location startLocation = events.getLocation();

        matchStartElement(events, name);
        // Ethereals between the start and end tags are kept as the element's preceding ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> prefix_ethereals = extractEthereals(
            events);

        // No content is parsed here, so the end tag is expected right after those ethereals; its
        // location is read before it is consumed.
        eu.lorbevio.tools.location.Location endLocation = events.getLocation();
        matchEndElement(events, name);

        // Created only after both tags have matched, so a failed match throws before an element
        // exists or the listener runs.
        Element_negOp element = new Element_negOp();

        element.setLocation(startLocation, endLocation);

        if (!prefix_ethereals.isEmpty()) {
            ((java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal>) element.getPrecedingEthereals()).addAll(prefix_ethereals);
        }

        // Ethereals after the end tag are attached to the container's trailing list.
        java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal> suffix_ethereals = extractEthereals(
            events);

        if (!suffix_ethereals.isEmpty()) {
            eu.lorbevio.tools.tdom.runtime.EtherealContainer ec = element.getEtherealContainer();
            ((java.util.List<eu.lorbevio.tools.tdom.runtime.XmlEthereal>) ec.getTrailingEthereals()).addAll(suffix_ethereals);
        }

        // Notified last, once location and ethereals are in place.
        if (listener != null) {
            listener.element(element);
        }

        return element;
    }


    /**
     * Collects matching nodes from the iterator while the next one has this tag index; none gives
     * an empty array.
     */
    static Element_negOp[] semiparseStar(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_negOp> list = new ArrayList<>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_negOp[list.size()]);
    }


    /**
     * The first semiparse runs unchecked, so an empty iterator or a different next node throws.
     */
    static Element_negOp[] semiparsePlus(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        ArrayList<Element_negOp> list = new ArrayList<>();
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_negOp[list.size()]);
    }


    /**
     * Returns null without consuming when the next node is of another kind.
     */
    static @Opt Element_negOp semiparseOptional(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (lookahead(iterator, false))
            return semiparse(iterator);
        return null;
    }


    /**
     * Tests hasNext first so lookahead(0) is not called on an empty iterator; matching is by tag
     * index only.
     */
    static boolean lookahead(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator,
            boolean accepting)
    {
        return iterator.hasNext() &&
               iterator.lookahead(0).getTagIndex() == Element_negOp.TAG_INDEX;
    }


    /**
     * Peeks before taking, so a mismatch leaves the node in place; an exhausted iterator raises
     * TdomContentEndException, and a node of another kind raises TdomContentException with that
     * node's name.
     */
    static Element_negOp semiparse(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        if (!iterator.hasNext()) throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(
            null);
        Element item = iterator.lookahead(0);
        if (item.getTagIndex() == Element_negOp.TAG_INDEX)
            return (Element_negOp) iterator.next();
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, item.getName());
    }


    /**
     * Double dispatch to the visitor overload for this class.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }


    /**
     * Hands this element to the matcher's action overload for this class.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    /**
     * Performs no check and returns this, so it can end a chain of calls.
     */
    public final Element_negOp checkRequiredAttrs()
    {
        return this;
    }


    /**
     * Each call builds a new info object that pairs the element name with this class.
     */
    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_negOp.class);
    }
}
