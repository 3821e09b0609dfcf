package eu.lorbevio.tools.tpath.tdom;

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
import eu.lorbevio.tools.tdom.runtime.TypedSubtree;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Binary operations for multiplicative operations, like "*" and "/".
 * Content: one {@code unaryExpr}, followed by any number of ({@code multiplicativeOp}, {@code unaryExpr}) pairs.
 */
@Undocumented
public class Element_multiplicativeExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /** The index for this node's TDOM tag type. */
    public static final int TAG_INDEX = 41;

    Element_unaryExpr   elem_1_unaryExpr;
    Element_multiplicativeExpr.Seq_1[]    seqs_1;

    /** The tag name of this element. */
    public static final String TAG_NAME = "multiplicativeExpr";

    /** The fully qualified name of type {@code multiplicativeExpr}. */
    public static final NamespaceName name       = new NamespaceName("multiplicativeExpr");
    /** The namespaceUri part of the element's name. */
    public static final String        namespaceURI = "";
    /** The prefix part of the element's name. */
    static final String               prefix       = "";
    /** The localName part of the element's name. */
    static final String               localName    = "";
    /** See {@link #getParseClosure()}. */
    private static TypedContent.ParsingConstructor<? extends Element_multiplicativeExpr, Element, Extension, RuntimeException> parseClosure = null;

    /** See {@link #getDecodeClosure()}. */
    private static TypedContent.DecodingConstructor<? extends Element_multiplicativeExpr, Extension, RuntimeException> decodeClosure = null;

    @Undocumented
    public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {
        Element_multiplicativeOp   elem_1_multiplicativeOp;
        Element_unaryExpr   elem_1_unaryExpr;

        /**
         * Constructs the sequence from an operator and its right operand.
         */
        @Undocumented
        public Seq_1(Element_multiplicativeOp elem1multiplicativeOp, Element_unaryExpr elem1unaryExpr) {
            set(elem1multiplicativeOp, elem1unaryExpr);
        }

        Seq_1(final ContentMapping content, final Extension extension, TypedNode.ParseListener<Element> outerListener)
                throws TdomContentException {
            super();
            int idx = 0;
            // Slot order follows the pair: operator at index 0, right operand at index 1.
            elem_1_multiplicativeOp = Element_multiplicativeOp.parse(content.getElem(idx++), extension,
                    outerListener);
            elem_1_unaryExpr = Element_unaryExpr.parse(content.getElem(idx++), extension, outerListener);
        }

        /**
         * Set the values for the sequence group fields (no ethereal elements allowed).
         */
        public void set(Element_multiplicativeOp elem1multiplicativeOp, Element_unaryExpr elem1unaryExpr) {
            // Both parts are checked strictly, so the pair cannot be built with a missing operator
            // or operand.
            elem_1_multiplicativeOp = checkStrict("elem_1_multiplicativeOp", elem1multiplicativeOp);
            elem_1_unaryExpr = checkStrict("elem_1_unaryExpr", elem1unaryExpr);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
            // Written as operator then operand; decode reads them in the same order.
            elem_1_multiplicativeOp.encode(true, stream, extension);
            elem_1_unaryExpr.encode(false, stream, extension);
        }

        static Seq_1 decode(final DecodingInputStream stream, final Extension extension)
                throws IOException, TdomContentException {
            // Local variables fix the read order: the operator must be taken from the stream
            // before its operand.
            final Element_multiplicativeOp elem1multiplicativeOp = Element_multiplicativeOp.decode(stream, extension);
            final Element_unaryExpr elem1unaryExpr = Element_unaryExpr.decode(stream, extension);
            return new Seq_1(elem1multiplicativeOp, elem1unaryExpr);
        }

        /**
         * Adds the pair's two children in document order, operator first.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add(elem_1_multiplicativeOp);
            target.add(elem_1_unaryExpr);
        }

        static Seq_1 parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> outerListener)
                throws TdomContentException {
            return new Seq_1(content, extension, outerListener);
        }

        /**
         * Getter for {@code elem_1_multiplicativeOp}.
         */
        @Undocumented
        public Element_multiplicativeOp getElem_1_multiplicativeOp() {
            return elem_1_multiplicativeOp;
        }

        /**
         * Setter for {@code elem_1_multiplicativeOp}. No ethereal setter present, because the field is not ethereal.
         */
        @Undocumented
        public Element_multiplicativeOp setElem_1_multiplicativeOp(Element_multiplicativeOp elem_1_multiplicativeOp) {
            Element_multiplicativeOp prev = getElem_1_multiplicativeOp();
            // The previous value is read before the new one is checked; if the check fails, the
            // field is left unchanged.
            this.elem_1_multiplicativeOp = checkStrict("newElem_1_multiplicativeOp", elem_1_multiplicativeOp);
            return prev;
        }

        /**
         * Getter for {@code elem_1_unaryExpr}.
         */
        @Undocumented
        public Element_unaryExpr getElem_1_unaryExpr () {
            return elem_1_unaryExpr;
        }

        /**
         * Setter for {@code elem_1_unaryExpr}. No ethereal setter present, because the field is not ethereal.
         */
        @Undocumented
        public Element_unaryExpr setElem_1_unaryExpr(Element_unaryExpr elem_1_unaryExpr) {
            Element_unaryExpr prev = getElem_1_unaryExpr();
            this.elem_1_unaryExpr = checkStrict("newElem_1_unaryExpr", elem_1_unaryExpr);
            return prev;
        }

        /** See {@link #getParseClosure()}. */
        private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Get the parametric parse constructor for the TypedContent interface.
         */
        @SuppressWarnings("unchecked")
        static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, RuntimeException> getParseClosure() {
            // Created lazily and without synchronization; two threads may each build a closure,
            // which is harmless because every instance only forwards to the static parse methods.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, RuntimeException>() {
                    @Override
                    public Seq_1 newInstance(ContentMapping content, Extension extension,
                            TypedNode.ParseListener<Element> outerListener)
                            throws TdomContentException {
                        return parse(content, extension, outerListener);
                    }

                    @Override
                    public Seq_1 newInstance(SAXEventStream stream, Extension extension,
                            TypedNode.ParseListener<Element> outerListener)
                            throws TdomXmlException, TdomContentException {
                        return parse(stream, extension, outerListener);
                    }
                };
            return parseClosure;
        }

        /** See {@link #getDecodeClosure()}. */
        private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Get the DecodingConstructor for the TypedDecoder interface.
         */
        @SuppressWarnings("unchecked")
        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, RuntimeException> getDecodeClosure() {
            // Lazy creation with the same unsynchronized pattern; any instance only forwards to
            // decode.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, RuntimeException>() {
                    @Override
                    public Seq_1 newInstance(DecodingInputStream stream, Extension extension)
                            throws IOException, TdomContentException {
                        return decode(stream, extension);
                    }
                };
            return decodeClosure;
        }

        /**
         * Tries to parse a sequence of this type in star-like ({@code *}) iteration.
         */
        static Seq_1[] parseStar(final SAXEventStream stream, final Extension extension,
                final TypedNode.ParseListener<Element> outerListener)
                        throws TdomXmlException, TdomContentException {
            List<Seq_1> list = new ArrayList<Seq_1>();
            // Each pair is parsed only after lookahead sees an operator, so the loop ends at the
            // enclosing end tag without consuming it.
            while (lookahead(stream, extension, false)) {
                list.add(parse(stream, extension, outerListener));
            }
            return list.toArray(new Seq_1[list.size()]);
        }

        /**
         * Tries to parse a sequence of this type in plus-like ({@code +}) iteration.
         */
        static Seq_1[] parsePlus(final SAXEventStream stream, final Extension extension,
                final TypedNode.ParseListener<Element> outerListener)
                        throws TdomXmlException, TdomContentException {
            List<Seq_1> list = new ArrayList<Seq_1>();
            // Plus form parses one pair with no lookahead, so input with no operator fails inside
            // parse instead of returning an empty array.
            do {
                list.add(parse(stream, extension, outerListener));
            } while (lookahead(stream, extension, false));
            return list.toArray(new Seq_1[list.size()]);
        }

        /**
         * Tries to parse a sequence of this type in optional ({@code ?}) iteration.
         */
        static Seq_1 parseOptional(final SAXEventStream stream, final Extension extension,
                final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
            if (lookahead(stream, extension, false))
                return parse(stream, extension, outerListener);
            /* else */
            return null;
        }

        /**
         * Tries to look ahead and check, whether the stream will parse to anything matching this sequence. The
         * implementation must match all alternatives of multiplicativeOp:
         *     <li>{@link Element_modOp}</li>
         *     <li>{@link Element_divOp}</li>
         *     <li>{@link Element_multOp}</li>
         *
         * @param stream A {@link SAXEventStream} to be looked ahead.
         * @param extension A {@link Extension} to be extension for ignorability.
         * @param requireCompleteLookahead wether it is an error to look ahead too little input
         * @return wether the input starts with this sequence
         */
        static boolean lookahead(final SAXEventStream stream, final Extension extension,
                final boolean requireCompleteLookahead) {
            // Each alternative of multiplicativeOp is probed in turn and the first that matches
            // wins; a new operator alternative must be added here and in the iterator overload, or
            // its pairs stop the star loop and are left unparsed.
            if (Element_modOp.lookahead(stream, extension, false))
                return true;
            if (Element_divOp.lookahead(stream, extension, false))
                return true;
            // Only when a complete lookahead is demanded does reaching the end of the enclosing
            // element count as a match; with false, as every caller here passes, an end tag yields
            // false, which ends a star loop instead of failing inside parse.
            if (requireCompleteLookahead && stream.lookaheadEndElement())
                return true; // the end of the enclosing element
            if (Element_multOp.lookahead(stream, extension, false))
                return true;
            return false;
        }

        /**
         * Tries to parse a sequence of this type.
         */
        public static Seq_1 parse(final SAXEventStream stream, final Extension extension,
                final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
            Element_multiplicativeOp elem1multiplicativeOp = Element_multiplicativeOp.parse(stream, extension, outerListener);
            Element_unaryExpr elem1unaryExpr = Element_unaryExpr.parse(stream, extension, outerListener);
            return new Seq_1(elem1multiplicativeOp, elem1unaryExpr);
        }

        /**
         * Tries to parse a sequence of this type in star-like ({@code *}) iteration.
         */
        static Seq_1[] semiparseStar(final Iterators.MultipleLookaheadIterator<? extends Element> i)
                throws TdomContentException {
            final List<Seq_1> list = new ArrayList<Seq_1>();
            // Same star loop over already built elements; it stops at the first element that is
            // not an operator and leaves it in the iterator.
            while (lookahead(i, false)) {
                list.add(semiparse(i));
            }
            return list.toArray(new Seq_1[list.size()]);
        }

        /**
         * Tries to parse a sequence of this type in plus-like ({@code +}) iteration.
         */
        static Seq_1[] semiparsePlus(final Iterators.MultipleLookaheadIterator<? extends Element> i)
                throws TdomContentException {
            final List<Seq_1> list = new ArrayList<Seq_1>();
            // At least one pair is required here; an exhausted iterator throws from the operator's
            // semiparse.
            do {
                list.add(semiparse(i));
            } while (lookahead(i, false));
            return list.toArray(new Seq_1[list.size()]);
        }

        /**
         * Tries to parse a sequence of this type in optional ({@code ?}) iteration.
         */
        @Opt
        static Seq_1 semiparseOptional(final Iterators.MultipleLookaheadIterator<? extends Element> i)
                throws TdomContentException {
            if (lookahead(i, false))
                return semiparse(i);
            // else
            return null;
        }

        /**
         * Tries to look ahead and check, whether the iterator will parse to anything matching this sequence. The
         * implementation must match all alternatives of multiplicativeOp:
         *     <li>{@link Element_modOp}</li>
         *     <li>{@link Element_divOp}</li>
         *     <li>{@link Element_multOp}</li>
         *
         * @param i A {@link Iterators.MultipleLookaheadIterator} to be looked ahead.
         * @param requireCompleteLookahead wether it is an error to look ahead too little input
         * @return wether the input starts with this sequence
         */
        static boolean lookahead(final Iterators.MultipleLookaheadIterator<? extends Element> i,
                final boolean requireCompleteLookahead) {
            // Must list the same alternatives in the same order as the SAX overload so both
            // parsing paths accept the same operators.
            if (Element_modOp.lookahead(i, false))
                return true;
            if (Element_divOp.lookahead(i, false))
                return true;
            // Iterator counterpart of the end-element check: with a complete lookahead demanded,
            // running out of elements counts as a match; all callers here pass false, so
            // exhaustion ends the loop.
            if (requireCompleteLookahead && ! i.hasNext())
                return true;
            if (Element_multOp.lookahead(i, false))
                return true;
            return false;
        }

        /**
         * Tries to parse a sequence of this type.
         */
        static Seq_1 semiparse(final Iterators.MultipleLookaheadIterator<? extends Element> i)
                throws TdomContentException {
            Element_multiplicativeOp elem1multiplicativeOp = Element_multiplicativeOp.semiparse(i);
            Element_unaryExpr elem1unaryExpr = Element_unaryExpr.semiparse(i);
            return new Seq_1(elem1multiplicativeOp, elem1unaryExpr);
        }

        /* ==============================================================================
         * Generated methods for interface visitor.Visitable
         * ============================================================================== */

        /** {@see Visitable#host(Object)} */
        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        /* =============================================================================================================
         *  Generated methods for interface eu.lorbevio.tools.tdom.runtime.Matchable
         * ========================================================================================================= */

        @Override
        public void identify(BaseMatcher matcher) {
            matcher.action(this);
        }
    }

    /* ==============================================================================================================
     *  Generated constructor and methods for the element itself
     * ============================================================================================================ */

    /**
     * Constructor for {@link Element_multiplicativeExpr}. Its implementation is strict, see
     * {@link #set(Element_unaryExpr, Element_multiplicativeExpr.Seq_1...)} for details.
     */
    public Element_multiplicativeExpr(Element_unaryExpr elem1, Element_multiplicativeExpr.Seq_1 ... seqs) {
        // The name is given to the superclass before set runs, so the element has its tag even if
        // the strict check in set then throws.
        super(name);
        set(elem1, seqs);
    }

    /* ==============================================================================================================
     * Generated constructors, setters and static helper methods
     * ============================================================================================================ */

    /**
     * Parsing constructor from {@link org.w3c.dom.Element DOM node}. This constructor is private, for instantiation from
     * {@link Element_multiplicativeExpr#parse(org.w3c.dom.Element, Extension, TypedNode.ParseListener)}.
     */
    private Element_multiplicativeExpr(final org.w3c.dom.Element node, final Extension extension, TypedNode.ParseListener<Element> outerListener)
            throws TdomContentException {
        super(node);
        // The DOM children are matched against the DTD content model first, so the slot indices
        // below refer to model positions, not to raw child nodes.
        ContentMapping content = DTD.dtd.parseContent(node);
        int idx = 0;
        // Slot 0 of the content mapping is the leading unaryExpr.
        elem_1_unaryExpr = Element_unaryExpr.parse(content.getElem(idx++), extension, outerListener);
        // Content slot 1 holds the whole star group, parsed into zero or more pairs; slot 0 is the
        // leading operand, so the order of the two idx++ reads must follow the content model.
        seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), content.getElem(idx++), extension, outerListener, Seq_1.class);
    }

    /**
     * Parsing construct from {@link ContentMapping}. This method is package local for instantiation from
     * {@link Element_multiplicativeExpr#parse(ContentMapping, Extension, TypedNode.ParseListener)}.
     */
    Element_multiplicativeExpr(final ContentMapping content, final Extension extension, TypedNode.ParseListener<Element> outerListener)
                throws TdomContentException {
        // Delegates to the DOM constructor with the node obtained by extractElement.
        this(extractElement(content), extension, outerListener);
    }

    /**
     * Semiparsing constructor without attributes: the children are parsed from the given elements.
     */
    @SafeVarargs
    private Element_multiplicativeExpr(final TypedAttribute.__PreAtts ignored,final Element ... _semiparsingElements_)
            throws TdomContentException {
        // Built by name only; the children are taken from the given elements, not from a DOM node.
        super(name);
        final Iterators.MultipleLookaheadIterator<Element> _mli = new Iterators.MultipleLookaheadIterator<Element>(_semiparsingElements_);
        // Arguments are evaluated left to right, so the leading operand is taken from the iterator
        // before any operator pairs; reversing the calls would break content ordering.
        this.set(Element_unaryExpr.semiparse(_mli), Seq_1.semiparseStar(_mli));
        // if iterator not exhausted, the input sequence of the list is illegal
        if (_mli.hasNext()) {
            final Element _offsetIgnoredNodesElem_ = _mli.next();
            throw new TdomContentException(null, _offsetIgnoredNodesElem_.getName());
        }
    }

    /**
     * Semiparsing constructor, initializing the attributes from the given SAX attributes, if any.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_multiplicativeExpr(@Opt final Attributes attributes, final Element ... _semiparsingElements_)
            throws TdomContentException {
        // The attributes are applied only after all children have been parsed, so a content error
        // throws before any attribute is looked at; null means no attributes.
        this(TypedAttribute.__preAtts, _semiparsingElements_);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    /**
     * Semiparsing constructor without attributes.
     */
    @SafeVarargs
    public Element_multiplicativeExpr(final Element ... _semiparsingElements_)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, _semiparsingElements_);
    }

    /**
     * Setter for the fields. Each argument is checked strictly.
     */
    public void set(Element_unaryExpr elem1, Element_multiplicativeExpr.Seq_1 ... seqs1) {
        elem_1_unaryExpr = checkStrict("elem_1_unaryExpr", elem1);
        // The varargs array is cloned so later changes to the caller's array do not change this
        // element's content; an empty array is allowed and means a lone operand.
        seqs_1 = checkStar("seqs_1", seqs1.clone());
    }

    /**
     * To serialize the element, the fields are encoded in order.
     */
    @Override
    public final void encode(final EncodingOutputStream stream, final Extension extension) throws IOException {
        elem_1_unaryExpr.encode(false, stream, extension);
        // The pairs are written after the operand in the same order that decode reads them back;
        // the two must stay in step.
        encodeStar(false, seqs_1, stream, extension);
    }

    /**
     * To de-serialize the element, the encoded children are decoded from the input stream, and then the element
     * is instantiated from them.
     */
    static Element_multiplicativeExpr decode(final DecodingInputStream stream, final Extension extension)
            throws IOException, TdomContentException {
        // Decoding order mirrors encode: the operand first, then the star group of pairs; the cast
        // holds because decodeStar is given Seq_1.class as the element type.
        return new Element_multiplicativeExpr(Element_unaryExpr.decode(stream, extension), (Seq_1[]) decodeStar(Seq_1.getDecodeClosure(), stream, extension, Seq_1.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        target.add(elem_1_unaryExpr);
        // Flattens each pair into operator and operand, so the snapshot lists children in document
        // order with no grouping for the pairs.
        for (Seq_1 item : seqs_1)
                item.__dumpElementSnapshot(target);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Getter for {@code elem_1_unaryExpr}.
     */
    @Undocumented
    public Element_unaryExpr getElem_1_unaryExpr () {
        return elem_1_unaryExpr;
    }

    /**
     * Setter for {@code elem_1_unaryExpr}. No ethereal setter present, because the field is not ethereal.
     */
    @Undocumented
    public Element_unaryExpr setElem_1_unaryExpr(Element_unaryExpr elem_1_unaryExpr) {
        Element_unaryExpr prev = getElem_1_unaryExpr();
        // Same pattern: return the old operand and replace it only if the new one passes the
        // check.
        this.elem_1_unaryExpr = checkStrict("newElem_1_unaryExpr", elem_1_unaryExpr);
        return prev;
    }

    /**
     * Getter for {@code seqs_1}.
     */
    @Undocumented
    public Element_multiplicativeExpr.Seq_1[] getSeqs_1 () {
        // Returns the internal array itself, not a copy, so writes to it bypass checkStrict.
        return seqs_1;
    }

    /**
     * Convenience getter for the {@code i}-th entry of {@code seqs_1}.
     */
    @Undocumented
    public Element_multiplicativeExpr.Seq_1 getSeq_1(int i) {
        // No bounds check of its own; valid indices run from 0 to countSeqs_1() minus one.
        return seqs_1[i];
    }

    /**
     * Convenience method to return the length of {@code seqs_1}.
     */
    public int countSeqs_1() {
        return seqs_1.length;
    }

    /**
     * Visit all items of {@code seqs_1} in their according order by passing them to the local visitor.
     * @param v a visitor implementing the {@link Visitor} interface
     */
    @Undocumented
    public void visitSeqs_1(Visitor v) {
        for (int i = 0; i < seqs_1.length; ++i)
            v.visit(seqs_1[i]);
    }

    /**
     * Convenience setter for the {@code i}-th entry of {@code seqs_1}.
     */
    @Undocumented
    public Element_multiplicativeExpr.Seq_1 setSeq_1(int i, Element_multiplicativeExpr.Seq_1 newSeq_1) {
        // Reading the old entry first also checks the index, so an out-of-range i throws
        // ArrayIndexOutOfBoundsException before anything is stored.
        Element_multiplicativeExpr.Seq_1 prev = getSeq_1 (i);
        // The slot is replaced in the shared array, so a reference obtained earlier from getSeqs_1
        // sees the change; an index out of range throws before anything is replaced.
        seqs_1[i] = checkStrict("newSeq_1", newSeq_1);
        return prev;
    }

    /**
     * Setter for {@code seqs_1}.
     */
    @Undocumented
    public Element_multiplicativeExpr.Seq_1[] setSeqs_1(Element_multiplicativeExpr.Seq_1 ... newSeqs_1) {
        final Element_multiplicativeExpr.Seq_1[] prev = seqs_1;
        // Cloned for the same reason as in set; the previous array is returned as is, not copied.
        seqs_1 = checkStar("newSeqs_1", newSeqs_1.clone());
        return prev;
    }

    /**
     * A faster "trusting" parsing method, that assumes the input DOM node as correct according to its DTD repository.
     * @param node the already validated {@link org.w3c.dom.Node} to be parsed
     * @param outerListener the {@link TypedNode.ParseListener} in the calling context or {@code null}
     */
    static Element_multiplicativeExpr parse(org.w3c.dom.Element node, Extension extension, TypedNode.ParseListener<Element> outerListener) throws TdomContentException {
        return new Element_multiplicativeExpr(node, extension, outerListener);
    }

    /**
     * A faster "trusting" parsing method, that assumes the input DOM node as correct according to its DTD repository.
     * @param mapping the already validated {@link ContentMapping} to be parsed
     * @param outerListener the {@link TypedNode.ParseListener} in the calling context or {@code null}
     */
    static Element_multiplicativeExpr parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> outerListener) throws TdomContentException {
        return new Element_multiplicativeExpr(mapping, extension, outerListener);
    }

    /**
     * Getter for the parametric parse constructor for the TypedContent interface.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_multiplicativeExpr, Element, Extension, RuntimeException> getParseClosure() {
        // Same lazy, unsynchronized creation as in Seq_1; any instance built behaves the same.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_multiplicativeExpr, Element, Extension, RuntimeException>() {
                @Override
                public Element_multiplicativeExpr newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> outerListener)
                        throws TdomContentException {
                    return parse(mapping, extension, outerListener);
                }
                @Override
                public Element_multiplicativeExpr newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> outerListener)
                        throws TdomXmlException, TdomContentException {
                    return parse(stream, extension, outerListener);
                }
            };
        return parseClosure;
    }

    /**
     * Getter for the DecodingConstructor for the TypedDecoder interface.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_multiplicativeExpr, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_multiplicativeExpr, Extension, RuntimeException>() {
                @Override
                public Element_multiplicativeExpr newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException {
                    return decode(stream, extension);
                }
            };
        return decodeClosure;
    }

    /**
     * Tries to parse a sequence of this type in star-like ({@code *}) iteration.
     */
    static Element_multiplicativeExpr[] parseStar(final SAXEventStream stream, final Extension extension,
            final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
        final List<Element_multiplicativeExpr> list = new ArrayList<Element_multiplicativeExpr>();
        // Star form: zero elements is valid and the lookahead never consumes input.
        while (lookahead(stream, extension, false)) {
            list.add(parse(stream, extension, outerListener));
        }
        return list.toArray(new Element_multiplicativeExpr[list.size()]);
    }

    /**
     * Tries to parse a sequence of this type in plus-like ({@code +}) iteration.
     */
    static Element_multiplicativeExpr[] parsePlus(final SAXEventStream stream, final Extension extension,
            final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
        final List<Element_multiplicativeExpr> list = new ArrayList<Element_multiplicativeExpr>();
        // Plus form requires one element; a missing start tag makes matchStartElement fail.
        do {
            list.add(parse(stream, extension, outerListener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_multiplicativeExpr[list.size()]);
    }

    /**
     * Tries to parse a sequence of this type in optional ({@code ?}) iteration.
     */
    static Element_multiplicativeExpr parseOptional(final SAXEventStream stream, final Extension extension,
            final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
        if (lookahead(stream, extension, false))
            return parse(stream, extension, outerListener);
        /* else */
        return null;
    }

    /**
     * Tries to look ahead and check, whether the stream starts with this element.
     *
     * @param stream A {@link SAXEventStream} to be looked ahead.
     * @param extension A {@link Extension} to be extension for ignorability.
     * @param requireCompleteLookahead wether it is an error to look ahead too little input
     * @return wether the input starts with this element
     */
    static boolean lookahead(final SAXEventStream stream, final Extension extension, boolean requireCompleteLookahead) {
        // Only the start tag name is compared; the content is checked later by parse.
        if (stream.lookaheadStartElement(Element_multiplicativeExpr.name))
            return true;
        return false;
    }

    /**
     * Tries to parse a sequence of this type.
     */
    public static Element_multiplicativeExpr parse (final SAXEventStream stream, final Extension extension,
            final TypedNode.ParseListener<Element> outerListener) throws TdomXmlException, TdomContentException {
        // The start location is read before the start tag is consumed and the end location before
        // the end tag, so the pair covers this element's own tags.
        final Location start = stream.getLocation();
        matchStartElement(stream, Element_multiplicativeExpr.name);
        // Ethereal nodes right after the start tag are collected before the operand is parsed, so
        // they are attached to this element rather than to its first child.
        final List precedingEthereals = extractEthereals(stream);
        final Element_unaryExpr elem1unaryExpr = Element_unaryExpr.parse(stream, extension, outerListener);
        // Zero pairs is valid: the expression is then just its single operand.
        final Element_multiplicativeExpr.Seq_1[] seqs1 = Seq_1.parseStar(stream, extension, outerListener);
        final Location end = stream.getLocation();
        matchEndElement(stream, Element_multiplicativeExpr.name);
        final Element_multiplicativeExpr result = new Element_multiplicativeExpr(elem1unaryExpr, seqs1);
        result.setLocation(start, end);
        if (!precedingEthereals.isEmpty())
            result.getPrecedingEthereals().addAll(precedingEthereals);
        // Ethereals after the end tag are taken only once the element is complete and are stored
        // as trailing, so a following sibling does not receive them.
        final List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        // The listener is told only after location and ethereals are set, so it sees the finished
        // element; a null listener is allowed.
        if (outerListener != null)
            outerListener.element(result);
        return result;
    }

    /**
     * Tries to parse a sequence of this type in star-like ({@code *}) iteration.
     */
    static Element_multiplicativeExpr[] semiparseStar(final Iterators.MultipleLookaheadIterator<? extends Element> i)
            throws TdomContentException {
        final List<Element_multiplicativeExpr> list = new ArrayList<Element_multiplicativeExpr>();
        while (lookahead(i, false)) {
            list.add(semiparse(i));
        }
        return list.toArray(new Element_multiplicativeExpr[list.size()]);
    }

    /**
     * Tries to parse a sequence of this type in plus-like ({@code +}) iteration.
     */
    static Element_multiplicativeExpr[] semiparsePlus(final Iterators.MultipleLookaheadIterator<? extends Element> i)
            throws TdomContentException {
        final List<Element_multiplicativeExpr> list = new ArrayList<Element_multiplicativeExpr>();
        do {
            list.add(semiparse(i));
        } while (lookahead(i, false));
        return list.toArray(new Element_multiplicativeExpr[list.size()]);
    }

    /**
     * Tries to parse a sequence of this type in optional ({@code ?}) iteration.
     */
    @Opt
    static Element_multiplicativeExpr semiparseOptional(final Iterators.MultipleLookaheadIterator<? extends Element> i)
            throws TdomContentException {
        if (lookahead(i, false))
            return semiparse(i);
        // else
        return null;
    }

    /**
     * Tries to look ahead and check, whether the next element of the iterator is of this type.
     *
     * @param i A {@link Iterators.MultipleLookaheadIterator} to be looked ahead.
     * @param requireCompleteLookahead wether it is an error to look ahead too little input
     * @return wether the input starts with this element
     */
    static boolean lookahead(final Iterators.MultipleLookaheadIterator<? extends Element> i,
            final boolean requireCompleteLookahead) {
        // Only the next element is inspected, by tag index; an empty iterator yields false instead
        // of throwing.
        if (i.hasNext() && i.lookahead(0).getTagIndex() == Element_multiplicativeExpr.TAG_INDEX)
            return true;
        return false;
    }

    /**
     * Tries to parse a sequence of this type.
     */
    static Element_multiplicativeExpr semiparse(final Iterators.MultipleLookaheadIterator<? extends Element> i)
            throws TdomContentException {
        // Running out of elements is reported with the distinct end-of-content exception so
        // callers can tell it apart from a wrong element.
        if (!i.hasNext())
            throw new TdomContentEndException(null);
        final Element el1 = i.lookahead(0);
        // The element is consumed only when its tag index matches, so a mismatch leaves the
        // iterator where it was.
        if( el1.getTagIndex() == TAG_INDEX)
            return (Element_multiplicativeExpr) i.next();
        else
            throw new TdomContentException(null, el1.getName());
    }

    /* ==============================================================================
     * Generated methods for interface visitor.Visitable
     * ============================================================================== */

    /** {@see Visitable#host(Object)} */
    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    /* =============================================================================================================
     *  Generated methods for interface eu.lorbevio.tools.tdom.runtime.Matchable
     * ========================================================================================================= */

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}


    /*
     * ==============================================================================================================
     * Generated methods for element interface
     * ============================================================================================================
     */

    /** This element has no required attributes. */
    public final Element_multiplicativeExpr checkRequiredAttrs() {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is made on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_multiplicativeExpr.class);
    }

}
