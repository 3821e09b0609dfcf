/*
 * Models a castInstruction element whose only content is one Element_type child, and offers
 * several ways to build it: direct construction, parsing a DOM element or a ContentMapping,
 * parsing a SAX event stream, semiparsing a list of already built elements, and binary decode. The
 * public constructors store the child through set. The DOM route assigns the field directly.
 * encode writes that child alone, and decode reads one Element_type back in the same order.
 * Composite content reaches these routines through parse and decode closures that are created
 * lazily and kept in static fields. Lookahead on a SAX stream tests the start tag name, while
 * lookahead on an element list tests the tag index 30.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Subclass of {@link eu.lorbevio.tools.lljava.tdom.Element_instruction}
 * representing {@code <castInstruction>}.
 *
 * @see eu.lorbevio.tools.lljava.tdom
 */
@User
public class Element_castInstruction
        extends eu.lorbevio.tools.lljava.tdom.Element_instruction
        implements eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

    /** The internal tag index. */
    public static final int TAG_INDEX = 30;

    /**
     * The name of the element tag as declared in the document type definition
     * {@link DTD#dtd}: "{@value #TAG_NAME}".
     */
    public static final String TAG_NAME = "castInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /** The qualified name of the element tag. */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Cached parse closure, null until getParseClosure first runs; from then on that method
     * returns this same object.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_castInstruction, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> parseClosure;

    /**
     * Cached decode closure, filled lazily by getDecodeClosure in the same way as the parse
     * closure.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_castInstruction, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> decodeClosure;

    /**
     * The single child content. It is package-private, so same-package code can read it without
     * getElem_1_type. The DOM-parsing constructor assigns it without calling set.
     */
    eu.lorbevio.tools.lljava.tdom.Element_type elem_1_type;

    /**
     * The order of steps matters. super(name) fixes the tag name. initAttrs() runs next, so an
     * overriding subclass can apply its attributes during construction; the anonymous subclass
     * built by the SAX parse does this. Only then is the child stored through set.
     */
    public Element_castInstruction(
            eu.lorbevio.tools.lljava.tdom.Element_type elem_1_type) {
        super(name);
        initAttrs();
        set(elem_1_type);
    }

    /**
     * Builds from a DOM node. super(_elem) receives the node, DTD.dtd.parseContent turns its
     * children into the argument Element_type.parse takes, and parseListener is passed down to
     * that call. The result is assigned straight to the field, so neither initAttrs() nor set runs
     * on this route.
     */
    private Element_castInstruction(org.w3c.dom.Element _elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(_elem);

        eu.lorbevio.tools.lljava.tdom.Element_type v_elem_1_type =
                eu.lorbevio.tools.lljava.tdom.Element_type
                        .parse(DTD.dtd.parseContent(_elem), extension,
                                parseListener);
        this.elem_1_type = v_elem_1_type;
    }

    /**
     * Unwraps the DOM element held by the mapping with extractElement and reuses the DOM
     * constructor. parse(ContentMapping, ...) and the mapping branch of the parse closure both end
     * here.
     */
    Element_castInstruction(
            eu.lorbevio.tools.tdom.runtime.ContentMapping _mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(extractElement(_mapping), extension, parseListener);
    }

    /**
     * Creates a new element from the given content. The validity of the
     * content, i.e. its matching to the content type expressed in the DTD, is
     * checked here.
     */
    @SafeVarargs
    public Element_castInstruction(
            Element... _content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Passes null attributes, so the semiparsing constructor skips initAttrs(Attributes).
        this(null, _content);
    }

    /**
     * Semiparsing constructor. When attributes are given they are applied before the parameterless
     * initAttrs(). Element_type.semiparse then takes the type from the front of the content
     * iterator, and the result goes through set. For example, passing two type elements uses the
     * first and then fails on the second with an "expected end" TDOMException.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_castInstruction(
            @Opt Attributes attrs,
            Element... _content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        if (attrs != null) initAttrs(attrs);
        initAttrs();
        eu.lorbevio.tools.util.LookaheadIterator<Element> content_ =
                new eu.lorbevio.tools.util.LookaheadIterator<>(_content);

        eu.lorbevio.tools.lljava.tdom.Element_type v_elem_1_type =
                eu.lorbevio.tools.lljava.tdom.Element_type
                        .semiparse(content_);
        this.set(v_elem_1_type);

        // Anything still unread after the type means the content does not fit the element. next()
        // is called here only to name the extra element in the message.
        if (content_.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected end, found <" + content_.next().getName() + ">");
        }
    }

    /*
     * -------------------------------------(methods from the
     * user-implementation part)
     */

    @SuppressWarnings("null")
    public void set(eu.lorbevio.tools.lljava.tdom.Element_type elem_1_type) {
        // Stores the child after passing it through checkStrict under the label elem_1_type. Both
        // public constructors reach this method, and decode reaches it through the first one.
        this.elem_1_type =
                checkStrict("elem_1_type", elem_1_type);
    }

    /* -------------------------------------(standard implementation methods) */

    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream os_,
            Extension extension)
            throws IOException {

        // Writes only the type child. decode reads exactly one Element_type back, so these two
        // methods must be changed together if the content model changes.
        this.elem_1_type.encode(false, os_, extension);
    }

    /**
     * Reads one Element_type from the stream and builds the element through the public
     * constructor. The result therefore runs initAttrs() and set just like a hand-built element.
     */
    @SuppressWarnings("hiding")
    static Element_castInstruction decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream is_,
            Extension extension)
            throws IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
        eu.lorbevio.tools.lljava.tdom.Element_type elem_1_type =
                eu.lorbevio.tools.lljava.tdom.Element_type.decode(is_,
                        extension);
        return new Element_castInstruction(elem_1_type);
    }

    /**
     * Appends the single child to the caller's list, so the snapshot for this element always has
     * one entry.
     */
    @Override
    public void __dumpElementSnapshot(
            List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> content_) {

        content_.add(this.elem_1_type);
    }

    /**
     * Returns the internal tag index, which is different for each element
     * class.
     */
    @Override
    public final int getTagIndex() {
        // Because this method is final, the anonymous subclasses created by parse(SAXEventStream,
        // ...) also report 30. That lets the tag-index lookahead accept them and lets semiparse
        // cast them.
        return TAG_INDEX;
    }

    /* -------------------------------------(accessors) */

    /**
     * Returns the {@code elem_1_type} content of this object.
     * 
     */
    @User
    public eu.lorbevio.tools.lljava.tdom.Element_type getElem_1_type() {
        return this.elem_1_type;
    }

    /**
     * Sets the {@code elem_1_type} content of this object.
     * 
     * @param newElem_1_Type
     *        the new value
     * 
     * @return the old value
     */
    @User
    public eu.lorbevio.tools.lljava.tdom.Element_type setElem_1_type(
            eu.lorbevio.tools.lljava.tdom.Element_type newElem_1_Type) {
        // The old value is read before the field is replaced so it can be returned. The new value
        // goes through checkStrict as it does in set.
        eu.lorbevio.tools.lljava.tdom.Element_type oldElem_1_type =
                this.getElem_1_type();
        this.elem_1_type =
                checkStrict("newElem_1_type", newElem_1_Type);
        return oldElem_1_type;
    }

    /*
     * -------------------------------------(consumers of
     * attributes/content
     */

    @SuppressWarnings("hiding")
    static Element_castInstruction parse(
            final org.w3c.dom.Element element, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for a whole DOM element; delegates to the private DOM constructor.
        return new Element_castInstruction(element, extension,
                parseListener);
    }

    /**
     * Internal entry for parsing calls by the containing composite content.
     */
    @SuppressWarnings("hiding")
    static Element_castInstruction parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Delegates to the ContentMapping constructor, which unwraps the DOM element and parses
        // it.
        return new Element_castInstruction(mapping, extension,
                parseListener);
    }

    /**
     * Returns the closure used by composite content to parse elements of this
     * class, creating it on first use.
     */
    @SuppressWarnings("null")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_castInstruction, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getParseClosure() {
        // Lazy creation: the first call builds the closure and stores it, and later calls reuse
        // it.
        if (Element_castInstruction.parseClosure == null) {

            Element_castInstruction.parseClosure =
                    new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_castInstruction, Element, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

                        @Override
                        public Element_castInstruction newInstance(
                                eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                                Extension extension,
                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // The mapping route ends in the DOM constructor through
                            // parse(ContentMapping, ...).
                            return Element_castInstruction.parse(mapping,
                                    extension, parseListener);
                        }

                        @Override
                        public Element_castInstruction newInstance(
                                SAXEventStream stream,
                                Extension extension,
                                eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
                                throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // The stream route uses the SAX parse, which also records source
                            // locations and calls the listener.
                            return Element_castInstruction.parse(stream,
                                    extension, parseListener);
                        }
                    };
        }
        return Element_castInstruction.parseClosure;
    }

    /**
     * Returns the closure used by composite content to decode elements of
     * this class, creating it on first use.
     */
    @SuppressWarnings("null")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_castInstruction, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException> getDecodeClosure() {
        // Built once on first use and then kept, like the parse closure.
        if (Element_castInstruction.decodeClosure == null) {

            Element_castInstruction.decodeClosure =
                    new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_castInstruction, Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>() {

                        @Override
                        @SuppressWarnings("hiding")
                        public Element_castInstruction newInstance(
                                eu.lorbevio.tools.tdom.runtime.DecodingInputStream is_,
                                Extension extension)
                                throws IOException, eu.lorbevio.tools.tdom.runtime.TDOMException {
                            // Delegates to decode, which reads one Element_type and builds the
                            // element.
                            return Element_castInstruction.decode(is_, extension);
                        }
                    };
        }
        return Element_castInstruction.decodeClosure;
    }

    /* -------------------------------------(parsing) */

    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /** Parses a sequence of {@code Element_castInstruction} elements. */
    static Element_castInstruction[] parseStar(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Collects consecutive castInstruction elements, testing the start tag before each one.
        // With none present it returns an array of length 0. For example, two castInstruction
        // elements followed by a different tag give an array of length 2.
        java.util.List<Element_castInstruction> result = new ArrayList<>();
        while (lookahead(parser, extension, false)) {
            result.add(parse(parser, extension, parseListener));
        }
        return result.toArray(new Element_castInstruction[result.size()]);
    }

    /** Parses a non-empty sequence of {@code Element_castInstruction} elements. */
    static Element_castInstruction[] parsePlus(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_castInstruction> result = new ArrayList<>();
        // The first element is parsed without a lookahead check, so unlike parseStar this never
        // returns an empty array. Lookahead only decides whether to keep going.
        do {
            result.add(parse(parser, extension, parseListener));
        } while (lookahead(parser, extension, false));
        return result.toArray(new Element_castInstruction[result.size()]);
    }

    static Element_castInstruction parseOptional(SAXEventStream parser,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null instead of parsing when the next start tag is not castInstruction.
        if (lookahead(parser, extension, false))
            return parse(parser, extension, parseListener);
        return null;
    }

    /**
     * Looks ahead for the start tag of this element.
     */
    static boolean lookahead(SAXEventStream parser, Extension extension,
                boolean skipError) {
        // The answer rests on parser.lookaheadStartElement with this element's qualified name.
        if (parser.lookaheadStartElement(name)) return true;
        else return false;
    }

    public static Element_castInstruction parse(final SAXEventStream stream,
            final Extension extension,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // The start location is taken before the start tag is consumed. The attributes that
        // matchStartElement returns are kept for the constructor below.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);

        // Exactly one type child is parsed between the tags, with the same listener passed down.
        eu.lorbevio.tools.lljava.tdom.Element_type elem_1_type =
                eu.lorbevio.tools.lljava.tdom.Element_type.parse(stream,
                        extension, listener);

        // The end location is read before matchEndElement consumes the end tag.
        Location end = stream.getLocation();
        matchEndElement(stream, name);

        /*
         * An anonymous subclass applies the parsed attributes during
         * construction.
         */
        Element_castInstruction elem = new Element_castInstruction(
                elem_1_type) {
            // The constructor calls initAttrs() before set, so this override applies the captured
            // attributes during construction. attrs is declared final so the anonymous class can
            // capture it.
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set after construction because no constructor takes a location.
        elem.setLocation(start, end);
        // The listener is optional and is called only once the element is fully built, after the
        // type child's parse has returned.
        if (listener != null) listener.element(elem);
        return elem;
    }

    /*
     * ------------------------------------- parsing of lookahead iterators
     */

    /** Parses a sequence of {@code Element_castInstruction} elements. */
    static Element_castInstruction[] semiparseStar(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Same pattern as parseStar, but over already built elements that are matched by tag
        // index. If the first item does not match, the result is an empty array.
        java.util.List<Element_castInstruction> result = new ArrayList<>();
        while (lookahead(parser, false)) {
            result.add(semiparse(parser));
        }
        return result.toArray(new Element_castInstruction[result.size()]);
    }

    /** Parses a non-empty sequence of {@code Element_castInstruction} elements. */
    static Element_castInstruction[] semiparsePlus(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_castInstruction> result = new ArrayList<>();
        // The first semiparse is unchecked, so an empty iterator raises a TDOMException with the
        // "found end" message instead of returning an empty array.
        do {
            result.add(semiparse(parser));
        } while (lookahead(parser, false));
        return result.toArray(new Element_castInstruction[result.size()]);
    }

    @Opt
    static Element_castInstruction semiparseOptional(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the iterator is empty or its next element has a different tag index.
        if (lookahead(parser, false)) return semiparse(parser);
        return null;
    }

    /**
     * Checks whether the next element on the parser fits to this element
     * class.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> parser,
            boolean skipError) {
        // Peeks at index 0 without consuming it; an empty iterator gives false rather than an
        // exception.
        if (parser.hasNext()) {
            Element next = parser.lookahead(0);
            // The match is by tag index alone, so any element whose getTagIndex returns 30 is
            // accepted.
            if (next.getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes this element from the given parser, failing if the next element
     * on the parser does not match.
     */
    static Element_castInstruction semiparse(
            LookaheadIterator<? extends Element> parser)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (parser.hasNext()) {
            Element next = parser.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The element is consumed only on a match. The cast holds because only this class
                // and its subclasses report tag index 30 through the final getTagIndex.
                return (Element_castInstruction) parser.next();
            } else {
                // A mismatch leaves the iterator where it was, since only lookahead(0) has been
                // called.
                throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                        "expected <" + name + ">, " +
                                "found <" + next.getName() + ">");
            }
        } else {
            // Reached when the iterator has nothing left, e.g. when the content array given to a
            // containing constructor runs out.
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
    }

    /* -------------------------------------(visitation) */

    @Override
    public void host(Visitor v) {
        // Double dispatch: calls the Visitor overload for this class.
        v.visit(this);
    }

    /* -------------------------------------(matching) */

    @Override
    public void identify(BaseMatcher m) {
        // Double dispatch: calls the BaseMatcher action overload for this class.
        m.action(this);
    }

    /* -------------------------------------(runtime support methods) */

    /*
     * Returns this element; there are no required attributes to check.
     */
    public final Element_castInstruction checkRequiredAttrs() {
        return this;
    }

    /* -------------------------------------(helpers) */
    /**
     * Returns an object for the runtime and implementation support, which
     * contains static information about the element concerned.
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo on every call, pairing the qualified tag name with this class.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_castInstruction.class);
    }
}
