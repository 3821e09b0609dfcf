package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * TDOM interface for element <id>.
 */
public class Element_id extends Element implements
                                            TypedElement.PCDataContainer,
                                            Visitable<Visitor>,
                                            Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_id, so the
     * value must not be shared with another element class.
     */
    public static final int TAG_INDEX = 36;
    
    
    /**
     * Mixed-content item holding either text or an element. getAltCount() returns 0, so this
     * element's content model admits no element alternatives.
     */
    public static class Content extends TypedElement.MixedContent<Element,Extension> implements Visitable<Visitor>, Matchable<Matcher> {
        /** Constructor for text content.
         */
        public Content(String text) { super(text); }
        /** Constructor for element content.
         * @param alt the alternative index as implemented in {@link #getAltCount()}
         * @param element the element in this position
         */
        private Content(int alt, Element element) { super(alt,element); }
        /** Returns the number of alternatives.
         * @return the number of alternatives 
         */
        @Override
        public final int getAltCount() { return 0; }
                
        
        @Override
        public void host(Visitor visitor) {
            // An altIndex of -1 marks a text item, which reaches the visitor as PCDATA. Any other
            // index is hosted as an element.
            if (altIndex == -1) {
               visitor.visit(toPCData());
            } else {
                ((Element)content).host(visitor);
            }
        }

        @Override
        public void identify(Matcher matcher) {
            if (altIndex == -1) {
               // As in host(), text items reach the matcher as PCDATA through match(), while
               // element items dispatch through their own identify().
               matcher.match(toPCData());
            } else {
                ((Element)content).identify(matcher);
            }
        }
        
    } // static nested class Content
    
    
    /** Factory for the mixed content items of this element. */
    private static class ContentFactory extends TypedElement.MixedContentFactory<Content, Element, Extension, TDOMException> {
    /** Parsing closures for the alternatives of this mixed content; empty as there are none. */

        private static final ArrayList<TypedContent.ParsingConstructor<?,Element,Extension, TDOMException>> parseClosures = new ArrayList<>();
    /** Decoding closures for the alternatives of this mixed content; empty as there are none. */

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>        decodeClosures = new ArrayList<>();
        
        ContentFactory() {
            super(false);
        }
            
        @Override
        public Content createContent(String data) { return new Content(data); }
        
        @Override
        public Content createContent(int alt, TypedElement element) { return new Content(alt, (Element)element); }
        
        /**
         * Both closure lists are empty, so any alt index here throws IndexOutOfBoundsException.
         */
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure( int alt) { return parseClosures.get(alt); }
        
        @Override
        public TypedContent.DecodingConstructor<?,Extension, TDOMException> getDecodeClosure( int alt) { return decodeClosures.get(alt); }
        
    }
    
    
    
    
    /** The mixed content of an element of this type. */
    final ArrayList<Content> content = new ArrayList<>(); 
    
    /** For coding, a list of empty mixed content items for this element, always empty */
    public final static Content[] EMPTY_CONTENT = new Content[0];
    
 
    /** The name of the interfaced element */
    public final static String TAG_NAME = "id";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    
    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
                    
    
    /** Constructor from mixed content items.
     * <p>{@link #initAttrs()} will be called in this constructor.
     * 
     * @param components the content items
     */
    public Element_id(Content... components) { 
        // Instance field initializers run after super(name) returns, so content already exists
        // when the items are added.
        super(name);
        // The items are in the list before initAttrs() runs, so an override can already see the
        // content.
        this.content.addAll(Arrays.asList(components));
        initAttrs();
        set();
    }
     
    
    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_id(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
	  throws TDOMException {
        // The content field is initialised only after super(element) returns, so the list exists
        // when parseMixed fills it below.
        super(element);
        // Fills the content list from the DOM element's children.
        parseMixed(factory(), extension, listener, element, content);
    } // constructor from DOM
    
    
    Element_id(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
	  throws TDOMException {
        // This delegates to the DOM constructor with the element taken from the mapping.
        this(extractElement(content), extension, listener);
    }
        
    
    /** Constructor from text content.
     * 
     * @param pcData PCDATA content
     */
    public Element_id(String pcData) { 
        // Wraps the text as a single content item.
        this(new Content(pcData));
    }

    /** Constructor from PCDATA and stand-alone substantials, without attributes.
     * 
     * @param components the content
     * @throws TDOMException if the content does not match the content model
     */
    @SafeVarargs
    public Element_id(TypedSubstantial<Extension> ... components) throws TDOMException {
        // The cast selects the constructor that takes attributes; null means there are none.
        this((Attributes)null, components);
    }
    
    
    /** Constructor with calling {@link #initAttrs(Attributes) } by <code>attributes</code>, if not null.
     * 
     * @param components the content
     * @throws TDOMException if the content does not match the content model
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_id(Attributes attributes, TypedSubstantial<Extension> ... components) throws TDOMException {
        super(name);
        // Attributes are copied only when given. initAttrs() always follows, and then the
        // components are semiparsed into the content list.
        if (attributes != null) {
            initAttrs(attributes);
        }        
        initAttrs();
        // The factory is shared by all instances, but semiparseMixed appends into this element's
        // own list.
        semiparseMixed(factory(), components, content);
        set();
    }
    
    
    /** Constructor for empty content.
     *
     */
    public Element_id() { this(new Content[0]); }

    
    /** Setter for all components; this element has none.
     */                                   
    public void set() {
    }
    
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Must remain the inverse of decode() below; the count and the items both come from the
        // same list.
        encodeMixed(out, extension, content.size(), content.iterator());
    }
    
    static Element_id decode(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
        // Rebuilds through the Content... constructor from what encode() wrote; the two methods
        // must stay symmetric.
        return new Element_id( (Content[]) decodeMixed(factory(), in, extension, Element_id.Content.class, -1) );
    }
    

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    
 //------------------------------------------------------------------------------------------------
 // PCDATA_SPECIFIC
//------------------------------------------------------------------------------------------------
    
    
    @Override
    public String getPCData() {
        // This delegates to the static helper, passing this element.
        return getPCData(this);
    }

    /** Returns the content factory to parse or decode PCDATA */
    private static ContentFactory factory() {
        // Created on first use and shared by all instances.
        if (factory == null) {
            // All Element_id instances share this one factory.
            factory = new ContentFactory();
        }
        return factory;
    }

    private static ContentFactory factory;
    
    
    /** Setter for the mixed content within this.
     * @param mixed0 the new content items
     */
    public void setContent(Content ... mixed0) {
        // Replaces all items. The argument's items are copied into the list, so later writes to
        // the array are not seen. The items are not checked against the content model.
        content.clear();
        // With no arguments the content becomes empty. A null array makes Arrays.asList throw
        // NullPointerException after the list was already cleared.
        content.addAll(Arrays.asList(mixed0));
    }
    
 
    /** Getter for the mixed content within this  */
   @Override
    public List<Content> getContent() {
        // Returns the live list, so additions or removals through it change this element directly.
        return content;
    }
    
   
    
 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------

    
    static Element_id parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_id(element, extension, listener);
    }
    
    static Element_id parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_id(cmap, extension, listener);
    }
    

    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> getParseClosure() {
        // Created on first use and cached in the static field below.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_id, Element, Extension, TDOMException>() {
                @Override
                public Element_id newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_id.parse(cmap, extension, listener);
                }
                    
                @Override
                public Element_id newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_id.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_id, Element, Extension, TDOMException> parseClosure;

    
    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Like the parse closure, this is created on first use and kept in the static field
            // below.
            decodeClosure = new TypedContent.DecodingConstructor<Element_id, Extension, TDOMException>() {
                @Override
                public Element_id newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_id.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_id, Extension, TDOMException> decodeClosure;
    
    
    
 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING
//------------------------------------------------------------------------------------------------

    static Element_id[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        ArrayList<Element_id> list = new ArrayList<>();
        // Gives an empty array when the next start tag is not <id>.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_id[list.size()]);
    }
    
    /**
     * The first parse is unconditional, so at least one <id> must follow. If none does, parse
     * fails on the start tag.
     */
    static Element_id[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        ArrayList<Element_id> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_id[list.size()]);
    }
    
    static Element_id parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        // This returns null when the next start tag is not <id>.
        if (lookahead(stream, _extension, false)) {
            return parse(stream, _extension, listener);
        } else {
            return null;
        }
    }
    
    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }
    
    /**
     * Only the tag name is compared; the extension and the required flag are ignored.
     */
    static boolean lookahead(SAXEventStream stream, Extension _extension, boolean required) {
        
        if (stream.lookaheadStartElement(Element_id.name))
        {return true;}

        return false;
    }
    
    
    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_id parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
	 throws TDOMException
    {
        // Both locations are taken before their tag is consumed, so the range spans the start tag
        // through the end tag.
        final Location location_start = stream.getLocation();
        final Attributes attributes = matchStartElement(stream, Element_id.name);        
        
		// PCDATA?
        
        	final Content[] _content = (Content[]) parseMixed(factory(), stream, _extension, parseListener, EMPTY_CONTENT);
        
        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_id.name);
        
        // The anonymous subclass applies the parsed attributes through initAttrs() during
        // construction. The result's class is therefore a subclass of Element_id.
        Element_id result =
            new Element_id(_content) {
                @Override
                protected void initAttrs() {
                    initAttrs(attributes);
                }
               
            };
        // The location is set on the finished element, after its constructor has run.
        result.setLocation(location_start, location_end);
        // A null listener is allowed and simply receives no notification.
        if (parseListener != null) {
            parseListener.element(result);
        }
        
        return result;
    }


    
