package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;

import org.xml.sax.Attributes;

/**
 * Interface of the element type &lt;a:ascii_upper&gt;.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_a_ascii_upper extends Element implements eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer,
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
    // ///////////////////////////////////////////////////////////////
    // PCDATA CONTENT
    // ///////////////////////////////////////////////////////////////
    public static final int TAG_INDEX = 41;

    /**
     * ContentFactory-class for PCDATA-content. Inherits functionality from the
     * MixedContentFactory.
     */
    private static class ContentFactory extends eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException> {
        private static final java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension,
                eu.lorbevio.tools.tdom.runtime.TdomAttributeException>> parseClosures = new java.util.ArrayList<>();

        private static final java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension,
                eu.lorbevio.tools.tdom.runtime.TdomAttributeException>> decodeClosures = new java.util.ArrayList<>();

        ContentFactory() {
            super(true);
        }

        @Override
        public Element.UnmixedContent createContent(String content) {
            // Every PCDATA string handed to the factory becomes exactly one content item.
            return new Element.UnmixedContent(content);
        }

        @Override
        public Element.UnmixedContent createContent(int index, eu.lorbevio.tools.tdom.runtime.TypedElement child) {
            // should never be called, since no instances of Element_* are
            // placed in the content of a PCDATA-element.
            assert (false) : false;
            // With assertions disabled, this returns null instead of failing, so callers would
            // receive a null content item.
            return null;
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure(int index) {
            // parseClosures is static, so every ContentFactory instance reads the same list. get()
            // throws IndexOutOfBoundsException for an index below 0 or not below the list size.
            return parseClosures.get(index);
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure(int index) {
            // decodeClosures is static and shared in the same way. get() throws
            // IndexOutOfBoundsException for an index outside 0 to size minus one.
            return decodeClosures.get(index);
        }
    }

    /**
     * Internal access to the content of this element. An instance of this
     * sequence is returned by calls to {@link #getContent()}.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final eu.lorbevio.tools.umod.runtime.CheckedList<Element.UnmixedContent> content = new eu.lorbevio.tools.umod.runtime.CheckedList<>();

    /** Empty array of {@link Element.UnmixedContent}. */
    @eu.lorbevio.tools.tdom.doclet.User
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

    // ///////////////////////////////////////////////////////////////
    // EXPANDED NAME
    // ///////////////////////////////////////////////////////////////
    /**
     * The name in prefix syntax: "a:ascii_upper"
     */
    public static final String TAG_NAME = "a:ascii_upper";
    /**
     * These three parts build the expanded name that is matched against start and end tags in
     * streaming parsing. Changing any of them changes which XML elements are accepted.
     */
    static final String namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";
    static final String prefix = "a";
    static final String localName = "ascii_upper";
    /**
     * Expanded name of element &lt;a:ascii_upper&gt;.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(namespaceURI, prefix, localName);

    /** The parsing closure. */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_a_ascii_upper, Element, Extension,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException> parseClosure;

    /** The decoding closure. */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_a_ascii_upper, Extension,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException> decodeClosure;

    // MAIN CONSTRUCTER
    /**
     * Main constructor (directly used from programmatic construction and
     * indirectly by factory methods) with super-constructor call.
     * 
     * @param content
     *            List of content items
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_a_ascii_upper(Element.UnmixedContent... content) {
        // The expanded name is fixed to this element type's name before any content items are
        // added.
        super(name);
        // Items keep the order in which they were passed. set() runs only after all of them are in
        // place.
        this.content.addAll(java.util.Arrays.asList(content));
        set();
    }

    // POSITION CONSTRUCTER FROM PARSING
    /**
     * Content parsing constructor from a DOM tree.
     */
    private Element_a_ascii_upper(org.w3c.dom.Element dom_element, Extension u, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        super(dom_element);
        // This DOM path fills the content directly through parseMixed and does not call set(),
        // unlike the main and semiparsing constructors.
        parseMixed(factory(), u, pl, dom_element, content);
    }

    // POSITION CONSTRUCTER FROM PARSING
    /**
     * Parsing constructor from a content mapping of a DOM tree.
     * 
     * @param cm
     *            {@link eu.lorbevio.tools.tdom.runtime.ContentMapping} of the
     *            {@link org.w3c.dom.Element} in the tree to be parsed.
     * @param u
     *            Extension-object
     * @param pl
     *            optional parse listener; may be {@literal null}.
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException
     *             individual analysis of content failed
     * @throws eu.lorbevio.tools.tdom.runtime.TdomAttributeException
     *             individual analysis of attributes failed or invalid value
     *             found
     */
    Element_a_ascii_upper(eu.lorbevio.tools.tdom.runtime.ContentMapping cm, Extension u, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // Extracts the DOM element from the mapping and then follows the DOM parsing path.
        this(extractElement(cm), u, pl);
    }

    // ///////////////////////////////////////////////////////////////
    // USER-CALLABLE CONSTRUCTERS
    // ///////////////////////////////////////////////////////////////
    /**
     * User constructor with single PCDATA data.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_a_ascii_upper(String pcdata) {
        // Always creates exactly one content item, even when pcdata is the empty string.
        this(new Element.UnmixedContent(pcdata));
    }

    /**
     * The __PreAtts first parameter gives this constructor a signature distinct from the public
     * varargs constructors, so both of them can delegate here.
     */
    @SafeVarargs
    private Element_a_ascii_upper(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts atts, eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // The content list is still empty at this point. semiparseMixed fills it from the
        // substantials, in order, before set() runs.
        super(name);
        // If semiparseMixed throws TdomContentException, set() is never reached and no instance is
        // created.
        semiparseMixed(factory(), substantials, content);
        set();
    }

    // SEMIPARSING CONSTRUCTOR
    /**
     * User-constructor combining internal-attribute settings with subelements
     * for content.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_a_ascii_upper(@eu.lorbevio.tools.annotations.Opt Attributes atts,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Content is semiparsed first, and any attributes are applied afterwards. A null atts
        // leaves the attributes untouched.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    // SEMIPARSING CONSTRUCTOR
    /**
     * User-constructor creating content from subelements; uses Semiparsing
     * internally.
     */
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_a_ascii_upper(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // A call with no arguments at all resolves to the no-argument constructor instead, because
        // Java prefers an applicable non-varargs overload. Here substantials is therefore never an
        // empty array from a bare call.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);
    }

    /**
     * User constructor with empty content.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_a_ascii_upper() {
        // Produces an element with zero content items.
        this(EMPTY_CONTENT);
    }

    /**
     * Hook called by the constructors after the content has been set. Does
     * nothing here.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void set() {
    }

    // //////////////////////////////////////////////////////////
    // ENCODING AND DECODING
    // //////////////////////////////////////////////////////////

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out, Extension u) throws java.io.IOException {
        // Java evaluates arguments left to right, so content.size() is taken before the iterator
        // is created. For example, with three items, 3 is passed together with an iterator over
        // those three.
        encodeMixed(out, u, content.size(), content.iterator());
    }

    static Element_a_ascii_upper decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in, Extension u) throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException {
        // Going through the main constructor means set() runs for decoded instances too, just as
        // for programmatic construction.
        return new Element_a_ascii_upper(decodeMixed(factory(), in, u, Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> snapshot) {
        // Iteration follows the content list order. An element with no content items adds nothing
        // to the snapshot.
        for (Element.UnmixedContent item : content) {
            // Adds one entry per content item, in content order, appended after whatever the
            // snapshot already holds.
            snapshot.add(item.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        // The semiparsing lookahead and semiparse compare against this value. The cast in
        // semiparse holds only while no other element class returns 41.
        return TAG_INDEX;
    }

    /**
     * Returns the character data of the content items.
     */
    @Override
    public String getPCData() {
        // Delegates to the static helper with this element.
        return getPCData(this);
    }

    /**
     * Holds null until factory() runs for the first time. Code in this class reaches it only
     * through factory(), which never returns null.
     */
    private static ContentFactory factory;

    /**
     * Returns the {@link ContentFactory} for the content type of this element,
     * creating it on first use.
     * 
     * @see #content
     * @see #getContent()
     */
    private static ContentFactory factory() {
        // Created on first use and then shared by every instance and every parsing, semiparsing
        // and decoding path of this class.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Replaces the element content items.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(Element.UnmixedContent... items) {
        // The old items are removed before the new ones are added, so calling this with no items
        // leaves the content empty. set() is not called here.
        content.clear();
        // If items is null, Arrays.asList throws NullPointerException after clear() has already
        // run, so the element is left with no content.
        content.addAll(java.util.Arrays.asList(items));
    }

    /**
     * Internal access to the content of this element.
     */
    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public java.util.List<Element.UnmixedContent> getContent() {
        // The field itself is returned, not a copy. Adding or removing through this list changes
        // the element's content directly and does not call set().
        return content;
    }

    // ///////////////////////////////////////////////////////////////
    // PARSING METHODS
    // ///////////////////////////////////////////////////////////////
    // DOM-based instance parsing
    static Element_a_ascii_upper parse(org.w3c.dom.Element dom_element, Extension context_data,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        return new Element_a_ascii_upper(dom_element, context_data, pl);
    }

    // DOM-based instance parsing as handler for a ContentMapping
    static Element_a_ascii_upper parse(eu.lorbevio.tools.tdom.runtime.ContentMapping cm, Extension context_data,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        return new Element_a_ascii_upper(cm, context_data, pl);
    }

    // Access to the parsing closure
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_a_ascii_upper, Element, Extension,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getParseClosure() {
        // The closure is created once and cached. Both of its entry points only forward to the
        // static parse methods.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_a_ascii_upper, Element, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>() {
                @Override
                public Element_a_ascii_upper newInstance(eu.lorbevio.tools.tdom.runtime.ContentMapping cm, Extension context_data,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
                    // This entry point runs through the DOM constructor, which does not call
                    // set(), while the streaming entry point below builds the instance with the
                    // main constructor, which does. The two ways of parsing therefore differ in
                    // whether set() has run.
                    return Element_a_ascii_upper.parse(cm, context_data, pl);
                }

                @Override
                public Element_a_ascii_upper newInstance(eu.lorbevio.tools.util2.SAXEventStream events, Extension context_data,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
                    // The instance comes from the streaming parse, which ends in the main
                    // constructor, so set() runs once the content is complete.
                    return Element_a_ascii_upper.parse(events, context_data, pl);
                }
            };
        }
        return parseClosure;
    }

    // Access to the decoding closure
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_a_ascii_upper, Extension,
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException> getDecodeClosure() {
        // Created once and cached; it forwards to decode().
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_a_ascii_upper, Extension, eu.lorbevio.tools.tdom.runtime.TdomAttributeException>() {
                @Override
                public Element_a_ascii_upper newInstance(eu.lorbevio.tools.tdom.runtime.DecodingInputStream is, Extension context_data) throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException, java.io.IOException {
                    return Element_a_ascii_upper.decode(is, context_data);
                }
            };
        }
        return decodeClosure;
    }

    // Sequence parsing:
    static Element_a_ascii_upper[] parseStar(eu.lorbevio.tools.util2.SAXEventStream events, Extension u,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        java.util.ArrayList<Element_a_ascii_upper> tmp = new java.util.ArrayList<>();
        while (lookahead(events, u, false)) {
            // Each call consumes one complete element, from its start tag through its end tag and
            // any trailing ethereals. The loop stops at the first start element whose expanded
            // name differs.
            tmp.add(parse(events, u, pl));
        }
        // The array is sized exactly to the number of parsed elements.
        return tmp.toArray(new Element_a_ascii_upper[tmp.size()]);
    }

    // Sequence parsing:
    static Element_a_ascii_upper[] parsePlus(eu.lorbevio.tools.util2.SAXEventStream events, Extension u,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        java.util.ArrayList<Element_a_ascii_upper> tmp = new java.util.ArrayList<>();
        // One or more: the first element is parsed unconditionally, so a missing element fails
        // inside parse instead of giving an empty array.
        do {
            tmp.add(parse(events, u, pl));
        } while (lookahead(events, u, false));
        return tmp.toArray(new Element_a_ascii_upper[tmp.size()]);
    }

    // Sequence parsing:
    static Element_a_ascii_upper parseOptional(eu.lorbevio.tools.util2.SAXEventStream events, Extension u,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // Returns null when the next start element is not this one, leaving the stream untouched.
        return (lookahead(events, u, false) ? parse(events, u, pl) : null);
    }

    // Lookahead:
    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream events, Extension u, boolean ethereal) {
        // Streaming lookahead matches the start element by its expanded name rather than by tag
        // index, and it does not consume the event.
        return events.lookaheadStartElement(name);
    }

    // Streaming-based instance parsing:
    public static Element_a_ascii_upper parse(eu.lorbevio.tools.util2.SAXEventStream events, Extension u,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        events.getLocation();
        // match the start tag:
        matchStartElement(events, name);
        // collect leading ethereals:
        java.util.List leadingEthereal = extractEthereals(events);
        // collect PCData content items of the container, starting after the
        // start-tag:
        Element.UnmixedContent[] content = parseMixed(factory(), events, u, pl, EMPTY_CONTENT);
        // match the end tag:
        events.getLocation();
        // The end tag is matched against the same expanded name as the start tag. The content
        // parsed by parseMixed must therefore end exactly at this element's closing tag.
        matchEndElement(events, name);
        // create the instance:
        Element_a_ascii_upper instance = new Element_a_ascii_upper(content);
        // prefix leading ethereals (previously collected):
        if (!leadingEthereal.isEmpty()) {
            // Ethereals found between the start tag and the content become preceding ethereals of
            // the instance. This is why they are collected before parseMixed runs.
            instance.getPrecedingEthereals().addAll(leadingEthereal);
        }
        // trailing ethereals:
        leadingEthereal = extractEthereals(events);
        // The variable leadingEthereal is reused here. It now holds the ethereals extracted after
        // the end tag, not those after the start tag.
        if (!leadingEthereal.isEmpty()) {
            // Trailing ethereals go into the ethereal container rather than the preceding list.
            instance.getEtherealContainer().getTrailingEthereals().addAll(leadingEthereal);
        }
        // listener action:
        if (pl != null) {
            // The listener is called only after the instance is complete, including both kinds of
            // ethereals. Because parseMixed receives the same listener, anything it reports for
            // the content comes before this element.
            pl.element(instance);
        }
        return instance;
    }

    // ///////////////////////////////////////////////////////////////
    // SEMIPARSING METHODS
    // ///////////////////////////////////////////////////////////////
    // Sequence semiparsing:
    static Element_a_ascii_upper[] semiparseStar(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_a_ascii_upper> tmp = new java.util.ArrayList<>();
        // Zero or more: this stops at the first non-matching element and returns an empty array if
        // the first one already fails to match.
        while (lookahead(elements, false)) {
            tmp.add(semiparse(elements));
        }
        return tmp.toArray(new Element_a_ascii_upper[tmp.size()]);
    }

    // Sequence semiparsing:
    static Element_a_ascii_upper[] semiparsePlus(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_a_ascii_upper> tmp = new java.util.ArrayList<>();
        // The first item is taken without a lookahead, so this yields one or more elements. If the
        // first element is missing or wrong, semiparse throws rather than returning an empty
        // array.
        do {
            tmp.add(semiparse(elements));
        } while (lookahead(elements, false));
        return tmp.toArray(new Element_a_ascii_upper[tmp.size()]);
    }

    // Sequence semiparsing:
    static @eu.lorbevio.tools.annotations.Opt Element_a_ascii_upper semiparseOptional(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Returns null when the next element does not match, and consumes nothing in that case.
        return (lookahead(elements, false) ? semiparse(elements) : null);
    }

    // Lookahead:
    static boolean lookahead(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> elements, boolean ethereal) {
        // Lookahead only peeks and never advances the iterator. It matches by tag index rather
        // than by name, and an exhausted iterator yields false.
        return (elements.hasNext() && elements.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    // Semiparsing-based instance creation:
    static Element_a_ascii_upper semiparse(eu.lorbevio.tools.util.LookaheadIterator<? extends Element> elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        if (!elements.hasNext()) {
            // Running out of elements raises the end-of-content exception, while a wrong element
            // raises the plain content exception below, so callers can tell the two cases apart.
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        } else {
            Element current = elements.lookahead(0);
            if (current.getTagIndex() != TAG_INDEX) {
                // The exception carries the name of the element actually found. The iterator has
                // not been advanced, so that element is still next.
                throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, current.getName());
            } else {
                // The cast relies on any element that reports TAG_INDEX being an Element_a_ascii_upper.
                // Because the tag index is checked on lookahead(0) before next() is called, a
                // mismatch throws without consuming anything from the iterator.
                return (Element_a_ascii_upper) elements.next();
            }
        }
    }

    @Override
    public void host(Visitor visitor) {
        // The visit overload is chosen at compile time from the static type Element_a_ascii_upper.
        // Moving this method into a superclass could change which visit method is called.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // As with host, the action overload is picked from this class's static type at compile
        // time.
        matcher.action(this);
    }

    // ///////////////////////////////////////////////////////////////
    // REQUIRED ATTRIBUTES CHECK
    // ///////////////////////////////////////////////////////////////

    /**
     * Checks the setting of all required attribute values (null pointing
     * references). There are no required attributes, so this is a dummy without
     * effect.
     */
    public final Element_a_ascii_upper checkRequiredAttrs() {
        // Returns this so the call can be chained after construction.
        return this;
    }

    /**
     * Returns the additional interface info for this type.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on every call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_a_ascii_upper.class);
    }
}
