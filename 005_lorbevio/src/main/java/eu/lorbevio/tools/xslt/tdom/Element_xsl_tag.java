/*
 * Models the XSLT xsl:tag element as a typed DOM node whose content is a list of text items
 * (UnmixedContent). Instances come from several routes: direct construction from items or a
 * string, a W3C DOM element, a ContentMapping, a binary decoding stream, a SAX event stream, or
 * semi-parsing of already-built Element objects from a lookahead iterator. Every route that builds
 * content goes through one lazily created ContentFactory, which turns PCDATA into UnmixedContent
 * items. Cached parse and decode closures forward to the static parse and decode methods, so
 * generic code can build this element without naming the class. host and identify hand the element
 * to a Visitor or BaseMatcher.
 */
package eu.lorbevio.tools.xslt.tdom;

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

/**
 * <?xml version='1.0' encoding='UTF-8'?><!-- --><dl
 * xmlns="http://www.w3.org/1999/xhtml"><dt><code
 * style="white-space:nowrap">&lt;xsl:tag&gt;</code></dt><dd><div
 * class="contents"><p>This element serves to escape PCDATA from XSLT processing.
 * Its is possible to surround an o:markup element by an xsl:tag element.</p></div></dd></dl><!-- -->
 */
@User
public class Element_xsl_tag extends Element implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
    
    /**
     * Type number for this element; lookahead and semiparse compare an Element's getTagIndex()
     * with it to recognise xsl:tag among other elements.
     */
    public static final int TAG_INDEX = 11;
    
    /**
     * Shared by all instances; it stays null until factory() first creates it and is then reused.
     */
    private static ContentFactory factory;
    
    /**
     * Mixed-content factory used by parseMixed, semiparseMixed and decodeMixed; each run of PCDATA
     * becomes one UnmixedContent item.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent,Element,Extension,TdomAttributeException> {
        /**
         * Closure tables indexed by position; both are created empty by the static initialiser
         * below, and the two getters index straight into them.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures;
        private static final ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures;
        ContentFactory() {
            super(true);
        }
        /**
         * Wraps one PCDATA run as a single text item.
         */
        @Override public UnmixedContent createContent(String pcdata) {
            return new UnmixedContent(pcdata);
        }
        @Override public UnmixedContent createContent(int aTagIndex, TypedElement anElementary) {
            // Because is does not appear in the content models from which the factory is built.
            assert false : false;
            return null;
        }
        static {
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
        }
        @Override public TypedContent.ParsingConstructor<?,Element, Extension,TdomAttributeException> getParseClosure(int i) {
            return parseClosures.get(i);
        }
        @Override public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int i) {
            return decodeClosures.get(i);
        }
    }
    
    /**
     * This list allows for the same type of unmixed content as in PCData.getNotEmptyContent(). See description
     * there.
     */
    @User
    public final CheckedList<UnmixedContent> content;
    
    {
        // Instance initialisers run before any constructor body, so content is already non-null
        // when a constructor calls addAll, parseMixed or semiparseMixed.
        content = new CheckedList<UnmixedContent>();
    }
    
    /**
     * Zero-length array shared by the no-argument constructor and by the SAX parse call to
     * parseMixed.
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = {  };
    
    public static final String TAG_NAME = "xsl:tag";
    
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    
    static final String prefix = "xsl";
    
    static final String localName = "tag";
    
    /**
     * The name passed to super(name) and tested by the SAX lookahead, start-tag and end-tag
     * matching.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);
    
    /**
     * Constructor for the incremental creation of a new element.
     */
    @User
    public Element_xsl_tag(UnmixedContent... thecontent) {
        // Appends the given items in argument order; an empty call leaves content empty. set()
        // runs only after the list is filled.
        super(name);
        content.addAll(Arrays.asList(thecontent));
        set();
    }
    
    /**
     * Basic constructor for the parsing of DOM trees.
     */
    private Element_xsl_tag(org.w3c.dom.Element anElement, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomContentException, TdomAttributeException {
        super(anElement);
        // Reads the DOM element's children through the shared factory and appends the resulting
        // items to content; the listener is passed on to parseMixed.
        parseMixed(factory(), anExtension, aListener, anElement, content);
    }
    
    /**
     * The constructor as parsing closure.
     */
    Element_xsl_tag(ContentMapping aMap, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomContentException, TdomAttributeException {
        // Pulls the DOM element out of the mapping and reuses the DOM-parsing constructor.
        this(extractElement(aMap), anExtension, aListener);
    }
    
    @User
    public Element_xsl_tag(String ctext) {
        // The whole string becomes one text item; for example "a<b" gives a single UnmixedContent
        // holding exactly those three characters.
        this(new UnmixedContent(ctext));
    }
    
    /**
     * Basic semi-parsing constructor covering attributes.
     */
    @SafeVarargs private Element_xsl_tag(TypedAttribute.__PreAtts __x, TypedSubstantial<Extension>... thecontent) throws TdomContentException {
        // The __PreAtts argument only selects this private overload. semiparseMixed turns the
        // supplied substantial items into content through the factory and reports problems as
        // TdomContentException.
        super(name);
        semiparseMixed(factory(), thecontent, content);
        set();
    }
    
    /**
     * Semi-parsing constructor for all attributes and contents.
     */
    @SemiparsingConstructor
    @SafeVarargs @User public Element_xsl_tag(@Opt Attributes __atts, TypedSubstantial<Extension>... thecontent) throws TdomContentException {
        // Content is built and set() has already run before any SAX attributes are applied, which
        // matches the warning on set() that other attributes are still unset.
        this(TypedAttribute.__preAtts, thecontent);
        if (__atts != null) {
            initAttrsSafe(null, null, __atts);
        }
    }
    
    /**
     * Semi-parsing constructor for unspecified attributes and contents.
     */
    @SafeVarargs @User public Element_xsl_tag(TypedSubstantial<Extension>... thecontent) throws TdomContentException {
        // Same content handling as the attribute-taking variant, but no attributes are applied.
        this(TypedAttribute.__preAtts, thecontent);
    }
    
    /**
     * No-part semi-parsing constructor for SAX parsing or for optional attributes and no content.
     */
    @User
    public Element_xsl_tag() {
        // Resolves to the UnmixedContent varargs constructor with an empty array, so content is
        // empty and set() still runs.
        this(EMPTY_CONTENT);
    }
    
    /**
     * Method that my be overriden in order to implement initialisations during object creation. Notice: <b>At the time
     * the method is called, only the constructor's direct arguments (and the <tt>ID</tt> attribute) have been set,
     * other variables and attributes will be <tt>null</tt>.</b>
     */
    @User
    public void set() {
    }
    
    /**
     * Default implementation of encoding: all ethereals will be lost, and the element's fields will be serialised in
     * the order of their declaration as far as they are required.
     */
    public final void encode(EncodingOutputStream __s, Extension anExtension) throws IOException {
        // Passes the current item count together with an iterator in list order, so the item order
        // is kept in the encoded form.
        encodeMixed(__s, anExtension, content.size(), content.iterator());
    }
    
    /**
     * Default implementation of decoding.
     */
    static Element_xsl_tag decode(DecodingInputStream __s, Extension anExtension) throws TdomContentException, TdomAttributeException, IOException {
        // Reads items through the factory, with -1 asking for all of them. The result goes through
        // the public item constructor, so set() also runs for decoded elements.
        return new Element_xsl_tag(decodeMixed(factory(), __s, anExtension, UnmixedContent.class, -1/*all*/));
    }
    
    /**
     * Default implementation of atom dump.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __list) {
        // Adds each item's wrapped substantial, not the UnmixedContent wrapper, in content order.
        for (UnmixedContent __sub : this.content) {
            __list.add(__sub.getContent());
        }
    }
    
    /**
     * Returns the id of the corresponding axiom.
     *
     * @return <code>Element_xsl_tag.TAG_INDEX</code>
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    
    public String getPCData() {
        // Delegates to the inherited static helper with this element as its argument.
        return getPCData(this);
    }
    
    private static ContentFactory factory() {
        // Creates the factory on the first call; later calls return the same instance.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }
    
    /**
     * @param content
     *            the value for the <code>content</code> property
     */
    @User
    public void setContent(UnmixedContent... content) {
        // Clearing first makes the call replace the content instead of appending to it. Unlike the
        // constructors, it does not call set().
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }
    
    /**
     * 
     * Getter for the content field.
     */
    @User
    public List<UnmixedContent> getContent() {
        // Returns the content field itself, so changes the caller makes to the returned list
        // change this element.
        return content;
    }
    
    static Element_xsl_tag parse(org.w3c.dom.Element anElement, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomContentException, TdomAttributeException {
        // Entry point used when a DOM tree is parsed.
        return new Element_xsl_tag(anElement, anExtension, aListener);
    }
    
    static Element_xsl_tag parse(ContentMapping aMap, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomContentException, TdomAttributeException {
        return new Element_xsl_tag(aMap, anExtension, aListener);
    }
    
    /**
     * Cached closure, built on the first call to getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_tag, Element, Extension, TdomAttributeException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_xsl_tag, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            // Forwards both mapping-based and SAX-based construction to the static parse methods.
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_tag, Element, Extension, TdomAttributeException>() {
                
                @Override
                public Element_xsl_tag newInstance(ContentMapping aMap, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomContentException, TdomAttributeException {
                    return Element_xsl_tag.parse(aMap, anExtension, aListener);
                }
                
                @Override
                public Element_xsl_tag newInstance(SAXEventStream aStream, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
                    return Element_xsl_tag.parse(aStream, anExtension, aListener);
                }
            };
        }
        return parseClosure;
    }
    
    private static TypedContent.DecodingConstructor<? extends Element_xsl_tag, Extension, TdomAttributeException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_xsl_tag, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Built once and cached; it forwards to decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_tag, Extension, TdomAttributeException>() {
                
                @Override
                public Element_xsl_tag newInstance(DecodingInputStream aStream, Extension anExtension) throws TdomContentException, TdomAttributeException, IOException {
                    return Element_xsl_tag.decode(aStream, anExtension);
                }
            };
        }
        return decodeClosure;
    }
    
    static Element_xsl_tag[] parseStar(SAXEventStream aStream, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_tag> __lst = new ArrayList<Element_xsl_tag>();
        // Zero or more: it keeps parsing while the next event is an xsl:tag start element and
        // returns an empty array if there is none.
        while (lookahead(aStream, anExtension, false)) {
            __lst.add(parse(aStream, anExtension, aListener));
        }
        return (Element_xsl_tag[]) __lst.toArray(new Element_xsl_tag[__lst.size()]);
    }
    
    static Element_xsl_tag[] parsePlus(SAXEventStream aStream, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        ArrayList<Element_xsl_tag> __lst = new ArrayList<Element_xsl_tag>();
        // One or more: the first element is parsed without a lookahead check, so a stream that
        // does not start with xsl:tag fails inside parse at matchStartElement.
        do {
            __lst.add(parse(aStream, anExtension, aListener));
        } while (lookahead(aStream, anExtension, false));
        return (Element_xsl_tag[]) __lst.toArray(new Element_xsl_tag[__lst.size()]);
    }
    
    static Element_xsl_tag parseOptional(SAXEventStream aStream, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Returns null when the next event is not an xsl:tag start element.
        if (lookahead(aStream, anExtension, false)) {
            return parse(aStream, anExtension, aListener);
        }
        return null;
    }
    
    static boolean lookahead(SAXEventStream aStream, Extension anExtension, boolean expectEthereals) {
        // The answer depends only on whether the next event is a start element with this name.
        // parse then matches that start element itself, so the check is made before the element is
        // read.
        if (aStream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }
    
    public static Element_xsl_tag parse(SAXEventStream aStream, Extension anExtension, TypedNode.ParseListener<Element> aListener) throws TdomXmlException, TdomContentException, TdomAttributeException {
        aStream.getLocation();
        // The steps must keep stream order: start tag, ethereals right after it, mixed content,
        // end tag, then ethereals after the end tag.
        matchStartElement(aStream, name);
        // Ethereals that directly follow the start tag are stored later as the result's preceding
        // ethereals.
        List<Ethereal> precedingEthereals = extractEthereals(aStream);
        UnmixedContent[] __mixed = parseMixed(factory(), aStream, anExtension, aListener, EMPTY_CONTENT);
        aStream.getLocation();
        matchEndElement(aStream, name);
        // Built through the item constructor, so set() runs before any ethereals are attached and
        // before the listener hears about the element.
        Element_xsl_tag result = new Element_xsl_tag(__mixed);
        if (!precedingEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // Ethereals read after the end tag go to the ethereal container's trailing list.
        List<Ethereal> trailingEthereals = extractEthereals(aStream);
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        // The listener is optional and is told only once the element is complete.
        if (aListener != null) {
            aListener.element(result);
        }
        return result;
    }
    
    static Element_xsl_tag[] semiparseStar(LookaheadIterator<? extends Element> aStream) throws TdomContentException {
        ArrayList<Element_xsl_tag> __lst = new ArrayList<Element_xsl_tag>();
        // Zero or more elements from the iterator; it returns an empty array when the next element
        // is not xsl:tag or the iterator is exhausted.
        while (lookahead(aStream, false)) {
            __lst.add(semiparse(aStream));
        }
        return (Element_xsl_tag[]) __lst.toArray(new Element_xsl_tag[__lst.size()]);
    }
    
    static Element_xsl_tag[] semiparsePlus(LookaheadIterator<? extends Element> aStream) throws TdomContentException {
        ArrayList<Element_xsl_tag> __lst = new ArrayList<Element_xsl_tag>();
        // One or more: the first semiparse call throws if the iterator is empty or the next
        // element is something else.
        do {
            __lst.add(semiparse(aStream));
        } while (lookahead(aStream, false));
        return (Element_xsl_tag[]) __lst.toArray(new Element_xsl_tag[__lst.size()]);
    }
    
    @Opt
    static Element_xsl_tag semiparseOptional(LookaheadIterator<? extends Element> aStream) throws TdomContentException {
        if (lookahead(aStream, false)) {
            return semiparse(aStream);
        }
        return null;
    }
    
    static boolean lookahead(LookaheadIterator<? extends Element> aStream, boolean expectEthereals) {
        // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
        if (aStream.hasNext() && aStream.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }
    
    static Element_xsl_tag semiparse(LookaheadIterator<? extends Element> aStream) throws TdomContentException {
        // Running out of elements is reported as TdomContentEndException, kept apart from the
        // wrong-element case below.
        if (!aStream.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element anElement = aStream.lookahead(0);
        // A matching tag index means the element is consumed and returned as the same object; the
        // cast relies on TAG_INDEX identifying this class.
        if (anElement.getTagIndex() == TAG_INDEX) {
            return (Element_xsl_tag) aStream.next();
        } else {
            // The mismatching element is left unconsumed, and its name goes into the exception.
            throw new TdomContentException(null, anElement.getName());
        }
    }
    
    public void host(Visitor aVisitor) {
        // Double dispatch: the visitor's overload for this type receives the element.
        aVisitor.visit(this);
    }
    
    public void identify(BaseMatcher aMatcher) {
        // The matcher's action overload for this type receives the element.
        aMatcher.action(this);
    }
    
    public final Element_xsl_tag checkRequiredAttrs() {
        // Nothing is checked here; the element is returned unchanged.
        return this;
    }
    
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_xsl_tag.class);
    }
    
}
