/*
 * Models a charLiteral element whose content is character data, held as a list of
 * Element.UnmixedContent entries that each wrap one piece of text. It offers the same construction
 * routes as other elements: direct, from a DOM element or ContentMapping, from a SAX event stream,
 * by semiparsing given items, and by binary decode. The mixed-content helpers parseMixed,
 * semiparseMixed, decodeMixed and encodeMixed do the work on the content. The first three receive
 * a lazily created ContentFactory whose createContent(String) turns text into one entry. Parse and
 * decode closures are cached in static fields for composite content, and the content list itself
 * is exposed live through getContent.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Subclass of {@link eu.lorbevio.tools.lljava.tdom.Element_literal}
 * representing {@code <charLiteral>}.
 *
 * @see eu.lorbevio.tools.lljava.tdom
 */
@User
public class Element_charLiteral
        extends eu.lorbevio.tools.lljava.tdom.Element_literal
        implements eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer,
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

    /** The internal tag index. */
    public static final int TAG_INDEX = 103;

    /**
     * The name of the element tag as declared in the document type definition
     * {@link DTD#dtd}: "{@value #TAG_NAME}".
     */
    public static final String TAG_NAME = "charLiteral";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /** The qualified name of the element tag. */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Cached parse closure, null until getParseClosure first runs; from then on that method
     * returns this same object.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_charLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

    /**
     * Cached decode closure, created lazily by getDecodeClosure in the same way.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_charLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

    /**
     * The entries of this element. The field is final, so setContent and the parsers change the
     * list in place rather than replacing it. Because it is public and also returned by
     * getContent, outside edits show up in encode and in snapshots.
     */
    @User
    public final CheckedList<eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent> content =
            new CheckedList<>();

    /**
     * Shared factory, null until factory() first runs.
     */
    private static ContentFactory factory;

    /**
     * Shared zero-length array, used by the no-argument constructor and passed to parseMixed. It
     * has no elements, so sharing it lets no caller change another's data.
     */
    @User
    public final static eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent[] EMPTY_CONTENT =
            new Element.UnmixedContent[0];

    /**
     * Entries are added before initAttrs() runs, so an overriding initAttrs, like the SAX parse's
     * anonymous subclass, already sees the content. set() is an empty hook called last.
     * Arrays.asList wraps the caller's array, and addAll puts its references into the list in
     * order.
     */
    public Element_charLiteral(
            eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent... _content) {
        super(name);
        this.content.addAll(Arrays.asList(_content));
        initAttrs();
        set();
    }

    /**
     * super(_elem) takes the DOM node, and parseMixed then fills this.content from it through the
     * shared factory. Neither initAttrs() nor set() is called on this route.
     */
    private Element_charLiteral(org.w3c.dom.Element _elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(_elem);

        parseMixed(factory(), extension, parseListener, _elem,
                this.content);
    }

    /**
     * Unwraps the DOM element held by the mapping with extractElement and reuses the DOM
     * constructor.
     */
    Element_charLiteral(
            eu.lorbevio.tools.tdom.runtime.ContentMapping _mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(extractElement(_mapping), extension, parseListener);
    }

    /**
     * Creates a new element holding the given character data.
     */
    @User
    public Element_charLiteral(String _content) {
        // Wraps the whole string in one entry. For example, new Element_charLiteral("a") has a
        // content list of size 1.
        this(new eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent(
                _content));
    }

    /**
     * Creates a new element from the given content. The validity of the
     * content, i.e. its matching to the content type expressed in the DTD, is
     * checked here.
     */
    @SafeVarargs
    public Element_charLiteral(
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... _content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
        this(null, _content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_charLiteral(
            @Opt Attributes attrs,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... _content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // When attributes are given, initAttrs(Attributes) runs first; in this class it is empty.
        // Then initAttrs() runs, semiparseMixed fills this.content from the given items through
        // the factory, and the empty set() hook runs last.
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();

        semiparseMixed(factory(), _content, this.content);
        set();
    }

    @User
    public Element_charLiteral() {
        // Starts with no entries, since EMPTY_CONTENT has length 0.
        this(EMPTY_CONTENT);
    }

    /*
     * -------------------------------------(methods from the
     * user-implementation part)
     */

    public void set() {
    }

    /* -------------------------------------(standard implementation methods) */

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os_,
            Extension extension)
            throws IOException {
        // encodeMixed receives the entry count and an iterator over the same live list, both taken
        // at call time.
        encodeMixed(os_, extension, content.size(), content.iterator());
    }

    @SuppressWarnings("hiding")
    static Element_charLiteral decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream is_,
            Extension extension)
            throws IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The cast needs decodeMixed, which is given the UnmixedContent class, to return an array
        // whose runtime type is UnmixedContent[]; any other array type throws ClassCastException.
        // The result feeds the varargs constructor, so initAttrs() and set() run.
        return new Element_charLiteral((Element.UnmixedContent[]) decodeMixed(
                factory(), is_, extension, Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(
            List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> content_) {
        // Each entry's inner content, not the wrapper itself, goes into the snapshot, in list
        // order. An empty list adds nothing.
        for (Element.UnmixedContent instance : content) {
            content_.add(instance.getContent());
        }
    }

    /**
     * Returns the internal tag index, which is different for each element
     * class.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /* -------------------------------------(accessors) */

    @Override
    public String getPCData() {
        // Delegates to the static getPCData overload with this element.
        return getPCData(this);
    }

    /**
     * Created on the first call and reused afterwards by every mixed-content helper call in this
     * class.
     */
    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Tells the mixed-content helpers how to turn content into entries. createContent(String)
     * wraps text, and the lookups give closures by tag index.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> {
        ContentFactory() {
            super(false);
        }

        @Override
        public Element.UnmixedContent createContent(String pcdata) {
            // Each text piece becomes one new entry.
            return new Element.UnmixedContent(pcdata);
        }

        @Override
        public Element.UnmixedContent createContent(int ctentIdx,
                TypedElement element) {
            // Reaching this overload fails when assertions are enabled; otherwise it returns null.
            assert false : false;
            return null;
        }

        /**
         * Static lists shared by every ContentFactory instance; the lookups below index them by
         * tag index.
         */
        private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>> parseClosures =
                new ArrayList<>();

        private static final ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>> decodeClosures =
                new ArrayList<>();

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure(
                int tagIndex) {
            // tagIndex is used directly as the list position.
            return parseClosures.get(tagIndex);
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure(
                int tagIndex) {
            // Same positional lookup as getParseClosure, over the decode list.
            return decodeClosures.get(tagIndex);
        }
    }

    /**
     * Replaces the {@code content} content of this object with the given
     * values.
     * 
     * @param newContent
     *        the new value
     */
    @User
    public void setContent(
            eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent... newContent) {
        // Clearing first makes this a full replacement. Because Arrays.asList wraps newContent
        // itself, entries that were already in the list can be passed back and are re-added from
        // the array.
        this.content.clear();
        this.content.addAll(Arrays.asList(newContent));
    }

    /**
     * Returns the {@code content} content of this object. The list is not
     * copied; the live list of this object is returned.
     */
    @Override
    @User
    public List<eu.lorbevio.tools.lljava.tdom.Element.UnmixedContent> getContent() {
        return this.content;
    }

    /*
     * -------------------------------------(consumers of
     * attributes/content
     */

    @SuppressWarnings("hiding")
    static Element_charLiteral parse(
            final org.w3c.dom.Element element, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for a whole DOM element; delegates to the private DOM constructor.
        return new Element_charLiteral(element, extension,
                parseListener);
    }

    /**
     * Internal entry for parsing calls by the containing composite content.
     */
    @SuppressWarnings("hiding")
    static Element_charLiteral parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Delegates to the ContentMapping constructor, which unwraps the DOM element and parses
        // its mixed content.
        return new Element_charLiteral(mapping, extension,
                parseListener);
    }

    /**
     * Returns the closure used by composite content to parse elements of this
     * class, creating it on first use.
     */
    @SuppressWarnings("null")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_charLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure() {
        // Lazy creation: the first call builds the closure and stores it, and later calls reuse
        // it.
        if (Element_charLiteral.parseClosure == null) {

            Element_charLiteral.parseClosure =
                    new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_charLiteral, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

                        @Override
                        public Element_charLiteral newInstance(
                                eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                                Extension extension,
                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // The mapping route ends in the DOM constructor through
                            // parse(ContentMapping, ...).
                            return Element_charLiteral.parse(mapping,
                                    extension, parseListener);
                        }

                        @Override
                        public Element_charLiteral newInstance(
                                SAXEventStream stream,
                                Extension extension,
                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // The stream route uses the SAX parse, which also records source
                            // locations and calls the listener.
                            return Element_charLiteral.parse(stream,
                                    extension, parseListener);
                        }
                    };
        }
        return Element_charLiteral.parseClosure;
    }

    /**
     * Returns the closure used by composite content to decode elements of
     * this class, creating it on first use.
     */
    @SuppressWarnings("null")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_charLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure() {
        // Built once on first use and then kept, like the parse closure.
        if (Element_charLiteral.decodeClosure == null) {

            Element_charLiteral.decodeClosure =
                    new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_charLiteral, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

                        @Override
                        @SuppressWarnings("hiding")
                        public Element_charLiteral newInstance(
                                eu.lorbevio.tools.tdom.runtime.DecodingInputStream is_,
                                Extension extension)
                                throws IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // Delegates to decode, which rebuilds the entries through decodeMixed.
                            return Element_charLiteral.decode(is_,
                                    extension);
                        }
                    };
        }
        return Element_charLiteral.decodeClosure;
    }

    /* -------------------------------------(parsing) */

    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /** Parses a sequence of {@code Element_charLiteral} elements. */
    static Element_charLiteral[] parseStar(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Collects consecutive charLiteral elements, testing the start tag before each one. With
        // none present it returns an array of length 0. For example, three charLiteral elements
        // followed by another tag give an array of length 3.
        java.util.List<Element_charLiteral> result = new ArrayList<>();
        while (lookahead(parser, extension, false)) {
            result.add(parse(parser, extension, parseListener));
        }
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    /** Parses a non-empty sequence of {@code Element_charLiteral} elements. */
    static Element_charLiteral[] parsePlus(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_charLiteral> result = new ArrayList<>();
        // The first element is parsed without a lookahead check, so this never returns an empty
        // array. Lookahead only decides whether to keep going.
        do {
            result.add(parse(parser, extension, parseListener));
        } while (lookahead(parser, extension, false));
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    static Element_charLiteral parseOptional(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null instead of parsing when the next start tag is not charLiteral.
        if (lookahead(parser, extension, false))
            return parse(parser, extension, parseListener);
        return null;
    }

    /**
     * Looks ahead for the start tag of this element.
     */
    static boolean lookahead(SAXEventStream parser, Extension extension,
                boolean skipError) {
        // The answer rests on parser.lookaheadStartElement with this element's qualified name.
        if (parser.lookaheadStartElement(name)) return true;
        else return false;
    }

    public static Element_charLiteral parse(final SAXEventStream stream,
            final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // The start location is taken before the start tag is consumed. The attributes from
        // matchStartElement are kept for the constructor below.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);

        // parseMixed gathers the content between the tags into entries through the factory, with
        // EMPTY_CONTENT passed along. The cast requires the returned array's runtime type to be
        // UnmixedContent[].
        Element.UnmixedContent[] content =
                (Element.UnmixedContent[]) parseMixed(factory(), stream,
                        extension, listener, Element_charLiteral.EMPTY_CONTENT);

        // The end location is read before matchEndElement consumes the end tag.
        Location end = stream.getLocation();
        matchEndElement(stream, name);

        /*
         * An anonymous subclass applies the parsed attributes during
         * construction.
         */
        Element_charLiteral elem = new Element_charLiteral(content) {
            // The constructor calls initAttrs() after adding the entries, so this override applies
            // the captured attributes during construction. attrs is final so the anonymous class
            // can capture it.
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set after construction because no constructor takes a location.
        elem.setLocation(start, end);
        // The listener is optional and is called only after the element has been fully built.
        if (listener != null) listener.element(elem);
        return elem;
    }

    /*
     * ------------------------------------- parsing of lookahead iterators
     */

    /** Parses a sequence of {@code Element_charLiteral} elements. */
    static Element_charLiteral[] semiparseStar(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Same pattern as parseStar, but over already built items matched by tag index; a first
        // mismatch gives an empty array.
        java.util.List<Element_charLiteral> result = new ArrayList<>();
        while (lookahead(parser, false)) {
            result.add(semiparse(parser));
        }
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    /** Parses a non-empty sequence of {@code Element_charLiteral} elements. */
    static Element_charLiteral[] semiparsePlus(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_charLiteral> result = new ArrayList<>();
        // The first semiparse is unchecked, so an empty iterator raises a TDOMException with the
        // "found end" message.
        do {
            result.add(semiparse(parser));
        } while (lookahead(parser, false));
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    @Opt
    static Element_charLiteral semiparseOptional(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the iterator is empty or its next element has a different tag index.
        if (lookahead(parser, false)) return semiparse(parser);
        return null;
    }

    /**
     * Checks whether the next element on the parser fits to this element
     * class.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> parser,
            boolean skipError) {
        // Peeks at index 0 without consuming it; an empty iterator gives false rather than an
        // exception.
        if (parser.hasNext()) {
            Element next = parser.lookahead(0);
            // The match is by tag index alone, so any element whose getTagIndex returns 103 is
            // accepted.
            if (next.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes this element from the given parser, failing if the next element
     * on the parser does not match.
     */
    static Element_charLiteral semiparse(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (parser.hasNext()) {
            Element next = parser.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The element is consumed only on a match. Because getTagIndex is final, anonymous
                // subclasses from the SAX parse also report 103, and the cast holds.
                return (Element_charLiteral) parser.next();
            } else {
                // A mismatch leaves the iterator where it was, since only lookahead(0) has been
                // called.
                throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                        "expected <" + name + ">, " +
                                "found <" + next.getName() + ">");
            }
        } else {
            // Reached when the iterator has nothing left.
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
    }

    /* -------------------------------------(visitation) */

    @Override
    public void host(Visitor v) {
        // Double dispatch: calls the Visitor overload for this class.
        v.visit(this);
    }

    /* -------------------------------------(matching) */

    @Override
    public void identify(BaseMatcher m) {
        // Double dispatch: calls the BaseMatcher action overload for this class.
        m.action(this);
    }

    /* -------------------------------------(runtime support methods) */

    /*
     * Returns this element; there are no required attributes to check.
     */
    public final Element_charLiteral checkRequiredAttrs() {
        return this;
    }

    /* -------------------------------------(helpers) */
    /**
     * Returns an object for the runtime and implementation support, which
     * contains static information about the element concerned.
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on every call, pairing the qualified tag name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_charLiteral.class);
    }
}
