/*
 * Element_gwrapper builds and serialises a typed element that always holds exactly two children,
 * an Element_ident followed by an Element_grammarexpr. It can be created in five ways: directly
 * from the two children, from a DOM element via a ContentMapping, from a SAX event stream, by
 * semiparsing a list of already built sibling elements, or by binary decoding. The children stay
 * in the two package fields for the element's whole life. The getters, setters, encode, decode and
 * snapshot all visit them in the same order, ident first, and encode and decode must keep that
 * order matching. The lookahead and semiparse helpers let a parent element read zero, one or many
 * gwrapper children in sequence.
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
class Element_gwrapper extends Element implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * Compared by both lookahead(iLA, ...) and semiparse to recognise this type among sibling
     * Element objects. The cast in semiparse depends on no other element type returning 55 from
     * getTagIndex; Element_hCHARS, for example, uses 54.
     */
    public static final int TAG_INDEX = 55;

    /*package*/ Element_ident elem_1_ident;
    /*package*/ Element_grammarexpr elem_1_grammarexpr;

    public static final String TAG_NAME = "gwrapper";
    public final static String namespaceURI = "";
    final static String prefix = "";
    final static String localName = "";
    /**
     * Built from TAG_NAME alone. It is the name matched by the SAX lookahead, matchStartElement
     * and matchEndElement, and the one reported by getInterfaceInfo.
     */
    public final static NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Create a new instance of element type <gwrapper>.
     */
    public Element_gwrapper(Element_ident elem_1_ident, Element_grammarexpr elem_1_grammarexpr)
    {
        super(name);
        set(elem_1_ident, elem_1_grammarexpr);
    }


    /**
     * Creates a new instance of this element type from the contents of
     * the given DOM element.
     */
    private Element_gwrapper(org.w3c.dom.Element __elementNode, Extension extension,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        super(__elementNode);
        // The mapping lists the matched children by position. Because __i is post-incremented,
        // slot 0 goes to ident and slot 1 to grammarexpr, so these two lines must keep the
        // content-model order. The fields are assigned directly here rather than through set.
        ContentMapping __m = DTD.dtd.parseContent(__elementNode);
        int __i = 0;
        elem_1_ident = Element_ident.parse(__m.getElem(__i++), extension, __parseListener);
        elem_1_grammarexpr = Element_grammarexpr.parse(__m.getElem(__i++), extension, __parseListener);
    }

    /**
     * Dito, with alternative content source "ContentMapping"
     */
    /*package*/Element_gwrapper(ContentMapping m, Extension extension,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        // extractElement pulls the DOM element out of the mapping, and the DOM constructor does
        // the rest.
        this(extractElement(m), extension, __parseListener);
    }

    /**
     * Create a new instance of element <gwrapper> from the given children
     * in the given order.
     *
     * If the collected content does not match the contents model,
     * a TdomContentException is thrown.
     */
    @SafeVarargs
    private Element_gwrapper(TypedAttribute.__PreAtts __attr, Element... __content)
        throws TdomContentException
    {
        super(name);
        // Each semiparse call looks at the next element and consumes it only if its tag index
        // matches. If not, it throws, so a child in the wrong place fails here.
        LookaheadIterator<Element> iLA = new LookaheadIterator<>(__content);
        set(
             Element_ident.semiparse(iLA),
                Element_grammarexpr.semiparse(iLA)
        );
        // Anything left after both children is rejected by naming the first extra element. For
        // example, the input (ident, grammarexpr, ident) throws with the name of the third
        // element.
        if (iLA.hasNext())
        {
            throw new TdomContentException(null, iLA.next().getName());
        }
    }


    /**
     * Constructor.
     * Initialize the element by child nodes and attributes (by SAX).
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_gwrapper(@Opt Attributes __saxAttrs, Element... __content)
        throws TdomContentException
    {
        // Content is validated first by the delegated constructor, and only then are SAX
        // attributes applied, and only when some are passed.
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
    public Element_gwrapper(Element... __content)
        throws TdomContentException
    {
        this(TypedAttribute.__preAtts, __content);
    }


    public void set(
            Element_ident elem_1_ident,
            Element_grammarexpr elem_1_grammarexpr)
    {
        // Each child is passed through checkStrict under its field name before being stored. Every
        // constructing path except the DOM one goes through here.
        this.elem_1_ident = checkStrict("elem_1_ident", elem_1_ident);
        this.elem_1_grammarexpr = checkStrict("elem_1_grammarexpr", elem_1_grammarexpr);
    }




    @Override
    public final void encode(EncodingOutputStream stream, Extension extension)
            throws IOException
    {
        // The order ident then grammarexpr must mirror decode below, or a round trip would read
        // the children into the wrong slots.
        elem_1_ident.encode(false, stream, extension);
        elem_1_grammarexpr.encode(false, stream, extension);
    }


    /**
     * Decodes a node from the given stream.
     */
    /*package*/static Element_gwrapper decode(DecodingInputStream stream, Extension extension)
        throws IOException, TdomContentException
    {
        // Reads the two children in the same order encode writes them. The public constructor then
        // runs them through set.
        return new Element_gwrapper(
            Element_ident.decode(stream, extension),
                Element_grammarexpr.decode(stream, extension)
        );
    }


    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> contentList)
    {
        // Contributes the children to the snapshot list in document order, with no wrapping.
        contentList.add(elem_1_ident);
        contentList.add(elem_1_grammarexpr);
    }


    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }


    // GENERATED-BEGIN: CONTENT-MEMBERS

    @Undocumented
    public Element_ident getElem_1_ident()
    {
        return elem_1_ident;
    }

    @Undocumented
    public Element_ident setElem_1_ident(Element_ident newElem_1_ident)
    {
        // The old value is captured before the replacement so the caller gets it back. The new
        // value is checked under the parameter's name.
        Element_ident oldElem_1_ident = getElem_1_ident();
        this.elem_1_ident = checkStrict("newElem_1_ident", newElem_1_ident);
        return oldElem_1_ident;
    }

    @Undocumented
    public Element_grammarexpr getElem_1_grammarexpr()
    {
        return elem_1_grammarexpr;
    }

    @Undocumented
    public Element_grammarexpr setElem_1_grammarexpr(Element_grammarexpr newElem_1_grammarexpr)
    {
        // Same swap-and-return pattern as setElem_1_ident, applied to the second child.
        Element_grammarexpr oldElem_1_grammarexpr = getElem_1_grammarexpr();
        this.elem_1_grammarexpr = checkStrict("newElem_1_grammarexpr", newElem_1_grammarexpr);
        return oldElem_1_grammarexpr;
    }

    // GENERATED-END: CONTENT-MEMBERS



    /**
     * Parse an instance of this element type from the given DOM element.
     *
     * @return a new parsed instance of this element type from the given DOM element.
     */
    /*package*/
    static Element_gwrapper parse(org.w3c.dom.Element node, Extension dh,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        return new Element_gwrapper(node, dh, __parseListener);
    }

    /*package*/
    static Element_gwrapper parse(ContentMapping m, Extension dh,
            TypedNode.ParseListener<Element> __parseListener)
        throws TdomContentException
    {
        return new Element_gwrapper(m, dh, __parseListener);
    }

    /**
     * Created lazily on the first getParseClosure call and reused after that. The closure holds no
     * state, so every caller gets equivalent behaviour.
     */
    private static TypedContent.ParsingConstructor<? extends Element_gwrapper,Element,Extension,RuntimeException> parseClosure;

    /*package*/static TypedContent.ParsingConstructor<? extends Element_gwrapper,Element,Extension,RuntimeException> getParseClosure()
    {
        if (parseClosure == null)
        {
            parseClosure = new TypedContent.ParsingConstructor<Element_gwrapper, Element, Extension, RuntimeException>()
            {

                @Override
                public Element_gwrapper newInstance(ContentMapping m, Extension dh,
                        TypedNode.ParseListener<Element> __parseListener)
                    throws TdomContentException
                {
                    // Routes a content-mapping request to the DOM-based parse path.
                    return parse(m, dh, __parseListener);
                }

                @Override
                public Element_gwrapper newInstance(SAXEventStream stream, Extension dh,
                        TypedNode.ParseListener<Element> __parseListener)
                    throws TdomContentException, TdomXmlException
                {
                    // Routes a SAX request to the streaming parse below, which also records
                    // locations and ethereals.
                    return parse(stream, dh, __parseListener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_gwrapper, Extension, RuntimeException>
            decodeClosure;

    /*package*/static TypedContent.DecodingConstructor<? extends Element_gwrapper, Extension, RuntimeException>
            getDecodeClosure()
    {
        if (decodeClosure == null)
        {
            decodeClosure = new TypedContent.DecodingConstructor<Element_gwrapper, Extension, RuntimeException>()
            {
                @Override
                public Element_gwrapper newInstance(DecodingInputStream stream, Extension dh)
                        throws IOException, TdomContentException
                {
                    return decode(stream, dh);
                }
            };
        }
        return decodeClosure;
    }


    // GENERATED-BEGIN: REPSEP-PARSE
    /*package*/ static Element_gwrapper[] parseStar(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_gwrapper> list = new ArrayList<Element_gwrapper>();
        // Zero or more: the loop stops at the first start tag that is not <gwrapper>, so no match
        // yields an empty array rather than null.
        while (lookahead(stream, dd, false))
        {
            list.add(parse(stream, dd, pl));
        }
        return list.toArray(new Element_gwrapper[list.size()]);
    }

    /*package*/ static Element_gwrapper[] parsePlus(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        ArrayList<Element_gwrapper> list = new ArrayList<Element_gwrapper>();
        // One or more: the first element is parsed without a lookahead, so a missing <gwrapper> is
        // reported by parse itself.
        do
        {
            list.add(parse(stream, dd, pl));
        } while (lookahead(stream, dd, false));
        return list.toArray(new Element_gwrapper[list.size()]);
    }

    /*package*/ static Element_gwrapper parseOptional(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        // Returns null when the next start element is not <gwrapper>, consuming nothing.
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
        // The decision depends only on whether the next start element carries this element's name.
        if (stream.lookaheadStartElement(name))
        {
            return true;
        }
        return false;
    }
    // GENERATED-END: REPSEP-PARSE


    // GENERATED-BEGIN: SELECT-PARSE
    public static Element_gwrapper parse(SAXEventStream stream, Extension dd,
            TypedNode.ParseListener<Element> pl)
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed and the end location before
        // the end tag. The resulting range therefore runs from the opening tag up to, but not
        // past, the closing tag.
        Location startLocation = stream.getLocation();
        matchStartElement(stream, name);
        // Ethereals found right after the start tag are attached as preceding ethereals of this
        // element. This happens only after construction, since they need the element object.
        List ethereals = extractEthereals(stream);
        Element_ident elem_1_ident = Element_ident.parse(stream, dd, pl);
        Element_grammarexpr elem_1_grammarexpr = Element_grammarexpr.parse(stream, dd, pl);
        Location endLocation = stream.getLocation();
        matchEndElement(stream, name);
        Element_gwrapper element = new Element_gwrapper(
                elem_1_ident,
                elem_1_grammarexpr
                );
        element.setLocation(startLocation, endLocation);
        if (!ethereals.isEmpty())
        {
            element.getPrecedingEthereals().addAll(ethereals);
        }
        // Ethereals following the end tag are collected too, so they are attached to this element
        // rather than left for the next sibling.
        List trailingEthereals = extractEthereals(stream);
        if (!trailingEthereals.isEmpty())
        {
            element.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }
        // The listener is notified last, after location and ethereals are set, so it sees a fully
        // populated element.
        if (pl != null)
        {
            pl.element(element);
        }
        return element;
    }
    // GENERATED-END: SELECT-PARSE


    // GENERATED-BEGIN: REPSEP-SEMIPARSE
    /*package*/static Element_gwrapper[] semiparseStar(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        ArrayList<Element_gwrapper> acc = new ArrayList<Element_gwrapper>();
        while (lookahead(iLA, false))
        {
            acc.add(semiparse(iLA));
        }
        return acc.toArray(new Element_gwrapper[acc.size()]);
    }

    /*package*/static Element_gwrapper[] semiparsePlus(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        ArrayList<Element_gwrapper> acc = new ArrayList<Element_gwrapper>();
        do
        {
            acc.add(semiparse(iLA));
        } while (lookahead(iLA, false));
        return acc.toArray(new Element_gwrapper[acc.size()]);
    }

    /*package*/ @Opt
    static Element_gwrapper semiparseOptional(LookaheadIterator<? extends Element> iLA)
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
        // Returns false on an exhausted iterator and never consumes an element.
        return iLA.hasNext() && iLA.lookahead(0).getTagIndex() == TAG_INDEX;
    }
    // GENERATED-END: REPSEP-SEMIPARSE


    // GENERATED-BEGIN: SELECT-SEMIPARSE
    /*package*/static Element_gwrapper semiparse(LookaheadIterator<? extends Element> iLA)
        throws TdomContentException
    {
        // Running out of elements raises TdomContentEndException, which is kept distinct from a
        // wrong element.
        if (!iLA.hasNext())
        {
            throw new TdomContentEndException(null);
        }
        Element node = iLA.lookahead(0);
        // A mismatch throws with the unexpected element's name and leaves the iterator position
        // unchanged. The cast relies on TAG_INDEX being unique to this class.
        if (node.getTagIndex() == TAG_INDEX)
        {
            return (Element_gwrapper) iLA.next();
        }
        throw new TdomContentException(null, node.getName());
    }
    // GENERATED-END: SELECT-SEMIPARSE

    @Override
    public void host(Visitor v)
    {
        // Double dispatch: the call selects the Visitor overload for Element_gwrapper.
        v.visit(this);
    }

    @Override
    public void identify(BaseMatcher v)
    {
        v.action(this);
    }

    /**
     * Returns this unchanged because the class declares no attributes to check.
     */
    public final Element_gwrapper checkRequiredAttrs()
        {
            return this;
        }

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Returns a new ElementInfo on each call, pairing the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_gwrapper.class);
    }
}
