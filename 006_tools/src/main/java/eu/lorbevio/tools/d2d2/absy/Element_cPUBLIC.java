/*
 * Typed node for the empty "cPUBLIC" element, with the same four ways in as its sibling element
 * classes: direct construction, wrapping a DOM element, stream parsing from SAX events, and
 * semiparsing from an iterator of built elements. The stream parser accepts a start tag, optional
 * ethereals and an end tag, keeps the span between them and attaches ethereals before and after.
 * The iterator routines recognise the element by tag index 27 and cast on that basis. Cached
 * closures make parse and decode reachable from generic code, and host and identify give visitors
 * and matchers a type-specific callback.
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

//------------------------------------------------------------------------------
/**
 * DTDElement subclass for the "cPUBLIC" tag.
 */
//----------------------------------------------------------------------------

@Undocumented
public class Element_cPUBLIC
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * getTagIndex returns this value and cannot be overridden; semiparse casts any element
     * reporting 27 to Element_cPUBLIC, so that index must belong to this class alone in the
     * iterators it reads.
     */
    public final static int TAG_INDEX         = 27;
    public final static String TAG_NAME       = "cPUBLIC";
    public final static String namespaceURI   = "";
    final static String prefix                = "";
    final static String localName             = "";
    /**
     * Built from TAG_NAME alone; the stream lookahead and both tag matches in parse compare
     * against it.
     */
    public final static NamespaceName name    = new NamespaceName(TAG_NAME);

    /**
     * Creates an element with no location; parse and decode both rely on this constructor.
     */
    public Element_cPUBLIC()
    {
        super(name);
        set();
    }

    /**
     * Superclass wrapping of a DOM element; this is the one constructor that skips set().
     */
    private Element_cPUBLIC(org.w3c.dom.Element wrapped,
                            Extension extension,
                            TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        super(wrapped);
    }

    /**
     * Wraps the element extracted from the given content mapping.
     */
    Element_cPUBLIC(ContentMapping ct,
                    Extension extension,
                    TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        // Forwards the element that extractElement obtains from the mapping to the DOM-wrapping
        // constructor.
        this(extractElement(ct),
             extension, listener);
    }

    /**
     * Common body for the two public content constructors, reached through this(...) with the
     * __PreAtts marker, which keeps its signature apart from the public content-only one.
     */
    @SafeVarargs
    private Element_cPUBLIC(
            TypedAttribute.__PreAtts __pa,
            TypedSubstantial<Extension>... __stuff)
            throws TdomContentException
    {
        super(name);
        // The content arguments are checked by semiparseEmpty first, then set() runs.
        semiparseEmpty(__stuff);
        set();
    }

    /**
     * Attribute-and-content constructor; attrs may be null.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_cPUBLIC(
            @Opt Attributes attrs,
            TypedSubstantial<Extension>... __stuff)
            throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __stuff);
        // Skips attribute setup entirely for null attrs; otherwise initAttrsSafe is given the
        // attributes with null for its first two arguments.
        if (attrs != null) { initAttrsSafe(null, null, attrs); }
    }

    /**
     * Same as passing null attributes to the constructor above.
     */
    @SafeVarargs
    public Element_cPUBLIC(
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
     * Emits nothing; decode reads nothing back, so the two never get out of step for this element.
     */
    @Override
    public final void encode(EncodingOutputStream eos,
                             Extension extension)
            throws IOException
    {
    }

    /**
     * Returns a new instance without touching dis.
     */
    static Element_cPUBLIC decode(DecodingInputStream dis,
                                  Extension extension)
            throws IOException, TdomContentException
    {
        return new Element_cPUBLIC();
    }

    /**
     * No child content, so nothing is appended to acc.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> acc)
    {
    }

    /**
     * Final and constant, so lookahead over an iterator sees 27 for every instance of this class.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    /**
     * DOM entry point; the private wrapping constructor does the work.
     */
    static Element_cPUBLIC parse(org.w3c.dom.Element element,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_cPUBLIC(element, extension,
                                   listener);
    }

    /**
     * Content-mapping entry point; the package-private constructor extracts the element.
     */
    static Element_cPUBLIC parse(ContentMapping ct,
                                 Extension extension,
                                 TypedNode.ParseListener<Element> listener)
            throws TdomContentException
    {
        return new Element_cPUBLIC(ct, extension,
                                   listener);
    }

    /**
     * Each closure is created by its getter on first demand and reused afterwards.
     */
    private static TypedContent.ParsingConstructor<? extends Element_cPUBLIC, Element, Extension, RuntimeException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_cPUBLIC, Extension, RuntimeException> decodeClosure = null;

    /**
     * The first call builds an adapter whose newInstance overloads forward to parse for a
     * ContentMapping or a SAXEventStream; later calls return that cached adapter.
     */
    static TypedContent.ParsingConstructor<? extends Element_cPUBLIC, Element, Extension, RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_cPUBLIC, Element, Extension, RuntimeException>()
            {
                @Override
                public Element_cPUBLIC newInstance(ContentMapping items,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener)
                        throws TdomContentException
                {
                    return Element_cPUBLIC.parse(items, extension, listener);
                }

                @Override
                public Element_cPUBLIC newInstance(SAXEventStream items,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomXmlException
                {
                    return Element_cPUBLIC.parse(items, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Decoding counterpart of getParseClosure, forwarding to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_cPUBLIC, Extension, RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_cPUBLIC, Extension, RuntimeException>()
            {
                @Override
                public Element_cPUBLIC newInstance(DecodingInputStream items,
                                                   Extension extension)
                        throws IOException, TdomContentException
                {
                    return Element_cPUBLIC.decode(items, extension);
                }
            };
        }
        return decodeClosure;
    }

    /**
     * Repeats parse while the next event is a cPUBLIC start tag; with no such tag it returns a
     * zero-length array, and three consecutive cPUBLIC elements give length 3.
     */
    static Element_cPUBLIC[] parseStar(SAXEventStream eventStream,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        List<Element_cPUBLIC> items = new ArrayList<>();
        while (lookahead(eventStream, extension, false))
        {
            Element_cPUBLIC item = parse(eventStream, extension, listener);
            items.add(item);
        }
        return items.toArray(new Element_cPUBLIC[items.size()]);
    }

    /**
     * The do-while calls parse before any lookahead, guaranteeing at least one attempt; a stream
     * at some other event goes straight to matchStartElement rather than producing an empty array.
     */
    static Element_cPUBLIC[] parsePlus(SAXEventStream eventStream,
                                       Extension extension,
                                       TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        List<Element_cPUBLIC> items = new ArrayList<>();
        do
        {
            Element_cPUBLIC item = parse(eventStream, extension, listener);
            items.add(item);
        } while (lookahead(eventStream, extension, false));
        return items.toArray(new Element_cPUBLIC[items.size()]);
    }

    /**
     * Null, with parse not called, unless the next event is a cPUBLIC start tag.
     */
    static Element_cPUBLIC parseOptional(SAXEventStream eventStream,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomXmlException
    {
        return (lookahead(eventStream, extension, false) ? parse(eventStream, extension, listener) : null);
    }

    /**
     * Only the next start tag's name matters; the extension and allowWhitespace arguments play no
     * part in the result.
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
     * @param eventStream   the event stream the parser operates on, not <code>null</code>
     * @param extension     extension for parser, not <code>null</code>, but can be dummy instance
     * @param parseListener parse listener for all content nodes, can be <code>null</code>
     * @return the parsed item
     * @throws TdomContentException as mapped from TDOM reification
     * @throws TdomXmlException     during SAX event parsing
     */
    public static Element_cPUBLIC parse(SAXEventStream eventStream,
                                        Extension extension,
                                        TypedNode.ParseListener<Element> parseListener)
            throws TdomContentException, TdomXmlException
    {
        /* bind event locations */
        Location loc_from = eventStream.getLocation();
        // The starting location was taken just before this match, so it marks the start tag;
        // ethereals inside the element are extracted after it.
        Element_cPUBLIC.matchStartElement(eventStream, name);
        /* bind ethereal */

        List ethereals = extractEthereals(eventStream);


        // Taken before matchEndElement consumes the end tag, so the span stops at the end tag's
        // start.
        Location loc_to = eventStream.getLocation();
        matchEndElement(eventStream, name);

        /* -- @content="empty" -- */
        Element_cPUBLIC element = new Element_cPUBLIC();
        // The instance exists only after both tags matched; if a match throws, no element is built
        // and the listener is not told.
        element.setLocation(loc_from, loc_to);

        if (!ethereals.isEmpty())
        {
            // Inner ethereals end up as the element's preceding ethereals.
            element.getPrecedingEthereals().addAll(ethereals);
        }
        // Extracting again after the closing tag collects what follows the element; these become
        // trailing ethereals in the ethereal container.
        ethereals = extractEthereals(eventStream);
        if (!ethereals.isEmpty())
        {
            element.getEtherealContainer().getTrailingEthereals().addAll(ethereals);
        }
        if (parseListener != null)
        {
            // Notification happens last, after location and ethereals are in place; a null
            // listener is skipped.
            parseListener.element(element);
        }
        return element;
    }

    /**
     * Consume and return as many elements subsumed by {@link Element_cPUBLIC Element_cPUBLIC} from the iterator as possible.
     */
    static Element_cPUBLIC[] semiparseStar(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Takes matching heads until the iterator is empty or its head has another tag index; the
        // non-matching head is left in place.
        List<Element_cPUBLIC> items = new ArrayList<>();
        while (lookahead(iter, false))
        {
            Element_cPUBLIC item = semiparse(iter);
            items.add(item);
        }
        return items.toArray(new Element_cPUBLIC[items.size()]);
    }

    /**
     * Consume and return one or more elements subsumed by {@link Element_cPUBLIC Element_cPUBLIC} from the iterator.
     */
    static Element_cPUBLIC[] semiparsePlus(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // semiparse runs once before any check, so at least one cPUBLIC is required and its
        // absence surfaces as one of semiparse's exceptions.
        List<Element_cPUBLIC> items = new ArrayList<>();
        do
        {
            Element_cPUBLIC item = semiparse(iter);
            items.add(item);
        } while (lookahead(iter, false));
        return items.toArray(new Element_cPUBLIC[items.size()]);
    }

    @Opt
    static Element_cPUBLIC semiparseOptional(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // Yields null rather than throwing when nothing matches.
        return (lookahead(iter, false) ? semiparse(iter) : null);
    }

    /**
     * Does the iterator have anything subsumed by {@link Element_cPUBLIC Element_cPUBLIC}?
     */
    static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean allowWhitespace)
    {
        // The short-circuit && keeps lookahead(0) from being called on an empty iterator.
        return (iter.hasNext() && (((iter.lookahead(0)).getTagIndex()
                        == TAG_INDEX) ? true : false));
    }

    /**
     * Consume and return the first element subsumed by {@link Element_cPUBLIC Element_cPUBLIC} from the iterator.
     */
    static Element_cPUBLIC semiparse(LookaheadIterator<? extends Element> iter)
            throws TdomContentException
    {
        // An exhausted iterator raises TdomContentEndException, kept distinct from the mismatch
        // error below.
        if (!iter.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element_cPUBLIC result;
        Element item = iter.lookahead(0);
        // lookahead(0) only peeks, so a mismatched head is not consumed and its name is reported
        // in the TdomContentException.
        if (item.getTagIndex() == TAG_INDEX)
        {
            result = (Element_cPUBLIC) iter.next();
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
        // this has the static type Element_cPUBLIC here, so the compiler binds the most specific
        // visit overload for it.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher matcher)
    {
        // Matcher counterpart of host, calling action with this type.
        matcher.action(this);
    }


    /**
     * This element has no required attributes; returns this element unchanged.
     */
    public final Element_cPUBLIC checkRequiredAttrs()
    {
        return this;
    }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // A fresh descriptor on every call, pairing the tag name with this class.
        return new TypedDTD.ElementInfo(name, Element_cPUBLIC.class);
    }

}
