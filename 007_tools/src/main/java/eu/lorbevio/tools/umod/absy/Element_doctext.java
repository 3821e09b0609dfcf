/*
 * Typed node for a 'doctext' element whose content is an ordered list of UnmixedContent entries,
 * held in the public content list. Like other element types it can be built directly, parsed from
 * a DOM element, a content mapping or a SAXEventStream, or semiparsed from prebuilt nodes. Unlike
 * an element with a fixed child, all content handling goes through the inherited mixed-content
 * helpers (parseMixed, semiparseMixed, encodeMixed, decodeMixed), driven by one lazily created
 * ContentFactory that wraps character data as UnmixedContent. Static star, plus and optional
 * helpers, with two lookahead forms, let an enclosing grammar take runs of doctext elements, and
 * getPCData exposes the character content.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * This class describes the grammar for XML elements with the tag 'doctext',
 * as defined in the DTD.
 * <p>
 * The proper way to access elements of this grammar relies on the visitor
 * pattern: {@link Element_doctext} and its subtypes are {@link Visitable}, and
 * {@link Visitor} is an appropriate visitor interface.
 */
@User
public class Element_doctext
        extends
        eu.lorbevio.tools.umod.absy.Element
        implements
        eu.lorbevio.tools.tdom.runtime.TypedElement.PCDataContainer,
        eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {
    /**
     * The index of the element type {@link Element_doctext} in the rules of the
     * DTD.
     */
    public static final int TAG_INDEX = 40;

    //
    // Fields describing the content of this element
    //
    @eu.lorbevio.tools.tdom.doclet.User
    public final eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.umod.absy.Element.UnmixedContent> content = new eu.lorbevio.tools.umod.runtime.CheckedList<eu.lorbevio.tools.umod.absy.Element.UnmixedContent>();

    //
    // Static fields describing the tag of this element
    //
    /**
     * Represents an empty content list for this element. Used by the empty
     * constructor, and used by the parser to start constructing a content list.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static final eu.lorbevio.tools.umod.absy.Element.UnmixedContent[] EMPTY_CONTENT = new eu.lorbevio.tools.umod.absy.Element.UnmixedContent[0];

    public static final java.lang.String TAG_NAME = "doctext";

    static final java.lang.String namespaceURI = "";
    static final java.lang.String prefix = "";
    static final java.lang.String localName = "";
    /**
     * Tag name used by the stream lookahead, by start- and end-tag matching in parse, in the
     * semiparse error messages and in getInterfaceInfo.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(
            TAG_NAME);

    //
    // Constructors
    //

    /**
     * Constructs a 'doctext' element out of the supplied mixed content.
     */
    public Element_doctext(
            eu.lorbevio.tools.umod.absy.Element.UnmixedContent... content) {
        // After the tag name is set, the given entries are added to the content list in argument
        // order, before the attribute hook runs.
        super(name);
        this.content.addAll(java.util.Arrays.asList(content));
        // initAttrs() runs only once the content is in place, so the anonymous subclass from the
        // stream parse applies its attributes to an already filled element; set() has nothing to
        // check for this element.
        initAttrs();
        set();
    }

    /**
     * Parses a 'doctext' element from the supplied DOM element.
     *
     * @param dom
     *            The DOM element to be parsed.
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *             if an XML grammar violation occurs while parsing.
     */
    private Element_doctext(org.w3c.dom.Element dom,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The DOM constructor fills the content field in place through parseMixed with the shared
        // factory; unlike Element_cross, it makes no DTD content-mapping step here.
        super(dom);
        // Read this element's content: start with an empty content-list,
        // and incrementally add children
        parseMixed(factory(), context, listener, dom, content);
    }

    Element_doctext(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Recovers the DOM element from the mapping and reuses the DOM constructor, so both entry
        // points share one parse path.
        this(extractElement(mapping), context, listener);
    }

    /**
     * Constructs a 'doctext' out of a single string.
     *
     * @param text
     *            Character content of this element.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_doctext(java.lang.String text) {
        // Example: new Element_doctext("abc") gives a content list holding one UnmixedContent that
        // wraps "abc".
        this(new eu.lorbevio.tools.umod.absy.Element.UnmixedContent(text));
    }

    /**
     * Constructs a new element of type 'doctext' out of the supplied pieces of
     * content.
     *
     * @param content
     *            The content of this element.
     * @throws eu.lorbevio.tools.tdom.runtime.TDOMException
     *             if an XML-grammar-violation prevents the usage of the given
     *             content for this element.
     */
    @java.lang.SafeVarargs
    public Element_doctext(
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // With null attributes, the semiparsing constructor skips attribute setup and only moves
        // the given nodes into the content list.
        this(null, content);
    }

    /**
     * This constructor is similar to
     * {@link #Element_doctext(eu.lorbevio.tools.tdom.runtime.TypedSubstantial...)},
     * but also takes a list of XML attributes.
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @java.lang.SafeVarargs
    public Element_doctext(
            @eu.lorbevio.tools.annotations.Opt
            org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        // When attributes are given, they are applied before the no-argument initAttrs() hook, the
        // same order Element_cross uses.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // transfer the content to our mixed content list
        eu.lorbevio.tools.umod.absy.Element_doctext.semiparseMixed(factory(), content,
                this.content);
        set();
    }

    /**
     * Construct an empty element of type 'doctext'.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public Element_doctext() {
        // The typed empty array selects the UnmixedContent constructor, which declares no checked
        // exception, and yields an element with an empty content list.
        this(EMPTY_CONTENT);
    }

    //
    // Set-methods - these are provided with all internal checks
    // needed. They are also used by the constructors.
    //
    public void set() {
    }

    //
    // Coding methods for writing and reading this element
    //
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
            eu.lorbevio.tools.umod.absy.Extension context)
            throws java.io.IOException {
        // Passes the current size of the content list together with an iterator over the same
        // list; decode rebuilds the entries through the same factory.
        this.encodeMixed(out, context, content.size(), content.iterator());
    }

    static Element_doctext decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
            eu.lorbevio.tools.umod.absy.Extension context)
            throws java.io.IOException, TdomContentException {
        // decodeMixed builds an UnmixedContent array with the shared factory; that array goes to
        // the varargs constructor, which adds the entries to the content list.
        return new eu.lorbevio.tools.umod.absy.Element_doctext(Element_doctext.decodeMixed(
                factory(), in, context, eu.lorbevio.tools.umod.absy.Element.UnmixedContent.class, -1));
    }

    /**
     * Adds a snapshot of the content of this element to the given list, as
     * substantial nodes (i.e. elements or text nodes, including mixed
     * content).
     *
     * @param snapshot
     *            the list receiving the contents at the time of the call.
     */
    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> snapshot) {
        // Each entry is unwrapped with getContent, so the snapshot holds the underlying
        // substantial nodes rather than the wrapper entries, in list order.
        for (eu.lorbevio.tools.umod.absy.Element.UnmixedContent mixedContent : content) {
            snapshot.add(mixedContent.getContent());
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public java.lang.String getPCData() {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    //
    // Internal supplementals
    //
    private static ContentFactory factory() {
        // Created on first use and then shared by every doctext instance and by all parse,
        // semiparse and decode paths.
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    private static ContentFactory factory;

    /**
     * Adapter that the mixed-content helpers call to wrap character data as UnmixedContent and to
     * look up parse and decode closures by index.
     */
    private static class ContentFactory
            extends
            eu.lorbevio.tools.tdom.runtime.TypedElement.MixedContentFactory<eu.lorbevio.tools.umod.absy.Element.UnmixedContent, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> {
        /**
         * Both closure lists are static, so every factory shares them; getParseClosure and
         * getDecodeClosure read them by the index the mixed-content helpers pass in.
         */
        private final static java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>> parseClosures = new java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>>();
        private final static java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>> decodeClosures = new java.util.ArrayList<eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public eu.lorbevio.tools.umod.absy.Element.UnmixedContent createContent(
                java.lang.String text) {
            // Each piece of text handed over becomes one new UnmixedContent entry.
            return new eu.lorbevio.tools.umod.absy.Element.UnmixedContent(text);
        }

        @Override
        public eu.lorbevio.tools.umod.absy.Element.UnmixedContent createContent(int index,
                eu.lorbevio.tools.tdom.runtime.TypedElement element) {
            assert false : false;
            return null;
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<?, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> getParseClosure(
                int index) {
            // Plain positional lookup into the shared list; the caller supplies the index.
            return parseClosures.get(index);
        }

        @Override
        public eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<?, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> getDecodeClosure(
                int index) {
            return decodeClosures.get(index);
        }
    }

    //
    // Typed get/set-methods for accessing the content of this element
    //

    /**
     * Replaces this elements mixed content. The getter for the content is
     * {@link #getContent()}.
     *
     * @param newContent
     *            the content of this expression.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public void setContent(
            eu.lorbevio.tools.umod.absy.Element.UnmixedContent... newContent) {
        // The list is cleared before the new entries are added, so it ends up holding exactly the
        // given entries in order; a call with no arguments leaves it empty.
        content.clear();
        content.addAll(java.util.Arrays.asList(newContent));
    }

    /**
     * Returns the mixed content of this element. The setter for the content is
     * {@link #setContent(eu.lorbevio.tools.umod.absy.Element.UnmixedContent[])}
     *
     * @return the mixed content of this element
     */
    @Override
    @eu.lorbevio.tools.tdom.doclet.User
    public java.util.List<eu.lorbevio.tools.umod.absy.Element.UnmixedContent> getContent() {
        // Returns the field itself, not a copy, so edits through the returned list change this
        // element's content.
        return content;
    }

    //
    // Methods for interactions with the combinators
    //

    static Element_doctext parse(org.w3c.dom.Element element,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for parsing from a DOM element; it runs the private DOM constructor.
        return new Element_doctext(element, context, listener);
    }

    static Element_doctext parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return new Element_doctext(mapping, context, listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_doctext, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> getParseClosure() {
        // Built on first use and reused afterwards. The adapter sends mapping-based and
        // stream-based parsing to this class's static parse methods.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_doctext, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException>() {
                @Override
                public Element_doctext newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        eu.lorbevio.tools.umod.absy.Extension context,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_doctext.parse(mapping, context, listener);
                }

                @Override
                public Element_doctext newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream stream,
                        eu.lorbevio.tools.umod.absy.Extension context,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_doctext.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_doctext, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Cached like the parse closure; each newInstance call decodes one element through
            // decode.
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_doctext, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>() {
                @Override
                public Element_doctext newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        eu.lorbevio.tools.umod.absy.Extension context)
                        throws java.io.IOException, TdomContentException {
                    return Element_doctext.decode(in, context);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Caches for the two closures; each stays null until its getter is first called.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_doctext, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> parseClosure;
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_doctext, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> decodeClosure;

    /**
     * Nothing is taken from the attributes, so attribute-taking paths add nothing to the element.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext[] parseStar(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<eu.lorbevio.tools.umod.absy.Element_doctext> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_doctext>();
        // Zero or more: stops at the first event that is not a 'doctext' start tag, so the result
        // is an empty array when none comes first.
        while (lookahead(content, context, false)) {
            result.add(parse(content, context, listener));
        }
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_doctext[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext[] parsePlus(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<eu.lorbevio.tools.umod.absy.Element_doctext> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_doctext>();
        // One or more: parse runs once before any lookahead, so a returned array holds at least
        // one element.
        do {
            result.add(parse(content, context, listener));
        } while (lookahead(content, context, false));
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_doctext[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext parseOptional(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null and consumes nothing when the next event is not a 'doctext' start tag.
        if (lookahead(content, context, false)) {
            return parse(content, context, listener);
        }
        // else: no matching element
        return null;
    }

    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context, boolean mixedContentFound) {
        // Peeks by tag name only; the context and the mixed-content flag do not change the
        // outcome.
        if (content.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static eu.lorbevio.tools.umod.absy.Element_doctext parse(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The start location is read before the start tag is matched, and the end location before
        // the end tag, so the recorded span runs from the opening tag up to the closing tag.
        eu.lorbevio.tools.message.Location startLocation = content.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(content, name);
        // parseMixed reads everything between the tags with the shared factory, starting from the
        // shared empty array, and returns the entries as an array; the end tag is matched only
        // after it returns.
        eu.lorbevio.tools.umod.absy.Element.UnmixedContent[] _content = parseMixed(
                factory(),
                content,
                context,
                listener,
                EMPTY_CONTENT);
        eu.lorbevio.tools.message.Location endLocation = content.getLocation();
        matchEndElement(content, name);
        // The anonymous subclass overrides initAttrs() so that the constructor's call to it
        // applies the captured start-tag attributes.
        eu.lorbevio.tools.umod.absy.Element_doctext result = new Element_doctext(
                _content) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // The listener is optional, and it is told about the element only after the element's
        // location is set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext[] semiparseStar(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<eu.lorbevio.tools.umod.absy.Element_doctext> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_doctext>();
        // Iterator form of parseStar: collects consecutive elements with the 'doctext' tag index
        // and stops at the first other element or at the end.
        while (lookahead(it, false)) {
            result.add(semiparse(it));
        }
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_doctext[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext[] semiparsePlus(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<eu.lorbevio.tools.umod.absy.Element_doctext> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_doctext>();
        // semiparse runs once unguarded, so an empty or mismatching iterator throws instead of
        // yielding an empty array.
        do {
            result.add(semiparse(it));
        } while (lookahead(it, false));
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_doctext[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static eu.lorbevio.tools.umod.absy.Element_doctext semiparseOptional(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null without advancing the iterator when the next element is missing or of
        // another type.
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        // else: no matching element
        return null;
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it,
            boolean mixedContentFound) {
        // An exhausted iterator counts as a non-match here; semiparse treats the same case as an
        // error.
        if (!it.hasNext()) {
            return false;
        }
        eu.lorbevio.tools.umod.absy.Element next = it.lookahead(0);
        return next.getTagIndex() == TAG_INDEX;
    }

    static eu.lorbevio.tools.umod.absy.Element_doctext semiparse(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (!it.hasNext()) {
            // Example: semiparse on an empty iterator throws with the message "expected <" + name
            // + ">, found end".
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name
                    + ">, found end");
        }
        eu.lorbevio.tools.umod.absy.Element next = it.lookahead(0);
        // The tag-index test justifies the cast; the element is consumed only on a match, so after
        // a failure the iterator is where it was.
        if (next.getTagIndex() == TAG_INDEX) {
            return (eu.lorbevio.tools.umod.absy.Element_doctext) it.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name
                + ">, found <" + next.getName() + ">");
    }

    @Override
    public void host(eu.lorbevio.tools.umod.absy.Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.umod.absy.BaseMatcher identifier) {
        identifier.action(this);
    }

    /**
     * Nothing is checked here; the method returns this element for chaining.
     */
    public final eu.lorbevio.tools.umod.absy.Element_doctext checkRequiredAttrs() {
        return this;
    }

    /**
     * This static, parameter-free method makes some runtime-information
     * regarding this element available to other parts of the TDOM-framework.
     *
     * @return the element-info for this element
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo pairing the tag name with this class on every call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(
                Element_doctext.name,
                Element_doctext.class);
    }
}
