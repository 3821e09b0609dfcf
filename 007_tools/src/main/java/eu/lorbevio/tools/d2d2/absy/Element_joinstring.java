/*
 * Models an XML element whose content is exactly one stringconst child, held in a single field and
 * validated by checkStrict when set through the public constructor or the setters. Instances come
 * from a DOM element or ContentMapping, from a SAX event stream via parse, from a list of already
 * built child elements via the semiparsing constructor, or from a binary stream via decode, which
 * reads back what encode writes. The static parseStar, parsePlus and parseOptional methods scan
 * SAX streams by start-tag name. The semiparse family instead consumes ready-made elements from a
 * LookaheadIterator by comparing tag indices. Lazily built closures let generic parsing code
 * create instances without naming this class.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** Element"joinstring" with content(stringconst)=ONE. */
@User public class Element_joinstring extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Returned by getTagIndex and compared against it in the iterator lookahead and in semiparse,
     * so an element from the iterator is treated as this class exactly when its index is 7.
     */
    public static final int TAG_INDEX = 7;
    
    ///////////////////////////////////////////////////////////////////////////
    // internal element storage area
    ///////////////////////////////////////////////////////////////////////////
    Element_stringconst elem_1_stringconst;


    ///////////////////////////////////////////////////////////////////////////
    // constructors, setters, decoder, encoder, etc.
    ///////////////////////////////////////////////////////////////////////////
    public Element_joinstring(Element_stringconst p) {
        // initAttrs() runs after super(name) so that the anonymous subclass created in
        // parse(SAXEventStream) can apply the captured SAX attributes during construction; here it
        // is the base behaviour.
        super(name);
        initAttrs();
        set(p);
    }
    private Element_joinstring(org.w3c.dom.Element e, Extension context, ParseListener<Element> pl) throws TDOMException {
        super(e);
        // The DTD first turns the DOM element's children into a content mapping, and the
        // stringconst parser reads the single child from it.
        this.elem_1_stringconst = Element_stringconst.parse(DTD.dtd.parseContent(e), context, pl);
    }
    Element_joinstring(ContentMapping context, Extension ext, ParseListener<Element> pl) throws TDOMException {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor.
        this(extractElement(context), ext, pl);
    }
    @SafeVarargs public Element_joinstring(Element... subnodes) throws TDOMException {
        // Same as the semiparsing constructor, but with no attributes.
        this(null, subnodes);
    }
    @SemiparsingConstructor @SafeVarargs public Element_joinstring(@Opt org.xml.sax.Attributes attrs, Element... subnodes) throws TDOMException {
        super(name);
        // initAttrs(attrs) is empty in this class because the DTD declares no attributes, so a
        // non-null attrs has no effect here.
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> subnodesIter = new LookaheadIterator<Element>(subnodes);
        set(Element_stringconst.semiparse(subnodesIter));
        // Rejects leftovers: for subnodes (stringconst, stringconst) the first is taken, the
        // second remains, and the message reads "expected end, found <stringconst>".
        if (subnodesIter.hasNext()) throw new TDOMException("expected end, found <" + subnodesIter.next().getName() + ">");
    }
    public void set(Element_stringconst p) {
        // checkStrict gets the field name as a label for its error reporting and returns the value
        // that is stored.
        this.elem_1_stringconst = checkStrict("elem_1_stringconst", p);
    }
    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws java.io.IOException {
        // Only the child is written; decode reads the same child and wraps it, so the two must
        // stay symmetric if content is added.
        this.elem_1_stringconst.encode(false, out, ext);
    }
    static Element_joinstring decode(DecodingInputStream in, Extension ext) throws java.io.IOException {
        // Reverse of encode: decodes one stringconst and builds the element through the public
        // constructor, which applies checkStrict.
        return new Element_joinstring(Element_stringconst.decode(in, ext));
    }
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
        // The snapshot of this element is just its one child.
        dest.add(elem_1_stringconst);
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    ///////////////////////////////////////////////////////////////////////////
    // technical objects
    ///////////////////////////////////////////////////////////////////////////
    public static final String TAG_NAME = "joinstring";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";
    /**
     * Used to match start and end tags on SAX streams and to build error messages.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);    
    /**
     * Cache for getParseClosure, created on first use.
     */
    private static TypedContent.ParsingConstructor<? extends Element_joinstring,Element,Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_joinstring,Extension> decodeClosure;
    
    
    ///////////////////////////////////////////////////////////////////////////
    // getters and setters
    ///////////////////////////////////////////////////////////////////////////
    @User public Element_stringconst getElem_1_stringconst() {
        return this.elem_1_stringconst;
    }
    @User public Element_stringconst setElem_1_stringconst(Element_stringconst newElem_1_stringconst) {
        // Returns the replaced child, so callers can swap in a new one and keep the old value in
        // one call.
        Element_stringconst oldElem_1_stringconst = getElem_1_stringconst();
        this.elem_1_stringconst = checkStrict("newElem_1_stringconst", newElem_1_stringconst);
        return oldElem_1_stringconst;
    }

    
    ///////////////////////////////////////////////////////////////////////////
    // TypedContent (instantiation)
    ///////////////////////////////////////////////////////////////////////////
    static Element_joinstring parse(
            org.w3c.dom.Element e,
            Extension context,
            ParseListener<Element> pl)
    throws TDOMException {
        return new Element_joinstring(e, context, pl);
    }
    
    static Element_joinstring parse(
            ContentMapping in,
            Extension context,
            ParseListener<Element> pl)
    throws TDOMException {
        return new Element_joinstring(in, context, pl);
    }

    static TypedContent.ParsingConstructor<? extends Element_joinstring,Element,Extension>
    getParseClosure() {
        // Built on the first call and then reused; both newInstance variants forward to the static
        // parse overload for their input type.
        if (parseClosure == null) parseClosure = new ParsingConstructor<Element_joinstring,Element,Extension>() {
            @Override
            public Element_joinstring newInstance(
                    ContentMapping in,
                    Extension context,
                    ParseListener<Element> pl)
            throws TDOMException {
                return Element_joinstring.parse(in, context, pl);
            }
            @Override
            public Element_joinstring newInstance(
                    SAXEventStream in,
                    Extension context,
                    ParseListener<Element> pl)
            throws TDOMException {
                return Element_joinstring.parse(in, context, pl);
            }            
        };
        return parseClosure;
    }
    static TypedContent.DecodingConstructor<? extends Element_joinstring,Extension>
    getDecodeClosure() {
        // Same lazy pattern as the parse closure, forwarding to decode.
        if (decodeClosure == null) decodeClosure = new DecodingConstructor<Element_joinstring, Extension>() {
            @Override public Element_joinstring newInstance(DecodingInputStream in,
                    Extension ext) throws IOException {
                return Element_joinstring.decode(in, ext);
            }
        };
        return decodeClosure;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // initialize attributes
    // (DTD requires no attribute, so no attributes are initialized here.)
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {}

    
    ///////////////////////////////////////////////////////////////////////////
    // basic stream operations
    ///////////////////////////////////////////////////////////////////////////

    /** Parse a sequence of "joinstring" elements, possibly empty. */
    static Element_joinstring[]
    parseStar(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        ArrayList<Element_joinstring> buf = new ArrayList<>();
        // Loops while the next SAX event is a joinstring start tag; with none present the result
        // is a zero-length array.
        while (lookahead(in, ext, false)) {
            Element_joinstring p = Element_joinstring.parse(in, ext, pl);
            buf.add(p);
        }
        return buf.toArray(new Element_joinstring[buf.size()]);
    }    
    /** Parse a non-empty sequence of "joinstring" elements. */
    static Element_joinstring[]
    parsePlus(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        ArrayList<Element_joinstring> buf = new ArrayList<>();
        // The first element is parsed before any check, so an absent element makes parse fail
        // instead of giving an empty array.
        do {
            Element_joinstring p = Element_joinstring.parse(in, ext, pl);
            buf.add(p);
        } while (lookahead(in, ext, false));
        return buf.toArray(new Element_joinstring[buf.size()]);
    }
    /** Parse a single optional "joinstring" element. */
    static Element_joinstring
    parseOptional(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        // Returns null instead of throwing when the next start tag is not joinstring.
        if (lookahead(in, ext, false)) {
            Element_joinstring p = Element_joinstring.parse(in, ext, pl);
            return p;
        } else {
            return null;
        }
    }    
    static boolean lookahead(SAXEventStream in, Extension ext, boolean bottom) {
        // Decides only from the name of the next start tag in the stream.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }
    public static Element_joinstring
    parse(SAXEventStream in, Extension ext, ParseListener<Element> pl)
    throws TDOMException
    {
        // l1 is taken before the start tag is consumed and l2 before the end tag, so the stored
        // range runs from the opening tag to the end of the content.
        Location l1 = in.getLocation(); // current location
        final Attributes attrs = matchStartElement(in, name);
        Element_stringconst elem_1_stringconst = Element_stringconst.parse(in, ext, pl);
        Location l2 = in.getLocation(); // current location
        matchEndElement(in, name);
        // The anonymous subclass overrides initAttrs() so that the constructor applies the
        // attributes read from the start tag; attrs is final so the subclass can capture it.
        Element_joinstring res = new Element_joinstring(elem_1_stringconst) {
            @Override protected void initAttrs() { initAttrs(attrs); }
        };
        res.setLocation(l1, l2);
        // The listener, if any, sees the element only after its location is set.
        if (pl != null) pl.element(res);
        return res;
    }

    
    ///////////////////////////////////////////////////////////////////////////
    // basic iterator-based "semiparse" operations that only allow parsing
    // an "joinstring" element.
    ///////////////////////////////////////////////////////////////////////////

    /** Parse a sequence of "joinstring" elements, possibly empty. */
    static Element_joinstring[]
    semiparseStar(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        ArrayList<Element_joinstring> buf = new ArrayList<>();
        // Takes elements while the next one has this class's tag index; none gives a zero-length
        // array.
        while (lookahead(in, false)) {
            buf.add(semiparse(in));
        }
        return buf.toArray(new Element_joinstring[buf.size()]);
    }    
    /** Parse a non-empty sequence of "joinstring" elements. */
    static Element_joinstring[]
    semiparsePlus(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        ArrayList<Element_joinstring> buf = new ArrayList<>();
        do {
            // The first call is unconditional, so an empty or mismatching iterator throws from
            // semiparse.
            buf.add(semiparse(in));
        } while (lookahead(in, false));
        return buf.toArray(new Element_joinstring[buf.size()]);
    }
    /** Parse a single optional "joinstring" element. */
    static @Opt Element_joinstring
    semiparseOptional(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }    
    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean bottom) {
        // An exhausted iterator means no joinstring follows.
        if (!in.hasNext()) return false;
        Element e = in.lookahead(0);
        if (e.getTagIndex() != Element_joinstring.TAG_INDEX) return false;
        return true;
    }
    static Element_joinstring
    semiparse(LookaheadIterator<? extends Element> in)
    throws TDOMException
    {
        // Both checks inspect the next element without consuming it; next() is called only after
        // the tag index matched, and the cast relies on that match.
        if (!in.hasNext()) throw new TDOMException("expected <" + Element_joinstring.name + ">, found end");
        final Element e = in.lookahead(0);
        if (e.getTagIndex() != Element_joinstring.TAG_INDEX) throw
            new TDOMException("expected <" + Element_joinstring.name + ">, found <" + e.getName() + ">");
        Element_joinstring res = (Element_joinstring) in.next();
        return res;
    }
    

    ///////////////////////////////////////////////////////////////////////////
    // Element housekeeping
    ///////////////////////////////////////////////////////////////////////////
    @Override public void host(Visitor vis) {
        // Double dispatch: the static type of this picks the visitor's overload for this element
        // type.
        vis.visit(this);
    }
    @Override public void identify(BaseMatcher match) {
        // Same dispatch for matchers.
        match.action(this);
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // basic model / doclet interface
    ///////////////////////////////////////////////////////////////////////
    public final Element_joinstring checkRequiredAttrs() {
        // No attributes are required, so there is nothing to check and the element itself is
        // returned for chaining.
        return this;
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // model service interface(s)
    ///////////////////////////////////////////////////////////////////////
    @User public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD-level lookup.
        return new TypedDTD.ElementInfo(name, Element_joinstring.class);
    }
    
}
