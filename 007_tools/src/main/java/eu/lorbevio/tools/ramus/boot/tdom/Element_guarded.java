package eu.lorbevio.tools.ramus.boot.tdom;

import eu.lorbevio.tools.message.Location;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

/**
 * TDOM interface for element <guarded>.
 */
public class Element_guarded extends Element implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_guarded, so no
     * other element class may report 17.
     */
    public static final int TAG_INDEX = 17;


    /** first sub-element */
    Element_seq elem_1_seq;
    /** accessor interface for first sub-element */
    public static final Function<Element_guarded, Element_seq> getElem_1_seq
        = new Function<Element_guarded, Element_seq>() {
                // This delegates to the getter so the sub-element can be reached through a
                // Function value.
                public Element_seq apply(Element_guarded self) {
                    return self.getElem_1_seq();
                }
            };

    /** second sub-element (optional) */
    Element_seq elem_2_seq;
    /** accessor interface for second sub-element */
    public static final Function<Element_guarded, Element_seq> getElem_2_seq
        = new Function<Element_guarded, Element_seq>() {
                public Element_seq apply(Element_guarded self) {
                    return self.getElem_2_seq();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "guarded";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_guarded(Element_seq elem_1_seq, Element_seq elem_2_seq)
    {
        super(name);
        // initAttrs() runs here, after super(name) and before set(). An overriding subclass, like
        // the one built in parse(SAXEventStream, ...), therefore applies its attributes while this
        // constructor is still running.
        initAttrs();
        set(elem_1_seq, elem_2_seq);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_guarded(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // Content items are taken by position: index 0 is the required first seq and index 1 the
        // optional second. Swapping these two lines would swap the sub-elements.
        elem_1_seq = Element_seq.parse(cmap.getElem(elem_id++), extension, listener);
        elem_2_seq = TypedElement.parseOptional(Element_seq.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
    } // constructor from DOM


    Element_guarded(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_guarded(Element... components) throws TDOMException {
        // The cast binds null to the Attributes parameter, so this call reaches the semiparsing
        // constructor with no attributes instead of calling itself.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_guarded(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_seq sub_elem_1_seq = Element_seq.semiparse(iter);
        final Element_seq sub_elem_2_seq = Element_seq.semiparseOptional(iter);
        set(sub_elem_1_seq, sub_elem_2_seq);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // next() is called only to name the first leftover component in the message.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_seq elem_1_seq, Element_seq elem_2_seq) {
        // Only the first sub-element goes through checkStrict. The second is stored as given, and
        // null there means the optional part is absent, as hasElem_2_seq(), encode() and
        // __dumpElementSnapshot treat it.
        this.elem_1_seq = checkStrict("elem_1_seq", elem_1_seq);
        this.elem_2_seq = elem_2_seq;
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        elem_1_seq.encode(false, out, _extension);
        // This is written in the order decode() reads: first seq, then the optional second.
        // Reordering either method alone breaks round trips.
        encodeOptional(false, elem_2_seq, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_guarded decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Java evaluates constructor arguments left to right, so the required seq is read before
        // the optional one. This matches the order encode() wrote them.
        return new Element_guarded(
                Element_seq.decode(in, _extension),
                (Element_seq) decodeOptional(Element_seq.getDecodeClosure(), in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        result.add(elem_1_seq);
        // An absent optional part adds nothing, so the list gains one or two entries.
        if (elem_2_seq != null) result.add(elem_2_seq);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for the first sub-element. */
    public Element_seq getElem_1_seq() { return elem_1_seq; }

    /** Setter for the first sub-element.
     * @return The former value of the first sub-element.
     */
    public Element_seq setElem_1_seq(Element_seq newElem_1_seq) {
        Element_seq r = getElem_1_seq();
        elem_1_seq = checkStrict( "newElem_1_seq", newElem_1_seq );
        return r;
    }


    /** Test for optional <code>elem_2_seq</code> of type {@link Element_seq} */
    public boolean hasElem_2_seq() {
        return elem_2_seq != null;
    }

    /** Getter for the second sub-element. */
    public Element_seq getElem_2_seq() { return elem_2_seq; }

    /** Setter for the second sub-element.
     * @return The former value of the second sub-element.
     */
    public Element_seq setElem_2_seq(Element_seq newElem_2_seq) {
        Element_seq r = getElem_2_seq();
        // Unlike set(), this setter also passes the second sub-element through checkStrict.
        elem_2_seq = checkStrict( "newElem_2_seq", newElem_2_seq );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_guarded parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_guarded(element, extension, listener);
    }

    static Element_guarded parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_guarded(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_guarded, Element, Extension, TDOMException> getParseClosure() {
        // The closure is built on the first call and kept in the static field below, so later
        // calls return the same object.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_guarded, Element, Extension, TDOMException>() {
                @Override
                public Element_guarded newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_guarded.parse(cmap, extension, listener);
                }

                @Override
                public Element_guarded newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_guarded.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_guarded, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_guarded, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_guarded, Extension, TDOMException>() {
                @Override
                public Element_guarded newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_guarded.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_guarded, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_guarded[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_guarded> list = new ArrayList<>();
        // This matches zero or more, giving an empty array when the next start tag is not
        // <guarded>.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_guarded[list.size()]);
    }

    static Element_guarded[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_guarded> list = new ArrayList<>();
        do {
            // The first parse is not preceded by a lookahead, so at least one <guarded> must
            // follow.
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_guarded[list.size()]);
    }

    static Element_guarded parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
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
        // Only the tag name is compared; the extension and required arguments are not used.
        return stream.lookaheadStartElement(Element_guarded.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_guarded parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // Each location is read before its tag is consumed, so the range covers the start tag
        // through the end tag.
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_guarded.name);

        // Children are parsed in content-model order between the start and end tags, and the
        // second is optional.
        final Element_seq _elem_1_seq = Element_seq.parse(stream, _extension, parseListener);
        final Element_seq _elem_2_seq = Element_seq.parseOptional(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_guarded.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_guarded result =
            new Element_guarded(_elem_1_seq, _elem_2_seq) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // A null listener is allowed. This element reaches the listener only after its children
        // were parsed with the same listener.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_guarded[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_guarded> list = new ArrayList<>();
        // The loop stops at the first component whose tag index differs, leaving that component in
        // the iterator.
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_guarded[list.size()]);
    }

    static Element_guarded[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_guarded> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_guarded[list.size()]);
    }

    static Element_guarded semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // This peeks at the next component without consuming it, and an exhausted iterator gives
        // false.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_guarded semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            // Empty input fails here before any cast is tried.
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast is valid because TAG_INDEX identifies this class only.
            return (Element_guarded)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_guarded is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_guarded checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_guarded}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_guarded.class);
    }

} // Element_guarded
