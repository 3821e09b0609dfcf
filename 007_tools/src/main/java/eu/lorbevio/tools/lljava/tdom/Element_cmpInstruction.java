/*
 * Models a comparison instruction node of a typed document tree, holding at most one comparison
 * operator child, and builds it from four sources: a DOM element, a SAX event stream, a binary
 * decoding stream, and a list of already typed child elements (semiparsing). Each construction
 * path stores the operator in the single content field, either directly or through set, and
 * encoding, snapshots and accessors all read that same field. Static closures, created on first
 * request and cached afterwards, let enclosing elements and the generic runtime invoke parsing and
 * decoding without naming this class. Visitors and matchers reach the node through double dispatch
 * in host and identify.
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
 * A concrete element whose content model is one optional comparison operator; it declares no
 * attributes of its own, as the empty initAttrs(Attributes) and checkRequiredAttrs show, and its
 * tag index is what the semiparsers compare to recognise it among already built elements.
 */
@User
@SuppressWarnings("deprecation")
public class Element_cmpInstruction
        extends Element_arithInstruction
        implements Visitable<Visitor>,
                   Matchable<BaseMatcher> {

    // ======================================================================
    // Section for constants
    // ======================================================================

    public static final int                      TAG_INDEX = 62;
    /**
     * Tag name from which name is built; SAX parsing matches both the start and end tag against
     * name, and lookahead tests the next start element against it.
     */
    public static final String                   TAG_NAME  =
        "cmpInstruction";                                   // ~ local name
    static final String                          namespaceURI   = "";         // DTD namespace URI 
    static final String                          prefix         = "";         // suggested prefix (e.g. "tei", "html", "xml")
    static final String                          localName      = "";         // local name inside DTD
    /**
     * Passed to the superclass by the public constructors and reused for SAX matching, error
     * messages and the interface info.
     */
    public static final NamespaceName            name           =             // suggested prefix + tag name
        new NamespaceName(TAG_NAME);
    /**
     * Stays null until getParseClosure first runs, then holds the closure it returns on every
     * later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cmpInstruction, Element, Extension, TDOMException> parseClosure;
    /**
     * Filled on the first getDecodeClosure call and reused afterwards, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_cmpInstruction,    Extension, TDOMException> decodeClosure;

    // ======================================================================
    // Section for content
    // ======================================================================

    Element_cmpOp elem_1_cmpOp;

    // ======================================================================
    // Section for constructor and initialization
    // ======================================================================

    public Element_cmpInstruction(Element_cmpOp op) {
        super(name);
        // Runs before the operator is stored; because initAttrs() is overridable, the anonymous
        // subclass made in the SAX parse uses this call to apply the attributes of its start tag.
        initAttrs();
        set(op);
    }

    @SuppressWarnings({ "unchecked", "boxing" })
    private Element_cmpInstruction(org.w3c.dom.Element elem, Extension context,
                                   TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Builds the node from a DOM element: the DTD splits the element's children into a content
        // mapping, from which the operator is taken if one is present; otherwise the field stays
        // null.
        super(elem);
        ContentMapping m = DTD.dtd.parseContent(elem);
        // The listener pl is handed on, so the operator parsed here is reported through it as
        // well.
        this.elem_1_cmpOp = TypedElement.parseOptional(Element_cmpOp.getParseClosure(), m, context, pl);
    }

    Element_cmpInstruction(ContentMapping m, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Unwraps the DOM element held by the content mapping and continues in the DOM
        // constructor.
        this(extractElement(m), context, pl);
    }

    // various alternative signatures of the varargs constructor for the element:
    @SafeVarargs
    public Element_cmpInstruction(Element... children) throws TDOMException {
        // Delegates with no attributes, so the children alone decide the content.
        this(null, children);
    }

    /**
     * Builds the node from already typed children, checking them against the content model. No
     * children yields a node without an operator; one gtOp or ltOp child fills the field; a second
     * child, or one of another kind, remains in the iterator and raises a TDOMException such as
     * "expected end, found <…>" naming it.
     */
    @SafeVarargs
    public @SemiparsingConstructor
    Element_cmpInstruction(@Opt Attributes attrs, Element... children)
            throws TDOMException {
        super(name);
        if (attrs != null)
            initAttrs(attrs);
        // The no-argument initAttrs runs in every case, after any supplied attributes, as in the
        // other public constructor.
        initAttrs();
        // Wrapping the array lets the operator semiparser peek at the head without taking it,
        // which the end test below relies on.
        LookaheadIterator<? extends Element> iter =
            new LookaheadIterator<Element>(children);
        set(Element_cmpOp.semiparseOptional(iter));
        // test end
        if (iter.hasNext())
            throw new TDOMException("expected end, found <"
                    + iter.next().getName() + ">");
    }

    /**
     * Stores the operator without the checkStrict call that setElem_1_cmpOp makes; the
     * constructors use it, and a null argument records an absent operator.
     */
    public void set(Element_cmpOp child) {
        this.elem_1_cmpOp = child;
    }

    // ======================================================================
    // Section for (de-)serialization
    // ======================================================================

    /** {@inheritDoc} */
    @Override
    final public void encode(EncodingOutputStream out, Extension conext) throws IOException {
        // decode reads back exactly one optional operator through decodeOptional, so any change to
        // what is written here must be mirrored there to keep the two streams in step.
        encodeOptional(/* explicitTag= */false, this.elem_1_cmpOp, out, conext); // simple
    }

    /**
     * Reverses encode: the operator, possibly null, is read through Element_cmpOp's decode closure
     * and passed to the public constructor.
     */
    static Element_cmpInstruction decode(DecodingInputStream in, Extension context) throws IOException, TDOMException {
        Element_cmpOp tmp0;
        tmp0 = (Element_cmpOp) decodeOptional(Element_cmpOp.getDecodeClosure(), in, context);
        return new Element_cmpInstruction(tmp0);
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> current) {
        // Lists the direct children: one entry when an operator is stored, none when the field is
        // null.
        if (this.elem_1_cmpOp != null)
            current.add(this.elem_1_cmpOp);
    }

    // ======================================================================
    // Accessors
    // ======================================================================

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    @User
    public boolean hasElem_1_cmpOp() {
        // True exactly when an operator child is stored; the field is the only state consulted.
        return this.elem_1_cmpOp != null;
    }

    @User
    @Opt
    public Element_cmpOp getElem_1_cmpOp() {
        return this.elem_1_cmpOp;
    }

    @User
    public Element_cmpOp setElem_1_cmpOp(@Opt Element_cmpOp newElem_1_cmpOp) {
        // The previous value is captured before overwriting so the caller gets it back.
        Element_cmpOp oldElem_1_cmpOp = getElem_1_cmpOp();
        // checkStrict receives the parameter name along with the value, and its result, not the
        // raw argument, is what gets stored.
        this.elem_1_cmpOp = checkStrict("newElem_1_cmpOp", newElem_1_cmpOp);
        return oldElem_1_cmpOp;
    }

    // ======================================================================
    // Section for Parsing
    // ======================================================================

    // parsing concrete elements (by definition: the element is asserted to match)

    static Element_cmpInstruction parse(org.w3c.dom.Element elem, Extension context,
                                        TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Entry point for parsing from a DOM element already known to match this tag; it delegates
        // to the private constructor.
        return new Element_cmpInstruction(elem, context, pl);
    }

    static Element_cmpInstruction parse(ContentMapping m, Extension context,
                                        TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Used by the parse closure when the caller holds a content mapping rather than a bare
        // element.
        return new Element_cmpInstruction(m, context, pl);
    }

    static TypedContent.ParsingConstructor<? extends Element_cmpInstruction, Element, Extension, TDOMException> getParseClosure() {
        // Created lazily; its two newInstance methods route a content mapping or a SAX stream to
        // the matching static parse.
        if (parseClosure == null) {
            parseClosure =
                new TypedContent.ParsingConstructor<Element_cmpInstruction, Element, Extension, TDOMException>() {
                    public Element_cmpInstruction newInstance(ContentMapping m, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
                        return Element_cmpInstruction.parse(m, context, pl);
                    }

                    public Element_cmpInstruction newInstance(SAXEventStream stream, Extension context, TypedNode.ParseListener<Element> pl) throws TDOMException {
                        return Element_cmpInstruction.parse(stream, context, pl);
                    }
                };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_cmpInstruction, Extension, TDOMException> getDecodeClosure() {
        // Created lazily; its newInstance forwards to the static decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_cmpInstruction, Extension, TDOMException>() {
                        public Element_cmpInstruction newInstance(DecodingInputStream in, Extension context)
                                throws IOException, TDOMException {
                            return Element_cmpInstruction.decode(in, context);
                        }
                    };
        }
        return decodeClosure;
    }

    /**
     * Called from the semiparsing constructor and from the SAX parse's anonymous subclass; with
     * this empty body neither call sets any field.
     */
    protected void initAttrs(Attributes attrs) {
    } // currently dummy only

    // create instances by parsing a sequence:

    static Element_cmpInstruction[] parseStar(SAXEventStream stream, Extension context,
                                              TypedNode.ParseListener<Element> pl) throws TDOMException {
        ArrayList<Element_cmpInstruction> result = new ArrayList<Element_cmpInstruction>();
        // Collects consecutive cmpInstruction elements in order, stopping at the first start
        // element with another name; if none follows, the array is empty.
        while (lookahead(stream, context, false))
            result.add(parse(stream, context, pl));
        return result.toArray(new Element_cmpInstruction[result.size()]);
    }

    static Element_cmpInstruction[] parsePlus(SAXEventStream stream, Extension context,
                                              TypedNode.ParseListener<Element> pl) throws TDOMException {
        ArrayList<Element_cmpInstruction> result = new ArrayList<Element_cmpInstruction>();
        // Unlike parseStar, the first element is parsed without a lookahead test, so at least one
        // is required and a mismatch surfaces from parse itself.
        do
            result.add(parse(stream, context, pl));
        while (lookahead(stream, context, false));
        return result.toArray(new Element_cmpInstruction[result.size()]);
    }

    static Element_cmpInstruction parseOptional(SAXEventStream stream, Extension context,
                                                TypedNode.ParseListener<Element> pl) throws TDOMException {
        // Returns null rather than failing when the next start element is not this tag.
        if (lookahead(stream, context, false))
            return parse(stream, context, pl);
        else
            return null;
    }

    static boolean lookahead(SAXEventStream stream, Extension context, boolean wrapped) {
        // Decides only from whether the next start element matches name.
        if (stream.lookaheadStartElement(name))
            return true;
        return false;
    }

    // parse the "unwrapped" case, in which the tag is explicitly present
    public static Element_cmpInstruction parse(SAXEventStream stream, Extension context,
                               TypedNode.ParseListener<Element> pl)
            throws TDOMException {
        // Captured before the start tag is matched, so the recorded range begins at this element's
        // opening tag.
        final Location from = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        final Element_cmpOp tmp1;
        // The operator is optional: when Element_cmpOp.lookahead rejects the next start element,
        // tmp1 is null and the node has no operator.
        tmp1 = Element_cmpOp.parseOptional(stream, context, pl);
        // Taken before the end tag is matched, so the range ends ahead of the closing tag.
        final Location to = stream.getLocation();
        matchEndElement(stream, name);
        // initialize result
        Element_cmpInstruction result = new Element_cmpInstruction(tmp1) {
            // override to read attributes
            @Override
            protected void initAttrs() {
                // This override is invoked from inside the Element_cmpInstruction(Element_cmpOp)
                // constructor, before the operator is stored, so the start tag's attributes are
                // handled during construction.
                initAttrs(attrs); // reads attribute vales and initializes 
                                  // the fields
            }
        };
        // Set only after construction, from the two positions captured around the content.
        result.setLocation(from, to);
        // The listener, when given, receives the finished node with its location already set; a
        // null listener is skipped.
        if (pl != null)
            pl.element(result);
        return result;
    }

    // ================= semiparsers ======================

    static Element_cmpInstruction[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_cmpInstruction> result =
            new ArrayList<Element_cmpInstruction>();
        // Takes consecutive typed elements whose tag index equals TAG_INDEX, stopping at the first
        // other element or at the end.
        while (lookahead(iter, false))
            result.add(semiparse(iter));
        return result.toArray(new Element_cmpInstruction[result.size()]);
    }

    static Element_cmpInstruction[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        ArrayList<Element_cmpInstruction> result = new ArrayList<Element_cmpInstruction>();
        // At least one is required: semiparse throws if the first item is missing or has another
        // tag.
        do
            result.add(semiparse(iter));
        while (lookahead(iter, false));
        return result.toArray(new Element_cmpInstruction[result.size()]);
    }

    @Opt
    static Element_cmpInstruction semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // Returns null without advancing the iterator when the head does not match.
        if (lookahead(iter, false))
            return semiparse(iter);
        else
            return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean wrapped) {
        // Compares tag indices rather than names; hasNext is tested first so lookahead(0) is only
        // reached when an item exists.
        if (iter.hasNext() && (iter.lookahead(0).getTagIndex() == TAG_INDEX))
            return true;
        else
            return false;
    }

    static Element_cmpInstruction semiparse(LookaheadIterator<? extends Element> iter)
            throws TDOMException {
        // the iterator is already "on the item"
        if (!iter.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        // Peeks before consuming, so a mismatching element stays in the iterator and its name goes
        // into the error; only a match advances it.
        Element __head = iter.lookahead(0);
        if (__head.getTagIndex() == TAG_INDEX) {
            // The cast relies on each element reporting this tag index being an
            // Element_cmpInstruction.
            return (Element_cmpInstruction)iter.next();
        }
        throw new TDOMException("expected <" + name + ">, found <"
                + __head.getName() + ">");
    }

    // ======================================================================
    // Section for (double-dispatch) visitors. Allows emulation of functional
    // languages for hierarchically structured data.
    // ======================================================================

    public void host(Visitor visitor) {
        // Double dispatch: with this typed as Element_cmpInstruction, the compiler picks the visit
        // overload for this class.
        visitor.visit(this);
    }

    // ======================================================================
    // Section for matchers
    // ======================================================================

    public void identify(BaseMatcher matcher) {
        // Same dispatch pattern for matchers, choosing the action overload for this class.
        matcher.action(this);
    }

    // ======================================================================
    // Section for Doclet Interface Tag Info
    // ======================================================================

    /**
     * Postcondition check on required attributes. This element declares
     * none, so nothing is tested.
     * 
     * @return {@code this}
     */
    public final Element_cmpInstruction checkRequiredAttrs() {
        return this;
    }

    /**
     * Return a non-null object, holding the metadata declarations for this
     * Element* class.
     * 
     * @return A {@link TypedDTD.ElementInfo} for the interface
     *         {@link Element_cmpInstruction }.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh info object on each call from name and this class.
        return new TypedDTD.ElementInfo(name, Element_cmpInstruction.class);
    }

}
