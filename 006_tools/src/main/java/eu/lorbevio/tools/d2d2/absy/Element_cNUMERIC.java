/*
 * Typed node for the empty "cPUBLIC" element's sibling "cNUMERIC", which can be obtained in four
 * ways: built directly, wrapped around a DOM element, read from a SAX event stream with parse and
 * its star, plus and optional variants, or taken from an iterator of already-built elements with
 * the semiparse family. Stream parsing matches a start tag and an end tag with only ethereals
 * between them and records their locations. Iterator parsing recognises instances by tag index 22.
 * The lazily cached closures expose the parse and decode routes to generic TDOM code, and host and
 * identify dispatch to visitors and matchers.
 */
package eu.lorbevio.tools.d2d2.absy;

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

/**
 * DTDElement subclass for the "cNUMERIC" tag.
 */
//------------------------------------------------------------------------------
@Undocumented
public class Element_cNUMERIC
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Reported by the final getTagIndex; the iterator lookahead and semiparse treat any element
     * reporting 22 as this type, and semiparse casts it to Element_cNUMERIC on that basis, so
     * another Element type reporting 22 would fail that cast.
     */
    public final static int TAG_INDEX         = 22;
    public final static String TAG_NAME       = "cNUMERIC";
    public final static String namespaceURI   = "";
    final static String prefix                = "";
    final static String localName             = "";
    /**
     * Passed to super by the building constructors and used by the stream lookahead and by both
     * tag matches in parse.
     */
    public final static NamespaceName name    = new NamespaceName(TAG_NAME);

    /**
     * Builds an element with no source location; both parse and decode create their instances
     * through this constructor.
     */
    public Element_cNUMERIC()
    {
        super(name);
        set();
    }

    /**
     * Wraps an existing DOM element through the superclass; unlike the other constructors it does
     * not run set().
     */
    private Element_cNUMERIC(org.w3c.dom.Element wrapped,
                             Extension extension,
                             TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(wrapped);
    }

    /**
     * Wraps the element extracted from the given content mapping.
     */
    Element_cNUMERIC(ContentMapping ct,
                     Extension extension,
                     TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Delegates to the DOM-wrapping constructor with the element that extractElement takes out
        // of the mapping.
        this(extractElement(ct),
             extension, listener);
    }

    /**
     * Shared body of both public content constructors; the __PreAtts first parameter gives it a
     * signature distinct from the public varargs constructor, so their this(...) calls resolve
     * here.
     */
    @SafeVarargs
    private Element_cNUMERIC(
            TypedAttribute.__PreAtts __pa,
            TypedSubstantial<Extension>... __stuff)
            throws TdomContentException
    {
        super(name);
        // The supplied content goes through semiparseEmpty, in line with the empty content model,
        // before set() applies defaults.
        semiparseEmpty(__stuff);
        set();
    }

    /**
     * Accepts attributes plus content; attrs may be null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_cNUMERIC(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... __stuff)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __stuff);
        // When attrs is null no attribute initialisation happens; otherwise initAttrsSafe reads
        // them, with null for its first two arguments.
        if (attrs != null) { initAttrsSafe(null, null, attrs); }
    }

    /**
     * Content-only variant; it behaves like the attribute constructor called with attrs null.
     */
    @SafeVarargs
    public Element_cNUMERIC(
            TypedSubstantial<Extension>... __stuff)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __stuff);
    }

    /**
     * Hook for default initialisation of attributes; this element has none.
     */
    public void set()
    {
    }

    /**
     * Writes nothing to the stream; decode correspondingly reads nothing, so encoding and decoding
     * stay in step.
     */
    @Override
    public final void encode(EncodingOutputStream eos,
            Extension extension)
            throws IOException
    {
    }

    /**
     * Consumes nothing from dis and returns a fresh instance without a location.
     */
    static Element_cNUMERIC decode(DecodingInputStream dis,
                                   Extension extension)
            throws IOException, TdomContentException
    {
        return new Element_cNUMERIC();
    }

    /**
     * Adds nothing to acc, since this element holds no child content.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc)
    {
    }

    /**
     * Final, so every instance reports 22, which the iterator lookahead and semiparse rely on.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * Entry point for DOM input; forwards to the private wrapping constructor.
     */
    static Element_cNUMERIC parse(org.w3c.dom.Element element,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_cNUMERIC(element, extension, listener);
    }

    /**
     * Entry point for content-mapping input; extraction happens in the package-private
     * constructor.
     */
    static Element_cNUMERIC parse(ContentMapping ct,
                                  Extension extension,
                                  TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_cNUMERIC(ct, extension, listener);
    }

    /**
     * Both closures stay null until their getter first runs, then the same instance is returned on
     * every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cNUMERIC, Element, Extension, RuntimeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_cNUMERIC, Extension, RuntimeException> decodeClosure = null;

    /**
     * The adapter's two newInstance methods forward to the ContentMapping and SAXEventStream
     * overloads of parse, so code holding only a ParsingConstructor can build this type.
     */
    static TypedContent.ParsingConstructor<? extends Element_cNUMERIC, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_cNUMERIC, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_cNUMERIC newInstance(ContentMapping items,
                                                    Extension extension,
                                                    TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_cNUMERIC.parse(items, extension, listener);
                }

                @Override
                public Element_cNUMERIC newInstance(SAXEventStream items,
                                                    Extension extension, TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
                {
                    return Element_cNUMERIC.parse(items, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Same lazy pattern for decoding; the adapter forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_cNUMERIC, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_cNUMERIC, Extension, RuntimeException>()
            {
                @Override
                public Element_cNUMERIC newInstance(DecodingInputStream items,
                                                    Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_cNUMERIC.decode(items, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Zero or more: loops while the next event is a cNUMERIC start tag, so it returns an empty
     * array when none is present; two consecutive cNUMERIC elements yield an array of length 2.
     */
    static Element_cNUMERIC[] parseStar(SAXEventStream eventStream,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        List<Element_cNUMERIC> items = new ArrayList<>();
        while (lookahead(eventStream, extension, false))
        {
            Element_cNUMERIC item = parse(eventStream, extension, listener);
            items.add(item);
        }
        return items.toArray(new Element_cNUMERIC[items.size()]);
    }

    /**
     * One or more: the first parse runs without a lookahead check, so a stream not at a cNUMERIC
     * start tag is handed to matchStartElement anyway instead of yielding an empty array.
     */
    static Element_cNUMERIC[] parsePlus(SAXEventStream eventStream,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        List<Element_cNUMERIC> items = new ArrayList<>();
        do
        {
            Element_cNUMERIC item = parse(eventStream, extension, listener);
            items.add(item);
        } while (lookahead(eventStream, extension, false));
        return items.toArray(new Element_cNUMERIC[items.size()]);
    }

    /**
     * Returns null, without calling parse, when the next event is not a cNUMERIC start tag.
     */
    static Element_cNUMERIC parseOptional(SAXEventStream eventStream,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        return (lookahead(eventStream, extension, false) ? parse(eventStream, extension, listener) : null);
    }

    /**
     * The answer depends only on whether the next event is a start tag with this element's name;
     * extension and allowWhitespace do not change it.
     */
    static boolean lookahead(SAXEventStream eventStream,
                             Extension extension,
                             boolean allowWhitespace)
    {
        return ((eventStream.lookaheadStartElement(name)) ? true : false);
    }

    /**
     * This method is invoked by the parser when an element of this type is encountered in the event stream.
     *
     * @param eventStream the event stream the parser operates on, not <code>null</code>
     * @param extension extension for parser, not <code>null</code>, but can be dummy instance
     * @param parseListener parse listener for all content nodes, can be <code>null</code>
     *
     * @return the parsed item
     *
     * @throws TdomContentException as mapped from TDOM reification
     * @throws TdomXmlException during SAX event parsing
     */
    public static Element_cNUMERIC parse(SAXEventStream eventStream,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        /* bind event locations */
        Location loc_from = eventStream.getLocation();
        // loc_from was read before the start tag is matched, so the recorded span begins at the
        // start tag; any ethereals between the start and end tags are collected next.
        Element_cNUMERIC.matchStartElement(eventStream, name);
        /* bind ethereal */

        List ethereals = extractEthereals(eventStream);


        // Read before the end tag is consumed, so the span ends where the end tag begins.
        Location loc_to = eventStream.getLocation();
        Element_cNUMERIC.matchEndElement(eventStream, name);

        /* -- @content="empty" -- */
        Element_cNUMERIC element = new Element_cNUMERIC();
        // The element is only created after both tags matched, so a match that throws leaves no
        // element and no listener call.
        element.setLocation(loc_from, loc_to);

        if (!ethereals.isEmpty())
        {
            // Ethereals found between the tags are stored as this element's preceding ethereals.
            element.getPrecedingEthereals().addAll(ethereals);
        }

        // This second extraction runs after matchEndElement, so it gathers what follows the
        // closing tag; those are stored as trailing ethereals.
        ethereals = extractEthereals(eventStream);
        if (!ethereals.isEmpty())
        {
            element.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
        }
        if (parseListener != null)
        {
            // The listener, if any, sees the element only once its location and ethereals are set.
            parseListener.element(element);
        }

        return element;
    }

    /** Consume and return as many elements subsumed by {@link Element_cNUMERIC Element_cNUMERIC} from the iterator as possible. */
    static Element_cNUMERIC[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Zero or more from an iterator of built elements; stops at the first head whose tag index
        // is not 22, leaving it unconsumed.
        List<Element_cNUMERIC> items = new ArrayList<>();
        while (lookahead(iter, false))
        {
            Element_cNUMERIC item = semiparse(iter);
            items.add(item);
        }
        return items.toArray(new Element_cNUMERIC[items.size()]);
    }

    /** Consume and return one or more elements subsumed by {@link Element_cNUMERIC Element_cNUMERIC} from the iterator. */
    static Element_cNUMERIC[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // The first item is taken via semiparse unconditionally, so an empty iterator throws
        // TdomContentEndException and a non-matching head throws TdomContentException.
        List<Element_cNUMERIC> items = new ArrayList<>();
            do
            {
            Element_cNUMERIC item = semiparse(iter);
            items.add(item);
            } while (lookahead(iter, false));
        return items.toArray(new Element_cNUMERIC[items.size()]);
    }

    @Opt
    static Element_cNUMERIC semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Null when the iterator is empty or its head is another element type.
        return (lookahead(iter, false) ? semiparse(iter) : null);
    }

    /** Does the iterator have anything subsumed by {@link Element_cNUMERIC Element_cNUMERIC}? */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean allowWhitespace)
    {
        // hasNext is checked first so lookahead(0) is never called on an exhausted iterator.
        return (iter.hasNext() && (((iter.lookahead(0)).getTagIndex()
                == TAG_INDEX) ? true : false));
    }

    /** Consume and return the first element subsumed by {@link Element_cNUMERIC Element_cNUMERIC} from the iterator. */
    static Element_cNUMERIC semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Running out of elements raises TdomContentEndException, kept apart from the
        // wrong-element case below.
        if (!iter.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element_cNUMERIC result;
        Element item = iter.lookahead(0);
        // The head is only peeked, so on a mismatch it stays in the iterator and its name goes
        // into the exception.
        if (item.getTagIndex() == TAG_INDEX)
        {
            result = (Element_cNUMERIC) iter.next();
        } else
            {
            throw new TdomContentException(null, item.getName());
        }
        return result;
    }

    /* non-TDOM implementations */
    @Override
    public void host(Visitor visitor)
    {
        // Double dispatch: this has the static type Element_cNUMERIC, so the compiler picks the
        // most specific visit overload that accepts this type.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Same dispatch for matchers through action.
        matcher.action(this);
    }


    /**
     * This element has no required attributes; returns this element unchanged.
     */
    public final Element_cNUMERIC checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Builds a new descriptor on each call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_cNUMERIC.class);
    }

}
