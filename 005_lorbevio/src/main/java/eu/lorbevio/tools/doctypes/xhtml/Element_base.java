package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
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
import java.util.List;

import org.xml.sax.Attributes;

@Generated( generator = "eu.lorbevio.tools.tdom", version = "", timestamp = "2025-01-07_09h07m10")
@Undocumented
public class Element_base extends Element
        implements Attr_id.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{

    public final static int TAG_INDEX = 3;
    @Undocumented
    public static class Attr_href extends CDataAttribute implements Visitable<Visitor>, Matchable<Matcher>
    {

        @Undocumented public static final NamespaceName namespaceName = new NamespaceName("", "", "href");
        static final String defaultValue = null;
        public static final Attr_href unspecified;
        static {
            unspecified = new Attr_href();
            unspecified.makeUnspecified();
        }
        Attr_href()
        {}
        Attr_href( final String lexicalValue)
        {
            super(safeValues, lexicalValue);
        }

        @Override
        public void host( final Visitor visitor)
        {
            visitor.visit(this);
        }
        @Override
        public void identify( final Matcher matcher)
        {
            matcher.action(this);
        }

        @Override
        public final NamespaceName getNamespaceName()
        {
            return namespaceName;
        }
        @Override
        public void checkRequired() throws TdomAttributeMissingException
        {
            if( ! isSpecified())
                throw new TdomAttributeMissingException(null, this);
        }
        /** Factory method for the generated parsing code. */
        @Undocumented
        public static Attr_href from( final org.w3c.dom.Element element)
        {
            final @Opt
            String value = find(element, namespaceName);
            if( value != null)
                return new Attr_href( value);
            else
                return unspecified;
        }
        /** Factory method for the generated parsing code. */
        @Undocumented
        public static Attr_href from( final Attributes attributes)
        {
            final @Opt
            String value = find(attributes, namespaceName);
            if( value != null)
                return new Attr_href( value);
            else
                return unspecified;
        }
        @Override
        public final boolean isOptional()
        {
            return false;
        }
        @Override
        public final boolean isFixed()
        {
            return false;
        }
        @Override
        public final String getDefaultValue()
        {
            return defaultValue;
        }
        public static TypedDTD.AttributeInfo getInterfaceInfo()
        {
            return new TypedDTD.AttributeInfo(namespaceName, Attr_href.class);
        }

    } //class Attr_href
    private Attr_href attr_href = Attr_href.unspecified;
    private Attr_id attr_id = Attr_id.unspecified;

    public final static String TAG_NAME = "base";
    public final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "base";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "base");
    private static TypedContent.ParsingConstructor<? extends Element_base, Element, Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_base, Extension, TdomAttributeException> decodeClosure;

    @Undocumented
    public Element_base() throws TdomAttributeSyntaxException, TdomAttributeMissingException
    {
        super(name);
        try {
            initAttrs();
        } catch( TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw( ex);
        }
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }
    private Element_base( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        attr_href = Attr_href.from( domElement);
        attr_id = Attr_id.from( domElement);
        checkRequiredAttrs();
    }
    Element_base( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException, TdomAttributeException
    {
        this( extractElement( mapping), extension, listener);
    }
    public Element_base( TypedAttribute.SafeValues safeValues) throws TdomAttributeMissingException
    {
        super(name);
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    @SafeVarargs
    private Element_base(TypedAttribute.__PreAtts preAtts, final TypedSubstantial<Extension>... substantials) throws TdomContentException
    {
        super( name);
        semiparseEmpty( substantials);
        set();
    }

    @Undocumented
    @SemiparsingConstructor
    @SafeVarargs
    public Element_base( final @Opt Attributes ra_atts, final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
    {
        this( TypedAttribute.__preAtts, substantials);
        if( ra_atts != null)
            initAttrs( ra_atts);
        try {
            initAttrs();
        } catch( TdomAttributeSyntaxException ex) {
            ex.setContext(this);
            throw( ex);
        }
        initAttrsSafe();
        checkRequiredAttrs();
    }
    @SafeVarargs
    public Element_base( final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
    {
        this( TypedAttribute.__preAtts, substantials);
        checkRequiredAttrs();
    }

    public void set()
    {}

    @Override
    public final void encode( EncodingOutputStream target, Extension extension) throws IOException
    {
        TypedElement.AttributeEncoder ae = new TypedElement.AttributeEncoder( target);
        ae.encode( attr_href, extension);
        ae.encode( attr_id, extension);
    }
    static Element_base decode( final DecodingInputStream source, final Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
    {
        final Attributes atts = new TypedElement.AttributeDecoder( source).decode( 2);
        return new Element_base() {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                initAttrs( atts);
            }
        };
    }
    @Override
    public void __dumpElementSnapshot( final java.util.List<TypedSubstantial<Extension>> children)
    {}

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    @Undocumented
    public final Attr_href getAttr_href()
    {
        if (attr_href == Attr_href.unspecified) {
            attr_href = new Attr_href();
        }
        return attr_href;
    }
        @Undocumented
        public final Attr_href readAttr_href()
    {
        return attr_href;
    }
    @Override
    @Undocumented
    public final Attr_id getAttr_id()
    {
        if (attr_id == Attr_id.unspecified) {
            attr_id = new Attr_id();
        }
        return attr_id;
    }
        @Override
        @Undocumented
        public final Attr_id readAttr_id()
    {
        return attr_id;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        TypedAttribute [] ret = new TypedAttribute[2];
        ret[0] = attr_href;
        ret[1] = attr_id;
        return ret;
    }

    static Element_base parse( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_base( domElement, extension, listener);
    }
    static Element_base parse( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_base( mapping, extension, listener);
    }

    @Override
    @Undocumented
    public String getId()
    {
        return getAttr_id().getValue();
    }
    @Override
    @Undocumented
    public IdAttribute getIdAttribute()
    {
        return getAttr_id();
    }
    static TypedContent.ParsingConstructor<? extends Element_base, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if( parseClosure == null)
            parseClosure = (new TypedContent.ParsingConstructor<Element_base, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_base newInstance( ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
                {
                    return Element_base.parse( mapping, extension, listener);
                }
                @Override
                public Element_base newInstance( SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_base.parse( stream, extension, listener);
                }
            });
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_base, Extension, TdomAttributeException> getDecodeClosure()
    {
        if( decodeClosure == null)
            decodeClosure = (new TypedContent.DecodingConstructor<Element_base, Extension, TdomAttributeException>() {
                @Override
                public Element_base newInstance( DecodingInputStream source, Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
                {
                    return Element_base.decode( source, extension);
                }
            });
        return decodeClosure;
    }
    @Override
    protected void initAttrs( Attributes attributes) throws TdomAttributeSyntaxException
    {
        attr_href = Attr_href.from( attributes);
        attr_id = Attr_id.from( attributes);
    }

    static Element_base[] parseStar( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_base> argList = new java.util.ArrayList<Element_base>();
        while( lookahead( stream, extension, false))
            argList.add( Element_base.parse( stream, extension, listener));
        return argList.toArray( new Element_base[ argList.size()]);
    }
    static Element_base[] parsePlus( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_base> argList = new java.util.ArrayList<Element_base>();
        do {
            argList.add( Element_base.parse( stream, extension, listener));
        } while( lookahead( stream, extension, false));
        return argList.toArray( new Element_base[ argList.size()]);
    }
    static @Opt
    Element_base parseOptional( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        if( lookahead( stream, extension, false))
            return Element_base.parse( stream, extension, listener);
        else
            return null;
    }
    static boolean lookahead( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, boolean allowEmpty)
    {
        if( stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }
    public static Element_base parse( final eu.lorbevio.tools.util2.SAXEventStream inputStream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        final eu.lorbevio.tools.message.Location begin = inputStream.getLocation();
        final org.xml.sax.Attributes ra_atts = matchStartElement(inputStream, name);
        final List list_0 = extractEthereals(inputStream);
        final Location end = inputStream.getLocation();
        matchEndElement(inputStream, name);
        Element_base instance = new Element_base() {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                super.initAttrs( begin, end, ra_atts);
            }
        };
        try {
            instance.checkRequiredAttrs();
        } catch( TdomAttributeMissingException ex) {
            ex.setContextAndLocation(instance, begin);
            throw( ex);
        }
        if( ! list_0.isEmpty())
            instance.getPrecedingEthereals().addAll( list_0);
        final List list_1 = extractEthereals(inputStream);
        if( ! list_1.isEmpty())
            instance.getEtherealContainer().getTrailingEthereals().addAll( list_1);
        if( listener != null)
            listener.element( instance);
        return instance;
    }

    static Element_base []
            semiparseStar( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_base> argList = new java.util.ArrayList<Element_base>();
        while( lookahead( iterator_, false)) {
            argList.add( Element_base.semiparse( iterator_));
        }
        return argList.toArray( new Element_base[ argList.size()]);
    }

    static Element_base []
            semiparsePlus( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_base> argList = new java.util.ArrayList<Element_base>();
        do {
            argList.add( Element_base.semiparse( iterator_));
        } while( lookahead( iterator_, false));
        return argList.toArray( new Element_base[ argList.size()]);
    }

    static @Opt Element_base
            semiparseOptional( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        if( lookahead( iterator_, false)) {
            return Element_base.semiparse( iterator_);
        }
        else {
            return null;
        }
    }

    static boolean lookahead( final LookaheadIterator<? extends Element> iterator_, boolean allowEmpty)
    {
        if( iterator_.hasNext()) {
            if( iterator_.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_base
            semiparse( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        final Element nextNode;
        if( iterator_.hasNext()) {
            nextNode = iterator_.lookahead(0);
        }
        else {
            throw new TdomContentEndException(null);
        }
        if(nextNode.getTagIndex() == TAG_INDEX)
            return (Element_base) iterator_.next();
        else
            throw new TdomContentException(null, nextNode.getName());
    }

    @Override
    public void host( final Visitor visitor)
    {
        visitor.visit( this);
    }
    @Override
    public void identify( BaseMatcher matcher)
    {
        matcher.action( this);
    }
    protected void initAttrs() throws TdomAttributeSyntaxException
    {
        // per default, nothing to initialize
    }

    protected void initAttrsSafe()
    {
        // per default, nothing to initialize
    }

    public final Element_base checkRequiredAttrs() throws TdomAttributeMissingException
    {
        try {
            attr_href.checkRequired();
            return this;
        } catch( TdomAttributeMissingException ex) {
            ex.setContext(this);
            throw( ex);
        }
    }
    @SuppressWarnings("unchecked")
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return (new TypedDTD.ElementInfo(name, Element_base.class, Attr_href.getInterfaceInfo()));
    }

} //class Element_base
