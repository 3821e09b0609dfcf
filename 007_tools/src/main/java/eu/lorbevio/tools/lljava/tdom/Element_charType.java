/*
 * Models the schema element named charType, which carries no content of its own and ignores any
 * attributes it is given. Instances come from direct construction, from the semi-parsing
 * constructor over already-built children, from a DOM element or content mapping, from a SAX event
 * stream, or from a binary decoding stream. Encoding writes nothing and decoding reads nothing, so
 * the two stay in step. The star, plus and optional helpers repeat a single lookahead check: on a
 * SAX stream it tests the next start tag's name, on an element iterator the next element's tag
 * index. The parse and decode closures are built on first request and cached in static fields, so
 * later callers reuse one object.
 */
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

@User
public class Element_charType extends Element_primType implements Visitable<Visitor>, Matchable<BaseMatcher> {

    // The TAG_INDEX indicates this element's position among all elements of
    // the schema.
    public static final int TAG_INDEX = 8;

    // The TAG_NAME is this element's name.
    public static final String TAG_NAME = "charType";

    // no namespace

    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";

    /**
     * The name is built from the tag name alone; lookahead, start and end tag matching, error
     * texts and the interface info all compare against this value.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    public Element_charType() {
        super(name);
        // This call is virtual: the subclass created in parse overrides initAttrs(), so that
        // subclass's attribute copying runs here, before set().
        initAttrs();
        set();
    }

    private Element_charType(org.w3c.dom.Element element, Extension extension,
        TypedNode.ParseListener<Element> unimplemented) throws TDOMException {
        // The extension and listener are not used; only the DOM element is handed to the
        // superclass.
        super(element);
    }

    Element_charType(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> unimplemented)
        throws TDOMException {
        // Turns the mapping into its element with extractElement, then delegates to the DOM
        // constructor.
        this(extractElement(mapping), extension, unimplemented);
    }

    @SafeVarargs
    public Element_charType(TypedSubstantial<Extension>... cnt) throws TDOMException {
        // Passes null attributes, so the semi-parsing constructor skips its attribute step.
        this(null, cnt);
    }

    /** Semi-parsing constructor */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_charType(@Opt Attributes attrs,
        TypedSubstantial<Extension>... cnt) throws TDOMException {
        super(name);
        // A null attrs is allowed; only initAttrs() runs then.
        if (attrs != null) {
            initAttrs(attrs);
        }
        initAttrs();
        // The given children go to semiparseEmpty, which matches this element's empty content
        // model.
        semiparseEmpty(cnt);
        set();
    }

    /**
     * Empty hook; both public constructors call it last, after the attributes are set up.
     */
    public void set() {
    }

    /* -------------------------------------------------------------------------- */

    @Override
    public final void encode(EncodingOutputStream stream, Extension registry)
        throws IOException {
    }

    static Element_charType decode(DecodingInputStream stream, Extension registry)
        throws IOException, TDOMException {
        // Consumes nothing from the stream and ignores the registry, matching encode, which writes
        // nothing.
        return new Element_charType();
    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> cnt) {
    }

    /* -------------------------------------------------------------------------- */

    @Override
    public final int getTagIndex() {
        // Tag index 8 is what the iterator-based lookahead and semiparse compare to identify this
        // element.
        return TAG_INDEX;
    }

    /* -------------------------------------------------------------------------- */

    static Element_charType parse(org.w3c.dom.Element element, Extension registry,
        TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_charType(element, registry, parseListener);
    }

    static Element_charType parse(ContentMapping mapping, Extension registry,
        TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_charType(mapping, registry, parseListener);
    }

    /**
     * Stays null until getParseClosure first runs; after that the same instance is returned on
     * every call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_charType, Element, Extension, TDOMException> parseClosure;

    static TypedContent.ParsingConstructor<? extends Element_charType, Element, Extension, TDOMException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_charType, Element, Extension, TDOMException>() {
                @Override
                public Element_charType newInstance(ContentMapping cm, Extension extension,
                    TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    // Static overload resolution picks the ContentMapping parse here and the
                    // SAXEventStream parse below.
                    return parse(cm, extension, parseListener);
                }

                @Override
                public Element_charType newInstance(SAXEventStream stream, Extension extension,
                    TypedNode.ParseListener<Element> parseListener) throws TDOMException {
                    return parse(stream, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_charType, Extension, TDOMException> decodeClosure;

    static TypedContent.DecodingConstructor<? extends Element_charType, Extension, TDOMException> getDecodeClosure() {
        if (decodeClosure == null) {
            // Like the parse closure, this is created on first use and reused.
            decodeClosure = new TypedContent.DecodingConstructor<Element_charType, Extension, TDOMException>() {
                @Override
                public Element_charType newInstance(DecodingInputStream stream, Extension extension)
                    throws IOException, TDOMException {
                    // Forwards to decode, so no stream bytes are read.
                    return decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /* ------------------------------------------------------------------------- */

    /**
     * This element has no attributes; given attributes are ignored. This method
     * should not be called by the user.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    }

    /* ------------------------------------------------------------------------- */

