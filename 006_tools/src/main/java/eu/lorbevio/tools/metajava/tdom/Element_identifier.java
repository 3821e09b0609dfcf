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
import eu.lorbevio.tools.tdom.runtime.TypedElement;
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
 * COMPLEX ELEMENT &lt;identifier&gt;.
 */
@Undocumented
public class Element_identifier
    extends Element
    implements
        Visitable<Visitor>,
        Matchable<BaseMatcher>
{
    // index
    public static final int TAG_INDEX = 187;

    /**
     * The literal tag indices in both lookahead(LookaheadIterator, boolean) and
     * semiparse must stay equal to this value, or injected elements of this class are no longer
     * recognised.
     */
    @Override
    public final int getTagIndex()
    {
        return TAG_INDEX;
    }

    // ctor access
    public void set(Element_id... elems_1_id)
    {
        // The array is cloned, so later writes to the caller's array do not reach this element; a
        // null array fails here with a NullPointerException.
        this.elems_1_id = checkPlus("elems_1_id", elems_1_id.clone());
    }

    // elementary content
    @Undocumented
    public Element_id[] getElems_1_id()
    {
        // Returns the stored array itself, so writes to the result change this element's content
        // without passing the checks in set.
        return elems_1_id;
    }

    @Undocumented
    public Element_id getElem_1_id(int index)
    {
        // An index outside 0 to countElems_1_id() - 1 throws ArrayIndexOutOfBoundsException.
        return elems_1_id[index];
    }

    public int countElems_1_id()
    {
        return elems_1_id.length;
    }

    @Undocumented
    public void visitElems_1_id(Visitor visitor)
    {
        // Children are visited in stored order, which is document order when built by a parser.
        for (int i = 0; i < elems_1_id.length; i++) {
            visitor.visit(elems_1_id[i]);
        }
    }

    // mutation
    @Undocumented
    public Element_id setElem_1_id(int index, Element_id newElem_1_id)
    {
        // Reading the old child first makes an out-of-range index throw before anything is
        // written; if checkStrict throws, the array is left unchanged.
        Element_id oldElem_1_id = getElem_1_id(index);
        elems_1_id[index] = checkStrict("newElem_1_id", newElem_1_id);
        return oldElem_1_id;
    }

    @Undocumented
    public Element_id[] setElems_1_id(Element_id... newElem_1_id)
    {
        // The previous array is returned as it was, while the new content is a clone of the
        // argument, so the two never share storage.
        Element_id[] oldElem_1_id = elems_1_id;
        elems_1_id = checkPlus("newElems_1_id", newElem_1_id.clone());
        return oldElem_1_id;
    }

    // DATA CONSTITUENTS

    Element_id[] elems_1_id;

    // ELEMENT'S UNIVERSAL (JAVA) NAME

    /** This tag's local name. */
    public static final String TAG_NAME = "identifier";

    /** This tag's namespace. */
    public static final String namespaceURI = "";

    /** This tag's prefix. */
    static final String prefix = "";

    /** Local name constant; left empty. */
    static final String localName = "";

    /** This tag's universal Java name. */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    // INTERNAL CTOR

    public Element_identifier(Element_id... elems_1_id)
    {
        // The tag name goes to the superclass before the content is stored through the same checks
        // that set applies.
        super(name);
        set(elems_1_id);

    }

    // INTERNAL FACTORY FUNCTIONS

    /**
     * Builds the element from a DOM element, parsing its content with
     * {@link DTD#dtd}.
     */
    private Element_identifier(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        super(element);
        // The DOM element's children are matched against this element's content model in DTD.dtd
        // before any child object is built.
        ContentMapping subm = DTD.dtd.parseContent(element);

        // Builds the required repetition of id children from the mapped content, using the id
        // element's shared parsing closure.
        this.elems_1_id =
            TypedElement.parsePlus(
                Element_id.getParseClosure(),
                subm,
                ext,
                postParse,
                Element_id.class);

    }

    Element_identifier(
        ContentMapping subm,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        // The element behind the content mapping is extracted, and then the DOM-based constructor
        // above does the actual parsing.
        this(extractElement(subm), ext, postParse);
    }

    /** Ctor to create an empty object. */
    public Element_identifier()
    {
        // This passes a shared empty array; set stores a clone of it, so no two instances share
        // content storage through it.
        this(ZERO_CONSTRUCTOR_ARG);
    }

    private static final Element_id[] ZERO_CONSTRUCTOR_ARG =
        new Element_id[0];

    /**
     * Semiparsing constructor. Attributes are applied after the content has
     * been consumed, if given.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_identifier(
        Attributes attrsOrNull,
        Element... content)
        throws TdomContentException
    {
        // The __PreAtts marker selects the private constructor rather than this one or the plain
        // varargs one. The content is fully consumed before any attribute is applied.
        this(TypedAttribute.__preAtts, content);

        // A null attribute set means no attributes are applied.
        if (attrsOrNull != null) {
            initAttrsSafe(null, null, attrsOrNull);
        }
    }

    /** Semiparsing constructor without any attribute. */
    @SafeVarargs
    private Element_identifier(
        TypedAttribute.__PreAtts preAtts,
        Element... content)
        throws TdomContentException
    {
        super(name);

        // Content is consumed left to right; the lookahead lets each child parser inspect the next
        // element before taking it.
        LookaheadIterator<Element> i =
            new LookaheadIterator<>(content);

        set(
            Element_id.semiparsePlus(i));

        // After the id children, any element left in the content is rejected, and the exception
        // names the first one left.
        if (i.hasNext()) {
            throw new TdomContentException(null, i.next().getName());
        }

    }

    /**
     * Convenience constructor without locations and other
     * "parser-provided meta-data" that are accessed by parse().
     */
    @SafeVarargs
    public Element_identifier(Element... content)
        throws TdomContentException
    {
        // The same content checks as the semiparsing constructor apply; no locations or ethereals
        // are recorded.
        this(TypedAttribute.__preAtts, content);
    }

    // encoding and decoding

    @Override
    public final void encode(EncodingOutputStream buf, Extension ext)
        throws IOException
    {

        // This writes only the id children. decode reads them back in the same layout, so the two
        // must change together.
        Element_identifier.encodePlus(
            false,
            elems_1_id,
            buf,
            ext);

    }

    /**
     * This must read exactly what encode writes, using the id element's decoding closure for each
     * child.
     */
    static Element_identifier decode(DecodingInputStream buf, Extension ext)
        throws IOException,
        TdomContentException
    {
        return new Element_identifier(
            Element_identifier.decodePlus(
                Element_id.getDecodeClosure(),
                buf,
                ext,
                Element_id.class));

    }

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> out)
    {
        // Children are added in stored order; nothing else of this element goes into the snapshot.
        for (Element_id e:elems_1_id) {
            out.add(e);
        }
        return;
    }

    // VISITOR

    @Override
    public void host(Visitor visitor)
    {
        visitor.visit(this);
    }

    // MATCHER

    @Override
    public void identify(BaseMatcher m)
    {
        m.action(this);
    }

    // ATTRIBUTES

    /** This element has no required attributes, so nothing is checked. */
    public final Element_identifier checkRequiredAttrs()
    {
        return this;
    }

    //
    // ACCESS BY PARSER:
    //

    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo()
    {
        return new TypedDTD.ElementInfo(name, Element_identifier.class);
    }

    private static TypedContent.ParsingConstructor<
        ? extends Element_identifier,
        Element,
        Extension,
        RuntimeException> parseClosure;

    private static TypedContent.DecodingConstructor<
        ? extends Element_identifier,
        Extension,
        RuntimeException> decodeClosure;

    static Element_identifier parse(
        org.w3c.dom.Element element,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        return new Element_identifier(element, ext, postParse);
    }

    static Element_identifier parse(
        ContentMapping subm,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomContentException
    {
        return new Element_identifier(subm, ext, postParse);
    }

    /** Returns the shared parsing closure, creating it on first use. */
    static TypedContent.ParsingConstructor<
        ? extends Element_identifier,
        Element,
        Extension,
        RuntimeException> getParseClosure()
    {
        // The closure is created on the first call, and later calls return the same instance.
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<
                Element_identifier,
                Element,
                Extension,
                RuntimeException>()
            {

                @Override
                public Element_identifier newInstance(
                    ContentMapping subm,
                    Extension ext,
                    TypedNode.ParseListener<Element> postParse)
                    throws TdomContentException
                {
                    return Element_identifier.parse(subm, ext, postParse);
                }

                @Override
                public Element_identifier newInstance(
                    SAXEventStream sax,
                    Extension ext,
                    TypedNode.ParseListener<Element> postParse)
                    throws TdomXmlException,
                    TdomContentException
                {
                    return Element_identifier.parse(sax, ext, postParse);
                }

            };
        }

        return parseClosure;
    }

    /** Returns the shared decoding closure, creating it on first use. */
    static TypedContent.DecodingConstructor<
        ? extends Element_identifier,
        Extension,
        RuntimeException> getDecodeClosure()
    {
        if (decodeClosure == null) {
            // The closure is created on the first call, and later calls return the same instance.
            decodeClosure = new TypedContent.DecodingConstructor<
                Element_identifier,
                Extension,
                RuntimeException>()
            {

                @Override
                public Element_identifier newInstance(
                    DecodingInputStream buf,
                    Extension ext)
                    throws IOException,
                    TdomContentException
                {
                    return Element_identifier.decode(buf, ext);
                }

            };
        }

        return decodeClosure;
    }

    // ------------------------------
    //
    // "NODE PARSERS", i.e., PARSERS THAT RETURN INSTANCES:
    //
    // ------------------------------

    /**
     * Parses zero or more consecutive occurrences of this element.
     */
    static Element_identifier[] parseStar(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // When the next event is not this element's start tag, the result is an empty array.
        ArrayList<Element_identifier> repetition =
            new ArrayList<Element_identifier>();

        while (lookahead(sax, ext, false)) {
            Element_identifier instance = Element_identifier.parse(
                sax,
                ext,
                postParse);
            repetition.add(instance);
        }

        return repetition.toArray(new Element_identifier[repetition.size()]);
    }

    /**
     * Parses one or more consecutive occurrences of this element.
     */
    static Element_identifier[] parsePlus(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        ArrayList<Element_identifier> repetition =
            new ArrayList<Element_identifier>();

        // The first occurrence is parsed without a lookahead, so if it is missing, parse fails on
        // the start tag rather than this method returning an empty array.
        do {
            Element_identifier instance = Element_identifier.parse(
                sax,
                ext,
                postParse);
            repetition.add(instance);
        } while (lookahead(sax, ext, false));

        return repetition.toArray(new Element_identifier[repetition.size()]);
    }

    /**
     * Parses an optional occurrence of this element; returns null if there
     * is none.
     */
    static Element_identifier parseOptional(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // When the next event is not this element's start tag, nothing is consumed.
        if (lookahead(sax, ext, false)) {
            return Element_identifier.parse(sax, ext, postParse);
        } else {
            return null;
        }
    }

    /**
     * This tests if the element-class has an occurrence next in the input
     * stream, and it does not consume input events!
     */
    static boolean lookahead(
        SAXEventStream sax,
        Extension ext,
        @SuppressWarnings("unused") boolean dummy)
    {
        // Only the start tag's name is tested; ext and the flag take no part in the decision.
        if (sax.lookaheadStartElement(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses one occurrence of this element from the SAX event stream.
     */
    public static Element_identifier parse(
        SAXEventStream sax,
        Extension ext,
        TypedNode.ParseListener<Element> postParse)
        throws TdomXmlException,
        TdomContentException
    {
        // The start location is taken before the start tag is consumed, and the end location
        // before the end tag, so the recorded range begins at the start tag and ends at the end
        // tag.
        Location location1 = sax.getLocation();
        matchStartElement(sax, Element_identifier.name);
        // Ethereals right after the start tag are collected here and later attached as the
        // element's preceding ethereals.
        List ethbefore = extractEthereals(sax);

        //
        // Content-evaluation follows
        //
        Element_id[]
            elems_1_id =
                Element_id.parsePlus(
                    sax,
                    ext,
                    postParse);

        Location location2 = sax.getLocation();
        matchEndElement(sax, Element_identifier.name);
        // The element is only built once the end tag has matched, so a malformed element never
        // reaches postParse.
        Element_identifier acu = new Element_identifier(elems_1_id);
        acu.setLocation(location1, location2);
        if (!ethbefore.isEmpty()) {
            acu.getPrecedingEthereals().addAll(ethbefore);
        }
        // Ethereals after the end tag become trailing ethereals. They are attached before
        // postParse runs, so the listener sees them.
        List ethafter = extractEthereals(sax);
        if (!ethafter.isEmpty()) {

            acu.getEtherealContainer().getTrailingEthereals().addAll(ethafter);
        }
        if (postParse != null) {
            postParse.element(acu);
        }
        return acu;
    }

    // ------------------------------
    //
    // "SEMINODE PARSERS"
    //
    // ------------------------------

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_identifier[] semiparseStar(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        ArrayList<Element_identifier> repetition =
            new ArrayList<Element_identifier>();

        while (lookahead(input, false)) {
            Element_identifier instance =
                Element_identifier.semiparse(input);
            repetition.add(instance);
        }

        return repetition.toArray(new Element_identifier[repetition.size()]);
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_identifier[] semiparsePlus(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        ArrayList<Element_identifier> repetition =
            new ArrayList<Element_identifier>();

        // The first element is taken without a lookahead, so empty input or a wrong element throws
        // from semiparse.
        do {
            Element_identifier instance =
                Element_identifier.semiparse(input);
            repetition.add(instance);
        } while (lookahead(input, false));

        return repetition.toArray(new Element_identifier[repetition.size()]);
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    @Opt
    static Element_identifier semiparseOptional(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        if (lookahead(input, false)) {
            return Element_identifier.semiparse(input);
        } else {
            return null;
        }
    }

    /**
     * Tests, without consuming, whether the next injected element has this
     * element's tag index.
     */
    static boolean lookahead(
        LookaheadIterator<? extends Element> input,
        @SuppressWarnings("unused") boolean dummy)
    {
        if (input.hasNext()) {
            Element acu = input.lookahead(0);
            switch (acu.getTagIndex()) {
            // This must equal TAG_INDEX.
            case 187:
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * This is to support semiparsing constructors, namely, for allowing to
     * inject partly parsed content. The injected elements are identified by
     * tag index.
     */
    static Element_identifier semiparse(
        LookaheadIterator<? extends Element> input)
        throws TdomContentException
    {
        if (input.hasNext()) {
            Element acu = input.lookahead(0);
            switch (acu.getTagIndex()) {
            case 187:
                // next() is called only after a match. The cast relies on tag index 187
                // identifying this class.
                return (Element_identifier) input.next();
            default:
                // On a mismatch the exception names the offending element, which is left in the
                // input.
                throw new TdomContentException(null, acu.getName());
            }
        } else {
            // Running out of input is reported with its own end-of-content exception, separate
            // from a mismatch.
            throw new TdomContentEndException(null);
        }

    }

}
