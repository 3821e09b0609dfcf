/*
 * Models an XML element named "descendantOrSelf" that has no content, and provides every route by
 * which such a node comes into being: public constructors, parsing from a DOM element or content
 * mapping, parsing from a SAX event stream, taking an already built node off a lookahead iterator
 * of elements, and decoding. Stream parsing reads the start tag, the ethereals inside, the end tag
 * and the ethereals after it, then passes the node to an optional listener. Encoding emits nothing
 * and decoding consumes nothing, so a decode yields a fresh empty node. Static parse and decode
 * closures are created on first request and reused.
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

@Undocumented
public class Element_descendantOrSelf extends Element_axisName
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** constant for the {@link TypedElement#getTagIndex()} */
    public static final int TAG_INDEX = 17;

    public static final String TAG_NAME = "descendantOrSelf";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Holds the tag name without a namespace; the SAX lookahead and the tag matches in parse are
     * checked against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /* The following two fields hold the closures implementing the static parse and decode
     * methods of this type. They are created lazily on first use. */
    private static TypedContent.ParsingConstructor<? extends Element_descendantOrSelf,
                                      Element,
                                      Extension,
                                      RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_descendantOrSelf,
                                       Extension,
                                       RuntimeException> decodeClosure;

    /**
     * The decode method and the SAX parse build their results through this constructor, so the set
     * hook runs once for each of those nodes.
     */
    public Element_descendantOrSelf()
    {
        super(name);
        set();
    }

    /** parsing constructor, called from static parse-related methods below */
    private Element_descendantOrSelf(
        org.w3c.dom.Element element,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Construction from the DOM element is handled wholly by the superclass constructor.
        super(element);
    }

    /** parsing constructor, called from static parse-related methods below */
    Element_descendantOrSelf(
        ContentMapping mapping,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Pulls the DOM element out of the mapping and then proceeds exactly as the DOM
        // constructor.
        this(extractElement(mapping), userObject, parseListener);
    }

    /**
     * The first parameter is never read; its type just distinguishes this overload from the public
     * varargs constructors.
     */
    @SafeVarargs
    private Element_descendantOrSelf(TypedAttribute.__PreAtts forResolve, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        // Because this call comes before set, the hook runs only if semiparseEmpty returns
        // normally.
        semiparseEmpty(content);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_descendantOrSelf(
        @Opt Attributes attributes,
        TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // The content is processed first; attributes follow only when a non-null Attributes object
        // is passed.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    /**
     * Same effect as the attribute-taking constructor with null attributes.
     */
    @SafeVarargs
    public Element_descendantOrSelf(TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, content);
    }

    /** Hook that may be overridden by subclasses; does nothing here. */
    public void set()
    {
    }

    /**
     * Declared final so no subclass can emit bytes here, keeping output in step with decode, which
     * reads none.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension userObject)
        throws IOException
    {
        // Content is empty; do nothing
    }

    static Element_descendantOrSelf decode(DecodingInputStream dis, Extension userObject)
        throws IOException, TdomContentException
    {
        // The stream is not read, so every call returns a new empty node whatever the input holds.
        return new Element_descendantOrSelf();
    }

    /**
     * Contributes nothing to result, as this element has no substantial content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
    }

    /**
     * Final, so a subclass cannot change the index that lookahead and semiparse rely on.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_descendantOrSelf parse(
        org.w3c.dom.Element element,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Static DOM entry point; it just forwards to the private DOM constructor.
        return new Element_descendantOrSelf(element, userObject, parseListener);
    }

    static Element_descendantOrSelf parse(
        ContentMapping mapping,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Static entry point for content mappings, forwarding to the mapping constructor.
        return new Element_descendantOrSelf(mapping, userObject, parseListener);
    }

    /** closure instance for {@link TypedContent.ParsingConstructor#newInstance} */
    static TypedContent.ParsingConstructor<? extends Element_descendantOrSelf,
                              Element,
                              Extension,
                              RuntimeException> getParseClosure() {
        // Built on the first call only; every later call returns that same closure.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_descendantOrSelf,
                                                  Element,
                                                  Extension,
                                                  RuntimeException>() {

                @Override
                public Element_descendantOrSelf newInstance(
                    ContentMapping mapping,
                    Extension userObject,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    // Sends the closure's mapping variant on to this class's static mapping parse.
                    return parse(mapping, userObject, parseListener);
                }

                @Override
                public Element_descendantOrSelf newInstance(
                    SAXEventStream inputStream,
                    Extension userObject,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomXmlException, TdomContentException
                {
                    // Sends the closure's stream variant on to the public SAX parse of this class.
                    return Element_descendantOrSelf.parse(inputStream, userObject, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /** closure instance for {@link TypedContent.DecodingConstructor#newInstance} */
    static TypedContent.DecodingConstructor<? extends Element_descendantOrSelf,
                               Extension,
                               RuntimeException> getDecodeClosure() {
        // Created lazily in the same way as the parse closure and reused afterwards.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_descendantOrSelf,
                                                    Extension,
                                                    RuntimeException>() {

                @Override
                public Element_descendantOrSelf newInstance(
                    DecodingInputStream decodingInputStream,
                    Extension userObject)
                    throws IOException, TdomContentException
                {
                    // Forwards to the static decode, which never looks at the stream contents.
                    return decode(decodingInputStream, userObject);
                }
            };
        }
        return decodeClosure;
    }

    static Element_descendantOrSelf[] parseStar(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        List<Element_descendantOrSelf> result = new ArrayList<>();
        // Repeats while the next event is a start tag named name; if the first event does not
        // match, an empty array, not null, is returned.
        while (lookahead(source, userObject, false)) {
            result.add(parse(source, userObject, parseListener));
        }
        return result.toArray(new Element_descendantOrSelf[result.size()]);
    }

    static Element_descendantOrSelf[]
        parsePlus(
            SAXEventStream source,
            Extension userObject,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        List<Element_descendantOrSelf> result = new ArrayList<>();
        // The first parse runs unconditionally, so at least one element is consumed; further ones
        // follow only while lookahead keeps matching.
        do {
            result.add(parse(source, userObject, parseListener));
        }
        while (lookahead(source, userObject, false));
        return result.toArray(new Element_descendantOrSelf[result.size()]);
    }

    static Element_descendantOrSelf parseOptional(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // Gives null rather than an empty node when the next event is not a matching start tag.
        if (lookahead(source, userObject, false)) {
            return parse(source, userObject, parseListener);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream source, Extension userObject, boolean mayFail)
    {
        // True only when source reports a start tag carrying this element's name; the star, plus
        // and optional parsers decide on this result.
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_descendantOrSelf parse(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // The start location is captured before the start tag is consumed and the end location
        // after the inner ethereals, right before the end tag, so the recorded span covers both
        // tags.
        Location startLoc = source.getLocation();
        matchStartElement(source, name);
        // Ethereals lying between the start and end tag are collected here and later added to the
        // result's preceding ethereals.
        List precedingEthereals = extractEthereals(source);
        Location endLoc = source.getLocation();
        matchEndElement(source, name);
        // The node is made only once both tags have been read, via the no-argument constructor so
        // that set runs.
        Element_descendantOrSelf result = new Element_descendantOrSelf();
        result.setLocation(startLoc, endLoc);
        if (!precedingEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }
        List trailingEthereals;
        // Ethereals following the end tag are consumed here and stored as this node's trailing
        // ethereals.
        trailingEthereals = extractEthereals(source);
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        // The listener may be null; when present, it is notified only after location and ethereals
        // are set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_descendantOrSelf[]
        semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_descendantOrSelf> result = new ArrayList<>();
        // Takes matching elements off the iterator until it ends or an element with a different
        // tag index comes next; no match gives an empty array.
        while (lookahead(source, false)) {
            result.add(semiparse(source));
        }
        return result.toArray(new Element_descendantOrSelf[result.size()]);
    }

    static Element_descendantOrSelf[]
        semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_descendantOrSelf> result = new ArrayList<>();
        do {
            // The first item is taken unchecked, so an empty iterator raises
            // TdomContentEndException and a leading element of another type raises
            // TdomContentException.
            result.add(semiparse(source));
        }
        while (lookahead(source, false));
        return result.toArray(new Element_descendantOrSelf[result.size()]);
    }

    @Opt
    static Element_descendantOrSelf semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // Returns null and consumes nothing when the next element is missing or of another type.
        if (lookahead(source, false)) {
            return semiparse(source);
        }
        else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> source, boolean mayFail)
    {
        // hasNext is tested first so lookahead(0) is never asked of an exhausted iterator.
        if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    static Element_descendantOrSelf semiparse(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        if (!source.hasNext())
            throw new TdomContentEndException(null);
        // The element is peeked before it is consumed, so a mismatch leaves it in the iterator;
        // for example, an element reporting index 16 stays in place and its name is put into the
        // TdomContentException.
        Element element = source.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX)
            return (Element_descendantOrSelf) source.next();
        else
            throw new TdomContentException(null, element.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Passing this picks the visitor overload for this exact type, which gives double
        // dispatch.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Passing this picks the matcher's action overload for this exact type.
        matcher.action(this);
    }

    public final Element_descendantOrSelf checkRequiredAttrs()
    {
        // No checks are made; the element is returned as is, so calls can be chained.
        return this;
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call creates a new descriptor that pairs the element's name with this class.
        return new TypedDTD.ElementInfo(name, Element_descendantOrSelf.class);
    }

}
