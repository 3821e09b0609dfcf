/*
 * Typed tree node for a switch statement, whose content is one required expression child followed
 * by an optional switch block child. Nodes are built by the direct constructor, by DOM parsing
 * through the DTD's ContentMapping, by semiparsing a flat child array through a LookaheadIterator,
 * by the static SAX parse, or by binary decoding, and each of these fills the expression before
 * the switch block. encode and decode must keep that same order so a round trip works. Static
 * lookahead and semiparse helpers let an enclosing parser test whether the next child is this
 * element, by name on a SAX stream or by tag index 86 on an iterator. The Star, Plus and Optional
 * variants add zero-or-more, one-or-more and zero-or-one cardinality, and cached closures hand
 * construction to generic runtime code.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * TagIndex = 86
 */
@Undocumented
public class Element_switchStmt
        extends Element_stmt
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag index 86 is what both semiparsing checks below compare against.
     */
    public static final int TAG_INDEX = 86;

    /**
     * Required expression child. set and setElem_1_expr store it through checkStrict, while encode
     * and __dumpElementSnapshot use it with no null test.
     */
    Element_expr elem_1_expr; // required
    /**
     * Optional switch block child, where null means absent; hasElem_1_switchBlock, encodeOptional
     * and __dumpElementSnapshot all treat it that way.
     */
    Element_switchBlock elem_1_switchBlock;

    public static final String TAG_NAME = "switchStmt";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Element name used by the SAX lookahead, by matchStartElement and matchEndElement, and by the
     * direct and semiparsing constructors when they call the superclass.
     */
    public static final NamespaceName name = new NamespaceName("switchStmt");

    /**
     * Constructor for regular runtime containers, accepting all child
     * containers and checking their containment.
     * 
     */
    public Element_switchStmt(Element_expr elem_1_expr,
            Element_switchBlock elem_1_switchBlock) {
        // Both children then go through set, so the strict check on the expression also applies to
        // directly built nodes.
        super(name);
        set(elem_1_expr, elem_1_switchBlock);
    }

    /**
     * Parsing constructor, reading the content of a DOM element and matching
     * it against the content model.
     */
    private Element_switchStmt(org.w3c.dom.Element source,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        // The superclass is built from the DOM element itself, and the content is matched only
        // after that.
        super(source);
        /*
         * match the source against the DTD, retrieving info about the
         * matching...
         */
        final ContentMapping mapping = DTD.dtd.parseContent(source);
        /* cursor to track each child container against type & cardinality */
        int cursor = 0;

        /* required child */
        this.elem_1_expr = Element_expr.parse(mapping.getElem(cursor++),
                extensionInfo, automaticsListener);

        /* optional child */
        this.elem_1_switchBlock = TypedElement.parseOptional(
                Element_switchBlock.getParseClosure(), mapping.getElem(cursor++),
                extensionInfo, automaticsListener);

    }

    /*
     * Parsing constructor, accepting a ContentMapping
     */
    Element_switchStmt(ContentMapping mapping, Extension extensionInfo,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Hands the DOM element taken from the mapping to the DOM constructor, so both DOM paths
        // share one way of matching content.
        this(extractElement(mapping), extensionInfo, listener);
    }

    /**
     * Semiparsing constructor, matching the given children against the
     * content model.
     */
    @SafeVarargs
    private Element_switchStmt(
            TypedAttribute.__PreAtts dummy,
            Element... children)
            throws TdomContentException {
        super(name);
        // Java evaluates arguments left to right, so Element_expr.semiparse consumes the first
        // child before Element_switchBlock.semiparseOptional peeks at the next one. With the
        // children (expr) alone, the switch block comes back null.
        final LookaheadIterator<Element> it = new LookaheadIterator<Element>(
                children);
        set(Element_expr.semiparse(it),
                Element_switchBlock.semiparseOptional(it));
        // A child still left once both slots are filled is surplus. For example, with (expr,
        // switchBlock, expr) the second expr remains, and its name is reported in the exception.
        if (it.hasNext()) {
            throw new TdomContentException(null, it.next().getName());
        }
    }

    /**
     * Public semiparsing entry that also takes SAX attributes. It matches the children first and
     * applies the attributes only when they are non-null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_switchStmt(
            Attributes attributes,
            Element... children)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, children);
        if (attributes != null)
            initAttrsSafe(null, null, attributes);
    }

    /**
     * Same child matching as above, with no attributes.
     */
    @SafeVarargs
    public Element_switchStmt(Element... children)
            throws TdomContentException {
        this(TypedAttribute.__preAtts, children);
    }

    /**
     * Replaces both children at once. The expression passes through checkStrict, while the switch
     * block is stored as given, so null marks it absent.
     */
    public void set(Element_expr elem_1_expr,
            Element_switchBlock elem_1_switchBlock) {
        this.elem_1_expr = checkStrict("elem_1_expr", elem_1_expr);
        this.elem_1_switchBlock = elem_1_switchBlock;
    }

    /**
     * Writes the expression, then the optional switch block. decode reads them in this order, so
     * changing one side alone breaks round trips.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extensionInfo)
            throws IOException {
        elem_1_expr.encode(/* repeated= */false, stream, extensionInfo);
        encodeOptional(/* repeated= */false, elem_1_switchBlock, stream, extensionInfo);
    }

    /**
     * Reads the children in encode's order and builds the node through the public constructor, so
     * set's handling applies here too.
     */
    static Element_switchStmt decode(DecodingInputStream stream,
            Extension extensionInfo) throws IOException, TdomContentException {
        return new Element_switchStmt(
                Element_expr.decode(stream, extensionInfo),
                (Element_switchBlock) decodeOptional(Element_switchBlock.getDecodeClosure(), stream,
                        extensionInfo));
    }

    /**
     * Lists the child nodes in content order and omits an absent switch block, so the list gets
     * one or two entries.
     */
    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> out) {
        out.add(this.elem_1_expr);
        if (this.elem_1_switchBlock != null)
            out.add(this.elem_1_switchBlock);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Undocumented
    public Element_expr getElem_1_expr() {
        return this.elem_1_expr;
    }

    /**
     * @param newElem_1_expr
     * @return the old elem_1_expr component
     */
    @Undocumented
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
        // The previous child is returned so a caller can restore it; the new value passes
        // checkStrict before it is stored.
        Element_expr old = getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return old;
    }

    @Undocumented
    public boolean hasElem_1_switchBlock() {
        return this.elem_1_switchBlock != null;
    }

    @Undocumented
    @Opt
    public Element_switchBlock getElem_1_switchBlock() {
        return this.elem_1_switchBlock;
    }

    /**
     * @param newElem_1_switchBlock
     * @return the old elem_1_switchBlock component
     */

    @Undocumented
    public Element_switchBlock setElem_1_switchBlock(
            Element_switchBlock newElem_1_switchBlock) {
        // Unlike set, this setter also passes the switch block through checkStrict before storing
        // it.
        Element_switchBlock old = getElem_1_switchBlock();
        this.elem_1_switchBlock = checkStrict("newElem_1_switchBlock",
                newElem_1_switchBlock);
        return old;
    }

    static Element_switchStmt parse(org.w3c.dom.Element element,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        return new Element_switchStmt(element, extensionInfo, automaticsListener);
    }

    /**
     * The ContentMapping factory is the one the parse closure calls.
     */
    static Element_switchStmt parse(ContentMapping mapping,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomContentException {
        return new Element_switchStmt(mapping, extensionInfo,
                automaticsListener);
    }

    /**
     * Parsing closure.
     */
    static TypedContent.ParsingConstructor<? extends Element_switchStmt, Element, Extension, RuntimeException> getParseClosure() {
        // Creates the closure on the first call and keeps it in parseClosure. One object then
        // exposes both the ContentMapping and SAX parse paths.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_switchStmt, Element, Extension, RuntimeException>() {
                @Override
                public Element_switchStmt newInstance(
                        ContentMapping mapping,
                        Extension extensionInfo,
                        TypedNode.ParseListener<Element> automaticsListener)
                        throws TdomContentException {
                    return Element_switchStmt.parse(mapping, extensionInfo, automaticsListener);
                }

                @Override
                public Element_switchStmt newInstance(SAXEventStream stream,
                        Extension extensionInfo,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException {
                    return Element_switchStmt.parse(stream, extensionInfo, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_switchStmt, Element, Extension, RuntimeException> parseClosure;

    /**
     * Decoding closure.
     */
    static TypedContent.DecodingConstructor<? extends Element_switchStmt, Extension, RuntimeException> getDecodeClosure() {
        // Created on the first call and cached in decodeClosure, the same way as the parse
        // closure.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_switchStmt, Extension, RuntimeException>() {
                @Override
                public Element_switchStmt newInstance(DecodingInputStream dis,
                        Extension extensionInfo)
                        throws IOException, TdomContentException {
                    return Element_switchStmt.decode(dis, extensionInfo);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_switchStmt, Extension, RuntimeException> decodeClosure;

    /*
     * Parse only list
     */
    static Element_switchStmt[] parseStar(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // Takes elements while lookahead holds and returns them in stream order; if no element
        // matches, the array is empty.
        java.util.List list = new java.util.ArrayList();
        for (; lookahead(in, extensionInfo,/* repeated= */false);) {
            list.add(parse(in, extensionInfo, automaticsListener));
        }
        return (Element_switchStmt[]) list.toArray(new Element_switchStmt[list
                .size()]);
    }

    /*
     * Parse only list
     * 
     * @throws TdomXmlException
     */
    static Element_switchStmt[] parsePlus(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // The first parse runs with no lookahead, so at least one element is expected; further
        // ones are taken while lookahead holds.
        java.util.List list = new java.util.ArrayList();
        do {
            list.add(parse(in, extensionInfo, automaticsListener));
        } while (lookahead(in, extensionInfo,/* repeated= */false));
        return (Element_switchStmt[]) list.toArray(new Element_switchStmt[list
                .size()]);
    }

    /*
     * Parse only optional
     * 
     * @throws TdomXmlException
     */
    static Element_switchStmt parseOptional(SAXEventStream in,
            Extension info,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // When lookahead fails it returns null and consumes nothing.
        return lookahead(in, info,/* repeated= */false)
                ? parse(in, info, automaticsListener)
                : null;
    }

    /*
     * Parse only look ahead for 'any first word' (guardian)
     */
    static boolean lookahead(SAXEventStream in,
            Extension extensionInfo,
            boolean repeated) {
        return in.lookaheadStartElement(name);
    }

    public static Element_switchStmt parse(SAXEventStream in,
            Extension extensionInfo,
            TypedNode.ParseListener<Element> automaticsListener)
            throws TdomXmlException, TdomContentException {
        // The start location is read before the start tag is consumed, and the end location just
        // before the end tag, so the pair spans the whole element.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);
        // Ethereal items that come right after the start tag are kept, and later become the
        // result's preceding ethereals.
        java.util.List ethereals1 = extractEthereals(in);
        Element_expr elem_1_expr = null;
        // The expression is parsed unconditionally; the switch block is parsed only when its own
        // lookahead matches.
        elem_1_expr = Element_expr.parse(in, extensionInfo, automaticsListener);
        Element_switchBlock elem_1_switchBlock = null;
        elem_1_switchBlock = Element_switchBlock.parseOptional(in,
                extensionInfo, automaticsListener);
        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        {
            // The node is built through the public constructor, so set's check applies to the
            // parsed expression.
            Element_switchStmt result = new Element_switchStmt(elem_1_expr,
                    elem_1_switchBlock);
            result.setLocation(startLocation, endLocation);
            if (!ethereals1.isEmpty())
                result.getPrecedingEthereals().addAll(ethereals1);
            {
                // Ethereal items after the end tag become this node's trailing ethereals. They are
                // taken from the stream before any sibling gets parsed.
                java.util.List trailing = extractEthereals(in);
                if (!trailing.isEmpty())
                    result.getEtherealContainer().getTrailingEthereals()
                            .addAll(trailing);
            }
            // The listener, if one is given, receives the node only after its location and
            // ethereals are set.
            if (automaticsListener != null)
                automaticsListener.element(result);
            return result;
        }
    }

    /*
     * Semiparse only list
     */
    static Element_switchStmt[] semiparseStar(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Consumes consecutive children with tag index 86 and stops at the first child with
        // another index, or when the iterator runs out.
        java.util.List list = new java.util.ArrayList();
        for (; lookahead(in,/* repeated= */false);) {
            list.add(semiparse(in));
        }
        return (Element_switchStmt[]) list.toArray(new Element_switchStmt[list
                .size()]);
    }

    /*
     * Semiparse only list
     */
    static Element_switchStmt[] semiparsePlus(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // The first semiparse runs with no lookahead, so an empty or mismatching iterator throws
        // instead of giving an empty array.
        java.util.List list = new java.util.ArrayList();
        do {
            list.add(semiparse(in));
        } while (lookahead(in,/* repeated= */false));
        return (Element_switchStmt[]) list.toArray(new Element_switchStmt[list
                .size()]);
    }

    /*
     * Semiparse only optional
     */
    @Opt
    static Element_switchStmt semiparseOptional(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // Returns null and leaves the iterator where it was when the next child is not this
        // element.
        return lookahead(in,/* repeated= */false) ? semiparse(in)
                : null;
    }

    /*
     * Semiparse look ahead for 'any first word' (guardian)
     */
    static boolean lookahead(LookaheadIterator<? extends Element> in,
            boolean repeated) {
        // Peeks without consuming, and is true only when a child remains and its tag index is 86.
        return in.hasNext() && in.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /*
     * Semiparse only
     */
    static Element_switchStmt semiparse(
            LookaheadIterator<? extends Element> in)
            throws TdomContentException {
        // An empty iterator throws the end exception, and a child with another tag index throws
        // with that child's name. Only a match advances the iterator.
        if (!in.hasNext())
            throw new TdomContentEndException(null);
        final Element candidate = in.lookahead(0);
        if (candidate.getTagIndex() == TAG_INDEX)
            return (Element_switchStmt) in.next();
        throw new TdomContentException(null, candidate.getName());
    }

    /**
     * Accepts a {@link Visitor}
     */
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    /**
     * Accepts a {@link BaseMatcher}
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /*
     * Precheck attributes having the 'required' mark.
     */
    public final Element_switchStmt checkRequiredAttrs() {
        // Nothing is checked here, and the node itself is returned so calls can be chained.
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new info object that pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_switchStmt.class);
    }

}
