/*
 * Binds the "eval" element (tag index 20), a statement whose content is one required Element_expr
 * child. Instances can be built directly from a child, from a DOM element through the DTD's
 * content mapping, by semiparsing a list of already-built elements, by reading events from a
 * SAXEventStream, or by decoding a binary stream. encode writes the child in the form decode reads
 * back. The static Star, Plus and Optional helpers let enclosing types match zero-or-more,
 * one-or-more or optional occurrences, each deciding by peeking at one item. Visitor and
 * BaseMatcher dispatch hand the typed instance back to callers.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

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
 * Holds a single child; the field is package-private, so classes in this package can reach it
 * without the accessor.
 */
@User
public class Element_eval extends Element_statement
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * getTagIndex returns this number, and the semiparse lookahead compares it instead of the
     * name; any other type reporting 20 would pass that check and then fail the cast in semiparse.
     */
    public static final int TAG_INDEX = 20;

    /**
     * The one required child. set and setElem_1_expr route values through checkStrict, but the DOM
     * parse constructor assigns the field directly.
     */
    Element_expr elem_1_expr;

    public static final String TAG_NAME = "eval";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Matched against start and end tags by the SAX parse and lookahead, and concatenated into
     * semiparse error messages.
     */
    public static final NamespaceName name = new NamespaceName("eval");

    /**
     * Null until getParseClosure first runs, then reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_eval, Element, Extension, TDOMException> parseClosure = null;

    private static TypedContent.DecodingConstructor<? extends Element_eval, Extension, TDOMException> decodeClosure = null;


    /**
     * initAttrs() runs before the child is stored, so an override of initAttrs(), like the one in
     * the SAX parse, takes effect during construction.
     */
    public Element_eval(Element_expr elem_1_expr) {
        super(name);
        initAttrs();
        set(elem_1_expr);
    }


    /**
     * Empty body, so attributes passed in by the semiparse constructor or the SAX parse are not
     * kept by this type.
     */
    @Override
    protected void initAttrs(Attributes attrs) {}


    // ========== PARSE-CONSTRUCTOR =====

    private Element_eval(org.w3c.dom.Element base, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // DOM path: the content is mapped through DTD.dtd.parseContent and its single child parsed
        // as expr. Unlike the public constructor, this path calls neither initAttrs nor
        // checkStrict.
        super(base);
        // element elem_1:expr
        elem_1_expr = Element_expr.parse(DTD.dtd.parseContent(base), ext, listener);
    }

    Element_eval(ContentMapping e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // extractElement unwraps the DOM element from the mapping, and the private DOM constructor
        // continues from there.
        this(extractElement(e), ext, listener);
    }


    // ========== SEMIPARSE-CONSTRUCTOR ===========
    public @SafeVarargs Element_eval(Element... elements)
            throws TDOMException {
        // Passes null attributes, which the next constructor skips.
        this(null, elements);
    }

    /**
     * Exactly one expr must come first and nothing may follow. With [expr] that expr is stored.
     * With [expr, eval] the child is set first and then "expected end, found <eval>" is thrown.
     * With no elements, Element_expr.semiparse throws before anything is set.
     */
    @SemiparsingConstructor
    public @SafeVarargs Element_eval(@Opt Attributes attrs, Element... elements)
            throws TDOMException {
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        // Runs after any supplied attributes, the same step the child-taking constructor performs
        // before set.
        initAttrs();
        LookaheadIterator<? extends Element> it = new LookaheadIterator<>(elements);
        // element elem_1:expr
        set(Element_expr.semiparse(it));
        // A leftover element means the input does not fit this content model.
        if (it.hasNext()) {
            throw new TDOMException("expected end, found <" + it.next().getName() + ">");
        }
    }


    // ========== XML DATA BINDING RELATIONSHIP PROPERTIES ========

    // elem_1:expr
    public void set(Element_expr value) {
        // The label handed to checkStrict is "elem_1_expr" here but "newElem_1_expr" in
        // setElem_1_expr.
        elem_1_expr = checkStrict("elem_1_expr", value);
    }


    // ========== ENCODE AND DECODE ==========


    public final @Override void encode(EncodingOutputStream ostream, Extension ext)
            throws IOException {
        // This element writes nothing of its own and delegates to the child, so decode reads back
        // exactly one Element_expr.
        elem_1_expr.encode(false, ostream, ext);
    }


    /**
     * Mirrors encode by reading the single child and building through the public constructor, so
     * initAttrs and checkStrict also run on decoded data.
     */
    static Element_eval decode(DecodingInputStream istream, Extension ext)
            throws IOException, TDOMException {
        Element_expr elem_1_expr = eu.lorbevio.tools.ramus.alcuin.tdom.Element_expr.decode(istream, ext);
        return new Element_eval(elem_1_expr);
    }

    /**
     * Adds one entry, the child, to the caller's snapshot list.
     */
    public @Override void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        snapshot.add(elem_1_expr);
    }

    public final @Override int getTagIndex() {
        return TAG_INDEX;
    }


    @User
    public Element_expr getElem_1_expr() {
        return elem_1_expr;
    }

    /**
     * Swaps in the new child and returns the old one, so a caller can keep the replaced subtree.
     */
    @User
    public Element_expr setElem_1_expr(Element_expr value) {
        Element_expr result = this.getElem_1_expr();
        this.elem_1_expr = checkStrict("newElem_1_expr", value);
        return result;
    }


    // ========== XML DATA BINDING MEMBERS ==========


    static Element_eval parse(org.w3c.dom.Element base, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_eval(base, ext, listener);
    }


    static Element_eval parse(ContentMapping e, Extension ext,
                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_eval(e, ext, listener);
    }


    /**
     * Creates the anonymous constructor object on the first call and returns that same object
     * later. Both newInstance variants forward to the static parse overloads.
     */
    static TypedContent.ParsingConstructor<? extends Element_eval, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_eval, Element, Extension, TDOMException>() {
                public Element_eval newInstance(ContentMapping e,
                                                    Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(e, ext, listener);
                }

                public Element_eval newInstance(SAXEventStream stream, Extension ext,
                                                    TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return eu.lorbevio.tools.ramus.alcuin.tdom.Element_eval.parse(stream,
                            ext, listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Same lazy pattern for decoding; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_eval, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_eval, Extension, TDOMException>() {

                public Element_eval newInstance(DecodingInputStream input, Extension param)
                        throws IOException, TDOMException {
                    return eu.lorbevio.tools.ramus.alcuin.tdom.Element_eval.decode(input, param);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Zero or more: loops while the next start tag is eval, so no match yields an empty array
     * rather than an exception.
     */
    static Element_eval[] parseStar(SAXEventStream stream, Extension ext,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_eval> results = new ArrayList<Element_eval>();
        while (lookahead(stream, ext, false)) {
            results.add(parse(stream, ext, listener));
        }
        return results.toArray(new Element_eval[results.size()]);
    }


    /**
     * One or more: the first parse runs without a lookahead, so a missing first eval fails inside
     * parse. Further ones are taken while lookahead sees another eval.
     */
    static Element_eval[] parsePlus(SAXEventStream stream, Extension ext,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_eval> results = new ArrayList<Element_eval>();
        do {
            results.add(parse(stream, ext, listener));
        }
        while (lookahead(stream, ext, false));
        return results.toArray(new Element_eval[results.size()]);
    }

    /**
     * Returns null instead of throwing when the next start tag is not eval.
     */
    static Element_eval parseOptional(SAXEventStream stream, Extension ext,
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        if (lookahead(stream, ext, false)) {
            return parse(stream, ext, listener);
        }
        else {
            return null;
        }
    }


    /**
     * Ignores ext and leading; the result depends only on the name of the stream's next start tag.
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean leading) {
        return stream.lookaheadStartElement(name);
    }


    /**
     * Matches the start tag, parses the expr child, records the span, matches the end tag, then
     * builds and reports the node.
     */
    public static Element_eval parse(SAXEventStream stream, Extension ext,
                                         TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        Location start = stream.getLocation();
        // Declared final so the anonymous subclass below can capture it.
        final Attributes attrs = matchStartElement(stream, name);
        // element elem_1:expr
        Element_expr elem_1_expr =
                eu.lorbevio.tools.ramus.alcuin.tdom.Element_expr.parse(stream, ext, listener);
        // Read before matchEndElement consumes the closing tag.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs(), so the constructor's own initAttrs() call
        // forwards the captured start-tag attributes to initAttrs(Attributes). The returned object
        // is a subclass instance.
        Element_eval eval_parse = new Element_eval(elem_1_expr) {
            protected @Override void initAttrs() {
                initAttrs(attrs);
            }
        };
        eval_parse.setLocation(start, end);
        // Element_expr.parse has already reported the child, so a listener sees children before
        // their parent. A null listener means nothing is reported.
        if (listener != null) {
            listener.element(eval_parse);
        }
        return eval_parse;
    }


    /**
     * Consumes matching elements until the iterator ends or the next tag index is not 20.
     */
    static Element_eval[] semiparseStar(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        ArrayList<Element_eval> results = new ArrayList<Element_eval>();
        while (lookahead(elements, false)) {
            results.add(semiparse(elements));
        }
        return results.toArray(new Element_eval[results.size()]);
    }


    /**
     * The first semiparse throws if the iterator is empty or holds a different element first.
     */
    static Element_eval[] semiparsePlus(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        ArrayList<Element_eval> results = new ArrayList<Element_eval>();
        do {
            results.add(semiparse(elements));
        }
        while (lookahead(elements, false));
        return results.toArray(new Element_eval[results.size()]);
    }

    /**
     * Returns null and leaves the iterator where it was when the next element is not eval.
     */
    @Opt
    static Element_eval semiparseOptional(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        if (lookahead(elements, false)) {
            return semiparse(elements);
        }
        else {
            return null;
        }
    }

    /**
     * hasNext guards lookahead(0) on an empty iterator; leading is ignored.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> elements, boolean leading) {
        return elements.hasNext() && elements.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Peeks before consuming, so on a mismatch the element stays in the iterator. For example, an
     * expr next (index 21, not 20) raises the second exception without consuming it.
     */
    static Element_eval semiparse(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        if (!elements.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element next = elements.lookahead(0);
        int next_tag = next.getTagIndex();
        if (next_tag == TAG_INDEX) {
            return (Element_eval) elements.next();
        }
        else {
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
    }

    /**
     * Double dispatch: selects the visitor's visit overload for Element_eval.
     */
    public @Override void host(Visitor visitor) {
        visitor.visit(this);
    }

    public @Override void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Performs no attribute checks and returns this, so calls can be chained.
     */
    public final Element_eval checkRequiredAttrs() {
        return this;
    }

    /**
     * Returns a new descriptor on every call, pairing the element name with this class.
     */
    public @User static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_eval.class);
    }


}
