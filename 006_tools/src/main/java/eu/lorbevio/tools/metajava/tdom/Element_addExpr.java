/*
 * Models the XML element addExpr as a typed tree node holding one leading multExpr followed by
 * zero or more Seq_1 pairs, each pair being an addOp and a multExpr. Instances are built by four
 * routes: a DOM element read through a content mapping, a SAX event stream matched with lookahead,
 * semi-parsing of an already built Element list, and decoding from a binary stream. Each route
 * fills the same two fields in the same order. The nested Seq_1 repeats this machinery for a
 * single pair, and the outer element drives it. Encoding writes children in the order decoding
 * reads them, and visitors and matchers reach each type through host and identify.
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

/** An element with QName {@code addExpr}.
 *  <h2>DTD fragment</h2>
 *  <p>
 *  The {@code addExpr} {@link Element} is specified by the following DTD
 *  fragment:
 *  <div><h3/></div>
 *  <PRE>
 *  &lt;!ELEMENT addExpr (
 *  multExpr,
 *   (addOp, multExpr)*)</PRE>
 *  </p>
 *  <h2>Special attribute handling</h2>
 *  <p>
 *  This element supports the following XML <em>namespace scopes</em> for
 *  attributes:
 *  <UL>
 *  <LI>{@code ""} (the undeclared domain)
 *  </UL>
 *  </p>
 **/

