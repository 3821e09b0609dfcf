/*
 * Represents the text-only XML element carry as a typed node and converts it between a W3C DOM
 * element, a ContentMapping, a SAX event stream, a binary encoding, and a sequence of
 * already-built elements. Whatever the source, the result lands in one content list of text items,
 * produced through the nested ContentFactory, which rejects element children. The factory and both
 * closures are static, created lazily on first use and shared across instances. The star, plus and
 * optional readers combine a lookahead with single-element parse or semiparse, so an enclosing
 * content model can take none, one or several carry elements in a row.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prefix-less element 'carry' in no namespace with text content.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_carry
        extends Element
        implements
        TypedElement.PCDataContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * The tag index for {@link Element_carry}.
     * 
     */
    public static final int TAG_INDEX = 47;
    
    /**
     * Connects the generic mixed-content runtime to this element: text runs become UnmixedContent
     * items, and the element-child hook has no valid outcome because carry holds text only.
     */
    private static class ContentFactory
            extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
        /**
         * Indexed by getParseClosure(int); static, so one list serves every factory instance.
         */
        private final static java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
                new java.util.ArrayList<>();
        /**
         * Decode twin of parseClosures, indexed by getDecodeClosure(int).
         */
        private final static java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
                new java.util.ArrayList<>();
    
        ContentFactory() {
            super(true);
        }
        
        @Override
        public Element.UnmixedContent createContent(String text) {
            // Each text run is wrapped unchanged as one item.
            return new Element.UnmixedContent(text);
        }
        
        /**
         * If assertions are enabled, arriving here raises AssertionError; otherwise null goes back
         * to the caller.
         */
        @Override
        public Element.UnmixedContent createContent(int tagIndex, TypedElement element) {
            // text-only content: no element children are expected
            assert false : false;
            return null;
        }
        
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException> getParseClosure(int index) {
            return parseClosures.get(index);
        }
        
        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(int index) {
            return decodeClosures.get(index);
        }
    }
    
    // ******** STORED CHILDREN ********
    
    /**
     * List of content items.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();
    
    /**
     * Empty {@link Element.UnmixedContent} array.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final static Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];
    
    // ******** LITERALS ********
    
    public static final String TAG_NAME = "carry";
    
    /**
     * Empty namespace URI plus empty prefix leave the element unqualified, matching the class
     * comment.
     */
    static final String namespaceURI = "";
    
    static final String prefix = "";
    
    static final String localName = "carry";
    
    /**
     * Shared by the SAX lookahead, the start and end tag checks in parse, and the constructors
     * that build from scratch or from content.
     */
    public final static eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(namespaceURI, prefix, localName);
    
    // ******** CLOSURE VARIABLES ********
    
    private static ContentFactory factory;
    
    /**
     * Null until getParseClosure first builds it; the same object is returned from then on.
     */
    private static TypedContent.ParsingConstructor<? extends Element_carry, Element, Extension, TdomAttributeException> parseClosure;
    
    /**
     * Filled lazily by getDecodeClosure, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_carry, Extension, TdomAttributeException> decodeClosure = null;
    
    // ******** CONSTRUCTORS ********
        
    /**
     * Constructs a new {@link Element_carry} from given {@link UnmixedContent items}.
     * 
     * @param items The {@link UnmixedContent items} for the {@link #content} of the new {@link Element_carry}.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_carry(Element.UnmixedContent... items) {
        // The fixed name is set before content arrives.
        super(name);
        // Order of the given items is kept; no items means an empty list.
        this.content.addAll(java.util.Arrays.asList(items));
        // The personalization hook runs last, after content is present.
        this.set();
    }
    
    /** Basic low-level constructor from a W3C DOM element. */
    private Element_carry(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // Takes identity from the DOM node; parseMixed then reads its children into content
        // through the shared factory, forwarding the listener.
        super(e);
        parseMixed(factory(), extension, parseListener, e, this.content);
    }
    
    /** Parsing constructor. */
    Element_carry(ContentMapping contentSequence, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // The DOM element is extracted from the mapping, then handled by the DOM constructor.
        this(extractElement(contentSequence), extension, parseListener);
    }
    
    /**
     * Constructs a new {@link Element_carry} from given text string.
     * 
     * @param text The given text string.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_carry(String text) {
        // Creates exactly one item, so new Element_carry("x") holds a single content entry.
        this(new Element.UnmixedContent(text));
    }
    
    /** Basic constructor from internal content array. */
    @SafeVarargs
    private Element_carry(TypedAttribute.__PreAtts ignored, TypedSubstantial<Extension>... content)
            throws TdomContentException {
        // The ignored marker separates this signature from the public TypedSubstantial varargs
        // constructor, letting that one and the attribute-taking one delegate here without calling
        // themselves.
        super(name);
        // parse and semiparse the content:
        semiparseMixed(factory(), content, this.content);
        // run user-defined personalization:
        this.set();
    }
    
    /** Semi-parsing constructor */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_carry(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TdomContentException {
        // Content comes first; attributes follow only when supplied, and null skips that step.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            this.initAttrsSafe(null, null, attributes);
        }
    }
    
    /**
     * Constructs a new {@link Element_carry} from given {@link TypedSubstantial content}.
     * 
     * @param content The {@link TypedSubstantial content} for this {@link Element_carry}.
     */
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_carry(TypedSubstantial<Extension>... content) throws TdomContentException {
        // Routes through the marker constructor so semiparseMixed and set() both run.
        this(TypedAttribute.__preAtts, content);
    }
    
    /**
     * Constructs a new {@link Element_carry} from nothing.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_carry() {
        // Passes the shared empty array, so the new element has no content items.
        this(EMPTY_CONTENT);
    }
    
    // ******** 'SET' METHOD ********
    
    /**
     * Runs the user-defined personalizing method.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void set() {
    }
    
    // ******** WRITING / ENCODING ********
    
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Hands encodeMixed the item count and an in-order iterator; decode below is the reading
        // side.
        this.encodeMixed(out, extension, this.content.size(), this.content.iterator());
    }
    
    /**
     * Used by the decode closure.
     */
    static Element_carry decode(DecodingInputStream in, Extension extension) throws TdomContentException, TdomAttributeException,
            IOException {
        // Content read by decodeMixed goes into a new element through a constructor, so set() runs
        // on decoded elements as well.
        return new Element_carry(decodeMixed(factory(), in, extension, UnmixedContent.class, -1));
    }
    
    // ******** TDOM/XML CONTENT MODEL CREATION ********
    
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack) {
        // Adds each item's underlying content to the stack in order; an empty list adds nothing.
        for (UnmixedContent u: content) {
            stack.add(u.getContent());
        }
    }
    
    @Override
    public final int getTagIndex() {
        // Returns TAG_INDEX, the value the semiparse lookahead tests.
        return Element_carry.TAG_INDEX;
    }
    
    // ******** AUXILIARY ********
    
    @Override
    public String getPCData() {
        // Hands this node to the static helper in Element.
        return getPCData(this);
    }
    
    // ******** FACTORIES AND DEFAULTS ********
    
    private static ContentFactory factory() {
        // The first caller on any path creates the factory, and later calls return that same
        // instance.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }
    
    // ******** DIRECT CONTENT ACCESS ********
    
    /** Clears {@link #content} and adds all {@link UnmixedContent content} given. */
    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(UnmixedContent... newContent) {
        // Clearing first makes this a replacement, not an append; no arguments leaves the element
        // empty.
        this.content.clear();
        this.content.addAll(java.util.Arrays.asList(newContent));
    }
    
    /** Returns list of possible children ({@link #content content}). */
    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public java.util.List<UnmixedContent> getContent() {
        // The list itself is returned, not a copy, so changes through it alter this element.
        return this.content;
    }
    
    // ******** READING ********
    
    static Element_carry parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // DOM entry; calls the private DOM constructor directly.
        return new Element_carry(e, extension, parseListener);
    }
    
    static Element_carry parse(ContentMapping cs, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // ContentMapping entry; the DOM element is extracted inside the constructor.
        return new Element_carry(cs, extension, parseListener);
    }
    
    static TypedContent.ParsingConstructor<? extends Element_carry, Element, Extension, TdomAttributeException> getParseClosure() {
        // The adapter is created once and then shared by all callers.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_carry, Element, Extension, TdomAttributeException>() {
                
                // Sends the ContentMapping variant to the matching static parse.
                @Override
                public Element_carry newInstance(ContentMapping cs, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_carry.parse(cs, extension, parseListener);
                }
                
                // Sends the SAX variant to the public parse(SAXEventStream, ...).
                @Override
                public Element_carry newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return Element_carry.parse(stream, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }
    
    static TypedContent.DecodingConstructor<? extends Element_carry, Extension, TdomAttributeException> getDecodeClosure() {
        // Lazy and shared, as in getParseClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_carry, Extension, TdomAttributeException>() {
                @Override
                public Element_carry newInstance(DecodingInputStream inputStream, Extension extension)
                        throws TdomContentException, TdomAttributeException, IOException {
                    // Delegates to decode, so closure users and direct callers get the same
                    // result.
                    return Element_carry.decode(inputStream, extension);
                }
            };
        }
        return decodeClosure;
    }
    
    /**
     * Zero or more: parses while the next event is this element's start tag, giving an empty array
     * if the first event is not.
     */
    static Element_carry[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_carry> result = new ArrayList<>();
        // Checked before each parse, so the loop stops at the first event that is not a carry
        // start tag.
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, parseListener));
        }
        return result.toArray(new Element_carry[result.size()]);
    }
    
    /**
     * One or more: the first parse happens without a lookahead, so a missing element fails inside
     * parse; later copies are taken while the lookahead matches.
     */
    static Element_carry[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_carry> result = new ArrayList<>();
        do {
            result.add(parse(stream, extension, parseListener));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_carry[result.size()]);
    }
    
    /**
     * Yields null rather than failing when no carry start tag is next.
     */
    static Element_carry parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, parseListener);
        } else {
            return null;
        }
    }
    
    /**
     * True only when the stream's next event starts an element with this name.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean useStackOnly) {
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * Reads one element in a set order: start tag, ethereals just after it, text content, end tag,
     * ethereals following the end tag, and finally the listener.
     */
    public static Element_carry parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        stream.getLocation();
        
        matchStartElement(stream, name);
        
        // These are attached to the result as preceding ethereals.
        List precEthereals = extractEthereals(stream);
        
        // actual content
        Element.UnmixedContent[] u = parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
        
        stream.getLocation();
        
        // The end tag must match before the element object is created.
        matchEndElement(stream, name);
        
        // construct correct subclass:
        Element_carry result = new Element_carry(u);
        
        // now for the ethereal stuff:
        if (!precEthereals.isEmpty()) // leave the Ethereals list empty in the normal case
        {
            result.getPrecedingEthereals().addAll(precEthereals);
        }
        
        // Collected after the end tag, so they describe what follows this element and go into its
        // container's trailing list.
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty()) // leave the Ethereals list empty in the normal case
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        
        // optional listener call:
        if (parseListener != null) {
            // The listener receives the element only once content and both ethereal lists are in
            // place.
            parseListener.element(result);
        }
        
        return result;
    }
    
    // ******** SEMI-PARSING ********
    
    static Element_carry[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TdomContentException {
        // Semiparse form of parseStar: takes consecutive already-built elements with this tag
        // index, and returns an empty array when the head does not match.
        ArrayList<Element_carry> result = new ArrayList<>();
        while (lookahead(content, false)) {
            result.add(semiparse(content));
        }
        return result.toArray(new Element_carry[result.size()]);
    }
    
    /**
     * Requires one: the first semiparse throws if nothing remains or the head carries another tag
     * index.
     */
    static Element_carry[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TdomContentException {
        ArrayList<Element_carry> result = new ArrayList<>();
        do {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return result.toArray(new Element_carry[result.size()]);
    }
    
    static @eu.lorbevio.tools.annotations.Opt
    Element_carry semiparseOptional(LookaheadIterator<? extends Element> content) throws
            TdomContentException {
        // Null when the head is absent or of another tag index; the iterator is left untouched
        // then.
        if (lookahead(content, false))
            return semiparse(content);
        else
            return null;
    }
    
    static boolean lookahead(LookaheadIterator<? extends Element> content, boolean useStackOnly) {
        // hasNext guards lookahead(0) against an empty iterator; a head reporting tag index 47
        // yields true.
        if (content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }
    
    static Element_carry semiparse(LookaheadIterator<? extends Element> content) throws TdomContentException {
        // Running out of elements raises TdomContentEndException, separate from the mismatch case
        // below.
        if (!content.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            // A peek that does not advance, so a mismatch leaves the position unchanged.
            final Element e = content.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                // The head is consumed only here; the cast depends on a matching tag index meaning
                // the element is of this class.
                return (Element_carry) content.next();
            } else {
                // The exception names the element that was actually found.
                throw new TdomContentException(null, e.getName());
            }
        }
    }
    
    // ******** OBJECT STRUCTURE VISITING ********
    
    @Override
    public void host(Visitor target) {
        // Double dispatch selects the visitor overload for this type.
        target.visit(this);
    }
    
    // ******** OBJECT STRUCTURE MATCHING ********
    
    @Override
    public void identify(final BaseMatcher matcher) {
        // Matchers get the same treatment: action is called with this concrete type.
        matcher.action(this);
    }
    
    // ******** RETURNING ********
    
    public final Element_carry checkRequiredAttrs() {
        // no required attrs in this class
        return this;
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A fresh info object on each call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_carry.class);
    }
}
