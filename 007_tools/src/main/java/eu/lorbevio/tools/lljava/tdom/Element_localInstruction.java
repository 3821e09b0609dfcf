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
 * Typed element with exactly two children in fixed order: one Element_type, then one Element_id,
 * and no attributes. Every parse, semiparse, encode and decode path reads or writes the two
 * children in that order.
 */
@User
public class Element_localInstruction extends Element_instruction implements Visitable<Visitor>,
        Matchable<BaseMatcher> {
    /**
     * The index of this element in the DTD.
     */
    public static final int TAG_INDEX = 29;

    // ----------------------------------------------------------------------
    // CONTENT
    // ----------------------------------------------------------------------
    Element_type elem_1_type;
    /**
     * Both content fields are non-null once construction finishes, because every constructor
     * stores them through set or checkStrict.
     */
    Element_id elem_1_id;
    // ----------------------------------------------------------------------
    // ELEMENT BACKDOOR
    // ----------------------------------------------------------------------
    /**
     * The element tag name.
     */
    public static final String TAG_NAME = "localInstruction";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * The tag name.
     */
    public static final NamespaceName name = new NamespaceName("localInstruction");

    /**
     * Both closures are created lazily on first request and then cached. The null check is not
     * synchronized, so two threads may each build one; they behave identically, so either may win.
     */
    private static TypedContent.ParsingConstructor<? extends Element_localInstruction, Element, Extension, TDOMException> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_localInstruction, Extension, TDOMException> decodeClosure;

    public Element_localInstruction(final Element_type p_elem_1_type, final Element_id p_elem_1_id) {
        super(name);
        // initAttrs runs before the children are stored. The anonymous subclass created by the
        // streaming parse overrides it to apply the attributes captured from the start tag.
        initAttrs();
        set(p_elem_1_type, p_elem_1_id);
    }

    /**
     * Builds from a DOM element. The content mapping is read by position, so the first slot must
     * hold the type child and the second the id child.
     */
    @SuppressWarnings("hiding")
    private Element_localInstruction(final org.w3c.dom.Element dom,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(dom);
        ContentMapping content = DTD.dtd.parseContent(dom);
        int cpos = 0;
        this.elem_1_type = Element_type.parse(content.getElem(cpos++), x, listener);
        this.elem_1_id = Element_id.parse(content.getElem(cpos++), x, listener);
    }

    @SuppressWarnings("hiding")
    Element_localInstruction(final ContentMapping content, final Extension x,
            final TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Unwraps the single element held in the mapping and delegates to the DOM constructor.
        this(extractElement(content), x, listener);
    }

    @SafeVarargs
    public Element_localInstruction(final Element... content)
            throws TDOMException {
        // Semiparsing without attributes. The element sequence must be exactly one Element_type
        // followed by one Element_id.
        this((Attributes) null, content);
    }

    @SuppressWarnings({
        "hiding",
        "null"
    })
    @SemiparsingConstructor
    @SafeVarargs
    public Element_localInstruction(@Opt Attributes attributes,
            final Element... content)
            throws TDOMException {
        // When attributes is non-null, initAttrs(Attributes) runs first and the no-argument
        // initAttrs runs after it. Both are empty here.
        super(name);
        if (attributes != null)
            initAttrs(attributes);
        initAttrs();
        // Each child semiparse call consumes one element or throws when the next element has the
        // wrong tag or the sequence has ended.
        LookaheadIterator<Element> eit = new LookaheadIterator<>(content);
        Element_type p_elem_1_type = Element_type.semiparse(eit);
        Element_id p_elem_1_id = Element_id.semiparse(eit);
        set(p_elem_1_type, p_elem_1_id);
        // A third element, or anything left after the id, is rejected, so the content must match
        // exactly.
        if (eit.hasNext())
            throw new TDOMException("expected end, found <" + eit.next().getName() + ">");
    }

    /**
     * This method can be used to set all content elements of this element in a
     * single call.
     * All other Get/Set methods applied to these elements are also available.
     *
     * @param p_elem_1_type
     * @param p_elem_1_id
     */
    public void set(final Element_type p_elem_1_type, final Element_id p_elem_1_id) {
        // checkStrict is given the field name, so a rejected argument can be reported under that
        // name. Neither field is assigned until its own check returns.
        this.elem_1_type = checkStrict("elem_1_type", p_elem_1_type);
        this.elem_1_id = checkStrict("elem_1_id", p_elem_1_id);
    }

    @Override
    public final void encode(final EncodingOutputStream out, final Extension x)
            throws IOException {
        // The false flag passed to each child encoder is the same for both children. decode reads
        // the children back in this exact order.
        elem_1_type.encode(false, out, x);
        elem_1_id.encode(false, out, x);
    }

    /**
     * Decode an instance of this class.
     *
     * @throws IOException
     */
    static Element_localInstruction decode(final DecodingInputStream in,
            final Extension x) throws IOException, TDOMException {
        // This must mirror encode: type first, then id. Swapping either order breaks
        // round-tripping.
        return new Element_localInstruction(Element_type.decode(in, x),
                Element_id.decode(in, x));
    }

    @Override
    public void __dumpElementSnapshot(final List<TypedSubstantial<Extension>> list) {
        // The snapshot lists the children in document order: type, then id.
        list.add(this.elem_1_type);
        list.add(this.elem_1_id);
    }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }

    @User
    public Element_type getElem_1_type() {
        return this.elem_1_type;
    }

    @User
    public Element_type setElem_1_type(final Element_type p_newElem_1_type) {
        // Returns the previous child so the caller can reuse or inspect it. When checkStrict
        // rejects the new value, the field keeps its old value.
        Element_type p_elem_1_type = getElem_1_type();
        this.elem_1_type = checkStrict("newElem_1_type", p_newElem_1_type);
        return p_elem_1_type;
    }

    @User
    public Element_id getElem_1_id() {
        return this.elem_1_id;
    }

    @User
    public Element_id setElem_1_id(final Element_id p_newElem_1_id) {
        // Follows the same replace-and-return-old rule as setElem_1_type.
        Element_id p_elem_1_id = getElem_1_id();
        this.elem_1_id = checkStrict("newElem_1_id", p_newElem_1_id);
        return p_elem_1_id;
    }

    /**
     * Parse an instance of this element. The argument <code>element</code> must
     * be
     * of tag-name "localInstruction". The listener will be notified only after
     * parsing the
     * subtree with success, and only on the topmost element of the subtree.
     *
     * @throws TDOMException
     */
    static Element_localInstruction parse(final org.w3c.dom.Element element,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_localInstruction(element, x, listener);
    }

    /**
     * Parse an instance of this element from a prepared mapping of tag-names to
     * element nodes. This is a factory method for the use of the standalone
     * parser,
     * with a specific
     * DTD-converter class.
     *
     * @throws TDOMException
     */
    static Element_localInstruction parse(final ContentMapping content,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_localInstruction(content, x, listener);
    }

    /**
     * Return a closure object which implements the content parsing algorithm.
     * By using this introspective method, it is possible to write parsing
     * factories
     * for elements which can be generalized to arbitrary derived classes
     * of the <code>Element</code> class of the current DTD-module.
     */
    static TypedContent.ParsingConstructor<? extends Element_localInstruction, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_localInstruction, Element, Extension, TDOMException>() {
                @SuppressWarnings("hiding")
                @Override
                public Element_localInstruction newInstance(
                        final ContentMapping content, final Extension x,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_localInstruction.parse(content, x, listener);
                }

                @SuppressWarnings("hiding")
                @Override
                public Element_localInstruction newInstance(
                        final SAXEventStream in, final Extension x,
                        final TypedNode.ParseListener<Element> listener)
                        throws TDOMException {
                    return Element_localInstruction.parse(in, x, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Return a closure object which implements the content decoding algorithm.
     * By using this introspective method, it is possible to write decoding
     * factories for elements which can be generalized to arbitrary derived
     * classes of the <code>Element</code> class of the current DTD-module.
     */
    static TypedContent.DecodingConstructor<? extends Element_localInstruction, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_localInstruction, Extension, TDOMException>() {
                @SuppressWarnings("hiding")
                @Override
                public Element_localInstruction newInstance(
                        final DecodingInputStream in, final Extension x)
                        throws IOException, TDOMException {
                    return Element_localInstruction.decode(in, x);
                }
            };
        }
        return decodeClosure;
    }

    // ----------------------------------------------------------------------
    // LISTS AND ARRAYS
    // ----------------------------------------------------------------------
    @Override
    protected void initAttrs(final Attributes _mrv) {
        // no attributes;
    }

    /**
     * Consumes consecutive localInstruction start tags from the stream. When none follows, it
     * returns an empty array, never null.
     */
    static Element_localInstruction[] parseStar(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_localInstruction> result = new ArrayList<>();
        while (lookahead(in, x, false)) {
            result.add(parse(in, x, listener));
        }
        return result.toArray(new Element_localInstruction[result.size()]);
    }

    /**
     * The first occurrence is parsed without a lookahead check, so a stream that does not start
     * with this element fails inside parse.
     */
    static Element_localInstruction[] parsePlus(final SAXEventStream in, final Extension x,
            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        List<Element_localInstruction> result = new ArrayList<>();
        do
            result.add(parse(in, x, listener));
        while (lookahead(in, x, false));
        return result.toArray(new Element_localInstruction[result.size()]);
    }

    static Element_localInstruction parseOptional(final SAXEventStream in,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Returns null when the next event is not a localInstruction start tag. Nothing is
        // consumed in that case.
        return lookahead(in, x, false) ? parse(in, x, listener) : null;
    }

    @SuppressWarnings("unused")
    static boolean lookahead(final SAXEventStream in, final Extension x, boolean nonempty) {
        // Matches on the tag name only. The nonempty flag and the extension are ignored.
        if (in.lookaheadStartElement(name))
            return true;
        return false;
    }

    // ----------------------------------------------------------------------
    // STREAMING
    // ----------------------------------------------------------------------

    @SuppressWarnings("unused")
    public static Element_localInstruction parse(final SAXEventStream in,
            final Extension x, final TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Records the location before the start tag is consumed and again before the end tag is
        // consumed, so the stored span covers the start tag and the content.
        Location start = in.getLocation();
        final Attributes mrv = matchStartElement(in, name);
        Element_type elem_1_type = Element_type.parse(in, x, listener);
        Element_id elem_1_id = Element_id.parse(in, x, listener);
        Location end = in.getLocation();
        matchEndElement(in, name);
        // The anonymous subclass defers the start-tag attributes to initAttrs, which the
        // constructor calls before set.
        Element_localInstruction result = new Element_localInstruction(elem_1_type, elem_1_id) {
            @SuppressWarnings("synthetic-access")
            @Override
            protected void initAttrs() {
                initAttrs(mrv);
            }
        };
        result.setLocation(start, end);
        // The listener is notified only after the whole subtree, including the end tag, has been
        // matched, and only for this element.
        if (listener != null)
            listener.element(result);
        return result;
    }

    /**
     * Parse zero or more occurrences of this element from a sequence of
     * elements.
     *
     * @throws TDOMException
     */
    static Element_localInstruction[] semiparseStar(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        List<Element_localInstruction> result = new ArrayList<>();
        // Stops at the first element whose tag index differs or at the end of the sequence. Zero
        // matches yield an empty array.
        while (lookahead(i, false))
            result.add(semiparse(i));
        return result.toArray(new Element_localInstruction[result.size()]);
    }

    /**
     * Parse one or more occurrences of this element from a sequence of
     * elements.
     *
     * @throws TDOMException
     */
    static Element_localInstruction[] semiparsePlus(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        List<Element_localInstruction> result = new ArrayList<>();
        // Requires at least one occurrence. semiparse throws when the first element is missing or
        // has another tag.
        do
            result.add(semiparse(i));
        while (lookahead(i, false));
        return result.toArray(new Element_localInstruction[result.size()]);
    }

    /**
     * Parse an optional occurrence of this element from a sequence of elements.
     *
     * @throws TDOMException
     */
    @Opt
    static Element_localInstruction semiparseOptional(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        return lookahead(i, false) ? semiparse(i) : null;
    }

    /**
     * Look ahead to an occurrence of this element.
     */
    static boolean lookahead(final LookaheadIterator<? extends Element> i, @SuppressWarnings("unused") boolean nonempty) {
        // Matches by tag index (29), not by class, so the cast in semiparse relies on each tag
        // index belonging to one class.
        return i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    static Element_localInstruction semiparse(final LookaheadIterator<? extends Element> i)
            throws TDOMException {
        // The sequence is checked before the tag index is compared, so both error messages name
        // the expected tag.
        if (!i.hasNext())
            throw new TDOMException("expected <" + name + ">, found end");
        Element n = i.lookahead(0);
        if (n.getTagIndex() != TAG_INDEX)
            throw new TDOMException("expected <" + name + ">, found <" + n.getName() + ">");
        return (Element_localInstruction) i.next();
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(final BaseMatcher matcher) {
        matcher.action(this);
    }

    /**
     * Here check for required attributes, then return <code>this</code>.
     */
    public final Element_localInstruction checkRequiredAttrs() {
        return this;
    }

    // ----------------------------------------------------------------------
    // FINALLY, META DATA ENTRY
    // ----------------------------------------------------------------------
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() { return new TypedDTD.ElementInfo(name, Element_localInstruction.class); }
}
