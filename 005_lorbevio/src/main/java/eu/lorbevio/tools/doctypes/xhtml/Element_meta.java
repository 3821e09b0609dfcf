package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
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
 * <pre>
 * 
 *      &lt;!ELEMENT meta EMPTY &gt;
 *      &lt;!ATTLIST meta
 *        %i18n;
 *      &gt;
 *      &lt;!ATTLIST meta
 *        %id;
 *      &gt;
 *      &lt;!ATTLIST meta
 *        name      CDATA          #IMPLIED
 *        content   CDATA          #REQUIRED
 *        scheme    CDATA          #IMPLIED
 *      &gt;
 *      &lt;!ATTLIST meta
 *        http-equiv  CDATA          #IMPLIED
 *      &gt;
 * 
 * 
 * </pre>
 */
@Generated(generator = "eu.lorbevio.tools.tdom",
           version = "",
           timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_meta
        extends Element
        implements Attr_lang.Owner, Attr_xml_lang.Owner, Attr_dir.Owner,
        Attr_id.Owner, Attr_name.Owner,
        Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{
    public static final int TAG_INDEX = 4;

    /**
     * <pre>
     * 
     *      &lt;!ATTLIST meta
     *        content   CDATA          #REQUIRED
     *      &gt;
     * 
     * 
     * </pre>
     */
    @Undocumented
    public static class Attr_content
            extends CDataAttribute
            implements Visitable<Visitor>,
            Matchable<Matcher>
    {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("", "", "content");

        static final String defaultValue = null;
        // placeholder to designate the uninitialized case:
        public static final Attr_content unspecified = new Attr_content();

        static
        {
            unspecified.makeUnspecified();
        }

        Attr_content()
        {}

        Attr_content(String s)
        {
            super(safeValues, s);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        /**
         * Static factory when parsing an XML document.
         */
        @Undocumented
        public static Attr_content from(
                org.w3c.dom.Element domElement)
        {
            @Opt
            String value = find(domElement, namespaceName);
            return (value != null) ? new Attr_content(value) : unspecified;
        }

        /**
         * Static factory when receiving a SAX stream.
         */
        @Undocumented
        public static Attr_content from(Attributes saxAttributes)
        {
            @Opt
            String value = find(saxAttributes, namespaceName);
            return (value != null) ? new Attr_content(value) : unspecified;
        }

        @Override
        public final boolean isOptional()
        {
            return false;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * @see TypedDTD.AttributeInfo
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_content.class);
        }
    }

    /**
     * <pre>
     * 
     *      &lt;!ATTLIST meta
     *        http-equiv CDATA          #IMPLIED
     *      &gt;
     * 
     * 
     * </pre>
     */
    @Undocumented
    public static class Attr_http_equiv
            extends CDataAttribute
            implements Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("", "", "http-equiv");

        static final String defaultValue = null;
        // placeholder to designate the uninitialized case:
        public static final Attr_http_equiv unspecified = new Attr_http_equiv();

        static
        {
            unspecified.makeUnspecified();
        }

        Attr_http_equiv()
        {
        /* Nothing */}

        Attr_http_equiv(@Opt String s)
        {
            super(safeValues, s);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void setValue(String s)
        {
            setValue(s, safeValues);
        }

        @Override
        public void checkRequired()
        {}

        /**
         * Static factory when parsing an XML document.
         */
        @Undocumented
        public static Attr_http_equiv from(
                org.w3c.dom.Element domElement)
        {
            @Opt
            String value = find(domElement, namespaceName);
            return (value != null) ? new Attr_http_equiv(value) : unspecified;
        }

        /**
         * Static factory when receiving a SAX stream.
         */
        @Undocumented
        public static Attr_http_equiv from(Attributes saxAttributes)
        {
            @Opt
            String value = find(saxAttributes, namespaceName);
            return (value != null) ? new Attr_http_equiv(value) : unspecified;
        }

        @Override
        public final boolean isOptional()
        {
            return true;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * @see TypedDTD.AttributeInfo
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_http_equiv.class);
        }
    }

    /**
     * <pre>
     * 
     *      &lt;!ATTLIST meta
     *        scheme    CDATA          #IMPLIED
     *      &gt;
     * 
     * 
     * </pre>
     */
    @Undocumented
    public static class Attr_scheme
            extends CDataAttribute
            implements Visitable<Visitor>,
            Matchable<Matcher>,
            ImpliedAttribute
    {
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName("", "", "scheme");

        static final String defaultValue = null;
        // placeholder to designate the uninitialized case:
        public static final Attr_scheme unspecified = new Attr_scheme();

        static
        {
            unspecified.makeUnspecified();
        }

        Attr_scheme()
        {
        /* Nothing */}

        Attr_scheme(@Opt String s)
        {
            super(safeValues, s);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        @Override
        public void setValue(String s)
        {
            setValue(s, safeValues);
        }

        @Override
        public void checkRequired()
        {}

        /**
         * Static factory when parsing an XML document.
         */
        @Undocumented
        public static Attr_scheme from(
                org.w3c.dom.Element domElement)
        {
            @Opt
            String value = find(domElement, namespaceName);
            return (value != null) ? new Attr_scheme(value) : unspecified;
        }

        /**
         * Static factory when receiving a SAX stream.
         */
        @Undocumented
        public static Attr_scheme from(Attributes saxAttributes)
        {
            @Opt
            String value = find(saxAttributes, namespaceName);
            return (value != null) ? new Attr_scheme(value) : unspecified;
        }

        @Override
        public final boolean isOptional()
        {
            return true;
        }

        @Override
        public final boolean isFixed()
        {
            return false;
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * @see TypedDTD.AttributeInfo
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(
                    namespaceName,
                    Attr_scheme.class);
        }
    }

    // common attributes (from other attribute datatypes):
    // ---------------------------------------------------
    private Attr_lang attr_lang = Attr_lang.unspecified;

    private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;

    private Attr_dir attr_dir = Attr_dir.unspecified;

    private Attr_id attr_id = Attr_id.unspecified;

    // own attributes:
    // ---------------
    private Attr_http_equiv attr_http_equiv = Attr_http_equiv.unspecified;

    private Attr_name attr_name = Attr_name.unspecified;

    private Attr_content attr_content = Attr_content.unspecified;

    private Attr_scheme attr_scheme = Attr_scheme.unspecified;

    // constants:
    // ----------
    public static final String TAG_NAME = "meta";

    /** the namespace name */
    public static final String namespaceURI = "http://www.w3.org/1999/xhtml";

    /** the local name */
    static final String localName = TAG_NAME;

    /** the prefix */
    static final String prefix = "";

    // the namespace name:
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * The single instance of the {@link TypedContent.ParsingConstructor}.
     */
    private static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, TdomAttributeException> parseClosure;

    /**
     * The single instance of the {@link TypedContent.DecodingConstructor}.
     */
    private static TypedContent.DecodingConstructor<? extends Element_meta, Extension, TdomAttributeException> decodeClosure;

    // Constructors
    // ------------
    /**
     * Mechanics. Callable by subclasses (especially for anonymous classes).
     */
    @Undocumented
    public Element_meta() throws TdomAttributeSyntaxException, TdomAttributeMissingException
    {
        super(Element_meta.name);

        try
        {
            this.initAttrs();
        }
        catch (TdomAttributeSyntaxException ex)
        {
            ex.setContext(this);
            throw ex;
        }
        this.initAttrsSafe();

        this.set();

        this.checkRequiredAttrs();
    }

    /**
     * Constructor for using a DOM element as input.
     * 
     * @param domElement
     * @param extension
     * @param parseListener
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    private Element_meta(
            org.w3c.dom.Element domElement,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException
    {
        super(domElement);

        this.attr_lang = Attr_lang.from(domElement);
        this.attr_xml_lang = Attr_xml_lang.from(domElement);
        this.attr_dir = Attr_dir.from(domElement);
        this.attr_id = Attr_id.from(domElement);

        this.attr_http_equiv = Attr_http_equiv.from(domElement);
        this.attr_name = Attr_name.from(domElement);
        this.attr_content = Attr_content.from(domElement);
        this.attr_scheme = Attr_scheme.from(domElement);

        this.checkRequiredAttrs();
    }

    /**
     * Constructor for using ContentMapping as input.
     */
    Element_meta(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException,
            TdomAttributeException
    {
        this(extractElement(mapping), extension, listener);
    }

    /** Public constructor for programmatically creating objects. */
    public Element_meta(TypedAttribute.SafeValues safeValues) throws TdomAttributeMissingException
    {
        super(Element_meta.name);
        this.initAttrsSafe();
        this.set();
        this.checkRequiredAttrs();
    }

    @SuppressWarnings("unused")
    @SafeVarargs
    private Element_meta(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... contentItems)
            throws TdomContentException
    {
        super(name);
        this.semiparseEmpty(contentItems);

        this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_meta(@Opt Attributes attrs, TypedSubstantial<Extension>... contentItems)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException
    {
        this(TypedAttribute.__preAtts, contentItems);

        if (attrs != null)
            this.initAttrs(attrs);

        try
        {
            this.initAttrs();
        }
        catch (TdomAttributeSyntaxException ex)
        {
            ex.setContext(this);
            throw ex;
        }
        this.initAttrsSafe();
        this.checkRequiredAttrs();
    }

    @SafeVarargs
    public Element_meta(
            TypedSubstantial<Extension>... contentItems)
            throws TdomAttributeSyntaxException,
            TdomContentException,
            TdomAttributeMissingException
    {
        this(TypedAttribute.__preAtts, contentItems);

        this.checkRequiredAttrs();
    }

    // Redefinable methods
    // -------------------
    /**
     * This is the dedicated point for subclasses to define additional behaviour. It is called by all the public
     * constructors.
     */
    public void set()
    { /* nothing */}

    /**
     * Encodes the attributes of this element.
     * 
     * @throws IOException
     */
    @Override
    public final void encode(
            EncodingOutputStream eos,
            Extension extension)
            throws IOException
    {
        TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder(eos);
        ae.encode(this.attr_lang, extension);
        ae.encode(this.attr_xml_lang, extension);
        ae.encode(this.attr_dir, extension);
        ae.encode(this.attr_id, extension);

        ae.encode(this.attr_http_equiv, extension);
        ae.encode(this.attr_name, extension);
        ae.encode(this.attr_content, extension);
        ae.encode(this.attr_scheme, extension);

    }

    static Element_meta decode(
            DecodingInputStream eis,
            Extension extension)
            throws IOException,
            TdomContentException,
            TdomAttributeException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(eis).decode(8);
        Element_meta strippedElement = new Element_meta() {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(attrs);
            }
        };

        return strippedElement;
    }

    /**
     * @see eu.lorbevio.tools.tdom.runtime.TypedNode#__dumpElementSnapshot(java.util.List)
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __items)
    {}

    // Other
    // -----
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override // from Attr_lang.Owner
    @Undocumented
    public final Attr_lang getAttr_lang()
    {
        if (attr_lang == Attr_lang.unspecified)
            return attr_lang = new Attr_lang();
        return attr_lang;
    }

    @Override // from Attr_lang.Owner
    @Undocumented
    public final Attr_lang readAttr_lang()
    {
        return this.attr_lang;
    }

    @Override // from Attr_xml_lang.Owner
    @Undocumented
    public final Attr_xml_lang getAttr_xml_lang()
    {
        if (attr_xml_lang == Attr_xml_lang.unspecified)
            return attr_xml_lang = new Attr_xml_lang();
        return attr_xml_lang;
    }

    @Override // from Attr_xml_lang.Owner
    @Undocumented
    public final Attr_xml_lang readAttr_xml_lang()
    {
        return this.attr_xml_lang;
    }

    @Override // from Attr_dir.Owner
    @Undocumented
    public final Attr_dir getAttr_dir()
    {
        if (attr_dir == Attr_dir.unspecified)
            return attr_dir = new Attr_dir();
        return attr_dir;
    }

    @Override // from Attr_dir.Owner
    @Undocumented
    public final Attr_dir readAttr_dir()
    {
        return this.attr_dir;
    }

    @Override // from Attr_id.Owner
    @Undocumented
    public final Attr_id getAttr_id()
    {
        if (attr_id == Attr_id.unspecified)
            return attr_id = new Attr_id();
        return attr_id;
    }

    @Override // from Attr_id.Owner
    @Undocumented
    public final Attr_id readAttr_id()
    {
        return this.attr_id;
    }

    @Undocumented
    public final Attr_http_equiv getAttr_http_equiv()
    {
        if (attr_http_equiv == Attr_http_equiv.unspecified)
            return attr_http_equiv = new Attr_http_equiv();
        return attr_http_equiv;
    }

    @Undocumented
    public final Attr_http_equiv readAttr_http_equiv()
    {
        return this.attr_http_equiv;
    }

    @Override // from Attr_name.Owner
    @Undocumented
    public final Attr_name getAttr_name()
    {
        if (attr_name == Attr_name.unspecified)
            return attr_name = new Attr_name();
        return attr_name;
    }

    @Override // from Attr_name.Owner
    @Undocumented
    public final Attr_name readAttr_name()
    {
        return this.attr_name;
    }

    @Undocumented
    public final Attr_content getAttr_content()
    {
        if (attr_content == Attr_content.unspecified)
            return attr_content = new Attr_content();
        return attr_content;
    }

    @Undocumented
    public final Attr_content readAttr_content()
    {
        return this.attr_content;
    }

    @Undocumented
    public final Attr_scheme getAttr_scheme()
    {
        if (attr_scheme == Attr_scheme.unspecified)
            return attr_scheme = new Attr_scheme();
        return attr_scheme;
    }

    @Undocumented
    public final Attr_scheme readAttr_scheme()
    {
        return this.attr_scheme;
    }

    /*
     * @see eu.lorbevio.tools.tdom.runtime.TypedElement#__getAllAttrs()
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        @SuppressWarnings({ "rawtypes", "unchecked" })
        TypedAttribute[] allAttrs = new TypedAttribute[] { this.attr_lang, this.attr_xml_lang,
                this.attr_dir,
                this.attr_id, this.attr_http_equiv, this.attr_name, this.attr_content, this.attr_scheme };
        return allAttrs;
    }

    /**
     * @see TypedContent.ParsingConstructor
     * @throws TdomContentException
     * @throws TdomAttributeException
     */
    static Element_meta parse(
            org.w3c.dom.Element domElement,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException,
            TdomAttributeException
    {
        return new Element_meta(domElement, extension, parseListener);
    }

    /**
     * Parsing setup using ContentMapping as input.
     */
    static Element_meta parse(
            ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
            TdomAttributeException
    {
        return new Element_meta(mapping, extension, listener);
    }

    /**
     * @see Identifiable#getId()
     */
    @Override
    @Undocumented
    public String getId()
    {
        return getAttr_id().getValue();
    }

    /**
     * @see Identifiable#getIdAttribute()
     */
    @Override
    @Undocumented
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }

    // parsing-related
    // ---------------
    /**
     * @see TypedContent.ParsingConstructor
     */
    static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_meta, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_meta newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException,
                        TdomAttributeException
                {
                    return Element_meta.parse(mapping, extension, listener);
                }

                @Override
                public Element_meta newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException,
                        TdomAttributeException,
                        TdomXmlException
                {
                    return Element_meta.parse(stream, extension, listener);
                }
            };
        return parseClosure;
    }

    /**
     * @see TypedContent.DecodingConstructor
     */
    static TypedContent.DecodingConstructor<? extends Element_meta, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_meta, Extension, TdomAttributeException>() {
                @Override
                public Element_meta newInstance(DecodingInputStream eis, Extension extension)
                        throws IOException,
                        TdomContentException,
                        TdomAttributeException
                {
                    return Element_meta.decode(eis, extension);
                }
            };
        return decodeClosure;
    }

    /**
     * @param attrs
     * @throws TdomAttributeSyntaxException
     */
    @Override
    protected void initAttrs(Attributes attrs) throws TdomAttributeSyntaxException
    {
        attr_lang = Attr_lang.from(attrs);
        attr_xml_lang = Attr_xml_lang.from(attrs);
        attr_dir = Attr_dir.from(attrs);
        attr_id = Attr_id.from(attrs);

        attr_http_equiv = Attr_http_equiv.from(attrs);
        attr_name = Attr_name.from(attrs);
        attr_content = Attr_content.from(attrs);
        attr_scheme = Attr_scheme.from(attrs);
    }

    // parse_Star, parse_Plus, parse_Optional:
    // --------------------------------------
    static Element_meta[] parseStar(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException
    {
        ArrayList<Element_meta> list = new ArrayList<>();
        while (lookahead(stream, extension, false))
        {
            list.add(parse(stream, extension, listener));
        }
        return list.toArray(new Element_meta[list.size()]);
    }

    static Element_meta[] parsePlus(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException
    {
        ArrayList<Element_meta> list = new ArrayList<>();
        do
        {
            list.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_meta[list.size()]);
    }

    @Opt
    static Element_meta parseOptional(
            SAXEventStream stream,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException
    {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }

    // lookahead
    // ---------
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean allowMixed)
    {
        if (stream.lookaheadStartElement(Element_meta.name))
            return true; // found start tag
        return false;
    }

    // parse
    // -----
    public static Element_meta parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TdomContentException,
            TdomAttributeException,
            TdomXmlException
    {
        final Location begin = stream.getLocation();
        Attributes attrs = matchStartElement(stream, Element_meta.name);
        List preEthereals = extractEthereals(stream);
        final Location end = stream.getLocation();
        matchEndElement(stream, Element_meta.name);

        Element_meta newElement = new Element_meta() {
            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs(begin, end, attrs);
            }
        };

        try
        {
            newElement.checkRequiredAttrs();
        }
        catch (TdomAttributeMissingException ex)
        {
            ex.setContextAndLocation(newElement, begin);
            throw ex;
        }

        if (!preEthereals.isEmpty())
            newElement.getPrecedingEthereals().addAll(preEthereals);

        List postEthereals = extractEthereals(stream);
        if (!postEthereals.isEmpty())
            newElement.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        // end of: substanceless case
        // --------------------------
        if (listener != null)
            listener.element(newElement);
        return newElement;
    }

    // semiparse_Star, semiparse_Plus, semiparse_Optional:
    // --------------------------------------------------
    static Element_meta[] semiparseStar(
            LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException
    {
        ArrayList<Element_meta> list = new ArrayList<>();
        while (lookahead(contentIterator, false))
        {
            list.add(semiparse(contentIterator));
        }
        return list.toArray(new Element_meta[list.size()]);
    }

    static Element_meta[] semiparsePlus(
            LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException
    {
        ArrayList<Element_meta> list = new ArrayList<>();
        do
        {
            list.add(semiparse(contentIterator));
        }
        while (lookahead(contentIterator, false));
        return list.toArray(new Element_meta[list.size()]);
    }

    @Opt
    static Element_meta semiparseOptional(
            LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException
    {
        if (lookahead(contentIterator, false))
            return semiparse(contentIterator);
        else
            return null;
    }

    // lookahead
    // ---------
    static boolean lookahead(
            LookaheadIterator<? extends Element> contentIterator, boolean allowMixed)
    {
        if (contentIterator.hasNext() && contentIterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true; // found start tag
        return false;
    }

    // semiparse
    // ---------
    static Element_meta semiparse(
            LookaheadIterator<? extends Element> contentIterator)
            throws TdomContentException
    {
        if (!contentIterator.hasNext())
            throw new TdomContentEndException(null);
        Element candidate = contentIterator.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
            return (Element_meta) contentIterator.next();
        else
            throw new TdomContentException(null, candidate.getName());
    }

    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    /* @see eu.lorbevio.tools.tdom.runtime.Matchable */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * <strong>Hook method</strong> for subclasses to set attributes. It is called by the constructors before
     * {@link #checkRequiredAttrs()}; does nothing by default.
     * 
     * @throws TdomAttributeSyntaxException
     */
    protected void initAttrs() throws TdomAttributeSyntaxException
    { /* nothing */}

    /**
     * Hook method called by the constructors after {@link #initAttrs()}; does nothing by default.
     */
    protected void initAttrsSafe()
    { /* nothing */}

    public final Element_meta checkRequiredAttrs() throws TdomAttributeMissingException
    {
        try
        {
            this.attr_content.checkRequired();

            return this;
        }
        catch (TdomAttributeMissingException exception)
        {
            exception.setContext(this);
            throw exception;
        }
    }

    /**
     * DTD access. For usage see eu.lorbevio.tools.tdom.runtime.TypedDTD
     * 
     * @see TypedDTD.ElementInfo
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(

                name,

                Element_meta.class,

                Attr_http_equiv.getInterfaceInfo(),

                Attr_content.getInterfaceInfo(),

                Attr_scheme.getInterfaceInfo());
    }
}
