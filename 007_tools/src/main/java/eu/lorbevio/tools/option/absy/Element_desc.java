/*
 * Models a `<desc>` element whose content is a non-empty sequence of `<text>` children, held in
 * one array. It builds that array from four sources: a DOM element through its content mapping, a
 * SAX event stream, a binary decoding stream, or a list of already-built elements matched by tag
 * index (semiparsing). The SAX path creates an anonymous subclass whose `initAttrs()` override
 * reads the attributes captured from the stream, because the constructor calls `initAttrs()`
 * before storing the children. Static parse and decode closures are created on first use and
 * cached, so generic content code can create instances without naming this class.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Typed element {@code <desc>}, containing one or more {@code <text>} elements.
 */
@User
public class Element_desc extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Lookahead and semiparse treat any element whose `getTagIndex()` returns 3 as a `<desc>` and
     * cast it to this class.
     */
    public static final int TAG_INDEX = 3;

    /**
     * Holds the children in document order; `set` and `setElems_1_text` store a clone that has
     * passed `checkPlus`, while the getters hand out this array itself.
     */
    Element_text[] elems_1_text;

    @User
    public Element_desc(Element_text... elems_1_text) throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        super(name);
        // Runs before `set`, so a subclass that overrides `initAttrs()` (as `parse` from a SAX
        // stream does) supplies its attributes before the content is stored.
        this.initAttrs();
        this.set(elems_1_text);
    }

    private Element_desc(org.w3c.dom.Element __element, Extension __ext,
            TypedNode.ParseListener<Element> __listener) throws TDOMException {
        super(__element);
        // Maps the DOM children to content, from which `parsePlus` builds one or more `<text>`
        // elements with the `<text>` parse closure, reporting each to the listener.
        ContentMapping __contentMapping = DTD.dtd.parseContent(__element);

        elems_1_text = TypedElement.parsePlus(Element_text.getParseClosure(),
                __contentMapping, __ext, __listener, Element_text.class);
    }

    Element_desc(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Pulls the DOM element out of the content mapping and hands it to the DOM-reading
        // constructor.
        this(extractElement(cm), ext, listener);
    }

    public Element_desc() throws eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException {
        // Passes a shared empty array; `set` clones it, so the shared constant itself is never
        // stored.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    @SafeVarargs
    @User
    public Element_desc(Element... tdomArgs) throws TDOMException {
        // A null attribute set means only the profile attributes are applied.
        this(null, tdomArgs);
    }

    @SemiparsingConstructor
    @SafeVarargs
    @User
    public Element_desc(@Opt Attributes tdomAttributes,
            Element... tdomArgs) throws TDOMException {
        super(name);
        // Extra attributes are asked for only when given; in this class `initAttrs(Attributes)`
        // does nothing, since `<desc>` has no attributes.
        if (tdomAttributes != null) {
            // Ask for additional attributes (other than profile attributes):
            this.initAttrs(tdomAttributes);
        }
        // Set all profile attributes:
        this.initAttrs();
        // Match the tdomArgs with the profile:
        LookaheadIterator<Element> __contentMatch = new LookaheadIterator<>(
                tdomArgs);
        // Consumes the leading `<text>` arguments, requiring at least one. For arguments (`text`,
        // `text`, `desc`), two are taken and the leftover `<desc>` triggers the "expected end"
        // error below.
        this.set(Element_text.semiparsePlus(__contentMatch));
        if (__contentMatch.hasNext()) {
            throw new TDOMException("expected end, found <"
                    + __contentMatch.next().getName() + ">");
        }
    }

    @User
    public void set(Element_text... elems_1_text) {
        // The clone keeps later writes to the caller's array from reaching this element; it is a
        // shallow copy, so the `<text>` objects themselves are shared.
        this.elems_1_text = checkPlus("elems_1_text", elems_1_text.clone());
    }

    @Override
    public final void encode(EncodingOutputStream __strm, Extension __ext)
            throws IOException {
        // Writes the children as one repeated group; decoding reads them back with the matching
        // `decodePlus`.
        encodePlus(false, elems_1_text, __strm, __ext);
    }

    static Element_desc decode(DecodingInputStream __strm, Extension __ext)
            throws IOException, TdomContentException, TdomAttributeException {
        // Reads the repeated `<text>` group with the `<text>` decode closure, then builds the
        // element through the public varargs constructor, which runs `initAttrs()` and `set`.
        return new Element_desc(decodePlus(Element_text.getDecodeClosure(),
                __strm, __ext, Element_text.class));
    }

    @Override
    public void __dumpElementSnapshot(
            List<TypedSubstantial<Extension>> __target) {
        for (Element_text __elem : elems_1_text) {
            // Adds the children in stored order, with no copy of each child.
            __target.add(__elem);
        }
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public Element_text[] getElems_1_text() {
        // Returns the live array, so writes into it change this element without passing
        // `checkStrict`.
        return elems_1_text;
    }

    @User
    public Element_text getElem_1_text(int i) {
        // An index outside 0 to `countElems_1_text() - 1` throws `ArrayIndexOutOfBoundsException`.
        return elems_1_text[i];
    }

    public int countElems_1_text() {
        return elems_1_text.length;
    }

    @User
    public void visitElems_1_text(Visitor v) {
        for (int __i = 0; __i < elems_1_text.length; __i++) {
            v.visit(elems_1_text[__i]);
        }
    }

    @User
    public Element_text setElem_1_text(int i, Element_text newElem_1_text) {
        // Reading first also bounds-checks `i` before anything is written; the replacement is
        // stored only if `checkStrict` accepts it.
        Element_text __tmp = getElem_1_text(i);
        elems_1_text[i] = checkStrict("newElem_1_text", newElem_1_text);
        return __tmp;
    }

    @User
    public Element_text[] setElems_1_text(Element_text... newElems_1_text) {
        // The previous array is returned untouched, and the new one is cloned and checked like in
        // `set`.
        Element_text[] __tmp = elems_1_text;
        elems_1_text = checkPlus("newElems_1_text", newElems_1_text.clone());
        return __tmp;
    }

    static Element_desc parse(org.w3c.dom.Element __element, Extension __ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_desc(__element, __ext, listener);
    }

    static Element_desc parse(ContentMapping cm, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        return new Element_desc(cm, ext, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_desc, Element, Extension, TDOMException> getParseClosure() {
        // Created on the first call and then cached in the static field; both factory methods just
        // forward to the static `parse` overloads.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_desc, Element, Extension, TDOMException>() {

                @Override
                public Element_desc newInstance(ContentMapping cm, Extension ext,
                        TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(cm, ext, listener);
                }

                @Override
                public Element_desc newInstance(SAXEventStream source,
                        Extension ext, TypedNode.ParseListener<Element> listener) throws TDOMException {
                    return parse(source, ext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_desc, Element, Extension, TDOMException> parseClosure;

    static TypedContent.DecodingConstructor<? extends Element_desc, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_desc, Extension, TdomAttributeException>() {

                @Override
                public Element_desc newInstance(
                        DecodingInputStream inputStream, Extension ext) throws IOException, TdomContentException, TdomAttributeException {
                    return decode(inputStream, ext);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_desc, Extension, TdomAttributeException> decodeClosure;

    /**
     * Does nothing, since this element has no attributes.
     */
    @Override
    protected void initAttrs(Attributes tdomAttributes) {
    }

    static Element_desc[] parseStar(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_desc> list = new ArrayList<>();
        // Zero or more: stops at the first event that is not a `<desc>` start tag, and returns an
        // empty array if there is none.
        while (lookahead(source, ext, false)) {
            list.add(parse(source, ext, listener));
        }
        return list.toArray(new Element_desc[list.size()]);
    }

    static Element_desc[] parsePlus(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        ArrayList<Element_desc> list = new ArrayList<>();
        // The first `parse` runs without lookahead, so at least one `<desc>` is required; only
        // later repetitions are guarded by `lookahead`.
        do {
            list.add(parse(source, ext, listener));
        } while (lookahead(source, ext, false));
        return list.toArray(new Element_desc[list.size()]);
    }

    static Element_desc parseOptional(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        if (lookahead(source, ext, false)) {
            return parse(source, ext, listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream source, Extension ext,
            boolean errorIfFalse) {
        // Only the start tag's name is checked; `ext` and `errorIfFalse` play no part in the
        // result.
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_desc parse(SAXEventStream source, Extension ext,
            TypedNode.ParseListener<Element> listener) throws TDOMException {
        // Taken before the start tag, so the recorded range begins at the opening tag.
        Location __loc0 = source.getLocation();
        final Attributes __tdomAttributes = matchStartElement(source, name);

        Element_text[] elems_1_text = Element_text.parsePlus(source, ext, listener);
        // Taken after the children and before the end tag is matched, giving the range's end
        // point.
        Location __loc1 = source.getLocation();
        matchEndElement(source, name);
        // The override routes the constructor's `initAttrs()` call to the attributes read from the
        // stream, instead of the profile defaults.
        Element_desc __tmp = new Element_desc(elems_1_text) {

            /**
             * For parsed elements, the attributes are taken from the
             * SAX event stream instead of the profile attributes.
             */
            @Override
            protected void initAttrs() {
                this.initAttrs(__tdomAttributes);
            }
        };
        __tmp.setLocation(__loc0, __loc1);
        // The listener sees the element only after its location is set and its children were
        // reported during `parsePlus`.
        if (listener != null) {
            listener.element(__tmp);
        }
        return __tmp;
    }

    static Element_desc[] semiparseStar(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        ArrayList<Element_desc> list = new ArrayList<>();
        while (lookahead(xmlSource, false)) {
            list.add(semiparse(xmlSource));
        }
        return list.toArray(new Element_desc[list.size()]);
    }

    static Element_desc[] semiparsePlus(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        ArrayList<Element_desc> list = new ArrayList<>();
        do {
            list.add(semiparse(xmlSource));
        } while (lookahead(xmlSource, false));
        return list.toArray(new Element_desc[list.size()]);
    }

    @Opt
    static Element_desc semiparseOptional(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        if (lookahead(xmlSource, false)) {
            return semiparse(xmlSource);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> xmlSource,
            boolean deterministic) {
        // Matches on tag index alone; `deterministic` is not used.
        if (xmlSource.hasNext()
                && xmlSource.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    static Element_desc semiparse(
            LookaheadIterator<? extends Element> xmlSource)
            throws TDOMException {
        if (!xmlSource.hasNext()) {
            throw new TDOMException(
                    "expected <" + name + ">, found end");
        }
        Element __tmp = xmlSource.lookahead(0);
        if (__tmp.getTagIndex() == TAG_INDEX) {
            // `next()` consumes the matched element; the cast holds because the tag index
            // identified it as a `<desc>`.
            return (Element_desc) xmlSource.next();
        }
        throw new TDOMException(
                "expected <" + name + ">, found <" + __tmp.getName() + ">");
    }

    @Override
    public void host(Visitor v) {
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher m) {
        m.action(this);
    }

    /**
     * With no required attributes there is nothing to check, so the element is returned as is.
     */
    public final Element_desc checkRequiredAttrs() {
        return this;
    }

    /**
     * XML name of this element.
     */
    public static final String TAG_NAME = "desc";

    static final String namespaceURI = "http://lorbevio.eu/doctypes/option";

    static final String prefix = "";

    static final String localName = "desc";

    /**
     * XML namespace name of this element.
     */
    public static final NamespaceName name = new NamespaceName(namespaceURI,
            prefix, localName);

    /**
     * Shared zero-length argument for the no-argument constructor.
     */
    private static final Element_text[] ZERO_CONSTRUCTOR_ARG = new Element_text[0];

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Describes this element by its namespace name only, since it has no attributes.
        return new TypedDTD.ElementInfo(name, Element_desc.class);
    }
}
