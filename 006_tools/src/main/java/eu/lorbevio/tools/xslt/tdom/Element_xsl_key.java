/*
 * Represents an xsl:key element in a typed tree, with three required CDATA attributes (name, match
 * and use) and no element content. Instances come from several paths. The SAX-stream parse reads
 * the tags and the ethereals around them, and the DOM and ContentMapping constructors read a DOM
 * element. The semiparse methods take an already built instance off a lookahead iterator by its
 * tag index. Decode reads attributes back in the order encode writes them, and the programmatic
 * constructors build one directly. Each attribute field starts as its type's shared unspecified
 * sentinel. Each constructor except the private one taking the hidden marker ends in
 * checkRequiredAttrs, which rejects any of the three still unspecified.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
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

////////////////////////////////////////////////////////////////////////////////////////*GENERATED*
@Undocumented
public
class Element_xsl_key
    extends Element
    implements Visitable<Visitor>,
               Matchable<BaseMatcher>
{
    //////////////////////////////////////////////////////////////////////////////// TAG-NAME & INDEX
    /** The name of the tag */
    public static final String TAG_NAME = "xsl:key";

    /** The corresponding index */
    public static final int TAG_INDEX = 4;

    /**
     * Returns TAG_INDEX, the number that semiparse and the iterator lookahead compare against to
     * recognise this element among its siblings without an instanceof test.
     */
    public final int getTagIndex() { return TAG_INDEX; }

    //////////////////////////////////////////////////////////////////////////////////// ATTR_TYPE_0
    @Undocumented
    public static class Attr_name
        extends CDataAttribute
        implements Visitable<Visitor>,
                   Matchable<Matcher>
    {
        /**
         * Attribute name that find looks up in both from methods; getNamespaceName and
         * getInterfaceInfo also report it.
         */
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName( /* WITHOUT PREFIX: */ 
                        /* URI: */ "",
                        /* PREFIX: */ "",
                        /* LOCALNAME: */ "name" );
        
        
        /**
         * Shared instance standing for an absent name attribute. from returns it when find yields
         * null, and every element's field holds it until a value is read. Because it is shared,
         * code that wants to modify the attribute goes through getAttr_name, which swaps in a
         * private instance first.
         */
        public static final Attr_name unspecified = new Attr_name();
        /**
         * No default exists, so getDefaultValue reports this null; together with isOptional being
         * false, the attribute must be given in the source.
         */
        static final String defaultValue = null;

        static
        {
            // Marks the shared sentinel unspecified once, at class initialisation, before any from
            // call can hand it out; checkRequired tests this state through isSpecified.
            unspecified.makeUnspecified();
        }
        
        /**
         * Creates an attribute without a value, used both for the sentinel and by getAttr_name
         * when it replaces the sentinel.
         */
        Attr_name() { super(); }
        /**
         * Wraps a value that find returned; the from methods reach this only when that value is
         * non-null.
         */
        Attr_name( String value ) { super(safeValues,value); }

        public @Override void host( Visitor visitor ) { visitor.visit(this); }
        public @Override void identify( Matcher matcher ) { matcher.action(this); }

        public final @Override NamespaceName getNamespaceName() { return namespaceName; }
        /**
         * Throws when the attribute was not given; the exception starts with a null context, and
         * the element's checkRequiredAttrs sets itself as context before rethrowing.
         */
        public @Override void checkRequired()
            throws TdomAttributeMissingException
        {
            if (false == isSpecified()) 
            {
                throw new TdomAttributeMissingException(null/*context*/, this);
            }
            else
            {
                return;
            }
        }

        /**
         * Looks up this attribute on a DOM element: a null from find yields the shared sentinel,
         * and any other value yields a new instance holding it.
         */
        @Undocumented
        public static Attr_name from( org.w3c.dom.Element context )
        {
            @Opt String value = find(context, namespaceName);
            if (value == null)
            {
                return Attr_name.unspecified;
            }
            else
            {
                return (new Attr_name(value));
            }
        }
        /**
         * Same lookup on a SAX attribute list, used by initAttrs(Attributes): absent gives the
         * sentinel, present gives a new instance.
         */
        @Undocumented
        public static Attr_name from( Attributes atts )
        {
            @Opt String value = find(atts, namespaceName);
            if (value == null)
            {
                return Attr_name.unspecified;
            }
            else
            {
                return (new Attr_name(value));
            }
        }

        /**
         * False for each of name, match and use, which is the requirement checkRequiredAttrs
         * enforces on the element.
         */
        public final @Override boolean isOptional() { return false; }
        public final @Override boolean isFixed() { return false; }
        public final @Override String getDefaultValue() { return defaultValue; }

        /**
         * Describes this attribute for the element-level description assembled in the outer
         * getInterfaceInfo.
         */
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_name.class);
        }
    }
        
    ////////////////////////////////////////////////////////////////////////////////////// ATTR_NAME
    private Attr_name attr_name = Attr_name.unspecified;
    
    /**
     * Returns a modifiable attribute. If the field still holds the shared sentinel, it is first
     * replaced by a fresh instance owned by this element, so changes made through the result do
     * not reach the sentinel other elements share.
     */
    public final Attr_name getAttr_name() 
    {
        if (attr_name == Attr_name.unspecified)
            attr_name = new Attr_name();
        return attr_name; 
    }

    /**
     * Returns the field as is, possibly the shared sentinel, so the result should be treated as
     * read-only; use getAttr_name to modify.
     */
    public final Attr_name readAttr_name() 
    {
        return attr_name; 
    }
    
    //////////////////////////////////////////////////////////////////////////////////// ATTR_TYPE_1
    @Undocumented
    public static class Attr_match
        extends CDataAttribute
        implements Visitable<Visitor>,
                   Matchable<Matcher>
    {
        /**
         * Same scheme as Attr_name, for the match attribute; the sentinel, find lookup and
         * checkRequired interact in the same way.
         */
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName( /* WITHOUT PREFIX: */ 
                        /* URI: */ "",
                        /* PREFIX: */ "",
                        /* LOCALNAME: */ "match" );
        
        
        /**
         * Shared absent-value sentinel for match; the element's getAttr_match replaces it before
         * handing out a modifiable instance.
         */
        public static final Attr_match unspecified = new Attr_match();
        static final String defaultValue = null;

        static
        {
            unspecified.makeUnspecified();
        }
        
        Attr_match() { super(); }
        Attr_match( String value ) { super(safeValues,value); }

        public @Override void host( Visitor visitor ) { visitor.visit(this); }
        public @Override void identify( Matcher matcher ) { matcher.action(this); }

        public final @Override NamespaceName getNamespaceName() { return namespaceName; }
        public @Override void checkRequired()
            throws TdomAttributeMissingException
        {
            if (false == isSpecified()) 
            {
                throw new TdomAttributeMissingException(null/*context*/, this);
            }
            else
            {
                return;
            }
        }

        @Undocumented
        public static Attr_match from( org.w3c.dom.Element context )
        {
            @Opt String value = find(context, namespaceName);
            if (value == null)
            {
                return Attr_match.unspecified;
            }
            else
            {
                return (new Attr_match(value));
            }
        }
        @Undocumented
        public static Attr_match from( Attributes atts )
        {
            @Opt String value = find(atts, namespaceName);
            if (value == null)
            {
                return Attr_match.unspecified;
            }
            else
            {
                return (new Attr_match(value));
            }
        }

        public final @Override boolean isOptional() { return false; }
        public final @Override boolean isFixed() { return false; }
        public final @Override String getDefaultValue() { return defaultValue; }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_match.class);
        }
    }
        
    ///////////////////////////////////////////////////////////////////////////////////// ATTR_MATCH
    private Attr_match attr_match = Attr_match.unspecified;
    
    /**
     * Like getAttr_name: swaps the shared sentinel for a private instance before returning it.
     */
    public final Attr_match getAttr_match() 
    {
        if (attr_match == Attr_match.unspecified)
            attr_match = new Attr_match();
        return attr_match; 
    }

    /**
     * Returns the field unchanged, possibly the shared sentinel.
     */
    public final Attr_match readAttr_match() 
    {
        return attr_match; 
    }
    
    //////////////////////////////////////////////////////////////////////////////////// ATTR_TYPE_2
    @Undocumented
    public static class Attr_use
        extends CDataAttribute
        implements Visitable<Visitor>,
                   Matchable<Matcher>
    {
        /**
         * Same scheme as Attr_name, for the use attribute.
         */
        @Undocumented
        public static final NamespaceName namespaceName = new NamespaceName( /* WITHOUT PREFIX: */ 
                        /* URI: */ "",
                        /* PREFIX: */ "",
                        /* LOCALNAME: */ "use" );
        
        
        /**
         * Shared absent-value sentinel for use; every new element's attr_use field starts with it.
         */
        public static final Attr_use unspecified = new Attr_use();
        static final String defaultValue = null;

        static
        {
            unspecified.makeUnspecified();
        }
        
        Attr_use() { super(); }
        Attr_use( String value ) { super(safeValues,value); }

        public @Override void host( Visitor visitor ) { visitor.visit(this); }
        public @Override void identify( Matcher matcher ) { matcher.action(this); }

        public final @Override NamespaceName getNamespaceName() { return namespaceName; }
        public @Override void checkRequired()
            throws TdomAttributeMissingException
        {
            if (false == isSpecified()) 
            {
                throw new TdomAttributeMissingException(null/*context*/, this);
            }
            else
            {
                return;
            }
        }

        @Undocumented
        public static Attr_use from( org.w3c.dom.Element context )
        {
            @Opt String value = find(context, namespaceName);
            if (value == null)
            {
                return Attr_use.unspecified;
            }
            else
            {
                return (new Attr_use(value));
            }
        }
        @Undocumented
        public static Attr_use from( Attributes atts )
        {
            @Opt String value = find(atts, namespaceName);
            if (value == null)
            {
                return Attr_use.unspecified;
            }
            else
            {
                return (new Attr_use(value));
            }
        }

        public final @Override boolean isOptional() { return false; }
        public final @Override boolean isFixed() { return false; }
        public final @Override String getDefaultValue() { return defaultValue; }

        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_use.class);
        }
    }
        
    /////////////////////////////////////////////////////////////////////////////////////// ATTR_USE
    private Attr_use attr_use = Attr_use.unspecified;
    
    /**
     * Like getAttr_name: replaces the sentinel with an instance owned by this element.
     */
    public final Attr_use getAttr_use() 
    {
        if (attr_use == Attr_use.unspecified)
            attr_use = new Attr_use();
        return attr_use; 
    }

    /**
     * Returns the field unchanged, possibly the shared sentinel.
     */
    public final Attr_use readAttr_use() 
    {
        return attr_use; 
    }
    
    ///////////////////////////////////////////////////////////////////////////////////////// FIELDS
    /** The full element name including namespace URI, prefix (!) and local name */
    public static final NamespaceName name = new NamespaceName(
                        /* URI: */ "http://www.w3.org/1999/XSL/Transform",
                        /* PREFIX: */ "xsl",
                        /* LOCALNAME: */ "key" );
    
    /**
     * The XSLT namespace held by name, kept here as a plain string alongside prefix and localName.
     */
    public static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";
    static final String localName = "key";
    
    /////////////////////////////////////////////////////////////////////////////////////// CLOSURES
    private static TypedContent.ParsingConstructor<? extends Element_xsl_key, Element, Extension, TdomAttributeException> parseClosure;
    /**
     * Lazily created singletons wrapping the static parse and decode methods, so code holding a
     * TypedContent constructor object can build this element without naming the class.
     */
    private static TypedContent.DecodingConstructor<? extends Element_xsl_key, Extension, TdomAttributeException> decodeClosure;

    /**
     * Creates the parsing closure on the first call and returns that same object afterwards; its
     * two newInstance methods forward to parse from a SAX stream and to parse from a
     * ContentMapping.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_key, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_xsl_key, Element, Extension, TdomAttributeException>() 
                {

                    public Element_xsl_key newInstance( SAXEventStream stream
                                                 , Extension nodeData
                                                 , TypedNode.ParseListener<Element> parseListener
                                                 )
                        throws TdomXmlException
                             , TdomContentException
                             , TdomAttributeException
                    {
                        return Element_xsl_key.parse(stream, nodeData, parseListener);
                    }

                    public Element_xsl_key newInstance( ContentMapping mapping
                                                 , Extension nodeData
                                                 , TypedNode.ParseListener<Element> parseListener
                                                 )
                        throws TdomContentException
                             , TdomAttributeException
                    {
                        return Element_xsl_key.parse(mapping, nodeData, parseListener);
                    }

                };
        }
        return parseClosure;
    }

    /**
     * Same lazy creation for the decoding closure, whose newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_key, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = 
                new TypedContent.DecodingConstructor<Element_xsl_key, Extension, TdomAttributeException>()
                {

                    public Element_xsl_key newInstance( DecodingInputStream stream, Extension nodeData )
                        throws TdomContentException
                             , IOException
                             , TdomAttributeException
                    {
                        return Element_xsl_key.decode(stream, nodeData);
                    }

                };
        }
        return decodeClosure;
    }
    
    //////////////////////////////////////////////////////////////////////////////////// CONSTRUCTORS
    /** used in programmatic production */
    @Undocumented
    public Element_xsl_key()
        throws TdomAttributeMissingException
             , TdomAttributeSyntaxException
    {
        // The element name passed here identifies the tag; the three attribute fields still hold
        // their sentinels.
        super(name);
        try
        {
            // initAttrs is empty in this class. parse and decode override it in anonymous
            // subclasses to install attributes read from their input, and running it here, inside
            // the constructor, puts those values in place before checkRequiredAttrs.
            this.initAttrs(); /* sets attributes according to attributes descriptions! */
        }
        catch (TdomAttributeSyntaxException e)
        {
            // Attaches this element to a syntax error from initAttrs before it propagates, since
            // the error was raised without an element context.
            e.setContext(this);
            throw e;
        }
        this.initAttrsSafe(); /* here, cannot throw ones... */
        this.set();
        // Without an overriding initAttrs, all three fields still hold the unspecified sentinels
        // when this check runs.
        this.checkRequiredAttrs();
    }
    
    /** constructor used in parsing */
    private Element_xsl_key( org.w3c.dom.Element context
                      , Extension nodeData
                      , TypedNode.ParseListener<Element> parseListener
                      )
        throws TdomContentException
             , TdomAttributeException
    {
        // The DOM element supplies the node itself; the three lines below then read each attribute
        // from it, leaving the sentinel where one is missing.
        super(context);

        this.attr_name = Attr_name.from(context);

        this.attr_match = Attr_match.from(context);

        this.attr_use = Attr_use.from(context);


        // A DOM element lacking any of name, match or use fails here with
        // TdomAttributeMissingException.
        this.checkRequiredAttrs();
        
    }    
    
    /** constructor used in parsing (substitution mapping) */
    Element_xsl_key( ContentMapping contentMapping
              , Extension nodeData
              , TypedNode.ParseListener<Element> parseListener
              )
        throws TdomContentException
             , TdomAttributeMissingException
             , TdomAttributeSyntaxException
             , TdomAttributeException
    {
        // extractElement obtains a DOM element from the mapping, after which construction follows
        // the DOM path above.
        this(extractElement(contentMapping), nodeData, parseListener);
    }
    
    /** constructor with safe values */
    public Element_xsl_key( TypedAttribute.SafeValues safe )
        throws TdomAttributeMissingException
    {
        // Builds the element without reading any attribute source; only the empty initAttrsSafe
        // and set hooks run before the required-attribute check.
        super(name);
        this.initAttrsSafe(); /* here, cannot throw ones... */
        this.set();
        this.checkRequiredAttrs();
    }
    
    /** constructor used in semiparsing */
    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_xsl_key( @Opt Attributes atts
                     , TypedSubstantial<Extension>... children
                     )
        throws TdomContentException
             , TdomAttributeMissingException
             , TdomAttributeSyntaxException
    {
        // Delegates to the private constructor, which hands the children to semiparseEmpty and may
        // reject them with TdomContentException.
        this(TypedAttribute.__preAtts, children);
        // When atts is null, no attribute is read from it; otherwise it is applied with null
        // passed for the begin and end locations.
        if (atts != null) /* atts argument may be null */
        {
            initAttrsSafe( /* begin: */ null
                         , /* end: */ null
                         , atts
                         );
        }
        try
        {
            this.initAttrs(); /* set attributes according to their description! */
        }
        catch (TdomAttributeSyntaxException e)
        {
            // Same context attachment as in the no-argument constructor.
            e.setContext(this);
            throw e;
        }
        this.initAttrsSafe();
        // Runs last, after every attribute source of this constructor has been applied.
        this.checkRequiredAttrs();
    }
    
    /** used in programmatic production syntax */
    @SafeVarargs
    public Element_xsl_key(TypedSubstantial<Extension>... children)
        throws TdomContentException
             , TdomAttributeMissingException
             , TdomAttributeSyntaxException
    {
        // The hidden marker selects the private constructor; a plain this(children) would resolve
        // to this same varargs constructor.
        this(TypedAttribute.__preAtts, children);
        this.checkRequiredAttrs();
    }

    /** special pre and post operation for empty content */
    @SafeVarargs
    private Element_xsl_key( TypedAttribute.__PreAtts hiddenPreAtts
                      , TypedSubstantial<Extension>... semiparsableChildren
                      )
        throws TdomContentException
    {
        // Only the element name is set; attribute fields keep their sentinels.
        super(name);

        // semiparseEmpty receives the children; its TdomContentException is the only checked
        // exception this constructor declares.
        this.semiparseEmpty(semiparsableChildren);
        // set runs after the children are handled, as at the end of the other constructors that
        // call it.
        this.set();
    }

    /**
     * Empty hook called near the end of the no-argument, safe-values and private marker
     * constructors.
     */
    public void set() {}
    
    ///////////////////////////////////////////////////////////////////////////////////// ATTRIBUTES
    protected void initAttrs() throws TdomAttributeSyntaxException { /* empty! */  }
    /**
     * Empty as well; the three-argument initAttrsSafe called by parse, decode and the semiparsing
     * constructor is a different overload.
     */
    protected void initAttrsSafe() { /* empty! */ }

    /**
     * Overwrites each field with the attribute found in the SAX list, or with the sentinel when
     * the list lacks it, discarding any earlier value of that field.
     */
    protected void initAttrs(Attributes atts)
    {

        this.attr_name = Attr_name.from(atts);

        this.attr_match = Attr_match.from(atts);

        this.attr_use = Attr_use.from(atts);

    }    

    /**
     * Lists the attributes in the fixed order name, match, use, the same order encode writes and
     * getInterfaceInfo declares; entries may be sentinels.
     */
    protected @Override TypedAttribute[] __getAllAttrs()
    {
        return new TypedAttribute[]
        {
            this.attr_name,
            this.attr_match,
            this.attr_use
        }
        ;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////// NODES
    public void host( Visitor visitor ) { visitor.visit(this); }
    /**
     * Double dispatch: the matcher's action overload is chosen at compile time from the static
     * type Element_xsl_key of this.
     */
    public void identify( BaseMatcher matcher ) { matcher.action(this); }
    
    //////////////////////////////////////////////////////////////////////////////////////// CHECKED
    public final Element_xsl_key checkRequiredAttrs()
        throws TdomAttributeMissingException
    {
    
        // Checks name, then match, then use, and the first missing one aborts: an element lacking
        // both match and use reports only match. The element becomes the exception's context, and
        // on success this is returned for chaining.
        try 
        {
            this.attr_name.checkRequired();
            this.attr_match.checkRequired();
            this.attr_use.checkRequired();
            return this;
        }
        catch (TdomAttributeMissingException e)
        {
            e.setContext(this);
            throw e;
        }
    }
    
    //////////////////////////////////////////////////////////////////////////////////// INTERFACING
    public final void encode( EncodingOutputStream stream, Extension nodeData )
        throws IOException
    {
    
        // Writes name, match and use in that order with one encoder; decode asks for exactly three
        // back in the same order, so adding or reordering an attribute means changing both
        // methods.
        TypedElement.AttributeEncoder attrEnc = new TypedElement.AttributeEncoder(stream);
        attrEnc.encode( this.attr_name
                      , nodeData
                      );
        attrEnc.encode( this.attr_match
                      , nodeData
                      );
        attrEnc.encode( this.attr_use
                      , nodeData
                      );
        
    }
    
    /** used in decoding syntax
     *  @throws TdomContentException
     *  @throws TdomAttributeException
     *  @throws IOException
     **/
    static Element_xsl_key decode( DecodingInputStream stream
                            , Extension nodeData
                            )
        throws TdomContentException
             , IOException
             , TdomAttributeException
    {
        // Decoding reads back the three attributes in encode's order and yields a new instance
        // through the no-arg constructor, whose overridden initAttrs installs them.
        Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(3);
        // The anonymous subclass passes null begin and end locations, since the encoded form
        // carries no source position; a missing attribute surfaces from the constructor's own
        // check.
        return (new Element_xsl_key()
            {
                protected @Override void initAttrs() { this.initAttrsSafe(null, null, attrs); }
            });
    }

    /**
     * Adds nothing to coll, because this element holds no child nodes.
     */
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> coll)
    {
    }
    
    ///////////////////////////////////////////////////////////////////////////////// NAKED PARSING
    
    @Undocumented
    public static Element_xsl_key parse( SAXEventStream stream
                                     , Extension nodeData
                                     , TypedNode.ParseListener<Element> parseListener
                                     )
        throws TdomXmlException
             , TdomContentException
             , TdomAttributeException
    {
        // Location of the start tag, later attached to a missing-attribute error from the check
        // below.
        Location begin = stream.getLocation();
        // Consumes the start tag matched against name and keeps its attributes for the subclass
        // below.
        Attributes attrs = matchStartElement(stream, name);

        // Only ethereals are taken between the tags, as the element has no other content, so
        // whatever follows them must be the end tag for matchEndElement.
        List prec = extractEthereals(stream);
        
        // Read before the end tag is consumed, so it marks where that tag begins.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        Element_xsl_key e =
            new Element_xsl_key()
            {
                // Installs the captured begin, end and attrs while the constructor runs, before
                // its required-attribute check.
                protected @Override void initAttrs() { this.initAttrsSafe(begin, end, attrs); }
            };

        // A failure here gets both the element and the start-tag location attached before it
        // propagates.
        try {
            e.checkRequiredAttrs();
        } catch(TdomAttributeMissingException exception) {
            exception.setContextAndLocation(e, begin);
            throw exception;
        }
        
        // Ethereals between the tags go to the element's preceding list; an empty list is skipped
        // so nothing is touched when there were none.
        if (!prec.isEmpty()) // TRANSFER ETHEREALS FOUND AFTER THE START TAG
            e.getPrecedingEthereals().addAll(prec);

        // A second extraction after the end tag collects ethereals that follow the element, so
        // they are kept with it as trailing ethereals.
        List succ = extractEthereals(stream);
        if (!succ.isEmpty()) // TRANSFER ETHEREALS BEHIND THE END TAG
           e.getEtherealContainer().getTrailingEthereals().addAll(succ);
        
        // The listener is optional; when given, it sees the element only after its attributes and
        // ethereals are attached.
        if (parseListener != null)
            parseListener.element(e);
        return e;
    }
    
    
    
    /**
     * Builds from a DOM element through the private DOM constructor.
     */
    static Element_xsl_key parse( org.w3c.dom.Element context
                                     , Extension nodeData
                                     , TypedNode.ParseListener<Element> parseListener
                                     )
        throws TdomContentException
             , TdomAttributeException
    {
        return (new Element_xsl_key(context, nodeData, parseListener));
    }
    
    /**
     * Builds from a ContentMapping through the package-private mapping constructor.
     */
    static Element_xsl_key parse( ContentMapping contentMapping
                                     , Extension nodeData
                                     , TypedNode.ParseListener<Element> parseListener
                                     )
        throws TdomContentException
             , TdomAttributeException
    {
        return (new Element_xsl_key(contentMapping, nodeData, parseListener));
    }
    
    /**
     * Zero or more: parses while the next start tag is this element. For example, two key tags
     * followed by another element yield an array of two and leave the stream at that other
     * element.
     */
    static Element_xsl_key[] parseStar( SAXEventStream stream
                                  , Extension nodeData
                                  , TypedNode.ParseListener<Element> parseListener
                                  )
        throws TdomXmlException
             , TdomContentException
             , TdomAttributeException
    {
        ArrayList<Element_xsl_key> list = new ArrayList<>();
        while(lookahead(stream, nodeData, false)) {
            list.add(parse(stream, nodeData, parseListener));
        }
        return list.toArray(new Element_xsl_key[list.size()]);
    }
    
    /**
     * One or more: the first parse runs without a lookahead guard, so at least one element is
     * required, unlike parseStar.
     */
    static Element_xsl_key[] parsePlus( SAXEventStream stream
                                  , Extension nodeData
                                  , TypedNode.ParseListener<Element> parseListener
                                  )
        throws TdomXmlException
             , TdomContentException
             , TdomAttributeException
    {
        ArrayList<Element_xsl_key> list = new ArrayList<>();
        do {
            list.add(parse(stream, nodeData, parseListener));
        } while(lookahead(stream, nodeData, false));
        return list.toArray(new Element_xsl_key[list.size()]);
    }
    
    /**
     * Returns null and consumes nothing when the next start tag is not this element.
     */
    static @Opt Element_xsl_key parseOptional( SAXEventStream stream
                                            , Extension nodeData
                                            , TypedNode.ParseListener<Element> parseListener
                                            )
        throws TdomXmlException
             , TdomContentException
             , TdomAttributeException
    {
        if(lookahead(stream, nodeData, false)) {
            return parse(stream, nodeData, parseListener);
        } else {
            return null;
        }
    }    
    
    /**
     * True only if the next start tag carries this element's name; nodeData and the boolean flag
     * do not change the answer.
     */
    static boolean lookahead( SAXEventStream stream
                                    , Extension nodeData
                                    , boolean NO_SKIP_ETHEREALS
                                    )
    {
    
            if (stream.lookaheadStartElement(name))
                return true;
            return false;
    }
        
    ///////////////////////////////////////////////////////////////////////////// SEMI-PARSING

    
    static Element_xsl_key semiparse( LookaheadIterator<? extends Element> iterator )
        throws TdomContentException
    {
        // An exhausted iterator is reported as an unexpected end of content, a different exception
        // from a mismatch.
        if (!iterator.hasNext()) 
            throw new TdomContentEndException(null);
        // Peeks without consuming, so on a mismatch the iterator is left where it was.
        final Element e = iterator.lookahead(0);
        // Consumes and casts only when the peeked element reports TAG_INDEX.
        if (e.getTagIndex() == TAG_INDEX) 
            return ((Element_xsl_key) iterator.next());
        // The error names the unexpected element, with a null context.
        throw new TdomContentException(null/*context*/, e.getName());
    }
    
    /**
     * Zero or more: collects elements while the next one reports TAG_INDEX and returns them in
     * iterator order.
     */
    static Element_xsl_key[] semiparseStar( LookaheadIterator<? extends Element> iterator )
        throws TdomContentException
    {
        ArrayList<Element_xsl_key> list = new ArrayList<>();
        while( lookahead( iterator, false ) ) {
            list.add(semiparse(iterator));
        }
        return list.toArray(new Element_xsl_key[list.size()]);
    }
    
    /**
     * One or more: the first semiparse runs unguarded, so an empty iterator or a different element
     * throws instead of returning an empty array.
     */
    static Element_xsl_key[] semiparsePlus( LookaheadIterator<? extends Element> iterator )
        throws TdomContentException
    {
        ArrayList<Element_xsl_key> list = new ArrayList<>();
        do {
            list.add(semiparse(iterator));
        } while( lookahead( iterator, false ) );
        return list.toArray(new Element_xsl_key[list.size()]);
    }
    
    /**
     * Returns null, leaving the iterator untouched, when the next element is absent or of another
     * type.
     */
    @Opt static Element_xsl_key semiparseOptional( LookaheadIterator<? extends Element> iterator )
        throws TdomContentException {
        if(lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }    
    
    /**
     * Same test as semiparse without consuming: true only when a next element exists and reports
     * TAG_INDEX; the flag is not consulted.
     */
    static boolean lookahead( LookaheadIterator<? extends Element> iterator
                                    , boolean SKIP_COMMENTS
                                    )
    {
    
            if ((iterator.hasNext()) && (iterator.lookahead(0).getTagIndex() == TAG_INDEX))
                return true;
            return false;
    }
        
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Bundles the element name, this class and the three attribute descriptions in the order
        // name, match, use.
        return new TypedDTD.ElementInfo(name, Element_xsl_key.class // XML interface
                                       ,  Attr_name.getInterfaceInfo()
                                       ,  Attr_match.getInterfaceInfo()
                                       ,  Attr_use.getInterfaceInfo()
                                       );
    }

}

// END OF FILE ////////////////////////////////////////////////////////////////////////////////////
