/*
 * Models an XML element named bool, in the option namespace, that holds no child content and one
 * optional NMTOKEN attribute, default. Instances come from a DOM element, a SAX event stream, a
 * binary decoding stream, or a list of already built sibling elements. Every path ends up filling
 * the single attr_default field. That field starts as the shared Attr_default.unspecified sentinel
 * and is swapped for a real instance only when a value is present or a writable handle is asked
 * for. Visitors and matchers reach the element and its attribute through host and identify.
 */
package eu.lorbevio.tools.option.absy;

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
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element {@code bool} with the optional attribute {@code default}.
 */
@User
public class Element_bool
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Identifies this element kind without checking its class: the iterator based lookahead and
     * semiparse compare getTagIndex() against this value.
     */
    public static final int TAG_INDEX = 15;

    /**
     * Typed wrapper for the optional default attribute; a missing attribute is represented by the
     * one shared unspecified instance rather than by null.
     */
    @User
    public static class Attr_default
        extends NmTokenAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {

        /**
         * Empty namespace URI and prefix, so only an unqualified attribute named default is
         * matched.
         */
        @User
        public static final NamespaceName namespaceName = new NamespaceName("", "", "default");
        /**
         * Null because the attribute declares no default, so an absent attribute yields no value
         * through getDefaultValue.
         */
        static final String defaultValue = null;

        // the one "unspecified" instance:
        public final static Attr_default  unspecified;

        /**
         * Built once per class load and marked unspecified; the from methods hand back this same
         * object whenever the attribute is absent.
         */
        static
        {
            unspecified = new Attr_default();
            unspecified.makeUnspecified();
        }

        Attr_default()
        {
            super();
        }

        /**
         * Holds a value read from a document; the superclass may reject code with a syntax
         * exception, which the from methods pass on unchanged.
         */
        Attr_default(@Opt String code)
            throws TdomAttributeSyntaxException
        {
            super(code);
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

        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }

        /**
         * No check is needed because the attribute is optional.
         */
        @Override
        public void checkRequired()
        {
            // nothing to do
        }

        /**
         * Returns a fresh instance when the DOM element carries the attribute, otherwise the
         * shared unspecified instance, so callers never receive null.
         */
        @User
        public static Attr_default from(org.w3c.dom.Element e)
            throws TdomAttributeSyntaxException
        {
            @Opt String v = TypedAttribute.find(e, namespaceName);
            return v != null
                   ? new Attr_default(v)
                   : unspecified;
        }

        /**
         * Same rule as the DOM variant, but reads from SAX attributes; this is what
         * initAttrs(Attributes) and the decode path depend on.
         */
        @User
        public static Attr_default from(org.xml.sax.Attributes attrs)
            throws TdomAttributeSyntaxException
        {
            @Opt String v = TypedAttribute.find(attrs, namespaceName);
            return v != null
                   ? new Attr_default(v)
                   : unspecified;
        }

        /**
         * This and isFixed below describe an implied attribute: optional, not fixed, and without a
         * default.
         */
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
         * Pairs the attribute name with its class so the element's getInterfaceInfo can list it.
         */
        public final static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_default.class);
        }

    }
    // internal data and constructors

    private Attr_default                                                                                     attr_default = Attr_default.unspecified;

    /**
     * Equal to localName below; lookups by name use the NamespaceName in name rather than this
     * string.
     */
    public static final String                                                                               TAG_NAME  = "bool";

    // Static Element Information

    static final String                                                                                      namespaceURI;
    /**
     * With an empty prefix the qualified name is just the local name.
     */
    static final String                                                                                      prefix;
    static final String                                                                                      localName;
    public static final NamespaceName                                                                        name;
    /**
     * Builds the qualified name: for example, prefix "" with localName "bool" gives "bool", while
     * a prefix "p" would give "p:bool".
     */
    static
    {
        namespaceURI = "http://lorbevio.eu/doctypes/option";
        prefix = "";
        localName = "bool";
        String tmpCurrent = prefix;
        if (!tmpCurrent.isEmpty())
            tmpCurrent += ':' + localName;
        else
            tmpCurrent = localName;
        name = new NamespaceName(namespaceURI, prefix, tmpCurrent);
    }
    // equal-closure for construction by parsing:
    private static TypedContent.ParsingConstructor<? extends Element_bool, Element, Extension, TdomAttributeException> parseClosure;

    // equal-closure for construction by decoding:
    private static TypedContent.DecodingConstructor<? extends Element_bool, Extension, TdomAttributeException>          decodeClosure;

    /**
     * Calls the initAttrs hook first, which is a no-op here but overridden by the parse and decode
     * paths to load attributes. It then runs initAttrsSafe and set. A syntax exception gets this
     * element attached as context before it is rethrown.
     */
    @User
    public Element_bool()
        throws TdomAttributeSyntaxException
    {
        super(name);
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }
        initAttrsSafe();
        set();
    }

    public void set()
    {
        // can be overridden by subclasses
    }

    /**
     * DOM path: reads the default attribute straight from the DOM element; there is no child
     * content to parse.
     */
    private Element_bool(org.w3c.dom.Element element, Extension content, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        // XXX this super call misses Ethereal support
        super(element);
        attr_default = Attr_default.from(element);
    }

    /**
     * Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
     */
    Element_bool(ContentMapping mapping, Extension content, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
    {
        this(extractElement(mapping), content, listener);
    }

    /**
     * Skips the checked initAttrs step and so declares no checked exception; attr_default keeps
     * its unspecified value.
     */
    public Element_bool(TypedAttribute.SafeValues save)
    {
        super(name);
        initAttrsSafe();
        set();
    }

    //
    // constructor based on substantial nodes
    //
    @SafeVarargs
    private Element_bool(TypedAttribute.__PreAtts preAtts,
                         @Opt TypedSubstantial<Extension>... _children)
        throws TdomContentException
    {
        // semiparseEmpty receives the given children, since bool has no content model to match
        // them against.
        super(name);
        semiparseEmpty(_children);
        set();
    }

    /**
     * Runs its steps in order: it checks the children, then copies attributes from the SAX
     * Attributes if given, then runs the initAttrs hook, then initAttrsSafe. Passing null
     * attributes leaves attr_default unspecified.
     */
    @SemiparsingConstructor
    @SuppressWarnings("unchecked")
    @User
    public Element_bool(@Opt Attributes attributes,
                        @Opt TypedSubstantial<Extension>... _children)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        // Delegates to the private children constructor; __preAtts only selects that overload.
        this(TypedAttribute.__preAtts, _children);
        // init attributes
        if (attributes != null)
        {
            initAttrs(attributes);
        }
        // handling of static attributes and its initialization
        try
        {
            initAttrs();
        }
        catch (TdomAttributeSyntaxException e)
        {
            e.setContext(this);
            throw e;
        }
        // init all attributes without default fixed value
        initAttrsSafe();
    }

    //
    // constructor using default values only
    //
    @SuppressWarnings("unchecked")
    public Element_bool(@Opt TypedSubstantial<Extension>... _childnodes)
        throws TdomContentException, TdomAttributeSyntaxException
    {
        // No attributes are given, so attr_default stays at the shared unspecified instance.
        this(TypedAttribute.__preAtts, _childnodes);
    }

    /**
     * Writes only the attribute, because the element carries no children to encode.
     */
    @Override
    public final void encode(EncodingOutputStream output, Extension content)
        throws IOException
    {
        // encode attributes
        new TypedElement.AttributeEncoder(output).encode(attr_default, content);
    }
    // "Decoder" Constructor

    static Element_bool decode(DecodingInputStream input, Extension content)
        throws TdomAttributeException, IOException, TdomContentException
    {
        // Reads the attribute block before the element is built, so the anonymous subclass can
        // capture it.
        final Attributes attrs = new TypedElement.AttributeDecoder(input).decode(1);
        // The override lets the default constructor's initAttrs call load the decoded attributes.
        // This works because the field initializer for attr_default runs before that call, so the
        // value it assigns is not reset afterwards.
        return new Element_bool()
        {
            @Override
            protected void initAttrs()
                throws TdomAttributeSyntaxException
            {
                initAttrs(attrs);
            }
        };
    }

    //
    // override of TdomElement
    //
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __c)
    {
        // pass
    }

    /**
     * Returns TAG_INDEX; the iterator based lookahead and semiparse rely on this to recognise the
     * element.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Writable accessor: if the attribute is still the shared sentinel, it first gets a private
     * instance, so changes through the result never touch the sentinel that other elements share.
     */
    @User
    public final Attr_default getAttr_default()
    {
        if (attr_default == Attr_default.unspecified)
        {
            attr_default = new Attr_default();
        }
        return attr_default;
    }

    /**
     * Read-only accessor: may return the shared unspecified instance, which callers should not
     * modify.
     */
    @User
    public final Attr_default readAttr_default()
    {
        return attr_default;
    }

    /**
     * Lists the single attribute of this element, which may be the unspecified sentinel.
     */
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[] { attr_default };
    }

    static Element_bool parse(org.w3c.dom.Element element, Extension content,
                              TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_bool(element, content, listener);
    }

    static Element_bool parse(ContentMapping mapping, Extension content, TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_bool(mapping, content, listener);
    }

    /**
     * Creates the parsing closure on first use and caches it in a static field; both overloads
     * just forward to the matching parse method.
     */
    static TypedContent.ParsingConstructor<? extends Element_bool, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_bool, Element, Extension, TdomAttributeException>()
            {

                @Override
                public Element_bool newInstance(ContentMapping from,
                                                Extension content,
                                                TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomContentException
                {
                    return Element_bool.parse(from, content, listener);
                }

                @Override
                public Element_bool newInstance(SAXEventStream from,
                                                Extension content,
                                                TypedNode.ParseListener<Element> listener)
                    throws TdomAttributeException, TdomXmlException, TdomContentException
                {
                    return Element_bool.parse(from, content, listener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Caches the decoding closure on first use, like getParseClosure; it forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_bool, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_bool, Extension, TdomAttributeException>()
            {

                @Override
                public Element_bool newInstance(DecodingInputStream from, Extension content)
                    throws TdomAttributeException, IOException, TdomContentException
                {
                    return Element_bool.decode(from, content);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * Used by the SAX semiparsing constructor and the decode path; replaces attr_default with the
     * value found, or with the sentinel when it is absent.
     */
    @Override
    protected void initAttrs(Attributes attrs)
        throws TdomAttributeSyntaxException
    {
        attr_default = Attr_default.from(attrs);
    }

    /**
     * Zero or more: keeps parsing while the next event is a bool start tag, so it returns an empty
     * array if none follows.
     */
    static Element_bool[] parseStar(SAXEventStream _s, Extension __content,
                                    TypedNode.ParseListener<Element> _listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        java.util.ArrayList<Element_bool> children = new java.util.ArrayList<>();
        while (Element_bool.lookahead(_s, __content, false))
        {
            children.add(Element_bool.parse(_s, __content, _listener));
        }
        return children.toArray(new Element_bool[children.size()]);
    }

    /**
     * One or more: the first element is parsed without lookahead, so a missing first bool is left
     * to matchStartElement to reject.
     */
    static Element_bool[] parsePlus(SAXEventStream _s, Extension __content, TypedNode.ParseListener<Element> _listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        java.util.ArrayList<Element_bool> children = new java.util.ArrayList<>();
        do
        {
            children.add(Element_bool.parse(_s, __content, _listener));
        } while (Element_bool.lookahead(_s, __content, false));
        return children.toArray(new Element_bool[children.size()]);
    }

    /**
     * Returns null, not an empty result, when the next event is not a bool start tag.
     */
    static @Opt Element_bool parseOptional(SAXEventStream _s, Extension __content,
                                           TypedNode.ParseListener<Element> _listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {
        if (Element_bool.lookahead(_s, __content, false))
        {
            return Element_bool.parse(_s, __content, _listener);
        }
        return null;
    }

    /**
     * Matches only a start tag with this element's full namespace name.
     */
    static boolean lookahead(SAXEventStream _s, Extension __content, boolean acceptEthereals)
    {
        if (_s.lookaheadStartElement(name))
            return true;

        return false;
    }

    /**
     * Consumes the start tag, any ethereal nodes between the tags, and the end tag; no other
     * content is allowed in between.
     */
    @SuppressWarnings("unchecked")
    public static Element_bool parse(SAXEventStream _s, Extension __content,
                                     TypedNode.ParseListener<Element> _listener)
        throws TdomAttributeException, TdomXmlException, TdomContentException
    {

        // The begin and end locations are captured around the content and then handed to initAttrs
        // together with the attributes.
        final Location begin = _s.getLocation();
        // These attributes are captured for the anonymous subclass below, so they are applied
        // during construction.
        final Attributes attrs = TypedElement.matchStartElement(_s, name);

        // only matches the rest of content-ethereals, attribute-ethereals are
        // handled via initAttrs()
        java.util.List precedingEthereals = TypedElement.extractEthereals(_s);

        // The end location is taken before the end tag is consumed, so it marks where the content
        // stops.
        final Location end = _s.getLocation();
        TypedElement.matchEndElement(_s, name);

        // the parse constructor
        Element_bool result = new Element_bool()
        {

            @Override
            protected void initAttrs()
                throws TdomAttributeSyntaxException
            {
                initAttrs(begin, end, attrs);
            }

        };
        // add ethereals that were parsed before content
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);

        // Ethereal nodes that follow the end tag are attached to this element as trailing ones.
        java.util.List trailingEthereals = TypedElement.extractEthereals(_s);
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);

        // The listener is told about the element only after both ethereal lists are attached; a
        // null listener is allowed.
        if (_listener != null)
            _listener.element(result);
        return result;
    }

    /**
     * Iterator version of parseStar: it collects consecutive items whose tag index is TAG_INDEX
     * and stops at the first one that does not match or when the iterator runs out.
     */
    @SuppressWarnings("unchecked")
    static Element_bool[] semiparseStar(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_bool> children = new java.util.ArrayList<>();
        while (lookahead(iter, false))
        {
            children.add((Element_bool) semiparse(iter));
        }
        return children.toArray(new Element_bool[children.size()]);
    }

    /**
     * Takes the first item without lookahead, so an empty or mismatched iterator makes semiparse
     * throw.
     */
    @SuppressWarnings("unchecked")
    static Element_bool[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        java.util.ArrayList<Element_bool> children = new java.util.ArrayList<>();
        do
        {
            children.add((Element_bool) semiparse(iter));
        } while (lookahead(iter, false));
        return children.toArray(new Element_bool[children.size()]);
    }

    static @Opt Element_bool semiparseOptional(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        if (lookahead(iter, false))
            return semiparse(iter);
        return null;
    }

    /**
     * The head item is inspected but not consumed, and an exhausted iterator counts as no match.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> iter, boolean accept_ethereals)
    {
        if ((!iter.hasNext()) || (iter.lookahead(0).getTagIndex() != TAG_INDEX))
            return false;
        return true;
    }

    /**
     * Checks the head item before taking it: an empty iterator throws TdomContentEndException,
     * while a different tag index throws TdomContentException with that item's name. The item is
     * consumed only on a match.
     */
    static Element_bool semiparse(final LookaheadIterator<? extends Element> iter)
        throws TdomContentException
    {
        if (!iter.hasNext())
            throw new TdomContentEndException(null);
        Element e = iter.lookahead(0);
        if (e.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, e.getName());

        return (Element_bool) iter.next();
    }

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
     * Hook called by the default and semiparsing constructors; the parse and decode paths override
     * it to load attributes.
     */
    protected void initAttrs()
        throws TdomAttributeSyntaxException
    {
        // pass
    }

    /**
     * Hook called after initAttrs; it does nothing here, as there are no required or fixed
     * attributes to fill.
     */
    protected void initAttrsSafe()
    {
        // pass
    }

    /**
     * Returns this unchanged, since the only attribute is optional.
     */
    public final Element_bool checkRequiredAttrs()
    {
        // nothing to do
        return this;
    }

    /**
     * Describes the element for a typed DTD: its name, its class, and the info of its single
     * attribute.
     */
    @User
    public final static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_bool.class, Attr_default.getInterfaceInfo());
    }

}
