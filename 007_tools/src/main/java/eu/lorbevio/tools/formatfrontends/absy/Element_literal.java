package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Parser and data container for elements &lt;literal&gt;.
 */
@User
public class Element_literal
        extends Element_atom
        implements TypedElement.PCDataContainer,
        Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /** The tag index, a unique integer for this element type */
    public static final int TAG_INDEX = 46;

    /**
     * The factory for the mixed content of this element
     * type.
     */
    private static ContentFactory factory = null;

    /**
     * The mixed content factory for the content of
     * this element type.
     */
    private static class ContentFactory
            extends TypedElement.MixedContentFactory<UnmixedContent, Element,
            Extension, TdomContentException> {

        /**
         * Each closure table is indexed by tag index, but no entry is ever added, so any lookup
         * through getParseClosure or getDecodeClosure fails with an IndexOutOfBoundsException.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?,
                Element, Extension, TdomContentException>> parseClosures;
        private static final ArrayList<TypedContent.DecodingConstructor<?,
                Extension, TdomContentException>> decodeClosures;

        static {
            parseClosures = new ArrayList<TypedContent.ParsingConstructor<?,
                    Element, Extension, TdomContentException>>();
            decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?,
                    Extension, TdomContentException>>();
        }

        /** Constructor, works by super class */
        ContentFactory() {
            // The flag handed to the mixed content factory is fixed at false for this element
            // type; its meaning is defined by TypedElement.MixedContentFactory.
            super(false);
        }

        @Override
        public UnmixedContent createContent(String chardata) {
            // Literal content is character data only, so every text run becomes one UnmixedContent
            // wrapping that string.
            return new UnmixedContent(chardata);
        }

        @Override
        public UnmixedContent createContent(int tagIndex, TypedElement child) {
            // The content model of literal admits no child elements, so a request to wrap a child
            // must never arrive; with assertions disabled it silently yields null.
            assert false;
            return null; /*impossible!*/
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>
        getParseClosure(int tagIndex) {
            // The argument is used directly as a list position, so it must lie in 0 to size minus
            // 1.
            return parseClosures.get(tagIndex);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException>
        getDecodeClosure(int tagIndex) {
            return decodeClosures.get(tagIndex);
        }

    } /* private static class */

    //--------------------------------------------------------------------------
    // Member data
    //--------------------------------------------------------------------------

    /** The field storing the content */
    public final CheckedList<UnmixedContent> content = new CheckedList<UnmixedContent>();
    //--------------------------------------------------------------------------
    // Static data
    //--------------------------------------------------------------------------

    /** A static empty array instance of the content, for saving space. */
    public static final UnmixedContent[] EMPTY_CONTENT = new UnmixedContent[0];

    /* Name (qualified) of the XML element as string */
    public static final String TAG_NAME = "literal";

    /**
     * These three strings are empty, and the element name is built from TAG_NAME alone, so the
     * element lives in no namespace.
     */
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    private static TypedContent.ParsingConstructor<? extends Element_literal, Element,
            Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TdomContentException>
            decodeClosure;

    //---------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------

    /**
     * Manually creating instance. Children not yet linked to parent.
     *
     * @param content
     *     the content
     */
    public Element_literal(UnmixedContent... content) {
        super(name);
        // The varargs array is added element by element into the checked list, so later changes to
        // the caller's array do not alter this element.
        this.content.addAll(Arrays.asList(content));
        // Attribute initialisation runs before the user hook set(), so set() already sees
        // attributes; anonymous subclasses override initAttrs() to inject parsed attributes at
        // this point.
        initAttrs();
        set(); /* by user */
    }

    /**
     * Parsing DOM implementation. Can throw
     * exception, must therefore be called <code>parse()</code> and not
     * <code>new ...()</code>.
     *
     * @param theElement
     *     the XML element node to parse from
     * @param attr
     *     user attribute required for user callbacks
     */
    private Element_literal(
            org.w3c.dom.Element theElement,
            Extension attr,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(theElement);
        // Character data of the DOM node is collected into content after the superclass has taken
        // the node.
        parseMixed(factory(), attr, listener, theElement, content);
    } // parseFromDOM

    /**
     * Semi-parsing DOM implementation. May throw exceptions, is
     * therefore called by a named constructor named <code>parse</code> and not
     * directly by
     * <code>new ...</code>.
     *
     * @param content
     *     the ContentMapping to parse from
     * @param attr
     *     user attribute required for user callbacks
     */
    Element_literal(ContentMapping content, Extension attr,
    		TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // The mapping is first reduced to its DOM element, so semi-parsing shares the DOM parsing
        // path.
        this(extractElement(content), attr, listener);
    } // semiparseFromMapping

    //---------------------------------------------------------------------------
    // Constructors without contents
    //---------------------------------------------------------------------------

    /**
     * Creates an instance with the given text as content.
     */
    @User
    public Element_literal(String data) {
        // Always yields exactly one content item, even for an empty string.
        this(new UnmixedContent(data));
    }

    /**
     * Creating instance by sequential content members.
     */
    @SafeVarargs
    public Element_literal(TypedSubstantial<Extension>... content)
            throws TDOMException {
        // No extra attributes; delegates with a null attribute set.
        this(null, content);
    }

    /**
     * Creating instance by sequential content members, with additional attributes.
     * For internal use only, when a parser converts a token into an element.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_literal(
            Attributes attr,
            TypedSubstantial<Extension>... content)
            throws TDOMException {
        super(name);
        if (attr != null) {
            // Explicit attributes are applied first; the parameterless initAttrs() then runs for
            // every instance, including when attr is null.
            initAttrs(attr);
        }
        initAttrs(); /* by user */
        // The given content members are checked against the mixed model and appended to
        // this.content; a member that does not fit raises TDOMException.
        semiparseMixed(factory(), content, this.content);
        this.set(); /* by user */
    }

    /**
     * Constructs an empty instance.
     */
    @User
    public Element_literal() {
        // The shared zero-length array gives an instance with an empty content list.
        this(EMPTY_CONTENT);
    }

    //--------------------------------------------------------------------------
    // Lifecycle hooks
    //--------------------------------------------------------------------------

    /**
     * to be set by the user
     */
    public void set() {
    }

    //--------------------------------------------------------------------------
    // Serialization
    //--------------------------------------------------------------------------

    @Override
    public final void encode(
            EncodingOutputStream out,
            Extension ext)
            throws IOException {
        // The item count is written before the items, so the decoder can read back exactly that
        // many.
        encodeMixed(out, ext, content.size(), content.iterator());
    }

    //--------------------------------------------------------------------------
    // Deserialization constructor
    //--------------------------------------------------------------------------

    /**
     * Unserialization constructor.
     * Can throw Exception, named constructors required.
     *
     * @param in
     *     unserialization stream
     * @param attr
     *     user attribute to be passed to user callbacks
     */
    static Element_literal decode(DecodingInputStream in,
                                              Extension attr)
            throws IOException, TdomContentException {
        // The count argument of -1 is passed unchanged to decodeMixed; the count actually used is
        // determined there.
        UnmixedContent[] c = decodeMixed(factory(), in, attr, UnmixedContent.class, -1);
        return new Element_literal(c);
    }

    @Override
    public
    void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink) {
        // Each entry is unwrapped, so the sink receives the underlying substantial nodes and not
        // the UnmixedContent wrappers.
        for (UnmixedContent c : content) sink.add(c.getContent());
    }

    //--------------------------------------------------------------------------
    // Getters / setters
    //--------------------------------------------------------------------------

    /**
     * Returns the tag index.
     * Used during unserialization, because generic
     * methods cannot be inherited.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Returns the concatenation of all text content below
     * this element.
     */
    @Override
    public String getPCData() {
        return getPCData(this);
    }

    /**
     * The field is not volatile and is not synchronised, so a racing thread may build its own
     * factory; the instances carry no per-instance state beyond construction, so any one serves.
     */
    private static ContentFactory factory() {
        /* lazy initialization; if several threads race here, a redundant
         * factory is created and later garbage collected.
         */
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    /**
     * Sets the content of the 'literal' element
     */
    @User
    public void setContent(UnmixedContent... content) {
        // Replaces the content in place; the list object returned by getContent stays the same.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    /**
     * Returns the content list.
     */

    @Override
    @User
    public List<UnmixedContent> getContent() {
        // Returns the live list, not a copy, so changes made through it alter this element.
        return content;
    }

    //--------------------------------------------------------------------------
    // Parsing (functions for DOM and SAX use, to be called by content models)
    //--------------------------------------------------------------------------

    /**
     * Named constructor for parsing from DOM.
     */
    static Element_literal parse(
            org.w3c.dom.Element theElement,
            Extension attr, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_literal(theElement, attr, listener);
    }

    /**
     * Named constructor for semi-parsing from a content mapping.
     */
    static Element_literal parse(
            ContentMapping content,
            Extension attr, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_literal(content, attr, listener);
    }

    /**
     * Returns the parsing closure, created lazily.
     */
    static TypedContent.ParsingConstructor<? extends Element_literal, Element,
            Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            // The closure is created at most once per winning thread, because this
            // check-then-assign is unsynchronised.
            parseClosure = new TypedContent.ParsingConstructor<Element_literal, Element, Extension, TDOMException>() {
                @Override
                public Element_literal newInstance(
                        ContentMapping theElement,
                        Extension attr,
                        TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_literal.parse(theElement, attr, listener);
                }

                @Override
                public Element_literal newInstance(
                        SAXEventStream input,
                        Extension attr, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_literal.parse(input, attr, listener);
                }
            };
        }
        return parseClosure;
    } // getParseClosure()

    /**
     * Returns the decoding closure, created lazily.
     */
    static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TdomContentException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_literal, Extension, TdomContentException>() {
                @Override
                public Element_literal newInstance(
                        DecodingInputStream in,
                        Extension attr)
                        throws IOException, TdomContentException {
                    return Element_literal.decode(in, attr);
                }
            };
        }
        return decodeClosure;
    } // getDecodeClosure()

    @Override
    protected void initAttrs(Attributes attr) { /* automatically implemented */ }

    //--------------------------------------------------------------------------
    //   Array helpers: optional and iterated content, using lookahead
    //--------------------------------------------------------------------------

    static Element_literal[] parseStar(
            SAXEventStream input,
            Extension attr,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_literal> array = new ArrayList<Element_literal>();
        // Zero or more: stops at the first event that is not a literal start tag and consumes
        // nothing further.
        while (lookahead(input, attr, false)) {
            Element_literal element = parse(input, attr, listener);
            array.add(element);
        }
        return array.toArray(new Element_literal[array.size()]);
    }

    static Element_literal[] parsePlus(
            SAXEventStream input,
            Extension attr,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_literal> array = new ArrayList<Element_literal>();
        // One or more: the first element is parsed without lookahead, so a missing literal
        // surfaces as the error from matchStartElement.
        do {
            Element_literal element = parse(input, attr, listener);
            array.add(element);
        } while (lookahead(input, attr, false));
        return array.toArray(new Element_literal[array.size()]);
    }

    static Element_literal parseOptional(
            SAXEventStream input,
            Extension attr,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(input, attr, false)) {
            return parse(input, attr, listener);
        } else {
            return null;
        }
    }


