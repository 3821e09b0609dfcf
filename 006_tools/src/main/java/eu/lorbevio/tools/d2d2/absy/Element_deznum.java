package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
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

/**
 * The tdom runtime class for {@code deznum} elements.
 * <p>
 * <strong>The following DTD specification documents the XML representation of
 * this element node.</strong>
 * </p>
 * <h3>Elements:</h3>
 * <ul>
 * <li><code>&lsaquo;&mdash;deznum&mdash;&rsaquo;</code></li>
 * </ul>
 * <h3>Element attributes:</h3>
 * <ul>
 * </ul>
 * <p>
 * The corresponding Java API is defined in {@link Element_deznum}.
 * </p>
 * .<br />
 * <pre>
 * &lt;<span style="color:blue;">!ELEMENT deznum</span>
 *               <span style="color:maroon;">(#PCDATA)</span>
 *               &gt;
 * &lt;<span style="color:blue;">!ATTLIST deznum
 * </span>              <span style="color:maroon;">xmlns</span> <span style="color:purple;">CDATA #FIXED ""</span>
 *               &gt;
 * </pre>
 */
@Undocumented
public class Element_deznum extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>,
                Matchable<BaseMatcher>
{
    // _____________________________________________________________________

    /**
     * index of the element tag <code>deznum</code>.
     */
    public static final int TAG_INDEX = 81;
    // _____________________________________________________________________
    // contents
    /**
     * Implementation for the mixed content of this element node.
     */
    private static class ContentFactory
                    extends
                    TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException>
    {
        /**
         * Both closure lists are created empty and nothing in this class adds to them, so for this
         * PCDATA-only element any tag lookup in them fails.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();


        ContentFactory()
        {
            // The flag goes to the generic mixed-content factory; the same value is passed for
            // every PCDATA-only element of this kind.
            super(false);
        }


        @Override
        public Element.UnmixedContent
            createContent(String cdataChunk)
        {
            return new Element.UnmixedContent(cdataChunk);
        }


        @Override
        public Element.UnmixedContent
            createContent(int tag, TypedElement element)
        {
            // The content model is plain PCDATA, so no child element should ever reach this
            // factory; with assertions disabled the call returns null.
            assert false : false;
            return null;
        }


        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
            getParseClosure(int tag)
        {
            // The tag is used directly as a list index, so with the list left empty any call
            // throws IndexOutOfBoundsException instead of returning null.
            return parseClosures.get(tag);
        }


        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
            getDecodeClosure(int tag)
        {
            // Same indexing as getParseClosure: with no entries registered, every tag is out of
            // range for this list.
            return decodeClosures.get(tag);
        }
    }


    @Undocumented
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<UnmixedContent>();
    @Undocumented
    public static final Element.UnmixedContent EMPTY_CONTENT[] = new Element.UnmixedContent[0];


    /** see im {@link TypedElement#getPCData()} */
    @Override
    public String
        getPCData()
    {
        return getPCData(this);
    }


    /**
     * A set of modifications needed to complete this object after
     * construction. This is the first method called after a new instance
     * has been initialized.
     */
    public void
        set()
    {
    }


    /**
     * Writes the content of this object into the specified stream.
     *
     * @param stream
     *            An encoding stream, open for write.
     * @param extension
     *            An extension class for externally given data, e.g. model
     *            references. See parsing ({@link #parse(Element, Extension,
     *      ParseListener)} and
     *      {@link #parse(ContentMapping, Extension, ParseListener)}).
     * @throws IOException
     */
    @Override
    public final void
        encode(EncodingOutputStream stream, Extension extension)
                        throws IOException
    {
        // The element count is written before the items so the decoder knows how many entries to
        // read back.
        encodeMixed(stream, extension, content.size(), content.iterator());
    }


    /**
     * Reads a node instance of this type from the specified stream.
     *
     * @param stream
     *            A decoding stream, open for read.
     * @param extension
     *            An extension class for externally given data, e.g. model
     *            references. See parsing ({@link #parse(Element, Extension,
     *      ParseListener)} and
     *      {@link #parse(ContentMapping, Extension, ParseListener)}).
     * @throws IOException
     * @throws TdomContentException
     */
    @SuppressWarnings({"unchecked"})
    static Element_deznum
        decode(DecodingInputStream stream, Extension extension)
                        throws IOException, TdomContentException
    {
        // A length of -1 makes decodeMixed take the count from the stream rather than from a known
        // size; the cast holds because the element class given is UnmixedContent.
        Element.UnmixedContent[] content = (Element.UnmixedContent[])
            decodeMixed(factory(), stream, extension,
                        Element.UnmixedContent.class, -1);
        return new Element_deznum(content);
    }

    @Override
    public void
        __dumpElementSnapshot(List<TypedSubstantial<Extension>> m)
    {
        // Each chunk is handed over as its substantial value, in list order, so a snapshot keeps
        // the order of the text chunks.
        for (Element.UnmixedContent c : content)
        {
            m.add(c.getContent());
        }
    }


    /**
     * Shared content factory, created on first use.
     */
    private static ContentFactory fact = null;


    /**
     * @see TypedContent.Factory#getTagIndex()
     */
    @Override
    public final int
        getTagIndex()
    {
        return Element_deznum.TAG_INDEX;
    }


    private static ContentFactory
        factory()
    {
        // The factory is created lazily without any locking; concurrent first calls can each build
        // one, which is harmless only while the factory keeps no per-instance state.
        if (fact == null)
            fact = new ContentFactory();
        return fact;
    }


    /**
     * Sets the content instances of the mixed content.
     *
     * @param newContent
     */
    @Undocumented
    public void
        setContent(UnmixedContent... newContent)
    {
        // The list is cleared first so that setContent replaces the old chunks rather than
        // appending to them.
        content.clear();
        content.addAll(Arrays.asList(newContent));
    }


    /**
     * Gets all contained children nodes.
     *
     * @return Returns all non-attribute children nodes.
     */
    @Override
    @Undocumented
    public List<UnmixedContent>
        getContent()
    {
        // The live list is returned, so changes made through it change this element's content
        // directly.
        return content;
    }

    // _____________________________________________________________________
    // generic tag data
    /**
     * This elements's tag name (including namespace prefix).
     */
    public static final String TAG_NAME = "deznum";
    /**
     * This elements's namespace URI. The empty string is used for no
     * namespace, i.e. for tag names without namespace prefix.
     */
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * This elements's qualified name (split into namespace URI and local
     * name).
     */
    public static final NamespaceName name =
        new NamespaceName("deznum");

    // _____________________________________________________________________
    // constructors
    /**
     * Creates a new tdom TypedElement of this type with the given mixed
     * content.
     *
     * @param content
     *            Content instances for mixed content list.
     */
    public
        Element_deznum(Element.UnmixedContent... content)
    {
        // The element is tagged with the fixed name deznum before any content is added, and set()
        // runs only after the content is in place.
        super(Element_deznum.name);
        this.content.addAll(Arrays.asList(content));
        set();
    }


    /**
     * Creates a new tdom TypedElement of this type, initialized from data
     * provided by the specified element node.
     *
     * @param parsedNode
     *            The model of this element (i.e. the w3c DOM element from
     *            which this tdom instance is to be initialized).
     * @param extension
     *            The extension object providing external user data (in most
     *            cases if this type requires {@link String.External}
     *            subparsing. However, in principle it could be used for the
     *            same purpose in other cases).
     * @param listener
     *            A ParseListener receiving newly parsed nodes.
     * @throws TdomContentException
     */
    private
        Element_deznum(org.w3c.dom.Element parsedNode, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
    {
        // This constructor does not call set(), unlike the constructors that take content arrays.
        super(parsedNode);
        parseMixed(factory(), extension, listener, parsedNode, content);
    }


    /**
     * Creates a new tdom TypedElement of this type, initialized from data
     * provided by the specified content mapping.
     *
     * @param content
     *            The content mapping providing the actual node.
     * @param extension
     *            The extension object providing external user data (in most
     *            cases if this type requires {@link String.External}
     *            subparsing. However, in principle it could be used for the
     *            same purpose in other cases).
     * @param listener
     *            A ParseListener receiving newly parsed nodes.
     * @throws TdomContentException
     */
    Element_deznum(ContentMapping content, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
    {
        // The mapping is reduced to its underlying DOM element, so both parse paths share the DOM
        // constructor.
        this(extractElement(content), extension, listener);
    }


    /**
     * Creates a new tdom TypedElement of this type with a single pcdata mixed
     * content.
     *
     * @param pcdata
     *            The PCDATA content of this node.
     */
    @Undocumented
    public
        Element_deznum(String pcdata)
    {
        // A single string becomes exactly one content chunk; an empty string still yields one
        // chunk, not an empty list.
        this(new UnmixedContent(pcdata));
    }


    @SafeVarargs
    private
        Element_deznum(TypedAttribute.__PreAtts preServiceAtts,
                                TypedSubstantial<Extension>... backingContent)
                        throws TdomContentException
    {
        super(Element_deznum.name);
        // The backing content is checked against the PCDATA model here; anything that does not fit
        // raises TdomContentException.
        semiparseMixed(factory(), backingContent, content);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public
        Element_deznum(@Opt Attributes extendedAtts,
                                TypedSubstantial<Extension>... backingContent)
                        throws TdomContentException
    {
        // Attributes are applied only after the content is semiparsed; a null attribute set skips
        // that step entirely.
        this(TypedAttribute.__preAtts, backingContent);
        if (null != extendedAtts)
            initAttrsSafe(null, null, extendedAtts);
    }


    @SafeVarargs
    public
        Element_deznum(TypedSubstantial<Extension>... backingContent)
                        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, backingContent);
    }


    /**
     * Creates a new tdom XML mapping of an empty element of this type.
     * <p>
     * To be used by interface generating code only.
     * </p>
     */
    @Undocumented
    public
        Element_deznum()
    {
        // EMPTY_CONTENT is a shared zero-length array; it is never stored, only copied into the
        // list, so sharing it is harmless.
        this(EMPTY_CONTENT);
    }

    // _____________________________________________________________________

    // parsing
    /**
     * Parses an actual node instance of this type.
     *
     * @param parsedNode
     *            The node to be parsed.
     * @param extension
     *            An extension class for externally given data, e.g. model
     *            references.
     * @param listener
     *            A ParseListener receiving newly parsed nodes.
     * @return An instance of the requested node type, initialized with data
     *         from the parsed node.
     * @throws TdomContentException
     */
    static Element_deznum
        parse(org.w3c.dom.Element parsedNode, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
    {
        return new Element_deznum(parsedNode, extension, listener);
    }


    static Element_deznum
        parse(ContentMapping contentMapping, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
    {
        return new Element_deznum(contentMapping, extension, listener);
    }


    static TypedContent.ParsingConstructor<? extends Element_deznum, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // The closure is built lazily without synchronization, the same way as the factory.
        if (parseClosure == null)
        {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_deznum,
                                Element, Extension, RuntimeException>()
                {
                    @Override
                    public Element_deznum
                        newInstance(ContentMapping contentMapping,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException
                    {
                        // This anonymous class delegates to the static parse overloads, which lets
                        // generic code build this element from a tag alone.
                        return parse(contentMapping, extension, listener);
                    }


                    @Override
                    public Element_deznum
                        newInstance(SAXEventStream streamer,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException,
                                            TdomXmlException
                    {
                        return parse(streamer, extension, listener);
                    }
                };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_deznum, Element, Extension, RuntimeException> parseClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_deznum, Extension, RuntimeException>
        getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Built once and then reused; it only forwards to decode.
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_deznum,
                                Extension, RuntimeException>()
                {
                    @Override
                    public Element_deznum
                        newInstance(DecodingInputStream stream,
                                                Extension extension)
                                        throws IOException,
                                            TdomContentException
                    {
                        return decode(stream, extension);
                    }
                };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_deznum, Extension, RuntimeException> decodeClosure = null;

    // _____________________________________________________________________
    // star / plus / optional

    static Element_deznum[]
        parseStar(SAXEventStream streamer, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
    {
        List<Element_deznum> x = new ArrayList<Element_deznum>();
        // Zero matches yields an empty array, never null.
        while (lookahead(streamer, extension, false))
        {
            x.add(parse(streamer, extension, listener));
        }
        return x.toArray(new Element_deznum[x.size()]);
    }


    static Element_deznum[]
        parsePlus(SAXEventStream streamer, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
    {
        List<Element_deznum> x = new ArrayList<Element_deznum>();
        // At least one element is parsed without a check first, so a missing deznum start tag
        // raises an exception from parse.
        do
        {
            x.add(parse(streamer, extension, listener));
        } while (lookahead(streamer, extension, false));
        return x.toArray(new Element_deznum[x.size()]);
    }


    static Element_deznum
        parseOptional(SAXEventStream streamer, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
    {
        // Returns null when the next event is not a deznum start tag; nothing is consumed in that
        // case.
        if (lookahead(streamer, extension, false))
            return parse(streamer, extension, listener);
        else
            return null;
    }

    // _____________________________________________________________________
    // streaming

    /**
     * Tries to match the beginning of a node of this type
     *
     * @param streamer
     *            the streamer
     * @param extension
     * @param throwException
     * @return whether the attempt succeeded.
     */
    static boolean
        lookahead(SAXEventStream streamer, Extension extension,
                                boolean throwException)
    {
        // The throwException flag and the extension are ignored; a failed lookahead always returns
        // false.
        if (streamer.lookaheadStartElement(Element_deznum.name))
            return true;
        else
            return false;

    }


    /**
     * Parses a node from the source.
     *
     * @param streamer
     * @param extension
     *            An extension class for externally given data, e.g. model
     *            references.
     * @param listener
     *            A ParseListener receiving newly parsed nodes.
     * @return A tdom object representing the parsed node.
     * @throws TdomContentException
     * @throws TdomXmlException
     */
    public static Element_deznum
        parse(SAXEventStream streamer, Extension extension,
                                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the stored span covers both tags.
        final Location startLoc = streamer.getLocation();
        matchStartElement(streamer, Element_deznum.name);
        // Ethereals right after the start tag are attached as preceding ethereals of the result;
        // those after the end tag become trailing ones.
        final List __pre = extractEthereals(streamer);
        Element.UnmixedContent[] content = (Element.UnmixedContent[])
            parseMixed(factory(), streamer, extension, listener,
                       EMPTY_CONTENT);
        final Location endLoc = streamer.getLocation();
        matchEndElement(streamer, Element_deznum.name);
        Element_deznum result =
            new Element_deznum(content);
        result.setLocation(startLoc, endLoc);
        if (!__pre.isEmpty())
            result.getPrecedingEthereals().addAll(__pre);
        final List __post = extractEthereals(streamer);
        if (!__post.isEmpty())
            result.getEtherealContainer().getTrailingEthereals()
                .addAll(__post);
        // The listener is told only after location and ethereals are set, so it sees the complete
        // node.
        if (listener != null)
            listener.element(result);
        return result;
    }

    // _____________________________________________________________________
    // subsequence semiparsing

    static
        Element_deznum[]
        semiparseStar(
                                final LookaheadIterator<? extends Element> scanner)
                        throws TdomContentException
    {
        List<Element_deznum> x = new ArrayList<Element_deznum>();
        // Stops at the first element whose tag index is not 81, leaving it unconsumed.
        while (lookahead(scanner, false))
            x.add(semiparse(scanner));
        return x.toArray(new Element_deznum[x.size()]);
    }


    static
        Element_deznum[]
        semiparsePlus(
                                final LookaheadIterator<? extends Element> scanner)
                        throws TdomContentException
    {
        List<Element_deznum> x = new ArrayList<Element_deznum>();
        do
        {
            x.add(semiparse(scanner));
        } while (lookahead(scanner, false));
        return x.toArray(new Element_deznum[x.size()]);
    }


    @Opt
    static
        Element_deznum
        semiparseOptional(
                                final LookaheadIterator<? extends Element> scanner)
                        throws TdomContentException
    {
        if (lookahead(scanner, false))
            return semiparse(scanner);
        else
            return null;
    }


    static
        boolean
        lookahead(
                                final LookaheadIterator<? extends Element> scanner,
                                boolean throwException)
    {
        if (scanner.hasNext())
        {
            // Only the tag index is compared, so any element with index 81 counts as deznum.
            if (scanner.lookahead(0).getTagIndex() == Element_deznum.TAG_INDEX)
                return true;
            else
                return false;
        }
        else
            return false;
    }


    static
        Element_deznum
        semiparse(
                                final LookaheadIterator<? extends Element> scanner)
                        throws TdomContentException
    {
        // An exhausted scanner is reported with a distinct end exception, apart from a wrong tag.
        if (!scanner.hasNext())
            throw new TdomContentEndException(
                                            null);
        Element scanned = (Element) scanner.lookahead(0);
        if (scanned.getTagIndex() == Element_deznum.TAG_INDEX)
            return (Element_deznum) scanner.next();
        else
            throw new TdomContentException(
                                            null,
                                            scanned.getName());
    }

    // _____________________________________________________________________

    /**
     * Hosts a visitor of this type.
     */
    @Override
    public void
        host(Visitor visitor)
    {
        visitor.visit(this);
    }


    /**
     * Hosts a matcher of this type.
     */
    @Override
    public void
        identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }


    public final Element_deznum
        checkRequiredAttrs()
    {
        // no attributes are required
        return this;
    }

    // _____________________________________________________________________
    // TYPING

    /**
     * Gets this TDOM type's reflection data.
     *
     * @return this TDOM type's reflection data.
     */
    @Undocumented
    public static TypedDTD.ElementInfo
        getInterfaceInfo()
    {
        // A new info object is made on every call.
        return new TypedDTD.ElementInfo(Element_deznum.name, Element_deznum.class);
    }

}
// =====================================================================
// class Element_deznum
// ---------------------------------------------------------------------
