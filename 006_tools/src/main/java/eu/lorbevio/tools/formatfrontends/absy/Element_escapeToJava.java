/*
 * Represents one grammar node holding a required Element_literal followed by an optional
 * Element_block, the block being null when absent. It converts between that node and a DOM
 * element, a SAX event stream, a varargs list of built elements, and an encoded binary stream.
 * Each route reads the literal first and the block second, and encode writes them in that same
 * order so decode can read them back. Lookahead peeks and parse or semiparse consume, and the
 * Star, Plus and Optional variants repeat that pair over sibling runs. Host and identify hand the
 * node to a visitor or matcher.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 ** Abstract grammar rule "escapeToJava"
 **/
@Undocumented
public class Element_escapeToJava
    extends Element
    implements Visitable<Visitor>,Matchable<BaseMatcher>
{
    /**
     * Numeric tag that the iterator-based lookahead and semiparse compare to spot this node among
     * already built elements.
     */
    public static final int TAG_INDEX = 52;
    /**
     * Required first child; every setter routes it through checkStrict.
     */
    Element_literal elem_1_literal;
    /**
     * Optional second child; null means the block is absent, and hasElem_1_block, encode and the
     * snapshot all test for that.
     */
    Element_block elem_1_block;
    public static final String TAG_NAME = "escapeToJava";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Parsing adapter for generic runtime code, created on the first getParseClosure call and then
     * reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_escapeToJava, Element, Extension, RuntimeException> parseClosure;
    /**
     * Decoding adapter, cached the same way by getDecodeClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_escapeToJava, Extension, RuntimeException> decodeClosure;
    /**
     * Direct construction; the literal is checked by set while the block may be passed as null.
     */
    public Element_escapeToJava(Element_literal elem_1_literal, Element_block elem_1_block) {
        super(name);
        set(elem_1_literal, elem_1_block);
    }
    /**
     ** Constructor for prototype value parsing.
     **/
    private Element_escapeToJava(org.w3c.dom.Element root, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Superclass setup from the DOM root comes first, then the DTD splits the content into an
        // ordered mapping.
        super(root);
        ContentMapping mapping = DTD.dtd.parseContent(root);
        // Position counter into the mapping; literal is read at 0, then the optional block at 1,
        // so this order must match the grammar.
        int index = 0;
        elem_1_literal = Element_literal.parse(mapping.getElem(index++), ext, listener);
        // TypedElement.parseOptional reads the block slot through this class's parse closure.
        elem_1_block = TypedElement.parseOptional(Element_block.getParseClosure(), mapping.getElem(index++), ext, listener);
    }
    /**
     ** Constructor for prototype parsing.
     **/
    Element_escapeToJava(ContentMapping __mapping__, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        // Reduces the mapping to its DOM element and delegates, so both prototype parsing routes
        // share one body.
        this(extractElement(__mapping__), ext, listener);
    }
    /**
     ** Constructor for prototype semiparsing.
     **/
    @SafeVarargs
    private Element_escapeToJava(TypedAttribute.__PreAtts __semipreconstruct, Element... __elements) throws TdomContentException {
        // Consumes the varargs elements in grammar order: one literal, then a block if one comes
        // next. For example, [literal, block] fills both fields and leaves the iterator empty.
        // With [literal, x], where x is not taken by the optional block step, x stays pending and
        // the leftover check throws naming it.
        super(name);
        Iterators.MultipleLookaheadIterator<Element> it = new Iterators.MultipleLookaheadIterator<Element>(__elements);
        Element_literal elem_1_literal = Element_literal.semiparse(it);
        // Takes a block only when the next element is one; otherwise the field stays null and
        // nothing is consumed.
        Element_block elem_1_block = Element_block.semiparseOptional(it);
        set(elem_1_literal, elem_1_block);
        // Leftover check: the rule allows nothing after the block, so the next unconsumed element
        // is reported by name.
        if (it.hasNext()) {
            throw new TdomContentException(null, it.next().getName());
        }
    }
    /**
     * Semiparsing entry with SAX attributes. Content is checked first, and initAttrsSafe runs only
     * for a non-null attribute set.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_escapeToJava(Attributes __atts, Element... __elements) throws TdomContentException {
        this(TypedAttribute.__preAtts, __elements);
        if (__atts != null) {
            initAttrsSafe(null, null, __atts);
        }
    }
    /**
     ** Constructor for prototype construction.
     **/
    @SafeVarargs
    public Element_escapeToJava(Element... __elements) throws TdomContentException {
        // Plain varargs construction with the same content check and no attributes.
        this(TypedAttribute.__preAtts, __elements);
    }
    /**
     * Replaces both children at once: the literal goes through checkStrict, while the block is
     * stored as given, null included.
     */
    public void set(Element_literal elem_1_literal, Element_block elem_1_block) {
        this.elem_1_literal = checkStrict("elem_1_literal", elem_1_literal);
        this.elem_1_block = elem_1_block;
    }
    /**
     * Writes the literal and then the optional block; encodeOptional marks whether the block is
     * present so decode can follow the same layout.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension ext) throws IOException {
        elem_1_literal.encode(false, stream, ext);
        encodeOptional(false, elem_1_block, stream, ext);
    }
    /**
     * Reads in the encoding order: literal first, then the optional block through its decode
     * closure. The cast is needed because decodeOptional returns a general type.
     */
    static Element_escapeToJava decode(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException {
        return new Element_escapeToJava(
            Element_literal.decode(stream, ext),
            (Element_block) decodeOptional(Element_block.getDecodeClosure(), stream, ext));
    }
    /**
     * Adds children in grammar order; the absent block is skipped, so the list holds one or two
     * entries.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        list.add(elem_1_literal);
        if (elem_1_block!=null)
            list.add(elem_1_block);
    }
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }
    @Undocumented
    public Element_literal getElem_1_literal() {
        return elem_1_literal;
    }
    /**
     * Stores a new literal after checkStrict and returns the replaced one.
     */
    @Undocumented
    public Element_literal setElem_1_literal(Element_literal elem_1_literal) {
        Element_literal res = getElem_1_literal();
        this.elem_1_literal = checkStrict("newElem_1_literal", elem_1_literal);
        return res;
    }
    /**
     * Block presence is just a null test on the field.
     */
    @Undocumented
    public boolean hasElem_1_block() {
        return elem_1_block!=null;
    }
    /**
     * May return null when the block is absent.
     */
    @Opt
    @Undocumented
    public Element_block getElem_1_block() {
        return elem_1_block;
    }
    /**
     * Stores a new block through checkStrict and returns the previous one, which may be null.
     */
    @Undocumented
    public Element_block setElem_1_block(Element_block elem_1_block) {
        Element_block res = getElem_1_block();
        this.elem_1_block = checkStrict("newElem_1_block", elem_1_block);
        return res;
    }
    /**
     * Static factories through which the closures and other rules reach the non-public
     * constructors.
     */
    static Element_escapeToJava parse(org.w3c.dom.Element root, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_escapeToJava(root, ext, listener);
    }
    static Element_escapeToJava parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_escapeToJava(mapping, ext, listener);
    }
    /**
     ** Runtime-callable creation method.
     **/
    static TypedContent.ParsingConstructor<? extends Element_escapeToJava, Element, Extension, RuntimeException> getParseClosure() {
        // Created on the first call only; both newInstance methods forward to the matching static
        // parse overload.
        if (parseClosure==null)
            parseClosure = new TypedContent.ParsingConstructor<Element_escapeToJava, Element, Extension, RuntimeException>() {
            @Override
            public Element_escapeToJava newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                return Element_escapeToJava.parse(mapping, ext, listener);
            }
            @Override
            public Element_escapeToJava newInstance(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                return Element_escapeToJava.parse(source, ext, listener);
            }
        };
        return parseClosure;
    }
    /**
     ** Runtime-callable creation method.
     **/
    static TypedContent.DecodingConstructor<? extends Element_escapeToJava, Extension, RuntimeException> getDecodeClosure() {
        // Created on the first call only; newInstance forwards to the static decode.
        if (decodeClosure==null)
            decodeClosure = new TypedContent.DecodingConstructor<Element_escapeToJava, Extension, RuntimeException>() {
            @Override
            public Element_escapeToJava newInstance(DecodingInputStream stream, Extension ext) throws IOException, TdomContentException {
                return Element_escapeToJava.decode(stream, ext);
            }
        };
        return decodeClosure;
    }
    /**
     ** Subparse an STAR collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the list of decorated elements
     **/
    static Element_escapeToJava[] parseStar(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Reads zero or more consecutive nodes of this rule and returns an empty array, not null,
        // when none match.
        ArrayList<Element_escapeToJava> sublist = new ArrayList<Element_escapeToJava>();
        while (lookahead(source, ext, false))
            sublist.add(parse(source, ext, listener));
        return sublist.toArray(new Element_escapeToJava[sublist.size()]);
    }
    /**
     ** Subparse an PLUS collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the list of decorated elements
     **/
    static Element_escapeToJava[] parsePlus(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_escapeToJava> sublist = new ArrayList<Element_escapeToJava>();
        // The do-while parses before testing, so at least one node is required; a wrong first tag
        // surfaces in matchStartElement.
        do {
            sublist.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return sublist.toArray(new Element_escapeToJava[sublist.size()]);
    }
    /**
     ** Subparse an OPTIONAL collection.
     ** @param source the event stream to read from
     ** @param ext {@link Extension} object for context and injection
     ** @param listener a {@link TypedNode.ParseListener} which reacts on termination of elements;
     ** @return the decorated element, if it is the next element in the stream; <b>null</b>, otherwise
     **/
    static Element_escapeToJava parseOptional(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Returns null without consuming anything when the next start tag has another name.
        return lookahead(source, ext, false) ? parse(source, ext, listener) : null;
    }
    /**
     * Only the next start element's name decides; ext and ignoreIgnorables are unused.
     */
    static boolean lookahead(SAXEventStream source, Extension ext, boolean ignoreIgnorables) {
        if (source.lookaheadStartElement(name))
            return true;
        return false;
    }
    public static Element_escapeToJava parse(SAXEventStream source, Extension ext, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        // Start location is taken before the opening tag is consumed, so the node's range covers
        // its own start tag.
        Location ___streamloc = source.getLocation();
        matchStartElement(source, name);
        // Ethereal items right after the start tag become the result's preceding ethereals.
        List ethereals = extractEthereals(source);
        Element_literal elem_1_literal = Element_literal.parse(source, ext, listener);
        // The block is read only if its own lookahead matches; otherwise it is null and the end
        // tag is expected next.
        Element_block elem_1_block = Element_block.parseOptional(source, ext, listener);
        // End location is taken before the closing tag is matched, so the range stops where the
        // end tag begins.
        Location ___endloc = source.getLocation();
        matchEndElement(source, name);
        Element_escapeToJava result = new Element_escapeToJava(elem_1_literal, elem_1_block);
        result.setLocation(___streamloc, ___endloc);
        if (!ethereals.isEmpty())
            result.getPrecedingEthereals().addAll(ethereals);
        // Ethereals after the end tag are attached as trailing ethereals of this node.
        List ethes7 = extractEthereals(source);
        if (!ethes7.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(ethes7);
        // The listener is told only after both children are parsed and location and ethereals are
        // set on the result.
        if (listener != null)
            listener.element(result);
        return result;
    }
    /**
     * Takes matching elements until the iterator is empty or the next one has another tag index.
     */
    static Element_escapeToJava[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        ArrayList<Element_escapeToJava> list = new ArrayList<Element_escapeToJava>();
        while (lookahead(it, false))
            list.add(semiparse(it));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }
    static Element_escapeToJava[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        ArrayList<Element_escapeToJava> list = new ArrayList<Element_escapeToJava>();
        // The first semiparse runs unconditionally, so an empty iterator or a different first
        // element throws.
        do {
            list.add(semiparse(it));
        } while (lookahead(it, false));
        return list.toArray(new Element_escapeToJava[list.size()]);
    }
    @Opt
    static Element_escapeToJava semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        return lookahead(it, false) ? semiparse(it) : null;
    }
    /**
     * Peeks without consuming; the boolean argument is ignored.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean dummy) {
        if (it.hasNext())
            if (it.lookahead(0).getTagIndex() == Element_escapeToJava.TAG_INDEX)
                return true;
        return false;
    }
    static Element_escapeToJava semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it) throws TdomContentException {
        // An empty iterator gives TdomContentEndException, while a mismatched next element gives
        // TdomContentException with its name. Only a match is consumed, and the cast is guarded by
        // the tag index test.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        Element next = it.lookahead(0);
        if (next.getTagIndex() == Element_escapeToJava.TAG_INDEX)
            return (Element_escapeToJava) it.next();
        throw new TdomContentException(null, next.getName());
    }
    /**
     ** standard implementation of {@link eu.lorbevio.tools.tdom.runtime.Visitable}
     **/
    @Override
    public void host(Visitor v) {
        // Double dispatch to the visitor's overload for this rule.
        v.visit(this);
    }
    /**
     ** standard implementation of {@link eu.lorbevio.tools.tdom.runtime.Matchable}
     **/
    @Override
    public void identify(BaseMatcher t) {
        // Double dispatch to the matcher's action overload for this rule.
        t.action(this);
    }
    /**
     * No attributes are declared for this rule, so the node returns itself unchanged.
     */
    public final Element_escapeToJava checkRequiredAttrs() {
        return this;
    }
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_escapeToJava.class);
    }
}
