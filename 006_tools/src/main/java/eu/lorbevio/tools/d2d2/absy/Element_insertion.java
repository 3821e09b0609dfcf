package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element class for the tag <em>insertion</em>.
 * 
 * <pre>
 * &lt;!ELEMENT insertion    (atom) &gt;
 * </pre>
 * 
 */
@Undocumented
public class Element_insertion extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Tag index compared by both lookahead methods and by semiparse to recognise this element
     * type. It must be unique among element types, because semiparse casts any node with this
     * index to Element_insertion.
     */
    public static final int TAG_INDEX = 53;

    /**
     * The <code>atom</code> child of this node with the tag <em>insertion</em>. Its content
     * type is {@linkplain Element_atom} It occurs exactly 1 times.
     */
    Element_atom elem_1_atom;

    public static final String TAG_NAME = "insertion";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_insertion, Element, Extension, RuntimeException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_insertion, Extension, RuntimeException> decodeClosure = null;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Constructs, filling both mixed and structural children where contraints allow.
     */
    public Element_insertion(Element_atom _elem_1_atom) {
        super(name);
        set(_elem_1_atom);
    }

    /**
     * Constructs a new element of this type by parsing the given <code>Element</code> node.
     * 
     * @param node
     *        The <code>Element</code> to be parsed must match this element type.
     * @throws TdomContentException
     *         Invalid content for this element type.
     */
    private Element_insertion(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        super(node);
        // The DOM node's content is mapped first, and the atom is then read from that mapping.
        ContentMapping map = DTD.dtd.parseContent(node);
        /*
         * fill the children's contents:
         */
        elem_1_atom = Element_atom.parse(map, ext, s);
    }

    /**
     * Constructs a new element from the node extracted from the given content mapping.
     */
    Element_insertion(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        // Pulls the node out of the mapping and parses it as a DOM element.
        this(extractElement(map), ext, s);
    }

    /**
     * Semi-parsing constructor. It takes the attributes AND the full (!) children array and
     * validates it, while constructing the new instance.
     */
    @SafeVarargs
    private Element_insertion(TypedAttribute.__PreAtts __preAtts, Element... __children)
            throws TdomContentException {
        super(name);
        LookaheadIterator<? extends Element> __iter = //
        new LookaheadIterator<Element>(__children);
        set(Element_atom.semiparse(__iter));
        /* finally: if the iterator is not exhausted, report an error here: */
        if (__iter.hasNext()) {
            // Exactly one atom child is allowed. A leftover child is an error that names the first
            // extra child. For example, [atom, atom] fails on the second atom.
            throw new TdomContentException(null, __iter.next().getName());
        }
    }

    /**
     * Semi-parsing constructor. It takes the attributes AND the full (!) children array and
     * validates it, while constructing the new instance.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_insertion(@Opt Attributes __atts, Element... __children)
            throws TdomContentException {
        // The __preAtts marker selects the private constructor, which validates the children
        // before attributes are applied. Null attributes are skipped.
        this(TypedAttribute.__preAtts, __children);
        if (__atts != null) {
            initAttrsSafe(null, null, __atts);
        }
    }

    /**
     * Constructor with no attributes
     */
    @SafeVarargs
    public Element_insertion(Element... __children) throws TdomContentException {
        // Uses the same validating path, so a missing or foreign child throws.
        this(TypedAttribute.__preAtts, __children);
    }

    public void set(Element_atom elem) {
        elem_1_atom = checkStrict("elem_1_atom", elem);
    }

    // --- Methods for the binary encoding: ----------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Writes only the atom child. decode expects exactly one atom, so any change here must be
        // matched in decode.
        elem_1_atom.encode(false, out, extension);
    }

    static Element_insertion decode(DecodingInputStream in, Extension extension) throws IOException,
            TdomContentException {
        // Uses the public constructor, so the decoded atom passes checkStrict.
        return new Element_insertion(Element_atom.decode(in, extension));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc) {
        acc.add(elem_1_atom);
    }

    // --- Processing: -------------------------------------------------------

    /**
     * Only overriding superclass methods for the runtime type.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Accessor method.
     */
    @Undocumented
    public Element_atom getElem_1_atom() {
        return elem_1_atom;
    }

    /**
     * Setter with return.
     */
    @Undocumented
    public Element_atom setElem_1_atom(Element_atom new_elem_1_atom) {
        // The previous child is kept for the return value. If checkStrict throws, the field is
        // left unchanged.
        Element_atom old_elem_1_atom = getElem_1_atom();
        this.elem_1_atom = checkStrict("newElem_1_atom", new_elem_1_atom);
        return old_elem_1_atom;
    }

    // --- Structural methods ---------------------------------

    /**
     * Parses an explicit node that must match this element.
     * 
     * @throws TdomContentException
     *         if the node's contents does not match this element's type.
     */
    static Element_insertion parse(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        return new Element_insertion(node, ext, s);
    }

    /**
     * This method reconstructs an instance from a parsing result.
     */
    static Element_insertion parse(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {

        return new Element_insertion(map, ext, s);
    }

    /**
     * Get the PC closure corresponding to this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_insertion, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is created lazily and then reused. Each method delegates to the matching
        // static parse.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_insertion, Element, Extension, RuntimeException>() {
                @Override
                public Element_insertion newInstance(ContentMapping map, Extension ext,
                        TypedNode.ParseListener<Element> s) throws TdomContentException {
                    return Element_insertion.parse(map, ext, s);
                }

                @Override
                public Element_insertion newInstance(SAXEventStream parser, Extension ext,
                        TypedNode.ParseListener<Element> s) throws TdomContentException, TdomXmlException {
                    return Element_insertion.parse(parser, ext, s);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Get the DC closure corresponding to this class.
     */
    static TypedContent.DecodingConstructor<? extends Element_insertion, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_insertion, Extension, RuntimeException>() {
                @Override
                public Element_insertion newInstance(DecodingInputStream in, Extension ext)
                        throws IOException, TdomContentException {
                    return Element_insertion.decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }

    // --- Star-parsing:

    static Element_insertion[] parseStar(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_insertion> acc = new ArrayList<Element_insertion>();
        // Returns an empty array when no insertion start tag follows.
        while (lookahead(parser, ext, false)) {
            acc.add(parse(parser, ext, s));
        }

        return acc.toArray(new Element_insertion[acc.size()]);
    }

    // --- Plus-parsing:

    static Element_insertion[] parsePlus(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_insertion> acc = new ArrayList<Element_insertion>();
        do {
            // At least one element is required. The first one is parsed unconditionally, so its
            // absence shows up as parse's error.
            acc.add(parse(parser, ext, s));
        } while (lookahead(parser, ext, false));

        return acc.toArray(new Element_insertion[acc.size()]);
    }

    // --- Optional-parsing:

    static Element_insertion parseOptional(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        if (lookahead(parser, ext, false)) {
            return parse(parser, ext, s);
        }
        // Null means no insertion start tag is next, and no input has been consumed.
        return null;
    }

    // --- Lookahead:

    static boolean lookahead(SAXEventStream parser, Extension ext, boolean error) {
        // Only the start tag name is tested. Neither ext nor error is used.
        if (parser.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // --- true parsing (SAX): -----------------------------------------------

    /**
     * Constructs a new element of this type by parsing it from SAX-like parser input.
     * 
     * @param i
     *        This input stream must produce a sequence of SAX-like events that fits this element
     *        type.
     * @throws TdomContentException
     *         Invalid content for this element type.
     */
    public static Element_insertion parse(SAXEventStream i, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        /* construct the enclosing element */
        Location loc1 = i.getLocation();
        // loc1 is taken before the start tag and loc2 before the end tag, so the recorded range
        // covers the whole element.
        matchStartElement(i, name);
        // Ethereals right after the start tag are attached as preceding ethereals.
        List ethereal0 = extractEthereals(i);

        /*
         * fill the children's contents:
         */
        Element_atom elem_1_atom = Element_atom.parse(i, ext, s);
        Location loc2 = i.getLocation();
        matchEndElement(i, name);

        Element_insertion __elem = new Element_insertion(elem_1_atom);
        __elem.setLocation(loc1, loc2);
        if (!ethereal0.isEmpty()) {
            __elem.getPrecedingEthereals().addAll(ethereal0);
        }
        // Ethereals following the end tag are attached as trailing ethereals.
        List ethereal3 = extractEthereals(i);
        if (!ethereal3.isEmpty()) {
            __elem.getEtherealContainer().getTrailingEthereals().addAll(ethereal3);
        }

        // A null listener is allowed. When one is given, it sees the element only once the element
        // is complete.
        if (s != null) {
            s.element(__elem);
        }
        return __elem;
    }

    /* SEMIPARSING: */

    // --- Star-semiparsing:

    static Element_insertion[] semiparseStar(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        ArrayList<Element_insertion> acc = new ArrayList<Element_insertion>();
        while (lookahead(_iter, false)) {
            acc.add(semiparse(_iter));
        }
        return acc.toArray(new Element_insertion[acc.size()]);
    }

    // --- Plus-semiparsing:

    static Element_insertion[] semiparsePlus(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        ArrayList<Element_insertion> acc = new ArrayList<Element_insertion>();
        do {
            acc.add(semiparse(_iter));
        } while (lookahead(_iter, false));
        return acc.toArray(new Element_insertion[acc.size()]);
    }

    // --- Optional-semiparsing:

    @Opt
    static Element_insertion semiparseOptional(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        if (lookahead(_iter, false)) {
            return semiparse(_iter);
        }
        return null;
    }

    // --- Lookahead:

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean error) {
        // The hasNext guard keeps lookahead(0) from running past the end of the children.
        if (iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    // --- Semiparsing itself:

    /**
     * Semiparses from a runtime model of the XML structure.
     * 
     * @return the matching structural counter-part of the argument.
     */
    static Element_insertion semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        if (!iter.hasNext()) {
            // Exhausted input gets the end-of-content exception, kept apart from the wrong-type
            // case below.
            throw new TdomContentEndException(null);
        }
        Element nextnode = iter.lookahead(0);
        if (nextnode.getTagIndex() == TAG_INDEX) {
            // The node is consumed only after its index matches. The cast relies on that index
            // identifying this class.
            return (Element_insertion) iter.next();
        }
        throw new TdomContentException(null, nextnode.getName());
    }

    // --- Visitor: ----------------------------------------------------------

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    // --- Matchable --------------------------------------------------

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    /**
     * There are no attributes to verify. Returns this for chaining.
     */
    public final Element_insertion checkRequiredAttrs() {
        return this;
    }

    // --- Interface subclass support: ---------------------------------------

    /**
     * Returns the element info for this element type.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is created on each call.
        return new TypedDTD.ElementInfo(name, Element_insertion.class);
    }

}
