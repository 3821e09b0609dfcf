/*
 * Represents an element with mixed content limited to text: its content list holds
 * Element.UnmixedContent chunks, and the factory hook for nested elements is not expected to run.
 * It is built from direct text, a DOM element or ContentMapping, a SAX stream, already built nodes
 * (semiparsing) or a binary stream. The shared mixed-content helpers of the superclass do the work
 * in each case, using a ContentFactory that is created on first use and kept in a static field.
 * encode passes encodeMixed the chunk count and an iterator, and decode rebuilds the chunks
 * through the varargs constructor. The list is public and mutable, so setContent and getContent
 * work on the same object every constructor fills.
 */
package eu.lorbevio.tools.umod.absy;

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
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_doctext extends Element implements
        TypedElement.PCDataContainer , Visitable<Visitor> , Matchable<BaseMatcher>
{

    /**
     * Compared with getTagIndex() of the next element in lookahead and semiparse, to recognise
     * instances among already built nodes.
     */
    public final static int TAG_INDEX                      = 40;

    /**
     * Adapts the shared mixed-content parsing to this element. Each text run becomes an
     * UnmixedContent, and closures for nested elements are looked up by tag.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Element.UnmixedContent,
                    Element,
                    Extension,
                    RuntimeException>
    {

        /**
         * Tables indexed by tag. getParseClosure and getDecodeClosure read position tag directly,
         * so a tag at or beyond a list's size makes ArrayList.get throw IndexOutOfBoundsException.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>> parseClosures  =
                                                                                                                         new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>         decodeClosures =
                                                                                                                         new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

        ContentFactory() {
            super(false);
        }

        /**
         * Wraps each run of character data that the mixed parser finds in one UnmixedContent
         * chunk.
         */
        @Override
        public Element.UnmixedContent createContent(String x) {
            return new Element.UnmixedContent(x);
        }

        /**
         * With assertions disabled, the assert is skipped and null is returned.
         */
        @Override
        public Element.UnmixedContent createContent(int tag,
                TypedElement x) {
            // not expected to be called for this content model
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, RuntimeException> getParseClosure(int tag) {
            return parseClosures.get(tag);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, RuntimeException> getDecodeClosure(int tag) {
            return decodeClosures.get(tag);
        }

    }

    /**
     * Created on first use by factory(); after that, the DOM, SAX, semiparse and decode paths all
     * use the same instance.
     */
    private static ContentFactory factory;

    /**
     * The field is final but the list is not. setContent clears and refills it in place, and
     * getContent hands out this same list, so changes made through it alter the element.
     */
    @Undocumented
    public final CheckedList<Element.UnmixedContent> content     =
                                                                 new CheckedList<Element.UnmixedContent>(
                                                                         );

    /**
     * Shared zero-length array. The no-argument constructor uses it for empty content, and
     * parseMixed receives it to give its result the element type UnmixedContent.
     */
    @Undocumented
    public static final Element.UnmixedContent[]     EMPTY_CONTENT = new Element.UnmixedContent[0];

    public static final String TAG_NAME                   = "doctext";
    public static final String namespaceURI               = "";
    static final String prefix              = "";
    static final String localName           = "";
    public static final NamespaceName name                 =
                                                                   new NamespaceName(
                                                                           TAG_NAME);

    /**
     * Chunks are appended in argument order; for example, two UnmixedContent arguments give a
     * content list of size 2. set() is called but has nothing to assign.
     */
    public Element_doctext(Element.UnmixedContent... x) {
        super(name);
        this.content.addAll(Arrays.asList(x));

        set();

    }

    private Element_doctext(org.w3c.dom.Element element, Extension state,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        // The DOM node goes to the superclass, and parseMixed then fills content straight from the
        // element's children using the factory.
        super(element);

        parseMixed(factory(), state, context, element, content);
    }

    Element_doctext(ContentMapping map, Extension state,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        // Recovers the DOM element from the map and reuses the DOM constructor.
        this(extractElement(map), state, context);
    }

    // convenience constructor for plain text content
    @Undocumented
    public Element_doctext(String content) {
        // Wraps the whole string as one chunk, so new Element_doctext("abc") has a content list of
        // size 1.
        this(new Element.UnmixedContent(content));
    }

    // semiparsing constructor
    @SafeVarargs
    private Element_doctext(TypedAttribute.__PreAtts x, TypedSubstantial<Extension>... rest)
            throws TdomContentException {
        // The __PreAtts first parameter separates this constructor from the public varargs
        // overloads. semiparseMixed places the given nodes into content through the factory.
        super(name);

        semiparseMixed(factory(), rest, content);

        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_doctext(@Opt Attributes x, TypedSubstantial<Extension>... rest)
            throws TdomContentException {
        // Content is built before attributes, and attributes are applied only when x is non-null.
        this(TypedAttribute.__preAtts, rest);

        if (x != null)
            initAttrsSafe(null, null, x);
    }

    /** variant: without attributes */
    @SafeVarargs
    public Element_doctext(TypedSubstantial<Extension>... rest) throws TdomContentException {
        this(TypedAttribute.__preAtts, rest);
    }

    @Undocumented
    public Element_doctext() {
        this(EMPTY_CONTENT);
    }

    /**
     * There are no child fields, so this does nothing; the constructors still call it.
     */
    public void set() {
        ;
    }

    @SuppressWarnings("unused")
    public final Element_doctext checkRequiredAttrs() {
        return this;
    }

    @Override
    public final void encode(EncodingOutputStream out, Extension state)
            throws IOException {
        // encodeMixed receives the chunk count up front and an iterator over the chunks in list
        // order.
        encodeMixed(out, state, this.content.size(), this.content.iterator());
    }

    static Element_doctext decode(DecodingInputStream in, Extension state)
            throws TdomContentException, IOException {
        // decodeMixed returns the chunks as an UnmixedContent array, which fits the varargs
        // constructor, so the rebuilt element holds them in decoded order.
        return new Element_doctext(decodeMixed(factory(), in, state,
                Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dst) {
        // Adds each chunk's inner content rather than the UnmixedContent wrapper, one snapshot
        // entry per chunk.
        for (Element.UnmixedContent s : this.content) {
            dst.add(s.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the superclass's static helper, passing this element.
        return getPCData(this);
    }

    /**
     * Creates the ContentFactory on the first call and returns the stored one after that.
     */
    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    @Undocumented
    public void setContent(
            Element.UnmixedContent... x) {
        // Clearing first leaves exactly the given chunks, so a call with no arguments empties the
        // content.
        content.clear();
        content.addAll(Arrays.asList(x));
    }

    @Override
    @Undocumented
    public List<Element.UnmixedContent> getContent() {
        // Returns the live list, not a copy.
        return content;
    }

    static Element_doctext parse(org.w3c.dom.Element src, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        return new Element_doctext(src, x, context);
    }

    static Element_doctext parse(ContentMapping src, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException {
        return new Element_doctext(src, x, context);
    }

    /**
     * Built on first request by getParseClosure or getDecodeClosure and cached, so later calls
     * return the same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_doctext, Element, Extension, RuntimeException> parseClosure  =
                                                                                                                            null;
    private static TypedContent.DecodingConstructor<? extends Element_doctext, Extension, RuntimeException>         decodeClosure =
                                                                                                                            null;

    static TypedContent.ParsingConstructor<? extends Element_doctext, Element, Extension, RuntimeException> getParseClosure() {
        if (parseClosure == null) {
            // Both overloads defer to the static parse methods, one for a content map and one for
            // a SAX stream.
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_doctext, Element, Extension, RuntimeException>() {

                        @Override
                        public Element_doctext newInstance(ContentMapping src, Extension x,
                                TypedNode.ParseListener<Element> context)
                                throws TdomContentException {
                            return Element_doctext.parse(src, x, context);
                        }

                        @Override
                        public Element_doctext newInstance(SAXEventStream src, Extension x,
                                TypedNode.ParseListener<Element> context)
                                throws TdomContentException, TdomXmlException {
                            return Element_doctext.parse(src, x, context);
                        }

                    };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_doctext, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_doctext, Extension, RuntimeException>() {
                @Override
                public Element_doctext newInstance(DecodingInputStream src, Extension x)
                        throws TdomContentException, IOException {
                    return Element_doctext.decode(src, x);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: parses while the next start tag is doctext. For example, three doctext
     * elements followed by another tag yield an array of length 3, and none yields an empty array.
     */
    static Element_doctext[] parseStar(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException,
            TdomXmlException
    {
        List<Element_doctext> list = new ArrayList<Element_doctext>();
        for (;;) {
            if (!lookahead(stream, x, false)) {
                return list
                        .toArray(new Element_doctext[list.size()]);
            }
            list.add(parse(stream, x, context));
        }
    }

    /**
     * One or more: the first parse is unconditional, so an absent element is reported by the
     * start-tag match inside parse instead of producing an empty array.
     */
    static Element_doctext[] parsePlus(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException,
            TdomXmlException
    {
        List<Element_doctext> list = new ArrayList<Element_doctext>();
        for (;;) {
            list.add(parse(stream, x, context));
            if (!lookahead(stream, x, false)) {
                return list
                        .toArray(new Element_doctext[list.size()]);
            }
        }
    }

    /**
     * Returns null rather than throwing when the next start tag is not doctext.
     */
    static Element_doctext parseOptional(SAXEventStream stream, Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException,
            TdomXmlException
    {
        if (lookahead(stream, x, false)) {
            return parse(stream, x, context);
        }
        return null;
    }

    /**
     * Only the element name decides; x and skipRedundant are not consulted.
     */
    static boolean lookahead(SAXEventStream stream, Extension x,
            boolean skipRedundant) {
        if (stream.lookaheadStartElement(name)) {
            return true;
        }

        return false;
    }

    public static Element_doctext parse(SAXEventStream stream,
            Extension x,
            TypedNode.ParseListener<Element> context)
            throws TdomContentException,
            TdomXmlException
    {

        // The start location is taken before the start tag is consumed, so the node's range begins
        // at its own tag.
        Location start = stream.getLocation();

        matchStartElement(stream, name);

        // Ethereals right after the start tag, before any text, are attached to the node as
        // preceding ethereals.
        List p_Ds = extractEthereals(stream);

        // the mixed content
        final Element.UnmixedContent[] contents =
                (Element.UnmixedContent[]) parseMixed(factory(), stream, x,context,
                        EMPTY_CONTENT);

        // parseMixed returns its chunks in an array typed after EMPTY_CONTENT, hence the cast. The
        // end location is taken after the content and before the end tag is matched.
        Location end = stream.getLocation();

        matchEndElement(stream, name);

        Element_doctext __node = new Element_doctext(contents);
        __node.setLocation(start, end);

        if (!p_Ds.isEmpty()) {
            __node.getPrecedingEthereals().addAll(p_Ds);
        }

        // Ethereals after the end tag are consumed here and become trailing ethereals of this node
        // rather than of whatever follows.
        List t_Ds = extractEthereals(stream);
        if (!t_Ds.isEmpty()) {
            __node.getEtherealContainer().getTrailingEthereals().addAll(t_Ds);
        }

        // The listener is told only after the node is complete with location and ethereals; a null
        // context skips this step.
        if (context != null) {
            context.element(__node);
        }

        return __node;
    }

    /**
     * Follows the same repetition rules as the SAX variants, but over already built elements
     * matched by tag index.
     */
    @SuppressWarnings("rawtypes")
    static Element_doctext[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        List<Element_doctext> list = new ArrayList<Element_doctext>();
        for (;;) {
            if (!lookahead(stream, false)) {
                return list
                        .toArray(new Element_doctext[list
                                .size()]);
            }
            list.add(semiparse(stream));
        }
    }

    /**
     * The first semiparse is unconditional, so an empty or mismatched iterator raises an exception
     * instead of returning an empty array.
     */
    @SuppressWarnings("rawtypes")
    static Element_doctext[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        List<Element_doctext> list = new ArrayList<Element_doctext>();
        for (;;) {
            list.add(semiparse(stream));
            if (!lookahead(stream, false)) {
                return list
                        .toArray(new Element_doctext[list
                                .size()]);
            }
        }
    }

    /**
     * Returns null when the next element is missing or is not a doctext, without consuming
     * anything.
     */
    @Opt
    @SuppressWarnings("rawtypes")
    static Element_doctext semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {
        if (lookahead(stream, false)) {
            return semiparse(stream);
        }
        else {
            return null;
        }
    }

    /**
     * Peeks without consuming. An exhausted iterator gives false, and skip is ignored.
     */
    @SuppressWarnings("rawtypes")
    static boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> stream, boolean skip) {
        if (!stream.hasNext()) {
            return false;
        }
        Element n = stream.lookahead(0);
        return n.getTagIndex() == TAG_INDEX;
    }

    @SuppressWarnings("rawtypes")
    static Element_doctext semiparse(
            Iterators.MultipleLookaheadIterator<? extends Element> stream)
            throws TdomContentException {

        // Running out of elements raises TdomContentEndException, while a different element raises
        // TdomContentException with that element's name. The cast relies on TAG_INDEX identifying
        // this class.
        if (!stream.hasNext()) {
            throw new TdomContentEndException(null);
        }

        Element n = stream.lookahead(0);
        if (n.getTagIndex() == TAG_INDEX) {
            return (Element_doctext) stream.next();
        }
        else {
            throw new TdomContentException(null, n.getName());
        }

    }

    /**
     * Double dispatch: passing this selects the visitor's overload for this class at compile time.
     */
    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * Passes this to the matcher's action overload for this class.
     */
    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Builds a new descriptor on each call, pairing the element name with this class.
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(
                name,
                Element_doctext.class);
    }

}
