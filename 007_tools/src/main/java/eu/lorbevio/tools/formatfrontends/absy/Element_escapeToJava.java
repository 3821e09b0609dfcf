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

import org.xml.sax.Attributes;

/**
 * Provides the interface to the following element type:
 * <p>
 * <strong>Element type <code>&lt;escapeToJava></code></strong>
 */
@User
public class Element_escapeToJava extends Element
        implements Visitable<eu.lorbevio.tools.formatfrontends.absy.Visitor>, Matchable<eu.lorbevio.tools.formatfrontends.absy.BaseMatcher> {
    /* ***********************************************
     ************** C O N S T A N T S ****************
     * *********************************************** */

    /**
     * Tag index assigned to this element type.
     */
    final public static int TAG_INDEX = 52;

    /* **************************************************
     ************** F I E L D S / A T T R S ***************
     * ************************************************** */

    /* ------ children fields ------ */
    Element_literal elem_1_literal; // non-optional, non-star
    /**
     * May be null. Only encode, the snapshot and hasElem_1_block treat null as "absent".
     */
    Element_block elem_1_block; // optional, non-star


    /* **************************************************
     ************** C O N S T R U C T O R S ***************
     * ************************************************** */

    /**
     * Creates the element with the given content.
     */
    public Element_escapeToJava(Element_literal p1,
                                Element_block p2) {
        // The content is named with the fixed tag escapeToJava.
        super(Element_escapeToJava.name);
        // This runs before set(p1, p2), so an attribute override in the stream parser's anonymous
        // subclass takes effect first.
        initAttrs();

        set(p1, p2);
    }

    /**
     * The DOM path validates the whole content against the DTD first. After that, children are
     * picked by position from the mapping.
     */
    private Element_escapeToJava(org.w3c.dom.Element elem,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Name and location come from the DOM node.
        super(elem);

        // parse children

        ContentMapping mapping = DTD.dtd.parseContent(elem);
        // The position index into the mapping advances once per content particle, in declaration
        // order: literal at 0, block at 1.
        int p = 0;

        // the content

        elem_1_literal = Element_literal.parse(mapping.getElem(p++), extension, listener);

        // The optional block still consumes slot 1 whether or not it is present; parseOptional
        // yields null for an empty slot. Reordering these two lines would swap the positions.
        elem_1_block = TypedElement.parseOptional(Element_block.getParseClosure(), mapping.getElem(p++), extension, listener);
    }

    /**
     * This recovers the DOM node from a parent's mapping and reuses the validating DOM
     * constructor.
     */
    Element_escapeToJava(ContentMapping p1,
                         Extension p2,
                         TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Extension and listener are passed through unchanged.
        this(extractElement(p1), p2, listener);
    }

    /**
     * The null attribute list means no attributes. The cast picks the (Attributes, Element...)
     * overload.
     */
    @SafeVarargs
    public Element_escapeToJava(Element... content) throws TDOMException {
        // This delegates so that the strict content check is shared with the attribute-taking
        // constructor.
        this((Attributes) null, content);
    }

    /**
     * Allows to build the element from a SAX2 list of attributes and
     * a parseable content.  Validation checks are performed.
     * 
     * @param attrs
     *   If the class has attributes, they are read from here.
     *   <code>null</code> is treated as an empty list of attributes.
     * @param content
     *   Represents the content of the element as a list of Elements.
     * 
     * @throws TDOMException
     *   If the content does not match.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_escapeToJava(org.xml.sax.Attributes attrs, Element... content) throws TDOMException {
        // The element is named first. Content errors are thrown after this point.
        super(Element_escapeToJava.name);

        // Null attributes are skipped. The override below ignores them either way, because this
        // type declares no attributes.
        if (attrs != null)
            initAttrs(attrs);

        // The no-argument hook still runs, so subclass overrides of initAttrs() are honoured.
        initAttrs();

        // This is a raw-typed iterator over the given elements. The literal is consumed first,
        // then optionally the block.
        final LookaheadIterator iter = new LookaheadIterator<Element>(content);

        set(Element_literal.semiparse(iter), Element_block.semiparseOptional(iter));

        // Only literal followed by an optional block is accepted. For example (literal, block,
        // literal) fails on the third element, and (literal, literal) fails on the second.
        if (iter.hasNext())
            throw new TDOMException("expected end, found <" + ((Element) iter.next()).getName() + ">");
    }

    /* **********************************************************
     ************** "FUNDAMENTAL" OPERATIONS ******************
     * ********************************************************** */

    /**
     * Sets the content to the given parameters.
     * 
     * @param p1
     *                non-optional, non-* child of element type literal.
     * @param p2
     *                optional, non-* child of element type block; may be <code>null</code>.
     */
    public void /*@Commands*/set(Element_literal p1,
                                 Element_block p2) {
        // The literal is mandatory and checked strictly; the diagnostic uses the field name.
        elem_1_literal = checkStrict("elem_1_literal", p1);
        // The block is stored without a check, so null is accepted here to mean "absent".
        elem_1_block = p2;
    }

    /* **********************************************************
     ************** E N C O D I N G / D E C O D I N G **************
     * ********************************************************** */

    /**
     * Encodes this element into the encoding output stream.
     * (internal)
     */
    @Override // see super
    public final void /*@ReadsContent*/encode(EncodingOutputStream output, Extension extension)
            throws IOException {
        // The write order must match decode: the literal first, unconditionally.
        elem_1_literal.encode(false, output, extension);
        // The optional block is written through encodeOptional, which must record presence or
        // absence so decodeOptional can read it back.
        encodeOptional(false, elem_1_block, output, extension);
    }

    /**
     * Decodes an element of type {@code <escapeToJava>} from the
     * encoding input stream.
     * (internal)
     */
    static /*@Hidden*/ Element_escapeToJava /*@ChangesNone*/decode(DecodingInputStream input, Extension extension)
            throws IOException, TdomContentException {
        // The reads follow the encode order exactly: literal, then optional block. The cast is
        // needed because decodeOptional is generic over the closure.
        return new Element_escapeToJava(
        		Element_literal.decode(input, extension),
        		(Element_block) decodeOptional(Element_block.getDecodeClosure(), input, extension));
    }

    /**
     * Implements {@link TypedElement#__dumpElementSnapshot(java.util.List)}.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> content) {
        // The snapshot follows content order and leaves out an absent block instead of adding
        // null.
        content.add(elem_1_literal);
        if (elem_1_block != null)
            content.add(elem_1_block);

    }

    /* **************************************************
     ************** A T T R I B U T E S *******************
     * ************************************************** */

    /**
     * Implementation of {@link TypedNode#getTagIndex()}.
     */
    @Override
    public final int getTagIndex() {
        // The index is compared in lookahead and semiparse. It must differ from every other
        // element type's index, or the cast in semiparse could fail.
        return TAG_INDEX;
    }

    /* **************************************************
     ************** Accessor to children and attributes ****
     * ************************************************** */

    /**
     * Provides access to the content.
     */
    @User
    public Element_literal getElem_1_literal() {
        // Returns the mandatory child. The set paths shown only store it after checkStrict.
        return elem_1_literal;
    }

    /**
     * Sets the content to the given parameter, the former content is returned.
     * 
     * @param p1
     *                non-optional, non-* child of element type literal.
     * @return the former content
     */
    @User
    public Element_literal setElem_1_literal(Element_literal p1) {
        // The old value is captured before the check. A rejected p1 leaves the field as it was.
        Element_literal recycled = getElem_1_literal();
        elem_1_literal = checkStrict("newElem_1_literal", p1);
        return recycled;
    }


    /**
     * Tells whether the element type block has been provided.
     * 
     * @return {@code true}, if a value for the element type block has
     *         been provided, meaning that the method {@link #getElem_1_block()} returns a
     *         value that is not {@code null},
     *         and {@code false} otherwise
     */
    @User
    public boolean hasElem_1_block() {
        // Presence is defined purely as non-null.
        return elem_1_block != null;
    }

    /**
     * Provides access to the content.
     * 
     * @return {@code null}, if the element type block has
     *         not been provided,
     *         the corresponding value otherwise
     */
    @User
    public @Opt Element_block getElem_1_block() {
        // Null when no block was given, either at construction or on decode.
        return elem_1_block;
    }

    /**
     * Sets the content to the given parameter, the former content is returned.
     * 
     * @param p1
     *                optional, non-* child of element type block.
     * @return the former content
     */
    @User
    public Element_block setElem_1_block(Element_block p1) {
        // Returns the previous block, which may be null.
        Element_block recycled = getElem_1_block();
        // This setter passes the value through checkStrict, unlike set(), which stores p2
        // directly.
        elem_1_block = checkStrict("newElem_1_block", p1);
        return recycled;
    }

    /**
     * See {@link Element#initAttrs()}.
     * 
     * Currently there are no attributes in this context, so the method is
     * empty.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    /* **************************************************
     **************** S T A T I C *********************
     * ************************************************** */

    static final String namespaceURI = "";

    /*@Constant*/static final String prefix = "";

    /*@Constant*/static final String localName = "";

    /**
     * The tag as it appears in documents. It forms the whole qualified name because the namespace
     * is empty.
     */
    public static final String TAG_NAME = "escapeToJava";

    /**
     * Is the qualified name of this element (uri + element name).
     */
    public final static /*@Constant*/NamespaceName name = new NamespaceName(Element_escapeToJava.TAG_NAME);;


    /**
     * Holds a closure for later parsing of instances of this element type.
     * 
     * Details: {@link #getParseClosure()}.
     */
    private static TypedContent.ParsingConstructor</*@Constant*/? extends Element_escapeToJava, Element, Extension, TDOMException> parseClosure;

    /**
     * Invokes the parser for this element type on the given DOM element.
     * All validity checks are done on the fly.
     * 
     * @param elem
     *                the element, which is to be parsed; it must be of element
     *                type {@code <escapeToJava>} or an exception will be
     *                thrown
     * @throws TDOMException
     *                 if the DOM element is not of the expected type or any
     *                 validity constraint is violated; the constraints
     *                 correspond to the attribute and content definitions that
     *                 are declared in the DTD
     * @return the parsed AST
     */
    static Element_escapeToJava /*@Hidden*//*@AbsyParser*//*@Creates*/parse(org.w3c.dom.Element elem,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Gives outside callers access to the private DOM constructor.
        return new Element_escapeToJava(elem, extension, listener);

    }

    /**
     * Invokes the parser for this element type on the content that is in
     * this parser.
     * All validity checks are done on the fly.
     * 
     * @param content
     *                the content from which the element will be parsed; it must
     *                be a valid mapping of a content of internal element type
     *                {@code <escapeToJava>} or an exception will be thrown
     * @throws TDOMException
     *                 if the DOM element is not of the expected type or any
     *                 validity constraint is violated; the constraints
     *                 correspond to the attribute and content definitions that
     *                 are declared in the DTD
     * @return the parsed AST
     */
    static Element_escapeToJava /*@Hidden*//*@AbsyParser*//*@Creates*/parse(ContentMapping content,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Parses from a parent's mapping.
        return new Element_escapeToJava(content, extension, listener);
    }

    /**
     * Provides a parsing closure.
     * 
     * @return Closure for parsing the content(s) of this element type instead
     *   of parse.
     */
    static /*@Hidden*/ TypedContent.ParsingConstructor</*@Constant*/? extends Element_escapeToJava, Element, Extension, TDOMException> /*@ChangesNothing*/getParseClosure() {
        // The closure is created lazily without locking. Duplicate instances created by racing
        // callers behave identically.
        if (parseClosure == null) {
            // Adapts both static parse overloads to the framework interface so parent types can
            // parse this one generically.
            parseClosure = new TypedContent.ParsingConstructor<Element_escapeToJava, Element, Extension, TDOMException>() {
                @Override
                public Element_escapeToJava newInstance(ContentMapping m, Extension x,
                                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // The mapping-based overload.
                    return Element_escapeToJava.parse(m, x, listener);
                }

                // The stream-based overload follows.
                @Override
                public Element_escapeToJava newInstance(SAXEventStream s, Extension x,
                                                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Delegates to the SAX stream parser below.
                    return Element_escapeToJava.parse(s, x, listener);
                }
            };
        }
        // Returns the cached closure after the first call.
        return parseClosure;
    }

    /**
     * Holds a closure for later decoding of instances of this element type.
     * 
     * Details: {@link #getDecodeClosure()}.
     */
    private static TypedContent.DecodingConstructor</*@Constant*/? extends Element_escapeToJava, Extension, TdomContentException> decodeClosure;

    /**
     * Provides a decoding closure.
     * 
     * @return Closure for decoding the content(s) of this element type instead
     *   of {@link #decode(DecodingInputStream,Extension)}.
     */
    static /*@Hidden*/ TypedContent.DecodingConstructor</*@Constant*/? extends Element_escapeToJava, Extension, TdomContentException> /*@ChangesNothing*/getDecodeClosure() {
        // Lazy and unsynchronized, like the parse closure. The closure holds no state.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_escapeToJava, Extension, TdomContentException>() {
                @Override
                public Element_escapeToJava newInstance(DecodingInputStream input, Extension extension)
                        throws IOException, TdomContentException {
                    // Delegates so the encode/decode order lives only in decode().
                    return Element_escapeToJava.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Parses a list of the element Element_escapeToJava STAR-type (zero or more.)
     */
    static Element_escapeToJava[] /*@AbsyParser*//*@Hidden*/ parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Zero or more occurrences. An empty stream position yields an empty array, not an
        // exception.
        java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>();
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }

    /**
     * Parses a nonempty list of the element Element_escapeToJava PLUS-type (one or more.)
     */
    static Element_escapeToJava[] /*@AbsyParser*//*@Hidden*/ parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The first parse is unchecked, so a missing first occurrence throws. That is what makes
        // this "one or more".
        java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>();
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }

    /**
     * Parses an optional element Element_escapeToJava (zero or one.)
     */
    static Element_escapeToJava /*@AbsyParser*//*@Hidden*/ parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Null signals absence to the caller.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }

    /**
     * Checks if an element Element_escapeToJava is next in the stream.
     */
    static boolean /*@ChangesNothing*/lookahead(SAXEventStream stream, Extension extension, boolean partial) {
        // This peeks at the start tag only. The extension and partial arguments are not consulted.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Stream Parser for the element Element_escapeToJava - element type {@code <escapeToJava>}.
     */
    public static Element_escapeToJava /*@AbsyParser*//*@Hidden*//*@Creates*/parse(SAXEventStream elements,
                                                                                   Extension extension,
                                                                                   TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The start location is captured before the opening tag is consumed.
        final Location loc1 = elements.getLocation();
        // The attributes are kept for the anonymous subclass's initAttrs() override.
        final Attributes attrs = matchStartElement(elements, name);

        // the content

        final Element_literal p1 = Element_literal.parse(elements, extension, listener);

        // The block is parsed only if its start tag comes next. Otherwise p2 is null and the end
        // tag must follow directly.
        final Element_block p2 = Element_block.parseOptional(elements, extension, listener);

        // The end location is taken before the closing tag is consumed.
        final Location loc2 = elements.getLocation();
        // This fails on anything other than the closing tag after literal and the optional block.
        matchEndElement(elements, name);

        // The anonymous subclass forwards the parsed attributes during construction, so the
        // runtime class is a subclass of Element_escapeToJava.
        final Element_escapeToJava e_ = new Element_escapeToJava(p1, p2) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // Location is attached after construction.
        e_.setLocation(loc1, loc2);

        // Listener notification is optional and happens last, after the children were reported by
        // their own parsers.
        if (listener != null)
            listener.element(e_);

        return e_;
    }

    // ************************ SEMIPARSING ********************************

    /**
     * Parses a list of the element Element_escapeToJava STAR-type (zero or more.)
     * <p>
     * Consumes all successfully parsed elements from the iterator which are
     * preceded by an "open element" event that corresponds to a proper
     * Element_escapeToJava element.  Partial elements are <i>not</i> consumed (see
     * {@link #lookahead(LookaheadIterator,boolean)} and
     * {@link #semiparse(LookaheadIterator)}).
     */
    static Element_escapeToJava[] /*@AbsyParser*//*@Hidden*//*@Creates*/semiparseStar(
            LookaheadIterator<? extends Element> subelements)
        throws TDOMException {
        // Collects consecutive escapeToJava elements. The first non-matching element stays in the
        // iterator.
        java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>();
        while (lookahead(subelements, false))
            list.add(semiparse(subelements));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }

    /**
     * Parses a nonempty list of the element Element_escapeToJava PLUS-type (one or more.)
     * <p>
     * Consumes all successfully parsed elements from the iterator which are
     * preceded by an "open element" event that corresponds to a proper
     * Element_escapeToJava element.  Partial elements are <i>not</i> consumed (see
     * {@link #lookahead(LookaheadIterator,boolean)} and
     * {@link #semiparse(LookaheadIterator)}).
     * 
     * @param subelements
     *                provides the stream with the particles
     * @return the parsed element
     * @throws TDOMException
     *                 if the stream does not exhibit the correct
     *                 element or if failure with subelements occurs
     */
    static Element_escapeToJava[] /*@AbsyParser*//*@Hidden*//*@Creates*/semiparsePlus(LookaheadIterator<? extends Element> subelements)
        throws TDOMException {
        // The first semiparse is unconditional, so an empty or mismatching input throws.
        java.util.ArrayList<Element_escapeToJava> list = new java.util.ArrayList<Element_escapeToJava>();
        do {
            list.add(semiparse(subelements));
        } while (lookahead(subelements, false));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }

    /**
     * Parses an optional element Element_escapeToJava (zero or one.)
     * <p>
     * Consumes the first element of the stream if it is an "open element"
     * corresponding to a proper Element_escapeToJava element.  A partial element is
     * <i>not</i> consumed (see {@link #lookahead(LookaheadIterator,boolean)}
     * and {@link #semiparse(LookaheadIterator)}).
     * 
     * @param subelements
     *                provides the stream with the particles
     * 
     * @return the parsed element
     * 
     * @throws TDOMException
     *                 if the stream does not exhibit the correct element or if
     *                 failure with subelements occurs
     */
    @Opt
    static Element_escapeToJava  /*@AbsyParser*//*@Hidden*//*@Creates*/semiparseOptional(
            LookaheadIterator<? extends Element> subelements) throws TDOMException {
        // Null when the next element is absent or of another type. Nothing is consumed in that
        // case.
        if (lookahead(subelements, false))
            return semiparse(subelements);
        return null;
    }

    /**
     * Checks if an appropriate element Element_escapeToJava is next in the stream.
     * 
     * @param subelements
     *                provides the stream with the particles
     * @param partial not used (Element has no attributes and therefore no partial parsing)
     * 
     * @return {@code true}, if the next element is appropriate
     *         (and only in this case),
     *         {@code false} otherwise
     */
    static boolean /*@ChangesNothing*//*@Hidden*/ lookahead(
            LookaheadIterator<? extends Element> subelements,
            /*@Unused*/ boolean partial) {
        // Exhaustion is treated as "not present". Only the tag index decides; partial is unused.
        if (!subelements.hasNext() || subelements.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }

    /**
     * Stream Parser for the element Element_escapeToJava - element type {@code <escapeToJava>}.
     * <p>
     * Consumes the first element from the stream, if it is an "open element"
     * corresponding to a proper Element_escapeToJava element.  A partial element is
     * <i>not</i> consumed (see {@link #lookahead(LookaheadIterator,boolean)}
     * and {@link #semiparse(LookaheadIterator)}).
     * 
     * @param subelements
     *                provides the stream with the particles
     * @return the parsed element
     * @throws TDOMException
     *                 if the stream does not exhibit the correct
     *                 element or if failure with subelements occurs
     */
    /*@AbsyParser*/ /*@Hidden*/
    /*@Creates*/
    static Element_escapeToJava semiparse(LookaheadIterator<? extends Element> subelements) throws TDOMException {
        // Peek before consume: a failed match leaves the iterator where it was.
        if (subelements.hasNext()) {
            final Element next = subelements.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The cast is justified only by the tag index match, and the element object is
                // reused, not copied.
                Element_escapeToJava result = (Element_escapeToJava) subelements.next();
                return result;
            } else
                throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
        // End of input is reported separately from a wrong tag.
        throw new TDOMException("expected <" + name + ">, found end");
    }


    @Override
    public void host(Visitor visitor) {
        // The static overload for this type is selected in the visitor.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Dispatches to the matcher's action for this exact type.
        matcher.action(this);
    }

    /**
     * Always succeeds, since this type has no required attributes, and returns this instance for
     * chaining.
     */
    public final Element_escapeToJava checkRequiredAttrs() {
        return this;
    }

    /* **************************************************
     ************** Interface with Framework ***********
     * ************************************************** */

    /**
     * Provides {@link TypedDTD.ElementInfo} for the case that the framework needs
     * an argument of this type as a generic type.
     */
    @User
    public static TypedDTD.ElementInfo /*@ChangesNothing*/getInterfaceInfo() {
        // A fresh descriptor is built on each call, pairing the tag name with the class.
        return new TypedDTD.ElementInfo(name, Element_escapeToJava.class);
    }

}
