package eu.lorbevio.tools.lljava.tdom;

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
 * TDOM interface for element <handler>.
 */
public class Element_handler extends Element implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_handler, so no
     * other element class may report 67.
     */
    public static final int TAG_INDEX = 67;


    /** first sub-element */
    Element_label[] elems_1_label;
    /** accessor interface for first sub-element */
    public static final Function<Element_handler, Element_label[]> getElems_1_label
        = new Function<Element_handler, Element_label[]>() {
                public Element_label[] apply(Element_handler self) {
                    return self.getElems_1_label();
                }
            };

    /** second sub-element (optional) */
    Element_classType elem_1_classType;
    /** accessor interface for second sub-element */
    public static final Function<Element_handler, Element_classType> getElem_1_classType
        = new Function<Element_handler, Element_classType>() {
                public Element_classType apply(Element_handler self) {
                    return self.getElem_1_classType();
                }
            };

    /** third sub-element */
    Element_codeRef elem_1_codeRef;
    /** accessor interface for third sub-element */
    public static final Function<Element_handler, Element_codeRef> getElem_1_codeRef
        = new Function<Element_handler, Element_codeRef>() {
                public Element_codeRef apply(Element_handler self) {
                    return self.getElem_1_codeRef();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "handler";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_handler(Element_label[] elems_1_label, Element_classType elem_1_classType, Element_codeRef elem_1_codeRef)
    {
        super(name);
        // initAttrs() runs before set(), so an override that reads sub-elements sees them unset.
        initAttrs();
        set(elems_1_label, elem_1_classType, elem_1_codeRef);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_handler(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // The base part is built from the DOM element before its content mapping is parsed.
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // elem_id advances once per content particle, so these three lines must stay in content
        // model order: label*, classType?, codeRef.
        elems_1_label = TypedElement.parseStar(Element_label.getParseClosure(), cmap.getElem(elem_id++), extension, listener, Element_label.class);
        elem_1_classType = TypedElement.parseOptional(Element_classType.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        elem_1_codeRef = Element_codeRef.parse(cmap.getElem(elem_id++), extension, listener);
    } // constructor from DOM


    Element_handler(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // The element is taken from the content mapping and parsed through the DOM constructor.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_handler(Element... components) throws TDOMException {
        // The cast selects the constructor that takes attributes; a null attribute set means no
        // attributes are applied.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_handler(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Any given attributes are applied before the no-argument initAttrs() runs.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_label[] sub_elems_1_label = Element_label.semiparseStar(iter);
        final Element_classType sub_elem_1_classType = Element_classType.semiparseOptional(iter);
        final Element_codeRef sub_elem_1_codeRef = Element_codeRef.semiparse(iter);
        set(sub_elems_1_label, sub_elem_1_classType, sub_elem_1_codeRef);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_label[] elems_1_label, Element_classType elem_1_classType, Element_codeRef elem_1_codeRef) {
        // The array is cloned so that later changes to the caller's array do not reach this
        // element; the clone is shallow. A null array throws NullPointerException at clone().
        this.elems_1_label = (Element_label[]) checkStar("elems_1_label", (Object[]) elems_1_label.clone());
        // Unlike codeRef, classType is stored unchecked here, and null means the optional element
        // is absent.
        this.elem_1_classType = elem_1_classType;
        this.elem_1_codeRef = checkStrict("elem_1_codeRef", elem_1_codeRef);
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // The write order here is the content model order; decode() depends on it exactly.
        encodeStar(false, elems_1_label, out, _extension);
        encodeOptional(false, elem_1_classType, out, _extension);
        elem_1_codeRef.encode(false, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_handler decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Java evaluates the arguments left to right, so the stream is read as labels, then the
        // optional classType, then codeRef. This is the same order encode() writes them, and the
        // two must change together.
        return new Element_handler(
                (Element_label[]) decodeStar(Element_label.getDecodeClosure(), in, _extension, Element_label.class),
                (Element_classType) decodeOptional(Element_classType.getDecodeClosure(), in, _extension),
                Element_codeRef.decode(in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // Labels come first in array order, then classType only when present, then codeRef. This
        // matches the encode order.
        for (Element_label e : elems_1_label) result.add(e);
        if (elem_1_classType != null) result.add(elem_1_classType);
        result.add(elem_1_codeRef);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for all first sub-elements. */
    public Element_label[] getElems_1_label() { return elems_1_label; }

    /** Getter for a individual first sub-element. */
    public Element_label getElem_1_label(int index) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_label[index];
    }

    /** Getter the number of first sub-elements. */
    public int countElems_1_label() {
        return elems_1_label.length;
    }

    /** Lets the visitor visit all first sub-elements in order. */
    public void visitElems_1_label(Visitor visitor) {
        for (int i=0; i<elems_1_label.length; ++i) {
            // Labels are visited in array order, and each visit uses the visitor's overload for
            // Element_label.
            visitor.visit(elems_1_label[i]);
        }
    }

    /** Setter for a individual first sub-element.
     * @return The former value of the individual first sub-element.
     */
    public Element_label setElem_1_label(int index, Element_label newElem_1_label) {
        // Reading the old value first makes an out-of-range index throw before anything is
        // written.
        Element_label r = getElem_1_label(index);
        // If the check throws, the array keeps its former entry.
        elems_1_label[index] = checkStrict( "newElem_1_label", newElem_1_label );
        return r;
    }

    /** Setter for all first sub-elements.
     * @return The former values of the first sub-elements.
     */
    public Element_label[] setElems_1_label(Element_label... newElems_1_label) {
        // The former array itself is returned. The new one is cloned, so the caller's varargs
        // array is not shared.
        Element_label[] r = elems_1_label;
        elems_1_label = (Element_label[]) checkStar( "newElems_1_label", (Object[]) newElems_1_label.clone() );
        return r;
    }


    /** Test for optional <code>elem_1_classType</code> of type {@link Element_classType} */
    public boolean hasElem_1_classType() {
        return elem_1_classType != null;
    }

    /** Getter for the second sub-element. */
    public Element_classType getElem_1_classType() { return elem_1_classType; }

    /** Setter for the second sub-element.
     * @return The former value of the second sub-element.
     */
    public Element_classType setElem_1_classType(Element_classType newElem_1_classType) {
        Element_classType r = getElem_1_classType();
        elem_1_classType = checkStrict( "newElem_1_classType", newElem_1_classType );
        return r;
    }


    /** Getter for the third sub-element. */
    public Element_codeRef getElem_1_codeRef() { return elem_1_codeRef; }

    /** Setter for the third sub-element.
     * @return The former value of the third sub-element.
     */
    public Element_codeRef setElem_1_codeRef(Element_codeRef newElem_1_codeRef) {
        Element_codeRef r = getElem_1_codeRef();
        elem_1_codeRef = checkStrict( "newElem_1_codeRef", newElem_1_codeRef );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_handler parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_handler(element, extension, listener);
    }

    static Element_handler parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_handler(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_handler, Element, Extension, TDOMException> getParseClosure() {
        // The closure is created on the first request and then reused.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_handler, Element, Extension, TDOMException>() {
                @Override
                public Element_handler newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_handler.parse(cmap, extension, listener);
                }

                @Override
                public Element_handler newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // Stream input goes to the SAX-based parse, and ContentMapping input goes to
                    // the DOM-based one.
                    return Element_handler.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_handler, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_handler, Extension, TDOMException> getDecodeClosure() {
        // The closure is created on the first request and then reused.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_handler, Extension, TDOMException>() {
                @Override
                public Element_handler newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_handler.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_handler, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_handler[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_handler> list = new ArrayList<>();
        // The loop ends at the first start tag that is not <handler>, or at an end tag, so the
        // result may be empty.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_handler[list.size()]);
    }

    static Element_handler[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_handler> list = new ArrayList<>();
        // The first element is parsed unconditionally, so a missing <handler> becomes an error
        // from parse() rather than an empty array.
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_handler[list.size()]);
    }

    static Element_handler parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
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
        // Only the next start tag's name is compared; _extension and required do not affect the
        // result.
        return stream.lookaheadStartElement(Element_handler.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_handler parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the span runs from the start tag to the end tag.
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_handler.name);

        final Element_label[] _elems_1_label = Element_label.parseStar(stream, _extension, parseListener);
        final Element_classType _elem_1_classType = Element_classType.parseOptional(stream, _extension, parseListener);
        final Element_codeRef _elem_1_codeRef = Element_codeRef.parse(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_handler.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_handler result =
            new Element_handler(_elems_1_label, _elem_1_classType, _elem_1_codeRef) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        if (parseListener != null) {
            // Children were parsed with the same listener before this point, so the listener sees
            // them before their parent.
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_handler[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_handler> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_handler[list.size()]);
    }

    static Element_handler[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_handler> list = new ArrayList<>();
        // The first component is taken without a lookahead, so an empty or mismatching input fails
        // in semiparse(); the result always has at least one element.
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_handler[list.size()]);
    }

    static Element_handler semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // hasNext() is tested first because lookahead(0) needs a next component.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_handler semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // On a mismatch nothing is consumed, so the iterator still points at the offending
        // component.
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX being reported by Element_handler alone.
            return (Element_handler)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_handler is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_handler checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_handler}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on every call.
        return new TypedDTD.ElementInfo(name, Element_handler.class);
    }

} // Element_handler
