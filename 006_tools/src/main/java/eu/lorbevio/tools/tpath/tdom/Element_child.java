/*
 * Typed representation of an empty element tagged "child", a subtype of Element_axisName, together
 * with the routes that create one. SAX parsing matches the start and end tags, records their
 * locations and attaches any ethereals found inside and after the element. Semiparsing instead
 * takes already built elements from a lookahead iterator and accepts only those whose tag index is
 * 15. The Star, Plus and Optional variants loop over the single-item lookahead and parse methods.
 * Lazily cached closures hand parse and decode to generic TypedContent code, and host and identify
 * dispatch this instance to a Visitor or a BaseMatcher.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/** Generated API class for DTD element "child" */
@Undocumented
public class Element_child
        extends Element_axisName
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * The iterator-based lookahead and semiparse compare queued elements' getTagIndex() against
     * this value, and the cast in semiparse depends on it identifying this class.
     */
    public final static int TAG_INDEX = 15;
    public final static String TAG_NAME = "child";

    // ==========================================================================
    // Common data to all TypedElements contained in this class
    // ==========================================================================
    public final static String namespaceURI = "";
    /**
     * Both stay empty; the name field below is built from TAG_NAME alone and does not use them.
     */
    static final String prefix = "";
    static final String localName = "";
    /**
     * The constructors, the SAX lookahead and the start and end tag matching all use this one
     * name, so the tag is defined only through TAG_NAME.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    // ==========================================================================

    // -----------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------
    /** Constructor for pure programmatic construction (see TypedNode). */
    public Element_child() {
        // Only the static name is passed up, and set() is an empty hook here, so the new instance
        // carries nothing beyond its name.
        super(name);
        set();
    }

    /**
     * This is the DOM path, reached through the ContentMapping constructor; context and
     * parseListener go unused because there are no sub-items to parse or report.
     */
    private Element_child(final org.w3c.dom.Element elem,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        super(elem);
        // super-call must be the first

        // no sub-items
    }

    /* package */Element_child(final ContentMapping mapping,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // The DOM element is unwrapped from the mapping with extractElement and handed to the DOM
        // constructor, so both construction paths share one initialisation.
        this(extractElement(mapping),
                context,
                parseListener);
    }

    /**
     * This is the shared target of the two public varargs constructors; the __PreAtts marker does
     * nothing except select this overload.
     */
    @SafeVarargs
    private Element_child(final TypedAttribute.__PreAtts containerPlaceholder,
            final TypedSubstantial<Extension> ...subitems)
            throws TdomContentException {
        super(name);
        // semiparseEmpty receives the caller's subitems for an element that has no content model;
        // whatever it does with a non-empty array is decided there.
        semiparseEmpty(subitems);
        set();
    }

    /**
     * Convenience constructor for direct creation of the content of TypedContent
     * elements in this DTD. The generated elements are tree-bound.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_child(@Opt final Attributes atts,
            final TypedSubstantial<Extension> ...subitems)
            throws TdomContentException {
        // Attributes are applied only after the subitems were handled. A null atts skips attribute
        // setup and leaves the same instance the subitems-only constructor builds.
        this(TypedAttribute.__preAtts, subitems); // initialize
        // cover all ATTLISTs
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    /**
     * The result is identical to calling the Attributes variant with atts set to null.
     */
    @SafeVarargs
    public Element_child(final TypedSubstantial<Extension> ...subitems)
            throws TdomContentException {
        /*
         * Because this constructor must have different erasure than the 'atts'-variant, we need the
         * dummy-Attributs parameter
         */
        this(TypedAttribute.__preAtts, subitems);
    }

    /** automatic no-op */
    public void set() {}

    // -----------------------------------------------------------------
    // I/O
    // -----------------------------------------------------------------
    @Override
    public final void encode(EncodingOutputStream eos,
            final Extension context)
            throws IOException {
        // no sub-items
    }

    /* package */static Element_child decode(DecodingInputStream dis,
            final Extension context) throws IOException,
            TdomContentException {
        // no sub-items
        return new Element_child();
    }

    // Element-specific variant
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
        // no sub-items
    }

    /** tag-name */
    @Override
    public final int getTagIndex() {
        // Returns 15, the value that the iterator-based lookahead and semiparse compare against.
        return TAG_INDEX;
    }

    // -----------------------------------------------------------------
    // parsing
    // -----------------------------------------------------------------
    /* package */static Element_child parse(final org.w3c.dom.Element elem,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // This is a thin factory over the private DOM constructor.
        return new Element_child(elem, context, parseListener);
    }

    /* package */static Element_child parse(final ContentMapping mapping,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // The parse closure's ContentMapping method reaches the mapping constructor through this
        // overload.
        return new Element_child(mapping, context, parseListener);
    }

    /**
     * Caches the result of getParseClosure and stays null until that method is first called.
     */
    private static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension,
            RuntimeException> parseClosure = null;

    /* package */static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension,
            RuntimeException> getParseClosure() {
        // The closure is created on the first request and returned unchanged by later calls, so
        // all callers share one instance.
        if (parseClosure == null) {
            // Each newInstance method only forwards to the matching static parse overload, which
            // lets generic code build this element without naming the class.
            parseClosure = new TypedContent.ParsingConstructor<Element_child, Element, Extension,
                    RuntimeException>() {
                @Override
                public Element_child newInstance(final ContentMapping mapping,
                        final Extension context,
                        final TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_child.parse(mapping, context, parseListener);
                }

                @Override
                public Element_child newInstance(
                        final SAXEventStream input,
                        final Extension context,
                        final TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException,
                        TdomContentException {
                    return Element_child.parse(input, context, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Caches the result of getDecodeClosure and is filled on first use, the same way parseClosure
     * is.
     */
    private static TypedContent.DecodingConstructor<? extends Element_child, Extension,
            RuntimeException> decodeClosure = null;

    /* package */static TypedContent.DecodingConstructor<? extends Element_child, Extension,
            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_child, Extension,
                    RuntimeException>() {
                @Override
                public Element_child newInstance(final DecodingInputStream input,
                        final Extension context)
                        throws IOException,
                        TdomContentException {
                    // decode reads nothing from the input and returns a fresh empty element, which
                    // matches encode writing nothing.
                    return Element_child.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    /* package */static Element_child[] parseStar(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        final ArrayList<Element_child> l = new ArrayList<Element_child>();
        // This collects consecutive "child" elements while the next event is their start tag. For
        // two child elements followed by a comment it returns an array of length 2 and leaves the
        // comment for the caller; with no match the array is empty.
        while (lookahead(parser, context, false))
            l.add(parse(parser, context, parseListener));
        return l.toArray(new Element_child[l.size()]);
    }

    /* package */static Element_child[] parsePlus(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        final ArrayList<Element_child> l = new ArrayList<Element_child>();
        // parse runs before any lookahead, so an array returned normally holds at least one
        // element; if the next event is not a child start tag, matchStartElement is left to deal
        // with it.
        do
            l.add(parse(parser, context, parseListener));
        while (lookahead(parser, context, false));
        return l.toArray(new Element_child[l.size()]);
    }

    /* package */static Element_child parseOptional(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        // Gives null when the next start tag belongs to another element.
        if (lookahead(parser, context, false))
            return parse(parser, context, parseListener);

        return null;
    }

    /* package */static boolean lookahead(final SAXEventStream parser,
            final Extension context,
            @SuppressWarnings("unused") final boolean alwaysTrue/* ensure erasure difference */) {
        // Only the element name decides the result; context and the boolean flag are ignored.
        if (parser.lookaheadStartElement(name))
            return true;
        return false;
    }

    // ..canonical...........................................................
    public static Element_child parse(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        // l1 is taken before the start tag is consumed, so the recorded range begins at the start
        // tag.
        final Location l1 = parser.getLocation();
        Location l2;
        matchStartElement(parser, name);
        // Ethereals lying between the start and end tag are the only content this element can
        // have; they are attached below as preceding ethereals.
        List l = extractEthereals(parser);
        // l2 is read before the end tag is matched, so the range ends where the end tag begins.
        l2 = parser.getLocation();
        matchEndElement(parser, name);
        // The result is created only after both tags have matched, so if matching fails with an
        // exception, no element exists and the listener is never called.
        final Element_child result = new Element_child();
        result.setLocation(l1, l2);
        if (!l.isEmpty())
            result.getPrecedingEthereals().addAll(l);
        // A second extraction picks up ethereals that follow the end tag, and they are stored as
        // trailing ethereals in the ethereal container.
        l = extractEthereals(parser);
        if (!l.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(l);
        // The listener is notified last, so it sees the element with its location and ethereals
        // already attached; a null listener simply skips this step.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    //========================================================================
    // semiparsing style
    //========================================================================
    /* package */static Element_child[] semiparseStar(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        ArrayList<Element_child> result = new ArrayList<Element_child>();
        // This is the iterator counterpart of parseStar: it takes queued elements in order while
        // the head has tag index 15, and returns an empty array when the first one does not.
        while (lookahead(elemStream, false))
            result.add(semiparse(elemStream));
        return result.toArray(new Element_child[result.size()]);
    }

    /* package */static Element_child[] semiparsePlus(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        ArrayList<Element_child> result = new ArrayList<Element_child>();
        do {
            // The first semiparse runs unchecked, so an exhausted stream raises
            // TdomContentEndException and a head with another tag raises TdomContentException.
            result.add(semiparse(elemStream));
        } while (lookahead(elemStream, false));
        return result.toArray(new Element_child[result.size()]);
    }

    /** Return list item or 'null' */
    /* package */@Opt static Element_child semiparseOptional(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        // Gives null when the stream is empty or its head is a different element.
        if (lookahead(elemStream, false))
            return semiparse(elemStream);
        return null;
    }

    /* package */static boolean lookahead(
            final Iterators.MultipleLookaheadIterator<? extends Element> tdomStream,
            @SuppressWarnings("unused") final boolean alwaysTrue/* ensure erasure difference */) {
        // hasNext is checked first, so lookahead(0) is never called on an empty stream.
        if (tdomStream.hasNext())
            if (tdomStream.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        return false;
    }

    /* package */static Element_child semiparse(
            final Iterators.MultipleLookaheadIterator<? extends Element> tdomStream)
            throws TdomContentException {
        // Obtain the next element
        if (!tdomStream.hasNext())
            throw new TdomContentEndException(null);
        // The head is inspected through lookahead(0), and next() is called only when the tag index
        // matches.
        Element item = tdomStream.lookahead(0);
        if (item.getTagIndex() == TAG_INDEX)
            return (Element_child)tdomStream.next();
        // The exception carries the name of the unexpected element, for example a comment head
        // where a child is required.
        throw new TdomContentException(null, item.getName());
    }

    //======================================================================

    // -----------------------------------------------------------------
    // Standard API
    // -----------------------------------------------------------------
    @Override
    public void host(final Visitor v) {
        // Since this has static type Element_child here, the most specific visit overload
        // accepting Element_child is chosen.
        v.visit(this);
    }

    @Override
    public void identify(final BaseMatcher m) {
        // The matcher's action overload is chosen from the static type Element_child in the same
        // way.
        m.action(this);
    }

    // universal post-caller for required attributes
    public final Element_child checkRequiredAttrs() {
        // There are no required attributes to verify, so the same instance is returned without any
        // checks.
        return this;
    }

    // Interface compatibility info:
    // String elemName
    // Class<? extends Element> elemClass
    /** ElementInfo for the equational type programming interface */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // This pairs the element name with this class, and a new ElementInfo is built on every
        // call.
        return new TypedDTD.ElementInfo(name, Element_child.class);
    }
}
