/*
 * Models the document element entry as a typed node holding zero or more Element_text children, a
 * required CDATA attribute key and an optional NMTOKEN attribute lang. Instances come from several
 * paths: direct construction from children, parsing a DOM element through a ContentMapping,
 * reading a SAX event stream, semiparsing a list of already built elements, and decoding a binary
 * stream. Most of these paths end in checkRequiredAttrs, which rejects an element whose key is not
 * specified. The static lookahead and semiparse helpers let a parent element's parser recognise
 * and consume entry children, either by start-tag name on a SAX stream or by tag index on an
 * element iterator.
 */
package eu.lorbevio.tools.muli.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_entry
        extends Element
        implements Visitable<Visitor>,
                   Matchable<BaseMatcher> {

    /**
     * Compared with getTagIndex of already built elements in the iterator-based lookahead and
     * semiparse, so an entry is recognised by this number rather than by its class or name.
     */
    public static final int TAG_INDEX = 1;


    /**
     * Required attribute key; absence is reported by checkRequired rather than at lookup time,
     * because from() returns the shared unspecified instance when the attribute is missing.
     */
    @User
    public static class Attr_key
            extends CDataAttribute
            implements Visitable<Visitor>,
                       Matchable<Matcher> {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "key");

        /**
         * Null because the attribute declares no default; getDefaultValue hands this back.
         */
        static final String defaultValue = null;

        /**
         * Shared marker for an absent attribute, built once in the static block below and used as
         * the initial value of every element's attr_key field.
         */
        public static final Attr_key unspecified;

        static {
            unspecified = new Attr_key();
            unspecified.makeUnspecified();
        }

        /**
         * Package-level no-value constructor, used for the unspecified marker and by getAttr_key
         * to give an element its own instance.
         */
        Attr_key() {
            super();
        }

        /**
         * The superclass constructor may reject the value with a syntax exception.
         */
        public Attr_key(final String value) throws TdomAttributeSyntaxException {
            super(value);
        }

        @Override
        public void host(final Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(final Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Throws when no value was specified, which makes key mandatory for any element checked
         * through checkRequiredAttrs.
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        @User
        public static Attr_key from(final org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
            // Looks the attribute up by namespaceName, which has an empty namespace and local name
            // key; a missing attribute yields null and so the shared unspecified instance rather
            // than a new object.
            final String value = find(element, namespaceName);
            return value != null
                    ? new Attr_key(value)
                    : unspecified;
        }

        @User
        public static Attr_key from(final org.xml.sax.Attributes attributes) throws TdomAttributeSyntaxException {
            final String value = find(attributes, namespaceName);
            return value != null
                    ? new Attr_key(value)
                    : unspecified;
        }

        /**
         * Paired with checkRequired: key is declared neither optional nor fixed.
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

        /**
         * Describes this attribute by its name and class for the element's interface info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_key.class);
        }
    }


    /**
     * Optional attribute lang, marked as implied; unlike key, its checkRequired does nothing, so
     * an element without it still passes checkRequiredAttrs.
     */
    @User
    public static class Attr_lang
            extends NmTokenAttribute
            implements Visitable<Visitor>,
                       Matchable<Matcher>,
                       ImpliedAttribute {

        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "lang");

        static final String defaultValue = null;

        public static final Attr_lang unspecified;

        static {
            unspecified = new Attr_lang();
            unspecified.makeUnspecified();
        }

        Attr_lang() {
            super();
        }

        /**
         * The value is marked optional and is passed unchanged to the NMTOKEN superclass, which
         * may reject it with a syntax exception.
         */
        public Attr_lang(final @Opt String value) throws TdomAttributeSyntaxException {
            super(value);
        }

        @Override
        public void host(final Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(final Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Intentionally empty: an implied attribute can never be missing.
         */
        @Override
        public void checkRequired() {
        }

        @User
        public static Attr_lang from(final org.w3c.dom.Element element) throws TdomAttributeSyntaxException {
            final String value = find(element, namespaceName);
            return value != null
                    ? new Attr_lang(value)
                    : unspecified;
        }

        @User
        public static Attr_lang from(final org.xml.sax.Attributes attributes) throws TdomAttributeSyntaxException {
            final String value = find(attributes, namespaceName);
            return value != null
                    ? new Attr_lang(value)
                    : unspecified;
        }

        /**
         * Returns true, matching the empty checkRequired above.
         */
        @Override
        public final boolean isOptional() {
            return true;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_lang.class);
        }
    }


    /**
     * elements
     */
    Element_text[] elems_1_text;

    /**
     * attributes
     */
    private Attr_key attr_key = Attr_key.unspecified;

    /**
     * Both attribute fields start as the shared unspecified markers and are only replaced by
     * initAttrs, the DOM constructor or the get accessors.
     */
    private Attr_lang attr_lang = Attr_lang.unspecified;

    // qualified name ( split namespace prefix and local name ):
    public static final String TAG_NAME = "entry";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/d2d_gp/basic";

    static final String prefix = "";

    static final String localName = "entry";

    /**
     * Qualified name built from the namespace URI, an empty prefix and the local name; SAX
     * lookahead and start/end matching compare against it.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * Empty children array used by the no-argument constructor so it can delegate to the varargs
     * constructor.
     */
    private static final Element_text[] ZERO_CONSTRUCTOR_ARG = new Element_text[]{};

    /**
     * Lazily created by getParseClosure and then reused for every later call; stays null until
     * first requested.
     */
    private static TypedContent.ParsingConstructor<? extends Element_entry, Element, Extension, TdomAttributeException>
            parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_entry, Extension, TdomAttributeException>
            decodeClosure;

    /**
     * Order matters: initAttrs runs after the field initializers, so a subclass override can set
     * attributes that are kept; set then stores the children, and only afterwards are required
     * attributes checked.
     */
    @User
    public Element_entry(Element_text... elems_1_text)
            throws TdomAttributeSyntaxException, TdomAttributeMissingException {
        super(name);
        // Syntax errors raised by an overriding initAttrs get this element attached as context
        // before being rethrown.
        try {
            initAttrs();
        }
        catch (final TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set(elems_1_text);
        // With the default empty initAttrs, key is still the unspecified marker here, so this
        // check fails unless a subclass supplied the key.
        try {
            checkRequiredAttrs();
        }
        catch (final TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
    }

    /**
     * The SafeValues argument only selects this overload; it skips initAttrs, so no syntax
     * exception can arise, but the required-attribute check still runs.
     */
    public Element_entry(TypedAttribute.SafeValues empty, Element_text... elems_1_text)
            throws TdomAttributeMissingException {
        super(name);
        initAttrsSafe();
        set(elems_1_text);
        try {
            checkRequiredAttrs();
        }
        catch (final TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
    }

    /* Not accessible from outside */
    private Element_entry(
            final org.w3c.dom.Element element,
            final Extension e,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        super(element);
        // Splits the DOM element's children into a mapping that parseStar consumes using
        // Element_text's parse closure.
        final ContentMapping contentMapping = DTD.dtd.parseContent(element);
        this.elems_1_text = TypedElement.parseStar(
                Element_text.getParseClosure(),
                contentMapping,
                e,
                parseListener,
                Element_text.class);
        // Attributes are read from the DOM element after the children, and both must be in place
        // before the required check.
        attr_key = Attr_key.from(element);
        attr_lang = Attr_lang.from(element);
        try {
            checkRequiredAttrs();
        }
        catch (final TdomAttributeMissingException ex) {
            ex.setContext(this);
            throw ex;
        }
    }

    /* Not accessible from outside */
    Element_entry(
            final ContentMapping contentMapping,
            final Extension e,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomAttributeSyntaxException,
            TdomAttributeMissingException {
        // Recovers the DOM element behind the mapping and delegates to the private DOM
        // constructor.
        this(extractElement(contentMapping), e, listener);
    }

    /**
     * Delegates with an empty children array, so the required-attribute check still runs with key
     * unspecified.
     */
    public Element_entry() throws TdomAttributeSyntaxException, TdomAttributeMissingException {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @User
    @SafeVarargs
    public Element_entry(final Element... semiparseArgs)
            throws TdomContentException, TdomAttributeSyntaxException, TdomAttributeMissingException {
        // Semiparses with no SAX attributes, so attributes can only come from an overriding
        // initAttrs.
        this(null, semiparseArgs);
    }

    @User
    @SafeVarargs
    @SemiparsingConstructor
    public Element_entry(final @Opt Attributes attributes, final Element... semiparseArgs)
            throws TdomContentException, TdomAttributeSyntaxException, TdomAttributeMissingException {
        super(name);
        // Attributes are optional here; when given they are read first, and the initAttrs hook
        // then runs after them.
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Lets the children be matched one at a time while peeking ahead at the next element.
        final LookaheadIterator<Element> iter = new LookaheadIterator<Element>(semiparseArgs);
        // Takes the leading run of Element_text arguments; for arguments text, text, entry, two
        // texts are consumed and the entry is left in the iterator.
        this.set(Element_text.<Element> semiparseStar(iter));
        // Any element left unconsumed does not fit the content model, so it is reported by its
        // name in a content exception.
        if (iter.hasNext())
            throw new TdomContentException(null, iter.next().getName());
        try {
            checkRequiredAttrs();
        }
        catch (final TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
    }

    @User
    public void set(Element_text... elems_1_text) {
        // The array is cloned before checking, so later writes to the caller's array do not reach
        // this element.
        this.elems_1_text = Element_entry.checkStar("elems_1_text", elems_1_text.clone());
    }

    @Override
    public final void encode(final EncodingOutputStream eos, final Extension e)
            throws IOException {
        // Attributes are written first, key before lang, then the children.
        final TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(eos);
        attrEncoder.encode(attr_key, e);
        attrEncoder.encode(attr_lang, e);
        encodeStar(false, elems_1_text, eos, e);
    }

    /**
     * Rebuilds only the children from the stream and passes them to the children constructor.
     */
    static Element_entry decode(final DecodingInputStream dis, final Extension e)
        throws TdomContentException, TdomAttributeException, IOException {
        return new Element_entry(decodeStar(Element_text.getDecodeClosure(), dis, e, Element_text.class));
    }

    /**
     * Adds the content elements of this element, in order, to the given list.
     *
     * @param res
     *        the list to add the content elements to
     */
    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> res) {
        // Adds each child in stored order; attributes are not included.
        for (final Element_text e : elems_1_text)
            res.add(e);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_text[] getElems_1_text() {
        // Returns the stored array itself, so writing into it changes this element's children
        // directly.
        return elems_1_text;
    }

    /**
     * An index outside 0 to count minus one raises ArrayIndexOutOfBoundsException from the array
     * access.
     */
    @User
    public Element_text getElem_1_text(int index) {
        return elems_1_text[index];
    }

    public int countElems_1_text() {
        return elems_1_text.length;
    }

    @User
    public void visitElems_1_text(Visitor visitor) {
        for (int i = 0; i < elems_1_text.length; i++)
            visitor.visit(elems_1_text[i]);
    }

    /**
     * Reads the old child first, so a bad index fails before anything is written; the new child is
     * then checked before it replaces the old one.
     */
    @User
    public Element_text setElem_1_text(int index, Element_text newElem_1_text) {
        Element_text oldElem_1_text = getElem_1_text(index);
        elems_1_text[index] = Element_entry.<Element_text> checkStrict("newElem_1_text", newElem_1_text);
        return oldElem_1_text;
    }

    /**
     * Swaps in a checked clone of the new array and returns the previous array object.
     */
    @User
    public Element_text[] setElems_1_text(Element_text... newElems_1_text) {
        final Element_text[] oldElems_1_text = elems_1_text;
        elems_1_text = Element_entry.checkStar("newElems_1_text", newElems_1_text.clone());
        return oldElems_1_text;
    }

    @User
    public final Attr_key getAttr_key() {
        // Swaps the shared unspecified marker for a fresh instance belonging to this element, so
        // changes made through the returned object stay with this element alone.
        if (attr_key == Attr_key.unspecified)
            attr_key = new Attr_key();
        return attr_key;
    }

    /**
     * Unlike getAttr_key, this may return the shared unspecified marker.
     */
    @User
    public final Attr_key readAttr_key() {
        return attr_key;
    }

    @User
    public final Attr_lang getAttr_lang() {
        if (attr_lang == Attr_lang.unspecified)
            attr_lang = new Attr_lang();
        return attr_lang;
    }

    @User
    public final Attr_lang readAttr_lang() {
        return attr_lang;
    }

    /**
     * Builds a new array on each call, holding key then lang.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[]{attr_key, attr_lang};
    }

    /**
     * Parse a DOM instance into a node of the typed DOM tree.
     */
    static Element_entry parse(final org.w3c.dom.Element element, final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomAttributeSyntaxException,
            TdomAttributeMissingException {
        // Entry point for DOM input; the private constructor does the work.
        return new Element_entry(element, injection, listener);
    }

    /** Parse helper for the typed DOM tree - package private */
    static Element_entry parse(final ContentMapping contentMapping, final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_entry(contentMapping, injection, listener);
    }

    /**
     * Lazily creates one parse closure that routes mapping-based and SAX-based requests to the
     * matching static parse method.
     */
    static TypedContent.ParsingConstructor<? extends Element_entry, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_entry, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_entry newInstance(
                        ContentMapping contentMapping,
                        Extension injection,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_entry.parse(contentMapping, injection, listener);
                }

                @Override
                public Element_entry newInstance(
                        final SAXEventStream stream,
                        final Extension injection,
                        final TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException, TdomXmlException {
                    return Element_entry.parse(stream, injection, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Same lazy caching for decoding; each call of the closure runs decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_entry, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_entry, Extension, TdomAttributeException>() {
                @Override
                public Element_entry newInstance(
                        final DecodingInputStream content,
                        final Extension injection)
                        throws TdomContentException, TdomAttributeException, IOException {
                    return Element_entry.decode(content, injection);
                }
            };
        return decodeClosure;
    }

    /**
     * Replaces both attributes from the SAX list; a missing attribute becomes the shared
     * unspecified marker.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) throws TdomAttributeSyntaxException {
        attr_key = Attr_key.from(attrs);
        attr_lang = Attr_lang.from(attrs);
    }

    /* match structural element 'star' not accepting context and parent */
    /** package private */
    static Element_entry[] parseStar(
            SAXEventStream stream,
            final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        // Collects consecutive entry elements while the next SAX event starts one; with none
        // present the result is an empty array.
        ArrayList<Element_entry> list = new ArrayList<Element_entry>();
        while (lookahead(stream, injection, false)) {
            list.add(parse(stream, injection, listener));
        }
        return list.toArray(new Element_entry[list.size()]);
    }

    /* match structural element 'plus' not accepting context and parent */
    /** package private */
    static Element_entry[] parsePlus(
            SAXEventStream stream,
            final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        // The first entry is parsed without a lookahead check, so an absent entry surfaces as a
        // failure from parse rather than as an empty result.
        ArrayList<Element_entry> list = new ArrayList<Element_entry>();
        do {
            list.add(parse(stream, injection, listener));
        } while (lookahead(stream, injection, false));
        return list.toArray(new Element_entry[list.size()]);
    }

    /* match structural element 'optional' not accepting context and parent */
    /** package private */
    static Element_entry parseOptional(
            SAXEventStream stream,
            final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        // Returns null when the next event does not start an entry.
        if (lookahead(stream, injection, false)) {
            return parse(stream, injection, listener);
        }
        else {
            return null;
        }
    }

    /** package private */
    static boolean lookahead(SAXEventStream stream, final Extension injection, final boolean containsCdata) {
        // Only the stream's next start tag decides the result.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Reads start tag, children and end tag in that order, recording the locations before the
     * start tag and before the end tag.
     */
    public static Element_entry parse(
            SAXEventStream stream,
            final Extension injection,
            final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException, TdomXmlException {
        final Location startLocation = stream.getLocation();
        final Attributes atts = matchStartElement(stream, name);
        // Children are parsed before the node exists, so the constructor receives them complete.
        final Element_text[] content = Element_text.parseStar(stream, injection, listener);
        final Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs so that the constructor loads the attributes
        // captured from the start tag before its required check.
        Element_entry node = new Element_entry(content) {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(atts);
            }
        };
        // Locations are attached before the check below so that a missing key can be reported with
        // its start location.
        node.setLocation(startLocation, endLocation);
        // Checks again, this time adding the start location as well as the node to the exception.
        try {
            node.checkRequiredAttrs();
        }
        catch (final TdomAttributeMissingException e) {
            e.setContextAndLocation(node, startLocation);
            throw e;
        }
        // The listener, if any, sees the node only once it is fully built and checked.
        if (listener != null) {
            listener.element(node);
        }
        return node;
    }

    /* match structural element 'star' in context of the parent element */
    static Element_entry[] semiparseStar(final LookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // Same star pattern as the SAX version, but matching on tag index in an element iterator.
        ArrayList<Element_entry> list = new ArrayList<Element_entry>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_entry[list.size()]);
    }

    /* match structural element 'plus' in context of the parent element */
    static Element_entry[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // At least one entry is taken; the first semiparse call throws if the iterator is empty or
        // the next element is not an entry.
        ArrayList<Element_entry> list = new ArrayList<Element_entry>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_entry[list.size()]);
    }

    /* match structural element 'optional' in context of the parent element */
    static @Opt Element_entry semiparseOptional(final LookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // Returns null, leaving the iterator untouched, when the next element is not an entry.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    /**
     * False at the end of the iterator; otherwise compares the next element's tag index with
     * TAG_INDEX without consuming it.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> iter, final boolean containsCdata) {
        return iter.hasNext()
                && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_entry semiparse(final LookaheadIterator<? extends Element> iter) throws TdomContentException {
        // Running out of elements is reported with the dedicated end-of-content exception.
        if (!iter.hasNext())
            throw new TdomContentEndException(null);
        final Element lookahead = iter.lookahead(0);
        // A matching tag index is what makes the cast below valid.
        if (lookahead.getTagIndex() == TAG_INDEX) {
            return (Element_entry) iter.next();
        }
        else {
            // A mismatch leaves the element in the iterator and reports its name.
            throw new TdomContentException(null, lookahead.getName());
        }
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    /*- implements 'Matchable' */
    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Empty hook called from the children constructors; the SAX parse path overrides it to load
     * attributes.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }

    /**
     * Empty hook run before the children are set, in both the SafeValues and the plain children
     * constructors.
     */
    protected void initAttrsSafe() {
    }

    /**
     * Only key is checked, since lang's check is empty; returns this so callers can chain it.
     */
    public final Element_entry checkRequiredAttrs() throws TdomAttributeMissingException {
        attr_key.checkRequired();
        return this;
    }

    /**
     * Combines the element name and class with the info of both attributes, key first.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_entry.class, Attr_key.getInterfaceInfo(),
                Attr_lang.getInterfaceInfo());
    }
}
