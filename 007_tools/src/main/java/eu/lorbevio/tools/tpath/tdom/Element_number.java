/*
 * Represents an XML element named "number" whose content is a list of character-data items, and
 * builds it in five ways: from text or content items, from a W3C DOM element, from a SAX event
 * stream, from a binary decoding stream, or by semiparsing a sequence of already-typed sibling
 * elements. SAX parsing matches the start tag, reads mixed content through the shared content
 * factory, matches the end tag, then records the source locations and notifies the listener. The
 * factory and the parse and decode closures are static, created lazily on first use and shared by
 * all instances. Tag index 46 is what the semiparsing lookahead compares against to recognise this
 * element type.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
 * See {@link #getInterfaceInfo()}.
 */
@User
public class Element_number
        extends Element_primaryExpr
        implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Compared against getTagIndex() of sibling elements during semiparsing; getTagIndex below
     * returns the literal 46, so the two values must be changed together.
     */
    public static final int TAG_INDEX = 46;

    /**
     * Turns character data into content items for parseMixed, semiparseMixed and decodeMixed; only
     * the PCDATA path produces content for this element.
     */
    private static class ContentFactory
            extends MixedContentFactory<
                    UnmixedContent, Element, Extension, RuntimeException> {

        /**
         * Looked up by position through ArrayList.get, so a tag index at or beyond the list size
         * throws IndexOutOfBoundsException.
         */
        private static final ArrayList<
                ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new ArrayList<>();

        private static final ArrayList<
                DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new ArrayList<>();

        ContentFactory() {

            super(false);
        }

        @Override
        public UnmixedContent createContent(String pcdata) {

            return new UnmixedContent(pcdata);
        }

        @Override
        public UnmixedContent createContent(
                int tagIndex,
                TypedElement typedElement) {
            // Child elements are not expected in this content; with assertions enabled this fails,
            // otherwise null is returned.
            assert false : false;
            return null;
        }

        @Override
        public
                TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
                getParseClosure(
                        int tagIndex) {

            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
                getDecodeClosure(
                        int tagIndex) {

            return decodeClosures.get(tagIndex);
        }
    }

    /**
     * The same list object is returned by getContent and refilled in place by setContent, so
     * callers holding it see later changes.
     */
    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<>();

    /**
     * Shared zero-length array used by the no-argument constructor and as the empty template
     * handed to parseMixed.
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    public static final String TAG_NAME = "number";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used for the superclass name, for matching SAX start and end tags and for the SAX lookahead.
     */
    public static final NamespaceName name = new NamespaceName("number");

    /**
     * Null until getParseClosure is first called, then reused.
     */
    private static ParsingConstructor<? extends Element_number, eu.lorbevio.tools.tpath.tdom.Element, Extension, TDOMException> parseClosure;

    private static DecodingConstructor<? extends Element_number, Extension, TdomContentException> decodeClosure;

    /**
     * Items are copied into the content list in argument order before the set() hook runs; a null
     * array makes Arrays.asList throw NullPointerException.
     */
    public Element_number(UnmixedContent... content) {

        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

    private Element_number(
            org.w3c.dom.Element element,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // The superclass is built from the DOM element first, then parseMixed fills content from
        // that element through the factory and reports to the listener; set() is not called on
        // this path.
        super(element);
        parseMixed(factory(), extension, listener, element, content);
    }

    Element_number(
            ContentMapping contentMapping,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // extractElement unwraps the DOM element from the mapping so the private DOM constructor
        // does the work.
        this(extractElement(contentMapping), extension, listener);
    }

    @User
    public Element_number(String pcdata) {

        // For example new Element_number("42") yields content holding one item with text "42".
        this(new UnmixedContent(pcdata));
    }

    @SafeVarargs
    public Element_number(TypedSubstantial<Extension>... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Delegates with null attributes; the semiparsing constructor does not read them.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_number(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        super(name);
        // Fills this.content from the given typed items through the factory, then the set() hook
        // runs as in the varargs constructor.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    @User
    public Element_number() throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        this(EMPTY_CONTENT);
    }

    /**
     * Empty hook invoked after content is in place by the varargs and semiparsing constructors.
     */
    public void set() {}

    @Override
    public final void encode(
            EncodingOutputStream dos,
            Extension extension)
            throws IOException {

        // Hands encodeMixed the item count together with an iterator over the live content list.
        encodeMixed(dos, extension, content.size(), content.iterator());
    }

    static Element_number decode(
            DecodingInputStream dis,
            Extension extension)
            throws IOException, TdomContentException {

        // Decoded items go through the varargs constructor, so a decoded element is built exactly
        // like one created directly from content items.
        return new Element_number(decodeMixed(
                factory(),
                dis,
                extension,
                UnmixedContent.class,
                -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {

        // Appends each item's underlying typed node in content order; target is not cleared first.
        for (UnmixedContent c : content)
            target.add(c.getContent());
    }

    @Override
    public final int getTagIndex() {

        // Must equal TAG_INDEX, since semiparse casts any element reporting this index to
        // Element_number.
        return 46;
    }

    @Override
    public String getPCData() {

        return getPCData(this);
    }

    private static ContentFactory factory() {

        // Created on the first call and reused by every later parse, semiparse and decode.
        if (factory == null) {

            factory = new ContentFactory();
        }

        return factory;
    }

    private static ContentFactory factory;

    @User
    public void setContent(UnmixedContent... content) {

        // Clearing first replaces the old entries while keeping the same list object; unlike the
        // constructors, set() is not called here.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<UnmixedContent> getContent() {

        return content;
    }

    static Element_number parse(
            org.w3c.dom.Element referenceElement,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        return new Element_number(referenceElement, extension, listener);
    }

    static Element_number parse(
            ContentMapping contentMapping,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        return new Element_number(contentMapping, extension, listener);
    }

    static ParsingConstructor<? extends Element_number, eu.lorbevio.tools.tpath.tdom.Element, Extension, TDOMException> getParseClosure() {

        if (parseClosure == null) {

            // Both newInstance forms forward to the matching static parse overload, so the closure
            // adds no behaviour beyond dispatch.
            parseClosure =
                    new ParsingConstructor<Element_number, eu.lorbevio.tools.tpath.tdom.Element, Extension, TDOMException>() {

                        @Override
                        public Element_number newInstance(
                                ContentMapping contentMapping,
                                Extension extension,
                                ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {

                            return parse(contentMapping, extension, listener);
                        }

                        @Override
                        public Element_number newInstance(
                                SAXEventStream xmlEventReader,
                                Extension extension,
                                ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {

                            return parse(xmlEventReader, extension, listener);
                        }
                    };
        }

        return parseClosure;
    }

    static DecodingConstructor<? extends Element_number, Extension, TdomContentException> getDecodeClosure() {

        if (decodeClosure == null) {

            // Created once and cached; each call to newInstance reads one element through decode.
            decodeClosure =
                    new DecodingConstructor<Element_number, Extension, TdomContentException>() {

                        @Override
                        public Element_number newInstance(
                                DecodingInputStream dis,
                                Extension extension)
                                throws IOException, TdomContentException {

                            return decode(dis, extension);
                        }
                    };
        }

        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs) {}

    static Element_number[] parseStar(
            SAXEventStream reader,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Collects elements while the next event starts a "number" element; zero matches gives an
        // empty array.
        ArrayList<Element_number> elements = new ArrayList<>();

        while (lookahead(reader, extension, false))
            elements.add(parse(reader, extension, listener));

        return elements.toArray(new Element_number[elements.size()]);
    }

    static Element_number[] parsePlus(
            SAXEventStream reader,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        ArrayList<Element_number> elements = new ArrayList<>();

        // parse runs before any lookahead, so the first element must be present; further ones are
        // taken while the lookahead matches.
        do
            elements.add(parse(reader, extension, listener));
        while (lookahead(reader, extension, false));

        return elements.toArray(new Element_number[elements.size()]);
    }

    static Element_number parseOptional(
            SAXEventStream reader,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        Element_number element;
        // Returns null when the next event is not a "number" start tag, leaving the stream where
        // it was.
        if (lookahead(reader, extension, false))
            element = parse(reader, extension, listener);
        else
            element = null;
        return element;
    }

    static boolean lookahead(
            SAXEventStream reader,
            Extension extension,
            boolean recurse) {

        // The answer depends only on whether the next SAX event starts an element with this name.
        if (reader.lookaheadStartElement(name))
            return true;

        return false;
    }

    public static Element_number parse(
            SAXEventStream reader,
            Extension extension,
            ParseListener<eu.lorbevio.tools.tpath.tdom.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Start location is taken before the start tag is consumed; end location is taken after
        // the content but before the end tag, so the span stops at the start of the closing tag.
        Location startLocation = reader.getLocation();
        final Attributes attributes = matchStartElement(reader, name);
        UnmixedContent[] content =
                parseMixed(factory(), reader, extension, listener, EMPTY_CONTENT);
        Location endLocation = reader.getLocation();
        matchEndElement(reader, name);
        // The anonymous subclass forwards the captured start-tag attributes to
        // initAttrs(Attributes), which does nothing for this element.
        Element_number element = new Element_number(content) {

            @Override
            protected void initAttrs() {

                initAttrs(attributes);
            }
        };
        element.setLocation(startLocation, endLocation);

        // The listener sees the element only after content and locations are set; a null listener
        // is allowed.
        if (listener != null)
            listener.element(element);

        return element;
    }

    static Element_number[] semiparseStar(
            LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        ArrayList<Element_number> elements = new ArrayList<>();

        // Consumes elements from the iterator while the next one has tag index 46; stops without
        // consuming the first element that does not match.
        while (lookahead(content, false))
            elements.add(semiparse(content));

        return elements.toArray(new Element_number[elements.size()]);
    }

    static Element_number[] semiparsePlus(
            LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        ArrayList<Element_number> elements = new ArrayList<>();

        // The first element is taken through semiparse without a lookahead, so an empty or
        // mismatching iterator raises an exception instead of yielding an empty array.
        do
            elements.add(semiparse(content));
        while (lookahead(content, false));

        return elements.toArray(new Element_number[elements.size()]);
    }

    @Opt
    static Element_number semiparseOptional(
            LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        Element_number element;
        // Returns null and leaves the iterator untouched when the next element is absent or of
        // another type.
        if (lookahead(content, false))
            element = semiparse(content);
        else
            element = null;
        return element;
    }

    static boolean lookahead(
            LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content,
            boolean recurse) {

        // Peeks without advancing, so a false result consumes nothing.
        if (!content.hasNext() || content.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;

        return true;
    }

    static Element_number semiparse(
            LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // End of input raises TdomContentEndException, while a wrong element raises
        // TdomContentException carrying its name and is left unconsumed.
        if (!content.hasNext())
            throw new TdomContentEndException(null);

        eu.lorbevio.tools.tpath.tdom.Element e = content.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_number) content.next();

        throw new TdomContentException(null, e.getName());
    }

    @Override
    public void host(Visitor visitor) {

        // Double dispatch: the visitor's overload for Element_number is chosen by this call.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {

        // Double dispatch to the matcher's action for Element_number.
        matcher.action(this);
    }

    protected void initAttrs() {}

    /**
     * There are no required attributes, so this only returns the element for chaining.
     */
    public final Element_number checkRequiredAttrs() {

        return this;
    }

    /**
     * Returns a static descriptor object for this element type.
     * 
     * @return a static descriptor object holding the name and the class of
     *         this element type.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {

        // A new descriptor is built on every call.
        return new TypedDTD.ElementInfo(name, Element_number.class);
    }
}
