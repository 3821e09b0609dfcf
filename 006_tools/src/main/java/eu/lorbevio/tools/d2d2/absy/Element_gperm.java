/*
 * Represents an XML element whose content is one required gtight child followed by an optional
 * nested gperm child, so a chain of instances forms a right-nested sequence that ends at the first
 * instance with no gperm. Instances are built four ways: directly from the two children, by
 * semiparsing a varargs list of already built elements, from a DOM element through the DTD content
 * mapping, and from a SAX event stream; each path fills the same two fields. encode and decode
 * write and read the two children in the same order. The static lookahead, star, plus and optional
 * helpers let parent elements consume gperm children from either a SAX stream or a lookahead
 * iterator, and the cached parse and decode closures let generic runtime code create instances.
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

@eu.lorbevio.tools.annotations.Undocumented
public class Element_gperm extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Returns the class-wide TAG_INDEX, which the iterator-based lookahead and semiparse compare
     * against to recognise gperm elements among mixed Element values.
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Required first child; set and setElem_1_gtight pass it through checkStrict, but the DOM
     * constructor assigns it directly.
     */
    Element_gtight elem_1_gtight;
    /**
     * Optional nested child of this same class; null means the chain ends here, and encode,
     * __dumpElementSnapshot and hasElem_1_gperm all treat null as absent.
     */
    Element_gperm elem_1_gperm;
    public static final String TAG_NAME = "gperm";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName("gperm");
    /**
     * Identifies this element type: lookahead(mi, ...) and semiparse match elements by this
     * integer, not by name.
     */
    public final static int TAG_INDEX = 34;

    /**
     * Builds an element from ready children; the gperm child may be null, while the gtight child
     * goes through checkStrict in set.
     */
    public Element_gperm(Element_gtight elem_1_gtight, Element_gperm elem_1_gperm) {
        super(name);
        set(elem_1_gtight, elem_1_gperm);
    }

    /**
     * Builds from already constructed child elements checked against the content model, then
     * copies any SAX attributes; a null attribute set skips attribute initialisation.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_gperm(@Opt Attributes a,
            Element... es)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, es);
        if (a != null) {
            initAttrsSafe(null, null, a);
        }
    }

    /**
     * Walks the varargs array with a lookahead iterator: the gtight child is semiparsed first,
     * then semiparseOptional takes at most one gperm if the next element has this TAG_INDEX. Any
     * element still left raises TdomContentException naming it, so a second consecutive gperm
     * after the first one is reported as unexpected.
     */
    @SafeVarargs
    private Element_gperm(TypedAttribute.__PreAtts preAtts, Element... es)
            throws TdomContentException {
        super(name);
        final LookaheadIterator<? extends Element> mi =
                new LookaheadIterator<Element>(es);
        set(Element_gtight.semiparse(mi),
                semiparseOptional(mi));
        if (mi.hasNext())
            throw new TdomContentException(null, mi.next().getName());
    }

    /**
     * Parses from a DOM element: the DTD splits its content into a mapping whose entry 0 holds the
     * gtight child and entry 1 the optional gperm child, read in that order through the
     * post-incremented index.
     */
    private Element_gperm(org.w3c.dom.Element e, Extension parseContext,
                          TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(e);
        final ContentMapping contentMapping = DTD.dtd.parseContent(e);
        int i = 0;
        elem_1_gtight = Element_gtight.parse(contentMapping.getElem(i++), parseContext, listener);
        // parseOptional receives this class's parse closure so the runtime can build the nested
        // gperm from its mapping entry when one is present.
        elem_1_gperm = TypedElement.parseOptional(getParseClosure(),
                contentMapping.getElem(i++), parseContext, listener);
    }

    /**
     * Entry used through the parse closure; extractElement obtains the DOM element from the
     * mapping before the DOM constructor runs.
     */
    Element_gperm(ContentMapping contentMapping, Extension parseContext,
                  TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(contentMapping), parseContext, listener);
    }

    /**
     * Replaces both children at once; only the gtight child goes through checkStrict, so a null
     * gperm is accepted and ends the chain.
     */
    public void set(Element_gtight elem_1_gtight, Element_gperm elem_1_gperm) {
        this.elem_1_gtight = checkStrict("elem_1_gtight", elem_1_gtight);
        this.elem_1_gperm = elem_1_gperm;
    }

    @SafeVarargs
    public Element_gperm(Element... es) throws TdomContentException {
        this(TypedAttribute.__preAtts, es);
    }

    /**
     * Writes the gtight child, then the optional gperm child; decode reads them back in this same
     * order, so the two methods must change together.
     */
    public final void encode(EncodingOutputStream out, Extension context)
            throws IOException {
        elem_1_gtight.encode(false, out, context);
        encodeOptional(false, elem_1_gperm, out, context);
    }

    /**
     * Reads a gtight, then the optional gperm through the decode closure, mirroring encode, and
     * builds the result with the public two-child constructor.
     */
    static Element_gperm decode(DecodingInputStream in, Extension context)
            throws IOException, TdomContentException {
        return new Element_gperm(Element_gtight.decode(in, context), decodeOptional(getDecodeClosure(),
                in, context));
    }


    /**
     * Adds the children in content order and omits the gperm child when absent, so one or two
     * entries are appended.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        result.add(elem_1_gtight);
        if (elem_1_gperm != null)
            result.add(elem_1_gperm);
    }

    @Undocumented
    public Element_gtight getElem_1_gtight() {
        return elem_1_gtight;
    }

    @Undocumented
    public Element_gtight setElem_1_gtight(Element_gtight newElem_1_gtight) {
        Element_gtight old = getElem_1_gtight();
        this.elem_1_gtight = checkStrict("newElem_1_gtight", newElem_1_gtight);
        return old;
    }

    @Undocumented
    public boolean hasElem_1_gperm() {
        return elem_1_gperm != null;
    }

    @Undocumented
    @Opt
    public Element_gperm getElem_1_gperm() {
        return elem_1_gperm;
    }

    @Undocumented
    public Element_gperm setElem_1_gperm(@Opt Element_gperm newElem_1_gperm) {
        // Returns the previous gperm child, which may be null.
        Element_gperm old = getElem_1_gperm();
        this.elem_1_gperm = checkStrict("newElem_1_gperm", newElem_1_gperm);
        return old;
    }


    static Element_gperm parse(org.w3c.dom.Element e, Extension parseContext,
                               TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_gperm(e, parseContext, listener);
    }

    static Element_gperm parse(ContentMapping contentMapping, Extension parseContext,
                               final TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_gperm(contentMapping, parseContext, listener);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends
            Element_gperm, Element, Extension, RuntimeException> parseClosure;

    /**
     * Adapter that lets generic optional-content parsing build instances from either a content
     * mapping or a SAX stream, each overload delegating to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends
            Element_gperm, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_gperm, Element, Extension, RuntimeException>() {

                public Element_gperm newInstance(ContentMapping contentMapping,
                                                 Extension parseContext, final TypedNode.ParseListener<Element> listener)
                        throws TdomContentException {
                    return Element_gperm.parse(contentMapping, parseContext, listener);
                }

                public Element_gperm newInstance(SAXEventStream ses,
                                                 Extension parseContext, final TypedNode.ParseListener<Element> listener) throws
                        TdomContentException, TdomXmlException {
                    return Element_gperm.parse(ses, parseContext,
                            listener);
                }
            };
        return parseClosure;
    }

    /**
     * Created on the first getDecodeClosure call and reused; it forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_gperm,
            Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_gperm, Extension,
            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_gperm, Extension, RuntimeException>() {

                public Element_gperm newInstance(DecodingInputStream in,
                                                 Extension context) throws IOException, TdomContentException {
                    return Element_gperm.decode(in, context);
                }
            };
        return decodeClosure;
    }

    /**
     * Collects consecutive gperm elements while the next event is a gperm start tag; returns an
     * empty array when none follows.
     */
    static Element_gperm[] parseStar(SAXEventStream ses,
                                     Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_gperm> result = new ArrayList<Element_gperm>();
        while (lookahead(ses, context, false))
            result.add(parse(ses, context, listener));
        Element_gperm[] array = new Element_gperm[result.size()];
        return result.toArray(array);
    }

    /**
     * Like parseStar, but the first parse runs before any lookahead, so at least one gperm is
     * required and a missing one fails inside matchStartElement.
     */
    static Element_gperm[] parsePlus(SAXEventStream ses,
                                     Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        List<Element_gperm> result = new ArrayList<Element_gperm>();
        do result.add(parse(ses, context, listener));
        while (lookahead(ses, context, false));
        Element_gperm[] array = new Element_gperm[result.size()];
        return result.toArray(array);
    }

    static Element_gperm parseOptional(SAXEventStream ses,
                                       Extension context, final TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException {
        return lookahead(ses, context, false) ? parse(ses, context, listener)
                : null;
    }

    /**
     * Peeks at the stream for a gperm start tag without consuming it.
     */
    static boolean lookahead(SAXEventStream ses, Extension context, boolean sloppy) {
        if (ses.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Reads one gperm element: start tag, the gtight child, an optional nested gperm, then end
     * tag. The start location is taken before the start tag and the end location before the end
     * tag; ethereal items right after the start tag become preceding ethereals and those after the
     * end tag trailing ones. The listener is notified only once this element is complete, after
     * the nested parses have been given the same listener.
     */
    public static Element_gperm parse(SAXEventStream ses, Extension context,
                                      TypedNode.ParseListener<Element> listener) throws TdomContentException,
            TdomXmlException {
        final Location startLocation = ses.getLocation();
        matchStartElement(ses, name);
        final List precedingEthereals = extractEthereals(ses);
        final Element_gtight _elem_1_gtight = Element_gtight.parse(ses, context, listener);
        final Element_gperm _elem_1_gperm = parseOptional(ses, context, listener);
        final Location endLocation = ses.getLocation();
        matchEndElement(ses, name);
        final Element_gperm result = new Element_gperm(_elem_1_gtight, _elem_1_gperm);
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

    static Element_gperm[] semiparseStar(
            LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        List<Element_gperm> result = new ArrayList<Element_gperm>();
        while (lookahead(mi, false))
            result.add(semiparse(mi));
        Element_gperm[] array = new Element_gperm[result.size()];
        return result.toArray(array);
    }

    static Element_gperm[] semiparsePlus(
            LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        List<Element_gperm> result = new ArrayList<Element_gperm>();
        do result.add(semiparse(mi));
        while (lookahead(mi, false));
        Element_gperm[] array = new Element_gperm[result.size()];
        return result.toArray(array);
    }

    @Opt
    static Element_gperm semiparseOptional(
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
     * Consumes the next element only if it is a gperm; an exhausted iterator gives
     * TdomContentEndException and any other element a TdomContentException naming it, both leaving
     * the iterator where it was.
     */
    static Element_gperm semiparse(LookaheadIterator<? extends Element> mi)
            throws TdomContentException {
        if (!mi.hasNext())
            throw new TdomContentEndException(null);
        Element e = mi.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX)
            return (Element_gperm) mi.next();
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
    public final Element_gperm checkRequiredAttrs() {
        return this;
    }

    /**
     * Describes this element for the DTD by its name and class; a new info object is created on
     * each call.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_gperm.class);
    }

}
