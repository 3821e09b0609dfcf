/*
 * Represents the empty "precedingSibling" element of this typed tree as a node with no attributes
 * and no children. Instances come from four paths. Direct construction builds one from scratch.
 * The SAX-stream parse matches a start tag and an end tag with nothing between them. The semiparse
 * family takes an element that already exists out of a LookaheadIterator by its tag index. Decode
 * reads nothing from its stream. The parse and decode closures are created on the first request
 * and reused afterwards, and lookahead decides whether the Star, Plus and Optional helpers take
 * another element.
 */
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
 * An axis-name element with no content; host and identify pass this exact type to visitors and
 * matchers so they can choose a handler for it.
 */
@User
public class Element_precedingSibling extends Element_axisName
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    public static final int TAG_INDEX = 23;
    public static final String TAG_NAME = "precedingSibling";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME alone; the SAX lookahead and matchStartElement compare
     * stream events against it, and the error messages of semiparse print it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * This constructor creates a {@link Element_precedingSibling} instance with empty
     * content.
     */
    public Element_precedingSibling()
    {
        super(name);
        // Calls initAttrs before set so that a subclass overriding initAttrs, as the anonymous
        // class in parse does, gets its attributes applied during construction.
        initAttrs();
        set();
    }

    /**
     * This constructor parses a {@link Element_precedingSibling} instance from a W3C DOM element.
     */
    private Element_precedingSibling(final org.w3c.dom.Element n,
                                     final Extension context,
                                     final /*@nullable*/
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(n);
    }

    /**
     * This method should be called indirectly via {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}
     */
    /*package*/ Element_precedingSibling(final ContentMapping mapping,
                                         final Extension context,
                                         final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Resolves the DOM element from the mapping and delegates to the private DOM constructor,
        // so both DOM-based paths share one body.
        this(extractElement(mapping), context, listener);
    }

    /**
     * This constructor creates a {@link Element_precedingSibling} instance with empty
     * content.
     *
     * @param content the content to fill into this element.
     */
    @SafeVarargs
    public Element_precedingSibling(final TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        // Passes no attribute source, so only the no-argument initAttrs runs.
        this(null, content);
    }

    /**
     * This constructor creates a {@link Element_precedingSibling} instance with empty
     * content and attribute values copied from the given source.
     *
     * @param source  the source of the attribute values to copy from.
     * @param content the content to fill into this element.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_precedingSibling(final @Opt Attributes source,
                                    final TypedSubstantial<Extension>... content)
            throws TDOMException
    {
        super(name);
        // Copied attributes go in first, so the no-argument initAttrs, which a subclass may
        // override, runs after them.
        if (source != null)
            initAttrs(source);
        initAttrs();
        // The varargs content goes to semiparseEmpty, because this element admits no child
        // elements.
        semiparseEmpty(content);
        set();
    }

    /**
     * Has nothing to assign because the element has no children; the two constructors that build
     * from scratch still call it last.
     */
    public void set()
    {
    }

    /* --- ENCODING --- */

    @Override
    public final void encode(final EncodingOutputStream _out,
                             final Extension _context) throws IOException
    {
    }

    /**
     * This method should be called indirectly via {@link #getDecodeClosure()}
     */
    /*package*/
    static Element_precedingSibling decode(final DecodingInputStream _in,
                                           final Extension _context)
            throws IOException, TdomContentException
    {
        // Reads nothing from the stream, matching encode, which writes nothing, so the stream
        // position is unchanged for whatever is decoded next.
        return new Element_precedingSibling();
    }

    /**
     * Adds nothing to the snapshot list because the element has no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> local_dumped_children) {
    }

    @Override
    public final int getTagIndex()
    {
        // The iterator-based lookahead and semiparse compare this fixed index rather than testing
        // the Java type.
        return TAG_INDEX;
    }

    /**
     * Parses a {@link Element_precedingSibling} instance from a W3C DOM element.
     */
    /*package*/
    static Element_precedingSibling parse(final org.w3c.dom.Element n,
                                          final Extension context,
                                          final /*@nullable*/
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Builds the instance through the private DOM constructor.
        return new Element_precedingSibling(n, context, listener);
    }

    /**
     * This method should be called indirectly via {@link #getParseClosure()}
     */
    /*package*/
    static Element_precedingSibling parse(final ContentMapping mapping,
                                          final Extension context,
                                          final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Target of the parse closure for content mappings; the package-private mapping
        // constructor extracts the DOM element.
        return new Element_precedingSibling(mapping, context, listener);
    }

    /**
     * Cached parsing constructor; it is null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_precedingSibling, Element, Extension, TDOMException> parseClosure = null;

    /**
     * This method should be called on instantiation to obtain a singular object implementing {@link
     * TypedContent.ParsingConstructor}.
     */
    /*package*/
    static TypedContent.ParsingConstructor<? extends Element_precedingSibling, Element, Extension, TDOMException> getParseClosure()
    {
        // Creates the closure on the first call and returns the same object on later calls; each
        // newInstance overload forwards to the static parse overload with the matching argument
        // type.
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_precedingSibling, Element, Extension, TDOMException>()
        {
            @Override
            public Element_precedingSibling newInstance(final ContentMapping mapping,
                                                        final Extension context,
                                                        final TypedNode.ParseListener<Element> listener)
                    throws TDOMException
            {
                return parse(mapping, context, listener);
            }

            @Override
            public Element_precedingSibling newInstance(final SAXEventStream mapping,
                                                        final Extension context,
                                                        final /*@nullable*/
                                                        TypedNode.ParseListener<Element> listener)
                    throws TDOMException
            {
                return parse(mapping, context, listener);
            }
        };
        return parseClosure;
    }

    /**
     * Cached decoding constructor; it is null until getDecodeClosure first runs.
     */
    private static TypedContent.DecodingConstructor<? extends Element_precedingSibling, Extension, TdomContentException> decodeClosure = null;

    /**
     * This method should be called on instantiation to obtain a singular object implementing {@link
     * TypedContent.DecodingConstructor}.
     */
    /*package*/
    static TypedContent.DecodingConstructor<? extends Element_precedingSibling, Extension, TdomContentException> getDecodeClosure()
    {
        // Created on the first call and reused afterwards; its newInstance simply forwards to
        // decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_precedingSibling, Extension, TdomContentException>()
            {
                @Override
                public Element_precedingSibling newInstance(final DecodingInputStream stream,
                                                            final Extension context)
                        throws IOException, TdomContentException
                {
                    return decode(stream, context);
                }
            };
        return decodeClosure;
    }

    /**
     * The element defines no attributes, so attributes from a copy source or from a parsed start
     * tag are not stored.
     */
    @Override
    protected void initAttrs(final Attributes a)
    {
    }

    /*package*/ static Element_precedingSibling[] parseStar(SAXEventStream stream, Extension context,
                                                            /*@nullable*/ TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_precedingSibling> buffer = new ArrayList<>();
        // Collects consecutive precedingSibling elements while the next event is their start tag;
        // if the first event is anything else, the result is a zero-length array.
        while (lookahead(stream, context, /*fail*/ false))
        {
            Element_precedingSibling __child = parse(stream, context, listener);
            buffer.add(__child);
        }
        final Element_precedingSibling[] result = buffer.toArray(new Element_precedingSibling[buffer.size()]);

        return result;
    }

    /*package*/ static Element_precedingSibling[] parsePlus(SAXEventStream stream, Extension context,
                                                            /*@nullable*/ TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_precedingSibling> buffer = new ArrayList<>();
        // The first parse runs before lookahead is consulted, so at least one element is consumed;
        // the loop continues while another matching start tag follows.
        do
        {
            Element_precedingSibling __child = parse(stream, context, listener);
            buffer.add(__child);
        }
        while (lookahead(stream, context, /*fail*/ false));
        final Element_precedingSibling[] result = buffer.toArray(new Element_precedingSibling[buffer.size()]);

        return result;

    }

    /*package*/
    static /*@nullable*/ Element_precedingSibling parseOptional(SAXEventStream stream, Extension context,
                                                                /*@nullable*/
                                                                TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        /*@nullable*/ final Element_precedingSibling result;
        // Yields null instead of parsing when the next event is not this element's start tag.
        if (lookahead(stream, context, /*fail*/ false))
            result = parse(stream, context, listener);
        else
            result = null;

        return result;
    }

    // the fail flag is not evaluated
    /*package*/
    static boolean lookahead(final SAXEventStream stream, final Extension context,
                             final boolean fail)
    {
        // Only peeks at the stream without consuming anything; context is unused.
        if (stream.lookaheadStartElement(name)) return true;
        else return false;
    }

    public static Element_precedingSibling parse(final SAXEventStream stream,
                                                 final Extension context,
                                                 /*@nullable*/
                                                 TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is taken before the start tag is consumed and the end location after
        // it, so the recorded span stops before the end tag.
        Location start = stream.getLocation();
        final Attributes atts = matchStartElement(stream, name);
        Location end = stream.getLocation();
        matchEndElement(stream, name);

        // The anonymous subclass overrides initAttrs so that the constructor's call to it applies
        // the attributes read from the start tag.
        final Element_precedingSibling result = new Element_precedingSibling()
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(atts);
            }
        };

        result.setLocation(start, end);
        // The listener is notified only after the location is set, so it sees the finished
        // element.
        if (listener != null) listener.element(result);
        return result;
    }

    /*package*/ static Element_precedingSibling[] semiparseStar
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        List<Element_precedingSibling> buffer =
                new ArrayList<>();
        // Takes consecutive prebuilt elements whose tag index matches, stopping at the first other
        // element or at the end; no match gives an empty array.
        while (lookahead(iter, /*fail*/ false))
        {
            Element_precedingSibling __child =
                    semiparse(iter);
            buffer.add(__child);
        }
        final Element_precedingSibling[] result =
                buffer.toArray
                        (new Element_precedingSibling[buffer.size()]);

        return result;
    }

    /*package*/ static Element_precedingSibling[] semiparsePlus
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        List<Element_precedingSibling> buffer =
                new ArrayList<>();
        // The first element is taken without lookahead, so an empty iterator or a different
        // leading element makes semiparse throw.
        do
        {
            Element_precedingSibling __child =
                    semiparse(iter);
            buffer.add(__child);
        }
        while (lookahead(iter, /*fail*/ false));
        final Element_precedingSibling[] result =
                buffer.toArray
                        (new Element_precedingSibling[buffer.size()]);

        return result;
    }

    @Opt
    /*package*/ static Element_precedingSibling semiparseOptional
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        /*@nullable*/
        final Element_precedingSibling result;
        // Returns null and leaves the iterator untouched when the next element is missing or has
        // another tag index.
        if (lookahead(iter, /*fail*/ false))
            result =
                    semiparse(iter);
        else
            result = null;

        return result;
    }

    // the fail flag is not evaluated
    /*package*/ static boolean lookahead
    (LookaheadIterator<? extends Element>
             iter, boolean fail)
    {
        // True only when an element remains and its tag index equals TAG_INDEX; lookahead(0) peeks
        // without advancing.
        if (iter.hasNext() &&
                iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    /*package*/ static Element_precedingSibling semiparse
    (LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        // An exhausted iterator is reported as "found end" rather than as a mismatch.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        final Element next = iter.lookahead(0);
        // The iterator advances only on a match, so after the exception for a different tag the
        // offending element is still next; the cast relies on TAG_INDEX identifying this class.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_precedingSibling) iter.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" +
                    next.getName() + ">");
    }

    @Override
    public void host(final Visitor visitor)
    {
        // Double dispatch: the static type here selects the visitor's overload for this element.
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher m)
    {
        // Same double dispatch for matchers, selecting the action for this element type.
        m.action(this);
    }

    public final Element_precedingSibling checkRequiredAttrs()
    {
        // No attributes are required, so the check has nothing to test and returns this for
        // chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for the typed DTD description.
        return new TypedDTD.ElementInfo(name, Element_precedingSibling.class);
    }
}
