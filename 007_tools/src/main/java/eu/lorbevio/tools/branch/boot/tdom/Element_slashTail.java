/*
 * Represents the slashTail tag as a typed node that holds a sequence of Element_alt children, and
 * offers several ways to build it: from a DOM element, from a stream of SAX events, from a list of
 * already built elements, or by decoding a binary stream. Each of these paths ends by filling the
 * elems_1_alt array, which the encoder, the visitor hooks, the snapshot and the accessors then
 * read. Static parse, semiparse and lookahead helpers let enclosing parsers take zero, one, an
 * optional or a repeated occurrence. The lazily built parse and decode closures give the same
 * entry points to generic runtime code.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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

public class Element_slashTail
    extends Element_choiceTail
    implements Visitable<Visitor>,
               Matchable<BaseMatcher> {

    public final static int TAG_INDEX = 12;

    Element_alt[] elems_1_alt;
    /**
     * Wraps the getter as a function value so that code taking a Function can read the children
     * without calling the method itself.
     */
    public static final Function<Element_slashTail, Element_alt[]>
    getElems_1_alt =
            new Function<Element_slashTail, Element_alt[]>() {
                @Override
                public Element_alt[] apply(Element_slashTail arg) {
                    return arg.getElems_1_alt();
                }
            };

    public static final String TAG_NAME = "slashTail";

    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Shared empty array that the no-argument constructor passes to the varargs constructor, so
     * that constructor still runs set and initAttrs.
     */
    private static final Element_alt[] ZERO_CONSTRUCTOR_ARG =
            new Element_alt[]{ };

    /**
     * initAttrs runs before set, so the attributes are ready before the children are checked and
     * stored.
     */
    public Element_slashTail(Element_alt... elems_1_alt) {
        super(name);
        this.initAttrs();
        this.set(elems_1_alt);
    }

    /**
     * Reads the children straight from the DOM content into the field, without going through set
     * or initAttrs.
     */
    private Element_slashTail(org.w3c.dom.Element e, Extension ext,
                              TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(e);
        final ContentMapping content = DTD.dtd.parseContent(e);
        this.elems_1_alt = TypedElement.parsePlus(Element_alt.getParseClosure(), content,
                ext, listener, Element_alt.class);
    }

    Element_slashTail(ContentMapping content, Extension ext,
                      TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(content), ext, listener);
    }

    public Element_slashTail() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Builds the content from already parsed elements, which must all be consumed.
     */
    public Element_slashTail(Element... elems) throws TDOMException {
        super(name);
        final LookaheadIterator<Element> it = new LookaheadIterator<Element>(elems);
        this.set(Element_alt.semiparsePlus(it));
        if (it.hasNext())
            throw new TDOMException("expected end, found <" +
                    it.next().getName() + ">");
        this.initAttrs();
    }

    /**
     * The argument is cloned before it is checked and stored, so later writes to the caller's
     * array do not change this element.
     */
    public void set(Element_alt... elems_1_alt) {
        this.elems_1_alt = Element_alt
                .checkPlus("elems_1_alt", elems_1_alt.clone());
    }

    @Override
    public final void encode(final EncodingOutputStream out, Extension ext)
            throws IOException {
        // Writes the children in array order, which decode reads back through decodePlus into the
        // varargs constructor.
        encodePlus(false, elems_1_alt, out, ext);
    }

    static Element_slashTail decode(DecodingInputStream inp, Extension ext)
            throws IOException, TDOMException {
        return new Element_slashTail(decodePlus(Element_alt.getDecodeClosure(),
                inp, ext, Element_alt.class));
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Returns the held array itself rather than a copy, so writes into it change this element
     * directly.
     */
    public Element_alt[] getElems_1_alt() {
        return elems_1_alt;
    }

    public Element_alt getElem_1_alt(int index) {
        return elems_1_alt[index];
    }

    public int countElems_1_alt() {
        return elems_1_alt.length;
    }

    public void visitElems_1_alt(Visitor visitor) {
        for (int i = 0; i < elems_1_alt.length; i++)
            visitor.visit(elems_1_alt[i]);
    }

    /**
     * Reading the old value first means an index out of range throws
     * ArrayIndexOutOfBoundsException before anything is changed; the new child must pass
     * checkStrict before it replaces the slot.
     */
    public Element_alt setElem_1_alt(int index, Element_alt newElem_1_alt) {
        final Element_alt old = this.getElem_1_alt(index);
        this.elems_1_alt[index] =
                TypedNode.checkStrict("newElem_1_alt", newElem_1_alt);
        return old;
    }

    /**
     * Returns the previous array and stores a checked clone of the new one, so the caller keeps no
     * link to the stored array.
     */
    public Element_alt[] setElems_1_alt(Element_alt... newElems_1_alt) {
        final Element_alt[] old = this.elems_1_alt;
        this.elems_1_alt = Element_alt
                .checkPlus("newElems_1_alt", newElems_1_alt.clone());
        return old;
    }

    static Element_slashTail parse(org.w3c.dom.Element e, Extension ext,
                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_slashTail(e, ext, listener);
    }

    static Element_slashTail parse(ContentMapping e, Extension ext,
                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_slashTail(e, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_slashTail, Element, Extension, TDOMException>
    parseClosure;
    /**
     * The closure is built on the first call and the same instance is returned on every later
     * call; each method in it forwards to the matching static parse overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_slashTail, Element, Extension, TDOMException>
    getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_slashTail, Element, Extension, TDOMException>() {
                        @Override
                        public Element_slashTail newInstance(ContentMapping args,
                                                             Extension ext, TypedNode.ParseListener<Element> l)
                                throws TDOMException {
                            return parse(args, ext, l);
                        }

                        @Override
                        public Element_slashTail newInstance(SAXEventStream st,
                                                             Extension ext, TypedNode.ParseListener<Element> l)
                                throws TDOMException {
                            return parse(st, ext, l);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_slashTail, Extension, TDOMException>
    decodeClosure;
    static TypedContent.DecodingConstructor<? extends Element_slashTail, Extension, TDOMException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_slashTail, Extension, TDOMException>() {
                        @Override
                        public Element_slashTail newInstance(DecodingInputStream arg,
                                                             Extension ext) throws IOException, TDOMException {
                            return decode(arg, ext);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_slashTail[] parseStar(SAXEventStream st, Extension ext,
                                         TypedNode.ParseListener<Element> l) throws TDOMException {
        ArrayList<Element_slashTail> arr = new ArrayList<Element_slashTail>();
        // Zero or more: stops at the first event that is not a slashTail start tag, so an empty
        // result is possible.
        while (lookahead(st, ext, false))
            arr.add(Element_slashTail.parse(st, ext, l));
        return arr.toArray(new Element_slashTail[arr.size()]);
    }

    static Element_slashTail[] parsePlus(SAXEventStream st, Extension ext,
                                         TypedNode.ParseListener<Element> l) throws TDOMException {
        ArrayList<Element_slashTail> arr = new ArrayList<Element_slashTail>();
        // One or more: the first parse runs without a lookahead check, so a missing start tag
        // fails inside matchStartElement.
        do
            arr.add(Element_slashTail.parse(st, ext, l));
        while (lookahead(st, ext, false));
        return arr.toArray(new Element_slashTail[arr.size()]);
    }

    static Element_slashTail parseOptional(SAXEventStream st, Extension ext,
                                           TypedNode.ParseListener<Element> l) throws TDOMException {
        if (lookahead(st, ext, false))
            return Element_slashTail.parse(st, ext, l);
        return null;
    }

    static boolean lookahead(SAXEventStream st, Extension ext, boolean variable) {
        // The decision rests only on whether the next SAX event starts an element named slashTail.
        return st.lookaheadStartElement(name) ? true : false;
    }

    public static Element_slashTail parse(SAXEventStream st, Extension ext,
                                          TypedNode.ParseListener<Element> l) throws TDOMException {
        // location1 marks the start tag and location2 the end tag, so the node's location covers
        // its whole text.
        final Location location1 = st.getLocation();
        matchStartElement(st, name);
        final Element_alt[] elems_1_alt =
                Element_alt.parsePlus(st, ext, l);
        final Location location2 = st.getLocation();
        matchEndElement(st, name);
        // The anonymous subclass overrides initAttrs with an empty body, so the call in the
        // varargs constructor does nothing for nodes built here.
        final Element_slashTail node =
                new Element_slashTail(elems_1_alt) {
                    @Override
                    protected void initAttrs() {
                    }
                };
        node.setLocation(location1, location2);

        // The listener is told about the node only after its location is set, and a null listener
        // is skipped.
        if (null != l)
            l.element(node);
        return node;
    }

    static Element_slashTail[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        final ArrayList<Element_slashTail> arr =
                new ArrayList<Element_slashTail>();
        while (lookahead(it, false))
            arr.add(semiparse(it));
        return arr.toArray(new Element_slashTail[arr.size()]);
    }

    static Element_slashTail[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        final ArrayList<Element_slashTail> arr =
                new ArrayList<Element_slashTail>();
        do
            arr.add(semiparse(it));
        while (lookahead(it, false));
        return arr.toArray(new Element_slashTail[arr.size()]);
    }

    static Element_slashTail semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean variable) {
        // Matching is by tag index and not by name, since the iterator holds nodes that are
        // already built.
        return it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX ? true : false;
    }

    static Element_slashTail semiparse(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (!it.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // The element is only peeked at first, so a mismatch throws and leaves the iterator where
        // it was; the cast that follows assumes that tag index 12 belongs only to this class.
        final Element e = it.lookahead(0);
        if (e.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" +
                    e.getName() + ">");
        return (Element_slashTail)it.next();
    }

    @Override
    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * There are no required attributes to check, so the node is returned as it is, which allows
     * chained calls.
     */
    public final Element_slashTail checkRequiredAttrs() {
        return this;
    }

    /**
     * Pairs the tag name with this class so that the typed DTD can map one to the other.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_slashTail.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        for (Element_alt e : elems_1_alt) list.add(e);
    }
}
