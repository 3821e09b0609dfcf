/*
 * Wraps one relationalExpr element, whose content is one additiveExpr followed by zero or more
 * pairs, each a relationalOp then an additiveExpr, held in the nested Seq_1. Instances come from
 * the public constructor, from a DOM element through the DTD content mapping, from a SAX event
 * stream via parse, from a list of already typed child elements via semiparse, or from a
 * DecodingInputStream via decode. encode writes the leading operand and then the pairs in the same
 * order that decode reads them back. Lazily built static closures hand the static parse and decode
 * methods to generic helpers such as TypedElement.parseStar and decodeStar.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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
 * This generated class is the element wrapper for a &lt;relationalExpr&gt;
 * (i.e., an instance of &lt;relationalExpr&gt;) from language TPath.
 */
@User
public class Element_relationalExpr extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * The integer value used to identify the Element_relationalExpr class.
     */
    public static final int TAG_INDEX = 39;

    /**
     * The leading operand of the comparison chain; set and setElem_1_additiveExpr pass it through
     * checkStrict before storing it.
     */
    Element_additiveExpr elem_1_additiveExpr;

    /**
     * The operator/operand pairs in document order; for example a chain with an lt and then a leq
     * comparison after operand a holds a as elem_1_additiveExpr and two Seq_1 entries.
     */
    Seq_1[] seqs_1;

    public static final String TAG_NAME = "relationalExpr";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Typed container for one repetition within &lt;relationalExpr&gt;,
     * holding a &lt;relationalOp&gt; followed by an &lt;additiveExpr&gt;.
     */
    @User
    public static class Seq_1 extends TypedSubtree<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {

        /**
         * The pair's operator; Seq_1.lookahead accepts a pair only when this position holds one of
         * the leqOp, ltOp, gtOp or geqOp element kinds.
         */
        Element_relationalOp elem_1_relationalOp;

        Element_additiveExpr elem_1_additiveExpr;

        /**
         * Built on the first call to getParseClosure and reused afterwards, so each class has one
         * shared adapter instance.
         */
        private static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> parseClosure;

        private static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> decodeClosure;

        @User
        public Seq_1(Element_relationalOp elem_1_relationalOp, Element_additiveExpr elem_1_additiveExpr) {
            super();
            set(elem_1_relationalOp, elem_1_additiveExpr);
        }

        /**
         * Reads the two child slots of a content mapping in order: slot 0 is the operator and slot
         * 1 the operand. Both idx++ steps are needed so that the second read moves past the
         * operator. Unlike set, this path stores the parsed children without calling checkStrict.
         */
        Seq_1(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
                throws TDOMException {
            int idx = 0;
            this.elem_1_relationalOp = Element_relationalOp.parse(content.getElem(idx++), extension, listener);
            this.elem_1_additiveExpr = Element_additiveExpr.parse(content.getElem(idx++), extension, listener);
        }

        /**
         * Both fields are checked and replaced together, so the pair keeps an operator and an
         * operand that were validated at the same time.
         */
        public void set(Element_relationalOp elem_1_relationalOp, Element_additiveExpr elem_1_additiveExpr) {
            this.elem_1_relationalOp = checkStrict("elem_1_relationalOp", elem_1_relationalOp);
            this.elem_1_additiveExpr = checkStrict("elem_1_additiveExpr", elem_1_additiveExpr);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
            // The operator is written before the operand, matching decode below, which reads
            // relationalOp first because Java evaluates constructor arguments from left to right;
            // swapping either side breaks round trips.
            elem_1_relationalOp.encode(true, out, extension);
            elem_1_additiveExpr.encode(false, out, extension);
        }

        static Seq_1 decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
            return new Seq_1(Element_relationalOp.decode(in, extension), Element_additiveExpr.decode(in, extension));
        }

        /**
         * Adds the operator and then the operand to target, which lets the enclosing element build
         * one flat child list across all of its pairs.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add(elem_1_relationalOp);
            target.add(elem_1_additiveExpr);
        }

        static Seq_1 parse(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
                throws TDOMException {
            return new Seq_1(content, extension, listener);
        }

        @User
        public Element_relationalOp getElem_1_relationalOp() {
            return this.elem_1_relationalOp;
        }

        /**
         * Returns the value that was replaced, so a caller can swap an operator and keep the old
         * one.
         */
        @User
        public Element_relationalOp setElem_1_relationalOp(Element_relationalOp contentModel_elem_1_relationalOp) {
            Element_relationalOp old = getElem_1_relationalOp();
            this.elem_1_relationalOp = checkStrict("newElem_1_relationalOp", contentModel_elem_1_relationalOp);
            return old;
        }

        @User
        public Element_additiveExpr getElem_1_additiveExpr() {
            return this.elem_1_additiveExpr;
        }

        @User
        public Element_additiveExpr setElem_1_additiveExpr(Element_additiveExpr contentModel_elem_1_additiveExpr) {
            Element_additiveExpr old = getElem_1_additiveExpr();
            this.elem_1_additiveExpr = checkStrict("newElem_1_additiveExpr", contentModel_elem_1_additiveExpr);
            return old;
        }

        /* Return the parsing method as a parsing constructor
         * to be used from within TypedContent.ParsingConstructor. */
        static TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException> getParseClosure() {
            // The null test makes the anonymous adapter get created once; its two newInstance
            // methods forward either a content mapping or a SAX stream to the matching static
            // Seq_1.parse overload.
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>() {
                    @Override
                    public Seq_1 newInstance(ContentMapping source, Extension extension,
                            TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Seq_1.parse(source, extension, listener);
                    }

                    @Override
                    public Seq_1 newInstance(SAXEventStream source, Extension extension,
                            TypedNode.ParseListener<Element> listener) throws TDOMException {
                        return Seq_1.parse(source, extension, listener);
                    }
                };
            }
            return parseClosure;
        }

        /* Return the decoding method as a decoding constructor
         * to be used from within TypedContent.DecodingConstructor. */
        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> getDecodeClosure() {
            // Same lazy scheme as getParseClosure: the adapter forwards to Seq_1.decode and is
            // cached in decodeClosure.
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Seq_1, Extension, TdomContentException>() {
                    @Override
                    public Seq_1 newInstance(DecodingInputStream source, Extension extension) throws IOException, TdomContentException {
                        return Seq_1.decode(source, extension);
                    }
                };
            }
            return decodeClosure;
        }

        /** Parse a sequence of zero or more <code>Seq_1</code> elements.
         */
        static Seq_1[] parseStar(
                SAXEventStream source,
                Extension extension,
                TypedNode.ParseListener<Element> listener
            ) throws TDOMException {
            // Gathers pairs into a list and converts it to an array; when the next event does not
            // start one of the four operator kinds, the loop runs zero times and an empty array is
            // returned.
            ArrayList<Seq_1> result = new ArrayList<Seq_1>();
            while (Seq_1.lookahead(source, extension, false))
                result.add(Seq_1.parse(source, extension, listener));
            return result.toArray(new Seq_1[result.size()]);
        }

        /** Parse a sequence of one or more <code>Seq_1</code> elements.
         */
        static Seq_1[] parsePlus(
                SAXEventStream source,
                Extension extension,
                TypedNode.ParseListener<Element> listener
            ) throws TDOMException {
            ArrayList<Seq_1> result = new ArrayList<Seq_1>();
            // The first pair is parsed without a lookahead check, so whether at least one pair is
            // present is left to Seq_1.parse to decide; after that, pairs are added while
            // lookahead keeps matching.
            do {
                result.add(Seq_1.parse(source, extension, listener));
            } while (Seq_1.lookahead(source, extension, false));
            return result.toArray(new Seq_1[result.size()]);
        }

        /** Parse an optional <code>Seq_1</code> element.
         */
        static Seq_1 parseOptional(
                SAXEventStream source,
                Extension extension,
                TypedNode.ParseListener<Element> listener
            ) throws TDOMException {
            // Returns null rather than an empty value when no operator element comes next, so
            // callers must handle null.
            if (Seq_1.lookahead(source, extension, false))
                return Seq_1.parse(source, extension, listener);
            else
                return null;
        }

        /** Check if a <code>Seq_1</code> element is following in <code>source</code>.
         */
        static boolean lookahead(
                SAXEventStream source,
                Extension extension,
                boolean endAble
            ) {
            // With endAble set, an upcoming end element also counts as a match; every call inside
            // this class passes false, so there only the operator checks decide.
            if (endAble && source.lookaheadEndElement())
                return true;
            // A pair always starts with its operator, so the checks ask each concrete operator
            // element kind in turn and stop at the first match.
            if (Element_leqOp.lookahead(source, extension, false))
                return true;
            if (Element_ltOp.lookahead(source, extension, false))
                return true;
            if (Element_gtOp.lookahead(source, extension, false))
                return true;
            if (Element_geqOp.lookahead(source, extension, false))
                return true;
            else
                return false;
        }

        /** Parse one <code>Seq_1</code> element directly from <code>source</code>.
         */
        public static Seq_1 parse(SAXEventStream source, Extension extension, TypedNode.ParseListener<Element> listener)
                throws TDOMException {
            // Reads the operator first and the operand second, consuming SAX events in document
            // order; each child parse advances the shared stream.
            Element_relationalOp elem_1_relationalOp = Element_relationalOp.parse(source, extension, listener);
            Element_additiveExpr elem_1_additiveExpr = Element_additiveExpr.parse(source, extension, listener);
            return new Seq_1(elem_1_relationalOp, elem_1_additiveExpr);
        }

        /**
         * Iterator counterpart of parseStar: consumes pairs from already typed elements for as
         * long as the next element is one of the operator kinds.
         */
        static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> source) throws TDOMException {
            ArrayList<Seq_1> result = new ArrayList<Seq_1>();
            while (Seq_1.lookahead(source, false))
                result.add(Seq_1.semiparse(source));
            return result.toArray(new Seq_1[result.size()]);
        }

        /**
         * Consumes one pair without checking first, then continues while lookahead matches, so at
         * least one pair is taken or semiparse reports the error.
         */
        static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TDOMException {
            ArrayList<Seq_1> result = new ArrayList<Seq_1>();
            do {
                result.add(Seq_1.semiparse(source));
            } while (Seq_1.lookahead(source, false));
            return result.toArray(new Seq_1[result.size()]);
        }

        /**
         * Returns null when the next element is not an operator, leaving the iterator where it
         * was.
         */
        @Opt
        static Seq_1 semiparseOptional(LookaheadIterator<? extends Element> source) throws TDOMException {
            if (Seq_1.lookahead(source, false))
                return Seq_1.semiparse(source);
            else
                return null;
        }

        static boolean lookahead(
                LookaheadIterator<? extends Element> source,
                boolean endAble
            ) {
            // Here the end of input stands for the end element: with endAble true an exhausted
            // iterator counts as a match.
            if (endAble && !source.hasNext())
                return true;
            if (Element_leqOp.lookahead(source, false))
                return true;
            if (Element_ltOp.lookahead(source, false))
                return true;
            if (Element_gtOp.lookahead(source, false))
                return true;
            if (Element_geqOp.lookahead(source, false))
                return true;
            else
                return false;
        }

        /**
         * Construct and return an instance of Seq_1 from a given &lt;relationalOp&gt;
         * &lt;additiveExpr&gt; sequence.
         */
        static Seq_1 semiparse(LookaheadIterator<? extends Element> source) throws TDOMException {
            // Each child semiparse takes the next element from the shared iterator, so the
            // operator must come directly before the operand in source.
            Element_relationalOp elem_1_relationalOp = Element_relationalOp.semiparse(source);
            Element_additiveExpr elem_1_additiveExpr = Element_additiveExpr.semiparse(source);
            return new Seq_1(elem_1_relationalOp, elem_1_additiveExpr);
        }

        @Override
        public void host(Visitor visitor) {
            // Double dispatch: the visitor's overload for Seq_1 is selected at compile time from
            // the static type of this.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher visitor) {
            // Same double dispatch for matchers, choosing the action overload for Seq_1.
            visitor.action(this);
        }
    }

    /** Qualified name of the element &lt;relationalExpr&gt; */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Cached adapters for this element class, built on the first call to getParseClosure and
     * getDecodeClosure and shared afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_relationalExpr, Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_relationalExpr, Extension, TdomContentException> decodeClosure;

    /**
     * Construct an instance of element &lt;relationalExpr&gt;
     * (that is, to create an instance of Element_relationalExpr).
     */
    public
    Element_relationalExpr(
        Element_additiveExpr elem_1_additiveExpr,
        Seq_1 ...seqs_1
    ) {
        // initAttrs() runs inside the constructor; parse relies on this by supplying an anonymous
        // subclass whose initAttrs override applies the SAX attributes it captured.
        super(name);
        initAttrs();
        set(elem_1_additiveExpr, seqs_1);
    }

    /** Implement constructor for parsing. */
    private Element_relationalExpr(org.w3c.dom.Element source, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The DTD content mapping splits the DOM children into slots: slot 0 holds the leading
        // additiveExpr and slot 1 the repetition of pairs, which TypedElement.parseStar turns into
        // a Seq_1 array through the Seq_1 parse closure.
        super(source);
        ContentMapping content = DTD.dtd.parseContent(source);
        int idx = 0;
        this.elem_1_additiveExpr = Element_additiveExpr.parse(content.getElem(idx++), extension, listener);
        this.seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), content.getElem(idx++), extension, listener,
                Seq_1.class);
    }

    /** Implement constructor for parsing */
    Element_relationalExpr(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Delegates to the DOM constructor after extractElement pulls the element out of the
        // mapping.
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_relationalExpr(Element... nodes) throws TDOMException {
        // Same as the attribute form with no attributes, so only the child elements determine the
        // content.
        this(null, nodes);
    }

    @SemiparsingConstructor @SafeVarargs
    public Element_relationalExpr(@Opt Attributes attrs, Element... nodes) throws TDOMException {
        // Attributes are applied before initAttrs() runs. The children are then consumed in order:
        // one additiveExpr, then as many pairs as lookahead accepts. If any element is left after
        // the last accepted pair, construction fails with an "expected end" message naming that
        // element.
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(nodes);
        set(Element_additiveExpr.semiparse(it), Seq_1.semiparseStar(it));
        if (it.hasNext())
            throw new TDOMException("expected end, found <" + it.next().getName() + ">");
    }

    public void set(
        Element_additiveExpr elem_1_additiveExpr,
        Seq_1 ...seqs_1
    ) {
        // The varargs array is cloned before checkStar, so later changes the caller makes to its
        // own array do not reach this element; a null array fails with NullPointerException at
        // clone.
        this.elem_1_additiveExpr = checkStrict("elem_1_additiveExpr", elem_1_additiveExpr);
        this.seqs_1 = checkStar("seqs_1", seqs_1.clone());
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension) throws IOException {
        // The leading operand is written first and then every pair in order, which is exactly the
        // layout decode expects.
        elem_1_additiveExpr.encode(false, out, extension);
        encodeStar(false, seqs_1, out, extension);
    }

    static Element_relationalExpr decode(DecodingInputStream in, Extension extension) throws IOException, TdomContentException {
        // Reads the leading operand and then the pair repetition through decodeStar, with
        // Seq_1.class used to build the typed array.
        return new Element_relationalExpr(Element_additiveExpr.decode(in, extension),
                decodeStar(Seq_1.getDecodeClosure(), in, extension, Seq_1.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        // Produces a flat list: the leading operand, then the operator and operand of each pair;
        // for a chain a, op1, b the list is [a, op1, b].
        target.add(elem_1_additiveExpr);
        for (Seq_1 seq : seqs_1)
            seq.__dumpElementSnapshot(target);
    }

    @Override
    public final int getTagIndex() {
        // Tag index 39 lets semiparse and lookahead recognise this element kind without an
        // instanceof test.
        return TAG_INDEX;
    }

    /** Access for getting the sub elements of element &lt;relationalExpr&gt;. */
    @User
    public
    Element_additiveExpr getElem_1_additiveExpr()
    {
        return this.elem_1_additiveExpr;
    }

    @User
    public Element_additiveExpr
    setElem_1_additiveExpr(Element_additiveExpr contentModel_elem_1_additiveExpr)
    {
        Element_additiveExpr old = getElem_1_additiveExpr();
        this.elem_1_additiveExpr = checkStrict("newElem_1_additiveExpr", contentModel_elem_1_additiveExpr);
        return old;
    }

    /**
     * Access for getting the items of the repetition sub element of element
     * &lt;relationalExpr&gt;.
     */
    @User
    public
    Seq_1[] getSeqs_1()
    {
        // Returns the stored array itself, not a copy, so writes into it change this element
        // directly.
        return this.seqs_1;
    }

    /**
     * Get the <code>i</code>-th repetition sub element of element
     * &lt;relationalExpr&gt;.
     */
    @User
    public
    Seq_1 getSeq_1(int i)
    {
        // An index outside 0 to countSeqs_1()-1 throws ArrayIndexOutOfBoundsException.
        return this.seqs_1[i];
    }

    public int countSeqs_1(){
      return this.seqs_1.length;
    }

    @User
    public void
    visitSeqs_1(Visitor visitor){
      // Calls visitor.visit on each pair directly, which selects the same Seq_1 overload that host
      // would.
      for (int i=0; i<seqs_1.length; i++)
        visitor.visit(seqs_1[i]);
    }

    @User
    public Seq_1
    setSeq_1(int i, Seq_1 contentModel_seqs_1){
        // Reading the old entry first makes an out-of-range index fail before anything is stored;
        // the replacement keeps the array length unchanged.
        Seq_1 old = getSeq_1(i);
        this.seqs_1[i]= checkStrict("newSeq_1", contentModel_seqs_1);
        return old;
    }

    @User
    public Seq_1[]
    setSeqs_1(Seq_1 ... contentModel_seqs_1){
        // The whole repetition is replaced by a checked clone of the argument, and the old array
        // is returned unchanged.
        Seq_1[] old = this.seqs_1;
        this.seqs_1 = checkStar("newSeqs_1", contentModel_seqs_1.clone());
        return old;
    }

    /* A static wrapper for the private constructor, because
     * constructor references are not allowed via the interface
     * TypedContent.ParsingConstructor (see getParseClosure).
     * Using a wrapper, this becomes possible. */
    static Element_relationalExpr parse(org.w3c.dom.Element source, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_relationalExpr(source, extension, listener);
    }

    /* A static wrapper for the constructor, because
     * constructor references are not allowed via the interface
     * TypedContent.ParsingConstructor (see getParseClosure).
     * Using a wrapper, this becomes possible. */
    static Element_relationalExpr parse(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_relationalExpr(mapping, extension, listener);
    }

    /* Return the parsing method as a parsing constructor
     * to be used from within TypedContent.ParsingConstructor. */
    static TypedContent.ParsingConstructor<? extends Element_relationalExpr, Element, Extension, TDOMException> getParseClosure() {
        // The adapter's two newInstance methods forward a content mapping or a SAX stream to the
        // matching static parse overload of this class.
        if (parseClosure == null) {
            parseClosure= new TypedContent.ParsingConstructor<Element_relationalExpr, Element, Extension, TDOMException>() {
                @Override
                public Element_relationalExpr newInstance(ContentMapping content, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_relationalExpr.parse(content, extension, listener);
                }

                @Override
                public Element_relationalExpr newInstance(SAXEventStream source, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_relationalExpr.parse(source, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /* Return the decoding method as a decoding constructor
     * to be used from within TypedContent.DecodingConstructor. */
    static TypedContent.DecodingConstructor<? extends Element_relationalExpr, Extension, TdomContentException> getDecodeClosure() {
        // Caches an adapter that forwards to decode, for use by generic decoding helpers such as
        // decodeStar.
        if (decodeClosure == null) {
            decodeClosure= new TypedContent.DecodingConstructor<Element_relationalExpr, Extension, TdomContentException>() {
                @Override
                public Element_relationalExpr newInstance(DecodingInputStream source, Extension extension)
                        throws IOException, TdomContentException {
                    return Element_relationalExpr.decode(source, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * The element declares no attributes, so any attributes passed in are ignored here.
     */
    @Override
    protected void initAttrs(Attributes attrs) {}

    static Element_relationalExpr[] parseStar(
            SAXEventStream source,
            Extension extension,
            TypedNode.ParseListener<Element> listener
        ) throws TDOMException {
        ArrayList<Element_relationalExpr> result = new ArrayList<Element_relationalExpr>();
        // Collects consecutive relationalExpr elements; returns an empty array when the next event
        // is not such a start element.
        while (lookahead(source, extension, false))
            result.add(parse(source, extension, listener));
        return result.toArray(new Element_relationalExpr[result.size()]);
    }

    static Element_relationalExpr[] parsePlus(
            SAXEventStream source,
            Extension extension,
            TypedNode.ParseListener<Element> listener
        ) throws TDOMException {
        ArrayList<Element_relationalExpr> result = new ArrayList<Element_relationalExpr>();
        // Parses one element without checking first, then continues while another relationalExpr
        // start element follows.
        do {
            result.add(parse(source, extension, listener));
        } while (lookahead(source, extension, false));
        return result.toArray(new Element_relationalExpr[result.size()]);
    }

    static Element_relationalExpr parseOptional(
            SAXEventStream source,
            Extension extension,
            TypedNode.ParseListener<Element> listener
        ) throws TDOMException {
        // Yields null when no relationalExpr start element is next.
        if (lookahead(source, extension, false))
            return parse(source, extension, listener);
        else
            return null;
    }

    static boolean lookahead(
            SAXEventStream source,
            Extension extension,
            boolean endAble
        ) {
        // Matches only a start element with this element's qualified name; endAble has no effect
        // here.
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Parse one &lt;relationalExpr&gt; element
     * (i.e., Element_relationalExpr is an instance of
     * &lt;relationalExpr&gt;) directly from <var>source</var>.
     */
    public static Element_relationalExpr parse(SAXEventStream source, Extension extension,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The start location is taken before the start tag is consumed, and the end location is
        // taken before the end tag is matched, so the recorded span runs from the start tag to the
        // end tag.
        Location startLocation = source.getLocation();
        Attributes attributes = matchStartElement(source, name);
        Element_additiveExpr elem_1_additiveExpr = Element_additiveExpr.parse(source, extension, listener);
        Seq_1[] seqs_1 = Seq_1.parseStar(source, extension, listener);
        Location endLocation = source.getLocation();
        matchEndElement(source, name);
        // The anonymous subclass overrides initAttrs(), so when the constructor calls it the
        // captured SAX attributes are passed to initAttrs(Attributes).
        Element_relationalExpr element = new Element_relationalExpr(elem_1_additiveExpr, seqs_1) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        // The location is set before the listener is told about the element, so listeners see a
        // finished element; a null listener simply skips the notification.
        element.setLocation(startLocation, endLocation);
        if (listener != null) {
            listener.element(element);
        }
        return element;
    }

    /**
     * Semiparse any number of &lt;relationalExpr&gt; elements from <var>source</var>.
     */
    static Element_relationalExpr[] semiparseStar(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_relationalExpr> result = new ArrayList<Element_relationalExpr>();
        // Consumes consecutive elements whose tag index is 39.
        while (lookahead(source, false))
            result.add(semiparse(source));
        return result.toArray(new Element_relationalExpr[result.size()]);
    }

    /**
     * Semiparse at least one &lt;relationalExpr&gt; element from <var>source</var>.
     */
    static Element_relationalExpr[] semiparsePlus(LookaheadIterator<? extends Element> source) throws TDOMException {
        ArrayList<Element_relationalExpr> result = new ArrayList<Element_relationalExpr>();
        // The first element is taken through semiparse, which throws if it is missing or of
        // another kind; further ones are taken while lookahead matches.
        do {
            result.add(semiparse(source));
        } while (lookahead(source, false));
        return result.toArray(new Element_relationalExpr[result.size()]);
    }

    /**
     * Semiparse an optional &lt;relationalExpr&gt; element from <var>source</var>.
     */
    @Opt
    static Element_relationalExpr semiparseOptional(LookaheadIterator<? extends Element> source) throws TDOMException {
        // Returns null without consuming anything when the next element is of another kind.
        if (lookahead(source, false))
            return semiparse(source);
        else
            return null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends Element> source,
            boolean endAble
        ) {
        // Peeks without consuming; an empty iterator gives false whatever endAble is.
        if (source.hasNext() && source.lookahead(0).getTagIndex() == Element_relationalExpr.TAG_INDEX)
            return true;
        return false;
    }

    /**
     * Semiparse one &lt;relationalExpr&gt; element from <var>source</var>.
     */
    static Element_relationalExpr semiparse(LookaheadIterator<? extends Element> source) throws TDOMException {
        // Checks for exhaustion and the tag before calling next, so a failure leaves the iterator
        // unchanged and the message names what was found instead.
        if (!source.hasNext())
            throw new TDOMException("expected <"+Element_relationalExpr.name+">, found end");
        Element elem = source.lookahead(0);
        if (elem.getTagIndex() == Element_relationalExpr.TAG_INDEX)
            return (Element_relationalExpr)source.next();
        else
            throw new TDOMException("expected <"+Element_relationalExpr.name+">, found <"+elem.getName()+">");
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * No attribute is required, so there is nothing to check and the element itself is returned
     * for chaining.
     */
    public final Element_relationalExpr checkRequiredAttrs() {
        return this;
    }

    /** Obtain interface information of this element class. */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo is created on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(Element_relationalExpr.name, Element_relationalExpr.class);
    }
}
