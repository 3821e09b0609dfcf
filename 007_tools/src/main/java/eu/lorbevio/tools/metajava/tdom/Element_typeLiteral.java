/*
 * Builds and holds a literal node, an Element_literal subclass, whose content is exactly one
 * builtinType child. The child can be supplied directly, read from a DOM element via the DTD
 * content mapping, read from a SAX event stream, picked from a flat element list through a
 * LookaheadIterator, or decoded from a binary stream. Every route stores the child in the single
 * field, which encode, decode and the snapshot then use as the whole content. The static closures
 * expose parse and decode to generic runtime code, and the star, plus and optional helpers let
 * enclosing elements read runs of typeLiteral elements.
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
 * The element <tt>typeLiteral</tt>.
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
 * <td>typeLiteral</td>
 * <td><tt>((builtinType))</tt></td>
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
 * <td>typeLiteral</td>
 * <td></td>
 * </tr>
 * <tr>
 * <td>&nbsp;&nbsp;&nbsp;&nbsp;builtinType</td>
 * <td>!</td>
 * </tr>
 * </table>
 * <p>
 * 
 * <b>Constructor summary:</b><br>
 * <table>
 * <tr>
 * <td><tt>{@linkplain #Element_typeLiteral(Element_builtinType) Element_typeLiteral}({@linkplain Element_builtinType a1})</tt></td>
 * <td>Catamorphic constructor</td>
 * </tr>
 * <tr>
 * <td><tt>{@linkplain #Element_typeLiteral(Element...) Element_typeLiteral}(Element ... content)</tt></td>
 * <td>Semiparsing constructor</td>
 * </tr>
 * <tr>
 * <td><tt>{@linkplain #Element_typeLiteral(org.xml.sax.Attributes, Element...) Element_typeLiteral}(@Opt Attributes attrs, Element ... content)</tt></td>
 * <td>Semiparsing constructor</td>
 * </tr>
 * </table>
 * <p>
 * 
 * <b>Field summary:</b><br>
 * <table>
 * <tr>
 * <td><tt>{@linkplain #getElem_1_builtinType() elem_1_builtinType}</tt></td>
 * </tr>
 * </table>
 * <p>
 * 
 * <hr>
 * 
 */
