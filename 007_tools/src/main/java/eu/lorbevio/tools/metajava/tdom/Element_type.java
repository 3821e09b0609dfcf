/*
 * Builds and holds a typed tree node whose content is exactly one elementType child followed by
 * any number of arrayModifier children. Instances come from five routes: the catamorphic
 * constructor and set, a DOM element through a DTD content mapping, a SAX event stream through the
 * static parse methods, a flat element list through a LookaheadIterator (semiparsing), or binary
 * decoding. Every route fills the same two fields. encode, decode, __dumpElementSnapshot and the
 * visitor all walk those fields in the same order: elementType first, then the modifiers by
 * ascending index. The cached parse and decode closures let generic runtime code create instances
 * without naming this class.
 */
package eu.lorbevio.tools.metajava.tdom;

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
 * The element <tt>type</tt>.
 * 
 * <p>
 * <b>ElementDecl:</b><br>
 * 
 * <table>
 * <tr>
 * <th>Element</th>
 * <th>Content model</th>
 * </tr>
 * <tr>
 * <td>type</td>
 * <td><tt>((elementType, arrayModifier*))</tt></td>
 * </tr>
 * </table>
 * <p>
 * 
 * <b>Element hierarchy:</b><br>
 * <table>
 * <tr>
 * <th>Path</th>
 * <th>Flags</th>
 * </tr>
 * <tr>
 * <td>type</td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>&nbsp;&nbsp;&nbsp;&nbsp;elementType</td>
 * <td>!</td>
 * </tr>
 * <tr>
 * <td>&nbsp;&nbsp;&nbsp;&nbsp;arrayModifier</td>
 * <td>*</td>
 * </tr>
 * </table>
 * <p>
 * 
 * <b>Constructor summary:</b><br>
 * <table>
 * <tr>
 * <td><tt>{@linkplain #Element_type(Element_elementType, Element_arrayModifier...) Element_type}({@linkplain Element_elementType a1}, {@linkplain Element_arrayModifier [] a2})</tt></td>
 * <td>Catamorphic constructor</td>
 * </tr>
 * <tr>
 * <td><tt>{@linkplain #Element_type(Element...) Element_type}(Element ... content)</tt></td>
 * <td>Semiparsing constructor</td>
 * </tr>
 * <tr>
 * <td><tt>{@linkplain #Element_type(org.xml.sax.Attributes, Element...) Element_type}(@Opt Attributes attrs, Element ... content)</tt></td>
 * <td>Semiparsing constructor</td>
 * </tr>
 * </table>
 * <p>
 * 
 * <b>Field summary:</b><br>
 * <table>
 * <tr>
 * <td><tt>{@linkplain #getElem_1_elementType() elem_1_elementType}</tt></td>
 * </tr>
 * <tr>
 * <td><tt>{@linkplain #getElems_1_arrayModifier() elems_1_arrayModifier}</tt></td>
 * </tr>
 * </table>
 * <p>
 * 
 * <hr>
 * 
 */
@SuppressWarnings("unchecked")
@User
public class Element_type extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * semiparse casts to Element_type whenever an element reports this tag index, so no other
     * element class may return 227 from getTagIndex. If one did, the cast would throw
     * ClassCastException.
     */
    public static final int TAG_INDEX = 227;

    /* element content model: 
     *  {
     *      (method:1,
     *       cardinality:[1,1],
     *       element:[elementType=Element_elementType],
     *       elementIndex=0
     *      ),
     *      (method:2,
     *       cardinality:[0,unbound],
     *       element:[arrayModifier=Element_arrayModifier],
     *       elementIndex=1
     *      )
     *  }
     */
    Element_elementType      elem_1_elementType;
    /**
     * Holds the arrayModifier children in document order, so index 0 is the first modifier after
     * the elementType. Encoding, visiting and snapshots all iterate from index 0 upward, so this
     * order is also the serialized order.
     */
    Element_arrayModifier [] elems_1_arrayModifier;

    /** The (qualified) name of this element */
    public static final String TAG_NAME = "type";

    static final String namespaceURI = "";
    static final String prefix       = "";
    static final String localName    = "";

    /** The (fully qualified) name of this element */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // ------------------------------------------------------------------------
    // constructors:
    // ------------------------------------------------------------------------

    /**
     * Catamorphic constructor
     *
     */
    public Element_type(Element_elementType p1, Element_arrayModifier... p2) {
        // The base class gets the static name before set runs, so every instance built here
        // carries the tag "type".
        super(name);
        set(p1, p2);
    }

    /**
     * Parsing constructor from a DOM element
     *
     */
    private Element_type(org.w3c.dom.Element orig,
                         Extension extension,
                         TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(orig);

        // The DTD groups the DOM children into slots that follow elementIndex in the content-model
        // comment: slot 0 holds the elementType and slot 1 the run of arrayModifiers. ix reads
        // slot 0 and then slot 1, ending at 2.
        ContentMapping cm = DTD.dtd.parseContent(orig);
        int ix = 0;

        // The same extension and listener are passed down, so nested parsing shares them with this
        // element.
        this.elem_1_elementType = Element_elementType.parse(cm.getElem(ix++),
                                                            extension,
                                                            listener);

        // The parse closure and the class object let the generic parseStar create each modifier
        // and a correctly typed array without knowing this element's types.
        this.elems_1_arrayModifier = TypedElement.parseStar(Element_arrayModifier.getParseClosure(),
                                                            cm.getElem(ix++),
                                                            extension,
                                                            listener,
                                                            Element_arrayModifier.class);
    }

    /**
     * Parsing constructor from a content mapping
     *
     */
    Element_type(ContentMapping cm,
                 Extension extension,
                 TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The mapping is first reduced to its DOM element and then handed to the private DOM
        // constructor, so mapping input and DOM input share one parsing path.
        this(extractElement(cm), extension, listener);
    }

    /**
     * Semiparsing constructor with unstructured content
     *
     */
    @SafeVarargs
    public Element_type(Element ... content) throws TdomContentException {
        // Forwards with null attributes, so both public semiparsing constructors build their
        // content from the list in the same way.
        this(/* no attributes */null, content);
    }

    /**
     * Semiparsing constructor with user-specified attributes and unstructured
     * content
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_type(@Opt Attributes attrs,
                        Element ... content) throws TdomContentException {
        // The content list is read only through the iterator, as a flat sequence consumed from
        // left to right.
        super(name);

        /* Element content: */
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(
                                                                         content);
        // Java evaluates arguments left to right, so the elementType is taken before semiparseStar
        // looks for modifiers, and swapping the calls would break the model order. For example,
        // [elementType, arrayModifier, arrayModifier] yields a modifier array of length 2.
        // Anything the two calls leave unconsumed reaches the check below, which throws with the
        // name of the first leftover element.
        this.set(Element_elementType.semiparse(iter),
                 Element_arrayModifier.semiparseStar(iter));

        /* Assert that the content is consumed. */
        if (iter.hasNext())
            throw new TdomContentException(null, iter.next().getName());
    }

    // ------------------------------------------------------------------------
    // set'ers:
    // ------------------------------------------------------------------------

    /**
     * Catamorphic "setter"
     *
     * Sets all content from p1 and p2.
     *
     */
    public void set(Element_elementType p1, Element_arrayModifier... p2) {
        // The individual setters use the same checks as this method, so the catamorphic
        // constructor, decode and the SAX parse all store their values the same way.
        this.elem_1_elementType = checkStrict("elem_1_elementType", p1);
        // The varargs array is cloned first, so checkStar never receives the caller's own array
        // object. A null array throws NullPointerException at clone.
        this.elems_1_arrayModifier = checkStar("elems_1_arrayModifier", p2
                                                                           .clone());
    }

    // ------------------------------------------------------------------------
    // final pseudo-content (internal)
    // ------------------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
        // Writes the elementType first and then the modifier run. decode reads in exactly this
        // order, so changing the order in only one of the two methods breaks round-tripping.
        elem_1_elementType.encode(false, out, ext);
        encodeStar(false, elems_1_arrayModifier, out, ext);
    }

    static Element_type decode(DecodingInputStream in, Extension ext) throws TdomContentException, IOException {
        // Left-to-right argument evaluation reads the elementType from the stream before the
        // modifier run, matching encode. The result goes through the catamorphic constructor, so
        // decoded content passes the same checks as content set by hand.
        return new Element_type(Element_elementType.decode(in, ext), decodeStar(Element_arrayModifier.getDecodeClosure(), in, ext, Element_arrayModifier.class));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Appends to the given list rather than replacing it. With two modifiers, three entries
        // are added, with the elementType first.
        snapshot.add(elem_1_elementType);
        for (Element_arrayModifier e : elems_1_arrayModifier)
            snapshot.add(e);
    }

    // ------------------------------------------------------------------------
    // content / navigation
    // ------------------------------------------------------------------------

    @Override
    public final int getTagIndex() {
        // lookahead and semiparse compare against this value instead of testing the class. That is
        // why the anonymous subclasses created by the SAX parse still match.
        return TAG_INDEX;
    }

    // ------------------------------------------------------------------------
    // access to content:
    // ------------------------------------------------------------------------

    /* ----- elem_1_elementType ----- */

    @User
    public Element_elementType getElem_1_elementType() {
        return this.elem_1_elementType;
    }

    @User
    public Element_elementType setElem_1_elementType(Element_elementType v) {
        // The old value is read before the check and the store, so the caller gets back the child
        // that was replaced.
        Element_elementType old = getElem_1_elementType();
        this.elem_1_elementType = checkStrict("newElem_1_elementType", v);
        return old;
    }

    // elems_1_arrayModifier
    @User
    public Element_arrayModifier [] getElems_1_arrayModifier() {
        // Returns the stored array itself, so writes into it are seen by encoding, visiting and
        // snapshots.
        return this.elems_1_arrayModifier;
    }

    @User
    public Element_arrayModifier getElem_1_arrayModifier(int ix) {
        // ix is zero-based over the modifiers only; an index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.elems_1_arrayModifier[ix];
    }

    public int countElems_1_arrayModifier() {
        // A result of zero means the type carries no array modifiers.
        return elems_1_arrayModifier.length;
    }

    /**
     * Visits all arrayModifier elements in the content.
     * 
     */
    @User
    public void visitElems_1_arrayModifier(Visitor visitor) {
        // Visits only the modifiers, in index order; the elementType child is not visited here.
        for (int i = 0; i < this.elems_1_arrayModifier.length; i++)
            visitor.visit(this.elems_1_arrayModifier[i]);
    }

    @User
    public Element_arrayModifier setElem_1_arrayModifier(int ix,
                                                         Element_arrayModifier v) {
        // Reading the old value first also makes an out-of-range index throw before anything is
        // stored.
        Element_arrayModifier old = getElem_1_arrayModifier(ix);
        this.elems_1_arrayModifier[ix] = checkStrict("newElem_1_arrayModifier",
                                                     v);
        return old;
    }

    @User
    public Element_arrayModifier [] setElems_1_arrayModifier(Element_arrayModifier ... vv) {
        // The previous array object is returned unchanged; the clone means checkStar gets a fresh
        // array rather than vv itself.
        Element_arrayModifier [] old = this.elems_1_arrayModifier;
        this.elems_1_arrayModifier = checkStar("newElems_1_arrayModifier",
                                               vv.clone());
        return old;
    }

    // ------------------------------------------------------------------------
    // Parsing template from DTD (does not contain instance-specific code)
    // ------------------------------------------------------------------------

    /* Dynamic callback interface for "parse": */
    static Element_type parse(org.w3c.dom.Element orig,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The DOM constructor is private, so other code reaches it only through this method.
        return new Element_type(orig, extension, listener);
    }

    /* Dynamic callback interface for "parse": */
    static Element_type parse(ContentMapping content,
                              Extension extension,
                              TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_type(content, extension, listener);
    }

    /**
     * Both closures are created on the first request and then kept in these static fields, so
     * later calls return the same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, RuntimeException>          decodeClosure;

    @SuppressWarnings("rawtypes")
    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, RuntimeException> getParseClosure() {
        // There is no synchronization: two threads calling at once may each create a closure, and
        // the one stored last is kept. Either one forwards to the same static methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, RuntimeException>() {

                @Override
                public Element_type newInstance(ContentMapping content,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener) throws TdomContentException {
                    // Forwards to the content-mapping parse, which ends in the DOM constructor.
                    return Element_type.parse(content, extension, listener);
                }

                @Override
                public Element_type newInstance(SAXEventStream input,
                                                Extension extension,
                                                TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
                    // Forwards to the SAX parse below, which also records the location and
                    // notifies the listener.
                    return Element_type.parse(input, extension, listener);
                }
            };
        return parseClosure;
    }

    @SuppressWarnings("rawtypes")
    static TypedContent.DecodingConstructor<? extends Element_type, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, RuntimeException>() {

                @Override
                public Element_type newInstance(DecodingInputStream input, Extension extension) throws TdomContentException, IOException {
                    // Forwards to decode, so generic decodeStar callers get the same field order
                    // as a direct decode.
                    return Element_type.decode(input, extension);
                }
            };
        return decodeClosure;
    }

    /**
     * Empty because the element declares no attributes; the SAX parse still passes its captured
     * attributes here.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
        // no attributes
    }

    static Element_type[] parseStar(SAXEventStream input,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        ArrayList<Element_type> list = new ArrayList<Element_type>();
        // Each pass checks only that the next start tag is named "type". If none is there, the
        // loop consumes nothing and returns an empty array; two adjacent type elements followed by
        // something else give an array of length 2.
        while (lookahead(input, extension, /*skip text*/false)) {
            list.add(parse(input, extension, listener));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] parsePlus(SAXEventStream input,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        ArrayList<Element_type> list = new ArrayList<Element_type>();
        // The first element is parsed without a lookahead check, so a successful return always
        // holds at least one element. Further elements are taken while the next start tag matches.
        do {
            list.add(parse(input, extension, listener));
        } while (lookahead(input, extension, /*skip text*/false));
        return list.toArray(new Element_type[list.size()]);
    }
    
    static Element_type parseOptional(SAXEventStream input,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        // Returns null instead of throwing when the next start tag is not "type", and leaves the
        // stream as it was.
        if (lookahead(input, extension, /*skip text*/false)) {
            return parse(input, extension, listener);
        } else {
            return null;
        }
    }

    /** Returns true if the stream is at a start tag of this element, without consuming anything. */
    static boolean lookahead(SAXEventStream input,
                             Extension extension,
                             boolean skipText) {
        // Decides by element name alone; extension and skipText are not consulted.
        return input.lookaheadStartElement(name);
    }


    // ---------- Parsing template from DTD (does not contain instance-specific code)

    /**
     * Parses one element of this type from the SAX event stream and reports
     * it to the listener, if any.
     */
    public static Element_type parse(SAXEventStream input,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        // loc1 is taken before the start tag is consumed and loc2 before the end tag is consumed.
        // The stored span therefore runs from this element's start tag to where its end tag
        // begins.
        Location loc1 = input.getLocation();
        // The start tag's attributes are kept in a so that the anonymous subclass below can pass
        // them to initAttrs(Attributes) when its initAttrs() runs.
        Attributes a = matchStartElement(input, name); // consume
        // Children are read in content-model order: one elementType, then as many arrayModifiers
        // as follow, before the end tag is matched.
        Element_elementType f_1_elementType = Element_elementType.parse(input,
                                                                        extension,
                                                                        listener);
        Element_arrayModifier[] f_2_arrayModifier = Element_arrayModifier
                .parseStar(input, extension, listener);
        Location loc2 = input.getLocation();
        matchEndElement(input, name); // consume
        // The object is an anonymous subclass, so getClass() differs from Element_type.class.
        // getTagIndex is final and still returns TAG_INDEX, so semiparse and lookahead treat it
        // like any other instance.
        Element_type obj = new Element_type(f_1_elementType, f_2_arrayModifier) {
            @Override
            protected void initAttrs() {
                initAttrs(a);
            }
        };

        obj.setLocation(loc1, loc2);

        // The listener hears about this element only after its children are parsed and its
        // location is set; a null listener is allowed.
        if (listener != null) {
            listener.element(obj);
        }

        return obj;
    }

    // ---------- Parsing template from Semiparsing (does not contain
    // instance-specific code)

    static Element_type[] semiparseStar(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        ArrayList<Element_type> list = new ArrayList<Element_type>();
        // Works like parseStar but over elements that are already built. It stops without
        // consuming at the first element with another tag index, or at the end.
        while (lookahead(gcIter, /*skip text*/false)) {
            list.add(semiparse(gcIter));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] semiparsePlus(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        ArrayList<Element_type> list = new ArrayList<Element_type>();
        // semiparse is called once before the first test, so an empty iterator raises
        // TdomContentEndException and a mismatching first element raises TdomContentException.
        do {
            list.add(semiparse(gcIter));
        } while (lookahead(gcIter, /*skip text*/false));
        return list.toArray(new Element_type[list.size()]);
    }

    @Opt
    static Element_type semiparseOptional(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        // Returns null when the next element is missing or has another tag, and leaves the
        // iterator where it was.
        if (lookahead(gcIter, /*skip text*/false)) {
            return semiparse(gcIter);
        } else {
            return null;
        }
    }

    /** Returns true if the next element is of this type, without consuming anything. */
    static boolean lookahead(LookaheadIterator<? extends Element> gcIter, boolean skipText) {
        if (gcIter.hasNext()) {
            // lookahead(0) peeks without advancing, so a false result leaves the element for the
            // next parser in the sequence.
            Element next = gcIter.lookahead(0);
            if (next.getTagIndex() == TAG_INDEX) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    static Element_type semiparse(LookaheadIterator<? extends Element> gciter) throws TdomContentException {

        if (!gciter.hasNext()) {
            // An exhausted iterator gets its own exception type, separate from the mismatch case
            // below.
            throw new TdomContentEndException(null);
        }

        Element obj = gciter.lookahead(0);

        // The element is consumed through next() only on a tag-index match. On a mismatch the
        // iterator is not advanced, and the exception carries the name of the element found.
        if (obj.getTagIndex() == TAG_INDEX) {
            return (Element_type) gciter.next();
        }

        // ELSE: Format error
        throw new TdomContentException(null, obj.getName());
    }

    // ------------------------------------------------------------------------
    // Visiting and matching
    // ------------------------------------------------------------------------

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor overload for Element_type is chosen here at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // The same static dispatch selects the matcher's action for this type.
        matcher.action(this);
    }

    // ------------------------------------------------------------------------
    // internal
    // ------------------------------------------------------------------------

    protected void initAttrs() {
    }

    // ------------------------------------------------------------------------
    // misc public
    // ------------------------------------------------------------------------

    /** Checks that all required attributes are present; this element has none. */
    public final Element_type checkRequiredAttrs() {
        // Returns this for chaining, because there are no attributes to check.
        return this;
    }

    // ------------------------------------------------------------------------
    // Informations, methods for a common DTD-interface
    // ------------------------------------------------------------------------

    /** Returns the static element information of this element type. */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on every call from the static name and the class.
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }

}
