/*
 * Typed-DOM node for the empty element of the descendant-or-self axis, matched under the
 * camel-case tag "descendantOrSelf"; it extends Element_axisName and has no attributes and no
 * content. It can be built by its public constructors, reparsed from a DOM element or content
 * mapping, parsed from a SAX event stream, picked from a sequence of existing elements by
 * semiparse, or decoded from a binary stream, where nothing is read since encode writes nothing.
 * Repetition helpers for zero-or-more, one-or-more and optional occurrences rely on lookahead, by
 * tag name for SAX streams and by TAG_INDEX for element iterators. Lazily cached parse and decode
 * closures let generic TypedContent code create this element.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;

import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Empty element for the axis "<code>descendant-or-self</code>".
 * 
 */
@User
public class Element_descendantOrSelf extends eu.lorbevio.tools.tpath.tdom.Element_axisName
        implements Visitable<eu.lorbevio.tools.tpath.tdom.Visitor>, Matchable<eu.lorbevio.tools.tpath.tdom.BaseMatcher> {

    /**
     * lookahead and semiparse compare this number with getTagIndex of the next element; if another
     * element class also returned 17, semiparse would cast that element to
     * Element_descendantOrSelf and fail with a ClassCastException, so the number has to stay
     * unique among the element classes.
     */
    public static final int TAG_INDEX = 17; // unique integer identifying this element

    /**
     * The XML tag is the camel-case "descendantOrSelf", not the hyphenated axis spelling in the
     * class comment; SAX input must use this exact name to be recognised.
     */
    public static final String TAG_NAME = "descendantOrSelf"; // element name unique within the XML namespace (see "name")

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME with no namespace argument; SAX lookahead and parse match against it,
     * semiparse error messages print it and getInterfaceInfo returns it.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Creates an empty element with name "descendantOrSelf".
     */
    public Element_descendantOrSelf() {
        super(name);
        // Overridable hook: the anonymous subclass made in parse(SAXEventStream...) replaces it so
        // that the attributes read from the start tag reach initAttrs(Attributes), which keeps
        // nothing for this element.
        initAttrs();
        set();
    }

    /**
     * Reparse from given DOM element.
     * 
     * @param domElement
     * @param context
     * @param parseListener
     * @throws TDOMException
     */
    private Element_descendantOrSelf(
            final org.w3c.dom.Element domElement,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Only the DOM element is passed upward; an empty element has no children or attributes to
        // pick up, so the body ends here.
        super(domElement);
    }

    /**
     * @param mapping
     * @param context
     * @param parseListener
     * @throws TDOMException
     */
    Element_descendantOrSelf(
            final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The content mapping is first turned into a DOM element by extractElement, then handled
        // exactly like reparsing a DOM node.
        this(extractElement(mapping), context, parseListener);
    }

    /**
     * Constructor, constructing the element from the given constituents given as substantials. Of course the attributes and the constituents must match
     * the DTD (or schema) if the result should be a valid {@linkplain TypedDocument}.
     * 
     * @param substantials
     * @throws TDOMException
     */
    @SafeVarargs
    public Element_descendantOrSelf(
            final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.tpath.tdom.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // With null attributes the delegate skips initAttrs(Attributes) and runs only the default
        // initAttrs(), semiparseEmpty and set().
        this(null, substantials);
    }

    /**
     * Like the general substantive constructor, but attributes may also be specified.
     * 
     * @param attrs
     * @param substantials
     * @throws TDOMException
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_descendantOrSelf(
            final @Opt Attributes attrs,
            final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.tpath.tdom.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        // Explicit attributes are applied before the default initAttrs() and before the
        // substantials; initAttrs(Attributes) as declared here discards them, so the result does
        // not depend on them.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // As the element has no content, the substantials are handed to semiparseEmpty rather than
        // to a content semiparser.
        semiparseEmpty(substantials);
        set();
    }

    /**
     * Empty hook, run last by the no-argument and semiparsing constructors; the element has no
     * fields to compute.
     */
    public void set() {
    }

    /**
     * Empty element, so nothing is encoded.
     */
    @Override
    public final void encode(
            final eu.lorbevio.tools.tdom.runtime.EncodingOutputStream target,
            final eu.lorbevio.tools.tpath.tdom.Extension context)
            throws IOException {
        // nothing
    }

    /**
     * Empty element, so nothing is read; a fresh instance is returned.
     */
    static Element_descendantOrSelf decode(
            final eu.lorbevio.tools.tdom.runtime.DecodingInputStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context)
            throws IOException, TdomContentException {
        // source is left untouched, mirroring encode, which writes nothing; every call yields a
        // new attribute-free instance.
        return new Element_descendantOrSelf();
    }

    /**
     * The constituents list stays unchanged, as there are no attributes or children to record.
     */
    @Override
    public void __dumpElementSnapshot(
            final List<TypedSubstantial<Extension>> constituents) {
        // nothing
    }

    @Override
    public final int getTagIndex() {
        // A class constant rather than a per-instance value, so the anonymous subclasses created
        // in parse also answer 17 and pass semiparse's check.
        return TAG_INDEX;
    }

    /** Parsing a DOM node. */
    static Element_descendantOrSelf parse(
            final org.w3c.dom.Element parsedNode,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Uses the private DOM constructor; the parse listener is not handed on there, unlike in
        // the SAX parse.
        return new Element_descendantOrSelf(parsedNode, context, parseListener);
    }

    /**
     * Parsing a content mapping.
     */
    static Element_descendantOrSelf parse(
            final eu.lorbevio.tools.tdom.runtime.ContentMapping parsedNode,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Uses the package-private content-mapping constructor, which converts the mapping with
        // extractElement first.
        return new Element_descendantOrSelf(parsedNode, context, parseListener);
    }

    @SuppressWarnings("unchecked")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException> getParseClosure() {
        // Built on the first call and stored in the static parseClosure field, so every later call
        // returns that same object; its two newInstance methods forward to the static parse
        // overload for a content mapping or a SAX stream.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException>() {

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf newInstance(
                        final eu.lorbevio.tools.tdom.runtime.ContentMapping input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context,
                        final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_descendantOrSelf.parse(input, context, parseListener);
                }

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf newInstance(
                        final eu.lorbevio.tools.util2.SAXEventStream input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context,
                        final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_descendantOrSelf.parse(input, context, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException> parseClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException> getDecodeClosure() {
        // Cached lazily in the same way as getParseClosure, here for the binary path that ends in
        // decode.
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException>() {

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf newInstance(
                        final eu.lorbevio.tools.tdom.runtime.DecodingInputStream input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context)
                        throws IOException, TdomContentException {
                    return Element_descendantOrSelf.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException> decodeClosure;

    /**
     * Attributes arriving from a start tag or from the semiparsing constructor are discarded,
     * since the element declares none.
     */
    @Override
    protected void initAttrs(
            final org.xml.sax.Attributes attributes) {
        // No attributes
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[] parseStar(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Zero or more: parsing repeats while lookahead sees a descendantOrSelf start tag, so
        // input without one gives an empty array, never null.
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf>();
        while (lookahead(source, context, false)) {
            result.add(parse(source, context, parseListener));
        }
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[] parsePlus(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // At least one: the first element is parsed without checking lookahead, and more follow
        // only while lookahead still sees a descendantOrSelf start tag.
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf>();
        do {
            result.add(parse(source, context, parseListener));
        } while (lookahead(source, context, false));
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf parseOptional(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Yields null instead of an instance when the next start tag has a different name.
        if (lookahead(source, context, false)) {
            return parse(source, context, parseListener);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            boolean lax) {
        // The decision rests on the element name alone; lax makes no difference to the result.
        if (source.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf parse(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // location is recorded before the start tag and locEnd right after it; the end tag is
        // matched immediately afterwards with nothing parsed in between, so locEnd marks the end
        // of the start tag, not of the end tag.
        final Location location = source.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(source, name);
        final Location locEnd = source.getLocation();
        matchEndElement(source, name);
        // The anonymous subclass captures attrs so that the no-argument constructor's initAttrs()
        // call passes them to initAttrs(Attributes); the instance still reports tag index 17.
        eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf result = new eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf() {

            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(location, locEnd);
        // The listener is optional; if given, it receives the element once the location has been
        // set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[] semiparseStar(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf>();
        // Star pattern over an iterator of existing elements: it stops at the end of input or at
        // the first element whose tag index is not 17, giving an empty array when none matched.
        while (lookahead(input, false)) {
            result.add(semiparse(input));
        }
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[] semiparsePlus(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf>();
        // semiparse is called before any check, so an exhausted iterator or a different first
        // element raises semiparse's TDOMException instead of returning an empty array.
        do {
            result.add(semiparse(input));
        } while (lookahead(input, false));
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf[result.size()]);
    }

    static @Opt Element_descendantOrSelf semiparseOptional(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // null comes back when the iterator is empty or its next element has another tag index.
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input,
            boolean lax) {
        // hasNext guards lookahead(0) so it is never asked beyond the end; lax is not consulted.
        if (input.hasNext() && input.lookahead(0).getTagIndex() == Element_descendantOrSelf.TAG_INDEX) {
            return true;
        }
        return false;
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf semiparse(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Both failures are detected before advancing: end of input gives an "expected <name>,
        // found end" message, another element gives a message naming both tags, and next() runs
        // only when the tag index is 17.
        if (!input.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
        final Element node = input.lookahead(0);
        if (node.getTagIndex() == Element_descendantOrSelf.TAG_INDEX) {
            // The cast depends on tag index 17 being used by this class alone; getTagIndex is
            // final here, so subclasses keep that value.
            return (Element_descendantOrSelf) input.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                "expected <" + name + ">, found <" + node.getName() + ">");
    }

    @Override
    public void host(
            final eu.lorbevio.tools.tpath.tdom.Visitor visitor) {
        // Double dispatch: the visit overload is chosen at compile time for the static type
        // Element_descendantOrSelf, letting a visitor handle this axis on its own.
        visitor.visit(this);
    }

    @Override
    public void identify(
            final eu.lorbevio.tools.tpath.tdom.BaseMatcher handler) {
        // Same double dispatch toward matchers, with action resolved against
        // Element_descendantOrSelf.
        handler.action(this);
    }

    public final eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf checkRequiredAttrs() {
        // No attribute is mandatory, so the check never fails and returns this so calls can be
        // chained.
        return this;
    }

    /**
     * Representation of the doc type - entry for this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Combines the element name and this class into the element's entry in the document type.
        return new TypedDTD.ElementInfo(Element_descendantOrSelf.name, eu.lorbevio.tools.tpath.tdom.Element_descendantOrSelf.class);
    }
}
