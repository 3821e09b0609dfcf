/*
 * Models one XML element whose content is a single choice followed by one Element_cases child. It
 * converts that element between four forms: a DOM element, a SAX event stream, a list of
 * already-built child elements, and a compact binary stream. The outer choice holds either an
 * Element_mode or a nested nine-way choice over from, too, thiz, clss, clssUPCASE, numberedref,
 * t_seq, t_alt and t_choice elements. Each choice level is an abstract class whose concrete
 * alternatives carry a fixed index, and that index drives encode, decode, the isAlt/toAlt tests
 * and the ContentMapping dispatch. Parsing always builds the choice before Element_cases, and
 * encoding writes them in the same order, so decoding can read them back in sequence.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Content is exactly one Choice_1 followed by exactly one Element_cases. Both fields are assigned
 * through checkStrict in set or directly by the parsing constructors. Encode, decode and
 * __dumpElementSnapshot all visit the two fields in that same order.
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_swtch extends Element_atom implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Tag index returned by getTagIndex. The semiparsing lookahead and semiparse compare a
     * candidate element's getTagIndex with this value to recognise an already-built swtch element
     * without looking at its name.
     */
    public final static int TAG_INDEX = 35;

    /**
     * First content item: an instance of Choice_1_Alt_1 or Choice_1_Alt_2, whose altIndex records
     * which one.
     */
    Choice_1 choice_1;

    /**
     * Second content item, which comes after choice_1 in parsing, encoding, decoding and snapshot
     * order.
     */
    Element_cases elem_1_cases;

    /**
     * Local element name from which the static name field is built; the SAX parser matches start
     * and end tags against that name.
     */
    public final static String TAG_NAME = "swtch";
    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";

    /**
     * Common base of the two outer alternatives. altIndex, inherited from TypedChoice, is 0 for
     * Choice_1_Alt_1 (an Element_mode) and 1 for Choice_1_Alt_2 (the nested nine-way choice). The
     * static helpers here dispatch either on that index or on a lookahead over the next element.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static abstract class Choice_1
            extends
                TypedChoice<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Passes the alternative index up to TypedChoice and then calls the no-argument set, which
         * does nothing at this level. Subclasses assign their component afterwards through their
         * own one-argument set overload, so no subclass state is touched while this base
         * constructor runs.
         */
        public Choice_1(final int altIndex)
        {
            super(altIndex);
            set();
        }

        /**
         * Empty hook invoked from the constructor. Because it takes no arguments, it is a
         * different overload from the subclasses' set(component) and is not overridden by them.
         */
        public void set()
        {
        }

        // DECODE

        static Choice_1 decode(
                                final DecodingInputStream __in,
                                final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads the alternative index written by the subclass encode methods, within the range
            // 0 to 1, and hands the rest of the stream to that alternative's decoder. Example: a
            // stream written for an Element_mode alternative starts with 0, so case 0 calls
            // Choice_1_Alt_1.decode, which then reads the Element_mode.
            switch (__in.readInt(0, 1))
            {
                case 0 :
                    return Choice_1_Alt_1.decode(__in, __context);
                case 1 :
                    return Choice_1_Alt_2.decode(__in, __context);
                // Any index outside 0 and 1 returns null rather than throwing, so the caller
                // receives a null choice.
                default :
                    return null; /* cannot decode, return null */
            }
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
        }

        // PARSE

        static Choice_1 parse(
                               final ContentMapping mapping,
                               final Extension context,
                               final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // ContentMapping has already matched the DOM children against the content model.
            // getIndex reports which alternative matched, and getAlt supplies the sub-mapping for
            // that alternative, which the package-private constructors consume.
            switch (mapping.getIndex())
            {
                case 0 :
                    return new Choice_1_Alt_1(mapping.getAlt(), context, listener);
                case 1 :
                    return new Choice_1_Alt_2(mapping.getAlt(), context, listener);
                // An index the mapping did not produce for this choice gives null.
                default :
                    return null; /* cannot parse, return null */
            }
        }

        /**
         * altIndex is fixed by the constructor, so the answer never changes for a given object.
         * Testing this first avoids the null result of toAlt_1.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_1()
        {
            return (altIndex == 0);
        }

        /**
         * Returns this object typed as Choice_1_Alt_1 when altIndex is 0 and null otherwise. The
         * cast relies on altIndex 0 belonging to Choice_1_Alt_1, which passes 0 to the base
         * constructor.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_1 toAlt_1()
        {
            if (altIndex == 0) return (Choice_1_Alt_1) this;
            return null;
        }

        /**
         * Counterpart of isAlt_1 for the nested-choice alternative, whose altIndex is 1.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_2()
        {
            return (altIndex == 1);
        }

        /**
         * Returns this as Choice_1_Alt_2 for altIndex 1 and null otherwise, so callers must check
         * for null or test isAlt_2 first.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2 toAlt_2()
        {
            if (altIndex == 1) return (Choice_1_Alt_2) this;
            return null;
        }

        /**
         * Factory that wraps an Element_mode in the first alternative. Overload resolution on the
         * argument type picks the alternative, so callers need not name the subclass.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1 alt(Element_mode comp)
        {
            return new Choice_1_Alt_1(comp);
        }

        /**
         * Factory for the second alternative. It takes an already-built nested choice, which
         * Choice_1_Alt_2_Choice_1.alt can make from any of the nine element types.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1 alt(Choice_1_Alt_2_Choice_1 comp)
        {
            return new Choice_1_Alt_2(comp);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Builds the parsing closure on the first call and returns the same cached instance
         * afterwards. Both newInstance overloads forward to the static parse methods, one taking a
         * ContentMapping and one taking a SAX stream.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        /**
         * Cached decoding closure, null until getDecodeClosure first runs.
         */
        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Lazily creates a closure whose newInstance forwards to decode, so generic code can
         * decode this choice through a closure object.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        /**
         * Collects zero or more consecutive choices from the SAX stream. It loops while lookahead
         * sees a start tag that either alternative accepts and stops at the first one that neither
         * accepts. If the first event already fails, it returns an empty array.
         */
        static Choice_1[] parseStar(
                                     SAXEventStream in,
                                     Extension context,
                                     TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final ArrayList<Choice_1> occurrencesList = new ArrayList<Choice_1>();
            while (lookahead(in, context, false))
                occurrencesList.add(parse(in, context, listener));

            final Choice_1[] result = occurrencesList.toArray(new Choice_1[occurrencesList.size()]);
            return result;
        }

        /**
         * Like parseStar, but requires at least one occurrence. The first parse runs without a
         * lookahead check, so a stream that does not begin with an acceptable element raises the
         * TdomContentException from parse instead of returning an empty array.
         */
        static Choice_1[] parsePlus(
                                     SAXEventStream in,
                                     Extension context,
                                     TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final ArrayList<Choice_1> occurrencesList = new ArrayList<Choice_1>();
            do
            {
                occurrencesList.add(parse(in, context, listener));
            } while (lookahead(in, context, false));

            final Choice_1[] result = occurrencesList.toArray(new Choice_1[occurrencesList.size()]);
            return result;
        }

        /**
         * Returns a parsed choice when lookahead succeeds and null otherwise. parse is not called
         * in the null case.
         */
        static Choice_1 parseOptional(
                                       SAXEventStream in,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            if (lookahead(in, context, false))
                return parse(in, context, listener);
            else
                return null;
        }

        /**
         * Union of the two alternatives' lookaheads: true if the next SAX event starts an
         * Element_mode or any of the nine element types of the nested choice. The Element_cases
         * test applies only when withCases is true, and the flag is not passed on, because each
         * inner call receives false.
         */
        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            if (Element_mode.lookahead(in, context, false)) return true;
            if (Element_t_alt.lookahead(in, context, false)) return true;
            if (Element_thiz.lookahead(in, context, false)) return true;
            if (Element_numberedref.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_too.lookahead(in, context, false)) return true;
            if (Element_clss.lookahead(in, context, false)) return true;
            if (Element_clssUPCASE.lookahead(in, context, false)) return true;
            if (Element_t_choice.lookahead(in, context, false)) return true;
            if (Element_from.lookahead(in, context, false)) return true;
            if (Element_t_seq.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Picks an alternative by lookahead and then lets that alternative parse the element. The
         * nested-choice alternative is tried before the Element_mode alternative, and the first
         * lookahead that matches decides.
         */
        public static Choice_1 parse(
                                      SAXEventStream in,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            // Example: with the stream positioned on a from start tag, Choice_1_Alt_2.lookahead is
            // true, so Choice_1_Alt_2.parse builds the nested choice holding an Element_from.
            if (Choice_1_Alt_2.lookahead(in, context, false))
                return Choice_1_Alt_2.parse(in, context, listener);
            // When neither lookahead matches, the exception below reports the namespace name at
            // the current stream position. This covers text nodes and unexpected elements alike.
            if (Choice_1_Alt_1.lookahead(in, context, false))
                return Choice_1_Alt_1.parse(in, context, listener);

            // error: text nodes or invalid content:
            throw new TdomContentException(null, in.getNamespaceName());
        }

        //

        static Choice_1[] semiparseStar(
                                         Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            // Consumes already-built elements from the iterator while the next one can start this
            // choice. The result may be empty.
            final ArrayList<Choice_1> occurrencesList = new ArrayList<Choice_1>();
            while (lookahead(in, false))
                occurrencesList.add(semiparse(in));

            return occurrencesList.toArray(new Choice_1[occurrencesList.size()]);
        }

        static Choice_1[] semiparsePlus(
                                         Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            // Requires at least one occurrence. semiparse runs once unconditionally and throws if
            // the first element does not fit; the loop then continues while lookahead accepts the
            // next element.
            final ArrayList<Choice_1> occurrencesList = new ArrayList<Choice_1>();
            do
            {
                occurrencesList.add(semiparse(in));
            } while (lookahead(in, false));

            return occurrencesList.toArray(new Choice_1[occurrencesList.size()]);
        }

        /**
         * Returns one choice when the next element fits and null otherwise. In the null case the
         * iterator is only looked at, never advanced.
         */
        @eu.lorbevio.tools.annotations.Opt
        static Choice_1 semiparseOptional(
                                           Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }

        /**
         * Iterator counterpart of the SAX lookahead. It asks each element class whether the next
         * already-built element belongs to it, using the same eleven checks in the same order.
         */
        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            if (Element_mode.lookahead(in, false)) return true;
            if (Element_t_alt.lookahead(in, false)) return true;
            if (Element_thiz.lookahead(in, false)) return true;
            if (Element_numberedref.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_too.lookahead(in, false)) return true;
            if (Element_clss.lookahead(in, false)) return true;
            if (Element_clssUPCASE.lookahead(in, false)) return true;
            if (Element_t_choice.lookahead(in, false)) return true;
            if (Element_from.lookahead(in, false)) return true;
            if (Element_t_seq.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Uses the same preference as the SAX parse: the nested-choice alternative is tried before
         * Element_mode. On failure it tells two cases apart. If elements remain, it raises a
         * TdomContentException naming the next element; if the iterator is exhausted, it raises
         * TdomContentEndException.
         */
        static Choice_1 semiparse(
                                   Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);

            // Example: for the elements [cases], every lookahead above fails, because
            // Element_cases is only considered when withCases is true. The exception therefore
            // names the cases element.
            if (in.hasNext()) throw new TdomContentException(null, in.lookahead(0).getName());
            else throw new TdomContentEndException(null);
        }

        //

        public void host(Visitor visitor)
        {
            // Double dispatch: the Visitor overload is chosen from the static type Choice_1 here.
            // Each alternative overrides host so that the visitor receives its specific subclass.
            visitor.visit(this);
        }

        public void identify(BaseMatcher matcher)
        {
            // Same double-dispatch pattern for BaseMatcher; the subclasses override it to pass
            // their own type.
            matcher.action(this);
        }
    }

    /**
     * Outer alternative 0: wraps exactly one Element_mode.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_1
            extends
                Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equals the value passed to super in both constructors and the index written first by
         * encode.
         */
        public final static int ALT_INDEX = 0;

        /**
         * The wrapped component. Within this class it is assigned only by set, setElem_1_mode and
         * the parsing constructor.
         */
        Element_mode elem_1_mode;

        /**
         * Public constructor used by Choice_1.alt(Element_mode), by decode and by the SAX and
         * iterator parse paths. set applies checkStrict to the argument.
         */
        public Choice_1_Alt_1(Element_mode element_mode)
        {
            super(0);
            set(element_mode);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Adds the single Element_mode to the snapshot list. The enclosing swtch calls this
            // before adding its cases element, so the list follows child order.
            __dest.add(elem_1_mode);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_mode element_mode)
        {
            // checkStrict receives the field name along with the value, and its result becomes the
            // stored value.
            this.elem_1_mode = checkStrict("elem_1_mode", element_mode);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes alternative index 0 within the range 0 to 1, matching the readInt(0, 1) in
            // Choice_1.decode, and then the Element_mode itself. Example: encoding this
            // alternative produces the index 0 followed by the Element_mode's own encoding.
            __out.writeInt(0, 0, 1);
            this.elem_1_mode.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_1 decode(
                                      final DecodingInputStream __in,
                                      final Extension __context
        ) throws IOException, TdomContentException
        {
            // Choice_1.decode has already consumed the index, so only the Element_mode is read
            // here. Calling this directly on a stream that still holds the index would misread it.
            return new Choice_1_Alt_1(
                                       Element_mode.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_mode getElem_1_mode()
        {
            return elem_1_mode;
        }

        /**
         * Replaces the component after checkStrict and returns the previous value, so a caller can
         * swap and keep the old one in a single call.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_mode setElem_1_mode(Element_mode newElem_1_mode)
        {
            Element_mode oldElem_1_mode = getElem_1_mode();
            this.elem_1_mode = checkStrict("newElem_1_mode", newElem_1_mode);
            return oldElem_1_mode;

        }

        // PARSE

        Choice_1_Alt_1(
                        ContentMapping mapping,
                        Extension context,
                        TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Receives the sub-mapping produced by ContentMapping.getAlt in Choice_1.parse, not
            // the parent's mapping, and reads the Element_mode directly from it.
            super(0);
            int index = 0;

            this.elem_1_mode = Element_mode.parse(mapping, context, listener);

        }

        static Choice_1_Alt_1 parse(
                                     final ContentMapping mapping,
                                     final Extension context,
                                     final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Dispatches through Choice_1.parse on the mapping's own index and then downcasts. If
            // that index selects the other alternative, the cast throws ClassCastException; a null
            // result passes through the cast unchanged.
            return (Choice_1_Alt_1) /* downcast */Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Lazily built closure for this alternative alone. Like the parent's closure, it forwards
         * to the two static parse methods.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_1.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_1 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_1.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Lazily built decoding closure. Its decode expects the stream to be positioned after the
         * alternative index, because it reads only the Element_mode.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_1.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Accepts exactly the starts that Element_mode accepts, plus Element_cases when
            // withCases is set.
            if (Element_mode.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_mode from the stream. The caller's lookahead has already chosen this
         * alternative, so any mismatch is left to Element_mode.parse to report.
         */
        public static Choice_1_Alt_1 parse(
                                            SAXEventStream in,
                                            Extension context,
                                            TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_mode elem_1_mode = Element_mode.parse(in, context, listener);

            return new Choice_1_Alt_1(elem_1_mode);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator version of the test above, with the same two checks.
            if (Element_mode.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_mode from the iterator and wraps it in a new alternative object.
         */
        static Choice_1_Alt_1 semiparse(
                                         Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_mode elem_1_mode = Element_mode.semiparse(in);

            return new Choice_1_Alt_1(elem_1_mode);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Overrides host so that Visitor.visit is resolved for Choice_1_Alt_1 rather than for
            // the abstract base.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Same override for matchers: action is resolved for this concrete alternative.
            matcher.action(this);
        }
    }

    /**
     * Outer alternative 1: holds a nested choice over nine element types rather than a single
     * element, which adds a second alternative index to the encoding.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2
            extends
                Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Index written by encode and tested by isAlt_2 and toAlt_2.
         */
        public final static int ALT_INDEX = 1;

        /**
         * The nested choice. Its own altIndex, from 0 to 8, selects which of the nine element
         * types it holds.
         */
        Choice_1_Alt_2_Choice_1 choice_1;

        /**
         * Used by Choice_1.alt, decode and both stream parse paths; set applies checkStrict.
         */
        public Choice_1_Alt_2(Choice_1_Alt_2_Choice_1 choice_1)
        {
            super(1);
            set(choice_1);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Delegates to the nested choice, which appends its one element, so this level adds
            // nothing of its own to the snapshot.
            this.choice_1.__dumpElementSnapshot(__dest);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Choice_1_Alt_2_Choice_1 choice_1)
        {
            // Stores the value returned by checkStrict rather than the raw argument.
            this.choice_1 = checkStrict("choice_1", choice_1);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes index 1 within the range 0 to 1, then lets the nested choice write its own
            // index and element. Example: for a nested Element_clss, the stream carries 1, then 3
            // within 0 to 8, then the clss encoding.
            __out.writeInt(1, 0, 1);
            this.choice_1.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2 decode(
                                      final DecodingInputStream __in,
                                      final Extension __context
        ) throws IOException, TdomContentException
        {
            // Choice_1.decode has consumed the index 1, so the nested choice reads its own index
            // next.
            return new Choice_1_Alt_2(
                                       Choice_1_Alt_2_Choice_1.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Choice_1_Alt_2_Choice_1 getChoice_1()
        {
            return choice_1;
        }

        /**
         * Swaps in a new nested choice after checkStrict and returns the old one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Choice_1_Alt_2_Choice_1 setChoice_1(Choice_1_Alt_2_Choice_1 newChoice_1)
        {
            Choice_1_Alt_2_Choice_1 oldChoice_1 = getChoice_1();
            this.choice_1 = checkStrict("newChoice_1", newChoice_1);
            return oldChoice_1;

        }

        // PARSE

        Choice_1_Alt_2(
                        ContentMapping mapping,
                        Extension context,
                        TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Gets the alternative's sub-mapping from Choice_1.parse and passes it on unchanged,
            // so the nested choice dispatches on that sub-mapping's own index.
            super(1);
            int index = 0;

            this.choice_1 = Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2 parse(
                                     final ContentMapping mapping,
                                     final Extension context,
                                     final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Downcasts the result of Choice_1.parse. A mapping that selects Element_mode makes
            // the cast throw ClassCastException.
            return (Choice_1_Alt_2) /* downcast */Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for this alternative, created on the first call.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure. Its decode expects the outer index to have been consumed already.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Ten checks: the nine nested element types and, when withCases is true,
            // Element_cases. Element_mode is not among them, which is why Choice_1.parse falls
            // through to Choice_1_Alt_1 for an Element_mode start.
            if (Element_t_alt.lookahead(in, context, false)) return true;
            if (Element_thiz.lookahead(in, context, false)) return true;
            if (Element_numberedref.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_too.lookahead(in, context, false)) return true;
            if (Element_clss.lookahead(in, context, false)) return true;
            if (Element_clssUPCASE.lookahead(in, context, false)) return true;
            if (Element_t_choice.lookahead(in, context, false)) return true;
            if (Element_from.lookahead(in, context, false)) return true;
            if (Element_t_seq.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Delegates straight to the nested choice's parse, which picks among the nine element
         * types.
         */
        public static Choice_1_Alt_2 parse(
                                            SAXEventStream in,
                                            Extension context,
                                            TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Choice_1_Alt_2_Choice_1 choice_1 = Choice_1_Alt_2_Choice_1.parse(in, context, listener);

            return new Choice_1_Alt_2(choice_1);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Same ten checks, applied to the next already-built element.
            if (Element_t_alt.lookahead(in, false)) return true;
            if (Element_thiz.lookahead(in, false)) return true;
            if (Element_numberedref.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_too.lookahead(in, false)) return true;
            if (Element_clss.lookahead(in, false)) return true;
            if (Element_clssUPCASE.lookahead(in, false)) return true;
            if (Element_t_choice.lookahead(in, false)) return true;
            if (Element_from.lookahead(in, false)) return true;
            if (Element_t_seq.lookahead(in, false)) return true;

            return false;
        }

        static Choice_1_Alt_2 semiparse(
                                         Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            // Semiparses the nested choice, which consumes exactly one element from the iterator
            // when it succeeds.
            final Choice_1_Alt_2_Choice_1 choice_1 = Choice_1_Alt_2_Choice_1.semiparse(in);

            return new Choice_1_Alt_2(choice_1);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for this concrete alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for this concrete alternative.
            matcher.action(this);
        }
    }

    /**
     * Abstract base of the nine nested alternatives. altIndex 0 to 8 maps in order to from, too,
     * thiz, clss, clssUPCASE, numberedref, t_seq, t_alt and t_choice, and the encode range 0 to 8
     * follows from that count of nine.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static abstract class Choice_1_Alt_2_Choice_1
            extends
                TypedChoice<Extension> implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Passes altIndex up and runs the empty no-argument set hook before the subclass stores
         * its element.
         */
        public Choice_1_Alt_2_Choice_1(final int altIndex)
        {
            super(altIndex);
            set();
        }

        /**
         * Empty hook, a distinct overload from the subclasses' set(element).
         */
        public void set()
        {
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1 decode(
                                               final DecodingInputStream __in,
                                               final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads the nested index within the range 0 to 8 and dispatches to the matching
            // decoder. Example: a value of 5 routes to Choice_1_Alt_2_Choice_1_Alt_6, which reads
            // an Element_numberedref.
            switch (__in.readInt(0, 8))
            {
                case 0 :
                    return Choice_1_Alt_2_Choice_1_Alt_1.decode(__in, __context);
                case 1 :
                    return Choice_1_Alt_2_Choice_1_Alt_2.decode(__in, __context);
                case 2 :
                    return Choice_1_Alt_2_Choice_1_Alt_3.decode(__in, __context);
                case 3 :
                    return Choice_1_Alt_2_Choice_1_Alt_4.decode(__in, __context);
                case 4 :
                    return Choice_1_Alt_2_Choice_1_Alt_5.decode(__in, __context);
                case 5 :
                    return Choice_1_Alt_2_Choice_1_Alt_6.decode(__in, __context);
                case 6 :
                    return Choice_1_Alt_2_Choice_1_Alt_7.decode(__in, __context);
                case 7 :
                    return Choice_1_Alt_2_Choice_1_Alt_8.decode(__in, __context);
                case 8 :
                    return Choice_1_Alt_2_Choice_1_Alt_9.decode(__in, __context);
                // An out-of-range index yields null instead of an exception.
                default :
                    return null; /* cannot decode, return null */
            }
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
        }

        // PARSE

        static Choice_1_Alt_2_Choice_1 parse(
                                              final ContentMapping mapping,
                                              final Extension context,
                                              final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Dispatches on the index the content mapping recorded for this nested choice and
            // passes the matched sub-mapping to that alternative's package-private constructor.
            // Index 0 builds the from alternative and 8 the t_choice alternative.
            switch (mapping.getIndex())
            {
                case 0 :
                    return new Choice_1_Alt_2_Choice_1_Alt_1(mapping.getAlt(), context, listener);
                case 1 :
                    return new Choice_1_Alt_2_Choice_1_Alt_2(mapping.getAlt(), context, listener);
                case 2 :
                    return new Choice_1_Alt_2_Choice_1_Alt_3(mapping.getAlt(), context, listener);
                case 3 :
                    return new Choice_1_Alt_2_Choice_1_Alt_4(mapping.getAlt(), context, listener);
                case 4 :
                    return new Choice_1_Alt_2_Choice_1_Alt_5(mapping.getAlt(), context, listener);
                case 5 :
                    return new Choice_1_Alt_2_Choice_1_Alt_6(mapping.getAlt(), context, listener);
                case 6 :
                    return new Choice_1_Alt_2_Choice_1_Alt_7(mapping.getAlt(), context, listener);
                case 7 :
                    return new Choice_1_Alt_2_Choice_1_Alt_8(mapping.getAlt(), context, listener);
                case 8 :
                    return new Choice_1_Alt_2_Choice_1_Alt_9(mapping.getAlt(), context, listener);
                // An index outside 0 to 8 gives null.
                default :
                    return null; /* cannot parse, return null */
            }
        }

        /**
         * isAlt_n compares altIndex with n minus one. altIndex is set once in the constructor, so
         * the result is stable for the object's lifetime.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_1()
        {
            return (altIndex == 0);
        }

        /**
         * Casts to the from alternative when altIndex is 0 and returns null otherwise.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_1 toAlt_1()
        {
            if (altIndex == 0) return (Choice_1_Alt_2_Choice_1_Alt_1) this;
            return null;
        }

        /**
         * altIndex 1 identifies the too alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_2()
        {
            return (altIndex == 1);
        }

        /**
         * Returns the too alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_2 toAlt_2()
        {
            if (altIndex == 1) return (Choice_1_Alt_2_Choice_1_Alt_2) this;
            return null;
        }

        /**
         * altIndex 2 identifies the thiz alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_3()
        {
            return (altIndex == 2);
        }

        /**
         * Returns the thiz alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_3 toAlt_3()
        {
            if (altIndex == 2) return (Choice_1_Alt_2_Choice_1_Alt_3) this;
            return null;
        }

        /**
         * altIndex 3 identifies the clss alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_4()
        {
            return (altIndex == 3);
        }

        /**
         * Returns the clss alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_4 toAlt_4()
        {
            if (altIndex == 3) return (Choice_1_Alt_2_Choice_1_Alt_4) this;
            return null;
        }

        /**
         * altIndex 4 identifies the clssUPCASE alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_5()
        {
            return (altIndex == 4);
        }

        /**
         * Returns the clssUPCASE alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_5 toAlt_5()
        {
            if (altIndex == 4) return (Choice_1_Alt_2_Choice_1_Alt_5) this;
            return null;
        }

        /**
         * altIndex 5 identifies the numberedref alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_6()
        {
            return (altIndex == 5);
        }

        /**
         * Returns the numberedref alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_6 toAlt_6()
        {
            if (altIndex == 5) return (Choice_1_Alt_2_Choice_1_Alt_6) this;
            return null;
        }

        /**
         * altIndex 6 identifies the t_seq alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_7()
        {
            return (altIndex == 6);
        }

        /**
         * Returns the t_seq alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_7 toAlt_7()
        {
            if (altIndex == 6) return (Choice_1_Alt_2_Choice_1_Alt_7) this;
            return null;
        }

        /**
         * altIndex 7 identifies the t_alt alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_8()
        {
            return (altIndex == 7);
        }

        /**
         * Returns the t_alt alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_8 toAlt_8()
        {
            if (altIndex == 7) return (Choice_1_Alt_2_Choice_1_Alt_8) this;
            return null;
        }

        /**
         * altIndex 8, the highest index and the last value in the 0 to 8 encode range, identifies
         * the t_choice alternative.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public final boolean isAlt_9()
        {
            return (altIndex == 8);
        }

        /**
         * Returns the t_choice alternative or null.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        @eu.lorbevio.tools.annotations.Opt
        public final Choice_1_Alt_2_Choice_1_Alt_9 toAlt_9()
        {
            if (altIndex == 8) return (Choice_1_Alt_2_Choice_1_Alt_9) this;
            return null;
        }

        /**
         * Overloaded factories, one per element type; the argument's static type selects the
         * alternative. Example: passing an Element_clss builds Choice_1_Alt_2_Choice_1_Alt_4,
         * whose altIndex is 3.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_from comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_1(comp);
        }

        /**
         * Wraps an Element_too as alternative index 1.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_too comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_2(comp);
        }

        /**
         * Wraps an Element_thiz as alternative index 2.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_thiz comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_3(comp);
        }

        /**
         * Wraps an Element_clss as alternative index 3.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_clss comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_4(comp);
        }

        /**
         * Wraps an Element_clssUPCASE as alternative index 4.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_clssUPCASE comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_5(comp);
        }

        /**
         * Wraps an Element_numberedref as alternative index 5.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_numberedref comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_6(comp);
        }

        /**
         * Wraps an Element_t_seq as alternative index 6.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_seq comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_7(comp);
        }

        /**
         * Wraps an Element_t_alt as alternative index 7.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_alt comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_8(comp);
        }

        /**
         * Wraps an Element_t_choice as alternative index 8.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public static Choice_1_Alt_2_Choice_1 alt(Element_t_choice comp)
        {
            return new Choice_1_Alt_2_Choice_1_Alt_9(comp);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Lazily cached parse closure that forwards to the ContentMapping and SAX parse methods of
         * this nested choice.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Lazily cached decode closure. It reads the nested index itself, so the stream must be
         * positioned after any outer index.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        /**
         * Collects zero or more nested choices from the SAX stream, looping while the next start
         * tag is one of the nine types.
         */
        static Choice_1_Alt_2_Choice_1[] parseStar(
                                                    SAXEventStream in,
                                                    Extension context,
                                                    TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final ArrayList<Choice_1_Alt_2_Choice_1> occurrencesList = new ArrayList<Choice_1_Alt_2_Choice_1>();
            while (lookahead(in, context, false))
                occurrencesList.add(parse(in, context, listener));

            final Choice_1_Alt_2_Choice_1[] result = occurrencesList.toArray(new Choice_1_Alt_2_Choice_1[occurrencesList.size()]);
            return result;
        }

        /**
         * Collects one or more nested choices. The first parse is unconditional, so an unsuitable
         * first event throws.
         */
        static Choice_1_Alt_2_Choice_1[] parsePlus(
                                                    SAXEventStream in,
                                                    Extension context,
                                                    TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final ArrayList<Choice_1_Alt_2_Choice_1> occurrencesList = new ArrayList<Choice_1_Alt_2_Choice_1>();
            do
            {
                occurrencesList.add(parse(in, context, listener));
            } while (lookahead(in, context, false));

            final Choice_1_Alt_2_Choice_1[] result = occurrencesList.toArray(new Choice_1_Alt_2_Choice_1[occurrencesList.size()]);
            return result;
        }

        /**
         * Returns null when the next start tag fits none of the nine types.
         */
        static Choice_1_Alt_2_Choice_1 parseOptional(
                                                      SAXEventStream in,
                                                      Extension context,
                                                      TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            if (lookahead(in, context, false))
                return parse(in, context, listener);
            else
                return null;
        }

        /**
         * Union of the nine alternative lookaheads, with Element_cases added only when withCases
         * is true; each inner call receives false.
         */
        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            if (Element_t_alt.lookahead(in, context, false)) return true;
            if (Element_thiz.lookahead(in, context, false)) return true;
            if (Element_numberedref.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_too.lookahead(in, context, false)) return true;
            if (Element_clss.lookahead(in, context, false)) return true;
            if (Element_clssUPCASE.lookahead(in, context, false)) return true;
            if (Element_t_choice.lookahead(in, context, false)) return true;
            if (Element_from.lookahead(in, context, false)) return true;
            if (Element_t_seq.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Tries the alternatives from index 8 (t_choice) down to 0 (from) and parses with the
         * first whose lookahead matches.
         */
        public static Choice_1_Alt_2_Choice_1 parse(
                                                     SAXEventStream in,
                                                     Extension context,
                                                     TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            // Example: a t_seq start tag fails the t_choice and t_alt tests, then matches Alt_7,
            // which parses an Element_t_seq.
            if (Choice_1_Alt_2_Choice_1_Alt_9.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_9.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_8.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_8.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_7.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_7.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_6.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_6.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_5.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_5.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_4.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_4.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_3.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_3.parse(in, context, listener);
            if (Choice_1_Alt_2_Choice_1_Alt_2.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_2.parse(in, context, listener);
            // If all nine tests fail, the exception below reports the stream's current namespace
            // name.
            if (Choice_1_Alt_2_Choice_1_Alt_1.lookahead(in, context, false))
                return Choice_1_Alt_2_Choice_1_Alt_1.parse(in, context, listener);

            // error: text nodes or invalid content:
            throw new TdomContentException(null, in.getNamespaceName());
        }

        //

        static Choice_1_Alt_2_Choice_1[] semiparseStar(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            // Consumes nested choices from the iterator while lookahead accepts the next element;
            // the result may be an empty array.
            final ArrayList<Choice_1_Alt_2_Choice_1> occurrencesList = new ArrayList<Choice_1_Alt_2_Choice_1>();
            while (lookahead(in, false))
                occurrencesList.add(semiparse(in));

            return occurrencesList.toArray(new Choice_1_Alt_2_Choice_1[occurrencesList.size()]);
        }

        static Choice_1_Alt_2_Choice_1[] semiparsePlus(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            // Requires at least one nested choice. semiparse runs first and throws if the iterator
            // is empty or the element does not fit.
            final ArrayList<Choice_1_Alt_2_Choice_1> occurrencesList = new ArrayList<Choice_1_Alt_2_Choice_1>();
            do
            {
                occurrencesList.add(semiparse(in));
            } while (lookahead(in, false));

            return occurrencesList.toArray(new Choice_1_Alt_2_Choice_1[occurrencesList.size()]);
        }

        /**
         * Returns one nested choice or null, depending on the next element.
         */
        @eu.lorbevio.tools.annotations.Opt
        static Choice_1_Alt_2_Choice_1 semiparseOptional(
                                                          Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            if (lookahead(in, false))
                return semiparse(in);
            else
                return null;
        }

        /**
         * Iterator form of the nine-way test, with the same conditional Element_cases check.
         */
        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            if (Element_t_alt.lookahead(in, false)) return true;
            if (Element_thiz.lookahead(in, false)) return true;
            if (Element_numberedref.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_too.lookahead(in, false)) return true;
            if (Element_clss.lookahead(in, false)) return true;
            if (Element_clssUPCASE.lookahead(in, false)) return true;
            if (Element_t_choice.lookahead(in, false)) return true;
            if (Element_from.lookahead(in, false)) return true;
            if (Element_t_seq.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Uses the same highest-index-first order as the SAX parse, so the outcome matches for
         * equivalent input.
         */
        static Choice_1_Alt_2_Choice_1 semiparse(
                                                  Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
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

            // Remaining elements that fit none of the nine types raise TdomContentException with
            // the offending element's name. An exhausted iterator raises TdomContentEndException
            // instead.
            if (in.hasNext()) throw new TdomContentException(null, in.lookahead(0).getName());
            else throw new TdomContentEndException(null);
        }

        //

        public void host(Visitor visitor)
        {
            // Overload chosen for the abstract nested-choice type; the concrete alternatives
            // override this to pass their own type.
            visitor.visit(this);
        }

        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch using the abstract nested-choice type.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 0: wraps exactly one Element_from.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_1
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Matches super(0) in both constructors and the first value written by encode.
         */
        public final static int ALT_INDEX = 0;

        /**
         * The wrapped Element_from, written only by set, setElem_1_from and the parsing
         * constructor.
         */
        Element_from elem_1_from;

        /**
         * Used by alt(Element_from), decode and both stream parsers; set runs checkStrict.
         */
        public Choice_1_Alt_2_Choice_1_Alt_1(Element_from element_from)
        {
            super(0);
            set(element_from);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Adds the one Element_from, so the snapshot holds it before the enclosing swtch adds
            // its cases element.
            __dest.add(elem_1_from);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_from element_from)
        {
            this.elem_1_from = checkStrict("elem_1_from", element_from);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 0 within 0 to 8 for Choice_1_Alt_2_Choice_1.decode, then the Element_from.
            // Example: under the outer alternative, the stream reads 1, 0, and then the from
            // encoding.
            __out.writeInt(0, 0, 8);
            this.elem_1_from.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_1 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // The parent decode has already consumed the index, so only the Element_from is read.
            return new Choice_1_Alt_2_Choice_1_Alt_1(
                                                      Element_from.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_from getElem_1_from()
        {
            return elem_1_from;
        }

        /**
         * Stores the checked new element and returns the one it replaced.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_from setElem_1_from(Element_from newElem_1_from)
        {
            Element_from oldElem_1_from = getElem_1_from();
            this.elem_1_from = checkStrict("newElem_1_from", newElem_1_from);
            return oldElem_1_from;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_1(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Receives the sub-mapping that the parent's getIndex switch selected for index 0.
            super(0);
            int index = 0;

            this.elem_1_from = Element_from.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_1 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // If the mapping's index is not 0, the downcast throws ClassCastException.
            return (Choice_1_Alt_2_Choice_1_Alt_1) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached on first use; both newInstance overloads forward to this alternative's static
         * parse methods.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_1.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_1.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure; its stream must already be past the nested index.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_1.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // The two tests are joined by or, so their order does not change the result;
            // Element_cases counts only with withCases set.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_from.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_from. The parent reaches this only after this class's lookahead
         * matched.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_1 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_from elem_1_from = Element_from.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_1(elem_1_from);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Same two tests against the next already-built element.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_from.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_from from the iterator and wraps it.
         */
        static Choice_1_Alt_2_Choice_1_Alt_1 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_from elem_1_from = Element_from.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_1(elem_1_from);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor receives the from alternative type.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher receives the from alternative type.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 1: wraps exactly one Element_too.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_2
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to the value passed to super and written by encode.
         */
        public final static int ALT_INDEX = 1;

        /**
         * The wrapped Element_too, assigned through checkStrict or by the parsing constructor.
         */
        Element_too elem_1_too;

        /**
         * Used by alt(Element_too), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_2(Element_too element_too)
        {
            super(1);
            set(element_too);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Contributes its single Element_too to the snapshot.
            __dest.add(elem_1_too);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_too element_too)
        {
            // Stores the result of checkStrict for the too element.
            this.elem_1_too = checkStrict("elem_1_too", element_too);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 1 within 0 to 8, then the Element_too. Example: the full prefix under the
            // outer alternative is 1, then 1, then the too encoding.
            __out.writeInt(1, 0, 8);
            this.elem_1_too.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_2 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_too, because the index was consumed by the parent decode.
            return new Choice_1_Alt_2_Choice_1_Alt_2(
                                                      Element_too.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_too getElem_1_too()
        {
            return elem_1_too;
        }

        /**
         * Replaces the too element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_too setElem_1_too(Element_too newElem_1_too)
        {
            Element_too oldElem_1_too = getElem_1_too();
            this.elem_1_too = checkStrict("newElem_1_too", newElem_1_too);
            return oldElem_1_too;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_2(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Works on the sub-mapping chosen for index 1 by the parent switch.
            super(1);
            int index = 0;

            this.elem_1_too = Element_too.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_2 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast succeeds only when the mapping's index is 1; a null result passes
            // through.
            return (Choice_1_Alt_2_Choice_1_Alt_2) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Lazily created parse closure for the too alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_2.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_2.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, RuntimeException> decodeClosure = null;

        /**
         * Lazily created decode closure; the stream must be past the nested index.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_2.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Matches an Element_too start, or an Element_cases start when withCases is true.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_too.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_too after the parent's lookahead chose this alternative.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_2 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_too elem_1_too = Element_too.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_2(elem_1_too);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the same test.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_too.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_too from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_2 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_too elem_1_too = Element_too.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_2(elem_1_too);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the too alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the too alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 2: wraps exactly one Element_thiz.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_3
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(2) and to the first value encode writes.
         */
        public final static int ALT_INDEX = 2;

        /**
         * The wrapped Element_thiz.
         */
        Element_thiz elem_1_thiz;

        /**
         * Used by alt(Element_thiz), decode and the stream parsers; set applies checkStrict.
         */
        public Choice_1_Alt_2_Choice_1_Alt_3(Element_thiz element_thiz)
        {
            super(2);
            set(element_thiz);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_thiz to the snapshot list.
            __dest.add(elem_1_thiz);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_thiz element_thiz)
        {
            // Stores the checked thiz element.
            this.elem_1_thiz = checkStrict("elem_1_thiz", element_thiz);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 2 within 0 to 8, then the Element_thiz, which Choice_1_Alt_2_Choice_1.decode
            // routes back to this class.
            __out.writeInt(2, 0, 8);
            this.elem_1_thiz.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_3 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads just the Element_thiz; the parent decode has consumed the index 2 already.
            return new Choice_1_Alt_2_Choice_1_Alt_3(
                                                      Element_thiz.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_thiz getElem_1_thiz()
        {
            return elem_1_thiz;
        }

        /**
         * Returns the old thiz element after storing the checked new one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_thiz setElem_1_thiz(Element_thiz newElem_1_thiz)
        {
            Element_thiz oldElem_1_thiz = getElem_1_thiz();
            this.elem_1_thiz = checkStrict("newElem_1_thiz", newElem_1_thiz);
            return oldElem_1_thiz;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_3(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping selected for index 2.
            super(2);
            int index = 0;

            this.elem_1_thiz = Element_thiz.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_3 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Throws ClassCastException through the downcast when the mapping picks another index.
            return (Choice_1_Alt_2_Choice_1_Alt_3) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the thiz alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_3.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_3.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the thiz alternative, which expects the nested index already
         * consumed.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_3.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Here the element test precedes the Element_cases test; since either match returns
            // true, the order does not affect the result.
            if (Element_thiz.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_thiz once the parent has chosen this alternative.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_3 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_thiz elem_1_thiz = Element_thiz.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_3(elem_1_thiz);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Same checks on the next already-built element.
            if (Element_thiz.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_thiz from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_3 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_thiz elem_1_thiz = Element_thiz.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_3(elem_1_thiz);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the thiz alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the thiz alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 3: wraps exactly one Element_clss.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_4
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Matches super(3) and the value encode writes first.
         */
        public final static int ALT_INDEX = 3;

        /**
         * The wrapped Element_clss.
         */
        Element_clss elem_1_clss;

        /**
         * Used by alt(Element_clss), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_4(Element_clss element_clss)
        {
            super(3);
            set(element_clss);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_clss to the snapshot.
            __dest.add(elem_1_clss);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_clss element_clss)
        {
            // Stores the checked clss element.
            this.elem_1_clss = checkStrict("elem_1_clss", element_clss);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 3 within 0 to 8, then the Element_clss. Example: decoding reads 3, case 3
            // calls this class's decode, and that reads the clss element.
            __out.writeInt(3, 0, 8);
            this.elem_1_clss.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_4 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_clss, since the index was consumed earlier.
            return new Choice_1_Alt_2_Choice_1_Alt_4(
                                                      Element_clss.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_clss getElem_1_clss()
        {
            return elem_1_clss;
        }

        /**
         * Replaces the clss element and returns the old one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_clss setElem_1_clss(Element_clss newElem_1_clss)
        {
            Element_clss oldElem_1_clss = getElem_1_clss();
            this.elem_1_clss = checkStrict("newElem_1_clss", newElem_1_clss);
            return oldElem_1_clss;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_4(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 3.
            super(3);
            int index = 0;

            this.elem_1_clss = Element_clss.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_4 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Downcasts the result of the index dispatch; an index other than 3 fails the cast.
            return (Choice_1_Alt_2_Choice_1_Alt_4) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the clss alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_4.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_4.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the clss alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_4.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Matches an Element_clss start, or Element_cases when withCases is set.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_clss.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_clss after the parent's lookahead.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_4 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_clss elem_1_clss = Element_clss.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_4(elem_1_clss);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the clss test.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_clss.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_clss from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_4 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_clss elem_1_clss = Element_clss.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_4(elem_1_clss);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the clss alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the clss alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 4: wraps exactly one Element_clssUPCASE.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_5
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(4) and the first value encode writes.
         */
        public final static int ALT_INDEX = 4;

        /**
         * The wrapped Element_clssUPCASE.
         */
        Element_clssUPCASE elem_1_clssUPCASE;

        /**
         * Used by alt(Element_clssUPCASE), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_5(Element_clssUPCASE element_clssUPCASE)
        {
            super(4);
            set(element_clssUPCASE);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_clssUPCASE to the snapshot.
            __dest.add(elem_1_clssUPCASE);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_clssUPCASE element_clssUPCASE)
        {
            // Stores the checked clssUPCASE element.
            this.elem_1_clssUPCASE = checkStrict("elem_1_clssUPCASE", element_clssUPCASE);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 4 within 0 to 8, then the Element_clssUPCASE.
            __out.writeInt(4, 0, 8);
            this.elem_1_clssUPCASE.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_5 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_clssUPCASE after the parent has read index 4.
            return new Choice_1_Alt_2_Choice_1_Alt_5(
                                                      Element_clssUPCASE.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_clssUPCASE getElem_1_clssUPCASE()
        {
            return elem_1_clssUPCASE;
        }

        /**
         * Replaces the clssUPCASE element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_clssUPCASE setElem_1_clssUPCASE(Element_clssUPCASE newElem_1_clssUPCASE)
        {
            Element_clssUPCASE oldElem_1_clssUPCASE = getElem_1_clssUPCASE();
            this.elem_1_clssUPCASE = checkStrict("newElem_1_clssUPCASE", newElem_1_clssUPCASE);
            return oldElem_1_clssUPCASE;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_5(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 4.
            super(4);
            int index = 0;

            this.elem_1_clssUPCASE = Element_clssUPCASE.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_5 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast holds only for index 4.
            return (Choice_1_Alt_2_Choice_1_Alt_5) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for this alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_5.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_5.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for this alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_5.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Matches an Element_clssUPCASE start, or Element_cases with withCases set.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_clssUPCASE.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_clssUPCASE.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_5 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_clssUPCASE elem_1_clssUPCASE = Element_clssUPCASE.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_5(elem_1_clssUPCASE);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the clssUPCASE test.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_clssUPCASE.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_clssUPCASE from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_5 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_clssUPCASE elem_1_clssUPCASE = Element_clssUPCASE.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_5(elem_1_clssUPCASE);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the clssUPCASE alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the clssUPCASE alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 5: wraps exactly one Element_numberedref.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_6
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(5) and the first value encode writes.
         */
        public final static int ALT_INDEX = 5;

        /**
         * The wrapped Element_numberedref.
         */
        Element_numberedref elem_1_numberedref;

        /**
         * Used by alt(Element_numberedref), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_6(Element_numberedref element_numberedref)
        {
            super(5);
            set(element_numberedref);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_numberedref to the snapshot.
            __dest.add(elem_1_numberedref);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_numberedref element_numberedref)
        {
            // Stores the checked numberedref element.
            this.elem_1_numberedref = checkStrict("elem_1_numberedref", element_numberedref);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 5 within 0 to 8, then the Element_numberedref. Example: under the outer
            // alternative the stream begins 1, 5.
            __out.writeInt(5, 0, 8);
            this.elem_1_numberedref.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_6 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_numberedref after the parent has read index 5.
            return new Choice_1_Alt_2_Choice_1_Alt_6(
                                                      Element_numberedref.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_numberedref getElem_1_numberedref()
        {
            return elem_1_numberedref;
        }

        /**
         * Replaces the numberedref element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_numberedref setElem_1_numberedref(Element_numberedref newElem_1_numberedref)
        {
            Element_numberedref oldElem_1_numberedref = getElem_1_numberedref();
            this.elem_1_numberedref = checkStrict("newElem_1_numberedref", newElem_1_numberedref);
            return oldElem_1_numberedref;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_6(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 5.
            super(5);
            int index = 0;

            this.elem_1_numberedref = Element_numberedref.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_6 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast holds only for index 5.
            return (Choice_1_Alt_2_Choice_1_Alt_6) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the numberedref alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_6.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_6.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the numberedref alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_6.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // The element test comes first here; either test returning true is enough.
            if (Element_numberedref.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_numberedref.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_6 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_numberedref elem_1_numberedref = Element_numberedref.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_6(elem_1_numberedref);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the same two tests.
            if (Element_numberedref.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_numberedref from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_6 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_numberedref elem_1_numberedref = Element_numberedref.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_6(elem_1_numberedref);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the numberedref alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the numberedref alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 6: wraps exactly one Element_t_seq.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_7
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(6) and the first value encode writes.
         */
        public final static int ALT_INDEX = 6;

        /**
         * The wrapped Element_t_seq.
         */
        Element_t_seq elem_1_t_seq;

        /**
         * Used by alt(Element_t_seq), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_7(Element_t_seq element_t_seq)
        {
            super(6);
            set(element_t_seq);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_t_seq to the snapshot.
            __dest.add(elem_1_t_seq);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_t_seq element_t_seq)
        {
            // Stores the checked t_seq element.
            this.elem_1_t_seq = checkStrict("elem_1_t_seq", element_t_seq);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 6 within 0 to 8, then the Element_t_seq.
            __out.writeInt(6, 0, 8);
            this.elem_1_t_seq.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_7 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_t_seq after the parent has read index 6.
            return new Choice_1_Alt_2_Choice_1_Alt_7(
                                                      Element_t_seq.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_seq getElem_1_t_seq()
        {
            return elem_1_t_seq;
        }

        /**
         * Replaces the t_seq element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_seq setElem_1_t_seq(Element_t_seq newElem_1_t_seq)
        {
            Element_t_seq oldElem_1_t_seq = getElem_1_t_seq();
            this.elem_1_t_seq = checkStrict("newElem_1_t_seq", newElem_1_t_seq);
            return oldElem_1_t_seq;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_7(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 6.
            super(6);
            int index = 0;

            this.elem_1_t_seq = Element_t_seq.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_7 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast holds only for index 6.
            return (Choice_1_Alt_2_Choice_1_Alt_7) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the t_seq alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_7, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_7 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_7.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_7 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_7.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the t_seq alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_7, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_7, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_7 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_7.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Matches an Element_t_seq start, or Element_cases with withCases set.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_t_seq.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_t_seq. It is reached after the t_choice and t_alt lookaheads have
         * failed in the parent's parse.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_7 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_t_seq elem_1_t_seq = Element_t_seq.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_7(elem_1_t_seq);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the t_seq test.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_t_seq.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_t_seq from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_7 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_t_seq elem_1_t_seq = Element_t_seq.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_7(elem_1_t_seq);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the t_seq alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the t_seq alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 7: wraps exactly one Element_t_alt.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_8
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(7) and the first value encode writes.
         */
        public final static int ALT_INDEX = 7;

        /**
         * The wrapped Element_t_alt.
         */
        Element_t_alt elem_1_t_alt;

        /**
         * Used by alt(Element_t_alt), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_8(Element_t_alt element_t_alt)
        {
            super(7);
            set(element_t_alt);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_t_alt to the snapshot.
            __dest.add(elem_1_t_alt);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_t_alt element_t_alt)
        {
            // Stores the checked t_alt element.
            this.elem_1_t_alt = checkStrict("elem_1_t_alt", element_t_alt);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 7 within 0 to 8, then the Element_t_alt. Example: under the outer alternative
            // the stream begins 1, 7, followed by the t_alt encoding.
            __out.writeInt(7, 0, 8);
            this.elem_1_t_alt.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_8 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_t_alt after the parent has read index 7.
            return new Choice_1_Alt_2_Choice_1_Alt_8(
                                                      Element_t_alt.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_alt getElem_1_t_alt()
        {
            return elem_1_t_alt;
        }

        /**
         * Replaces the t_alt element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_alt setElem_1_t_alt(Element_t_alt newElem_1_t_alt)
        {
            Element_t_alt oldElem_1_t_alt = getElem_1_t_alt();
            this.elem_1_t_alt = checkStrict("newElem_1_t_alt", newElem_1_t_alt);
            return oldElem_1_t_alt;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_8(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 7.
            super(7);
            int index = 0;

            this.elem_1_t_alt = Element_t_alt.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_8 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast holds only for index 7.
            return (Choice_1_Alt_2_Choice_1_Alt_8) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the t_alt alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_8, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_8 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_8.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_8 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_8.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the t_alt alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_8, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_8, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_8 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_8.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // The element test comes first; either test returning true is enough.
            if (Element_t_alt.lookahead(in, context, false)) return true;
            if (withCases && Element_cases.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_t_alt. It is the second candidate the parent tries, after t_choice.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_8 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_t_alt elem_1_t_alt = Element_t_alt.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_8(elem_1_t_alt);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the t_alt test.
            if (Element_t_alt.lookahead(in, false)) return true;
            if (withCases && Element_cases.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_t_alt from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_8 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_t_alt elem_1_t_alt = Element_t_alt.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_8(elem_1_t_alt);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the t_alt alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the t_alt alternative.
            matcher.action(this);
        }
    }

    /**
     * Nested alternative index 8: wraps exactly one Element_t_choice.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static class Choice_1_Alt_2_Choice_1_Alt_9
            extends
                Choice_1_Alt_2_Choice_1 implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Equal to super(8) and the first value encode writes; 8 is the upper bound of the nested
         * index range.
         */
        public final static int ALT_INDEX = 8;

        /**
         * The wrapped Element_t_choice.
         */
        Element_t_choice elem_1_t_choice;

        /**
         * Used by alt(Element_t_choice), decode and the stream parsers.
         */
        public Choice_1_Alt_2_Choice_1_Alt_9(Element_t_choice element_t_choice)
        {
            super(8);
            set(element_t_choice);
        }

        // __DUMP

        public void __dumpElementSnapshot(
                                           final List<TypedSubstantial<Extension>> __dest
        )
        {
            // Appends the Element_t_choice to the snapshot.
            __dest.add(elem_1_t_choice);
        }

        //

        @eu.lorbevio.tools.annotations.Undocumented
        public void set(final Element_t_choice element_t_choice)
        {
            // Stores the checked t_choice element.
            this.elem_1_t_choice = checkStrict("elem_1_t_choice", element_t_choice);

        }

        // ENCODE

        @Override
        public final void encode(
                                  final EncodingOutputStream __out,
                                  final Extension __context
        ) throws IOException
        {
            // Writes 8, the top of the range 0 to 8, then the Element_t_choice.
            __out.writeInt(8, 0, 8);
            this.elem_1_t_choice.encode(false, __out, __context);
        }

        // DECODE

        static Choice_1_Alt_2_Choice_1_Alt_9 decode(
                                                     final DecodingInputStream __in,
                                                     final Extension __context
        ) throws IOException, TdomContentException
        {
            // Reads only the Element_t_choice after the parent has read index 8.
            return new Choice_1_Alt_2_Choice_1_Alt_9(
                                                      Element_t_choice.decode(__in, __context));

        }

        // GETTER, SETTER

        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_choice getElem_1_t_choice()
        {
            return elem_1_t_choice;
        }

        /**
         * Replaces the t_choice element and returns the previous one.
         */
        @eu.lorbevio.tools.annotations.Undocumented
        public Element_t_choice setElem_1_t_choice(Element_t_choice newElem_1_t_choice)
        {
            Element_t_choice oldElem_1_t_choice = getElem_1_t_choice();
            this.elem_1_t_choice = checkStrict("newElem_1_t_choice", newElem_1_t_choice);
            return oldElem_1_t_choice;

        }

        // PARSE

        Choice_1_Alt_2_Choice_1_Alt_9(
                                       ContentMapping mapping,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // Consumes the sub-mapping chosen for index 8.
            super(8);
            int index = 0;

            this.elem_1_t_choice = Element_t_choice.parse(mapping, context, listener);

        }

        static Choice_1_Alt_2_Choice_1_Alt_9 parse(
                                                    final ContentMapping mapping,
                                                    final Extension context,
                                                    final TypedNode.ParseListener<Element> listener
        ) throws TdomContentException
        {
            // The downcast holds only for index 8.
            return (Choice_1_Alt_2_Choice_1_Alt_9) /* downcast */Choice_1_Alt_2_Choice_1.parse(mapping, context, listener);
        }

        //

        private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, RuntimeException> parseClosure = null;

        /**
         * Cached parse closure for the t_choice alternative.
         */
        static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, RuntimeException> getParseClosure()
        {
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_9, Element, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_9 newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_9.parse(mapping, context, listener);
                    }

                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_9 newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_9.parse(in, context, listener);
                    }
                };

            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Extension, RuntimeException> decodeClosure = null;

        /**
         * Cached decode closure for the t_choice alternative.
         */
        static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_9, Extension, RuntimeException> getDecodeClosure()
        {
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_9, Extension, RuntimeException>()
                {
                    @Override
                    public Choice_1_Alt_2_Choice_1_Alt_9 newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                    {
                        return Choice_1_Alt_2_Choice_1_Alt_9.decode(in, context);
                    }
                };

            return decodeClosure;
        }

        //

        static boolean lookahead(
                                  SAXEventStream in,
                                  Extension context,
                                  boolean withCases
        )
        {
            // Matches an Element_t_choice start, or Element_cases with withCases set.
            if (withCases && Element_cases.lookahead(in, context, false)) return true;
            if (Element_t_choice.lookahead(in, context, false)) return true;

            return false;
        }

        /**
         * Parses one Element_t_choice. It is the first candidate the parent tries, so a t_choice
         * start always lands here.
         */
        public static Choice_1_Alt_2_Choice_1_Alt_9 parse(
                                                           SAXEventStream in,
                                                           Extension context,
                                                           TypedNode.ParseListener<Element> listener
        ) throws TdomXmlException, TdomContentException
        {
            final Element_t_choice elem_1_t_choice = Element_t_choice.parse(in, context, listener);

            return new Choice_1_Alt_2_Choice_1_Alt_9(elem_1_t_choice);
        }

        //

        static boolean lookahead(
                                  Iterators.MultipleLookaheadIterator< ? extends Element> in,
                                  boolean withCases
        )
        {
            // Iterator form of the t_choice test.
            if (withCases && Element_cases.lookahead(in, false)) return true;
            if (Element_t_choice.lookahead(in, false)) return true;

            return false;
        }

        /**
         * Consumes one Element_t_choice from the iterator.
         */
        static Choice_1_Alt_2_Choice_1_Alt_9 semiparse(
                                                        Iterators.MultipleLookaheadIterator< ? extends Element> in
        ) throws TdomContentException
        {
            final Element_t_choice elem_1_t_choice = Element_t_choice.semiparse(in);

            return new Choice_1_Alt_2_Choice_1_Alt_9(elem_1_t_choice);
        }

        //

        @Override
        public void host(Visitor visitor)
        {
            // Visitor dispatch for the t_choice alternative.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Matcher dispatch for the t_choice alternative.
            matcher.action(this);
        }
    }

    /**
     * Name built from TAG_NAME alone. It is given to the superclass by the constructors, matched
     * by the SAX lookahead and parse, and reported by getInterfaceInfo. TAG_NAME is a compile-time
     * constant, so its value is available when this field is initialised.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /* CONSTRUCTORS */

    public Element_swtch(
                          Choice_1 choice_1,
                          Element_cases elem_1_cases
    )
    {
        // Public constructor for building the element in code; set applies checkStrict to both
        // children.
        super(name);
        set(choice_1, elem_1_cases);
    }

    // PARSE

    /* PARSE, STRICT */
    private Element_swtch(
                           final org.w3c.dom.Element __element,
                           final Extension __context,
                           final TypedNode.ParseListener<Element> __listener
    ) throws TdomContentException
    {
        // Strict DOM constructor. The superclass receives the DOM element, then
        // DTD.dtd.parseContent matches its children against the content model and returns a
        // mapping whose items are read in order.
        super(__element);

        int index;
        final ContentMapping mapping = DTD.dtd.parseContent(__element);
        index = 0;

        // index walks the mapping's items: getElem(0) is the choice and index becomes 1, then
        // getElem(1) is the cases element and index ends at 2. Swapping these two lines would read
        // the items in the wrong order.
        this.choice_1 = Choice_1.parse(mapping.getElem(index++), __context, __listener);

        this.elem_1_cases = Element_cases.parse(mapping.getElem(index++), __context, __listener);

    }

    Element_swtch(
                   ContentMapping mapping,
                   Extension __context,
                   TypedNode.ParseListener<Element> __listener
    ) throws TdomContentException
    {
        // extractElement takes the DOM element out of the mapping, so this constructor can reuse
        // the strict DOM constructor.
        this(extractElement(mapping), __context, __listener);
    }

    // SEMIPARSE

    @SafeVarargs
    private Element_swtch(
                           final TypedAttribute.__PreAtts __preAtts,
                           final Element... __elems
    ) throws TdomContentException
    {
        // Builds the element from already-built children. TypedAttribute.__preAtts is passed only
        // to reach this overload; its extra first parameter keeps this constructor apart from the
        // public varargs ones.
        super(name);
        final Iterators.MultipleLookaheadIterator<Element> __content = new Iterators.MultipleLookaheadIterator<Element>(__elems);

        // Arguments are evaluated left to right, so the choice consumes the first element before
        // Element_cases consumes the next. Example: [mode, cases] yields a Choice_1_Alt_1 and the
        // cases element, while [cases, mode] fails in Choice_1.semiparse with an exception naming
        // cases.
        this.set(Choice_1.semiparse(__content), Element_cases.semiparse(__content));
        // Any element left over after the two children makes the content invalid and is reported
        // by name. Example: [from, cases, too] throws naming the too element.
        if (__content.hasNext()) throw new TdomContentException(null, __content.next().getName());
    }

    /* SEMIPARSE, LENIENT */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_swtch(
                          final Attributes attributes,
                          final Element... elements
    ) throws TdomContentException
    {
        // Lenient semiparsing constructor marked for generic construction. The children are
        // checked by the private constructor, and the attributes, when given, are applied
        // afterwards through initAttrsSafe with null for its first two arguments.
        this(TypedAttribute.__preAtts, elements);
        // A null Attributes skips attribute initialisation entirely.
        if (attributes != null) initAttrsSafe(null, null, attributes);
    }

    /* SEMIPARSE, LENIENT */
    @SafeVarargs
    public Element_swtch(
                          final Element... elements
    ) throws TdomContentException
    {
        // Same as the constructor above, without attributes.
        this(TypedAttribute.__preAtts, elements);
    }

    //

    public void set(
                     final Choice_1 choice_1,
                     final Element_cases elem_1_cases
    )
    {
        // Each child goes through checkStrict with its field name, and the checked value is what
        // gets stored.
        this.choice_1 = checkStrict("choice_1", choice_1);
        this.elem_1_cases = checkStrict("elem_1_cases", elem_1_cases);

    }

    // ENCODE

    @Override
    public final void encode(
                              final EncodingOutputStream __out,
                              final Extension __context
    ) throws IOException
    {
        // No index of its own is written, because the content always has the same shape: the
        // choice writes its index and component, then cases follows. decode must read in this same
        // order.
        this.choice_1.encode(false, __out, __context);
        this.elem_1_cases.encode(false, __out, __context);
    }

    // DECODE

    static Element_swtch decode(
                                 final DecodingInputStream __in,
                                 final Extension __context
    ) throws IOException, TdomContentException
    {
        // Java evaluates constructor arguments left to right, so the choice is read from the
        // stream before the cases element, matching encode. Example: a stream holding 0, an
        // Element_mode and a cases encoding decodes to a Choice_1_Alt_1 plus that cases element.
        return new Element_swtch(
                                  Choice_1.decode(__in, __context),
                                  Element_cases.decode(__in, __context));

    }

    // __DUMP

    public void __dumpElementSnapshot(
                                       final List<TypedSubstantial<Extension>> __dest
    )
    {
        // Appends the choice's element first and then cases, reproducing the element's child
        // order.
        this.choice_1.__dumpElementSnapshot(__dest);
        __dest.add(this.elem_1_cases);
    }

    // GENTAG

    @Override
    public final int getTagIndex()
    {
        // Returns 35, the value semiparse uses to identify this class among already-built
        // elements.
        return TAG_INDEX;
    }

    // GETTER, SETTER

    @eu.lorbevio.tools.annotations.Undocumented
    public Choice_1 getChoice_1()
    {
        return choice_1;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Choice_1 setChoice_1(Choice_1 newChoice_1)
    {
        // Returns the replaced choice so the caller keeps it; the new value is checked before it
        // is stored.
        Choice_1 oldChoice_1 = getChoice_1();
        this.choice_1 = checkStrict("newChoice_1", newChoice_1);
        return oldChoice_1;

    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_cases getElem_1_cases()
    {
        return elem_1_cases;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public Element_cases setElem_1_cases(Element_cases newElem_1_cases)
    {
        // Returns the replaced cases element after storing the checked new one.
        Element_cases oldElem_1_cases = getElem_1_cases();
        this.elem_1_cases = checkStrict("newElem_1_cases", newElem_1_cases);
        return oldElem_1_cases;

    }

    // PARSE

    /* PARSE, TYPE-SPECIFIC */
    static Element_swtch parse(
                                final org.w3c.dom.Element __element,
                                final Extension __context,
                                final TypedNode.ParseListener<Element> __listener
    ) throws TdomContentException
    {

        // Entry point from a DOM element; it uses the strict constructor, which reads the children
        // through the content mapping.
        return new Element_swtch(__element, __context, __listener);
    }

    /* PARSE, TYPE-SPECIFIC, by content */
    static Element_swtch parse(
                                final ContentMapping mapping,
                                final Extension context,
                                final TypedNode.ParseListener<Element> listener
    ) throws TdomContentException
    {

        // Entry point from a parent's content mapping.
        return new Element_swtch(mapping, context, listener);
    }

    //

    static Element_swtch[] parseStar(
                                      SAXEventStream in,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException
    {
        // Collects zero or more swtch elements while the next SAX start tag carries this element's
        // name.
        final ArrayList<Element_swtch> occurrencesList = new ArrayList<Element_swtch>();
        while (lookahead(in, context, false))
            occurrencesList.add(parse(in, context, listener));

        return occurrencesList.toArray(new Element_swtch[occurrencesList.size()]);
    }

    static Element_swtch[] parsePlus(
                                      SAXEventStream in,
                                      Extension context,
                                      TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException
    {
        // Collects one or more swtch elements; the first one is parsed without a lookahead check.
        final ArrayList<Element_swtch> occurrencesList = new ArrayList<Element_swtch>();
        do
        {
            occurrencesList.add(parse(in, context, listener));
        } while (lookahead(in, context, false));

        return occurrencesList.toArray(new Element_swtch[occurrencesList.size()]);
    }

    static Element_swtch parseOptional(
                                        SAXEventStream in,
                                        Extension context,
                                        TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException
    {
        // Returns null when the next start tag is not a swtch element.
        if (lookahead(in, context, false))
            return parse(in, context, listener);
        else
            return null;
    }

    static boolean lookahead(
                              SAXEventStream in,
                              Extension context,
                              boolean withCases
    )
    {
        // Only the element name is compared; context and withCases do not affect the answer.
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_swtch parse(
                                       SAXEventStream in,
                                       Extension context,
                                       TypedNode.ParseListener<Element> listener
    ) throws TdomXmlException, TdomContentException
    {

        // Records the position before the start tag, so the element's location begins at its start
        // tag.
        final Location __startLocation = in.getLocation();
        /* parsing the own start-tag: */
        matchStartElement(in, name);
        // Ethereals found right after the start tag are collected before the children are parsed
        // and are later attached to this element as preceding ethereals.
        final List __precedingEthereals = extractEthereals(in);

        // The children are parsed in content-model order with the same context and listener, so
        // the listener hears about nested elements before this one.
        final Choice_1 choice_1 = Choice_1.parse(in, context, listener);
        final Element_cases elem_1_cases = Element_cases.parse(in, context, listener);

        /* parsing the own end-tag: */
        final Location __endLocation = in.getLocation();
        // The end location was taken just before this call, so the recorded range ends where the
        // end tag begins.
        matchEndElement(in, name);

        // The element is constructed only after both children and the end tag have been parsed;
        // the public constructor takes just the two children.
        Element_swtch self = new Element_swtch(
                                                choice_1,
                                                elem_1_cases);

        // The locations are set after construction, because the constructor has no location
        // parameters.
        self.setLocation(__startLocation, __endLocation);
        // Preceding ethereals are copied only when some were found.
        if (!(__precedingEthereals.isEmpty()))
            self.getPrecedingEthereals().addAll(__precedingEthereals);
        // Ethereals extracted after the end tag are stored in the trailing list of this element's
        // ethereal container.
        final List __trailingEthereals = extractEthereals(in);
        if (!(__trailingEthereals.isEmpty()))
            self.getEtherealContainer().getTrailingEthereals().addAll(__trailingEthereals);
        // The listener, when present, is told about this element last, after each child was
        // reported during its own parse.
        if (listener != null) listener.element(self);

        return self;
    }

    //

    static Element_swtch[] semiparseStar(
                                          Iterators.MultipleLookaheadIterator< ? extends Element> in
    ) throws TdomContentException
    {
        // Consumes consecutive swtch elements from the iterator, identified by tag index.
        final ArrayList<Element_swtch> occurrencesList = new ArrayList<Element_swtch>();
        while (lookahead(in, false))
            occurrencesList.add(semiparse(in));

        return occurrencesList.toArray(new Element_swtch[occurrencesList.size()]);
    }

    static Element_swtch[] semiparsePlus(
                                          Iterators.MultipleLookaheadIterator< ? extends Element> in
    ) throws TdomContentException
    {
        // Requires at least one; semiparse throws if the first element is missing or has another
        // tag index.
        final ArrayList<Element_swtch> occurrencesList = new ArrayList<Element_swtch>();
        do
        {
            occurrencesList.add(semiparse(in));
        } while (lookahead(in, false));

        return occurrencesList.toArray(new Element_swtch[occurrencesList.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_swtch semiparseOptional(
                                            Iterators.MultipleLookaheadIterator< ? extends Element> in
    ) throws TdomContentException
    {
        // Returns null when the next element is not a swtch.
        if (lookahead(in, false))
            return semiparse(in);
        else
            return null;
    }

    static boolean lookahead(
                              Iterators.MultipleLookaheadIterator< ? extends Element> in,
                              boolean withCases
    )
    {
        // Recognises the next element by its tag index 35 rather than by its name; an exhausted
        // iterator gives false.
        if (in.hasNext() && (in.lookahead(0)).getTagIndex() == TAG_INDEX)
            return true;
        return false;
    }

    static Element_swtch semiparse(
                                    Iterators.MultipleLookaheadIterator< ? extends Element> in
    ) throws TdomContentException
    {
        // Checks before consuming: an exhausted iterator raises TdomContentEndException, a wrong
        // tag index raises TdomContentException naming that element, and only a match is consumed
        // with next and cast.
        if (!in.hasNext()) throw new TdomContentEndException(null);
        Element next = in.lookahead(0);
        // Example: an element whose getTagIndex is 35 is consumed and returned; for any other
        // index the element stays unconsumed and is named in the exception.
        if (next.getTagIndex() == TAG_INDEX)
            return (Element_swtch) in.next();
        else throw new TdomContentException(null, next.getName());
    }

    //

    @Override
    public void host(Visitor visitor)
    {
        // Visitor dispatch for the whole element.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Matcher dispatch for the whole element.
        matcher.action(this);
    }

    // REQUIRED ATTRIBUTES
    // nothing to do

    public final Element_swtch checkRequiredAttrs()
    {
        // No attributes are required, so there is nothing to check and the same object is returned
        // for chaining.
        return this;
    }

    // INTERFACE INFO

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new info object on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_swtch.class);
    }

    // PARSING CLOSURE

    private static TypedContent.ParsingConstructor<? extends Element_swtch, Element, Extension, RuntimeException> parseClosure = null;

    /**
     * Builds the element-level parsing closure once and returns the cached instance afterwards;
     * both newInstance methods forward to the static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_swtch, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_swtch, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_swtch newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    return Element_swtch.parse(mapping, context, listener);

                }

                @Override
                public Element_swtch newInstance(SAXEventStream in, Extension context, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    return Element_swtch.parse(in, context, listener);

                }
            };

        return parseClosure;
    }

    // DECODING CLOSURE

    private static TypedContent.DecodingConstructor<? extends Element_swtch, Extension, RuntimeException> decodeClosure = null;

    /**
     * Cached decoding closure that forwards to decode, which reads the choice and then the cases
     * element.
     */
    static TypedContent.DecodingConstructor<? extends Element_swtch, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_swtch, Extension, RuntimeException>()
            {
                @Override
                public Element_swtch newInstance(DecodingInputStream in, Extension context) throws IOException, TdomContentException
                {
                    return Element_swtch.decode(in, context);

                }
            };

        return decodeClosure;
    }
}
