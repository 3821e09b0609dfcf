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
 * Element class for the tag <em>inputspec</em>.
 * 
 * <pre>
 * &lt;!ELEMENT inputspec    (cVERBATIM) &gt;
 * </pre>
 * 
 */
@Undocumented
public class Element_inputspec extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Tag index compared by both lookahead methods and by semiparse to recognise this element
     * type. It must differ from the index of every other element type, because semiparse casts any
     * node that carries this index to Element_inputspec.
     */
    public static final int TAG_INDEX = 62;

    /**
     * The <code>cVERBATIM</code> child of this node with the tag <em>inputspec</em>. Its
     * content type is {@linkplain Element_cVERBATIM} It occurs exactly 1 times.
     */
    Element_cVERBATIM elem_1_cVERBATIM;

    public static final String TAG_NAME = "inputspec";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_inputspec, Element, Extension, RuntimeException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_inputspec, Extension, RuntimeException> decodeClosure = null;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Constructs, filling both mixed and structural children where contraints allow.
     */
    public Element_inputspec(Element_cVERBATIM _elem_1_cVERBATIM) {
        super(name);
        set(_elem_1_cVERBATIM);
    }

    /**
     * Constructs a new element of this type by parsing the given <code>Element</code> node.
     * 
     * @param node
     *        The <code>Element</code> to be parsed must match this element type.
     * @throws TdomContentException
     *         Invalid content for this element type.
     */
    private Element_inputspec(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        super(node);
        // The DOM node's content is turned into a mapping, and the single child is read from that
        // mapping.
        ContentMapping map = DTD.dtd.parseContent(node);
        /*
         * fill the children's contents:
         */
        elem_1_cVERBATIM = Element_cVERBATIM.parse(map, ext, s);
    }

    /**
     * Constructs a new element from the node extracted from the given content mapping.
     */
    Element_inputspec(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        // Takes the node out of the mapping first and then parses it as a DOM element.
        this(extractElement(map), ext, s);
    }

    /**
     * Semi-parsing constructor. It takes the attributes AND the full (!) children array and
     * validates it, while constructing the new instance.
     */
    @SafeVarargs
    private Element_inputspec(TypedAttribute.__PreAtts __preAtts, Element... __children)
            throws TdomContentException {
        super(name);
        LookaheadIterator<? extends Element> __iter = //
        new LookaheadIterator<Element>(__children);
        set(Element_cVERBATIM.semiparse(__iter));
        /* finally: if the iterator is not exhausted, report an error here: */
        if (__iter.hasNext()) {
            // The content model allows exactly one cVERBATIM child. Any child left after it is an
            // error, and the first surplus child is named. For example, the children [cVERBATIM,
            // cVERBATIM] fail on the second one.
            throw new TdomContentException(null, __iter.next().getName());
        }
    }

    /**
     * Semi-parsing constructor. It takes the attributes AND the full (!) children array and
     * validates it, while constructing the new instance.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_inputspec(@Opt Attributes __atts, Element... __children)
            throws TdomContentException {
        // The __preAtts marker selects the private validating constructor, so the children are
        // checked before any attribute is applied. Null attributes are allowed and simply skipped.
        this(TypedAttribute.__preAtts, __children);
        if (__atts != null) {
            initAttrsSafe(null, null, __atts);
        }
    }

    /**
     * Constructor with no attributes
     */
    @SafeVarargs
    public Element_inputspec(Element... __children) throws TdomContentException {
        // Goes through the same validating constructor, so a wrong or missing child throws here
        // too.
        this(TypedAttribute.__preAtts, __children);
    }

    public void set(Element_cVERBATIM elem) {
        elem_1_cVERBATIM = checkStrict("elem_1_cVERBATIM", elem);
    }

    // --- Methods for the binary encoding: ----------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Only the child is written, with no tag or attributes. decode reads exactly one cVERBATIM
        // back, so the two methods must stay in step.
        elem_1_cVERBATIM.encode(false, out, extension);
    }

    static Element_inputspec decode(DecodingInputStream in, Extension extension) throws IOException,
            TdomContentException {
        // Builds through the public constructor, so the decoded child passes the same checkStrict
        // as any other value.
        return new Element_inputspec(Element_cVERBATIM.decode(in, extension));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc) {
        acc.add(elem_1_cVERBATIM);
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
    public Element_cVERBATIM getElem_1_cVERBATIM() {
        return elem_1_cVERBATIM;
    }

    /**
     * Setter with return.
     */
    @Undocumented
    public Element_cVERBATIM setElem_1_cVERBATIM(Element_cVERBATIM new_elem_1_cVERBATIM) {
        // The old value is read before the check. If checkStrict throws, the assignment never runs
        // and the field keeps its old child.
        Element_cVERBATIM old_elem_1_cVERBATIM = getElem_1_cVERBATIM();
        this.elem_1_cVERBATIM = checkStrict("newElem_1_cVERBATIM", new_elem_1_cVERBATIM);
        return old_elem_1_cVERBATIM;
    }

    // --- Structural methods ---------------------------------

    /**
     * Parses an explicit node that must match this element.
     * 
     * @throws TdomContentException
     *         if the node's contents does not match this element's type.
     */
    static Element_inputspec parse(org.w3c.dom.Element node, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {
        return new Element_inputspec(node, ext, s);
    }

    /**
     * This method reconstructs an instance from a parsing result.
     */
    static Element_inputspec parse(ContentMapping map, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException {

        return new Element_inputspec(map, ext, s);
    }

    /**
     * Get the PC closure corresponding to this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_inputspec, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is built on the first request and cached afterwards. Both overloads forward
        // to the static parse methods.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_inputspec, Element, Extension, RuntimeException>() {
                @Override
                public Element_inputspec newInstance(ContentMapping map, Extension ext,
                        TypedNode.ParseListener<Element> s) throws TdomContentException {
                    return Element_inputspec.parse(map, ext, s);
                }

                @Override
                public Element_inputspec newInstance(SAXEventStream parser, Extension ext,
                        TypedNode.ParseListener<Element> s) throws TdomContentException, TdomXmlException {
                    return Element_inputspec.parse(parser, ext, s);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Get the DC closure corresponding to this class.
     */
    static TypedContent.DecodingConstructor<? extends Element_inputspec, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_inputspec, Extension, RuntimeException>() {
                @Override
                public Element_inputspec newInstance(DecodingInputStream in, Extension ext)
                        throws IOException, TdomContentException {
                    return Element_inputspec.decode(in, ext);
                }
            };
        }
        return decodeClosure;
    }

    // --- Star-parsing:

    static Element_inputspec[] parseStar(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_inputspec> acc = new ArrayList<Element_inputspec>();
        // Zero matches give an empty array. Only the start tag is inspected before each parse.
        while (lookahead(parser, ext, false)) {
            acc.add(parse(parser, ext, s));
        }

        return acc.toArray(new Element_inputspec[acc.size()]);
    }

    // --- Plus-parsing:

    static Element_inputspec[] parsePlus(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_inputspec> acc = new ArrayList<Element_inputspec>();
        do {
            // The first element is parsed without a lookahead, so if it is absent, parse's error
            // is reported instead of an empty array.
            acc.add(parse(parser, ext, s));
        } while (lookahead(parser, ext, false));

        return acc.toArray(new Element_inputspec[acc.size()]);
    }

    // --- Optional-parsing:

    static Element_inputspec parseOptional(SAXEventStream parser, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        if (lookahead(parser, ext, false)) {
            return parse(parser, ext, s);
        }
        // Null means the next event is not this start tag, and nothing has been consumed.
        return null;
    }

    // --- Lookahead:

    static boolean lookahead(SAXEventStream parser, Extension ext, boolean error) {
        // The ext and error arguments are ignored. The decision rests on the start tag name alone.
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
    public static Element_inputspec parse(SAXEventStream i, Extension ext, TypedNode.ParseListener<Element> s)
            throws TdomContentException, TdomXmlException {
        /* construct the enclosing element */
        Location loc1 = i.getLocation();
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag is consumed. Together they span the whole element.
        matchStartElement(i, name);
        // Ethereals directly after the start tag become preceding ethereals of the new element.
        List ethereal0 = extractEthereals(i);

        /*
         * fill the children's contents:
         */
        Element_cVERBATIM elem_1_cVERBATIM = Element_cVERBATIM.parse(i, ext, s);
        Location loc2 = i.getLocation();
        matchEndElement(i, name);

        Element_inputspec __elem = new Element_inputspec(elem_1_cVERBATIM);
        __elem.setLocation(loc1, loc2);
        if (!ethereal0.isEmpty()) {
            __elem.getPrecedingEthereals().addAll(ethereal0);
        }
        // Ethereals after the end tag are stored as trailing ethereals of this element.
        List ethereal3 = extractEthereals(i);
        if (!ethereal3.isEmpty()) {
            __elem.getEtherealContainer().getTrailingEthereals().addAll(ethereal3);
        }

        // The listener is optional. It receives the element only after its child is parsed and the
        // location and ethereals are set.
        if (s != null) {
            s.element(__elem);
        }
        return __elem;
    }

    /* SEMIPARSING: */

    // --- Star-semiparsing:

    static Element_inputspec[] semiparseStar(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        ArrayList<Element_inputspec> acc = new ArrayList<Element_inputspec>();
        while (lookahead(_iter, false)) {
            acc.add(semiparse(_iter));
        }
        return acc.toArray(new Element_inputspec[acc.size()]);
    }

    // --- Plus-semiparsing:

    static Element_inputspec[] semiparsePlus(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        ArrayList<Element_inputspec> acc = new ArrayList<Element_inputspec>();
        do {
            acc.add(semiparse(_iter));
        } while (lookahead(_iter, false));
        return acc.toArray(new Element_inputspec[acc.size()]);
    }

    // --- Optional-semiparsing:

    @Opt
    static Element_inputspec semiparseOptional(LookaheadIterator<? extends Element> _iter)
            throws TdomContentException {
        if (lookahead(_iter, false)) {
            return semiparse(_iter);
        }
        return null;
    }

    // --- Lookahead:

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean error) {
        // hasNext is tested first, so lookahead(0) is never called on an exhausted iterator.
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
    static Element_inputspec semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        if (!iter.hasNext()) {
            // Running out of children is reported with the end-of-content exception. A child of
            // the wrong type gets the general content exception below.
            throw new TdomContentEndException(null);
        }
        Element nextnode = iter.lookahead(0);
        if (nextnode.getTagIndex() == TAG_INDEX) {
            // The node is consumed only after its tag index has matched. The cast depends on that
            // index belonging to this class.
            return (Element_inputspec) iter.next();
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
     * No attributes are declared, so there is nothing to check. Returns this so that calls can be
     * chained.
     */
    public final Element_inputspec checkRequiredAttrs() {
        return this;
    }

    // --- Interface subclass support: ---------------------------------------

    /**
     * Returns the element info for this element type.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on every call.
        return new TypedDTD.ElementInfo(name, Element_inputspec.class);
    }

}
