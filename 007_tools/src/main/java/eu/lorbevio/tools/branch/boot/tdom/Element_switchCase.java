/*
 * Models a switchCase element node whose content is, in order, one expr, any number of
 * labelledCase children and an optional defaultCase. An instance can be built from a DOM element,
 * from a SAX event stream, from a run of already-built typed elements, or from a binary decoding
 * stream. Each route reads the three parts in that same order, and encode writes them in that
 * order too, so a change to the content model must be made in all of them. Parse and decode
 * closures are static, created on first request and shared by every caller.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
import java.util.List;

/**
 * Carries the three content parts and the static helpers that recognise, read and collect
 * switchCase nodes for whichever parent content model contains them.
 */
public class Element_switchCase extends Element_alt implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Returned by getTagIndex; the lookahead and semiparse methods below compare a typed element's
     * tag index against this value to recognise switchCase nodes without a name comparison.
     */
    public static final int TAG_INDEX = 14;

    Element_expr elem_1_expr; 
    /**
     * Exposes the getter as a function object so callers can pass field access around, for example
     * when mapping over many nodes; the two similar constants below do the same for the other
     * parts.
     */
    public static final Function<Element_switchCase,Element_expr> getElem_1_expr = new Function<Element_switchCase,Element_expr>() {
        @Override public Element_expr apply(Element_switchCase ec) { return ec.getElem_1_expr(); }
    };
    /**
     * Holds zero or more entries in document order. The set methods clone the incoming array, so a
     * null array fails with a NullPointerException before anything is assigned.
     */
    Element_labelledCase[] elems_1_labelledCase; 
    public static final Function<Element_switchCase,Element_labelledCase[]> getElems_1_labelledCase = new Function<Element_switchCase,Element_labelledCase[]>() {
        @Override public Element_labelledCase[] apply(Element_switchCase ec) { return ec.getElems_1_labelledCase(); }
    };
    /**
     * Null means no defaultCase is present; hasElem_1_defaultCase and the snapshot rely on that.
     */
    Element_defaultCase elem_1_defaultCase; 
    public static final Function<Element_switchCase,Element_defaultCase> getElem_1_defaultCase = new Function<Element_switchCase,Element_defaultCase>() {
        @Override public Element_defaultCase apply(Element_switchCase ec) { return ec.getElem_1_defaultCase(); }
    };
    

    public static final String TAG_NAME = "switchCase";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Built from TAG_NAME alone; used for SAX lookahead, start and end tag matching and error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    

    /**
     * initAttrs runs before set here. The SAX parse below uses an anonymous subclass that
     * overrides initAttrs with an empty body.
     */
    public Element_switchCase(Element_expr newelem_1_expr, Element_labelledCase[] newelems_1_labelledCase, Element_defaultCase newelem_1_defaultCase)  {
        super(name);
        initAttrs();
        set(newelem_1_expr,newelems_1_labelledCase,newelem_1_defaultCase);
    }


    /**
     * Reads content through a mapping from the DTD; slots 0, 1 and 2 hold the expr, the
     * labelledCase run and the defaultCase, so the i++ order must match the content model. Any
     * Throwable is passed to rethrow and escapes unchanged, without wrapping.
     */
    private Element_switchCase(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        super(e);
        try
        {
            ContentMapping mapping = DTD.dtd.parseContent(e);
            int i = 0;
            
            elem_1_expr = Element_expr.<Extension>parse(mapping.getElem(i++),ext,pl);
            elems_1_labelledCase = TypedElement.parseStar(Element_labelledCase.getParseClosure(),
                mapping.getElem(i++), ext, pl, Element_labelledCase.class);
            elem_1_defaultCase = TypedElement.parseOptional(Element_defaultCase.getParseClosure(),
                mapping.getElem(i++), ext, pl); 
        } 
        catch (Throwable x) { throw rethrow(x); }
        
    }

    Element_switchCase(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        this(extractElement(mapping), ext, pl);
    }

    /**
     * Expects exactly one expr, then any run of labelledCase, then at most one defaultCase. For
     * example [expr, labelledCase, defaultCase] succeeds. With [expr, defaultCase, labelledCase],
     * the star step takes nothing, the optional step takes the defaultCase, and the leftover
     * labelledCase raises "expected end, found <…>". Unlike the other public constructor,
     * initAttrs runs after set.
     */
    public Element_switchCase(final Element ... elements) throws TDOMException
    {
        super(name);
        final LookaheadIterator<Element> elemIt = new LookaheadIterator<Element>(elements);
        set(Element_expr.semiparse(elemIt),
            Element_labelledCase.semiparseStar(elemIt),
            Element_defaultCase.semiparseOptional(elemIt));
        if (elemIt.hasNext())
            throw new TDOMException("expected end, found <"+ elemIt.next().getName() + ">");
        initAttrs();
    }


    public void set(
        Element_expr newelem_1_expr,
        Element_labelledCase[] newelems_1_labelledCase,
        Element_defaultCase newelem_1_defaultCase) 
    {
        // The defaultCase is stored without a check, so null is accepted here and means absent.
        // The labelledCase array is cloned, so later writes to the caller's array do not change
        // this node.
        elem_1_expr = this.<Element_expr>checkStrict("elem_1_expr",newelem_1_expr); 
        elems_1_labelledCase = (Element_labelledCase[]) checkStar("elems_1_labelledCase",newelems_1_labelledCase.clone()); 
        elem_1_defaultCase = newelem_1_defaultCase; 
    }
    

    /**
     * Writes the parts in the order decode reads them: expr, then the labelledCase run, then the
     * optional defaultCase.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException
    {
        elem_1_expr.<Extension>encode(false, out, extension);
        encodeStar(false,elems_1_labelledCase, out, extension);
        encodeOptional(false,elem_1_defaultCase, out, extension);
    }
        
    /**
     * Reads the three parts in encoded order and builds the node through the public constructor,
     * so set handles them as it does for any caller.
     */
    static Element_switchCase decode(DecodingInputStream in, Extension extension) throws IOException, TDOMException
    {
        try
        {
            return new Element_switchCase(
                Element_expr.<Extension>decode(in,extension), 
                TypedElement.decodeStar(
                    Element_labelledCase.getDecodeClosure(), in, extension, Element_labelledCase.class), 
                TypedElement.decodeOptional(
                    Element_defaultCase.getDecodeClosure(), in, extension));    
        }
        catch (Throwable x) { throw rethrow(x); }
    }


    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    public Element_expr getElem_1_expr() 
    { 
        return elem_1_expr; 
    }
    
    /**
     * Returns the replaced expr so the caller can reuse or restore it.
     */
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr) 
    { 
        Element_expr old = getElem_1_expr();
        elem_1_expr = this.<Element_expr>checkStrict("newElem_1_expr",newElem_1_expr);
        return old;
    }
    

    public Element_labelledCase[] getElems_1_labelledCase() 
    { 
        return elems_1_labelledCase; 
    }
    
    /**
     * An index outside 0..count-1 throws ArrayIndexOutOfBoundsException from the array access.
     */
    public Element_labelledCase getElem_1_labelledCase(int i) 
    { 
        return elems_1_labelledCase[i]; 
    }

    public int countElems_1_labelledCase()
    {
        return elems_1_labelledCase.length;
    }

    public void visitElems_1_labelledCase(Visitor v) 
    { 
        for (int i = 0; i<elems_1_labelledCase.length; ++i) {
            v.visit(elems_1_labelledCase[i]);
        }
    }
    
    /**
     * Writes into the stored array in place, so its length never changes; an out-of-range index
     * fails in the getter before the write.
     */
    public Element_labelledCase setElem_1_labelledCase(int index, Element_labelledCase newElem_1_labelledCase) 
    { 
        Element_labelledCase old = getElem_1_labelledCase(index);
        elems_1_labelledCase[index] = this.<Element_labelledCase>checkStrict("newElem_1_labelledCase",newElem_1_labelledCase); 
        return old;
    }
    
    /**
     * Replaces the whole run with a copy of the argument and returns the previous array; calling
     * it with no arguments leaves an empty run.
     */
    public Element_labelledCase[] setElems_1_labelledCase(Element_labelledCase ... newElems_1_labelledCase) 
    { 
        Element_labelledCase[] old = elems_1_labelledCase;
        elems_1_labelledCase = (Element_labelledCase[]) checkStar("newElems_1_labelledCase",newElems_1_labelledCase.clone());
        return old;
    }

    
    public boolean hasElem_1_defaultCase() 
    { 
        return elem_1_defaultCase != null; 
    }
    
    public Element_defaultCase getElem_1_defaultCase() 
    { 
        return elem_1_defaultCase; 
    }
    
    /**
     * Returns the previous defaultCase, which is null if none was present.
     */
    public Element_defaultCase setElem_1_defaultCase(Element_defaultCase newElem_1_defaultCase) 
    { 
        Element_defaultCase old = getElem_1_defaultCase();
        elem_1_defaultCase = this.<Element_defaultCase>checkStrict("newElem_1_defaultCase",newElem_1_defaultCase);
        return old;
    }


    static Element_switchCase parse(org.w3c.dom.Element e, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        return new Element_switchCase(e, ext, pl);
    }
   
    static Element_switchCase parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        return new Element_switchCase(mapping, ext, pl);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards; both newInstance variants
     * delegate to the static parse overloads.
     */
    private static TypedContent.ParsingConstructor<? extends Element_switchCase, Element, Extension, TDOMException> parseClosure;
    
    static TypedContent.ParsingConstructor<? extends Element_switchCase, Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure==null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_switchCase, Element, Extension, TDOMException>()
            {
                @Override public Element_switchCase newInstance(ContentMapping mapping, Extension ext,
                    TypedNode.ParseListener<Element> pl) throws TDOMException
                { return Element_switchCase.parse(mapping, ext, pl); }

                @Override public Element_switchCase newInstance(SAXEventStream events, Extension ext, 
                    TypedNode.ParseListener<Element> pl) throws TDOMException 
                { return Element_switchCase.parse(events, ext, pl); }
            };
        }
        return parseClosure;
    }
   
    /**
     * Created on the first getDecodeClosure call and reused afterwards; it delegates to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_switchCase, Extension, TDOMException> decodeClosure;
    
    static TypedContent.DecodingConstructor<? extends Element_switchCase, Extension, TDOMException> getDecodeClosure()
    {
        if (decodeClosure==null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_switchCase, Extension, TDOMException>()
            {
                @Override public Element_switchCase newInstance(DecodingInputStream in, Extension ext)
                        throws IOException, TDOMException
                { 
                    return Element_switchCase.decode(in,ext); 
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Keeps parsing while the next event is a switchCase start tag; if the first event is not one,
     * the result is a zero-length array.
     */
    static Element_switchCase[] parseStar(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        List<Element_switchCase> s = new ArrayList<Element_switchCase>();
        while (lookahead(events,ext,false))
            s.add(parse(events, ext, pl));
        return s.toArray(new Element_switchCase[s.size()]);
    }

    /**
     * Parses the first element without a lookahead, so when none is present the failure comes from
     * matchStartElement inside parse rather than from an empty result.
     */
    static Element_switchCase[] parsePlus(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        List<Element_switchCase> s = new ArrayList<Element_switchCase>();
        do {
            s.add(parse(events, ext, pl));
        } while (lookahead(events,ext,false));
        return s.toArray(new Element_switchCase[s.size()]);
    }

    
    static Element_switchCase parseOptional(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
    {
        if (lookahead(events,ext,false))
            return parse(events, ext, pl);
        else 
            return null;
    }


    /**
     * Decides only by whether the next SAX event is a start element with this name; the event is
     * not consumed.
     */
    static boolean lookahead(SAXEventStream events, Extension ext, boolean strict)
    {
        return events.lookaheadStartElement(name);
    }


       /**
        * Records the location before the start tag and again before the end tag, then parses the
        * children in content order between them. Because each child is built and reported to the
        * listener before this node exists, the listener sees children before their parent. The
        * empty initAttrs override stands in for the superclass initialisation during construction.
        */
       public static Element_switchCase parse(SAXEventStream events, Extension ext, TypedNode.ParseListener<Element> pl) throws TDOMException
       {
             try
             {
             // start mapping
             final Location startl = events.getLocation();
             matchStartElement(events,name);
             
             // content: elements and attributes
                Element_expr newelem_1_expr = Element_expr.parse(events,ext,pl);
                Element_labelledCase[] newelems_1_labelledCase = Element_labelledCase.parseStar(events,ext,pl);
                Element_defaultCase newelem_1_defaultCase = Element_defaultCase.parseOptional(events,ext,pl);

             // end mapping
             final Location endl = events.getLocation();
             matchEndElement(events, name);

             // actually create the object
             Element_switchCase t = new Element_switchCase(newelem_1_expr,newelems_1_labelledCase,newelem_1_defaultCase) 
             {
                 @Override protected void initAttrs() 
                 {    
                 }
                    
                };
                t.setLocation(startl, endl);
                if (pl != null) pl.element(t);
                return t;
             } 
            catch (Throwable x) { throw rethrow(x); }
       }


    /**
     * Iterator counterpart of parseStar: it consumes consecutive switchCase elements and stops at
     * the first element of another kind or at the end.
     */
    static Element_switchCase[] semiparseStar(LookaheadIterator<? extends Element> elemIt) throws TDOMException
    {
        List<Element_switchCase> s = new ArrayList<Element_switchCase>();
        while (lookahead(elemIt, false))
            s.add(semiparse(elemIt));
        return s.toArray(new Element_switchCase[s.size()]);
    }

    /**
     * Takes the first element through semiparse, which throws if it is missing or of another kind,
     * and then any that follow.
     */
    static Element_switchCase[] semiparsePlus(LookaheadIterator<? extends Element> elemIt) throws TDOMException
    {
        List<Element_switchCase> s = new ArrayList<Element_switchCase>();
        do {
            s.add(semiparse(elemIt));
        } while (lookahead(elemIt, false));
        return s.toArray(new Element_switchCase[s.size()]);
    }

    static Element_switchCase semiparseOptional(LookaheadIterator<? extends Element> elemIt) throws TDOMException
    {
        if (lookahead(elemIt, false))
            return semiparse(elemIt);
        else 
            return null;
    }
    
    /**
     * Peeks at the next element without consuming it and matches by tag index; an exhausted
     * iterator yields false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> elemIt, boolean strict)
    {
        if (elemIt.hasNext())
        {
            Element next = elemIt.lookahead(0);
            return (next.getTagIndex()==TAG_INDEX);
        }
        else
        {
            return false;
        }
    }
    
    
    /**
     * Advances the iterator only when the next element matches, so on failure the iterator still
     * points at the offending element. Both failure cases name what was found, or "end".
     */
    static Element_switchCase semiparse(final LookaheadIterator<? extends Element> elemIt) throws TDOMException
    {
        if (elemIt.hasNext())
        {
            Element next = elemIt.lookahead(0);
            if (next.getTagIndex()==TAG_INDEX)
                return (Element_switchCase) elemIt.next();
            else
                throw new TDOMException("expected <"+name+">, found <" + next.getName() + ">");
        }
        else
        {
            throw new TDOMException("expected <"+name+">, found end");
        }
    }


    /**
     * Double dispatch: the visitor or matcher selects its switchCase overload from the static type
     * of this.
     */
    @Override public void host(Visitor v) { v.visit(this); }
    @Override public void identify(BaseMatcher m) { m.action(this); }


    /**
     * Returns this unchanged; no required attributes are checked for this element.
     */
    public final Element_switchCase checkRequiredAttrs()
    {
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name,Element_switchCase.class);
    }

    // rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Follows content order, skipping an absent expr or defaultCase; the labelledCase loop
        // assumes the array is non-null, which the set methods ensure.
        if (elem_1_expr != null) list.add(elem_1_expr);
        for (Element_labelledCase e : elems_1_labelledCase) list.add(e);
        if (elem_1_defaultCase != null) list.add(elem_1_defaultCase);
    }
}
