/*
 * Models the empty `char` element of the option doctype in a typed tree, with one optional
 * `default` CDATA attribute held in a nested attribute class. Instances come from the public
 * constructors, from a DOM element, from a SAX event stream via parse, or from a binary stream via
 * decode. The stream paths capture the attributes first, then build the element through an
 * anonymous subclass whose initAttrs() installs them. Static lookahead, star, plus and optional
 * helpers let enclosing elements match runs of this element, on a SAX stream by start-tag name or
 * on an iterator of built elements by tag index 13. Lazily cached parse and decode closures expose
 * these entry points to generic content code.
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

/**
 * <p> Element.char - content is EMPTY. </p> <p> attributes: default CDATA #IMPLIED </p>
 */
@User
public class Element_char
        extends Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /** Preset tag index. */
    public static final int TAG_INDEX = 13;

    /**
     * The optional `default` attribute. One shared sentinel stands for "absent", and from()
     * returns that sentinel instead of a new object when the attribute is missing, so an identity
     * comparison against unspecified detects absence.
     */
    @User
    public static class Attr_default
            extends CDataAttribute
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher>,
            ImpliedAttribute
    {
        @User
        public static final NamespaceName name
                = new NamespaceName("", "", "default");
        /**
         * No default is declared for this implied attribute, so the no-argument constructor and
         * getDefaultValue both yield null.
         */
        static final String defaultValue = null;

        /**
         * Shared instance that marks an absent attribute; the static block calls makeUnspecified
         * on it once at class load, and the element's field starts out pointing at it.
         */
        public static final Attr_default unspecified = new Attr_default();
        static {
            unspecified.makeUnspecified();
        }

        public Attr_default()
        {
            super(name, defaultValue);
        }

        public Attr_default(String __value)
        {
            super(name, __value);
        }

        @Override
        public void host(Visitor __visitor)
        {
            __visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher __matcher)
        {
            __matcher.action(this);
        }

        /**
         * Empty because the attribute is implied, so its absence is never an error.
         */
        @Override
        public void checkRequired()
        {

        }

        /**
         * A null lookup on the DOM element yields the shared unspecified instance; any other value
         * yields a fresh attribute holding it.
         */
        @User
        public static Attr_default from(org.w3c.dom.Element __element)
        {
            String __value
                    = find(__element, name);
            return __value != null ? new Attr_default(__value) : unspecified;
        }

        /**
         * Same rule as the DOM variant, applied to SAX attributes captured from a start tag or
         * read back by decode.
         */
        @User
        public static Attr_default from(Attributes __attrs)
        {
            String __value = find(__attrs, name);
            return __value != null ? new Attr_default(__value) : unspecified;
        }

        @Override
        final public boolean isOptional()
        {
            return true;
        }

        @Override
        final public boolean isFixed()
        {
            return false;
        }

        @User
        @Override
        public void clearValue()
        {
            super.clearValue();
        }

        @Override
        final public String getDefaultValue()
        {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Attr_default.class);
        }
    }

    /**
     * Starts at the sentinel. initAttrs(Attributes) or the DOM constructor replace it, and
     * getAttr_default swaps in a private instance on first access.
     */
    private Attr_default attr_default = Attr_default.unspecified;

    /* Tagname: char */
    public final static String TAG_NAME = "char";
    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
    static final String prefix = "";
    static final String localName = TAG_NAME;
    public final static NamespaceName name
            = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * No content to set. initAttrs() runs after the field initializer for attr_default, so
     * anonymous subclasses from parse and decode can install captured attributes without them
     * being reset.
     */
    @User
    public Element_char() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        super(name);
        initAttrs();;
        set();
    }

    /**
     * DOM path: reads only the attribute, since the content model is EMPTY.
     */
    private Element_char(org.w3c.dom.Element __element,
                         Extension __context,
                         TypedNode.ParseListener<Element> __listener)
            throws TDOMException
    {
        super(__element);
        attr_default = Attr_default.from(__element);
    }

    /**
     * Unwraps the DOM element from the mapping through extractElement and delegates to the DOM
     * constructor.
     */
    Element_char(ContentMapping __mapping,
                 Extension __context,
                 TypedNode.ParseListener<Element> __listener)
            throws TDOMException
    {
        this(extractElement(__mapping), __context, __listener);
    }

    /**
     * Delegates with null attributes, so only the initAttrs() hook sets the attribute.
     */
    @SafeVarargs
    public Element_char(TypedSubstantial<Extension>... __substantials)
            throws TDOMException
    { this(null, __substantials); }

    /**
     * Attributes given as SAX attributes are installed first, then the initAttrs() hook runs, then
     * the supplied children go to semiparseEmpty, matching the EMPTY content model.
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_char(@Opt Attributes __attrs,
                        TypedSubstantial<Extension>... __elements)
            throws TDOMException
    {
        super(name);
        if (__attrs != null) {
            initAttrs(__attrs);
        }
        initAttrs();
        semiparseEmpty(__elements);
        set();
    }

    public void set()
    {

    }

    /**
     * Writes only the attribute, because there is no content; decode reads back exactly one
     * attribute.
     */
    @Override
    final public void encode(EncodingOutputStream __os,
                             Extension __context) throws IOException
    {
        new TypedElement.AttributeEncoder(__os)
                .encode(this.attr_default, __context);
    }

    static Element_char decode(DecodingInputStream __is,
                               Extension __context) throws IOException, TdomContentException, TdomAttributeException
    {
        // Only the attribute is written by encode; it is read back here and installed during
        // construction through the initAttrs hook.
        final Attributes attrs = new TypedElement.AttributeDecoder(__is).decode(1);
        return new Element_char()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };
    }

    /**
     * Appends nothing, as the element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>>
                                              __elementSnapshot)
    {

    }

    /** Returns the preset tag index, making this class polymorphic. */
    @Override
    final public int getTagIndex()
    { return TAG_INDEX; }

    /**
     * On the first call, replaces the shared sentinel with a fresh attribute, so changes made
     * through the returned object affect only this element. readAttr_default returns the field as
     * is, possibly the sentinel.
     */
    @User
    final public Attr_default getAttr_default()
    {
        if (attr_default == Attr_default.unspecified) {
            attr_default = new Attr_default();
        }
        return attr_default;
    }

    @User
    final public Attr_default readAttr_default()
    { return attr_default; }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    { return new TypedAttribute[] { this.attr_default }; }

    static Element_char parse(org.w3c.dom.Element __element,
                              Extension __context,
                              TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        return new Element_char(__element, __context, __lstn);
    }

    static Element_char parse(ContentMapping __mapping,
                              Extension __context,
                              TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        return new Element_char(__mapping, __context, __lstn);
    }

    /**
     * Built on the first call and kept in the static field parseClosure; each later call returns
     * that same object. Its two newInstance methods route the content-mapping and SAX-stream cases
     * to the matching parse overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_char, Element, Extension, TDOMException>
    getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_char, Element,
                    Extension, TDOMException>()
            {
                @Override
                public Element_char newInstance(ContentMapping __mapping,
                                                Extension __context,
                                                TypedNode.ParseListener<Element>
                                                        __lstn) throws TDOMException
                {
                    return Element_char.parse(__mapping, __context, __lstn);
                }

                @Override
                public Element_char newInstance(SAXEventStream __ses,
                                                Extension __context,
                                                TypedNode.ParseListener<Element>
                                                        __lstn) throws TDOMException
                {
                    return Element_char.parse(__ses, __context, __lstn);
                }
            };
        }
        return parseClosure;
    }

    static private TypedContent.ParsingConstructor<? extends Element_char, Element, Extension, TDOMException>
            parseClosure = null;

    /**
     * Cached the same way as the parse closure; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_char, Extension, TdomAttributeException>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_char, Extension, TdomAttributeException>()
            {
                @Override
                public Element_char newInstance(DecodingInputStream __is,
                                                Extension __context)
                        throws IOException, TdomContentException, TdomAttributeException
                {
                    return Element_char.decode(__is, __context);
                }
            };
        }
        return decodeClosure;
    }

    static private TypedContent.DecodingConstructor<? extends Element_char, Extension, TdomAttributeException>
            decodeClosure = null;

    /**
     * Called by the semiparsing constructor and by the anonymous subclasses. It replaces the
     * attribute with the value found in attrs, or with the sentinel when the value is absent.
     */
    @Override
    protected void initAttrs(Attributes attrs)
    {
        this.attr_default = Attr_default.from(attrs);
    }

    /**
     * Zero or more: loops while the next SAX event starts a `char` element, and returns an empty
     * array when none does.
     */
    static Element_char[] parseStar(SAXEventStream __ses,
                                    Extension __context,
                                    TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        ArrayList<Element_char> buf = new ArrayList<Element_char>();
        while (lookahead(__ses, __context, false)) {
            buf.add(parse(__ses, __context, __lstn));
        }
        return buf.toArray(new Element_char[buf.size()]);
    }

    /**
     * One or more: parse runs before the first lookahead, so the first occurrence is required and
     * a mismatch surfaces from parse. Later occurrences are taken while lookahead succeeds.
     */
    static Element_char[] parsePlus(SAXEventStream __ses,
                                    Extension __context,
                                    TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        ArrayList<Element_char> buf = new ArrayList<Element_char>();
        do {
            buf.add(parse(__ses, __context, __lstn));
        } while (lookahead(__ses, __context, false));
        return buf.toArray(new Element_char[buf.size()]);
    }

    /**
     * Returns null when the next event is not a `char` start tag.
     */
    static Element_char parseOptional(SAXEventStream __ses,
                                      Extension __context,
                                      TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        if (lookahead(__ses, __context, false)) {
            return parse(__ses, __context, __lstn);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream __ses, Extension __context,
                             boolean __allowatts)
    {
        if (__ses.lookaheadStartElement(Element_char.name)) {
            return true;
        }
        return false;
    }

    /**
     * Parses this element from a SAX event stream by reading its start tag, its content and its end tag.
     */
    public static Element_char parse(SAXEventStream __ses,
                                     Extension __context,
                                     TypedNode.ParseListener<Element> __lstn) throws TDOMException
    {
        // The start location is read before matchStartElement consumes the tag, and the end
        // location before matchEndElement, so setLocation spans from the opening tag to the
        // closing tag.
        Location __location = __ses.getLocation();
        final Attributes attrs = matchStartElement(__ses, name);
        // content: EMPTY
        final Location __endlocation = __ses.getLocation();
        matchEndElement(__ses, name);
        // Built only after the end tag is matched; the anonymous subclass carries the captured
        // attributes into the constructor's initAttrs() call.
        Element_char __result = new Element_char()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }

        };
        __result.setLocation(__location, __endlocation);
        // The listener is optional; when given, it receives the finished element after its
        // location is set.
        if (__lstn != null) {
            __lstn.element(__result);
        }
        return __result;
    }

    /**
     * The iterator variants work on elements that are already built and match them by tag index
     * instead of by name.
     */
    static Element_char[] semiparseStar(LookaheadIterator<? extends Element> __liter) throws TDOMException
    {
        ArrayList<Element_char> buf = new ArrayList<Element_char>();
        while (lookahead(__liter, false)) {
            buf.add(semiparse(__liter));
        }
        return buf.toArray(new Element_char[buf.size()]);
    }

    static Element_char[] semiparsePlus(LookaheadIterator<? extends Element> __liter) throws TDOMException
    {
        ArrayList<Element_char> buf = new ArrayList<Element_char>();
        do {
            buf.add(semiparse(__liter));
        } while (lookahead(__liter, false));
        return buf.toArray(new Element_char[buf.size()]);
    }

    @Opt
    static Element_char semiparseOptional(LookaheadIterator<? extends Element> __liter) throws TDOMException
    {
        if (lookahead(__liter, false)) {
            return semiparse(__liter);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> __liter,
                             boolean __allowText)
    {
        // True only if an element remains and its tag index is 13.
        if (__liter.hasNext() && __liter.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Consumes and returns the next element when its tag index matches. Otherwise it throws
     * without consuming, and the message names either the end of input or the element found.
     */
    static Element_char semiparse(LookaheadIterator<? extends Element> __liter) throws TDOMException
    {
        if (!__liter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element nxt = __liter.lookahead(0);
        if (nxt.getTagIndex() == TAG_INDEX) {
            return (Element_char)__liter.next();
        }
        throw new TDOMException("expected <" + name + ">, found <" +
                nxt.getName() + ">");
    }

    @Override
    public void host(Visitor __visitor)
    { __visitor.visit(this); }

    @Override
    public void identify(BaseMatcher __matcher)
    { __matcher.action(this); }

    /**
     * Returns this without checks, since the only attribute is implied.
     */
    final public Element_char checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Describes the element and its single attribute for the DTD model.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_char.class, Attr_default
                .getInterfaceInfo());
    }
}