@SuppressWarnings("unchecked")
@User
public class Element_typeLiteral extends Element_literal
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * semiparse casts to Element_typeLiteral on a match of this number, so only this class may
     * return 247 from getTagIndex.
     */
    public static final int TAG_INDEX = 247;

    /* element content model: 
     *  {
     *      (method:1,
     *       cardinality:[1,1],
     *       element:[builtinType=Element_builtinType],
     *       elementIndex=0
     *      )
     *  }
     */
    Element_builtinType elem_1_builtinType;

    /** The (qualified) name of this element */
    public static final String TAG_NAME = "typeLiteral";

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
    public Element_typeLiteral(Element_builtinType p1) {
        // The static name goes to the base class first, so every instance built from a child
        // carries the tag "typeLiteral".
        super(name);
        set(p1);
    }

    /**
     * Parsing constructor from a DOM element
     *
     */
    private Element_typeLiteral(org.w3c.dom.Element orig,
                                Extension extension,
                                TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(orig);

        // The DTD turns the DOM element's children into a content mapping before the child is
        // extracted.
        ContentMapping cm = DTD.dtd.parseContent(orig);

        // No slot index is used here: the whole mapping is passed to the builtinType parse rather
        // than a single slot of it.
        this.elem_1_builtinType = Element_builtinType.parse(cm,
                                                            extension,
                                                            listener);
    }

    /**
     * Parsing constructor from a content mapping
     *
     */
    Element_typeLiteral(ContentMapping cm,
                        Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The mapping is reduced to its DOM element and routed to the private DOM constructor, so
        // both inputs share one path.
        this(extractElement(cm), extension, listener);
    }

    /**
     * Semiparsing constructor with unstructured content
     *
     */
    @SafeVarargs
    public Element_typeLiteral(Element ... content) throws TdomContentException {
        // Forwards with null attributes, so both public semiparsing constructors treat the list
        // the same way.
        this(/* no attributes */null, content);
    }

    /**
     * Semiparsing constructor with user-specified attributes and unstructured
     * content
     *
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_typeLiteral(@Opt Attributes attrs,
                               Element ... content) throws TdomContentException {
        // The content list is read only through the iterator, as a flat sequence.
        super(name);

        /* Element content: */
        LookaheadIterator<Element> iter = new LookaheadIterator<Element>(
                                                                         content);
        // Exactly one builtinType is taken from the list. For example, [builtinType] gives a
        // complete literal, while [builtinType, builtinType] fills the child from the first and
        // then throws below, naming the second.
        this.set(Element_builtinType.semiparse(iter));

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
     * Sets the content from p1.
     *
     */
    public void set(Element_builtinType p1) {
        // The setter uses the same check, so the catamorphic constructor, decode and the SAX parse
        // store the child the same way.
        this.elem_1_builtinType = checkStrict("elem_1_builtinType", p1);
    }

    // ------------------------------------------------------------------------
    // final pseudo-content (internal)
    // ------------------------------------------------------------------------

    @Override
    public final void encode(EncodingOutputStream out, Extension ext) throws IOException {
        // The single child makes up the whole encoded content; decode reads it back with nothing
        // before or after.
        elem_1_builtinType.encode(false, out, ext);
    }

    static Element_typeLiteral decode(DecodingInputStream in, Extension ext) throws TdomContentException, IOException {
        // Decoding goes through the catamorphic constructor, so the decoded child passes the same
        // check as one set by hand.
        return new Element_typeLiteral(Element_builtinType.decode(in, ext));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Adds exactly one entry to the given list and does not clear it.
        snapshot.add(elem_1_builtinType);
    }

    // ------------------------------------------------------------------------
    // content / navigation
    // ------------------------------------------------------------------------

    @Override
    public final int getTagIndex() {
        // lookahead and semiparse compare against this value instead of the class, so the
        // anonymous subclasses from the SAX parse still match.
        return TAG_INDEX;
    }

    // ------------------------------------------------------------------------
    // access to content:
    // ------------------------------------------------------------------------

    /* ----- elem_1_builtinType ----- */

    @User
    public Element_builtinType getElem_1_builtinType() {
        return this.elem_1_builtinType;
    }

    @User
    public Element_builtinType setElem_1_builtinType(Element_builtinType v) {
        // The old child is read before the check and the store, and returned to the caller.
        Element_builtinType old = getElem_1_builtinType();
        this.elem_1_builtinType = checkStrict("newElem_1_builtinType", v);
        return old;
    }

    // ------------------------------------------------------------------------
    // Parsing template from DTD (does not contain instance-specific code)
    // ------------------------------------------------------------------------

    /* Dynamic callback interface for "parse": */
    static Element_typeLiteral parse(org.w3c.dom.Element orig,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // The DOM constructor is private, so other code reaches it only through this method.
        return new Element_typeLiteral(orig, extension, listener);
    }

    /* Dynamic callback interface for "parse": */
    static Element_typeLiteral parse(ContentMapping content,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_typeLiteral(content, extension, listener);
    }

    /**
     * Both closures are created on first request and then reused from these static fields.
     */
    private static TypedContent.ParsingConstructor<? extends Element_typeLiteral, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_typeLiteral, Extension, RuntimeException>          decodeClosure;

    @SuppressWarnings("rawtypes")
    static TypedContent.ParsingConstructor<? extends Element_typeLiteral, Element, Extension, RuntimeException> getParseClosure() {
        // There is no synchronization: two threads calling at once may each create a closure, and
        // the one stored last is kept. Either one forwards to the same static methods.
        if (parseClosure == null)
            parseClosure = new TypedContent.ParsingConstructor<Element_typeLiteral, Element, Extension, RuntimeException>() {

                @Override
                public Element_typeLiteral newInstance(ContentMapping content,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> listener) throws TdomContentException {
                    // Forwards to the content-mapping parse, which ends in the DOM constructor.
                    return Element_typeLiteral.parse(content, extension, listener);
                }

                @Override
                public Element_typeLiteral newInstance(SAXEventStream input,
                                                       Extension extension,
                                                       TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
                    // Forwards to the SAX parse below, which also records the location and
                    // notifies the listener.
                    return Element_typeLiteral.parse(input, extension, listener);
                }
            };
        return parseClosure;
    }

    @SuppressWarnings("rawtypes")
    static TypedContent.DecodingConstructor<? extends Element_typeLiteral, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_typeLiteral, Extension, RuntimeException>() {

                @Override
                public Element_typeLiteral newInstance(DecodingInputStream input, Extension extension) throws TdomContentException, IOException {
                    // Forwards to decode, so generic decoding callers get the same result as a
                    // direct call.
                    return Element_typeLiteral.decode(input, extension);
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

    static Element_typeLiteral[] parseStar(SAXEventStream input,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        ArrayList<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // Loops while the next start tag is named "typeLiteral". With no such tag, nothing is
        // consumed and an empty array comes back.
        while (lookahead(input, extension, /*skip text*/false)) {
            list.add(parse(input, extension, listener));
        }
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    static Element_typeLiteral[] parsePlus(SAXEventStream input,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        ArrayList<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // The first element is parsed without a lookahead check, so a successful return holds at
        // least one element.
        do {
            list.add(parse(input, extension, listener));
        } while (lookahead(input, extension, /*skip text*/false));
        return list.toArray(new Element_typeLiteral[list.size()]);
    }
    
    static Element_typeLiteral parseOptional(SAXEventStream input,
                                            Extension extension,
                                            TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        // Returns null instead of throwing when the next start tag does not match, and leaves the
        // stream untouched.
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
    public static Element_typeLiteral parse(SAXEventStream input,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> listener) throws TdomContentException, TdomXmlException {
        // loc1 is taken before the start tag is consumed and loc2 before the end tag is consumed,
        // so the span runs from the start tag to where the end tag begins.
        Location loc1 = input.getLocation();
        // The attributes are kept in a for the anonymous subclass below, which passes them to
        // initAttrs(Attributes) when its initAttrs() runs.
        Attributes a = matchStartElement(input, name); // consume
        // The single builtinType child must lie between the start and end tags; whatever follows
        // it is left for matchEndElement.
        Element_builtinType f_1_builtinType = Element_builtinType
                .parse(input, extension, listener);
        Location loc2 = input.getLocation();
        matchEndElement(input, name); // consume
        // The object is an anonymous subclass, so getClass() differs from
        // Element_typeLiteral.class. The final getTagIndex keeps TAG_INDEX, so semiparse still
        // recognizes it.
        Element_typeLiteral obj = new Element_typeLiteral(f_1_builtinType) {
            @Override
            protected void initAttrs() {
                initAttrs(a);
            }
        };

        obj.setLocation(loc1, loc2);

        // The listener hears about the literal only after its child is parsed and its location is
        // set; a null listener is allowed.
        if (listener != null) {
            listener.element(obj);
        }

        return obj;
    }

    // ---------- Parsing template from Semiparsing (does not contain
    // instance-specific code)

    static Element_typeLiteral[] semiparseStar(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        ArrayList<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // Stops without consuming at the first element with another tag index, or at the end; zero
        // matches give an empty array.
        while (lookahead(gcIter, /*skip text*/false)) {
            list.add(semiparse(gcIter));
        }
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    static Element_typeLiteral[] semiparsePlus(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        ArrayList<Element_typeLiteral> list = new ArrayList<Element_typeLiteral>();
        // semiparse is called once before the first test, so an empty iterator or a mismatching
        // first element throws instead of returning an empty array.
        do {
            list.add(semiparse(gcIter));
        } while (lookahead(gcIter, /*skip text*/false));
        return list.toArray(new Element_typeLiteral[list.size()]);
    }

    @Opt
    static Element_typeLiteral semiparseOptional(LookaheadIterator<? extends Element> gcIter) throws TdomContentException {
        // Returns null when the next element is missing or has another tag, and leaves the
        // iterator unchanged.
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
            // next parser.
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

    static Element_typeLiteral semiparse(LookaheadIterator<? extends Element> gciter) throws TdomContentException {

        if (!gciter.hasNext()) {
            // An exhausted iterator gets its own exception type, separate from the mismatch below.
            throw new TdomContentEndException(null);
        }

        Element obj = gciter.lookahead(0);

        // The element is consumed only on a tag-index match. On a mismatch the iterator stays put,
        // and the exception names the element found.
        if (obj.getTagIndex() == TAG_INDEX) {
            return (Element_typeLiteral) gciter.next();
        }

        // ELSE: Format error
        throw new TdomContentException(null, obj.getName());
    }

    // ------------------------------------------------------------------------
    // Visiting and matching
    // ------------------------------------------------------------------------

    @Override
    public void host(Visitor visitor) {
        // Double dispatch selects the visitor overload for Element_typeLiteral at compile time.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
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
    public final Element_typeLiteral checkRequiredAttrs() {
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
        return new TypedDTD.ElementInfo(name, Element_typeLiteral.class);
    }

}
