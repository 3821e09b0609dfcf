/*
 * Element_ref is a typed node for the "ref" element, which holds an optional leftrec child, a
 * required symbol child and an optional sub child, always kept in that order. Instances come from
 * the child constructor, from a DOM element through the DTD content mapping, from a SAX event
 * stream in parse, from a flat list of built elements in the semiparsing constructor, and from a
 * binary stream in decode. Every route reads the children in the same leftrec, symbol, sub order,
 * and encode writes them in that order too. Lazily cached static closures let generic TypedElement
 * and TypedContent code create instances without naming this class. Lookahead helpers test either
 * the next start tag or the next tag index, and they drive the star, plus and optional list
 * parsers.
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

/**
 * Implementing Visitable and Matchable lets visitors and matchers reach their Element_ref
 * overloads through host and identify.
 */
public class Element_ref
        extends Element_atom
        implements
            Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Lookahead and semiparse identify this type only by this index. semiparse casts after
     * comparing it, so if another element type had index 23, its element would fail that cast.
     */
    public static final int TAG_INDEX = 23;

    /************************************************************************
     * Children
     ************************************************************************/

    Element_leftrec elem_1_leftrec;

    /**
     * Exposes the getter as a Function so generic code can read the child without calling the
     * method directly. The result is null when the optional leftrec is absent.
     */
    public static final Function<Element_ref, Element_leftrec>
            getElem_1_leftrec =
                    new Function<Element_ref, Element_leftrec>() {

                        @Override
                        public Element_leftrec apply(Element_ref t) {
                            return t.getElem_1_leftrec();
                        }
                    };

    /**
     * Every construction route parses this child unconditionally. encode calls it directly without
     * an optional wrapper.
     */
    Element_symbol elem_1_symbol;

    /**
     * Exposes the getter as a Function, like the one for leftrec.
     */
    public static final Function<Element_ref, Element_symbol>
            getElem_1_symbol =
                    new Function<Element_ref, Element_symbol>() {

                        @Override
                        public Element_symbol apply(Element_ref t) {
                            return t.getElem_1_symbol();
                        }
                    };

    /**
     * Optional last child. Null means absent, as for leftrec.
     */
    Element_sub elem_1_sub;

    /**
     * Exposes the getter as a Function. The result is null when sub is absent.
     */
    public static final Function<Element_ref, Element_sub>
            getElem_1_sub =
                    new Function<Element_ref, Element_sub>() {

                        @Override
                        public Element_sub apply(Element_ref t) {
                            return t.getElem_1_sub();
                        }
                    };

    /************************************************************************
     * Constants
     ************************************************************************/

    /**
     * The local element name.
     */
    public static final String TAG_NAME = "ref"; 

    /**
     * The XML namespace of the Element.
     * If there is no prefix for the Element, this is the default namespace for
     * the instance.
     */
    static final String namespaceURI = "";

    /**
     * The preferred prefix for the Element. If the prefix contains the empty
     * string, this is a member of the default namespace for the instance.
     */
    static final String prefix = "";

    /**
     * The local name of the Element.
     */
    static final String localName = "";

    /**
     * The namespace and local name of the tag.
     */
    public static final NamespaceName name =
            new NamespaceName(TAG_NAME);

    /**
     * Created on first use by getParseClosure and then shared by all callers through this static
     * field.
     */
    private @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, TDOMException> parseClosure;

    /**
     * Created on first use by getDecodeClosure and then shared in the same way.
     */
    private @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_ref, Extension, TDOMException> decodeClosure;

    /************************************************************************
     * Constructor
     ************************************************************************/

    /**
     * Creates the element from its children, with default attributes.
     */
    public Element_ref(
            Element_leftrec elem_1_leftrec, Element_symbol elem_1_symbol,
            Element_sub elem_1_sub) {

        // initAttrs() runs before set. In the anonymous subclass built by parse, that call
        // forwards the captured start-tag attributes.
        super(name);

        initAttrs();
        set(elem_1_leftrec, elem_1_symbol, elem_1_sub);
    }

    /**
     * Creates the element from a DOM element.
     * 
     * @param element
     * @param context
     * @throws TDOMException
     */
    private Element_ref(
            org.w3c.dom.Element element, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        super(element);

        // The mapping holds the DOM children as slots in content-model order. The index i walks
        // slots 0, 1 and 2 for leftrec, symbol and sub, so these three statements must stay in
        // this order.
        ContentMapping mapping = DTD.dtd.parseContent(element);

        int i = 0;

        // The generic helper gets leftrec's parse closure, so it can build the child from the slot
        // without referring to Element_leftrec's constructors.
        this.elem_1_leftrec =
                TypedElement.parseOptional(
                        Element_leftrec.getParseClosure(),
                        mapping.getElem(i++), context, listener);

        // The symbol slot is required, so it is parsed directly rather than through parseOptional.
        this.elem_1_symbol =
                Element_symbol.parse(mapping.getElem(i++), context, listener);

        this.elem_1_sub =
                TypedElement.parseOptional(
                        Element_sub.getParseClosure(), mapping.getElem(i++),
                        context, listener);
    }

    /**
     * Creates the element from a content mapping.
     * @param mapping
     * @param context
     * @param listener
     * @throws TDOMException
     */
    Element_ref(
            ContentMapping mapping, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Takes the DOM element out of the mapping and delegates to the DOM constructor.
        this(extractElement(mapping), context, listener);
    }

    /**
     * Creates the element from semi-parsed content.
     * 
     * @param content
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_ref(Element... content)
            throws TDOMException {

        // A null attribute list means only the default attributes are applied.
        this(null, content);
    }

    /**
     * Creates the element from attributes and semi-parsed content.
     * 
     * @param attributes
     * @param content
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ref(Attributes attributes, Element... content)
            throws TDOMException {

        super(name);

        // Any given attributes go through initAttrs(Attributes) first. In this class that method
        // does nothing, because ref declares no attributes.
        if ( attributes != null ) {
            initAttrs(attributes);
        }
        initAttrs();

        // The three semiparse calls take elements from this iterator in argument order. For
        // content (symbol, sub), leftrec's lookahead sees a non-leftrec index and yields null,
        // then symbol and sub are consumed. For content (sub) alone, Element_symbol.semiparse
        // throws a TDOMException.
        LookaheadIterator<Element> iter =
                new LookaheadIterator<Element>(content);

        set(
                Element_leftrec.semiparseOptional(iter),
                Element_symbol.semiparse(iter),
                Element_sub.semiparseOptional(iter));

        // Rejects surplus content. For example, (symbol, symbol) consumes the first symbol, leaves
        // the second unread, and this throws "expected end, found <...>".
        if ( iter.hasNext() ) {
            throw new TDOMException(
                    "expected end, found <"
                            + (iter.next()).getName() +
                            ">");
        }
    }

    /**
     * Leftrec and sub are stored as given, so null marks them absent. Symbol goes through
     * checkStrict, which receives its field name for messages.
     */
    public void set(
            Element_leftrec elem_1_leftrec, Element_symbol elem_1_symbol,
            Element_sub elem_1_sub) {
        this.elem_1_leftrec = elem_1_leftrec;
        this.elem_1_symbol = checkStrict("elem_1_symbol", elem_1_symbol);
        this.elem_1_sub = elem_1_sub;
    }

    /**
     * Writes the children in the order decode reads them. Changing the order here without changing
     * decode would make encoded data decode into the wrong children.
     */
    @Override
    public final void encode(EncodingOutputStream out, Extension opaque)
            throws IOException {

        // encodeOptional handles a possibly null child, as decodeOptional does when reading.
        encodeOptional(false, this.elem_1_leftrec, out, opaque);
        this.elem_1_symbol.encode(false, out, opaque);
        encodeOptional(false, this.elem_1_sub, out, opaque);
    }

    static Element_ref decode(
            DecodingInputStream in,
            Extension opaque)
            throws IOException, TDOMException {
        // Java evaluates constructor arguments left to right, so the stream is read leftrec,
        // symbol, sub, mirroring encode.
        return new Element_ref(
                decodeOptional(
                        Element_leftrec.getDecodeClosure(), in, opaque),
                Element_symbol.decode(in, opaque),
                decodeOptional(
                        Element_sub.getDecodeClosure(), in, opaque));
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * 
     * @return true iff elem_1_leftrec is present
     */
    public boolean hasElem_1_leftrec() {
        // Presence is tested by null, as set and every parse route leave absent optionals null.
        return this.elem_1_leftrec != null;
    }

    public Element_leftrec getElem_1_leftrec() {
        return this.elem_1_leftrec;
    }

    /**
     * Returns the previous child, which may be null, so a caller can restore it.
     */
    public Element_leftrec setElem_1_leftrec(Element_leftrec newElem_1_leftrec) {
        Element_leftrec old = getElem_1_leftrec();
        this.elem_1_leftrec =
                checkStrict("newElem_1_leftrec", newElem_1_leftrec);
        return old;
    }

    public Element_symbol getElem_1_symbol() {
        return this.elem_1_symbol;
    }

    /**
     * Returns the previous symbol, so a caller can restore it.
     */
    public Element_symbol setElem_1_symbol(Element_symbol newElem_1_symbol) {
        Element_symbol old = getElem_1_symbol();
        this.elem_1_symbol =
                checkStrict("newElem_1_symbol", newElem_1_symbol);
        return old;
    }

    /**
     * 
     * @return true iff elem_1_sub is present
     */
    public boolean hasElem_1_sub() {
        return this.elem_1_sub != null;
    }

    public Element_sub getElem_1_sub() {
        return this.elem_1_sub;
    }

    /**
     * Returns the previous sub, which may be null.
     */
    public Element_sub setElem_1_sub(Element_sub newElem_1_sub) {
        Element_sub old = getElem_1_sub();
        this.elem_1_sub = checkStrict("newElem_1_sub", newElem_1_sub);
        return old;
    }

    static Element_ref parse(
            org.w3c.dom.Element element, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_ref(element, context, listener);
    }

    static Element_ref parse(
            ContentMapping cm, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_ref(cm, context, listener);
    }

    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_ref, Element, Extension, TDOMException>
            getParseClosure() {

        // First call creates the closure and later calls return the cached one.
        if ( parseClosure == null ) {
            // The anonymous implementation routes both creation paths to the static parse methods.
            // Content mappings go to the DOM-based route and SAX streams go to the streaming
            // parse.
            parseClosure = new TypedContent.ParsingConstructor< Element_ref,
                                                   Element,
                                                   Extension , TDOMException> () {

                @Override
                public Element_ref newInstance(
                        ContentMapping cm, Extension context,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_ref.parse(cm, context, listener);
                }

                @Override
                public Element_ref newInstance(
                        SAXEventStream stream, Extension context,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_ref.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_ref, Extension, TDOMException>
            getDecodeClosure() {

        // Created on first call and cached. newInstance simply forwards to decode.
        if ( decodeClosure == null ) {
            decodeClosure = new TypedContent.DecodingConstructor< Element_ref,
                                                     Extension , TDOMException> () {
                @Override
                public Element_ref newInstance(
                        DecodingInputStream in, Extension opaque)
                        throws IOException, TDOMException {
                    return Element_ref.decode(in, opaque);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * ref has no attributes, so any attribute list is ignored. The SAX route still calls this
     * through its anonymous subclass's initAttrs().
     */
    @Override
    protected void initAttrs(Attributes attrs) { }

    /**
     * Parses a list of optional elements.
     * 
     * @param in
     * @param context
     * @return array with the parsed results,
     *         is empty if the list is empty
     * @throws TDOMException
     */
    static Element_ref[] parseStar(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Zero or more: the loop runs while the next start tag is "ref". With none present, the
        // result is an empty array.
        List<Element_ref> list = new ArrayList<>();
        while ( lookahead(in, context, false) ) {
            list.add(parse(in, context, listener));
        }
        return list.toArray(new Element_ref[list.size()]);
    }

    /**
     * Parses a list of at least one element.
     * 
     * @param in
     * @param context
     * @return array with the parsed results
     * @throws TDOMException
     */
    static Element_ref[] parsePlus(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_ref> list = new ArrayList<>();
        // One or more: the first parse runs before any lookahead, so a missing first element is
        // reported by parse, not by returning an empty array.
        do {
            list.add(parse(in, context, listener));
        } while ( lookahead(in, context, false) );
        return list.toArray(new Element_ref[list.size()]);
    }

    /**
     * Parses an optional element.
     * 
     * @param in
     * @param context
     * @return The result, may be null.
     * @throws TDOMException
     */
    static Element_ref parseOptional(
            SAXEventStream in, Extension context,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Returns null without consuming anything when the next start tag is not "ref".
        if ( lookahead(in, context, false) ) {
            return parse(in, context, listener);
        } else {
            return null;
        }
    }

    /**
     * Checks whether the stream is at the start of this element.
     * 
     * @param in
     * @param context
     * @param require
     * @return true iff the next event starts this element.
     */
    static boolean lookahead(
            SAXEventStream in, Extension context, boolean require) {
        // Matches on the element name in the event stream. This differs from the iterator
        // overload, which compares tag indexes.
        if ( in.lookaheadStartElement(name) ) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_ref parse(
            SAXEventStream in, Extension opaque,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // start is taken before the start tag is consumed. end is taken after the children, just
        // before the end tag, so the recorded span stops where the closing tag begins.
        final Location start = in.getLocation();

        final Attributes ATTRS = matchStartElement(in, name);

        // Children are read in content-model order. parseOptional returns null when leftrec or sub
        // does not start next, while symbol must be present.
        final Element_leftrec ELEM1_LEFTREC =
                Element_leftrec.parseOptional(in, opaque, listener);
        final Element_symbol ELEM1_SYMBOL =
                Element_symbol.parse(in, opaque, listener);
        final Element_sub ELEM1_SUB =
                Element_sub.parseOptional(in, opaque, listener);

        final Location end = in.getLocation();
        matchEndElement(in, name);

        // The anonymous subclass captures ATTRS. The constructor's initAttrs() call then passes
        // the attributes to initAttrs(Attributes).
        final Element_ref es = new Element_ref(
                ELEM1_LEFTREC, ELEM1_SYMBOL, ELEM1_SUB) {

            @Override
            protected void initAttrs() {
                initAttrs(ATTRS);
            }
        };

        es.setLocation(start, end);

        // Each child parse received the same listener before this point. Children that report
        // themselves the same way are therefore reported before their parent.
        if ( listener != null ) {
            listener.element(es);
        }

        return es;
    }

    /**
     * Semi-parses a list of optional elements.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_ref[] semiparseStar(
            LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        // Collects consecutive ref elements from the iterator. If the next element is anything
        // else or absent, the loop stops and yields an empty array.
        List<Element_ref> list = new ArrayList<Element_ref>();
        while ( lookahead(iter, false) ) {
            list.add(semiparse(iter));
        }
        return list.toArray(new Element_ref[list.size()]);
    }

    /**
     * Semi-parses a list of at least one element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_ref[] semiparsePlus(
            LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        List<Element_ref> list = new ArrayList<Element_ref>();
        // The first element is taken unconditionally, so missing or mismatched content makes
        // semiparse throw.
        do {
            list.add(semiparse(iter));
        } while ( lookahead(iter, false) );
        return list.toArray(new Element_ref[list.size()]);
    }

    /**
     * Semi-parses an optional element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_ref semiparseOptional(
            LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        // Leaves the iterator untouched and returns null when the next element is not a ref.
        if ( lookahead(iter, false) ) {
            return semiparse(iter);
        } else {
            return null;
        }
    }

    /**
     * Checks whether the next element is of this type.
     * 
     * @param iter
     * @param require
     * @return true iff the next element has this tag index.
     */
    static boolean lookahead(
            LookaheadIterator<? extends Element> iter, boolean require) {
        // The hasNext check comes first, so lookahead(0) is never called on an exhausted iterator.
        // The require flag does not affect the result.
        return iter.hasNext() && iter.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Semi-parses a single element.
     * 
     * @param iter
     * @throws TDOMException
     */
    static Element_ref semiparse(
            LookaheadIterator<? extends Element> iter)
            throws TDOMException {

        // Separates running out of content from finding a different element, so each case gets its
        // own message.
        if ( !iter.hasNext() ) {
            throw new TDOMException("expected <" + name
                    + ">, found end");
        }
        // The element is only peeked here and is consumed by next() after the index check
        // succeeds.
        final Element ELEM = iter.lookahead(0);
        if ( ELEM.getTagIndex() != TAG_INDEX ) {
            throw new TDOMException(
                    "expected <" + name + ">, found <" + ELEM.getName() + ">");
        }

        // The tag index check above guarantees the element is an Element_ref unless another type
        // shares index 23.
        return (Element_ref) (iter.next());
    }

    /************************************************************************
     * Visitor
     ************************************************************************/

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's Element_ref overload is chosen at compile time here.
        visitor.visit(this);
    }

    /************************************************************************
     * Matching
     ************************************************************************/

    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's Element_ref action.
        matcher.action(this);
    }

    /**
     * ref has no required attributes, so the check passes and returns this for chaining.
     */
    public final Element_ref checkRequiredAttrs() {
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD-level lookups.
        return new TypedDTD.ElementInfo(name, Element_ref.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Absent optional children are skipped. For example, a ref with only a symbol adds a
        // single entry, and the order leftrec, symbol, sub follows document order.
        if (elem_1_leftrec != null) list.add(elem_1_leftrec);
        if (elem_1_symbol != null) list.add(elem_1_symbol);
        if (elem_1_sub != null) list.add(elem_1_sub);
    }
}
