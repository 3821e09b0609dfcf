/*
 * Models an element with no attributes and no content, and creates instances from a DOM element, a
 * content mapping, a SAX event stream, a decoding stream or an iterator over built elements.
 * Readers of a stream or iterator first test the next item with a lookahead, by start-tag name or
 * by tag index, then consume it with parse or semiparse. The star, plus and optional forms are
 * loops or single tests over that pair. A SAX parse consumes the start tag, inner ethereals, end
 * tag and following ethereals in that order, then hands the result to the listener. Lazily filled
 * static fields hold closures wrapping parse and decode.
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
 * A <em>tdom</em> generated class, representing instances and
 * parsing for elements of local name <code>rrrShiftOp</code> (index:
 * <code>134</code>), and no namespace.
 * The element is or inherits from interface <code>shiftOp</code>.
 */
@Undocumented
public
    class Element_rrrShiftOp
    extends Element_shiftOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index 134 is what getTagIndex reports and what the iterator lookahead and semiparse
     * expect from the next element before taking it.
     */
    public final static int TAG_INDEX = 134;

    /**
     * Holds the same text as the name used for matching below.
     */
    public final static String TAG_NAME = "rrrShiftOp";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Name passed to the superclass by the constructors that build from scratch. It is also
     * checked by lookaheadStartElement, matchStartElement and matchEndElement, and reported by
     * getInterfaceInfo.
     */
    public final static NamespaceName name =
            new NamespaceName("rrrShiftOp");

    /**
     * Creates a ready empty instance: set assigns nothing, so construction ends after the
     * superclass receives the name. Both decode and the SAX parse use this constructor.
     */
    public Element_rrrShiftOp() {
        super(name);
        this.set();
    }

    /**
     * Target of the DOM parse and of the content-mapping constructor. It hands only the DOM
     * element to the superclass; extension and listener go no further.
     */
    private Element_rrrShiftOp(org.w3c.dom.Element __element,
                               final Extension extension,
                               final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException {
        super(__element);
    }

    Element_rrrShiftOp(ContentMapping __mapping,
                       final Extension extension,
                       final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException {
        // extractElement obtains the DOM element from the mapping, so this route joins the DOM
        // constructor.
        this(extractElement(__mapping), extension, __catchingListener);
    }

    /**
     * The __PreAtts first parameter separates this overload from the public varargs constructor,
     * which would otherwise resolve its own delegation back to itself. The substantials go to
     * semiparseEmpty, then set runs.
     */
    @SafeVarargs
    private Element_rrrShiftOp(TypedAttribute.__PreAtts __preAtts,
                               TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        super(name);
        semiparseEmpty(substantials);
        this.set();
    }

    /**
     * Semiparsing constructor with SAX attributes: it first builds from the substantials through
     * the private constructor, then applies the attributes.
     */
    @SafeVarargs
    public
        @SemiparsingConstructor
    Element_rrrShiftOp(Attributes attributes,
                       TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, substantials);
        // With null attributes the initialisation step is skipped entirely.
        if (attributes != null) {
            this.initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * Delegates with the marker TypedAttribute.__preAtts. A call with no arguments at all goes to
     * the no-argument constructor instead, since Java picks a non-varargs match before a varargs
     * one.
     */
    @SafeVarargs
    public Element_rrrShiftOp(TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, substantials);
    }

    //------------------------------------------------------------
    // PROGRAMMING INTERFACE
    //------------------------------------------------------------

    public void set() {
        // no content and no attributes to set
    }

    //------------------------------------------------------------
    // SERIALIZING AND DESERIALIZING
    //------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException {
        // nop
    }

    /**
     * encode emits no bytes, so decode consumes none and simply returns a new empty instance.
     * Changing one without the other would leave unread data in the stream for whatever decodes
     * next.
     */
    static Element_rrrShiftOp decode(DecodingInputStream stream,
                                     Extension extension)
            throws IOException, TdomContentException {
        return new Element_rrrShiftOp();
    }

    /**
     * Reports nothing into result, because there are no substantials.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // no substantials, nothing to do
    }

    //------------------------------------------------------------
    // PARSING
    //------------------------------------------------------------

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Builds an instance around a DOM element through the private constructor.
     */
    static Element_rrrShiftOp parse(org.w3c.dom.Element element,
                                    final Extension extension,
                                    final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException
    {
        return new Element_rrrShiftOp(element, extension, __catchingListener);
    }

    /**
     * Builds from a content mapping; the parse closure's mapping-based newInstance calls this.
     */
    static Element_rrrShiftOp parse(ContentMapping mapping,
                                    final Extension extension,
                                    final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException
    {
        return new Element_rrrShiftOp(mapping, extension, __catchingListener);
    }

    /**
     * Holds the parsing closure once getParseClosure has created it; null before that.
     */
    @SuppressWarnings("unchecked")
    private static
    TypedContent.ParsingConstructor<? extends Element_rrrShiftOp,
            Element, Extension, RuntimeException> parseClosure;

    /**
     * The first call builds the closure and stores it, and every later call returns the stored
     * object. Its two newInstance methods route a content mapping or a SAX stream to the matching
     * static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_rrrShiftOp,
            Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_rrrShiftOp,
                            Element, Extension, RuntimeException>()
                    {
                        @Override
                        public Element_rrrShiftOp newInstance(
                                ContentMapping mapping,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> __catchingListener)
                                throws TdomContentException
                        {
                            return Element_rrrShiftOp.parse(mapping, extension, __catchingListener);
                        }

                        @Override
                        public Element_rrrShiftOp newInstance(SAXEventStream stream,
                                                              final Extension extension,
                                                              final TypedNode.ParseListener<Element> __catchingListener)
                                throws TdomXmlException, TdomContentException
                        {
                            return Element_rrrShiftOp.parse(stream, extension, __catchingListener);
                        }
                    };
        }
        return parseClosure;
    }

    /**
     * Holds the decoding closure after the first getDecodeClosure call.
     */
    @SuppressWarnings("unchecked")
    private static
    TypedContent.DecodingConstructor<? extends Element_rrrShiftOp, Extension, RuntimeException>
            decodeClosure;

    /*non private*/
    static TypedContent.DecodingConstructor<? extends Element_rrrShiftOp, Extension, RuntimeException>
    getDecodeClosure() {
        // Builds, on first use, an adapter whose newInstance calls decode, and returns the same
        // adapter afterwards.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_rrrShiftOp, Extension, RuntimeException>() {
                        @Override
                        public Element_rrrShiftOp newInstance(DecodingInputStream stream,
                                                              Extension extension)
                                throws IOException, TdomContentException {
                            return Element_rrrShiftOp.decode(stream, extension);
                        }
                    };
        }
        return decodeClosure;
    }

    /**
     * Parses as many consecutive occurrences as lookahead accepts. If the stream does not begin
     * with this start tag, the result is an empty array; with three adjacent occurrences before
     * another tag, it has length 3.
     */
    static Element_rrrShiftOp[] parseStar(SAXEventStream stream,
                                          final Extension extension,
                                          final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_rrrShiftOp> list = new ArrayList<>();
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, __catchingListener));
        return list.toArray(new Element_rrrShiftOp[list.size()]);
    }

    /**
     * At least one occurrence: the first parse is attempted without lookahead, so a missing
     * element is rejected by matchStartElement, and the loop then continues while lookahead
     * succeeds.
     */
    static Element_rrrShiftOp[] parsePlus(SAXEventStream stream,
                                          final Extension extension,
                                          final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_rrrShiftOp> list = new ArrayList<>();
        do
            list.add(parse(stream, extension, __catchingListener));
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_rrrShiftOp[list.size()]);
    }

    /**
     * Tests with lookahead and returns null when the start tag is not next, so absence never
     * reaches parse.
     */
    static Element_rrrShiftOp parseOptional(SAXEventStream stream,
                                            final Extension extension,
                                            final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, __catchingListener);
        else return null;
        // NB: if the result was null, it would have been indistinguishable
        // from a non-occurrence of this element
    }

    /**
     * Checks only whether the next stream event is this start tag; extension and depleting play no
     * part.
     */
    static boolean lookahead(SAXEventStream stream,
                             final Extension extension,
                             @SuppressWarnings("unused") boolean depleting) {
        return stream.lookaheadStartElement(name);
    }

    public static
    Element_rrrShiftOp parse(SAXEventStream stream,
                             final Extension extension,
                             final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException
    {
        // Taking the location before each tag is matched makes the span run from the start of the
        // opening tag to the start of the closing tag.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Everything extractEthereals finds between the tags; since no content may appear there,
        // the end tag is matched next.
        List precedingBody = extractEthereals(stream);

        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // Construction waits until both tags have matched, so a failure in either match leaves no
        // instance and never reaches the listener.
        Element_rrrShiftOp result =
                new Element_rrrShiftOp();
        result.setLocation(startLocation, endLocation);

        // Inner ethereals are attached as preceding ethereals, and only when some were found.
        if (!precedingBody.isEmpty())
            result.getPrecedingEthereals().addAll(precedingBody);
        // Ethereals directly after the end tag are taken here and stored as trailing ethereals of
        // this element, so the next parse does not see them.
        List trailingEphemerals = extractEthereals(stream);
        if (!trailingEphemerals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEphemerals);

        // A non-null listener is told about the instance only once its locations and ethereals are
        // in place.
        if (__catchingListener != null)
            __catchingListener.element(result);
        return result;
    }

    /**
     * Collects elements from the iterator while each next one reports index 134; an exhausted
     * iterator or a different first element yields an empty array.
     */
    static Element_rrrShiftOp[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_rrrShiftOp> list = new ArrayList<Element_rrrShiftOp>();
        while (lookahead(iterator, false)) list.add(semiparse(iterator));
        return list.toArray(new Element_rrrShiftOp[list.size()]);
    }

    /**
     * The first element goes through semiparse with no prior test, so absence or a wrong type
     * throws there. Further elements are taken while lookahead matches.
     */
    static Element_rrrShiftOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_rrrShiftOp> list = new ArrayList<>();
        do list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_rrrShiftOp[list.size()]);
    }

    /**
     * Yields null when lookahead fails, instead of the exception semiparse would raise.
     */
    static
    @Opt
    Element_rrrShiftOp semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (lookahead(iterator, false)) return semiparse(iterator);
        else return null;
    }

    /**
     * The hasNext test comes first, so lookahead(0) is never reached on an empty iterator;
     * depleting is ignored.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                             boolean depleting) {
        return (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    /**
     * Takes one element. An exhausted iterator gives TdomContentEndException. A next element with
     * a different index, for example 135, gives TdomContentException naming that element and
     * leaves it in place, because only lookahead(0) had read it.
     */
    static Element_rrrShiftOp semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (!iterator.hasNext()) throw new TdomContentEndException(null);
        Element candidate = iterator.lookahead(0);
        // next advances the iterator only after the index has matched, and the cast depends on
        // that check.
        if (candidate.getTagIndex() == TAG_INDEX) return (Element_rrrShiftOp) iterator.next();
        else throw new TdomContentException(null, candidate.getName());
    }

    //------------------------------------------------------------
    // VISITING AND MATCHING
    //------------------------------------------------------------

    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Passing this lets the compiler select the matcher's action overload for this type.
     */
    @Override
    public void identify(BaseMatcher v) { v.action(this); }

    //------------------------------------------------------------
    // 'UNSAFE' SEMIPARSING METHODS
    //------------------------------------------------------------

    public final Element_rrrShiftOp checkRequiredAttrs() {
        // There are no required attributes to verify, so the instance is returned unchanged for
        // chaining.
        return this;
    }

    //------------------------------------------------------------
    // INTROSPECTION
    //------------------------------------------------------------

    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call creates a fresh ElementInfo linking the name to this class.
        return new TypedDTD.ElementInfo(name, Element_rrrShiftOp.class);
    }

}
