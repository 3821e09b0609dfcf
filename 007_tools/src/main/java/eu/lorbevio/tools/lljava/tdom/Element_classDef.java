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
 * TDOM interface for element <classDef>.
 */
public class Element_classDef extends Element implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * semiparse casts any element whose getTagIndex() returns this value to Element_classDef, so no
     * other element class may report 1.
     */
    public static final int TAG_INDEX = 1;


    /** first sub-element */
    Element_modifier[] elems_1_modifier;
    /** accessor interface for first sub-element */
    public static final Function<Element_classDef, Element_modifier[]> getElems_1_modifier
        = new Function<Element_classDef, Element_modifier[]>() {
                // Goes through the getter, so an overriding getter is honoured.
                public Element_modifier[] apply(Element_classDef self) {
                    return self.getElems_1_modifier();
                }
            };

    /** second sub-element */
    Element_qualifier elem_1_qualifier;
    /** accessor interface for second sub-element */
    public static final Function<Element_classDef, Element_qualifier> getElem_1_qualifier
        = new Function<Element_classDef, Element_qualifier>() {
                public Element_qualifier apply(Element_classDef self) {
                    return self.getElem_1_qualifier();
                }
            };

    /** third sub-element */
    Element_id elem_1_id;
    /** accessor interface for third sub-element */
    public static final Function<Element_classDef, Element_id> getElem_1_id
        = new Function<Element_classDef, Element_id>() {
                public Element_id apply(Element_classDef self) {
                    return self.getElem_1_id();
                }
            };

    /** fourth sub-element (optional) */
    Element_classType elem_1_classType;
    /** accessor interface for fourth sub-element */
    public static final Function<Element_classDef, Element_classType> getElem_1_classType
        = new Function<Element_classDef, Element_classType>() {
                public Element_classType apply(Element_classDef self) {
                    return self.getElem_1_classType();
                }
            };

    /** fifth sub-element (optional) */
    Element_implementsClause elem_1_implementsClause;
    /** accessor interface for fifth sub-element */
    public static final Function<Element_classDef, Element_implementsClause> getElem_1_implementsClause
        = new Function<Element_classDef, Element_implementsClause>() {
                public Element_implementsClause apply(Element_classDef self) {
                    return self.getElem_1_implementsClause();
                }
            };

    /** sixth sub-element */
    Element_member[] elems_1_member;
    /** accessor interface for sixth sub-element */
    public static final Function<Element_classDef, Element_member[]> getElems_1_member
        = new Function<Element_classDef, Element_member[]>() {
                public Element_member[] apply(Element_classDef self) {
                    return self.getElems_1_member();
                }
            };


    /** The name of the interfaced element */
    public final static String TAG_NAME = "classDef";
    static final String namespaceURI    = "";
    static final String prefix          = "";
    static final String localName       = "";

    /** The qname of the interfaced element */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /** Constructor from defining elements.
     * <p>{@link #initAttrs()} will be called in this constructor.
     */
    public Element_classDef(Element_modifier[] elems_1_modifier, Element_qualifier elem_1_qualifier, Element_id elem_1_id, Element_classType elem_1_classType, Element_implementsClause elem_1_implementsClause, Element_member[] elems_1_member)
    {
        // Builds a new element from its name alone. The DOM constructor passes the parsed element
        // instead.
        super(name);
        initAttrs();
        set(elems_1_modifier, elem_1_qualifier, elem_1_id, elem_1_classType, elem_1_implementsClause, elems_1_member);
    }


    /** Constructor from parsing .
     * <p>{@link #initAttrs()} will be called in this constructor.
     * @param element the DOM element representation of the parsed element
     * @throws TDOMException if an error occurred while parsing
     */
    private Element_classDef(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        super(element);
        // Maps the DOM children of the element onto the content-model slots read below.
        final ContentMapping cmap = DTD.dtd.parseContent(element);
        // Each call takes the next content-model slot, 0 to 5, even for optional and starred
        // parts. The calls must stay in content-model order.
        int elem_id = 0;
        elems_1_modifier = TypedElement.parseStar(Element_modifier.getParseClosure(), cmap.getElem(elem_id++), extension, listener, Element_modifier.class);
        elem_1_qualifier = Element_qualifier.parse(cmap.getElem(elem_id++), extension, listener);
        elem_1_id = Element_id.parse(cmap.getElem(elem_id++), extension, listener);
        elem_1_classType = TypedElement.parseOptional(Element_classType.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        elem_1_implementsClause = TypedElement.parseOptional(Element_implementsClause.getParseClosure(), cmap.getElem(elem_id++), extension, listener);
        elems_1_member = TypedElement.parseStar(Element_member.getParseClosure(), cmap.getElem(elem_id++), extension, listener, Element_member.class);
    } // constructor from DOM


    Element_classDef(ContentMapping content, Extension extension, TypedNode.ParseListener<Element> listener)
      throws TDOMException {
        // The DOM element is taken out of the content mapping and parsed as in the DOM
        // constructor.
        this(extractElement(content), extension, listener);
    }


    /** Constructor from sub-elements, without attributes.
     *
     * @param components sub-elements
     * @throws TDOMException if the sub-elements do not match the content model
     */
    @SafeVarargs
    public Element_classDef(Element... components) throws TDOMException {
        // The cast picks the (Attributes, Element...) constructor explicitly, with no attributes.
        this((Attributes)null, components);
    }

    /** Constructor from listed sub-nodes.
     * <p>This constructor is used in semi-parsing situations and supposed to be invoked by
     * generated code only.
     */
    @SafeVarargs
    @SemiparsingConstructor
    public Element_classDef(Attributes attributes, Element... components) throws TDOMException {
        super(name);
        // Supplied attributes are applied before the plain initAttrs() call, which runs in every
        // case.
        if (attributes != null) initAttrs(attributes);
        initAttrs();
        LookaheadIterator<Element> iter = new LookaheadIterator<>(components);

        // semi-parse each sub-element from left to right
        final Element_modifier[] sub_elems_1_modifier = Element_modifier.semiparseStar(iter);
        final Element_qualifier sub_elem_1_qualifier = Element_qualifier.semiparse(iter);
        final Element_id sub_elem_1_id = Element_id.semiparse(iter);
        final Element_classType sub_elem_1_classType = Element_classType.semiparseOptional(iter);
        final Element_implementsClause sub_elem_1_implementsClause = Element_implementsClause.semiparseOptional(iter);
        final Element_member[] sub_elems_1_member = Element_member.semiparseStar(iter);
        set(sub_elems_1_modifier, sub_elem_1_qualifier, sub_elem_1_id, sub_elem_1_classType, sub_elem_1_implementsClause, sub_elems_1_member);

        // Test for additional unexpected component at the end
        if (iter.hasNext()) {
            throw new TDOMException("expected end" +
                                    ", found <" + iter.next().getName() + ">");
        }
    }


    /** Setter for all components. */
    public void set(Element_modifier[] elems_1_modifier, Element_qualifier elem_1_qualifier, Element_id elem_1_id, Element_classType elem_1_classType, Element_implementsClause elem_1_implementsClause, Element_member[] elems_1_member) {
        // The array is cloned before it is stored, so later writes to the caller's array do not
        // reach this element. A null array throws NullPointerException here rather than being
        // treated as empty.
        this.elems_1_modifier = (Element_modifier[]) checkStar("elems_1_modifier", (Object[]) elems_1_modifier.clone());
        this.elem_1_qualifier = checkStrict("elem_1_qualifier", elem_1_qualifier);
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        // The optional parts are stored without a check, so null here means the part is absent.
        // encode() and __dumpElementSnapshot() rely on that.
        this.elem_1_classType = elem_1_classType;
        this.elem_1_implementsClause = elem_1_implementsClause;
        // The array is cloned as for the modifiers above; a null array throws
        // NullPointerException.
        this.elems_1_member = (Element_member[]) checkStar("elems_1_member", (Object[]) elems_1_member.clone());
    }


    /**
     * The write order here must match the read order in decode().
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension _extension) throws IOException {
        encodeStar(false, elems_1_modifier, out, _extension);
        elem_1_qualifier.encode(false, out, _extension);
        elem_1_id.encode(false, out, _extension);
        encodeOptional(false, elem_1_classType, out, _extension);
        encodeOptional(false, elem_1_implementsClause, out, _extension);
        encodeStar(false, elems_1_member, out, _extension);
    }

    /**
     * Reads the parts in the order encode() wrote them.
     */
    static Element_classDef decode(DecodingInputStream in, Extension _extension) throws IOException, TDOMException {
        // Java evaluates constructor arguments left to right, so the parts are read in the same
        // order encode() writes them; reordering these arguments breaks round-tripping.
        return new Element_classDef(
                (Element_modifier[]) decodeStar(Element_modifier.getDecodeClosure(), in, _extension, Element_modifier.class),
                Element_qualifier.decode(in, _extension),
                Element_id.decode(in, _extension),
                (Element_classType) decodeOptional(Element_classType.getDecodeClosure(), in, _extension),
                (Element_implementsClause) decodeOptional(Element_implementsClause.getDecodeClosure(), in, _extension),
                (Element_member[]) decodeStar(Element_member.getDecodeClosure(), in, _extension, Element_member.class)
            );
    }

    /** Lists the sub-elements in document order, leaving out absent optional ones. */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result) {
        // Parts are added in document order, the same order encode() uses.
        for (Element_modifier e : elems_1_modifier) result.add(e);
        result.add(elem_1_qualifier);
        result.add(elem_1_id);
        // Absent optional parts are skipped, so the list holds only present nodes.
        if (elem_1_classType != null) result.add(elem_1_classType);
        if (elem_1_implementsClause != null) result.add(elem_1_implementsClause);
        for (Element_member e : elems_1_member) result.add(e);
    }

    @Override
    public final int getTagIndex() {
        // semiparse() matches on this value.
        return TAG_INDEX;
    }


 //------------------------------------------------------------------------------------------------
 // Accessors of the components
