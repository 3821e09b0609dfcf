/*
 * Represents the text-only XML element businessYear as a typed node and converts it to and from
 * several forms: a W3C DOM element, a ContentMapping, a SAX event stream, a binary encoding, and a
 * sequence of already-built elements. Every path fills the same content list, which holds only
 * text items; the nested ContentFactory turns text into those items and has no valid path for
 * element children. The factory, the parse closure and the decode closure are static, created on
 * first request and then shared by every instance. The star, plus and optional helpers wrap a
 * single parse or semiparse in a lookahead check so a parent's content model can pull zero, one or
 * many occurrences.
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
 * Prefix-less element 'businessYear' in no namespace with text content.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_businessYear
        extends Element
        implements
        TypedElement.PCDataContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * The tag index for {@link Element_businessYear}.
     * 
     */
    public static final int TAG_INDEX = 14;
    
    /**
     * Adapts the generic mixed-content machinery to this element: each run of text becomes an
     * UnmixedContent item, while the element-child hook is a dead end because only text is
     * allowed.
     */
    private static class ContentFactory
            extends
            TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, TdomAttributeException> {
        /**
         * Looked up by position through getParseClosure(int); being static, one list is shared by
         * every factory instance.
         */
        private final static java.util.ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomAttributeException>> parseClosures =
                new java.util.ArrayList<>();
        /**
         * Decode counterpart of parseClosures, looked up by position through
         * getDecodeClosure(int).
         */
        private final static java.util.ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures =
                new java.util.ArrayList<>();
    
        ContentFactory() {
            super(true);
        }
        
        @Override
        public Element.UnmixedContent createContent(String text) {
            // One item per text run, wrapping the string as given.
            return new Element.UnmixedContent(text);
        }
        
        /**
         * With assertions enabled, reaching this throws AssertionError; with them disabled the
         * caller gets null.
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
    
    public static final String TAG_NAME = "businessYear";
    
    /**
     * The empty namespace URI and empty prefix together make the element unqualified, as the class
     * comment states.
     */
    static final String namespaceURI = "";
    
    static final String prefix = "";
    
    static final String localName = "businessYear";
    
    /**
     * This one name is used by the SAX lookahead, by start and end tag matching in parse, and by
     * the constructors that do not start from a DOM element.
     */
    public final static eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(namespaceURI, prefix, localName);
    
    // ******** CLOSURE VARIABLES ********
    
    private static ContentFactory factory;
    
    /**
     * Starts null; getParseClosure fills it on first request and hands out the same object
     * afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_businessYear, Element, Extension, TdomAttributeException> parseClosure;
    
    /**
     * Same lazy pattern as parseClosure, filled in by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_businessYear, Extension, TdomAttributeException> decodeClosure = null;
    
    // ******** CONSTRUCTORS ********
        
    /**
     * Constructs a new {@link Element_businessYear} from given {@link UnmixedContent items}.
     * 
     * @param items The {@link UnmixedContent items} for the {@link #content} of the new {@link Element_businessYear}.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_businessYear(Element.UnmixedContent... items) {
        // The node is tagged with the fixed name before any content is added.
        super(name);
        // Items are appended in the given order; an empty array leaves content empty.
        this.content.addAll(java.util.Arrays.asList(items));
        // The hook runs only after content is in place, so an override of set() can read it.
        this.set();
    }
    
    /** Basic low-level constructor from a W3C DOM element. */
    private Element_businessYear(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // Identity comes from the DOM element; parseMixed then fills content from its children
        // using the shared factory and passes the listener along.
        super(e);
        parseMixed(factory(), extension, parseListener, e, this.content);
    }
    
    /** Parsing constructor. */
    Element_businessYear(ContentMapping contentSequence, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(contentSequence), extension, parseListener);
    }
    
    /**
     * Constructs a new {@link Element_businessYear} from given text string.
     * 
     * @param text The given text string.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_businessYear(String text) {
        // The whole string becomes a single item, so new Element_businessYear("abc") has a content
        // list of size 1.
        this(new Element.UnmixedContent(text));
    }
    
    /** Basic constructor from internal content array. */
    @SafeVarargs
    private Element_businessYear(TypedAttribute.__PreAtts ignored, TypedSubstantial<Extension>... content)
            throws TdomContentException {
        // The ignored marker gives this constructor a signature distinct from the public
        // TypedSubstantial varargs one, so that constructor and the attribute-taking one can
        // delegate here instead of calling themselves.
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
    public Element_businessYear(@eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attributes,
            TypedSubstantial<Extension>... content)
            throws TdomContentException {
        // Content is built first; attributes are applied afterwards, and a null argument skips
        // attribute initialization entirely.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            this.initAttrsSafe(null, null, attributes);
        }
    }
    
    /**
     * Constructs a new {@link Element_businessYear} from given {@link TypedSubstantial content}.
     * 
     * @param content The {@link TypedSubstantial content} for this {@link Element_businessYear}.
     */
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_businessYear(TypedSubstantial<Extension>... content) throws TdomContentException {
        // Goes through the marker constructor so content passes through semiparseMixed and set()
        // runs.
        this(TypedAttribute.__preAtts, content);
    }
    
    /**
     * Constructs a new {@link Element_businessYear} from nothing.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_businessYear() {
        // Reuses the shared zero-length array, so the element starts with no content items.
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
        // Passes encodeMixed both the item count and an iterator over the items in list order;
        // decode below reads what this writes.
        this.encodeMixed(out, extension, this.content.size(), this.content.iterator());
    }
    
    /**
     * Reached through the decode closure.
     */
    static Element_businessYear decode(DecodingInputStream in, Extension extension) throws TdomContentException, TdomAttributeException,
            IOException {
        // Whatever decodeMixed reads with the shared factory goes into a freshly constructed
        // element, so set() also runs on decoded elements.
        return new Element_businessYear(decodeMixed(factory(), in, extension, UnmixedContent.class, -1));
    }
    
    // ******** TDOM/XML CONTENT MODEL CREATION ********
    
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> stack) {
        // Pushes each item's underlying content onto the caller's stack in list order; with no
        // items nothing is added.
        for (UnmixedContent u: content) {
            stack.add(u.getContent());
        }
    }
    
    @Override
    public final int getTagIndex() {
        // Same value as TAG_INDEX, the number the semiparse lookahead compares against.
        return Element_businessYear.TAG_INDEX;
    }
    
    // ******** AUXILIARY ********
    
    @Override
    public String getPCData() {
        // Delegates to the static helper in Element, passing this node.
        return getPCData(this);
    }
    
    // ******** FACTORIES AND DEFAULTS ********
    
    private static ContentFactory factory() {
        // Created by whichever parse, semiparse or decode path asks first, then reused by all
        // later calls.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }
    
    // ******** DIRECT CONTENT ACCESS ********
    
    /** Clears {@link #content} and adds all {@link UnmixedContent content} given. */
    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(UnmixedContent... newContent) {
        // Clearing first makes the call replace rather than append; calling it with no arguments
        // empties the element.
        this.content.clear();
        this.content.addAll(java.util.Arrays.asList(newContent));
    }
    
    /** Returns list of possible children ({@link #content content}). */
    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public java.util.List<UnmixedContent> getContent() {
        // Returns the live list, not a copy, so edits made through it change this element
        // directly.
        return this.content;
    }
    
    // ******** READING ********
    
    static Element_businessYear parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // DOM entry point; goes straight to the private DOM constructor.
        return new Element_businessYear(e, extension, parseListener);
    }
    
    static Element_businessYear parse(ContentMapping cs, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomAttributeException {
        // ContentMapping entry point; the constructor extracts the DOM element first.
        return new Element_businessYear(cs, extension, parseListener);
    }
    
    static TypedContent.ParsingConstructor<? extends Element_businessYear, Element, Extension, TdomAttributeException> getParseClosure() {
        // Built on the first request and reused afterwards, so every caller shares one adapter.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_businessYear, Element, Extension, TdomAttributeException>() {
                
                // Forwards the ContentMapping form to the static parse of the same shape.
                @Override
                public Element_businessYear newInstance(ContentMapping cs, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_businessYear.parse(cs, extension, parseListener);
                }
                
                // Forwards the SAX form to the public parse(SAXEventStream, ...).
                @Override
                public Element_businessYear newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return Element_businessYear.parse(stream, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }
    
    static TypedContent.DecodingConstructor<? extends Element_businessYear, Extension, TdomAttributeException> getDecodeClosure() {
        // Same build-once, share-afterwards pattern as getParseClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_businessYear, Extension, TdomAttributeException>() {
                @Override
                public Element_businessYear newInstance(DecodingInputStream inputStream, Extension extension)
                        throws TdomContentException, TdomAttributeException, IOException {
                    // Simply forwards to decode, so closure users and direct callers get identical
                    // results.
                    return Element_businessYear.decode(inputStream, extension);
                }
            };
        }
        return decodeClosure;
    }
    
    /**
     * Zero-or-more reader: keeps parsing while the next event starts this element, and returns an
     * empty array when the first event does not.
     */
    static Element_businessYear[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_businessYear> result = new ArrayList<>();
        // The check runs before every parse, so the loop ends at the first event that is not this
        // element's start tag.
        while (lookahead(stream, extension, false)) {
            result.add(parse(stream, extension, parseListener));
        }
        return result.toArray(new Element_businessYear[result.size()]);
    }
    
    /**
     * One-or-more reader: the first parse runs without a lookahead, so an absent element makes
     * parse itself fail; further copies are read while the lookahead matches.
     */
    static Element_businessYear[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_businessYear> result = new ArrayList<>();
        do {
            result.add(parse(stream, extension, parseListener));
        } while (lookahead(stream, extension, false));
        return result.toArray(new Element_businessYear[result.size()]);
    }
    
    /**
     * Returns null instead of failing when the next event is not this element's start tag.
     */
    static Element_businessYear parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, parseListener);
        } else {
            return null;
        }
    }
    
    /**
     * The answer depends only on whether the stream's next event starts an element with this name.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean useStackOnly) {
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }
    
    /**
     * Reads one complete element in a fixed order: start tag, ethereals right after it, text
     * content, end tag, ethereals after the end tag, and then the listener.
     */
    public static Element_businessYear parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        stream.getLocation();
        
        matchStartElement(stream, name);
        
        // Items taken right after the start tag become the result's preceding ethereals.
        List precEthereals = extractEthereals(stream);
        
        // actual content
        Element.UnmixedContent[] u = parseMixed(factory(), stream, extension, parseListener, EMPTY_CONTENT);
        
        stream.getLocation();
        
        // The element object is built only after the end tag has matched.
        matchEndElement(stream, name);
        
        // construct correct subclass:
        Element_businessYear result = new Element_businessYear(u);
        
        // now for the ethereal stuff:
        if (!precEthereals.isEmpty()) // leave the Ethereals list empty in the normal case
        {
            result.getPrecedingEthereals().addAll(precEthereals);
        }
        
        // Read after the end tag, so these belong to the region following this element; they are
        // kept in its ethereal container as trailing items.
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty()) // leave the Ethereals list empty in the normal case
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        
        // optional listener call:
        if (parseListener != null) {
            // The listener sees the element only once its content and both ethereal lists are
            // attached.
            parseListener.element(result);
        }
        
        return result;
    }
    
    // ******** SEMI-PARSING ********
    
    static Element_businessYear[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TdomContentException {
        // Semiparse counterpart of parseStar: consumes consecutive already-built elements with
        // this tag index, and returns an empty array when the head does not match.
        ArrayList<Element_businessYear> result = new ArrayList<>();
        while (lookahead(content, false)) {
            result.add(semiparse(content));
        }
        return result.toArray(new Element_businessYear[result.size()]);
    }
    
    /**
     * At least one: the first semiparse call throws if the iterator is exhausted or its head has
     * another tag index.
     */
    static Element_businessYear[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TdomContentException {
        ArrayList<Element_businessYear> result = new ArrayList<>();
        do {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return result.toArray(new Element_businessYear[result.size()]);
    }
    
    static @eu.lorbevio.tools.annotations.Opt
    Element_businessYear semiparseOptional(LookaheadIterator<? extends Element> content) throws
            TdomContentException {
        // Returns null when the head is missing or has another tag index, and consumes nothing in
        // that case.
        if (lookahead(content, false))
            return semiparse(content);
        else
            return null;
    }
    
    static boolean lookahead(LookaheadIterator<? extends Element> content, boolean useStackOnly) {
        // hasNext is checked first so lookahead(0) is never asked for a missing element; a head
        // whose getTagIndex() returns 14 gives true.
        if (content.hasNext() && content.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }
    
    static Element_businessYear semiparse(LookaheadIterator<? extends Element> content) throws TdomContentException {
        // An exhausted iterator is reported with TdomContentEndException, which is kept separate
        // from the wrong-element case below.
        if (!content.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            // Peeks without advancing, so a mismatch leaves the iterator where it was.
            final Element e = content.lookahead(0);
            if (e.getTagIndex() == TAG_INDEX) {
                // Only now is the head consumed; the cast relies on a matching tag index meaning
                // the element is of this class.
                return (Element_businessYear) content.next();
            } else {
                // The exception carries the name of the element that was found instead.
                throw new TdomContentException(null, e.getName());
            }
        }
    }
    
    // ******** OBJECT STRUCTURE VISITING ********
    
    @Override
    public void host(Visitor target) {
        // Double dispatch: the visitor's overload for this concrete type runs.
        target.visit(this);
    }
    
    // ******** OBJECT STRUCTURE MATCHING ********
    
    @Override
    public void identify(final BaseMatcher matcher) {
        // The same dispatch idea for matchers: action receives this concrete type.
        matcher.action(this);
    }
    
    // ******** RETURNING ********
    
    public final Element_businessYear checkRequiredAttrs() {
        // no required attrs in this class
        return this;
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_businessYear.class);
    }
}
