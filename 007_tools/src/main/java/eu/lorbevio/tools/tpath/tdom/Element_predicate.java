/*
 * Represents the "predicate" element, a node with exactly one child expression and no attributes.
 * Parsing from a SAX stream reads the start tag, delegates the body to Element_expr.parse and then
 * matches the end tag. The DOM path hands the element's parsed content to Element_expr.parse. The
 * varargs constructor semiparses one expression from prebuilt elements and rejects any leftovers.
 * Encode writes only the child expression and decode reads exactly one back in the same order. The
 * lazily cached closures and the Star, Plus and Optional helpers work as in the other element
 * classes, keyed on this class's name and tag index.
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
 * Non-empty element whose only content is the expression field below; visitors and matchers reach
 * it through host and identify.
 */
@User
public class Element_predicate extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    public static final int TAG_INDEX = 34;
    public static final String TAG_NAME = "predicate";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name from TAG_NAME, used for matching start and end tags in the SAX stream and in
     * semiparse error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * The single child expression; set, setElem_1_expr and the parse paths fill it, and encode and
     * __dumpElementSnapshot read it.
     */
    Element_expr elem_1_expr;

    /**
     * This constructor creates a {@link Element_predicate} instance with the given
     * content.
     */
    public Element_predicate(final Element_expr elem_1_expr)
    {
        super(name);
        // initAttrs runs before set, so a subclass override, such as the one in parse, applies its
        // attributes before the child is stored.
        initAttrs();
        set(elem_1_expr);
    }

    /**
     * This constructor parses a {@link Element_predicate} instance from a W3C DOM element.
     */
    private Element_predicate(final org.w3c.dom.Element n,
                              final Extension context,
                              final /*@nullable*/
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(n);
        // Parses the DOM element's content through the DTD and expects that content to form one
        // expression; the context and listener are passed on to the child's parse.
        elem_1_expr = Element_expr.parse(DTD.dtd.parseContent(n), context, listener);
    }

    /**
     * This method should be called indirectly via {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}
     */
    /*package*/ Element_predicate(final ContentMapping mapping,
                                  final Extension context,
                                  final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Extracts the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(mapping), context, listener);
    }

    /**
     * This constructor creates a {@link Element_predicate} instance from the given
     * content.
     *
     * @param content the content to fill into this element.
     */
    @SafeVarargs
    public Element_predicate(final Element... content)
            throws TDOMException
    {
        // Delegates with no attribute source, so only the no-argument initAttrs runs.
        this(null, content);
    }

    /**
     * This constructor creates a {@link Element_predicate} instance from the given
     * content and attribute values copied from the given source.
     *
     * @param source  the source of the attribute values to copy from.
     * @param content the content to fill into this element.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_predicate(final @Opt Attributes source,
                             final Element... content)
            throws TDOMException
    {
        super(name);
        // Copied attributes come first, so the overridable no-argument initAttrs runs after them.
        if (source != null)
            initAttrs(source);
        initAttrs();
        // Wraps the varargs content in an iterator so semiparse can peek at and consume exactly
        // one expression.
        final LookaheadIterator<? extends Element> it =
                new LookaheadIterator<Element>(content);
        set(Element_expr.semiparse(it));
        // Anything left after the expression is rejected; for example, two expression elements as
        // content fail with "expected end, found <" followed by the second element's name.
        if (it.hasNext())
            throw new TDOMException
                    ("expected end, found <" + it.next().getName() + ">");

    }

    public void set(final Element_expr elem_1_expr)
    {
        // Stores the value returned by checkStrict, which is given the field name "elem_1_expr"
        // along with the new value.
        this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
    }

    /* --- ENCODING --- */

    @Override
    public final void encode(final EncodingOutputStream _out,
                             final Extension _context) throws IOException
    {
        // Only the child is written; there is no tag or attribute data for this element, which is
        // why decode can read the expression directly.
        elem_1_expr.encode(false, _out, _context);
    }

    /**
     * This method should be called indirectly via {@link #getDecodeClosure()}
     */
    /*package*/
    static Element_predicate decode(final DecodingInputStream _in,
                                    final Extension context)
            throws IOException, TdomContentException
    {
        // Decodes one expression and wraps it, consuming exactly what encode produced.
        return new Element_predicate(Element_expr.decode(_in, context));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> local_dumped_children) {
        // The snapshot lists the single expression as the only child.
        local_dumped_children.add(elem_1_expr);
    }

    @Override
    public final int getTagIndex()
    {
        // lookahead and semiparse over iterators compare this fixed index instead of testing the
        // Java type.
        return TAG_INDEX;
    }

    @User
    public Element_expr getElem_1_expr()
    {
        // Returns the stored child expression as it is.
        return elem_1_expr;
    }

    @User
    public Element_expr setElem_1_expr(final Element_expr newElem_1_expr)
    {
        // Keeps the previous child so it can be returned after the new one is stored; for example,
        // replacing A with B returns A.
        final Element_expr resultElem_1_expr = getElem_1_expr();
        // The check is given "newElem_1_expr" as the name, unlike set, which uses "elem_1_expr".
        elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return resultElem_1_expr;
    }

    /**
     * Parses a {@link Element_predicate} instance from a W3C DOM element.
     */
    /*package*/
    static Element_predicate parse(final org.w3c.dom.Element n,
                                   final Extension context,
                                   final /*@nullable*/
                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Builds the instance through the private DOM constructor.
        return new Element_predicate(n, context, listener);
    }

    /**
     * This method should be called indirectly via {@link #getParseClosure()}
     */
    /*package*/
    static Element_predicate parse(final ContentMapping mapping,
                                   final Extension context,
                                   final TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Target of the parse closure for content mappings.
        return new Element_predicate(mapping, context, listener);
    }

    /**
     * Cached parsing constructor; it is null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_predicate, Element, Extension, TDOMException> parseClosure = null;

    /**
     * This method should be called on instantiation to obtain a singular object implementing {@link
     * TypedContent.ParsingConstructor}.
     */
    /*package*/
    static TypedContent.ParsingConstructor<? extends Element_predicate, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on the first call and then reused; each newInstance overload forwards to the
        // static parse overload with the matching first argument type.
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_predicate, Element, Extension, TDOMException>()
        {
            @Override
            public Element_predicate newInstance(final ContentMapping mapping,
                                                 final Extension context,
                                                 final TypedNode.ParseListener<Element> listener)
                    throws TDOMException
            {
                return parse(mapping, context, listener);
            }

            @Override
            public Element_predicate newInstance(final SAXEventStream mapping,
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
    private static TypedContent.DecodingConstructor<? extends Element_predicate, Extension, TdomContentException> decodeClosure = null;

    /**
     * This method should be called on instantiation to obtain a singular object implementing {@link
     * TypedContent.DecodingConstructor}.
     */
    /*package*/
    static TypedContent.DecodingConstructor<? extends Element_predicate, Extension, TdomContentException> getDecodeClosure()
    {
        // Created on the first call and then reused; its newInstance forwards to decode.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_predicate, Extension, TdomContentException>()
            {
                @Override
                public Element_predicate newInstance(final DecodingInputStream stream,
                                                     final Extension context)
                        throws IOException, TdomContentException
                {
                    return decode(stream, context);
                }
            };
        return decodeClosure;
    }

    /**
     * The element defines no attributes, so any that are supplied are not stored.
     */
    @Override
    protected void initAttrs(final Attributes a)
    {
    }

    /*package*/ static Element_predicate[] parseStar(SAXEventStream stream, Extension context,
                                                     /*@nullable*/ TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_predicate> buffer = new ArrayList<>();
        // Collects consecutive predicate elements while the next event is their start tag; if the
        // first event is anything else, the result is a zero-length array.
        while (lookahead(stream, context, /*fail*/ false))
        {
            Element_predicate __child = parse(stream, context, listener);
            buffer.add(__child);
        }
        final Element_predicate[] result = buffer.toArray(new Element_predicate[buffer.size()]);

        return result;
    }

    /*package*/ static Element_predicate[] parsePlus(SAXEventStream stream, Extension context,
                                                     /*@nullable*/ TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        List<Element_predicate> buffer = new ArrayList<>();
        // One predicate is parsed before lookahead is consulted, so the result always holds at
        // least one element.
        do
        {
            Element_predicate __child = parse(stream, context, listener);
            buffer.add(__child);
        }
        while (lookahead(stream, context, /*fail*/ false));
        final Element_predicate[] result = buffer.toArray(new Element_predicate[buffer.size()]);

        return result;

    }

    /*package*/
    static /*@nullable*/ Element_predicate parseOptional(SAXEventStream stream, Extension context,
                                                         /*@nullable*/
                                                         TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        /*@nullable*/ final Element_predicate result;
        // Yields null instead of parsing when the next start tag belongs to another element.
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
        // Peeks at the next stream event without consuming it; context is unused.
        if (stream.lookaheadStartElement(name)) return true;
        else return false;
    }

    public static Element_predicate parse(final SAXEventStream stream,
                                          final Extension context,
                                          /*@nullable*/
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is captured before the start tag is consumed.
        Location start = stream.getLocation();
        final Attributes atts = matchStartElement(stream, name);

        // The body must be exactly one expression, parsed in place between the tags with the same
        // context and listener.
        final Element_expr elem_1_expr = Element_expr.parse(stream, context, listener);
        // The end location is taken after the child is parsed but before the end tag, so the span
        // covers the start tag and the expression.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs so the constructor's call applies the start
        // tag's attributes.
        final Element_predicate result = new Element_predicate(elem_1_expr)
        {
            @Override
            protected void initAttrs()
            {
                initAttrs(atts);
            }
        };

        result.setLocation(start, end);
        // The listener sees the predicate after its child, because Element_expr.parse runs first
        // and can notify for its own elements.
        if (listener != null) listener.element(result);
        return result;
    }

    /*package*/ static Element_predicate[] semiparseStar
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        List<Element_predicate> buffer =
                new ArrayList<>();
        // Takes consecutive prebuilt elements with this tag index until another element or the
        // end; no match yields an empty array.
        while (lookahead(iter, /*fail*/ false))
        {
            Element_predicate __child =
                    semiparse(iter);
            buffer.add(__child);
        }
        final Element_predicate[] result =
                buffer.toArray
                        (new Element_predicate[buffer.size()]);

        return result;
    }

    /*package*/ static Element_predicate[] semiparsePlus
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        List<Element_predicate> buffer =
                new ArrayList<>();
        // The first element is taken without lookahead, so a missing or different leading element
        // makes semiparse throw.
        do
        {
            Element_predicate __child =
                    semiparse(iter);
            buffer.add(__child);
        }
        while (lookahead(iter, /*fail*/ false));
        final Element_predicate[] result =
                buffer.toArray
                        (new Element_predicate[buffer.size()]);

        return result;
    }

    @Opt
    /*package*/ static Element_predicate semiparseOptional
    (
            LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        /*@nullable*/
        final Element_predicate result;
        // Returns null and leaves the iterator unchanged when the next element is missing or does
        // not match.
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
        // True only if an element remains and its tag index equals TAG_INDEX; peeking does not
        // advance the iterator.
        if (iter.hasNext() &&
                iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        else
            return false;
    }

    /*package*/ static Element_predicate semiparse
    (LookaheadIterator<? extends Element> iter)
            throws TDOMException
    {
        // An exhausted iterator is reported as "found end".
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        final Element next = iter.lookahead(0);
        // Consumes the element only on a match, so after the mismatch exception the offending
        // element is still next; the cast relies on TAG_INDEX identifying this class.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_predicate) iter.next();
        else
            throw new TDOMException("expected <" + name + ">, found <" +
                    next.getName() + ">");
    }

    @Override
    public void host(final Visitor visitor)
    {
        // Double dispatch: the static type selects the visitor's overload for predicates.
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher m)
    {
        // Same double dispatch for matchers, selecting the action for predicates.
        m.action(this);
    }

    public final Element_predicate checkRequiredAttrs()
    {
        // No attributes are required, so the check returns this unchanged for chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class for the typed DTD description.
        return new TypedDTD.ElementInfo(name, Element_predicate.class);
    }
}
