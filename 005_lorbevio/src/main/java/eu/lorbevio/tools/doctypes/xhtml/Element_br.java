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
public class Element_br extends Element_special_pre
        implements Attr_id.Owner, Attr_class.Owner, Attr_style.Owner, Attr_title.Owner, Identifiable, Visitable<Visitor>, Matchable<BaseMatcher>
{

    public final static int TAG_INDEX = 33;

    private Attr_id attr_id = Attr_id.unspecified;
    private Attr_class attr_class = Attr_class.unspecified;
    private Attr_style attr_style = Attr_style.unspecified;
    private Attr_title attr_title = Attr_title.unspecified;

    public final static String TAG_NAME = "br";
    public final static String namespaceURI = "http://www.w3.org/1999/xhtml";
    final static String prefix = "";
    final static String localName = "br";
    public static final NamespaceName name = new NamespaceName("http://www.w3.org/1999/xhtml", "", "br");
    private static TypedContent.ParsingConstructor<? extends Element_br, Element, Extension, TdomAttributeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_br, Extension, TdomAttributeException> decodeClosure;

    @Undocumented
    public Element_br() throws TdomAttributeSyntaxException, TdomAttributeMissingException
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
    private Element_br( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        super(domElement);
        attr_id = Attr_id.from( domElement);
        attr_class = Attr_class.from( domElement);
        attr_style = Attr_style.from( domElement);
        attr_title = Attr_title.from( domElement);
        checkRequiredAttrs();
    }
    Element_br( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException, TdomAttributeException
    {
        this( extractElement( mapping), extension, listener);
    }
    public Element_br( TypedAttribute.SafeValues safeValues) throws TdomAttributeMissingException
    {
        super(name);
        initAttrsSafe();
        set();
        checkRequiredAttrs();
    }

    @SafeVarargs
    private Element_br(TypedAttribute.__PreAtts preAtts, final TypedSubstantial<Extension>... substantials) throws TdomContentException
    {
        super( name);
        semiparseEmpty( substantials);
        set();
    }

    @Undocumented
    @SemiparsingConstructor
    @SafeVarargs
    public Element_br( final @Opt Attributes ra_atts, final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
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
    public Element_br( final TypedSubstantial<Extension>...substantials) throws TdomAttributeSyntaxException, TdomContentException, TdomAttributeMissingException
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
        ae.encode( attr_id, extension);
        ae.encode( attr_class, extension);
        ae.encode( attr_style, extension);
        ae.encode( attr_title, extension);
    }
    static Element_br decode( final DecodingInputStream source, final Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
    {
        final org.xml.sax.Attributes ra_atts = new TypedElement.AttributeDecoder( source).decode( 4);
        return new Element_br() {

            @Override
            protected void initAttrs() throws TdomAttributeSyntaxException
            {
                super.initAttrs( null, null, ra_atts);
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
    @Undocumented
    public final Attr_class getAttr_class()
    {
        if (attr_class == Attr_class.unspecified) {
            attr_class = new Attr_class();
        }
        return attr_class;
    }
        @Override
        @Undocumented
        public final Attr_class readAttr_class()
    {
        return attr_class;
    }
    @Override
    @Undocumented
    public final Attr_style getAttr_style()
    {
        if (attr_style == Attr_style.unspecified) {
            attr_style = new Attr_style();
        }
        return attr_style;
    }
        @Override
        @Undocumented
        public final Attr_style readAttr_style()
    {
        return attr_style;
    }
    @Override
    @Undocumented
    public final Attr_title getAttr_title()
    {
        if (attr_title == Attr_title.unspecified) {
            attr_title = new Attr_title();
        }
        return attr_title;
    }
        @Override
        @Undocumented
        public final Attr_title readAttr_title()
    {
        return attr_title;
    }

    @Override
    protected TypedAttribute[] __getAllAttrs()
    {
        TypedAttribute [] ret = new TypedAttribute[4];
        ret[0] = attr_id;
        ret[1] = attr_class;
        ret[2] = attr_style;
        ret[3] = attr_title;
        return ret;
    }

    static Element_br parse( final org.w3c.dom.Element domElement, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_br( domElement, extension, listener);
    }
    static Element_br parse( final ContentMapping mapping, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
    {
        return new Element_br( mapping, extension, listener);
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
    static TypedContent.ParsingConstructor<? extends Element_br, Element, Extension, TdomAttributeException> getParseClosure()
    {
        if( parseClosure == null)
            parseClosure = (new TypedContent.ParsingConstructor<Element_br, Element, Extension, TdomAttributeException>() {
                @Override
                public Element_br newInstance( ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException
                {
                    return Element_br.parse( mapping, extension, listener);
                }
                @Override
                public Element_br newInstance( SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, TdomXmlException
                {
                    return Element_br.parse( stream, extension, listener);
                }
            });
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_br, Extension, TdomAttributeException> getDecodeClosure()
    {
        if( decodeClosure == null)
            decodeClosure = (new TypedContent.DecodingConstructor<Element_br, Extension, TdomAttributeException>() {
                @Override
                public Element_br newInstance( DecodingInputStream source, Extension extension) throws java.io.IOException, TdomContentException, TdomAttributeException
                {
                    return Element_br.decode( source, extension);
                }
            });
        return decodeClosure;
    }
    @Override
    protected void initAttrs( Attributes attributes) throws TdomAttributeSyntaxException
    {
        attr_id = Attr_id.from( attributes);
        attr_class = Attr_class.from( attributes);
        attr_style = Attr_style.from( attributes);
        attr_title = Attr_title.from( attributes);
    }

    static Element_br[] parseStar( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_br> argList = new java.util.ArrayList<Element_br>();
        while( lookahead( stream, extension, false))
            argList.add( Element_br.parse( stream, extension, listener));
        return argList.toArray( new Element_br[ argList.size()]);
    }
    static Element_br[] parsePlus( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        java.util.ArrayList<Element_br> argList = new java.util.ArrayList<Element_br>();
        do {
            argList.add( Element_br.parse( stream, extension, listener));
        } while( lookahead( stream, extension, false));
        return argList.toArray( new Element_br[ argList.size()]);
    }
    static @Opt
    Element_br parseOptional( final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        if( lookahead( stream, extension, false))
            return Element_br.parse( stream, extension, listener);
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
    public static Element_br parse( final eu.lorbevio.tools.util2.SAXEventStream inputStream, final Extension extension, final TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomAttributeException, eu.lorbevio.tools.tdom.runtime.TdomXmlException
    {
        final eu.lorbevio.tools.message.Location begin = inputStream.getLocation();
        final org.xml.sax.Attributes ra_atts = matchStartElement(inputStream, name);
        final List list_0 = extractEthereals(inputStream);
        final Location end = inputStream.getLocation();
        matchEndElement(inputStream, name);
        Element_br instance = new Element_br() {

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

    static Element_br []
            semiparseStar( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_br> argList = new java.util.ArrayList<Element_br>();
        while( lookahead( iterator_, false)) {
            argList.add( Element_br.semiparse( iterator_));
        }
        return argList.toArray( new Element_br[ argList.size()]);
    }

    static Element_br []
            semiparsePlus( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        java.util.ArrayList<Element_br> argList = new java.util.ArrayList<Element_br>();
        do {
            argList.add( Element_br.semiparse( iterator_));
        } while( lookahead( iterator_, false));
        return argList.toArray( new Element_br[ argList.size()]);
    }

    static @Opt Element_br
            semiparseOptional( final LookaheadIterator<? extends Element> iterator_)
            throws TdomContentException
    {
        if( lookahead( iterator_, false)) {
            return Element_br.semiparse( iterator_);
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

    static Element_br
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
            return (Element_br) iterator_.next();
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

    public final Element_br checkRequiredAttrs() throws TdomAttributeMissingException
    {
        return this;
    }
    @SuppressWarnings("unchecked")
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return (new TypedDTD.ElementInfo(name, Element_br.class));
    }

} //class Element_br
