/*
 * Models an element named hexnum whose content is a list of character-data items. Instances can be
 * built from a DOM element, a SAX event stream, a binary decoding stream, or a stream of already
 * typed elements (semiparsing). Each path fills the one content list through the lazily created
 * ContentFactory, which wraps text as Element.UnmixedContent and is not meant to receive element
 * children. Encoding and decoding go through the inherited mixed-content helpers, and getPCData
 * exposes the text. The SAX path recognises the element by start-tag name, semiparsing by
 * TAG_INDEX.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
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
 * Typed element "&lt;hexnum&gt;" with character data content.
 */

@User
public class Element_hexnum extends Element
implements
TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag identifier returned by getTagIndex. Both semiparsing checks compare a typed element's
     * getTagIndex against it to decide whether the element is a hexnum.
     */
    public static final int TAG_INDEX = 81;

    /**
     * Single ContentFactory shared by all instances, created on first use by factory().
     */
    private static ContentFactory factory;

    /**
     * Supplies the content hooks used by the inherited mixed-content parsers. Text becomes
     * UnmixedContent items, and parse and decode closures are looked up by tag index.
     */
    private static class ContentFactory
    extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension> {

        /**
         * Static closure tables indexed by tag index, read by getParseClosure and getDecodeClosure
         * below.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public Element.UnmixedContent createContent(String s) {
            // Wraps one run of character data as a single content item.
            return new Element.UnmixedContent(s);
        }

        @Override
        public Element.UnmixedContent createContent(int tagIndex,
                TypedElement e) {
            // An element child has no place in this content. With assertions enabled this fails;
            // otherwise null is returned.
            assert false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int tagIndex) {
            // Uses ArrayList.get, so a tag index outside the list's current size throws
            // IndexOutOfBoundsException; the same holds for getDecodeClosure.
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }
    }

    /**
     * The live content list. Constructors, the parse paths and setContent all write into this one
     * list, and getContent hands it out directly.
     */
    @User
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    /**
     * Shared empty array, used as the default content and passed to parseMixed on the SAX path.
     */
    @User
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[] {};

    /**
     * Empty hook called last by the public content and semi-parse constructors.
     */
    public void set() {}

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Name matched against start and end tags on the SAX path and printed in the semiparse error
     * messages.
     */
    public final static NamespaceName name = new NamespaceName("hexnum");

    public final static String TAG_NAME = "hexnum";

    /**
     * Created on the first call to getParseClosure and then reused; decodeClosure follows the same
     * pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_hexnum, Element, Extension> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_hexnum, Extension> decodeClosure;

    //
    // standard constructor for target members
    // --------------------------------------------------------------
    /**
     * Main constructor with the given content.
     */

    public Element_hexnum(Element.UnmixedContent ... c) {
        // The name is set, then the given items are appended in order, then initAttrs runs; the
        // anonymous subclass in parse overrides that hook to apply captured attributes. A null
        // array makes Arrays.asList throw NullPointerException.
        super(name);
        content.addAll(Arrays.asList(c));
        initAttrs();
        set();
    }

    // ------------------------------------------------------------------------
    // constructors
    // --------------------------------------------------------------
    /**
     * Main parsing constructor for "pure" generated objects (no descendents of {@link Element}).
     * <p>
     * This constructor is private; it is called only via
     * {@link #parse(org.w3c.dom.Element,Extension,TypedNode.ParseListener)}.
     */

    private Element_hexnum(org.w3c.dom.Element n,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        super(n);
        // After the superclass takes the node, parseMixed reads its children into content through
        // the factory, forwarding the extension and listener.
        parseMixed(factory(), extension, parseListener, n, content);
    }

    /**
     * Parsing constructor taking a {@link ContentMapping}.
     */

    Element_hexnum(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Extracts the DOM element from the mapping and continues in the private DOM constructor.
        this(Element.extractElement(mapping), extension, parseListener);
    }

    @User

    public Element_hexnum(String value) {
        // Wraps the string as one item; for example, new Element_hexnum(s) has a content list of
        // size 1.
        this(new Element.UnmixedContent(value));
    }

    @SafeVarargs
    public Element_hexnum(TypedSubstantial<Extension> ... __substantials__) throws TDOMException
    {
        // The null, cast to Attributes, routes the call to the semi-parse constructor below with
        // the same substantials.
        this((Attributes) null, __substantials__);
    }

    /**
     * Semi-parse constructor
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_hexnum(@Opt
    Attributes __attr__, TypedSubstantial<Extension> ... __substantials__) throws TDOMException
    {
        super(name);
        // Explicit attributes are applied only when given; the no-argument initAttrs runs
        // afterwards in both cases.
        if (__attr__ != null) {
            initAttrs(__attr__);
        }
        initAttrs();
        // semiparseMixed fills content from the supplied substantials through the factory.
        semiparseMixed(factory(), __substantials__, content);
        set();
    }


    @User
    public Element_hexnum() {
        // The typed empty array selects the UnmixedContent constructor, giving an element with an
        // empty content list.
        this(EMPTY_CONTENT);
    }

    //
    // ------------------------------------------------------------------------
    // encode(EncodingOutputStream) METHODS
    // --------------------------------------------------------------
    /**
     * Main encoding method for child <tt>hexnum</tt>
     */

    @Override
    public final void encode(EncodingOutputStream __out__, Extension extension) throws IOException
    {
        // Hands the inherited encoder the item count together with an iterator over content in
        // list order.
        encodeMixed(__out__, extension, content.size(), content.iterator());
    }

    //
    // ------------------------------------------------------------------------
    // decode(DecodingInputStream) METHODS
    // --------------------------------------------------------------
    /**
     * Main decoding method for child <tt>hexnum</tt>
     */

    static Element_hexnum decode(DecodingInputStream __in__, Extension extension) throws IOException {
        // decodeMixed builds the items from the stream through the factory, and its result becomes
        // the varargs content of the public constructor.
        return new Element_hexnum(decodeMixed(factory(), __in__, extension, Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __nodes__) {
        // Each item contributes its wrapped node, in list order.
        for (Element.UnmixedContent n : this.content) {
            __nodes__.add(n.getContent());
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
    //
    // ------------------------------------------------------------------------
    // getters for contentivity=true
    // --------------------------------------------------------------

    private static ContentFactory factory() {
        // Lazy creation of the one shared factory; the constructors, parse and decode all obtain
        // it through this method.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    @User
    public void setContent(Element.UnmixedContent ... c) {
        // Clearing first means the list ends up holding exactly the given items in order. Holders
        // of the list from getContent see the change because it is the same list.
        this.content.clear();
        this.content.addAll(Arrays.asList(c));
    }


    @Override
    @User
    public List<Element.UnmixedContent> getContent() {
        // Returns the live list, not a copy, so edits through it change this element.
        return content;
    }

    /**
     * Main parsing method for "pure" generated objects (no descendents of {@link Element}).
     */
    static Element_hexnum parse(org.w3c.dom.Element n,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Static entry point for the private DOM constructor; the ContentMapping overload below
        // reaches it after extracting the element.
        return new Element_hexnum(n, extension, parseListener);
    }

    static Element_hexnum parse(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_hexnum(mapping, extension, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_hexnum, Element, Extension> getParseClosure()
    {
        // The first call builds an anonymous ParsingConstructor whose two newInstance methods
        // forward to the static parse overloads for a ContentMapping and a SAXEventStream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_hexnum, Element, Extension>() {

                @Override
                public Element_hexnum newInstance(ContentMapping content,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException
                {
                    return parse(content, extension, parseListener);
                }

                @Override
                public Element_hexnum newInstance(SAXEventStream events,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException
                {
                    return parse(events, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_hexnum, Extension> getDecodeClosure()
    {
        // Same lazy pattern as getParseClosure; the closure forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_hexnum, Extension>() {

                @Override
                public Element_hexnum newInstance(DecodingInputStream content,
                        Extension extension) throws IOException
                {
                    return decode(content, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Attributes from a SAX start tag or from the semi-parse constructor arrive here, and this
     * override stores nothing.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    // empty
    }

    // ------------------------------------------------------------------------
    // plural/optional parsing
    // --------------------------------------------------------------
    // plural
    static Element_hexnum[] parseStar(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Collects zero or more consecutive hexnum elements and returns an empty array when none
        // is present.
        List<Element_hexnum> result = new ArrayList<Element_hexnum>();
        while ( lookahead(events, extension, false)) {
            result.add(parse(events, extension, parseListener));
        }
        return (Element_hexnum[]) result.toArray(new Element_hexnum[result.size()]);
    }

    static Element_hexnum[] parsePlus(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        List<Element_hexnum> result = new ArrayList<Element_hexnum>();
        // The first element is parsed without lookahead, so at least one is required; a missing
        // one is left to parse's start-tag match to report.
        do {
            result.add(parse(events, extension, parseListener));
        }
        while ( lookahead(events, extension, false));
        return (Element_hexnum[]) result.toArray(new Element_hexnum[result.size()]);
    }

    // optional
    static Element_hexnum parseOptional(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Returns null when the next event is not a hexnum start tag.
        if (lookahead(events, extension, false)) {
            return parse(events, extension, parseListener);
        }
        return null;
    }

    // ------------------------------------------------------------------------
    // lookahead
    // --------------------------------------------------------------
    static boolean lookahead(SAXEventStream __events__, Extension extension, boolean __namespace__) {
        // Decided by the start-tag name alone; the extension and namespace flag do not affect the
        // result.
        if (__events__.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------------
    // parse
    // --------------------------------------------------------------
    public static Element_hexnum parse(SAXEventStream __events__,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // This location and the one taken before the end tag become the span stored by
        // setLocation.
        Location __loc1__ = __events__.getLocation();
        final Attributes attrs = matchStartElement(__events__, name);
        // The character data between the tags is read before the end tag is matched. Reversing
        // these steps would try to match the end tag while text is still pending.
        Element.UnmixedContent[] content = parseMixed(factory(), __events__, extension, parseListener, EMPTY_CONTENT);
        Element_hexnum result;
        Location __loc2__ = __events__.getLocation();
        matchEndElement(__events__, name);
        // The anonymous subclass overrides the no-argument initAttrs, so the constructor's call to
        // it applies the captured start-tag attributes. The result is an instance of a subclass of
        // Element_hexnum.
        result = new Element_hexnum(content) {

            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(__loc1__, __loc2__);
        // When present, the listener is told about the element only after its content, location
        // and attributes are in place.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    // ------------------------------------------------------------------------
    // plural/optional semiparsing
    // --------------------------------------------------------------
    // plural
    static Element_hexnum[] semiparseStar(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        List<Element_hexnum> result = new ArrayList<Element_hexnum>();
        // Semiparsing counterpart of parseStar; it stops at end of input or at the first element
        // with another tag index.
        while ( lookahead(events, false)) {
            result.add(semiparse(events));
        }
        return (Element_hexnum[]) result.toArray(new Element_hexnum[result.size()]);
    }

    static Element_hexnum[] semiparsePlus(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        List<Element_hexnum> result = new ArrayList<Element_hexnum>();
        // The first element is taken without lookahead, so an empty iterator or a different
        // leading element makes semiparse throw.
        do {
            result.add(semiparse(events));
        }
        while ( lookahead(events, false));
        return (Element_hexnum[]) result.toArray(new Element_hexnum[result.size()]);
    }

    // optional
    @Opt
    static Element_hexnum semiparseOptional(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        // Null when the iterator is exhausted or its next element has another tag index.
        if (lookahead(events, false)) {
            return semiparse(events);
        }
        return null;
    }

    // ------------------------------------------------------------------------
    // lookahead
    // --------------------------------------------------------------
    static boolean lookahead(LookaheadIterator<? extends Element> events, boolean __namespace__)
    {
        if (events.hasNext()) {
            // lookahead(0) peeks at the next element without consuming it.
            if (events.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true; // the tag index alone identifies the element
            }

        }
        return false;
    }

    // ------------------------------------------------------------------------
    // "semiparse" (as opposed to de-serializing/parsing)
    // --------------------------------------------------------------
    /**
     * Substantiates on "semiparsed" stream of already typed objects (as opposed to an actual parsing or de-serializing
     * stream).   Since it is already typed, this is just testing and casting.
     */
    static Element_hexnum semiparse(LookaheadIterator<? extends Element> events) throws TDOMException {
        // End of input is an error here, unlike in semiparseOptional, which returns null.
        if ( !events.hasNext()) {
            throw new TDOMException("expected <" + name + ">, " + "found end");
        }
        final Element n = (Element) events.lookahead(0);
        // The element is consumed with next() and cast only when it carries TAG_INDEX. Otherwise
        // nothing is consumed and the exception names the element found.
        if (n.getTagIndex() == TAG_INDEX) {
            return (Element_hexnum) events.next();
        } else {
            throw new TDOMException("expected <" + name + ">, " + "found <" + n.getName() + ">");
        }
    }

    //
    // visitable
    // --------------------------------------------------------------
    // implements Visitable<Visitor>
    @Override
    public void host(Visitor visitor) {
        // Passes this, statically typed as Element_hexnum, to the visitor, so the visit overload
        // for this type is selected.
        visitor.visit(this);
    }

    //
    // matchable
    // --------------------------------------------------------------
    // implements Matchable<BaseMatcher>
    @Override
    public void identify(BaseMatcher __matcher__) {
        // Same dispatch for the matcher's action method.
        __matcher__.action(this);
    }

    /**
     * Returns this without any check, so the call can be chained.
     */
    public final Element_hexnum checkRequiredAttrs() {
        return this;
    }

    // ------------------------------------------------------------------------
    // getInterfaceInfo
    // --------------------------------------------------------------
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_hexnum.class);
    }

}
