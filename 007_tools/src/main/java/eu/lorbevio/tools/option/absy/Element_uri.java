/*
 * Models an element that has no content and a single optional text attribute, default, and
 * supports every way of building it: direct construction, a DOM element or content mapping, a SAX
 * event stream, semiparsing of already-built children, and a binary decoding stream. The stream
 * and iterator parsers come in single, star, plus and optional forms, each guarded by a lookahead
 * that checks only the start tag name or the tag index. Attribute state is one field that starts
 * as a shared unspecified sentinel and is replaced once a value is found. Parse and decode
 * closures are created on first use and cached in static fields.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
public class Element_uri
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Lookahead and semiparse compare an element's getTagIndex against this value instead of
     * comparing names.
     */
    public static final int TAG_INDEX = 15;

    /**
     * An implied CDATA attribute with no default value, so checkRequired does nothing and
     * isOptional and isFixed return constants.
     */
    @User
    public static class Attr_default
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<BaseMatcher>, ImpliedAttribute
    {
        @User
        public static final NamespaceName name = new NamespaceName("", "",
                "default");

        /**
         * Null means the attribute has no default, so an Attr_default built without a value
         * carries null.
         */
        static final String defaultValue = (String) null;

        /**
         * Shared object that stands for an absent attribute. It is marked unspecified once, in the
         * static initializer, and both from methods return it, so one instance is referenced by
         * every element that lacks the attribute.
         */
        public static final Attr_default unspecified;
        static
        {
            unspecified = new Attr_default();
            unspecified.makeUnspecified();
        }

        public Attr_default()
        {
            super(name, defaultValue);
        }

        public Attr_default(String value)
        {
            super(name, value);
        }

        @Override
        public void host(Visitor visitor)
        {
            visitor.visit(this);
        }

        public void identify(BaseMatcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public void checkRequired()
        {
            // nothing to do here
        }

        /**
         * Returns a new attribute when the DOM element carries default, otherwise the shared
         * sentinel and never null, so callers can test identity against unspecified to see whether
         * the attribute was present.
         */
        @User
        public static Attr_default from(org.w3c.dom.Element e)
        {
            String value = find(e, name);
            return value != null ? new Attr_default(value) : unspecified;
        }

        /**
         * Same lookup as the DOM form but over SAX attributes; a missing attribute again yields
         * the sentinel.
         */
        @User
        public static Attr_default from(Attributes attributes)
        {
            String value = find(attributes, name);
            return value != null ? new Attr_default(value) : unspecified;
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
        @User
        public void clearValue()
        {
            super.clearValue();
        }

        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }

        /**
         * Pairs the attribute name with its class; the outer getInterfaceInfo embeds this in the
         * element info.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_default.class);
        }
    }

    /**
     * Holds the sentinel until a value is parsed or getAttr_default swaps in a private instance.
     */
    private Attr_default attr_default = Attr_default.unspecified;

    //
    // constants for the qualified element name
    //
    public static final String TAG_NAME = "uri";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    static final String prefix = "";

    static final String localName = "uri";

    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    //
    // Constructors
    //
    @User
    public Element_uri() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        super(name);
        // initAttrs can be overridden. The parse and decode paths use anonymous subclasses whose
        // override applies captured SAX attributes here, so the field is set during construction
        // and before set runs.
        initAttrs();
        set();
    }

    /**
     * Builds from a DOM element by reading default straight from it; extension and listener are
     * not used on this path.
     */
    private Element_uri(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(e);
        attr_default = Attr_default.from(e);
    }

    //
    // Special Constructors for content mapping
    //
    Element_uri(ContentMapping cm, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Resolves the content mapping to its DOM element, then continues on the DOM path.
        this(extractElement(cm), extension, listener);
    }

    //
    // Special constructors for semiparsing
    //
    @SafeVarargs
    public Element_uri(TypedSubstantial<Extension>... rawchildren)
        throws TDOMException
    {
        // Passes null attributes, so only the no-argument initAttrs runs.
        this((Attributes) null, rawchildren);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_uri(@Opt Attributes attributes,
            TypedSubstantial<Extension>... rawchildren)
        throws TDOMException
    {
        super(name);
        // Attributes are optional here; when they are null, initialisation from SAX attributes is
        // skipped.
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        initAttrs();
        // This element declares no content, so the raw children go to semiparseEmpty before the
        // reducer set runs.
        semiparseEmpty(rawchildren);
        set();
    }

    //
    // default reducer
    //
    public void set()
    {
        // default transformation: do nothing
    }

    //
    // tdom-runtime accessors
    //
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
        throws IOException
    { // encode the attributes
        // Only the attribute is written because there is no content; decode reads back exactly one
        // attribute to match.
        new TypedElement.AttributeEncoder(out) //
            .encode(attr_default, extension);
    }

    @SuppressWarnings("unused")
    static Element_uri decode(DecodingInputStream inp, Extension extension)
        throws IOException, TdomContentException, TdomAttributeException
    {
        // Decoding reads the attribute that encode wrote and applies it through the initAttrs hook.
        final Attributes attrs = new TypedElement.AttributeDecoder(inp).decode(1);
        // The decoded attributes are applied by the overridden initAttrs while the superclass
        // constructor runs, so the returned instance already holds them.
        return new Element_uri() /* no content */
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
    }

    /**
     * With no content there is nothing to add, so the dump list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> content)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    //
    // read access to the attributes
    //
    @User
    public final Attr_default getAttr_default()
    {
        // On first access the shared sentinel is replaced by a private instance, so a caller that
        // changes the returned attribute affects only this element. For example, two elements
        // parsed without default each get their own object after calling this.
        if (attr_default == Attr_default.unspecified)
        {
            attr_default = new Attr_default();
        }
        return attr_default;
    }

    /**
     * Unlike getAttr_default, this may return the shared sentinel, so the result should be treated
     * as read-only.
     */
    @User
    public final Attr_default readAttr_default()
    {
        return attr_default;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Exposes the single attribute for generic attribute handling; the entry may be the
        // sentinel.
        return new TypedAttribute[] { attr_default };
    }

    //
    // type-conformant creation of instances of this class: distinguishable
    // from content construction
    //

    static Element_uri parse(org.w3c.dom.Element e, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_uri(e, extension, listener);
    }

    static Element_uri parse(ContentMapping m, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_uri(m, extension, listener);
    }

    // provide closures for all parsing methods

    private static TypedContent.ParsingConstructor<? extends Element_uri, Element, Extension, TDOMException> parseClosure = null;

    /**
     * Built on the first call and then reused; both newInstance forms forward to the matching
     * static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_uri, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_uri, Element, Extension, TDOMException>()
            {
                public Element_uri newInstance(ContentMapping m,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(m, extension, listener);
                }

                public Element_uri newInstance(SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_uri, Extension, TdomAttributeException> decodeClosure = null;

    /**
     * Cached in the same way as the parse closure; it forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_uri, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_uri, Extension, TdomAttributeException>()
            {
                public Element_uri newInstance(DecodingInputStream inp,
                        Extension extension)
                    throws IOException, TdomContentException, TdomAttributeException
                {
                    return decode(inp, extension);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attributes)
    {
        // Sets the field from SAX attributes, giving the sentinel when default is absent; the
        // anonymous initAttrs overrides reach this method.
        attr_default = Attr_default.from(attributes);
    }

    /**
     * Zero or more: loops while the next start tag is this element, so no match gives an empty
     * array, not null.
     */
    static Element_uri[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_uri> buf = new ArrayList<Element_uri>();
        while (lookahead(stream, extension, false))
        {
            buf.add(parse(stream, extension, listener));
        }
        return buf.toArray(new Element_uri[buf.size()]);
    }

    /**
     * One or more: the first element is parsed before any lookahead, so the stream must begin with
     * this element; more are taken while the lookahead matches.
     */
    static Element_uri[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        ArrayList<Element_uri> collectedContent = new ArrayList<Element_uri>();
        do
        {
            collectedContent.add(parse(stream, extension, listener));
        }
        while (lookahead(stream, extension, false));
        return collectedContent.toArray(new Element_uri[collectedContent
                .size()]);
    }

    /**
     * Returns null and consumes nothing when the next start tag is not this element.
     */
    @SuppressWarnings("unused")
    static Element_uri parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        if (lookahead(stream, extension, false))
        {
            return parse(stream, extension, listener);
        } else
        {
            return null;
        }
    }

    /**
     * Only the start tag name is tested; the extension and the anticipated flag do not change the
     * result.
     */
    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean anticipated)
    {
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_uri parse(SAXEventStream stream,
            Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The begin location is taken before the start tag is matched, and the end location before
        // the end tag is matched, with no content in between.
        Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // there is no content to parse
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The captured attrs are applied by the overridden initAttrs during construction. The
        // listener, if one is given, is told about the element only after its location is set.
        Element_uri prod = new Element_uri()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
        prod.setLocation(begin, end);
        if (listener != null)
            listener.element(prod);
        return prod;
    }

    //
    // semiparsing methods
    //

    static Element_uri[] semiparseStar(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // Collects consecutive already-built elements with this tag index, stopping at the first
        // different element or at the end of the iterator.
        ArrayList<Element_uri> collectedContent = new ArrayList<Element_uri>();
        while (lookahead(i, false))
        {
            collectedContent.add(semiparse(i));
        }
        return collectedContent.toArray(new Element_uri[collectedContent
                .size()]);
    }

    static Element_uri[] semiparsePlus(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // semiparse runs once before any lookahead, so an empty iterator or a different leading
        // element raises a TDOMException.
        ArrayList<Element_uri> collectedContent = new ArrayList<Element_uri>();
        do
        {
            collectedContent.add(semiparse(i));
        }
        while (lookahead(i, false));
        return collectedContent.toArray(new Element_uri[collectedContent
                .size()]);
    }

    static @Opt Element_uri semiparseOptional(
            LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // Returns null without advancing the iterator when the next element does not match.
        if (lookahead(i, false))
        {
            return semiparse(i);
        } else
        {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(LookaheadIterator<? extends Element> i,
            boolean anticipated)
    {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        } else
        {
            return false;
        }
    }

    static Element_uri semiparse(LookaheadIterator<? extends Element> i)
        throws TDOMException
    {
        // The message says what was expected and distinguishes running out of elements from
        // finding a different tag.
        if (!i.hasNext())
        {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element current = i.lookahead(0);
        // The iterator advances only on a matching tag index, which is what the following cast
        // depends on.
        if (current.getTagIndex() == TAG_INDEX)
        {
            return (Element_uri) i.next();
        } else
        {
            throw new TDOMException("expected <" + name + ">, found <" //
                    + current.getName() + ">");
        }
    }

    //
    // accept and visiting
    //

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * No attribute of this element is required, so there is nothing to check and the element
     * itself is returned.
     */
    public final Element_uri checkRequiredAttrs()
    {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Combines the element name and class with the info of its only attribute.
        return new TypedDTD.ElementInfo(name, Element_uri.class, Attr_default
                .getInterfaceInfo());
    }

}
