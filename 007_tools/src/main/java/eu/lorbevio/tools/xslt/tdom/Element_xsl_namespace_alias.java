/*
 * Typed tree node for the XSLT xsl:namespace-alias element, which holds no child content and two
 * required unqualified attributes, result-prefix and stylesheet-prefix. Instances are built from a
 * DOM element, from a SAX event stream, by direct or semiparsing construction, or by decoding, and
 * every constructor ends in checkRequiredAttrs, which turns a missing attribute into a
 * TDOMRequiredException. The semiparse methods do not build anything; they pick already-typed
 * instances out of a lookahead iterator by tag index. Each nested attribute class keeps one shared
 * unspecified sentinel that the element's fields hold until a real value is read in.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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

import org.xml.sax.Attributes;

/**
 * Element type that dispatches to the Visitor and BaseMatcher overloads for itself and serves its
 * attributes through paired get/read accessors.
 */
@User
public class Element_xsl_namespace_alias
    extends    Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    /**
     * Value returned by getTagIndex and compared by the iterator-based lookahead and semiparse to
     * recognise this element among sibling elements.
     */
    public final static int TAG_INDEX = 2;


    /**
     * Typed CDATA attribute for result-prefix; isOptional returns false, so checkRequired rejects
     * an element where it was never given.
     */
    @SuppressWarnings("serial")
    @User
    public static class Attr_result_prefix
        extends    CDataAttribute
        implements Visitable<Visitor>,
                   Matchable<Matcher>
    {
        /**
         * Empty namespace URI and prefix make this the plain, unqualified result-prefix attribute,
         * which is the name looked up in DOM and SAX input.
         */
        @User
        public final static NamespaceName name         = new NamespaceName("",
                                                                           "",
                                                                           "result-prefix");
        /**
         * Null default: there is no value to fall back on when the attribute is absent, which is
         * why absence is an error.
         */
        final static String     defaultValue = null;

        /**
         * Single shared instance standing for "not given"; from returns it when the lookup finds
         * nothing, and element fields start out holding it.
         */
        public final static Attr_result_prefix  unspecified = new Attr_result_prefix();
        
        static {
            // Marked once at class load, so isSpecified is false for the sentinel and
            // checkRequired throws for any element still holding it.
            unspecified.makeUnspecified();
        }

        /**
         * Name-only constructor, used for the sentinel and by the element's get accessor when it
         * replaces the sentinel.
         */
        Attr_result_prefix()
        {
            super(name);
        }


        public Attr_result_prefix(String value)
        {
            super(name, value);
        }

        
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        
        /**
         * Fixed answers for this attribute kind: required and not fixed to a single value.
         */
        public final boolean isOptional()
        {
            return false;
        }
        
        public final boolean isFixed()
        {
            return false;
        }

        
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        
        
        /**
         * Throws with the attribute's namespace name in the message; the element constructors wrap
         * it in a TDOMRequiredException naming the element.
         */
        @Override
        public void checkRequired()
            throws TDOMException
        {
            if (!isSpecified())
                throw new TDOMException("missing required attribute: "
                                        + this.getNamespaceName());
        }

        
        /**
         * A missing attribute yields the shared sentinel rather than null, while a present but
         * empty value such as result-prefix="" gives a new specified instance with value "".
         */
        @User
        public static Attr_result_prefix from(org.w3c.dom.Element element)
        {
            String value = find(element, name);
            return (value != null)
                   ? new Attr_result_prefix(value)
                   : unspecified;
        }

        
        /**
         * Same lookup over SAX attributes, used by the element's initAttrs(Attributes) during
         * stream parsing and semiparsing construction.
         */
        @User
        public static Attr_result_prefix from(org.xml.sax.Attributes attrs)
        {
            String value = find(attrs, name);
            return (value != null)
                   ? new Attr_result_prefix(value)
                   : unspecified;
        }

        
        
        /**
         * Pairs the attribute name with this class so the element's getInterfaceInfo can list it.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_result_prefix.class);
        }
    }

    

    
    /**
     * Counterpart of Attr_result_prefix for the required stylesheet-prefix attribute, with its own
     * sentinel and the same lookup and checking rules.
     */
    @SuppressWarnings("serial")
    @User
    public static class Attr_stylesheet_prefix
        extends    CDataAttribute
        implements Visitable<Visitor>,
                   Matchable<Matcher>
    {
        @User
        public final static NamespaceName name         = new NamespaceName("",
                                                                           "",
                                                                           "stylesheet-prefix");
        final static String     defaultValue = null;

        public final static Attr_stylesheet_prefix  unspecified = new Attr_stylesheet_prefix();
        
        static {
            unspecified.makeUnspecified();
        }

        Attr_stylesheet_prefix()
        {
            super(name);
        }


        public Attr_stylesheet_prefix(String value)
        {
            super(name, value);
        }

        
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }
        
        @Override
        public void identify(Matcher m)
        {
            m.action(this);
        }
        
        public final boolean isOptional()
        {
            return false;
        }
        
        public final boolean isFixed()
        {
            return false;
        }

        
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        
        
        @Override
        public void checkRequired()
            throws TDOMException
        {
            if (!isSpecified())
                throw new TDOMException("missing required attribute: "
                                        + this.getNamespaceName());
        }

        
        /**
         * Returns the sentinel when the DOM element lacks stylesheet-prefix, otherwise a fresh
         * instance holding the found value.
         */
        @User
        public static Attr_stylesheet_prefix from(org.w3c.dom.Element element)
        {
            String value = find(element, name);
            return (value != null)
                   ? new Attr_stylesheet_prefix(value)
                   : unspecified;
        }

        
        @User
        public static Attr_stylesheet_prefix from(org.xml.sax.Attributes attrs)
        {
            String value = find(attrs, name);
            return (value != null)
                   ? new Attr_stylesheet_prefix(value)
                   : unspecified;
        }

        
        
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_stylesheet_prefix.class);
        }
    }

    

    /**
     * Starts as the shared sentinel, so an instance whose attributes were never read fails
     * checkRequiredAttrs.
     */
    private Attr_result_prefix  attr_result_prefix    = Attr_result_prefix.unspecified;
    
    private Attr_stylesheet_prefix  attr_stylesheet_prefix    = Attr_stylesheet_prefix.unspecified;
    
    

    public final static String TAG_NAME = "xsl:namespace-alias";
    final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    final static String prefix = "xsl";
    final static String localName = "namespace-alias";
    /**
     * Qualified element name in the XSLT namespace with prefix xsl, matched by the SAX lookahead
     * and start/end tag checks.
     */
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    
    
    /**
     * Runs initAttrs, then the set hook, then the required check; attribute values reach the
     * fields only through initAttrs, which the stream parser overrides to feed in the parsed SAX
     * attributes.
     */
    public Element_xsl_namespace_alias()
    {
        super(name);
        initAttrs();
        set();
        // Both fields still hold their sentinels unless initAttrs replaced them, so a bare
        // construction passes only when initAttrs supplied both attributes.
        try {
            checkRequiredAttrs();
        } catch (TDOMException e) {
            throw new TDOMRequiredException("<" + Element_xsl_namespace_alias.name + ">", e);
        }
    }

    
    /**
     * DOM route: reads both attributes straight from the element and checks them; the element has
     * no content, so nothing else is read.
     */
    private Element_xsl_namespace_alias(org.w3c.dom.Element __e, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws TDOMException
    {
        super(__e);
        attr_result_prefix = Attr_result_prefix.from(__e);
        attr_stylesheet_prefix = Attr_stylesheet_prefix.from(__e);
        try {
            checkRequiredAttrs();
        } catch (TDOMException e) {
            throw new TDOMRequiredException("<" + Element_xsl_namespace_alias.name + ">", e);
        }
    }

    
    /**
     * Unwraps the DOM element held in the content mapping and delegates to the DOM constructor.
     */
    Element_xsl_namespace_alias(ContentMapping __m, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws TDOMException
    {
        this(extractElement(__m), __ctx, __l);
    }

    
    static Element_xsl_namespace_alias parse(ContentMapping map, Extension ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> l)
        throws TDOMException
    {
        return new Element_xsl_namespace_alias(map, ctx, l);
    }

    
    /**
     * Convenience form without attributes; since both attributes are required, the check at the
     * end of the delegated constructor throws.
     */
    @SafeVarargs
    public Element_xsl_namespace_alias(TypedSubstantial<Extension>... __children)
        throws TDOMException
    {
        this(null, __children);
    }

    
    /**
     * Semiparsing constructor: takes raw SAX attributes, which may be null, plus already-typed
     * children.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_namespace_alias(@Opt Attributes __attrs, TypedSubstantial<Extension>... __children)
        throws TDOMException
    {
        super(name);
        // SAX values are applied first so the following no-argument initAttrs runs with them
        // already in the fields.
        if (__attrs != null)
            initAttrs(__attrs);
        initAttrs();
        // The children go through semiparseEmpty, matching this element's lack of child content.
        semiparseEmpty(__children);
        set();
        try {
            checkRequiredAttrs();
        } catch (TDOMException e) {
            throw new TDOMRequiredException("<" + Element_xsl_namespace_alias.name + ">", e);
        }
    }

    
    
    /**
     * Empty hook called by constructors after the attributes are initialised.
     */
    public void set() {}


    /**
     * Writes only the two attributes, result-prefix then stylesheet-prefix, through the attribute
     * encoder; there is no child content to write.
     */
    public final void encode(EncodingOutputStream out, Extension ctx)
        throws IOException
    {
        TypedElement.AttributeEncoder a = new TypedElement.AttributeEncoder(out);
        a.encode(attr_result_prefix, ctx);
        a.encode(attr_stylesheet_prefix, ctx);
    }

    
    /**
     * Builds the instance through the no-argument constructor, so it passes the required check
     * only if initAttrs supplied both attributes.
     */
    static Element_xsl_namespace_alias decode(DecodingInputStream in, Extension ctx)
        throws IOException
    {
        return new Element_xsl_namespace_alias();
    }

    
    
    /**
     * Adds nothing to the target list because this element holds no children.
     */
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> target)
    {
    }

    
    
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Never returns the shared sentinel: on first call it stores a new name-only instance in the
     * field, so changes made through the result stay with this element and leave every other
     * element untouched.
     */
    @User
    public final Attr_result_prefix getAttr_result_prefix()
    {
        return (attr_result_prefix == Attr_result_prefix.unspecified)
               ? (attr_result_prefix = new Attr_result_prefix())
               : attr_result_prefix;
    }


    /**
     * Returns the field as is, which may be the shared sentinel; use this for reading without
     * creating an instance.
     */
    @User
    public final Attr_result_prefix readAttr_result_prefix()
    {
        return attr_result_prefix;
    }
    

    @User
    public final Attr_stylesheet_prefix getAttr_stylesheet_prefix()
    {
        return (attr_stylesheet_prefix == Attr_stylesheet_prefix.unspecified)
               ? (attr_stylesheet_prefix = new Attr_stylesheet_prefix())
               : attr_stylesheet_prefix;
    }


    @User
    public final Attr_stylesheet_prefix readAttr_stylesheet_prefix()
    {
        return attr_stylesheet_prefix;
    }
    

    
    /**
     * Current attribute objects in declaration order, sentinels included, for the base element
     * class.
     */
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] { attr_result_prefix, attr_stylesheet_prefix };
    }

    
    
    static Element_xsl_namespace_alias parse(org.w3c.dom.Element __e, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws
            TDOMException
    {
        return new Element_xsl_namespace_alias(__e, __ctx, __l);
    }

    
    /**
     * Cached on first request by getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_namespace_alias, eu.lorbevio.tools.xslt.tdom.Element, Extension>
        parseClosure = null;

    
    /**
     * Built once and reused; its two newInstance methods forward content mappings to the DOM-based
     * parse route and SAX streams to the stream parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_namespace_alias, eu.lorbevio.tools.xslt.tdom.Element, Extension>
        getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_namespace_alias, eu.lorbevio.tools.xslt.tdom.Element, Extension>()
            {
                public Element_xsl_namespace_alias newInstance(ContentMapping __e, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l) throws TDOMException { return parse(__e, __ctx, __l); }
                public Element_xsl_namespace_alias newInstance(SAXEventStream __in, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l) throws TDOMException { return parse(__in, __ctx, __l); }
            };
        return parseClosure;
    }

    
    /**
     * Cached on first request by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_namespace_alias, Extension>
        decodeClosure = null;
                                    
    static TypedContent.DecodingConstructor<? extends Element_xsl_namespace_alias, Extension>
        getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_namespace_alias, Extension>()
            {
                public Element_xsl_namespace_alias newInstance(DecodingInputStream in, Extension ctx) throws IOException { return decode(in, ctx); }
            };
        return decodeClosure;
    }


    // SAX-Parser support:
    
    
    protected void initAttrs(org.xml.sax.Attributes __attrs)
    {
        // Called from the anonymous subclass in the stream parse and from the semiparsing
        // constructor; a missing name leaves the shared sentinel in place.
        attr_result_prefix = Attr_result_prefix.from(__attrs);
        attr_stylesheet_prefix = Attr_stylesheet_prefix.from(__attrs);
    }
    

    
    
    /**
     * Zero or more: loops while the next start tag is this element's name and returns an empty
     * array when none is found.
     */
    static Element_xsl_namespace_alias[] parseStar(SAXEventStream __in, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_xsl_namespace_alias> __list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        while (lookahead(__in, __ctx, false))
            __list.add(parse(__in, __ctx, __l));
        return (Element_xsl_namespace_alias[]) __list.toArray(new Element_xsl_namespace_alias[__list.size()]);
    }

    
    /**
     * One or more: the first parse runs without lookahead, so a wrong or missing start tag makes
     * it throw instead of returning an empty array.
     */
    static Element_xsl_namespace_alias[] parsePlus(SAXEventStream __in, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_xsl_namespace_alias> __list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        do
            __list.add(parse(__in, __ctx, __l));
        while (lookahead(__in, __ctx, false));
        return (Element_xsl_namespace_alias[]) __list.toArray(new Element_xsl_namespace_alias[__list.size()]);
    }

    
    /**
     * Returns null when the next event is not this element's start tag.
     */
    static Element_xsl_namespace_alias parseOptional(SAXEventStream __in, Extension __ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws
            TDOMException
    {
        return (lookahead(__in, __ctx, false)) ? parse(__in, __ctx, __l) : null;
    }

    
    /**
     * Decides only by the upcoming start element's qualified name.
     */
    static boolean lookahead(SAXEventStream __in, Extension __ctx, boolean __validate)
    {
        
        if (__in.lookaheadStartElement(name)) return true;
        return false;
    }

    
    
    /**
     * Consumes exactly one start tag and the matching end tag right after it, because the element
     * has no content, then builds the instance with the parsed attributes.
     */
    public static Element_xsl_namespace_alias parse(final SAXEventStream stream, final Extension ctx, TypedNode.ParseListener<eu.lorbevio.tools.xslt.tdom.Element> __l)
        throws
            TDOMException
    {
        // Captured before the start tag is consumed, so the location marks where the element
        // begins.
        Location startLocation = stream.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(stream, name);
        // Taken after the start tag but before the end tag is matched, so this is the position
        // just past the start tag.
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs so the constructor's own initAttrs call loads
        // the SAX attributes before checkRequiredAttrs runs; a missing attribute therefore throws
        // here.
        Element_xsl_namespace_alias __e =
            new Element_xsl_namespace_alias()
            {
                @Override
                protected void initAttrs()
                {
                    super.initAttrs(attrs);
                }
            };
        __e.setLocation(startLocation, endLocation);
        // The listener is optional and only sees the element once its location is set.
        if (__l != null)
            __l.element(__e);
        return __e;
    }

    
    
    

    

    /**
     * Zero or more over typed elements: collects consecutive leading elements whose tag index
     * matches and stops at the first other element or the end.
     */
    static Element_xsl_namespace_alias[] semiparseStar(LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> __input)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_xsl_namespace_alias> __list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        while (lookahead(__input, false))
            __list.add(semiparse(__input));
        return (Element_xsl_namespace_alias[]) __list.toArray(new Element_xsl_namespace_alias[__list.size()]);
    }

    
    /**
     * One or more: the first semiparse is unconditional, so an empty iterator or a different first
     * element throws.
     */
    static Element_xsl_namespace_alias[] semiparsePlus(LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> __input)
        throws
            TDOMException
    {
        java.util.ArrayList<Element_xsl_namespace_alias> __list = new java.util.ArrayList<Element_xsl_namespace_alias>();
        do
            __list.add(semiparse(__input));
        while (lookahead(__input, false));
        return (Element_xsl_namespace_alias[]) __list.toArray(new Element_xsl_namespace_alias[__list.size()]);
    }

    
    /**
     * Returns null, consuming nothing, when the next element is absent or of another type.
     */
    @Opt
    static Element_xsl_namespace_alias semiparseOptional(LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> __input)
        throws
            TDOMException
    {
        return (lookahead(__input, false)) ? semiparse(__input) : null;
    }

    
    /**
     * Peeks without consuming: false at the end of input or when the next element's tag index is
     * not TAG_INDEX.
     */
    static boolean lookahead(LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> __input, boolean __validate)
    {
        if (!__input.hasNext()) return false;
        if (__input.lookahead(0).getTagIndex() != TAG_INDEX) return false;
        return true;
    }

    
    /**
     * Peeks first so a mismatch throws without consuming; the message names either the end of
     * input or the element actually found.
     */
    @SuppressWarnings("unchecked")
    static Element_xsl_namespace_alias semiparse(LookaheadIterator<? extends eu.lorbevio.tools.xslt.tdom.Element> __input)
        throws
            TDOMException
    {
        if (!__input.hasNext())
            throw new TDOMException("expected <" + Element_xsl_namespace_alias.name + ">, found end");
        eu.lorbevio.tools.xslt.tdom.Element __e = __input.lookahead(0);
        if (__e.getTagIndex() == TAG_INDEX)
        {
            // The cast relies on TAG_INDEX identifying this class among the elements in the
            // iterator.
            return (Element_xsl_namespace_alias) __input.next();
        }
        else
            throw new TDOMException("expected <" + Element_xsl_namespace_alias.name + ">, found <" + __e.getName() + ">");
    }

    
    
    /**
     * Double dispatch: picks the Visitor overload for this element type.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    
    
    /**
     * Checks result-prefix before stylesheet-prefix, so when both are missing the error names
     * result-prefix; returns this for chaining.
     */
    public final Element_xsl_namespace_alias checkRequiredAttrs()
        throws TDOMException
    {
        attr_result_prefix.checkRequired();
        attr_stylesheet_prefix.checkRequired();
        return this;
    }

    
    /**
     * Describes the element name, its class and the interface info of both attributes, listed in
     * declaration order.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name,
                                        Element_xsl_namespace_alias.class,
                                        Attr_result_prefix.getInterfaceInfo(),
                                        Attr_stylesheet_prefix.getInterfaceInfo()
                );
    }

    
}
