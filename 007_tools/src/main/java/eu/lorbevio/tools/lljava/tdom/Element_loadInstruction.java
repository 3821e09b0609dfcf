/*
 * Represents the <loadInstruction> element, whose content is exactly one of three alternatives: a
 * literal, a variable reference or an array, held in a Choice_1 subclass. An instance can be built
 * directly from a Choice_1, from a DOM element through a ContentMapping, from a SAX event stream
 * using one start-tag lookahead, or by semi-parsing a list of already typed elements matched by
 * tag index. Encoding writes only the choice, and the choice writes its alternative index (0 to 2)
 * before the chosen child, so decoding reads that index first to pick the subclass. Visitor and
 * matcher double dispatch is offered on the element and on every alternative class.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.message.Location;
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
import java.util.function.Function;

import org.xml.sax.Attributes;

/**
 * TDOM interface for element <loadInstruction>.
 */
public class Element_loadInstruction extends Element_instruction implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_loadInstruction, so no
     * other element class may report 27.
     */
    public static final int TAG_INDEX = 27;


    /** first sub-element */
    Choice_1 choice_1;
    /** accessor interface for first sub-element */
    public static final Function<Element_loadInstruction, Choice_1> getChoice_1
        = new Function<Element_loadInstruction, Choice_1>() {
                // Delegates to the getter, so getChoice_1 can be passed as a Function value, for
                // example to map a list of elements to their choices.
                public Choice_1 apply(Element_loadInstruction self) {
                    return self.getChoice_1();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "loadInstruction";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_loadInstruction(Choice_1 choice_1)
    {
        // The qualified name built from TAG_NAME is handed to the Element_instruction constructor.
        super(name);
        // This hook runs before set(), so the anonymous subclass built in parse(SAXEventStream,
        // ...) applies the parsed start-tag attributes while the object is still being
        // constructed.
        initAttrs();
        set(choice_1);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_loadInstruction(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // DOM path: the superclass receives the DOM element itself rather than the qualified name.
        super(element);
        // Matches the element's children against the content model; the mapping's index records
        // which of the three alternatives matched.
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // The choice is stored directly rather than through set(); Choice_1.parse yields null when
        // the mapping's index is not 0, 1 or 2.
        choice_1 = Choice_1.parse(cmap, extension, listener);
    } // constructor from DOM


    /**
     * Package-level entry taking a ContentMapping: extractElement turns it into a DOM element, and
     * the DOM constructor then matches the content model again.
     */
    Element_loadInstruction(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // Delegates to the private DOM constructor, so both DOM entry points share one parsing
        // body.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_loadInstruction(Element... components) throws TDOMException {
        // Passing null attributes makes the semiparsing constructor skip initAttrs(Attributes) and
        // run only the initAttrs() hook.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_loadInstruction(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Explicit attributes are applied first, then the no-argument hook runs, the same order
        // the SAX path produces.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // Wraps the components so each semiparse step can peek at the next element's tag index
        // before consuming it.
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Choice_1 sub_choice_1 = Choice_1.semiparse(iter);
        set(sub_choice_1);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // Reached when elements remain after the single choice, for example a literal followed
            // by an array: the literal becomes alternative 0 and the leftover array is named in
            // the message.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Choice_1 choice_1) {
        // Every value set here passes through checkStrict under the label "choice_1"; the public
        // constructor and decode both come through this setter.
        this.choice_1 = checkStrict("choice_1", choice_1);
    }


    /**
     * The element has no attributes to write, so its whole encoding is the choice: the alternative
     * index followed by the chosen child.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // Delegates entirely to the choice, which writes its own alternative index first.
        choice_1.encode(false, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_loadInstruction decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // encode writes nothing but the choice, so decode reads only the choice and builds the
        // element with the public constructor, which routes the value through set().
        return new Element_loadInstruction(
                Choice_1.decode(in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // The null check means a missing choice contributes no entries; otherwise the choice adds
        // its single child.
        if (choice_1 != null) choice_1.__dumpElementSnapshot(result);
    }

    @Override
    public final int getTagIndex() {
        // Semiparsing compares this index to decide whether an element is a loadInstruction before
        // casting it.
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for the first sub-element. */
    public Choice_1 getChoice_1() { return choice_1; }

    /** Setter for the first sub-element.
     * @return The former value of the first sub-element.
     */
    public Choice_1 setChoice_1(Choice_1 newChoice_1) {
        // The old value is read before the replacement, so the caller receives what was stored
        // previously.
        Choice_1 r = getChoice_1();
        // The new value goes through checkStrict under its parameter name, the same check set()
        // applies.
        choice_1 = checkStrict( "newChoice_1", newChoice_1 );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_loadInstruction parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Runs the private DOM constructor, which maps the element's content itself.
        return new Element_loadInstruction(element, extension, listener);
    }

    static Element_loadInstruction parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Runs the package constructor, which extracts the DOM element from the mapping and maps
        // its content again.
        return new Element_loadInstruction(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_loadInstruction, Element, Extension, TDOMException> getParseClosure() {
        // Built on the first call and kept in the static field, so later calls return the same
        // instance.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_loadInstruction, Element, Extension, TDOMException>() {
                @Override
                public Element_loadInstruction newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Content-mapping route of the deferred constructor.
                    return Element_loadInstruction.parse(cmap, extension, listener);
                }

                @Override
                public Element_loadInstruction newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // SAX route of the deferred constructor; it resolves to the public
                    // parse(SAXEventStream, ...).
                    return Element_loadInstruction.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    /**
     * Cache for getParseClosure; it stays null until the first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_loadInstruction, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_loadInstruction, Extension, TDOMException> getDecodeClosure() {
        // Built on the first call and cached, in the same way as the parse closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_loadInstruction, Extension, TDOMException>() {
                @Override
                public Element_loadInstruction newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    // Reads the choice in the same order encode wrote it.
                    return Element_loadInstruction.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    /**
     * Cache for getDecodeClosure; it stays null until the first call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_loadInstruction, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    /**
     * Parses zero or more adjacent loadInstruction elements and stops at the first start tag with
     * any other name; the result is an empty array when the first tag does not match.
     */
    static Element_loadInstruction[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_loadInstruction> list = new ArrayList<>();
        // Lookahead is checked before each parse, so a non-matching tag is never consumed.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_loadInstruction[list.size()]);
    }

    /**
     * Parses at least one element: the first parse runs before any lookahead, so it must find a
     * loadInstruction start tag. For example, two adjacent loadInstruction elements followed by
     * another tag yield an array of length 2.
     */
    static Element_loadInstruction[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_loadInstruction> list = new ArrayList<>();
        do {
            // The do-while runs parse unconditionally on the first pass; a non-matching first tag
            // therefore goes into matchStartElement rather than being skipped.
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_loadInstruction[list.size()]);
    }

    /**
     * Returns null, consuming nothing, when the next start tag is not loadInstruction.
     */
    static Element_loadInstruction parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        if (lookahead(stream, _extension, false)) {
            return parse(stream, _extension, listener);
        } else {
            return null;
        }
    }

    /**
     * Only the name of the next start tag is tested.
     */
    static boolean lookahead(SAXEventStream stream, Extension _extension, boolean required) {
        // Both _extension and required are ignored; only the qualified name of the next start tag
        // decides.
        return stream.lookaheadStartElement(Element_loadInstruction.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_loadInstruction parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // The start location is captured before the start tag is consumed and the end location
        // just before the end tag, and both are stored on the result.
        final Location location_start = stream.getLocation();
        // The attributes returned here are captured by the anonymous subclass below, which is how
        // they reach the constructor.
        Attributes attributes = matchStartElement(stream, Element_loadInstruction.name);

        // The content between the tags must be exactly one alternative; Choice_1.parse throws if
        // none of the three lookaheads matches.
        final Choice_1 _choice_1 = Choice_1.parse(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        // Consumes the matching end tag; any further sibling content remains for the caller.
        matchEndElement(stream, Element_loadInstruction.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_loadInstruction result =
            new Element_loadInstruction(_choice_1) {
            // Overriding the hook makes the attributes apply during construction rather than
            // afterwards.
            @Override
            protected void initAttrs() {
                // Routes to initAttrs(Attributes), which for this element sets nothing.
                initAttrs(attributes);
            }
        };
        // Locations are attached only after the object is fully built.
        result.setLocation( location_start, location_end );
        // A null listener is allowed; when one is present it is notified once per element, after
        // the location is set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_loadInstruction[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Semiparsing counterpart of parseStar: it takes consecutive loadInstruction elements from
        // the iterator and stops at the first element with a different tag index or at the end.
        ArrayList<Element_loadInstruction> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_loadInstruction[list.size()]);
    }

    /**
     * Requires at least one element, because semiparse runs before the first lookahead and throws
     * on a mismatch or on an empty iterator.
     */
    static Element_loadInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_loadInstruction> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_loadInstruction[list.size()]);
    }

    /**
     * Returns null without advancing the iterator when the next element is absent or is not a
     * loadInstruction.
     */
    static Element_loadInstruction semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // The hasNext test comes first, so lookahead(0) is never called on an exhausted iterator;
        // the required flag is ignored.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_loadInstruction semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // An empty iterator gives "expected <name>, found end" instead of a failed peek.
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        // Peeks without consuming, so a mismatch leaves the iterator unchanged when the exception
        // is thrown.
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX 27 belonging only to this class, as the TAG_INDEX
            // comment requires.
            return (Element_loadInstruction)iter.next();
        } else {
            // The message names both the expected and the found element.
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_loadInstruction is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * The matcher's action overload for Element_loadInstruction is selected by this static type.
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_loadInstruction checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_loadInstruction}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the qualified name with this class so callers can instantiate elements of this
        // type.
        return new TypedDTD.ElementInfo(name, Element_loadInstruction.class);
    }


    /**
     * The choice <literal> | <variableRef> | <array> in the content of &lt;loadInstruction&gt;; Choice_1_Alt_k stands for alternative
     * index k-1.
     */
    public static abstract class Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * The alternative index (0, 1 or 2) is stored by TypedChoice and read by every isAlt_k and
         * toAlt_k test below.
         */
        public Choice_1(int altIndex)
        {
            super(altIndex);
        }

        /* package */static Choice_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // The index is read with the same 0 to 2 bounds that each alternative's encode writes;
            // the chosen subclass then decodes only its child, since the index is already
            // consumed.
            switch (stream.readInt(0, 2)) {
                case 0:
                    return Choice_1_Alt_1.decode(stream, ext);
                case 1:
                    return Choice_1_Alt_2.decode(stream, ext);
                case 2:
                    return Choice_1_Alt_3.decode(stream, ext);
                // Any other value yields null rather than an exception.
                default:
                    return null;
            }
        }

        /* package */static Choice_1 parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            // getIndex selects the alternative, and getAlt hands the nested mapping to that
            // alternative's DOM constructor.
            switch (cm.getIndex()) {
                case 0:
                    return new Choice_1_Alt_1(cm.getAlt(), ext, listener);
                case 1:
                    return new Choice_1_Alt_2(cm.getAlt(), ext, listener);
                case 2:
                    return new Choice_1_Alt_3(cm.getAlt(), ext, listener);
                default:
                    return null;
            }
        }

        /**
         * Each isAlt_k compares altIndex against k-1; for example, a Choice_1_Alt_2 has altIndex
         * 1, so only isAlt_2 returns true.
         */
        public final boolean isAlt_1()
        {
            return altIndex == 0;
        }

        /**
         * Returns null rather than throwing when another alternative is held; for example, toAlt_1
         * on a Choice_1_Alt_3 gives null.
         */
        public final Choice_1_Alt_1 toAlt_1()
        {
            return altIndex == 0 ? (Choice_1_Alt_1)this : null;
        }

        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }

        /**
         * The cast is safe because altIndex 1 is set only by the Choice_1_Alt_2 constructors.
         */
        public final Choice_1_Alt_2 toAlt_2()
        {
            return altIndex == 1 ? (Choice_1_Alt_2)this : null;
        }

        public final boolean isAlt_3()
        {
            return altIndex == 2;
        }

        /**
         * The cast is safe because altIndex 2 is set only by the Choice_1_Alt_3 constructors.
         */
        public final Choice_1_Alt_3 toAlt_3()
        {
            return altIndex == 2 ? (Choice_1_Alt_3)this : null;
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

        /* package */static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
        {
            // Built lazily on the first call and reused afterwards, like the element-level
            // closures.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1 newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        // Resolves to the ContentMapping switch on the mapping's index.
                        return Choice_1.parse(cm, ext, listener);
                    }

                    @Override
                    public Choice_1 newInstance(SAXEventStream p, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        // Resolves to the SAX dispatch that tries the alternatives in order.
                        return Choice_1.parse(p, ext, listener);
                    }
                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TDOMException> decodeClosure;

        /* package */static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TDOMException> getDecodeClosure()
        {
            // Built lazily on the first call and reused afterwards.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TDOMException>() {
                    @Override
                    public Choice_1 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TDOMException
                    {
                        // The decode switch reads the alternative index before anything else.
                        return Choice_1.decode(dis, ext);
                    }
                };
            return decodeClosure;
        }

        /* package */static Choice_1 parseOptional(SAXEventStream p, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Returns null, consuming nothing, when no alternative's lookahead matches the next
            // start tag.
            if (lookahead(p, ext, false))
                return Choice_1.parse(p, ext, parseListener);
            else
                return null;
        }

        static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // True when the next start tag opens any of the three alternatives; the ext argument
            // is passed on, but includePARSEEXT is ignored.
            return Choice_1_Alt_1.lookahead(in, ext, false) || Choice_1_Alt_2.lookahead(in, ext, false) || Choice_1_Alt_3.lookahead(in, ext, false);
        }

        public static Choice_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // The alternatives are tried in index order 0, 1, 2, and the first whose lookahead
            // matches is parsed, so a tag accepted by several lookaheads goes to the lowest index.
            if (Choice_1_Alt_1.lookahead(in, ext, false))
                return Choice_1_Alt_1.parse(in, ext, parseListener);
            if (Choice_1_Alt_2.lookahead(in, ext, false))
                return Choice_1_Alt_2.parse(in, ext, parseListener);
            if (Choice_1_Alt_3.lookahead(in, ext, false))
                return Choice_1_Alt_3.parse(in, ext, parseListener);
            // Reached only when none of the three lookaheads matches; the message is the stream's
            // description of its head.
            throw new TDOMException(in.headToString());
        }

        /* package */static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Returns null without consuming when no alternative matches the next element or the
            // iterator is empty.
            if (lookahead(p, false))
                return Choice_1.semiparse(p);
            else
                return null;
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Each alternative's check tests hasNext before peeking, so an empty iterator gives
            // false.
            return Choice_1_Alt_1.lookahead(in, false) || Choice_1_Alt_2.lookahead(in, false) || Choice_1_Alt_3.lookahead(in, false);
        }

        /* package */static Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
        {
            // Same order as the SAX path: literal, then variableRef, then array.
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_3.lookahead(in, false))
                return Choice_1_Alt_3.semiparse(in);
            // The message names the unexpected element, or "(end of content)" when the iterator is
            // exhausted.
            throw new TDOMException(in.hasNext() ?
                                        in.lookahead(0).getName().toString() :
                                        "(end of content)");
        }

        @Override
        public void host(Visitor v)
        {
            // Dispatches on the abstract choice type, so a visitor can handle all three
            // alternatives in one overload.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Matcher overload for Choice_1 as a whole.
            bm.action(this);
        }
    }

    /**
     * Alternative index 0: exactly one Element_literal.
     */
    public static class Choice_1_Alt_1
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Matches case 0 in Choice_1.decode and Choice_1.parse and the altIndex test in isAlt_1.
         */
        public final static int ALT_INDEX = 0;

        /**
         * The single child of this alternative; the public constructor and both setters route it
         * through checkStrict.
         */
        Element_literal elem_1_literal;

        public Choice_1_Alt_1(Element_literal elem_1_literal)
        {
            // The fixed index is passed up so that isAlt_1 and toAlt_1 recognise this subclass.
            super(ALT_INDEX);
            set(elem_1_literal);
        }

        /** Reads the Element_literal from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_1(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // DOM path: the child is parsed from the nested mapping and stored without
            // checkStrict.
            elem_1_literal = Element_literal.parse(cm, ext, listener);
        }

        public void set(Element_literal elem_1_literal)
        {
            // Checked under the label "elem_1_literal" before it is stored.
            this.elem_1_literal = checkStrict("elem_1_literal", elem_1_literal);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 2);
            // The child follows the alternative index; the false flag is passed on to the child's
            // own encode.
            elem_1_literal.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // The index has already been consumed by Choice_1.decode, so only the child is read
            // here.
            return new Choice_1_Alt_1(Element_literal.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Adds the child itself, so an element holding this alternative contributes exactly
            // one entry.
            list.add(elem_1_literal);
        }

        public Element_literal getElem_1_literal()
        {
            return elem_1_literal;
        }

        public Element_literal setElem_1_literal(Element_literal newElem_1_literal)
        {
            // The previous child is returned after the new one has passed through checkStrict.
            Element_literal res = getElem_1_literal();
            elem_1_literal = checkStrict("newElem_1_literal", newElem_1_literal);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This alternative is recognised only by a <literal> start tag.
            return Element_literal.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // The child parse consumes the whole <literal> element, including its end tag.
            return new Choice_1_Alt_1(Element_literal.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Delegates to Element_literal's tag-index check.
            return Element_literal.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Element_literal.semiparse throws if the next element is not a literal, but Choice_1
            // calls this only after a matching lookahead.
            return new Choice_1_Alt_1(Element_literal.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Visitor overload specific to this alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }
    }

    /**
     * Alternative index 1: exactly one Element_variableRef.
     */
    public static class Choice_1_Alt_2
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Matches case 1 in Choice_1.decode and Choice_1.parse and the altIndex test in isAlt_2.
         */
        public final static int ALT_INDEX = 1;

        /**
         * The single child of this alternative, a variable reference.
         */
        Element_variableRef elem_1_variableRef;

        public Choice_1_Alt_2(Element_variableRef elem_1_variableRef)
        {
            // Index 1 marks this as the variableRef alternative for isAlt_2 and toAlt_2.
            super(ALT_INDEX);
            set(elem_1_variableRef);
        }

        /** Reads the Element_variableRef from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_2(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // DOM path: parsed from the nested mapping and stored without checkStrict.
            elem_1_variableRef = Element_variableRef.parse(cm, ext, listener);
        }

        public void set(Element_variableRef elem_1_variableRef)
        {
            // Checked under the label "elem_1_variableRef" before it is stored.
            this.elem_1_variableRef = checkStrict("elem_1_variableRef", elem_1_variableRef);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 2);
            // The child follows the index 1 written just above.
            elem_1_variableRef.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_2 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // The index has already been consumed by Choice_1.decode, so only the child is read
            // here.
            return new Choice_1_Alt_2(Element_variableRef.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Contributes the single variableRef child to the snapshot.
            list.add(elem_1_variableRef);
        }

        public Element_variableRef getElem_1_variableRef()
        {
            return elem_1_variableRef;
        }

        public Element_variableRef setElem_1_variableRef(Element_variableRef newElem_1_variableRef)
        {
            // The previous child is returned after the checked replacement.
            Element_variableRef res = getElem_1_variableRef();
            elem_1_variableRef = checkStrict("newElem_1_variableRef", newElem_1_variableRef);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This alternative is recognised by a <variableRef> start tag, and it is tried only
            // after the literal check has failed.
            return Element_variableRef.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_2 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Wraps the parsed variableRef in this alternative.
            return new Choice_1_Alt_2(Element_variableRef.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Delegates to Element_variableRef's tag-index check.
            return Element_variableRef.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Called only after a matching lookahead in Choice_1.semiparse.
            return new Choice_1_Alt_2(Element_variableRef.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Visitor overload specific to this alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            bm.action(this);
        }
    }

    /**
     * Alternative index 2: exactly one Element_array.
     */
    public static class Choice_1_Alt_3
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Matches case 2 in Choice_1.decode and Choice_1.parse and the altIndex test in isAlt_3;
         * it is also the upper bound used with writeInt and readInt.
         */
        public final static int ALT_INDEX = 2;

        /**
         * The single child of this alternative, an array element.
         */
        Element_array elem_1_array;

        public Choice_1_Alt_3(Element_array elem_1_array)
        {
            // Index 2 marks this as the array alternative for isAlt_3 and toAlt_3.
            super(ALT_INDEX);
            set(elem_1_array);
        }

        /** Reads the Element_array from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_3(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // DOM path: parsed from the nested mapping and stored without checkStrict.
            elem_1_array = Element_array.parse(cm, ext, listener);
        }

        public void set(Element_array elem_1_array)
        {
            // Checked under the label "elem_1_array" before it is stored.
            this.elem_1_array = checkStrict("elem_1_array", elem_1_array);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 2);
            // The child follows the index 2 written just above.
            elem_1_array.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_3 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // The index has already been consumed by Choice_1.decode, so only the child is read
            // here.
            return new Choice_1_Alt_3(Element_array.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Contributes the single array child to the snapshot.
            list.add(elem_1_array);
        }

        public Element_array getElem_1_array()
        {
            return elem_1_array;
        }

        public Element_array setElem_1_array(Element_array newElem_1_array)
        {
            // The previous child is returned after the checked replacement.
            Element_array res = getElem_1_array();
            elem_1_array = checkStrict("newElem_1_array", newElem_1_array);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This is the last alternative tried, reached only when neither the literal nor the
            // variableRef lookahead matched.
            return Element_array.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_3 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Wraps the parsed array in this alternative.
            return new Choice_1_Alt_3(Element_array.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Delegates to Element_array's tag-index check.
            return Element_array.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Called only after a matching lookahead in Choice_1.semiparse.
            return new Choice_1_Alt_3(Element_array.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Visitor overload specific to this alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Matcher overload specific to this alternative.
            bm.action(this);
        }
    }

} // Element_loadInstruction
