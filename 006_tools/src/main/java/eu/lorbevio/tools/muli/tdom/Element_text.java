/*
 * Typed DOM element for <text> in the d2d_gp basic namespace, with mixed content held as
 * UnmixedContent items and one required NMTOKEN attribute, lang. Instances come from public
 * constructors, from a DOM element, from a ContentMapping, from already built substantial content,
 * from a SAX event stream, or from a binary DecodingInputStream. Every path ends in
 * checkRequiredAttrs, so lang must be specified by then. The parse and decode paths read
 * attributes before content and hand them in through anonymous subclasses that override
 * initAttrs(). ContentFactory and the two constructor closures are created lazily and kept in
 * static fields shared by all instances.
 */
package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Content is a CheckedList of UnmixedContent; the only attribute slot is attr_lang, which starts
 * as the shared Attr_lang.unspecified instance.
 */
@User
public class Element_text extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Semiparsing identifies this element by this index, via getTagIndex(), rather than by its
     * name.
     */
    public static final int TAG_INDEX = 2;

    /**
     * Created on the first call to factory() and then reused by every parse, semiparse and decode.
     */
    private static ContentFactory factory = null;

    /**
     * Tells the mixed-content helpers how to wrap character data and how to find nested
     * constructors by index.
     */
    private static class ContentFactory extends MixedContentFactory<UnmixedContent, Element, Extension> {
        /**
         * Looked up by index in getParseClosure; the decode list is used the same way by
         * getDecodeClosure.
         */
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension>> parseClosures = new ArrayList<>();

        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeClosures = new ArrayList<>();

        ContentFactory() {
            super(true);
        }

        @Override
        public UnmixedContent createContent(String s) {
            return new UnmixedContent(s);
        }

        /**
         * Wrapping a nested element by index is not an expected path for this element; the
         * assertion trips when assertions are on, and otherwise null is returned.
         */
        @Override
        public UnmixedContent createContent(int i, TypedElement e) {
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension> getParseClosure(int index) {
            return parseClosures.get(index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension> getDecodeClosure(int index) {
            return decodeClosures.get(index);
        }
    }

    // ==================================================================================

    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<>();

    /**
     * Shared zero-length array, used as the no-content value and as the array argument to
     * parseMixed.
     */
    @User
    public final static UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];


    public final static String TAG_NAME = "text";

    final static String namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";

    final static String prefix = "";

    final static String localName = "text";

    /**
     * Compared against start and end tags during SAX parsing and used in error messages.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    private static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_text, Extension> decodeClosure = null;


    /**
     * Order inside this constructor: content first, then the initAttrs() hook, then the set()
     * hook, then the required-attribute check. A subclass that overrides initAttrs() therefore
     * sees content in place and must set lang before the check runs, or the check reports it as
     * missing. A TDOMException from that check is rethrown as TDOMRequiredException with the tag
     * name.
     */
    @User
    public Element_text(UnmixedContent... content) {
        super(name);
        this.content.addAll(Arrays.asList(content));

        // attributes
        initAttrs();

        // constructor hook
        set();

        try {
            checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }

    private Element_text(final org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(e);
        // Fills content from the DOM children before lang is read from the element's attributes.
        // This path does not call the set() hook.
        parseMixed(factory(), ext, listener, e, content);

        // attributes
        this.attr_lang = Attr_lang.from(e);

        try {
            checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }

    /**
     * Delegates to the DOM constructor with the element pulled out of the mapping.
     */
    Element_text(ContentMapping m, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        this(extractElement(m), ext, listener);
    }

    /**
     * Wraps the string as a single character-data item.
     */
    @User
    public Element_text(String pcdata) {
        this(new UnmixedContent(pcdata));
    }

    /**
     * A null Attributes argument means only the initAttrs() hook supplies attributes.
     */
    @User
    @SafeVarargs
    public Element_text(TypedSubstantial<Extension>... semicontent) throws TDOMException {
        this(null, semicontent);
    }

    /**
     * Semiparsing constructor: builds the element from optional attributes and
     * already parsed substantial content.
     */
    @SemiparsingConstructor
    @User
    @SafeVarargs
    public Element_text(@Opt Attributes attrs, TypedSubstantial<Extension>... semicontent)
            throws TDOMException {
        super(name);

        // attributes
        if (attrs != null) initAttrs(attrs);
        // Runs after the explicit Attributes are applied, so an override of this hook can replace
        // lang taken from attrs.
        initAttrs();

        // mixed-content
        semiparseMixed(factory(), semicontent, this.content);

        // constructor hook
        set();

        try {
            checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);

        }
    }

    /**
     * Same as passing EMPTY_CONTENT: no content, and lang comes only from the hooks.
     */
    @User
    public Element_text() {
        this(EMPTY_CONTENT);
    }

    /**
     * Hook run by the public constructors after content and attributes are set and before the
     * required check.
     */
    @User
    public void set() {
        // by default, do nothing
    }

    /**
     * Writes attributes first and then content; decode reads them back in the same order.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension ext) throws IOException {
        // encode attributes
        new AttributeEncoder(os).encode(this.attr_lang, ext);

        // encode mixed-content
        encodeMixed(os, ext, content.size(), content.iterator());
    }

    /**
     * The decoder reads one attribute slot, which matches the single lang attribute written by
     * encode.
     */
    static Element_text decode(DecodingInputStream is, Extension ext)
            throws IOException {

        // decode attributes
        final Attributes attrs = new AttributeDecoder(is).decode(1);

        // decode mixed-content
        final UnmixedContent[] content = (UnmixedContent[]) decodeMixed(
                factory(), is, ext, UnmixedContent.class, -1);

        // The anonymous subclass injects the decoded attributes through the initAttrs() hook, so
        // lang is already set when the constructor runs checkRequiredAttrs.
        return new Element_text(content) {

            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }

        };
    }

    /**
     * Appends the inner substantial content of each item in order, leaving out the UnmixedContent
     * wrappers.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        for (UnmixedContent c : content) {
            result.add(c.getContent());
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

    /**
     * Lazy creation with no locking; every caller gets the single cached instance once it exists.
     */
    private static ContentFactory factory() {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
     * Replaces the whole content list; an empty argument leaves the element with no content.
     */
    @User
    public void setContent(UnmixedContent... content) {
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @User
    @Override
    public List<UnmixedContent> getContent() {
        return this.content;
    }

    /**
     * Lists every attribute the element carries; here that is only lang.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[]{attr_lang};
    }

    static Element_text parse(org.w3c.dom.Element elem,
                              Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_text(elem, ext, listener);
    }

    static Element_text parse(ContentMapping content,
                              Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_text(content, ext, listener);
    }

    /**
     * Built once and cached; both newInstance overloads forward to the matching static parse
     * method.
     */
    static TypedContent.ParsingConstructor<? extends Element_text, Element, Extension> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_text, Element, Extension>() {
                @Override
                public Element_text newInstance(ContentMapping content,
                                                              Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_text.parse(content, ext, listener);
                }

                @Override
                public Element_text newInstance(SAXEventStream es, Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_text.parse(es, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached like the parse closure and forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_text, Extension> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_text, Extension>() {
                @Override
                public Element_text newInstance(DecodingInputStream is, Extension ext)
                        throws IOException {
                    return Element_text.decode(is, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Absent attributes are represented by the shared unspecified instance, and getAttr_lang tells
     * that case apart by identity.
     */
    private Attr_lang attr_lang = Attr_lang.unspecified;

    /**
     * Overwrites attr_lang even when lang is missing, in which case from() returns the unspecified
     * singleton.
     */
    @Override
    protected void initAttrs(Attributes regularAttrs) {
        // lang="Attr_lang"
        this.attr_lang = Attr_lang.from(regularAttrs);
    }

    // ==================================================================================
    // inner leaf classes

    @User
    public static class Attr_lang
            extends NmTokenAttribute
            implements Visitable<Visitor>, Matchable<Matcher> {

        /**
         * Unprefixed local name lang with an empty namespace URI.
         */
        @User
        public final static NamespaceName name = new NamespaceName("", "", "lang");

        final static String defaultValue = null;

        /**
         * A single instance shared by every element whose lang is absent; it must not be changed
         * in place.
         */
        public final static Attr_lang unspecified = new Attr_lang();

        static {
            // Marks the shared instance as having no value so that checkRequired fails for it.
            unspecified.makeUnspecified();
        }

        Attr_lang() {
            super(name);
        }

        public Attr_lang(String initialValue) {
            super(name, initialValue);
        }

        /**
         * Not optional, not fixed, and with no default value, so an element without lang fails
         * checkRequiredAttrs.
         */
        @Override
        public final boolean isOptional() {
            return false;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        /**
         * Throws only when no value was ever given; a specified value is accepted without further
         * checks here.
         */
        @Override
        public void checkRequired() throws TDOMException {
            if (!isSpecified())
                throw new TDOMException("missing required attribute: " + getNamespaceName());
        }

        /**
         * A new instance is made only when the DOM element carries lang; otherwise the shared
         * singleton is returned, so absent values stay identical to Attr_lang.unspecified.
         */
        @User
        public static Attr_lang from(org.w3c.dom.Element e) {
            // use the unspecified instance, if not found
            final String value = find(e, name);
            return (value != null) ? new Attr_lang(value) : unspecified;
        }

        @User
        public static Attr_lang from(org.xml.sax.Attributes attrs) {
            // use the unspecified instance, if not found
            final String value = find(attrs, name);
            return (value != null) ? new Attr_lang(value) : unspecified;
        }

        /**
         * Attribute descriptor combined into the element descriptor by
         * Element_text.getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_lang.class);
        }
    }

    // ==================================================================================

    @User
    public final Attr_lang getAttr_lang() {
        // Swaps the shared singleton for a private unspecified instance, so a caller may set a
        // value on what is returned without changing every other element that lacks lang.
        if (this.attr_lang == Attr_lang.unspecified)
            this.attr_lang = new Attr_lang();
        return this.attr_lang;
    }

    /**
     * Returns the stored object as is; this may be the shared singleton, so callers should not
     * change it.
     */
    @User
    public final Attr_lang readAttr_lang() {
        return this.attr_lang;
    }

    // ==================================================================================

    @SuppressWarnings("unchecked")
    static Element_text[] parseStar(
            SAXEventStream es, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Zero or more: parses consecutive <text> start elements until the next event is something
        // else, returning an empty array when none is found.
        List<Element_text> result = new ArrayList<Element_text>();
        while (lookahead(es, extension, false)) {
            result.add(parse(es, extension, listener));
        }
        return result.toArray(new Element_text[result.size()]);
    }

    @SuppressWarnings("unchecked")
    static Element_text[] parsePlus(
            SAXEventStream es, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_text> result = new ArrayList<Element_text>();
        // One or more: the first parse runs without lookahead, so a missing first element fails
        // inside matchStartElement instead of giving an empty array.
        do {
            result.add(parse(es, extension, listener));
        } while (lookahead(es, extension, false));
        return result.toArray(new Element_text[result.size()]);
    }

    /**
     * Returns null when the next event is not a <text> start tag.
     */
    @SuppressWarnings("unchecked")
    static Element_text parseOptional(
            SAXEventStream es, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(es, extension, false)) {
            return Element_text.parse(es, extension, listener);
        }
        return null;
    }

    /**
     * Checks only whether the next start element has this name; the pcdataLookahead flag has no
     * effect.
     */
    static boolean lookahead(SAXEventStream es, Extension extension, boolean pcdataLookahead) {
        // pcdataLookahead is ignored
        if (es.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static Element_text parse(
            SAXEventStream es, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the recorded range covers the start tag and the content.
        Location start = es.getLocation();
        // match-start-tag:"<"Name"text"
        final Attributes attrs = matchStartElement(es, name);

        // parse mixed-content
        final UnmixedContent[] partcontent = (UnmixedContent[]) parseMixed(factory(), es, extension, listener, EMPTY_CONTENT);

        Location end = es.getLocation();
        // match-end-tag:"<""/"Name"text"
        matchEndElement(es, name);
        // The start tag's attributes are applied through the overridden initAttrs(), so the
        // required check inside the constructor sees lang.
        Element_text result = new Element_text(partcontent) {

            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }

        };
        // The listener is notified only after the location is set, so it always sees the final
        // range.
        result.setLocation(start, end);
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    @Override
    public void host(Visitor v) { v.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Works on a stream of already built elements rather than SAX events, taking elements while
     * the next one has this tag index.
     */
    @SuppressWarnings("unchecked")
    static Element_text[] semiparseStar(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        final List<Element_text> result = new ArrayList<Element_text>();
        while (lookahead(li, false)) {
            result.add(semiparse(li));
        }
        return result.toArray(new Element_text[result.size()]);
    }

    @SuppressWarnings("unchecked")
    static Element_text[] semiparsePlus(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        final List<Element_text> result = new ArrayList<Element_text>();
        // The first call to semiparse throws when the iterator is empty or the next element has
        // another tag.
        do {
            result.add(semiparse(li));
        } while (lookahead(li, false));
        return result.toArray(new Element_text[result.size()]);
    }

    /**
     * Returns null, without consuming, when the next element is missing or has another tag index.
     */
    @SuppressWarnings("unchecked")
    @Opt
    static Element_text semiparseOptional(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        if (lookahead(li, false)) {
            return semiparse(li);
        } else {
            return null;
        }
    }

    /**
     * Peeks one element ahead without advancing the iterator.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> li, boolean pcdataLookahead) {
        if (li.hasNext() && li.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Advances the iterator only on a match; on a mismatch the offending element stays unread and
     * the message names it.
     */
    @SuppressWarnings("unchecked")
    static Element_text semiparse(LookaheadIterator<? extends Element> li)
            throws TDOMException {
        if (!li.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        } else {
            final Element next = li.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                return (Element_text) li.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
            }
        }
    }

    /**
     * Returns this, so a call can be chained after construction or changes.
     */
    public final Element_text checkRequiredAttrs() throws TDOMException {
        attr_lang.checkRequired();
        return this;
    }

    /**
     * Pairs the element name and class with the descriptor of its single attribute, lang.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_text.class,
                Attr_lang.getInterfaceInfo());
    }
}
