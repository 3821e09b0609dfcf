/*
 * Represents one xsl:apply-imports element, a typed node with no content. Its instances carry only
 * a name, an optional location, attributes and ethereals. The static SAX parse consumes the start
 * tag, any ethereals directly after it and the end tag, with nothing read in between. The DOM,
 * ContentMapping, semiparsing and decoding paths all give an instance with empty content. The
 * Star, Plus and Optional parsers and the semiparse family repeat single-item parsing according to
 * lookahead by name or by TAG_INDEX. The two closure adapters are created on first request and
 * then shared.
 */
package eu.lorbevio.tools.xslt.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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
public class Element_xsl_apply_imports
        extends Element
        implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * getTagIndex returns this value, and the iterator lookahead and semiparse compare each queued
     * element against it to pick out instances of this type.
     */
    public static final int TAG_INDEX = 35;


    // ------------------------------- Constructors -------------------------------


    /**
     * The interface item constructor.
     */
    @Undocumented
    public Element_xsl_apply_imports() {
        // Sets only the qualified name; there is no content to fill.
        super(name);
        set();
    }


    /**
     * The DOM constructor.
     * 
     * @param element
     *        the DOM element to parse.
     */
    private Element_xsl_apply_imports(org.w3c.dom.Element element, Extension parseContext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        // Only the superclass reads from the DOM element; none of its children are turned into
        // content here.
        super(element);
    }


    Element_xsl_apply_imports(ContentMapping mapping, Extension parseContext, TypedNode.ParseListener<Element> listener) //
            throws TdomContentException, TdomAttributeException
    {
        // extractElement recovers the DOM element from the mapping before the DOM constructor
        // runs.
        this(extractElement(mapping), parseContext, listener);
    }


    /**
     * The semi-parsing constructor for elements with empty content.
     */
    @SafeVarargs
    private Element_xsl_apply_imports(TypedAttribute.__PreAtts __preAtts, TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        // The marker parameter only makes this private signature distinct from the public ones;
        // semiparseEmpty checks the substantials against the empty content model.
        super(name);
        semiparseEmpty(substantials);
        set();
    }


    @SemiparsingConstructor
    @SafeVarargs
    @Undocumented
    public Element_xsl_apply_imports(final @Opt Attributes __attrs,
            TypedSubstantial<Extension>... substantials) //
            throws TdomContentException {
        // Attributes are applied after content is checked, and only when non-null.
        this(TypedAttribute.__preAtts, substantials);
        if (__attrs != null)
            this.initAttrsSafe(null, null, __attrs);
    }


    /** the value constructor with everything as parsed items; */
    @SafeVarargs
    public Element_xsl_apply_imports(TypedSubstantial<Extension>... substantials)
            throws TdomContentException {
        // Same as passing null attributes: content is checked and no attributes are set.
        this(TypedAttribute.__preAtts, substantials);
    }


    /** Hook for consistency checks; empty for this element type. */
    public void set() {}


    /**
     * Writes nothing, because there is no content to serialise.
     */
    @Override
    public final void encode(EncodingOutputStream sink, Extension encodingContext) throws IOException {
    }


    static Element_xsl_apply_imports decode(DecodingInputStream source, Extension decodingContext)
            throws TdomContentException, IOException, TdomAttributeException {
        // Reads nothing from the source, matching the empty encode, and returns a fresh instance
        // through the no-arg constructor.
        return new Element_xsl_apply_imports();
    }


    /**
     * Adds nothing, because there is no content to dump.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> accu) {}


    @Override
    public final int getTagIndex() {
        return TAG_INDEX;
    }


    /**
     * TAG_NAME is prefix and localName joined as prefix:localName; name below joins the same pair
     * with namespaceURI and is used for every tag match.
     */
    public final static String TAG_NAME = "xsl:apply-imports";

    public final static String namespaceURI = "http://www.w3.org/1999/XSL/Transform";

    final static String prefix = "xsl";
    final static String localName = "apply-imports";

    public final static NamespaceName name = new NamespaceName(namespaceURI, prefix, localName);


    /**
     * Package-level entry point for the private DOM constructor.
     */
    static Element_xsl_apply_imports parse(org.w3c.dom.Element element, Extension parseContext,
            TypedNode.ParseListener<Element> listener)
            throws TdomContentException, TdomAttributeException {
        return new Element_xsl_apply_imports(element, parseContext, listener);
    }


    /**
     * Package-level entry point that goes through the ContentMapping constructor.
     */
    static Element_xsl_apply_imports parse(ContentMapping mapping, Extension parseContext,
            TypedNode.ParseListener<Element> listener) //
            throws TdomContentException, TdomAttributeException {
        return new Element_xsl_apply_imports(mapping, parseContext, listener);
    }


    /**
     * Created once on first request; it forwards both newInstance overloads to the matching static
     * parse, chosen by source type.
     */
    static TypedContent.ParsingConstructor<? extends Element_xsl_apply_imports, Element, Extension, TdomAttributeException> getParseClosure() {
        if (parseClosure == null) {
            parseClosure = new TypedContent.ParsingConstructor<Element_xsl_apply_imports, Element, Extension, TdomAttributeException>() {


                @Override
                public Element_xsl_apply_imports newInstance(ContentMapping source, Extension parseContext,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomContentException, TdomAttributeException
                {
                    return parse(source, parseContext, listener);
                }


                @Override
                public Element_xsl_apply_imports newInstance(SAXEventStream source, Extension parseContext,
                        TypedNode.ParseListener<Element> listener)
                        throws TdomXmlException, TdomContentException,
                        TdomAttributeException {
                    return parse(source, parseContext, listener);
                }
            };
        }
        return parseClosure;
    }

    private static TypedContent.ParsingConstructor<? extends Element_xsl_apply_imports, Element, Extension, TdomAttributeException> parseClosure;


    /**
     * Created once on first request; it forwards to the static decode, which reads nothing from
     * the stream.
     */
    static TypedContent.DecodingConstructor<? extends Element_xsl_apply_imports, Extension, TdomAttributeException> getDecodeClosure() {
        if (decodeClosure == null) {
            decodeClosure = new TypedContent.DecodingConstructor<Element_xsl_apply_imports, Extension, TdomAttributeException>() {


                @Override
                public Element_xsl_apply_imports newInstance(DecodingInputStream source,
                        Extension decodingContext)
                        throws TdomContentException, IOException, TdomAttributeException {
                    return decode(source, decodingContext);
                }
            };
        }
        return decodeClosure;
    }

    private static TypedContent.DecodingConstructor<? extends Element_xsl_apply_imports, Extension, TdomAttributeException> decodeClosure;


    // ------------------------------- DTD reading/Parsing -------------------------------


    /**
     * Repeated parsing of element type
     * <code>xsl:apply-imports</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the list of parsed items
     */
    static Element_xsl_apply_imports[] parseStar(final SAXEventStream source, final Extension parseContext,
            TypedNode.ParseListener<Element> listener) throws TdomXmlException, TdomContentException,
            TdomAttributeException {
        // Zero or more: lookahead is checked before each parse, so two adjacent xsl:apply-imports
        // elements give an array of length 2, and none gives an empty array.
        final List<Element_xsl_apply_imports> accu = new ArrayList<Element_xsl_apply_imports>();
        while (lookahead(source, parseContext, false)) {
            final Element_xsl_apply_imports folge = parse(source, parseContext, listener);
            accu.add(folge);
        } ;
        return accu.toArray(new Element_xsl_apply_imports[ accu.size() ]);
    }


    /**
     * Repeated parsing of element type
     * <code>xsl:apply-imports</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the list of parsed items
     */
    static Element_xsl_apply_imports[] parsePlus(final SAXEventStream source, final Extension parseContext,
            final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        // One or more: the first parse runs unchecked, so a wrong first element is left for
        // matchStartElement to reject, and looping continues only while lookahead succeeds.
        final List<Element_xsl_apply_imports> accu = new ArrayList<Element_xsl_apply_imports>();
        while (true) {
            final Element_xsl_apply_imports folge = parse(source, parseContext, listener);
            accu.add(folge);
            if (!lookahead(source, parseContext, false))
                break;
        }
        return accu.toArray(new Element_xsl_apply_imports[ accu.size() ]);
    }


    /**
     * Optional parsing of element type
     * <code>xsl:apply-imports</code>.
     * 
     * @param source
     *        the source stream to read from
     * @param parseContext
     *        the object passed on to subordinate components in order to
     *        give them known context information
     * @return the parsed item or <code>null</code>.
     */
    static Element_xsl_apply_imports parseOptional(final SAXEventStream source, final Extension parseContext,
            final TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException {
        // Consumes nothing and returns null if the next event is not this element's start tag.
        if (lookahead(source, parseContext, false)) {
            final Element_xsl_apply_imports folge = parse(source, parseContext, listener);
            return folge;
        }
        return null;
    }


    /**
     * True only when the next event is a start tag equal to name; the stream is peeked, not
     * advanced.
     */
    static boolean lookahead(SAXEventStream source, Extension parseContext, boolean includeNS) {
        if (source.lookaheadStartElement(name)) {
            return true;
        }
        return false;
    }


    public static Element_xsl_apply_imports parse(SAXEventStream source, Extension parseContext, TypedNode.ParseListener<Element> listener)
            throws TdomXmlException, TdomContentException, TdomAttributeException
    {

        // Location is captured before the start tag is consumed, so it marks where the element
        // begins.
        final Location startlocation = source.getLocation();
        matchStartElement(source, name);
        // Ethereals right after the start tag are taken now; matchEndElement follows directly,
        // since this element has no content to parse in between.
        final List preEthereal = extractEthereals(source);

        // The end location is read before matchEndElement consumes the closing tag.
        final Location endlocation = source.getLocation();
        matchEndElement(source, name);

        // Built with the no-arg constructor, so set() runs before the location and ethereals are
        // attached.
        final Element_xsl_apply_imports it = new Element_xsl_apply_imports();
        it.setLocation(startlocation, endlocation);

        if (!preEthereal.isEmpty())
            it.getPrecedingEthereals().addAll(preEthereal);

        // Ethereals after the end tag become this element's trailing ethereals.
        final List trailEthereal = extractEthereals(source);
        if (!trailEthereal.isEmpty())
            it.getEtherealContainer().getTrailingEthereals().addAll(trailEthereal);

        // The listener is notified only after the element is fully built; a null listener is
        // allowed.
        if (listener != null)
            listener.element(it);
        return it;
    }


    // ------------------------------- DTD Reading/Semi-Parsing -------------------------------


    /** Semiparsing of a sequence of elements of type <code>xsl:apply-imports</code> */
    static Element_xsl_apply_imports[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // Consumes matching elements from the queue until the head differs or the queue is empty;
        // an immediate mismatch gives an empty array.
        final List<Element_xsl_apply_imports> l = new ArrayList<Element_xsl_apply_imports>();
        while (lookahead(it, false)) {
            final Element_xsl_apply_imports e = semiparse(it);
            l.add(e);
        } ;
        return l.toArray(// @formatter:off
                new Element_xsl_apply_imports[ l.size() ]
                ); // @formatter:on
    }


    /** Semiparsing of a sequence of elements of type <code>xsl:apply-imports</code> */
    static Element_xsl_apply_imports[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        final List<Element_xsl_apply_imports> l = new ArrayList<Element_xsl_apply_imports>();
        // Takes at least one element, so an empty queue or a wrong head makes semiparse throw
        // before any lookahead check.
        do {
            final Element_xsl_apply_imports e = semiparse(it);
            l.add(e);
        } while (lookahead(it, false));
        return l.toArray(// @formatter:off
                new Element_xsl_apply_imports[ l.size() ]
                ); // @formatter:on
    }


    /** Semiparsing of an optional element of type <code>xsl:apply-imports</code> */
    @Opt
    static Element_xsl_apply_imports semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        if (lookahead(it, false)) {
            final Element_xsl_apply_imports e = semiparse(it);
            return e;
        }
        return null;
    }


    /**
     * Peeks at the head of the queue without consuming it; an empty queue gives false.
     */
    static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> it, boolean includeCharacters) {
        if (it.hasNext() && //
                it.lookahead(0).getTagIndex() == TAG_INDEX) // @formatter:off
        return true;
        return false; // @formatter:on
    }


    /** get an element out of a queue. */
    static Element_xsl_apply_imports semiparse(Iterators.MultipleLookaheadIterator<? extends Element> it)
            throws TdomContentException {
        // An exhausted queue is reported as TdomContentEndException, while a present but wrong
        // element gets TdomContentException.
        if (!it.hasNext())
            throw new TdomContentEndException(null);
        final Element e = it.lookahead(0);
        final int tagIndex = e.getTagIndex();
        if (tagIndex == TAG_INDEX) {
            // The cast rests only on the tag index match, and the element is consumed only after
            // that match.
            final Element_xsl_apply_imports r = (Element_xsl_apply_imports) it.next();
            return r;
        }
        // The mismatched element stays in the queue, and its name is passed into the exception.
        throw new TdomContentException(null, e.getName());
    }


    // ------------------------------- Abstract Implementor -------------------------------


    @Override
    public void host(Visitor host) {
        // Double dispatch to the visitor's overload for this type.
        host.visit(this);
    }


    @Override
    public void identify(BaseMatcher matcher) {
        // Double dispatch to the matcher's overload for this type.
        matcher.action(this);
    }


    /**
     * No attributes are required, so this always returns the same instance, which allows chaining.
     */
    public final Element_xsl_apply_imports checkRequiredAttrs() {
        return this;
    }


    // ------------------------------- ElementInfo -------------------------------


    @Undocumented
    public static TypedDTD.ElementInfo getInterfaceInfo() {
        // A new info object is created on each call, pairing the qualified name with this class.
        return new TypedDTD.ElementInfo(name, Element_xsl_apply_imports.class);
    }


} // end class Element_xsl_apply_imports
