/*
 * Models the DTD element "meta", which has empty content: every constructor path leaves it without
 * children, encode writes nothing and decode reads nothing before returning a fresh instance. It
 * can be built directly, from a W3C DOM element or ContentMapping, from a SAX event stream (a
 * start tag followed by its end tag, with only ethereals between them) or by semiparsing, which
 * rejects any child through semiparseEmpty. Static helpers let an enclosing element take zero, one
 * or many meta children by peeking at the next start tag or at tag index 191. Parse and decode
 * closures are created lazily on first request and cached in static fields.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * DTD element "meta".
 */
@Undocumented
public class Element_meta extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * Tag index compared by the semiparse lookahead; getTagIndex returns the same literal, so the
     * two must stay equal.
     */
    public static final int TAG_INDEX = 191;

    public static final String TAG_NAME = "meta";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name without namespace, matched against the start and end tags during SAX parsing.
     */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    // ======================================================================
    // C O N S T R U C T O R S
    // ======================================================================
    /**
     * Constructor for element "meta".
     */
    public
    Element_meta() {
        super(name);
        // set takes no arguments and does nothing, because the element has no children to store.
        this.set();
    }

    private
            Element_meta(org.w3c.dom.Element w3cElem, Extension ext, TypedNode.ParseListener<Element> listener)
                    throws TdomContentException {
        // Only the superclass is initialised from the DOM element; no child content is read
        // because meta has none.
        super(w3cElem);
    }

    Element_meta(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Gets the DOM element out of the content mapping and delegates to the DOM constructor.
        this(extractElement(cm), ext, listener);
    }

    @SafeVarargs
    private
            Element_meta(TypedAttribute.__PreAtts dummy,
                    TypedSubstantial<Extension>... children) throws TdomContentException {
        super(name);
        // Any child passed here does not fit the empty content model and is rejected by
        // semiparseEmpty.
        semiparseEmpty(children);
        this.set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public
            Element_meta(Attributes atts,
                    TypedSubstantial<Extension>... children) throws TdomContentException {
        // Children are checked first; attributes are applied afterwards, and a null Attributes
        // leaves them unset.
        this(TypedAttribute.__preAtts, children);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
        // else no attributes specified
    }

    @SafeVarargs
    public
            Element_meta(TypedSubstantial<Extension>... children) throws TdomContentException {
        // Same as the semiparsing constructor but without attributes.
        this(TypedAttribute.__preAtts, children);
    }

    public void set() {
    }

    // ======================================================================
    // E N C O D E / D E C O D E
    // ======================================================================
    @Override
    public final void encode(EncodingOutputStream encOut, Extension ext) throws IOException {
    }

    static Element_meta decode(DecodingInputStream decIn, Extension ext)
            throws IOException, TdomContentException {
        // Reads nothing from the stream, matching encode, which writes nothing.
        return new Element_meta();
    }

    // ======================================================================
    // T R E E O P E R A T I O N S
    // ======================================================================
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> childElements) {
    }

    @Override
    public final int getTagIndex() {
        // Must equal TAG_INDEX.
        return 191;
    }

    // ======================================================================
    // S T A T I C P A R S E M E T H O D S
    // ======================================================================
    static Element_meta parse(org.w3c.dom.Element elem,
            Extension ext,
            TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Used when the element comes from a W3C DOM tree.
        return new Element_meta(elem, ext, listener);
    }

    static Element_meta parse(ContentMapping cm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_meta(cm, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_meta, Element, Extension, RuntimeException> getParseClosure() {
        // Created on first request and reused afterwards; both methods forward to the static parse
        // overloads.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_meta, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_meta newInstance(ContentMapping cm,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                        throws TdomContentException {
                            return Element_meta.parse(cm, ext, listener);
                        }

                        @Override
                        public Element_meta newInstance(SAXEventStream strm,
                                Extension ext,
                                TypedNode.ParseListener<Element> listener)
                                        throws TdomXmlException, TdomContentException {
                            return Element_meta.parse(strm, ext, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_meta, Extension, RuntimeException> getDecodeClosure() {
        // Created lazily like the parse closure; it forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_meta, Extension, RuntimeException>() {
                        @Override
                        public Element_meta newInstance(DecodingInputStream decIn,
                                Extension ext)
                                        throws IOException, TdomContentException {
                            return Element_meta.decode(decIn, ext);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_meta[] parseStar(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_meta> l = new ArrayList<Element_meta>();
        // Zero or more; the loop stops when the next start tag is not meta, so the array can be
        // empty.
        while (lookahead(strm, ext, false)) {
            l.add(parse(strm, ext, listener));
        }
        Element_meta[] result = l.toArray(new Element_meta[l.size()]);
        return result;
    }

    static Element_meta[] parsePlus(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        List<Element_meta> l = new ArrayList<Element_meta>();
        // At least one: the first parse runs without lookahead, so a meta element must come next.
        do {
            l.add(parse(strm, ext, listener));
        } while (lookahead(strm, ext, false));
        Element_meta[] result = l.toArray(new Element_meta[l.size()]);
        return result;
    }

    static Element_meta parseOptional(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null without consuming anything when the next start tag is not meta.
        return lookahead(strm, ext, false) ? parse(strm, ext, listener) : null;
    }

    static boolean lookahead(SAXEventStream strm, Extension ext, boolean ethereal) {
        // The decision rests only on the name of the next start tag.
        if (strm.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_meta parse(SAXEventStream strm,
            Extension ext,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The location range runs from before the start tag to before the end tag.
        Location startLoc = strm.getLocation();
        matchStartElement(strm, name);
        // Only ethereals may sit between the start and end tags; they become the element's
        // preceding ethereals.
        List precedingEthereals = extractEthereals(strm);
        Location endLoc = strm.getLocation();
        matchEndElement(strm, name);
        Element_meta element = new Element_meta();
        element.setLocation(startLoc, endLoc);
        if (!precedingEthereals.isEmpty()) {
            element.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // Ethereals after the end tag are attached as trailing ethereals of this element.
        precedingEthereals = extractEthereals(strm);
        if (!precedingEthereals.isEmpty()) {
            element.getEtherealContainer().getTrailingEthereals().addAll(precedingEthereals);
        }
        // The listener is told only after location and ethereals are set.
        if (listener != null) {
            listener.element(element);
        }
        return element;
    }

    // ======================================================================
    // S E M I - P A R S E M E T H O D S
    // ======================================================================
    static Element_meta[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> itr) throws TdomContentException {
        List<Element_meta> l = new ArrayList<Element_meta>();
        // Zero or more; stops at the first element whose tag index is not 191.
        while (lookahead(itr, false)) {
            l.add(semiparse(itr));
        }
        Element_meta[] result = l.toArray(new Element_meta[l.size()]);
        return result;
    }

    static Element_meta[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> itr) throws TdomContentException {
        List<Element_meta> l = new ArrayList<Element_meta>();
        do {
            l.add(semiparse(itr));
        } while (lookahead(itr, false));
        Element_meta[] result = l.toArray(new Element_meta[l.size()]);
        return result;
    }

    @Opt
    static Element_meta semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> itr) throws TdomContentException {
        return lookahead(itr, false) ? semiparse(itr) : null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> itr, boolean ethereal) {
        // Matches by tag index, not by class, and is false on an exhausted iterator.
        return itr.hasNext() && (itr.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    static Element_meta semiparse(Iterators.MultipleLookaheadIterator<? extends Element> itr) throws TdomContentException {
        if (!itr.hasNext()) {
            throw new TdomContentEndException(null);
        }
        // Peeks before consuming, so on a mismatch the iterator stays at the offending element,
        // whose name is reported.
        Element element = itr.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX) {
            itr.next();
            return (Element_meta) element;
        } else {
            throw new TdomContentException(null, (element).getName());
        }
    }

    // ======================================================================
    // M A T C H A B L E / V I S I T A B L E S
    // ======================================================================
    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the visitor overload for this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    // ======================================================================
    // P O S T - P A R S E C H E C K
    // ======================================================================
    public final Element_meta checkRequiredAttrs() {
        // Performs no checks and returns the same instance, so it can be chained.
        return this;
    }

    // ======================================================================
    // T D O M I N T E R F A C E I N F O
    // ======================================================================
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on each call.
        return new TypedDTD.ElementInfo(name, Element_meta.class);
    }

}
