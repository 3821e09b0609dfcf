/*
 * Models the empty, attribute-less element cFIRST (tag index 23) of a typed document tree.
 * Instances come from the public constructors, from a DOM node or content mapping, or from a SAX
 * event stream that must hold the start tag directly followed by its end tag. They also come from
 * a binary stream that is never read, or from a lookahead iterator of already built elements,
 * checked by tag index. Lazily created closures wrap the static parse and decode methods behind
 * the shared constructor interfaces. The star, plus and optional helpers pair lookahead with parse
 * or semiparse.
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
public class Element_cFIRST
extends
    Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{

    /** an index for this element class used to identify concrete element
     *  classes. */
    public static final int TAG_INDEX = 23;

    /** the tag's name */
    public static final String TAG_NAME = "cFIRST";

    /**
     * The name field below is built from TAG_NAME alone, not from these three constants.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /** its fully qualified name. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // constructors
    // ----------------------------------------------------------------------

    /** constructs and initializes the Element */
    public Element_cFIRST() {
        super(name);
        // initAttrs() runs before set(), so an override such as the anonymous subclass in the SAX
        // parse has its attributes in place before the set hook runs.
        initAttrs();
            set();
    }

    /**
     * Hands the DOM node to the superclass and ignores x and l; unlike the public constructors it
     * calls neither initAttrs nor set.
     */
    private
    Element_cFIRST(
        org.w3c.dom.Element domNode,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        super(domNode);
    }

    Element_cFIRST(
        ContentMapping c,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // The inherited extractElement pulls the DOM element out of the content mapping, and the
        // DOM constructor does the rest.
        this(extractElement(c), x, l);
    }

    /** constructs and initializes the Element */
    @SafeVarargs
    public
    Element_cFIRST(
        TypedSubstantial<Extension> ... xs)
    throws TDOMException
    {
        // Passing null attributes makes the semiparsing constructor skip the attribute-taking
        // initAttrs step.
        this(null, xs);
    }

    /* This constructor parses the children, but not the optional attributes
     * (just initializes them).
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @SemiparsingConstructor
    public
    Element_cFIRST(
        @Opt Attributes attrs,
        TypedSubstantial<Extension> ... xs)
    throws TDOMException
    {
        super(name);
        if (attrs != null) initAttrs(attrs);
        // initAttrs(attrs) is a no-op in this class, so only subclasses gain anything from it. The
        // children then go to the inherited semiparseEmpty, and set() runs only if that returns
        // without a TDOMException.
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
     * Reads nothing from sis because encode writes nothing, so the element round-trips as an empty
     * record and both x and sis are ignored.
     */
    static
    Element_cFIRST decode(
        DecodingInputStream sis,
        Extension x)
    throws IOException
    {
        return
            new Element_cFIRST(
            );
    }

    /**
     * Adds nothing to the result list because this element has no children to report.
     */
    @Override
    public
    void __dumpElementSnapshot(
        List<TypedSubstantial<Extension>> result)
    {
        // EMPTY
    }

    /**
     * lookahead and semiparse compare this value, 23, to tell cFIRST apart from other Element
     * instances; being final, subclasses report the same index.
     */
    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    // parsing
    // ---------------------------------------------------------------------

    static
    Element_cFIRST parse(
        org.w3c.dom.Element domNode,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        return new Element_cFIRST(domNode, x, l);
    }

    static
    Element_cFIRST parse(
        ContentMapping c,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        return new Element_cFIRST(c, x, l);
    }

    /**
     * Stays null until the first getParseClosure call, which creates it and keeps it for reuse.
     */
    private static
    TypedContent.ParsingConstructor <? extends Element_cFIRST, Element, Extension>
    parseClosure = null;

    static
    TypedContent.ParsingConstructor <? extends Element_cFIRST, Element, Extension>
    getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor <Element_cFIRST, Element, Extension>()
                {

                    // Each newInstance overload forwards to the static parse overload for its
                    // input, a content mapping here and a SAX stream below.
                    @Override
                    public
                    Element_cFIRST newInstance(
                        ContentMapping mapping,
                        Extension x,
                        TypedNode.ParseListener<Element> l)
                    throws TDOMException
                    {
                        return parse(mapping, x, l);
                    }

                    @Override
                    public
                    Element_cFIRST newInstance(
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
    TypedContent.DecodingConstructor <? extends Element_cFIRST, Extension>
    decodeClosure = null;

    static
    TypedContent.DecodingConstructor <? extends Element_cFIRST, Extension>
    getDecodeClosure()
    {
        // Created on first use like parseClosure; its single newInstance forwards to decode, so no
        // stream bytes are consumed.
        if (decodeClosure == null) {
            decodeClosure =
                new TypedContent.DecodingConstructor <Element_cFIRST, Extension>()
                {

                    @Override
                    public
                    Element_cFIRST newInstance(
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
     * Zero or more occurrences: the while loop tests before each parse. Two cFIRST start tags
     * followed by another tag yield an array of length 2, and none yields an empty array.
     */
    static
    Element_cFIRST [] parseStar(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        ArrayList<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
        while (lookahead(stream, x, false)) result.add(parse(stream, x, l));
        return result.toArray(new Element_cFIRST [result.size()]);
    }

    static
    Element_cFIRST [] parsePlus(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        ArrayList<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
        // The do-while parses once before any check, so at least one cFIRST is required and a
        // mismatch surfaces from matchStartElement.
        do { result.add(parse(stream, x, l)); }
        while (lookahead(stream, x, false));
        return result.toArray(new Element_cFIRST [result.size()]);
    }

    static
    Element_cFIRST parseOptional(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // Returns null, consuming nothing, when the next event is not a cFIRST start tag.
        if (lookahead(stream, x, false)) return parse(stream, x, l);
        else return null;
    }

    static
    boolean lookahead(
        SAXEventStream stream,
        Extension x,
        boolean ignorable)
    {
        // Decides by element name alone; x and ignorable play no part.
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

    /** parse from a stream of events.
     *
     * @exception TDOMException
     */
    public static
    Element_cFIRST parse(
        SAXEventStream stream,
        Extension x,
        TypedNode.ParseListener<Element> l)
    throws TDOMException
    {
        // start is taken before the start tag is consumed and end right after it, before the end
        // tag is matched.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Location end = stream.getLocation();
        // The end tag must come next, since cFIRST has no content.
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs(), so the no-arg constructor's initAttrs()
        // call forwards the captured attrs; that capture is why attrs is final.
        Element_cFIRST result =
            new Element_cFIRST ()
            {
                @Override
                protected
                void initAttrs()
                {
                    initAttrs(attrs);
                }
            };
        result.setLocation(start, end);
        // The listener is optional and is told about the element only after its location is set.
        if (l != null) {
            l.element(result);
        }
        return result;
    }

    static
    Element_cFIRST [] semiparseStar(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        // Collects consecutive cFIRST elements from the iterator and stops, without consuming, at
        // the first other element or at the end.
        ArrayList<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
        while (lookahead(s, false)) result.add(semiparse(s));
        return result.toArray(new Element_cFIRST [result.size()]);
    }

    static
    Element_cFIRST [] semiparsePlus(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        ArrayList<Element_cFIRST> result = new ArrayList<Element_cFIRST>();
        // The first semiparse is unconditional, so an empty iterator or a different element throws
        // TDOMException instead of returning an empty array.
        do { result.add(semiparse(s)); }
        while (lookahead(s, false));
        return result.toArray(new Element_cFIRST [result.size()]);
    }

    static
    @Opt
    Element_cFIRST semiparseOptional(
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
        // Peeks without consuming: it is false at the end of the iterator or when the next tag
        // index is not 23; ignorable is unused.
        if (!s.hasNext()) return false;
        Element next = s.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX) return false;
        return true;
    }

    /** Constructs by pulling the next value from a lookahead iterator. */
    static
    Element_cFIRST semiparse(
        LookaheadIterator<? extends Element> s)
    throws TDOMException
    {
        // For example, an iterator whose next element is named cNUMERIC gives "expected <cFIRST>,
        // found <cNUMERIC>", and nothing is consumed before throwing.
        if (!s.hasNext())
            throw new TDOMException(
                "expected <" + Element_cFIRST.name + ">, found end");
        Element next = s.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TDOMException(
                "expected <" + Element_cFIRST.name + ">, found <"
                + next.getName() + ">");
        // The cast relies on tag index 23 belonging to this class and its subclasses only.
        return (Element_cFIRST) s.next();
    }

    // match implementation
    // ---------------------------------------------------------------------

    @Override
    public
    void host(
        Visitor v)
    {
        // Double dispatch: the visitor's overload for this class is chosen at compile time.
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
     * With no required attributes there is nothing to check, so it returns this for chaining.
     */
    public final
    Element_cFIRST checkRequiredAttrs()
    {
        return this;
    }

    // interface info
    // ----------------------------------------------------------------------

    @User
    public static
    TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a fresh ElementInfo that pairs the element name with this class on each call.
        return
            new TypedDTD.ElementInfo(name, Element_cFIRST.class);
    }

}
