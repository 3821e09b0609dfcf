/*
 * Typed tree node for the type_opt element, whose content is an optional type_isopt child followed
 * by a required type_atom child. A node can be built in four ways: directly from its two children,
 * from a DOM element through the DTD content mapping, from a SAX event stream through parse, or
 * from a list of already typed elements through the semiparsing constructor. Every route ends with
 * the same two fields set. encode and decode handle the children in the same order, which keeps
 * the binary form and the tree aligned. The static star, plus and optional helpers and the lazily
 * built closures let other elements parse, semiparse or decode type_opt children through a common
 * interface.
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.util.LookaheadIterator;

import java.io.IOException;
import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * Class representation for XML Document Type Definition Element
 * <code>type_opt</code>.
 *
 */
@User
public class Element_type_opt  
extends    eu.lorbevio.tools.umod.absy.Element
implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
           eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher>

{
    /**
     * The integer tag index for the element <code>type_opt</code>.
     */
    public final static int TAG_INDEX = 47; 


    
    // Static utility members 
    
    /**
     * The tag name of the element.
     */
    public final static String TAG_NAME = "type_opt"; 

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
    Element_type_isopt elem_1_type_isopt;
    /**
     * Required second child. set and setElem_1_type_atom pass it through checkStrict, while the
     * DOM parsing constructor assigns it directly. The type_isopt field above it may hold null,
     * which hasElem_1_type_isopt and the snapshot read as an absent child.
     */
    Element_type_atom elem_1_type_atom;

    // Constructor 

    public Element_type_opt(Element_type_isopt elem_1_type_isopt, Element_type_atom elem_1_type_atom)
    {
        // The name goes to the superclass first, then initAttrs, then set. The anonymous subclass
        // built in the SAX parse overrides initAttrs, so its captured attributes are applied
        // during this step, before the children are stored.
        super(name);
        initAttrs();
        set(elem_1_type_isopt, elem_1_type_atom);
    }
    

    // Parsing constructor 

    private Element_type_opt(
        org.w3c.dom.Element element,
        Extension extension, 
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        // The content mapping lists children in content-model order, so k must advance once per
        // child in declaration order. Slot 0 is offered to the optional type_isopt parser through
        // its parse closure, and slot 1 goes to type_atom. Swapping the two lines would hand each
        // parser the other's slot.
        super(element);
        ContentMapping c = DTD.dtd.parseContent(element);
        int k = 0;
        elem_1_type_isopt = TypedElement.parseOptional(Element_type_isopt.getParseClosure(), c.getElem(k++), extension, parseListener);
        elem_1_type_atom = Element_type_atom.parse(c.getElem(k++), extension, parseListener);
    }

    /**
     * Unwraps the DOM element held by the content mapping and reuses the DOM parsing constructor,
     * so both routes share one child-extraction sequence.
     */
    Element_type_opt(
        ContentMapping c,
        Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        this(extractElement(c),extension,parseListener);
    }
    
    /**
     * Builds from child elements alone by delegating with a null attribute set, which makes the
     * semiparsing constructor skip initAttrs(Attributes).
     */
    public @SafeVarargs Element_type_opt(Element... content)
    throws TDOMException
    {
        this(null,content);
    }
	
    /**
     * The children are already typed nodes, so this constructor only checks their order and count.
     * Given attributes are applied before the no-argument initAttrs hook. Then the optional
     * type_isopt and the required type_atom are taken from the front of the iterator in that
     * order, and any element still left afterwards raises a TDOMException that names it.
     */
    @SemiparsingConstructor
    public @SafeVarargs Element_type_opt(@Opt Attributes attrs, Element... content)
    throws TDOMException
    {
        super(name);
        if (attrs!=null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(content);
		set(Element_type_isopt.semiparseOptional(iter), Element_type_atom.semiparse(iter));
        if (iter.hasNext()) throw new TDOMException("expected end, found <" + iter.next().getName() + ">");
    }
    
    /**
     * The optional child is stored as given, null included. The required type_atom is passed
     * through checkStrict, labelled with its field name.
     */
    public void set(Element_type_isopt elem_1_type_isopt, Element_type_atom elem_1_type_atom)
    {
	    this.elem_1_type_isopt = elem_1_type_isopt;
        this.elem_1_type_atom = checkStrict("elem_1_type_atom",elem_1_type_atom); 
        
    }


    // Encoding/Decoding 

    public final void encode(EncodingOutputStream out, Extension extension)
    throws IOException 
    {
        // Children are written in content-model order, and the possibly null optional child goes
        // through encodeOptional. decode reads them back in exactly this order, so changing one
        // side without the other breaks round trips.
        encodeOptional(false,elem_1_type_isopt,out,extension);
        elem_1_type_atom.encode(false,out,extension);
    }

    
    /**
     * Java evaluates constructor arguments left to right, so the optional type_isopt is read from
     * the stream before type_atom, mirroring encode. The public constructor then applies set and
     * its check on type_atom.
     */
    static Element_type_opt decode(DecodingInputStream in, Extension extension)
    throws IOException, TdomContentException 
    {
        return new Element_type_opt(
            decodeOptional(Element_type_isopt.getDecodeClosure(),in,extension),
            Element_type_atom.decode(in,extension)
        );
    }

    // dumping
        
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> result)
    {
        // An absent optional child is skipped, so the snapshot holds either type_atom alone or
        // type_isopt followed by type_atom.
        if (elem_1_type_isopt!=null) result.add(elem_1_type_isopt);
        result.add(elem_1_type_atom);
    }

    
    // accessors 

    public final int getTagIndex()
    {
        // The semiparsing lookahead compares this constant, 47, against each peeked element to
        // recognise type_opt among mixed siblings.
        return TAG_INDEX;
    }
    
    
    @User
    public boolean hasElem_1_type_isopt()
    {
        return (elem_1_type_isopt!=null);
    }
    
    @User
    public @Opt Element_type_isopt getElem_1_type_isopt()
    {
        return elem_1_type_isopt;
    }
    
    /**
     * Returns the child being replaced so the caller can keep or restore it. The new value, null
     * included, goes through checkStrict like the required setter's.
     */
    @User
    public Element_type_isopt setElem_1_type_isopt(@Opt Element_type_isopt newElem_1_type_isopt)
    {
        Element_type_isopt old = getElem_1_type_isopt();
            this.elem_1_type_isopt = checkStrict("newElem_1_type_isopt",newElem_1_type_isopt);
		return old;
    }
	
	@User
    public Element_type_atom getElem_1_type_atom()
    {
        return elem_1_type_atom;
    }
    

    /**
     * Replaces the required child after checkStrict and returns the one it replaced.
     */
    @User
    public Element_type_atom setElem_1_type_atom(Element_type_atom newElem_1_type_atom)
    {
        Element_type_atom old = getElem_1_type_atom();
        this.elem_1_type_atom = checkStrict("newElem_1_type_atom",newElem_1_type_atom);
        return old;  
    }
    

    // parsing constructors 
	
    static Element_type_opt parse(
        org.w3c.dom.Element element, 
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener) 
    throws TDOMException 
    {
        return new Element_type_opt(element, extension, parseListener);
    }
    
    static Element_type_opt parse(
        ContentMapping c,
        eu.lorbevio.tools.umod.absy.Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener) 
    throws TDOMException 
    {
        return new Element_type_opt(c,extension,parseListener);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards. It lets generic optional
     * parsers build a type_opt, the same way the DOM constructor above uses the type_isopt
     * closure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_type_opt,Element,Extension, TDOMException> parseClosure;
    
    /**
     * Both newInstance overloads forward to the matching static parse method, so generic code can
     * build a type_opt from either a content mapping or a SAX event stream.
     */
    static 
    TypedContent.ParsingConstructor<? extends Element_type_opt,Element,Extension, TDOMException> getParseClosure()
    {
        if (parseClosure==null) parseClosure = new TypedContent.ParsingConstructor<Element_type_opt,Element,Extension, TDOMException>(){
            public Element_type_opt newInstance(
                ContentMapping c,
                Extension extension,
                TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener)
            throws TDOMException 
            {
                return parse(c, extension, parseListener);
            }
            public Element_type_opt newInstance(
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

    private static TypedContent.DecodingConstructor<? extends Element_type_opt,Extension, TdomContentException> decodeClosure;
    
    /**
     * Same lazy pattern for decoding: the closure forwards to decode, for callers such as
     * decodeOptional, which the decode method above uses for type_isopt.
     */
    static TypedContent.DecodingConstructor<? extends Element_type_opt,Extension, TdomContentException> getDecodeClosure()
    {
        if (decodeClosure==null) decodeClosure = new TypedContent.DecodingConstructor<Element_type_opt,Extension, TdomContentException>(){
            public Element_type_opt newInstance(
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
     * Zero or more: parsing continues while the next start element is type_opt. A stream whose
     * next item is anything else yields an empty array.
     */
    static Element_type_opt[] parseStar(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        ArrayList<Element_type_opt> result = 
            new ArrayList<Element_type_opt>();
        while (lookahead(inputStream,extension,false)) {
            result.add(parse(inputStream,extension,parseListener));
        }
        return result.toArray(new Element_type_opt[result.size()]);
    }	

    /**
     * One or more: the first parse runs unconditionally, so a missing first type_opt is reported
     * by parse instead of producing an empty array.
     */
    static Element_type_opt[] parsePlus(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        ArrayList<Element_type_opt> result = 
            new ArrayList<Element_type_opt>();
        do {
            result.add(parse(inputStream,extension,parseListener));
        } while (lookahead(inputStream,extension,false));
        return result.toArray(new Element_type_opt[result.size()]);
    }
    

    /**
     * Returns null instead of throwing when the next start element is not type_opt.
     */
    static Element_type_opt parseOptional(
        eu.lorbevio.tools.util2.SAXEventStream inputStream,
        eu.lorbevio.tools.umod.absy.Extension extension, 
        TypedNode.ParseListener<Element> parseListener)
    throws TDOMException 
    {
        if (lookahead(inputStream,extension,false)) return parse(inputStream,extension,parseListener);
        else return null;
    }

    /**
     * The decision rests only on whether the next start element carries this element's name.
     */
    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream events, Extension extension, boolean top)
    {
        if (events.lookaheadStartElement(name)) return true;
        // no further entities to traverse 
        return false;
    }
    
    
    public static Element_type_opt parse(
        eu.lorbevio.tools.util2.SAXEventStream events, 
        Extension extension,
        TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> parseListener)
    throws TDOMException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag is matched. The span recorded on the node therefore runs from the opening
        // tag to the closing tag.
        Location startlocation = events.getLocation();
        final Attributes __attrs__ = matchStartElement(events, name);
        // child elements 
        Element_type_isopt elem_1_type_isopt = Element_type_isopt.parseOptional(events, extension, parseListener);
        Element_type_atom elem_1_type_atom = Element_type_atom.parse(events, extension, parseListener);
        // end tag 
        Location endlocation = events.getLocation();
        matchEndElement(events,name);

        // The anonymous subclass overrides the no-argument initAttrs, so the attributes captured
        // from the start tag are applied while the constructor runs. For type_opt,
        // initAttrs(Attributes) has an empty body, so nothing is stored.
        Element_type_opt result 
            = new Element_type_opt(
                    elem_1_type_isopt,
                    elem_1_type_atom
                )
            {    
                protected void initAttrs() { initAttrs(__attrs__); }
            };
        result.setLocation(startlocation, endlocation);

        // The listener sees the node only after it has its children and its location.
        if (parseListener!=null) parseListener.element(result);
        return result;
    }



 
    // Match trees 
     
    static Element_type_opt[] semiparseStar(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // These semiparsing counterparts of the star, plus and optional helpers walk an element
        // iterator instead of SAX events. They hand back the existing type_opt nodes instead of
        // building new ones.
        ArrayList<Element_type_opt> result = 
            new ArrayList<Element_type_opt>();
        while (lookahead(iter,false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_type_opt[result.size()]);
    }	

    static Element_type_opt[] semiparsePlus(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        ArrayList<Element_type_opt> result = 
            new ArrayList<Element_type_opt>();
        do {
            result.add(semiparse(iter));
        } while (lookahead(iter,false));
        return result.toArray(new Element_type_opt[result.size()]);
    }
    

    static @Opt Element_type_opt semiparseOptional(
        LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        if (lookahead(iter,false)) return semiparse(iter);
        else return null;
    }

    /**
     * Recognises the next element by its tag index, 47, not by its class or name. An exhausted
     * iterator gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean top)
    {
        if (iter.hasNext() && iter.lookahead(0).getTagIndex()==Element_type_opt.TAG_INDEX) return true;
        return false;
    }
        
    
    static Element_type_opt semiparse(LookaheadIterator<? extends Element> iter)
    throws TDOMException 
    {
        // An exhausted iterator and a mismatching element raise different messages, so a caller
        // can tell missing content from wrong content.
        if (!iter.hasNext()) throw new TDOMException("expected <"+name+">, found end");
        Element peek = iter.lookahead(0);
        // The tag index check comes before the cast, and the consumed node itself is returned.
        if (peek.getTagIndex()==Element_type_opt.TAG_INDEX) return (Element_type_opt) iter.next();
        throw new TDOMException("expected <"+name+">, found <"+peek.getName()+">");
    }
    

    
    

    // hosting 
    
    public void host(Visitor visitor)
    {
        // Double dispatch: this call picks the visitor's overload for Element_type_opt, and
        // identify below does the same for the matcher.
        visitor.visit(this);
    }    

    // matching 
    
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }
    

    /**
     * type_opt has no required attributes to verify, so the check always passes and returns this
     * node for chaining.
     */
    public final Element_type_opt checkRequiredAttrs()
    {
        return this;
    }

    /**
     * A new ElementInfo pairing the element name with this class is built on each call.
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,Element_type_opt.class);
    }
    

}
