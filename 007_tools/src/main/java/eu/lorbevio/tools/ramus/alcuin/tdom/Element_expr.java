/*
 * Binds the "expr" element (tag index 21), whose content is a single required Element_ebnf;
 * Element_eval holds one of these as its child. The construction routes match the eval type: from
 * a child, from DOM content through DTD.dtd.parseContent, by semiparsing a pre-built element list,
 * from a SAXEventStream, or from a DecodingInputStream. encode writes only the ebnf child, which
 * is exactly what decode reads back. The parse and semiparse families with Star, Plus and Optional
 * suffixes let enclosing types decide occurrence counts by looking one item ahead.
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
 * Extends Element directly and carries one package-visible Element_ebnf child.
 */
@User
public class Element_expr extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Compared by the semiparse lookahead in place of the element name; Element_eval uses 20, so
     * the two types never match each other's check.
     */
    public static final int TAG_INDEX = 21;

    /**
     * Assigned through checkStrict by set and setElem_1_expr, but directly by the DOM parse
     * constructor.
     */
    Element_ebnf elem_1_ebnf;

    public static final String TAG_NAME = "expr";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Used to match start and end tags in the SAX parse and lookahead, and placed into semiparse
     * error messages.
     */
    public static final NamespaceName name = new NamespaceName("expr");

    /**
     * Stays null until getParseClosure first builds it, then is shared.
     */
    private static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, TDOMException> parseClosure =
            null;

    private static TypedContent.DecodingConstructor<? extends Element_expr, Extension, TDOMException> decodeClosure = null;


    /**
     * Calls initAttrs() before set, which lets the SAX parse's anonymous override feed in the
     * start-tag attributes during construction.
     */
    public Element_expr(Element_ebnf elem_1_ebnf) {
        super(name);
        initAttrs();
        set(elem_1_ebnf);
    }


    /**
     * No body, so this type keeps none of the attributes it is given.
     */
    @Override
    protected void initAttrs(Attributes attrs) {}


    // ========== PARSE-CONSTRUCTOR =====

    private Element_expr(org.w3c.dom.Element base, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Maps the DOM element's content and parses its one child as ebnf, skipping initAttrs and
        // checkStrict.
        super(base);
        // element elem_1:ebnf
        elem_1_ebnf = Element_ebnf.parse(DTD.dtd.parseContent(base), ext, listener);
    }

    Element_expr(ContentMapping e, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // extractElement pulls the DOM element out of the mapping, and the private constructor
        // does the rest.
        this(extractElement(e), ext, listener);
    }


    // ========== SEMIPARSE-CONSTRUCTOR ===========
    public @SafeVarargs Element_expr(Element... elements)
            throws TDOMException {
        // Semiparse with no attributes; the null is skipped below.
        this(null, elements);
    }

    /**
     * Requires exactly one ebnf followed by nothing. With [ebnf, expr] the child is stored and
     * then "expected end, found <expr>" is raised. With an empty list, Element_ebnf.semiparse
     * throws before any child is set.
     */
    @SemiparsingConstructor
    public @SafeVarargs Element_expr(@Opt Attributes attrs, Element... elements)
            throws TDOMException {
        super(name);
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        LookaheadIterator<? extends Element> it = new LookaheadIterator<>(elements);
        // element elem_1:ebnf
        set(Element_ebnf.semiparse(it));
        // Leftover elements do not fit this content model.
        if (it.hasNext()) {
            throw new TDOMException("expected end, found <" + it.next().getName() + ">");
        }
    }


    // ========== XML DATA BINDING RELATIONSHIP PROPERTIES ========

    // elem_1:ebnf
    public void set(Element_ebnf value) {
        // checkStrict receives "elem_1_ebnf" here, while the replacing setter passes
        // "newElem_1_ebnf".
        elem_1_ebnf = checkStrict("elem_1_ebnf", value);
    }


    // ========== ENCODE AND DECODE ==========


    public final @Override void encode(EncodingOutputStream ostream, Extension ext)
            throws IOException {
        // Emits nothing but the child, so decode has one Element_ebnf to read.
        elem_1_ebnf.encode(false, ostream, ext);
    }


    static Element_expr decode(DecodingInputStream istream, Extension ext)
            throws IOException, TDOMException {
        // Reads the child in the order encode wrote it and goes through the public constructor, so
        // initAttrs and checkStrict apply.
        Element_ebnf elem_1_ebnf = eu.lorbevio.tools.ramus.alcuin.tdom.Element_ebnf.decode(istream, ext);
        return new Element_expr(elem_1_ebnf);
    }

    /**
     * The snapshot gains one entry, the ebnf child.
     */
    public @Override void __dumpElementSnapshot(List<TypedSubstantial<Extension>> snapshot) {
        snapshot.add(elem_1_ebnf);
    }

    public final @Override int getTagIndex() {
        return TAG_INDEX;
    }


    @User
    public Element_ebnf getElem_1_ebnf() {
        return elem_1_ebnf;
    }

    @User
    public Element_ebnf setElem_1_ebnf(Element_ebnf value) {
        // Captures the old child before replacing it, so the caller gets it back.
        Element_ebnf result = this.getElem_1_ebnf();
        this.elem_1_ebnf = checkStrict("newElem_1_ebnf", value);
        return result;
    }


    // ========== XML DATA BINDING MEMBERS ==========


    static Element_expr parse(org.w3c.dom.Element base, Extension ext, TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_expr(base, ext, listener);
    }


    static Element_expr parse(ContentMapping e, Extension ext,
                                  TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_expr(e, ext, listener);
    }


    /**
     * Lazily creates one anonymous constructor object whose newInstance methods forward to the
     * static parse overloads, and returns that object on later calls.
     */
    static TypedContent.ParsingConstructor<? extends Element_expr, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_expr, Element, Extension, TDOMException>() {
                public Element_expr newInstance(ContentMapping e,
                                                    Extension ext, TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return parse(e, ext, listener);
                }

                public Element_expr newInstance(SAXEventStream stream, Extension ext,
                                                    TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return eu.lorbevio.tools.ramus.alcuin.tdom.Element_expr.parse(stream, ext,
                            listener);
                }
            };
        }
        return parseClosure;
    }


    /**
     * Same lazy pattern; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_expr, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_expr, Extension, TDOMException>() {

                public Element_expr newInstance(DecodingInputStream input, Extension param)
                        throws IOException, TDOMException {
                    return eu.lorbevio.tools.ramus.alcuin.tdom.Element_expr.decode(input, param);
                }
            };
        }
        return decodeClosure;
    }


    /**
     * Collects expr elements while the next start tag has this name, and returns an empty array
     * when there are none.
     */
    static Element_expr[] parseStar(SAXEventStream stream, Extension ext,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_expr> results = new ArrayList<Element_expr>();
        while (lookahead(stream, ext, false)) {
            results.add(parse(stream, ext, listener));
        }
        return results.toArray(new Element_expr[results.size()]);
    }


    /**
     * The first parse is unconditional, so a missing expr fails inside parse; lookahead governs
     * only the repeats.
     */
    static Element_expr[] parsePlus(SAXEventStream stream, Extension ext,
                                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_expr> results = new ArrayList<Element_expr>();
        do {
            results.add(parse(stream, ext, listener));
        }
        while (lookahead(stream, ext, false));
        return results.toArray(new Element_expr[results.size()]);
    }

    /**
     * Yields null when the next start tag is not expr.
     */
    static Element_expr parseOptional(SAXEventStream stream, Extension ext,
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
     * ext and leading play no part; only the next start tag's name decides.
     */
    static boolean lookahead(SAXEventStream stream, Extension ext, boolean leading) {
        return stream.lookaheadStartElement(name);
    }


    /**
     * Matches the opening tag, parses the ebnf child, records the location span, matches the
     * closing tag, and then builds and reports the node.
     */
    public static Element_expr parse(SAXEventStream stream, Extension ext,
                                         TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        Location start = stream.getLocation();
        // Final so that the anonymous subclass below can capture it.
        final Attributes attrs = matchStartElement(stream, name);
        // element elem_1:ebnf
        Element_ebnf elem_1_ebnf =
                eu.lorbevio.tools.ramus.alcuin.tdom.Element_ebnf.parse(stream, ext, listener);
        // Taken before the closing tag is matched and consumed.
        Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The override of initAttrs() passes the captured start-tag attributes to
        // initAttrs(Attributes) when the constructor calls initAttrs(); the object returned is an
        // anonymous subclass.
        Element_expr expr_parse = new Element_expr(elem_1_ebnf) {
            protected @Override void initAttrs() {
                initAttrs(attrs);
            }
        };
        expr_parse.setLocation(start, end);
        // The ebnf child's own parse has already run, so any events it sends reach the listener
        // before this element's. A null listener skips reporting.
        if (listener != null) {
            listener.element(expr_parse);
        }
        return expr_parse;
    }


    /**
     * Takes elements while the iterator has more and the next one's tag index is 21.
     */
    static Element_expr[] semiparseStar(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        ArrayList<Element_expr> results = new ArrayList<Element_expr>();
        while (lookahead(elements, false)) {
            results.add(semiparse(elements));
        }
        return results.toArray(new Element_expr[results.size()]);
    }


    /**
     * Throws on the first call if the iterator is empty or starts with another element.
     */
    static Element_expr[] semiparsePlus(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        ArrayList<Element_expr> results = new ArrayList<Element_expr>();
        do {
            results.add(semiparse(elements));
        }
        while (lookahead(elements, false));
        return results.toArray(new Element_expr[results.size()]);
    }

    /**
     * Leaves the iterator untouched and returns null when no expr is next.
     */
    @Opt
    static Element_expr semiparseOptional(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        if (lookahead(elements, false)) {
            return semiparse(elements);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> elements, boolean leading) {
        // hasNext keeps lookahead(0) from running on an empty iterator; leading is unused.
        return elements.hasNext() && elements.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Peeks first, so a mismatch leaves the element unconsumed. For example, an eval next (index
     * 20, not 21) hits the second exception.
     */
    static Element_expr semiparse(LookaheadIterator<? extends Element> elements)
            throws TDOMException {
        if (!elements.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element next = elements.lookahead(0);
        int next_tag = next.getTagIndex();
        if (next_tag == TAG_INDEX) {
            return (Element_expr) elements.next();
        }
        else {
            throw new TDOMException("expected <" + name + ">, found <" + next.getName() + ">");
        }
    }

    /**
     * Double dispatch to the visitor's visit overload for Element_expr.
     */
    public @Override void host(Visitor visitor) {
        visitor.visit(this);
    }

    public @Override void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Performs no attribute checks and returns this for chaining.
     */
    public final Element_expr checkRequiredAttrs() {
        return this;
    }

    /**
     * Each call creates a fresh descriptor pairing the name with this class.
     */
    public @User static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_expr.class);
    }


}
