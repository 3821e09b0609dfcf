/*
 * Models the tryInstruction element, which holds exactly two children in fixed order: a
 * codeInterval followed by handlers. Every construction route fills both fields in that order. DOM
 * parsing walks a content mapping by index, and SAX parsing reads the children between the start
 * and end tags. Semiparsing takes the children from a list of built elements and rejects anything
 * left over, and decoding reads them in the order encode writes them. Setters, set and
 * constructors pass each child through checkStrict before storing it, and lookahead selects this
 * element by name on streams or by tag index 36 on iterators.
 */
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

/**
 * The two child fields are package-private, so code in this package can read them without going
 * through the getters.
 */
@User
public class Element_tryInstruction extends Element_instruction
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /** tag index */
    public static final int TAG_INDEX = 36;

    /** element name */
    public static final String TAG_NAME = "tryInstruction";

    /** namespaceURI of element */
    final static String namespaceURI = "";

    /** prefix of element */
    final static String prefix = "";

    /** localname of element */
    final static String localName = "";

    /** name of element */
    public final static NamespaceName name = new NamespaceName("tryInstruction");

    /**
     * Filled by getParseClosure on first request; null until then.
     */
    private static TypedContent.ParsingConstructor<? extends Element_tryInstruction, Element, Extension, TDOMException> parseClosure;

    /**
     * Filled by getDecodeClosure on first request; null until then.
     */
    private static TypedContent.DecodingConstructor<? extends Element_tryInstruction, Extension, TDOMException> decodeClosure;

    /** field: codeInterval */
    Element_codeInterval elem_1_codeInterval;

    /** field: handlers */
    Element_handlers elem_1_handlers;

    /**
     * Constructs a new instance of Element_tryInstruction.
     */
    public Element_tryInstruction(
            Element_codeInterval elem_1_codeInterval,
            Element_handlers elem_1_handlers) {
        super(name);
        // Runs before set, so attribute setup, including the override installed by
        // parse(SAXEventStream...), happens before the children are stored.
        initAttrs();
        set(
                elem_1_codeInterval, elem_1_handlers);
    }

    /**
     * Constructor used for parsing the element.
     * 
     * @param elem
     *        the related XML-tree element
     * @param parseCTX
     *        the context of the parser
     * @throws TDOMException
     *         a TDOM exception occurred
     */
    @SuppressWarnings("unused")
    private Element_tryInstruction(org.w3c.dom.Element elem, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        super(elem);

        // DTD.dtd splits the DOM element's content into a mapping; index then consumes it in
        // content-model order, 0 for codeInterval and 1 for handlers.
        ContentMapping contMap = DTD.dtd.parseContent(elem);
        int index = 0;

        // The same parseCTX and parseListener are passed down to each child parser.
        elem_1_codeInterval = Element_codeInterval.parse(contMap.getElem(index++),
                parseCTX,
                parseListener);
        elem_1_handlers = Element_handlers.parse(contMap.getElem(index++),
                parseCTX,
                parseListener);
    }

    /**
     * Constructor used for parsing the element from a content mapping.
     * 
     * @param contMap
     *        the content of this element node
     * @param parseCTX
     *        the context of the parser
     * @throws TDOMException
     *         a TDOM exception occurred
     */
    Element_tryInstruction(ContentMapping contMap, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Converts the mapping to its DOM element with the inherited extractElement, then runs the
        // DOM constructor above.
        this(extractElement(contMap), parseCTX, parseListener);
    }

    /**
     * Constructs a new instance of Element_tryInstruction.
     */
    @SafeVarargs
    public Element_tryInstruction(Element... genericContent) throws TDOMException {
        // Null attributes leave only the pre-set attributes from initAttrs().
        this(null, genericContent);
    }

    /**
     * Constructor used to copy the element and resolving the content with the generic content.
     * 
     * @param attrs
     *        attrs to be used instead of this element's pre-set attributes
     * @param genericContent
     *        a array of genericContent items to be resolved with this element's content-model
     * @throws TDOMException
     *         a TDOM exception occurred
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_tryInstruction(@Opt Attributes attrs, Element... genericContent)
            throws TDOMException {
        super(name);

        // Supplied attributes go through initAttrs(Attributes) before initAttrs(); in this class
        // that method ignores them.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();

        // Items are consumed strictly from the front, codeInterval first, because Java evaluates
        // the two set arguments left to right.
        LookaheadIterator<Element> parsedContent = new LookaheadIterator<>(genericContent);

        // invoking element semiparsers
        set(Element_codeInterval.semiparse(parsedContent),
                Element_handlers.semiparse(parsedContent));

        // Leftovers are an error. For content codeInterval, handlers, handlers, the third item
        // raises "expected end, found <" followed by that item's name.
        if (parsedContent.hasNext()) {
            throw new TDOMException(
                    "expected end, found <" + parsedContent.next().getName() + ">");
        }
    }

    public void set(
            Element_codeInterval newElem_1_codeInterval, Element_handlers newElem_1_handlers) {
        // Each child is passed with its field name to the inherited checkStrict before it is
        // stored; codeInterval is stored before handlers is checked.
        elem_1_codeInterval = checkStrict("elem_1_codeInterval", newElem_1_codeInterval);
        elem_1_handlers = checkStrict("elem_1_handlers", newElem_1_handlers);
    }

    public final void encode(EncodingOutputStream out, Extension encodeCTX) throws IOException {
        // Children are written in the same order that decode reads them; changing one order
        // without the other would misread the stream.
        elem_1_codeInterval.encode(false, out, encodeCTX);
        elem_1_handlers.encode(false, out, encodeCTX);
    }

    static Element_tryInstruction decode(DecodingInputStream in, Extension parseCTX)
            throws IOException, TDOMException {
        // Java evaluates constructor arguments left to right, so codeInterval is decoded before
        // handlers, matching encode.
        return new Element_tryInstruction(Element_codeInterval.decode(in, parseCTX),
                Element_handlers.decode(in, parseCTX));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // Children are listed in content-model order, codeInterval first.
        list.add(elem_1_codeInterval);
        list.add(elem_1_handlers);
    }

    /**
     * Returns 36, the value that iterator lookahead and semiparse compare against.
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_codeInterval getElem_1_codeInterval() {
        return elem_1_codeInterval;
    }

    @User
    public Element_codeInterval setElem_1_codeInterval(
            Element_codeInterval newElem_1_codeInterval) {
        // Returns the previous child so callers can keep or restore it; the new value is stored
        // only after checkStrict returns.
        Element_codeInterval old = getElem_1_codeInterval();
        elem_1_codeInterval = checkStrict("newElem_1_codeInterval", newElem_1_codeInterval);
        return old;
    }

    @User
    public Element_handlers getElem_1_handlers() {
        return elem_1_handlers;
    }

    @User
    public Element_handlers setElem_1_handlers(Element_handlers newElem_1_handlers) {
        // Same contract as setElem_1_codeInterval, applied to the handlers child.
        Element_handlers old = getElem_1_handlers();
        elem_1_handlers = checkStrict("newElem_1_handlers", newElem_1_handlers);
        return old;
    }

    static Element_tryInstruction parse(org.w3c.dom.Element source, Extension ctx,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_tryInstruction(source, ctx, parseListener);
    }

    static Element_tryInstruction parse(ContentMapping source, Extension ctx,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_tryInstruction(source, ctx, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_tryInstruction, Element, Extension, TDOMException> getParseClosure() {
        // Built on the first call and cached; the SAX variant resolves to the public
        // parse(SAXEventStream...) below.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_tryInstruction, Element, Extension, TDOMException>() {
                public Element_tryInstruction newInstance(ContentMapping contentMapping,
                        Extension parseCTX, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(contentMapping, parseCTX, parseListener);
                }

                @SuppressWarnings("synthetic-access")
                public Element_tryInstruction newInstance(SAXEventStream stream,
                        Extension parseCTX, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(stream, parseCTX, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_tryInstruction, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Same lazy caching, wrapping decode.
            decodeClosure = new TypedContent.DecodingConstructor<Element_tryInstruction, Extension, TDOMException>() {
                public Element_tryInstruction newInstance(DecodingInputStream in,
                        Extension decodeCTX) throws IOException, TDOMException {
                    return decode(in, decodeCTX);
                }
            };
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attrs) {
    }

    static Element_tryInstruction[] parseStar(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_tryInstruction> resultArr = new ArrayList<>();
        // Zero or more: returns an empty array when the next event is not a tryInstruction start
        // tag.
        while (lookahead(input, parseCTX, false)) {
            resultArr.add(parse(input, parseCTX, parseListener));
        }
        return resultArr.toArray(new Element_tryInstruction[resultArr.size()]);
    }

    static Element_tryInstruction[] parsePlus(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_tryInstruction> resultArr = new ArrayList<>();
        // One or more: the first parse runs unconditionally, so an absent element surfaces as an
        // error from parse.
        do {
            resultArr.add(parse(input, parseCTX, parseListener));
        } while (lookahead(input, parseCTX, false));
        return resultArr.toArray(new Element_tryInstruction[resultArr.size()]);
    }

    static Element_tryInstruction parseOptional(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // An absent element yields null rather than an error.
        if (lookahead(input, parseCTX, false)) {
            return parse(input, parseCTX, parseListener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream input, Extension parseCTX,
            @SuppressWarnings("unused") boolean doNotParse) {
        // Only the name of the next start tag is tested; parseCTX and doNotParse have no effect.
        if (input.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_tryInstruction parse(SAXEventStream input, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // location1 is the position before the start tag is consumed.
        Location location1 = input.getLocation();
        // The matched attributes are captured for the anonymous subclass below.
        final Attributes attrs = matchStartElement(input, name);
        // The children must appear in the stream in this order, codeInterval then handlers, and
        // each is parsed with the same context and listener.
        Element_codeInterval codeInterval = Element_codeInterval.parse(input,
                parseCTX,
                parseListener);
        Element_handlers handlers = Element_handlers.parse(input,
                parseCTX,
                parseListener);
        // Taken after both children are read, so the recorded span ends just before the end tag.
        Location location2 = input.getLocation();
        matchEndElement(input, name);
        // The override makes the constructor's initAttrs() call pass the matched attributes to
        // initAttrs(Attributes); set then stores the already parsed children.
        Element_tryInstruction elem = new Element_tryInstruction(codeInterval, handlers) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        elem.setLocation(location1, location2);
        if (parseListener != null) {
            // The listener is optional and is notified about this element only after its location
            // is set.
            parseListener.element(elem);
        }
        return elem;
    }

    static Element_tryInstruction[] semiparseStar(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        ArrayList<Element_tryInstruction> resultArr = new ArrayList<>();
        // Picks built elements by tag index 36 and consumes each one that matches.
        while (lookahead(items, false)) {
            resultArr.add(semiparse(items));
        }
        return resultArr.toArray(new Element_tryInstruction[resultArr.size()]);
    }

    static Element_tryInstruction[] semiparsePlus(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        ArrayList<Element_tryInstruction> resultArr = new ArrayList<>();
        // The first item is taken unchecked, so an empty iterator or a different leading element
        // makes semiparse throw.
        do {
            resultArr.add(semiparse(items));
        } while (lookahead(items, false));
        return resultArr.toArray(new Element_tryInstruction[resultArr.size()]);
    }

    @Opt
    static Element_tryInstruction semiparseOptional(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        // Returns null when the next item is missing or is another element.
        if (lookahead(items, false)) {
            return semiparse(items);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> items,
            @SuppressWarnings("unused") boolean doNotParse) {
        // hasNext is checked first, so lookahead(0) is never asked for an item past the end.
        if ((items.hasNext()) && (items.lookahead(0).getTagIndex() == TAG_INDEX)) {
            return true;
        }
        return false;
    }

    static Element_tryInstruction semiparse(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        // The error text distinguishes an exhausted iterator from a wrong element; the second case
        // names the other item after "found <".
        if (!items.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element item = items.lookahead(0);
        if (item.getTagIndex() != TAG_INDEX) {
            throw new TDOMException(
                    "expected <" + name + ">, found <" + item.getName() + ">");
        }
        // The item is consumed only after both checks pass; the cast relies on items with tag
        // index 36 being Element_tryInstruction instances.
        return (Element_tryInstruction) items.next();
    }

    public void host(Visitor visitor) {
        // Double dispatch: calling back with this selects the visitor's overload for
        // Element_tryInstruction.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        // Same dispatch for matchers, through action.
        matcher.action(this);
    }

    public final Element_tryInstruction checkRequiredAttrs() {
        // No required attributes exist, so the element is returned as is for chaining.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {

        // A new ElementInfo is created on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_tryInstruction.class);
    }
}
