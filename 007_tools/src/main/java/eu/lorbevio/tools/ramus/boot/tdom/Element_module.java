package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

import org.xml.sax.Attributes;

/**
 * TDOM interface for element <module>.
 */
public class Element_module extends Element_toplevel implements
                                                     Visitable<Visitor>,
                                                     Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_module, so no
     * other element class may report 1.
     */
    public static final int TAG_INDEX = 1;
    
      
    /** first sub-element */
    Element_id elem_1_id;
    /** accessor interface for first sub-element */
    public static final Function<Element_module, Element_id> getElem_1_id
	= new Function<Element_module, Element_id>() {
                public Element_id apply(Element_module self) {
                    return self.getElem_1_id();
                }
            };
          
    /** second sub-element */
    Element_decl[] elems_1_decl;
    /** accessor interface for second sub-element */
    public static final Function<Element_module, Element_decl[]> getElems_1_decl
	= new Function<Element_module, Element_decl[]>() {
                public Element_decl[] apply(Element_module self) {
                    return self.getElems_1_decl();
                }
            };
          
    /** third sub-element */
    Element_id elem_2_id;
    /** accessor interface for third sub-element */
    public static final Function<Element_module, Element_id> getElem_2_id
	= new Function<Element_module, Element_id>() {
                public Element_id apply(Element_module self) {
                    return self.getElem_2_id();
                }
            };
          
    
    /** The name of the interfaced element */
    public final static String TAG_NAME = "module";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";
    
    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
                    
    
    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_module(Element_id elem_1_id, Element_decl[] elems_1_decl, Element_id elem_2_id)
    { 
        // initAttrs() runs before set(). An override, as in SAX parse, therefore sees the
        // attributes but not yet the sub-elements.
        super(name);
        initAttrs();
        set(elem_1_id, elems_1_decl, elem_2_id); } 
                                    
        
    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_module(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
	  throws TDOMException {
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        // <module elem_1_id()

        int elem_id = 0;
        // Each cmap.getElem call takes the next slot in content-model order: id, then decl*, then
        // id?. The post-increment keeps the three reads in that order.
        elem_1_id = Element_id.parse(cmap.getElem(elem_id++), extension, listener);

        // ... elems_1_decl()*


        Element_decl[] parsed_1_decl = TypedElement.parseStar(Element_decl.getParseClosure(), cmap.getElem(elem_id++), extension, listener,
                                                              Element_decl.class);
        
        // The DOM path stores the parsed parts directly and does not go through set(). No
        // checkStrict, checkStar or clone is applied here.
        elems_1_decl = parsed_1_decl;

        // ... elem_2_id()?


        elem_2_id = TypedElement.parseOptional(Element_id.getParseClosure(), cmap.getElem(elem_id++), extension, listener);

    } // constructor from DOM
    

    Element_module(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
	  throws TDOMException {
        this(extractElement(content), extension, listener);
    }
     
    
    /** Constructor from sub-elements, without attributes.
     * 
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_module(Element... components) throws TDOMException {
        // The cast selects the (Attributes, Element...) constructor; null means there are no
        // attributes to copy.
        this((Attributes)null, components);
    }
    
    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_module(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // A null attributes argument skips only the attribute copy; initAttrs() below always runs.
        if (attributes != null) initAttrs(attributes);        
        initAttrs();
        // Interpret the components
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);
        
        // semi-parse each sub-element from left to right
        final Element_id sub_1_id = Element_id.semiparse(iter);
        // When no decl components follow, this gives an empty array, not null.
        final Element_decl[] subs_1_decl = Element_decl.semiparseStar(iter);
        // Takes the next component only if it is an id. Otherwise it yields null and leaves that
        // component for the end check below.
        final Element_id sub_2_id = Element_id.semiparseOptional(iter);
        set(sub_1_id, subs_1_decl, sub_2_id);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // Reached when components remain after id, decl* and id? have been taken, for example
            // a second trailing id or an element of another kind.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }
    
    
    /** Setter for all components.
     * @param elem_1_id the first sub-element
     * @param subs_1_decl the second sub-element(s)
     * @param elem_2_id the optional third sub-element
     */
    public void set(Element_id elem_1_id, Element_decl[] subs_1_decl, Element_id elem_2_id) {
        this.elem_1_id = checkStrict( "elem_1_id", elem_1_id );
        // The array is cloned before it is checked, so later writes to the caller's array do not
        // reach this element. A null array throws NullPointerException at clone().
        this.elems_1_decl = (Element_decl[]) checkStar("elems_1_decl",
                                      (Object[]) subs_1_decl.clone() );
        // The third part is stored without a check. Null here means the optional id is absent.
        this.elem_2_id = elem_2_id;
    }
                
    
    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // The write order (first id, decl list, optional id) must match the read order in
        // decode(). Changing one side without the other breaks round-tripping.
        elem_1_id.encode(false, out, _extension);
        encodeStar(false, elems_1_decl, out, _extension);
        encodeOptional(false, elem_2_id, out, _extension);
    }
    
    /**
     * Reads the three parts in the order encode() wrote them. It rebuilds through the public
     * constructor, so the checks in set() also apply to decoded data.
     */
    static Element_module decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        return new Element_module(
                Element_id.decode(in, _extension),
                    (Element_decl[]) decodeStar(Element_decl.getDecodeClosure(), in, _extension, Element_decl.class),
                    (Element_id) decodeOptional(Element_id.getDecodeClosure(), in, _extension)
                );
    }
    
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    
 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------
 
    
    /** Getter for the first sub-element.
     * @return The first sub-element.
     */
    public Element_id getElem_1_id() { return elem_1_id; }
        
    
    /** Setter for the first sub-element.
     *
     * @param newElem_1_id the first sub-element to set
     * @return The former value of the first sub-element.
     */
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        // The former value is captured before the checked replacement is stored.
        Element_id r = getElem_1_id();
        elem_1_id = checkStrict( "newElem_1_id", newElem_1_id );
        return r;
    }
    

    /** Getter for all second sub-elements.
     * @return All second sub-elements.
     */
    public Element_decl[] getElems_1_decl() { return elems_1_decl; }

        
    /** Getter for a individual second sub-element.
     *
     * @return A individual second sub-element.
     */
    public Element_decl getElem_1_decl(int index) {
        // The index must lie in 0..countElems_1_decl()-1; otherwise ArrayIndexOutOfBoundsException
        // is thrown.
        return elems_1_decl[index];
    }
    
    
    /** Getter the number of second sub-elements.
     * @return the number of second sub-elements.
     */
    public int countElems_1_decl() {
        return elems_1_decl.length;
    }

    
    /** Lets the visitor visit all second sub-elements in order.
     * @param visitor the visitor to apply
     */
    public void visitElems_1_decl(Visitor visitor) {
        for (int i=0; i<elems_1_decl.length; ++i) {
            visitor.visit(elems_1_decl[i]);
        }
    }

    /** Setter for a individual second sub-element.
     *
     * @param newElem_1_decl the individual second sub-element to set
     * @return The former value of the individual second sub-element.
     */
    public Element_decl setElem_1_decl(int index, Element_decl newElem_1_decl) {
        // Reading the old value first makes an out-of-range index throw before anything is
        // written.
        Element_decl r = getElem_1_decl(index);
        elems_1_decl[index] = checkStrict( "newElem_1_decl", newElem_1_decl );
        return r;
    }
    
        
    /** Setter for all second sub-elements.
     *
     * @param newElems_1_decl the second sub-elements to set
     * @return The former values of the second sub-elements.
     */
    public Element_decl[] setElems_1_decl(Element_decl... newElems_1_decl) {
        // Returns the previous array itself. The new array is a checked clone of the argument, so
        // the caller's varargs array is not shared.
        Element_decl[] r = elems_1_decl;
        elems_1_decl = (Element_decl[]) checkStar( "newElems_1_decl",
                                  (Object[]) newElems_1_decl.clone() );
        return r;
    }
    
  
    /** Test for optional <code>elem_2_id</code> of type {@link Element_id} */
    public boolean hasElem_2_id() {
        return elem_2_id != null;
    }

    /** Getter for the optional third sub-element.
     * @return The third sub-element.
     */
    public Element_id getElem_2_id() { return elem_2_id; }
        
    
    /** Setter for the optional third sub-element.
     *
     * @param newElem_2_id the optional third sub-element to set
     * @return The former value of the optional third sub-element.
     */
    public Element_id setElem_2_id(Element_id newElem_2_id) {
        Element_id r = getElem_2_id();
        elem_2_id = checkStrict( "newElem_2_id", newElem_2_id );
        return r;
    }
    

    
 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------

    
    static Element_module parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_module(element, extension, listener);
    }
    
    static Element_module parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_module(cmap, extension, listener);
    }
    

    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_module, Element, Extension, TDOMException> getParseClosure() {
        // Created on first use and cached in the static field below.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_module, Element, Extension, TDOMException>() {
                @Override
                public Element_module newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_module.parse(cmap, extension, listener);
                }
                    
                @Override
                public Element_module newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_module.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_module, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_module, Extension, TDOMException> getDecodeClosure() {
        // Created on first use and cached in the static field below.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_module, Extension, TDOMException>() {
                @Override
                public Element_module newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_module.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_module, Extension, TDOMException> decodeClosure;

    
    
 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------
    
    
    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }

    
    /**
     * Stops at the first start tag that is not <module>. With no match at all the result is an
     * empty array.
     */
    static Element_module[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        ArrayList<Element_module> list = new ArrayList<>();
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_module[list.size()]);
    }
    
    /**
     * The first parse is unconditional, so at least one <module> must follow. If none does,
     * matchStartElement inside parse fails.
     */
    static Element_module[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        ArrayList<Element_module> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_module[list.size()]);
    }
    
    static Element_module parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
	 throws TDOMException {
        if (lookahead(stream, _extension, false)) {
            return parse(stream, _extension, listener);
        } else {
            return null;
        }
    }
    
    /**
     * Only the name of the next start tag is tested; neither the extension nor the required flag
     * affects the result.
     */
    static boolean lookahead(SAXEventStream stream, Extension _extension, boolean required) {
        
        if (stream.lookaheadStartElement(Element_module.name))
        {return true;}

        return false;
    }
    
    
    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_module parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
	 throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the range spans both tags.
        final Location location_start = stream.getLocation();
        
        Attributes attributes = matchStartElement(stream, Element_module.name);
        
        // <module elem_1_id()
        
         Element_id _elem_1_id = Element_id.parse(stream, _extension, parseListener);
        
        // ... elems_1_decl()*
        
         Element_decl[] _elems_1_decl = Element_decl.parseStar(stream, _extension, parseListener);
        
        // ... elem_2_id()?
        
         Element_id _elem_2_id = Element_id.parseOptional(stream, _extension, parseListener);
        
        
        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_module.name);
        
        
        // The anonymous subclass overrides initAttrs() so that the parsed attributes are applied
        // from inside the constructor. The returned object's class is therefore a subclass, not
        // Element_module itself.
        Element_module result =
            new Element_module(_elem_1_id, _elems_1_decl, _elem_2_id) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // A null listener is allowed and simply receives no notification.
        if (parseListener != null) {
            parseListener.element(result);
        }
        
        return result;
    }
    
    
