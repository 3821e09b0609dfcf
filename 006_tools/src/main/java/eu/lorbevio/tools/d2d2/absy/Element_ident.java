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
 * Typed element "ident", whose content is a list of PCDATA-only UnmixedContent items. It is
 * identified by TAG_INDEX in lookahead and semiparse, and by the XML name "ident" when reading SAX
 * streams.
 */
@Undocumented
public class Element_ident
        extends Element
        implements TypedElement.PCDataContainer, Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Every semiparse and lookahead method decides by comparing getTagIndex() with this number. It
     * must therefore differ from every other element class of the same DTD, or one element would
     * be accepted where another is expected.
     */
    public static final int TAG_INDEX = 80;

    /**
     * Created lazily by factory(). Only that method reads it, so it must never be accessed
     * directly while it may still be null.
     */
    static private ContentFactory factory;

    private static class ContentFactory
            extends
            TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, RuntimeException>
    {
        /**
         * These lists are never filled here, so getParseClosure(int) and getDecodeClosure(int)
         * throw IndexOutOfBoundsException for any index. This is consistent with the content being
         * pure text, where no child element needs a closure.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeClosures =
                new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

        ContentFactory()
        {
            // The flag passed to the mixed-content factory is fixed to false for this element.
            super(false);
        }

        @Override
        public UnmixedContent createContent(String pcdata)
        {
            return new UnmixedContent(pcdata);
        }

        @Override
        public UnmixedContent createContent(
                int index,
                TypedElement content)
        {
            // Element children are never valid content here. With assertions enabled this fails at
            // once; without them it returns null, so callers must not depend on this overload.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(
                int index)
        {
            return parseClosures.get(index);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(
                int index)
        {
            return decodeClosures.get(index);
        }
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension ctx)
            throws IOException
    {
        // The count is written before the items, so decode can know how many entries to read back.
        encodeMixed(stream, ctx, this.content.size(), this.content.iterator());
    }

    static Element_ident decode(DecodingInputStream stream, Extension ctx)
            throws IOException, TdomContentException
    {
        // Mirrors encode. The -1 is handed to decodeMixed unchanged.
        return new Element_ident(decodeMixed(factory(), stream, ctx,
                Element.UnmixedContent.class, -1));
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String getPCData()
    {
        return getPCData(this);
    }

    static private ContentFactory factory()
    {
        // This lazy check is unsynchronized. Two threads racing here may each build a
        // ContentFactory, which is harmless only because the factory holds no per-instance state
        // beyond its superclass.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
     * Replaces the content of this object with the given
     * UnmixedContent objects.
     */
    @Undocumented
    public void setContent(Element.UnmixedContent... stuff)
    {
        // Clearing first makes this a replacement, not an append. Calling it with no arguments
        // leaves the content empty, and unlike the constructors it does not call set().
        content.clear();
        content.addAll(Arrays.asList(stuff));
    }

    @Override
    @Undocumented
    public List<UnmixedContent> getContent()
    {
        return content;
    }

    @Undocumented
    public final CheckedList<UnmixedContent> content =
            new CheckedList<UnmixedContent>();

    @Undocumented
    public final static UnmixedContent[] EMPTY_CONTENT =
            new UnmixedContent[0];

    /**
     * Creates a new element with empty content.
     *
     */
    @Undocumented
    public Element_ident()
    {
        // Empty content is allowed, so this constructor never throws.
        this(EMPTY_CONTENT);
    }

    /**
     * Creates a new element with the given content.
     */
    public Element_ident(UnmixedContent... content)
    {
        super(name);
        // The varargs array is copied into the list, so changing the caller's array later does not
        // change this element.
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /**
     * Creates a new element by parsing the given DOM element
     * according to the DTD specifications. This is an internal
     * operation that should only rarely be used explicitly. Use
     * DTD.parse() whenever possible.
     *
     * @param element
     *        the DOM element to parse
     */
    private Element_ident(org.w3c.dom.Element element, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        super(element);
        // Parses directly into the content list. No set() call follows, unlike the public
        // constructors.
        parseMixed(factory(), ctx, listener, element, content);
    }

    /**
     * Creates a new element by parsing the given ContentMapping
     * object according to the DTD specifications. This is an internal
     * operation that should only rarely be used explicitly. Use
     * DTD.parse() whenever possible.
     *
     * @param mapping
     *        the content mapping holding the element to parse
     */
    @SuppressWarnings("unused")
    Element_ident(ContentMapping mapping, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        this(extractElement(mapping), ctx, listener);
    }

    static Element_ident parse(ContentMapping mapping, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_ident(mapping, ctx, listener);
    }

    /**
     * Creates a new element that wraps the given text as
     * PCDATA content.
     *
     * @param pcdata
     *        the text to wrap
     */
    @Undocumented
    public Element_ident(String pcdata)
    {
        this(new UnmixedContent(pcdata));
    }

    @SuppressWarnings("unused")
    @SafeVarargs
    private Element_ident(TypedAttribute.__PreAtts __ignored, TypedSubstantial<Extension>... args)
            throws TdomContentException
    {
        super(name);
        // The content is semiparsed from the substances in the given order. A TdomContentException
        // propagates when they do not form valid mixed content.
        semiparseMixed(factory(), args, content);
        set();
    }

    /**
     * Semiparsing constructor leading to a new element with
     * programmatically given content and optional attributes.
     *
     * @param args
     *        the new content's substances, in the correct order
     * @throws TdomContentException if the content isn't the allowed one
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ident(@Opt Attributes atts,
            TypedSubstantial<Extension>... args) throws TdomContentException
    {
        // Attributes are applied only after the content has been semiparsed, so an invalid content
        // argument throws before any attribute is touched. A null atts skips attribute setup
        // entirely.
        this(TypedAttribute.__preAtts, args);
        if (atts != null)
            this.initAttrsSafe(null, null, atts);
    }

    /**
     * Semiparsing constructor leading to a new element with
     * programmatically given content.
     *
     * @param args
     *        the new content's substances, in the correct order
     * @throws TdomContentException if the content isn't the allowed one
     */
    @SafeVarargs
    public Element_ident(TypedSubstantial<Extension>... args)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, args);
    }

    /**
     * Override this method to perform consistency checks on your
     * element's content. This method is called by the constructors
     * that take the element's content.
     */
    public void set()
    {
    }

    public static final String TAG_NAME = "ident";

    @Override
    public void host(Visitor vtor)
    {
        vtor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> snapshot)
    {
        // Each item contributes its inner content, not the UnmixedContent wrapper, so the snapshot
        // receives one entry per text piece.
        for (UnmixedContent object : content)
        {
            snapshot.add(object.getContent());
        }
    }

    /**
     * Returns the namespace URI of this class.
     *
     * @see Element#getNamespaceURI()
     */
    public final static String namespaceURI = "";

    /**
     * Returns the prefix used for the namespace of this class in this
     * DTD.
     *
     * @see Element#getPrefix()
     */
    final static String prefix = "";

    /**
     * Returns the local name of this element in this DTD.
     *
     * @see Element#getLocalName()
     */
    final static String localName = "";

    /**
     * Returns the XML name of this element.
     *
     * @see Element#getName()
     */
    public final static NamespaceName name =
            new NamespaceName("ident");

    /**
     * Checks the required attributes. This element has none, so
     * the invocation simply returns <code>this</code>.
     */
    public final Element_ident checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Returns a new ElementInfo on each call, pairing the XML name with this class.
        return new TypedDTD.ElementInfo(name, Element_ident.class);
    }

    private static TypedContent.ParsingConstructor<? extends Element_ident, Element, Extension, RuntimeException> parseClosure =
            null;

    static TypedContent.ParsingConstructor<? extends Element_ident, Element, Extension, RuntimeException> getParseClosure()
    {
        // Same unsynchronized lazy initialisation as factory(); a race at worst creates two
        // equivalent closures.
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_ident, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_ident newInstance(
                                ContentMapping element, Extension ctx,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException
                        {
                            return parse(element, ctx, listener);
                        }

                        @Override
                        public Element_ident newInstance(
                                SAXEventStream stream, Extension ctx,
                                TypedNode.ParseListener<Element> listener)
                                throws TdomContentException, TdomXmlException
                        {
                            return parse(stream, ctx, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_ident, Extension, RuntimeException> decodeClosure =
            null;

    static TypedContent.DecodingConstructor<? extends Element_ident, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_ident, Extension, RuntimeException>() {
                        @Override
                        public Element_ident newInstance(
                                DecodingInputStream stream, Extension ctx)
                                throws IOException, TdomContentException
                        {
                            return decode(stream, ctx);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_ident[] parseStar(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        List<Element_ident> list = new ArrayList<Element_ident>();
        // The required flag is passed as false and is ignored by lookahead.
        while (lookahead(stream, ctx, false))
            list.add(parse(stream, ctx, listener));
        return list.toArray(new Element_ident[list.size()]);
    }

    static Element_ident[] parsePlus(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        List<Element_ident> list = new ArrayList<Element_ident>();
        // At least one element is parsed before lookahead is consulted. If the stream does not
        // start with "ident", the failure comes from parse.
        do
        {
            list.add(parse(stream, ctx, listener));
        } while (lookahead(stream, ctx, false));
        return list.toArray(new Element_ident[list.size()]);
    }

    static Element_ident parseOptional(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        if (lookahead(stream, ctx, false))
            return parse(stream, ctx, listener);
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension ctx,
            boolean required) // ignorable in terminal context
    {
        // Matches by XML name, unlike the iterator variant, which matches by TAG_INDEX.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Parses the corresponding element from a SAX event stream,
     * including the surrounding ethereals. After the object has been
     * created, the listener, if present, is notified of it.
     *
     * @throws TdomContentException
     *         if the content of the element does not fulfill the
     *         DTD
     */
    public static Element_ident parse(SAXEventStream stream, Extension ctx,
            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException
    {
        // The start location is captured before the start tag is consumed, and the end location
        // before the end tag is consumed. setLocation therefore spans from the opening tag to the
        // closing tag.
        Location l_0 = stream.getLocation();
        matchStartElement(stream, name);

        // Ethereals right after the start tag become the preceding ethereals. Those read after the
        // end tag become the trailing ethereals.
        List ethereals_4 = extractEthereals(stream);

        Element.UnmixedContent[] content_2 =
                parseMixed(factory(), stream, ctx, listener, EMPTY_CONTENT);

        Location l_9 = stream.getLocation();
        matchEndElement(stream, name);
        // Built through the public constructor, so set() runs before the location and ethereals
        // are attached.
        Element_ident retval = new Element_ident(content_2);
        retval.setLocation(l_0, l_9);
        if (!ethereals_4.isEmpty())
            retval.getPrecedingEthereals().addAll(ethereals_4);

        List ethereals_8 = extractEthereals(stream);
        if (!ethereals_8.isEmpty())
            retval.getEtherealContainer().getTrailingEthereals()
                    .addAll(ethereals_8);

        // The listener sees the element only once it is complete. Inner elements, if any, are
        // reported before it.
        if (listener != null)
            listener.element(retval);
        return retval;
    }

    static Element_ident[] semiparseStar(
            LookaheadIterator<? extends Element> lii)
            throws TdomContentException
    {
        List<Element_ident> list = new ArrayList<Element_ident>();
        while (lookahead(lii, false))
            list.add(semiparse(lii));
        return list.toArray(new Element_ident[list.size()]);
    }

    static Element_ident[] semiparsePlus(
            LookaheadIterator<? extends Element> lii)
            throws TdomContentException
    {
        List<Element_ident> list = new ArrayList<Element_ident>();
        do
        {
            list.add(semiparse(lii));
        } while (lookahead(lii, false));
        return list.toArray(new Element_ident[list.size()]);
    }

    @Opt
    static Element_ident semiparseOptional(
            LookaheadIterator<? extends Element> lii)
            throws TdomContentException
    {
        if (lookahead(lii, false))
            return semiparse(lii);
        return null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> lii,
            boolean required) // ignorable in terminal context
    {
        // Checks hasNext first, so an exhausted iterator yields false and not an exception.
        if (lii.hasNext() && lii.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_ident semiparse(
            LookaheadIterator<? extends Element> lii)
            throws TdomContentException
    {
        // An exhausted iterator gives TdomContentEndException. A wrong element gives
        // TdomContentException carrying that element's name, and it is not consumed.
        if (!lii.hasNext())
            throw new TdomContentEndException(null); // TODO location
        Element e = lii.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_ident) lii.next();
        else
            throw new TdomContentException(null, e.getName()); // TODO location
    }
}
