/*
 * Models the <mapto> element, whose content is exactly one singletype child held in a single
 * field. It converts the element between a DOM element, a SAX event stream, a sequence of already
 * built elements and a binary stream. The public constructors store the child through set and
 * checkStrict, while the DOM route assigns the parsed child directly. Parse and decode closures
 * are built lazily and cached. The static parse, semiparse, star, plus and optional helpers let a
 * parent's parser read mapto children one after another.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;

/**
 * <p>A class representing the &lt;mapto&gt; element.</p>
 * <hr />
 */

@eu.lorbevio.tools.annotations.Undocumented
public class Element_mapto extends
        eu.lorbevio.tools.umod.absy.Element implements
        eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {

    /**
     * Compared with getTagIndex in the semiparse methods to pick out mapto elements in an element
     * sequence.
     */
    public static final int TAG_INDEX = 44;

    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.umod.absy.Element_singletype getElem_1_singletype() {
        return elem_1_singletype;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.umod.absy.Element_singletype setElem_1_singletype(
            eu.lorbevio.tools.umod.absy.Element_singletype newElem_1_singletype) {
        // The old child is captured before the field changes and returned to the caller. The field
        // receives whatever checkStrict returns for the new value.
        eu.lorbevio.tools.umod.absy.Element_singletype __oldElem_1_singletype = getElem_1_singletype();
        this.elem_1_singletype = checkStrict(
                "newElem_1_singletype", newElem_1_singletype);
        return __oldElem_1_singletype;
    }

    /**
     * Package-private, so code in this package can assign it without going through checkStrict, as
     * the DOM constructor does.
     */
    Element_singletype elem_1_singletype;

    // ====================================
    // --- Static Interface Information ---
    // ====================================

    public static final String TAG_NAME = "mapto";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Names the element in the superclass constructor and getInterfaceInfo, and matches the start
     * and end tags in the SAX parse.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(
            TAG_NAME);

    // ==============
    // --- Static ---
    // ==============

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_mapto, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> parseClosure;

    /**
     * Cached by getDecodeClosure on its first call.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_mapto, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> decodeClosure;

    // ===================================
    // --- Constructors ---
    // ===================================

    public Element_mapto(
            eu.lorbevio.tools.umod.absy.Element_singletype pelem_1_singletype) {
        super(name);

        // Goes through set, so the child passes checkStrict before it is stored.
        this.set(pelem_1_singletype);
    }

    /** Parses the content of a DOM element. */
    private Element_mapto(
            org.w3c.dom.Element __w3celement,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(__w3celement);

        // The DTD turns the DOM children into a content mapping. The singletype parser then takes
        // its one child from that mapping.
        eu.lorbevio.tools.tdom.runtime.ContentMapping cmap = DTD.dtd.parseContent(__w3celement);
        this.elem_1_singletype = Element_singletype.parse(cmap, t, __listener);
    }

    /** Interface for re-parsing. */
    Element_mapto(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Extracts the DOM element from the mapping and reuses the DOM constructor, so both routes
        // fill the child the same way.
        this(extractElement(mapping), t, __listener);
    }

    @java.lang.SafeVarargs
    private Element_mapto(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts x,
            eu.lorbevio.tools.umod.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        // Wraps the given elements in an iterator, so semiparse can peek at them and consume them
        // in order.
        eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.umod.absy.Element> it = new eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.umod.absy.Element>(
                elements);
        this.set(eu.lorbevio.tools.umod.absy.Element_singletype.semiparse(it));
        // Exactly one child is allowed: anything left after the singletype is consumed is
        // rejected, naming the first extra element. For example, (singletype, singletype) fails on
        // the second.
        if (it.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null,
                    it.next().getName());
        }
    }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @java.lang.SafeVarargs
    public Element_mapto(
            @eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.umod.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The child is set first by the private constructor; attributes are applied after that,
        // and only when non-null.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);

        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @java.lang.SafeVarargs
    public Element_mapto(eu.lorbevio.tools.umod.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Same as the attribute-taking constructor with null attributes.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
    }

    public void set(
            eu.lorbevio.tools.umod.absy.Element_singletype pelem_1_singletype) {
        // Unlike setElem_1_singletype, this returns nothing; it is the path the constructors use.
        this.elem_1_singletype = checkStrict("elem_1_singletype",
                pelem_1_singletype);
    }

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os,
            eu.lorbevio.tools.umod.absy.Extension extension)
            throws java.io.IOException {
        
        // Only the child is written; the boolean passed to its encode is always false here.
        elem_1_singletype.encode(false, os, extension);
    
    }

    static Element_mapto decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
            eu.lorbevio.tools.umod.absy.Extension ext)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
            java.io.IOException {
        
        // Reads one singletype from the stream and wraps it through the public constructor,
        // mirroring encode, which writes only that child.
        return new Element_mapto(Element_singletype.decode(is, ext));
    
    }

    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> __content) {
        // The snapshot is always a single entry: the child itself.
        __content.add(this.elem_1_singletype);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // ----------------------------------------
    // --- Naive Parse methods ---
    // ----------------------------------------

    static Element_mapto parse(
            org.w3c.dom.Element __w3celement,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Each call builds a new element from the DOM element through the private parsing
        // constructor.
        return new Element_mapto(__w3celement, t, __listener);
    }

    /** Interface for re-parsing */
    static Element_mapto parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension t,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return new Element_mapto(mapping, t, __listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_mapto, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            // One cached closure forwards both the content-mapping and SAX entry points to the
            // matching static parse method.
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_mapto, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException>() {
                @Override
                public Element_mapto newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        eu.lorbevio.tools.umod.absy.Extension t,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_mapto.parse(mapping, t, __listener);
                }

                @Override
                public Element_mapto newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream in,
                        eu.lorbevio.tools.umod.absy.Extension t,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_mapto.parse(in, t, __listener);
                }
            };
        }

        return parseClosure;
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_mapto, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Wraps decode, so code holding only the closure can build mapto elements from a
            // decoding stream.
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_mapto, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>() {
                @Override
                public Element_mapto newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream is,
                        eu.lorbevio.tools.umod.absy.Extension t)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException,
                        java.io.IOException {
                    return Element_mapto.decode(is, t);
                }
            };
        }

        return decodeClosure;
    }

    static Element_mapto[] parseStar(
            eu.lorbevio.tools.util2.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<Element_mapto> x = new java.util.ArrayList<Element_mapto>();
        for (;;) {
            // Zero or more: lookahead guards every parse, so a non-matching next event yields an
            // empty array and consumes nothing.
            if (lookahead(in, t, false)) {
                x.add(parse(in, t, __listener));
            } else {
                break;
            }
        }
        return x.toArray(new Element_mapto[x.size()]);
    }

    static Element_mapto[] parsePlus(
            eu.lorbevio.tools.util2.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<Element_mapto> x = new java.util.ArrayList<Element_mapto>();
        for (;;) {
            // At least one element is required: the first parse runs without lookahead, and the
            // loop continues only while another mapto start tag follows.
            x.add(parse(in, t, __listener));
            if (lookahead(in, t, false)) {
            } else {
                break;
            }
        }
        return x.toArray(new Element_mapto[x.size()]);
    }

    static Element_mapto parseOptional(
            eu.lorbevio.tools.util2.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null instead of throwing when the next event is not a mapto start tag.
        if (lookahead(in, t, false)) {
            return parse(in, t, __listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util2.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            boolean ethereals) {
        // Checks only the name of the next start tag; t and ethereals are not consulted.
        if (in.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_mapto parse(
            eu.lorbevio.tools.util2.SAXEventStream in,
            eu.lorbevio.tools.umod.absy.Extension t,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> __listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        eu.lorbevio.tools.message.Location startlocation, endlocation;

        // Taken before the opening tag is consumed, so the span starts at the tag.
        startlocation = in.getLocation();

        // match opening tag
        matchStartElement(in, name);

        // Ethereals right after the opening tag become the node's preceding ethereals below.
        java.util.List ethereals = extractEthereals(in);

        // parse content
        Element_singletype elem_1_singletype = Element_singletype.parse(in, t, __listener);

        // Read before the closing tag is matched, so the span ends after the child and before the
        // end tag.
        endlocation = in.getLocation();

        matchEndElement(in, name);

        // Built through the public constructor, so the parsed child goes through set and
        // checkStrict.
        Element_mapto node = new Element_mapto(elem_1_singletype);

        node.setLocation(startlocation, endlocation);

        if (!ethereals.isEmpty()) {
            node.getPrecedingEthereals().addAll(ethereals);
        }

        // Ethereals after the closing tag are stored in the trailing list of the node's ethereal
        // container.
        ethereals = extractEthereals(in);

        if (!ethereals.isEmpty()) {
            node.getEtherealContainer().getTrailingEthereals().addAll(
                    ethereals);
        }

        // notify client class to visit new node
        if (__listener != null) {
            // Notified only after the node, location and ethereals are complete; a null listener
            // is skipped.
            __listener.element(node);
        }

        return node;
    }

    // ----------------------------------------
    // --- Semi Parse methods ---
    // ----------------------------------------

    static Element_mapto[] semiparseStar(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<Element_mapto> x = new java.util.ArrayList<Element_mapto>();
        for (;;) {
            // Collects consecutive mapto elements and stops at the end of the iterator or at the
            // first other tag index.
            if (lookahead(in, false)) {
                x.add(semiparse(in));
            } else {
                break;
            }
        }
        return x.toArray(new Element_mapto[x.size()]);
    }

    static Element_mapto[] semiparsePlus(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<Element_mapto> x = new java.util.ArrayList<Element_mapto>();
        for (;;) {
            // The first element is taken unconditionally, so an empty iterator or a non-mapto
            // first element makes semiparse throw.
            x.add(semiparse(in));
            if (lookahead(in, false)) {
            } else {
                break;
            }
        }
        return x.toArray(new Element_mapto[x.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_mapto semiparseOptional(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> in,
            boolean ethereals) {
        // Peeks at the next element without consuming it; true only when it exists and its tag
        // index is 44.
        return in.hasNext()
                && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_mapto semiparse(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> n)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (!n.hasNext()) {
            // Running out of elements is reported with TdomContentEndException, kept apart from
            // the wrong-tag case below.
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.umod.absy.Element node = n.lookahead(0);
        int i = node.getTagIndex();
        if (i == TAG_INDEX) {
            // Advances only on a match. A different element is left unconsumed, and its name is
            // reported in the exception.
            n.next();
            return (Element_mapto) node;
        } else {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                    null, node.getName());
        }
    }

    @Override
    public void host(eu.lorbevio.tools.umod.absy.Visitor visitor) {
        // Double dispatch to the visitor's overload for Element_mapto.
        visitor.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.umod.absy.BaseMatcher matcher) {
        // Double dispatch to the matcher's action overload for Element_mapto.
        matcher.action(this);
    }

    /**
     * Checks the required attributes; this element has none.
     */
    public final Element_mapto checkRequiredAttrs() {
        // This element has no attributes, so it returns itself for chaining.
        return this;
    }

    // =========================
    // --- Interface method ---
    // =========================

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh info object on each call, pairing the tag name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
                name, Element_mapto.class);
    }
}
