/*
 * Models the empty enumset element of the option document type. It carries a required
 * single-NMTOKEN name attribute and an optional NMTOKEN-list default attribute, each a nested
 * attribute class. Instances come from a DOM element (directly or through a ContentMapping), from
 * a SAX event stream via parse, from already typed elements via the semiparse family, or from a
 * binary stream via decode. The SAX and decode paths create an anonymous subclass whose
 * initAttrs() override loads the captured attributes while the no-argument constructor runs,
 * before checkRequiredAttrs. Both attribute fields start as shared unspecified sentinels, and the
 * get accessors replace these with fresh instances on first use.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeMissingException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

import org.xml.sax.Attributes;

/**
 * Each instance reports tag index 20. The iterator-based lookahead and semiparse methods compare
 * against that number to pick this type out of a stream of typed elements.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_enumset extends Element implements Visitable<Visitor>,
Matchable<BaseMatcher> {

    /**
     * Optional attribute default, holding a list of NMTOKEN values. Its checkRequired does
     * nothing, and an absent attribute maps to the shared unspecified instance.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static class Attr_default extends eu.lorbevio.tools.tdom.runtime.NmTokensAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>,
    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {

        @eu.lorbevio.tools.tdom.doclet.User
        public static final NamespaceName name =
        new NamespaceName("", //namespaceURI,
        "", //prefix,
        "default"); //localName );

        /**
         * Null, so an instance made with the no-argument constructor starts without a default
         * list, and getDefaultValue also yields null.
         */
        static final java.util.List<java.lang.String> defaultValue =
                ( null ) ;

        /**
         * Shared sentinel that both from methods return when the attribute is absent. The
         * enclosing element compares its field to it by identity, and getAttr_default swaps it for
         * a new object before handing anything out, so changes made through that accessor do not
         * reach this shared instance.
         */
        public static final Attr_default unspecified = new Attr_default();

        /**
         * Runs once at class initialisation, after the sentinel field above has been assigned,
         * marking it as unspecified.
         */
        static
        { unspecified.makeUnspecified(); }

        public Attr_default() {
            super(name, defaultValue);
        }

        public Attr_default(java.util.List< java.lang.String> _content) {
            super(name, _content) ;
        }

        /**
         * Package-private; the from methods use it to build the attribute from the raw attribute
         * text found on the element.
         */
        Attr_default(String literalContent) {
            super(name, literalContent);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

        @Override
        public void checkRequired() { /* ensured by 'implied'*/}

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_default from(org.w3c.dom.Element owner)
        {
             // find yields null when the DOM element lacks a default attribute, and that case
             // returns the shared sentinel instead of allocating.
             java.lang.String contentString = find(owner, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_default( contentString );
        }

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_default from(org.xml.sax.Attributes saxattrs)
        {
             // Same mapping as the DOM variant but over SAX attributes; parse and decode reach it
             // through initAttrs(Attributes).
             java.lang.String contentString = find(saxattrs, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_default( contentString );
        }

        /**
         * True here, in line with the empty checkRequired, so a missing default never blocks
         * construction.
         */
        @Override
        public final boolean isOptional() { return true; }
        @Override
        public final boolean isFixed() { return false; }

        @Override
        @eu.lorbevio.tools.tdom.doclet.User
        public void clearValue() { super.clearValue(); }

        @Override
        public final java.util.List<java.lang.String> getDefaultValue()
                    { return defaultValue; }

        public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
        { return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo( name, Attr_default.class ); }


    }

    /**
     * Required attribute name, holding one NMTOKEN. Its checkRequired is what makes the enclosing
     * element's constructors reject an element that lacks it.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static class Attr_name extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

        @eu.lorbevio.tools.tdom.doclet.User
        public static final NamespaceName name =
        new NamespaceName("", "", "name");

        static final java.lang.String defaultValue =
                ( null ) ;

        public static final Attr_name unspecified = new Attr_name();

        static
        { unspecified.makeUnspecified(); }

        /**
         * Package-private; used to build the sentinel and by getAttr_name to give each element its
         * own instance.
         */
        Attr_name() {
            super(name);
        }

        public Attr_name(java.lang.String _content) {
            super(name, _content) ;
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }
        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }

        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            // Throws when this instance is not specified, for example the shared sentinel left in
            // place because no name attribute was found.
            if (!isSpecified())
            { throw new TdomAttributeMissingException(null, this); }
        }

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_name from(org.w3c.dom.Element owner)
        {
             java.lang.String contentString = find(owner, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_name( contentString );
        }

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_name from(org.xml.sax.Attributes saxattrs)
        {
             java.lang.String contentString = find(saxattrs, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_name( contentString );
        }

        /**
         * False, unlike Attr_default, matching checkRequired's rejection of an unspecified value.
         */
        @Override
        public final boolean isOptional() { return false; }
        @Override
        public final boolean isFixed() { return false; }

        @Override
        public final java.lang.String getDefaultValue()
                    { return defaultValue; }

        public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
        { return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo( name, Attr_name.class ); }


    }

    /**
     * Static tag name for this kind of element
     */


    public static final String TAG_NAME = "enumset";

    /**
     * The namespace
     */
    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    /**
     * The prefix
     */
    static final String prefix = "";

    /**
     * The local name of this kind of element
     */
    static final String localName = TAG_NAME;

    /**
     * The name object associated with this type of element
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);

    /**
     * The tag index for this kind of element
     */
    public static final int TAG_INDEX = 20 ;

    /**
     * Every instance returns this, including the anonymous subclasses made by parse and decode, so
     * tag-index comparisons still recognise them.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX ;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_enumset() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // Order matters here: initAttrs() runs before set(), and set() before checkRequiredAttrs.
        // As a result, attributes supplied by an overriding initAttrs() or by set() are in place
        // before name is checked. A missing name is rethrown as TDOMRequiredException with the
        // element tag as context.
        super(name);
        initAttrs();
        set();
        try { checkRequiredAttrs(); }
        catch (TDOMException e)
        { throw new TDOMRequiredException( "<" + name + ">", e ); }
    }

    private Element_enumset( org.w3c.dom.Element root
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        // DOM path: both attributes are read straight from the DOM element, bypassing initAttrs
        // and set, and then name is checked. The extension and listener arguments are not used.
        super( root );
        attr_name = Attr_name.from(root);
        attr_default = Attr_default.from(root);
        try { checkRequiredAttrs(); }
        catch (TDOMException e)
        { throw new TDOMRequiredException( "<" + name + ">", e ); }
    }

    Element_enumset( ContentMapping cmap
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        // extractElement unwraps the mapping to its DOM element, and the DOM constructor does the
        // rest.
        this( extractElement(cmap), extension, parseListener );
    }

    /**
     * Passes null SAX attributes, so name has to come from initAttrs() or set() for the required
     * check to pass.
     */
    @SafeVarargs
    public Element_enumset( eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...
    content ) throws TDOMException
    { this(null, content); }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_enumset(
    @eu.lorbevio.tools.annotations.Opt
    org.xml.sax.Attributes saxattrs,
                           eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... semicontent)
    throws TDOMException
    {
        // Steps run in this order: optional SAX attributes first, then initAttrs(), then
        // semiparseEmpty over the given content, then set(), then the required check. Each step
        // can overwrite what the one before it set.
        super(name);
        if (saxattrs != null)
        { initAttrs( saxattrs ); }
        initAttrs();
        semiparseEmpty(semicontent);
        set(); // user method to be overridden in subclasses.
        try { checkRequiredAttrs(); }
        catch (TDOMException e)
        { throw new TDOMRequiredException( "<" + name + ">", e ); }
    }

    /**
     * This method may be overridden in subclasses
     */
    public void set() {}


    @Override
    public final void encode( EncodingOutputStream out, Extension extension )
                                                               throws IOException
    {
        // Writes name, then default. decode reads exactly two attributes back, so adding or
        // removing an attribute here needs the matching count there.
        TypedElement.AttributeEncoder axcoder = new TypedElement.AttributeEncoder(out);
        axcoder.encode(attr_name, extension);axcoder.encode(attr_default, extension);
    }

    @SuppressWarnings("unused")
    static Element_enumset decode( DecodingInputStream in, Extension extension )
    throws IOException, TdomContentException, TdomAttributeException
    {
        // The count 2 equals the number of attributes written by encode.
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(2);
        // The override routes the constructor's initAttrs() call to the decoded attributes. This
        // means a decoded stream without name fails the constructor's required check.
        Element_enumset result = new Element_enumset()
        {
            @Override
            protected  void initAttrs()
            { super.initAttrs(attrs); }
        };
        return result;
    }


    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> snapshot)
    {
        // Empty because this element has no child content to record; everything it holds is in its
        // attributes.
        ;
    }

    /**
     * Holds the shared sentinel until the DOM constructor or initAttrs(Attributes) replaces it
     * with whatever Attr_name.from returns.
     */
    private Attr_name attr_name = Attr_name.unspecified ;
    /**
     * On first call, replaces the shared sentinel with a new per-element instance that callers may
     * modify. readAttr_name returns the field as it stands, which may still be the sentinel.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_name getAttr_name() { if(attr_name==Attr_name.unspecified) {attr_name=new Attr_name();} return attr_name; }
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_name readAttr_name() { return attr_name; }
    private Attr_default attr_default = Attr_default.unspecified ;
    /**
     * Same lazy swap as getAttr_name; readAttr_default returns the raw field, possibly the
     * sentinel.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_default getAttr_default() { if(attr_default==Attr_default.unspecified) {attr_default=new Attr_default();} return attr_default; }
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_default readAttr_default() { return attr_default; }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Same order as encode: name, then default.
        return new TypedAttribute[]{attr_name,attr_default};
    }


    /**
     * Parse element
     */
    static Element_enumset parse( org.w3c.dom.Element root
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        return new Element_enumset( root, extension, parseListener );
    }

    /**
     * Parse element
     */
    static Element_enumset parse( ContentMapping root, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        return new Element_enumset(root, extension, parseListener);
    }

    /**
     * Generates a value containing a closure to call one of the parsing methods
     */

    private static TypedContent.ParsingConstructor<? extends Element_enumset, Element, Extension, TDOMException> parseClosure = null ;

    static TypedContent.ParsingConstructor<? extends Element_enumset, Element, Extension, TDOMException> getParseClosure()
    {
        // Built once, then cached in the static field. The two methods route to the ContentMapping
        // and SAX parse overloads, so generic content-model code can create this element through
        // the closure alone.
        if(parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_enumset, Element, Extension, TDOMException>()
            {
                @Override public Element_enumset newInstance(ContentMapping root, Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                throws TDOMException
                { return Element_enumset.parse(root, extension, parseListener);}

                @Override public Element_enumset newInstance(SAXEventStream eventStream, Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                throws TDOMException
                { return Element_enumset.parse(eventStream, extension, parseListener);}
            };
        }
        return parseClosure;
    }


    /**
     * Generates a value containing a closure to call the decoding method
     */

    private static TypedContent.DecodingConstructor<? extends Element_enumset, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_enumset, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Cached after the first call, like the parse closure; newInstance simply forwards to
        // decode.
        if(decodeClosure==null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumset, Extension, TdomAttributeException>()
            {
                @Override public Element_enumset newInstance(DecodingInputStream decodingInputStream,
                                                    Extension extension) throws IOException, TdomContentException, TdomAttributeException
                { return Element_enumset.decode(decodingInputStream, extension); }
            };
        }
        return decodeClosure;
    }

    @Override
    protected  void initAttrs(org.xml.sax.Attributes saxattrs )
    {

        // Replaces both fields from the SAX attributes. The anonymous subclasses in parse and
        // decode reach this through initAttrs(), and the semiparsing constructor calls it directly
        // when attributes are given.
        attr_name = Attr_name.from(saxattrs);attr_default = Attr_default.from(saxattrs);
    }


    // Methods for parsing SAX streams:

    /**
     * Parse a list of optional repetitive elements (star)
     */

    static  Element_enumset [] parseStar( SAXEventStream eventStream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> plistener )
                                                    throws TDOMException
    {
        java.util.ArrayList<Element_enumset> l =
            new java.util.ArrayList<Element_enumset>();
        // Parses zero or more consecutive enumset elements and stops at the first event that is
        // not an enumset start tag; if none follow, the result is an empty array.
        while( lookahead(eventStream, extension, false) )
        {
            l.add( parse( eventStream, extension, plistener ));
        }
        return l.toArray( new Element_enumset [ l.size() ]);
    }

    /**
     * Parse a list of essential repetitive elements (plus)
     */

    static Element_enumset [] parsePlus( SAXEventStream eventStream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> plistener )
                                                    throws TDOMException
    {
        java.util.ArrayList<Element_enumset> l =
            new java.util.ArrayList<Element_enumset>();
        // The first parse runs before any lookahead, so at least one element is demanded, and its
        // absence surfaces as whatever parse reports.
        do { l.add( parse( eventStream, extension, plistener )); }
            while( lookahead( eventStream, extension, false ) );
        return l.toArray( new Element_enumset [ l.size() ]);
    }

    /**
     * Parse optional element.
     */

    static  Element_enumset parseOptional( SAXEventStream eventStream,
                                                     Extension extension,
                                                     TypedNode.ParseListener<Element> plistener )
                                                     throws TDOMException
    {
        // Gives null, not an element, when no enumset start tag is next.
        if( lookahead( eventStream, extension, false ))
        {
            return parse( eventStream, extension, plistener );
        }
        else
        { return null; }
    }

    /**
     * Lookahead-method to test for optional or repetitive elements that
     * can be empty. This method returns 'true' if the start tag of this
     * element follows next in the event stream, and false otherwise.
     */
    static boolean lookahead( SAXEventStream eventStream,
                                        Extension extension,
                                        boolean ignored )
    {
        // Only a start tag carrying this element's namespace name counts; the extension and
        // boolean arguments play no part.
        if( eventStream.lookaheadStartElement(name) )
            { return true; }
        return false;
    }

     /**
     * Parse simple element (presence flag)
     */

    public static Element_enumset parse( SAXEventStream e,
                        Extension to,
                        TypedNode.ParseListener<Element> plistener )
                        throws TDOMException
    {
        // The start location is taken before the start tag is consumed and the end location after
        // it, so the recorded span covers the start tag only. The end tag is matched right away
        // because this element takes no content.
        Location start = e.getLocation();
        final Attributes attrs = matchStartElement( e, name );
        Location end = e.getLocation();
        matchEndElement( e, name );
        // The anonymous override passes the captured SAX attributes into the constructor's
        // initAttrs() call, so name is set before the required check runs.
        Element_enumset res = new Element_enumset()
        {
            @Override
            protected  void initAttrs()
            { super.initAttrs(attrs); }
        };
        res.setLocation(start, end);
        // The listener is optional; when present, it sees each element after its location is set.
        if (plistener != null)
            { plistener.element(res); }
        return res;
    }

    /**
     * Parse list of optional elements (star)
     */

    static Element_enumset [] semiparseStar( LookaheadIterator<? extends Element> e )
                                                       throws TDOMException
    {
        java.util.ArrayList<Element_enumset> l =
            new java.util.ArrayList<Element_enumset>();
        // Consumes consecutive typed elements whose tag index is 20. An element of another type
        // ends the loop and stays unconsumed in the iterator.
        while( lookahead(e, false) )
        {
            l.add( semiparse( e ));
        }
        return l.toArray( new Element_enumset [ l.size() ]);
    }

    /**
     * Parse list of essential elements (plus)
     */

    static Element_enumset [] semiparsePlus( LookaheadIterator<? extends Element> e )
                                                        throws TDOMException
    {
        java.util.ArrayList<Element_enumset> l =
            new java.util.ArrayList<Element_enumset>();
        // semiparse runs once before any lookahead, so an empty iterator or a different first
        // element throws TDOMException.
        do { l.add( semiparse( e )); }
            while( lookahead( e, false ) );
        return l.toArray( new Element_enumset [ l.size() ]);
    }

    /**
     * Parse optional element.
     */

    static  @eu.lorbevio.tools.annotations.Opt
    Element_enumset semiparseOptional( LookaheadIterator<? extends Element> e )
                                                         throws TDOMException
    {
        if( lookahead(e, false) )
        {
            // Yields null when the next element is missing or of another type.
            return semiparse( e );
        }
        else return null;
    }

    /**
     * Lookahead-method to test for optional element.
     * P.S.: the parameter {@code mandatory} is not used, since lookahead
     * yields truth iff the corresponding node next exists in the iterator.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> e, boolean mandatory)
    {
        // hasNext is tested first, so an exhausted iterator gives false without calling
        // lookahead(0).
        if(e.hasNext() && e.lookahead(0).getTagIndex() == TAG_INDEX)
        return true;
        else return false;
    }


    /**
     * Parse simple element (presence flag).
     * The next element of the iterator will be inspected. If it is of the
     * corresponding type, it will be returned as a typed node, otherwise an
     * exception will be thrown. If no element follows, an exception will be
     * thrown.
     */

    static Element_enumset semiparse( LookaheadIterator<? extends Element> e )
                                                throws TDOMException
    {
        // An exhausted iterator is reported with "found end" in the message.
        if( !(e.hasNext()) )
        {
            throw new TDOMException("expected <" +
                                    name + ">, found end");
        }
        // Peeks before consuming, so on a mismatch the other element stays in the iterator and its
        // name goes into the message. Only a match advances with next(), and the cast relies on
        // tag index 20 marking this class.
        Element typedNode = e.lookahead(0);
        if( typedNode.getTagIndex() == TAG_INDEX )
        {
            return (Element_enumset) e.next();
        }
        else
          throw new TDOMException("expected <" +
                                  name + ">, found <" +
                                  typedNode.getName() + ">");

    }

    /**
     * Visitable interface implementation
     */
    @Override public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * Matchable interface implementation
     */
    @Override public void identify(BaseMatcher matcher) { matcher.action(this); }

    /** required attributes: attr_name  :NmToken
    */

    public final Element_enumset checkRequiredAttrs()
    throws TDOMException
    {
        // Only name is checked, since default is implied. Returning this lets a caller chain
        // further calls on the element.
        attr_name.checkRequired();
        return this;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Combines the element's name and class with both attribute descriptors into one
        // description of this element type.
        return new TypedDTD.ElementInfo(name, Element_enumset.class,
                                        Attr_name.getInterfaceInfo(),
                                        Attr_default.getInterfaceInfo());
    }

}
