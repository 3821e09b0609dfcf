/*
 * Models the DTD element "memberSelector", whose content is an optional genericInstantiation, a
 * required id and an optional parameters child, always in that order. Instances are built directly
 * from the three children, from a W3C DOM element through its ContentMapping, from a SAX event
 * stream, from a list of already built child elements (semiparsing) or from a binary
 * DecodingInputStream. encode writes the children in the same order that decode reads them, so the
 * two must change together. The static parse and semiparse helpers let an enclosing element take
 * zero, one or many memberSelector children by peeking at the next start tag or tag index. Parse
 * and decode closures are created lazily and cached in static fields.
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

/**
 * DTD element "memberSelector".
 */
@Undocumented
public class Element_memberSelector extends Element_primaryOp implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * Tag index used by the semiparse lookahead; getTagIndex returns the same literal, so the two
     * values must stay equal.
     */
    public static final int TAG_INDEX = 156;

    public static final String TAG_NAME = "memberSelector";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name without namespace, used to match the start and end tags when parsing from a SAX stream.
     */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Optional child; null means absent, which hasElem_1_genericInstantiation, encode and the
     * snapshot all rely on.
     */
    Element_genericInstantiation elem_1_genericInstantiation;

    /**
     * Required child, stored through checkStrict by both set and setElem_1_id.
     */
    Element_id elem_1_id;

    /**
     * Optional trailing child; null means absent.
     */
    Element_parameters elem_1_parameters;

    // ======================================================================
    // C O N S T R U C T O R S
    // ======================================================================
    /**
     * Constructor for element "memberSelector".
     */
    public
    Element_memberSelector(Element_genericInstantiation e1,
            Element_id e2,
            Element_parameters e3) {
        super(name);
        // All three children go through set, so only the id is passed to checkStrict here.
        this.set(e1, e2, e3);
    }

    private
            Element_memberSelector(org.w3c.dom.Element w3cElem, Extension ext, TypedNode.ParseListener<Element> listener)
                    throws TdomContentException {
        super(w3cElem);
        // The content mapping holds the children as positional slots; the cursor reads slot 0, 1
        // and 2 in content-model order, and an optional slot is handed to parseOptional as it is.
        ContentMapping cm = DTD.dtd.parseContent(w3cElem);
        int cursor = 0;
        this.elem_1_genericInstantiation =
                TypedElement.parseOptional(
                                           Element_genericInstantiation.getParseClosure(),
                                           cm.getElem(cursor++), ext, listener);
        this.elem_1_id = Element_id.parse(cm.getElem(cursor++), ext, listener);
        this.elem_1_parameters =
                TypedElement.parseOptional(
                                           Element_parameters.getParseClosure(),
                                           cm.getElem(cursor++), ext, listener);
    }

    Element_memberSelector(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Gets the DOM element out of the content mapping and delegates to the DOM constructor, so
        // both paths share one reading of the children.
        this(extractElement(cm), ext, listener);
    }

    @SafeVarargs
    private
            Element_memberSelector(TypedAttribute.__PreAtts dummy,
                    Element... children) throws TdomContentException {
        super(name);
        // Children are taken in order with a one-element lookahead. For example, children (id,
        // parameters) give e1 = null because the first child is not a genericInstantiation, then
        // e2 = id and e3 = parameters, leaving the iterator empty.
        LookaheadIterator<Element> childItr =
                new LookaheadIterator<>(children);
        Element_genericInstantiation e1 =
                Element_genericInstantiation.semiparseOptional(childItr);
        Element_id e2 = Element_id.semiparse(childItr);
        Element_parameters e3 =
                Element_parameters.semiparseOptional(childItr);
        this.set(e1, e2, e3);
        // Any child left after the three slots does not fit the content model, and the error names
        // the first extra child.
        if (childItr.hasNext()) {
            throw new TdomContentException(null, childItr.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    public
            Element_memberSelector(Attributes atts,
                    Element... children) throws TdomContentException {
        // Children are taken and checked first; attributes are applied only afterwards, and a null
        // Attributes leaves them unset.
        this(TypedAttribute.__preAtts, children);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
        // else no attributes specified
    }

    @SafeVarargs
    public
            Element_memberSelector(Element... children) throws TdomContentException {
        // Same as the semiparsing constructor but without any attributes.
        this(TypedAttribute.__preAtts, children);
    }

    /**
     * Only the id is passed to checkStrict; the two optional children are stored as given, so null
     * marks them absent.
     */
    public void set(Element_genericInstantiation e1,
            Element_id e2,
            Element_parameters e3) {
        this.elem_1_genericInstantiation = e1;
        this.elem_1_id = checkStrict("elem_1_id", e2);
        this.elem_1_parameters = e3;
    }

    // ======================================================================
    // E N C O D E / D E C O D E
    // ======================================================================
    @Override
    public final void encode(EncodingOutputStream encOut, Extension ext) throws IOException {
        // Writes the children in the order decode reads them: optional genericInstantiation, id,
        // optional parameters.
        encodeOptional(false, this.elem_1_genericInstantiation, encOut, ext);
        this.elem_1_id.encode(false, encOut, ext);
        encodeOptional(false, this.elem_1_parameters, encOut, ext);
    }

    static Element_memberSelector decode(DecodingInputStream decIn, Extension ext)
            throws IOException, TdomContentException {
        // Java evaluates constructor arguments left to right, so the stream is read as
        // genericInstantiation, id, parameters, which matches encode.
        return new Element_memberSelector((Element_genericInstantiation) decodeOptional(
                                                         Element_genericInstantiation.getDecodeClosure(),
                                                         decIn, ext),
                Element_id.decode(decIn, ext),
                (Element_parameters) decodeOptional(
                               Element_parameters.getDecodeClosure(), decIn,
                               ext));
    }

    // ======================================================================
    // T R E E O P E R A T I O N S
    // ======================================================================
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> childElements) {
        // Adds the children in document order and leaves out absent optional ones, so the list
        // grows by one to three entries.
        if (this.elem_1_genericInstantiation != null) {
            childElements.add(this.elem_1_genericInstantiation);
        }
        childElements.add(this.elem_1_id);
        if (this.elem_1_parameters != null) {
            childElements.add(this.elem_1_parameters);
        }
    }

    @Override
    public final int getTagIndex() {
        // Must equal TAG_INDEX, which the semiparse lookahead compares against.
        return 156;
    }

    // ======================================================================
    // C H I L D A C C E S S
    // ======================================================================
    @Undocumented
    public boolean hasElem_1_genericInstantiation() {
        return (this.elem_1_genericInstantiation != null);
    }

    @Undocumented
    @Opt
    public Element_genericInstantiation getElem_1_genericInstantiation() {
        return this.elem_1_genericInstantiation;
    }

    @Undocumented
    public Element_genericInstantiation setElem_1_genericInstantiation(Element_genericInstantiation newElem_1_genericInstantiation) {
        // Each setter returns the value it replaces, so a caller can restore it.
        Element_genericInstantiation backup = this.getElem_1_genericInstantiation();
        this.elem_1_genericInstantiation = checkStrict("newElem_1_genericInstantiation", newElem_1_genericInstantiation);
        return backup;
    }

    @Undocumented
    public Element_id getElem_1_id() {
        return this.elem_1_id;
    }

    @Undocumented
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        Element_id backup = this.getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return backup;
    }

    @Undocumented
    public boolean hasElem_1_parameters() {
        return (this.elem_1_parameters != null);
    }

    @Undocumented
    @Opt
    public Element_parameters getElem_1_parameters() {
        return this.elem_1_parameters;
    }

    @Undocumented
    public Element_parameters setElem_1_parameters(Element_parameters newElem_1_parameters) {
        Element_parameters backup = this.getElem_1_parameters();
        this.elem_1_parameters = checkStrict("newElem_1_parameters", newElem_1_parameters);
        return backup;
    }

    // ======================================================================
    // S T A T I C P A R S E M E T H O D S
    // ======================================================================
    static Element_memberSelector parse(org.w3c.dom.Element elem,
            Extension ext,
            TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Used when the element comes from a W3C DOM tree.
        return new Element_memberSelector(elem, ext, listener);
    }

    static Element_memberSelector parse(ContentMapping cm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_memberSelector(cm, ext, listener);
    }

    /**
     * Cached closure; null until getParseClosure first runs, then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_memberSelector, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_memberSelector, Element, Extension, RuntimeException> getParseClosure() {
        // Created on the first request and returned unchanged afterwards; both of its methods
        // forward to the static parse overloads.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_memberSelector, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_memberSelector newInstance(ContentMapping cm,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException {
                            return Element_memberSelector.parse(cm, ext, listener);
                        }

                        @Override
                        public Element_memberSelector newInstance(SAXEventStream strm,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException, TdomContentException {
                            return Element_memberSelector.parse(strm, ext, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_memberSelector, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_memberSelector, Extension, RuntimeException> getDecodeClosure() {
        // Created lazily like the parse closure; it forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_memberSelector, Extension, RuntimeException>() {
                        @Override
                        public Element_memberSelector newInstance(DecodingInputStream decIn,
                                Extension ext)
                                        throws IOException, TdomContentException {
                            return Element_memberSelector.decode(decIn, ext);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_memberSelector[] parseStar(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_memberSelector> l = new ArrayList<Element_memberSelector>();
        // Zero or more occurrences: the loop stops as soon as the next start tag is not
        // memberSelector, so it can return an empty array.
        while (lookahead(strm, ext, false)) {
            l.add(parse(strm, ext, listener));
        }
        Element_memberSelector[] result = l.toArray(new Element_memberSelector[l.size()]);
        return result;
    }

    static Element_memberSelector[] parsePlus(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_memberSelector> l = new ArrayList<Element_memberSelector>();
        // One or more occurrences: the first parse runs without lookahead, so the first
        // memberSelector must be present.
        do {
            l.add(parse(strm, ext, listener));
        } while (lookahead(strm, ext, false));
        Element_memberSelector[] result = l.toArray(new Element_memberSelector[l.size()]);
        return result;
    }

    static Element_memberSelector parseOptional(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null without consuming anything when the next start tag is not memberSelector.
        return lookahead(strm, ext, false) ? parse(strm, ext, listener) : null;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean ethereal) {
        // The decision rests only on the name of the next start tag in the stream.
        if (strm.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_memberSelector parse(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the range covers the whole element.
        Location startLoc = strm.getLocation();
        matchStartElement(strm, name);
        // Ethereal nodes that come right after the start tag are kept and attached as the
        // element's preceding ethereals.
        List precedingEthereals = extractEthereals(strm);
        // Children are read in content-model order; the id has no lookahead, so it must come next
        // after any genericInstantiation.
        Element_genericInstantiation elem_1_genericInstantiation =
                Element_genericInstantiation.parseOptional(strm, ext, listener);
        Element_id elem_1_id = Element_id.parse(strm, ext, listener);
        Element_parameters elem_1_parameters =
                Element_parameters.parseOptional(strm, ext, listener);
        Location endLoc = strm.getLocation();
        matchEndElement(strm, name);
        Element_memberSelector element = new Element_memberSelector(elem_1_genericInstantiation, elem_1_id, elem_1_parameters);
        element.setLocation(startLoc, endLoc);
        if (!precedingEthereals.isEmpty()) {
            element.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // Ethereals after the end tag are attached as trailing ethereals of this element, so the
        // next sibling does not receive them.
        precedingEthereals = extractEthereals(strm);
        if (!precedingEthereals.isEmpty()) {
            element.getEtherealContainer().getTrailingEthereals().addAll(precedingEthereals);
        }
        // The listener sees the element only after its children, location and ethereals are all
        // set.
        if (listener != null) {
            listener.element(element);
        }
        return element;
    }

    // ======================================================================
    // S E M I - P A R S E M E T H O D S
    // ======================================================================
    static Element_memberSelector[] semiparseStar(LookaheadIterator<? extends Element> itr) throws TdomContentException {
        List<Element_memberSelector> l = new ArrayList<Element_memberSelector>();
        // Zero or more; stops at the first element whose tag index is not 156.
        while (lookahead(itr, false)) {
            l.add(semiparse(itr));
        }
        Element_memberSelector[] result = l.toArray(new Element_memberSelector[l.size()]);
        return result;
    }

    static Element_memberSelector[] semiparsePlus(LookaheadIterator<? extends Element> itr) throws TdomContentException {
        List<Element_memberSelector> l = new ArrayList<Element_memberSelector>();
        // At least one: the first semiparse runs without lookahead and throws if no memberSelector
        // is next.
        do {
            l.add(semiparse(itr));
        } while (lookahead(itr, false));
        Element_memberSelector[] result = l.toArray(new Element_memberSelector[l.size()]);
        return result;
    }

    @Opt
    static Element_memberSelector semiparseOptional(LookaheadIterator<? extends Element> itr) throws TdomContentException {
        return lookahead(itr, false) ? semiparse(itr) : null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> itr, boolean ethereal) {
        // Matches by tag index, not by Java class, and is false when the iterator is exhausted.
        return itr.hasNext() && (itr.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    static Element_memberSelector semiparse(LookaheadIterator<? extends Element> itr) throws TdomContentException {
        if (!itr.hasNext()) {
            throw new TdomContentEndException(null);
        }
        // Peeks before consuming, so on a mismatch the iterator still points at the offending
        // element, whose name goes into the exception.
        Element element = itr.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            itr.next();
            return (Element_memberSelector) element;
        } else {
            throw new TdomContentException(null, (element).getName());
        }
    }

    // ======================================================================
    // M A T C H A B L E / V I S I T A B L E S
    // ======================================================================
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: calls the visitor overload for this concrete type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    // ======================================================================
    // P O S T - P A R S E C H E C K
    // ======================================================================
    public final Element_memberSelector checkRequiredAttrs() {
        // Performs no checks and returns the same instance, so it can be chained after parsing.
        return this;
    }

    // ======================================================================
    // T D O M I N T E R F A C E I N F O
    // ======================================================================
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_memberSelector.class);
    }

}
