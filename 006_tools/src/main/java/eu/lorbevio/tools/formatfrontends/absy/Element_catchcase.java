/*
 * Models a catchcase node that wraps exactly one Element_alternative child, and converts it
 * between several forms. It can be built directly from the child, from a DOM element through the
 * DTD content mapping, or from a SAX event stream, which also records source locations and
 * ethereals. It can also be built from a varargs list of already-built elements, a path called
 * semiparsing, or read from a binary DecodingInputStream. encode writes only the child, so decode
 * can read it back in the same order. The star, plus and optional helpers repeat single parses
 * guided by lookahead, and host and identify hand the node to visitors and matchers.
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
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_catchcase extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * The iterator-based lookahead and semiparse compare getTagIndex() against this constant to
     * recognise an instance among arbitrary Elements.
     */
    public static final int TAG_INDEX = 20;

    /**
     * The single required child; the public setters pass it through checkStrict, but the DOM
     * constructor assigns it directly from the parsed content.
     */
    Element_alternative elem_1_alternative;

    public static final String TAG_NAME = "catchcase";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Used for the start and end tag checks of the SAX parse and for getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_catchcase(Element_alternative elem_1_alternative) {
        super(name);
        set(elem_1_alternative);
    }

    private Element_catchcase(org.w3c.dom.Element domElement, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        super(domElement);
        // The DTD turns the DOM element's children into a ContentMapping, and
        // Element_alternative.parse reads the child from that mapping.
        ContentMapping internalContentRep = DTD.dtd.parseContent(domElement);
        elem_1_alternative = Element_alternative.parse(internalContentRep, extension, parseListener);
    }

    Element_catchcase(ContentMapping internalContentRep, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping so the DOM constructor can do
        // the real work.
        this(extractElement(internalContentRep), extension, parseListener);
    }

    /**
     * preAtts is never read here; it only selects this overload so the public varargs constructors
     * can share one body.
     */
    @SafeVarargs
    private Element_catchcase(TypedAttribute.__PreAtts preAtts, Element... content) throws TdomContentException {
        super(name);
        // The lookahead iterator lets Element_alternative.semiparse inspect the first element
        // before consuming it.
        Iterators.MultipleLookaheadIterator<Element> closure = new Iterators.MultipleLookaheadIterator<>(content);
        set(Element_alternative.semiparse(closure));
        // Anything left after the one alternative is rejected and reported by name; for content
        // (alternative, catchcase) the exception names the catchcase.
        if (closure.hasNext()) {
            throw new TdomContentException(null, closure.next().getName());
        }
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_catchcase(Attributes attributes, Element... content) throws TdomContentException {
        // Attributes are applied only after the content has been checked; a null Attributes skips
        // that step.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_catchcase(Element... content) throws TdomContentException {
        this(TypedAttribute.__preAtts, content);
    }

    public void set(Element_alternative elem_1_alternative) {
        this.elem_1_alternative = checkStrict("elem_1_alternative", elem_1_alternative);
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // Only the child is written, with no tag for this element, so a reader must already know a
        // catchcase comes next, as decode does.
        elem_1_alternative.encode(false, out, extension);
    }

    static Element_catchcase decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
        // Reads the child back in the order encode wrote it and wraps it through the public
        // constructor, so checkStrict applies.
        Element_alternative child_elem_1_alternative = Element_alternative.decode(in, extension);
        return new Element_catchcase(child_elem_1_alternative);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __target) {
        // The snapshot holds the one child, the whole content of this element.
        __target.add(elem_1_alternative);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_alternative getElem_1_alternative() {
        return elem_1_alternative;
    }

    @Undocumented
    public Element_alternative setElem_1_alternative(Element_alternative elem_1_alternative) {
        // Returns the previous child so a caller can restore it; the new value goes through the
        // same checkStrict as set, under a different label.
        Element_alternative result = this.getElem_1_alternative();
        this.elem_1_alternative = checkStrict("newElem_1_alternative", elem_1_alternative);
        return result;
    }

    static Element_catchcase parse(org.w3c.dom.Element domElement, Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_catchcase(domElement, extension, parseListener);
    }

    static Element_catchcase parse(ContentMapping internalContentRep, Extension interfaceExtension,
            TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_catchcase(internalContentRep, interfaceExtension, parseListener);
    }

    /**
     * Built lazily on first call and then cached in the static field; both newInstance overloads
     * just forward to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_catchcase, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<>() {
                @Override
                public Element_catchcase newInstance(ContentMapping icr, Extension e, TypedNode.ParseListener<Element> l)
                        throws TdomContentException {
                    return parse(icr, e, l);
                }

                @Override
                public Element_catchcase newInstance(SAXEventStream in, Extension e, TypedNode.ParseListener<Element> l)
                        throws TdomXmlException, TdomContentException {
                    return parse(in, e, l);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_catchcase, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.DecodingConstructor<? extends Element_catchcase, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<>() {
                @Override
                public Element_catchcase newInstance(DecodingInputStream in, Extension e) throws IOException, TdomContentException {
                    return decode(in, e);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_catchcase, Extension, RuntimeException> decodeClosure;

    /**
     * Zero or more instances of {@link Element_catchcase}.
     */
    static Element_catchcase[] parseStar(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> whenDone) throws TdomXmlException, TdomContentException {
        ArrayList<Element_catchcase> all = new ArrayList<Element_catchcase>();
        // Stops at the first event that is not a catchcase start tag, so zero matches yield an
        // empty array.
        while (lookahead(in, extension, false)) {
            all.add(parse(in, extension, whenDone));
        }
        return all.toArray(new Element_catchcase[all.size()]);
    }

    /**
     * One or more instances of {@link Element_catchcase}.
     */
    static Element_catchcase[] parsePlus(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> whenDone) throws TdomXmlException, TdomContentException {
        ArrayList<Element_catchcase> all = new ArrayList<Element_catchcase>();
        // The first parse runs without lookahead, so when no catchcase is next the failure comes
        // from matchStartElement instead of an empty result.
        do {
            all.add(parse(in, extension, whenDone));
        } while (lookahead(in, extension, false));
        return all.toArray(new Element_catchcase[all.size()]);
    }

    /**
     * Zero or one instance of {@link Element_catchcase}.
     */
    static Element_catchcase parseOptional(SAXEventStream in, Extension extension,
            TypedNode.ParseListener<Element> whenDone) throws TdomXmlException, TdomContentException {
        // Returns null when the next event is not a catchcase start tag, consuming nothing.
        if (lookahead(in, extension, false)) {
            return parse(in, extension, whenDone);
        } else {
            return null;
        }
    }

    /**
     * Detects whether the next event starts an instance; <code>withoutEthereals</code> is not used.
     */
    static boolean lookahead(SAXEventStream in, Extension extension, boolean withoutEthereals) {
        // Only the start tag name is checked; extension and withoutEthereals do not affect the
        // result.
        if (in.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_catchcase parse(SAXEventStream in, Extension extension, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag, so the pair spans the whole element.
        Location startElementLocation = in.getLocation();
        matchStartElement(in, name);
        // Ethereals between the start tag and the child are stored as preceding ethereals of this
        // element.
        List precedingEthereals = extractEthereals(in);
        // The child parse gets the same listener and runs before this element exists, so any
        // notification it makes comes before this element's.
        Element_alternative child_elem_1_alternative = Element_alternative.parse(in, extension, parseListener);
        Location endElementLocation = in.getLocation();
        matchEndElement(in, name);
        Element_catchcase freshElement = new Element_catchcase(child_elem_1_alternative);
        freshElement.setLocation(startElementLocation, endElementLocation);
        if (!precedingEthereals.isEmpty()) {
            freshElement.getPrecedingEthereals().addAll(precedingEthereals);
        }
        // Ethereals after the end tag are taken off the stream here and kept as trailing ethereals
        // of this element.
        List trailingEthereals = extractEthereals(in);
        if (!trailingEthereals.isEmpty()) {
            freshElement.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        // A null listener is allowed and skips the notification.
        if (parseListener != null)
            parseListener.element(freshElement);
        return freshElement;
    }

    static Element_catchcase[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
        ArrayList<Element_catchcase> all = new ArrayList<Element_catchcase>();
        // Repeats semiparse while the next element carries this TAG_INDEX; an empty iterator gives
        // an empty array.
        while (lookahead(li, false)) {
            all.add(semiparse(li));
        }
        return all.toArray(new Element_catchcase[all.size()]);
    }

    static Element_catchcase[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
        ArrayList<Element_catchcase> all = new ArrayList<Element_catchcase>();
        // The first semiparse is unconditional, so an empty or mismatching iterator throws instead
        // of returning an empty array.
        do {
            all.add(semiparse(li));
        } while (lookahead(li, false));
        return all.toArray(new Element_catchcase[all.size()]);
    }

    @Opt
    static Element_catchcase semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
        // Returns null without consuming anything when the next element is not a catchcase.
        if (lookahead(li, false)) {
            return semiparse(li);
        } else {
            return null;
        }
    }

    /**
     * Detects whether the next element inside a semiparsing context is an instance; <code>withoutEthereals</code> is not used.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> li, boolean withoutEthereals) {
        // The hasNext guard keeps lookahead(0) from reading past the end.
        if (!li.hasNext()) {
            return false;
        }
        if (li.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    /**
     * Takes an element that already exists; the local named after the child actually holds the
     * candidate catchcase itself.
     */
    static Element_catchcase semiparse(Iterators.MultipleLookaheadIterator<? extends Element> li) throws TdomContentException {
        Element child_elem_1_alternative;
        if (!li.hasNext()) {
            // An exhausted iterator is reported as a content-end error, separate from a mismatch.
            throw new TdomContentEndException(null);
        }
        child_elem_1_alternative = li.lookahead(0);
        // The element is consumed only on a match; on a mismatch it stays in the iterator and its
        // name goes into the exception.
        if (child_elem_1_alternative.getTagIndex() == TAG_INDEX) {
            child_elem_1_alternative = li.next();
            return (Element_catchcase) child_elem_1_alternative;
        }
        throw new TdomContentException(null, child_elem_1_alternative.getName());
    }

    @Override
    public void host(Visitor __v) {
        // Double dispatch: the visitor's overload for this class is picked at compile time here.
        __v.visit(this);
    }

    @Override
    public void identify(BaseMatcher __m) {
        // The matcher's action overload for this class is chosen the same way.
        __m.action(this);
    }

    /**
     * A catchcase has no required attributes, so the element is returned unchanged.
     */
    public final Element_catchcase checkRequiredAttrs() {
        // nothing to do
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo is built on each call and pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_catchcase.class);
    }
}
