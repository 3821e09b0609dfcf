/*
 * Models an empty XSLT import element that carries one required href attribute. Instances come
 * from a DOM element, from a SAX event stream, from already built children (semiparsing) or from
 * an encoded stream. Every constructor ends in checkRequiredAttrs, so a missing href makes
 * construction fail with a TDOMRequiredException. The nested Attr_href class holds the attribute
 * value and a shared unspecified sentinel, which is the field's starting value. Static lookahead,
 * parse and semiparse helpers let a parent's content model read zero, one or many of these
 * elements in order, and the cached closures pass the parse and decode routines to generic code.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.CDataAttribute;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TDOMRequiredException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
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
public class Element_xsl_import extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * Identifies this element class by number: the semiparse lookahead compares it with
     * getTagIndex() of the next child instead of comparing names.
     */
    public static final int TAG_INDEX = 6;

    /**
     * Holds the unprefixed href attribute, which is required and has no default. A value read from
     * input becomes a new object, while an absent attribute is represented by the single shared
     * unspecified instance.
     */
    @User
    public static class Attr_href
            extends CDataAttribute
            implements Visitable<Visitor>, Matchable<Matcher> {
        @User
        public static final NamespaceName name = new NamespaceName("", "", "href");

        final static String defaultValue = null;

        public final static Attr_href unspecified;

        static {
            // Built once when the class loads and marked unspecified, so every element without
            // href shares this object and absence can be detected by identity.
            unspecified = new Attr_href();
            unspecified.makeUnspecified();
        }

        /**
         * Creates an instance with no value; it is used for the sentinel and by getAttr_href.
         */
        Attr_href() {
            super(name);
        }

        public Attr_href(String value) {
            super(name, value);
        }

        @Override
        public void host(Visitor visitor) {
            visitor.visit(this);
        }

        @Override
        public void identify(Matcher matcher) {
            matcher.action(this);
        }

        @Override
        public void checkRequired() throws TDOMException {
            // Fails only when no value was given. The message names just the attribute, and the
            // element constructors wrap it with the element name.
            if (!isSpecified()) {
                throw new TDOMException("missing required attribute: " +
                                        getNamespaceName());
            }
        }

        @User
        public static Attr_href from(org.w3c.dom.Element elem) {
            // find yields null when the attribute is absent, and then the shared sentinel is
            // returned instead of a new object. For example, href="a.xsl" gives a new Attr_href
            // holding "a.xsl", while no href gives unspecified.
            String attrVal = find(elem, name);
            return attrVal != null ? new Attr_href(attrVal) : unspecified;
        }

        @User
        public static Attr_href from(Attributes attributes) {
            // Applies the same absent-means-sentinel rule to SAX attributes.
            String attrVal = find(attributes, name);
            return attrVal != null ? new Attr_href(attrVal) : unspecified;
        }

        /**
         * Returns false because href is required; it is also not fixed, and its default is null.
         */
        public final boolean isOptional() {
            return false;
        }

        public final boolean isFixed() {
            return false;
        }

        public final String getDefaultValue() {
            return defaultValue;
        }

        public static TypedDTD.AttributeInfo getInterfaceInfo() {
            // Describes the attribute by its name and class, for the element's interface info.
            return new TypedDTD.AttributeInfo(name, Attr_href.class);
        }
    }

    // properties
    private Attr_href attr_href = Attr_href.unspecified;

    public static final String TAG_NAME = "xsl:import";

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";

    static final String localName = "import";

    /**
     * The qualified name used to match start and end tags while SAX parsing, and to build error
     * messages.
     */
    public static final NamespaceName name =
            new NamespaceName("http://www.w3.org/1999/XSL/Transform", "xsl",
                              "import");

    /**
     * Both closures stay null until their getter first runs; after that the same object is reused.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_import, Element,
            Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_import,
            Extension> decodeClosure;

    // constructors

    public Element_xsl_import() {
        super(name);
        // initAttrs() is a hook. The anonymous subclasses in parse override it to load the parsed
        // attributes, and this must happen before checkRequiredAttrs runs below.
        initAttrs();
        set();
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException e) {
            // Turns the attribute failure into an unchecked TDOMRequiredException prefixed with
            // the element name in angle brackets.
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    private Element_xsl_import(org.w3c.dom.Element elem,
                               Extension extension,
                               TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(elem);
        // Reads href straight from the DOM element rather than through the initAttrs hook, then
        // applies the same required check.
        attr_href = Attr_href.from(elem);
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException e) {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    Element_xsl_import(ContentMapping inputMapping,
                       Extension extension,
                       TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Gets the DOM element out of the mapping with extractElement and reuses the DOM
        // constructor.
        this(extractElement(inputMapping), extension, listener);
    }

    @SafeVarargs
    public Element_xsl_import(TypedSubstantial<Extension>... contentMapping)
            throws TDOMException {
        // Passes null attributes, so only the hook and the content decide the attribute values.
        this(null, contentMapping);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_import(@Opt Attributes attributes,
                              TypedSubstantial<Extension>... contentMapping)
            throws TDOMException {
        super(name);
        // The attributes are optional. When given, they are applied first, then the initAttrs hook
        // runs, then the content goes through semiparseEmpty, and only then set and the required
        // check run.
        if (attributes != null) {
            initAttrs(attributes);
        }
        initAttrs();
        semiparseEmpty(contentMapping);
        set();
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException e) {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    // set

    public void set() {
    }

    // encoding and decoding methods

    public final void encode(EncodingOutputStream encOut, Extension extension)
            throws IOException {
        // Only the href attribute is written, because this element has no content of its own.
        TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(encOut);
        attrEncoder.encode(attr_href, extension);
    }

    static Element_xsl_import decode(DecodingInputStream decIn,
                                     Extension extension)
            throws IOException {
        return new Element_xsl_import();
    }

    // dump snapshot of the mapped elements

    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list) {
    }

    // get

    public final int getTagIndex() {
        return TAG_INDEX;
    }

    @User
    public final Attr_href getAttr_href() {
        // Swaps the shared sentinel for a fresh unspecified instance owned by this element, so
        // this getter never hands out the static object. On an element without href, the first
        // call creates the new instance and later calls return that same one.
        if (attr_href == Attr_href.unspecified) {
            attr_href = new Element_xsl_import.Attr_href();
        }
        return attr_href;
    }

    @User
    public final Attr_href readAttr_href() {
        // Unlike getAttr_href, this may return the shared sentinel, which lets callers test for
        // absence by identity.
        return attr_href;
    }

    protected TypedAttribute[] __getAllAttrs() {
        // Returns a one-element array because href is the only attribute.
        return new TypedAttribute[]{attr_href};
    }

    // parse

    static Element_xsl_import parse(org.w3c.dom.Element elem,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_xsl_import(elem, extension, listener);
    }

    static Element_xsl_import parse(ContentMapping inputMapping,
                                    Extension extension,
                                    TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_xsl_import(inputMapping, extension, listener);
    }

    static TypedContent.ParsingConstructor<? extends Element_xsl_import, Element,
            Extension> getParseClosure() {
        // Created on the first call and kept in a static field. It routes each of the two
        // newInstance overloads to the matching static parse.
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_xsl_import, Element,
                            Extension>() {
                        public Element_xsl_import newInstance(ContentMapping
                                                                      cm,
                                                              Extension
                                                                      extension,
                                                              TypedNode.ParseListener<Element>
                                                                      listener)
                                throws TDOMException {
                            // Handles the ContentMapping input form, through the DOM-based
                            // constructor.
                            return parse(cm, extension, listener);
                        }

                        public Element_xsl_import newInstance(SAXEventStream
                                                                      saxIn,
                                                              Extension
                                                                      extension,
                                                              TypedNode.ParseListener<Element>
                                                                      listener)
                                throws TDOMException {
                            // Handles the SAX input form, which records locations and notifies the
                            // listener.
                            return parse(saxIn, extension, listener);
                        }
                    };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_xsl_import, Extension> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_xsl_import, Extension>() {
                        public Element_xsl_import newInstance(DecodingInputStream decIn,
                                                              Extension extension)
                                throws IOException {
                            return decode(decIn, extension);
                        }

                    };
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attributes) {
        // Called by the anonymous subclasses' initAttrs override and by the semiparsing
        // constructor. If href is absent, the field is set back to the sentinel.
        this.attr_href = Attr_href.from(attributes);
    }

    // parseStar, parsePlus, parseOptional
    static Element_xsl_import[] parseStar(SAXEventStream input,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_xsl_import> list =
                new ArrayList<Element_xsl_import>();
        // Keeps parsing while the next event starts this element. If none is present, the result
        // is an empty array.
        while(lookahead(input, extension, false)) {
            list.add(parse(input, extension, listener));
        }
        return list.toArray(new Element_xsl_import[list.size()]);
    }

    // parseStar, parsePlus, parseOptional
    static Element_xsl_import[] parsePlus(SAXEventStream input,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_xsl_import> list =
                new ArrayList<Element_xsl_import>();
        // The first element is parsed without any lookahead, so parse runs even when no matching
        // start tag follows. This is what makes at least one element required.
        do {
            list.add(parse(input, extension, listener));
        }
        while(lookahead(input, extension, false));
        return list.toArray(new Element_xsl_import[list.size()]);
    }

    // parseStar, parsePlus, parseOptional
    static Element_xsl_import parseOptional(SAXEventStream input,
                                            Extension ext,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // Returns null instead of throwing when the next event does not start this element.
        return lookahead(input, ext, false) ? parse(input, ext, listener) :
                null;
    }

    // lookahead

    static boolean lookahead(SAXEventStream input,
                             Extension ext,
                             boolean isEof) {

        // Only asks whether the next event is a start tag with this qualified name; the answer
        // alone decides the result.
        if (input.lookaheadStartElement(name)) {

            return true;
        }
        else {
            return false;
        }
    }

    public static Element_xsl_import parse(SAXEventStream input,
                                           Extension ext,
                                           final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // dgn is taken before the start tag is consumed and egn after it. Both positions go to
        // setLocation.
        Location dgn =
                input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        Location egn =
                input.getLocation();
        // The end tag is matched right after the start tag, with no content events read in
        // between, so this element is always parsed as empty.
        matchEndElement(input, name);

        // The anonymous subclass overrides initAttrs so the inherited constructor applies attrs
        // before its required check. A missing href therefore throws here, before the listener is
        // called.
        Element_xsl_import parsed = new Element_xsl_import() {
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        parsed.setLocation(dgn, egn);
        // The listener is optional. When present, it sees each element only once it is fully built
        // and located.
        if (listener != null) {
            listener.element(parsed);
        }
        return parsed;
    }

    // semiparseStar, semiparsePlus, semiparseOptional

    static Element_xsl_import[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        ArrayList<Element_xsl_import> list =
                new ArrayList<Element_xsl_import>();
        // With children [import, import, include], two imports are consumed. The loop then stops
        // at include, whose tag index 32 is not 6, and leaves the iterator positioned on it.
        while(lookahead(content, false)) {
            list.add(semiparse(content));
        }
        return list.toArray(new Element_xsl_import[list.size()]);
    }

    static Element_xsl_import[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        ArrayList<Element_xsl_import> list =
                new ArrayList<Element_xsl_import>();
        // The first child is taken through semiparse with no check, so an empty or mismatched
        // first child throws.
        do {
            list.add(semiparse(content));
        }
        while(lookahead(content, false));
        return list.toArray(new Element_xsl_import[list.size()]);
    }

    // semiparseStar, semiparsePlus, semiparseOptional
    @Opt
    static Element_xsl_import semiparseOptional(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        // Returns null when the next child is missing or of another class, and then consumes
        // nothing.
        return lookahead(content, false) ? semiparse(content) : null;
    }

    // lookahead

    static boolean lookahead(LookaheadIterator<? extends Element> content,
                             boolean isEof) {

        // lookahead(0) peeks without consuming. The result is false when the iterator is exhausted
        // or the next child's tag index differs.
        if (!content.hasNext() ||
                content.lookahead(0).getTagIndex() != TAG_INDEX) {

            return false;
        }
        else {
            return true;
        }
    }

    static Element_xsl_import semiparse(LookaheadIterator<? extends Element> contentMapping)
            throws TDOMException {
        // Two distinct errors: "found end" when the content is exhausted, and "found <name>" when
        // the next child has another tag index.
        if (!contentMapping.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else {
            Element elt = contentMapping.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                // The child is consumed with next() only after the peek has matched.
                return (Element_xsl_import)contentMapping.next();
            }
            else {
                throw new TDOMException("expected <" + name + ">, " +
                                        "found <" + elt.getName() + ">");
            }
        }
    }

    // visitor and matcher

    public void host(Visitor visitor) {
        visitor.visit(this);
    }

    public void identify(BaseMatcher matcher) {
        matcher.action(this);
    }

    // check required attributes

    public final Element_xsl_import checkRequiredAttrs()
            throws TDOMException {
        // Returns this so a caller can check and use the element in one expression.
        attr_href.checkRequired();
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Bundles the element's name and class with its single attribute's info.
        return new TypedDTD.ElementInfo(name, Element_xsl_import.class,
                                        Attr_href.getInterfaceInfo());
    }

}
