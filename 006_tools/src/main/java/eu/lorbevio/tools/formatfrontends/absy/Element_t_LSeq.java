/*
 * Models an empty t_LSeq element, one with no children, that can be produced from SAX events, a
 * DOM element or content mapping, a binary decoding stream, or an iterator over existing elements.
 * SAX parsing matches the start and end tags, stores their locations, and keeps the ethereals
 * inside and after the element. Lookahead on the tag name drives the star, plus and optional
 * helpers. Semiparsing checks TAG_INDEX, 14, on the next element and returns that element itself.
 * Static parse and decode closures are built lazily and shared by all callers.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
import java.util.List;

import org.xml.sax.Attributes;

///////////////////////////////////////////////////////////////////////////////
// THIS CODE WAS GENERATED! BEWARE OF MANUAL MODIFICATIONS!
///////////////////////////////////////////////////////////////////////////////

@Undocumented
public class Element_t_LSeq extends Element implements
    Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * The value semiparse and the iterator lookahead match against. It must differ from the
     * sibling t_LChoice value of 15, or semiparse would cast an element of the other class.
     */
    public final static int TAG_INDEX = 14;

    /**
     * used in both the element declaration and parsing
     */
    public final static String TAG_NAME = "t_LSeq";

    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Built from TAG_NAME with no namespace. The SAX lookahead, the tag matching and the
     * constructors all use this one instance.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Creates an empty element. decode returns one directly, and SAX parse fills in location and
     * ethereals afterwards.
     */
    public Element_t_LSeq() {
        super(name);
        this.set();
    }

    private Element_t_LSeq(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // The superclass takes its state from the DOM element. There are no constraints or
        // children to check here.
        super(e);
        // no constraints
        // no children
    }

    Element_t_LSeq(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // extractElement gets the DOM element from the mapping, and the DOM constructor takes it
        // from there.
        this(extractElement(mapping), extension, parseListener);
    }

    // used by semiparsed objects created via new() //
    @SafeVarargs
    private Element_t_LSeq(TypedAttribute.__PreAtts pa, TypedSubstantial<Extension>... children) throws TdomContentException {
        // The __PreAtts marker separates this signature from the public varargs constructor. The
        // children pass through semiparseEmpty before set is called.
        super(name);
        this.semiparseEmpty(children);
        this.set();
    }

    // Semiparsing constructor; additionally sets the given attributes.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_LSeq(Attributes attrs, TypedSubstantial<Extension>... children) throws TdomContentException {
        // Children are handled first, then the attributes. A null attrs leaves attribute handling
        // out.
        this(TypedAttribute.__preAtts, children);

        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    @SafeVarargs
    public Element_t_LSeq(TypedSubstantial<Extension>... children) throws TdomContentException {
        // A call with no arguments resolves to the no-arg constructor rather than this varargs
        // one, because Java tries fixed arity first.
        this(TypedAttribute.__preAtts, children);
    }


    /**
     * The no-arg and semiparsing constructors call this hook, but the DOM path does not. It has no
     * body, so nothing is added beyond the superclass state.
     */
    public void set() {

    }

    /**
     * Emits nothing. decode reads nothing back and returns a new element, so the two must stay in
     * step.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
    }

    static Element_t_LSeq decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException {
        return new Element_t_LSeq();
    }
    /**
     * The snapshot list is left unchanged because there are no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> array) {
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_t_LSeq parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_t_LSeq(e, extension, parseListener);
    }
    static Element_t_LSeq parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_t_LSeq(mapping, extension, parseListener);
    }

    /**
     * Null until the first getParseClosure call, then kept for later calls.
     */
    static private TypedContent.ParsingConstructor<? extends Element_t_LSeq, Element, Extension, RuntimeException> parseClosure;

    /**
     * On first use, creates an adapter whose newInstance methods forward to the content-mapping
     * and SAX parse methods. Generic code can then build this element.
     */
    static TypedContent.ParsingConstructor<? extends Element_t_LSeq, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_LSeq, Element, Extension, RuntimeException>() {

                @Override
                public Element_t_LSeq newInstance(
                    ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_t_LSeq.parse(mapping, extension, parseListener);
                }

                @Override
                public Element_t_LSeq newInstance(
                    SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException {
                    return Element_t_LSeq.parse(xes, extension, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Lazily cached like parseClosure, but serving the decode path.
     */
    static private TypedContent.DecodingConstructor<? extends Element_t_LSeq, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_t_LSeq, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_LSeq, Extension, RuntimeException>() {
                @Override
                public Element_t_LSeq newInstance(DecodingInputStream dis, Extension extension)
                    throws IOException, TdomContentException {
                    return Element_t_LSeq.decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parsing continues while the next start tag is t_LSeq, so no match gives an
     * empty array.
     */
    static Element_t_LSeq[] parseStar(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        java.util.ArrayList<Element_t_LSeq> list = new java.util.ArrayList<Element_t_LSeq>();
        while (lookahead(xes, extension, false)) {
            Element_t_LSeq obj = Element_t_LSeq
                .parse(xes, extension, parseListener);
            list.add(obj);
        }
        return list.toArray(new Element_t_LSeq[list.size()]);
    }

    /**
     * One or more: parse runs once before any lookahead, so a missing first element fails in
     * parse. Two adjacent elements yield an array of length 2.
     */
    static Element_t_LSeq[] parsePlus(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        java.util.ArrayList<Element_t_LSeq> list = new java.util.ArrayList<Element_t_LSeq>();
        do {
            Element_t_LSeq obj = Element_t_LSeq
                .parse(xes, extension, parseListener);
            list.add(obj);
        } while (lookahead(xes, extension, false));
        return list.toArray(new Element_t_LSeq[list.size()]);
    }

    static Element_t_LSeq parseOptional(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        // Gives null, not an empty element, if the next start tag is not t_LSeq.
        return lookahead(xes, extension, false)? Element_t_LSeq.parse(xes, extension, parseListener) : null;
    }

    /**
     * The result depends only on whether the next start tag has this name. The extension and
     * allowEmpty arguments play no part.
     */
    static boolean lookahead(SAXEventStream xes, Extension extension, boolean allowEmpty) {
        if (xes.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_t_LSeq parse(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // Each location is captured before its tag is consumed, so the recorded span runs from the
        // opening tag to the closing tag.
        final Location __startElementLocation = xes.getLocation();
        matchStartElement(xes, name);
        // Only ethereals are read between the tags before the end tag is matched, so the element
        // is taken to have no other content.
        List<Ethereal> ___elementDrillInEthereals = extractEthereals(xes);
        final Location __endElementLocation = xes.getLocation();
        matchEndElement(xes, name);
        Element_t_LSeq __result
         = new Element_t_LSeq();
        __result.setLocation(
            __startElementLocation, __endElementLocation);
        // ethereals found inside the empty element are kept as preceding ethereals //
        if (!___elementDrillInEthereals.isEmpty()) {
            __result.getPrecedingEthereals().addAll(___elementDrillInEthereals);
        }

        // Ethereals after the closing tag are pulled from the stream now and stored as trailing
        // ethereals of this element, before any sibling lookahead.
        List<Ethereal> __trailingEthereals = extractEthereals(xes);
        if (!__trailingEthereals.isEmpty()) {
            __result.getEtherealContainer().getTrailingEthereals().addAll(__trailingEthereals);
        }
        
        // The listener is told only once location and ethereals are in place. It is skipped when
        // null.
        if (parseListener != null) parseListener.element(__result);

        return __result;
    }

    /**
     * Iterator counterpart of parseStar. It keeps taking elements whose tag index is 14 and may
     * return an empty array.
     */
    static Element_t_LSeq[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        java.util.ArrayList<Element_t_LSeq> list = new java.util.ArrayList<Element_t_LSeq>();
        while (lookahead(iter, false)) {
            Element_t_LSeq obj = Element_t_LSeq.semiparse(iter);
            list.add(obj);
        }
        return list.toArray(new Element_t_LSeq[list.size()]);
    }

    /**
     * At least one element is required. The first semiparse call has no guard, so an exhausted
     * iterator or a different type throws.
     */
    static Element_t_LSeq[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        java.util.ArrayList<Element_t_LSeq> list = new java.util.ArrayList<Element_t_LSeq>();
        do {
            Element_t_LSeq obj = Element_t_LSeq.semiparse(iter);
            list.add(obj);
        } while (lookahead(iter, false));
        return list.toArray(new Element_t_LSeq[list.size()]);
    }

    @Opt
    static Element_t_LSeq semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        // Returns null when nothing is left or the next element is not of tag index 14.
        return lookahead(iter, false)? Element_t_LSeq.semiparse(iter) : null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean allowempty) {
        // Looks at the next element without consuming it. hasNext guards the call to lookahead(0).
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Advances the iterator only on a tag index of 14, returning that element cast. Otherwise it
     * throws TdomContentEndException when the iterator is exhausted, or TdomContentException
     * naming the element found, with the iterator left where it was.
     */
    static Element_t_LSeq semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        if (!iter.hasNext()) throw new TdomContentEndException(null);
        Element obj = iter.lookahead(0);
        if (obj.getTagIndex() == TAG_INDEX) {
            return (eu.lorbevio.tools.formatfrontends.absy.Element_t_LSeq)(iter.next());
        }
        throw new TdomContentException(null, obj.getName());
    }

    @Override
    public void host(Visitor visitor) {
        // The visitor overload for this exact class is chosen at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Matchers get the action overload for this class in the same way.
        matcher.action(this);
    }

    public final Element_t_LSeq checkRequiredAttrs() {
        // Nothing is required, so the element returns itself for chaining.
        return this;
    }

    /**
     * Provides interface introspection information specific to this <em>generated</em>
     * Element class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Links the element name to this class for introspection.
        return new TypedDTD.ElementInfo(name, Element_t_LSeq.class);
    }

}
