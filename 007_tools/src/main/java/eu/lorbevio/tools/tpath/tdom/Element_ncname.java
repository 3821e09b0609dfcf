/*
 * Models the text-only element named "ncname": its only state is `content`, a list of
 * UnmixedContent text pieces, and every creation route fills that list. Objects arrive by direct
 * construction, by parsing a DOM element, by semiparsing already-typed nodes, by reading a SAX
 * event stream, or by binary decoding. The three parsing routes share one lazily created
 * ContentFactory that turns text into UnmixedContent. Static helpers repeat a lookahead-then-parse
 * step to read zero-or-more, one-or-more or optional occurrences, either from a SAX stream or from
 * an iterator over typed elements. Parse and decode closures are built once on first request and
 * then cached.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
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
 ***************************************************************************** 
 * 
 * Interface of a tdom element.
 * 
 ***************************************************************************** 
 * 
 */

@eu.lorbevio.tools.tdom.doclet.User
public class Element_ncname extends Element_namePart
        implements
        TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher> {
    // index of this element's tag
    public static final int TAG_INDEX = 27;

    // the factory for parsing mixed content
    private static ContentFactory factory;

    /**
     * Adapts the generic mixed-content machinery to this element, which holds text only: text
     * becomes one UnmixedContent each, while child-element lookups go to the per-tag closure lists
     * below.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException> {

        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures =
                new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String text) {
            return new UnmixedContent(text);
        }

        @Override
        public UnmixedContent createContent(int tag, TypedElement element) {
            // The content of this element is text only, so this element-child path is not
            // expected; with assertions disabled it returns null.
            assert false : false;
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(
                int tag) {
            return parseClosures.get(tag);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int tag) {
            return decodeClosures.get(tag);
        }

    }

    // element data

    @eu.lorbevio.tools.tdom.doclet.User
    public final CheckedList<UnmixedContent> content =
            new CheckedList<UnmixedContent>();

    // NATIVE-START
    // NATIVE-END

    public Element_ncname(final UnmixedContent... _content) {
        // The order matters: content is filled first, then initAttrs() runs, which lets the
        // anonymous subclass built in the SAX parse inject captured attributes, and set() runs
        // last as the final hook.
        super(Element_ncname.name);

        content.addAll(Arrays.asList(_content));
        initAttrs();
        set();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_ncname(String _content) {
        // Wraps the whole string as a single UnmixedContent, so the new element has exactly one
        // content entry.
        this(new UnmixedContent(_content));
    }

    private Element_ncname(final org.w3c.dom.Element _element,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The base is built from the DOM node, then parseMixed walks its children through the
        // shared factory and appends each text piece to `content`.
        super(_element);

        parseMixed(factory(), _extension, _parseListener, _element, content);
        // NATIVE-START
        // NATIVE-END
    }

    Element_ncname(final ContentMapping contentMapping,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Pulls the DOM element out of the mapping and reuses the DOM constructor.
        this(extractElement(contentMapping), _extension, _parseListener);
    }

    @SafeVarargs
    public Element_ncname(
            final TypedSubstantial<Extension>... _content)
            throws TDOMException {
        // Same as the semiparsing constructor with no attributes.
        this(null, _content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_ncname(
            @Opt final Attributes attributes,
            final TypedSubstantial<Extension>... _content)
            throws TDOMException {
        super(Element_ncname.name);

        // Attributes are applied only when supplied, but initAttrs() is always called so that any
        // subclass override still runs.
        if (attributes != null)
            initAttrs(attributes);

        initAttrs();

        // Converts the supplied typed nodes into UnmixedContent entries and stores them in
        // `content`.
        semiparseMixed(factory(), _content, content);

        // NATIVE-START
        // NATIVE-END
        set();
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_ncname() {
        // Starts with an empty content list.
        this(EMPTY_CONTENT);
    }

    // NATIVE-INIT-START
    // NATIVE-INIT-END

    @eu.lorbevio.tools.tdom.doclet.User
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[] {};

    // NATIVE-POST-START
    // NATIVE-POST-END

    public static final String TAG_NAME = "ncname";

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used to match start and end tags in the SAX stream and in the error messages of semiparse.
     */
    public static final NamespaceName name =
            new NamespaceName("ncname");

    /**
     * Hook that every public constructor calls last; its body is empty here.
     */
    public void set() {
        // NATIVE-START
        // NATIVE-END
    }

    /**
     * Writes the entry count and then each entry; decode must read them back in the same order.
     */
    @Override
    public final void encode(EncodingOutputStream stream,
            Extension _extension) throws IOException {
        // NATIVE-START
        // NATIVE-END
        encodeMixed(stream, _extension, content.size(), content.iterator());
    }

    static Element_ncname decode(DecodingInputStream stream,
            Extension _extension) throws IOException, TdomContentException {
        // Reads the entries written by encode through the factory and wraps them in a new element,
        // which also runs initAttrs() and set().
        return new Element_ncname(decodeMixed(factory(), stream, _extension,
                UnmixedContent.class, -1));
    }

    /**
     * Appends the underlying node of each entry to `data`, keeping list order.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> data) {
        // NATIVE-START
        // NATIVE-END
        for (final UnmixedContent subContent : this.content)
            data.add(subContent.getContent());
    }

    /******************************************************
     * Regular methods
     ******************************************************/
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public final int getTagIndex() {
        // The lookahead and semiparse helpers compare this value to recognise the element without
        // an instanceof check.
        return TAG_INDEX;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public String getPCData() {
        return getPCData(this);
    }

    // NATIVE-MID-START
    // NATIVE-MID-END

    private static ContentFactory factory() {
        // NATIVE-START
        // NATIVE-END
        if (Element_ncname.factory == null)
            Element_ncname.factory = new ContentFactory();
        // The factory is created on first use and then shared by every instance and every parse
        // route.
        return Element_ncname.factory;
    }

    /**
     * Set the element content.
     * 
     * @param _content
     *            The new element content.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(final UnmixedContent... _content) {
        // Replaces the contents rather than appending; calling it with no arguments leaves the
        // element empty.
        this.content.clear();
        this.content.addAll(Arrays.asList(_content));
    }

    /**
     * Get the element content.
     * 
     * @return The element content.
     */
    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public List<UnmixedContent> getContent() {
        // Returns the live list, so changes made through it alter this element.
        return this.content;
    }

    static Element_ncname parse(final org.w3c.dom.Element _element,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        return new Element_ncname(_element, _extension, _parseListener);
    }

    static Element_ncname parse(final ContentMapping contentMapping,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        return new Element_ncname(contentMapping, _extension, _parseListener);
    }

    // closure for parsing contained DOM
    static private TypedContent.ParsingConstructor<? extends Element_ncname, Element, Extension, TDOMException> parseClosure;

    /**
     * Built on first call and cached; both newInstance forms simply forward to the matching static
     * parse overload.
     */
    static TypedContent.ParsingConstructor<? extends Element_ncname, Element, Extension, TDOMException> getParseClosure() {
        if (Element_ncname.parseClosure == null)
            Element_ncname.parseClosure =
                    new TypedContent.ParsingConstructor<Element_ncname, Element, Extension, TDOMException>() {
                        @Override
                        public Element_ncname newInstance(
                                final ContentMapping contentMapping,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException {
                            return Element_ncname.parse(contentMapping, extension,
                                    parseListener);
                        }

                        @Override
                        public Element_ncname newInstance(
                                final SAXEventStream stream,
                                final Extension extension,
                                final TypedNode.ParseListener<Element> parseListener)
                                throws TDOMException {
                            return Element_ncname.parse(stream, extension, parseListener);
                        }
                    };
        return Element_ncname.parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_ncname, Extension, TdomContentException> decodeClosure;

    /**
     * Built on first call and cached; it forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_ncname, Extension, TdomContentException> getDecodeClosure() {
        if (Element_ncname.decodeClosure == null)
            Element_ncname.decodeClosure =
                    new TypedContent.DecodingConstructor<Element_ncname, Extension, TdomContentException>() {
                        @Override
                        public Element_ncname newInstance(
                                final DecodingInputStream stream,
                                final Extension extension) throws IOException, TdomContentException {
                            return Element_ncname.decode(stream, extension);
                        }
                    };
        return Element_ncname.decodeClosure;
    }

    /**
     * This element declares no attributes, so there is nothing to read.
     */
    @Override
    protected void initAttrs(final Attributes attributes) {
        // NATIVE-START
        // NATIVE-END
    }

    /******************************************************
     * Static parsing methods
     ******************************************************/

    /**
     * Parse this element or a sequence of this element from stream.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return An array containing all found instances (empty if none).
     * @throws TDOMException
     */
    static Element_ncname[] parseStar(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Loops while the next event is an "ncname" start tag; if the first event is anything
        // else, the result is a zero-length array.
        final ArrayList<Element_ncname> result = new ArrayList<Element_ncname>();
        while (lookahead(stream, _extension, false)) {
            final Element_ncname item =
                    parse(stream, _extension, _parseListener);
            result.add(item);
        }
        return result.toArray(new Element_ncname[result.size()]);
    }

    /**
     * Parse this element or a sequence of this element from stream.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return An array containing all found instances (at least one).
     * @throws TDOMException
     */
    static Element_ncname[] parsePlus(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The first item is parsed without a lookahead, so at least one occurrence is demanded and
        // a missing start tag is left to parse to report.
        final ArrayList<Element_ncname> result = new ArrayList<Element_ncname>();
        do {
            final Element_ncname item =
                    parse(stream, _extension, _parseListener);
            result.add(item);
        } while (lookahead(stream, _extension, false));
        return result.toArray(new Element_ncname[result.size()]);
    }

    /**
     * Parse this element from stream, if present.
     * 
     * <p>
     * Consumes all subsequent child elements and PCDATA that belong to this.
     * 
     * @param stream
     * @param _extension
     * @param _parseListener
     * @return The found instance, or null if none.
     * @throws TDOMException
     */
    static Element_ncname parseOptional(final SAXEventStream stream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // Returns null without consuming anything when the next event is not an "ncname" start
        // tag.
        if (lookahead(stream, _extension, false))
            return parse(stream, _extension, _parseListener);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension _extension,
            boolean optional) {
        // The result depends only on the name of the upcoming start tag.
        if (stream.lookaheadStartElement(name))
            return true;

        return false;
    }

    /**
     * Parse an instance of this element from a SAXEventStream.
     * 
     * @param inputStream
     * @param _extension
     * @param _parseListener
     * 
     * @return The instance.
     * @throws TDOMException
     */
    public static Element_ncname parse(final SAXEventStream inputStream,
            final Extension _extension,
            final TypedNode.ParseListener<Element> _parseListener) throws TDOMException {
        // The start location is taken before the start tag is consumed.
        final Location startLocation = inputStream.getLocation();
        final Attributes attrs = matchStartElement(inputStream, name);
        // Collects the text pieces up to the closing tag through the shared factory.
        UnmixedContent[] content =
                parseMixed(factory(), inputStream, _extension, _parseListener,
                        EMPTY_CONTENT);
        // NATIVE-START
        // NATIVE-END
        final Location endLocation = inputStream.getLocation();
        // The end location was taken before the closing tag is consumed.
        matchEndElement(inputStream, name);
        // An anonymous subclass overrides initAttrs() so that the constructor's own call applies
        // the attributes read from the start tag, because the public constructors take no
        // Attributes. The result's runtime class is therefore a subclass, but TAG_INDEX stays 27.
        final Element_ncname result =
                new Element_ncname(content) {
                    @Override
                    protected void initAttrs() {
                        initAttrs(attrs);
                    }
                };
        // The location is set before the listener sees the element, so the listener observes the
        // full source range.
        result.setLocation(startLocation, endLocation);
        // NATIVE-START
        // NATIVE-END
        if (_parseListener != null) {
            // The listener is optional; a null listener is skipped.
            _parseListener.element(result);
        }
        return result;
    }

    // NATIVE-MID2-START
    // NATIVE-MID2-END

    static Element_ncname[] semiparseStar(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Collects consecutive "ncname" elements from the iterator and stops at the first other
        // tag or at the end, possibly with none.
        final ArrayList<Element_ncname> result = new ArrayList<Element_ncname>();
        while (lookahead(iter, false)) {
            final Element_ncname item = semiparse(iter);
            result.add(item);
        }
        return result.toArray(new Element_ncname[result.size()]);
    }

    static Element_ncname[] semiparsePlus(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        final ArrayList<Element_ncname> result = new ArrayList<Element_ncname>();
        // The first element is required: semiparse throws if the iterator is exhausted or holds
        // another tag.
        do {
            final Element_ncname item = semiparse(iter);
            result.add(item);
        } while (lookahead(iter, false));
        return result.toArray(new Element_ncname[result.size()]);
    }

    @Opt
    static Element_ncname semiparseOptional(
            final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Consumes nothing and returns null when the next element is not an "ncname".
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter,
            boolean mandatory) {
        // hasNext is checked first so that lookahead(0) is never called past the end; the boolean
        // argument does not affect the result.
        return iter.hasNext()
                && iter.lookahead(0).getTagIndex() == Element_ncname.TAG_INDEX;
    }

    static Element_ncname semiparse(final LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Throws on exhaustion, returns the next element if its tag index is 27, and otherwise
        // throws naming both the expected and the found element.
        if (!iter.hasNext())
            throw new TDOMException("expected <" + Element_ncname.name
                    + ">, found end");
        final Element actualElement = iter.lookahead(0);
        // A matching tag index is taken to mean the object is an Element_ncname; the cast depends
        // on that, and only this branch advances the iterator.
        if (actualElement.getTagIndex() == Element_ncname.TAG_INDEX)
            return (Element_ncname) iter.next();

        // The mismatched element is only peeked at, so the iterator is not advanced before the
        // throw.
        final String errorMsg =
                "expected <" + Element_ncname.name + ">, found <"
                        + actualElement.getName() + ">";
        throw new TDOMException(errorMsg);
    }

    /******************************************************
     * Visitable implementation
     ******************************************************/

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for Element_ncname is chosen by the static type
        // of this.
        visitor.visit(this);
    }

    /******************************************************
     * Matchable implementation
     ******************************************************/

    @Override
    public void identify(BaseMatcher visitor) {
        // Double dispatch into the matcher's action overload for this element type.
        visitor.action(this);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the tag name with this class for DTD lookups.
        return new TypedDTD.ElementInfo(name, Element_ncname.class);
    }

    /**
     * No attributes are required, so nothing is checked and this is returned so that calls can be
     * chained.
     */
    public final Element_ncname checkRequiredAttrs() {
        // NATIVE-START
        // NATIVE-END
        return this;
    }

    // NATIVE-INSERT-START
    // NATIVE-INSERT-END
}
