/*
 * Models an empty t_LChoice element, one with no children, and builds it from four sources: a SAX
 * event stream, a DOM element or content mapping, a binary decoding stream, and an iterator over
 * elements that already exist (semiparsing). The SAX path matches the start and end tags, records
 * both locations, and attaches the ethereals found inside and after the element. The star, plus
 * and optional helpers repeat or guard that parse by looking ahead at the next tag name.
 * Semiparsing instead compares the next element's TAG_INDEX, 15, and hands that same object back.
 * The parse and decode closures are built on first request and then shared through static fields.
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
public class Element_t_LChoice extends Element implements
    Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * lookahead and semiparse compare this value with getTagIndex of the upcoming element. The
     * sibling t_LSeq class uses 14. If two classes shared a value, semiparse would cast an element
     * of the wrong class.
     */
    public final static int TAG_INDEX = 15;

    /**
     * used in both the element declaration and parsing
     */
    public final static String TAG_NAME = "t_LChoice";

    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * The qualified name is built from TAG_NAME alone. The SAX lookahead and the start and end tag
     * matching compare against it, and the constructors pass it to the superclass.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Builds a fresh empty element. decode returns this directly, and the SAX parse uses it before
     * attaching location and ethereals.
     */
    public Element_t_LChoice() {
        super(name);
        this.set();
    }

    private Element_t_LChoice(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // The superclass reads the DOM element. Nothing else is read here because the element has
        // no constraints or children to check.
        super(e);
        // no constraints
        // no children
    }

    Element_t_LChoice(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(mapping), extension, parseListener);
    }

    // used by semiparsed objects created via new() //
    @SafeVarargs
    private Element_t_LChoice(TypedAttribute.__PreAtts pa, TypedSubstantial<Extension>... children) throws TdomContentException {
        // The __PreAtts marker only tells this signature apart from the public varargs one. The
        // children go to semiparseEmpty before set runs.
        super(name);
        this.semiparseEmpty(children);
        this.set();
    }

    // Semiparsing constructor; additionally sets the given attributes.
    @SemiparsingConstructor
    @SafeVarargs
    public Element_t_LChoice(Attributes attrs, TypedSubstantial<Extension>... children) throws TdomContentException {
        // Attributes are applied only after the children have been handled. A null attrs skips
        // that step.
        this(TypedAttribute.__preAtts, children);

        if (attrs != null) {
            initAttrsSafe(null, null, attrs);
        }
    }

    @SafeVarargs
    public Element_t_LChoice(TypedSubstantial<Extension>... children) throws TdomContentException {
        // Because this is a varargs form, a call with no arguments picks the no-arg public
        // constructor instead, since Java prefers a fixed-arity match.
        this(TypedAttribute.__preAtts, children);
    }


    /**
     * The no-arg and semiparsing constructors run this hook, but the DOM constructor does not. It
     * is empty, so construction adds nothing beyond the superclass state.
     */
    public void set() {

    }

    /**
     * Writes nothing to the stream. decode matches this by reading nothing and returning a new
     * element, so the two must change together.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
    }

    static Element_t_LChoice decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException {
        return new Element_t_LChoice();
    }
    /**
     * Adds nothing to the list because the element holds no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> array) {
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_t_LChoice parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_t_LChoice(e, extension, parseListener);
    }
    static Element_t_LChoice parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomContentException {
        return new Element_t_LChoice(mapping, extension, parseListener);
    }

    /**
     * Starts null and is filled on the first getParseClosure call, then reused.
     */
    static private TypedContent.ParsingConstructor<? extends Element_t_LChoice, Element, Extension, RuntimeException> parseClosure;

    /**
     * Lazily builds an adapter with two newInstance methods, which forward to the content-mapping
     * parse and the SAX parse. Callers can then create this element without naming the class.
     */
    static TypedContent.ParsingConstructor<? extends Element_t_LChoice, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_t_LChoice, Element, Extension, RuntimeException>() {

                @Override
                public Element_t_LChoice newInstance(
                    ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_t_LChoice.parse(mapping, extension, parseListener);
                }

                @Override
                public Element_t_LChoice newInstance(
                    SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException, TdomContentException {
                    return Element_t_LChoice.parse(xes, extension, parseListener);
                }

            };
        }
        return parseClosure;
    }

    /**
     * Cached the same way as parseClosure, but for the decode path.
     */
    static private TypedContent.DecodingConstructor<? extends Element_t_LChoice, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_t_LChoice, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_t_LChoice, Extension, RuntimeException>() {
                @Override
                public Element_t_LChoice newInstance(DecodingInputStream dis, Extension extension)
                    throws IOException, TdomContentException {
                    return Element_t_LChoice.decode(dis, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: the loop runs while the next start tag is t_LChoice, so an absent element
     * gives an empty array, not an error.
     */
    static Element_t_LChoice[] parseStar(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        java.util.ArrayList<Element_t_LChoice> list = new java.util.ArrayList<Element_t_LChoice>();
        while (lookahead(xes, extension, false)) {
            Element_t_LChoice obj = Element_t_LChoice
                .parse(xes, extension, parseListener);
            list.add(obj);
        }
        return list.toArray(new Element_t_LChoice[list.size()]);
    }

    /**
     * One or more: the first parse runs before any check, so a missing first element fails inside
     * parse. For example, three adjacent elements give an array of length 3.
     */
    static Element_t_LChoice[] parsePlus(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        java.util.ArrayList<Element_t_LChoice> list = new java.util.ArrayList<Element_t_LChoice>();
        do {
            Element_t_LChoice obj = Element_t_LChoice
                .parse(xes, extension, parseListener);
            list.add(obj);
        } while (lookahead(xes, extension, false));
        return list.toArray(new Element_t_LChoice[list.size()]);
    }

    static Element_t_LChoice parseOptional(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {

        // Returns null, not an empty element, when the next start tag is not t_LChoice.
        return lookahead(xes, extension, false)? Element_t_LChoice.parse(xes, extension, parseListener) : null;
    }

    /**
     * Only the name of the upcoming start tag decides the result. extension and allowEmpty do not
     * change it.
     */
    static boolean lookahead(SAXEventStream xes, Extension extension, boolean allowEmpty) {
        if (xes.lookaheadStartElement(name)) return true;
        return false;
    }

    public static Element_t_LChoice parse(
        SAXEventStream xes, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag. setLocation therefore spans from the opening tag to the closing one.
        final Location __startElementLocation = xes.getLocation();
        matchStartElement(xes, name);
        // Only ethereals are collected between the tags, and matchEndElement follows at once, so
        // the element is read as having no other content.
        List<Ethereal> ___elementDrillInEthereals = extractEthereals(xes);
        final Location __endElementLocation = xes.getLocation();
        matchEndElement(xes, name);
        Element_t_LChoice __result
         = new Element_t_LChoice();
        __result.setLocation(
            __startElementLocation, __endElementLocation);
        // ethereals found inside the empty element are kept as preceding ethereals //
        if (!___elementDrillInEthereals.isEmpty()) {
            __result.getPrecedingEthereals().addAll(___elementDrillInEthereals);
        }

        // Ethereals after the end tag are taken from the stream here and kept as this element's
        // trailing ethereals. This happens before the caller looks ahead for a sibling.
        List<Ethereal> __trailingEthereals = extractEthereals(xes);
        if (!__trailingEthereals.isEmpty()) {
            __result.getEtherealContainer().getTrailingEthereals().addAll(__trailingEthereals);
        }
        
        // The listener sees the element only after its location and ethereals are set. A null
        // listener means no notification.
        if (parseListener != null) parseListener.element(__result);

        return __result;
    }

    /**
     * The semiparse counterpart of parseStar. It takes elements while the next one has tag index
     * 15, and an empty array is a valid result.
     */
    static Element_t_LChoice[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        java.util.ArrayList<Element_t_LChoice> list = new java.util.ArrayList<Element_t_LChoice>();
        while (lookahead(iter, false)) {
            Element_t_LChoice obj = Element_t_LChoice.semiparse(iter);
            list.add(obj);
        }
        return list.toArray(new Element_t_LChoice[list.size()]);
    }

    /**
     * Needs at least one element. The first semiparse call runs unchecked, so an exhausted
     * iterator or a different element type throws.
     */
    static Element_t_LChoice[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        java.util.ArrayList<Element_t_LChoice> list = new java.util.ArrayList<Element_t_LChoice>();
        do {
            Element_t_LChoice obj = Element_t_LChoice.semiparse(iter);
            list.add(obj);
        } while (lookahead(iter, false));
        return list.toArray(new Element_t_LChoice[list.size()]);
    }

    @Opt
    static Element_t_LChoice semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        // Returns null when the iterator is exhausted or the next element is of another type.
        return lookahead(iter, false)? Element_t_LChoice.semiparse(iter) : null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> iter, boolean allowempty) {
        // Peeks without consuming. The hasNext check short-circuits, so lookahead(0) is never
        // called past the end.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes the next element only when its tag index is 15, and returns that same object cast.
     * An exhausted iterator throws TdomContentEndException. A mismatch throws TdomContentException
     * with the found element's name, and the iterator is not advanced.
     */
    static Element_t_LChoice semiparse(Iterators.MultipleLookaheadIterator<? extends Element> iter) throws TdomContentException {
        if (!iter.hasNext()) throw new TdomContentEndException(null);
        Element obj = iter.lookahead(0);
        if (obj.getTagIndex() == TAG_INDEX) {
            return (eu.lorbevio.tools.formatfrontends.absy.Element_t_LChoice)(iter.next());
        }
        throw new TdomContentException(null, obj.getName());
    }

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: overload resolution picks the visitor method for this exact class.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // The same dispatch for matchers: the action overload for this class is chosen.
        matcher.action(this);
    }

    public final Element_t_LChoice checkRequiredAttrs() {
        // No attribute is required, so it returns this unchanged, which keeps calls chainable.
        return this;
    }

    /**
     * Provides interface introspection information specific to this <em>generated</em>
     * Element class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for introspection.
        return new TypedDTD.ElementInfo(name, Element_t_LChoice.class);
    }

}
