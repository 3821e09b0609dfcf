/*
 * Models the star tag as an empty modifier node, so every way of building it gives a node that
 * carries only its tag and location. Encoding writes nothing and decoding reads nothing. The SAX
 * parser matches a start tag followed directly by its end tag. The semiparse helpers pick nodes
 * that are already built out of an element list by tag index. The same lazily created closures and
 * repetition helpers as in Element_slashTail let generic parsing code treat it like any other
 * element.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

public class Element_star
    extends Element_modifier
    implements Visitable<Visitor>,
               Matchable<BaseMatcher> {

    public final static int TAG_INDEX = 19;

    public static final String TAG_NAME = "star";

    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * set takes no arguments and does nothing, so this constructor only prepares the attributes.
     */
    public Element_star() {
        super(name);
        this.initAttrs();
        this.set();
    }

    /**
     * Keeps only what the superclass takes from the DOM element, since there is no content to
     * parse.
     */
    private Element_star(org.w3c.dom.Element e, Extension ext,
                         TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(e);
    }

    /**
     * extractElement pulls the DOM element out of the content mapping so that both parse overloads
     * share the private constructor.
     */
    Element_star(ContentMapping content, Extension ext,
                 TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(content), ext, listener);
    }

    public void set() {
    }

    /**
     * This element is empty.
     *
     * @throws IOException
     */
    @Override
    public final void encode(final EncodingOutputStream out, Extension ext)
            throws IOException {
    }

    /**
     * Nothing is read from the stream, which matches the empty encode, so each star node costs no
     * bytes beyond whatever the caller writes for its tag.
     */
    static Element_star decode(DecodingInputStream inp, Extension ext)
            throws IOException, TDOMException {
        return new Element_star();
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_star parse(org.w3c.dom.Element e, Extension ext,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_star(e, ext, listener);
    }

    static Element_star parse(ContentMapping e, Extension ext,
                              TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_star(e, ext, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, TDOMException>
    parseClosure;
    /**
     * Built on first use and then reused; both newInstance variants forward to the static parse
     * overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_star, Element, Extension, TDOMException>
    getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_star, Element, Extension, TDOMException>() {
                        @Override
                        public Element_star newInstance(ContentMapping args,
                                                        Extension ext, TypedNode.ParseListener<Element> l)
                                throws TDOMException {
                            return parse(args, ext, l);
                        }

                        @Override
                        public Element_star newInstance(SAXEventStream st,
                                                        Extension ext, TypedNode.ParseListener<Element> l)
                                throws TDOMException {
                            return parse(st, ext, l);
                        }
                    };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_star, Extension, TDOMException>
    decodeClosure;
    /**
     * The decoding closure is likewise created once and then returned on every call.
     */
    static TypedContent.DecodingConstructor<? extends Element_star, Extension, TDOMException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_star, Extension, TDOMException>() {
                        @Override
                        public Element_star newInstance(DecodingInputStream arg,
                                                        Extension ext) throws IOException, TDOMException {
                            return decode(arg, ext);
                        }
                    };
        }
        return decodeClosure;
    }

    static Element_star[] parseStar(SAXEventStream st, Extension ext,
                                    TypedNode.ParseListener<Element> l) throws TDOMException {
        ArrayList<Element_star> arr = new ArrayList<Element_star>();
        // Zero or more: the loop ends at the first event that is not a star start tag.
        while (lookahead(st, ext, false))
            arr.add(Element_star.parse(st, ext, l));
        return arr.toArray(new Element_star[arr.size()]);
    }

    static Element_star[] parsePlus(SAXEventStream st, Extension ext,
                                    TypedNode.ParseListener<Element> l) throws TDOMException {
        ArrayList<Element_star> arr = new ArrayList<Element_star>();
        // One or more: the first parse runs unchecked, so the absence of a star tag is reported by
        // matchStartElement.
        do
            arr.add(Element_star.parse(st, ext, l));
        while (lookahead(st, ext, false));
        return arr.toArray(new Element_star[arr.size()]);
    }

    static Element_star parseOptional(SAXEventStream st, Extension ext,
                                      TypedNode.ParseListener<Element> l) throws TDOMException {
        // Returns null instead of throwing when the next event is not a star start tag.
        if (lookahead(st, ext, false))
            return Element_star.parse(st, ext, l);
        return null;
    }

    static boolean lookahead(SAXEventStream st, Extension ext, boolean variable) {
        // Decides only by whether the next SAX event starts an element named star.
        return st.lookaheadStartElement(name) ? true : false;
    }

    public static Element_star parse(SAXEventStream st, Extension ext,
                                     TypedNode.ParseListener<Element> l) throws TDOMException {
        final Location location1 = st.getLocation();
        // No children are parsed between the two matches, so the end tag must follow the start tag
        // directly.
        matchStartElement(st, name);
        final Location location2 = st.getLocation();
        matchEndElement(st, name);
        // The empty initAttrs override makes the no-argument constructor's initAttrs call do
        // nothing for nodes built from SAX events.
        final Element_star node =
                new Element_star() {
                    @Override
                    protected void initAttrs() {
                    }
                };
        node.setLocation(location1, location2);

        // The listener sees the node after its location is set; a null listener is allowed.
        if (null != l)
            l.element(node);
        return node;
    }

    static Element_star[] semiparseStar(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        final ArrayList<Element_star> arr =
                new ArrayList<Element_star>();
        while (lookahead(it, false))
            arr.add(semiparse(it));
        return arr.toArray(new Element_star[arr.size()]);
    }

    static Element_star[] semiparsePlus(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        final ArrayList<Element_star> arr =
                new ArrayList<Element_star>();
        do
            arr.add(semiparse(it));
        while (lookahead(it, false));
        return arr.toArray(new Element_star[arr.size()]);
    }

    static Element_star semiparseOptional(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (lookahead(it, false))
            return semiparse(it);
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it, boolean variable) {
        // Compares tag indices of built nodes; an exhausted iterator gives false.
        return it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX ? true : false;
    }

    static Element_star semiparse(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (!it.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // The element is peeked at before it is consumed, so an error leaves the iterator
        // unchanged; a tag index of 19 is taken to mean the element is an Element_star.
        final Element e = it.lookahead(0);
        if (e.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" +
                    e.getName() + ">");
        return (Element_star)it.next();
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
     * With no required attributes, the node is returned as it is for chaining.
     */
    public final Element_star checkRequiredAttrs() {
        return this;
    }

    /**
     * Registers the tag name together with this class for lookup in the typed DTD.
     */
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_star.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // no content
    }
}
