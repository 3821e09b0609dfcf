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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * Element representing {@code <switchBlock>}-elements in the XML input.
 * <p>
 * Its content is any number of {@link eu.lorbevio.tools.metajava.tdom.Element_switchCases} elements.
 * </p>
 */
@Undocumented
public class Element_switchBlock extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Constant-tagIndex for this element-type. This constant is identical to {@link Element_switchBlock#getTagIndex()
     * tagIndex}. It is offered for cases, where a static interface is more convenient than the non-static one.
     */
    public static final int TAG_INDEX = 87;

    /**
     * The (sub-)elements of this element.
     */
    Element_switchCases[] elems_1_switchCases;

    /**
     * The actual name of this element, ignoring any namespace prefixing.
     */
    public static final String TAG_NAME = "switchBlock";

    /**
     * The namespace used in the definition of this element.
     */
    public static final String namespaceURI = "";

    /**
     * A possibly empty prefix, corresponding to {@link #namespaceURI}.
     */
    static final String prefix = "";

    /**
     * The local name constant of this element.
     */
    static final String localName = "";

    /**
     * The name of this element.
     */
    public static final NamespaceName name =
            new NamespaceName("switchBlock");

    /**
     * Empty content used by the constructor without arguments.
     */
    private static final Element_switchCases[] ZERO_CONSTRUCTOR_ARG = new Element_switchCases[0];

    /**
     * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor} for any element of this class.
     * This constructor can then be passed to
     * {@link eu.lorbevio.tools.tdom.runtime.TypedElement#parseOptional(eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor, eu.lorbevio.tools.tdom.runtime.ContentMapping, Object, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener, Class)}.
     * This is a singleton allocated on demand.
     */
    private static TypedContent.ParsingConstructor<? extends Element_switchBlock, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor} for any element of this class.
     * This constructor can then be passed to
     * {@link eu.lorbevio.tools.tdom.runtime.TypedElement#decodeOptional(eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor, eu.lorbevio.tools.tdom.runtime.DecodingInputStream, Object, Class)}.
     * This is a singleton allocated on demand.
     */
    private static TypedContent.DecodingConstructor<? extends Element_switchBlock, Extension, RuntimeException> decodeClosure;

    /**
     * The (sub-) elements may be supplied.
     * 
     * @param elems_1_switchCases
     *            The initial value for the element STAR{switchCases}.
     * @throws NullPointerException
     *             if the array {@code elems_1_switchCases} is {@code null}.
     */
    public Element_switchBlock(Element_switchCases... elems_1_switchCases) {
        // The array is cloned and checked by set(), so later changes to the caller's array do not
        // reach this element.
        super(name);
        set(elems_1_switchCases);
    }

    private Element_switchBlock(org.w3c.dom.Element dom,
            Extension context,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        super(dom);
        // Content is mapped against the DTD and then split into the STAR run of switchCases
        // elements.
        ContentMapping cm = DTD.dtd.parseContent(dom);
        this.elems_1_switchCases = TypedElement.parseStar(Element_switchCases.getParseClosure(), cm, context, pl, Element_switchCases.class);
    }

    /* package */Element_switchBlock(ContentMapping cm,
            Extension ctx,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        this(extractElement(cm), ctx, pl);
    }

    /**
     * Creates an instance without any (sub-)elements.
     */
    public Element_switchBlock() {
        // Shares a single empty array constant; this is harmless because set() clones its
        // argument.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    private Element_switchBlock(TypedAttribute.__PreAtts pa,
            Element... elems) throws TdomContentException {
        super(name);
        // Leading switchCases elements are consumed greedily, and whatever remains afterwards
        // makes the content invalid.
        LookaheadIterator<? extends Element> it = new LookaheadIterator<Element>(elems);
        set(Element_switchCases.semiparseStar(it));
        // Any remaining element does not fit the content model
        if (it.hasNext())
            throw new TdomContentException(null, it.next().getName());
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_switchBlock(Attributes attrs,
            Element... elems) throws TdomContentException {
        // Content is validated before any attributes are set; a null attrs argument leaves the
        // attributes untouched.
        this(TypedAttribute.__preAtts, elems);
        // Attributes are set after the content has been processed.
        if (attrs != null)
            initAttrsSafe(/* id */null, null, attrs);
    }

    /**
     * Constructor programatically (trailing ellipsis).
     * 
     * @param elems
     *            the (sub-)elements as an array.
     */
    @SafeVarargs
    public Element_switchBlock(Element... elems) throws TdomContentException {
        this(TypedAttribute.__preAtts, elems);
    }

    /**
     * @throws NullPointerException
     *             if the {@link Element}[] array {@code elems_1_switchCases} is {@code null}.
     */
    public void set(Element_switchCases... elems_1_switchCases) {
        // The clone is taken before checkStar, so the stored array belongs to this element alone.
        // A null array fails at clone() with a NullPointerException.
        this.elems_1_switchCases = checkStar("elems_1_switchCases", elems_1_switchCases.clone());
    }

    @Override
    public final void encode(EncodingOutputStream os,
            Extension ctx) throws IOException {

        // The first argument is false here; decode() reads the same STAR back through decodeStar,
        // so the two must remain symmetric.
        encodeStar(false, elems_1_switchCases, os, ctx);

    }

    /* package */static Element_switchBlock decode(final DecodingInputStream dis,
            final Extension ctx) throws IOException, TdomContentException {
        // The cast relies on decodeStar producing an array of the requested component class, which
        // is passed as the last argument.
        return new Element_switchBlock((Element_switchCases[]) decodeStar(Element_switchCases.getDecodeClosure(), dis, ctx, Element_switchCases.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> rep) {

        // Sub-elements are reported in document order.
        for (Element_switchCases m : elems_1_switchCases)
            rep.add(m);
    }

    /**
     * Returns a constant-tagIndex for this element-type.
     * 
     * @return The constant-tagIndex defined in the corresponding grammar. These are values in the range
     *         0..<i>numElementsInGrammar</i>-1. Using it in a switch-statement instead of the {@link #getName()} may
     *         provide better performance (for operations to be performed during marshaling/unmarshaling).
     */
    @Override
    final public int getTagIndex() {
        // Must equal TAG_INDEX, because lookahead compares against the static constant.
        return Element_switchBlock.TAG_INDEX;
    }

    /**
     * The array of sub-elements at position 1 in the defining element's body content.
     */
    @Undocumented
    public Element_switchCases[] getElems_1_switchCases() {
        // Returns the internal array without a copy, so writes to it change this element and
        // bypass checkStrict.
        return this.elems_1_switchCases;
    }

    /**
     * The single sub-element at position 1 in the defining element's body content.
     * 
     * @param i
     *            the index into the STAR array.
     * @return single element of that sub-array.
     * @throws ArrayIndexOutOfBoundsException
     *             if {@code i} does not meet: {@code 0&lt;=i&lt;countElems_1_switchCases()}.
     */
    @Undocumented
    public Element_switchCases getElem_1_switchCases(int i) {
        // Indexes the array directly, so an out-of-range i throws ArrayIndexOutOfBoundsException.
        return this.elems_1_switchCases[i];
    }

    /**
     * The number of sub-elements at position 1 in the defining element's body content.
     * 
     * @return the length of the STAR array.
     */
    public int countElems_1_switchCases() {
        return this.elems_1_switchCases.length;
    }

    /**
     * Apply an operation on the elements of the STAR array at position 1. Calls
     * {@link Visitor#visit(Element_switchCases)} for each of them, in order.
     */
    @Undocumented
    public void visitElems_1_switchCases(final Visitor visitor) {
        // Visits the children in array order, but does not call host() on them.
        for (int i = 0; i < this.elems_1_switchCases.length; i++)
            visitor.visit(this.elems_1_switchCases[i]);
    }

    /**
     * Replacing a single sub-element at position 1 in the defining element's body content.
     * 
     * @param newElem_1_switchCases
     *            the replacing element.
     * @param i
     *            index into the STAR.
     * @return the replaced element.
     * @throws ArrayIndexOutOfBoundsException
     *             if {@code i} does not meet: {@code 0&lt;=i&lt;countElems_1_switchCases()}.
     */
    @Undocumented
    public Element_switchCases setElem_1_switchCases(int i,
            Element_switchCases newElem_1_switchCases) {
        // Reading the old value first also performs the bounds check before anything is written.
        final Element_switchCases result = getElem_1_switchCases(i);
        // Each replacement element is validated by checkStrict before it is stored.
        this.elems_1_switchCases[i] = checkStrict("newElem_1_switchCases", newElem_1_switchCases);
        return result;
    }

    /**
     * Replace the full STAR array for the sub-elements at position 1 in the defining element's body content.
     * 
     * @param newElems_1_switchCases
     *            the replacing elements.
     * @return the replaced array.
     * @throws NullPointerException
     *             if {@code newElems_1_switchCases} is {@code null}.
     */
    @Undocumented
    public Element_switchCases[] setElems_1_switchCases(Element_switchCases... newElems_1_switchCases) {
        // The previous array is returned as it was; the new one is cloned so it is owned by this
        // element alone.
        final Element_switchCases[] result = this.elems_1_switchCases;
        this.elems_1_switchCases = checkStar("newElems_1_switchCases", newElems_1_switchCases.clone());
        return result;
    }

    /* package */static Element_switchBlock parse(org.w3c.dom.Element dom,
            Extension context,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {

        return new Element_switchBlock(dom, context, pl);
    }

    /* package */static Element_switchBlock parse(ContentMapping cm,
            Extension ctx,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        return new Element_switchBlock(cm, ctx, pl);
    }

    /* package */static TypedContent.ParsingConstructor<? extends Element_switchBlock, Element, Extension, RuntimeException> getParseClosure() {
        // Lazy initialisation without synchronisation; duplicate creation under a race is
        // harmless, because the closure holds no state.
        if (parseClosure == null)
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_switchBlock, Element, Extension, RuntimeException>() {

                        @Override
                        public Element_switchBlock newInstance(ContentMapping inv,
                                Extension ctx,
                                TypedNode.ParseListener<Element> l) throws TdomContentException {
                            return Element_switchBlock.parse(inv, ctx, l);
                        }

                        @Override
                        public Element_switchBlock newInstance(SAXEventStream stream,
                                Extension context,
                                TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
                            return Element_switchBlock.parse(stream, context, pl);
                        }

                    };
        return parseClosure;
    }

    /* package */static TypedContent.DecodingConstructor<? extends Element_switchBlock, Extension, RuntimeException> getDecodeClosure() {

        // Same lazy, unsynchronised pattern as the parse closure.
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_switchBlock, Extension, RuntimeException>() {

                        @Override
                        public Element_switchBlock newInstance(final DecodingInputStream dis,
                                final Extension ctx) throws IOException, TdomContentException {
                            return Element_switchBlock.decode(dis, ctx);
                        }

                    };
        return decodeClosure;
    }

    /**
     * Stream based parsing: Consumes and parses STAR elements of type 'switchBlock' of the stream, as long as the next
     * element is of this type.
     */
    /* package */static Element_switchBlock[] parseStar(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        ArrayList<Element_switchBlock> result = new ArrayList<Element_switchBlock>();
        // Zero matches yield an empty array.
        while (lookahead(stream, cxt, false))
            result.add(parse(stream, cxt, pl));
        return result.toArray(new Element_switchBlock[result.size()]);
    }

    /**
     * Stream based parsing: Consumes and parses PLUS elements of type 'switchBlock' of the stream, until the next
     * element is not this type; the result is put into an array with at least one element.
     */
    /* package */static Element_switchBlock[] parsePlus(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        ArrayList<Element_switchBlock> result = new ArrayList<Element_switchBlock>();
        do {
            // The first element is parsed without a lookahead, so a mismatch fails inside parse().
            result.add(parse(stream, cxt, pl));
        } while (lookahead(stream, cxt, false));
        return result.toArray(new Element_switchBlock[result.size()]);
    }

    /**
     * Stream based parsing: Consumes and parses an optional element of type 'switchBlock' from the stream and returns
     * it, if the next element is of this type; else returns {@code null}.
     */
    /* package */static Element_switchBlock parseOptional(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        // Returns null when the next start tag is a different element.
        if (lookahead(stream, cxt, false))
            return parse(stream, cxt, pl);
        return null;
    }

    /* package */static boolean lookahead(SAXEventStream stream,
            Extension cxt,
            boolean withEthereals) {
        // Only the element name is checked; the other arguments are ignored.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Consumes and parses the next element from the provided stream.
     * <p>
     * <em>If</em> a {@code pl} is supplied, that {@link TypedNode.ParseListener}'s
     * {@link eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener#element(TypedNode)} method is invoked with the created
     * element as argument (i.e. before this method returns the result).
     * </p>
     */
    public static Element_switchBlock parse(final SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {

        // Store location at first event
        final Location loc_first = stream.getLocation();

        // Consume a prologue events
        matchStartElement(stream, name);
        // Ethereals read immediately after the start tag become preceding ethereals of this
        // element.
        List ethereals_prec_0 = extractEthereals(stream);

        // Content
        Element_switchCases[] elems_1_switchCases = Element_switchCases.parseStar(stream, cxt, pl);

        // Consume an epilogue event and store its location as last
        final Location loc_last = stream.getLocation();
        // The end location is recorded before the closing tag is consumed.
        matchEndElement(stream, name);

        // Goes through the varargs constructor, which clones and checks the parsed array.
        Element_switchBlock result = new Element_switchBlock(elems_1_switchCases);
        result.setLocation(loc_first, loc_last);
        if (!ethereals_prec_0.isEmpty()) {
            result.getPrecedingEthereals().addAll(ethereals_prec_0);
        }

        // Ethereals after the end tag are attached to this element as trailing ethereals.
        List ethereals_trail_0 = extractEthereals(stream);
        if (!ethereals_trail_0.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trail_0);
        }

        if (pl != null) {
            // Called only after location and ethereals are set, so the listener sees a complete
            // element.
            pl.element(result);
        }

        return result;
    }

    /**
     * In-memory-based parsing: Consumes and parses STAR elements of type 'switchBlock' from the multi-lookahead
     * iterator {@code tecm} and returns them as an array.
     */
    /* package */static Element_switchBlock[] semiparseStar(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        ArrayList<Element_switchBlock> result = new ArrayList<Element_switchBlock>();
        while (lookahead(tecm, false))
            result.add(semiparse(tecm));
        return result.toArray(new Element_switchBlock[result.size()]);
    }

    /**
     * In-memory-based parsing: Consumes and parses PLUS elements of type 'switchBlock' from the multi-lookahead iterator
     * {@code tecm} and returns them as an array.
     */
    /* package */static Element_switchBlock[] semiparsePlus(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        ArrayList<Element_switchBlock> result = new ArrayList<Element_switchBlock>();
        do {
            // No initial lookahead, so an empty iterator throws a TdomContentEndException.
            result.add(semiparse(tecm));
        } while (lookahead(tecm, false));
        return result.toArray(new Element_switchBlock[result.size()]);
    }

    /**
     * In-memory-based parsing: Consumes and parses an optional element of type 'switchBlock' from the multi-lookahead
     * iterator {@code tecm} and returns the result, or {@code null} if the next element is not of this type.
     */
    @Opt
    /* package */static Element_switchBlock semiparseOptional(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        if (lookahead(tecm, false))
            return semiparse(tecm);
        return null;
    }

    /* package */static boolean lookahead(LookaheadIterator<? extends Element> tecm,
            boolean withEthereals) {
        // The end check comes before the peek, so lookahead(0) is never made past the end;
        // matching is by tag index.
        if (tecm.hasNext() && tecm.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * In-memory-based parsing: Consumes and parses a single element from the multi-lookahead iterator {@code tecm}, and
     * returns the result.
     */
    /* package */static Element_switchBlock semiparse(LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        // An exhausted iterator raises a distinct exception from a wrong element.
        if (!tecm.hasNext())
            throw new TdomContentEndException(null);
        // Peeks without consuming, so a mismatch leaves the iterator where it was.
        Element next = tecm.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, next.getName());

        @SuppressWarnings(value = { "unchecked" })
        final Element_switchBlock el = (Element_switchBlock) tecm.next();
        return el;
    }

    //
    // ---< Matchable >---------------------------------------------------------------
    // These methods are bridges to allow using the element in the context of matching/mapping
    //

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher bm) {
        bm.action(this);
    }

    /**
     * Returns this element; it has no required attributes to check.
     */
    final public Element_switchBlock checkRequiredAttrs() {
        // No required attributes exist, so the element itself is returned.
        return this;
    }

    //
    // ---< Static information node >-------------------------------------------------------------
    //

    /**
     * Internal: Static information node class
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is allocated on every call.
        return new TypedDTD.ElementInfo(name, Element_switchBlock.class);
    }

}
