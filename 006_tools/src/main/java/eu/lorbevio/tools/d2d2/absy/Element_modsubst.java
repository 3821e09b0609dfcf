/*
 * Models the schema element “modsubst”: an optional Element_reference followed by a required
 * Element_substitution, held in two fields. The four ways of building the node (direct
 * construction, DOM with a content mapping, SAX stream and semiparsing a list of elements) all
 * read the children in that same order: reference first if present, then substitution. set stores
 * the reference as given, which may be null, while the substitution must pass checkStrict. encode
 * and decode write and read the optional reference before the substitution, and
 * __dumpElementSnapshot lists them in that order as well. TAG_INDEX lets semiparsing pick this
 * node out of an element list, and lazily built static closures let generic helpers parse or
 * decode it for a parent.
 */
package eu.lorbevio.tools.d2d2.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;

/**
 * <h2>Schema-Element: “modsubst”</h2>
 */
@eu.lorbevio.tools.annotations.Undocumented
public class Element_modsubst
        extends eu.lorbevio.tools.d2d2.absy.Element
        implements eu.lorbevio.tools.tdom.runtime.Visitable<eu.lorbevio.tools.d2d2.absy.Visitor>, Matchable<eu.lorbevio.tools.d2d2.absy.BaseMatcher> {
    /**
     * Returned by getTagIndex and compared in the semiparse lookahead and semiparse to recognise
     * this class among loose elements.
     */
    public static final int TAG_INDEX = 3;

    /**
     * Optional child; null means the reference was absent, which hasElem_1_reference checks.
     */
    eu.lorbevio.tools.d2d2.absy.Element_reference elem_1_reference;
    /**
     * Required child; every construction path passes it through checkStrict in set or in the
     * setter.
     */
    eu.lorbevio.tools.d2d2.absy.Element_substitution elem_1_substitution;
    /**
     * Schemalocal name of the node
     */
    public static final java.lang.String TAG_NAME
            = "modsubst";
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
            = new eu.lorbevio.tools.util.NamespaceName("modsubst");

    /**
     * Cached parsing constructor-closure for {@link Element_modsubst }.
     */
    private static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modsubst, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException> parseClosure
            = null;

    /**
     * Constructs a new instance.
     */
    public Element_modsubst(
            eu.lorbevio.tools.d2d2.absy.Element_reference elem_1_reference,
            eu.lorbevio.tools.d2d2.absy.Element_substitution elem_1_substitution) {
        super(name);
        // The reference may be null here, but the substitution goes through checkStrict in set.
        this.set(elem_1_reference, elem_1_substitution);
    }

    /**
     * Constructs and parses the node in the given DOM (sub)tree.
     */
    private Element_modsubst(
            org.w3c.dom.Element e_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(e_);
        // The DTD maps the DOM children onto the content model; slot 0 holds the optional
        // reference and slot 1 the substitution.
        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_ = DTD.dtd.parseContent(e_);
        // i walks the mapping's slots in content-model order. The post-increments hand slot 0 to
        // the reference and slot 1 to the substitution, so reordering these two statements would
        // misassign them.
        int i = 0;
        // parseOptional handles an empty slot, leaving the field null when the document has no
        // reference.
        this.elem_1_reference = eu.lorbevio.tools.tdom.runtime.TypedElement
                .parseOptional(eu.lorbevio.tools.d2d2.absy.Element_reference.getParseClosure(), mapping_.getElem(i++), ext_, listener);
        // The substitution is parsed straight from its slot with no optional handling, because the
        // content model requires it.
        this.elem_1_substitution = eu.lorbevio.tools.d2d2.absy.Element_substitution
                .parse(mapping_.getElem(i++), ext_, listener);
    }

    /**
     * Constructs and parses the node in a ContentMapping (created by template
     * methods).
     */
    Element_modsubst(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Unwraps the DOM element behind the mapping and reuses the DOM constructor, so the slot
        // handling lives in one place.
        this(extractElement(mapping_), ext_, listener);
    }

    /**
     * Constructor without required attribute-values. <em>(If there are no
     * required attributes, this constructor will automatically called by the
     * plain constructor.)</em>
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    private Element_modsubst(
            eu.lorbevio.tools.tdom.runtime.TypedAttribute.__PreAtts ignored,
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        super(name);
        eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element> iterator
                = new eu.lorbevio.tools.util.LookaheadIterator<eu.lorbevio.tools.d2d2.absy.Element>(elements);
        // Java evaluates arguments left to right, so the reference is peeked and consumed before
        // the substitution. For example, [substitution] gives a null reference and consumes the
        // substitution, while [reference] alone makes semiparse throw the end-of-content
        // exception.
        this.set(
                eu.lorbevio.tools.d2d2.absy.Element_reference.semiparseOptional(iterator),
                eu.lorbevio.tools.d2d2.absy.Element_substitution.semiparse(iterator));
        // Extra elements break the content model; [substitution, substitution] consumes the first
        // and throws naming the second.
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
    public Element_modsubst(
            @eu.lorbevio.tools.annotations.Opt org.xml.sax.Attributes attrs,
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // The __preAtts marker selects the private semiparsing overload over this public one;
        // attributes are applied only when given.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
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
    public Element_modsubst(
            eu.lorbevio.tools.d2d2.absy.Element... elements)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Same delegation without attributes, so initAttrsSafe is never called.
        this(eu.lorbevio.tools.tdom.runtime.TypedAttribute.__preAtts, elements);
    }

    public void set(
            eu.lorbevio.tools.d2d2.absy.Element_reference elem_1_reference,
            eu.lorbevio.tools.d2d2.absy.Element_substitution elem_1_substitution) {
        // Stored as given with no check, so null means absent.
        this.elem_1_reference = elem_1_reference;
        // checkStrict guards the required child; this is the only check set performs.
        this.elem_1_substitution = this.checkStrict("elem_1_substitution", elem_1_substitution);
    }

    @java.lang.Override
    public final void encode(
            eu.lorbevio.tools.tdom.runtime.EncodingOutputStream out,
            Extension ext_)
            throws java.io.IOException {
        // The reference goes out first, in optional form, so that decode can tell when it is
        // absent; the substitution follows unconditionally.
        encodeOptional(false, this.elem_1_reference, out, ext_);
        this.elem_1_substitution.encode(false, out, ext_);
    }

    static Element_modsubst decode(
            eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
            Extension ext_)
            throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Argument order matters: the optional reference is read from the stream before the
        // substitution, matching encode.
        return new Element_modsubst(
                eu.lorbevio.tools.tdom.runtime.TypedElement
                        .decodeOptional(eu.lorbevio.tools.d2d2.absy.Element_reference.getDecodeClosure(), in, ext_),
                eu.lorbevio.tools.d2d2.absy.Element_substitution.decode(in, ext_));
    }

    @java.lang.Override
    public void __dumpElementSnapshot(
            java.util.List<eu.lorbevio.tools.tdom.runtime.TypedSubstantial<Extension>> list_) {
        // An absent reference is skipped, so the list has one or two entries.
        if (this.elem_1_reference != null) {
            list_.add(this.elem_1_reference);
        }
        list_.add(this.elem_1_substitution);
    }

    @java.lang.Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @eu.lorbevio.tools.annotations.Undocumented
    public boolean hasElem_1_reference() {
        return this.elem_1_reference != null;
    }

    /**
     * Accessor-method to the optional member “elem_1_reference”.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    @eu.lorbevio.tools.annotations.Opt
    public eu.lorbevio.tools.d2d2.absy.Element_reference getElem_1_reference() {
        // May return null; check with hasElem_1_reference first.
        return this.elem_1_reference;
    }

    /**
     * Setter-method for the optional member “elem_1_reference”.
     *
     * @return the old value (maybe {@code null})
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_reference setElem_1_reference(
            @eu.lorbevio.tools.annotations.Opt eu.lorbevio.tools.d2d2.absy.Element_reference newValue) {
        // Reads the old value before replacing it, so the caller receives what was stored even
        // when it was null.
        eu.lorbevio.tools.d2d2.absy.Element_reference oldValue = this.getElem_1_reference();
        // The new value passes through checkStrict before it is stored.
        this.elem_1_reference = this.checkStrict("newElem_1_reference", newValue);
        return oldValue;
    }

    /**
     * Accessor-method to the member “elem_1_substitution”.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_substitution getElem_1_substitution() {
        return this.elem_1_substitution;
    }

    /**
     * Setter-method for the member “elem_1_substitution”.
     *
     * @param newValue must not be {@code null}.
     * @return the old value
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public eu.lorbevio.tools.d2d2.absy.Element_substitution setElem_1_substitution(
            eu.lorbevio.tools.d2d2.absy.Element_substitution newValue) {
        // The old value is captured before the replacement, as in setElem_1_reference.
        eu.lorbevio.tools.d2d2.absy.Element_substitution oldValue = this.getElem_1_substitution();
        this.elem_1_substitution = this.checkStrict("newElem_1_substitution", newValue);
        return oldValue;
    }

    static Element_modsubst parse(
            org.w3c.dom.Element e_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Static entry used by parents that hold a DOM element; it delegates to the private
        // constructor.
        return new Element_modsubst(e_, ext_, listener);
    }

    static Element_modsubst parse(
            eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        return new Element_modsubst(mapping_, ext_, listener);
    }

    static eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<? extends Element_modsubst, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException> getParseClosure() {
        // Created on the first call and reused; each newInstance only forwards to the matching
        // static parse overload.
        if (parseClosure == null) {
            parseClosure
                    = new eu.lorbevio.tools.tdom.runtime.TypedContent.ParsingConstructor<Element_modsubst, eu.lorbevio.tools.d2d2.absy.Element, Extension, java.lang.RuntimeException>() {
                public Element_modsubst newInstance(
                        eu.lorbevio.tools.tdom.runtime.ContentMapping mapping_,
                        Extension ext_,
                        ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    return parse(mapping_, ext_, listener);
                }

                public Element_modsubst newInstance(
                        eu.lorbevio.tools.util2.SAXEventStream in, Extension ext_,
                        ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
                        throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
                    return parse(in, ext_, listener);
                }
            };
        }
        return parseClosure;
    }

    private static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modsubst, Extension, java.lang.RuntimeException> decodeClosure
            = null;

    static eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<? extends Element_modsubst, Extension, java.lang.RuntimeException> getDecodeClosure() {
        // Lazily built in the same way and reused; it wraps decode.
        if (decodeClosure == null) {
            decodeClosure
                    = new eu.lorbevio.tools.tdom.runtime.TypedContent.DecodingConstructor<Element_modsubst, Extension, java.lang.RuntimeException>() {
                public Element_modsubst newInstance(
                        eu.lorbevio.tools.tdom.runtime.DecodingInputStream in,
                        Extension ext_)
                        throws java.io.IOException, eu.lorbevio.tools.tdom.runtime.TdomContentException {
                    return decode(in, ext_);
                }
            };
        }
        return decodeClosure;
    }

    static Element_modsubst[] parseStar(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_modsubst> result
                = new java.util.ArrayList<Element_modsubst>();
        // Zero or more: stops at the first start tag that is not “modsubst” and may return an
        // empty array.
        while (lookahead(in, ext_, false)) {
            result.add(parse(in, ext_, listener));
        }
        return result.toArray(new Element_modsubst[result.size()]);
    }

    static Element_modsubst[] parsePlus(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        java.util.ArrayList<Element_modsubst> result = new java.util.ArrayList<Element_modsubst>();
        // The first parse runs without lookahead, so at least one element is required; a mismatch
        // is left to parse to reject.
        do {
            result.add(parse(in, ext_, listener));
        }
        while (lookahead(in, ext_, false));
        return result.toArray(new Element_modsubst[result.size()]);
    }

    static Element_modsubst parseOptional(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        // Returns null without consuming anything when the next start tag is not “modsubst”.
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
        // The decision rests only on the next start tag's namespace name.
        if (in.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    public static Element_modsubst parse(
            eu.lorbevio.tools.util2.SAXEventStream in,
            Extension ext_,
            eu.lorbevio.tools.tdom.runtime.TypedNode.ParseListener<eu.lorbevio.tools.d2d2.absy.Element> listener)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException, eu.lorbevio.tools.tdom.runtime.TdomXmlException {
        // The start location is taken before the opening tag is matched and the end location
        // before the closing tag, which brackets the whole element.
        eu.lorbevio.tools.message.Location start_location = in.getLocation();
        matchStartElement(in, name);

        // Ethereals right after the start tag are attached to this node as preceding ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> preetherals_
                = extractEthereals(in);

        // Only parsed when the next start tag is a reference; otherwise null is passed on.
        Element_reference elem_1_reference
                = Element_reference
                .parseOptional(in, ext_, listener);

        // Required: if the next event is not a substitution start tag, that parser reports the
        // error.
        Element_substitution elem_1_substitution
                = Element_substitution
                .parse(in, ext_, listener);

        eu.lorbevio.tools.message.Location end_location = in.getLocation();
        matchEndElement(in, name);

        Element_modsubst result
                = new Element_modsubst(elem_1_reference, elem_1_substitution);

        result.setLocation(start_location, end_location);

        if (!preetherals_.isEmpty()) {
            result.getPrecedingEthereals().addAll(preetherals_);
        }

        // Ethereals after the end tag stay with this node as trailing ethereals.
        java.util.List<eu.lorbevio.tools.tdom.runtime.TypedNode.Ethereal> posetherals_
                = extractEthereals(in);
        if (!posetherals_.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(posetherals_);
        }

        // The listener is optional and is notified only once the node is complete; child parsers
        // got the same listener earlier.
        if (listener != null) {
            listener.element(result);
        }

        return result;
    }

    static Element_modsubst[] semiparseStar(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_modsubst> result
                = new java.util.ArrayList<Element_modsubst>();
        // Consumes consecutive modsubst entries and returns an empty array when the next one does
        // not match.
        while (lookahead(in, false)) {
            result.add(semiparse(in));
        }
        return result.toArray(new Element_modsubst[result.size()]);
    }

    static Element_modsubst[] semiparsePlus(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        java.util.ArrayList<Element_modsubst> result = new java.util.ArrayList<Element_modsubst>();
        do {
            // The first semiparse is unconditional, so an empty or non-matching iterator throws.
            result.add(semiparse(in));
        }
        while (lookahead(in, false));
        return result.toArray(new Element_modsubst[result.size()]);
    }

    @eu.lorbevio.tools.annotations.Opt
    static Element_modsubst semiparseOptional(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Only peeks, so on null the iterator still points at the same element.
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
            // Peeks by tag index; an exhausted iterator gives false.
            if (in.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true;
            }
        }
        return false;
    }

    static Element_modsubst semiparse(
            eu.lorbevio.tools.util.LookaheadIterator<? extends eu.lorbevio.tools.d2d2.absy.Element> in)
            throws eu.lorbevio.tools.tdom.runtime.TdomContentException {
        // Exhaustion at a required position is reported as an end-of-content exception.
        if (!in.hasNext()) {
            throw new eu.lorbevio.tools.tdom.runtime.TdomContentEndException(null);
        }
        eu.lorbevio.tools.d2d2.absy.Element e_ = in.lookahead(0);
        if (e_.getTagIndex() == TAG_INDEX) {
            // The tag index check above is what the cast depends on.
            return (Element_modsubst) in.next();
        }
        // The mismatching element stays unconsumed and is named in the exception.
        throw new eu.lorbevio.tools.tdom.runtime.TdomContentException(
                null, e_.getName());
    }

    @java.lang.Override
    public void host(eu.lorbevio.tools.d2d2.absy.Visitor visitor) {
        // Double dispatch into the visitor's overload for this type.
        visitor.visit(this);
    }

    @java.lang.Override
    public void identify(eu.lorbevio.tools.d2d2.absy.BaseMatcher matcher) {
        // Double dispatch into the matcher's action for this type.
        matcher.action(this);
    }

    /**
     * Does nothing, since there are no required attributes.
     */
    public final Element_modsubst checkRequiredAttrs() {
        // Returns this so that calls can be chained.
        return this;
    }

    /**
     * Static accessor-method to the DTD-information of this element.
     */
    @eu.lorbevio.tools.annotations.Undocumented
    public static eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a fresh info object from the element name and class on every call.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.ElementInfo(name, Element_modsubst.class);
    }

}
