/*
 * Models one <shiftTail> element whose content is either empty or a Seq_1 made of an operator, an
 * additive expression and a nested <shiftTail>, so a chain of shifts becomes a right-nested list
 * that ends in an empty element. Instances come from four sources: a SAX event stream, a DOM
 * element read through a ContentMapping, semiparsing of a list of already built elements, and a
 * binary DecodingInputStream. The encode methods write the same shape back. In every path the
 * outer element decides whether a Seq_1 is present, and Seq_1 then reads its three children in
 * fixed order, recursing into Element_shiftTail for the third.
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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * Element <code>&lt;shiftTail&gt;</code> with the empty namespace URI.
 * Its content is an optional sequence of a shift operator, an additive
 * expression and a further <code>&lt;shiftTail&gt;</code>.
 *       
 * @see eu.lorbevio.tools.tdom.runtime.TypedDTD
 * @see eu.lorbevio.tools.tdom.runtime.TypedElement
 */
@Undocumented
public class Element_shiftTail extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    //-----------------------------------
    // Tag index.
    //-----------------------------------

    /**
     * The index number of the tag, unique within this DTD.
     */
    public static final int TAG_INDEX	 = 131;

    //-----------------------------------
    // Constants.
    //-----------------------------------

    /**
     * The local name of this element in the corresponding DTD.
     */
    final public static String TAG_NAME	= "shiftTail";

    /**
     * The namespace URI of this type in the corresponding DTD.
     */
    final public static String namespaceURI	= "" ;

    /**
     * The prefix used for serializing content of this type.
     */
    final static String prefix = "";

    /**
     * The local name of this type.
     */
    final static String localName = "";

    /**
     * Holds the non-empty content. Its three children are set, encoded, decoded, parsed,
     * semiparsed and snapshotted in the order operator, additive expression, tail, and every
     * reading path here depends on that order.
     */
    @Undocumented
    public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>,Matchable<BaseMatcher> {
        //-----------------------------------
        // Members.
        //-----------------------------------

        Element_shiftOp elem_1_shiftOp;
        Element_addExpr elem_1_addExpr;
        /**
         * When built by any parse, decode or semiparse path here, this child is a real element,
         * never absent. The chain stops at an inner element whose own seq_1 is null.
         */
        Element_shiftTail elem_1_shiftTail;

        //-----------------------------------
        // Constructors.
        //-----------------------------------

        @Undocumented
        public Seq_1(Element_shiftOp e1,Element_addExpr e2,Element_shiftTail e3) {
            set(e1,e2,e3);
        }

        /**
         * Reads children from a content mapping by position: index 0 is the operator, index 1 the
         * additive expression and index 2 the tail.
         */
        Seq_1(ContentMapping content, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
            // k advances after each getElem call, so reordering the three assignments would hand
            // each child parser the wrong element.
            int k = 0;
            elem_1_shiftOp = Element_shiftOp.parse(content.getElem(k++), context, listener);
            elem_1_addExpr = Element_addExpr.parse(content.getElem(k++), context, listener);
            elem_1_shiftTail = Element_shiftTail.parse(content.getElem(k++), context, listener);
        }
        /**
         * Replaces all three children at once, each passed through checkStrict and labelled with
         * its field name. The public constructor goes through here.
         */
        public void set(Element_shiftOp e1,Element_addExpr e2,Element_shiftTail e3) {
            elem_1_shiftOp = checkStrict("elem_1_shiftOp", e1 );
            elem_1_addExpr = checkStrict("elem_1_addExpr", e2 );
            elem_1_shiftTail = checkStrict("elem_1_shiftTail", e3 );
        }

        /**
         * Writes the three children as named, not anonymous, elements in the same order that
         * decode reads them back.
         */
        public final void encode(EncodingOutputStream out, Extension context) throws IOException {
            elem_1_shiftOp.encode(false /* not anonymous */, out, context);
            elem_1_addExpr.encode(false /* not anonymous */, out, context);
            elem_1_shiftTail.encode(false /* not anonymous */, out, context);
        }

        /**
         * Java evaluates constructor arguments left to right, so the three decode calls consume
         * the stream in the order encode wrote it.
         */
        @SuppressWarnings({"unchecked","rawtypes"})
        static Seq_1 decode(DecodingInputStream input, Extension context) throws IOException, TdomContentException {
            return new Seq_1(
                Element_shiftOp.decode(input, context),
                Element_addExpr.decode(input, context),
                Element_shiftTail.decode(input, context));
        }

        /**
         * Appends the three children to dest in document order.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
            dest.add(elem_1_shiftOp);
            dest.add(elem_1_addExpr);
            dest.add(elem_1_shiftTail);
        }
        static Seq_1 parse(ContentMapping content, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
            return new Seq_1(content,context, listener);
        }

        //-----------------------------------
        // Accessors.
        //-----------------------------------

        @Undocumented
        public Element_shiftOp getElem_1_shiftOp() {
            return elem_1_shiftOp;
        }

        /**
         * Each setter returns the previous child, so a caller can restore or reuse it. The new
         * value goes through checkStrict under a newElem_ label.
         */
        @Undocumented
        public Element_shiftOp setElem_1_shiftOp(Element_shiftOp e) {
            Element_shiftOp old = getElem_1_shiftOp();
            elem_1_shiftOp = checkStrict("newElem_1_shiftOp", e );
            return old;
        }

        @Undocumented
        public Element_addExpr getElem_1_addExpr() {
            return elem_1_addExpr;
        }

        @Undocumented
        public Element_addExpr setElem_1_addExpr(Element_addExpr e) {
            Element_addExpr old = getElem_1_addExpr();
            elem_1_addExpr = checkStrict("newElem_1_addExpr", e );
            return old;
        }

        @Undocumented
        public Element_shiftTail getElem_1_shiftTail() {
            return elem_1_shiftTail;
        }

        @Undocumented
        public Element_shiftTail setElem_1_shiftTail(Element_shiftTail e) {
            Element_shiftTail old = getElem_1_shiftTail();
            elem_1_shiftTail = checkStrict("newElem_1_shiftTail", e );
            return old;
        }

        //-----------------------------------
        // Parsing.
        //-----------------------------------

        @SuppressWarnings("unchecked")
        static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException>	getParseClosure() {
            // Created on the first call and then reused from the static field. Both overloads
            // forward to the matching static parse method, which lets TypedElement helpers parse a
            // Seq_1 through this closure.
            if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>() {
                public Seq_1 newInstance(ContentMapping content, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                    return parse(content, context, listener);
                }

                public Seq_1 newInstance(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                    return parse(input, context, listener);
                }
            };
            return parseClosure;
        }
        private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure;
        /**
         * Uses the same lazy caching as the parse closure. The outer decode passes this closure to
         * decodeOptional.
         */
        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>() {
                public Seq_1 newInstance(DecodingInputStream input, Extension context) throws IOException, TdomContentException {
                    return decode(input, context);
                }
            };
            return decodeClosure;
        }
        private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure;

        /**
         * Zero or more: lookahead is checked before each parse, so an empty array comes back when
         * no operator is ahead.
         */
        static Seq_1[] parseStar(SAXEventStream input, Extension context,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
            ArrayList<Seq_1> content = new ArrayList<Seq_1>();
            for (;;) {
                if (!lookahead(input, context, false)) break;
                Seq_1 c = parse(input, context, listener);
                content.add(c);
            }
            return content.toArray(new Seq_1[content.size()]);
        }

        /**
         * One or more: the first Seq_1 is parsed without a lookahead check, so a missing first
         * operator surfaces as the exception thrown by the child parse.
         */
        static Seq_1[] parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
            ArrayList<Seq_1> content = new ArrayList<Seq_1>();
            for (;;) {
                Seq_1 c = parse(input, context, listener);
                content.add(c);
                if (!lookahead(input, context, false)) break;
            }
            return content.toArray(new Seq_1[content.size()]);
        }

        /**
         * Returns null when no operator is ahead. That null is what leaves an inner <shiftTail>
         * empty and ends the chain during SAX parsing.
         */
        static Seq_1 parseOptional(SAXEventStream input, Extension context,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
            if( lookahead(input, context, false) ) {
                return parse(input, context, listener);
            }
            else {
                return null;
            }
        }

        /**
         * Predicts a Seq_1 from its first child only: the next event must pass the lookahead of
         * one of the three operator element classes.
         */
        static boolean lookahead(SAXEventStream input, Extension context, boolean final_) {
            // When final_ is set, an upcoming end element also counts as a match.
            if( final_ && input.lookaheadEndElement() ) return true;
            if( Element_llShiftOp.lookahead(input, context, false) ) return true;
            if( Element_rrShiftOp.lookahead(input, context, false) ) return true;
            if( Element_rrrShiftOp.lookahead(input, context, false) ) return true;
            return false;
        }

        /**
         * All three children are parsed before the Seq_1 is constructed, so an exception from any
         * child means no Seq_1 is built.
         */
        public static Seq_1 parse(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
            Element_shiftOp i0 = Element_shiftOp.parse(input, context, listener);
            Element_addExpr i1 = Element_addExpr.parse(input, context, listener);
            Element_shiftTail i2 = Element_shiftTail.parse(input, context, listener);
            return new Seq_1(i0, i1, i2);
        }

        //-----------------------------------
        // Semiparsing.
        //-----------------------------------

        static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TdomContentException {
            // Runs the same zero-or-more loop as parseStar, but over an iterator of already built
            // elements instead of SAX events.
            ArrayList<Seq_1> content = new ArrayList<Seq_1>();
            for (;;) {
                if (!lookahead(input, false)) break;
                Seq_1 c = semiparse(input);
                content.add(c);
            }
            return content.toArray(new Seq_1[content.size()]);
        }

        /**
         * One or more over built elements. The first item is taken without a lookahead check.
         */
        static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
            ArrayList<Seq_1> content = new ArrayList<Seq_1>();
            for (;;) {
                Seq_1 c = semiparse(input);
                content.add(c);
                if (!lookahead(input, false)) break;
            }
            return content.toArray(new Seq_1[content.size()]);
        }

        @Opt
        static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
            if( lookahead(input, false) ) {
                return semiparse(input);
            }
            else {
                return null;
            }
        }

        /**
         * Iterator counterpart of the SAX lookahead. When final_ is set, an exhausted iterator
         * counts as a match.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> input, boolean final_) {
            if( final_ && !input.hasNext() ) return true;
            if( Element_llShiftOp.lookahead(input, false) ) return true;
            if( Element_rrShiftOp.lookahead(input, false) ) return true;
            if( Element_rrrShiftOp.lookahead(input, false) ) return true;
            return false;
        }

        /**
         * Each child semiparse consumes from the shared iterator, so the elements must arrive in
         * operator, expression, tail order.
         */
        static Seq_1 semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
            Element_shiftOp i0 = Element_shiftOp.semiparse(input);
            Element_addExpr i1 = Element_addExpr.semiparse(input);
            Element_shiftTail i2 = Element_shiftTail.semiparse(input);
            return new Seq_1(i0, i1, i2);
        }

        //-----------------------------------
        // Node dispatcher.
        //-----------------------------------

        public void host(Visitor visitor) {
            // Double dispatch: the call selects the visitor's overload for Seq_1.
            visitor.visit(this);
        }

        /**
         * Same dispatch for matchers, selecting the BaseMatcher action overload for Seq_1.
         */
        public void identify(BaseMatcher visitor) {
            visitor.action(this);
        }
    }

    //-----------------------------------
    // Members.
    //-----------------------------------

    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Null means the element has no content. hasSeq_1, encode and the snapshot all branch on this.
     */
    Seq_1 seq_1;

    //-----------------------------------
    // Constructors.
    //-----------------------------------

    /**
     * Constructors for optional content.
     */
    public Element_shiftTail(Seq_1 e1) {
        // set stores e1 as given, so passing null yields an empty <shiftTail>. The SAX parse
        // relies on this when no operator follows the start tag.
        super(name);
        set(e1);
    }