// ------------------------------------------------------------------------------------------------
// SEMIPARSING related code. All generated classes should implement the following methods:
// - static XYZ[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static XYZ[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static XYZ semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required)
// - static XYZ semiparse(LookaheadIterator<? etc...
// ------------------------------------------------------------------------------------------------
    
    
    static Element_id[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_id> list = new ArrayList<>();
        // This collects consecutive <id> components, and the first component with another tag
        // index stays in the iterator.
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_id[list.size()]);
    }
    

    /**
     * semiparse runs before any lookahead, so at least one matching component is required.
     */
    static Element_id[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_id> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_id[list.size()]);
    }
    
    
    static Element_id semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Null marks absence, and nothing is consumed when the next component does not match.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }
    
    
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        
        // An exhausted iterator means no match, and the next element is only peeked at, not
        // consumed.
        if (!iter.hasNext()) {
            return false;
        }
        Element e = iter.lookahead(0);
        
        if (e.getTagIndex() == TAG_INDEX)
        {return true;}

        return false;
    }
    
    
    
    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_id semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            // An exhausted iterator fails here before any cast is tried.
            throw new TDOMException("expected <" + name + ">, found end"); 
        }
        final Element e = iter.lookahead(0);
        
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_id)iter.next(); // cast relies on the tag index check above
        } else {
            // The mismatching component was only peeked, so it is not consumed when this exception
            // is thrown.
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">"); 
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_id is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    
    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */                                                            
    public final Element_id checkRequiredAttrs() { return this; }
    
    
    /** Returns the interface information how to instantiate objects of this {@link Element_id}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_id.class);
    }
    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // There is one entry per content item, taken through getContent(), so text and element
        // items keep their document order.
        for (int i = 0; i < content.size(); i++) list.add(content.get(i).getContent());
    }
} // Element_id
