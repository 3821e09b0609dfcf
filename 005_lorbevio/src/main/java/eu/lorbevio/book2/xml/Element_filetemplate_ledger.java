/*
 * Models the filetemplate_ledger XML element, whose body is a checked list of unmixed content
 * items built only from character data. Instances come from several routes: direct construction
 * from content or a string, parsing from a DOM element or a SAX event stream, semiparsing from an
 * iterator of already-built elements, or decoding from a binary stream. Encoding writes the
 * content list back out. The content factory and the parse and decode closures are static and
 * created lazily on first request, then reused. Lookahead decides by element name on SAX streams
 * and by tag index 36 on element iterators, and the star, plus and optional helpers use it to
 * decide how many elements to consume.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/** &lt;filetemplate_ledger&gt; */
@User
public class Element_filetemplate_ledger extends Element
        implements TypedElement.PCDataContainer, eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.book2.xml.Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.book2.xml.BaseMatcher> {

    /* **********************************************************************************************
     * static
     */

    public static final int
            TAG_INDEX
            = 36;

    /**
     * Shared by every instance and every parse or decode call. It stays null until factory()
     * creates it, so code reads it through that method rather than directly.
     */
    private static ContentFactory factory;

    /**
     * Supplies content items to the mixed-content parsing, semiparsing and decoding helpers. Text
     * becomes an UnmixedContent, and child elements have no supported path here.
     */
    private static class ContentFactory
            extends TypedElement.MixedContentFactory<Element.UnmixedContent,
                    eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension,
                    TdomAttributeException> {

        /**
         * Holds the per-tag parse closures. This private list starts empty and nothing in this
         * file adds to it, so getParseClosure with any index throws IndexOutOfBoundsException from
         * ArrayList.get.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException>> parseClosures
                = new ArrayList<>();

        /**
         * Holds the per-tag decode closures. It is private, starts empty and is never filled here,
         * so every lookup through getDecodeClosure throws IndexOutOfBoundsException.
         */
        private static final ArrayList<TypedContent.DecodingConstructor<?, eu.lorbevio.book2.xml.Extension, TdomAttributeException>> decodeClosures
                = new ArrayList<>();

        ContentFactory() {
            // Passes true to the mixed-content factory superclass, whose meaning is defined there.
            super(true);
        }

        @Override
        public Element.UnmixedContent createContent(String pcdata) {
            // Each run of character data becomes one content item. Two separate text runs
            // therefore give two entries in the content list.
            return new Element.UnmixedContent(pcdata);
        }

        @Override
        public Element.UnmixedContent createContent(int tagIndex, TypedElement element) {
            // This method is reached only if a child element appears. With assertions enabled it
            // fails here, and with assertions disabled the null below is returned to the caller.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getParseClosure(int tagIndex) {
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }

    }

    /* **********************************************************************************************
     * elements
     */

    @User
    public final CheckedList<Element.UnmixedContent> content
            = new CheckedList<>();

    /**
     * One zero-length array is shared by the no-argument constructor and SAX parsing, so no new
     * empty array is allocated for each call.
     */
    @User
    public static final Element.UnmixedContent[] EMPTY_CONTENT
            = new Element.UnmixedContent[0];

    /* **********************************************************************************************
     * other constant members
     */

    public static final String
            TAG_NAME
            = "filetemplate_ledger";

    /**
     * The namespace URI and prefix are both empty, so the element is matched by its local name
     * alone.
     */
    static final String
            namespaceURI
            = "";

    static final String
            prefix
            = "";

    static final String
            localName
            = "filetemplate_ledger";

    /**
     * Used as the identity of every instance through super(name), and to match start and end tags
     * on SAX streams.
     */
    public static final NamespaceName
            name
            = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Both closures are cached after first use by getParseClosure and getDecodeClosure, so
     * repeated requests return the same object.
     */
    private static TypedContent.ParsingConstructor<? extends Element_filetemplate_ledger, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_filetemplate_ledger, eu.lorbevio.book2.xml.Extension, TdomAttributeException> decodeClosure;

    /* **********************************************************************************************
     * member methods
     */

    @User
    public Element_filetemplate_ledger(Element.UnmixedContent... content) {
        // Content items are appended in argument order, and set() runs only after the list is
        // filled.
        super(name);
        this.content.addAll(Arrays.asList(content));
        this.set();
    }

    /** Parsing constructor */
    private Element_filetemplate_ledger(org.w3c.dom.Element element, eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomContentException, TdomAttributeException {
        super(element);
        // Fills this.content from the DOM element's children through the shared factory. This
        // route does not call set().
        parseMixed(factory(), extension, listener, element, content);
    }

    /** Typed parsing constructor */
    Element_filetemplate_ledger(ContentMapping mapping,
                                eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomContentException, TdomAttributeException {
        // Unwraps the DOM element held by the mapping and reuses the DOM parsing constructor.
        this(extractElement(mapping), extension, listener);
    }

    @User
    public Element_filetemplate_ledger(String pcdata) {
        // A single string becomes a one-item content list. For example, "abc" gives content of
        // size 1.
        this(new Element.UnmixedContent(pcdata));
    }

    /**
     * The pre-attributes marker gives this constructor a signature distinct from the public
     * varargs one. That lets the public constructors share it without recursing.
     */
    @SafeVarargs
    private Element_filetemplate_ledger(TypedAttribute.__PreAtts __preatts, TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content) throws TdomContentException {
        super(name);
        // Converts the generic substantial items into content entries in this.content, using the
        // factory for text.
        semiparseMixed(factory(), content, this.content);
        this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_filetemplate_ledger(@Opt Attributes attributes,
                                       TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content) throws TdomContentException {
        // Content is converted first. Attributes are applied afterwards, and only when a non-null
        // Attributes object is given.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    @User
    public Element_filetemplate_ledger(TypedSubstantial<eu.lorbevio.book2.xml.Extension>... content) throws TdomContentException {
        // Same as the attributes variant without any attributes.
        this(TypedAttribute.__preAtts, content);
    }

    @User
    public Element_filetemplate_ledger() {
        // Passes the shared empty array to the varargs content constructor, so the new element has
        // zero content items.
        this(EMPTY_CONTENT);
    }

    /**
     * This hook is empty. It is called at the end of the direct and semiparsing constructors, but
     * not by DOM parsing or setContent.
     */
    @User
    public void set() {

    }

    @Override
    public final void encode(EncodingOutputStream encoder, eu.lorbevio.book2.xml.Extension extension) throws IOException {
        // Hands the encoder the current item count together with an iterator, so the count must
        // match the number of items the iterator yields.
        encodeMixed(encoder, extension, this.content.size(), this.content.iterator());
    }

    /** Typed decoding constructor */
    static
    Element_filetemplate_ledger decode(DecodingInputStream decoder,
                                       eu.lorbevio.book2.xml.Extension extension
    ) throws TdomContentException, TdomAttributeException, IOException {
        // The decoded items go through the public varargs constructor, so decoded elements also
        // run set().
        return new Element_filetemplate_ledger(decodeMixed(
                factory(), decoder, extension,
                UnmixedContent.class, -1)
        );
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<eu.lorbevio.book2.xml.Extension>> implicits) {
        // Appends each item's underlying substantial to the caller's list, in content order,
        // without clearing that list first.
        for (Element.UnmixedContent c : this.content) {
            implicits.add(c.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        // Returns the value that semiparse and iterator lookahead compare against.
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the inherited static helper, which derives the text from this element.
        return getPCData(this);
    }

    /**
     * Lazy initialisation: the first call creates the factory and later calls return the same
     * instance.
     */
    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /* ******************************************************
     * element children related methods
     */

    @User
    public void setContent(Element.UnmixedContent... content) {
        // Clears the list before adding, so the result holds exactly the given items in order.
        // Passing no arguments leaves the list empty, and set() is not called.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<Element.UnmixedContent> getContent() {
        // Returns the live checked list rather than a copy, so changes the caller makes alter this
        // element.
        return this.content;
    }

    /* **********************************************************************************************
     * static methods
     */

    /* ******************************************************
     * parsing
     */

    /**
     * Parse {@code &lt;filetemplate_ledger&gt;}.
     */
    static Element_filetemplate_ledger parse(org.w3c.dom.Element element, eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomContentException, TdomAttributeException {
        // Entry point for DOM trees, delegating to the private parsing constructor.
        return new Element_filetemplate_ledger(element, extension, listener);
    }

    /**
     * Parse {@code &lt;filetemplate_ledger&gt;}.
     */
    static Element_filetemplate_ledger parse(ContentMapping mapping,
                                             eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomContentException, TdomAttributeException {
        // Entry point for content mappings, which resolve to the DOM path through extractElement.
        return new Element_filetemplate_ledger(mapping, extension, listener);
    }

    /**
     * Parsing constructor for {@code &lt;filetemplate_ledger&gt;}.
     */
    static TypedContent.ParsingConstructor<? extends Element_filetemplate_ledger, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getParseClosure() {
        // Built once. The closure adapts both the mapping-based and the SAX-based static parse
        // methods to the ParsingConstructor interface.
        if (parseClosure == null) {
            parseClosure
                    = new TypedContent.ParsingConstructor<Element_filetemplate_ledger, eu.lorbevio.book2.xml.Element, eu.lorbevio.book2.xml.Extension, TdomAttributeException>() {
                @Override
                public Element_filetemplate_ledger newInstance(ContentMapping mapping, eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomContentException, TdomAttributeException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_filetemplate_ledger newInstance(SAXEventStream stream, eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Decoding constructor for {@code &lt;filetemplate_ledger&gt;}.
     */
    static
    TypedContent.DecodingConstructor<? extends Element_filetemplate_ledger, eu.lorbevio.book2.xml.Extension, TdomAttributeException> getDecodeClosure() {
        // Built once. The closure forwards to decode so callers can construct the element from a
        // binary stream generically.
        if (decodeClosure == null) {
            decodeClosure
                    = new TypedContent.DecodingConstructor<Element_filetemplate_ledger, eu.lorbevio.book2.xml.Extension, TdomAttributeException>() {
                @Override
                public Element_filetemplate_ledger newInstance(DecodingInputStream decoder, eu.lorbevio.book2.xml.Extension extension) throws TdomContentException, TdomAttributeException, IOException {
                    return decode(decoder, extension);
                }
            };
        }
        return decodeClosure;
    }

    /** *Match. */
    static Element_filetemplate_ledger[] parseStar(SAXEventStream stream,
                                                   eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Consumes zero or more consecutive elements while the next start tag matches. It returns
        // an empty array when the first one does not match.
        ArrayList<Element_filetemplate_ledger> items = new ArrayList<>();
        while (lookahead(stream, extension, false))
            items.add(parse(stream, extension, listener));
        return items.toArray(new Element_filetemplate_ledger[items.size()]);
    }

    /** +Match. */
    static Element_filetemplate_ledger[] parsePlus(SAXEventStream stream,
                                                   eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Parses the first element without a lookahead check, so start-tag matching alone decides
        // whether it is present. Further elements are taken only while lookahead succeeds.
        ArrayList<Element_filetemplate_ledger> items = new ArrayList<>();
        do {
            items.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return items.toArray(new Element_filetemplate_ledger[items.size()]);
    }

    /** ?Match. */
    static Element_filetemplate_ledger parseOptional(SAXEventStream stream,
                                                     eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Consumes at most one element and returns null when the next start tag is not this
        // element.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;

    }

    /** Lookahead */
    static boolean lookahead(SAXEventStream stream, eu.lorbevio.book2.xml.Extension extension, @SuppressWarnings("unused")
    boolean postStates) {
        // Only peeks at the next start element. The postStates flag is ignored, and nothing is
        // consumed here.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /** Parse {@code &lt;filetemplate_ledger&gt;}. */
    public static Element_filetemplate_ledger parse(SAXEventStream stream, eu.lorbevio.book2.xml.Extension extension, TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        stream.getLocation();
        // The start tag must match the element name before any content is read.
        matchStartElement(stream, name);
        // Ethereals found right after the start tag are kept and later attached to the result as
        // preceding ethereals.
        List<Ethereal> ethereals0 = extractEthereals(stream);
        // Reads the mixed content up to the end tag through the shared factory. The empty array is
        // the default content value.
        UnmixedContent[] content = parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        stream.getLocation();
        matchEndElement(stream, name);
        // The element is created only after the end tag matched, so it is complete when the
        // listener sees it.
        Element_filetemplate_ledger result
                = new Element_filetemplate_ledger(content);
        if (!ethereals0.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals0);
        // Ethereals following the end tag become the result's trailing ethereals. Empty lists are
        // not added.
        List<Ethereal> ethereals1 = extractEthereals(stream);
        if (!ethereals1.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
        // A null listener is allowed and simply skips the notification.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /* ******************************************************
     * semiparsing
     */

    static Element_filetemplate_ledger[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> stream) throws TdomContentException {
        ArrayList<Element_filetemplate_ledger> items = new ArrayList<>();
        // Collects consecutive matching elements from the iterator, giving an empty array when the
        // first does not match.
        while (lookahead(stream, false)) {
            items.add(semiparse(stream));
        }
        return items.toArray(new Element_filetemplate_ledger[items.size()]);
    }

    static Element_filetemplate_ledger[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> stream) throws TdomContentException {
        ArrayList<Element_filetemplate_ledger> items = new ArrayList<>();
        // The first element is taken without a lookahead check, so semiparse throws if it is
        // missing or of another tag.
        do {
            items.add(semiparse(stream));
        }
        while (lookahead(stream, false));
        return items.toArray(new Element_filetemplate_ledger[items.size()]);
    }

    @Opt
    static Element_filetemplate_ledger semiparseOptional(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> stream) throws TdomContentException {
        // Returns null without consuming anything when the next element is not this one.
        if (lookahead(stream, false)) {
            return semiparse(stream);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> stream, @SuppressWarnings("unused")
    boolean postStates) {
        // Checks hasNext before peeking so an exhausted iterator yields false. Matching is by tag
        // index rather than by name.
        return stream.hasNext() && stream.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_filetemplate_ledger semiparse(LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> stream) throws TdomContentException {
        // An exhausted iterator raises an end-of-content exception.
        if (!stream.hasNext())
            throw new TdomContentEndException(null);
        eu.lorbevio.book2.xml.Element next = stream.lookahead(0);
        // A different tag raises a content exception naming that element, before anything is
        // consumed.
        if (next.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, next.getName());
        // The iterator advances only after both checks pass, and the cast relies on tag index 36
        // identifying this class.
        return (Element_filetemplate_ledger) stream.next();
    }

    /* ******************************************************
     * Visitor related
     */

    /**
     * Accept method for the Visitor Pattern.
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for this element type runs.
        visitor.visit(this);
    }

    /* ******************************************************
     * Matcher related
     */

    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's action for this element type.
        matcher.action(this);
    }

    /**
     * Checks whether all &#064;Required attributes are set. Returns
     * {@code this}.
     */
    public final Element_filetemplate_ledger checkRequiredAttrs() {
        // There are no required attributes to check, so it just returns this, which allows call
        // chaining.
        return this;
    }

    /* ******************************************************
     * TypedDTD related
     */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for schema-level lookups. A new object is
        // returned on each call.
        return new TypedDTD.ElementInfo(
                name,
                Element_filetemplate_ledger.class
        );
    }

}
