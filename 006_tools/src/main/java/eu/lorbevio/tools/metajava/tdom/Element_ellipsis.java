/*
 * Concrete element for the empty ellipsis tag, with tag index 68, which has no attributes and no
 * content, so set, encode and the snapshot dump do nothing. Instances come from SAX events, a DOM
 * element or content mapping, the binary stream, or direct construction in Java. SAX parsing
 * matches the start and end tags, records source locations and attaches ethereal nodes found
 * inside and after the element. Semiparsing takes a built element from an iterator when its tag
 * index matches. Cached static parse and decode closures let other code create instances through
 * the ParsingConstructor and DecodingConstructor interfaces.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.util.NamespaceName;

/**
 * Element <b>ellipsis</b>, without attributes or content.<br>
 * <br>
 *
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_ellipsis extends Element implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
    /** The tag index associated with this element type. */
    public static final int TAG_INDEX = 68;
    /** Tag name. */
    public static final String TAG_NAME = "ellipsis";
    /** XML namespace URI. */
    public static final String namespaceURI = "";
    /** XML prefix. */
    static final String prefix = "";
    /** XML local name. */
    static final String localName = "";
    /** Qualified XML name. */
    public static final NamespaceName name = new NamespaceName("ellipsis");

    /**
     * Writes nothing: with no attributes or content there is no payload, and decode likewise reads
     * nothing back, so the two stay in step.
     */
    @Override
    public final void encode(final eu.lorbevio.tools.tdom.runtime.EncodingOutputStream stream, final Extension x) throws java.io.IOException {
    }

    /**
     * Constructor for parsing from SAX.
     */
    public Element_ellipsis() {
        // Uses the fixed ellipsis name; set is empty but is still called, as the helper
        // constructor also does.
        super(name);
        set();
    }

    /**
     * Builds from a DOM element through Element's constructor; x and L are not used, since there
     * are no attributes or children to parse and no listener call is made.
     */
    private Element_ellipsis(final org.w3c.dom.Element e, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(e);
    }

    Element_ellipsis(final eu.lorbevio.tools.tdom.runtime.ContentMapping c, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Extracts the DOM element from the mapping and continues as the DOM constructor.
        this(extractElement(c), x, L);
    }

    /**
     * Helper constructor.
     */
    @SafeVarargs
    private Element_ellipsis(final eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts PRE, final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... subSequently) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Shared by both public constructors; PRE is not read in the body and only selects this
        // overload over the varargs ones.
        super(name);
        // Any content the caller supplies goes through semiparseEmpty, since an ellipsis takes
        // none.
        Element_ellipsis.semiparseEmpty(subSequently);
        set();
    }

    /** Call to create from Java custom code. */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_ellipsis(final org.xml.sax.Attributes incomingAtts, final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... subSequently) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Content handling runs first, then attributes are copied only when an Attributes object
        // was given; a null one is skipped.
        this(TypedAttribute.__preAtts, subSequently);
        if (incomingAtts != null) {
            initAttrsSafe(null, null, incomingAtts);
        }
    }

    /** Call to create from Java custom code. */
    @SafeVarargs
    public Element_ellipsis(final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... subSequently) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Content-only form: goes through the helper constructor and copies no attributes.
        this(TypedAttribute.__preAtts, subSequently);
    }

    /**
     * This element has no attributes to set.
     */
    public void set() {
    }

    /**
     * The element has no content, so nothing is read.
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis decode(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, final Extension x) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Nothing is read from the stream, matching the empty encode; a fresh instance is
        // returned.
        return new Element_ellipsis();
    }

    /**
     * There are no children to report, so the list is left unchanged.
     */
    @Override
    public void __dumpElementSnapshot(final java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
    }

    @Override
    public final int getTagIndex() {
        // Fixed at 68; the iterator lookahead and semiparse compare against this value to
        // recognise an ellipsis.
        return TAG_INDEX;
    }

    /** Used in compound parsing/semiparsing. */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis parse(final org.w3c.dom.Element e, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Goes through the private DOM constructor, so no listener callback is made on this path,
        // unlike the SAX parse.
        return new Element_ellipsis(e, x, L);
    }

    /** Used in compound parsing/semiparsing. */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis parse(final eu.lorbevio.tools.tdom.runtime.ContentMapping c, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Mapping form of the DOM route; it likewise makes no listener callback.
        return new Element_ellipsis(c, x, L);
    }

    /**
     * Cached parsing constructor, null until getParseClosure first runs.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_ellipsis, Element, Extension, RuntimeException> parseClosure;

    /**
     * Returns the shared parsing constructor, created on first use.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_ellipsis, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Built once and then reused; each method only forwards to the matching static parse
            // overload.
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_ellipsis, Element, Extension, RuntimeException>() {

                @Override
                public final Element_ellipsis newInstance(final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Resolves to the ContentMapping overload.
                    return parse(mapping, x, L);
                }

                @Override
                public final Element_ellipsis newInstance(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Resolves to the SAX overload, which records locations and ethereals.
                    return parse(stream, x, L);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Cached decoding constructor, null until getDecodeClosure first runs.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ellipsis, Extension, RuntimeException> decodeClosure;

    /**
     * Returns the shared decoding constructor, created on first use.
     */
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_ellipsis, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_ellipsis, Extension, RuntimeException>() {

                @Override
                public final Element_ellipsis newInstance(final eu.lorbevio.tools.tdom.runtime.DecodingInputStream stream, final Extension x) throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    // Forwards to decode, which reads nothing.
                    return decode(stream, x);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis[] parseStar(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis>();
        // Zero or more: stops at the first event that is not an ellipsis start tag and returns an
        // empty array, never null, when none is present.
        while (lookahead(stream, x, false)) {
            eu.lorbevio.tools.metajava.tdom.Element_ellipsis child = parse(stream, x, L);
            temp.add(child);
        }
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_ellipsis[temp.size()]);
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis[] parsePlus(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis>();
        // One or more: the first parse runs unchecked, so a missing ellipsis is left to
        // matchStartElement to report.
        do {
            eu.lorbevio.tools.metajava.tdom.Element_ellipsis child = parse(stream, x, L);
            temp.add(child);
        } while (lookahead(stream, x, false));
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_ellipsis[temp.size()]);
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis parseOptional(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Null, not an exception, when no ellipsis start tag is next.
        if (lookahead(stream, x, false)) {
            return parse(stream, x, L);
        }
        return null;
    }

    /**
     * Tests whether the stream starts with an ellipsis element.
     * The <code>strict</code> flag is not used.
     */
    static boolean lookahead(final eu.lorbevio.tools.util2.SAXEventStream stream, final Extension x, final boolean strict) {
        // Matches on the qualified ellipsis name only, so no other start tag counts.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * @throws     TdomXmlException
     * @throws     TdomContentException
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static eu.lorbevio.tools.metajava.tdom.Element_ellipsis parse(final eu.lorbevio.tools.util2.SAXEventStream stream, @SuppressWarnings("unused") final Extension x, final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.metajava.tdom.Element> L) throws eu.lorbevio.tools.tdom.runtime.TdomXmlException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Taken before the start tag is consumed, so the location begins at the opening tag.
        final eu.lorbevio.tools.message.Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereal nodes between the start and end tags are collected before the end tag is
        // matched.
        final java.util.List rbe = extractEthereals(stream);
        // Recorded before matchEndElement consumes the end tag, so it is the position just before
        // the closing tag is read.
        final eu.lorbevio.tools.message.Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        final Element_ellipsis result = new Element_ellipsis();
        result.setLocation(startLocation, endLocation);
        // Ethereals found inside the element become preceding ethereals of the result; nothing is
        // added when the list is empty.
        if (!rbe.isEmpty()) {
            result.getPrecedingEthereals().addAll(rbe);
        }
        // Read after the end tag, so ethereals that follow the element go to its container's
        // trailing list; the order of these two extractions decides which list each node lands in.
        final java.util.List rae = extractEthereals(stream);
        if (!rae.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(rae);
        }
        // The listener is optional; when given, it is told about the element only after locations
        // and ethereals are set.
        if (null != L) {
            L.element(result);
        }
        return result;
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis[] semiparseStar(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis>();
        // Iterator form of parseStar; returns an empty array when the next element is not an
        // ellipsis.
        while (lookahead(iter, false)) {
            eu.lorbevio.tools.metajava.tdom.Element_ellipsis child = semiparse(iter);
            temp.add(child);
        }
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_ellipsis[temp.size()]);
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis[] semiparsePlus(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis> temp = new java.util.ArrayList<eu.lorbevio.tools.metajava.tdom.Element_ellipsis>();
        // One or more: the first semiparse runs without a lookahead and throws if the iterator is
        // empty or the next element is not an ellipsis.
        do {
            eu.lorbevio.tools.metajava.tdom.Element_ellipsis child = semiparse(iter);
            temp.add(child);
        } while (lookahead(iter, false));
        return temp.toArray(new eu.lorbevio.tools.metajava.tdom.Element_ellipsis[temp.size()]);
    }

    /**
     * @throws     TdomContentException
     */
    static @eu.lorbevio.tools.annotations.Opt eu.lorbevio.tools.metajava.tdom.Element_ellipsis semiparseOptional(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Null when there is no next element or it is not an ellipsis.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        }
        return null;
    }

    /**
     * Tests whether the next element is an ellipsis element.
     * The <code>strict</code> flag is not used.
     */
    static boolean lookahead(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter, final boolean strict) {
        // An exhausted iterator yields false; otherwise only the tag index of the next element is
        // compared.
        if (iter.hasNext()) {
            final int ti = iter.lookahead(0).getTagIndex();
            if (ti == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * @throws     TdomContentException
     */
    static eu.lorbevio.tools.metajava.tdom.Element_ellipsis semiparse(final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.metajava.tdom.Element> iter) throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // An exhausted iterator is reported with TdomContentEndException, kept apart from the
        // wrong-element case below.
        if (!iter.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        final Element next = iter.lookahead(0);
        final int ti = next.getTagIndex();
        // Only on a match is next called, so the element is taken off the iterator; the cast
        // relies on tag index 68 identifying an Element_ellipsis.
        if (ti == TAG_INDEX) {
            return (Element_ellipsis) (iter.next());
        }
        // Wrong element: the exception carries the name of the element found, and next is not
        // called on the iterator.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(null, next.getName());
    }

    @Override
    public void host(final Visitor visitor) {
        // Dispatches to the visitor's overload for Element_ellipsis, chosen at compile time from
        // the type of this.
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher matcher) {
        // Same double dispatch for matchers: the BaseMatcher overload for Element_ellipsis runs.
        matcher.action(this);
    }

    /**
     * There are no required attributes, so the check always passes and returns the same instance.
     */
    public final Element_ellipsis checkRequiredAttrs() {
        return this;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Concrete element info with the qualified ellipsis name and this class, unlike the
        // abstract info of a sum rule, which has a null name.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_ellipsis.class);
    }
}
