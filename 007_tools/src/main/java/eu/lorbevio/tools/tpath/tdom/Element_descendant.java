/*
 * Typed-DOM node for the empty "descendant" element, one of the axis-name elements under
 * Element_axisName, with no attributes and no content. Instances come from the public
 * constructors, from a DOM element or content mapping, from a SAX event stream through parse, from
 * already built elements through semiparse, or from a binary stream through decode, which reads
 * nothing because encode writes nothing. The star, plus and optional variants decide each
 * repetition with lookahead, which tests the tag name on a SAX stream and TAG_INDEX on an element
 * iterator. Parse and decode closures are built lazily and cached in static fields, so generic
 * code can create this element through the TypedContent constructor interfaces.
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
 * Empty element for the axis "<code>descendant</code>".
 * 
 */
@User
public class Element_descendant extends eu.lorbevio.tools.tpath.tdom.Element_axisName
        implements Visitable<eu.lorbevio.tools.tpath.tdom.Visitor>, Matchable<eu.lorbevio.tools.tpath.tdom.BaseMatcher> {

    /**
     * Compared by lookahead and semiparse with getTagIndex of the next element; if another element
     * class also returned 16, semiparse would cast that element to Element_descendant and fail
     * with a ClassCastException, so the value has to stay distinct among the element classes.
     */
    public static final int TAG_INDEX = 16; // unique integer identifying this element

    public static final String TAG_NAME = "descendant"; // element name unique within the XML namespace (see "name")

    static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from TAG_NAME alone, with no namespace argument; it is the name matched by the SAX
     * lookahead and parse, shown in semiparse error messages and returned by getInterfaceInfo.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(TAG_NAME);

    /**
     * Creates an empty element with name "descendant".
     */
    public Element_descendant() {
        super(name);
        // Overridable hook: the anonymous subclass created in parse(SAXEventStream...) replaces it
        // to pass the start tag's attributes on to initAttrs(Attributes), which for this element
        // keeps nothing.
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
    private Element_descendant(
            final org.w3c.dom.Element domElement,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Only the DOM element reaches the superclass; an empty element has no children or
        // attributes to read, so no further steps follow.
        super(domElement);
    }

    /**
     * @param mapping
     * @param context
     * @param parseListener
     * @throws TDOMException
     */
    Element_descendant(
            final eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // extractElement turns the content mapping into a DOM element, after which construction is
        // the same as reparsing a DOM node.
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
    public Element_descendant(
            final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.tpath.tdom.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Null attributes make the delegate skip initAttrs(Attributes) and go straight to the
        // default initAttrs(), semiparseEmpty and set().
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
    public Element_descendant(
            final @Opt Attributes attrs,
            final eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.tpath.tdom.Extension>... substantials)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        // Supplied attributes are applied first, before the default initAttrs() and before the
        // substantials are handled; as declared in this class, initAttrs(Attributes) keeps
        // nothing, so the result is the same with or without them.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // The element declares no content, so the substantials go to semiparseEmpty instead of a
        // content semiparser that would fill fields.
        semiparseEmpty(substantials);
        set();
    }

    /**
     * Empty hook, called as the last step of the no-argument and semiparsing constructors; there
     * are no fields to derive.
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
    static Element_descendant decode(
            final eu.lorbevio.tools.tdom.runtime.DecodingInputStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context)
            throws IOException, TdomContentException {
        // Nothing is read from source, which matches encode writing nothing; each call returns a
        // new instance with no attributes.
        return new Element_descendant();
    }

    /**
     * No constituents are added to the list, since the element has neither attributes nor
     * children.
     */
    @Override
    public void __dumpElementSnapshot(
            final List<TypedSubstantial<Extension>> constituents) {
        // nothing
    }

    @Override
    public final int getTagIndex() {
        // Returns the class constant, not a per-instance value, so the anonymous subclasses built
        // in parse also report 16 and pass semiparse's tag check.
        return TAG_INDEX;
    }

    /** Parsing a DOM node. */
    static Element_descendant parse(
            final org.w3c.dom.Element parsedNode,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Goes through the private DOM constructor; the parse listener is not passed on, unlike on
        // the SAX path.
        return new Element_descendant(parsedNode, context, parseListener);
    }

    /**
     * Parsing a content mapping.
     */
    static Element_descendant parse(
            final eu.lorbevio.tools.tdom.runtime.ContentMapping parsedNode,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Goes through the package-private content-mapping constructor, which converts the mapping
        // with extractElement.
        return new Element_descendant(parsedNode, context, parseListener);
    }

    @SuppressWarnings("unchecked")
    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException> getParseClosure() {
        // Created on the first call and kept in the static parseClosure field, so later calls
        // return the same object; each newInstance forwards to the static parse overload that
        // matches its input type.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException>() {

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendant newInstance(
                        final eu.lorbevio.tools.tdom.runtime.ContentMapping input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context,
                        final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_descendant.parse(input, context, parseListener);
                }

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendant newInstance(
                        final eu.lorbevio.tools.util2.SAXEventStream input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context,
                        final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_descendant.parse(input, context, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Element, eu.lorbevio.tools.tpath.tdom.Extension, TDOMException> parseClosure;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException> getDecodeClosure() {
        // Same lazy caching as getParseClosure, here for the binary path, which ends in decode.
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException>() {

                @Override
                public eu.lorbevio.tools.tpath.tdom.Element_descendant newInstance(
                        final eu.lorbevio.tools.tdom.runtime.DecodingInputStream input,
                        final eu.lorbevio.tools.tpath.tdom.Extension context)
                        throws IOException, TdomContentException {
                    return Element_descendant.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends eu.lorbevio.tools.tpath.tdom.Element_descendant, eu.lorbevio.tools.tpath.tdom.Extension, TdomContentException> decodeClosure;

    /**
     * Attributes handed in from a start tag or the semiparsing constructor are dropped because the
     * element declares none.
     */
    @Override
    protected void initAttrs(
            final org.xml.sax.Attributes attributes) {
        // No attributes
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant[] parseStar(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Zero or more: the loop stops as soon as lookahead no longer sees a descendant start tag,
        // so input without one yields an empty array, never null.
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant>();
        while (lookahead(source, context, false)) {
            result.add(parse(source, context, parseListener));
        }
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendant[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant[] parsePlus(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // At least one: the first element is parsed without any lookahead check, further ones only
        // while lookahead still sees a descendant start tag.
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant>();
        do {
            result.add(parse(source, context, parseListener));
        } while (lookahead(source, context, false));
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendant[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant parseOptional(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null, not an instance, when the next start tag is not descendant.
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
        // Only the element name decides the result; it is the same for both values of lax.
        if (source.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static eu.lorbevio.tools.tpath.tdom.Element_descendant parse(
            final eu.lorbevio.tools.util2.SAXEventStream source,
            final eu.lorbevio.tools.tpath.tdom.Extension context,
            final eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.tpath.tdom.Element> parseListener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // location is taken before the start tag and locEnd right after it; the end tag is matched
        // next with nothing parsed between the two, so locEnd marks the end of the start tag, not
        // of the end tag.
        final Location location = source.getLocation();
        final org.xml.sax.Attributes attrs = matchStartElement(source, name);
        final Location locEnd = source.getLocation();
        matchEndElement(source, name);
        // The anonymous subclass captures attrs so that the initAttrs() call in the no-argument
        // constructor hands them to initAttrs(Attributes); getTagIndex still returns 16 for it.
        eu.lorbevio.tools.tpath.tdom.Element_descendant result = new eu.lorbevio.tools.tpath.tdom.Element_descendant() {

            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(location, locEnd);
        // The listener may be null; when present it is told about the element after its location
        // has been set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant[] semiparseStar(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant>();
        // Star pattern over already built elements: it ends at the end of the iterator or at the
        // first element whose tag index is not 16, returning an empty array in either case if
        // nothing matched.
        while (lookahead(input, false)) {
            result.add(semiparse(input));
        }
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendant[result.size()]);
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant[] semiparsePlus(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant> result = new java.util.ArrayList<eu.lorbevio.tools.tpath.tdom.Element_descendant>();
        // semiparse runs before any check, so an empty iterator or a different first element ends
        // in semiparse's TDOMException rather than an empty array.
        do {
            result.add(semiparse(input));
        } while (lookahead(input, false));
        return result.toArray(new eu.lorbevio.tools.tpath.tdom.Element_descendant[result.size()]);
    }

    static @Opt Element_descendant semiparseOptional(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null when the iterator is exhausted or the next element has another tag index.
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input,
            boolean lax) {
        // hasNext is tested first so lookahead(0) is never asked for an element past the end; lax
        // plays no part in the result.
        if (input.hasNext() && input.lookahead(0).getTagIndex() == Element_descendant.TAG_INDEX) {
            return true;
        }
        return false;
    }

    static eu.lorbevio.tools.tpath.tdom.Element_descendant semiparse(
            final eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.tpath.tdom.Element> input)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Both failure cases are checked before advancing: an exhausted iterator gives an
        // "expected <name>, found end" message, a different element gives a message naming both
        // tags, and next() is only called once the tag index is 16.
        if (!input.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                    "expected <" + name + ">, found end");
        }
        final Element node = input.lookahead(0);
        if (node.getTagIndex() == Element_descendant.TAG_INDEX) {
            // The cast relies on tag index 16 belonging to this class alone; getTagIndex is final
            // here, so subclasses report it too.
            return (Element_descendant) input.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TDOMException(
                "expected <" + name + ">, found <" + node.getName() + ">");
    }

    @Override
    public void host(
            final eu.lorbevio.tools.tpath.tdom.Visitor visitor) {
        // Double dispatch: visit is resolved at compile time against the static type
        // Element_descendant, so a visitor can react to this axis specifically.
        visitor.visit(this);
    }

    @Override
    public void identify(
            final eu.lorbevio.tools.tpath.tdom.BaseMatcher handler) {
        // Same double dispatch for matchers: action is resolved against Element_descendant.
        handler.action(this);
    }

    public final eu.lorbevio.tools.tpath.tdom.Element_descendant checkRequiredAttrs() {
        // No attribute is required, so the check always passes and returns this for call chaining.
        return this;
    }

    /**
     * Representation of the doc type - entry for this element.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class to describe the element's entry in the document
        // type.
        return new TypedDTD.ElementInfo(Element_descendant.name, eu.lorbevio.tools.tpath.tdom.Element_descendant.class);
    }
}
