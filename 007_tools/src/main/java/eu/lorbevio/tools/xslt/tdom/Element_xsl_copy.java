package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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
 * The {@code xsl:copy} XSLT element.
 */
@User
public class Element_xsl_copy extends eu.lorbevio.tools.xslt.tdom.Element
	implements TypedElement.MixedContentContainer, Visitable<Visitor>, Matchable<BaseMatcher>
    {

    // TAG CONSTANTS
    
    public static final int TAG_INDEX = 37;

    // CONTENT

    /**
     * Element content of class {@link Content}.
     * @see Content
     */
    @User
    public final CheckedList<Content> content = new CheckedList<Content>();

    /**
     * A constant for an empty array.
     */
    @User
    public static final Content[] EMPTY_CONTENT = new Content[] { };


    // ATTRIBUTES

    private Attr_use_attribute_sets attr_use_attribute_sets = Attr_use_attribute_sets.unspecified;
    private Attr_xml_space attr_xml_space = Attr_xml_space.unspecified;
    

    // STATIC STUFF
    
    /**
     * The XML tag name.
     */
    public static final java.lang.String TAG_NAME = "xsl:copy";

    /**
     * The namespace URI.
     */
    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    /**
     * The prefix.
     */
    static final String prefix = "xsl";

    /**
     * The (raw) local name.
     */
    static final String localName = "copy";

    /**
     * The namespace name.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    // factory for parsing the mixed content
    private static ContentFactory factory = null;
    // parsing closure object
    private static TypedContent.ParsingConstructor<? extends Element_xsl_copy, Element, Extension, TdomAttributeException> parseClosure = null;
    // decoding closure object
    private static TypedContent.DecodingConstructor<? extends Element_xsl_copy, Extension, TdomAttributeException> decodeClosure = null;

    // CONSTRUCTORS

    /**
     * Constructor for parsing.
     * Called from {@link #parse(ContentMapping, Extension, TypedNode.ParseListener)}.
     * @param mapping The content mapping holding the DOM element.
     * @throws TdomContentException on any content parsing error
     */
    Element_xsl_copy (ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException
    {
        // Delegates to the DOM-element constructor; extractElement pulls the single element out of
        // the mapping.
        this( extractElement(mapping), context, parseListener);
    }


    /**
     * Private constructor for parsing.
     * Called from {@link #parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}.
     * @param element A DOM element
     * @throws TdomContentException on any content parsing error
     */
    private Element_xsl_copy (org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException
    {
        super(element);
        // Content is parsed before the attributes are read; both come from the same DOM element,
        // so the order only matters if the listener inspects attributes during content parsing.
        parseMixed(factory(), context, parseListener, element, this.content);
        attr_use_attribute_sets = Attr_use_attribute_sets.from(element);
        attr_xml_space = Attr_xml_space.from(element);
    }


    /**
     * Public constructor for semi-parsing without attributes.
     * @param contentTokens The content tokens.
     * @throws TdomContentException on any content parsing error
     */
    @SafeVarargs
    public Element_xsl_copy (TypedSubstantial<Extension> ... contentTokens)
        throws TdomContentException
    {
        // The null here means no attribute table, which leaves both attributes unspecified.
        this(null, contentTokens);
    }

    
    /**
     * Public constructor for semi-parsing.
     * @param attrs The local attributes, may be null.
     * @param contentTokens The content tokens.
     * @throws TdomContentException on any content parsing error
     */
    @SuppressWarnings("unchecked")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_copy (@Opt Attributes attrs, TypedSubstantial<Extension> ... contentTokens)
        throws TdomContentException
    {
        // Attributes are only initialized when a table is given; with null both stay at their
        // unspecified defaults from the field initializers.
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        // Semi-parsing checks the supplied tokens against the content model and throws
        // TdomContentException when they do not fit, before set() is reached.
        semiparseMixed(factory(), contentTokens, this.content);
        set();
    }

    
    
    /**
     * Constructs a new instance.
     * Element content and attributes can be successively filled, or in one step using 
     * {@link #Element_xsl_copy(Content[])}.
     */
    @User
    public Element_xsl_copy ()
        throws TdomAttributeMissingException
    {
        // Starts with no content; attributes are left to initAttrs(), which does nothing unless
        // overridden.
        this(EMPTY_CONTENT);
    }


    /**
     * Constructs a new instance for {@code Content} with a single alternative PCDATA.
     */
    @User
    public Element_xsl_copy(java.lang.String pcData)
    { this(new Content(pcData)); }


    /**
     * Constructs a new instance with filled element content.
     */
    public Element_xsl_copy(Content ... content)
    {
        // The array is copied into the checked list, so later changes to the caller's array do not
        // affect this element's content.
        super(name);
        this.content.addAll(Arrays.asList(content));
        // initAttrs() runs before set(), so an override of set() already sees the attributes
        // installed by initAttrs().
        initAttrs();
        set();
    }

    /**
     * This method is called at the end of the content and semi-parsing
     * constructors and can be overriden to implement default contents or some
     * global adjustments to the contents.
     */
    public void set() {
       // by default: do nothing
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
        throws IOException
    {
        // Attributes are written in a fixed order, use-attribute-sets then xml:space, followed by
        // the content; decoding must read them back in exactly this order.
        TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(stream);

        attrEncoder.encode(attr_use_attribute_sets, extension);
        attrEncoder.encode(attr_xml_space, extension);
        // The content count is written before the entries so the decoder knows how many to read.
        encodeMixed(stream, extension, content.size(), content.iterator());
    }

    /**
     * Decodes an instance from the given stream.
     */
    static Element_xsl_copy decode(DecodingInputStream stream, Extension extension)
        throws TdomAttributeException, IOException, TdomContentException
    { return new Element_xsl_copy(decodeMixed(factory(), stream, extension, Content.class, 19)); }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Each entry adds its wrapped value, either text or a child element, in document order.
        for (Element_xsl_copy.Content c : this.content) {
            snapshot.add(c.getContent());
        }
    }

    
    // TAG ACCESS

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    // FACTORIES

    private static ContentFactory factory() {
        // Lazy creation without synchronization; two threads racing here could each build a
        // factory, which is harmless only because a factory holds no state beyond its fixed
        // alternative map.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    
    // CONTENT AND ATTRIBUTE ACCESS

    /**
     * Sets the element content. Supersedes prior content of the element.
     */
    @User
    public void setContent(Content ... content)
    {
        // The old entries are dropped before the new ones are added; passing no arguments leaves
        // the element empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    
    /**
     * Returns the list of element content entries of class {@link Content}.
     */
    @Override
    @User
    public List<Content> getContent()
    { return this.content; }

    /**
     * Accesses the use-attribute-sets attribute. If it is unspecified, a
     * new instance is created and installed.
     */
    @User
    public final Attr_use_attribute_sets getAttr_use_attribute_sets()
    {
        // Comparison is by identity with the shared unspecified instance; the getter replaces it
        // with a fresh attribute so that setting a value never changes the shared sentinel.
        if (attr_use_attribute_sets == Attr_use_attribute_sets.unspecified) {
            attr_use_attribute_sets = new Attr_use_attribute_sets();
        }
        return attr_use_attribute_sets;
    }

    /**
     * Reads out the use-attribute-sets attribute without changing the 
     * {@code unspecified} state.
     */
    @User
    public final Attr_use_attribute_sets readAttr_use_attribute_sets() {
       // May return the shared unspecified instance; callers must not set a value on it, since
       // every element without this attribute holds the same object.
       return attr_use_attribute_sets;
    }

    /**
     * Accesses the xml:space attribute. If it is unspecified, a
     * new instance is created and installed.
     */
    @User
    public final Attr_xml_space getAttr_xml_space()
    {
        // Same identity check as for use-attribute-sets: the shared unspecified sentinel is
        // swapped for a new instance before it is handed out for change.
        if (attr_xml_space == Attr_xml_space.unspecified) {
            attr_xml_space = new Attr_xml_space();
        }
        return attr_xml_space;
    }

    /**
     * Reads out the xml:space attribute without changing the 
     * {@code unspecified} state.
     */
    @User
    public final Attr_xml_space readAttr_xml_space() {
       // May return the shared unspecified instance, which is shared by all elements lacking
       // xml:space and must not be changed.
       return attr_xml_space;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs() {
        // The array order matches the encoding order in encode.
        return new TypedAttribute[] { attr_use_attribute_sets, attr_xml_space };
    }

    
    // PARSING    

    static Element_xsl_copy parse(org.w3c.dom.Element element, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException
    {
        return new Element_xsl_copy(element, context, parseListener);
    }


    static Element_xsl_copy parse(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException
    { 
        return new Element_xsl_copy(mapping, context, parseListener);
    }

    /**
     * Retrieves the parsing constructor closure object.
     * This is an instance of an inner class that implements the virtual constructor pattern.
     * @return The value as materialized Java object.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_copy, Element, Extension, TdomAttributeException> getParseClosure() {
        // Lazily created and shared; without synchronization concurrent first calls may create two
        // closures, which behave identically.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_copy, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_xsl_copy newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> parseListener)
                    throws TdomAttributeException, TdomContentException
                {
                    return Element_xsl_copy.parse(mapping, context, parseListener);
                }
                @Override
                public Element_xsl_copy newInstance(SAXEventStream SAXEventStream, Extension context, TypedNode.ParseListener<Element> parseListener)
                    throws TdomAttributeException, TdomContentException, TdomXmlException
                {
                    return Element_xsl_copy.parse(SAXEventStream, context, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Retrieves the decoding constructor closure object.
     * This is an instance of an inner class that employs the virtual constructor pattern.
     * @return The value as materialized Java object.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_copy, Extension, TdomAttributeException> getDecodeClosure() {
        // Lazily created like the parse closure; every instance only forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_copy, Extension, TdomAttributeException>() {
                @Override
                public Element_xsl_copy newInstance(DecodingInputStream decodingStream, Extension context)
                    throws TdomAttributeException, IOException, TdomContentException
                {
                    return Element_xsl_copy.decode(decodingStream, context);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs (Attributes attrs) {
        // An absent attribute maps to the shared unspecified instance, not to null.
        this.attr_use_attribute_sets = Attr_use_attribute_sets.from(attrs);
        this.attr_xml_space = Attr_xml_space.from(attrs);     
    }

    static Element_xsl_copy [] parseStar(SAXEventStream iterator, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        ArrayList<Element_xsl_copy> result = new ArrayList<Element_xsl_copy>();
        // Zero matching start tags gives an empty array.
        while (lookahead(iterator, context, false)) {
            result.add(parse(iterator, context, parseListener));
        }
        return result.toArray(new Element_xsl_copy [result.size()]);
    }


    static Element_xsl_copy [] parsePlus(SAXEventStream iterator, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        ArrayList<Element_xsl_copy> result = new ArrayList<Element_xsl_copy>();
        // Parses at least one element without checking first; if the next event is not an xsl:copy
        // start tag, matchStartElement fails.
        do {
          result.add(parse(iterator, context, parseListener));
        } while (lookahead(iterator, context, false));
        return result.toArray(new Element_xsl_copy [result.size()]);  
    }


    static Element_xsl_copy parseOptional(SAXEventStream iterator, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
        // Returns null when the next event is not an xsl:copy start tag; nothing is consumed in
        // that case.
        return lookahead(iterator, context, false)
           ? parse(iterator, context, parseListener)
           : null;
    }


    static boolean lookahead(SAXEventStream iterator, Extension context, boolean with_attr_requirement_check)
    {
         // The flag with_attr_requirement_check is ignored; only the tag name is compared.
         if ( iterator.lookaheadStartElement(name) ) {
             return true;
         } else {
             return false;
         }
    }


    public static Element_xsl_copy parse(SAXEventStream SAXEventStream, Extension context, TypedNode.ParseListener<Element> parseListener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
    {
    	Location startLocation = SAXEventStream.getLocation();
        // The start tag must be consumed before the mixed content is parsed, and the end location
        // is taken before the end tag is matched, so the stored range runs from the start tag to
        // the beginning of the end tag.
        Attributes attrs = matchStartElement(SAXEventStream,name);
        Content[] contentTokens = parseMixed(factory(), SAXEventStream, context, parseListener, EMPTY_CONTENT);
        Location endLocation = SAXEventStream.getLocation();
        matchEndElement(SAXEventStream,name);
        // The anonymous subclass overrides the no-argument initAttrs so that the content
        // constructor, which calls initAttrs() before set(), installs the attributes captured from
        // the start tag instead of leaving both unspecified.
        Element_xsl_copy self = new Element_xsl_copy(contentTokens) {
            @Override
            protected void initAttrs () {
                initAttrs(attrs);
            }
        };
        self.setLocation(startLocation, endLocation);
        // A null listener is allowed and simply skips notification; the element is reported only
        // after its location is set.
        if ( parseListener!=null ) {
           parseListener.element(self);
        }
        return self;
    }


    static Element_xsl_copy[] semiparseStar(LookaheadIterator<? extends Element> tokens)
        throws TdomContentException
    {
        ArrayList<Element_xsl_copy> result = new ArrayList<Element_xsl_copy>();
        while (lookahead(tokens, false)) {
            result.add(semiparse(tokens));
        }
        return result.toArray(new Element_xsl_copy [result.size()]);
    }


    static Element_xsl_copy[] semiparsePlus(LookaheadIterator<? extends Element> tokens)
        throws TdomContentException
    {
        ArrayList<Element_xsl_copy> result = new ArrayList<Element_xsl_copy>();
        // At least one element is required; an empty or non-matching stream raises an exception
        // from semiparse.
        do {
          result.add(semiparse(tokens));
        } while (lookahead(tokens, false));
        return result.toArray(new Element_xsl_copy [result.size()]);
    }


    @Opt
    static Element_xsl_copy semiparseOptional(LookaheadIterator<? extends Element> tokens)
        throws TdomContentException
    {
        // Returns null and consumes nothing when the next token is absent or not an xsl:copy.
        return lookahead(tokens, false)
           ? semiparse(tokens)
           : null;
    }

    
    static boolean lookahead(LookaheadIterator<? extends Element> tokens, boolean with_attr_requirement_check)
    {
         // An exhausted token stream is treated as no match rather than an error.
         if (!tokens.hasNext()) {
             return false;
         }
         Element element = tokens.lookahead(0);
         // Matching is by tag index, so any element reporting index 37 is accepted; semiparse then
         // casts it to this class.
         if ( element.getTagIndex()==TAG_INDEX ) {
             return true;
         } else {
             return false;
         }
    }

   
    static Element_xsl_copy semiparse(LookaheadIterator<? extends Element> tokens)
        throws TdomContentException
    {
        // Running out of tokens raises the end-of-content variant, which differs from the mismatch
        // case below.
        if (!tokens.hasNext()) {
           throw new TdomContentEndException(null);
        }
        // peek
        Element element = tokens.lookahead(0);
        // The token is consumed only when it matches; on a mismatch it stays in the stream and its
        // name goes into the exception.
        if ( element.getTagIndex()==TAG_INDEX ) {
          return (Element_xsl_copy)tokens.next();
        } else {
          throw new TdomContentException(null, element.getName());
        }   
    }

    
    // VISITORS

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    
    // MATCHERS

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    
    // ATTRIBUTE INITIALIZATION
    
    /**
     * Is called after creation of an element to initialize its attributes;
     * does nothing by default.
     * {@link eu.lorbevio.tools.tdom.runtime.TypedAttribute#setValue(String)}
     * 
     */
    protected void initAttrs ()
    {
    }


    /**
     * For all required attributes this methods ensures that the value has been set.
     * @return this object, supports chained method calls
     */
    public final Element_xsl_copy checkRequiredAttrs ()
    {
    return this;
    }


    // NESTED CLASSES

    /** 
     * The content alternatives of this element.
     */
    public static class Content extends TypedElement.MixedContent<Element, Extension>
        implements Visitable<Visitor>, Matchable<Matcher>
    {	
        // ALTERNATIVE INDICES
        public static final int ALT_Element_xsl_message = 0;
        public static final int ALT_Element_xsl_result_node_sequence = 1;
        public static final int ALT_Element_xsl_processing_instruction = 2;
        public static final int ALT_Element_xsl_element = 3;
        public static final int ALT_Element_xsl_variable = 4;
        public static final int ALT_Element_xsl_if = 5;
        public static final int ALT_Element_xsl_call_template = 6;
        public static final int ALT_Element_xsl_value_of = 7;
        public static final int ALT_Element_xsl_comment = 8;
        public static final int ALT_Element_xsl_attribute = 9;
        public static final int ALT_Element_xsl_copy_of = 10;
        public static final int ALT_Element_xsl_choose = 11;
        public static final int ALT_Element_xsl_for_each = 12;
        public static final int ALT_Element_xsl_covers = 13;
        public static final int ALT_Element_xsl_fallback = 14;
        public static final int ALT_Element_xsl_text = 15;
        public static final int ALT_Element_xsl_copy = 16;
        public static final int ALT_Element_xsl_apply_templates = 17;
        public static final int ALT_Element_xsl_number = 18;
        public static final int ALT_Element_xsl_apply_imports = 19;

        /**
         * Creates an element content with PCDATA. 
         */
        public Content(java.lang.String pcData)
        { super(pcData); }

        /** <em>Internal purpose only!</em>.
         */
        private Content (int altIndex, Element unionValue)
        { super(altIndex, unionValue); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_message}.
         */
        public Content(Element_xsl_message element_xsl_message)
        { super(ALT_Element_xsl_message, element_xsl_message); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_message}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_message toElement_xsl_message()
        { return (this.altIndex == ALT_Element_xsl_message) ? (Element_xsl_message)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_message}.
         */
        public final boolean isElement_xsl_message()
        { return (this.altIndex == ALT_Element_xsl_message); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_result_node_sequence}.
         */
        public Content(Element_xsl_result_node_sequence element_xsl_result_node_sequence)
        { super(ALT_Element_xsl_result_node_sequence, element_xsl_result_node_sequence); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_result_node_sequence}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_result_node_sequence toElement_xsl_result_node_sequence()
        { return (this.altIndex == ALT_Element_xsl_result_node_sequence) ? (Element_xsl_result_node_sequence)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_result_node_sequence}.
         */
        public final boolean isElement_xsl_result_node_sequence()
        { return (this.altIndex == ALT_Element_xsl_result_node_sequence); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_processing_instruction}.
         */
        public Content(Element_xsl_processing_instruction element_xsl_processing_instruction)
        { super(ALT_Element_xsl_processing_instruction, element_xsl_processing_instruction); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_processing_instruction}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_processing_instruction toElement_xsl_processing_instruction()
        { return (this.altIndex == ALT_Element_xsl_processing_instruction) ? (Element_xsl_processing_instruction)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_processing_instruction}.
         */
        public final boolean isElement_xsl_processing_instruction()
        { return (this.altIndex == ALT_Element_xsl_processing_instruction); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_element}.
         */
        public Content(Element_xsl_element element_xsl_element)
        { super(ALT_Element_xsl_element, element_xsl_element); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_element}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_element toElement_xsl_element()
        { return (this.altIndex == ALT_Element_xsl_element) ? (Element_xsl_element)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_element}.
         */
        public final boolean isElement_xsl_element()
        { return (this.altIndex == ALT_Element_xsl_element); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_variable}.
         */
        public Content(Element_xsl_variable element_xsl_variable)
        { super(ALT_Element_xsl_variable, element_xsl_variable); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_variable}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_variable toElement_xsl_variable()
        { return (this.altIndex == ALT_Element_xsl_variable) ? (Element_xsl_variable)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_variable}.
         */
        public final boolean isElement_xsl_variable()
        { return (this.altIndex == ALT_Element_xsl_variable); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_if}.
         */
        public Content(Element_xsl_if element_xsl_if)
        { super(ALT_Element_xsl_if, element_xsl_if); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_if}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_if toElement_xsl_if()
        { return (this.altIndex == ALT_Element_xsl_if) ? (Element_xsl_if)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_if}.
         */
        public final boolean isElement_xsl_if()
        { return (this.altIndex == ALT_Element_xsl_if); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_call_template}.
         */
        public Content(Element_xsl_call_template element_xsl_call_template)
        { super(ALT_Element_xsl_call_template, element_xsl_call_template); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_call_template}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_call_template toElement_xsl_call_template()
        { return (this.altIndex == ALT_Element_xsl_call_template) ? (Element_xsl_call_template)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_call_template}.
         */
        public final boolean isElement_xsl_call_template()
        { return (this.altIndex == ALT_Element_xsl_call_template); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_value_of}.
         */
        public Content(Element_xsl_value_of element_xsl_value_of)
        { super(ALT_Element_xsl_value_of, element_xsl_value_of); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_value_of}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_value_of toElement_xsl_value_of()
        { return (this.altIndex == ALT_Element_xsl_value_of) ? (Element_xsl_value_of)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_value_of}.
         */
        public final boolean isElement_xsl_value_of()
        { return (this.altIndex == ALT_Element_xsl_value_of); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_comment}.
         */
        public Content(Element_xsl_comment element_xsl_comment)
        { super(ALT_Element_xsl_comment, element_xsl_comment); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_comment}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_comment toElement_xsl_comment()
        { return (this.altIndex == ALT_Element_xsl_comment) ? (Element_xsl_comment)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_comment}.
         */
        public final boolean isElement_xsl_comment()
        { return (this.altIndex == ALT_Element_xsl_comment); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute}.
         */
        public Content(Element_xsl_attribute element_xsl_attribute)
        { super(ALT_Element_xsl_attribute, element_xsl_attribute); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_attribute toElement_xsl_attribute()
        { return (this.altIndex == ALT_Element_xsl_attribute) ? (Element_xsl_attribute)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_attribute}.
         */
        public final boolean isElement_xsl_attribute()
        { return (this.altIndex == ALT_Element_xsl_attribute); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of}.
         */
        public Content(Element_xsl_copy_of element_xsl_copy_of)
        { super(ALT_Element_xsl_copy_of, element_xsl_copy_of); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_copy_of toElement_xsl_copy_of()
        { return (this.altIndex == ALT_Element_xsl_copy_of) ? (Element_xsl_copy_of)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy_of}.
         */
        public final boolean isElement_xsl_copy_of()
        { return (this.altIndex == ALT_Element_xsl_copy_of); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_choose}.
         */
        public Content(Element_xsl_choose element_xsl_choose)
        { super(ALT_Element_xsl_choose, element_xsl_choose); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_choose}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_choose toElement_xsl_choose()
        { return (this.altIndex == ALT_Element_xsl_choose) ? (Element_xsl_choose)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_choose}.
         */
        public final boolean isElement_xsl_choose()
        { return (this.altIndex == ALT_Element_xsl_choose); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_for_each}.
         */
        public Content(Element_xsl_for_each element_xsl_for_each)
        { super(ALT_Element_xsl_for_each, element_xsl_for_each); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_for_each}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_for_each toElement_xsl_for_each()
        { return (this.altIndex == ALT_Element_xsl_for_each) ? (Element_xsl_for_each)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_for_each}.
         */
        public final boolean isElement_xsl_for_each()
        { return (this.altIndex == ALT_Element_xsl_for_each); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_covers}.
         */
        public Content(Element_xsl_covers element_xsl_covers)
        { super(ALT_Element_xsl_covers, element_xsl_covers); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_covers}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_covers toElement_xsl_covers()
        { return (this.altIndex == ALT_Element_xsl_covers) ? (Element_xsl_covers)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_covers}.
         */
        public final boolean isElement_xsl_covers()
        { return (this.altIndex == ALT_Element_xsl_covers); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_fallback}.
         */
        public Content(Element_xsl_fallback element_xsl_fallback)
        { super(ALT_Element_xsl_fallback, element_xsl_fallback); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_fallback}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_fallback toElement_xsl_fallback()
        { return (this.altIndex == ALT_Element_xsl_fallback) ? (Element_xsl_fallback)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_fallback}.
         */
        public final boolean isElement_xsl_fallback()
        { return (this.altIndex == ALT_Element_xsl_fallback); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_text}.
         */
        public Content(Element_xsl_text element_xsl_text)
        { super(ALT_Element_xsl_text, element_xsl_text); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_text}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_text toElement_xsl_text()
        { return (this.altIndex == ALT_Element_xsl_text) ? (Element_xsl_text)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_text}.
         */
        public final boolean isElement_xsl_text()
        { return (this.altIndex == ALT_Element_xsl_text); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy}.
         */
        public Content(Element_xsl_copy element_xsl_copy)
        { super(ALT_Element_xsl_copy, element_xsl_copy); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_copy toElement_xsl_copy()
        { return (this.altIndex == ALT_Element_xsl_copy) ? (Element_xsl_copy)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_copy}.
         */
        public final boolean isElement_xsl_copy()
        { return (this.altIndex == ALT_Element_xsl_copy); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_templates}.
         */
        public Content(Element_xsl_apply_templates element_xsl_apply_templates)
        { super(ALT_Element_xsl_apply_templates, element_xsl_apply_templates); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_templates}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_apply_templates toElement_xsl_apply_templates()
        { return (this.altIndex == ALT_Element_xsl_apply_templates) ? (Element_xsl_apply_templates)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_templates}.
         */
        public final boolean isElement_xsl_apply_templates()
        { return (this.altIndex == ALT_Element_xsl_apply_templates); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_number}.
         */
        public Content(Element_xsl_number element_xsl_number)
        { super(ALT_Element_xsl_number, element_xsl_number); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_number}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_number toElement_xsl_number()
        { return (this.altIndex == ALT_Element_xsl_number) ? (Element_xsl_number)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_number}.
         */
        public final boolean isElement_xsl_number()
        { return (this.altIndex == ALT_Element_xsl_number); }

        /**
         * Instance constructor from a single instance 
         * of {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_imports}.
         */
        public Content(Element_xsl_apply_imports element_xsl_apply_imports)
        { super(ALT_Element_xsl_apply_imports, element_xsl_apply_imports); }

        /**
         * Returns this union's value as instance 
         * of type {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_imports}.
         * Returns {@code null} if it contains another alternative.
         */
        public final Element_xsl_apply_imports toElement_xsl_apply_imports()
        { return (this.altIndex == ALT_Element_xsl_apply_imports) ? (Element_xsl_apply_imports)content : null; }

        /**
         * Returns true if this union's alternative is 
         * the instance {@link eu.lorbevio.tools.xslt.tdom.Element_xsl_apply_imports}.
         */
        public final boolean isElement_xsl_apply_imports()
        { return (this.altIndex == ALT_Element_xsl_apply_imports); }

        /**
         * Twenty alternatives, indices 0 through 19; PCDATA is not counted here, since it is
         * marked by altIndex -1 instead of a slot of its own.
         */
        @Override
        public final int getAltCount()
        { return 20; }

        // vistor pattern
        @Override
        public void host(Visitor visitor)
        {
            // An altIndex of -1 marks the PCDATA case created by the String constructor; every
            // other value holds an Element, so the cast below relies on that rule.
            if (altIndex == -1) {
               // PCDATA
               visitor.visit(toPCData());
            } else {
               // element
               ((Element)content).host(visitor);
            }
        }

        // matcher pattern
        @Override
        public void identify(Matcher matcher)
        {
            // Same -1 rule as in host: text goes to the matcher's PCDATA overload, elements
            // dispatch through their own identify.
            if (altIndex == -1) {
               // PCDATA
               matcher.match(toPCData());
            } else {
               // element
               ((Element)content).identify(matcher);
            }
        }
   } // END OF Content



    /** 
     * Content factory class.
     */
    private static class ContentFactory
        extends eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory<Content,Element,Extension,TdomAttributeException>
    {
        // APPLICATION CONSTRUCTOR CLOSURES
       
        // parse closures
        private static final java.util.ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>> parseClosures;

        static { 
            // The list position of each closure is the alternative index; it must match both the
            // ALT_ constants in Content and the mapAlt numbers in the ContentFactory constructor,
            // otherwise a parsed tag would be built by the wrong element class.
            parseClosures = new java.util.ArrayList<TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException>>();
            parseClosures.add(Element_xsl_message.getParseClosure()); // 0
            parseClosures.add(Element_xsl_result_node_sequence.getParseClosure()); // 1
            parseClosures.add(Element_xsl_processing_instruction.getParseClosure()); // 2
            parseClosures.add(Element_xsl_element.getParseClosure()); // 3
            parseClosures.add(Element_xsl_variable.getParseClosure()); // 4
            parseClosures.add(Element_xsl_if.getParseClosure()); // 5
            parseClosures.add(Element_xsl_call_template.getParseClosure()); // 6
            parseClosures.add(Element_xsl_value_of.getParseClosure()); // 7
            parseClosures.add(Element_xsl_comment.getParseClosure()); // 8
            parseClosures.add(Element_xsl_attribute.getParseClosure()); // 9
            parseClosures.add(Element_xsl_copy_of.getParseClosure()); // 10
            parseClosures.add(Element_xsl_choose.getParseClosure()); // 11
            parseClosures.add(Element_xsl_for_each.getParseClosure()); // 12
            parseClosures.add(Element_xsl_covers.getParseClosure()); // 13
            parseClosures.add(Element_xsl_fallback.getParseClosure()); // 14
            parseClosures.add(Element_xsl_text.getParseClosure()); // 15
            // Self-reference at index 16 lets an xsl:copy nest inside another xsl:copy; the static
            // initializer calls this class's own getParseClosure, which lazily creates the closure
            // on first use, so no ordering issue arises with the enclosing class's statics.
            parseClosures.add(Element_xsl_copy.getParseClosure()); // 16
            parseClosures.add(Element_xsl_apply_templates.getParseClosure()); // 17
            parseClosures.add(Element_xsl_number.getParseClosure()); // 18
            parseClosures.add(Element_xsl_apply_imports.getParseClosure()); // 19
        }
        // decoding closures
        private static final java.util.ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>> decodeClosures;

        static { 
            // Same ordering rule as the parse closures: decoding looks up a closure by the
            // alternative index read from the stream, so inserting or reordering an entry here
            // without doing the same in parseClosures, mapAlt and the ALT_ constants corrupts
            // decoding.
            decodeClosures = new java.util.ArrayList<TypedContent.DecodingConstructor<?,Extension,TdomAttributeException>>();
            decodeClosures.add(Element_xsl_message.getDecodeClosure()); // 0
            decodeClosures.add(Element_xsl_result_node_sequence.getDecodeClosure()); // 1
            decodeClosures.add(Element_xsl_processing_instruction.getDecodeClosure()); // 2
            decodeClosures.add(Element_xsl_element.getDecodeClosure()); // 3
            decodeClosures.add(Element_xsl_variable.getDecodeClosure()); // 4
            decodeClosures.add(Element_xsl_if.getDecodeClosure()); // 5
            decodeClosures.add(Element_xsl_call_template.getDecodeClosure()); // 6
            decodeClosures.add(Element_xsl_value_of.getDecodeClosure()); // 7
            decodeClosures.add(Element_xsl_comment.getDecodeClosure()); // 8
            decodeClosures.add(Element_xsl_attribute.getDecodeClosure()); // 9
            decodeClosures.add(Element_xsl_copy_of.getDecodeClosure()); // 10
            decodeClosures.add(Element_xsl_choose.getDecodeClosure()); // 11
            decodeClosures.add(Element_xsl_for_each.getDecodeClosure()); // 12
            decodeClosures.add(Element_xsl_covers.getDecodeClosure()); // 13
            decodeClosures.add(Element_xsl_fallback.getDecodeClosure()); // 14
            decodeClosures.add(Element_xsl_text.getDecodeClosure()); // 15
            decodeClosures.add(Element_xsl_copy.getDecodeClosure()); // 16
            decodeClosures.add(Element_xsl_apply_templates.getDecodeClosure()); // 17
            decodeClosures.add(Element_xsl_number.getDecodeClosure()); // 18
            decodeClosures.add(Element_xsl_apply_imports.getDecodeClosure()); // 19
        }        

        // MEMBERS

        ContentFactory() {
           // Every tag name is mapped to the same index used by the closure lists and the ALT_
           // constants; for example xsl:text maps to 15, so getParseClosure(15) must return the
           // closure of Element_xsl_text.
           super(true);
           // insert all alternatives into the hash map
           this.mapAlt(Element_xsl_message.name, 0);
           this.mapAlt(Element_xsl_result_node_sequence.name, 1);
           this.mapAlt(Element_xsl_processing_instruction.name, 2);
           this.mapAlt(Element_xsl_element.name, 3);
           this.mapAlt(Element_xsl_variable.name, 4);
           this.mapAlt(Element_xsl_if.name, 5);
           this.mapAlt(Element_xsl_call_template.name, 6);
           this.mapAlt(Element_xsl_value_of.name, 7);
           this.mapAlt(Element_xsl_comment.name, 8);
           this.mapAlt(Element_xsl_attribute.name, 9);
           this.mapAlt(Element_xsl_copy_of.name, 10);
           this.mapAlt(Element_xsl_choose.name, 11);
           this.mapAlt(Element_xsl_for_each.name, 12);
           this.mapAlt(Element_xsl_covers.name, 13);
           this.mapAlt(Element_xsl_fallback.name, 14);
           this.mapAlt(Element_xsl_text.name, 15);
           this.mapAlt(Element_xsl_copy.name, 16);
           this.mapAlt(Element_xsl_apply_templates.name, 17);
           this.mapAlt(Element_xsl_number.name, 18);
           this.mapAlt(Element_xsl_apply_imports.name, 19);
        }


        /**
         * Creates an entity that represents the PCDATA in this mixed content.
         * @param value The XML text content.
         */
        @Override
        public Content createContent(java.lang.String value)
        { return new Content(value); }


        /**
         * Creates an entity that represents an element alternative in this mixed content.
         * @param altIndex The alternative that is set.
         * @param value The element of the one alternative set.
         */
        @Override
        public Content createContent(int altIndex, TypedElement value)
        { return new Content(altIndex, (Element)value); }


        /**
         * Returns a closure that allows to call the parse method of the appropriate type
         * to create an instance of that alternative.
         * @param altIndex The alternative that is set.
         */
        @SuppressWarnings("unchecked")
        @Override
        public TypedContent.ParsingConstructor<?,Element,Extension,TdomAttributeException> getParseClosure(int altIndex) {
           return parseClosures.get(altIndex);
        }


        /**
         * Returns a closure that allows to call the decode method of the appropriate type
         * to create an instance of that alternative.
         * @param altIndex The alternative that is set.
         */
        @SuppressWarnings("unchecked")
        @Override
        public TypedContent.DecodingConstructor<?,Extension,TdomAttributeException> getDecodeClosure(int altIndex) {
            return decodeClosures.get(altIndex);
        }

    } // END OF CLASS ContentFactory



    /**
     * Attribute class for the optional attribute {@code use-attribute-sets}.
     */
    @User
    public static class Attr_use_attribute_sets extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @Override
        public void identify( Matcher matcher )
        { matcher.action( this ); }


        @Override
        public void host(Visitor visitor) {  
            visitor.visit(this);
        }   
        
        /**
         * The namespace name of this attribute
         */
        @User
        public static final NamespaceName namespaceName 
           = new NamespaceName("", "", "use-attribute-sets");

        @Override
        public final NamespaceName getNamespaceName()
        { 
           return namespaceName; 
        }

        @Override
        public void setValue(String rawString)
        { 
           // Raw values are checked against safeValues before they are stored.
           setValue(rawString, safeValues); 
        }

        static final String defaultValue = null;

        /**
         * Value constructor. Creates this attribute with a value
         * specified as XML raw string.
         */
        public Attr_use_attribute_sets(@Opt String helpName)
        {   
            super(safeValues, helpName);
        }


        /**
         * Constructor for the UNSPECIFIED value instance Attr_use_attribute_sets.unspecified
         */
        Attr_use_attribute_sets ()
        {
        	super();
        }


        /**
         * Does nothing, since this attribute is optional.
         */
        @Override
        public void checkRequired()
        {
        }


        /**
         * The unspecified attribute value. In contrast to the null value
         * this value does say 'there is not any value of this attribute
         * type available' instead of 'we don't know, if there is a value
         * available'. 
         */
        public static final Attr_use_attribute_sets unspecified;

        static {
            unspecified = new Attr_use_attribute_sets();
                 // makeUnspecified marks this single shared instance as having no value; from()
                 // returns it for every element lacking the attribute.
                 unspecified.makeUnspecified();
        }


        /**
         * Extracts the attribute from the given DOM element, if present,
         * otherwise returns {@link #unspecified}.
         */
        @User
        public static Attr_use_attribute_sets from(org.w3c.dom.Element element)
        {
            String value = find(element, namespaceName);
            // A missing attribute gives the shared unspecified instance, never null, so callers
            // can compare by identity.
            return null != value
                   ? new Attr_use_attribute_sets(value)
                   : unspecified;
        }
    

        /**
         * Extracts the attribute from the given Attributes table, if present,
         * otherwise returns {@link #unspecified}.
         */
        @User
        public static Attr_use_attribute_sets from(Attributes attributes)
        {
            String value = find(attributes, namespaceName);
            return null != value
                  ? new Attr_use_attribute_sets(value)
                  : unspecified;
        }


        /**
         * Is false for required attributes and true for optional.
         */
        @Override
        public final boolean isOptional() { return true; }


        /**
         * Returns false, this attribute has no fixed value.
         */
        @Override
        public final boolean isFixed()
        {
            return false;
        }


        /** 
         * Returns the default value, which is {@code null} for this attribute.
         */
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }


        static public TypedDTD.AttributeInfo getInterfaceInfo() {
            // Only the name and the class are recorded here; optionality is reported by isOptional
            // on instances.
            TypedDTD.AttributeInfo info = new TypedDTD.AttributeInfo(namespaceName,
                                                 Attr_use_attribute_sets.class);
            return info;
        }

    }


    /**
     * Attribute class for the optional attribute {@code xml:space}.
     */
    @User
    public static class Attr_xml_space extends CDataAttribute
	implements Visitable<Visitor>, Matchable<Matcher>, ImpliedAttribute
    {
        @Override
        public void identify( Matcher matcher )
        { matcher.action( this ); }


        @Override
        public void host(Visitor visitor) {  
            visitor.visit(this);
        }   
        
        /**
         * The namespace name of this attribute
         */
        @User
        public static final NamespaceName namespaceName 
           = new NamespaceName("http://www.w3.org/XML/1998/namespace", "xml", "space");

        @Override
        public final NamespaceName getNamespaceName()
        { 
           return namespaceName; 
        }

        @Override
        public void setValue(String rawString)
        { 
           // Raw values are checked against safeValues before they are stored.
           setValue(rawString, safeValues); 
        }

        static final String defaultValue = null;

        /**
         * Value constructor. Creates this attribute with a value
         * specified as XML raw string.
         */
        public Attr_xml_space(@Opt String helpName)
        {   
            super(safeValues, helpName);
        }


        /**
         * Constructor for the UNSPECIFIED value instance Attr_xml_space.unspecified
         */
        Attr_xml_space ()
        {
        	super();
        }


        /**
         * Does nothing, since this attribute is optional.
         */
        @Override
        public void checkRequired()
        {
        }


        /**
         * The unspecified attribute value. In contrast to the null value
         * this value does say 'there is not any value of this attribute
         * type available' instead of 'we don't know, if there is a value
         * available'. 
         */
        public static final Attr_xml_space unspecified;

        static {
            unspecified = new Attr_xml_space();
                 // Shared marker for an absent xml:space; from() returns this same object each
                 // time.
                 unspecified.makeUnspecified();
        }


        /**
         * Extracts the attribute from the given DOM element, if present,
         * otherwise returns {@link #unspecified}.
         */
        @User
        public static Attr_xml_space from(org.w3c.dom.Element element)
        {
            String value = find(element, namespaceName);
            // An absent xml:space yields the shared unspecified instance rather than null.
            return null != value
                   ? new Attr_xml_space(value)
                   : unspecified;
        }
    

        /**
         * Extracts the attribute from the given Attributes table, if present,
         * otherwise returns {@link #unspecified}.
         */
        @User
        public static Attr_xml_space from(Attributes attributes)
        {
            String value = find(attributes, namespaceName);
            return null != value
                  ? new Attr_xml_space(value)
                  : unspecified;
        }


        /**
         * Is false for required attributes and true for optional.
         */
        @Override
        public final boolean isOptional() { return true; }


        /**
         * Returns false, this attribute has no fixed value.
         */
        @Override
        public final boolean isFixed()
        {
            return false;
        }


        /** 
         * Returns the default value, which is {@code null} for this attribute.
         */
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }


        static public TypedDTD.AttributeInfo getInterfaceInfo() {
            // Only the name and the class are recorded, as for use-attribute-sets.
            TypedDTD.AttributeInfo info = new TypedDTD.AttributeInfo(namespaceName,
                                                 Attr_xml_space.class);
            return info;
        }

    }


    @User
    public static TypedDTD.ElementInfo getInterfaceInfo(){
        // Attribute infos are listed in the same order as in __getAllAttrs and in encode.
        TypedDTD.ElementInfo result = new TypedDTD.ElementInfo(name, Element_xsl_copy.class, 
              Attr_use_attribute_sets.getInterfaceInfo(),
              Attr_xml_space.getInterfaceInfo());
        return result;
    }



} // END OF Element_xsl_copy
