/*
 * Wraps the XML element "depreciation_min", whose content is a list of character-data items kept
 * in a CheckedList of Element.UnmixedContent. Instances are built in five ways: directly through
 * the public constructors, from a DOM node or ContentMapping, from a SAX event stream by parse,
 * from a DecodingInputStream by decode, or by semiparsing a stream of already built Elements.
 * encode writes the content back out. The static members factory, parseClosure and decodeClosure
 * are created lazily on first use and then shared by every instance. The Star, Plus and Optional
 * helpers repeat or guard a single parse or semiparse using lookahead: on SAX streams it checks
 * the start-tag name, and on element streams it checks TAG_INDEX.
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

import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * Java interface for the Elements of the type <code>Element_depreciation_min</code>.<br/>
 * <br/>
 */
@User
public class
Element_depreciation_min
extends Element
implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

    public final static String TAG_NAME = "depreciation_min";

    static final String prefix = "";

    static final String namespaceURI = "";

    static final String localName = "depreciation_min";

    /**
     * The qualified name has an empty prefix and an empty namespace URI. It is passed to super by
     * the constructors and compared against by lookahead and by the start and end tag matching in
     * parse.
     */
    public final static NamespaceName name = new NamespaceName(prefix, namespaceURI, localName);

    /**
     * Supplies content items to the inherited mixed parsing, semiparsing and decoding routines. It
     * is handed to them through factory(), so one shared instance serves every call.
     */
    private static class ContentFactory
    extends TypedElement.MixedContentFactory<Element.UnmixedContent,Element,Extension,TdomAttributeException>
    {

        /**
         * Both closure lists are static and shared, and they are read only by index through
         * getParseClosure(int) and getDecodeClosure(int); nothing in this class adds entries to
         * them.
         */
        final private static ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();

        final private static ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();

        ContentFactory()
        {
            super(true);
        }

        @Override
        public Element.UnmixedContent
        createContent(String data)
        {
            // Each run of character data becomes one UnmixedContent item wrapping the given
            // string.
            return new Element.UnmixedContent(data);
        }

        @Override
        public Element.UnmixedContent
        createContent(int startElementTagIndex, TypedElement parsedStart)
        {
            // The content of this element is character data only, so the element-start path is not
            // expected. With assertions enabled this fails; otherwise it returns null.
            assert false  :  false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>
        getParseClosure(int ix)
        {
            return parseClosures.get(ix);
        }

        @Override
        public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>
        getDecodeClosure(int ix)
        {
            return decodeClosures.get(ix);
        }

    } /* inner class ContentFactory  */

    /**
     * Assigned only inside factory(), on its first call.
     */
    private static ContentFactory factory;

    /**
     * Returned by getTagIndex and compared by both semiparse lookahead and semiparse to recognise
     * instances of this class in an element stream.
     */
    public final static int TAG_INDEX = 45;

    /**
     * This is the live list handed out by getContent. setContent clears and refills this same list
     * rather than replacing it, so existing references to it stay valid.
     */
    @User
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();

    /**
     * A shared zero-length array. It gives the no-argument constructor an empty content list and
     * tells parseMixed the array type to return.
     */
    @User
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

    private static TypedContent.ParsingConstructor<? extends Element_depreciation_min,Element,Extension,TdomAttributeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_depreciation_min,Extension,TdomAttributeException> decodeClosure;

    @User
    public Element_depreciation_min(Element.UnmixedContent... contents)
    {
        super(name);
        // Each argument becomes one entry, in argument order, and calling with no arguments leaves
        // the content empty. The set hook then runs once the content is in place.
        content.addAll(java.util.Arrays.asList(contents));
        set();
    }

    /**
     * The private access constructor; it may be called from the parse-methods with the default (null) ParseListener
     * also.
     */
    private
    Element_depreciation_min(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
    {
        // The content is filled from the DOM node's children by parseMixed. Unlike the other
        // constructors, this path never calls set().
        super(node);
        parseMixed(factory(), extension, listener, node, content);
    }

    /** Package access. */
    Element_depreciation_min(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
    {
        // The DOM element is extracted from the mapping first, and then the DOM constructor does
        // the work, so set() is not called here either.
        this(extractElement(xml), extension, listener);
    }

    @User
    public Element_depreciation_min(String pCDATA)
    {
        // For example, new Element_depreciation_min("12") yields a content list with exactly one
        // UnmixedContent holding "12".
        this(new Element.UnmixedContent(pCDATA));
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_depreciation_min(@Opt Attributes parsedAttributes, TypedSubstantial<Extension>... parsedContent)
    throws TdomContentException
    {
        // The content is semiparsed first. Attributes are applied afterwards, only when the
        // argument is non-null, with a null namespace URI passed to initAttrsSafe.
        this(TypedAttribute.__preAtts, parsedContent);
        if (parsedAttributes != null) initAttrsSafe(/* namespaceURI: */null, null, parsedAttributes);
    }

    @SafeVarargs
    @User
    public Element_depreciation_min(TypedSubstantial<Extension>... parsedContent)
    throws TdomContentException
    {
        // This is the same semiparsing path as the constructor above, without any attribute
        // handling.
        this(TypedAttribute.__preAtts, parsedContent);
    }

    @User
    public Element_depreciation_min()
    {
        // This yields an element with an empty content list, and set() still runs through the
        // varargs constructor.
        this(EMPTY_CONTENT);
    }

    /**
     * This hook runs at the end of the varargs and semiparsing constructors, and so also after SAX
     * parsing and decoding, but not after DOM or ContentMapping construction; setContent does not
     * call it.
     */
    @User
    public void
    set()
    {
        /* dummy to be overridden by the user if desired */
    }

    /** The private access constructor for semiparsing given substantial content. */
    @SafeVarargs
    private
    Element_depreciation_min(TypedAttribute.__PreAtts atts,
            TypedSubstantial<Extension>... parsedContent)
            throws TdomContentException
    {
        super(name);
        // The given substantial nodes are converted into content items through the shared factory
        // before the set hook runs.
        semiparseMixed(factory(), parsedContent, content);
        set();
    }

    /**
     * Write the substantial contents of this type into the encoding stream.
     */
    @Override
    public final void
    encode(EncodingOutputStream eos, Extension extendedDummy)
    throws java.io.IOException
    {
        // The current size of the content and an iterator over it are handed over together, so the
        // list must not change while encoding is in progress.
        encodeMixed(eos, extendedDummy, content.size(), content.iterator());
    }

    /**
     * Decode the substantial contents of an alternative.
     */
    static Element_depreciation_min
    decode
    (DecodingInputStream dis, Extension extendedDummy)
    throws TdomContentException, TdomAttributeException, java.io.IOException
    {
        // The decoded items come back as an UnmixedContent array and go through the public varargs
        // constructor, so set() runs on decoded instances.
        return new Element_depreciation_min(decodeMixed(factory(), dis, extendedDummy,
                Element.UnmixedContent.class, -1));
    }

    @Override
    public void
    __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> snapshot)
    {
        // Each child's wrapped substantial content is appended in list order, and the snapshot
        // list is added to without being cleared first.
        for (Element.UnmixedContent child : content)
            snapshot.add(child.getContent());
    }

    @Override
    public final int
    getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String
    getPCData()
    {
        // This delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    private static ContentFactory
    factory()
    {
        // Created on first use and reused afterwards; the check-then-assign is not synchronized.
        if (factory == null) factory = new ContentFactory();
        return factory;
    }

    @User
    public void
    setContent(Element.UnmixedContent... contents)
    {
        // The existing list is cleared and refilled in argument order, so calling with no
        // arguments empties the content.
        content.clear();
        content.addAll(java.util.Arrays.asList(contents));
    }

    @Override
    @User
    public java.util.List<Element.UnmixedContent>
    getContent()
    {
        // Callers receive the live list, so changes made through it change this element directly.
        return content;
    }

    static Element_depreciation_min
    parse(org.w3c.dom.Element element, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException
    {
        // This goes through the private DOM constructor, so set() is not called on the result.
        Element_depreciation_min parsedInstance = new Element_depreciation_min(element, extension, listener);
        return parsedInstance;
    }

    /**
     * XML instantiation from content.
     */
    static Element_depreciation_min
    parse(ContentMapping xml, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomContentException, TdomAttributeException
    {
        Element_depreciation_min parsedInstance = new Element_depreciation_min(xml, extension, listener);
        return parsedInstance;
    }

    static TypedContent.ParsingConstructor<? extends Element_depreciation_min,Element,Extension,TdomAttributeException>
    getParseClosure()
    {
        // One anonymous closure is built on the first call and reused after that. Its two
        // newInstance overloads forward to the ContentMapping and SAX overloads of parse.
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_depreciation_min,Element,Extension,TdomAttributeException>()
        {
            @Override
            public Element_depreciation_min
            newInstance(ContentMapping xml, Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomContentException, TdomAttributeException
            {
                return parse(xml, extension, listener);
            }

            @Override
            public Element_depreciation_min
            newInstance(SAXEventStream xml, Extension extension,
                    TypedNode.ParseListener<Element> listener)
                    throws TdomXmlException, TdomContentException, TdomAttributeException
            {
                return parse(xml, extension, listener);
            }

        };
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_depreciation_min,Extension,TdomAttributeException>
    getDecodeClosure()
    {
        // One closure is built lazily, in the same way as the parse closure, and it forwards to
        // decode.
        if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_depreciation_min,Extension,TdomAttributeException>()
        {

            @Override
            public Element_depreciation_min
            newInstance(DecodingInputStream stream, Extension extension)
                    throws TdomContentException, TdomAttributeException,
                    java.io.IOException
            {
                return decode(stream, extension);
            }
        };
        return decodeClosure;
    }

    /**
     * Parse the next alternatives from <code>xml</code> while possible.
     */
    static Element_depreciation_min[]
    parseStar(SAXEventStream xml, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        java.util.List<Element_depreciation_min> result = new java.util.ArrayList<Element_depreciation_min>();
        for (;;)
        {
            // The loop stops at the first event that is not a matching start tag, so the result is
            // an empty array when no element is present.
            if (!lookahead(xml, extension, false)) return result.toArray(new Element_depreciation_min[result.size()]);
            result.add(parse(xml, extension, listener));
        }
    }

    /**
     * Parse the next MANDATORY alternative and next alternative if possible.
     */
    static Element_depreciation_min[]
    parsePlus(SAXEventStream xml, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        java.util.List<Element_depreciation_min> result = new java.util.ArrayList<Element_depreciation_min>();
        // The first parse runs without any lookahead check, so a missing element is reported by
        // parse's start-tag match rather than by returning an empty array.
        do
            result.add(parse(xml, extension, listener)); // once for the MANDATORY
        while (lookahead(xml, extension, false));
        return result.toArray(new Element_depreciation_min[result.size()]);
    }

    static Element_depreciation_min
    parseOptional(SAXEventStream xml, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // Returns null when the next event is not a matching start tag.
        if (lookahead(xml, extension, false)) return parse(xml, extension, listener);
        return null;
    }

    static boolean
    lookahead(SAXEventStream xml, Extension extension, boolean skipWS)
    {
        // The answer depends only on whether the next event is a start tag carrying this class's
        // name; the extension and skipWS arguments are not consulted.
        if (xml.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Parse an element of this type from an XML event stream, attaching the ethereals found before and after its
     * content.
     */
    public static Element_depreciation_min
    parse(SAXEventStream xml, Extension extension, TypedNode.ParseListener<Element> listener)
    throws TdomXmlException, TdomContentException, TdomAttributeException
    {
        // ITEM scanLocation
        xml.getLocation();
        // ITEM parseTagStart
        matchStartElement(xml, name);
        // Ethereals found right after the start tag are collected here and are later stored as the
        // result's preceding ethereals.
        java.util.List preEthereals = extractEthereals(xml);
        // ITEM parseContent
        Element.UnmixedContent[] content_ = (Element.UnmixedContent[]) parseMixed(factory(), xml, extension, listener, EMPTY_CONTENT);
        // ITEM scanLocation
        xml.getLocation();
        // ITEM parseTagEnd
        matchEndElement(xml, name);

        // The result is built through the public varargs constructor, so set() runs before any
        // ethereals are attached.
        Element_depreciation_min result = new Element_depreciation_min(content_);

        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);
        // Ethereals found after the end tag are attached as trailing ethereals on the result's
        // ethereal container.
        java.util.List postEthereals = extractEthereals(xml);
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);

        // The listener is notified last, after all ethereals have been attached, and is skipped
        // when it is null.
        if (listener != null) listener.element(result);
        return result;
    }

    /**
     * Semiparse <code>*</code> alternatives of the next Elements and return them if they have been created (given)
     * completely.
     */
    static Element_depreciation_min[]
    semiparseStar(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        java.util.List<Element_depreciation_min> result = new java.util.ArrayList<Element_depreciation_min>();
        for (;;)
        {
            // The loop ends as soon as the next element is absent or carries a different tag
            // index, and then returns the matches collected so far.
            if (!lookahead(stream, false)) return result.toArray(new Element_depreciation_min[result.size()]);
            result.add(semiparse(stream));
        }
    }

    /**
     * Semiparse the next MANDATORY alternative and next alternatives if possible.
     */
    static Element_depreciation_min[]
    semiparsePlus(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        java.util.List<Element_depreciation_min> result = new java.util.ArrayList<Element_depreciation_min>();
        // The first semiparse is unconditional, so an empty or mismatched stream throws from
        // semiparse instead of yielding an empty array.
        do
            result.add(semiparse(stream)); // once for the MANDATORY
        while (lookahead(stream, false));
        return result.toArray(new Element_depreciation_min[result.size()]);
    }

    @Opt
    static Element_depreciation_min
    semiparseOptional(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        // Returns null when the stream is empty or its next element is of a different type.
        if (lookahead(stream, false)) return semiparse(stream);
        return null;
    }

    static boolean
    lookahead
    (LookaheadIterator<? extends Element> stream, boolean acceptNextNoneEthereal)
    {
        // An exhausted stream gives false. Otherwise the next element is peeked without being
        // consumed and its tag index is compared; acceptNextNoneEthereal is not consulted.
        if (!stream.hasNext()) return false;
        Element current_ = stream.lookahead(0);
        if (current_.getTagIndex() == TAG_INDEX) return true;
        return false;
    }

    /**
     * Take the next Element and semiparse it.
     */
    static Element_depreciation_min
    semiparse(LookaheadIterator<? extends Element> stream)
    throws TdomContentException
    {
        // An exhausted stream throws TdomContentEndException, while a next element of another type
        // throws TdomContentException carrying that element's name. Only a match is consumed,
        // through next().
        if (!stream.hasNext()) throw new TdomContentEndException(null);
        Element current_ = stream.lookahead(0);
        if (current_.getTagIndex() == TAG_INDEX) return (Element_depreciation_min) stream.next();
        throw new TdomContentException(null, current_.getName());
    }

    /**
     * The Visitor-Pattern method. Calls <code>Visitor.visit(Element_depreciation_min)</code>.
     */
    @Override
    public void
    host(Visitor v)
    {
        // Double dispatch: the visitor overload chosen is the one that takes this class.
        v.visit(this);
    }

    @Override
    public void
    identify(BaseMatcher m)
    {
        // The matcher's action overload for this class is selected in the same double-dispatch
        // way.
        m.action(this);
    }

    public final Element_depreciation_min
    checkRequiredAttrs()
    {
        // No attribute checks happen here; the element itself is returned so the call can be
        // chained.
        return this;
    }

    /** Describes the element type of this class. */
    @User
    public static TypedDTD.ElementInfo
    getInterfaceInfo()
    {
        // Pairs the element's qualified name with this class to describe the element type.
        return new TypedDTD.ElementInfo(name, Element_depreciation_min.class);
    }

} /* Element_depreciation_min */