//------------------------------------------------------------------------------------------------


    /** Getter for all first sub-elements. */
    public Element_modifier[] getElems_1_modifier() { return elems_1_modifier; }

    /** Getter for a individual first sub-element. */
    public Element_modifier getElem_1_modifier(int index) {
        // The index must lie in 0..countElems_1_modifier()-1; otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        return elems_1_modifier[index];
    }

    /** Getter the number of first sub-elements. */
    public int countElems_1_modifier() {
        return elems_1_modifier.length;
    }

    /** Lets the visitor visit all first sub-elements in order. */
    public void visitElems_1_modifier(Visitor visitor) {
        // Elements are visited in stored order, one visit overload call each.
        for (int i=0; i<elems_1_modifier.length; ++i) {
            visitor.visit(elems_1_modifier[i]);
        }
    }

    /** Setter for a individual first sub-element.
     * @return The former value of the individual first sub-element.
     */
    public Element_modifier setElem_1_modifier(int index, Element_modifier newElem_1_modifier) {
        // The old value is read first, so an index outside 0..length-1 throws
        // ArrayIndexOutOfBoundsException before anything is written.
        Element_modifier r = getElem_1_modifier(index);
        elems_1_modifier[index] = checkStrict( "newElem_1_modifier", newElem_1_modifier );
        return r;
    }

    /** Setter for all first sub-elements.
     * @return The former values of the first sub-elements.
     */
    public Element_modifier[] setElems_1_modifier(Element_modifier... newElems_1_modifier) {
        // The stored array itself is returned, not a copy. The new value is a clone of the
        // argument, so it does not alias the caller's array.
        Element_modifier[] r = elems_1_modifier;
        elems_1_modifier = (Element_modifier[]) checkStar( "newElems_1_modifier", (Object[]) newElems_1_modifier.clone() );
        return r;
    }


    /** Getter for the second sub-element. */
    public Element_qualifier getElem_1_qualifier() { return elem_1_qualifier; }

    /** Setter for the second sub-element.
     * @return The former value of the second sub-element.
     */
    public Element_qualifier setElem_1_qualifier(Element_qualifier newElem_1_qualifier) {
        Element_qualifier r = getElem_1_qualifier();
        elem_1_qualifier = checkStrict( "newElem_1_qualifier", newElem_1_qualifier );
        return r;
    }


    /** Getter for the third sub-element. */
    public Element_id getElem_1_id() { return elem_1_id; }

    /** Setter for the third sub-element.
     * @return The former value of the third sub-element.
     */
    public Element_id setElem_1_id(Element_id newElem_1_id) {
        Element_id r = getElem_1_id();
        elem_1_id = checkStrict( "newElem_1_id", newElem_1_id );
        return r;
    }


    /** Test for optional <code>elem_1_classType</code> of type {@link Element_classType} */
    public boolean hasElem_1_classType() {
        return elem_1_classType != null;
    }

    /** Getter for the fourth sub-element. */
    public Element_classType getElem_1_classType() { return elem_1_classType; }

    /** Setter for the fourth sub-element.
     * @return The former value of the fourth sub-element.
     */
    public Element_classType setElem_1_classType(Element_classType newElem_1_classType) {
        Element_classType r = getElem_1_classType();
        // set() stores a null optional part directly, but this setter passes the value through
        // checkStrict.
        elem_1_classType = checkStrict( "newElem_1_classType", newElem_1_classType );
        return r;
    }


    /** Test for optional <code>elem_1_implementsClause</code> of type {@link Element_implementsClause} */
    public boolean hasElem_1_implementsClause() {
        return elem_1_implementsClause != null;
    }

    /** Getter for the fifth sub-element. */
    public Element_implementsClause getElem_1_implementsClause() { return elem_1_implementsClause; }

    /** Setter for the fifth sub-element.
     * @return The former value of the fifth sub-element.
     */
    public Element_implementsClause setElem_1_implementsClause(Element_implementsClause newElem_1_implementsClause) {
        Element_implementsClause r = getElem_1_implementsClause();
        // This setter passes the value through checkStrict, while set() stores the optional part
        // directly.
        elem_1_implementsClause = checkStrict( "newElem_1_implementsClause", newElem_1_implementsClause );
        return r;
    }


    /** Getter for all sixth sub-elements. */
    public Element_member[] getElems_1_member() { return elems_1_member; }

    /** Getter for a individual sixth sub-element. */
    public Element_member getElem_1_member(int index) {
        // The index must lie in 0..countElems_1_member()-1; otherwise
        // ArrayIndexOutOfBoundsException is thrown.
        return elems_1_member[index];
    }

    /** Getter the number of sixth sub-elements. */
    public int countElems_1_member() {
        return elems_1_member.length;
    }

    /** Lets the visitor visit all sixth sub-elements in order. */
    public void visitElems_1_member(Visitor visitor) {
        // Elements are visited in stored order.
        for (int i=0; i<elems_1_member.length; ++i) {
            visitor.visit(elems_1_member[i]);
        }
    }

    /** Setter for a individual sixth sub-element.
     * @return The former value of the individual sixth sub-element.
     */
    public Element_member setElem_1_member(int index, Element_member newElem_1_member) {
        // The old value is read first, so an out-of-range index throws before the array is
        // changed.
        Element_member r = getElem_1_member(index);
        elems_1_member[index] = checkStrict( "newElem_1_member", newElem_1_member );
        return r;
    }

    /** Setter for all sixth sub-elements.
     * @return The former values of the sixth sub-elements.
     */
    public Element_member[] setElems_1_member(Element_member... newElems_1_member) {
        // The stored array itself is returned, not a copy. The new value is a clone of the
        // argument.
        Element_member[] r = elems_1_member;
        elems_1_member = (Element_member[]) checkStar( "newElems_1_member", (Object[]) newElems_1_member.clone() );
        return r;
    }


 //------------------------------------------------------------------------------------------------
 // DOM_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    static Element_classDef parse(final org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_classDef(element, extension, listener);
    }

    static Element_classDef parse(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_classDef(cmap, extension, listener);
    }


    /** Deferred parsing definition.
     * To be used with the generic parsing helpers of {@link TypedElement}.
     */
    static TypedContent.ParsingConstructor<? extends Element_classDef, Element, Extension, TDOMException> getParseClosure() {
        // Created on first use without synchronisation. Concurrent first calls may each build an
        // instance, and whichever is stored last is kept.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_classDef, Element, Extension, TDOMException>() {
                @Override
                public Element_classDef newInstance(ContentMapping cmap, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_classDef.parse(cmap, extension, listener);
                }

                @Override
                public Element_classDef newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_classDef.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }
    private static TypedContent.ParsingConstructor<? extends Element_classDef, Element, Extension, TDOMException> parseClosure;

    /** Deferred decoding definition.
     * To be used with the generic decoding helpers.
     */
    static TypedContent.DecodingConstructor<? extends Element_classDef, Extension, TDOMException> getDecodeClosure() {
        // Created lazily without synchronisation, like parseClosure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_classDef, Extension, TDOMException>() {
                @Override
                public Element_classDef newInstance(DecodingInputStream in, Extension extension) throws IOException, TDOMException {
                    return Element_classDef.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }
    private static TypedContent.DecodingConstructor<? extends Element_classDef, Extension, TDOMException> decodeClosure;



 //------------------------------------------------------------------------------------------------
 // SAX_BASED_PARSING_SPECIFIC
//------------------------------------------------------------------------------------------------


    @Override
    protected void initAttrs(Attributes attributes) {
        // none
    }


    static Element_classDef[] parseStar(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_classDef> list = new ArrayList<>();
        // Zero matches gives an empty array, never null.
        while (lookahead(stream, _extension, false)) {
            list.add(parse(stream, _extension, listener));
        }
        return list.toArray(new Element_classDef[list.size()]);
    }

    /**
     * At least one element is parsed. If the next start tag is not <classDef>, parse() fails on
     * the first one.
     */
    static Element_classDef[] parsePlus(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
     throws TDOMException {
        ArrayList<Element_classDef> list = new ArrayList<>();
        do {
            list.add(parse(stream, _extension, listener));
        } while (lookahead(stream, _extension, false));
        return list.toArray(new Element_classDef[list.size()]);
    }

    /**
     * Returns null when the next start tag is not <classDef>, which callers store as an absent
     * part.
     */
    static Element_classDef parseOptional(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> listener)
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
        // The required argument is not consulted; only the start-tag name decides.
        return stream.lookaheadStartElement(Element_classDef.name);
    }


    /** SAX based Stream parsing .
     * A parsed element is created and returned.
     * {@link #initAttrs} will be called while SAX based parsing.
     *
     * @param stream the SAX based data source
     * @return The constructed element.
     * @throws TDOMException if an error occurred while parsing
     */
    public static Element_classDef parse(SAXEventStream stream, Extension _extension, TypedNode.ParseListener<Element> parseListener)
     throws TDOMException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag is consumed. Together they span the whole element.
        final Location location_start = stream.getLocation();
        Attributes attributes = matchStartElement(stream, Element_classDef.name);

        final Element_modifier[] _elems_1_modifier = Element_modifier.parseStar(stream, _extension, parseListener);
        final Element_qualifier _elem_1_qualifier = Element_qualifier.parse(stream, _extension, parseListener);
        final Element_id _elem_1_id = Element_id.parse(stream, _extension, parseListener);
        final Element_classType _elem_1_classType = Element_classType.parseOptional(stream, _extension, parseListener);
        final Element_implementsClause _elem_1_implementsClause = Element_implementsClause.parseOptional(stream, _extension, parseListener);
        final Element_member[] _elems_1_member = Element_member.parseStar(stream, _extension, parseListener);

        final Location location_end = stream.getLocation();
        matchEndElement(stream, Element_classDef.name);

        // The anonymous subclass applies the parsed attributes from inside the constructor.
        Element_classDef result =
            new Element_classDef(_elems_1_modifier, _elem_1_qualifier, _elem_1_id, _elem_1_classType, _elem_1_implementsClause, _elems_1_member) {
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }
        };
        result.setLocation( location_start, location_end );
        // The listener is optional. It sees the element only after its location is set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }


