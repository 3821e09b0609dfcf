/*
 * Models the trueLiteral element, which has no children and does no attribute handling of its own,
 * and provides every route for building one. Instances come from the public constructors, from a
 * DOM element or content mapping, from a SAX event stream via parse, from the binary decoder, or
 * by taking an already built element out of a LookaheadIterator through the semiparse family. The
 * static parse and decode closures are created lazily and let generic code reach these factories
 * without naming the class. Stream lookahead matches by element name, and iterator lookahead
 * matches by tag index 105.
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
 * Subclass of Element_booleanLiteral; host and identify give visitors and matchers a callback
 * typed to this exact class.
 */
@User
public class Element_trueLiteral extends Element_booleanLiteral
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /** tag index */
    public static final int TAG_INDEX = 105;

    /** element name */
    public static final String TAG_NAME = "trueLiteral";

    /** namespaceURI of element */
    final static String namespaceURI = "";

    /** prefix of element */
    final static String prefix = "";

    /** localname of element */
    final static String localName = "";

    /** name of element */
    public final static NamespaceName name = new NamespaceName("trueLiteral");

    /**
     * Filled by getParseClosure on first request and reused afterwards; null until then.
     */
    private static TypedContent.ParsingConstructor<? extends Element_trueLiteral, Element, Extension, TDOMException> parseClosure;

    /**
     * Filled by getDecodeClosure on first request and reused afterwards; null until then.
     */
    private static TypedContent.DecodingConstructor<? extends Element_trueLiteral, Extension, TDOMException> decodeClosure;

    /**
     * Constructs a new instance of Element_trueLiteral. All children and attributes are presets.
     */
    public Element_trueLiteral() {
        super(name);
        // A subclass override of initAttrs() is dispatched here, and parse(SAXEventStream...)
        // relies on that to apply the attributes it matched.
        initAttrs();
        set();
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
    private Element_trueLiteral(org.w3c.dom.Element elem, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Only the DOM element goes to the superclass; with no children there is no content to
        // parse, so parseCTX and parseListener are not used here.
        super(elem);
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
    Element_trueLiteral(ContentMapping contMap, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Turns the mapping into its DOM element with the inherited extractElement, then delegates
        // to the private DOM constructor.
        this(extractElement(contMap), parseCTX, parseListener);
    }

    /**
     * Constructs a new instance of Element_trueLiteral.
     */
    @SafeVarargs
    public Element_trueLiteral(TypedSubstantial<Extension>... substantial) throws TDOMException {
        // Null attributes mean only the pre-set attributes from initAttrs() are applied.
        this(null, substantial);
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
    public Element_trueLiteral(@Opt Attributes attrs, TypedSubstantial<Extension>... genericContent)
            throws TDOMException {
        super(name);

        // Supplied attributes go through initAttrs(Attributes) before initAttrs() runs; in this
        // class that method does nothing with them.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // Hands the generic content to the inherited semiparseEmpty, because there are no child
        // fields to fill.
        semiparseEmpty(genericContent);
        set();
    }

    /**
     * There are no children to store; the method keeps all constructors ending with the same set
     * call as elements that do have children.
     */
    public void set() {
    }

    /**
     * Writes nothing, mirroring decode, which reads nothing and returns a fresh instance.
     */
    public final void encode(EncodingOutputStream out, Extension parseContext) throws IOException {
    }

    static Element_trueLiteral decode(DecodingInputStream in, Extension parseCTX)
            throws IOException, TDOMException {
        return new Element_trueLiteral();
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    }

    /**
     * Returns 105, the value that iterator lookahead and semiparse compare against.
     */
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    static Element_trueLiteral parse(org.w3c.dom.Element source, Extension ctx,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_trueLiteral(source, ctx, parseListener);
    }

    static Element_trueLiteral parse(ContentMapping source, Extension ctx,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_trueLiteral(source, ctx, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_trueLiteral, Element, Extension, TDOMException> getParseClosure() {
        // Built on the first call and cached; the SAX variant resolves to the public
        // parse(SAXEventStream...) below.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_trueLiteral, Element, Extension, TDOMException>() {
                @SuppressWarnings("synthetic-access")
                public Element_trueLiteral newInstance(ContentMapping contentMapping,
                        Extension parseCTX, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(contentMapping, parseCTX, parseListener);
                }

                @SuppressWarnings("synthetic-access")
                public Element_trueLiteral newInstance(SAXEventStream stream,
                        Extension parseCTX, TypedNode.ParseListener<Element> parseListener)
                        throws TDOMException {
                    return parse(stream, parseCTX, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_trueLiteral, Extension, TDOMException> getDecodeClosure() {
        // Same lazy caching as the parse closure, wrapping decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_trueLiteral, Extension, TDOMException>() {
                @SuppressWarnings("synthetic-access")
                public Element_trueLiteral newInstance(DecodingInputStream in,
                        Extension decodeCTX) throws IOException, TDOMException {
                    return decode(in, decodeCTX);
                }
            };
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attrs) {
    }

    static Element_trueLiteral[] parseStar(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_trueLiteral> resultArr = new ArrayList<>();
        // Zero or more: returns an empty array when the next event is not a trueLiteral start tag.
        while (lookahead(input, parseCTX, false)) {
            resultArr.add(parse(input, parseCTX, parseListener));
        }
        return resultArr.toArray(new Element_trueLiteral[resultArr.size()]);
    }

    static Element_trueLiteral[] parsePlus(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        ArrayList<Element_trueLiteral> resultArr = new ArrayList<>();
        // One or more: the first parse runs without a lookahead, so a missing element fails inside
        // parse instead of yielding an empty array.
        do {
            resultArr.add(parse(input, parseCTX, parseListener));
        } while (lookahead(input, parseCTX, false));
        return resultArr.toArray(new Element_trueLiteral[resultArr.size()]);
    }

    static Element_trueLiteral parseOptional(SAXEventStream input,
            Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Returns null instead of throwing when the element is absent.
        if (lookahead(input, parseCTX, false)) {
            return parse(input, parseCTX, parseListener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream input, Extension parseCTX,
            @SuppressWarnings("unused") boolean doNotParse) {
        // Only the name of the next start tag is tested; parseCTX and doNotParse do not affect the
        // result.
        if (input.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_trueLiteral parse(SAXEventStream input, Extension parseCTX,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // location1 is taken before the start tag is consumed and location2 before the end tag, so
        // together they span the element.
        Location location1 = input.getLocation();
        // The end tag must follow the start tag directly because the element has no content; the
        // captured attrs are reused by the anonymous subclass below.
        final Attributes attrs = matchStartElement(input, name);
        Location location2 = input.getLocation();
        matchEndElement(input, name);
        // The override makes the constructor's initAttrs() call pass the matched attributes to
        // initAttrs(Attributes).
        Element_trueLiteral elem = new Element_trueLiteral() {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        elem.setLocation(location1, location2);
        // The listener is optional and is told about the element only after its location is set.
        if (parseListener != null) {
            parseListener.element(elem);
        }
        return elem;
    }

    static Element_trueLiteral[] semiparseStar(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        ArrayList<Element_trueLiteral> resultArr = new ArrayList<>();
        // Matches already built elements by tag index rather than by name, and consumes each
        // match.
        while (lookahead(items, false)) {
            resultArr.add(semiparse(items));
        }
        return resultArr.toArray(new Element_trueLiteral[resultArr.size()]);
    }

    static Element_trueLiteral[] semiparsePlus(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        ArrayList<Element_trueLiteral> resultArr = new ArrayList<>();
        // As in parsePlus, the first item is taken unchecked, so semiparse throws when the
        // iterator is empty or starts with another element.
        do {
            resultArr.add(semiparse(items));
        } while (lookahead(items, false));
        return resultArr.toArray(new Element_trueLiteral[resultArr.size()]);
    }

    @Opt
    static Element_trueLiteral semiparseOptional(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        if (lookahead(items, false)) {
            return semiparse(items);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> items,
            @SuppressWarnings("unused") boolean doNotParse) {
        // hasNext is tested first, so lookahead(0) is never asked for an item past the end.
        if ((items.hasNext()) && (items.lookahead(0).getTagIndex() == TAG_INDEX)) {
            return true;
        }
        return false;
    }

    static Element_trueLiteral semiparse(LookaheadIterator<? extends Element> items)
            throws TDOMException {
        // Throws instead of returning null, and the message tells an exhausted iterator apart from
        // a wrong element.
        if (!items.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element item = items.lookahead(0);
        if (item.getTagIndex() != TAG_INDEX) {
            throw new TDOMException(
                    "expected <" + name + ">, found <" + item.getName() + ">");
        }
        // The item is consumed only after both checks pass; the cast relies on items with tag
        // index 105 being Element_trueLiteral instances.
        return (Element_trueLiteral) items.next();
    }

    public void host(Visitor visitor) {
        // Double dispatch: calling back with this selects the visitor's overload for
        // Element_trueLiteral.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        // Same dispatch for matchers, through action.
        matcher.action(this);
    }

    /**
     * With no required attributes there is nothing to check, so the element is returned unchanged
     * for chaining.
     */
    public final Element_trueLiteral checkRequiredAttrs() {
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {

        // Creates a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_trueLiteral.class);
    }
}
