/*
 * Models one "enumitem" element: a required ident child followed by an optional doctext child. An
 * instance can be built four ways: from a DOM element through the DTD content mapping, from a SAX
 * event stream by parse, from an array of already-built child elements (semiparsing), or from a
 * binary DecodingInputStream. Whichever path is used, the two children end up in the same fields,
 * and encode writes them back in the order decode reads them. The static star, plus and optional
 * helpers let a parent element read sequences of enumitems. They decide where a sequence ends by
 * the start-tag name in the SAX case and by TAG_INDEX in the semiparse case.
 */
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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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

@Undocumented
public class Element_enumitem extends Element implements Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Semiparse lookahead and semiparse identify an enumitem only by comparing this number, and
     * then cast to Element_enumitem. Another element class that returned 16 from getTagIndex would
     * make that cast fail, so the value has to stay distinct (Element_enumitems uses 15).
     */
    public static final int TAG_INDEX = 16;

    /**
     * Required first child; every constructor path fills it through set, setElem_1_ident or the
     * parse methods.
     */
    Element_ident elem_1_ident;

    /**
     * Optional second child; null means the element has no doctext, and hasElem_1_doctext,
     * encodeOptional and the snapshot all test for that.
     */
    Element_doctext elem_1_doctext;

    public static final java.lang.String TAG_NAME = "enumitem";

    public static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    /**
     * Built from TAG_NAME alone. It is passed to super by the programmatic constructors, and the
     * SAX methods use it to match start and end tags.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Filled on the first getParseClosure call and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_enumitem, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_enumitem, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> decodeClosure;

    public Element_enumitem(Element_ident elem_1_ident, Element_doctext elem_1_doctext) {
        super(name);
        set(elem_1_ident, elem_1_doctext);
    }

    /**
     * The DTD splits the DOM children into slots. The post-increment on argIndex reads ident from
     * slot 0 and doctext from slot 1, so these two statements must stay in this order.
     */
    private Element_enumitem(org.w3c.dom.Element currentDOM, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        super(currentDOM);
        final ContentMapping mapping = DTD.dtd.parseContent(currentDOM);
        int argIndex = 0;
        this.elem_1_ident = Element_ident.parse(mapping.getElem(argIndex++), userCallContext, veryEarlyListener);
        this.elem_1_doctext = TypedElement.parseOptional(Element_doctext.getParseClosure(), mapping.getElem(argIndex++),
                userCallContext, veryEarlyListener);
    }

    Element_enumitem(ContentMapping parsedContent, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        // Unwraps the DOM element held by an already computed content mapping and delegates to the
        // DOM constructor.
        this(extractElement(parsedContent), userCallContext, veryEarlyListener);
    }

    @SafeVarargs
    private Element_enumitem(TypedAttribute.__PreAtts _preParse, Element... semiparsedChildren) throws TdomContentException {
        super(name);
        final Iterators.MultipleLookaheadIterator<? extends Element> __streamIter = new Iterators.MultipleLookaheadIterator<Element>(
            semiparsedChildren);
        set(Element_ident.semiparse(__streamIter), Element_doctext.semiparseOptional(__streamIter));
        if (__streamIter.hasNext()) {
            throw new TdomContentException(null, __streamIter.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_enumitem(@Opt
    Attributes _attrs, Element... semiparsedChildren) throws TdomContentException {
        // Children are matched first and attributes applied afterwards. A null attribute set skips
        // initAttrsSafe entirely.
        this(TypedAttribute.__preAtts, semiparsedChildren);
        if (_attrs != null) {

            initAttrsSafe(null, null, _attrs);
        }
    }

    @SafeVarargs
    public Element_enumitem(Element... semiparsedChildren) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedChildren);

    }

    /**
     * The ident value is passed through checkStrict, while the doctext is stored as given, so null
     * is accepted here to mean "no doctext".
     */
    public void set(Element_ident elem_1_ident, Element_doctext elem_1_doctext) {
        this.elem_1_ident = checkStrict("elem_1_ident", elem_1_ident);
        this.elem_1_doctext = elem_1_doctext;
    }

    /**
     * The write order must mirror decode below (ident first, then the optional doctext), or a
     * decoded stream would misassign the children.
     */
    @Override
    public final void encode(EncodingOutputStream stream, eu.lorbevio.tools.umod.absy.Extension extension) throws IOException {
        this.elem_1_ident.encode(false, stream, extension);
        encodeOptional(false, this.elem_1_doctext, stream, extension);
    }

    /**
     * Reads ident, then asks decodeOptional for a doctext, and builds the instance through the
     * public constructor.
     */
    static Element_enumitem decode(DecodingInputStream stream, eu.lorbevio.tools.umod.absy.Extension extension)
            throws TdomContentException, IOException {
        return new Element_enumitem(Element_ident.decode(stream, extension),
                decodeOptional(Element_doctext.getDecodeClosure(), stream, extension));
    }

    /**
     * Adds one or two entries: ident always, doctext only when present.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> children) {
        children.add(this.elem_1_ident);
        if (this.elem_1_doctext != null) {
            children.add(this.elem_1_doctext);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_ident getElem_1_ident() {
        return this.elem_1_ident;
    }

    /**
     * Returns the replaced ident so the caller can reuse or detach it.
     */
    @Undocumented
    public Element_ident setElem_1_ident(Element_ident newElem_1_ident) {
        Element_ident dropped = getElem_1_ident();
        this.elem_1_ident = checkStrict("newElem_1_ident", newElem_1_ident);
        return dropped;
    }

    @Undocumented
    public boolean hasElem_1_doctext() {
        return (this.elem_1_doctext != null);
    }

    @Undocumented
    @Opt

    public Element_doctext getElem_1_doctext() {
        return this.elem_1_doctext;
    }

    /**
     * Returns the doctext that was replaced; it is null if there was none.
     */
    @Undocumented
    public Element_doctext setElem_1_doctext(@Opt
    Element_doctext newElem_1_doctext) {
        Element_doctext dropped = getElem_1_doctext();
        this.elem_1_doctext = checkStrict("newElem_1_doctext", newElem_1_doctext);
        return dropped;
    }

    static Element_enumitem parse(org.w3c.dom.Element e, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        return new Element_enumitem(e, userCallContext, veryEarlyListener);
    }

    static Element_enumitem parse(ContentMapping e, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        return new Element_enumitem(e, userCallContext, veryEarlyListener);
    }

    /**
     * The closure is created once and stored in the static field. Its two newInstance methods
     * route a content mapping and a SAX stream to the matching parse overload, so generic parsing
     * code can build enumitems without naming this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_enumitem, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_enumitem, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {

                @Override
                public Element_enumitem newInstance(ContentMapping parsed,
                        eu.lorbevio.tools.umod.absy.Extension userCallContext,
                        TypedNode.ParseListener<Element> veryEarlyListener)
                        throws TdomContentException {
                    return Element_enumitem.parse(parsed, userCallContext, veryEarlyListener);
                }

                @Override
                public Element_enumitem newInstance(SAXEventStream eventStream,
                        eu.lorbevio.tools.umod.absy.Extension userCallContext,
                        TypedNode.ParseListener<Element> veryEarlyListener)
                        throws TdomContentException, TdomXmlException {
                    return Element_enumitem.parse(eventStream, userCallContext, veryEarlyListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Created on first use, like the parse closure. It forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_enumitem, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumitem, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {

                @Override
                public Element_enumitem newInstance(DecodingInputStream stream,
                        eu.lorbevio.tools.umod.absy.Extension extension)
                        throws TdomContentException, IOException {
                    return Element_enumitem.decode(stream, extension);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * Returns an empty array when the next event is not an enumitem start tag. Otherwise it keeps
     * parsing until the lookahead fails.
     */
    static Element_enumitem[] parseStar(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        final ArrayList<Element_enumitem> __item = new ArrayList<Element_enumitem>();
        while (lookahead(__stream, userCallContext, false)) {
            __item.add(parse(__stream, userCallContext, veryEarlyListener));
        }
        return __item.toArray(new Element_enumitem[0]);
    }

    /**
     * The first item is parsed without a lookahead check. A stream that does not start with an
     * enumitem therefore reaches matchStartElement in parse instead of yielding an empty array.
     */
    static Element_enumitem[] parsePlus(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        final ArrayList<Element_enumitem> __item = new ArrayList<Element_enumitem>();
        do {
            __item.add(parse(__stream, userCallContext, veryEarlyListener));
        } while (lookahead(__stream, userCallContext, false));
        return __item.toArray(new Element_enumitem[0]);
    }

    /**
     * Returns null rather than an empty result when no enumitem start tag comes next.
     */
    static Element_enumitem parseOptional(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        if (lookahead(__stream, userCallContext, false)) {
            return parse(__stream, userCallContext, veryEarlyListener);
        }
        else {
            return null;
        }
    }

    /**
     * Only the start-tag name is checked; userCallContext and justTestForContent do not influence
     * the answer.
     */
    static boolean lookahead(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            boolean justTestForContent) {
        if (__stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_enumitem parse(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        // The start location is taken before the start tag is consumed, so the recorded range
        // covers the tags themselves.
        final Location __startLocation = __stream.getLocation();
        matchStartElement(__stream, name);
        // Ethereals between the start tag and the first child are collected here and later
        // attached as preceding ethereals of the instance.
        final List __ethereals = extractEthereals(__stream);
        final Element_ident elem_1___ = Element_ident.parse(__stream, userCallContext, veryEarlyListener);
        final Element_doctext elem_1_doctext_ = Element_doctext.parseOptional(__stream, userCallContext,
            veryEarlyListener);
        // The end location is captured before matchEndElement consumes the closing tag.
        final Location __endLocation = __stream.getLocation();
        matchEndElement(__stream, name);

        final Element_enumitem __instance = new Element_enumitem(elem_1___, elem_1_doctext_);
        __instance.setLocation(__startLocation, __endLocation);
        if (!__ethereals.isEmpty()) {
            __instance.getPrecedingEthereals().addAll(__ethereals);
        }
        // Ethereals that follow the end tag become trailing ethereals of this instance rather than
        // of the next sibling.
        final List __ASTethereals = extractEthereals(__stream);
        if (!__ASTethereals.isEmpty()) {
            __instance.getEtherealContainer().getTrailingEthereals().addAll(__ASTethereals);
        }
        // The listener is told only after location and ethereals are set, so it sees a complete
        // node.
        if (veryEarlyListener != null) {
            veryEarlyListener.element(__instance);
        }
        return __instance;
    }

    static Element_enumitem[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        // Zero or more matches; an empty iterator or a non-enumitem head yields an empty array.
        final ArrayList<Element_enumitem> _item = new ArrayList<Element_enumitem>();
        while (lookahead(_stream, false)) {
            _item.add(semiparse(_stream));
        }
        return _item.toArray(new Element_enumitem[0]);
    }

    /**
     * The first semiparse runs without a lookahead check, so an empty iterator throws
     * TdomContentEndException and a wrong first child throws TdomContentException.
     */
    static Element_enumitem[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        final ArrayList<Element_enumitem> _item = new ArrayList<Element_enumitem>();
        do {
            _item.add(semiparse(_stream));
        } while (lookahead(_stream, false));
        return _item.toArray(new Element_enumitem[0]);
    }

    @Opt
    static Element_enumitem semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        if (lookahead(_stream, false)) {
            return semiparse(_stream);
        }
        else {
            return null;
        }
    }

    /**
     * Peeks without advancing. An exhausted iterator answers false instead of throwing.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> _stream, boolean justTestForContent) {
        if (_stream.hasNext()) {
            final Element __current = _stream.lookahead(0);
            if (__current.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * The two failures are told apart. Running out of children raises TdomContentEndException,
     * while a child of another kind raises TdomContentException with that child's name. In the
     * second case the child is only peeked, not consumed.
     */
    static Element_enumitem semiparse(Iterators.MultipleLookaheadIterator<? extends Element> _stream) throws TdomContentException {
        if (!_stream.hasNext()) {
            throw new TdomContentEndException(null);
        }
        else {
            final Element _current = _stream.lookahead(0);
            if (_current.getTagIndex() == TAG_INDEX) {
                return (Element_enumitem) _stream.next();
            }
            throw new TdomContentException(null, _current.getName());
        }
    }

    @Override
    public void host(eu.lorbevio.tools.umod.absy.Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * The element declares no attributes, so there is nothing to verify and the instance itself is
     * returned.
     */
    public final Element_enumitem checkRequiredAttrs() {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_enumitem.class);
    }
}
