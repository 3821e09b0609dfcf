/*
 * Represents a toplevelclass element whose content is a run of classdecl children held in
 * elems_1_classdecl, and provides the ways to build, read, write and traverse it. Construction
 * from a DOM element, a content mapping, a SAX stream, a binary stream or a list of built elements
 * all end with the children stored in that array, and the public setters store a copy after
 * checkPlus. The streamed parse matches the start tag, reads the children with
 * Element_classdecl.parsePlus, matches the end tag, then attaches location and ethereals before
 * notifying an optional listener. Static star, plus and optional helpers repeat a one-element
 * lookahead on tag name or tag index, and the parse and decode closures are built on first request
 * and cached.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
public class Element_toplevelclass extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    // Goes through set, which clones the varargs array, so later writes to the caller's array do
    // not reach this element.
    public Element_toplevelclass( Element_classdecl... elems_1)
    {
        super( name);
        set( elems_1);
    }
    
    
    // The DTD splits the DOM element's children into a content mapping, from which the classdecl
    // parse closure reads one or more classdecl elements.
    private Element_toplevelclass( org.w3c.dom.Element a, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        super( a);
        ContentMapping content = DTD.dtd.parseContent( a);
        this.elems_1_classdecl = TypedElement.parsePlus( Element_classdecl.getParseClosure(), content, ext, l, Element_classdecl.class);
    }
    
    
    // Pulls the DOM element out of the mapping with Element.extractElement and hands it to the DOM
    // constructor.
    Element_toplevelclass( ContentMapping m, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        this( Element.extractElement( m), ext, l);
    }
    
    
    // Resolves to the classdecl varargs constructor with the shared empty array, so set is called
    // with zero children and checkPlus decides how that is handled.
    public Element_toplevelclass()
    {
        this( ZERO_CONSTRUCTOR_ARG);
    }
    
    
    // Wraps the given elements in a lookahead iterator and takes the leading run of classdecl
    // elements; semiparsePlus throws when the first element is missing or of another kind.
    @SafeVarargs
    private Element_toplevelclass( TypedAttribute.__PreAtts _0, Element ... content)
        throws TdomContentException
    {
        super( name);
        eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<Element> remaining_content
            = new eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator<Element>( content);
        set( Element_classdecl.semiparsePlus( remaining_content));
        // Anything after the classdecl run is not allowed; the name of the first leftover element
        // goes into the exception.
        if (remaining_content.hasNext())
        {
            Element e = remaining_content.next();
            throw new TdomContentException( null, e.getName());
        }
    }
    
    
    // Content is checked first through the private constructor; attributes are applied afterwards
    // and only when attrs is non-null.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_toplevelclass( @Opt org.xml.sax.Attributes attrs, Element ... content)
        throws TdomContentException
    {
        this( TypedAttribute.__preAtts, content);
        if (attrs != null)
            this.initAttrsSafe( null, null, attrs);
    }
    
    
    // For example, three classdecl elements give an element with three children, while a classdecl
    // followed by a t_seq fails with an exception naming t_seq.
    @SafeVarargs
    public Element_toplevelclass( Element ... content)
        throws TdomContentException
    {
        this( TypedAttribute.__preAtts, content);
    }
    
    
    // Stores a clone of the argument after checkPlus has checked it under the given field name.
    public void set( Element_classdecl... elems_1)
    {
        this.elems_1_classdecl = checkPlus( "elems_1_classdecl", elems_1.clone());
    }
    
    
    // The children are written with encodePlus; decode reads them back with decodePlus in the same
    // order.
    @Override
    public final void encode( EncodingOutputStream s, Extension ext)
        throws java.io.IOException
    {
        encodePlus( false, elems_1_classdecl, s, ext);
    }
    
    
    // Reads the children with the classdecl decoding closure, then builds through the public
    // constructor so set copies and checks them.
    static Element_toplevelclass decode( DecodingInputStream s, Extension ext)
        throws TdomContentException, java.io.IOException
    {
        Element_classdecl[] elems_1_classdecl
            = decodePlus( Element_classdecl.getDecodeClosure(), s, ext, Element_classdecl.class);
        return new Element_toplevelclass( elems_1_classdecl);
    }
    
    
    // Adds each child in array order, which is the order of the element's content.
    @Override
    public void __dumpElementSnapshot( java.util.List<TypedSubstantial<Extension>> l)
    {
        for (Element_classdecl c : elems_1_classdecl)
            l.add( c);
    }
    
    
    @Override
    public final int getTagIndex()
    {
        return Element_toplevelclass.TAG_INDEX;
    }
    
    
    // Shared empty array handed out by the no-argument constructor instead of allocating one per
    // call.
    private static final Element_classdecl[] ZERO_CONSTRUCTOR_ARG = new Element_classdecl[0];
    
    
    // Children in document order; package-private, so code in this package can read or replace it
    // without the checks in set.
    Element_classdecl[] elems_1_classdecl;
    
    
    // Returns the internal array itself, so writes into it bypass checkStrict.
    @Undocumented
    public Element_classdecl[] getElems_1_classdecl()
    {
        return this.elems_1_classdecl;
    }
    
    
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    @Undocumented
    public Element_classdecl getElem_1_classdecl( int i)
    {
        return elems_1_classdecl[i];
    }
    
    
    public int countElems_1_classdecl()
    {
        return elems_1_classdecl.length;
    }
    
    
    // Visits the children in index order: with two children, visit is called for index 0 then 1,
    // and this element itself is not visited.
    @Undocumented
    public void visitElems_1_classdecl( Visitor visitor)
    {
        for (int i = 0; i < elems_1_classdecl.length; i++)
            visitor.visit( elems_1_classdecl[i]);
    }
    
    
    // The old child is read first, so a bad index throws before anything is written; the new child
    // is stored after checkStrict and the old one is returned.
    @Undocumented
    public Element_classdecl setElem_1_classdecl( int i, Element_classdecl newElems_1_classdecl)
    {
        Element_classdecl result = getElem_1_classdecl( i);
        elems_1_classdecl[i] = checkStrict( "newElem_1_classdecl", newElems_1_classdecl);
        return result;
    }
    
    
    // Stores a checked clone of the new children and returns the array that was held before.
    @Undocumented
    public Element_classdecl[] setElems_1_classdecl( Element_classdecl... newElems_1_classdecl)
    {
        Element_classdecl[] result = this.elems_1_classdecl;
        this.elems_1_classdecl = checkPlus( "newElems_1_classdecl", newElems_1_classdecl.clone());
        return result;
    }
    
    
    static Element_toplevelclass parse( org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        return new Element_toplevelclass( element, ext, l);
    }
    
    
    static Element_toplevelclass parse( ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException
    {
        return new Element_toplevelclass( mapping, ext, l);
    }
    
    
    // Null until getParseClosure first runs, then reused on later calls.
    private static TypedContent.ParsingConstructor< ? extends Element_toplevelclass, Element, Extension, RuntimeException> parseClosure
        = null;
    
    
    // One adapter sends both ContentMapping and SAXEventStream input to the matching static parse
    // overload.
    static TypedContent.ParsingConstructor< ? extends Element_toplevelclass, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_toplevelclass, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_toplevelclass newInstance( ContentMapping m, Extension ext, TypedNode.ParseListener<Element> l)
                    throws TdomContentException
                {
                    return parse( m, ext, l);
                }
                
                
                @Override
                public Element_toplevelclass newInstance( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
                    throws TdomContentException, TdomXmlException
                {
                    return parse( s, ext, l);
                }
            };
        return parseClosure;
    }
    
    
    // Built on first use by getDecodeClosure and reused afterwards.
    private static TypedContent.DecodingConstructor< ? extends Element_toplevelclass, Extension, RuntimeException> decodeClosure
        = null;
    static TypedContent.DecodingConstructor< ? extends Element_toplevelclass, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_toplevelclass, Extension, RuntimeException>()
            {
                @Override
                public Element_toplevelclass newInstance( DecodingInputStream s, Extension ext)
                    throws TdomContentException, java.io.IOException
                {
                    return decode( s, ext);
                }
            };
        return decodeClosure;
    }
    
    
    // Zero or more: loops while the next start tag is toplevelclass, so an empty array comes back
    // when none is present.
    static Element_toplevelclass[] parseStar( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_toplevelclass> result = new java.util.ArrayList<Element_toplevelclass>();
        while (lookahead( s, ext, false))
        {
            Element_toplevelclass e = parse( s, ext, l);
            result.add( e);
        }
        return result.toArray( new Element_toplevelclass[result.size()]);
    }
    
    
    // One or more: the first parse runs before any lookahead, so a missing first element fails
    // inside parse.
    static Element_toplevelclass[] parsePlus( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_toplevelclass> result = new java.util.ArrayList<Element_toplevelclass>();
        do
        {
            Element_toplevelclass e = parse( s, ext, l);
            result.add( e);
        }
        while (lookahead( s, ext, false));
        return result.toArray( new Element_toplevelclass[result.size()]);
    }
    
    
    // Returns null without consuming anything when the next start tag is not toplevelclass.
    static Element_toplevelclass parseOptional( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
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
    
    
    public static Element_toplevelclass parse( SAXEventStream s, Extension ext, TypedNode.ParseListener<Element> l)
        throws TdomContentException, TdomXmlException
    {
        // The start location is read before the start tag is matched and the stop location after
        // the children, just before the end tag.
        eu.lorbevio.tools.location.Location start = s.getLocation();
        matchStartElement( s, name);
        // Ethereal nodes between the start tag and the first classdecl are attached below as
        // preceding ethereals of the result.
        java.util.List<eu.lorbevio.tools.tdom.runtime.Ethereal> leadingEtherealNodes = extractEthereals( s);
        // Reads consecutive classdecl elements and stops at the first other start tag or end tag;
        // matchEndElement then requires the closing toplevelclass tag.
        Element_classdecl[] elems_1 = Element_classdecl.parsePlus( s, ext, l);
        eu.lorbevio.tools.location.Location stop = s.getLocation();
        matchEndElement( s, name);
        // The children go through the public constructor, so set copies and checks them before
        // location and ethereals are attached.
        Element_toplevelclass result = new Element_toplevelclass( elems_1);
        result.setLocation( start, stop);
        if (!leadingEtherealNodes.isEmpty())
            result.getPrecedingEthereals().addAll( leadingEtherealNodes);
        // Ethereals after the end tag are consumed here too and stored as trailing ethereals of
        // this element.
        leadingEtherealNodes = extractEthereals( s);
        if (!leadingEtherealNodes.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll( leadingEtherealNodes);
        // The listener is called after each classdecl child has been parsed, so it sees children
        // before their parent.
        if (l != null)
            l.element( result);
        return result;
    }
    
    
    // Collects the leading run of toplevelclass elements from the iterator, possibly none.
    static Element_toplevelclass[] semiparseStar( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        java.util.ArrayList<Element_toplevelclass> result = new java.util.ArrayList<Element_toplevelclass>();
        while (lookahead( i, false))
        {
            Element_toplevelclass e = semiparse( i);
            result.add( e);
        }
        return result.toArray( new Element_toplevelclass[result.size()]);
    }
    
    
    // The first semiparse runs unconditionally, so an empty iterator or a different head element
    // throws.
    static Element_toplevelclass[] semiparsePlus( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        java.util.ArrayList<Element_toplevelclass> result = new java.util.ArrayList<Element_toplevelclass>();
        do
        {
            Element_toplevelclass e = semiparse( i);
            result.add( e);
        }
        while (lookahead( i, false));
        return result.toArray( new Element_toplevelclass[result.size()]);
    }
    
    
    // Returns null and leaves the iterator as it was when the head is absent or not a
    // toplevelclass.
    static @Opt Element_toplevelclass semiparseOptional( Iterators.MultipleLookaheadIterator<? extends Element> i)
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
        if (e.getTagIndex() == Element_toplevelclass.TAG_INDEX)
            return true;
        else
            return false;
    }
    
    
    // Calls next only after the head matches; an empty iterator throws TdomContentEndException and
    // any other element throws TdomContentException carrying that element's name.
    static Element_toplevelclass semiparse( Iterators.MultipleLookaheadIterator<? extends Element> i)
        throws TdomContentException
    {
        if (!i.hasNext())
            // throw some TdomContentEndException
            throw new TdomContentEndException( null);
        Element e = i.lookahead( 0);
        if (e.getTagIndex() == Element_toplevelclass.TAG_INDEX)
            return (Element_toplevelclass)i.next();
        else
            // throw some TdomContentException
            throw new TdomContentException( null, e.getName());
    }
    
    
    // Double dispatch: the visitor picks its visit overload for this type; the children are
    // visited only through visitElems_1_classdecl.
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
    public final Element_toplevelclass checkRequiredAttrs()
    {
        return this;
    }
    
    
    // getTagIndex returns this value, and the iterator-based lookahead and semiparse compare
    // against it.
    public static final int TAG_INDEX = 17;
    public static final String TAG_NAME = "toplevelclass";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    // Used to match start and end tags in the streamed parse and passed to the superclass by the
    // building constructors.
    public static final NamespaceName name = new NamespaceName( "toplevelclass");
    
    
    // Creates a new ElementInfo on each call, pairing the tag name with this class.
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo( name, Element_toplevelclass.class);
    }
}
