/*
 * Represents the minusOp element of a typed document tree, which carries neither attributes nor
 * content, and builds it from direct composition, a DOM element or content mapping, a SAX event
 * stream, or binary input. The lookahead methods test whether the next SAX start tag, or the next
 * child in an iterator of built elements, is minusOp; the star, plus and optional helpers repeat
 * those tests to gather sequences. Parse and decode factories are provided as closures that are
 * created on the first request and cached in static fields. Visitors and matchers reach the
 * element by double dispatch through host and identify.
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
public class Element_minusOp extends Element_additiveOp implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Number that identifies this class in lookahead and semiparse: a next element reporting 61 is
     * taken, while one reporting 52 (ltOp) is refused.
     */
    public final static int TAG_INDEX = 61;

    public final static String TAG_NAME = "minusOp";

    public final static String namespaceURI = "";

    final static String prefix = "";

    final static String localName = "";

    /**
     * Built from the local name alone with no namespace, in line with the empty namespaceURI; this
     * value drives SAX lookahead and both tag matches in parse.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Holds the parse closure after the first call to getParseClosure and is null before that
     * call.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.ParsingConstructor<? extends Element_minusOp, Element, Extension, RuntimeException> parseClosure = null;

    /**
     * Holds the decode closure once getDecodeClosure has first been called.
     */
    @SuppressWarnings("unchecked")
    private static TypedContent.DecodingConstructor<? extends Element_minusOp, Extension, RuntimeException> decodeClosure = null;

    /** Konstruktor für flexible Komposition */
    public Element_minusOp()
    {
        // Fixes the element name through the superclass before running the empty setter.
        super(Element_minusOp.name);
        set();
    }

    /** Vollständige Parametrisierung, für Parsing aus DOM */
    private Element_minusOp(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Leaves construction entirely to the superclass DOM constructor; extension and listener
        // go no further.
        super(element);
    }

    /** Parametrisierung über ein ContentMapping */
    Element_minusOp(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Obtains the DOM element from the mapping through the inherited extractElement, then
        // continues as DOM parsing.
        this(extractElement(mapping), extension, listener);
    }

    /** Vollständige Parametrisierung */
    @SafeVarargs
    private Element_minusOp(TypedAttribute.__PreAtts preAtts, TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        super(Element_minusOp.name);
        // Gives the content arguments to the inherited semiparseEmpty ahead of the setter; a
        // TdomContentException raised there aborts construction.
        semiparseEmpty(substantialContent);
        set();
    }

    /** composition */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_minusOp(@Opt Attributes attributes, TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        // Construction goes through the private constructor first, and attributes are applied
        // afterwards only when they are not null.
        this(TypedAttribute.__preAtts, substantialContent);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    /** flat family */
    @SafeVarargs
    public Element_minusOp(TypedSubstantial<Extension>... substantialContent) throws TdomContentException
    {
        // Behaves like the attribute-taking constructor with null attributes.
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
    static Element_minusOp decode(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
    {
        // Consumes no bytes, in keeping with encode writing none, so the stream stays positioned
        // at the following element.
        return new Element_minusOp();
    }

    /**
     * polymorphic abstract methods
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> path_)
    {
    }

    /**
     * Allows code that holds only the Element base type to tell this class apart by number.
     */
    @Override
    final public int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * parsing from DOM
     */
    static Element_minusOp parse(org.w3c.dom.Element element, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        // Factory for DOM input that forwards all arguments to the private DOM constructor.
        return new Element_minusOp(element, extension, listener);
    }

    /**
     * parsing from a content mapping
     * <br>
     * Hier wird jeder Aufruf der Einfachheit halber direkt an den Konstruktor durchgereicht.
     */
    static Element_minusOp parse(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
    {
        return new Element_minusOp(mapping, extension, listener);
    }

    /**
     * On the first call, creates the anonymous closure and stores it in parseClosure; every later
     * call returns that cached object.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.ParsingConstructor<? extends Element_minusOp, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_minusOp, Element, Extension, RuntimeException>()
            {
                // Mapping input is forwarded to the ContentMapping overload of parse.
                @Override
                public Element_minusOp newInstance(ContentMapping mapping, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomContentException
                {
                    return Element_minusOp.parse(mapping, extension, listener);
                }

                // SAX input is forwarded to the streaming parse, which also informs the listener.
                @Override
                public Element_minusOp newInstance(SAXEventStream saxEventStream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
                {
                    return Element_minusOp.parse(saxEventStream, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Uses the same create-once caching as getParseClosure, applied to the decoding factory.
     */
    @SuppressWarnings("unchecked")
    static TypedContent.DecodingConstructor<? extends Element_minusOp, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_minusOp, Extension, RuntimeException>()
            {
                @Override
                public Element_minusOp newInstance(DecodingInputStream stream, Extension extension) throws IOException, TdomContentException
                {
                    return Element_minusOp.decode(stream, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Gathers zero or more adjacent minusOp elements and yields an empty array, consuming nothing,
     * when the stream head does not match.
     */
    static Element_minusOp[] parseStar(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_minusOp> list = new ArrayList<>();
        while (lookahead(stream, extension, false)) {
            list.add(parse(stream, extension, listener));
        }
        return list.toArray(new Element_minusOp[list.size()]);
    }

    /**
     * Parses once before any lookahead, so it always takes at least one element and passes on
     * whatever parse does when the head is not minusOp.
     */
    static Element_minusOp[] parsePlus(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        ArrayList<Element_minusOp> list = new ArrayList<>();
        do {
            list.add(parse(stream, extension, listener));
        } while (lookahead(stream, extension, false));
        return list.toArray(new Element_minusOp[list.size()]);
    }

    /**
     * Gives null instead of an error when minusOp is not next.
     */
    static Element_minusOp parseOptional(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        return lookahead(stream, extension, false) ? parse(stream, extension, listener) : null;
    }

    /**
     * lookahead
     */
    static boolean lookahead(SAXEventStream stream, Extension extension, boolean ignoreWhitespace)
    {
        // Only the name of the next start element decides the result; the extension and whitespace
        // flag are ignored.
        if (stream.lookaheadStartElement(Element_minusOp.name)) {
            return true;
        }
        return false;
    }

    /**
     * parsing
     */
    @SuppressWarnings("unchecked")
    public static Element_minusOp parse(SAXEventStream stream, Extension extension, TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag is matched so the recorded location includes the opening tag.
        Location startloc_ = stream.getLocation();
        // ---------------------------------------------------------------- [matchStartElement]
        matchStartElement(stream, name);
        // ---------------------------------------------------------------- [preceedingEthereals]
        List ethereals_0_ = extractEthereals(stream);
        // ---------------------------------------------------------------- [matchEndElement]
        Location endloc_ = stream.getLocation();
        // The end location was read just before this call, so it marks the point ahead of the end
        // tag rather than after it.
        matchEndElement(stream, name);
        // ---------------------------------------------------------------- [construction]
        Element_minusOp instance_ = new Element_minusOp();
        // The location is assigned before any ethereals are attached and before the listener is
        // called.
        instance_.setLocation(startloc_, endloc_);
        // ---------------------------------------------------------------- [content]
        if (!ethereals_0_.isEmpty()) {
            // Because the element has no content, any ethereals between its two tags are recorded
            // as preceding ethereals.
            instance_.getPrecedingEthereals().addAll(ethereals_0_);
        }
        // ---------------------------------------------------------------- [trailingEthereals]
        List ethereals_1_ = extractEthereals(stream);
        if (!ethereals_1_.isEmpty()) {
            // Ethereals following the end tag become trailing ethereals of the container, and they
            // are collected before the listener runs, so the listener gets the complete instance.
            instance_.getEtherealContainer().getTrailingEthereals().addAll(ethereals_1_);
        }
        // ---------------------------------------------------------------- [listener]
        if (listener != null)
            listener.element(instance_);
        // ---------------------------------------------------------------- [return]
        return instance_;
    }

    /**
     * Takes minusOp elements from the iterator while the next one has tag index 61, and returns an
     * empty array when the first does not.
     */
    static Element_minusOp[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        ArrayList<Element_minusOp> list = new ArrayList<Element_minusOp>();
        while (lookahead(mli_, false)) {
            list.add(semiparse(mli_));
        }
        return list.toArray(new Element_minusOp[list.size()]);
    }

    /**
     * Because the first semiparse runs unchecked, an empty iterator raises TdomContentEndException
     * and a different element raises TdomContentException.
     */
    static Element_minusOp[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        ArrayList<Element_minusOp> list = new ArrayList<Element_minusOp>();
        do {
            list.add(semiparse(mli_));
        } while (lookahead(mli_, false));
        return list.toArray(new Element_minusOp[list.size()]);
    }

    /**
     * Yields null, without advancing the iterator, when nothing remains or the next element is not
     * minusOp.
     */
    @Opt
    static Element_minusOp semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        return lookahead(mli_, false) ? semiparse(mli_) : null;
    }

    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mli_, boolean ww)
    {
        // hasNext is tested before lookahead(0), so an exhausted iterator just gives false; the
        // flag argument does not affect the result.
        return mli_.hasNext() && mli_.lookahead(0).getTagIndex() == TAG_INDEX;
    }

    /**
     * Inspects the next element without consuming it, so a mismatch leaves that element in the
     * iterator.
     */
    static Element_minusOp semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mli_) throws TdomContentException
    {
        if (!mli_.hasNext()) {
            throw new TdomContentEndException(null);
        }
        Element next = mli_.lookahead(0);
        if (next.getTagIndex() == TAG_INDEX) {
            // The cast relies on tag index 61 being reported only by Element_minusOp; next()
            // removes the very element inspected above.
            return (Element_minusOp) mli_.next();
        } else {
            // The exception reports the unexpected element's name, for instance ltOp when its tag
            // index is 52.
            throw new TdomContentException(null, next.getName());
        }
    }

    /**
     * Implementor of visitor
     */
    @Override
    public void host(Visitor visitor)
    {
        // Calling visit with this statically typed as Element_minusOp selects the matching visitor
        // overload.
        visitor.visit(this);
    }

    /**
     * Implementor of identification
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        // Selects the matcher's action overload for this type, the same way host does for
        // visitors.
        matcher.action(this);
    }

    /**
     * Null-operation for syntactically mandatory attributes
     */
    public final Element_minusOp checkRequiredAttrs()
    {
        // No checks are needed because the element has no attributes; returning this lets calls be
        // chained.
        return this;
    }

    /**
     * Metainformation
     */
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a fresh ElementInfo on every call that links the element name to this class.
        return new TypedDTD.ElementInfo(name, Element_minusOp.class);
    }
}
