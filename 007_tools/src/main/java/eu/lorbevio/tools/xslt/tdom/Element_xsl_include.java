/*
 * Models an empty XSLT include element whose single href attribute must be present. It can be
 * built from a DOM element, parsed from a SAX event stream, taken from already built children, or
 * decoded from a stream that holds one attribute. Every constructor finishes with
 * checkRequiredAttrs and turns a missing href into a TDOMRequiredException. The nested Attr_href
 * class supplies values and a shared unspecified sentinel, which is the field's starting value.
 * The static star, plus and optional helpers let a parent's content model consume these elements
 * in sequence, and lazily cached closures expose parsing and decoding to generic code.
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
public class Element_xsl_include
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * This class's number among element classes. semiparse lookahead matches children on it, and
     * getTagIndex returns it.
     */
    public static final int TAG_INDEX = 32;

    /**
     * Represents the unprefixed href attribute: required, not fixed, and with a null default.
     * Absence is always the shared unspecified object, never a new empty one.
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
            // Made once at class load and marked unspecified, so all include elements without href
            // point to this same instance.
            unspecified = new Attr_href();
            unspecified.makeUnspecified();
        }

        /**
         * Creates an instance with no value; it is used only for the sentinel and by getAttr_href.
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
            // Throws when no value is present. The element constructors catch this and add the
            // element name.
            if (!isSpecified()) {
                throw new TDOMException("missing required attribute: " +
                                        getNamespaceName());
            }
        }

        @User
        public static Attr_href from(org.w3c.dom.Element elem) {
            // A null result from find means the attribute is absent and gives the sentinel. For
            // example, href="common.xsl" gives a new Attr_href with that value.
            String attrVal = find(elem, name);
            return attrVal != null ? new Attr_href(attrVal) : unspecified;
        }

        @User
        public static Attr_href from(Attributes attributes) {
            // Applies the same rule to SAX attributes, so both input forms treat absence alike.
            String attrVal = find(attributes, name);
            return attrVal != null ? new Attr_href(attrVal) : unspecified;
        }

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
            // Describes the attribute by its name and class for getInterfaceInfo.
            return new TypedDTD.AttributeInfo(name, Attr_href.class);
        }
    }


    // properties
    private Attr_href attr_href = Attr_href.unspecified;

    public static final String TAG_NAME = "xsl:include";

    static final String namespaceURI = "http://www.w3.org/1999/XSL/Transform";
    static final String prefix = "xsl";

    static final String localName = "include";
    /**
     * The qualified name matched against start and end tags during SAX parsing and shown in error
     * messages.
     */
    public static final NamespaceName name = new NamespaceName(
            "http://www.w3.org/1999/XSL/Transform", "xsl", "include");

    /**
     * Holds the parse closure, which stays null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_xsl_include, Element, Extension> parseClosure;
    private static TypedContent.DecodingConstructor<? extends Element_xsl_include, Extension> decodeClosure;


    // constructors

    public Element_xsl_include() {
        super(name);
        // This hook is the only point where the decode and parse subclasses inject attributes, and
        // it runs before the required check.
        initAttrs();
        set();
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException e) {
            // Rethrows the checked failure as TDOMRequiredException, labelled with the element
            // name.
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    private Element_xsl_include(org.w3c.dom.Element elem, Extension extension,
                                TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        super(elem);
        // Takes href directly from the DOM element, bypassing the initAttrs hook.
        attr_href = Attr_href.from(elem);
        try {
            checkRequiredAttrs();
        }
        catch (TDOMException e) {
            throw new TDOMRequiredException("<" + name + ">", e);
        }
    }

    Element_xsl_include(ContentMapping inputMapping, Extension extension,
                        TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        // Converts the mapping to its DOM element with extractElement and delegates to the DOM
        // constructor.
        this(extractElement(inputMapping), extension, listener);
    }

    @SafeVarargs
    public Element_xsl_include(TypedSubstantial<Extension>... contentMapping)
            throws TDOMException {
        // Delegates with null attributes to the semiparsing constructor.
        this(null, contentMapping);
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_xsl_include(@Opt Attributes attributes,
                               TypedSubstantial<Extension>... contentMapping)
            throws TDOMException {
        super(name);
        // Explicit attributes are applied first, then the initAttrs hook, then semiparseEmpty on
        // the given content. set() and the required check run last.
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
        TypedElement.AttributeEncoder attrEncoder = new TypedElement.AttributeEncoder(encOut);
        // The encoding consists of the href attribute alone, because there is no child content.
        attrEncoder.encode(attr_href, extension);
    }


    static Element_xsl_include decode(DecodingInputStream decIn,
                                      Extension extension)
            throws IOException {
        // Decodes exactly one attribute, matching the single attribute that encode writes. The
        // anonymous subclass applies it through initAttrs inside the constructor, so href is in
        // place before the required check.
        final Attributes attrs = new TypedElement.AttributeDecoder(decIn).decode(1);
        return new Element_xsl_include() {
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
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
        // Replaces the shared sentinel with a fresh unspecified instance held only by this
        // element. Repeated calls then return that instance, never the static one.
        if (attr_href == Attr_href.unspecified) {
            attr_href = new Element_xsl_include.Attr_href();
        }
        return attr_href;
    }

    @User
    public final Attr_href readAttr_href() {
        // Returns the field unchanged, which may be the shared sentinel when href was absent.
        return attr_href;
    }

    protected TypedAttribute[] __getAllAttrs() {
        // Returns a single-entry array because href is the only attribute.
        return new TypedAttribute[]{attr_href};
    }


    // parse
    static Element_xsl_include parse(org.w3c.dom.Element elem,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_xsl_include(elem, extension, listener);
    }

    static Element_xsl_include parse(ContentMapping inputMapping,
                                     Extension extension,
                                     TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        return new Element_xsl_include(inputMapping, extension, listener);
    }

    /**
     * Built on first use and then cached. Each newInstance overload forwards to the static parse
     * for its input form.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_include, Element, Extension> getParseClosure() {
        if (parseClosure == null) {
            parseClosure =
                    new TypedContent.ParsingConstructor<Element_xsl_include, Element, Extension>() {
                        public Element_xsl_include newInstance(ContentMapping cm,
                                                               Extension extension,
                                                               TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            return parse(cm, extension, listener);
                        }

                        public Element_xsl_include newInstance(SAXEventStream saxIn,
                                                               Extension extension,
                                                               TypedNode.ParseListener<Element> listener)
                                throws TDOMException {
                            return parse(saxIn, extension, listener);
                        }
                    };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_xsl_include, Extension> getDecodeClosure() {
        // Built on first use and then cached; newInstance forwards to decode.
        if (decodeClosure == null) {
            decodeClosure =
                    new TypedContent.DecodingConstructor<Element_xsl_include, Extension>() {
                        public Element_xsl_include newInstance(DecodingInputStream decIn,
                                                               Extension extension)
                                throws IOException {
                            return decode(decIn, extension);
                        }

                    };
        }
        return decodeClosure;
    }

    protected void initAttrs(Attributes attributes) {
        // Used by the initAttrs overrides and the semiparsing constructor. An absent href resets
        // the field to the sentinel.
        this.attr_href = Attr_href.from(attributes);
    }


    // parseStar, parsePlus, parseOptional
    static Element_xsl_include[] parseStar(SAXEventStream input, Extension extension,
                                           TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_xsl_include> list = new ArrayList<Element_xsl_include>();
        // Loops while the next SAX event starts this element, so an input with no include yields
        // an empty array.
        while (lookahead(input, extension, false)) {
            list.add(parse(input, extension, listener));
        }
        return list.toArray(new Element_xsl_include[list.size()]);
    }

    // parseStar, parsePlus, parseOptional
    static Element_xsl_include[] parsePlus(SAXEventStream input, Extension extension,
                                           TypedNode.ParseListener<Element> listener)
            throws TDOMException {
        ArrayList<Element_xsl_include> list = new ArrayList<Element_xsl_include>();
        // Parses once before any lookahead, so at least one include is demanded of the input.
        do {
            list.add(parse(input, extension, listener));
        }
        while (lookahead(input, extension, false));
        return list.toArray(new Element_xsl_include[list.size()]);
    }

    // parseStar, parsePlus, parseOptional
    static Element_xsl_include parseOptional(SAXEventStream input, Extension ext,
                                             TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // Gives null and consumes nothing when the next event is not this element's start tag.
        return lookahead(input, ext, false) ? parse(input, ext, listener) : null;
    }

    // lookahead

    static boolean lookahead(SAXEventStream input, Extension ext, boolean isEof) {

        // Decides only from whether the next event is a start tag with this element's qualified
        // name.
        if (input.lookaheadStartElement(name)) {

            return true;
        }
        else {
            return false;
        }
    }

    public static Element_xsl_include parse(SAXEventStream input,
                                            Extension ext,
                                            final TypedNode.ParseListener<Element> listener)
            throws TDOMException {

        // dgn marks the position before the start tag and egn the position after it. Both are
        // stored on the result.
        Location dgn =
                input.getLocation();
        final Attributes attrs = matchStartElement(input, name);
        Location egn =
                input.getLocation();
        // The end tag must follow the start tag immediately, with no content events consumed,
        // which keeps the element empty.
        matchEndElement(input, name);

        // Overriding initAttrs lets the inherited constructor load attrs before checking href. A
        // missing href throws before the listener is reached.
        Element_xsl_include parsed = new Element_xsl_include() {
            protected void initAttrs() {
                this.initAttrs(attrs);
            }
        };
        parsed.setLocation(dgn, egn);
        // The listener is optional and is told about the element only after its location is set.
        if (listener != null) {
            listener.element(parsed);
        }
        return parsed;
    }

    // semiparseStar, semiparsePlus, semiparseOptional

    static Element_xsl_include[] semiparseStar(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        ArrayList<Element_xsl_include> list = new ArrayList<Element_xsl_include>();
        // For example, children [include, include, import] yield two includes. The loop stops at
        // import, whose tag index 6 is not 32, and leaves it unconsumed.
        while (lookahead(content, false)) {
            list.add(semiparse(content));
        }
        return list.toArray(new Element_xsl_include[list.size()]);
    }

    static Element_xsl_include[] semiparsePlus(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        ArrayList<Element_xsl_include> list = new ArrayList<Element_xsl_include>();
        do {
            // The first child goes through semiparse unchecked, so an empty iterator or a wrong
            // first child throws.
            list.add(semiparse(content));
        }
        while (lookahead(content, false));
        return list.toArray(new Element_xsl_include[list.size()]);
    }

    // semiparseStar, semiparsePlus, semiparseOptional
    @Opt
    static Element_xsl_include semiparseOptional(LookaheadIterator<? extends Element> content)
            throws TDOMException {

        // Returns null without consuming anything when the next child is absent or of another
        // class.
        return lookahead(content, false) ? semiparse(content) : null;
    }

    // lookahead

    static boolean lookahead(LookaheadIterator<? extends Element> content, boolean isEof) {

        // Peeks with lookahead(0) and returns false on an exhausted iterator or a different tag
        // index.
        if (!content.hasNext() || content.lookahead(0).getTagIndex() != TAG_INDEX) {

            return false;
        }
        else {
            return true;
        }
    }

    static Element_xsl_include semiparse(LookaheadIterator<? extends Element> contentMapping)
            throws TDOMException {
        // Reports "found end" when no child remains, and "found <name>" when the next child is a
        // different element.
        if (!contentMapping.hasNext()) {
            throw new TDOMException("expected <" + name + ">, found end");
        }
        else {
            Element elt = contentMapping.lookahead(0);
            if (elt.getTagIndex() == TAG_INDEX) {
                // next() consumes the child only after the peek has confirmed the tag index.
                return (Element_xsl_include) contentMapping.next();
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

    public final Element_xsl_include checkRequiredAttrs()
            throws TDOMException {
        // Returns this so construction and checking can be chained.
        attr_href.checkRequired();
        return this;
    }

    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element's name and class with its one attribute description.
        return new TypedDTD.ElementInfo(name, Element_xsl_include.class, Attr_href.getInterfaceInfo());
    }
}
