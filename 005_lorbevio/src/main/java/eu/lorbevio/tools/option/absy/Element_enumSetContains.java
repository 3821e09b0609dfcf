package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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

/**
 * Typed representation of the element <tt>enumSetContains</tt>, which has
 * empty content and the attributes <tt>option</tt>, <tt>number</tt> and
 * <tt>value</tt>. The user specified part of the interface is marked with
 * <tt>@User</tt>.
 * 
 */
@User
public class Element_enumSetContains extends Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * The integer ID for tag <CODE>enumSetContains</CODE> (e.g., to be used in
     * a <CODE>switch</CODE> statement).
     * 
     */
    public static final int TAG_INDEX = 34;


    // ---------------------------------------------------------------
    // ---------------- NESTED ATTRIBUTE CLASSES ---------------------
    // ---------------------------------------------------------------


    /**
     * The value class representing the attribute <tt>number</tt>, which is
     * not required and has the default value <tt>"0"</tt>.
     * 
     */
    @User
    public static class Attr_number extends NmTokenAttribute implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        // ---------- Class-Constants + Class-Fields ----------


        /**
         * The attribute's namespace name.
         * 
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "number");


        /**
         * <tt>number</tt>'s default value.
         * 
         * fixed = <tt>false</tt>
         * 
         */
        static final String defaultValue = "0";


        /**
         * The shared instance representing an unspecified attribute.
         * 
         */
        public static final Attr_number unspecified = new Attr_number();

        static {
            // This runs once at class initialisation, after the field above is assigned. Every
            // element without a number attribute shares this one marked instance.
            unspecified.makeUnspecified();
        }




        // ---------- Class constructors ----------

        /**
         * Constructor without a value (used for {@link #unspecified}).
         */
        Attr_number(
        ) {
        }


        /**
         * Value parsing constructor: creates an <CODE>Attr_number</CODE>
         * instance with the given attribute value.
         * 
         */
        Attr_number(
                String value)
                throws TdomAttributeSyntaxException {
            super(value);
        }


        // ---------- Visitable implementation ----------


        /**
         * Host the {@link Visitor}.
         * 
         * @param visitor
         *            The visitor operation to be performed on <CODE>this</CODE>
         *            attribute instance.
         * 
         */
        @Override
        public void host(
                Visitor visitor) {
            // The call resolves to the visitor's overload for Attr_number, which picks the handler
            // for this attribute.
            visitor.visit(this);
        }


        // ---------- Matchable implementation ----------


        /**
         * Host the {@link Matcher}.
         * 
         * @param matcher
         *            The matcher operation to be performed on <CODE>this</CODE>
         *            attribute.
         * 
         */
        @Override
        public void identify(
                BaseMatcher matcher) {
            matcher.action(this);
        }


        // ---------- Attribute interface ----------


        /**
         * The attribute's namespace descriptor
         * 
         */
        @Override
        public final NamespaceName getNamespaceName(
        ) {
            return namespaceName;
        }


        /**
         * Check whether this instance has a usable value. This attribute is
         * not required, so this is a no-op.
         * 
         */
        @Override
        public void checkRequired(
        ) {
            // Attribute number is not required ...
        }


        // ---------- Acquisition ----------


        /**
         * Get a <CODE>Attr_number</CODE> instance from given
         * {@link org.w3c.dom.Element}. When the attribute is missing, return
         * the canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_number from(
                org.w3c.dom.Element element)
                throws TdomAttributeSyntaxException {
            @Opt
            String value = find(element, namespaceName);
            // A missing attribute yields the shared instance, never null. An attribute that is
            // present goes through the parsing constructor and may throw a syntax exception.
            return (null != value) ? new Attr_number(value) : unspecified;
        }


        /**
         * Get a <CODE>Attr_number</CODE> instance from given SAX
         * {@link Attributes}. When the attribute is missing, return the
         * canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_number from(
                Attributes attributes)
                throws TdomAttributeSyntaxException {
            @Opt
            String value = find(attributes, namespaceName);
            // This is the same rule for SAX input: an absent number yields the shared unspecified
            // instance.
            return (null != value) ? new Attr_number(value) : unspecified;
        }


        // ---------- Interface Info ----------


        /**
         * Flag the attribute being <B>an #IMPLIED</B> attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isOptional(
        ) {
            // number has a default value, so it is not #IMPLIED even though it is not required.
            return false;
        }


        /**
         * Flag the attribute being <B>a #FIXED</B> value attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isFixed(
        ) {
            return false;
        }


        /**
         * @return The attribute's default value.
         * @see #isFixed()
         * 
         */
        @Override
        public final String getDefaultValue(
        ) {
            return defaultValue;
        }


        /**
         * A new info object is built on every call, and nothing is cached.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_number.class);
        }


    } // class Element_enumSetContains.Attr_number




    /**
     * The value class representing the required attribute <tt>option</tt>.
     * 
     */
    @User
    public static class Attr_option extends NmTokenAttribute implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        // ---------- Class-Constants + Class-Fields ----------


        /**
         * The attribute's namespace name.
         * 
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "option");


        /**
         * <tt>option</tt>'s default value (none).
         * 
         * fixed = <tt>false</tt>
         * 
         */
        static final String defaultValue = null;


        /**
         * The shared instance representing an unspecified attribute.
         * 
         */
        public static final Attr_option unspecified = new Attr_option();

        static {
            // This runs once at class initialisation and marks the single shared instance that
            // elements without option refer to.
            unspecified.makeUnspecified();
        }




        // ---------- Class constructors ----------

        /**
         * Constructor without a value (used for {@link #unspecified}).
         */
        Attr_option(
        ) {
        }


        /**
         * Value parsing constructor: creates an <CODE>Attr_option</CODE>
         * instance with the given attribute value.
         * 
         */
        Attr_option(
                String value)
                throws TdomAttributeSyntaxException {
            super(value);
        }


        // ---------- Visitable implementation ----------


        /**
         * Host the {@link Visitor}.
         * 
         * @param visitor
         *            The visitor operation to be performed on <CODE>this</CODE>
         *            attribute instance.
         * 
         */
        @Override
        public void host(
                Visitor visitor) {
            visitor.visit(this);
        }


        // ---------- Matchable implementation ----------


        /**
         * Host the {@link Matcher}.
         * 
         * @param matcher
         *            The matcher operation to be performed on <CODE>this</CODE>
         *            attribute.
         * 
         */
        @Override
        public void identify(
                BaseMatcher matcher) {
            matcher.action(this);
        }


        // ---------- Attribute interface ----------


        /**
         * The attribute's namespace descriptor
         * 
         */
        @Override
        public final NamespaceName getNamespaceName(
        ) {
            return namespaceName;
        }


        /**
         * Check whether this instance has a usable value: as a #REQUIRED
         * attribute, it must be 'specified'.
         * 
         * @throws TdomAttributeMissingException
         *             if it is not 'specified'.
         * 
         */
        @Override
        public void checkRequired(
        ) throws TdomAttributeMissingException {
            // Only a specified value passes. The unspecified shared instance, and a fresh one from
            // getAttr_option() that was never given a value, both fail here.
            if (!isSpecified()) {
                // The context is left null here, and checkRequiredAttrs() sets it to the owning
                // element.
                throw new TdomAttributeMissingException(null, this);
            }
        }


        // ---------- Acquisition ----------


        /**
         * Get a <CODE>Attr_option</CODE> instance from given
         * {@link org.w3c.dom.Element}. When the attribute is missing, return
         * the canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_option from(
                org.w3c.dom.Element element)
                throws TdomAttributeSyntaxException {
            @Opt String value = find(element, namespaceName);
            // An absent option yields the shared unspecified instance, which checkRequired() later
            // rejects.
            return (null != value) ? new Attr_option(value) : unspecified;
        }


        /**
         * Get a <CODE>Attr_option</CODE> instance from given SAX
         * {@link Attributes}. When the attribute is missing, return the
         * canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_option from(
                Attributes attributes)
                throws TdomAttributeSyntaxException {
            @Opt String value = find(attributes, namespaceName);
            return (null != value) ? new Attr_option(value) : unspecified;
        }


        // ---------- Interface Info ----------


        /**
         * Flag the attribute being <B>an #IMPLIED</B> attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isOptional(
        ) {
            return false;
        }


        /**
         * Flag the attribute being <B>a #FIXED</B> value attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isFixed(
        ) {
            return false;
        }


        /**
         * @return The attribute's default value, here <b><tt>null</tt></b>.
         * @see #isFixed()
         * 
         */
        @Override
        public final String getDefaultValue(
        ) {
            return defaultValue;
        }


        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_option.class);
        }


    } // class Element_enumSetContains.Attr_option




    /**
     * The value class representing the required attribute <tt>value</tt>.
     * 
     */
    @User
    public static class Attr_value extends NmTokenAttribute implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        // ---------- Class-Constants + Class-Fields ----------


        /**
         * The attribute's namespace name.
         * 
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "value");


        /**
         * <tt>value</tt>'s default value (none).
         * 
         * fixed = <tt>false</tt>
         * 
         */
        static final String defaultValue = null;


        /**
         * The shared instance representing an unspecified attribute.
         * 
         */
        public static final Attr_value unspecified = new Attr_value();

        static {
            // This runs once at class initialisation and marks the single shared instance that
            // elements without value refer to.
            unspecified.makeUnspecified();
        }




        // ---------- Class constructors ----------

        /**
         * Constructor without a value (used for {@link #unspecified}).
         */
        Attr_value(
        ) {
        }


        /**
         * Value parsing constructor: creates an <CODE>Attr_value</CODE>
         * instance with the given attribute value.
         * 
         */
        Attr_value(
                String value)
                throws TdomAttributeSyntaxException {
            super(value);
        }


        // ---------- Visitable implementation ----------


        /**
         * Host the {@link Visitor}.
         * 
         * @param visitor
         *            The visitor operation to be performed on <CODE>this</CODE>
         *            attribute instance.
         * 
         */
        @Override
        public void host(
                Visitor visitor) {
            visitor.visit(this);
        }


        // ---------- Matchable implementation ----------


        /**
         * Host the {@link Matcher}.
         * 
         * @param matcher
         *            The matcher operation to be performed on <CODE>this</CODE>
         *            attribute.
         * 
         */
        @Override
        public void identify(
                BaseMatcher matcher) {
            matcher.action(this);
        }


        // ---------- Attribute interface ----------


        /**
         * The attribute's namespace descriptor
         * 
         */
        @Override
        public final NamespaceName getNamespaceName(
        ) {
            return namespaceName;
        }


        /**
         * Check whether this instance has a usable value: as a #REQUIRED
         * attribute, it must be 'specified'.
         * 
         * @throws TdomAttributeMissingException
         *             if it is not 'specified'.
         * 
         */
        @Override
        public void checkRequired(
        ) throws TdomAttributeMissingException {
            // Only a specified value passes. Elements with no value attribute fail this check.
            if (!isSpecified()) {
                throw new TdomAttributeMissingException(null, this);
            }
        }


        // ---------- Acquisition ----------


        /**
         * Get a <CODE>Attr_value</CODE> instance from given
         * {@link org.w3c.dom.Element}. When the attribute is missing, return
         * the canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_value from(
                org.w3c.dom.Element element)
                throws TdomAttributeSyntaxException {
            @Opt String value = find(element, namespaceName);
            // An absent value yields the shared unspecified instance, which checkRequired() later
            // rejects.
            return (null != value) ? new Attr_value(value) : unspecified;
        }


        /**
         * Get a <CODE>Attr_value</CODE> instance from given SAX
         * {@link Attributes}. When the attribute is missing, return the
         * canonical <CODE>unspecified</CODE> instance.
         * 
         */
        @User
        public static Attr_value from(
                Attributes attributes)
                throws TdomAttributeSyntaxException {
            @Opt String value = find(attributes, namespaceName);
            return (null != value) ? new Attr_value(value) : unspecified;
        }


        // ---------- Interface Info ----------


        /**
         * Flag the attribute being <B>an #IMPLIED</B> attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isOptional(
        ) {
            return false;
        }


        /**
         * Flag the attribute being <B>a #FIXED</B> value attribute.
         * 
         * @return always <tt>false</tt>.
         * 
         */
        @Override
        public final boolean isFixed(
        ) {
            return false;
        }


        /**
         * @return The attribute's default value, here <b><tt>null</tt></b>.
         * @see #isFixed()
         * 
         */
        @Override
        public final String getDefaultValue(
        ) {
            return defaultValue;
        }


        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_value.class);
        }


    } // class Element_enumSetContains.Attr_value




    // ------------------------------------------------------------
    // ---------------- ATTRIBUTES + CHILDREN ---------------------
    // ------------------------------------------------------------


    /*
     * ---------------------------------------------------------------
     * ----------------- ATTRIBUTES ----------------------------------
     * 
     * Unset attributes refer to the shared unspecified instances.
     * ---------------------------------------------------------------
     */

    private Attr_option attr_option = Attr_option.unspecified;
    /**
     * Fields start at the shared unspecified instances and never hold null. The identity tests in
     * the getAttr_* methods depend on this.
     */
    private Attr_number attr_number = Attr_number.unspecified;
    private Attr_value attr_value = Attr_value.unspecified;


    // ------------------------------------------------------------
    // -------------------- TAG META DATA -------------------------
    // ------------------------------------------------------------


    /**
     * The tag's <CODE>String</CODE> name.
     * 
     */
    public static final String TAG_NAME = "enumSetContains";


    // ----------------------------------------------------------------------
    // ------------------------ NAMESPACE + NAME ----------------------------
    // ----------------------------------------------------------------------


    /**
     * The namespace URI.
     */
    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    /**
     * The namespace prefix.
     */
    static final String prefix = "";

    /**
     * This element's name.
     */
    static final String localName = "enumSetContains";


    /**
     * This element's canonical NamespaceName-instance (for matching).
     */
    public static final NamespaceName name = new NamespaceName(
            namespaceURI, prefix,
            localName);


    // ----------------------------------------------------------------------


    /**
     * The parse and decode closures are lazily constructed and remain static:
     * they are stateless.
     */

    private static TypedContent.ParsingConstructor<? extends Element_enumSetContains, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_enumSetContains, Extension, TdomAttributeException> decodeClosure;


    /**
     * Construct a default instance. Subclasses may override the protected
     * method {@link #initAttrs()} to provide attribute values.
     * 
     * @throws TdomAttributeSyntaxException
     * 
     */
    @User
    public Element_enumSetContains(
    ) throws TdomAttributeMissingException,
            TdomAttributeSyntaxException {
        // The order is fixed: the initAttrs hook, then safe values, then set(), then the required
        // check. Only the last step sees the final attribute values.
        super(name);
        try {
            initAttrs();
        } catch (TdomAttributeSyntaxException tdomAAE) {
            // The syntax error is given this element as context before it is rethrown. A
            // missing-attribute error needs no such handling here, because checkRequiredAttrs()
            // sets its own context.
            tdomAAE.setContext(this);
            throw tdomAAE;
        }
        initAttrsSafe();
        // user customized initialization
        set();
        checkRequiredAttrs();
    }


    /**
     * Construct an instance from a DOM element: the attribute values are
     * parsed and the required attributes are checked.
     * 
     * @param element
     *            The parsed {@link org.w3c.dom.Element} instance, which is used
     *            only locally.
     * @param extension
     *            the extension.
     * @param listener
     *            the parse listener.
     * @throws TdomAttributeException
     */
    private Element_enumSetContains(
            org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomAttributeException, TdomContentException {
        // This path reads attributes straight from the DOM element and runs neither the initAttrs
        // hooks nor set().
        super(element);
        // initialization of attributes (from string)
        {
            // Each missing attribute yields its shared unspecified instance, so a required one is
            // caught by the check that follows.
            attr_option = Attr_option.from(element);
            attr_number = Attr_number.from(element);
            attr_value = Attr_value.from(element);
        }
        // assert required
        checkRequiredAttrs();
    }


    /**
     * Construct an instance from a content mapping by extracting its DOM
     * element.
     * 
     * @param mapping
     *            The content mapping holding this tag's element.
     * @param extension
     *            the extension.
     * @param listener
     *            A parse listener or <tt>null</tt>.
     * @throws TdomAttributeException
     */
    Element_enumSetContains(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    ) throws TdomAttributeException, TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
        this(extractElement(mapping),
                extension,
                listener);
    }



    /**
     * Construct an instance using safe attribute values.
     */
    public Element_enumSetContains(
            TypedAttribute.SafeValues values
    ) throws TdomAttributeMissingException {
        // No attribute string is parsed on this path, so no syntax error can occur. Attributes
        // remain unspecified unless initAttrsSafe() or set() assigns them.
        super(name);
        initAttrsSafe();
        // user customized initialization
        set();
        // assert required
        checkRequiredAttrs();
    }


    /**
     * Private constructor which only checks the (empty) content and calls the
     * user hook; attributes are not initialized or checked here.
     * 
     * @throws TdomContentException
     */
    @SafeVarargs
    private Element_enumSetContains(
            TypedAttribute.__PreAtts __precondition,
            TypedSubstantial<Extension>... arb_content
    ) throws TdomContentException {
        // The __PreAtts parameter only gives this constructor a signature distinct from the public
        // varargs constructor. That lets the public constructors delegate here without calling
        // themselves.
        super(name);
        // Init the contents model only (!)
        semiparseEmpty(arb_content);
        // user customized initialization
        set();
    }


    /**
     * Semiparsing constructor with attributes.
     * 
     * @param attributes
     *            the attributes. These may be <tt>null</tt>, so no
     *            attributes are parsed.
     * @param contentMapping
     *            the content, which must be empty.
     * @throws TdomAttributeSyntaxException
     * @throws TdomContentException
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_enumSetContains(
            @Opt Attributes attributes,
            TypedSubstantial<Extension>... contentMapping
    ) throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
        // Content is checked and set() runs before any attribute is assigned. Code in set()
        // therefore still sees unspecified attributes here, unlike in the default constructor.
        this(TypedAttribute.__preAtts, contentMapping);
        // With null attributes nothing is parsed, and all three fields keep their unspecified
        // instances unless the hooks below assign them.
        if (attributes != null) {
            initAttrs(attributes);
        }
        try {
            // The hook runs after the SAX attributes were applied, so an overriding subclass can
            // replace parsed values.
            initAttrs();
        } catch (TdomAttributeSyntaxException tdomAAE) {
            tdomAAE.setContext(this);
            throw tdomAAE;
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }


    /**
     * Semiparsing constructor without attributes.
     * 
     * @throws TdomAttributeSyntaxException
     * 
     */
    @SafeVarargs
    public Element_enumSetContains(
            TypedSubstantial<Extension>... contentMapping
    ) throws TdomAttributeMissingException, TdomContentException, TdomAttributeSyntaxException {
        // No attribute hook runs on this path. The required check fails unless set() assigned both
        // option and value.
        this(TypedAttribute.__preAtts, contentMapping);
        checkRequiredAttrs();
    }



    // --------------------------------------------------------------------------------
    // ----------------------------- USER MANDATORIES  --------------------------------
    // --------------------------------------------------------------------------------


    /**
     * Setup hook for user initialization. Base method is an empty body.
     * 
     */
    public void set() {}


    // --------------------------------------------------------------------------------
    // -------------------  ENCODING --------------------------------------------------
    // --------------------------------------------------------------------------------


    /**
     * Encode the attributes of this element to the given stream.
     * 
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Attributes are written in the fixed order option, number, value.
        TypedElement.AttributeEncoder encode = new TypedElement.AttributeEncoder(
                stream);
        encode.encode(
                attr_option,
                extension);
        encode.encode(
                attr_number,
                extension);
        encode.encode(
                attr_value,
                extension);
    }


    /**
     * Decode an instance from the given stream; its attributes are read
     * first and set by the initAttrs() hook.
     * 
     */
    static Element_enumSetContains decode(DecodingInputStream stream, Extension extension) throws TdomAttributeException, java.io.IOException, TdomContentException {
        final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(3);
        // The result goes through the default constructor, so the initAttrs hooks, set() and the
        // required check all run.
        return new Element_enumSetContains() {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                initAttrs(null, null, attrs);
            }
        };
    }


    // --------------------------------------------------------------------------------
    // ----------------------- METHODS --------------------------------------------
    // --------------------------------------------------------------------------------


    @Override
    public void __dumpElementSnapshot(
            java.util.List<TypedSubstantial<Extension>> ethereals) {
    }


    @Override
    public final int getTagIndex() {
        // Semiparsing identifies this class by this value, so it must differ from every other
        // element's TAG_INDEX.
        return TAG_INDEX;
    }



    /**
     * Get the enumSetContains's option attribute's reference (never returns
     * <CODE>null</CODE>). If the attribute is the shared unspecified instance,
     * it is first replaced by a fresh own instance.
     * 
     * @return The object representation for attribute <tt>option</tt>.
     */
    @User
    public final Attr_option getAttr_option() {
        // The field may still point to the shared unspecified instance used by every element. It
        // is swapped for a fresh instance of this element's own, so changes made through the
        // returned reference never reach other elements.
        if (attr_option == Attr_option.unspecified) {
            attr_option = new Attr_option();
        }
        return attr_option;
    }



    /**
     * Read the enumSetContains's option attribute's reference as actually
     * stored, which may be the shared unspecified instance.
     * 
     * @return The object representation for attribute <tt>option</tt>.
     */
    @User
    public final Attr_option readAttr_option() {
        // Unlike getAttr_option(), this returns the stored reference as is. The result may be the
        // shared unspecified instance, and changing it would affect every element that has no
        // option.
        return attr_option;
    }



    /**
     * Get the enumSetContains's number attribute's reference (never returns
     * <CODE>null</CODE>). If the attribute is the shared unspecified instance,
     * it is first replaced by a fresh own instance.
     * 
     * @return The object representation for attribute <tt>number</tt>.
     */
    @User
    public final Attr_number getAttr_number() {
        // This swaps the shared Attr_number.unspecified for a fresh own instance before handing it
        // out, so callers cannot alter the shared object.
        if (attr_number == Attr_number.unspecified) {
            attr_number = new Attr_number();
        }
        return attr_number;
    }



    /**
     * Read the enumSetContains's number attribute's reference as actually
     * stored, which may be the shared unspecified instance.
     * 
     * @return The object representation for attribute <tt>number</tt>.
     */
    @User
    public final Attr_number readAttr_number() {
        // This may return the shared Attr_number.unspecified, so the result is for reading only.
        return attr_number;
    }



    /**
     * Get the enumSetContains's value attribute's reference (never returns
     * <CODE>null</CODE>). If the attribute is the shared unspecified instance,
     * it is first replaced by a fresh own instance.
     * 
     * @return The object representation for attribute <tt>value</tt>.
     */
    @User
    public final Attr_value getAttr_value() {
        // This swaps the shared Attr_value.unspecified for a fresh own instance before handing it
        // out, so callers cannot alter the shared object.
        if (attr_value == Attr_value.unspecified) {
            attr_value = new Attr_value();
        }
        return attr_value;
    }



    /**
     * Read the enumSetContains's value attribute's reference as actually
     * stored, which may be the shared unspecified instance.
     * 
     * @return The object representation for attribute <tt>value</tt>.
     */
    @User
    public final Attr_value readAttr_value() {
        // This may return the shared Attr_value.unspecified, so the result is for reading only.
        return attr_value;
    }


    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array lists option, number and value in that order, and may contain the shared
        // unspecified instances.
        return new TypedAttribute[] {
                attr_option,
                attr_number,
                attr_value };
    }



    // ----------------------------------------------------------------------
    // ---------------------- PASSIVE PARSING / PARSING CONSTRUCTORS --------
    // ----------------------------------------------------------------------


    /**
     * Parse an instance from a DOM element.
     * 
     */
    static Element_enumSetContains parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        Element_enumSetContains that = new Element_enumSetContains(
                element,
                extension,
                listener);
        return that;
    }


    /**
     * Parse an instance from a content mapping.
     * 
     */
    static Element_enumSetContains parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        Element_enumSetContains that = new Element_enumSetContains(
                mapping,
                extension,
                listener);
        return that;
    }


    /**
     * Get the lazily created parsing construction closure.
     * 
     * @return The (static) tag specific parsing constructor closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_enumSetContains, Element, Extension, TDOMException> getParseClosure() {
        // The closure is built on first use without locking. Concurrent first calls may each build
        // one, and either works because the closure holds no state.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_enumSetContains, Element, Extension, TDOMException>()             //@formatter:off
            {
                public Element_enumSetContains newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException    { return Element_enumSetContains.parse(mapping, extension, listener); }
                // This goes to the SAX parse method, which also collects ethereals and notifies
                // the listener.
                public Element_enumSetContains newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException    { return Element_enumSetContains.parse(stream, extension, listener); }
            }; //@formatter:on 
        }
        return parseClosure;
    }


    /**
     * Get the lazily created decoding construction closure.
     * 
     * @return The (static) tag specific decoding constructor closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_enumSetContains, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // This is built lazily like the parse closure, and for the same reason a duplicate is
            // harmless.
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumSetContains, Extension, TdomAttributeException>() {
                public Element_enumSetContains newInstance(DecodingInputStream input, Extension extension) throws TdomAttributeException, IOException, TdomContentException {
                    return Element_enumSetContains.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }


    // ----------------------------------------------------------------------
    // ----------------------- ATTRIBUTE INITIALIZATION ---------------------
    // ----------------------------------------------------------------------


    /**
     * Set up the attributes of this instance from the given SAX attributes.
     * Missing attributes are set to their unspecified instances.
     * 
     * @param attributes
     *            attributes in the <tt>Attributes</tt> format.
     * @throws TdomAttributeSyntaxException
     *             if an attribute value is syntactically invalid.
     * 
     */
    @Override
    protected void initAttrs(Attributes attributes) throws TdomAttributeSyntaxException {
        // All three fields are overwritten, so any attribute absent from the SAX set is reset to
        // its unspecified instance even if it had a value before.
        attr_option = Attr_option.from(attributes);
        attr_number = Attr_number.from(attributes);
        attr_value = Attr_value.from(attributes);
    }


    // ------------------------------------------------------------
    // -------------------- STREAMING PARSING ---------------------
    // ------------------------------------------------------------


    /**
     * Parse zero or more tags of this type from a SAX stream.
     */
    static Element_enumSetContains[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_enumSetContains> elements = new ArrayList<Element_enumSetContains>();
        // lookahead does not consume anything. If no matching start tag follows, the result is an
        // empty array.
        while (lookahead(stream, extension, false)) {
            elements.add(parse(stream, extension, listener));
        }
        return elements.toArray(new Element_enumSetContains[elements.size()]);
    }


    /**
     * Parse one or more tags of this type from a SAX stream.
     */
    static Element_enumSetContains[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_enumSetContains> elements = new ArrayList<Element_enumSetContains>();
        // The first element is parsed without a lookahead. A stream that does not start with this
        // tag fails inside parse instead of returning an empty array.
        do {
            elements.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return elements.toArray(new Element_enumSetContains[elements.size()]);
    }


    /**
     * Parse an optional tag of this type from a SAX stream.
     * 
     * @return The tag instance or <tt>null</tt>.
     */
    static Element_enumSetContains parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // If the next start element is a different tag, null is returned and the stream is left
        // untouched.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }


    /**
     * Lookahead on the SAX stream: does the subsequent content start with a
     * <B>enumSetContains</B> element? The flag is not used.
     * 
     * @return <tt>true</tt> if the next start element on the SAX stream
     *         matches this tag.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean withEthereals) {
        // Matching is by namespace name, which includes the namespace URI, not by local name
        // alone.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }


    /**
     * Parse an instance from the SAX stream, including the ethereals before
     * and after the end tag.
     * 
     * @return a non-null object representing the parsed tag element.
     * @throws TdomAttributeException
     * @throws TdomXmlException
     *             if the stream does not match the expected events.
     */
    public static Element_enumSetContains parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The location must be read before matchStartElement consumes the start tag, or it would
        // point past it.
        final Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // ethereals inside the (empty) element
        List prethereals = extractEthereals(stream);
        // This location is taken after the inner ethereals and before the end tag is consumed, so
        // it marks where the end tag starts.
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // attributes are taken from the start tag when initAttrs() is called
        Element_enumSetContains that = new Element_enumSetContains() {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException {
                // begin and end are the locations taken before the start tag and before the end
                // tag were matched. attrs is the attribute set returned by matchStartElement.
                initAttrs(begin, end, attrs);
            }
        };
        // assert required
        try {
            // This check is repeated here so that a missing option or value is reported with the
            // start tag's location as well as the element context.
            that.checkRequiredAttrs();
        } catch (TdomAttributeMissingException tdomAAE) {
            tdomAAE.setContextAndLocation(that, begin);
            throw tdomAAE;
        }
        // Ethereals found between the start and end tag are kept with the element's preceding
        // ethereals, and are added only when there are any.
        if (!prethereals.isEmpty()) {
            that.getPrecedingEthereals().addAll(prethereals);
        }
        // ethereals following the end tag
        List postthereals = extractEthereals(stream);
        if (!postthereals.isEmpty()) {
            that.getEtherealContainer().getTrailingEthereals().addAll(postthereals);
        }
        // The listener is optional, and it is told about the element only after attributes and
        // ethereals are complete.
        if (listener != null) {
            listener.element(that);
        }
        return that;
    }


    // ------------------------------------------------------------
    // ---------------------- SEMIPARSING -------------------------
    // ------------------------------------------------------------


    /**
     * Semiparse zero or more tags of this type from a lookahead iterator.
     */
    static Element_enumSetContains[] semiparseStar(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_enumSetContains> elements = new ArrayList<Element_enumSetContains>();
        // With no matching element ahead, the loop never runs and an empty array is returned.
        while (lookahead(iter, false)) {
            elements.add(semiparse(iter));
        }
        return elements.toArray(new Element_enumSetContains[elements.size()]);
    }


    /**
     * Semiparse one or more tags of this type from a lookahead iterator.
     */
    static Element_enumSetContains[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_enumSetContains> elements = new ArrayList<Element_enumSetContains>();
        // The first element is taken without a lookahead, so an iterator that does not start with
        // this tag throws a TdomContentException.
        do {
            elements.add(semiparse(iter));
        } while (lookahead(iter, false));
        return elements.toArray(new Element_enumSetContains[elements.size()]);
    }


    /**
     * Semiparse an optional tag of this type from a lookahead iterator.
     * 
     * @return The tag instance or <tt>null</tt>.
     */
    @Opt
    static Element_enumSetContains semiparseOptional(LookaheadIterator<? extends Element> iter) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        }
        return null;
    }


    /**
     * Lookahead on the iterator: is the next element a
     * <B>enumSetContains</B> element? The flag is not used.
     * 
     * @return <tt>true</tt> if the element at <em>lookahead(0)</em> in
     *         <tt>iter</tt> matches this tag.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean withEthereals) {
        // hasNext() is checked first, because lookahead(0) on an exhausted iterator is not valid.
        // Matching uses TAG_INDEX, not the element's class.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }


    /**
     * Take the next element from the iterator, which must be of this type.
     * 
     * @return a non-null object representing the tag element.
     * @throws TdomContentException
     *             if the iterator is exhausted or the next element is of
     *             another type.
     */
    static Element_enumSetContains semiparse(LookaheadIterator<? extends Element> lookaheader) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // An exhausted iterator is reported as a content-end error, separate from a wrong tag.
        if (!lookaheader.hasNext())
            throw new TdomContentEndException(null);
        Element lookahead = lookaheader.lookahead(0);
        int id = lookahead.getTagIndex();
        // next() is called only on a match. On a mismatch the iterator still stands at the
        // offending element, whose name goes into the exception.
        if (id == TAG_INDEX) {
            // Safe cast: the tag index identifies the class
            return (Element_enumSetContains)lookaheader.next();
        }
        else
            throw new TdomContentException(
                    null,
                    lookahead.getName());
    }



    // --------------------------------------------------------------------------------
    // ---------------------- COMMON IMPLEMENTATIONS --------------------------------
    // --------------------------------------------------------------------------------


    @Override
    public void host(Visitor visitor) {
        // The visitor's overload for this element type is chosen at compile time by the static
        // type of this.
        visitor.visit(this);
    }



    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }



    // --------------------------------------------------------------------------------
    // -------------------- GENERATED ATTRIBUTE INITIALIZATION ------------------------
    // --------------------------------------------------------------------------------

    /**
     * Hook for providing safe attribute values. This is the empty body.
     */
    protected void initAttrsSafe() {}


    /**
     * Hook for the primary initialization of the attributes. This is the
     * empty body; subclasses may override it in order to give the attributes
     * specific values.
     * 
     * @throws TdomAttributeSyntaxException
     *             if an attribute value is syntactically invalid.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
    }


    /**
     * Check that the #REQUIRED attributes <tt>option</tt> and <tt>value</tt>
     * are specified.
     * 
     * @return The element instance on which this is invoked.
     * @throws TdomAttributeMissingException
     *             when one or more required attributes are not set.
     * 
     */
    public final Element_enumSetContains checkRequiredAttrs() throws TdomAttributeMissingException {
        try {
            // Only option and value are #REQUIRED. number has the default "0" and is not checked,
            // and value is checked only if option passes.
            attr_option.checkRequired();
            attr_value.checkRequired();
        } catch (TdomAttributeMissingException exception) {
            // checkRequired() throws with a null context, and it is filled in with this element
            // before the exception leaves.
            exception.setContext(this);
            throw exception;
        }
        return this;
    }

    /**
     * Get the full interface description.
     * 
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Attribute infos are listed in the same order as the attribute fields and encode().
        return new TypedDTD.ElementInfo(name,
                Element_enumSetContains.class,
                Attr_option.getInterfaceInfo(),
                Attr_number.getInterfaceInfo(),
                Attr_value.getInterfaceInfo());
    }

}
