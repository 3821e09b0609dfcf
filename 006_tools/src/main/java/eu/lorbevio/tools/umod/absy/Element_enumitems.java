/*
 * Models one "enumitems" element: a container whose content is a sequence of enumitem children,
 * held in one array in document order. It is built from a DOM element through the DTD content
 * mapping, from a SAX stream by parse, from already-built children by semiparsing, or from a
 * DecodingInputStream. It is written back by encode in the same sequence. Every path that reads
 * children uses the plus form of the Element_enumitem helpers, which parses a first item without
 * checking ahead and then loops while the next item is an enumitem. The static star, plus and
 * optional helpers let a parent read sequences of enumitems containers by start-tag name or by
 * TAG_INDEX.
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
public class Element_enumitems extends Element implements Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Compared against getTagIndex in the semiparse methods before casting; it must not collide
     * with another element class's index.
     */
    public static final int TAG_INDEX = 15;

    /**
     * Item order is document order. set and setElems_1_enumitem store a clone of the caller's
     * array, but the getter hands out this array itself.
     */
    Element_enumitem[] elems_1_enumitem;

    public static final java.lang.String TAG_NAME = "enumitems";

    public static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    /**
     * Matched against SAX start and end tags and given to super by the programmatic constructors.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Shared empty array for the no-argument constructor. set clones its input, so this shared
     * instance is never stored in a field.
     */
    private static final Element_enumitem[] ZERO_CONSTRUCTOR_ARG = new Element_enumitem[0];

    private static TypedContent.ParsingConstructor<? extends Element_enumitems, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_enumitems, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> decodeClosure;

    public Element_enumitems(Element_enumitem... elem_1_enumitem) {
        super(name);
        set(elem_1_enumitem);
    }

    private Element_enumitems(org.w3c.dom.Element currentDOM, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        super(currentDOM);
        final ContentMapping mapping = DTD.dtd.parseContent(currentDOM);
        // parsePlus receives the class token so it can create an array of the exact element type
        // from the mapped children.
        this.elems_1_enumitem = TypedElement.parsePlus(Element_enumitem.getParseClosure(), mapping,
            userCallContext, veryEarlyListener, Element_enumitem.class);
    }

    Element_enumitems(ContentMapping parsedContent, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        // Unwraps the DOM element from the content mapping and reuses the DOM constructor.
        this(extractElement(parsedContent), userCallContext, veryEarlyListener);
    }

    public Element_enumitems() {
        // Passes an empty array through set. Whether that is accepted is up to checkPlus.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    private Element_enumitems(TypedAttribute.__PreAtts _preParse, Element... semiparsedChildren) throws TdomContentException {
        super(name);
        final Iterators.MultipleLookaheadIterator<? extends Element> __streamIter = new Iterators.MultipleLookaheadIterator<Element>(
            semiparsedChildren);
        set(Element_enumitem.semiparsePlus(__streamIter));
        if (__streamIter.hasNext()) {
            throw new TdomContentException(null, __streamIter.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_enumitems(@Opt
    Attributes _attrs, Element... semiparsedChildren) throws TdomContentException {
        // Children are matched before attributes are applied. Null attributes skip initAttrsSafe.
        this(TypedAttribute.__preAtts, semiparsedChildren);
        if (_attrs != null) {

            initAttrsSafe(null, null, _attrs);
        }
    }

    @SafeVarargs
    public Element_enumitems(Element... semiparsedChildren) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedChildren);

    }

    /**
     * The clone is a shallow copy: later edits to the caller's array do not reach this element,
     * but the enumitem objects themselves are shared.
     */
    public void set(Element_enumitem... elem_1_enumitem) {
        this.elems_1_enumitem = checkPlus("elems_1_enumitem", elem_1_enumitem.clone());
    }

    /**
     * Must stay in step with decode, which reads the same sequence back through decodePlus.
     */
    @Override
    public final void encode(EncodingOutputStream stream, eu.lorbevio.tools.umod.absy.Extension extension) throws IOException {
        encodePlus(false, this.elems_1_enumitem, stream, extension);
    }

    static Element_enumitems decode(DecodingInputStream stream, eu.lorbevio.tools.umod.absy.Extension extension)
            throws TdomContentException, IOException {
        // The class token lets decodePlus build an Element_enumitem array, which then goes through
        // the public varargs constructor and so through set.
        return new Element_enumitems(
            decodePlus(Element_enumitem.getDecodeClosure(), stream, extension, Element_enumitem.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> children) {
        // Adds every item in array order, so the snapshot lists children as the document does.
        for (Element_enumitem elem_1_enumitem : this.elems_1_enumitem) {
            children.add(elem_1_enumitem);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Returns the live array, not a copy; writing into it changes this element without going
     * through checkStrict.
     */
    @Undocumented
    public Element_enumitem[] getElems_1_enumitem() {
        return this.elems_1_enumitem;
    }

    /**
     * An index outside 0 to count minus 1 raises ArrayIndexOutOfBoundsException.
     */
    @Undocumented
    public Element_enumitem getElem_1_enumitem(int i) {
        return this.elems_1_enumitem[i];
    }

    public int countElems_1_enumitem() {
        return this.elems_1_enumitem.length;
    }

    @Undocumented
    public void visitElems_1_enumitem(Visitor visitor) {
        for (int i = 0; i < this.elems_1_enumitem.length; i++) {
            visitor.visit(this.elems_1_enumitem[i]);
        }
    }

    @Undocumented
    public Element_enumitem setElem_1_enumitem(int i, Element_enumitem newElem_1_enumitem) {
        Element_enumitem dropped = getElem_1_enumitem(i);
        this.elems_1_enumitem[i] = checkStrict("newElem_1_enumitem", newElem_1_enumitem);
        return dropped;
    }

    @Undocumented
    public Element_enumitem[] setElems_1_enumitem(Element_enumitem... newElems_1_enumitem) {
        Element_enumitem[] dropped = this.elems_1_enumitem;
        this.elems_1_enumitem = checkPlus("newElems_1_enumitem", newElems_1_enumitem.clone());
        return dropped;
    }

    static Element_enumitems parse(org.w3c.dom.Element e, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        return new Element_enumitems(e, userCallContext, veryEarlyListener);
    }

    static Element_enumitems parse(ContentMapping e, eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener) throws TdomContentException {
        return new Element_enumitems(e, userCallContext, veryEarlyListener);
    }

    /**
     * The closure is created on first call and reused afterwards. It routes content-mapping and
     * SAX input to the matching parse overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_enumitems, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_enumitems, Element, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {

                @Override
                public Element_enumitems newInstance(ContentMapping parsed,
                        eu.lorbevio.tools.umod.absy.Extension userCallContext,
                        TypedNode.ParseListener<Element> veryEarlyListener)
                        throws TdomContentException {
                    return Element_enumitems.parse(parsed, userCallContext, veryEarlyListener);
                }

                @Override
                public Element_enumitems newInstance(SAXEventStream eventStream,
                        eu.lorbevio.tools.umod.absy.Extension userCallContext,
                        TypedNode.ParseListener<Element> veryEarlyListener)
                        throws TdomContentException, TdomXmlException {
                    return Element_enumitems.parse(eventStream, userCallContext, veryEarlyListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Created on first use, like the parse closure. It forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_enumitems, eu.lorbevio.tools.umod.absy.Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_enumitems, eu.lorbevio.tools.umod.absy.Extension, RuntimeException>() {

                @Override
                public Element_enumitems newInstance(DecodingInputStream stream,
                        eu.lorbevio.tools.umod.absy.Extension extension)
                        throws TdomContentException, IOException {
                    return Element_enumitems.decode(stream, extension);
                }

            };
        }
        return decodeClosure;
    }

    /**
     * An empty array results when no enumitems start tag comes next.
     */
    static Element_enumitems[] parseStar(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        final ArrayList<Element_enumitems> __item = new ArrayList<Element_enumitems>();
        while (lookahead(__stream, userCallContext, false)) {
            __item.add(parse(__stream, userCallContext, veryEarlyListener));
        }
        return __item.toArray(new Element_enumitems[0]);
    }

    /**
     * The first container is parsed unconditionally, so input that does not start with enumitems
     * is handed to matchStartElement.
     */
    static Element_enumitems[] parsePlus(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        final ArrayList<Element_enumitems> __item = new ArrayList<Element_enumitems>();
        do {
            __item.add(parse(__stream, userCallContext, veryEarlyListener));
        } while (lookahead(__stream, userCallContext, false));
        return __item.toArray(new Element_enumitems[0]);
    }

    /**
     * Returns null when no enumitems start tag comes next.
     */
    static Element_enumitems parseOptional(SAXEventStream __stream,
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
     * Only the start-tag name decides; the context and flag arguments are not used.
     */
    static boolean lookahead(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            boolean justTestForContent) {
        if (__stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_enumitems parse(SAXEventStream __stream,
            eu.lorbevio.tools.umod.absy.Extension userCallContext,
            TypedNode.ParseListener<Element> veryEarlyListener)
            throws TdomContentException, TdomXmlException {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag. The recorded range therefore runs from the opening tag up to the
        // closing tag.
        final Location __startLocation = __stream.getLocation();
        matchStartElement(__stream, name);
        // Ethereals found directly inside the opening tag become preceding ethereals of this
        // container.
        final List __ethereals = extractEthereals(__stream);
        // The nested items are read with Element_enumitem.parsePlus, so at least one enumitem is
        // parsed here even if the next event is the end tag.
        final Element_enumitem[] elem_1___ = Element_enumitem.parsePlus(__stream, userCallContext,
            veryEarlyListener);
        final Location __endLocation = __stream.getLocation();
        matchEndElement(__stream, name);

        final Element_enumitems __instance = new Element_enumitems(elem_1___);
        __instance.setLocation(__startLocation, __endLocation);
        if (!__ethereals.isEmpty()) {
            __instance.getPrecedingEthereals().addAll(__ethereals);
        }
        // Ethereals after the closing tag are attached as trailing ethereals of this container.
        final List __ASTethereals = extractEthereals(__stream);
        if (!__ASTethereals.isEmpty()) {
            __instance.getEtherealContainer().getTrailingEthereals().addAll(__ASTethereals);
        }
        // The listener runs last, after location and ethereals are in place. It fires after the
        // listener calls for every nested enumitem.
        if (veryEarlyListener != null) {
            veryEarlyListener.element(__instance);
        }
        return __instance;
    }

    /**
     * Collects consecutive enumitems containers; the result is an empty array if the head is
     * anything else.
     */
    static Element_enumitems[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        final ArrayList<Element_enumitems> _item = new ArrayList<Element_enumitems>();
        while (lookahead(_stream, false)) {
            _item.add(semiparse(_stream));
        }
        return _item.toArray(new Element_enumitems[0]);
    }

    /**
     * The first semiparse is unconditional, so an empty iterator or a wrong first child throws.
     */
    static Element_enumitems[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        final ArrayList<Element_enumitems> _item = new ArrayList<Element_enumitems>();
        do {
            _item.add(semiparse(_stream));
        } while (lookahead(_stream, false));
        return _item.toArray(new Element_enumitems[0]);
    }

    @Opt
    static Element_enumitems semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        if (lookahead(_stream, false)) {
            return semiparse(_stream);
        }
        else {
            return null;
        }
    }

    /**
     * Peeks at the head without consuming it; an exhausted iterator gives false.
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
     * Running out of children raises TdomContentEndException. A child of another kind raises
     * TdomContentException naming it, and that child stays unconsumed.
     */
    static Element_enumitems semiparse(Iterators.MultipleLookaheadIterator<? extends Element> _stream)
            throws TdomContentException {
        if (!_stream.hasNext()) {
            throw new TdomContentEndException(null);
        }
        else {
            final Element _current = _stream.lookahead(0);
            if (_current.getTagIndex() == TAG_INDEX) {
                return (Element_enumitems) _stream.next();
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
     * No attributes are declared for this element, so the check has nothing to do and returns the
     * instance.
     */
    public final Element_enumitems checkRequiredAttrs() {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_enumitems.class);
    }
}