    /*
     * static element tools for parsing: list construction (star, plus,
     * optional), the lookahead and the parse function.
     */

    static Element_charType[] parseStar(SAXEventStream stream, Extension context,
        TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        // Zero or more: if the next event is not a charType start tag, the result is an empty
        // array.
        List<Element_charType> l = new ArrayList<Element_charType>();
        while (lookahead(stream, context, false)) {
            l.add(parse(stream, context, parseListener));
        }
        return l.toArray(new Element_charType[l.size()]);
    }

    static Element_charType[] parsePlus(SAXEventStream stream, Extension context,
        TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        List<Element_charType> l = new ArrayList<Element_charType>();
        // The first element is parsed without a lookahead check, so a normal return always holds
        // at least one element.
        do {
            l.add(parse(stream, context, parseListener));
        } while (lookahead(stream, context, false));
        return l.toArray(new Element_charType[l.size()]);
    }

    static Element_charType parseOptional(SAXEventStream stream, Extension context,
        TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        if (lookahead(stream, context, false)) {
            return parse(stream, context, parseListener);
        } else {
            // Null signals the element was absent; the stream is left untouched.
            return null;
        }
    }

    static boolean lookahead(SAXEventStream stream, Extension context, boolean checkNamespacePosition) {
        // Only the start tag name is tested; context and checkNamespacePosition are not used.
        if (stream.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    public static Element_charType parse(SAXEventStream stream, Extension context,
        TypedNode.ParseListener<Element> parseListener)
        throws TDOMException {
        // The start location is taken before the start tag is consumed, and the end location right
        // after it, before the end tag is matched.
        Location start = stream.getLocation();
        final Attributes attrs = matchStartElement(stream, name);
        Location end = stream.getLocation();
        // The end tag must come directly after the start tag, since this element has no content to
        // parse in between.
        matchEndElement(stream, name);
        // The anonymous subclass lets the default constructor pick up the matched tag's
        // attributes, which this class's initAttrs(Attributes) then ignores.
        Element_charType elem = new Element_charType() {
            // initialise from the attributes of the matched start tag
            @Override
            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        elem.setLocation(start, end);

        // The listener is optional and, when given, receives the element only after its location
        // is set.
        if (parseListener != null)
            parseListener.element(elem);
        return elem;
    }

    /* ------------------------------------------------------------------------- */

    static Element_charType[] semiparseStar(LookaheadIterator<? extends Element> input) throws TDOMException {
        List<Element_charType> l = new ArrayList<Element_charType>();
        // Stops at end of input or at the first element with a different tag index, leaving that
        // element unconsumed.
        while (lookahead(input, false)) {
            l.add(semiparse(input));
        }
        return l.toArray(new Element_charType[l.size()]);
    }

    static Element_charType[] semiparsePlus(LookaheadIterator<? extends Element> input) throws TDOMException {
        List<Element_charType> l = new ArrayList<Element_charType>();
        // As with parsePlus, the first semiparse call has no lookahead, so it throws if no
        // charType comes next.
        do {
            l.add(semiparse(input));
        } while (lookahead(input, false));
        return l.toArray(new Element_charType[l.size()]);
    }

    /**
     * Semiparse a single element in the position of an 'optional'.
     */
    static @Opt Element_charType semiparseOptional(LookaheadIterator<? extends Element> input) throws TDOMException {
        if (lookahead(input, false)) {
            return semiparse(input);
        } else {
            return null;
        }
    }

    static boolean lookahead(LookaheadIterator<? extends Element> input, boolean checkNamespacePosition) {
        // Peeks without consuming: end of input or any other tag index gives false.
        if (!input.hasNext()) {
            return false;
        } else if (input.lookahead(0).getTagIndex() != Element_charType.TAG_INDEX) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Semiparse a single element in the position of a 'mandatory'.
     */
    static Element_charType semiparse(LookaheadIterator<? extends Element> input) throws TDOMException {
        if (!input.hasNext()) {
            // Fails at end of input instead of returning null, since this position is mandatory.
            throw new TDOMException("expected <" + name + ">, found end");
        }
        Element _input = input.lookahead(0);
        if (_input.getTagIndex() != TAG_INDEX) {
            throw new TDOMException("expected <" + name + ">, found <" + _input.getName() + ">");
        }

        // The cast relies on the tag index check above; only after both checks is the element
        // consumed.
        return (Element_charType) input.next();
    }

    /* ------------------------------------------------------------------------- */

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the visitor's overload for this type is chosen by the static type of
        // this.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher) {
        // Same dispatch for matchers, calling the action overload for this element type.
        matcher.action(this);
    }

    public final Element_charType checkRequiredAttrs() {
        // There are no required attributes to check, so it returns this, which allows call
        // chaining.
        return this;
    }

    /* ------------------------------------------------------------------------- */

    /**
     * Obtain a representation of this element's interface.
     */
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Pairs the element name with this class so schema tools can describe the element's
        // interface.
        return new TypedDTD.ElementInfo(name, Element_charType.class);
    }
}
