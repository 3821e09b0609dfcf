/*
 * Represents an XML element whose only content is a single required galt child. It is built
 * directly from that child, by semiparsing a varargs list of already built elements, from a DOM
 * element through the DTD content mapping, or from a SAX event stream, and encode and decode carry
 * that one child. Static lookahead, star, plus and optional helpers let enclosing elements consume
 * grammarexpr children from a SAX stream or a lookahead iterator, while the lazily cached parse
 * and decode closures let generic runtime code create instances.
 */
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

@eu.lorbevio.tools.annotations.Undocumented
public class Element_grammarexpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Returns the class-wide TAG_INDEX, which the iterator-based lookahead and semiparse compare
     * against to pick out grammarexpr elements.
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * The single required child; set and setElem_1_galt pass it through checkStrict, while the DOM
     * constructor assigns it directly.
     */
    Element_galt elem_1_galt;
    public static final String TAG_NAME = "grammarexpr";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("grammarexpr");
    /**
     * Identifies this element type: lookahead(mi, ...) and semiparse match elements by this
     * integer, not by name.
     */
    public final static int TAG_INDEX = 31;

    /**
     * Builds an element from a ready galt child, which set checks with checkStrict.
     */
    public Element_grammarexpr(Element_galt elem_1_galt) {
        super(name);
        set(elem_1_galt);
    }

    /**
     * Builds from already constructed child elements checked against the content model, then
     * copies any SAX attributes; a null attribute set skips attribute initialisation.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_grammarexpr(@Opt Attributes a,
            Element... es)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, es);
        if (a != null) {
            initAttrsSafe(null, null, a);
        }
    }

    /**
     * Semiparses exactly one galt from the varargs array; any element left afterwards raises
     * TdomContentException naming it, so an extra trailing element of any type is rejected.
     */
    @SafeVarargs
    private Element_grammarexpr(TypedAttribute.__PreAtts preAtts, Element... es)
            throws TdomContentException {
        super(name);
        final LookaheadIterator<? extends Element> mi =
                new LookaheadIterator<Element>(es);
        set(Element_galt.semiparse(mi));
        if (mi.hasNext())
            throw new TdomContentException(null, mi.next().getName());
    }

    /**
     * Parses from a DOM element whose content the DTD turns into a mapping.
     */
    private Element_grammarexpr(org.w3c.dom.Element e, Extension parseContext,
                                TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(e);
        final ContentMapping contentMapping = DTD.dtd.parseContent(e);
        // The whole content mapping is handed to the galt parser, unlike multi-child elements that
        // pick entries by index.
        elem_1_galt = Element_galt.parse(contentMapping, parseContext, listener);
    }

    /**
     * Entry used through the parse closure; extractElement obtains the DOM element from the
     * mapping before the DOM constructor runs.
     */
    Element_grammarexpr(ContentMapping contentMapping, Extension parseContext,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(contentMapping), parseContext, listener);
    }

    /**
     * Replaces the child after checkStrict validates it.
     */
    public void set(Element_galt elem_1_galt) {
        this.elem_1_galt = checkStrict("elem_1_galt", elem_1_galt);
    }

    @SafeVarargs
    public Element_grammarexpr(Element... es) throws TdomContentException {
        this(TypedAttribute.__preAtts, es);
    }

    /**
     * Writes only the galt child; decode reads exactly one galt back, so the two must stay in
     * step.
     */
    public final void encode(EncodingOutputStream out, Extension context)
            throws IOException {
        elem_1_galt.encode(false, out, context);
    }

    /**
     * Mirrors encode: reads one galt and wraps it with the public one-child constructor.
     */
    static Element_grammarexpr decode(DecodingInputStream in, Extension context)
            throws IOException, TdomContentException {
        return new Element_grammarexpr(Element_galt.decode(in, context));
    }


    /**
     * Appends the single child, so exactly one entry is added.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        result.add(elem_1_galt);
    }

    @Undocumented
    public Element_galt getElem_1_galt() {
        return elem_1_galt;
    }

    @Undocumented
    public Element_galt setElem_1_galt(Element_galt newElem_1_galt) {
        // Returns the previous child so callers can keep or reattach it.
        Element_galt old = getElem_1_galt();
        this.elem_1_galt = checkStrict("newElem_1_galt", newElem_1_galt);
        return old;
    }


    static Element_grammarexpr parse(org.w3c.dom.Element e, Extension parseContext,
                                     TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_grammarexpr(e, parseContext, listener);
    }

    static Element_grammarexpr parse(ContentMapping contentMapping, Extension parseContext,
                                     final TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_grammarexpr(contentMapping, parseContext, listener);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends
            Element_grammarexpr, Element, Extension, RuntimeException> parseClosure;

    /**
     * Adapter that lets generic content parsing build instances from either a content mapping or a
     * SAX stream, each overload delegating to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends
            Element_grammarexpr, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_grammarexpr, Element, Extension, RuntimeException>() {

                public Element_grammarexpr newInstance(ContentMapping contentMapping,
                                                       Extension parseContext, final TypedNode.ParseListener<Element> listener)
                        throws TdomContentException {
                    return Element_grammarexpr.parse(contentMapping, parseContext, listener);
                }

                public Element_grammarexpr newInstance(SAXEventStream ses,
                                                       Extension parseContext, final TypedNode.ParseListener<Element> listener) throws
                        TdomContentException, TdomXmlException {
                    return Element_grammarexpr.parse(ses, parseContext,
                            listener);
                }
            };
        return parseClosure;
    }

    /**
     * Created on the first getDecodeClosure call and reused; it forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_grammarexpr,
            Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_grammarexpr, Extension,
            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_grammarexpr, Extension, RuntimeException>() {

                public Element_grammarexpr newInstance(DecodingInputStream in,
                                                       Extension context) throws IOException, TdomContentException {
                    return Element_grammarexpr.decode(in, context);
                }
            };
        return decodeClosure;
    }

    /**
     * Collects consecutive grammarexpr elements while the next event is a grammarexpr start tag;
     * returns an empty array when none follows.
     */
    static Element_grammarexpr[] parseStar(SAXEventStream ses,
                                           Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_grammarexpr> result = new ArrayList<Element_grammarexpr>();
        while (lookahead(ses, context, false))
            result.add(parse(ses, context, listener));
        Element_grammarexpr[] array = new Element_grammarexpr[result.size()];
        return result.toArray(array);
    }

    /**
     * Like parseStar, but the first parse runs before any lookahead, so at least one grammarexpr
     * is required and a missing one fails inside matchStartElement.
     */
    static Element_grammarexpr[] parsePlus(SAXEventStream ses,
                                           Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_grammarexpr> result = new ArrayList<Element_grammarexpr>();
        do result.add(parse(ses, context, listener));
        while (lookahead(ses, context, false));
        Element_grammarexpr[] array = new Element_grammarexpr[result.size()];
        return result.toArray(array);
    }

    /**
     * Returns null without consuming anything when the next event is not a grammarexpr start tag.
     */
    static Element_grammarexpr parseOptional(SAXEventStream ses,
                                             Extension context, final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        return lookahead(ses, context, false) ? parse(ses, context, listener)
                : null;
    }

    /**
     * Peeks at the stream for a grammarexpr start tag without consuming it.
     */
    static boolean lookahead(SAXEventStream ses, Extension context, boolean sloppy) {
        if (ses.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Reads one grammarexpr element: start tag, the galt child, then end tag. The start location
     * is taken before the start tag and the end location before the end tag; ethereal items right
     * after the start tag become preceding ethereals and those after the end tag trailing ones.
     * The listener is notified only after the element is fully built, after the galt parse has
     * been given the same listener.
     */
    public static Element_grammarexpr parse(SAXEventStream ses, Extension context,
                                            TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException {
        final Location startLocation = ses.getLocation();
        matchStartElement(ses, name);
        final List precedingEthereals = extractEthereals(ses);
        final Element_galt _elem_1_galt = Element_galt.parse(ses, context, listener);
        final Location endLocation = ses.getLocation();
        matchEndElement(ses, name);
        final Element_grammarexpr result = new Element_grammarexpr(_elem_1_galt);
        result.setLocation(startLocation, endLocation);
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        final List trailingEthereals = extractEthereals(ses);
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        if (listener != null)
            listener.element(result);
        return result;
    }

    static Element_grammarexpr[] semiparseStar(
            LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        List<Element_grammarexpr> result = new ArrayList<Element_grammarexpr>();
        while (lookahead(mi, false))
            result.add(semiparse(mi));
        Element_grammarexpr[] array = new Element_grammarexpr[result.size()];
        return result.toArray(array);
    }

    static Element_grammarexpr[] semiparsePlus(
            LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        List<Element_grammarexpr> result = new ArrayList<Element_grammarexpr>();
        do result.add(semiparse(mi));
        while (lookahead(mi, false));
        Element_grammarexpr[] array = new Element_grammarexpr[result.size()];
        return result.toArray(array);
    }

    @Opt
    static Element_grammarexpr semiparseOptional(
            LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        return lookahead(mi, false) ? semiparse(mi) : null;
    }

    /**
     * True only when an element remains and its tag index equals TAG_INDEX; the iterator is not
     * advanced.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> mi, boolean sloppy) {
        if (mi.hasNext() && mi.lookahead(0).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    /**
     * Consumes the next element only if it is a grammarexpr; an exhausted iterator gives
     * TdomContentEndException and any other element a TdomContentException naming it, both leaving
     * the iterator where it was.
     */
    static Element_grammarexpr semiparse(LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        if (!mi.hasNext())
            throw new TdomContentEndException(null);
        Element e = mi.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_grammarexpr) mi.next();
        throw new TdomContentException(null, e.getName());
    }

    /**
     * Double dispatch: passing this selects the visitor's visit overload for this class.
     */
    public void host(Visitor v) {
        v.visit(this);
    }

    public void identify(BaseMatcher m) {
        m.action(this);
    }

    /**
     * No attributes are checked; returns this same instance.
     */
    public final Element_grammarexpr checkRequiredAttrs() {
        return this;
    }

    /**
     * Describes this element for the DTD by its name and class; a new info object is created on
     * each call.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_grammarexpr.class);
    }

}
