/*
 * Models the XML element "whitespace", whose content is a list of character-data items, and
 * converts it between several forms. It can be built directly, from a DOM element or content
 * mapping, from a SAX event stream, by semiparsing a lookahead iterator of already-built elements,
 * or by decoding a binary stream, and it writes itself back out with encodeMixed. All parsing
 * paths share one lazily created ContentFactory that turns text into UnmixedContent entries.
 * Cached parse and decode closures let generic content-model code build this element without
 * naming the class.
 */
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

@User
public class Element_whitespace extends Element_atom implements TypedElement.PCDataContainer, Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Returned by getTagIndex; semiparsing compares this number, not the Java class, to recognise
     * a whitespace element among its siblings.
     */
    public final static int TAG_INDEX = 48;
    /**
     * getContent hands out this list itself, so changes a caller makes to the returned list change
     * the element.
     */
    public final CheckedList<Element.UnmixedContent> content = new CheckedList<Element.UnmixedContent>();
    /**
     * Shared by all instances and created on the first call of factory(), never in a static
     * initialiser.
     */
    private static ContentFactory factory = null;
    public final static UnmixedContent[] EMPTY_CONTENT = new Element.UnmixedContent[0];
    public final static String TAG_NAME = "whitespace";
    final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Matched against start and end tags when SAX parsing, and used in semiparse error messages.
     */
    public final static NamespaceName name = new NamespaceName("whitespace");

    //
    // Constructors
    //

    public Element_whitespace(UnmixedContent... content) {
        super(name);
        this.content.addAll(Arrays.asList(content));
        // initAttrs() runs before set(). The anonymous subclass built in parse(SAXEventStream…)
        // overrides initAttrs(), so this call is where attributes read from the stream are
        // applied.
        initAttrs();
        set();
    }

    /**
     * Unlike the direct constructors, this path fills content from the DOM element's children
     * through parseMixed and never calls set().
     */
    private Element_whitespace(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(element);
        parseMixed(factory(), extension, listener, element, this.content);
    }

    Element_whitespace(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
        this(extractElement(mapping), extension, listener);
    }

    @User
    public Element_whitespace(String pcdata) {
        // Wraps the string as a single text entry, so the content list has exactly one item.
        this(new Element.UnmixedContent(pcdata));
    }

    @SafeVarargs
    public Element_whitespace(TypedSubstantial<Extension> ... content) throws TDOMException {
        // Passes null attributes, so the null check in the semiparsing constructor skips
        // initAttrs(Attributes).
        this(null, content);
    }

    @SafeVarargs
    @SemiparsingConstructor
    public Element_whitespace(Attributes attrs, TypedSubstantial<Extension>... content) throws TDOMException {
        super(name);
        // Attributes are optional here; when given they are applied before the no-argument
        // initAttrs() and before the content is semiparsed.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // Turns the given substantial nodes into UnmixedContent entries appended to this.content.
        semiparseMixed(factory(), content, this.content);
        set();
    }

    @User
    public Element_whitespace() {
        this(EMPTY_CONTENT);
    }

    /**
     * Runs last in the direct and semiparsing constructors, after content and attributes are in
     * place, so an override can see the finished element.
     */
    public void set() {
        // called by the non-parsing constructors; may be overridden
    }

    //
    // Serialization
    //

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        // Passes the item count together with an iterator over the same list, so the list must not
        // change while encoding.
        encodeMixed(stream, extension, content.size(), content.iterator());
    }

    static Element_whitespace decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException {
        // The decoded array goes through the public varargs constructor, so a decoded element also
        // runs initAttrs() and set().
        return new Element_whitespace((UnmixedContent[]) decodeMixed(factory(), stream, extension, UnmixedContent.class, -1));
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        // Appends each entry's inner content in list order and does not clear the snapshot first.
        for (UnmixedContent c : content) {
            snapshot.add(c.getContent());
        }
    }

    //
    // Misc
    //

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the inherited static helper, passing this element.
        return getPCData(this);
    }

    private static ContentFactory factory() {
        if (factory == null) {
            factory = new ContentFactory();
        }
        return factory;
    }

    //
    // Accessors
    //

    @User
    public void setContent(UnmixedContent... content) {
        // Clearing first makes this a replacement, not an append; the final field keeps the same
        // list object, so references from getContent stay live.
        this.content.clear();
        this.content.addAll(Arrays.asList(content));
    }

    @Override
    @User
    public List<UnmixedContent> getContent() {
        return content;
    }

    //
    // Parsing and the like
    //

    static Element_whitespace parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_whitespace(element, extension, listener);
    }

    static Element_whitespace parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_whitespace(mapping, extension, listener);
    }

    /**
     * Cached after the first getParseClosure call; the closure only forwards to the static parse
     * methods.
     */
    private static TypedContent.ParsingConstructor<? extends Element_whitespace, Element, Extension, TDOMException> parseClosure = null;

    static TypedContent.ParsingConstructor<? extends Element_whitespace, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_whitespace, Element, Extension, TDOMException>() {

                @Override
                public Element_whitespace newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_whitespace newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_whitespace, Extension, TdomContentException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_whitespace, Extension, TdomContentException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_whitespace, Extension, TdomContentException>() {

                @Override
                public Element_whitespace newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException {
                    return decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Used only for text content: createContent(String) wraps text, and the element-ordinal
     * variant is not expected to be reached.
     */
    private static class ContentFactory extends TypedElement.MixedContentFactory<UnmixedContent, Element, Extension, TdomContentException> {
        private final static ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>> parseClosures =
                new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException>>();

        private final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeClosures =
                new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();

        ContentFactory() {
            super(false);
        }

        @Override
        public UnmixedContent createContent(String pcdata) {
            return new UnmixedContent(pcdata);
        }

        @Override
        public UnmixedContent createContent(int ord, TypedElement e) {
            assert (false);
            return null;
        }

        @Override
        public TypedContent.ParsingConstructor<?, Element, Extension, TdomContentException> getParseClosure(int ord) {
            return parseClosures.get(ord);
        }

        @Override
        public TypedContent.DecodingConstructor<?, Extension, TdomContentException> getDecodeClosure(int ord) {
            return decodeClosures.get(ord);
        }
    }

    /**
     * Declared empty, so any attributes passed in, by SAX parsing or semiparsing, are ignored.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    //
    // SAX Parsing, DOM Parsing, and semiparsing
    //

    static Element_whitespace[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_whitespace> acc = new ArrayList<Element_whitespace>();
        // Parses zero or more consecutive whitespace elements and stops at the first event that is
        // not a whitespace start tag. An absent element yields an empty array, not null.
        while (lookahead(stream, extension, false)) {
            acc.add(parse(stream, extension, listener));
        }
        return acc.toArray(new Element_whitespace[acc.size()]);
    }

    static Element_whitespace[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_whitespace> acc = new ArrayList<Element_whitespace>();
        // The first parse is not guarded by lookahead, so at least one element is required and a
        // missing one fails inside matchStartElement.
        do {
            acc.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return acc.toArray(new Element_whitespace[acc.size()]);
    }

    static Element_whitespace parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Returns null, rather than throwing, when the next event is not a whitespace start tag.
        if (lookahead(stream, extension, false)) {
            return  parse(stream, extension, listener);
        } else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean disallowPCData) {
        // Only the start-tag name is checked; the disallowPCData flag has no effect here.
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_whitespace parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the recorded span begins at the opening tag and ends where the
        // closing tag starts.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        // Reads character data up to the end tag; EMPTY_CONTENT serves as the array type for the
        // result.
        UnmixedContent[] ks = (UnmixedContent[]) parseMixed(factory(), stream, extension, listener, EMPTY_CONTENT);
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass captures attrs so that the constructor's own initAttrs() call
        // applies them before set() runs.
        Element_whitespace result = new Element_whitespace(ks) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(start, end);
        // The listener is told about the element only after its location has been set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static Element_whitespace[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TDOMException {
        ArrayList<Element_whitespace> acc = new ArrayList<Element_whitespace>();
        while (lookahead(stream, false)) {
            acc.add(semiparse(stream));
        }
        return acc.toArray(new Element_whitespace[acc.size()]);
    }

    static Element_whitespace[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TDOMException {
        ArrayList<Element_whitespace> acc = new ArrayList<Element_whitespace>();
        do {
            acc.add(semiparse(stream));
        } while (lookahead(stream, false));
        return acc.toArray(new Element_whitespace[acc.size()]);
    }

    @Opt
    static Element_whitespace semiparseOptional(LookaheadIterator<? extends Element> stream) throws TDOMException {
        if (lookahead(stream, false)) {
            return  semiparse(stream);
        } else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean disallowPCData) {
        if (stream.hasNext()) {
            // Looks only at the next element without consuming it; an exhausted iterator gives
            // false.
            if (stream.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_whitespace semiparse(LookaheadIterator<? extends Element> stream) throws TDOMException {
        // Checks end of input, then the tag index, before consuming, so on error the iterator is
        // left where it was.
        if (!stream.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element elem = stream.lookahead(0);
        if (elem.getTagIndex() != TAG_INDEX) {
            throw new TDOMException("expected <" + name + ">, found <" + elem.getName() + ">");
        }
        // The cast relies on TAG_INDEX belonging only to this class among elements in the stream.
        return (Element_whitespace) stream.next();
    }

    //
    // visitor related
    //

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for Element_whitespace is chosen at compile time
        // here.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    public final Element_whitespace checkRequiredAttrs() {
        // The element declares no required attributes, so the check always succeeds and returns
        // this for chaining.
        return this; // nothing required
    }

    //
    // Reflection
    //

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new info object on every call instead of caching one.
        return new TypedDTD.ElementInfo(name, Element_whitespace.class);
    }
}
