/*
 * Represents one xml:nameStartChar element as a typed node whose content is a list of
 * character-data items (UnmixedContent). Content arrives through several paths. Varargs or string
 * constructors take it directly. The DOM and ContentMapping constructors fill it through
 * parseMixed. The static SAX parse matches the start tag, reads the text and matches the end tag.
 * semiparse takes an already built instance off a lookahead queue, and decode reads it from a
 * binary stream. The Star, Plus and Optional variants repeat those single-item parsers, and
 * lookahead decides when to stop. The content factory and the two closure adapters are static,
 * created on first request and then shared by every instance.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

@Undocumented
public class Element_xml_nameStartChar
        extends Element
        implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * getTagIndex returns this value, and the iterator-based lookahead and semiparse compare
     * against it to recognise this type among mixed Element instances in a queue.
     */
    public static final int TAG_INDEX = 0;


    // ------------------------------- nested class for content -------------------------------


    /** The closure for mixed content (which is always unmixed!) */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures
                = new ArrayList //
                        <TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures
                = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();


        ContentFactory() {
            super(true);
        }


        /**
         * Each run of character data handed over by the mixed-content parsers becomes one separate
         * UnmixedContent item.
         */
        @Override
        public Element.UnmixedContent createContent(String it) {
            return new Element.UnmixedContent(it);
        }


        /**
         * Only reached when a child element turns up inside the content; with assertions enabled
         * the assert throws AssertionError.
         */
        @Override
        public Element.UnmixedContent createContent(int tagIndex, TypedElement it) {
            assert false : false; // the content model holds character data only
            return null;
        }


        /**
         * ArrayList.get requires an entry at tagIndex; if the list is shorter it throws
         * IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(
                int tagIndex) {
            return parseClosures.get(tagIndex);
        }


        /**
         * Same lookup rule as getParseClosure, but it reads the decoding constructors list.
         */
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }


    } // end nested class ContentFactory


    /**
     * The element's text items in document order; the field is final, so setContent and the
     * constructors change what the list holds but never swap the list instance.
     */
    @Undocumented
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
    /**
     * A shared zero-length array: the no-arg constructor uses it for empty content, and parse
     * passes it to parseMixed as the array to fill or type the result.
     */
    @Undocumented
    public final static Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[ 0 ];

    /** The effective name of the represented element type with namespace. */
    public final static String TAG_NAME = "xml:nameStartChar";

    /** The effective namespace URI of the represented element type. */
    public final static String namespaceURI = "http://www.w3.org/XML/1998/namespace";

    /**
     * prefix and localName are joined with namespaceURI into the NamespaceName used by every
     * start-tag and end-tag match; TAG_NAME is the same pair written as prefix:localName.
     */
    final static String prefix = "xml";
    final static String localName = "nameStartChar";

    /** The name object. */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


    // ------------------------------- Constructors -------------------------------


    /**
     * The interface item constructor.
     * 
     * @param content
     *        the content items
     */
    @Undocumented
    public Element_xml_nameStartChar(Element.UnmixedContent... content) {
        // The name is set first, then every element of the varargs array is appended in order; a
        // null array makes Arrays.asList throw NullPointerException before anything is added.
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /**
     * The DOM constructor.
     * 
     * @param element
     *        the DOM element to parse.
     */
    private Element_xml_nameStartChar(org.w3c.dom.Element element, Extension parseContext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        // The superclass takes the name and other data from the DOM node, then parseMixed converts
        // the node's children into items appended to content.
        super(element);
        parseMixed(factory(), parseContext, listener, element, content);
    }

    Element_xml_nameStartChar(ContentMapping mapping, Extension parseContext, TypedNode.ParseListener<Element> listener) //
            throws TdomContentException, TdomAttributeException {
        // extractElement recovers the DOM element from the mapping, and construction continues
        // exactly as for a DOM element.
        this(Element.extractElement(mapping), parseContext, listener);
    }

    /**
     * Wraps the whole string as one item, so "abc" gives a content list of size 1 that holds
     * "abc".
     */
    @Undocumented
    public Element_xml_nameStartChar(final String text) {
        // @formatter:off
        this(
                new Element.UnmixedContent( text )
                );
        // @formatter:on
    }


    /**
     * The semi-parsing constructor for #PCDATA.
     */
    @SafeVarargs
    private Element_xml_nameStartChar(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        // The unused marker parameter exists only so that this private constructor's signature
        // differs from the public varargs constructors; semiparseMixed then turns the substantials
        // into content items.
        super(name);
        semiparseMixed(factory(), substantials, content);
        set();
    }


    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_xml_nameStartChar(final @Opt Attributes __attrs,
            TypedSubstantial<Extension>... substantials) //
            throws TdomContentException {
        // Attributes are applied only after content has been built; passing null skips attribute
        // setup entirely.
        this(TypedAttribute.__preAtts, substantials);
        if (__attrs != null)
            this.initAttrsSafe(null, null, __attrs);
    }


    /** the value constructor with everything as parsed items; */
    @SafeVarargs
    @Undocumented
    public Element_xml_nameStartChar(TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        // The same path as the Attributes constructor with null: content is semiparsed and no
        // attributes are set.
        this(TypedAttribute.__preAtts, substantials);
    }


    @Undocumented
    public Element_xml_nameStartChar() {
        // Routes through the varargs constructor, so the content list starts empty and set() still
        // runs.
        this(EMPTY_CONTENT);
    }


    /** Hook for consistency checks; empty for this element type. */
    @Undocumented
    public void set() {}


    @Override
    public final void encode(EncodingOutputStream sink, Extension encodingContext) throws IOException {
        // The item count is written before the items themselves, so decodeMixed knows how many to
        // read back.
        encodeMixed(sink, encodingContext, content.size(), content.iterator());
    }


    static Element_xml_nameStartChar decode(DecodingInputStream source, Extension decodingContext)
            throws TdomContentException, IOException, TdomAttributeException {
        // The decoded array feeds the varargs constructor, so a decoded instance goes through the
        // same setup and set() call as one built by hand.
        return new Element_xml_nameStartChar(// @formatter:off
                decodeMixed(factory(), source, decodingContext, Element.UnmixedContent.class, -1)
                ); // @formatter:on
    }


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> accu) {
        // Appends the underlying substantial of each item, in content order, to the caller's
        // accumulator; with empty content nothing is added.
        for (UnmixedContent item : content) {
            accu.add(item.getContent());
        }
    }


    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    @Override
    public String getPCData() {
        return getPCData(this);
    }


    // ------------------------------- methods for factory -------------------------------


    private static ContentFactory factory() {
        // Created on first request and reused by every later parse, semiparse and decode of this
        // type.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }


    private static ContentFactory factory;


    @Undocumented
    public void setContent(final Element.UnmixedContent... content) {
        // Clearing first makes this a replacement rather than an append; a call with no arguments
        // leaves content empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }


    @Undocumented
    @Override
    public List<Element.UnmixedContent> getContent() {
        // Returns the live field itself, so changes the caller makes show up in this element's
        // content.
        return content;
    }


    /**
     * Package-level entry point that hides the private DOM constructor.
     */
    static Element_xml_nameStartChar parse(org.w3c.dom.Element element, Extension parseContext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_xml_nameStartChar(element, parseContext, listener);
    }


    static Element_xml_nameStartChar parse(ContentMapping mapping, Extension parseContext, TypedNode.ParseListener<Element> listener) //
            throws TdomContentException, TdomAttributeException {
        return new Element_xml_nameStartChar(mapping, parseContext, listener);
    }


    static TypedContent.ParsingConstructor<? extends Element_xml_nameStartChar, Element, Extension, TdomAttributeException> getParseClosure() {
        // Built once on first request; it adapts the two static parse overloads to the
        // ParsingConstructor interface so that generic code can create this type from either a
        // ContentMapping or a SAX stream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xml_nameStartChar, Element, Extension, TdomAttributeException>() {


                @Override
                public Element_xml_nameStartChar newInstance(ContentMapping source, Extension parseContext,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return parse(source, parseContext, listener);
                }


                @Override
                public Element_xml_nameStartChar newInstance(SAXEventStream source, Extension parseContext,
                        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return parse(source, parseContext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_xml_nameStartChar, Element, Extension, TdomAttributeException> parseClosure;


    static TypedContent.DecodingConstructor<? extends Element_xml_nameStartChar, Extension, TdomAttributeException> getDecodeClosure() {
        // Built once on first request; it adapts the static decode method to the
        // DecodingConstructor interface.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xml_nameStartChar, Extension, TdomAttributeException>() {


                @Override
                public Element_xml_nameStartChar newInstance(DecodingInputStream source, Extension decodingContext)
                        throws TdomContentException, IOException, TdomAttributeException {
                    return decode(source, decodingContext);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_xml_nameStartChar, Extension, TdomAttributeException> decodeClosure;


    // ------------------------------- DTD reading/Parsing -------------------------------


    /**
     * Repeated parsing of element type
     * <code>xml:nameStartChar</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the list of parsed items
     */
    static Element_xml_nameStartChar[] parseStar(final SAXEventStream source, final Extension parseContext,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        // Zero or more: lookahead is checked before every parse, so three consecutive
        // xml:nameStartChar elements followed by any other event give an array of length 3, and
        // none gives an empty array.
        final List<Element_xml_nameStartChar> accu = new ArrayList<Element_xml_nameStartChar>();
        while (lookahead(source, parseContext, false)) {
            final Element_xml_nameStartChar folge = parse(source, parseContext, listener);
            accu.add(folge);
        } ;
        return accu.toArray(new Element_xml_nameStartChar[ accu.size() ]);
    }


    /**
     * Repeated parsing of element type
     * <code>xml:nameStartChar</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the list of parsed items
     */
    static Element_xml_nameStartChar[] parsePlus(final SAXEventStream source, final Extension parseContext,
            final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        // One or more: the first parse runs without a lookahead check, so a missing first element
        // is left for matchStartElement to reject; later repetitions are governed by lookahead.
        final List<Element_xml_nameStartChar> accu = new ArrayList<Element_xml_nameStartChar>();
        while (true) {
            final Element_xml_nameStartChar folge = parse(source, parseContext, listener);
            accu.add(folge);
            if (!lookahead(source, parseContext, false))
                break;
        }
        return accu.toArray(new Element_xml_nameStartChar[ accu.size() ]);
    }


    /**
     * Optional parsing of element type
     * <code>xml:nameStartChar</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the parsed item or <code>null</code>.
     */
    static Element_xml_nameStartChar parseOptional(final SAXEventStream source, final Extension parseContext,
            final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Consumes nothing and returns null when the next event is not this element's start tag.
        if (lookahead(source, parseContext, false)) {
            final Element_xml_nameStartChar folge = parse(source, parseContext, listener);
            return folge;
        }
        return null;
    }


    /**
     * True only when the stream's next event is a start tag whose NamespaceName equals name; the
     * stream is only peeked, not advanced.
     */
    static boolean lookahead(SAXEventStream source, Extension parseContext, boolean includeNS) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    public static Element_xml_nameStartChar parse(SAXEventStream source, Extension parseContext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {

        // The start location is captured before the start tag is consumed, so it marks where the
        // element begins.
        final Location startlocation = source.getLocation();
        matchStartElement(source, name);
        // Ethereal nodes that directly follow the start tag are collected here, before content
        // parsing, so that they are not read as text.
        final List preEthereal = extractEthereals(source);

        final UnmixedContent __nodes[] = parseMixed(factory(), source, parseContext, listener, EMPTY_CONTENT);

        // The end location is read before matchEndElement consumes the closing tag.
        final Location endlocation = source.getLocation();
        matchEndElement(source, name);

        // Built through the varargs constructor, so set() runs before the location and ethereals
        // are attached.
        final Element_xml_nameStartChar it = new Element_xml_nameStartChar(__nodes);
        it.setLocation(startlocation, endlocation);

        if (!preEthereal.isEmpty())
            it.getPrecedingEthereals().addAll(preEthereal);

        // Ethereals after the end tag are taken only after the element is closed, and they are
        // stored as this element's trailing ethereals.
        final List trailEthereal = extractEthereals(source);
        if (!trailEthereal.isEmpty())
            it.getEtherealContainer().getTrailingEthereals().addAll(trailEthereal);

        // The listener is told about the element only once it is fully built, located and has its
        // ethereals attached; a null listener is allowed.
        if (listener != null)
            listener.element(it);
        return it;
    }


    // ------------------------------- DTD Reading/Semi-Parsing -------------------------------


    /** Semiparsing of a sequence of elements of type <code>xml:nameStartChar</code> */
    static Element_xml_nameStartChar[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Takes matching elements off the queue until the head has a different tag index or the
        // queue runs out; an immediate mismatch yields an empty array.
        final List<Element_xml_nameStartChar> l = new ArrayList<Element_xml_nameStartChar>();
        while (lookahead(it, false)) {
            final Element_xml_nameStartChar e = semiparse(it);
            l.add(e);
        } ;
        return l.toArray(// @formatter:off
                new Element_xml_nameStartChar[ l.size() ]
                ); // @formatter:on
    }


    /** Semiparsing of a sequence of elements of type <code>xml:nameStartChar</code> */
    static Element_xml_nameStartChar[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        final List<Element_xml_nameStartChar> l = new ArrayList<Element_xml_nameStartChar>();
        // The do-while takes at least one element, so an empty queue or a wrong head makes
        // semiparse throw before any lookahead check.
        do {
            final Element_xml_nameStartChar e = semiparse(it);
            l.add(e);
        } while (lookahead(it, false));
        return l.toArray(// @formatter:off
                new Element_xml_nameStartChar[ l.size() ]
                ); // @formatter:on
    }


    /** Semiparsing of an optional element of type <code>xml:nameStartChar</code> */
    @Opt
    static Element_xml_nameStartChar semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        if (lookahead(it, false)) {
            final Element_xml_nameStartChar e = semiparse(it);
            return e;
        }
        return null;
    }


    /**
     * Peeks at the head of the queue without consuming it; an empty queue returns false.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean includeCharacters) {
        if (it.hasNext() && //
                it.lookahead(0).getTagIndex() == TAG_INDEX) // @formatter:off
        return true;
        return false; // @formatter:on
    }


    /** get an element out of a queue. */
    static Element_xml_nameStartChar semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // An exhausted queue is reported as TdomContentEndException, unlike a present but wrong
        // element, which gets TdomContentException.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        final Element e = it.lookahead(0);
        final int tagIndex = e.getTagIndex();
        if (tagIndex == TAG_INDEX) {
            // The cast depends on the tag index check alone; the element is consumed only after
            // that check passes.
            final Element_xml_nameStartChar r = (Element_xml_nameStartChar) it.next();
            return r;
        }
        // The head is left in the queue, and its name is passed into the exception.
        throw new TdomContentException(null, e.getName());
    }


    // ------------------------------- Abstract Implementor -------------------------------


    @Override
    public void host(Visitor host) {
        // Double dispatch: the visitor's overload for this exact type is chosen.
        host.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch into the matcher's overload for this type.
        matcher.action(this);
    }


    /**
     * This type declares no required attributes, so the check always passes and returns this for
     * chaining.
     */
    public final Element_xml_nameStartChar checkRequiredAttrs() {
        return this;
    }


    // ------------------------------- ElementInfo -------------------------------


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is created on every call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_xml_nameStartChar.class);
    }


} // end class Element_xml_nameStartChar
