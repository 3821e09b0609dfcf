/*
 * Typed tree node for an element whose content is zero or more iface children, kept in a single
 * array that is its only content state. It can be built from varargs, from a DOM element through
 * the DTD's content mapping, from a SAX event stream, from a binary decoding stream, or by
 * semiparsing a list of already built elements. The static Star, Plus and Optional families loop
 * on a lookahead test: the tag name for SAX input and the tag index for semiparsing. Lazily
 * created closures let generic runtime code reach parse and decode. Setters clone incoming arrays
 * before checking them, while the array getter hands out the stored array itself.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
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
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * host and identify pass this concrete type to the visitor and the matcher, so the overload chosen
 * there is the one for this element.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_interfaces
        extends Element
        implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>, eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {
    /**
     * Index of this element type, as returned by {@link #getTagIndex()}.
     */
    public static final int TAG_INDEX = 12;

    /** original name (in DTD) of the element */
    public static final String TAG_NAME = "interfaces";

    /** empty because the object is not namespace-aware */
    public final static String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Built from the tag name alone; SAX lookahead and start and end tag matching compare against
     * this value.
     */
    public final static eu.lorbevio.tools.util.xml.NamespaceName name =
            new eu.lorbevio.tools.util.xml.NamespaceName(TAG_NAME);

    /* - SUBSTANTIAL CONTAINER FIELDS */

    Element_iface[] elems_1_iface;

    /* - CONSTRUCTORS */

    private static final Element_iface[] ZERO_CONSTRUCTOR_ARG =
            new Element_iface[0];

    /**
     * Goes through set, so the arguments are cloned and checked; calling with no arguments gives
     * an empty child array.
     */
    public Element_interfaces(Element_iface... elem_1_iface0) {
        super(name);
        set(elem_1_iface0);
    }


    /**
     * The DTD turns the DOM children into a ContentMapping, and parseStar consumes the iface
     * entries from it through the child's parse closure, reporting parsed elements to resultant.
     */
    private Element_interfaces(org.w3c.dom.Element source,
                               Extension ext,
                               TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        super(source);
        ContentMapping content = DTD.dtd.parseContent(source);

        elems_1_iface = TypedElement.parseStar(Element_iface.getParseClosure(),
                content,
                ext,
                resultant, Element_iface.class);
    }

    /**
     * Unwraps the DOM element held by the mapping and defers to the DOM constructor.
     */
    Element_interfaces(ContentMapping source,
                       Extension ext,
                       TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        this(extractElement(source), ext, resultant);
    }


    /** Default Constructor for empty content */
    public Element_interfaces() {
        // set clones its argument, so the shared zero-length array is never stored in or altered
        // through this node.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /** PARSING: Constructor for <code>@{@link SemiparsingConstructor}</code> */
    @SafeVarargs
    private Element_interfaces(TypedAttribute.__PreAtts atts,
                               Element... source)
            throws TdomContentException {
        // Whatever the child's semiparseStar does not consume stays in the iterator, and any
        // element left over is rejected. For example, [iface, iface, j_abstract] takes two
        // children and then throws naming j_abstract.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> iter = new Iterators.MultipleLookaheadIterator<>(
                source);
        set(Element_iface.semiparseStar(iter));
        if (iter.hasNext()) {
            throw new TdomContentException(null, iter.next().getName());
        }
    }

    /**
     * Constructor for <code>@SemiparsingConstructor</code>
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_interfaces(@Opt Attributes atts,
                              Element... source)
            throws TdomContentException {
        // Attributes are applied only after the content has been accepted; a null atts skips
        // attribute setup altogether.
        this(TypedAttribute.__preAtts, source);
        if (atts != null) {
            this.initAttrsSafe(null, null, atts);
        }
    }

    /** @see #Element_interfaces(Attributes,Element...) */
    @SafeVarargs
    public Element_interfaces(Element... source)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, source);
    }

    /* - MODIFICATORS FOR ALL SUBSTANTIAL MEMBERS */

    public void set(Element_iface... elem_1_iface0) {
        // The clone keeps later changes to the caller's array from reaching this node. A null
        // array reference throws NullPointerException at clone before checkStar runs.
        this.elems_1_iface = checkStar("elems_1_iface", elem_1_iface0.clone());
    }

    /* - ENCODING */

    @Override
    public final void encode(EncodingOutputStream target,
                             Extension ext)
            throws IOException {
        // Children are written in stored array order, which is the order decode reads them back.
        encodeStar(false, elems_1_iface, target, ext);
    }


    /* - DECODING */

    static Element_interfaces decode(DecodingInputStream source,
                           Extension ext)
            throws TdomContentException, IOException {
        // The decoded children go through the varargs constructor, so they pass set's clone and
        // check just like hand-built content.
        return new Element_interfaces(
                decodeStar(Element_iface.getDecodeClosure(), source, ext,
                        Element_iface.class));
    }

    /* - ANALYSIS */

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {

        // Only the direct children are appended, in order; this node itself is not added to the
        // list.
        for (Element_iface __item : elems_1_iface) {
            list.add(__item);
        }
    }


    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    /* - ACCESS METHODS */

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_iface[] getElems_1_iface() {
        // Returns the stored array, not a copy, so writes into it skip the checkStrict done by
        // setElem_1_iface.
        return elems_1_iface;
    }

    @Undocumented
    public Element_iface getElem_1_iface(int index) {
        // An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
        return elems_1_iface[index];
    }


    public int countElems_1_iface() {
        return this.elems_1_iface.length;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public void visitElems_1_iface(Visitor v) {
        for (int i = 0; i < elems_1_iface.length; i++) {
            // Visits children in array order; the visit overload is picked at compile time for
            // Element_iface.
            v.visit(elems_1_iface[i]);
        }
    }


    /* - MODIFICATION METHODS */

    /**
     * Replaces the element at the given index and returns the previous one.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public Element_iface
    setElem_1_iface(int index, Element_iface newElem_1_iface) {
        // Reading the old value first means a bad index throws before anything is written; the new
        // element must pass checkStrict before it is stored.
        final Element_iface ret = getElem_1_iface(index);
        this.elems_1_iface[index] =
                checkStrict("newElem_1_iface", newElem_1_iface);
        return ret;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_iface[] setElems_1_iface(Element_iface... newElems_1_iface) {
        // The returned array is the previous one, which no longer backs this node once the new
        // clone is installed.
        final Element_iface[] ret = this.elems_1_iface;
        this.elems_1_iface = checkStar(
                "newElems_1_iface", newElems_1_iface.clone());
        return ret;
    }

    /* - PARSING */

    static Element_interfaces parse(org.w3c.dom.Element source,
                          Extension ext,
                          TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        return new Element_interfaces(source, ext, resultant);
    }

    static Element_interfaces parse(ContentMapping source,
                        Extension ext,
                        TypedNode.ParseListener<Element> resultant)
            throws TdomContentException {
        return new Element_interfaces(source, ext, resultant);
    }

    /**
     * Created on the first getParseClosure call and reused after that.
     */
    private static TypedContent.ParsingConstructor<? extends Element_interfaces, Element, Extension, RuntimeException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_interfaces, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Each newInstance overload forwards to the static parse method that matches its input
            // type, a ContentMapping or a SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_interfaces, Element, Extension, RuntimeException>() {
                @Override
                public Element_interfaces newInstance(ContentMapping in,
                                                      Extension x,
                                                      TypedNode.ParseListener<Element> resultant)
                        throws TdomContentException {
                    return parse(in, x, resultant);
                }

                @Override
                public Element_interfaces newInstance(SAXEventStream in,
                                                      Extension x,
                                                      TypedNode.ParseListener<Element> resultant)
                        throws TdomContentException, TdomXmlException {
                    return parse(in, x, resultant);
                }
            };
        }
        return parseClosure;
    }


    /* - DECODING */

    private static TypedContent.DecodingConstructor<? extends Element_interfaces, Extension, RuntimeException> decodeClosure = null;

    /**
     * Created on first request and reused; its newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_interfaces, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_interfaces, Extension, RuntimeException>() {
                @Override
                public Element_interfaces newInstance(DecodingInputStream in,
                                            Extension x)
                        throws TdomContentException, IOException {
                    return decode(in, x);
                }

            };
        }
        return decodeClosure;
    }

    /* - PARSING */

    /* + zero or more */
    static Element_interfaces[] parseStar(SAXEventStream source,
                                Extension ext,
                                TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_interfaces> result = new ArrayList<Element_interfaces>();
        // Loops while the next event is a matching start tag, so input with no match gives an
        // empty array.
        while (lookahead(source, ext, false)) {
            result.add(parse(source, ext, resultant));
        }
        return result.toArray(new Element_interfaces[result.size()]);
    }


    /* + one or more */
    static Element_interfaces[] parsePlus(SAXEventStream source,
                                Extension ext,
                                TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        ArrayList<Element_interfaces> result = new ArrayList<Element_interfaces>();
        // The first element is parsed without a lookahead, so a mismatch fails inside
        // matchStartElement instead of returning an empty array.
        do {
            result.add(parse(source, ext, resultant));
        }
        while (lookahead(source, ext, false));
        return result.toArray(new Element_interfaces[result.size()]);
    }


    /* + optional (zero or one) */
    static Element_interfaces parseOptional(SAXEventStream source,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        // Returns null when the next event is not this element's start tag.
        if (lookahead(source, ext, false)) {
            return parse(source, ext, resultant);
        } else
            return null;
    }

    /**
     * True only when the next event is a start tag with this element's name.
     */
    static boolean lookahead(SAXEventStream source, Extension ext, boolean strict) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_interfaces parse(SAXEventStream source,
                                           Extension ext,
                                           TypedNode.ParseListener<Element> resultant)
            throws TdomContentException, TdomXmlException {
        // The begin location is taken before the start tag is consumed and the end location before
        // the end tag, so the recorded span covers the whole element.
        final eu.lorbevio.tools.location.Location __begin =
                source.getLocation();
        matchStartElement(source, name);
        java.util.List __precedingEthereals =
                extractEthereals(source);

        // Children are read between the start and end tags; a non-iface event there is left for
        // matchEndElement.
        Element_iface[] elems_1_iface = Element_iface.parseStar(source, ext, resultant);
        final eu.lorbevio.tools.location.Location __end =
                source.getLocation();
        matchEndElement(source, name);
        Element_interfaces ___result =
                new Element_interfaces(elems_1_iface);
        ___result.setLocation(__begin, __end);
        // Ethereals found right after the start tag attach as preceding ethereals. Those after the
        // end tag attach as trailing ones.
        if (!__precedingEthereals.isEmpty())
            ___result.getPrecedingEthereals()
                    .addAll(__precedingEthereals);
        java.util.List __trailingEthereal =
                extractEthereals(source);
        if (!__trailingEthereal.isEmpty())
            ___result.getEtherealContainer().getTrailingEthereals()
                    .addAll(__trailingEthereal);
        // The listener is told only after the node is complete, locations and ethereals included.
        if (resultant != null) {
            resultant.element(___result);
        }
        return ___result;
    }

    /* - SEMIPARSING */

    /* + zero or more */
    static Element_interfaces[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        ArrayList<Element_interfaces> result = new ArrayList<Element_interfaces>();
        // Stops at the first element whose tag index differs, leaving it in the iterator for the
        // caller.
        while (lookahead(iter, false)) {
            result.add(semiparse(iter));
        }
        return result.toArray(new Element_interfaces[result.size()]);
    }


    /* + one or more */
    static Element_interfaces[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        ArrayList<Element_interfaces> result = new ArrayList<Element_interfaces>();
        // The first call is unconditional, so an empty or non-matching iterator throws instead of
        // giving zero results.
        do {
            result.add(semiparse(iter));
        }
        while (lookahead(iter, false));
        return result.toArray(new Element_interfaces[result.size()]);
    }


    /* + optional (zero or one) */
    @Opt
    static Element_interfaces semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else
            return null;
    }

    /**
     * Peeks without consuming; an exhausted iterator gives false rather than an exception.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean expectStrict) {
        if (!iter.hasNext()) {
            return false;
        }
        Element el = iter.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_interfaces semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter)
            throws TdomContentException {
        // An exhausted iterator gives TdomContentEndException, and a wrong tag gives
        // TdomContentException naming the element that was found.
        if (!iter.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element el = iter.lookahead(0);
        if (el.getTagIndex() == TAG_INDEX)
            return (Element_interfaces) iter.next();
        // Independently of whether strict-flag is set,
        // the match has failed.
        throw new TdomContentException(null, el.getName());
    }

    /* - VISITOR */

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    /* - MATCHER */

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    /* - RETURN AFTER CHECK */

    public final Element_interfaces checkRequiredAttrs() {
        // The element declares no required attributes, so this only returns the node for chaining.
        return this;
    }

    /* - INTERFACE CONTENT */

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for DTD-level lookups.
        return new TypedDTD.ElementInfo(name, Element_interfaces.class);
    }
}
