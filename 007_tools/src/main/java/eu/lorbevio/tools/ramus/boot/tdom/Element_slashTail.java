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
 * TDOM interface for element <slashTail>.
 */
public class Element_slashTail extends Element_choiceTail implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_slashTail, so no
     * other element class may report 16.
     */
    public static final int TAG_INDEX = 16;


    /** first sub-element */
    Element_guarded[] elems_1_guarded;
    /** accessor interface for first sub-element */
    public static final Function<Element_slashTail, Element_guarded[]> getElems_1_guarded
        = new Function<Element_slashTail, Element_guarded[]>() {
                public Element_guarded[] apply(Element_slashTail self) {
                    // Returns the internal array itself, not a copy. Writes into it change this
                    // element without passing checkPlus or checkStrict.
                    return self.getElems_1_guarded();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "slashTail";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_slashTail(Element_guarded[] elems_1_guarded)
    {
        super(name);
        // Must stay before set(). Subclasses, such as the anonymous one in SAX parse, override
        // initAttrs() to apply their attributes during construction.
        initAttrs();
        set(elems_1_guarded);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_slashTail(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // At least one guarded is required in the DOM content.
        elems_1_guarded = TypedElement.parsePlus(Element_guarded.getParseClosure(), cmap, extension, listener, Element_guarded.class);
    } // constructor from DOM


    Element_slashTail(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_slashTail(Element... components) throws TDOMException {
        // Passes null attributes, so only initAttrs() runs.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_slashTail(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Attributes, when given, are applied first, and initAttrs() then runs as in every
        // constructor. In this class initAttrs(Attributes) does nothing.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_guarded[] sub_elems_1_guarded = Element_guarded.semiparsePlus(iter);
        set(sub_elems_1_guarded);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_guarded[] elems_1_guarded) {
        // The argument is cloned before the check, so later writes to the caller's array do not
        // reach this element. A null array fails with NullPointerException at clone().
        this.elems_1_guarded = (Element_guarded[]) checkPlus("elems_1_guarded", (Object[]) elems_1_guarded.clone());
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // Writes the guarded sequence that decode reads back with decodePlus. Both must handle the
        // same list in the same order.
        encodePlus(false, elems_1_guarded, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_slashTail decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Goes through the public constructor, so the decoded array is cloned and checked again by
        // set().
        return new Element_slashTail(
                (Element_guarded[]) decodePlus(Element_guarded.getDecodeClosure(), in, _extension, Element_guarded.class)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        for (Element_guarded e : elems_1_guarded) result.add(e);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for all first sub-elements. */
    public Element_guarded[] getElems_1_guarded() { return elems_1_guarded; }

    /** Getter for a individual first sub-element. */
    public Element_guarded getElem_1_guarded(int index) {
        return elems_1_guarded[index];
    }

    /** Getter the number of first sub-elements. */
    public int countElems_1_guarded() {
        return elems_1_guarded.length;
    }

    /** Lets the visitor visit all first sub-elements in order. */
    public void visitElems_1_guarded(Visitor visitor) {
        for (int i=0; i<elems_1_guarded.length; ++i) {
            visitor.visit(elems_1_guarded[i]);
        }
    }

    /** Setter for a individual first sub-element.
     * @return The former value of the individual first sub-element.
     */
    public Element_guarded setElem_1_guarded(int index, Element_guarded newElem_1_guarded) {
        // The old value is read first, so an index outside 0..countElems_1_guarded()-1 throws
        // ArrayIndexOutOfBoundsException before anything is written.
        Element_guarded r = getElem_1_guarded(index);
        elems_1_guarded[index] = checkStrict( "newElem_1_guarded", newElem_1_guarded );
        return r;
    }

    /** Setter for all first sub-elements.
     * @return The former values of the first sub-elements.
     */
    public Element_guarded[] setElems_1_guarded(Element_guarded... newElems_1_guarded) {
        Element_guarded[] r = elems_1_guarded;
        // Copies and checks the argument as set() does. The returned array is the old internal
        // one, not a copy.
        elems_1_guarded = (Element_guarded[]) checkPlus( "newElems_1_guarded", (Object[]) newElems_1_guarded.clone() );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_slashTail parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_slashTail(element, extension, listener);
    }

    static Element_slashTail parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_slashTail(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_slashTail, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and reused afterwards. It only forwards to the static parse
        // methods.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_slashTail, Element, Extension, TDOMException>() {
                @Override
                public Element_slashTail newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_slashTail.parse(cmap, extension, listener);
                }

                @Override
                public Element_slashTail newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_slashTail.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_slashTail, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_slashTail, Extension, TDOMException> getDecodeClosure() {
        // Created on the first call and reused. newInstance reads what encode wrote.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_slashTail, Extension, TDOMException>() {
                @Override
                public Element_slashTail newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_slashTail.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_slashTail, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_slashTail[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_slashTail> list = new ArrayList<>();
        // Zero or more: an empty array is returned when the next start tag is not slashTail.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_slashTail[list.size()]);
    }

    static Element_slashTail[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_slashTail> list = new ArrayList<>();
        // parse runs once without a lookahead, so at least one slashTail must come next.
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_slashTail[list.size()]);
    }

    static Element_slashTail parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        // Returns null when no slashTail start tag comes next.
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
        return stream.lookaheadStartElement(Element_slashTail.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_slashTail parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_slashTail.name);

        // parsePlus needs at least one guarded between the start and end tags. An empty slashTail
        // throws TDOMException.
        final Element_guarded[] _elems_1_guarded = Element_guarded.parsePlus(stream, _extension, parseListener);

        // Taken before matchEndElement consumes the end tag.
        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_slashTail.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_slashTail result =
            new Element_slashTail(_elems_1_guarded) {
            @Override
            protected void initAttrs() {
                // Runs inside the Element_slashTail constructor through its initAttrs() call, so
                // the parsed attributes are applied before set() stores the sub-elements. The
                // result is an instance of this anonymous subclass, so its getClass() is not
                // Element_slashTail.class.
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // Every guarded child was reported while parsePlus ran, so a listener sees the children
        // before their enclosing slashTail. It receives the slashTail only after its location is
        // set. A null listener is allowed.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_slashTail[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_slashTail> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_slashTail[list.size()]);
    }

    static Element_slashTail[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_slashTail> list = new ArrayList<>();
        // The first component is taken without a test. semiparse throws TDOMException if it is
        // missing or has another tag index.
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_slashTail[list.size()]);
    }

    static Element_slashTail semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // hasNext() is tested first, so lookahead(0) is never called past the end.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_slashTail semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        // Up to here the iterator is only peeked. On a mismatch nothing is consumed before the
        // exception.
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_slashTail)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_slashTail is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * Double dispatch as in host: the matcher's action overload for Element_slashTail is chosen.
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_slashTail checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_slashTail}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_slashTail.class);
    }

} // Element_slashTail
