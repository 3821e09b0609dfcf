/*
 * Models an XML element whose content is text only, stored as an ordered list of UnmixedContent
 * wrappers that callers may read and change directly. Every construction path fills that list
 * through the inherited mixed-content helpers: DOM, ContentMapping, SAX stream, semiparsing from
 * prebuilt nodes and binary decoding. Those helpers use a lazily created ContentFactory to turn
 * text into wrappers. encode writes the list size and entries through encodeMixed, and decode
 * rebuilds the list through decodeMixed. As in the sibling element classes, the SAX helpers match
 * start tags by name, while the semiparse helpers match prebuilt elements by tag index.
 */
package eu.lorbevio.tools.d2d2.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

/** Element"longdoctext" with config(CDATA)=MIXED and content(CDATA)=MANY. */
@User public class Element_longdoctext extends Element implements PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Compared with getTagIndex() in the iterator lookahead and in semiparse; an element with
     * index 73 is taken to be this class and cast to it.
     */
    public static final int TAG_INDEX = 73;
    
    ///////////////////////////////////////////////////////////////////////////
    // internal text storage area
    ///////////////////////////////////////////////////////////////////////////
    private static ContentFactory factory;
    /**
     * Tells the mixed-content helpers how to build content: text becomes UnmixedContent, and
     * element children have no valid form in this model.
     */
    private static class ContentFactory
    extends MixedContentFactory<UnmixedContent,Element,Extension>
    {
        /**
         * Closures looked up by position in the content model; ArrayList.get throws
         * IndexOutOfBoundsException for a position that has no entry.
         */
        private final static ArrayList<ParsingConstructor<?,Element,Extension>>
        parseClosures = new ArrayList<>();
        private final static ArrayList<DecodingConstructor<?,Extension>>
        decodeClosures = new ArrayList<>();
        
        ContentFactory() {
            super(false);
        }
        /**
         * Each text run read from input becomes one wrapper.
         */
        @Override public UnmixedContent createContent(String text) {
            return new UnmixedContent(text);
        }
        @Override public UnmixedContent createContent(
                int indexInContentModel,
                TypedElement element)
        {
            // Element children are not allowed here; with assertions off this returns null, so the
            // caller gets no content object.
            assert(false) : false;
            return null;
        }
        @Override public ParsingConstructor<?,Element,Extension> getParseClosure(int indexInContentModel) {
            return parseClosures.get(indexInContentModel);
        }
        @Override public DecodingConstructor<?,Extension> getDecodeClosure(int indexInContentModel) {
            return decodeClosures.get(indexInContentModel);
        }
    }
    /**
     * Live, ordered text content; the constructors append to it and setContent clears and refills
     * it, so the list object itself is never replaced.
     */
    @User public final CheckedList<UnmixedContent> content = new CheckedList<>();
    /**
     * Shared empty array, used as the no-argument content and as the array type passed to
     * parseMixed in the SAX path.
     */
    @User public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];
    

    ///////////////////////////////////////////////////////////////////////////
    // constructors, setters, decoder, encoder, etc.
    ///////////////////////////////////////////////////////////////////////////
    public Element_longdoctext(UnmixedContent... content) {
        super(name);
        // Content is copied into the list before initAttrs() runs, so a subclass hook sees a
        // filled element; an empty varargs call gives an empty list.
        this.content.addAll(Arrays.asList(content));
        initAttrs();
        set();
    }
    private Element_longdoctext(org.w3c.dom.Element e, Extension context, ParseListener<Element> pl) throws TDOMException {
        super(e);
        // The helper appends the parsed text runs directly into this element's list.
        parseMixed(factory(), context, pl, e, this.content);
    }
    Element_longdoctext(ContentMapping context, Extension ext, ParseListener<Element> pl) throws TDOMException {
        this(extractElement(context), ext, pl);
    }
    @User public Element_longdoctext(String pcdata) {
        // A plain string becomes a list with a single entry.
        this(new UnmixedContent(pcdata));
    }
    @SafeVarargs public Element_longdoctext(TypedSubstantial<Extension>... subnodes) throws TDOMException {
        this(null, subnodes);
    }
    @SemiparsingConstructor @SafeVarargs public Element_longdoctext(@Opt org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... subnodes) throws TDOMException {
        super(name);
        // Has no effect in this class, since initAttrs(attrs) is empty.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        // Converts the given subnodes into text wrappers through the factory and appends them to
        // content.
        semiparseMixed(factory(), subnodes, this.content);
        set();
    }
    @User public Element_longdoctext() {
        // Empty element: the content list starts with no entries.
        this(EMPTY_CONTENT);
    }
    /**
     * No child fields exist, so setting does nothing; the constructors still call it.
     */
    public void set() {}
    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws java.io.IOException {
        // Passes the count first and then the entries; decode relies on that layout to read the
        // list back.
        encodeMixed(out, ext, content.size(), content.iterator());
    }
    static Element_longdoctext decode(DecodingInputStream in, Extension ext) throws java.io.IOException {
        // Rebuilds the content with the same factory and hands it to a constructor.
        return new Element_longdoctext(decodeMixed(
                factory(), in, ext, UnmixedContent.class, -1));
    }
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
        for (UnmixedContent u : content) {
            // The snapshot lists the wrapped content of each entry, not the wrappers themselves;
            // an empty list adds nothing.
            dest.add(u.getContent());
        }
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    ///////////////////////////////////////////////////////////////////////////
    // technical objects
    ///////////////////////////////////////////////////////////////////////////
    public static final String TAG_NAME = "longdoctext";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";
    /**
     * Used to match SAX start and end tags and in error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);    
    private static TypedContent.ParsingConstructor<? extends Element_longdoctext,Element,Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_longdoctext,Extension> decodeClosure;
    
    
    ///////////////////////////////////////////////////////////////////////////
    // getters and setters
    ///////////////////////////////////////////////////////////////////////////
    public @Override String getPCData() { return TypedElement.getPCData(this); }
    /**
     * Lazy creation; every call after the first returns the same instance.
     */
    private static ContentFactory factory() {
        if (factory == null) factory = new ContentFactory();
        return factory;
    }
    @User public void setContent(UnmixedContent... content) {
        // Clears first so the call replaces the content instead of appending; calling with no
        // arguments empties the element.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    /**
     * Returns the field itself, so changes made through the result alter this element.
     */
    @User public @Override List<UnmixedContent> getContent() { return content; }

    
    ///////////////////////////////////////////////////////////////////////////
    // TypedContent (instantiation)
    ///////////////////////////////////////////////////////////////////////////
    static Element_longdoctext parse(
            org.w3c.dom.Element e,
            Extension context,
            ParseListener<Element> pl)
    throws TDOMException {
        return new Element_longdoctext(e, context, pl);
    }
    
    static Element_longdoctext parse(
            ContentMapping in,
            Extension context,
            ParseListener<Element> pl)
    throws TDOMException {
        return new Element_longdoctext(in, context, pl);
    }

    static TypedContent.ParsingConstructor<? extends Element_longdoctext,Element,Extension>
    getParseClosure() {
        // Built once and reused; both variants forward to the static parse overload for their
        // input type.
        if (parseClosure == null) parseClosure = new ParsingConstructor<Element_longdoctext,Element,Extension>() {
            @Override
            public Element_longdoctext newInstance(
                    ContentMapping in,
                    Extension context,
                    ParseListener<Element> pl)
            throws TDOMException {
                return Element_longdoctext.parse(in, context, pl);
            }
            @Override
            public Element_longdoctext newInstance(
                    SAXEventStream in,
                    Extension context,
                    ParseListener<Element> pl)
            throws TDOMException {
                return Element_longdoctext.parse(in, context, pl);
            }            
        };
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_longdoctext,Extension>
    getDecodeClosure() {
        // Same lazy pattern, forwarding to decode.
        if (decodeClosure == null) decodeClosure = new DecodingConstructor<Element_longdoctext, Extension>() {
            @Override public Element_longdoctext newInstance(DecodingInputStream in,
                    Extension ext) throws IOException {
                return Element_longdoctext.decode(in, ext);
            }
        };
        return decodeClosure;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // initialize attributes
    // (DTD requires no attribute, so no attributes are initialized here.)
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {}

    
    ///////////////////////////////////////////////////////////////////////////
    // basic stream operations
    ///////////////////////////////////////////////////////////////////////////

    /** Parse a sequence of "longdoctext" elements, possibly empty. */
    static Element_longdoctext[]
    parseStar(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        ArrayList<Element_longdoctext> buf = new ArrayList<>();
        // Collects consecutive longdoctext elements from the stream; with none, the result is a
        // zero-length array.
        while (lookahead(in, ext, false)) {
            Element_longdoctext p = Element_longdoctext.parse(in, ext, pl);
            buf.add(p);
        }
        return buf.toArray(new Element_longdoctext[buf.size()]);
    }    
    /** Parse a non-empty sequence of "longdoctext" elements. */
    static Element_longdoctext[]
    parsePlus(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        ArrayList<Element_longdoctext> buf = new ArrayList<>();
        // Parses before testing, so at least one element must be present or parse fails.
        do {
            Element_longdoctext p = Element_longdoctext.parse(in, ext, pl);
            buf.add(p);
        } while (lookahead(in, ext, false));
        return buf.toArray(new Element_longdoctext[buf.size()]);
    }
    /** Parse a single optional "longdoctext" element. */
    static Element_longdoctext
    parseOptional(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        // Gives null when the next start tag has a different name.
        if (lookahead(in, ext, false)) {
            Element_longdoctext p = Element_longdoctext.parse(in, ext, pl);
            return p;
        } else {
            return null;
        }
    }    
    static boolean lookahead(SAXEventStream in, Extension ext, boolean bottom) {
        // Only the name of the next start tag is checked.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }
    public static Element_longdoctext
    parse(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        // The location is captured before the start tag and again before the end tag, bounding the
        // element's range.
        Location l1 = in.getLocation(); // current location
        final Attributes attrs = matchStartElement(in, name);
        // parseMixed reads the content between the tags; passing EMPTY_CONTENT fixes the array
        // type, which is why the result can be cast to UnmixedContent[].
        UnmixedContent[] content = (UnmixedContent[]) parseMixed(factory(), in, ext, pl, EMPTY_CONTENT);
        Location l2 = in.getLocation(); // current location
        matchEndElement(in, name);
        // The anonymous subclass's initAttrs() applies the attributes from the start tag while the
        // constructor runs.
        Element_longdoctext res = new Element_longdoctext(content) {
            @Override protected void initAttrs() { initAttrs(attrs); }
        };
        res.setLocation(l1, l2);
        // The listener is notified only after the location is set.
        if (pl != null) pl.element(res);
        return res;
    }

    
    ///////////////////////////////////////////////////////////////////////////
    // basic iterator-based "semiparse" operations that only allow parsing
    // an "longdoctext" element.
    ///////////////////////////////////////////////////////////////////////////

    /** Parse a sequence of "longdoctext" elements, possibly empty. */
    static Element_longdoctext[]
    semiparseStar(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        ArrayList<Element_longdoctext> buf = new ArrayList<>();
        // Takes elements while the next one has this tag index.
        while (lookahead(in, false)) {
            buf.add(semiparse(in));
        }
        return buf.toArray(new Element_longdoctext[buf.size()]);
    }    
    /** Parse a non-empty sequence of "longdoctext" elements. */
    static Element_longdoctext[]
    semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        ArrayList<Element_longdoctext> buf = new ArrayList<>();
        do {
            // The first semiparse runs unconditionally, so an empty iterator throws.
            buf.add(semiparse(in));
        } while (lookahead(in, false));
        return buf.toArray(new Element_longdoctext[buf.size()]);
    }
    /** Parse a single optional "longdoctext" element. */
    static @Opt Element_longdoctext
    semiparseOptional(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }    
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean bottom) {
        // False at the end of the iterator.
        if (!in.hasNext()) return false;
        Element e = in.lookahead(0);
        if (e.getTagIndex() != Element_longdoctext.TAG_INDEX) return false;
        return true;
    }
    static Element_longdoctext
    semiparse(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        // Peeks before consuming, so a mismatch leaves the iterator untouched; the cast after
        // next() rests on the tag index check.
        if (!in.hasNext()) throw new TDOMException("expected <" + Element_longdoctext.name + ">, found end");
        final Element e = in.lookahead(0);
        if (e.getTagIndex() != Element_longdoctext.TAG_INDEX) throw
            new TDOMException("expected <" + Element_longdoctext.name + ">, found <" + e.getName() + ">");
        Element_longdoctext res = (Element_longdoctext) in.next();
        return res;
    }
    

    ///////////////////////////////////////////////////////////////////////////
    // Element housekeeping
    ///////////////////////////////////////////////////////////////////////////
    @Override public void host(Visitor vis) {
        // Dispatches to the visitor's overload for this type.
        vis.visit(this);
    }
    @Override public void identify(BaseMatcher match) {
        // Dispatches to the matcher's action for this type.
        match.action(this);
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // basic model / doclet interface
    ///////////////////////////////////////////////////////////////////////
    public final Element_longdoctext checkRequiredAttrs() {
        // No attributes are required, so it returns this unchanged.
        return this;
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // model service interface(s)
    ///////////////////////////////////////////////////////////////////////
    @User public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD-level lookup.
        return new TypedDTD.ElementInfo(name, Element_longdoctext.class);
    }
    
}
