/*
 * Element_rest models the XML element whose NamespaceName `name` has the local name rest and which
 * holds no content, so every route produces a bare element. Parsing from a DOM node or
 * ContentMapping only hands the node to super(elem). Parsing from a SAX stream matches the start
 * and end tags and collects ethereals around them. decode reads nothing and encode writes nothing,
 * which keeps the two in step. Semiparsing passes the given items to semiparseEmpty. The
 * lookahead, STAR, PLUS and OPT helpers and the lazily cached closures match by name on a SAX
 * stream and by TAG_INDEX on an element iterator.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Unlike Element_refAsset, this class keeps no content list and implements no PCData interface.
 */
@User
public class Element_rest
extends Element
implements
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
    // ======================================================================
    // content

    public static final int TAG_INDEX = 53;


    // ======================================================================

    public static final String TAG_NAME = "rest";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "rest";
    /**
     * The SAX lookahead, matchStartElement and matchEndElement all compare against this name.
     * getInterfaceInfo reports it.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    // ======================================================================
    // constructors


    @User
    public Element_rest()
    {
        // A call with no arguments lands here rather than on the varargs constructors, because
        // Java prefers non-varargs overloads.
        super(name);
        // set() runs after the name is fixed, as in every public constructor.
        this.set();
    }

    /**
     * DOM route: nothing beyond what super(elem) takes is read, and set() is not called on this
     * path.
     */
    private Element_rest(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        super(elem);

    }

    /**
     * Parsing constructor.
     */
    Element_rest(ContentMapping contentDOM, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // The cast throws ClassCastException if extractElement yields a node that is not a DOM
        // Element.
        this((org.w3c.dom.Element)extractElement(contentDOM), ext, parseListener);
    }

    // ----------------------------------------------------------------------



    /**
     * Semiparsing constructor.
     *
     */
    @SafeVarargs
    private Element_rest(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... items)
    throws TdomContentException
    {
        super(name);

        // The element has no content to fill, so the items go to semiparseEmpty. A
        // TdomContentException from it aborts construction before set() runs.
        semiparseEmpty(items);

        this.set();
    }

    /**
     * Semiparsing constructor.
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_rest(
        @Opt Attributes attributes,
        TypedSubstantial<Extension>... items
    )
    throws TdomContentException
    {
        // set() has already run in the delegated constructor, so attributes are applied after it.
        this(TypedAttribute.__preAtts, items);

        // A null attributes argument leaves the element without attributes from this call.
        if (attributes != null)
        {
            this.initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * Semiparsing constructor.
     *
     */
    @SafeVarargs
    public Element_rest(TypedSubstantial<Extension>... items)
    throws TdomContentException
    {
        // Passing __preAtts selects the private constructor; a plain this(items) would resolve to
        // this same constructor again. With no items at all, callers reach the no-argument
        // constructor instead.
        this(TypedAttribute.__preAtts, items);
    }

    /**
     * Hook for additional initialization, called at the end of the constructors.
     * This implementation does nothing.
     *
     */
    public void set()
    {
        // empty
    }

    // ======================================================================
    // more core methods

    /**
     * Encodes this object onto an {@link EncodingOutputStream}.
     *
     */
    @Override
    public final void encode(
        EncodingOutputStream stream,
        Extension ext)
    throws IOException
    {
    }

    /**
     * Decodes an instance of this class from an {@link DecodingInputStream},
     * and return it.
     *
     */
    static Element_rest decode(DecodingInputStream stream, Extension ext)
    throws
        TdomContentException,
        TdomAttributeException,
        IOException
    {
        // Nothing is read from the stream, matching encode, which writes nothing. The stream
        // position is therefore left unchanged.
        return new Element_rest();
    }

    /**
     * Adds nothing, so the caller's list is left exactly as passed in.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> deque)
    {
    }

    @Override
    public final int getTagIndex()
    {
        // Iterator lookahead and semiparse identify this element by comparing against this
        // constant.
        return TAG_INDEX;
    }

    // ======================================================================
    // specialized parsing methods:

    /**
     * Parses an instance of that element, from a DOM {@link org.w3c.dom.Element}.
     *
     */
    static Element_rest parse(
        org.w3c.dom.Element contentDOM,
        Extension ext,
        TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // Each call builds a new element through the private DOM constructor.
        return new Element_rest(contentDOM, ext, parseListener);
    }

    /**
     * Parses an instance of that element, from a {@link ContentMapping}.
     *
     */
    static Element_rest parse(
        ContentMapping contentDOM,
        Extension ext,
        TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // Goes through the ContentMapping constructor, which extracts and casts the DOM element
        // first.
        return new Element_rest(contentDOM, ext, parseListener);
    }

    // ----------------------------------------------------------------------

    private static TypedContent.ParsingConstructor<? extends Element_rest, Element, Extension, TdomAttributeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_rest, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Built once and cached. Both newInstance overloads route to the matching static
            // parse, one for a ContentMapping and one for a SAX stream.
            parseClosure =
                new TypedContent.ParsingConstructor<Element_rest, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_rest newInstance(
                            ContentMapping content,
                            Extension ext,
                            TypedNode.ParseListener<Element> parseListener)
                        throws
                            TdomContentException,
                            TdomAttributeException
                        {
                            return Element_rest.parse(content, ext, parseListener);
                        }
                        @Override
                        public Element_rest newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
                            throws
                                TdomXmlException,
                                TdomContentException,
                                TdomAttributeException
                        {
                            return Element_rest.parse(stream, ext, parseListener);
                        }
                    };
        }
        return parseClosure;
    }

    // ----------------------------------------------------------------------

    private static TypedContent.DecodingConstructor<? extends Element_rest, Extension, TdomAttributeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_rest, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Built once and cached; newInstance forwards straight to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_rest, Extension, TdomAttributeException>() {
                    @Override
                    public Element_rest newInstance(
                        DecodingInputStream contentDOM,
                        Extension ext)
                    throws
                        TdomContentException,
                        TdomAttributeException,
                        IOException
                    {
                        return Element_rest.decode(contentDOM, ext);
                    }
                };
        }
        return decodeClosure;
    }

    // specialized parsing methods for iterations (operator STAR and PLUS):

    static Element_rest[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        final ArrayList<Element_rest> list = new ArrayList<Element_rest>();
        // Zero or more: stops at the first event that is not a rest start tag, returning an empty
        // array if there are none.
        while (lookahead(stream, ext, false))
        {
            list.add(parse(stream, ext, parseListener));
        }
        return list.toArray(new Element_rest[list.size()]);
    }

    static Element_rest[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        final ArrayList<Element_rest> list = new ArrayList<Element_rest>();
        do
        {
            // The first parse runs without a lookahead check, so at least one element is demanded
            // and any failure surfaces from parse itself.
            list.add(parse(stream, ext, parseListener));
        }
        while (lookahead(stream, ext, false));
        return list.toArray(new Element_rest[list.size()]);
    }

    // specialized methods handle the OPTs:

    /**
     * Parses this element if it is next in the stream, or returns <code>null</code>
     * otherwise (operator ?).
     *
     * @param stream     the stream to be used as input.
     * @return an <code>Element_rest</code> object
     *     if the element was next in the stream, or <code>null</code> otherwise.
     */
    static Element_rest parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        // The lookahead decides by name alone, before anything is parsed.
        if (lookahead(stream, ext, false))
        {
            return parse(stream, ext, parseListener);
        }
        else
        {
            return null;
        }
    }

    // ----------------------------------------------------------------------

    static boolean lookahead(SAXEventStream stream, Extension ext, boolean dummy)
    {
        // Only the element name is compared. The ext and dummy arguments play no part in the
        // decision.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Element_rest parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        stream.getLocation();
        // Ethereals right after the start tag are held here, then attached below as the result's
        // preceding ethereals.
        matchStartElement(stream, name);
        List localEthereals =
            extractEthereals(stream);

        stream.getLocation();
        // Nothing but those ethereals is taken between the tags before the end tag is matched.
        matchEndElement(stream, name);
        // Built with the no-argument constructor, so set() runs for parsed elements too.
        Element_rest result =
            new Element_rest();

        /* precedingEthereals */
        if (!localEthereals.isEmpty())
        {
            result.getPrecedingEthereals().addAll(localEthereals);
        }

        /* trailing ethereals */
        localEthereals = extractEthereals(stream);
        if (!localEthereals.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(localEthereals);
        }

        // The listener is called last, so it sees the element with both ethereal lists attached. A
        // null listener is skipped.
        if (parseListener != null)
            parseListener.element(result);

        return result;
    }

    // ----------------------------------------------------------------------

    // semiparsing methods at the level of the elements:

    /**
     * Semi-parses a sequence of &lt;rest> elements (operator STAR).
     * &lt;rest>
     *
     */
    static Element_rest[] semiparseStar(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final ArrayList<Element_rest> list =
            new ArrayList<Element_rest>();
        // Zero or more: stops at the first element with another tag index, or when the iterator
        // runs out.
        while (lookahead(iterator, false))
        {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_rest[list.size()]);
    }

    /**
     * Semi-parses a non-empty sequence of &lt;rest> elements (operator PLUS).
     * &lt;rest>
     *
     */
    static Element_rest[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final ArrayList<Element_rest> list =
            new ArrayList<Element_rest>();
        do
        {
            // The first semiparse runs unchecked, so an exhausted iterator or a different element
            // throws right away.
            list.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return list.toArray(new Element_rest[list.size()]);
    }

    /**
     * Semi-parses a single optional &lt;rest> element (operator OPT).
     * &lt;rest>?
     *
     * @param iterator   the iterator which provides the elements to be parsed.
     *
     * @return null, if no element of that type is next in the iterator, and an {@link Element_rest}
     *     object, otherwise.
     */
    static @Opt Element_rest semiparseOptional(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        // The check happens before semiparse, so a mismatch yields null instead of an exception.
        if (lookahead(iterator, false))
        {
            return semiparse(iterator);
        }
        else
        {
            return null;
        }
    }


    // ----------------------------------------------------------------------

    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean dummy)
    {
        // An exhausted iterator answers false. Otherwise the next element's tag index is compared
        // with TAG_INDEX.
        if (iterator.hasNext())
        {
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * Semi-parses a single &lt;rest> element, using a {@link LookaheadIterator}.
     * Throws if the iterator is exhausted or the next element is of another type.
     *
     */
    /* package */ static Element_rest semiparse(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        if (! iterator.hasNext())
        {
            // An exhausted iterator is reported with TdomContentEndException, kept apart from a
            // wrong-element error.
            throw new TdomContentEndException(null);
        }
        final Element next = iterator.lookahead(0);
        // next() is reached only when the peeked element's tag index matches. The cast assumes an
        // element reporting this index is an Element_rest.
        if (next.getTagIndex() == TAG_INDEX)
        {
            return (Element_rest)iterator.next();
        }
        else
        {
            // Carries the name of the element that was found instead.
            throw new TdomContentException(null, next.getName());
        }
    }

    // ======================================================================
    // INTERFACES + more:

    // visitors

    @Override
    public void host(Visitor visitor)
    {
        // Since this is declared as Element_rest, the compiler picks the visit overload for this
        // type.
        visitor.visit(this);
    }

    // matchers

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Double dispatch, as in host, selects the matcher action for this type.
        matcher.action(this);
    }

    // more methods:

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on every call from name and this class.
        return new TypedDTD.ElementInfo(name, Element_rest.class);
    }

    // strictly internal methods:

    public final Element_rest checkRequiredAttrs()
    {
        // Performs no check and returns this, so calls can be chained.
        return this;
    }
}
