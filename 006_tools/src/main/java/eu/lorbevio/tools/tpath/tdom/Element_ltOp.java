/*
 * Represents the ltOp element of a typed document tree, an element with no attributes and no
 * content, and builds instances from direct composition, a DOM element or content mapping, a SAX
 * event stream, or a binary stream. The static lookahead methods check whether the next SAX start
 * tag, or the next child in an iterator of built elements, is this element, and the star, plus and
 * optional helpers loop on them to collect repetitions. Parse and decode factories are handed out
 * as closures that are created on first request and cached in static fields. Visitors and matchers
 * reach the element by double dispatch through host and identify.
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

/**
 * auto-generated element class
 */
@Undocumented
public class Element_ltOp extends Element_relationalOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Identifies this element among the generated element classes; lookahead and semiparse compare
     * it with getTagIndex of the next element, so an element reporting 52 is accepted and one
     * reporting 61 is rejected.
     */
    public final static int TAG_INDEX = 52;

    public final static String TAG_NAME = "ltOp";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Holds only the local name ltOp and no namespace, matching the empty namespaceURI; the SAX
     * lookahead, start-tag and end-tag matching all use this value.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Cache for getParseClosure; it stays null until the first request and afterwards holds the
     * one shared closure.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, RuntimeException> parseClosure = null;

    /**
     * Cache for getDecodeClosure, filled on first request in the same way as parseClosure.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, RuntimeException> decodeClosure = null;

    /** Konstruktor für flexible Komposition */
    public Element_ltOp()
    {
        // Passes the fixed name to the superclass before the setter runs, so an element built this
        // way always carries the ltOp name.
        super(Element_ltOp.name);
        set();
    }

    /** Vollständige Parametrisierung, für Parsing aus DOM */
    private Element_ltOp(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Leaves all construction to the superclass DOM constructor; the extension and listener
        // arguments are not passed on.
        super(element);
    }

    /** Parametrisierung über ein ContentMapping */
    Element_ltOp(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Pulls the DOM element out of the mapping with the inherited extractElement and then
        // takes the DOM constructor path.
        this(extractElement(mapping), extension, listener);
    }

    /** Vollständige Parametrisierung */
    @SafeVarargs
    private Element_ltOp(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        super(Element_ltOp.name);
        // Hands the supplied content to the inherited semiparseEmpty before the setter runs; any
        // TdomContentException it throws ends construction.
        semiparseEmpty(substantialContent);
        set();
    }

    /** composition */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ltOp(@Opt Attributes attributes, TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        // Builds the element through the private constructor first; attributes are applied only
        // afterwards and only when the argument is non-null, so a null Attributes object is
        // allowed.
        this(TypedAttribute.__preAtts, substantialContent);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    /** flat family */
    @SafeVarargs
    public Element_ltOp(TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        // Same as the attribute-taking constructor called with null attributes.
        this(TypedAttribute.__preAtts, substantialContent);
    }

    /** setter */
    public void set()
    {
    }

    /**
     * Binary encoding; this element has no attributes and no content.
     */
    @Override
    final public void encode(EncodingOutputStream stream, Extension extension) throws IOException
    {
    }

    /** Binary decoding */
    static Element_ltOp decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
    {
        // Reads nothing from the stream, which matches encode writing nothing, so the stream
        // position is unchanged and the next element decodes from the same place.
        return new Element_ltOp();
    }

    /**
     * polymorphic abstract methods
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> path_)
    {
    }

    /**
     * Lets callers holding only the base Element type identify this class by number instead of by
     * an instanceof test.
     */
    @Override
    final public int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * parsing from DOM
     */
    static Element_ltOp parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Factory for DOM input that forwards every argument unchanged to the private DOM
        // constructor.
        return new Element_ltOp(element, extension, listener);
    }

    /**
     * parsing from a content mapping
     * <br>
     * Hier wird jeder Aufruf der Einfachheit halber direkt an den Konstruktor durchgereicht.
     */
    static Element_ltOp parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_ltOp(mapping, extension, listener);
    }

    /**
     * Creates the closure on the first call and returns that same cached object on every later
     * call.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_ltOp, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_ltOp, Element, Extension, RuntimeException>()
            {
                // Routes mapping input to the ContentMapping overload of parse.
                @Override
                public Element_ltOp newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    return Element_ltOp.parse(mapping, extension, listener);
                }

                // Routes SAX input to the streaming parse, which also notifies the listener.
                @Override
                public Element_ltOp newInstance(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    return Element_ltOp.parse(saxEventStream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Follows the same lazy creation and caching scheme as getParseClosure, but for binary
     * decoding.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_ltOp, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_ltOp, Extension, RuntimeException>()
            {
                @Override
                public Element_ltOp newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
                {
                    return Element_ltOp.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Collects zero or more consecutive ltOp elements; with no match at the stream head, an empty
     * array is returned and nothing is consumed.
     */
    static Element_ltOp[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_ltOp> list = new ArrayList<>();
        while (lookahead(stream, extension, false)) {
            list.add(parse(stream, extension, listener));
        }
        return list.toArray(new Element_ltOp[list.size()]);
    }

    /**
     * Calls parse once before any lookahead, so at least one element is always taken and whatever
     * parse does on a mismatch surfaces from here.
     */
    static Element_ltOp[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_ltOp> list = new ArrayList<>();
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_ltOp[list.size()]);
    }

    /**
     * Returns null rather than throwing when the next start tag is not ltOp.
     */
    static Element_ltOp parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
    }

    /**
     * lookahead
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean ignoreWhitespace)
    {
        // Decides solely by the name of the upcoming start element; the extension and whitespace
        // arguments do not change the result.
        if (stream.lookaheadStartElement(Element_ltOp.name)) {
            return true;
        }
        return false;
    }

    /**
     * parsing
     */
    @SuppressWarnings("unchecked")
    public static Element_ltOp parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        // Start location is captured before the start tag is matched, so the recorded range begins
        // at the tag itself.
        Location startloc_ = stream.getLocation();
        // ---------------------------------------------------------------- [matchStartElement]
        matchStartElement(stream, name);
        // ---------------------------------------------------------------- [preceedingEthereals]
        List ethereals_0_ = extractEthereals(stream);
        // ---------------------------------------------------------------- [matchEndElement]
        Location endloc_ = stream.getLocation();
        // endloc_ is read before matchEndElement, so the stored end location is the position just
        // before the end tag is matched.
        matchEndElement(stream, name);
        // ---------------------------------------------------------------- [construction]
        Element_ltOp instance_ = new Element_ltOp();
        // Location is set right after construction, before ethereals are added and before the
        // listener sees the instance.
        instance_.setLocation(startloc_, endloc_);
        // ---------------------------------------------------------------- [content]
        if (!ethereals_0_.isEmpty()) {
            // Ethereals found between the start and end tags are stored as preceding ethereals,
            // because the element has no content to attach them to.
            instance_.getPrecedingEthereals().addAll(ethereals_0_);
        }
        // ---------------------------------------------------------------- [trailingEthereals]
        List ethereals_1_ = extractEthereals(stream);
        if (!ethereals_1_.isEmpty()) {
            // Ethereals after the end tag go to the trailing list of the ethereal container; they
            // are read before the listener call, so the listener receives a fully built instance.
            instance_.getEtherealContainer().getTrailingEthereals().addAll(ethereals_1_);
        }
        // ---------------------------------------------------------------- [listener]
        if (listener != null)
            listener.element(instance_);
        // ---------------------------------------------------------------- [return]
        return instance_;
    }

    /**
     * Iterator counterpart of parseStar: it takes matching elements from the iterator until the
     * next one has a different tag index or none remain, and returns an empty array if none match.
     */
    static Element_ltOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        ArrayList<Element_ltOp> list = new ArrayList<Element_ltOp>();
        while (lookahead(mli_, false)) {
            list.add(semiparse(mli_));
        }
        return list.toArray(new Element_ltOp[list.size()]);
    }

    /**
     * The first semiparse call runs without a lookahead, so an exhausted iterator throws
     * TdomContentEndException and a non-matching element throws TdomContentException.
     */
    static Element_ltOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        ArrayList<Element_ltOp> list = new ArrayList<Element_ltOp>();
        do {
            list.add(semiparse(mli_));
        } while (lookahead(mli_, false));
        return list.toArray(new Element_ltOp[list.size()]);
    }

    /**
     * Returns null when the iterator is exhausted or its next element is not ltOp, leaving the
     * iterator untouched.
     */
    @Opt
    static Element_ltOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        return lookahead(mli_, false) ? semiparse(mli_) : null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mli_, boolean ww)
    {
        // Tests hasNext first so that lookahead(0) is never requested on an exhausted iterator;
        // the second argument has no effect on the result.
        return mli_.hasNext() && mli_.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Peeks before consuming, so on a mismatch the offending element is still in the iterator for
     * the caller to examine.
     */
    static Element_ltOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        if (!mli_.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element next = mli_.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX) {
            // The cast depends on tag index 52 identifying only Element_ltOp instances; next()
            // consumes the element that lookahead(0) just inspected.
            return (Element_ltOp) mli_.next();
        } else {
            // The exception carries the name of the unexpected element, for example minusOp when
            // the next tag index is 61.
            throw new TdomContentException(null, next.getName());
        }
    }

    /**
     * Implementor of visitor
     */
    @Override
    public void host(Visitor visitor)
    {
        // Passing this with its static type selects the visitor overload for Element_ltOp.
        visitor.visit(this);
    }

    /**
     * Implementor of identification
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same double dispatch as host, selecting the matcher action overload for this type.
        matcher.action(this);
    }

    /**
     * Null-operation for syntactically mandatory attributes
     */
    public final Element_ltOp checkRequiredAttrs()
    {
        // Nothing is checked because the element declares no attributes; returning this lets the
        // call be chained.
        return this;
    }

    /**
     * Metainformation
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_ltOp.class);
    }
}