// ------------------------------------------------------------------------------------------------
// SEMIPARSING related code. All generated classes should implement the following methods:
// - static XYZ[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static XYZ[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static XYZ semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException
// - static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required)
// - static XYZ semiparse(LookaheadIterator<? etc...
// ------------------------------------------------------------------------------------------------
    
    
    static Element_module[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_module> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_module[list.size()]);
    }
    

    /**
     * semiparse is called once before any lookahead, so an empty or non-matching iterator throws
     * TDOMException.
     */
    static Element_module[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_module> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_module[list.size()]);
    }
    
    
    static Element_module semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }
    
    
    /**
     * Peeks without consuming. An exhausted iterator counts as no match, and the required flag is
     * not used.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        
        if (!iter.hasNext()) {
            return false;
        }
        Element e = iter.lookahead(0);
        
        if (e.getTagIndex() == TAG_INDEX)
        {return true;}

        return false;
    }
    
    
    
    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_module semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end"); 
        }
        final Element e = iter.lookahead(0);
        
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_module)iter.next(); // cast relies on the tag index check above
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">"); 
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_module is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }

    
    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */                                                            
    public final Element_module checkRequiredAttrs() { return this; }
    
    
    /** Returns the interface information how to instantiate objects of this {@link Element_module}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_module.class);
    }
    

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        if (elem_1_id != null) list.add(elem_1_id);
        for (Element_decl e : elems_1_decl) list.add(e);
        if (elem_2_id != null) list.add(elem_2_id);
    }
} // Element_module
