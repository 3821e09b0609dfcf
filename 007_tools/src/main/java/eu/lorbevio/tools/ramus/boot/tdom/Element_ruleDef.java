/*
 * Models a rule definition element whose content is, in order: an optional extend-or-override
 * choice, an optional special modifier, a required id, optional formal parameters and an optional
 * ebnf part. Instances come from four routes that all follow that order: SAX stream parsing, DOM
 * parsing through a content mapping, semiparsing a list of elements already built, and binary
 * decoding, which mirrors encode part by part. The nested Choice_1 classes model the first slot as
 * a tagged choice; the alternative index is written before the content so that decode can pick the
 * subclass.
 */
package eu.lorbevio.tools.ramus.boot.tdom;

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
 * TDOM interface for element <ruleDef>.
 */
public class Element_ruleDef extends Element_decl implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_ruleDef, so no
     * other element class may report 9.
     */
    public static final int TAG_INDEX = 9;


    /** first sub-element (optional) */
    Choice_1 choice_1;
    /** accessor interface for first sub-element */
    public static final Function<Element_ruleDef, Choice_1> getChoice_1
        = new Function<Element_ruleDef, Choice_1>() {
                // Each of these Function constants just calls the matching getter, so generic code
                // can read a slot without naming the class. An absent optional slot yields null.
                public Choice_1 apply(Element_ruleDef self) {
                    return self.getChoice_1();
                }
            };

    /** second sub-element (optional) */
    Element_specialModifier elem_1_specialModifier;
    /** accessor interface for second sub-element */
    public static final Function<Element_ruleDef, Element_specialModifier> getElem_1_specialModifier
        = new Function<Element_ruleDef, Element_specialModifier>() {
                public Element_specialModifier apply(Element_ruleDef self) {
                    return self.getElem_1_specialModifier();
                }
            };

    /** third sub-element */
    Element_id elem_1_id;
    /** accessor interface for third sub-element */
    public static final Function<Element_ruleDef, Element_id> getElem_1_id
        = new Function<Element_ruleDef, Element_id>() {
                // The id slot is the only one that set() passes through checkStrict; the other
                // four accessors may return null.
                public Element_id apply(Element_ruleDef self) {
                    return self.getElem_1_id();
                }
            };

    /** fourth sub-element (optional) */
    Element_formalParams elem_1_formalParams;
    /** accessor interface for fourth sub-element */
    public static final Function<Element_ruleDef, Element_formalParams> getElem_1_formalParams
        = new Function<Element_ruleDef, Element_formalParams>() {
                public Element_formalParams apply(Element_ruleDef self) {
                    return self.getElem_1_formalParams();
                }
            };

    /** fifth sub-element (optional) */
    Element_ebnf elem_1_ebnf;
    /** accessor interface for fifth sub-element */
    public static final Function<Element_ruleDef, Element_ebnf> getElem_1_ebnf
        = new Function<Element_ruleDef, Element_ebnf>() {
                public Element_ebnf apply(Element_ruleDef self) {
                    return self.getElem_1_ebnf();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "ruleDef";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_ruleDef(Choice_1 choice_1, Element_specialModifier elem_1_specialModifier, Element_id elem_1_id, Element_formalParams elem_1_formalParams, Element_ebnf elem_1_ebnf)
    {
        // initAttrs() runs before set(), so a subclass override, such as the one in the SAX parse
        // method, applies attributes before any sub-element is stored.
        super(name);
        initAttrs();
        set(choice_1, elem_1_specialModifier, elem_1_id, elem_1_formalParams, elem_1_ebnf);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_ruleDef(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        // The mapping's element slots are then read by position, one per content part.
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        // elem_id walks slots 0 to 4 in content order. Reordering the five reads below would
        // assign a slot to the wrong field.
        int elem_id = 0;
        choice_1 = TypedElement.parseOptional(Choice_1.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        elem_1_specialModifier = TypedElement.parseOptional(Element_specialModifier.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        // Slot 2 is the required id, so it is parsed directly rather than through parseOptional
        // with a closure like the other four.
        elem_1_id = Element_id.parse(cmap.getElem(elem_id++), extension, listener);
        elem_1_formalParams = TypedElement.parseOptional(Element_formalParams.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        elem_1_ebnf = TypedElement.parseOptional(Element_ebnf.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
    } // constructor from DOM


    Element_ruleDef(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // extractElement takes the DOM element out of the mapping, and the DOM constructor then
        // builds a fresh content mapping from it.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_ruleDef(Element... components) throws TDOMException {
        // With null attributes, the target constructor skips initAttrs(Attributes) and only the
        // no-argument initAttrs() runs.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_ruleDef(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Any given attributes are applied first, then the no-argument initAttrs().
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Choice_1 sub_choice_1 = Choice_1.semiparseOptional(iter);
        // Each step consumes only an element it accepts, so an absent optional part leaves the
        // iterator on the next candidate. Example: for components [id, ebnf], the choice and the
        // special modifier come back null, the id and ebnf are consumed, the formal parameters are
        // null, and the iterator ends empty.
        final Element_specialModifier sub_elem_1_specialModifier = Element_specialModifier.semiparseOptional(iter);
        // Uses semiparse, not semiparseOptional, because the id is required.
        final Element_id sub_elem_1_id = Element_id.semiparse(iter);
        final Element_formalParams sub_elem_1_formalParams = Element_formalParams.semiparseOptional(iter);
        final Element_ebnf sub_elem_1_ebnf = Element_ebnf.semiparseOptional(iter);
        set(sub_choice_1, sub_elem_1_specialModifier, sub_elem_1_id, sub_elem_1_formalParams, sub_elem_1_ebnf);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // Any element left after the five slots, for example a second id, is rejected with its
            // name in the message.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Choice_1 choice_1, Element_specialModifier elem_1_specialModifier, Element_id elem_1_id, Element_formalParams elem_1_formalParams, Element_ebnf elem_1_ebnf) {
        // Only the required id goes through checkStrict. The four optional parts are stored as
        // given, with null marking an absent part.
        this.choice_1 = choice_1;
        this.elem_1_specialModifier = elem_1_specialModifier;
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        this.elem_1_formalParams = elem_1_formalParams;
        this.elem_1_ebnf = elem_1_ebnf;
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // Parts are written in content order: the id directly, the others through encodeOptional.
        // decode reads them back in exactly this order, so the two methods must change together.
        encodeOptional(false, choice_1, out, _extension);
        encodeOptional(false, elem_1_specialModifier, out, _extension);
        elem_1_id.encode(false, out, _extension);
        encodeOptional(false, elem_1_formalParams, out, _extension);
        encodeOptional(false, elem_1_ebnf, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_ruleDef decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Goes through the public defining constructor, so the default initAttrs() runs and set()
        // applies checkStrict to the id.
        return new Element_ruleDef(
                (Choice_1) decodeOptional(Choice_1.getDecodeClosure(), in, _extension),
                (Element_specialModifier) decodeOptional(Element_specialModifier.getDecodeClosure(), in, _extension),
                Element_id.decode(in, _extension),
                (Element_formalParams) decodeOptional(Element_formalParams.getDecodeClosure(), in, _extension),
                (Element_ebnf) decodeOptional(Element_ebnf.getDecodeClosure(), in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // The choice adds its chosen element rather than itself, so the snapshot lists only
        // elements, in document order.
        if (choice_1 != null) choice_1.__dumpElementSnapshot(result);
        if (elem_1_specialModifier != null) result.add(elem_1_specialModifier);
        result.add(elem_1_id);
        if (elem_1_formalParams != null) result.add(elem_1_formalParams);
        if (elem_1_ebnf != null) result.add(elem_1_ebnf);
    }

    @Override
    public final int getTagIndex() {
        // Compared against by lookahead and semiparse on element iterators to recognise this type.
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Test for optional <code>choice_1</code> of type {@link Choice_1} */
    public boolean hasChoice_1() {
        return choice_1 != null;
    }

    /** Getter for the first sub-element. */
    public Choice_1 getChoice_1() { return choice_1; }

    /** Setter for the first sub-element.
     * @return The former value of the first sub-element.
     */
    public Choice_1 setChoice_1(Choice_1 newChoice_1) {
        Choice_1 r = getChoice_1();
        // The new value passes through checkStrict, unlike set(), which stores optional parts as
        // given. The previous value is returned.
        choice_1 = checkStrict( "newChoice_1", newChoice_1 );
        return r;
    }


    /** Test for optional <code>elem_1_specialModifier</code> of type {@link Element_specialModifier} */
    public boolean hasElem_1_specialModifier() {
        return elem_1_specialModifier != null;
    }

    /** Getter for the second sub-element. */
    public Element_specialModifier getElem_1_specialModifier() { return elem_1_specialModifier; }

    /** Setter for the second sub-element.
     * @return The former value of the second sub-element.
     */
    public Element_specialModifier setElem_1_specialModifier(Element_specialModifier newElem_1_specialModifier) {
        Element_specialModifier r = getElem_1_specialModifier();
        // Same pattern as setChoice_1: the old value is read first, then the checked new value is
        // stored.
        elem_1_specialModifier = checkStrict( "newElem_1_specialModifier", newElem_1_specialModifier );
        return r;
    }


    /** Getter for the third sub-element. */
    public Element_id getElem_1_id() { return elem_1_id; }

    /** Setter for the third sub-element.
     * @return The former value of the third sub-element.
     */
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        Element_id r = getElem_1_id();
        // The old id is returned so callers can keep or restore it.
        elem_1_id = checkStrict( "newElem_1_id", newElem_1_id );
        return r;
    }


    /** Test for optional <code>elem_1_formalParams</code> of type {@link Element_formalParams} */
    public boolean hasElem_1_formalParams() {
        return elem_1_formalParams != null;
    }

    /** Getter for the fourth sub-element. */
    public Element_formalParams getElem_1_formalParams() { return elem_1_formalParams; }

    /** Setter for the fourth sub-element.
     * @return The former value of the fourth sub-element.
     */
    public Element_formalParams setElem_1_formalParams(Element_formalParams newElem_1_formalParams) {
        Element_formalParams r = getElem_1_formalParams();
        // The checked value replaces the stored one, and the former value is returned.
        elem_1_formalParams = checkStrict( "newElem_1_formalParams", newElem_1_formalParams );
        return r;
    }


    /** Test for optional <code>elem_1_ebnf</code> of type {@link Element_ebnf} */
    public boolean hasElem_1_ebnf() {
        return elem_1_ebnf != null;
    }

    /** Getter for the fifth sub-element. */
    public Element_ebnf getElem_1_ebnf() { return elem_1_ebnf; }

    /** Setter for the fifth sub-element.
     * @return The former value of the fifth sub-element.
     */
    public Element_ebnf setElem_1_ebnf(Element_ebnf newElem_1_ebnf) {
        Element_ebnf r = getElem_1_ebnf();
        // Same pattern as the other setters: the new value goes through checkStrict and the former
        // value is returned.
        elem_1_ebnf = checkStrict( "newElem_1_ebnf", newElem_1_ebnf );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_ruleDef parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Entry point used by the DOM route; all the work happens in the private DOM constructor.
        return new Element_ruleDef(element, extension, listener);
    }

    static Element_ruleDef parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Entry point used by the parse closure's content mapping variant.
        return new Element_ruleDef(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException> getParseClosure() {
        // Built once and cached in parseClosure. The two newInstance variants route content
        // mappings and SAX streams to the matching parse overloads.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_ruleDef, Element, Extension, TDOMException>() {
                @Override
                public Element_ruleDef newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_ruleDef.parse(cmap, extension, listener);
                }

                @Override
                public Element_ruleDef newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_ruleDef.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_ruleDef, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> getDecodeClosure() {
        // Cached like parseClosure; each call of the closure decodes one element through decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ruleDef, Extension, TDOMException>() {
                @Override
                public Element_ruleDef newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_ruleDef.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_ruleDef, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_ruleDef[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_ruleDef> list = new ArrayList<>();
        // Reads consecutive <ruleDef> elements until the next start tag has another name. An empty
        // result is allowed.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_ruleDef[list.size()]);
    }

    static Element_ruleDef[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_ruleDef> list = new ArrayList<>();
        // parse runs before any lookahead, so at least one <ruleDef> must be next.
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_ruleDef[list.size()]);
    }

    static Element_ruleDef parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        // Returns null when the head is another tag.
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
        // The required flag is not read; the result depends only on the head start tag's name.
        return stream.lookaheadStartElement(Element_ruleDef.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_ruleDef parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // Taken before the start tag is consumed, so it marks where the element begins.
        final Location location_start = stream.getLocation();
        // Consumes the start tag and keeps its attributes for the anonymous subclass below.
        Attributes attributes = matchStartElement(stream, Element_ruleDef.name);

        // Parts are read in content order. Each optional reader returns null when its lookahead
        // fails, while the id is read unconditionally.
        final Choice_1 _choice_1 = Choice_1.parseOptional(stream, _extension, parseListener);
        final Element_specialModifier _elem_1_specialModifier = Element_specialModifier.parseOptional(stream, _extension, parseListener);
        final Element_id _elem_1_id = Element_id.parse(stream, _extension, parseListener);
        final Element_formalParams _elem_1_formalParams = Element_formalParams.parseOptional(stream, _extension, parseListener);
        final Element_ebnf _elem_1_ebnf = Element_ebnf.parseOptional(stream, _extension, parseListener);

        // Taken before the end tag is matched.
        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_ruleDef.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_ruleDef result =
            new Element_ruleDef(_choice_1, _elem_1_specialModifier, _elem_1_id, _elem_1_formalParams, _elem_1_ebnf) {
            // Overrides the hook that the defining constructor calls before set(), so the captured
            // start-tag attributes reach initAttrs(Attributes) during construction.
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        // The location is set before the listener call, so a listener sees both positions.
        result.setLocation( location_start, location_end );
        // The listener is optional; with null, no notification is sent.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_ruleDef[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_ruleDef> list = new ArrayList<>();
        // Loops while the head element's tag index is TAG_INDEX; an iterator with no match yields
        // an empty array.
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_ruleDef[list.size()]);
    }

    static Element_ruleDef[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_ruleDef> list = new ArrayList<>();
        // The first semiparse runs without a test, so an iterator whose head is not a <ruleDef>
        // makes it throw.
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_ruleDef[list.size()]);
    }

    static Element_ruleDef semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Null means no <ruleDef> is at the head; the iterator is left unchanged.
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // Peeks only, so nothing is consumed. An empty iterator yields false without reading
        // lookahead(0).
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_ruleDef semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // An empty iterator is reported as end of content. On a mismatch, the iterator is not
        // advanced, because only lookahead(0) was read.
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // next() consumes the element that was just peeked and accepted.
            return (Element_ruleDef)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_ruleDef is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * Matcher counterpart of host: calls the BaseMatcher action overload for this type.
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_ruleDef checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_ruleDef}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the qualified name built from TAG_NAME with this class.
        return new TypedDTD.ElementInfo(name, Element_ruleDef.class);
    }


    /**
     * The optional first part of the content: <extendModifier> (Choice_1_Alt_1, index 0) or
     * <overrideModifier> (Choice_1_Alt_2, index 1).
     */
    public static abstract class Choice_1
        extends TypedChoice<Extension>
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Each subclass passes its fixed ALT_INDEX. TypedChoice keeps it as altIndex, which the
         * isAlt and toAlt methods read.
         */
        public Choice_1(int altIndex)
        {
            super(altIndex);
        }

        /* package */static Choice_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // Reads an integer in the range 0 to 1, the value that each alternative's encode
            // writes first. Example: 1 leads to Choice_1_Alt_2.decode, which then reads the
            // override modifier. Any other value returns null.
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
            // The mapping's index tells which alternative matched, and getAlt supplies that
            // alternative's own mapping to the constructor.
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
            // Tests the stored index instead of using instanceof; it agrees with the subclass
            // because each subclass fixes its index in its constructor.
            return altIndex == 0;
        }

        public final Choice_1_Alt_1 toAlt_1()
        {
            // Returns null rather than throwing when the other alternative is held.
            return altIndex == 0 ? (Choice_1_Alt_1)this : null;
        }

        public final boolean isAlt_2()
        {
            return altIndex == 1;
        }

        public final Choice_1_Alt_2 toAlt_2()
        {
            // Like toAlt_1: null unless index 1 is held.
            return altIndex == 1 ? (Choice_1_Alt_2)this : null;
        }

        public static Choice_1 alt(Element_extendModifier elemExtendModifier)
        {
            // The two alt factories are overloaded on argument type, so the element's class alone
            // chooses the alternative.
            return new Choice_1_Alt_1(elemExtendModifier);
        }

        public static Choice_1 alt(Element_overrideModifier elemOverrideModifier)
        {
            return new Choice_1_Alt_2(elemOverrideModifier);
        }

        private static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> parseClosure;

        /* package */static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
        {
            // Created on the first call and cached. The SAX variant goes through lookahead-based
            // selection; the mapping variant switches on the mapping index.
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
            // Cached like parseClosure; each call decodes one choice by reading its alternative
            // index first.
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
            // Null when neither alternative's element is next.
            if (lookahead(p, ext, false))
                return Choice_1.parse(p, ext, parseListener);
            else
                return null;
        }

        static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // Either alternative's lookahead suffices, and the order of the two tests does not
            // change the result.
            return Choice_1_Alt_1.lookahead(in, ext, false) || Choice_1_Alt_2.lookahead(in, ext, false);
        }

        public static Choice_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Alt_2 is tried before Alt_1, so if both lookaheads matched, the override alternative
            // would be built. When neither matches, the exception carries the stream head.
            if (Choice_1_Alt_2.lookahead(in, ext, false))
                return Choice_1_Alt_2.parse(in, ext, parseListener);
            if (Choice_1_Alt_1.lookahead(in, ext, false))
                return Choice_1_Alt_1.parse(in, ext, parseListener);
            throw new TDOMException(in.headToString());
        }

        /* package */static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            if (lookahead(p, false))
                return Choice_1.semiparse(p);
            else
                return null;
        }

        static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            // Peeks through each alternative's element lookahead without consuming anything.
            return Choice_1_Alt_1.lookahead(in, false) || Choice_1_Alt_2.lookahead(in, false);
        }

        /* package */static Choice_1 semiparse(LookaheadIterator<? extends Element> in) throws TDOMException
        {
            // Same order as the SAX parse: the override alternative is tested first.
            if (Choice_1_Alt_2.lookahead(in, false))
                return Choice_1_Alt_2.semiparse(in);
            if (Choice_1_Alt_1.lookahead(in, false))
                return Choice_1_Alt_1.semiparse(in);
            // The message falls back to "(end of content)" when the iterator is empty, so
            // lookahead(0) is never read there.
            throw new TDOMException(in.hasNext() ?
                                        in.lookahead(0).getName().toString() :
                                        "(end of content)");
        }

        @Override
        public void host(Visitor v)
        {
            // Dispatches to the visitor overload for the abstract choice, not for the concrete
            // alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Matcher action for the abstract choice type.
            bm.action(this);
        }
    }

    /**
     * Alternative index 0: exactly one Element_extendModifier.
     */
    public static class Choice_1_Alt_1
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Must equal case 0 in both Choice_1.decode and Choice_1.parse, and encode writes it
         * first.
         */
        public final static int ALT_INDEX = 0;

        Element_extendModifier elem_1_extendModifier;

        public Choice_1_Alt_1(Element_extendModifier elem_1_extendModifier)
        {
            // Stores through set(), so the element passes through checkStrict.
            super(ALT_INDEX);
            set(elem_1_extendModifier);
        }

        /** Reads the Element_extendModifier from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_1(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // Assigns the field directly, without the checkStrict call that set() applies.
            elem_1_extendModifier = Element_extendModifier.parse(cm, ext, listener);
        }

        public void set(Element_extendModifier elem_1_extendModifier)
        {
            this.elem_1_extendModifier = checkStrict("elem_1_extendModifier", elem_1_extendModifier);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 1);
            // The element itself follows the alternative tag.
            elem_1_extendModifier.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_1 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // Reads only the element, because Choice_1.decode has already consumed the alternative
            // index. Calling this on a stream still positioned at that index would misread it.
            return new Choice_1_Alt_1(Element_extendModifier.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Adds the single element itself; Element_ruleDef's snapshot calls this to expand the
            // choice.
            list.add(elem_1_extendModifier);
        }

        public Element_extendModifier getElem_1_extendModifier()
        {
            return elem_1_extendModifier;
        }

        public Element_extendModifier setElem_1_extendModifier(Element_extendModifier newElem_1_extendModifier)
        {
            Element_extendModifier res = getElem_1_extendModifier();
            // The new element passes through checkStrict, and the former one is returned.
            elem_1_extendModifier = checkStrict("newElem_1_extendModifier", newElem_1_extendModifier);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // This alternative is recognised only by its element's lookahead.
            return Element_extendModifier.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_1 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Wraps the parsed extend modifier in this alternative.
            return new Choice_1_Alt_1(Element_extendModifier.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            return Element_extendModifier.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Consumes exactly one element from the iterator and wraps it.
            return new Choice_1_Alt_1(Element_extendModifier.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Visitor overload for this concrete alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Matcher action for this concrete alternative.
            bm.action(this);
        }
    }

    /**
     * Alternative index 1: exactly one Element_overrideModifier.
     */
    public static class Choice_1_Alt_2
        extends Choice_1
        implements Visitable<Visitor>, Matchable<BaseMatcher>
    {
        /**
         * Must equal case 1 in both Choice_1.decode and Choice_1.parse, and encode writes it
         * first.
         */
        public final static int ALT_INDEX = 1;

        Element_overrideModifier elem_1_overrideModifier;

        public Choice_1_Alt_2(Element_overrideModifier elem_1_overrideModifier)
        {
            // Stores through set(), so the element passes through checkStrict.
            super(ALT_INDEX);
            set(elem_1_overrideModifier);
        }

        /** Reads the Element_overrideModifier from the mapping that Choice_1.parse passed in. */
        Choice_1_Alt_2(ContentMapping cm, Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
            super(ALT_INDEX);
            // Assigns the field directly, without going through set().
            elem_1_overrideModifier = Element_overrideModifier.parse(cm, ext, listener);
        }

        public void set(Element_overrideModifier elem_1_overrideModifier)
        {
            this.elem_1_overrideModifier = checkStrict("elem_1_overrideModifier", elem_1_overrideModifier);
        }

        @Override
        public final void encode(EncodingOutputStream stream, Extension ext) throws IOException
        {
            // The tag goes before the content so that Choice_1.decode can choose the subclass.
            stream.writeInt(ALT_INDEX, 0, 1);
            // The override modifier follows the alternative tag.
            elem_1_overrideModifier.encode(false, stream, ext);
        }

        /* package */static Choice_1_Alt_2 decode(DecodingInputStream stream, Extension ext) throws IOException, TDOMException
        {
            // Reads only the element; the alternative index 1 was already consumed by
            // Choice_1.decode.
            return new Choice_1_Alt_2(Element_overrideModifier.decode(stream, ext));
        }

        @Override
        public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
        {
            // Adds the override modifier itself, so the enclosing snapshot lists the element
            // rather than the choice.
            list.add(elem_1_overrideModifier);
        }

        public Element_overrideModifier getElem_1_overrideModifier()
        {
            return elem_1_overrideModifier;
        }

        public Element_overrideModifier setElem_1_overrideModifier(Element_overrideModifier newElem_1_overrideModifier)
        {
            Element_overrideModifier res = getElem_1_overrideModifier();
            // The new element passes through checkStrict, and the former one is returned.
            elem_1_overrideModifier = checkStrict("newElem_1_overrideModifier", newElem_1_overrideModifier);
            return res;
        }

        /* package */final static boolean lookahead(SAXEventStream in, Extension ext, boolean includePARSEEXT)
        {
            // Recognised only by the override modifier's own lookahead.
            return Element_overrideModifier.lookahead(in, ext, false);
        }

        public final static Choice_1_Alt_2 parse(SAXEventStream in, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException
        {
            // Wraps the parsed override modifier in this alternative.
            return new Choice_1_Alt_2(Element_overrideModifier.parse(in, ext, parseListener));
        }

        /* package */final static boolean lookahead(LookaheadIterator<? extends Element> in, boolean includePARSEEXT)
        {
            return Element_overrideModifier.lookahead(in, false);
        }

        /* package */static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> p) throws TDOMException
        {
            // Consumes exactly one override modifier from the iterator and wraps it.
            return new Choice_1_Alt_2(Element_overrideModifier.semiparse(p));
        }

        @Override
        public void host(Visitor v)
        {
            // Visitor overload for this concrete alternative.
            v.visit(this);
        }

        @Override
        public void identify(BaseMatcher bm)
        {
            // Matcher action for this concrete alternative.
            bm.action(this);
        }
    }

} // Element_ruleDef
