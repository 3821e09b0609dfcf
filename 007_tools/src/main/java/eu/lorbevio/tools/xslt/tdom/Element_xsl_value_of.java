/*
 * Models the xsl:value-of element as a typed node with no child content and two attributes:
 * select, which must be present, and disable-output-escaping, which may be left out. Nodes are
 * built from a DOM element, a content mapping, a SAX event stream, a binary decoding stream or
 * already parsed attributes. Every construction route loads the two attribute fields and then runs
 * the required-attribute check. An absent attribute is held as a shared per-class unspecified
 * instance, which the get accessors replace with a private instance on first use. Static helpers
 * let enclosing nodes read one, optional, star or plus occurrences, either from events or from a
 * lookahead iterator of finished nodes.
 */
package eu.lorbevio.tools.xslt.tdom;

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

@User
public class Element_xsl_value_of
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared by the iterator-based lookahead and semiparse to recognise an already built node as
     * this element, without checking its class or name.
     */
    public final static int TAG_INDEX = 35;


    /**
     * Optional attribute with no default: when absent, the element holds the shared unspecified
     * instance rather than null.
     */
    @User
    public static class Attr_disable_output_escaping
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "disable-output-escaping");
        /** The literal value, if not @FIXED. */
        final static String defaultValue = null;
        /**
         * Shared by every element whose disable-output-escaping is absent, so it must not be
         * changed in place; getAttr_disable_output_escaping swaps it for a fresh instance before
         * handing it out.
         */
        public final static Attr_disable_output_escaping unspecified = new Attr_disable_output_escaping();
        static {
            // Runs once at class initialisation, marking the shared instance as absent before any
            // element can refer to it.
            unspecified.makeUnspecified();
        }


        public Attr_disable_output_escaping()
        {
            // Passes defaultValue, which is null here, as the starting value.
            super(name, defaultValue);
        }


        public Attr_disable_output_escaping(final String value)
        {
            super(name, value);
        }


        @Override
        public void host(final Visitor v)
        {
            v.visit(this);
        }
        
        
        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }


        @Override
        public void checkRequired()
        {
            // no required attribute
        }


        @User
        public static Attr_disable_output_escaping from(final org.w3c.dom.Element elem)
        {
            // find yields null when the attribute is missing, which selects the shared unspecified
            // instance instead of allocating a new one.
            String value = find(elem, name);
            return value != null ? new Attr_disable_output_escaping(value) : unspecified;
        }


        @User
        public static Attr_disable_output_escaping from(final Attributes atts)
        {
            String value = find(atts, name);
            return value != null ? new Attr_disable_output_escaping(value) : unspecified;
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
         * Pairs the attribute's name with its class for the element description built by the outer
         * getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Element_xsl_value_of.Attr_disable_output_escaping.class);
        }

    }


    /**
     * Required attribute: checkRequired rejects the unspecified state, and the element
     * constructors run that check.
     */
    @User
    public static class Attr_select
        extends CDataAttribute
        implements Visitable<Visitor>, Matchable<Matcher>
    {

        @User
        public static final NamespaceName name = new NamespaceName("", "", "select");
        /** The literal value, if not @FIXED. */
        final static String defaultValue = null;
        public final static Attr_select unspecified = new Attr_select();
        static {
            unspecified.makeUnspecified();
        }


        /**
         * Package-private and built without a value; getAttr_select uses it to give an element its
         * own empty instance.
         */
        Attr_select()
        {
            super(name);
        }


        public Attr_select(final String value)
        {
            super(name, value);
        }


        @Override
        public void host(final Visitor v)
        {
            v.visit(this);
        }
        
        
        @Override
        public void identify(Matcher matcher)
        {
            matcher.action(this);
        }


        @Override
        public void checkRequired()
            throws TDOMException
        {
            // Example: a node read from <xsl:value-of/> still holds the unspecified singleton
            // here, so this throws "missing required attribute: " followed by the attribute's
            // namespace name.
            if (!isSpecified()) {
                throw new TDOMException("missing required attribute: " + getNamespaceName());
            }
        }


        @User
        public static Attr_select from(final org.w3c.dom.Element elem)
        {
            String value = find(elem, name);
            return value != null ? new Attr_select(value) : unspecified;
        }


        @User
        public static Attr_select from(final Attributes atts)
        {
            String value = find(atts, name);
            return value != null ? new Attr_select(value) : unspecified;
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


        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(name, Element_xsl_value_of.Attr_select.class);
        }

    }


    /**
     * Both fields start as the shared singletons; field initialisers run before the constructor
     * bodies, so assignments made later by the constructors or initAttrs are kept.
     */
    private Attr_select attr_select = Attr_select.unspecified;
    private Attr_disable_output_escaping attr_disable_output_escaping = Attr_disable_output_escaping.unspecified;
    public final static String TAG_NAME = "xsl:value-of";
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "value-of";
    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


    /**
     * Order matters: initAttrs loads attributes, then set runs, then the required check. An
     * anonymous subclass overriding initAttrs, as decode and the SAX parse do, therefore supplies
     * select before it is checked.
     */
    public Element_xsl_value_of()
    {
        super(name);
        initAttrs();
        set();
        // This constructor declares no checked exceptions, so a TDOMException from the check is
        // rethrown as TDOMRequiredException tagged with the element name.
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }


    private Element_xsl_value_of(final org.w3c.dom.Element elem, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        super(elem);
        // Reads both attributes straight from the DOM element; a missing select leaves the
        // unspecified instance, which the check below rejects.
        attr_select = Attr_select.from(elem);
        attr_disable_output_escaping = Attr_disable_output_escaping.from(elem);

        try {
            checkRequiredAttrs();
        }
        catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }


    Element_xsl_value_of(final ContentMapping map, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // extractElement turns the mapping into a DOM element, after which the DOM route does the
        // work.
        this(extractElement(map), extension, listener);
    }


    @SafeVarargs
    public Element_xsl_value_of(final TypedSubstantial<Extension>... content)
        throws TDOMException
    {
        // Delegates with null attributes, so the semiparsing constructor skips its
        // initAttrs(Attributes) step.
        this(null, content);
    }


    /**
     * Constructor for so-called "semi-parsing".
     * It takes the arguments <b>that are already parsed</b>;
     * the content must be empty and the required attributes present.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_value_of(@Opt Attributes attrs, final TypedSubstantial<Extension>... content)
        throws TDOMException
    {
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        // The no-argument hook runs after the explicit attributes, so an override of it sees and
        // may replace them.
        initAttrs();
        this.semiparseEmpty(content);
        set();
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException ex) {
            throw new TDOMRequiredException("<" + name + ">", ex);
        }
    }


    /**
     * Empty hook called by the no-argument and semiparsing constructors after attributes are
     * loaded and before the required check; the DOM constructor does not call it.
     */
    public void set()
    { }

    /**
     * Writes select first and disable-output-escaping second; decode reads back exactly two
     * attributes, so the count and order here must stay in step with it.
     */
    @Override
    public final void encode(final EncodingOutputStream out, final Extension extension)
        throws IOException
    {
        TypedElement.AttributeEncoder attrencoder = new TypedElement.AttributeEncoder(out);
        attrencoder.encode(attr_select, extension);
        attrencoder.encode(attr_disable_output_escaping, extension);
    }

    static Element_xsl_value_of decode(final DecodingInputStream in, final Extension extension)
        throws IOException
    {
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(2);
        // The override loads the decoded attributes inside the constructor, before set and the
        // required check run.
        Element_xsl_value_of node = new Element_xsl_value_of() {
            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        return node;
    }


    /**
     * Empty because the element has no non-attribute children.
     */
    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> out)
    { }
    
    
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Never returns the shared singleton: on first call it installs a new empty instance owned by
     * this element, so setting a value cannot affect other elements.
     */
    @User
    public final Attr_select getAttr_select()
    {
        if (attr_select == Attr_select.unspecified) {
            attr_select = new Attr_select();
        }
        return attr_select;
    }


    /**
     * Returns the field as is, which may be the shared unspecified instance, so the result is only
     * for reading.
     */
    @User
    public final Attr_select readAttr_select()
    {
        return this.attr_select;
    }


    @User
    public final Attr_disable_output_escaping getAttr_disable_output_escaping()
    {
        if (attr_disable_output_escaping == Attr_disable_output_escaping.unspecified) {
            attr_disable_output_escaping = new Attr_disable_output_escaping();
        }
        return attr_disable_output_escaping;
    }


    @User
    public final Attr_disable_output_escaping readAttr_disable_output_escaping()
    {
        return this.attr_disable_output_escaping;
    }


    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Same order as encode: select first.
        return new TypedAttribute[] { attr_select, attr_disable_output_escaping };
    }


    /*
     * STATIC HELPER METHODS - ONLY USED IN CONTEXT WITH OTHER NODES
     *
     * * no-multiplicity occurrence
     * * parse(org.w3c.dom.Element, Extension)
     * * parse(SAXEventStream elementStream, Extension)
     *
     * * Kleene-star occurrence:
     * * parseStar(SAXEventStream,Extension)
     * * lookahead(SAXEventStream, Extension, boolean)
     * 
     * * Kleene-plus occurrence:
     * * parsePlus(SAXEventStream,Extension)
     * * lookahead(SAXEventStream, Extension, boolean)

     * * optional occurrence:
     * * parseOptional(SAXEventStream,Extension)
     * * lookahead(SAXEventStream, Extension, boolean)
     *
     * * semi-parsing occurrence:
     * * semiparse(LookaheadIterator<? extends Element>)
     * * semiparseStar(LookaheadIterator<? extends Element>)
     * * semiparsePlus(LookaheadIterator<? extends Element>)
     * * semiparseOptional(LookaheadIterator<? extends Element>)
     */


    /**
     * Static parsing function. This is not a general parse function,
     * but only the one to be called from
     * typed nodes defined in the same package,
     * provided that those nodes allow <em>exactly one</em> occurrence
     * of an
     * element node of tag "xsl:value-of".
     */
    final static Element_xsl_value_of parse(org.w3c.dom.Element elem, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_xsl_value_of(elem, extension, listener);
    }


    final static Element_xsl_value_of parse(ContentMapping map, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_xsl_value_of(map, extension, listener);
    }


    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_value_of,Element,Extension> parseClosure = null; 
    /**
     * Adapts the static parse methods to ParsingConstructor, so generic content parsing can build
     * this element from a content mapping or an event stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_value_of,Element,Extension> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_value_of,Element,Extension>() {
            @Override
                public Element_xsl_value_of newInstance(ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return Element_xsl_value_of.parse(map, extension, listener);
            }

            @Override
                public Element_xsl_value_of newInstance(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> listener)
                throws TDOMException
            {
                return Element_xsl_value_of.parse(in, extension, listener);
            }
            };
        }
        return parseClosure;
    }


    private static TypedContent.DecodingConstructor<? extends Element_xsl_value_of,Extension> decodeClosure = null;
    static TypedContent.DecodingConstructor<? extends Element_xsl_value_of,Extension> getDecodeClosure()
    {
        // Same lazy caching as getParseClosure, adapting decode for generic decoding.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_value_of,Extension>() {
            @Override
                public Element_xsl_value_of newInstance(DecodingInputStream in, Extension extension)
                throws IOException
            {
                return Element_xsl_value_of.decode(in, extension);
            }
            };
        }
        return decodeClosure;
    }


    @Override
    protected void initAttrs(final Attributes atts)
    {
        attr_select = Attr_select.from(atts);
        attr_disable_output_escaping = Attr_disable_output_escaping.from(atts);
    }


    /**
     * Static Kleene-star parsing method. This is not a general
     * parse function, but only the one to be called from
     * typed nodes defined in the same package,
     * provided that those nodes allow
     * a (Kleene-) star of
     * element nodes of tag "xsl:value-of".
     */
    final static Element_xsl_value_of[] parseStar(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        final ArrayList<Element_xsl_value_of> stuff = new ArrayList<Element_xsl_value_of>();
        // Stops at the first event that is not an xsl:value-of start tag. Example: three value-of
        // elements followed by an xsl:text give an array of three; if the first event already
        // differs, the array is empty.
        while (lookahead(in, extension, false)) {
            stuff.add(parse(in, extension, listener));
        }
        return stuff.toArray(new Element_xsl_value_of[stuff.size()]);
    }


    /**
     * Static Kleene-plus parsing method. This is not a general
     * parse function, but only the one to be called from
     * typed nodes defined in the same package,
     * provided that those nodes allow
     * a Kleene-plus of
     * element nodes of tag "xsl:value-of".
     */
    final static Element_xsl_value_of[] parsePlus(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        final ArrayList<Element_xsl_value_of> stuff = new ArrayList<Element_xsl_value_of>();
        // The first element is parsed without a lookahead, so at least one is required and a
        // missing one is left to parse's start-tag matching to report.
        do {
            stuff.add(parse(in, extension, listener));
        } while (lookahead(in, extension, false));
        return stuff.toArray(new Element_xsl_value_of[stuff.size()]);
    }


    /**
     * Static parsing method for optional occurrence.
     * This is not a general
     * parse function, but only the one to be called from
     * typed nodes defined in the same package,
     * provided that those nodes allow
     * exactly one or zero
     * element node of tag "xsl:value-of".
     */
    final static Element_xsl_value_of parseOptional(final SAXEventStream in, final Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Returns null, not an empty node, when the next event is another tag, so callers must
        // handle null.
        if (lookahead(in, extension, false)) {
            return parse(in, extension, listener);
        }
        else {
            return null;
        }
    }


    /**
     * Static parsing look-ahead method. This is a forward look-ahead.
     * This is not a general
     * parse function, but only the one to be called from
     * typed nodes defined in the same package,
     */
    final static boolean lookahead(final SAXEventStream in, final Extension extension, final boolean relaxed)
    {
        // Only the name of the next start tag decides the answer; extension and relaxed do not
        // affect it.
        if (in.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }


    public static Element_xsl_value_of parse(SAXEventStream stream, Extension extension, final TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // begin is taken before the start tag is consumed and end right after it. Because the
        // element is empty, the end tag is matched at once and lies outside the recorded range.
        final Location begin = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // Attributes go in through the initAttrs override, so a missing select surfaces as
        // TDOMRequiredException from this construction.
        Element_xsl_value_of elem = new Element_xsl_value_of() {
            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        elem.setLocation(begin, end);
        // The listener is optional; when given, it receives the node after its location is set.
        if (listener != null) {
            listener.element(elem);
        }
        return elem;
    }


    final static Element_xsl_value_of[] semiparseStar(final LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        final ArrayList<Element_xsl_value_of> stuff = new ArrayList<Element_xsl_value_of>();
        // Same loop as parseStar, but over nodes already built, recognised by TAG_INDEX.
        while (lookahead(iter, false)) {
            stuff.add(semiparse(iter));
        }
        return stuff.toArray(new Element_xsl_value_of[stuff.size()]);
    }


    final static Element_xsl_value_of[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        final ArrayList<Element_xsl_value_of> stuff = new ArrayList<Element_xsl_value_of>();
        // As in parsePlus, the first node is taken without a lookahead, so semiparse throws if it
        // is missing or has another tag.
        do {
            stuff.add(semiparse(iter));
        } while (lookahead(iter, false));
        return stuff.toArray(new Element_xsl_value_of[stuff.size()]);
    }


    final @Opt static Element_xsl_value_of semiparseOptional(final LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        }
        else {
            return null;
        }
    }


    final static boolean lookahead(final LookaheadIterator<? extends Element> iter, final boolean exhaustive)
    {
        // True only if a node remains and its tag index equals TAG_INDEX; it peeks without
        // consuming, and exhaustive does not affect the result.
        return iter.hasNext() &&
            iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    final static Element_xsl_value_of semiparse(final LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        if (iter.hasNext()) {
            // Peeks before consuming, so on a mismatch the iterator keeps the other node and the
            // message names it; at the end it reports "found end".
            Element node = iter.lookahead(0);
            if (node.getTagIndex() == TAG_INDEX) {
                // The matching tag index is what permits the cast to this class.
                return (Element_xsl_value_of) iter.next();
            }
            else {
                throw new TDOMException("expected <" + name + ">, found <" + node.getName() + ">");
            }
        }
        else {
            throw new TDOMException("expected <" + name + ">, found end");
        }
    }


    public final Element_xsl_value_of checkRequiredAttrs()
        throws TDOMException
    {
        // Only select is checked, since the other attribute's checkRequired is empty; returning
        // this allows chaining.
        attr_select.checkRequired();
        return this;
    }


    /*
     * INTERFACE INFO
     */

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Describes the element name, its class and both attributes, select first.
        return new TypedDTD.ElementInfo(
            name,
            Element_xsl_value_of.class,
            Attr_select.getInterfaceInfo(),
            Attr_disable_output_escaping.getInterfaceInfo());
    }


    @Override
    public void host(final Visitor v)
    {
        // The call selects the visitor's overload for this class.
        v.visit(this);
    }
    
    
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Hands this node to the matcher's action for this type.
        matcher.action(this);
    }

    // NO NON-ATTRIBUTE CHILDREN
}
