/*
 * Models the orExpr element of a typed document tree, whose content is one andExpr followed by
 * zero or more pairs of orOp and andExpr, each pair held in the nested Seq_1 type. Instances are
 * built by four routes: from a DOM element split by the DTD content mapping, from a SAX event
 * stream read with one-item lookahead, by semiparsing a flat list of already built child elements
 * through a LookaheadIterator, or from a binary DecodingInputStream. encode writes the same order
 * that decode reads back. Static parse and decode closures let the generic star helpers build
 * instances without naming this class. host and identify hand the concrete type to visitors and
 * matchers.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
@SuppressWarnings({"all"})
public class Element_orExpr extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher> {
    // Iterator-based recognition compares getTagIndex() of the next element with this number, so
    // an element is taken as an orExpr only when its index equals 36.
    public static final int TAG_INDEX = 36;
    // Left-most operand; the parse, decode and semiparse routes all fill it before any pair.
    Element_andExpr elem_1_andExpr; // mandatory
    // Remaining operator and operand pairs in document order, e.g. "a or b or c" gives two
    // entries; set stores it after cloning the caller's array.
    Element_orExpr.Seq_1[] seqs_1; // star
    /** Qualified name of this element. */
    public static final String TAG_NAME = "orExpr";
    /** Namespace of this element. */
    public static final String namespaceURI = "";
    /** Namespace prefix of this element. */
    static final String prefix = "";
    /** Local name of this element. */
    static final String localName = "";

    // One repetition of the starred group, an operator followed by its right operand; both parts
    // are required.
    @Undocumented
    @SuppressWarnings({"all"})
    public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {
        Element_orOp elem_1_orOp; // mandatory
        Element_andExpr elem_1_andExpr; // mandatory
        @Undocumented
        public Seq_1(Element_orOp elem_1_orOp_0, Element_andExpr elem_1_andExpr_1) {
            set(elem_1_orOp_0, elem_1_andExpr_1);
        }

        // Reads the two group items from the content mapping at local offsets 0 and 1; the read
        // order must match the group order orOp, andExpr.
        Seq_1(ContentMapping extractor_0, Extension extensionData_0, TypedNode.ParseListener<Element> eventHandler_0)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Post-incremented after each read, so the first getElem call sees 0 and the second
            // sees 1.
            int loOffset_0 = 0; // offset of first local item
            elem_1_orOp = Element_orOp.parse(extractor_0.getElem(loOffset_0++), extensionData_0, eventHandler_0);
            elem_1_andExpr = Element_andExpr.parse(extractor_0.getElem(loOffset_0++), extensionData_0, eventHandler_0);
        }

        // Each argument passes through checkStrict together with its field name before being
        // stored.
        public void set(Element_orOp elem_1_orOp_0, Element_andExpr elem_1_andExpr_1) {
            elem_1_orOp = checkStrict("elem_1_orOp", elem_1_orOp_0);
            elem_1_andExpr = checkStrict("elem_1_andExpr", elem_1_andExpr_1);
        }

        // Writes the operator before the operand; decode relies on this exact order.
        @Override
        final public void encode(EncodingOutputStream str_0, Extension f_0) throws IOException {
            elem_1_orOp.encode(false, str_0, f_0);
            elem_1_andExpr.encode(false, str_0, f_0);
        }

        // Java evaluates constructor arguments left to right, so orOp is decoded before andExpr,
        // mirroring encode.
        static Seq_1 decode(DecodingInputStream str_0, Extension f_0) throws java.io.IOException, TdomContentException {
            return new Seq_1(Element_orOp.decode(str_0, f_0), Element_andExpr.decode(str_0, f_0));
        }

        // Appends the two children in document order; the outer element calls this for each pair,
        // so its snapshot comes out as one flat list.
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target_0) {
            target_0.add(elem_1_orOp);
            target_0.add(elem_1_andExpr);
        }

        static Seq_1 parse(ContentMapping extractor_0, Extension extensionData_0,
            TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            return new Seq_1(extractor_0, extensionData_0, eventHandler_0);
        }

        @Undocumented
        public Element_orOp getElem_1_orOp() {
            return elem_1_orOp;
        }

        @Undocumented
        public Element_orOp setElem_1_orOp(Element_orOp elem_1_orOp_0) {
            Element_orOp old = getElem_1_orOp();
            this.elem_1_orOp = checkStrict("newElem_1_orOp", elem_1_orOp_0);
            return old;
        }

        @Undocumented
        public Element_andExpr getElem_1_andExpr() {
            return elem_1_andExpr;
        }

        @Undocumented
        public Element_andExpr setElem_1_andExpr(Element_andExpr elem_1_andExpr_1) {
            Element_andExpr old = getElem_1_andExpr();
            this.elem_1_andExpr = checkStrict("newElem_1_andExpr", elem_1_andExpr_1);
            return old;
        }

        // Cached closure, built lazily by getParseClosure and reused by later calls.
        private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure =
            null;

        /** Returns a closure for parsing this {@link TypedContent}. */
        static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException>
            getParseClosure() {
            // Created on the first call only; both newInstance variants delegate to the static
            // parse overloads for a content mapping or a SAX stream.
            if ( parseClosure == null ) {
                parseClosure =
                    new TypedContent.ParsingConstructor<Element_orExpr.Seq_1, Element, Extension, TDOMException>() {
                        public Element_orExpr.Seq_1 newInstance(ContentMapping cm, Extension xd,
                            TypedNode.ParseListener<Element> el) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            return Seq_1.parse(cm, xd, el);
                        }

                        public Element_orExpr.Seq_1 newInstance(SAXEventStream si, Extension xd,
                            TypedNode.ParseListener<Element> el) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            return Seq_1.parse(si, xd, el);
                        }
                    };
            }
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> decodeClosure = null;

        /** Returns a closure for parsing this {@link TypedContent} in binary format. */
        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> getDecodeClosure() {
            // Built on first call and then reused; each instance decodes a pair through
            // Seq_1.decode.
            if ( decodeClosure == null ) {
                decodeClosure =
                    new TypedContent.DecodingConstructor<Element_orExpr.Seq_1, Extension, TdomContentException>() {
                        public Element_orExpr.Seq_1 newInstance(DecodingInputStream os, Extension xd)
                            throws java.io.IOException, TdomContentException {
                            return Seq_1.decode(os, xd);
                        }
                    };
            }
            return decodeClosure;
        }

        /** Parses a star sequence. */
        static Seq_1[] parseStar(SAXEventStream input_0, Extension extensionData_0,
            TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Keeps parsing pairs while the next event starts an orOp; if none follows, the result
            // is an empty array.
            ArrayList<Seq_1> seq_0 = new ArrayList<Seq_1>();
            while ( lookahead(input_0, extensionData_0, false) )
                seq_0.add(parse(input_0, extensionData_0, eventHandler_0));
            return seq_0.toArray(new Seq_1[seq_0.size()]);
        }

        /** Parses a plus sequence. */
        static Seq_1[] parsePlus(SAXEventStream input_0, Extension extensionData_0,
            TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // The first pair is parsed without a lookahead check, so at least one pair is required
            // and a missing orOp fails inside parse.
            ArrayList<Seq_1> seq_0 = new ArrayList<Seq_1>();
            do {
                seq_0.add(parse(input_0, extensionData_0, eventHandler_0));
            } while ( lookahead(input_0, extensionData_0, false) );
            return seq_0.toArray(new Seq_1[seq_0.size()]);
        }

        /** Parses an optional sequence. */
        static Seq_1 parseOptional(SAXEventStream input_0, Extension extensionData_0,
            TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Returns null instead of an empty value when no orOp follows.
            if ( lookahead(input_0, extensionData_0, false) )
                return parse(input_0, extensionData_0, eventHandler_0);
            else
                return null;
        }

        // A pair is recognised by its first item alone. With atEnd_0 true, a pending end tag also
        // counts, e.g. when the closing orExpr tag comes next; callers in this class always pass
        // false.
        static boolean lookahead(SAXEventStream input_0, Extension extensionData_0, boolean atEnd_0) {
            if ( Element_orOp.lookahead(input_0, extensionData_0, false) )
                return true;
            if ( atEnd_0 && input_0.lookaheadEndElement() )
                return true;
            return false;
        }

        /** Parses a sequence. */
        public static Seq_1 parse(SAXEventStream input_0, Extension extensionData_0,
            TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Does no lookahead of its own; callers check with lookahead first, or the orOp parse
            // fails on the wrong event.
            Element_orOp t1 = Element_orOp.parse(input_0, extensionData_0, eventHandler_0);
            Element_andExpr t2 = Element_andExpr.parse(input_0, extensionData_0, eventHandler_0);
            return new Seq_1(t1, t2);
        }

        /** Parses a star sequence from an iterator. The iterator has to be of a type that allows to look ahead
            arbitrary many items; getting the next items might be difficult and not implemented depending on the
            concrete implementation. */
        static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Same loop as parseStar, but over already built elements; stops at the first item
            // that is not an orOp.
            ArrayList<Seq_1> seq_0 = new ArrayList<Seq_1>();
            while ( lookahead(iterator, false) )
                seq_0.add(semiparse(iterator));
            return seq_0.toArray(new Seq_1[seq_0.size()]);
        }

        /** Parses a plus sequence from an iterator. The iterator has to be of a type that allows to look ahead
            arbitrary many items; getting the next items might be difficult and not implemented depending on the
            concrete implementation. */
        static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Takes one pair unconditionally, so an iterator that does not start with orOp makes
            // semiparse fail.
            ArrayList<Seq_1> seq_0 = new ArrayList<Seq_1>();
            do {
                seq_0.add(semiparse(iterator));
            } while ( lookahead(iterator, false) );
            return seq_0.toArray(new Seq_1[seq_0.size()]);
        }

        /** Parses an optional sequence from an iterator. The iterator has to be of a type that allows to look ahead
            arbitrary many items; getting the next items might be difficult and not implemented depending on the
            concrete implementation. */
        @Opt
        static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Returns null when the next item is not an orOp or the iterator is empty.
            if ( lookahead(iterator, false) )
                return semiparse(iterator);
            else
                return null;
        }

        // With atEnd_0 true, an exhausted iterator also answers true; with false, only a following
        // orOp does.
        static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean atEnd_0) {
            if ( Element_orOp.lookahead(iterator, false) )
                return true;
            if ( atEnd_0 && !iterator.hasNext() )
                return true;
            return false;
        }

        /** Interpret a sequence of iterator elements as an element of this element sequence.

            @throws TdomContentException */
        static Seq_1 semiparse(LookaheadIterator<? extends Element> iterator)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
            // Consumes exactly two iterator items in group order; if the operand is missing, the
            // failure comes from Element_andExpr.semiparse.
            Element_orOp orOp1 = Element_orOp.semiparse(iterator);
            // element = "andExpr", item index = 1
            Element_andExpr andExpr1 = Element_andExpr.semiparse(iterator);
            return new Seq_1(orOp1, andExpr1);
        }

        // Double dispatch so the visitor's overload for Seq_1 is chosen.
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        /** Implementation of the {@link Matchable} interface. */
        public void identify(BaseMatcher matcher) {
            // Passes this pair to the matcher's overload for Seq_1.
            matcher.action(this);
        }

    }

    /** Qualified name of this element. */
    public final static NamespaceName name =
        new NamespaceName(TAG_NAME);

    /** Construct an object of type {@link Element_orExpr}. */
    public Element_orExpr(Element_andExpr elem_1_andExpr_0, Seq_1... seqs_1_1) {
        // Registers the qualified name in the superclass first, then stores the content through
        // set.
        super(name);
        set(elem_1_andExpr_0, seqs_1_1);
    }

    // DTD.dtd.parseContent splits the DOM children into content items: item 0 is the first andExpr
    // and item 1 holds the whole starred part, which TypedElement.parseStar cuts into Seq_1 pairs
    // through the pair's parse closure.
    private Element_orExpr(org.w3c.dom.Element e_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(e_0);
        ContentMapping extractor_0 = DTD.dtd.parseContent(e_0);
        int loOffset_0 = 0; // offset of first local item
        elem_1_andExpr =
            Element_andExpr.parse(extractor_0.getElem(loOffset_0++), extensionData_0, eventHandler_0);
        seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), extractor_0.getElem(loOffset_0++),
            extensionData_0, eventHandler_0, Seq_1.class);
    }

    // Pulls the DOM element out of the mapping and continues with the DOM constructor.
    Element_orExpr(ContentMapping e_0, Extension extensionData_0, TypedNode.ParseListener<Element> eventHandler_0)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(extractElement(e_0), extensionData_0, eventHandler_0);
    }

    // constructor to be called from the semiparsing constructors
    @SafeVarargs
    private Element_orExpr(TypedAttribute.__PreAtts pa, Element... elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Wraps elems in an iterator, takes one andExpr, then as many orOp and andExpr pairs as
        // follow. Example: [andExpr a, orOp, andExpr b] yields a and one pair. [andExpr a, andExpr
        // b] stops the star at b, and the check below rejects b. [orOp] fails at once in
        // Element_andExpr.semiparse.
        super(name);
        LookaheadIterator<Element> contentIterator =
            new LookaheadIterator<Element>(elems);
        set(Element_andExpr.semiparse(contentIterator), Seq_1.semiparseStar(contentIterator));
        // trailing superfluous content -> content error
        if ( contentIterator.hasNext() )
            throw new TdomContentException(null, contentIterator.next().getName());
    }

    // semiparsing constructor
    /** Construct an object of type {@link Element_orExpr}. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_orExpr(@Opt Attributes atts, Element... elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Passes the __preAtts marker to select the private semiparsing constructor; attributes
        // are applied afterwards, and only when atts is non-null.
        this(TypedAttribute.__preAtts, elems);
        if ( atts != null )
            initAttrsSafe(null, null, atts);
    }

    // semiparsing constructor
    /** Construct an object of type {@link Element_orExpr}. */
    @SafeVarargs
    public Element_orExpr(Element... elems) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Same as the constructor above without attributes.
        this(TypedAttribute.__preAtts, elems);
    }

    // Cloning the varargs array means that later writes to the caller's array do not reach seqs_1;
    // both parts are checked before being stored.
    public void set(Element_andExpr elem_1_andExpr_0, Seq_1... seqs_1_1) {
        this.elem_1_andExpr = checkStrict("elem_1_andExpr", elem_1_andExpr_0);
        this.seqs_1 = checkStar("seqs_1", seqs_1_1.clone());
    }

    @Override
    final public void encode(EncodingOutputStream str_0, Extension f_0) throws IOException {
        // Writes the first operand and then the pairs; decode reads them back in this order.
        elem_1_andExpr.encode(false, str_0, f_0);
        encodeStar(false, seqs_1, str_0, f_0);
    }

    static Element_orExpr decode(DecodingInputStream str_0, Extension f_0) throws java.io.IOException,
        TdomContentException {
        // The operand is decoded before the pairs because arguments are evaluated left to right;
        // decodeStar builds the pairs through Seq_1's decode closure.
        return new Element_orExpr(Element_andExpr.decode(str_0, f_0), decodeStar(Seq_1.getDecodeClosure(),
            str_0, f_0, Seq_1.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target_0) {
        // Produces a flat list; for "a or b or c" it appends a, then orOp and b, then orOp and c,
        // five entries in all.
        target_0.add(elem_1_andExpr);
        for ( Element_orExpr.Seq_1 seqs_1_item : seqs_1 )
            seqs_1_item.__dumpElementSnapshot(target_0);
    }

    @Override
    final public int getTagIndex() {
        // Returns the same value that semiparse and lookahead test.
        return TAG_INDEX;
    }

    @Undocumented
    public Element_andExpr getElem_1_andExpr() {
        return elem_1_andExpr;
    }

    @Undocumented
    public Element_andExpr setElem_1_andExpr(Element_andExpr elem_1_andExpr_0) {
        Element_andExpr old = getElem_1_andExpr();
        this.elem_1_andExpr = checkStrict("newElem_1_andExpr", elem_1_andExpr_0);
        return old;
    }

    @Undocumented
    public Element_orExpr.Seq_1[] getSeqs_1() {
        return seqs_1;
    }

    @Undocumented
    public Element_orExpr.Seq_1 getSeq_1(int index_1) {
        // An index outside 0 to countSeqs_1()-1 throws ArrayIndexOutOfBoundsException.
        return seqs_1[index_1];
    }

    // Zero when the expression has a single operand and no operator.
    public int countSeqs_1() {
        return seqs_1.length;
    }

    @Undocumented
    public void visitSeqs_1(Visitor v) {
        // Visits the pairs in order by calling the visitor directly rather than through host.
        for ( int i = 0; i < seqs_1.length; i++ )
            v.visit(seqs_1[i]);
    }

    @Undocumented
    public Element_orExpr.Seq_1 setSeq_1(int index_1, Element_orExpr.Seq_1 newSeq_1) {
        // The old value is read first, so a bad index throws before the array is changed.
        Element_orExpr.Seq_1 old = getSeq_1(index_1);
        this.seqs_1[index_1] = checkStrict("newSeq_1", newSeq_1);
        return old;
    }

    @Undocumented
    public Element_orExpr.Seq_1[] setSeqs_1(Element_orExpr.Seq_1... newSeqs_1) {
        // Returns the previous array, then replaces it with a checked clone of the argument.
        Element_orExpr.Seq_1[] old = this.seqs_1;
        this.seqs_1 = checkStar("newSeqs_1", newSeqs_1.clone());
        return old;
    }

    // Factory used by DOM-based parsing; delegates to the private DOM constructor.
    static Element_orExpr parse(org.w3c.dom.Element e_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return new Element_orExpr(e_0, extensionData_0, eventHandler_0);
    }

    // Entry point for the parse closure when working from a content mapping.
    static Element_orExpr parse(ContentMapping extractor_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return new Element_orExpr(extractor_0, extensionData_0, eventHandler_0);
    }

    // Cached closure for the outer element, built on first use by getParseClosure.
    private static TypedContent.ParsingConstructor<? extends Element_orExpr, Element, Extension, TDOMException> parseClosure =
        null;

    /** Returns a closure for parsing this {@link TypedContent}. */
    static TypedContent.ParsingConstructor<? extends Element_orExpr, Element, Extension, TDOMException>
        getParseClosure() {
        // Built once; both newInstance variants delegate to the matching static parse overload.
        if ( parseClosure == null ) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_orExpr, Element, Extension, TDOMException>() {
                    public Element_orExpr newInstance(ContentMapping cm, Extension xd,
                        TypedNode.ParseListener<Element> el) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                        return Element_orExpr.parse(cm, xd, el);
                    }

                    public Element_orExpr newInstance(SAXEventStream si, Extension xd,
                        TypedNode.ParseListener<Element> el) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                        return Element_orExpr.parse(si, xd, el);
                    }
                };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_orExpr, Extension, TdomContentException> decodeClosure = null;

    /** Returns a closure for parsing this {@link TypedContent} in binary format. */
    static TypedContent.DecodingConstructor<? extends Element_orExpr, Extension, TdomContentException>
        getDecodeClosure() {
        // Built on first call; each instance reads one orExpr through decode.
        if ( decodeClosure == null ) {
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_orExpr, Extension, TdomContentException>() {
                    public Element_orExpr newInstance(DecodingInputStream os, Extension xd)
                        throws java.io.IOException, TdomContentException {
                        return Element_orExpr.decode(os, xd);
                    }
                };
        }
        return decodeClosure;
    }

    /** Parses a star sequence. */
    static Element_orExpr[] parseStar(SAXEventStream input_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Collects consecutive orExpr elements from the stream; if none follows, the result is an
        // empty array.
        ArrayList<Element_orExpr> seq_0 = new ArrayList<Element_orExpr>();
        while ( lookahead(input_0, extensionData_0, false) )
            seq_0.add(parse(input_0, extensionData_0, eventHandler_0));
        return seq_0.toArray(new Element_orExpr[seq_0.size()]);
    }

    /** Parses a plus sequence. */
    static Element_orExpr[] parsePlus(SAXEventStream input_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Parses one element unconditionally, so at least one orExpr start tag must come next.
        ArrayList<Element_orExpr> seq_0 = new ArrayList<Element_orExpr>();
        do {
            seq_0.add(parse(input_0, extensionData_0, eventHandler_0));
        } while ( lookahead(input_0, extensionData_0, false) );
        return seq_0.toArray(new Element_orExpr[seq_0.size()]);
    }

    /** Parses an optional sequence. */
    static Element_orExpr parseOptional(SAXEventStream input_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the next event is not an orExpr start tag.
        if ( lookahead(input_0, extensionData_0, false) )
            return parse(input_0, extensionData_0, eventHandler_0);
        else
            return null;
    }

    // Only the start tag with this element's name decides; atEnd_0 and extensionData_0 play no
    // part here.
    static boolean lookahead(SAXEventStream input_0, Extension extensionData_0, boolean atEnd_0) {
        if ( input_0.lookaheadStartElement(name) )
            return true;
        return false;
    }

    /** Parses a element. */
    public static Element_orExpr parse(SAXEventStream input_0, Extension extensionData_0,
        TypedNode.ParseListener<Element> eventHandler_0) throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Location is taken before the start tag is consumed, so the element's span begins at its
        // start tag.
        Location startLocation = input_0.getLocation();
        matchStartElement(input_0, name);
        // collect ethereals before first content
        java.util.List<Ethereal> preEthereals = extractEthereals(input_0);
        // Reads content in model order: the required operand, then zero or more pairs, which stop
        // when no orOp follows.
        Element_andExpr t1 = Element_andExpr.parse(input_0, extensionData_0, eventHandler_0);
        Seq_1[] s1 = Seq_1.parseStar(input_0, extensionData_0, eventHandler_0);
        // remember end location before end tag
        Location endLocation = input_0.getLocation();
        // Consume end tag
        matchEndElement(input_0, name);
        // Built from the parsed parts, so the result goes through the same set checks as a
        // hand-built element.
        Element_orExpr result = new Element_orExpr(t1, s1);
        // endLocation was captured before the end tag was consumed, so the span ends where the
        // closing tag starts.
        result.setLocation(startLocation, endLocation);
        // Add ethereals collected before content
        if ( !preEthereals.isEmpty() )
            result.getPrecedingEthereals().addAll(preEthereals);
        // Collect trailing ethereals
        java.util.List<Ethereal> postEthereals = extractEthereals(input_0);
        // Ethereals after the end tag are attached to this element's trailing list instead of
        // being left for the parent.
        if ( !postEthereals.isEmpty() )
            result.getEtherealContainer().getTrailingEthereals().addAll(postEthereals);
        // Member event call-back
        if ( eventHandler_0 != null )
            eventHandler_0.element(result);
        // The listener, if any, was called only after the element was complete, with locations and
        // ethereals attached.
        return result;
    }

    /** Parses a star sequence from an iterator. The iterator has to be of a type that allows to look ahead
        arbitrary many items; getting the next items might be difficult and not implemented depending on the
        concrete implementation. */
    static Element_orExpr[] semiparseStar(LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_orExpr> seq_0 = new ArrayList<Element_orExpr>();
        while ( lookahead(iterator, false) )
            seq_0.add(semiparse(iterator));
        return seq_0.toArray(new Element_orExpr[seq_0.size()]);
    }

    /** Parses a plus sequence from an iterator. The iterator has to be of a type that allows to look ahead
        arbitrary many items; getting the next items might be difficult and not implemented depending on the
        concrete implementation. */
    static Element_orExpr[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        ArrayList<Element_orExpr> seq_0 = new ArrayList<Element_orExpr>();
        do {
            seq_0.add(semiparse(iterator));
        } while ( lookahead(iterator, false) );
        return seq_0.toArray(new Element_orExpr[seq_0.size()]);
    }

    /** Parses an optional sequence from an iterator. The iterator has to be of a type that allows to look ahead
        arbitrary many items; getting the next items might be difficult and not implemented depending on the
        concrete implementation. */
    @Opt
    static Element_orExpr semiparseOptional(LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if ( lookahead(iterator, false) )
            return semiparse(iterator);
        else
            return null;
    }

    /** Interpret an element of an iterator as an element of this element sequence.

        @throws TdomContentException */
    static Element_orExpr semiparse(LookaheadIterator<? extends Element> iterator)
        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // An exhausted iterator throws TdomContentEndException, while a wrong next element throws
        // TdomContentException carrying that element's name.
        if ( !iterator.hasNext() )
            throw new TdomContentEndException(null);
        Element nextElement = iterator.lookahead(0);
        if ( nextElement.getTagIndex() == TAG_INDEX ) {
            // The cast relies on tag index 36 belonging to this class; the existing element is
            // taken as it is, not rebuilt.
            Element_orExpr result = (Element_orExpr) iterator.next();
            return result;
        } else
            throw new TdomContentException(null, nextElement.getName());
    }

    // An empty iterator gives false whatever atEnd_0 says; otherwise only the tag index decides.
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean atEnd_0) {
        if ( !iterator.hasNext() )
            return false;
        return (iterator.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    @Override
    public void host(Visitor visitor) {
        // Double dispatch so the visitor's overload for Element_orExpr is chosen.
        visitor.visit(this);
    }

    /** Implementation of the {@link Matchable} interface. */
    public void identify(BaseMatcher matcher) {
        // Passes this element to the matcher's overload for Element_orExpr.
        matcher.action(this);
    }

    final public Element_orExpr checkRequiredAttrs() {
        // Performs no check and returns this element unchanged.
        return this;
    }

    /**
     * Returns the interface info for this element class for internal use of the TDOM framework; do not call
     * this method unless you know what you're doing.
     */
    @Undocumented
    @SuppressWarnings({"all"})
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_orExpr.class);
    }
}
