/*
 * Models one XML element named filetemplate_opening, in no namespace, whose only content is a list
 * of text pieces (UnmixedContent) kept in the public list `content`. Instances arrive by several
 * routes: the public constructors, DOM or ContentMapping parsing, SAX event-stream parsing,
 * semiparsing a sequence of already-typed sibling elements, and binary decoding. encode writes the
 * same pieces back out. The lazily created static factory and closures let generic runtime code
 * build text pieces, or this element, without naming the class. TAG_INDEX identifies the element
 * when semiparse peeks at siblings, and the SAX route matches tags against `name`.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

/**
 * Text-only element type; host and identify give visitors and matchers double dispatch onto this
 * exact class.
 */
@User
public class Element_filetemplate_opening extends Element
        implements TypedElement.PCDataContainer, Visitable<Visitor>,
                Matchable<BaseMatcher> {

    /**
     * Supplies the mixed-content parsers with UnmixedContent wrappers for each run of text this
     * element holds.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<eu.lorbevio.book2.xml.Element.UnmixedContent, eu.lorbevio.book2.xml.Element, Extension, TdomAttributeException>
    {

        ContentFactory() {
            super(true);
        }

        @Override
        public Element.UnmixedContent createContent(String content) {
            return new Element.UnmixedContent(content);
        }

        @Override
        public Element.UnmixedContent createContent(int choice,
                TypedElement element) {
            // This method will never be called.
            assert false : false;
            // The assertion above fires only when assertions are enabled; otherwise this null is
            // what the caller receives.
            return null;
        }

        /**
         * Indexed by choice number in getParseClosure below; decodeClosures serves
         * getDecodeClosure the same way.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, Extension, TdomAttributeException>> parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, Extension, TdomAttributeException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

        @Override
        public TypedContent.ParsingConstructor<?, eu.lorbevio.book2.xml.Element, Extension, TdomAttributeException> getParseClosure(
                int choice) {
            return parseClosures.get(choice);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomAttributeException> getDecodeClosure(
                int choice) {
            return decodeClosures.get(choice);
        }

    }

    /**
     * Holds the text pieces in document order; final stops reassignment, but callers may still
     * edit the list, and setContent and getContent both act on this same instance.
     */
    @User
    public final CheckedList<eu.lorbevio.book2.xml.Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();

    /**
     * Shared zero-length array, used by the no-argument constructor and passed to the SAX
     * parseMixed call.
     */
    @User
    public static final eu.lorbevio.book2.xml.Element.UnmixedContent[] EMPTY_CONTENT = {};

    public static final String TAG_NAME = "filetemplate_opening";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "filetemplate_opening";

    /**
     * Empty URI and prefix plus the local name; the SAX route matches start and end tags against
     * this value, and semiparse failures report an element's name.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    /**
     * semiparse tells this element apart from other Element subclasses by comparing this number,
     * not its tag name; getTagIndex returns it.
     */
    public static final int TAG_INDEX = 30;

    private static ContentFactory factory;

    /**
     * Created on the first call and reused after that; every constructor and decode path that
     * needs the factory goes through here.
     */
    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    /**
     * Copies the given pieces into content in order, then runs set(); calling it with no arguments
     * yields an empty element.
     */
    @User
    public Element_filetemplate_opening(
            eu.lorbevio.book2.xml.Element.UnmixedContent... __content) {
        super(name);
        content.addAll(Arrays.asList(__content));
        set();
    }

    /**
     * Builds from a DOM element: super(elem) handles the element itself, and parseMixed then
     * appends the text found in elem's children to content, reporting to listener.
     */
    private Element_filetemplate_opening(
            org.w3c.dom.Element elem,
            Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        super(elem);
        parseMixed(factory(), extension, listener, elem, content);
    }

    Element_filetemplate_opening(
            ContentMapping m,
            Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        // Unwraps the DOM element held by the mapping and reuses the DOM constructor.
        this(extractElement(m), extension, listener);
    }

    @User
    public Element_filetemplate_opening(String __content) {
        // Wraps one string as a single piece, so new Element_filetemplate_opening("x") has a
        // content list of size 1.
        this(new Element.UnmixedContent(__content));
    }

    @SafeVarargs
    @User
    public Element_filetemplate_opening(
            TypedSubstantial<Extension>... __substantials)
            throws TdomContentException {
        // Passing the __preAtts marker picks the private overload below, not the public Attributes
        // overload, which would otherwise match this argument list too.
        this(TypedAttribute.__preAtts, __substantials);
    }

    @SafeVarargs
    @SemiparsingConstructor
    @User
    public Element_filetemplate_opening(@Opt Attributes attributes,
            TypedSubstantial<Extension>... __substantials)
            throws TdomContentException {
        // Content is built first; attributes are applied afterwards, and only when a non-null
        // Attributes is given.
        this(TypedAttribute.__preAtts, __substantials);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * preAtts is never read; it exists only to keep this signature distinct from the public
     * Attributes constructor.
     */
    @SafeVarargs
    private Element_filetemplate_opening(
            TypedAttribute.__PreAtts preAtts,
            TypedSubstantial<Extension>... __substantials)
            throws TdomContentException {
        super(name);

        // Converts the substantials into text pieces appended to content; a substantial that
        // cannot be turned into text content makes it throw TdomContentException.
        semiparseMixed(factory(), __substantials, content);

        set();
    }

    @User
    public Element_filetemplate_opening() {
        // Delegates to the varargs constructor with no pieces, so content starts empty and set()
        // still runs.
        this(EMPTY_CONTENT);
    }

    /**
     * Called at the end of the content-based constructors and after SAX parsing; it has no body
     * here.
     */
    @User
    public void set() {
    }

    // ---------------------------------------------------------------------------------------------------------------

    @Override
    public final void encode(
            EncodingOutputStream output,
            Extension extension)
            throws IOException {
        // Passes the piece count along with the iterator, so the stream can record how many pieces
        // follow before writing them.
        encodeMixed(output, extension, content.size(), content.iterator());
    }

    static Element_filetemplate_opening decode(
            DecodingInputStream stream,
            Extension extension)
            throws TdomContentException, TdomAttributeException, IOException {
        // decodeMixed rebuilds the pieces as UnmixedContent objects, and the varargs constructor
        // then copies them into content and runs set().
        return new Element_filetemplate_opening(
                decodeMixed(
                        factory(), stream, extension,
                        eu.lorbevio.book2.xml.Element.UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> buffer) {
        // eu.lorbevio.book2.xml.Element.UnmixedContent
        {
            // Unwraps each piece to its inner substantial, so the buffer receives the same value
            // type the substantials constructor accepts, in the same order.
            for (eu.lorbevio.book2.xml.Element.UnmixedContent x : this.content) {
                buffer.add(x.getContent());
            }
        }
    }

    // ------------------------------------------------------------------------------------------------------------------

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // ------------------------------------------------------------------------------------------------------------------

    @Override
    public String getPCData() {
        // Hands this element to the inherited helper, which derives the text from its content.
        return getPCData(this);
    }

    @User
    public void setContent(
            eu.lorbevio.book2.xml.Element.UnmixedContent... content) {
        // Clearing first ensures no old pieces remain; a call with no arguments empties the
        // element, and unlike the constructors this does not run set().
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<eu.lorbevio.book2.xml.Element.UnmixedContent> getContent() {
        // Returns the live list, not a copy, so changes made through it show up in encode and in
        // snapshots.
        return content;
    }

    // ------------------------------------------------------------------------------------------------------------------

    static Element_filetemplate_opening parse(
            org.w3c.dom.Element elem,
            Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        // DOM entry point used by the runtime; it reaches the private DOM constructor.
        return new Element_filetemplate_opening(elem, extension, listener);
    }

    static Element_filetemplate_opening parse(
            ContentMapping m,
            Extension extension,
            TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_filetemplate_opening(m, extension, listener);
    }

    /**
     * Cached adapter created on the first call to getParseClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_filetemplate_opening, eu.lorbevio.book2.xml.Element, Extension, TdomAttributeException> parseClosure;

    static TypedContent.ParsingConstructor<
            ? extends Element_filetemplate_opening,
            eu.lorbevio.book2.xml.Element,
            Extension,
            TdomAttributeException> //
            getParseClosure() {
        if (parseClosure == null) {
            // Forwards both the ContentMapping and the SAX form to the static parse methods, so
            // generic parsers can build this element through a single interface.
            parseClosure = new TypedContent.ParsingConstructor<
                    Element_filetemplate_opening,
                    eu.lorbevio.book2.xml.Element,
                    Extension,
                    TdomAttributeException>() {
                @Override
                public Element_filetemplate_opening newInstance(
                        ContentMapping m,
                        Extension extension,
                        TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> listener)
                        throws TdomContentException, TdomAttributeException {
                    return Element_filetemplate_opening.parse(m, extension,
                            listener);
                }

                @Override
                public Element_filetemplate_opening newInstance(
                        SAXEventStream stream,
                        Extension extension,
                        TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> //
                        listener)
                        throws TdomXmlException, TdomContentException,
                        TdomAttributeException {
                    return Element_filetemplate_opening.parse(stream,
                            extension,
                            listener);
                }
            };
        }
        // Later calls return the same instance.
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_filetemplate_opening, Extension, TdomAttributeException> decodeClosure;

    static TypedContent.DecodingConstructor<
            ? extends Element_filetemplate_opening,
            Extension,
            TdomAttributeException> //
            getDecodeClosure() {
        if (decodeClosure == null) {
            // Lets generic decoding code create this element; it forwards to decode.
            decodeClosure = new TypedContent.DecodingConstructor<
                    Element_filetemplate_opening,
                    Extension,
                    TdomAttributeException>() {
                @Override
                public Element_filetemplate_opening newInstance(
                        DecodingInputStream stream,
                        Extension extension)
                        throws TdomContentException, TdomAttributeException,
                        IOException {
                    return Element_filetemplate_opening.decode(stream,
                            extension);
                }
            };
        }
        return decodeClosure;
    }

    static Element_filetemplate_opening[] parseStar(
            SAXEventStream s,
            Extension e,
            final TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> l)
            throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        List<Element_filetemplate_opening> parsed = new ArrayList<>();
        // Zero or more: parses while the next event is a start tag with this name; when there is
        // none, the result is an empty array.
        while (lookahead(s, e, false)) {
            parsed.add(parse(s, e, l));
        }
        return parsed.toArray(new Element_filetemplate_opening[parsed.size()]);
    }

    static Element_filetemplate_opening[] parsePlus(
            SAXEventStream s,
            Extension e,
            final TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> l)
            throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        List<Element_filetemplate_opening> parsed = new ArrayList<>();
        // One or more: the first element is parsed without lookahead, so if it is missing, the
        // failure comes from matchStartElement.
        do {
            parsed.add(parse(s, e, l));
        } while (lookahead(s, e, false));
        return parsed.toArray(new Element_filetemplate_opening[parsed.size()]);
    }

    static Element_filetemplate_opening parseOptional(
            SAXEventStream s,
            Extension e,
            final TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> l)
            throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        // Returns null, not an exception, when the next start tag is not this element.
        return lookahead(s, e, false) ? parse(s, e, l) : null;
    }

    static boolean lookahead(
            SAXEventStream s,
            Extension ignore,
            boolean recursive) {
        // Only the next start element's name decides; the extension and the recursive flag are not
        // consulted.
        return s.lookaheadStartElement(name);
    }

    public static Element_filetemplate_opening parse(
            SAXEventStream s,
            Extension extension,
            final TypedNode.ParseListener<eu.lorbevio.book2.xml.Element> _listener)
            throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        s.getLocation();
        // Consumes the start tag, which must carry this element's name.
        matchStartElement(s, name);
        // Ethereal items read right after the start tag are later attached as this element's
        // preceding ethereals.
        List startEthereals = extractEthereals(s);
        // Reads the text pieces up to the end tag; the empty array serves as the typed array form
        // for the result.
        Element.UnmixedContent[] c = parseMixed(factory(), s, extension,
                _listener, EMPTY_CONTENT);
        s.getLocation();
        matchEndElement(s, name);
        // Built through the varargs constructor, so set() runs just as for hand-built instances.
        Element_filetemplate_opening parsed = new Element_filetemplate_opening(
                c);
        if (!startEthereals.isEmpty()) {
            parsed.getPrecedingEthereals().addAll(startEthereals);
        }
        // Ethereal items that follow the end tag become trailing ethereals of the element's
        // container.
        List endEthereals = extractEthereals(s);
        if (!endEthereals.isEmpty()) {
            parsed.getEtherealContainer().getTrailingEthereals()
                    .addAll(endEthereals);
        }

        // The listener is optional; when present it sees the element only once its content and
        // ethereals are attached.
        if (_listener != null) {
            _listener.element(parsed);
        }

        return parsed;
    }

    // ------------------------------------------------------------------------------------------------------------------

    static Element_filetemplate_opening[] semiparseStar(
            LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> it)
            throws TdomContentException {
        List<Element_filetemplate_opening> parsed = new ArrayList<>();
        // Collects consecutive siblings with this tag index, stopping at the first other element
        // or at the end of input.
        while (lookahead(it, false)) {
            parsed.add(semiparse(it));
        }
        return parsed.<Element_filetemplate_opening> toArray(
                new Element_filetemplate_opening[parsed.size()]);
    }

    static Element_filetemplate_opening[] semiparsePlus(
            LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> it)
            throws TdomContentException {
        List<Element_filetemplate_opening> parsed = new ArrayList<>();
        // Consumes at least one element before checking, so an empty or mismatched start throws
        // from semiparse.
        do {
            parsed.add(semiparse(it));
        } while (lookahead(it, false));
        return parsed.<Element_filetemplate_opening> toArray(
                new Element_filetemplate_opening[parsed.size()]);
    }

    static @Opt Element_filetemplate_opening semiparseOptional(
            LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> it)
            throws TdomContentException {
        // Returns null, without consuming anything, when the next sibling is something else.
        return lookahead(it, false) ? semiparse(it) : null;
    }

    static boolean lookahead(
            LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> it,
            boolean isPartOfChoice) {
        // Checking hasNext first keeps lookahead(0) from running on an exhausted iterator;
        // isPartOfChoice is ignored.
        return //
        it.hasNext() && it.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_filetemplate_opening semiparse(
            LookaheadIterator<? extends eu.lorbevio.book2.xml.Element> it)
            throws TdomContentException {
        // Running out of siblings throws TdomContentEndException, a distinct type from the
        // mismatch error below.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        eu.lorbevio.book2.xml.Element matching = it.lookahead(0);
        if (matching.getTagIndex() == TAG_INDEX) {
            // next() consumes the element that was just peeked.
            return (Element_filetemplate_opening) it.next();
        }
        // The exception carries the name of the unexpected sibling.
        throw new TdomContentException(null, matching.getName());
    }

    // ------------------------------------------------------------------------------------------------------------------

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for this class is chosen at compile time.
        visitor.visit(this);
    }

    // ------------------------------------------------------------------------------------------------------------------

    @Override
    public void identify(BaseMatcher matcher) {
        // Same double dispatch for matchers, through the overload of action for this class.
        matcher.action(this);
    }

    // ------------------------------------------------------------------------------------------------------------------
    // ------------------------------------------------------------------------------------------------------------------

    public final Element_filetemplate_opening checkRequiredAttrs() {
        // Has nothing to check here and returns this, so the call can be chained.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh descriptor on each call, pairing the element's name with this class.
        return new TypedDTD.ElementInfo(name, Element_filetemplate_opening.class);
    }
}
