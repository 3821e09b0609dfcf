/*
 * Models an assert statement node in a typed XML tree. The node has a required first expression
 * child, an optional second one, and no attributes of its own. Instances come from four routes: a
 * DOM element with its content mapping, a SAX event stream, a sequence of already built elements
 * (semiparsing), or a DecodingInputStream. Each route fills the two children in the same order,
 * first then second, and encode writes them in that order, so encode and decode must stay in step.
 * Parse and decode closures, cached on first use, let generic optional and repeated parsing code
 * build this type, and TAG_INDEX is how already built elements are recognised.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * GRAMMAR RULE: elem-1=expr elem-2=expr? <br>
 * SUPER TYPE: stmt <br>
 * TAG INDEX: 94 <br>
 */
@User
public class Element_assertStmt extends Element_stmt implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * Returned by the final getTagIndex and compared in the iterator-based lookahead and
     * semiparse, so a built element is taken as this type only when it reports 94.
     */
    public static final int TAG_INDEX = 94;

    /**
     * Required child; set and setElem_1_expr pass it through checkStrict before storing it.
     */
    Element_expr            elem_1_expr;
    /**
     * Optional child; null stands for the absent element, which is how hasElem_2_expr and
     * __dumpElementSnapshot test for it.
     */
    Element_expr            elem_2_expr;

    public static final String TAG_NAME      = "assertStmt";
    static final String        namespaceURI  = "";
    static final String        prefix        = "";
    static final String        localName     = "";
    /**
     * Tag name matched against start and end tags by the stream parser and the stream lookahead,
     * and handed to the superclass by the non-DOM constructors.
     */
    public static final NamespaceName  name          = new NamespaceName(TAG_NAME);

    /**
     * Filled on the first getParseClosure call and reused for every later one; decodeClosure below
     * works the same way through getDecodeClosure.
     */
    private static TypedContent.ParsingConstructor<? extends Element_assertStmt, Element, Extension, RuntimeException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_assertStmt, Extension, RuntimeException> decodeClosure;

    /**
     * Creator from interface elements
     */
    public Element_assertStmt(Element_expr _elem_1_expr, Element_expr _elem_2_expr) {
        super(name);
        // The initAttrs hook runs before the children are set; the stream parser's anonymous
        // subclass overrides it so the parsed attributes are installed while the object is still
        // being built.
        initAttrs();
        set(_elem_1_expr, _elem_2_expr);
    }

    private Element_assertStmt(org.w3c.dom.Element _element,
            Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException {
        super(_element);
        // The DTD maps the DOM children to content-model slots, and the running index reads slot 0
        // as the required expression and slot 1 as the optional one, so the order of these two
        // reads must follow the grammar rule.
        ContentMapping _mapping = DTD.dtd.parseContent(_element);
        // Positional access to content mapping:
        int _i = 0;
        elem_1_expr = Element_expr.parse(_mapping.getElem(_i++),
                extension, listener);
        // The second slot goes through parseOptional with the expression type's parse closure,
        // which builds the child only when the slot is filled.
        elem_2_expr = TypedElement.parseOptional(Element_expr.getParseClosure(),
                _mapping.getElem(_i++), extension, listener);
    }

    Element_assertStmt(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        // Recovers the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(mapping), extension, listener);
    }

    @SafeVarargs
    public Element_assertStmt(Element... content) throws TdomContentException {
        // Same as the semiparsing constructor with no attributes.
        this(null, content);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_assertStmt(Attributes attributes, Element... content)
            throws TdomContentException {
        super(name);
        // Supplied attributes are applied only when non-null; the no-argument hook initAttrs runs
        // in either case.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(
                content);

        // Infer content model:
        Element_expr _elem_1_expr = Element_expr.semiparse(iterator);
        // The required expression is consumed first, so the optional one is looked for only among
        // the elements that follow it.
        Element_expr _elem_2_expr = Element_expr.semiparseOptional(iterator);

        set(_elem_1_expr, _elem_2_expr);

        // Content still left after both children were inferred does not fit the grammar rule; the
        // exception names the first unconsumed element.
        if (iterator.hasNext()) {
            throw new TdomContentException(null, iterator.next().getName());
        }
    }

    // DIRECT SETTERS AND GETTERS FOR COMPLEX CONTENT

    public void set(Element_expr _elem_1_expr, Element_expr _elem_2_expr) {
        // Only the required child goes through checkStrict; the optional one is stored as given,
        // so passing null here leaves the second child absent.
        elem_1_expr = checkStrict("elem_1_expr", _elem_1_expr);
        elem_2_expr = _elem_2_expr;
    }

    public final void encode(EncodingOutputStream output, Extension extension)
            throws IOException {
        // The required child is written first and the optional one after it, the same order in
        // which decode reads them back.
        elem_1_expr.encode(false, output, extension);
        encodeOptional(false, elem_2_expr, output, extension);
    }

    static Element_assertStmt decode(DecodingInputStream input, Extension extension)
                throws IOException, TdomContentException {
        // Reads the required expression, then the optional one through the expression decode
        // closure, and builds the node through the public constructor so set also applies to
        // decoded children.
        return new Element_assertStmt(Element_expr.decode(input, extension),
                (Element_expr) decodeOptional(Element_expr.getDecodeClosure(), input, extension));
    }

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> buffer) {
        // Children are appended in document order, and the second only when present, so the buffer
        // gains one or two entries.
        buffer.add(elem_1_expr);
        if (elem_2_expr != null) {
            buffer.add(elem_2_expr);
        }
    }

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Gets the value of the elem-1-expr child.
     *
     * @return possible object is
     *         {@link Element_expr }
     */
    @User
    public Element_expr getElem_1_expr() {
        return elem_1_expr;
    }

    /**
     * Sets the value of the elem-1-expr child.
     *
     * @param newElem_1_expr
     *            allowed object is
     *            {@link Element_expr }
     */
    @User
    public Element_expr setElem_1_expr(Element_expr newElem_1_expr) {
        Element_expr oldElem_1_expr = getElem_1_expr();
        // The replaced child is returned so the caller can keep or restore it.
        this.elem_1_expr = checkStrict("newElem_1_expr", newElem_1_expr);
        return oldElem_1_expr;
    }

    /**
     * Checks, if this Element_assertStmt has an optional child elem-2-expr
     *
     * @see #getElem_2_expr()
     */
    @User
    public boolean hasElem_2_expr() {
        return elem_2_expr != null;
    }

    /**
     * Gets the value of the elem-2-expr child.
     *
     * @return possible object is
     *         {@link Element_expr }
     */
    @User
    @Opt
    public Element_expr getElem_2_expr() {
        return elem_2_expr;
    }

    /**
     * Sets the value of the elem-2-expr child.
     *
     * @param newElem_2_expr
     *            allowed object is
     *            {@link Element_expr }
     */
    @User
    public Element_expr setElem_2_expr(Element_expr newElem_2_expr) {
        Element_expr oldElem_2_expr = getElem_2_expr();
        // Unlike set, this setter also routes the optional child through checkStrict.
        this.elem_2_expr = checkStrict("newElem_2_expr", newElem_2_expr);
        return oldElem_2_expr;
    }

    // PARSING ELEMENT OBJECTS

    static Element_assertStmt parse(org.w3c.dom.Element element,
            Extension extension,
            TypedNode.ParseListener<Element> listener) throws TdomContentException {
        return new Element_assertStmt(element, extension, listener);
    }

    static Element_assertStmt parse(ContentMapping mapping, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException {
        return new Element_assertStmt(mapping, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_assertStmt, Element, Extension, RuntimeException> getParseClosure() {
        // Both newInstance methods simply forward to the matching parse overload, which lets
        // generic content parsing build this type from a mapping or from a stream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_assertStmt, Element, Extension, RuntimeException>() {
                public Element_assertStmt newInstance(ContentMapping mapping, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomContentException {
                    return parse(mapping, extension, listener);
                }

                public Element_assertStmt newInstance(SAXEventStream stream, Extension extension,
                        TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException {
                    return parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_assertStmt, Extension, RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_assertStmt, Extension, RuntimeException>() {
                public Element_assertStmt newInstance(DecodingInputStream input, Extension extension)
                        throws IOException, TdomContentException {
                    return decode(input, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Attribute hook of the constructors; the parse method overrides it to install the parsed
     * attributes.
     */
    protected void initAttrs()
    {
    }

    /**
     * The element has no attributes to store, so supplied ones are ignored.
     */
    @Override
    protected void initAttrs(Attributes attributes) {
        // VOID
    }

    // PARSING ELEMENT COLLECTIONS

    static Element_assertStmt[] parseStar(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_assertStmt> temp = new ArrayList<Element_assertStmt>();
        // Repeats while the next start tag carries this element's name; a stream without one
        // yields an empty array.
        while (lookahead(stream, extension, false)) {
            temp.add(parse(stream, extension, listener));
        }
        return temp.toArray(new Element_assertStmt[temp.size()]);
    }

    static Element_assertStmt[] parsePlus(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        ArrayList<Element_assertStmt> temp = new ArrayList<Element_assertStmt>();
        // The first element is parsed without a lookahead, so whenever this returns normally the
        // array has at least one entry.
        do {
            temp.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return temp.toArray(new Element_assertStmt[temp.size()]);
    }

    static Element_assertStmt parseOptional(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // Returns null instead of parsing when the next start tag belongs to another element.
        if (lookahead(stream, extension, false)) {
            return parse(stream, extension, listener);
        } else {
            return null;
        }
    }

    /**
     * The flag tolerateWhitespace has no effect
     */
    static boolean lookahead(SAXEventStream stream, Extension extension,
            boolean tolerateWhitespace) {
        // Only the next start tag's name is checked; tolerateWhitespace is not used.
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses an instance directly from the SAX event stream.
     */
    public static Element_assertStmt parse(SAXEventStream stream, Extension extension,
            TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException {
        // The start location is taken before the start tag is consumed, and the end location just
        // before the end tag is matched.
        Location startLoc = stream.getLocation();
        // Read starttag:
        Attributes attributes = matchStartElement(stream, name);
        // Infer content model:
        Element_expr _elem_1_expr = Element_expr.parse(stream, extension, listener);
        Element_expr _elem_2_expr = Element_expr.parseOptional(stream, extension,
                listener);
        // Compose object-tree node:
        Location endLoc = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides the initAttrs hook that the constructor calls,
        // capturing the parsed attributes so they are installed during construction.
        Element_assertStmt intf = new Element_assertStmt(_elem_1_expr, _elem_2_expr) {

            // Passing the attribute pairs to the enclosing Element_assertStmt:
            @Override
            protected void initAttrs() {
                initAttrs(attributes);
            }

        };
        intf.setLocation(startLoc, endLoc);
        // The listener sees this node only after its children have been parsed and its location
        // has been set.
        if (listener != null) {
            listener.element(intf);
        }
        return intf;
    }

    /**
     * Semiparsing from a sequence of already constructed elements.
     */
    static Element_assertStmt[] semiparseStar(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_assertStmt> temp = new ArrayList<Element_assertStmt>();
        // Collects matching elements until the iterator ends or shows a different tag index; no
        // match gives an empty array.
        while (lookahead(iterator, false)) {
            temp.add(semiparse(iterator));
        }
        return temp.toArray(new Element_assertStmt[temp.size()]);
    }

    static Element_assertStmt[] semiparsePlus(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        ArrayList<Element_assertStmt> temp = new ArrayList<Element_assertStmt>();
        // The first element is taken without a lookahead, so an empty iterator makes semiparse
        // throw TdomContentEndException.
        do {
            temp.add(semiparse(iterator));
        } while (lookahead(iterator, false));
        return temp.toArray(new Element_assertStmt[temp.size()]);
    }

    @Opt
    static Element_assertStmt semiparseOptional(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (lookahead(iterator, false)) {
            return semiparse(iterator);
        } else {
            return null;
        }
    }

    /**
     * The flag tolerateWhitespace has no effect
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iterator,
            boolean tolerateWhitespace) {
        // Peeks without consuming anything and returns false on an exhausted iterator instead of
        // throwing.
        return iterator.hasNext()
                && iterator.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_assertStmt semiparse(LookaheadIterator<? extends Element> iterator)
            throws TdomContentException {
        if (!iterator.hasNext()) {
            // An exhausted iterator gets its own exception type, separate from the wrong-element
            // case below.
            throw new TdomContentEndException(null);
        }
        Element e = iterator.lookahead(0);
        if (e.getTagIndex() == TAG_INDEX) {
            // The element is consumed only after its tag index matched; on a mismatch it stays
            // unconsumed and its name goes into the exception.
            return (Element_assertStmt) iterator.next();
        } else {
            throw new TdomContentException(null, e.getName());
        }
    }

    public void host(Visitor visitor) {
        // Double dispatch: passing this selects the visitor's overload for this type.
        visitor.visit(this);
    }

    public void identify(BaseMatcher matchable) {
        matchable.action(this);
    }

    public final Element_assertStmt checkRequiredAttrs() {
        // There are no required attributes to check, so the element is returned unchanged.
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Each call builds a new info object that pairs the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_assertStmt.class);
    }
}
