/*
 * Models a charLiteral element whose content is one list of text items, each an
 * Element.UnmixedContent, instead of fixed child fields. It can be built from a DOM element, a SAX
 * event stream, a binary stream, a string, or a list of substantial nodes, and every path fills
 * the single content list, the parsing ones through a shared ContentFactory whose
 * createContent(String) wraps text. encode hands the list's size and iterator to encodeMixed, and
 * decode rebuilds an instance from the items decodeMixed returns. The lookahead and semiparse
 * methods recognise the element by name on a stream and by TAG_INDEX on an iterator, and cached
 * closures let generic runtime code reach parse and decode.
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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_charLiteral extends Element_literal
        implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * The iterator-based lookahead and semiparse compare this against getTagIndex() and cast on a
     * match, so it is what identifies a charLiteral among other elements.
     */
    public static final int TAG_INDEX = 176;

    /**
     * Field initializers run after super(name), so content already exists when the given items are
     * appended; they keep argument order, and no arguments leaves the list empty.
     */
    public Element_charLiteral(Element.UnmixedContent... content) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        set();
    }

    /**
     * Turns text into content items for the mixed-content helpers; factory() keeps one shared
     * instance.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<Element.UnmixedContent, Element, Extension, RuntimeException> {
        ContentFactory() {
            super(false);
        }
        @Override
        public UnmixedContent createContent(String s) {
            return new Element.UnmixedContent(s);
        }
        @Override
        public Element.UnmixedContent createContent(int index, TypedElement me) {
            assert(false);
            return null;
        }
        /**
         * Looked up by member index through getParseClosure and getDecodeClosure; an index outside
         * a list makes get throw IndexOutOfBoundsException.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> > parseClosures = new ArrayList<>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException> > decodeClosures = new ArrayList<>();
        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int memberIndex) {
            return parseClosures.get(memberIndex);
        }
        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int memberIndex) {
            return decodeClosures.get(memberIndex);
        }
    }
    /**
     * Created lazily by factory() and then shared by every instance.
     */
    private static ContentFactory factory;

    /**
     * The element's whole content; getContent returns this same list, so edits through it change
     * the element directly.
     */
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<>();
    /**
     * Shared zero-length array, used by the no-argument constructor and as the array argument to
     * parseMixed in the stream parser.
     */
    public static final Element.UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];

    public static final String TAG_NAME = "charLiteral";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * parseMixed reads the DOM element's content through the factory and appends the resulting
     * items to content.
     */
    private Element_charLiteral(org.w3c.dom.Element element, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(element);
        parseMixed(factory(), ctx,listener, element, content);
    }

    /**
     * Recovers the DOM element held by the content mapping and parses it with the DOM constructor.
     */
    Element_charLiteral(ContentMapping parsedContent, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        this(extractElement(parsedContent), ctx,listener);
    }

    /**
     * Wraps the string in one UnmixedContent, so new Element_charLiteral("a") holds a content list
     * of size one.
     */
    @Undocumented
    public Element_charLiteral(String v) {
        this(new UnmixedContent(v));
    }

    /**
     * semiparseMixed turns the given nodes into content items appended to content; set then runs
     * with nothing to assign. The dummy first parameter keeps this signature apart from the public
     * varargs constructor.
     */
    @SafeVarargs
    private Element_charLiteral(TypedAttribute.__PreAtts _DUMMY, TypedSubstantial<Extension>... semiparsedContent) throws TdomContentException {
        super(name);
        semiparseMixed(factory(), semiparsedContent, content);
        set();
    }

    /**
     * Semiparses the content first and applies the SAX attributes with initAttrsSafe only when
     * atts is non-null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_charLiteral(Attributes atts, TypedSubstantial<Extension>... semiparsedContent) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedContent);
        if (null!=atts) {
            initAttrsSafe(null, null, atts);
        }
    }

    @SafeVarargs
    public Element_charLiteral(TypedSubstantial<Extension>... semiparsedContent) throws TdomContentException {
        this(TypedAttribute.__preAtts, semiparsedContent);
    }

    @Undocumented
    public Element_charLiteral() {
        this(EMPTY_CONTENT);
    }

    /**
     * There are no child fields to assign; constructors call it after content has been filled.
     */
    public void set() { }

    //Generated method
    @Override
    public final void encode(EncodingOutputStream dst, Extension ctx) throws IOException {
        /* Encode content*/

        encodeMixed(dst, ctx, this.content.size(), this.content.iterator());
    }

    //Generated method
    static Element_charLiteral decode(DecodingInputStream src, Extension ctx) throws IOException, TdomContentException {
        // decodeMixed rebuilds the items from the stream using the factory, and the varargs
        // constructor appends them in the order returned.
        return new Element_charLiteral(decodeMixed(factory(), src, ctx, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst) {
        // Adds the value each item exposes through getContent rather than the UnmixedContent
        // wrapper itself, in list order.
        for (Element.UnmixedContent sub : this.content) {
            dst.add(sub.getContent());
        }
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    @Override
    public String getPCData() {
        // Delegates to the inherited static getPCData helper with this element.
        return getPCData(this);
    }

    /**
     * Creates the factory on first use and returns the same instance afterwards.
     */
    private static ContentFactory factory() {
        if (null == factory) factory = new ContentFactory();
        return factory;
    }

    @Undocumented
    public void setContent(final UnmixedContent... newContent) {
        // Clears first so the list ends up holding exactly newContent in the given order; passing
        // no arguments empties the element.
        this.content.clear(); this.content.addAll(Arrays.asList(newContent));
    }
    @Override
    @Undocumented
    public List<UnmixedContent> getContent() {
        return this.content;
    }

    static Element_charLiteral parse(org.w3c.dom.Element element, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_charLiteral(element, ctx,listener);
    }

    static Element_charLiteral parse(ContentMapping parseResult, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_charLiteral(parseResult, ctx,listener);
    }

    /**
     * Created on the first call to getParseClosure and reused; its newInstance methods forward to
     * the ContentMapping and SAX overloads of parse.
     */
    private static TypedContent.ParsingConstructor<? extends Element_charLiteral, Element, Extension, RuntimeException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_charLiteral, Element, Extension, RuntimeException> getParseClosure() {
        if (null == parseClosure) parseClosure = new TypedContent.ParsingConstructor<Element_charLiteral, Element, Extension, RuntimeException>() {
            public Element_charLiteral newInstance(ContentMapping gcontent, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomContentException {
                return parse(gcontent, ctx,listener);
            }
            public Element_charLiteral newInstance(SAXEventStream gparser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                return parse(gparser, ctx,listener);
            }
        };
        return parseClosure;
    }

    /**
     * Created on the first call to getDecodeClosure and reused; newInstance forwards to decode.
     */
    private static TypedContent.DecodingConstructor<? extends Element_charLiteral, Extension, RuntimeException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_charLiteral, Extension, RuntimeException> getDecodeClosure() {
        if (null == decodeClosure) decodeClosure = new TypedContent.DecodingConstructor<Element_charLiteral, Extension, RuntimeException>() {
            public Element_charLiteral newInstance(DecodingInputStream gsrc, Extension ctx) throws IOException, TdomContentException {
                return decode(gsrc, ctx);
            }
        };
        return decodeClosure;
    }

    /**
     * Collects consecutive charLiteral elements while the next start tag matches; returns an empty
     * array if the first does not.
     */
    static Element_charLiteral[] parseStar(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_charLiteral> result = new ArrayList<Element_charLiteral>();
        while (lookahead(parser, ctx,false)) {
            result.add(parse(parser, ctx,listener));
        }
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    /**
     * parse runs once before any lookahead, so at least one element is required.
     */
    static Element_charLiteral[] parsePlus(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        ArrayList<Element_charLiteral> result = new ArrayList<Element_charLiteral>();
        do {
            result.add(parse(parser, ctx,listener));
        } while (lookahead(parser, ctx,false));
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    /**
     * Returns null rather than an instance when the next start tag is not charLiteral.
     */
    static Element_charLiteral parseOptional(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        if (lookahead(parser, ctx,false)) {
            return parse(parser, ctx,listener);
        } else {
            return null;
        }
    }

    /**
     * Only the name of the next start element decides the answer; ctx and lhEthereals have no
     * effect.
     */
    static boolean lookahead(SAXEventStream parser, Extension ctx, boolean lhEthereals) {
        if (parser.lookaheadStartElement(name)) return true;
        return false;
    }

    /**
     * Reads the start tag, leading ethereals, the mixed content and the end tag in that order. The
     * start location is taken before the opening tag and the end location before the closing tag.
     * Ethereals after the opening tag become preceding ethereals and those after the closing tag
     * become trailing ones. The listener is notified once the node is complete.
     */
    public static Element_charLiteral parse(SAXEventStream parser, Extension ctx, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
        Location parseResultStart = parser.getLocation();
        matchStartElement(parser, name);
        List<Ethereal> pre = extractEthereals(parser);
        /* Parse mixed content*/
        Element.UnmixedContent[] content = parseMixed(factory(), parser, ctx,listener, EMPTY_CONTENT);
        Location parseResultEnd = parser.getLocation();
        matchEndElement(parser, name);
        // The array from parseMixed becomes the content list through the varargs constructor,
        // keeping its order.
        Element_charLiteral parseResult = new Element_charLiteral(content);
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
    static Element_charLiteral[] semiparseStar(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        ArrayList<Element_charLiteral> result = new ArrayList<>();
        while (lookahead(iterator, false)) {
            result.add(semiparse(iterator));
        }
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    /**
     * The first semiparse runs before any lookahead, so an empty iterator throws
     * TdomContentEndException.
     */
    static Element_charLiteral[] semiparsePlus(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        ArrayList<Element_charLiteral> result = new ArrayList<>();
        do {
            result.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return result.toArray(new Element_charLiteral[result.size()]);
    }

    static @Opt Element_charLiteral semiparseOptional(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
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
     * TdomContentException naming it, and next() is called only on a matching tag index.
     */
    static Element_charLiteral semiparse(LookaheadIterator<? extends Element> iterator) throws TdomContentException {
        if (!iterator.hasNext()) throw new TdomContentEndException(null);
        Element peek = iterator.lookahead(0);
        if (peek.getTagIndex() == TAG_INDEX) return (Element_charLiteral)iterator.next();
        throw new TdomContentException(null, peek.getName());
    }

    //Generated method
    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's visit overload for Element_charLiteral runs.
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
    public final Element_charLiteral checkRequiredAttrs() { return this; }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo pairing the tag name with this class on every call.
        return new TypedDTD.ElementInfo(name, Element_charLiteral.class);
    }
}
