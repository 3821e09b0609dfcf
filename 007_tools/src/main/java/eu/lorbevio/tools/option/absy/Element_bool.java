package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.ImpliedAttribute;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.NmTokenAttribute;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The element type 'bool'.
 */
@User
public class Element_bool
            extends
                eu.lorbevio.tools.option.absy.Element
            implements
                Visitable<Visitor>,
                Matchable<eu.lorbevio.tools.option.absy.BaseMatcher>
{
    
    //======================================================================
    // ATTRIBUTE: default
    /**
     * The attribute 'default' of the element {@link Element_bool}.
     */
    @User
    public static class Attr_default
                extends
                    NmTokenAttribute
                implements
                    Visitable<Visitor>,
                    eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.option.absy.BaseMatcher>,
                    ImpliedAttribute
    {
        
        
        /** The namespace name. */
        @User
        public static final NamespaceName
                    namespaceName
                        = new NamespaceName(
                            "", // namespace URI
                            "", // literal prefix
                            "default" // local name
                        );

        /**
         * No default value is declared for this implied attribute, so getDefaultValue returns null
         * rather than a fallback token.
         */
        static final String defaultValue = null;
            

        /*package*/ Attr_default() { }

        /**
         * Shared sentinel meaning "attribute absent". One instance serves every element and is
         * recognised by identity, so no element may write through it.
         */
        public static final Attr_default unspecified;
        static {
            unspecified = new Attr_default();
            // Marked unspecified right after construction, so every element holding the sentinel
            // reports the attribute as absent.
            unspecified.makeUnspecified();
        }

        
        /** Construct an attribute with the given value. */
        public Attr_default(
            @Opt String
        value)
                throws TdomAttributeSyntaxException
        {
            // The constructor is declared to throw TdomAttributeSyntaxException, so a value
            // rejected by the name-token superclass never yields an instance.
            super ( value);
            
        }
        
        // interface <eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>>
        @Override
        public void host(Visitor visitor) {visitor.visit(this);}
        
        // interface <eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.option.absy.BaseMatcher>>
        @Override
        public void identify(BaseMatcher visitor) {visitor.action(this);}
        
        /**
         * Get the namespace name of this attribute.
         */
        @Override
        public final eu.lorbevio.tools.util.NamespaceName getNamespaceName() {
            return namespaceName;
        }

        // implied attribute: nothing to check
        @Override
        public void checkRequired()
        { 
        }

        
        /**
         * Reads the attribute from a DOM element. An absent attribute yields the shared sentinel,
         * never null, and any present value gets its own fresh instance.
         */
        @User
        public static Attr_default from(org.w3c.dom.Element element)
                throws TdomAttributeSyntaxException
        {
            String valueString = find(element, namespaceName);
            if (valueString == null) {
                return unspecified;
            } else /* attribute specified */ {
                final Attr_default this0 = new Attr_default(valueString);
                return this0;
            }
        }

        /**
         * Same rule as the DOM variant, applied to SAX attributes: absent gives the sentinel,
         * present gives a new instance.
         */
        @User
        public static Attr_default from(Attributes attrs)
                throws TdomAttributeSyntaxException
        {
            String valueString = find(attrs, namespaceName);
            if (valueString == null) {
                return unspecified;
            } else /* attribute specified */ {
                final Attr_default this0 = new Attr_default(valueString);
                return this0;
            }
        }
        
        /**
         * Together these three describe an implied attribute: optional, not fixed, and without a
         * default.
         */
        public final boolean isOptional(){return true;}
        public final boolean isFixed(){return false;}
        public final String getDefaultValue(){return defaultValue;}
        
        /**
         * Describes the attribute by namespace name and class; getInterfaceInfo of the element
         * embeds this.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(
                namespaceName,
                Attr_default.class );
        }
      
    }
    
    /**
     * Starts as the sentinel, so an element built without attribute input reports 'default' as
     * absent. This initializer runs before the constructor body, so a later initAttrs call
     * overwrites it and not the other way round.
     */
    private Attr_default attr_default = Attr_default.unspecified;
    
    //
    //======================================================================

    /** Tag name of this element type. */
    public static final String TAG_NAME = "bool";
    
    // Names and prefixes
    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";
    /**
     * Empty literal prefix, so the qualified name is the local name alone within the namespace.
     */
    static final String prefix = "";
    static final String localName = "bool";

    /** The <code>eu.lorbevio.tools.util.NamespaceName</code>. */
    @SuppressWarnings("hiding")
    public static final NamespaceName
            name = new NamespaceName(namespaceURI, prefix, localName);

    /** Tag index for unique identification of the element type. */
    public static final int TAG_INDEX = 12;

    // CONSTRUCTORS

    // regular (default) constructor
    @User
    public Element_bool()
            throws TdomAttributeSyntaxException
        {
            // The name goes to the superclass first. initAttrs runs afterwards; in the subclass
            // built by parse it reads the SAX attributes.
            super(name);
            try {
                this.initAttrs();
            } catch (TdomAttributeSyntaxException e) {
                // Attaches this element to the syntax error before rethrowing, so the report names
                // the element whose attribute failed.
                e.setContext(this);
                throw e;
            }
            // Runs after initAttrs. Both hooks do nothing here, but they are protected and may be
            // overridden.
            this.initAttrsSafe();
            set();
        }

    /**
     * Skips initAttrs, so this constructor declares no attribute syntax exception and leaves
     * 'default' as the sentinel.
     */
    public Element_bool(TypedAttribute.SafeValues safeValues)
    {
            super(name);
            this.initAttrsSafe();
            set();
    }


    // constructor for bottom-up-parsing
    private Element_bool(
        org.w3c.dom.Element e,
        Extension ex,
        TypedNode.ParseListener<Element> pl
    ) throws TdomContentException, TdomAttributeException
    {
        // The element has empty content, so only the attribute is read from the DOM node.
        super(e);
        
        // parse attribute 'default'
        this.attr_default = Attr_default.from(e);
        
    }

        Element_bool(
            ContentMapping cm, Extension ex, TypedNode.ParseListener<Element> pl)
                throws TdomContentException, TdomAttributeException, TdomAttributeSyntaxException
        {
            // Locates the DOM element for this mapping and continues with the DOM constructor.
            this(extractElement(cm), ex, pl);
        }

    // semi-parse constructor for object-based dynamic re-modelling
    @SafeVarargs
    public Element_bool(TypedSubstantial<Extension>... children)
            throws TdomContentException, TdomAttributeSyntaxException
        {this(null, children);}

        // semi-parse constructor for object-based dynamic re-modelling
        @SafeVarargs
        @SemiparsingConstructor
        @User
        public Element_bool(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... children
        ) throws TdomContentException, TdomAttributeSyntaxException
        {
            // Explicit attributes, when given, are applied before the initAttrs hook. With null
            // attrs, 'default' stays the sentinel.
            super(name);

            if (attrs != null) {
                this.initAttrs(attrs);
            }
            this.initAttrs();

            // may throw TdomContentException
            this.semiparseEmpty(children);
            
            set();
        }

        /**
         * Empty hook that runs last in the public constructors, after the attributes are in place.
         */
        public void set() {
            ;
                }

                
    // Visitable - interface
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }
    
    // Matchable-interface
    @Override
    public void identify(BaseMatcher visitor) { visitor.action(this); }
        
    // request encoding to the given stream
    @Override
    public final void encode
    (
        EncodingOutputStream __stream,
        Extension __extension
    ) throws IOException
    {
        // Only the attribute is written, since the element has no content to encode.
        new TypedElement.AttributeEncoder(__stream).encode(attr_default, __extension);
        
    }

    static Element_bool decode(DecodingInputStream __stream, Extension __extension)
            throws TdomContentException, IOException, TdomAttributeException
    {
            final Attributes attrs = new TypedElement.AttributeDecoder(__stream).decode(1);
            return new Element_bool() {
                @Override
                protected void initAttrs()
                    throws TdomAttributeSyntaxException
                {
                    this.initAttrs(attrs);
                }
            };
    }

        
    /**
     * Empty content: there are no children to add to the snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> substantialList) {
            
    }

    
    // Element-interface method
    @Override
    public final int getTagIndex() {return TAG_INDEX;}

    /**
     * Get the attribute _default_ of the element type {@link Element_bool}.
     * 
     * @return the attribute; a fresh {@link Attr_default} replaces
     *         <code>{@link Attr_default#unspecified}</code>
     */
    @User
    public final Attr_default getAttr_default()
    {
        // The shared sentinel is never handed out here. It is first swapped for a private
        // instance, so writes through the result change only this element.
        if (attr_default == Attr_default.unspecified) {
            attr_default = new Attr_default();
        }
        return attr_default;
    }

    /**
     * Unlike getAttr_default, this returns the field as it is, which may be the shared sentinel.
     * Test for absence by identity with Attr_default.unspecified, and do not write to the result.
     */
    @User
    public final Attr_default readAttr_default()
    {
        return attr_default;
    }

    
    // From the super-class Element "protected abstract TypedAttribute[] __getAllAttrs()"
    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Lists every attribute of the element. 'default' is the only one, so the array always has
        // length 1.
        return new TypedAttribute[] {
            attr_default,};}
                

    static Element_bool parse(
                org.w3c.dom.Element e,
                eu.lorbevio.tools.option.absy.Extension ex,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
        {
            return new Element_bool(e, ex, pl);
        }

    static Element_bool parse(
                eu.lorbevio.tools.tdom.runtime.ContentMapping cm,
                eu.lorbevio.tools.option.absy.Extension ex,
                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
            return new Element_bool(cm, ex, pl);
    }
    
    /**
     * Both closures are created on the first request and then reused for every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_bool, Element, eu.lorbevio.tools.option.absy.Extension, TDOMException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_bool, eu.lorbevio.tools.option.absy.Extension, TdomAttributeException> decodeClosure = null;

    /**
     * For the type {@link eu.lorbevio.tools.tdom.runtime.TypedContent} (closure).
     */
    static TypedContent.ParsingConstructor<? extends Element_bool, Element, Extension, TDOMException> getParseClosure()
    {
        // Built once. Its two methods cover DOM-based content mappings and SAX event streams, both
        // delegating to parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_bool, Element, eu.lorbevio.tools.option.absy.Extension, TDOMException>()
            {
                @Override
                public Element_bool newInstance(
                        ContentMapping m,
                        eu.lorbevio.tools.option.absy.Extension e,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> l)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_bool.parse(m, e, l);
                }
                @Override
                public Element_bool newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream __stream,
                        Extension __extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.option.absy.Element> l)
                    throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_bool.parse(__stream, __extension, l);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Same lazy caching as the parse closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_bool, Extension, TdomAttributeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_bool, Extension, TdomAttributeException>()
            {
                @Override
                public Element_bool newInstance(
                        DecodingInputStream s,
                        Extension x)
                    throws TdomContentException, IOException, TdomAttributeException {
                    return decode(s, x);
                }
            };}
        return decodeClosure;
    }
    

    @Override
    protected void initAttrs(Attributes attrs)
        throws TdomAttributeSyntaxException
    {
        // Replaces the field outright. If attrs lacks 'default', the sentinel is put back.
        attr_default = Attr_default.from(attrs);
    }
    

    
        /**
     * Convenience method to parse a possibly empty sequence of instances of this 
     * element type from a SAX-stream. The method is semantically equivalent to:
     * <code><pre>
     * ArrayList&lt;Bool&gt; list = new ArrayList&lt;Bool&gt;();
     * while (lookahead(s)) {
     *     Bool instance = parse(s);
     *     pl.element(instance);
     *     list.add(instance);
     * }
     * return list.toArray(new Bool[list.size()]);
     * </pre></code>
     * 
     * @param s the source
     * @param pl the parse listener to use, 
     *           {@code null} for none
     * @return the sequence of parsed instances; 
     *         the array is empty if no instance was present at the current position
     * @throws TdomContentException the source does not start with an instance of 
     *         this element type
     * @throws TdomXmlException the source does not start with syntactically correct element
     * @throws TdomAttributeException a syntax error was committed when parsing an attribute of an element
     */
    static Element_bool[] parseStar(
        SAXEventStream s, 
        eu.lorbevio.tools.option.absy.Extension ex, 
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // No leading 'bool' elements gives an empty array, not null. The loop stops at the first
        // start element with another name without consuming it.
        ArrayList<Element_bool> result = new ArrayList<>();
        while (lookahead(s, ex, false)) {
            result.add(parse(s, ex, pl));
        }
        return result.toArray(new Element_bool[result.size()]);
    } 

    /**
     * Convenience method to parse a non-empty sequence of instances of this 
     * element type from a SAX-stream. The method is semantically equivalent to:
     * <code><pre>
     * ArrayList&lt;Bool&gt; list = new ArrayList&lt;Bool&gt;();
     * do {
     *     Bool instance = parse(s);
     *     pl.element(instance);
     *     list.add(instance);
     * } while (lookahead(s));
     * return list.toArray(new Bool[list.size()]);
     * </pre></code>
     * 
     * <p> Remarks, see {@link #parseStar(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)}.
     * 
     * @param s the source
     * @param pl the parse listener to use, 
     *           {@code null} for none
     * @return the (non-empty) sequence of parsed instances
     */
    static Element_bool[] parsePlus(
        SAXEventStream s, 
        eu.lorbevio.tools.option.absy.Extension ex, 
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_bool> result = new ArrayList<>();
        // The first parse is unconditional, so a stream not starting with 'bool' throws instead of
        // returning an empty array.
        do {
            result.add(parse(s, ex, pl));
        } while (lookahead(s, ex, false));
        return result.toArray(new Element_bool[result.size()]);
    }
    
    /**
     * Convenience method to optionally parse an instance of this 
     * element type from a SAX-stream. The method is semantically equivalent to:
     * <code><pre>
     * Bool result;
     * if (lookahead(s)) {
     *     result = parse(s, pl);
     *     pl.element(result);
     * } else {
     *     result = null;
     * }
     * return result;
     * </pre></code>
     * 
     * <p> Remarks, see {@link #parseStar(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)}.
     * 
     * @param s the source
     * @param pl the parse listener to use, 
     *           {@code null} for none
     * @return the parsed instance, if present; {@code null} otherwise.
     */
    static Element_bool parseOptional(
        SAXEventStream s, 
        eu.lorbevio.tools.option.absy.Extension ex, 
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null rather than throwing when the next start element is not 'bool'.
        if (lookahead(s, ex, false)) {
            return parse(s, ex, pl); 
        } else {
            return null;
        }
    }
    
    /**
     * Convenience method to check whether the next START_ELEMENT event on a
     * SAX-stream is named as this element type. The method is equivalent to:
     * <pre><code>
     *     s.lookaheadStartElement(name);
     * </code></pre>
     * 
     * <p> The intended use is for parsing streams with an LL parser by
     * greedy lookahead, e.g. used in method 
     * {@link #parseStar(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)}.
     * 
     * @param s the source
     * @param ex not used
     * @param flag not used
     * @return true iff. the next element on the stream is
     *          named as this element type.
     */ 
    static boolean lookahead(
        SAXEventStream s, 
        Extension ex,
        boolean flag) 
    {
        // Only peeks at the next start element and compares its name; nothing is consumed.
        if (s.lookaheadStartElement(name))
        {
            return true;
        } else {
            return false;
        }
    }
   
    /**
     * Convenience method to parse and event-validate an instance of this 
     * element type from a SAX-stream. 
     * 
     * @see #parseStar(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
     * @see #parsePlus(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
     * @see #parseOptional(SAXEventStream, Extension, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener)
     */
    public static Element_bool parse(
        SAXEventStream s, 
        Extension ex, 
        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // loc0 is taken before the start tag and loc1 after it, so the stored location covers the
        // start tag only.
        Location loc0 = s.getLocation();        
        final Attributes attrs = matchStartElement(s, name);
        Location loc1 = s.getLocation();
        // Matched directly after the start tag, so the end tag must follow immediately, as
        // required for empty content.
        matchEndElement(s, name); 
        
        // attributes are taken from the stream when the constructor calls initAttrs()
        final Element_bool instance = new Element_bool() {
            @Override
            protected void initAttrs() 
                throws TdomAttributeSyntaxException
            {
                this.initAttrs(attrs);
            }
        };
        instance.setLocation(loc0, loc1);
        // The listener is optional, and when present it sees the element only after its location
        // is set.
        if (pl != null) {
            pl.element(instance);
        }
        return instance;
    }
       
    
        /**
     * Convenience method to semi-parse a possibly empty sequence of instances of this 
     * element type from a TDOM-object-stream. The method is semantically equivalent to:
     * <code><pre>
     * ArrayList&lt;Bool&gt; list = new ArrayList&lt;Bool&gt;();
     * while (lookahead(s)) {
     *     Bool instance = (Bool)s.next();
     *     list.add(instance);
     * }
     * return list.toArray(new Bool[list.size()]);
     * </pre></code>
     * 
     * @param s the iterator to the source must support lookahead of one element 
     * @return the sequence of parsed instances; 
     *         the array is empty if no instance was present at the current position
     * @throws TdomContentException the source does not start with an instance of 
     *         this element type
     */
    static Element_bool[] semiparseStar(LookaheadIterator<? extends Element> s) 
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_bool> result = new ArrayList<>();
        // Each semiparse is guarded by lookahead, so a non-matching element ends the loop instead
        // of throwing. The result is empty if the first element does not match.
        while (lookahead (s, false)) {
            result.add( semiparse(s));
        }
        return result.toArray(new Element_bool[result.size()]);
    } 

    /**
     * Convenience method to semi-parse a non-empty sequence of instances of this 
     * element type from a TDOM-object-stream. The method is semantically equivalent to:
     * <code><pre>
     * ArrayList&lt;Bool&gt; list = new ArrayList&lt;Bool&gt;();
     * do {
     *     Bool instance = (Bool)s.next();
     *     list.add(instance);
     * } while (lookahead(s));
     * return list.toArray(new Bool[list.size()]);
     * </pre></code>
     * 
     * @param s the iterator to the source must support lookahead of one element; 
     *          the first element must conform to the content specification otherwise
     *          the stream will remain untouched. 
     * @return the (non-empty) sequence of parsed instances
     * @throws TdomContentException the stream does not start with an instance of 
     *         this element type, or is empty
     */
    static Element_bool[] semiparsePlus(LookaheadIterator<? extends Element> s) 
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        ArrayList<Element_bool> result = new ArrayList<>();
        // semiparse runs before any check. An empty stream therefore throws
        // TdomContentEndException, and a wrong first element throws TdomContentException.
        do {
            result.add( semiparse(s));
        } while (lookahead(s, false));
        return result.toArray(new Element_bool[result.size()]);
    } 
    
    /**
     * Convenience method to optionally semi-parse an instance of this 
     * element type from a TDOM-object-stream. The method is semantically equivalent to:
     * <code><pre>
     * Bool result;
     * if (lookahead(s)) {
     *     result = parse(s);
     * } else {
     *     result = null;
     * }
     * return result;
     * </pre></code>
     * 
     * @param s the iterator to the source must support lookahead of one element 
     * @return the parsed instance, if present; {@code null} otherwise.
     * @throws TdomContentException the stream does not start with an instance of 
     *         this element type
     */
    @Opt
    static Element_bool semiparseOptional(LookaheadIterator<? extends Element> s) throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // Returns null both for an exhausted stream and for a next element of another type.
        if (lookahead(s, false)) {
            return semiparse(s); 
        } else {
            return null;
        }
    }
    
    /**
     * Convenience method to check whether a TDOM-object-stream has a next instance
     * of this element type. The method is equivalent to:
     * <pre><code>
     *     s.hasNext() 
     *     &&  s.lookahead(0).getTagIndex() == TAG_INDEX;
     * </code></pre>
     * 
     * @param s the source
     * @param flag not used
     * @return true iff. s.hasNext() && s.lookahead(0) is
     *         an instance of this element type.
     */ 
    static boolean
    lookahead(LookaheadIterator<? extends Element> s, boolean flag) 
    {
        // hasNext is checked first, so lookahead(0) is never called on an exhausted stream. Only
        // an element reporting tag index 12 matches.
        if (s.hasNext() && s.lookahead(0).getTagIndex() == TAG_INDEX)
        {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Convenience method for semi-parsing an instance of this 
     * element type from a TDOM-object-stream. The stream must start 
     * with an instance of this element type. 
     * 
     * @see #semiparseStar(LookaheadIterator)
     * @see #semiparsePlus(LookaheadIterator)
     * @see #semiparseOptional(LookaheadIterator)
     * 
     * @param s the iterator to the source;
     *        once authorized by {@link #lookahead(LookaheadIterator, boolean)}.
     * @return the parsed instance
     * @throws TdomContentException the stream does not start with an instance of 
     *         this element type
     */
    static Element_bool semiparse(LookaheadIterator<? extends Element> s)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException
    {
        // An exhausted stream is reported as TdomContentEndException, kept distinct from a wrong
        // element.
        if (! s.hasNext()) throw new TdomContentEndException(null);
        Element instance = s.lookahead(0);
        // The element is only peeked at before the check, so on a mismatch the stream is left
        // where it was. The cast relies on tag index 12 belonging to this type alone.
        if (instance.getTagIndex() == TAG_INDEX) {
            return (Element_bool)s.next();
        } else {
            throw new TdomContentException(
                null, 
                instance.getName());
        }
    }    

    /**
     * Does nothing here; parse overrides it so that construction reads the SAX attributes.
     */
    protected void initAttrs() throws TdomAttributeSyntaxException {}

    /**
     * No-op hook run by the default and SafeValues constructors after attribute initialisation.
     */
    protected void initAttrsSafe() {}

    /**
     * The only attribute is implied, so there is nothing required to check and the element is
     * returned unchanged.
     */
    public final Element_bool checkRequiredAttrs() {
        return this;
    }
    
    /**
     * Returns the configured element information. 
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Combines the element's name and class with the description of its single attribute.
        return new TypedDTD.ElementInfo(
            name,
            Element_bool.class,
            Attr_default.getInterfaceInfo()
            );
    }
    
    
}
