/*
 * Represents a symbol node with one required id child followed by an optional actualParams child.
 * It can be built four ways: directly, from a W3C DOM element, from a SAX event stream, or from a
 * run of already-typed elements. Every route fills the two child fields in the fixed order id then
 * actualParams. encode and decode write and read that same order, so the two must change together.
 * The static lookahead, parse and semiparse helpers let enclosing content take zero, one or many
 * symbols, and the lazily created closures hand the parse and decode entry points to generic
 * runtime helpers.
 */
package eu.lorbevio.tools.branch.boot.tdom;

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

public class Element_symbol extends Element_simpleExpr implements Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Tag index that the typed-element lookahead and semiparse compare against to recognise a
     * symbol, and that getTagIndex returns.
     */
    public final static int TAG_INDEX = 35;

    /**
     * Required child; set and setElem_1_id pass every new value through checkStrict before storing
     * it.
     */
    Element_id elem_1_id;
    /**
     * Function object for reading the id child, so generic code can fetch it without calling the
     * getter by name.
     */
    public static final eu.lorbevio.tools.ops.Function<Element_symbol, Element_id>
            getElem_1_id =
            new eu.lorbevio.tools.ops.Function<Element_symbol, Element_id>() {
                @Override
                public Element_id apply(Element_symbol arg)
                {
                    return arg.getElem_1_id();
                }
            };

    /**
     * Optional child where null means absent, which is how hasElem_1_actualParams, encodeOptional
     * and the snapshot dump treat it.
     */
    Element_actualParams elem_1_actualParams;
    public static final eu.lorbevio.tools.ops.Function<Element_symbol, Element_actualParams>
            getElem_1_actualParams =
            new eu.lorbevio.tools.ops.Function<Element_symbol, Element_actualParams>() {
                @Override
                public Element_actualParams apply(Element_symbol arg)
                {
                    return arg.getElem_1_actualParams();
                }
            };

    public final static String TAG_NAME = "symbol";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Name built from TAG_NAME alone; the SAX lookahead and start/end matching compare against it,
     * and the semiparse error messages print it.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Builds a symbol from ready child nodes: initAttrs runs first, then set checks the id and
     * stores both children.
     */
    public Element_symbol(Element_id p_id, Element_actualParams
            p_actualParams)
    {
        super(name);
        initAttrs();
        set(p_id, p_actualParams);
    }

    private Element_symbol(org.w3c.dom.Element w3cElement,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        super(w3cElement);
        // The DTD maps the DOM children to content slots, and j walks them in declaration order,
        // with id at slot 0 and actualParams at slot 1. Swapping the two statements below would
        // read the wrong slot.
        final ContentMapping content = DTD.dtd.parseContent(w3cElement);
        int j = 0;
        this.elem_1_id = eu.lorbevio.tools.branch.boot.tdom.Element_id.parse(content.getElem(j++),
                extension, listener);
        // The runtime helper gets the slot 1 element plus the actualParams parse closure and
        // decides from them whether an actualParams child is present.
        this.elem_1_actualParams = TypedElement.parseOptional(
                        eu.lorbevio.tools.branch.boot.tdom.Element_actualParams.getParseClosure(),
                        content.getElem(j++), extension, listener);
    }

    Element_symbol(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Delegates to the DOM constructor, using the element that the content mapping holds.
        this(extractElement(content), extension, listener);
    }

    /**
     * Builds from a flat run of typed elements: it consumes exactly one id, then an actualParams
     * if the next tag index matches, and rejects anything left over. For example, (id,
     * actualParams) fills both children, (id) leaves actualParams null, and (id, id) throws
     * "expected end, found <...>" naming the second element.
     */
    public Element_symbol(Element... elements) throws TDOMException
    {
        super(name);
        LookaheadIterator<Element> iter = new LookaheadIterator<Element> (elements);
        set(
                eu.lorbevio.tools.branch.boot.tdom.Element_id.semiparse(iter),
                eu.lorbevio.tools.branch.boot.tdom.Element_actualParams.semiparseOptional(iter));
        if (iter.hasNext()) {
            throw new TDOMException("expected end, found <"
                    + iter.next().getName() + ">");
        }
        initAttrs();
    }

    public void set(Element_id p_id, Element_actualParams
            p_actualParams)
    {
        // Only the id is checked; a null actualParams is accepted and stands for an absent child.
        this.elem_1_id = checkStrict("elem_1_id", p_id);
        this.elem_1_actualParams = p_actualParams;
    }

    @Override
    public final void encode(EncodingOutputStream output, Extension extension) throws
            IOException
    {
        // Writes the id, then the optional actualParams; decode reads them back in this same
        // order.
        this.elem_1_id.encode(false, output, extension);
        eu.lorbevio.tools.tdom.runtime.TypedElement.encodeOptional(false,
                this.elem_1_actualParams, output, extension);
    }

    static Element_symbol decode(DecodingInputStream input, Extension extension)
            throws IOException, TDOMException
    {
        // Reads the id first, then the optional actualParams, mirroring encode. It goes through
        // the public constructor, so set checks the decoded id.
        return new Element_symbol(
                eu.lorbevio.tools.branch.boot.tdom.Element_id.decode(input, extension),
                eu.lorbevio.tools.tdom.runtime.TypedElement.decodeOptional(
                                eu.lorbevio.tools.branch.boot.tdom.Element_actualParams.getDecodeClosure(),
                                input, extension));
    }

    @Override
    public final int getTagIndex()
    {
        return (TAG_INDEX);
    }

    public Element_id getElem_1_id()
    {
        return (this.elem_1_id);
    }

    /**
     * Returns the replaced id so a caller can restore it.
     */
    public Element_id setElem_1_id(Element_id newElem_1_id)
    {
        Element_id oldVal = this.getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", newElem_1_id);
        return (oldVal);
    }

    public boolean hasElem_1_actualParams()
    {
        return (this.elem_1_actualParams != null);
    }

    public Element_actualParams getElem_1_actualParams()
    {
        return (this.elem_1_actualParams);
    }

    public Element_actualParams setElem_1_actualParams(Element_actualParams
            newElem_1_actualParams)
    {
        // The returned previous value is null when no actualParams was present.
        Element_actualParams oldVal = this.getElem_1_actualParams();
        this.elem_1_actualParams = checkStrict("newElem_1_actualParams",
                newElem_1_actualParams);
        return (oldVal);
    }

    static Element_symbol parse(org.w3c.dom.Element w3cElement,
            Extension extension, TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_symbol(w3cElement, extension, listener);
    }

    static Element_symbol parse(ContentMapping content, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        return new Element_symbol(content, extension, listener);
    }

    /**
     * Created on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_symbol,
            Element, Extension, TDOMException> parseClosure;

    /**
     * Bundles both parse routes, from a content mapping and from a SAX stream, into one object for
     * generic runtime helpers such as parseOptional and parsePlus.
     */
    static TypedContent.ParsingConstructor<? extends Element_symbol,
            Element, Extension, TDOMException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_symbol,
                    Element, Extension, TDOMException>() {
                @Override
                public Element_symbol newInstance(
                        final ContentMapping content, final Extension ext,
                        TypedNode.ParseListener<Element> listener) throws
                        TDOMException
                {
                    return Element_symbol.parse(content, ext, listener);
                }

                @Override
                public Element_symbol newInstance(final SAXEventStream input,
                        final Extension ext,
                        TypedNode.ParseListener<Element> listener) throws
                        TDOMException
                {
                    return Element_symbol.parse(input, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_symbol, Extension, TDOMException>
            decodeClosure;

    /**
     * Same lazy create-once pattern as getParseClosure, here wrapping decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_symbol, Extension, TDOMException>
            getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure
                    = new TypedContent.DecodingConstructor<Element_symbol, Extension, TDOMException>() {
                @Override
                public Element_symbol newInstance(final DecodingInputStream input,
                        final Extension ext) throws IOException, TDOMException
                {
                    return Element_symbol.decode(input, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Parses symbols while the next start tag is <symbol>; returns an empty array when the first
     * one is not.
     */
    static Element_symbol[] parseStar(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        java.util.List<Element_symbol> list = new java.util.ArrayList<>();
        while (lookahead(input, extension, false)) {
            list.add(parse(input, extension, listener));
        }
        return (list.toArray(new Element_symbol[list.size()]));
    }

    /**
     * The first parse is unconditional, so a missing <symbol> fails inside parse; the result
     * therefore holds at least one entry.
     */
    static Element_symbol[] parsePlus(SAXEventStream input, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        java.util.List<Element_symbol> list = new java.util.ArrayList<>();
        do {
            list.add(parse(input, extension, listener));
        } while (lookahead(input, extension, false));
        return (list.toArray(new Element_symbol[list.size()]));
    }

    static Element_symbol parseOptional(SAXEventStream input,
            Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // Returns null without consuming input when the next start tag is not <symbol>.
        return (lookahead(input, extension, false)
                ? parse(input, extension, listener) : null);
    }

    static boolean lookahead(SAXEventStream input, Extension extension, boolean
            entity)
    {
        // Only peeks at the stream; the extension and entity arguments are not consulted.
        if (input.lookaheadStartElement(name)) {

            return (true);
        }
        return (false);
    }

    public static Element_symbol parse(SAXEventStream input, Extension
            extension,
            TypedNode.ParseListener<Element> listener)
            throws TDOMException
    {
        // The start location is taken before the start tag is matched, and the end location before
        // the end tag, so the recorded span covers the whole element.
        eu.lorbevio.tools.message.Location start = input.getLocation();
        matchStartElement(input, name);
        final eu.lorbevio.tools.branch.boot.tdom.Element_id elem_1_id =
                eu.lorbevio.tools.branch.boot.tdom.Element_id.parse(input, extension,
                        listener);
        final eu.lorbevio.tools.branch.boot.tdom.Element_actualParams
                elem_1_actualParams =
                eu.lorbevio.tools.branch.boot.tdom.Element_actualParams.parseOptional(input,
                        extension, listener);
        eu.lorbevio.tools.message.Location end = input.getLocation();
        matchEndElement(input, name);
        // The anonymous subclass overrides initAttrs with a no-op, so the constructor's initAttrs
        // call does nothing on this path.
        final Element_symbol element = new Element_symbol(elem_1_id,
                elem_1_actualParams) {
            @Override
            protected void initAttrs()
            {
                // Nothing to do, initialized anyway.
            }
        };
        element.setLocation(start, end);
        // The listener is notified only after the element is built and located; a null listener is
        // allowed and simply skipped.
        if (listener != null) {
            listener.element(element);
        }
        return (element);
    }

    static Element_symbol[] semiparseStar(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        java.util.List<Element_symbol> list = new java.util.ArrayList<>();
        // Stops at the first element whose tag index differs and leaves it in the iterator for the
        // caller.
        while (lookahead(input, false)) {
            list.add(semiparse(input));
        }
        return (list.toArray(new Element_symbol[list.size()]));
    }

    static Element_symbol[] semiparsePlus(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        java.util.List<Element_symbol> list = new java.util.ArrayList<>();
        // The first semiparse is unconditional, so empty or mismatching input throws instead of
        // yielding an empty array.
        do {
            list.add(semiparse(input));
        } while (lookahead(input, false));
        return (list.toArray(new Element_symbol[list.size()]));
    }

    static Element_symbol semiparseOptional(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        return (lookahead(input, false) ? semiparse(input) : null);
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean entity)
    {
        // Peeks without consuming, and returns false at the end of input.
        return (input.hasNext()
                && input.lookahead(0).getTagIndex() == TAG_INDEX);
    }

    static Element_symbol semiparse(LookaheadIterator<? extends Element> input)
            throws TDOMException
    {
        // Both checks run before anything is consumed, so on failure the iterator still points at
        // the offending element.
        if (!input.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element element = input.lookahead(0);
        if (element.getTagIndex() != TAG_INDEX) {
            throw new TDOMException("expected <" + name
                    + ">, found <" + element.getName() + ">");
        }
        // Consumes the element; the cast relies on the matching tag index identifying this class.
        return ((Element_symbol) input.next());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: the call picks the visitor's overload for Element_symbol.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * Performs no check and returns this, so calls can be chained.
     */
    public final Element_symbol checkRequiredAttrs()
    {
        return (this);
    }

    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Pairs the element name with this class in a TypedDTD.ElementInfo.
        return new TypedDTD.ElementInfo(name, Element_symbol.class);
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // The null checks keep absent children out of the list, so an element without actualParams
        // contributes only its id.
        if (elem_1_id != null) list.add(elem_1_id);
        if (elem_1_actualParams != null) list.add(elem_1_actualParams);
    }
}
