/*
 * Models an XML element named "descendant" that has no content, and offers the ways such nodes are
 * made: public constructors, parsing from a DOM element or content mapping, parsing from a SAX
 * event stream, taking an already built node off a lookahead iterator of elements, and decoding.
 * The SAX parse reads the start tag, the ethereals inside, the end tag and the ethereals after it,
 * then reports the node to an optional listener. Encoding writes nothing and decoding reads
 * nothing, so decoding yields a fresh empty instance. The static parse and decode closures are
 * made on first request and shared afterwards.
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
public class Element_descendant extends Element_axisName
    implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /** constant for the {@link TypedElement#getTagIndex()} */
    public static final int TAG_INDEX = 16;

    public static final String TAG_NAME = "descendant";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    /**
     * Built from the tag name alone, with no namespace; the SAX lookahead and the start and end
     * tag matches in parse compare events against it.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /* The following two fields hold the closures implementing the static parse and decode
     * methods of this type. They are created lazily on first use. */
    private static TypedContent.ParsingConstructor<? extends Element_descendant,
                                      Element,
                                      Extension,
                                      RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Element_descendant,
                                       Extension,
                                       RuntimeException> decodeClosure;

    /**
     * The decode method and the SAX parse both create their results through this constructor, so
     * each such node has run the set hook once.
     */
    public Element_descendant()
    {
        super(name);
        set();
    }

    /** parsing constructor, called from static parse-related methods below */
    private Element_descendant(
        org.w3c.dom.Element element,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Building from a DOM element is left entirely to the superclass constructor.
        super(element);
    }

    /** parsing constructor, called from static parse-related methods below */
    Element_descendant(
        ContentMapping mapping,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element held by the mapping, then continues exactly as the DOM
        // constructor does.
        this(extractElement(mapping), userObject, parseListener);
    }

    /**
     * The first parameter is not read in the body; its type only picks this overload apart from
     * the public varargs constructors.
     */
    @SafeVarargs
    private Element_descendant(TypedAttribute.__PreAtts forResolve, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        super(name);
        // Runs before set, so the hook runs only after semiparseEmpty has returned without
        // throwing.
        semiparseEmpty(content);
        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_descendant(
        @Opt Attributes attributes,
        TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Content is handled first and attributes only afterwards, and only when a non-null
        // Attributes object is given.
        this(TypedAttribute.__preAtts, content);
        if (attributes != null) {
            initAttrsSafe(null, null, attributes);
        }
    }

    @SafeVarargs
    public Element_descendant(TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Behaves like the attribute-taking constructor called with null attributes.
        this(TypedAttribute.__preAtts, content);
    }

    /** Hook that may be overridden by subclasses; does nothing here. */
    public void set()
    {
    }

    /**
     * Final, so no subclass can add output here, which keeps encoding in step with decode, which
     * reads nothing back.
     */
    @Override
    public final void encode(EncodingOutputStream eos, Extension userObject)
        throws IOException
    {
        // Content is empty; do nothing
    }

    static Element_descendant decode(DecodingInputStream dis, Extension userObject)
        throws IOException, TdomContentException
    {
        // Nothing is read from the stream, so each call returns a new empty instance regardless of
        // input.
        return new Element_descendant();
    }

    /**
     * Adds nothing to result, because this element holds no substantial content to snapshot.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> result)
    {
    }

    /**
     * Final, so a subclass cannot report a different index and be misread by lookahead and
     * semiparse.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    static Element_descendant parse(
        org.w3c.dom.Element element,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Static entry point for DOM input; it only forwards to the private DOM constructor.
        return new Element_descendant(element, userObject, parseListener);
    }

    static Element_descendant parse(
        ContentMapping mapping,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomContentException
    {
        // Static entry point for content mappings; it forwards to the mapping constructor.
        return new Element_descendant(mapping, userObject, parseListener);
    }

    /** closure instance for {@link TypedContent.ParsingConstructor#newInstance} */
    static TypedContent.ParsingConstructor<? extends Element_descendant,
                              Element,
                              Extension,
                              RuntimeException> getParseClosure() {
        // Made on the first call; later calls return the same instance.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_descendant,
                                                  Element,
                                                  Extension,
                                                  RuntimeException>() {

                @Override
                public Element_descendant newInstance(
                    ContentMapping mapping,
                    Extension userObject,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomContentException
                {
                    // Routes the closure's mapping variant to the static mapping parse of this
                    // class.
                    return parse(mapping, userObject, parseListener);
                }

                @Override
                public Element_descendant newInstance(
                    SAXEventStream inputStream,
                    Extension userObject,
                    TypedNode.ParseListener<Element> parseListener)
                    throws TdomXmlException, TdomContentException
                {
                    // Routes the closure's stream variant to the public SAX parse below.
                    return Element_descendant.parse(inputStream, userObject, parseListener);
                }
            };
        }
        return parseClosure;
    }

    /** closure instance for {@link TypedContent.DecodingConstructor#newInstance} */
    static TypedContent.DecodingConstructor<? extends Element_descendant,
                               Extension,
                               RuntimeException> getDecodeClosure() {
        // Made lazily like the parse closure and reused on every later call.
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_descendant,
                                                    Extension,
                                                    RuntimeException>() {

                @Override
                public Element_descendant newInstance(
                    DecodingInputStream decodingInputStream,
                    Extension userObject)
                    throws IOException, TdomContentException
                {
                    // Forwards to the static decode, which ignores the stream contents.
                    return decode(decodingInputStream, userObject);
                }
            };
        }
        return decodeClosure;
    }

    static Element_descendant[] parseStar(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        List<Element_descendant> result = new ArrayList<>();
        // Loops while the next event is a start tag named name; when none matches at once, an
        // empty array is returned, never null.
        while (lookahead(source, userObject, false)) {
            result.add(parse(source, userObject, parseListener));
        }
        return result.toArray(new Element_descendant[result.size()]);
    }

    static Element_descendant[]
        parsePlus(
            SAXEventStream source,
            Extension userObject,
            TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        List<Element_descendant> result = new ArrayList<>();
        // The first parse runs without a lookahead check, so at least one element is taken; the
        // loop then continues only while another start tag named name follows.
        do {
            result.add(parse(source, userObject, parseListener));
        }
        while (lookahead(source, userObject, false));
        return result.toArray(new Element_descendant[result.size()]);
    }

    static Element_descendant parseOptional(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // Returns null rather than an empty node when the next event is not a matching start tag.
        if (lookahead(source, userObject, false)) {
            return parse(source, userObject, parseListener);
        }
        else {
            return null;
        }
    }

    static boolean lookahead(SAXEventStream source, Extension userObject, boolean mayFail)
    {
        // True only when source reports a start tag with this element's name; parseStar, parsePlus
        // and parseOptional branch on this result.
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        else {
            return false;
        }
    }

    public static Element_descendant parse(
        SAXEventStream source,
        Extension userObject,
        TypedNode.ParseListener<Element> parseListener)
        throws TdomXmlException, TdomContentException
    {
        // The start location is taken before the start tag is consumed and the end location after
        // the inner ethereals, just before the end tag, so the span runs from the start tag to the
        // end tag.
        Location startLoc = source.getLocation();
        matchStartElement(source, name);
        // Ethereals found between the start and end tag are gathered here and later stored as the
        // result's preceding ethereals.
        List precedingEthereals = extractEthereals(source);
        Location endLoc = source.getLocation();
        matchEndElement(source, name);
        // The node is created only after both tags have been read, through the no-argument
        // constructor so that set runs.
        Element_descendant result = new Element_descendant();
        result.setLocation(startLoc, endLoc);
        if (!precedingEthereals.isEmpty()) {
            result.getPrecedingEthereals().addAll(precedingEthereals);
        }
        List trailingEthereals;
        // Ethereals after the end tag are taken off the stream here and attached as trailing
        // ethereals of this node.
        trailingEthereals = extractEthereals(source);
        if (!trailingEthereals.isEmpty()) {
            result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        // The listener is optional; when given, it sees the node only after its location and
        // ethereals are set.
        if (parseListener != null) {
            parseListener.element(result);
        }
        return result;
    }

    static Element_descendant[]
        semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_descendant> result = new ArrayList<>();
        // Consumes matching elements from the iterator until one with another tag index or the end
        // is reached; with none matching, the array is empty.
        while (lookahead(source, false)) {
            result.add(semiparse(source));
        }
        return result.toArray(new Element_descendant[result.size()]);
    }

    static Element_descendant[]
        semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        List<Element_descendant> result = new ArrayList<>();
        do {
            // The first item is taken without a check, so an empty iterator throws
            // TdomContentEndException and a first element of another type throws
            // TdomContentException.
            result.add(semiparse(source));
        }
        while (lookahead(source, false));
        return result.toArray(new Element_descendant[result.size()]);
    }

    @Opt
    static Element_descendant semiparseOptional(
        Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        // Yields null and leaves the iterator untouched when the next element is absent or of
        // another type.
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
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
        if (source.hasNext() && source.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        else {
            return false;
        }
    }

    static Element_descendant semiparse(Iterators.MultipleLookaheadIterator<? extends Element> source)
        throws TdomContentException
    {
        if (!source.hasNext())
            throw new TdomContentEndException(null);
        // Peeks before consuming, so a mismatching element stays in the iterator when the
        // exception is thrown; for example, an element whose index is 17 is left in place and its
        // name goes into the TdomContentException.
        Element element = source.lookahead(0);
        if (element.getTagIndex() == TAG_INDEX)
            return (Element_descendant) source.next();
        else
            throw new TdomContentException(null, element.getName());
    }

    @Override
    public void host(Visitor visitor)
    {
        // Passing this selects the visitor's overload for this exact type, giving double dispatch.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Passing this selects the matcher's action overload for this exact type.
        matcher.action(this);
    }

    public final Element_descendant checkRequiredAttrs()
    {
        // Performs no checks and returns the element itself, so calls can be chained.
        return this;
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a new descriptor pairing the element's name with this class.
        return new TypedDTD.ElementInfo(name, Element_descendant.class);
    }

}
