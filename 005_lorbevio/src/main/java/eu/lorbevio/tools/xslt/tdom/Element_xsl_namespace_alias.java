/*
 * Models one typed XSLT element, xsl:namespace-alias, which has no child content and two required
 * text attributes: stylesheet-prefix and result-prefix. Instances come from several sources:
 * constructors for building by hand, DOM and ContentMapping parsing, SAX-event-stream parsing,
 * semiparsing over already-built sibling elements, and a binary decoder. Each of these paths fills
 * the two attribute fields and then runs checkRequiredAttrs, which rejects a missing attribute. A
 * missing attribute is represented by each attribute class's shared static 'unspecified' instance,
 * so the fields are never null. encode and decode must agree on attribute order (stylesheet first,
 * then result) and on a count of two. Parsing and decoding closures are created lazily and cached
 * in static fields, and they hand callers the static parse and decode entry points.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

/**
 * Takes part in two dispatch schemes: host calls back the visitor's visit overload for this type,
 * and identify calls the BaseMatcher's action overload, so callers can branch on the concrete
 * element type without instanceof checks.
 */
@User
public class Element_xsl_namespace_alias extends eu.lorbevio.tools.xslt.tdom.Element
      implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
                 eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.xslt.tdom.BaseMatcher> {
    /**
     * Tag index shared by this element type.
     */
    public static final int TAG_INDEX = 36;

    /**
     * Typed wrapper for the result-prefix attribute. It is required, not fixed and has no default.
     * Both from factories return the shared unspecified instance when the attribute is absent, so
     * a holder field can always be dereferenced.
     */
    @User
    public static class Attr_result_prefix extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.xslt.tdom.Matcher> {
        /**
         * Key used by both from lookups and returned by getNamespaceName. It carries the plain
         * local name result-prefix.
         */
        @SuppressWarnings("synthetic-access")
        @User
        public static final eu.lorbevio.tools.util.NamespaceName namespaceName = new eu.lorbevio.tools.util.NamespaceName("",
                                                                                                                   "",
                                                                                                                   "result-prefix");
        /**
         * Null means there is no default value, so an absent attribute cannot be filled in and
         * must be reported as missing.
         */
        final static String defaultValue = null;
        /**
         * One shared placeholder for an absent attribute. Elements compare against it by reference
         * (==), so it must stay a single instance and must not be mutated through an element.
         */
        @SuppressWarnings("synthetic-access")
        public final static Attr_result_prefix unspecified = new Attr_result_prefix();
        static {
            // Runs once when the class loads, before any element can read the placeholder.
            unspecified.makeUnspecified();
        }

        /**
         * Creates an attribute object with no value. It backs both the unspecified singleton and
         * the fresh objects that getAttr_result_prefix creates.
         */
        @SuppressWarnings("synthetic-access")
        Attr_result_prefix() {
        }

        /**
         * Used by the from factories only once a value has actually been found.
         */
        @SuppressWarnings("synthetic-access")
        Attr_result_prefix(String value) {
            // Passes the raw string together with the inherited safeValues to CDataAttribute,
            // which stores it as character data.
            super(safeValues, value);
        }

        /**
         * Double dispatch: resolves to the visit overload that takes Attr_result_prefix.
         */
        @Override
        public void host(eu.lorbevio.tools.xslt.tdom.Visitor visi) {
            visi.visit(this);
        }

        /**
         * Double dispatch on the Matcher, in the same way as host.
         */
        @Override
        public void identify(eu.lorbevio.tools.xslt.tdom.Matcher ident) {
            ident.action(this);
        }

        /*
         * (non-Javadoc)
         * @see
         * eu.lorbevio.tools.tdom.runtime.AttributeBase#getNamespaceName()
         */
        @Override
        public final eu.lorbevio.tools.util.NamespaceName getNamespaceName() {
            // Returns the static key, so every instance reports the same name whether or not it is
            // specified.
            return namespaceName;
        }

        /**
         * Called from the element's checkRequiredAttrs. The exception is created with a null
         * context here, and the element fills in the context itself when it catches it.
         */
        @Override
        public void checkRequired() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
            // When no value has been stored, the attribute counts as missing; isOptional is false
            // and there is no default to fall back on.
            if (!isSpecified()) {
                throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this);
            }
        }

        /**
         * Reads the attribute from a DOM element. Example: an element with result-prefix="out"
         * yields a new instance holding "out", and an element without it yields the unspecified
         * singleton.
         */
        @User
        public static Attr_result_prefix from(org.w3c.dom.Element context) {
            // Null here means the attribute is absent; the value is not checked any further.
            @Opt String value = find(context, namespaceName);
            return ((value != null) ? new Attr_result_prefix(value) : unspecified);
        }

        /**
         * SAX counterpart of the DOM factory above. It uses the same lookup key and the same
         * fallback to unspecified.
         */
        @User
        public static Attr_result_prefix from(org.xml.sax.Attributes atts) {
            @Opt String value = find(atts, namespaceName);
            return ((value != null) ? new Attr_result_prefix(value) : unspecified);
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#isOptional()
         */
        @Override
        public final boolean isOptional() {
            // Always false, which is what makes checkRequired treat absence as an error.
            return false;
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#isFixed()
         */
        @Override
        public final boolean isFixed() {
            // Not fixed, so any string value is accepted as it stands.
            return false;
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#getDefaultValue()
         */
        @Override
        public final String getDefaultValue() {
            // Always null; see defaultValue.
            return defaultValue;
        }

        /**
         * Reflection descriptor that pairs the attribute name with this class. The element's
         * getInterfaceInfo gathers it.
         */
        @SuppressWarnings("synthetic-access")
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_result_prefix.class);
        }
    }

    /**
     * Typed wrapper for the stylesheet-prefix attribute. It mirrors Attr_result_prefix exactly:
     * required, not fixed, no default, a shared unspecified placeholder, and from factories that
     * fall back to it.
     */
    @User
    public static class Attr_stylesheet_prefix extends eu.lorbevio.tools.tdom.runtime.CDataAttribute implements
            eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.xslt.tdom.Visitor>,
            eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.xslt.tdom.Matcher> {
        /**
         * Key for stylesheet-prefix lookups in both from factories and in getNamespaceName.
         */
        @SuppressWarnings("synthetic-access")
        @User
        public static final eu.lorbevio.tools.util.NamespaceName namespaceName = new eu.lorbevio.tools.util.NamespaceName("",
                                                                                                                   "",
                                                                                                                   "stylesheet-prefix");
        /**
         * No default, so absence can only be reported as a missing attribute.
         */
        final static String defaultValue = null;
        /**
         * Shared absent-value placeholder, which element code detects with a reference comparison.
         */
        @SuppressWarnings("synthetic-access")
        public final static Attr_stylesheet_prefix unspecified = new Attr_stylesheet_prefix();
        static {
            // Marks the placeholder as unspecified once, at class load.
            unspecified.makeUnspecified();
        }

        /**
         * Value-less constructor, used for the placeholder and for the fresh objects that
         * getAttr_stylesheet_prefix creates.
         */
        @SuppressWarnings("synthetic-access")
        Attr_stylesheet_prefix() {
        }

        /**
         * Reached only from the from factories, once a value has been found.
         */
        @SuppressWarnings("synthetic-access")
        Attr_stylesheet_prefix(String value) {
            super(safeValues, value);
        }

        /**
         * Dispatches to the visitor overload for Attr_stylesheet_prefix.
         */
        @Override
        public void host(eu.lorbevio.tools.xslt.tdom.Visitor visi) {
            visi.visit(this);
        }

        /**
         * Dispatches to the Matcher overload for Attr_stylesheet_prefix.
         */
        @Override
        public void identify(eu.lorbevio.tools.xslt.tdom.Matcher ident) {
            ident.action(this);
        }

        /*
         * (non-Javadoc)
         * @see
         * eu.lorbevio.tools.tdom.runtime.AttributeBase#getNamespaceName()
         */
        @Override
        public final eu.lorbevio.tools.util.NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         * Throws with a null context; checkRequiredAttrs attaches the owning element.
         */
        @Override
        public void checkRequired() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
            if (!isSpecified()) {
                throw new eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException(null, this);
            }
        }

        /**
         * DOM lookup. If stylesheet-prefix is present, a new instance holds its value; otherwise
         * the unspecified singleton is returned.
         */
        @User
        public static Attr_stylesheet_prefix from(org.w3c.dom.Element context) {
            @Opt String value = find(context, namespaceName);
            return ((value != null) ? new Attr_stylesheet_prefix(value) : unspecified);
        }

        /**
         * SAX lookup with the same fallback as the DOM variant.
         */
        @User
        public static Attr_stylesheet_prefix from(org.xml.sax.Attributes atts) {
            @Opt String value = find(atts, namespaceName);
            return ((value != null) ? new Attr_stylesheet_prefix(value) : unspecified);
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#isOptional()
         */
        @Override
        public final boolean isOptional() {
            return false;
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#isFixed()
         */
        @Override
        public final boolean isFixed() {
            return false;
        }

        /*
         * (non-Javadoc)
         * @see eu.lorbevio.tools.tdom.runtime.AttributeBase#getDefaultValue()
         */
        @Override
        public final String getDefaultValue() {
            return defaultValue;
        }

        /**
         * Descriptor that the element's getInterfaceInfo collects, second in order after
         * stylesheet-prefix.
         */
        @SuppressWarnings("synthetic-access")
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_stylesheet_prefix.class);
        }
    }

    /* ----------------------------------------------------
     *       individual attributes
     * ---------------------------------------------------- */

    /** The attribute <code>stylesheet-prefix</code>. */
    private Attr_stylesheet_prefix attr_stylesheet_prefix = Attr_stylesheet_prefix.unspecified;

    /** The attribute <code>result-prefix</code>. */
    private Attr_result_prefix attr_result_prefix = Attr_result_prefix.unspecified;

    /* ----------------------------------------------------
     *       interface
     * ---------------------------------------------------- */

    /** The name of the element. */
    public static final String TAG_NAME = "xsl:namespace-alias";

    /**
     * Namespace URI of the element, which becomes part of name and is therefore what the SAX
     * lookahead matches on.
     */
    final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    final static String prefix = "xsl";

    /**
     * Local part of the element name. It is combined with namespaceURI and prefix into name.
     */
    final static String localName = "namespace-alias";

    /** The static name of the element. */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(namespaceURI,
                                                                                                       prefix,
                                                                                                       localName);

    /* ----------------------------------------------------
     *       content constructor/factory
     * ---------------------------------------------------- */

    /**
     * Constructor without parameters
     */
    @User
    public Element_xsl_namespace_alias() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
                                        eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        // The field initializers that set both attributes to unspecified run right after this
        // call, so any values that initAttrs assigns later are not overwritten.
        super(name);
        // initAttrs is a hook that does nothing by default. The anonymous subclasses in decode and
        // parse override it to load attributes from captured SAX attributes. A syntax error from
        // it is tagged with this element before being rethrown.
        try {
            initAttrs();
        } catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException ase) {
            ase.setContext(this);
            throw ase;
        }
        // With all three default hooks empty, both fields still hold the unspecified instances
        // when the check below runs, so a plain no-argument construction needs a subclass or set()
        // to supply the values.
        initAttrsSafe();
        set();
        // Must run last, after every hook has had its chance to assign attributes.
        checkRequiredAttrs();
    }

    /**
     * Only for 'parse' methods.
     */
    private Element_xsl_namespace_alias(org.w3c.dom.Element domElement,
                                        Extension extRoot,
                                        TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // DOM parsing path: the attributes are read straight from the DOM element, and no
        // initAttrs hook is involved.
        super(domElement);
        // Stylesheet-prefix is read first; the order does not matter for the result, because both
        // are checked together below.
        attr_stylesheet_prefix = Attr_stylesheet_prefix.from(domElement);
        attr_result_prefix = Attr_result_prefix.from(domElement);
        // Both attributes are required, so a DOM element that lacks either one fails here with
        // TdomAttributeMissingException.
        checkRequiredAttrs();
    }

    /**
     * Entry point for ContentMapping-based parsing. It extracts the current DOM element from the
     * mapping and reuses the DOM constructor.
     */
    Element_xsl_namespace_alias(ContentMapping ctx,
                                Extension extension,
                                TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        this(extractElement(ctx), extension, listener);
    }

    /**
     * The safeValues argument is not read. Unlike the no-argument constructor, initAttrs is never
     * called, so no syntax exception can arise and only the missing-attribute check can fail.
     */
    public Element_xsl_namespace_alias(TypedAttribute.SafeValues safeValues) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
        super(name);
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    /**
     * Shared base for the semiparsing constructors. The __preAtts marker only picks out this
     * overload, and required attributes are not checked here, so the callers must do it.
     */
    @SafeVarargs
    private Element_xsl_namespace_alias(TypedAttribute.__PreAtts __preAtts,
                                        TypedSubstantial<Extension>... substantials)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(name);
        // This element has no content model, so the substantials are handed to semiparseEmpty,
        // which checks that none are given.
        semiparseEmpty(substantials);
        set();
    }

    /**
     * Semiparsing-constructor. NOTE: for convenience, this constructor does NOT throw a
     * {@link TdomAttributeException}, only the reduced
     * {@link TdomAttributeSyntaxException}.
     */
    @SafeVarargs
    @SemiparsingConstructor
    @User
    public Element_xsl_namespace_alias(@Opt org.xml.sax.Attributes atts,
                                     TypedSubstantial<Extension>... substantials)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        // Content is checked first, before any attribute is looked at.
        this(TypedAttribute.__preAtts, substantials);
        // A null atts is allowed and simply leaves both attributes unspecified, and the later
        // check then reports them as missing.
        if (atts != null) initAttrsSafe(null,null,atts);
        // Same hook and exception tagging as in the no-argument constructor, run after the
        // explicit SAX attributes have been applied.
        try {
            initAttrs();
        } catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException ase) {
            ase.setContext(this);
            throw ase;
        }
        // The safe hook runs after initAttrs, as its contract requires, and before the final
        // required check.
        initAttrsSafe();
        checkRequiredAttrs();
    }

    /**
     * Builds from content only. With no attribute source and the default hooks, the required check
     * below rejects the element unless set() or a subclass fills in both attributes.
     */
    @SafeVarargs
    public Element_xsl_namespace_alias(TypedSubstantial<Extension>... substantials)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        this(TypedAttribute.__preAtts, substantials);
        checkRequiredAttrs();
    }

    /**
     * Called by most constructors. Override in subclasses if necessary; only attributes
     * should be set here, never the content of the element.
     */
    public void set() {
    }

    /* ----------------------------------------------------
     *    BINARY CODEC
     * ---------------------------------------------------- */

    @Override
    public final void encode(EncodingOutputStream ostream,
                             Extension extension)
              throws java.io.IOException {
        // The writes below fix the wire order: stylesheet-prefix first, then result-prefix. decode
        // reads back exactly two entries in that order.
        TypedElement.AttributeEncoder v = new TypedElement.AttributeEncoder(ostream);
        // An unspecified attribute is still passed to the encoder, so the count of two stays fixed
        // regardless of which attributes are present.
        v.encode(attr_stylesheet_prefix, extension);
        v.encode(attr_result_prefix, extension);
    }

    /**
     * Reads the two encoded attributes into a SAX attribute set and then rebuilds the element
     * through an anonymous subclass. The overridden initAttrs applies those attributes during
     * construction, before checkRequiredAttrs runs.
     */
    static Element_xsl_namespace_alias decode(
          DecodingInputStream istream,
          Extension extension) throws
          TdomContentException,
          TdomAttributeException,
          IOException {
        // no dynamic content: read the attributes back, re-instantiate with them and return
        final org.xml.sax.Attributes atts = new TypedElement.AttributeDecoder(istream).decode(2);
        // The anonymous subclass is needed because initAttrs is called from inside the
        // constructor, and overriding it is the only way to inject the decoded attributes at that
        // point. The location arguments are null because there is no source position.
        return new Element_xsl_namespace_alias() {
            @Override
            protected void initAttrs() {
                initAttrsSafe(null, null, atts);
            }
        };
    }

    /* ----------------------------------------------------
     *    DEBUGGING
     * ---------------------------------------------------- */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
    }

    /* ----------------------------------------------------
     *       INSTRUMENTATION
     * ---------------------------------------------------- */

    /** Returns a unique index (within a content model). */
    @Override
    public final int getTagIndex() {
        // The fixed tag index that semiparse and the iterator lookahead compare against to
        // recognise this element among siblings.
        return TAG_INDEX;
    }

    /* ----------------------------------------------------
     *    ATTRIBUTE ACCESS
     * ---------------------------------------------------- */

    /**
     * Never returns the shared 'unspecified' instance; it is replaced by a fresh attribute
     * object first.
     */
    @User
    public final Attr_stylesheet_prefix getAttr_stylesheet_prefix() {
        // Replaces the shared placeholder with a per-element object, so that any change made
        // through the returned attribute stays with this element instead of altering the singleton
        // that every other unspecified element refers to.
        if (attr_stylesheet_prefix == Attr_stylesheet_prefix.unspecified) {
            attr_stylesheet_prefix = new Attr_stylesheet_prefix();
        }
        return attr_stylesheet_prefix;
    }

    /**
     * May return the shared 'unspecified' instance; an attribute object of this element
     * can be retrieved via {@link #getAttr_stylesheet_prefix()}.
     */
    @User
    public final Attr_stylesheet_prefix readAttr_stylesheet_prefix() {
        // Returns the field as it is, which may be the shared placeholder. Callers should treat it
        // as read-only.
        return this.attr_stylesheet_prefix;
    }

    /**
     * Never returns the shared 'unspecified' instance; it is replaced by a fresh attribute
     * object first.
     */
    @User
    public final Attr_result_prefix getAttr_result_prefix() {
        // Same copy-on-access rule as getAttr_stylesheet_prefix, applied to result-prefix.
        if (attr_result_prefix == Attr_result_prefix.unspecified) {
            attr_result_prefix = new Attr_result_prefix();
        }
        return attr_result_prefix;
    }

    /**
     * May return the shared 'unspecified' instance; an attribute object of this element
     * can be retrieved via {@link #getAttr_result_prefix()}.
     */
    @User
    public final Attr_result_prefix readAttr_result_prefix() {
        return this.attr_result_prefix;
    }

    /*
     * (non-Javadoc)
     * @see eu.lorbevio.tools.tdom.runtime.TypedElement#__getAllAttrs()
     */
    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // Returns a new array on each call, in the same order as encode: stylesheet-prefix, then
        // result-prefix.
        return new TypedAttribute[] {
              attr_stylesheet_prefix, attr_result_prefix };
    }

    /* ----------------------------------------------------
     *    INDIVIDUAL PARSING
     * ---------------------------------------------------- */

    static Element_xsl_namespace_alias parse(org.w3c.dom.Element domElement,
                                           Extension extRoot,
                                           TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // Goes through the private DOM constructor, which reads the attributes and enforces that
        // both are present.
        return new Element_xsl_namespace_alias(domElement, extRoot, listener);
    }

    /**
     * ContentMapping variant; construction delegates to the package constructor that takes a
     * ContentMapping.
     */
    static Element_xsl_namespace_alias parse(ContentMapping ctx,
                                                   Extension extension,
                                                   TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
              throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                  eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        return new Element_xsl_namespace_alias(ctx, extension, listener);
    }

    /* ----------------------------------------------------
     *    PARSING CLOSURE
     * ---------------------------------------------------- */

    private static TypedContent.ParsingConstructor<? extends Element_xsl_namespace_alias,
                                      eu.lorbevio.tools.xslt.tdom.Element,
                                      Extension, TdomAttributeException> parseClosure;

    /**
     * Created on the first call and then cached in a static field, so later calls return the same
     * closure object.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_namespace_alias,
                              eu.lorbevio.tools.xslt.tdom.Element,
                              Extension, TdomAttributeException> getParseClosure() {
        // The null test is the only thing guarding creation; once set, the field is never
        // replaced.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_namespace_alias,
                                                  eu.lorbevio.tools.xslt.tdom.Element,
                                                  Extension, TdomAttributeException>() {

                @SuppressWarnings("synthetic-access")
                @Override
                public Element_xsl_namespace_alias newInstance(
                      ContentMapping ctx,
                      Extension extension,
                      TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                            eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
                    // Delegates to the static ContentMapping parse, so the closure behaves the
                    // same as calling it directly.
                    return parse(ctx, extension, listener);
                }

                @SuppressWarnings("synthetic-access")
                @Override
                public Element_xsl_namespace_alias newInstance(
                      SAXEventStream stream,
                      Extension extension,
                      TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                            eu.lorbevio.tools.tdom.runtime.TdomContentException,
                            eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
                    // Delegates to the public SAX-stream parse, including its ethereal handling
                    // and listener notification.
                    return parse(stream, extension, listener);
                }

            };
        }
        return parseClosure;
    }

    /* ----------------------------------------------------
     *    DECODING CLOSURE
     * ---------------------------------------------------- */

    private static TypedContent.DecodingConstructor<? extends Element_xsl_namespace_alias,
                                       Extension, TdomAttributeException> decodeClosure;

    /**
     * Lazily cached in the same way as getParseClosure, and it exposes decode to code outside this
     * class.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_namespace_alias,
                               Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_namespace_alias, Extension, TdomAttributeException>() {

                @SuppressWarnings("synthetic-access")
                @Override
                public Element_xsl_namespace_alias newInstance(
                      DecodingInputStream istream,
                      Extension extension) throws
                      TdomContentException,
                      TdomAttributeException,
                      IOException {
                    // Forwards to the static decode, which expects exactly the two-attribute
                    // layout that encode writes.
                    return decode(istream, extension);
                }

            };
        }
        return decodeClosure;
    }

    /* ----------------------------------------------------
     *    ATTRIBUTE PARSING
     * ---------------------------------------------------- */


    /*
     * (non-Javadoc)
     * @see
     * eu.lorbevio.tools.xslt.tdom.Element#initAttrs(org.xml.sax.Attrib
     * utes)
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes atts) {
        // Loads both attributes from a SAX attribute set. The from factories fall back to the
        // unspecified placeholders, so absent attributes leave the fields non-null.
        attr_stylesheet_prefix = Attr_stylesheet_prefix.from(atts);
        attr_result_prefix = Attr_result_prefix.from(atts);
    }

    /* ----------------------------------------------------
     *    MULTIPLE PARSING
     * ---------------------------------------------------- */

    /* multiple PARSING without ethereals */

    /** Loop parsing method (without ethereals!) */
    static Element_xsl_namespace_alias[] parseStar(
          SAXEventStream stream,
          Extension extRoot,
          TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // Collects zero or more consecutive elements. Example: if the stream holds three
        // xsl:namespace-alias start tags in a row followed by another element, the loop parses
        // three and returns an array of length three. If none is present, it returns an empty
        // array.
        java.util.List<Element_xsl_namespace_alias> list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        // The loop stops as soon as the next start element has a different name; that element is
        // not consumed.
        while (lookahead(stream, extRoot, false)) {
            list.add(parse(stream, extRoot, listener));
        }
        return list.toArray(new Element_xsl_namespace_alias[list.size()]);
    }

    /** Loop parsing method (without ethereals!) */
    static Element_xsl_namespace_alias[] parsePlus(
          SAXEventStream stream,
          Extension extRoot,
          TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // One-or-more variant. The first parse runs without a lookahead, so when the stream does
        // not start with this element, the error comes from parse rather than from an empty
        // result.
        java.util.List<Element_xsl_namespace_alias> list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        // Lookahead is checked only after each successful parse, which guarantees the array has at
        // least one entry.
        do {
            list.add(parse(stream, extRoot, listener));
        } while (lookahead(stream, extRoot, false));
        return list.toArray(new Element_xsl_namespace_alias[list.size()]);
    }

    /** Possible parsing method (without ethereals!) */
    static Element_xsl_namespace_alias parseOptional(
          SAXEventStream stream,
          Extension extRoot,
          TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // Returns null instead of throwing when the next start element is something else, and
        // leaves the stream unchanged in that case.
        if (lookahead(stream, extRoot, false)) {
            return parse(stream, extRoot, listener);
        }
        return null;
    }

    /*
     * individual lookahead; Usable also for "not in first" test; choice in
     * parser
     */
    static boolean lookahead(SAXEventStream stream,
                             Extension extRoot, boolean lookaheadEthereals) {
        // Only the qualified element name decides the match; the extRoot and lookaheadEthereals
        // arguments are not consulted.
        if (stream.lookaheadStartElement(Element_xsl_namespace_alias.name)) {
            return true;
        }
        return false;
    }

    /* individual PARSING without ethereals */

    /**
     * Individual parsing method. Such a method is usually used in style
     * <pre>
     * ...
     * Element child;
     * if (Element_xsl_namespace_alias.lookahead(eventStream, extension, false)) {
     *     child = Element_xsl_namespace_alias.parse(eventStream, extension, listener);
     * }
     * ...
     * </pre> But usually one should better use {@link #parseOptional}; that is
     * more convenient.
     *
     */
    public static Element_xsl_namespace_alias parse(
          SAXEventStream stream,
          Extension extRoot,
          TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> listener)
                    throws eu.lorbevio.tools.tdom.runtime.TdomXmlException,
                        eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        eu.lorbevio.tools.tdom.runtime.TdomAttributeException {
        // The location is captured before the start tag is consumed, so begin marks where the
        // element opens.
        final Location begin = stream.getLocation();
        // Consumes the start tag and keeps its attributes for the anonymous subclass below.
        final org.xml.sax.Attributes atts = matchStartElement(stream, name);
        // Any ethereals found between the start and end tags are later attached as ethereals that
        // precede this element.
        List preEthers = extractEthereals(stream);
        // Captured before the end tag is matched, so begin and end bracket the element's inside.
        final Location end = stream.getLocation();
        // This element takes no content, so the end tag is expected to follow the ethereals
        // directly.
        matchEndElement(stream, name);
        // The attributes are applied through the overridden initAttrs hook, which passes the begin
        // and end locations so that attribute diagnostics can point back into the source.
        Element_xsl_namespace_alias result = new Element_xsl_namespace_alias() {
            @Override
            protected void initAttrs() {
                initAttrsSafe(begin, end, atts);
            }
        };
        // A missing attribute reported here carries both the element and its start location.
        try {
            result.checkRequiredAttrs();
        } catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException ase) {
            ase.setContextAndLocation(result, begin);
            throw ase;
        }
        // Skipped when the list is empty, which keeps getPrecedingEthereals from being called when
        // there is nothing to add.
        if (!preEthers.isEmpty()) {
            result.getPrecedingEthereals().addAll(preEthers);
        }
        // Ethereals after the end tag are attached as trailing ethereals of this element, so the
        // following sibling does not see them.
        List postEthers = extractEthereals(stream);
        if (!postEthers.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthers);
        }
        // The listener is optional. It is notified only after the attributes and ethereals are
        // complete, so it sees the finished element.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    /**
     * Loop parsing method (without ethereals!)
     */
    static Element_xsl_namespace_alias[] semiparseStar(
          LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> contentModel)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Semiparsing counterpart of parseStar. It takes elements from the iterator while the next
        // one carries this TAG_INDEX, returning an empty array if the first does not.
        java.util.List<Element_xsl_namespace_alias> list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        while (lookahead(contentModel, false)) {
            list.add(semiparse(contentModel));
        }
        return list.toArray(new Element_xsl_namespace_alias[list.size()]);
    }

    /**
     * Loop parsing method (without ethereals!)
     */
    static Element_xsl_namespace_alias[] semiparsePlus(
          LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> contentModel)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // At least one element is required. semiparse throws if the iterator is exhausted or the
        // next element has a different tag index.
        java.util.List<Element_xsl_namespace_alias> list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        do {
            list.add(semiparse(contentModel));
        } while (lookahead(contentModel, false));
        return list.toArray(new Element_xsl_namespace_alias[list.size()]);
    }

    /**
     * Possible parsing method (possibly ignoring ethereals!)
     */
    static @Opt
    Element_xsl_namespace_alias semiparseOptional(
          LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> contentModel)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Returns null without advancing the iterator when the next element is absent or of
        // another type.
        if (lookahead(contentModel, false)) {
            return semiparse(contentModel);
        }
        return null;
    }

    /*
     * individual lookahead; Usable also for "not in first" test; choice in
     * parser
     */
    static boolean lookahead(
          LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> contentModel,
          boolean lookaheadEthereals) {
        // Requires an element to remain before peeking, so an exhausted iterator yields false
        // rather than an error. The lookaheadEthereals flag is ignored.
        if ((contentModel.hasNext())
                  && (contentModel.lookahead(0).getTagIndex() == TAG_INDEX)) {
            return true;
        }
        return false;
    }

    /**
     * Individual semiparsing method. Such a method is usually used in style
     * <pre>
     * ...
     * Element_xsl_namespace_alias child = Element_xsl_namespace_alias.semiparse(contentModel);
     * ...
     * </pre> But usually one should better use {@link #semiparseOptional}; that
     * is more convenient.
     *
     */
    static Element_xsl_namespace_alias semiparse(
          LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> contentModel)
                    throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Distinguishes two failures: an exhausted iterator raises TdomContentEndException, and a
        // wrong element raises TdomContentException.
        if (contentModel.hasNext()) {
            eu.lorbevio.tools.xslt.tdom.Element child = contentModel.lookahead(0);
            // The match uses the tag index rather than the name, so the cast below relies on
            // TAG_INDEX identifying only this class.
            if (child.getTagIndex() == TAG_INDEX) {
                return (Element_xsl_namespace_alias) contentModel.next();
            }
            // The exception names the unexpected element found in this position; that element is
            // not consumed.
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null,
                                                                       child.getName());
        }
        // Reached only when no element is left in the content model.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
    }

    /* ----------------------------------------------------
     *    VISITOR
     * ---------------------------------------------------- */

    @Override
    public void host(eu.lorbevio.tools.xslt.tdom.Visitor visi) {
        // Double dispatch to the visitor's overload for this element type.
        visi.visit(this);
    }

    /* ----------------------------------------------------
     *    IDENTIFICATION
     * ---------------------------------------------------- */

    @Override
    public void identify(eu.lorbevio.tools.xslt.tdom.BaseMatcher ident) {
        // Double dispatch to the BaseMatcher's overload for this element type.
        ident.action(this);
    }

    /* ----------------------------------------------------
     *   Initialization
     * ---------------------------------------------------- */

    /**
     * This method is called before {@link #initAttrsSafe()}; it may throw
     * {@link TdomAttributeSyntaxException}s.
     */
    protected void initAttrs() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
    }

    /**
     * This method is called after {@link #initAttrs()} and promises that <b>no</b>
     * {@link TdomAttributeSyntaxException}s will occur.
     */
    protected void initAttrsSafe() {
    }

    /**
     * Returns this so the call can be chained after construction. If stylesheet-prefix is missing,
     * it is reported first and result-prefix is not checked.
     */
    public final Element_xsl_namespace_alias checkRequiredAttrs() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException {
        try {
            // Order matters when both attributes are missing: only the stylesheet-prefix failure
            // surfaces. Whichever attribute fails is tagged with this element as its context
            // before being rethrown.
            attr_stylesheet_prefix.checkRequired();
            attr_result_prefix.checkRequired();
        } catch (eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException ame) {
            ame.setContext(this);
            throw ame;
        }
        return this;
    }

    /* ----------------------------------------------------
     *    REFLECTION
     * ---------------------------------------------------- */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Describes the element name and class together with the attribute descriptors, listed in
        // the same order as __getAllAttrs and encode.
        return new TypedDTD.ElementInfo(name, Element_xsl_namespace_alias.class,
                               Attr_stylesheet_prefix.getInterfaceInfo(),
                               Attr_result_prefix.getInterfaceInfo());
    }

}
