/*
 * Models an XML element named rrAssOp that has neither attributes nor content, as a subclass of
 * Element_assOp. Instances come from several routes: direct construction, a DOM element reached
 * through a ContentMapping, a SAX event stream through parse and its star, plus and optional
 * wrappers, and a LookaheadIterator of already built elements through the semiparse family. The
 * parse and decode closures wrap the static parse and decode methods as factory objects, created
 * on first request and then kept in static fields. Binary encoding writes nothing and decoding
 * reads nothing, so a decoded instance is simply a new empty element.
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
 * TDOM class for the empty element <code>rrAssOp</code>.
 */
@Undocumented
public class Element_rrAssOp extends Element_assOp implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // ==========================================================
    // ===
    // === Static methods/constants
    // ===
    // ==========================================================

    /** TAG-INDEX. */
    public static final int TAG_INDEX = 235;

    /** TAG-NAME, i.e. local name. */
    public static final String TAG_NAME = "rrAssOp";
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
     * Element_rrAssOp objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_rrAssOp, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is built only while the field is still null, and later calls return that
        // same object. Both newInstance overloads forward to the matching static parse, so the
        // closure adds no behaviour of its own.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_rrAssOp, Element, Extension, RuntimeException>() {

                @Override
                public Element_rrAssOp newInstance(ContentMapping cm, Extension hint,
                        TypedNode.ParseListener<Element> processor) throws TdomContentException {
                    return Element_rrAssOp.parse(cm, hint, processor);
                }

                @Override
                public Element_rrAssOp newInstance(SAXEventStream stream, Extension hint,
                        TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
                    return Element_rrAssOp.parse(stream, hint, processor);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Cache for getParseClosure, null until its first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_rrAssOp, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns a (static) DecodingConstructor that can be used to create
     * Element_rrAssOp objects from binary input.
     */
    static TypedContent.DecodingConstructor<? extends Element_rrAssOp, Extension, RuntimeException> getDecodeClosure() {
        // Follows the same lazy pattern as getParseClosure: one DecodingConstructor is made on the
        // first call and kept in decodeClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_rrAssOp, Extension, RuntimeException>() {

                @Override
                public Element_rrAssOp newInstance(DecodingInputStream stream, Extension hint)
                        throws IOException, TdomContentException {
                    return Element_rrAssOp.decode(stream, hint);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Cache for getDecodeClosure, null until its first call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_rrAssOp, Extension, RuntimeException> decodeClosure;

    /**
     * Builds a fresh element under the fixed name. Both decode and the SAX parse create their
     * results through this constructor.
     */
    public Element_rrAssOp() {
        super(name);
        set();
    }

    /**
     * The hint and listener are accepted but this constructor does not use them. Only the DOM node
     * is passed on to the superclass.
     */
    private Element_rrAssOp(org.w3c.dom.Element element, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        super(element);
    }

    /* package-private: internal only */
    Element_rrAssOp(ContentMapping cm, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        // Pulls the DOM element out of the mapping and delegates to the private DOM constructor,
        // so both DOM routes end in super(element).
        this(extractElement(cm), hint, processor);
    }

    /**
     * PRIVATE constructor for 'pre-attrs'. Only used from the public
     * constructors.
     */
    @SafeVarargs
    private Element_rrAssOp(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... semiparsed)
            throws TdomContentException {
        super(name);
        // The semiparsed varargs go to semiparseEmpty in the superclass before set runs. Apart
        // from that step, this follows the same order as the no-argument constructor.
        semiparseEmpty(semiparsed);
        set();
    }

    /**
     * Convenience constructor for parsing.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_rrAssOp(Attributes attributes, TypedSubstantial<Extension>... semiparsed)
            throws TdomContentException {
        // The marker value only selects the private constructor. Attributes are applied afterwards
        // and only when the argument is non-null, so passing null gives the same result as the
        // varargs-only constructor.
        this(TypedAttribute.__preAtts, semiparsed);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_rrAssOp(TypedSubstantial<Extension>... semiparsed) throws TdomContentException {
        // Behaves like the Attributes constructor called with null attributes: no attribute
        // initialisation takes place.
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
     * Writes no bytes. decode mirrors this by reading none, so if content is ever added to this
     * element, both methods must change together.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension hint) throws IOException {
        // Intentionally empty: element has no content
    }

    /**
     * Ignores the stream and the hint and returns a new instance, so nothing is consumed from the
     * input.
     */
    static Element_rrAssOp decode(DecodingInputStream dis, Extension hint) throws IOException, TdomContentException {
        return new Element_rrAssOp();
    }

    /**
     * Adds nothing to the snapshot list because the element has no children.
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
        // 235 is the value the iterator-based lookahead and semiparse compare against to recognise
        // this element among already built Element objects.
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
    static Element_rrAssOp parse(org.w3c.dom.Element e, Extension hint, TypedNode.ParseListener<Element> m)
            throws TdomContentException {
        return new Element_rrAssOp(e, hint, m);
    }

    /**
     * Used by the parse closure for the ContentMapping route.
     */
    static Element_rrAssOp parse(ContentMapping cm, Extension hint, TypedNode.ParseListener<Element> processor)
            throws TdomContentException {
        return new Element_rrAssOp(cm, hint, processor);
    }

    /**
     * Parses zero or more elements, looping while the next SAX start tag carries this element's
     * name. An empty array is returned when the first lookahead fails. For example, two
     * consecutive rrAssOp elements followed by another tag give an array of length two, and the
     * loop stops at the other tag.
     */
    static Element_rrAssOp[] parseStar(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        List<Element_rrAssOp> result = new ArrayList<>();
        while (lookahead(s, hint, false)) {
            Element_rrAssOp elem = parse(s, hint, processor);
            result.add(elem);
        }
        return result.toArray(new Element_rrAssOp[result.size()]);
    }

    static Element_rrAssOp[] parsePlus(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        List<Element_rrAssOp> found = new ArrayList<>();
        // Parses one or more elements. The first parse runs without a lookahead, so a missing
        // first element is left to matchStartElement inside parse; further elements are taken only
        // while the lookahead succeeds.
        do {
            Element_rrAssOp elem = parse(s, hint, processor);
            found.add(elem);
        } while (lookahead(s, hint, false));
        return found.toArray(new Element_rrAssOp[found.size()]);
    }

    static Element_rrAssOp parseOptional(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor) throws TdomXmlException, TdomContentException {
        // Stays null, rather than becoming an empty element, when the next event is not this
        // element's start tag.
        Element_rrAssOp opt = null;
        if (lookahead(s, hint, false)) {
            opt = parse(s, hint, processor);
        }
        return opt;
    }

    static boolean lookahead(SAXEventStream s, Extension ignore, boolean ignore2) {
        // Both extra parameters are ignored, and the result depends only on whether the stream's
        // next start tag has this element's name.
        if (s.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_rrAssOp parse(SAXEventStream s, Extension hint,
            TypedNode.ParseListener<Element> processor)
            throws TdomXmlException, TdomContentException {
        // The start location is captured before the start tag is matched, so it marks where the
        // tag begins.
        Location startLocation = s.getLocation();
        // start-tag
        matchStartElement(s, name);
        // Ethereals found right after the start tag are collected here and later attached as
        // preceding ethereals of the result.
        List preEthereals = extractEthereals(s);

        // NO attributes
        // content:
        Location endLocation = s.getLocation();
        // end-tag
        matchEndElement(s, name);
        // The instance is created only after the end tag has been matched, using the plain
        // constructor. It then receives its locations and ethereals.
        Element_rrAssOp result = new Element_rrAssOp();
        // set location and ethereals
        result.setLocation(startLocation, endLocation);
        // Ethereals are added only when the list is non-empty; otherwise the result's containers
        // are left untouched.
        if (!preEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals);
        // trailing
        List postEthereals = extractEthereals(s);
        // Ethereals after the end tag become trailing ethereals of this element, so they are taken
        // here and not by whatever is parsed next.
        if (!postEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        // trigger event
        if (processor != null)
            processor.element(result);
        // By this point a non-null listener has already received the element with its locations
        // and ethereals set.
        return result;
    }

    static Element_rrAssOp[] semiparseStar(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // Works on already built Element objects instead of SAX events and matches them by tag
        // index. It stops at the end of the iterator or at the first element of another type, and
        // it may return an empty array.
        List<Element_rrAssOp> result = new ArrayList<>();
        while (lookahead(i, false)) {
            Element_rrAssOp elem = semiparse(i);
            result.add(elem);
        }
        return result.toArray(new Element_rrAssOp[result.size()]);
    }

    static Element_rrAssOp[] semiparsePlus(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        List<Element_rrAssOp> found = new ArrayList<>();
        // At least one element is required. The first semiparse runs unguarded and throws if the
        // iterator is empty or its head is another element.
        do {
            Element_rrAssOp elem = semiparse(i);
            found.add(elem);
        } while (lookahead(i, false));
        return found.toArray(new Element_rrAssOp[found.size()]);
    }

    @Opt
    static Element_rrAssOp semiparseOptional(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // Stays null when the head is missing or of another type, and in that case the iterator is
        // not advanced.
        Element_rrAssOp opt = null;
        if (lookahead(i, false)) {
            opt = semiparse(i);
        }
        return opt;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean ignore) {
        // hasNext is checked first so that lookahead(0) is never called on an exhausted iterator.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == Element_rrAssOp.TAG_INDEX)
            return true;
        else
            return false;
    }

    static Element_rrAssOp semiparse(LookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // An exhausted iterator raises TdomContentEndException instead of the plain
        // TdomContentException used below for a wrong head.
        if (!i.hasNext())
            throw new TdomContentEndException(null);
        // Peeks without consuming, so on a mismatch the iterator position is unchanged.
        Element n = i.lookahead(0);
        if (n.getTagIndex() == TAG_INDEX) {
            // Only a matching tag index advances the iterator; the consumed head is returned cast
            // to this class.
            return (Element_rrAssOp) i.next();
        } else {
            // The exception carries the name of the element actually found.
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
        // Passing this with its static type Element_rrAssOp makes the compiler pick the Visitor
        // overload that best fits this class.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        // Dispatches the same way to the BaseMatcher action overload that best fits this class.
        m.action(this);
    }

    // ==========================================================
    // ===
    // === CHECK-METHODS
    // ===
    // ==========================================================

    /** No attributes: nothing to check */
    public final Element_rrAssOp checkRequiredAttrs() {
        // Returns itself so the call can be chained, since there are no required attributes to
        // verify.
        return this;
    }

    /** Returns the static ElementInfo for this element */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_rrAssOp.class);
    }
}
