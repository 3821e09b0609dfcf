package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed node for the empty element "t_rel": no attributes and no content, only its name, location
 * and surrounding ethereals.
 */
@Undocumented
public class Element_t_rel
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Must agree with the literal 54 in getTagIndex and in the iterator lookahead and semiparse;
     * changing just one breaks semiparsing.
     */
    public static final int TAG_INDEX = 54;
    public static final String TAG_NAME = "t_rel";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Tag used for the constructor name and for SAX lookahead and start/end matching.
     */
    public static final NamespaceName name = new NamespaceName("t_rel");
    /**
     * Lazily created and cached without synchronisation; a duplicate build under a race is
     * harmless because the closure holds no state.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_rel, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_t_rel, Extension, RuntimeException> decodeClosure;

    /** Internal constructor to use for <code>empty()</code> operations. */
    public Element_t_rel() {
        // With empty content there is nothing to initialise beyond the name.
        super(name);
        set();
    }

    /** Main element constructor for XML parsing. */
    private Element_t_rel(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Only the DOM node reaches the superclass; ext and listener are unused.
        super(element);
        // NOTE: no parse relating to this for domstream!
    }

    /** Element constructor for parsing from a content mapping. */
    Element_t_rel(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Reduces the mapping to its DOM element so both entry points share one constructor.
        this(extractElement(mapping), ext, listener);
    }

    /**
     * internal constructor using pre-mapped attributes, calling
     * {@link #semiparseEmpty(TypedSubstantial[])} to parse semiparsable
     * substantials.
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private Element_t_rel(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // semiparseEmpty checks that the supplied substantials fit empty content.
        super(name);
        semiparseEmpty(_substantials);
        set();
    }

    /** Main semiparsing constructor. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_rel(
            @Opt Attributes _xmlAttributes,
            TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // delegation to semiparsing constructor
        this(TypedAttribute.__preAtts, _substantials);
        // application of the basic mapping
        if (_xmlAttributes != null) {
            // Attributes are applied after construction; null skips this step.
            initAttrsSafe(null, null, _xmlAttributes);
        }
    }

    /** Main standard constructor. */
    @SafeVarargs
    public Element_t_rel(

    TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // delegation to semiparsing constructor
        this(TypedAttribute.__preAtts, _substantials);
    }

    /**
     * Takes no arguments because the element has neither attributes nor children.
     */
    public void set(

    ) {
    }

    // ---------------------------------------------------------------------------------
    // Encoding/Decoding Context and Current IO Implementation
    // ---------------------------------------------------------------------------------

    /**
     * This version of <code>encode()</code> is invoked for all elements
     * ignoring encoding context.
     */
    @Override
    final public void encode(EncodingOutputStream out, Extension ctx)
            throws IOException {

    }

    /**
     * Version of <code>decode()</code> with encoding context.
     */
    static Element_t_rel decode(
            DecodingInputStream in,
            Extension ctx)
            throws TdomContentException, IOException {
        // Reads nothing, mirroring encode writing nothing; the two must stay symmetric.
        return new Element_t_rel();
    }

    /**
     * Dumps the content of this element into a snapshot list.
     * @param snapshot 
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot)
    {

        // no _substantials, no content to dump
        
    }

    // ---------------------------------------------------------------------------------
    // CloneableElement
    // ---------------------------------------------------------------------------------

    @Override
    final public int getTagIndex() {
        // Must equal TAG_INDEX, which the iterator-based lookahead and semiparse compare against.
        return 54;
    }

    // ---------------------------------------------------------------------------------
    // Parsing factories
    // ---------------------------------------------------------------------------------
    static Element_t_rel parse(
            org.w3c.dom.Element element,
            Extension ctx,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // The DOM path does not notify the listener, unlike the SAX parse.
        Element_t_rel result =
                new Element_t_rel(element, ctx, listener);
        // NOTE: no parse relating to this for domstream!
        return result;
    }

    /**
     * Used by the parse closure for content-mapping input.
     */
    static Element_t_rel parse(
            ContentMapping mapping,
            Extension ctx,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        Element_t_rel result =
                new Element_t_rel(mapping, ctx, listener);
        return result;
    }

    // ---------------------------------------------------------------------------------
    // ParsingConstructor
    // ---------------------------------------------------------------------------------
    static TypedContent.ParsingConstructor<? extends Element_t_rel, Element, Extension, RuntimeException> getParseClosure() {
        // Lazy, unsynchronised initialisation of a stateless closure.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_rel, Element, Extension, RuntimeException>() {

                public Element_t_rel newInstance(
                        ContentMapping mapping,
                        Extension ctx,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException {
                    // Shares the static factory with direct callers.
                    return Element_t_rel.parse(mapping, ctx, listener);
                }

                public Element_t_rel newInstance(
                        SAXEventStream stream,
                        Extension ctx,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException {
                    // Routes to the SAX parse, which notifies the listener.
                    return Element_t_rel.parse(stream, ctx, listener);
                }

            };
        }
        return parseClosure;
    }

    // ---------------------------------------------------------------------------------
    // DecodingConstructor
    // ---------------------------------------------------------------------------------
    static TypedContent.DecodingConstructor<? extends Element_t_rel, Extension, RuntimeException> getDecodeClosure() {
        // Lazy, unsynchronised initialisation, same as the parse closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_rel, Extension, RuntimeException>() {

                public Element_t_rel newInstance(DecodingInputStream in, Extension ctx)
                        throws TdomContentException, IOException {
                    // Yields an empty element without consuming input.
                    return Element_t_rel.decode(in, ctx);
                }

            };
        }
        return decodeClosure;
    }

    // ---------------------------------------------------------------------------------
    // SAX-Interface
    // ---------------------------------------------------------------------------------

    /**
     * Generated sequence parser reading a sequence of Element_t_rel
     * elements.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for non-skip element content
     * @return an array of Element_t_rel objects, with length given
     * by the number of _substantials actually found; this may be a
     * zero-length (but not a <code>null</code>) array
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_rel throw that.
     */
    static Element_t_rel[] parseStar(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // No matches give an empty array, never null.
        List<Element_t_rel> result = new ArrayList<Element_t_rel>();
        // A foreign start tag ends the loop and is not consumed.
        while (lookahead(in, ctx, false)) {
            result.add(parse(in, ctx, listener));
        }
        return result.toArray(new Element_t_rel[result.size()]);
    }

    /**
     * Generated sequence parser reading a sequence of Element_t_rel
     * elements. The major difference to {@link #parseStar(SAXEventStream, Extension, TypedNode.ParseListener)} is that
     * <code>parse...()</code> throws an exception if no {@link Element_t_rel} element is found.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for non-skip element content
     * @return an array of Element_t_rel objects, with length given
     * by the number of _substantials actually found: at least one element
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_rel throw that.
     */
    static Element_t_rel[] parsePlus(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_t_rel> result = new ArrayList<Element_t_rel>();
        // Parses before the first check, so a missing t_rel throws instead of returning empty.
        do {
            result.add(parse(in, ctx, listener));
        } while (lookahead(in, ctx, false));
        return result.toArray(new Element_t_rel[result.size()]);
    }

    /**
     * Generated sequence parser reading an optional Element_t_rel
     * element.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for all parsed element content
     * @return an optional Element_t_rel, or null
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_rel throw that.
     */
    static Element_t_rel parseOptional(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // Returns null and leaves the stream untouched when t_rel does not come next.
        if (lookahead(in, ctx, false)) return parse(in, ctx, listener);
        return null;
    }

    /**
     * Parser lookahead: checks fot this element's start tag at the parse
     * stream's position.
     * 
     * @param in
     * parse stream positioned at parse start
     * @param ctx
     * parse context
     * @param skipEthereals
     * not used
     * @return <code>true</code> if reading from <code>source</code> will
     * continue with this element's start tag (not including it), or
     * <code>false</code> if some other tag's start tag is expected next by
     * derived parsing
     * invariant: parse stream not modified 
     */
    static boolean lookahead(
            SAXEventStream in,
            Extension ctx,
            boolean skipEthereals) {
        // Only peeks at the stream, so other alternatives can still be tried.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Step order fixes where ethereals belong: inside the tags they precede the content, after the
     * end tag they trail it.
     */
    public static Element_t_rel parse(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // no attributes to parse, no content to parse
        Location location = in.getLocation();
        // Throws unless the next event is a t_rel start tag.
        matchStartElement(in, name);
        List etherealsBeforeContent = extractEthereals(in);
        Location endStartLocation = in.getLocation();
        // Rejects any content, since the element must be empty.
        matchEndElement(in, name);
        Element_t_rel result =
                new Element_t_rel();
        result.setLocation(location, endStartLocation);
        // set preceding ethereals only if there are any
        if (!etherealsBeforeContent.isEmpty()) result.getPrecedingEthereals()
                .addAll(etherealsBeforeContent);
        // get and set trailing ethereals
        List etherealsAfterContent = extractEthereals(in);
        // Ethereals after the end tag are kept apart from the preceding ones.
        if (!etherealsAfterContent.isEmpty()) result.getEtherealContainer()
                .getTrailingEthereals().addAll(etherealsAfterContent);
        // NOTE: no parse relating to this for domstream!
        if (listener != null) listener.element(result);
        // The listener, if any, has already been told about the fully built element.
        return result;
    }

    // ---------------------------------------------------------------------------------
    // Visitable
    // ---------------------------------------------------------------------------------
    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the visitor's overload for this type.
        visitor.visit(this);
    }

    // ---------------------------------------------------------------------------------
    // MatchableNode
    // ---------------------------------------------------------------------------------
    @Override
    public void identify(BaseMatcher myMatcher) {
        // Double dispatch to the matcher's action for this type.
        myMatcher.action(this);
    }

    /**
     * Checks correctness of setting 'required' attributes.
     * 
     * @return itself
     */
    public final Element_t_rel checkRequiredAttrs() {
        // No required attributes exist, so this is a no-op check.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh info object on every call.
        return new TypedDTD.ElementInfo(name, Element_t_rel.class);
    }


    /**
     * Generated sequence parser reading a sequence of Element_t_rel
     * elements.
     * 
     * @param in
     * parsing is derived from the iterator
     * @return an array of Element_t_rel objects, with length given
     * by the number of _substantials actually found; this may be a
     * zero-length (but not a <code>null</code>) array
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     */
    static Element_t_rel[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        List<Element_t_rel> result = new ArrayList<Element_t_rel>();
        // Stops at the first element whose tag index is not 54 and leaves it unconsumed.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_t_rel[result.size()]);
    }

    /**
     * Generated sequence parser reading a sequence of Element_t_rel
     * elements. 
     * The major difference to {@link #semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator)} 
     * is that <code>parse...()</code> 
     * throws an exception if no {@link Element_t_rel} element is found. 
     * @param in
     * parsing is derived from this iterator 
     * @return a variable-length array of Element_t_rel objects,
     * with length given
     * by the number of _substantials actually found:  at least one element
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     */
    static Element_t_rel[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        List<Element_t_rel> result = new ArrayList<Element_t_rel>();
        do {
            // Demands at least one element; semiparse throws on end of input or a wrong tag.
            result.add(semiparse(in));
        } while (lookahead(in, false));
        return result.toArray(new Element_t_rel[result.size()]);
    }

    /**
     * Generated sequence parser reading an optionsl Element_t_rel
     * element.
     * @param in
     * parsing is derived from this iterator 
     * @return an optional Element_t_rel, or null
     * @throws TdomContentException
     *         if the parsers for Element_t_rel throw that.
     */
    @Opt
    static Element_t_rel semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Null if the next element is absent or different; nothing is consumed.
        if (lookahead(in, false)) return semiparse(in);
        return null;
    }

    /**
     * Parser lookahead. 
     * @param in
     * parsing is derived from this iterator 
     * @param skipEthereals
     * NOTE: not used, because we use a cloneable element inside semiparsing 
     * (no ethereals!)
     * @return <code>true</code> if reading from <code>source</code> will
     * continue with this element's begin tag (not including it), or
     * <code>false</code> if some other tag's begin tag is expected next by
     * derived parsing
     * invariant: parse stream not modified 
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> in, boolean skipEthereals) {
        // End of input counts as no match rather than an error.
        if (!in.hasNext()) return false;
        Element el = in.lookahead(0);
        // Matching relies only on the tag index.
        if (el.getTagIndex() == 54) return true;
        return false;
    }

    /**
     * Parse an element of type Element_t_rel and return it as an
     * object of java class Element_t_rel. 
     * Used inside semiparsing to parse from a (possibly finite) 
     * list of standard input Elements.
     * <br>
     * Since we use cloneable elements inside semiparsing, 
     * we do not need listeners here. 
     * @param in
     * parsing is derived from this iterator 
     * @return the next element as an Element_t_rel
     * @throws TdomContentException
     *         if the iterator is exhausted or its next element is not
     * an Element_t_rel
     */
    static Element_t_rel semiparse(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // End of input gets the end-of-content exception, which callers can tell apart from a
        // mismatch.
        if (!in.hasNext()) throw new TdomContentEndException(null);
        Element el = in.lookahead(0);
        // The cast is valid because tag index 54 belongs to this class; the element is consumed
        // only after the check.
        if (el.getTagIndex() == 54) return (Element_t_rel) in.next();
        // The mismatching element is left in place, and its name goes into the error.
        throw new TdomContentException(null, el.getName());
    }

}
