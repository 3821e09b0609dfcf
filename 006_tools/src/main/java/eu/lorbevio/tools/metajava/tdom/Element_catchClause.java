/*
 * Models a catchClause element whose content is exactly one parameterDecl child followed by one
 * block child. It can be built from a DOM element, a SAX event stream, a binary decoding stream,
 * or a list of already built elements (semiparsing). Every path fills the two child fields in that
 * order, and encode, decode and __dumpElementSnapshot keep parameterDecl before block too, so that
 * order is the rule the whole class relies on. The static lookahead methods recognise the element
 * by tag name on a stream and by TAG_INDEX on an iterator, and the Star, Plus and Optional
 * variants build repetition on top of them. Cached closures let generic runtime code call parse
 * and decode without naming this class.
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
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_catchClause extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * The iterator-based lookahead and semiparse compare this against getTagIndex() of the next
     * element, and semiparse casts on a match, so another element class using the same value would
     * be taken for this one.
     */
    public static final int TAG_INDEX = 80;

    /**
     * Builds the node directly from its two children, routing them through set so this path and
     * the setters apply the same checkStrict call to each child.
     */
    public Element_catchClause(Element_parameterDecl elem_1_parameterDecl,Element_block elem_1_block) {
        super(name);
        set(elem_1_parameterDecl,elem_1_block);
    }

    /**
     * Both children are assigned by every constructor, parameterDecl first.
     */
    Element_parameterDecl elem_1_parameterDecl;
    Element_block elem_1_block;

    public static final String TAG_NAME = "catchClause";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Built from TAG_NAME; it is passed to super and matched against the start and end tags while
     * parsing a stream.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * DTD.dtd.parseContent maps the DOM element's content, and the counter i reads slot 0 for
     * parameterDecl and slot 1 for block, so swapping the two assignments would read each child
     * from the wrong slot.
     */
    private Element_catchClause(org.w3c.dom.Element element, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(element);
        ContentMapping parsedContent = DTD.dtd.parseContent(element);
        int i = 0;
        this.elem_1_parameterDecl = Element_parameterDecl.parse(parsedContent.getElem(i++), ctx, listener);
        this.elem_1_block = Element_block.parse(parsedContent.getElem(i++), ctx, listener);
    }

    /**
     * Recovers the DOM element held by the content mapping and parses it with the DOM constructor.
     */
    Element_catchClause(ContentMapping parsedContent, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(parsedContent), ctx,listener);
    }

    /**
     * Consumes the given elements in declaration order: one parameterDecl, then one block, and
     * anything left over is rejected. For example [parameterDecl, block] succeeds, [parameterDecl,
     * block, block] throws TdomContentException naming the third element, and [parameterDecl]
     * fails in semiparse because the iterator is empty. The dummy first parameter keeps this
     * signature apart from the public Element... constructor.
     */
    @SafeVarargs
    private Element_catchClause(TypedAttribute.__PreAtts _DUMMY, Element... semiparsedContent) throws TdomContentException {
        super(name);
        LookaheadIterator<Element> iterator = new LookaheadIterator<>(semiparsedContent);
        set(Element_parameterDecl.semiparse(iterator),
            Element_block.semiparse(iterator)
        );
        if (iterator.hasNext()) throw new TdomContentException(null, iterator.next().getName());
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_catchClause(Attributes atts, Element... semiparsedContent) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedContent);
        if (null!=atts) {
            initAttrsSafe(null, null, atts);
        }
    }

    @SafeVarargs
    public Element_catchClause(Element... semiparsedContent) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedContent);
    }

    /**
     * Replaces both children at once; each value passes through checkStrict under its field name
     * before being stored.
     */
    public void set(Element_parameterDecl elem_1_parameterDecl,
            Element_block elem_1_block) {
        this.elem_1_parameterDecl = checkStrict("elem_1_parameterDecl", elem_1_parameterDecl);
        this.elem_1_block = checkStrict("elem_1_block", elem_1_block);
    }

    //Generated method
    @Override
    public final void encode(EncodingOutputStream dst, Extension ctx) throws IOException {
        /* Encode delegate to Element_parameterDecl*/

        this.elem_1_parameterDecl.encode(/*hasName==*/false, dst, ctx);

        /* Encode delegate to Element_block*/

        this.elem_1_block.encode(/*hasName==*/false, dst, ctx);
    }

    //Generated method
    static Element_catchClause decode(DecodingInputStream src, Extension ctx) throws IOException, TdomContentException {
        // Java evaluates arguments left to right, so parameterDecl is read from the stream before
        // block, the same order encode writes them.
        return new Element_catchClause(Element_parameterDecl.decode(src, ctx), Element_block.decode(src, ctx));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst) {
        // Appends the two children in the same parameterDecl-then-block order used by parsing and
        // encoding.
        dst.add(this.elem_1_parameterDecl);
        dst.add(this.elem_1_block);
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    @Undocumented
    public Element_parameterDecl getElem_1_parameterDecl() {
        return this.elem_1_parameterDecl;
    }
    /**
     * Returns the child being replaced, so a caller can swap in a new parameterDecl and keep the
     * old one.
     */
    @Undocumented
    public Element_parameterDecl setElem_1_parameterDecl(Element_parameterDecl newElem_1_parameterDecl) {
        Element_parameterDecl oldContent = getElem_1_parameterDecl();
        this.elem_1_parameterDecl = checkStrict("newElem_1_parameterDecl", newElem_1_parameterDecl);
        return oldContent;
    }
    @Undocumented
    public Element_block getElem_1_block() {
        return this.elem_1_block;
    }
    /**
     * Same swap as for parameterDecl: the previous block is returned after the new one has passed
     * checkStrict.
     */
    @Undocumented
    public Element_block setElem_1_block(Element_block newElem_1_block) {
        Element_block oldContent = getElem_1_block();
        this.elem_1_block = checkStrict("newElem_1_block", newElem_1_block);
        return oldContent;
    }

    static Element_catchClause parse(org.w3c.dom.Element element, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_catchClause(element, ctx,listener);
    }

    static Element_catchClause parse(ContentMapping parseResult, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_catchClause(parseResult, ctx,listener);
    }

    /**
     * Created on the first call to getParseClosure and reused afterwards; its two newInstance
     * methods forward to the ContentMapping and SAX overloads of parse.
     */
    private static TypedContent.ParsingConstructor<? extends Element_catchClause, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_catchClause, Element, Extension, RuntimeException> getParseClosure() {
        if (null == parseClosure) parseClosure = new TypedContent.ParsingConstructor<Element_catchClause, Element, Extension, RuntimeException>() {
            public Element_catchClause newInstance(ContentMapping gcontent, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                return parse(gcontent, ctx,listener);
            }
            public Element_catchClause newInstance(SAXEventStream gparser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                return parse(gparser, ctx,listener);
            }
        };
        return parseClosure;
    }

    /**
     * Created on the first call to getDecodeClosure and reused; newInstance forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_catchClause, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_catchClause, Extension, RuntimeException> getDecodeClosure() {
        if (null == decodeClosure) decodeClosure = new TypedContent.DecodingConstructor<Element_catchClause, Extension, RuntimeException>() {
            public Element_catchClause newInstance(DecodingInputStream gsrc, Extension ctx) throws IOException, TdomContentException {
                return decode(gsrc, ctx);
            }
        };
        return decodeClosure;
    }

    /**
     * Collects consecutive catchClause elements while lookahead sees this start tag, so an empty
     * array is returned when the next element is something else.
     */
    static Element_catchClause[] parseStar(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_catchClause> result = new ArrayList<Element_catchClause>();
        while (lookahead(parser, ctx,false)) {
            result.add(parse(parser, ctx,listener));
        }
        return result.toArray(new Element_catchClause[result.size()]);
    }

    /**
     * Calls parse once before checking lookahead, so at least one element is required and the
     * first is read even if lookahead would have said no.
     */
    static Element_catchClause[] parsePlus(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_catchClause> result = new ArrayList<Element_catchClause>();
        do {
            result.add(parse(parser, ctx,listener));
        } while (lookahead(parser, ctx,false));
        return result.toArray(new Element_catchClause[result.size()]);
    }

    /**
     * Returns null rather than an instance when the next start tag is not catchClause.
     */
    static Element_catchClause parseOptional(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        if (lookahead(parser, ctx,false)) {
            return parse(parser, ctx,listener);
        } else {
            return null;
        }
    }

    /**
     * The answer depends only on whether the next start element carries this name; ctx and
     * lhEthereals do not affect it.
     */
    static boolean lookahead(SAXEventStream parser, Extension ctx, boolean lhEthereals) {
        if (parser.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Reads the start tag, leading ethereals, parameterDecl, block and end tag in that order. The
     * start location is taken before the opening tag and the end location before the closing tag.
     * Ethereals right after the opening tag become the node's preceding ethereals, and those after
     * the closing tag become its trailing ethereals. The listener, if present, is told about this
     * node only after both children have been parsed.
     */
    public static Element_catchClause parse(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        Location parseResultStart = parser.getLocation();
        matchStartElement(parser, name);
        List<Ethereal> pre = extractEthereals(parser);
        /* Parse delegate of Element_parameterDecl*/
        Element_parameterDecl elem_1_parameterDecl = Element_parameterDecl.parse(parser, ctx,listener);
        /* Parse delegate of Element_block*/
        Element_block elem_1_block = Element_block.parse(parser, ctx,listener);
        Location parseResultEnd = parser.getLocation();
        matchEndElement(parser, name);
        Element_catchClause parseResult = new Element_catchClause(elem_1_parameterDecl,elem_1_block);
        parseResult.setLocation(parseResultStart, parseResultEnd);
        if (!pre.isEmpty()) parseResult.getPrecedingEthereals().addAll(pre);
        List<Ethereal> post = extractEthereals(parser);
        if (!post.isEmpty()) parseResult.getEtherealContainer().getTrailingEthereals().addAll(post);
        if (listener != null) listener.element(parseResult);
        return parseResult;
    }

    /**
     * Iterator counterpart of parseStar: collects elements while the next one has this TAG_INDEX.
     */
    static Element_catchClause[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        ArrayList<Element_catchClause> result = new ArrayList<Element_catchClause>();
        while (lookahead(iterator, false)) {
            result.add(semiparse(iterator));
        }
        return result.toArray(new Element_catchClause[result.size()]);
    }

    /**
     * The first semiparse runs before any lookahead, so an empty iterator throws
     * TdomContentEndException.
     */
    static Element_catchClause[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        ArrayList<Element_catchClause> result = new ArrayList<Element_catchClause>();
        do {
            result.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return result.toArray(new Element_catchClause[result.size()]);
    }

    static @Opt Element_catchClause semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * True only when an element remains and its tag index equals TAG_INDEX; the boolean argument
     * plays no part.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator, boolean _UNUSED) {
        if (iterator.hasNext()) {
            if (iterator.lookahead(0).getTagIndex() == TAG_INDEX) return true;
        }
        return false;
    }

    /**
     * An exhausted iterator gives TdomContentEndException, a different next element gives
     * TdomContentException naming it, and only a matching tag index leads to next(), which returns
     * that same element cast to this class.
     */
    static Element_catchClause semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        if (!iterator.hasNext()) throw new TdomContentEndException(null);
        Element peek = iterator.lookahead(0);
        if (peek.getTagIndex() == TAG_INDEX) return (Element_catchClause)iterator.next();
        throw new TdomContentException(null, peek.getName());
    }

    //Generated method
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's visit overload for Element_catchClause runs.
        visitor.visit(this);
    }

    //Generated method
    @Override
    public void identify(BaseMatcher matchingVisitor) {
        // Double dispatch to the matcher's action overload for this class.
        matchingVisitor.action(this);
    }

    /**
     * Returns this unchanged, so the call can be chained.
     */
    public final Element_catchClause checkRequiredAttrs() { return this; }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo pairing the tag name with this class on every call.
        return new TypedDTD.ElementInfo(name, Element_catchClause.class);
    }
}
