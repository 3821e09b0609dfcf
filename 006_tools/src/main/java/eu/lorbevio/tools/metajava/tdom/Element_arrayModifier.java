/*
 * Represents an element named arrayModifier that holds no attribute fields and no child content,
 * and builds it from four sources: a SAX event stream, a DOM element or content mapping, a
 * lookahead iterator over already typed elements, and a binary decoding stream. SAX parsing
 * consumes the start and end tags, records their locations and attaches the ethereal nodes found
 * inside and after the element. Semiparsing only compares the next element's tag index with 49 and
 * consumes it. The star, plus and optional variants wrap the single-item parsers in a lookahead
 * loop, and lazily built closures let generic code reach parse and decode through one object.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

@Undocumented
public class Element_arrayModifier extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Numeric tag identity checked against getTagIndex during semiparsing; any typed element
     * reporting 49 is treated as this class and cast to it.
     */
    public static final int TAG_INDEX = 49;

    public static final String TAG_NAME = "arrayModifier", namespaceURI = "";

    static final String prefix = "", localName = "";

    /**
     * Name with an empty namespace, used by the no-argument constructor and by the SAX start and
     * end tag checks in parse.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Null until the first call to getParseClosure, which stores the adapter here so later calls
     * get the same instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_arrayModifier, Element, Extension, RuntimeException> parseClosure;

    /**
     * Filled on the first call to getDecodeClosure and reused after that, like parseClosure.
     */
    private static TypedContent.DecodingConstructor<? extends Element_arrayModifier, Extension, RuntimeException> decodeClosure;

    /**
     * Used by SAX parse and by decode; because set() has an empty body, the new element carries
     * only its name.
     */
    public Element_arrayModifier()
    {
        super(name);
        set();
    }

    /**
     * Wraps an existing DOM element; ext and parseListener are not used on this path, so no
     * listener callback fires here, unlike SAX parse.
     */
    private Element_arrayModifier(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        super(element);
    }

    Element_arrayModifier(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        // Extracts the DOM element from the mapping and then follows the same path as the DOM
        // constructor.
        this(Element.extractElement(mapping), ext, parseListener);
    }

    /**
     * The discriminator is never read; it gives this constructor a signature distinct from the
     * public substs-only one, so both public constructors can delegate here.
     */
    @SafeVarargs
    private Element_arrayModifier(TypedAttribute.__PreAtts discr, TypedSubstantial<Extension>... substs) throws TdomContentException
    {
        super(name);
        semiparseEmpty(substs);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_arrayModifier(Attributes attrs, TypedSubstantial<Extension>... substs) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substs);

        // A null attrs skips attribute initialisation entirely; otherwise initAttrsSafe receives
        // them with two null leading arguments.
        if (attrs != null)
        {
            initAttrsSafe(null, null, attrs);
        }

    }

    // Constructor without attributes
    @SafeVarargs
    public Element_arrayModifier(TypedSubstantial<Extension>... substs) throws TdomContentException
    {
        this(TypedAttribute.__preAtts, substs);
    }

    /**
     * Empty body, so callers of set() change nothing.
     */
    public void set()
    {
    }

    /**
     * Writes no bytes, which keeps it in step with decode, which reads none; the stream position
     * is left where it was.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension ext) throws IOException
    {

    }

    /**
     * Returns a fresh element without reading from eis, so an encoded arrayModifier takes up no
     * bytes of its own.
     */
    static Element_arrayModifier decode(DecodingInputStream eis, Extension ext) throws IOException, TdomContentException
    {
        return new Element_arrayModifier();
    }

    /**
     * Empty body: nothing from parsedElts is recorded for this element.
     */
    @SuppressWarnings("unused")
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> parsedElts)
    {
    }

    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_arrayModifier parse(org.w3c.dom.Element element, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_arrayModifier(element, ext, parseListener);
    }

    static Element_arrayModifier parse(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
    {
        return new Element_arrayModifier(mapping, ext, parseListener);
    }

    /**
     * Builds the adapter on first call; its two newInstance overloads forward to the
     * ContentMapping and SAX parse methods of this class.
     */
    static TypedContent.ParsingConstructor<? extends Element_arrayModifier, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_arrayModifier, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_arrayModifier newInstance(ContentMapping mapping, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomContentException
                {
                    return parse(mapping, ext, parseListener);
                }

                @Override
                public Element_arrayModifier newInstance(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener) throws TdomXmlException, TdomContentException
                {
                    return parse(eis, ext, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Same lazy pattern as getParseClosure, forwarding to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_arrayModifier, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_arrayModifier, Extension, RuntimeException>()
            {
                @Override
                public Element_arrayModifier newInstance(DecodingInputStream eis, Extension ext)
                        throws IOException, TdomContentException
                {
                    return decode(eis, ext);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more occurrences: loops while the head is an arrayModifier start tag, so a head of
     * any other kind gives an empty array and consumes nothing.
     */
    static Element_arrayModifier[] parseStar(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_arrayModifier> children = new ArrayList<Element_arrayModifier>();
        while (lookahead(eis, ext, false))
        {
            final Element_arrayModifier child = parse(eis, ext, parseListener);
            children.add(child);
        }
        return children.toArray(new Element_arrayModifier[children.size()]);
    }

    /**
     * One or more occurrences: the first parse runs before any lookahead, so the caller must
     * already know an arrayModifier is at the head. With two adjacent ones it parses both and
     * stops when lookahead rejects the third event.
     */
    static Element_arrayModifier[] parsePlus(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        List<Element_arrayModifier> children = new ArrayList<Element_arrayModifier>();
        do
        {
            final Element_arrayModifier child = parse(eis, ext, parseListener);
            children.add(child);
        }
        while (lookahead(eis, ext, false));
        return children.toArray(new Element_arrayModifier[children.size()]);
    }

    /**
     * Returns null rather than an empty element when the head is not an arrayModifier start tag.
     */
    static Element_arrayModifier parseOptional(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        if (lookahead(eis, ext, false))
            return parse(eis, ext, parseListener);
        else
            return null;
    }

    /**
     * Only the name of the next start element decides the answer; ext and first have no effect.
     */
    static boolean lookahead(SAXEventStream eis, @SuppressWarnings("unused") Extension ext, @SuppressWarnings("unused") boolean first)
    {
        if (eis.lookaheadStartElement(name))
            return true;
        return false;
    }

    public static Element_arrayModifier parse(SAXEventStream eis, Extension ext, TypedNode.ParseListener<Element> parseListener)
            throws TdomXmlException, TdomContentException
    {
        // Taken before the start tag is consumed, so the span begins at the tag itself.
        final Location startLocation = eis.getLocation();
        matchStartElement(eis, name);
        // Ethereals between the start and end tags are gathered here and later stored as the
        // result's preceding ethereals.
        final List precedingThis = extractEthereals(eis);
        // Taken after the inner ethereals but before the end tag is consumed.
        final Location endLocation = eis.getLocation();
        matchEndElement(eis, name);

        // The object is created only after both tags have been consumed, then given the recorded
        // span.
        final Element_arrayModifier result = new Element_arrayModifier();
        result.setLocation(startLocation, endLocation);

        if (!precedingThis.isEmpty())
        {
            result.getPrecedingEthereals().addAll(precedingThis);
        }

        // A second extraction, after the end tag, collects ethereals that follow the element;
        // these go to the container's trailing list, not the preceding one.
        final List trailingThis = extractEthereals(eis);
        if (!trailingThis.isEmpty())
        {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingThis);
        }

        // The listener sees the element only after its locations and ethereals are attached.
        if (parseListener != null)
        {
            parseListener.element(result);
        }
        return result;
    }

    //
    // SEMIPARSE methods
    //

    static Element_arrayModifier[] semiparseStar(LookaheadIterator<? extends Element> ri) throws TdomContentException
    {
        // Consumes consecutive elements with tag index 49 from ri, stopping at the first other
        // element or at the end; an empty array results if the head does not match.
        List<Element_arrayModifier> children = new ArrayList<Element_arrayModifier>();
        while (lookahead(ri, false))
        {
            final Element_arrayModifier child = semiparse(ri);
            children.add(child);
        }
        return children.toArray(new Element_arrayModifier[children.size()]);
    }

    static Element_arrayModifier[] semiparsePlus(LookaheadIterator<? extends Element> ri)
            throws TdomContentException
    {
        List<Element_arrayModifier> children = new ArrayList<Element_arrayModifier>();
        // The first semiparse runs unchecked, so an exhausted iterator raises
        // TdomContentEndException and a different head raises TdomContentException.
        do
        {
            final Element_arrayModifier child = semiparse(ri);
            children.add(child);
        }
        while (lookahead(ri, false));
        return children.toArray(new Element_arrayModifier[children.size()]);
    }

    @Opt
    static Element_arrayModifier semiparseOptional(LookaheadIterator<? extends Element> ri)
            throws TdomContentException
    {
        // Returns null without advancing ri when the head is missing or of another kind.
        if (lookahead(ri, false))
            return semiparse(ri);
        else
            return null;
    }

    // used to decide weather there is a further element, it assumes that one
    // further element contains at least one tag, hence looks only for the first
    // (at position 0) tag.
    static boolean lookahead(LookaheadIterator<? extends Element> ri, @SuppressWarnings("unused") boolean first)
    {
        // An exhausted iterator answers false here, whereas semiparse throws in that case.
        if (ri.hasNext())
        {
            // lookahead(0): first tag
            Element nextNode = ri.lookahead(0);
            if (nextNode.getTagIndex() == TAG_INDEX)
                return true;
        }
        return false;
    }

    static Element_arrayModifier semiparse(LookaheadIterator<? extends Element> ri) throws TdomContentException
    {

        // Running out of input is reported separately from the mismatch case below.
        if (!ri.hasNext())
            throw new TdomContentEndException(null);
        Element nextNode = ri.lookahead(0);
        // next is called only after the peek matched, so on a mismatch ri stays where it was.
        if (nextNode.getTagIndex() == TAG_INDEX)
            return (Element_arrayModifier) ri.next();
        // The exception carries the name of the unexpected element.
        throw new TdomContentException(null, nextNode.getName());

    }

    /**
     * Double dispatch: the visitor overload is chosen from the static type Element_arrayModifier.
     */
    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    /**
     * Same double dispatch for matchers: the action overload for this class is selected.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
        matcher.action(this);
    }

    /**
     * Returns this object itself. This element has no required attributes.
     *
     * @return this
     */
    public final Element_arrayModifier checkRequiredAttrs()
    {

        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a new info object on every call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_arrayModifier.class);
    }
}
