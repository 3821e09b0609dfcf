/*
 * Represents a t_seq element that has no child content, and provides the static entry points that
 * build it from a DOM element, a content mapping, a streamed SAX event sequence, a binary decoding
 * stream or a list of already-built elements. The streamed parse matches the start and end tags,
 * records the source span and any ethereal nodes inside and after the element, then notifies an
 * optional listener. The star, plus and optional helpers repeat a one-element lookahead that
 * checks only the tag name (SAX) or the tag index (iterator), so they consume matching elements
 * and stop at the first mismatch. The parse and decode closures are created on first request and
 * cached in static fields.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

@Undocumented
@SuppressWarnings(
    {"unused", "deprecation"}
)
public class Element_t_seq extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Builds an empty element under the shared tag name; set takes no arguments because there are
    // no child fields to fill.
    public Element_t_seq()
    {
        super( name);
        set();
    }
    
    
    // Wraps an existing DOM element; with no content model to read, only the superclass
    // constructor takes anything from the node.
    private Element_t_seq( org.w3c.dom.Element a, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        super( a);
    }
    
    
    // Pulls the DOM element out of the mapping with Element.extractElement and hands it to the DOM
    // constructor.
    Element_t_seq( ContentMapping m, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        this( Element.extractElement( m), ext, l);
    }
    
    
    // The leading marker argument only tells this overload apart from the public varargs ones;
    // semiparseEmpty is given the substantials because this element declares no content.
    @SafeVarargs
    private Element_t_seq( TypedAttribute.__PreAtts _0, TypedSubstantial<Extension> ... substantials)
        throws TdomContentException
    {
        super( name);
        this.semiparseEmpty( substantials);
        set();
    }
    
    
    // Content goes through the private constructor first; attributes are applied afterwards and
    // only when attrs is non-null.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_seq( @Opt org.xml.sax.Attributes attrs, TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        this( TypedAttribute.__preAtts, substantials);
        if (attrs != null)
            this.initAttrsSafe( null, null, attrs);
    }
    
    
    @SafeVarargs
    public Element_t_seq( TypedSubstantial<Extension>... substantials)
        throws TdomContentException
    {
        this( TypedAttribute.__preAtts, substantials);
    }
    
    
    // Empty because the element has no children; the constructors still call it.
    public void set()
    {}
    
    
    // Writes nothing, since the element has no content; decode reads nothing to match.
    @Override
    public final void encode( EncodingOutputStream s, Extension ext)
        throws java.io.IOException
    {}
    
    
    // Takes no bytes from the stream and returns a fresh empty element, mirroring encode.
    static Element_t_seq decode( DecodingInputStream s, Extension ext)
        throws TdomContentException, java.io.IOException
    {
        return new Element_t_seq();
    }
    
    
    // Adds nothing, because this element holds no child substantials.
    @Override
    public void __dumpElementSnapshot( java.util.List<TypedSubstantial<Extension>> l)
    {}
    
    
    // The iterator-based lookahead and semiparse compare this value to recognise a t_seq among
    // general Element objects.
    @Override
    public final int getTagIndex()
    {
        return Element_t_seq.TAG_INDEX;
    }
    
    
    static Element_t_seq parse( org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        return new Element_t_seq( element, ext, l);
    }
    
    
    static Element_t_seq parse( ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        return new Element_t_seq( mapping, ext, l);
    }
    
    
    // Null until getParseClosure first runs, then reused on later calls.
    private static TypedContent.ParsingConstructor< ? extends Element_t_seq, Element, Extension, RuntimeException> parseClosure
        = null;
    
    
    // One adapter sends both ContentMapping and SAXEventStream input to the matching static parse
    // overload.
    static TypedContent.ParsingConstructor< ? extends Element_t_seq, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_t_seq, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_t_seq newInstance( ContentMapping m, Extension ext, TypedNode.ParseListener<Element> l)
                    throws TdomContentException
                {
                    return parse( m, ext, l);
                }
                
                
                @Override
                public Element_t_seq newInstance( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException
                {
                    return parse( s, ext, l);
                }
            };
        return parseClosure;
    }
    
    
    // Built on first use by getDecodeClosure and reused afterwards.
    private static TypedContent.DecodingConstructor< ? extends Element_t_seq, Extension, RuntimeException> decodeClosure
        = null;
    static TypedContent.DecodingConstructor< ? extends Element_t_seq, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_seq, Extension, RuntimeException>()
            {
                @Override
                public Element_t_seq newInstance( DecodingInputStream s, Extension ext)
                    throws TdomContentException, java.io.IOException
                {
                    return decode( s, ext);
                }
            };
        return decodeClosure;
    }
    
    
    // Zero or more: loops while the next start tag is t_seq, so an empty array comes back when
    // none is present.
    static Element_t_seq[] parseStar( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_t_seq> result = new java.util.ArrayList<Element_t_seq>();
        while (lookahead( s, ext, false))
        {
            Element_t_seq e = parse( s, ext, l);
            result.add( e);
        }
        return result.toArray( new Element_t_seq[result.size()]);
    }
    
    
    // One or more: the first parse runs before any lookahead, so a missing first element fails
    // inside parse instead of yielding an empty array.
    static Element_t_seq[] parsePlus( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_t_seq> result = new java.util.ArrayList<Element_t_seq>();
        do
        {
            Element_t_seq e = parse( s, ext, l);
            result.add( e);
        }
        while (lookahead( s, ext, false));
        return result.toArray( new Element_t_seq[result.size()]);
    }
    
    
    // Returns null without consuming anything when the next start tag is not t_seq.
    static Element_t_seq parseOptional( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        if (lookahead( s, ext, false))
            return parse( s, ext, l);
        else
            return null;
    }
    
    
    // Only the element name decides the result; ext and the boolean do not affect it.
    @SuppressWarnings("unused")
    static boolean lookahead( SAXEventStream s, Extension ext, boolean ignored)
    {
        if (s.lookaheadStartElement( name))
            return true;
        else
            return false;
    }
    
    
    public static Element_t_seq parse( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        // The start location is read before the start tag is matched and the stop location just
        // before the end tag, so the span runs from the opening tag to the end of the body.
        eu.lorbevio.tools.location.Location start = s.getLocation();
        matchStartElement( s, name);
        // Ethereal nodes inside the element, which has no other content, are attached below as
        // preceding ethereals of the result.
        java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> leadingEtherealNodes = extractEthereals( s);
        eu.lorbevio.tools.location.Location stop = s.getLocation();
        matchEndElement( s, name);
        Element_t_seq result = new Element_t_seq();
        result.setLocation( start, stop);
        if (!leadingEtherealNodes.isEmpty())
            result.getPrecedingEthereals().addAll( leadingEtherealNodes);
        // Ethereals that follow the end tag are consumed here too and stored as trailing ethereals
        // of this element.
        leadingEtherealNodes = extractEthereals( s);
        if (!leadingEtherealNodes.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll( leadingEtherealNodes);
        // The listener sees the element only after its location and ethereals are set, and only if
        // one was supplied.
        if (l != null)
            l.element( result);
        return result;
    }
    
    
    // Semiparsing reads already-built Element objects from a lookahead iterator rather than XML
    // events; this collects the leading run of t_seq elements, possibly none.
    static Element_t_seq[] semiparseStar( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        java.util.ArrayList<Element_t_seq> result = new java.util.ArrayList<Element_t_seq>();
        while (lookahead( i, false))
        {
            Element_t_seq e = semiparse( i);
            result.add( e);
        }
        return result.toArray( new Element_t_seq[result.size()]);
    }
    
    
    // The first semiparse runs unconditionally, so an empty iterator or a different head element
    // throws instead of giving an empty array.
    static Element_t_seq[] semiparsePlus( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        java.util.ArrayList<Element_t_seq> result = new java.util.ArrayList<Element_t_seq>();
        do
        {
            Element_t_seq e = semiparse( i);
            result.add( e);
        }
        while (lookahead( i, false));
        return result.toArray( new Element_t_seq[result.size()]);
    }
    
    
    // Returns null and leaves the iterator as it was when the head is absent or not a t_seq.
    static @Opt Element_t_seq semiparseOptional( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        if (lookahead( i, false))
            return semiparse( i);
        else
            return null;
    }
    
    
    // An exhausted iterator gives false here instead of an exception.
    @SuppressWarnings("unused")
    static boolean lookahead( Iterators.MultipleLookaheadIterator<? extends Element> i, boolean ignored)
    {
        if (!i.hasNext())
            return false;
        Element e = i.lookahead( 0);
        if (e.getTagIndex() == Element_t_seq.TAG_INDEX)
            return true;
        else
            return false;
    }
    
    
    // Calls next only after the head matches; an empty iterator throws TdomContentEndException and
    // any other element throws TdomContentException carrying that element's name.
    static Element_t_seq semiparse( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        if (!i.hasNext())
            // throw some TdomContentEndException
            throw new TdomContentEndException( null);
        Element e = i.lookahead( 0);
        if (e.getTagIndex() == Element_t_seq.TAG_INDEX)
            return (Element_t_seq)i.next();
        else
            // throw some TdomContentException
            throw new TdomContentException( null, e.getName());
    }
    
    
    // Double dispatch: the visitor picks its visit overload for this type.
    @Override
    public void host( Visitor visitor)
    {
        visitor.visit( this);
    }
    
    
    // Same double dispatch for matchers, routed to their action overload for this type.
    @Override
    public void identify( BaseMatcher visitor)
    {
        visitor.action( this);
    }
    
    
    // No attributes are declared, so nothing is checked and the element is returned for chaining.
    public final Element_t_seq checkRequiredAttrs()
    {
        return this;
    }
    
    
    public static final int TAG_INDEX = 53;
    public static final String TAG_NAME = "t_seq";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    // Used to match start and end tags in the streamed parse and passed to the superclass by the
    // building constructors.
    public static final NamespaceName name = new NamespaceName( "t_seq");
    
    
    // Creates a new ElementInfo on each call, pairing the tag name with this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo( name, Element_t_seq.class);
    }
}
