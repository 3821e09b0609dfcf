/*
 * Models the ordered element, which has no child content, so every building path yields an element
 * with nothing but a name, a location and ethereals. The structure matches its sibling element
 * classes: DOM, SAX, semiparsing and binary-decoding entry points, plus star, plus and optional
 * helpers keyed on the tag name or TAG_INDEX. Because encode writes nothing, decode reads nothing,
 * which keeps the binary stream aligned for whatever element follows. The parse and decode
 * closures are typed with RuntimeException as their exception parameter.
 */
package eu.lorbevio.tools.umod.absy;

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
import java.util.List;

import org.xml.sax.Attributes;

/** <EMPTY/> */
@Undocumented
public class Element_ordered
    extends Element
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    /**
     * Index 24 is what the semiparse helpers compare against to recognise an ordered element.
     */
    public static final int TAG_INDEX = 24;


    public static final String TAG_NAME = "ordered";

    public static final String namespaceURI = "";

    static final String prefix = "";

    static final String localName = "";

    public static final NamespaceName name = new NamespaceName(
        "ordered");

    /**
     * Uses RuntimeException as the closure's exception type, where the modeltree class uses
     * TDOMException.
     */
    private static TypedContent.ParsingConstructor<? extends Element_ordered, Element,
        Extension, RuntimeException> parseClosure;

    /**
     * Created and cached on the first getDecodeClosure call.
     */
    private static TypedContent.DecodingConstructor<? extends Element_ordered,
        Extension, RuntimeException> decodeClosure;


    // ////////////////////////////////////////////////////////
    //
    // CONSTRUCTORS
    //
    // ////////////////////////////////////////////////////////

    /** constructor with all member elements given explicitly */
    public Element_ordered(

        )
    {
        // set has no parameters and no body, so only the name is set here.
        super(Element_ordered.name);
        set(

            );
    }

    /**
     * DOM-based simply-typed constructor (for generated code only)
     */
    private Element_ordered(org.w3c.dom.Element src, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Only the DOM node is passed to the superclass; no content mapping is parsed because
        // there are no children to read.
        super(src);
    }


    Element_ordered(ContentMapping mappings, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        // Pulls the DOM element out of the mapping and delegates to the DOM-based constructor.
        this(extractElement(mappings), ext, listener);
    }


    /** private constructor - start of semi-parsing */
    @SafeVarargs
    private Element_ordered(
        TypedAttribute.__PreAtts dummy, TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // The given content is handed to semiparseEmpty before the empty set call runs; this
        // element has no content particles to fill.
        super(Element_ordered.name);
        // preparation and invoking the semi-parsing with empty content:
        semiparseEmpty(content);
        // invoke all content-node setters (including some invariant checks):
        set(

            );
    }


    /** <em>Semiparsing</em> constructor (for generated code only) */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_ordered(
        @Opt Attributes atts,
        TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Null attributes skip attribute initialisation; any other value goes to initAttrsSafe.
        this(TypedAttribute.__preAtts, content);
        if (atts != null) initAttrsSafe(null, null, atts);
        // check invariant? (no invariant in this class)
    }


    /**
     * <em>Semiparsing</em> constructor without attributes (for generated code
     * only)
     */
    @SafeVarargs
    public Element_ordered(
        TypedSubstantial<Extension>... content)
        throws TdomContentException
    {
        // Takes the same semiparsing path without touching attributes.
        this(TypedAttribute.__preAtts, content);
    }


    // ////////////////////////////////////////////////////////
    //
    // SETTER
    //
    // ////////////////////////////////////////////////////////
    /** changes all content particles of this element */
    public void set(
        )
    {
    }





    // ////////////////////////////////////////////////////////
    //
    // ENCODING / DECODING
    //
    // ////////////////////////////////////////////////////////
    /** Encoding *without* declaration of TAG_NAME */
    @Override
    final public void encode(EncodingOutputStream out, Extension ext) throws IOException
    {
        // empty - nothing to encode

    }


    /**
     * Consumes no input, mirroring encode, which writes none, so the next element's decode starts
     * at the right position.
     */
    static Element_ordered decode(DecodingInputStream encodedInput, Extension ext)
        throws TdomContentException, java.io.IOException
    {
        return new Element_ordered(

            );
    }


    /**
     * Adds nothing, since there are no children to list.
     */
    @Override
    public void __dumpElementSnapshot(java.util.List<TypedSubstantial<Extension>> list) {

    }


    // ////////////////////////////////////////////////////////
    //
    // GETTER:
    //
    // ////////////////////////////////////////////////////////
    /** final implementation of <code>getTagIndex</code> method */
    @Override
    final public int getTagIndex()
    {
        // Returns 24, the value used by lookahead and semiparse.
        return TAG_INDEX;
    }


    /**
     * Entry point for DOM input; delegates to the private DOM-based constructor.
     */
    static Element_ordered parse(
        org.w3c.dom.Element src, Extension ext, TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_ordered(src, ext, listener);
    }


    /**
     * Entry point for content mappings; the constructor extracts the DOM element first.
     */
    static Element_ordered parse(
        ContentMapping mappings, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException
    {
        return new Element_ordered(mappings, ext, listener);
    }


    static
        TypedContent.ParsingConstructor<? extends Element_ordered, Element, Extension, RuntimeException>
        getParseClosure()
    {
        // Built once and cached in the static field; both newInstance variants forward to this
        // class's static parse methods.
        if (parseClosure == null) parseClosure = new TypedContent.ParsingConstructor<Element_ordered, Element,
            Extension, RuntimeException>()
        {
            @Override
            public Element_ordered newInstance(
                ContentMapping mappings, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws TdomContentException
            {
                return parse(mappings, ext, listener);
            }


            @Override
            public Element_ordered newInstance(
                SAXEventStream in, Extension ext,
                TypedNode.ParseListener<Element> listener)
                throws TdomContentException, TdomXmlException
            {
                return parse(in, ext, listener);
            }

        };
        return parseClosure;
    }


    static
        TypedContent.DecodingConstructor<? extends Element_ordered, Extension, RuntimeException>
        getDecodeClosure()
    {
        // Built once and cached; newInstance forwards to decode.
        if (decodeClosure == null) decodeClosure = new TypedContent.DecodingConstructor<Element_ordered,
            Extension, RuntimeException>()
        {
            @Override
            public Element_ordered newInstance(
                DecodingInputStream in, Extension ext)
                throws TdomContentException, java.io.IOException
            {
                return decode(in, ext);
            }

        };
        return decodeClosure;
    }


    /**
     * Parses while the next event is an ordered start tag. Two adjacent ordered elements yield
     * length 2, and none yield an empty array.
     */
    static Element_ordered[] parseStar(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_ordered> collector =
            new java.util.ArrayList<Element_ordered>();
        while (lookahead(in, ext, false))
        {
            collector.add(parse(in, ext, listener));
        }
        return collector.toArray(new Element_ordered[collector.size()]);
    }


    /**
     * The first parse runs without a lookahead, so at least one element is expected and a missing
     * one is reported by parse.
     */
    static Element_ordered[] parsePlus(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        java.util.ArrayList<Element_ordered> collector = new java.util.ArrayList<Element_ordered>();
        do
        {
            collector.add(parse(in, ext, listener));
        }
        while (lookahead(in, ext, false));
        return collector.toArray(new Element_ordered[collector.size()]);
    }


    /**
     * Returns null without consuming anything when the next event is not an ordered start tag.
     */
    static Element_ordered parseOptional(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        if (lookahead(in, ext, false))
        {
            return parse(in, ext, listener);
        }
        else
        {
            return null;
        }
    }


    /**
     * Only the element name is checked; ext and ignoreID are not consulted.
     */
    static boolean lookahead(SAXEventStream in, Extension ext, boolean ignoreID)
    {
        if (in.lookaheadStartElement(name))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public static Element_ordered parse(SAXEventStream in, Extension ext,
        TypedNode.ParseListener<Element> listener)
        throws TdomContentException, TdomXmlException
    {
        // The start location is taken before the start tag is consumed.
        Location startLocation = in.getLocation();
        matchStartElement(in, name);
        // With no children, these are the ethereals between the start and end tags; they become
        // preceding ethereals.
        List preEth = extractEthereals(in);
        // The end location is taken before the end tag is consumed, so the span runs from the
        // start tag up to the end tag.
        Location endLocation = in.getLocation();
        matchEndElement(in, name);
        // Instantiate
        Element_ordered instance = new Element_ordered(

            );
        // location:
        instance.setLocation(startLocation, endLocation);
        // ethereals:
        if (!preEth.isEmpty())
        {
            instance.getPrecedingEthereals().addAll(preEth);
        }
        // Ethereals after the end tag are attached as trailing ethereals.
        List trailEth = extractEthereals(in);
        if (!trailEth.isEmpty())
        {
            instance.getEtherealContainer().getTrailingEthereals().addAll(trailEth);
        }
        // A null listener is allowed; otherwise it is told about the finished, located element.
        if (listener != null) listener.element(instance);
        return instance;
    }


    /**
     * Collects consecutive ordered elements and stops at the first non-matching or missing
     * element.
     */
    static Element_ordered[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> mli)
    throws TdomContentException
    {
        java.util.ArrayList<Element_ordered> collector =
            new java.util.ArrayList<Element_ordered>();
        while (lookahead(mli, false))
            collector.add(semiparse(mli));
        return collector.toArray(new Element_ordered[collector.size()]);
    }


    /**
     * The first semiparse runs unconditionally, so an empty or mismatching iterator throws.
     */
    static Element_ordered[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> mli)
    throws TdomContentException
    {
        java.util.ArrayList<Element_ordered> collector =
            new java.util.ArrayList<Element_ordered>();
        do collector.add(semiparse(mli));
        while (lookahead(mli, false));
        return collector.toArray(new Element_ordered[collector.size()]);
    }


    @Opt
    static Element_ordered semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> mli)
    throws TdomContentException
    {
        // Returns null and consumes nothing when the next element does not match.
        if (lookahead(mli, false))
            return semiparse(mli);
        else
            return null;
    }


    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> mli,
        boolean advancingAllowed)
    {
        // Peeks at the next element without consuming it; advancingAllowed does not affect the
        // result.
        if (mli.hasNext())
        {
            Element cand = mli.lookahead(0);
            return (cand.getTagIndex() == TAG_INDEX);
        }
        else return false;
    }


    static Element_ordered semiparse(Iterators.MultipleLookaheadIterator<? extends Element> mli)
    throws TdomContentException
    {
        if (!mli.hasNext())
        {
            // Running out of content is reported with a content-end exception rather than a
            // mismatch.
            throw new TdomContentEndException(null);
        }
        Element next = mli.lookahead(0);
        // The element is consumed only on a match; on a mismatch the iterator is left as it was
        // and the exception names the unexpected element.
        if (next.getTagIndex() == TAG_INDEX)
        {
            return (Element_ordered) mli.next();
        }
        else throw new TdomContentException(
            null, next.getName());
    }


    @Override
    public void host(Visitor v)
    {
        // Double dispatch to the visitor's visit overload for this type.
        v.visit(this);
    }


    @Override
    public void identify(BaseMatcher m)
    {
        // Double dispatch to the matcher's action overload for this type.
        m.action(this);
    }


    // ////////////////////////////////////////////////////////
    //
    // CHECK REQUIRED ATTRIBUTES:
    //
    // ////////////////////////////////////////////////////////
    // check that the attributes required by the DTD are bound:
    public final Element_ordered checkRequiredAttrs()
    {

        // Performs no checks; it only returns this so that calls can be chained.
        return this;
    }


    // ////////////////////////////////////////////////////////
    //
    // Interface info
    //
    // ////////////////////////////////////////////////////////
    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        // Each call builds a new ElementInfo that pairs the element name with this class.
        return new TypedDTD.ElementInfo(name, Element_ordered.class);
    }


}
