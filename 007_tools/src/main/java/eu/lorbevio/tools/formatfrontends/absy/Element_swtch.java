package eu.lorbevio.tools.formatfrontends.absy;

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
 * The node for one swtch element. Every constructor and setter shown here assigns both content
 * fields through checkStrict, except the private DOM parsing constructor, which assigns them
 * directly from the content mapping.
 */
@User
public class Element_swtch
    extends Element_atom
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{

    /**
     * The leading content item; encode writes it before elem_1_cases, and decode reads it first.
     */
    Choice_1 choice_1;

    /**
     * The trailing Element_cases child, which follows choice_1 in every parse path and in the
     * encoded form.
     */
    Element_cases elem_1_cases;



    /**
     * Local tag name used to build the static NamespaceName name, which the SAX lookahead and
     * parser match start and end tags against.
     */
    public static final String TAG_NAME = "swtch";



    /**
     * Base of the two-way choice at the head of the content. The concrete subclass and the
     * inherited altIndex (0 for Choice_1_Alt_1, 1 for Choice_1_Alt_2) tell which alternative a
     * node holds. The static methods here send parsing, semiparsing and decoding to the right
     * subclass.
     */
    @User
    public static abstract class Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Only subclass constructors call this, each passing its own ALT_INDEX; the isAlt and
         * toAlt tests compare against that value.
         */
        public Choice_1(int altIndex)
        {
            // The no-argument set hook runs after altIndex is stored but before the subclass
            // constructor stores its child, so an override of set() cannot see the child yet.
            super(altIndex);
            set();
        }



        /**
         * Rule-specific initializer.
         */
        public void set()
        {}



        /* package */static Choice_1 decode(
            DecodingInputStream stream,
            Extension ext) throws IOException, TdomContentException
        {
            // Reads the alternative index that a subclass encode wrote with the same bounds, 0 and
            // 1. A 0 decodes Choice_1_Alt_1 and a 1 decodes Choice_1_Alt_2, and each of them then
            // reads its own child from the stream.
            switch (stream.readInt(0, 1)) {
                case 0: // alternative #1 in the list of alternatives
                    return Choice_1_Alt_1.decode(stream, ext);
                case 1: // alternative #2 in the list of alternatives
                    return Choice_1_Alt_2.decode(stream, ext);

                // Any other value returned by readInt yields null here rather than an exception,
                // so a caller can receive a null choice.
                default:
                    return null;
            }
        }



        /**
         * Empty at this level; each subclass overrides it to append its own child. The snapshot
         * therefore holds the chosen element and never a choice wrapper.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {}



        /* package */static Choice_1 parse(
            ContentMapping cm,
            Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            // Dispatches on the alternative index found by DOM content matching. The alternative's
            // own mapping, from cm.getAlt(), goes to the chosen subclass's parsing constructor; an
            // index without a case returns null.
            switch (cm.getIndex()) {
                case 0: // alternative #1 in the list of alternatives
                    return new Choice_1_Alt_1(cm.getAlt(), ext, listener);
                case 1: // alternative #2 in the list of alternatives
                    return new Choice_1_Alt_2(cm.getAlt(), ext, listener);

                default:
                    return null;
            }
        }



        /**
         * True exactly when this node is a Choice_1_Alt_1, the only subclass that passes 0 to the
         * constructor.
         */
        @User
        public final boolean isAlt_1()
        {
            return altIndex == 0;
        }



        /**
         * Narrowing accessor that returns this, cast to Choice_1_Alt_1, when altIndex is 0 and
         * null otherwise, so a caller can test and cast in one step.
         */
        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1()
        {
            return altIndex == 0 ? (Choice_1_Alt_1)this : null;
        }



        /**
         * True exactly when this node is a Choice_1_Alt_2, the only subclass that passes index 1.
         */
        @User
        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }



        /**
         * Returns this as a Choice_1_Alt_2 when altIndex is 1, and null for the Element_mode
         * alternative.
         */
        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2()
        {
            return altIndex == 1 ? (Choice_1_Alt_2)this : null;
        }



        /**
         * The static type of the argument picks the alternative: an Element_mode gives
         * Choice_1_Alt_1 with altIndex 0.
         */
        @User
        public static Choice_1 alt(Element_mode elemMode)
        {
            return new Choice_1_Alt_1(elemMode);
        }



        /**
         * Overload for the nested-choice alternative; the result is a Choice_1_Alt_2 with altIndex
         * 1.
         */
        @User
        public static Choice_1 alt(Choice_1_Alt_2_Choice_1 choice_1)
        {
            return new Choice_1_Alt_2(choice_1);
        }



        /**
         * Parsing adapter shared by all callers; it stays null until getParseClosure first runs.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
        {
            // The first call creates the adapter and stores it, and later calls return that same
            // object. Both of its newInstance methods forward to the static parse overloads of
            // Choice_1.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>() {
                    public Choice_1 newInstance(
                        ContentMapping cm,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1.parse(cm, ext, listener);
                    }



                    public Choice_1 newInstance(
                        SAXEventStream p,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1.parse(p, ext, listener);
                    }

                };

            return parseClosure;
        }



        /**
         * Decoding adapter, null until getDecodeClosure first runs.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> getDecodeClosure()
        {
            // Created once on first use. Its newInstance forwards to Choice_1.decode, which reads
            // the alternative index before the child.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomContentException>() {
                    public Choice_1 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TdomContentException
                    {
                        return Choice_1.decode(dis, ext);
                    }

                };

            return decodeClosure;
        }



        /* package */static Choice_1[] parseStar(
            final SAXEventStream p,
            final Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Collects zero or more choices. The loop peeks with lookahead before each parse and
            // stops at the first event that no alternative accepts, so an empty run gives an empty
            // array rather than an exception.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                if (lookahead(p, ext, false))
                    coll.add(Choice_1.parse(p, ext, parseListener));
                else
                    break;
            }

            return coll.toArray(new Choice_1[coll.size()]);
        }



        /* package */static Choice_1[] parsePlus(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {

            // Collects one or more choices. The first parse runs without a lookahead check, so a
            // missing first item throws TDOMException from parse; after that the loop continues
            // only while lookahead matches.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                coll.add(Choice_1.parse(p, ext, parseListener));

                if (!lookahead(p, ext, false))
                    break;
            }
            return coll.toArray(new Choice_1[coll.size()]);
        }



        /* package */static Choice_1 parseOptional(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Zero or one choice: returns null, without consuming anything, when no alternative's
            // lookahead matches the next event.
            if (lookahead(p, ext, false))
                return Choice_1.parse(p, ext, parseListener);
            else
                return null;
        }



        /**
         * Peeks at the next SAX event and reports whether Element_mode, or any of the nine element
         * types of the nested choice, could start there. The result is the union of the two
         * alternatives' own lookahead tests.
         */
        static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            if (Element_mode.lookahead(in, ext, false))
                return true;

            if (Element_t_alt.lookahead(in, ext, false))
                return true;

            if (Element_thiz.lookahead(in, ext, false))
                return true;

            if (Element_numberedref.lookahead(in, ext, false))
                return true;

            // Element_cases counts as a possible start only when includePARSEEXT is true. Every
            // lookahead call in this class passes false, so this test is skipped on those paths.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_too.lookahead(in, ext, false))
                return true;

            if (Element_clss.lookahead(in, ext, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, ext, false))
                return true;

            if (Element_t_choice.lookahead(in, ext, false))
                return true;

            if (Element_from.lookahead(in, ext, false))
                return true;

            if (Element_t_seq.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Tries Choice_1_Alt_2 first and Choice_1_Alt_1 second. The first lookahead that matches
         * decides, and that alternative's parse consumes the events. For example, when
         * Element_thiz.lookahead matches, Choice_1_Alt_2.lookahead is true, and the result is a
         * Choice_1_Alt_2 wrapping a Choice_1_Alt_2_Choice_1_Alt_3.
         */
        public static Choice_1 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            if (Choice_1_Alt_2.lookahead(in, ext, false))
                return Choice_1_Alt_2.parse(in, ext, parseListener);
            if (Choice_1_Alt_1.lookahead(in, ext, false))
                return Choice_1_Alt_1.parse(in, ext, parseListener);

            // Neither alternative matched, so the exception carries whatever the stream reports as
            // its current head.
            throw new TDOMException(in.headToString());
        }



        /* package */static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Counterpart of parseStar over already built elements: zero or more choices, stopping
            // at the first element that no alternative accepts.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                if (lookahead(p, false))
                    coll.add(Choice_1.semiparse(p));
                else
                    break;
            }

            return coll.toArray(new Choice_1[coll.size()]);
        }



        /* package */static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Counterpart of parsePlus: the first semiparse is unconditional and throws when the
            // iterator's head fits neither alternative.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                coll.add(Choice_1.semiparse(p));

                if (!lookahead(p, false))
                    break;
            }
            return coll.toArray(new Choice_1[coll.size()]);
        }



        /* package */@Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Returns null when the next element fits neither alternative; semiparse is not called
            // in that case.
            if (lookahead(p, false))
                return Choice_1.semiparse(p);
            else
                return null;
        }



        /**
         * The same union test as the SAX version, applied to the iterator's next element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (Element_mode.lookahead(in, false))
                return true;

            if (Element_t_alt.lookahead(in, false))
                return true;

            if (Element_thiz.lookahead(in, false))
                return true;

            if (Element_numberedref.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_too.lookahead(in, false))
                return true;

            if (Element_clss.lookahead(in, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, false))
                return true;

            if (Element_t_choice.lookahead(in, false))
                return true;

            if (Element_from.lookahead(in, false))
                return true;

            if (Element_t_seq.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
        {
            // Uses the same order as the SAX parse, Choice_1_Alt_2 before Choice_1_Alt_1, so both
            // paths pick the same alternative for the same leading element.
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);

            // The message names the element that failed to match, or says "(end of content)" when
            // the iterator has no elements left.
            throw new TDOMException(in.hasNext() ?
                                        in.lookahead(0).getName().toString() :
                                        "(end of content)");
        }



        /**
         * Double dispatch: the Visitor overload for Choice_1 is chosen here. Each subclass
         * overrides host so that its own overload is called instead.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * Hands this node to the BaseMatcher overload for Choice_1; each subclass overrides this
         * to reach its own overload.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * The Element_mode alternative of the leading choice, holding one Element_mode child.
     */
    @User
    public static class Choice_1_Alt_1
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Index 0; encode writes it, and Choice_1.decode maps it back to this class.
         */
        public final static int ALT_INDEX = 0;

        /**
         * The only child of this alternative; the snapshot, encode and the getter all read it
         * directly.
         */
        Element_mode elem_1_mode;



        /**
         * Stores index 0 through the super constructor, then stores the child through set, which
         * passes it to checkStrict.
         */
        public Choice_1_Alt_1(Element_mode elemMode)
        {
            super(ALT_INDEX);

            set(elemMode);
        }



        /**
         * DOM path. Choice_1.parse passes cm.getAlt(), so cm is already the mapping for this
         * alternative and the child is parsed from it directly.
         */
        Choice_1_Alt_1(ContentMapping cm, Extension ext, ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Assigns the field directly rather than through set, so checkStrict is not applied on
            // this path.
            elem_1_mode = Element_mode.parse(cm, ext, listener);
        }



        /**
         * Overload of the set hook that takes the child; the no-argument set() inherited from
         * Choice_1 is a separate method.
         */
        @User
        public void set(Element_mode elemMode)
        {
            elem_1_mode = checkStrict("elem_1_mode", elemMode);
        }



        /**
         * Writes the alternative index with bounds 0..1 and then the child, which is the layout
         * Choice_1.decode expects.
         */
        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            stream.writeInt(ALT_INDEX, 0, 1);

            elem_1_mode.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Called after Choice_1.decode has consumed index 0. Reads only the Element_mode and
            // wraps it through the public constructor.
            return new Choice_1_Alt_1(Element_mode.decode(stream, ext));

        }



        /**
         * Appends the Element_mode itself, so the snapshot of a swtch holding this alternative
         * starts with that element.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            list.add(elem_1_mode);

        }



        @User
        public Element_mode getElem_1_mode()
        {
            return elem_1_mode;
        }



        /**
         * Replaces the child and returns the previous one; the new value goes through checkStrict
         * like the constructor argument.
         */
        @User
        public Element_mode setElem_1_mode(Element_mode newElem_1_mode)
        {
            Element_mode res = getElem_1_mode();

            elem_1_mode = checkStrict("newElem_1_mode", newElem_1_mode);
            return res;
        }



        /* package */static Choice_1_Alt_1 parse(
            ContentMapping cm,
            Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // Delegates to the choice-level dispatcher and casts the result, so cm must select
            // alternative 0. A mapping for index 1 produces a Choice_1_Alt_2, and the cast then
            // throws ClassCastException.
            return (Choice_1_Alt_1)Choice_1.parse(cm, ext, listener);
        }



        /**
         * Parsing adapter for this alternative alone, created on the first getParseClosure call.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
        {
            // Same lazy pattern as in Choice_1: the adapter is built once and then reused, and
            // both newInstance methods forward to this class's static parse overloads.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>() {
                    public Choice_1_Alt_1 newInstance(
                        ContentMapping cm,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_1.parse(cm, ext, listener);
                    }



                    public Choice_1_Alt_1 newInstance(
                        SAXEventStream p,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_1.parse(p, ext, listener);
                    }

                };

            return parseClosure;
        }



        /**
         * Decoding adapter for this alternative, created on first use.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
        {
            // The adapter calls Choice_1_Alt_1.decode, which reads no alternative index, so the
            // stream must already be past the index when it is used.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomContentException>() {
                    public Choice_1_Alt_1 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_1.decode(dis, ext);
                    }

                };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // With includePARSEEXT false, this matches only when Element_mode.lookahead does.
            if (Element_mode.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_mode and wraps it. There is no index check here because the caller
         * has already chosen this alternative by lookahead.
         */
        public final static Choice_1_Alt_1 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_mode elemMode = Element_mode.parse(in, ext, parseListener);

            return new Choice_1_Alt_1(elemMode);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Iterator form of the same test: an Element_mode at the head, or an Element_cases
            // when includePARSEEXT is set.
            if (Element_mode.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Takes the Element_mode from the iterator through its own semiparse and wraps it.
            final Element_mode elemMode = Element_mode.semiparse(p);

            return new Choice_1_Alt_1(elemMode);
        }



        /**
         * Reaches the Visitor overload for Choice_1_Alt_1 instead of the one for Choice_1.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher double dispatch for the Element_mode alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * The second alternative of the leading choice. It holds no element directly; it holds another
     * choice, Choice_1_Alt_2_Choice_1, whose concrete subclass carries the actual child.
     */
    @User
    public static class Choice_1_Alt_2
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Index 1 of the two-way leading choice; it is separate from the 0..8 indices of the
         * nested choice.
         */
        public final static int ALT_INDEX = 1;

        /**
         * The nested choice; its own alternative index follows this alternative's index in the
         * encoded form.
         */
        Choice_1_Alt_2_Choice_1 choice_1;



        /**
         * Stores index 1, then stores the nested choice through set and checkStrict.
         */
        public Choice_1_Alt_2(Choice_1_Alt_2_Choice_1 choice_1)
        {
            super(ALT_INDEX);

            set(choice_1);
        }



        /**
         * DOM path: parses the nested choice from this alternative's mapping, and the nested
         * dispatcher splits that mapping again by its own index.
         */
        Choice_1_Alt_2(ContentMapping cm, Extension ext, ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Assigned directly, so checkStrict is not applied on the DOM path.
            choice_1 = Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        /**
         * The parameter has the same name as the field, hence the explicit this.
         */
        @User
        public void set(Choice_1_Alt_2_Choice_1 choice_1)
        {
            this.choice_1 = checkStrict("choice_1", choice_1);
        }



        /**
         * Writes index 1 with bounds 0..1, then passes the nested choice to its encode; the decode
         * side reads the same sequence back.
         */
        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            stream.writeInt(ALT_INDEX, 0, 1);

            choice_1.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Called after index 1 has been read. The nested decode then reads the inner index
            // (0..8) and the child, so a stream holding 1, then 3, then an Element_clss decodes to
            // a Choice_1_Alt_2 wrapping Choice_1_Alt_2_Choice_1_Alt_4.
            return new Choice_1_Alt_2(Choice_1_Alt_2_Choice_1.decode(stream, ext));

        }



        /**
         * Forwards to the nested choice, which appends its single element; this wrapper adds
         * nothing of its own.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            choice_1.__dumpElementSnapshot(list);

        }



        @User
        public Choice_1_Alt_2_Choice_1 getChoice_1()
        {
            return choice_1;
        }



        /**
         * Swaps in a different nested choice, which may be any of the nine alternatives, and
         * returns the old one.
         */
        @User
        public Choice_1_Alt_2_Choice_1 setChoice_1(Choice_1_Alt_2_Choice_1 newChoice_1)
        {
            Choice_1_Alt_2_Choice_1 res = getChoice_1();

            choice_1 = checkStrict("newChoice_1", newChoice_1);
            return res;
        }



        /* package */static Choice_1_Alt_2 parse(
            ContentMapping cm,
            Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // Same dispatch-and-cast as in Choice_1_Alt_1, so cm must select alternative 1 of the
            // leading choice.
            return (Choice_1_Alt_2)Choice_1.parse(cm, ext, listener);
        }



        /**
         * Parsing adapter for this alternative, built on the first getParseClosure call.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>() {
                    public Choice_1_Alt_2 newInstance(
                        ContentMapping cm,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_2.parse(cm, ext, listener);
                    }



                    public Choice_1_Alt_2 newInstance(
                        SAXEventStream p,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_2.parse(p, ext, listener);
                    }

                };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
        {
            // Unlike the adapter in Choice_1, this one goes to Choice_1_Alt_2.decode, which starts
            // at the nested index and expects the leading index to be consumed already.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomContentException>() {
                    public Choice_1_Alt_2 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2.decode(dis, ext);
                    }

                };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Accepts exactly the nine element types that the nested choice's lookahead accepts,
            // tested in the same order.
            if (Element_t_alt.lookahead(in, ext, false))
                return true;

            if (Element_thiz.lookahead(in, ext, false))
                return true;

            if (Element_numberedref.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_too.lookahead(in, ext, false))
                return true;

            if (Element_clss.lookahead(in, ext, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, ext, false))
                return true;

            if (Element_t_choice.lookahead(in, ext, false))
                return true;

            if (Element_from.lookahead(in, ext, false))
                return true;

            if (Element_t_seq.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the nested choice, which selects one of its nine alternatives, and wraps the
         * result at index 1.
         */
        public final static Choice_1_Alt_2 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Errors for an unmatched head come from the nested parse, which reports the stream
            // head.
            final Choice_1_Alt_2_Choice_1 choice_1 = Choice_1_Alt_2_Choice_1.parse(in, ext, parseListener);

            return new Choice_1_Alt_2(choice_1);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Iterator form of the nine-type test.
            if (Element_t_alt.lookahead(in, false))
                return true;

            if (Element_thiz.lookahead(in, false))
                return true;

            if (Element_numberedref.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_too.lookahead(in, false))
                return true;

            if (Element_clss.lookahead(in, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, false))
                return true;

            if (Element_t_choice.lookahead(in, false))
                return true;

            if (Element_from.lookahead(in, false))
                return true;

            if (Element_t_seq.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses the nested choice and wraps it; when nothing matches, the nested
            // semiparse throws.
            final Choice_1_Alt_2_Choice_1 choice_1 = Choice_1_Alt_2_Choice_1.semiparse(p);

            return new Choice_1_Alt_2(choice_1);
        }



        /**
         * Visitor overload for Choice_1_Alt_2; a visitor that wants the child must go through
         * getChoice_1.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher dispatch for the nested-choice alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }

    /**
     * The nine-way choice inside Choice_1_Alt_2. altIndex runs from 0 (Element_from) to 8
     * (Element_t_choice), in the same order as the alt factory overloads and the decode and DOM
     * dispatch switches.
     */
    @User
    public static abstract class Choice_1_Alt_2_Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Same construction order as in Choice_1: the index first, then the empty set() hook, then
         * the subclass stores its child.
         */
        public Choice_1_Alt_2_Choice_1(int altIndex)
        {
            super(altIndex);
            set();
        }



        /**
         * Rule-specific initializer.
         */
        public void set()
        {}



        /* package */static Choice_1_Alt_2_Choice_1 decode(
            DecodingInputStream stream,
            Extension ext) throws IOException, TdomContentException
        {
            // Reads an index bounded by 0 and 8 and maps each value to one of the nine subclasses.
            // For example, 5 goes to Choice_1_Alt_2_Choice_1_Alt_6, which then reads an
            // Element_numberedref.
            switch (stream.readInt(0, 8)) {
                case 0: // alternative #1 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_1.decode(stream, ext);
                case 1: // alternative #2 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_2.decode(stream, ext);
                case 2: // alternative #3 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_3.decode(stream, ext);
                case 3: // alternative #4 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_4.decode(stream, ext);
                case 4: // alternative #5 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_5.decode(stream, ext);
                case 5: // alternative #6 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_6.decode(stream, ext);
                case 6: // alternative #7 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_7.decode(stream, ext);
                case 7: // alternative #8 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_8.decode(stream, ext);
                case 8: // alternative #9 in the list of alternatives
                    return Choice_1_Alt_2_Choice_1_Alt_9.decode(stream, ext);

                // As in Choice_1.decode, any other value yields null instead of an exception.
                default:
                    return null;
            }
        }



        /**
         * Empty here; each of the nine subclasses overrides it to append its own element.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {}



        /* package */static Choice_1_Alt_2_Choice_1 parse(
            ContentMapping cm,
            Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // DOM dispatch by the matched alternative index. Each case passes the alternative's
            // own mapping, from cm.getAlt(), to the subclass's parsing constructor; an index with
            // no case gives null.
            switch (cm.getIndex()) {
                case 0: // alternative #1 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_1(cm.getAlt(), ext, listener);
                case 1: // alternative #2 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_2(cm.getAlt(), ext, listener);
                case 2: // alternative #3 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_3(cm.getAlt(), ext, listener);
                case 3: // alternative #4 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_4(cm.getAlt(), ext, listener);
                case 4: // alternative #5 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_5(cm.getAlt(), ext, listener);
                case 5: // alternative #6 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_6(cm.getAlt(), ext, listener);
                case 6: // alternative #7 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_7(cm.getAlt(), ext, listener);
                case 7: // alternative #8 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_8(cm.getAlt(), ext, listener);
                case 8: // alternative #9 in the list of alternatives
                    return new Choice_1_Alt_2_Choice_1_Alt_9(cm.getAlt(), ext, listener);

                default:
                    return null;
            }
        }



        /**
         * True only for Choice_1_Alt_2_Choice_1_Alt_1, the Element_from alternative.
         */
        @User
        public final boolean isAlt_1()
        {
            return altIndex == 0;
        }



        /**
         * Cast accessor that returns null for every other alternative; the same pattern repeats
         * for indices 1 to 8 below.
         */
        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_1 toAlt_1()
        {
            return altIndex == 0 ? (Choice_1_Alt_2_Choice_1_Alt_1)this : null;
        }



        /**
         * Index 1 is the Element_too alternative.
         */
        @User
        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_2 toAlt_2()
        {
            return altIndex == 1 ? (Choice_1_Alt_2_Choice_1_Alt_2)this : null;
        }



        /**
         * Index 2 is Choice_1_Alt_2_Choice_1_Alt_3, the Element_thiz alternative.
         */
        @User
        public final boolean isAlt_3()
        {
            return altIndex == 2;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_3 toAlt_3()
        {
            return altIndex == 2 ? (Choice_1_Alt_2_Choice_1_Alt_3)this : null;
        }



        /**
         * Index 3 is the Element_clss alternative.
         */
        @User
        public final boolean isAlt_4()
        {
            return altIndex == 3;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_4 toAlt_4()
        {
            return altIndex == 3 ? (Choice_1_Alt_2_Choice_1_Alt_4)this : null;
        }



        /**
         * Index 4 is the Element_clssUPCASE alternative.
         */
        @User
        public final boolean isAlt_5()
        {
            return altIndex == 4;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_5 toAlt_5()
        {
            return altIndex == 4 ? (Choice_1_Alt_2_Choice_1_Alt_5)this : null;
        }



        /**
         * Index 5 is the Element_numberedref alternative.
         */
        @User
        public final boolean isAlt_6()
        {
            return altIndex == 5;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_6 toAlt_6()
        {
            return altIndex == 5 ? (Choice_1_Alt_2_Choice_1_Alt_6)this : null;
        }



        /**
         * Index 6 is the Element_t_seq alternative.
         */
        @User
        public final boolean isAlt_7()
        {
            return altIndex == 6;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_7 toAlt_7()
        {
            return altIndex == 6 ? (Choice_1_Alt_2_Choice_1_Alt_7)this : null;
        }



        /**
         * Index 7 is the Element_t_alt alternative.
         */
        @User
        public final boolean isAlt_8()
        {
            return altIndex == 7;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_8 toAlt_8()
        {
            return altIndex == 7 ? (Choice_1_Alt_2_Choice_1_Alt_8)this : null;
        }



        /**
         * Index 8, the last one, is the Element_t_choice alternative; it matches the upper bound 8
         * that decode passes to readInt.
         */
        @User
        public final boolean isAlt_9()
        {
            return altIndex == 8;
        }



        @User
        @Opt
        public final Choice_1_Alt_2_Choice_1_Alt_9 toAlt_9()
        {
            return altIndex == 8 ? (Choice_1_Alt_2_Choice_1_Alt_9)this : null;
        }



        /**
         * Nine overloaded factories in which the static argument type selects the alternative:
         * Element_from gives index 0, and so on up to Element_t_choice at index 8.
         */
        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_from elem_1_from)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_1(elem_1_from);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_too elem_1_too)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_2(elem_1_too);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_thiz elem_1_thiz)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_3(elem_1_thiz);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_clss elem_1_clss)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_4(elem_1_clss);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_clssUPCASE elem_1_clssUPCASE)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_5(elem_1_clssUPCASE);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_numberedref elem_1_numberedref)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_6(elem_1_numberedref);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_seq elem_1_t_seq)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_7(elem_1_t_seq);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_alt elem_1_t_alt)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_8(elem_1_t_alt);
        }



        @User
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_choice elem_1_t_choice)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_9(elem_1_t_choice);
        }



        /**
         * Parsing adapter for the nested choice, built on first use and then reused.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1, Element, Extension, TDOMException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1, Element, Extension, TDOMException>() {
                    public Choice_1_Alt_2_Choice_1 newInstance(
                        ContentMapping cm,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
                    }



                    public Choice_1_Alt_2_Choice_1 newInstance(
                        SAXEventStream p,
                        Extension ext,
                        ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1_Alt_2_Choice_1.parse(p, ext, listener);
                    }

                };

            return parseClosure;
        }



        /**
         * Decoding adapter; its newInstance reads the nested index first, through
         * Choice_1_Alt_2_Choice_1.decode.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1, Extension, TdomContentException>() {
                    public Choice_1_Alt_2_Choice_1 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1.decode(dis, ext);
                    }

                };

            return decodeClosure;
        }



        /* package */static Choice_1_Alt_2_Choice_1[] parseStar(
            final SAXEventStream p,
            final Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Zero-or-more loop over the nested choice; it stops at the first event that none of
            // the nine alternatives accepts.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                if (lookahead(p, ext, false))
                    coll.add(Choice_1_Alt_2_Choice_1.parse(p, ext, parseListener));
                else
                    break;
            }

            return coll.toArray(new Choice_1_Alt_2_Choice_1[coll.size()]);
        }



        /* package */static Choice_1_Alt_2_Choice_1[] parsePlus(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {

            // One-or-more loop: the first nested choice is parsed without a check, and later ones
            // only while lookahead matches.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                coll.add(Choice_1_Alt_2_Choice_1.parse(p, ext, parseListener));

                if (!lookahead(p, ext, false))
                    break;
            }
            return coll.toArray(new Choice_1_Alt_2_Choice_1[coll.size()]);
        }



        /* package */static Choice_1_Alt_2_Choice_1 parseOptional(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Optional nested choice: returns null, without consuming anything, when lookahead
            // fails.
            if (lookahead(p, ext, false))
                return Choice_1_Alt_2_Choice_1.parse(p, ext, parseListener);
            else
                return null;
        }



        /**
         * True when the next event could start any of the nine alternative elements. Because the
         * tests are joined by or, their order here does not change the result; only the order in
         * parse decides which alternative is built.
         */
        static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            if (Element_t_alt.lookahead(in, ext, false))
                return true;

            if (Element_thiz.lookahead(in, ext, false))
                return true;

            if (Element_numberedref.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_too.lookahead(in, ext, false))
                return true;

            if (Element_clss.lookahead(in, ext, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, ext, false))
                return true;

            if (Element_t_choice.lookahead(in, ext, false))
                return true;

            if (Element_from.lookahead(in, ext, false))
                return true;

            if (Element_t_seq.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Tries the alternatives from the ninth down to the first and parses the first whose
         * lookahead matches. With includePARSEEXT false, each alternative's lookahead tests only
         * its own element type.
         */
        public static Choice_1_Alt_2_Choice_1 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            if (Choice_1_Alt_2_Choice_1_Alt_9.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_9.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_8.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_8.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_7.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_7.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_6.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_6.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_5.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_5.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_4.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_4.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_3.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_3.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_2.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_2.parse(in, ext, parseListener);
            if (Choice_1_Alt_2_Choice_1_Alt_1.lookahead(in, ext, false))
                return Choice_1_Alt_2_Choice_1_Alt_1.parse(in, ext, parseListener);

            // None of the nine alternatives matched, so the message comes from the stream head.
            throw new TDOMException(in.headToString());
        }



        /* package */static Choice_1_Alt_2_Choice_1[] semiparseStar(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Zero-or-more loop over already built elements.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                if (lookahead(p, false))
                    coll.add(Choice_1_Alt_2_Choice_1.semiparse(p));
                else
                    break;
            }

            return coll.toArray(new Choice_1_Alt_2_Choice_1[coll.size()]);
        }



        /* package */static Choice_1_Alt_2_Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // One-or-more loop over built elements; a head that fits no alternative makes the
            // first semiparse throw.
            ArrayList<Object> coll = new ArrayList<>();
            for (;;) {
                coll.add(Choice_1_Alt_2_Choice_1.semiparse(p));

                if (!lookahead(p, false))
                    break;
            }
            return coll.toArray(new Choice_1_Alt_2_Choice_1[coll.size()]);
        }



        /* package */@Opt
        static Choice_1_Alt_2_Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Returns null when the iterator's head fits none of the nine alternatives.
            if (lookahead(p, false))
                return Choice_1_Alt_2_Choice_1.semiparse(p);
            else
                return null;
        }



        /**
         * Iterator form of the nine-type test.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (Element_t_alt.lookahead(in, false))
                return true;

            if (Element_thiz.lookahead(in, false))
                return true;

            if (Element_numberedref.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_too.lookahead(in, false))
                return true;

            if (Element_clss.lookahead(in, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, false))
                return true;

            if (Element_t_choice.lookahead(in, false))
                return true;

            if (Element_from.lookahead(in, false))
                return true;

            if (Element_t_seq.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
        {
            // Uses the same last-to-first order as the SAX parse, so both paths classify a given
            // leading element the same way.
            if (Choice_1_Alt_2_Choice_1_Alt_9.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_9.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_8.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_8.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_7.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_7.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_6.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_6.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_5.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_5.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_4.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_4.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_3.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_3.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_2_Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_2_Choice_1_Alt_1.semiparse(in);

            // Names the unmatched head element, or reports the end of content when the iterator is
            // empty.
            throw new TDOMException(in.hasNext() ?
                                        in.lookahead(0).getName().toString() :
                                        "(end of content)");
        }



        /**
         * Visitor overload for the nested choice's base type; each subclass overrides host to
         * reach its own overload.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the nested choice's base type.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 0 of the nested choice, carrying one Element_from; the SAX parse and semiparse
     * try it last.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_1
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Written by encode within bounds 0..8.
         */
        public final static int ALT_INDEX = 0;

        Element_from elem_1_from;



        /**
         * Index 0 first, then the child through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_1(Element_from elemFrom)
        {
            super(ALT_INDEX);

            set(elemFrom);
        }



        /**
         * DOM parsing constructor; cm is this alternative's own mapping, taken from cm.getAlt() by
         * the dispatcher.
         */
        Choice_1_Alt_2_Choice_1_Alt_1(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Assigned directly, so checkStrict is not involved on the DOM path.
            elem_1_from = Element_from.parse(cm, ext, listener);
        }



        @User
        public void set(Element_from elemFrom)
        {
            // checkStrict receives the field name together with the value.
            elem_1_from = checkStrict("elem_1_from", elemFrom);
        }



        /**
         * Writes 0 within 0..8, then the Element_from; Choice_1_Alt_2_Choice_1.decode reads the
         * index back to select this class.
         */
        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_from.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Called after the index has been read; decodes only the Element_from.
            return new Choice_1_Alt_2_Choice_1_Alt_1(Element_from.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_from itself to the caller's list.
            list.add(elem_1_from);

        }



        @User
        public Element_from getElem_1_from()
        {
            return elem_1_from;
        }



        /**
         * Replaces the Element_from and returns the one it held before.
         */
        @User
        public Element_from setElem_1_from(Element_from newElem_1_from)
        {
            Element_from res = getElem_1_from();

            elem_1_from = checkStrict("newElem_1_from", newElem_1_from);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_1 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast requires cm to select index 0 of the nested choice.
            return (Choice_1_Alt_2_Choice_1_Alt_1)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
        {
            // Created on the first call and reused afterwards.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_1
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_1.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_1
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_1.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
        {
            // The adapter forwards to decode, which starts at the Element_from after the index.
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_1
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_1.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // With includePARSEEXT false this reduces to Element_from.lookahead.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_from.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_from and wraps it; the nested dispatcher calls this only after this
         * alternative's lookahead has matched.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_1 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_from elemFrom = Element_from.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_1(elemFrom);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Iterator form of the same two-part test.
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_from.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Takes the Element_from from the iterator and wraps it.
            final Element_from elemFrom = Element_from.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_1(elemFrom);
        }



        /**
         * Visitor overload for the Element_from alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_from alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 1 of the nested choice, holding one Element_too.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_2
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * Written by encode within bounds 0..8; decode case 1 maps it back here.
         */
        public final static int ALT_INDEX = 1;

        Element_too elem_1_too;



        /**
         * Index 1 first, then the Element_too through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_2(Element_too elemToo)
        {
            super(ALT_INDEX);

            set(elemToo);
        }



        /**
         * DOM parsing constructor for this alternative's mapping.
         */
        Choice_1_Alt_2_Choice_1_Alt_2(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // The child comes straight from the mapping, without going through set.
            elem_1_too = Element_too.parse(cm, ext, listener);
        }



        @User
        public void set(Element_too elemToo)
        {
            elem_1_too = checkStrict("elem_1_too", elemToo);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes index 1, then the Element_too.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_too.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_2 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // The dispatcher has already consumed the index, so only the Element_too is read.
            return new Choice_1_Alt_2_Choice_1_Alt_2(Element_too.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Contributes the Element_too to the snapshot.
            list.add(elem_1_too);

        }



        @User
        public Element_too getElem_1_too()
        {
            return elem_1_too;
        }



        /**
         * Returns the Element_too that was replaced.
         */
        @User
        public Element_too setElem_1_too(Element_too newElem_1_too)
        {
            Element_too res = getElem_1_too();

            elem_1_too = checkStrict("newElem_1_too", newElem_1_too);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_2 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 1.
            return (Choice_1_Alt_2_Choice_1_Alt_2)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
        {
            // Adapter built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_2
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_2.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_2
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_2.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_2
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_2.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // With includePARSEEXT false, only Element_too.lookahead matters.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_too.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Wraps the parsed Element_too at index 1.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_2 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_too elemToo = Element_too.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_2(elemToo);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_too.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Wraps the semiparsed Element_too.
            final Element_too elemToo = Element_too.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_2(elemToo);
        }



        /**
         * Visitor overload for the Element_too alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_too alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 2 of the nested choice, holding one Element_thiz.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_3
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 2 selects this class.
         */
        public final static int ALT_INDEX = 2;

        Element_thiz elem_1_thiz;



        /**
         * Index 2 first, then the Element_thiz through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_3(Element_thiz elemThiz)
        {
            super(ALT_INDEX);

            set(elemThiz);
        }



        Choice_1_Alt_2_Choice_1_Alt_3(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from this alternative's mapping, without checkStrict.
            elem_1_thiz = Element_thiz.parse(cm, ext, listener);
        }



        @User
        public void set(Element_thiz elemThiz)
        {
            elem_1_thiz = checkStrict("elem_1_thiz", elemThiz);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 2 within 0..8, then the Element_thiz.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_thiz.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_3 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // The index has already been read; decodes the Element_thiz and wraps it.
            return new Choice_1_Alt_2_Choice_1_Alt_3(Element_thiz.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_thiz to the snapshot.
            list.add(elem_1_thiz);

        }



        @User
        public Element_thiz getElem_1_thiz()
        {
            return elem_1_thiz;
        }



        /**
         * Returns the previous Element_thiz.
         */
        @User
        public Element_thiz setElem_1_thiz(Element_thiz newElem_1_thiz)
        {
            Element_thiz res = getElem_1_thiz();

            elem_1_thiz = checkStrict("newElem_1_thiz", newElem_1_thiz);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_3 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 2.
            return (Choice_1_Alt_2_Choice_1_Alt_3)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure()
        {
            // Built once, then reused.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_3
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_3.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_3
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_3.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_3
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_3.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Tests Element_thiz before the optional Element_cases check. The order differs from
            // most alternatives but does not change the result.
            if (Element_thiz.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            return false;
        }



        public final static Choice_1_Alt_2_Choice_1_Alt_3 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            // Parses the Element_thiz and wraps it at index 2.
            final Element_thiz elemThiz = Element_thiz.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_3(elemThiz);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (Element_thiz.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Takes the Element_thiz from the iterator and wraps it.
            final Element_thiz elemThiz = Element_thiz.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_3(elemThiz);
        }



        /**
         * Visitor overload for the Element_thiz alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_thiz alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 3 of the nested choice, holding one Element_clss.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_4
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 3 selects this class.
         */
        public final static int ALT_INDEX = 3;

        Element_clss elem_1_clss;



        /**
         * Index 3 first, then the Element_clss through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_4(Element_clss elemClss)
        {
            super(ALT_INDEX);

            set(elemClss);
        }



        Choice_1_Alt_2_Choice_1_Alt_4(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping; set is not called here.
            elem_1_clss = Element_clss.parse(cm, ext, listener);
        }



        @User
        public void set(Element_clss elemClss)
        {
            elem_1_clss = checkStrict("elem_1_clss", elemClss);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 3 within 0..8, then the Element_clss. Under a Choice_1_Alt_2 the stream
            // therefore holds 1, then 3, then the element.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_clss.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_4 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the Element_clss that follows the index.
            return new Choice_1_Alt_2_Choice_1_Alt_4(Element_clss.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_clss to the snapshot.
            list.add(elem_1_clss);

        }



        @User
        public Element_clss getElem_1_clss()
        {
            return elem_1_clss;
        }



        /**
         * Returns the previous Element_clss.
         */
        @User
        public Element_clss setElem_1_clss(Element_clss newElem_1_clss)
        {
            Element_clss res = getElem_1_clss();

            elem_1_clss = checkStrict("newElem_1_clss", newElem_1_clss);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_4 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 3.
            return (Choice_1_Alt_2_Choice_1_Alt_4)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_4
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_4.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_4
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_4.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_4
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_4.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Reduces to Element_clss.lookahead when includePARSEEXT is false.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_clss.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_clss and wraps it at index 3.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_4 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_clss elemClss = Element_clss.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_4(elemClss);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_clss.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Takes the Element_clss from the iterator.
            final Element_clss elemClss = Element_clss.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_4(elemClss);
        }



        /**
         * Visitor overload for the Element_clss alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_clss alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 4 of the nested choice, holding one Element_clssUPCASE.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_5
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 4 selects this class.
         */
        public final static int ALT_INDEX = 4;

        Element_clssUPCASE elem_1_clssUPCASE;



        /**
         * Index 4 first, then the child through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_5(Element_clssUPCASE elemClssUPCASE)
        {
            super(ALT_INDEX);

            set(elemClssUPCASE);
        }



        Choice_1_Alt_2_Choice_1_Alt_5(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping, without checkStrict.
            elem_1_clssUPCASE = Element_clssUPCASE.parse(cm, ext, listener);
        }



        @User
        public void set(Element_clssUPCASE elemClssUPCASE)
        {
            elem_1_clssUPCASE = checkStrict("elem_1_clssUPCASE", elemClssUPCASE);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 4 within 0..8, then the Element_clssUPCASE.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_clssUPCASE.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_5 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the element that follows index 4.
            return new Choice_1_Alt_2_Choice_1_Alt_5(Element_clssUPCASE.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_clssUPCASE to the snapshot.
            list.add(elem_1_clssUPCASE);

        }



        @User
        public Element_clssUPCASE getElem_1_clssUPCASE()
        {
            return elem_1_clssUPCASE;
        }



        /**
         * Returns the previous Element_clssUPCASE.
         */
        @User
        public Element_clssUPCASE setElem_1_clssUPCASE(Element_clssUPCASE newElem_1_clssUPCASE)
        {
            Element_clssUPCASE res = getElem_1_clssUPCASE();

            elem_1_clssUPCASE = checkStrict("newElem_1_clssUPCASE", newElem_1_clssUPCASE);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_5 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 4.
            return (Choice_1_Alt_2_Choice_1_Alt_5)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_5
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_5.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_5
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_5.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_5
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_5.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Reduces to Element_clssUPCASE.lookahead when includePARSEEXT is false.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses and wraps at index 4.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_5 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_clssUPCASE elemClssUPCASE = Element_clssUPCASE.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_5(elemClssUPCASE);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_clssUPCASE.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses and wraps at index 4.
            final Element_clssUPCASE elemClssUPCASE = Element_clssUPCASE.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_5(elemClssUPCASE);
        }



        /**
         * Visitor overload for the Element_clssUPCASE alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_clssUPCASE alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 5 of the nested choice, holding one Element_numberedref.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_6
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 5 selects this class.
         */
        public final static int ALT_INDEX = 5;

        Element_numberedref elem_1_numberedref;



        /**
         * Index 5 first, then the Element_numberedref through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_6(Element_numberedref elemNumberedref)
        {
            super(ALT_INDEX);

            set(elemNumberedref);
        }



        Choice_1_Alt_2_Choice_1_Alt_6(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping.
            elem_1_numberedref = Element_numberedref.parse(cm, ext, listener);
        }



        @User
        public void set(Element_numberedref elemNumberedref)
        {
            elem_1_numberedref = checkStrict("elem_1_numberedref", elemNumberedref);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 5 within 0..8, then the Element_numberedref.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_numberedref.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_6 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the element that follows index 5.
            return new Choice_1_Alt_2_Choice_1_Alt_6(Element_numberedref.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_numberedref to the snapshot.
            list.add(elem_1_numberedref);

        }



        @User
        public Element_numberedref getElem_1_numberedref()
        {
            return elem_1_numberedref;
        }



        /**
         * Returns the previous Element_numberedref.
         */
        @User
        public Element_numberedref setElem_1_numberedref(Element_numberedref newElem_1_numberedref)
        {
            Element_numberedref res = getElem_1_numberedref();

            elem_1_numberedref = checkStrict("newElem_1_numberedref", newElem_1_numberedref);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_6 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 5.
            return (Choice_1_Alt_2_Choice_1_Alt_6)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_6
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_6.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_6
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_6.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_6
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_6.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Checks Element_numberedref first; the Element_cases test applies only with
            // includePARSEEXT.
            if (Element_numberedref.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_numberedref and wraps it at index 5.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_6 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_numberedref elemNumberedref = Element_numberedref.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_6(elemNumberedref);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (Element_numberedref.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses the Element_numberedref and wraps it.
            final Element_numberedref elemNumberedref = Element_numberedref.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_6(elemNumberedref);
        }



        /**
         * Visitor overload for the Element_numberedref alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_numberedref alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 6 of the nested choice, holding one Element_t_seq.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_7
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 6 selects this class.
         */
        public final static int ALT_INDEX = 6;

        Element_t_seq elem_1_t_seq;



        /**
         * Index 6 first, then the Element_t_seq through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_7(Element_t_seq elemTSeq)
        {
            super(ALT_INDEX);

            set(elemTSeq);
        }



        Choice_1_Alt_2_Choice_1_Alt_7(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping.
            elem_1_t_seq = Element_t_seq.parse(cm, ext, listener);
        }



        @User
        public void set(Element_t_seq elemTSeq)
        {
            elem_1_t_seq = checkStrict("elem_1_t_seq", elemTSeq);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 6 within 0..8, then the Element_t_seq.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_t_seq.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_7 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the element that follows index 6.
            return new Choice_1_Alt_2_Choice_1_Alt_7(Element_t_seq.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_t_seq to the snapshot.
            list.add(elem_1_t_seq);

        }



        @User
        public Element_t_seq getElem_1_t_seq()
        {
            return elem_1_t_seq;
        }



        /**
         * Returns the previous Element_t_seq.
         */
        @User
        public Element_t_seq setElem_1_t_seq(Element_t_seq newElem_1_t_seq)
        {
            Element_t_seq res = getElem_1_t_seq();

            elem_1_t_seq = checkStrict("newElem_1_t_seq", newElem_1_t_seq);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_7 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 6.
            return (Choice_1_Alt_2_Choice_1_Alt_7)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_7
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_7.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_7
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_7.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_7, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_7
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_7.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Reduces to Element_t_seq.lookahead when includePARSEEXT is false.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_t_seq.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_t_seq and wraps it at index 6.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_7 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_t_seq elemTSeq = Element_t_seq.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_7(elemTSeq);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_t_seq.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses the Element_t_seq and wraps it.
            final Element_t_seq elemTSeq = Element_t_seq.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_7(elemTSeq);
        }



        /**
         * Visitor overload for the Element_t_seq alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_t_seq alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 7 of the nested choice, holding one Element_t_alt; it is the second alternative
     * the nested parse tries.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_8
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * decode case 7 selects this class.
         */
        public final static int ALT_INDEX = 7;

        Element_t_alt elem_1_t_alt;



        /**
         * Index 7 first, then the Element_t_alt through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_8(Element_t_alt elemTAlt)
        {
            super(ALT_INDEX);

            set(elemTAlt);
        }



        Choice_1_Alt_2_Choice_1_Alt_8(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping.
            elem_1_t_alt = Element_t_alt.parse(cm, ext, listener);
        }



        @User
        public void set(Element_t_alt elemTAlt)
        {
            elem_1_t_alt = checkStrict("elem_1_t_alt", elemTAlt);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 7 within 0..8, then the Element_t_alt.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_t_alt.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_8 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the element that follows index 7.
            return new Choice_1_Alt_2_Choice_1_Alt_8(Element_t_alt.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_t_alt to the snapshot.
            list.add(elem_1_t_alt);

        }



        @User
        public Element_t_alt getElem_1_t_alt()
        {
            return elem_1_t_alt;
        }



        /**
         * Returns the previous Element_t_alt.
         */
        @User
        public Element_t_alt setElem_1_t_alt(Element_t_alt newElem_1_t_alt)
        {
            Element_t_alt res = getElem_1_t_alt();

            elem_1_t_alt = checkStrict("newElem_1_t_alt", newElem_1_t_alt);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_8 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 7.
            return (Choice_1_Alt_2_Choice_1_Alt_8)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_8
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_8.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_8
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_8.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_8, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_8
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_8.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Checks Element_t_alt first, and Element_cases only with includePARSEEXT.
            if (Element_t_alt.lookahead(in, ext, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_t_alt and wraps it at index 7.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_8 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_t_alt elemTAlt = Element_t_alt.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_8(elemTAlt);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (Element_t_alt.lookahead(in, false))
                return true;

            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses the Element_t_alt and wraps it.
            final Element_t_alt elemTAlt = Element_t_alt.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_8(elemTAlt);
        }



        /**
         * Visitor overload for the Element_t_alt alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_t_alt alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }



    /**
     * Alternative 8, the last of the nested choice, holding one Element_t_choice; the nested parse
     * and semiparse test it first.
     */
    @User
    public static class Choice_1_Alt_2_Choice_1_Alt_9
        extends Choice_1_Alt_2_Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {

        /**
         * The highest index; it equals the upper bound that both encode and decode use.
         */
        public final static int ALT_INDEX = 8;

        Element_t_choice elem_1_t_choice;



        /**
         * Index 8 first, then the Element_t_choice through set.
         */
        public Choice_1_Alt_2_Choice_1_Alt_9(Element_t_choice elemTChoice)
        {
            super(ALT_INDEX);

            set(elemTChoice);
        }



        Choice_1_Alt_2_Choice_1_Alt_9(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);

            int i = 0;

            // Parsed directly from the mapping.
            elem_1_t_choice = Element_t_choice.parse(cm, ext, listener);
        }



        @User
        public void set(Element_t_choice elemTChoice)
        {
            elem_1_t_choice = checkStrict("elem_1_t_choice", elemTChoice);
        }



        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // Writes 8 within 0..8, then the Element_t_choice.
            stream.writeInt(ALT_INDEX, 0, 8);

            elem_1_t_choice.encode(false, stream, ext);
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_9 decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
        {

            // Reads the element that follows index 8.
            return new Choice_1_Alt_2_Choice_1_Alt_9(Element_t_choice.decode(stream, ext));

        }



        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {

            // Appends the Element_t_choice to the snapshot.
            list.add(elem_1_t_choice);

        }



        @User
        public Element_t_choice getElem_1_t_choice()
        {
            return elem_1_t_choice;
        }



        /**
         * Returns the previous Element_t_choice.
         */
        @User
        public Element_t_choice setElem_1_t_choice(Element_t_choice newElem_1_t_choice)
        {
            Element_t_choice res = getElem_1_t_choice();

            elem_1_t_choice = checkStrict("newElem_1_t_choice", newElem_1_t_choice);
            return res;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_9 parse(
            final ContentMapping cm,
            final Extension ext,
            ParseListener<Element> listener) throws TDOMException
        {
            // The cast needs the mapping to select nested index 8.
            return (Choice_1_Alt_2_Choice_1_Alt_9)Choice_1_Alt_2_Choice_1.parse(cm, ext, listener);
        }



        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, TDOMException> parseClosure;



        /* package */static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, TDOMException> getParseClosure()
        {
            // Built on the first call.
            if (parseClosure == null)
                parseClosure =
                    new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, TDOMException>() {
                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_9
                            newInstance(final ContentMapping cm, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_9.parse(cm, ext, listener);
                        }



                        @Override
                        public
                            Choice_1_Alt_2_Choice_1_Alt_9
                            newInstance(final SAXEventStream p, final Extension ext, final ParseListener<Element> listener)
                                    throws TDOMException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_9.parse(p, ext, listener);
                        }

                    };

            return parseClosure;
        }



        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Extension, TdomContentException> decodeClosure;



        /* package */static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Extension, TdomContentException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure =
                    new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_9, Extension, TdomContentException>() {
                        @Override
                        public Choice_1_Alt_2_Choice_1_Alt_9
                            newInstance(final DecodingInputStream dis, final Extension ext)
                                    throws IOException, TdomContentException
                        {
                            return Choice_1_Alt_2_Choice_1_Alt_9.decode(dis, ext);
                        }

                    };

            return decodeClosure;
        }



        /* package */final static boolean lookahead(
            SAXEventStream in,
            Extension ext,
            boolean includePARSEEXT)
        {
            // Reduces to Element_t_choice.lookahead when includePARSEEXT is false.
            if (includePARSEEXT && Element_cases.lookahead(in, ext, false))
                return true;

            if (Element_t_choice.lookahead(in, ext, false))
                return true;

            return false;
        }



        /**
         * Parses the Element_t_choice and wraps it at index 8.
         */
        public final static Choice_1_Alt_2_Choice_1_Alt_9 parse(
            SAXEventStream in,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
        {
            final Element_t_choice elemTChoice = Element_t_choice.parse(in, ext, parseListener);

            return new Choice_1_Alt_2_Choice_1_Alt_9(elemTChoice);
        }



        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            if (includePARSEEXT && Element_cases.lookahead(in, false))
                return true;

            if (Element_t_choice.lookahead(in, false))
                return true;

            return false;
        }



        /* package */static Choice_1_Alt_2_Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Semiparses the Element_t_choice and wraps it.
            final Element_t_choice elemTChoice = Element_t_choice.semiparse(p);

            return new Choice_1_Alt_2_Choice_1_Alt_9(elemTChoice);
        }



        /**
         * Visitor overload for the Element_t_choice alternative.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }



        /**
         * BaseMatcher overload for the Element_t_choice alternative.
         */
        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }

    }

    /**
     * Qualified name built from TAG_NAME. SAX start and end tag matching, the semiparse error
     * messages, the constructors (through super(name)) and getInterfaceInfo all use it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Value returned by getTagIndex. The iterator lookahead and semiparse recognise a swtch
     * element by comparing the peeked element's tag index with this value rather than comparing
     * names.
     */
    public static final int TAG_INDEX = 35;



    /**
     * Creates a new element in Java space.
     */
    public Element_swtch(
        Choice_1 motiveArg,
        Element_cases elem_1Arg)
    {
        // Hands the element name to Element_atom before any attribute or content is set.
        super(name);

        // Runs before set. The SAX parser overrides this hook in an anonymous subclass so that the
        // parsed attributes are applied during construction.
        initAttrs();

        set(motiveArg, elem_1Arg);
    }



    /**
     * Parser constructor. If <code>listener != null</code>, it is informed by
     * callback about <em>new instance events</em>.
     */
    private Element_swtch(org.w3c.dom.Element elem, Extension ext, ParseListener<Element> listener) throws TDOMException
    {
        // Hands the DOM element to Element_atom.
        super(elem);

        // Matches the DOM element's children against the content model: position 0 of the result
        // holds the choice and position 1 the cases element.
        ContentMapping cm = DTD.dtd.parseContent(elem);

        int i = 0;

        // The post-increment reads position 0 and leaves i at 1 for the next item.
        choice_1 = Choice_1.parse(cm.getElem(i++), ext, listener);

        // Reads position 1. Both fields are assigned directly here, without checkStrict.
        elem_1_cases = Element_cases.parse(cm.getElem(i++), ext, listener);

    }



    /**
     * Parser helper constructor. If <code>listener != null</code>, it is informed
     * by callback about <em>new instance events</em>.
     */
    /* package */Element_swtch(
        ContentMapping cm,
        Extension ext,
        ParseListener<Element> listener) throws TDOMException
    {
        // Takes the DOM element out of the mapping with extractElement and continues in the
        // private DOM constructor.
        this(extractElement(cm), ext, listener);
    }



    /**
     * Creates a new instance by semiparsing the given child elements against
     * the content model.
     */
    @SafeVarargs
    public Element_swtch(Element... parts) throws TDOMException
    {
        // Same as the Attributes overload called with null, so no attributes are applied.
        this(null, parts);
    }



    /**
     * Creates a new instance by semiparsing the given child elements against
     * the content model; <code>attributes</code>, if not null, are applied
     * first.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_swtch(
        org.xml.sax.Attributes attributes,
        Element... parts) throws TDOMException
    {
        // The element name is set first, then the attributes, then the content.
        super(name);

        // Given attributes go to initAttrs(Attributes) first; this class leaves that method empty,
        // so here they have no effect.
        if (attributes != null)
            initAttrs(attributes);

        // The no-argument hook runs after any given attributes have been applied.
        initAttrs();

        // Java evaluates the two set arguments left to right, so the choice is taken from parts
        // before the cases element. An empty parts array ends in the "(end of content)" message
        // from Choice_1.semiparse when no alternative's lookahead matches.
        LookaheadIterator<Element> p = new LookaheadIterator<>(parts);

        set(Choice_1.semiparse(p),
            Element_cases.semiparse(p));

        // Parts left over after the cases element are rejected. For parts [Element_mode,
        // Element_cases, x], the choice and the cases element are taken, and x triggers "expected
        // end, found <...>" with x's name.
        if (p.hasNext())
            throw new TDOMException("expected end, found <" + p.next().getName()
                + ">");

    }



    /**
     * Assigns both content fields through checkStrict; the public constructor, and decode through
     * it, use this.
     */
    public void set(
        Choice_1 motiveArg,
        Element_cases elem_1Arg)
    {
        choice_1 = checkStrict("choice_1", motiveArg);

        elem_1_cases = checkStrict("elem_1_cases", elem_1Arg);
    }



    /**
     * Writes no tag or index of its own: only the choice (its index or indices, then the child)
     * followed by the cases element, the same order decode reads.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
    {

        choice_1.encode(false, stream, ext);

        elem_1_cases.encode(false, stream, ext);

    }



    /* package */static Element_swtch decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException
    {

        // Java evaluates the arguments left to right, so the choice is read before the cases
        // element, mirroring encode. For example, a stream holding 0, then an Element_mode, then
        // an Element_cases gives a node whose choice is a Choice_1_Alt_1.
        return new Element_swtch(Choice_1.decode(stream, ext), Element_cases.decode(stream, ext));

    }



    /**
     * Flattens the content in document order: the choice contributes its single element, then
     * elem_1_cases follows. With a Choice_1_Alt_2 wrapping the Element_clss alternative, the list
     * gains that Element_clss and then the Element_cases.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {

        choice_1.__dumpElementSnapshot(list);

        list.add(elem_1_cases);

    }



    /**
     * Lets the iterator lookahead and semiparse identify a swtch element by index.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }



    @User
    public Choice_1 getChoice_1()
    {
        return choice_1;
    }



    /**
     * Replaces the leading choice, which may be either alternative, and returns the previous one.
     */
    @User
    public Choice_1 setChoice_1(Choice_1 newChoice_1)
    {
        Choice_1 res = getChoice_1();

        choice_1 = checkStrict("newChoice_1", newChoice_1);
        return res;
    }



    @User
    public Element_cases getElem_1_cases()
    {
        return elem_1_cases;
    }



    /**
     * Replaces the cases child and returns the previous one.
     */
    @User
    public Element_cases setElem_1_cases(Element_cases newElem_1_cases)
    {
        Element_cases res = getElem_1_cases();

        elem_1_cases = checkStrict("newElem_1_cases", newElem_1_cases);
        return res;
    }



    /* package */static Element_swtch parse(
        org.w3c.dom.Element e,
        Extension ext,
        ParseListener<Element> listener) throws TDOMException
    {
        // DOM entry point; builds the node through the private constructor.
        return new Element_swtch(e, ext, listener);
    }



    /* package */static Element_swtch parse(
        ContentMapping cm,
        Extension ext,
        ParseListener<Element> listener) throws TDOMException
    {
        // Entry point used when this element appears inside a parent's content mapping.
        return new Element_swtch(cm, ext, listener);
    }



    /**
     * Adapter that exposes both parse entry points; it is null until first requested.
     */
    private static TypedContent.ParsingConstructor<? extends Element_swtch, Element, Extension, TDOMException> parseClosure;



    /* package */static TypedContent.ParsingConstructor<? extends Element_swtch, Element, Extension, TDOMException> getParseClosure()
    {
        // Created on the first call, then reused. Its SAX newInstance goes to the public static
        // parse, and its mapping newInstance goes to the package-level parse.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_swtch, Element, Extension, TDOMException>() {
                public Element_swtch newInstance(
                    ContentMapping cm,
                    Extension ext,
                    ParseListener<Element> listener) throws TDOMException
                {
                    return Element_swtch.parse(cm, ext, listener);
                }



                public Element_swtch newInstance(
                    SAXEventStream p,
                    Extension ext,
                    ParseListener<Element> listener) throws TDOMException
                {
                    return Element_swtch.parse(p, ext, listener);
                }

            };

        return parseClosure;
    }



    /**
     * Decoding adapter, null until first requested.
     */
    private static TypedContent.DecodingConstructor<? extends Element_swtch, Extension, TdomContentException> decodeClosure;



    /* package */static TypedContent.DecodingConstructor<? extends Element_swtch, Extension, TdomContentException> getDecodeClosure()
    {
        // Built on first use; it forwards to decode, which reads the choice and then the cases
        // element.
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_swtch, Extension, TdomContentException>() {
                public Element_swtch newInstance(DecodingInputStream dis, Extension ext) throws IOException, TdomContentException
                {
                    return Element_swtch.decode(dis, ext);
                }

            };

        return decodeClosure;
    }



    /**
     * Empty, so attributes passed in are not stored by this class, whether they come from the SAX
     * parser or from the semiparsing constructor.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes a)
    {

    }








    /* package */static
        Element_swtch[]
        parseStar(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
    {
        // Zero or more consecutive swtch elements; stops at the first event that is not a swtch
        // start tag, and returns an empty array if there is none.
        ArrayList<Object> coll = new ArrayList<>();
        for (;;) {
            if (lookahead(p, ext, false))
                coll.add(Element_swtch.parse(p, ext, parseListener));
            else
                break;
        }

        return coll.toArray(new Element_swtch[coll.size()]);
    }



    /* package */static
        Element_swtch[]
        parsePlus(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
    {

        // One or more: the first parse has no lookahead guard, so a missing first element is left
        // for parse to reject. Later elements are parsed only while a swtch start tag is next.
        ArrayList<Object> coll = new ArrayList<>();
        for (;;) {
            coll.add(Element_swtch.parse(p, ext, parseListener));

            if (!lookahead(p, ext, false))
                break;
        }
        return coll.toArray(new Element_swtch[coll.size()]);
    }



    /* package */static
        Element_swtch
        parseOptional(
            SAXEventStream p,
            Extension ext,
            ParseListener<Element> parseListener) throws TDOMException
    {
        // Zero or one: returns null when the next event is not a swtch start tag.
        if (lookahead(p, ext, false))
            return Element_swtch.parse(p, ext, parseListener);
        else
            return null;
    }



    /**
     * Decides on the start tag's name alone; includePARSEEXT has no effect at this level.
     */
    final static boolean lookahead(
        SAXEventStream in,
        Extension ext,
        boolean includePARSEEXT)
    {
        // Only the name is compared; the content is not checked until parse runs.
        if (in.lookaheadStartElement(name))
            return true;

        return false;
    }



    public static Element_swtch parse(
        SAXEventStream in,
        Extension ext,
        ParseListener<Element> parseListener) throws TDOMException
    {
        // The begin location is taken before the start tag is consumed.
        final Location begin = in.getLocation();

        // Consumes the start tag and keeps its attributes for the anonymous subclass below.
        final Attributes attrs = matchStartElement(in, name);

        // Content in model order: the choice first, then the cases element, with each one
        // selecting its own path by lookahead.
        final Choice_1 choice_1 = Choice_1.parse(in, ext, parseListener);

        final Element_cases elem_1Arg = Element_cases.parse(in, ext, parseListener);

        // The end location is recorded before matchEndElement consumes the end tag.
        final Location end = in.getLocation();

        // Consumes the swtch end tag that must follow the cases element.
        matchEndElement(in, name);

        // The anonymous subclass overrides the initAttrs() hook that the public constructor calls
        // before set, so the captured attributes reach initAttrs(Attributes) during construction;
        // in this class that method is empty.
        Element_swtch res = new Element_swtch(choice_1,
                                              elem_1Arg) {
            @Override
            protected void initAttrs()
            {
                initAttrs(attrs);
            }
        };

        // The location range is stored once construction has finished.
        res.setLocation(begin, end);

        // When a listener is present, it receives the finished node with its location already set.
        if (parseListener != null)
            parseListener.element(res);

        return res;
    }



    /* package */static Element_swtch[] semiparseStar(LookaheadIterator<? extends Element> p) throws TDOMException
    {
        // Zero-or-more loop over already built elements, stopping at the first element that is not
        // a swtch.
        ArrayList<Object> coll = new ArrayList<>();
        for (;;) {
            if (lookahead(p, false))
                coll.add(Element_swtch.semiparse(p));
            else
                break;
        }

        return coll.toArray(new Element_swtch[coll.size()]);
    }



    /* package */static Element_swtch[] semiparsePlus(LookaheadIterator<? extends Element> p) throws TDOMException
    {
        // One-or-more loop; the first semiparse throws when the iterator is empty or its head is
        // not a swtch.
        ArrayList<Object> coll = new ArrayList<>();
        for (;;) {
            coll.add(Element_swtch.semiparse(p));

            if (!lookahead(p, false))
                break;
        }
        return coll.toArray(new Element_swtch[coll.size()]);
    }



    /* package */@Opt
    static Element_swtch semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
    {
        // Returns null when the head is not a swtch; semiparse is not called then.
        if (lookahead(p, false))
            return Element_swtch.semiparse(p);
        else
            return null;
    }



    /**
     * True only when the iterator has a next element and that element's tag index equals
     * TAG_INDEX; an exhausted iterator gives false.
     */
    final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
    {
        if (in.hasNext() && in.lookahead(0).getTagIndex() == Element_swtch.TAG_INDEX)
            return true;

        return false;
    }



    /* package */static Element_swtch semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
    {
        // Empty iterator: the error says a swtch was expected and the end was found.
        if (!in.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");

        // Peeks first, so a mismatch throws without calling next.
        Element e = in.lookahead(0);
        // On a match the element is consumed with next and returned; the cast relies on the tag
        // index identifying this class.
        if (e.getTagIndex() == Element_swtch.TAG_INDEX)
            return (Element_swtch)in.next();

        // The mismatch message names both the expected element and the one found.
        throw new TDOMException("expected <" + name + ">, found <" + e.getName()
            + ">");
    }



    /**
     * Visitor overload for Element_swtch.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }



    /**
     * BaseMatcher overload for Element_swtch.
     */
    @Override
    public void identify(BaseMatcher bm)
    {
        bm.action(this);
    }



    /**
     * There are no required attributes to check; returns this so that calls can be chained.
     */
    public final Element_swtch checkRequiredAttrs()
    {
        return this;
    }



    /**
     * Builds a new ElementInfo on each call, pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_swtch.class);
    }

}
