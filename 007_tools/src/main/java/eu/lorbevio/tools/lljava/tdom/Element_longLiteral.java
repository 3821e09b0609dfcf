package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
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

/**
 * Typed element whose content is character data only. The content factory builds items from text;
 * its element branch does not build anything.
 */
@User
public class Element_longLiteral extends Element_literal implements TypedElement.PCDataContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * The index of this element in the DTD.
     */
    public static final int TAG_INDEX = 100;

    // ----------------------------------------------------------------------
    // MIXED CONTENT FACTORY
    // ----------------------------------------------------------------------
    @SuppressWarnings("javadoc")
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TDOMException> {
        /**
         * Both lists are empty and nothing here adds to them, so any lookup through
         * getParseClosure or getDecodeClosure throws IndexOutOfBoundsException.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>> parseClosures = new ArrayList<>();
        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>> decodeClosures = new ArrayList<>();

        ContentFactory() {
            // The flag passed to the MixedContentFactory base is false.
            super(false);
        }

        @Override
        public UnmixedContent createContent(final String pcdata) {
            return new UnmixedContent(pcdata);
        }

        @Override
        public UnmixedContent createContent(final int elemIndex, final TypedElement elem) {
            // With assertions enabled this fails; otherwise it returns null. Child elements are
            // not expected in this content.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(final int elemIndex) {
            return parseClosures.get(elemIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(final int tagIndex) {
            return decodeClosures.get(tagIndex);
        }
    }

    // ----------------------------------------------------------------------
    // CONTENT
    // ----------------------------------------------------------------------
    @User
    public final CheckedList<UnmixedContent> content = new CheckedList<>();
    /**
     * A constant used as actual argument in constructor invocations assigning
     * empty content
     */
    @User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    // ----------------------------------------------------------------------
    // ELEMENT BACKDOOR
    // ----------------------------------------------------------------------
    /**
     * The element tag name.
     */
    public static final String TAG_NAME = "longLiteral";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * The tag name.
     */
    public static final NamespaceName name = new NamespaceName("longLiteral");

    private static TypedContent.ParsingConstructor<? extends Element_longLiteral, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_longLiteral, Extension, TDOMException> decodeClosure;

    public Element_longLiteral(final UnmixedContent... p_content) {
        super(name);
        // Copies the given items into the checked list in order. An empty array leaves the content
        // empty.
        content.addAll(Arrays.asList(p_content));
        initAttrs();
        set();
    }

    @SuppressWarnings("hiding")
    private Element_longLiteral(final org.w3c.dom.Element dom,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(dom);
        // Fills this.content from the DOM children through the character-data-only factory.
        parseMixed(factory(), x, listener, dom, this.content);
    }

    @SuppressWarnings("hiding")
    Element_longLiteral(final ContentMapping content, final Extension x,
            final TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(content), x, listener);
    }

    @User
    public Element_longLiteral(final String pcdata) {
        // Wraps a single text string as the only content item.
        this(new UnmixedContent(pcdata));
    }

    @SafeVarargs
    public Element_longLiteral(final TypedSubstantial<Extension>... content)
            throws TDOMException {
        this((Attributes) null, content);
    }

    @SuppressWarnings("hiding")
    @SemiparsingConstructor
    @SafeVarargs
    public Element_longLiteral(@Opt Attributes attributes,
            final TypedSubstantial<Extension>... content)
            throws TDOMException {
        super(name);
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Semiparsing writes into this.content directly. Unlike the two-child element, no
        // trailing-element check is made here.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    /**
     * Create a parameterless instance of this element. Useful, if the element
     * has no content.
     */
    @User
    public Element_longLiteral() {
        this(EMPTY_CONTENT);
    }

    /**
     * Depending on interface settings, this method can be overridden in order
     * to set the content of this element in a single call for the newly
     * constructed
     * element instance. It is called after the content has been initially
     * filled,
     * and before returning the new instance to a user who creates elements.
     */
    public void set() {
    }

    @Override
    public final void encode(final EncodingOutputStream out, final Extension x)
            throws IOException {
        // Writes the item count before the items, so decode can read them back; decode is passed
        // -1 at the position where encode supplies the count.
        encodeMixed(out, x, this.content.size(), this.content.iterator());
    }

    /**
     * Decode an instance of this class.
     *
     * @throws IOException
     */
    static Element_longLiteral decode(final DecodingInputStream in, final Extension x)
            throws IOException, TDOMException {
        // The decoded array is handed to the varargs constructor, which copies it into the content
        // list.
        return new Element_longLiteral(decodeMixed(factory(), in, x,
                UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> list) {
        // Adds the wrapped value of each content item, not the UnmixedContent wrappers.
        for (UnmixedContent e : this.content) {
            list.add(e.getContent());
        }
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    @Override
    public String getPCData() { return getPCData(this); }

    // ----------------------------------------------------------------------
    // INTERNALS
    // ----------------------------------------------------------------------
    private static ContentFactory factory() {
        // Lazily created without synchronization. A race can only produce an extra, equivalent
        // factory.
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    private static ContentFactory factory;

    @User
    public void setContent(final UnmixedContent... p_content) {
        // Replaces all content. Passing no arguments leaves the content empty.
        content.clear();
        content.addAll(Arrays.asList(p_content));
    }

    /**
     * Raw content of the mixed element
     */
    @Override
    @User
    public List<UnmixedContent> getContent() {
        // Returns the live list, so changes made by the caller alter this element.
        return content;
    }

    /**
     * Parse an instance of this element. The argument <code>element</code> must
     * be
     * of tag-name "longLiteral". The listener will be notified only after
     * parsing the
     * subtree with success, and only on the topmost element of the subtree.
     *
     * @throws TDOMException
     */
    static Element_longLiteral parse(final org.w3c.dom.Element element, final Extension x,
            final TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_longLiteral(element, x, listener);
    }

    /**
     * Parse an instance of this element from a prepared mapping of tag-names to
     * element nodes. This is a factory method for the use of the standalone
     * parser,
     * with a specific
     * DTD-converter class.
     *
     * @throws TDOMException
     */
    static Element_longLiteral parse(final ContentMapping content, final Extension x,
            final TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_longLiteral(content, x, listener);
    }

    /**
     * Return a closure object which implements the content parsing algorithm.
     * By using this introspective method, it is possible to write parsing
     * factories
     * for elements which can be generalized to arbitrary derived classes
     * of the <code>Element</code> class of the current DTD-module.
     */
    static TypedContent.ParsingConstructor<? extends Element_longLiteral, Element, Extension, TDOMException> getParseClosure() {
        // Same lazy, unsynchronized caching as the decode closure.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_longLiteral, Element, Extension, TDOMException>() {
                @SuppressWarnings("hiding")
                @Override
                public Element_longLiteral newInstance(
                        final ContentMapping content,
                        final Extension x,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_longLiteral.parse(content, x, listener);
                }

                @SuppressWarnings("hiding")
                @Override
                public Element_longLiteral newInstance(final SAXEventStream in,
                        final Extension x, final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_longLiteral.parse(in, x, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Return a closure object which implements the content decoding algorithm.
     * By using this introspective method, it is possible to write decoding
     * factories for elements which can be generalized to arbitrary derived
     * classes of the <code>Element</code> class of the current DTD-module.
     */
    static TypedContent.DecodingConstructor<? extends Element_longLiteral, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_longLiteral, Extension, TDOMException>() {
                @SuppressWarnings("hiding")
                @Override
                public Element_longLiteral newInstance(final DecodingInputStream in,
                        final Extension x) throws IOException, TDOMException {
                    return Element_longLiteral.decode(in, x);
                }
            };
        }
        return decodeClosure;
    }

    // ----------------------------------------------------------------------
    // LISTS AND ARRAYS
    // ----------------------------------------------------------------------
    @Override
    protected void initAttrs(final Attributes _mrv) {
        // no attributes;
    }

    static Element_longLiteral[] parseStar(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_longLiteral> result = new ArrayList<>();
        // Returns an empty array when no longLiteral start tag follows.
        while (lookahead(in, x, false)) {
            result.add(parse(in, x, listener));
        }
        return result.toArray(new Element_longLiteral[result.size()]);
    }

    static Element_longLiteral[] parsePlus(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_longLiteral> result = new ArrayList<>();
        // Parses one occurrence unconditionally, so a missing first element fails inside parse.
        do
            result.add(parse(in, x, listener));
        while (lookahead(in, x, false));
        return result.toArray(new Element_longLiteral[result.size()]);
    }

    static Element_longLiteral parseOptional(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return lookahead(in, x, false) ? parse(in, x, listener) : null;
    }

    @SuppressWarnings("unused")
    static boolean lookahead(final SAXEventStream in, final Extension x, boolean nonempty) {
        // Checks the tag name only; the nonempty flag is ignored.
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    // ----------------------------------------------------------------------
    // STREAMING
    // ----------------------------------------------------------------------

    @SuppressWarnings("unused")
    public static Element_longLiteral parse(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // The span runs from before the start tag to before the end tag.
        Location start = in.getLocation();
        final Attributes mrv = matchStartElement(in, name);
        // Reads the mixed text content up to the end tag. EMPTY_CONTENT serves only as the array
        // type for the result.
        UnmixedContent[] content = parseMixed(factory(), in, x, listener, EMPTY_CONTENT);
        Location end = in.getLocation();
        matchEndElement(in, name);
        // Defers the start-tag attributes to initAttrs, which runs inside the constructor.
        Element_longLiteral result = new Element_longLiteral(content) {
            @SuppressWarnings("synthetic-access")
            @Override
            protected void initAttrs() {
                initAttrs(mrv);
            }
        };
        result.setLocation(start, end);
        // The listener sees the element only after its end tag matched.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Parse zero or more occurrences of this element from a sequence of
     * elements.
     *
     * @throws TDOMException
     */
    static Element_longLiteral[] semiparseStar(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        List<Element_longLiteral> result = new ArrayList<>();
        while (lookahead(i, false))
            result.add(semiparse(i));
        return result.toArray(new Element_longLiteral[result.size()]);
    }

    /**
     * Parse one or more occurrences of this element from a sequence of
     * elements.
     *
     * @throws TDOMException
     */
    static Element_longLiteral[] semiparsePlus(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        List<Element_longLiteral> result = new ArrayList<>();
        do
            result.add(semiparse(i));
        while (lookahead(i, false));
        return result.toArray(new Element_longLiteral[result.size()]);
    }

    /**
     * Parse an optional occurrence of this element from a sequence of elements.
     *
     * @throws TDOMException
     */
    @Opt
    static Element_longLiteral semiparseOptional(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        return lookahead(i, false) ? semiparse(i) : null;
    }

    /**
     * Look ahead to an occurrence of this element.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> i, @SuppressWarnings("unused") boolean nonempty) {
        // Matches by tag index (100). The cast in semiparse depends on that index identifying this
        // class.
        return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_longLiteral semiparse(final LookaheadIterator<? extends Element> i) throws TDOMException {
        if (!i.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // A wrong tag raises an error naming both the expected and the found tag, and nothing is
        // consumed.
        Element n = i.lookahead(0);
        if (n.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" + n.getName()
                    + ">");
        return (Element_longLiteral) i.next();
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Here check for required attributes, then return <code>this</code>.
     */
    public final Element_longLiteral checkRequiredAttrs() {
        return this;
    }

    // ----------------------------------------------------------------------
    // FINALLY, META DATA ENTRY
    // ----------------------------------------------------------------------
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_longLiteral.class);
    }
}
