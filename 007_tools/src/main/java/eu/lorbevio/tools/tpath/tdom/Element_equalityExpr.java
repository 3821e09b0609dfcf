/*
 * Represents one equalityExpr element as a typed tree node. Its content is a required
 * relationalExpr followed by any number of Seq_1 groups, each pairing an equalityOp with a further
 * relationalExpr. Instances come from a direct constructor, a DOM element split by the DTD's
 * content mapping, a SAX event stream read with one-step lookahead, a list of already built child
 * elements (semiparsing), or a binary stream via decode. encode writes the parts in the same order
 * decode reads them back, so the two must change together. The static parse and decode closures
 * are built on first use and then shared.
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
 * Typed node for equalityExpr: elem_1_relationalExpr holds the leading operand, and seqs_1 holds
 * the trailing operator-operand pairs in document order, possibly none.
 */
@User
public class Element_equalityExpr
        extends
            Element
        implements Visitable<Visitor>,
            Matchable<BaseMatcher>{

    /**
     * getTagIndex returns this value, and the semiparsing lookahead and semiparse compare it with
     * a child's getTagIndex(), so a child is recognised by this number rather than by a type test.
     */
    public static final int TAG_INDEX = 38;

    Element_relationalExpr elem_1_relationalExpr;
    /**
     * set and setSeqs_1 store a clone of the argument array, so later writes to the caller's array
     * do not reach this element.
     */
    Seq_1[] seqs_1;
    public static final String TAG_NAME = "equalityExpr";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * One repetition of the trailing group: an equalityOp followed by a relationalExpr. It has its
     * own lookahead, parse and star, plus and optional helpers mirroring the outer element's. It
     * is recognised by the start of an eqOp or neqOp rather than by a tag of its own.
     */
    @User
    public static class Seq_1
            extends
                TypedSubtree<Extension>
            implements Visitable<Visitor>,
                Matchable<BaseMatcher>{

        Element_equalityOp elem_1_equalityOp;
        Element_relationalExpr elem_1_relationalExpr;
        @User
        public Seq_1(Element_equalityOp elem_1_equalityOp,
                Element_relationalExpr elem_1_relationalExpr){
            set(elem_1_equalityOp, elem_1_relationalExpr);
        }

        /**
         * Builds from a content mapping: slot 0 holds the operator's content and slot 1 the
         * operand's, read in that order by the post-incremented index.
         */
        Seq_1(ContentMapping children, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            int i = 0;
            elem_1_equalityOp = Element_equalityOp.parse(children.getElem(i++),
                    ext, reporting);
            elem_1_relationalExpr = Element_relationalExpr
                    .parse(children.getElem(i++), ext, reporting);
        }

        public void set(Element_equalityOp elem_1_equalityOp,
                Element_relationalExpr elem_1_relationalExpr){
            this.elem_1_equalityOp = checkStrict("elem_1_equalityOp",
                    elem_1_equalityOp);
            this.elem_1_relationalExpr = checkStrict("elem_1_relationalExpr",
                    elem_1_relationalExpr);
        }

        /**
         * Writes operator then operand; decode reads them in this same order, so swapping either
         * side breaks round trips. The boolean passed differs between the two calls and is kept as
         * is.
         */
        public final void encode(EncodingOutputStream eos, Extension ext)
                throws IOException{
            elem_1_equalityOp.encode(true, eos, ext);
            elem_1_relationalExpr.encode(false, eos, ext);
        }

        static Seq_1 decode(DecodingInputStream dis, Extension ext)
                throws IOException, TdomContentException{
            return new Seq_1(Element_equalityOp.decode(dis, ext),
                    Element_relationalExpr.decode(dis, ext));
        }

        /**
         * Appends the two children flat, operator first; the outer element's snapshot calls this
         * once per group.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l){
            l.add(elem_1_equalityOp);
            l.add(elem_1_relationalExpr);
        }

        static Seq_1 parse(ContentMapping children, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            return new Seq_1(children, ext, reporting);
        }

        @User
        public Element_equalityOp getElem_1_equalityOp(){
            return elem_1_equalityOp;
        }

        @User
        public Element_equalityOp setElem_1_equalityOp(
                Element_equalityOp elem_1_equalityOp){
            // Returns the previous operator; the field only changes if checkStrict returns
            // normally.
            Element_equalityOp cur = getElem_1_equalityOp();
            this.elem_1_equalityOp = checkStrict("newElem_1_equalityOp",
                    elem_1_equalityOp);
            return cur;
        }

        @User
        public Element_relationalExpr getElem_1_relationalExpr(){
            return elem_1_relationalExpr;
        }

        @User
        public Element_relationalExpr setElem_1_relationalExpr(
                Element_relationalExpr elem_1_relationalExpr){
            // Same pattern as the operator setter: old operand read first, new one stored only
            // after checkStrict.
            Element_relationalExpr cur = getElem_1_relationalExpr();
            this.elem_1_relationalExpr = checkStrict("newElem_1_relationalExpr",
                    elem_1_relationalExpr);
            return cur;
        }

        // --- (more) schema debris

        private static
                TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException>
                parseClosure = null;
        private static
                TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException>
                decodeClosure = null;

        static
                TypedContent.ParsingConstructor<? extends Seq_1, Element, Extension, TDOMException>
                getParseClosure(){
            // Creates the closure on first call and hands back the same object afterwards. Its two
            // newInstance methods route content-mapping input and SAX input to the matching static
            // parse overloads.
            if (parseClosure == null){
                parseClosure =
                        new TypedContent.ParsingConstructor<Seq_1, Element, Extension, TDOMException>(){
                            public Seq_1 newInstance(ContentMapping children,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> reporting)
                                    throws TDOMException{
                                return parse(children, ext, reporting);
                            }

                            public Seq_1 newInstance(SAXEventStream ses,
                                    Extension ext,
                                    TypedNode.ParseListener<Element> reporting)
                                    throws TDOMException{
                                return parse(ses, ext, reporting);
                            }
                        };
            }

            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Seq_1, Extension, TdomContentException> getDecodeClosure(){
            // Built once and reused; newInstance simply forwards to decode, so the star decoder
            // can build groups without knowing this class.
            if (decodeClosure == null){
                decodeClosure =
                        new TypedContent.DecodingConstructor<Seq_1, Extension, TdomContentException>(){
                            public Seq_1 newInstance(DecodingInputStream dis,
                                    Extension ext) throws IOException, TdomContentException{
                                return decode(dis, ext);
                            }
                        };
            }

            return decodeClosure;
        }

        /** @exclude */
        static Seq_1[] parseStar(SAXEventStream ses, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            // Zero or more groups: parsing continues while the next event starts an eqOp or neqOp,
            // so a stream that ends right after the first operand yields an empty array.
            List<Seq_1> l = new ArrayList<Seq_1>();

            for (;;){
                if (!lookahead(ses, ext, false)){
                    break;
                }

                l.add(parse(ses, ext, reporting));
            }

            return l.toArray(new Seq_1[l.size()]);
        }

        /** @exclude */
        static Seq_1[] parsePlus(SAXEventStream ses, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            // One or more: the first group is parsed without a lookahead check, so parsing is
            // attempted even when no operator follows.
            List<Seq_1> l = new ArrayList<Seq_1>();

            do{
                l.add(parse(ses, ext, reporting));
            }while (lookahead(ses, ext, false));

            return l.toArray(new Seq_1[l.size()]);
        }

        /** @exclude */
        static Seq_1 parseOptional(SAXEventStream ses, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            // Returns null rather than an empty group when no eqOp or neqOp start comes next.
            if (lookahead(ses, ext, false)){
                return parse(ses, ext, reporting);
            } else{
                return null;
            }
        }

        /** @exclude */
        static boolean lookahead(SAXEventStream ses, Extension ext,
                boolean firstRequired){
            // With firstRequired set, an upcoming end tag also counts as a match, before the
            // operator alternatives are tried.
            if (firstRequired){
                if (ses.lookaheadEndElement()){
                    return true;
                }
            }

            // The group can only begin with its operator, so testing for an eqOp or neqOp start is
            // enough to decide.
            if (Element_eqOp.lookahead(ses, ext, false)){
                return true;
            }

            if (Element_neqOp.lookahead(ses, ext, false)){
                return true;
            }

            return false;
        }

        /** @exclude */
        public static Seq_1 parse(SAXEventStream ses, Extension ext,
                TypedNode.ParseListener<Element> reporting)
                throws TDOMException{
            // Operator then operand, consumed from the stream in document order.
            Element_equalityOp elem_1_equalityOp =
                    Element_equalityOp.parse(ses, ext, reporting);
            Element_relationalExpr elem_1_relationalExpr =
                    Element_relationalExpr.parse(ses, ext, reporting);

            return new Seq_1(elem_1_equalityOp, elem_1_relationalExpr);
        }

        /** @exclude */
        static Seq_1[] semiparseStar(
                LookaheadIterator<? extends Element> children)
                throws TDOMException{
            // The same loop over already built children: each round consumes an operator and then
            // an operand. For example, if [eqOp, relationalExpr] remain after the outer operand
            // and the operator takes just the eqOp, one group is built, lookahead then finds no
            // children, and the result has length 1.
            List<Seq_1> l = new ArrayList<Seq_1>();

            for (;;){
                if (!lookahead(children, false)){
                    break;
                }

                l.add(semiparse(children));
            }

            return l.toArray(new Seq_1[l.size()]);
        }

        /** @exclude */
        static Seq_1[] semiparsePlus(
                LookaheadIterator<? extends Element> children)
                throws TDOMException{
            // At least one group is semiparsed before lookahead is consulted.
            List<Seq_1> l = new ArrayList<Seq_1>();

            do{
                l.add(semiparse(children));
            }while (lookahead(children, false));

            return l.toArray(new Seq_1[l.size()]);
        }

        /** @exclude */@Opt
        static Seq_1 semiparseOptional(
                LookaheadIterator<? extends Element> children)
                throws TDOMException{
            // Null when the next child cannot start a group; the iterator is left untouched.
            if (lookahead(children, false)){
                return semiparse(children);
            }else{
                return null;
            }
        }

        /** @exclude */
        static boolean lookahead(
                LookaheadIterator<? extends Element> children,
                boolean firstRequired){
            // With firstRequired set, running out of children counts as a match, mirroring the
            // end-tag test in the SAX overload.
            if (firstRequired){
                if (!children.hasNext()){
                    return true;
                }
            }

            if (Element_eqOp.lookahead(children, false)){
                return true;
            }

            if (Element_neqOp.lookahead(children, false)){
                return true;
            }

            return false;
        }

        /** @exclude */
        static Seq_1 semiparse(LookaheadIterator<? extends Element> children)
                throws TDOMException{
            // Consumes the operator child(ren) first, then the operand, from the shared iterator.
            Element_equalityOp elem_1_equalityOp =
                    Element_equalityOp.semiparse(children);
            Element_relationalExpr elem_1_relationalExpr =
                    Element_relationalExpr.semiparse(children);

            return new Seq_1(elem_1_equalityOp, elem_1_relationalExpr);
        }

        // === (MORE) INTERFACES =============================================

        public void host(Visitor v){
            // Double dispatch: selects the Visitor overload for Seq_1.
            v.visit(this);
        }

        public void identify(BaseMatcher visitor){
            visitor.action(this);
        }
    }

    /**
     * Used to match the SAX start and end tags, in the semiparse error texts, and in
     * getInterfaceInfo.
     */
    public static final NamespaceName name = new NamespaceName("equalityExpr");

    public Element_equalityExpr(Element_relationalExpr elem_1_relationalExpr,
            Seq_1... seqs_1){
        super(name);
        // initAttrs() runs before set, so a subclass override, such as the anonymous one in the
        // SAX parse, applies its attributes first.
        initAttrs();
        set(elem_1_relationalExpr, seqs_1);
    }

    private Element_equalityExpr(org.w3c.dom.Element src, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        super(src);
        // The DTD's content mapping gives slot 0 as the leading operand and slot 1 as the repeated
        // group list.
        final ContentMapping children = DTD.dtd.parseContent(src);

        int i = 0;
        elem_1_relationalExpr = Element_relationalExpr.parse(
                children.getElem(i++), ext, reporting);
        // TypedElement.parseStar builds each group through Seq_1's parse closure, which routes
        // back into Seq_1's content-mapping constructor.
        seqs_1 = TypedElement.parseStar(Seq_1.getParseClosure(),
                children.getElem(i++), ext, reporting, Seq_1.class);
    }

    Element_equalityExpr(ContentMapping children, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Extracts the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(children), ext, reporting);
    }

    /** Parse. */
    @SafeVarargs
    public Element_equalityExpr(Element... children) throws TDOMException{
        // No attribute list: delegates with null, which the next constructor treats as absent.
        this(null, children);
    }

    /** Parse. */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_equalityExpr(@Opt Attributes src,
            Element... children) throws TDOMException{
        super(name);
        // Caller attributes are applied first if given; the no-argument initAttrs runs in either
        // case.
        if (src != null){
            initAttrs(src);
        }
        initAttrs();
        // One shared iterator feeds both steps, so the operand and the groups consume children
        // strictly left to right.
        LookaheadIterator<Element> li =
                new LookaheadIterator<Element>(children);

        Element_relationalExpr elem_1_relationalExpr =
                Element_relationalExpr.semiparse(li);
        Seq_1[] seqs_1 = Seq_1.semiparseStar(li);
        set(elem_1_relationalExpr, seqs_1);

        // Anything left after the groups is rejected, and the message names the first unconsumed
        // child.
        if (li.hasNext()){
            throw new TDOMException("expected end, found <"
                    + li.next().getName() + ">");
        }
    }

    // --- (more) schema debris

    public void set(Element_relationalExpr elem_1_relationalExpr,
            Seq_1... seqs_1){
        // The operand is stored only after checkStrict returns, before the groups are handled.
        this.elem_1_relationalExpr = checkStrict("elem_1_relationalExpr",
                elem_1_relationalExpr);
        // The clone is taken before checkStar, so the stored array is independent of the argument;
        // a null array throws NullPointerException from clone.
        this.seqs_1 = checkStar("seqs_1", seqs_1.clone());
    }

    public final void encode(EncodingOutputStream eos, Extension ext)
            throws IOException{
        // Operand first, then the group run; decode depends on this exact order.
        elem_1_relationalExpr.encode(false, eos, ext);
        encodeStar(false, seqs_1, eos, ext);
    }

    static Element_equalityExpr decode(DecodingInputStream dis, Extension ext)
            throws IOException, TdomContentException{
        // Reads the operand, then a run of groups through Seq_1's decode closure, in the order
        // encode wrote them.
        return new Element_equalityExpr(Element_relationalExpr.decode(dis, ext),
                decodeStar(Seq_1.getDecodeClosure(), dis, ext, Seq_1.class));
    }

    /**
     * Flattens to the direct leaves in document order: the leading operand, then each group's
     * operator and operand. Two groups give 1 + 2 × 2 = 5 entries.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l){
        l.add(elem_1_relationalExpr);

        for (Seq_1 elem : seqs_1){
            elem.__dumpElementSnapshot(l);
        }
    }

    public final int getTagIndex(){
        return TAG_INDEX;
    }

    @User
    public Element_relationalExpr getElem_1_relationalExpr(){
        return elem_1_relationalExpr;
    }

    @User
    public Element_relationalExpr setElem_1_relationalExpr(
            Element_relationalExpr elem_1_relationalExpr){
        Element_relationalExpr cur = getElem_1_relationalExpr();
        this.elem_1_relationalExpr = checkStrict("newElem_1_relationalExpr",
                elem_1_relationalExpr);
        return cur;
    }

    @User
    public Seq_1[] getSeqs_1(){
        // Returns the stored array itself rather than a copy.
        return seqs_1;
    }

    @User
    public Seq_1 getSeq_1(int i){
        // The index must be in 0..countSeqs_1()-1; otherwise the array access throws
        // ArrayIndexOutOfBoundsException.
        return seqs_1[i];
    }

    public int countSeqs_1(){
        return seqs_1.length;
    }

    @User
    public void visitSeqs_1(Visitor v){
        // Visits the groups in index order; with no groups the visitor is never called.
        for (int i = 0; i < seqs_1.length; ++i){
            v.visit(seqs_1[i]);
        }
    }

    @User
    public Seq_1 setSeq_1(int i, Seq_1 seq_1){
        // Reading the old entry first makes an out-of-range index throw before anything is checked
        // or stored.
        Seq_1 cur = getSeq_1(i);
        this.seqs_1[i] = checkStrict("newSeq_1", seq_1);
        return cur;
    }

    @User
    public Seq_1[] setSeqs_1(Seq_1... seqs_1){
        // Returns the previous array itself, while the new one is a checked clone of the argument.
        Seq_1[] cur = this.seqs_1;
        this.seqs_1 = checkStar("newSeqs_1", seqs_1.clone());
        return cur;
    }

    // --- (more) schema debris

    /** @exclude */
    static Element_equalityExpr parse(org.w3c.dom.Element src, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Entry point for DOM input; the work happens in the private DOM constructor.
        return new Element_equalityExpr(src, ext, reporting);
    }

    /** @exclude */
    static Element_equalityExpr parse(ContentMapping children, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Entry point used by the parse closure for content-mapping input.
        return new Element_equalityExpr(children, ext, reporting);
    }

    private static
            TypedContent.ParsingConstructor<? extends Element_equalityExpr, Element, Extension, TDOMException>
            parseClosure = null;
    private static
            TypedContent.DecodingConstructor<? extends Element_equalityExpr, Extension, TdomContentException>
            decodeClosure = null;

    static
            TypedContent.ParsingConstructor<? extends Element_equalityExpr, Element, Extension, TDOMException>
            getParseClosure(){
        // Created on first call and reused; the SAX branch forwards to the public static parse
        // below.
        if (parseClosure == null){
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_equalityExpr, Element, Extension, TDOMException>(){
                        public Element_equalityExpr newInstance(
                                ContentMapping children, Extension ext,
                                TypedNode.ParseListener<Element> reporting)
                                throws TDOMException{
                            return parse(children, ext, reporting);
                        }

                        public Element_equalityExpr newInstance(
                                SAXEventStream ses, Extension ext,
                                TypedNode.ParseListener<Element> reporting)
                                throws TDOMException{
                            return parse(ses, ext, reporting);
                        }
                    };
        }

        return parseClosure;
    }

    static
            TypedContent.DecodingConstructor<? extends Element_equalityExpr, Extension, TdomContentException>
            getDecodeClosure(){
        // Built once; forwards to decode so decodeStar can create elements of this type.
        if (decodeClosure == null){
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_equalityExpr, Extension, TdomContentException>(){
                        public Element_equalityExpr newInstance(
                                DecodingInputStream dis, Extension ext)
                                throws IOException, TdomContentException{
                            return decode(dis, ext);
                        }
                    };
        }

        return decodeClosure;
    }

    /** @exclude */
    protected void initAttrs(Attributes src){
    }

    /** @exclude */
    static Element_equalityExpr[] parseStar(SAXEventStream ses, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Collects consecutive equalityExpr elements while the next SAX event is their start tag;
        // if there are none, the array is empty.
        List<Element_equalityExpr> l = new ArrayList<Element_equalityExpr>();

        for (;;){
            if (!lookahead(ses, ext, false)){
                break;
            }

            l.add(parse(ses, ext, reporting));
        }

        return l.toArray(new Element_equalityExpr[l.size()]);
    }

    /** @exclude */
    static Element_equalityExpr[] parsePlus(SAXEventStream ses, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Parses one element unconditionally, then more while the start tag keeps appearing.
        List<Element_equalityExpr> l = new ArrayList<Element_equalityExpr>();

        do{
            l.add(parse(ses, ext, reporting));
        }while (lookahead(ses, ext, false));

        return l.toArray(new Element_equalityExpr[l.size()]);
    }

    /** @exclude */
    static Element_equalityExpr parseOptional(SAXEventStream ses, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // Null when the next event is not this element's start tag.
        if (lookahead(ses, ext, false)){
            return parse(ses, ext, reporting);
        } else{
            return null;
        }
    }

    /** @exclude */
    static boolean lookahead(SAXEventStream ses, Extension ext,
            boolean firstRequired){
        // Only a start tag carrying this element's name counts as a match.
        if (ses.lookaheadStartElement(name)){
            return true;
        }

        return false;
    }

    /** @exclude */
    public static Element_equalityExpr parse(SAXEventStream ses, Extension ext,
            TypedNode.ParseListener<Element> reporting)
            throws TDOMException{
        // The start location is taken before the start tag is consumed.
        Location start = ses.getLocation();
        // Consumes the start tag and keeps its attributes for the instance built below.
        final Attributes src = matchStartElement(ses, name);
        Element_relationalExpr elem_1_relationalExpr =
                Element_relationalExpr.parse(ses, ext, reporting);
        Seq_1[] seqs_1 = Seq_1.parseStar(ses, ext, reporting);
        // The end location is read before the end tag is matched.
        Location end = ses.getLocation();

        matchEndElement(ses, name);

        // An anonymous subclass overrides initAttrs() so that the constructor, which calls it,
        // applies the captured SAX attributes. initAttrs(Attributes) has an empty body in this
        // class.
        Element_equalityExpr instance = new Element_equalityExpr(
                elem_1_relationalExpr, seqs_1){

            @Override
            protected void initAttrs(){
                this.initAttrs(src);
            }

        };
        // The location span is attached after construction, from the two positions recorded above.
        instance.setLocation(start, end);

        // The listener is optional; when present it receives each fully built element.
        if (reporting != null){
            reporting.element(instance);
        }

        return instance;
    }

    /** @exclude */
    static Element_equalityExpr[] semiparseStar(
            LookaheadIterator<? extends Element> children)
            throws TDOMException{
        // Takes consecutive children whose tag index matches; stops at the first one that does
        // not.
        List<Element_equalityExpr> l = new ArrayList<Element_equalityExpr>();

        for (;;){
            if (!lookahead(children, false)){
                break;
            }

            l.add(semiparse(children));
        }

        return l.toArray(new Element_equalityExpr[l.size()]);
    }

    /** @exclude */
    static Element_equalityExpr[] semiparsePlus(
            LookaheadIterator<? extends Element> children)
            throws TDOMException{
        // Takes one matching child unconditionally, so a wrong or missing first child raises the
        // semiparse error.
        List<Element_equalityExpr> l = new ArrayList<Element_equalityExpr>();

        do{
            l.add(semiparse(children));
        }while (lookahead(children, false));

        return l.toArray(new Element_equalityExpr[l.size()]);
    }

    /** @exclude */@Opt
    static Element_equalityExpr semiparseOptional(
            LookaheadIterator<? extends Element> children)
            throws TDOMException{
        // Null when the next child is absent or of another tag index.
        if (lookahead(children, false)){
            return semiparse(children);
        }else{
            return null;
        }
    }

    /** @exclude */
    static boolean lookahead(LookaheadIterator<? extends Element> children,
            boolean firstRequired){
        // Peeks without consuming; comparing tag indexes decides the match without a cast.
        if (children.hasNext()
                && children.lookahead(0).getTagIndex() == TAG_INDEX){
            return true;
        }

        return false;
    }

    /** @exclude */
    static Element_equalityExpr semiparse(
            LookaheadIterator<? extends Element> children)
            throws TDOMException{
        // An empty remainder is reported as a missing element instead of failing inside
        // lookahead(0).
        if (!children.hasNext()){
            throw new TDOMException("expected <" + name + ">" + ", found end");
        }

        // The child is peeked, not taken, so a mismatch leaves the iterator where it was.
        final Element child = children.lookahead(0);

        if (child.getTagIndex() == TAG_INDEX){
            // The cast relies on the tag index having matched.
            return (Element_equalityExpr) children.next();
        } else{
            throw new TDOMException("expected <" + name + ">" + ", found <"
                    + child.getName() + ">");
        }
    }

    // === (MORE) INTERFACES =============================================

    public void host(Visitor v){
        // Double dispatch: selects the Visitor overload for this element type.
        v.visit(this);
    }

    public void identify(BaseMatcher visitor){
        visitor.action(this);
    }

    /**
     * Checks no attributes and returns this unchanged.
     */
    public final
            Element_equalityExpr checkRequiredAttrs(){
        return this;
    }

    @User
    public static
            TypedDTD.ElementInfo getInterfaceInfo(){
        // Builds a new ElementInfo on each call, pairing the name with this class.
        return new TypedDTD.ElementInfo(name, Element_equalityExpr.class);
    }
}
