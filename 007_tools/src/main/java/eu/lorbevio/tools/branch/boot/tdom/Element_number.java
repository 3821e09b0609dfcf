/*
 * Represents an element named by TAG_NAME whose body is mixed content, kept as an ordered list of
 * Content entries. Each entry holds either character data (altIndex -1) or a child element.
 * Parsing from DOM, from a SAXEventStream or from binary input routes through the shared
 * ContentFactory, which turns character data or child elements into Content entries. The stream
 * and iterator lookahead methods decide whether the next item is this element, and the star, plus
 * and optional helpers repeat that check. Visitors and matchers reach each entry through
 * Content.host and Content.identify, which dispatch to text or to the child element.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Element_number extends Element_simpleExpr implements
        Visitable<Visitor>, Matchable<BaseMatcher>, TypedElement.PCDataContainer {
    /**
     * Returned by getTagIndex and compared by the iterator-based lookahead and semiparse.
     */
    public static final int TAG_INDEX = 45;

    /**
     * One mixed-content entry. The String constructor makes a text entry, and the private one
     * wraps an element with its alternative index.
     */
    public static class Content extends TypedElement.MixedContent<Element, Extension> implements
            Visitable<Visitor>, Matchable<Matcher> {
        public Content(String pcdata) {
            super(pcdata);
        }

        private Content(int altIndex, Element cdata) {
            super(altIndex, cdata);
        }

        public void host(Visitor visitor) {
            // An altIndex of -1 marks a text entry, so the visitor receives it as character data.
            if (altIndex == -1) {
                visitor.visit(toPCData());
            } else {
                // Otherwise the stored content is an element, which dispatches to its own host
                // overload.
                Element element = (Element) content;
                element.host(visitor);
            }
        }

        public void identify(Matcher matcher) {
            if (altIndex == -1) {
                // Mirrors host: text entries go to matcher.match, element entries to the element's
                // identify.
                matcher.match(toPCData());
            } else {
                Element element = (Element) content;
                element.identify(matcher);
            }
        }

        public final int getAltCount() {
            // Reports zero element alternatives for this content model.
            return 0;
        }

    }

    /**
     * Handed to parseMixed and decodeMixed so they can build Content entries for text runs and
     * child elements.
     */
    private static class ContentFactory extends
            TypedElement.MixedContentFactory<Content, Element, Extension, TDOMException> {
        /**
         * Looked up by alternative index in getParseClosure. The list is static, so all factories
         * share it.
         */
        private static final ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>
                parseClosures = new ArrayList<TypedContent.ParsingConstructor<?, Element, Extension, TDOMException>>();

        private static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>
                decodeClosures = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TDOMException>>();

        ContentFactory() {
            super(false);
        }

        public Content createContent(String pcdata) {
            // Wraps a text run as an entry.
            return new Content(pcdata);
        }

        public Content createContent(int altIndex,
                TypedElement cdata) {
            // Wraps a child element with the alternative index it matched.
            return new Content(altIndex, (Element) cdata);
        }

        public TypedContent.ParsingConstructor<?, Element, Extension, TDOMException> getParseClosure(
                int altIndex) {
            // Looks up the parse closure for the given alternative index in the static list.
            return parseClosures.get(altIndex);
        }

        public TypedContent.DecodingConstructor<?, Extension, TDOMException> getDecodeClosure(
                int altIndex) {
            // Same lookup by alternative index, for decoding.
            return decodeClosures.get(altIndex);
        }
    }

    /**
     * The entries in document order. getContent returns this same list, so edits through it change
     * the element.
     */
    final ArrayList<Content> content = new ArrayList<Content>();

    /**
     * An empty typed array handed to parseMixed to type the array it returns.
     */
    final static public Content[] EMPTY_CONTENT = {};

    public static final String TAG_NAME = "number";

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Constructor for direct instantiation.
     * 
     * @param children
     */
    public Element_number(Content... children) {
        // complete initialization:
        super(name);
        // Copies the varargs entries into the list. No children leaves the list empty.
        content.addAll(Arrays.asList(children));
        initAttrs();
        set();
    }

    /**
     * Constructor initializing what can be initialized in the scope of this
     * class.
     * 
     * @param e
     *          The element encapsulated by this typed node.
     * @param context
     * @param listener
     */
    private Element_number(org.w3c.dom.Element e,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(e);
        // Fills the content list from the DOM element's child nodes, using the shared factory.
        parseMixed(factory(), context, listener, e, content);
    }

    Element_number(ContentMapping e, Extension context,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Unwraps the mapping to its DOM element and reuses the DOM constructor.
        this(extractElement(e), context, listener);
    }

    public Element_number(
            String pcdata) {
        // Convenience for a single text entry. For example, new Element_number("42") holds one
        // Content whose altIndex is -1.
        this(new Element_number.Content(pcdata));
    }

    public void set() {

    }

    @Override
    public final void encode(EncodingOutputStream output,
            Extension context) throws IOException {
        // Passes the entry count before the iterator, so the encoding knows the content size up
        // front.
        encodeMixed(output, context, content.size(), content.iterator());
    }

    static Element_number decode(DecodingInputStream input,
            Extension context) throws IOException, TDOMException {
        // Reads mixed content through the factory and casts the result to the Content array that
        // the varargs constructor takes.
        return new Element_number((Element_number.Content[]) decodeMixed(factory(), input, context,
                Element_number.Content.class, - 1));
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @Override
    public String getPCData() {
        // Delegates to the inherited static helper, which works from this element's PCData.
        return getPCData(this);
    }

    private static ContentFactory factory;

    /**
     * Created on the first call and reused by every parse and decode afterwards.
     */
    private static ContentFactory factory() {
        if (factory == null)
            factory = new ContentFactory();
        return factory;
    }

    public void setContent(Content... children) {
        // Replaces the whole content list, in the order given.
        content.clear();
        content.addAll(Arrays.asList(children));
    }

    /**
     * Returns the live list itself, not a copy.
     */
    public List<Content> getContent() {
        return content;
    }

    static Element_number parse(org.w3c.dom.Element e,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_number(e, context, listener);
    }

    static Element_number parse(ContentMapping content,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_number(content, context, listener);
    }

    private static TypedContent.ParsingConstructor<? extends Element_number, Element, Extension, TDOMException>
            parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_number, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_number, Element, Extension, TDOMException>() {

                public Element_number newInstance(
                        ContentMapping content, Extension context,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_number.parse(content, context, listener);
                }

                public Element_number newInstance(
                        SAXEventStream stream, Extension context,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_number.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_number, Extension, TDOMException>
            decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_number, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_number, Extension, TDOMException>() {

                public Element_number newInstance(DecodingInputStream input,
                        Extension context) throws IOException, TDOMException {
                                return Element_number.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    static Element_number[] parseStar(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_number> buffer = new ArrayList<Element_number>();
        while (lookahead(stream, context, /*recursive*/false)) {
            // Zero matching start tags yield an empty array.
            buffer.add(parse(stream, context, listener));
        }

        return buffer.toArray(new Element_number[buffer.size()]);
    }

    static Element_number[] parsePlus(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_number> buffer = new ArrayList<Element_number>();
        // The first parse runs without a lookahead check, so at least one element is parsed or
        // parse fails.
        do {
            buffer.add(parse(stream, context, listener));
        } while (lookahead(stream, context, /*recursive*/false));

        return buffer.toArray(new Element_number[buffer.size()]);
    }

    static Element_number parseOptional(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Returns null when the next event is not this element's start tag.
        if (lookahead(stream, context, /*recursive*/false))
            return parse(stream, context, listener);
        else
            return null;

    }

    /**
     * Only peeks at the stream and does not consume the start tag.
     */
    static boolean lookahead(SAXEventStream stream, Extension context,
            boolean recursive) {
        // There are no other alternatives, hence the value
        // for 'recursive' is irrelevant.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_number parse(SAXEventStream stream,
            Extension context, TypedNode.ParseListener<Element> listener) throws TDOMException {

        // Taken before the start tag, so it marks where the element begins.
        Location loc_1 = stream.getLocation();

        matchStartElement(stream, name);


        // Parses the text and child events between the start and end tags into entries, through
        // the factory.
        Element_number.Content[] content_1 = (Element_number.Content[]) parseMixed(factory(), stream,
                context, listener, EMPTY_CONTENT);

        // Taken after the content and before the end tag. With loc_1 it spans the element.
        Location loc_2 = stream.getLocation();

        matchEndElement(stream, name);

        // The anonymous subclass overrides initAttrs to do nothing, so the constructor's initAttrs
        // call has no effect for parsed instances.
        Element_number result = new Element_number(content_1) {
            protected void initAttrs() {
            };
        };
        result.setLocation(loc_1, loc_2);
        // The listener is optional. It is notified after the location is set.
        if (listener != null) {
            listener.element(result);
        }

        return result;

    }

    static Element_number[] semiparseStar(
            LookaheadIterator<? extends Element> it) throws TDOMException {
        ArrayList<Element_number> buffer = new ArrayList<Element_number>();
        // Collects consecutive already built elements whose tag index matches, possibly none.
        while (lookahead(it, /*recursive*/false)) {
            buffer.add(semiparse(it));
        }

        return buffer.toArray(new Element_number[buffer.size()]);
    }

    static Element_number[] semiparsePlus(
            LookaheadIterator<? extends Element> it) throws TDOMException {
        ArrayList<Element_number> buffer = new ArrayList<Element_number>();
        // Takes one element without checking first, so semiparse throws if none is there.
        do {
            buffer.add(semiparse(it));
        } while (lookahead(it, /*recursive*/false));

        return buffer.toArray(new Element_number[buffer.size()]);
    }

    static Element_number semiparseOptional(
            LookaheadIterator<? extends Element> it) throws TDOMException {
        if (lookahead(it, /*recursive*/false)) {
            return semiparse(it);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> it,
            boolean recursive) {
        // There are no other alternatives, hence the value
        // for 'recursive' is irrelevant.
        if (it.hasNext() && ((Element) (it.lookahead(0))).getTagIndex() == TAG_INDEX) {
            return true;
        } else {
            return false;
        }
    }

    static Element_number semiparse(LookaheadIterator<? extends Element> it)
            throws TDOMException {
        if (!it.hasNext()) {
            // The exception names the expected element. Here end of input was reached instead of
            // finding it.
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element candidate = it.lookahead(0);

        if (candidate.getTagIndex() == TAG_INDEX) {
            // Consumes the candidate. The matching tag index is what the cast relies on.
            return (Element_number) it.next();
        } else {
            throw new TDOMException("expected <" + name + ">, found <"
                    + candidate.getName() + ">");
        }
    }

    /**
     * call the according visitor branch.
     * 
     * @param visitor
     *          The visitor to be hosted.
     */
    public void host(Visitor visitor) {
        // Double dispatch to the visitor's overload for this element type.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's action overload.
        matcher.action(this);
    }

    /**
     * Returns this element; there are no required attributes to check.
     */
    public final Element_number checkRequiredAttrs() {
        // Returns this so the call can be chained.
        return this;
    }

    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class for the DTD description.
        return new TypedDTD.ElementInfo(name, Element_number.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Appends each entry's payload, text or element, in list order.
        for (int i = 0; i < content.size(); i++) list.add(content.get(i).getContent());
    }
}
