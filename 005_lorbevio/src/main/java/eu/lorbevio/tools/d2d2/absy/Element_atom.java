/*
 * Models an XML element named "atom" whose content is exactly one of ten alternatives, each a
 * nested subclass of Choice_1 that holds the child element or elements for that case. An instance
 * can be built in four ways: from a DOM node through the content mapping that DTD.dtd.parseContent
 * returns, from a SAX event stream by lookahead and then parse, from an array of child elements
 * that are already built (semiparse over a LookaheadIterator), or from a binary
 * DecodingInputStream. Encoding writes the alternative's index, 0 to 9, and then its children, and
 * decoding reads them back in that order, so encode and decode must change together. Visitors and
 * matchers reach the concrete alternative through host and identify, which call back with the
 * exact static type.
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
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
 * Element node whose whole content is the single choice_1 field; every parse, semiparse, decode
 * and constructor route ends by filling that field with one Choice_1 subclass.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_atom
        extends Element
        implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{

    /**
     * Abstract base of the ten alternatives; the altIndex inherited from TypedChoice records which
     * subclass an instance is, and the isAlt_n and toAlt_n methods test it instead of using
     * instanceof.
     */
    @User
    public abstract static class Choice_1
            extends TypedChoice<Extension>
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * The no-argument set() called here is the empty one below, not the subclasses' set(...)
         * methods, which take parameters and so overload rather than override; subclass fields are
         * filled only after this constructor returns.
         */
        public Choice_1(int altIndex)
        {
            super(altIndex);
            set();
        }

        /**
         * Deliberately does nothing; it exists so the base constructor has a set() to call, and
         * each subclass brings its own set with parameters.
         */
        public void set()
        {
            /* empty */
        }

        /**
         * Base version adds no nodes; every concrete alternative overrides it to append its own
         * child elements to the list in document order.
         */
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            /* empty */
        }

        /**
         * Reads the alternative tag that each subclass's encode writes with writeInt(n, 0, 9) and
         * hands the rest of the stream to that subclass's decode; for example a tag of 4 leads to
         * Choice_1_Alt_5.decode. The case numbers must stay equal to each subclass's ALT_INDEX or
         * streams written earlier decode into the wrong type; a value outside the cases returns
         * null rather than throwing.
         */
        static Choice_1 decode(DecodingInputStream input, Extension context)
                throws IOException, TdomContentException
        {
            switch (input.readInt(0, 9)) {
                case 0:
                    return Choice_1_Alt_1.decode(input, context);
                case 1:
                    return Choice_1_Alt_2.decode(input, context);
                case 2:
                    return Choice_1_Alt_3.decode(input, context);
                case 3:
                    return Choice_1_Alt_4.decode(input, context);
                case 4:
                    return Choice_1_Alt_5.decode(input, context);
                case 5:
                    return Choice_1_Alt_6.decode(input, context);
                case 6:
                    return Choice_1_Alt_7.decode(input, context);
                case 7:
                    return Choice_1_Alt_8.decode(input, context);
                case 8:
                    return Choice_1_Alt_9.decode(input, context);
                case 9:
                    return Choice_1_Alt_10.decode(input, context);
                default:
                    return null;
            }
        }

        /**
         * Picks the alternative from the index the content mapping reports and passes the
         * mapping's getAlt() result to that subclass's mapping constructor; an index outside 0 to
         * 9 returns null, which callers that cast the result pass on as null.
         */
        static Choice_1 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener) throws TdomContentException
        {
            switch (cmapping.getIndex()) {

                case 0:
                    return new Choice_1_Alt_1(cmapping.getAlt(), context, listener);

                case 1:
                    return new Choice_1_Alt_2(cmapping.getAlt(), context, listener);

                case 2:
                    return new Choice_1_Alt_3(cmapping.getAlt(), context, listener);

                case 3:
                    return new Choice_1_Alt_4(cmapping.getAlt(), context, listener);

                case 4:
                    return new Choice_1_Alt_5(cmapping.getAlt(), context, listener);

                case 5:
                    return new Choice_1_Alt_6(cmapping.getAlt(), context, listener);

                case 6:
                    return new Choice_1_Alt_7(cmapping.getAlt(), context, listener);

                case 7:
                    return new Choice_1_Alt_8(cmapping.getAlt(), context, listener);

                case 8:
                    return new Choice_1_Alt_9(cmapping.getAlt(), context, listener);

                case 9:
                    return new Choice_1_Alt_10(cmapping.getAlt(), context, listener);

                default:
                    return null;
            }
        }

        /**
         * Compares against the same index value that Choice_1_Alt_1 passes to its super
         * constructor as ALT_INDEX.
         */
        @User
        public final boolean isAlt_1()
        {
            return altIndex == 0;
        }

        /**
         * Returns this object downcast when altIndex is 0, otherwise null; the cast depends on
         * each subclass handing its own ALT_INDEX to the base constructor.
         */
        @User
        @Opt
        public final Choice_1_Alt_1 toAlt_1()
        {
            if (altIndex == 0)
                return (Choice_1_Alt_1)this;
            return null;
        }

        /**
         * Double dispatch: the Visitor overload chosen is the one for Choice_1 itself; each
         * subclass overrides this so its own overload is chosen instead.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        /**
         * Same double dispatch as host, but towards the BaseMatcher action overload for Choice_1.
         */
        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

        /**
         * True only for the Choice_1_Alt_2 case, index 1.
         */
        @User
        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }

        /**
         * Null unless altIndex is 1, so callers should test isAlt_2 first or check for null.
         */
        @User
        @Opt
        public final Choice_1_Alt_2 toAlt_2()
        {
            if (altIndex == 1)
                return (Choice_1_Alt_2)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_3 case, index 2.
         */
        @User
        public final boolean isAlt_3()
        {
            return altIndex == 2;
        }

        /**
         * Downcast to Choice_1_Alt_3 when altIndex is 2, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_3 toAlt_3()
        {
            if (altIndex == 2)
                return (Choice_1_Alt_3)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_4 case, index 3.
         */
        @User
        public final boolean isAlt_4()
        {
            return altIndex == 3;
        }

        /**
         * Downcast to Choice_1_Alt_4 when altIndex is 3, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_4 toAlt_4()
        {
            if (altIndex == 3)
                return (Choice_1_Alt_4)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_5 case, index 4.
         */
        @User
        public final boolean isAlt_5()
        {
            return altIndex == 4;
        }

        /**
         * Downcast to Choice_1_Alt_5 when altIndex is 4, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_5 toAlt_5()
        {
            if (altIndex == 4)
                return (Choice_1_Alt_5)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_6 case, index 5.
         */
        @User
        public final boolean isAlt_6()
        {
            return altIndex == 5;
        }

        /**
         * Downcast to Choice_1_Alt_6 when altIndex is 5, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_6 toAlt_6()
        {
            if (altIndex == 5)
                return (Choice_1_Alt_6)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_7 case, index 6.
         */
        @User
        public final boolean isAlt_7()
        {
            return altIndex == 6;
        }

        /**
         * Downcast to Choice_1_Alt_7 when altIndex is 6, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_7 toAlt_7()
        {
            if (altIndex == 6)
                return (Choice_1_Alt_7)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_8 case, index 7.
         */
        @User
        public final boolean isAlt_8()
        {
            return altIndex == 7;
        }

        /**
         * Downcast to Choice_1_Alt_8 when altIndex is 7, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_8 toAlt_8()
        {
            if (altIndex == 7)
                return (Choice_1_Alt_8)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_9 case, index 8.
         */
        @User
        public final boolean isAlt_9()
        {
            return altIndex == 8;
        }

        /**
         * Downcast to Choice_1_Alt_9 when altIndex is 8, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_9 toAlt_9()
        {
            if (altIndex == 8)
                return (Choice_1_Alt_9)this;
            return null;
        }

        /**
         * True only for the Choice_1_Alt_10 case, index 9, the highest tag the encoders write.
         */
        @User
        public final boolean isAlt_10()
        {
            return altIndex == 9;
        }

        /**
         * Downcast to Choice_1_Alt_10 when altIndex is 9, else null.
         */
        @User
        @Opt
        public final Choice_1_Alt_10 toAlt_10()
        {
            if (altIndex == 9)
                return (Choice_1_Alt_10)this;
            return null;
        }

        /**
         * Factory for the only two-child alternative; the first argument is the optional part, so
         * passing null for it is the form without that element, while the second goes through
         * checkStrict in set.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(
                Element_hIMPLICIT iMPLICITelem, Element_reference replem)
        {
            return new Choice_1_Alt_1(iMPLICITelem, replem);
        }

        /**
         * The alt overloads differ only in parameter type, so the compiler picks the alternative
         * from the static type of the argument; a null literal argument would be ambiguous between
         * the single-argument overloads and needs a cast.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_insertion insertion)
        {
            return new Choice_1_Alt_2(insertion);
        }

        /**
         * Builds the index-2 alternative around a greedyAtom child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_greedyAtom greedyAtom)
        {
            return new Choice_1_Alt_3(greedyAtom);
        }

        /**
         * Builds the index-3 alternative around a gwrapper child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_gwrapper gwrapper)
        {
            return new Choice_1_Alt_4(gwrapper);
        }

        /**
         * Builds the index-4 alternative around a stringconst child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_stringconst stringconst)
        {
            return new Choice_1_Alt_5(stringconst);
        }

        /**
         * Builds the index-5 alternative around a deznum child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_deznum deznum)
        {
            return new Choice_1_Alt_6(deznum);
        }

        /**
         * Builds the index-6 alternative around a hexnum child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_hexnum hexnum)
        {
            return new Choice_1_Alt_7(hexnum);
        }

        /**
         * Builds the index-7 alternative around a charset child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_charset charset)
        {
            return new Choice_1_Alt_8(charset);
        }

        /**
         * Builds the index-8 alternative around an hCHARS child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_hCHARS hCHARS)
        {
            return new Choice_1_Alt_9(hCHARS);
        }

        /**
         * Builds the index-9 alternative around a grammarexpr child.
         */
        @eu.lorbevio.tools.tdom.doclet.User
        public static Choice_1 alt(Element_grammarexpr grammarexpr)
        {
            return new Choice_1_Alt_10(grammarexpr);
        }

        /**
         * Cached adapter that lets generic runtime code construct a Choice_1 without naming this
         * class; stays null until the first getParseClosure call.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Creates the adapter on first use and returns the same object afterwards; both of its
         * methods only forward to the static parse overloads of Choice_1, one for content mappings
         * and one for SAX streams.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1 newInstance(
                            ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener) 
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1 newInstance(
                            SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        /**
         * Cached decoding adapter, filled lazily by getDecodeClosure.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Same lazy pattern as getParseClosure; the adapter forwards to Choice_1.decode, which
         * reads the alternative tag first.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>() {

                    @Override
                    public Choice_1 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Answers whether the next SAX event could begin any alternative by asking each possible
         * leading element type, eleven in all because Alt_1 can begin with either of its two
         * elements. Since any hit returns true, the order of checks changes only which test
         * answers first, not the result. With exhaustive set, a pending end element also counts as
         * a match; the nested calls always pass false.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (Element_reference.lookahead(input, name, false))
                return true;
            if (Element_deznum.lookahead(input, name, false))
                return true;
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_charset.lookahead(input, name, false))
                return true;
            if (Element_stringconst.lookahead(input, name, false))
                return true;
            if (Element_hexnum.lookahead(input, name, false))
                return true;
            if (Element_grammarexpr.lookahead(input, name, false))
                return true;
            if (Element_hIMPLICIT.lookahead(input, name, false))
                return true;
            if (Element_insertion.lookahead(input, name, false))
                return true;
            if (Element_hCHARS.lookahead(input, name, false))
                return true;
            if (Element_greedyAtom.lookahead(input, name, false))
                return true;
            if (Element_gwrapper.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Tries the alternatives from Alt_10 down to Alt_1 and parses the first whose lookahead
         * matches, so if two alternatives could begin with the same start element the
         * higher-numbered one wins. When none match it throws TdomContentException carrying the
         * name of the current event, without consuming input.
         */
        public static Choice_1 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            if (Choice_1_Alt_10.lookahead(input, context, false))
                return Choice_1_Alt_10.parse(input, context, listener);
            if (Choice_1_Alt_9.lookahead(input, context, false))
                return Choice_1_Alt_9.parse(input, context, listener);
            if (Choice_1_Alt_8.lookahead(input, context, false))
                return Choice_1_Alt_8.parse(input, context, listener);
            if (Choice_1_Alt_7.lookahead(input, context, false))
                return Choice_1_Alt_7.parse(input, context, listener);
            if (Choice_1_Alt_6.lookahead(input, context, false))
                return Choice_1_Alt_6.parse(input, context, listener);
            if (Choice_1_Alt_5.lookahead(input, context, false))
                return Choice_1_Alt_5.parse(input, context, listener);
            if (Choice_1_Alt_4.lookahead(input, context, false))
                return Choice_1_Alt_4.parse(input, context, listener);
            if (Choice_1_Alt_3.lookahead(input, context, false))
                return Choice_1_Alt_3.parse(input, context, listener);
            if (Choice_1_Alt_2.lookahead(input, context, false))
                return Choice_1_Alt_2.parse(input, context, listener);
            if (Choice_1_Alt_1.lookahead(input, context, false))
                return Choice_1_Alt_1.parse(input, context, listener);
            throw new TdomContentException(
                    null,
                    input.getNamespaceName());
        }

        /**
         * Zero or more repetitions: keeps parsing while the union lookahead matches and returns an
         * empty array if the first event already fails it.
         */
        static Choice_1[] parseStar(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException
        {
            ArrayList<Choice_1> r = new ArrayList<>();
            while (lookahead(input, context, false))
                r.add(parse(input, context, listener));
            return r.toArray(new Choice_1[r.size()]);
        }

        /**
         * One or more repetitions: the first parse runs without a lookahead, so when nothing
         * matches it throws from parse instead of returning an empty array.
         */
        static Choice_1[]  parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException
        {
            ArrayList<Choice_1> r = new ArrayList<>();
            do {
                r.add(parse(input, context, listener));
            } while (lookahead(input, context, false));
            return r.toArray(new Choice_1[r.size()]);
        }

        /**
         * Returns null when the next event starts none of the alternatives, leaving the stream
         * untouched.
         */
        static Choice_1 parseOptional(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomXmlException, TdomContentException
        {
            if (lookahead(input, context, false))
                return parse(input, context, listener);
            return null;
        }

        /**
         * Same union test as the SAX version but over elements already built; with exhaustive set,
         * an exhausted iterator counts as a match.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (Element_reference.lookahead(iter, false))
                return true;
            if (Element_deznum.lookahead(iter, false))
                return true;
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_charset.lookahead(iter, false))
                return true;
            if (Element_stringconst.lookahead(iter, false))
                return true;
            if (Element_hexnum.lookahead(iter, false))
                return true;
            if (Element_grammarexpr.lookahead(iter, false))
                return true;
            if (Element_hIMPLICIT.lookahead(iter, false))
                return true;
            if (Element_insertion.lookahead(iter, false))
                return true;
            if (Element_hCHARS.lookahead(iter, false))
                return true;
            if (Element_greedyAtom.lookahead(iter, false))
                return true;
            if (Element_gwrapper.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Mirrors the SAX parse order, Alt_10 first, over already-built elements. When nothing
         * matches it reports either the next element's name or, if the iterator is empty, a
         * TdomContentEndException, so callers can tell unexpected content from missing content.
         */
        static Choice_1 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            if (Choice_1_Alt_10.lookahead(iter, false))
                return Choice_1_Alt_10.semiparse(iter);
            if (Choice_1_Alt_9.lookahead(iter, false))
                return Choice_1_Alt_9.semiparse(iter);
            if (Choice_1_Alt_8.lookahead(iter, false))
                return Choice_1_Alt_8.semiparse(iter);
            if (Choice_1_Alt_7.lookahead(iter, false))
                return Choice_1_Alt_7.semiparse(iter);
            if (Choice_1_Alt_6.lookahead(iter, false))
                return Choice_1_Alt_6.semiparse(iter);
            if (Choice_1_Alt_5.lookahead(iter, false))
                return Choice_1_Alt_5.semiparse(iter);
            if (Choice_1_Alt_4.lookahead(iter, false))
                return Choice_1_Alt_4.semiparse(iter);
            if (Choice_1_Alt_3.lookahead(iter, false))
                return Choice_1_Alt_3.semiparse(iter);
            if (Choice_1_Alt_2.lookahead(iter, false))
                return Choice_1_Alt_2.semiparse(iter);
            if (Choice_1_Alt_1.lookahead(iter, false))
                return Choice_1_Alt_1.semiparse(iter);
            if (iter.hasNext())
                throw new TdomContentException(
                        null,
                        iter.lookahead(0).getName());
            else
                throw new TdomContentEndException(null);
        }

        /**
         * Consumes elements while any alternative can start at the iterator's head; an empty
         * iterator gives an empty array.
         */
        static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            ArrayList<Choice_1> r = new ArrayList<>();
            while (lookahead(iter, false))
                r.add(semiparse(iter));
            return r.toArray(new Choice_1[r.size()]);
        }

        /**
         * At least one element is required; the first semiparse throws TdomContentEndException on
         * an empty iterator.
         */
        static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            ArrayList<Choice_1> r = new ArrayList<>();
            do {
                r.add(semiparse(iter));
            } while (lookahead(iter, false));
            return r.toArray(new Choice_1[r.size()]);
        }

        /**
         * Null when no alternative fits the head element, and nothing is consumed in that case.
         */
        @Opt
        static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            if (lookahead(iter, false))
                return semiparse(iter);
            return null;
        }

    }

    /**
     * Alternative with index 0: an optional hIMPLICIT element followed by a required reference
     * element, the only alternative with two children.
     */
    @User
    public static class Choice_1_Alt_1
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Written as the tag by encode and matched by case 0 in Choice_1.decode and
         * Choice_1.parse.
         */
        public static final int ALT_INDEX = 0;

        /**
         * May be null; hasElem_1_hIMPLICIT and the null check in __dumpElementSnapshot depend on
         * that.
         */
        Element_hIMPLICIT elem_1_hIMPLICIT;

        /**
         * Required child; set and setElem_1_reference pass it through checkStrict.
         */
        Element_reference elem_1_reference;

        /**
         * Runs super(ALT_INDEX) first, which calls the empty no-argument set, and only then fills
         * both fields through the two-argument set.
         */
        public Choice_1_Alt_1(Element_hIMPLICIT iMPLICITelem,
                Element_reference replem)
        {
            super(ALT_INDEX);
            set(iMPLICITelem, replem);
        }


        /**
         * Reads the mapping's children by position: slot 0 goes to the optional hIMPLICIT parse
         * and slot 1 to the reference parse, since index++ yields 0 and then 1. Unlike the other
         * alternatives, this one takes sub-elements from the mapping instead of passing the whole
         * mapping on, and it assigns the fields directly without going through set.
         */
        Choice_1_Alt_1(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_hIMPLICIT = TypedElement
                    .parseOptional(Element_hIMPLICIT.getParseClosure(), cmapping.getElem(index++), context, listener);
            elem_1_reference = Element_reference.parse(cmapping.getElem(index++), context, listener);
        }

        /**
         * The optional element is stored as given, null included; only the reference goes through
         * checkStrict.
         */
        @User
        public void set(
                Element_hIMPLICIT elem_1_hIMPLICIT, Element_reference elem_1_reference)
        {
            this.elem_1_hIMPLICIT = elem_1_hIMPLICIT;
            this.elem_1_reference = checkStrict("elem_1_reference", elem_1_reference);
        }

        /**
         * Stream layout: tag 0 within range 0 to 9, then the optional hIMPLICIT through
         * encodeOptional, then the reference. decode below must read the parts in exactly this
         * order.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(0, 0, 9);
            encodeOptional(false, elem_1_hIMPLICIT, output, context);
            elem_1_reference.encode(false, output, context);
        }

        /**
         * Java evaluates constructor arguments left to right, so the optional hIMPLICIT is read
         * before the reference, matching the write order in encode; swapping the arguments would
         * misread the stream.
         */
        static Choice_1_Alt_1 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_1(
                    TypedElement.decodeOptional(Element_hIMPLICIT.getDecodeClosure(), i, ctx),
                    Element_reference.decode(i, ctx));
        }

        /**
         * Adds the optional element only when present, then the reference, so the list holds one
         * or two nodes in document order.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            if (elem_1_hIMPLICIT != null)
                tree.add(elem_1_hIMPLICIT);
            tree.add(elem_1_reference);
        }

        /**
         * False when the alternative was built without the optional element, in which case
         * getElem_1_hIMPLICIT returns null.
         */
        @User
        public boolean hasElem_1_hIMPLICIT()
        {
            return elem_1_hIMPLICIT != null;
        }

        @User
        @Opt
        public Element_hIMPLICIT getElem_1_hIMPLICIT()
        {
            return elem_1_hIMPLICIT;
        }

        /**
         * Returns the element that was replaced, possibly null, so the caller can reattach or
         * discard it.
         */
        @User
        public Element_hIMPLICIT setElem_1_hIMPLICIT(@Opt Element_hIMPLICIT newElem_1_hIMPLICIT)
        {
            Element_hIMPLICIT result = getElem_1_hIMPLICIT();
            this.elem_1_hIMPLICIT = checkStrict("newElem_1_hIMPLICIT", newElem_1_hIMPLICIT);
            return result;
        }

        /**
         * Never null after construction through set, because set passes the reference through
         * checkStrict.
         */
        @User
        public Element_reference getElem_1_reference()
        {
            return elem_1_reference;
        }

        /**
         * Swaps in a new reference and returns the old one.
         */
        @User
        public Element_reference setElem_1_reference(Element_reference newElem_1_reference)
        {
            Element_reference result = getElem_1_reference();
            this.elem_1_reference = checkStrict("newElem_1_reference", newElem_1_reference);
            return result;
        }

        /**
         * Delegates to Choice_1.parse and casts the result; a mapping whose index is not 0 makes
         * the cast throw ClassCastException, while an out-of-range index gives null, which the
         * cast lets through.
         */
        static Choice_1_Alt_1 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_1) Choice_1.parse(cmapping, context, listener);
        }

        /**
         * Lazily created adapter exposing this alternative's parse overloads to generic code.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Built on first call, then reused for later calls.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_1 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_1 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        /**
         * Lazily created adapter forwarding to this alternative's decode.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Note that this decode expects the stream to be positioned after the tag, since only
         * Choice_1.decode reads it.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_1 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Because hIMPLICIT is optional, the alternative can begin with either a reference or an
         * hIMPLICIT start element, so both are accepted; the exhaustive flag lets a pending end
         * element count as well.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (Element_reference.lookahead(input, name, false))
                return true;
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_hIMPLICIT.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Consumes an hIMPLICIT element if one is next, then requires a reference; if neither
         * follows, the reference parse raises the error.
         */
        public static Choice_1_Alt_1 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_hIMPLICIT elem_1_hIMPLICIT = Element_hIMPLICIT.parseOptional(input, context, listener);
            Element_reference elem_1_reference = Element_reference.parse(input, context, listener);
            return new Choice_1_Alt_1(elem_1_hIMPLICIT, elem_1_reference);
        }

        /**
         * Same two accepted starts as the SAX lookahead, tested on the head of an element
         * iterator.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (Element_reference.lookahead(iter, false))
                return true;
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_hIMPLICIT.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Takes an hIMPLICIT only if it heads the iterator, then requires a reference as the next
         * element.
         */
        static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_hIMPLICIT elem_1_hIMPLICIT = Element_hIMPLICIT.semiparseOptional(iter);
            Element_reference elem_1_reference = Element_reference.semiparse(iter);
            return new Choice_1_Alt_1(elem_1_hIMPLICIT, elem_1_reference);
        }

        /**
         * Calls the Visitor overload for Choice_1_Alt_1, not the base Choice_1 one.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        /**
         * Calls the BaseMatcher action overload for Choice_1_Alt_1.
         */
        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 1, holding a single required insertion element.
     */
    @User
    public static class Choice_1_Alt_2
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 1; must equal the case 1 branch in Choice_1.decode and Choice_1.parse.
         */
        public static final int ALT_INDEX = 1;

        /**
         * Required child, stored through checkStrict by set and its setter.
         */
        Element_insertion elem_1_insertion;

        /**
         * Same construction order as every alternative: base constructor first, then set with the
         * argument.
         */
        public Choice_1_Alt_2(Element_insertion insertion)
        {
            super(ALT_INDEX);
            set(insertion);
        }


        /**
         * Passes the whole content mapping to the insertion parse rather than a single slot, and
         * assigns the field directly, not through set.
         */
        Choice_1_Alt_2(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_insertion = Element_insertion.parse(cmapping, context, listener);
        }

        /**
         * Only entry point, apart from the setter and the mapping constructor, that assigns the
         * field.
         */
        @User
        public void set(
                Element_insertion elem_1_insertion)
        {
            this.elem_1_insertion = checkStrict("elem_1_insertion", elem_1_insertion);
        }

        /**
         * Writes tag 1 and then the insertion child; decode reads the child right after
         * Choice_1.decode has consumed the tag.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(1, 0, 9);
            elem_1_insertion.encode(false, output, context);
        }

        /**
         * Reads the insertion child and wraps it; the tag has already been read by the caller.
         */
        static Choice_1_Alt_2 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_2(
                    Element_insertion.decode(i, ctx));
        }

        /**
         * Adds exactly one node, the insertion child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_insertion);
        }

        @User
        public Element_insertion getElem_1_insertion()
        {
            return elem_1_insertion;
        }

        /**
         * Returns the previous insertion child after storing the new one.
         */
        @User
        public Element_insertion setElem_1_insertion(Element_insertion newElem_1_insertion)
        {
            Element_insertion result = getElem_1_insertion();
            this.elem_1_insertion = checkStrict("newElem_1_insertion", newElem_1_insertion);
            return result;
        }

        /**
         * Casts the Choice_1.parse result; the mapping must report index 1 or the cast fails,
         * except that an unknown index yields null.
         */
        static Choice_1_Alt_2 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_2) Choice_1.parse(cmapping, context, listener);
        }

        /**
         * Adapter cache for this alternative, filled on first request.
         */
        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_2 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        /**
         * Decoding adapter cache for this alternative, filled on first request.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_2 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Matches when an insertion start element is next, or when exhaustive is set and an end
         * element is pending.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_insertion.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the insertion element unconditionally; callers decide first through lookahead
         * whether this alternative applies.
         */
        public static Choice_1_Alt_2 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_insertion elem_1_insertion = Element_insertion.parse(input, context, listener);
            return new Choice_1_Alt_2(elem_1_insertion);
        }

        /**
         * Iterator counterpart of the SAX lookahead; exhaustive with an empty iterator returns
         * true.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_insertion.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes the head element as an insertion, which throws if the head is another type or
         * the iterator is empty.
         */
        static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_insertion elem_1_insertion = Element_insertion.semiparse(iter);
            return new Choice_1_Alt_2(elem_1_insertion);
        }

        /**
         * Dispatches to the Choice_1_Alt_2 visit overload.
         */
        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 2, holding a single required greedyAtom element.
     */
    @User
    public static class Choice_1_Alt_3
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 2, matching the case 2 branches of Choice_1.
         */
        public static final int ALT_INDEX = 2;

        /**
         * Required child; never null once stored through set or the setter.
         */
        Element_greedyAtom elem_1_greedyAtom;

        public Choice_1_Alt_3(Element_greedyAtom greedyAtom)
        {
            super(ALT_INDEX);
            set(greedyAtom);
        }


        /**
         * Hands the whole mapping to the greedyAtom parse and assigns the field directly.
         */
        Choice_1_Alt_3(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_greedyAtom = Element_greedyAtom.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_greedyAtom elem_1_greedyAtom)
        {
            this.elem_1_greedyAtom = checkStrict("elem_1_greedyAtom", elem_1_greedyAtom);
        }

        /**
         * Writes tag 2, then the greedyAtom child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(2, 0, 9);
            elem_1_greedyAtom.encode(false, output, context);
        }

        /**
         * Reads only the child; the tag was consumed by Choice_1.decode.
         */
        static Choice_1_Alt_3 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_3(
                    Element_greedyAtom.decode(i, ctx));
        }

        /**
         * Adds the single greedyAtom child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_greedyAtom);
        }

        @User
        public Element_greedyAtom getElem_1_greedyAtom()
        {
            return elem_1_greedyAtom;
        }

        /**
         * Stores the new child and returns the one it replaced.
         */
        @User
        public Element_greedyAtom setElem_1_greedyAtom(Element_greedyAtom newElem_1_greedyAtom)
        {
            Element_greedyAtom result = getElem_1_greedyAtom();
            this.elem_1_greedyAtom = checkStrict("newElem_1_greedyAtom", newElem_1_greedyAtom);
            return result;
        }

        /**
         * Works only for mappings with index 2; other indices either fail the cast or, if unknown,
         * give null.
         */
        static Choice_1_Alt_3 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_3) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_3, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_3, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_3 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_3 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_3, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_3, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_3 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * True for a greedyAtom start element, or for a pending end element when exhaustive is
         * set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_greedyAtom.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the greedyAtom child and wraps it.
         */
        public static Choice_1_Alt_3 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_greedyAtom elem_1_greedyAtom = Element_greedyAtom.parse(input, context, listener);
            return new Choice_1_Alt_3(elem_1_greedyAtom);
        }

        /**
         * Head-of-iterator test for a greedyAtom element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_greedyAtom.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one greedyAtom element from the iterator.
         */
        static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_greedyAtom elem_1_greedyAtom = Element_greedyAtom.semiparse(iter);
            return new Choice_1_Alt_3(elem_1_greedyAtom);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 3, holding a single required gwrapper element.
     */
    @User
    public static class Choice_1_Alt_4
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 3, matching the case 3 branches of Choice_1.
         */
        public static final int ALT_INDEX = 3;

        /**
         * Required child stored through checkStrict.
         */
        Element_gwrapper elem_1_gwrapper;

        public Choice_1_Alt_4(Element_gwrapper gwrapper)
        {
            super(ALT_INDEX);
            set(gwrapper);
        }


        /**
         * Whole-mapping parse of the gwrapper child, assigned directly.
         */
        Choice_1_Alt_4(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_gwrapper = Element_gwrapper.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_gwrapper elem_1_gwrapper)
        {
            this.elem_1_gwrapper = checkStrict("elem_1_gwrapper", elem_1_gwrapper);
        }

        /**
         * Writes tag 3, then the gwrapper child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(3, 0, 9);
            elem_1_gwrapper.encode(false, output, context);
        }

        /**
         * Reads the gwrapper child only; the tag precedes it and is read by Choice_1.decode.
         */
        static Choice_1_Alt_4 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_4(
                    Element_gwrapper.decode(i, ctx));
        }

        /**
         * Adds the single gwrapper child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_gwrapper);
        }

        @User
        public Element_gwrapper getElem_1_gwrapper()
        {
            return elem_1_gwrapper;
        }

        /**
         * Returns the previous gwrapper after replacing it.
         */
        @User
        public Element_gwrapper setElem_1_gwrapper(Element_gwrapper newElem_1_gwrapper)
        {
            Element_gwrapper result = getElem_1_gwrapper();
            this.elem_1_gwrapper = checkStrict("newElem_1_gwrapper", newElem_1_gwrapper);
            return result;
        }

        /**
         * Valid only for mappings with index 3.
         */
        static Choice_1_Alt_4 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_4) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_4, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_4, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_4 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_4 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_4, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_4, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_4 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts a gwrapper start element, or a pending end element when exhaustive is set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_gwrapper.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the gwrapper child unconditionally and wraps it.
         */
        public static Choice_1_Alt_4 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_gwrapper elem_1_gwrapper = Element_gwrapper.parse(input, context, listener);
            return new Choice_1_Alt_4(elem_1_gwrapper);
        }

        /**
         * Head-of-iterator test for a gwrapper element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_gwrapper.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one gwrapper element from the iterator.
         */
        static Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_gwrapper elem_1_gwrapper = Element_gwrapper.semiparse(iter);
            return new Choice_1_Alt_4(elem_1_gwrapper);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 4, holding a single required stringconst element.
     */
    @User
    public static class Choice_1_Alt_5
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 4, matching the case 4 branches of Choice_1.
         */
        public static final int ALT_INDEX = 4;

        /**
         * Required child stored through checkStrict.
         */
        Element_stringconst elem_1_stringconst;

        public Choice_1_Alt_5(Element_stringconst stringconst)
        {
            super(ALT_INDEX);
            set(stringconst);
        }


        /**
         * Whole-mapping parse of the stringconst child, assigned directly.
         */
        Choice_1_Alt_5(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_stringconst = Element_stringconst.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_stringconst elem_1_stringconst)
        {
            this.elem_1_stringconst = checkStrict("elem_1_stringconst", elem_1_stringconst);
        }

        /**
         * Writes tag 4, then the stringconst child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(4, 0, 9);
            elem_1_stringconst.encode(false, output, context);
        }

        /**
         * Reads the stringconst child after the tag has been consumed.
         */
        static Choice_1_Alt_5 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_5(
                    Element_stringconst.decode(i, ctx));
        }

        /**
         * Adds the single stringconst child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_stringconst);
        }

        @User
        public Element_stringconst getElem_1_stringconst()
        {
            return elem_1_stringconst;
        }

        /**
         * Returns the previous stringconst after replacing it.
         */
        @User
        public Element_stringconst setElem_1_stringconst(Element_stringconst newElem_1_stringconst)
        {
            Element_stringconst result = getElem_1_stringconst();
            this.elem_1_stringconst = checkStrict("newElem_1_stringconst", newElem_1_stringconst);
            return result;
        }

        /**
         * Valid only for mappings with index 4.
         */
        static Choice_1_Alt_5 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_5) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_5, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_5, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_5 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_5 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_5, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_5, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_5 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts a stringconst start element, or a pending end element when exhaustive is set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_stringconst.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the stringconst child unconditionally and wraps it.
         */
        public static Choice_1_Alt_5 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_stringconst elem_1_stringconst = Element_stringconst.parse(input, context, listener);
            return new Choice_1_Alt_5(elem_1_stringconst);
        }

        /**
         * Head-of-iterator test for a stringconst element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_stringconst.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one stringconst element from the iterator.
         */
        static Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_stringconst elem_1_stringconst = Element_stringconst.semiparse(iter);
            return new Choice_1_Alt_5(elem_1_stringconst);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 5, holding a single required deznum element.
     */
    @User
    public static class Choice_1_Alt_6
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 5, matching the case 5 branches of Choice_1.
         */
        public static final int ALT_INDEX = 5;

        /**
         * Required child stored through checkStrict.
         */
        Element_deznum elem_1_deznum;

        public Choice_1_Alt_6(Element_deznum deznum)
        {
            super(ALT_INDEX);
            set(deznum);
        }


        /**
         * Whole-mapping parse of the deznum child, assigned directly.
         */
        Choice_1_Alt_6(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_deznum = Element_deznum.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_deznum elem_1_deznum)
        {
            this.elem_1_deznum = checkStrict("elem_1_deznum", elem_1_deznum);
        }

        /**
         * Writes tag 5, then the deznum child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(5, 0, 9);
            elem_1_deznum.encode(false, output, context);
        }

        /**
         * Reads the deznum child after the tag has been consumed.
         */
        static Choice_1_Alt_6 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_6(
                    Element_deznum.decode(i, ctx));
        }

        /**
         * Adds the single deznum child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_deznum);
        }

        @User
        public Element_deznum getElem_1_deznum()
        {
            return elem_1_deznum;
        }

        /**
         * Returns the previous deznum after replacing it.
         */
        @User
        public Element_deznum setElem_1_deznum(Element_deznum newElem_1_deznum)
        {
            Element_deznum result = getElem_1_deznum();
            this.elem_1_deznum = checkStrict("newElem_1_deznum", newElem_1_deznum);
            return result;
        }

        /**
         * Valid only for mappings with index 5.
         */
        static Choice_1_Alt_6 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_6) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_6, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_6, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_6 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_6 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_6, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_6, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_6 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Tests the deznum start before the end-element case; either one returning true gives the
         * same answer, so the order does not change the result.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (Element_deznum.lookahead(input, name, false))
                return true;
            if (exhaustive && input.lookaheadEndElement())
                return true;
            return false;
        }

        /**
         * Parses the deznum child unconditionally and wraps it.
         */
        public static Choice_1_Alt_6 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_deznum elem_1_deznum = Element_deznum.parse(input, context, listener);
            return new Choice_1_Alt_6(elem_1_deznum);
        }

        /**
         * Head-of-iterator test for a deznum element, or an empty iterator when exhaustive is set.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (Element_deznum.lookahead(iter, false))
                return true;
            if (exhaustive && !iter.hasNext())
                return true;
            return false;
        }

        /**
         * Consumes one deznum element from the iterator.
         */
        static Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_deznum elem_1_deznum = Element_deznum.semiparse(iter);
            return new Choice_1_Alt_6(elem_1_deznum);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 6, holding a single required hexnum element.
     */
    @User
    public static class Choice_1_Alt_7
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 6, matching the case 6 branches of Choice_1.
         */
        public static final int ALT_INDEX = 6;

        /**
         * Required child stored through checkStrict.
         */
        Element_hexnum elem_1_hexnum;

        public Choice_1_Alt_7(Element_hexnum hexnum)
        {
            super(ALT_INDEX);
            set(hexnum);
        }


        /**
         * Whole-mapping parse of the hexnum child, assigned directly.
         */
        Choice_1_Alt_7(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_hexnum = Element_hexnum.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_hexnum elem_1_hexnum)
        {
            this.elem_1_hexnum = checkStrict("elem_1_hexnum", elem_1_hexnum);
        }

        /**
         * Writes tag 6, then the hexnum child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(6, 0, 9);
            elem_1_hexnum.encode(false, output, context);
        }

        /**
         * Reads the hexnum child after the tag has been consumed.
         */
        static Choice_1_Alt_7 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_7(
                    Element_hexnum.decode(i, ctx));
        }

        /**
         * Adds the single hexnum child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_hexnum);
        }

        @User
        public Element_hexnum getElem_1_hexnum()
        {
            return elem_1_hexnum;
        }

        /**
         * Returns the previous hexnum after replacing it.
         */
        @User
        public Element_hexnum setElem_1_hexnum(Element_hexnum newElem_1_hexnum)
        {
            Element_hexnum result = getElem_1_hexnum();
            this.elem_1_hexnum = checkStrict("newElem_1_hexnum", newElem_1_hexnum);
            return result;
        }

        /**
         * Valid only for mappings with index 6.
         */
        static Choice_1_Alt_7 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_7) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_7, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_7, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_7 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_7 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_7, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_7, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_7 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts a hexnum start element, or a pending end element when exhaustive is set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_hexnum.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the hexnum child unconditionally and wraps it.
         */
        public static Choice_1_Alt_7 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_hexnum elem_1_hexnum = Element_hexnum.parse(input, context, listener);
            return new Choice_1_Alt_7(elem_1_hexnum);
        }

        /**
         * Head-of-iterator test for a hexnum element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_hexnum.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one hexnum element from the iterator.
         */
        static Choice_1_Alt_7 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_hexnum elem_1_hexnum = Element_hexnum.semiparse(iter);
            return new Choice_1_Alt_7(elem_1_hexnum);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 7, holding a single required charset element.
     */
    @User
    public static class Choice_1_Alt_8
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 7, matching the case 7 branches of Choice_1.
         */
        public static final int ALT_INDEX = 7;

        /**
         * Required child stored through checkStrict.
         */
        Element_charset elem_1_charset;

        public Choice_1_Alt_8(Element_charset charset)
        {
            super(ALT_INDEX);
            set(charset);
        }


        /**
         * Whole-mapping parse of the charset child, assigned directly.
         */
        Choice_1_Alt_8(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_charset = Element_charset.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_charset elem_1_charset)
        {
            this.elem_1_charset = checkStrict("elem_1_charset", elem_1_charset);
        }

        /**
         * Writes tag 7, then the charset child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(7, 0, 9);
            elem_1_charset.encode(false, output, context);
        }

        /**
         * Reads the charset child after the tag has been consumed.
         */
        static Choice_1_Alt_8 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_8(
                    Element_charset.decode(i, ctx));
        }

        /**
         * Adds the single charset child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_charset);
        }

        @User
        public Element_charset getElem_1_charset()
        {
            return elem_1_charset;
        }

        /**
         * Returns the previous charset after replacing it.
         */
        @User
        public Element_charset setElem_1_charset(Element_charset newElem_1_charset)
        {
            Element_charset result = getElem_1_charset();
            this.elem_1_charset = checkStrict("newElem_1_charset", newElem_1_charset);
            return result;
        }

        /**
         * Valid only for mappings with index 7.
         */
        static Choice_1_Alt_8 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_8) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_8, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_8, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_8 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_8 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_8, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_8, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_8 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts a charset start element, or a pending end element when exhaustive is set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_charset.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the charset child unconditionally and wraps it.
         */
        public static Choice_1_Alt_8 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_charset elem_1_charset = Element_charset.parse(input, context, listener);
            return new Choice_1_Alt_8(elem_1_charset);
        }

        /**
         * Head-of-iterator test for a charset element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_charset.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one charset element from the iterator.
         */
        static Choice_1_Alt_8 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_charset elem_1_charset = Element_charset.semiparse(iter);
            return new Choice_1_Alt_8(elem_1_charset);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 8, holding a single required hCHARS element.
     */
    @User
    public static class Choice_1_Alt_9
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 8, matching the case 8 branches of Choice_1.
         */
        public static final int ALT_INDEX = 8;

        /**
         * Required child stored through checkStrict.
         */
        Element_hCHARS elem_1_hCHARS;

        public Choice_1_Alt_9(Element_hCHARS hCHARS)
        {
            super(ALT_INDEX);
            set(hCHARS);
        }


        /**
         * Whole-mapping parse of the hCHARS child, assigned directly.
         */
        Choice_1_Alt_9(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_hCHARS = Element_hCHARS.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_hCHARS elem_1_hCHARS)
        {
            this.elem_1_hCHARS = checkStrict("elem_1_hCHARS", elem_1_hCHARS);
        }

        /**
         * Writes tag 8, then the hCHARS child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(8, 0, 9);
            elem_1_hCHARS.encode(false, output, context);
        }

        /**
         * Reads the hCHARS child after the tag has been consumed.
         */
        static Choice_1_Alt_9 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_9(
                    Element_hCHARS.decode(i, ctx));
        }

        /**
         * Adds the single hCHARS child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_hCHARS);
        }

        @User
        public Element_hCHARS getElem_1_hCHARS()
        {
            return elem_1_hCHARS;
        }

        /**
         * Returns the previous hCHARS after replacing it.
         */
        @User
        public Element_hCHARS setElem_1_hCHARS(Element_hCHARS newElem_1_hCHARS)
        {
            Element_hCHARS result = getElem_1_hCHARS();
            this.elem_1_hCHARS = checkStrict("newElem_1_hCHARS", newElem_1_hCHARS);
            return result;
        }

        /**
         * Valid only for mappings with index 8.
         */
        static Choice_1_Alt_9 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_9) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_9, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_9, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_9 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_9 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_9, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_9, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_9 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts an hCHARS start element, or a pending end element when exhaustive is set.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_hCHARS.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the hCHARS child unconditionally and wraps it.
         */
        public static Choice_1_Alt_9 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_hCHARS elem_1_hCHARS = Element_hCHARS.parse(input, context, listener);
            return new Choice_1_Alt_9(elem_1_hCHARS);
        }

        /**
         * Head-of-iterator test for an hCHARS element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_hCHARS.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one hCHARS element from the iterator.
         */
        static Choice_1_Alt_9 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_hCHARS elem_1_hCHARS = Element_hCHARS.semiparse(iter);
            return new Choice_1_Alt_9(elem_1_hCHARS);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Alternative with index 9, holding a single required grammarexpr element; Choice_1.parse and
     * Choice_1.semiparse try it before any other alternative.
     */
    @User
    public static class Choice_1_Alt_10
            extends Choice_1
            implements Visitable<Visitor>,
            Matchable<BaseMatcher>
    {

        /**
         * Encoded as tag 9, the upper bound passed to every writeInt and readInt for this choice.
         */
        public static final int ALT_INDEX = 9;

        /**
         * Required child stored through checkStrict.
         */
        Element_grammarexpr elem_1_grammarexpr;

        public Choice_1_Alt_10(Element_grammarexpr grammarexpr)
        {
            super(ALT_INDEX);
            set(grammarexpr);
        }


        /**
         * Whole-mapping parse of the grammarexpr child, assigned directly.
         */
        Choice_1_Alt_10(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                throws TdomContentException
        {
            super(ALT_INDEX);
            int index = 0;
            elem_1_grammarexpr = Element_grammarexpr.parse(cmapping, context, listener);
        }

        @User
        public void set(
                Element_grammarexpr elem_1_grammarexpr)
        {
            this.elem_1_grammarexpr = checkStrict("elem_1_grammarexpr", elem_1_grammarexpr);
        }

        /**
         * Writes tag 9, then the grammarexpr child.
         */
        @Override
        public final void encode(EncodingOutputStream output, Extension context) throws IOException
        {
            output.writeInt(9, 0, 9);
            elem_1_grammarexpr.encode(false, output, context);
        }

        /**
         * Reads the grammarexpr child after the tag has been consumed.
         */
        static Choice_1_Alt_10 decode(DecodingInputStream i, Extension ctx) 
                throws IOException, TdomContentException
        {
            return new Choice_1_Alt_10(
                    Element_grammarexpr.decode(i, ctx));
        }

        /**
         * Adds the single grammarexpr child.
         */
        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
        {
            tree.add(elem_1_grammarexpr);
        }

        @User
        public Element_grammarexpr getElem_1_grammarexpr()
        {
            return elem_1_grammarexpr;
        }

        /**
         * Returns the previous grammarexpr after replacing it.
         */
        @User
        public Element_grammarexpr setElem_1_grammarexpr(Element_grammarexpr newElem_1_grammarexpr)
        {
            Element_grammarexpr result = getElem_1_grammarexpr();
            this.elem_1_grammarexpr = checkStrict("newElem_1_grammarexpr", newElem_1_grammarexpr);
            return result;
        }

        /**
         * Valid only for mappings with index 9.
         */
        static Choice_1_Alt_10 parse(ContentMapping cmapping, Extension context,
                TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
        {
            return (Choice_1_Alt_10) Choice_1.parse(cmapping, context, listener);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, RuntimeException> parseClosure = null;

        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_10, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_10, Element, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_10 newInstance(ContentMapping cmapping, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomContentException
                    {
                        return parse(cmapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_10 newInstance(SAXEventStream input, Extension context,
                            TypedNode.ParseListener<Element> listener)
                                    throws TdomXmlException, TdomContentException
                    {
                        return parse(input, context, listener);
                    }

                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, RuntimeException> decodeClosure = null;

        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_10, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_10, Extension, RuntimeException>() {

                    @Override
                    public Choice_1_Alt_10 newInstance(DecodingInputStream input, Extension context)
                            throws IOException, TdomContentException
                    {
                        return decode(input, context);
                    }

                };
            return decodeClosure;
        }

        /**
         * Accepts a grammarexpr start element, or a pending end element when exhaustive is set;
         * because this check runs first in Choice_1.parse, a grammarexpr start is never routed to
         * another alternative.
         */
        static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
        {
            if (exhaustive && input.lookaheadEndElement())
                return true;
            if (Element_grammarexpr.lookahead(input, name, false))
                return true;
            return false;
        }

        /**
         * Parses the grammarexpr child unconditionally and wraps it.
         */
        public static Choice_1_Alt_10 parse(SAXEventStream input,
                Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException
        {
            Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.parse(input, context, listener);
            return new Choice_1_Alt_10(elem_1_grammarexpr);
        }

        /**
         * Head-of-iterator test for a grammarexpr element.
         */
        static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
        {
            if (exhaustive && !iter.hasNext())
                return true;
            if (Element_grammarexpr.lookahead(iter, false))
                return true;
            return false;
        }

        /**
         * Consumes one grammarexpr element from the iterator.
         */
        static Choice_1_Alt_10 semiparse(LookaheadIterator<? extends Element> iter)
                throws TdomContentException
        {
            Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.semiparse(iter);
            return new Choice_1_Alt_10(elem_1_grammarexpr);
        }

        @Override
        public void host(Visitor v)
        {
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher m)
        {
            m.action(this);
        }

    }

    /**
     * Qualified name the SAX lookahead and the start and end tag matching compare against, and the
     * name given to the superclass by the value constructors.
     */
    public static final NamespaceName name = new NamespaceName("atom");

    public static final String TAG_NAME = "atom";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Compared with getTagIndex() of already-built elements in the iterator lookahead and
     * semiparse, so it must match what getTagIndex returns here.
     */
    public static final int TAG_INDEX = 49;

    /**
     * The single content field; every alternative of the element lives here.
     */
    Choice_1 choice_1;

    /**
     * Value constructor: registers the element name with the superclass, then stores the choice
     * through checkStrict.
     */
    public Element_atom(Choice_1 choice)
    {
        super(name);
        set(choice);
    }


    /**
     * DOM route: the DTD's content parser turns the node's children into a ContentMapping, and
     * Choice_1.parse picks the alternative from its index. The result is assigned without
     * checkStrict, so an unknown index leaves choice_1 null.
     */
    private Element_atom(org.w3c.dom.Element node, Extension context,
            TypedNode.ParseListener<Element> listener)
                    throws TdomContentException
    {
        super(node);
        choice_1 = Choice_1.parse(
                DTD.dtd.parseContent(node), context, listener);
    }

    /**
     * Pulls the DOM element out of the mapping and reuses the DOM constructor.
     */
    Element_atom(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        this(extractElement(cmapping), context, listener);
    }

    /**
     * Shared body of the public content constructors: semiparses one alternative from the given
     * children, then requires that nothing is left. For example, content of a stringconst followed
     * by a deznum selects Choice_1_Alt_5 after the Alt_10 to Alt_6 checks fail on the stringconst,
     * leaving the deznum behind, which raises TdomContentException naming it.
     */
    @SafeVarargs
    private Element_atom(TypedAttribute.__PreAtts __atts,
            Element... __content)
                    throws TdomContentException
    {
        super(name);
        // The iterator wraps the varargs array so alternatives can peek before consuming.
        LookaheadIterator<Element> __iter = new LookaheadIterator<Element>(__content);
        set(Choice_1.semiparse(__iter));
        // Leftover content is an error, because atom holds exactly one alternative.
        if (__iter.hasNext())
            throw new TdomContentException(
                    null,
                    ((Element)__iter.next()).getName());
    }

    /**
     * Content is validated first by the private constructor; attributes are applied afterwards,
     * and only when a non-null Attributes object is given.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_atom(@Opt Attributes __attrs,
            Element... __content)
                    throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __content);
        if (__attrs != null)
            initAttrsSafe(null, null, __attrs);
    }

    /**
     * Content-only form: same checks as the attribute form, with no attributes to apply.
     */
    @SafeVarargs
    public Element_atom(Element... __content)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __content);
    }

    /**
     * The only assignment in the value constructors; setChoice_1 uses the same checkStrict call.
     */
    public void set(Choice_1 choice)
    {
        this.choice_1 = checkStrict("choice_1", choice);
    }

    /**
     * Writes no tag of its own for the element, only the choice tag and its children, so decode
     * starts directly with Choice_1.decode.
     */
    @Override
    public final void encode(EncodingOutputStream output, Extension context) throws IOException
    {
        choice_1.encode(false, output, context);
    }

    /**
     * Mirrors encode: reads the choice and wraps it through the value constructor, so the choice
     * passes checkStrict; an out-of-range tag yields a null choice at this point.
     */
    static Element_atom decode(DecodingInputStream i, Extension ctx) 
            throws IOException, TdomContentException
    {
        return new Element_atom(
                Choice_1.decode(i, ctx));
    }

    /**
     * Adds no node for this element itself, only the children of the chosen alternative.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> tree)
    {
        choice_1.__dumpElementSnapshot(tree);
    }

    /**
     * Returns TAG_INDEX, which the iterator lookahead checks on every element before casting.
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
     * Replaces the whole alternative and returns the one that was held.
     */
    @User
    public Choice_1 setChoice_1(Choice_1 newChoice_1)
    {
        Choice_1 result = getChoice_1();
        this.choice_1 = checkStrict("newChoice_1", newChoice_1);
        return result;
    }

    /**
     * DOM entry point; all work happens in the private DOM constructor.
     */
    static Element_atom parse(org.w3c.dom.Element node, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_atom(node, context, listener);
    }

    /**
     * Content-mapping entry point; forwards to the mapping constructor.
     */
    static Element_atom parse(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_atom(cmapping, context, listener);
    }

    /**
     * Lazily built adapter exposing this element's parse overloads to generic code such as
     * TypedElement.parseOptional.
     */
    private static TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, RuntimeException> parseClosure = null;

    /**
     * Created on the first call and reused afterwards; it only forwards to the static parse
     * methods.
     */
    static TypedContent.ParsingConstructor<? extends Element_atom, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_atom, Element, Extension, RuntimeException>() {

                @Override
                public Element_atom newInstance(ContentMapping cmapping, Extension context, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return parse(cmapping, context, listener);
                }

                @Override
                public Element_atom newInstance(SAXEventStream input, Extension context,
                        TypedNode.ParseListener<Element> listener)
                                throws TdomXmlException, TdomContentException
                {
                    return parse(input, context, listener);
                }

            };
        return parseClosure;
    }

    /**
     * Lazily built adapter forwarding to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_atom, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_atom, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_atom, Extension, RuntimeException>() {

                @Override
                public Element_atom newInstance(DecodingInputStream input, Extension context)
                        throws IOException, TdomContentException
                {
                    return decode(input, context);
                }

            };
        return decodeClosure;
    }

    /**
     * Collects consecutive atom elements until the next event is not an atom start; an empty array
     * is a valid result.
     */
    static Element_atom[] parseStar(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_atom> r = new ArrayList<>();
        while (lookahead(input, context, false))
            r.add(parse(input, context, listener));
        return r.toArray(new Element_atom[r.size()]);
    }

    /**
     * Requires at least one atom; the first parse runs without lookahead and fails on a non-atom
     * start.
     */
    static Element_atom[] parsePlus(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_atom> r = new ArrayList<>();
        do {
            r.add(parse(input, context, listener));
        } while (lookahead(input, context, false));
        return r.toArray(new Element_atom[r.size()]);
    }

    /**
     * Null when the next event is not an atom start element.
     */
    static Element_atom parseOptional(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(input, context, false))
            return parse(input, context, listener);
        return null;
    }

    /**
     * Only the start element name is compared; the name and exhaustive parameters are not
     * consulted, unlike the choice lookaheads.
     */
    static boolean lookahead(SAXEventStream input, Extension name, boolean exhaustive)
    {
        if (input.lookaheadStartElement(Element_atom.name))
            return true;
        return false;
    }

    /**
     * Order matters: the start location is taken before the start tag is consumed, and the end
     * location before the end tag, so the span covers the whole element. Ethereals found right
     * after the start tag become preceding ethereals of the result, and those after the end tag
     * become trailing ethereals. The listener is called last, on the finished element, so any
     * calls it received while the children were parsed came before this one.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Element_atom parse(SAXEventStream input, Extension context, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException
    {
        Location __start = input.getLocation();
        matchStartElement(input, name);
        // Collected before the choice is parsed, so these are the ones between the start tag and
        // the first child.
        List __ethereals0 = extractEthereals(input);
        Choice_1 choice_1 = Choice_1.parse(input, context, listener);
        Location __end = input.getLocation();
        // Throws if the choice left unconsumed content before the closing tag.
        matchEndElement(input, name);
        Element_atom __result =
                new Element_atom(choice_1);
        __result.setLocation(__start, __end);
        if (!__ethereals0.isEmpty())
            __result.getPrecedingEthereals().addAll(__ethereals0);
        // Collected after the end tag, so they belong after this element.
        List __ethereals1 = extractEthereals(input);
        if (!__ethereals1.isEmpty())
            __result.getEtherealContainer().getTrailingEthereals().addAll(__ethereals1);
        // The listener is optional; null skips the notification.
        if (listener != null)
            listener.element(__result);
        return __result;
    }

    /**
     * Consumes atom elements from the iterator head while their tag index matches.
     */
    static Element_atom[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_atom> r = new ArrayList<>();
        while (lookahead(iter, false))
            r.add(semiparse(iter));
        return r.toArray(new Element_atom[r.size()]);
    }

    /**
     * At least one atom; an empty iterator throws TdomContentEndException from the first
     * semiparse.
     */
    static Element_atom[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        ArrayList<Element_atom> r = new ArrayList<>();
        do {
            r.add(semiparse(iter));
        } while (lookahead(iter, false));
        return r.toArray(new Element_atom[r.size()]);
    }

    /**
     * Null when the head element is not an atom or the iterator is empty.
     */
    @Opt
    static Element_atom semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        if (lookahead(iter, false))
            return semiparse(iter);
        return null;
    }

    /**
     * An empty iterator always gives false here, whatever exhaustive is set to, since only the
     * head element's tag index is tested.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean exhaustive)
    {
        if (iter.hasNext())
            if (iter.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        return false;
    }

    /**
     * Consumes the head element only when its tag index is TAG_INDEX, then casts it; a different
     * element raises TdomContentException with its name, and an empty iterator raises
     * TdomContentEndException.
     */
    static Element_atom semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        if (iter.hasNext()) {
            Element __ahead = iter.lookahead(0);
            if (__ahead.getTagIndex() == TAG_INDEX)
                return (Element_atom)iter.next();
            else {
                throw new TdomContentException(
                        null,
                        __ahead.getName());
            }
        } else {
            throw new TdomContentEndException(null);
        }
    }

    /**
     * Calls the Visitor overload for Element_atom.
     */
    @Override
    public void host(Visitor v)
    {
        v.visit(this);
    }

    /**
     * Calls the BaseMatcher action overload for Element_atom.
     */
    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    /**
     * Nothing to check, since no attribute fields appear on this element; returns the same
     * instance so calls can be chained.
     */
    public final Element_atom checkRequiredAttrs()
    {
        return this;
    }

    /**
     * Builds a new ElementInfo on each call, pairing the element name with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(Element_atom.name, Element_atom.class);
    }

}
