/*
 * Typed node for a 'cross' element whose content is exactly one Element_singletype child, held in
 * elem_1_singletype. Every way of building one ends in that single field: direct construction,
 * parsing a DOM element or a content mapping, streaming parse from a SAXEventStream with start-
 * and end-tag matching, and semiparsing a list of already-built elements through a
 * LookaheadIterator. The static star, plus and optional helpers let an enclosing grammar repeat
 * these parses, each guarded by a lookahead on the tag name for streams or on the tag index for
 * iterators. Binary encode and decode carry only the child, and host and identify hand the node to
 * a Visitor or a BaseMatcher.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * This class describes the grammar for XML elements with the tag 'cross',
 * as defined in the DTD.
 * <p>
 * The proper way to access elements of this grammar relies on the visitor
 * pattern: {@link Element_cross} and its subtypes are {@link Visitable}, and
 * {@link Visitor} is an appropriate visitor interface.
 */
@User
public class Element_cross
        extends
        eu.lorbevio.tools.umod.absy.Element
        implements
        eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.umod.absy.Visitor>,
        eu.lorbevio.tools.tdom.runtime.Matchable<eu.lorbevio.tools.umod.absy.BaseMatcher> {
    /**
     * The index of the element type {@link Element_cross} in the rules of the
     * DTD.
     */
    public static final int TAG_INDEX = 43;

    //
    // Fields describing the content of this element
    //
    eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype;

    //
    // Static fields describing the tag of this element
    //
    public static final java.lang.String TAG_NAME = "cross";

    static final java.lang.String namespaceURI = "";
    static final java.lang.String prefix = "";
    static final java.lang.String localName = "";
    /**
     * Tag name used by the stream lookahead, by start- and end-tag matching in parse, in the
     * semiparse error messages and in getInterfaceInfo; it is built from TAG_NAME alone, with no
     * namespace argument.
     */
    public static final eu.lorbevio.tools.util.NamespaceName name = new eu.lorbevio.tools.util.NamespaceName(
            TAG_NAME);

    //
    // Constructors
    //

    public Element_cross(eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype) {
        // initAttrs() runs after the superclass is set up and before the child is stored, so the
        // anonymous subclass created in the stream parse applies its captured start-tag attributes
        // at this point.
        super(name);
        initAttrs();
        set(elem_1_singletype);
    }

    private Element_cross(org.w3c.dom.Element dom, eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(dom);
        // The DOM content is first mapped against the DTD rules; the single child is then taken
        // from that mapping, and context and listener are passed down so nested parses report to
        // the same listener.
        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping = eu.lorbevio.tools.umod.absy.DTD.dtd
                .parseContent(dom);
        elem_1_singletype = eu.lorbevio.tools.umod.absy.Element_singletype
                .parse(mapping, context, listener);
    }

    Element_cross(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Recovers the DOM element from the mapping and hands off to the private DOM constructor,
        // so both entry points share one parse path.
        this(extractElement(mapping), context, listener);
    }

    @java.lang.SafeVarargs
    public Element_cross(eu.lorbevio.tools.umod.absy.Element... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Delegates with a null attribute set, so the semiparsing constructor skips attribute
        // setup and only matches the content.
        this(null, content);
    }

    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @java.lang.SafeVarargs
    public Element_cross(@eu.lorbevio.tools.annotations.Opt
    org.xml.sax.Attributes attributes,
            eu.lorbevio.tools.umod.absy.Element... content)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        super(name);
        // Attributes are optional; when given, they are applied before the no-argument initAttrs()
        // hook runs.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        // Wraps the supplied elements so the child can be checked by peeking before it is
        // consumed. Example: content [singletype] is used up completely; content [singletype,
        // cross] leaves the second element behind, and the check below throws.
        eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.umod.absy.Element> i = new eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.umod.absy.Element>(
                content);
        eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype = eu.lorbevio.tools.umod.absy.Element_singletype
                .semiparse(i);
        set(elem_1_singletype);
        // Every supplied element must be used by the content model; a leftover one makes the
        // constructor throw, with the leftover element's name in the message.
        if (i.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected end, " + "found <"
                    + i.next().getName() + ">");
        }
    }

    //
    // Set-methods - these are provided with all internal checks
    // needed. They are also used by the constructors.
    //
    public void set(eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype) {
        // Child assignments from the constructors and from set go through checkStrict with a label
        // naming the field, so construction and later replacement are checked the same way.
        this.elem_1_singletype = checkStrict("elem_1_singletype", elem_1_singletype);
    }

    //
    // Coding methods for writing and reading this element
    //
    @Override
    public final void encode(eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
            eu.lorbevio.tools.umod.absy.Extension context)
            throws java.io.IOException {
        // Only the child is written. decode reads back exactly one child in the same order, so a
        // change on one side needs the same change on the other.
        elem_1_singletype.encode(false, out, context);
    }

    static Element_cross decode(eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
            eu.lorbevio.tools.umod.absy.Extension context)
            throws java.io.IOException, TdomContentException {
        // Reads one singletype child from the stream and wraps it through the public constructor,
        // so decoded data passes the same checkStrict step as new data.
        return new Element_cross(eu.lorbevio.tools.umod.absy.Element_singletype.decode(in, context));
    }

    /**
     * Adds a snapshot of the content of this element to the given list, as
     * substantial nodes (i.e. elements or text nodes).
     *
     * @param snapshot
     *            the list receiving the contents at the time of the call.
     */
    @Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<eu.lorbevio.tools.umod.absy.Extension>> snapshot) {
        // The list receives the one current child; a later setElem_1_singletype call does not
        // change a list that was already filled.
        snapshot.add(elem_1_singletype);
    }

    @Override
    public final int getTagIndex() {
        // This rule index is what the iterator-based lookahead and semiparse compare against,
        // rather than the Java class.
        return TAG_INDEX;
    }

    //
    // Typed get/set-methods for accessing the content of this element
    //
    @User
    public eu.lorbevio.tools.umod.absy.Element_singletype getElem_1_singletype() {
        return elem_1_singletype;
    }

    @User
    public eu.lorbevio.tools.umod.absy.Element_singletype setElem_1_singletype(
            eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype) {
        // The current child is read before the check so the caller gets back the value it
        // replaced; if checkStrict throws, the assignment is skipped and the field keeps its old
        // value.
        eu.lorbevio.tools.umod.absy.Element_singletype replaced = getElem_1_singletype();
        this.elem_1_singletype = checkStrict("newElem_1_singletype", elem_1_singletype);
        return replaced;
    }

    //
    // Methods for interactions with the combinators
    //

    static Element_cross parse(org.w3c.dom.Element element,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Entry point for parsing from a DOM element; it runs the private DOM constructor.
        return new Element_cross(element, context, listener);
    }

    static Element_cross parse(eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        return new Element_cross(mapping, context, listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_cross, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> getParseClosure() {
        // Built on first use and reused on every later call. The adapter sends both mapping-based
        // and stream-based parsing to this class's static parse methods.
        if (parseClosure == null) {
            parseClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_cross, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException>() {
                @Override
                public Element_cross newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping,
                        eu.lorbevio.tools.umod.absy.Extension context,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_cross.parse(mapping, context, listener);
                }

                @Override
                public Element_cross newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream stream,
                        eu.lorbevio.tools.umod.absy.Extension context,
                        eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TDOMException {
                    return Element_cross.parse(stream, context, listener);
                }
            };
        }
        return parseClosure;
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_cross, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> getDecodeClosure() {
        // Cached the same way as the parse closure; each newInstance call reads one element
        // through decode.
        if (decodeClosure == null) {
            decodeClosure = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_cross, eu.lorbevio.tools.umod.absy.Extension, TdomContentException>() {
                @Override
                public Element_cross newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        eu.lorbevio.tools.umod.absy.Extension context)
                        throws java.io.IOException, TdomContentException {
                    return Element_cross.decode(in, context);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Caches for the two closures; each stays null until its getter is first called.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_cross, eu.lorbevio.tools.umod.absy.Element, eu.lorbevio.tools.umod.absy.Extension, TDOMException> parseClosure;
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_cross, eu.lorbevio.tools.umod.absy.Extension, TdomContentException> decodeClosure;

    /**
     * Nothing is taken from the attributes here, so the paths that pass a start tag's attributes
     * leave the instance unchanged.
     */
    @Override
    protected void initAttrs(org.xml.sax.Attributes attrs) {
    }

    static eu.lorbevio.tools.umod.absy.Element_cross[] parseStar(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Zero or more: the loop stops at the first event that is not a 'cross' start tag, so the
        // result is an empty array when none comes first.
        java.util.List<eu.lorbevio.tools.umod.absy.Element_cross> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_cross>();
        while (lookahead(content, context, false)) {
            result.add(parse(content, context, listener));
        }
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_cross[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_cross[] parsePlus(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // One or more: parse runs once before any lookahead, so a returned array holds at least
        // one element; more are taken while the next start tag is 'cross'.
        java.util.List<eu.lorbevio.tools.umod.absy.Element_cross> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_cross>();
        do {
            result.add(parse(content, context, listener));
        } while (lookahead(content, context, false));
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_cross[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_cross parseOptional(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null and consumes nothing when the next event is not a 'cross' start tag.
        if (lookahead(content, context, false)) {
            return parse(content, context, listener);
        }
        // else: no matching element
        return null;
    }

    static boolean lookahead(eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context, boolean mixedContentFound) {
        // Peeks by tag name only; neither the context nor the mixed-content flag affects the
        // result.
        if (content.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static eu.lorbevio.tools.umod.absy.Element_cross parse(
            eu.lorbevio.tools.util2.SAXEventStream content,
            eu.lorbevio.tools.umod.absy.Extension context,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.umod.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // The start location is read before the start tag is matched, and the end location before
        // the end tag is matched, so the recorded span runs from the opening tag up to the closing
        // tag.
        eu.lorbevio.tools.message.Location startLocation = content.getLocation();
        // The start tag's attributes are kept in a final local so the anonymous subclass below can
        // use them.
        final org.xml.sax.Attributes attrs = matchStartElement(content, name);
        eu.lorbevio.tools.umod.absy.Element_singletype elem_1_singletype = eu.lorbevio.tools.umod.absy.Element_singletype
                .parse(content, context, listener);
        eu.lorbevio.tools.message.Location endLocation = content.getLocation();
        matchEndElement(content, name);
        // An anonymous subclass overrides initAttrs(), so the call made inside the public
        // constructor applies the parsed attributes; this path then needs no constructor that
        // takes attributes.
        eu.lorbevio.tools.umod.absy.Element_cross result = new Element_cross(elem_1_singletype) {
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        result.setLocation(startLocation, endLocation);
        // The listener is optional, and it is told about the element only after the element's
        // location is set.
        if (listener != null) {
            listener.element(result);
        }
        return result;
    }

    static eu.lorbevio.tools.umod.absy.Element_cross[] semiparseStar(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Iterator form of parseStar: collects consecutive elements whose tag index is that of
        // 'cross' and stops at the first other element or at the end.
        java.util.List<eu.lorbevio.tools.umod.absy.Element_cross> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_cross>();
        while (lookahead(it, false)) {
            result.add(semiparse(it));
        }
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_cross[result.size()]);
    }

    static eu.lorbevio.tools.umod.absy.Element_cross[] semiparsePlus(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        java.util.List<eu.lorbevio.tools.umod.absy.Element_cross> result = new java.util.ArrayList<eu.lorbevio.tools.umod.absy.Element_cross>();
        // semiparse runs once before any lookahead, so an empty or mismatching iterator makes this
        // throw rather than return an empty array.
        do {
            result.add(semiparse(it));
        } while (lookahead(it, false));
        return result.toArray(new eu.lorbevio.tools.umod.absy.Element_cross[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static eu.lorbevio.tools.umod.absy.Element_cross semiparseOptional(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        // Returns null without advancing the iterator when the next element is missing or of
        // another type.
        if (lookahead(it, false)) {
            return semiparse(it);
        }
        // else: no matching element
        return null;
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it,
            boolean mixedContentFound) {
        // Here an exhausted iterator is a non-match; semiparse treats the same case as an error.
        if (!it.hasNext()) {
            return false;
        }
        eu.lorbevio.tools.umod.absy.Element next = it.lookahead(0);
        return next.getTagIndex() == TAG_INDEX;
    }

    static eu.lorbevio.tools.umod.absy.Element_cross semiparse(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.umod.absy.Element> it)
            throws eu.lorbevio.tools.tdom.runtime.TDOMException {
        if (!it.hasNext()) {
            // Example: semiparse on an empty iterator throws with the message "expected <" + name
            // + ">, found end".
            throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name
                    + ">, found end");
        }
        eu.lorbevio.tools.umod.absy.Element next = it.lookahead(0);
        // The tag-index test justifies the cast that follows. The element is consumed only when it
        // matches, so on failure the iterator stays where it was.
        if (next.getTagIndex() == TAG_INDEX) {
            return (eu.lorbevio.tools.umod.absy.Element_cross) it.next();
        }
        throw new eu.lorbevio.tools.tdom.runtime.TDOMException("expected <" + name
                + ">, found <" + next.getName() + ">");
    }

    @Override
    public void host(eu.lorbevio.tools.umod.absy.Visitor visitor) {
        // Double dispatch: this calls the Visitor overload for Element_cross.
        visitor.visit(this);
    }

    @Override
    public void identify(eu.lorbevio.tools.umod.absy.BaseMatcher identifier) {
        // Same dispatch for matchers: the BaseMatcher gets its action for this element type.
        identifier.action(this);
    }

    /**
     * Nothing is checked here; the method returns this element for chaining.
     */
    public final eu.lorbevio.tools.umod.absy.Element_cross checkRequiredAttrs() {
        return this;
    }

    /**
     * This static, parameter-free method makes some runtime-information
     * regarding this element available to other parts of the TDOM-framework.
     *
     * @return the element-info for this element
     */
    @User
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo pairing the tag name with this class on every call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_cross.class);
    }
}
