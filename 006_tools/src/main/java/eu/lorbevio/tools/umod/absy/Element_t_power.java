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
 * Typed node for the empty element "t_power": it has no attributes and no content, so every
 * instance carries only its name, its location and any ethereals around it.
 */
@Undocumented
public class Element_t_power
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Must agree with the literal 51 returned by getTagIndex and tested in the iterator lookahead
     * and semiparse; changing one without the others makes semiparsing stop recognising this
     * element.
     */
    public static final int TAG_INDEX = 51;
    public static final String TAG_NAME = "t_power";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Used both as the constructor name and as the tag that SAX lookahead and start/end matching
     * compare against.
     */
    public static final NamespaceName name = new NamespaceName("t_power");
    /**
     * Created lazily on first request and then cached; the check-then-assign is not synchronized,
     * so two threads may each build one, which is harmless because the closure holds no state.
     */
    private static TypedContent.ParsingConstructor<? extends Element_t_power, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_t_power, Extension, RuntimeException> decodeClosure;

    /** Internal constructor to use for <code>empty()</code> operations. */
    public Element_t_power() {
        // Empty content means there is nothing to initialise beyond the name, so set takes no
        // arguments.
        super(name);
        set();
    }

    /** Main element constructor for XML parsing. */
    private Element_t_power(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Only the DOM node is passed up; ext and listener are accepted for a uniform signature
        // but are not used here.
        super(element);
        // NOTE: no parse relating to this for domstream!
    }

    /** Element constructor for parsing from a content mapping. */
    Element_t_power(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // The mapping is reduced to its DOM element, so both parse entry points share the DOM
        // constructor.
        this(extractElement(mapping), ext, listener);
    }

    /**
     * internal constructor using pre-mapped attributes, calling
     * {@link #semiparseEmpty(TypedSubstantial[])} to parse semiparsable
     * substantials.
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private Element_t_power(TypedAttribute.__PreAtts atts, TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // semiparseEmpty gets any supplied substantials checked against empty content, so passing
        // real content here should fail rather than be dropped.
        super(name);
        semiparseEmpty(_substantials);
        set();
    }

    /** Main semiparsing constructor. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_power(
            @Opt Attributes _xmlAttributes,
            TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // delegation to semiparsing constructor
        this(TypedAttribute.__preAtts, _substantials);
        // application of the basic mapping
        if (_xmlAttributes != null) {
            // Attributes are applied only after the delegated construction has finished; a null
            // attribute set leaves the element as built.
            initAttrsSafe(null, null, _xmlAttributes);
        }
    }

    /** Main standard constructor. */
    @SafeVarargs
    public Element_t_power(

    TypedSubstantial<Extension>... _substantials)
            throws TdomContentException {
        // delegation to semiparsing constructor
        this(TypedAttribute.__preAtts, _substantials);
    }

    /**
     * Takes no parameters because the element declares no attributes or children; kept so all
     * element classes expose the same set call.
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
    static Element_t_power decode(
            DecodingInputStream in,
            Extension ctx)
            throws TdomContentException, IOException {
        // Nothing is read from the stream, which matches encode writing nothing; the two must stay
        // symmetric or the stream position drifts.
        return new Element_t_power();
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
        // Must equal TAG_INDEX; lookahead and semiparse compare against this same number.
        return 51;
    }

    // ---------------------------------------------------------------------------------
    // Parsing factories
    // ---------------------------------------------------------------------------------
    static Element_t_power parse(
            org.w3c.dom.Element element,
            Extension ctx,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // The DOM path builds the node directly and does not notify the listener, unlike the SAX
        // parse.
        Element_t_power result =
                new Element_t_power(element, ctx, listener);
        // NOTE: no parse relating to this for domstream!
        return result;
    }

    /**
     * Entry point used by the parse closure for content-mapping input.
     */
    static Element_t_power parse(
            ContentMapping mapping,
            Extension ctx,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        Element_t_power result =
                new Element_t_power(mapping, ctx, listener);
        return result;
    }

    // ---------------------------------------------------------------------------------
    // ParsingConstructor
    // ---------------------------------------------------------------------------------
    static TypedContent.ParsingConstructor<? extends Element_t_power, Element, Extension, RuntimeException> getParseClosure() {
        // Lazy creation; see the note on the field about unsynchronised initialisation.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_power, Element, Extension, RuntimeException>() {

                public Element_t_power newInstance(
                        ContentMapping mapping,
                        Extension ctx,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException {
                    // Delegates so that closure users and direct callers share the same factory.
                    return Element_t_power.parse(mapping, ctx, listener);
                }

                public Element_t_power newInstance(
                        SAXEventStream stream,
                        Extension ctx,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException {
                    // Routes to the SAX parse, which does call the listener.
                    return Element_t_power.parse(stream, ctx, listener);
                }

            };
        }
        return parseClosure;
    }

    // ---------------------------------------------------------------------------------
    // DecodingConstructor
    // ---------------------------------------------------------------------------------
    static TypedContent.DecodingConstructor<? extends Element_t_power, Extension, RuntimeException> getDecodeClosure() {
        // Lazy, unsynchronised creation, same as the parse closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_power, Extension, RuntimeException>() {

                public Element_t_power newInstance(DecodingInputStream in, Extension ctx)
                        throws TdomContentException, IOException {
                    // Produces an empty element without consuming any input.
                    return Element_t_power.decode(in, ctx);
                }

            };
        }
        return decodeClosure;
    }

    // ---------------------------------------------------------------------------------
    // SAX-Interface
    // ---------------------------------------------------------------------------------

    /**
     * Generated sequence parser reading a sequence of Element_t_power
     * elements.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for non-skip element content
     * @return an array of Element_t_power objects, with length given
     * by the number of _substantials actually found; this may be a
     * zero-length (but not a <code>null</code>) array
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_power throw that.
     */
    static Element_t_power[] parseStar(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // Zero matches give an empty array, never null.
        List<Element_t_power> result = new ArrayList<Element_t_power>();
        // Loops only while the next start tag is t_power, so a foreign tag ends the sequence
        // without being consumed.
        while (lookahead(in, ctx, false)) {
            result.add(parse(in, ctx, listener));
        }
        return result.toArray(new Element_t_power[result.size()]);
    }

    /**
     * Generated sequence parser reading a sequence of Element_t_power
     * elements. The major difference to {@link #parseStar(SAXEventStream, Extension, TypedNode.ParseListener)} is that
     * <code>parse...()</code> throws an exception if no {@link Element_t_power} element is found.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for non-skip element content
     * @return an array of Element_t_power objects, with length given
     * by the number of _substantials actually found: at least one element
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_power throw that.
     */
    static Element_t_power[] parsePlus(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_t_power> result = new ArrayList<Element_t_power>();
        // Parses once before the first lookahead, so a stream not at t_power throws instead of
        // returning an empty array.
        do {
            result.add(parse(in, ctx, listener));
        } while (lookahead(in, ctx, false));
        return result.toArray(new Element_t_power[result.size()]);
    }

    /**
     * Generated sequence parser reading an optional Element_t_power
     * element.
     * 
     * @param in
     * parsing is derived from
     * @param ctx
     * parsing context, passed through to the parser delegates
     * @param listener
     * listener to be called for all parsed element content
     * @return an optional Element_t_power, or null
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     * @throws TdomXmlException
     *         if the parsers for Element_t_power throw that.
     */
    static Element_t_power parseOptional(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // Returns null without touching the stream when the next tag is something else.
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
        // Only peeks; the stream is left where it was, so callers can try other alternatives next.
        if (in.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Order matters: the start location is taken before the start tag, the end-of-start location
     * after the ethereals, and trailing ethereals are read after the end tag; swapping these would
     * attach comments or whitespace to the wrong side.
     */
    public static Element_t_power parse(SAXEventStream in, Extension ctx, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        // no attributes to parse, no content to parse
        Location location = in.getLocation();
        // Throws if the next event is not a t_power start tag; this is what makes parsePlus fail
        // on an absent element.
        matchStartElement(in, name);
        List etherealsBeforeContent = extractEthereals(in);
        Location endStartLocation = in.getLocation();
        // Any content between start and end tag is rejected here, since the element must be empty.
        matchEndElement(in, name);
        Element_t_power result =
                new Element_t_power();
        result.setLocation(location, endStartLocation);
        // set preceding ethereals only if there are any
        if (!etherealsBeforeContent.isEmpty()) result.getPrecedingEthereals()
                .addAll(etherealsBeforeContent);
        // get and set trailing ethereals
        List etherealsAfterContent = extractEthereals(in);
        // Ethereals after the end tag go to the trailing list, separate from those read inside the
        // element.
        if (!etherealsAfterContent.isEmpty()) result.getEtherealContainer()
                .getTrailingEthereals().addAll(etherealsAfterContent);
        // NOTE: no parse relating to this for domstream!
        if (listener != null) listener.element(result);
        return result;
    }

    // ---------------------------------------------------------------------------------
    // Visitable
    // ---------------------------------------------------------------------------------
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the overload for this exact type is chosen.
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
    public final Element_t_power checkRequiredAttrs() {
        // No required attributes exist, so there is nothing to check.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object on every call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_t_power.class);
    }


    /**
     * Generated sequence parser reading a sequence of Element_t_power
     * elements.
     * 
     * @param in
     * parsing is derived from the iterator
     * @return an array of Element_t_power objects, with length given
     * by the number of _substantials actually found; this may be a
     * zero-length (but not a <code>null</code>) array
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     */
    static Element_t_power[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        List<Element_t_power> result = new ArrayList<Element_t_power>();
        // Stops at the first element whose tag index is not 51 and leaves it unconsumed.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_t_power[result.size()]);
    }

    /**
     * Generated sequence parser reading a sequence of Element_t_power
     * elements. 
     * The major difference to {@link #semiparseStar(eu.lorbevio.tools.util.java.Iterators.MultipleLookaheadIterator)} 
     * is that <code>parse...()</code> 
     * throws an exception if no {@link Element_t_power} element is found. 
     * @param in
     * parsing is derived from this iterator 
     * @return a variable-length array of Element_t_power objects,
     * with length given
     * by the number of _substantials actually found:  at least one element
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     */
    static Element_t_power[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        List<Element_t_power> result = new ArrayList<Element_t_power>();
        // At least one element is demanded: semiparse throws on an exhausted iterator or a wrong
        // tag.
        do {
            result.add(semiparse(in));
        } while (lookahead(in, false));
        return result.toArray(new Element_t_power[result.size()]);
    }

    /**
     * Generated sequence parser reading an optionsl Element_t_power
     * element.
     * @param in
     * parsing is derived from this iterator 
     * @return an optional Element_t_power, or null
     * @throws TdomContentException
     *         if the parsers for Element_t_power throw that.
     */
    @Opt
    static Element_t_power semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Null when the next element is absent or of another type; nothing is consumed.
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
        // An exhausted iterator counts as no match instead of raising.
        if (!in.hasNext()) return false;
        Element el = in.lookahead(0);
        // Identity is by tag index alone, not by name or class.
        if (el.getTagIndex() == 51) return true;
        return false;
    }

    /**
     * Parse an element of type Element_t_power and return it as an
     * object of java class Element_t_power. 
     * Used inside semiparsing to parse from a (possibly finite) 
     * list of standard input Elements.
     * <br>
     * Since we use cloneable elements inside semiparsing, 
     * we do not need listeners here. 
     * @param in
     * parsing is derived from this iterator 
     * @return the next element as an Element_t_power
     * @throws TdomContentException
     *         if the iterator is exhausted or its next element is not
     * an Element_t_power
     */
    static Element_t_power semiparse(Iterators.MultipleLookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // An exhausted iterator is reported with the end-of-content exception, which callers can
        // tell apart from a wrong tag.
        if (!in.hasNext()) throw new TdomContentEndException(null);
        Element el = in.lookahead(0);
        // The cast holds because only this class returns tag index 51; the element is consumed
        // only after the check passes.
        if (el.getTagIndex() == 51) return (Element_t_power) in.next();
        // A mismatching element stays in the iterator, and its name is put into the error.
        throw new TdomContentException(null, el.getName());
    }

}
