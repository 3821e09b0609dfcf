/*
 * Models the schema element “modifiers”, a node that owns an ordered array of Element_modifier
 * children. The node can be built in four ways: directly from children, from a DOM element through
 * the DTD's content mapping, from a SAX event stream, or by semiparsing a list of already built
 * elements. Each of these paths fills the single field elems_1_modifier; set and
 * setElems_1_modifier store a clone of the given array after passing it through checkPlus. Lazily
 * created parse and decode closures let generic TypedElement helpers build this node for a parent.
 * encode and decode handle the children in one fixed order, and TAG_INDEX is how semiparsing
 * recognises an instance among other elements.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;

/**
 * <h2>Schema-Element: “modifiers”</h2>
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_modifiers
        extends eu.lorbevio.tools.d2d2.absy.Element
        implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.d2d2.absy.Visitor>, Matchable<eu.lorbevio.tools.d2d2.absy.BaseMatcher> {
    /**
     * Returned by getTagIndex and compared by both semiparse lookahead and semiparse, so each
     * element class needs its own value for those checks to pick the right class.
     */
    public static final int TAG_INDEX = 59;

    /**
     * The children in document order. It is package-visible and is assigned directly by the DOM
     * constructor, so that path does not go through set's clone and checkPlus.
     */
    eu.lorbevio.tools.d2d2.absy.Element_modifier[] elems_1_modifier;
    /**
     * Schemalocal name of the node
     */
    public static final java.lang.String TAG_NAME
            = "modifiers";
    /**
     * Namespace of the node
     */
    public static final java.lang.String namespaceURI
            = "";
    /**
     * Namespaceprefix of the node (may be {@code null})
     */
    final static java.lang.String prefix
            = "";
    /**
     * Localname of the node
     */
    final static java.lang.String localName
            = "";
    /**
     * Name of the node (namespace and schemalocal)
     */
    public static final eu.lorbevio.tools.util.NamespaceName name
            = new eu.lorbevio.tools.util.NamespaceName("modifiers");

    /**
     * Empty content used by the constructor without arguments.
     */
    private static final eu.lorbevio.tools.d2d2.absy.Element_modifier[] ZERO_CONSTRUCTOR_ARG
            = new eu.lorbevio.tools.d2d2.absy.Element_modifier[0];

    /**
     * Cached parsing constructor-closure for {@link Element_modifiers }.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modifiers, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException> parseClosure
            = null;

    /**
     * Constructs a new instance.
     */
    public Element_modifiers(eu.lorbevio.tools.d2d2.absy.Element_modifier... elems_1_modifier) {
        super(name);
        // Routed through set so that the varargs array is cloned; a caller who later changes its
        // own array does not change this node.
        this.set(elems_1_modifier);
    }

    /**
     * Constructs and parses the node in the given DOM (sub)tree.
     */
    private Element_modifiers(
            org.w3c.dom.Element e_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(e_);
        // The DTD maps the DOM element's children onto the content model first; the resulting
        // mapping is what the per-child parse helpers consume.
        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_ = DTD.dtd.parseContent(e_);
        // Parses one or more modifier children from the mapping with the shared Element_modifier
        // parse closure, passing the listener down so that child parsing gets the same callbacks.
        elems_1_modifier = eu.lorbevio.tools.tdom.runtime.TypedElement
                .parsePlus(eu.lorbevio.tools.d2d2.absy.Element_modifier.getParseClosure(), mapping_, ext_, listener, eu.lorbevio.tools.d2d2.absy.Element_modifier.class);
    }

    /**
     * Constructs and parses the node in a ContentMapping (created by template
     * methods).
     */
    Element_modifiers(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Extracts the DOM element that the mapping belongs to and reuses the DOM constructor, so
        // both entry points share one parsing routine.
        this(extractElement(mapping_), ext_, listener);
    }

    /**
     * Constructs a new instance with empty content.
     */
    public Element_modifiers() {
        // Passes an empty shared array through set; whether an empty list is accepted is left to
        // checkPlus. set clones it, so the shared constant is never stored in the node.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    /**
     * Constructor without required attribute-values. <em>(If there are no
     * required attributes, this constructor will automatically called by the
     * plain constructor.)</em>
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    private Element_modifiers(
            eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts ignored,
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(name);
        // Wraps the loose elements so that semiparsePlus can peek at the next one by tag index
        // before it consumes it.
        eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element> iterator
                = new eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element>(elements);
        // Consumes the run of leading Element_modifier entries, which must contain at least one
        // because semiparsePlus calls semiparse before it first checks lookahead.
        this.set(
                eu.lorbevio.tools.d2d2.absy.Element_modifier.semiparsePlus(iterator));
        // Anything left after the modifiers breaks the content model. For example, [modifier,
        // modifier, modsubst] consumes two entries and then throws, naming the modsubst element.
        if (iterator.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                    null, iterator.next().getName());
        }
    }

    /**
     * Constructor without required attribute-values. <em>(If there are no
     * required attributes, this constructor will automatically called by the
     * plain constructor.)</em>
     */
    @eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public Element_modifiers(
            @eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attrs,
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // The __preAtts marker picks the private overload above, which would otherwise have the
        // same signature as the public Element... constructor.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
        // Attributes are optional here; with null the node keeps whatever attribute state the
        // name-only super constructor set up.
        if (attrs != null) {
            this.initAttrsSafe(null, null, attrs);
        }
    }

    /**
     * Constructor without required attribute-values. <em>(If there are no
     * required attributes, this constructor will automatically called by the
     * plain constructor.)</em>
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public Element_modifiers(
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Same delegation as the attribute overload, but initAttrsSafe is never reached.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
    }

    public void set(eu.lorbevio.tools.d2d2.absy.Element_modifier... elems_1_modifier) {
        // Clones before checking, so the stored array belongs to this node alone. The clone is
        // shallow, so the Element_modifier objects themselves are still shared with the caller.
        this.elems_1_modifier = this.checkPlus(
                "elems_1_modifier", elems_1_modifier.clone());
    }

    @java.lang.Override
    public final void encode(
            eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
            Extension ext_)
            throws java.io.IOException {
        // Writes the children in array order; decode reads them back in that same order through
        // decodePlus.
        encodePlus(false, this.elems_1_modifier, out, ext_);
    }

    static Element_modifiers decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
            Extension ext_)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Reads the children with the Element_modifier decode closure and builds the node through
        // the public constructor, so set's clone and checkPlus also apply to decoded data.
        return new Element_modifiers(
                eu.lorbevio.tools.tdom.runtime.TypedElement.decodePlus(eu.lorbevio.tools.d2d2.absy.Element_modifier.getDecodeClosure(), in, ext_, eu.lorbevio.tools.d2d2.absy.Element_modifier.class));
    }

    @java.lang.Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list_) {
        // Appends the children in document order without copying them.
        for (eu.lorbevio.tools.d2d2.absy.Element_modifier elem_1_i_ : this.elems_1_modifier) {
            list_.add(elem_1_i_);
        }
    }

    @java.lang.Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Accessor to the plus-list-member “elems_1_modifier” (unchecked).
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_modifier[] getElems_1_modifier() {
        // Returns the internal array, not a copy, so writes into it change this node without
        // passing checkPlus.
        return this.elems_1_modifier;
    }

    /**
     * Accessor-method to the plus-list-member “elems_1_modifier” (unchecked).
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_modifier getElem_1_modifier(int i) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return this.elems_1_modifier[i];
    }

    public int countElems_1_modifier() {
        return this.elems_1_modifier.length;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public void visitElems_1_modifier(eu.lorbevio.tools.d2d2.absy.Visitor visitor) {
        // Visits the children in stored order, one visitor.visit call per element.
        for (int i = 0; i < this.elems_1_modifier.length; i++) {
            visitor.visit(this.elems_1_modifier[i]);
        }
    }

    /**
     * Setter-method for an member of the plus-list “elems_1_modifier” (unchecked).
     *
     * @param newValue must not be {@code null}.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_modifier setElem_1_modifier(
            int i,
            eu.lorbevio.tools.d2d2.absy.Element_modifier newValue) {
        // Reads the old value first, so an index out of range throws before anything is written.
        eu.lorbevio.tools.d2d2.absy.Element_modifier oldValue = this.getElem_1_modifier(i);
        // The new element passes through checkStrict before it replaces the one at index i; the
        // array length never changes.
        this.elems_1_modifier[i] = this.checkStrict("newElem_1_modifier", newValue);
        return oldValue;
    }

    /**
     * Setter-method for the plus-list “elems_1_modifier” (unchecked).
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_modifier[] setElems_1_modifier(
            eu.lorbevio.tools.d2d2.absy.Element_modifier... newValue) {
        // The previous array itself is returned, not a copy, and this node no longer refers to it
        // after the swap.
        eu.lorbevio.tools.d2d2.absy.Element_modifier[] oldValue = this.elems_1_modifier;
        this.elems_1_modifier = this.checkPlus(
                "newElems_1_modifier", newValue.clone());
        return oldValue;
    }

    static Element_modifiers parse(
            org.w3c.dom.Element e_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        return new Element_modifiers(e_, ext_, listener);
    }

    static Element_modifiers parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        return new Element_modifiers(mapping_, ext_, listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modifiers, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException> getParseClosure() {
        // Created on the first call and reused after that; both newInstance variants only forward
        // to the matching static parse overload.
        if (parseClosure == null) {
            parseClosure
                    = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_modifiers, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException>() {
                public Element_modifiers newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
                        Extension ext_,
                        ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    return parse(mapping_, ext_, listener);
                }

                public Element_modifiers newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream in, Extension ext_,
                        ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
                    return parse(in, ext_, listener);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modifiers, Extension, java.lang.RuntimeException> decodeClosure
            = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modifiers, Extension, java.lang.RuntimeException> getDecodeClosure() {
        // Same lazy creation as the parse closure, wrapping decode.
        if (decodeClosure == null) {
            decodeClosure
                    = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_modifiers, Extension, java.lang.RuntimeException>() {
                public Element_modifiers newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        Extension ext_)
                        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    return decode(in, ext_);
                }
            };
        }
        return decodeClosure;
    }

    static Element_modifiers[] parseStar(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_modifiers> result
                = new java.util.ArrayList<Element_modifiers>();
        // Zero or more: if the next start tag is not “modifiers”, the loop does not run and an
        // empty array comes back.
        while (lookahead(in, ext_, false)) {
            result.add(parse(in, ext_, listener));
        }
        return result.toArray(new Element_modifiers[result.size()]);
    }

    static Element_modifiers[] parsePlus(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_modifiers> result = new java.util.ArrayList<Element_modifiers>();
        // One or more: the first element is parsed without a lookahead check, so a mismatch
        // surfaces from parse itself, and the loop goes on only while the next start tag matches.
        do {
            result.add(parse(in, ext_, listener));
        }
        while (lookahead(in, ext_, false));
        return result.toArray(new Element_modifiers[result.size()]);
    }

    static Element_modifiers parseOptional(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        // Returns null rather than throwing when the next start tag is not “modifiers”.
        if (lookahead(in, ext_, false)) {
            return parse(in, ext_, listener);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            boolean annos)
    {
        // A match depends only on the start tag's namespace name.
        if (in.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_modifiers parse(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        // Captured before the start tag is consumed, so the stored location begins at the opening
        // tag.
        eu.lorbevio.tools.message.Location start_location = in.getLocation();
        matchStartElement(in, name);

        // Ethereals found right after the start tag and before the first child go into this node's
        // preceding ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> preetherals_
                = extractEthereals(in);

        // At least one modifier child is required; the child parser receives the same listener, so
        // any child notifications come before this node's own.
        Element_modifier[] elems_1_modifier
                = Element_modifier
                .parsePlus(in, ext_, listener);

        // Taken before the end tag is matched, so the end location points at the closing tag.
        eu.lorbevio.tools.message.Location end_location = in.getLocation();
        matchEndElement(in, name);

        // Built through the public constructor, so the parsed array is cloned and checked like any
        // other input.
        Element_modifiers result
                = new Element_modifiers(elems_1_modifier);

        result.setLocation(start_location, end_location);

        if (!preetherals_.isEmpty()) {
            result.getPrecedingEthereals().addAll(preetherals_);
        }

        // Ethereals after the end tag are attached to this node as trailing ones, so the parent
        // does not receive them.
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> posetherals_
                = extractEthereals(in);
        if (!posetherals_.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(posetherals_);
        }

        // The listener is optional and is told only after the node is complete, with its location
        // and ethereals already set.
        if (listener != null) {
            listener.element(result);
        }

        return result;
    }

    static Element_modifiers[] semiparseStar(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_modifiers> result
                = new java.util.ArrayList<Element_modifiers>();
        // Consumes matching entries from the iterator for as long as the next one has this tag
        // index; returns an empty array when none match.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_modifiers[result.size()]);
    }

    static Element_modifiers[] semiparsePlus(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_modifiers> result = new java.util.ArrayList<Element_modifiers>();
        // The first semiparse runs unconditionally, so an empty or non-matching iterator throws
        // instead of yielding an empty array.
        do {
            result.add(semiparse(in));
        }
        while (lookahead(in, false));
        return result.toArray(new Element_modifiers[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_modifiers semiparseOptional(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Peeks without consuming, so on null the iterator is unchanged for the next content-model
        // step.
        if (lookahead(in, false)) {
            return semiparse(in);
        } else {
            return null;
        }
    }

    static boolean lookahead(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in,
            boolean annos) {
        if (in.hasNext()) {
            // Looks at the next element without consuming it; an exhausted iterator yields false
            // instead of throwing.
            if (in.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_modifiers semiparse(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Running out of elements where this node is required is reported as a distinct
        // end-of-content exception.
        if (!in.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.d2d2.absy.Element e_ = in.lookahead(0);
        if (e_.getTagIndex() == TAG_INDEX) {
            // The cast relies on the tag index check above, which ties TAG_INDEX to this class.
            return (Element_modifiers) in.next();
        }
        // Leaves the mismatching element in the iterator and names it in the exception.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                null, e_.getName());
    }

    @java.lang.Override
    public void host(eu.lorbevio.tools.d2d2.absy.Visitor visitor) {
        // Double dispatch: the visitor's overload for this concrete type is chosen.
        visitor.visit(this);
    }

    @java.lang.Override
    public void identify(eu.lorbevio.tools.d2d2.absy.BaseMatcher matcher) {
        // Double dispatch into the matcher's action for this concrete type.
        matcher.action(this);
    }

    /**
     * Does nothing, since there are no required attributes.
     */
    public final Element_modifiers checkRequiredAttrs() {
        // Returns this so that calls can be chained after construction.
        return this;
    }

    /**
     * Static accessor-method to the DTD-information of this element.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is built on each call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_modifiers.class);
    }

}
