/*
 * Represents one <methodName> element whose content is a single choice between an <id> and a
 * <specialName> sub-element. It can be built from four sources: a DOM element through a
 * ContentMapping, a SAX event stream, a list of already built elements (semiparsing), or a binary
 * stream written by encode. The SAX and semiparse paths first test the upcoming tag with lookahead
 * and then consume it, and every path ends in a constructor that stores the choice in choice_1.
 * Choice_1 is abstract with one concrete subclass per alternative, told apart by altIndex 0 or 1.
 * encode writes that index before the content so that decode can rebuild the same subclass, and
 * visitors and matchers reach each class through host and identify.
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
 * TDOM interface for element <methodName>.
 */
public class Element_methodName extends Element implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_methodName, so no
     * other element class may report 19.
     */
    public static final int TAG_INDEX = 19;


    /** first sub-element */
    Choice_1 choice_1;
    /** accessor interface for first sub-element */
    public static final Function<Element_methodName, Choice_1> getChoice_1
        = new Function<Element_methodName, Choice_1>() {
                // Delegates to the instance getter, so the function returns the current field
                // value, including after a later setChoice_1.
                public Choice_1 apply(Element_methodName self) {
                    return self.getChoice_1();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "methodName";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_methodName(Choice_1 choice_1)
    {
        // Every instance built this way reports the qname made from TAG_NAME.
        super(name);
        // initAttrs() is virtual and runs before set. The SAX parse method overrides it in an
        // anonymous subclass, so parsed attributes are applied during this very constructor.
        initAttrs();
        set(choice_1);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_methodName(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // The base class receives the DOM element. The DTD then splits its content into a
        // ContentMapping, which Choice_1.parse reads by alternative index.
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // Choice_1.parse switches on cmap.getIndex(): index 0 builds an Alt_1 around an <id>, and
        // index 1 builds an Alt_2 around a <specialName>.
        choice_1 = Choice_1.parse(cmap, extension, listener);
    } // constructor from DOM


    Element_methodName(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // The DOM element is pulled out of the mapping and handed to the private DOM constructor,
        // so both ContentMapping routes share one parsing body.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_methodName(Element... components) throws TDOMException {
        // Passing null attributes makes the semiparsing constructor skip initAttrs(Attributes) and
        // run only the parameterless initAttrs().
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_methodName(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Attributes are applied only when given. The parameterless initAttrs() runs afterwards in
        // both cases.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // The iterator lets Choice_1.semiparse peek at the next component's tag index before
        // consuming it. For example, components [<id>] make Choice_1 pick Alt_1 and advance past
        // that one element.
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Choice_1 sub_choice_1 = Choice_1.semiparse(iter);
        set(sub_choice_1);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // A component left over after the choice is rejected, because the content holds
            // exactly one sub-element. For example, components [<id>, <id>] fail here, and the
            // message names the second <id>.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Choice_1 choice_1) {
        // The value passes through checkStrict under the label choice_1, and what checkStrict
        // returns is what gets stored.
        this.choice_1 = checkStrict("choice_1", choice_1);
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // Only the choice is written, since this element has no attributes. The chosen alternative
        // writes its index first and then its sub-element.
        choice_1.encode(false, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_methodName decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Mirrors encode. Choice_1.decode reads the alternative index and the matching
        // sub-element, and the public constructor then runs initAttrs() and set as on the builder
        // path.
        return new Element_methodName(
                Choice_1.decode(in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // The null test keeps an instance without a stored choice from failing here. Otherwise the
        // chosen alternative appends its one sub-element; for example, an Alt_1 adds its
        // Element_id.
        if (choice_1 != null) choice_1.__dumpElementSnapshot(result);
    }

    @Override
    public final int getTagIndex() {
        // Both semiparse lookaheads compare against this value. The method is final, so the
        // anonymous subclasses created by the SAX parse method still report 19 and are still
        // recognised.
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
        // The old value is read before the new one is checked and stored, so the caller receives
        // exactly what was replaced.
        Choice_1 r = getChoice_1();
        choice_1 = checkStrict( "newChoice_1", newChoice_1 );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_methodName parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Gives the same result as the private DOM constructor, exposed as a static factory.
        return new Element_methodName(element, extension, listener);
    }

    /**
     * Used by the ContentMapping branch of the deferred parsing closure.
     */
    static Element_methodName parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_methodName(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_methodName, Element, Extension, TDOMException> getParseClosure() {
        // Built on the first call and cached in parseClosure, so later calls return the same
        // object. Each newInstance overload forwards to the static parse method for its source
        // type.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_methodName, Element, Extension, TDOMException>() {
                @Override
                public Element_methodName newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_methodName.parse(cmap, extension, listener);
                }

                @Override
                public Element_methodName newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Reaches the public SAX parse, which matches both the start tag and the end
                    // tag itself.
                    return Element_methodName.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    /**
     * Cache for getParseClosure; it stays null until the first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_methodName, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_methodName, Extension, TDOMException> getDecodeClosure() {
        // Built on the first call and reused afterwards; the closure only forwards to the static
        // decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_methodName, Extension, TDOMException>() {
                @Override
                public Element_methodName newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_methodName.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    /**
     * Cache for getDecodeClosure; it stays null until the first call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_methodName, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    /**
     * Zero or more: parsing continues only while the next start tag names <methodName>. A stream
     * whose next tag is something else therefore yields an empty array.
     */
    static Element_methodName[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_methodName> list = new ArrayList<>();
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_methodName[list.size()]);
    }

    /**
     * One or more: the first element is parsed without a lookahead, so a missing first
     * <methodName> is left to parse to report. For example, two consecutive <methodName> elements
     * followed by another tag yield an array of length 2.
     */
    static Element_methodName[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_methodName> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_methodName[list.size()]);
    }

    static Element_methodName parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        // Returns null instead of failing when the next start tag is not <methodName>.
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
        // The star, plus and optional loops call parse right after a true result, so this test
        // must leave the start tag in the stream for matchStartElement.
        return stream.lookaheadStartElement(Element_methodName.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_methodName parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // The start location is taken before matchStartElement consumes the start tag, and the end
        // location before the end tag is matched.
        final Location location_start = stream.getLocation();
        // Attributes are captured here but applied later, inside the constructor, through the
        // overridden initAttrs().
        Attributes attributes = matchStartElement(stream, Element_methodName.name);

        // The content between the tags is parsed here. Choice_1.parse peeks for <id> first, then
        // for <specialName>.
        final Choice_1 _choice_1 = Choice_1.parse(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_methodName.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_methodName result =
            new Element_methodName(_choice_1) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        // Set after construction, since no constructor takes locations.
        result.setLocation( location_start, location_end );
        // The listener is optional. It sees the element only once the element is complete and its
        // location is set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_methodName[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Same pattern as parseStar, but it tests tag indexes of already built elements; an
        // iterator at its end yields an empty array.
        ArrayList<Element_methodName> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_methodName[list.size()]);
    }

    /**
     * The first element is taken without a lookahead, so an empty or mismatching iterator fails
     * inside semiparse with its expected-<methodName> message.
     */
    static Element_methodName[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_methodName> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_methodName[list.size()]);
    }

    static Element_methodName semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Returns null and consumes nothing when the next component is not a <methodName>.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // Compares tag indexes rather than classes, so any element reporting 19 matches. The
        // result is false once the iterator is exhausted.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_methodName semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // The failure message contains the expected name and either "end" or the name of the
        // element actually found.
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast relies on the TAG_INDEX rule. next() runs only after the peek succeeds, so
            // a mismatch leaves the iterator where it was.
            return (Element_methodName)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_methodName is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_methodName checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_methodName}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo pairing the qname with Element_methodName.class is created on each
        // call.
        return new TypedDTD.ElementInfo(name, Element_methodName.class);
    }


    /**
     * The choice <id> | <specialName> in the content of &lt;methodName&gt;; Choice_1_Alt_k stands for alternative
     * index k-1.
     */
    public static abstract class Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * The superclass keeps altIndex, which the isAlt_ and toAlt_ methods read. Subclasses pass
         * their ALT_INDEX, 0 or 1.
         */
        public Choice_1(int altIndex)
        {
            super(altIndex);
        }

        /* package */static Choice_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // The bounds 0 and 1 match the writeInt(ALT_INDEX, 0, 1) call in each alternative's
            // encode, which keeps the tag format aligned on both sides.
            switch (stream.readInt(0, 1)) {
                case 0:
                    return Choice_1_Alt_1.decode(stream, ext);
                case 1:
                    return Choice_1_Alt_2.decode(stream, ext);
                default:
                    return null;
            }
        }

        /* package */static Choice_1 parse(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            // The mapping's index selects the alternative, and getAlt() supplies that
            // alternative's own mapping to its constructor.
            switch (cm.getIndex()) {
                case 0:
                    return new Choice_1_Alt_1(cm.getAlt(), ext, listener);
                case 1:
                    return new Choice_1_Alt_2(cm.getAlt(), ext, listener);
                default:
                    return null;
            }
        }

        public final boolean isAlt_1()
        {
            return altIndex == 0;
        }

        public final Choice_1_Alt_1 toAlt_1()
        {
            // Returns null rather than throwing when the other alternative is held; for example,
            // an Alt_2 instance yields null here. Callers can test and cast in one step.
            return altIndex == 0 ? (Choice_1_Alt_1)this : null;
        }

        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }

        public final Choice_1_Alt_2 toAlt_2()
        {
            // Same rule as toAlt_1: an Alt_1 instance yields null here.
            return altIndex == 1 ? (Choice_1_Alt_2)this : null;
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

        /* package */static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
        {
            // This nested class has its own cache, separate from the outer parseClosure. It is
            // filled on the first call and reused afterwards.
            if (parseClosure == null)
                parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>() {
                    @Override
                    public Choice_1 newInstance(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1.parse(cm, ext, listener);
                    }

                    @Override
                    public Choice_1 newInstance(SAXEventStream p, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
                    {
                        return Choice_1.parse(p, ext, listener);
                    }
                };
            return parseClosure;
        }

        private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TDOMException> decodeClosure;

        /* package */static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TDOMException> getDecodeClosure()
        {
            // Filled on the first call. The closure forwards to Choice_1.decode, which reads the
            // alternative tag itself.
            if (decodeClosure == null)
                decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TDOMException>() {
                    @Override
                    public Choice_1 newInstance(DecodingInputStream dis, Extension ext) throws IOException, TDOMException
                    {
                        return Choice_1.decode(dis, ext);
                    }
                };
            return decodeClosure;
        }

        /* package */static Choice_1 parseOptional(SAXEventStream p, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Returns null when neither an <id> nor a <specialName> start tag is next.
            if (lookahead(p, ext, false))
                return Choice_1.parse(p, ext, parseListener);
            else
                return null;
        }

        static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // True when either alternative's start tag is next. It uses the same two tests as
            // parse, so a true result means parse takes one of its branches.
            return Choice_1_Alt_1.lookahead(in, ext, false) || Choice_1_Alt_2.lookahead(in, ext, false);
        }

        public static Choice_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Alternatives are tried in declaration order, <id> before <specialName>, and the
            // first whose lookahead matches is parsed.
            if (Choice_1_Alt_1.lookahead(in, ext, false))
                return Choice_1_Alt_1.parse(in, ext, parseListener);
            if (Choice_1_Alt_2.lookahead(in, ext, false))
                return Choice_1_Alt_2.parse(in, ext, parseListener);
            // Neither tag matched, so the message is the stream's own description of its head.
            throw new TDOMException(in.headToString());
        }

        /* package */static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Returns null without consuming anything when neither alternative is next.
            if (lookahead(p, false))
                return Choice_1.semiparse(p);
            else
                return null;
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Peeks only: neither alternative's test advances the iterator.
            return Choice_1_Alt_1.lookahead(in, false) || Choice_1_Alt_2.lookahead(in, false);
        }

        /* package */static Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
        {
            // Same order as the SAX parse: an <id> is tried before a <specialName>.
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            // The message is the unexpected element's name, or "(end of content)" when the
            // iterator is exhausted.
            throw new TDOMException(in.hasNext() ?
                                        in.lookahead(0).getName().toString() :
                                        "(end of content)");
        }

        @Override
        public void host(Visitor v)
        {
            // Reaches the visitor overload for the abstract choice. Both subclasses override host
            // to reach their own overloads instead.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // The matcher action for the abstract choice type; both subclasses override identify
            // with their own.
            bm.action(this);
        }
    }

    /**
     * Alternative index 0: exactly one Element_id.
     */
    public static class Choice_1_Alt_1
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Written by encode as the choice tag and compared by isAlt_1 and toAlt_1.
         */
        public final static int ALT_INDEX = 0;

        /**
         * Holds the single <id> that makes up this alternative.
         */
        Element_id elem_1_id;

        public Choice_1_Alt_1(Element_id elem_1_id)
        {
            super(ALT_INDEX);
            set(elem_1_id);
        }

        /** Reads the Element_id from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_1(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // Unlike the public constructor, this stores the parsed <id> directly, without going
            // through set.
            elem_1_id = Element_id.parse(cm, ext, listener);
        }

        public void set(Element_id elem_1_id)
        {
            this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 1);
            // The <id> follows the tag 0, in the form decode expects after Choice_1.decode has
            // read that tag.
            elem_1_id.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // Only the <id> is read here, because Choice_1.decode has already consumed the tag 0.
            return new Choice_1_Alt_1(Element_id.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Adds the <id> element itself as the single snapshot entry.
            list.add(elem_1_id);
        }

        public Element_id getElem_1_id()
        {
            return elem_1_id;
        }

        public Element_id setElem_1_id(Element_id newElem_1_id)
        {
            // The replaced <id> is read first so it can be returned after the new one is stored.
            Element_id res = getElem_1_id();
            elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This alternative begins exactly when an <id> start tag is next.
            return Element_id.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Element_id.parse consumes the whole <id> element, and the result becomes the wrapped
            // value.
            return new Choice_1_Alt_1(Element_id.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // True when the next component reports the <id> tag index.
            return Element_id.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // A mismatch fails inside Element_id.semiparse before any wrapper is built.
            return new Choice_1_Alt_1(Element_id.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Reaches the visitor overload specific to the <id> alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Gives matchers the <id> alternative's own action.
            bm.action(this);
        }
    }

    /**
     * Alternative index 1: exactly one Element_specialName.
     */
    public static class Choice_1_Alt_2
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Written by encode as the choice tag and compared by isAlt_2 and toAlt_2.
         */
        public final static int ALT_INDEX = 1;

        /**
         * Holds the single <specialName> that makes up this alternative.
         */
        Element_specialName elem_1_specialName;

        public Choice_1_Alt_2(Element_specialName elem_1_specialName)
        {
            super(ALT_INDEX);
            set(elem_1_specialName);
        }

        /** Reads the Element_specialName from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_2(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // Stores the parsed <specialName> directly, without going through set.
            elem_1_specialName = Element_specialName.parse(cm, ext, listener);
        }

        public void set(Element_specialName elem_1_specialName)
        {
            this.elem_1_specialName = checkStrict("elem_1_specialName", elem_1_specialName);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 1);
            // The <specialName> follows the tag 1.
            elem_1_specialName.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_2 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // Only the <specialName> is read here, because Choice_1.decode has already consumed
            // the tag 1.
            return new Choice_1_Alt_2(Element_specialName.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Adds the <specialName> element itself as the single snapshot entry.
            list.add(elem_1_specialName);
        }

        public Element_specialName getElem_1_specialName()
        {
            return elem_1_specialName;
        }

        public Element_specialName setElem_1_specialName(Element_specialName newElem_1_specialName)
        {
            // The replaced <specialName> is read first so it can be returned.
            Element_specialName res = getElem_1_specialName();
            elem_1_specialName = checkStrict("newElem_1_specialName", newElem_1_specialName);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This alternative begins exactly when a <specialName> start tag is next.
            return Element_specialName.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_2 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Element_specialName.parse consumes the whole sub-element, and the result becomes the
            // wrapped value.
            return new Choice_1_Alt_2(Element_specialName.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // True when the next component reports the <specialName> tag index.
            return Element_specialName.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // A mismatch fails inside Element_specialName.semiparse before any wrapper is built.
            return new Choice_1_Alt_2(Element_specialName.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Reaches the visitor overload specific to the <specialName> alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Gives matchers the <specialName> alternative's own action.
            bm.action(this);
        }
    }

} // Element_methodName
