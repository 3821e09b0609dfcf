/*
 * Models an XSLT xsl:text element as a typed node that holds an ordered list of text-only content
 * items and one optional attribute, disable-output-escaping. Instances are built directly from
 * strings or content items, parsed from a DOM element or a SAX event stream, semiparsed from a
 * sequence of already-typed elements, or decoded from a binary stream that encode writes with
 * attributes first and content second. The content constructors fill the content, then run the
 * initAttrs hook, then the set hook. A lazily created static content factory and static
 * parse/decode closures are shared by every instance, as is the attribute's unspecified instance
 * until getAttr_disable_output_escaping replaces it.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * This class represents the element with tag name {@value #TAG_NAME} in the target namespace
 * {@value #namespaceURI} and the prefix {@value #prefix}.
 */
@User
public class Element_xsl_text extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Constant returned by getTagIndex; the semiparsing lookahead and semiparse compare an
     * element's tag index against it rather than comparing names.
     */
    public final static int TAG_INDEX = 12;

    /*
     * ATTRIBUTES
     * ---------------------------------------------------------------------------------------------
     */

    /**
     * This class represents the optional attribute "disable-output-escaping" without a
     * namespace.
     */
    @User
    public static class Attr_disable_output_escaping extends CDataAttribute implements Visitable<Visitor>,
            Matchable<Matcher>, ImpliedAttribute {

        // NAMESPACE & NAME
        // ---------------------------------------------------------------------------------------
        @User
        public final static NamespaceName namespaceName = new NamespaceName("", "",
                                                                            "disable-output-escaping");

        /*
         * DEFAULT VALUE
         * -----------------------------------------------------------------------------------------
         */

        /**
         * Shared instance standing for an attribute which has not been given in the document.
         */
        public final static Attr_disable_output_escaping unspecified;

        /**
         * Assigned null in the static block below because the attribute declares no default;
         * getDefaultValue reports exactly this.
         */
        final static String defaultValue;

        static {
            defaultValue = null;
            // The shared instance is built and marked unspecified in this static block, before any
            // element exists, since every element's attribute field starts out pointing to it.
            unspecified = new Attr_disable_output_escaping();
            unspecified.makeUnspecified();
        }

        Attr_disable_output_escaping() {
            // used for the unspecified instance and for freshly created attribute objects
        }

        // constructs an instance with the given value
        Attr_disable_output_escaping(@Opt String value) {
            // Hands the inherited safeValues over together with the value, the same pair setValue
            // passes, so a constructor value and a later change go through one path.
            super(safeValues, value);
        }

        /**
         * Double dispatch: the visitor's visit overload for this attribute type is chosen at
         * compile time through the static type of this.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        /**
         * Double dispatch towards the matcher's action overload for this attribute type.
         */
        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        // VALUE FIXATION
        // ---------------------------------------------------------------------------------------

        @Override
        public void setValue(String value) {
            // Routes the one-argument setter to the two-argument form with the inherited
            // safeValues.
            setValue(value, safeValues);
        }

        // REQUIREDNESS
        // ---------------------------------------------------------------------------------------
        @Override
        public void checkRequired() {
        }

        // FACTORY METHODS - DOM
        // ---------------------------------------------------------------------------------------

        @User
        public static Attr_disable_output_escaping from(org.w3c.dom.Element element) {
            // Looks the attribute up under its namespace-less name; a present value such as "yes"
            // yields a new instance holding it, while an absent one yields the shared unspecified
            // instance, so nothing is allocated for a missing attribute.
            @Opt String value = find(element, namespaceName);
            return value != null ? new Attr_disable_output_escaping(value) : unspecified;
        }

        // FACTORY METHODS - SAX
        // ---------------------------------------------------------------------------------------

        @User
        public static Attr_disable_output_escaping from(Attributes attributes) {
            // Same rule as the DOM variant, applied to a SAX attribute list.
            @Opt String value = find(attributes, namespaceName);
            return value != null ? new Attr_disable_output_escaping(value) : unspecified;
        }

        // OPTIONALITY, FIXEDNESS, DEFAULT VALUE
        // ---------------------------------------------------------------------------------------
        @Override
        public final boolean isOptional() {
            // Fits checkRequired above doing nothing: an absent value is never an error.
            return true; // this is only used for optional attributes
        }

        @Override
        public final boolean isFixed() {
            return false; // this is only used for non-fixed attributes
        }

        @Override
        public final String getDefaultValue() {
            // Always null here, since defaultValue is set to null in the static block.
            return defaultValue;
        }

        // INTERFACE INFO
        // ---------------------------------------------------------------------------------------
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // Pairs the attribute's name with its class; the element's getInterfaceInfo embeds
            // this record.
            return new TypedDTD.AttributeInfo(namespaceName, Attr_disable_output_escaping.class);
        }
    }

    /**
     * Attribute-Snapshot.
     */
    private Attr_disable_output_escaping attr_disable_output_escaping =
            Attr_disable_output_escaping.unspecified;

    /*
     * CONTENT
     * ---------------------------------------------------------------------------------------------
     */

    private static ContentFactory factory;

    /**
     * Tells the mixed-content parsing, semiparsing and decoding routines how to turn text into
     * content items and how to resolve child elements by ordinal id through the two closure lists.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {

        /**
         * Read by ordinal id in getParseClosure; the list starts empty.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
                new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        ContentFactory() {
            super(true /* this is a really mixed content element */);
        }

        @Override
        public UnmixedContent createContent(String string) {
            // Each run of character data becomes one UnmixedContent item.
            return new UnmixedContent(string);
        }

        @Override
        public UnmixedContent createContent(int ordinalId, TypedElement element) {
            // Child elements are not expected in this content: with assertions enabled this fails
            // at once, otherwise the caller receives null.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int ordinalId) {
            // ArrayList.get rejects an id outside the list's current size with
            // IndexOutOfBoundsException, so the id must already be registered.
            return parseClosures.get(ordinalId);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int ordinalId) {
            // Same lookup rule as getParseClosure, against the decoding list.
            return decodeClosures.get(ordinalId);
        }
    }

    /**
     * Live ordered content; getContent returns this same list, so edits through it change the
     * element directly.
     */
    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();

    // useful to document a non-required, empty mixed content
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[] {};

    // INTERFACE INFO
    // ---------------------------------------------------------------------------------------
    public final static String TAG_NAME = "xsl:text";

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    static final String prefix = "xsl";

    static final String localName = "text";

    /**
     * Used as the element's name at construction, for SAX start/end tag matching in the legacy
     * parser and in the interface info.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    // PARSING CLOSURE
    // -----------------------------------------------------------------------------------------

    private static TypedContent.ParsingConstructor<? extends Element_xsl_text, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * Created on first call of getDecodeClosure and reused afterwards, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_text, Extension, TdomAttributeException> decodeClosure;

    /*
     * CONSTRUCTION
     * ---------------------------------------------------------------------------------------------
     */

    @User
    public Element_xsl_text(UnmixedContent... content) {
        super(name);
        // Items are appended in the order given, so the varargs order becomes document order.
        this.content.addAll(Arrays.asList(content));
        // initAttrs runs after the content is in place, so subclasses overriding it, as decode and
        // the SAX parse do, set their attributes last, just before the set hook.
        initAttrs();
        this.set();
    }

    // physical parsing constructor (elements: recursive)
    private Element_xsl_text(org.w3c.dom.Element element, Extension extension,
                             final TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomAttributeException {
        super(element);
        // The attribute is read from the DOM element before its children are parsed into content.
        this.attr_disable_output_escaping = Attr_disable_output_escaping.from(element);
        // Fills the content list from the DOM element's children using the shared factory,
        // reporting to the listener.
        parseMixed(factory(), extension, listener, element, content);
    }

    // physical parsing constructor (elements: flat)
    Element_xsl_text(ContentMapping mapping, Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomAttributeException {
        // Takes the DOM element out of the mapping and continues as the recursive DOM constructor.
        this(extractElement(mapping), extension, listener);
    }

    @User
    public Element_xsl_text(String pcdata) {
        // A single string becomes one content item; for example new Element_xsl_text("a b") ends
        // up with content of size 1.
        this(new UnmixedContent(pcdata));
    }

    // semiparsing low-level constructor
    @SafeVarargs
    private Element_xsl_text(TypedAttribute.__PreAtts _preAtts, TypedSubstantial<Extension>... __trns)
            throws TdomContentException {
        // The __PreAtts parameter only separates this signature from the public varargs
        // constructors; no attributes are set here, so the field stays at the unspecified
        // instance.
        super(name);
        // Turns the given substantial nodes into content items through the shared factory.
        semiparseMixed(factory(), __trns, content);
        this.set();
    }

    // semiparsing high-level constructor
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_xsl_text(@Opt org.xml.sax.Attributes attributes, TypedSubstantial<Extension>... __trns)
            throws TdomContentException {
        // Content is built first; then the given SAX attributes are applied, a null argument
        // leaving the attribute unspecified, and finally the initAttrs hook runs.
        this(TypedAttribute.__preAtts, __trns);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
        initAttrs();
    }

    // semiparsing medium-level constructor
    @SafeVarargs
    @User
    public Element_xsl_text(TypedSubstantial<Extension>... __trns) throws TdomContentException {
        // Same as the high-level variant without any attributes, and without running the initAttrs
        // hook.
        this(TypedAttribute.__preAtts, __trns);
    }

    // NOTE: there is no "preparsing constructor" for elements with mixed content!
    // Therefore, there is no pre-parsing-closure field

    // constructor for an element with empty content
    @User
    public Element_xsl_text() {
        // EMPTY_CONTENT can be shared because a zero-length array holds nothing that could be
        // changed.
        this(EMPTY_CONTENT);
    }

    // after construction, the current instance could be checked/mutated before it is
    // integrated into a host tree (e.g. for some level of user-defined normalisation)
    @User
    public void set() {
    }

    /*
     * CHECKING OBSERVERS
     * --------------------------------------------------------------------------------------------
     */

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException {
        // Attributes are written before the content; decode reads them back in this same order, so
        // the two must change together.
        new TypedElement.AttributeEncoder(stream).encode(attr_disable_output_escaping, extension);
        // The content size goes ahead of the items so the reader knows how many to expect.
        encodeMixed(stream, extension, content.size(), content.iterator());
    }

    static Element_xsl_text decode(DecodingInputStream stream, Extension extension) throws TdomContentException,
            TdomAttributeException, IOException {
        // The attribute block is consumed first because encode writes it first; it is held until
        // the element is constructed.
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(1);
        // An anonymous subclass carries the decoded attributes into the initAttrs hook, which the
        // content constructor invokes after the decoded content is in place.
        return new Element_xsl_text(decodeMixed(factory(), stream, extension, Element.UnmixedContent.class, -1)) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, attrs);
            }
        };
    }

    /*
     * DUMPER
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Copies each content item's underlying node into the snapshot in document order, leaving
        // the element itself unchanged.
        for (UnmixedContent item : content) {
            snapshot.add(item.getContent());
        }
    }

    /*
     * ACCESSORS
     * ---------------------------------------------------------------------------------------------
     */

    /**
     * Returns the {@link TypedElement#getTagIndex()}-value of this element. Use
     * {@link #TAG_INDEX} as a static translation of tag names to these indices.
     */
    @Override
    public final int getTagIndex() {
        // Same value for every instance, namely TAG_INDEX.
        return TAG_INDEX;
    }

    @User
    public final Attr_disable_output_escaping getAttr_disable_output_escaping() {
        // Swaps in a fresh per-element instance before handing it out, so a caller changing the
        // returned attribute cannot alter the shared unspecified instance seen by all other
        // elements.
        if (attr_disable_output_escaping == Attr_disable_output_escaping.unspecified)
            attr_disable_output_escaping = new Attr_disable_output_escaping();
        return attr_disable_output_escaping;
    }

    @User
    public final Attr_disable_output_escaping readAttr_disable_output_escaping() {
        // Returns the field as is, which may be the shared unspecified instance; callers who mean
        // to change it should use getAttr_disable_output_escaping.
        return attr_disable_output_escaping;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // A new one-element array is built on each call, holding the current attribute even when
        // it is the unspecified instance.
        return new TypedAttribute[] {
            attr_disable_output_escaping
        };
    }

    /*
     * MIXED CONTENT (pt1)
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public String getPCData() {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    private static ContentFactory factory() {
        // NOTE: this factory instance is not element-specific, but shared
        if (factory == null) {
            // Created on first use and from then on shared by every instance and every parsing
            // path of this class.
            factory = new ContentFactory();
        }
        return factory;
    }

    @User
    public void setContent(UnmixedContent... content) {
        // Replaces rather than appends; calling it with no arguments leaves the element empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<UnmixedContent> getContent() {
        return content;
    }

    /*
     * PARSING - RAW
     * ---------------------------------------------------------------------------------------------
     */

    // parse raw DOM element
    static Element_xsl_text parse(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException {
        // Entry point for raw DOM parsing; all work happens in the private recursive constructor.
        return new Element_xsl_text(element, extension, listener);
    }

    // parse mapping (embedding case)
    static Element_xsl_text parse(ContentMapping mapping, Extension extension, final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        // Entry point when the element is embedded in a content mapping.
        return new Element_xsl_text(mapping, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_xsl_text, Element, Extension, TdomAttributeException> getParseClosure() {
        // Built once and cached in the static field, so every caller receives the same closure
        // object.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_xsl_text, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_xsl_text newInstance(ContentMapping mapping, Extension extension,
                                                           final TypedNode.ParseListener<Element> listener) throws TdomContentException,
                                TdomAttributeException {
                            // Routes the mapping form of construction to the static mapping
                            // parser.
                            return Element_xsl_text.parse(mapping, extension, listener);
                        }

                        @Override
                        public Element_xsl_text newInstance(SAXEventStream saxes, Extension extension,
                                                           final TypedNode.ParseListener<Element> listener) throws TdomXmlException,
                                TdomContentException, TdomAttributeException {
                            // Routes the SAX form to the legacy SAX parser below.
                            return Element_xsl_text.parse(saxes, extension, listener);
                        }
                    };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_xsl_text, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Built once and cached; each call of the closure delegates to decode.
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_xsl_text, Extension, TdomAttributeException>() {
                        @Override
                        public Element_xsl_text newInstance(DecodingInputStream stream, Extension extension)
                                throws TdomContentException, TdomAttributeException, IOException {
                            return Element_xsl_text.decode(stream, extension);
                        }
                    };
        }
        return decodeClosure;
    }

    /*
     * PARSING - LEGACY TRANSITION
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    protected void initAttrs(Attributes attributes) {
        // Rebuilds the attribute from a SAX list, yielding the shared unspecified instance when
        // the attribute is absent.
        this.attr_disable_output_escaping = Attr_disable_output_escaping.from(attributes);
    }

    static Element_xsl_text[] parseStar(SAXEventStream saxes, Extension extension, final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_text> result = new ArrayList<Element_xsl_text>();
        // Zero or more: with two xsl:text start tags ahead followed by something else the result
        // has length 2, and with none it is an empty array.
        while (lookahead(saxes, extension, false)) {
            result.add(parse(saxes, extension, listener));
        }
        return (Element_xsl_text[]) result.toArray(new Element_xsl_text[result.size()]);
    }

    static Element_xsl_text[] parsePlus(SAXEventStream saxes, Extension extension, final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_text> result = new ArrayList<Element_xsl_text>();
        do {
            // One or more: the first element is parsed without a lookahead, so a non-matching
            // first event is left to parse and its start-tag match.
            result.add(parse(saxes, extension, listener));
        } while (lookahead(saxes, extension, false));
        return (Element_xsl_text[]) result.toArray(new Element_xsl_text[result.size()]);
    }

    static Element_xsl_text parseOptional(SAXEventStream saxes, Extension extension,
            final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        // Returns null instead of throwing when the next event is not this element's start tag.
        if (lookahead(saxes, extension, false)) {
            return parse(saxes, extension, listener);
        } else
            return null;
    }

    static boolean lookahead(SAXEventStream saxes, Extension ext, @SuppressWarnings("unused") boolean ns_aware) {
        // Only the qualified name decides; the extension and the ns_aware flag play no part.
        if (saxes.lookaheadStartElement(name)) {
            return true;
        } else
            return false;
    }

    // parse for legacy parsing mode (collecting PCDATA)
    public static Element_xsl_text parse(SAXEventStream saxes, Extension extension,
            final TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {

        // The start location is recorded before the start tag is consumed, and the end location
        // just before the end tag, so the pair brackets the whole element.
        Location begin = saxes.getLocation();
        Attributes attrs = matchStartElement(saxes, name);
        // Ethereals found right after the start tag are collected here and later attached as the
        // result's preceding ethereals.
        List preEthereals =
                extractEthereals(saxes);
        UnmixedContent[] content =
                parseMixed(factory(), saxes, extension, listener, EMPTY_CONTENT);
        Location end = saxes.getLocation();
        matchEndElement(saxes, name);
        // The anonymous subclass captures begin, end and attrs so that the initAttrs hook, run
        // inside the content constructor, applies them with their locations.
        final Element_xsl_text result = new Element_xsl_text(content) {
            @Override
            protected void initAttrs() {
                initAttrsSafe(begin, end, attrs);
            }
        };

        // inject ethereals
        if (!preEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(preEthereals);
        }

        List postEthereals =
                extractEthereals(saxes);
        if (!postEthereals.isEmpty()) {
            // Ethereals found after the end tag are attached as trailing ethereals of the result.
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        }

        if (listener != null) {
            // The listener is told only after content, attributes and ethereals are all attached,
            // so it sees the complete element.
            listener.element(result);
        }
        return result;
    }

    /*
     * PARSING - SEMI
     * ---------------------------------------------------------------------------------------------
     */

    static Element_xsl_text[] semiparseStar(LookaheadIterator<? extends Element> container)
            throws TdomContentException {
        ArrayList<Element_xsl_text> result = new ArrayList<Element_xsl_text>();
        // Consumes matching elements one by one until the next element has a different tag index
        // or the container is empty.
        while (lookahead(container, false)) {
            result.add(semiparse(container));
        }
        return (Element_xsl_text[]) result.toArray(new Element_xsl_text[result.size()]);
    }

    static Element_xsl_text[] semiparsePlus(LookaheadIterator<? extends Element> container)
            throws TdomContentException {
        ArrayList<Element_xsl_text> result = new ArrayList<Element_xsl_text>();
        do {
            // At least one element is taken; semiparse throws if the container is empty or the
            // first element does not match.
            result.add(semiparse(container));
        } while (lookahead(container, false));
        return (Element_xsl_text[]) result.toArray(new Element_xsl_text[result.size()]);
    }

    @Opt
    static Element_xsl_text semiparseOptional(LookaheadIterator<? extends Element> container)
            throws TdomContentException {
        // Returns null without consuming anything when the next element does not match.
        if (lookahead(container, false)) {
            return semiparse(container);
        } else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> container,
            @SuppressWarnings("unused") boolean ns_aware) {
        // hasNext is checked before peeking, so an exhausted container gives false.
        if (container.hasNext() && container.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else
            return false;
    }

    static Element_xsl_text semiparse(LookaheadIterator<? extends Element> container)
            throws TdomContentException {
        // An exhausted container is reported as a content-end error, distinct from a mismatch.
        if (!container.hasNext())
            throw new TdomContentEndException(null);
        final Element element = container.lookahead(0);
        // The element is consumed with next only on a match; on a mismatch it stays in the
        // container and its name is reported in the exception.
        if (element.getTagIndex() == TAG_INDEX)
            return (Element_xsl_text) container.next();
        else
            throw new TdomContentException(null, element.getName());
    }

    /*
     * INTERNALS
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the visitor's overload for this element type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's action overload for this element type.
        matcher.action(this);
    }

    /**
     * Called at the end of construction. This allows the re-definition of attribute values
     */
    protected void initAttrs() {
    }

    /**
     * Nothing to check, since the only attribute is optional; returns this so calls can be
     * chained.
     */
    public final Element_xsl_text checkRequiredAttrs() {
        return this;
    }

    /*
     * INTERFACE INFO -- GRAMMAR PROPERTIES (pt2)
     * ---------------------------------------------------------------------------------------------
     */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Groups the element's name and class with the info of its single attribute.
        return new TypedDTD.ElementInfo(name, Element_xsl_text.class,
                               Attr_disable_output_escaping.getInterfaceInfo());
    }
}
