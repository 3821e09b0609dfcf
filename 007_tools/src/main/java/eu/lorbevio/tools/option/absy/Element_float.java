/*
 * Models the empty float element of the option document type, whose only attribute, default, is an
 * optional single NMTOKEN. Instances come from a DOM element or ContentMapping, a SAX event
 * stream, a sequence of already typed elements, or a binary stream. The SAX and decode paths build
 * an anonymous subclass whose initAttrs() override loads the captured attributes while the
 * no-argument constructor runs. No constructor calls checkRequiredAttrs, since the element has no
 * required attribute. The attribute field begins as a shared unspecified sentinel, which
 * getAttr_default replaces on first use.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * Each instance reports tag index 11, the number the iterator-based lookahead and semiparse
 * methods compare against.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_float extends Element implements Visitable<Visitor>,
Matchable<BaseMatcher> {

    /**
     * Optional attribute default, holding one NMTOKEN. A missing attribute maps to the shared
     * unspecified instance, and checkRequired never complains.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static class Attr_default extends eu.lorbevio.tools.tdom.runtime.NmTokenAttribute
    implements Visitable<Visitor>, Matchable<BaseMatcher>,
    eu.lorbevio.tools.tdom.runtime.ImpliedAttribute {

        @eu.lorbevio.tools.tdom.doclet.User
        public static final NamespaceName name =
        new NamespaceName("", //namespaceURI,
        "", //prefix,
        "default"); //localName );

        /**
         * Null, so the no-argument constructor leaves the attribute without a default value, and
         * getDefaultValue returns null.
         */
        static final java.lang.String defaultValue =
                ( null ) ;

        /**
         * Shared sentinel handed out by both from methods when the attribute is absent. The
         * element field compares to it by identity, so getAttr_default can tell when to allocate a
         * private instance.
         */
        public static final Attr_default unspecified = new Attr_default();

        /**
         * Executes once at class initialisation, after the sentinel is assigned, flagging it as
         * unspecified.
         */
        static
        { unspecified.makeUnspecified(); }

        public Attr_default() {
            super(name, defaultValue);
        }

        /**
         * Used by the from methods with the raw attribute text found on the element.
         */
        public Attr_default(java.lang.String _content) {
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
        public void checkRequired() { /* ensured by 'implied'*/}

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_default from(org.w3c.dom.Element owner)
        {
             // find yields null for a DOM element without a default attribute, which maps to the
             // sentinel instead of a new object.
             java.lang.String contentString = find(owner, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_default( contentString );
        }

        @eu.lorbevio.tools.tdom.doclet.User
        public static Attr_default from(org.xml.sax.Attributes saxattrs)
        {
             // SAX counterpart of the DOM variant; initAttrs(Attributes) calls it for the parse,
             // decode and semiparsing paths.
             java.lang.String contentString = find(saxattrs, name);
             return (contentString == null)
                        ? unspecified
                        : new Attr_default( contentString );
        }

        /**
         * True, matching the empty checkRequired, so a missing default does not block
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
        public final java.lang.String getDefaultValue()
                    { return defaultValue; }

        public static eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo getInterfaceInfo()
        { return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AttributeInfo( name, Attr_default.class ); }


    }

    /**
     * Static tag name for this kind of element
     */


    public static final String TAG_NAME = "float";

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
    public static final int TAG_INDEX = 11 ;

    /**
     * Returned by every instance, anonymous subclasses included, so the semiparse comparisons
     * still match them.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX ;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_float() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException
    {
        // initAttrs() runs before set(), so an anonymous subclass filling attributes in
        // initAttrs() has them in place when set() runs. No required check follows.
        super(name);
        initAttrs();
        set();
    }

    private Element_float( org.w3c.dom.Element root
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        // Reads default directly from the DOM element, skipping initAttrs and set. The extension
        // and listener arguments are not used.
        super( root );
        attr_default = Attr_default.from(root);
    }

    Element_float( ContentMapping cmap
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        // extractElement turns the mapping into its DOM element for the DOM constructor.
        this( extractElement(cmap), extension, parseListener );
    }

    /**
     * Passes null SAX attributes, leaving default at its sentinel unless initAttrs() or set()
     * provides it.
     */
    @SafeVarargs
    public Element_float( eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ...
    content ) throws TDOMException
    { this(null, content); }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_float(
    @eu.lorbevio.tools.annotations.Opt
    org.xml.sax.Attributes saxattrs,
                           eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension> ... semicontent)
    throws TDOMException
    {
        // Optional SAX attributes are applied before initAttrs(), then semiparseEmpty checks the
        // given content, and set() runs last, so a subclass's set() sees the attributes already
        // loaded.
        super(name);
        if (saxattrs != null)
        { initAttrs( saxattrs ); }
        initAttrs();
        semiparseEmpty(semicontent);
        set(); // user method to be overridden in subclasses.
    }

    /**
     * This method may be overridden in subclasses
     */
    public void set() {}


    @Override
    public final void encode( EncodingOutputStream out, Extension extension )
                                                               throws IOException
    {
        // Writes only default. decode reads back exactly one attribute, so the two must change
        // together.
        TypedElement.AttributeEncoder axcoder = new TypedElement.AttributeEncoder(out);
        axcoder.encode(attr_default, extension);
    }

    @SuppressWarnings("unused")
    static Element_float decode( DecodingInputStream in, Extension extension )
    throws IOException, TdomContentException, TdomAttributeException
    {
        // The count 1 matches the single attribute written by encode.
        final Attributes attrs = new TypedElement.AttributeDecoder(in).decode(1);
        // The override makes the constructor's initAttrs() call load the decoded attributes into
        // attr_default.
        Element_float result = new Element_float()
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
        // Nothing to record, as this element has no child content.
        ;
    }

    /**
     * Holds the shared sentinel until the DOM constructor or initAttrs(Attributes) stores whatever
     * Attr_default.from returns.
     */
    private Attr_default attr_default = Attr_default.unspecified ;
    /**
     * On first call, exchanges the sentinel for a fresh instance owned by this element, so edits
     * through it stay local. readAttr_default returns the field unchanged, possibly the sentinel.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_default getAttr_default() { if(attr_default==Attr_default.unspecified) {attr_default=new Attr_default();} return attr_default; }
    @eu.lorbevio.tools.tdom.doclet.User
    public final Attr_default readAttr_default() { return attr_default; }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        // Lists the single attribute, the same one encode writes.
        return new TypedAttribute[]{attr_default};
    }


    /**
     * Parse element
     */
    static Element_float parse( org.w3c.dom.Element root
                                ,Extension extension
                                ,TypedNode.ParseListener<Element> parseListener
                                )
                                throws TDOMException
    {
        return new Element_float( root, extension, parseListener );
    }

    /**
     * Parse element
     */
    static Element_float parse( ContentMapping root, Extension extension,
                                 TypedNode.ParseListener<Element> parseListener)
    throws TDOMException
    {
        return new Element_float(root, extension, parseListener);
    }

    /**
     * Generates a value containing a closure to call one of the parsing methods
     */

    private static TypedContent.ParsingConstructor<? extends Element_float, Element, Extension, TDOMException> parseClosure = null ;

    static TypedContent.ParsingConstructor<? extends Element_float, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on first request and then reused. Its methods forward to the ContentMapping and
        // SAX parse overloads, letting generic content-model code build float elements through the
        // closure alone.
        if(parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_float, Element, Extension, TDOMException>()
            {
                @Override public Element_float newInstance(ContentMapping root, Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                throws TDOMException
                { return Element_float.parse(root, extension, parseListener);}

                @Override public Element_float newInstance(SAXEventStream eventStream, Extension extension,
                                                    TypedNode.ParseListener<Element> parseListener)
                throws TDOMException
                { return Element_float.parse(eventStream, extension, parseListener);}
            };
        }
        return parseClosure;
    }


    /**
     * Generates a value containing a closure to call the decoding method
     */

    private static TypedContent.DecodingConstructor<? extends Element_float, Extension, TdomAttributeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_float, Extension, TdomAttributeException> getDecodeClosure()
    {
        // Lazily created and cached like the parse closure; newInstance forwards to decode.
        if(decodeClosure==null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_float, Extension, TdomAttributeException>()
            {
                @Override public Element_float newInstance(DecodingInputStream decodingInputStream,
                                                    Extension extension) throws IOException, TdomContentException, TdomAttributeException
                { return Element_float.decode(decodingInputStream, extension); }
            };
        }
        return decodeClosure;
    }

    @Override
    protected  void initAttrs(org.xml.sax.Attributes saxattrs )
    {

        // Overwrites the field from the SAX attributes. The parse and decode anonymous subclasses
        // route initAttrs() here, as does the semiparsing constructor when it is given attributes.
        attr_default = Attr_default.from(saxattrs);
    }


    // Methods for parsing SAX streams:

    /**
     * Parse a list of optional repetitive elements (star)
     */

    static  Element_float [] parseStar( SAXEventStream eventStream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> plistener )
                                                    throws TDOMException
    {
        java.util.ArrayList<Element_float> l =
            new java.util.ArrayList<Element_float>();
        // Loops while a float start tag is next, so the result may be an empty array.
        while( lookahead(eventStream, extension, false) )
        {
            l.add( parse( eventStream, extension, plistener ));
        }
        return l.toArray( new Element_float [ l.size() ]);
    }

    /**
     * Parse a list of essential repetitive elements (plus)
     */

    static Element_float [] parsePlus( SAXEventStream eventStream,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> plistener )
                                                    throws TDOMException
    {
        java.util.ArrayList<Element_float> l =
            new java.util.ArrayList<Element_float>();
        // The first parse runs before any lookahead, requiring at least one element; its absence
        // is reported by parse itself.
        do { l.add( parse( eventStream, extension, plistener )); }
            while( lookahead( eventStream, extension, false ) );
        return l.toArray( new Element_float [ l.size() ]);
    }

    /**
     * Parse optional element.
     */

    static  Element_float parseOptional( SAXEventStream eventStream,
                                                     Extension extension,
                                                     TypedNode.ParseListener<Element> plistener )
                                                     throws TDOMException
    {
        // Null signals that the next event is not a float start tag.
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
        // Compares only against this element's namespace name; the other two arguments are
        // ignored.
        if( eventStream.lookaheadStartElement(name) )
            { return true; }
        return false;
    }

     /**
     * Parse simple element (presence flag)
     */

    public static Element_float parse( SAXEventStream e,
                        Extension to,
                        TypedNode.ParseListener<Element> plistener )
                        throws TDOMException
    {
        // The locations bracket the start tag only. The end tag is matched straight after it
        // because float takes no content.
        Location start = e.getLocation();
        final Attributes attrs = matchStartElement( e, name );
        Location end = e.getLocation();
        matchEndElement( e, name );
        // The anonymous subclass hands the captured SAX attributes to the constructor through its
        // initAttrs() override.
        Element_float res = new Element_float()
        {
            @Override
            protected  void initAttrs()
            { super.initAttrs(attrs); }
        };
        res.setLocation(start, end);
        // A null listener is allowed; otherwise it is notified once the location is set.
        if (plistener != null)
            { plistener.element(res); }
        return res;
    }

    /**
     * Parse list of optional elements (star)
     */

    static Element_float [] semiparseStar( LookaheadIterator<? extends Element> e )
                                                       throws TDOMException
    {
        java.util.ArrayList<Element_float> l =
            new java.util.ArrayList<Element_float>();
        // Stops at the first element whose tag index is not 11, leaving that element in the
        // iterator.
        while( lookahead(e, false) )
        {
            l.add( semiparse( e ));
        }
        return l.toArray( new Element_float [ l.size() ]);
    }

    /**
     * Parse list of essential elements (plus)
     */

    static Element_float [] semiparsePlus( LookaheadIterator<? extends Element> e )
                                                        throws TDOMException
    {
        java.util.ArrayList<Element_float> l =
            new java.util.ArrayList<Element_float>();
        // semiparse runs once before any check, so an empty iterator or a non-float first element
        // throws TDOMException.
        do { l.add( semiparse( e )); }
            while( lookahead( e, false ) );
        return l.toArray( new Element_float [ l.size() ]);
    }

    /**
     * Parse optional element.
     */

    static  @eu.lorbevio.tools.annotations.Opt
    Element_float semiparseOptional( LookaheadIterator<? extends Element> e )
                                                         throws TDOMException
    {
        if( lookahead(e, false) )
        {
            // Null when the next element is absent or of another type.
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
        // Testing hasNext first means an exhausted iterator yields false without peeking.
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

    static Element_float semiparse( LookaheadIterator<? extends Element> e )
                                                throws TDOMException
    {
        if( !(e.hasNext()) )
        {
            throw new TDOMException("expected <" +
                                    name + ">, found end");
        }
        // The element is peeked rather than taken, so on a mismatch it remains in the iterator and
        // its name appears in the message. Only a match consumes it, and the cast relies on tag
        // index 11 identifying this class.
        Element typedNode = e.lookahead(0);
        if( typedNode.getTagIndex() == TAG_INDEX )
        {
            return (Element_float) e.next();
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

    /**
     * Nothing to check, because the only attribute is implied; it returns this so calls can be
     * chained.
     */
    public final Element_float checkRequiredAttrs()
    {
        return this;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element's name and class with the single attribute descriptor.
        return new TypedDTD.ElementInfo(name, Element_float.class,
                                        Attr_default.getInterfaceInfo());
    }

}
