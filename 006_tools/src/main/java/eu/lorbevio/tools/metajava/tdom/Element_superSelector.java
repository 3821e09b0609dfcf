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
 * Element representing {@code <superSelector/>}-elements in the XML input.
 * <p>
 * This element has empty content and no attributes.
 * </p>
 */
@Undocumented
public class Element_superSelector extends Element_primaryOp
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Constant-tagIndex for this element-type. This constant is identical to {@link Element_superSelector#getTagIndex()
     * tagIndex}. It is offered for cases, where a static interface is more convenient than the non-static one.
     */
    public static final int TAG_INDEX = 159;

    /**
     * The actual name of this element, ignoring any namespace prefixing.
     */
    public static final String TAG_NAME = "superSelector";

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
            new NamespaceName("superSelector");

    /**
     * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor} for any element of this class.
     * This constructor can then be passed to
     * {@link eu.lorbevio.tools.tdom.runtime.TypedElement#parseOptional(eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor, eu.lorbevio.tools.tdom.runtime.ContentMapping, Object, eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener, Class)}.
     * This is a singleton allocated on demand.
     */
    private static TypedContent.ParsingConstructor<? extends Element_superSelector, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns a {@link eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor} for any element of this class.
     * This constructor can then be passed to
     * {@link eu.lorbevio.tools.tdom.runtime.TypedElement#decodeOptional(eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor, eu.lorbevio.tools.tdom.runtime.DecodingInputStream, Object, Class)}.
     * This is a singleton allocated on demand.
     */
    private static TypedContent.DecodingConstructor<? extends Element_superSelector, Extension, RuntimeException> decodeClosure;

    /**
     * Creates an element with empty content; set() takes no arguments because this element carries
     * neither sub-elements nor attributes.
     */
    public Element_superSelector() {
        super(name);
        set();
    }

    private Element_superSelector(org.w3c.dom.Element dom,
            Extension context,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        // Only the DOM node is handed to the superclass; empty content means there is nothing to
        // read from it, so context and listener go unused here.
        super(dom);
    }

    /* package */Element_superSelector(ContentMapping cm,
            Extension ctx,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        // Unwraps the single DOM element held by the content mapping and delegates to the DOM
        // constructor.
        this(extractElement(cm), ctx, pl);
    }

    @SafeVarargs
    private Element_superSelector(TypedAttribute.__PreAtts pa,
            TypedSubstantial<Extension>... substs) throws TdomContentException {
        super(name);
        // Rejects any supplied substantial content, because the content model of this element is
        // empty.
        semiparseEmpty(substs);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_superSelector(Attributes attrs,
            TypedSubstantial<Extension>... substs) throws TdomContentException {
        // Content is checked first through the private constructor; attributes are applied only
        // afterwards, and a null attrs argument skips that step entirely.
        this(TypedAttribute.__preAtts, substs);
        // Attributes are set after the content has been processed.
        if (attrs != null)
            initAttrsSafe(/* id */null, null, attrs);
    }

    @SafeVarargs
    public Element_superSelector(TypedSubstantial<Extension>... substs) throws TdomContentException {
        this(TypedAttribute.__preAtts, substs);
    }

    /**
     * Intentionally empty: there is no content to store, but callers that treat all elements alike
     * can still invoke set().
     */
    public void set() {

    }

    /**
     * Writes nothing, because an empty element has no content; decode() therefore reads nothing
     * back and must stay in step with this.
     */
    @Override
    public final void encode(EncodingOutputStream os,
            Extension ctx) throws IOException {

    }

    /* package */static Element_superSelector decode(final DecodingInputStream dis,
            final Extension ctx) throws IOException, TdomContentException {

        // Mirrors encode(): nothing was written, so nothing is read from the stream, and a fresh
        // empty element is returned.
        return new Element_superSelector();
    }

    /**
     * Adds nothing to the snapshot, because there are no sub-elements to report.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> rep) {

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
        // Must equal TAG_INDEX, because the lookahead and semiparse methods compare against the
        // static constant rather than calling this method.
        return Element_superSelector.TAG_INDEX;
    }

    /* package */static Element_superSelector parse(org.w3c.dom.Element dom,
            Extension context,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {

        return new Element_superSelector(dom, context, pl);
    }

    /* package */static Element_superSelector parse(ContentMapping cm,
            Extension ctx,
            TypedNode.ParseListener<Element> pl) throws TdomContentException {
        return new Element_superSelector(cm, ctx, pl);
    }

    /* package */static TypedContent.ParsingConstructor<? extends Element_superSelector, Element, Extension, RuntimeException> getParseClosure() {
        // Lazy initialisation without synchronisation: concurrent first calls may each build an
        // instance, which does no harm because the closure holds no state.
        if (parseClosure == null)
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_superSelector, Element, Extension, RuntimeException>() {

                        @Override
                        public Element_superSelector newInstance(ContentMapping inv,
                                Extension ctx,
                                TypedNode.ParseListener<Element> l) throws TdomContentException {
                            return Element_superSelector.parse(inv, ctx, l);
                        }

                        @Override
                        public Element_superSelector newInstance(SAXEventStream stream,
                                Extension context,
                                TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
                            return Element_superSelector.parse(stream, context, pl);
                        }

                    };
        return parseClosure;
    }

    /* package */static TypedContent.DecodingConstructor<? extends Element_superSelector, Extension, RuntimeException> getDecodeClosure() {

        // Lazy initialisation without synchronisation, with the same reasoning as
        // getParseClosure().
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_superSelector, Extension, RuntimeException>() {

                        @Override
                        public Element_superSelector newInstance(final DecodingInputStream dis,
                                final Extension ctx) throws IOException, TdomContentException {
                            return Element_superSelector.decode(dis, ctx);
                        }

                    };
        return decodeClosure;
    }

    /**
     * Stream based parsing: Consumes and parses STAR elements of type 'superSelector' of the stream, as long as the
     * next element is of this type.
     */
    /* package */static Element_superSelector[] parseStar(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        ArrayList<Element_superSelector> result = new ArrayList<Element_superSelector>();
        // Zero matches yield an empty array rather than null.
        while (lookahead(stream, cxt, false))
            result.add(parse(stream, cxt, pl));
        return result.toArray(new Element_superSelector[result.size()]);
    }

    /**
     * Stream based parsing: Consumes and parses PLUS elements of type 'superSelector' of the stream, until the next
     * element is not this type; the result is put into an array with at least one element.
     */
    /* package */static Element_superSelector[] parsePlus(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        ArrayList<Element_superSelector> result = new ArrayList<Element_superSelector>();
        do {
            // The first element is parsed without a lookahead check, so a stream that does not
            // begin with this element fails inside matchStartElement instead of producing an empty
            // result.
            result.add(parse(stream, cxt, pl));
        } while (lookahead(stream, cxt, false));
        return result.toArray(new Element_superSelector[result.size()]);
    }

    /**
     * Stream based parsing: Consumes and parses an optional element of type 'superSelector' from the stream and
     * returns it, if the next element is of this type; else returns {@code null}.
     */
    /* package */static Element_superSelector parseOptional(SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {
        // Returns null, not an empty array, when the next start tag is a different element.
        if (lookahead(stream, cxt, false))
            return parse(stream, cxt, pl);
        return null;
    }

    /* package */static boolean lookahead(SAXEventStream stream,
            Extension cxt,
            boolean withEthereals) {
        // Only the element name is checked; the context and withEthereals arguments do not
        // influence the result.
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
    public static Element_superSelector parse(final SAXEventStream stream,
            Extension cxt,
            TypedNode.ParseListener<Element> pl) throws TdomXmlException, TdomContentException {

        // Store location at first event
        final Location loc_first = stream.getLocation();

        // Consume a prologue events
        matchStartElement(stream, name);
        // Ethereals found right after the start tag are stored as preceding ethereals of the
        // element, since the element has no content to hold them.
        List ethereals_prec_0 = extractEthereals(stream);

        // Consume an epilogue event and store its location as last
        final Location loc_last = stream.getLocation();
        // The end location is taken before the end tag is consumed, so the recorded span stops at
        // the start of the closing tag.
        matchEndElement(stream, name);

        Element_superSelector result = new Element_superSelector();
        result.setLocation(loc_first, loc_last);
        if (!ethereals_prec_0.isEmpty()) {
            result.getPrecedingEthereals().addAll(ethereals_prec_0);
        }

        // Trailing ethereals are read after the end tag, so they belong to this element and not to
        // the following sibling.
        List ethereals_trail_0 = extractEthereals(stream);
        if (!ethereals_trail_0.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals_trail_0);
        }

        if (pl != null) {
            // The listener runs only once the element is complete, with its location and ethereals
            // already attached.
            pl.element(result);
        }

        return result;
    }

    /**
     * In-memory-based parsing: Consumes and parses STAR elements of type 'superSelector' from the multi-lookahead
     * iterator {@code tecm} and returns them as an array.
     */
    /* package */static Element_superSelector[] semiparseStar(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        ArrayList<Element_superSelector> result = new ArrayList<Element_superSelector>();
        while (lookahead(tecm, false))
            result.add(semiparse(tecm));
        return result.toArray(new Element_superSelector[result.size()]);
    }

    /**
     * In-memory-based parsing: Consumes and parses PLUS elements of type 'superSelector' from the multi-lookahead
     * iterator {@code tecm} and returns them as an array.
     */
    /* package */static Element_superSelector[] semiparsePlus(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        ArrayList<Element_superSelector> result = new ArrayList<Element_superSelector>();
        do {
            // As in parsePlus, the first element is taken without a lookahead check; an empty
            // iterator or a mismatch throws from semiparse().
            result.add(semiparse(tecm));
        } while (lookahead(tecm, false));
        return result.toArray(new Element_superSelector[result.size()]);
    }

    /**
     * In-memory-based parsing: Consumes and parses an optional element of type 'superSelector' from the
     * multi-lookahead iterator {@code tecm} and returns the result, or {@code null} if the next element is not of
     * this type.
     */
    @Opt
    /* package */static Element_superSelector semiparseOptional(final LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        if (lookahead(tecm, false))
            return semiparse(tecm);
        return null;
    }

    /* package */static boolean lookahead(LookaheadIterator<? extends Element> tecm,
            boolean withEthereals) {
        // hasNext() is checked first so that lookahead(0) is never called past the end; matching
        // is done by tag index, not by name.
        if (tecm.hasNext() && tecm.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * In-memory-based parsing: Consumes and parses a single element from the multi-lookahead iterator {@code tecm}, and
     * returns the result.
     */
    /* package */static Element_superSelector semiparse(LookaheadIterator<? extends Element> tecm) throws TdomContentException {
        // An exhausted iterator gets its own exception type, distinct from the one raised for a
        // wrong element.
        if (!tecm.hasNext())
            throw new TdomContentEndException(null);
        // The element is peeked rather than consumed, so a mismatch leaves the iterator unchanged.
        Element next = tecm.lookahead(0);
        if (next.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, next.getName());

        @SuppressWarnings(value = { "unchecked" })
        final Element_superSelector el = (Element_superSelector) tecm.next();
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
    final public Element_superSelector checkRequiredAttrs() {
        // No attributes exist, so the element is returned unchanged for use in call chains.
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
        // A new info object is built on every call; callers should not rely on identity.
        return new TypedDTD.ElementInfo(name, Element_superSelector.class);
    }

}
