/*
 * Typed node for the empty element thiz, which has no attributes and no children. Every content
 * operation is empty: set does nothing, encode writes no bytes, decode reads none and just builds
 * a new node, and the snapshot adds nothing. Nodes come from the DOM route, from a SAX stream
 * (start tag directly followed by end tag), or from semiparsing, which takes an existing node off
 * a lookahead iterator by tag index 51. Static star, plus and optional helpers, lazily cached
 * parse and decode closures, and visitor and matcher dispatch follow the same pattern as the other
 * element classes.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The empty element {@code <thiz/>}.
 */
@eu.lorbevio.tools.tdom.doclet.User
@SuppressWarnings({ "serial", "unused" })
public class Element_thiz
        extends
        Element
        implements
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

    // // CONSTRUCTORS:

    public Element_thiz() {
        // initAttrs() runs here so the anonymous subclass in parse(SAXEventStream, …) can apply
        // its attributes. set() then leaves the node without content.
        super(name);
        initAttrs();
        this.set();
    }

    // DOM route: only the element itself is passed up. No content mapping is parsed, since thiz
    // has no children.
    private Element_thiz(org.w3c.dom.Element elem, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(elem);
    }

    // Extracts the DOM element from the mapping and delegates to the private constructor.
    Element_thiz(ContentMapping content, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(extractElement(content), extension, pl);
    }

    // Attributes are applied when non-null, then initAttrs() runs. The children are not iterated
    // here; the whole array goes to semiparseEmpty, and set() leaves the node empty.
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_thiz(Attributes attrs,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... children)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        if (null != attrs)
            initAttrs(attrs);
        initAttrs();
        semiparseEmpty(children);
        this.set();
    }

    // Delegates with null attributes.
    @SafeVarargs
    public Element_thiz(eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>... children)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(null, children);
    }

    // // INFO:

    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the runtime's DTD description.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_thiz.class);
    }

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** the name of the tag as defined in the DTD */
    public static final String TAG_NAME = "thiz";

    /** the globally unique index of <code>{@link #TAG_NAME}</code> */
    public static final int TAG_INDEX = 51;

    /** the name of the element as defined in the DTD */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // Returns 51, the value lookahead and semiparse test for.
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /*
     * ********************************* MUTATORS *********************************
     */

    /**
     * Sets the content, which is always empty; does nothing.
     */
    public void set() {
    }

    // Writes nothing, because there is no content. decode below relies on this by reading nothing.
    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
            throws java.io.IOException {
    }

    static Element_thiz decode(DecodingInputStream in, Extension extension)
            throws java.io.IOException, TdomContentException {
        // No bytes are read. A fresh node is built with the no-arg constructor, the counterpart of
        // the empty encode.
        return new Element_thiz();
    }

    // An empty element has no children to add to the snapshot.
    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> snapshot) {
    }

    // // ELEMENT-RELATED STATIC METHODS:

    static Element_thiz parse(org.w3c.dom.Element elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // DOM entry point.
        return new Element_thiz(elem, extension, pl);
    }

    static Element_thiz parse(ContentMapping content, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Content-mapping entry point, used by the parse closure.
        return new Element_thiz(content, extension, pl);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_thiz, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and cached in the static field. Later calls return the same
        // closure.
        if (null == parseClosure) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_thiz, Element, Extension, TDOMException>() {

                @Override
                public Element_thiz newInstance(ContentMapping content,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    // Content-mapping variant, which uses the DOM route.
                    return Element_thiz.parse(content, extension, pl);
                }

                @Override
                public Element_thiz newInstance(SAXEventStream stream,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    // Stream variant, which uses the SAX parser below.
                    return Element_thiz.parse(stream, extension, pl);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_thiz, Element, Extension, TDOMException> parseClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_thiz, Extension, TdomContentException> getDecodeClosure() {
        // Same lazy caching as above, for binary decoding.
        if (null == decodeClosure) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_thiz, Extension, TdomContentException>() {

                /** the result of {@code decode(in, extension)} */
                @Override
                public Element_thiz newInstance(DecodingInputStream in,
                        Extension extension) throws java.io.IOException, TdomContentException {
                    return Element_thiz.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_thiz, Extension, TdomContentException> decodeClosure;

    // // ELEMENT-RELATED INSTANCE METHODS FOR ATTRS

    @Override
    protected void initAttrs(Attributes attributes) {

    }

    // // VISITING:

    @Override
    public void host(Visitor visitor) {
        // Double dispatch to the visitor overload for Element_thiz.
        visitor.visit(this);
    }

    // // MATCHING:

    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher action for this type.
        matcher.action(this);
    }

    // // SHORTHANDS:

    public final Element_thiz checkRequiredAttrs() {
        // No attributes are required, so the node is returned for chaining.
        return this;
    }

    static Element_thiz[] parseStar(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Zero or more: this loops while the next start tag is <thiz>. It returns an empty array
        // when there is none.
        List<Element_thiz> elems = new ArrayList<Element_thiz>();
        while (lookahead(inputStream, extension, false)) {
            elems.add(parse(inputStream, extension, pl));
        }
        return elems.toArray(new Element_thiz[elems.size()]);
    }

    static Element_thiz[] parsePlus(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_thiz> elems = new ArrayList<Element_thiz>();
        // One or more: the first parse has no lookahead guard, so matchStartElement reports a
        // missing start tag.
        do {
            elems.add(parse(inputStream, extension, pl));
        } while (lookahead(inputStream, extension, false));
        return elems.toArray(new Element_thiz[elems.size()]);
    }

    static Element_thiz parseOptional(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the next start tag is not <thiz>.
        return (lookahead(inputStream, extension, false)
                ? parse(inputStream, extension, pl)
                : null);
    }

    /**
     * @param flag
     *        not used
     */
    static boolean lookahead(SAXEventStream inputStream, Extension extension,
            boolean flag) {
        // True only when the next start element is named thiz. The flag is ignored.
        if (inputStream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /*
     * ******************************* TREE-CONSUMING PARSER *******************************
     */

    /**
     * Parses a single {@code <thiz>} node, including its end tag, from the
     * input stream and reports it to {@code pl} if given.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *         if the input does not match
     */
    public static Element_thiz parse(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // ATTRIBUTES:
        final Location start = inputStream.getLocation();
        // Returns the start tag's attributes. The start location was taken just before it.
        Attributes attrs = matchStartElement(inputStream, name);
        // CONTENT and final GT:
        final Location end = inputStream.getLocation();
        // The end tag must come straight after the start tag, since no content is parsed in
        // between, and the end location is taken between the two.
        matchEndElement(inputStream, name);
        // The anonymous subclass applies the captured attributes through initAttrs(), which the
        // no-arg constructor calls.
        Element_thiz node = new Element_thiz() {

            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        node.setLocation(start, end);
        // The listener is told about the node only after its location is set.
        if (pl != null) {
            pl.element(node);
        }
        return node;
    }

    static Element_thiz[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_thiz> elems = new java.util.ArrayList<Element_thiz>();
        // Zero or more thiz nodes taken from the iterator by tag index.
        while (lookahead(content, false)) {
            elems.add(semiparse(content));
        }
        return elems.toArray(new Element_thiz[elems.size()]);
    }

    static Element_thiz[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_thiz> elems = new java.util.ArrayList<Element_thiz>();
        // At least one: the first semiparse throws on an empty iterator or a different tag.
        do {
            elems.add(semiparse(content));
        } while (lookahead(content, false));
        return elems.toArray(new Element_thiz[elems.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_thiz semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null, and consumes nothing, when the next node is not thiz.
        return lookahead(content, false) ? semiparse(content) : null;
    }

    /**
     * @param flag
     *        not used
     */
    static boolean lookahead(LookaheadIterator<? extends Element> content,
            boolean flag) {
        // An exhausted iterator gives false. Otherwise the node at offset 0 is peeked and its tag
        // index is compared with 51.
        if (!content.hasNext()) {
            return false;
        }
        Element nextSubstantial = content.lookahead(0);
        return nextSubstantial.getTagIndex() == Element_thiz.TAG_INDEX;
    }

    // // TDOM METHODS:

    /**
     * Takes the next node from {@code content}, which must be a
     * {@code <thiz>} element.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *         if the input is exhausted or the next node has another tag
     */
    static Element_thiz semiparse(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Fails with "found end" when nothing is left, or with the other node's name when its tag
        // index differs.
        if (!content.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
        Element nextSubstantial = content.lookahead(0);
        if (nextSubstantial.getTagIndex() != Element_thiz.TAG_INDEX) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found <" +
                            nextSubstantial.getName() + ">");
        }
        // Only now is the peeked node consumed.
        Element_thiz node = (Element_thiz) content.next();
        return node;
    }
}
