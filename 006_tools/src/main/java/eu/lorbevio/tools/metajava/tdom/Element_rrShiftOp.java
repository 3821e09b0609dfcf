/*
 * Models an XML element named rrShiftOp with no attributes and no content, as a subclass of
 * Element_shiftOp. An element can be built directly, from a DOM node reached through a
 * ContentMapping, from SAX events through parse and its star, plus and optional wrappers, or by
 * taking it from a LookaheadIterator of existing elements through the semiparse methods. Two
 * lazily created static closures expose parse and decode as factory objects for generic callers.
 * The binary form is empty in both directions: encode writes nothing and decode reads nothing
 * before returning a new element.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * TDOM class for the empty element <code>rrShiftOp</code>.
 */
@Undocumented
public class Element_rrShiftOp extends Element_shiftOp implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // ==========================================================
    // ===
    // === Static methods/constants
    // ===
    // ==========================================================

    /** TAG-INDEX. */
    public static final int TAG_INDEX = 239;

    /** TAG-NAME, i.e. local name. */
    public static final String TAG_NAME = "rrShiftOp";
    /** URI of namespace. */
    public static final String namespaceURI = "";
    /** Prefix of namespace. */
    final static String prefix = "";
    /** Local name. */
    final static String localName = "";
    /** XML name. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Returns a (static) ParsingConstructor that can be used to create
     * Element_rrShiftOp objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_rrShiftOp, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is created only on the first call while the field is null, and the same
        // object is returned afterwards. Each newInstance overload forwards unchanged to the
        // static parse method with the same input type.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_rrShiftOp, Element, Extension, RuntimeException>() {

                @Override
                public Element_rrShiftOp newInstance(ContentMapping cm, Extension hint,
                        TypedNode.ParseListener<Element> processor) throws TdomContentException {
                    return Element_rrShiftOp.parse(cm, hint, processor);
                }

                @Override
                public Element_rrShiftOp newInstance(SAXEventStream stream, Extension hint,
                        TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
                    return Element_rrShiftOp.parse(stream, hint, processor);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Holds the parse closure once built; it is null before the first getParseClosure call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_rrShiftOp, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns a (static) DecodingConstructor that can be used to create
     * Element_rrShiftOp objects from binary input.
     */
    static TypedContent.DecodingConstructor<? extends Element_rrShiftOp, Extension, RuntimeException> getDecodeClosure() {
        // Uses the same lazy creation as getParseClosure, with a single DecodingConstructor stored
        // in decodeClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_rrShiftOp, Extension, RuntimeException>() {

                @Override
                public Element_rrShiftOp newInstance(DecodingInputStream stream, Extension hint)
                        throws IOException, TdomContentException {
                    return Element_rrShiftOp.decode(stream, hint);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Holds the decode closure once built; it is null before the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_rrShiftOp, Extension, RuntimeException> decodeClosure;

    /**
     * Creates an element under the fixed name. The SAX parse and decode build their results
     * through this constructor.
     */
    public Element_rrShiftOp() {
        super(name);
        set();
    }

    /**
     * The hint and listener arguments go unused here. Only the DOM element reaches the superclass
     * constructor.
     */
    private Element_rrShiftOp(org.w3c.dom.Element element, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        super(element);
    }

    /* package-private: internal only */
    Element_rrShiftOp(ContentMapping cm, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        // Extracts the DOM element from the mapping and hands it to the private DOM constructor,
        // so both DOM paths end in super(element).
        this(extractElement(cm), hint, processor);
    }

    /**
     * PRIVATE constructor for 'pre-attrs'. Only used from the public
     * constructors.
     */
    @SafeVarargs
    private Element_rrShiftOp(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... semiparsed)
            throws TdomContentException {
        super(name);
        // Gives the semiparsed varargs to the superclass semiparseEmpty, then calls set, in the
        // same order as the no-argument constructor.
        semiparseEmpty(semiparsed);
        set();
    }

    /**
     * Convenience constructor for parsing.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_rrShiftOp(Attributes attributes, TypedSubstantial<Extension>... semiparsed)
            throws TdomContentException {
        // The marker argument only routes to the private constructor. Attributes are initialised
        // afterwards and only when they are non-null, so a null argument behaves like the
        // varargs-only constructor.
        this(TypedAttribute.__preAtts, semiparsed);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_rrShiftOp(TypedSubstantial<Extension>... semiparsed) throws TdomContentException {
        // Equivalent to the Attributes constructor with null attributes, so no attribute
        // initialisation happens.
        this(TypedAttribute.__preAtts, semiparsed);
    }

    /**
     * Invoked by the public constructors.
     */
    @SuppressWarnings("static-method")
    public void set() {
        // Intentionally empty: element has no content
    }

    /**
     * Writes no bytes. decode relies on this by reading none, so any change to the binary form
     * must be made in both methods together.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension hint) throws IOException {
        // Intentionally empty: element has no content
    }

    /**
     * Ignores the stream and the hint and returns a new element, leaving the input position as it
     * was.
     */
    static Element_rrShiftOp decode(DecodingInputStream dis, Extension hint) throws IOException,
            TdomContentException {
        return new Element_rrShiftOp();
    }

    /**
     * Leaves the snapshot list unchanged because there are no children to record.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Intentionally empty: element has no content
    }

    /*
     * ===========================================================================
     * -- Simple or local info methods
     * ===========================================================================
     */

    /**
     * Returns the tag index of this element.
     */
    @Override
    public final int getTagIndex() {
        // 239 is the value the iterator-based lookahead and semiparse compare against to identify
        // this element among built Element objects.
        return TAG_INDEX;
    }

    /*
     * ===========================================================================
     * -- Parse-Methods
     * ===========================================================================
     */
    /**
     * Obtain a parsed fragment.
     * 
     * @throws TdomContentException
     *             if the node does not fulfill the contract of this class
     */
    static Element_rrShiftOp parse(org.w3c.dom.Element e, Extension hint, TypedNode.ParseListener<Element> m)
            throws TdomContentException {
        return new Element_rrShiftOp(e, hint, m);
    }

    /**
     * Used by the parse closure for the ContentMapping path.
     */
    static Element_rrShiftOp parse(ContentMapping cm, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        return new Element_rrShiftOp(cm, hint, processor);
    }

    static Element_rrShiftOp[] parseStar(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        // Collects zero or more elements, parsing while the next SAX start tag has this element's
        // name. The result is an empty array when the first lookahead fails. For example, three
        // rrShiftOp elements followed by a different tag give an array of length three, and
        // parsing stops at the different tag.
        List<Element_rrShiftOp> result = new ArrayList<>();
        while (lookahead(s, hint, false)) {
            Element_rrShiftOp elem = parse(s, hint, processor);
            result.add(elem);
        }
        return result.toArray(new Element_rrShiftOp[result.size()]);
    }

    static Element_rrShiftOp[] parsePlus(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        List<Element_rrShiftOp> found = new ArrayList<>();
        // Collects one or more elements. The first parse is not guarded by a lookahead, so an
        // absent first element is left to matchStartElement inside parse; further elements are
        // taken while the lookahead succeeds.
        do {
            Element_rrShiftOp elem = parse(s, hint, processor);
            found.add(elem);
        } while (lookahead(s, hint, false));
        return found.toArray(new Element_rrShiftOp[found.size()]);
    }

    static Element_rrShiftOp parseOptional(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        // Stays null when the next event is not this element's start tag, so callers must check
        // for null.
        Element_rrShiftOp opt = null;
        if (lookahead(s, hint, false)) {
            opt = parse(s, hint, processor);
        }
        return opt;
    }

    static boolean lookahead(SAXEventStream s, Extension ignore, boolean ignore2) {
        // The hint and the boolean are ignored, and only the name of the stream's next start tag
        // decides the result.
        if (s.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_rrShiftOp parse(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor)
            throws TdomXmlException, TdomContentException {
        // Taken before matching the start tag, so the start location points at the tag's
        // beginning.
        Location startLocation = s.getLocation();
        // start-tag
        matchStartElement(s, name);
        // Ethereals read directly after the start tag are held here and attached below as
        // preceding ethereals of the result.
        List preEthereals = extractEthereals(s);

        // NO attributes
        // content:
        Location endLocation = s.getLocation();
        // end-tag
        matchEndElement(s, name);
        // The element is created only after the end tag matches, using the plain constructor. It
        // then gets its locations and ethereals.
        Element_rrShiftOp result = new Element_rrShiftOp();
        // set location and ethereals
        result.setLocation(startLocation, endLocation);
        // Ethereals are added only when present, so an element without any keeps its containers as
        // created.
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);
        // trailing
        List postEthereals = extractEthereals(s);
        // Ethereals following the end tag are stored as trailing ethereals here, so the next parse
        // does not see them.
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        // trigger event
        if (processor != null)
            processor.element(result);
        // A non-null listener has already been given this element, with locations and ethereals
        // set, before it is returned.
        return result;
    }

    static Element_rrShiftOp[] semiparseStar(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // Consumes built Element objects by tag index instead of SAX events. It ends at the
        // iterator's end or at the first element of another type, possibly with an empty array.
        List<Element_rrShiftOp> result = new ArrayList<>();
        while (lookahead(i, false)) {
            Element_rrShiftOp elem = semiparse(i);
            result.add(elem);
        }
        return result.toArray(new Element_rrShiftOp[result.size()]);
    }

    static Element_rrShiftOp[] semiparsePlus(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        List<Element_rrShiftOp> found = new ArrayList<>();
        // At least one element must be present. The first semiparse is unguarded and throws on an
        // empty iterator or a wrong head.
        do {
            Element_rrShiftOp elem = semiparse(i);
            found.add(elem);
        } while (lookahead(i, false));
        return found.toArray(new Element_rrShiftOp[found.size()]);
    }

    @Opt
    static Element_rrShiftOp semiparseOptional(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // Stays null when there is no matching head, and then the iterator is not advanced.
        Element_rrShiftOp opt = null;
        if (lookahead(i, false)) {
            opt = semiparse(i);
        }
        return opt;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean ignore) {
        // hasNext guards the call so that lookahead(0) is never made on an exhausted iterator.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == Element_rrShiftOp.TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_rrShiftOp semiparse(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // An exhausted iterator gives TdomContentEndException, separate from the plain
        // TdomContentException thrown below for a wrong head.
        if (!i.hasNext())
            throw new TdomContentEndException(null);
        // Peeks without advancing, so a mismatch leaves the iterator where it was.
        Element n = i.lookahead(0);
        if (n.getTagIndex() == TAG_INDEX) {
            // The iterator advances only on a tag index match, and the consumed element is
            // returned cast to this class.
            return (Element_rrShiftOp) i.next();
        } else {
            // The exception reports the name of the element that was found instead.
            throw new TdomContentException(null, n.getName());
        }
    }

    /*
     * ===========================================================================
     * -- Other methods
     * ===========================================================================
     */

    @Override
    public void host(Visitor v) {
        // With this statically typed as Element_rrShiftOp, the compiler selects the Visitor
        // overload that best fits this class.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        // Dispatches the same way to the best-fitting BaseMatcher action overload.
        m.action(this);
    }

    // ==========================================================
    // ===
    // === CHECK-METHODS
    // ===
    // ==========================================================

    /** No attributes: nothing to check */
    public final Element_rrShiftOp checkRequiredAttrs() {
        // Returns itself so the call can be chained, since this element declares no required
        // attributes.
        return this;
    }

    /** Returns the static ElementInfo for this element */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_rrShiftOp.class);
    }
}
