/*
 * Represents one typed typeParams element holding an ordered array of Element_type children. It
 * can be built from a DOM element, from a SAX event stream, from a binary decoding stream, or by
 * semiparsing already built child elements, and encode writes it back in the layout decode reads.
 * Static parse and semiparse helpers in star, plus and optional forms let a parent's parser
 * consume runs of these elements. The lookahead methods decide whether the next input item belongs
 * here. Parse and decode adapters are created lazily, kept in static fields and shared by all
 * callers.
 */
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
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.xml.sax.Attributes;

public class Element_typeParams extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * A prebuilt element whose getTagIndex() returns this value is treated as a typeParams and
     * cast to this class during semiparsing, so the value tells it apart from other element
     * classes without comparing names.
     */
    public static final int TAG_INDEX = 32;

    /**
     * Child type elements in document order; encode, the visitor and the snapshot dump all read
     * this array.
     */
    Element_type[] elems_1_type;

    /**
     * Getter exposed as a Function object, for code that needs the child array as a mapping from
     * an element.
     */
    public static final Function<Element_typeParams, Element_type[]> getElems_1_type =
        new Function<Element_typeParams,
                     Element_type[]>() {
            @Override
            public Element_type[] apply(Element_typeParams x) {
                return x.getElems_1_type();
            }};

    public static final String TAG_NAME = "typeParams";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Name built from TAG_NAME alone; SAX lookahead and tag matching compare against it, and error
     * messages print it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Shared empty array for the no-argument constructor; set clones it, so this instance itself
     * is never stored in an element.
     */
    private static final Element_type[] ZERO_CONSTRUCTOR_ARG =
        new Element_type[0];

    /**
     * Filled on the first getParseClosure call and reused afterwards; decodeClosure below works
     * the same way.
     */
    private static TypedContent.ParsingConstructor<? extends Element_typeParams, Element, Extension, TDOMException> parseClosure =
        null;

    private static TypedContent.DecodingConstructor<? extends Element_typeParams, Extension, TDOMException> decodeClosure = null;

    /** Constructor for convenience. */
    public Element_typeParams(Element_type... elems_1_type) {
        super(name);
        // initAttrs() runs before the children are set; the anonymous subclass built in
        // parse(SAXEventStream, …) overrides it to apply the start-tag attributes it captured.
        initAttrs();
        set(elems_1_type);
    }

    /**
     * DTD.dtd.parseContent maps the DOM children to content, and TypedElement.parseStar turns that
     * content into Element_type children through their parse closure, reporting each to
     * parseListener.
     */
    private Element_typeParams(org.w3c.dom.Element xmldom, Extension conn, TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        super(xmldom);
        ContentMapping mapping = DTD.dtd.parseContent(xmldom);
        elems_1_type =
                TypedElement.parseStar(Element_type.getParseClosure(), mapping, conn, parseListener, Element_type.class);
    }

    /**
     * Pulls the DOM element out of the content mapping and hands it to the DOM constructor.
     */
    Element_typeParams(ContentMapping content, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        this(extractElement(content), conn, parseListener);
    }

    /**
     * Builds an element with no children.
     */
    public Element_typeParams() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_typeParams(Element... content) throws TDOMException {
        // The cast selects the semiparsing constructor instead of this one, with no attributes.
        this((Attributes)null, content);
    }

    /**
     * Takes the longest leading run of children whose tag index matches Element_type, then
     * requires nothing to remain. Example: children [type, type, unit] store the two type
     * elements, after which the leftover unit causes a TDOMException naming it.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_typeParams(Attributes attrs, Element... content)
                             throws TDOMException {
        super(name);
        // Given attributes are applied first; the no-argument initAttrs hook then runs as in the
        // other constructors.
        if (attrs != null)
            initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> content1 =
            new LookaheadIterator<Element>(content);
        set(Element_type.semiparseStar(content1));
        if (content1.hasNext())
            throw new TDOMException("expected end, found <"
                                    + content1.next().getName()
                                    + ">");
    }

    /**
     * clone makes a shallow copy, so later changes to the caller's array do not reach this
     * element, while the child objects themselves are shared; a null array fails at clone with a
     * NullPointerException.
     */
    public void set(Element_type... elems_1_type) {
        this.elems_1_type = checkStar("elems_1_type", elems_1_type.clone());
    }


    @SuppressWarnings("unused")
    @Override
    public final void encode(EncodingOutputStream c, Extension x) throws IOException {
        // Writes the children as one star sequence; decode reads the same layout back.
        encodeStar(false, elems_1_type, c, x);
    }

    static Element_typeParams decode(DecodingInputStream _dc, Extension x) throws IOException, TDOMException {
        // Reads a star sequence with Element_type's decode closure and builds the element through
        // the varargs constructor, so set copies the decoded array.
        return new Element_typeParams(decodeStar(Element_type.getDecodeClosure(), _dc, x, Element_type.class));
    }

    @Override
    public final int getTagIndex() {
        return (TAG_INDEX);
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Element_type[] getElems_1_type() {
        return (this.elems_1_type);
    }


    /**
     * pos must lie between 0 and count minus one; otherwise the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public Element_type getElem_1_type(int pos) {
        return (this.elems_1_type[pos]);
    }


    public int countElems_1_type() {
        return (this.elems_1_type.length);
    }


    /**
     * Calls the visitor once per child, in index order.
     */
    public void visitElems_1_type(Visitor action) {
        for (int pos = 0; pos < this.elems_1_type.length; pos++)
            action.visit(this.elems_1_type[pos]);
    }


    /**
     * The old child is read first, so a bad pos throws before anything is written; the new child
     * passes checkStrict before replacing it, and the old one is returned.
     */
    public Element_type setElem_1_type(int pos, Element_type newElem_1_type) {
        Element_type oldValue = getElem_1_type(pos);
        this.elems_1_type[pos] = checkStrict("newElem_1_type", newElem_1_type);
        return (oldValue);
    }


    /**
     * Stores a copy of the new array and returns the previous array object.
     */
    public Element_type[] setElems_1_type(Element_type... newElems_1_type) {
        Element_type[] oldValue = this.elems_1_type;
        this.elems_1_type = checkStar("newElems_1_type", newElems_1_type.clone());
        return (oldValue);
    }


    static Element_typeParams parse(org.w3c.dom.Element xmldom, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_typeParams(xmldom, x, parseListener);
    }


    static Element_typeParams parse(ContentMapping content, Extension x, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_typeParams(content, x, parseListener);
    }

    /**
     * Both newInstance variants route to this class's static parse overloads, one for DOM content
     * and one for a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_typeParams,Element,Extension, TDOMException> getParseClosure() {
        if (parseClosure == null)
            parseClosure =
                new TypedContent.ParsingConstructor<Element_typeParams, Element, Extension, TDOMException>() {
                    @Override
                    public Element_typeParams newInstance(ContentMapping content,
                                                          Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                        return (Element_typeParams.parse(content, ext, parseListener));
                    }
                    @Override
                    public Element_typeParams newInstance(SAXEventStream input,
                            Extension ext, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                       return Element_typeParams.parse(input, ext, parseListener);
                    }
                };
        return parseClosure;
    }

    /**
     * Routes the binary decoder to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_typeParams, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null)
            decodeClosure =
                new TypedContent.DecodingConstructor<Element_typeParams, Extension, TDOMException>() {
                    @Override
                    public Element_typeParams newInstance(DecodingInputStream input,
                            Extension ext)
                        throws IOException, TDOMException {
                        return (Element_typeParams.decode(input, ext));
                    }
                };
        return decodeClosure;
    }


    /**
     * This element reads no attributes from its start tag.
     */
    @SuppressWarnings("unused")
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /**
     * Keeps parsing while the next SAX event is this element's start tag; returns an empty array
     * when none follows.
     */
    static Element_typeParams[] parseStar(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        List<Element_typeParams> result = new ArrayList<Element_typeParams>();
        while (lookahead(input, conn, false)) {
            result.add(parse(input, conn, parseListener));
        }
        return (result.toArray(new Element_typeParams[result.size()]));
    }


    /**
     * The first element is parsed without a lookahead check, so an empty result only arises if
     * parse itself does not throw.
     */
    static Element_typeParams[] parsePlus(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        List<Element_typeParams> result = new ArrayList<Element_typeParams>();
        do {
            result.add(parse(input, conn, parseListener));
        } while (lookahead(input, conn, false));
        return (result.toArray(new Element_typeParams[result.size()]));
    }


    /**
     * Returns null instead of throwing when the next event is not this element's start tag.
     */
    static Element_typeParams parseOptional(SAXEventStream input, Extension conn,TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        if (lookahead(input, conn, false))
            return (parse(input, conn, parseListener));
        else
            return (null);
    }

    /**
     * Only the start-element name decides; conn and mayFail are not consulted.
     */
    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream input, Extension conn, boolean mayFail) {
        if (input.lookaheadStartElement(name)) {
            return (true);
        } else
            return (false);
    }

    /**
     * Consumes the start tag, the run of child type elements and the end tag in that order; from
     * is taken before the start tag and to before the end tag.
     */
    public static Element_typeParams parse(SAXEventStream input, Extension conn, TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        Location from = input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        Element_type[] elems_1_type = Element_type.parseStar(input, conn,parseListener);
        Location to = input.getLocation();
        matchEndElement(input, name);
        // The anonymous subclass lets the constructor's initAttrs() call apply the captured
        // start-tag attributes.
        Element_typeParams elem = new Element_typeParams(elems_1_type) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        // The listener sees the element only after all children are parsed and its location is
        // set.
        elem.setLocation(from, to);
        if (parseListener != null)
            parseListener.element(elem);
        return (elem);
    }

    /**
     * Works on prebuilt Element objects instead of XML input, collecting while the next one
     * carries this tag index.
     */
    static Element_typeParams[] semiparseStar(LookaheadIterator<? extends Element> content) throws TDOMException {
        List<Element_typeParams> result = new ArrayList<Element_typeParams>();
        while (lookahead(content, false)) {
            result.add(semiparse(content));
        }
        return ((Element_typeParams[])result.toArray(new Element_typeParams[result.size()]));
    }


    static Element_typeParams[] semiparsePlus(LookaheadIterator<? extends Element> content) throws TDOMException {
        List<Element_typeParams> result = new ArrayList<Element_typeParams>();
        do {
            result.add(semiparse(content));
        } while (lookahead(content, false));
        return ((Element_typeParams[])result.toArray(new Element_typeParams[result.size()]));
    }


    static Element_typeParams semiparseOptional(LookaheadIterator<? extends Element> content) throws TDOMException {
        if (lookahead(content, false))
            return (semiparse(content));
        else
            return (null);
    }

    /**
     * Peeks at the next element without consuming it; false at the end of the input.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> content, boolean mayFail) {
        if (!content.hasNext())
            return false;
        Element lha = (Element)content.lookahead(0);
        return lha.getTagIndex() == TAG_INDEX;
    }

    /**
     * Consumes and returns the next element itself when its tag index matches; otherwise throws,
     * naming either the end of input or the unexpected element.
     */
    static Element_typeParams semiparse(LookaheadIterator<? extends Element> content) throws TDOMException {
        if (!content.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element lha = (Element)content.lookahead(0);
        if (lha.getTagIndex() == TAG_INDEX)
            return (Element_typeParams)content.next();
        else
            throw new TDOMException("expected <" + name
                                    + ">, found <" + lha.getName() + ">");
    }

    /**
     * Double dispatch: picks the visitor's overload for this element type.
     */
    public void host(Visitor action) {
        action.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        identifier.action(this);
    }

    /**
     * There are no required attributes to check, so it returns itself unchanged.
     */
    public final Element_typeParams checkRequiredAttrs() {
        return (this);
    }

    /**
     * Pairs the element name with this class in a TypedDTD.ElementInfo.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_typeParams.class);
    }


    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_type e : elems_1_type) list.add(e);
    }
}
