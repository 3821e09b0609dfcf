/*
 * Models the "literal" element of the absy typed document tree, whose content is a list of
 * text-only UnmixedContent items. An element can be built directly, parsed from a DOM element or
 * ContentMapping, streamed from SAX events, semiparsed from typed substantials, or decoded from a
 * binary stream. Every parsing, semiparsing and decoding route fills the content through the one
 * lazily created ContentFactory. The static parse, semiparse and lookahead helpers let a parent's
 * parser consume zero, one or many literal siblings. The cached parse and decode closures expose
 * the ContentMapping, SAX and binary entry points to generic code.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_literal
        extends Element_atom
        implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * Identifies this element type. getTagIndex returns it, and the semiparse lookahead compares
     * items against it. It must therefore differ from the index of every other element class.
     */
    public static final int TAG_INDEX = 46;

    //
    // --- CONTENT ---
    //
    private static ContentFactory factory = null;

    /**
     * Supplies the mixed-content helpers with content items for this element. Each text run
     * becomes an UnmixedContent. Child elements are given no mapping, because a literal holds text
     * only.
     */
    private
    static class ContentFactory
            extends
            TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, RuntimeException>
    {

        /**
         * Indexed by tag index in getParseClosure below; decodeClosures is indexed the same way in
         * getDecodeClosure.
         */
        private final static ArrayList<
                TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>
                parseClosures =
                new ArrayList<
                        TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

        private final static ArrayList<
                TypedContent.DecodingConstructor<?, Extension, RuntimeException>>
                decodeClosures =
                new ArrayList<
                        TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

        /** Base constructor */
        ContentFactory()
        {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String text)
        {
            // Each text run read by the parse, semiparse or decode helpers becomes one
            // UnmixedContent item in the element's content list.
            return new UnmixedContent(text);
        }

        @Override
        public UnmixedContent createContent(int tagindex,
                                            TypedElement content)
        {

            // With assertions enabled, any call fails at this point. With assertions disabled, the
            // caller receives null.
            assert (false); // NICHT ERREICHBAR
            return null;
        }

        @Override
        public
        TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>
        getParseClosure(int tagindex)
        {
            return parseClosures.get(tagindex);
        }

        @Override
        public
        TypedContent.DecodingConstructor<?, Extension, RuntimeException>
        getDecodeClosure(int tagindex)
        {
            return decodeClosures.get(tagindex);
        }
    }

    //
    // THE CONTENT
    public final CheckedList<UnmixedContent> content =
            new CheckedList<UnmixedContent>();
    /**
     * Zero-length array. It is passed to the varargs constructor to make an empty element, and it
     * is handed to parseMixed in the SAX parse.
     */
    public final static UnmixedContent[] EMPTY_CONTENT = {};

    //
    // --- tag name and attributes ---
    //
    public final static String TAG_NAME = "literal";
    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Qualified name built from TAG_NAME alone. The SAX lookahead and the start- and end-tag
     * matching compare against it.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    //
    // --- CONSTRUCTORS ---
    //
    /** Normal constructor, implemented with collection arguments */
    public Element_literal(UnmixedContent... content)
    {
        // The base node is built with this tag name. The given items are then copied, in order,
        // into the checked list before the set() hook runs.
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /** Parsing constructor from DOM parsing */
    private Element_literal(org.w3c.dom.Element element, Extension ud,
                            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // The base node is built from the DOM element. parseMixed then reads the element's
        // children through the shared factory and appends them to content.
        super(element);

        this.parseMixed(factory(), ud, listener, element, this.content);
    }

    /** Parsing constructor from recoded content mapping */
    Element_literal(ContentMapping code, Extension ud,
                    TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping, so the DOM constructor does the
        // actual parsing.
        this(extractElement(code), ud, listener);
    }

    @Undocumented
    public Element_literal(String arg_)
    {
        // Wraps the string as the element's single text item; for example, new
        // Element_literal("x") holds exactly one UnmixedContent.
        this(new UnmixedContent(arg_));
    }

    /** Semiparsing constructor */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private Element_literal(TypedAttribute.__PreAtts pre, TypedSubstantial<Extension> ... arg_)
            throws TdomContentException
    {
        // The __PreAtts parameter only selects this overload. Without it, the public varargs
        // constructors could not delegate here without calling themselves. semiparseMixed converts
        // the given substantials through the factory into content.
        super(name);
        this.semiparseMixed(factory(), arg_, this.content);
        set();
    }
    
    /** Semiparsing-naming constructor */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_literal(Attributes attrs, TypedSubstantial<Extension>... ts)
        throws TdomContentException {
        // Content is filled first. Attributes, when given, are applied afterwards through
        // initAttrsSafe; a null attrs skips that step.
        this(TypedAttribute.__preAtts, ts);
        if (attrs != null)
            this.initAttrsSafe(null,null,attrs);
    }

    /** Semiparsing constructor without attributes (deeper content) */
    @SafeVarargs
    public Element_literal(TypedSubstantial<Extension>... arg_)
            throws TdomContentException
    {
        // Same result as the naming constructor with null attributes.
        this(TypedAttribute.__preAtts, arg_);
    }

    /** Special constructor with empty content, for creating generic nodes */
    @Undocumented
    public Element_literal()
    {
        // EMPTY_CONTENT becomes the varargs array, so content starts empty and set() still runs.
        this(EMPTY_CONTENT);
    }

    //---CUSTOMIZABLE CONSTRUCTION HOOK---
    /** Final initialisation of node */
    public void set()
    {
    }

    //
    // --- ENCODING/DECODING ---
    //
    @Override
    public final void encode(EncodingOutputStream stream, Extension ud)
            throws IOException
    {
        // Writes the item count followed by every item in list order.
        encodeMixed(stream, ud, this.content.size(), this.content.iterator());
    }

    static Element_literal decode(DecodingInputStream stream, Extension ud)
            throws IOException, TdomContentException
    {
        // decodeMixed rebuilds the items through the factory. Its result goes to the public
        // UnmixedContent constructor, so set() runs on decoded nodes.
        return new Element_literal(decodeMixed(factory(), stream, ud, UnmixedContent.class, -1));
    }

    //
    // --- ACCESSORS ---
    //
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // Appends each item's underlying substantial to out, in content order. Existing entries in
        // out are kept.
        for (UnmixedContent c : this.content) {
            out.add(c.getContent());
        }

    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Override
    public String getPCData()
    {
        // Delegates to the inherited static getPCData, passing this element.
        return getPCData(this);
    }

    //
    // --- PRIVATE METHODS ---
    //
    private static ContentFactory factory()
    {
        // The factory is created on the first call, and every later call returns that same
        // instance.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    @Undocumented
    public void setContent(UnmixedContent ... arg)
    {
        // Replaces rather than appends: the list is cleared, then refilled in argument order.
        // set() is not run again.
        content.clear();
        content.addAll(Arrays.asList(arg));
    }

    @Override
    @Undocumented
    public List<UnmixedContent> getContent()
    {
        // Returns the live checked list itself, so edits made by a caller change this element
        // directly.
        return this.content;
    }

    //
    // --- NON-STATIC PARSING---
    //

    static Element_literal parse(org.w3c.dom.Element dom_element, Extension ud,
                                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_literal(dom_element, ud, listener);
    }

    static Element_literal parse(ContentMapping code, Extension ud,
                                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_literal(code, ud, listener);
    }

    static
    TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, RuntimeException>
    getParseClosure()
    {
        // Built on first request and cached in parseClosure. Both newInstance entry points
        // delegate to the static parse overloads.
        if (parseClosure == null) {
            parseClosure =
                    new
                            TypedContent.ParsingConstructor<Element_literal, Element, Extension, RuntimeException>()
                            {
                                @Override
                                public Element_literal newInstance(
                                        ContentMapping code, Extension ud,
                                        TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException
                                {
                                    return parse(code, ud, listener);
                                }

                                @Override
                                public Element_literal newInstance(
                                        SAXEventStream stream, Extension ud,
                                        TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException,
                                               TdomContentException
                                {
                                    return Element_literal.parse(stream, ud,
                                                                 listener);
                                }

                            };
        }
        return parseClosure;
    }

    private
    static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, RuntimeException>
            parseClosure = null;


    static
    TypedContent.DecodingConstructor<? extends Element_literal, Extension, RuntimeException>
    getDecodeClosure()
    {
        // Cached in decodeClosure in the same way; newInstance simply calls decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new
                            TypedContent.DecodingConstructor<Element_literal, Extension, RuntimeException>()
                            {
                                @Override
                                public Element_literal newInstance(
                                        DecodingInputStream stream, Extension
                                                ud) throws IOException,
                                                          TdomContentException
                                {
                                    return decode(stream, ud);
                                }
                            };
        }
        return decodeClosure;
    }

    private
    static TypedContent.DecodingConstructor<? extends Element_literal, Extension, RuntimeException>
            decodeClosure = null;

    //
    // --- PARSING ONLY SIBLINGS ---
    //

    static Element_literal[] parseStar(SAXEventStream stream, Extension ud,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_literal> result = new ArrayList<Element_literal>();
        // Zero or more: the loop stops at the first upcoming event that is not a literal start
        // tag. If the first event already fails that check, the result is an empty array.
        while (lookahead(stream, ud, false)) {
            result.add(parse(stream, ud, listener));
        }
        return result.toArray(new Element_literal[result.size()]);
    }

    static Element_literal[] parsePlus(SAXEventStream stream, Extension ud,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_literal> result = new ArrayList<Element_literal>();
        // One or more: the first element is parsed without a lookahead check. An absent literal
        // therefore surfaces from parse instead of producing an empty array.
        do {
            result.add(parse(stream, ud, listener));
        } while (lookahead(stream, ud, false));
        return result.toArray(new Element_literal[result.size()]);
    }

    static Element_literal parseOptional(SAXEventStream stream, Extension ud,
                                         TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // Returns null instead of failing when the next event is not a literal start tag.
        if (lookahead(stream, ud, false)) {
            return parse(stream, ud, listener);
        }
        else {
            return null;
        }
    }

    static
    boolean lookahead(SAXEventStream stream,
                      @SuppressWarnings("unused") Extension ud,
                      boolean allowWhitespace)
    {
        // Only the start-tag name is checked. ud and allowWhitespace do not affect the result.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_literal parse(SAXEventStream stream, Extension ud,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location just
        // before the end tag. The recorded span therefore covers the whole element.
        Location loc_0_ = stream.getLocation();

        matchStartElement(stream, name);

        // Ethereals that follow the start tag directly are collected here. They are later stored
        // as preceding ethereals of the result.
        List pre = extractEthereals(stream);
        // parseMixed reads the text content up to the end tag, building items through the factory.
        UnmixedContent[] content =
            parseMixed(factory(),stream, ud, listener, Element_literal.EMPTY_CONTENT);
        Location loc_1_ = stream.getLocation();

        matchEndElement(stream, name);

        // Built through the public constructor, so set() runs on this path as well.
        Element_literal result = new Element_literal(content);
        result.setLocation(loc_0_, loc_1_);

        if (!pre.isEmpty()) {
            result.getPrecedingEthereals().addAll(pre);
        }
        
        // Ethereals after the end tag become trailing ethereals. The listener is notified only
        // once the element is complete.
        List post = extractEthereals(stream);
        if (!post.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(post);
        }

        if (listener != null)
            listener.element(result);

        return result;
    }

    //
    // --- SEMIPARSING
    //

    static Element_literal[] semiparseStar(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_literal> result = new ArrayList<Element_literal>();
        // Works on already-built elements. Each consecutive item whose tag index is TAG_INDEX is
        // consumed and returned as it is.
        while (lookahead(source, false)) {
            result.add(semiparse(source));
        }
        return result.toArray(new Element_literal[result.size()]);
    }

    static Element_literal[] semiparsePlus(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        ArrayList<Element_literal> result = new ArrayList<Element_literal>();
        // At least one: semiparse throws if the first item is missing or is not a literal.
        do {
            result.add(semiparse(source));
        } while (lookahead(source, false));
        return result.toArray(new Element_literal[result.size()]);
    }

    @Opt
    static Element_literal semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // Yields null, consuming nothing, when the next item is absent or of another type.
        if (lookahead(source, false)) {
            return semiparse(source);
        }
        else {
            return null;
        }
    }

    static
    boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> source,
            @SuppressWarnings("unused") boolean allowWS)
    {
        // Peeks without consuming. An exhausted source gives false, and allowWS is ignored.
        if (source.hasNext() &&
            (source.lookahead(0).getTagIndex() == TAG_INDEX)) {

            return true;
        }
        else {
            return false;
        }
    }

    static Element_literal semiparse(
            Iterators.MultipleLookaheadIterator<? extends Element> source)
            throws TdomContentException
    {
        // An empty source throws TdomContentEndException. A non-matching item throws
        // TdomContentException naming that item, and the item is not consumed.
        if (!source.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element item = source.lookahead(0);
        if (item.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX belonging to this class alone.
            return (Element_literal) source.next();
        }
        else {
            throw new TdomContentException(null, item.getName());
        }
    }

    //
    // --- VISITOR ---
    //
    @Override
    public void host(Visitor target)
    {
        // Double dispatch: passing this selects the visitor's Element_literal overload.
        target.visit(this);
    }


    @SuppressWarnings("unchecked")

    @Override
    public void identify(BaseMatcher target)
    {
        // Passes this element to the matcher's action, which selects the overload for this type.
        target.action(this);
    }


    public final Element_literal checkRequiredAttrs()
    {
        // No attributes are declared, so there is nothing to check; this element is returned for
        // chaining.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new info object on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(
            name, Element_literal.class);
    }
}
