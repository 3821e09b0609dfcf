/*
 * Models the "modsubsts" element as an ordered array of Element_modsubst children and offers four
 * ways to build one: from a DOM element via a content mapping, from a SAX event stream, from
 * elements already built (semiparsing), and from a binary decoding stream. Each way ends by
 * filling the elems_1_modsubst array, which encode, the snapshot, visitors and the accessors then
 * read. The static closures are created lazily and let enclosing elements parse or decode this
 * element without naming its constructors. The star, plus and optional helpers let a parent read
 * zero or more, one or more, or at most one such element in a sequence.
 */
package eu.lorbevio.tools.d2d2.absy;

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

@User
public class Element_modsubsts extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Numeric tag id that the semiparsing lookahead and semiparse compare with getTagIndex() to
     * pick this element out of mixed Element values; 15 is the id of Element_namespacedefault, for
     * contrast.
     */
    public final static int TAG_INDEX = 2;

    /**
     * Children in document order; every constructor and setter assigns it, and an empty array
     * stands for no children.
     */
    Element_modsubst[] elems_1_modsubst;

    public final static java.lang.String TAG_NAME = "modsubsts";

    static final java.lang.String namespaceURI = "";

    static final java.lang.String prefix = "";

    static final java.lang.String localName = "";

    public final static NamespaceName name = new NamespaceName("modsubsts");

    /**
     * Shared empty array for the no-argument constructor; set() clones its argument, so this array
     * itself is never stored in an element.
     */
    private final static Element_modsubst[] ZERO_CONSTRUCTOR_ARG = new Element_modsubst[0];

    /**
     * Created on the first getParseClosure call and reused afterwards; decodeClosure below follows
     * the same pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_modsubsts, Element, Extension> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_modsubsts, Extension> decodeClosure;

    /**
     * Calls initAttrs() before set(), so a subclass override of initAttrs(), as built in
     * parse(SAXEventStream...), runs before the children are stored.
     */
    public Element_modsubsts(final Element_modsubst... elems_1_modsubst) {
        super(name);
        initAttrs();
        set(elems_1_modsubst);
    }

    /**
     * DOM route: the DTD turns the element's children into a ContentMapping, and parseStar reads
     * every leading modsubst entry from it through the child's parse closure, passing extension
     * and listener along.
     */
    private Element_modsubsts(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        super(e);
        ContentMapping mapping = DTD.dtd.parseContent(e);
        this.elems_1_modsubst = TypedElement.parseStar(Element_modsubst.getParseClosure(), mapping, extension, listener, Element_modsubst.class);
    }

    /**
     * Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
     */
    Element_modsubsts(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        this(extractElement(mapping), extension, listener);
    }

    public Element_modsubsts() {
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    public Element_modsubsts(final Element... semiparsed) throws TDOMException {
        this((org.xml.sax.Attributes) null, semiparsed);
    }

    /**
     * Semiparsing route from elements already built: attributes, when given, are applied first,
     * then the children are taken from the front of the array.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_modsubsts(final @Opt org.xml.sax.Attributes _attributes, final Element... semiparsed) throws TDOMException {
        super(name);
        if (_attributes != null) initAttrs(_attributes);
        initAttrs();
        // Example: for [modsubst, modsubst, namespacedefault] semiparseStar takes the first two
        // and leaves the iterator on the third, so the check below throws naming that third
        // element.
        LookaheadIterator<Element> i = new LookaheadIterator<Element>(semiparsed);
        set(Element_modsubst.semiparseStar(i));
        if (i.hasNext()) throw new TDOMException("expected end, found <" + i.next().getName() + ">");
    }

    /**
     * Stores a clone, so later changes to the caller's array do not reach this element.
     */
    public void set(final Element_modsubst... elems_1_modsubst) {
        this.elems_1_modsubst = checkStar("elems_1_modsubst", elems_1_modsubst.clone());
    }

    @Override
    public final void encode(EncodingOutputStream stream, Extension extension) throws IOException {
        encodeStar(false, this.elems_1_modsubst, stream, extension);
    }

    /**
     * Reads zero or more children with the child's decode closure and builds the element through
     * the public varargs constructor, so decoding also passes through set().
     */
    static Element_modsubsts decode(DecodingInputStream stream, Extension extension) throws IOException {
        return new Element_modsubsts(decodeStar(Element_modsubst.getDecodeClosure(), stream, extension, Element_modsubst.class));
    }

    /**
     * Adds the children in stored order, so the list mirrors the content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
        // snapshot of repeatable content
        for (Element_modsubst elem_1_modsubst : this.elems_1_modsubst) list.add(elem_1_modsubst);
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Returns the live array, not a copy: writing into it changes this element's children
     * directly.
     */
    @User
    public Element_modsubst[] getElems_1_modsubst() {
        return this.elems_1_modsubst;
    }

    @User
    public Element_modsubst getElem_1_modsubst(final int idx) {
        return this.elems_1_modsubst[idx];
    }

    public int countElems_1_modsubst() {
        return this.elems_1_modsubst.length;
    }

    @User
    public void visitElems_1_modsubst(final Visitor visitor) {
        for (int i = 0; i < this.elems_1_modsubst.length; i++) visitor.visit(this.elems_1_modsubst[i]);
    }

    /**
     * Replaces one child and returns the one it held; an index outside 0 to count minus one throws
     * ArrayIndexOutOfBoundsException from getElem_1_modsubst before anything is written.
     */
    @User
    public Element_modsubst setElem_1_modsubst(final int idx, final Element_modsubst newElem_1_modsubst) {
        Element_modsubst oldElem_1_modsubst = this.getElem_1_modsubst(idx);
        this.elems_1_modsubst[idx] = checkStrict("newElem_1_modsubst", newElem_1_modsubst);
        return oldElem_1_modsubst;
    }

    /**
     * Stores a checked clone as set() does, but also returns the previous array, which stays
     * unchanged.
     */
    @User
    public Element_modsubst[] setElems_1_modsubst(final Element_modsubst... newElems_1_modsubst) {
        Element_modsubst[] oldElems_1_modsubst = this.elems_1_modsubst;
        this.elems_1_modsubst = checkStar("newElems_1_modsubst", newElems_1_modsubst.clone());
        return oldElems_1_modsubst;
    }

    static Element_modsubsts parse(org.w3c.dom.Element e, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_modsubsts(e, extension, listener);
    }

    static Element_modsubsts parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_modsubsts(mapping, extension, listener);
    }

    /**
     * Both newInstance methods route to the matching static parse overload, the mapping one for
     * DOM input and the stream one for SAX input.
     */
    static TypedContent.ParsingConstructor<? extends Element_modsubsts, Element, Extension> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_modsubsts, Element, Extension>() {
                @Override
                public Element_modsubsts newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_modsubsts.parse(mapping, extension, listener);
                }

                @Override
                public Element_modsubsts newInstance(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return Element_modsubsts.parse(stream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_modsubsts, Extension> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_modsubsts, Extension>() {
                @Override
                public Element_modsubsts newInstance(DecodingInputStream stream, Extension extension) throws IOException {
                    return Element_modsubsts.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    @Override
    protected void initAttrs(org.xml.sax.Attributes attributes) {
    }

    /**
     * Parses consecutive modsubsts elements while the next SAX start tag matches; returns an empty
     * array if the first one does not.
     */
    static Element_modsubsts[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_modsubsts> temp = new ArrayList<Element_modsubsts>();
        while (lookahead(stream, extension, false)) temp.add(Element_modsubsts.parse(stream, extension, listener));
        return temp.toArray(new Element_modsubsts[temp.size()]);
    }

    /**
     * The first parse runs without a lookahead, so at least one element is read; the loop goes on
     * only while another matching start tag follows.
     */
    static Element_modsubsts[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        List<Element_modsubsts> temp = new ArrayList<Element_modsubsts>();
        do {
            temp.add(Element_modsubsts.parse(stream, extension, listener));
        } while (Element_modsubsts.lookahead(stream, extension, false));
        return temp.toArray(new Element_modsubsts[temp.size()]);
    }

    static Element_modsubsts parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        if (Element_modsubsts.lookahead(stream, extension, false)) return Element_modsubsts.parse(stream, extension, listener); else return null;
    }

    /**
     * The decision rests only on whether the next start tag has this element's name; extension and
     * the flag play no part.
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean inAbsenceOfContent) {
        if (stream.lookaheadStartElement(name)) return true; else return false;
    }

    /**
     * SAX route: the start location is taken before the start tag is matched and the end location
     * after the children but before the end tag, so the span runs from the start tag to the start
     * of the end tag.
     */
    public static Element_modsubsts parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TDOMException {
        final Location start = stream.getLocation();
        final Attributes _attrs = matchStartElement(stream, name);
        Element_modsubst[] elems_1_modsubst = Element_modsubst.parseStar(stream, extension, listener);
        final Location end = stream.getLocation();
        matchEndElement(stream, name);
        // The anonymous subclass overrides initAttrs() so the constructor applies the captured SAX
        // attributes through initAttrs(Attributes); in this class that method is empty, so the
        // attributes are not kept.
        Element_modsubsts _tmp_result_ = new Element_modsubsts(elems_1_modsubst) {
            @Override
            protected void initAttrs() {
                this.initAttrs(_attrs);
            }
        };
        _tmp_result_.setLocation(start, end);
        // The listener is optional and, when present, sees the element after its location is set.
        if (listener != null) listener.element(_tmp_result_);
        return _tmp_result_;
    }

    /**
     * Semiparsing counterpart of parseStar: consumes leading elements whose tag index is 2 and
     * leaves the iterator on the first other one.
     */
    static Element_modsubsts[] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException {
        List<Element_modsubsts> temp = new ArrayList<Element_modsubsts>();
        while (lookahead(i, false)) temp.add(semiparse(i));
        return temp.toArray(new Element_modsubsts[temp.size()]);
    }

    static Element_modsubsts[] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException {
        List<Element_modsubsts> temp = new ArrayList<Element_modsubsts>();
        do {
            temp.add(semiparse(i));
        } while (lookahead(i, false));
        return temp.toArray(new Element_modsubsts[temp.size()]);
    }

    static @Opt Element_modsubsts semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException {
        if (lookahead(i, false)) return semiparse(i); else return null;
    }

    static boolean lookahead(LookaheadIterator<? extends Element> i, boolean inAbsenceOfContent) {
        return (i.hasNext() && i.lookahead(0).getTagIndex() == TAG_INDEX) ? true : false;
    }

    /**
     * Unlike lookahead, this fails with a TDOMException when the input is exhausted or the next
     * element has another tag index; the cast relies on that index match.
     */
    static Element_modsubsts semiparse(LookaheadIterator<? extends Element> i) throws TDOMException {
        if (!i.hasNext()) throw new TDOMException("expected <" + name + ">, found end"); else {
            Element p = i.lookahead(0);
            if (p.getTagIndex() == TAG_INDEX) {
                return (Element_modsubsts) i.next();
            } else throw new TDOMException("expected <" + name + ">, found <" + p.getName() + ">");
        }
    }

    @Override
    public void host(final Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    public final Element_modsubsts checkRequiredAttrs() {
        return this;
    }

    /**
     * Describes this element to TypedDTD as its name paired with this class.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        return new TypedDTD.ElementInfo(name, Element_modsubsts.class);
    }
}
