package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Typed node for the empty element "multOp", built like modOp: no attributes, no content and an
 * empty binary encoding.
 */
@User
@SuppressWarnings("all")
public class Element_multOp
    extends Element_multiplicativeOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Names, tags and properties:
    public static final int TAG_INDEX = 56;
    /**
     * Tag index 56 is what the iterator lookahead compares against; it must stay distinct from
     * modOp's 57 and every other element class.
     */
    public static final String TAG_NAME = "multOp";

    static final String namespaceURI = "";
    static final String localName = "";
    static final String prefix = "";
    /**
     * The qualified {@link NamespaceName}.
     */
    public static final NamespaceName name = new NamespaceName("multOp");

    /**
     * Content-mapping parsing constructor, created lazily.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_multOp, Element, Extension, TDOMException> parseClosure;
    /**
     * Decoding constructor for binary encodings.
     * Will have the binary input stream on which the decoding
     * is performed, and will return the refined object (subclass).
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_multOp, Extension, TdomContentException> decodeClosure;

    // Constructors without content mapping:
    /**
     * Constructor for internal use without parsing information.
     */
    public Element_multOp()
    {
        super(name);

        // The initAttrs() hook runs before set(), so the SAX parse subclass has its attributes
        // applied before any set() override runs.
        initAttrs();
        set();
    }

    /**
     * Hidden constructor used by parser.
     * @throws TDOMException
     */
    private Element_multOp( org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // Only the DOM element is kept; set() is not called on this path.
        super(element);
    }

    Element_multOp( ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The content mapping is reduced to its DOM element, and the extension and listener are
        // ignored by the target constructor.
        this(extractElement(map), extension, listener);
    }

    /** Pure semiparsing constructor. */
    @SafeVarargs
    public Element_multOp( TypedSubstantial<Extension>... token)
        throws TDOMException
    {
        this((Attributes) null, token);
    }

    /** Mixed parsing/semiparsing constructor. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_multOp( @Opt Attributes attrs, TypedSubstantial<Extension>... token)
        throws TDOMException
    {
        // Attributes passed in are applied before the overridable initAttrs() hook and before
        // empty content is enforced.
        super(name);
        // optional attributes of this element:
        if (attrs != null)
            initAttrs(attrs);

        initAttrs();
        // Throws TDOMException for any non-empty token list, since multOp takes no content.
        semiparseEmpty(token);
        
        set();
    }

    /**
     * Please override.
     */
    public void set()
    { /* empty */ }

    //
    // Binary encoding/decoding:
    //
    /** Encodes an instance to a binary stream. */
    @Override
    public final void encode( EncodingOutputStream out, Extension extension)
        throws IOException
    {
        // nothing, empty
    }

    /**
     * Decodes an instance from a binary stream; there is no content to read.
     */
    static Element_multOp decode( DecodingInputStream in, Extension extension)
        throws IOException, TdomContentException
    {
        // Reads no bytes, mirroring encode(), which writes none.
        Element_multOp out = new Element_multOp();
        return out;
    }

    //
    // Prepared interface:
    //
    /**
     * Appends a snapshot of the content; this element has no content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshotBuffer)
    { /* empty */ }

    //
    // Automatically generated methods for basical tasks:
    //
    /**
     * Returns the (absolute) tag index of this instance, which indicates
     * the dynamic type of the instance.
     */
    @Override
    public final int getTagIndex()
    { return TAG_INDEX; }

    //
    // Static parsing methods:
    //
    static Element_multOp parse( org.w3c.dom.Element E, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_multOp(E, extension, listener);
    }

    static Element_multOp parse( ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_multOp(map, extension, listener);
    }

    /**
     * Returns the content-mapping parsing constructor
     * of this element class.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_multOp, Element, Extension, TDOMException> getParseClosure()
    {
        // Lazy and unsynchronised; duplicate creation under a race produces closures that behave
        // the same.
        if (parseClosure == null)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_multOp, Element, Extension, TDOMException>()
            {
                @Override
                public Element_multOp newInstance( ContentMapping map,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_multOp.parse(map, extension, listener);
                }

                @Override
                public Element_multOp newInstance( SAXEventStream events,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Resolves to the public SAX parse overload defined below.
                    return Element_multOp.parse(events, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Returns the content-mapping decoding constructor
     * of this class.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_multOp, Extension, TdomContentException> getDecodeClosure()
    {
        // Lazily created, like the parse closure.
        if (decodeClosure == null)
        {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_multOp, Extension, TdomContentException>()
            {
                @Override
                public Element_multOp newInstance( DecodingInputStream in, Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_multOp.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(Attributes attrs)
    {
        // no own attributes in this element class
    }

    /**
     * Internal method to parse an arbitrarily long sequence
     * of elements with the same name.
     */
    static Element_multOp[] parseStar( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_multOp> out = new ArrayList<Element_multOp>();
        // An empty result is returned when the next event is not a multOp start tag.
        while (lookahead(events, extension, false))
            out.add(parse(events, extension, listener));
        return out.toArray(new Element_multOp[out.size()]);
    }

    /**
     * Internal method to parse a nonempty-sequence up of elements
     * with the same name.
     */
    static Element_multOp[] parsePlus( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_multOp> out = new ArrayList<Element_multOp>();
        // The first element is parsed without checking, so an absent multOp surfaces as the
        // exception from matchStartElement.
        do
            out.add(parse(events, extension, listener));
        while (lookahead(events, extension, false));
        return out.toArray(new Element_multOp[out.size()]);
    }

    /**
     * Method for not mandatory elements. Returns null,
     * if corresponding element is not available.
     * @throws TDOMException
     */
    static Element_multOp parseOptional( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return lookahead(events, extension, false)
            ? parse(events, extension, listener)
            : null;
    }

    /**
     * Internal lookahead method.
     * [not mandatory]
     */
    static boolean lookahead( SAXEventStream events, Extension extension, boolean ignoreMandatory)
    {
        // The element is optional, so whether ignoreMandatory is set, a non-match always returns
        // false.
        if (events.lookaheadStartElement(name))
            return true;
        return !ignoreMandatory && false;
    }

    /** Returns an instance from the given SAX stream. */
    public static Element_multOp parse( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The location is taken before consuming each tag, so the recorded span ends just before
        // the closing tag.
        Location start = events.getLocation();
        final Attributes attrs = matchStartElement(events, name);

        // here we have parsed what's between the open and
        // close element:
        Location end = events.getLocation();

        // Nothing may appear between the start and end tags.
        matchEndElement(events, name);
        // call constructor from parsed values:
        Element_multOp out = new Element_multOp()
        {
            @Override
            protected void initAttrs()
            {
                // Applies the attributes captured from the start tag inside the constructor, ahead
                // of set().
                initAttrs(attrs);
            }
        };

        out.setLocation(start, end);

        // The listener may be null; it is notified after the location is set.
        if (listener != null)
            listener.element(out);

        return out;
    }

    /**
     * Internal method to semiparse an arbitrarily long sequence
     * of elements with the same name. Returns an array with zero element, if
     * <em>lookaheads</em> says so.
     */
    static Element_multOp[] semiparseStar( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_multOp> out = new ArrayList<Element_multOp>();
        // The lookahead matches on tag index only and never consumes the iterator.
        while (lookahead(iter, false))
            out.add(semiparse(iter));
        return out.toArray(new Element_multOp[out.size()]);
    }

    /**
     * Internal method to parse a nonempty-sequence up of elements
     * with the same name.
     */
    static Element_multOp[] semiparsePlus( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_multOp> out = new ArrayList<Element_multOp>();
        // One element is mandatory; semiparse throws on end of input or a different tag.
        do
            out.add(semiparse(iter));
        while (lookahead(iter, false));
        return out.toArray(new Element_multOp[out.size()]);
    }

    /**
     * Method for not mandatory elements. Returns null,
     * if corresponding element is not available.
     * @throws TDOMException
     */
    @Opt
    static Element_multOp semiparseOptional( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        return lookahead(iter, false)
            ? semiparse(iter)
            : null;
    }

    /**
     * Internal lookahead method.
     * [not mandatory]
     */
    static boolean lookahead( LookaheadIterator<? extends Element> iter, boolean ignoreMandatory)
    {
        // A peek at position 0 leaves the iterator unchanged on both outcomes.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return !ignoreMandatory && false;
    }

    /**
     * Parses the next input as an element of this class.
     * Assumes that <code>lookahead</code> was invoked before,
     * returned true, and the reader was not consumed before
     * calling.
     * 
     * @throws TDOMException if the next token is <em>not</em> an element of this type.
     */
    static Element_multOp semiparse( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // Separates end of input from a wrong element so the error message names the case.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element tok = iter.lookahead(0);
        // The tag index check guarantees that the cast succeeds; on a mismatch the iterator is not
        // advanced.
        if (tok.getTagIndex() == TAG_INDEX)
            return (Element_multOp) iter.next();
        throw new TDOMException("expected <" + name + ">, found <" + tok.getName() + ">");
    }

    //
    // Implementations of defined interfaces:
    //
    @Override
    public void host( Visitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void identify( BaseMatcher matcher)
    {
        matcher.action(this);
    }

    //
    // Post-construction refinements:
    //
    public final Element_multOp checkRequiredAttrs()
    {
        // There are no required attributes to verify.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_multOp.class);
    }

}
