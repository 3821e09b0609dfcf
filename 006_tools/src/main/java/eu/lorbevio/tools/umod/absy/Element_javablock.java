/*
 * Models the <javablock> element as a list of text-only content items and moves it between four
 * forms: a DOM element, a SAX event stream, a sequence of already built elements, and a binary
 * encoding stream. Every construction route fills the public content list, and the public
 * constructors then call the set hook. Callers reach the parse, semiparse and decode paths through
 * the static entry points or through the parse and decode closures, which are built lazily. Each
 * path returns a new element or consumes one from the input. The content factory is created on
 * first use and shared by all instances.
 */
package eu.lorbevio.tools.umod.absy;

/**
 * <p>A class representing the &lt;javablock&gt; element.</p>
 * <hr />
 */

@eu.lorbevio.tools.annotations.Undocumented
public class Element_javablock extends
        eu.lorbevio.tools.umod.absy.Element implements
        eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer,
        eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

    /**
     * Compared with getTagIndex of the next element in the semiparse methods, so a javablock is
     * recognised in an element sequence by this number alone rather than by class or name.
     */
    public static final int TAG_INDEX = 39;

    /**
     * Supplies the mixed-content machinery with text items: it turns each text run into an
     * UnmixedContent, and it looks up parse and decode closures by position in its two static
     * lists.
     */
    private static class ContentFactory
            extends
            eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory<eu.lorbevio.tools.umod.absy.Element.UnmixedContent, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> {
        private static final java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>> parseClosures = new java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>>();
        private static final java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>> decodeClosures = new java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public eu.lorbevio.tools.umod.absy.Element.UnmixedContent createContent(
                String text) {
            // Each text run met during parsing becomes one UnmixedContent holding exactly that
            // text.
            return new UnmixedContent(text);
        }

        @Override
        public eu.lorbevio.tools.umod.absy.Element.UnmixedContent createContent(
                int index,
                eu.lorbevio.tools.tdom.runtime.TypedElement element) {
            // This element holds text only, so the element-child path is not meant to be reached.
            // With assertions enabled this line throws AssertionError; without them, null is
            // returned to the caller.
            assert false : false;
            return null;
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getParseClosure(
                int index) {
            // An index outside the list propagates as IndexOutOfBoundsException from
            // ArrayList.get.
            return parseClosures.get(index);
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getDecodeClosure(
                int index) {
            return decodeClosures.get(index);
        }
    }

    /**
     * Shared by every instance; it stays null until factory() first creates it.
     */
    private static ContentFactory factory;

    @Override
    @eu.lorbevio.tools.annotations.Undocumented
    public java.util.List<eu.lorbevio.tools.umod.absy.Element.UnmixedContent> getContent() {
        // Returns the live list itself, so changes the caller makes to it change this element's
        // content directly.
        return content;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public void setContent(
            eu.lorbevio.tools.umod.absy.Element.UnmixedContent... newContent) {
        // Clearing first makes this a full replacement. Calling setContent() with no arguments
        // leaves the element empty, and passing the same item twice stores it twice.
        content.clear();
        content.addAll(java.util.Arrays.asList(newContent));
    }

    /**
     * Final, so the list object is fixed for the element's lifetime, but any holder can change its
     * items, including through getContent.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public final eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.umod.absy.Element.UnmixedContent> content = new eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.umod.absy.Element.UnmixedContent>();

    /**
     * Shared zero-length array. It is the default for the no-argument constructor and the fallback
     * argument to parseMixed in the SAX parse path.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static final eu.lorbevio.tools.umod.absy.Element.UnmixedContent[] EMPTY_CONTENT = new eu.lorbevio.tools.umod.absy.Element.UnmixedContent[0];

    // ====================================
    // --- Static Interface Information ---
    // ====================================

    public static final String TAG_NAME = "javablock";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Qualified name built from TAG_NAME. It names the element in the superclass constructor and
     * in getInterfaceInfo, and it matches the start and end tags in the SAX path.
     */
    public static final eu.lorbevio.tools.util.xml.NamespaceName name = new eu.lorbevio.tools.util.xml.NamespaceName(
            TAG_NAME);

    // ==============
    // --- Static ---
    // ==============

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_javablock, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> parseClosure;

    /**
     * Cached by getDecodeClosure on its first call and reused afterwards.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_javablock, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> decodeClosure;

    // ===================================
    // --- Constructors ---
    // ===================================

    public Element_javablock(
            eu.lorbevio.tools.umod.absy.Element.UnmixedContent... c) {
        super(name);

        // Items are appended in argument order. set() runs only after all of them are in place, so
        // the hook sees the complete content.
        content.addAll(java.util.Arrays.asList(c));
        set();
    }

    /** Parses the mixed content of a DOM element. */
    private Element_javablock(
            org.w3c.dom.Element __w3celement,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(__w3celement);

        // The superclass is given the DOM element first. parseMixed then reads that element's
        // mixed children through the shared factory, appending each text run to content and
        // passing the listener along.
        parseMixed(factory(), t, __listener, __w3celement, content);
    }

    /** Interface for re-parsing. */
    Element_javablock(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Pulls the DOM element out of the content mapping and hands it to the DOM constructor, so
        // re-parsing builds content the same way as a first parse.
        this(extractElement(mapping), t, __listener);
    }

    /** Constructor for PCData. */
    @eu.lorbevio.tools.annotations.Undocumented
    public Element_javablock(String pcdata) {
        // Wraps the whole string as a single content item; for example, new Element_javablock("int
        // x;") yields a content list of size 1.
        this(new eu.lorbevio.tools.umod.absy.Element.UnmixedContent(pcdata));
    }

    /**
     * The unused __PreAtts argument only selects this overload. It lets the two public semiparsing
     * constructors share one body without clashing with the UnmixedContent varargs constructor.
     */
    @java.lang.SafeVarargs
    private Element_javablock(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts x,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(name);
        // Builds content from already parsed substantials through the shared factory, then runs
        // the set hook.
        semiparseMixed(factory(), substantials, content);
        set();
    }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @java.lang.SafeVarargs
    public Element_javablock(
            @eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Content is built first by the private constructor. Attributes are applied afterwards,
        // and only when a non-null Attributes object is given.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);

        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @java.lang.SafeVarargs
    public Element_javablock(
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Behaves like the attribute-taking constructor with null attributes, so no attribute step
        // runs.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, substantials);
    }

    /** Creates an element with empty content. */
    @eu.lorbevio.tools.annotations.Undocumented
    public Element_javablock() {
        // Delegates with the shared empty array, giving an element with zero content items; set()
        // still runs.
        this(EMPTY_CONTENT);
    }

    /**
     * Called by the constructors after the content has been set.
     * This method can be used to create any computed parts of the
     * object representation that depend on the already defined part of
     * the content.
     */
    public void set() {
    }

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os,
            eu.lorbevio.tools.umod.absy.Extension extension)
            throws java.io.IOException {
        
        // Passes the item count and an iterator over content to encodeMixed, so items are written
        // in list order.
        encodeMixed(os, extension, content.size(), content.iterator());
    
    }

    static Element_javablock decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
            eu.lorbevio.tools.umod.absy.Extension ext)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException {
        
        // decodeMixed reads UnmixedContent items with the shared factory. The result goes through
        // the public content constructor, so set() also runs on decoded elements.
        return new Element_javablock(
                decodeMixed(factory(), is, ext, eu.lorbevio.tools.umod.absy.Element.UnmixedContent.class, -1));
    
    }

    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> __content) {
        // Appends, in list order, the substantial that each content item wraps to the caller's
        // list; an empty element adds nothing.
        for (UnmixedContent u : content) {
            __content.add(u.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    // --------------------------------------------------
    // ---- Pragmas ---
    // --------------------------------------------------

    private static ContentFactory factory() {
        // Creates the single factory on the first call; every later call returns that same object.
        if (factory == null) {
            factory = new ContentFactory();
        }

        return factory;
    }

    // ----------------------------------------
    // --- Naive Parse methods ---
    // ----------------------------------------

    static Element_javablock parse(
            org.w3c.dom.Element __w3celement,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Each call builds a new element from the DOM element through the private parsing
        // constructor.
        return new Element_javablock(__w3celement, t, __listener);
    }

    /** Interface for re-parsing */
    static Element_javablock parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        return new Element_javablock(mapping, t, __listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_javablock, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // The closure forwards both of its entry points, content mapping and SAX stream, to
            // the matching static parse method. One cached object therefore serves both re-parsing
            // and streaming.
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_javablock, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {
                @Override
                public Element_javablock newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        eu.lorbevio.tools.umod.absy.Extension t,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    return Element_javablock.parse(mapping, t, __listener);
                }

                @Override
                public Element_javablock newInstance(
                        eu.lorbevio.tools.util.xml.SAXEventStream in,
                        eu.lorbevio.tools.umod.absy.Extension t,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomXmlException {
                    return Element_javablock.parse(in, t, __listener);
                }
            };
        }

        return parseClosure;
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_javablock, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Wraps decode, so code holding only the closure can create javablock elements from a
            // decoding stream.
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_javablock, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {
                @Override
                public Element_javablock newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
                        eu.lorbevio.tools.umod.absy.Extension t)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        java.io.IOException {
                    return Element_javablock.decode(is, t);
                }
            };
        }

        return decodeClosure;
    }

    static Element_javablock[] parseStar(
            eu.lorbevio.tools.util.xml.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_javablock> x = new java.util.ArrayList<Element_javablock>();
        for (;;) {
            // Zero or more: lookahead is checked before each parse. An input whose next event is
            // not a <javablock> start tag yields an empty array, and the loop consumes nothing.
            if (lookahead(in, t, false)) {
                x.add(parse(in, t, __listener));
            } else {
                break;
            }
        }
        return x.toArray(new Element_javablock[x.size()]);
    }

    static Element_javablock[] parsePlus(
            eu.lorbevio.tools.util.xml.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_javablock> x = new java.util.ArrayList<Element_javablock>();
        for (;;) {
            // One or more: the first element is parsed without a lookahead check, so a missing
            // first element surfaces as whatever parse throws. Further elements are parsed only
            // while lookahead sees another start tag.
            x.add(parse(in, t, __listener));
            if (lookahead(in, t, false)) {
            } else {
                break;
            }
        }
        return x.toArray(new Element_javablock[x.size()]);
    }

    static Element_javablock parseOptional(
            eu.lorbevio.tools.util.xml.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        // Returns null rather than throwing when the next event is not a javablock start tag.
        if (lookahead(in, t, false)) {
            return parse(in, t, __listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.xml.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            boolean ethereals) {
        // Only the name of the next start tag is checked; the t and ethereals arguments are not
        // read here.
        if (in.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_javablock parse(
            eu.lorbevio.tools.util.xml.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            eu.lorbevio.tools.tdom.runtime.TdomXmlException {

        eu.lorbevio.tools.location.Location startlocation, endlocation;

        // Read before the start tag is consumed, so the recorded span begins at the opening tag.
        startlocation = in.getLocation();

        // match opening tag
        matchStartElement(in, name);

        // Ethereals found right after the opening tag are collected here and attached later as the
        // node's preceding ethereals.
        java.util.List ethereals = extractEthereals(in);

        // parse content, if available
        UnmixedContent[] subordinates = parseMixed(factory(), in, t, __listener, EMPTY_CONTENT);

        // Read before matchEndElement, so the end location is the position after the content and
        // before the closing tag is consumed.
        endlocation = in.getLocation();

        matchEndElement(in, name);

        // Built through the public constructor, so set() runs before the location, ethereals and
        // listener are applied.
        Element_javablock node = new Element_javablock(subordinates);

        node.setLocation(startlocation, endlocation);

        if (!ethereals.isEmpty()) {
            node.getPrecedingEthereals().addAll(ethereals);
        }

        // A second extraction after the closing tag gathers the ethereals that follow the element.
        // They go into the trailing list of its ethereal container.
        ethereals = extractEthereals(in);

        if (!ethereals.isEmpty()) {
            node.getEtherealContainer().getTrailingEthereals().addAll(
                    ethereals);
        }

        // notify client class to visit new node
        if (__listener != null) {
            // The listener is told only once the node is complete, including its location and
            // ethereals; a null listener is skipped.
            __listener.element(node);
        }

        return node;
    }

    // ----------------------------------------
    // --- Semi Parse methods ---
    // ----------------------------------------

    static Element_javablock[] semiparseStar(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_javablock> x = new java.util.ArrayList<Element_javablock>();
        for (;;) {
            // Consumes consecutive javablock elements from the front of the iterator and stops at
            // the end or at the first other tag index. For example, [javablock, javablock, mapto]
            // yields two elements and leaves mapto as next.
            if (lookahead(in, false)) {
                x.add(semiparse(in));
            } else {
                break;
            }
        }
        return x.toArray(new Element_javablock[x.size()]);
    }

    static Element_javablock[] semiparsePlus(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_javablock> x = new java.util.ArrayList<Element_javablock>();
        for (;;) {
            // The first item is taken without lookahead, so an empty iterator or a different first
            // element makes semiparse throw.
            x.add(semiparse(in));
            if (lookahead(in, false)) {
            } else {
                break;
            }
        }
        return x.toArray(new Element_javablock[x.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_javablock semiparseOptional(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in,
            boolean ethereals) {
        // Peeks without consuming; true only when an element remains and its tag index equals 39.
        return in.hasNext()
                && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_javablock semiparse(
            eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> n)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        if (!n.hasNext()) {
            // An exhausted iterator is reported with TdomContentEndException, which is kept apart
            // from the wrong-element case below.
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.umod.absy.Element node = n.lookahead(0);
        int i = node.getTagIndex();
        if (i == TAG_INDEX) {
            // The iterator advances only on a match. On a mismatch the element stays in place and
            // its name goes into the exception; the cast relies on the tag index alone.
            n.next();
            return (Element_javablock) node;
        } else {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                    null, node.getName());
        }
    }

    @Override
    public void host(eu.lorbevio.tools.umod.absy.Visitor visitor) {
        // Double dispatch: because this is typed as Element_javablock, the visitor's overload for
        // this class is chosen.
        visitor.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.umod.absy.BaseMatcher matcher) {
        // Same dispatch for matchers: the matcher's action overload for Element_javablock is
        // selected.
        matcher.action(this);
    }

    /**
     * Checks the required attributes; this element has none.
     */
    public final Element_javablock checkRequiredAttrs() {
        // This element has no attributes to check, so it returns itself to allow call chaining.
        return this;
    }

    // =========================
    // --- Interface method ---
    // =========================

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on every call, pairing the tag name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
                name, Element_javablock.class);
    }
}
