/*
 * Models the "lineOp" element, a subclass of Element_listOp with no children and no attributes. It
 * offers the same creation paths as element classes with content: DOM, ContentMapping, SAX, and
 * semiparsing from already-built substantials, along with lazily cached parse and decode closures.
 * The SAX path reads only the start tag, the end tag and the ethereals around them, and always
 * yields a new empty instance. The semiparsing constructors hand their arguments to semiparseEmpty
 * instead of storing them. encode writes nothing and decode reads nothing, so neither moves its
 * stream.
 */
package eu.lorbevio.tools.formatfrontends.absy;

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
public class Element_lineOp
        extends
        Element_listOp
        implements
        Visitable<Visitor>,
        Matchable<BaseMatcher> {

    // ______________________________________________________________________
    //
    // TAG_INDEX::
    // ______________________________________________________________________

    public static final int TAG_INDEX = 43;


    /**
     * Returns TAG_INDEX, which the semiparsing lookahead and semiparse use to recognise a lineOp
     * among elements that were already built.
     */
    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }

    // /////////////////////////////////////////////////////////////////
    // TAG & NAME: ::
    // /////////////////////////////////////////////////////////////////

    public static final String TAG_NAME = "lineOp";
    public static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    /**
     * Qualified name built from TAG_NAME alone; it is used for the superclass, for the SAX
     * lookahead and for matching the start and end tags.
     */
    public static final NamespaceName name = new NamespaceName(TAG_NAME);

    /**
     * Constructs this element. No attributes are set, no Substantials included.
     */
    public Element_lineOp(
    ) {
        // Only the name is set; set has an empty body because this element has no components.
        super(name);
        set();
    }


    // ______________________________________________________________________
    //
    // Parsing with DOM::
    // ______________________________________________________________________

    private Element_lineOp(
            org.w3c.dom.Element elem, Extension extension,

            TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        // Only the DOM element is passed to the superclass; there are no fields to fill from its
        // content.
        super(elem);

    }


    // ______________________________________________________________________
    //
    // Parsing while mapping content to already-parsed children::
    // ______________________________________________________________________


    /* package */
    Element_lineOp(
            ContentMapping m,
            Extension extension,

            TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        // Unwraps the DOM element from the mapping and reuses the DOM constructor.
        this(extractElement(m), extension, listener);
    }

    /**
     * Gives direct access to the constructor for element nodes.
     */
    static Element_lineOp parse(

                         org.w3c.dom.Element element,

                         Extension extension,

                         TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        return new Element_lineOp(element, extension, listener);
    }

    /**
     * Gives direct access to the constructor for element nodes.
     */
    static Element_lineOp parse(

                         ContentMapping m,

                         Extension extension,

                         TypedNode.ParseListener<Element> listener
    )
            throws TdomContentException {
        return new Element_lineOp(m, extension, listener);
    }

    /**
     * Builds one ParsingConstructor on the first call and returns it afterwards; each newInstance
     * forwards to the matching static parse method.
     */
    static TypedContent.ParsingConstructor<? extends Element_lineOp, Element, Extension, RuntimeException> getParseClosure() {
        // created lazily and cached
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_lineOp, Element, Extension, RuntimeException>() {
                @Override
                public Element_lineOp newInstance(
                        ContentMapping m,
                        Extension extension,

                        TypedNode.ParseListener<Element> listener
                )
                        throws TdomContentException {
                    return parse(m, extension, listener);
                }


                @Override
                public
                Element_lineOp newInstance(
                        SAXEventStream saxevents,
                        Extension extension,

                        TypedNode.ParseListener<Element> listener
                )
                        throws
                        TdomXmlException,
                        TdomContentException {
                    return parse(saxevents, extension, listener);
                }
            };
        }
        return parseClosure;
    }

    /**
     * Stays null until getParseClosure first runs.
     */
    private static TypedContent.ParsingConstructor<? extends Element_lineOp, Element, Extension, RuntimeException> parseClosure = null;


    // ______________________________________________________________________
    //
    // Parsing from SAX::
    // ______________________________________________________________________


    static Element_lineOp[] parseStar(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // Zero or more: lookahead guards every parse, so a stream that is not at a lineOp start
        // tag yields an empty array.
        ArrayList<Element_lineOp> __collector = new ArrayList<Element_lineOp>();
        while (lookahead(saxevents, extension, false)) {
            __collector.add(parse(saxevents, extension, listener));
        }
        return __collector.toArray(new Element_lineOp[__collector.size()]);
    }


    static Element_lineOp[] parsePlus(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        ArrayList<Element_lineOp> __collector = new ArrayList<Element_lineOp>();
        // One or more: the first parse runs without lookahead, so its failure is reported by
        // parse. Later items are taken only while lookahead holds.
        do {
            __collector.add(parse(saxevents, extension, listener));
        } while (lookahead(saxevents, extension, false));
        return __collector.toArray(new Element_lineOp[__collector.size()]);
    }

    static Element_lineOp parseOptional(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // Returns null rather than an empty array when no lineOp start tag comes next.
        return lookahead(saxevents, extension, false)
                ? parse(saxevents, extension, listener)
                : null;
    }

    // ______________________________________________________________________
    // Lookahead::
    // ______________________________________________________________________

    static boolean lookahead(
            SAXEventStream saxevents,
            Extension extension, boolean dummy     // make signature different
    ) {
        // True only when the next event is a start tag carrying this element's name.
        if (saxevents.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    // ______________________________________________________________________
    //
    // Parsing with SAX::
    // ______________________________________________________________________

    public static Element_lineOp parse(
            SAXEventStream saxevents,
            Extension extension,
            TypedNode.ParseListener<Element> listener
    )
            throws
            TdomXmlException,
            TdomContentException {
        // Both locations are taken just before their tags are consumed, giving the range stored on
        // the result.
        Location startLocation = saxevents.getLocation();
        // consume the start tag
        matchStartElement(saxevents, name);
        // Ethereals right after the start tag become preceding ethereals. No children are parsed,
        // so the end tag is matched straight after them.
        List leadingEthereals =
                extractEthereals(saxevents);

        Location endLocation = saxevents.getLocation();
        matchEndElement(saxevents, name);

        // The result is the no-argument instance; the parse adds only its location and ethereals.
        Element_lineOp __result = new Element_lineOp();
        __result.setLocation(startLocation, endLocation);
        if (!leadingEthereals.isEmpty()) {
            __result.getPrecedingEthereals().addAll(leadingEthereals);
        }

        // Ethereals after the end tag are read here and kept as this element's trailing ethereals.
        List trailingEthereals =
                extractEthereals(saxevents);
        if (!trailingEthereals.isEmpty()) {
            __result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
        }

        // The listener is optional and is called once the element is complete.
        if (null != listener)
            listener.element(__result);
        return __result;
    }


    // ______________________________________________________________________
    //
    // Parsing from Substantial sequences::
    // ______________________________________________________________________


    static
    Element_lineOp[] semiparseStar(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        // Collects lineOps from the iterator for as long as the next element's tag index matches;
        // it may return an empty array.
        ArrayList<Element_lineOp> __collector = new ArrayList<Element_lineOp>();
        while (lookahead(sit, false)) {
            __collector.add(semiparse(sit));
        }
        return __collector.toArray(new Element_lineOp[__collector.size()]);
    }


    static
    Element_lineOp[] semiparsePlus(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        ArrayList<Element_lineOp> __collector = new ArrayList<Element_lineOp>();
        // The first semiparse runs unguarded, so an exhausted or mismatched iterator throws
        // instead of returning an empty array.
        do {
            __collector.add(semiparse(sit));
        } while (lookahead(sit, false));
        return __collector.toArray(new Element_lineOp[__collector.size()]);
    }

    @Opt
    static
    Element_lineOp semiparseOptional(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws
            TdomContentException {
        // Returns null when the next element is absent or is not a lineOp.
        return lookahead(sit, false)
                ? semiparse(sit)
                : null;
    }


    // ______________________________________________________________________
    // Lookahead::
    // ______________________________________________________________________

    static boolean lookahead(
            Iterators.MultipleLookaheadIterator<? extends Element> sit,
            boolean dummy // only to make signature different
    ) {
        // Peeks at the first pending element after checking hasNext, so an empty iterator gives
        // false.
        if (sit.hasNext() && sit.lookahead(0).getTagIndex() == TAG_INDEX) {
            return true;
        }
        return false;
    }

    // ______________________________________________________________________
    // Parsing::
    // ______________________________________________________________________


    static
    Element_lineOp semiparse(
            Iterators.MultipleLookaheadIterator<? extends Element> sit
    )
            throws TdomContentException {
        // An empty iterator throws TdomContentEndException. Otherwise the element is consumed only
        // after its tag index matches, and a mismatch throws with that element's name.
        if (!sit.hasNext()) {
            throw new TdomContentEndException(null);
        } else {
            Element elem = sit.lookahead(0);
            if (elem.getTagIndex() == TAG_INDEX) {
                return (Element_lineOp) sit.next();
            } else {
                throw new TdomContentException(null, elem.getName());
            }
        }
    }


    ///////////////////////////////////////////////////////////////////
    // Dumping compound Substantials (has no attributes)
    ///////////////////////////////////////////////////////////////////

    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> sink) {

    }


    /**
     * Constructs this element. Argument typing differs from standard in order to avoid
     * ambiguity to the zero-constructor.
     */
    @SafeVarargs
    private Element_lineOp(TypedAttribute.__PreAtts preAtts,
                           TypedSubstantial<Extension>... preElems)
            throws TdomContentException {
        super(name);

        // Hands the given substantials to semiparseEmpty, and any TdomContentException it raises
        // ends the constructor before set runs.
        semiparseEmpty(preElems);

        set();
    }

    @SemiparsingConstructor
    @SafeVarargs
    public Element_lineOp(Attributes atts,
                          TypedSubstantial<Extension>... preElems)
            throws TdomContentException {
        // atts may be null; in that case no attributes are applied after the children are checked.
        this(TypedAttribute.__preAtts, preElems);
        if (atts != null) {
            initAttrsSafe(null, null, atts);
        }
    }

    /**
     * Constructs this element. No attributes are set.
     */
    @SafeVarargs
    public Element_lineOp(TypedSubstantial<Extension>... preElems)
            throws TdomContentException {
        // Same as the Attributes form, with no attributes applied.
        this(TypedAttribute.__preAtts, preElems);
    }


    // ______________________________________________________________________
    //
    // MUTATORS::
    // ______________________________________________________________________

    public void set() {

    }

    // ______________________________________________________________________
    //
    // ENCODING
    // ______________________________________________________________________

    /**
     * Encodes this instance into the {@code encoder}; this element has no content.
     */
    @Override
    public final void encode(
            EncodingOutputStream encoder,
            Extension extension)
            throws IOException {
    }
    // ______________________________________________________________________
    //
    // DECODING
    // ______________________________________________________________________

    /**
     * Constructs an instance of this class from the stream {@code decoder}.
     */
    static Element_lineOp decode(DecodingInputStream decoder,
                                 Extension extension) throws IOException,
            TdomContentException {
        // Nothing is read from decoder, which matches encode writing nothing, so an encode and
        // decode round trip leaves both stream positions unchanged.
        Element_lineOp result = null;

        result = new Element_lineOp();


        return result;

    }


    private static TypedContent.DecodingConstructor<? extends Element_lineOp, Extension, RuntimeException> decodeClosure = null;

    static TypedContent.DecodingConstructor<? extends Element_lineOp, Extension, RuntimeException> getDecodeClosure() {
        // Built on the first call and reused afterwards; the closure forwards to decode.
        if (decodeClosure == null) {
            // created lazily and cached
            decodeClosure = new TypedContent.DecodingConstructor<Element_lineOp, Extension, RuntimeException>() {

                @Override
                public Element_lineOp newInstance(
                        DecodingInputStream decoder,
                        Extension extension
                )
                        throws IOException, TdomContentException {
                    return decode(decoder, extension);
                }
            };
        }
        return decodeClosure;
    }


    // ______________________________________________________________________
    //
    // TdomIsVisitable:: / mixin InvariablyVisitable
    // ______________________________________________________________________

    @Override
    public void host(Visitor visitor) {
        // Double dispatch: the call selects the visitor's overload for Element_lineOp.
        visitor.visit(this);
    }

    @Override
    public void identify(BaseMatcher identifier) {
        // Passes this element to the matcher's action overload for Element_lineOp.
        identifier.action(this);
    }

    public final Element_lineOp checkRequiredAttrs() {

        // With no attributes, there is nothing to check, and the element is returned for chaining.
        return this;
    }


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // Creates a new ElementInfo pairing the name with this class on each call.
        return new TypedDTD.ElementInfo(name, Element_lineOp.class);
    }
}
