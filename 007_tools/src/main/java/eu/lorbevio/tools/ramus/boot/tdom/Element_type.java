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
 * TDOM interface for element <type>.
 */
public class Element_type extends Element_simpleType implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_type, so no
     * other element class may report 31.
     */
    public static final int TAG_INDEX = 31;


    /** first sub-element */
    Element_simpleType elem_1_simpleType;
    /** accessor interface for first sub-element */
    public static final Function<Element_type, Element_simpleType> getElem_1_simpleType
        = new Function<Element_type, Element_simpleType>() {
                public Element_simpleType apply(Element_type self) {
                    return self.getElem_1_simpleType();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "type";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_type(Element_simpleType elem_1_simpleType)
    {
        super(name);
        initAttrs();
        set(elem_1_simpleType);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_type(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        elem_1_simpleType = Element_simpleType.parse(cmap, extension, listener);
    } // constructor from DOM


    Element_type(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_type(Element... components) throws TDOMException {
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_type(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_simpleType sub_elem_1_simpleType = Element_simpleType.semiparse(iter);
        set(sub_elem_1_simpleType);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_simpleType elem_1_simpleType) {
        this.elem_1_simpleType = checkStrict("elem_1_simpleType", elem_1_simpleType);
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        elem_1_simpleType.encode(false, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_type decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        return new Element_type(
                Element_simpleType.decode(in, _extension)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        result.add(elem_1_simpleType);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for the first sub-element. */
    public Element_simpleType getElem_1_simpleType() { return elem_1_simpleType; }

    /** Setter for the first sub-element.
     * @return The former value of the first sub-element.
     */
    public Element_simpleType setElem_1_simpleType(Element_simpleType newElem_1_simpleType) {
        Element_simpleType r = getElem_1_simpleType();
        elem_1_simpleType = checkStrict( "newElem_1_simpleType", newElem_1_simpleType );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_type parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_type(element, extension, listener);
    }

    static Element_type parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_type(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_type, Element, Extension, TDOMException>() {
                @Override
                public Element_type newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_type.parse(cmap, extension, listener);
                }

                @Override
                public Element_type newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_type.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_type, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_type, Extension, TDOMException>() {
                @Override
                public Element_type newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_type.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_type, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_type[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_type> list = new ArrayList<>();
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_type> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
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
        return stream.lookaheadStartElement(Element_type.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_type parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_type.name);

        final Element_simpleType _elem_1_simpleType = Element_simpleType.parse(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_type.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_type result =
            new Element_type(_elem_1_simpleType) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_type[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_type> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_type> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_type[list.size()]);
    }

    static Element_type semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_type semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            return (Element_type)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_type is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_type checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_type}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_type.class);
    }

} // Element_type
