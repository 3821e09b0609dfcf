/*
 * Models the empty "constant" element of the option document type, whose only attribute is a
 * required CDATA "value" with no default. An instance is built in one of four ways: the public
 * constructors, DOM parsing from an org.w3c.dom.Element, streaming parsing from a SAXEventStream,
 * or decoding from a DecodingInputStream. Streaming and decoding both use the no-argument
 * constructor with an anonymous subclass that overrides initAttrs() to feed in the attributes just
 * read. Semiparsing picks ready-made elements off a LookaheadIterator by tag index. Elements
 * without a value share the static Attr_value.unspecified until getAttr_value() swaps in a private
 * instance.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
public class Element_constant extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Typed form of the "value" attribute; being non-optional, not fixed and without a default, a
     * missing value is only reported through checkRequired().
     */
    @User
    public static class Attr_value extends CDataAttribute implements
            Visitable<Visitor>, Matchable<Matcher> {
        /**
         * The empty namespace URI and prefix make this match an unqualified "value" attribute, as
         * find() looks it up by this name.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("",
                "", "value");

        final static String defaultValue = null;

        /**
         * Single shared instance meaning "attribute absent"; element fields and both from()
         * methods use it, so identity comparison with it tells whether a value was given.
         */
        public static final Attr_value unspecified;
        static {
            unspecified = new Attr_value();
            unspecified.makeUnspecified();
        }

        /**
         * Builds an attribute with no value; makeUnspecified() is applied only to the shared
         * instance, not to every object from this constructor.
         */
        Attr_value() {
            super();
        }

        Attr_value(String value) {
            super(safeValues, value);
        }

        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        public void identify(Matcher identifier) {
            identifier.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Throws with a null context; the element's checkRequiredAttrs() catches it and fills in
         * the element as context.
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            if (!isSpecified()) {
                throw new TdomAttributeMissingException(null, this);
            }
        }

        /**
         * Returns the shared unspecified instance when the attribute is absent, otherwise a new
         * attribute holding the found string, e.g. value="3" gives an Attr_value with "3".
         */
        @User
        public static Attr_value from(org.w3c.dom.Element elem) {
            @Opt
            String s = TypedAttribute.find(elem, namespaceName);
            return s != null ? new Attr_value(s) : unspecified;
        }

        @User
        public static Attr_value from(Attributes atts) {
            @Opt
            String s = TypedAttribute.find(atts, namespaceName);
            return s != null ? new Attr_value(s) : unspecified;
        }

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

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_value.class);
        }
    }

    /**
     * Starts as the shared unspecified instance, so a freshly built element fails
     * checkRequiredAttrs() unless some init step sets a value.
     */
    private Attr_value attr_value = Attr_value.unspecified;

    public static final String TAG_NAME = "constant";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    static final String prefix = "";

    static final String localName = "constant";

    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    // Constructors

    @User
    public Element_constant() throws TdomAttributeMissingException,
            TdomAttributeSyntaxException {
        super(name);
        // initAttrs() is a hook that the decode and parse paths override to load attributes; a
        // syntax error it raises gets this element attached as context before being rethrown.
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw ex;
        }
        // After initAttrs() come initAttrsSafe(), then the set() hook, and last the
        // required-attribute check, so overrides of set() can still supply the value before it is
        // checked.
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    /**
     * DOM path: the attribute is read straight from the DOM element, and the init hooks and set()
     * are not run; context and listener are not used here.
     */
    private Element_constant(org.w3c.dom.Element elem,
            /* input, optional */Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {
        super(elem);

        attr_value = Attr_value.from(elem);

        checkRequiredAttrs();
    }

    Element_constant(ContentMapping mapping,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomAttributeMissingException,
            TdomContentException, TdomAttributeSyntaxException {
        // extractElement() takes the DOM element out of the mapping, then the DOM constructor does
        // the work.
        this(extractElement(mapping), context, listener);
    }

    /**
     * The parameter only selects this overload; unlike the no-argument constructor it skips
     * initAttrs(), so no syntax exception can arise.
     */
    public Element_constant(TypedAttribute.SafeValues $)
            throws TdomAttributeMissingException {
        super(name);
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    /**
     * The __PreAtts parameter only tells this constructor apart from the public varargs one. It
     * passes the content items to semiparseEmpty(), since this element has empty content, and runs
     * set() before any attributes are applied.
     */
    @SuppressWarnings("unused")
    @SafeVarargs
    private Element_constant(
            TypedAttribute.__PreAtts $__,
            TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        super(name);

        semiparseEmpty(substantials);

        set();
    }

    /**
     * set() has already run inside the delegated constructor before these attributes are applied.
     * A null atts skips only the attribute step; the hooks and the required check still follow.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_constant(@Opt Attributes atts,
            TypedSubstantial<Extension>... substantials)
            throws TdomAttributeMissingException, TdomContentException,
            TdomAttributeSyntaxException {
        this(TypedAttribute.__preAtts, substantials);
        if (atts != null)
            initAttrsSafe(null, null, atts);
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw ex;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }

    @SafeVarargs
    public Element_constant(TypedSubstantial<Extension>... substantials)
            throws TdomAttributeMissingException, TdomContentException,
            TdomAttributeSyntaxException {
        // With no attributes given, the check passes only if a subclass hook or set() supplied a
        // value.
        this(TypedAttribute.__preAtts, substantials);
        checkRequiredAttrs();
    }

    /*
     * Defaults, if any, are already initialised when this is called, enabling
     * redefinition of default values in overriding set().
     */
    public void set() {
        /* user hackIt */
    }

    // Encoding

    @Override
    public final void encode(
            EncodingOutputStream stream, Extension context)
            throws IOException {
        // Writes only the single value attribute; decode() reads back exactly one attribute to
        // match.
        AttributeEncoder encoder = new AttributeEncoder(stream);
        encoder.encode(attr_value, context);
    }

    static Element_constant decode(
            DecodingInputStream stream, Extension context)
            throws TdomAttributeException, IOException, TdomContentException {
        // The count of 1 matches the one attribute that encode() writes.
        final Attributes atts = new TypedElement.AttributeDecoder(stream).decode(1);
        // The no-argument constructor calls initAttrs(), so this override applies the decoded
        // attributes during construction, before the required check.
        return new Element_constant() {
            @Override
            protected void initAttrs() {
                initAttrs(atts);
            }
        };
    }

    /**
     * Content-related
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sb) {
        // empty content
    }

    // Attributes

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Used by the semiparse lookahead to recognise this element without comparing names.
     */
    public static final int TAG_INDEX = 32;

    /**
     * Replaces the shared unspecified instance with a new one, so the caller gets an attribute
     * owned by this element rather than the static one shared by every element lacking a value.
     */
    @User
    public final Attr_value getAttr_value() {
        if (this.attr_value == Attr_value.unspecified) {
            this.attr_value = new Attr_value();
        }
        return this.attr_value;
    }

    /**
     * This method should only be used by specialised code!
     * 
     * Unlike {@link #getAttr_value()}, it returns the shared unspecified
     * instance as is instead of replacing it with a fresh attribute.
     * 
     * @return the {@link Attr_value} attribute
     */
    @User
    public final Attr_value readAttr_value() {
        return this.attr_value;
    }

    /**
     * Exposes the current attribute, which may be the shared unspecified instance.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        return new TypedAttribute[] { attr_value };
    }

    // Static Parsing

    static Element_constant parse(org.w3c.dom.Element elem,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {
        return new Element_constant(elem, context, listener);
    }

    static Element_constant parse(ContentMapping mapping,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomContentException {
        return new Element_constant(mapping, context, listener);
    }

    /**
     * Cached adapter, built on the first call to getParseClosure() and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TdomAttributeException> parseClosure = null;

    /**
     * Both newInstance methods forward to the static parse overloads, so generic content parsers
     * can build this element from a mapping or from a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_constant, Element, Extension, TdomAttributeException>() {
                public Element_constant newInstance(ContentMapping mapping, Extension context,
                        ParseListener<Element> listener)
                        throws TdomAttributeException, TdomContentException {
                    return parse(mapping, context, listener);
                }

                public Element_constant newInstance(SAXEventStream input, Extension context,
                        ParseListener<Element> listener)
                        throws TdomAttributeException, TdomXmlException,
                        TdomContentException {
                    return parse(input, context, listener);
                }
            };
        return parseClosure;
    }

    /**
     * Cached like parseClosure; the adapter forwards to decode().
     */
    private static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_constant, Extension, TdomAttributeException>() {
                public Element_constant newInstance(
                        DecodingInputStream stream, Extension context)
                        throws TdomAttributeException, IOException,
                        TdomContentException {
                    return decode(stream, context);
                }
            };
        return decodeClosure;
    }

    // ParserWorkBench

    /**
     * @see eu.lorbevio.tools.tdom.runtime.TypedElement#initAttrs(org.xml.sax.Attributes)
     */
    @Override
    protected void initAttrs(Attributes atts) {
        // Replaces the attribute with the one found in atts, or with the shared unspecified
        // instance when it is absent.
        this.attr_value = Attr_value.from(atts);
    }

    /**
     * Zero or more: stops at the first event that is not a start tag of this element; an empty
     * result is a zero-length array.
     */
    static Element_constant[] parseStar(SAXEventStream input,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomXmlException,
            TdomContentException {
        ArrayList<Element_constant> array = new ArrayList<Element_constant>();
        while (lookahead(input, context, false)) {
            array.add(parse(input, context, listener));
        }
        return array.toArray(new Element_constant[array.size()]);
    }

    /**
     * One or more: the first parse is unconditional, so a missing first element fails inside
     * parse() instead of yielding an empty array.
     */
    static Element_constant[] parsePlus(SAXEventStream input,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomXmlException,
            TdomContentException {
        ArrayList<Element_constant> array = new ArrayList<Element_constant>();
        do {
            array.add(parse(input, context, listener));
        } while (lookahead(input, context, false));
        return array.toArray(new Element_constant[array.size()]);
    }

    /**
     * Returns null when the next event is not this element's start tag.
     */
    static Element_constant parseOptional(SAXEventStream input,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomXmlException,
            TdomContentException {
        if (lookahead(input, context, false)) {
            return parse(input, context, listener);
        }
        return null;
    }

    /**
     * Only the element name decides; neither the context nor the flag affects the result.
     */
    static boolean lookahead(SAXEventStream input,
            /* input, optional */ Extension context, boolean ignoreUnknownAttributes) {
        if (input.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Streaming parse of one element. It consumes the start tag, any ethereal nodes inside, and
     * the end tag, then collects the ethereal nodes that follow, and finally reports the result to
     * the listener.
     */
    public static Element_constant parse(SAXEventStream input,
            /* input, optional */ Extension context,
            ParseListener<Element> listener)
            throws TdomAttributeException, TdomXmlException,
            TdomContentException {
        final Location begin = input.getLocation();
        final Attributes atts = TypedElement
                .matchStartElement(input, name);
        // Ethereal nodes between the start and end tags are registered on the result as its
        // preceding ethereals.
        final List<? extends TypedNode> precedingEthereals = TypedElement
                .extractEthereals(input);

        final Location end = input.getLocation();
        // The end location is taken before the end tag is consumed, so begin and end bracket the
        // element's inside.
        TypedElement.matchEndElement(input, name);

        // The no-argument constructor calls initAttrs(), and this override hands the captured
        // locations and attributes to initAttrsSafe() during construction.
        Element_constant result = new Element_constant() {
            @Override
            protected void initAttrs() {
                initAttrsSafe(begin, end, atts);
            }
        };

        // Tags a missing-value error with the element and the start-tag location.
        try {
            result.checkRequiredAttrs();
        } catch (TdomAttributeMissingException ace) {
            ace.setContextAndLocation(result, begin);
            throw ace;
        }

        /* register preceding whitespace */
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);

        /* register trailing whitespace */
        final List<? extends TypedNode> trailingEthereals = TypedElement
                .extractEthereals(input);

        // Ethereal nodes after the end tag are stored as trailing ethereals of this element's
        // container.
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals()
                    .addAll(trailingEthereals);

        /* let listener view parsed result */
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Same loop as parseStar, but over already-built elements, using tag index 32 to match this
     * type.
     */
    static Element_constant[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        ArrayList<Element_constant> array = new ArrayList<Element_constant>();
        while (lookahead(input, false)) {
            array.add(semiparse(input));
        }
        return array.toArray(new Element_constant[array.size()]);
    }

    /**
     * The first semiparse() is unconditional, so an empty iterator throws TdomContentEndException.
     */
    static Element_constant[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        ArrayList<Element_constant> array = new ArrayList<Element_constant>();
        do {
            array.add(semiparse(input));
        } while (lookahead(input, false));
        return array.toArray(new Element_constant[array.size()]);
    }

    static @Opt Element_constant semiparseOptional(
            LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        if (lookahead(input, false)) {
            return semiparse(input);
        }
        return null;
    }

    /**
     * Peeks without consuming; an exhausted iterator gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean ignoreUnknownAttributes) {
        if (input.hasNext() && input.lookahead(0).getTagIndex() == 32)
            return true;
        return false;
    }

    /**
     * Consumes one element. An exhausted input throws TdomContentEndException, and a different
     * next element throws TdomContentException naming it and stays unconsumed.
     */
    static Element_constant semiparse(
            LookaheadIterator<? extends Element> input)
            throws TdomContentException {
        if (!input.hasNext())
            throw new TdomContentEndException(null);
        Element node = input.lookahead(0);
        // A tag index of 32 identifies this element type, which is why the next element is cast to
        // Element_constant.
        if (node.getTagIndex() == 32)
            return (Element_constant) input.next();
        throw new TdomContentException(null, node.getName());
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        identifier.action(this);
    }

    // No init hook required
    protected void initAttrs() throws TdomAttributeSyntaxException {
        /* Use-case-specific initialisations */
    }

    // No init hook required
    protected void initAttrsSafe() {
        /* Use-case-specific initialisations */
    }

    /**
     * Checks the attribute, attaches this element as context to a missing-value error, and returns
     * this so calls can be chained.
     */
    public final Element_constant checkRequiredAttrs()
            throws TdomAttributeMissingException {

        try {
            this.attr_value.checkRequired();
        } catch (TdomAttributeMissingException ace) {
            ace.setContext(this);
            throw ace;
        }
        return this;
    }

    /**
     * Describes the element by its qualified name and class, together with the description of its
     * single attribute.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_constant.class,
                Attr_value.getInterfaceInfo());
    }
}
