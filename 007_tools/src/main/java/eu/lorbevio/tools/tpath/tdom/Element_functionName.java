package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Implementation class for element type <code>functionName</code>. For usage hints, please see
 * {@linkplain #getInterfaceInfo() here}.
 */
@User
public class Element_functionName extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared against getTagIndex() by the iterator-based lookahead and semiparse. semiparse
     * casts on a match, so another element class reporting the same index would cause a
     * ClassCastException there.
     */
    public final static int TAG_INDEX = 65;

    /**
     * Content factory for this element. Content is character data only, so no parse or decode
     * closures are registered and both closure lists stay empty. A lookup by any ID throws
     * IndexOutOfBoundsException.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException> {
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        ContentFactory() {
            super(false);
        }

        /**
         * Wraps the given character data as content.
         * 
         * @param value
         *            the character data
         */
        public Element_functionName.UnmixedContent createContent(String value) {
            return new UnmixedContent(value);
        }

        /**
         * Always reports an AssertionFailed
         * 
         * @param heterogeneousContentID
         * @param substantial
         */
        public Element_functionName.UnmixedContent createContent(int heterogeneousContentID, TypedElement substantial) {
            // No element-typed content exists here, so this path is not reached. With assertions
            // disabled it returns null instead of throwing AssertionError.
            assert false : false;
            return null;
        }

        /**
         * Returns the registered parse closure for the given content ID.
         * 
         * @param heterogeneousContentID
         */
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int heterogeneousContentID) {
            return parseClosures.get(heterogeneousContentID);
        }

        /**
         * Returns the registered decode closure for the given content ID.
         * 
         * @param heterogeneousContentID
         */
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int heterogeneousContentID) {
            return decodeClosures.get(heterogeneousContentID);
        }
    }

    /**
     * Actual list of the content of this element. See {@linkplain #getInterfaceInfo()} for a description of the
     * content model.
     */
    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

    /** An empty array of {@linkplain UnmixedContent} to be used by default constructors. */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    public final static String TAG_NAME = "functionName";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /** The local element name. */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    private static ContentFactory factory;

    /**
     * The items are added first, then the initAttrs() hook runs, and set() runs last.
     */
    public Element_functionName(UnmixedContent... content) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        // The anonymous subclass created in parse(SAXEventStream, ...) overrides this hook to
        // apply the attributes captured from the start tag.
        initAttrs();
        set();
    }

    /**
     * Builds content from the DOM element's children. Unlike the public constructors, this one
     * calls neither initAttrs() nor set().
     */
    private Element_functionName(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(e);
        parseMixed(factory(), ext, listener, e, content);
    }

    Element_functionName(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Unwraps the DOM element held by the mapping and parses it as a DOM element.
        this(Element.extractElement(cm), ext, listener);
    }

    @User
    public Element_functionName(String value) {
        // Wraps the string as a single content item, so the element holds exactly one text entry.
        this(new UnmixedContent(value));
    }

    @SafeVarargs
    public Element_functionName(TypedSubstantial<Extension>... mixed) throws TDOMException {
        // A null Attributes skips attribute initialisation in the two-argument constructor.
        this(null, mixed);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_functionName(@Opt org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... mixed) throws TDOMException {
        super(name);
        // Attributes are optional. When given, they are applied first. Then the initAttrs() hook
        // runs, then the mixed items are stored in content, and set() runs last.
        if (attrs != null)
            this.initAttrs(attrs);
        initAttrs();
        semiparseMixed(factory(), mixed, content);
        set();
    }

    /** Default constructor, creating an element with empty content. */
    @User
    public Element_functionName() {
        // The shared empty array adds nothing, so every instance can use it.
        this(EMPTY_CONTENT);
    }

    public void set() {
    }

    public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
        // Passes the item count along with the items. decode() reads them back through
        // decodeMixed, so both sides must change together.
        encodeMixed(os, ext, content.size(), content.iterator());
    }

    static Element_functionName decode(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
        // The decoded array goes through the varargs constructor, so initAttrs() and set() run as
        // for a newly built element.
        return new Element_functionName(decodeMixed(factory(), in, ext, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // Appends the underlying substantial of each item, in list order.
        for (UnmixedContent cnt : content)
            result.add(cnt.getContent());
    }

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    public String getPCData() {
        return getPCData(this);
    }

    private static ContentFactory factory() {
        // Created on first use, then shared by every parse, semiparse and decode path.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /** Sets the content of this element, overwriting any previous content. */
    @User
    public void setContent(UnmixedContent... content) {
        // Clears before adding, so the element ends up holding exactly the given items. A call
        // with no arguments leaves it empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @User
    public List<UnmixedContent> getContent() {
        // Returns the live list, not a copy. Changes made through it change this element.
        return this.content;
    }

    static Element_functionName parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_functionName(e, ext, listener);
    }

    static Element_functionName parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_functionName(cm, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_functionName, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_functionName, Element, Extension, TDOMException> getParseClosure() {
        // Built once on first request and cached. Both entry points forward to the static parse
        // methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_functionName, Element, Extension, TDOMException>() {
                public Element_functionName newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> list) throws TDOMException {
                    return Element_functionName.parse(cm, ext, list);
                }

                public Element_functionName newInstance(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> list) throws TDOMException {
                    return Element_functionName.parse(in, ext, list);
                }
            };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_functionName, Extension, TdomContentException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_functionName, Extension, TdomContentException> getDecodeClosure() {
        // Built once on first request and cached. It forwards to decode().
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_functionName, Extension, TdomContentException>() {
                public Element_functionName newInstance(DecodingInputStream in, Extension ext) throws IOException, TdomContentException {
                    return Element_functionName.decode(in, ext);
                }
            };
        return decodeClosure;
    }

    /**
     * This element type reads no attributes, so nothing is taken from attrs.
     */
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    /*
     * Parsing and semiparsing stuff for content model. In all methods stream is the external parameter,ext an
     * externally controlled extension object, and list an externally controlled ParseListener list (may be null).
     */

    /**
     * Parses the content matched by this content particle instance. All consecutive <code>functionName</code>
     * elements found in the stream are parsed.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return An array containing the new elements, possibly empty
     * @throws TDOMException
     */
    static Element_functionName[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_functionName> lst = new ArrayList<Element_functionName>();
        // Stops at the first event that is not a functionName start tag, without consuming it.
        // Returns an empty array when none is present.
        while (lookahead(stream, ext, false))
            lst.add(parse(stream, ext, listener));
        return lst.toArray(new Element_functionName[lst.size()]);
    }

    /**
     * Parses the content matched by this content particle instance. At least one
     * <code>functionName</code> element must be parsable from the stream.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return An array (of length at least 1) containing the new element(s)
     * @throws TDOMException
     *             if less than one element is found
     */
    static Element_functionName[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_functionName> lst = new ArrayList<Element_functionName>();
        // The first element is parsed without a lookahead, so a missing start tag surfaces as the
        // failure from parse() rather than as an empty result.
        do
            lst.add(parse(stream, ext, listener));
        while (lookahead(stream, ext, false));
        return lst.toArray(new Element_functionName[lst.size()]);
    }

    /**
     * Parses the content matched by this content particle instance, if a <code>functionName</code> element can be parsed
     * from the stream.
     * 
     * @param stream
     *            the SAXEventStream to parse from, will be the external pointer
     * @param ext
     *            extension
     * @param listener
     *            to be notified about element creation
     * @return the parsed element, or <code>null</code>
     * @throws TDOMException
     */
    static Element_functionName parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, listener);
        } else
            return null;
    }

    /**
     * Looks ahead in the stream for a start tag of <code>functionName</code>.
     * 
     * @param stream
     * @param ext
     *            extension
     * @param known
     *            ignored
     * @return <code>true</code> if an element is candidate
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean known) {
        // Only peeks at the stream. ext and known are not used.
        if (stream.lookaheadStartElement(name))
            return true;
        // known stays false
        return false;
    }

    /** Generic parse for <code>functionName</code> */
    public static Element_functionName parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // The start location is taken before the start tag is consumed.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        UnmixedContent[] _content = parseMixed(factory(), stream, ext, listener, Element_functionName.EMPTY_CONTENT);
        // The end location is taken before the end tag is consumed, so the recorded span stops
        // where the end tag begins.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass carries the start tag's attributes into the initAttrs() hook,
        // which the constructor calls.
        Element_functionName ret = new Element_functionName(_content) {
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set before the listener is notified, so the listener always receives a
        // located element.
        ret.setLocation(start, end);
        // call listener's action
        if (listener != null) listener.element(ret);
        return ret;
    }

    /**
     * Semiparses all consecutive <code>functionName</code> elements from the iterator.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return An array containing the elements found, possibly empty
     * @throws TDOMException
     *             if stream is damaged
     */
    static Element_functionName[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_functionName> lst = new ArrayList<Element_functionName>();
        while (lookahead(stream, false))
            lst.add(semiparse(stream));
        return lst.toArray(new Element_functionName[lst.size()]);
    }

    /**
     * Semiparses consecutive <code>functionName</code> elements from the iterator. At least one
     * <code>functionName</code> element must be present.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return An array (of length at least 1) containing the element(s)
     * @throws TDOMException
     *             if stream is damaged or no element is found
     */
    static Element_functionName[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_functionName> lst = new ArrayList<Element_functionName>();
        do
            lst.add(semiparse(stream));
        while (lookahead(stream, false));
        return lst.toArray(new Element_functionName[lst.size()]);
    }

    /**
     * Semiparses a <code>functionName</code> element, if one is next in the iterator.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return the element, or <code>null</code>
     * @throws TDOMException
     *             if stream is damaged
     */
    @Opt
    static Element_functionName semiparseOptional(LookaheadIterator<? extends Element> stream) throws TDOMException {
        if (lookahead(stream, false)) {
            Element_functionName elt = semiparse(stream);
            return elt;
        }
        return null;
    }

    /**
     * Looks ahead in the iterator for an instance of <code>functionName</code>.
     * 
     * @param stream
     * @param known
     *            ignored
     * @return <code>true</code> if an element is candidate
     */
    static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean known) {
        // Peeks without consuming. An exhausted iterator yields false.
        if (stream.hasNext()) {
            Element elt = stream.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the next element from the iterator, which must be a <code>functionName</code> element.
     * 
     * @param stream
     *            the iterator to take elements from
     * @return the element
     * @throws TDOMException
     *             if the iterator is exhausted or the next element is of another type
     */
    static Element_functionName semiparse(LookaheadIterator<? extends Element> stream) throws TDOMException {
        // Unlike lookahead, an exhausted iterator or a different element throws here. Nothing is
        // consumed in either case.
        if (stream.hasNext()) {
            Element elt = stream.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                // The cast holds because the tag index matched. This is the only place the element
                // is consumed.
                return (Element_functionName) stream.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + elt.getName() + ">");
            }
        } else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }

    public void host(Visitor v) {
        v.visit(this);
    }

    public void identify(BaseMatcher m) {
        m.action(this);
    }

    public final Element_functionName checkRequiredAttrs() {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_functionName.class);
    }
}
