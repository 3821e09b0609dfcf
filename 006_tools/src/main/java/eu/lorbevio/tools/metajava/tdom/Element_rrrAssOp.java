/*
 * Represents an element that carries neither attributes nor content, and builds instances of it
 * from several sources: a DOM element or content mapping, a SAX event stream, a decoding stream,
 * or a sequence of already built elements. Each stream or iterator reader pairs a lookahead, which
 * tests the next item by name or tag index, with a parse step that consumes it. The star, plus and
 * optional variants repeat that pair. Parsing a SAX stream matches the start tag, collects the
 * ethereals inside, matches the end tag, then collects trailing ethereals before notifying the
 * listener. Two static fields cache closure objects that expose parse and decode to generic
 * callers.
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
 * parsing for elements of local name <code>rrrAssOp</code> (index:
 * <code>111</code>), and no namespace.
 * The element is or inherits from interface <code>assOp</code>.
 */
@Undocumented
public
    class Element_rrrAssOp
    extends Element_assOp
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Index 111 identifies this element type. getTagIndex returns it, and the iterator lookahead
     * and semiparse compare the next element's index against it to decide whether that element
     * belongs here.
     */
    public final static int TAG_INDEX = 111;

    public final static String TAG_NAME = "rrrAssOp";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * The qualified name given to the superclass on construction. It is also tested by the SAX
     * lookahead, required by matchStartElement and matchEndElement in parse, and paired with the
     * class in getInterfaceInfo.
     */
    public final static NamespaceName name =
            new NamespaceName("rrrAssOp");

    /**
     * Builds an empty instance directly; set has nothing to assign, so the object is complete once
     * the superclass has the name. decode and the SAX parse both create their results through this
     * constructor.
     */
    public Element_rrrAssOp() {
        super(name);
        this.set();
    }

    /**
     * Shared target of the DOM parse and the content-mapping constructor. Only the DOM element is
     * passed on to the superclass constructor; extension and listener are not read here.
     */
    private Element_rrrAssOp(org.w3c.dom.Element __element,
                             final Extension extension,
                             final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException {
        super(__element);
    }

    Element_rrrAssOp(ContentMapping __mapping,
                     final Extension extension,
                     final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException {
        // Pulls the DOM element out of the mapping with extractElement and delegates, so both
        // routes end in the same constructor.
        this(extractElement(__mapping), extension, __catchingListener);
    }

    /**
     * The leading __PreAtts marker gives this overload a signature distinct from the public
     * varargs constructor, which could not otherwise delegate here without invoking itself.
     * semiparseEmpty receives the substantials before set runs.
     */
    @SafeVarargs
    private Element_rrrAssOp(TypedAttribute.__PreAtts __preAtts,
                             TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        super(name);
        semiparseEmpty(substantials);
        this.set();
    }

    /**
     * Semiparsing entry point that also takes SAX attributes: the substantials go through the
     * private constructor first, and the attributes are applied afterwards.
     */
    @SafeVarargs
    public
        @SemiparsingConstructor
    Element_rrrAssOp(Attributes attributes,
                     TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, substantials);
        // A null attribute set is accepted and skipped, leaving the element exactly as the private
        // constructor built it.
        if (attributes != null) {
            this.initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * Passes the shared marker TypedAttribute.__preAtts with the given substantials to the private
     * constructor. A call with no arguments at all selects the no-argument constructor instead,
     * because Java prefers the non-varargs overload.
     */
    @SafeVarargs
    public Element_rrrAssOp(TypedSubstantial<Extension>... substantials)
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
     * encode writes nothing for this element, so decoding reads nothing from the stream and
     * returns a fresh empty instance. The two must stay in step: any bytes written by encode would
     * otherwise be left for the next decoder to misread.
     */
    static Element_rrrAssOp decode(DecodingInputStream stream,
                                   Extension extension)
            throws IOException, TdomContentException {
        return new Element_rrrAssOp();
    }

    /**
     * Adds nothing to result, because the element holds no substantials to report.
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
     * DOM entry point: wraps the given element in a new instance, forwarding extension and
     * listener to the private constructor.
     */
    static Element_rrrAssOp parse(org.w3c.dom.Element element,
                                  final Extension extension,
                                  final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException
    {
        return new Element_rrrAssOp(element, extension, __catchingListener);
    }

    /**
     * Content-mapping entry point, reached through the first newInstance of the parse closure.
     */
    static Element_rrrAssOp parse(ContentMapping mapping,
                                  final Extension extension,
                                  final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomContentException
    {
        return new Element_rrrAssOp(mapping, extension, __catchingListener);
    }

    /**
     * Cache for the parsing closure; it stays null until getParseClosure first runs.
     */
    @SuppressWarnings("unchecked")
    private static
    TypedContent.ParsingConstructor<? extends Element_rrrAssOp,
            Element, Extension, RuntimeException> parseClosure;

    /**
     * Creates the closure on the first call and returns that same object on later calls. Each
     * newInstance forwards to the static parse overload for its input kind, either a content
     * mapping or a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_rrrAssOp,
            Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_rrrAssOp,
                            Element, Extension, RuntimeException>()
                    {
                        @Override
                        public Element_rrrAssOp newInstance(
                                ContentMapping mapping,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> __catchingListener)
                                throws TdomContentException
                        {
                            return Element_rrrAssOp.parse(mapping, extension, __catchingListener);
                        }

                        @Override
                        public Element_rrrAssOp newInstance(SAXEventStream stream,
                                                            final Extension extension,
                                                            final TypedNode.ParseListener<Element> __catchingListener)
                                throws TdomXmlException, TdomContentException
                        {
                            return Element_rrrAssOp.parse(stream, extension, __catchingListener);
                        }
                    };
        }
        return parseClosure;
    }

    /**
     * Cache for the decoding closure, filled on the first call to getDecodeClosure.
     */
    @SuppressWarnings("unchecked")
    private static
    TypedContent.DecodingConstructor<? extends Element_rrrAssOp, Extension, RuntimeException>
            decodeClosure;

    /*non private*/
    static TypedContent.DecodingConstructor<? extends Element_rrrAssOp, Extension, RuntimeException>
    getDecodeClosure() {
        // Lazily creates an adapter whose newInstance calls decode, so generic callers can hold
        // the decoder as an object; later calls return the cached adapter.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_rrrAssOp, Extension, RuntimeException>() {
                        @Override
                        public Element_rrrAssOp newInstance(DecodingInputStream stream,
                                                            Extension extension)
                                throws IOException, TdomContentException {
                            return Element_rrrAssOp.decode(stream, extension);
                        }
                    };
        }
        return decodeClosure;
    }

    /**
     * Zero or more occurrences. lookahead is checked before each parse, so a stream that does not
     * start with this tag yields an empty array and parse is never called. With two adjacent
     * occurrences followed by another tag, the loop parses two and returns an array of length 2.
     */
    static Element_rrrAssOp[] parseStar(SAXEventStream stream,
                                        final Extension extension,
                                        final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_rrrAssOp> list = new ArrayList<>();
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, __catchingListener));
        return list.toArray(new Element_rrrAssOp[list.size()]);
    }

    /**
     * One or more occurrences. The first parse runs without a lookahead, so a missing first
     * element is left to matchStartElement to reject; later ones are parsed only while lookahead
     * sees the start tag.
     */
    static Element_rrrAssOp[] parsePlus(SAXEventStream stream,
                                        final Extension extension,
                                        final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_rrrAssOp> list = new ArrayList<>();
        do
            list.add(parse(stream, extension, __catchingListener));
        while (lookahead(stream, extension, false));
        return list.toArray(new Element_rrrAssOp[list.size()]);
    }

    /**
     * Returns null when the next event is not this start tag, otherwise one parsed instance.
     * Because lookahead decides first, parse is never attempted on a mismatch.
     */
    static Element_rrrAssOp parseOptional(SAXEventStream stream,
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
     * True when the next event in the stream is a start tag with this name; the extension and the
     * depleting flag are not read.
     */
    static boolean lookahead(SAXEventStream stream,
                             final Extension extension,
                             @SuppressWarnings("unused") boolean depleting) {
        return stream.lookaheadStartElement(name);
    }

    public static
    Element_rrrAssOp parse(SAXEventStream stream,
                           final Extension extension,
                           final TypedNode.ParseListener<Element> __catchingListener)
            throws TdomXmlException, TdomContentException
    {
        // The start location is read before the start tag is matched, and the end location before
        // the end tag, so the recorded span runs from the opening tag to the closing tag.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Collects whatever extractEthereals finds between the tags. The element has no content,
        // so the end tag is matched straight after.
        List precedingBody = extractEthereals(stream);

        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        // The instance is created only after both tags have matched, so if matchStartElement or
        // matchEndElement throws, no result exists and the listener is not called.
        Element_rrrAssOp result =
                new Element_rrrAssOp();
        result.setLocation(startLocation, endLocation);

        // Items found inside the element become its preceding ethereals; the list is copied in
        // only when it is non-empty.
        if (!precedingBody.isEmpty())
            result.getPrecedingEthereals().addAll(precedingBody);
        // A second extractEthereals after the end tag gathers the items that follow the element
        // and attaches them as trailing ethereals, so they are consumed here rather than by the
        // next parse.
        List trailingEphemerals = extractEthereals(stream);
        if (!trailingEphemerals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEphemerals);

        // The listener, if one is given, sees the finished instance with its locations and
        // ethereals already set.
        if (__catchingListener != null)
            __catchingListener.element(result);
        return result;
    }

    /**
     * Iterator counterpart of parseStar: takes elements while the next one reports index 111. An
     * empty iterator, or a first element of another type, gives an empty array.
     */
    static Element_rrrAssOp[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_rrrAssOp> list = new ArrayList<Element_rrrAssOp>();
        while (lookahead(iterator, false)) list.add(semiparse(iterator));
        return list.toArray(new Element_rrrAssOp[list.size()]);
    }

    /**
     * Takes the first element unconditionally through semiparse, which throws if that element is
     * absent or of another type, then continues while lookahead matches.
     */
    static Element_rrrAssOp[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_rrrAssOp> list = new ArrayList<>();
        do list.add(semiparse(iterator));
        while (lookahead(iterator, false));
        return list.toArray(new Element_rrrAssOp[list.size()]);
    }

    /**
     * Returns null rather than throwing when the next element is absent or has another index.
     */
    static
    @Opt
    Element_rrrAssOp semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (lookahead(iterator, false)) return semiparse(iterator);
        else return null;
    }

    /**
     * hasNext is tested first, so lookahead(0) is never called on an exhausted iterator; the
     * depleting flag is not read.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
                             boolean depleting) {
        return (iterator.hasNext() && iterator.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    /**
     * Consumes exactly one element. An exhausted iterator raises TdomContentEndException. If the
     * next element reports, say, index 112, TdomContentException is thrown with that element's
     * name, and the element stays unconsumed because only lookahead(0) has read it.
     */
    static Element_rrrAssOp semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (!iterator.hasNext()) throw new TdomContentEndException(null);
        Element candidate = iterator.lookahead(0);
        // next is called only after the index check, and the cast relies on that match.
        if (candidate.getTagIndex() == TAG_INDEX) return (Element_rrrAssOp) iterator.next();
        else throw new TdomContentException(null, candidate.getName());
    }

    //------------------------------------------------------------
    // VISITING AND MATCHING
    //------------------------------------------------------------

    @Override
    public void host(Visitor v) { v.visit(this); }

    /**
     * Double dispatch: passing this selects the matcher's action overload for this exact type at
     * compile time.
     */
    @Override
    public void identify(BaseMatcher v) { v.action(this); }

    //------------------------------------------------------------
    // 'UNSAFE' SEMIPARSING METHODS
    //------------------------------------------------------------

    public final Element_rrrAssOp checkRequiredAttrs() {
        // No attribute is required, so nothing is checked and the same instance is returned for
        // chaining.
        return this;
    }

    //------------------------------------------------------------
    // INTROSPECTION
    //------------------------------------------------------------

    @Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_rrrAssOp.class);
    }

}
