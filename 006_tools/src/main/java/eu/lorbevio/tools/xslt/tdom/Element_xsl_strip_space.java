package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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

/**
 * xsl:strip-space
 */
@Undocumented
public class Element_xsl_strip_space extends Element
implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /*
     * Index of this element in the tag hash table
     */
    public final static int TAG_INDEX = 8;

    /**
     * The definition of the attribute 'elements'
     */
    @Undocumented
    public static class Attr_elements extends CDataAttribute
    implements Visitable<Visitor>, Matchable<Matcher>
    {

        /**
         * The namespace URI of the attribute.
         * Note that attributes might be unqualified, i.e. they never belong
         * to a specific namespace, but interfaces are often declared in the
         * context of a namespace; in this case, the namespace URI is packaged
         * with the declaration of the attribute.
         */
        @Undocumented
        public final static NamespaceName namespaceName =
            new NamespaceName("", "", "elements");

        /**
         * The declared default value, either non-fixed or fixed.
         */
        final static String defaultValue = null;

        /**
         * Shared sentinel meaning "attribute absent". Absence is tested by identity with this
         * object, so no other instance may stand in for it.
         */
        public final static Attr_elements unspecified = new Attr_elements();
        static {
            // Runs once at class load, so the sentinel is marked unspecified before any element
            // can reference it.
            unspecified.makeUnspecified();
        }

        Attr_elements() { }

        Attr_elements(String value) {
            // Keeps the raw string as the attribute value without further syntax checks.
            super(CDataAttribute.safeValues, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName() {
            return namespaceName;
        }

        /**
         *  Throws a {@link TdomAttributeMissingException} if the attribute is
         * required but not specified.
         * @throws TdomAttributeMissingException
         */
        @Override
        public void checkRequired() throws TdomAttributeMissingException {
            // The attribute is required and has no default, so any unspecified instance is
            // rejected, including the shared sentinel.
            if (!isSpecified()) {
                /*
                 * ==> required but missing
                 */
                throw new TdomAttributeMissingException(null, this);
            }
        }

        @Undocumented
        public static Attr_elements from(org.w3c.dom.Element domElement) {
            final @Opt String value = find(domElement, namespaceName);
            // A missing DOM attribute maps to the shared sentinel rather than to a new empty
            // instance. This keeps the identity test in getAttr_elements valid.
            return (value != null) ? new Attr_elements(value) : unspecified;
        }

        @Undocumented
        public static Attr_elements from(Attributes attributes) {
            final @Opt String value = find(attributes, namespaceName);
            // Same rule for SAX attributes: absent gives the sentinel, present gives a fresh
            // instance.
            return (value != null) ? new Attr_elements(value) : unspecified;
        }

        @Override
        public final boolean isOptional() {
            // Agrees with checkRequired. The attribute is never optional, so an element without it
            // fails the required check.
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
            return new TypedDTD.AttributeInfo(namespaceName, Attr_elements.class);
        }

    } // Attr_elements

    /*
     * INSTANCE VARIABLES, ASSOCIATED  ACCESSORS
     * --------------------------------------------------------------
     */

    private Attr_elements attr_elements = Attr_elements.unspecified;

    /**
     * Getter for the value of the attribute 'elements'.
     * @return
     */
    @Undocumented
    public final Attr_elements getAttr_elements() {
        // Identity test against the shared sentinel. A fresh instance is swapped in so callers
        // that set a value change only this element, never the sentinel every other element
        // shares.
        if (this.attr_elements ==  Attr_elements.unspecified) {
            /*
             * Assign new instance with incomplete value.
             */
            this.attr_elements = new Attr_elements();
        }
        // May still be unspecified; only its identity differs from the sentinel.
        return this.attr_elements;
    }

    /**
     * Getter for the value of the attribute 'elements', without a
     * default assignment, i.e. the returned attribute might be
     * 'unspecified' even if the attribute is defined in the DTD as
     * non-required with a non-fixed default value.
     * @return
     */
    @Undocumented
    public final Attr_elements readAttr_elements() {
        // Unlike getAttr_elements, this returns the sentinel itself when the attribute is absent,
        // so callers can test absence by identity.
        return this.attr_elements;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The order here is the attribute order seen by generic code. With a single attribute the
        // array always has length 1.
        return new TypedAttribute[] {
            this.attr_elements,

        };
    }

    /************************************************
     * STATIC CONSTANT DATA FIELDS
     */

    /**
     * QName of corresponding element
     */
    public final static String TAG_NAME = "xsl:strip-space";

    /**
     * Namespace of corresponding element
     */
    public final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    /**
     * Prefix of corresponding element in its namespace
     * (used in {@link NamespaceName})
     */
    final static String prefix = "xsl";

    /**
     * Local name of corresponding element in its namespace
     * (used in {@link NamespaceName})
     */
    final static String localName = "strip-space";

    /*
     * Names of corresponding element
     */
    public final static NamespaceName name =
        new NamespaceName(namespaceURI, prefix, localName);

    /*
     * Static instances of the "parse/decode" closure (initialized when needed)
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_strip_space,Element,Extension,TdomAttributeException>
      parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_xsl_strip_space,Extension,TdomAttributeException>
      decodeClosure;

    /*
     * CONSTRUCTORS AND HELPERS
     * -------------------------------------------------
     */

    @Undocumented
    public Element_xsl_strip_space()
    throws TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // The required-attribute check at the end of this constructor throws unless an override of
        // initAttrs or initAttrsSafe assigns attr_elements.
        super(name);
        /*
         * Create attribute instances in initAttrs(), which the user may override.
         */
        try {
            // A syntax error gets this element as its context before it is rethrown, so the report
            // can point at the element.
            this.initAttrs();
        }
        catch(final TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }

        /*
         * Create attribute instances in initAttrsSafe(), which the user may
         * override.
         */
        this.initAttrsSafe();

        /*
         * Perform additional initialization which the user may override
         */
        this.set();

        /*
         * check required attributes:
         */
        checkRequiredAttrs();
    }

    /*
     * Basic constructors:
     */

    /*
     * Constructor from DOM-parsed structure
     */
    private Element_xsl_strip_space(
        final org.w3c.dom.Element domElement,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        /*
         * Read attribute instances from the DOM element.
         */
        {
            // The DOM path bypasses initAttrs. An override of that hook has no effect for elements
            // built from DOM.
            this.attr_elements = Attr_elements.from(domElement);
        }

        /*
         * check required attributes:
         */
        checkRequiredAttrs();

    }



    /*
     * Constructor from mapping
     */
    Element_xsl_strip_space(
        final ContentMapping mapping,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException, TdomAttributeException
    {
        // The mapping is reduced to its DOM element, so both paths share the same attribute
        // reading and checks.
        this(
            extractElement(mapping),
            extension,
            listener
        );
    }

    /*
     * Constructor from Sax parsing SafeValues
     */
    public Element_xsl_strip_space(
      final TypedAttribute.SafeValues __safeValues
)
    throws TdomAttributeMissingException
    {
        // The safe values are not consulted here; the attributes come only from initAttrsSafe and
        // set.
        super(name);
        /*
         * Create attribute instances in initAttrsSafe(), which the user may
         * override.
         */
        this.initAttrsSafe();

        /*
         * Perform additional initialization which the user may override
         */
        this.set();

        /*
         * check required attributes:
         */
        checkRequiredAttrs();
    }

    /*
     * Semiparsing empty constructor.
     */
    @SuppressWarnings("unused")
    @SafeVarargs
private Element_xsl_strip_space(
      final TypedAttribute.__PreAtts __unused, final TypedSubstantial<Extension>...

 __substantials
)
    throws TdomContentException
    {
        super(name);

        // Content is checked to be empty first, before any attribute hook runs.
        semiparseEmpty(__substantials);

        /*
         * Perform additional initialization which the user may override
         */
        this.set();

        /*
         * check required attributes:
         */
        // none to be checked
    }

    /*
     * Constructor from specifiable mixed content.
     */
    @SemiparsingConstructor
@SafeVarargs
@Undocumented    public Element_xsl_strip_space(
      @Opt final org.xml.sax.Attributes
          __attributes, final TypedSubstantial<Extension>...

 __substantials
)
    throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // Order: empty-content check, then the given SAX attributes, then the user hooks initAttrs
        // and initAttrsSafe, then the required check. Hooks run after the SAX values, so an
        // override can replace them.
        this(TypedAttribute.__preAtts, __substantials);
        /*
         * Create attribute instances in initAttrsSafe(), which the user may
         * override.
         */
        if (__attributes != null) {
            /*
             * Take the attribute values from the given SAX attributes:
             */
            this.initAttrsSafe(null, null,__attributes);
        }

        /*
         * Create attribute instances in initAttrs(), which the user may override.
         */
        try {
            this.initAttrs();
        }
        catch(final TdomAttributeSyntaxException e) {
            e.setContext(this);
            throw e;
        }

        /*
         * Create attribute instances in initAttrsSafe(), which the user may
         * override.
         */
        this.initAttrsSafe();

        /*
         * check required attributes:
         */
        checkRequiredAttrs();

    }

    /*
     * Constructor from specifiable mixed content - Version without custom
     * and org attributes:
     */
    @SafeVarargs
    public Element_xsl_strip_space(
      final TypedSubstantial<Extension>...

 __substantials
) throws TdomContentException, TdomAttributeMissingException, TdomAttributeSyntaxException
    {
        // No SAX attributes are applied, so the required check passes only if set or an override
        // assigned attr_elements.
        this(TypedAttribute.__preAtts, __substantials);

        /*
         * check required attributes:
         */
        checkRequiredAttrs();
    }

    public void set() {
        /*
         * Setter part of the constructor, can be overridden by the user to perform
         * further initializations of the extending element class.
         */
    }

    /*
     * INLINE DECODING AND ENCODING
     * --------------------------------------------------------------
     */

    /**
     * Binary encoding
     */
    @Override
    public final void encode(
        final EncodingOutputStream stream,
        final Extension customData
    )
    throws IOException
    {
        // Only the attribute is encoded, since this element has empty content.
        new TypedElement.AttributeEncoder(stream).encode(
            this.attr_elements,
            customData
        );

    }

    /**
     * Binary decoding
     */
    static Element_xsl_strip_space decode(
        final DecodingInputStream stream,
        final Extension customData
    )
    throws TdomContentException, IOException, TdomAttributeException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(
            stream
        ).decode(1);
        return new Element_xsl_strip_space() {
                @Override
                protected void initAttrs() {
                    this.initAttrsSafe(
                        null,
                        null,
                        attrs
                    );
                }
            };
    }

    /*
     * CONTENT
     * ---------------------------------------------------------------
     */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {

    }

    /*
     * Accessing data fields
     * ----------------------------------------------------------------------
     */

    /**
     * Return the index in the tag hash table
     */
    @Override
    public final int getTagIndex() {

        return TAG_INDEX;
    }

    /*
     * PARSING
     * ----------------------------------------------------------------
     */

    /**
     * Constructor from DOM (W3C) parsed structure
     */
    static Element_xsl_strip_space parse(
        final org.w3c.dom.Element domElement,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException
    {


        return new Element_xsl_strip_space(domElement, extension, listener);

    }

    /*
     * Parsing from content mapping
     */
    static Element_xsl_strip_space parse(
        final ContentMapping mapping,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomContentException, TdomAttributeException
    {


        return new Element_xsl_strip_space(mapping, extension, listener);

    }

    static TypedContent.ParsingConstructor<? extends Element_xsl_strip_space,Element,Extension,TdomAttributeException>
    getParseClosure()
    {
        // Created on first request and then reused for all later calls.
        if (parseClosure == null) {
            parseClosure =
            new TypedContent.ParsingConstructor<Element_xsl_strip_space,Element,Extension,TdomAttributeException>() {
                @Override
                public Element_xsl_strip_space newInstance(
                    final ContentMapping mapping,
                    final Extension extension,
                    final TypedNode.ParseListener<Element> listener
                )
                throws TdomContentException, TdomAttributeException
                {
                    return parse(mapping, extension, listener);
                }
                @Override
                public Element_xsl_strip_space newInstance(
                    final SAXEventStream stream,
                    final Extension extension,
                    final TypedNode.ParseListener<Element> listener
                )
                throws TdomXmlException, TdomContentException, TdomAttributeException
                {
                    // The SAX variant delegates to the static stream parser below.
                    return Element_xsl_strip_space.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /*
     * DECODING
     * ----------------------------------------------------------------
     */


    static TypedContent.DecodingConstructor<? extends Element_xsl_strip_space,Extension,TdomAttributeException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure =
            new TypedContent.DecodingConstructor<Element_xsl_strip_space,Extension,TdomAttributeException>() {
                @Override
                public Element_xsl_strip_space newInstance(
                    final DecodingInputStream stream,
                    final Extension extension
                )
                throws TdomContentException, IOException, TdomAttributeException
                {
                    return decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(final Attributes attributes) {
            this.attr_elements = Attr_elements.from(attributes);

    }

    /**
     * Sax -  parsing
     * @param stream
     * @return
     * @throws TdomXmlException
     * @throws TdomAttributeException
     */
    static Element_xsl_strip_space[] parseStar(
        final SAXEventStream stream,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        final List<Element_xsl_strip_space> list =
            new ArrayList<Element_xsl_strip_space>();
        // Zero or more: an empty array results when the next event is not this start tag.
        while(lookahead(stream, extension, false)) {
            list.add(Element_xsl_strip_space.parse(stream, extension, listener));
        }
        return list.toArray(new Element_xsl_strip_space[list.size()]);
    }

    static Element_xsl_strip_space[] parsePlus(
        final SAXEventStream stream,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        final List<Element_xsl_strip_space> list =
            new ArrayList<Element_xsl_strip_space>();
        // One or more: the first element is parsed without lookahead, so a missing start tag
        // surfaces as a parse exception, not as an empty array.
        do {
            list.add(Element_xsl_strip_space.parse(stream, extension, listener));
        }
        while(lookahead(stream, extension, false));
        return list.toArray(new Element_xsl_strip_space[list.size()]);
    }

    static Element_xsl_strip_space parseOptional(
        final SAXEventStream stream,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        if(lookahead(stream, extension, false)) {
            return Element_xsl_strip_space.parse(stream, extension, listener);
        } else {
            // Absence is reported as null, not as an exception.
            return null;
        }
    }

    static boolean lookahead(final SAXEventStream stream, final Extension extension, final boolean strict) {
        // Only a start tag with this exact namespace name counts.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Sax (DOM) parsing
     * @param stream
     * @return
     * @throws TdomXmlException
     * @throws TdomAttributeException
     */
    public static Element_xsl_strip_space parse(
        final SAXEventStream stream,
        final Extension extension,
        final TypedNode.ParseListener<Element> listener
    )
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Captured before the start tag is consumed, so errors point at the opening tag.
        final Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(
            stream,
            name
        );
        // These should be ethereals assigned to this element:
        final List preceding = extractEthereals(stream);
        // Taken before the end tag; it is passed as the end location of the attributes.
        final Location end = stream.getLocation();
        matchEndElement(
            stream,
            name
        );

        // Attributes are (re)parsed in initAttrs...
        final Element_xsl_strip_space element =
            new Element_xsl_strip_space() {
                @Override
                protected void initAttrs() {
                    this.initAttrsSafe(
                        begin,
                        end,
                        attrs
                    );
                }
            };

        try
        {
            // Now check the required attributes:
            element.checkRequiredAttrs();
        }
        catch(TdomAttributeMissingException e)
        {
            // Set location to the begin location:
            e.setContextAndLocation(
                element,
                begin
            );
            throw e;
        }
        // Assign any ethereal before content-element:
        if (! preceding.isEmpty()) {
            element.getPrecedingEthereals().addAll(preceding);
        }
        // Ethereals after the end tag are attached as trailing, so round-tripping keeps them next
        // to this element.
        final List trailing = extractEthereals(stream);
        if (! trailing.isEmpty()) {
            element.getEtherealContainer().getTrailingEthereals()
            .addAll(trailing);
        }
        // The listener is notified only after the element is complete and checked; a null listener
        // is allowed.
        if (listener != null) { listener.element(element); }
        return element;
    }


    static Element_xsl_strip_space[] semiparseStar(
        final LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final List<Element_xsl_strip_space> list = new ArrayList<Element_xsl_strip_space>();
        // Zero or more consecutive elements with this tag index. Stops at the first other element
        // or at the end.
        while(lookahead(iterator, false)) {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_xsl_strip_space[list.size()]);
    }

    static Element_xsl_strip_space[] semiparsePlus(
        final LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final List<Element_xsl_strip_space> list = new ArrayList<Element_xsl_strip_space>();
        // At least one; semiparse throws if the first is absent.
        do {
            list.add(semiparse(iterator));
        }
        while(lookahead(iterator, false));
        return list.toArray(new Element_xsl_strip_space[list.size()]);
    }

    static @Opt Element_xsl_strip_space semiparseOptional(
        final LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        if(lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    static boolean lookahead(
        final LookaheadIterator<? extends Element>
            iterator,
        final boolean strict
    ) {
        // Only peeks and never advances, so a false result leaves the iterator untouched.
        return (
            iterator.hasNext()
            &&
            iterator.lookahead(0).getTagIndex() == TAG_INDEX
        );
    }

    static Element_xsl_strip_space semiparse(
        final LookaheadIterator<? extends Element>
            iterator
    )
    throws TdomContentException
    {
        if (! iterator.hasNext()) {
            // The end of input is signalled by its own exception type, separate from a wrong
            // element.
            throw new TdomContentEndException(null);
        }
        final Element element = iterator.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            // The cast holds because a matching tag index identifies this class. Only a match
            // advances the iterator.
            return (Element_xsl_strip_space)iterator.next();
        } else {
            // On mismatch the offending element stays unconsumed and its name is reported.
            throw new TdomContentException(null, element.getName());
        }
    }

    /*
     * VISITORS
     * ----------------------------------------------------
     */

    @Override
    public void host(
        final Visitor visitor
    ) {
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher peer) {
        peer.action(this);
    }

        /**
     * Create attribute instances using the default constructors of the
     * attribute classes.
     * This method may be overridden to assign explicit values to the data
     * fields.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {
            // none
    }
    protected void initAttrsSafe() {
            // none
    }
    /**
     * Check if the required attributes are defined. Throws a
     * {@link TdomAttributeMissingException} if any required
     * attribute is not specified.
     * @return this
     * @throws TdomAttributeMissingException
     */
    public final Element_xsl_strip_space checkRequiredAttrs() throws TdomAttributeMissingException {
        try {
            // Wraps the attribute's own check so the thrown exception carries this element as
            // context.
            attr_elements.checkRequired();
            return this;
        }
        catch(final TdomAttributeMissingException e) {
            e.setContext(this);
            throw e;
        }
    }

    /**
     * Return the type-independent interface information.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_xsl_strip_space.class,
           Attr_elements.getInterfaceInfo()

        );
    }

}