//--------------------------------------------------------------------------
//   Lookahead and parsing of a single element from SAX events
//--------------------------------------------------------------------------

    static boolean lookahead(
            SAXEventStream input,
            Extension attr,
            boolean acceptEOF)
    {
        // Only the element name is tested; attr and acceptEOF do not affect the result.
        if (input.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_literal parse(
            SAXEventStream input,
            Extension attr,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        Location start = input.getLocation();
        Attributes attrs = matchStartElement(input, name);
        // Content is read between the start and end tags, so end is the position after the content
        // and before the closing tag.
        UnmixedContent[] content = parseMixed(factory(), input, attr, listener, EMPTY_CONTENT);
        Location end = input.getLocation();
        matchEndElement(input, name);
        // Attributes read from the start tag are injected by overriding initAttrs(), which the
        // constructor calls before set(); a plain constructor call would lose them.
        Element_literal result = new Element_literal(content) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(start, end);
        // The listener is notified only after the location is set, so it sees a complete element.
        if (listener != null)
            listener.element(result);
        return result;
    } // parse(SAXEventStream)

    //--------------------------------------------------------------------------
    //   Array helpers for semi-parsing from sequence: optional and iterated content, using lookahead
    //--------------------------------------------------------------------------

    static Element_literal[]
    semiparseStar(
            LookaheadIterator<? extends Element> input)
            throws TDOMException {
        ArrayList<Element_literal> array = new ArrayList<Element_literal>();
        while (lookahead(input, false)) {
            Element_literal element = semiparse(input);
            array.add(element);
        }
        return array.toArray(new Element_literal[array.size()]);
    }

    static Element_literal[]
    semiparsePlus(
            LookaheadIterator<? extends Element> input)
            throws TDOMException {
        ArrayList<Element_literal> array = new ArrayList<Element_literal>();
        do {
            Element_literal element = semiparse(input);
            array.add(element);
        } while (lookahead(input, false));
        return array.toArray(new Element_literal[array.size()]);
    }

    @Opt
    static Element_literal
    semiparseOptional(
            LookaheadIterator<? extends Element> input)
            throws TDOMException {
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }

    //--------------------------------------------------------------------------
    //   Lookahead and semi-parsing of a single element from a sequence
    //--------------------------------------------------------------------------

    static boolean lookahead(
            LookaheadIterator<? extends Element> input,
            boolean acceptEOF) {
        if (!input.hasNext())
            return false;
        Element actual = input.lookahead(0);
        // Matches by tag index, not by Java type, so an object reporting this index is assumed
        // castable at the next() below.
        if (actual.getTagIndex() != Element_literal.TAG_INDEX)
            return false;
        return true;
    }

    static Element_literal
    semiparse(
            LookaheadIterator<? extends Element> input)
            throws TDOMException {
        Element_literal result;
        // An exhausted input is reported as an error here, whereas lookahead would merely return
        // false.
        if (!input.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element actual = input.lookahead(0);
        // The element is consumed only when it matches; on a mismatch the iterator is left
        // unchanged.
        if (actual.getTagIndex() == Element_literal.TAG_INDEX)
            result = (Element_literal) input.next();
        else
            throw new TDOMException(
                    "expected <" + name + ">, found <" + actual.getName() + ">");
        return result;
    } // semiparse(Iterator)

    //--------------------------------------------------------------------------
    // The association to the visitor protocol
    //--------------------------------------------------------------------------

    @Override
    public void host(
            Visitor host
    ) {
        host.visit(this);
    } // host

    //--------------------------------------------------------------------------
    // identification
    //--------------------------------------------------------------------------

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    } // identify

    //--------------------------------------------------------------------------
    // checking
    //--------------------------------------------------------------------------

    /*
     * Not required (no attributes)
     */
    public final Element_literal checkRequiredAttrs() {
        return this;
    }

    //---------------------------------------------------------------------------
    // Schema information
    //---------------------------------------------------------------------------

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_literal.class);
    } // getInterfaceInfo

} // Element_literal
