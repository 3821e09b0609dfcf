/*
 * Models the cases element, whose content is one or more cas children followed by an optional
 * append child. It converts that element between the tdom runtime's forms: streamed SAX events,
 * DOM elements, content mappings, lists of elements already built, and a binary stream. Every
 * construction path fills the same two fields in the same order, the cas array first and append
 * second, and encode and decode follow that order too. Static parse and semiparse helpers let
 * enclosing elements read runs of cases elements, and visitors and matchers reach it through host
 * and identify.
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

@Undocumented()
public class Element_cases extends Element implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * Child cas elements in document order. The content requires at least one.
     */
    Element_cas[] elems_1_cas;
    /**
     * Optional trailing append child. Null means it is absent.
     */
    Element_append elem_1_append;

    //// Element Infos

    public static final int TAG_INDEX = 38;

    public static final String TAG_NAME = "cases";

    public static final String namespaceURI = "";

    static final String prefix = "", localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    //// Constructor

    public Element_cases(Element_cas[] elems_1_cas,
                         Element_append elem_1_append) {
        // Goes through set, so the array is cloned and passed through checkPlus.
        super(name);
        set(elems_1_cas, elem_1_append);
    }

    /*package*/Element_cases(ContentMapping content, Extension ext,
                             TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        this(extractElement(content), ext, listener);
    }

    @SemiparsingConstructor
    @SafeVarargs

    public Element_cases(Attributes atts, Element... elements)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, elements);
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    @SafeVarargs

    public Element_cases(Element... elements) throws TdomContentException {
        this(TypedAttribute.__preAtts, elements);
    }

    private Element_cases(org.w3c.dom.Element element, Extension ext,
                          TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        super(element);

        // The DTD splits the node's children into one slot per content particle, and the running
        // index i reads those slots in turn.
        ContentMapping content = DTD.dtd.parseContent(element);
        int i = 0;
        {
            // Slot 0 holds the cas run. Reading slots in another order would hand cas children to
            // the append parser.
            elems_1_cas =
                    TypedElement.parsePlus(Element_cas.getParseClosure(), (content.getElem(i++)),
                            ext, listener, Element_cas.class);
        }
        {
            // Slot 1 holds the optional append. On this path both fields are assigned directly,
            // not through set, so no clone or checkPlus runs.
            elem_1_append =
                    TypedElement.parseOptional(Element_append.getParseClosure(), (content.getElem(i++)),
                            ext, listener);
        }

    }

    @SafeVarargs
    private Element_cases(TypedAttribute.__PreAtts _pre, Element... elements)
            throws TdomContentException {
        super(name);
        {

            // Both semiparsers share one iterator, so the append check starts where the cas run
            // ended. For example, cas, cas, append yields two cas and the append, with nothing
            // left over.
            Iterators.MultipleLookaheadIterator preIterator =
                new Iterators.MultipleLookaheadIterator<Element>(elements);

            elems_1_cas = Element_cas.semiparsePlus(preIterator);

            elem_1_append = Element_append.semiparseOptional(preIterator);

            // Anything left after the optional append does not fit the content, so the first extra
            // element's name is reported.
            if (preIterator.hasNext()) {
                Element e = (Element) preIterator.next();
                throw new TdomContentException(null, e.getName());
            }
        }
        set(elems_1_cas, elem_1_append);
    }

    public void set(Element_cas[] elems_1_cas, Element_append elem_1_append) {
        // The clone copies the array, so later changes to the caller's array do not reach this
        // element. A null array throws NullPointerException at clone, before checkPlus runs.
        this.elems_1_cas =
                checkPlus("elems_1_cas", elems_1_cas.clone());
        // Stored without a check, so null is accepted and means there is no append.
        this.elem_1_append =
                (elem_1_append);
    }

    //// Encode content

    @Override

    public final void encode(EncodingOutputStream out, Extension ext)
        throws IOException {
        // Writes the cas children first and then append, the same order in which decode reads them
        // back. Changing one side without the other breaks round trips.
        encodePlus(false, elems_1_cas, out, ext);
        encodeOptional(false, elem_1_append, out, ext);
    }

    /*package*/static Element_cases decode(DecodingInputStream in, Extension ext)
        throws IOException, TdomContentException {

        // Java evaluates arguments left to right, so the cas run is read from the stream before
        // the optional append.
        return new Element_cases(decodePlus(Element_cas.getDecodeClosure(),
                                            in, ext, Element_cas.class),
                                 decodeOptional(Element_append.getDecodeClosure(),
                                                in, ext));
    }

    //// Semantic Navigation

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _into) {

        // The snapshot lists children in document order and leaves out an absent append.
        for (Element_cas el : elems_1_cas) {
            _into.add(el);
        }

        if (null != elem_1_append) {
            _into.add(elem_1_append);
        }

    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_cas[] getElems_1_cas() {
        // Returns the field itself, not a copy, so writes into that array change this element
        // without any check.
        return elems_1_cas;
    }


    @Undocumented
    public Element_cas getElem_1_cas(int i) {
        // An out-of-range i throws ArrayIndexOutOfBoundsException.
        return elems_1_cas[i];
    }


    public int countElems_1_cas() {
        return elems_1_cas.length;
    }

    @Undocumented
    public void visitElems_1_cas(Visitor visitor) {
        // Calls visitor.visit on each cas directly, in array order.
        for (int i = 0; i < elems_1_cas.length; i++)
            visitor.visit(elems_1_cas[i]);
    }


    @Undocumented
    public Element_cas setElem_1_cas(int i,
                                          Element_cas newElem_1_cas) {
        // The old value is read first, so an out-of-range index fails before anything is stored.
        Element_cas result = getElem_1_cas(i);
        elems_1_cas[i] = checkStrict("newElem_1_cas", newElem_1_cas);
        return result;
    }


    @Undocumented
    public Element_cas[] setElems_1_cas(Element_cas... newElems_1_cas) {
        Element_cas[] result = elems_1_cas;
        // The old array goes back to the caller and a clone of the argument takes its place, so
        // the caller's array stays separate from this element.
        elems_1_cas =
                (checkPlus("newElems_1_cas",
                           newElems_1_cas.clone()));
        return result;
    }

    @Undocumented
    public boolean hasElem_1_append() {
        return (null != elem_1_append);
    }


    @Undocumented
    @Opt
    public Element_append getElem_1_append() {
        return elem_1_append;
    }

    @Undocumented
    public Element_append setElem_1_append(Element_append newElem_1_append) {
        // Returns the previous append, which may be null, before the new value passes through
        // checkStrict.
        Element_append result = getElem_1_append();
        elem_1_append =
                checkStrict("newElem_1_append", newElem_1_append);
        return result;
    }

    //// Parser

    /*package*/
    static Element_cases parse(org.w3c.dom.Element t, Extension ext,
                               TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        return new Element_cases(t, ext, listener);
    }

    /*package*/
    static Element_cases parse(ContentMapping content, Extension ext,
                               TypedNode.ParseListener<Element> listener)
        throws TdomContentException {
        return new Element_cases(content, ext, listener);
    }

    //// Parsers closures
    private static TypedContent.ParsingConstructor<? extends Element_cases, Element, Extension, RuntimeException> parseClosure = null;

    /*package*/
    static TypedContent.ParsingConstructor<? extends Element_cases, Element, Extension, RuntimeException> getParseClosure() {
        // The closure is built on the first call and kept in the static field for every later
        // call.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_cases, Element, Extension, RuntimeException>() {
                        @Override
                        public Element_cases newInstance(
                                ContentMapping content, Extension context,
                                TypedNode.ParseListener<Element> listener)
                            throws TdomContentException {
                            return parse(content, context, listener);
                        }

                        @Override
                        public Element_cases newInstance(SAXEventStream doc,
                                                         Extension context,
                                                         TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException {
                            return parse(doc, context, listener);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_cases, Extension, RuntimeException> decodeClosure =
        null;

    /*package*/
    static TypedContent.DecodingConstructor<? extends Element_cases, Extension, RuntimeException> getDecodeClosure() {
        // Built lazily and reused, like the parse closure.
        if (decodeClosure == null)
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_cases, Extension, RuntimeException>() {
                        @Override
                        public Element_cases newInstance(DecodingInputStream in,
                                                         Extension context)
                            throws IOException, TdomContentException {
                            return decode(in, context);
                        }
                    };
        return decodeClosure;
    }


    static Element_cases[] parseStar(SAXEventStream doc, Extension ext,
                                     TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {
        List<Element_cases> buffer = new ArrayList<Element_cases>();
        // Zero matches give an empty array.
        while (lookahead(doc, ext, false))
            buffer.add(parse(doc, ext, listener));
        return buffer.toArray(new Element_cases[buffer.size()]);
    }

    static Element_cases[] parsePlus(SAXEventStream doc, Extension ext,
                                     TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {
        List<Element_cases> buffer = new ArrayList<Element_cases>();
        // One element is parsed before the first test, so at least one cases element is required.
        do {
            buffer.add(parse(doc, ext, listener));
        } while (lookahead(doc, ext, false));
        return buffer.toArray(new Element_cases[buffer.size()]);
    }

    static Element_cases parseOptional(SAXEventStream doc,
                                       Extension ext,
                                       TypedNode.ParseListener<Element> listener)
        throws TdomXmlException,
                TdomContentException {

        if (lookahead(doc, ext, false)) {
            return parse(doc, ext, listener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream doc, Extension ext, boolean optional) {

        // Only the next start tag's name is checked. ext and optional are ignored.
        if (doc.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_cases parse(SAXEventStream doc, Extension ext,
                                      TypedNode.ParseListener<Element> listener)
        throws TdomXmlException, TdomContentException {
        // Taken before the start tag is consumed, so the range covers the whole element.
        final Location startLocation = doc.getLocation();

        matchStartElement(doc, name);
        List preEthereals0 = extractEthereals(doc);
        // Children are parsed between the tags in content order, cas run first, and receive the
        // same listener. This element is reported only after they are parsed.
        Element_cas[] elem_1_cas = Element_cas.parsePlus(doc, ext, listener);
        Element_append elem_1_append = Element_append.parseOptional(doc, ext, listener);
        // Taken before the end tag is consumed, so the range stops where the closing tag begins.
        Location endLocation = doc.getLocation();
        matchEndElement(doc, name);
        // Built through the public constructor, so the parsed children pass through the clone and
        // checkPlus in set.
        Element_cases result =
            new Element_cases(elem_1_cas, elem_1_append);
        
        result.setLocation(startLocation, endLocation);
        if (!preEthereals0.isEmpty())
            result.getPrecedingEthereals().addAll(preEthereals0);
        
        // Ethereals after the end tag are stored as trailing ethereals of this element.
        List ethereals1 = extractEthereals(doc);
        if (!ethereals1.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethereals1);
        
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    //// Semiparsers

    @SuppressWarnings("unchecked")
    static Element_cases[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        ArrayList<Element_cases> buffer =
            new ArrayList<Element_cases>();
        // An exhausted iterator or a different tag index ends the run, possibly with an empty
        // array.
        while (lookahead(it, false))
            buffer.add(semiparse(it));
        return buffer.toArray(new Element_cases[buffer.size()]);
    }

    @SuppressWarnings("unchecked")
    static Element_cases[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        ArrayList<Element_cases> buffer =
            new ArrayList<Element_cases>();
        do {
            // The first element is taken without a test, so semiparse throws when no cases element
            // comes first.
            buffer.add(semiparse(it));
        } while (lookahead(it, false));
        return buffer.toArray(new Element_cases[buffer.size()]);
    }

    @Opt
    @SuppressWarnings("unchecked")
    static Element_cases semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it,
                             boolean optional) {
        // Peeks without consuming anything. optional is ignored.
        if (!it.hasNext())
            return false;
        Element t = it.lookahead(0);
        if (t.getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }

    @SuppressWarnings("unchecked")
    static Element_cases semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
        throws TdomContentException {
        // An exhausted iterator and a wrong element raise two different exceptions; the second one
        // names the element found.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element t = it.lookahead(0);
        if (t.getTagIndex() != TAG_INDEX)
            throw new TdomContentException(null, t.getName());
        // Consumes the peeked element. The cast relies on the tag index test above.
        return ((Element_cases) it.next());
    }

    @Override

    public void host(Visitor visitor) {
        // Double dispatch picks the visitor overload for Element_cases.
        visitor.visit(this);
    }

    //// Visitor


    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch picks the matcher action for Element_cases.
        matcher.action(this);
    }

    //// Check for missing required attributes

    public final Element_cases checkRequiredAttrs() {
        // There are no required attributes to check, so it returns itself for chained calls.
        return this;
    }

    @Undocumented()
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new info object on every call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_cases.class);
    }
}
