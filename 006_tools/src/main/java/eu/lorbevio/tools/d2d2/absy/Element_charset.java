/*
 * Models the charset element, whose content is only character data held as a list of
 * UnmixedContent items. Instances can be built in several ways: directly from strings or content
 * items, from a DOM element or ContentMapping through parseMixed, from typed nodes through
 * semiparseMixed, from a SAX event stream through the static parse, or from a DecodingInputStream
 * through decode. encode writes the same content list out through encodeMixed. The parseStar,
 * parsePlus and parseOptional methods repeat parse under the control of lookahead, and the
 * semiparse family does the same over an iterator of already built elements. All of these paths
 * share one lazily created ContentFactory, and the parse and decode closures are cached in the
 * same way.
 */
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
 * Visitable and Matchable are served by host and identify near the end, which pass this concrete
 * type to the visitor or the matcher.
 */
@Undocumented
public class Element_charset
        extends    Element
        implements TypedElement.PCDataContainer,
                   Visitable<Visitor>,
                   Matchable<BaseMatcher>
{

    /**
     * Identifies this element type at run time. getTagIndex returns it, and both the iterator
     * lookahead and semiparse compare each element's getTagIndex against it, so no other element
     * type may use the same value.
     */
    public static final int TAG_INDEX = 57;

    /**
     * Supplies UnmixedContent to parseMixed, semiparseMixed and decodeMixed whenever they meet a
     * run of characters. Only one instance exists, and it is created through factory().
     */
    private  static class ContentFactory
                extends     MixedContentFactory
                                <UnmixedContent,
                                 Element,
                                 Extension,
                                 RuntimeException> {

        private static final ArrayList<TypedContent.ParsingConstructor
                                            <?, Element, Extension, RuntimeException>>
            parseClosures = new ArrayList<TypedContent.ParsingConstructor
                                            <?, Element, Extension, RuntimeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor
                                            <?, Extension, RuntimeException>>
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor
                                            <?, Extension, RuntimeException>>();

        ContentFactory() { super(false); }

        /**
         * Each text run that the mixed-content helpers hand over is wrapped in a new
         * UnmixedContent.
         */
        @Override
        public UnmixedContent createContent(String chars) {
            return new UnmixedContent(chars);
        }

        /**
         * Element children are not expected inside charset content. With assertions enabled any
         * call fails; otherwise the method returns null.
         */
        @Override
        public UnmixedContent createContent
            (int tagIndex, TypedElement elem) {
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
            getParseClosure(int tagIndex) {
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException>
            getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }
        
    }
    
    /**
     * The live content list. getContent returns this same object, so edits made through it change
     * the element, and setContent refills this list instead of replacing it.
     */
    @Undocumented
    public final CheckedList<Element.UnmixedContent> content =
        new CheckedList<Element.UnmixedContent>();
    @Undocumented
    public static final Element.UnmixedContent[] EMPTY_CONTENT =
            new Element.UnmixedContent[0];
    
    public static final String
        TAG_NAME     = "charset",
        namespaceURI = "";
    static final String
        prefix       = "",
        localName    = "";
    
    /**
     * Built from TAG_NAME alone. It is used by the public constructors, by the stream lookahead to
     * recognise the start tag, and by matchStartElement and matchEndElement in parse.
     */
    public static final NamespaceName name  = new NamespaceName(TAG_NAME);
    
    /**
     * Holds the shared ContentFactory, which is filled on the first call to factory().
     */
    private static ContentFactory factory;
    
    /**
     * Copies the given items into content in their given order, then runs the set hook. An empty
     * array gives an empty element.
     */
    public Element_charset(
            UnmixedContent... content
    ) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }
    
    /**
     * Builds the element from a DOM element. The superclass takes the element, then parseMixed
     * fills content from its children with the shared factory, passing ext and collector along.
     * Unlike the public constructors, this one does not call set.
     */
    private Element_charset(
            org.w3c.dom.Element          elem,
            Extension                    ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException
    {
        super(elem);
        parseMixed(
                factory(), 
                ext, collector, elem, content);
    }
    
    /**
     * Takes the DOM element out of the mapping with extractElement and hands it to the DOM
     * constructor.
     */
    Element_charset(
            ContentMapping               map,
            Extension                    ext,
            TypedNode.ParseListener<Element> collector
    )
        throws TdomContentException
    {
        this(extractElement(map), ext, collector);
    }

    /**
     * Holds a single text run, so new Element_charset("UTF-8") produces a content list of size 1.
     */
    @Undocumented
    public Element_charset(
            String  str
    ) {
    	this(new UnmixedContent(str));
    }    
    
    /**
     * The preAtts parameter only selects this overload; the body never reads it. semiparseMixed
     * turns the typed nodes into content with the shared factory, and set runs afterwards.
     */
    @SafeVarargs
    private Element_charset(
            TypedAttribute.__PreAtts       preAtts, 
            TypedSubstantial<Extension>... nodes
    )
        throws TdomContentException
    {
        super(name);
        semiparseMixed(
                factory(), 
                nodes, content);
        set();
    }

    /**
     * Semiparses the nodes first and applies the attributes afterwards through initAttrsSafe. A
     * null attrs skips the attribute step entirely.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_charset(
            @Opt
            Attributes attrs,
            TypedSubstantial<Extension> ... nodes
    )
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, nodes);
        if (attrs != null)
            initAttrsSafe(null, null, attrs);
    }

    /**
     * Behaves like the attributed form when no attributes are given.
     */
    @SafeVarargs
    public Element_charset(
            TypedSubstantial<Extension> ... nodes
    )
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, nodes);
    }

    /**
     * Passes the shared zero-length array, so content starts out empty.
     */
    @Undocumented
    public Element_charset() {
        this(EMPTY_CONTENT);
    }
    
    /**
     * Hook run at the end of the varargs and semiparsing constructors. It does nothing here.
     */
    public void set() {}
    
    public final void encode(
            EncodingOutputStream                 os, 
            Extension                            ext
    )
        throws IOException
    {
        // Hands encodeMixed the item count and an iterator over content. decode is the reading
        // side and uses decodeMixed with the same factory.
        encodeMixed(os, ext, content.size(), content.iterator());
    }
    
    static Element_charset decode(
            DecodingInputStream os, 
            Extension           ext
    )
        throws IOException, TdomContentException
    {
        // The decoded array goes through the varargs constructor, so set runs just as it does for
        // an element built directly.
        return new Element_charset(
                decodeMixed(
                        factory(),
                        os, ext, 
                        UnmixedContent.class, 
                        -1));
    }

    /**
     * The parameter shadows the field, so this.content is the source here. The node wrapped by
     * each item is appended to the caller's list in order, and earlier entries in that list stay
     * in place.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> content) {
        for (Element.UnmixedContent it : this.content)
            content.add(it.getContent());
    }
    
    public final int getTagIndex() { return TAG_INDEX; }
    
    /**
     * Delegates to the static Element.getPCData with this element.
     */
    public String getPCData() { return Element.getPCData(this); }
    
    /**
     * The first call creates the factory, and every later call returns that same instance.
     */
    private static ContentFactory factory() {
        if (factory == null) 
            factory = new ContentFactory();
        return factory;
    }
    
    /**
     * Clears the existing list and refills it in place, so references obtained earlier from
     * getContent see the new items.
     */
    @Undocumented
    public void setContent(
            Element.UnmixedContent... content
    ) {
    	this.content.clear();
    	this.content.addAll(Arrays.asList(content));
    }

    @Undocumented
    public List<Element.UnmixedContent> getContent() {
    	return content;
    }

    /**
     * Static entry points that wrap the private constructors, so code in this package can build
     * the element from a DOM element or a ContentMapping.
     */
    static Element_charset parse(
            org.w3c.dom.Element                  element,
            Extension                            extension,
            TypedNode.ParseListener<Element>     collector
    )
        throws TdomContentException
    {
        return new Element_charset(element, extension, collector);
    }

    static Element_charset parse(
            ContentMapping                       mapping,
            Extension                            extension,
            TypedNode.ParseListener<Element>     collector
    )
        throws TdomContentException
    {
        return new Element_charset(mapping, extension, collector);
    }

    private static TypedContent.ParsingConstructor
        <? extends Element_charset, Element, Extension, RuntimeException> 
          parseClosure = null;
    
    /**
     * Built on the first call and reused after that. The newInstance that takes a ContentMapping
     * goes to parse(mapping, ...), and the one that takes a SAX stream goes to the streaming
     * parse.
     */
    static TypedContent.ParsingConstructor
            <? extends Element_charset, Element, Extension, RuntimeException>
    getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<
                            Element_charset, Element, Extension, RuntimeException>() {
                    @Override
                    public Element_charset newInstance(
                                ContentMapping                             mapping, 
                                Extension                                  ext,
                                TypedNode.ParseListener<Element>           collector
                    )
                        throws TdomContentException
                    {
                        return Element_charset.parse(mapping, ext, collector);
                    }
                    @Override
                    public Element_charset newInstance(
                                SAXEventStream                        stream, 
                                Extension                             ext,
                                TypedNode.ParseListener<Element>      collector
                    )
                        throws TdomContentException, TdomXmlException
                    {
                        return Element_charset.parse(stream, ext, collector);
                    }
                };
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor
        <? extends Element_charset, Extension, RuntimeException>
            decodeClosure = null;
    
    /**
     * Cached in the same way as the parse closure; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor
                <? extends Element_charset, Extension, RuntimeException>
    getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<
                            Element_charset, Extension, RuntimeException>() {
                    @Override
                    public Element_charset newInstance(
                            DecodingInputStream                        stream, 
                            Extension                                  ext
                    )
                        throws IOException, TdomContentException
                    {
                        return Element_charset.decode(stream, ext);
                    }
                };
        return decodeClosure;
    }
    
    
    // Parsing methods:
    
    
    static Element_charset[] parseStar(
            SAXEventStream                        stream, 
            Extension                             ext,
            ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {

        ArrayList<Element_charset> result =
            new ArrayList<Element_charset>();
        // Zero or more. Lookahead is checked before each parse, so a stream that is not at a
        // charset start tag gives an empty array.
        while (lookahead(stream, ext, false)) {
            Element_charset elem = parse(stream, ext, collector);
            result.add(elem);
        }
        return (Element_charset[]) result.toArray(new Element_charset[result.size()]);
    }


    static Element_charset[] parsePlus(
            SAXEventStream                        stream, 
            Extension                             ext,
            ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_charset> result = new ArrayList<Element_charset>();
        // One or more. The first parse runs without a lookahead check, and repetition continues
        // for as long as the next start tag is charset.
        do {
            Element_charset elem = parse(stream, ext, collector);
            result.add(elem);
        } while (lookahead(stream, ext, false));
        return (Element_charset[]) result.toArray(new Element_charset[result.size()]);
    }


    static Element_charset parseOptional(
            SAXEventStream                        stream, 
            Extension                             ext,
            ParseListener<Element> collector
    )
        throws TdomContentException, TdomXmlException
    {
        // Returns null when the next start element is not charset.
        if (lookahead(stream, ext, false))
            return parse(stream, ext, collector);
        else
            return null;
    }

    
    // Lookahead method:
    
    
    static boolean lookahead(
            SAXEventStream                        stream, 
            Extension                             ext,
            boolean                            null_is_endtagged
    ) {
        // Only the name of the next start element decides the result; ext and null_is_endtagged
        // are not consulted.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    
    // Specialized parsing method:
    
    
    public static Element_charset parse(
            SAXEventStream                        stream, 
            Extension                             ext,
            ParseListener<Element> collector
    ) throws TdomContentException, TdomXmlException {
        // The start position is taken before the start tag is matched, and the end position is
        // taken just before the end tag is matched. Both are then given to setLocation on the
        // result.
        Location safePos = stream.getLocation(); 
        matchStartElement(stream, name);
        // ethereals:
        List safeEths1 = extractEthereals(stream);
        // parse content:
        UnmixedContent[] content = 
            parseMixed(
                    factory(),
                    stream, ext, collector, 
                    EMPTY_CONTENT);
        // element end:
        Location safeEnd = stream.getLocation();
        matchEndElement(stream, name);
        // Instantiate and assign ethereals:
        Element_charset result = new Element_charset(content);
        // The location is set after construction because the varargs constructor accepts content
        // only.
        result.setLocation(safePos, safeEnd);
        // Ethereals read right after the start tag are stored as preceding ethereals. An empty
        // list adds nothing.
        if (!safeEths1.isEmpty())
            result.getPrecedingEthereals().addAll(safeEths1);
        // Ethereals are read a second time after the end tag has been matched, and those are
        // stored as trailing ethereals in the ethereal container.
        List safeEths2 = extractEthereals(stream);
        if (!safeEths2.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(safeEths2);
        // The collector is optional. When it is present, it receives the finished element with its
        // location and ethereals already set.
        if (collector != null)
            collector.element(result);
        return result;
    }
    
    
    // Other interfaces:
    
    
    static Element_charset[] semiparseStar(
        LookaheadIterator
            <? extends Element> iter
    )
        throws TdomContentException
    {
        ArrayList<Element_charset> result = new ArrayList<Element_charset>();
        // Consumes consecutive charset elements from the iterator and stops at the first element
        // of another type or at the end.
        while (lookahead(iter, false)) {
            Element_charset node = semiparse(iter);
            result.add(node);
        }
        return (Element_charset[]) result.toArray(new Element_charset[result.size()]);
    }
    
    
    static Element_charset[] semiparsePlus(
        LookaheadIterator
            <? extends Element> iter
    )
        throws TdomContentException
    {
        ArrayList<Element_charset> result = new ArrayList<Element_charset>();
        do {
            // The first semiparse runs unchecked. An exhausted iterator therefore raises
            // TdomContentEndException, and an element of another type raises TdomContentException.
            Element_charset node = semiparse(iter);
            result.add(node);
        } while (lookahead(iter, false));
        return (Element_charset[]) result.toArray(new Element_charset[result.size()]);
    }


    @Opt
    static Element_charset semiparseOptional(
        LookaheadIterator
            <? extends Element> iter
    )
        throws TdomContentException
    {
        // Returns null without calling semiparse when the next element is not charset or when none
        // is left.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    
    static boolean lookahead(
        LookaheadIterator
            <? extends Element> iter, 
        boolean                            null_is_endtagged
    ) {
        // True only if an element remains and its tag index equals TAG_INDEX; null_is_endtagged is
        // not used.
        if (iter.hasNext()
         && iter.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }
    
    
    static Element_charset semiparse(
        LookaheadIterator
            <? extends Element> iter
    )
        throws TdomContentException
    {
        // Checks in order: no element left gives TdomContentEndException, and a different tag
        // index gives TdomContentException carrying that element's name. Only a matching element
        // is taken with next and cast.
        if (!iter.hasNext())
            throw new TdomContentEndException(null);
        Element next = iter.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_charset) iter.next();
        else
            throw new TdomContentException(null, next.getName());
    }
    
    
    /* ***********************************************************************************
    
    Interfaces inherited from abstract base element(s)
    
     *********************************************************************************** */

    @Override
    public void  host(Visitor visitor) {
        // Calls visit with the static type Element_charset, so the visitor overload for charset is
        // the one selected.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher  assoc) {
        // Same dispatch as host, but aimed at the matcher's action overload for this type.
        assoc.action(this);
    }

    /**
     * There are no required attributes, so the method only returns this, which allows chaining.
     */
    public final Element_charset checkRequiredAttrs() {
        /* no required attributes */
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for DTD metadata.
        return new TypedDTD.ElementInfo(
                name, 
                Element_charset.class);
    }

    

}
