/*
 * Element_hCHARS represents an element with no children, no attributes and no state of its own.
 * Every way of creating it (direct, from DOM, from a content mapping, from SAX events, by
 * semiparsing or by binary decoding) produces the same empty element. Only the SAX and DOM paths
 * pass along location or node information. encode writes nothing and decode reads nothing, so the
 * two stay symmetric, and the snapshot contributes no children. The lookahead and semiparse
 * helpers let a parent element recognise zero, one or several of these in a row.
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

@Undocumented
public
class Element_hCHARS extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Matched by lookahead(iLA, ...) and semiparse to pick this type out of sibling elements. It
     * must differ from every other element type's index, for example Element_gwrapper's 55, for
     * the cast in semiparse to hold.
     */
    public static final int TAG_INDEX = 54;

    public static final String TAG_NAME = "hCHARS";
    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Used for SAX start and end tag matching and by getInterfaceInfo.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Create a new instance of element type <hCHARS>.
     */
    public Element_hCHARS()
    {
        // set has no parameters because the element has no children, so construction sets only the
        // name.
        super(name);
        set();
    }


    /**
     * Creates a new instance of this element type from the contents of
     * the given DOM element.
     */
    private Element_hCHARS(org.w3c.dom.Element __elementNode, Extension extension,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        // Only the DOM node goes to the superclass. No content mapping is parsed here, unlike
        // element types that have children.
        super(__elementNode);
    }

    /**
     * Dito, with alternative content source "ContentMapping"
     */
    /*package*/Element_hCHARS(ContentMapping m, Extension extension,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        // Unwraps the DOM element from the mapping and delegates to the DOM constructor.
        this(extractElement(m), extension, __parseListener);
    }

    /**
     * Create a new instance of element <hCHARS> from the given children
     * in the given order.
     *
     * If the collected content does not match the contents model,
     * a TdomContentException is thrown.
     */
    @SafeVarargs
    private Element_hCHARS(TypedAttribute.__PreAtts __attr, TypedSubstantial<Extension>... __content)
        throws TdomContentException
    {
        super(name);
        // The children are typed as TypedSubstantial rather than Element, so any kind of content
        // reaches semiparseEmpty. Validation against the empty content model happens there.
        semiparseEmpty(__content);
        set();
    }

    /**
     * Constructor.
     * Initialize the element by child nodes and attributes (by SAX).
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_hCHARS(@Opt Attributes __saxAttrs, TypedSubstantial<Extension>... __content)
        throws TdomContentException
    {
        // Content is checked first. SAX attributes are applied only when non-null, and the class
        // declares none of its own.
        this(TypedAttribute.__preAtts, __content);
        if (__saxAttrs != null)
        {
            initAttrsSafe(null, null, __saxAttrs);
        }
    }

    /**
     * Constructor.
     * Initialize the element by child nodes.
     */
    @SafeVarargs
    public Element_hCHARS(TypedSubstantial<Extension>... __content)
        throws TdomContentException
    {
        // Passes the placeholder attribute marker and the content to the validating private
        // constructor.
        this(TypedAttribute.__preAtts, __content);
    }


    /**
     * Empty because there are no child fields to store or check.
     */
    public void set()
    {
    }


    /**
     * Writes nothing: the element has no content to encode.
     */
    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    {
    }


    /**
     * Decodes a node from the given stream.
     */
    /*package*/static Element_hCHARS decode(DecodingInputStream stream, Extension extension)
        throws IOException, TdomContentException
    {
        // Consumes nothing from the stream, which matches encode writing nothing.
        return new Element_hCHARS(
        );
    }


    /**
     * Adds nothing, since there are no children to expose.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentList)
    {
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    /**
     * Parse an instance of this element type from the given DOM element.
     *
     * @return a new parsed instance of this element type from the given DOM element.
     */
    /*package*/
    static Element_hCHARS parse(org.w3c.dom.Element node, Extension dh,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        return new Element_hCHARS(node, dh, __parseListener);
    }

    /*package*/
    static Element_hCHARS parse(ContentMapping m, Extension dh,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        return new Element_hCHARS(m, dh, __parseListener);
    }

    /**
     * Built on first use and then cached. It carries no state, so every instance behaves the same.
     */
    private static TypedContent.ParsingConstructor<? extends Element_hCHARS,Element,Extension,RuntimeException> parseClosure;

    /*package*/static TypedContent.ParsingConstructor<? extends Element_hCHARS,Element,Extension,RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_hCHARS, Element, Extension, RuntimeException>()
            {

                @Override
                public Element_hCHARS newInstance(ContentMapping m, Extension dh,
                        TypedNode.ParseListener<Element> __parseListener)
                    throws TdomContentException
                {
                    // Sends a content-mapping request to the DOM-based parse.
                    return parse(m, dh, __parseListener);
                }

                @Override
                public Element_hCHARS newInstance(SAXEventStream stream, Extension dh,
                        TypedNode.ParseListener<Element> __parseListener)
                    throws TdomContentException, TdomXmlException
                {
                    // Sends a SAX request to the streaming parse below.
                    return parse(stream, dh, __parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_hCHARS, Extension, RuntimeException>
            decodeClosure;

    /*package*/static TypedContent.DecodingConstructor<? extends Element_hCHARS, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            // Lazily builds a closure that forwards to decode, which reads no bytes.
            decodeClosure = new TypedContent.DecodingConstructor<Element_hCHARS, Extension, RuntimeException>()
            {
                @Override
                public Element_hCHARS newInstance(DecodingInputStream stream, Extension dh)
                        throws IOException, TdomContentException
                {
                    return decode(stream, dh);
                }
            };
        }
        return decodeClosure;
    }


    // GENERATED-BEGIN: REPSEP-PARSE
    /*package*/ static Element_hCHARS[] parseStar(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_hCHARS> list = new ArrayList<Element_hCHARS>();
        // Loops while the next start element is <hCHARS>, so no match gives an empty array.
        while (lookahead(stream, dd, false))
        {
            list.add(parse(stream, dd, pl));
        }
        return list.toArray(new Element_hCHARS[list.size()]);
    }

    /*package*/ static Element_hCHARS[] parsePlus(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_hCHARS> list = new ArrayList<Element_hCHARS>();
        // Parses the first element without checking ahead, so at least one <hCHARS> must be
        // present.
        do
        {
            list.add(parse(stream, dd, pl));
        } while (lookahead(stream, dd, false));
        return list.toArray(new Element_hCHARS[list.size()]);
    }

    /*package*/ static Element_hCHARS parseOptional(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        // Returns null without consuming anything when the next start element is something else.
        if (lookahead(stream, dd, false))
        {
            return parse(stream, dd, pl);
        }
        else
        {
            return null;
        }
    }

    /*package*/ static boolean lookahead(SAXEventStream stream, Extension extension, boolean markup)
    {
        // The answer depends only on the name of the next start element.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }
    // GENERATED-END: REPSEP-PARSE


    // GENERATED-BEGIN: SELECT-PARSE
    public static Element_hCHARS parse(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        // Between the start and end tags only ethereals are extracted. The end location is read
        // after them, so the range covers that inner material.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        List ethereals = extractEthereals(stream);
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        Element_hCHARS element = new Element_hCHARS(
                );
        element.setLocation(startLocation, endLocation);
        if (!ethereals.isEmpty())
        {
            // Ethereals inside the empty element become preceding ethereals, since there are no
            // children to hold them.
            element.getPrecedingEthereals().addAll(ethereals);
        }
        // Ethereals after the end tag are kept with this element as trailing ethereals.
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty())
        {
            element.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        // The listener sees the element only after its location and ethereals are set.
        if (pl != null)
        {
            pl.element(element);
        }
        return element;
    }
    // GENERATED-END: SELECT-PARSE


    // GENERATED-BEGIN: REPSEP-SEMIPARSE
    /*package*/static Element_hCHARS[] semiparseStar(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        ArrayList<Element_hCHARS> acc = new ArrayList<Element_hCHARS>();
        while (lookahead(iLA, false))
        {
            acc.add(semiparse(iLA));
        }
        return acc.toArray(new Element_hCHARS[acc.size()]);
    }

    /*package*/static Element_hCHARS[] semiparsePlus(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        ArrayList<Element_hCHARS> acc = new ArrayList<Element_hCHARS>();
        do
        {
            acc.add(semiparse(iLA));
        } while (lookahead(iLA, false));
        return acc.toArray(new Element_hCHARS[acc.size()]);
    }

    /*package*/ @Opt
    static Element_hCHARS semiparseOptional(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        if (lookahead(iLA, false))
        {
            return semiparse(iLA);
        }
        else
        {
            return null;
        }
    }

    /*package*/static boolean lookahead(LookaheadIterator<? extends Element> iLA, boolean markup)
    {
        // Reports false on an empty iterator and never advances it.
        return iLA.hasNext() && iLA.lookahead(0).getTagIndex() == TAG_INDEX;
    }
    // GENERATED-END: REPSEP-SEMIPARSE


    // GENERATED-BEGIN: SELECT-SEMIPARSE
    /*package*/static Element_hCHARS semiparse(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        // An exhausted iterator raises the end-specific exception, so "no more content" can be
        // told apart from "wrong content".
        if (!iLA.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element node = iLA.lookahead(0);
        // On a mismatch the element is not consumed and its name goes into the exception. The cast
        // depends on TAG_INDEX being unique.
        if (node.getTagIndex() == TAG_INDEX)
        {
            return (Element_hCHARS) iLA.next();
        }
        throw new TdomContentException(null, node.getName());
    }
    // GENERATED-END: SELECT-SEMIPARSE

    @Override
    public void host(Visitor v)
    {
        // Dispatches to the Visitor overload for Element_hCHARS.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher v)
    {
        v.action(this);
    }

    /**
     * Nothing to check, since the class has no attributes, so it returns this.
     */
    public final Element_hCHARS checkRequiredAttrs()
        {
            return this;
        }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Creates a fresh ElementInfo on each call from the element name and this class.
        return new TypedDTD.ElementInfo(name, Element_hCHARS.class);
    }
}
