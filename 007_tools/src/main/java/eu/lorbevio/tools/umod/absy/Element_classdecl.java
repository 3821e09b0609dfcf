/*
 * Represents one classdecl element of a typed document tree. Its content is a run of indent
 * elements, one required ident_upper, six optional parts (j_abstract, algebraic, ordered,
 * extendexternal, impllist, doctext) and a sequence of member entries. Each member entry is a
 * Choice_1, an abstract base with seven one-element subclasses, one per member kind, told apart by
 * an alternative index from 0 to 6. Instances are built from a DOM element through a content
 * mapping, from a SAX event stream, by semiparsing a list of elements that already exist, or by
 * binary decoding. Every route fills the same fields, and encode, decode, both parsers and the
 * snapshot walk the parts in the same fixed order.
 */
package eu.lorbevio.tools.umod.absy;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element type for classdecl, with nested types for its repeated member entries. It takes part in
 * the visitor protocol (host) and the matcher protocol (identify) so that callers can dispatch on
 * its concrete type.
 */
@User
public class Element_classdecl extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Value returned by getTagIndex and compared in the iterator-based lookahead and semiparse.
     * This lets a classdecl be recognised inside a list of mixed Element objects by number,
     * without an instanceof test.
     */
    public final static int TAG_INDEX = 19;

    /* Content parts: */
    Element_indent[] elems_1_indent;            // cmin=0, cmax=inf
    /**
     * The single required part. The all-arguments set stores it through checkStrict, and encode
     * and the snapshot use it without a null test.
     */
    Element_ident_upper elem_1_ident_upper;     // cmin=1, cmax=1
    /**
     * This field and the five after it are optional. Each is null when its part is absent: the has
     * methods test for null, encodeOptional writes them, and the snapshot skips them when null.
     */
    Element_j_abstract elem_1_j_abstract;       // cmin=0, cmax=1
    Element_algebraic elem_1_algebraic;         // cmin=0, cmax=1
    Element_ordered elem_1_ordered;             // cmin=0, cmax=1
    Element_extendexternal elem_1_extendexternal; // cmin=0, cmax=1
    Element_impllist elem_1_impllist;           // cmin=0, cmax=1
    Element_doctext elem_1_doctext;             // cmin=0, cmax=1
    /**
     * Member entries in document order. Each entry wraps exactly one element of one of the seven
     * kinds listed below. The array may be empty.
     */
    Choice_1[] choices_1;                       // cmin=0, cmax=inf

    public static final String TAG_NAME = "classdecl";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /* Content part for choice:
     * (fielddef|fielddocu|fieldref|tostring|formatdef|
     *  classleveljava|topleveljava) */
    @User
    public abstract static class Choice_1 extends TypedChoice<Extension>
            implements Visitable<Visitor>, Matchable<BaseMatcher> {

        /* Choice_1 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1(int theAltIndex) {
            // Stores the alternative index in the TypedChoice base, where the is/to methods read
            // it as altIndex. The no-argument set() called next does nothing. Each subclass stores
            // its element afterwards through its own one-argument set overload.
            super(theAltIndex);
            set();
        }

        public void set() {
            /* No elements. */
        }

        /**
         * Reads the discriminator that an alternative's encode writes first, then hands the rest
         * of the stream to that alternative's decode. Example: a tostring entry was encoded as 3
         * followed by its element, so case 3 calls Choice_1_Alt_4.decode, which reads only the
         * element.
         */
        static Choice_1 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            switch (in.readInt(0, 6)) {
            case 0:
                return Choice_1_Alt_1.decode(in, ctx);
            case 1:
                return Choice_1_Alt_2.decode(in, ctx);
            case 2:
                return Choice_1_Alt_3.decode(in, ctx);
            case 3:
                return Choice_1_Alt_4.decode(in, ctx);
            case 4:
                return Choice_1_Alt_5.decode(in, ctx);
            case 5:
                return Choice_1_Alt_6.decode(in, ctx);
            case 6:
                return Choice_1_Alt_7.decode(in, ctx);
            }
            // Reached only if the value read lies outside 0 to 6. The result is null, not an
            // exception.
            return null;
        }

        /**
         * The base holds no element. Each alternative overrides this method to add its one wrapped
         * element, so the parent snapshot receives the members' elements directly, not the choice
         * wrappers.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            // No elements at this level; the alternatives add their own.
        }

        /**
         * Picks the alternative from the index the content mapping reports for this choice
         * position and passes the mapping's sub-mapping (getAlt) to that alternative's DOM
         * constructor. Indices 0 to 6 match the ALT_INDEX constants; any other index returns null.
         */
        static Choice_1 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            switch (cmap.getIndex()) {
            case 0:
                return new Choice_1_Alt_1(cmap.getAlt(), ctx, tcl);
            case 1:
                return new Choice_1_Alt_2(cmap.getAlt(), ctx, tcl);
            case 2:
                return new Choice_1_Alt_3(cmap.getAlt(), ctx, tcl);
            case 3:
                return new Choice_1_Alt_4(cmap.getAlt(), ctx, tcl);
            case 4:
                return new Choice_1_Alt_5(cmap.getAlt(), ctx, tcl);
            case 5:
                return new Choice_1_Alt_6(cmap.getAlt(), ctx, tcl);
            case 6:
                return new Choice_1_Alt_7(cmap.getAlt(), ctx, tcl);
            }
            return null;
        }

        // <editor-fold desc="...........Methods for Each Alternative.............">
        @User
        public final boolean isAlt_1() {
            // Alternatives are numbered from 1 in the class names but from 0 in altIndex. isAlt_1
            // is therefore true exactly when altIndex is 0, and isAlt_7 when it is 6.
            return this.altIndex == 0;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_1 toAlt_1() {
            // The cast runs only when the index matches. altIndex is set by each subclass
            // constructor through super, so index 0 means this object is a Choice_1_Alt_1; for any
            // other index the result is null instead of a ClassCastException.
            return (altIndex == 0 ? (Choice_1_Alt_1) this : null);
        }

        @User
        public final boolean isAlt_2() {
            return this.altIndex == 1;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2 toAlt_2() {
            return (altIndex == 1 ? (Choice_1_Alt_2) this : null);
        }

        @User
        public final boolean isAlt_3() {
            return this.altIndex == 2;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_3 toAlt_3() {
            return (altIndex == 2 ? (Choice_1_Alt_3) this : null);
        }

        @User
        public final boolean isAlt_4() {
            return this.altIndex == 3;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_4 toAlt_4() {
            return (altIndex == 3 ? (Choice_1_Alt_4) this : null);
        }

        @User
        public final boolean isAlt_5() {
            return this.altIndex == 4;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_5 toAlt_5() {
            return (altIndex == 4 ? (Choice_1_Alt_5) this : null);
        }

        @User
        public final boolean isAlt_6() {
            return this.altIndex == 5;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_6 toAlt_6() {
            return (altIndex == 5 ? (Choice_1_Alt_6) this : null);
        }

        @User
        public final boolean isAlt_7() {
            return this.altIndex == 6;
        }

        @User
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_7 toAlt_7() {
            // Last of the seven narrowing accessors. Callers typically test with isAlt_N or check
            // toAlt_N for null before using the typed element accessor.
            return (altIndex == 6 ? (Choice_1_Alt_7) this : null);
        }

        /* Factory methods: */

        @User
        public static Choice_1 alt(Element_fielddef theElem_1_fielddef) {
            // These factory overloads are chosen by the static type of the argument. Each wraps
            // the element in the matching alternative and returns it as Choice_1, ready to be
            // placed in a choices_1 array.
            return new Choice_1_Alt_1(theElem_1_fielddef);
        }

        @User
        public static Choice_1 alt(Element_fielddocu theElem_1_fielddocu) {
            return new Choice_1_Alt_2(theElem_1_fielddocu);
        }

        @User
        public static Choice_1 alt(Element_fieldref theElem_1_fieldref) {
            return new Choice_1_Alt_3(theElem_1_fieldref);
        }

        @User
        public static Choice_1 alt(Element_tostring theElem_1_tostring) {
            return new Choice_1_Alt_4(theElem_1_tostring);
        }

        @User
        public static Choice_1 alt(Element_formatdef theElem_1_formatdef) {
            return new Choice_1_Alt_5(theElem_1_formatdef);
        }

        @User
        public static Choice_1 alt(Element_classleveljava theElem_1_classleveljava) {
            return new Choice_1_Alt_6(theElem_1_classleveljava);
        }

        @User
        public static Choice_1 alt(Element_topleveljava theElem_1_topleveljava) {
            return new Choice_1_Alt_7(theElem_1_topleveljava);
        }

        // </editor-fold>

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;
        /**
         * Both adapter fields are created lazily on the first request and reused afterwards. They
         * let generic TypedElement/TypedContent helpers build a Choice_1 without knowing the
         * concrete class.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;

        /**
         * The returned adapter sends both input kinds to Choice_1.parse: a content mapping (DOM
         * route) or a SAX stream. The caller therefore receives whichever alternative the input
         * selects.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        /**
         * Adapter used by decodeStar in Element_classdecl.decode. Each newInstance call reads one
         * discriminator plus one element through Choice_1.decode.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomContentException>() {
                    @Override
                    public Choice_1 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Collects entries while the next event starts any of the seven member kinds. If the first
         * event is none of them, for example the classdecl end tag, the result is an empty array
         * and nothing is consumed.
         */
        static Choice_1[] parseStar(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            ArrayList<Choice_1> result = new ArrayList<>();
            while (lookahead(events, ctx, false)) {
                result.add(parse(events, ctx, tcl));
            }
            return result.toArray(new Choice_1[result.size()]);
        }

        /**
         * Parses the first entry without a lookahead test. An empty input therefore fails with the
         * TDOMException from parse, not with an empty array.
         */
        static Choice_1[] parsePlus(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            ArrayList<Choice_1> result = new ArrayList<>();
            do {
                result.add(parse(events, ctx, tcl));
            } while (lookahead(events, ctx, false));
            return result.toArray(new Choice_1[result.size()]);
        }

        /**
         * Returns null without consuming anything when no member kind starts next.
         */
        static Choice_1 parseOptional(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            if (lookahead(events, ctx, false)) {
                return parse(events, ctx, tcl);
            } else {
                return null;
            }
        }

        /**
         * With mayEnd true, an upcoming end element also counts as a match. Every call in this
         * class passes false. The order of the seven tests does not change the result, because any
         * single match returns true.
         */
        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_formatdef.lookahead(events, ctx, false))
                return true;
            if (Element_fielddocu.lookahead(events, ctx, false))
                return true;
            if (Element_fieldref.lookahead(events, ctx, false))
                return true;
            if (Element_classleveljava.lookahead(events, ctx, false))
                return true;
            if (Element_topleveljava.lookahead(events, ctx, false))
                return true;
            if (Element_fielddef.lookahead(events, ctx, false))
                return true;
            if (Element_tostring.lookahead(events, ctx, false))
                return true;
            return false;
        }

        /**
         * Tries the alternatives from Alt_7 down to Alt_1 and takes the first whose lookahead
         * matches. Each alternative tests a single element kind, so if two kinds ever matched the
         * same event, the higher-numbered alternative would be chosen.
         */
        public static Choice_1 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            {
                if (Choice_1_Alt_7.lookahead(events, ctx, false))
                    return Choice_1_Alt_7.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_6.lookahead(events, ctx, false))
                    return Choice_1_Alt_6.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_5.lookahead(events, ctx, false))
                    return Choice_1_Alt_5.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_4.lookahead(events, ctx, false))
                    return Choice_1_Alt_4.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_3.lookahead(events, ctx, false))
                    return Choice_1_Alt_3.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_2.lookahead(events, ctx, false))
                    return Choice_1_Alt_2.parse(events, ctx, tcl);
            }
            {
                if (Choice_1_Alt_1.lookahead(events, ctx, false))
                    return Choice_1_Alt_1.parse(events, ctx, tcl);
            }
            // No member kind matched. The exception text is the stream's own description of the
            // pending event.
            throw new TDOMException(events.headToString());
        }

        /**
         * Iterator counterpart of parseStar: it takes entries from the element list while the next
         * element is one of the seven member kinds.
         */
        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
            ArrayList<Choice_1> result = new ArrayList<>();
            while (lookahead(in, false)) {
                result.add(semiparse(in));
            }
            return result.toArray(new Choice_1[result.size()]);
        }

        /**
         * Takes the first entry without a test. An exhausted or non-matching iterator makes
         * semiparse throw.
         */
        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
            ArrayList<Choice_1> result = new ArrayList<>();
            do {
                result.add(semiparse(in));
            } while (lookahead(in, false));
            return result.toArray(new Choice_1[result.size()]);
        }

        /**
         * Returns null and leaves the iterator untouched when the next element is not a member
         * kind or the list is exhausted.
         */
        @eu.lorbevio.tools.annotations.Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
            if (lookahead(in, false)) {
                return semiparse(in);
            } else {
                return null;
            }
        }

        /**
         * With mayEnd true, an exhausted iterator counts as a match. Otherwise an empty iterator
         * gives false, because no element lookahead succeeds on it.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_formatdef.lookahead(in, false))
                return true;
            if (Element_fielddocu.lookahead(in, false))
                return true;
            if (Element_fieldref.lookahead(in, false))
                return true;
            if (Element_classleveljava.lookahead(in, false))
                return true;
            if (Element_topleveljava.lookahead(in, false))
                return true;
            if (Element_fielddef.lookahead(in, false))
                return true;
            if (Element_tostring.lookahead(in, false))
                return true;
            return false;
        }

        /**
         * Same Alt_7-to-Alt_1 priority as the SAX parse. Each alternative's semiparse consumes
         * exactly the one element its lookahead accepted.
         */
        static Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            {
                if (Choice_1_Alt_7.lookahead(in, false)) {
                    return Choice_1_Alt_7.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_6.lookahead(in, false)) {
                    return Choice_1_Alt_6.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_5.lookahead(in, false)) {
                    return Choice_1_Alt_5.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_4.lookahead(in, false)) {
                    return Choice_1_Alt_4.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_3.lookahead(in, false)) {
                    return Choice_1_Alt_3.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_2.lookahead(in, false)) {
                    return Choice_1_Alt_2.semiparse(in);
                }
            }
            {
                if (Choice_1_Alt_1.lookahead(in, false)) {
                    return Choice_1_Alt_1.semiparse(in);
                }
            }
            // The message names the element that matched no alternative, or says that the list
            // ended, which separates a wrong element from missing content.
            throw new TDOMException(in.hasNext() ? in.lookahead(0).getName().toString() : "(end of content)");
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">
        @Override
        public void host(Visitor v) {
            // Calls the visitor with the static type Choice_1. Each alternative overrides host, so
            // a visitor reached through host receives the alternative's own type.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            // Matcher dispatch with the static type Choice_1. Alternatives override it in the same
            // way as host.
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (fielddef) */
    @User
    public static class Choice_1_Alt_1 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 0 ties this class to fielddef. It is passed to super, written first by encode, and
         * selected by case 0 in Choice_1.decode and Choice_1.parse(ContentMapping).
         */
        public final static int ALT_INDEX = 0;

        /* Content parts for group:
         * (fielddef) */
        Element_fielddef elem_1_fielddef; // cmin=1, cmax=1

        /* Choice_1_Alt_1 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_1(Element_fielddef theElem_1_fielddef) {
            // Builds the entry from an element supplied by user code. The element goes through
            // set, which applies checkStrict.
            super(0);
            set(theElem_1_fielddef);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_1(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            // DOM route. This constructor is reached from Choice_1.parse(ContentMapping) when the
            // mapping index is 0, and it parses the single fielddef from the alternative's
            // sub-mapping.
            super(0);
            int pos__ = 0;
            elem_1_fielddef = Element_fielddef.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_fielddef theElem_1_fielddef) {
            // Stores the value returned by checkStrict, labelled with the field name so that a
            // failure can name the field.
            elem_1_fielddef = checkStrict("elem_1_fielddef", theElem_1_fielddef);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            // The discriminator is written before the element so that Choice_1.decode can read it
            // first and pick this class. Example: this entry writes 0 and then the fielddef's
            // encoding.
            out.writeInt(altIndex, 0, 6);
            elem_1_fielddef.encode(false, out, ctx);
        }

        static Choice_1_Alt_1 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            // Expects the discriminator to be already consumed by Choice_1.decode. Calling it
            // directly on a stream positioned at the index would read the index as part of the
            // element.
            return new Choice_1_Alt_1(Element_fielddef.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            // Adds the wrapped fielddef itself, so the parent's snapshot lists member elements
            // without their choice wrappers.
            target.add((elem_1_fielddef));
        }

        @User
        public Element_fielddef getElem_1_fielddef() {
            return elem_1_fielddef;
        }

        @User
        public Element_fielddef setElem_1_fielddef(Element_fielddef theElem_1_fielddef) {
            // Returns the element being replaced so that the caller can keep or discard it.
            Element_fielddef result = getElem_1_fielddef();
            elem_1_fielddef = checkStrict("newElem_1_fielddef", theElem_1_fielddef);
            return result;
        }

        static Choice_1_Alt_1 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            // Delegates to the base dispatcher and casts the result. The cast succeeds only when
            // the mapping's index is 0; a mapping for another alternative would yield a different
            // subclass.
            return (Choice_1_Alt_1) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;

        /**
         * Lazily built adapter that routes both input kinds to this alternative's parse methods.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_1 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_1.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_1 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_1.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_1.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        /**
         * Matches when the next event starts a fielddef.
         */
        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_fielddef.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_1 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            // Performs no lookahead itself. Choice_1.parse has already checked it, and a direct
            // call on a non-matching stream gets the fielddef parser's own error.
            Element_fielddef elem_1_fielddef__ = Element_fielddef.parse(events, ctx, tcl);
            return new Choice_1_Alt_1(elem_1_fielddef__);
        }

        /**
         * Iterator form: true when the next element is a fielddef.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_fielddef.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            // Consumes one element from the iterator through Element_fielddef.semiparse.
            Element_fielddef elem_1_fielddef__ = Element_fielddef.semiparse(in);
            return new Choice_1_Alt_1(elem_1_fielddef__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            // Passes the object as Choice_1_Alt_1, so the visitor's overload for this alternative
            // is selected.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (fielddocu) */
    @User
    public static class Choice_1_Alt_2 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 1 ties this class to fielddocu. It is used for super, the first value written by
         * encode, and case 1 in both Choice_1 dispatchers.
         */
        public final static int ALT_INDEX = 1;

        /* Content parts for group:
         * (fielddocu) */
        Element_fielddocu elem_1_fielddocu; // cmin=1, cmax=1

        /* Choice_1_Alt_2 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_2(Element_fielddocu theElem_1_fielddocu) {
            super(1);
            set(theElem_1_fielddocu);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_2(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(1);
            int pos__ = 0;
            elem_1_fielddocu = Element_fielddocu.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_fielddocu theElem_1_fielddocu) {
            elem_1_fielddocu = checkStrict("elem_1_fielddocu", theElem_1_fielddocu);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            // Writes 1 and then the fielddocu's encoding, within the discriminator range 0 to 6
            // shared by all alternatives.
            out.writeInt(altIndex, 0, 6);
            elem_1_fielddocu.encode(false, out, ctx);
        }

        static Choice_1_Alt_2 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            // Reads only the fielddocu. The index 1 was consumed by Choice_1.decode.
            return new Choice_1_Alt_2(Element_fielddocu.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_fielddocu));
        }

        @User
        public Element_fielddocu getElem_1_fielddocu() {
            return elem_1_fielddocu;
        }

        @User
        public Element_fielddocu setElem_1_fielddocu(Element_fielddocu theElem_1_fielddocu) {
            Element_fielddocu result = getElem_1_fielddocu();
            elem_1_fielddocu = checkStrict("newElem_1_fielddocu", theElem_1_fielddocu);
            return result;
        }

        static Choice_1_Alt_2 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            // The cast holds only for a mapping whose index is 1.
            return (Choice_1_Alt_2) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_2 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_2.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_2 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_2.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_2.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_fielddocu.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_2 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            // Parses the fielddocu without testing first. The element parser reports any mismatch.
            Element_fielddocu elem_1_fielddocu__ = Element_fielddocu.parse(events, ctx, tcl);
            return new Choice_1_Alt_2(elem_1_fielddocu__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_fielddocu.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_fielddocu elem_1_fielddocu__ = Element_fielddocu.semiparse(in);
            return new Choice_1_Alt_2(elem_1_fielddocu__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (fieldref) */
    @User
    public static class Choice_1_Alt_3 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 2 ties this class to fieldref in encode and in both Choice_1 dispatchers.
         */
        public final static int ALT_INDEX = 2;

        /* Content parts for group:
         * (fieldref) */
        Element_fieldref elem_1_fieldref; // cmin=1, cmax=1

        /* Choice_1_Alt_3 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_3(Element_fieldref theElem_1_fieldref) {
            super(2);
            set(theElem_1_fieldref);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_3(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(2);
            int pos__ = 0;
            elem_1_fieldref = Element_fieldref.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_fieldref theElem_1_fieldref) {
            elem_1_fieldref = checkStrict("elem_1_fieldref", theElem_1_fieldref);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            out.writeInt(altIndex, 0, 6);
            // Example: a fieldref entry produces the value 2 followed by the fieldref's encoding.
            elem_1_fieldref.encode(false, out, ctx);
        }

        static Choice_1_Alt_3 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            return new Choice_1_Alt_3(Element_fieldref.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_fieldref));
        }

        @User
        public Element_fieldref getElem_1_fieldref() {
            return elem_1_fieldref;
        }

        @User
        public Element_fieldref setElem_1_fieldref(Element_fieldref theElem_1_fieldref) {
            Element_fieldref result = getElem_1_fieldref();
            elem_1_fieldref = checkStrict("newElem_1_fieldref", theElem_1_fieldref);
            return result;
        }

        static Choice_1_Alt_3 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            // The cast holds only for a mapping whose index is 2.
            return (Choice_1_Alt_3) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_3 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_3.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_3 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_3.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_3.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_fieldref.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_3 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            Element_fieldref elem_1_fieldref__ = Element_fieldref.parse(events, ctx, tcl);
            return new Choice_1_Alt_3(elem_1_fieldref__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_fieldref.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_fieldref elem_1_fieldref__ = Element_fieldref.semiparse(in);
            return new Choice_1_Alt_3(elem_1_fieldref__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (tostring) */
    @User
    public static class Choice_1_Alt_4 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 3 ties this class to tostring in encode and in both Choice_1 dispatchers.
         */
        public final static int ALT_INDEX = 3;

        /* Content parts for group:
         * (tostring) */
        Element_tostring elem_1_tostring; // cmin=1, cmax=1

        /* Choice_1_Alt_4 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_4(Element_tostring theElem_1_tostring) {
            super(3);
            set(theElem_1_tostring);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_4(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(3);
            int pos__ = 0;
            elem_1_tostring = Element_tostring.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_tostring theElem_1_tostring) {
            elem_1_tostring = checkStrict("elem_1_tostring", theElem_1_tostring);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            out.writeInt(altIndex, 0, 6);
            // Writes 3 and then the tostring's encoding. Case 3 in Choice_1.decode brings it back
            // as Choice_1_Alt_4.
            elem_1_tostring.encode(false, out, ctx);
        }

        static Choice_1_Alt_4 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            return new Choice_1_Alt_4(Element_tostring.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_tostring));
        }

        @User
        public Element_tostring getElem_1_tostring() {
            return elem_1_tostring;
        }

        @User
        public Element_tostring setElem_1_tostring(Element_tostring theElem_1_tostring) {
            Element_tostring result = getElem_1_tostring();
            elem_1_tostring = checkStrict("newElem_1_tostring", theElem_1_tostring);
            return result;
        }

        static Choice_1_Alt_4 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            return (Choice_1_Alt_4) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_4 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_4.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_4 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_4.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_4.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_tostring.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_4 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            Element_tostring elem_1_tostring__ = Element_tostring.parse(events, ctx, tcl);
            return new Choice_1_Alt_4(elem_1_tostring__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_tostring.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_tostring elem_1_tostring__ = Element_tostring.semiparse(in);
            return new Choice_1_Alt_4(elem_1_tostring__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (formatdef) */
    @User
    public static class Choice_1_Alt_5 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 4 ties this class to formatdef in encode and in both Choice_1 dispatchers.
         */
        public final static int ALT_INDEX = 4;

        /* Content parts for group:
         * (formatdef) */
        Element_formatdef elem_1_formatdef; // cmin=1, cmax=1

        /* Choice_1_Alt_5 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_5(Element_formatdef theElem_1_formatdef) {
            super(4);
            set(theElem_1_formatdef);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_5(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(4);
            int pos__ = 0;
            elem_1_formatdef = Element_formatdef.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_formatdef theElem_1_formatdef) {
            elem_1_formatdef = checkStrict("elem_1_formatdef", theElem_1_formatdef);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            out.writeInt(altIndex, 0, 6);
            // Writes 4 and then the formatdef's encoding.
            elem_1_formatdef.encode(false, out, ctx);
        }

        static Choice_1_Alt_5 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            return new Choice_1_Alt_5(Element_formatdef.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_formatdef));
        }

        @User
        public Element_formatdef getElem_1_formatdef() {
            return elem_1_formatdef;
        }

        @User
        public Element_formatdef setElem_1_formatdef(Element_formatdef theElem_1_formatdef) {
            Element_formatdef result = getElem_1_formatdef();
            elem_1_formatdef = checkStrict("newElem_1_formatdef", theElem_1_formatdef);
            return result;
        }

        static Choice_1_Alt_5 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            return (Choice_1_Alt_5) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_5 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_5.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_5 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_5.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_5.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_formatdef.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_5 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            Element_formatdef elem_1_formatdef__ = Element_formatdef.parse(events, ctx, tcl);
            return new Choice_1_Alt_5(elem_1_formatdef__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_formatdef.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_formatdef elem_1_formatdef__ = Element_formatdef.semiparse(in);
            return new Choice_1_Alt_5(elem_1_formatdef__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (classleveljava) */
    @User
    public static class Choice_1_Alt_6 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 5 ties this class to classleveljava in encode and in both Choice_1 dispatchers.
         */
        public final static int ALT_INDEX = 5;

        /* Content parts for group:
         * (classleveljava) */
        Element_classleveljava elem_1_classleveljava; // cmin=1, cmax=1

        /* Choice_1_Alt_6 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_6(Element_classleveljava theElem_1_classleveljava) {
            super(5);
            set(theElem_1_classleveljava);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_6(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(5);
            int pos__ = 0;
            elem_1_classleveljava = Element_classleveljava.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_classleveljava theElem_1_classleveljava) {
            elem_1_classleveljava = checkStrict("elem_1_classleveljava", theElem_1_classleveljava);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            out.writeInt(altIndex, 0, 6);
            // Writes 5 and then the classleveljava's encoding.
            elem_1_classleveljava.encode(false, out, ctx);
        }

        static Choice_1_Alt_6 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            return new Choice_1_Alt_6(Element_classleveljava.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_classleveljava));
        }

        @User
        public Element_classleveljava getElem_1_classleveljava() {
            return elem_1_classleveljava;
        }

        @User
        public Element_classleveljava setElem_1_classleveljava(Element_classleveljava theElem_1_classleveljava) {
            Element_classleveljava result = getElem_1_classleveljava();
            elem_1_classleveljava = checkStrict("newElem_1_classleveljava", theElem_1_classleveljava);
            return result;
        }

        static Choice_1_Alt_6 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            return (Choice_1_Alt_6) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_6 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_6.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_6 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_6.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_6.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_classleveljava.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_6 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            Element_classleveljava elem_1_classleveljava__ = Element_classleveljava.parse(events, ctx, tcl);
            return new Choice_1_Alt_6(elem_1_classleveljava__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_classleveljava.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_classleveljava elem_1_classleveljava__ = Element_classleveljava.semiparse(in);
            return new Choice_1_Alt_6(elem_1_classleveljava__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Group: (topleveljava) */
    @User
    public static class Choice_1_Alt_7 extends Choice_1
            implements Visitable<Visitor>, Matchable<BaseMatcher> {
        /**
         * Index 6 ties this class to topleveljava. It is the highest value the shared
         * discriminator range 0 to 6 allows, and the first alternative tried by the SAX and
         * iterator parsers.
         */
        public final static int ALT_INDEX = 6;

        /* Content parts for group:
         * (topleveljava) */
        Element_topleveljava elem_1_topleveljava; // cmin=1, cmax=1

        /* Choice_1_Alt_7 implementation: */
        @SuppressWarnings("unchecked")
        public Choice_1_Alt_7(Element_topleveljava theElem_1_topleveljava) {
            super(6);
            set(theElem_1_topleveljava);
        }

        @SuppressWarnings("unchecked")
        Choice_1_Alt_7(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
            super(6);
            int pos__ = 0;
            elem_1_topleveljava = Element_topleveljava.parse(cmap, ctx, tcl);
        }

        @User
        public void set(Element_topleveljava theElem_1_topleveljava) {
            elem_1_topleveljava = checkStrict("elem_1_topleveljava", theElem_1_topleveljava);
        }

        @Override
        public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
            out.writeInt(altIndex, 0, 6);
            // Writes 6 and then the topleveljava's encoding.
            elem_1_topleveljava.encode(false, out, ctx);
        }

        static Choice_1_Alt_7 decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
            return new Choice_1_Alt_7(Element_topleveljava.decode(in, ctx));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
            target.add((elem_1_topleveljava));
        }

        @User
        public Element_topleveljava getElem_1_topleveljava() {
            return elem_1_topleveljava;
        }

        @User
        public Element_topleveljava setElem_1_topleveljava(Element_topleveljava theElem_1_topleveljava) {
            Element_topleveljava result = getElem_1_topleveljava();
            elem_1_topleveljava = checkStrict("newElem_1_topleveljava", theElem_1_topleveljava);
            return result;
        }

        static Choice_1_Alt_7 parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            return (Choice_1_Alt_7) Choice_1.parse(cmap, ctx, tcl);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> parseClosure;
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomContentException> decodeClosure;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, TDOMException> getParseClosure() {
            if (parseClosure == null) {
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1_Alt_7 newInstance(ContentMapping cmap, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_7.parse(cmap, ctx, tcl);
                    }

                    @Override
                    public Choice_1_Alt_7 newInstance(SAXEventStream events, Extension ctx,
                            TypedNode.ParseListener<Element> tcl) throws TDOMException {
                        return Choice_1_Alt_7.parse(events, ctx, tcl);
                    }
                };
            }
            return parseClosure;
        }

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, TdomContentException> getDecodeClosure() {
            if (decodeClosure == null) {
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, TdomContentException>() {
                    @Override
                    public Choice_1_Alt_7 newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                        return Choice_1_Alt_7.decode(in, ctx);
                    }
                };
            }
            return decodeClosure;
        }

        static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
            if (mayEnd && events.lookaheadEndElement())
                return true;
            if (Element_topleveljava.lookahead(events, ctx, false))
                return true;
            return false;
        }

        public static Choice_1_Alt_7 parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
                throws TDOMException {
            Element_topleveljava elem_1_topleveljava__ = Element_topleveljava.parse(events, ctx, tcl);
            return new Choice_1_Alt_7(elem_1_topleveljava__);
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
            if (mayEnd && !in.hasNext())
                return true;
            if (Element_topleveljava.lookahead(in, false))
                return true;
            return false;
        }

        static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
            Element_topleveljava elem_1_topleveljava__ = Element_topleveljava.semiparse(in);
            return new Choice_1_Alt_7(elem_1_topleveljava__);
        }

        // <editor-fold desc="..........Generated Dispatch Code..........">

        @Override
        public void host(Visitor v) {
            // Passes the object as Choice_1_Alt_7, so the visitor's overload for this alternative
            // is selected.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m) {
            m.action(this);
        }

        // </editor-fold>

    }

    /* Declarations for wrapping as a content element: */
    public final static NamespaceName name = new NamespaceName("classdecl");
    /**
     * Lazily created adapters that let generic repetition helpers in other element classes parse
     * or decode classdecl children.
     */
    private static TypedContent.ParsingConstructor<? extends Element_classdecl, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_classdecl, Extension, TdomContentException> decodeClosure;

    /* Main constructor: */
    @SuppressWarnings("unchecked")
    public Element_classdecl(Element_indent[] theElems_1_indent, Element_ident_upper theElem_1_ident_upper,
            Element_j_abstract theElem_1_j_abstract,
            Element_algebraic theElem_1_algebraic, Element_ordered theElem_1_ordered, Element_extendexternal theElem_1_extendexternal,
            Element_impllist theElem_1_impllist, Element_doctext theElem_1_doctext, Choice_1... theChoices_1) {
        // The element name is set before any content. initAttrs() runs before set, and the
        // anonymous subclass made in the SAX parse overrides it to apply the start tag's
        // attributes.
        super(name);
        initAttrs();
        set(theElems_1_indent, theElem_1_ident_upper, theElem_1_j_abstract, theElem_1_algebraic, theElem_1_ordered,
                theElem_1_extendexternal, theElem_1_impllist, theElem_1_doctext, theChoices_1);
    }

    @SuppressWarnings("unchecked")
    private Element_classdecl(org.w3c.dom.Element elem_, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // DOM route. DTD.dtd.parseContent matches the children against the content model, and
        // getElem(k) yields the k-th content part. Positions 0 to 8 correspond to indents,
        // ident_upper, the six optional parts and the member entries, in field order.
        super(elem_);
        ContentMapping cmap = DTD.dtd.parseContent(elem_);
        final int pos__ = 0;
        // parseStar uses the element class token to build a correctly typed array. The same
        // pattern at position 8 builds the Choice_1 array.
        elems_1_indent = TypedElement.parseStar(Element_indent.getParseClosure(), cmap.getElem(pos__), ctx, tcl,
                Element_indent.class);
        elem_1_ident_upper = Element_ident_upper.parse(cmap.getElem(pos__ + 1), ctx, tcl);
        elem_1_j_abstract = TypedElement.parseOptional(Element_j_abstract.getParseClosure(), cmap.getElem(pos__ + 2),
                ctx, tcl);
        elem_1_algebraic = TypedElement.parseOptional(Element_algebraic.getParseClosure(), cmap.getElem(pos__ + 3), ctx,
                tcl);
        elem_1_ordered = TypedElement.parseOptional(Element_ordered.getParseClosure(), cmap.getElem(pos__ + 4), ctx,
                tcl);
        elem_1_extendexternal = TypedElement.parseOptional(Element_extendexternal.getParseClosure(),
                cmap.getElem(pos__ + 5), ctx, tcl);
        elem_1_impllist = TypedElement.parseOptional(Element_impllist.getParseClosure(), cmap.getElem(pos__ + 6), ctx,
                tcl);
        elem_1_doctext = TypedElement.parseOptional(Element_doctext.getParseClosure(), cmap.getElem(pos__ + 7), ctx,
                tcl);
        choices_1 = TypedElement.parseStar(Choice_1.getParseClosure(), cmap.getElem(pos__ + 8), ctx, tcl,
                Choice_1.class);
    }

    Element_classdecl(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl) throws TDOMException {
        // extractElement takes the DOM element out of the mapping before the constructor above
        // parses it.
        this(extractElement(cmap), ctx, tcl);
    }

    /* Element convenience constructors: */
    /**
     * Tries to parse the element from the passed elements.
     *
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException if the contents do not match the model.
     **/
    @SafeVarargs
    public Element_classdecl(Element... elems_)
            throws TDOMException {
        // Same as the semiparsing constructor below, with no attributes.
        this(null, elems_);
    }

    /**
     * Tries to parse the element from the passed elements and attributes.
     *
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException if the contents do not match the model.
     **/
    @SuppressWarnings("unchecked")
    @SafeVarargs
    @SemiparsingConstructor
    public Element_classdecl(@eu.lorbevio.tools.annotations.Opt Attributes attrs, Element... elems_)
            throws TDOMException {
        // Semiparsing route. If attributes are given, they are applied first, and initAttrs() runs
        // afterwards.
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // The iterator is consumed left to right, and each semiparse call advances past what it
        // takes. Example: [indent, indent, ident_upper, doctext, fielddef] yields two indents, the
        // ident_upper, nulls for j_abstract to impllist, the doctext, and one Choice_1_Alt_1.
        LookaheadIterator<Element> rest = new LookaheadIterator<>(elems_);
        set(Element_indent.semiparseStar(rest), Element_ident_upper.semiparse(rest),
                Element_j_abstract.semiparseOptional(rest),
                Element_algebraic.semiparseOptional(rest), Element_ordered.semiparseOptional(rest),
                Element_extendexternal.semiparseOptional(rest), Element_impllist.semiparseOptional(rest),
                Element_doctext.semiparseOptional(rest),
                Choice_1.semiparseStar(rest));
        // Elements left over after the member entries match no content part, so construction fails
        // and names the first surplus element.
        if (rest.hasNext()) {
            throw new TDOMException("expected end, found <" + rest.next().getName() + ">");
        }
    }

    /* Write-through all-arguments setter (complex content model): */
    @SuppressWarnings("unchecked")
    public void set(Element_indent[] theElems_1_indent, Element_ident_upper theElem_1_ident_upper,
            Element_j_abstract theElem_1_j_abstract,
            Element_algebraic theElem_1_algebraic, Element_ordered theElem_1_ordered, Element_extendexternal theElem_1_extendexternal,
            Element_impllist theElem_1_impllist, Element_doctext theElem_1_doctext, Choice_1... theChoices_1) {
        // Both arrays are cloned, so later writes to the caller's arrays do not reach this
        // element. A null array throws NullPointerException from clone before any check runs. The
        // optional parts are stored as given, null included.
        elems_1_indent = checkStar("elems_1_indent", theElems_1_indent.clone());
        elem_1_ident_upper = checkStrict("elem_1_ident_upper", theElem_1_ident_upper);
        elem_1_j_abstract = theElem_1_j_abstract;
        elem_1_algebraic = theElem_1_algebraic;
        elem_1_ordered = theElem_1_ordered;
        elem_1_extendexternal = theElem_1_extendexternal;
        elem_1_impllist = theElem_1_impllist;
        elem_1_doctext = theElem_1_doctext;
        choices_1 = checkStar("choices_1", theChoices_1.clone());
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension ctx) throws IOException {
        // The write order here must match the read order in decode exactly: indents, ident_upper,
        // the six optional parts, then member entries. Changing one without the other misaligns
        // the stream.
        encodeStar(false, elems_1_indent, out, ctx);
        elem_1_ident_upper.encode(false, out, ctx);
        encodeOptional(false, elem_1_j_abstract, out, ctx);
        encodeOptional(false, elem_1_algebraic, out, ctx);
        encodeOptional(false, elem_1_ordered, out, ctx);
        encodeOptional(false, elem_1_extendexternal, out, ctx);
        encodeOptional(false, elem_1_impllist, out, ctx);
        encodeOptional(false, elem_1_doctext, out, ctx);
        encodeStar(false, choices_1, out, ctx);
    }

    @SuppressWarnings("unchecked")
    static Element_classdecl decode(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
        // Java evaluates constructor arguments left to right, so the stream is read in the same
        // order encode wrote it. The result goes through the main constructor and therefore
        // through set.
        return new Element_classdecl(
                decodeStar(Element_indent.getDecodeClosure(), in, ctx, Element_indent.class),
                Element_ident_upper.decode(in, ctx),
                decodeOptional(Element_j_abstract.getDecodeClosure(), in, ctx),
                decodeOptional(Element_algebraic.getDecodeClosure(), in, ctx),
                decodeOptional(Element_ordered.getDecodeClosure(), in, ctx),
                decodeOptional(Element_extendexternal.getDecodeClosure(), in, ctx),
                decodeOptional(Element_impllist.getDecodeClosure(), in, ctx),
                decodeOptional(Element_doctext.getDecodeClosure(), in, ctx),
                decodeStar(Choice_1.getDecodeClosure(), in, ctx, Choice_1.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
        // Appends the content elements in document order, skips absent optional parts, and lets
        // each member entry add its one wrapped element.
        for (Element_indent elem__ : elems_1_indent)
            target.add(elem__);
        target.add((elem_1_ident_upper));
        if (elem_1_j_abstract != null)
            target.add((elem_1_j_abstract));
        if (elem_1_algebraic != null)
            target.add((elem_1_algebraic));
        if (elem_1_ordered != null)
            target.add((elem_1_ordered));
        if (elem_1_extendexternal != null)
            target.add((elem_1_extendexternal));
        if (elem_1_impllist != null)
            target.add((elem_1_impllist));
        if (elem_1_doctext != null)
            target.add((elem_1_doctext));
        for (Choice_1 choice__ : choices_1)
            choice__.__dumpElementSnapshot(target);
    }

    /* Tag data: */
    @Override
    public final int getTagIndex() {
        // Always 19 for this class, the value the iterator lookahead compares against.
        return TAG_INDEX;
    }

    @User
    public Element_indent[] getElems_1_indent() {
        // Returns the stored array itself, not a copy. Writes into it change this element
        // directly, without passing through checkStrict.
        return elems_1_indent;
    }

    @User
    public Element_indent getElem_1_indent(int pos__) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_indent[pos__];
    }

    public int countElems_1_indent() {
        // Size of the indent array; 0 when there are none.
        return elems_1_indent.length;
    }

    @User
    public void visitElems_1_indent(Visitor v) {
        // Visits the indents in document order, with each call resolved on the static type
        // Element_indent.
        for (int i__ = 0; i__ < elems_1_indent.length; ++i__) {
            v.visit(elems_1_indent[i__]);
        }
    }

    @User
    public Element_indent setElem_1_indent(int pos__, Element_indent theElem_1_indent) {
        // Reads the old value first, so an out-of-range index fails before anything is written.
        // The replaced element is returned.
        Element_indent result = getElem_1_indent(pos__);
        elems_1_indent[pos__] = checkStrict("newElem_1_indent", theElem_1_indent);
        return result;
    }

    @User
    public Element_indent[] setElems_1_indent(Element_indent... theElems_1_indent) {
        // Swaps in a clone of the new array and returns the previous array, which is no longer
        // referenced by this element.
        final Element_indent[] result = elems_1_indent;
        this.elems_1_indent = checkStar("newElems_1_indent", theElems_1_indent.clone());
        return result;
    }

    @User
    public Element_ident_upper getElem_1_ident_upper() {
        return elem_1_ident_upper;
    }

    @User
    public Element_ident_upper setElem_1_ident_upper(Element_ident_upper theElem_1_ident_upper) {
        // Replaces the required part and returns the one it held before.
        Element_ident_upper result = getElem_1_ident_upper();
        elem_1_ident_upper = checkStrict("newElem_1_ident_upper", theElem_1_ident_upper);
        return result;
    }

    /* OPTIONS _1: */
    @User
    public boolean hasElem_1_j_abstract() {
        // Presence test for the optional part: true exactly when the field is non-null.
        return elem_1_j_abstract != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_j_abstract getElem_1_j_abstract() {
        return elem_1_j_abstract;
    }

    @User
    public Element_j_abstract setElem_1_j_abstract(@eu.lorbevio.tools.annotations.Opt Element_j_abstract theElem_1_j_abstract) {
        Element_j_abstract result = getElem_1_j_abstract();
        // Returns the previous value, which is null if the part was absent.
        elem_1_j_abstract = checkStrict("newElem_1_j_abstract", theElem_1_j_abstract);
        return result;
    }

    /* OPTIONS _2: */
    @User
    public boolean hasElem_1_algebraic() {
        // True exactly when the algebraic part is present.
        return elem_1_algebraic != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_algebraic getElem_1_algebraic() {
        return elem_1_algebraic;
    }

    @User
    public Element_algebraic setElem_1_algebraic(@eu.lorbevio.tools.annotations.Opt Element_algebraic theElem_1_algebraic) {
        Element_algebraic result = getElem_1_algebraic();
        elem_1_algebraic = checkStrict("newElem_1_algebraic", theElem_1_algebraic);
        return result;
    }

    /* OPTIONS _3: */
    @User
    public boolean hasElem_1_ordered() {
        // True exactly when the ordered part is present.
        return elem_1_ordered != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_ordered getElem_1_ordered() {
        return elem_1_ordered;
    }

    @User
    public Element_ordered setElem_1_ordered(@eu.lorbevio.tools.annotations.Opt Element_ordered theElem_1_ordered) {
        Element_ordered result = getElem_1_ordered();
        elem_1_ordered = checkStrict("newElem_1_ordered", theElem_1_ordered);
        return result;
    }

    /* OPTIONS _4: */
    @User
    public boolean hasElem_1_extendexternal() {
        // True exactly when the extendexternal part is present.
        return elem_1_extendexternal != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_extendexternal getElem_1_extendexternal() {
        return elem_1_extendexternal;
    }

    @User
    public Element_extendexternal setElem_1_extendexternal(@eu.lorbevio.tools.annotations.Opt Element_extendexternal theElem_1_extendexternal) {
        Element_extendexternal result = getElem_1_extendexternal();
        elem_1_extendexternal = checkStrict("newElem_1_extendexternal", theElem_1_extendexternal);
        return result;
    }

    /* OPTIONS _5: */
    @User
    public boolean hasElem_1_impllist() {
        // True exactly when the impllist part is present.
        return elem_1_impllist != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_impllist getElem_1_impllist() {
        return elem_1_impllist;
    }

    @User
    public Element_impllist setElem_1_impllist(@eu.lorbevio.tools.annotations.Opt Element_impllist theElem_1_impllist) {
        Element_impllist result = getElem_1_impllist();
        elem_1_impllist = checkStrict("newElem_1_impllist", theElem_1_impllist);
        return result;
    }

    /* OPTIONS _6: */
    @User
    public boolean hasElem_1_doctext() {
        // True exactly when the doctext part is present.
        return elem_1_doctext != null;
    }

    @User
    @eu.lorbevio.tools.annotations.Opt
    public Element_doctext getElem_1_doctext() {
        return elem_1_doctext;
    }

    @User
    public Element_doctext setElem_1_doctext(@eu.lorbevio.tools.annotations.Opt Element_doctext theElem_1_doctext) {
        Element_doctext result = getElem_1_doctext();
        elem_1_doctext = checkStrict("newElem_1_doctext", theElem_1_doctext);
        return result;
    }

    @User
    public Choice_1[] getChoices_1() {
        // Returns the stored array itself, so element writes affect this classdecl.
        return choices_1;
    }

    @User
    public Choice_1 getChoice_1(int pos__) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return choices_1[pos__];
    }

    public int countChoices_1() {
        return choices_1.length;
    }

    @User
    public void visitChoices_1(Visitor v) {
        for (int i__ = 0; i__ < choices_1.length; ++i__) {
            // The call is resolved on the static type Choice_1, so the visitor's Choice_1 overload
            // is chosen. To reach an alternative-specific overload, call host on each entry
            // instead.
            v.visit(choices_1[i__]);
        }
    }

    @User
    public Choice_1 setChoice_1(int pos__, Choice_1 theChoice_1) {
        Choice_1 result = getChoice_1(pos__);
        // Any alternative may replace any other at this position. The old entry is read first, so
        // a bad index fails before the write.
        choices_1[pos__] = checkStrict("newChoice_1", theChoice_1);
        return result;
    }

    @User
    public Choice_1[] setChoices_1(Choice_1... theChoices_1) {
        final Choice_1[] result = choices_1;
        // Stores a clone of the new entries and returns the previous array.
        this.choices_1 = checkStar("newChoices_1", theChoices_1.clone());
        return result;
    }

    static Element_classdecl parse(org.w3c.dom.Element elem_, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // DOM entry point, which goes through parseContent in the private constructor.
        return new Element_classdecl(elem_, ctx, tcl);
    }

    static Element_classdecl parse(ContentMapping cmap, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        return new Element_classdecl(cmap, ctx, tcl);
    }

    /**
     * The adapter routes a content mapping to the DOM constructor and a SAX stream to the event
     * parser. It is built on first use and shared afterwards.
     */
    static TypedContent.ParsingConstructor<? extends Element_classdecl, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_classdecl, Element, Extension, TDOMException>() {
                @Override
                public Element_classdecl newInstance(ContentMapping cmap, Extension ctx,
                        TypedNode.ParseListener<Element> tcl) throws TDOMException {
                    return Element_classdecl.parse(cmap, ctx, tcl);
                }

                @Override
                public Element_classdecl newInstance(SAXEventStream events, Extension ctx,
                        TypedNode.ParseListener<Element> tcl) throws TDOMException {
                    return Element_classdecl.parse(events, ctx, tcl);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_classdecl, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_classdecl, Extension, TdomContentException>() {
                @Override
                public Element_classdecl newInstance(DecodingInputStream in, Extension ctx) throws IOException, TdomContentException {
                    // Each call decodes one complete classdecl in the part order that encode uses.
                    return Element_classdecl.decode(in, ctx);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * classdecl has no attributes, so the attribute set passed in is ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs_) {
        /* No attributes. */
    }

    /**
     * General macro expansion for the "star" repetition modifier.<br>
     * Tries to parse a possibly empty list of tokens of type Element_classdecl.
     **/
    @SuppressWarnings("unchecked")
    static Element_classdecl[] parseStar(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // Stops at the first event that is not a classdecl start tag. An empty array means nothing
        // was consumed.
        ArrayList<Element_classdecl> result = new ArrayList<>();
        while (lookahead(events, ctx, false)) {
            result.add(parse(events, ctx, tcl));
        }
        return result.toArray(new Element_classdecl[result.size()]);
    }

    /**
     * General macro expansion for the "plus" repetition modifier.<br>
     * Tries to parse a non-empty list of tokens of type Element_classdecl
     **/
    @SuppressWarnings("unchecked")
    static Element_classdecl[] parsePlus(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // The first element is parsed without a test, so a missing classdecl surfaces as the error
        // from parse.
        ArrayList<Element_classdecl> result = new ArrayList<>();
        do {
            result.add(parse(events, ctx, tcl));
        } while (lookahead(events, ctx, false));
        return result.toArray(new Element_classdecl[result.size()]);
    }

    static Element_classdecl parseOptional(SAXEventStream events, Extension ctx,
            TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // Returns null without consuming anything when no classdecl starts next.
        if (lookahead(events, ctx, false)) {
            return parse(events, ctx, tcl);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream events, Extension ctx, boolean mayEnd) {
        // Accepts only a start tag named classdecl. mayEnd is not consulted, so an end tag never
        // counts as a match here.
        if (events.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /**
     * Tries to parse the element from the passed event stream, including its
     * attributes, and records the start and end locations in the result.
     *
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException if the contents do not match the model.
     **/
    public static Element_classdecl parse(SAXEventStream events, Extension ctx, TypedNode.ParseListener<Element> tcl)
            throws TDOMException {
        // The start location is taken before the start tag is consumed.
        Location loc1__ = events.getLocation();
        // matchStartElement consumes the start tag and returns its attributes. The content parts
        // are then read in model order: indents, the required ident_upper, each optional part, and
        // member entries until none follows.
        final Attributes attrs_ = matchStartElement(events, name);
        /* Parse content parts: */
        Element_indent[] elems_1_indent_ = Element_indent.parseStar(events, ctx, tcl);
        Element_ident_upper elem_1_ident_upper_ = Element_ident_upper.parse(events, ctx, tcl);
        Element_j_abstract elem_1_j_abstract_ = Element_j_abstract.parseOptional(events, ctx, tcl);
        Element_algebraic elem_1_algebraic_ = Element_algebraic.parseOptional(events, ctx, tcl);
        Element_ordered elem_1_ordered_ = Element_ordered.parseOptional(events, ctx, tcl);
        Element_extendexternal elem_1_extendexternal_ = Element_extendexternal.parseOptional(events, ctx, tcl);
        Element_impllist elem_1_impllist_ = Element_impllist.parseOptional(events, ctx, tcl);
        Element_doctext elem_1_doctext_ = Element_doctext.parseOptional(events, ctx, tcl);
        // Member entries are read until the next event is none of the seven kinds, which normally
        // leaves the classdecl end tag pending.
        Choice_1[] choices_1_ = Choice_1.parseStar(events, ctx, tcl);
        // The end location is taken before the end tag is consumed, so it marks the start of the
        // end tag.
        Location loc2__ = events.getLocation();
        matchEndElement(events, name);
        /* Finally, construct the element: */
        Element_classdecl result = new Element_classdecl(elems_1_indent_, elem_1_ident_upper_, elem_1_j_abstract_,
                elem_1_algebraic_, elem_1_ordered_,
                elem_1_extendexternal_, elem_1_impllist_, elem_1_doctext_, choices_1_) {
            // This anonymous subclass routes the no-argument initAttrs call made in the main
            // constructor to the overload that takes attributes, passing the start tag's
            // attributes. For classdecl that overload ignores them.
            @Override
            protected void initAttrs() {
                initAttrs(attrs_);
            }
        };
        // Records the span from the start tag to the end tag on the finished element.
        result.setLocation(loc1__, loc2__);
        // The listener is optional. When present, it is told about the element only after the
        // element is fully built and located.
        if (tcl != null) {
            tcl.element(result);
        }
        return result;
    }

    /**
     * General macro expansion for the "star" repetition modifier on semiparsing.<br>
     * Tries to parse some tokens of type Element_classdecl with
     * {@link #semiparse}.
     **/
    @SuppressWarnings("unchecked")
    static Element_classdecl[] semiparseStar(LookaheadIterator<? extends Element> in) throws TDOMException {
        // Takes classdecl elements from the list while the next one has tag index 19.
        ArrayList<Element_classdecl> result = new ArrayList<>();
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_classdecl[result.size()]);
    }

    /**
     * General macro expansion for the "plus" repetition modifier on semiparsing.<br>
     * Tries to parse a non-empty list of tokens of type Element_classdecl
     * with {@link #semiparse}.
     **/
    @SuppressWarnings("unchecked")
    static Element_classdecl[] semiparsePlus(LookaheadIterator<? extends Element> in) throws TDOMException {
        // The first element is taken without a test, so an empty or non-matching list throws from
        // semiparse.
        ArrayList<Element_classdecl> result = new ArrayList<>();
        do {
            result.add(semiparse(in));
        } while (lookahead(in, false));
        return result.toArray(new Element_classdecl[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_classdecl semiparseOptional(LookaheadIterator<? extends Element> in) throws TDOMException {
        // Returns null and leaves the iterator in place when the next element is not a classdecl.
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> in, boolean mayEnd) {
        // True only when an element remains and its tag index is 19. An exhausted iterator gives
        // false whatever mayEnd is.
        if (in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_classdecl semiparse(LookaheadIterator<? extends Element> in) throws TDOMException {
        // The two error cases are reported separately: the list ended, or a different element was
        // found.
        if (!in.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element next = in.lookahead(0);
        // A tag index of 19 justifies the cast: the element is consumed and returned as it is.
        if (next.getTagIndex() == TAG_INDEX) {
            return (Element_classdecl) in.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
    }

    // <editor-fold desc="..........Generated Dispatch Code..........">
    @Override
    public void host(Visitor v) {
        // Double dispatch: the visitor receives the object as Element_classdecl.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        // Matcher dispatch with the static type Element_classdecl.
        m.action(this);
    }

    // </editor-fold>

    // <editor-fold desc="..........Checking required/suggested attributes..........">
    public final Element_classdecl checkRequiredAttrs() {
        /* Nothing to be done, has no attributes. */
        return this;
    }

    // </editor-fold>
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_classdecl.class);
    }
}
