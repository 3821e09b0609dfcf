/*
 * Typed tree node for the typedef element, whose content is exactly one ident child followed by
 * one type child, with neither optional. The direct constructor, the DOM and content-mapping
 * constructors, the SAX parse and the semiparsing constructor all produce the same pair of fields.
 * Every route except the DOM constructor stores the pair through set, which checks both children.
 * encode writes the pair in the order decode reads it back. The static star, plus and optional
 * helpers and the lazily built parse and decode closures let other elements read typedef children
 * from SAX events, typed element lists or encoded streams.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * Class representation for XML Document Type Definition Element
 * <code>typedef</code>.
 *
 */
@User
public class Element_typedef  
extends    eu.lorbevio.tools.umod.absy.Element
implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
           eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>

{
    /**
     * The integer tag index for the element <code>typedef</code>.
     */
    public final static int TAG_INDEX = 36; 


    
    // Static utility members 
    
    /**
     * The tag name of the element.
     */
    public final static String TAG_NAME = "typedef"; 

    /**
     * The namespace URI of the element, as specified in the DTD.
     */
    static final String namespaceURI = "";

    /**
     * The prefix for the namespace of the element, as specified in the DTD.
     */
    static final String prefix = ""; 
    
    /**
     * The local name of the element, as specified in the DTD.
     */
    static final String localName = ""; 
    
    /**
     * The namespace name of the element.
     */
    public final static eu.lorbevio.tools.util.NamespaceName name =
        new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    // children 
    Element_ident elem_1_ident;
    /**
     * Second required child. Together with elem_1_ident it forms the whole content, and set, the
     * two setters and the dump all treat both as present.
     */
    Element_type elem_1_type;

    // Constructor 

    public Element_typedef(Element_ident elem_1_ident, Element_type elem_1_type)
    {
        // Order matters here: the superclass receives the name, then initAttrs runs, then set
        // stores the children. A subclass overriding initAttrs, as the SAX parse does, therefore
        // acts before any child is checked.
        super(name);
        initAttrs();
        set(elem_1_ident, elem_1_type);
    }
    

    // Parsing constructor 

    private Element_typedef(
        org.w3c.dom.Element element,
        Extension extension, 
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        // Children are fetched from the content mapping by a running index in declaration order:
        // index 0 is parsed as ident and index 1 as type. Both are required, so no optional parser
        // or closure is involved. The fields are assigned directly, without going through set.
        super(element);
        ContentMapping c = DTD.dtd.parseContent(element);
        int k = 0;
        elem_1_ident = Element_ident.parse(c.getElem(k++), extension, parseListener);
        elem_1_type = Element_type.parse(c.getElem(k++), extension, parseListener);
    }

    /**
     * Extracts the DOM element from the content mapping and defers to the DOM parsing constructor,
     * so both routes share one child-extraction sequence.
     */
    Element_typedef(
        ContentMapping c,
        Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        this(extractElement(c),extension,parseListener);
    }
    
    /**
     * Convenience form without attributes; it delegates with null, which the semiparsing
     * constructor treats as nothing to apply.
     */
    public @SafeVarargs Element_typedef(Element... content)
    throws TDOMException
    {
        this(null,content);
    }
	
    /**
     * Takes already typed children and checks them against the content model: first an ident, then
     * a type, each consumed from the front of the iterator. A missing or wrong element makes
     * semiparse throw. An element left over after the type, for instance a second type, raises
     * "expected end, found" with its name.
     */
    @SemiparsingConstructor
    public @SafeVarargs Element_typedef(@Opt Attributes attrs, Element... content)
    throws TDOMException
    {
        super(name);
        if (attrs!=null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(content);
		set(Element_ident.semiparse(iter), Element_type.semiparse(iter));
        if (iter.hasNext()) throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
    }
    
    /**
     * Both children pass through checkStrict, labelled with their field names. This is the one
     * place the direct, semiparsing and decoding routes share for storing children.
     */
    public void set(Element_ident elem_1_ident, Element_type elem_1_type)
    {
	    this.elem_1_ident = checkStrict("elem_1_ident",elem_1_ident);
        this.elem_1_type = checkStrict("elem_1_type",elem_1_type); 
        
    }


    // Encoding/Decoding 

    public final void encode(EncodingOutputStream out, Extension extension)
    throws IOException 
    {
        // Written as ident then type, with no optional markers, since both always exist. decode
        // depends on this exact order.
        elem_1_ident.encode(false,out,extension);
        elem_1_type.encode(false,out,extension);
    }

    
    /**
     * Left-to-right argument evaluation reads ident before type from the stream, matching encode.
     * The result goes through the public constructor and so through set.
     */
    static Element_typedef decode(DecodingInputStream in, Extension extension)
    throws IOException, TdomContentException 
    {
        return new Element_typedef(
            Element_ident.decode(in,extension),
            Element_type.decode(in,extension)
        );
    }

    // dumping
        
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> result)
    {
        // Always adds two entries, ident first and then type, since neither child is optional.
        result.add(elem_1_ident);
        result.add(elem_1_type);
    }

    
    // accessors 

    public final int getTagIndex()
    {
        // The constant 36 is what the semiparsing lookahead compares against, so each element
        // class must keep a distinct index.
        return TAG_INDEX;
    }
    
    
	
	@User
    public Element_ident getElem_1_ident()
    {
        return elem_1_ident;
    }
	
    /**
     * Swaps in a new ident after checkStrict and returns the previous one, so callers can restore
     * it if needed.
     */
    @User
    public Element_ident setElem_1_ident(Element_ident newElem_1_ident)
    {
        Element_ident old = getElem_1_ident();
        this.elem_1_ident = checkStrict("newElem_1_ident",newElem_1_ident);
        return old;  
    }
    

    @User
    public Element_type getElem_1_type()
    {
        return elem_1_type;
    }
    

    /**
     * Same exchange for the type child: checked, stored, and the replaced child returned.
     */
    @User
    public Element_type setElem_1_type(Element_type newElem_1_type)
    {
        Element_type old = getElem_1_type();
        this.elem_1_type = checkStrict("newElem_1_type",newElem_1_type);
        return old;  
    }
    

    // parsing constructors 
	
    static Element_typedef parse(
        org.w3c.dom.Element element, 
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener) 
    throws TDOMException 
    {
        return new Element_typedef(element, extension, parseListener);
    }
    
    static Element_typedef parse(
        ContentMapping c,
        eu.lorbevio.tools.umod.absy.Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        return new Element_typedef(c,extension,parseListener);
    }

    /**
     * Built on first request by getParseClosure and kept for later calls. It lets generic parsing
     * code create a typedef without naming this class.
     */
    private static TypedContent.ParsingConstructor<? extends Element_typedef,Element,Extension, TDOMException> parseClosure;
    
    /**
     * The two overloads forward to the content-mapping and SAX-stream versions of parse, covering
     * both parsing routes with one object.
     */
    static 
    TypedContent.ParsingConstructor<? extends Element_typedef,Element,Extension, TDOMException> getParseClosure()
    {
        if (parseClosure==null) parseClosure = new TypedContent.ParsingConstructor<Element_typedef,Element,Extension, TDOMException>(){
            public Element_typedef newInstance(
                ContentMapping c,
                Extension extension,
                TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener)
            throws TDOMException 
            {
                return parse(c, extension, parseListener);
            }
            public Element_typedef newInstance(
                eu.lorbevio.tools.util2.SAXEventStream inputStream,
                Extension extension,
                TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener)
            throws TDOMException 
            {
                return parse(inputStream, extension, parseListener);
            }
        };
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_typedef,Extension, TdomContentException> decodeClosure;
    
    /**
     * The decode closure is built lazily in the same way and simply forwards to the static decode
     * method.
     */
    static TypedContent.DecodingConstructor<? extends Element_typedef,Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure==null) decodeClosure = new TypedContent.DecodingConstructor<Element_typedef,Extension, TdomContentException>(){
            public Element_typedef newInstance(
                eu.lorbevio.tools.tdom.runtime.DecodingInputStream inputStream,
                Extension extension)
            throws IOException, TdomContentException 
            {
                return decode(inputStream,extension);
            }
        };
        return decodeClosure;
    }

    // attributes 

    protected void initAttrs(Attributes attrs)
    {
    }
    
    /**
     * Zero or more: typedef elements are parsed while the next start element matches this
     * element's name. Anything else, including the end of the parent, stops the loop and can
     * produce an empty array.
     */
    static Element_typedef[] parseStar(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        ArrayList<Element_typedef> result = 
            new ArrayList<Element_typedef>();
        while (lookahead(inputStream,extension,false)) {
            result.add(parse(inputStream,extension,parseListener));
        }
        return result.toArray(new Element_typedef[result.size()]);
    }	

    /**
     * One or more: the first typedef is parsed before any lookahead, so a missing first element is
     * reported by parse and never yields an empty array.
     */
    static Element_typedef[] parsePlus(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        ArrayList<Element_typedef> result = 
            new ArrayList<Element_typedef>();
        do {
            result.add(parse(inputStream,extension,parseListener));
        } while (lookahead(inputStream,extension,false));
        return result.toArray(new Element_typedef[result.size()]);
    }
    

    /**
     * Yields null when the next start element is not typedef.
     */
    static Element_typedef parseOptional(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        if (lookahead(inputStream,extension,false)) return parse(inputStream,extension,parseListener);
        else return null;
    }

    /**
     * Answers from the next start element's name only.
     */
    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream events, Extension extension, boolean top)
    {
        if (events.lookaheadStartElement(name)) return true;
        // no further entities to traverse 
        return false;
    }
    
    
    public static Element_typedef parse(
        eu.lorbevio.tools.util2.SAXEventStream events, 
        Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener)
    throws TDOMException
    {
        // Location capture brackets the element: start before its opening tag is matched, end
        // before its closing tag is matched. The two children are parsed in between, in
        // content-model order.
        Location startlocation = events.getLocation();
        final Attributes __attrs__ = matchStartElement(events, name);
        // child elements 
        Element_ident elem_1_ident = Element_ident.parse(events, extension, parseListener);
        Element_type elem_1_type = Element_type.parse(events, extension, parseListener);
        // end tag 
        Location endlocation = events.getLocation();
        matchEndElement(events,name);

        // The anonymous subclass routes the no-argument initAttrs to the start tag's captured
        // attributes. It runs during construction, before set checks the children.
        // initAttrs(Attributes) is empty for typedef.
        Element_typedef result 
            = new Element_typedef(
                    elem_1_ident,
                    elem_1_type
                )
            {    
                protected void initAttrs() { initAttrs(__attrs__); }
            };
        result.setLocation(startlocation, endlocation);

        // The listener is called only once the node has its children and its location, and only
        // when a listener was supplied.
        if (parseListener!=null) parseListener.element(result);
        return result;
    }



 
    // Match trees 
     
    static Element_typedef[] semiparseStar(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // Collects consecutive typedef nodes from the iterator. It stops at the first element with
        // another tag index, or at the end, leaving that element for the caller.
        ArrayList<Element_typedef> result = 
            new ArrayList<Element_typedef>();
        while (lookahead(iter,false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_typedef[result.size()]);
    }	

    static Element_typedef[] semiparsePlus(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // At least one typedef is required. The first semiparse call throws if the iterator is
        // empty or starts with something else.
        ArrayList<Element_typedef> result = 
            new ArrayList<Element_typedef>();
        do {
            result.add(semiparse(iter));
        } while (lookahead(iter,false));
        return result.toArray(new Element_typedef[result.size()]);
    }
    

    static @Opt Element_typedef semiparseOptional(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // Skips without error and returns null when the next element is not a typedef.
        if (lookahead(iter,false)) return semiparse(iter);
        else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean top)
    {
        // Checks the tag index of the next element without consuming it. An exhausted iterator
        // means no typedef follows.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex()==Element_typedef.TAG_INDEX) return true;
        return false;
    }
        
    
    static Element_typedef semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // Distinct messages tell an early end of content apart from an element of the wrong kind.
        if (!iter.hasNext()) throw new TDOMException("expected <"+name+">, found end");
        Element peek = iter.lookahead(0);
        // The cast only happens after the tag index matched 36, and the existing node is handed
        // back as is.
        if (peek.getTagIndex()==Element_typedef.TAG_INDEX) return (Element_typedef) iter.next();
        throw new TDOMException("expected <"+name+">, found <"+peek.getName()+">");
    }
    

    
    

    // hosting 
    
    public void host(Visitor visitor)
    {
        // Double dispatch: the visitor overload for Element_typedef is selected here, and identify
        // does the same for matchers.
        visitor.visit(this);
    }    

    // matching 
    
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }
    

    /**
     * typedef has no required attributes to verify, so this returns the node unchanged for
     * chaining.
     */
    public final Element_typedef checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Each call builds a fresh ElementInfo that links the element name to this class.
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_typedef.class);
    }
    

}
