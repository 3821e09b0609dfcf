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
 * Typed node for the empty element "modOp": it has no attributes and no content, so parsing only
 * checks the start and end tags, and encoding writes nothing.
 */
@User
@SuppressWarnings("all")
public class Element_modOp
    extends Element_multiplicativeOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Names, tags and properties:
    public static final int TAG_INDEX = 57;
    /**
     * This tag index is what the semiparsing lookahead compares against, so it must differ from
     * every other element class in this DTD; here the sibling multOp uses 56.
     */
    public static final String TAG_NAME = "modOp";

    static final String namespaceURI = "";
    static final String localName = "";
    static final String prefix = "";
    /**
     * The qualified {@link NamespaceName}.
     */
    public static final NamespaceName name = new NamespaceName("modOp");

    /**
     * Content-mapping parsing constructor, created lazily.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modOp, Element, Extension, TDOMException> parseClosure;
    /**
     * Decoding constructor for binary encodings.
     * Will have the binary input stream on which the decoding
     * is performed, and will return the refined object (subclass).
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modOp, Extension, TdomContentException> decodeClosure;

    // Constructors without content mapping:
    /**
     * Constructor for internal use without parsing information.
     */
    public Element_modOp()
    {
        // The attribute hook runs before set(), so a subclass's set() already sees any attributes
        // that initAttrs() applied.
        super(name);

        initAttrs();
        set();
    }

    /**
     * Hidden constructor used by parser.
     * @throws TDOMException
     */
    private Element_modOp( org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // No attributes or children are read from the DOM element, and set() is not called on this
        // path, unlike the public constructors.
        super(element);
    }

    Element_modOp( ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The content mapping is reduced to its underlying DOM element; extension and listener are
        // passed along but unused by the target constructor.
        this(extractElement(map), extension, listener);
    }

    /** Pure semiparsing constructor. */
    @SafeVarargs
    public Element_modOp( TypedSubstantial<Extension>... token)
        throws TDOMException
    {
        // Null attributes make the mixed constructor skip attribute initialisation.
        this((Attributes) null, token);
    }

    /** Mixed parsing/semiparsing constructor. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_modOp( @Opt Attributes attrs, TypedSubstantial<Extension>... token)
        throws TDOMException
    {
        // Explicit attributes are applied first, then the overridable initAttrs() hook, so an
        // anonymous subclass (as in the SAX parse) can apply its own attributes.
        super(name);
        // optional attributes of this element:
        if (attrs != null)
            initAttrs(attrs);

        initAttrs();
        // Fails with TDOMException if any tokens are given, since this element accepts no content.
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
    static Element_modOp decode( DecodingInputStream in, Extension extension)
        throws IOException, TdomContentException
    {
        // Nothing is read from the stream, matching encode(), which writes nothing, so the stream
        // position is unchanged.
        Element_modOp out = new Element_modOp();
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
    static Element_modOp parse( org.w3c.dom.Element E, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_modOp(E, extension, listener);
    }

    static Element_modOp parse( ContentMapping map, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        return new Element_modOp(map, extension, listener);
    }

    /**
     * Returns the content-mapping parsing constructor
     * of this element class.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modOp, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first use without synchronisation; concurrent first calls may each build a
        // closure, but they behave the same, so which one is kept does not matter.
        if (parseClosure == null)
        {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_modOp, Element, Extension, TDOMException>()
            {
                @Override
                public Element_modOp newInstance( ContentMapping map,
                                                  Extension extension,
                                                  TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    return Element_modOp.parse(map, extension, listener);
                }

                @Override
                public Element_modOp newInstance( SAXEventStream events,
                                                  Extension extension,
                                                  TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                {
                    // Resolves to the public SAX parse overload further below.
                    return Element_modOp.parse(events, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Returns the content-mapping decoding constructor
     * of this class.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modOp, Extension, TdomContentException> getDecodeClosure()
    {
        // Lazy creation on the same terms as the parse closure.
        if (decodeClosure == null)
        {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_modOp, Extension, TdomContentException>()
            {
                @Override
                public Element_modOp newInstance( DecodingInputStream in, Extension extension)
                    throws IOException, TdomContentException
                {
                    return Element_modOp.decode(in, extension);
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
    static Element_modOp[] parseStar( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_modOp> out = new ArrayList<Element_modOp>();
        // Stops at the first event that is not a modOp start tag; an empty input gives a
        // zero-length array.
        while (lookahead(events, extension, false))
            out.add(parse(events, extension, listener));
        return out.toArray(new Element_modOp[out.size()]);
    }

    /**
     * Internal method to parse a nonempty-sequence up of elements
     * with the same name.
     */
    static Element_modOp[] parsePlus( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        List<Element_modOp> out = new ArrayList<Element_modOp>();
        // The first element is parsed without a lookahead, so a missing modOp fails with the
        // exception from matchStartElement instead of returning an empty array.
        do
            out.add(parse(events, extension, listener));
        while (lookahead(events, extension, false));
        return out.toArray(new Element_modOp[out.size()]);
    }

    /**
     * Method for not mandatory elements. Returns null,
     * if corresponding element is not available.
     * @throws TDOMException
     */
    static Element_modOp parseOptional( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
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
        // Because the element is never mandatory, the fallback is always false regardless of
        // ignoreMandatory.
        if (events.lookaheadStartElement(name))
            return true;
        return !ignoreMandatory && false;
    }

    /** Returns an instance from the given SAX stream. */
    public static Element_modOp parse( SAXEventStream events, Extension extension, TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
        // The start location is read before the start tag is consumed and the end location before
        // the end tag, so the span runs up to the closing tag.
        Location start = events.getLocation();
        final Attributes attrs = matchStartElement(events, name);

        // here we have parsed what's between the open and
        // close element:
        Location end = events.getLocation();

        // The element is empty, so the end tag must follow the start tag directly.
        matchEndElement(events, name);
        // call constructor from parsed values:
        Element_modOp out = new Element_modOp()
        {
            @Override
            protected void initAttrs()
            {
                // The attributes are captured from the start tag and applied during construction,
                // before set() runs.
                initAttrs(attrs);
            }
        };

        out.setLocation(start, end);

        // The listener is optional and sees the element only after its location has been set.
        if (listener != null)
            listener.element(out);

        return out;
    }

    /**
     * Internal method to semiparse an arbitrarily long sequence
     * of elements with the same name. Returns an array with zero element, if
     * <em>lookaheads</em> says so.
     */
    static Element_modOp[] semiparseStar( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_modOp> out = new ArrayList<Element_modOp>();
        // The tag index comparison selects this class; a zero-length array results when the next
        // element differs or the iterator is exhausted.
        while (lookahead(iter, false))
            out.add(semiparse(iter));
        return out.toArray(new Element_modOp[out.size()]);
    }

    /**
     * Internal method to parse a nonempty-sequence up of elements
     * with the same name.
     */
    static Element_modOp[] semiparsePlus( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        List<Element_modOp> out = new ArrayList<Element_modOp>();
        // At least one element is required; semiparse throws if the first one is absent.
        do
            out.add(semiparse(iter));
        while (lookahead(iter, false));
        return out.toArray(new Element_modOp[out.size()]);
    }

    /**
     * Method for not mandatory elements. Returns null,
     * if corresponding element is not available.
     * @throws TDOMException
     */
    @Opt
    static Element_modOp semiparseOptional( LookaheadIterator<? extends Element> iter)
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
        // The iterator is only peeked, never advanced, so a false result consumes nothing.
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
    static Element_modOp semiparse( LookaheadIterator<? extends Element> iter)
        throws TDOMException
    {
        // Reports the end of input separately so the message can say "found end" rather than
        // failing on lookahead.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element tok = iter.lookahead(0);
        // Matching by tag index makes the cast safe; on a mismatch the iterator is not advanced.
        if (tok.getTagIndex() == TAG_INDEX)
            return (Element_modOp) iter.next();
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
    public final Element_modOp checkRequiredAttrs()
    {
        // No attributes are required, so there is nothing to check.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_modOp.class);
    }

}
