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
 * TDOM interface for element <block>.
 */
public class Element_block extends Element_statement implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_block, so no
     * other element class may report 23.
     */
    public static final int TAG_INDEX = 23;


    /** first sub-element */
    Element_statement[] elems_1_statement;
    /** accessor interface for first sub-element */
    public static final Function<Element_block, Element_statement[]> getElems_1_statement
        = new Function<Element_block, Element_statement[]>() {
                // Returns the element's live array, not a copy. Changes to its entries alter the
                // element.
                public Element_statement[] apply(Element_block self) {
                    return self.getElems_1_statement();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "block";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_block(Element_statement[] elems_1_statement)
    {
        super(name);
        // initAttrs() runs before set(), matching the order in the other constructors. The
        // anonymous subclass in parse relies on this call to apply its attributes.
        initAttrs();
        set(elems_1_statement);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_block(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        // Maps the DOM element's children into a content mapping for the statement parser below.
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        int elem_id = 0;
        // Assigns the field directly, bypassing set(), so the parsed array is neither cloned nor
        // passed through checkStar here.
        elems_1_statement = TypedElement.parseStar(Element_statement.getParseClosure(), cmap, extension, listener, Element_statement.class);
    } // constructor from DOM


    Element_block(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // extractElement turns the content mapping into its DOM element, so both mapping paths end
        // in the DOM constructor.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_block(Element... components) throws TDOMException {
        // The cast makes null bind to the attributes parameter. Without it, null could be taken as
        // the components array of this same constructor.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_block(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        // Components are consumed left to right. A component that is not a statement stops
        // semiparseStar and stays in the iterator.
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_statement[] sub_elems_1_statement = Element_statement.semiparseStar(iter);
        set(sub_elems_1_statement);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            // Example: two statements followed by a non-statement. semiparseStar takes the two,
            // and the third component is reported here as "expected end, found <its name>".
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_statement[] elems_1_statement) {
        // The clone keeps later changes to the caller's array from reaching this element. A null
        // array throws NullPointerException at clone().
        this.elems_1_statement = (Element_statement[]) checkStar("elems_1_statement", (Object[]) elems_1_statement.clone());
    }


    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        // decode must read back exactly this one star sequence and nothing else.
        encodeStar(false, elems_1_statement, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_block decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Goes through the public constructor, so set() clones and checks the array. The decoded
        // element carries no source location.
        return new Element_block(
                (Element_statement[]) decodeStar(Element_statement.getDecodeClosure(), in, _extension, Element_statement.class)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        for (Element_statement e : elems_1_statement) result.add(e);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for all first sub-elements. */
    public Element_statement[] getElems_1_statement() { return elems_1_statement; }

    /** Getter for a individual first sub-element. */
    public Element_statement getElem_1_statement(int index) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return elems_1_statement[index];
    }

    /** Getter the number of first sub-elements. */
    public int countElems_1_statement() {
        return elems_1_statement.length;
    }

    /** Lets the visitor visit all first sub-elements in order. */
    public void visitElems_1_statement(Visitor visitor) {
        for (int i=0; i<elems_1_statement.length; ++i) {
            // The visit overload is chosen by the static type Element_statement. Each statement's
            // own host() is not called.
            visitor.visit(elems_1_statement[i]);
        }
    }

    /** Setter for a individual first sub-element.
     * @return The former value of the individual first sub-element.
     */
    public Element_statement setElem_1_statement(int index, Element_statement newElem_1_statement) {
        // The old value is read first, so an invalid index throws before anything changes.
        Element_statement r = getElem_1_statement(index);
        // Writes into the current array in place. An array obtained earlier from
        // getElems_1_statement() sees the change.
        elems_1_statement[index] = checkStrict( "newElem_1_statement", newElem_1_statement );
        return r;
    }

    /** Setter for all first sub-elements.
     * @return The former values of the first sub-elements.
     */
    public Element_statement[] setElems_1_statement(Element_statement... newElems_1_statement) {
        // The returned array is the previous internal one. The new value is a checked clone of the
        // argument.
        Element_statement[] r = elems_1_statement;
        elems_1_statement = (Element_statement[]) checkStar( "newElems_1_statement", (Object[]) newElems_1_statement.clone() );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_block parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_block(element, extension, listener);
    }

    static Element_block parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_block(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TDOMException> getParseClosure() {
        // Lazily created and cached without synchronization. Concurrent first calls may build two
        // equivalent closures.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_block, Element, Extension, TDOMException>() {
                @Override
                public Element_block newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_block.parse(cmap, extension, listener);
                }

                @Override
                public Element_block newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_block.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_block, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_block, Extension, TDOMException> getDecodeClosure() {
        // Same lazy, unsynchronized caching as the parse closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_block, Extension, TDOMException>() {
                @Override
                public Element_block newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_block.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_block, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_block[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_block> list = new ArrayList<>();
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_block[list.size()]);
    }

    static Element_block[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_block> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_block[list.size()]);
    }

    static Element_block parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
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
        // The required flag is not consulted.
        return stream.lookaheadStartElement(Element_block.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_block parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // Taken before the start tag is matched, so the location marks where the start tag begins.
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_block.name);

        // Statements are parsed until the next event is not a statement start tag. Each statement
        // is reported to the listener as it is parsed.
        final Element_statement[] _elems_1_statement = Element_statement.parseStar(stream, _extension, parseListener);

        // Taken after the content and before the end tag, so the location marks where the end tag
        // begins.
        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_block.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_block result =
            new Element_block(_elems_1_statement) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // Child statements were already reported during parseStar, so the listener sees the
        // children before their parent.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_block[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_block> list = new ArrayList<>();
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_block[list.size()]);
    }

    static Element_block[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_block> list = new ArrayList<>();
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_block[list.size()]);
    }

    static Element_block semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // hasNext is checked first, so lookahead(0) is never called on an exhausted iterator.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_block semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast holds because the tag index 23 belongs only to this class. The component is
            // consumed only on a match.
            return (Element_block)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_block is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_block checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_block}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Static reflection data: the qualified name paired with the concrete class.
        return new TypedDTD.ElementInfo(name, Element_block.class);
    }

} // Element_block
