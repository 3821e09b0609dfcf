/*
 * Element_refAsset models the mixed-content XML element whose NamespaceName `name` has the local
 * name refAsset; its children live in the `content` list as UnmixedContent items. Elements come
 * into being by several routes: direct construction from items or a string, parsing from a DOM
 * node or ContentMapping, parsing from a SAX event stream, decoding from a DecodingInputStream,
 * and semiparsing from already built items. encode and __dumpElementSnapshot turn the content list
 * back into output. Every parsing, decoding and semiparsing route gets its item factory from the
 * single lazily created ContentFactory. The lookahead methods let callers handle ?, * and +
 * repetition, matching by name on a stream and by TAG_INDEX on an iterator.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@User
public class Element_refAsset
extends Element
implements
    TypedElement.PCDataContainer,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
    // ======================================================================
    // content

    public static final int TAG_INDEX = 48;
    /**
     * Null until the first call to factory(), which creates it and then keeps returning it; read
     * it only through factory().
     */
    private static ContentFactory factory;

    /**
     * Adapts the mixed-content factory base so that each run of character data becomes an
     * UnmixedContent. Parse and decode closures are looked up by tag index in two static lists.
     */
    private static class ContentFactory
    extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException>
    {
        /**
         * Only the enclosing class can reach this private list, and the shown code adds nothing to
         * it. getParseClosure relies on ArrayList.get, which throws IndexOutOfBoundsException for
         * any index at or beyond the list's size.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
            new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>>();
        /**
         * Indexed by tag index in getDecodeClosure, under the same ArrayList.get bounds rule as
         * parseClosures.
         */
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
            new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        // constructor:
        ContentFactory()
        {
            super(true);
        }

        /**
         * Text is the only kind of child this element keeps, so every content item the factory
         * builds comes from here.
         */
        @Override
        public UnmixedContent createContent(String dataString)
        {
            return new UnmixedContent(dataString);
        }

        /**
         * Called when a child element turns up in this element's mixed content.
         */
        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement element)
        {
            // With assertions enabled this throws AssertionError; with assertions disabled the
            // method falls through and hands null to its caller.
            assert false : false; // mixed content has no element children
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int tagIndex)
        {
            // The tag index is used directly as the list position, so index 5 reads the sixth
            // entry.
            return ContentFactory.parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int tagIndex)
        {
            // The same positional lookup as getParseClosure, on the decode list.
            return ContentFactory.decodeClosures.get(tagIndex);
        }
    } // end: class ContentFactory


    /**
     * The live content list. getContent hands out this same object and setContent refills it in
     * place, so outside references always see the current items; being final, the list object
     * itself is never replaced.
     */
    @User
    public final CheckedList<UnmixedContent> content =
        new CheckedList<UnmixedContent>();

    /**
     * A shared zero-length array. The no-argument constructor uses it to build an empty element,
     * and parse(SAXEventStream…) passes it to parseMixed alongside the factory.
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT =
        new UnmixedContent[
            0
        ];

    // ======================================================================

    public static final String TAG_NAME = "refAsset";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "refAsset";
    /**
     * The SAX lookahead, matchStartElement and matchEndElement all compare against this name.
     * getInterfaceInfo reports it.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    // ======================================================================
    // constructors


    @User
    public Element_refAsset(UnmixedContent... content_)
    {
        // The element name is fixed before any content is added.
        super(name);
        // Arrays.asList throws NullPointerException if a null array is passed explicitly. With
        // zero arguments the list simply stays empty.
        this.content.addAll(Arrays.asList(content_));
        // set() runs last, so an override of it already sees the filled content list.
        this.set();
    }

    /**
     * DOM route: super(elem) takes the node, and parseMixed receives the shared factory and this
     * element's own content list. Unlike the public constructors, this path does not call set().
     */
    private Element_refAsset(org.w3c.dom.Element elem, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        super(elem);

        parseMixed(
            factory(),
            ext,
            parseListener,
            elem,
            this.content);
    }

    /**
     * Parsing constructor.
     */
    Element_refAsset(ContentMapping contentDOM, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // The cast throws ClassCastException if extractElement yields a node that is not a DOM
        // Element.
        this((org.w3c.dom.Element)extractElement(contentDOM), ext, parseListener);
    }

    // ----------------------------------------------------------------------

    @User
    public Element_refAsset(String text)
    {
        // Wraps the whole string in one item. For example, new Element_refAsset("abc") has a
        // content size of 1.
        this(new UnmixedContent(text));
    }


    /**
     * Semiparsing constructor.
     *
     */
    @SafeVarargs
    private Element_refAsset(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... items)
    throws TdomContentException
    {
        super(name);

        // semiparseMixed gets the caller's items together with the shared factory and
        // this.content. If it throws TdomContentException, the constructor aborts before set()
        // runs.
        semiparseMixed(
            factory(),
            items,
            this.content);

        this.set();
    }

    /**
     * Semiparsing constructor.
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_refAsset(
        @Opt Attributes attributes,
        TypedSubstantial<Extension>... items
    )
    throws TdomContentException
    {
        // The delegated constructor has already run set() at this point, so an override of set()
        // does not see attributes applied below.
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
    @User
    public Element_refAsset(TypedSubstantial<Extension>... items)
    throws TdomContentException
    {
        // Passing __preAtts selects the private constructor. A plain this(items) would resolve to
        // this same constructor again.
        this(TypedAttribute.__preAtts, items);
    }

    @User
    public Element_refAsset()
    {
        // EMPTY_CONTENT is an UnmixedContent[], so this resolves to the content-varargs
        // constructor and yields an empty list after one call to set().
        this(EMPTY_CONTENT);
    }

    /**
     * Hook for additional initialization, called at the end of the constructors.
     * This implementation does nothing.
     *
     */
    @User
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
        // The count is taken from the same list as the iterator, just before iteration starts, so
        // the two agree only while the list is not changed during encoding.
        encodeMixed(
            stream,
            ext,
            this.content.size(),
            this.content.iterator());
    }

    /**
     * Decodes an instance of this class from an {@link DecodingInputStream},
     * and return it.
     *
     */
    static Element_refAsset decode(DecodingInputStream stream, Extension ext)
    throws
        TdomContentException,
        TdomAttributeException,
        IOException
    {
        // decodeMixed gets the shared factory and UnmixedContent.class, and its result feeds the
        // content-varargs constructor. A decoded element therefore runs set() just as a hand-built
        // one does.
        return new Element_refAsset(
            decodeMixed(
                factory(),
                stream,
                ext,
                UnmixedContent.class,
                -1)
        );
    }

    /**
     * Appends each item's getContent() in list order. The caller's list is not cleared, so entries
     * land after whatever it already holds.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> deque)
    {
        for (final UnmixedContent item : this.content)
        {
            deque.add(item.getContent());
        }
    }

    @Override
    public final int getTagIndex()
    {
        // Iterator lookahead and semiparse identify this element by comparing against this
        // constant.
        return TAG_INDEX;
    }

    // ======================================================================
    // in case this is a mixed content element: special methods

    /**
     * Returns the PCData of this element.
     *
     */
    @Override
    public String getPCData()
    {
        // Delegates to the inherited static getPCData, passing this element.
        return getPCData(this);
    }

    // ----------------------------------------------------------------------

    /**
     * Returns the shared content factory, creating it on first use.
     *
     */
    private static ContentFactory factory()
    {
        // The first call creates the factory. Every later call, from parsing, semiparsing or
        // decoding, gets the same instance.
        if (factory == null)
        {
            factory = new ContentFactory();
        }
        return factory;
    }

    // ======================================================================
    // sub elements:

    @User
    public void setContent(UnmixedContent... newStuff)
    {
        // Clearing first replaces the items rather than appending to them. A call with no
        // arguments leaves the list empty, and set() is not called again.
        this.content.clear();
        this.content.addAll(Arrays.asList(newStuff));
    }

    @Override
    @User
    public List<UnmixedContent> getContent()
    {
        // Returns the live list, not a copy, so edits through the result change this element.
        return this.content;
    }

    // ======================================================================
    // specialized parsing methods:

    /**
     * Parses an instance of that element, from a DOM {@link org.w3c.dom.Element}.
     *
     */
    static Element_refAsset parse(
        org.w3c.dom.Element contentDOM,
        Extension ext,
        TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // Each call builds a new element through the private DOM constructor, forwarding the
        // listener.
        return new Element_refAsset(contentDOM, ext, parseListener);
    }

    /**
     * Parses an instance of that element, from a {@link ContentMapping}.
     *
     */
    static Element_refAsset parse(
        ContentMapping contentDOM,
        Extension ext,
        TypedNode.ParseListener<Element> parseListener)
    throws
        TdomContentException,
        TdomAttributeException
    {
        // Goes through the ContentMapping constructor, which extracts and casts the DOM element
        // first.
        return new Element_refAsset(contentDOM, ext, parseListener);
    }

    // ----------------------------------------------------------------------

    private static TypedContent.ParsingConstructor<? extends Element_refAsset, Element, Extension, TdomAttributeException> parseClosure;
    static TypedContent.ParsingConstructor<? extends Element_refAsset, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            // Built once and cached. Both newInstance overloads route to the matching static
            // parse, one for a ContentMapping and one for a SAX stream.
            parseClosure =
                new TypedContent.ParsingConstructor<Element_refAsset, Element, Extension, TdomAttributeException>() {
                        @Override
                        public Element_refAsset newInstance(
                            ContentMapping content,
                            Extension ext,
                            TypedNode.ParseListener<Element> parseListener)
                        throws
                            TdomContentException,
                            TdomAttributeException
                        {
                            return Element_refAsset.parse(content, ext, parseListener);
                        }
                        @Override
                        public Element_refAsset newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
                            throws
                                TdomXmlException,
                                TdomContentException,
                                TdomAttributeException
                        {
                            return Element_refAsset.parse(stream, ext, parseListener);
                        }
                    };
        }
        return parseClosure;
    }

    // ----------------------------------------------------------------------

    private static TypedContent.DecodingConstructor<? extends Element_refAsset, Extension, TdomAttributeException> decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_refAsset, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Built once and cached; newInstance forwards straight to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_refAsset, Extension, TdomAttributeException>() {
                    @Override
                    public Element_refAsset newInstance(
                        DecodingInputStream contentDOM,
                        Extension ext)
                    throws
                        TdomContentException,
                        TdomAttributeException,
                        IOException
                    {
                        return Element_refAsset.decode(contentDOM, ext);
                    }
                };
        }
        return decodeClosure;
    }

    // specialized parsing methods for iterations (operator STAR and PLUS):

    static Element_refAsset[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        final ArrayList<Element_refAsset> list = new ArrayList<Element_refAsset>();
        // Zero or more: stops at the first event that is not a refAsset start tag, returning an
        // empty array if there are none.
        while (lookahead(stream, ext, false))
        {
            list.add(parse(stream, ext, parseListener));
        }
        return list.toArray(new Element_refAsset[list.size()]);
    }

    static Element_refAsset[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        final ArrayList<Element_refAsset> list = new ArrayList<Element_refAsset>();
        do
        {
            // The first parse runs without a lookahead check, so at least one element is demanded
            // and any failure surfaces from parse itself.
            list.add(parse(stream, ext, parseListener));
        }
        while (lookahead(stream, ext, false));
        return list.toArray(new Element_refAsset[list.size()]);
    }

    // specialized methods handle the OPTs:

    /**
     * Parses this element if it is next in the stream, or returns <code>null</code>
     * otherwise (operator ?).
     *
     * @param stream     the stream to be used as input.
     * @return an <code>Element_refAsset</code> object
     *     if the element was next in the stream, or <code>null</code> otherwise.
     */
    static Element_refAsset parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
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
    public static Element_refAsset parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> parseListener)
    throws
        TdomXmlException,
        TdomContentException,
        TdomAttributeException
    {
        stream.getLocation();
        // Ethereals found right after the start tag are held here, then attached below as the
        // result's preceding ethereals.
        matchStartElement(stream, name);
        List localEthereals =
            extractEthereals(stream);

        // Text up to the end tag is turned into items by the shared factory. EMPTY_CONTENT is
        // passed along with it.
        UnmixedContent[] localContent =
            parseMixed(
                factory(),
                stream,
                ext,
                parseListener,
                Element_refAsset.EMPTY_CONTENT);

        stream.getLocation();
        // The end tag is matched before the element is built, so the constructor, and with it
        // set(), runs only for a complete element.
        matchEndElement(stream, name);
        Element_refAsset result =
            new Element_refAsset(localContent);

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
     * Semi-parses a sequence of &lt;refAsset> elements (operator STAR).
     * &lt;refAsset>
     *
     */
    static Element_refAsset[] semiparseStar(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final ArrayList<Element_refAsset> list =
            new ArrayList<Element_refAsset>();
        // Zero or more: stops at the first element with another tag index, or when the iterator
        // runs out.
        while (lookahead(iterator, false))
        {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_refAsset[list.size()]);
    }

    /**
     * Semi-parses a non-empty sequence of &lt;refAsset> elements (operator PLUS).
     * &lt;refAsset>
     *
     */
    static Element_refAsset[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
    throws TdomContentException
    {
        final ArrayList<Element_refAsset> list =
            new ArrayList<Element_refAsset>();
        do
        {
            // The first semiparse runs unchecked, so an exhausted iterator or a different element
            // throws right away.
            list.add(semiparse(iterator));
        }
        while (lookahead(iterator, false));
        return list.toArray(new Element_refAsset[list.size()]);
    }

    /**
     * Semi-parses a single optional &lt;refAsset> element (operator OPT).
     * &lt;refAsset>?
     *
     * @param iterator   the iterator which provides the elements to be parsed.
     *
     * @return null, if no element of that type is next in the iterator, and an {@link Element_refAsset}
     *     object, otherwise.
     */
    static @Opt Element_refAsset semiparseOptional(LookaheadIterator<? extends Element> iterator)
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
     * Semi-parses a single &lt;refAsset> element, using a {@link LookaheadIterator}.
     * Throws if the iterator is exhausted or the next element is of another type.
     *
     */
    /* package */ static Element_refAsset semiparse(LookaheadIterator<? extends Element> iterator)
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
        // element reporting this index is an Element_refAsset.
        if (next.getTagIndex() == TAG_INDEX)
        {
            return (Element_refAsset)iterator.next();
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
        // Since this is declared as Element_refAsset, the compiler picks the visit overload for
        // this type.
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
        return new TypedDTD.ElementInfo(name, Element_refAsset.class);
    }

    // strictly internal methods:

    public final Element_refAsset checkRequiredAttrs()
    {
        // Performs no check and returns this, so calls can be chained.
        return this;
    }
}
