/*
 * Models an element named hNONE that has no content and whose attribute handler stores nothing. It
 * builds instances from four sources: a DOM element, a SAX event stream, a binary decoding stream,
 * or a stream of already typed elements (semiparsing). On the SAX path the element is recognised
 * by its start-tag name. When semiparsing it is recognised by TAG_INDEX, the value every instance
 * reports from getTagIndex. Encoding writes nothing and decoding reads nothing, so the two stay
 * symmetric. The parse and decode closures wrap the static factory methods so that generic runtime
 * code can create instances through a common interface.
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
 * Typed element "&lt;hNONE&gt;", which has neither content nor attributes.
 */

@User
public class Element_hNONE extends Element implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Tag identifier returned by getTagIndex. Both semiparsing checks compare a typed element's
     * getTagIndex against it, so that comparison alone decides whether an element is taken as
     * hNONE.
     */
    public static final int TAG_INDEX = 76;

    /**
     * Empty hook called as the last step of the no-argument and semi-parse constructors, after the
     * attribute hooks have run.
     */
    public void set() {}

    final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Name matched against start and end tags on the SAX path and printed in the semiparse error
     * messages.
     */
    public final static NamespaceName name = new NamespaceName("hNONE");

    public final static String TAG_NAME = "hNONE";

    /**
     * Created on the first call to getParseClosure and returned unchanged by every later call;
     * decodeClosure below follows the same pattern.
     */
    private static TypedContent.ParsingConstructor<? extends Element_hNONE, Element, Extension> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_hNONE, Extension> decodeClosure;

    //
    // standard constructor for target members
    // --------------------------------------------------------------
    /**
     * Main constructor with no children or attributes
     */
    public Element_hNONE() {
        // The name is set before the no-argument initAttrs runs. The anonymous subclass in
        // parse(SAXEventStream, ...) overrides that hook to apply attributes captured from the
        // stream.
        super(name);
        initAttrs();
        set();
    }

    // ------------------------------------------------------------------------
    // constructors
    // --------------------------------------------------------------
    /**
     * Main parsing constructor for "pure" generated objects (no descendents of {@link Element}).
     * <p>
     * This constructor is private; it is called only via
     * {@link #parse(org.w3c.dom.Element,Extension,TypedNode.ParseListener)}.
     */
    private Element_hNONE(org.w3c.dom.Element n,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Only the node is handed to the superclass, since this element has no children to read;
        // the extension and listener are not consulted.
        super(n);
    }

    /**
     * Parsing constructor taking a {@link ContentMapping}.
     */
    Element_hNONE(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Extracts the DOM element from the mapping and continues in the private DOM constructor.
        this(Element.extractElement(mapping), extension, parseListener);
    }

    @SafeVarargs
    public Element_hNONE(TypedSubstantial<Extension> ... __substantials__) throws TDOMException
    {
        // The null means "no attributes"; cast to Attributes, it routes the call to the semi-parse
        // constructor below with the same substantials.
        this((Attributes) null, __substantials__);
    }

    /**
     * Semi-parse constructor
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_hNONE(@Opt
    Attributes __attr__, TypedSubstantial<Extension> ... __substantials__) throws TDOMException
    {
        super(name);
        // Explicit attributes are applied only when given; the no-argument initAttrs runs
        // afterwards in both cases.
        if (__attr__ != null) {
            initAttrs(__attr__);
        }
        initAttrs();
        // The substantials go to the inherited semiparseEmpty, the handler used for an element
        // without content.
        semiparseEmpty(__substantials__);
        set();
    }

    //
    // ------------------------------------------------------------------------
    // encode(EncodingOutputStream) METHODS
    // --------------------------------------------------------------
    /**
     * Main encoding method for child <tt>hNONE</tt>
     */
    @Override
    public final void encode(EncodingOutputStream __out__, Extension extension) throws IOException
    {
        // nothing
    }

    //
    // ------------------------------------------------------------------------
    // decode(DecodingInputStream) METHODS
    // --------------------------------------------------------------
    /**
     * Main decoding method for child <tt>hNONE</tt>
     */
    static Element_hNONE decode(DecodingInputStream __in__, Extension extension) throws IOException {
        // Reads nothing from the stream, matching encode, which writes nothing. Each call yields a
        // fresh instance from the public constructor.
        return new Element_hNONE();
    }

    /**
     * Adds no nodes, since the element holds no children.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> __nodes__) {
    // empty
    }

    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    /**
     * Main parsing method for "pure" generated objects (no descendents of {@link Element}).
     */
    static Element_hNONE parse(org.w3c.dom.Element n,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Static entry point for the private DOM constructor. The ContentMapping overload below
        // reaches the same constructor after extracting the element.
        return new Element_hNONE(n, extension, parseListener);
    }

    static Element_hNONE parse(ContentMapping mapping,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        return new Element_hNONE(mapping, extension, parseListener);
    }

    static TypedContent.ParsingConstructor<? extends Element_hNONE, Element, Extension> getParseClosure()
    {
        // The first call builds an anonymous ParsingConstructor whose two newInstance methods
        // forward to the static parse overloads for a ContentMapping and a SAXEventStream.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_hNONE, Element, Extension>() {

                @Override
                public Element_hNONE newInstance(ContentMapping content,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException
                {
                    return parse(content, extension, parseListener);
                }

                @Override
                public Element_hNONE newInstance(SAXEventStream events,
                        Extension extension,
                        TypedNode.ParseListener<Element> parseListener) throws TDOMException
                {
                    return parse(events, extension, parseListener);
                }
            };
        }
        return parseClosure;
    }

    static TypedContent.DecodingConstructor<? extends Element_hNONE, Extension> getDecodeClosure()
    {
        // Same lazy pattern as getParseClosure; the closure forwards to decode.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_hNONE, Extension>() {

                @Override
                public Element_hNONE newInstance(DecodingInputStream content,
                        Extension extension) throws IOException
                {
                    return decode(content, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Attributes from a SAX start tag or from the semi-parse constructor arrive here, and this
     * override stores nothing.
     */
    @Override
    protected void initAttrs(Attributes attrs) {
    // empty
    }

    // ------------------------------------------------------------------------
    // plural/optional parsing
    // --------------------------------------------------------------
    // plural
    static Element_hNONE[] parseStar(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Collects zero or more consecutive hNONE elements. The loop stops at the first event that
        // is not an hNONE start tag, and the result is an empty array when none is present.
        List<Element_hNONE> result = new ArrayList<Element_hNONE>();
        while ( lookahead(events, extension, false)) {
            result.add(parse(events, extension, parseListener));
        }
        return (Element_hNONE[]) result.toArray(new Element_hNONE[result.size()]);
    }

    static Element_hNONE[] parsePlus(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        List<Element_hNONE> result = new ArrayList<Element_hNONE>();
        // The first element is parsed before any lookahead, so at least one is required. A missing
        // one is left to the start-tag match inside parse to report.
        do {
            result.add(parse(events, extension, parseListener));
        }
        while ( lookahead(events, extension, false));
        return (Element_hNONE[]) result.toArray(new Element_hNONE[result.size()]);
    }

    // optional
    static Element_hNONE parseOptional(SAXEventStream events,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // Returns null instead of an instance when the next event is not an hNONE start tag.
        if (lookahead(events, extension, false)) {
            return parse(events, extension, parseListener);
        }
        return null;
    }

    // ------------------------------------------------------------------------
    // lookahead
    // --------------------------------------------------------------
    static boolean lookahead(SAXEventStream __events__, Extension extension, boolean __namespace__) {
        // Decided by the start-tag name alone; the extension and namespace flag do not affect the
        // result.
        if (__events__.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------------
    // parse
    // --------------------------------------------------------------
    public static Element_hNONE parse(SAXEventStream __events__,
            Extension extension,
            TypedNode.ParseListener<Element> parseListener) throws TDOMException {
        // This location and the one taken before the end tag become the span stored by
        // setLocation.
        Location __loc1__ = __events__.getLocation();
        // The start tag's attributes are captured here because the instance is only built after
        // the end tag has been matched.
        final Attributes attrs = matchStartElement(__events__, name);
        Element_hNONE content;
        Location __loc2__ = __events__.getLocation();
        matchEndElement(__events__, name);
        // The anonymous subclass overrides the no-argument initAttrs, so the constructor's own
        // call to it forwards the captured attributes to initAttrs(Attributes). The returned
        // object is therefore an instance of a subclass of Element_hNONE.
        content = new Element_hNONE() {

            protected void initAttrs() {
                initAttrs(attrs);
            }
        };
        content.setLocation(__loc1__, __loc2__);
        // When present, the listener is told about the element only after its location and
        // attributes are in place.
        if (parseListener != null) {
            parseListener.element(content);
        }
        return content;
    }

    // ------------------------------------------------------------------------
    // plural/optional semiparsing
    // --------------------------------------------------------------
    // plural
    static Element_hNONE[] semiparseStar(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        List<Element_hNONE> result = new ArrayList<Element_hNONE>();
        // Semiparsing counterpart of parseStar; it stops at end of input or at the first element
        // with another tag index.
        while ( lookahead(events, false)) {
            result.add(semiparse(events));
        }
        return (Element_hNONE[]) result.toArray(new Element_hNONE[result.size()]);
    }

    static Element_hNONE[] semiparsePlus(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        List<Element_hNONE> result = new ArrayList<Element_hNONE>();
        // As with parsePlus, the first element is taken without lookahead, so an empty iterator or
        // a different leading element makes semiparse throw.
        do {
            result.add(semiparse(events));
        }
        while ( lookahead(events, false));
        return (Element_hNONE[]) result.toArray(new Element_hNONE[result.size()]);
    }

    // optional
    @Opt
    static Element_hNONE semiparseOptional(LookaheadIterator<? extends Element> events) throws TDOMException
    {
        // Null when the iterator is exhausted or its next element has another tag index.
        if (lookahead(events, false)) {
            return semiparse(events);
        }
        return null;
    }

    // ------------------------------------------------------------------------
    // lookahead
    // --------------------------------------------------------------
    static boolean lookahead(LookaheadIterator<? extends Element> events, boolean __namespace__)
    {
        if (events.hasNext()) {
            // lookahead(0) peeks at the next element without consuming it.
            if (events.lookahead(0).getTagIndex() == TAG_INDEX) {
                return true; // the tag index alone identifies the element
            }

        }
        return false;
    }

    // ------------------------------------------------------------------------
    // "semiparse" (as opposed to de-serializing/parsing)
    // --------------------------------------------------------------
    /**
     * Substantiates on "semiparsed" stream of already typed objects (as opposed to an actual parsing or de-serializing
     * stream).   Since it is already typed, this is just testing and casting.
     */
    static Element_hNONE semiparse(LookaheadIterator<? extends Element> events) throws TDOMException {
        // End of input is an error here, unlike in semiparseOptional, which returns null.
        if ( !events.hasNext()) {
            throw new TDOMException("expected <" + name + ">, " + "found end");
        }
        final Element n = (Element) events.lookahead(0);
        // The peeked element is consumed with next() and cast only when it carries TAG_INDEX.
        // Otherwise nothing is consumed and the exception names the element found.
        if (n.getTagIndex() == TAG_INDEX) {
            return (Element_hNONE) events.next();
        } else {
            throw new TDOMException("expected <" + name + ">, " + "found <" + n.getName() + ">");
        }
    }

    //
    // visitable
    // --------------------------------------------------------------
    // implements Visitable<Visitor>
    @Override
    public void host(Visitor visitor) {
        // Passes this, statically typed as Element_hNONE, to the visitor, so the visit overload
        // for this type is selected.
        visitor.visit(this);
    }

    //
    // matchable
    // --------------------------------------------------------------
    // implements Matchable<BaseMatcher>
    @Override
    public void identify(BaseMatcher __matcher__) {
        // Same dispatch for the matcher's action method.
        __matcher__.action(this);
    }

    /**
     * Returns this without any check, so the call can be chained.
     */
    public final Element_hNONE checkRequiredAttrs() {
        return this;
    }

    // ------------------------------------------------------------------------
    // getInterfaceInfo
    // --------------------------------------------------------------
    @User
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Builds a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_hNONE.class);
    }

}