@Undocumented()
public class Element_addExpr
    extends Element
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /*********************************
     * Domain DTD-specific infrastructure
     */

    /** Data structure for seq_1-instances of addExpr.
     **/
    @Undocumented()
    public static class Seq_1
        extends TypedSubtree<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * First half of a pair. The builder constructor and the setters store it through
         * checkStrict, while the mapping constructor stores the parsed result directly.
         */
        Element_addOp elem_1_addOp;
        Element_multExpr elem_1_multExpr;

        /**
         * Public builder: both values pass through set, so the same checks apply as in the
         * setters.
         */
        @Undocumented()
        public Seq_1(Element_addOp elem_1_addOp, Element_multExpr elem_1_multExpr) {
            set(elem_1_addOp, elem_1_multExpr);
        } 

        /**
         * Reads the pair from a content mapping in which slot 0 holds the addOp and slot 1 the
         * multExpr; the order of the two getElem calls must match that layout.
         */
        Seq_1(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L) throws TdomContentException {
            // Post-increment moves to the next slot after each read, so the two statements consume
            // slots 0 and 1 in turn.
            int i = 0; // index in content mapping
            elem_1_addOp = Element_addOp.parse(mapping.getElem(i++), ext, L);
            elem_1_multExpr = Element_multExpr.parse(mapping.getElem(i++), ext, L);
        }

        public void set(Element_addOp elem_1_addOp, Element_multExpr elem_1_multExpr)
        {
            this.elem_1_addOp = checkStrict("elem_1_addOp", elem_1_addOp);
            this.elem_1_multExpr = checkStrict("elem_1_multExpr", elem_1_multExpr);
        }

        /**
         * Writes the addOp and then the multExpr; decode reads them back in the same order, so
         * changing one side alone would mis-pair the stream.
         */
        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException {
            elem_1_addOp.encode(false, stream, ext);
            elem_1_multExpr.encode(false, stream, ext);
        }

        /**
         * Java evaluates constructor arguments left to right, so the addOp is read from the stream
         * before the multExpr, matching encode.
         */
        static Seq_1 decode(DecodingInputStream stream, Extension ext) 
        throws IOException, TdomContentException 
        {
            return new Seq_1(Element_addOp.decode(stream, ext), Element_multExpr.decode(stream, ext));
        }

        /**
         * Appends the pair's two children in document order; the outer element calls this for each
         * pair to flatten its whole content.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> L) {
            L.add(elem_1_addOp);
            L.add(elem_1_multExpr);
        }

        static Seq_1 parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L) 
        throws TdomContentException 
        {
            return new Seq_1(mapping, ext, L);
        }

        @Undocumented()
        public Element_addOp getElem_1_addOp() { return elem_1_addOp; }
        /**
         * Returns the replaced addOp so the caller can keep or reattach it.
         */
        @Undocumented() // (Seq_1)
        public Element_addOp setElem_1_addOp(Element_addOp newElem_1_addOp) {
            Element_addOp old = getElem_1_addOp();
            elem_1_addOp = checkStrict("newElem_1_addOp", newElem_1_addOp);
            return old;
        }
        @Undocumented()
        public Element_multExpr getElem_1_multExpr() { return elem_1_multExpr; }
        @Undocumented() // (Seq_1)
        public Element_multExpr setElem_1_multExpr(Element_multExpr newElem_1_multExpr) {
            Element_multExpr old = getElem_1_multExpr();
            elem_1_multExpr = checkStrict("newElem_1_multExpr", newElem_1_multExpr);
            return old;
        }

    /**
     * Factories built on the first call of getParseClosure or getDecodeClosure and reused
     * afterwards; they let generic code in TypedElement create pairs without naming Seq_1
     * directly.
     */
    private static TypedContent.ParsingConstructor<? extends Seq_1,Element,Extension,RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Seq_1,Extension,RuntimeException> decodeClosure;

    static TypedContent.ParsingConstructor<? extends Seq_1,Element,Extension,RuntimeException> getParseClosure() {
        if (null == parseClosure) {
            // One anonymous object serves both parse sources: the content-mapping overload goes
            // through the private mapping constructor, and the stream overload goes through the
            // public static parse.
            parseClosure = new TypedContent.ParsingConstructor<Seq_1,Element,Extension,RuntimeException>() {
                public Seq_1 newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L) 
                throws TdomContentException
                {
                    return Seq_1.parse(mapping, ext, L);
                }
                public Seq_1 newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L)
                throws  TdomXmlException, TdomContentException 
                {
                    return Seq_1.parse(stream, ext, L);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Handed to decodeStar by the outer decode, which uses it to read each pair from the stream.
     */
    static TypedContent.DecodingConstructor<? extends Seq_1,Extension,RuntimeException> getDecodeClosure() {
        if (null == decodeClosure) {
            decodeClosure = new TypedContent.DecodingConstructor<Seq_1,Extension,RuntimeException>() {
                public Seq_1 newInstance(DecodingInputStream stream, Extension ext) 
                throws IOException, TdomContentException 
                {
                    return Seq_1.decode(stream, ext);
                }
            };
        }
        return decodeClosure;
    }
    
    /**
     * Collects pairs while the next event starts an addOp alternative; when none does, the result
     * is an empty array, which is how a lone multExpr with no operators parses.
     */
    static Seq_1[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        ArrayList<Seq_1> accu = new ArrayList<Seq_1>();
        while (lookahead(stream, ext, /*allowEnd*/false)) {
            accu.add(parse(stream, ext, L));
        }
        return accu.toArray(new Seq_1[accu.size()]);
    }

    /**
     * Unlike parseStar, the first pair is parsed without a lookahead, so it is required; later
     * pairs follow the same lookahead rule.
     */
    static Seq_1[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        ArrayList<Seq_1> accu = new ArrayList<Seq_1>();
        do {
            accu.add(parse(stream, ext, L));
        } while (lookahead(stream, ext, /*allowEnd*/false));
        return accu.toArray(new Seq_1[accu.size()]);
    }

    /**
     * Returns null rather than an empty pair when no addOp alternative comes next.
     */
    static Seq_1 parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        if (lookahead(stream, ext, /*allowEnd*/false)) {
            return parse(stream, ext, L);
        } else {
            return null;
        }
    }

    /**
     * A pair can only begin with an addOp, so the lookahead tests the operator alternatives
     * minusOp and plusOp; with allowEnd set, a pending end tag also counts as a match.
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean allowEnd) {
        if (allowEnd) {
            if (stream.lookaheadEndElement()) return true;
        }
        // lookahead indirect DTD closure: choice (addOp)
        if (Element_minusOp.lookahead(stream, ext, /*allowEnd*/false)) return true;
        if (Element_plusOp.lookahead(stream, ext, /*allowEnd*/false)) return true;
        return false;
    }

        /**
         * Reads the operator and then its right operand, and the constructor passes both through
         * set.
         */
        public static Seq_1 parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
        throws TdomXmlException, TdomContentException
        {
            Element_addOp vElem_1_addOp = Element_addOp.parse(stream, ext, L);
            Element_multExpr vElem_1_multExpr = Element_multExpr.parse(stream, ext, L);
            return new Seq_1(vElem_1_addOp, vElem_1_multExpr);
        }

            /**
             * Same loop as parseStar, but over an iterator of already built elements; for plusOp,
             * multExpr, minusOp, multExpr it returns two pairs and leaves the iterator at whatever
             * follows.
             */
            static Seq_1[] semiparseStar(LookaheadIterator<? extends Element> iterator) 
            throws TdomContentException
            {
                ArrayList<Seq_1> accu = new ArrayList<Seq_1>();
                while (lookahead(iterator, /*allowEnd*/false)) {
                    accu.add(semiparse(iterator));
                }
                return accu.toArray(new Seq_1[accu.size()]);
            }

            /**
             * The first pair is taken unconditionally, so an iterator that does not start with an
             * operator fails in the child semiparse calls.
             */
            static Seq_1[] semiparsePlus(LookaheadIterator<? extends Element> iterator) 
            throws TdomContentException
            {
                ArrayList<Seq_1> accu = new ArrayList<Seq_1>();
                do {
                    accu.add(semiparse(iterator));
                } while (lookahead(iterator, /*allowEnd*/false));
                return accu.toArray(new Seq_1[accu.size()]);
            }

            static @Opt
            Seq_1 semiparseOptional(LookaheadIterator<? extends Element> iterator) 
            throws TdomContentException
            {
                if (lookahead(iterator, /*allowEnd*/false)) return semiparse(iterator);
                return null;
            }

            /**
             * Iterator variant: with allowEnd set, an exhausted iterator is accepted; otherwise a
             * pair starts only where the next element is recognised as minusOp or plusOp.
             */
            static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allowEnd) {
                if (allowEnd && !iterator.hasNext()) return true;
                // lookahead indirect DTD closure: choice (addOp)
                if (Element_minusOp.lookahead(iterator, /*allowEnd*/false)) return true;
                if (Element_plusOp.lookahead(iterator, /*allowEnd*/false)) return true;
                return false;
            }

                /**
                 * Consumes exactly two elements, addOp and then multExpr; a mismatch surfaces from
                 * the child semiparse calls.
                 */
                static Seq_1 semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
                    Element_addOp vElem_1_addOp = Element_addOp.semiparse(iterator);
                    Element_multExpr vElem_1_multExpr = Element_multExpr.semiparse(iterator);
                    return new Seq_1(vElem_1_addOp, vElem_1_multExpr);
                }

        /** Receives visits in the {@link Visitor} pattern.
         **/
        @Override
        public void host(Visitor visitor) {
            // Double dispatch: the visit overload for Seq_1 is the one chosen.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher M) { M.action(this); }

    } // end static class Seq_1

    /*********************************
     * Basic element-specific infrastructure
     */

    public static final NamespaceName name = new NamespaceName("addExpr");
    /**
     * Returned by getTagIndex. The iterator lookahead and semiparse identify addExpr elements by
     * comparing against this value rather than by name.
     */
    public static final int TAG_INDEX = 135;
    public static final String TAG_NAME = "addExpr";
    public static final String namespaceURI = "";
    static final String prefix = ""; // prototype, not to be used
    static final String localName = ""; // prototype, not to be used

    /**
     * Factories for whole addExpr elements, built on first use and kept apart from the same-named
     * fields in Seq_1.
     */
    private static TypedContent.ParsingConstructor<? extends Element_addExpr,Element,Extension,RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_addExpr,Extension,RuntimeException> decodeClosure;

    /**
     * The required leading multExpr of the content model.
     */
    Element_multExpr elem_1_multExpr;
    /**
     * Operator and operand pairs in document order; for content multExpr, plusOp, multExpr,
     * minusOp, multExpr it holds two entries. An empty array means a lone multExpr.
     */
    Seq_1[] seqs_1;

    /*********************************
     * Constructors
     */

            /** Default constructor for conforming fields.
             * 
             */
            public Element_addExpr(Element_multExpr elem_1_multExpr, Seq_1... seqs_1) {
                // Name-only super call; content then comes from set, so the varargs array is
                // copied rather than kept.
                super(name);
                set(elem_1_multExpr, seqs_1);
            }

            /** Constructor for DOM parsing.
             * @throws TdomContentException */
            private Element_addExpr(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> L) throws TdomContentException {
                // The DTD splits the DOM children into a content mapping: slot 0 for the multExpr
                // and slot 1 for the starred group, which TypedElement.parseStar turns into a
                // Seq_1 array through the Seq_1 parse closure.
                super(domElem);
                ContentMapping mapping = DTD.dtd.parseContent(domElem);
                int i = 0; // iterator mapping.getElem(i)
                // (addExpr, multExpr)
                    this.elem_1_multExpr = Element_multExpr.parse(mapping.getElem(i++), ext, L);
                // (addExpr, seqs_1)    
                    this.seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(), mapping.getElem(i++), ext, L, Seq_1.class);
            }

            Element_addExpr(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L) throws TdomContentException {
                // extractElement takes the DOM element out of the mapping, and the DOM constructor
                // above does the rest.
                this(extractElement(mapping), ext, L);
            }

            /**
             * Shared by the public semi-parsing constructors: walks the given elements with one
             * iterator, taking one multExpr and then as many pairs as lookahead accepts.
             */
            @SafeVarargs
            private Element_addExpr(TypedAttribute.__PreAtts preAtts, Element... elems) throws TdomContentException {
                super(name);
                // integrated "semiparse":
                LookaheadIterator<? extends Element> iterator = new LookaheadIterator<Element>(elems);
                set(
                    Element_multExpr.semiparse(iterator),
                    Seq_1.semiparseStar(iterator)
                );
                // Anything left after the last pair does not fit the content model, so the first
                // leftover element's name goes into the exception.
                if (iterator.hasNext()) throw new TdomContentException(null, iterator.next().getName());
            }

            /** Constructor for TDOM parsing.
             * @throws TdomContentException In case of mismatch with the DTD-specified element content pattern.
             */
            @SemiparsingConstructor
            @SafeVarargs
            public Element_addExpr(Attributes attrs, Element... elems) throws TdomContentException {
                // The private constructor checks the content first; attributes are applied
                // afterwards only when attrs is not null.
                this(TypedAttribute.__preAtts, elems);
                if (null != attrs) initAttrsSafe(null, null, attrs);
            }

            /** {@linkplain SemiparsingConstructor Semi-parsing} constructor.
             * @throws TdomContentException In case of mismatch with the DTD-specified element content pattern.
             */
            @SafeVarargs
            public Element_addExpr(Element... elems) throws TdomContentException {
                // Same content handling as the constructor above, with no attribute step at all.
                this(TypedAttribute.__preAtts, elems);
            }

        /**
         * Replaces both fields. The array is cloned before checkStar, so later writes to the
         * caller's array do not reach this element, but the Seq_1 objects themselves are shared.
         */
        public void set(Element_multExpr elem_1_multExpr, Seq_1... seqs_1)
        {
            this.elem_1_multExpr = checkStrict("elem_1_multExpr", elem_1_multExpr);
            this.seqs_1 = checkStar("seqs_1", seqs_1.clone());
        }

    /**
     * Writes the leading multExpr and then the starred pairs; decode reads in exactly this order,
     * so the two methods must change together.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext) throws IOException {
        elem_1_multExpr.encode(false, stream, ext);
        encodeStar(false, seqs_1, stream, ext);
    }

    static Element_addExpr decode(DecodingInputStream stream, Extension ext)
    throws IOException, TdomContentException
    {
        // decodeStar receives the Seq_1 decode closure and class so that it can build the typed
        // array of pairs.
        return new Element_addExpr(Element_multExpr.decode(stream, ext), decodeStar(Seq_1.getDecodeClosure(), stream, ext, Seq_1.class));
    }

    /**
     * Flattens the content into a list of children: for multExpr, plusOp, multExpr the list gets
     * three entries, the leading multExpr followed by the pair's addOp and multExpr.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> L) {
        L.add(elem_1_multExpr);
        for (Seq_1 c : seqs_1) c.__dumpElementSnapshot(L);
    }

    /************************************
     * General Element and service features 
     */

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    /*********************************
     * parsing accessors
     */

    @Undocumented()
    public Element_multExpr getElem_1_multExpr() { return elem_1_multExpr; }
    @Undocumented() // (addExpr)
    public Element_multExpr setElem_1_multExpr(Element_multExpr newElem_1_multExpr) {
        Element_multExpr old = getElem_1_multExpr();
        elem_1_multExpr = checkStrict("newElem_1_multExpr", newElem_1_multExpr);
        return old;
    }
    /**
     * Returns the internal array itself, so writes into it change this element without passing
     * through checkStrict.
     */
    @Undocumented()
    public Seq_1[] getSeqs_1() { return seqs_1; }
    /**
     * An index outside 0 to countSeqs_1() minus 1 raises ArrayIndexOutOfBoundsException from the
     * array access.
     */
    @Undocumented()
    public Seq_1 getSeq_1(int index) { return seqs_1[index]; }
    public int countSeqs_1() { return seqs_1.length; }
    /**
     * Visits only the pairs, in document order; the leading multExpr is not visited here.
     */
    @Undocumented()
    public void visitSeqs_1(Visitor visitor) {
        for (int index = 0; index < seqs_1.length; ++index) {
            visitor.visit(seqs_1[index]);
        }
    }

        /**
         * Replaces one pair inside the existing array and returns the previous pair; the array
         * length cannot change this way, which is what setSeqs_1 is for.
         */
        @Undocumented()
        public Seq_1 setSeq_1(int index, Seq_1 newSeq_1) {
            Seq_1 old = getSeq_1(index);
            seqs_1[index] = checkStrict("newSeq_1", newSeq_1);
            return old;
        }

    /**
     * Installs a copied array and returns the old array object, which other callers may still
     * hold.
     */
    @Undocumented() // (addExpr)
    public Seq_1[] setSeqs_1(Seq_1... newSeqs_1) {
        Seq_1[] old = seqs_1;
        seqs_1 = checkStar("newSeqs_1", newSeqs_1.clone());
        return old;
    }

    /**
     * Entry points used by parent elements and by the parse closure; each one delegates to the
     * matching constructor.
     */
    static Element_addExpr parse(org.w3c.dom.Element domElem, Extension ext, TypedNode.ParseListener<Element> L) throws TdomContentException {
        return new Element_addExpr(domElem, ext, L);
    }

    static Element_addExpr parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L)
    throws TdomContentException
    {
        return new Element_addExpr(mapping, ext, L);
    }

    /**
     * Created once and reused; the mapping overload leads to the DOM route and the stream overload
     * to the SAX parse below.
     */
    static TypedContent.ParsingConstructor<? extends Element_addExpr,Element,Extension,RuntimeException> getParseClosure() {
        if (null == parseClosure) {
            parseClosure = new TypedContent.ParsingConstructor<Element_addExpr,Element,Extension,RuntimeException>() {
                public Element_addExpr newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> L) 
                throws TdomContentException
                {
                    return Element_addExpr.parse(mapping, ext, L);
                }

                public Element_addExpr newInstance(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L)
                throws TdomXmlException, TdomContentException 
                {
                    return Element_addExpr.parse(stream, ext, L);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_addExpr,Extension,RuntimeException> getDecodeClosure() {
        if (null == decodeClosure) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_addExpr,Extension,RuntimeException>() {
                public Element_addExpr newInstance(DecodingInputStream stream, Extension ext) 
                throws IOException, TdomContentException 
                {
                    return Element_addExpr.decode(stream, ext);
                }
            };
        }
        return decodeClosure;
    }
    
    /**
     * Same star, plus and optional pattern as in Seq_1, but keyed on the addExpr start tag itself.
     */
    static Element_addExpr[] parseStar(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        ArrayList<Element_addExpr> accu = new ArrayList<Element_addExpr>();
        while (lookahead(stream, ext, /*allowEnd*/false)) {
            accu.add(parse(stream, ext, L));
        }
        return accu.toArray(new Element_addExpr[accu.size()]);
    }

    static Element_addExpr[] parsePlus(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        ArrayList<Element_addExpr> accu = new ArrayList<Element_addExpr>();
        do {
            accu.add(parse(stream, ext, L));
        } while (lookahead(stream, ext, /*allowEnd*/false));
        return accu.toArray(new Element_addExpr[accu.size()]);
    }

    static Element_addExpr parseOptional(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
    throws TdomXmlException, TdomContentException 
    {
        if (lookahead(stream, ext, /*allowEnd*/false)) {
            return parse(stream, ext, L);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension ext, boolean allowEnd) {
        if (stream.lookaheadStartElement(name)) return true;
        return false;
    }

        /**
         * Streaming parse: records the start location, matches the start tag, reads the children
         * in content-model order and then matches the end tag, so unexpected events surface from
         * one of these matches.
         */
        public static Element_addExpr parse(SAXEventStream stream, Extension ext, TypedNode.ParseListener<Element> L) 
        throws TdomXmlException, TdomContentException
        {
            // Taken before the start tag is consumed; lc is taken before the end tag, and the two
            // bound the element through setLocation.
            Location l = stream.getLocation();
            matchStartElement(stream, name);
            // Ethereal items found right after the start tag are moved onto the new element as its
            // preceding ethereals once it exists.
            List preceding = extractEthereals(stream);
            // match elem_1_multExpr
            Element_multExpr vElem_1_multExpr = Element_multExpr.parse(stream, ext, L);
            // replication seqs_1
            Seq_1[] vSeqs_1 = Seq_1.parseStar(stream, ext, L);
            // end conforming element addExpr
            Location lc = stream.getLocation();
            matchEndElement(stream, name);
            Element_addExpr i = new Element_addExpr(vElem_1_multExpr, vSeqs_1);
            i.setLocation(l, lc);
            if (!preceding.isEmpty()) i.getPrecedingEthereals().addAll(preceding);

        // Extracted only after the end tag, so these items follow the element and are attached to
        // its ethereal container as trailing ones.
        List trailing = extractEthereals(stream);
        if (!trailing.isEmpty()) i.getEtherealContainer().getTrailingEthereals().addAll(trailing);
        // The listener, when given, receives the element only after its content, locations and
        // ethereals are all set.
        if (null != L) L.element(i);
        return i;
    }

    static Element_addExpr[] semiparseStar(LookaheadIterator<? extends Element> iterator) 
    throws TdomContentException
    {
        ArrayList<Element_addExpr> accu = new ArrayList<Element_addExpr>();
        while (lookahead(iterator, /*allowEnd*/false)) {
            accu.add(semiparse(iterator));
        }
        return accu.toArray(new Element_addExpr[accu.size()]);
    }

    static Element_addExpr[] semiparsePlus(LookaheadIterator<? extends Element> iterator) 
    throws TdomContentException
    {
        ArrayList<Element_addExpr> accu = new ArrayList<Element_addExpr>();
        do {
            accu.add(semiparse(iterator));
        } while (lookahead(iterator, /*allowEnd*/false));
        return accu.toArray(new Element_addExpr[accu.size()]);
    }

    static @Opt
    Element_addExpr semiparseOptional(LookaheadIterator<? extends Element> iterator) 
    throws TdomContentException
    {
        if (lookahead(iterator, /*allowEnd*/false)) return semiparse(iterator);
        return null;
    }

    /**
     * Matches by tag index; an exhausted iterator never matches.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean allowEnd) {
        if (iterator.hasNext()) {
            if (iterator.lookahead(0).getTagIndex() == Element_addExpr.TAG_INDEX) return true;
        }
        return false;
    }

        // accept conforming element addExpr
        static Element_addExpr semiparse(LookaheadIterator<? extends Element> iterator) 
        throws TdomContentException
        {
            // Three outcomes: an empty iterator raises TdomContentEndException, a next element
            // with the addExpr tag index is consumed and cast, and any other element is reported
            // by name without calling next.
            if (!iterator.hasNext()) throw new TdomContentEndException(null);
                Element e = iterator.lookahead(0);
                if (e.getTagIndex() == Element_addExpr.TAG_INDEX) return (Element_addExpr)iterator.next();
            throw new TdomContentException(null, e.getName());
        }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher M) { M.action(this); }

    /*********************************
     * DTD Interface-specific infrastructure
     */

    public final Element_addExpr checkRequiredAttrs() {
        // No attribute checks are made; the element is returned as is so that calls can be
        // chained.
        return this;
    }

    @Undocumented()
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_addExpr.class);
    }

} // end class addExpr
