/*
 * Represents a typed "module" element whose content is, in order, one required id child, zero or
 * more decl children and an optional trailing id child. Instances come from direct construction,
 * from a DOM element through the DTD content mapping, from a flat sequence of already-typed
 * elements, from a SAX event stream, or from a binary DecodingInputStream. Each route, and encode
 * and the snapshot dump, handles the three parts in that same id, decls, id order. The static
 * lookahead, parse and semiparse helpers let enclosing elements read this element as a single,
 * optional, star or plus repetition.
 */
package eu.lorbevio.tools.branch.boot.tdom;

import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.ops.Function;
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
import java.util.List;

public class Element_module
        extends Element_toplevel
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * Used for SAX start/end tag matching, for lookahead on the event stream and in error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName("module");

    public static final String TAG_NAME = "module";
    /**
     * Returned by getTagIndex; semiparse and lookahead compare it against an element's tag index
     * to recognise a module among typed siblings.
     */
    public static final int TAG_INDEX = 1;

    /**
     * Required first child; set and setElem_1_id pass it through checkStrict.
     */
    Element_id elem_1_id;

    /**
     * Wraps the getter as a Function so it can be passed wherever a Function over modules is
     * expected.
     */
    public static final Function<Element_module, Element_id> getElem_1_id =
            new Function<Element_module, Element_id>() {
                @Override
                public Element_id
                apply(Element_module element) {
                    return element.getElem_1_id();
                };
            };

    /**
     * getElems_1_decl returns this array itself, so writing into that result changes this
     * element's content.
     */
    Element_decl[] elems_1_decl;

    public static final Function<Element_module, Element_decl[]> getElems_1_decl =
            new Function<Element_module, Element_decl[]>() {
                @Override
                public Element_decl[]
                apply(Element_module element) {
                    return element.getElems_1_decl();
                };
            };

    /**
     * Optional trailing child; null means absent, which hasElem_2_id, encodeOptional and
     * __dumpElementSnapshot all test for.
     */
    Element_id elem_2_id;

    public static final Function<Element_module, Element_id> getElem_2_id =
            new Function<Element_module, Element_id>() {
                @Override
                public Element_id
                apply(Element_module element) {
                    return element.getElem_2_id();
                };
            };

    /**
     * initAttrs runs before set here; the SAX parse path builds an anonymous subclass whose
     * initAttrs does nothing.
     */
    public Element_module(Element_id elem_1_id,
                          Element_decl[] elems_1_decl,
                          Element_id elem_2_id) {
        super(name);
        initAttrs();
        this.set(elem_1_id, elems_1_decl, elem_2_id);
    }

    /**
     * The DTD splits the DOM children into one mapping slot per content particle, read with j in
     * order: slot 0 the id, slot 1 the decls, slot 2 the optional id. Any throwable, checked or
     * not, is rethrown unchanged through rethrow$.
     */
    private Element_module(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        super(element);
        try {
            ContentMapping c = DTD.dtd.parseContent(element);
            int j = 0;
            this.elem_1_id = Element_id.parse(c.getElem(j++), extension, parseListener);
            this.elems_1_decl = TypedElement.parseStar(Element_decl.getParseClosure(), c.getElem(j++), extension, parseListener, Element_decl.class);
            this.elem_2_id = TypedElement.parseOptional(Element_id.getParseClosure(), c.getElem(j++), extension, parseListener);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    Element_module(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        // extractElement pulls the DOM element out of the mapping, and the private constructor
        // parses its content.
        this(extractElement(mapping), extension, listener);
    }

    /**
     * Consumes typed elements in content order. For [id, decl, decl, id] the result holds the
     * first id, two decls and the last id; for [id, decl, module] the optional id is absent and
     * the leftover module triggers the "expected end" error.
     */
    public Element_module(Element... elements) throws TDOMException {
        super(name);
        LookaheadIterator<Element> ahead = new LookaheadIterator<>(elements);
        this.set(Element_id.semiparse(ahead),
                Element_decl.semiparseStar(ahead),
                Element_id.semiparseOptional(ahead));
        // Any element left after the three parts means the sequence does not fit the content
        // model.
        if (ahead.hasNext())
            throw new TDOMException("expected end, found <" + ahead.next().getName() + ">");
        // Unlike the other public constructor, initAttrs runs after the children are set.
        initAttrs();
    }

    public void set(Element_id elem_1_id,
                    Element_decl[] elems_1_decl,
                    Element_id elem_2_id) {
        this.elem_1_id = checkStrict("elem_1_id", elem_1_id);
        // Storing a clone means later writes to the caller's array do not reach this element; a
        // null array throws NullPointerException at clone.
        this.elems_1_decl = checkStar("elems_1_decl", elems_1_decl.clone());
        this.elem_2_id = elem_2_id;
    }

    @Override
    public final void encode(EncodingOutputStream eos, Extension x) throws IOException {
        // Writes the parts in the order decode reads them; false is passed to every child encode
        // call.
        this.elem_1_id.encode(false, eos, x);
        encodeStar(false, this.elems_1_decl, eos, x);
        encodeOptional(false, this.elem_2_id, eos, x);
    }

    static Element_module decode(DecodingInputStream dis, Extension x) throws IOException, TDOMException {
        try {
            // Goes through the public constructor, so the decoded children pass the same checks as
            // set.
            return new Element_module(
                    Element_id.decode(dis, x),
                    decodeStar(Element_decl.getDecodeClosure(), dis, x, Element_decl.class),
                    decodeOptional(Element_id.getDecodeClosure(), dis, x));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    public Element_id
    getElem_1_id() {
        return this.elem_1_id;
    }

    public Element_id
    setElem_1_id(Element_id value) {
        // Each setter returns the value it replaced.
        Element_id bak = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", value);
        return bak;
    }

    public Element_decl[]
    getElems_1_decl() {
        return this.elems_1_decl;
    }

    public Element_decl
    getElem_1_decl(int index) {
        // An index outside 0 to countElems_1_decl() - 1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_decl[index];
    }

    public int
    countElems_1_decl() {
        return this.elems_1_decl.length;
    }

    public void
    visitElems_1_decl(Visitor visitor) {
        // Visits decl children in array order, which is document order.
        for (int i = 0; i < elems_1_decl.length; i++) {
            visitor.visit(elems_1_decl[i]);
        }
    }

    public Element_decl
    setElem_1_decl(int index, Element_decl value) {
        Element_decl bak = getElem_1_decl(index);
        this.elems_1_decl[index] = checkStrict("newElem_1_decl", value);
        return bak;
    }

    public Element_decl[]
    setElems_1_decl(Element_decl... value) {
        Element_decl[] bak = this.elems_1_decl;
        // The varargs array is cloned before storing, so the caller keeps no handle on the stored
        // content.
        this.elems_1_decl = checkStar("newElems_1_decl", value.clone());
        return bak;
    }

    public boolean
    hasElem_2_id() {
        return this.elem_2_id != null;
    }

    public Element_id
    getElem_2_id() {
        return this.elem_2_id;
    }

    public Element_id
    setElem_2_id(Element_id value) {
        Element_id bak = getElem_2_id();
        this.elem_2_id = checkStrict("newElem_2_id", value);
        return bak;
    }

    static Element_module
    parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_module(element, extension, listener);
    }

    static Element_module
    parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_module(mapping, extension, listener);
    }

    /**
     * Built on the first getParseClosure call and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_module, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_module, Element, Extension, TDOMException>
    getParseClosure() {
        if (parseClosure == null) {
            // Routes both mapping-based and SAX-based instantiation to the matching static parse
            // overload.
            parseClosure = new TypedContent.ParsingConstructor<Element_module, Element, Extension, TDOMException>() {
                @Override
                public Element_module newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(mapping, extension, listener);
                }

                @Override
                public Element_module newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_module, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_module, Extension, TDOMException>
    getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_module, Extension, TDOMException>() {
                @Override
                public Element_module newInstance(DecodingInputStream dis, Extension x) throws IOException, TDOMException {
                    return decode(dis, x);
                }
            };
        }
        return decodeClosure;
    }

    static Element_module[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_module> buffer = new ArrayList<>();
        // Stops at the first event that is not a module start tag; with none at all the result is
        // an empty array.
        while (lookahead(stream, extension, false)) {
            buffer.add(parse(stream, extension, listener));
        }
        return buffer.toArray(new Element_module[buffer.size()]);
    }

    static Element_module[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_module> buffer = new ArrayList<>();
        // Parses one module before any lookahead, so a missing first module surfaces as a failure
        // from matchStartElement rather than as an empty array.
        do {
            buffer.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return buffer.toArray(new Element_module[buffer.size()]);
    }

    static Element_module parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        }
        return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension extension, boolean force) {
        // The answer depends only on whether the next event is a start element with this element's
        // name; extension and force play no part.
        if (stream.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_module
    parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        try {
            // Start is taken before the opening tag is matched and end before the closing tag, so
            // the recorded span covers the whole element.
            Location start = stream.getLocation();
            matchStartElement(stream, name);
            Element_id elem_1_id = Element_id.parse(stream, extension, parseListener);
            Element_decl[] elems_1_decl = Element_decl.parseStar(stream, extension, parseListener);
            Element_id elem_2_id = Element_id.parseOptional(stream, extension, parseListener);
            Location end = stream.getLocation();
            matchEndElement(stream, name);
            // The anonymous subclass empties initAttrs, so the constructor's initAttrs call does
            // nothing for stream-parsed instances.
            Element_module result = new Element_module(elem_1_id, elems_1_decl, elem_2_id) {
                protected void initAttrs() { }
            };
            result.setLocation(start, end);
            // The listener sees the element only after its location has been set.
            if (parseListener != null) parseListener.element(result);
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static Element_module[] semiparseStar(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_module> buffer = new ArrayList<>();
        // Like parseStar, but takes already-built elements from the iterator rather than parsing
        // events.
        while (lookahead(stream, false)) {
            buffer.add(semiparse(stream));
        }
        return buffer.toArray(new Element_module[buffer.size()]);
    }

    static Element_module[] semiparsePlus(LookaheadIterator<? extends Element> stream) throws TDOMException {
        List<Element_module> buffer = new ArrayList<>();
        do {
            buffer.add(semiparse(stream));
        } while (lookahead(stream, false));
        return buffer.toArray(new Element_module[buffer.size()]);
    }

    static Element_module semiparseOptional(LookaheadIterator<? extends Element> stream) throws TDOMException {
        if (lookahead(stream, false)) {
            return semiparse(stream);
        }
        return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> stream, boolean force) {
        // An exhausted iterator means no module follows.
        if (!stream.hasNext())
            return false;
        Element first = stream.lookahead(0);
        if (first.getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_module semiparse(LookaheadIterator<? extends Element> stream) throws TDOMException {
        if (!stream.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        } else {
            Element first = stream.lookahead(0);
            if (first.getTagIndex() == TAG_INDEX) {
                // The cast relies on the tag index check just above.
                return (Element_module)stream.next();
            } else {
                throw new TDOMException("expected <" + name + ">, found <" + first.getName() + ">");
            }
        }
    }

    @Override
    public void
    host(Visitor that) {
        // Double dispatch: the visitor's overload for this element type is chosen at compile time.
        that.visit(this);
    }

    @Override
    public void
    identify(BaseMatcher m) {
        // Hands this element to the matcher's action overload for its type.
        m.action(this);
    }

    public final Element_module
    checkRequiredAttrs() {
        // nothing to do here
        return this;
    }

    public static TypedDTD.ElementInfo
    getInterfaceInfo() {
        // Pairs the element name with this class for DTD-level lookup.
        return new TypedDTD.ElementInfo(name, Element_module.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and the original throwable propagates
        // without being declared; callers write throw rethrow$(...) only to satisfy the compiler.
        throw (T) thrown;
    }

    /** Adds the content of this element, in document order, to the list. */
    @Override
    public void __dumpElementSnapshot(java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list) {
        // Null children are skipped, so an absent trailing id adds nothing to the list.
        if (elem_1_id != null) list.add(elem_1_id);
        for (Element_decl e : elems_1_decl) list.add(e);
        if (elem_2_id != null) list.add(elem_2_id);
    }
}
