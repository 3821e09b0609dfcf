/*
 * Models an empty `<enum>` element carrying a required `name` attribute and an optional `default`
 * attribute, each a nested token-attribute class with a shared `unspecified` singleton standing
 * for absence. Instances come from a DOM element, a SAX event stream, a binary decoding stream, or
 * an argument list that must be empty. Every constructor ends with `checkRequiredAttrs`, wrapping
 * a missing `name` in `TDOMRequiredException`. The SAX and decoding paths create anonymous
 * subclasses whose `initAttrs()` override loads the attributes read from the source, because the
 * constructor calls `initAttrs()` before that check. Encoding writes `name` then `default`, and
 * decoding reads back exactly two attributes in that order.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element {@code <enum>}, with empty content and the attributes
 * {@code name} (required) and {@code default} (optional).
 */
@User
public class Element_enum extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Lookahead and semiparse treat any element whose `getTagIndex()` returns 19 as an `<enum>`
     * and cast it to this class.
     */
    public static final int TAG_INDEX = 19;

    /**
     * Starts as the shared `unspecified` singleton; `getAttr_name` swaps in a private instance
     * before returning, while `readAttr_name` may return the singleton itself.
     */
    private Attr_name attr_name = Attr_name.unspecified;

    /**
     * Same scheme as `attr_name`; an absent `default` stays the singleton until `getAttr_default`
     * is called.
     */
    private Attr_default attr_default = Attr_default.unspecified;

    @User
    public Element_enum() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        super(name);
        this.initAttrs();
        this.set();
        try {
            // Runs after `initAttrs()`, so an override that loads attributes from a parsed source
            // is in effect when `name` is checked.
            this.checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }

    private Element_enum(org.w3c.dom.Element __element, Extension __ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(__element);

        // An attribute absent from the DOM element yields the `unspecified` singleton, not null.
        attr_name = Attr_name.from(__element);

        attr_default = Attr_default.from(__element);

        try {
            // A DOM element without `name` fails here, with the element's tag added to the
            // message.
            this.checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }

    Element_enum(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Pulls the DOM element out of the content mapping and hands it to the DOM-reading
        // constructor.
        this(extractElement(cm), ext, listener);
    }

    @SafeVarargs
    public Element_enum(TypedSubstantial<Extension>... tdomArgs)
            throws TDOMException {
        // A null attribute set means only the profile attributes are applied before the
        // empty-content check.
        this(null, tdomArgs);
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_enum(@Opt Attributes tdomAttributes,
            TypedSubstantial<Extension>... tdomArgs) throws TDOMException {
        super(name);
        // When given, the `name` and `default` fields are loaded from these attributes first; the
        // following `initAttrs()` then applies the profile attributes.
        if (tdomAttributes != null) {
            // Ask for additional attributes (other than profile attributes):
            this.initAttrs(tdomAttributes);
        }
        // Set all profile attributes:
        this.initAttrs();
        // The content must be empty:
        semiparseEmpty(tdomArgs);
        // With empty content there is nothing to store.
        this.set();
        try {
            this.checkRequiredAttrs();
        } catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }

    public void set() {
    }

    @Override
    public final void encode(EncodingOutputStream __strm, Extension __ext)
            throws IOException {
        // Writes `name` then `default`; `decode` reads back two attributes in this same order, so
        // both sides must change together.
        TypedElement.AttributeEncoder __aenc = new TypedElement.AttributeEncoder(__strm);
        __aenc.encode(attr_name, __ext);
        __aenc.encode(attr_default, __ext);
    }

    static Element_enum decode(DecodingInputStream __strm, Extension __ext)
            throws IOException, TdomContentException, TdomAttributeException {
        // Reads exactly two attributes, matching what `encode` wrote. The anonymous subclass feeds
        // them to `initAttrs(Attributes)`, and the no-argument constructor then checks that `name`
        // is present.
        final Attributes __tdomAttributes = new TypedElement.AttributeDecoder(__strm).decode(2);
        return new Element_enum() {
            @Override
            protected void initAttrs() {
                this.initAttrs(__tdomAttributes);
            }
        };
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> __target) {
        // Empty content: nothing to add.
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public final Attr_name getAttr_name() {
        if (attr_name == Attr_name.unspecified) {
            // A fresh instance replaces the shared singleton, so changes made through the returned
            // attribute apply only to this element.
            attr_name = new Attr_name();
        }
        return attr_name;
    }

    @User
    public final Attr_name readAttr_name() {
        // Unlike `getAttr_name`, no instance is created; the result may be the shared
        // `unspecified` singleton.
        return attr_name;
    }

    @User
    public final Attr_default getAttr_default() {
        if (attr_default == Attr_default.unspecified) {
            // The fresh instance carries `defaultValue`, which is null for this attribute.
            attr_default = new Attr_default();
        }
        return attr_default;
    }

    @User
    public final Attr_default readAttr_default() {
        // May return the shared `unspecified` singleton when `default` was absent.
        return attr_default;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // Lists `name` before `default`, the same order as encoding.
        return new TypedAttribute[] { this.attr_name, this.attr_default, };
    }

    static Element_enum parse(org.w3c.dom.Element __element, Extension __ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_enum(__element, __ext, listener);
    }

    static Element_enum parse(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_enum(cm, ext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_enum, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_enum, Element, Extension, TDOMException>() {

                @Override
                public Element_enum newInstance(ContentMapping cm, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(cm, ext, listener);
                }

                @Override
                public Element_enum newInstance(SAXEventStream source,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(source, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_enum, Element, Extension, TDOMException> parseClosure;

    static TypedContent.DecodingConstructor<? extends Element_enum, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_enum, Extension, TdomAttributeException>() {

                @Override
                public Element_enum newInstance(
                        DecodingInputStream inputStream, Extension ext) throws IOException, TdomContentException, TdomAttributeException {
                    return decode(inputStream, ext);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_enum, Extension, TdomAttributeException> decodeClosure;

    @Override
    protected void initAttrs(Attributes tdomAttributes) {
        // Both fields are overwritten; an attribute missing from `tdomAttributes` resets its field
        // to the `unspecified` singleton.
        attr_name = Attr_name.from(tdomAttributes);
        attr_default = Attr_default.from(tdomAttributes);
    }

    static Element_enum[] parseStar(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_enum> list = new ArrayList<>();
        // Zero or more: stops at the first event that is not an `<enum>` start tag.
        while (lookahead(source, ext, false)) {
            list.add(parse(source, ext, listener));
        }
        return list.toArray(new Element_enum[list.size()]);
    }

    static Element_enum[] parsePlus(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_enum> list = new ArrayList<>();
        // The first `parse` runs without lookahead, so at least one `<enum>` is required.
        do {
            list.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return list.toArray(new Element_enum[list.size()]);
    }

    static Element_enum parseOptional(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        if (lookahead(source, ext, false)) {
            return parse(source, ext, listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream source, Extension ext,
            boolean errorIfFalse) {
        // Only the start tag's name is checked; `ext` and `errorIfFalse` play no part in the
        // result.
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_enum parse(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        Location __loc0 = source.getLocation();
        final Attributes __tdomAttributes = matchStartElement(source, name);

        // With empty content this is taken right after the start tag, before the end tag is
        // matched.
        Location __loc1 = source.getLocation();
        matchEndElement(source, name);
        // The no-argument constructor checks required attributes through the overridden
        // `initAttrs()`, so an `<enum>` without `name` in the stream throws here, before the
        // listener is notified.
        Element_enum __tmp = new Element_enum() {

            /**
             * For parsed elements, the attributes are taken from the
             * SAX event stream instead of the profile attributes.
             */
            @Override
            protected void initAttrs() {
                this.initAttrs(__tdomAttributes);
            }
        };
        __tmp.setLocation(__loc0, __loc1);
        if (listener != null) {
            listener.element(__tmp);
        }
        return __tmp;
    }

    static Element_enum[] semiparseStar(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        ArrayList<Element_enum> list = new ArrayList<>();
        while (lookahead(xmlSource, false)) {
            list.add(semiparse(xmlSource));
        }
        return list.toArray(new Element_enum[list.size()]);
    }

    static Element_enum[] semiparsePlus(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        ArrayList<Element_enum> list = new ArrayList<>();
        do {
            list.add(semiparse(xmlSource));
        } while (lookahead(xmlSource, false));
        return list.toArray(new Element_enum[list.size()]);
    }

    @Opt
    static Element_enum semiparseOptional(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        if (lookahead(xmlSource, false)) {
            return semiparse(xmlSource);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> xmlSource,
            boolean deterministic) {
        // Matches on tag index alone; `deterministic` is not used.
        if (xmlSource.hasNext()
                && xmlSource.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_enum semiparse(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        if (!xmlSource.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element __tmp = xmlSource.lookahead(0);
        if (__tmp.getTagIndex() == TAG_INDEX) {
            // `next()` consumes the matched element; the cast holds because the tag index
            // identified it as an `<enum>`.
            return (Element_enum) xmlSource.next();
        }
        throw new TDOMException(
                "expected <" + name + ">, found <" + __tmp.getName() + ">");
    }

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    public final Element_enum checkRequiredAttrs() throws TDOMException {
        // Only `name` is checked; `default` is optional and its check does nothing.
        attr_name.checkRequired();
        return this;
    }

    /**
     * XML name of this element.
     */
    public static final String TAG_NAME = "enum";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    static final String prefix = "";

    static final String localName = "enum";

    /**
     * XML namespace name of this element.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    /**
     * The required attribute {@code name}.
     */
    @User
    public static class Attr_name extends NmTokenAttribute
            implements Visitable<Visitor>, Matchable<BaseMatcher> {

        /**
         * XML namespace name of this attribute.
         */
        @User
        public static final NamespaceName name = new NamespaceName("", "",
                "name");

        /**
         * Constructs an attribute without a value.
         */
        Attr_name() {
            // Builds an attribute without a value, as used for the `unspecified` singleton and by
            // `getAttr_name`.
            super(name);
        }

        public Attr_name(String value) {
            super(name, value);
        }

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            // Absence is judged by `isSpecified()`, so the `unspecified` singleton fails this
            // check.
            if (!this.isSpecified()) {
                throw new TdomAttributeMissingException(null, this);
            }
        }

        @User
        public static Attr_name from(org.w3c.dom.Element element) {
            // Returns a new attribute when a value is found; otherwise it returns the shared
            // singleton, so callers must not change the result in place.
            String value = find(element, name);
            return value != null ? new Attr_name(value) : unspecified;
        }

        @User
        public static Attr_name from(Attributes source) {
            String value = find(source, name);
            return value != null ? new Attr_name(value) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            // Reported as required, matching the check in `checkRequired`.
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
         * Null, meaning `name` has no default value.
         */
        static final String defaultValue = (String) null;

        /**
         * Singleton for representing a missing value of attribute {@link #name}.
         */
        public static final Attr_name unspecified = new Attr_name();
        static {
            // Marked unspecified once, when the class is initialized; both `from` methods and the
            // field initializers of `Element_enum` hand out this instance.
            unspecified.makeUnspecified();
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_name.class);
        }
    }

    /**
     * The optional attribute {@code default}.
     */
    @User
    public static class Attr_default extends NmTokenAttribute
            implements Visitable<Visitor>, Matchable<BaseMatcher>, ImpliedAttribute {

        /**
         * XML namespace name of this attribute.
         */
        @User
        public static final NamespaceName name = new NamespaceName("", "",
                "default");

        /**
         * Constructs an attribute with the default value.
         */
        public Attr_default() {
            // Uses `defaultValue`, which is null here, so a fresh attribute starts with no value.
            super(name, defaultValue);
        }

        public Attr_default(String value) {
            super(name, value);
        }

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        @Override
        public void checkRequired() {
        }

        @User
        public static Attr_default from(org.w3c.dom.Element element) {
            // A value that is not found gives the shared `unspecified` singleton rather than a new
            // attribute.
            String value = find(element, name);
            return value != null ? new Attr_default(value) : unspecified;
        }

        @User
        public static Attr_default from(Attributes source) {
            String value = find(source, name);
            return value != null ? new Attr_default(value) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            // Reported as optional, which is why `checkRequired` above does nothing.
            return true;
        }

        @Override
        public final boolean isFixed() {
            return false;
        }

        @User
        @Override
        public void clearValue() {
            // Only defers to the inherited `clearValue`.
            super.clearValue();
        }

        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Null, so an absent `default` supplies no implied value.
         */
        static final String defaultValue = (String) null;

        /**
         * Singleton for representing a missing value of attribute {@link #name}.
         */
        public static final Attr_default unspecified = new Attr_default();
        static {
            // Marked unspecified once, when the class is initialized; the singleton is shared by
            // every `<enum>` lacking `default`.
            unspecified.makeUnspecified();
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(name, Attr_default.class);
        }
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Lists both attribute descriptions, `name` first, along with the element's namespace
        // name.
        return new TypedDTD.ElementInfo(name, Element_enum.class,
                Attr_name.getInterfaceInfo(),
                Attr_default.getInterfaceInfo());
    }
}
