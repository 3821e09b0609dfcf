/*
 * Represents one nodetypedecl node in a typed document tree. Its content is an optional cPUBLIC,
 * then a choice of cTAGS or cCHARS, then an identlist, then a choice of hGENERIC, hDISTRIBUTED,
 * hEMPTY or grammarexpr, then optional modifiers. An instance can be built in four ways: from a
 * DOM element matched against the DTD into a ContentMapping, from a SAX event stream, from a list
 * of child elements that already exist (semiparsing), or from the binary decoder. Every route
 * fills the same five fields in the same content order, and encode and decode keep that order too.
 * Each choice is an abstract class with one subclass per alternative, and each subclass holds a
 * single child. The choice's altIndex selects the alternative and is also the number written to
 * the encoded stream. Visitors and matchers reach every node through host and identify.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * TDOM template for <code>
 * <!ELEMENT nodetypedecl
 *     (cPUBLIC?, (cTAGS | cCHARS), identlist,
 *      (hGENERIC | hDISTRIBUTED | hEMPTY | grammarexpr), modifiers?)>
 * </code>
 * 
 */
@User
public class Element_nodetypedecl
        extends
        Element
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    /**
     * Identifies this element type among elements that are already built. getTagIndex returns it,
     * and the list-based lookahead and semiparse compare a candidate's getTagIndex against it.
     * semiparse casts on a match, so no other element type that can appear in the same child list
     * may share the value 26.
     */
    public static final int TAG_INDEX = 26;

    /**
     * Optional first child, where null means it is absent. set stores it without checkStrict, and
     * encode, __dumpElementSnapshot and hasElem_1_cPUBLIC each allow for null.
     */
    Element_cPUBLIC elem_1_cPUBLIC;
    /**
     * Required choice between cTAGS and cCHARS. set passes it through checkStrict, and encode and
     * __dumpElementSnapshot call it without a null test.
     */
    Choice_1 choice_1;
    /**
     * Required identifier list that sits between the two choices. Like choice_1, it goes through
     * checkStrict in set and is used without a null test.
     */
    Element_identlist elem_1_identlist;
    /**
     * Required choice of hGENERIC, hDISTRIBUTED, hEMPTY or grammarexpr. The alternative held here
     * decides which index encode writes, from 0 to 3.
     */
    Choice_2 choice_2;
    /**
     * Optional last child, where null means it is absent. It is handled like elem_1_cPUBLIC: set
     * stores it directly, and encode and the snapshot test it for null.
     */
    Element_modifiers elem_1_modifiers;

    /**
     * Element name as a plain string. The parsers in this class match on the NamespaceName name
     * instead.
     */
    public static final String TAG_NAME = "nodetypedecl";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * TDOM template for <code>
     * (cTAGS | cCHARS) </code>
     */
    @User
    public static abstract class Choice_1 extends TypedChoice<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {

        /**
         * Hands the alternative index t to TypedChoice, and isAlt_n and toAlt_n read it back as
         * altIndex. Choice_1_Alt_1 passes 0 and Choice_1_Alt_2 passes 1, which are the same values
         * as their ALT_INDEX constants and the values their encode methods write.
         */
        public Choice_1(final int t) {
            super(t);
            set();
        }

        /**
         * Hook with no arguments, called from the constructor, and it does nothing. The
         * alternatives add set overloads that take their element; they do not override this one,
         * so construction never reaches those overloads through here.
         */
        public void set() {
            // does nothing
        }

        /**
         * The base choice adds nothing. Each alternative overrides this to append its one child,
         * so the enclosing element's snapshot gets exactly one entry from this choice.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            // does nothing
        }

        /**
         * True only for the cTAGS alternative, whose constructor passes 0.
         */
        @User
        public final boolean isAlt_1() {
            return altIndex == 0;
        }

        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1() {
            if (altIndex == 0) {
                return (Choice_1_Alt_1) this;
            }
            return null;
        }

        /**
         * True only for the cCHARS alternative, whose constructor passes 1.
         */
        @User
        public final boolean isAlt_2() {
            return altIndex == 1;
        }

        /**
         * Returns null when the choice holds cTAGS, so callers should test isAlt_2 or check for
         * null before using the result.
         */
        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2() {
            if (altIndex == 1) {
                return (Choice_1_Alt_2) this;
            }
            return null;
        }

        /**
         * Factory overloads picked by argument type: a cTAGS element gives alternative 1 and a
         * cCHARS element gives alternative 2. Both go through the public constructors, so the
         * child passes checkStrict.
         */
        @User
        public static Choice_1 alt(final Element_cTAGS elem_1_cTAGS) {
            return new Choice_1_Alt_1(elem_1_cTAGS);
        }

        @User
        public static Choice_1 alt(final Element_cCHARS elem_1_cCHARS) {
            return new Choice_1_Alt_2(elem_1_cCHARS);
        }

        /**
         * Builds the choice from a mapping made by DTD content parsing. getIndex tells which
         * alternative matched, 0 for cTAGS and 1 for cCHARS, and getAlt gives the nested mapping
         * that the chosen alternative parses into its child. Any other index falls to the default
         * branch and returns null.
         */
        static Choice_1 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException {
            switch (content.getIndex()) {
            case (0):
                return new Choice_1_Alt_1(content.getAlt(), p, l);

            case (1):
                return new Choice_1_Alt_2(content.getAlt(), p, l);

            default: // impossible to be reached
                return null;
            }
        }
        /**
         * Built on the first call to getParseClosure, then kept in this static field and reused.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure;
        /**
         * Puts both static parse overloads, for ContentMapping and for a SAX stream, behind one
         * ParsingConstructor. TypedContent helpers can then build this choice through the adapter
         * without naming the concrete type.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_1 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_1 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Built lazily and cached in the same way as parseClosure, for the binary decoder.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure;
        /**
         * Wraps the static decode so that generic decoding code can build a Choice_1 from a
         * DecodingInputStream.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>() {
                    @Override
                    public Choice_1 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Reads the alternative index that an alternative's encode wrote with writeInt(index, 0,
         * 1), then decodes that alternative's child. For example, a cCHARS choice writes 1, so
         * this reads 1 and continues in Choice_1_Alt_2.decode. The range 0..1 here must stay the
         * same as the range in both encode methods.
         */
        static Choice_1 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            switch (in.readInt(0, 1)) {
            case (0):
                return Choice_1_Alt_1.decode(in, p);

            case (1):
                return Choice_1_Alt_2.decode(in, p);

            default:
                return null;
            }
        }

        /**
         * Keeps parsing while the non-aggressive lookahead sees cTAGS or cCHARS at the head of the
         * stream. If the first event matches neither, it returns an empty array and consumes
         * nothing.
         */
        static Choice_1[] parseStar(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {
            java.util.ArrayList<Choice_1> es = new java.util.ArrayList<Choice_1>();
            for (; lookahead(in, p, false);) {
                Choice_1 e = parse(in, p, l);
                es.add(e);
            }
            return es.toArray(new Choice_1[es.size()]);
        }

        /**
         * Parses once before the first test, so if the first item is missing, parse throws
         * TdomContentException. More items follow while lookahead still matches.
         */
        static Choice_1[] parsePlus(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {
            java.util.ArrayList<Choice_1> es = new java.util.ArrayList<Choice_1>();
            do {
                Choice_1 e = parse(in, p, l);
                es.add(e);
            } while (lookahead(in, p, false));
            return es.toArray(new Choice_1[es.size()]);
        }

        /**
         * Returns null when neither alternative starts at the head of the stream.
         */
        static Choice_1 parseOptional(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            if (lookahead(in, p, false)) { return parse(in, p, l); }
            return null;
        }

        /**
         * @return true if head of stream matches this object
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            // Checks the start elements of the alternatives. When aggressive is set, it also
            // accepts an identlist start, which is the element that follows this choice in
            // nodetypedecl. Every call in this class passes false, so only cTAGS and cCHARS count
            // on those paths.
            if (Element_cTAGS.lookahead(in, p, false)) {
                return true;
            }if (aggressive && Element_identlist.lookahead(in, p, false)) { return true; }
            if (Element_cCHARS.lookahead(in, p, false)) {
                return true;
            }

            return false;
        }

        /**
         * Tries cCHARS before cTAGS. Each probe is non-aggressive and tests only its own
         * alternative's start element, and the first probe that matches decides which child is
         * parsed and wrapped. If neither matches, the exception carries the namespace name at the
         * head of the stream.
         */
        public static Choice_1 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {

            if (Choice_1_Alt_2.lookahead(in, p, false))
                return Choice_1_Alt_2.parse(in, p, l);
            else if (Choice_1_Alt_1.lookahead(in, p, false))
                return Choice_1_Alt_1.parse(in, p, l);

            throw new TdomContentException((Element) null, in.getNamespaceName());
        }

        /**
         * Works like parseStar, but on a list of elements that are already built instead of SAX
         * events. It stops at the first element that neither alternative accepts.
         */
        static Choice_1[] semiparseStar(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            java.util.ArrayList<Choice_1> es = new java.util.ArrayList<Choice_1>();
            for (; lookahead(in, false);) {
                Choice_1 e = semiparse(in);
                es.add(e);
            }
            return es.toArray(new Choice_1[es.size()]);
        }

        /**
         * Semiparses once without checking first, so an empty or non-matching list fails inside
         * semiparse. Repeats while the list lookahead still matches.
         */
        static Choice_1[] semiparsePlus(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            java.util.ArrayList<Choice_1> es = new java.util.ArrayList<Choice_1>();
            do {
                Choice_1 e = semiparse(in);
                es.add(e);
            } while (lookahead(in, false));
            return es.toArray(new Choice_1[es.size()]);
        }

        /**
         * Returns null and leaves the iterator where it is when the head element belongs to
         * neither alternative.
         */
        @Opt
        static Choice_1 semiparseOptional(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }

        /**
         * @return true if head of element list matches this object
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            // Same tests as the SAX lookahead, applied to the head of the element list. The
            // aggressive flag again adds identlist, and every caller in this class passes false.
            if (Element_cTAGS.lookahead(in, false)) {
                return true;
            } else if (aggressive && Element_identlist.lookahead(in, false)) { return true; }
            if (Element_cCHARS.lookahead(in, false)) {
                return true;
            }

            return false;
        }

        /**
         * Uses the same cCHARS-first order as the SAX parse. On failure it tells two cases apart:
         * a list with nothing left gives TdomContentEndException, and a wrong element gives
         * TdomContentException naming that element.
         */
        static Choice_1 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {

            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            else if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);

            throw (in.hasNext() ? new TdomContentException((Element) null, in.lookahead(0).getName()) : new TdomContentEndException((Element) null));
        }

        /**
         * Double dispatch to the visitor's Choice_1 overload. Both alternatives override this, so
         * a concrete choice reaches its own overload instead.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        /**
         * Matcher counterpart of host: it calls the BaseMatcher action overload for Choice_1, and
         * the alternatives override it with their own.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 1 */
    /**
     * TDOM template for <code>
     * cTAGS</code>
     */
    @User
    public static class Choice_1_Alt_1
            extends
            Choice_1
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Has the value passed to super in both constructors and written by encode. isAlt_1
         * compares altIndex with it.
         */
        public static final int ALT_INDEX = 0;

        /**
         * The one child of this alternative. The public constructor and setters store it through
         * checkStrict, while the ContentMapping constructor assigns the parsed result directly.
         */
        Element_cTAGS elem_1_cTAGS;

        /**
         * Public route that takes a cTAGS element built elsewhere. The no-argument set hook runs
         * first in the superclass, and then this set overload stores the child.
         */
        public Choice_1_Alt_1(final Element_cTAGS elem_1_cTAGS) {
            super(0);
            set(elem_1_cTAGS);
        }

        /**
         * Called by Choice_1.parse(ContentMapping) once it has chosen index 0. content is the
         * nested mapping for the cTAGS child, which Element_cTAGS.parse turns into an element.
         */
        Choice_1_Alt_1(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(0);
            int c = 0;
            this.elem_1_cTAGS = Element_cTAGS.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict. Unlike setElem_1_cTAGS, it does not return the
         * previous value.
         */
        @User
        public void set(Element_cTAGS elem_1_cTAGS) {
            this.elem_1_cTAGS = checkStrict("elem_1_cTAGS", elem_1_cTAGS);
        }

        /**
         * Writes index 0 in the range 0..1 ahead of the child. Choice_1.decode reads that index
         * first and then hands over to this class's decode for the child.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(0, 0, 1);
            elem_1_cTAGS.encode(false, out, p);
        }

        /**
         * Reads only the child, because Choice_1.decode has already read the alternative index.
         */
        static Choice_1_Alt_1 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_1_Alt_1(Element_cTAGS.decode(in, p));
        }

        /**
         * Adds the single cTAGS child, so the enclosing snapshot lists it where the choice stands.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_cTAGS);
        }

        @User
        public Element_cTAGS getElem_1_cTAGS() {
            return elem_1_cTAGS;
        }

        /**
         * Swaps in a new child through checkStrict and returns the one it replaced, so a caller
         * can restore it later.
         */
        @User
        public Element_cTAGS setElem_1_cTAGS(final Element_cTAGS e) {
            Element_cTAGS old = getElem_1_cTAGS();
            this.elem_1_cTAGS = checkStrict("newElem_1_cTAGS", e);
            return old;
        }

        /**
         * Goes through Choice_1.parse, which chooses the alternative from the mapping's index. The
         * cast succeeds only when that index is 0.
         */
        static Choice_1_Alt_1 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_1_Alt_1) Choice_1.parse(content, p, l);
        }
        /**
         * Lazily created adapter just for this alternative, cached like Choice_1.parseClosure.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> parseClosure;
        /**
         * Same wrapping as Choice_1.getParseClosure, but both entry points give a Choice_1_Alt_1.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_1_Alt_1 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_1_Alt_1 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Lazily created decoding adapter for this alternative.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> decodeClosure;
        /**
         * The adapter calls this class's decode, which expects the index to have been read
         * already. It is therefore for callers that place the child directly, without an index
         * ahead of it.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, RuntimeException>() {
                    @Override
                    public Choice_1_Alt_1 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Probe for this alternative alone. Non-aggressive, it accepts only a cTAGS start.
         * Aggressive, it also accepts an identlist start.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {
            if (Element_cTAGS.lookahead(in, p, false)) {
                return true;
            } else if (aggressive && Element_identlist.lookahead(in, p, false)) { return true; }

            return false;
        }

        /**
         * Consumes the cTAGS element and wraps it. Choice_1.parse calls it only after the matching
         * probe succeeded, so a direct caller should check first or be ready for the child
         * parser's exception.
         */
        public static Choice_1_Alt_1 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_cTAGS elem_1_cTAGS = Element_cTAGS.parse(in, p, l);
            final Choice_1 v = new Choice_1_Alt_1(elem_1_cTAGS);
            return (Choice_1_Alt_1) v;
        }

        /**
         * List form of the probe above, with the same optional identlist case when aggressive is
         * true.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {
            if (Element_cTAGS.lookahead(in, false)) {
                return true;
            } else if (aggressive && Element_identlist.lookahead(in, false)) { return true; }

            return false;
        }

        /**
         * Takes the prebuilt cTAGS element off the list through Element_cTAGS.semiparse and wraps
         * it with the public constructor.
         */
        static Choice_1_Alt_1 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_cTAGS elem_1_cTAGS = Element_cTAGS.semiparse(in);
            final Choice_1 v = new Choice_1_Alt_1(elem_1_cTAGS);
            return (Choice_1_Alt_1) v;
        }

        /**
         * Calls the visitor's overload for this concrete alternative, not the one for Choice_1.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Gives the matcher this concrete alternative type.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 2 */
    /**
     * TDOM template for <code>
     * cCHARS</code>
     */
    @User
    public static class Choice_1_Alt_2
            extends
            Choice_1
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Passed to super and written by encode, and isAlt_2 tests altIndex against it.
         */
        public static final int ALT_INDEX = 1;

        /**
         * The cCHARS child. The public constructor and setters put it through checkStrict, and the
         * ContentMapping constructor assigns it directly.
         */
        Element_cCHARS elem_1_cCHARS;

        /**
         * Public route that takes a cCHARS element built elsewhere and stores it through the set
         * overload below.
         */
        public Choice_1_Alt_2(final Element_cCHARS elem_1_cCHARS) {
            super(1);
            set(elem_1_cCHARS);
        }

        /**
         * Used by Choice_1.parse(ContentMapping) when the mapping's index is 1. The nested mapping
         * is parsed into the cCHARS child.
         */
        Choice_1_Alt_2(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(1);
            int c = 0;
            this.elem_1_cCHARS = Element_cCHARS.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict and does not report the old value.
         */
        @User
        public void set(Element_cCHARS elem_1_cCHARS) {
            this.elem_1_cCHARS = checkStrict("elem_1_cCHARS", elem_1_cCHARS);
        }

        /**
         * Writes index 1 in the range 0..1 before the child, so Choice_1.decode sends the read to
         * Choice_1_Alt_2.decode.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(1, 0, 1);
            elem_1_cCHARS.encode(false, out, p);
        }

        /**
         * The index has already been read by Choice_1.decode, so only the child comes from the
         * stream here.
         */
        static Choice_1_Alt_2 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_1_Alt_2(Element_cCHARS.decode(in, p));
        }

        /**
         * Adds the cCHARS child to the enclosing element's snapshot.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_cCHARS);
        }

        @User
        public Element_cCHARS getElem_1_cCHARS() {
            return elem_1_cCHARS;
        }

        /**
         * Installs a new child through checkStrict and returns the previous one.
         */
        @User
        public Element_cCHARS setElem_1_cCHARS(final Element_cCHARS e) {
            Element_cCHARS old = getElem_1_cCHARS();
            this.elem_1_cCHARS = checkStrict("newElem_1_cCHARS", e);
            return old;
        }

        /**
         * Dispatches by the mapping's index through Choice_1.parse, and the cast fits only when
         * that index is 1.
         */
        static Choice_1_Alt_2 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_1_Alt_2) Choice_1.parse(content, p, l);
        }
        /**
         * Parsing adapter for this alternative, built on first use and kept in a static field.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> parseClosure;
        /**
         * Both entry points route to this class's parse overloads and give a Choice_1_Alt_2.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_1_Alt_2 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_1_Alt_2 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Decoding adapter for this alternative, built on first use and kept in a static field.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> decodeClosure;
        /**
         * The adapter calls decode, which reads the child without an alternative index ahead of
         * it.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, RuntimeException>() {
                    @Override
                    public Choice_1_Alt_2 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * The aggressive identlist test comes before the cCHARS test here. Each test returns true
         * on its own, so the order only changes which probes run, not the result.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            if (aggressive && Element_identlist.lookahead(in, p, false)) { return true; }
            if (Element_cCHARS.lookahead(in, p, false)) {
                return true;
            }

            return false;
        }

        /**
         * Consumes the cCHARS element and wraps it. Choice_1.parse reaches here only after the
         * cCHARS probe matched.
         */
        public static Choice_1_Alt_2 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_cCHARS elem_1_cCHARS = Element_cCHARS.parse(in, p, l);
            final Choice_1 v = new Choice_1_Alt_2(elem_1_cCHARS);
            return (Choice_1_Alt_2) v;
        }

        /**
         * List form of the probe. When aggressive is false, only a cCHARS head counts.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            if (aggressive && Element_identlist.lookahead(in, false)) { return true; }
            if (Element_cCHARS.lookahead(in, false)) {
                return true;
            }

            return false;
        }

        /**
         * Takes the prebuilt cCHARS element through Element_cCHARS.semiparse and wraps it with the
         * public constructor.
         */
        static Choice_1_Alt_2 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_cCHARS elem_1_cCHARS = Element_cCHARS.semiparse(in);
            final Choice_1 v = new Choice_1_Alt_2(elem_1_cCHARS);
            return (Choice_1_Alt_2) v;
        }

        /**
         * Calls the visitor's overload for Choice_1_Alt_2.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Calls the BaseMatcher action overload for Choice_1_Alt_2.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }



    /**
     * TDOM template for <code>
     * (hGENERIC | hDISTRIBUTED | hEMPTY | grammarexpr)</code>
     */
    @User
    public static abstract class Choice_2 extends TypedChoice<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {

        /**
         * Stores the alternative index in TypedChoice: 0 for hGENERIC, 1 for hDISTRIBUTED, 2 for
         * hEMPTY and 3 for grammarexpr. The same numbers are the ALT_INDEX constants and the
         * values encode writes.
         */
        public Choice_2(final int t) {
            super(t);
            set();
        }

        /**
         * Empty hook called during construction. The alternatives supply set overloads that take
         * their element, not overrides of this one.
         */
        public void set() {
            // does nothing
        }

        /**
         * Adds nothing at this level. The alternative that is present adds exactly one element.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            // does nothing
        }

        /**
         * True only for the hGENERIC alternative.
         */
        @User
        public final boolean isAlt_1() {
            return altIndex == 0;
        }

        /**
         * Returns null, not a ClassCastException, unless altIndex is 0.
         */
        @User
        @Opt
        public final Choice_2_Alt_1 toAlt_1() {
            if (altIndex == 0) {
                return (Choice_2_Alt_1) this;
            }
            return null;
        }

        /**
         * True only for the hDISTRIBUTED alternative.
         */
        @User
        public final boolean isAlt_2() {
            return altIndex == 1;
        }

        /**
         * Returns null unless altIndex is 1.
         */
        @User
        @Opt
        public final Choice_2_Alt_2 toAlt_2() {
            if (altIndex == 1) {
                return (Choice_2_Alt_2) this;
            }
            return null;
        }

        /**
         * True only for the hEMPTY alternative.
         */
        @User
        public final boolean isAlt_3() {
            return altIndex == 2;
        }

        /**
         * Returns null unless altIndex is 2.
         */
        @User
        @Opt
        public final Choice_2_Alt_3 toAlt_3() {
            if (altIndex == 2) {
                return (Choice_2_Alt_3) this;
            }
            return null;
        }

        /**
         * True only for the grammarexpr alternative.
         */
        @User
        public final boolean isAlt_4() {
            return altIndex == 3;
        }

        /**
         * Returns null unless altIndex is 3.
         */
        @User
        @Opt
        public final Choice_2_Alt_4 toAlt_4() {
            if (altIndex == 3) {
                return (Choice_2_Alt_4) this;
            }
            return null;
        }

        /**
         * Four factory overloads, picked by the static type of the argument. Each builds the
         * matching alternative through its public constructor, so the child passes checkStrict.
         */
        @User
        public static Choice_2 alt(final Element_hGENERIC elem_1_hGENERIC) {
            return new Choice_2_Alt_1(elem_1_hGENERIC);
        }

        @User
        public static Choice_2 alt(final Element_hDISTRIBUTED elem_1_hDISTRIBUTED) {
            return new Choice_2_Alt_2(elem_1_hDISTRIBUTED);
        }

        @User
        public static Choice_2 alt(final Element_hEMPTY elem_1_hEMPTY) {
            return new Choice_2_Alt_3(elem_1_hEMPTY);
        }

        @User
        public static Choice_2 alt(final Element_grammarexpr elem_1_grammarexpr) {
            return new Choice_2_Alt_4(elem_1_grammarexpr);
        }

        /**
         * getIndex from the DTD-matched mapping selects one of the four alternatives, and getAlt
         * supplies the nested mapping for its child. An index outside 0..3 returns null.
         */
        static Choice_2 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException {
            switch (content.getIndex()) {
            case (0):
                return new Choice_2_Alt_1(content.getAlt(), p, l);

            case (1):
                return new Choice_2_Alt_2(content.getAlt(), p, l);

            case (2):
                return new Choice_2_Alt_3(content.getAlt(), p, l);

            case (3):
                return new Choice_2_Alt_4(content.getAlt(), p, l);

            default: // impossible to be reached
                return null;
            }
        }
        /**
         * Parsing adapter for Choice_2, created on first call and reused.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, RuntimeException> parseClosure;
        /**
         * Wraps both parse overloads so that TypedContent helpers can build this choice from
         * either a mapping or a SAX stream.
         */
        static TypedContent.ParsingConstructor<? extends Choice_2, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_2 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_2 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Decoding adapter for Choice_2, created on first call and reused.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_2, Extension, RuntimeException> decodeClosure;
        /**
         * Wraps decode, which reads the alternative index itself before the child.
         */
        static TypedContent.DecodingConstructor<? extends Choice_2, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2, Extension, RuntimeException>() {
                    @Override
                    public Choice_2 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Reads an index in 0..3, as written by writeInt(index, 0, 3) in the alternatives, and
         * hands over to that alternative's decode. For example, an hEMPTY choice writes 2, so this
         * reads 2 and calls Choice_2_Alt_3.decode. The range here and in the four encode methods
         * must agree.
         */
        static Choice_2 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            switch (in.readInt(0, 3)) {
            case (0):
                return Choice_2_Alt_1.decode(in, p);

            case (1):
                return Choice_2_Alt_2.decode(in, p);

            case (2):
                return Choice_2_Alt_3.decode(in, p);

            case (3):
                return Choice_2_Alt_4.decode(in, p);

            default:
                return null;
            }
        }

        /**
         * Keeps parsing while any of the four alternatives starts at the head, and returns an
         * empty array when none does.
         */
        static Choice_2[] parseStar(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {
            java.util.ArrayList<Choice_2> es = new java.util.ArrayList<Choice_2>();
            for (; lookahead(in, p, false);) {
                Choice_2 e = parse(in, p, l);
                es.add(e);
            }
            return es.toArray(new Choice_2[es.size()]);
        }

        /**
         * Parses the first item without a check, so if it is missing, parse throws. Repeats while
         * lookahead still matches.
         */
        static Choice_2[] parsePlus(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {
            java.util.ArrayList<Choice_2> es = new java.util.ArrayList<Choice_2>();
            do {
                Choice_2 e = parse(in, p, l);
                es.add(e);
            } while (lookahead(in, p, false));
            return es.toArray(new Choice_2[es.size()]);
        }

        /**
         * Returns null, without consuming anything, when none of the four alternatives starts at
         * the head.
         */
        static Choice_2 parseOptional(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            if (lookahead(in, p, false)) { return parse(in, p, l); }
            return null;
        }

        /**
         * @return true if head of stream matches this object
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            // When aggressive is set, an end tag or a modifiers start also counts, because those
            // are what can follow this choice inside nodetypedecl. The other tests cover the four
            // alternatives. Any true test returns at once, so the test order only changes which
            // probes run.
            if (aggressive && in.lookaheadEndElement()) { return true; }
            if (Element_hGENERIC.lookahead(in, p, false)) {
                return true;
            }if (Element_hDISTRIBUTED.lookahead(in, p, false)) {
                return true;
            }if (Element_grammarexpr.lookahead(in, p, false)) {
                return true;
            }if (aggressive && Element_modifiers.lookahead(in, p, false)) { return true; }
            if (Element_hEMPTY.lookahead(in, p, false)) {
                return true;
            }

            return false;
        }

        public static Choice_2 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException, TdomXmlException {

            // The four alternatives are tried in reverse order: grammarexpr, then hEMPTY,
            // hDISTRIBUTED and hGENERIC. Each probe is non-aggressive, so it tests only that
            // alternative's own element. If none matches, the TdomContentException names the
            // element at the stream head.
            if (Choice_2_Alt_4.lookahead(in, p, false))
                return Choice_2_Alt_4.parse(in, p, l);
            else if (Choice_2_Alt_3.lookahead(in, p, false))
                return Choice_2_Alt_3.parse(in, p, l);
            else if (Choice_2_Alt_2.lookahead(in, p, false))
                return Choice_2_Alt_2.parse(in, p, l);
            else if (Choice_2_Alt_1.lookahead(in, p, false))
                return Choice_2_Alt_1.parse(in, p, l);

            throw new TdomContentException((Element) null, in.getNamespaceName());
        }

        /**
         * Element-list version of parseStar. It stops at the first element that none of the four
         * alternatives accepts.
         */
        static Choice_2[] semiparseStar(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            java.util.ArrayList<Choice_2> es = new java.util.ArrayList<Choice_2>();
            for (; lookahead(in, false);) {
                Choice_2 e = semiparse(in);
                es.add(e);
            }
            return es.toArray(new Choice_2[es.size()]);
        }

        /**
         * Semiparses at least once, so an empty list fails with TdomContentEndException from
         * semiparse.
         */
        static Choice_2[] semiparsePlus(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            java.util.ArrayList<Choice_2> es = new java.util.ArrayList<Choice_2>();
            do {
                Choice_2 e = semiparse(in);
                es.add(e);
            } while (lookahead(in, false));
            return es.toArray(new Choice_2[es.size()]);
        }

        /**
         * Returns null and does not advance the iterator when the head fits no alternative.
         */
        @Opt
        static Choice_2 semiparseOptional(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }

        /**
         * @return true if head of element list matches this object
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            // When aggressive is set, a list with nothing left also counts, just as the SAX form
            // accepts an end tag. modifiers counts as well. Every caller in this class passes
            // false.
            if (aggressive && !in.hasNext()) { return true; }
            if (Element_hGENERIC.lookahead(in, false)) {
                return true;
            }if (Element_hDISTRIBUTED.lookahead(in, false)) {
                return true;
            }if (Element_grammarexpr.lookahead(in, false)) {
                return true;
            }if (aggressive && Element_modifiers.lookahead(in, false)) { return true; }
            if (Element_hEMPTY.lookahead(in, false)) {
                return true;
            }

            return false;
        }

        /**
         * Same grammarexpr, hEMPTY, hDISTRIBUTED, hGENERIC order as the SAX parse, with
         * non-aggressive probes on the head element.
         */
        static Choice_2 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {

            if (Choice_2_Alt_4.lookahead(in, false))
                return Choice_2_Alt_4.semiparse(in);
            else if (Choice_2_Alt_3.lookahead(in, false))
                return Choice_2_Alt_3.semiparse(in);
            else if (Choice_2_Alt_2.lookahead(in, false))
                return Choice_2_Alt_2.semiparse(in);
            else if (Choice_2_Alt_1.lookahead(in, false))
                return Choice_2_Alt_1.semiparse(in);

            // An exhausted list and a wrong element give different exception types, so callers can
            // tell missing content from unexpected content.
            throw (in.hasNext() ? new TdomContentException((Element) null, in.lookahead(0).getName()) : new TdomContentEndException((Element) null));
        }

        /**
         * Sends the visitor to its Choice_2 overload. Each alternative overrides this with its
         * own.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        /**
         * Calls the matcher's Choice_2 action. The alternatives override this with their concrete
         * types.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 1 */
    /**
     * TDOM template for <code>
     * hGENERIC</code>
     */
    @User
    public static class Choice_2_Alt_1
            extends
            Choice_2
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Index 0 of the four, used by isAlt_1, encode and the constructors.
         */
        public static final int ALT_INDEX = 0;

        /**
         * The hGENERIC child. The public setters and constructor check it with checkStrict, and
         * the ContentMapping constructor assigns it directly.
         */
        Element_hGENERIC elem_1_hGENERIC;

        /**
         * Public route from an hGENERIC element that already exists.
         */
        public Choice_2_Alt_1(final Element_hGENERIC elem_1_hGENERIC) {
            super(0);
            set(elem_1_hGENERIC);
        }

        /**
         * Reached from Choice_2.parse(ContentMapping) when the index is 0. The nested mapping
         * becomes the hGENERIC child.
         */
        Choice_2_Alt_1(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(0);
            int c = 0;
            this.elem_1_hGENERIC = Element_hGENERIC.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict without returning the old one.
         */
        @User
        public void set(Element_hGENERIC elem_1_hGENERIC) {
            this.elem_1_hGENERIC = checkStrict("elem_1_hGENERIC", elem_1_hGENERIC);
        }

        /**
         * Writes index 0 in the range 0..3, then the child. Choice_2.decode reverses these two
         * steps in the same order.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(0, 0, 3);
            elem_1_hGENERIC.encode(false, out, p);
        }

        /**
         * Reads only the child, because the index has already been read by Choice_2.decode.
         */
        static Choice_2_Alt_1 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_2_Alt_1(Element_hGENERIC.decode(in, p));
        }

        /**
         * Adds the hGENERIC child to the enclosing snapshot.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_hGENERIC);
        }

        @User
        public Element_hGENERIC getElem_1_hGENERIC() {
            return elem_1_hGENERIC;
        }

        /**
         * Swaps the child through checkStrict and returns the previous one.
         */
        @User
        public Element_hGENERIC setElem_1_hGENERIC(final Element_hGENERIC e) {
            Element_hGENERIC old = getElem_1_hGENERIC();
            this.elem_1_hGENERIC = checkStrict("newElem_1_hGENERIC", e);
            return old;
        }

        /**
         * Goes through Choice_2.parse, and the cast fits only when the mapping's index is 0.
         */
        static Choice_2_Alt_1 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_2_Alt_1) Choice_2.parse(content, p, l);
        }
        /**
         * Lazily built parsing adapter for this alternative.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, RuntimeException> parseClosure;
        /**
         * Both entry points of the adapter give a Choice_2_Alt_1 through this class's parse
         * overloads.
         */
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_1, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_1, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_1 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_2_Alt_1 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Lazily built decoding adapter. It calls decode, which reads no index.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, RuntimeException> decodeClosure;
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_1, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_1, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_1 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * When aggressive is set, an end tag or a modifiers start also counts. Otherwise only an
         * hGENERIC start is accepted.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            if (aggressive && in.lookaheadEndElement()) { return true; }
            if (Element_hGENERIC.lookahead(in, p, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, p, false)) { return true; }

            return false;
        }

        /**
         * Consumes the hGENERIC element and wraps it. Choice_2.parse tries this alternative last,
         * after grammarexpr, hEMPTY and hDISTRIBUTED have failed their probes.
         */
        public static Choice_2_Alt_1 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_hGENERIC elem_1_hGENERIC = Element_hGENERIC.parse(in, p, l);
            final Choice_2 v = new Choice_2_Alt_1(elem_1_hGENERIC);
            return (Choice_2_Alt_1) v;
        }

        /**
         * List form. When aggressive is set, a list with nothing left or a modifiers head also
         * counts.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            if (aggressive && !in.hasNext()) { return true; }
            if (Element_hGENERIC.lookahead(in, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, false)) { return true; }

            return false;
        }

        /**
         * Takes the prebuilt hGENERIC element off the list and wraps it with the public
         * constructor.
         */
        static Choice_2_Alt_1 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_hGENERIC elem_1_hGENERIC = Element_hGENERIC.semiparse(in);
            final Choice_2 v = new Choice_2_Alt_1(elem_1_hGENERIC);
            return (Choice_2_Alt_1) v;
        }

        /**
         * Calls the visitor's overload for Choice_2_Alt_1.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Calls the matcher's overload for Choice_2_Alt_1.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 2 */
    /**
     * TDOM template for <code>
     * hDISTRIBUTED</code>
     */
    @User
    public static class Choice_2_Alt_2
            extends
            Choice_2
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Index 1 of the four, shared by the constructors, isAlt_2 and encode.
         */
        public static final int ALT_INDEX = 1;

        /**
         * The hDISTRIBUTED child, stored through checkStrict except in the ContentMapping
         * constructor.
         */
        Element_hDISTRIBUTED elem_1_hDISTRIBUTED;

        /**
         * Public route from an hDISTRIBUTED element that already exists.
         */
        public Choice_2_Alt_2(final Element_hDISTRIBUTED elem_1_hDISTRIBUTED) {
            super(1);
            set(elem_1_hDISTRIBUTED);
        }

        /**
         * Built by Choice_2.parse(ContentMapping) when the mapping's index is 1.
         */
        Choice_2_Alt_2(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(1);
            int c = 0;
            this.elem_1_hDISTRIBUTED = Element_hDISTRIBUTED.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict.
         */
        @User
        public void set(Element_hDISTRIBUTED elem_1_hDISTRIBUTED) {
            this.elem_1_hDISTRIBUTED = checkStrict("elem_1_hDISTRIBUTED", elem_1_hDISTRIBUTED);
        }

        /**
         * Writes index 1 in the range 0..3 ahead of the child, which Choice_2.decode sends to
         * Choice_2_Alt_2.decode.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(1, 0, 3);
            elem_1_hDISTRIBUTED.encode(false, out, p);
        }

        /**
         * Reads only the child. The index was read by the caller.
         */
        static Choice_2_Alt_2 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_2_Alt_2(Element_hDISTRIBUTED.decode(in, p));
        }

        /**
         * Adds the hDISTRIBUTED child to the enclosing snapshot.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_hDISTRIBUTED);
        }

        @User
        public Element_hDISTRIBUTED getElem_1_hDISTRIBUTED() {
            return elem_1_hDISTRIBUTED;
        }

        /**
         * Returns the replaced child after storing the new one through checkStrict.
         */
        @User
        public Element_hDISTRIBUTED setElem_1_hDISTRIBUTED(final Element_hDISTRIBUTED e) {
            Element_hDISTRIBUTED old = getElem_1_hDISTRIBUTED();
            this.elem_1_hDISTRIBUTED = checkStrict("newElem_1_hDISTRIBUTED", e);
            return old;
        }

        /**
         * The cast succeeds only when Choice_2.parse picks index 1 from the mapping.
         */
        static Choice_2_Alt_2 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_2_Alt_2) Choice_2.parse(content, p, l);
        }
        /**
         * Lazily built parsing adapter for this alternative.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, RuntimeException> parseClosure;
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_2, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_2, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_2 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_2_Alt_2 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Lazily built decoding adapter. It wraps decode, which reads no index.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, RuntimeException> decodeClosure;
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_2, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_2, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_2 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Non-aggressive, it accepts only an hDISTRIBUTED start. Aggressive, it also accepts an
         * end tag or a modifiers start.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            if (aggressive && in.lookaheadEndElement()) { return true; }
            if (Element_hDISTRIBUTED.lookahead(in, p, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, p, false)) { return true; }

            return false;
        }

        /**
         * Consumes the hDISTRIBUTED element and wraps it. Choice_2.parse calls it only after this
         * alternative's probe matched.
         */
        public static Choice_2_Alt_2 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_hDISTRIBUTED elem_1_hDISTRIBUTED = Element_hDISTRIBUTED.parse(in, p, l);
            final Choice_2 v = new Choice_2_Alt_2(elem_1_hDISTRIBUTED);
            return (Choice_2_Alt_2) v;
        }

        /**
         * List form. An empty remainder or a modifiers head counts only when aggressive is set.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            if (aggressive && !in.hasNext()) { return true; }
            if (Element_hDISTRIBUTED.lookahead(in, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, false)) { return true; }

            return false;
        }

        /**
         * Takes the prebuilt hDISTRIBUTED element from the list and wraps it.
         */
        static Choice_2_Alt_2 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_hDISTRIBUTED elem_1_hDISTRIBUTED = Element_hDISTRIBUTED.semiparse(in);
            final Choice_2 v = new Choice_2_Alt_2(elem_1_hDISTRIBUTED);
            return (Choice_2_Alt_2) v;
        }

        /**
         * Calls the visitor's overload for Choice_2_Alt_2.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Calls the matcher's overload for Choice_2_Alt_2.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 3 */
    /**
     * TDOM template for <code>
     * hEMPTY</code>
     */
    @User
    public static class Choice_2_Alt_3
            extends
            Choice_2
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Index 2 of the four, used by isAlt_3, encode and the constructors.
         */
        public static final int ALT_INDEX = 2;

        /**
         * The hEMPTY child, stored through checkStrict except in the ContentMapping constructor.
         */
        Element_hEMPTY elem_1_hEMPTY;

        /**
         * Public route from an hEMPTY element that already exists.
         */
        public Choice_2_Alt_3(final Element_hEMPTY elem_1_hEMPTY) {
            super(2);
            set(elem_1_hEMPTY);
        }

        /**
         * Built by Choice_2.parse(ContentMapping) when the mapping's index is 2.
         */
        Choice_2_Alt_3(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(2);
            int c = 0;
            this.elem_1_hEMPTY = Element_hEMPTY.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict.
         */
        @User
        public void set(Element_hEMPTY elem_1_hEMPTY) {
            this.elem_1_hEMPTY = checkStrict("elem_1_hEMPTY", elem_1_hEMPTY);
        }

        /**
         * Writes 2 in the range 0..3 before the child. For example, Choice_2.decode then reads 2
         * and comes back to Choice_2_Alt_3.decode.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(2, 0, 3);
            elem_1_hEMPTY.encode(false, out, p);
        }

        /**
         * Reads only the child, because the alternative index has already been read.
         */
        static Choice_2_Alt_3 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_2_Alt_3(Element_hEMPTY.decode(in, p));
        }

        /**
         * Adds the hEMPTY child to the enclosing snapshot.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_hEMPTY);
        }

        @User
        public Element_hEMPTY getElem_1_hEMPTY() {
            return elem_1_hEMPTY;
        }

        /**
         * Swaps the child through checkStrict and returns the old one.
         */
        @User
        public Element_hEMPTY setElem_1_hEMPTY(final Element_hEMPTY e) {
            Element_hEMPTY old = getElem_1_hEMPTY();
            this.elem_1_hEMPTY = checkStrict("newElem_1_hEMPTY", e);
            return old;
        }

        /**
         * The cast succeeds only when the mapping's index is 2.
         */
        static Choice_2_Alt_3 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_2_Alt_3) Choice_2.parse(content, p, l);
        }
        /**
         * Lazily built parsing adapter for this alternative.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_3, Element, Extension, RuntimeException> parseClosure;
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_3, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_3, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_3 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_2_Alt_3 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Lazily built decoding adapter, reading the child without an index.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_3, Extension, RuntimeException> decodeClosure;
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_3, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_3, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_3 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Here both aggressive-only tests come before the hEMPTY test. Each test returns true on
         * its own, so the order does not change the result.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            if (aggressive && in.lookaheadEndElement()) { return true; }
            if (aggressive && Element_modifiers.lookahead(in, p, false)) { return true; }
            if (Element_hEMPTY.lookahead(in, p, false)) {
                return true;
            }

            return false;
        }

        /**
         * Consumes the hEMPTY element and wraps it. Choice_2.parse tries this second, right after
         * grammarexpr.
         */
        public static Choice_2_Alt_3 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_hEMPTY elem_1_hEMPTY = Element_hEMPTY.parse(in, p, l);
            final Choice_2 v = new Choice_2_Alt_3(elem_1_hEMPTY);
            return (Choice_2_Alt_3) v;
        }

        /**
         * List form. A list with nothing left or a modifiers head also counts, but only when
         * aggressive is set.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            if (aggressive && !in.hasNext()) { return true; }
            if (aggressive && Element_modifiers.lookahead(in, false)) { return true; }
            if (Element_hEMPTY.lookahead(in, false)) {
                return true;
            }

            return false;
        }

        /**
         * Takes the prebuilt hEMPTY element from the list and wraps it.
         */
        static Choice_2_Alt_3 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_hEMPTY elem_1_hEMPTY = Element_hEMPTY.semiparse(in);
            final Choice_2 v = new Choice_2_Alt_3(elem_1_hEMPTY);
            return (Choice_2_Alt_3) v;
        }

        /**
         * Calls the visitor's overload for Choice_2_Alt_3.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Calls the matcher's overload for Choice_2_Alt_3.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    /* Alt 4 */
    /**
     * TDOM template for <code>
     * grammarexpr</code>
     */
    @User
    public static class Choice_2_Alt_4
            extends
            Choice_2
            implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

        /**
         * Index 3, the highest value in the 0..3 range used by Choice_2's encoding.
         */
        public static final int ALT_INDEX = 3;

        /**
         * The grammarexpr child, stored through checkStrict except in the ContentMapping
         * constructor.
         */
        Element_grammarexpr elem_1_grammarexpr;

        /**
         * Public route from a grammarexpr element that already exists.
         */
        public Choice_2_Alt_4(final Element_grammarexpr elem_1_grammarexpr) {
            super(3);
            set(elem_1_grammarexpr);
        }

        /**
         * Built by Choice_2.parse(ContentMapping) when the mapping's index is 3.
         */
        Choice_2_Alt_4(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            super(3);
            int c = 0;
            this.elem_1_grammarexpr = Element_grammarexpr.parse(content, p, l);
        }

        /**
         * Replaces the child through checkStrict.
         */
        @User
        public void set(Element_grammarexpr elem_1_grammarexpr) {
            this.elem_1_grammarexpr = checkStrict("elem_1_grammarexpr", elem_1_grammarexpr);
        }

        /**
         * Writes 3 in the range 0..3 before the child, matching the last case in Choice_2.decode.
         */
        @Override
        public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
            out.writeInt(3, 0, 3);
            elem_1_grammarexpr.encode(false, out, p);
        }

        /**
         * Reads only the child, after Choice_2.decode has read the index.
         */
        static Choice_2_Alt_4 decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
            return new Choice_2_Alt_4(Element_grammarexpr.decode(in, p));
        }

        /**
         * Adds the grammarexpr child to the enclosing snapshot.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
            l.add(elem_1_grammarexpr);
        }

        @User
        public Element_grammarexpr getElem_1_grammarexpr() {
            return elem_1_grammarexpr;
        }

        /**
         * Stores the new child through checkStrict and returns the one it replaced.
         */
        @User
        public Element_grammarexpr setElem_1_grammarexpr(final Element_grammarexpr e) {
            Element_grammarexpr old = getElem_1_grammarexpr();
            this.elem_1_grammarexpr = checkStrict("newElem_1_grammarexpr", e);
            return old;
        }

        /**
         * The cast succeeds only when the mapping's index is 3.
         */
        static Choice_2_Alt_4 parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException {
            return (Choice_2_Alt_4) Choice_2.parse(content, p, l);
        }
        /**
         * Lazily built parsing adapter for this alternative.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_2_Alt_4, Element, Extension, RuntimeException> parseClosure;
        static TypedContent.ParsingConstructor<? extends Choice_2_Alt_4, Element, Extension, RuntimeException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_2_Alt_4, Element, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_4 newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException {
                        return parse(content, p, l);
                    }

                    @Override
                    public Choice_2_Alt_4 newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                            throws TdomContentException, TdomXmlException {
                        return parse(in, p, l);
                    }
                };
            }
            return parseClosure;
        }
        /**
         * Lazily built decoding adapter, reading the child without an index.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_2_Alt_4, Extension, RuntimeException> decodeClosure;
        static TypedContent.DecodingConstructor<? extends Choice_2_Alt_4, Extension, RuntimeException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_2_Alt_4, Extension, RuntimeException>() {
                    @Override
                    public Choice_2_Alt_4 newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                        return decode(in, p);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Non-aggressive, it accepts only a grammarexpr start. Aggressive, it also accepts an end
         * tag or a modifiers start.
         */
        static boolean lookahead(final SAXEventStream in, final Extension p, boolean aggressive) {

            if (aggressive && in.lookaheadEndElement()) { return true; }
            if (Element_grammarexpr.lookahead(in, p, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, p, false)) { return true; }

            return false;
        }

        /**
         * Consumes the grammarexpr element and wraps it. Both Choice_2 parsers probe this
         * alternative first.
         */
        public static Choice_2_Alt_4 parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                throws TdomContentException, TdomXmlException {
            final Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.parse(in, p, l);
            final Choice_2 v = new Choice_2_Alt_4(elem_1_grammarexpr);
            return (Choice_2_Alt_4) v;
        }

        /**
         * List form. An empty remainder or a modifiers head counts only when aggressive is set.
         */
        static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {

            if (aggressive && !in.hasNext()) { return true; }
            if (Element_grammarexpr.lookahead(in, false)) {
                return true;
            } else if (aggressive && Element_modifiers.lookahead(in, false)) { return true; }

            return false;
        }

        /**
         * Takes the prebuilt grammarexpr element from the list and wraps it.
         */
        static Choice_2_Alt_4 semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
            final Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.semiparse(in);
            final Choice_2 v = new Choice_2_Alt_4(elem_1_grammarexpr);
            return (Choice_2_Alt_4) v;
        }

        /**
         * Calls the visitor's overload for Choice_2_Alt_4.
         */
        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);

        }

        /**
         * Calls the matcher's overload for Choice_2_Alt_4.
         */
        @Override
        public void identify(BaseMatcher bmatch) {
            bmatch.action(this);
        }
    }

    // **************************************************************************
    // * Common stuff
    // **************************************************************************

    public static final NamespaceName name = new NamespaceName("nodetypedecl");

    /**
     * Names the element, then runs the initAttrs() hook that takes no arguments, then stores the
     * parts through set. In parse(SAXEventStream), an anonymous subclass overrides that hook to
     * apply the start-tag attributes, and this class's initAttrs(Attributes) ignores them.
     */
    public Element_nodetypedecl(final Element_cPUBLIC elem_1_cPUBLIC, final Choice_1 choice_1, final Element_identlist elem_1_identlist,
            final Choice_2 choice_2, final Element_modifiers elem_1_modifiers) {
        super(name);
        initAttrs();
        set(elem_1_cPUBLIC, choice_1, elem_1_identlist, choice_2, elem_1_modifiers);
    }

    /**
     * Asks the DTD to match the DOM element's children against the content model. The resulting
     * mapping has one entry per particle, read in order: cPUBLIC, choice 1, identlist, choice 2,
     * modifiers. The fields are assigned directly, not through set, and reordering the blocks
     * would give a particle's mapping to the wrong parser.
     */
    @SuppressWarnings("null")
    private Element_nodetypedecl(final org.w3c.dom.Element e, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException {
        super(e);
        final ContentMapping content = DTD.dtd.parseContent(e);

        // Position in the content mapping. Each block takes the next entry with c++, so the blocks
        // read entries 0 through 4.
        int c = 0;
        {
            final ContentMapping content1 = content.getElem(c++);
            // The optional particle goes through the closure-based helper with entry 0, and the
            // field stays null when that helper gives no element.
            this.elem_1_cPUBLIC = TypedElement.parseOptional(Element_cPUBLIC.getParseClosure(), content1, p, l);
        }
        {
            final ContentMapping content1 = content.getElem(c++);
            // Entry 1 holds the alternative index and nested mapping that Choice_1.parse turns
            // into the matching alternative.
            this.choice_1 = Choice_1.parse(content1, p, l);
        }
        {
            final ContentMapping content1 = content.getElem(c++);
            this.elem_1_identlist = Element_identlist.parse(content1, p, l);
        }
        {
            final ContentMapping content1 = content.getElem(c++);
            // Entry 3 is handed to Choice_2.parse, which chooses among the four alternatives by
            // the entry's index.
            this.choice_2 = Choice_2.parse(content1, p, l);
        }
        {
            final ContentMapping content1 = content.getElem(c++);
            this.elem_1_modifiers = TypedElement.parseOptional(Element_modifiers.getParseClosure(), content1, p, l);
        }

    }

    /**
     * Used when this element is reached through another element's content mapping. extractElement
     * gets the DOM element back, and the private constructor then matches it against the DTD
     * again.
     */
    Element_nodetypedecl(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException {
        this(extractElement(content), p, l);
    }

    /**
     * Semiparsing without attributes. It passes a null Attributes, so the next constructor skips
     * initAttrs(Attributes).
     */
    @SafeVarargs
    public Element_nodetypedecl(final Element... e)
            throws TdomContentException {
        this(null, e);
    }

    /**
     * Builds the element from child elements that already exist, given in content order. The
     * optional Attributes are applied before the no-argument hook.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_nodetypedecl(final @Opt Attributes a, final Element... e)
            throws TdomContentException {
        super(name);
        if (a != null)
            initAttrs(a);
        initAttrs();
        // The arguments to set below are evaluated left to right, and each call consumes from this
        // iterator in turn. That follows the content-model order cPUBLIC?, choice, identlist,
        // choice, modifiers?. The required parts throw TdomContentException when their element is not at
        // the head.
        LookaheadIterator<Element> it = new LookaheadIterator<Element>(e);
        set(Element_cPUBLIC.semiparseOptional(it), Choice_1.semiparse(it), Element_identlist.semiparse(it), Choice_2.semiparse(it),
                Element_modifiers.semiparseOptional(it));
        // Any child left after the optional modifiers does not fit the content model, and the
        // exception names the first leftover. For example, cTAGS, identlist, hEMPTY, identlist
        // gets through every part, then fails here on the second identlist.
        if (it.hasNext()) { throw new TdomContentException((Element) null, it.next().getName()); }
    }

    /**
     * Only the three required parts go through checkStrict. The optional first and last parts are
     * stored as given, null included, and null then means absent.
     */
    public void set(final Element_cPUBLIC elem_1_cPUBLIC, final Choice_1 choice_1, final Element_identlist elem_1_identlist,
            final Choice_2 choice_2, final Element_modifiers elem_1_modifiers) {
        this.elem_1_cPUBLIC = elem_1_cPUBLIC;
        this.choice_1 = checkStrict("choice_1", choice_1);
        this.elem_1_identlist = checkStrict("elem_1_identlist", elem_1_identlist);
        this.choice_2 = checkStrict("choice_2", choice_2);
        this.elem_1_modifiers = elem_1_modifiers;
    }

    // Encoding/Decoding
    @Override
    public final void encode(final EncodingOutputStream out, final Extension p) throws java.io.IOException {
        // Writes the five parts in content order. decode must read them in exactly this order, so
        // a change here needs the same change there. The optional parts go through encodeOptional,
        // and decode reads them back with decodeOptional and the matching closure.
        encodeOptional(false, elem_1_cPUBLIC, out, p);
        choice_1.encode(false, out, p);
        elem_1_identlist.encode(false, out, p);
        choice_2.encode(false, out, p);
        encodeOptional(false, elem_1_modifiers, out, p);
    }

    /**
     * Java evaluates the constructor arguments left to right, so the five reads happen in the
     * order encode wrote them. The result then passes through the public constructor's set, which
     * applies checkStrict to the required parts.
     */
    static Element_nodetypedecl decode(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
        return new Element_nodetypedecl(Element_cPUBLIC.decodeOptional(Element_cPUBLIC.getDecodeClosure(), in, p),
                Choice_1.decode(in, p), Element_identlist.decode(in, p), Choice_2.decode(in, p),
                Element_modifiers.decodeOptional(Element_modifiers.getDecodeClosure(), in, p));
    }

    /**
     * Adds the direct children in document order. Each choice adds its one element through the
     * alternative's override, and absent optional parts add nothing. For example, cTAGS, identlist
     * and hEMPTY with no cPUBLIC or modifiers give a list of three entries.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> l) {
        if (elem_1_cPUBLIC != null)
            l.add(elem_1_cPUBLIC);
        choice_1.__dumpElementSnapshot(l);
        l.add(elem_1_identlist);
        choice_2.__dumpElementSnapshot(l);
        if (elem_1_modifiers != null)
            l.add(elem_1_modifiers);
    }

    /**
     * Returns 26, the value the list-based lookahead and semiparse compare against.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * True when the optional cPUBLIC is present.
     */
    @User
    public boolean hasElem_1_cPUBLIC() {
        return elem_1_cPUBLIC != null;
    }

    @User
    @Opt
    public Element_cPUBLIC getElem_1_cPUBLIC() {
        return elem_1_cPUBLIC;
    }

    /**
     * Unlike set, this passes the new value through checkStrict, the same call the required
     * setters use. It returns the replaced child, or null if there was none.
     */
    @User
    public Element_cPUBLIC setElem_1_cPUBLIC(final @Opt Element_cPUBLIC e) {
        Element_cPUBLIC old = getElem_1_cPUBLIC();
        this.elem_1_cPUBLIC = checkStrict("newElem_1_cPUBLIC", e);
        return old;
    }

    /**
     * Never null after set, which puts this part through checkStrict.
     */
    @User
    public Choice_1 getChoice_1() {
        return choice_1;
    }

    /**
     * Replaces the cTAGS or cCHARS choice through checkStrict and returns the previous one.
     */
    @User
    public Choice_1 setChoice_1(final Choice_1 e) {
        Choice_1 old = getChoice_1();
        this.choice_1 = checkStrict("newChoice_1", e);
        return old;
    }

    @User
    public Element_identlist getElem_1_identlist() {
        return elem_1_identlist;
    }

    /**
     * Replaces the identifier list through checkStrict and returns the old list.
     */
    @User
    public Element_identlist setElem_1_identlist(final Element_identlist e) {
        Element_identlist old = getElem_1_identlist();
        this.elem_1_identlist = checkStrict("newElem_1_identlist", e);
        return old;
    }

    @User
    public Choice_2 getChoice_2() {
        return choice_2;
    }

    /**
     * Replaces the second choice through checkStrict and returns the previous one.
     */
    @User
    public Choice_2 setChoice_2(final Choice_2 e) {
        Choice_2 old = getChoice_2();
        this.choice_2 = checkStrict("newChoice_2", e);
        return old;
    }

    /**
     * True when the optional modifiers are present.
     */
    @User
    public boolean hasElem_1_modifiers() {
        return elem_1_modifiers != null;
    }

    @User
    @Opt
    public Element_modifiers getElem_1_modifiers() {
        return elem_1_modifiers;
    }

    /**
     * Passes the new value through checkStrict, which set does not do for this optional part, and
     * returns the previous modifiers or null.
     */
    @User
    public Element_modifiers setElem_1_modifiers(final @Opt Element_modifiers e) {
        Element_modifiers old = getElem_1_modifiers();
        this.elem_1_modifiers = checkStrict("newElem_1_modifiers", e);
        return old;
    }

    /**
     * Entry point for a DOM element; the private constructor maps the content through the DTD.
     */
    static Element_nodetypedecl parse(final org.w3c.dom.Element e, final Extension p, final TypedNode.ParseListener<Element> l)
            throws TdomContentException {
        return new Element_nodetypedecl(e, p, l);
    }

    /**
     * Entry point for a content mapping; it goes through extractElement and then the DOM route.
     */
    static Element_nodetypedecl parse(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l) throws TdomContentException {
        return new Element_nodetypedecl(content, p, l);
    }

    /**
     * Parsing adapter for the whole element, built on first call and reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_nodetypedecl, Element, Extension, RuntimeException> parseClosure;
    /**
     * Puts the ContentMapping and SAX parse overloads behind one ParsingConstructor, which other
     * elements can use when this element is one of their children.
     */
    static TypedContent.ParsingConstructor<? extends Element_nodetypedecl, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_nodetypedecl, Element, Extension, RuntimeException>() {
                @Override
                public Element_nodetypedecl newInstance(final ContentMapping content, final Extension p, final TypedNode.ParseListener<Element> l)
                        throws TdomContentException {
                    return parse(content, p, l);
                }

                @Override
                public Element_nodetypedecl newInstance(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
                        throws TdomContentException, TdomXmlException {
                    return parse(in, p, l);
                }
            };
        }
        return parseClosure;
    }
    /**
     * Decoding adapter for the whole element, built on first call and reused.
     */
    private static TypedContent.DecodingConstructor<? extends Element_nodetypedecl, Extension, RuntimeException> decodeClosure;
    /**
     * Wraps decode so that helpers such as decodeOptional can build a nodetypedecl from a stream.
     */
    static TypedContent.DecodingConstructor<? extends Element_nodetypedecl, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_nodetypedecl, Extension, RuntimeException>() {
                @Override
                public Element_nodetypedecl newInstance(final DecodingInputStream in, final Extension p) throws java.io.IOException, TdomContentException {
                    return decode(in, p);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * nodetypedecl declares no attributes, so the attributes passed in by the SAX parser or the
     * semiparsing constructor are dropped here.
     */
    @Override
    protected void initAttrs(final Attributes a) {
        // no attrs
    }

    /**
     * Collects consecutive nodetypedecl elements from the stream, and returns an empty array when
     * the head is not a nodetypedecl start tag.
     */
    static Element_nodetypedecl[] parseStar(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomXmlException {
        java.util.ArrayList<Element_nodetypedecl> es = new java.util.ArrayList<Element_nodetypedecl>();
        for (; lookahead(in, p, false);) {
            Element_nodetypedecl e = parse(in, p, l);
            es.add(e);
        }
        return es.toArray(new Element_nodetypedecl[es.size()]);
    }

    /**
     * Parses once before the first check, so a missing first element fails inside parse, at
     * matchStartElement.
     */
    static Element_nodetypedecl[] parsePlus(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomXmlException {
        java.util.ArrayList<Element_nodetypedecl> es = new java.util.ArrayList<Element_nodetypedecl>();
        do {
            Element_nodetypedecl e = parse(in, p, l);
            es.add(e);
        } while (lookahead(in, p, false));
        return es.toArray(new Element_nodetypedecl[es.size()]);
    }

    /**
     * Returns null when the head of the stream is not a nodetypedecl start tag.
     */
    static Element_nodetypedecl parseOptional(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomXmlException {
        if (lookahead(in, p, false)) { return parse(in, p, l); }
        return null;
    }

    // local static methods for parsing etc
    static boolean lookahead(final SAXEventStream in, final Extension p,
            boolean aggressive) {
        // Only the start tag's name decides, and the aggressive argument has no effect here.
        if (in.lookaheadStartElement(name))
            return true;
        else
            return false;
    }

    /** Parse next element from input. */
    public static Element_nodetypedecl parse(final SAXEventStream in, final Extension p, final TypedNode.ParseListener<Element> l)
            throws TdomContentException, TdomXmlException {

        // The start location is taken before the start tag is consumed, and the end location just
        // before the end tag is matched. The recorded span therefore runs from the start tag to
        // the position of the end tag.
        final Location startLocation = in.getLocation();
        // The attributes returned here are captured for the anonymous subclass built below.
        final Attributes attrs = matchStartElement(in, name);

        // Each part is parsed in content order. A required part that is missing at the head raises
        // TdomContentException from its own parser.
        final Element_cPUBLIC elem_1_cPUBLIC = Element_cPUBLIC.parseOptional(in, p, l);

        final Choice_1 choice_1 = Choice_1.parse(in, p, l);

        final Element_identlist elem_1_identlist = Element_identlist.parse(in, p, l);

        // The four Choice_2 probes pick the alternative, trying grammarexpr first.
        final Choice_2 choice_2 = Choice_2.parse(in, p, l);

        final Element_modifiers elem_1_modifiers = Element_modifiers.parseOptional(in, p, l);

        final Location endLocation = in.getLocation();
        // Content left after the optional modifiers does not fit the content model and is rejected
        // when the end tag is matched.
        matchEndElement(in, name);

        // An anonymous subclass, so that the constructor's initAttrs() hook applies the attributes
        // read from the start tag and not the defaults.
        final Element_nodetypedecl v = new Element_nodetypedecl(elem_1_cPUBLIC, choice_1, elem_1_identlist, choice_2, elem_1_modifiers) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };

        // The location is set only after construction, because the constructor does not take one.
        v.setLocation(startLocation, endLocation);

        // The listener is optional. When one is given, it sees the finished element with its
        // location already set.
        if (l != null)
            l.element(v);

        return v;
    }

    /**
     * Collects consecutive prebuilt nodetypedecl elements by tag index, and returns an empty array
     * when there are none.
     */
    static Element_nodetypedecl[] semiparseStar(final LookaheadIterator<? extends Element> in) throws TdomContentException {
        java.util.ArrayList<Element_nodetypedecl> es = new java.util.ArrayList<Element_nodetypedecl>();
        for (; lookahead(in, false);) {
            Element_nodetypedecl e = semiparse(in);
            es.add(e);
        }
        return es.toArray(new Element_nodetypedecl[es.size()]);
    }

    /**
     * Takes at least one element, so an empty list fails with TdomContentEndException.
     */
    static Element_nodetypedecl[] semiparsePlus(final LookaheadIterator<? extends Element> in) throws TdomContentException {
        java.util.ArrayList<Element_nodetypedecl> es = new java.util.ArrayList<Element_nodetypedecl>();
        do {
            Element_nodetypedecl e = semiparse(in);
            es.add(e);
        } while (lookahead(in, false));
        return es.toArray(new Element_nodetypedecl[es.size()]);
    }

    /**
     * Returns null without advancing when the head is missing or is another element type.
     */
    @Opt
    static Element_nodetypedecl semiparseOptional(final LookaheadIterator<? extends Element> in) throws TdomContentException {
        if (lookahead(in, false))
            return semiparse(in);
        else
            return null;
    }

    /**
     * Compares the head's tag index with TAG_INDEX without consuming it. An empty list gives
     * false.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> in, boolean aggressive) {
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /** Parse next element from input list. */
    static Element_nodetypedecl semiparse(final LookaheadIterator<? extends Element> in) throws TdomContentException {
        // The element is already built, so nothing is parsed again. An empty list gives
        // TdomContentEndException, another element type gives TdomContentException naming it, and
        // only a match advances the iterator.
        if (!in.hasNext()) { throw new TdomContentEndException((Element) null); }
        Element e = in.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_nodetypedecl) in.next();
        }
        throw new TdomContentException((Element) null, e.getName());
    }

    /**
     * Calls the visitor's Element_nodetypedecl overload. The children are not visited here.
     */
    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Calls the matcher's action for this element type.
     */
    @Override
    public void identify(BaseMatcher bmatch) {
        bmatch.action(this);
    }

    /**
     * No required attributes are declared, so the check always passes and returns this so calls
     * can be chained.
     */
    public final Element_nodetypedecl checkRequiredAttrs() {
        return this;
    }

    /**
     * Creates a new ElementInfo on each call, pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_nodetypedecl.class);
    }
}
