/*
 * Models a barTail element, a subtype of Element_choiceTail that holds one or more alt children in
 * an array. It converts between DOM elements, content mappings, SAX event streams, already-typed
 * element sequences and an encoded stream in both directions. The SAX parser matches the start
 * tag, reads the alt run through Element_alt.parsePlus, matches the end tag and only then notifies
 * the listener. The semiparse family instead takes finished barTail objects off a
 * LookaheadIterator by tag index. Lazily built parse and decode closures let generic runtime
 * helpers create instances without naming this class.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * ORIGINAL SCHEMA DEFINITION:
 * <xs:element name="barTail">
 * <xs:complexType>
 * <xs:sequence maxOccurs="unbounded">
 * <xs:element ref="alt"/>
 * </xs:sequence>
 * </xs:complexType>
 * </xs:element>
 */

public class Element_barTail extends Element_choiceTail
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Numeric tag checked by lookahead(iter) and semiparse: an element whose getTagIndex returns
     * 11 is taken as a barTail, and any other value is rejected.
     */
    public final static int TAG_INDEX = 11;

    /**
     * Alt children in document order; set and setElems_1_alt store clones of the caller's array,
     * but getElems_1_alt returns this array itself, so writing into the returned array changes
     * this element.
     */
    Element_alt[] elems_1_alt;

    /**
     * Function view of getElems_1_alt, for code that takes accessors as objects instead of calling
     * the getter.
     */
    public final static Function<Element_barTail, Element_alt[]> getElems_1_alt = new Function<Element_barTail, Element_alt[]>() {

        public Element_alt[] apply(final Element_barTail base) {
            return base.getElems_1_alt();
        }
    };


    public final static String TAG_NAME = "barTail";

    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";


    /**
     * Built from TAG_NAME alone; used to recognise and match barTail start and end tags on a SAX
     * stream and in exception texts.
     */
    public final static NamespaceName name =
            new NamespaceName(TAG_NAME);


    /**
     * Shared empty array passed by the no-argument constructor; set clones it, so this shared
     * instance itself is never stored in an element.
     */
    private final static Element_alt[] ZERO_CONSTRUCTOR_ARG
            = new Element_alt[0];


    /**
     * initAttrs runs before set; the SAX parser reaches this constructor through an anonymous
     * subclass whose initAttrs does nothing.
     */
    public Element_barTail(final Element_alt... elems_1_alt) {
        super(name);
        initAttrs();
        set(elems_1_alt);
    }


    /**
     * DTD.dtd.parseContent maps the DOM children, and TypedElement.parsePlus turns them into alt
     * objects with the alt parse closure, reporting each one to parseListener. The resulting array
     * is stored as returned, without set or a clone. Any throwable is passed on unchanged through
     * rethrow.
     */
    private Element_barTail(final org.w3c.dom.Element domElem,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        super(domElem);
        try {
            final ContentMapping content = DTD.dtd.parseContent(domElem);
            this.elems_1_alt =
                    TypedElement.parsePlus(
                            Element_alt.getParseClosure(),
                            content, ext, parseListener, Element_alt.class);
        } catch (Throwable x) {
            rethrow(x);
        }
    }


    /**
     * extractElement takes the DOM element out of the mapping, and the DOM constructor does the
     * rest.
     */
    Element_barTail(final ContentMapping content,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        this(extractElement(content), ext, parseListener);
    }


    public Element_barTail() {
        this(ZERO_CONSTRUCTOR_ARG);
    }


    /**
     * Builds from already-typed children: Element_alt.semiparsePlus consumes a leading run of alts
     * from the iterator, and any element still left afterwards raises a TDOMException naming it,
     * so the arguments must be alts only.
     */
    public Element_barTail(final Element... domElements)
            throws TDOMException {
        super(name);
        final LookaheadIterator<Element> iter =
                new LookaheadIterator<Element>(domElements);
        {
            final Element_alt[] _unmapped_elems_1_alt =
                    Element_alt.semiparsePlus(iter);
            set(_unmapped_elems_1_alt);
        }
        if (iter.hasNext()) {
            final Element extra = iter.next();
            throw new TDOMException("expected end, found <"
                    + extra.getName() + ">");
        }
        initAttrs();
    }


    /**
     * Clones the argument so that later changes to the caller's array do not reach this element,
     * then passes the copy through checkPlus before storing it.
     */
    public void set(final Element_alt... newElems_1_alt) {
        this.elems_1_alt = checkPlus("elems_1_alt",
                newElems_1_alt.clone());
    }


    @Override
    public final void encode(final EncodingOutputStream out,
            final Extension ext)
            throws IOException {
        // Writes only the alt children; decode reads them back in the same array order.
        encodePlus(false, elems_1_alt, out, ext);
    }


    /**
     * decodePlus reads the alt run with the alt decode closure, and the varargs constructor then
     * clones it again through set; any throwable escapes unchanged through rethrow.
     */
    static Element_barTail decode(final DecodingInputStream in,
            final Extension ext)
            throws IOException, TDOMException {
        try {
            return new Element_barTail(
                    decodePlus(Element_alt.getDecodeClosure(),
                            in, ext, Element_alt.class)
            );
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }


    public final int getTagIndex() {
        return TAG_INDEX;
    }

    public Element_alt[] getElems_1_alt() {
        return this.elems_1_alt;
    }

    public Element_alt getElem_1_alt(int index) {
        return this.elems_1_alt[index];
    }

    public int countElems_1_alt() {
        return this.elems_1_alt.length;
    }

    public void visitElems_1_alt(final Visitor v) {
        for (int i = 0; i < this.elems_1_alt.length; i++) {
            v.visit(this.elems_1_alt[i]);
        }
    }

    /**
     * Replaces one child and returns the previous one. An index outside 0 to count minus 1 throws
     * ArrayIndexOutOfBoundsException in getElem_1_alt before anything is written, and the new
     * value passes through checkStrict before it is stored.
     */
    public Element_alt setElem_1_alt(int index,
            Element_alt newElem_1_alt) {
        Element_alt old = getElem_1_alt(index);
        this.elems_1_alt[index] = checkStrict("newElem_1_alt", newElem_1_alt);
        return old;
    }

    /**
     * Works like set but returns the array held before the call, which this element no longer
     * references.
     */
    public Element_alt[] setElems_1_alt(final Element_alt... newElems_1_alt) {
        Element_alt[] old = this.elems_1_alt;
        this.elems_1_alt = checkPlus("newElems_1_alt", newElems_1_alt.clone());
        return old;
    }


    static Element_barTail parse(org.w3c.dom.Element domElem,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_barTail(domElem, ext, parseListener);
    }


    static Element_barTail parse(ContentMapping content,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_barTail(content, ext, parseListener);
    }


    /**
     * Created on the first call to getParseClosure and reused by later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_barTail, Element, Extension, TDOMException> parseClosure = null;


    /**
     * The returned object sends both content-mapping and SAX-stream construction to the matching
     * static parse overload, so generic helpers that take a parse closure can build barTail
     * objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_barTail, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_barTail, Element, Extension, TDOMException>() {
                public Element_barTail newInstance(ContentMapping content,
                        Extension ext,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(content, ext, parseListener);
                }


                public Element_barTail newInstance(SAXEventStream stream,
                        Extension ext,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(stream, ext, parseListener);
                }


            };
        }
        return parseClosure;
    }


    /**
     * Created on the first call to getDecodeClosure; its one method delegates to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_barTail, Extension, TDOMException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_barTail, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_barTail, Extension, TDOMException>() {
                public Element_barTail newInstance(DecodingInputStream in,
                        Extension ext)
                        throws IOException, TDOMException {
                    return decode(in, ext);
                }


            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more: loops while the next stream event is a barTail start tag, so a stream that is
     * not at one yields an empty array.
     */
    static Element_barTail[] parseStar(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        ArrayList<Element_barTail> list = new ArrayList<Element_barTail>();
        while (lookahead(stream, ext, false)) {
            final Element_barTail parsed =
                    parse(stream, ext, parseListener);
            list.add(parsed);
        }
        return list.toArray(new Element_barTail[list.size()]);
    }


    /**
     * One or more: parses once without looking ahead, so a missing first barTail fails inside
     * matchStartElement, then continues while more barTail start tags follow.
     */
    static Element_barTail[] parsePlus(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        ArrayList<Element_barTail> list = new ArrayList<Element_barTail>();
        do {
            final Element_barTail parsed =
                    parse(stream, ext, parseListener);
            list.add(parsed);
        } while (lookahead(stream, ext, false));
        return list.toArray(new Element_barTail[list.size()]);
    }


    /**
     * Returns null instead of failing when the next event is not a barTail start tag.
     */
    static Element_barTail parseOptional(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, parseListener);
        } else {
            return null;
        }
    }


    /**
     * Only the start tag name is tested; ext and the boolean are not read.
     */
    static boolean lookahead(final SAXEventStream stream, final Extension ext,
            final boolean _unused) {
        return stream.lookaheadStartElement(name);
    }


    /**
     * Records a location before the start tag and another before the end tag, and parses the alt
     * run between them with the same listener. The element is built through an anonymous subclass
     * whose initAttrs is empty. A non-null listener hears about this barTail only after its
     * children have been parsed.
     */
    public static Element_barTail parse(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        try {
            final Location _loc1 = stream.getLocation();
            matchStartElement(stream, name);
            final Element_barTail elem;
            {
                final Element_alt[] elems_1_alt =
                        Element_alt.parsePlus(stream, ext, parseListener);
                final Location _loc2 = stream.getLocation();
                matchEndElement(stream, name);
                elem = new Element_barTail(elems_1_alt) {
                    @Override
                    protected void initAttrs() {
                    }


                };
                elem.setLocation(_loc1, _loc2);
            }
            if (parseListener != null) {
                parseListener.element(elem);
            }
            return elem;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }


    /**
     * Zero or more barTail objects taken from the front of the iterator, stopping at the end or at
     * the first element with another tag index.
     */
    static Element_barTail[] semiparseStar(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_barTail> list = new ArrayList<Element_barTail>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_barTail[list.size()]);
    }


    /**
     * At least one: the first semiparse call throws if the iterator is empty or starts with
     * another tag.
     */
    static Element_barTail[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_barTail> list = new ArrayList<Element_barTail>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_barTail[list.size()]);
    }


    static Element_barTail semiparseOptional(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }


    /**
     * Checks without consuming: true only when an element remains and its tag index is 11; the
     * boolean is not read.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> iter,
            final boolean _unused) {
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * Consumes the next element only when it is a barTail. For example, if the next element's tag
     * index is 10, nothing is consumed and the exception names both the expected and the found
     * element.
     */
    static Element_barTail semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element _elem = iter.lookahead(0);
        if (_elem.getTagIndex() == TAG_INDEX) {
            return (Element_barTail) iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">,"
                    + " found <" + _elem.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's barTail overload of visit is chosen, so visitors can treat
     * this kind apart from other choiceTail kinds.
     */
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }


    /**
     * Hands this object to the matcher's barTail overload of action.
     */
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }


    /**
     * No attribute is checked here, so the element returns itself.
     */
    public final Element_barTail checkRequiredAttrs() {
        return this;
    }


    /**
     * Returns a new info object on each call, pairing the tag name with this class.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_barTail.class);
    }


    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(x), so the compiler
        // sees that the path ends there.
        throw (T) thrown;
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_alt e : elems_1_alt) list.add(e);
    }
}
