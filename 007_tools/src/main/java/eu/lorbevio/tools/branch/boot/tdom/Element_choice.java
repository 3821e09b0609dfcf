/*
 * Models a choice element: one required seq child followed by an optional choiceTail child that is
 * null when absent. It is built from a DOM element through a content mapping, from a SAX event
 * stream, from already-typed elements or from an encoded stream. encode writes it back in the same
 * seq-then-tail order that decode reads. The SAX parser and the semiparse path both take the seq
 * first and only then look for a tail. Parse and decode closures are created lazily so that
 * generic runtime helpers can construct choice objects.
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
 * <xs:element name="choice">
 * <xs:complexType>
 * <xs:sequence>
 * <xs:element ref="seq"/>
 * <xs:element ref="choiceTail" minOccurs="0"/>
 * </xs:sequence>
 * </xs:complexType>
 * </xs:element>
 */

public class Element_choice extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag index 10 identifies choice objects in lookahead(iter) and semiparse; any other value
     * means the next element is not a choice.
     */
    public final static int TAG_INDEX = 10;

    /**
     * Required child; set and setElem_1_seq pass it through checkStrict before storing it.
     */
    Element_seq elem_1_seq;

    /**
     * Function view of getElem_1_seq, for code that takes accessors as objects.
     */
    public final static Function<Element_choice, Element_seq> getElem_1_seq = new Function<Element_choice, Element_seq>() {

        public Element_seq apply(final Element_choice base) {
            return base.getElem_1_seq();
        }
    };

    /**
     * Optional child, where null means the tail is absent, as hasElem_1_choiceTail, encodeOptional
     * and the snapshot dump all read it. Its declared type lets any subtype, such as
     * Element_barTail, fill this slot.
     */
    Element_choiceTail elem_1_choiceTail;

    /**
     * Function view of getElem_1_choiceTail; it may yield null.
     */
    public final static Function<Element_choice, Element_choiceTail> getElem_1_choiceTail = new Function<Element_choice, Element_choiceTail>() {

        public Element_choiceTail apply(final Element_choice base) {
            return base.getElem_1_choiceTail();
        }
    };


    public final static String TAG_NAME = "choice";

    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";


    /**
     * Built from TAG_NAME alone; used to match choice start and end tags on a SAX stream and in
     * exception texts.
     */
    public final static NamespaceName name =
            new NamespaceName(TAG_NAME);


    /**
     * initAttrs runs before set; the SAX parser reaches this constructor through an anonymous
     * subclass whose initAttrs does nothing.
     */
    public Element_choice(final Element_seq elem_1_seq,
            final Element_choiceTail elem_1_choiceTail) {
        super(name);
        initAttrs();
        set(elem_1_seq, elem_1_choiceTail);
    }


    /**
     * Reads the mapped children by position: slot 0 is parsed as the seq, and slot 1 goes to
     * TypedElement.parseOptional with the choiceTail closure. The post-increment moves i from 0 to
     * 1 between the two reads, so the reads must stay in this order. Both fields are assigned
     * directly, bypassing set and checkStrict.
     */
    private Element_choice(final org.w3c.dom.Element domElem,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        super(domElem);
        try {
            final ContentMapping content = DTD.dtd.parseContent(domElem);
            int i = 0;
            this.elem_1_seq =
                    Element_seq.parse(content.getElem(i++), ext, parseListener);
            this.elem_1_choiceTail =
                    TypedElement.parseOptional(
                            Element_choiceTail.getParseClosure(),
                            content.getElem(i++), ext, parseListener);
        } catch (Throwable x) {
            rethrow(x);
        }
    }


    /**
     * extractElement takes the DOM element out of the mapping, and the DOM constructor does the
     * rest.
     */
    Element_choice(final ContentMapping content,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        this(extractElement(content), ext, parseListener);
    }


    /**
     * Element_seq.semiparse takes a seq from the front of the iterator, then
     * Element_choiceTail.semiparseOptional takes a tail only if it finds one. Any element still
     * left raises a TDOMException that names it.
     */
    public Element_choice(final Element... domElements)
            throws TDOMException {
        super(name);
        final LookaheadIterator<Element> iter =
                new LookaheadIterator<Element>(domElements);
        {
            final Element_seq _unmapped_elem_1_seq =
                    Element_seq.semiparse(iter);
            final Element_choiceTail _unmapped_elem_1_choiceTail =
                    Element_choiceTail.semiparseOptional(iter);
            set(_unmapped_elem_1_seq, _unmapped_elem_1_choiceTail);
        }
        if (iter.hasNext()) {
            final Element extra = iter.next();
            throw new TDOMException("expected end, found <"
                    + extra.getName() + ">");
        }
        initAttrs();
    }


    /**
     * Only the seq is checked; the tail is stored as given, so passing null here records an absent
     * tail.
     */
    public void set(final Element_seq newElem_1_seq,
            final Element_choiceTail newElem_1_choiceTail) {
        this.elem_1_seq = checkStrict("elem_1_seq", newElem_1_seq);
        this.elem_1_choiceTail = newElem_1_choiceTail;
    }


    @Override
    public final void encode(final EncodingOutputStream out,
            final Extension ext)
            throws IOException {
        // Writes the seq first, then the tail through encodeOptional. decode reads in this same
        // order, so swapping the two calls would make encoded data read back wrongly.
        this.elem_1_seq.encode(false, out, ext);
        encodeOptional(false, this.elem_1_choiceTail, out, ext);
    }


    /**
     * Decodes the seq, then an optional tail through decodeOptional with the choiceTail decode
     * closure, and builds through the public two-argument constructor so that set applies its seq
     * check.
     */
    static Element_choice decode(final DecodingInputStream in,
            final Extension ext)
            throws IOException, TDOMException {
        try {
            return new Element_choice(
                    Element_seq.decode(in, ext),
                    decodeOptional(Element_choiceTail.getDecodeClosure(),
                            in, ext)
            );
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }


    public final int getTagIndex() {
        return TAG_INDEX;
    }

    public Element_seq getElem_1_seq() {
        return this.elem_1_seq;
    }

    /**
     * Stores the checked new seq and returns the one it replaced.
     */
    public Element_seq setElem_1_seq(final Element_seq newElem_1_seq) {
        final Element_seq old = getElem_1_seq();
        this.elem_1_seq = checkStrict("newElem_1_seq", newElem_1_seq);
        return old;
    }

    /**
     * True when a tail is present, that is, when the field is non-null.
     */
    public boolean hasElem_1_choiceTail() {
        return this.elem_1_choiceTail != null;
    }

    public Element_choiceTail getElem_1_choiceTail() {
        return this.elem_1_choiceTail;
    }

    /**
     * Unlike set, passes the new tail through checkStrict before storing it, and returns the old
     * tail, which may be null.
     */
    public Element_choiceTail setElem_1_choiceTail(final Element_choiceTail newElem_1_choiceTail) {
        final Element_choiceTail old = getElem_1_choiceTail();
        this.elem_1_choiceTail = checkStrict("newElem_1_choiceTail", newElem_1_choiceTail);
        return old;
    }


    static Element_choice parse(org.w3c.dom.Element domElem,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_choice(domElem, ext, parseListener);
    }


    static Element_choice parse(ContentMapping content,
            Extension ext,
            TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        return new Element_choice(content, ext, parseListener);
    }


    /**
     * Created on the first call to getParseClosure and reused by later calls.
     */
    private static TypedContent.ParsingConstructor<? extends Element_choice, Element, Extension, TDOMException> parseClosure = null;


    /**
     * The returned object sends both content-mapping and SAX-stream construction to the matching
     * static parse overload, so generic helpers that take a parse closure can build choice
     * objects.
     */
    static TypedContent.ParsingConstructor<? extends Element_choice, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_choice, Element, Extension, TDOMException>() {
                public Element_choice newInstance(ContentMapping content,
                        Extension ext,
                        TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(content, ext, parseListener);
                }


                public Element_choice newInstance(SAXEventStream stream,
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
    private static TypedContent.DecodingConstructor<? extends Element_choice, Extension, TDOMException> decodeClosure = null;


    static TypedContent.DecodingConstructor<? extends Element_choice, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_choice, Extension, TDOMException>() {
                public Element_choice newInstance(DecodingInputStream in,
                        Extension ext)
                        throws IOException, TDOMException {
                    return decode(in, ext);
                }


            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more: loops while the next stream event is a choice start tag, so a stream that is
     * not at one yields an empty array.
     */
    static Element_choice[] parseStar(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        ArrayList<Element_choice> list = new ArrayList<Element_choice>();
        while (lookahead(stream, ext, false)) {
            final Element_choice parsed =
                    parse(stream, ext, parseListener);
            list.add(parsed);
        }
        return list.toArray(new Element_choice[list.size()]);
    }


    /**
     * One or more: parses once without looking ahead, so a missing first choice fails inside
     * matchStartElement, then continues while more choice start tags follow.
     */
    static Element_choice[] parsePlus(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        ArrayList<Element_choice> list = new ArrayList<Element_choice>();
        do {
            final Element_choice parsed =
                    parse(stream, ext, parseListener);
            list.add(parsed);
        } while (lookahead(stream, ext, false));
        return list.toArray(new Element_choice[list.size()]);
    }


    /**
     * Returns null instead of failing when the next event is not a choice start tag.
     */
    static Element_choice parseOptional(final SAXEventStream stream,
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
     * Records a location before the start tag and another before the end tag. Between them it
     * parses the seq, then the optional tail, both with the same listener, and builds the element
     * through an anonymous subclass with an empty initAttrs. A non-null listener hears about this
     * choice only after both children have been parsed.
     */
    public static Element_choice parse(final SAXEventStream stream,
            final Extension ext,
            final TypedNode.ParseListener<Element> parseListener)
            throws TDOMException {
        try {
            final Location _loc1 = stream.getLocation();
            matchStartElement(stream, name);
            final Element_choice elem;
            {
                final Element_seq elem_1_seq =
                        Element_seq.parse(stream, ext, parseListener);
                final Element_choiceTail elem_1_choiceTail =
                        Element_choiceTail.parseOptional(stream, ext, parseListener);
                final Location _loc2 = stream.getLocation();
                matchEndElement(stream, name);
                elem = new Element_choice(elem_1_seq, elem_1_choiceTail) {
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
     * Zero or more choice objects taken from the front of the iterator, stopping at the end or at
     * the first element with another tag index.
     */
    static Element_choice[] semiparseStar(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_choice> list = new ArrayList<Element_choice>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_choice[list.size()]);
    }


    /**
     * At least one: the first semiparse call throws if the iterator is empty or starts with
     * another tag.
     */
    static Element_choice[] semiparsePlus(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_choice> list = new ArrayList<Element_choice>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_choice[list.size()]);
    }


    static Element_choice semiparseOptional(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }


    /**
     * Checks without consuming: true only when an element remains and its tag index is 10; the
     * boolean is not read.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> iter,
            final boolean _unused) {
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }


    /**
     * Consumes the next element only when it is a choice. For example, if the next element's tag
     * index is 11, as for a barTail, nothing is consumed and the exception names both the expected
     * and the found element.
     */
    static Element_choice semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element _elem = iter.lookahead(0);
        if (_elem.getTagIndex() == TAG_INDEX) {
            return (Element_choice) iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">,"
                    + " found <" + _elem.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's choice overload of visit is chosen.
     */
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }


    /**
     * Hands this object to the matcher's choice overload of action.
     */
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }


    /**
     * No attribute is checked here, so the element returns itself.
     */
    public final Element_choice checkRequiredAttrs() {
        return this;
    }


    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Returns a new info object on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_choice.class);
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
        // Null fields are skipped, so an absent tail adds nothing to the list.
        if (elem_1_seq != null) list.add(elem_1_seq);
        if (elem_1_choiceTail != null) list.add(elem_1_choiceTail);
    }
}
