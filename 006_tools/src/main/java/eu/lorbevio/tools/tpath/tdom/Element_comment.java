/*
 * Typed representation of an empty element tagged "comment", a subtype of Element_nodeType, with
 * the ways such an element is built, read and dispatched. From a SAX event stream, parse matches
 * the start and end tags, stores the location range and moves ethereals onto the new instance.
 * From a lookahead iterator of existing elements, semiparse accepts the head only when its tag
 * index is 29. Star, Plus and Optional wrap these single-item methods, and lazily created closures
 * expose parse and decode to generic TypedContent code. host and identify route the instance to a
 * Visitor or a BaseMatcher.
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

/** Generated API class for DTD element "comment" */
@Undocumented
public class Element_comment
        extends Element_nodeType
        implements Visitable<Visitor>, Matchable<BaseMatcher> {
    /**
     * This is 29, the value getTagIndex returns; semiparse casts an iterator head to this class
     * only when the head reports this index.
     */
    public final static int TAG_INDEX = 29;
    public final static String TAG_NAME = "comment";

    // ==========================================================================
    // Common data to all TypedElements contained in this class
    // ==========================================================================
    public final static String namespaceURI = "";
    /**
     * These are left empty, and the NamespaceName below is made from TAG_NAME without them.
     */
    static final String prefix = "";
    static final String localName = "";
    /**
     * The same name is passed to the superclass and used both for SAX lookahead and for matching
     * the start and end tags.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);
    // ==========================================================================

    // -----------------------------------------------------------------
    // Constructors
    // -----------------------------------------------------------------
    /** Constructor for pure programmatic construction (see TypedNode). */
    public Element_comment() {
        // set() does nothing in this class, so the instance holds only the name passed up here.
        super(name);
        set();
    }

    /**
     * DOM constructor, reached from the ContentMapping constructor; since the element has no
     * sub-items, context and parseListener are not read.
     */
    private Element_comment(final org.w3c.dom.Element elem,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        super(elem);
        // super-call must be the first

        // no sub-items
    }

    /* package */Element_comment(final ContentMapping mapping,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // extractElement pulls the DOM element out of the mapping, and the work continues in the
        // DOM constructor.
        this(extractElement(mapping),
                context,
                parseListener);
    }

    /**
     * Both public varargs constructors end here; the __PreAtts argument exists only to pick this
     * overload.
     */
    @SafeVarargs
    private Element_comment(final TypedAttribute.__PreAtts containerPlaceholder,
            final TypedSubstantial<Extension> ...subitems)
            throws TdomContentException {
        super(name);
        // semiparseEmpty is given the subitems for an element with no content, and how a non-empty
        // array is treated is up to that method.
        semiparseEmpty(subitems);
        set();
    }

    /**
     * Convenience constructor for direct creation of the content of TypedContent
     * elements in this DTD. The generated elements are tree-bound.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_comment(@Opt final Attributes atts,
            final TypedSubstantial<Extension> ...subitems)
            throws TdomContentException {
        // The attribute step runs after subitem handling, and a null atts leaves the element
        // without any attribute initialisation.
        this(TypedAttribute.__preAtts, subitems); // initialize
        // cover all ATTLISTs
        if (atts != null)
            initAttrsSafe(null, null, atts);
    }

    /**
     * Behaves the same as the Attributes constructor called with atts set to null.
     */
    @SafeVarargs
    public Element_comment(final TypedSubstantial<Extension> ...subitems)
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

    /* package */static Element_comment decode(DecodingInputStream dis,
            final Extension context) throws IOException,
            TdomContentException {
        // no sub-items
        return new Element_comment();
    }

    // Element-specific variant
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out) {
        // no sub-items
    }

    /** tag-name */
    @Override
    public final int getTagIndex() {
        // Yields 29, which both iterator-based lookahead and semiparse test against.
        return TAG_INDEX;
    }

    // -----------------------------------------------------------------
    // parsing
    // -----------------------------------------------------------------
    /* package */static Element_comment parse(final org.w3c.dom.Element elem,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // Factory for DOM input that simply calls the private DOM constructor.
        return new Element_comment(elem, context, parseListener);
    }

    /* package */static Element_comment parse(final ContentMapping mapping,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException {
        // getParseClosure's ContentMapping variant arrives at the mapping constructor through this
        // overload.
        return new Element_comment(mapping, context, parseListener);
    }

    /**
     * Holds the closure built by getParseClosure and is null before the first call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension,
            RuntimeException> parseClosure = null;

    /* package */static TypedContent.ParsingConstructor<? extends Element_comment, Element, Extension,
            RuntimeException> getParseClosure() {
        // The closure is constructed once and later calls return that same object.
        if (parseClosure == null) {
            // Both newInstance methods just delegate to the static parse overloads, so generic
            // TypedContent code can create this element from a mapping or a SAX stream.
            parseClosure = new TypedContent.ParsingConstructor<Element_comment, Element, Extension,
                    RuntimeException>() {
                @Override
                public Element_comment newInstance(final ContentMapping mapping,
                        final Extension context,
                        final TypedNode.ParseListener<Element> parseListener)
                        throws TdomContentException {
                    return Element_comment.parse(mapping, context, parseListener);
                }

                @Override
                public Element_comment newInstance(
                        final SAXEventStream input,
                        final Extension context,
                        final TypedNode.ParseListener<Element> parseListener)
                        throws TdomXmlException,
                        TdomContentException {
                    return Element_comment.parse(input, context, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Holds the decode closure and is created lazily in the same way as parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_comment, Extension,
            RuntimeException> decodeClosure = null;

    /* package */static TypedContent.DecodingConstructor<? extends Element_comment, Extension,
            RuntimeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_comment, Extension,
                    RuntimeException>() {
                @Override
                public Element_comment newInstance(final DecodingInputStream input,
                        final Extension context)
                        throws IOException,
                        TdomContentException {
                    // Nothing is read from the input stream; decode returns a new empty element,
                    // just as encode writes nothing.
                    return Element_comment.decode(input, context);
                }
            };
        }
        return decodeClosure;
    }

    /* package */static Element_comment[] parseStar(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        final ArrayList<Element_comment> l = new ArrayList<Element_comment>();
        // The loop keeps parsing while the next start tag is "comment". Three comment elements
        // followed by a child give an array of length 3, with the child left unread here; no match
        // gives an empty array.
        while (lookahead(parser, context, false))
            l.add(parse(parser, context, parseListener));
        return l.toArray(new Element_comment[l.size()]);
    }

    /* package */static Element_comment[] parsePlus(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        final ArrayList<Element_comment> l = new ArrayList<Element_comment>();
        // The first parse happens without a lookahead check, so a normal return always yields at
        // least one element, and a wrong start tag is left to matchStartElement.
        do
            l.add(parse(parser, context, parseListener));
        while (lookahead(parser, context, false));
        return l.toArray(new Element_comment[l.size()]);
    }

    /* package */static Element_comment parseOptional(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        // Gives null when the upcoming start tag belongs to a different element.
        if (lookahead(parser, context, false))
            return parse(parser, context, parseListener);

        return null;
    }

    /* package */static boolean lookahead(final SAXEventStream parser,
            final Extension context,
            @SuppressWarnings("unused") final boolean alwaysTrue/* ensure erasure difference */) {
        // The decision rests only on the element name; context and the flag play no part.
        if (parser.lookaheadStartElement(name))
            return true;
        return false;
    }

    // ..canonical...........................................................
    public static Element_comment parse(final SAXEventStream parser,
            final Extension context,
            final TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException,
            TdomContentException {
        // l1 is captured before the start tag is matched, marking where the element begins.
        final Location l1 = parser.getLocation();
        Location l2;
        matchStartElement(parser, name);
        // Whatever ethereals sit between the two tags are gathered here and later added to the
        // result's preceding ethereals.
        List l = extractEthereals(parser);
        // l2 is taken before the end tag is consumed, so the stored range stops at the start of
        // the end tag.
        l2 = parser.getLocation();
        matchEndElement(parser, name);
        // The instance is built only once both tags have matched, so a matching failure leaves
        // nothing behind and the listener is not reached.
        final Element_comment result = new Element_comment();
        result.setLocation(l1, l2);
        if (!l.isEmpty())
            result.getPrecedingEthereals().addAll(l);
        // Ethereals that come after the end tag go to the trailing list of the ethereal container.
        l = extractEthereals(parser);
        if (!l.isEmpty())
            result.getEtherealContainer().getTrailingEthereals().addAll(l);
        // The listener, if not null, receives the element only after its location and ethereals
        // are in place.
        if (parseListener != null)
            parseListener.element(result);
        return result;
    }

    //========================================================================
    // semiparsing style
    //========================================================================
    /* package */static Element_comment[] semiparseStar(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        ArrayList<Element_comment> result = new ArrayList<Element_comment>();
        // Elements are taken from the iterator while its head has tag index 29, so a head of
        // another type ends the loop and an empty array comes back.
        while (lookahead(elemStream, false))
            result.add(semiparse(elemStream));
        return result.toArray(new Element_comment[result.size()]);
    }

    /* package */static Element_comment[] semiparsePlus(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        ArrayList<Element_comment> result = new ArrayList<Element_comment>();
        do {
            // Because the first call is not guarded, an empty stream raises
            // TdomContentEndException and a non-comment head raises TdomContentException.
            result.add(semiparse(elemStream));
        } while (lookahead(elemStream, false));
        return result.toArray(new Element_comment[result.size()]);
    }

    /** Return list item or 'null' */
    /* package */@Opt static Element_comment semiparseOptional(
            final Iterators.MultipleLookaheadIterator<? extends Element> elemStream)
            throws TdomContentException {
        // Gives null when nothing is left or the head is some other element.
        if (lookahead(elemStream, false))
            return semiparse(elemStream);
        return null;
    }

    /* package */static boolean lookahead(
            final Iterators.MultipleLookaheadIterator<? extends Element> tdomStream,
            @SuppressWarnings("unused") final boolean alwaysTrue/* ensure erasure difference */) {
        // lookahead(0) is reached only after hasNext confirms that there is a head to inspect.
        if (tdomStream.hasNext())
            if (tdomStream.lookahead(0).getTagIndex() == TAG_INDEX)
                return true;
        return false;
    }

    /* package */static Element_comment semiparse(
            final Iterators.MultipleLookaheadIterator<? extends Element> tdomStream)
            throws TdomContentException {
        // Obtain the next element
        if (!tdomStream.hasNext())
            throw new TdomContentEndException(null);
        // The head is examined first, and the stream advances with next() only on a tag index
        // match.
        Element item = tdomStream.lookahead(0);
        if (item.getTagIndex() == TAG_INDEX)
            return (Element_comment)tdomStream.next();
        // The exception reports the name of the element that was found instead, for example a
        // child where a comment is expected.
        throw new TdomContentException(null, item.getName());
    }

    //======================================================================

    // -----------------------------------------------------------------
    // Standard API
    // -----------------------------------------------------------------
    @Override
    public void host(final Visitor v) {
        // The static type of this selects the visit overload that is most specific for
        // Element_comment.
        v.visit(this);
    }

    @Override
    public void identify(final BaseMatcher m) {
        // The action overload is selected by the static type Element_comment as well.
        m.action(this);
    }

    // universal post-caller for required attributes
    public final Element_comment checkRequiredAttrs() {
        // There are no required attributes to check, so the call returns this instance unchanged.
        return this;
    }

    // Interface compatibility info:
    // String elemName
    // Class<? extends Element> elemClass
    /** ElementInfo for the equational type programming interface */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new ElementInfo pairing the element name with this class is created on every call.
        return new TypedDTD.ElementInfo(name, Element_comment.class);
    }
}