// <editor-fold defaultstate="collapsed" desc="DOC Constructor">
    /**
     * Read-constructor for <code>Element_shiftTail</code>. 
     * <p>
     * Note: This constructor is not intended for public use.
     * @param init the initial content to use. 
     * @param context the context for parsing
     * @param listener the listener notified of parsed elements, may be <code>null</code>
     * @throws eu.lorbevio.tools.tdom.runtime.TdomContentException if the existing
     *     DOM element is not valid according to the DTD
     */
// </editor-fold>
    private Element_shiftTail(org.w3c.dom.Element init, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The DOM element goes to the base class. Its children are then mapped against the DTD,
        // and an optional Seq_1 is read from that mapping through the cached parse closure.
        super(init);
        ContentMapping content = DTD.dtd.parseContent(init);
        seq_1 = TypedElement.parseOptional(Seq_1.getParseClosure(), content, context, listener);
    }

    /**
     * Takes the DOM element out of the content mapping and defers to the DOM constructor, so a
     * parent can build this child from its own mapping.
     */
    Element_shiftTail(ContentMapping content, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(content), context, listener);
    }

    /*
     * For use in semiparser, with pre-evaluated non-string attributes.
     */
    @SafeVarargs
    private Element_shiftTail(TypedAttribute.__PreAtts ats,
    Element... elements) throws TdomContentException {
        // Semiparsing path: wraps the given elements in a lookahead iterator and takes an optional
        // Seq_1 from its front. With no elements, the result is an empty element.
        super(name);
        LookaheadIterator<Element> input = new LookaheadIterator<>(elements);
        Seq_1 e0 = Seq_1.semiparseOptional(input);
        set(e0);
        // Anything left after the optional sequence is invalid content, and the first leftover
        // element's name goes into the exception. For example, with an operator, an additive
        // expression, a shiftTail and one more element, the first three form the Seq_1 and the
        // fourth causes the failure.
        if (input.hasNext()) {
            Element super_def = input.next();
            throw new TdomContentException(null, super_def.getName());
        }

    }

    /**
     * Content is semiparsed first by the private constructor. Attributes are applied afterwards
     * through initAttrsSafe, and only when attrs is not null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_shiftTail(Attributes attrs, Element... elements) throws TdomContentException {
        this(TypedAttribute.__preAtts, elements);
        if (attrs != null) {
            initAttrsSafe(null,null,attrs);
        }
    }

    /**
     * Same as the constructor above, without attributes.
     */
    @SafeVarargs
    public Element_shiftTail(Element... elements) throws TdomContentException {
        this(TypedAttribute.__preAtts, elements);
    }

    public void set(Seq_1 e0) {
        seq_1 = e0;
    }

    //-----------------------------------
    // Encoding.
    //-----------------------------------

    public final void encode(EncodingOutputStream out, Extension context) throws IOException {
        // Writes the optional Seq_1, which is null for an empty element.
        encodeOptional(false /* not anonymous */, seq_1, out, context);
    }

    /**
     * The result of decodeOptional is cast to Seq_1 and handed to the public constructor, where
     * null means empty content.
     */
    static Element_shiftTail decode(DecodingInputStream input, Extension context) throws IOException, TdomContentException {
        return new Element_shiftTail(
            (Seq_1)decodeOptional(Seq_1.getDecodeClosure(),input, context)
          );
    }

    /**
     * Adds nothing for an empty element. Otherwise it delegates, so the three children appear in
     * order.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
        if (seq_1 != null) seq_1.__dumpElementSnapshot(dest);
    }
    /**
     * The semiparsing lookahead and semiparse compare peeked elements against this value.
     */
    public final int	    getTagIndex() {
        return TAG_INDEX;
    }

    //-----------------------------------
    // Access to elements.
    //-----------------------------------

    /**
     * Predicate for the element <code>Seq_1&lt;shiftTail&gt;</code>.
     * @return <code>false</code> if this is no <code>Seq_1</code>.
     */
    @Undocumented
    public boolean hasSeq_1() {
        return seq_1 != null;
    }

    @Undocumented
    @Opt
    public Seq_1 getSeq_1() {
        return seq_1;
    }

    /**
     * Unlike set, this runs the new content through checkStrict. It returns the old Seq_1, which
     * is null if the element was empty.
     */
    @Undocumented
    public Seq_1 setSeq_1(Seq_1 e) {
        Seq_1 old = getSeq_1();
        seq_1 = checkStrict("newSeq_1", e);
        return old;
    }

    //-----------------------------------
    // Parsing.
    //-----------------------------------

    static Element_shiftTail parse(org.w3c.dom.Element element, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Entry point for a DOM element; the whole subtree is read in the private constructor.
        return new Element_shiftTail(element, context, listener);
    }

    static Element_shiftTail parse(ContentMapping content, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_shiftTail(content, context, listener);
    }

    /**
     * Lazily built and cached like the Seq_1 closures, so generic helpers can parse a <shiftTail>
     * from a mapping or a SAX stream.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_shiftTail, Element, Extension, RuntimeException>	getParseClosure() {
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_shiftTail, Element, Extension, RuntimeException>() {
            public Element_shiftTail newInstance(ContentMapping content, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                return parse(content, context, listener);
            }

            public Element_shiftTail newInstance(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                return parse(input, context, listener);
            }
        };
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_shiftTail, Element, Extension, RuntimeException> parseClosure;
    static TypedContent.DecodingConstructor<? extends Element_shiftTail, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_shiftTail, Extension, RuntimeException>() {
            public Element_shiftTail newInstance(DecodingInputStream input, Extension context) throws IOException, TdomContentException {
                return decode(input, context);
            }
        };
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_shiftTail, Extension, RuntimeException> decodeClosure;

    /**
     * Zero or more sibling <shiftTail> elements, each recognised by a start element carrying this
     * element's name.
     */
    static Element_shiftTail[] parseStar(SAXEventStream input, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_shiftTail> content = new ArrayList<Element_shiftTail>();
        for (;;) {
            if (!lookahead(input, context, false)) break;
            Element_shiftTail c = parse(input, context, listener);
            content.add(c);
        }
        return content.toArray(new Element_shiftTail[content.size()]);
    }

    /**
     * The first element is parsed unconditionally, so at least one must be present.
     */
    static Element_shiftTail[] parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_shiftTail> content = new ArrayList<Element_shiftTail>();
        for (;;) {
            Element_shiftTail c = parse(input, context, listener);
            content.add(c);
            if (!lookahead(input, context, false)) break;
        }
        return content.toArray(new Element_shiftTail[content.size()]);
    }

    /**
     * Returns null when the next event is not a <shiftTail> start element.
     */
    static Element_shiftTail parseOptional(SAXEventStream input, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        if( lookahead(input, context, false) ) {
            return parse(input, context, listener);
        }
        else {
            return null;
        }
    }
    /**
     * Only a start element with this element's name decides the match; context and final_ are not
     * consulted.
     */
    static boolean lookahead(SAXEventStream input, Extension context, boolean final_) {
        if (input.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Example: for a start tag, an operator element, an additive-expression element, an empty
     * <shiftTail/> and the end tag, this call matches the start tag and Seq_1 parses the two
     * children. It then recurses here for the inner element, whose Seq_1.parseOptional returns
     * null, and finally matches the outer end tag.
     */
    public static Element_shiftTail parse(SAXEventStream input, Extension context,
        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // The start location is captured before the start tag is consumed, and the end location
        // before the end tag is consumed.
        Location startLoc = input.getLocation();
        matchStartElement(input, name);
        // Ethereals that directly follow the start tag are collected before content parsing and
        // attached as this element's preceding ethereals.
        List ethereals1 = extractEthereals(input);
        Seq_1 c0;
        c0 = Seq_1.parseOptional(input, context, listener);
        Location endLoc = input.getLocation();
        matchEndElement(input, name);
        Element_shiftTail element = new Element_shiftTail(c0);
        element.setLocation(startLoc, endLoc);
        if (!ethereals1.isEmpty()) element.getPrecedingEthereals().addAll(ethereals1);
        // Ethereals after the end tag are attached as this element's trailing ethereals.
        List ethereals2 = extractEthereals(input);
        if (!ethereals2.isEmpty()) element.getEtherealContainer().getTrailingEthereals().addAll(ethereals2);

        // The listener fires only once the element is complete, so nested elements parsed in this
        // call are reported before their parent.
        if( listener!=null ) listener.element(element);
        return element;
    }
    //-----------------------------------
    // Semiparsing.
    //-----------------------------------

    static Element_shiftTail[] semiparseStar(LookaheadIterator<? extends Element> input)
        throws TdomContentException {
        // Zero or more already built <shiftTail> elements, recognised by tag index; returns an
        // empty array if the first item does not match.
        ArrayList<Element_shiftTail> content = new ArrayList<Element_shiftTail>();
        for (;;) {
            if (!lookahead(input, false)) break;
            Element_shiftTail c = semiparse(input);
            content.add(c);
        }
        return content.toArray(new Element_shiftTail[content.size()]);
    }

    /**
     * One or more; the first item goes straight to semiparse and throws if it is missing or of
     * another kind.
     */
    static Element_shiftTail[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TdomContentException {
        ArrayList<Element_shiftTail> content = new ArrayList<Element_shiftTail>();
        for (;;) {
            Element_shiftTail c = semiparse(input);
            content.add(c);
            if (!lookahead(input, false)) break;
        }
        return content.toArray(new Element_shiftTail[content.size()]);
    }

    /**
     * Returns null instead of throwing when the next item is not a <shiftTail>.
     */
    @Opt
    static Element_shiftTail semiparseOptional(LookaheadIterator<? extends Element> input) throws TdomContentException {
        if( lookahead(input, false) ) {
            return semiparse(input);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean final_) {
        if( input.hasNext() ) {
            Element peek = input.lookahead(0);
            // Semiparsing recognises this element only by its tag index.
            if (peek.getTagIndex()==TAG_INDEX) return true;
        }
        return false;
    }

    /**
     * Takes one already built element without looking inside it. An exhausted iterator raises
     * TdomContentEndException, and a different tag index raises TdomContentException naming the
     * peeked element.
     */
    static Element_shiftTail semiparse(LookaheadIterator<? extends Element> input) throws TdomContentException {
        if (!input.hasNext()) throw new TdomContentEndException(null);
        Element peek = input.lookahead(0);
        if (peek.getTagIndex()==TAG_INDEX) {
            // The cast holds as long as TAG_INDEX is unique within the DTD, as its field comment
            // requires.
            return (Element_shiftTail)input.next();
        } else {
            throw new TdomContentException(null, peek.getName());
        }

    }

    //-----------------------------------
    // Node dispatcher.
    //-----------------------------------

    public void host(Visitor visitor) {
        // Double dispatch to the visitor's overload for Element_shiftTail.
        visitor.visit(this);
    }

    /**
     * Same dispatch for matchers, selecting the BaseMatcher action overload for this element.
     */
    public void identify(BaseMatcher visitor) {
        visitor.action(this);
    }

    /**
     * No attributes are checked, so the element is returned unchanged.
     */
    public final Element_shiftTail checkRequiredAttrs() {
        return this;
    }

    /**
     * Each call builds a new ElementInfo that pairs this element's namespace name with its class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_shiftTail.class);
    }
}
