/*
 * Models the `<constant value="x"/>` element of the option document type. It is a typed node with
 * no content whose only data is the required value attribute, held in the nested Attr_value.
 * Instances are built from a W3C DOM element, a ContentMapping, a SAX event stream, a decoding
 * stream, a list of substantials, or plain construction, and each of these routes ends in
 * checkRequiredAttrs, which rejects a missing value. The SAX and decode routes create an anonymous
 * subclass whose initAttrs() hook passes captured attributes to initAttrs(Attributes) during
 * construction. Iterator lookahead and semiparse pick elements by TAG_INDEX, and the cached static
 * closures let generic content code create this type.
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
 *  <code>
 *   <constant value="x"/>
 *  </code>
 */
@User
public class Element_constant extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Holds the value attribute as an NMTOKEN. An absent attribute is represented by the shared
     * unspecified instance rather than by null, so the element's attr_value field is never null on
     * any path shown here.
     */
    @User
    public static class Attr_value extends NmTokenAttribute
            implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * The attribute name has an empty namespace URI and prefix, unlike the element name
         * further down, which lies in the option namespace.
         */
        @User
        public static final NamespaceName name
                = new NamespaceName("", "", "value");

        /**
         * There is no default, so getDefaultValue returns null; together with isOptional returning
         * false, this makes value a required attribute.
         */
        final static String defaultValue = null;

        /**
         * Shared sentinel for a missing attribute, marked unspecified once in the static block at
         * class load. getAttr_value compares against it by identity, so it must remain this single
         * object.
         */
        public final static Attr_value unspecified = new Attr_value();
        static
        {
            unspecified.makeUnspecified();
        }

        /**
         * Package-private constructor with no value, used to build the sentinel and the fresh
         * instance created in getAttr_value.
         */
        Attr_value() //package visibility!
        {
            super(name);
        }

        public Attr_value(String value)
        {
            super(name, value);
        }

        //___________________________
        //  Typed Substantial Methods

        @Override
        public void host(Visitor visitor)
        {
            // Double dispatch: the visit overload for Attr_value is chosen at compile time from
            // the static type of this.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            matcher.action(this);
        }

        //__________________________
        //  TypedAttribute Methods

        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            // The only check: a sentinel or any other unspecified attribute fails here, and the
            // element's checkRequiredAttrs lets the exception propagate to the constructors.
            if (!isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }

        @User
        public static Attr_value from(org.w3c.dom.Element elem)
        {
            // A null result from find means the attribute is absent and maps to the sentinel. For
            // example, <constant/> yields unspecified, while <constant value="a"/> yields a new
            // Attr_value holding "a".
            String v = TypedAttribute.find(elem, name);
            return (v != null)
                    ? new Attr_value(v)
                    : unspecified;
        }

        @User
        public static Attr_value from(Attributes attributes)
        {
            // Same rule as the DOM overload, but it reads SAX Attributes, which is the form used
            // by the SAX parse, decode and semiparsing paths.
            String v = find(attributes, name);
            return (v != null)
                    ? new Attr_value(v)
                    : unspecified;
        }

        /**
         * Not optional, so checkRequired is enforced on every constructed element.
         */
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
         * Pairs the attribute name with its class; Element_constant.getInterfaceInfo embeds this
         * in its element description.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_value.class);
        }
    }

    /**
     * Receives attributes from the SAX and decode hooks and from the semiparsing constructor. It
     * always replaces attr_value, with the sentinel when value is missing.
     */
    @Override
    protected void initAttrs(Attributes attributes)
    {
        this.attr_value = Attr_value.from(attributes);
    }

    /**
     * The initializer runs after super(name) but before the initAttrs calls in the constructors
     * below, so a value stored by those calls is not overwritten.
     */
    private Attr_value attr_value = Attr_value.unspecified;

    //________________
    //  TDOM Methods

    public final static String TAG_NAME = "constant";
    final static String namespaceURI = "http://lorbevio.eu/doctypes/option";
    final static String prefix = "";
    final static String localName = "constant";
    public final static NamespaceName name
            = new NamespaceName("http://lorbevio.eu/doctypes/option", "", "constant");
    /**
     * Numeric tag identity; iterator lookahead and semiparse compare getTagIndex() against it
     * instead of comparing names.
     */
    public final static int TAG_INDEX = 28;

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Single-entry array, which holds the sentinel when value was never given.
        return new TypedAttribute[] { attr_value };
    }

    //*************
    //*  PARSING  *
    //*************

    /*
     * getParseClosure()
     * parseStar (SAXEventStream stream, Extension anExt, ParseListener listener )
     * parsePlus (SAXEventStream stream, Extension anExt, ParseListener listener )
     * parseOptional(SAXEventStream stream, Extension anExt, ParseListener listener )
     * parse     (SAXEventStream stream, Extension anExt, ParseListener listener )
     * lookahead (SAXEventStream stream, Extension anExt, boolean smart)
     * 
     * parse(W3C...), parse(STD...): used from outside, with minimal functionality at constructor
     * parse(SAX...): used from above to parse content; checks attrs and content, maybe also signals completeness
     */

    /*
     * SECTION - GENERIC PARSING METHODS
     */

    private static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TDOMException> parseClosure;

    /**
     * Decode counterpart of parseClosure, filled on the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TdomAttributeException> decodeClosure;

    /**
     * Entry point for a W3C DOM element; the private constructor reads the attribute and checks
     * that it is present.
     */
    static Element_constant parse(org.w3c.dom.Element elem, Extension anExt,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_constant(elem, anExt, listener);
    }

    /**
     * ContentMapping entry point, which reaches the same DOM constructor through extractElement.
     */
    static Element_constant parse(ContentMapping cm, Extension anExt,
            TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        return new Element_constant(cm, anExt, listener);
    }

    /**
     * Created on the first call and kept in the static field. Both newInstance overloads forward
     * to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_constant, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_constant, Element, Extension, TDOMException>()
            {
                public Element_constant newInstance(ContentMapping cm,
                        Extension anExt, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_constant.parse(cm, anExt, listener);
                }

                public Element_constant newInstance(SAXEventStream stream,
                        Extension anExt, TypedNode.ParseListener<Element> listener)
                        throws TDOMException
                {
                    return Element_constant.parse(stream, anExt, listener);
                }
            };

        // else
        return parseClosure;
    }

    //__________________
    //  Parsing Plus

    static Element_constant[] parseStar(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Zero or more: if the next start tag is not <constant>, the loop never runs and an empty
        // array is returned.
        List<Element_constant> list = new ArrayList<Element_constant>();
        while (lookahead(stream, anExt, false))
            list.add(parse(stream, anExt, listener));
        return list.toArray(new Element_constant[list.size()]);
    }

    static Element_constant[] parsePlus(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The first element is parsed without a lookahead check, so at least one is demanded.
        // Parsing then continues while the next start tag is <constant>.
        List<Element_constant> list = new ArrayList<Element_constant>();
        do
            list.add(parse(stream, anExt, listener));
        while (lookahead(stream, anExt, false));
        return list.toArray(new Element_constant[list.size()]);
    }

    static Element_constant parseOptional(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null instead of throwing when the next start tag is something else.
        if (lookahead(stream, anExt, false))
            return parse(stream, anExt, listener);
        // else
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension anExt, boolean smart)
    {
        // True only when the next SAX start tag matches name, which carries the option namespace
        // and the local name constant.
        if (stream.lookaheadStartElement(name))
            return true;
        // else
        return false;
    }

    public static Element_constant parse(SAXEventStream stream, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Location taken before the start tag is consumed, marking where the element begins.
        final Location start = stream.getLocation();
        // initAttrs:
        final Attributes attrs = matchStartElement(stream, name);
        // Read after the start tag and before the end tag is matched. Since the element has no
        // content, the recorded end is the position right before the closing tag.
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // NO initContent!
        final Element_constant result = new Element_constant()
        {
            // The no-arg constructor calls this hook, so the captured attrs are applied before its
            // checkRequiredAttrs runs. A missing value therefore throws from inside the new
            // expression above, before the location is set or the listener hears of it.
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        // The location is set first, so the listener receives an element with its position already
        // filled in.
        result.setLocation(start, end);
        if (listener != null)
            listener.element(result);
        return result;
    }

    //__________________
    //  Semiparsing

    static Element_constant[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Same shape as parseStar, but over already built elements: it consumes items while the
        // next one has tag index 28.
        List<Element_constant> list = new ArrayList<Element_constant>();
        while (lookahead(iterator, false))
            list.add(semiparse(iterator));
        return list.toArray(new Element_constant[list.size()]);
    }

    static Element_constant[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        List<Element_constant> list = new ArrayList<Element_constant>();
        // The first semiparse runs unconditionally, so an empty iterator fails with "expected
        // <...>, found end".
        do
            list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_constant[list.size()]);
    }

    @Opt
    static Element_constant semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Returns null without consuming anything when the next item is not a constant element.
        if (lookahead(iterator, false))
            return semiparse(iterator);
        // else
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean smart)
    {
        // hasNext is checked first because lookahead(0) is only read when an item remains.
        if (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        // else
        return false;
    }

    static Element_constant semiparse(LookaheadIterator<? extends Element> iterator) throws TDOMException
    {
        // Error text embeds name. When another element is found, the message quotes that element's
        // name instead.
        if (!iterator.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        final Element next = iterator.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_constant) iterator.next();
        throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
    }

    //________________
    //  CASE: XML

    private Element_constant(org.w3c.dom.Element e, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Content is not inspected at all, since the element is declared empty; only the attribute
        // is read.
        super(e);
        // Attrs:
        this.attr_value = Attr_value.from(e);

        // CONTENT - check nothing!

        // Complete:
        try
        {
            // A missing value surfaces as TDOMRequiredException, with the tag text as message and
            // the original failure as cause.
            checkRequiredAttrs();
        } catch (TDOMException te)
        {
            throw new TDOMRequiredException("<" + name + ">", te);
        }
    }

    //_________________________
    //  CASE: SAXEventStream

    Element_constant(ContentMapping cm, Extension anExt, TypedNode.ParseListener<Element> listener) throws TDOMException
    {
        // Resolves the mapping to its DOM element and then follows the DOM path, including the
        // required-attribute check.
        this(extractElement(cm), anExt, listener);
    }

    //*************
    //*  DECODE   *
    //*************

    static TypedContent.DecodingConstructor<? extends Element_constant, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Lazily created and cached like parseClosure; newInstance forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_constant, Extension, TdomAttributeException>()
            {
                public Element_constant newInstance(DecodingInputStream is, Extension anExt) throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_constant.decode(is, anExt);
                }
            };

        // else
        return decodeClosure;
    }

    /**
     * Create a new instance by [deserialization] decoding from a {@link DecodingInputStream}.
     */
    static Element_constant decode(DecodingInputStream is, Extension anExt) throws IOException, TdomContentException, TdomAttributeException
    {
        // Attrs + Content
        final Attributes attrs = new TypedElement.AttributeDecoder(is).decode(1);
        // Exactly one attribute record was read by decode(1), matching the single attribute
        // written by encode. The anonymous subclass applies it through initAttrs() during
        // construction, as in the SAX parse.
        return new Element_constant()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
    }

    /**
     * Writes only attr_value, because there is no content. Changing what is written here requires
     * the same change to the count read in decode.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension anExt) throws IOException
    {
        // Attrs + Content
        new TypedElement.AttributeEncoder(os).encode(this.attr_value, anExt);
    }

    //****************
    //*  CONSTRUCT   *
    //****************

    @User
    public Element_constant() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // Order matters: the attribute hook runs before set and before the required check, so
        // subclasses overriding initAttrs() supply the value in time.
        super(name);
        initAttrs();
        this.set();
        try
        {
            // Throws TDOMRequiredException whenever attr_value is still unspecified at this point.
            checkRequiredAttrs();
        } catch (TDOMException te)
        {
            throw new TDOMRequiredException("<" + name + ">", te);
        }
    }

    /**
     * No content to assign; it is kept so the constructors follow the same call sequence as
     * elements that have content.
     */
    public void set()
    {
        // nothing to do
    }

    //_________________________________
    //  SEMIPARSING-CONSTRUCT without attrs

    @SafeVarargs
    public Element_constant(TypedSubstantial<Extension>... argument)
            throws TDOMException
    {
        // Without attributes, value stays unspecified unless initAttrs() supplies it, and then the
        // required check throws.
        this(null, argument);
    }

    /**
     * Construct from optional attributes and an empty sequence of substantials.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_constant(@Opt Attributes attrs, TypedSubstantial<Extension>... argument)
            throws TDOMException
    {
        super(name);
        // A null attrs leaves the sentinel in place; the initAttrs() hook still runs afterwards
        // for subclasses.
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();

        // EMPTY CONTENT - Nothing to set!
        this.semiparseEmpty(argument);

        // The argument list was handed to semiparseEmpty just before this, because the element has
        // no content to fill.
        this.set();
        try
        {
            checkRequiredAttrs();
        } catch (TDOMException te)
        {
            throw new TDOMRequiredException("<" + name + ">", te);
        }
    }

    //****************
    //*  __DUMP**()  *
    //****************

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target)
    {
        // nothing to do
    }

    //**************
    //*  ACCESSOR  *
    //**************

    @User
    public final Attr_value getAttr_value()
    {
        // Swaps the shared sentinel for a private instance, so the returned object is never the
        // static unspecified one.
        if (attr_value == Attr_value.unspecified)
            attr_value = new Attr_value();
        return attr_value;
    }

    @User
    public final Attr_value readAttr_value()
    {
        // Unlike getAttr_value, this returns the field unchanged, so the result may be the shared
        // sentinel; compare it with Attr_value.unspecified to detect absence.
        return attr_value;
    }

    //**************
    //*  VISITOR   *
    //**************

    @Override
    public void host(Visitor visitor)
    {
        // The visitor overload for Element_constant is chosen from the static type of this.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    //____________
    //  COMPLETE

    public final Element_constant checkRequiredAttrs() throws TDOMException
    {
        // Delegates to the attribute; this is the single required attribute of the element.
        attr_value.checkRequired();
        return this;
    }

    //*****************
    //*  DTD-Library  *
    //*****************

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // The element description lists the element name, its class and the one value attribute
        // entry.
        return new TypedDTD.ElementInfo(name, Element_constant.class,
                Element_constant.Attr_value.getInterfaceInfo());
    }
}
