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
 * <strong>Element type <code>&lt;emptylistrepr></code></strong>
 */
@User
public class Element_emptylistrepr extends Element
        implements Visitable<eu.lorbevio.tools.formatfrontends.absy.Visitor>, Matchable<eu.lorbevio.tools.formatfrontends.absy.BaseMatcher> {
    /* ***********************************************
     ************** C O N S T A N T S ****************
     * *********************************************** */

    /**
     * Tag index assigned to this element type.
     */
    final public static int TAG_INDEX = 32;

    /* **************************************************
     ************** F I E L D S / A T T R S ***************
     * ************************************************** */

    /* ------ children fields ------ */
    Element_append elem_1_append; // non-optional, non-star


    /* **************************************************
     ************** C O N S T R U C T O R S ***************
     * ************************************************** */

    /**
     * Creates the element with the given content.
     */
    public Element_emptylistrepr(Element_append p1) {
        // The superclass constructor is given the fixed qualified name of this element type, so
        // every instance built from Java objects carries the tag emptylistrepr.
        super(Element_emptylistrepr.name);
        // This runs before set(p1). The stream parser relies on this call: its anonymous subclass
        // overrides initAttrs() to forward the SAX attributes it captured.
        initAttrs();

        set(p1);
    }

    /**
     * This builds the element from a DOM node. The content is validated against the DTD content
     * model before the single append child is taken from the resulting mapping.
     */
    private Element_emptylistrepr(org.w3c.dom.Element elem,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The superclass takes its name and location data from the DOM node itself, not from the
        // static name.
        super(elem);

        // parse children

        ContentMapping mapping = DTD.dtd.parseContent(elem);

        // the content

        elem_1_append = Element_append.parse(mapping, extension, listener);
    }

    /**
     * This path is used when the element is nested in a parent's content mapping. It recovers the
     * DOM node behind the mapping and delegates to the DOM constructor, so both paths validate the
     * same way.
     */
    Element_emptylistrepr(ContentMapping p1,
                          Extension p2,
                          TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(p1), p2, listener);
    }

    /**
     * The attribute list is passed as null, which the delegate treats as "no attributes". The cast
     * selects the (Attributes, Element...) overload; without it the call would be ambiguous.
     */
    @SafeVarargs
    public Element_emptylistrepr(Element... content) throws TDOMException {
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
    public Element_emptylistrepr(org.xml.sax.Attributes attrs, Element... content) throws TDOMException {
        // The constructor first names the element, then handles attributes, then parses content.
        // Content parsing may throw, and by then the object is already named.
        super(Element_emptylistrepr.name);

        // A null attribute list is skipped rather than forwarded. This type declares no
        // attributes, so the overridden initAttrs(Attributes) would ignore it anyway.
        if (attrs != null)
            initAttrs(attrs);

        // The no-argument initAttrs() also runs when explicit attributes were given. Any
        // per-instance override therefore still sees its hook.
        initAttrs();

        // The raw LookaheadIterator type lets the Element varargs array feed the typed semiparse
        // methods. The unchecked cast in the error message below depends on that.
        final LookaheadIterator iter = new LookaheadIterator<Element>(content);

        set(Element_append.semiparse(iter));

        // The content model allows exactly one append child. Any element left after it is
        // rejected, so new Element_emptylistrepr(append, extra) fails, naming the tag of the extra
        // element.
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
     *                non-optional, non-* child of element type append.
     */
    public void /*@Commands*/set(Element_append p1) {
        // checkStrict is given the field name for its diagnostic. The append child is mandatory,
        // and this is the only way the constructors store it.
        elem_1_append = checkStrict("elem_1_append", p1);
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
        // Only the child is written. No tag or attribute data is emitted here, so decode must read
        // exactly one append element and nothing else, in the same order.
        elem_1_append.encode(false, output, extension);
    }

    /**
     * Decodes an element of type {@code <emptylistrepr>} from the
     * encoding input stream.
     * (internal)
     */
    static /*@Hidden*/ Element_emptylistrepr /*@ChangesNone*/decode(DecodingInputStream input, Extension extension)
            throws IOException, TdomContentException {
        // This mirrors encode: one append child is read back and goes through the public
        // constructor. A decoded element is therefore subject to the same strict check as one
        // built in code.
        return new Element_emptylistrepr(Element_append.decode(input, extension));
    }

    /**
     * Implements {@link TypedElement#__dumpElementSnapshot(java.util.List)}.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> content) {
        // The snapshot lists children in content-model order. The single mandatory child is added
        // unconditionally, because set() never leaves it unassigned.
        content.add(elem_1_append);

    }

    /* **************************************************
     ************** A T T R I B U T E S *******************
     * ************************************************** */

    /**
     * Implementation of {@link TypedNode#getTagIndex()}.
     */
    @Override
    public final int getTagIndex() {
        // TAG_INDEX is what lookahead and semiparse compare against. It must stay distinct from
        // every other element type's index, or semiparse would cast a foreign element to this
        // class.
        return TAG_INDEX;
    }

    /* **************************************************
     ************** Accessor to children and attributes ****
     * ************************************************** */

    /**
     * Provides access to the content.
     */
    @User
    public Element_append getElem_1_append() {
        return elem_1_append;
    }

    /**
     * Sets the content to the given parameter, the former content is returned.
     * 
     * @param p1
     *                non-optional, non-* child of element type append.
     * @return the former content
     */
    @User
    public Element_append setElem_1_append(Element_append p1) {
        // The old child is read before the new one is checked. If checkStrict rejects p1, the
        // field is left unchanged and nothing is returned.
        Element_append recycled = getElem_1_append();
        // The diagnostic name here differs from the one used in set(), so error messages show
        // which entry point rejected the value.
        elem_1_append = checkStrict("newElem_1_append", p1);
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
     * The element tag as written in documents. name is derived from it, and it is the only part of
     * the qualified name because namespaceURI is empty.
     */
    public static final String TAG_NAME = "emptylistrepr";

    /**
     * Is the qualified name of this element (uri + element name).
     */
    public final static /*@Constant*/NamespaceName name = new NamespaceName(Element_emptylistrepr.TAG_NAME);;


    /**
     * Holds a closure for later parsing of instances of this element type.
     * 
     * Details: {@link #getParseClosure()}.
     */
    private static TypedContent.ParsingConstructor</*@Constant*/? extends Element_emptylistrepr, Element, Extension, TDOMException> parseClosure;

    /**
     * Invokes the parser for this element type on the given DOM element.
     * All validity checks are done on the fly.
     * 
     * @param elem
     *                the element, which is to be parsed; it must be of element
     *                type {@code <emptylistrepr>} or an exception will be
     *                thrown
     * @throws TDOMException
     *                 if the DOM element is not of the expected type or any
     *                 validity constraint is violated; the constraints
     *                 correspond to the attribute and content definitions that
     *                 are declared in the DTD
     * @return the parsed AST
     */
    static Element_emptylistrepr /*@Hidden*//*@AbsyParser*//*@Creates*/parse(org.w3c.dom.Element elem,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener) throws TDOMException {
        // This is a thin entry point so callers outside the class can reach the private DOM
        // constructor.
        return new Element_emptylistrepr(elem, extension, listener);

    }

    /**
     * Invokes the parser for this element type on the content that is in
     * this parser.
     * All validity checks are done on the fly.
     * 
     * @param content
     *                the content from which the element will be parsed; it must
     *                be a valid mapping of a content of internal element type
     *                {@code <emptylistrepr>} or an exception will be thrown
     * @throws TDOMException
     *                 if the DOM element is not of the expected type or any
     *                 validity constraint is violated; the constraints
     *                 correspond to the attribute and content definitions that
     *                 are declared in the DTD
     * @return the parsed AST
     */
    static Element_emptylistrepr /*@Hidden*//*@AbsyParser*//*@Creates*/parse(ContentMapping content,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener) throws TDOMException {
        // This entry point is for content that a parent has already mapped. It delegates to the
        // package-private mapping constructor.
        return new Element_emptylistrepr(content, extension, listener);
    }

    /**
     * Provides a parsing closure.
     * 
     * @return Closure for parsing the content(s) of this element type instead
     *   of parse.
     */
    static /*@Hidden*/ TypedContent.ParsingConstructor</*@Constant*/? extends Element_emptylistrepr, Element, Extension, TDOMException> /*@ChangesNothing*/getParseClosure() {
        // The closure is created lazily on first request and then reused. There is no
        // synchronization, so concurrent first calls may each create one, and any of them works
        // the same way.
        if (parseClosure == null) {
            // The anonymous class adapts the two static parse overloads to the framework's
            // ParsingConstructor interface. Generic parent code can then parse this type without
            // naming it.
            parseClosure = new TypedContent.ParsingConstructor<Element_emptylistrepr, Element, Extension, TDOMException>() {
                @Override
                public Element_emptylistrepr newInstance(ContentMapping m, Extension x,
                                                         TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // This overload parses from a content mapping, which is the DOM-based path.
                    return Element_emptylistrepr.parse(m, x, listener);
                }

                @Override
                public Element_emptylistrepr newInstance(SAXEventStream s, Extension x,
                                                         TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // This overload parses from a SAX event stream, which is the streaming path.
                    return Element_emptylistrepr.parse(s, x, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Holds a closure for later decoding of instances of this element type.
     * 
     * Details: {@link #getDecodeClosure()}.
     */
    private static TypedContent.DecodingConstructor</*@Constant*/? extends Element_emptylistrepr, Extension, TdomContentException> decodeClosure;

    /**
     * Provides a decoding closure.
     * 
     * @return Closure for decoding the content(s) of this element type instead
     *   of {@link #decode(DecodingInputStream,Extension)}.
     */
    static /*@Hidden*/ TypedContent.DecodingConstructor</*@Constant*/? extends Element_emptylistrepr, Extension, TdomContentException> /*@ChangesNothing*/getDecodeClosure() {
        // The same lazy, unsynchronized caching as the parse closure. Duplicate instances are
        // stateless and interchangeable.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_emptylistrepr, Extension, TdomContentException>() {
                @Override
                public Element_emptylistrepr newInstance(DecodingInputStream input, Extension extension)
                        throws IOException, TdomContentException {
                    // This delegates to the static decoder, so encode/decode symmetry is kept in
                    // one place.
                    return Element_emptylistrepr.decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Parses a list of the element Element_emptylistrepr STAR-type (zero or more.)
     */
    static Element_emptylistrepr[] /*@AbsyParser*//*@Hidden*/ parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The loop consumes consecutive emptylistrepr start tags until the next event is something
        // else. It returns an empty array when there is none, and never throws for zero
        // occurrences.
        java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>();
        while (lookahead(stream, extension, false))
            list.add(parse(stream, extension, listener));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }

    /**
     * Parses a nonempty list of the element Element_emptylistrepr PLUS-type (one or more.)
     */
    static Element_emptylistrepr[] /*@AbsyParser*//*@Hidden*/ parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The first occurrence is parsed without a lookahead check. A missing element therefore
        // surfaces as the exception from parse, which is what enforces "at least one".
        java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>();
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }

    /**
     * Parses an optional element Element_emptylistrepr (zero or one.)
     */
    static Element_emptylistrepr /*@AbsyParser*//*@Hidden*/ parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Null stands for "absent". Callers store it directly in optional fields.
        if (lookahead(stream, extension, false))
            return parse(stream, extension, listener);
        else
            return null;
    }

    /**
     * Checks if an element Element_emptylistrepr is next in the stream.
     */
    static boolean /*@ChangesNothing*/lookahead(SAXEventStream stream, Extension extension, boolean partial) {
        // Only the start tag is inspected, and nothing is consumed. The extension and partial
        // arguments do not influence the result.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    /**
     * Stream Parser for the element Element_emptylistrepr - element type {@code <emptylistrepr>}.
     */
    public static Element_emptylistrepr /*@AbsyParser*//*@Hidden*//*@Creates*/parse(SAXEventStream elements,
                                                               Extension extension,
                                                               TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The location is captured before the start tag is matched, so it marks where the element
        // begins.
        final Location loc1 = elements.getLocation();
        // The attributes are kept in a final local because the anonymous subclass below reads them
        // from its initAttrs() override.
        final Attributes attrs = matchStartElement(elements, name);

        // the content

        final Element_append p1 = Element_append.parse(elements, extension, listener);

        // The end location is taken before the end tag is consumed, so the recorded span ends at
        // the closing tag.
        final Location loc2 = elements.getLocation();
        // This throws if anything other than the matching end tag follows the single append child.
        matchEndElement(elements, name);

        // An anonymous subclass is created instead of a plain instance so that the parsed
        // attributes reach initAttrs(Attributes) during construction. The resulting object's
        // runtime class is therefore not exactly Element_emptylistrepr.
        final Element_emptylistrepr e_ = new Element_emptylistrepr(p1) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The location is set after construction, because the constructor used here takes no
        // location.
        e_.setLocation(loc1, loc2);

        // The listener is optional. It is notified only after the element is fully built and
        // located, and children were reported earlier by their own parse calls.
        if (listener != null)
            listener.element(e_);

        return e_;
    }

    // ************************ SEMIPARSING ********************************

    /**
     * Parses a list of the element Element_emptylistrepr STAR-type (zero or more.)
     * <p>
     * Consumes all successfully parsed elements from the iterator which are
     * preceded by an "open element" event that corresponds to a proper
     * Element_emptylistrepr element.  Partial elements are <i>not</i> consumed (see
     * {@link #lookahead(LookaheadIterator,boolean)} and
     * {@link #semiparse(LookaheadIterator)}).
     */
    static Element_emptylistrepr[] /*@AbsyParser*//*@Hidden*//*@Creates*/semiparseStar(LookaheadIterator<? extends Element> subelements)
        throws TDOMException {
        // Semiparsing works on already-built Element objects rather than on events. The loop stops
        // at the first element whose tag index differs, and leaves that element unconsumed.
        java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>();
        while (lookahead(subelements, false))
            list.add(semiparse(subelements));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }

    /**
     * Parses a nonempty list of the element Element_emptylistrepr PLUS-type (one or more.)
     * <p>
     * Consumes all successfully parsed elements from the iterator which are
     * preceded by an "open element" event that corresponds to a proper
     * Element_emptylistrepr element.  Partial elements are <i>not</i> consumed (see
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
    static Element_emptylistrepr[] /*@AbsyParser*//*@Hidden*//*@Creates*/semiparsePlus(LookaheadIterator<? extends Element> subelements)
        throws TDOMException {
        // As with parsePlus, the first semiparse runs unconditionally. An empty or mismatching
        // iterator throws instead of yielding an empty array.
        java.util.ArrayList<Element_emptylistrepr> list = new java.util.ArrayList<Element_emptylistrepr>();
        do {
            list.add(semiparse(subelements));
        } while (lookahead(subelements, false));
        return list.toArray(new Element_emptylistrepr[list.size()]);
    }

    /**
     * Parses an optional element Element_emptylistrepr (zero or one.)
     * <p>
     * Consumes the first element of the stream if it is an "open element"
     * corresponding to a proper Element_emptylistrepr element.  A partial element is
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
    static Element_emptylistrepr  /*@AbsyParser*//*@Hidden*//*@Creates*/semiparseOptional(
            LookaheadIterator<? extends Element> subelements) throws TDOMException {
        // Null means the next element was absent or of another type. The iterator is left
        // untouched in that case.
        if (lookahead(subelements, false))
            return semiparse(subelements);
        return null;
    }

    /**
     * Checks if an appropriate element Element_emptylistrepr is next in the stream.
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
        // An exhausted iterator counts as "not present" rather than as an error. Only the tag
        // index is compared; partial is ignored.
        if (!subelements.hasNext() || subelements.lookahead(0).getTagIndex() != TAG_INDEX)
            return false;
        return true;
    }

    /**
     * Stream Parser for the element Element_emptylistrepr - element type {@code <emptylistrepr>}.
     * <p>
     * Consumes the first element from the stream, if it is an "open element"
     * corresponding to a proper Element_emptylistrepr element.  A partial element is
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
    static Element_emptylistrepr semiparse(LookaheadIterator<? extends Element> subelements) throws TDOMException {
        // The element is peeked before it is consumed. On any mismatch the iterator position is
        // unchanged, so callers can try an alternative.
        if (subelements.hasNext()) {
            final Element next = subelements.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                // The cast relies on TAG_INDEX being unique to this class. The element is returned
                // as is, not copied.
                Element_emptylistrepr result = (Element_emptylistrepr) subelements.next();
                return result;
            } else
                throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
        // End of input gets its own message, distinct from a wrong-tag mismatch.
        throw new TDOMException("expected <" + name + ">, found end");
    }


    @Override
    public void host(Visitor visitor) {
        // This is double dispatch: the visitor's overload for this exact type is selected
        // statically here.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // This is the same double-dispatch pattern, applied to matchers.
        matcher.action(this);
    }

    /**
     * There are no required attributes, so the check always succeeds and returns this instance for
     * chaining.
     */
    public final Element_emptylistrepr checkRequiredAttrs() {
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
        // A new descriptor is built on every call. It pairs the qualified name with the class for
        // generic framework lookups.
        return new TypedDTD.ElementInfo(name, Element_emptylistrepr.class);
    }

}
