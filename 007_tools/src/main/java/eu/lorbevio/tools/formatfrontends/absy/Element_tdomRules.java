/*
 * Typed node for a tdomRules element whose content is one or more Element_tdomRule children,
 * stored in an array. Nodes are built in several ways: directly from rule nodes, from a DOM
 * element through the DTD content mapping, by binary decoding, by a streaming SAX parser that
 * consumes start tag, children and end tag, or by semiparsing, which takes already-built nodes off
 * a lookahead iterator by tag index. The static star, plus and optional helpers give the *, + and
 * ? cardinalities by repeating lookahead then parse. Lazily cached closures let generic runtime
 * code call parse and decode, and host and identify dispatch to visitors and matchers.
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
 * Element holding a non-empty sequence of {@link Element_tdomRule}
 * nodes.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_tdomRules
        extends
        Element
        implements
        eu.lorbevio.tools.tdom.runtime.Visitable<Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<BaseMatcher> {

    // // CONSTRUCTORS:

    public Element_tdomRules(Element_tdomRule... elems_1_tdomRule) {
        // initAttrs() is called inside the constructor, so the anonymous subclass made by
        // parse(SAXEventStream, …) applies its captured attributes here, before set stores the
        // rule nodes.
        super(name);
        initAttrs();
        this.set(elems_1_tdomRule);
    }

    /**
     * DOM route: the DTD splits the element's children into a content mapping, and
     * TypedElement.parsePlus builds the rule nodes from it through the Element_tdomRule parse
     * closure. This path never calls initAttrs.
     */
    private Element_tdomRules(org.w3c.dom.Element elem, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(elem);
        eu.lorbevio.tools.tdom.runtime.ContentMapping content = DTD.dtd.parseContent(
                elem);
        this.elems_1_tdomRule =
                eu.lorbevio.tools.tdom.runtime.TypedElement.parsePlus(
                        Element_tdomRule.getParseClosure(), content, extension,
                        pl, Element_tdomRule.class);
    }

    /**
     * Pulls the DOM element out of the mapping and hands it to the private DOM constructor, which
     * does all the parsing.
     */
    Element_tdomRules(ContentMapping content, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(extractElement(content), extension, pl);
    }

    /**
     * Passes the shared empty array; because its static type is Element_tdomRule[], Java selects
     * the Element_tdomRule varargs constructor rather than the Element one.
     */
    public Element_tdomRules() {
        this(Element_tdomRules.ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Attributes are applied first when given, then initAttrs() runs. The children are wrapped in
     * a lookahead iterator, and semiparsePlus takes the leading run of rule nodes. Anything left
     * over is an error: for children [rule, rule, X], two rules are taken and the exception reads
     * "expected end, found <" followed by X's name and ">".
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    public Element_tdomRules(Attributes attrs,
            Element... children)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        if (null != attrs)
            initAttrs(attrs);
        initAttrs();
        LookaheadIterator<Element> content = new LookaheadIterator<Element>(
                children);
        this.set(Element_tdomRule.semiparsePlus(content));
        if (content.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected end, found <" + content.next().getName() + ">");
        }
    }

    /**
     * Delegates with null attributes, so only the children decide the content.
     */
    @SafeVarargs
    public Element_tdomRules(Element... children)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        this(null, children);
    }

    // // INFO:

    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the runtime's DTD description.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name,
                Element_tdomRules.class);
    }

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /** the name of the tag as defined in the DTD */
    public static final String TAG_NAME = "tdomRules";

    /** the globally unique index of <code>{@link #TAG_NAME}</code> */
    public static final int TAG_INDEX = 0;

    /** the name of the element as defined in the DTD */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Returns 0. The two lookahead methods and semiparse compare nodes against this value.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // // ACCESSORS:

    Element_tdomRule[] elems_1_tdomRule;

    /**
     * Returns the stored array itself, so writing into it changes this node without passing
     * through checkPlus.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_tdomRule[] getElems_1_tdomRule() {
        return this.elems_1_tdomRule;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_tdomRule getElem_1_tdomRule(int index) {
        // An index outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_tdomRule[index];
    }

    /**
     * The count is the stored array's length.
     */
    public int countElems_1_tdomRule() {
        return this.elems_1_tdomRule.length;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public void visitElems_1_tdomRule(Visitor visitor) {
        // Visits the rules in stored order, with one visitor.visit call per child.
        for (int i = 0; i < this.elems_1_tdomRule.length; i++) {
            visitor.visit(this.elems_1_tdomRule[i]);
        }
    }

    /* ********************************* MUTATORS ********************************* */

    /**
     * Sets the entire sequence of {@code Element_tdomRule} nodes.
     * 
     * @param elems_1_tdomRule the new nodes (minimum cardinality: 1)
     * 
     * @see #getElems_1_tdomRule
     */
    public void set(Element_tdomRule... elems_1_tdomRule) {
        // The argument is cloned before checkPlus, so later writes to the caller's array do not
        // reach this node.
        this.elems_1_tdomRule = checkPlus("elems_1_tdomRule",
                elems_1_tdomRule.clone());
    }

    /*
     * ****************************** SETTER ******************************
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_tdomRule setElem_1_tdomRule(int index,
            Element_tdomRule newElem_1_tdomRule) {
        // Reading the old value first means an out-of-range index throws before anything is
        // written. The replacement goes through checkStrict.
        Element_tdomRule oldElem_1_tdomRule = this.getElem_1_tdomRule(index);
        this.elems_1_tdomRule[index] = checkStrict("newElem_1_tdomRule",
                newElem_1_tdomRule);
        return oldElem_1_tdomRule;
    }

    /**
     * Exchanges the entire sequence of {@code Element_tdomRule} nodes.
     * 
     * @param newElems_1_tdomRule the new nodes (minimum cardinality: 1)
     * 
     * @return the old nodes (see {@link #getElems_1_tdomRule()})
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_tdomRule[] setElems_1_tdomRule(
            Element_tdomRule... newElems_1_tdomRule) {
        // Returns the previous array object unchanged. The new content is a clone, checked under
        // the name newElems_1_tdomRule.
        Element_tdomRule[] oldElems_1_tdomRule = this.elems_1_tdomRule;
        this.elems_1_tdomRule = checkPlus("newElems_1_tdomRule",
                newElems_1_tdomRule.clone());
        return oldElems_1_tdomRule;
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension extension)
            throws java.io.IOException {
        // Writes the child sequence through encodePlus. decode must read it back in the same
        // order.
        this.encodePlus(false, this.elems_1_tdomRule, out, extension);
    }

    static Element_tdomRules decode(DecodingInputStream in, Extension extension)
            throws java.io.IOException, TdomContentException {
        // Reads the rule sequence with the Element_tdomRule decode closure, then builds the node
        // with the public varargs constructor, so set and checkPlus apply.
        return new Element_tdomRules(
                decodePlus(Element_tdomRule.getDecodeClosure(), in, extension,
                        Element_tdomRule.class));
    }

    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> snapshot) {
        // Adds each child rule to the snapshot in document order. Nothing is added for this
        // element itself.
        for (Element_tdomRule c : this.elems_1_tdomRule) {
            snapshot.add(c);
        }
    }

    // // ELEMENT-RELATED STATIC METHODS:

    static Element_tdomRules parse(org.w3c.dom.Element elem,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for the DOM route.
        return new Element_tdomRules(elem, extension, pl);
    }

    static Element_tdomRules parse(ContentMapping content, Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for the content-mapping route, used by the parse closure.
        return new Element_tdomRules(content, extension, pl);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tdomRules, Element, Extension, TDOMException> getParseClosure() {
        // The closure is created on the first call and cached in the static field, so later calls
        // return the same object.
        if (null == parseClosure) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_tdomRules, Element, Extension, TDOMException>() {

                @Override
                public Element_tdomRules newInstance(ContentMapping content,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    // Content-mapping variant, which goes to the DOM route.
                    return Element_tdomRules.parse(content, extension, pl);
                }

                @Override
                public Element_tdomRules newInstance(SAXEventStream stream,
                        Extension extension,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    // Stream variant, which goes to the SAX parser below.
                    return Element_tdomRules.parse(stream, extension, pl);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_tdomRules, Element, Extension, TDOMException> parseClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tdomRules, Extension, TdomContentException> getDecodeClosure() {
        // Same lazy caching as the parse closure, here for binary decoding.
        if (null == decodeClosure) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_tdomRules, Extension, TdomContentException>() {

                /** the result of {@code decode(in, extension)} */
                @Override
                public Element_tdomRules newInstance(DecodingInputStream in,
                        Extension extension) throws java.io.IOException, TdomContentException {
                    return Element_tdomRules.decode(in, extension);
                }
            };
        }
        return decodeClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_tdomRules, Extension, TdomContentException> decodeClosure;

    // // ELEMENT-RELATED INSTANCE METHODS FOR ATTRS

    @Override
    protected void initAttrs(Attributes attributes) {

    }

    // // VISITING:

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for Element_tdomRules is chosen here.
        visitor.visit(this);
    }

    // // MATCHING:

    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's action for this type.
        matcher.action(this);
    }

    // // SHORTHANDS:

    public final Element_tdomRules checkRequiredAttrs() {
        // The element has no required attributes, so the check just returns the node for chaining.
        return this;
    }

    /**
     * Shared empty array, used only by the no-arg constructor.
     */
    private static final Element_tdomRule[] ZERO_CONSTRUCTOR_ARG = new Element_tdomRule[0];

    static Element_tdomRules[] parseStar(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Zero or more: this loops while the next start tag is <tdomRules>, and returns an empty
        // array when none follows.
        List<Element_tdomRules> elems = new ArrayList<Element_tdomRules>();
        while (lookahead(inputStream, extension, false)) {
            elems.add(parse(inputStream, extension, pl));
        }
        return elems.toArray(new Element_tdomRules[elems.size()]);
    }

    static Element_tdomRules[] parsePlus(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        List<Element_tdomRules> elems = new ArrayList<Element_tdomRules>();
        // One or more: the first parse runs without a lookahead, so a missing start tag is
        // reported by matchStartElement.
        do {
            elems.add(parse(inputStream, extension, pl));
        } while (lookahead(inputStream, extension, false));
        return elems.toArray(new Element_tdomRules[elems.size()]);
    }

    static Element_tdomRules parseOptional(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the next start tag is not <tdomRules>.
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
        // True only when the stream's next start element has this element's name. The flag is
        // ignored.
        if (inputStream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    /*
     * ******************************* TREE-CONSUMING PARSER *******************************
     */

    /**
     * Parses a single {@code <tdomRules>} node, including its content and
     * end tag, from the input stream and reports it to {@code pl} if given.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *         if the input does not match
     */
    public static Element_tdomRules parse(SAXEventStream inputStream,
            Extension extension,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<Element> pl)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // ATTRIBUTES:
        final Location start = inputStream.getLocation();
        // Matches the <tdomRules> start tag and returns its attributes. The start location is
        // taken just before it.
        Attributes attrs = matchStartElement(inputStream, name);
        // CONTENT and final GT:
        Element_tdomRule[] elems_1_tdomRule = Element_tdomRule.parsePlus(
                inputStream, extension, pl);
        // The end location is taken after the children and before the end tag, so the node's span
        // stops where </tdomRules> begins.
        final Location end = inputStream.getLocation();
        matchEndElement(inputStream, name);
        // The anonymous subclass overrides initAttrs() to apply the parsed attributes. It runs
        // during construction because the constructor calls initAttrs().
        Element_tdomRules node = new Element_tdomRules(elems_1_tdomRule) {

            @Override
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        node.setLocation(start, end);
        // The listener hears about the node only after it is complete. The same listener was
        // already given to the child parse.
        if (pl != null) {
            pl.element(node);
        }
        return node;
    }

    static Element_tdomRules[] semiparseStar(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_tdomRules> elems = new java.util.ArrayList<Element_tdomRules>();
        // Zero or more nodes taken from the iterator by tag index.
        while (lookahead(content, false)) {
            elems.add(semiparse(content));
        }
        return elems.toArray(new Element_tdomRules[elems.size()]);
    }

    static Element_tdomRules[] semiparsePlus(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<Element_tdomRules> elems = new java.util.ArrayList<Element_tdomRules>();
        // At least one: the first semiparse has no lookahead guard, so an empty iterator or a
        // different tag throws.
        do {
            elems.add(semiparse(content));
        } while (lookahead(content, false));
        return elems.toArray(new Element_tdomRules[elems.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_tdomRules semiparseOptional(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null, and consumes nothing, when the next node is not a tdomRules node.
        return lookahead(content, false) ? semiparse(content) : null;
    }

    /**
     * @param flag
     *        not used
     */
    static boolean lookahead(LookaheadIterator<? extends Element> content,
            boolean flag) {
        // An exhausted iterator gives false. Otherwise the node at offset 0 is peeked, not taken,
        // and its tag index is compared with 0.
        if (!content.hasNext()) {
            return false;
        }
        Element nextSubstantial = content.lookahead(0);
        return nextSubstantial.getTagIndex() == Element_tdomRules.TAG_INDEX;
    }

    // // TDOM METHODS:

    /**
     * Takes the next node from {@code content}, which must be a
     * {@code <tdomRules>} element.
     * 
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *         if the input is exhausted or the next node has another tag
     */
    static Element_tdomRules semiparse(
            LookaheadIterator<? extends Element> content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {

        // Two failures are possible: no node left gives "expected <name>, found end", and a node
        // with another tag index gives a message naming that node.
        if (!content.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
        Element nextSubstantial = content.lookahead(0);
        if (nextSubstantial.getTagIndex() != Element_tdomRules.TAG_INDEX) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found <" +
                            nextSubstantial.getName() + ">");
        }
        // Only now is the peeked node consumed from the iterator.
        Element_tdomRules node = (Element_tdomRules) content.next();
        return node;
    }
}
