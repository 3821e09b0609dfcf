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
 * TDOM interface for element <actualParams>.
 */
public class Element_actualParams extends Element implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_actualParams, so no
     * other element class may report 28.
     */
    public static final int TAG_INDEX = 28;


    /** first sub-element */
    Element_seq[] elems_1_seq;
    /** accessor interface for first sub-element */
    public static final Function<Element_actualParams, Element_seq[]> getElems_1_seq
        = new Function<Element_actualParams, Element_seq[]>() {
                // Lets callers pass the getter where a Function is expected. It returns the stored
                // array itself, not a copy, so writing into the result changes this element.
                public Element_seq[] apply(Element_actualParams self) {
                    return self.getElems_1_seq();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "actualParams";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_actualParams(Element_seq[] elems_1_seq)
    {
        super(name);
        // The anonymous subclass built in parse(SAXEventStream, ...) overrides initAttrs() to
        // apply the parsed attributes, so this call must stay in the constructor. It runs before
        // any field initializer of a subclass.
        initAttrs();
        set(elems_1_seq);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_actualParams(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // Plus content: at least one <seq> child must be present, or parsing fails.
        elems_1_seq = TypedElement.parsePlus(Element_seq.getParseClosure(), cmap, extension, listener, Element_seq.class);
    } // constructor from DOM


    Element_actualParams(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // Takes the DOM element out of the content mapping and runs the DOM constructor on it.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_actualParams(Element... components) throws TDOMException {
        // With null attributes, initAttrs(Attributes) is skipped and only initAttrs() runs.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_actualParams(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Applies the given attributes first. The no-argument initAttrs() then runs for every
        // instance.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // One iterator is shared by all sub-element reads, so each read starts where the previous
        // one stopped.
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_seq[] sub_elems_1_seq = Element_seq.semiparsePlus(iter);
        set(sub_elems_1_seq);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // Every component must be consumed. For components (seq, seq, X), the first two become
            // elems_1_seq and X triggers this exception.
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_seq[] elems_1_seq) {
        // clone() makes a null array throw NullPointerException before checkPlus is reached.
        // Storing the copy keeps later writes to the caller's array from reaching this element.
        this.elems_1_seq = (Element_seq[]) checkPlus("elems_1_seq", (Object[]) elems_1_seq.clone());
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // Only the list of <seq> children is written. decode() must read exactly this and nothing
        // else.
        encodePlus(false, elems_1_seq, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_actualParams decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Decoding goes through the public constructor, so initAttrs() and set(), with its copy
        // and check, run again for decoded data.
        return new Element_actualParams(
                (Element_seq[]) decodePlus(Element_seq.getDecodeClosure(), in, _extension, Element_seq.class)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // Adds the <seq> children in stored order.
        for (Element_seq e : elems_1_seq) result.add(e);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for all first sub-elements. */
    public Element_seq[] getElems_1_seq() { return elems_1_seq; }

    /** Getter for a individual first sub-element. */
    public Element_seq getElem_1_seq(int index) {
        // An index outside 0..countElems_1_seq()-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_seq[index];
    }

    /** Getter the number of first sub-elements. */
    public int countElems_1_seq() {
        return elems_1_seq.length;
    }

    /** Lets the visitor visit all first sub-elements in order. */
    public void visitElems_1_seq(Visitor visitor) {
        for (int i=0; i<elems_1_seq.length; ++i) {
            // Visits in array order, index 0 first.
            visitor.visit(elems_1_seq[i]);
        }
    }

    /** Setter for a individual first sub-element.
     * @return The former value of the individual first sub-element.
     */
    public Element_seq setElem_1_seq(int index, Element_seq newElem_1_seq) {
        // Read first, so a bad index throws before anything is stored. If checkStrict throws, the
        // slot keeps its old value.
        Element_seq r = getElem_1_seq(index);
        elems_1_seq[index] = checkStrict( "newElem_1_seq", newElem_1_seq );
        return r;
    }

    /** Setter for all first sub-elements.
     * @return The former values of the first sub-elements.
     */
    public Element_seq[] setElems_1_seq(Element_seq... newElems_1_seq) {
        // The previous array is returned as it was. The new one is a checked copy of the argument,
        // so the two never share storage.
        Element_seq[] r = elems_1_seq;
        elems_1_seq = (Element_seq[]) checkPlus( "newElems_1_seq", (Object[]) newElems_1_seq.clone() );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_actualParams parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_actualParams(element, extension, listener);
    }

    static Element_actualParams parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_actualParams(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_actualParams, Element, Extension, TDOMException> getParseClosure() {
        // Lazy and unsynchronized: concurrent first calls may each create a closure. All such
        // closures hold no state and behave the same.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_actualParams, Element, Extension, TDOMException>() {
                @Override
                public Element_actualParams newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_actualParams.parse(cmap, extension, listener);
                }

                @Override
                public Element_actualParams newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    // The SAX variant goes to the public parse(SAXEventStream, ...), not to the
                    // DOM constructor.
                    return Element_actualParams.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_actualParams, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_actualParams, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_actualParams, Extension, TDOMException>() {
                @Override
                public Element_actualParams newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_actualParams.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_actualParams, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_actualParams[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_actualParams> list = new ArrayList<>();
        // Zero or more: returns an empty array when no <actualParams> follows.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_actualParams[list.size()]);
    }

    static Element_actualParams[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_actualParams> list = new ArrayList<>();
        do {
            // The first element is parsed without a lookahead, so a stream that does not start
            // with <actualParams> fails in matchStartElement.
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_actualParams[list.size()]);
    }

    static Element_actualParams parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        // Returns null, not an empty element, when the next start tag is something else.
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
        // The required flag has no effect here.
        return stream.lookaheadStartElement(Element_actualParams.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_actualParams parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // The start location is taken before the start tag is consumed. The end location is taken
        // before the end tag is consumed.
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_actualParams.name);

        // Children are built and reported to the listener before this element exists, so the
        // listener sees them first, then the parent.
        final Element_seq[] _elems_1_seq = Element_seq.parsePlus(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_actualParams.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_actualParams result =
            new Element_actualParams(_elems_1_seq) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // A null listener is allowed and skips the notification.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_actualParams[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_actualParams> list = new ArrayList<>();
        // Stops at the first component whose tag index is not TAG_INDEX. Mismatches are not
        // consumed.
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_actualParams[list.size()]);
    }

    static Element_actualParams[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_actualParams> list = new ArrayList<>();
        // The first semiparse throws if no <actualParams> is next, so at least one is required.
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_actualParams[list.size()]);
    }

    static Element_actualParams semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // Identifies by tag index only. Nothing is consumed.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_actualParams semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // lookahead(0) only peeks. next() consumes the component, and the cast relies on
            // TAG_INDEX being unique.
            return (Element_actualParams)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_actualParams is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * Selects the matcher's action overload for Element_actualParams.
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_actualParams checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_actualParams}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on every call.
        return new TypedDTD.ElementInfo(name, Element_actualParams.class);
    }

} // Element_actualParams