// ------------------------------------------------------------------------------------------------
// SEMIPARSING
// ------------------------------------------------------------------------------------------------


    static Element_classDef[] semiparseStar(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_classDef> list = new ArrayList<>();
        // Zero matches gives an empty array, never null.
        while (lookahead(iter, false)) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_classDef[list.size()]);
    }

    static Element_classDef[] semiparsePlus(LookaheadIterator<? extends Element> iter) throws TDOMException {
        ArrayList<Element_classDef> list = new ArrayList<>();
        // At least one component is required; an empty or mismatching iterator fails in
        // semiparse().
        do {
            list.add(semiparse(iter));
        } while (lookahead(iter, false));
        return list.toArray(new Element_classDef[list.size()]);
    }

    /**
     * Returns null without consuming when the next component does not match.
     */
    static Element_classDef semiparseOptional(LookaheadIterator<? extends Element> iter) throws TDOMException {
        if (lookahead(iter, false)) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean required) {
        // hasNext() is tested first so that lookahead(0) is never asked past the end of the
        // components.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes exactly one component, and only when its tag index matches.
     */
    static Element_classDef semiparse(LookaheadIterator<? extends Element> iter) throws TDOMException {
        // Running out of components is reported as an error, not as an absent element.
        if (!iter.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        final Element e = iter.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The cast relies on TAG_INDEX being unique to this class.
            return (Element_classDef)iter.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <" + e.getName() + ">");
        }
    }


    /**
     * Double dispatch: the visitor's overload for Element_classDef is selected.
     */
    @Override
    public void host(Visitor visitor) { visitor.visit(this); }

    /**
     * Double dispatch: the matcher's overload for Element_classDef is selected.
     */
    @Override
    public void identify(BaseMatcher matcher) { matcher.action(this); }


    /**
     * Test presence of all required attributes.
     * @return <code>this</code>
     */
    public final Element_classDef checkRequiredAttrs() { return this; }


    /** Returns the interface information how to instantiate objects of this {@link Element_classDef}.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call.
        return new TypedDTD.ElementInfo(name, Element_classDef.class);
    }

} // Element_classDef
