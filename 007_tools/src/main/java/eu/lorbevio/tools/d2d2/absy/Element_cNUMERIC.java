/*
 * Models the empty, attribute-less element cNUMERIC (tag index 22) of a typed document tree.
 * Elements are created by the public constructors, from a DOM node or content mapping, or from SAX
 * events where the start tag must be immediately closed. They also come from a decoding stream
 * that is left unread, or from a lookahead iterator of existing elements, checked against the tag
 * index. Static closures, built on first request, expose parse and decode through the shared
 * constructor interfaces. Star, plus and optional helpers combine lookahead with parse or
 * semiparse for repeated or optional occurrences.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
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
 * A leaf type (without further attributes and/or children).
 */
@User
@SuppressWarnings("unused") // ... this is generated stuff...
public class Element_cNUMERIC
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /** an index for this element class used to identify concrete element
     *  classes. */
    public static final int TAG_INDEX = 22;

    /** the tag's name */
    public static final String TAG_NAME = "cNUMERIC";

    /**
     * name is derived from TAG_NAME only; these constants are not used to build it.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /** its fully qualified name. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // constructors
    // ----------------------------------------------------------------------

    /** constructs and initializes the Element */
    public Element_cNUMERIC() {
        super(name);
        // Attributes are initialised before the set() hook runs, so the anonymous subclass made by
        // the SAX parse supplies its captured attributes first.
        initAttrs();
            set();
    }

    /**
     * Only passes the DOM node up to Element; x and l are ignored, and neither initAttrs nor set
     * is called here.
     */
    private
    Element_cNUMERIC(
        org.w3c.dom.Element domNode,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        super(domNode);
    }

    Element_cNUMERIC(
        ContentMapping c,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // extractElement, inherited from Element, yields the DOM element inside the mapping, which
        // then goes through the DOM constructor.
        this(extractElement(c), x, l);
    }

    /** constructs and initializes the Element */
    @SafeVarargs
    public
    Element_cNUMERIC(
        TypedSubstantial<Extension> ... xs)
    throws TDOMException
    {
        // Delegating with null attributes skips the initAttrs(attrs) step of the semiparsing
        // constructor.
        this(null, xs);
    }

    /* This constructor parses the children, but not the optional attributes
     * (just initializes them).
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @SemiparsingConstructor
    public
    Element_cNUMERIC(
        @Opt Attributes attrs,
        TypedSubstantial<Extension> ... xs)
    throws TDOMException
    {
        super(name);
        if (attrs != null) initAttrs(attrs);
        // initAttrs(attrs) does nothing in this class. The children are checked by the inherited
        // semiparseEmpty, and a TDOMException from it prevents set() from running.
        initAttrs();
        semiparseEmpty(xs);
            set();
    }

    // extensibility methods
    // ---------------------------------------------------------------------

    public void set() {

    }

    // encoding
    // ----------------------------------------------

    @Override
    public final
    void encode(
        EncodingOutputStream encodingOS,
        Extension extension)
    throws IOException
    {
    }

    /**
     * Builds a new element without touching sis, matching encode, which writes nothing; the
     * encoded form is therefore empty.
     */
    static
    Element_cNUMERIC decode(
        DecodingInputStream sis,
        Extension x)
    throws IOException
    {
        return
            new Element_cNUMERIC(
            );
    }

    /**
     * Contributes nothing to the snapshot because the element has no children.
     */
    @Override
    public
    void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> result)
    {
        // EMPTY
    }

    /**
     * The value 22 is what the iterator-based lookahead and semiparse test for; it is final, so
     * any subclass reports 22 as well.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // parsing
    // ---------------------------------------------------------------------

    static
    Element_cNUMERIC parse(
        org.w3c.dom.Element domNode,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        return new Element_cNUMERIC(domNode, x, l);
    }

    static
    Element_cNUMERIC parse(
        ContentMapping c,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        return new Element_cNUMERIC(c, x, l);
    }

    /**
     * Holds the cached parsing closure; null until getParseClosure first runs.
     */
    private static
    TypedContent.ParsingConstructor <? extends Element_cNUMERIC, Element, Extension>
    parseClosure = null;

    static
    TypedContent.ParsingConstructor <? extends Element_cNUMERIC, Element, Extension>
    getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor <Element_cNUMERIC, Element, Extension>()
                {

                    // Both overloads forward to the matching static parse, so closure users get
                    // the same behaviour as direct callers.
                    @Override
                    public
                    Element_cNUMERIC newInstance(
                        ContentMapping mapping,
                        Extension x,
                        TypedNode.ParseListener<Element> l)
                    throws TDOMException
                    {
                        return parse(mapping, x, l);
                    }

                    @Override
                    public
                    Element_cNUMERIC newInstance(
                        SAXEventStream stream,
                        Extension x,
                        TypedNode.ParseListener<Element> l)
                    throws TDOMException
                    {
                        return parse(stream, x, l);
                    }
                };
        }
        return parseClosure;
    }

    private static
    TypedContent.DecodingConstructor <? extends Element_cNUMERIC, Extension>
    decodeClosure = null;

    static
    TypedContent.DecodingConstructor <? extends Element_cNUMERIC, Extension>
    getDecodeClosure()
    {
        if (decodeClosure == null) {
            // Built once on demand; newInstance forwards to decode, which ignores the stream.
            decodeClosure =
                new TypedContent.DecodingConstructor <Element_cNUMERIC, Extension>()
                {

                    @Override
                    public
                    Element_cNUMERIC newInstance(
                        DecodingInputStream stream,
                        Extension x)
                    throws IOException
                    {
                        return decode(stream, x);
                    }
                };
        }
        return decodeClosure;
    }

    // attributes
    // ----------------------------------------------------------------------

    /** initializes all fields corresponding to attributes. To be implemented
        in ''post-processing'' sub-classes. */
    @Override
    protected
    void initAttrs(
        Attributes attrs)
    { }

    /**
     * The check precedes each parse, so no matching start tag gives an empty array. Three
     * consecutive cNUMERIC elements give an array of length 3.
     */
    static
    Element_cNUMERIC [] parseStar(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        ArrayList<Element_cNUMERIC> result = new ArrayList<Element_cNUMERIC>();
        while (lookahead(stream, x, false)) result.add(parse(stream, x, l));
        return result.toArray(new Element_cNUMERIC [result.size()]);
    }

    static
    Element_cNUMERIC [] parsePlus(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        ArrayList<Element_cNUMERIC> result = new ArrayList<Element_cNUMERIC>();
        // The first parse runs without lookahead, making one occurrence mandatory; a wrong tag is
        // reported by matchStartElement.
        do { result.add(parse(stream, x, l)); }
        while (lookahead(stream, x, false));
        return result.toArray(new Element_cNUMERIC [result.size()]);
    }

    static
    Element_cNUMERIC parseOptional(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // Yields null and leaves the stream untouched when no cNUMERIC start tag is next.
        if (lookahead(stream, x, false)) return parse(stream, x, l);
        else return null;
    }

    static
    boolean lookahead(
        SAXEventStream stream,
        Extension x,
        boolean ignorable)
    {
        // Matches on the element name only, ignoring x and ignorable.
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /** parse from a stream of events.
     *
     * @exception TDOMException
     */
    public static
    Element_cNUMERIC parse(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // The recorded span runs from before the start tag to just after it; the end tag is
        // matched after end is taken.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Location end = stream.getLocation();
        // No content may appear between the tags; the end tag must follow at once.
        matchEndElement(stream, name);
        // Overriding initAttrs() lets the constructor's own initAttrs() call reach the captured
        // attrs, which must be final to be captured.
        Element_cNUMERIC result =
            new Element_cNUMERIC ()
            {
                @Override
                protected
                void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
        result.setLocation(start, end);
        // A null listener is allowed; otherwise it is notified once the location is set.
        if (l != null) {
            l.element(result);
        }
        return result;
    }

    static
    Element_cNUMERIC [] semiparseStar(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        // Consumes cNUMERIC elements while they come next and leaves the first non-matching
        // element in the iterator.
        ArrayList<Element_cNUMERIC> result = new ArrayList<Element_cNUMERIC>();
        while (lookahead(s, false)) result.add(semiparse(s));
        return result.toArray(new Element_cNUMERIC [result.size()]);
    }

    static
    Element_cNUMERIC [] semiparsePlus(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        ArrayList<Element_cNUMERIC> result = new ArrayList<Element_cNUMERIC>();
        // Calls semiparse before any lookahead, so at least one cNUMERIC must be present or a
        // TDOMException is thrown.
        do { result.add(semiparse(s)); }
        while (lookahead(s, false));
        return result.toArray(new Element_cNUMERIC [result.size()]);
    }

    static
    @Opt
    Element_cNUMERIC semiparseOptional(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        if (lookahead(s, false)) return semiparse(s);
        else return null;
    }

    static
    boolean lookahead(
        LookaheadIterator<? extends Element> s,
        boolean ignorable)
    {
        // Returns false at the end or on a tag index other than 22, without consuming anything;
        // ignorable is unused.
        if (!s.hasNext()) return false;
        Element next = s.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX) return false;
        return true;
    }

    /** Constructs by pulling the next value from a lookahead iterator. */
    static
    Element_cNUMERIC semiparse(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        // For example, a next element named cFIRST gives "expected <cNUMERIC>, found <cFIRST>"; an
        // empty iterator gives the "found end" message.
        if (!s.hasNext())
            throw new TDOMException(
                "expected <" + Element_cNUMERIC.name + ">, found end");
        Element next = s.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TDOMException(
                "expected <" + Element_cNUMERIC.name + ">, found <"
                + next.getName() + ">");
        // The cast depends on tag index 22 identifying this class and its subclasses.
        return (Element_cNUMERIC) s.next();
    }

    // match implementation
    // ---------------------------------------------------------------------

    @Override
    public
    void host(
        Visitor v)
    {
        // Passes this to the visitor so the overload for this class is selected.
        v.visit(this);
    }

    @Override
    public
    void identify(
        BaseMatcher v)
    {
        v.action(this);
    }

    /**
     * Has no required attributes to verify and returns this unchanged for chaining.
     */
    public final
    Element_cNUMERIC checkRequiredAttrs()
    {
        return this;
    }

    // interface info
    // ----------------------------------------------------------------------

    @User
    public static
    TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Returns a new descriptor pairing the element name with this class on every call.
        return
            new TypedDTD.ElementInfo(name, Element_cNUMERIC.class);
    }

}
